/*
 * Starts screens the way the system would, inside Robolectric. launcher resolves the package's
 * launch intent and hands it to show, which builds the named activity through its setup lifecycle
 * and prints its first content view. idle moves the main looper's clock forward so that delayed
 * posts run. run chains the three: the launcher, five seconds, then the activity the splash
 * started.
 */
package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: does the host's part, launcher first, as Android would. Run with mvn -q test -Dtest=Launch. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void run() throws Exception {
		Activity splash = launcher();
		idle(5);
		show(shadowOf(splash).getNextStartedActivity());
	}

	static Activity launcher() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		return show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	static void idle(int seconds) {
		// Runs every task due within the given time; zero runs only those already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	static Activity show(Intent intent) throws Exception {
		// The class comes from the intent's explicit component, so an intent without one fails
		// here.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup drives create through resume, so onCreate's side effects have happened by the time
		// it returns.
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Child 0 is the view passed to setContentView, such as the GL surface view on the game
		// screen.
		System.out.println("on screen: " + type.getSimpleName() + ", showing " + content.getChildAt(0));
		return activity;
	}
}
