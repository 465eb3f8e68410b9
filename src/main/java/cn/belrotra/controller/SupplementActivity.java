/*
 * Runs a profile completion screen: name, sex, birthday and an avatar image. initData closes the
 * login screen if it is open, captures today's date, requests user data when a uid is stored, and
 * picks a timestamped cache file for the avatar; initViews and bindListeners then set up the form.
 * Picking a photo from the gallery (201) or taking one with the camera (203) leads to a square
 * crop (102) written to iconUri, and the cropped file is then decoded into the icon view.
 * submitProfile and uploadIcon send the form and that file through PlusApiClient, and the results
 * go to the callback fields.
 */
package cn.belrotra.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.BookDetail;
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
public class SupplementActivity extends Activity {

	RoundImageView iconView;
	EditText nameEdit;
	TextView birthdayView;

	private TextView skipButton, manButton, womanButton;
	private LinearLayout addIconLayout;
	private Button completeButton;

	PlusApiClient shareApi;
	SocialApi userInfoApi;
	SharedPreferences userPrefs;

	/**
	 * Start as today's date from Calendar; month is zero-based, as Calendar.MONTH is.
	 */
	int year, month, day;
	/**
	 * Holds "男" or "女" after setSex, and is empty after resetSexSelection.
	 */
	String sex;

	Uri iconUri;
	protected Uri cameraUri;
	ImageLoader imageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.supplement_data_layout);

		initData();
		initViews();
		bindListeners();
	}

	StringCallback userInfoListener = new SupplementInfoCallback(this);

	StringCallback iconUploadListener = new SupplementSaveCallback(this);

	StringCallback profileListener = new SupplementCheckCallback(this);

	StringCallback unusedListener = new LogoutCallback(this);

	/**
	 * Both buttons are cleared first, so only the chosen one shows the checked icon; 0 picks male
	 * and 1 picks female, and any other value leaves neither checked and sex empty.
	 */
	void setSex(int sex) {
		resetSexSelection();
		switch (sex) {
		case 0:
			manButton.setCompoundDrawablesWithIntrinsicBounds(getResources()
					.getDrawable(R.drawable.sex_data_checked), null, null, null);
			this.sex = "男";
			break;

		case 1:
			womanButton.setCompoundDrawablesWithIntrinsicBounds(getResources()
					.getDrawable(R.drawable.sex_data_checked), null, null, null);
			this.sex = "女";
		}
	}

	/**
	 * A null URI is ignored, so no crop request is started.
	 */
	private void startCrop(Uri mUri) {
		if (mUri != null) {
			// 102: crop result
			cropImage(mUri, null, 102);
		}
	}

	/**
	 * Asks the system crop action for a 1:1 crop scaled to 200x200. Because return-data is false,
	 * the result is written to the file at iconUri instead of being returned in the intent, and it
	 * comes back to onActivityResult under requestCode.
	 */
	private void cropImage(Uri path, String outputPath, int requestCode) {
		Intent intent = new Intent("com.android.camera.action.CROP");

		intent.setDataAndType(path, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, iconUri);
		intent.putExtra("return-data", false);
		intent.putExtra("noFaceDetection", true);

		startActivityForResult(intent, requestCode);
	}

	/**
	 * Must run before initViews, which reads the date fields and iconUri set here.
	 */
	private void initData() {
		if (LoginActivity.instance != null) {
			LoginActivity.instance.finish();
		}

		Calendar calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);

		imageLoader = ImageCacheFactory.createImageCache(this);
		imageLoader.setDefaultImage(R.drawable.default_icon);

		try {
			userInfoApi = new SocialApi();
			userPrefs = getSharedPreferences("user", MODE_PRIVATE);
			String uid = userPrefs.getString("uid", "");

			// With no stored uid the request is skipped and no loading dialog is shown.
			if (!"".equals(uid)) {
				LoadingDialogHelper.showLoading(this);
				userInfoApi.loadFollowing(this, uid, userInfoListener);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		shareApi = new PlusApiClient();

		// The file name is "icon" followed by a second-resolution timestamp, so each new activity
		// instance writes its crop to its own file in the cache directory.
		iconUri = Uri.fromFile(new File(Config.cacheDir + "/" + "icon"
				+ new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date())));
	}

	private void initViews() {
		LinearLayout rootLayout = (LinearLayout) findViewById(R.id.ll_supplement_data);
		ViewUtils.adjustLayout(rootLayout);

		skipButton = (TextView) findViewById(R.id.tv_supplement_data_skip);
		addIconLayout = (LinearLayout) findViewById(R.id.ll_supplement_data_add_icon);
		iconView = (RoundImageView) findViewById(R.id.iv_supplement_data_icon);
		iconView.setImageURI(iconUri);
		nameEdit = (EditText) findViewById(R.id.et_supplement_data_name);
		manButton = (TextView) findViewById(R.id.tv_supplement_data_man);
		womanButton = (TextView) findViewById(R.id.tv_supplement_data_woman);
		birthdayView = (TextView) findViewById(R.id.tv_supplement_data_birthday);
		completeButton = (Button) findViewById(R.id.btn_supplement_data_complete);

		// Pads to two digits for display; for example, month index 2 becomes "03" and day 5
		// becomes "05", so the field reads year-03-05.
		String monthStr = "" + (month + 1), dayStr = "" + day;
		if (monthStr.length() == 1) {
			monthStr = "0" + (month + 1);
		}

		if (dayStr.length() == 1) {
			dayStr = "0" + day;
		}

		birthdayView.setText(year + "-" + monthStr + "-" + dayStr);

	}

	/**
	 * Also clears sex, so a profile submitted with no choice made sends an empty string.
	 */
	private void resetSexSelection() {
		manButton.setCompoundDrawablesWithIntrinsicBounds(getResources()
				.getDrawable(R.drawable.sex_data_not_checked), null, null,
				null);
		womanButton.setCompoundDrawablesWithIntrinsicBounds(getResources()
				.getDrawable(R.drawable.sex_data_not_checked), null, null, null);
		this.sex = "";
	}

	private void bindListeners() {
		skipButton.setOnClickListener(new SupplementSaveClickListener(this));
		addIconLayout.setOnClickListener(new SupplementDelegateClickListener(
				this));
		manButton.setOnClickListener(new SupplementMaleClickListener(this));
		womanButton.setOnClickListener(new SupplementFemaleClickListener(this));
		birthdayView.setOnClickListener(new SupplementPickActionListener(this));
		completeButton
				.setOnClickListener(new SupplementSubmitClickListener(this));
	}

	/**
	 * The trimmed name goes in author, sex in intro and the birthday text, as shown on screen, in
	 * publisher; the server's answer goes to profileListener.
	 */
	protected void submitProfile() {
		BookDetail personInfo = new BookDetail();
		personInfo.setAuthor(nameEdit.getText().toString().trim());
		personInfo.setIntro(sex);
		personInfo.setPublisher(birthdayView.getText().toString());

		try {
			shareApi.updateProfile(this, personInfo, profileListener);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Uploads whatever is at iconUri's path; a failure to build the form item or to send is only
	 * printed.
	 */
	protected void uploadIcon() {
		try {
			FormItem file = CommonUtils.createPhotoItem(iconUri.getPath());
			shareApi.uploadAvatar(this, file, iconUploadListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The picker opens on the stored date. The earliest allowed date is the current moment with
	 * its year set to fifteen years before the stored year, and the latest allowed date is now.
	 */
	protected void showDatePicker() {
		OnDateSetListener listener = new SupplementDateSetListener(this);
		DatePickerDialog datePickerDialog = new DatePickerDialog(this,
				listener, year, month, day);
		DatePicker datePicker = datePickerDialog.getDatePicker();
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.set(Calendar.YEAR, year - 15);
		datePicker.setMinDate(calendar.getTimeInMillis());
		datePicker.setMaxDate(System.currentTimeMillis());
		datePickerDialog.show();
	}

	protected void showPhotoChooser() {
		AlertDialog photoDialog = new AlertDialog.Builder(this).create();
		try {
			photoDialog.show();
		} catch (Exception exception) {
			exception.printStackTrace();
		}

		Window window = photoDialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setContentView(R.layout.camera_choose_dialog);
		TextView cameraTextView = (TextView) window
				.findViewById(R.id.tv_camera_choose_dialog_camera);
		TextView galleryTextView = (TextView) window
				.findViewById(R.id.tv_camera_choose_dialog_gallery);
		cameraTextView
				.setOnClickListener(new SupplementPhotoClickListener(this,
						photoDialog));
		galleryTextView.setOnClickListener(new GalleryOptionListener(this,
				photoDialog));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored. A gallery result with no data URI does nothing,
		// and a camera result is cropped from cameraUri, which startCrop skips if it is null.
		if (resultCode == RESULT_OK) {
			// 201: picked from the gallery, 203: taken with the camera, 102: cropped
			if (requestCode == 201) {
				Uri mPhotoUri = data.getData();
				if (mPhotoUri != null) {
					startCrop(mPhotoUri);
				}
			} else if (requestCode == 203) {
				startCrop(cameraUri);
			} else if (requestCode == 102) {
				// The crop wrote its output to iconUri's file, so the bitmap is read back from
				// that path instead of from the intent.
				Bitmap bitmap = BitmapFactory
						.decodeFile(iconUri.getPath());
				iconView.setImageBitmap(bitmap);
			}
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// 2: page end
		StatHelper.initStatistics(this, 
				MainActivity.config, 
				2, 
				"完善资料界面"
				);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// 1: page start
		StatHelper.initStatistics(this, 
				MainActivity.config, 
				1, 
				"完善资料界面"
				);
	}
}
