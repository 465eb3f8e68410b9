/*
 * Lets the user add text to a cropped image and publish it with its tags. onCreate reads the image
 * URI, IDs and a JSON tag array from the launching intent, shows the image, wires the buttons and
 * registers a receiver for the upload-image success and error broadcasts. submit turns the body
 * and the parsed tags into a ListSection and posts it through PlusApiClient, whose answer goes to
 * shareListener. The receiver registered in onCreate is unregistered in onDestroy.
 */
package cn.belrotra.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.ListSection;
import cn.belrotra.model.TagData;
import cn.belrotra.network.PlusApiClient;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.view.mark.TagInfo;
import cn.belrotra.view.mark.TagSide;
import cn.belrotra.view.mark.TagType;
import cn.sharesdk.framework.ShareSDK;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareActivity extends Activity {

	private ImageView backButton;
	EditText bodyEdit;
	TextView confirmButton, weixinButton, weiboButton, qzoneButton;

	private Uri imageUri;
	private String imageUriString;
	public String fid;
	private String tid;
	/**
	 * Filled by parseTagInfos and read by submit; the list is created before parsing begins, so a
	 * JSON error leaves it holding whatever entries were read before the failure.
	 */
	private ArrayList<TagInfo> tagInfos;
	@SuppressLint("HandlerLeak")
	private Handler handler = new ShareResultHandler(this);
	String imagePath;

	StringCallback shareListener = new ShareResultCallback(this);

	/**
	 * Each array element becomes one TagInfo in the same order; for example, a two-element array
	 * yields two tags. A JSONException stops parsing at the bad element, and the tags read before
	 * it are kept.
	 */
	private void parseTagInfos(String tagInfoJsonArray) {
		try {
			tagInfos = new ArrayList<TagInfo>();
			JSONArray array = new JSONArray(tagInfoJsonArray);

			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				TagInfo info = new TagInfo().fromJson(object);
				tagInfos.add(info);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Also starts ShareSDK and adjusts the root layout, so it has to run after setContentView; the
	 * URI, fid, tid and tag list it stores are all used later by initViews and submit.
	 */
	private void readIntentExtras() {
		ShareSDK.initSDK(this);
		LinearLayout rootLayout = (LinearLayout) findViewById(R.id.ll_share);
		ViewUtils.adjustLayout(rootLayout);

		imageUriString = getIntent().getStringExtra("crop_image_uri");
		imagePath = getIntent().getStringExtra("mImagePath");
		imageUri = Uri.parse(imageUriString);
		tid = getIntent().getStringExtra("tid");
		fid = getIntent().getStringExtra("fid");

		String infoJsonArray = getIntent().getStringExtra("tagInfoList");
		parseTagInfos(infoJsonArray);
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.iv_share_back);
		ImageView imageView = (ImageView) findViewById(R.id.iv_share_image);

		if (imageUri != null) {
			imageView.setImageURI(imageUri);
		}

		bodyEdit = (EditText) findViewById(R.id.et_share_body);
		confirmButton = (TextView) findViewById(R.id.tv_share_confirm);
		weixinButton = (TextView) findViewById(R.id.tv_share_weixin);
		weiboButton = (TextView) findViewById(R.id.tv_share_weibo);
		qzoneButton = (TextView) findViewById(R.id.tv_share_qzone);
	}

	private void bindListeners() {
		backButton.setOnClickListener(new ShareCloseClickListener(this));
		confirmButton.setOnClickListener(new ShareSubmitClickListener(this));

		weiboButton.setOnClickListener(new ShareWeiboClickListener(this));
		qzoneButton.setOnClickListener(new ShareQzoneClickListener(this));
		weixinButton.setOnClickListener(new ShareWechatMomentsClickListener(
				this));
	}

	protected void submit() {
		ListSection listSection = new ListSection();
		listSection.setId("share");
		String publishBody = bodyEdit.getText().toString();

		// The title is the first ten characters of the body
		if (publishBody.length() >= 10) {
			listSection.setName(publishBody.substring(0, 10));
		} else {
			listSection.setName(publishBody);
		}

		listSection.setDesc(publishBody);
		listSection.setCover(this.fid);
		// The date is always sent as the fixed string "1"; the cover carries the fid from the
		// intent.
		listSection.setDate("1");

		ArrayList<TagData> itemTaglist = new ArrayList<TagData>();
		ArrayList<TagData> unitTagList = new ArrayList<TagData>();

		// CustomPoint tags go to the items list and tags of every other type go to extras.
		// Positions and coordinates are turned into strings by concatenation, so 0.5 is sent as
		// "0.5".
		for (int i = 0; i < tagInfos.size(); i++) {
			TagInfo info = tagInfos.get(i);
			TagData tagData = null;
			if (info.type == TagType.CustomPoint) {
				tagData = new TagData();
				itemTaglist.add(tagData);
			} else {
				tagData = new TagData();
				unitTagList.add(tagData);
			}

			tagData.setName(info.name);
			tagData.setX(info.x + "");
			tagData.setY(info.y + "");
			tagData.setLat(info.latitude + "");
			tagData.setLon(info.longitude + "");

			// A tag on the left side is sent as "R", any other as "L"
			if (info.side == TagSide.Left) {
				tagData.setDirection("R");
			} else {
				tagData.setDirection("L");
			}
		}

		listSection.setItems(itemTaglist);
		listSection.setExtras(unitTagList);
		listSection.setKind("all");

		// An empty tid leaves the link unset.
		if (!tid.equals("")) {
			listSection.setLink(tid);
		}

		PlusApiClient shareClient = new PlusApiClient();
		
		// Any exception thrown while sending is only printed; a successful request reports back
		// through shareListener.
		try {
			shareClient.publishPost(this, listSection, shareListener );
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Registered in onCreate and unregistered in onDestroy, so the receiver lives exactly as long
	 * as the activity.
	 */
	private UploadImageReceiver resultReceiver;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_layout);
		readIntentExtras();
		initViews();
		bindListeners();
		resultReceiver = new UploadImageReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.belrotra.action.upload.image.success");
		filter.addAction("cn.belrotra.action.upload.image.error");
		registerReceiver(resultReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(resultReceiver);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 2: page end
		StatHelper.initStatistics(this, 
				MainActivity.config, 
				2, 
				"照片分享页"
				);
	}
	
	 
	@Override
	protected void onResume() {
		super.onResume();
		// 1: page start
		StatHelper.initStatistics(this, 
				MainActivity.config, 
				1, 
				"照片分享页"
				);
	}
}
