/*
 * Loads a picked photo for cropping, then forwards the crop to EditImageActivity and relays that
 * screen's result to its own caller. loadImage runs in this order: check the EXIF orientation,
 * read the image bounds, decode a downsampled copy, scale it, rotate it if needed, and pass it to
 * cropImageView. A CropBitmapTask then runs on a background thread behind a progress dialog. crop
 * copies the selected rectangle into a new bitmap and posts the save to handler. It then opens
 * EditImageActivity with request code 0xD3, and on RESULT_OK forwards "tag_image_path" back and
 * finishes. The bitmap field is shared by all these steps and recycled in onDestroy.
 */
package cn.belrotra.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.belrotra.R;
import cn.belrotra.model.MarkItem;
import cn.belrotra.util.Config;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.view.image.CropImageView;
import cn.belrotra.view.image.CropRegion;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The lint warning is suppressed because crop formats the file name with a SimpleDateFormat that
 * has no explicit locale.
 */
@SuppressLint("SimpleDateFormat") public class CropImageActivity extends MonitoredActivity{

	private TextView cancelButton;
	private TextView nextButton;
	private ImageView rotateButton;
	CropImageView cropImageView;
	
	Bitmap bitmap;
	private Uri imageUri; 
	
	/**
	 * Set in crop and never cleared here, so a second tap on confirm does nothing while the first
	 * crop is being handled.
	 */
	public boolean isSaving = false;
	
	private int imageWidth;
	private int imageHeight;
	/**
	 * Power-of-two decode divisor chosen in decodeSampledBitmap; rotateImage reuses it to shrink
	 * the image when memory runs out.
	 */
	private int sampleSize = 1;

	/**
	 * Limits for the sampling loop; the decoded image may still be up to twice these values on
	 * each side.
	 */
	private final static int maxWidth = Config.stateFlag;
	private final static int maxHeight = Config.stateCode;	
	
	int boundWidth;
	int boundHeight;	
	
	CropRegion highlightOverlay;
	/**
	 * Must be set before crop can do anything; crop returns early while it is null.
	 */
	CropRegion cropOverlay;

	boolean faceDetected = false;

	final Handler handler = new Handler();

	Runnable cropRunnable = new CropLayoutUpdater(this);

	private void initViews() {
		RelativeLayout rootView = (RelativeLayout) findViewById(R.id.rl_crop_image);
		ViewUtils.adjustLayout(rootView);
		
		cropImageView = (CropImageView)findViewById(R.id.cv_crop_image);
		// Gives the view a reference back to this activity.
		cropImageView.hostActivity = this;
		cancelButton = (TextView) findViewById(R.id.tv_crop_image_cancel);
		rotateButton = (ImageView) findViewById(R.id.iv_crop_image_rorate);
		nextButton = (TextView)findViewById(R.id.tv_crop_image_next);
		
	}
	
/**
 * If decoding yields no bitmap, for example because the stream could not be opened, the activity
 * finishes without showing anything.
 */
private void loadImage() {
		
		imageUri = (Uri) getIntent().getParcelableExtra("image_uri");
		   
		boolean rotate = false;
		
		if(bitmap == null){	 
			// The orientation is read from the file path before decoding, because the decode steps
			// below drop EXIF data.
			rotate = isRotated90(getFilePath(imageUri));
			readImageBounds();			  
			decodeSampledBitmap();
		}
		
		if (bitmap == null) {
			finish();
			return;
		}
			
		detectFaces(rotate);		
	}

	/**
	 * Returns early if the activity is already finishing, so no dialog or thread is started for a
	 * closing screen.
	 */
	private void detectFaces(boolean rotate) {
		
		if(isFinishing()){
			return ;
		} 
		
		if(rotate) {
			rotateImage();
		}
		
		// The bitmap is handed to the view before the background task starts, so the task works on
		// what is displayed.
		cropImageView.setCropBitmap(bitmap, true);
		
		showProgressAndRun(this,
				null,
				getResources().getString(R.string.runningFaceDetection),
				new CropBitmapTask(this), handler);
		
	}

	private void rotateImage(){
				
		Matrix matrix = new Matrix();
		matrix.setRotate(90);
		
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
				
		try{
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);		
		} catch (OutOfMemoryError e) {
			// On OutOfMemoryError the rotation is retried with a 1/sampleSize scale added; a
			// sampleSize of 4 gives a quarter-size rotated copy.
			matrix.postScale(1/(float)sampleSize, 1/(float)sampleSize);
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);	
		}		
	}
	
	/**
	 * For example, with a maxWidth of 500 and a maxHeight of 800, a 4000x3000 image stops at
	 * sampleSize 4. The width test fails once 4000/4=1000 is no longer above 1000, and 3000/4=750
	 * is within 1600.
	 */
	private void decodeSampledBitmap(){
		InputStream is = null;

		try {  

			is = openInputStream2(imageUri);

			// double the sample size until the image fits twice the maximum size
			while(imageWidth / sampleSize > maxWidth * 2
					|| imageHeight / sampleSize > maxHeight * 2) {
				sampleSize *= 2;
			}
			
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = sampleSize;

			bitmap = BitmapFactory.decodeStream(is, null, options);
			if (bitmap == null) {
				return;
			}
				
			float matrixScale;				
								
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
					
			// Scales so the shorter side equals Config.stateFlag (the screen width). For example, 1600x1200 with width
			// 600 gives factor 0.5 and an 800x600 result.
			if(w > h){
				matrixScale = (float)Config.stateFlag / h;
			} else {
				matrixScale = (float)Config.stateFlag / w;
			}			
			
			Matrix matrix = new Matrix();
			matrix.postScale(matrixScale, matrixScale);
			// A scale above 1 enlarges the bitmap; filter is false, so pixels are sampled without
			// smoothing.
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);

		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
						// ignore
				}
			}
		}
	}

	// reads only the image dimensions, without decoding the pixels
	private void readImageBounds(){
		InputStream is = null;

		try {
			is = openInputStream2(imageUri);

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;

			BitmapFactory.decodeStream(is, null, options);
			imageWidth = options.outWidth;
			imageHeight = options.outHeight;

		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
						// ignore
				}
			}
		}
	}
	
	
	/**
	 * Returns null if the file is not found; "file" URIs are opened directly and all other schemes
	 * go through the ContentResolver.
	 */
	private InputStream openInputStream2(Uri uri) {
		InputStream is = null;
		try {
			is = uri.getScheme().equals("file") ? new FileInputStream(uri.getPath())
				: this.getContentResolver().openInputStream(uri);	
		} catch (FileNotFoundException e) {
		}
		return is;
	}
	
	private String getFilePath(Uri uri) {
		String path = null;
		path = uri.getScheme().equals("file") ? uri.getPath() : getPathFromContentUri(uri) ;
		
		return path;
	}

	/**
	 * Reads the column at index 1 of the first row of an unprojected query; a cursor with no rows
	 * leaves moveToFirst false before that read.
	 */
	private String getPathFromContentUri(Uri uri) {
		String path = null;
		Cursor cursor = getContentResolver().query(uri, null, null, null, null);
		try {
			cursor.moveToFirst();
			path = cursor.getString(1);
		} finally {
			cursor.close();
		}
			
		return path;
	}


	/**
	 * Only orientation value 6, ExifInterface.ORIENTATION_ROTATE_90, counts. Any other value, or a
	 * failure to read the file, returns false.
	 */
	private boolean isRotated90(String filePath){
				
		try {
			ExifInterface exif = new ExifInterface(filePath);
			if(exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,1) == 6){
				return true;
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}
			
		return false;		
	}

	private void showProgressAndRun(MonitoredActivity activity, String title,
			String message, Runnable runnable, Handler handler) {

		// The dialog is indeterminate and not cancelable; ProgressDialogTask receives it together
		// with the handler on the new thread.
		ProgressDialog progressDialog = ProgressDialog.show(activity, title,
				message, true, false);

		new Thread(new ProgressDialogTask(activity, runnable, progressDialog,
				handler)).start();
	}
	
	private void initListeners() {
		
		cancelButton.setOnClickListener(new CropCancelListener(this));
		rotateButton.setOnClickListener(new CropToolClickListener(this));
		nextButton.setOnClickListener(new CropConfirmListener(this));
		
	}
	
	/**
	 * The crop is drawn from the current bitmap's coordinates into a new RGB_565 bitmap the size
	 * of the crop rectangle.
	 */
	protected void crop() {

		if(cropOverlay == null){
			return ;
		}
		
		if(isSaving) {
			return;
		}
		
		isSaving = true;
		Rect r = cropOverlay.getCropRect();

		int width = r.width();
		int height = r.height();

		Bitmap croppedImage = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(croppedImage);
		Rect dstRect = new Rect(0, 0, width, height);
		canvas.drawBitmap(bitmap, r, dstRect, null);
		   
		// The name is a timestamp to the second with no extension, so two crops within the same
		// second share one path.
		String fileName = Config.cacheDir + "/" + new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date());

		// The JPEG is written later on the main looper, while EditImageActivity is started right
		// away with the same path.
		handler.post(new CropSaveRunnable(this, croppedImage, fileName));
	   
		Intent intent = new Intent(CropImageActivity.this, EditImageActivity.class);
		intent.putExtra("crop_image_uri", fileName);
		
		MarkItem itemForEdit = (MarkItem) getIntent().getSerializableExtra("entity");
		if(itemForEdit != null) {
			intent.putExtra("entity", itemForEdit);
		}
		
		startActivityForResult(intent, 0x000000D3); 
	}
	
	protected void saveBitmap(Bitmap bitmap, String fileName) {
		OutputStream out = null;

		try {

			File f = new File(fileName);
			f.createNewFile();
			out = new FileOutputStream(f);
			// The image is written as JPEG at quality 100; any IOException is printed and the
			// method returns without a file.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					// ignore
				}
			}
		}

	}
	
	/**
	 * Rotates the current bitmap by 90 degrees, then sets it on the view and runs the background
	 * task again.
	 */
	protected void rotateAndDetect() {
		detectFaces(true);		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only a successful result for request 0xD3 is forwarded; any other result leaves this
		// screen open.
		if(resultCode == Activity.RESULT_OK && requestCode == 0x000000D3) {
			
			String markPath = data.getStringExtra("tag_image_path");
			
			Intent mIntent = new Intent();
			mIntent.putExtra("tag_image_path", markPath);
			CropImageActivity.this.setResult(Activity.RESULT_OK, mIntent);
			CropImageActivity.this.finish();

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.crop_image_layout);
		
		initViews();
		loadImage();	
		initListeners();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the bitmap's pixel memory right away; the field is then cleared so no recycled
		// bitmap is used again.
		if (bitmap != null) {
			bitmap.recycle();
		}
		bitmap = null;
	}	

	@Override
	protected void onPause() {
		super.onPause();
		StatHelper.initStatistics(CropImageActivity.this,MainActivity.config, 2, "裁切照片页");
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatHelper.initStatistics(CropImageActivity.this,MainActivity.config, 1, "裁切照片页");
	}
	
}
