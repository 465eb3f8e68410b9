/*
 * Fills SupplementActivity's form from the user summary reply. It closes the loading dialog,
 * stores the user, loads the avatar and fills the name, sex and birthday. It then sets the
 * activity's year, month and day fields from the birthday value. The model's getters are reused as
 * slots: getLanguage for the avatar URL, getAuthor for the nickname, getIntro for the sex and
 * getPublisher for the birthday.
 */
package cn.belrotra.controller;

import android.widget.Toast;

import java.util.Calendar;
import java.util.Date;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.BookDetail;
import cn.belrotra.util.CommonUtils;
import cn.belrotra.util.LoadingDialogHelper;
import cn.belrotra.util.ResponseParser;
import cn.belrotra.util.UserPrefs;

/**
 * 补充信息时加载用户信息接口回调
 * 
 */
class SupplementInfoCallback implements StringCallback {

	final SupplementActivity activity;

	SupplementInfoCallback(SupplementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFail(String result) {
		LoadingDialogHelper.dismissLoading();
		Toast.makeText(activity, "请检查您的网络", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(String result) {
		// 隐藏加载框
		LoadingDialogHelper.dismissLoading();
		// 解析用户数据
		BookDetail user = ResponseParser.parseUserSummary(result);
		// 保存用户信息
		UserPrefs.saveUserInfo(activity, user);
		// 设置头像
		activity.imageLoader.display(activity.iconView, user.getLanguage());
		// 显示昵称
		activity.nameEdit.setText(user.getAuthor());
		// 显示性别
		if (user.getIntro().equals("男"))
			activity.setSex(0);
		else
			activity.setSex(1);
		// 显示生日
		String shengri = user.getPublisher();
		// Keeps at most the first 10 characters, a count of seconds. A value of 10 characters
		// or fewer is used as is.
		if (shengri.length() > 10) {
			shengri = shengri.substring(0, 10);
		}
		// The raw text is replaced right away by the formatted date on the next line.
		activity.birthdayView.setText(shengri);
		activity.birthdayView.setText(CommonUtils.formatDate(shengri));

		// 设置默认的生日
		Date date = new Date(Long.parseLong(shengri + "000"));
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		activity.year = (c.get(Calendar.YEAR));
		// Calendar.MONTH is zero-based, the same form SupplementDateSetListener stores.
		activity.month = (c.get(Calendar.MONTH));
		activity.day = (c.get(Calendar.DAY_OF_MONTH));
	}

}
