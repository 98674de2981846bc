/*
 * Builds a small menu screen. onCreate sets the layout and runs Utils.init so the three labels can
 * take the Days typeface. It then makes the activity the click listener of the gallery, More and
 * back views. onClick dispatches on the clicked view's id to start the grid or the More screen, or
 * to finish.
 */
package com.zalvolin.vishnusahasranamam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Opened by the home screen's ivMore: its entries open the gallery grid and the More page.
 */
public class MenuActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_view);
		// This must run before the typeface loop, which reads Utils.faceDays.
		Utils.init(getBaseContext());
		int[] ids = { R.id.tvTopTitle, R.id.tvGallery, R.id.tvMore };
		for (int id : ids)
			((TextView) findViewById(id)).setTypeface(Utils.faceDays);
		findViewById(R.id.tvGallery).setOnClickListener(this);
		findViewById(R.id.tvMore).setOnClickListener(this);
		findViewById(R.id.ivBackButton).setOnClickListener(this);
		// A failure while finding or loading the ad is printed and swallowed, so the menu still
		// opens.
		try {
			AdView adView = (AdView) findViewById(R.id.adView);
			adView.loadAd(new AdRequest.Builder().build());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvGallery:
			startActivity(new Intent(this, GridViewActivity.class));
			break;
		case R.id.tvMore:
			startActivity(new Intent(this, MoreActivity.class));
			break;
		case R.id.ivBackButton:
			finish();
			break;
		}
	}
}
