/*
 * Shows the settings screen and sends each row's click to its own listener object, each built with
 * this activity. onCreate loads the preference flag, then finds the views, then binds the
 * listeners. The three dialog methods build a dialog the same way: show it, put the shared
 * exit_dialog layout in its window, set the prompt text, and pass the dialog to a confirm listener
 * and a cancel listener. onResume and onPause report page start (1) and page end (2) to StatHelper
 * under one fixed page label.
 */
package cn.belrotra.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.network.ApiClient2;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;

public class SettingsActivity extends Activity {
	private ImageView backButton;
	private LinearLayout modPwdLayout;
	private LinearLayout aboutLayout;
	private LinearLayout feedbackLayout;
	private LinearLayout gradeLayout;
	private LinearLayout updateLayout;
	private Button logoutButton;

	/**
	 * Set only in loadPreferences, and it is false when the "status" file has no "isPhone" key,
	 * which hides the password row.
	 */
	private boolean isPhone;

	ApiClient2 configApi;

	/**
	 * These callbacks are built during field initialisation, before onCreate runs, so each holds
	 * this activity from the moment it is constructed.
	 */
	StringCallback logoutListener = new SettingsLogoutCallback(this);
	StringCallback updateListener = new SettingsVersionCheckCallback(this);

	/**
	 * Must run before initViews, because initViews reads isPhone to decide whether the password
	 * row is shown.
	 */
	private void loadPreferences() {
		SharedPreferences preferences = getSharedPreferences("status", MODE_PRIVATE);
		isPhone = preferences.getBoolean("isPhone", false);

		configApi = new ApiClient2();
	}

	private void initViews() {
		LinearLayout rootLayout = (LinearLayout) findViewById(R.id.ll_settings);
		ViewUtils.adjustLayout(rootLayout);
		
		backButton = (ImageView) findViewById(R.id.iv_settings_back);
		modPwdLayout = (LinearLayout) findViewById(R.id.ll_settings_mod_pwd);
		// Changing the password is only offered to phone accounts
		if (isPhone) {
			modPwdLayout.setVisibility(View.VISIBLE);
		} else {
			modPwdLayout.setVisibility(View.GONE);
		}
		aboutLayout = (LinearLayout) findViewById(R.id.ll_settings_about);
		feedbackLayout = (LinearLayout) findViewById(R.id.ll_settings_feedback);
		gradeLayout = (LinearLayout) findViewById(R.id.ll_settings_grade);
		updateLayout = (LinearLayout) findViewById(R.id.ll_settings_update);
		logoutButton = (Button) findViewById(R.id.btn_settings_logout);
	}

	private void bindListeners() {
		backButton.setOnClickListener(new SettingsCloseClickListener(this));
		modPwdLayout.setOnClickListener(new SettingsModifyPwdClickListener(this));
		aboutLayout.setOnClickListener(new SettingsAboutClickListener(this));
		feedbackLayout.setOnClickListener(new SettingsFeedbackClickListener(this));
		gradeLayout.setOnClickListener(new SettingsGradeClickListener(this));
		updateLayout.setOnClickListener(new SettingsShareClickListener(this));
		logoutButton.setOnClickListener(new SettingsInitClickListener(this));
	}

	/**
	 * The dialog is shown before its window content is set, because showing an AlertDialog builds
	 * its default content, which would otherwise replace the custom layout. If show throws, the
	 * stack trace is printed and setup still goes on with the same window.
	 */
	protected void showExitDialog() {
		AlertDialog exitDialog = new AlertDialog.Builder(this).create();
		try {
			exitDialog.show();
		} catch (Exception exception) {
			exception.printStackTrace();
		}

		Window window = exitDialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setContentView(R.layout.exit_dialog);

		LinearLayout exitLayout = (LinearLayout) window.findViewById(R.id.ll_exit_dialog);
		ViewUtils.adjustLayout(exitLayout);
		TextView descTextView = (TextView) window.findViewById(R.id.tv_dialog_title);
		descTextView.setText("您确定要退出吗?");
		Button confirmButton = (Button) window.findViewById(R.id.btn_dialog_confirm);
		Button cancelButton = (Button) window.findViewById(R.id.btn_dialog_cancel);
		// Each listener is given the dialog instance itself, since it is a local variable and
		// nothing else keeps a reference to it.
		confirmButton.setOnClickListener(new SettingsLogoutConfirmClickListener(this, exitDialog));
		cancelButton.setOnClickListener(new SettingsLogoutCancelClickListener(this, exitDialog));
	}

	/**
	 * Reuses the exit_dialog layout with different prompt text; unlike showExitDialog it does not
	 * pass the root layout to ViewUtils.adjustLayout.
	 */
	protected void showUpdateDialog() {
		AlertDialog updateDialog = new AlertDialog.Builder(this).create();
		try {
			updateDialog.show();
		} catch (Exception exception) {
			exception.printStackTrace();
		}

		Window window = updateDialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setContentView(R.layout.exit_dialog);
		TextView descTextView = (TextView) window.findViewById(R.id.tv_dialog_title);
		descTextView.setText("检测到有新版本，是否更新？");
		Button confirmButton = (Button) window.findViewById(R.id.btn_dialog_confirm);
		Button cancelButton = (Button) window.findViewById(R.id.btn_dialog_cancel);
		confirmButton.setOnClickListener(new SettingsUpdateConfirmClickListener(this, updateDialog));
		cancelButton.setOnClickListener(new SettingsUpdateCancelClickListener(this, updateDialog));
	}

	/**
	 * Uses the same layout and steps as the other two dialogs; only the prompt, which warns about
	 * mobile data use when not on WiFi, and the listener classes differ.
	 */
	protected void showWifiDialog() {
		AlertDialog wifiDialog = new AlertDialog.Builder(this).create();
		try {
			wifiDialog.show();
		} catch (Exception exception) {
			exception.printStackTrace();
		}

		Window window = wifiDialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setContentView(R.layout.exit_dialog);
		TextView descTextView = (TextView) window.findViewById(R.id.tv_dialog_title);
		descTextView.setText("您当前处于非WiFi网络环境，更新将产生数据流量费用，是否继续下载？");
		Button confirmButton = (Button) window.findViewById(R.id.btn_dialog_confirm);
		Button cancelButton = (Button) window.findViewById(R.id.btn_dialog_cancel);
		confirmButton.setOnClickListener(new SettingsDownloadConfirmClickListener(this, wifiDialog));
		cancelButton.setOnClickListener(new SettingsCacheCancelClickListener(this, wifiDialog));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must come first so that the findViewById calls in initViews can find the
		// views; bindListeners runs last because the view fields are null until initViews sets
		// them.
		setContentView(R.layout.settings_layout);
		loadPreferences();
		initViews();
		bindListeners();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// 2: page end
		StatHelper.initStatistics(this, 
				MainActivity.config, 
				2, 
				"设置页面"
				);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// 1: page start
		StatHelper.initStatistics(this, 
				MainActivity.config, 
				1, 
				"设置页面"
				);
	}
}
