/*
 * Drives whole user journeys through the real screens under Robolectric: routing at start-up,
 * switching the main tabs and the login gate on some of them, the update prompt and APK download,
 * and the unread-message badge. Accounts and sessions are set up with the inherited JobTest
 * helpers and the app's own API classes, whose asynchronous replies land in a Result that the test
 * awaits. The private helpers read shared UI state: the fragment manager, every dialog Robolectric
 * has recorded as shown, and the queue of started services. Host.run is called before such reads
 * so that a click's follow-up work is seen.
 */
package cn.belrotra.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.belrotra.R;
import cn.belrotra.controller.LoginActivity;
import cn.belrotra.controller.MainActivity;
import cn.belrotra.controller.SettingsActivity;
import cn.belrotra.controller.SupplementActivity;
import cn.belrotra.controller.WelcomeActivity;
import cn.belrotra.controller.fragment.HomePageFragment;
import cn.belrotra.controller.fragment.MessageFragment;
import cn.belrotra.controller.fragment.PersonalFragment;
import cn.belrotra.controller.fragment.PlayerFragment;
import cn.belrotra.controller.fragment.PlazaFragment;
import cn.belrotra.controller.service.DownLoadService;
import cn.belrotra.controller.service.GetMessageService;
import cn.belrotra.model.BookDetail;
import cn.belrotra.model.FollowRequest;
import cn.belrotra.network.PlusApiClient;
import cn.belrotra.network.SocialApi;
import cn.belrotra.util.ApkFileHelper;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.Host;

/** J1–J4: the start, the main tabs with their login gate, the update and the unread badge. */
public class StartJobsTest extends JobTest {

	/** A registered user who completed the profile with a nickname, then signed out on this device; returns the uid. */
	private String profiled(String phone, String nickname) throws Exception {
		register(phone, "secret1");
		signIn(phone, "secret1");
		BookDetail detail = new BookDetail();
		detail.setAuthor(nickname);
		Result result = new Result();
		new PlusApiClient().updateProfile(context, detail, result);
		// The message argument is the failure text, so a failed profile update fails here and
		// shows the server's reason.
		assertNotNull(result.failure, result.await().success);
		// Clearing the connect preferences drops the session, so later screens see a signed-out
		// user, while the user preferences still hold the uid read below.
		context.getSharedPreferences("connect", Context.MODE_PRIVATE).edit().clear().commit();
		// Gives an empty string if sign-in stored no uid.
		return context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("uid", "");
	}

	/** The tab pages of the main screen that are shown now. */
	private static String shown(MainActivity main) {
		// Runs pending work first, so the list shows the result of the last click rather than a
		// fragment transaction that is still queued.
		Host.run(300);
		String shown = "";
		for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
			// Only visible pages in the fl_main container count, and their names are joined, so
			// two visible pages would give for example "HomePageFragmentPlazaFragment" and fail
			// the equality checks.
			if (fragment.getId() == R.id.fl_main && !fragment.isHidden()) {
				shown += fragment.getClass().getSimpleName();
			}
		}
		return shown;
	}

	/** The dialog shown last that holds a view (the screens' own loading dialogs come and go meanwhile). */
	private static View dialogWith(int id) {
		View found = null;
		// Walks the dialogs in the order they were shown, so the last one still showing that holds
		// the view wins; dismissed loading dialogs fail isShowing and are skipped.
		for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing() && dialog.getWindow().findViewById(id) != null) {
				found = dialog.getWindow().getDecorView();
			}
		}
		assertNotNull("no dialog shown", found);
		return found;
	}

	private static String dialogTitle() {
		return ((TextView) dialogWith(R.id.tv_dialog_title).findViewById(R.id.tv_dialog_title)).getText().toString();
	}

	private static void clickInDialog(int id) {
		dialogWith(id).findViewById(id).performClick();
	}

	/** The service of a type the screen started last, running as Android runs it. */
	private static void runService(Activity from, Class<? extends android.app.Service> type) {
		Intent started;
		// Takes intents off the started-service queue until one names the wanted class; intents
		// for other services are used up on the way, and an empty queue fails the test.
		do {
			started = shadowOf(from).getNextStartedService();
			assertNotNull(type.getSimpleName() + " not started", started);
		} while (!type.getName().equals(started.getComponent().getClassName()));
		// Robolectric only records the start, so the service is built from the captured intent and
		// driven through onCreate and onStartCommand with flags 0 and start id 1.
		Robolectric.buildService(type, started).create().startCommand(0, 1);
	}

	@Test
	public void J1_startOpensMainOrProfileCompletion() throws Exception {
		// With no session the main screen opens as a guest: isLogin is false and the home page
		// still shows its content.
		MainActivity main = start();
		assertFalse(main.getIntent().getBooleanExtra("isLogin", true));
		// The failure message lists every text found under fl_main.
		assertTrue(Host.texts(main.findViewById(R.id.fl_main)).toString(), Host.texts(main.findViewById(R.id.fl_main)).contains("森林公园寻宝"));

		register("13800000101", "secret1");
		signIn("13800000101", "secret1");
		// A signed-in user with no nickname yet is expected to go from the launcher welcome screen
		// to SupplementActivity.
		follow(open(WelcomeActivity.class, Host.launcherIntent()), SupplementActivity.class);

		BookDetail detail = new BookDetail();
		detail.setAuthor("小一零一");
		Result result = new Result();
		new PlusApiClient().updateProfile(context, detail, result);
		assertNotNull(result.failure, result.await().success);
		// After the nickname is saved, the same start opens the main screen signed in, and the
		// status preferences record that the profile is complete.
		main = start();
		assertTrue(main.getIntent().getBooleanExtra("isLogin", false));
		assertTrue(context.getSharedPreferences("status", Context.MODE_PRIVATE).getBoolean("isProfile", false));
	}

	@Test
	public void J2_tabsShowTheirPages_playerPage_backTwiceExits() throws Exception {
		signIn("13900000001", "player1");
		MainActivity main = start();
		assertEquals("HomePageFragment", shown(main));
		main.findViewById(R.id.tv_main_plaza).performClick();
		assertEquals("PlazaFragment", shown(main));
		main.findViewById(R.id.tv_main_message).performClick();
		assertEquals("MessageFragment", shown(main));
		main.findViewById(R.id.tv_main_personal).performClick();
		// For this account the personal tab shows PlayerFragment, whereas the profiled user in the
		// login-gate test gets PersonalFragment.
		assertEquals("PlayerFragment", shown(main));
		main.findViewById(R.id.tv_main_home_page).performClick();
		assertEquals("HomePageFragment", shown(main));
		main.findViewById(R.id.iv_main_camera).performClick();
		// The camera button only opens its choice dialog; no activity is started until the user
		// picks something.
		dialogWith(R.id.tv_camera_choose_dialog_camera);
		assertNull(shadowOf(main).getNextStartedActivity());

		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back press warns with a toast and leaves the activity open; the second one
		// finishes it.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertFalse(main.isFinishing());
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(main.isFinishing());
	}

	/** Message, me and camera ask a signed-out person to sign in; once signed in there, the same main screen opens them. */
	@Test
	public void loginGate_messageMeCameraAskForLoginFirst() throws Exception {
		profiled("13800000102", "小一零二");
		MainActivity main = start();
		// Each gated control starts LoginActivity and leaves the home page in place.
		for (int id : new int[] {R.id.tv_main_message, R.id.tv_main_personal, R.id.iv_main_camera}) {
			main.findViewById(id).performClick();
			assertStarted(main, LoginActivity.class);
			assertEquals("HomePageFragment", shown(main));
		}

		// Signs in through the login screen's own fields and button, as a user would.
		LoginActivity login = open(LoginActivity.class, new Intent());
		((EditText) login.findViewById(R.id.et_login_number)).setText("13800000102");
		((EditText) login.findViewById(R.id.et_login_pwd)).setText("secret1");
		login.findViewById(R.id.btn_login).performClick();
		Intent next = Host.nextStarted(login, 5000);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// The sign-in returns to the main screen already there, which then opens the gated tabs.
		ActivityInfo info = context.getPackageManager().getActivityInfo(new ComponentName(context, MainActivity.class), 0);
		assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
		// With the session now stored, the gated tabs open on the existing main screen and no
		// further activity is started.
		main.findViewById(R.id.tv_main_personal).performClick();
		assertEquals("PersonalFragment", shown(main));
		main.findViewById(R.id.tv_main_message).performClick();
		assertEquals("MessageFragment", shown(main));
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void J3_newerVersionOffersUpdateAndDownloadsApk() throws Exception {
		// The update path runs with external storage reported as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainActivity main = start();
		assertEquals("检测到有新版本，是否更新？", dialogTitle());
		clickInDialog(R.id.btn_dialog_confirm);
		// No Wi-Fi network is set up in this test, so a second dialog warns about data charges
		// before the download starts.
		assertEquals("您当前处于非WiFi网络环境，更新将产生数据流量费用，是否继续下载？", dialogTitle());
		clickInDialog(R.id.btn_dialog_confirm);

		runService(main, DownLoadService.class);
		// Waits up to 5 seconds, running pending work in 50 ms steps, until ApkFileHelper.apkFile
		// exists and has bytes.
		for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end
				&& (ApkFileHelper.apkFile == null || ApkFileHelper.apkFile.length() == 0); ) {
			Host.run(50);
		}
		assertEquals("V1.1.apk", ApkFileHelper.apkFile.getName());
		// The saved APK must match, byte for byte, the file the server publishes under
		// /files/app.apk.
		try (InputStream seed = new URL(System.getProperty("api.base") + "/files/app.apk").openStream()) {
			assertArrayEquals(seed.readAllBytes(), Files.readAllBytes(ApkFileHelper.apkFile.toPath()));
		}
	}

	/** Settings' "check update" on Wi-Fi starts the download without the warning. */
	@Test
	public void J3_settingsCheckUpdateOnWifiDownloadsAtOnce() {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Reports a connected Wi-Fi network, so confirming the update skips the data-charge
		// warning and starts DownLoadService straight away.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		SettingsActivity settings = open(SettingsActivity.class, new Intent());
		settings.findViewById(R.id.ll_settings_update).performClick();
		// Gives the update check time to answer before the dialog is read.
		Host.run(1500);
		assertEquals("检测到有新版本，是否更新？", dialogTitle());
		clickInDialog(R.id.btn_dialog_confirm);
		assertEquals(DownLoadService.class.getName(), shadowOf(settings).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void J4_unreadCountShowsOnMessageTabUntilOpened() throws Exception {
		// The profiled user is followed by the player account, which should leave that user
		// exactly one unread message.
		String uid = profiled("13800000103", "小一零三");
		signIn("13900000001", "player1");
		FollowRequest follow = new FollowRequest();
		follow.setUid(uid);
		follow.setAction("follow");
		Result followed = new Result();
		new SocialApi().postFollow(context, follow, followed);
		assertNotNull(followed.failure, followed.await().success);

		signIn("13800000103", "secret1");
		MainActivity main = start();
		// The message poller is run by hand, because Robolectric only records the start.
		runService(main, GetMessageService.class);
		Host.run(1000);
		// The badge view is a private field, so it is read by reflection.
		TextView badge = ReflectionHelpers.getField(main, "badgeView");
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("1", badge.getText().toString());

		main.findViewById(R.id.tv_main_message).performClick();
		Host.run(1000);
		// Opening the message tab hides the badge.
		assertEquals(View.GONE, badge.getVisibility());
		// Advancing the main looper by a minute runs any delayed work that was posted; the badge
		// must still be hidden afterwards.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		Host.run(1000);
		assertEquals(View.GONE, badge.getVisibility());
	}
}
