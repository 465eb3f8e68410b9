/*
 * Lets the user put a GPUImage filter and one sticker over a photo stored on disk, then hands the
 * combined picture on. The photo path and an optional MarkItem come from the launching Intent.
 * onCreate stores them, builds the tag and filter strips and attaches the listeners. Sticker
 * bitmaps downloaded through the shared Volley queue reach showImage, which places them over the
 * GPUImageView. On "next", goToAddMark rebuilds the picture from the file, queues the save and
 * starts AddMarkActivity. An OK result from that screen is passed back to this screen's caller,
 * and this screen then finishes.
 */
package cn.belrotra.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.Hint;
import cn.belrotra.model.MarkItem;
import cn.belrotra.model.Spec;
import cn.belrotra.network.TopicApi;
import cn.belrotra.util.Config;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.controller.adpater.FilterAdapter;
import cn.belrotra.controller.adpater.TagAdapter;
import cn.belrotra.view.EditableImageView;

import com.android.volley.toolbox.ImageRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class EditImageActivity extends Activity {

	/**
	 * Set in initData and cleared in onDestroy only while it still points at the instance being
	 * destroyed, so destroying an older screen cannot clear a newer one.
	 */
	public static EditImageActivity instance;

	/**
	 * The chosen sticker. It is built from the launching MarkItem or replaced by a 10086 result.
	 * While it is null, goToAddMark writes no preferences and passes an empty tid.
	 */
	Spec currentSpec;

	private MarkItem entity;

	private String imagePath;

	GPUImageView gpuImageView;

	EditableImageView editableImage;

	ArrayList<Spec> specs;

	/**
	 * filterImages, filterNames and filterColors are read in parallel by index in initViews, so
	 * all three must keep the same length and order.
	 */
	private int[] filterImages;

	private String[] filterNames, filterColors;

	private ArrayList<Hint> filterItems;

	/**
	 * Stays null until a filter is picked, and composeBitmap and onRestart then skip filtering.
	 */
	jp.co.cyberagent.android.gpuimage.GPUImageFilter imageFilter;

	private TextView nextView;

	private ImageView backView;

	FrameLayout imageContainer;

	Button tagButton;

	Button filterButton;

	RecyclerView tagRecyclerView;

	TagAdapter tagAdapter;

	RecyclerView filterRecyclerView;

	private DeleteTagReceiver deleteReceiver;

	private FilterAdapter filterAdapter;

	/**
	 * The Handler is created while the activity is constructed, so it posts to that thread's
	 * queue. The save runnable from goToAddMark therefore runs only after goToAddMark has
	 * returned, which is after AddMarkActivity was requested.
	 */
	private Handler handler = new Handler();

	/**
	 * Stretches bmp2 to exactly bmp1's size, scaling each axis on its own, and draws it over bmp1
	 * from the top-left corner into a new ARGB_8888 bitmap. Example: with bmp1 at 1080x1080 and
	 * bmp2 at 540x270, the scales are 2.0 and 4.0, so the sticker layer covers the whole photo. A
	 * null bmp1, such as a file that failed to decode, gives null.
	 */
	private Bitmap overlay(Bitmap bmp1, Bitmap bmp2) {
		if (bmp1 == null) {
			return null;
		}
		int bmp1Width = bmp1.getWidth();
		int bmp1Height = bmp1.getHeight();

		int bmp2Width = bmp2.getWidth();
		int bmp2Height = bmp2.getHeight();
		float widthScale = (float) bmp1Width / (float) bmp2Width;
		float heightScale = (float) bmp1Height / (float) bmp2Height;
		Matrix matrix = new Matrix();
		matrix.postScale(widthScale, heightScale);
		Bitmap newBmp2 = Bitmap.createBitmap(bmp2, 0, 0, bmp2Width, bmp2Height,
				matrix, false);

		Bitmap bmOverlay = Bitmap.createBitmap(bmp1Width, bmp1Height,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmOverlay);
		Paint paint = null;
		// The photo is drawn first and the scaled layer second, so any non-opaque pixels in the
		// layer let the photo show through.
		canvas.drawBitmap(bmp1, 0, 0, paint);
		canvas.drawBitmap(newBmp2, 0, 0, paint);

		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();
		return bmOverlay;
	}

	/**
	 * initData must run before initViews because initViews reads imagePath, entity and the filter
	 * arrays. The receiver registered here is unregistered in onDestroy.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_image_layout);
		initData();
		initViews();
		initListeners();

		deleteReceiver = new DeleteTagReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("cn.belrotra.action.delete.tag");
		registerReceiver(deleteReceiver, intentFilter);
	}

	private void initData() {
		try {
			instance = this;
			imagePath = getIntent().getStringExtra("crop_image_uri");
			entity = (MarkItem) getIntent().getSerializableExtra("entity");
			// The request is asynchronous. loadCallback is a field initialised at construction, so
			// it is already non-null here even though it is declared below.
			new TopicApi().loadTopicList(this, loadCallback);
			filterImages = new int[] { R.drawable.filter_image_one,
					R.drawable.filter_image_two, R.drawable.filter_image_three,
					R.drawable.filter_image_four, R.drawable.filter_image_five };
			filterNames = new String[] { "原图", "复古", "经典", "魔幻", "黑白" };
			filterColors = new String[] { "#FBCF28", "#ffffff", "#ffffff",
					"#ffffff", "#ffffff" };
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	StringCallback loadCallback = new StickerLoadCallback(this);

	private void initViews() {
		// container
		LinearLayout containerLayout = (LinearLayout) findViewById(R.id.ll_edit_image);
		ViewUtils.adjustLayout(containerLayout);
		// header
		backView = (ImageView) findViewById(R.id.iv_edit_image_back);
		nextView = (TextView) findViewById(R.id.tv_edit_image_next);
		// image and editable container
		imageContainer = (FrameLayout) findViewById(R.id.fl_edit_image);
		gpuImageView = (GPUImageView) findViewById(R.id.gpu_edit_image);
		// A square view whose side is the screen width.
		FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(
				DataApplication.screenWidth, DataApplication.screenWidth);
		gpuImageView.setLayoutParams(params1);
		// decodeFile returns null when the path cannot be decoded.
		Bitmap image = BitmapFactory.decodeFile(imagePath);
		gpuImageView.setImage(image);

		tagButton = (Button) findViewById(R.id.btn_edit_image_tag);
		tagRecyclerView = (RecyclerView) findViewById(R.id.rv_edit_image_tag);
		specs = new ArrayList<Spec>();
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		tagRecyclerView.setLayoutManager(layoutManager);
		tagAdapter = new TagAdapter(this, specs);
		tagRecyclerView.setAdapter(tagAdapter);

		filterButton = (Button) findViewById(R.id.btn_edit_image_filter);
		filterRecyclerView = (RecyclerView) findViewById(R.id.rv_edit_image_filter);
		LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
		layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
		filterRecyclerView.setLayoutManager(layoutManager2);
		filterItems = new ArrayList<Hint>();
		// Builds one Hint per filter: the index holds the drawable id, the title holds the label
		// and the text holds a colour string. The first entry gets "#FBCF28" and the rest get
		// white.
		for (int i = 0; i < filterImages.length; i++) {
			Hint filterItem = new Hint();
			filterItem.setIndex(filterImages[i]);
			filterItem.setTitle(filterNames[i]);
			filterItem.setText(filterColors[i]);
			filterItems.add(filterItem);
		}
		filterAdapter = new FilterAdapter(EditImageActivity.this, filterItems);
		filterRecyclerView.setAdapter(filterAdapter);

		// A passed-in MarkItem preselects its sticker. Its name, tid and image URL are copied into
		// a new Spec, with the URL stored as the code, and the image is fetched right away.
		if (entity != null) {
			currentSpec = new Spec();
			currentSpec.setName(entity.getName());
			currentSpec.setTid(entity.getTid());
			currentSpec.setCode(entity.getImageUrl());
			loadSpecImage();
		}
	}

	private void loadSpecImage() {
		// With maxWidth and maxHeight set to 0, Volley decodes at full size. RGB_565 has no alpha
		// channel.
		ImageRequest request = new ImageRequest(
				currentSpec.getCode(), new EditImageBitmapLoader(this), 0, 0,
				Bitmap.Config.RGB_565, new EditImageRequestErrorListener(this));
		DataApplication.requestQueue.add(request);
	}

	/**
	 * Must follow initViews, because every view and adapter used here is assigned there.
	 */
	private void initListeners() {
		backView.setOnClickListener(new EditImageCloseListener(this));
		nextView.setOnClickListener(new EditImageApplyListener(
				EditImageActivity.this));
		tagAdapter.setOnItemClickListener(new EditImageTagClickListener(this));
		tagButton.setOnClickListener(new EditImageFirstTabListener(this));
		filterButton.setOnClickListener(new EditImageSecondTabListener(this));
		filterAdapter.setListener(new FilterSelectListener(this));
	}

	protected void loadFilterImage(int position) {
		// position indexes specs directly, so a position outside the list throws
		// IndexOutOfBoundsException. The Spec's code is used as the URL.
		Spec selectedSpec = specs.get(position);
		ImageRequest request = new ImageRequest(
				 selectedSpec.getCode(), new EditImageBitmapResponse(this), 0, 0,
				Bitmap.Config.RGB_565, new EditImageErrorListener(this));
		DataApplication.requestQueue.add(request);
	}

	// 先合成一次图片，再判断是否有贴图
	private Bitmap composeBitmap() {
		// Starts again from the original file instead of reading the preview, so the output keeps
		// the decoded resolution. It filters through an offscreen GPUImage, then stretches the
		// sticker layer over the photo.
		Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
		// filter
		GPUImage f = new GPUImage(EditImageActivity.this);
		f.setImage(bitmap);
		// With no filter chosen, the decoded bitmap passes through unchanged.
		if (imageFilter != null) {
			f.setFilter(imageFilter);
			bitmap = f.getBitmapWithFilterApplied();
		}
		// mark
		if (editableImage != null) {
			bitmap = this.overlay(bitmap, editableImage.getBitmap());
		}
		return bitmap;
	}

	protected void goToAddMark() {
		Bitmap bitmap = composeBitmap();
		// Example: "/x/crop.jpg" becomes "/x/crop.jpg_tag". This same path is passed to
		// AddMarkActivity.
		String newImagePath = imagePath + "_tag";
		handler.post(new EditImageSaveRunnable(this, bitmap, newImagePath));
		// Mode 0 is MODE_PRIVATE. Two maps are kept: desc to code in "imageList", and tid to desc
		// in "tidList". commit writes each one synchronously.
		SharedPreferences preferences = getSharedPreferences("imageList", 0);
		if (currentSpec != null) {
			preferences.edit().putString(currentSpec.getDesc(),
					currentSpec.getCode()).commit();
			// 再在tidList里存一份
			SharedPreferences tid = getSharedPreferences("tidList", 0);
			tid.edit().putString(currentSpec.getTid(), currentSpec.getDesc())
					.commit();
		}
		Intent addmark = new Intent(this, AddMarkActivity.class);
		addmark.putExtra("crop_image_uri", newImagePath);
		if (currentSpec != null) {
			addmark.putExtra("tid", currentSpec.getTid());
		} else {
			addmark.putExtra("tid", "");
		}
		// Request code 211 is matched in onActivityResult.
		startActivityForResult(addmark, 211);
	}

	protected void saveBitmap(Bitmap mergedBitmap, String newImagePath) {
		try {
			File f = new File(newImagePath);
			// createNewFile leaves an existing file as it is, and FileOutputStream then truncates
			// it.
			f.createNewFile();
			OutputStream os = new FileOutputStream(f);
			try {
				// JPEG at quality 100. The finally block closes the stream even if compress or
				// flush throws. An IOException is only printed, so the caller is never told about
				// the failure.
				mergedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
				os.flush();
			} finally {
				os.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void loadRemoteImage(String url) {
		ImageRequest request = new ImageRequest(
				url, new EditImageBitmapResponseListener(this), 0, 0,
				Bitmap.Config.RGB_565, new EditImageErrorHandler(this));
		// 设置请求超时时间
		request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000,
				1, 1));
		DataApplication.requestQueue.add(request);
	}

	void showImage(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		float scale = 1;
		// Shrinks only when a side is larger than Config.stateFlag. It keeps the aspect ratio and
		// then takes off a further 20%. Example: with a stateFlag of 1000, a 2000x1000 bitmap gets
		// scales 0.5 and 1.0, the minimum is 0.5, times 0.8 gives 0.4, and the result is 800x400.
		if (width > Config.stateFlag || height > Config.stateFlag) {
			// select scalse
			float scaleWidth = ((float) Config.stateFlag) / width;
			float scaleHeight = ((float) Config.stateFlag) / height;
			scale = Math.min(scaleWidth, scaleHeight);
			scale *= (float) 0.8;
			Matrix matrix = new Matrix();
			matrix.postScale(scale, scale);
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,
					false);
		}
		// Removing the old view keeps a single sticker view in the container. composeBitmap reads
		// whichever view editableImage points to.
		if (editableImage != null) {
			imageContainer.removeView(editableImage);
		}
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				Config.stateFlag, Config.stateFlag);
		EditableImageView view = new EditableImageView(this);
		view.setImageBitamp(bitmap);
		imageContainer.addView(view, params);
		editableImage = view;
	}

	final void showDeleteDialog() {
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		try {
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		// The custom layout is set on the window after show(). The findViewById lookups below
		// depend on that layout.
		window.setContentView(R.layout.exit_dialog);
		LinearLayout layout = (LinearLayout) window
				.findViewById(R.id.ll_exit_dialog);
		ViewUtils.adjustLayout(layout);
		TextView title = (TextView) window.findViewById(R.id.tv_dialog_title);
		title.setText("是否要删除该贴纸？"); // 文字
		Button confirm = (Button) window.findViewById(R.id.btn_dialog_confirm);
		Button cancel = (Button) window.findViewById(R.id.btn_dialog_cancel);
		confirm.setOnClickListener(new StickerDeleteConfirmListener(this, dialog));
		cancel.setOnClickListener(new DialogDismissListener(this, dialog));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled. A 10086 result replaces currentSpec with the "tagEntity" Spec
		// and downloads its code URL if there is one. A 211 result passes "tag_image_path" back to
		// the caller and finishes.
		if (resultCode == RESULT_OK) {
			if (requestCode == 10086) {
				// tag image
				currentSpec = (Spec) data.getSerializableExtra("tagEntity");
				String imageUrl = currentSpec.getCode();
				// Calling equals on "" first means a null imageUrl is never dereferenced.
				if (!"".equals(imageUrl) && imageUrl != null) {
					loadRemoteImage(imageUrl);
				}
			} else if (requestCode == 211) {
				// save image
				String newImagePath = data.getStringExtra("tag_image_path");
				Intent intent = new Intent();
				intent.putExtra("tag_image_path", newImagePath);
				setResult(RESULT_OK, intent);
				this.finish();
			}
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Coming back from another screen reloads the preview from the file, applies the chosen
		// filter again, and resets and refreshes the sticker view.
		Bitmap image = BitmapFactory.decodeFile(imagePath);
		gpuImageView.setImage(image);
		if (imageFilter != null) {
			gpuImageView.setFilter(imageFilter);
		}
		if (editableImage != null) {
			editableImage.reset();
			editableImage.refresh();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate. Unregistering a receiver that is not registered
		// throws IllegalArgumentException.
		unregisterReceiver(deleteReceiver);
		if (instance == this) {
			instance = null;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Called with flag 2 here and 1 in onResume, using the same page label.
		StatHelper.initStatistics(this, MainActivity.config, 2,
				"编辑照片页面");
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatHelper.initStatistics(this, MainActivity.config,
				1, "编辑照片页面");
	}
}
