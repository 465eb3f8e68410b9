/*
 * Exercises the recreation screens through Robolectric: subject lists and the filter screen,
 * detail screens and their links, collecting, the nearby and by-date lists, the all-recreation and
 * all-subjects grids, comments on plays and articles, and push messages that become notifications.
 * Screens are mostly opened directly with intents, and assertions read every text shown in the
 * decor view through texts. Tests that need a position set the location.lat and location.lon
 * system properties and clear them at the end. Tests that need a user sign in first and set
 * MainActivity.loggedIn.
 */
package cn.belrotra.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.controller.AllRecreationActivity;
import cn.belrotra.controller.AllSubjectsActivity;
import cn.belrotra.controller.ArticleDetailsActivity;
import cn.belrotra.controller.CommentActivity;
import cn.belrotra.controller.MainActivity;
import cn.belrotra.controller.MapActivity;
import cn.belrotra.controller.NearbyRecreationActivity;
import cn.belrotra.controller.OfficialMainActivity;
import cn.belrotra.controller.OfficialMarkMainActivity;
import cn.belrotra.controller.PhotoDetailsActivity;
import cn.belrotra.controller.PlayMethodDetailsActivity;
import cn.belrotra.controller.RecreationDetailsActivity;
import cn.belrotra.controller.RecreationFromDateActivity;
import cn.belrotra.controller.RecreationListActivity;
import cn.belrotra.controller.ScreenActivity;
import cn.belrotra.controller.SearchActivity;
import cn.belrotra.controller.ThirdWebActivity;
import cn.belrotra.model.MarkItem;
import cn.belrotra.network.ArticleApi2;
import cn.belrotra.util.ResponseParser;
import cn.belrotra.view.calendar.CalendarDate;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.Host;

/** Jobs J39–J46: recreation lists, filter, details, nearby, by date, all subjects, plays, articles, push. */
public class RecreationJobsTest extends JobTest {

	/**
	 * Host.texts gathers the texts shown anywhere in the decor view, so assertions check the whole
	 * screen rather than one view.
	 */
	private static List<String> texts(Activity activity) {
		return Host.texts(activity.getWindow().getDecorView());
	}

	/** The subjects as AllRecreationActivity loads them (the same request and parser). */
	private ArrayList<MarkItem> subjects() throws Exception {
		// Flattens every category's items into one list, keeping the order the parser returns.
		Result result = new Result();
		new ArticleApi2().collectArticle(context, result);
		ArrayList<MarkItem> all = new ArrayList<MarkItem>();
		for (cn.belrotra.core.model.category.RecreationCategory category : ResponseParser.parseTermGroups(result.await().success)) {
			all.addAll(category.getItems());
		}
		return all;
	}

	/**
	 * The first item with an equal name wins; null comes back when none matches, and
	 * filterByDistanceAndAge would then fail on outdoor.getEntity().
	 */
	private static MarkItem subject(List<MarkItem> subjects, String name) {
		for (MarkItem item : subjects) if (name.equals(item.getName())) return item;
		return null;
	}

	@Test
	public void j39RecreationListAndFilter() throws Exception {
		// a fresh app, where no screen has located yet: the filter searches around where the app located at its start
		DataApplication.lastLocation = new Location("default");
		// These properties put the device at 39.98, 116.38, where the later distance filter still
		// finds 森林公园寻宝.
		System.setProperty("location.lat", "39.98");
		System.setProperty("location.lon", "116.38");
		MarkItem outdoor = subject(subjects(), "亲子游");
		RecreationListActivity list = open(RecreationListActivity.class, new Intent().putExtra("entity", outdoor));
		assertTrue(texts(list).toString(), texts(list).contains("森林公园寻宝"));

		list.findViewById(R.id.iv_recreation_list_screen).performClick();
		ScreenActivity screen = follow(list, ScreenActivity.class);
		// Filtering for age zero must leave no match, shown as 暂无活动.
		screen.findViewById(R.id.tv_screen_recreation_age_zero).performClick();
		screen.findViewById(R.id.btn_screen).performClick();
		Host.run(1500);
		assertTrue(texts(list).toString(), texts(list).contains("暂无活动"));

		list.findViewById(R.id.iv_recreation_list_screen).performClick();
		screen = follow(list, ScreenActivity.class);
		((android.widget.SeekBar) screen.findViewById(R.id.sb_screen)).setProgress(1);
		screen.findViewById(R.id.btn_screen).performClick();
		Host.run(1500);
		System.clearProperty("location.lat");
		System.clearProperty("location.lon");
		assertTrue(texts(list).toString(), texts(list).contains("森林公园寻宝"));
	}

	@Test
	public void j40RecreationDetails() throws Exception {
		signedIn("13710000001", "secret1");
		MainActivity.loggedIn = true;
		RecreationDetailsActivity details = open(RecreationDetailsActivity.class, new Intent().putExtra("nid", "1002"));
		List<String> texts = texts(details);
		// Every value must appear as a whole text on screen: name, price, address, organiser,
		// description and notes.
		for (String text : new String[] {"森林公园寻宝", "50元", "城北森林公园东门", "乐享亲子", "按地图找到五个宝箱。", "带好水和零食"}) {
			assertTrue(text + " in " + texts, texts.contains(text));
		}
		details.findViewById(R.id.iv_recreation_details_map).performClick();
		assertNotNull(follow(details, MapActivity.class));
		details.findViewById(R.id.btn_recreation_details_price).performClick();
		// The price button must open ThirdWebActivity with the buy url for nid 1002.
		assertEquals("http://app.sharing.example/buy/1002", follow(details, ThirdWebActivity.class).getIntent().getStringExtra("url"));
		details.findViewById(R.id.tv_recreation_details_name).performClick();
		// The organiser's name must open OfficialMainActivity for uid 3.
		assertEquals("3", follow(details, OfficialMainActivity.class).getIntent().getStringExtra("uid"));
		details.findViewById(R.id.tv_recreation_details_comment).performClick();
		assertStarted(details, CommentActivity.class);
	}

	/** Collecting stores the flag on the server: opened again, the screen knows it and a second tap takes it back. */
	@Test
	public void collectToggles() throws Exception {
		signedIn("13710000002", "secret2");
		MainActivity.loggedIn = true;
		// Each row holds the detail screen class, the nid it opens and the id of its collect
		// button.
		Object[][] screens = {{RecreationDetailsActivity.class, "1002", R.id.iv_recreation_details_collection},
				{PlayMethodDetailsActivity.class, "1003", R.id.iv_play_method_details_collection},
				{ArticleDetailsActivity.class, "1001", R.id.iv_article_details_collection}};
		for (Object[] s : screens) {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> type = (Class<? extends Activity>) s[0];
			Intent intent = new Intent().putExtra("nid", (String) s[1]);
			// Each tap is on a newly opened screen, so the state must come from the server: the
			// toasts must alternate 已收藏, 取消收藏, 已收藏.
			open(type, intent).findViewById((Integer) s[2]).performClick();
			Host.run(800);
			assertEquals(type.getSimpleName(), "已收藏", ShadowToast.getTextOfLatestToast());
			open(type, intent).findViewById((Integer) s[2]).performClick();
			Host.run(800);
			assertEquals(type.getSimpleName(), "取消收藏", ShadowToast.getTextOfLatestToast());
			open(type, intent).findViewById((Integer) s[2]).performClick();
			Host.run(800);
			assertEquals(type.getSimpleName(), "已收藏", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void j41Nearby() throws Exception {
		System.setProperty("location.lat", "39.98");
		System.setProperty("location.lon", "116.38");
		NearbyRecreationActivity near = open(NearbyRecreationActivity.class, new Intent());
		// From 39.98, 116.38 the nearby list must show the activity with the distance 1.4km.
		assertTrue(texts(near).toString(), texts(near).containsAll(java.util.Arrays.asList("森林公园寻宝", "1.4km")));
		System.clearProperty("location.lat");
		System.clearProperty("location.lon");
	}

	/** The filter narrows by distance from the device and by the child's age. */
	@Test
	public void filterByDistanceAndAge() throws Exception {
		MarkItem outdoor = subject(subjects(), "亲子游");
		// Each case is latitude, longitude, filter and expected result: distance step 1 keeps the
		// activity near 39.98, 116.38 but not at 31.23, 121.47; age three keeps it and age zero
		// drops it.
		String[][] cases = {{"39.98", "116.38", "distance", "true"}, {"31.23", "121.47", "distance", "false"},
				{"39.98", "116.38", "age_three", "true"}, {"39.98", "116.38", "age_zero", "false"}};
		for (String[] c : cases) {
			System.setProperty("location.lat", c[0]);
			System.setProperty("location.lon", c[1]);
			// NearbyRecreationActivity is opened first so the app locates at the case's position
			// before the filter runs.
			open(NearbyRecreationActivity.class, new Intent());
			RecreationListActivity list = open(RecreationListActivity.class, new Intent().putExtra("entity", outdoor));
			ScreenActivity screen = open(ScreenActivity.class, new Intent().putExtra("entity", outdoor.getEntity()).putExtra("tid", outdoor.getTid()));
			if (c[2].equals("distance")) {
				((android.widget.SeekBar) screen.findViewById(R.id.sb_screen)).setProgress(1);
			} else {
				// For age cases, the case name picks the age zero or age three button.
				screen.findViewById(c[2].equals("age_zero") ? R.id.tv_screen_recreation_age_zero : R.id.tv_screen_recreation_age_three).performClick();
			}
			screen.findViewById(R.id.btn_screen).performClick();
			Host.run(1500);
			// The failure message joins the case fields, for example 39.98,116.38,age_zero,false.
			assertEquals(String.join(",", c), Boolean.parseBoolean(c[3]), texts(list).contains("森林公园寻宝"));
		}
		System.clearProperty("location.lat");
		System.clearProperty("location.lon");
	}

	@Test
	public void j42ByDate() throws Exception {
		RecreationFromDateActivity date = open(RecreationFromDateActivity.class, new Intent());
		assertTrue(texts(date).toString(), texts(date).contains("森林公园寻宝"));
	}

	/** A day's list holds the activities running on that day only. */
	@Test
	public void dayList() throws Exception {
		RecreationFromDateActivity date = open(RecreationFromDateActivity.class, new Intent());
		// A day with no running activity must show 当天暂无活动 in place of the list.
		date.onDateSelected(new CalendarDate(2027, 2, 1));
		Host.run(1500);
		assertFalse(texts(date).toString(), texts(date).contains("森林公园寻宝"));
		assertTrue(texts(date).toString(), texts(date).contains("当天暂无活动"));
		// CalendarDate(2026, 1, 2) is a day the activity runs, so it must be listed again.
		date.onDateSelected(new CalendarDate(2026, 1, 2));
		Host.run(1500);
		assertTrue(texts(date).toString(), texts(date).contains("森林公园寻宝"));
	}

	@Test
	public void j43AllRecreationAndSubjects() throws Exception {
		AllRecreationActivity all = open(AllRecreationActivity.class, new Intent());
		assertTrue(texts(all).toString(), texts(all).containsAll(java.util.Arrays.asList("户外", "室内", "亲子游", "手工")));
		ViewGroup groups = (ViewGroup) all.findViewById(R.id.ll_all_recreation);
		// Child 1 of ll_all_recreation is the second group; its first grid item must show a
		// picture and open a list holding 纸杯小花.
		AdapterView<?> grid = (AdapterView<?>) groups.getChildAt(1).findViewById(R.id.gv_all_recreation_item);
		assertNotNull("the category shows its picture", ((ImageView) grid.getChildAt(0).findViewById(R.id.iv_image_gridview_item)).getDrawable());
		grid.performItemClick(null, 0, 0);
		RecreationListActivity list = follow(all, RecreationListActivity.class);
		assertTrue(texts(list).toString(), texts(list).contains("纸杯小花"));
		// The nearby, by-date and search entries must each start their own screen.
		all.findViewById(R.id.ll_all_recreation_near).performClick();
		assertStarted(all, NearbyRecreationActivity.class);
		all.findViewById(R.id.ll_all_recreation_date).performClick();
		assertStarted(all, RecreationFromDateActivity.class);
		all.findViewById(R.id.iv_all_recreation_search).performClick();
		assertStarted(all, SearchActivity.class);

		AllSubjectsActivity subjects = open(AllSubjectsActivity.class, new Intent());
		AdapterView<?> subjectGrid = (AdapterView<?>) subjects.findViewById(R.id.gv_all_subjects);
		// Subject items show their picture as the background of ll_subjects_item, not in an
		// ImageView.
		assertNotNull("the subject shows its picture", subjectGrid.getChildAt(0).findViewById(R.id.ll_subjects_item).getBackground());
		subjectGrid.performItemClick(null, 0, 0);
		assertNotNull(follow(subjects, RecreationListActivity.class));
	}

	@Test
	public void j44PlayMethodDetails() throws Exception {
		signedIn("13710000003", "secret3");
		MainActivity.loggedIn = true;
		PlayMethodDetailsActivity play = open(PlayMethodDetailsActivity.class, new Intent().putExtra("nid", "1003"));
		List<String> texts = texts(play);
		for (String text : new String[] {"纸杯小花", "剪开杯沿，涂上颜色。", "手工课"}) {
			assertTrue(text + " in " + texts, texts.contains(text));
		}
		play.findViewById(R.id.tv_play_method_details_comment).performClick();
		CommentActivity comment = follow(play, CommentActivity.class);
		((android.widget.EditText) comment.findViewById(R.id.et_comment)).setText("好玩");
		// After sending, Host.run(1000) passes before the play screen is reopened; the new comment
		// must then load from the server.
		comment.findViewById(R.id.tv_comment_send).performClick();
		Host.run(1000);
		PlayMethodDetailsActivity again = open(PlayMethodDetailsActivity.class, new Intent().putExtra("nid", "1003"));
		assertTrue(texts(again).contains("好玩"));
		ViewGroup marks = (ViewGroup) again.findViewById(R.id.ll_play_method_details_marks);
		// The first mark under the play must open OfficialMarkMainActivity.
		marks.getChildAt(0).performClick();
		assertNotNull(follow(again, OfficialMarkMainActivity.class));
	}

	@Test
	public void j45ArticleDetails() throws Exception {
		signedIn("13710000004", "secret4");
		MainActivity.loggedIn = true;
		ArticleDetailsActivity article = open(ArticleDetailsActivity.class, new Intent().putExtra("nid", "1001"));
		List<String> texts = texts(article);
		for (String text : new String[] {"春天带娃去哪玩", "森林公园", "草地大，适合野餐。", "草地"}) {
			assertTrue(text + " in " + texts, texts.contains(text));
		}
		article.findViewById(R.id.tv_article_details_comment).performClick();
		CommentActivity comment = follow(article, CommentActivity.class);
		((android.widget.EditText) comment.findViewById(R.id.et_comment)).setText("收藏了");
		// A sent comment must show when the article is opened again.
		comment.findViewById(R.id.tv_comment_send).performClick();
		Host.run(1000);
		assertTrue(texts(open(ArticleDetailsActivity.class, new Intent().putExtra("nid", "1001"))).contains("收藏了"));
	}

	/** Sends the broadcast as the push SDK does and returns the intent the newest notification opens. */
	private Intent push(String payload) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Cancelling all notifications first lets the count of one prove this payload made exactly
		// one notification.
		manager.cancelAll();
		Intent intent = new Intent("com.igexin.sdk.action.GETUI_APPID").setPackage(context.getPackageName());
		// Action 10001 carries the message payload as bytes, as the GETUI_APPID broadcast sends
		// it.
		intent.putExtra("action", 10001);
		intent.putExtra("payload", payload.getBytes());
		context.sendBroadcast(intent);
		Host.run(1500);
		List<Notification> all = shadowOf(manager).getAllNotifications();
		assertEquals(1, all.size());
		// The returned intent is the one the notification's contentIntent would start, read from
		// its shadow.
		return shadowOf(all.get(0).contentIntent).getSavedIntent();
	}

	@Test
	public void j46Push() throws Exception {
		// A system content message of type article must open ArticleDetailsActivity with nid 1001.
		Intent article = push("{\"title\":\"新文章\",\"body\":\"春天\",\"type\":\"system\",\"system\":{\"type\":\"content\",\"content\":{\"nid\":\"1001\",\"type\":\"article\"}}}");
		assertEquals(ArticleDetailsActivity.class.getName(), article.getComponent().getClassName());
		assertEquals("1001", article.getStringExtra("nid"));
		// A comment on an activity must open RecreationDetailsActivity with the comment flag set.
		Intent comment = push("{\"title\":\"评论\",\"body\":\"有人评论\",\"type\":\"content\",\"content\":{\"type\":\"comment\",\"content\":{\"nid\":\"1002\",\"type\":\"activity\"}}}");
		assertEquals(RecreationDetailsActivity.class.getName(), comment.getComponent().getClassName());
		assertTrue(comment.getBooleanExtra("comment", false));
		// A tags term must open OfficialMarkMainActivity with a MarkItem whose tid is 501.
		Intent mark = push("{\"title\":\"标签\",\"body\":\"周末\",\"type\":\"system\",\"system\":{\"type\":\"term\",\"term\":{\"tid\":\"501\",\"type\":\"tags\"}}}");
		assertEquals(OfficialMarkMainActivity.class.getName(), mark.getComponent().getClassName());
		assertEquals("501", ((MarkItem) mark.getSerializableExtra("entity")).getTid());
		// A subjects term must give an intent that opens a RecreationListActivity listing 纸杯小花.
		Intent subject = push("{\"title\":\"专题\",\"body\":\"手工\",\"type\":\"system\",\"system\":{\"type\":\"term\",\"term\":{\"tid\":\"303\",\"type\":\"subjects\",\"name\":\"手工\"}}}");
		assertTrue(texts(open(RecreationListActivity.class, subject)).contains("纸杯小花"));
		signedIn("13710000005", "secret5");
		// post returns the nid of a new photo, which goes into the share payload so
		// PhotoDetailsActivity can show it.
		String nid = post("推送的照片", "小花园", "森林公园");
		Intent share = push("{\"title\":\"照片\",\"body\":\"新照片\",\"type\":\"system\",\"system\":{\"type\":\"content\",\"content\":{\"nid\":\"" + nid + "\",\"type\":\"share\"}}}");
		assertTrue(texts(open(PhotoDetailsActivity.class, share)).contains("推送的照片"));

		Intent id = new Intent("com.igexin.sdk.action.GETUI_APPID").setPackage(context.getPackageName());
		// Action 10002 carries the client id, which must be saved under clientid in the push
		// preferences.
		context.sendBroadcast(id.putExtra("action", 10002).putExtra("clientid", "cid-42"));
		Host.run(200);
		assertEquals("cid-42", context.getSharedPreferences("push", Context.MODE_PRIVATE).getString("clientid", null));
	}
}
