package standin;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): with Robolectric as the host, brings up the stand-in server, sets the setting,
 * lets Robolectric create the application from the manifest, launches the manifest's launcher activity and follows
 * the screens it opens, saving each as target/screens/N-Name.png and printing its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

	@Test
	public void start() throws Exception {
		StandInServer server = Host.startServer();
		try {
			Intent intent = Host.launcherIntent();
			for (int n = 1; intent != null && n <= 10; n++) {
				Activity activity = Host.launch(intent);
				Intent next = Host.nextStarted(activity, 3000);
				Host.run(1500);
				String name = activity.getClass().getSimpleName();
				Host.save(activity, new File("target/screens/" + n + "-" + name + ".png"));
				System.out.println("=== " + n + " " + name + ": " + Host.texts(activity.getWindow().getDecorView()));
				intent = next;
			}
		} finally {
			server.stop();
		}
	}
}
