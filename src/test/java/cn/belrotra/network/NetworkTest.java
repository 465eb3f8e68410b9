/*
 * Calls the app's API classes directly, as the screens do, against a local server started for each
 * test, and collects the replies through JobTest's Result. setUp publishes the server's base URL
 * in the api.base system property before any call, and tearDown stops the shared request queue
 * before it clears the property and stops the server. Session state lives in the connect
 * preferences, as a cookie and a token; the tests clear it, blank it or read it to check how later
 * requests are treated.
 */
package cn.belrotra.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import cn.belrotra.DataApplication;
import cn.belrotra.common.api.AccountApi;
import cn.belrotra.jobs.JobTest.Result;
import cn.belrotra.model.BookDetail;
import cn.belrotra.model.BookPair;
import cn.belrotra.model.FileItem;
import cn.belrotra.model.FormItem;
import cn.belrotra.model.ListSection;
import cn.belrotra.model.TagData;
import cn.belrotra.model.node.Article;
import cn.belrotra.util.ResponseParser;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Host;
import standin.StandInServer;

/**
 * The app's API classes against the stand-in server, the way the screens call them.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
	private static final String PHONE = "13800000001";
	private static final String PASSWORD = "secret1";

	private StandInServer server;
	private Context context;

	@Before
	public void setUp() throws Exception {
		server = new StandInServer();
		// Set before any API call, so requests made in the test go to this server.
		System.setProperty("api.base", server.start());
		context = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		// The shared queue is stopped first, so no request is still running when the server goes
		// away.
		DataApplication.requestQueue.stop();
		System.clearProperty("api.base");
		server.stop();
	}

	private SharedPreferences connect() {
		return context.getSharedPreferences("connect", Context.MODE_PRIVATE);
	}

	/** Registers with the code the server sent, then logs in as the login screen does. */
	private BookDetail registerAndLogin() throws Exception {
		ApiClient2 account = new ApiClient2();
		Result code = new Result();
		// Asks for a text code first; the code the server recorded for the phone is then used to
		// register.
		account.requestTextByNumber(context, PHONE, code);
		code.await();
		Result regist = new Result();
		account.requestWithThreeStrings(context, PHONE, PASSWORD, server.codeFor(PHONE), regist);
		assertNotNull(regist.failure, regist.await().success);
		// Registration leaves a session behind, and clearing it makes the login below start from
		// nothing.
		connect().edit().clear().commit();

		Result login = new Result();
		new AccountApi().login(context, PHONE, PASSWORD, login);
		assertNotNull(login.failure, login.await().success);
		// Parsing the login reply also stores the token in the connect preferences.
		return ResponseParser.parseLoginUser(context, login.success);
	}

	private boolean loggedIn() throws Exception {
		Result status = new Result();
		new ApiClient2().load(context, status);
		// Asks the server whether the current session counts as signed in.
		return ResponseParser.parseBooleanResult(status.await().success);
	}

	@Test
	public void loginStoresTokenAndCookieThatLaterRequestsCarry() throws Exception {
		assertFalse(loggedIn());
		BookDetail user = registerAndLogin();

		assertNotNull(user.getId());
		assertTrue(connect().getString("cookie", "").startsWith("SESS="));
		assertFalse(connect().getString("token", "").isEmpty());
		assertTrue(loggedIn());

		// The cookie is kept and only the token is blanked; the server must then refuse the
		// session.
		connect().edit().putString("token", "").commit();
		assertFalse("the session counts only with its token", loggedIn());
	}

	@Test
	public void wrongPasswordReachesOnFail() throws Exception {
		registerAndLogin();
		// Drops the session from registerAndLogin so a cookie could only come from the failed
		// login.
		connect().edit().clear().commit();

		Result login = new Result();
		new AccountApi().login(context, PHONE, "wrong", login);
		login.await();
		assertNull(login.success);
		// A refused login stores no cookie.
		assertEquals("", connect().getString("cookie", ""));
	}

	@Test
	public void postedShareComesBackInTheFeedAndItsComments() throws Exception {
		registerAndLogin();
		TagData tag = new TagData();
		tag.setName("周末去哪儿");
		tag.setDirection("L");
		tag.setX("30");
		tag.setY("40");
		ArrayList<TagData> tags = new ArrayList<TagData>();
		tags.add(tag);
		ListSection post = new ListSection();
		post.setName("春游");
		post.setId("share");
		post.setDesc("春游去森林公园");
		post.setKind("all");
		post.setItems(tags);
		post.setExtras(new ArrayList<TagData>());
		Result published = new Result();
		new PlusApiClient().publishPost(context, post, published);
		assertNotNull(published.failure, published.await().success);

		Result feed = new Result();
		// The window runs from 0 to one minute after now, in seconds, so the share that was just
		// posted falls inside it.
		new ArticleApi().loadRecent(context, 0, System.currentTimeMillis() / 1000 + 60, feed);
		ArrayList<Article> items = ResponseParser.parseFeedItems(feed.await().success);
		// The test expects the new post first; the description comes back as the node's content
		// and the post's id value as its title.
		Article first = items.get(0);
		assertEquals("春游去森林公园", first.getNode().getContent());
		assertEquals("share", first.getNode().getTitle());

		FileItem comment = new FileItem();
		// The FileItem fields are reused: name carries the node id and type the comment text,
		// which comes back as the parsed comment's name.
		comment.setName(first.getId());
		comment.setSize("好");
		comment.setType("好地方");
		Result sent = new Result();
		new ApiClient().postComment(context, comment, sent);
		assertNotNull(sent.failure, sent.await().success);
		Result list = new Result();
		new ApiClient().loadComments(context, first.getId(), 0, list);
		ArrayList<BookPair> comments = ResponseParser.parseCommentList(list.await().success);
		assertEquals(1, comments.size());
		assertEquals("好地方", comments.get(0).getName());
	}

	@Test
	public void failedUploadIsReportedUnderTheErrorAction() {
		final ArrayList<String> actions = new ArrayList<String>();
		IntentFilter filter = new IntentFilter("cn.belrotra.action.upload.image.success");
		filter.addAction("cn.belrotra.action.upload.image.error");
		context.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				actions.add(intent.getAction());
			}
		}, filter);
		FormItem image = new FormItem();
		image.setData("iVBORw0KGgo=");
		new PlusApiClient().uploadShareImage(context, image);
		// Gives the upload request time to finish and its broadcast to be delivered.
		Host.run(500);
		assertEquals("[cn.belrotra.action.upload.image.error]", actions.toString());
	}
}
