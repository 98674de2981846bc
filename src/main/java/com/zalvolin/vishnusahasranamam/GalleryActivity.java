/*
 * Shows one of eighteen drawable images at a time, starting from the "pos" extra, and moves
 * through them with the previous and next buttons or a horizontal fling, wrapping at both ends.
 * Both paths change the shared currentIndex, then scan the images array for the matching slot to
 * load that image and set the "n/18" caption. The wallpaper button starts a background task that
 * decodes the image at currentIndex, scales it to the screen and sets it as wallpaper. A blocking
 * dialog shows while it runs and a toast reports the result. Ads are initialised and requested
 * during onCreate.
 */
package com.zalvolin.vishnusahasranamam;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Full-screen viewer that pages through the images array. The buttons, horizontal swipes and the
 * wallpaper button all act on currentIndex.
 */
public class GalleryActivity extends Activity implements View.OnClickListener {
	int pos = 0;
	ImageView ivLargeImg = null;
	ImageView ivPrevious = null;
	ImageView ivNext = null;
	TextView tv;
	String from = "";
	/**
	 * Fed only from the touch listener on the large image; GestureListener turns its flings into
	 * image changes.
	 */
	private final GestureDetector gestureDetector = new GestureDetector(
			new GestureListener());

	/**
	 * Index into images of the picture on screen; onCreate sets it from the "pos" extra, and the
	 * click, fling and wallpaper code read or change it.
	 */
	int currentIndex;
	Activity act = this;
	/**
	 * Order must match Utils.images, since the grid's "pos" extra indexes that array but is used
	 * against this one.
	 */
	Integer[] images = { R.drawable.img1, R.drawable.img2, R.drawable.img3,
			R.drawable.img4, R.drawable.img5, R.drawable.img6,
			R.drawable.img7, R.drawable.img8, R.drawable.img9,
			R.drawable.img10, R.drawable.img11, R.drawable.img12,
			R.drawable.img13, R.drawable.img14, R.drawable.img15,
			R.drawable.img16, R.drawable.img17, R.drawable.img18 };

	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery_view);

		Utils.init(getBaseContext());

		// Ads
		try {
			// Only a missing ADMOB_APP_ID string is caught here, and the rest of onCreate runs
			// either way.
			MobileAds.initialize(this,
					getResources().getString(R.string.ADMOB_APP_ID));
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}

		Button btnSetWallPaper = (Button) findViewById(R.id.btnSetWallPaper);
		btnSetWallPaper.setTypeface(Utils.faceDays);
		TextView tvTopTitle = (TextView) findViewById(R.id.tvTopTitle);
		tvTopTitle.setTypeface(Utils.faceDays);
		TextView tvBottemTitle = (TextView) findViewById(R.id.tvBottemTitle);
		tvBottemTitle.setTypeface(Utils.faceDays);

		ImageView ivBackButton = (ImageView) findViewById(R.id.ivBackButton);
		ivBackButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				finish();
			}
		});

		loadAds();

		from = getIntent().getStringExtra("from");

		pos = getIntent().getIntExtra("pos", 0);
		currentIndex = pos;

		ivLargeImg = (ImageView) findViewById(R.id.ivLargeImg);
		ivPrevious = (ImageView) findViewById(R.id.ivPrevious);
		ivNext = (ImageView) findViewById(R.id.ivNext);
		tv = (TextView) findViewById(R.id.tvName);
		tv.setTypeface(Utils.faceDays);
		// Only a pos inside 0..17 matches. Any other value loads no image and sets no caption, and
		// currentIndex still keeps the out-of-range value.
		for (int i = 0; i < images.length; i++) {

			if (i == pos) {
				Utils.loadGaleryImage(this, ivLargeImg, images[i]);
				tv.setText("Lord Vishnu - " + (i + 1) + "/"
						+ images.length);
				break;
			}

		}
		ivPrevious.setOnClickListener(this);
		ivNext.setOnClickListener(this);
		btnSetWallPaper.setOnClickListener(this);

		// Without this routing the large image would never report flings to the detector.
		ivLargeImg.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivPrevious:
			currentIndex--;
			// The wrap test runs on the first pass, before any index can compare equal. With 18
			// entries, currentIndex = 0 becomes -1 and wraps to 17, shown as "18/18".
			for (int index = 0; index < images.length; index++) {

				if (currentIndex < 0) {
					currentIndex = images.length - 1;
				}
				if (index == currentIndex) {
					Utils.loadGaleryImage(this, ivLargeImg, images[index]);
					tv.setText("Lord Vishnu - " + (index + 1) + "/"
							+ images.length);

					return;
				}
			}

			// Reached only when no index matched, which needs currentIndex to have started above
			// the last index.
			break;

		case R.id.ivNext:
			currentIndex++;
			// With 18 entries, currentIndex = 17 becomes 18 and wraps to 0, shown as "1/18".
			for (int index = 0; index < images.length; index++) {

				if (currentIndex == images.length) {
					currentIndex = 0;
				}
				if (index == currentIndex) {
					Utils.loadGaleryImage(this, ivLargeImg, images[index]);
					tv.setText("Lord Vishnu - " + (index + 1) + "/"
							+ images.length);

					return;
				}
			}

			break;

		case R.id.btnSetWallPaper:

			// A new task is made on each click, because an AsyncTask instance can run only once.
			new WallpaperTask().execute();

			break;

		default:
			break;
		}

	}

	/**
	 * suc carries the outcome from doInBackground to onPostExecute, so the returned value is
	 * always null.
	 */
	private class WallpaperTask extends AsyncTask {

		Dialog dialog = null;
		boolean suc = false;

		public WallpaperTask() {
			dialog = new Dialog(act);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog);
			// Non-cancelable, so a back press cannot dismiss the dialog before the task ends;
			// onPostExecute closes it.
			dialog.setCancelable(false);

			TextView tv = (TextView) dialog.findViewById(R.id.tv);
			tv.setTypeface(Utils.faceDays);

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog.show();
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			try {
				// The dialog is closed before the toast in both outcomes, and any exception here
				// is only logged.
				dialog.cancel();

				if (suc) {
					Utils.showCustomToast("Successfully changed wallpaper", act,
							Utils.faceDays);
				} else {
					Utils.showCustomToast("Failure to change wallpaper", act,
							Utils.faceDays);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected Object doInBackground(Object... params) {
			try {
				// Reads currentIndex when the task runs on its worker thread. A null decode leaves
				// suc false, so the failure toast appears.
				Bitmap bit = BitmapFactory.decodeResource(act.getResources(),
						images[currentIndex]);
				if (bit != null) {

					DisplayMetrics dm = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics(dm);
					// Stretched to exactly the display's pixel size, for example 1080 by 1920,
					// whatever the source aspect ratio.
					bit = Bitmap.createScaledBitmap(bit, dm.widthPixels,
							dm.heightPixels, true);
					WallpaperManager wm = WallpaperManager.getInstance(act);
					wm.setBitmap(bit);
					suc = true;

				}

			} catch (Exception e) {
				suc = false;
				e.printStackTrace();
			}
			return null;
		}

	}

	/**
	 * If the layout has no adView, the null lookup throws, and the exception is caught and logged,
	 * leaving the screen without ads.
	 */
	private void loadAds() {
		try {
			AdView adView = (AdView) findViewById(R.id.adView);

			adView.loadAd(new AdRequest.Builder().build());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Utils.init(getBaseContext());
		Utils.initImageLoader(getBaseContext());
		Utils.packageName = getApplicationContext().getPackageName();
	}

	private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

		/**
		 * Minimum horizontal travel in pixels and fling speed in pixels per second for a swipe to
		 * count.
		 */
		private static final int SWIPE_THRESHOLD = 100;
		private static final int SWIPE_VELOCITY_THRESHOLD = 100;

		@Override
		public boolean onDown(MotionEvent e) {
			// Returning true claims the down event; without it the detector would not see the rest
			// of the gesture, and onFling would never fire.
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {

			try {
				float diffY = e2.getY() - e1.getY();
				float diffX = e2.getX() - e1.getX();
				// Only mostly horizontal flings count. For example, moving from x=300 to x=100
				// with little vertical travel gives diffX=-200, past the threshold, so the else
				// branch shows the next image. A rightward fling shows the previous one.
				if (Math.abs(diffX) > Math.abs(diffY)) {
					if (Math.abs(diffX) > SWIPE_THRESHOLD
							&& Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
						if (diffX > 0) {
							currentIndex--;
							for (int index = 0; index < images.length; index++) {

								if (currentIndex < 0) {
									currentIndex = images.length - 1;
								}
								if (index == currentIndex) {
									Utils.loadGaleryImage(GalleryActivity.this,
											ivLargeImg, images[index]);
									tv.setText("Lord Vishnu - " + (index + 1)
											+ "/" + images.length);

									break;
								}
							}
						} else {
							currentIndex++;
							for (int index = 0; index < images.length; index++) {

								if (currentIndex == images.length) {
									currentIndex = 0;
								}
								if (index == currentIndex) {
									Utils.loadGaleryImage(GalleryActivity.this,
											ivLargeImg, images[index]);
									tv.setText("Lord Vishnu - " + (index + 1)
											+ "/" + images.length);

									break;
								}
							}
						}

					}
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			// Returns false even after changing the image; the wrap logic matches onClick but ends
			// with break instead of return.
			return false;
		}
	}

}
