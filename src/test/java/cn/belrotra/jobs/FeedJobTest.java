package cn.belrotra.jobs;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.belrotra.controller.MainActivity;
import cn.belrotra.model.BookDetail;
import cn.belrotra.model.FileItem;
import cn.belrotra.model.FollowRequest;
import cn.belrotra.model.ListSection;
import cn.belrotra.model.TagData;
import cn.belrotra.network.ApiClient;
import cn.belrotra.network.PlusApiClient;
import cn.belrotra.network.SocialApi;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.util.ReflectionHelpers;

import standin.Host;

/**
 * The home and people jobs' common steps: users, shares, follows and comments made through the app's API classes,
 * and PullToRefresh lists driven through the listeners their screens registered.
 */
public abstract class FeedJobTest extends JobTest {

	/** A registered user who completed the profile with a nickname, signed in; returns the uid. */
	protected String person(String phone, String nickname) {
		register(phone, "secret1");
		signIn(phone, "secret1");
		BookDetail detail = new BookDetail();
		detail.setAuthor(nickname);
		Result result = new Result();
		try {
			new PlusApiClient().updateProfile(context, detail, result);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		assertNotNull(result.failure, result.await().success);
		return context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("uid", "");
	}

	/** Publishes a share as ShareActivity does (with the given mark, or none) and returns its nid. */
	protected String post(String text, String mark) throws Exception {
		ListSection section = new ListSection();
		section.setId("share");
		section.setName(text);
		section.setDesc(text);
		section.setCover("seed");
		section.setKind("all");
		ArrayList<TagData> tags = new ArrayList<TagData>();
		if (mark != null) {
			TagData tag = new TagData();
			tag.setName(mark);
			tag.setX("30");
			tag.setY("40");
			tag.setDirection("L");
			tags.add(tag);
		}
		section.setItems(tags);
		section.setExtras(new ArrayList<TagData>());
		Result result = new Result();
		new PlusApiClient().publishPost(context, section, result);
		assertNotNull(result.failure, result.await().success);
		return new JSONObject(result.success).getString("nid");
	}

	/** The app from its launcher to the main screen. */
	protected MainActivity start() {
		return follow(Host.launch(Host.launcherIntent()), MainActivity.class);
	}

	/** Pulls the list down, as the PullToRefresh view does: the listener the screen registered is called. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	protected static void refresh(PullToRefreshBase list) {
		PullToRefreshBase.OnRefreshListener one = ReflectionHelpers.getField(list, "mOnRefreshListener");
		if (one != null) {
			one.onRefresh(list);
		} else {
			((PullToRefreshBase.OnRefreshListener2) ReflectionHelpers.getField(list, "mOnRefreshListener2")).onPullDownToRefresh(list);
		}
		Host.run(1000);
	}

	/** Reaches the list's end: the last-item listener, or a pull up where the screen registered none. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	protected static void nextPage(PullToRefreshBase list) {
		PullToRefreshBase.OnLastItemVisibleListener last = ReflectionHelpers.getField(list, "mOnLastItemVisibleListener");
		if (last != null) {
			last.onLastItemVisible();
		} else {
			((PullToRefreshBase.OnRefreshListener2) ReflectionHelpers.getField(list, "mOnRefreshListener2")).onPullUpToRefresh(list);
		}
		Host.run(1000);
	}

	/** The rows' adapter behind the list's headers. */
	protected static Adapter rows(PullToRefreshListView list) {
		Adapter adapter = ((ListView) list.getRefreshableView()).getAdapter();
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	/** The shown row (a view in the list) that holds a text. */
	protected static View row(ViewGroup list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (Host.texts(list.getChildAt(i)).contains(text)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row with " + text + " among " + Host.texts(list));
	}

	/** Follows or unfollows a user through the app's API class, as the signed-in user. */
	protected void follow(String uid, String action) throws Exception {
		FollowRequest request = new FollowRequest();
		request.setUid(uid);
		request.setAction(action);
		Result result = new Result();
		new SocialApi().postFollow(context, request, result);
		assertNotNull(result.failure, result.await().success);
	}

	protected static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Taps the result row that shows a text, as the list's item listener gets it. */
	protected static void tapRow(ListView list, String text) {
		View row = row(list, text);
		int position = list.getPositionForView(row);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
	}

	/** Comments on a node through the app's API class, as the signed-in user. */
	protected void comment(String nid, String text) throws Exception {
		FileItem item = new FileItem();
		item.setName(nid);
		item.setSize(text.substring(0, 1));
		item.setType(text);
		Result result = new Result();
		new ApiClient().postComment(context, item, result);
		assertNotNull(result.failure, result.await().success);
	}

	/** Records what the platforms share, as "platform:the parameter key", in order. */
	protected static List<String> recordShares(final String key, String... platforms) {
		final List<String> shared = new ArrayList<String>();
		PlatformActionListener record = new PlatformActionListener() {
			@Override
			public void onComplete(Platform platform, int action, HashMap<String, Object> params) {
				shared.add(platform.getName() + ":" + params.get(key));
			}

			@Override
			public void onError(Platform platform, int action, Throwable error) {
			}

			@Override
			public void onCancel(Platform platform, int action) {
			}
		};
		for (String name : platforms) {
			ShareSDK.getPlatform(name).setPlatformActionListener(record);
		}
		return shared;
	}
}
