/*
 * Shows a splash screen, sets up shared Utils state, asks for READ_PHONE_STATE if it is missing,
 * then opens HomeActivity after 3000 ms. The delay starts at once when the permission is already
 * granted, or else when the permission result arrives, whatever the user chose.
 */
package com.zalvolin.vishnusahasranamam;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SplashScreenActivity extends Activity {

	private Handler handler = new Handler();

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen_view);
		Utils.init(getBaseContext());
		Utils.initImageLoader(getBaseContext());
		// packageName is read later, for example by MoreActivity when it builds the email subject.
		Utils.packageName = getApplicationContext().getPackageName();
		findViewById(R.id.tv1).setVisibility(View.GONE);
		((TextView) findViewById(R.id.tv2)).setTypeface(Utils.faceDays);
		// checkAndRequestPermissions(true) returns false after sending a request, so the timer
		// then waits for onRequestPermissionsResult.
		if (checkAndRequestPermissions(true))
			callHandler();
	}

	private void callHandler() {
		// Home opens after 3000 ms. finish removes the splash screen, so Back does not return to
		// it. onDestroy cancels a run that has not started.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				startActivity(new Intent(getApplicationContext(),
						HomeActivity.class));
				finish();
			}
		}, 3000);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		switch (requestCode) {
		case REQUEST_ID_MULTIPLE_PERMISSIONS:
			// Both branches start the timer; the permission only decides whether HomeActivity
			// registers its call-state listener.
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED)
				callHandler();
			else
				callHandler();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
	 */
	public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

	/**
	 * Returns true only when READ_PHONE_STATE is already granted; with fromActivity false it only
	 * reports and sends no request.
	 */
	private boolean checkAndRequestPermissions(boolean fromActivity) {
		int phoneState = ContextCompat.checkSelfPermission(this,
				Manifest.permission.READ_PHONE_STATE);
		List<String> listPermissionsNeeded = new ArrayList<String>();
		if (phoneState != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
		}
		if (!listPermissionsNeeded.isEmpty()) {
			if (fromActivity)
				ActivityCompat.requestPermissions(this,
						listPermissionsNeeded.toArray(new String[listPermissionsNeeded
								.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
			return false;
		}
		return true;
	}
}
