/*
 * Tests app start under Robolectric. launch resolves the manifest's launcher intent and builds
 * that activity. It checks that the activity is the splash, with tv1 hidden and tv2 in the Days
 * typeface. expectHomeAfter3s advances the main looper clock in two steps to pin the splash delay,
 * then builds home from the intent the splash started. One test grants READ_PHONE_STATE first. The
 * other leaves it ungranted, sees the permission request and gets home only after a denied result.
 */
package com.zalvolin.vishnusahasranamam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestCase {

	/** Starts the launcher activity of the manifest, as Android does. */
	private Activity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof MyApplication);
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup runs create, start and resume, so the splash's onCreate work has already happened
		// when this returns.
		Activity splash = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
				intent).setup().get();
		assertEquals(SplashScreenActivity.class, splash.getClass());
		assertEquals(View.GONE, splash.findViewById(R.id.tv1).getVisibility());
		assertEquals(Utils.faceDays, ((TextView) splash.findViewById(R.id.tv2)).getTypeface());
		return splash;
	}

	/** Home opens 3 s after the splash, which finishes, and starts. */
	private void expectHomeAfter3s(Activity splash) {
		// Nothing may start by 2900 ms, and the next 200 ms passes 3000 ms. The delay must
		// therefore fall after 2900 and by 3100 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertEquals(null, shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		Intent home = shadowOf(splash).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// Building home from that very intent runs its onCreate, so a crash there also fails the
		// test.
		Robolectric.buildActivity(HomeActivity.class, home).setup();
	}

	@Test
	public void grantedStartGoesFromSplashToHome() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication())
				.grantPermissions(Manifest.permission.READ_PHONE_STATE);
		expectHomeAfter3s(launch());
	}

	@Test
	public void deniedPermissionStillOpensHome() throws Exception {
		Activity splash = launch();
		// Without a grant, the first activity started is the system permission request, not home.
		Intent ask = shadowOf(splash).getNextStartedActivity();
		assertTrue(ask.getAction().contains("REQUEST_PERMISSIONS"));
		// Five seconds with no answer start nothing. Home must wait for the permission result, and
		// the 3-second delay counts from it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
		assertEquals(null, shadowOf(splash).getNextStartedActivity());
		splash.onRequestPermissionsResult(SplashScreenActivity.REQUEST_ID_MULTIPLE_PERMISSIONS,
				new String[] { Manifest.permission.READ_PHONE_STATE },
				new int[] { PackageManager.PERMISSION_DENIED });
		expectHomeAfter3s(splash);
	}
}
