/*
 * Shows one lyrics text chosen by the "pos" extra from HomeActivity's list, in a matching
 * typeface, together with a banner ad and a back button. initRef reads the extra, defaulting to 0,
 * and setText picks the text and which of two text views is visible.
 */
package com.zalvolin.vishnusahasranamam;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class HomeStoryView extends Activity {

	private Activity act = this;
	private TextView tvTitle = null, tvLyrics = null, tvLyricsOtherLangs = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_story_view);
		Utils.init(getBaseContext());
		try {
			MobileAds.initialize(this,
					getResources().getString(R.string.ADMOB_APP_ID));
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
		initRef();
		loadAds();
	}

	private void loadAds() {
		try {
			// Unlike HomeActivity, this loads without a network check or a visibility change;
			// failures are only printed.
			AdView adView = (AdView) findViewById(R.id.adView);
			adView.loadAd(new AdRequest.Builder().build());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initRef() {
		((TextView) findViewById(R.id.tvBottemTitle)).setTypeface(Utils.faceDays);
		tvTitle = (TextView) findViewById(R.id.tvStoryViewTitle);
		tvTitle.setTypeface(Utils.faceDays);
		tvLyrics = (TextView) findViewById(R.id.tvLyrics);
		tvLyricsOtherLangs = (TextView) findViewById(R.id.tvLyricsOtherLangs);
		setText(getIntent().getIntExtra("pos", 0));
		((ImageView) findViewById(R.id.ivBackButton))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onBackPressed();
					}
				});
	}

	/**
	 * Position 0 uses tvLyrics and 1 to 5 use tvLyricsOtherLangs, hiding the other view. Both
	 * views get the same typeface and text, so visibility alone decides what shows. A position
	 * outside 0 to 5 leaves the text empty and the typeface null while tvLyricsOtherLangs is
	 * shown.
	 */
	private void setText(int i) {
		String str = "";
		Typeface tf = null;
		if (i == 0) {
			tvLyrics.setVisibility(View.VISIBLE);
			tvLyricsOtherLangs.setVisibility(View.GONE);
			tf = Utils.faceDevaraya;
			str = TextUtils.getTeluguLyrics();
		} else {
			tvLyrics.setVisibility(View.GONE);
			tvLyricsOtherLangs.setVisibility(View.VISIBLE);
			if (i == 1) {
				tf = Utils.faceHindi;
				str = TextUtils.getHindhiLyrics();
			} else if (i == 2) {
				tf = Utils.faceHindi;
				str = TextUtils.getEnglishLyrics();
			} else if (i == 3) {
				tf = Utils.faceTamil;
				str = TextUtils.getTamilLyrics();
			} else if (i == 4) {
				tf = Utils.faceKannada;
				str = TextUtils.getKannadaLyrics();
			} else if (i == 5) {
				tf = Utils.faceDays;
				str = TextUtils.getMalayalamLyrics();
			}
		}
		tvLyrics.setTypeface(tf);
		tvLyricsOtherLangs.setTypeface(tf);
		tvLyrics.setText(str);
		tvLyricsOtherLangs.setText(str);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Utils.init(getBaseContext());
		Utils.initImageLoader(getBaseContext());
		Utils.packageName = getApplicationContext().getPackageName();
	}
}
