package cn.belrotra.controller;

import android.view.View;
import android.widget.Toast;

import cn.belrotra.model.BookDetail;

/**
 * 修改资料保存点击事件
 * 
 */
class SupplementSaveClickListener implements View.OnClickListener {

	final SupplementActivity activity;

	SupplementSaveClickListener(SupplementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// 判断昵称是否为空
		String nickName = activity.nameEdit.getText().toString().trim();
		// The empty check uses the trimmed name, and the trimmed name is what gets sent.
		if (!"".equals(nickName) && nickName != null) {
			try {
				// Only the author is set. Every other field keeps the new BookDetail's defaults.
				BookDetail user = new BookDetail();
				user.setAuthor(nickName);
				// 修改用户信息
				activity.shareApi.updateProfile(activity, user, activity.profileListener);
			} catch (Exception e) {
				// Failures are only printed.
				e.printStackTrace();
			}
		} else {
			Toast.makeText(activity, "昵称不能为空！", Toast.LENGTH_SHORT).show();
		}

	}

}
