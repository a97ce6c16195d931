package com.melromex.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.ListAdapter;
import android.widget.TextView;

import media.MediaStoreStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/**
 * The start under Robolectric, which stands in for the phone: not a test, it asserts nothing.
 * mvn -q test -Dtest=Start -Dweapon=3
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/** The phone's parts that Robolectric lacks: a media decoder, an accelerometer, a media store. */
	static MediaStoreStandIn setUpPhone() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
				.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		MediaStoreStandIn media = new MediaStoreStandIn();
		ShadowContentResolver.registerProviderInternal("media", media);
		return media;
	}

	/** Launches the activity the manifest names MAIN/LAUNCHER. */
	static ListActivity launch() throws ClassNotFoundException {
		Context app = RuntimeEnvironment.getApplication();
		Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<?> launcher = Class.forName(main.getComponent().getClassName());
		return Robolectric.buildActivity(launcher.asSubclass(ListActivity.class), main).setup().get();
	}

	/** Picks a weapon in the list and opens the weaponshow that the launcher asked for. */
	static ActivityController<weaponshow> pick(ListActivity list, int weapon) {
		list.getListView().performItemClick(null, weapon, weapon);
		Intent next = shadowOf(list).getNextStartedActivity();
		return Robolectric.buildActivity(weaponshow.class, next).setup();
	}

	@Test
	public void start() throws Exception {
		setUpPhone();
		ListActivity list = launch();
		ListAdapter weapons = list.getListAdapter();
		for (int i = 0; i < weapons.getCount(); i++) {
			System.out.println(i + ": " + weapons.getItem(i));
		}
		int weapon = Integer.getInteger("weapon", 0);
		weaponshow screen = pick(list, weapon).get();
		System.out.println("Weapon screen: " + weapons.getItem(weapon) + ", rounds "
				+ ((TextView) screen.findViewById(R.id.shengdan)).getText() + " of "
				+ ((TextView) screen.findViewById(R.id.danrong)).getText());
	}
}
