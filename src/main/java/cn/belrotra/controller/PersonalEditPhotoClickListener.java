/*
 * Starts the camera for a new avatar photo after closing the chooser dialog. The camera is asked
 * to write a JPEG, named from the current time, under MainActivity.cameraDir.
 */
package cn.belrotra.controller;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 拍照修改头像点击事件监听器。
 */
class PersonalEditPhotoClickListener implements View.OnClickListener {

	private final PersonalEditAcitvity activity;

	private final AlertDialog dialog;

	PersonalEditPhotoClickListener(PersonalEditAcitvity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The target Uri is kept on the activity because, with EXTRA_OUTPUT, the camera writes to
		// that file instead of returning the image. File names look like yyyyMMdd-HHmmss.jpg, and
		// request code 203 marks the result.
		this.activity.cameraUri = Uri.fromFile(new File(MainActivity.cameraDir,
			new StringBuilder().append(new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date()))
				.append(".jpg")
				.toString()));
		intent.putExtra(MediaStore.EXTRA_OUTPUT, this.activity.cameraUri);
		this.activity.startActivityForResult(intent, 203);
	}

}
