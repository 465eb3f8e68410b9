/*
 * Handles sign-in either through AccountApi with a phone number and password or through a ShareSDK
 * Platform. onCreate initialises the SDK and the API before the views and listeners, so both exist
 * before any click. The callback fields and the LoginHandler are created at construction.
 * onDestroy dismisses any loading dialog still showing.
 */
package cn.belrotra.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.belrotra.R;
import cn.belrotra.common.api.AccountApi;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.CommonUtils;
import cn.belrotra.util.LoadingDialogHelper;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

/**
 * Sign-in screen using a phone and password, or QQ, WeChat or Sina Weibo through ShareSDK. The
 * static instance refers to the most recently created screen until that screen is destroyed.
 */
@SuppressLint("HandlerLeak")
public class LoginActivity extends Activity {

	public static LoginActivity instance;

	AccountApi api;

	private Button registerButton;

	private EditText numberInput, pwdInput;

	private TextView forgetPwdView;

	private Button loginButton;

	private TextView qqView;

	private TextView weixinView;

	private TextView sinaView;

	private ImageView backView;

	private void initSdk() {
		instance = this;
		// ShareSDK must be initialised before authorize uses any Platform.
		ShareSDK.initSDK(this);
		api = new AccountApi();
	}

	private void initViews() {
		LinearLayout containerLayout = (LinearLayout) findViewById(R.id.ll_login);
		ViewUtils.adjustLayout(containerLayout);
		backView = (ImageView) findViewById(R.id.iv_login_back);
		registerButton = (Button) findViewById(R.id.btn_login_regist);
		numberInput = (EditText) findViewById(R.id.et_login_number);
		pwdInput = (EditText) findViewById(R.id.et_login_pwd);
		forgetPwdView = (TextView) findViewById(R.id.tv_login_forget_pwd);
		loginButton = (Button) findViewById(R.id.btn_login);
		qqView = (TextView) findViewById(R.id.tv_login_qq);
		weixinView = (TextView) findViewById(R.id.tv_login_weixin);
		sinaView = (TextView) findViewById(R.id.tv_login_sina);
	}

	private void initListeners() {
		backView.setOnClickListener(new LoginBackClickListener(this));
		registerButton.setOnClickListener(new LoginRegisterClickListener(this));
		forgetPwdView
				.setOnClickListener(new LoginResetPwdClickListener(this));
		loginButton.setOnClickListener(new LoginSubmitClickListener(this));
		qqView.setOnClickListener(new LoginQQClickListener(this));
		sinaView.setOnClickListener(new SinaLoginClickListener(this));
		weixinView.setOnClickListener(new WeixinLoginClickListener(this));
	}

	/**
	 * The phone is checked first, then the password must be non-empty. The loading dialog is shown
	 * only when a request is actually sent, and the result goes to loginCallback.
	 */
	protected void login() {
		String phone = numberInput.getText().toString();
		String pwd = pwdInput.getText().toString();
		if (CommonUtils.isPhoneNumber(phone)) {
			// Only the empty string is rejected, so a password made of spaces is sent.
			if (!"".equals(pwd)) {
				LoadingDialogHelper.showLoading(this);
				api.login(this, phone, pwd, loginCallback);
			} else {
				Toast.makeText(this, "请输入密码！", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(this, "请您输入正确的手机号！", Toast.LENGTH_SHORT).show();
		}
	}

	StringCallback loginCallback = new LoginSuccessCallback(this);

	StringCallback thirdPartyCallback = new LoginThirdPartyCallback(this);

	StringCallback profileCallback = new LoginProfileCheckCallback(this);

	protected void authorize(Platform platform) {
		// The loading dialog is shown before any platform call.
		LoadingDialogHelper.showLoading(this);
		// The listener is attached before authorize, so the platform's callbacks reach
		// LoginPlatformActionListener. SSOSetting(false) and showUser(null) follow, in that order.
		platform.setPlatformActionListener(new LoginPlatformActionListener(this));
		platform.authorize();
		platform.SSOSetting(false);
		platform.showUser(null);
	}

	/**
	 * Created during construction on the thread that builds the activity, and bound to that
	 * thread's Looper. The class-level SuppressLint silences the HandlerLeak lint warning for this
	 * field.
	 */
	Handler handler = new LoginHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_layout);
		initSdk();
		initViews();
		initListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Keeps a loading dialog from staying on screen after the activity that showed it is gone.
		LoadingDialogHelper.dismissLoading();
		if (instance == this) {
			instance = null;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Called with flag 2 here and 1 in onResume, using the same page label.
		StatHelper.initStatistics(this, MainActivity.config, 2, "登录界面");
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatHelper.initStatistics(this, MainActivity.config, 1, "登录界面");
	}

}
