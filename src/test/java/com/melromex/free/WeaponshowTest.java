/*
 * Drives the app end to end under Robolectric. setUp prepares the phone, launches the activity the
 * manifest names as launcher and picks entry 5, whose Weapon is kept as cz. Each test then works
 * the weapon screen that this pick opened. Helpers read its state back (the rounds shown, a view's
 * background resource, the sound last started, the last animation, the vibration time) and feed it
 * input (touches, clicks, dialog answers, accelerometer events). Timed behaviour is driven by
 * idling the main looper for set durations; awaitEmpty and assertNoTimerFires also sleep in real
 * time between idles.
 */
package com.melromex.free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;
import android.widget.TextView;

import media.MediaStoreStandIn;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

/** What the launcher and the weapon screen do, run from the start as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class WeaponshowTest {
	/**
	 * The toast text expected once a shot is tried with no rounds left; awaitEmpty polls for it.
	 */
	private static final String EMPTY_TOAST = "shake or click reload button to filled with bullets.";
	// CZ83: 4 rounds
	private static final int CZ83 = 5;
	/**
	 * Taken from the same array the list is built from, so assertions compare the screen against
	 * that entry's own resource ids and texts.
	 */
	private final Weapon cz = WeaponData.weapons[CZ83];
	private MediaStoreStandIn media;
	private ShadowMediaPlayer lastPlayer;
	private ListActivity list;
	/**
	 * The controller of the opened screen is kept so pause and resume can be driven; ws is the
	 * activity itself.
	 */
	private ActivityController<weaponshow> screen;
	private weaponshow ws;

	@Before
	public void setUp() throws Exception {
		media = Start.setUpPhone();
		// Each created MediaPlayer replaces lastPlayer, so sound() reads the one created most
		// recently.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> lastPlayer = shadow);
		list = Start.launch();
		// This first pick sends weapon_id 5 and click_time 1, since mClickTime starts at 0 in the
		// fresh list.
		screen = Start.pick(list, CZ83);
		ws = screen.get();
	}

	/** The sound last started, by its resource id. */
	private int sound() {
		// Fails unless that player is in the started state, so a sound that was only loaded does
		// not count.
		assertEquals(ShadowMediaPlayer.State.STARTED, lastPlayer.getState());
		return lastPlayer.getSourceResId();
	}

	private int background(int viewId) {
		// Compares backgrounds by the drawable resource they were made from, not by Drawable
		// instance.
		return shadowOf(ws.findViewById(viewId).getBackground()).getCreatedFromResId();
	}

	private String rounds() {
		// Reads the count shown in the shengdan view as a string, for example "4" for a full CZ83.
		return ((TextView) ws.findViewById(R.id.shengdan)).getText().toString();
	}

	private void touch(int action) {
		long t = SystemClock.uptimeMillis();
		// Down time and event time are both now, at point (10, 10) inside the weapon image, with
		// no meta state.
		ws.findViewById(R.id.weapon_img).dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, 10, 0));
	}

	private void tap() {
		// A down followed at once by an up gives a single shot with no long-press delay in
		// between.
		touch(MotionEvent.ACTION_DOWN);
		touch(MotionEvent.ACTION_UP);
	}

	private void click(int viewId) {
		ws.findViewById(viewId).performClick();
		// Idling the main looper runs whatever the click posted before the test looks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Presses a button of the dialog last shown. */
	private void answer(int button) {
		// Acts on the latest dialog, so call it right after the action that shows that dialog.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void idleFor(long ms) {
		// Advances the looper's clock by ms and runs what falls due, without real time passing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private Animation lastAnimation() {
		List<Animation> started = shadowOf((View) ws.findViewById(R.id.weapon_img)).getAnimations();
		// Animations started on the image pile up in order; the last one is what the latest action
		// started.
		return started.get(started.size() - 1);
	}

	private long duration(int animId) {
		// Loads the animation resource afresh to learn its configured duration, which is then
		// matched against the started animation's duration.
		return AnimationUtils.loadAnimation(ws, animId).getDuration();
	}

	private long vibrated() {
		// Gives the length in ms of the last vibration requested; the tests read 0 when none was
		// requested.
		return shadowOf((Vibrator) ws.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	private SensorManager sensors() {
		return (SensorManager) ws.getSystemService(Context.SENSOR_SERVICE);
	}

	private SensorEvent jolt(float x) {
		// Builds an accelerometer event with x as given and y, z at 0, for the default
		// accelerometer that setUpPhone added.
		return SensorEventBuilder.newBuilder().setSensor(sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] {x, 0, 0}).build();
	}

	private void shake(float x) {
		// Delivers the event to every listener registered with the sensor manager, which includes
		// the screen while it is resumed.
		shadowOf(sensors()).sendSensorEventToListeners(jolt(x));
	}

	/** Fires the timer's rounds as they come, until the empty toast shows. */
	private void awaitEmpty() throws InterruptedException {
		// At most 60 rounds of a 100 ms sleep plus 100 ms of looper time; if the toast never
		// shows, it returns without failing and the caller's asserts fail instead.
		for (int i = 0; i < 60 && !EMPTY_TOAST.equals(ShadowToast.getTextOfLatestToast()); i++) {
			// Both steps are needed in each round: a sleep alone leaves posted work unrun, and an
			// idle alone lets no real time pass.
			Thread.sleep(100);
			idleFor(100);
		}
	}

	@Test
	public void launcherListsTheWeaponsAndOpensThePickWithItsIndexAndCount() {
		// One list row per WeaponData entry, in the array's order.
		assertEquals(WeaponData.weapons.length, list.getListAdapter().getCount());
		assertEquals("Glock 17", list.getListAdapter().getItem(2));
		list.getListView().performItemClick(null, 2, 2);
		Intent second = shadowOf(list).getNextStartedActivity();
		assertEquals(weaponshow.class.getName(), second.getComponent().getClassName());
		assertEquals(2, second.getIntExtra("weapon_id", -1));
		// The list from setUp already made one pick, so this is the second pick and click_time is
		// 2.
		assertEquals(2, second.getIntExtra("click_time", -1));
	}

	@Test
	public void weaponScreenOpensWithImageRoundsSoundAndBannerCalls() {
		// Tested as a single bit, since other window flags may be set as well.
		assertTrue((ws.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(R.drawable.bkg2, background(R.id.root_layout));
		assertEquals(cz.mImgResId, background(R.id.weapon_img));
		// The started animation is identified only by its duration, matched against right_in's.
		assertEquals(duration(R.anim.right_in), lastAnimation().getDuration());
		assertEquals("4", rounds());
		assertEquals("4", ((TextView) ws.findViewById(R.id.danrong)).getText().toString());
		// The selected sound has started as the screen opens.
		assertEquals(cz.mSSound, sound());
		// A single loadAd call on the banner, logged under AdView.
		assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
		// click_time 1 is odd: Appodeal is not asked; on the even second pick it is, and shows nothing
		assertTrue(ShadowLog.getLogsForTag("Appodeal").isEmpty());
		// A second pick from the same list carries click_time 2.
		Start.pick(list, CZ83);
		assertEquals(1, ShadowLog.getLogsForTag("Appodeal").size());
		// A single Appodeal entry reading isLoaded false means showBanner was not called.
		assertEquals("isLoaded false", ShadowLog.getLogsForTag("Appodeal").get(0).msg);
	}

	@Test
	public void tapFiresOneRoundAndTheImagesComeBack() {
		// The shot happens on the down itself: rounds drop from 4 to 3 before any up.
		touch(MotionEvent.ACTION_DOWN);
		assertEquals("3", rounds());
		assertEquals(cz.mFireResId, background(R.id.weapon_img));
		assertEquals(R.drawable.bkg3, background(R.id.root_layout));
		// A tap vibrates for 200 ms; a shake, in the shake tests, for 100 ms.
		assertEquals(200, vibrated());
		// Expects entry 0 of the fight sounds.
		assertEquals(cz.mFSound[0], sound());
		assertEquals(duration(R.anim.shaking), lastAnimation().getDuration());
		// 50 ms on the looper, with the finger still down, is enough for both images to revert.
		idleFor(50);
		assertEquals(cz.mImgResId, background(R.id.weapon_img));
		assertEquals(R.drawable.bkg2, background(R.id.root_layout));
		// a second tap: lifting the finger restores the images at once
		touch(MotionEvent.ACTION_DOWN);
		assertEquals(cz.mFireResId, background(R.id.weapon_img));
		// Here the revert comes from the up itself, with no idling, and the second down took the
		// count to 2.
		touch(MotionEvent.ACTION_UP);
		assertEquals("2", rounds());
		assertEquals(cz.mImgResId, background(R.id.weapon_img));
		assertEquals(R.drawable.bkg2, background(R.id.root_layout));
	}

	@Test
	public void shotAtZeroRoundsPlaysEmptyTakesNothingAndTellsHowToReload() {
		// Four taps empty the 4-round magazine.
		for (int i = 0; i < 4; i++) {
			tap();
		}
		assertEquals("0", rounds());
		// A fifth tap finds 0 rounds, so nothing is taken.
		tap();
		assertEquals("0", rounds());
		assertEquals(cz.mESound, sound());
		assertEquals(EMPTY_TOAST, ShadowToast.getTextOfLatestToast());
	}

	/** After the empty toast, no timer shows another one. */
	private void assertNoTimerFires() throws InterruptedException {
		// Sleeps 600 ms, then counts toasts and waits a further 1100 ms plus looper time; the
		// count must not change in that window.
		Thread.sleep(600);
		idleFor(100);
		int toasts = ShadowToast.shownToastCount();
		Thread.sleep(1100);
		idleFor(100);
		assertEquals(toasts, ShadowToast.shownToastCount());
	}

	@Test
	public void longPressFiresEveryRoundThenStopsItsTimerAtZero() throws Exception {
		touch(MotionEvent.ACTION_DOWN);
		// Holding past the long-press timeout starts automatic fire.
		idleFor(ViewConfiguration.getLongPressTimeout());
		awaitEmpty();
		assertEquals("0", rounds());
		assertEquals(cz.mESound, sound());
		// The firing timer must have stopped once rounds reached 0.
		assertNoTimerFires();
	}

	@Test
	public void autoButtonFiresUntilEmpty() throws Exception {
		click(R.id.testtimer);
		// pressed again while it fires: the first timer stops, the second one stops at zero
		click(R.id.testtimer);
		// Waits for the 4 rounds to go and the empty toast to show.
		awaitEmpty();
		assertEquals("0", rounds());
		assertEquals(cz.mESound, sound());
		assertNoTimerFires();
	}

	@Test
	public void shakeFiresOneRound() {
		// Lets 1000 ms pass first, well over the 400 ms a shake must wait.
		idleFor(1000);
		// A reading of 100 gives a jolt far above the threshold of 22.
		shake(100);
		assertEquals("3", rounds());
		assertEquals(cz.mFSound[0], sound());
		assertEquals(100, vibrated());
	}

	@Test
	public void shakeNeedsAJoltOf22MoreThan400msAfterTheLastAndRefillsAtZero() {
		idleFor(1000);
		// the low-pass filter starts at 0: a reading of 20 is a jolt of 18
		shake(20);
		assertEquals("4", rounds());
		shake(100);
		assertEquals("3", rounds());
		// Exactly 400 ms after the last shot is not more than 400 ms, so the next jolt is ignored.
		idleFor(400);
		shake(200);
		assertEquals("3", rounds());
		idleFor(1);
		// 401 ms after the last shot, the jolt fires.
		shake(300);
		assertEquals("2", rounds());
		tap();
		tap();
		assertEquals("0", rounds());
		// At 0 rounds a qualifying shake refills the magazine to 4 and plays the selected sound
		// instead of firing.
		idleFor(401);
		shake(500);
		assertEquals("4", rounds());
		assertEquals(cz.mSSound, sound());
	}

	@Test
	public void reloadRefillsToTheMagazineSize() {
		tap();
		assertEquals("3", rounds());
		// Refills to the magazine size, not by one round: 3 becomes 4.
		click(R.id.reload);
		assertEquals("4", rounds());
		assertEquals(cz.mSSound, sound());
	}

	@Test
	public void vibrationButtonFlipsVibrationAndItsImage() {
		// The first click turns vibration off and sets the shockoff image.
		click(R.id.shock);
		assertEquals(R.drawable.shockoff, background(R.id.shock));
		tap();
		// No vibration was requested at all, so the reading is 0.
		assertEquals(0, vibrated());
		click(R.id.shock);
		assertEquals(R.drawable.shockon, background(R.id.shock));
		tap();
		// Back to the 200 ms of a tap.
		assertEquals(200, vibrated());
	}

	@Test
	public void infoShowsTheWeaponAndOkClosesIt() {
		click(R.id.info);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The title is the weapon's name and the message is its info text.
		assertEquals(cz.mName, shadowOf(dialog).getTitle());
		assertEquals(cz.mInfo, shadowOf(dialog).getMessage());
		// The positive button dismisses the dialog.
		answer(AlertDialog.BUTTON_POSITIVE);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void shareOpensAChooserForPlainText() {
		click(R.id.share);
		// The send intent is wrapped in a chooser and carried inside it under EXTRA_INTENT.
		Intent chooser = shadowOf(ws).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(ws.getString(R.string.share_title), chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The share_url string is checked as the subject.
		assertEquals(ws.getString(R.string.share_url), send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	private File copyRingSound() throws Exception {
		// The copy is expected at /sdcard/ plus the weapon name; deleting it first makes the
		// length check see this click's file.
		File copy = new File("/sdcard/" + cz.mName);
		copy.delete();
		click(R.id.ringsound);
		// The copy is made on the click, before any answer, and its length equals the raw ring
		// sound's.
		assertEquals(ws.getResources().openRawResourceFd(cz.mRSound).getLength(), copy.length());
		// The trailing space is part of the expected text.
		assertEquals("Sure to download as Ringtone? ", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		return copy;
	}

	@Test
	public void ringtoneYesMakesTheCopiedSoundTheDefaultRingtone() throws Exception {
		File copy = copyRingSound();
		answer(AlertDialog.BUTTON_POSITIVE);
		// The positive answer inserts one media store row for the copied file.
		assertEquals(1, media.rows.size());
		ContentValues row = media.rows.get(0);
		assertEquals(copy.getAbsolutePath(), row.getAsString(MediaStore.MediaColumns.DATA));
		assertTrue(row.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
		String ringtone = Settings.System.getString(ws.getContentResolver(), Settings.System.RINGTONE);
		// The Uri ends in /1, the id the media store returned for its first row.
		assertTrue(ringtone, ringtone.startsWith("content://media/") && ringtone.endsWith("/1"));
		assertTrue(ShadowToast.getTextOfLatestToast().contains("has been set as default Ringtone"));
		// saved again: the file keeps its one row, and that row stays the default
		copyRingSound();
		answer(AlertDialog.BUTTON_POSITIVE);
		// Still one row: the media store refuses a second insert for the same path, and the
		// ringtone keeps pointing at row 1.
		assertEquals(1, media.rows.size());
		assertEquals(ringtone, Settings.System.getString(ws.getContentResolver(), Settings.System.RINGTONE));
		// a copy that cannot be written asks nothing
		copy.delete();
		// A directory at that path makes the copy fail.
		copy.mkdir();
		click(R.id.ringsound);
		// No new confirmation dialog appears; the latest dialog is the one already answered.
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals("Could not copy the sound for the ringtone.", ShadowToast.getTextOfLatestToast());
		// Removes the directory so the path is free again.
		copy.delete();
	}

	@Test
	public void ringtoneNoLeavesTheCopyAndSetsNoRingtone() throws Exception {
		File copy = copyRingSound();
		// The negative answer keeps the file but inserts no row and leaves the ringtone unset.
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(copy.exists());
		assertTrue(media.rows.isEmpty());
		// RINGTONE was never written in this test, so it reads null.
		assertNull(Settings.System.getString(ws.getContentResolver(), Settings.System.RINGTONE));
		copy.delete();
	}

	@Test
	public void volumeBarSetsTheMusicVolumeAndFollowsWhatIsApplied() {
		SeekBar bar = (SeekBar) ws.findViewById(R.id.sound);
		AudioManager audio = (AudioManager) ws.getSystemService(Context.AUDIO_SERVICE);
		// The bar spans 0 to the music stream's maximum.
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
		bar.setProgress(5);
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// With a minimum of 3, asking for 1 is not applied as 1; the bar must then show the volume
		// that was applied.
		shadowOf(audio).setStreamMinVolume(3);
		bar.setProgress(1);
		assertEquals(audio.getStreamVolume(AudioManager.STREAM_MUSIC), bar.getProgress());
	}

	@Test
	public void backButtonAndBackKeyCloseTheScreenOtherKeysAreConsumed() {
		click(R.id.btn_test);
		assertTrue(ws.isFinishing());
		// Clears the finishing flag so that what each key does can be seen on its own.
		shadowOf(ws).resetIsFinishing();
		// A volume key returns true, so it is consumed, yet the screen does not finish.
		assertTrue(ws.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertFalse(ws.isFinishing());
		assertTrue(ws.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(ws.isFinishing());
	}

	@Test
	public void pauseGivesBackTheWakeLockAndSensorResumeTakesThem() {
		SensorManager sm = sensors();
		// setup() resumed the screen, so the lock is held and the screen listens to sensors.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertTrue(shadowOf(sm).hasListener(ws));
		// Pausing must both release the lock and unregister the screen.
		screen.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertFalse(shadowOf(sm).hasListener(ws));
		screen.resume();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertTrue(shadowOf(sm).hasListener(ws));
	}

	@Test
	public void olderShakeDetectorFiresOverSpeed600UnlessASoundPlays() {
		// the selected sound lasts 1000 ms
		idleFor(1001);
		// A first reading of 0 gives the next reading something to be compared with.
		ws.shakeBySpeed(jolt(0));
		idleFor(250);
		// a change of 15 over 250 ms is a speed of exactly 600
		ws.shakeBySpeed(jolt(15));
		// A speed of exactly 600 does not fire; the speed must exceed it.
		assertEquals("4", rounds());
		idleFor(250);
		// A change of 16 over the same 250 ms is just above that speed, so one round fires.
		ws.shakeBySpeed(jolt(31));
		assertEquals("3", rounds());
		assertEquals(100, vibrated());
		// the shot's sound still plays
		idleFor(250);
		// The change is large, but this is only 250 ms into the 1000 ms that setUpPhone gives
		// every sound, so nothing fires.
		ws.shakeBySpeed(jolt(60));
		assertEquals("3", rounds());
	}

	@Test
	public void fileHelpersWriteAndDelete() throws Exception {
		File dir = Files.createTempDirectory("files").toFile();
		File file = new File(dir, "a");
		// writefile writes the bytes to the path given.
		ws.writefile(new byte[] {1, 2, 3}, file.getPath());
		assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(file.toPath()));
		// deletefile removes a directory together with the file inside it.
		ws.deletefile(dir.getPath());
		assertFalse(dir.exists());
		// Writing to the deleted directory's path makes a plain file there, which deletefile
		// removes too.
		ws.writefile(new byte[] {4}, dir.getPath());
		ws.deletefile(dir.getPath());
		assertFalse(dir.exists());
	}
}
