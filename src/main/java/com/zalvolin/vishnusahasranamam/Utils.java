package com.zalvolin.vishnusahasranamam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.Locale;

/**
 * Shared state and helpers of every screen: the typefaces from assets, the image loader, the
 * player's time labels, toasts, mail and share.
 */
public class Utils {

	public static Typeface faceDays = null, faceHindi = null, faceTamil = null,
			faceKannada = null, faceDevaraya = null;
	public static String packageName = null;
	/** The context of the last init; TextUtils reads the lyrics through it. */
	static Context context = null;

	/** The gallery's pictures, the same entries in the same order as GalleryActivity.images. */
	public static int[] images = { R.drawable.img1, R.drawable.img2, R.drawable.img3,
			R.drawable.img4, R.drawable.img5, R.drawable.img6,
			R.drawable.img7, R.drawable.img8, R.drawable.img9,
			R.drawable.img10, R.drawable.img11, R.drawable.img12,
			R.drawable.img13, R.drawable.img14, R.drawable.img15,
			R.drawable.img16, R.drawable.img17, R.drawable.img18 };

	public static void init(Context ctx) {
		context = ctx;
		faceDays = Typeface.createFromAsset(ctx.getAssets(), "Days.otf");
		faceHindi = Typeface.createFromAsset(ctx.getAssets(), "Lohithindi.ttf");
		faceTamil = Typeface.createFromAsset(ctx.getAssets(), "lohittamil.ttf");
		faceKannada = Typeface.createFromAsset(ctx.getAssets(), "lohitkannada.ttf");
		faceDevaraya = Typeface.createFromAsset(ctx.getAssets(), "devaraya.ttf");
	}

	/** A second call keeps the first configuration. */
	public static void initImageLoader(Context ctx) {
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(ctx));
	}

	public static void loadGridImage(Context ctx, ImageView iv, int resId, int width) {
		ImageLoader.getInstance().displayImage("drawable://" + resId, iv,
				new ImageSize(width, width));
	}

	public static void loadGaleryImage(Context ctx, ImageView iv, int resId) {
		ImageLoader.getInstance().displayImage("drawable://" + resId, iv);
	}

	/** 5000 gives "0:05"; an hour or more gives hours too, as in "1:02:03". */
	public static String milliSecondsToTimer(long milliSeconds) {
		long s = milliSeconds / 1000;
		if (s >= 3600)
			return String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
		return String.format(Locale.US, "%d:%02d", s / 60, s % 60);
	}

	public static void showCustomToast(String msg, Activity act, Typeface tf) {
		View view = act.getLayoutInflater().inflate(R.layout.custom_toast, null);
		TextView tv = (TextView) view.findViewById(R.id.tvToast);
		tv.setText(msg);
		tv.setTypeface(tf);
		Toast toast = new Toast(act);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		toast.show();
	}

	public static boolean networkStatus(Activity act) {
		NetworkInfo info = ((ConnectivityManager) act
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** "sample studio app" becomes "Sample Studio App". */
	public static String capitalizeEachWordFirstLetter(String str) {
		StringBuilder sb = new StringBuilder(str.length());
		boolean first = true;
		for (char c : str.toCharArray()) {
			sb.append(first ? Character.toUpperCase(c) : c);
			first = Character.isWhitespace(c);
		}
		return sb.toString();
	}

	/** Mail to the address that the More page shows. */
	public static void sendEmail(Context ctx, String subject, String body) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { ctx.getString(R.string.email) });
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, body);
		ctx.startActivity(Intent.createChooser(intent, "Send mail"));
	}

	/** The text is followed by the app's store link; a null subject is left out. */
	public static void shareText(Context ctx, String subject, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		if (subject != null)
			intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text
				+ "https://play.google.com/store/apps/details?id=" + packageName);
		ctx.startActivity(Intent.createChooser(intent, "Share via"));
	}
}
