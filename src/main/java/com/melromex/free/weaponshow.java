/*
 * Shows one weapon picked by the "weapon_id" extra and keeps its remaining rounds as the text of
 * the shengdan view. A round fires on a tap, a shake, or each tick of a 500 ms timer started by
 * the auto-fire button or a long press. A round swaps in the firing background and weapon image,
 * plays the fight sound, optionally vibrates, and puts the idle drawables back. Tap and shake read
 * the count back from the label, while the timer thread only decrements roundsLeft and posts it to
 * a main-thread Handler that does the firing. The accelerometer listener and wake lock follow
 * onResume and onPause, and other buttons reload, toggle vibration, show info, share, or install
 * the weapon's sound as the ringtone.
 */
package com.melromex.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.AppodealCallbacks;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.melromex.free.util.ALog;
import com.melromex.free.util.SoundPlayer;
import com.melromex.free.util.WakeLocker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

public class weaponshow extends Activity implements SensorEventListener, View.OnClickListener, View.OnTouchListener,GestureDetector.OnGestureListener {
	static String TAG = weaponshow.class.getSimpleName();

	/**
	 * Minimum gap in milliseconds between two accepted shakes in shakeByAcceleration. It is
	 * compared with the elapsed time held as a float.
	 */
	private static final float AccelerationTimeThreshold = 400;
	/**
	 * Minimum length of the reading minus its smoothed value, in accelerometer units, that counts
	 * as a shake.
	 */
	private static final float EraseAccelerationThreshold = 22;
	private SensorManager mSensorMgr;
	private Sensor mSensor;
	private SoundPlayer mSPlayer;
	private Weapon mWeapon;
	private Vibrator mVbr;
	private WakeLocker mWakeLocker;
	private SharedPreferences mPrefs;
	/**
	 * Previous raw reading, used only by shakeBySpeed to measure change between samples.
	 */
	private float last_x;
	private float last_y;
	private float last_z;
	private long lastUpdate;
	/**
	 * Scaled speed that shakeBySpeed must exceed; its sampling gap is SHAKE_DURATION_THRESHOLD
	 * milliseconds.
	 */
	private static final int SHAKE_THRESHOLD =600;
	private static final int SHAKE_DURATION_THRESHOLD = 200;
	/**
	 * Time of the last accepted shake. It starts at 0, so the first strong enough shake always
	 * passes the time check.
	 */
	private long lastTime;
	Typeface typeFace;
	/**
	 * Smoothed acceleration per axis kept across sensor events by shakeByAcceleration;
	 * shakeBySpeed stores raw readings in the same fields.
	 */
	private float x;
	private float y;
	private float z;
	View lt;
	ImageView weaponView;
	private MediaPlayer mediaPlayer01;
	private MediaPlayer playing;
	// TextView
	TextView shengdan;
	ImageView shock;
	private TextView debugTxt;
	// timer struct
	private Timer timer;
	private Timer timer1;
	public AudioManager audioManager;
	private Handler handler1;
	public SeekBar soundBar;
	private int maxVolume, currentVolume;
	private Handler handler2;
	// click count passed in by the caller
	public int clickTime;
	private InterstitialAd interstitial;
	private boolean isReleased;
	// hander struct
	private Handler handler;
	public int flag = 0;
	// vibration switch
	private int vibration = 1;
	boolean isDebug = false;

	// GestureDetector
	GestureDetector gestureDetector = null;
	// Vibrator
	private Vibrator vibrator = null;
	// count down
	public int roundsLeft;
	AlertDialog infoDialog;

	/**
	 * setTheme comes before super.onCreate and requestWindowFeature before setContentView, since
	 * the platform applies both only when the window is being built.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.Theme_Small);
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.showweapon1);
		
		// Load an ad into the AdMob banner view.
		AdView adView = (AdView) findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
		
		String appKey = "YOUR_APPODEAL_APP_KEY";

		Appodeal.setAutoCache(true);
		Appodeal.setOnLoadedTriggerBoth(false);

		Appodeal.initialize(this, appKey, new AppodealCallbacks() {
			private Toast mToast;
			@Override
			public void onAdLoaded(boolean isPrecache) {
			}

			@Override
			public void onAdFailedToLoad() {
			}

			@Override
			public void onAdShown() {
			}

			@Override
			public void onAdClicked() {
			}

			@Override
			public void onAdClosed() {
			}
		});

		Intent intent = this.getIntent();
		// The starting intent must carry extras, and weapon_id must be a valid index into
		// WeaponData.weapons.
		int position = intent.getExtras().getInt("weapon_id");
		// get clickTime in showweapon
		clickTime = intent.getExtras().getInt("click_time");
		// display banner
		if(clickTime%2==0){
			// The banner shows only if an ad is already cached when the screen opens; nothing
			// retries later.
			if(Appodeal.isLoaded())
			 Appodeal.showBanner(this);
		}
		typeFace = Typeface.createFromAsset(getAssets(),
		"fonts/distress.ttf");
		TextView danrong = (TextView) findViewById(R.id.danrong);
		shengdan = (TextView) findViewById(R.id.shengdan);
		danrong.setTypeface(typeFace);
		shengdan.setTypeface(typeFace);
		ImageButton back = (ImageButton) findViewById(R.id.btn_test);
		ImageButton share = (ImageButton) findViewById(R.id.share);
		ImageButton reload = (ImageButton) findViewById(R.id.reload);
		ImageView ringsound = (ImageView) findViewById(R.id.ringsound);
		ImageView info = (ImageView) findViewById(R.id.info);
		ImageButton rate = (ImageButton) findViewById(R.id.rate);
		shock = (ImageView) findViewById(R.id.shock);
		back.setOnClickListener(this);
		share.setOnClickListener(this);
		reload.setOnClickListener(this);
		ringsound.setOnClickListener(this);
		shock.setOnClickListener(this);
		info.setOnClickListener(this);
		rate.setOnClickListener(this);
		Button autoFire = (Button) findViewById(R.id.testtimer);
		autoFire.setOnClickListener(this);
		mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		mVbr = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		mSPlayer = new SoundPlayer(this);
		mWakeLocker = new WakeLocker(this, this.getClass().getName());
		mSensorMgr = (SensorManager) getSystemService(SENSOR_SERVICE);
		mSensor = mSensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Registered here and again in onResume; onPause removes it.
		mSensorMgr.registerListener(this, mSensor,
				SensorManager.SENSOR_DELAY_GAME);

		// load the weapon data by pass id
		mWeapon = WeaponData.weapons[position];
		mWeapon.setSoundPlayer(mSPlayer);
		
		//load the weapon sound
		mWeapon.playSelectedSound();

		weaponView = (ImageView) findViewById(R.id.weapon_img);
		
		// transition il, from right to left
		Animation rightIn=AnimationUtils.loadAnimation(this,R.anim.right_in);
		weaponView.startAnimation(rightIn);
		
		
		lt = findViewById(R.id.root_layout);
		lt.setBackgroundResource(R.drawable.bkg2);
		// mImgResId is the idle image and mFireResId the firing one; every fire path switches
		// between the two.
		weaponView.setBackgroundResource(mWeapon.mImgResId);

		// Both labels start from mDanrong, and shengdan becomes the live counter read with
		// Integer.parseInt, so mDanrong must be plain integer text.
		shengdan.setText(mWeapon.mDanrong);
		danrong.setText(mWeapon.mDanrong);

		// One animation object reused by every tick the handler fires.
		final android.view.animation.Animation am = AnimationUtils.loadAnimation(
				this, R.anim.shaking);

		weaponView.setOnTouchListener(this);
		weaponView.setClickable(true);
		weaponView.setFocusable(true);
		weaponView.setLongClickable(true);
		// get GestureDetector
		gestureDetector = new GestureDetector(this);
		// can long pressed
		gestureDetector.setIsLongpressEnabled(true);

		// handler
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what > 0) {
					lt.setBackgroundResource(R.drawable.bkg3);
					weaponView.setBackgroundResource(mWeapon.mFireResId);
					shengdan.setText(String.valueOf(msg.what));
					if (vibration == 1) {
						vibratemode();
					}
					mWeapon.playFightSound();
					weaponView.startAnimation(am);
					//change background delay 50ms
					new Handler().postDelayed(new Runnable() {
						public void run() {
							lt.setBackgroundResource(R.drawable.bkg2);
							weaponView
									.setBackgroundResource(mWeapon.mImgResId);
						}

					}, 50);
				} else {
					shengdan.setText("0");
					mWeapon.playEmptySound();
					Toast toast = Toast
							.makeText(getApplicationContext(),
									"shake or click reload button to filled with bullets.",
									Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 100, 180);
					toast.show();
					lt.setBackgroundResource(R.drawable.bkg2);
					weaponView.setBackgroundResource(mWeapon.mImgResId);
					// cancel the auto fire
					timer.cancel();
				}
			}

		};

		// get Audio Mager service
		final SeekBar soundBar = (SeekBar) findViewById(R.id.sound);
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		maxVolume = audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// The bar runs from 0 to the music stream's maximum index, so one step is one volume step.
		soundBar.setMax(maxVolume);
		currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		soundBar.setProgress(currentVolume);
		soundBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Flag 0 changes the volume without showing the system volume panel. The bar is
				// then set to the value the system actually applied.
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,progress, 0);
				currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				soundBar.setProgress(currentVolume);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}

		});

	}

	// display interstitial
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	// get AdRequest Error Reason
	private String getErrorReason(int errorCode) {
		// Codes not listed return the empty string.
		String errorReason = "";
		switch (errorCode) {
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			errorReason = "Internal error";
			break;
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			errorReason = "Invalid request";
			break;
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			errorReason = "Network Error";
			break;
		case AdRequest.ERROR_CODE_NO_FILL:
			errorReason = "No fill";
			break;
		}
		return errorReason;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_test:
			this.finish();
			break;
		case R.id.share:
			final Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT,
					getString(R.string.share_url));
			// The subject comes from the share_url string and the body text is fixed.
			shareIntent.putExtra(Intent.EXTRA_TEXT, "Example text");
			startActivity(Intent.createChooser(shareIntent,
					getString(R.string.share_title)));

			break;
		case R.id.ringsound:
			// get the InputStream
			InputStream inputStream = null;
			try {
				inputStream = getResources().openRawResource(mWeapon.mRSound);
				// The buffer is sized from available() at open time. The file is written before
				// the dialog, whatever the answer. A read or write error shows a toast instead of
				// the dialog.
				byte[] reader = new byte[inputStream.available()];
				while (inputStream.read(reader) != -1) {
				}
				// Same path setMyRingtone opens later, so both must agree on mWeapon.mName.
				writefile(reader, "/sdcard/" + mWeapon.mName);
			} catch (IOException e) {
				Toast.makeText(this, "Could not copy the sound for the ringtone.",
						Toast.LENGTH_SHORT).show();
				// Leaves the switch so the ringtone dialog never opens without a copied file.
				break;
			} finally {
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
					}
				}
			}
			// YES makes the copied file the default ringtone and confirms with a toast; NO only
			// closes the dialog.
			AlertDialog ringtoneDialog = new AlertDialog.Builder(this)
					// title
					.setTitle("Remind")
					// content
					.setMessage("Sure to download as Ringtone? ")
					.setPositiveButton("YES",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									setMyRingtone();
									Toast msg = Toast
											.makeText(
													weaponshow.this,
													"'"
															+ mWeapon.mName
															+ "\u2019 has been set as default Ringtone",
													Toast.LENGTH_SHORT);
									msg.setGravity(Gravity.CENTER, 10, 10);
									msg.show();
								}
							}).setNegativeButton("NO", null).create();// create
			ringtoneDialog.show();// display the diaglog
			break;

		case R.id.info:
			// Kept in a field so the OK listener can dismiss it.
			infoDialog = new AlertDialog.Builder(this)
					// title
					.setTitle(mWeapon.mName)
					// content
					.setMessage(mWeapon.mInfo)
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									infoDialog.dismiss();
								}
							}).create();// create
			infoDialog.show();// display the diaglog

			break;

		case R.id.shock:
			// vibration set to 1 means vibration on shots. This button flips it and its icon together.
			if (vibration == 1) {
				vibration = 0;
				shock.setBackgroundResource(R.drawable.shockoff);
			} else {
				vibration = 1;
				shock.setBackgroundResource(R.drawable.shockon);
			}
			break;

		case R.id.reload:
			// Resets the counter label to the full magazine and plays the selection sound. A
			// running auto-fire counts from its own roundsLeft, so its next tick overwrites this
			// label.
			TextView counter = (TextView) findViewById(R.id.shengdan);
			Intent intent = getIntent();
			int position = intent.getExtras().getInt("weapon_id");
			// Reads the same array slot onCreate used, so mWeapon is the same object with its
			// sound player already set.
			mWeapon = WeaponData.weapons[position];
			counter.setText(mWeapon.mDanrong);
			mWeapon.playSelectedSound();
			break;
		case R.id.testtimer:
			// get shengdan
			TextView shengdan = (TextView) findViewById(R.id.shengdan);
			// an auto fire still running stops, so the handler's cancel reaches the only timer
			if (timer != null) {
				timer.cancel();
			}
			// The label must hold integer text, or parseInt throws.
			roundsLeft = Integer.parseInt(shengdan.getText().toString());
			timer = new Timer();
			// timer schedule param, delay time, run time
			timer.schedule(new TimerTask() {

				@Override
				public void run() {
					Message message = new Message();
					message.what = roundsLeft--;
					// The handler was created on the main thread, so handleMessage runs there even
					// though this task runs on the timer thread.
					handler.sendMessage(message);
				}

			}, 0, 500);
			break;

		}

	}

	// GestureDetector onDown
	@Override
	public boolean onDown(MotionEvent e) {

		// get current bullet
		roundsLeft = Integer.parseInt(shengdan.getText().toString());
		// Each touch-down fires one round at once when rounds remain; at 0 or below it only plays
		// the empty sound and shows a hint. For example, a counter of 5 shows 4 after the tap.
		if (roundsLeft <= 0) {
			shengdan.setText("0");
			mWeapon.playEmptySound();
			Toast msg = Toast.makeText(getApplicationContext(),
					"shake or click reload button to filled with bullets.",
					Toast.LENGTH_SHORT);
			msg.setGravity(Gravity.CENTER, 100, 180);
			msg.show();
		} else {

			roundsLeft--;
			// onSingleTapUp and onLongPress set this flag back to true.
			gestureDetector.setIsLongpressEnabled(false);

			// animation
			final android.view.animation.Animation am = AnimationUtils
					.loadAnimation(weaponshow.this, R.anim.shaking);
			// change background
			lt.setBackgroundResource(R.drawable.bkg3);

			weaponView.setBackgroundResource(mWeapon.mFireResId);
			shengdan.setText(String.valueOf(roundsLeft));
			if (vibration == 1) {
				vibratemode();
			}

			// bang sound Play
			mWeapon.playFightSound();
			weaponView.startAnimation(am);

			// detel 50ms retore
			new Handler().postDelayed(new Runnable() {
				public void run() {
					lt.setBackgroundResource(R.drawable.bkg2);
					weaponView.setBackgroundResource(mWeapon.mImgResId);
				}

			}, 50);

		}

		// Returning true claims the gesture, so the detector keeps reporting the rest of it to
		// this listener.
		return true;
	}

	// GestureDetector onLongPress
	@Override
	public void onLongPress(MotionEvent e) {

		// Starts the same timed auto-fire as the testtimer button, counting from the label's
		// current value.
		gestureDetector.setIsLongpressEnabled(true);
		
		TextView shengdan = (TextView) findViewById(R.id.shengdan);
		// an auto fire still running stops, so the handler's cancel reaches the only timer
		if (timer != null) {
			timer.cancel();
		}
		roundsLeft = Integer.parseInt(shengdan.getText().toString());
		timer = new Timer();
		// timer schedule param, delay time, run time
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				Message message = new Message();
				message.what = roundsLeft--;
				handler.sendMessage(message);
			}

		}, 0, 500);

	}

	// GestureDetector onSingleTapUp
	@Override
	public boolean onSingleTapUp(MotionEvent e) {

		// Puts the idle drawables back as soon as the finger lifts, without waiting for the 50 ms
		// restore.
		gestureDetector.setIsLongpressEnabled(true);
		lt.setBackgroundResource(R.drawable.bkg2);
		weaponView.setBackgroundResource(mWeapon.mImgResId);
		return true;
	}

	// OnTouchEvent
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The detector's answer decides whether the weapon image consumes the touch.
		return gestureDetector.onTouchEvent(event);
	}

	// GestureDetector unrelated
	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with no repeat closes the screen. Every key returns true, so no key reaches default
		// handling, volume keys included.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			finish();
		}
		return true;
	}

	// vibrate for 200 ms
	private void vibratemode() {
		// Looks the service up on each call, then vibrates for 200 ms.
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		vibrator.vibrate(200L);
	}

	public void writefile(byte[] content, String path) throws IOException {
		File file = new File(path);
		// createNewFile has no effect if the file exists, and the stream then truncates and
		// overwrites it.
		file.createNewFile();
		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write(content);
		} finally {
			out.close();
		}
	}

	/**
	 * Deletes a file, or a directory's direct children and then the directory. File.delete fails
	 * on a directory that is not empty, and those failures are ignored.
	 */
	public void deletefile(String path) {

		File file = new File(path);
		if (file.exists()) {

			if (file.isFile()) {

				file.delete();

			} else if (file.isDirectory()) {

				File files[] = file.listFiles();

				for (int i = 0; i < files.length; i++) {

					files[i].delete();
				}
			}

			file.delete();

		}

	}

	/**
	 * Adds a media row for the file copied by the ringsound button, or takes the row it already has,
	 * and makes that row the default ringtone. It expects that file to exist under the same name.
	 */
	public void setMyRingtone() {
		File ringtoneFile = new File("/sdcard/" + mWeapon.mName);
		ContentValues values = new ContentValues();

		values.put(MediaStore.MediaColumns.DATA, ringtoneFile.getAbsolutePath());

		values.put(MediaStore.MediaColumns.TITLE, ringtoneFile.getName());

		// These values are written only when no row exists yet; a reused row keeps what it already
		// has.
		values.put(MediaStore.MediaColumns.SIZE, 8474325);
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/ogg");
		values.put(MediaStore.Audio.Media.ARTIST, "Madonna");
		values.put(MediaStore.Audio.Media.DURATION, 230);// 即多少秒的来电铃声？
		values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
		values.put(MediaStore.Audio.Media.IS_ALARM, false);
		values.put(MediaStore.Audio.Media.IS_MUSIC, false);
		// The platform picks the internal or external audio table from the path.
		Uri uri = MediaStore.Audio.Media.getContentUriForPath(ringtoneFile
				.getAbsolutePath());
		// The media store holds one row a file, so saving the same file again reuses its row.
		Cursor old = getContentResolver().query(uri,
				new String[] { MediaStore.MediaColumns._ID },
				MediaStore.MediaColumns.DATA + "=?",
				new String[] { ringtoneFile.getAbsolutePath() }, null);
		Uri newUri;
		// An existing row's id is appended to the table uri to form its content uri.
		if (old.moveToFirst()) {
			newUri = ContentUris.withAppendedId(uri, old.getLong(0));
		} else {
			newUri = getContentResolver().insert(uri, values);
		}
		old.close();

		// Makes the row found or inserted above the default ringtone.
		RingtoneManager.setActualDefaultRingtoneUri(this,
				RingtoneManager.TYPE_RINGTONE, newUri);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		 // 重力感应算法
		shakeByAcceleration(event);
	}

	/**
	 * Separates the steady gravity part from the sudden part of each reading and counts one shake
	 * when the sudden part is large and the last shake was long enough ago.
	 */
	private void shakeByAcceleration(SensorEvent event) {
		if (event.sensor == mSensor) {
			// 更轻易地分析x, y, z数组的变化
			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];
			
			// A running average that gives 10% weight to each new reading and so follows gravity.
			// If the smoothed z is 9.8 and a reading of 35 arrives, it becomes 12.32, leaving
			// 22.68 for the shake test.
			this.x = (0.1f * x + 0.9f * this.x);
			this.y = (0.1f * y + 0.9f * this.y);
			this.z = (0.1f * z + 0.9f * this.z);

			// Taken against the just-updated average, so the same reading counts in both.
			float deltaX = x - this.x;
			float deltaY = y - this.y;
			float deltaZ = z - this.z;
			float accelerationValue = (float) Math.sqrt(deltaX * deltaX + deltaY
					* deltaY + deltaZ * deltaZ);
			
			// 两次摇晃之间至少间隔400毫秒
			float timeSinceLastCalc = System.currentTimeMillis() - lastTime;
			// Both conditions must hold; a second strong shake 300 ms after the first is ignored.
			if (accelerationValue >= EraseAccelerationThreshold && timeSinceLastCalc > AccelerationTimeThreshold) {
				ALog.d(TAG, "AR shake detected w/ accel: " + accelerationValue 
		        		+ ", sinceLast: " + timeSinceLastCalc);
				android.view.animation.Animation am = AnimationUtils
						.loadAnimation(this, R.anim.shaking);
				ImageView iv = (ImageView) findViewById(R.id.weapon_img);
				TextView shengdan = (TextView) findViewById(R.id.shengdan);
				roundsLeft = Integer.parseInt(shengdan.getText().toString());
				// roundsLeft reaches -1 only when the counter already showed 0. That case refills the
				// counter. A counter of 1 becomes 0 and still fires.
				roundsLeft--;
				if (roundsLeft < 0) {
					shengdan.setText("0");
					shengdan.setText(mWeapon.mDanrong);
					mWeapon.playSelectedSound();
				} else {
					View lt = findViewById(R.id.root_layout);
					lt.setBackgroundResource(R.drawable.bkg3);
					iv.setBackgroundResource(mWeapon.mFireResId);
					shengdan.setText(String.valueOf(roundsLeft));
					if (vibration == 1) {
						vibratemode();
					}
					
					
					 mWeapon.playFightSound();
					iv.startAnimation(am);
					// restore the principal interface
					lt.setBackgroundResource(R.drawable.bkg2);
					iv.setBackgroundResource(mWeapon.mImgResId);
				}
				// This 100 ms buzz runs on each accepted shake, including a refill, whatever the
				// vibration toggle says.
				mVbr.vibrate(100);
				// Updated only on accepted shakes, so weak motion never delays the next one.
				lastTime = System.currentTimeMillis();
			}
		}
	}
	
	/**
	 * Samples at most every 200 ms and scales the change in the sum of the three axes by elapsed
	 * time. A change of 15 over 250 ms gives 15 / 250 * 10000 = 600, which does not pass the
	 * strict test.
	 */
	public void shakeBySpeed(SensorEvent event) {
		if (event.sensor == mSensor) {
			long curTime = System.currentTimeMillis();
			// 每200毫秒得到一次加速度
			long sinceLast = (curTime - lastUpdate); 
			if ( sinceLast > SHAKE_DURATION_THRESHOLD) {
				lastUpdate = curTime;
				x = event.values[SensorManager.DATA_X];
				y = event.values[SensorManager.DATA_Y];
				z = event.values[SensorManager.DATA_Z];
				
				float speed = Math.abs(x + y + z - last_x - last_y - last_z)
						/ sinceLast * 10000;
				
				// No round fires while the weapon's player reports it is playing.
				if (speed > SHAKE_THRESHOLD && !mWeapon.mSPlayer.isPlaying()) {
					ALog.d(TAG, "shake detected w/ speed: " + speed + ", sinceLast: " + sinceLast
							+ ", diffTime: " + sinceLast);
					android.view.animation.Animation am = AnimationUtils
							.loadAnimation(this, R.anim.shaking);
					ImageView iv = (ImageView) findViewById(R.id.weapon_img);
					TextView shengdan = (TextView) findViewById(R.id.shengdan);
					roundsLeft = Integer.parseInt(shengdan.getText().toString());
					roundsLeft--;
					if (roundsLeft < 0) {
						shengdan.setText("0");
						shengdan.setText(mWeapon.mDanrong);
						mWeapon.playSelectedSound();
					} else {
						View lt = findViewById(R.id.root_layout);
						lt.setBackgroundResource(R.drawable.bkg3);
						iv.setBackgroundResource(mWeapon.mFireResId);
						shengdan.setText(String.valueOf(roundsLeft));
						if (vibration == 1) {
							vibratemode();
						}
						mWeapon.playFightSound();
						iv.startAnimation(am);
						// restore the principal interface
						lt.setBackgroundResource(R.drawable.bkg2);
						iv.setBackgroundResource(mWeapon.mImgResId);
					}
					mVbr.vibrate(100);
				}
				// Saved on every sample, shake or not, so the next sample compares against this
				// one.
				last_x = x;
				last_y = y;
				last_z = z;
			}
		}
	}

	@Override
	public void onBackPressed() {
		// 返回
		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		// The wake lock keeps the screen on while shown, and the sensor comes back after onPause
		// removed it.
		mWakeLocker.acquire();
		mSensorMgr.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_GAME);
		super.onResume();
		ALog.d(TAG, "onResume(), finish.");
	}

	@Override
	protected void onPause() {
		// Releases what onResume acquired, so the accelerometer stops reporting once the screen is
		// hidden.
		mWakeLocker.release();
		mSensorMgr.unregisterListener(this);
		isFinishing();
		super.onPause();
		ALog.d(TAG, "onPause().");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ALog.d(TAG, "onDestroy().");
	}
}
