/*
 * Lets the user change the password by entering the old password and the new one twice.
 * submitNewPassword checks the trimmed inputs in a fixed order: none may be empty, each must be at
 * least 6 characters, and the two new entries must match. Only then does it call
 * ApiClient2.changePassword, whose outcome goes to ModifyPwdCallback. A failed check shows one
 * toast for the first rule broken. Page statistics are sent on resume and pause.
 */
package cn.belrotra.controller;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.network.ApiClient2;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;

public class ModifyPwdActivity extends Activity {

    private ImageView backButton;
    private EditText oldPwdInput, newPwdInput, newPwdAgainInput;
    private TextView confirmButton;
    /**
     * Built when the field is initialised and shared by every submission.
     */
    StringCallback callback = new ModifyPwdCallback(this);

    private void initViews() {

        ViewUtils.adjustLayout((LinearLayout) findViewById(R.id.ll_modify_pwd));
        backButton = (ImageView) findViewById(R.id.iv_mod_pwd_back);
        confirmButton = (TextView) findViewById(R.id.tv_mod_pwd_confirm);
        oldPwdInput = (EditText) findViewById(R.id.et_mod_pwd_old);
        newPwdInput = (EditText) findViewById(R.id.et_mod_pwd_new);
        newPwdAgainInput = (EditText) findViewById(R.id.et_mod_pwd_new_again);
    }

    private void initListeners() {

        backButton.setOnClickListener(new ModifyPwdBackListener(this));
        confirmButton.setOnClickListener(new ModifyPwdSubmitListener(this));
    }

    protected void submitNewPassword() {

        // Trimming happens before the checks, so "  12345 " counts as 5 characters and is rejected
        // as too short.
        String oldPwdString = oldPwdInput.getText().toString().trim();
        String newPwdString = newPwdInput.getText().toString().trim();
        String newPwdStringAgain = newPwdAgainInput.getText().toString().trim();
        // Example: old "abc", new "" gives the empty toast; old "abcdef", new "12345" gives the
        // length toast; new "123456" with "1234567" again gives the mismatch toast. The old
        // password must also be at least 6 characters.
        if (oldPwdString != null && !"".equals(oldPwdString) && newPwdString != null
                && !"".equals(newPwdString) && newPwdStringAgain != null
                && !"".equals(newPwdStringAgain))
            if (oldPwdString.length() >= 6 && newPwdString.length() >= 6
                    && newPwdStringAgain.length() >= 6)
                if (newPwdString.equals(newPwdStringAgain))
                    // 提交新密码
                    try {
                        // A new client is made per submission. An exception is only printed, so
                        // the user sees no toast.
                        ApiClient2 client = new ApiClient2();
                        client.changePassword(this, oldPwdString, newPwdString, callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                else
                    Toast.makeText(this, "两次密码输入的不一致", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(this, "密码长度不能少于6位！", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(this, "密码不能为空！", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_pwd_layout);
        // 初始化控件
        initViews();
        // Must follow initViews because it uses the buttons found there.
        initListeners();
    }

    @Override
    protected void onPause() {

        // Statistics pass 2 on pause and 1 on resume.
        super.onPause();
        // 页面统计
        StatHelper.initStatistics(this, MainActivity.config, 2, "修改密码页");
    }

    @Override
    protected void onResume() {

        super.onResume();
        // 页面统计
        StatHelper.initStatistics(this, MainActivity.config, 1, "修改密码页");
    }
}
