/*
 * Closes the chooser dialog and launches the system camera. The camera is told to write the photo
 * to a new JPEG in MainActivity.cameraDir, named after the current time.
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
 * 拍照点击事件
 * 
 */
class SupplementPhotoClickListener implements View.OnClickListener {

	private final AlertDialog dialog;

	final SupplementActivity activity;

	SupplementPhotoClickListener(SupplementActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
		// 这是调用系统的照相功能
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd-HHmmss");
		// 存放照片的文件夹
		activity.cameraUri = Uri.fromFile(new File(MainActivity.cameraDir, sdf.format(new Date()) + ".jpg"));
		intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraUri);
		// Request code 203 is also used by TagMainPhotoClickListener. Each activity reads only its
		// own results.
		activity.startActivityForResult(intent, 203);
	}

}
