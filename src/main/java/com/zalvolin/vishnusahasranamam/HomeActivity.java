/*
 * Plays one bundled audio track with play/pause, 5-second skip, loop and drag-to-seek controls,
 * shows the battery level, and lists items that open HomeStoryView with the tapped position.
 * onCreate wires views and listeners through initRef before initPlayer and the call-state
 * registration, since both use what initRef sets up. The player, seek bar and time labels are
 * static, so a re-created activity finds the same MediaPlayer, and initPlayer only refreshes the
 * controls. While playing, mUpdateTimeTask reposts itself every 20 ms to move the seek bar, and
 * both pause paths remove it. An incoming ring pauses playback the same way the pause button does.
 */
package com.zalvolin.vishnusahasranamam;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class HomeActivity extends Activity {

	private Activity act = this;
	private static TextView startTimeTv, endTimeTv;
	/**
	 * Raw resource id of the track; set in initRef and read by initPlayer only when no player
	 * exists yet.
	 */
	private static int mediaResource;
	private static Handler mHandler = new Handler();
	private ImageView ivPlay = null;
	private ListView listView = null;
	private TextView tvListItemsTitle = null, tvBattery = null;
	private ImageView ivBackButton = null;
	private boolean isStoryView = false;

	private ProgressBar bar = null;
	private static SeekBar seekBar;
	private ImageView ivMore = null;

	private static double startTime, endTime;
	private static int jumpTime = 5000;// 5000 milliseconds = 5 sec
	private static MediaPlayer mediaPlayer;
	ImageView ivLoop = null;
	/**
	 * Both are written whenever the button or a ring pauses playback; isPaused sends the next play
	 * press through the resume branch of onPlayPause.
	 */
	private static double pausedPos;
	private static boolean isPaused;
	private PhoneStateListener mPhoneStateListener = null;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_view);
		Utils.init(getBaseContext());
		try {
			MobileAds.initialize(this,
					getResources().getString(R.string.ADMOB_APP_ID));
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
		initRef();
		// Must follow initRef, because initPlayer writes to ivPlay and the time labels found
		// there.
		initPlayer();
		registerReceiver(this.mBatInfoReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));
		// Set after initPlayer, which creates the player on first launch; completion only resets
		// the icon to play.
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				ivPlay.setImageResource(R.drawable.play);
			}
		});
		// Listens for call state only when READ_PHONE_STATE is already granted.
		// mPhoneStateListener is non-null here because setListeners ran inside initRef.
		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
			((TelephonyManager) getSystemService(TELEPHONY_SERVICE))
					.listen(mPhoneStateListener,
							PhoneStateListener.LISTEN_CALL_STATE);
	}

	private void initRef() {
		mediaResource = R.raw.vishnu_srm;
		ivLoop = (ImageView) findViewById(R.id.ivLoop);
		startTimeTv = (TextView) findViewById(R.id.tvStartTime);
		endTimeTv = (TextView) findViewById(R.id.tvEndTime);
		ivPlay = (ImageView) findViewById(R.id.ivPlay);
		seekBar = (SeekBar) findViewById(R.id.seekBar1);
		ivMore = (ImageView) findViewById(R.id.ivMore);
		ivBackButton = (ImageView) findViewById(R.id.ivBackButton);
		tvListItemsTitle = (TextView) findViewById(R.id.tvListItemsTitle);
		tvBattery = (TextView) findViewById(R.id.tvBattery);
		bar = (ProgressBar) findViewById(R.id.progressBar1);
		listView = (ListView) findViewById(R.id.listView);
		InfoAdapter adapter = new InfoAdapter(act);
		listView.setAdapter(adapter);
		setTypeface();
		loadAds();
		setListeners();
	}

	private void initPlayer() {
		// First creation builds a stopped player at position 0. A re-created activity reuses the
		// static player and, if it is still playing, restores the pause icon and restarts the 20
		// ms updates.
		if (mediaPlayer == null) {
			mediaPlayer = MediaPlayer.create(act, mediaResource);
			mediaPlayer.setLooping(false);
			ivPlay.setImageResource(R.drawable.play);
		} else if (mediaPlayer.isPlaying()) {
			ivPlay.setImageResource(R.drawable.pause);
			mHandler.postDelayed(mUpdateTimeTask, 10);
		}

		long finalTime = mediaPlayer.getDuration();
		long currentTime = mediaPlayer.getCurrentPosition();
		// startTime stays 0 and endTime holds the duration in ms; onRewind and onForward measure
		// their 5-second limit against these.
		startTime = 0;
		endTime = finalTime;
		endTimeTv.setText(Utils.milliSecondsToTimer(finalTime));
		startTimeTv.setText(Utils.milliSecondsToTimer(currentTime));
		// When not playing, the seek bar is placed at the player's current position, while
		// pausedPos only supplies the elapsed-time text.
		if (mediaPlayer != null && !mediaPlayer.isPlaying())
			updateSeek((int) pausedPos);
	}

	public void onPlayPause(View view) {
		// Three cases: playing pauses and records the position, a paused player resumes from its
		// current position, and a never-paused player starts from wherever it stands.
		if (mediaPlayer.isPlaying()) {
			mHandler.removeCallbacksAndMessages(null);
			ivPlay.setImageResource(R.drawable.play);
			pausedPos = mediaPlayer.getCurrentPosition();
			mediaPlayer.pause();
			isPaused = true;
		} else if (isPaused) {
			isPaused = false;
			mediaPlayer.seekTo(mediaPlayer.getCurrentPosition());
			mediaPlayer.start();
			mHandler.postDelayed(mUpdateTimeTask, 20);
			ivPlay.setImageResource(R.drawable.pause);
		} else {
			mediaPlayer.start();
			mHandler.postDelayed(mUpdateTimeTask, 20);
			ivPlay.setImageResource(R.drawable.pause);
		}
	}

	public void onRewind(View view) {
		if (mediaPlayer.isPlaying()) {
			// Example: at 12000 ms, 12000 - 0 > 5000, so it seeks to 7000; at 4000 ms it shows the
			// refusal toast instead.
			if (((mediaPlayer.getCurrentPosition() - startTime) > jumpTime)) {
				mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() - jumpTime);
				Utils.showCustomToast("Backward by 5 seconds", act,
						Utils.faceDays);
			} else {
				Utils.showCustomToast("Not possible to Backward", act,
						Utils.faceDays);
			}
		} else {
			Utils.showCustomToast("Music Player is not Running", act,
					Utils.faceDays);
		}
	}

	public void onForward(View view) {
		if (mediaPlayer.isPlaying()) {
			// Example: on a 300000 ms track at 296000 ms, the remaining 4000 is not above 5000, so
			// the position does not move.
			if ((((int) endTime) - (mediaPlayer.getCurrentPosition()) > jumpTime)) {
				mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() + jumpTime);
				Utils.showCustomToast("Forward by 5 seconds", act, Utils.faceDays);
			} else {
				Utils.showCustomToast("Not possible to Forward", act,
						Utils.faceDays);
			}
		} else {
			Utils.showCustomToast("Music Player is not Running", act,
					Utils.faceDays);
		}
	}

	/**
	 * The argument only fills the elapsed-time text. The duration becomes the seek bar maximum.
	 */
	private void updateSeek(long elapsedTime) {
		long duration = mediaPlayer.getDuration();
		endTimeTv.setText(Utils.milliSecondsToTimer(duration));
		startTimeTv.setText(Utils.milliSecondsToTimer(elapsedTime));
		seekBar.setMax((int) duration);
		seekBar.setProgress(mediaPlayer.getCurrentPosition());
	}

	/**
	 * Static, like the player; it reads the static views, which initRef reassigns on each creation
	 * of the activity.
	 */
	private static Runnable mUpdateTimeTask = new Runnable() {
		public void run() {
			long totalDuration = mediaPlayer.getDuration();
			long currentDuration = mediaPlayer.getCurrentPosition();
			endTimeTv.setText(Utils.milliSecondsToTimer(totalDuration));
			startTimeTv.setText(Utils.milliSecondsToTimer(currentDuration));
			seekBar.setMax((int) totalDuration);
			seekBar.setProgress(mediaPlayer.getCurrentPosition());
			// Reposting itself keeps the updates running until removeCallbacksAndMessages(null)
			// clears the handler.
			mHandler.postDelayed(this, 20);
		}
	};

	private void setListeners() {

		ivLoop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Toggles looping and keeps the icon in step with the player's actual setting.
				if (mediaPlayer.isLooping()) {
					mediaPlayer.setLooping(false);
					ivLoop.setImageResource(R.drawable.repeat_off);
				} else {
					mediaPlayer.setLooping(true);
					ivLoop.setImageResource(R.drawable.repeat_on);
				}
			}
		});

		ivMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						MenuActivity.class);
				startActivity(intent);
			}
		});
		// The tapped position goes as the "pos" extra, which HomeStoryView maps to one lyrics
		// text.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int pos,
					long id) {
				Intent intent = new Intent(act, HomeStoryView.class);
				intent.putExtra("pos", pos);
				startActivity(intent);
			}
		});

		// listener to phone calls
		mPhoneStateListener = new PhoneStateListener() {
			@Override
			public void onCallStateChanged(int state, String incomingNumber) {
				switch (state) {
				// Ringing pauses exactly as the pause button does, so the next press resumes. Idle
				// and other states change nothing, so playback does not restart by itself after
				// the call.
				case TelephonyManager.CALL_STATE_RINGING:
					try {
						if (mediaPlayer.isPlaying()) {
							ivPlay.setImageResource(R.drawable.play);
							mHandler.removeCallbacksAndMessages(null);
							pausedPos = mediaPlayer.getCurrentPosition();
							isPaused = true;
							mediaPlayer.pause();
						}
					} catch (Exception e) {
					}
					break;
				case TelephonyManager.CALL_STATE_IDLE:
					break;
				default:
					break;
				}
			}
		};
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				try {
					// Only user drags while playing cause a seek. The update task's setProgress
					// calls arrive with fromUser false, so they do not feed back into the player.
					if (mediaPlayer != null && mediaPlayer.isPlaying()
							&& fromUser) {
						mediaPlayer.seekTo(progress);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}

	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// level defaults to 0 when absent; for example 57 shows "57%" and sets the bar
			// progress to 57.
			int level = intent.getIntExtra("level", 0);
			tvBattery.setText(String.valueOf(level) + "%");
			bar.setProgress(level);
		}
	};

	private void setTypeface() {
		startTimeTv.setTypeface(Utils.faceDays);
		endTimeTv.setTypeface(Utils.faceDays);
		tvBattery.setTypeface(Utils.faceDays);
		tvListItemsTitle.setTypeface(Utils.faceDays);
	}

	private void loadAds() {
		try {
			// The ad view is shown and loaded only when Utils.networkStatus reports true;
			// otherwise it keeps its layout visibility.
			if (Utils.networkStatus(act)) {
				AdView adView = (AdView) findViewById(R.id.adView);
				adView.setVisibility(View.VISIBLE);
				adView.loadAd(new AdRequest.Builder().build());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes the battery receiver and the call listener, so a destroyed instance is no longer
	 * held or called.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mBatInfoReceiver);
		((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(
				mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Repeats the Utils setup and packageName assignment that SplashScreenActivity.onCreate
		// performs.
		Utils.init(getBaseContext());
		Utils.initImageLoader(getBaseContext());
		Utils.packageName = getApplicationContext().getPackageName();
	}
}
