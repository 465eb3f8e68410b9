/*
 * Lets the user place text tags on a square cropped photo, move or delete them, and then pass a
 * capture of the tagged layout to the share screen. A touch on the image goes to onTouchPoint,
 * which stores the point and opens a preview: a marker is drawn at the point and a menu of tag
 * kinds appears. The choice made there comes back through onActivityResult to addTag. addTag works
 * out the tag's side and margins, and addTagView adds a TagView to tagLayout, appending to
 * tagInfos and tagViews together. Config.stateFlag is the side, in pixels, of the square image
 * area, and every position and clamp is measured against it. onCreate also starts uploading the
 * photo and registers a receiver for the upload success and error broadcasts.
 */
package cn.belrotra.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.belrotra.R;
import cn.belrotra.model.BookBrief;
import cn.belrotra.model.FormItem;
import cn.belrotra.network.PlusApiClient;
import cn.belrotra.util.CommonUtils;
import cn.belrotra.util.Config;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.view.mark.LeftTagView;
import cn.belrotra.view.mark.RightTagView;
import cn.belrotra.view.mark.TagInfo;
import cn.belrotra.view.mark.TagSide;
import cn.belrotra.view.mark.TagType;
import cn.belrotra.view.mark.TagView;
import cn.belrotra.view.mark.TextMeasurer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;

/**
 * 添加标记（包括即将跳转到分享页面包括标签列表的Json）
 */
@SuppressLint({ "ClickableViewAccessibility", "SimpleDateFormat" })
public class AddMarkActivity extends Activity {
	// Set by saveImage to the camera directory plus a timestamp name, then sent to the share
	// screen as "mImagePath".
	String imagePath;
	private String tid;//来源的tid
	// Not assigned in this class; goToShare sends it to the share screen as "fid".
	public String folderId;//来源的文件夹
	/** 当前实例 */
	public static AddMarkActivity instance;
	// 后退键
	private ImageView backView;
	// 下一步
	private TextView nextView;
	// 加载的图片
	private ImageView imageView;
	// Frame that holds the image and every TagView. Tag margins share the pixel space of touches
	// on the image, and saveImage captures this frame.
	FrameLayout tagLayout;
	// 标签类型选择界面
	private LinearLayout menuLayout;
	// 预览状态下的【自定义标签】文字
	private TextView normalTextView;
	// 预览状态下的【地点标签】文字
	private TextView addressTextView;
	
	// moveTag adds curX minus downX and curY minus downY to the stored margins, so these hold drag
	// positions in pixels.
	float curX;
	float curY;
	float downX;
	float downY;
	float lastX;
	float lastY;

	// Last touch on the image, stored by onTouchPoint. addTag uses it for the new tag's position,
	// and chooseSide uses it to pick the tag's direction.
	private float touchX = 0;
	private float touchY = 0;
	// True while the marker preview and the tag-kind menu are shown. togglePreview flips it, and
	// the tags are disabled for that time.
	private Boolean showingPreview = false;
	
	// addTagView appends to this list and to tagInfos in the same call, so the view at index i
	// belongs to the TagInfo at index i.
	ArrayList<TagView> tagViews = new ArrayList<TagView>();
	ArrayList<TagInfo> tagInfos = new ArrayList<TagInfo>();
	
	// Path string from the intent. drawTagOnImage decodes it as a file, and readIntent parses it
	// into imageUri for display and upload.
	private String cropImageUri;
	private Uri imageUri;
	private BookBrief selectedEntity;

	/** 状态栏的高度 */ 
	private static int statusBarHeight;

	// Draws background onto a new ARGB_8888 bitmap of the same size, then draws logo centred on
	// (x, y). For example, a 30x30 logo at (200, 120) gets its top-left corner at (185, 105).
	// Returns null when background is null, and recycles logo only when background is non-null.
	private Bitmap drawWatermark(Bitmap background, Bitmap logo, float x, float y) {

		if (background != null) {
			int w = background.getWidth();
			int h = background.getHeight();
			
			int logoWidth = logo.getWidth();
			int logoHeight = logo.getHeight();
			

			Bitmap resultBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888); // 创建一个新的和SRC长度宽度一样的位图
			Canvas canvas = new Canvas(resultBitmap);
			canvas.drawBitmap(background, 0, 0, null);//在 0，0坐标开始画入原图
			canvas.drawBitmap(logo, x-logoWidth/2, y-logoHeight/2, null);
			canvas.save(Canvas.ALL_SAVE_FLAG);//保存canvas的内容
			canvas.restore();
		
			logo.recycle();
			
			return resultBitmap;
		} else {
			return null;
		}
	}


	/**
	 * 绘制标签
	 * 
	 * @param requestCode
	 *        标签来源
	 * @param obj
	 *        地点或标签文字
	 */
	private void addTag(int requestCode, Object obj) {
		// If the preview is showing, this closes it: the plain image comes back, the menu hides
		// and the tags are enabled again. The (0,0) arguments matter only when the preview is
		// being opened.
		togglePreview(0,0);
		
		TagInfo tag = new TagInfo();
		tag.category = 2;
		
		String name = null;
		switch (requestCode) {
			// Request code 1004 carries a BookBrief. Its title is cut before the first "(", so
			// "Park (East)" becomes "Park " with its trailing space kept.
			case 1004:
				name = ((BookBrief)obj).getTitle();
				
				if(name.contains("(")){
					tag.name = name.substring(0, name.indexOf("("));
				}else{
					tag.name = name;
				}
				
				tag.type = TagType.Undefined;
				// Coordinates are set only when both values are present. lastUpdate holds the
				// latitude and status the longitude (HttpUtils). Non-numeric text throws NumberFormatException.
				if(((BookBrief)obj).getLastUpdate() != null && ((BookBrief)obj).getStatus() != null){
					tag.longitude = Double.parseDouble(((BookBrief)obj).getStatus());				
					tag.latitude = Double.parseDouble(((BookBrief)obj).getLastUpdate());	
				}
				
				break;
			// Any other request code, in practice 1005, passes obj as the tag text itself.
			default:
				tag.type = TagType.CustomPoint;
				name = (String) obj;
				tag.name = name;
				break;
		}

		// 根据标签点击位置选择标签方向
		tag.side = chooseSide(tag.name);
		
		// 更新百分比坐标
		tag.x = 100.0f * touchX / Config.stateFlag;
		// Both percentages are divided by the image side. On a 1080-pixel side, a touch at (270,
		// 540) stores x = 25 and y = 50.
		tag.y = 100.0f * touchY / Config.stateFlag;
		
		// touchdown的坐标点就是标签的坐标点
		switch (tag.side) {
			// 标签支点在中部左侧（默认方向，对应的LeftTagView布局文件）
			case Left: {
				// The tag's anchor sits 15 scaled units right of and below the view's top-left
				// corner, so the margins are pulled back by that amount. With scale 2, a touch at
				// (300, 400) gives leftMargin 270 and topMargin 370.
				tag.leftMargin = (int) (touchX - Config.scale * 15);
				tag.topMargin = (int) (touchY - Config.scale * 15);
				tag.rightMargin = 0;
				tag.bottomMargin = 0;
				break;
			}

			// 标签支点在中部右侧（对应的RightTagView布局文件）
			case Right: {
				tag.leftMargin = 0;
				tag.topMargin = (int) (touchY - Config.scale * 15);
				// A right-anchored tag is placed from the image's right edge: the gap from the
				// touch to that edge, less the 15-unit offset. On a 1080 side with scale 2, touchX
				// 1000 gives 1080 - 1000 - 30 = 50.
				tag.rightMargin = Config.stateFlag - (int) touchX - (int) (Config.scale * 15);
				tag.bottomMargin = 0;
				break;
			}
		}
		
		addTagView(tag);
	}
	
	/**
	 * 创建标签布局
	 * 
	 * @param info
	 *        标签信息
	 */
	private void addTagView(TagInfo info){
		TagView tag = null;
		switch (info.side) {
		
		// 中部左侧标签支点
		case Left: {
			tag = new LeftTagView(AddMarkActivity.this, null);

			break;
		}

		// 中部右侧标签支点
		case Right: {
			tag = new RightTagView(AddMarkActivity.this, null);

			break;
		}
		}
		
		// 适应系统文字大小
		ViewUtils.adjustLayout(tag);
		tag.setData(info);
		tag.setTagViewListener(new AddMarkTagListener(this));

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);

		// The margins come straight from info, and moveTag rewrites the same fields, so the view's
		// layout and the stored TagInfo match.
		lp.setMargins(info.leftMargin, info.topMargin, info.rightMargin, info.bottomMargin);
		
		// 将标签添加到标签布局
		tagLayout.addView(tag, lp);
		// The touch listener receives the same TagInfo object that tagInfos holds, not a copy.
		tag.setOnTouchListener(new MarkTouchListener(this, info));
		
		// onTouchPoint's five-tag limit counts this list.
		tagInfos.add(info);
		tagViews.add(tag);
	}

	/**
	 * Function 决定标签显示方向：标签超出图片右边界时点击的点为标签的右支点，否则为左支点
	 * 
	 * @param str
	 *        标签文字
	 */
	private TagSide chooseSide(String str) {

		// Estimates the right end of a left-anchored tag: text width at 12 scaled units, plus 32
		// scaled units, measured from touchX. If that passes the image side, the tag flips to
		// Right. For example, with scale 2, 200-pixel text and touchX 900 on a 1080 side, the end
		// is 900 + 200 + 64 = 1164, which is over 1080, so the tag goes Right.
		float tagX;

		// 计算标签宽度
		TagSide side = TagSide.Left;
		tagX = TextMeasurer.measureWidth(str, 12.0f * Config.scale) + 32.0f * Config.scale + touchX;

		if (tagX > Config.stateFlag) {
			side = TagSide.Right;
		} else {
			side = TagSide.Left;
		}

		return side;
	}

	/**
	 * 滑动标签改变位置
	 * 
	 * @param view
	 * @param info
	 */
	void moveTag(View view, TagInfo info){
		
		// The offset is the distance from downX/downY to curX/curY, added to the margins already
		// stored, so each call moves the tag by exactly that amount.
		float dx = 0;
		float dy = 0;
		dx = curX - downX;
		dy = curY - downY;
		
		// This width uses 46 scaled units of padding, not the 32 used by chooseSide, and it bounds
		// the horizontal clamps below.
		int width = (int)measureTagWidth(info.name);

		switch (info.side) {
		// 标签支点在中部左边 需要改变 左，上边距 
		case Left: {
			info.leftMargin = (int) (info.leftMargin+dx);
			info.topMargin = (int) (info.topMargin+dy);
			// The tag is kept inside the image. For example, with a side of 1080 and a width of
			// 300, a leftMargin of 900 is pulled back to 780.
			if(info.leftMargin < 0){
				info.leftMargin = 0;
			}else{
				if(info.leftMargin + width > Config.stateFlag){
					info.leftMargin = Config.stateFlag - width;
				}
			}
			
			break;
		}
		
		// 标签支点在中部右边 需要改变 右，上边距 
		case Right: {
			info.topMargin = (int) (info.topMargin + dy);
			// Dragging right (positive dx) makes the right margin smaller, because right-anchored
			// tags are positioned from the right edge.
			info.rightMargin = (int) (info.rightMargin - dx);
			if(info.rightMargin < 0){
				info.rightMargin = 0;
			}else{
				if(info.rightMargin + width > Config.stateFlag){
					info.rightMargin = Config.stateFlag - width;
				}
			}
			
			break;
		}
		}
		
		// Both sides share the vertical clamp, which uses the view's current height.
		if(info.topMargin < 0){
			info.topMargin = 0;
		}else{
			if(info.topMargin + view.getHeight() > Config.stateFlag){
				info.topMargin = Config.stateFlag - view.getHeight();
			}
		}
		
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);

		lp.setMargins(info.leftMargin, info.topMargin, info.rightMargin, info.bottomMargin);
		
		view.setLayoutParams(lp);		
	}

	// Tag width in pixels: text measured at 12 scaled units, plus 46 scaled units. With scale 2
	// and 100-pixel text, that is 192.
	private float measureTagWidth(String str) {
		return TextMeasurer.measureWidth(str, 12.0f * Config.scale) + 46.0f * Config.scale;
	}

	/**
	 * 获取指定的View当前的视图（截图）
	 */
	private Bitmap captureLayout(FrameLayout layout) {
		
		// Focus and pressed state are cleared so highlight states do not appear in the capture.
		layout.clearFocus();
		layout.setPressed(false);

		// The cache flag and background colour are saved here so both can be restored once the
		// bitmap has been taken.
		boolean willNotCache = layout.willNotCacheDrawing();
		layout.setWillNotCacheDrawing(false);
		int color = layout.getDrawingCacheBackgroundColor();
		layout.setDrawingCacheBackgroundColor(0);//去掉背景

		// A cache built with a non-zero background colour is destroyed so that it is rebuilt with
		// the transparent background.
		if (color != 0) {
			layout.destroyDrawingCache();
		}

		layout.buildDrawingCache();
		Bitmap cacheBitmap = layout.getDrawingCache();
		// On this early return, the cache flag and background colour are put back too.
		if (cacheBitmap == null) {
			layout.setWillNotCacheDrawing(willNotCache);
			layout.setDrawingCacheBackgroundColor(color);
			return null;
		}

		Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

		layout.destroyDrawingCache();
		layout.setWillNotCacheDrawing(willNotCache);
		layout.setDrawingCacheBackgroundColor(color);

		return bitmap;
	}

	// Decodes the cropped file again on each call, draws the marker at the given point and shows
	// the result. The decoded source is recycled once the marked version has been made.
	private void drawTagOnImage(float currentX, float currentY) {

		// 读取原图
		Bitmap bitmap = BitmapFactory.decodeFile(cropImageUri);
		
		Bitmap icon = BitmapFactory.decodeResource(getResources(),
				R.drawable.brand_tag_point_white_bg);

		// 图文 工具
		Bitmap bitmapImg = drawWatermark(bitmap, icon, currentX, currentY);

		// 显示出图文
		imageView.setImageBitmap(bitmapImg);
		
		if (bitmap != null) {
			bitmap.recycle();
		}
		icon.recycle();
	}
	
	/**
	 * 适应状态栏高度
	 * 
	 * @return 状态栏高度
	 */
	final int getStatusBarHeight() {
		// Computed once and kept in the static field. It reads the platform's internal
		// status_bar_height dimension by reflection; if that fails, 0 is returned and the next
		// call tries again.
		if (statusBarHeight == 0) {
			try {
				// 获取状态栏高度的类
				Class<?> c = Class.forName("com.android.internal.R$dimen");
				// 获取实例
				Object obj = c.newInstance();
				// 获取变量id
				Field field = c.getField("status_bar_height");
				int x = (Integer) field.get(obj);
				statusBarHeight = getResources().getDimensionPixelSize(x);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return statusBarHeight;
	}
	
	// saveImage runs first because it sets imagePath, which is then put into the intent.
	protected void goToShare() {
		saveImage(tagLayout);

		// 生成标签列表的Json
		JSONArray jsonInfo = new JSONArray();
		
		// Each tag's JSON becomes one array element, in list order, and the whole array travels as
		// the string extra "tagInfoList".
		for(TagInfo tag : tagInfos){
			jsonInfo.put(tag.toJson());
		}
		
		Intent it = new Intent(AddMarkActivity.this, ShareActivity.class);
		it.putExtra("crop_image_uri", cropImageUri);
		it.putExtra("mImagePath", imagePath);
		it.putExtra("tagInfoList", jsonInfo.toString());
		it.putExtra("tid", tid);
		it.putExtra("fid", folderId);
		
		startActivity(it);
	}
	
	/**
	 * 预览与显示切换
	 */
	protected void togglePreview(float currentX, float currentY) {
		// Closing the preview reloads the plain image from imageUri, which removes the drawn
		// marker.
		if(showingPreview){
			imageView.setImageURI(imageUri);
			menuLayout.setVisibility(View.GONE);
			
			showingPreview = false;
			setTagsEnabled(true);
		}else{
			drawTagOnImage(currentX, currentY);
			menuLayout.setVisibility(View.VISIBLE);
			
			// The two menu labels drop from half the image side above their place and bounce into
			// position over 800 ms. They share one animation object, so they move together.
			TranslateAnimation ta = new TranslateAnimation(0, 0,
					-(Config.stateFlag / 2), 0);

			ta.setInterpolator(new BounceInterpolator());
			ta.setDuration(800);
			normalTextView.setAnimation(ta);
			addressTextView.setAnimation(ta);
			ta.startNow();
			
			showingPreview = true;
			setTagsEnabled(false);
		}
	}
	
	private void setTagsEnabled(boolean enabled){
		for(TagView view : tagViews){
			view.setEnabled(enabled);
		}
	}
	
	// The file is named from the current time to the second, in the form yyyyMMdd-HHmmss, with no
	// extension, so two saves in the same second get the same name.
	private void saveImage(FrameLayout layout) {
		Bitmap mapBitmap = captureLayout(layout);

		// 图片保存路径
		imagePath = MainActivity.cameraDir + "/"
				+ new SimpleDateFormat("yyyyMMdd-HHmmss")
						.format(new Date());
		// The bitmap is handed to a separate thread. It is null if captureLayout could not build
		// the drawing cache.
		new BitmapProcessThread2(AddMarkActivity.this, mapBitmap).start();
	}

	// Writes a JPEG at quality 100, creating the file if it does not exist. IO errors are printed
	// and then ignored, and the stream is closed whenever it was opened.
	protected void saveBitmap(Bitmap bitmap, String filePath) {

		OutputStream fOut = null;
		try {
			File file = new File(filePath);
			file.createNewFile();
			fOut = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
			fOut.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fOut != null) {
				try {
					fOut.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	void onTouchPoint(MotionEvent event){

			// The touch point is stored even when the limit is reached. With 0 to 4 tags the
			// preview is toggled at the touch, and a touch while the preview is up closes it. At 5
			// tags or more, only a toast is shown.
			touchX = event.getX();
			touchY = event.getY();
			if (tagInfos.size() < 5) {
				togglePreview(touchX, touchY);
			} else {
				Toast.makeText(AddMarkActivity.this, "最多添加5个标签！", Toast.LENGTH_SHORT)
						.show();
			}
		}
	
	// Shows an empty AlertDialog, then replaces its window content with the exit_dialog layout.
	// Confirm passes the view and its TagInfo to TagRemoveClickListener; cancel goes to
	// AddMarkDismissListener.
	protected void showDeleteDialog(final View v, final TagInfo info) {
		AlertDialog mDialog = new AlertDialog.Builder(AddMarkActivity.this)
				.create();
		
		try {
			mDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		Window window = mDialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setContentView(R.layout.exit_dialog);

		LinearLayout layout = (LinearLayout) window
				.findViewById(R.id.ll_exit_dialog);
		ViewUtils.adjustLayout(layout);

		TextView tv_dialog_info = (TextView) window
				.findViewById(R.id.tv_dialog_title);
		tv_dialog_info.setText(getResources().getString(R.string.at_want_delete));

		Button btn_dialog_confirm = (Button) window
				.findViewById(R.id.btn_dialog_confirm);
		Button btn_dialog_cancel = (Button) window
				.findViewById(R.id.btn_dialog_cancel);

		btn_dialog_confirm.setOnClickListener(new TagRemoveClickListener(this, mDialog, v, info));
		btn_dialog_cancel.setOnClickListener(new AddMarkDismissListener(this, mDialog));
	}
	
	private void readIntent(){
		// Sets the static instance to this activity. onDestroy clears it only if it still points
		// here, so a newer instance is not wiped.
		instance = this;

		Intent it = getIntent();
		
		cropImageUri = it.getStringExtra("crop_image_uri");
		// crop_image_uri is required: it is both the file path decoded later and the URI parsed
		// here.
		imageUri = Uri.parse(cropImageUri);
		tid = it.getStringExtra("tid");
		
		// The photo upload starts as soon as the screen opens. onCreate registers
		// UploadImageReceiver2 for the upload success and error broadcasts.
		FormItem item = CommonUtils.createPhotoItem(imageUri.getPath());
		new PlusApiClient().uploadShareImage(this, item);
	}
	
	private void initViews(){
		ViewUtils.adjustLayout(((LinearLayout) findViewById(R.id.ll_add_mark)));

		backView = (ImageView) findViewById(R.id.iv_add_mark_back);
		nextView = (TextView) findViewById(R.id.tv_add_mark_next);
		imageView = (ImageView) findViewById(R.id.iv_add_mark_image);
		tagLayout = (FrameLayout) findViewById(R.id.fl_add_mark);
		
		// The image and the menu overlay both get a square stateFlag by stateFlag in size, so
		// touch points on the image match tag margins in tagLayout.
		FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams(Config.stateFlag, Config.stateFlag);
		imageView.setLayoutParams(flParams);
		if(imageUri != null)
			imageView.setImageURI(imageUri);
		
		menuLayout = (LinearLayout) findViewById(R.id.ll_add_mark_menu);
		menuLayout.setLayoutParams(flParams);
		normalTextView = (TextView) findViewById(R.id.tv_add_mark_normal);
		addressTextView = (TextView) findViewById(R.id.tv_add_mark_address);
	}
	
	private void initListeners(){
		backView.setOnClickListener(new AddMarkBackListener(this));
		nextView.setOnClickListener(new AddMarkBackClickListener(this));
		imageView.setOnTouchListener(new AddMarkTouchListener(this));
		normalTextView.setOnClickListener(new AddMarkSearchClickListener(this));
		addressTextView.setOnClickListener(new AddMarkSearchClickListener2(this));
	}
	
	private UploadImageReceiver2 uploadReceiver;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.add_mark_layout);
		
		readIntent();
		initViews();
		initListeners();
		
		// The receiver is registered here and unregistered in onDestroy.
		uploadReceiver = new UploadImageReceiver2(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.belrotra.action.upload.image.success");
		filter.addAction("cn.belrotra.action.upload.image.error");
		registerReceiver(uploadReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(uploadReceiver);
		if (instance == this) {
			instance = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatHelper.initStatistics(this,MainActivity.config,1,"添加标签页");
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatHelper.initStatistics(this,MainActivity.config,2,"添加标签页");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only RESULT_OK results are used. Code 1004 returns a BookBrief in "entity" and is
		// skipped when that is null. Code 1005 returns the tag text in "name" and is passed on
		// even when it is null.
		if (resultCode == RESULT_OK) {
			if (requestCode == 1004) {
				selectedEntity = (BookBrief) data.getSerializableExtra("entity");
				if (selectedEntity != null) {
					addTag(1004, selectedEntity);
				}
			} else if(requestCode == 1005){
				String name = data.getStringExtra("name");

				addTag(1005, name);
			}
		}
	}
}
