/*
 * Resets a password for a phone number with a verification code. requestCode checks the phone
 * number, asks ApiClient2 for a code with codeCallback, disables the get-code button and starts a
 * one-minute countdown. submitReset checks the phone number, the code and the two new-password
 * entries in turn, showing a toast at the first failure. When all checks pass it sends the reset
 * with resetCallback. onCreate creates the client before binding the listeners that trigger these
 * methods, and onDestroy cancels any running countdown.
 */
package cn.belrotra.controller;

import android.app.Activity;
import android.os.Bundle;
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
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;

public class ResetPwdAcitvity extends Activity {

    private ImageView backButton;
    private TextView confirmText;
    private EditText phoneInput;
    private EditText codeInput;
    private EditText newPwdInput;
    private EditText newPwdAgainInput;
    Button getCodeButton;

    private ApiClient2 accountRequest;
    private ResetPwdCountDownTimer countDownTimer;

    StringCallback codeCallback;
    StringCallback resetCallback;

    public ResetPwdAcitvity(){
        // Both callbacks are built at construction, before onCreate, so they exist when the first
        // request is sent.
        codeCallback =  new ResetPwdSendCodeCallback(this);
        resetCallback = new ResetPwdSubmitCallback(this);
    }


    private void initRequest() {
        accountRequest = new ApiClient2();
    }

    private void initViews() {
        ViewUtils.adjustLayout((LinearLayout)findViewById(R.id.ll_reset_pwd));
        backButton = (ImageView) findViewById(R.id.iv_reset_pwd_back);
        confirmText = (TextView) findViewById(R.id.tv_reset_pwd_confirm);
        phoneInput = (EditText) findViewById(R.id.et_reset_pwd_number);
        codeInput = (EditText) findViewById(R.id.et_reset_pwd_node);
        newPwdInput = (EditText) findViewById(R.id.et_reset_pwd_new);
        newPwdAgainInput = (EditText) findViewById(R.id.et_reset_pwd_new_again);
        getCodeButton = (Button) findViewById(R.id.btn_reset_pwd_node);
    }

    private void bindListeners() {
        backButton.setOnClickListener(new ResetPwdBackListener(this));
        getCodeButton.setOnClickListener(new ResetPwdCodeListener(this));
        confirmText.setOnClickListener(new ResetPwdSubmitListener(this));
    }

    protected void submitReset() {
        // The phone number and the code are trimmed, but the passwords are not, so leading or
        // trailing spaces count as part of the password.
        String phone = phoneInput.getText().toString().trim();
        if(CommonUtils.isPhoneNumber(phone)){
            String code = codeInput.getText().toString().trim();
            if(code != null &&! "".equals(code)){
                String newPwd = newPwdInput.getText().toString();
                String newPwdAgain = newPwdAgainInput.getText().toString();
                // Both entries must be non-empty before they are compared, so a blank second entry
                // gets the empty-password toast rather than the mismatch toast.
                if(newPwd != null && !"".equals(newPwd) && newPwdAgain != null && !"".equals(newPwdAgain)){
                    // For example, "abc123" against "abc124" shows the mismatch toast and sends
                    // nothing.
                    if(newPwd.equals(newPwdAgain)){
                        try {
                            // The arguments are sent in the order phone, new password, code.
                            // Unlike registration, no loading dialog is shown.
                            accountRequest.resetPassword(ResetPwdAcitvity.this, phone, newPwd, code, resetCallback);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        Toast.makeText(this, "两次密码输入的不一致", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(this, "请输入重置的密码！", Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(this, "请输入验证码！", Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(this, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
        }
    }

    protected void requestCode() {
        String phone = phoneInput.getText().toString().trim();
        if (CommonUtils.isPhoneNumber(phone)) {
            try {
                // All four steps share one try block. If requestCodeByNumber throws, the button
                // stays enabled and no countdown starts, though its background has already
                // changed.
                getCodeButton.setBackground(getResources().getDrawable(R.drawable.reset_pwd_get_code_normal));
                accountRequest.requestCodeByNumber(ResetPwdAcitvity.this, phone, codeCallback);
                getCodeButton.setEnabled(false);
                // A 60000 ms total with 1000 ms ticks gives up to 60 ticks over one minute.
                countDownTimer = new ResetPwdCountDownTimer(this, 60000, 1000);
                countDownTimer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_pwd_layout);
        // The client is created first because the listeners bound afterwards call methods that use
        // it.
        initRequest();
        initViews();
        bindListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatHelper.initStatistics(this, MainActivity.config,2,"重置密码页面");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatHelper.initStatistics(this, MainActivity.config,1,"重置密码页面");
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
