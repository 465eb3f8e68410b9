/*
 * Runs the home, discover, super-player, search and message screens from the app's launch against
 * seeded users and posts. FeedJobTest's helpers create the data through the API classes and fire
 * the PullToRefresh listeners the screens registered. Each test seeds with person, post, follow
 * and comment, reaches MainActivity through start, switches tabs or pagers, and asserts on adapter
 * counts, shown texts, toasts and started intents. Host.run advances queued work after each action
 * that waits on the server. row and tapRow search only the child views currently shown, so a row
 * must be on screen before it can be found.
 */
package cn.belrotra.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.belrotra.R;
import cn.belrotra.controller.AllSubjectsActivity;
import cn.belrotra.controller.FollowingActivity;
import cn.belrotra.controller.LoginActivity;
import cn.belrotra.controller.MainActivity;
import cn.belrotra.controller.OfficialMarkMainActivity;
import cn.belrotra.controller.OtherMarkMainActivity;
import cn.belrotra.controller.OtherPeopleActivity;
import cn.belrotra.controller.PhotoDetailsActivity;
import cn.belrotra.controller.PlayerCoverActivity;
import cn.belrotra.controller.RecreationDetailsActivity;
import cn.belrotra.controller.RecreationListActivity;
import cn.belrotra.controller.SearchActivity;
import cn.belrotra.controller.TalentCommendedActivity;
import cn.belrotra.model.MarkItem;
import cn.belrotra.network.PlusApiClient;

import cn.sharesdk.wechat.moments.WechatMoments;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.Host;

/** J5–J11: the home feeds and their rows, discover, super players, search and messages, run from the start against the stand-in server. */
public class HomeJobsTest extends FeedJobTest {

	@Test
	public void hotFeedShowsNewestFirstAndPages() throws Exception {
		// person leaves the user it created signed in, so all eleven shares belong to that user.
		person("13800000001", "小白");
		for (int i = 1; i <= 11; i++) {
			post("分享" + i, null);
		}
		MainActivity main = start();
		PullToRefreshListView list = (PullToRefreshListView) main.findViewById(R.id.lv_dynamic);
		// The first page holds 10 of the 11 shares and includes the newest one.
		assertEquals(10, rows(list).getCount());
		assertTrue(Host.texts(list).toString(), Host.texts(list).contains("分享11"));
		assertNotNull("the photo shows", ((ImageView) row(list.getRefreshableView(), "分享11").findViewById(R.id.iv_list_item_photo_image)).getDrawable());
		// The next page grows the adapter from 10 to 14 rows. Refreshing after a twelfth share
		// resets it to a single first page of 10 that includes the new share.
		nextPage(list);
		assertEquals(14, rows(list).getCount());
		post("分享12", null);
		refresh(list);
		assertEquals(10, rows(list).getCount());
		assertTrue(Host.texts(list).contains("分享12"));
	}

	@Test
	public void followingFeedShowsFollowedUsersSharesAndARecommendedUser() throws Exception {
		// The author posts before the viewer is created; the viewer then follows the author, so
		// the following feed holds exactly that one share.
		String author = person("13800000002", "小黑");
		post("小黑的分享", null);
		person("13800000001", "小白");
		follow(author, "follow");
		MainActivity main = start();
		PullToRefreshListView list = (PullToRefreshListView) main.findViewById(R.id.lv_attention);
		// the header user reaches the list with the next first page when its reply came after the feed's
		refresh(list);
		assertEquals(1, rows(list).getCount());
		assertEquals("小黑的分享", text(row((ViewGroup) list.getRefreshableView(), "小黑的分享"), R.id.tv_list_item_content));
		// The header may name any of these four users, so any of them passes.
		String header = text(main.findViewById(R.id.ll_home_list_header), R.id.tv_home_list_header_auther);
		assertTrue(header, java.util.Arrays.asList("小黑", "玩家小石", "手工妈妈", "乐享官方").contains(header));
		main.findViewById(R.id.ll_home_list_header_auther).performClick();
		// the server picks the recommended user at random for each request, so the page opened is some user's
		Intent next = shadowOf(main).getNextStartedActivity();
		// Only checks that the started screen got a uid extra; the component's class name serves
		// as the failure message.
		assertNotNull(next.getComponent().getClassName(), next.getStringExtra("uid"));
	}

	@Test
	public void feedRowPraisesFollowsAndOpensAuthorDetailsAndMark() throws Exception {
		// The share carries a mark, which the photo overlay later shows and opens.
		String author = person("13800000002", "小黑");
		post("小黑的分享", "滑梯");
		person("13800000001", "小白");
		MainActivity main = start();
		PullToRefreshListView list = (PullToRefreshListView) main.findViewById(R.id.lv_dynamic);
		ViewGroup rows = (ViewGroup) list.getRefreshableView();
		View row = row(rows, "小黑的分享");
		assertEquals("关注", text(row, R.id.tv_list_item_follow));
		// Follow and praise are sent and run; the refresh rebuilds the rows, so the row is looked
		// up again before the new states are read.
		row.findViewById(R.id.tv_list_item_follow).performClick();
		row.findViewById(R.id.tv_list_item_praise).performClick();
		Host.run(1000);
		refresh(list);
		row = row(rows, "小黑的分享");
		assertEquals("已关注", text(row, R.id.tv_list_item_follow));
		assertEquals("1", text(row, R.id.tv_list_item_praise));
		// More-praise opens the list of praisers, which must include the viewer.
		row.findViewById(R.id.iv_list_item_more_praise).performClick();
		FollowingActivity praisers = follow(main, FollowingActivity.class);
		assertTrue(Host.texts(praisers.findViewById(R.id.lv_following)).toString(), Host.texts(praisers.findViewById(R.id.lv_following)).contains("小白"));
		// A second praise tap undoes the first; after refresh the praise count text is empty.
		row.findViewById(R.id.tv_list_item_praise).performClick();
		Host.run(1000);
		refresh(list);
		row = row(rows, "小黑的分享");
		assertEquals("", text(row, R.id.tv_list_item_praise));

		// The listener records each completed WechatMoments share as the platform name, a colon
		// and its imagePath. The part after that prefix must name a non-empty file.
		List<String> shared = recordShares("imagePath", WechatMoments.NAME);
		new File(MainActivity.cameraDir).mkdirs(); // the device's camera folder, where the screenshot goes
		row.findViewById(R.id.tv_list_item_share).performClick();
		Host.run(300);
		ListView platforms = ShadowAlertDialog.getLatestAlertDialog().getListView();
		// The click is made on the shown row bearing the platform's name, as the dialog's item
		// listener receives it.
		platforms.performItemClick(row(platforms, WechatMoments.NAME), 4, 4);
		Host.run(500);
		assertEquals(1, shared.size());
		assertTrue(shared.get(0), new File(shared.get(0).substring(WechatMoments.NAME.length() + 1)).length() > 0);

		// The icon opens OtherPeopleActivity for the author; the comment button opens
		// PhotoDetailsActivity with the comment flag set to true.
		row.findViewById(R.id.iv_list_item_icon).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(OtherPeopleActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(author, next.getStringExtra("uid"));
		row.findViewById(R.id.tv_list_item_comment).performClick();
		next = shadowOf(main).getNextStartedActivity();
		assertEquals(PhotoDetailsActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("comment", false));
		// Child 1 of the photo frame is the mark overlay. After the first photo tap it is GONE,
		// and the test taps the photo again before clicking the overlay to open the mark page.
		ViewGroup photo = (ViewGroup) row.findViewById(R.id.fl_list_item_photo_image);
		row.findViewById(R.id.iv_list_item_photo_image).performClick();
		assertEquals(View.GONE, photo.getChildAt(1).getVisibility());
		row.findViewById(R.id.iv_list_item_photo_image).performClick();
		photo.getChildAt(1).performClick();
		OtherMarkMainActivity mark = follow(main, OtherMarkMainActivity.class);
		assertTrue(Host.texts(mark.getWindow().getDecorView()).toString(), Host.texts(mark.getWindow().getDecorView()).contains("滑梯"));
	}

	@Test
	public void signedOutRowActionsAskForLogin() throws Exception {
		person("13800000002", "小黑");
		post("小黑的分享", null);
		// Clearing both preference files leaves no session. Praise, follow and switching the home
		// pager to its second page then each start LoginActivity.
		context.getSharedPreferences("connect", Context.MODE_PRIVATE).edit().clear().commit();
		context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().clear().commit();
		MainActivity main = start();
		View row = row((ViewGroup) ((PullToRefreshListView) main.findViewById(R.id.lv_dynamic)).getRefreshableView(), "小黑的分享");
		row.findViewById(R.id.tv_list_item_praise).performClick();
		assertStarted(main, LoginActivity.class);
		row.findViewById(R.id.tv_list_item_follow).performClick();
		assertStarted(main, LoginActivity.class);
		((ViewPager) main.findViewById(R.id.home_page_pager)).setCurrentItem(1);
		assertStarted(main, LoginActivity.class);
	}

	@Test
	public void discoverShowsSubjectsHotMarksAndTalents() throws Exception {
		person("13800000001", "小白");
		post("去公园", "周末去哪儿");
		MainActivity main = start();
		main.findViewById(R.id.tv_main_plaza).performClick();
		Host.run(500);
		// Six cells: five subjects and a last cell that opens AllSubjectsActivity; cell 0 opens
		// RecreationListActivity for its subject.
		GridView grid = (GridView) main.findViewById(R.id.gv_subjects);
		assertEquals(6, grid.getAdapter().getCount());
		assertEquals("点击更多", text(grid.getChildAt(5), R.id.tv_subjects_item_title));
		assertEquals("亲子游", ((MarkItem) grid.getAdapter().getItem(0)).getName());
		assertNotNull("the subject shows its picture", grid.getChildAt(0).findViewById(R.id.ll_subjects_item).getBackground());
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		RecreationListActivity recreations = follow(main, RecreationListActivity.class);
		assertTrue(Host.texts(recreations.getWindow().getDecorView()).contains("亲子游"));
		grid.performItemClick(grid.getChildAt(5), 5, 5);
		assertStarted(main, AllSubjectsActivity.class);

		// The left slot of the hot-marks block names the mark used by the share posted above.
		assertEquals("周末去哪儿", text(main.findViewById(R.id.ll_subjects_mark), R.id.tv_subjects_mark_left_title));
		assertEquals("3", text(main.findViewById(R.id.ll_subjects_mark), R.id.tv_subjects_mark_left_count));
		main.findViewById(R.id.rl_subjects_mark_left).performClick();
		OfficialMarkMainActivity mark = follow(main, OfficialMarkMainActivity.class);
		assertTrue(Host.texts(mark.getWindow().getDecorView()).contains("周末去哪儿"));

		// A named talent opens PlayerCoverActivity with its uid extra; the last cell in the
		// adapter opens TalentCommendedActivity instead.
		RecyclerView talents = (RecyclerView) main.findViewById(R.id.rv_subjects_talent_commended);
		assertTrue(Host.texts(talents).toString(), Host.texts(talents).contains("玩家小石"));
		row(talents, "玩家小石").performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(PlayerCoverActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("1", next.getStringExtra("uid"));
		talents.getChildAt(talents.getAdapter().getItemCount() - 1).performClick();
		assertStarted(main, TalentCommendedActivity.class);
	}

	@Test
	public void superPlayerListOpensAPlayersPage() throws Exception {
		person("13800000001", "小白");
		MainActivity main = start();
		main.findViewById(R.id.tv_main_plaza).performClick();
		((ViewPager) main.findViewById(R.id.plaza_pager)).setCurrentItem(1);
		Host.run(500);
		PullToRefreshListView list = (PullToRefreshListView) main.findViewById(R.id.lv_player_list);
		// Two players on the first page, and neither a next page nor a refresh changes the count,
		// so the list neither appends nor duplicates.
		assertEquals(2, rows(list).getCount());
		nextPage(list);
		assertEquals(2, rows(list).getCount());
		refresh(list);
		assertEquals(2, rows(list).getCount());
		ListView players = (ListView) list.getRefreshableView();
		View row = row(players, "手工妈妈");
		// Adds the first visible position to the child index to turn the shown row into its
		// adapter position.
		players.performItemClick(row, players.indexOfChild(row) + players.getFirstVisiblePosition(), 0);
		PlayerCoverActivity player = follow(main, PlayerCoverActivity.class);
		assertTrue(Host.texts(player.getWindow().getDecorView()).toString(), Host.texts(player.getWindow().getDecorView()).contains("手工妈妈"));
	}

	@Test
	public void searchFindsUsersRecreationsAndMarks() throws Exception {
		String author = person("13800000002", "小黑");
		post("小黑的分享", "滑梯");
		person("13800000001", "小白");
		MainActivity main = start();
		main.findViewById(R.id.tv_main_plaza).performClick();
		main.findViewById(R.id.ll_plaza_search).performClick();
		SearchActivity search = follow(main, SearchActivity.class);
		ListView results = (ListView) search.findViewById(R.id.lv_search);
		((EditText) search.findViewById(R.id.et_search)).setText("小黑");
		Host.run(1000);
		assertTrue(Host.texts(results).toString(), Host.texts(results).contains("小黑"));
		search.findViewById(R.id.ll_search).performClick();
		Host.run(1000);
		tapRow(results, "小黑");
		Intent next = shadowOf(search).getNextStartedActivity();
		assertEquals(OtherPeopleActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(author, next.getStringExtra("uid"));

		((EditText) search.findViewById(R.id.et_search)).setText("寻宝");
		search.findViewById(R.id.tv_search_recreation).performClick();
		Host.run(1000);
		tapRow(results, "森林公园寻宝");
		next = shadowOf(search).getNextStartedActivity();
		assertEquals(RecreationDetailsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("1002", next.getStringExtra("nid"));

		((EditText) search.findViewById(R.id.et_search)).setText("滑");
		search.findViewById(R.id.tv_search_mark).performClick();
		Host.run(1000);
		tapRow(results, "滑梯");
		OtherMarkMainActivity mark = follow(search, OtherMarkMainActivity.class);
		assertTrue(Host.texts(mark.getWindow().getDecorView()).contains("滑梯"));
	}

	@Test
	public void messagesListPagesAndOpenTheShareOrTheFollower() throws Exception {
		// The viewer posts. A second user praises it through votePoints, comments ten times and
		// follows the viewer, giving twelve messages: ten comments, one praise and one follow.
		String me = person("13800000001", "小白");
		String nid = post("小白的分享", null);
		String fan = person("13800000002", "小黑");
		new PlusApiClient().votePoints(context, nid);
		Host.run(500);
		for (int i = 1; i <= 10; i++) {
			comment(nid, "评论" + i);
		}
		follow(me, "follow");
		// Signs back in as the share's author so the message list is theirs.
		signIn("13800000001", "secret1");
		MainActivity main = start();
		main.findViewById(R.id.tv_main_message).performClick();
		Host.run(1000);
		PullToRefreshListView list = (PullToRefreshListView) main.findViewById(R.id.lv_message);
		// The first page holds 10 of the 12 messages, the next page brings all 12, and a refresh
		// goes back to 10.
		assertEquals(10, rows(list).getCount());
		nextPage(list);
		assertEquals(12, rows(list).getCount());
		refresh(list);
		assertEquals(10, rows(list).getCount());
		ListView messages = (ListView) list.getRefreshableView();
		assertTrue(Host.texts(messages).toString(), Host.texts(messages).containsAll(java.util.Arrays.asList("小黑", "关注了你", "评论10")));
		tapRow(messages, "关注了你");
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(OtherPeopleActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(fan, next.getStringExtra("uid"));
		tapRow(messages, "评论10");
		next = shadowOf(main).getNextStartedActivity();
		assertEquals(PhotoDetailsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(nid, next.getStringExtra("nid"));
		// The praise message is only on the second page, so the list is paged again and scrolled
		// to row 11, the twelfth, to bring it among the shown children that tapRow searches.
		nextPage(list);
		ListView all = messages;
		all.setSelection(11);
		Host.run(300);
		tapRow(all, "赞了你");
		next = shadowOf(main).getNextStartedActivity();
		assertEquals(PhotoDetailsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(nid, next.getStringExtra("nid"));
	}
}
