/*
 * Loads the current profile into the edit page, showing the avatar, nickname, sex and birthday.
 * When a birthday is present, its year, month and day are also stored on the activity for the date
 * picker.
 */
package cn.belrotra.controller;

import android.widget.Toast;

import java.util.Calendar;
import java.util.Date;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.BookDetail;
import cn.belrotra.util.CommonUtils;
import cn.belrotra.util.ResponseParser;

/**
 * 用户信息接口回调。
 */
class PersonalEditInfoCallback implements StringCallback {

	private final PersonalEditAcitvity activity;

	PersonalEditInfoCallback(PersonalEditAcitvity activity) {
		this.activity = activity;
	}

	@Override
	public void onFail(String info) {
		Toast.makeText(this.activity, "请检查您的网络", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(String jsonBody) {
		BookDetail userInfo = ResponseParser.parseUserSummary(jsonBody);
		this.activity.imageLoader.display(this.activity.avatarImage, userInfo.getLanguage());
		this.activity.nicknameText.setText(userInfo.getAuthor());
		this.activity.sexText.setText(userInfo.getIntro());
		String time = userInfo.getPublisher();
		// An empty time string skips the birthday; otherwise the same string is formatted for
		// display and then parsed as seconds.
		if (!"".equals(time)) {
			this.activity.birthdayText.setText(CommonUtils.formatDate(time));
			// 时间戳以秒为单位，补齐毫秒
			Date person_birthday = new Date(Long.parseLong(new StringBuilder().append(time)
				.append("000")
				.toString()));
			// Example: "86400" becomes "86400000" milliseconds, and the year, zero-based month and
			// day of month are read in the device's default time zone.
			Calendar c = Calendar.getInstance();
			c.setTime(person_birthday);
			this.activity.birthYear = c.get(Calendar.YEAR);
			this.activity.birthMonth = c.get(Calendar.MONTH);
			this.activity.birthDay = c.get(Calendar.DATE);
		}
	}

}
