/*
 * Drives the account screens end to end under Robolectric: each test clicks views, fills fields,
 * follows started intents and checks toasts, stored preferences and the user record read back
 * through SocialApi. Helpers here answer the chooser, camera and cropper requests by writing real
 * PNG files at the paths the screens asked for, and read the saved uid. JobTest supplies app
 * start, screen openers, account setup and the test server.
 */
package cn.belrotra.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import cn.belrotra.R;
import cn.belrotra.controller.AboutActivity;
import cn.belrotra.controller.ChangeNameActivity;
import cn.belrotra.controller.FeedbackActivity;
import cn.belrotra.controller.LoginActivity;
import cn.belrotra.controller.MainActivity;
import cn.belrotra.controller.ModifyPwdActivity;
import cn.belrotra.controller.PersonalEditAcitvity;
import cn.belrotra.controller.RegistActivity;
import cn.belrotra.controller.ResetPwdAcitvity;
import cn.belrotra.controller.SettingsActivity;
import cn.belrotra.controller.SupplementActivity;
import cn.belrotra.controller.UserAgreementActivity;
import cn.belrotra.controller.fragment.HomePageFragment;
import cn.belrotra.network.SocialApi;
import cn.belrotra.util.LoadingDialogHelper;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Host;

/** J16–J25: sign-in, registration, passwords, profile, settings. */
public class AccountJobsTest extends JobTest {

	@Before
	public void startApp() {
		// Each test begins from a started app; tests that need more call start again or open
		// screens themselves.
		start();
	}

	/**
	 * Sets the whole text at once rather than typing keys; the screens read it when a button is
	 * clicked.
	 */
	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Clicks a view of the dialog the screen showed last (the chooser and confirm dialogs). */
	private static void clickInDialog(int id) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getWindow().findViewById(id).performClick();
	}

	/** A picture file, as the camera writes it or the gallery holds it. */
	static File picture(File file, int color) throws Exception {
		// PNG ignores the quality value of 100, as it is lossless.
		Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		// Camera and crop outputs can point into folders that don't exist yet, so they are created
		// before writing.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/** Answers the request the screen made last as Android does, with RESULT_OK and the given data. */
	private static void answer(Activity activity, Intent data) {
		// getNextStartedActivity takes the request off the queue, so each answer pairs with
		// exactly one start and a later call sees the next one.
		Intent request = shadowOf(activity).getNextStartedActivity();
		assertNotNull("no request made", request);
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
	}

	/** The system cropper's part: writes the cropped square to the EXTRA_OUTPUT file it was given. */
	private static void answerCrop(Activity activity) throws Exception {
		Intent crop = shadowOf(activity).getNextStartedActivity();
		// Checks that the screen asked for the crop action and not some other start before acting
		// as the cropper.
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// The cropper writes where the requester said through EXTRA_OUTPUT, so the file is made at
		// that Uri's path and the result intent carries no data.
		Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		picture(new File(out.getPath()), 0xff3366cc);
		shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent());
	}

	private JSONObject userInfo(String uid) throws Exception {
		Result info = new Result();
		new SocialApi().loadFollowing(context, uid, info);
		// The callback's success text is parsed as the user's JSON record, whose nickname, sex,
		// birthday and avatar later tests check.
		return new JSONObject(info.await().success);
	}

	private String uid() {
		// An empty string when no uid is stored, which J23 checks after logout.
		return context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("uid", "");
	}

	private static Fragment visibleFragment(MainActivity main) {
		// Returns the first fragment not hidden, taken as the tab on show; null if every one is
		// hidden or there are none.
		for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
			if (!fragment.isHidden()) {
				return fragment;
			}
		}
		return null;
	}

	@Test
	public void J16_phoneLoginStoresSessionAndOpensMain_wrongPasswordRefused() {
		profiled("13800000016", "secret16", "小十六");
		// Clearing these three stores removes any stored session, so tapping the personal tab must
		// lead to the login screen.
		for (String prefs : new String[] {"connect", "user", "status"}) {
			context.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit().clear().commit();
		}

		MainActivity main = start();
		main.findViewById(R.id.tv_main_personal).performClick();
		LoginActivity login = follow(main, LoginActivity.class);
		type(login, R.id.et_login_number, "13800000016");
		login.findViewById(R.id.btn_login).performClick();
		// With a number but no password, the screen refuses with a toast.
		assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
		type(login, R.id.et_login_pwd, "wrong16");
		login.findViewById(R.id.btn_login).performClick();
		// A wrong password must start no screen within the wait and must leave an error toast.
		assertNull(Host.nextStarted(login, 1500));
		assertEquals("用户名或密码错误！", ShadowToast.getTextOfLatestToast());

		type(login, R.id.et_login_pwd, "secret16");
		login.findViewById(R.id.btn_login).performClick();
		// the main screen it starts keeps the session, also where none is below (a screen opened from a push)
		Intent next = Host.nextStarted(login, 5000);
		assertStarted(login, MainActivity.class, next);
		Host.launch(next);
		// loggedIn is read as a static field, so it can be checked without holding the launched
		// screen.
		assertTrue(MainActivity.loggedIn);
		assertEquals("小十六", context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("nickname", ""));
		assertFalse(uid().isEmpty());
	}

	@Test
	public void J17_thirdPartyLoginFirstCompletesProfileThenOpensMain() {
		// The sharesdk properties set the identity the third-party login yields; finally clears
		// them so later tests don't inherit it.
		System.setProperty("sharesdk.QQ.userId", "qq-4711");
		System.setProperty("sharesdk.QQ.userName", "企鹅");
		try {
			LoginActivity login = open(LoginActivity.class, new Intent());
			login.findViewById(R.id.tv_login_qq).performClick();
			// The first sign-in of a new third-party identity goes to profile completion.
			assertStarted(login, SupplementActivity.class, Host.nextStarted(login, 5000));
			SupplementActivity supplement = open(SupplementActivity.class, new Intent());
			type(supplement, R.id.et_supplement_data_name, "企鹅一号");
			// Skip still keeps the typed nickname, as the second sign-in below expects it in
			// preferences.
			supplement.findViewById(R.id.tv_supplement_data_skip).performClick();
			assertStarted(supplement, MainActivity.class, Host.nextStarted(supplement, 5000));

			// The same identity signing in again is known, so it goes straight to main.
			login = open(LoginActivity.class, new Intent());
			login.findViewById(R.id.tv_login_qq).performClick();
			Intent next = Host.nextStarted(login, 5000);
			assertStarted(login, MainActivity.class, next);
			Host.launch(next);
			assertTrue(MainActivity.loggedIn);
			assertEquals("企鹅一号", context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("nickname", ""));

			// two Weibo users of one nickname are two accounts: each is new and completes its profile
			System.setProperty("sharesdk.SinaWeibo.userName", "同名");
			for (String id : new String[] {"wb-1", "wb-2"}) {
				System.setProperty("sharesdk.SinaWeibo.userId", id);
				login = open(LoginActivity.class, new Intent());
				login.findViewById(R.id.tv_login_sina).performClick();
				assertStarted(login, SupplementActivity.class, Host.nextStarted(login, 5000));
			}

			// a sign-in request that fails closes the loading dialog and says so
			login = open(LoginActivity.class, new Intent());
			String base = System.getProperty("api.base");
			// Port 1 on the loopback address has nothing listening, so the sign-in request fails;
			// the old base is put back right after.
			System.setProperty("api.base", "http://127.0.0.1:1");
			login.findViewById(R.id.tv_login_qq).performClick();
			// Gives the failing request time to call back before the dialog and toast are checked.
			Host.run(1500);
			System.setProperty("api.base", base);
			assertFalse(LoadingDialogHelper.isLoadingShowing());
			assertEquals("请检查您的网络", ShadowToast.getTextOfLatestToast());
		} finally {
			System.clearProperty("sharesdk.QQ.userId");
			System.clearProperty("sharesdk.QQ.userName");
			System.clearProperty("sharesdk.SinaWeibo.userId");
			System.clearProperty("sharesdk.SinaWeibo.userName");
		}
	}

	@Test
	public void J18_registerWithCodeOpensProfileCompletion_wrongCodeRefused() {
		LoginActivity login = open(LoginActivity.class, new Intent());
		login.findViewById(R.id.btn_login_regist).performClick();
		RegistActivity regist = follow(login, RegistActivity.class);
		regist.findViewById(R.id.tv_regist_user_server).performClick();
		assertStarted(regist, UserAgreementActivity.class);

		type(regist, R.id.et_regist_number, "13800000018");
		regist.findViewById(R.id.btn_regist_get_code).performClick();
		Host.run(1000);
		// The code is read from the test server, not from a message.
		String code = server.codeFor("13800000018");
		assertNotNull(code);
		type(regist, R.id.et_regist_pwd, "secret18");
		// The wrong code always differs from the real one: if the real code is all zeros, all ones
		// are used.
		type(regist, R.id.et_regist_code, code.equals("000000") ? "111111" : "000000");
		regist.findViewById(R.id.btn_regist).performClick();
		assertNull(Host.nextStarted(regist, 1500));
		assertEquals("您的验证码输入有误", ShadowToast.getTextOfLatestToast());

		type(regist, R.id.et_regist_code, code);
		regist.findViewById(R.id.btn_regist).performClick();
		// A correct code signs the new account in at once, so a uid is stored and profile
		// completion opens.
		assertStarted(regist, SupplementActivity.class, Host.nextStarted(regist, 5000));
		assertFalse(uid().isEmpty());
	}

	@Test
	public void J19_resetPasswordWithCode() {
		register("13800000019", "secret19");
		LoginActivity login = open(LoginActivity.class, new Intent());
		login.findViewById(R.id.tv_login_forget_pwd).performClick();
		ResetPwdAcitvity reset = follow(login, ResetPwdAcitvity.class);
		type(reset, R.id.et_reset_pwd_number, "13800000019");
		reset.findViewById(R.id.btn_reset_pwd_node).performClick();
		Host.run(1000);
		// The code the server issued for this number fills the field, and the new password is
		// entered twice.
		type(reset, R.id.et_reset_pwd_node, server.codeFor("13800000019"));
		type(reset, R.id.et_reset_pwd_new, "fresh19");
		type(reset, R.id.et_reset_pwd_new_again, "fresh19");
		reset.findViewById(R.id.tv_reset_pwd_confirm).performClick();
		Host.run(1500);
		assertEquals("新密码设置成功！", ShadowToast.getTextOfLatestToast());
		assertTrue(reset.isFinishing());
		// An account made by register, with no profile yet, signs in to profile completion, so
		// reaching it shows the new password works.
		assertTrue(signIn("13800000019", "fresh19") instanceof SupplementActivity);
	}

	@Test
	public void J20_changePassword_wrongOldPasswordRefused() {
		profiled("13800000020", "secret20", "小二十");
		SettingsActivity settings = open(SettingsActivity.class, new Intent());
		settings.findViewById(R.id.ll_settings_mod_pwd).performClick();
		ModifyPwdActivity modify = follow(settings, ModifyPwdActivity.class);
		type(modify, R.id.et_mod_pwd_old, "wrong20");
		type(modify, R.id.et_mod_pwd_new, "fresh20");
		type(modify, R.id.et_mod_pwd_new_again, "fresh20");
		modify.findViewById(R.id.tv_mod_pwd_confirm).performClick();
		Host.run(1500);
		// A wrong old password keeps the screen open.
		assertFalse(modify.isFinishing());
		assertEquals("您输入的密码有误！", ShadowToast.getTextOfLatestToast());

		type(modify, R.id.et_mod_pwd_old, "secret20");
		modify.findViewById(R.id.tv_mod_pwd_confirm).performClick();
		Host.run(1500);
		assertTrue(modify.isFinishing());
		// A profiled account signs in straight to main, unlike the registered one in J19.
		assertTrue(signIn("13800000020", "fresh20") instanceof MainActivity);
	}

	@Test
	public void J21_completeProfileWithAvatarSexBirthday() throws Exception {
		register("13800000021", "secret21");
		SupplementActivity supplement = (SupplementActivity) signIn("13800000021", "secret21");
		Host.run(1000);
		// Avatar flow: the chooser dialog, then the gallery pick answered with a file Uri, then
		// the crop request the screen makes from it.
		supplement.findViewById(R.id.ll_supplement_data_add_icon).performClick();
		clickInDialog(R.id.tv_camera_choose_dialog_gallery);
		File gallery = picture(new File(context.getCacheDir(), "gallery21.png"), 0xffcc3366);
		answer(supplement, new Intent().setData(Uri.fromFile(gallery)));
		answerCrop(supplement);
		type(supplement, R.id.et_supplement_data_name, "小二一");
		supplement.findViewById(R.id.tv_supplement_data_woman).performClick();
		assertEquals("生日", ((TextView) supplement.findViewById(R.id.tv_supplement_data_birthday)).getHint().toString());
		supplement.findViewById(R.id.tv_supplement_data_birthday).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from 0, so month 4 shows as 05 in the field.
		picker.updateDate(2020, 4, 6);
		picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		Host.run(100);
		assertEquals("2020-05-06", text(supplement, R.id.tv_supplement_data_birthday));

		supplement.findViewById(R.id.btn_supplement_data_complete).performClick();
		Intent next = Host.nextStarted(supplement, 5000);
		assertStarted(supplement, MainActivity.class, next);
		Host.launch(next);
		assertTrue("the main screen keeps the session", MainActivity.loggedIn);
		JSONObject user = userInfo(uid());
		assertEquals("小二一", user.getString("nickname"));
		assertEquals("女", user.getString("sex"));
		// The server returns the birthday as this number string, not the text shown on screen.
		assertEquals("1588723200", user.getString("birthday"));
		// The whole record is the failure message, so a mismatch shows every field.
		assertTrue(user.toString(), user.getJSONObject("avatar").getString("original").contains("/files/2"));
	}

	@Test
	public void J21_emptyNicknameRefused() {
		register("13800000121", "secret21");
		SupplementActivity supplement = (SupplementActivity) signIn("13800000121", "secret21");
		Host.run(1000);
		supplement.findViewById(R.id.btn_supplement_data_complete).performClick();
		assertEquals("昵称不能为空！", ShadowToast.getTextOfLatestToast());
		// Skip with an empty nickname must not leave the screen either, unlike J17 where a
		// nickname was typed.
		supplement.findViewById(R.id.tv_supplement_data_skip).performClick();
		assertNull(Host.nextStarted(supplement, 1000));
	}

	@Test
	public void J21_birthdayBefore2001Shows() {
		// This account is not created here, so the test server must already hold it with the
		// birthday checked below.
		signIn("13900000001", "player1");
		SupplementActivity supplement = open(SupplementActivity.class, new Intent());
		assertEquals("1990-01-01", text(supplement, R.id.tv_supplement_data_birthday));
	}

	@Test
	public void J22_editProfileNameSexBirthdayAvatar() throws Exception {
		profiled("13800000022", "secret22", "小二二");
		PersonalEditAcitvity edit = open(PersonalEditAcitvity.class, new Intent());
		assertEquals("小二二", text(edit, R.id.tv_edit_personal_data_nickname));

		edit.findViewById(R.id.ll_edit_personal_data_nickname).performClick();
		// The rename screen is opened by hand from the intent edit started, and its result is fed
		// back to edit as Android would.
		Intent rename = shadowOf(edit).getNextStartedActivity();
		ChangeNameActivity change = open(ChangeNameActivity.class, rename);
		type(change, R.id.et_change_name, "改名二二");
		change.findViewById(R.id.tv_change_name_confirm).performClick();
		Host.run(1500);
		assertTrue(change.isFinishing());
		shadowOf(edit).receiveResult(rename, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
		assertEquals("改名二二", text(edit, R.id.tv_edit_personal_data_nickname));

		edit.findViewById(R.id.ll_edit_personal_data_sex).performClick();
		// Item 1 of the sex chooser is the value the record is checked against below.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		edit.findViewById(R.id.ll_edit_personal_data_birthday).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(2019, 0, 2);
		picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		Host.run(1000);
		edit.findViewById(R.id.ll_edit_personal_data_icon).performClick();
		clickInDialog(R.id.tv_camera_choose_dialog_camera);
		Intent camera = shadowOf(edit).getNextStartedActivity();
		// The camera returns no data; it writes to the EXTRA_OUTPUT path it was given, so the
		// picture is made there and the result carries null.
		picture(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 0xff33cc66);
		shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null);
		answerCrop(edit);
		// Waits for the screen's requests to answer before the toast is read.
		Host.run(2000);
		assertEquals("更新成功", ShadowToast.getTextOfLatestToast());

		// Leaving the screen finishes it; the record is then checked for every change made above.
		edit.findViewById(R.id.iv_edit_personal_data_back).performClick();
		Host.run(1500);
		assertTrue(edit.isFinishing());
		JSONObject user = userInfo(uid());
		assertEquals("改名二二", user.getString("nickname"));
		assertEquals("女", user.getString("sex"));
		assertEquals("1546387200", user.getString("birthday"));
		assertTrue(user.toString(), user.getJSONObject("avatar").getString("original").contains("/files/2"));
		// The new nickname must also reach the stored preferences, not only the server.
		assertEquals("改名二二", context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("nickname", ""));
	}
	@Test
	public void J23_logoutClearsSessionAndShowsHome() {
		profiled("13800000023", "secret23", "小二三");
		MainActivity main = start();
		main.findViewById(R.id.tv_main_personal).performClick();
		Host.run(300);
		// Signed in, the personal tab replaces the home page.
		assertFalse(visibleFragment(main) instanceof HomePageFragment);
		SettingsActivity settings = open(SettingsActivity.class, new Intent());
		settings.findViewById(R.id.btn_settings_logout).performClick();
		clickInDialog(R.id.btn_dialog_confirm);
		Host.run(1500);
		assertTrue(settings.isFinishing());
		// After logout main shows the home tab again, and the session flag and uid are cleared.
		assertTrue(visibleFragment(main) instanceof HomePageFragment);
		assertFalse(MainActivity.loggedIn);
		assertEquals("", uid());
		Result status = new Result();
		new cn.belrotra.network.ApiClient2().load(context, status);
		// The server's status reply must say signed out; its whole body is the failure message.
		assertTrue(status.await().success, status.success.contains("false"));
	}

	@Test
	public void J24_feedbackIsStored_emptyRefused() {
		FeedbackActivity feedback = open(FeedbackActivity.class, new Intent());
		// Sending nothing is refused with a toast.
		feedback.findViewById(R.id.tv_feedback_confirm).performClick();
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		type(feedback, R.id.et_feedback, "照片上传有点慢");
		feedback.findViewById(R.id.tv_feedback_confirm).performClick();
		Host.run(1500);
		assertEquals("感谢您的反馈！", ShadowToast.getTextOfLatestToast());
		assertTrue(feedback.isFinishing());
		// The test server records what was sent, so the text is checked where it arrived.
		assertTrue(server.feedbackTexts().contains("照片上传有点慢"));
	}

	@Test
	public void J25_aboutShowsServerText_agreementOpens() {
		SettingsActivity settings = open(SettingsActivity.class, new Intent());
		settings.findViewById(R.id.ll_settings_about).performClick();
		AboutActivity about = follow(settings, AboutActivity.class);
		assertEquals("关于我们", text(about, R.id.tv_about_title));
		assertEquals("一起分享亲子游玩的好去处。", text(about, R.id.tv_about_body));
		// The agreement screen is opened directly here, and its back control must finish it.
		UserAgreementActivity agreement = open(UserAgreementActivity.class, new Intent());
		agreement.findViewById(R.id.iv_user_agreement_back).performClick();
		assertTrue(agreement.isFinishing());
	}
}
