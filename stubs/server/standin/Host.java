package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import cn.belrotra.DataApplication;

/**
 * The host's part in place of an Android device: Robolectric creates the application from the manifest; this class
 * starts the stand-in server behind the setting {@code api.base}, launches activities as Android would, lets the
 * main looper run while the network answers, follows the screens an activity starts, and shows a screen as a PNG
 * and its visible texts. Used by the start command (Launcher) and the tests.
 */
public class Host {

	/** Starts the stand-in server on loopback and points the app at it. */
	public static StandInServer startServer() throws IOException {
		StandInServer server = new StandInServer();
		System.setProperty("api.base", server.start());
		return server;
	}

	/** The activity the manifest names as launcher. */
	public static Intent launcherIntent() {
		return RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
	}

	/** Creates, starts and resumes the activity an intent names, as Android does. */
	@SuppressWarnings("unchecked")
	public static Activity launch(Intent intent) {
		try {
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Lets the main looper run for a while, and on until the app's network requests have been answered (10 s at
	 * most), so that replies reach their listeners however slow the machine is. The looper's clock moves with the
	 * time waited, so what the app posts with a delay runs when it is due.
	 */
	public static void run(long millis) {
		long end = System.currentTimeMillis() + millis;
		long limit = end + 10000;
		long last = System.currentTimeMillis();
		do {
			long now = System.currentTimeMillis();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
			last = now;
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		} while (System.currentTimeMillis() < end || (requestsInFlight() > 0 && System.currentTimeMillis() < limit));
	}

	private static int requestsInFlight() {
		if (DataApplication.requestQueue == null) {
			return 0;
		}
		Set<?> current = ReflectionHelpers.getField(DataApplication.requestQueue, "mCurrentRequests");
		synchronized (current) {
			return current.size();
		}
	}

	/** Runs until the activity starts another one (or the time is up) and returns that intent, or null. */
	public static Intent nextStarted(Activity activity, long millis) {
		long end = System.currentTimeMillis() + millis;
		do {
			run(20);
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				return next;
			}
		} while (System.currentTimeMillis() < end);
		return null;
	}

	/** The texts a person sees on a screen, in layout order. */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		if (!view.isShown()) {
			return texts;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}

	/** Draws the activity's window into a PNG file. */
	public static void save(Activity activity, File file) throws IOException {
		View root = activity.getWindow().getDecorView();
		int width = Math.max(root.getWidth(), 1);
		int height = Math.max(root.getHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
