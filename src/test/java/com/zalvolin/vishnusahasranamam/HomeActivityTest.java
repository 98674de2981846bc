/*
 * Tests the home screen's player and status views under Robolectric. start builds HomeActivity and
 * keeps its controller so a test can destroy it later. tap clicks a view, then idles the main
 * looper for zero time so work the click posted, such as a seek, runs. idle advances the looper
 * clock, which moves both the shadow player's position and the screen's labels. Player state is
 * read through the base class's static player, and messages through the latest toast's text. The
 * tests cover play, pause and resume, 5-second jumps at the bounds, looping, seeking by touch, the
 * battery broadcast, pausing on a ringing call, the ad view and the timer labels.
 */
package com.zalvolin.vishnusahasranamam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends AppTestCase {

	/**
	 * Kept so a test can run later lifecycle steps, as the call test does with destroy.
	 */
	private ActivityController<HomeActivity> controller;
	private HomeActivity home;

	private HomeActivity start() {
		controller = Robolectric.buildActivity(HomeActivity.class).setup();
		home = controller.get();
		return home;
	}

	/** A tap, then what the player does at once (a seek is posted). */
	private void tap(int id) {
		home.findViewById(id).performClick();
		idle(0);
	}

	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private String text(int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}

	@Test
	public void playPauseAndResumeFollowThePlayer() {
		start();
		ImageView ivPlay = home.findViewById(R.id.ivPlay);
		assertEquals(R.drawable.play, drawableOf(ivPlay));
		// The base class's 60000 ms length, formatted by Utils.milliSecondsToTimer.
		assertEquals("1:00", text(R.id.tvEndTime));
		tap(R.id.ivPlay);
		assertEquals(R.drawable.pause, drawableOf(ivPlay));
		idle(2000);
		assertTrue(player().isPlaying());
		assertEquals("0:02", text(R.id.tvStartTime));
		SeekBar seekBar = home.findViewById(R.id.seekBar1);
		assertEquals(DURATION, seekBar.getMax());
		// The bar's max is the length in ms and its progress is the position, so after 2 s it
		// reads 2000 ± 50.
		assertEquals(2000, seekBar.getProgress(), 50);
		tap(R.id.ivPlay);
		assertEquals(R.drawable.play, drawableOf(ivPlay));
		// While paused the clock runs on but the position does not move. After 3 s the label still
		// reads 0:02, and one second after resuming it reads 0:03.
		idle(3000);
		assertFalse(player().isPlaying());
		assertEquals("0:02", text(R.id.tvStartTime));
		tap(R.id.ivPlay);
		assertEquals(R.drawable.pause, drawableOf(ivPlay));
		idle(1000);
		assertEquals("0:03", text(R.id.tvStartTime));
	}

	@Test
	public void rewindAndForwardJumpFiveSecondsWithinBounds() {
		start();
		tap(R.id.ivRewind);
		// With the player not yet started, both jumps only show a toast.
		assertEquals("Music Player is not Running", lastToast());
		tap(R.id.ivForward);
		assertEquals("Music Player is not Running", lastToast());
		tap(R.id.ivPlay);
		idle(3000);
		// At 3 s a 5-second rewind would go below zero, so it is refused and the position stays at
		// 3000.
		tap(R.id.ivRewind);
		assertEquals("Not possible to Backward", lastToast());
		assertEquals(3000, player().getCurrentPosition(), 50);
		// After 9 more seconds the position is 12000. Rewind gives 7000, and forward brings it
		// back to 12000.
		idle(9000);
		tap(R.id.ivRewind);
		assertEquals("Backward by 5 seconds", lastToast());
		assertEquals(7000, player().getCurrentPosition(), 50);
		tap(R.id.ivForward);
		assertEquals("Forward by 5 seconds", lastToast());
		assertEquals(12000, player().getCurrentPosition(), 50);
		// 4 s before the end, a 5-second forward would pass the length. It is refused and the
		// position stays at 56000.
		player().seekTo(DURATION - 4000);
		idle(0);
		tap(R.id.ivForward);
		assertEquals("Not possible to Forward", lastToast());
		assertEquals(DURATION - 4000, player().getCurrentPosition(), 50);
	}

	@Test
	public void loopTurnsOnAndOffWithItsIcon() {
		start();
		ImageView ivLoop = home.findViewById(R.id.ivLoop);
		tap(R.id.ivLoop);
		assertTrue(player().isLooping());
		assertEquals(R.drawable.repeat_on, drawableOf(ivLoop));
		tap(R.id.ivLoop);
		assertFalse(player().isLooping());
		assertEquals(R.drawable.repeat_off, drawableOf(ivLoop));
	}

	/** A tap in the middle of the bar, as a finger drags it there. */
	private void dragToMiddle(SeekBar seekBar) {
		// A down and an up at the bar's centre move the thumb there, as a drag would.
		float x = seekBar.getWidth() / 2f, y = seekBar.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
		idle(0);
	}

	@Test
	public void draggingTheBarSeeksOnlyWhilePlaying() {
		start();
		SeekBar seekBar = home.findViewById(R.id.seekBar1);
		// Before playing, the bar moves to about 30000 (within 6000) but the player stays at 0.
		// Once playing, the player's position follows the bar's progress within 50 ms.
		dragToMiddle(seekBar);
		assertEquals(DURATION / 2, seekBar.getProgress(), DURATION / 10);
		assertEquals(0, player().getCurrentPosition());
		tap(R.id.ivPlay);
		idle(1000);
		dragToMiddle(seekBar);
		assertEquals(seekBar.getProgress(), player().getCurrentPosition(), 50);
		assertEquals(DURATION / 2, player().getCurrentPosition(), DURATION / 10);
	}

	@Test
	public void batteryLevelShowsInTextAndBar() {
		start();
		// No scale extra is sent, so the level 57 must show unchanged as text and as the bar's
		// progress.
		RuntimeEnvironment.getApplication().sendBroadcast(
				new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57));
		idle(10);
		assertEquals("57%", text(R.id.tvBattery));
		assertEquals(57, ((ProgressBar) home.findViewById(R.id.progressBar1)).getProgress());
	}

	@Test
	public void ringingCallPausesAndNextTapResumesUntilTheScreenIsDestroyed() {
		Context app = RuntimeEnvironment.getApplication();
		// Granted before start, so the call-state listener is in place when the screen is created.
		shadowOf(RuntimeEnvironment.getApplication())
				.grantPermissions(Manifest.permission.READ_PHONE_STATE);
		start();
		tap(R.id.ivPlay);
		idle(2000);
		ShadowTelephonyManager phone =
				shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
		// Ringing must pause at once; the checks that follow run with no idle.
		phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "5550100");
		assertFalse(player().isPlaying());
		assertEquals(R.drawable.play, drawableOf(home.findViewById(R.id.ivPlay)));
		idle(2000);
		tap(R.id.ivPlay);
		assertTrue(player().isPlaying());
		// The 2 s of idle during the pause did not move the position, so playback resumes from
		// 2000.
		assertEquals(2000, player().getCurrentPosition(), 50);
		// After destroy, no listener for call state may remain registered.
		controller.destroy();
		Iterable<?> listeners = ReflectionHelpers.callInstanceMethod(phone,
				"getListenersForFlags",
				ClassParameter.from(int.class, PhoneStateListener.LISTEN_CALL_STATE));
		assertFalse(listeners.iterator().hasNext());
	}

	@Test
	public void adViewShowsOnlyWhenConnected() {
		// The default shadow network counts as connected. Clearing the active network and starting
		// a second screen hides the ad.
		assertEquals(View.VISIBLE, start().findViewById(R.id.adView).getVisibility());
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(View.GONE, start().findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void timerLabels() {
		// Under an hour the label is m:ss, so 600000 gives 10:00. 3723000 ms is 1 h 2 min 3 s.
		assertEquals("0:05", Utils.milliSecondsToTimer(5000));
		assertEquals("10:00", Utils.milliSecondsToTimer(600000));
		assertEquals("1:02:03", Utils.milliSecondsToTimer(3723000));
	}
}
