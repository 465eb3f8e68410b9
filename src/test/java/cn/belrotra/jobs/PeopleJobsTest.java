/*
 * Drives the people screens end to end under Robolectric: my page, other users' pages, official
 * and super player pages, the following and follower lists, and adding friends. Each test first
 * sets up accounts, shares and follows through the inherited helpers. It then starts the app
 * through start(), which goes from the welcome screen to the main screen, and clicks through real
 * views. follow(Activity, Class) from the base checks which screen was started next and opens it.
 * Host.run pauses let the main looper deliver the server's answers. Reopening a screen with a
 * fresh intent shows whether a change reached the server and not only the tapped view.
 */
package cn.belrotra.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.view.ViewPager;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ListView;

import cn.belrotra.R;
import cn.belrotra.controller.AddFriendsActivity;
import cn.belrotra.controller.FollowingActivity;
import cn.belrotra.controller.LoginActivity;
import cn.belrotra.controller.MainActivity;
import cn.belrotra.controller.OfficialMainActivity;
import cn.belrotra.controller.OtherPeopleActivity;
import cn.belrotra.controller.PersonalActivity;
import cn.belrotra.controller.PhotoDetailsListActivity;
import cn.belrotra.controller.PlayerActivity;
import cn.belrotra.controller.PlayerCoverActivity;
import cn.belrotra.controller.PlayerMainActivity;
import cn.belrotra.controller.TalentCommendedActivity;
import cn.belrotra.model.BookSlot;
import cn.belrotra.model.Choice;
import cn.belrotra.network.ScreenRequestManager;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowSmsManager;

import standin.Host;

/** J12–J15, J37, J38: my page, a super player's page, following lists, friends, other and official users' pages. */
public class PeopleJobsTest extends FeedJobTest {

	@Test
	public void myPageShowsCountsAndTheFourSubTabs() throws Exception {
		// The order matters for the counts asserted below: a share count of 2 and a following
		// count of 1 on 小白's page need both posts and the follow to be made as 小白, the account set
		// up last.
		String other = person("13800000002", "小黑");
		String me = person("13800000001", "小白");
		post("小白的分享1", "周末去哪儿");
		post("小白的分享2", "滑梯");
		follow(other, "follow");
		// Flags a collection for 小白 with the same request class the app uses, and waits for the
		// answer before starting, so the collection tab has something to list.
		Choice collect = new Choice();
		collect.setKey("collection");
		collect.setValue("1002");
		collect.setLabel("flag");
		collect.setExtra(me);
		Result flagged = new Result();
		new ScreenRequestManager().submitFlag(context, collect, flagged);
		assertNotNull(flagged.failure, flagged.await().success);
		// The main screen is only reached through start(). The 1500 ms run after the tab click
		// gives the header and gallery requests time to answer before the counts are read.
		MainActivity main = start();
		main.findViewById(R.id.tv_main_personal).performClick();
		Host.run(1500);
		View header = main.findViewById(R.id.sl_personal);
		assertEquals("小白", text(header, R.id.tv_personal_name));
		// Worked check: two post() calls give "2" shares, one follow gives "1" following, and no
		// one follows 小白, so followers stay "0".
		assertEquals("2", text(header, R.id.tv_personal_share_num));
		assertEquals("1", text(header, R.id.tv_personal_following_num));
		assertEquals("0", text(header, R.id.tv_personal_followed_num));

		// The pull-to-refresh widget wraps the real GridView, so the adapter is read from
		// getRefreshableView(). Its two cells must match the two shares.
		GridView gallery = (GridView) ((PullToRefreshGridView) main.findViewById(R.id.gv_personal_gallery)).getRefreshableView();
		assertEquals(2, gallery.getAdapter().getCount());
		gallery.performItemClick(gallery.getChildAt(0), 0, 0);
		// assertStarted(from, type) takes the started intent off the shadow's queue without
		// opening the detail screen; the test stays on the main screen.
		assertStarted(main, PhotoDetailsListActivity.class);
		main.findViewById(R.id.iv_personal_table).performClick();
		Host.run(1000);
		ListView table = (ListView) ((PullToRefreshListView) main.findViewById(R.id.lv_table)).getRefreshableView();
		assertTrue(Host.texts(table).toString(), Host.texts(table).contains("小白的分享2"));
		main.findViewById(R.id.iv_personal_mark).performClick();
		Host.run(1000);
		// The mark given to post() is shown with a "#" prefix: "周末去哪儿" is listed as "#周末去哪儿", next
		// to the "其他标签" entry.
		assertTrue(Host.texts(main.findViewById(R.id.sv_mark)).toString(), Host.texts(main.findViewById(R.id.sv_mark)).containsAll(java.util.Arrays.asList("#周末去哪儿", "其他标签")));
		main.findViewById(R.id.iv_personal_collection).performClick();
		Host.run(1000);
		assertTrue(Host.texts(main.findViewById(R.id.lv_collection)).toString(), Host.texts(main.findViewById(R.id.lv_collection)).contains("森林公园寻宝"));

		// Tapping the following count, not a tab, opens the list screen that must name the
		// followed user 小黑.
		header.findViewById(R.id.tv_personal_following_num).performClick();
		FollowingActivity following = follow(main, FollowingActivity.class);
		assertTrue(Host.texts(following.getWindow().getDecorView()).toString(), Host.texts(following.getWindow().getDecorView()).contains("小黑"));

		// Tapping the author icon on one's own share must open PersonalActivity. The next test
		// taps another author's icon and expects OtherPeopleActivity instead.
		main.findViewById(R.id.tv_main_home_page).performClick();
		Host.run(500);
		row((ViewGroup) ((PullToRefreshListView) main.findViewById(R.id.lv_dynamic)).getRefreshableView(), "小白的分享2")
				.findViewById(R.id.iv_list_item_icon).performClick();
		PersonalActivity own = follow(main, PersonalActivity.class);
		assertEquals("2", text(own.getWindow().getDecorView(), R.id.tv_personal_share_num));
		assertEquals(2, ((GridView) ((PullToRefreshGridView) own.findViewById(R.id.gv_personal_gallery)).getRefreshableView()).getAdapter().getCount());
	}

	@Test
	public void otherUsersPageShowsHeaderTogglesFollowAndHasThreeTabs() throws Exception {
		String author = person("13800000002", "小黑");
		post("小黑的分享1", "滑梯");
		// A share posted with a null mark; the mark tab below is still expected to show "其他标签".
		post("小黑的分享2", null);
		person("13800000001", "小白");
		MainActivity main = start();
		row((ViewGroup) ((PullToRefreshListView) main.findViewById(R.id.lv_dynamic)).getRefreshableView(), "小黑的分享2")
				.findViewById(R.id.iv_list_item_icon).performClick();
		OtherPeopleActivity page = follow(main, OtherPeopleActivity.class);
		assertEquals("小黑", text(page.getWindow().getDecorView(), R.id.tv_other_people_name));
		assertEquals("2", text(page.getWindow().getDecorView(), R.id.tv_other_people_picture_count));
		assertEquals("关注", text(page.getWindow().getDecorView(), R.id.tv_other_people_follow));
		// The label turns from "关注" to "已关注" on the same page. Reopening by uid below then checks
		// that the server stored the follow and now counts one fan.
		page.findViewById(R.id.ll_other_people_follow).performClick();
		Host.run(1000);
		assertEquals("已关注", text(page.getWindow().getDecorView(), R.id.tv_other_people_follow));
		OtherPeopleActivity again = open(OtherPeopleActivity.class, new Intent().putExtra("uid", author));
		assertEquals("已关注", text(again.getWindow().getDecorView(), R.id.tv_other_people_follow));
		assertEquals("1", text(again.getWindow().getDecorView(), R.id.tv_other_people_funs_count));
		again.findViewById(R.id.ll_other_people_follow).performClick();
		Host.run(1000);
		// Unfollowing on the reopened page must also be stored: a third, fresh page shows "关注"
		// again.
		assertEquals("关注", text(open(OtherPeopleActivity.class, new Intent().putExtra("uid", author)).getWindow().getDecorView(), R.id.tv_other_people_follow));

		GridView gallery = (GridView) ((PullToRefreshGridView) page.findViewById(R.id.gv_personal_gallery)).getRefreshableView();
		assertEquals(2, gallery.getAdapter().getCount());
		page.findViewById(R.id.iv_other_people_table).performClick();
		Host.run(1000);
		// The table tab lists both shares as rows, and one of them must carry the share text.
		assertEquals(2, rows((PullToRefreshListView) page.findViewById(R.id.lv_table)).getCount());
		assertTrue(Host.texts(page.findViewById(R.id.lv_table)).contains("小黑的分享2"));
		page.findViewById(R.id.iv_other_people_mark).performClick();
		Host.run(1000);
		assertTrue(Host.texts(page.findViewById(R.id.sv_mark)).toString(), Host.texts(page.findViewById(R.id.sv_mark)).contains("其他标签"));

		// a guest's follow asks for a login
		context.getSharedPreferences("connect", Context.MODE_PRIVATE).edit().clear().commit();
		// Clearing the "connect" prefs, as register does, makes the app a guest. A follow tap must
		// then start LoginActivity at once and leave the label unchanged, so no looper run is
		// needed before the check.
		OtherPeopleActivity guest = open(OtherPeopleActivity.class, new Intent().putExtra("uid", author));
		guest.findViewById(R.id.ll_other_people_follow).performClick();
		assertStarted(guest, LoginActivity.class);
		assertEquals("关注", text(guest.getWindow().getDecorView(), R.id.tv_other_people_follow));
	}

	@Test
	public void officialUsersPageShowsHeaderFollowAndList() throws Exception {
		person("13800000001", "小白");
		MainActivity main = start();
		// The feed is expected to hold a row by the official account, even though this test posts
		// nothing.
		row((ViewGroup) ((PullToRefreshListView) main.findViewById(R.id.lv_dynamic)).getRefreshableView(), "乐享官方")
				.findViewById(R.id.iv_list_item_icon).performClick();
		OfficialMainActivity page = follow(main, OfficialMainActivity.class);
		View root = page.getWindow().getDecorView();
		assertEquals("乐享官方", text(root, R.id.tv_official_name));
		assertEquals("官方账号", text(root, R.id.tv_official_about));
		assertEquals("2", text(root, R.id.tv_official_play_count));
		assertTrue(Host.texts(page.findViewById(R.id.lv_official)).toString(), Host.texts(page.findViewById(R.id.lv_official)).contains("春天带娃去哪玩"));
		assertEquals("关注", text(root, R.id.tv_official_follow));
		page.findViewById(R.id.ll_official_follow).performClick();
		Host.run(1000);
		// A fresh page opened for uid "3" must show the followed state, so the follow has to be
		// stored on the server and not only drawn on the tapped view.
		assertEquals("已关注", text(open(OfficialMainActivity.class, new Intent().putExtra("uid", "3")).getWindow().getDecorView(), R.id.tv_official_follow));
	}

	/**
	 * The following and follower screens both use this list id, so one helper serves both.
	 */
	private static PullToRefreshListView list(Activity screen) {
		return (PullToRefreshListView) screen.findViewById(R.id.lv_following);
	}

	/** The follow state of each row, as the list shows it. */
	private static List<String> remarks(FollowingActivity screen) {
		// Builds "author:remark" for each adapter item, for example "小黑:both". Every item is cast
		// to BookSlot, so any other item type fails with a ClassCastException.
		List<String> remarks = new ArrayList<String>();
		Adapter rows = rows(list(screen));
		for (int i = 0; i < rows.getCount(); i++) {
			remarks.add(((BookSlot) rows.getItem(i)).getBook().getAuthor() + ":" + ((BookSlot) rows.getItem(i)).getRemark());
		}
		return remarks;
	}

	@Test
	public void followingAndFollowerListsToggleFollows() throws Exception {
		String me = person("13800000001", "小白");
		String other = person("13800000002", "小黑");
		// signIn between the two follows changes who follows whom. The expected remark "both"
		// needs 小白 to follow 小黑 and to be followed back.
		follow(me, "follow");
		signIn("13800000001", "secret1");
		follow(other, "follow");
		MainActivity main = start();
		main.findViewById(R.id.tv_main_personal).performClick();
		Host.run(1500);
		main.findViewById(R.id.tv_personal_following_num).performClick();
		FollowingActivity following = follow(main, FollowingActivity.class);
		assertEquals("[小黑:both]", remarks(following).toString());
		((ListView) list(following).getRefreshableView()).getChildAt(1).findViewById(R.id.iv_following_item_follow_status).performClick();
		// The remark changes to "followed" as soon as the tap is made, before the server answers.
		// After the run and a refresh, the list is empty because 小白 no longer follows anyone.
		assertEquals("[小黑:followed]", remarks(following).toString());
		Host.run(1000);
		refresh(list(following));
		assertEquals("[]", remarks(following).toString());

		main.findViewById(R.id.tv_personal_followed_num).performClick();
		FollowingActivity followers = follow(main, FollowingActivity.class);
		// 小黑 still follows 小白, so the follower list shows the one-way remark. Following back and
		// refreshing turns it into "both".
		assertEquals("[小黑:followed]", remarks(followers).toString());
		row((ViewGroup) list(followers).getRefreshableView(), "小黑").findViewById(R.id.iv_following_item_follow_status).performClick();
		Host.run(1000);
		refresh(list(followers));
		assertEquals("[小黑:both]", remarks(followers).toString());
	}

	/** A quick upward swipe over a view, as a finger makes it. */
	private static void swipeUp(View view) {
		// All three events share the down time t and move from y 800 to 400, so the finger travels
		// 400 px up in 40 ms, 20 ms per step, to count as a quick swipe.
		long t = android.os.SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 800, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200, 600, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 200, 400, 0));
	}

	@Test
	public void superPlayerCoverLeadsToThePageWithFollowAndTabs() throws Exception {
		person("13800000001", "小白");
		MainActivity main = start();
		main.findViewById(R.id.tv_main_plaza).performClick();
		((ViewPager) main.findViewById(R.id.plaza_pager)).setCurrentItem(1);
		Host.run(500);
		tapRow((ListView) ((PullToRefreshListView) main.findViewById(R.id.lv_player_list)).getRefreshableView(), "手工妈妈");
		PlayerCoverActivity cover = follow(main, PlayerCoverActivity.class);
		View root = cover.getWindow().getDecorView();
		assertEquals("手工妈妈", text(root, R.id.tv_player_cover_name));
		assertEquals("手工达人", text(root, R.id.tv_player_cover_title));
		swipeUp(cover.findViewById(R.id.ll_player_cover_main));
		PlayerMainActivity page = follow(cover, PlayerMainActivity.class);
		root = page.getWindow().getDecorView();
		assertEquals("手工妈妈", text(root, R.id.tv_other_player_name));
		assertEquals("关注", text(root, R.id.tv_other_player_follow));
		page.findViewById(R.id.ll_other_player_follow).performClick();
		Host.run(1000);
		// The label is read again from the root of the page that was tapped, so this checks the
		// view's own update. The reopened cover for uid "2" below checks what the server stored,
		// including a follower count of 1.
		assertEquals("已关注", text(root, R.id.tv_other_player_follow));
		PlayerCoverActivity again = open(PlayerCoverActivity.class, new Intent().putExtra("uid", "2"));
		swipeUp(again.findViewById(R.id.ll_player_cover_main));
		View stored = follow(again, PlayerMainActivity.class).getWindow().getDecorView();
		assertEquals("已关注", text(stored, R.id.tv_other_player_follow));
		assertEquals("1", text(stored, R.id.tv_other_player_followed_count));
		// These assertions read the first player page, not the reopened one: its default tab lists
		// a share, and the mark tab shows "Ta的标签".
		assertTrue(Host.texts(page.findViewById(R.id.fl_other_player)).toString(), Host.texts(page.findViewById(R.id.fl_other_player)).contains("纸杯小花"));
		page.findViewById(R.id.iv_other_player_mark).performClick();
		Host.run(1000);
		assertTrue(Host.texts(page.findViewById(R.id.fl_other_player)).toString(), Host.texts(page.findViewById(R.id.fl_other_player)).contains("Ta的标签"));
	}

	@Test
	public void ownSuperPlayerPageShowsOnTheMeTabAndFromTheFeed() throws Exception {
		// Signs in without registering, so the server must already know this player account. The
		// me tab then shows the player header sl_player instead of sl_personal.
		signIn("13900000002", "player2");
		MainActivity main = start();
		main.findViewById(R.id.tv_main_personal).performClick();
		Host.run(1500);
		View header = main.findViewById(R.id.sl_player);
		assertEquals("手工妈妈", text(header, R.id.tv_player_name));
		assertEquals("1", text(main.findViewById(R.id.sl_player), R.id.tv_player_share_num));
		assertTrue(Host.texts(main.findViewById(R.id.fl_player)).toString(), Host.texts(main.findViewById(R.id.fl_player)).contains("纸杯小花"));
		main.findViewById(R.id.iv_player_mark).performClick();
		Host.run(1000);
		// On one's own player page the mark tab reads "我的标签", where another player's page reads
		// "Ta的标签".
		assertTrue(Host.texts(main.findViewById(R.id.fl_player)).toString(), Host.texts(main.findViewById(R.id.fl_player)).contains("我的标签"));

		main.findViewById(R.id.tv_main_home_page).performClick();
		Host.run(500);
		row((ViewGroup) ((PullToRefreshListView) main.findViewById(R.id.lv_dynamic)).getRefreshableView(), "纸杯小花")
				.findViewById(R.id.iv_list_item_icon).performClick();
		// Tapping the icon on one's own player share opens PlayerActivity rather than a cover
		// page.
		PlayerActivity own = follow(main, PlayerActivity.class);
		assertTrue(Host.texts(own.getWindow().getDecorView()).toString(), Host.texts(own.getWindow().getDecorView()).contains("手工妈妈"));
	}

	/** The phone book a person picks a contact from. */
	public static class Contacts extends DeviceProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Queries are sorted by Uri prefix. Phone-number lookups get one row holding a single
			// number, and every other query gets one contact with _ID "7", matching the Uri ending
			// in "7" that the pick result returns below.
			if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
				MatrixCursor phones = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER});
				phones.addRow(new Object[] {"13700000007"});
				return phones;
			}
			MatrixCursor contact = new MatrixCursor(new String[] {ContactsContract.Contacts._ID, ContactsContract.PhoneLookup.DISPLAY_NAME});
			contact.addRow(new Object[] {"7", "小绿"});
			return contact;
		}
	}

	@Test
	public void friendsRecommendedTalentsFollowAndInvitesGoOut() throws Exception {
		person("13800000001", "小白");
		MainActivity main = start();
		main.findViewById(R.id.tv_main_personal).performClick();
		Host.run(1000);
		main.findViewById(R.id.iv_personal_add).performClick();
		AddFriendsActivity friends = follow(main, AddFriendsActivity.class);
		friends.findViewById(R.id.ll_add_friends_talent).performClick();
		TalentCommendedActivity talents = follow(friends, TalentCommendedActivity.class);
		ListView list = (ListView) ((PullToRefreshListView) talents.findViewById(R.id.lv_talent_recommended)).getRefreshableView();
		// Rows are found by name, so the checks do not depend on list order. "加关注" turns into
		// "已关注" after the tap, and a fresh screen must show the same stored state.
		assertEquals("加关注", text(row(list, "玩家小石"), R.id.tv_talent_commended_item_relationships));
		row(list, "玩家小石").findViewById(R.id.fl_talent_commended_item_relationships).performClick();
		Host.run(1000);
		assertEquals("已关注", text(row(list, "玩家小石"), R.id.tv_talent_commended_item_relationships));
		TalentCommendedActivity again = open(TalentCommendedActivity.class, new Intent());
		ListView stored = (ListView) ((PullToRefreshListView) again.findViewById(R.id.lv_talent_recommended)).getRefreshableView();
		assertEquals("已关注", text(row(stored, "玩家小石"), R.id.tv_talent_commended_item_relationships));
		// Tapping the talent's row, not the follow button, must start PlayerCoverActivity with uid
		// "1".
		tapRow(list, "玩家小石");
		Intent next = shadowOf(talents).getNextStartedActivity();
		assertEquals(PlayerCoverActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("1", next.getStringExtra("uid"));

		// recordShares is called before the clicks so that each share sent to the named platforms
		// is captured. The expected list follows the click order QQ, Wechat, SinaWeibo.
		List<String> shared = recordShares("text", QQ.NAME, Wechat.NAME, SinaWeibo.NAME);
		friends.findViewById(R.id.ll_add_friends_qq).performClick();
		friends.findViewById(R.id.ll_add_friends_weixin).performClick();
		friends.findViewById(R.id.ll_add_friends_sina).performClick();
		// The Sina invite opens a choice dialog, and the share is only made once its first item is
		// clicked.
		ListView choices = ShadowAlertDialog.getLatestAlertDialog().getListView();
		choices.performItemClick(choices.getChildAt(0), 0, 0);
		assertEquals("[QQ:Funbox邀请您参加, Wechat:Funbox邀请您参加, SinaWeibo:play+邀请您参加]", shared.toString());

		// The provider is registered under the contacts authority before the SMS invite. Without
		// it, the contact lookup that follows the pick would have nothing to answer.
		ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, Robolectric.setupContentProvider(Contacts.class));
		friends.findViewById(R.id.ll_add_friends_mms).performClick();
		Intent pick = shadowOf(friends).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// Returns the picked contact to the screen as the phone book would. The app then looks up
		// its number and sends the invite through the default SmsManager, whose shadow keeps the
		// last message.
		shadowOf(friends).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("13700000007", sms.getDestinationAddress());
		assertEquals("play+邀请您参加", sms.getText());
	}
}
