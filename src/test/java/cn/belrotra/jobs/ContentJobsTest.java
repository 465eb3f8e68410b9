/*
 * Drives the photo-details, pager, comment, mark and sticker screens end to end under Robolectric.
 * Each test signs a user in, seeds data through the app's API classes, opens a screen with intent
 * extras and clicks its views. Host.run then advances queued work before the test asserts on
 * views, toasts, started intents or a fresh read from the server. The helpers share the test
 * context: uid reads the signed-in user's id from the "user" preferences, so it only gives the
 * current user after a sign-in. marks and comments turn image overlays and server replies into
 * countable lists, and reflection and the fragment manager reach listeners and pages the screens
 * keep private.
 */
package cn.belrotra.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.belrotra.R;
import cn.belrotra.controller.MainActivity;
import cn.belrotra.controller.OtherMarkMainActivity;
import cn.belrotra.controller.PhotoDetailsActivity;
import cn.belrotra.model.FileItem;
import cn.belrotra.model.ListSection;
import cn.belrotra.model.TagData;
import cn.belrotra.network.ApiClient;
import cn.belrotra.network.PlusApiClient;
import cn.belrotra.view.MyScrollView;
import cn.belrotra.view.mark.TagView;
import cn.belrotra.controller.CommentActivity;
import cn.belrotra.controller.CropImageActivity;
import cn.belrotra.controller.OfficialMarkMainActivity;
import cn.belrotra.controller.PersonalActivity;
import cn.belrotra.controller.PhotoDetailsListActivity;
import cn.belrotra.controller.TagMainActivity;
import cn.belrotra.controller.UserMarkDetailsActivity;
import cn.belrotra.model.BookPair;
import cn.belrotra.model.MarkItem;
import cn.belrotra.model.MarkTag;
import cn.belrotra.network.SocialApi;
import cn.belrotra.util.ResponseParser;
import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.Host;

/** Jobs J30–J36: photo details and pager, comments, mark pages, a user's posts under a mark. */
public class ContentJobsTest extends JobTest {

	/** Comments on a node through the app's API class, as the signed-in user. */
	private void comment(String nid, String text, String parent) throws Exception {
		// Packs the comment into a FileItem. Name carries the node id, size the first character of
		// the text, type the full text and url the parent comment id, which is null for a
		// top-level comment. The text must not be empty, or substring throws.
		FileItem item = new FileItem();
		item.setName(nid);
		item.setSize(text.substring(0, 1));
		item.setType(text);
		item.setUrl(parent);
		Result result = new Result();
		new ApiClient().postComment(context, item, result);
		// If the reply has no success body, the test fails with result.failure as its message.
		assertNotNull(result.failure, result.await().success);
	}

	private String uid() {
		// Falls back to the given default when no uid is stored, so callers read it only after
		// signedIn or signIn.
		return context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("uid", "");
	}

	private PhotoDetailsActivity openPhoto(String nid, String authorId) {
		// j30, j31 and photoReplyTarget pass the signed-in user's uid here when that user is the
		// author, and another user's uid when viewing someone else's photo.
		return open(PhotoDetailsActivity.class, new Intent().putExtra("nid", nid).putExtra("authorId", authorId));
	}

	private static int marks(FrameLayout image, java.util.List<TagView> into) {
		// Counts only TagView children directly under the image frame, one per mark drawn on the
		// photo; nested views are not searched. When into is non-null the views are appended in
		// child order, which j34 relies on to click the first and second mark by index.
		int count = 0;
		for (int i = 0; i < image.getChildCount(); i++) {
			if (image.getChildAt(i) instanceof TagView) {
				count++;
				if (into != null) into.add((TagView) image.getChildAt(i));
			}
		}
		return count;
	}

	private ArrayList<BookPair> comments(String nid, int page) throws Exception {
		// Reads a page of comments straight from the server, bypassing the screens, so tests can
		// check what was actually stored; page 0 holds the oldest comments first.
		Result result = new Result();
		new ApiClient().loadComments(context, nid, page, result);
		return ResponseParser.parseCommentList(result.await().success);
	}

	@Test
	public void j30PhotoDetails() throws Exception {
		signedIn("13720000001", "secret1");
		MainActivity.loggedIn = true;
		// The two names passed after the text become the photo's two marks, which is why exactly
		// two TagViews are counted on the image.
		String nid = post("周末的小花园", "小花园", "森林公园");
		PhotoDetailsActivity photo = openPhoto(nid, uid());
		assertEquals(2, marks((FrameLayout) photo.findViewById(R.id.fl_photo_details_image), null));
		assertEquals("周末的小花园", ((TextView) photo.findViewById(R.id.tv_photo_details_content)).getText().toString());

		((EditText) photo.findViewById(R.id.et_photo_details_comment)).setText("真好看");
		photo.findViewById(R.id.fl_photo_details_send).performClick();
		// Host.run advances the send request and list refresh before the adapter is read; it then
		// holds just the one new comment.
		Host.run(1500);
		assertEquals(1, ((ListView) photo.findViewById(R.id.lv_photo_details_comment)).getAdapter().getCount());

		photo.findViewById(R.id.tv_photo_details_praise).performClick();
		Host.run(1000);
		// A fresh screen is opened so the praised state must come back from the server on load,
		// not from the first screen's local change.
		PhotoDetailsActivity again = openPhoto(nid, uid());
		assertTrue(again.findViewById(R.id.ll_photo_details_praise).isShown());

		// The share writes an image file into the camera directory, which must exist first; the
		// check below only needs some non-empty file in it.
		java.io.File camera = new java.io.File(MainActivity.cameraDir);
		camera.mkdirs();
		photo.findViewById(R.id.tv_photo_details_share).performClick();
		assertEquals("分享", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		Host.run(500);
		assertTrue(camera.list().length > 0 && new java.io.File(camera, camera.list()[0]).length() > 0);

		photo.findViewById(R.id.iv_photo_details_icon).performClick();
		assertStarted(photo, PersonalActivity.class);

		// Delete asks for confirmation in a dialog; after confirm and the reply, the screen shows
		// the success toast and finishes itself.
		photo.findViewById(R.id.tv_photo_details_delete).performClick();
		shadowOf(ShadowDialog.getLatestDialog()).clickOn(R.id.btn_dialog_confirm);
		Host.run(1500);
		assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
		assertTrue(photo.isFinishing());
	}

	/** The comment list pages by ten; pulling up appends the next page and says when none is left. */
	@Test
	public void photoCommentsPage() throws Exception {
		signedIn("13720000002", "secret2");
		MainActivity.loggedIn = true;
		String nid = post("小河边", "小河", "森林公园");
		// Eleven comments against a page size of ten: the first load shows 10, one pull-up adds
		// the eleventh, and a second pull-up gets an empty page, shows the toast and leaves the
		// count at 11.
		for (int i = 0; i < 11; i++) comment(nid, "评论" + i, null);
		PhotoDetailsActivity photo = openPhoto(nid, uid());
		ListView list = (ListView) photo.findViewById(R.id.lv_photo_details_comment);
		assertEquals(10, list.getAdapter().getCount());
		// MyScrollView reports reaching its bottom to a private listener, which loadMore calls
		// directly instead of scrolling.
		MyScrollView scroll = (MyScrollView) photo.findViewById(R.id.msv_photo_details);
		loadMore(scroll);
		Host.run(1000);
		assertEquals(11, list.getAdapter().getCount());
		loadMore(scroll);
		Host.run(1000);
		assertEquals("没有了", ShadowToast.getTextOfLatestToast());
		assertEquals(11, list.getAdapter().getCount());
	}

	/** A tap on another user's comment makes the next comment a reply to it; one's own comment is no target. */
	@Test
	public void photoReplyTarget() throws Exception {
		// The first user posts and comments and their uid is kept as the photo's author; a second
		// user then signs in and comments, so the list holds one comment from each, oldest first.
		register("13720000003", "secret3");
		signIn("13720000003", "secret3");
		String other = uid();
		String nid = post("落叶", "秋天", "森林公园");
		comment(nid, "我先说", null);
		signedIn("13720000004", "secret4");
		MainActivity.loggedIn = true;
		comment(nid, "我的话", null);
		PhotoDetailsActivity photo = openPhoto(nid, other);
		ListView list = (ListView) photo.findViewById(R.id.lv_photo_details_comment);
		EditText input = (EditText) photo.findViewById(R.id.et_photo_details_comment);
		// Row 1 is the viewer's own comment; tapping it must leave no reply prefix, so once the
		// default hint text is removed nothing remains, and a null hint counts as empty.
		list.performItemClick(null, 1, 1);
		assertEquals("", input.getHint() == null ? "" : input.getHint().toString().replace("说点什么吧...", ""));
		// Row 0 is the other user's comment; tapping it sets a reply hint, and the next comment
		// sent carries that comment's id as its parent.
		list.performItemClick(null, 0, 0);
		assertTrue(input.getHint().toString().startsWith("回复"));
		input.setText("同意");
		photo.findViewById(R.id.fl_photo_details_send).performClick();
		Host.run(1500);
		// Stored order is oldest first: index 0 is the first user's comment, 1 the viewer's
		// top-level comment with a null desc, and 2 the reply whose desc equals comment 0's id.
		ArrayList<BookPair> stored = comments(nid, 0);
		assertEquals(3, stored.size());
		assertEquals(stored.get(0).getId(), stored.get(2).getDesc());
		assertEquals(null, stored.get(1).getDesc());
	}

	@Test
	public void j31PhotoPager() throws Exception {
		// Two posts give the personal gallery two cells; tapping cell 0 opens the pager on those
		// posts.
		signedIn("13720000005", "secret5");
		MainActivity.loggedIn = true;
		post("第一张照片", "小花园", "森林公园");
		post("第二张照片", "小花园", "森林公园");
		PersonalActivity personal = open(PersonalActivity.class, new Intent());
		PullToRefreshGridView grid = (PullToRefreshGridView) personal.findViewById(R.id.gv_personal_gallery);
		assertEquals(2, grid.getRefreshableView().getAdapter().getCount());
		grid.getRefreshableView().performItemClick(null, 0, 0);
		PhotoDetailsListActivity pager = follow(personal, PhotoDetailsListActivity.class);
		ViewPager view = (ViewPager) pager.findViewById(R.id.vp_photo_details_list);
		// Page 1 is the last page, which triggers the toast; the visible page then shows the first
		// post, so the pages run newest first.
		view.setCurrentItem(1);
		Host.run(1500);
		assertEquals("最后一张了", ShadowToast.getTextOfLatestToast());
		View page = current(pager);
		assertEquals("第一张照片", ((TextView) page.findViewById(R.id.tv_photo_details_content)).getText().toString());
		// Deleting from inside the pager removes that page, leaving one.
		page.findViewById(R.id.tv_photo_details_delete).performClick();
		shadowOf(ShadowDialog.getLatestDialog()).clickOn(R.id.btn_dialog_confirm);
		Host.run(1500);
		assertEquals(1, view.getAdapter().getCount());
		// A third post opened on its own screen and deleted there leaves the pager's count at 1,
		// so only deletions made in the pager change it.
		PhotoDetailsActivity other = openPhoto(post("第三张照片", "小花园", "森林公园"), uid());
		other.findViewById(R.id.tv_photo_details_delete).performClick();
		shadowOf(ShadowDialog.getLatestDialog()).clickOn(R.id.btn_dialog_confirm);
		Host.run(1500);
		assertEquals("a photo outside the pager leaves it as it is", 1, view.getAdapter().getCount());
		// Of the three posts, two were deleted, so the user's page on the server holds one row in
		// its result array.
		Result left = new Result();
		new SocialApi().loadUserPage(context, uid(), 0, left);
		assertEquals(1, new org.json.JSONArray(new JSONObject(left.await().success).getString("result")).length());
	}

	/** Pulls up at the bottom of the scroll view, as MyScrollView tells its listener. */
	private static void loadMore(MyScrollView scroll) throws Exception {
		// The listener field is private with no getter, so it is read by reflection; the name must
		// match MyScrollView's field or getDeclaredField throws NoSuchFieldException.
		java.lang.reflect.Field field = MyScrollView.class.getDeclaredField("loadListener");
		field.setAccessible(true);
		((cn.belrotra.view.LoadMoreListener) field.get(scroll)).onLoadMore(scroll);
		// Runs the page request and list update before returning; callers still run another 1000
		// ms before asserting.
		Host.run(1000);
	}

	/** The page the pager shows now. */
	private static View current(PhotoDetailsListActivity pager) {
		// Takes the fragment whose user-visible hint is true as the page on screen; returns null
		// when none has it.
		for (Fragment fragment : pager.getSupportFragmentManager().getFragments()) {
			if (fragment.getUserVisibleHint()) return fragment.getView();
		}
		return null;
	}

	@Test
	public void j32CommentAndReply() throws Exception {
		signedIn("13720000006", "secret6");
		String nid = "1002";
		CommentActivity screen = open(CommentActivity.class, new Intent().putExtra("nid", nid));
		((EditText) screen.findViewById(R.id.et_comment)).setText("想去");
		screen.findViewById(R.id.tv_comment_send).performClick();
		Host.run(1500);
		// Sending a top-level comment closes the screen; the stored first comment, read back
		// below, proves the text reached the server.
		assertTrue(screen.isFinishing());
		BookPair first = comments(nid, 0).get(0);
		assertEquals("想去", first.getName());

		// Passing the stored comment as the entity extra turns the screen into a reply. The hint
		// names that comment's author, and the reply is stored second with the original's id in
		// desc.
		CommentActivity reply = open(CommentActivity.class, new Intent().putExtra("nid", nid).putExtra("entity", first));
		EditText input = (EditText) reply.findViewById(R.id.et_comment);
		assertEquals("回复" + first.getPrimary().getAuthor() + ":", input.getHint().toString());
		input.setText("一起");
		reply.findViewById(R.id.tv_comment_send).performClick();
		Host.run(1500);
		assertEquals(first.getId(), comments(nid, 0).get(1).getDesc());
	}

	@Test
	public void j33StickerPage() throws Exception {
		signedIn("13720000007", "secret7");
		postWithSticker("贴个爱心", "701");
		// The sticker page, opened by tid, loads the sticker's title and description from the
		// server and a gallery holding the one post just published.
		TagMainActivity tag = open(TagMainActivity.class, new Intent().putExtra("tid", "701"));
		assertEquals("爱心", ((TextView) tag.findViewById(R.id.tv_tag_main_title)).getText().toString());
		assertEquals("送你一颗心", ((TextView) tag.findViewById(R.id.tv_tag_main_description)).getText().toString());
		PullToRefreshGridView grid = (PullToRefreshGridView) tag.findViewById(R.id.gv_personal_gallery);
		assertEquals(1, grid.getRefreshableView().getAdapter().getCount());
		// After the table control is tapped and queued work runs, the post's text appears
		// somewhere in the window's views.
		tag.findViewById(R.id.iv_tag_main_table).performClick();
		Host.run(1500);
		assertTrue(Host.texts(tag.getWindow().getDecorView()).contains("贴个爱心"));
		// Using the sticker opens a chooser whose camera choice starts an image capture. Returning
		// RESULT_OK with no data intent makes the page start CropImageActivity with an image uri
		// and an entity extra.
		tag.findViewById(R.id.ll_tag_main_used).performClick();
		shadowOf(ShadowDialog.getLatestDialog()).clickOn(R.id.tv_camera_choose_dialog_camera);
		Intent camera = shadowOf(tag).getNextStartedActivity();
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
		shadowOf(tag).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = shadowOf(tag).getNextStartedActivity();
		assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
		assertNotNull(crop.getParcelableExtra("image_uri"));
		assertNotNull(crop.getSerializableExtra("entity"));
	}

	private String postWithSticker(String text, String sticker) throws Exception {
		// Built like a plain share but with empty mark lists and the sticker id in link; the nid
		// is read from the publish reply's JSON.
		ListSection section = new ListSection();
		section.setId("share");
		section.setName(text);
		section.setDesc(text);
		section.setCover("seed");
		section.setKind("all");
		section.setItems(new ArrayList<TagData>());
		section.setExtras(new ArrayList<TagData>());
		section.setLink(sticker);
		Result result = new Result();
		new PlusApiClient().publishPost(context, section, result);
		return new JSONObject(result.await().success).getString("nid");
	}

	@Test
	public void j34PlacePage() throws Exception {
		// The author posts, then a different user views the photo, so the place page counts one
		// photo and one person and the follow below is made across users.
		register("13720000008", "secret8");
		signIn("13720000008", "secret8");
		String author = uid();
		String nid = post("公园里", "小花园", "森林公园");
		signedIn("13720000011", "secret11");
		MainActivity.loggedIn = true;
		PhotoDetailsActivity photo = openPhoto(nid, author);
		java.util.List<TagView> views = new ArrayList<TagView>();
		marks((FrameLayout) photo.findViewById(R.id.fl_photo_details_image), views);
		// Index 0 is the first mark, the tag name, and index 1 the second, the place; each opens
		// an OtherMarkMainActivity titled with that name.
		views.get(0).performClick();
		OtherMarkMainActivity tag = follow(photo, OtherMarkMainActivity.class);
		assertEquals("小花园", ((TextView) tag.findViewById(R.id.tv_other_mark_main_title)).getText().toString());
		views.get(1).performClick();
		OtherMarkMainActivity place = follow(photo, OtherMarkMainActivity.class);
		assertEquals("森林公园", ((TextView) place.findViewById(R.id.tv_other_mark_main_title)).getText().toString());
		assertEquals("1", ((TextView) place.findViewById(R.id.tv_other_mark_main_photo_count)).getText().toString());
		assertEquals("1", ((TextView) place.findViewById(R.id.tv_other_mark_main_people_count)).getText().toString());
		place.findViewById(R.id.ll_other_mark_main_people).performClick();
		Host.run(1500);
		ListView people = ((PullToRefreshListView) place.findViewById(R.id.lv_people)).getRefreshableView();
		// The people list can carry header and footer views; subtracting both from the count
		// leaves the data rows, exactly one.
		int first = people.getHeaderViewsCount();
		assertEquals(1, people.getCount() - first - people.getFooterViewsCount());
		// getView builds the first data row so its follow button can be clicked without waiting
		// for layout.
		View row = people.getAdapter().getView(first, null, people);
		row.findViewById(R.id.iv_following_item_follow_status).performClick();
		Host.run(1000);
		assertEquals("已关注", ShadowToast.getTextOfLatestToast());
		Result following = new Result();
		// The read-back for the current uid lists the author in row 0, confirming the follow
		// reached the server.
		new SocialApi().loadFansPage(context, uid(), 0, following);
		org.json.JSONArray rows = new org.json.JSONArray(new JSONObject(following.await().success).getString("result"));
		assertEquals(author, rows.getJSONObject(0).getString("uid"));
	}

	@Test
	public void j35OfficialMarkFollow() throws Exception {
		signedIn("13720000009", "secret9");
		// The entity carries only tid and name; the follow state and recreation count come from
		// the server when the screen loads.
		MarkItem entity = new MarkItem();
		entity.setTid("501");
		entity.setName("周末去哪儿");
		OfficialMarkMainActivity mark = open(OfficialMarkMainActivity.class, new Intent().putExtra("entity", entity));
		TextView follow = (TextView) mark.findViewById(R.id.tv_official_mark_main_follow);
		assertEquals("关注", follow.getText().toString());
		assertEquals("2", ((TextView) mark.findViewById(R.id.tv_official_mark_main_recreation_count)).getText().toString());
		mark.findViewById(R.id.ll_official_mark_main_follow).performClick();
		Host.run(1000);
		assertEquals("已关注", ShadowToast.getTextOfLatestToast());
		// A second screen shows the followed state, so the follow was stored and not just drawn.
		OfficialMarkMainActivity again = open(OfficialMarkMainActivity.class, new Intent().putExtra("entity", entity));
		assertEquals("已关注", ((TextView) again.findViewById(R.id.tv_official_mark_main_follow)).getText().toString());
		// Back on the first screen, the recreation tab lists the server's recreations by title.
		mark.findViewById(R.id.ll_official_mark_main_recreation).performClick();
		Host.run(1500);
		assertTrue(Host.texts(mark.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("森林公园寻宝", "春天带娃去哪玩")));
	}

	@Test
	public void j36UserPostsUnderMark() throws Exception {
		signedIn("13720000010", "secret10");
		// One post under the official mark and one under another mark; the screen for the official
		// mark must show only the first.
		post("官方标签下", "周末去哪儿", "森林公园");
		post("另一张", "小花园", "森林公园");
		Result tags = new Result();
		new SocialApi().loadStatus(context, uid(), tags);
		ArrayList<MarkTag> marks = ResponseParser.parseOfficialTags(tags.await().success);
		MarkTag official = null;
		// Keeps the last official tag in the parsed list; if none is official, null is passed as
		// the entity extra.
		for (MarkTag m : marks) if (m.isOfficial()) official = m;
		UserMarkDetailsActivity screen = open(UserMarkDetailsActivity.class, new Intent().putExtra("entity", official));
		assertTrue(Host.texts(screen.getWindow().getDecorView()).contains("官方标签下"));
		assertTrue(!Host.texts(screen.getWindow().getDecorView()).contains("另一张"));
	}
}
