/*
 * Contact and links screen: styles its labels, loads a banner ad, and routes each tap to an in-app
 * web page, an email draft or a share action. Web links go to WebViewActivity through the "url"
 * extra, while the email icon and the email text build the same subject and call Utils.sendEmail.
 * ctx is set in onCreate before initRef installs the listeners that use it. Back, from the system
 * or from the back icon, finishes the activity.
 */
package com.zalvolin.vishnusahasranamam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MoreActivity extends Activity {
	private ImageView ivFacebook = null, ivGmail = null, ivBlogger = null,
			ivPlaystore = null, ivBackButton = null;
	private LinearLayout llShare = null, llReview = null;
	private TextView tvOrg = null, tvEmail = null, tvShareThisApp = null,
			tv1 = null, tv2 = null, tv3 = null;
	private Context ctx = null;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_view);
		Utils.init(getBaseContext());
		try {
			MobileAds.initialize(this,
					getResources().getString(R.string.ADMOB_APP_ID));
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
		ctx = this;
		// Ads load before initRef; this loadAds shows the view without checking the network.
		loadAds();
		initRef();
	}

	private void initRef() {
		tvOrg = (TextView) findViewById(R.id.tvOrg);
		tvEmail = (TextView) findViewById(R.id.tvEmail);
		tvShareThisApp = (TextView) findViewById(R.id.tvShareThisApp);
		tv1 = (TextView) findViewById(R.id.tv1);
		tv2 = (TextView) findViewById(R.id.tv2);
		tv3 = (TextView) findViewById(R.id.tv3);
		ivBackButton = (ImageView) findViewById(R.id.ivBackButton);
		ivFacebook = (ImageView) findViewById(R.id.ivFacebook);
		ivGmail = (ImageView) findViewById(R.id.ivGmail);
		ivBlogger = (ImageView) findViewById(R.id.ivBlogger);
		ivPlaystore = (ImageView) findViewById(R.id.ivPlaystore);
		llShare = (LinearLayout) findViewById(R.id.llShare);
		llReview = (LinearLayout) findViewById(R.id.llReview);
		tvOrg.setTypeface(Utils.faceDays);
		tvEmail.setTypeface(Utils.faceDays);
		tvShareThisApp.setTypeface(Utils.faceDays);
		tv1.setTypeface(Utils.faceDays);
		tv2.setTypeface(Utils.faceDays);
		tv3.setTypeface(Utils.faceDays);
		((TextView) findViewById(R.id.tvTopTitle)).setTypeface(Utils.faceDays);
		((TextView) findViewById(R.id.tvBottemTitle)).setTypeface(Utils.faceDays);
		ivBackButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// Each web icon passes one fixed address to WebViewActivity as the "url" extra.
		ivFacebook.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ctx, WebViewActivity.class);
				intent.putExtra("url", "https://www.facebook.com/SampleStudio/");
				startActivity(intent);
			}
		});
		ivGmail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Subject: the capitalized app name minus its last character, then " - " and
				// Utils.packageName. For example "Abcd" gives "Abc - " followed by the package
				// name set by the splash screen or onRestart.
				String str = Utils
						.capitalizeEachWordFirstLetter(ctx
								.getString(R.string.app_name));
				str = str.substring(0, str.length() - 1) + " - "
						+ Utils.packageName;
				Utils.sendEmail(ctx, str, "Hi Sample Studio,\n");
			}
		});
		// Same action as the email icon, so the two listeners must change together.
		tvEmail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String str = Utils
						.capitalizeEachWordFirstLetter(ctx
								.getString(R.string.app_name));
				str = str.substring(0, str.length() - 1) + " - "
						+ Utils.packageName;
				Utils.sendEmail(ctx, str, "Hi Sample Studio,\n");
			}
		});
		ivBlogger.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ctx, WebViewActivity.class);
				intent.putExtra("url", "http://samplestudio.example/");
				startActivity(intent);
			}
		});
		ivPlaystore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ctx, WebViewActivity.class);
				intent.putExtra("url",
						"https://play.google.com/store/apps/developer?id=Sample+Studio");
				startActivity(intent);
			}
		});
		llShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.shareText(ctx, null, "");
			}
		});
	}

	private void loadAds() {
		try {
			AdView adView = (AdView) findViewById(R.id.adView);
			adView.setVisibility(View.VISIBLE);
			adView.loadAd(new AdRequest.Builder().build());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// Only finishes, so whichever screen opened this one shows again.
		finish();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Utils.init(getBaseContext());
		Utils.initImageLoader(getBaseContext());
		Utils.packageName = getApplicationContext().getPackageName();
	}
}
