/*
 * Shows the invite-friends screen and sends an invitation SMS to a picked contact. onCreate
 * initializes ShareSDK, binds the back button and five channel rows, and gives each one a click
 * listener built with this activity. When a result with request code 1 comes back,
 * onActivityResult reads the contact id from the returned URI, looks up that contact's phone
 * numbers, and texts a fixed invitation to the last one found. onResume and onPause report page
 * entry and exit to StatHelper.
 */
package cn.belrotra.controller;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.PhoneLookup;
import android.telephony.SmsManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.belrotra.R;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;
import cn.sharesdk.framework.ShareSDK;

import java.util.List;

public class AddFriendsActivity extends Activity {
	private ImageView backButton;
	private LinearLayout talentLayout;
	private LinearLayout sinaLayout;
	private LinearLayout mmsLayout;
	private LinearLayout qqLayout;
	private LinearLayout weixinLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_friends_layout);
		
		initViews();
		setListeners();
	}
	
	private void initViews() {
		// 初始化Share SDK
		ShareSDK.initSDK(this);
		ViewUtils.adjustLayout((LinearLayout) findViewById(R.id.ll_add_friends));
		
		backButton = (ImageView) findViewById(R.id.iv_add_friends_back);
		talentLayout = (LinearLayout) findViewById(R.id.ll_add_friends_talent);
		sinaLayout = (LinearLayout) findViewById(R.id.ll_add_friends_sina);
		mmsLayout = (LinearLayout) findViewById(R.id.ll_add_friends_mms);
		qqLayout = (LinearLayout) findViewById(R.id.ll_add_friends_qq);
		weixinLayout = (LinearLayout) findViewById(R.id.ll_add_friends_weixin);
	}
	
	private void setListeners() {
		backButton.setOnClickListener(new AddFriendsBackListener(AddFriendsActivity.this));
		talentLayout.setOnClickListener(new AddFriendsTalentClickListener(AddFriendsActivity.this));
		sinaLayout.setOnClickListener(new SinaClickListener(AddFriendsActivity.this));
		mmsLayout.setOnClickListener(new MmsClickListener(AddFriendsActivity.this));
		qqLayout.setOnClickListener(new QQShareClickListener(AddFriendsActivity.this));
		weixinLayout.setOnClickListener(new WechatShareClickListener(AddFriendsActivity.this));
	}
	
	/**
	 * 给选中的联系人发邀请短信
	 */
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String smsNum = null;
        String smsContent = "play+邀请您参加";
        // Only request code 1 is handled; any other code, or a null result intent, sends nothing.
        switch (requestCode) {
        case 1:
            if (data != null) {
                // 得到ContentResolver对象
                ContentResolver reContentResolverol = getContentResolver();
                // 取得电话本中开始一项的光标
                Cursor cursor = managedQuery(data.getData(), null, null, null,
                        null);
                cursor.moveToFirst();
                // 取得联系人姓名
                cursor.getString(cursor.getColumnIndex(PhoneLookup.DISPLAY_NAME));
                // 取得电话号码
                String ContactId = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.Contacts._ID));
                // The contact id is concatenated into the selection as CONTACT_ID = <id>, with no
                // selection arguments.
                Cursor phone = reContentResolverol.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                + " = " + ContactId, null, null);
                // Each row overwrites smsNum, so a contact with several numbers gets the message
                // on the last one returned; a contact with none leaves it null and nothing is
                // sent.
                while (phone.moveToNext()) {
                    smsNum = phone
                            .getString(phone
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                phone.close();
                if (smsNum != null && !smsNum.equals("")) {
                	SmsManager smsManager = SmsManager.getDefault();
                	// 70 characters is the single-SMS limit for text that needs Unicode encoding;
                	// the invitation here is 10 characters, so it goes out as one message through
                	// the else branch.
                	if (smsContent.length() > 70) {
                		List<String> contents = smsManager.divideMessage(smsContent);
                		for (String sms : contents) {
                			smsManager.sendTextMessage(smsContent, null, sms, null, null);
                		}
                	} else {
                		smsManager.sendTextMessage(smsNum, null, smsContent, null, null);
                	}
            	    
                	// No sent or delivery intent is passed, so this toast confirms only that
                	// sendTextMessage returned, not that the message arrived.
                	Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show();
                }
            }
            break;
        default:
            break;
        }

    }

	@Override
	protected void onPause() {
		super.onPause();
		StatHelper.initStatistics(AddFriendsActivity.this, MainActivity.config, 2, "邀请好友页面");
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatHelper.initStatistics(AddFriendsActivity.this, MainActivity.config, 1, "邀请好友页面");
	}
}
