/*
 * Shows the contacts screen. On creation it starts page tracking, asks a DataLoader to load
 * friends with a listener bound to this activity, and reads the signed-in uid from the "user"
 * preferences. It then looks up its views and wires the back button. Each resume and pause writes
 * a page log entry under MainActivity.pageTag.
 */
package cn.belrotra.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.core.api.DataLoader;
import cn.belrotra.core.callback.LoadListener;
import cn.belrotra.core.entity.contact.Contact;
import cn.belrotra.core.util.PageLogger;
import cn.belrotra.core.util.PageTracker;

import java.util.ArrayList;

public class ContactsActivity extends Activity{

	private ImageView backButton;
	public static boolean isRunning = false;
	
	protected ArrayList<Contact> contacts;
	
	private DataLoader loader;
	String uid;
	/**
	 * Created at field initialization with this activity, like the two listeners below, so all
	 * three exist before onCreate hands them out.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new ContactsHandler(ContactsActivity.this);
	
	LoadListener loadListener = new ContactsLoadListener(ContactsActivity.this);
	
	
	LoadListener pageListener = new ContactsPageListener(ContactsActivity.this);
	
	LinearLayout contentLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contacts);
		initData();
		// initViews must run before bindListeners, because bindListeners dereferences the
		// backButton that initViews assigns.
		initViews();
		bindListeners();
	}
	
	private void initData() {
		
		PageTracker.start(ContactsActivity.this);
		
		loader = new DataLoader();
		
		// If starting the load throws, the stack trace is printed and onCreate carries on with the
		// screen empty.
		try {
			loader.loadFriends(ContactsActivity.this, loadListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
		
		// Falls back to an empty string when no uid has been saved.
		uid = preferences.getString("uid", "");
	}
	
	private void initViews() {
		
		backButton = (ImageView) findViewById(R.id.back);
		
		TextView titleView = (TextView) findViewById(R.id.title);
		titleView.setTypeface(DataApplication.typeface);
		
		contentLayout = (LinearLayout) findViewById(R.id.content);
		
	}
	
	private void bindListeners() {
		
		backButton.setOnClickListener(new BackClickListener(ContactsActivity.this));
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		PageLogger.log(ContactsActivity.this, MainActivity.pageTag, 2, "\u901a\u8baf\u5f55\u9875\u9762");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// onResume logs with 1 and onPause with 2 under the same page label, so each visit
		// produces one entry of each.
		PageLogger.log(ContactsActivity.this, MainActivity.pageTag, 1, "\u901a\u8baf\u5f55\u9875\u9762");
	}
}
