/*
 * Drives the photo flow through Robolectric from start to end. The user picks the camera or
 * gallery in MainActivity, crops in CropImageActivity, then adds filters and stickers in
 * EditImageActivity. Next come marks in AddMarkActivity and publishing from ShareActivity, after
 * which the stored post is read back through the network APIs. Every test begins with a signed-in
 * profile and a running MainActivity, set up in signedInAtStart. Each child screen is opened from
 * the intent its parent started, and its result code and intent are handed back with
 * receiveResult, so the parent reacts as it would on a device.
 */
package cn.belrotra.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;


import cn.belrotra.R;
import cn.belrotra.controller.AddMarkActivity;
import cn.belrotra.controller.AddressSearchActivity;
import cn.belrotra.controller.CropImageActivity;
import cn.belrotra.controller.EditImageActivity;
import cn.belrotra.controller.MainActivity;
import cn.belrotra.controller.MoreTagListActivity;
import cn.belrotra.controller.NormalMarkSearchActivity;
import cn.belrotra.controller.ShareActivity;
import cn.belrotra.model.ListItem;
import cn.belrotra.model.Spec;
import cn.belrotra.network.ArticleApi2;
import cn.belrotra.network.ForumApi;
import cn.belrotra.network.SocialApi;
import cn.belrotra.util.Config;
import cn.belrotra.view.EditableImageView;
import cn.belrotra.view.mark.TagView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Host;

/** J26–J29: the photo flow from the camera or gallery to the published share. */
public class PhotoJobsTest extends JobTest {

	/**
	 * The main screen started before each test; J26 clicks its camera button and reads the intents
	 * it starts from its shadow.
	 */
	private MainActivity main;

	@Before
	public void signedInAtStart() {
		// Runs before every test: the profile is created first, then start() opens the
		// MainActivity the tests drive, so each test begins signed in.
		profiled("13900000026", "secret26", "拍照人");
		main = start();
	}

	/**
	 * Assumes the newest dialog is an AlertDialog whose window holds the id; a different dialog
	 * fails the cast, and a missing id leaves findViewById with null, so performClick throws.
	 */
	private static void clickInDialog(int id) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getWindow().findViewById(id).performClick();
	}

	/** The picture a crop leaves in the cache directory, as CropImageActivity hands it on. */
	private String cropped() throws Exception {
		// System.nanoTime makes each file name new, so several crops in one test do not overwrite
		// each other; the path string is what the crop_image_uri extra carries.
		return AccountJobsTest.picture(new File(Config.cacheDir, "crop" + System.nanoTime()), 0xff884422).getPath();
	}

	/**
	 * Sends only an ACTION_UP at (x, y), with down time and event time both now and no ACTION_DOWN
	 * before it; the add-mark photo acts on it, opening the mark choices or showing the limit
	 * toast.
	 */
	private static void tap(View view, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}

	/**
	 * Walks the direct children of fl_add_mark in child order and keeps only the TagView ones, so
	 * the photo and other views are skipped and index 0 is the earliest mark still there.
	 */
	private static List<TagView> marks(Activity addMark) {
		List<TagView> marks = new ArrayList<TagView>();
		ViewGroup layout = (ViewGroup) addMark.findViewById(R.id.fl_add_mark);
		for (int i = 0; i < layout.getChildCount(); i++) {
			if (layout.getChildAt(i) instanceof TagView) {
				marks.add((TagView) layout.getChildAt(i));
			}
		}
		return marks;
	}

	/** Taps the photo and adds a custom mark typed into the search screen. */
	private void addCustomMark(AddMarkActivity addMark, float x, float y, String name) {
		// The tap sets where the mark goes; the click that follows opens the search screen, and
		// its intent is kept as the request so the result can be routed back to it.
		tap(addMark.findViewById(R.id.iv_add_mark_image), x, y);
		addMark.findViewById(R.id.tv_add_mark_normal).performClick();
		Intent request = shadowOf(addMark).getNextStartedActivity();
		NormalMarkSearchActivity search = open(NormalMarkSearchActivity.class, request);
		((EditText) search.findViewById(R.id.et_search)).setText(name);
		// Host.run(500) gives the search screen time to handle the typed text before ll_search is
		// clicked to take it as the mark name.
		Host.run(500);
		search.findViewById(R.id.ll_search).performClick();
		// Passing the search screen's result code and intent back through the same request is what
		// makes AddMarkActivity add the new TagView.
		shadowOf(addMark).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
	}

	/** Taps the photo and adds the place the search near the location finds for a keyword. */
	private void addPlaceMark(AddMarkActivity addMark, float x, float y, String keyword) {
		tap(addMark.findViewById(R.id.iv_add_mark_image), x, y);
		addMark.findViewById(R.id.tv_add_mark_address).performClick();
		Intent request = shadowOf(addMark).getNextStartedActivity();
		AddressSearchActivity search = open(AddressSearchActivity.class, request);
		ListView list = (ListView) search.findViewById(R.id.lv_address_search_list);
		// Places must already be listed when the screen opens, before any keyword is typed, so an
		// empty search near the location fails here.
		assertTrue("no places near the location", list.getAdapter().getCount() > 0);
		((EditText) search.findViewById(R.id.et_search)).setText(keyword);
		// Host.run(1500) lets the keyword search refill the list; position 0 is then the first
		// match, which J28 and J29 expect to be 儿童手工坊 for 手工.
		Host.run(1500);
		list.performItemClick(null, 0, 0);
		shadowOf(addMark).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
	}

	/**
	 * Opens AddMarkActivity on a new crop with the given sticker id as tid; J28 passes an empty
	 * tid and J29 passes 701.
	 */
	private AddMarkActivity addMark(String sticker) throws Exception {
		new File(MainActivity.cameraDir).mkdirs(); // the device's camera folder, where the marked photo goes
		return open(AddMarkActivity.class, new Intent().putExtra("crop_image_uri", cropped()).putExtra("tid", sticker));
	}

	@Test
	public void J26_cameraOrGalleryPictureIsCroppedAndEdited() throws Exception {
		main.findViewById(R.id.iv_main_camera).performClick();
		clickInDialog(R.id.tv_camera_choose_dialog_gallery);
		File gallery = AccountJobsTest.picture(new File(context.getCacheDir(), "gallery26.png"), 0xff2266aa);
		// Picking from the gallery must start an ACTION_PICK; answering it with the file Uri must
		// make MainActivity start the next screen with that same Uri as image_uri.
		Intent pick = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gallery)));
		assertEquals(Uri.fromFile(gallery), shadowOf(main).getNextStartedActivity().getParcelableExtra("image_uri"));

		main.findViewById(R.id.iv_main_camera).performClick();
		clickInDialog(R.id.tv_camera_choose_dialog_camera);
		// The capture intent names the output Uri in MediaStore.EXTRA_OUTPUT; the test writes the
		// picture there itself and returns RESULT_OK with no data, so the activity must read the
		// photo from that Uri.
		Intent capture = shadowOf(main).getNextStartedActivity();
		Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		AccountJobsTest.picture(new File(photo.getPath()), 0xffaa6622);
		shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);
		CropImageActivity crop = follow(main, CropImageActivity.class);
		// Rotates before moving on; Host.run(1000) gives the rotation time before the next button
		// is pressed.
		crop.findViewById(R.id.iv_crop_image_rorate).performClick();
		Host.run(1000);
		crop.findViewById(R.id.tv_crop_image_next).performClick();
		Intent edit = Host.nextStarted(crop, 3000);
		assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
		assertTrue("the crop screen waits for the edit screen's result", !crop.isFinishing());
		Host.run(500);
		// The saved crop must decode to a square of at least 100 px a side: 640×640 passes, while
		// 640×480 or 80×80 fails.
		Bitmap croppedImage = BitmapFactory.decodeFile(edit.getStringExtra("crop_image_uri"));
		assertNotNull(croppedImage);
		assertEquals(croppedImage.getWidth(), croppedImage.getHeight());
		assertTrue("crop is " + croppedImage.getWidth() + " px", croppedImage.getWidth() >= 100);

		// the loading dialog shows while the crop screen is in front, hides when it stops and goes with it
		ActivityController<CropImageActivity> again = Robolectric.buildActivity(CropImageActivity.class,
				new Intent().putExtra("image_uri", Uri.fromFile(gallery))).create().start();
		// Right after create and start, the newest dialog is the loading dialog of this second
		// crop screen.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		// Stopping the screen must hide the dialog, and destroying it must dismiss it, so no
		// dialog outlives its activity.
		again.stop();
		assertTrue(!loading.isShowing());
		again.destroy();
		assertTrue(shadowOf(loading).hasBeenDismissed());
	}

	@Test
	public void J27_filterStickersFromServerAndLibraryDeleteSticker() throws Exception {
		// Opens the edit screen straight on a fresh crop; the sticker and filter rows are read as
		// ViewGroups so items can be clicked by child index.
		EditImageActivity edit = open(EditImageActivity.class, new Intent().putExtra("crop_image_uri", cropped()));
		ViewGroup stickers = (ViewGroup) edit.findViewById(R.id.rv_edit_image_tag);
		ViewGroup filters = (ViewGroup) edit.findViewById(R.id.rv_edit_image_filter);
		edit.findViewById(R.id.btn_edit_image_filter).performClick();
		// Applies the fifth filter, index 4, so the filter row needs at least five children.
		filters.getChildAt(4).performClick();
		edit.findViewById(R.id.btn_edit_image_tag).performClick();
		Host.run(200);
		// After the sticker row loads, its last item must be the 贴纸库 entry, the one clicked later
		// to open the sticker library.
		assertEquals("贴纸库", ((TextView) stickers.getChildAt(stickers.getChildCount() - 1).findViewById(R.id.tv_tag_item)).getText());

		// Clicking the first sticker must put an EditableImageView on top of fl_edit_image once
		// Host.run(1500) lets it load.
		stickers.getChildAt(0).performClick();
		Host.run(1500);
		ViewGroup frame = (ViewGroup) edit.findViewById(R.id.fl_edit_image);
		assertTrue(frame.getChildAt(frame.getChildCount() - 1) instanceof EditableImageView);
		// The ACTION_DELETE broadcast brings up a confirm dialog; confirming removes the sticker,
		// so the top child is no longer an EditableImageView.
		edit.sendBroadcast(new Intent(EditableImageView.ACTION_DELETE));
		Host.run(200);
		clickInDialog(R.id.btn_dialog_confirm);
		assertTrue(!(frame.getChildAt(frame.getChildCount() - 1) instanceof EditableImageView));

		stickers.getChildAt(stickers.getChildCount() - 1).performClick();
		Intent library = shadowOf(edit).getNextStartedActivity();
		MoreTagListActivity more = open(MoreTagListActivity.class, library);
		GridView grid = (GridView) more.findViewById(R.id.gv_more_tag_item);
		// The first grid item must already have its image drawable set, not just an empty
		// ImageView.
		assertNotNull("the sticker shows", ((ImageView) grid.getChildAt(0).findViewById(R.id.iv_image_gridview_item)).getDrawable());
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		// Returning the library's result to the edit screen must place the chosen sticker as a new
		// top EditableImageView.
		shadowOf(edit).receiveResult(library, shadowOf(more).getResultCode(), shadowOf(more).getResultIntent());
		Host.run(1500);
		assertTrue(frame.getChildAt(frame.getChildCount() - 1) instanceof EditableImageView);

		edit.findViewById(R.id.tv_edit_image_next).performClick();
		Intent next = shadowOf(edit).getNextStartedActivity();
		assertEquals(AddMarkActivity.class.getName(), next.getComponent().getClassName());
		// The tid passed on must match 70[12], so only 701 or 702 is accepted; the failure message
		// shows the tid actually sent.
		assertTrue(next.getStringExtra("tid"), next.getStringExtra("tid").matches("70[12]"));
		Host.run(300);
		// Host.run(300) comes first, then the file named by crop_image_uri must decode as a
		// bitmap.
		assertNotNull(BitmapFactory.decodeFile(next.getStringExtra("crop_image_uri")));

		// each recently used sticker gives back its own id and name
		context.getSharedPreferences("imageList", Context.MODE_PRIVATE).edit().putString("别的贴纸", "x").commit();
		// Seeds a second recent sticker: imageList gets the name 别的贴纸 and tidList maps id 799 to
		// that name, so the reopened library shows two items.
		context.getSharedPreferences("tidList", Context.MODE_PRIVATE).edit().putString("799", "别的贴纸").commit();
		more = open(MoreTagListActivity.class, library);
		grid = (GridView) more.findViewById(R.id.gv_more_tag_item);
		// For each of the first two items, the Spec in the result must carry a tid whose tidList
		// name equals the Spec's own name, so neither item returns the other's id.
		for (int i = 0; i < 2; i++) {
			grid.performItemClick(grid.getChildAt(i), i, 0);
			Spec spec = (Spec) shadowOf(more).getResultIntent().getSerializableExtra("tagEntity");
			assertEquals(spec.getName(), context.getSharedPreferences("tidList", Context.MODE_PRIVATE).getString(spec.getTid(), null));
		}
	}

	@Test
	public void J28_marksCustomWithHistoryPlacesMoveDeleteAtMostFive() throws Exception {
		// With an empty tid, one custom mark and one place mark are added; the place mark is
		// second in child order.
		AddMarkActivity addMark = addMark("");
		addCustomMark(addMark, 40, 40, "周末去");
		addPlaceMark(addMark, 60, 120, "手工");
		assertEquals(2, marks(addMark).size());
		// findText takes the first TextView inside the mark, which must show the place picked in
		// the address search.
		assertEquals("儿童手工坊", ((TextView) findText(marks(addMark).get(1))).getText().toString());

		NormalMarkSearchActivity again = open(NormalMarkSearchActivity.class, new Intent());
		ListView history = (ListView) again.findViewById(R.id.lv_search);
		// A new search screen must list the custom mark typed above as its first history entry.
		assertEquals("周末去", ((ListItem) history.getAdapter().getItem(0)).getName());
		EditText input = (EditText) again.findViewById(R.id.et_search);
		// Typing 周 and then clearing the text must bring the history list back with the same first
		// entry.
		input.setText("周");
		Host.run(500);
		input.setText("");
		assertEquals("周末去", ((ListItem) history.getAdapter().getItem(0)).getName());

		TagView moved = marks(addMark).get(0);
		int left = ((ViewGroup.MarginLayoutParams) moved.getLayoutParams()).leftMargin;
		long now = SystemClock.uptimeMillis();
		// Drags the first mark by (30, 20): down at (5, 5), then move and up at (35, 25); the left
		// margin must grow by exactly the x distance, 30.
		moved.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		moved.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 35, 25, 0));
		moved.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 35, 25, 0));
		assertEquals(left + 30, ((ViewGroup.MarginLayoutParams) moved.getLayoutParams()).leftMargin);

		// Clicking a mark and confirming the dialog deletes it, leaving one mark.
		marks(addMark).get(1).performClick();
		clickInDialog(R.id.btn_dialog_confirm);
		assertEquals(1, marks(addMark).size());

		// Four more custom marks at y = 20, 50, 80 and 110 raise the count from 1 to 5.
		for (int i = 0; i < 4; i++) {
			addCustomMark(addMark, 20, 20 + 30 * i, "标记" + i);
		}
		assertEquals(5, marks(addMark).size());
		// A sixth tap must show the limit toast and start no search screen, so
		// getNextStartedActivity returns null.
		tap(addMark.findViewById(R.id.iv_add_mark_image), 50, 50);
		assertEquals("最多添加5个标签！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(addMark).getNextStartedActivity());
	}

	/**
	 * Returns view itself when it is a TextView; otherwise it searches a ViewGroup's children
	 * depth first in order and returns the first hit, or null when there is none.
	 */
	private static View findText(View view) {
		if (view instanceof TextView) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View text = findText(((ViewGroup) view).getChildAt(i));
			if (text != null) {
				return text;
			}
		}
		return null;
	}

	@Test
	public void J29_publishStoresImageMarksAndPlaces_showsInFeed() throws Exception {
		// Publishes with sticker 701, one custom mark at (40, 50) and one place mark at (80, 100),
		// so each stored value below can be checked against these numbers.
		AddMarkActivity addMark = addMark("701");
		addCustomMark(addMark, 40, 50, "亲子手工");
		addPlaceMark(addMark, 80, 100, "手工");
		Host.run(500);
		addMark.findViewById(R.id.tv_add_mark_next).performClick();
		ShareActivity share = follow(addMark, ShareActivity.class);
		((EditText) share.findViewById(R.id.et_share_body)).setText("周末一起做手工，孩子很开心");
		share.findViewById(R.id.tv_share_weibo).performClick();
		share.findViewById(R.id.tv_share_qzone).performClick();
		share.findViewById(R.id.tv_share_weixin).performClick();
		// Confirming after the three share buttons must show 发布成功！ within Host.run(1500) and
		// finish the share screen.
		share.findViewById(R.id.tv_share_confirm).performClick();
		Host.run(1500);
		assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
		assertTrue(share.isFinishing());

		String uid = context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("uid", "");
		Result tiles = new Result();
		new SocialApi().loadUserPage(context, uid, 0, tiles);
		// Loads the signed-in user's page and takes the nid of the first entry in its result array
		// as the post just published.
		String nid = new JSONArray(new JSONObject(tiles.await().success).getString("result")).getJSONObject(0).getString("nid");
		Result detail = new Result();
		new ArticleApi2().loadNidDetail(context, nid, detail);
		JSONObject stored = new JSONObject(detail.await().success);
		// The image must be stored on the server, so its original path contains /files/.
		assertTrue(stored.getJSONObject("image").getString("original").contains("/files/"));
		assertEquals("周末一起做手工，孩子很开心", stored.getString("content"));
		assertEquals("701", stored.getJSONObject("sticker").getString("tid"));
		JSONObject tag = stored.getJSONArray("tags").getJSONObject(0);
		assertEquals("亲子手工", tag.getString("name"));
		// Coordinates are stored as percentages of Config.stateFlag: if stateFlag were 720, a tap
		// at x 40 gives 100 × 40 / 720 ≈ 5.56, compared within 0.01.
		assertEquals(100.0 * 40 / Config.stateFlag, tag.getJSONObject("coordinate").getDouble("x"), 0.01);
		assertEquals(100.0 * 50 / Config.stateFlag, tag.getJSONObject("coordinate").getDouble("y"), 0.01);
		JSONObject place = stored.getJSONArray("places").getJSONObject(0);
		assertEquals("儿童手工坊", place.getString("name"));
		assertEquals(100.0 * 80 / Config.stateFlag, place.getJSONObject("coordinate").getDouble("x"), 0.01);
		Result term = new Result();
		// The place's tid must name a forum section whose location is 39.85, 116.40 within 0.001,
		// the place the address search offered.
		new ForumApi().loadSection(context, place.getString("tid"), term);
		JSONObject location = new JSONObject(term.await().success).getJSONObject("location");
		assertEquals(39.85, location.getDouble("lat"), 0.001);
		assertEquals(116.40, location.getDouble("lon"), 0.001);
	}
}
