/*
 * Base class for the Robolectric tests. Before each test it registers a length for the raw
 * recording's resource URI with the shadow media player. It also resets HomeActivity's static
 * player and pause flag. After each test it destroys an initialised image loader and releases the
 * player. The static helpers read the player, the latest custom toast's text and the resource an
 * ImageView's drawable was made from.
 */
package com.zalvolin.vishnusahasranamam;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** What the host does for every test: the recording's length, and a fresh player and loader. */
public abstract class AppTestCase {

	/**
	 * 60000 ms, so the end label reads "1:00".
	 */
	static final int DURATION = 60000;

	@Before
	public void setUpHost() {
		String uri = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName()
				+ "/" + R.raw.vishnu_srm;
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri),
				new ShadowMediaPlayer.MediaInfo(DURATION, 0));
		// These fields are static and outlive an activity, so without the reset one test's player
		// and pause state would carry into the next.
		ReflectionHelpers.setStaticField(HomeActivity.class, "mediaPlayer", null);
		ReflectionHelpers.setStaticField(HomeActivity.class, "isPaused", false);
	}

	@After
	public void tearDownHost() {
		if (ImageLoader.getInstance().isInited())
			ImageLoader.getInstance().destroy();
		if (player() != null)
			player().release();
	}

	static MediaPlayer player() {
		return ReflectionHelpers.getStaticField(HomeActivity.class, "mediaPlayer");
	}

	static String lastToast() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast))
				.getText().toString();
	}

	static int drawableOf(ImageView iv) {
		return shadowOf(iv.getDrawable()).getCreatedFromResId();
	}
}
