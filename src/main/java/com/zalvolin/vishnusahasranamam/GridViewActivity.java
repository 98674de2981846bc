/*
 * Shows a grid of images through GridAdapter, with a banner ad and a back button that closes the
 * screen. onCreate sets up Utils, stores this activity as the adapter's context, requests the ad
 * and then wires the views.
 */
package com.zalvolin.vishnusahasranamam;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class GridViewActivity extends Activity{

	Context mContext = null;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid_view);
		Utils.init(getBaseContext());
		// Must be set before initRef, which hands it to GridAdapter for inflating cells and
		// starting GalleryActivity.
		mContext = this;
		
		loadAds();
		initRef();
		
		
	}
	
	private void initRef(){
		TextView tvBottemTitle = (TextView) findViewById(R.id.tvBottemTitle);
		tvBottemTitle.setTypeface(Utils.faceDays);
		TextView tvStoryViewTitle = (TextView) findViewById(R.id.tvStoryViewTitle);
		tvStoryViewTitle.setTypeface(Utils.faceDays);
		GridView gridView = (GridView) findViewById(R.id.gridView);
		gridView.setAdapter(new GridAdapter(mContext));
		ImageView ivBackButton = (ImageView) findViewById(R.id.ivBackButton);
		ivBackButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				finish();
			}
		});
	}
	
	private void loadAds() {
		try {
			// The inner catch lets a missing ADMOB_APP_ID string still fall through to loading the
			// ad. The outer catch logs any other failure, including a null adView.
			try {
				MobileAds.initialize(this,
						getResources().getString(R.string.ADMOB_APP_ID));
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			}
			AdView adView = (AdView) findViewById(R.id.adView);

			adView.setVisibility(View.VISIBLE);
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
}
