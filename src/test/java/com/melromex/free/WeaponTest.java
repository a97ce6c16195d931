/*
 * Checks under Robolectric that a Weapon built with given sound resources plays each one through a
 * shared SoundPlayer and returns that sound's id. setUp prepares the phone, records the shadow of
 * each MediaPlayer created and makes a fresh player for every test. The weapon helper builds the
 * Weapon and hands it that player. assertPlays then compares the returned id, the last created
 * player's source and whether it is playing.
 */
package com.melromex.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melromex.free.util.SoundPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** A weapon's sounds, played through the SoundPlayer. */
@RunWith(RobolectricTestRunner.class)
public class WeaponTest {
	private ShadowMediaPlayer lastPlayer;
	private SoundPlayer player;

	@Before
	public void setUp() {
		Start.setUpPhone();
		// Each load creates a new MediaPlayer, so lastPlayer follows the sound loaded most
		// recently.
		ShadowMediaPlayer.setCreateListener((mp, shadow) -> lastPlayer = shadow);
		player = new SoundPlayer(RuntimeEnvironment.getApplication());
	}

	private Weapon weapon(int selected, int... fight) {
		Weapon weapon = new Weapon.Builder().setSelectedSound(selected).setRingSound(R.raw.m84)
				.setEmptySound(R.raw.empty_shot).setFightSounds(fight).create();
		weapon.setSoundPlayer(player);
		return weapon;
	}

	private void assertPlays(int sound, int returned) {
		assertEquals(sound, returned);
		assertEquals(sound, lastPlayer.getSourceResId());
		assertTrue(player.isPlaying());
	}

	@Test
	public void playMethodsPlayTheirSoundAndReleaseFreesThePlayer() {
		Weapon weapon = weapon(R.raw.reload1, R.raw.m9);
		assertPlays(R.raw.reload1, weapon.playSelectedSound());
		assertPlays(R.raw.m84, weapon.playRingSound());
		assertPlays(R.raw.empty_shot, weapon.playEmptySound());
		assertPlays(R.raw.m9, weapon.playFightSound());
		weapon.release();
		assertFalse(player.isPlaying());
		assertEquals(ShadowMediaPlayer.State.END, lastPlayer.getState());
	}

	@Test
	public void noSoundPlaysNothing() {
		assertEquals(Weapon.NO_SOUND, weapon(Weapon.NO_SOUND, R.raw.m9).playSelectedSound());
		// Nothing was loaded: lastPlayer is still null because no MediaPlayer was created.
		assertNull(lastPlayer);
	}

	@Test
	public void fightSoundNeverPlaysTheSameEntryThreeTimesInARow() {
		Weapon pair = weapon(R.raw.reload1, R.raw.m9, R.raw.aug);
		int last = 0, run = 0;
		for (int i = 0; i < 300; i++) {
			int sound = pair.playFightSound();
			// run counts how many times in a row the same id came back; with two entries it must
			// stay below 3.
			run = sound == last ? run + 1 : 1;
			last = sound;
			assertTrue(run < 3);
		}
		Weapon single = weapon(R.raw.reload1, R.raw.m9);
		for (int i = 0; i < 5; i++) {
			assertEquals(R.raw.m9, single.playFightSound());
		}
	}
}
