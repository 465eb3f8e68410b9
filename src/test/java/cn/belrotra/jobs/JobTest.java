package cn.belrotra.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.EditText;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.controller.LoginActivity;
import cn.belrotra.controller.MainActivity;
import cn.belrotra.controller.WelcomeActivity;
import cn.belrotra.model.ListSection;
import cn.belrotra.model.TagData;
import cn.belrotra.network.ApiClient2;
import cn.belrotra.util.LoadingDialogHelper;
import cn.belrotra.network.PlusApiClient;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import standin.Host;
import standin.StandInServer;

/**
 * Base of the job tests: each test runs against a fresh stand-in server behind the setting, as the start command does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
	protected StandInServer server;
	protected Context context;

	/** Collects what one call hands to its callback, letting the main looper run meanwhile. */
	public static class Result implements StringCallback {
		public String success;
		public String failure;
		boolean done;

		@Override
		public void onSuccess(String response) {
			success = response;
			done = true;
		}

		@Override
		public void onFail(String error) {
			failure = error;
			done = true;
		}

		public Result await() {
			long end = System.currentTimeMillis() + 10000;
			while (!done && System.currentTimeMillis() < end) {
				Host.run(10);
			}
			assertTrue("no answer", done);
			return this;
		}
	}

	/** A device's content provider that answers nothing but what a subclass gives. */
	public abstract static class DeviceProvider extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** The device's media scanner: Android asks it about a camera output file (old target SDK) and keeps the file's Uri. */
	public static class MediaScanner extends DeviceProvider {
		@Override
		public Bundle call(String method, String path, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
			return out;
		}
	}

	@Before
	public void startServer() throws Exception {
		server = Host.startServer();
		context = RuntimeEnvironment.getApplication();
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
	}

	@After
	public void stopServer() {
		DataApplication.requestQueue.stop();
		System.clearProperty("api.base");
		server.stop();
		// the app keeps its loading dialog in a static field: a dialog left over belongs to this test's windows
		ReflectionHelpers.setStaticField(LoadingDialogHelper.class, "loadingDialog", null);
		ReflectionHelpers.setStaticField(LoadingDialogHelper.class, "showing", false);
	}

	/** Opens a screen as another screen would, and lets its first requests be answered. */
	@SuppressWarnings("unchecked")
	protected <T extends Activity> T open(Class<T> type, Intent intent) {
		T activity = (T) Host.launch(intent.setClass(context, type));
		Host.run(1500);
		return activity;
	}

	/** Starts the app as the launcher does and returns the main screen the start screen leads to. */
	protected MainActivity start() {
		return follow(open(WelcomeActivity.class, Host.launcherIntent()), MainActivity.class);
	}

	/** The screen the activity starts next, opened; fails when it starts none or another one. */
	protected <T extends Activity> T follow(Activity from, Class<T> type) {
		Intent next = Host.nextStarted(from, 5000);
		assertNotNull("no screen started", next);
		assertEquals(type.getName(), next.getComponent().getClassName());
		return open(type, next);
	}

	/** Registers a user with the code the server sent (no SMS can be had), through the app's API class. */
	protected void register(String phone, String password) {
		ApiClient2 account = new ApiClient2();
		Result code = new Result();
		account.requestTextByNumber(context, phone, code);
		assertNotNull(code.failure, code.await().success);
		Result regist = new Result();
		account.requestWithThreeStrings(context, phone, password, server.codeFor(phone), regist);
		assertNotNull(regist.failure, regist.await().success);
		context.getSharedPreferences("connect", Context.MODE_PRIVATE).edit().clear().commit();
	}

	/** Signs in on the login screen as a person does and returns the screen it leads to. */
	protected Activity signIn(String phone, String password) {
		LoginActivity login = open(LoginActivity.class, new Intent());
		((EditText) login.findViewById(R.id.et_login_number)).setText(phone);
		((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
		Intent next = Host.nextStarted(login, 5000);
		assertNotNull("login led nowhere", next);
		return Host.launch(next);
	}

	/** A registered, signed-in user: the prefs hold the session as after a login. */
	protected void signedIn(String phone, String password) {
		register(phone, password);
		signIn(phone, password);
	}

	/** A registered, signed-in user who completed the profile with a nickname only (the skip path). */
	protected void profiled(String phone, String password, String nickname) {
		register(phone, password);
		Activity supplement = signIn(phone, password);
		Host.run(1000);
		((EditText) supplement.findViewById(R.id.et_supplement_data_name)).setText(nickname);
		supplement.findViewById(R.id.tv_supplement_data_skip).performClick();
		assertStarted(supplement, MainActivity.class, Host.nextStarted(supplement, 5000));
	}

	protected static void assertStarted(Activity from, Class<? extends Activity> type, Intent next) {
		assertNotNull("no screen started", next);
		assertEquals(type.getName(), next.getComponent().getClassName());
	}

	/** Publishes a share as ShareActivity does, with one mark and one place, and returns its nid. */
	protected String post(String text, String mark, String place) throws Exception {
		ListSection section = new ListSection();
		section.setId("share");
		section.setName(text);
		section.setDesc(text);
		section.setCover("seed");
		section.setKind("all");
		section.setItems(new ArrayList<TagData>(Arrays.asList(tag(mark, "30", "40"))));
		section.setExtras(new ArrayList<TagData>(Arrays.asList(tag(place, "60", "70"))));
		Result result = new Result();
		new PlusApiClient().publishPost(context, section, result);
		assertNotNull(result.failure, result.await().success);
		return new JSONObject(result.success).getString("nid");
	}

	private static TagData tag(String name, String x, String y) {
		TagData data = new TagData();
		data.setName(name);
		data.setX(x);
		data.setY(y);
		data.setLat("39.99");
		data.setLon("116.39");
		data.setDirection("L");
		return data;
	}

	protected static void assertStarted(Activity from, Class<? extends Activity> type) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen started", next);
		assertEquals(type.getName(), next.getComponent().getClassName());
	}
}
