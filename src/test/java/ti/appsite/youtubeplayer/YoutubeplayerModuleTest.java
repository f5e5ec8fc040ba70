/*
 * Checks how the player module's create turns its arguments into the intent for the full-screen
 * player. It also checks when create refuses and fires error instead, and that the player's return
 * fires finish. The listeners record every event in order in events.
 */
package ti.appsite.youtubeplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.mivifen.bmx.XBmxActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.syvador.youtubeplayer.FullScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class YoutubeplayerModuleTest {
	private ShadowActivity root;
	private YoutubeplayerModule module = new YoutubeplayerModule();
	private List<String> events = new ArrayList<String>();

	@Before
	public void startApp() {
		root = shadowOf(Robolectric.buildActivity(XBmxActivity.class).setup().get());
		module.addEventListener("finish", data -> events.add("finish"));
		// The error data is a map, and only its message is recorded.
		module.addEventListener("error", data -> events.add("error " + ((HashMap) data).get("message")));
	}

	/**
	 * Every key is put even when its value is null, and a null developerKey then counts as
	 * missing.
	 */
	private static HashMap<String, Object> args(String developerKey, Object[] videoIds, Object[] playList) {
		HashMap<String, Object> args = new HashMap<String, Object>();
		args.put("developerKey", developerKey);
		args.put("videoIds", videoIds);
		args.put("playList", playList);
		return args;
	}

	@Test
	public void createLaunchesPlayerAndItsReturnFiresFinish() {
		HashMap<String, Object> args = args("KEY", new Object[] {"a", "b"}, null);
		args.put("usingLock", true);
		module.create(args);

		Intent intent = root.getNextStartedActivityForResult().intent;
		assertEquals(FullScreenActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("KEY", intent.getStringExtra("developerKey"));
		assertArrayEquals(new String[] {"a", "b"}, intent.getStringArrayExtra("videoIds"));
		assertTrue(intent.getBooleanExtra("usingLock", false));
		// usingRepeat was never given, yet it is written as false rather than left out.
		assertFalse(intent.getBooleanExtra("usingRepeat", true));
		// Nothing fires until the player returns, and any result, here RESULT_CANCELED, then fires
		// finish.
		assertEquals(List.of(), events);

		root.receiveResult(intent, Activity.RESULT_CANCELED, null);
		assertEquals(List.of("finish"), events);
	}

	@Test
	public void createChecksItsParameters() {
		module.create(args("KEY", new Object[] {"a"}, new Object[] {"p"}));
		Intent intent = root.getNextStartedActivityForResult().intent;
		assertArrayEquals(new String[] {"p"}, intent.getStringArrayExtra("playList"));
		// When both lists are given, only playList is passed on.
		assertFalse(intent.hasExtra("videoIds"));

		module.create(args(null, new Object[] {"a"}, null));
		// Empty arrays for both lists count as missing, like the null key above. Neither call
		// starts an activity, and each fires the same error.
		module.create(args("KEY", new Object[0], new Object[0]));
		assertNull(root.getNextStartedActivityForResult());
		String error = "error parameter required, (developerKey, videoIds or playList)";
		assertEquals(List.of(error, error), events);
	}
}
