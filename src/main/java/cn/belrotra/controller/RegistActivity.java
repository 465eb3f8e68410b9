/*
 * Registers an account from a phone number, a password and a verification code. requestCode checks
 * the phone number, sends the code request with codeCallback, disables the get-code button and
 * starts a one-minute countdown. submitRegist checks all three inputs, shows a loading dialog and
 * submits them with registCallback. onCreate creates ApiClient2 before the views are found and the
 * listeners that call these methods are bound, and onDestroy cancels any running countdown.
 */
package cn.belrotra.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.network.ApiClient2;
import cn.belrotra.util.CommonUtils;
import cn.belrotra.util.LoadingDialogHelper;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;

@SuppressLint("HandlerLeak")
public class RegistActivity extends Activity {

    private ImageView backButton;
    private TextView serverLinkText;
    private Button registButton;
    private Button loginButton;
    private EditText phoneInput;
    private EditText passwordInput;
    private EditText codeInput;
    private ImageView codeErrorIcon;
    Button getCodeButton;
    private String phone;
    private ApiClient2 accountRequest;
    private RegistCountDownTimer countDownTimer;
    //请求验证码回调
    StringCallback codeCallback;
    //请求提交数据回调
    StringCallback registCallback;

    /**
     * Both callbacks are built at construction, before onCreate, so they are ready for the first
     * request.
     */
    public RegistActivity(){
        codeCallback = new RegistLogCallback(this);
        registCallback = new RegistSuccessCallback(this);
    }

    //初始化请求网络的类
    private void initRequest() {
        accountRequest = new ApiClient2();
    }

    private void initViews() {
        ViewUtils.adjustLayout((LinearLayout)(findViewById(R.id.ll_regist)));
        backButton = (ImageView) findViewById(R.id.iv_regist_back);
        phoneInput = (EditText) findViewById(R.id.et_regist_number);
        passwordInput = (EditText) findViewById(R.id.et_regist_pwd);
        codeInput = (EditText) findViewById(R.id.et_regist_code);
        getCodeButton = (Button) findViewById(R.id.btn_regist_get_code);
        codeErrorIcon = (ImageView) findViewById(R.id.iv_regist_code_error);
        registButton = (Button) findViewById(R.id.btn_regist);
        serverLinkText = (TextView) findViewById(R.id.tv_regist_user_server);
        loginButton = (Button) findViewById(R.id.btn_regist_login);
    }

    private void bindListeners() {
        // 绑定监听
        backButton.setOnClickListener(new RegistBackListener(this));
        getCodeButton.setOnClickListener(new RegistActionListener(this));
        registButton.setOnClickListener(new RegistSecondActionListener(this));
        serverLinkText.setOnClickListener(new RegistAgreementListener(this));
        loginButton.setOnClickListener(new RegistCloseListener(this));
    }

    protected void requestCode() {
        // The phone field is overwritten by each code request and each submit with whatever the
        // input currently holds.
        phone = phoneInput.getText().toString();
        if (CommonUtils.isPhoneNumber(phone)) {
            // The button's background is changed before the request is sent, and the button is
            // then disabled so a second tap cannot start another request.
            getCodeButton.setBackground(getResources().getDrawable(
                    R.drawable.get_code_btn_background_normal));
            accountRequest.requestTextByNumber(RegistActivity.this, phone, codeCallback);
            getCodeButton.setEnabled(false);
            // A 60000 ms total with 1000 ms ticks gives up to 60 ticks over one minute.
            countDownTimer = new RegistCountDownTimer(this, 60000, 1000);
            countDownTimer.start();
        } else {
            Toast.makeText(this, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
        }
    }

    protected void submitRegist() {
        phone = phoneInput.getText().toString();
        String pwd = passwordInput.getText().toString();
        String code = codeInput.getText().toString();
        if (CommonUtils.isPhoneNumber(phone)) {
            // The password must be at least 6 characters: "12345" is rejected, "123456" passes. It
            // is checked before the code.
            if (pwd == null || pwd.equals("") || pwd.length() < 6) {
                Toast.makeText(this, "密码格式不正确！", Toast.LENGTH_SHORT)
                        .show();
            } else if (code == null || code.equals("")) {
                // The error icon appears only for a missing code and is hidden again once a submit
                // passes every check.
                codeErrorIcon.setVisibility(View.VISIBLE);
                Toast.makeText(this, "请输入验证码！", Toast.LENGTH_SHORT).show();
            } else {
                codeErrorIcon.setVisibility(View.INVISIBLE);
                // The loading dialog is shown just before the request is sent.
                LoadingDialogHelper.showLoading(this);
                // The arguments are sent in the order phone, password, code.
                accountRequest.requestWithThreeStrings(RegistActivity.this, phone,
                        pwd, code, registCallback);
            }
        } else {
            Toast.makeText(this, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.regist_layout);
        // The request client must exist before bindListeners wires the buttons that use it.
        initRequest();
        initViews();
        bindListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatHelper.initStatistics(this, MainActivity.config,2,"注册页面");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatHelper.initStatistics(this, MainActivity.config,1,"注册页面");
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy so it stops ticking, and it is set to null
        // so a later cancel is skipped.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
