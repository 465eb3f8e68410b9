/*
 * Turns share outcome messages into toasts on the share screen: what 1 means cancelled, 2 failed
 * and 3 succeeded. Any other code is ignored.
 */
package cn.belrotra.controller;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ShareResultHandler extends Handler {

	final ShareActivity activity;
	
	ShareResultHandler(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// 取消
			Toast.makeText(activity, "分享操作已取消", Toast.LENGTH_SHORT)
					.show();
			break;

		case 2:
			// 失败
			Toast.makeText(activity, "分享操作遇到错误", Toast.LENGTH_SHORT)
					.show();
			break;

		case 3:
			// 成功
			Toast.makeText(activity, "分享成功!", Toast.LENGTH_SHORT).show();
			break;
		}
	}

}
