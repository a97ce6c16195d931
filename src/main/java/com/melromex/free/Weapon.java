/*
 * Holds one weapon's text, image resource ids and sound resource ids, and plays those sounds
 * through a SoundPlayer. setSoundPlayer must be called before any play method runs. Weapons are
 * built only through the nested Builder. Each play method loads one id into the player, plays it
 * and returns that id. If the matching field equals NO_SOUND, it returns NO_SOUND without touching
 * the player.
 */
package com.melromex.free;

import com.melromex.free.util.SoundPlayer;

import java.util.Random;

public class Weapon{
	public String mName;
	public String mInfo;
	public String mDanrong;
	public int[] mFSound;
	public int mFireResId;
	public int mIconResId;
	public int mImgResId;
	public int mSSound;
	public SoundPlayer mSPlayer;
	private Weapon() {
	}
	public void setSoundPlayer(SoundPlayer sp){
		mSPlayer = sp;
	}
	
	/**
	 * Marks a sound slot with nothing to play. Fields the Builder leaves unset hold 0, not this
	 * value, so they are still loaded and played.
	 */
	public static int NO_SOUND = -1;
	public int mBgColor; 
	public int mRSound;
	public int mESound;
	private int mLastPlaySound;
	public int playSelectedSound(){
		if(mSSound == NO_SOUND){
			return NO_SOUND;
		}else{
			mSPlayer.load(mSSound);
			mSPlayer.play();
			return mSSound;
		}
	}
	public int playRingSound(){
		if(mRSound == NO_SOUND){
			return NO_SOUND;
		}else{
			mSPlayer.load(mRSound);
			mSPlayer.play();
			return mRSound;
		}
	}
	
	public int playEmptySound(){
		if(mESound == NO_SOUND){
			return NO_SOUND;
		}else{
			mSPlayer.load(mESound);
			mSPlayer.play();
			return mESound;
		}
	}
	private Random mRand = new Random();
	private int mPlaySameSound = 0;
	/**
	 * Uses index 0 when mFSound holds one id, and a random index otherwise. Drawing the last index
	 * again bumps mPlaySameSound, and on the second repeat it redraws until the index differs and
	 * resets the count. Example: with ids {a,b}, after b plays, drawing 1 twice plays b once more
	 * and then forces index 0. mLastPlaySound starts at 0, so an early draw of 0 counts as a
	 * repeat.
	 */
	public int playFightSound(){

			int soundCount = mFSound.length;
			int playSound = 0;
			if(soundCount > 1){
				playSound = mRand.nextInt(soundCount);
				if(playSound == mLastPlaySound){
					mPlaySameSound++;
					if(mPlaySameSound >= 2){//如果要连续播放同一个声音2次的话就尝试重新播放另一个声音
						do{
							playSound = mRand.nextInt(soundCount);
						}
						while(playSound == mLastPlaySound);
						mPlaySameSound = 0;
					}
				}else{
					mPlaySameSound = 0;
				}
			}
			mSPlayer.load(mFSound[playSound]);
			mSPlayer.play();
			mLastPlaySound = playSound;
			return mFSound[playSound];	
	}
	
	public void release(){
		mSPlayer.release();
	}
	public static class Builder{
		/**
		 * The Weapon is made with the Builder, so every create() call returns that same instance
		 * and later setters still change it.
		 */
		Weapon mWp = new Weapon();
		public Builder(){}
		
		public Weapon create(){
			return mWp;
		}
		
		public Builder setWeaponName(String wName){
			mWp.mName = wName;
			return this;
		}
		
		public Builder setImgRes(int imgResId){
			mWp.mImgResId = imgResId;
			return this;
		}
		
		public Builder setSelectedSound(int slctSound){
			mWp.mSSound = slctSound;
			return this;
		}
		public Builder setRingSound(int ringSound){
			mWp.mRSound = ringSound;
			return this;
		}
		public Builder setFightSounds(int[] fSounds){
			mWp.mFSound = fSounds;
			return this;
		}
		public Builder setEmptySound(int emptySound){
			mWp.mESound = emptySound;
			return this;
		}
        public Builder setIconResId(int resId){
        	mWp.mIconResId = resId;
        	return this;
        }
        
        public Builder setFireResId(int fireresId){
        	mWp.mFireResId = fireresId;
        	return this;
        }
        public Builder setDanrongId(String danrongId){
        	mWp.mDanrong = danrongId;
        	return this;
        }
        public Builder setwpInfo(String wInfo){
        	mWp.mInfo = wInfo;
        	return this;
        }
        public Builder setBackgroundColor(int color){
        	mWp.mBgColor = color;
        	return this;
        }
        
    }

}
