/*
 * Lets the user edit their nickname. The field is prefilled from the "name" intent extra.
 * Confirming sends the trimmed text as the author of a BookDetail through updateProfile, and
 * ChangeNameCallback handles the reply. onResume and onPause log the start (type 1) and end (type
 * 2) of the page view.
 */
package cn.belrotra.controller;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.BookDetail;
import cn.belrotra.network.PlusApiClient;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;

public class ChangeNameActivity extends Activity{
	
	private ImageView backButton;
	private TextView confirmButton;
	EditText nameInput;
	
	private String originalName;
	private PlusApiClient nameApi;
	
	/**
	 * Receives the result of the updateProfile call made in saveName, and holds this activity so
	 * it can react on screen.
	 */
	StringCallback saveListener = new ChangeNameCallback(this);
	
	private void initData() {
		nameApi = new PlusApiClient();
		originalName = getIntent().getStringExtra("name");
		
	}

	private void initViews() {
		LinearLayout rootView = (LinearLayout) findViewById(R.id.ll_change_name);
		ViewUtils.adjustLayout(rootView);
		
		backButton = (ImageView) findViewById(R.id.iv_change_name_back);
		confirmButton = (TextView) findViewById(R.id.tv_change_name_confirm);
		nameInput = (EditText) findViewById(R.id.et_change_name);
		nameInput.setText(originalName);
	}

	private void initListeners() {
		backButton.setOnClickListener(new ChangeNameCancelListener(this));
		confirmButton.setOnClickListener(new ChangeNameSaveListener(this));
		
	}
	
	/**
	 * Only the author field of the BookDetail is set, with surrounding whitespace trimmed. Any
	 * exception from building or sending the request is printed and swallowed.
	 */
	protected void saveName() {
		try{
			BookDetail name = new BookDetail();
			name.setAuthor(nameInput.getText().toString().trim());
			this.nameApi.updateProfile(this, name, saveListener);
		}catch(Exception e){
			e.printStackTrace();
		}	
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_name_layout);
		
		initData();
		initViews();
		initListeners();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Type 2 ends the page view that onResume opened with type 1 under the same label.
		StatHelper.initStatistics(ChangeNameActivity.this,MainActivity.config, 2, "修改昵称页面");
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatHelper.initStatistics(ChangeNameActivity.this,MainActivity.config, 1, "修改昵称页面");
	}

}
