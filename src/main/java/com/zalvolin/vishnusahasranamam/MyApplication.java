/*
 * Initialises the Mobile Ads SDK once per process with the app ID from resources; a missing ID
 * resource is printed, not thrown, and three of the activities repeat the same call.
 */
package com.zalvolin.vishnusahasranamam;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.ads.MobileAds;

public class MyApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			MobileAds.initialize(this,
					getResources().getString(R.string.ADMOB_APP_ID));
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
	}
}
