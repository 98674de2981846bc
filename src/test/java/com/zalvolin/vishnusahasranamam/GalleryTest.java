/*
 * Tests the picture screens under Robolectric: the menu entries, both grid screens, and the
 * gallery's caption, arrows, flings and wallpaper button. Each test first initialises the shared
 * image loader, and the base class destroys it afterwards. Pictures and the wallpaper work finish
 * asynchronously. waitForImage and the wallpaper test therefore poll the main looper in 20 ms
 * steps for up to about 5 seconds. next checks a started intent's target class, and the test then
 * builds that screen from the same intent. This checks the gallery opens at the tapped position.
 */
package com.zalvolin.vishnusahasranamam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest extends AppTestCase {

	@Before
	public void initImageLoaderAsTheSplashDoes() {
		Utils.initImageLoader(RuntimeEnvironment.getApplication());
	}

	/** The loader decodes on its own thread and posts the picture to the main looper. */
	private static void waitForImage(ImageView iv) throws InterruptedException {
		// 250 rounds of 20 ms bound the wait to about 5 s. Each idle runs whatever the loader has
		// posted by then.
		for (int i = 0; i < 250 && iv.getDrawable() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(iv.getDrawable());
	}

	private static String caption(Activity gallery) {
		return ((TextView) gallery.findViewById(R.id.tvName)).getText().toString();
	}

	private static Intent next(Activity act, Class<?> expected) {
		Intent intent = shadowOf(act).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void menuOpensTheGridAndTheMorePageAndBackCloses() {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		menu.findViewById(R.id.tvGallery).performClick();
		next(menu, GridViewActivity.class);
		menu.findViewById(R.id.tvMore).performClick();
		next(menu, MoreActivity.class);
		menu.findViewById(R.id.ivBackButton).performClick();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void gridShowsEveryPictureAndACellOpensItInTheGallery() throws Exception {
		GridViewActivity grid = Robolectric.buildActivity(GridViewActivity.class).setup().get();
		GridView gridView = grid.findViewById(R.id.gridView);
		// 18 is the gallery's picture count, the same total the captions show.
		assertEquals(18, gridView.getAdapter().getCount());
		// Asks the adapter for position 2 with no convertView, which builds a fresh cell.
		ImageView cell = (ImageView) gridView.getAdapter().getView(2, null, gridView);
		waitForImage(cell);
		cell.performClick();
		GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class,
				next(grid, GalleryActivity.class)).setup().get();
		// Captions are 1-based, so position 2 reads "3/18".
		assertEquals("Lord Vishnu - 3/18", caption(gallery));
		waitForImage(gallery.findViewById(R.id.ivLargeImg));
		gallery.findViewById(R.id.ivBackButton).performClick();
		assertTrue(gallery.isFinishing());
		grid.findViewById(R.id.ivBackButton).performClick();
		assertTrue(grid.isFinishing());
	}

	@Test
	public void previousAndNextWrapAround() {
		GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
		assertEquals("Lord Vishnu - 1/18", caption(gallery));
		// From the first picture, previous wraps to the last picture, and next from the last wraps
		// back to the first.
		gallery.findViewById(R.id.ivPrevious).performClick();
		assertEquals("Lord Vishnu - 18/18", caption(gallery));
		gallery.findViewById(R.id.ivNext).performClick();
		assertEquals("Lord Vishnu - 1/18", caption(gallery));
		gallery.findViewById(R.id.ivNext).performClick();
		assertEquals("Lord Vishnu - 2/18", caption(gallery));
	}

	private static void fling(ImageView iv, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		// A down, a move halfway and an up within 40 ms along y = 100 make a fast horizontal swipe
		// across the given span.
		iv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		iv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE,
				(fromX + toX) / 2, 100, 0));
		iv.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	@Test
	public void horizontalFlingsStepWithWrapAround() {
		GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
		ImageView iv = gallery.findViewById(R.id.ivLargeImg);
		// Left to right steps back, so from 1/18 it wraps to 18/18. Right to left then steps
		// forward to 1/18.
		fling(iv, 50, 300);
		assertEquals("Lord Vishnu - 18/18", caption(gallery));
		fling(iv, 300, 50);
		assertEquals("Lord Vishnu - 1/18", caption(gallery));
	}

	/**
	 * The host's part: Robolectric 4.18.1's own WallpaperManager shadow needs a class of SDK 36 and
	 * fails on SDK 35, so this one keeps the picture that is set.
	 */
	@Implements(WallpaperManager.class)
	public static class WallpaperShadow {
		/**
		 * Static so the test can read the picture the gallery's code set; nothing here resets it
		 * between tests.
		 */
		static Bitmap bitmap;

		@Implementation
		protected void setBitmap(Bitmap bitmap) {
			WallpaperShadow.bitmap = bitmap;
		}
	}

	@Test
	@Config(shadows = WallpaperShadow.class)
	public void setWallpaperShowsTheDialogAndSetsThePicture() throws Exception {
		// pos 4 opens the fifth picture.
		GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class,
				new Intent().putExtra("pos", 4)).setup().get();
		gallery.findViewById(R.id.btnSetWallPaper).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Polling until the dialog closes waits for the wallpaper work before its toast and
		// picture are checked.
		for (int i = 0; i < 250 && dialog.isShowing(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("Successfully changed wallpaper", lastToast());
		DisplayMetrics dm = gallery.getResources().getDisplayMetrics();
		// The picture set must be scaled to the screen's pixel width and height.
		assertEquals(dm.widthPixels, WallpaperShadow.bitmap.getWidth());
		assertEquals(dm.heightPixels, WallpaperShadow.bitmap.getHeight());
	}

	@Test
	public void gridActivityCellOpensTheGalleryAtThatCell() {
		GridActivity grid = Robolectric.buildActivity(GridActivity.class).setup().get();
		GridView gridView = grid.findViewById(R.id.gridView);
		assertEquals(18, gridView.getAdapter().getCount());
		// Goes through the grid's item-click listener, unlike the cell click in the other grid
		// test. Position 4 must open 5/18.
		assertTrue(shadowOf(gridView).performItemClick(4));
		GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class,
				next(grid, GalleryActivity.class)).setup().get();
		assertEquals("Lord Vishnu - 5/18", caption(gallery));
	}
}
