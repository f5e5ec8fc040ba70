/*
 * Checks the full-screen player activity end to end. Each test has the player module start it as
 * the app's JavaScript would, builds the activity from the recorded intent, then fires the player
 * listener's callbacks or clicks the lock buttons. StandInPlayer only records state, so the tests
 * read video, playlist, playing and fullscreen straight from it.
 */
package net.syvador.youtubeplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import app.mivifen.bmx.XBmxActivity;

import com.google.android.youtube.player.StandInPlayer;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ti.appsite.youtubeplayer.YoutubeplayerModule;

@RunWith(RobolectricTestRunner.class)
public class FullScreenActivityTest {
	private ActivityController<FullScreenActivity> player;

	// Starts the app, calls create as its JavaScript would, and launches the activity it asks for.
	private StandInPlayer create(String list, boolean repeat, boolean lock, Object... ids) {
		// list names the key, videoIds or playList, and ids arrive as an Object[] just as a
		// JavaScript array does. With list null, create gets null but still starts the player,
		// which then has no developer key.
		XBmxActivity root = Robolectric.buildActivity(XBmxActivity.class).setup().get();
		HashMap<String, Object> args = new HashMap<String, Object>();
		if (list != null) {
			args.put("developerKey", "KEY");
			args.put(list, ids);
			args.put("usingRepeat", repeat);
			args.put("usingLock", lock);
		}
		new YoutubeplayerModule().create(list == null ? null : args);
		Intent intent = shadowOf(root).getNextStartedActivityForResult().intent;
		player = Robolectric.buildActivity(FullScreenActivity.class, intent).setup();
		// The view's player exists only after initialization succeeds, so on failure this returns
		// null.
		return playerView().player;
	}

	private YouTubePlayerView playerView() {
		return player.get().findViewById(RHelper.getId(player.get(), "player_view"));
	}

	private View lockButton() {
		return player.get().findViewById(RHelper.getId(player.get(), "btn_lock"));
	}

	@Test
	public void videosPlayInOrderFullScreen() {
		StandInPlayer stand = create("videoIds", false, false, "a", "b");
		assertEquals("a", stand.video);
		// Without usingLock, the player fills the screen and hides its own fullscreen button.
		assertTrue(stand.playing && stand.fullscreen && !stand.showFullscreenButton);
		assertEquals(YouTubePlayer.FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE,
			stand.fullscreenControlFlags);
		assertEquals(View.GONE, lockButton().getVisibility());

		stand.listener.onVideoEnded();
		assertEquals("b", stand.video);
		stand.listener.onVideoEnded();
		// Without repeat, the end of the last video loads nothing, so b stays.
		assertEquals("b", stand.video);
	}

	@Test
	public void repeatCyclesWithoutEnd() {
		StandInPlayer stand = create("videoIds", true, false, "a", "b");
		StringBuilder played = new StringBuilder(stand.video);
		for (int i = 0; i < 4; i++) {
			stand.listener.onVideoEnded();
			played.append(stand.video);
		}
		// With repeat, the end of b goes back to a, giving a, b, a, b, a.
		assertEquals("ababa", played.toString());
	}

	@Test
	public void playListsAreLoadedInTurnOnceEachHasPlayed() {
		StandInPlayer stand = create("playList", false, false, "p", "q");
		assertEquals("p", stand.playlist);
		// StandInPlayer knows no playlist's contents, so the number of videos still to come is set
		// by hand. With 1 the player moves on within p, and with 0 the next list, q, loads.
		stand.playlistVideosLeft = 1;
		stand.listener.onVideoEnded();
		assertEquals("p", stand.playlist);
		stand.playlistVideosLeft = 0;
		stand.listener.onVideoEnded();
		assertEquals("q", stand.playlist);
		assertNull(stand.video);
	}

	@Test
	public void onlyEmbeddingDisabledSkipsToNextVideo() {
		StandInPlayer stand = create("videoIds", false, false, "a", "b", "c");
		stand.listener.onError(YouTubePlayer.ErrorReason.EMBEDDING_DISABLED);
		assertEquals("b", stand.video);
		stand.listener.onError(YouTubePlayer.ErrorReason.NOT_PLAYABLE);
		// Errors other than EMBEDDING_DISABLED leave the current video in place.
		assertEquals("b", stand.video);
	}

	@Test
	public void lockCoversPlayerUntilItsButtonUnlocks() {
		StandInPlayer stand = create("videoIds", false, true, "a");
		assertEquals(View.VISIBLE, lockButton().getVisibility());
		assertFalse(stand.fullscreen);
		float density = player.get().getResources().getDisplayMetrics().density;
		// Locking leaves a 32 dp left margin, scaled by density and truncated, for example 64 px
		// at density 2.0.
		assertEquals((int) (32 * density),
			((FrameLayout.LayoutParams) playerView().getLayoutParams()).leftMargin);

		lockButton().performClick();
		assertEquals(View.GONE, lockButton().getVisibility());
		Intent intent = shadowOf(player.get()).getNextStartedActivity();
		assertEquals(TransparentLockActivity.class.getName(), intent.getComponent().getClassName());
		player.pause();
		// Pausing stops the player, and playback is on again once the lock activity is set up over
		// it.
		assertFalse(stand.playing);
		TransparentLockActivity lock = Robolectric.buildActivity(TransparentLockActivity.class, intent)
			.setup().get();
		assertTrue(stand.playing);

		lock.onBackPressed();
		// The lock activity ignores back, and only its own button finishes it, with RESULT_OK.
		assertFalse(lock.isFinishing());
		lock.findViewById(RHelper.getId(lock, "btn_lock")).performClick();
		assertTrue(lock.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
		// Robolectric does not deliver results itself, so the result is passed in here, which
		// brings the lock button back.
		shadowOf(player.get()).receiveResult(intent, Activity.RESULT_OK, null);
		assertEquals(View.VISIBLE, lockButton().getVisibility());
	}

	@Test
	public void initializationFailureTellsTheUserWhy() {
		create(null, false, false);
		assertEquals("The YouTube player could not start: DEVELOPER_KEY_INVALID",
			ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void resourcesAreFoundByName() {
		Activity activity = Robolectric.buildActivity(XBmxActivity.class).setup().get();
		assertNotEquals(0, RHelper.getLayout(activity, "fullscreen"));
		assertNotEquals(0, RHelper.getLayout(activity, "transparent_lock"));
		assertNotEquals(0, RHelper.getId(activity, "player_view"));
		// A name with no matching resource gives 0.
		assertEquals(0, RHelper.getLayout(activity, "missing"));
	}
}
