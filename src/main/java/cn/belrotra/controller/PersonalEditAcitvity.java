/*
 * Edits the current user's profile: avatar, nickname, sex and birthday. initData builds a
 * timestamped crop file, the upload client and the image loader, then requests the profile. A tap
 * on each row opens a picker dialog or another screen, and results from other screens come back
 * through onActivityResult. A new avatar goes from the album or camera into the system crop
 * activity, is written to cropOutputUri, decoded for display and uploaded. Pressing back does not
 * close the screen directly; the profile is reloaded first.
 */
package cn.belrotra.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.FormItem;
import cn.belrotra.network.PlusApiClient;
import cn.belrotra.network.SocialApi;
import cn.belrotra.util.CommonUtils;
import cn.belrotra.util.Config;
import cn.belrotra.util.ImageCacheFactory;
import cn.belrotra.util.LoadingDialogHelper;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.view.RoundImageView;

import com.image.loader.ImageLoader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class PersonalEditAcitvity extends Activity {
	ImageLoader imageLoader;
	private ImageView backButton;
	private LinearLayout iconLayout;
	RoundImageView avatarImage;
	private LinearLayout nicknameLayout;
	TextView nicknameText;
	private LinearLayout sexLayout;
	TextView sexText;
	private LinearLayout birthdayLayout;
	TextView birthdayText;
	/**
	 * Camera capture target, read for request 203; that result is skipped while this is null.
	 */
	protected Uri cameraUri;

	/**
	 * Initial selection for the birthday picker; Java ints start at 0 until assigned, and the
	 * month follows DatePickerDialog's zero-based numbering.
	 */
	int birthYear;
	int birthMonth;
	int birthDay;

	/**
	 * File the crop activity writes to; it is fixed when initData runs, so every crop during this
	 * activity's life overwrites the same file.
	 */
	private Uri cropOutputUri;

	PlusApiClient userEditApi;

	StringCallback loadCallback = new PersonalEditInfoCallback(this);

	StringCallback avatarUploadCallback = new PersonalEditSaveCallback(this);

	StringCallback saveCallback = new PersonalEditSuccessCallback(this);
	StringCallback reloadCallback = new PersonalEditLogoutCallback(this);

	/**
	 * Sends the picked image to cropping with request code 102, which onActivityResult maps to
	 * decoding and uploading the result.
	 */
	private void cropImage(Uri originalUri) {
		if (originalUri != null) {
			startCrop(originalUri, null, 102);
		}
	}

	private void startCrop(Uri uri, String path, int code) {
		// Uses the system crop intent with a 1:1 ratio and a 200 by 200 output written to
		// cropOutputUri; return-data false means the result is read back from that file rather
		// than from the returned intent.
		Intent i = new Intent("com.android.camera.action.CROP");
		i.setDataAndType(uri, "image/*");
		i.putExtra("crop", "true");
		i.putExtra("aspectX", 1);
		i.putExtra("aspectY", 1);
		i.putExtra("outputX", 200);
		i.putExtra("outputY", 200);
		i.putExtra("output", cropOutputUri);
		i.putExtra("return-data", false);
		i.putExtra("noFaceDetection", true);
		startActivityForResult(i, code);
	}

	/**
	 * cropOutputUri, userEditApi and imageLoader are set before loadFollowing is called.
	 */
	private void initData() {
		try {
			SharedPreferences sp = getSharedPreferences("user",
					Context.MODE_PRIVATE);

			final String uid = sp.getString("uid", "");

			// The file name is "personal" followed by the current time in the pattern
			// yyyyMMdd-HHmmss, placed under Config.cacheDir.
			cropOutputUri = Uri.fromFile(new File(Config.cacheDir + "/"
					+ "personal"
					+ new SimpleDateFormat("yyyyMMdd-HHmmss")
							.format(new Date())));

			userEditApi = new PlusApiClient();
			imageLoader = ImageCacheFactory.createImageCache(this);
			imageLoader.setDefaultLoadingImage(R.drawable.default_icon);
			imageLoader.setDefaultFailedImage(R.drawable.default_icon);

			SocialApi api = new SocialApi();
			api.loadFollowing(this, uid, loadCallback);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void bindViews() {
		LinearLayout personalDataLayout = (LinearLayout) this
				.findViewById(R.id.ll_edit_personal_data);
		ViewUtils.adjustLayout(personalDataLayout);
		backButton = (ImageView) this
				.findViewById(R.id.iv_edit_personal_data_back);
		iconLayout = (LinearLayout) this
				.findViewById(R.id.ll_edit_personal_data_icon);
		avatarImage = (RoundImageView) this
				.findViewById(R.id.iv_edit_personal_data_icon);
		nicknameLayout = (LinearLayout) this
				.findViewById(R.id.ll_edit_personal_data_nickname);
		nicknameText = (TextView) this
				.findViewById(R.id.tv_edit_personal_data_nickname);
		sexLayout = (LinearLayout) this
				.findViewById(R.id.ll_edit_personal_data_sex);
		sexText = (TextView) this
				.findViewById(R.id.tv_edit_personal_data_sex);
		birthdayLayout = (LinearLayout) this
				.findViewById(R.id.ll_edit_personal_data_birthday);
		birthdayText = (TextView) findViewById(R.id.tv_edit_personal_data_birthday);
	}

	private void bindListeners() {
		backButton.setOnClickListener(new PersonalEditSaveClickListener(this));
		iconLayout.setOnClickListener(new PersonalEditSecondClickListener(this));
		nicknameLayout.setOnClickListener(new PersonalEditChangeNameClickListener(this));
		sexLayout.setOnClickListener(new PersonalEditAvatarClickListener(this));
		birthdayLayout.setOnClickListener(new PersonalEditPickClickListener(this));
	}

	/**
	 * Runs on back. It shows the loading dialog and reloads the profile through reloadCallback.
	 * This method finishes the activity only if the reload request cannot be made.
	 */
	final void reloadUserData() {
		LoadingDialogHelper.showLoading(this);
		SocialApi api = new SocialApi();
		SharedPreferences sp = getSharedPreferences("user", Context.MODE_PRIVATE);
		final String uid = sp.getString("uid", "");
		// If the reload cannot be sent, the loading dialog opened above is closed here before
		// finishing.
		try {
			api.loadFollowing(this, uid, reloadCallback);
		} catch (Exception e) {
			e.printStackTrace();
			LoadingDialogHelper.dismissLoading();
			finish();
		}
	}

	protected void showBirthdayPicker() {
		DatePickerDialog birthPicker = new android.app.DatePickerDialog(this,
				new PersonalEditDateSetListener(this), birthYear, birthMonth,
				birthDay);

		DatePicker dp = birthPicker.getDatePicker();
		// 设置能选取的最小日期为15年以前，最大日期为今天
		Calendar minCal = Calendar.getInstance();
		minCal.setTimeInMillis(System.currentTimeMillis());
		// Subtracting from YEAR keeps the month, day and time of day, so the lower bound is this
		// exact moment fifteen years back.
		minCal.set(Calendar.YEAR, minCal.get(Calendar.YEAR) - 15);
		dp.setMinDate(minCal.getTimeInMillis());
		dp.setMaxDate(System.currentTimeMillis());
		birthPicker.setOnDismissListener(new PersonalEditDismissListener(this));
		birthPicker.show();
	}

	/**
	 * Lists two choices; PersonalEditGenderListener receives the tapped position, 0 for the first
	 * entry and 1 for the second.
	 */
	protected void showSexPicker() {
		AlertDialog sexPickerDialog = null;
		String[] sex = {"男","女"};

		OnClickListener listener=new PersonalEditGenderListener(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);   // 先得到构造器
        builder.setItems(sex, listener); //设置列表显示
        sexPickerDialog=builder.create();
        sexPickerDialog.show();
	}

	protected void showAvatarPicker() {
		// The dialog is shown before its window is customised, so the layout set on the window
		// afterward replaces the standard AlertDialog content.
		final AlertDialog dlg = new AlertDialog.Builder(this).create();
		try {
			dlg.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

		Window window = dlg.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setContentView(R.layout.camera_choose_dialog);

		TextView camera = (TextView) window
				.findViewById(R.id.tv_camera_choose_dialog_camera);
		camera.setTypeface(DataApplication.appTypeface);
		TextView gallery = (TextView) window
				.findViewById(R.id.tv_camera_choose_dialog_gallery);
		gallery.setTypeface(DataApplication.appTypeface);
		camera.setOnClickListener(new PersonalEditPhotoClickListener(this, dlg));
		gallery.setOnClickListener(new GalleryOptionListener(this, dlg));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Canceled or failed results are ignored for every request code.
		if (resultCode == Activity.RESULT_OK) {
			// 201: photo album, 203: camera, 102: crop, 10010: nickname edited
			if (requestCode == 201) {
				// Album result: the picked image's uri arrives in the returned intent, and a null
				// uri is skipped.
				Uri uri = data.getData();
				if (uri != null) {
					cropImage(uri);
				}
			} else if (requestCode == 203
					&& cameraUri != null) {
				cropImage(cameraUri);
			} else if (requestCode == 102) {
				// Crop result: the bitmap is read from the file the crop activity wrote and shown
				// at once, then uploaded as a form item. An upload failure is only printed, so the
				// new image stays on screen.
				Bitmap selectedBitmap = BitmapFactory.decodeFile(cropOutputUri
						.getPath());
				avatarImage.setImageBitmap(selectedBitmap);
				try {
					FormItem item = CommonUtils.createPhotoItem(cropOutputUri
							.getPath());
					userEditApi.uploadAvatar(this, item, avatarUploadCallback);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (requestCode == 10010) {
				// Nickname result: the edited name arrives in the extra "name", and only the label
				// is updated here.
				String result = data.getStringExtra("name");
				nicknameText.setText(result);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_personal_data_layout);

		initData();

		bindViews();

		bindListeners();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and handed to reloadUserData; all other keys keep the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			reloadUserData();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 2: page end event
		StatHelper.initStatistics(this, MainActivity.config,
				2, "用户编辑资料界面");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 1: page begin event
		StatHelper.initStatistics(this, MainActivity.config,
				1, "用户编辑资料界面");
	}
}
