/*
 * Runs the app's main flow under Robolectric as one walk-through. It drives the Flurry module
 * through a session, has the player module launch the full-screen player, plays past one video,
 * locks and unlocks it, leaves it, and calls create again without a key. Robolectric only records
 * started activities, so each intent is built by hand and each result is handed back by hand.
 */
package app.mivifen.bmx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.youtube.player.StandInPlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.zenvarix.flurry.FlurryModule;

import java.util.HashMap;

import net.syvador.youtubeplayer.FullScreenActivity;
import net.syvador.youtubeplayer.RHelper;
import net.syvador.youtubeplayer.TransparentLockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import ti.appsite.youtubeplayer.YoutubeplayerModule;

/**
 * The start: launches the app, then does what its JavaScript would do with the modules, printing
 * what the runtime, the Flurry agent and the player module log.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
	private static void print(String step) {
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// matches requires the whole tag to equal one of the three names, and clearing
			// afterwards means each call shows only the lines logged since the previous call.
			if (item.tag.matches("TiApplication|FlurryAgent|YoutubePlayer")) {
				System.out.println(item.tag + ": " + item.msg);
			}
		}
		ShadowLog.clear();
		System.out.println("=> " + step);
	}

	@Test
	public void run() {
		ActivityController<XBmxActivity> root = Robolectric.buildActivity(XBmxActivity.class).setup();
		print("app started, in front: " + org.appcelerator.titanium.TiApplication.getAppCurrentActivity());

		FlurryModule flurry = new FlurryModule();
		// With this on, pausing and resuming activities end the session and start it again with
		// the first key, as FlurryModuleTest traces.
		flurry.setSessionReportsOnActivityChangeEnabled(true);
		flurry.startSession("EXAMPLE_KEY");
		HashMap<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("trick", "tailwhip");
		// This value is an Integer, but the module hands the agent strings, so the report reads
		// score=85.
		parameters.put("score", 85);
		flurry.logEvent("trick_landed", parameters);
		flurry.logTimedEvent("level_ride", null);
		flurry.endTimedEvent("level_ride", null);
		flurry.setGender("male");
		flurry.setAge(16);
		flurry.endSession();
		print("flurry");

		YoutubeplayerModule youtube = new YoutubeplayerModule();
		youtube.addEventListener("finish", data -> System.out.println("event finish"));
		youtube.addEventListener("error", data -> System.out.println("event error " + data));
		HashMap<String, Object> args = new HashMap<String, Object>();
		args.put("developerKey", "EXAMPLE_DEVELOPER_KEY");
		args.put("videoIds", new Object[] {"video1", "video2"});
		args.put("usingLock", true);
		youtube.create(args);
		// create starts the player for a result from the root activity, and Robolectric only
		// records that start, so the intent is taken from the shadow here.
		Intent intent = shadowOf(root.get()).getNextStartedActivityForResult().intent;
		// The root is paused first, as Android does when another activity comes in front.
		root.pause();
		ActivityController<FullScreenActivity> player =
			Robolectric.buildActivity(FullScreenActivity.class, intent).setup();
		// This is the view's StandInPlayer, which exists only because a developer key was given.
		StandInPlayer stand = ((YouTubePlayerView) player.get().findViewById(
			RHelper.getId(player.get(), "player_view"))).player;
		print("player started: " + stand.video + ", playing " + stand.playing);
		// This ends video1, and because usingRepeat was not given, the player loads video2.
		stand.listener.onVideoEnded();
		print("first video ended, now: " + stand.video);

		player.get().findViewById(RHelper.getId(player.get(), "btn_lock")).performClick();
		Intent lockIntent = shadowOf(player.get()).getNextStartedActivity();
		// Pausing stops playback, but once the lock activity is set up it plays again, so the next
		// print shows playing true.
		player.pause();
		Activity lock = Robolectric.buildActivity(TransparentLockActivity.class, lockIntent).setup().get();
		print("locked, playing " + stand.playing);
		lock.findViewById(RHelper.getId(lock, "btn_lock")).performClick();
		// The lock's result is delivered by hand, which makes the player's lock button visible
		// again.
		shadowOf(player.get()).receiveResult(lockIntent, shadowOf(lock).getResultCode(), null);
		print("unlocked, lock button visible " + player.get().findViewById(
			RHelper.getId(player.get(), "btn_lock")).isShown());

		player.get().finish();
		// Any return to the root fires the module's finish event, so "event finish" appears ahead
		// of this step's log lines.
		shadowOf(root.get()).receiveResult(intent, Activity.RESULT_CANCELED, null);
		root.resume();
		print("player left");
		args.remove("developerKey");
		// With no developerKey, create starts nothing and fires error, and its data map carries a
		// message naming the required parameters.
		youtube.create(args);
		print("create without developerKey");
	}
}
