/*
 * Hosts the bottom tab bar and switches among fragments that share the fl_main container, creating
 * each fragment on first use and hiding or showing it afterwards. onCreate reads the login flag
 * and the config string from the launching intent into static fields that other activities read,
 * such as MapActivity passing MainActivity.config to StatHelper. It may offer an update, and it
 * starts the unread-count service only when logged in. It recovers fragments by tag before showing
 * tab 0, and it registers a broadcast receiver that onDestroy unregisters. Back exits only on a
 * second press within two seconds.
 */
package cn.belrotra.controller;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.controller.fragment.HomePageFragment;
import cn.belrotra.controller.fragment.MessageFragment;
import cn.belrotra.controller.fragment.PersonalFragment;
import cn.belrotra.controller.fragment.PlayerFragment;
import cn.belrotra.controller.fragment.PlazaFragment;
import cn.belrotra.controller.service.GetMessageService;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.view.BadgeView;

/**
 * 应用程序主Activity，包括首页、广场、消息、我的页面<br/>
 */
@SuppressLint("SimpleDateFormat")
public class MainActivity extends FragmentActivity {

	/**
	 * Tab icons are reset by setTabIcons and switched to the pressed drawable by showFragment.
	 */
	private TextView homeTab, plazaTab, messageTab, personalTab;// 四个Tab
	private ImageView cameraButton;// 拍照按钮
	private HomePageFragment homePageFragment;
	private PlazaFragment plazaFragment;// 广场
	private MessageFragment messageFragment;// 消息
	private PersonalFragment personalFragment;// 我的
	private FragmentManager fragmentManager;
	/**
	 * Anchored to messageTab in initViews; showFragment(2) hides it.
	 */
	BadgeView badgeView;// 未读消息数提示角标
	private Intent messageServiceIntent;// 检查未读消息服务
	private MainBroadcastReceiver actionReceiver;// 广播接收者
	private PlayerFragment playerFragment; // 超级玩家首页
	/**
	 * Set from the "isLogin" extra in initState. onStart reads it on every start to decide whether
	 * the unread-count service runs.
	 */
	public static boolean loggedIn;// 是否已登录
	/**
	 * Assigned in initState, so it refers to the most recently created MainActivity.
	 */
	public static MainActivity instance;
	/**
	 * Null when the launching intent has no "config" extra.
	 */
	public static String config;

	/**
	 * Evaluated once when the class loads: the public DCIM directory with "/Camera" appended.
	 */
	public static final String cameraDir = Environment
			.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Camera";

	/**
	 * onActivityResult uses it as the image to crop when request 203 returns RESULT_OK; this class
	 * only reads it.
	 */
	Uri photoUri;
	/**
	 * Starts at 0, so the first back press always finds a gap over 2000 ms and shows the toast.
	 */
	long lastBackPressTime;

	/**
	 * 对图片进行剪切
	 */
	private void launchCrop(Uri uri) {

		// A null uri, for example a result intent without data, starts no crop.
		if (uri != null)
			startCropActivity(uri, null, 102);
	}

	/**
	 * 开始剪切
	 */
	private void startCropActivity(Uri uri, String filename, int action) {

		// The result returns to onActivityResult under the code given as action; launchCrop passes
		// 102, which matches neither branch there.
		Intent intent = new Intent(MainActivity.this, CropImageActivity.class);

		intent.putExtra("image_uri", uri);

		startActivityForResult(intent, action);
	}

	/**
	 * 隐藏fragment
	 */
	private void hideAllFragments(FragmentTransaction transaction) {

		// Each fragment may still be null because showFragment creates them lazily.
		if (homePageFragment != null)
			transaction.hide(homePageFragment);
		if (plazaFragment != null)
			transaction.hide(plazaFragment);
		if (messageFragment != null)
			transaction.hide(messageFragment);
		if (personalFragment != null)
			transaction.hide(personalFragment);
		if (playerFragment != null)
			transaction.hide(playerFragment);
	}

	/**
	 * 初始化变量
	 */
	private void initState() {
		// Built before the login check because onStart and onDestroy also use this intent.
		messageServiceIntent = new Intent(this, GetMessageService.class);
		// 保存当前实例
		instance = this;
		// 获得是否是登录状态
		loggedIn = getIntent().getBooleanExtra("isLogin", false);
		config = getIntent().getStringExtra("config");
		// Only a strictly greater syncVersion shows the dialog; equal versions do not.
		if (DataApplication.syncVersion > DataApplication.versionCode) {
			// 有新版本
			showUpdateDialog();
		}
		if (loggedIn)
			// 开始获取未读消息数服务
			startService(messageServiceIntent);

	}

	/**
	 * 当有新版本时弹出程序更新对话框
	 */
	private void showUpdateDialog() {

		// The dialog is shown before its content is set. An exception from show is printed, and
		// the method still goes on to configure the window.
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		try {
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);// 居中
		// Reuses the exit_dialog layout, replacing its title and rewiring both buttons.
		window.setContentView(R.layout.exit_dialog);
		TextView title = (TextView) window.findViewById(R.id.tv_dialog_title);
		title.setText("检测到有新版本，是否更新？");
		Button ensureButton = (Button) window.findViewById(R.id.btn_dialog_confirm);
		Button cancenButton = (Button) window.findViewById(R.id.btn_dialog_cancel);
		ensureButton.setOnClickListener(new MainUpdateConfirmListener(this, dialog));
		cancenButton.setOnClickListener(new MainCancelDialogListener(this, dialog));
	}

	/**
	 * 获取控件实例
	 */
	private void initViews() {

		// 调整主界面布局
		ViewUtils.adjustLayout((LinearLayout) findViewById(R.id.ll_main));

		homeTab = (TextView) findViewById(R.id.tv_main_home_page);
		plazaTab = (TextView) findViewById(R.id.tv_main_plaza);
		cameraButton = (ImageView) findViewById(R.id.iv_main_camera);
		messageTab = (TextView) findViewById(R.id.tv_main_message);
		personalTab = (TextView) findViewById(R.id.tv_main_personal);

		// 消息未读提示
		badgeView = new BadgeView(this, messageTab);
		// Badge text is white at size 10.
		badgeView.setTextColor(Color.WHITE);
		badgeView.setTextSize(10);
		badgeView.setBadgePosition(2);
	}

	/**
	 * 设置tab显示的icon
	 */
	private void setTabIcons() {
		// Puts all four tabs back to their normal icon; showFragment then marks only the selected
		// tab as pressed.
		homeTab.setCompoundDrawablesWithIntrinsicBounds(null,
				getResources().getDrawable(R.drawable.main_bottom_home_normal), null, null);
		plazaTab.setCompoundDrawablesWithIntrinsicBounds(null,
				getResources().getDrawable(R.drawable.main_bottom_plaza_normal), null, null);
		messageTab.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(
				R.drawable.main_bottom_message_normal), null, null);
		personalTab.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(
				R.drawable.main_bottom_personale_normal), null, null);
	}

	/**
	 * Tab点击监听器
	 */
	private void setTabListeners() {

		// The centre camera button gets its own listener; every listener is given this activity.
		homeTab.setOnClickListener(new MainTabZeroClickListener(this));
		plazaTab.setOnClickListener(new MainTabOneClickListener(this));
		cameraButton.setOnClickListener(new MainHomeClickListener(this));
		messageTab.setOnClickListener(new MainTabTwoClickListener(this));
		personalTab.setOnClickListener(new MainTabThreeClickListener(this));
	}

	/**
	 * 非WiFi网络下更新前的流量提示对话框
	 */
	protected void showWifiWarning() {
		// Same dialog setup as showUpdateDialog, with a data-cost warning and download or dismiss
		// actions.
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		try {
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);// 居中
		window.setContentView(R.layout.exit_dialog);
		TextView title = (TextView) window.findViewById(R.id.tv_dialog_title);
		title.setText("您当前处于非WiFi网络环境，更新将产生数据流量费用，是否继续下载？");
		Button ensureButton = (Button) window.findViewById(R.id.btn_dialog_confirm);
		Button cancenButton = (Button) window.findViewById(R.id.btn_dialog_cancel);
		ensureButton.setOnClickListener(new MainDownloadClickListener(this, dialog));
		cancenButton.setOnClickListener(new MainDismissDialogListener(this, dialog));
	}

	/**
	 * 显示相应fragment
	 */
	public void showFragment(int index) {

		// Resets icons, hides every existing fragment, then adds or shows only the selected one,
		// all in one transaction. An index outside 0 to 3 leaves every fragment hidden and every
		// icon normal.
		setTabIcons();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideAllFragments(transaction);
		switch (index) {
		case 0:
			homeTab.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.drawable.main_bottom_home_press), null, null);
			// On the first call for tab 0, the plaza fragment is also added and hidden in the same
			// transaction, so tab 1 later only has to show it.
			if (plazaFragment == null) {
				plazaFragment = new PlazaFragment();
				transaction.add(R.id.fl_main, plazaFragment, "plaza");
				transaction.hide(plazaFragment);
			}
			if (homePageFragment == null) {
				homePageFragment = new HomePageFragment();
				transaction.add(R.id.fl_main, homePageFragment, "home");
			} else
				transaction.show(homePageFragment);
			break;
		case 1:
			plazaTab.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.drawable.main_bottom_plaza_press), null, null);
			if (plazaFragment == null) {
				plazaFragment = new PlazaFragment();
				transaction.add(R.id.fl_main, plazaFragment, "plaza");
			} else
				transaction.show(plazaFragment);
			break;
		case 2:
			// Opening the message tab clears the unread badge.
			badgeView.hide();
			messageTab.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(
					R.drawable.main_bottom_message_press), null, null);
			if (messageFragment == null) {
				messageFragment = new MessageFragment();
				transaction.add(R.id.fl_main, messageFragment, "message");
			} else
				transaction.show(messageFragment);
			break;
		case 3:
			personalTab.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(
					R.drawable.main_bottom_personale_press), null, null);
			// Only a stored "type" of "superplayer" selects PlayerFragment; a missing value
			// defaults to "register" and selects PersonalFragment. If the type changes between
			// calls, both fragments can end up added, and hideAllFragments hides both.
			SharedPreferences shared = getSharedPreferences("user", MODE_PRIVATE);
			if (shared.getString("type", "register").equals("superplayer")) {
				// 超级玩家显示玩家首页
				if (playerFragment == null) {
					playerFragment = new PlayerFragment();
					transaction.add(R.id.fl_main, playerFragment, "player");
				} else
					transaction.show(playerFragment);
				// Leaves the switch so that the personal fragment is not also added.
				break;
			}
			if (personalFragment == null) {
				personalFragment = new PersonalFragment();
				transaction.add(R.id.fl_main, personalFragment, "personal");
			} else
				transaction.show(personalFragment);
			break;
		}
		// Committing with state loss allowed avoids an exception when this runs after the state
		// has been saved, but then the change may not survive a restore.
		transaction.commitAllowingStateLoss();
	}

	/**
	 * 选择相机
	 */
	protected void showCameraDialog() {

		// Offers camera and gallery choices in the camera_choose_dialog layout, both using the app
		// typeface.
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		try {
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);// 居中
		window.setContentView(R.layout.camera_choose_dialog);
		TextView camera = (TextView) window.findViewById(R.id.tv_camera_choose_dialog_camera);
		camera.setTypeface(DataApplication.appTypeface);
		TextView gallery = (TextView) window.findViewById(R.id.tv_camera_choose_dialog_gallery);
		gallery.setTypeface(DataApplication.appTypeface);
		camera.setOnClickListener(new MainCameraClickListener(this, dialog));
		gallery.setOnClickListener(new GalleryOptionListener(this, dialog));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Only successful results are handled. Request 201 crops the uri returned in the result
		// intent, and 203 crops photoUri.
		if (resultCode == RESULT_OK) {
			if (requestCode == 201)
				launchCrop(data.getData());
			else if (requestCode == 203)
				launchCrop(photoUri);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// initState runs before initViews, so the update dialog can appear before the tab views
		// are found.
		setContentView(R.layout.main_layout);
		// 初始化变量
		initState();
		// 初始化控件
		initViews();
		// After recreation, the fragment manager already holds fragments under these tags. Reusing
		// them keeps showFragment from adding duplicates, so the tags must match the ones used in
		// showFragment.
		fragmentManager = getSupportFragmentManager();
		homePageFragment = (HomePageFragment) fragmentManager.findFragmentByTag("home");
		plazaFragment = (PlazaFragment) fragmentManager.findFragmentByTag("plaza");
		messageFragment = (MessageFragment) fragmentManager.findFragmentByTag("message");
		personalFragment = (PersonalFragment) fragmentManager.findFragmentByTag("personal");
		playerFragment = (PlayerFragment) fragmentManager.findFragmentByTag("player");
		// Must come after initViews and the lookups, because it uses the tab views and
		// fragmentManager.
		showFragment(0);
		// 加载侦听器
		setTabListeners();
		//注册广播接收者
		actionReceiver = new MainBroadcastReceiver(this);
		// Unread-count, praise, logout, share and super-player actions all go to the one receiver.
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.belrotra.action.get.unread.count.success");
		filter.addAction("cn.belrotra.action.get.unread.count.error");
		filter.addAction("cn.belrotra.action.praise.success");
		filter.addAction("cn.belrotra.action.praise.error");
		filter.addAction("cn.belrotra.action.delete.praise.success");
		filter.addAction("cn.belrotra.action.delete.praise.error");
		filter.addAction("cn.belrotra.action.user.logout");
		filter.addAction("cn.belrotra.action.share.success");
		filter.addAction("cn.belrotra.action.super.player.main");
		registerReceiver(actionReceiver, filter);
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		// Stops the unread-count service whatever the login state.
		stopService(messageServiceIntent);
		unregisterReceiver(actionReceiver);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Example: a press at t=10000 with last=0 shows the toast and sets last to 10000. A press
		// at 11500 gives a gap of 1500, which is not over 2000, so the activity finishes. A press
		// at 12500 instead gives 2500 and shows the toast again.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else
				finish();
		else
			// 由父类来处理
			return super.onKeyDown(keyCode, event);

		// 已处理
		return true;
	}

	@Override
	protected void onStart() {
		// Runs on every start, so a change to loggedIn while the activity was stopped starts or
		// stops the service here.
		super.onStart();
		// 判断是否登录，如果已登录，开启获取未读消息数的服务
		if (loggedIn)
			startService(messageServiceIntent);
		else
			stopService(messageServiceIntent);
	}
}
