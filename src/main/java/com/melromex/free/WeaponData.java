/*
 * Defines the fixed catalogue of weapons as one static array filled when the class is initialised.
 * Each entry is built by chaining Weapon.Builder setters and ending with create(). Each entry
 * supplies a name, four drawable ids, a short numeric string for the danrong field, an info line,
 * and its sound ids. Callers pick a weapon by its position in the array. Because the Weapon
 * objects are shared, state set on one entry later, such as its SoundPlayer, is seen by every
 * reader of that entry.
 */
package com.melromex.free;

import android.graphics.Color;

/**
 * Has no methods or instance state. Its only member is the static weapons array below.
 */
public class WeaponData {
	/**
	 * The array order sets each weapon's index. Appending keeps earlier indexes stable, while
	 * inserting or removing an entry shifts every later index. Every entry passes a one-element
	 * fight sound array, so playFightSound always uses index 0 for these weapons and never takes
	 * its random branch. Each entry reuses its fight sound as its ring sound, and all entries
	 * share R.raw.empty_shot and a black background. No entry sets any sound to Weapon.NO_SOUND,
	 * so every play method reaches the SoundPlayer. The same raw resource can back several
	 * entries, as R.raw.beretta92, R.raw.colt2000 and R.raw.sw_m36 each do twice.
	 */
	public static Weapon weapons[] = {
		new Weapon.Builder().setWeaponName("SIG II").setImgRes(R.drawable.sig).setIconResId(R.drawable.sig_icon).setFireResId(R.drawable.sig_fire).setDanrongId("8")
		.setwpInfo("Semi-automatic pistol; Origin:Sweden; Caliber:9mm ; weight:900g; Length:215mm;")			
		.setFightSounds(new int[]{R.raw.m84}).setRingSound(R.raw.m84).setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload2).setBackgroundColor(Color.BLACK).create(),
		new Weapon.Builder().setWeaponName("Beretta 92").setImgRes(R.drawable.beretta92).setIconResId(R.drawable.beretta92_icon).setFireResId(R.drawable.beretta92_fire).setDanrongId("15")
		.setwpInfo("Origin:Italy; Caliber:9mm ; 15 rounds; weight:960g; Length:217mm;")
		.setFightSounds(new int[]{R.raw.beretta92}).setRingSound(R.raw.beretta92).setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload2).setBackgroundColor(Color.BLACK).create(),		
		new Weapon.Builder().setWeaponName("Glock 17").setImgRes(R.drawable.glock17).setIconResId(R.drawable.glock17_icon).setFireResId(R.drawable.glock17_fire).setDanrongId("17")
		.setwpInfo("Origin:Austria; Caliber:9mm ; weight:620g; Length:185mm;")
		.setFightSounds(new int[]{R.raw.glock17}).setRingSound(R.raw.glock17).setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload6).setBackgroundColor(Color.BLACK).create(),
		new Weapon.Builder().setWeaponName("Glock 33").setImgRes(R.drawable.glock33).setIconResId(R.drawable.glock33_icon).setFireResId(R.drawable.glock33_fire).setDanrongId("5")
		.setwpInfo("Origin:America; Caliber:12.7mm ; weight:2320g; Length:457mm;")
		.setFightSounds(new int[]{R.raw.m500}).setRingSound(R.raw.m500).setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload5).setBackgroundColor(Color.BLACK).create(),
		new Weapon.Builder().setWeaponName("T33").setImgRes(R.drawable.tt33).setIconResId(R.drawable.tt33_icon).setFireResId(R.drawable.tt33_fire).setDanrongId("8")
		.setwpInfo("Origin:Russian; Caliber:7.62mm ; weight:850g; Length:116mm;")
		.setFightSounds(new int[]{R.raw.colt2550}).setRingSound(R.raw.colt2550).setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload8).setBackgroundColor(Color.BLACK).create(),
		new Weapon.Builder().setWeaponName("CZ83").setImgRes(R.drawable.cz83).setIconResId(R.drawable.cz83_icon).setFireResId(R.drawable.cz83_fire).setDanrongId("4")
		.setwpInfo("Origin:Czech; Caliber:7.65mm ; weight:750g; Length:172mm;")
		.setFightSounds(new int[]{R.raw.cz83}).setRingSound(R.raw.cz83).setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload6).setBackgroundColor(Color.BLACK).create(),
		new Weapon.Builder().setWeaponName("HK P30").setImgRes(R.drawable.hk_p30).setIconResId(R.drawable.hk_p30_icon).setFireResId(R.drawable.hk_p30_fire).setDanrongId("15")
		.setwpInfo("Semi-automatic pistol; Origin:Germany; Produced\t2006\u2013present; Caliber:9mm ; weight:647g; Length:181mm;")
		.setFightSounds(new int[]{R.raw.colt2000}).setRingSound(R.raw.colt2000).setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload5).setBackgroundColor(Color.BLACK).create(),
		new Weapon.Builder().setWeaponName("HKP7").setImgRes(R.drawable.heckler_koch_p7).setIconResId(R.drawable.heckler_koch_p7_icon).setFireResId(R.drawable.heckler_koch_p7_fire).setDanrongId("16")
		.setwpInfo("Origin:Germany; Caliber:9mm ; weight:753g; Length:194mm;")
		.setFightSounds(new int[]{R.raw.sw_m36}).setRingSound(R.raw.sw_m36).setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload9).setBackgroundColor(Color.BLACK).create(),
		new Weapon.Builder().setWeaponName("HK USP").setImgRes(R.drawable.heckler_koch_usp).setIconResId(R.drawable.heckler_koch_usp_icon).setFireResId(R.drawable.heckler_koch_usp_fire).setDanrongId("16")
		.setwpInfo("Origin:Germany; Caliber:9mm ; weight:753g; Length:194mm;")
		.setFightSounds(new int[]{R.raw.hkusp}).setRingSound(R.raw.hkusp).setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload6).setBackgroundColor(Color.BLACK).create(),
		new Weapon.Builder().setWeaponName("HK P7M8").setImgRes(R.drawable.hk_p7m8).setIconResId(R.drawable.hk_p7m8_icon).setFireResId(R.drawable.hk_p7m8_fire).setDanrongId("8")
		.setwpInfo("Semi-automatic pistol; Origin:West Germany; Designed 1976; Caliber:9mm ; weight:780g; Length:171mm;")
		.setFightSounds(new int[]{R.raw.beretta92}).setRingSound(R.raw.beretta92).setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload2).setBackgroundColor(Color.BLACK).create(),

		new Weapon.Builder().setWeaponName("M9").setImgRes(R.drawable.m9).setIconResId(R.drawable.m9_icon).setFireResId(R.drawable.m9_fire).setDanrongId("15")
		.setwpInfo("Origin:America; Caliber:9mm ; weight:1145g; Length:217mm; ")
		.setFightSounds(new int[]{R.raw.m9}).setRingSound(R.raw.m9).setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload4).setBackgroundColor(Color.BLACK).create(),
		new Weapon.Builder().setWeaponName("M1911").setImgRes(R.drawable.m1911).setIconResId(R.drawable.m1911_icon).setFireResId(R.drawable.m1911_fire).setDanrongId("7")
		.setwpInfo("Origin:America; Caliber:11.43mm ; weight:1130g; Length:219mm; ")
		.setFightSounds(new int[]{R.raw.m1911a1}).setRingSound(R.raw.m1911a1).setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload3).setBackgroundColor(Color.BLACK).create(),
		new Weapon.Builder().setWeaponName("Walter P99").setImgRes(R.drawable.p99).setIconResId(R.drawable.p99_icon).setFireResId(R.drawable.p99_fire).setDanrongId("8")
		.setwpInfo("Origin:German; Caliber:9mm ; weight:850g; Length:215mm; ")
		.setFightSounds(new int[]{R.raw.p99}).setRingSound(R.raw.p99).setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload1).setBackgroundColor(Color.BLACK).create(),
		new Weapon.Builder().setWeaponName("IMG3277").setImgRes(R.drawable.sig_img3277).setIconResId(R.drawable.sig_img3277_icon).setFireResId(R.drawable.sig_img3277_fire).setDanrongId("10")
		.setwpInfo("Semi-automatic pistol; Origin:Origin: German; Caliber:9mm ;")			
		.setFightSounds(new int[]{R.raw.m93r}).setRingSound(R.raw.m93r).setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload3).setBackgroundColor(Color.BLACK).create(),

		new Weapon.Builder().setWeaponName("SIG P210").setImgRes(R.drawable.sig_p210).setIconResId(R.drawable.sig_p210_icon).setFireResId(R.drawable.sig_p210_fire).setDanrongId("8")
		.setwpInfo("Origin:Sweden; Caliber:9mm ; weight:900g; Length:215mm;")			
		.setFightSounds(new int[]{R.raw.p210}).setRingSound(R.raw.p210).setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload5).setBackgroundColor(Color.BLACK).create(),
		new Weapon.Builder().setWeaponName("SIG P220").setImgRes(R.drawable.sig_p220).setIconResId(R.drawable.sig_p220_icon).setFireResId(R.drawable.sig_p220_fire).setDanrongId("8")
		.setwpInfo("Semi-automatic pistol; Origin:Sweden; Caliber:9mm ; weight:810g; Length:198mm;")			
		.setFightSounds(new int[]{R.raw.cop}).setRingSound(R.raw.cop).setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload5).setBackgroundColor(Color.BLACK).create(),
		new Weapon.Builder().setWeaponName("P226").setImgRes(R.drawable.sig_p226).setIconResId(R.drawable.sig_p226_icon).setFireResId(R.drawable.sig_p226_fire).setDanrongId("10")
		.setwpInfo("Semi-automatic pistol; Origin:Germany; Caliber:9mm ; weight:964g; Length:196mm;")			
		.setFightSounds(new int[]{R.raw.cz75}).setRingSound(R.raw.cz75).setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload1).setBackgroundColor(Color.BLACK).create(),
		new Weapon.Builder().setWeaponName("P228").setImgRes(R.drawable.sig_p228).setIconResId(R.drawable.sig_p228_icon).setFireResId(R.drawable.sig_p228_fire).setDanrongId("12")
		.setwpInfo("Semi-automatic pistol; Origin:German; Caliber:9mm ; weight:905g; Length:180mm;")			
		.setFightSounds(new int[]{R.raw.china84}).setRingSound(R.raw.china84).setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload2).setBackgroundColor(Color.BLACK).create(),
		new Weapon.Builder().setWeaponName("P229").setImgRes(R.drawable.sig_p229).setIconResId(R.drawable.sig_p229_icon).setFireResId(R.drawable.sig_p229_fire).setDanrongId("12")
		.setwpInfo("Semi-automatic pistol; Origin:German; Caliber:11.43mm ; weight:905g; Length:180mm;")			
		.setFightSounds(new int[]{R.raw.sw_m36}).setRingSound(R.raw.sw_m36).setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload4).setBackgroundColor(Color.BLACK).create(),
		new Weapon.Builder().setWeaponName("P238").setImgRes(R.drawable.sig_p238).setIconResId(R.drawable.sig_p238_icon).setFireResId(R.drawable.sig_p238_fire).setDanrongId("6")
		.setwpInfo("Pistol; Origin:Switzerland; Produced 2009\u2013current; Caliber:.380 ACP ; weight:430g; Length:140mm;")			
		.setFightSounds(new int[]{R.raw.hsc}).setRingSound(R.raw.hsc).setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload4).setBackgroundColor(Color.BLACK).create(),

		new Weapon.Builder().setWeaponName("P239").setImgRes(R.drawable.sig_p239).setIconResId(R.drawable.sig_p239_icon).setFireResId(R.drawable.sig_p239_fire).setDanrongId("16")
		.setwpInfo("Semi-automatic pistol; Origin:Switzerland; Caliber:9mm ; weight:714g; Length:168mm;")			
		.setFightSounds(new int[]{R.raw.m57}).setRingSound(R.raw.m57).setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload4).setBackgroundColor(Color.BLACK).create(),
		new Weapon.Builder().setWeaponName("SP2009").setImgRes(R.drawable.sig_sp2009).setIconResId(R.drawable.sig_sp2009_icon).setFireResId(R.drawable.sig_sp2009_fire).setDanrongId("12")
		.setwpInfo("Semi-automatic pistol; Origin:Germany; Designed\t1999; Caliber:9mm ; weight:715g ; Length:187mm;")			
		.setFightSounds(new int[]{R.raw.m1917}).setRingSound(R.raw.m1917).setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload1).setBackgroundColor(Color.BLACK).create(),
		new Weapon.Builder().setWeaponName("SP2022").setImgRes(R.drawable.sig_sp2022).setIconResId(R.drawable.sig_sp2022_icon).setFireResId(R.drawable.sig_sp2022_fire).setDanrongId("12")
		.setwpInfo("Semi-automatic pistol; Origin:Germany; Designed\t1998; Caliber:9mm ; weight:715g ; Length:187mm;")			
		.setFightSounds(new int[]{R.raw.colt_eagle}).setRingSound(R.raw.colt_eagle).setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload3).setBackgroundColor(Color.BLACK).create(),
		new Weapon.Builder().setWeaponName("Desert Eagle").setImgRes(R.drawable.desert_eagle).setIconResId(R.drawable.desert_eagle_icon).setFireResId(R.drawable.desert_eagle_fire).setDanrongId("9")
		.setwpInfo("Origin:America; Caliber:9mm ; weight:1360g; Length:260mm;")			
		.setFightSounds(new int[]{R.raw.desert_eagle1}).setRingSound(R.raw.desert_eagle1).setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload7).setBackgroundColor(Color.BLACK).create(),
		new Weapon.Builder().setWeaponName("Colt2000").setImgRes(R.drawable.colt2000).setIconResId(R.drawable.colt2000_icon).setFireResId(R.drawable.colt2000_fire).setDanrongId("15")
		.setwpInfo("Origin:American; Caliber:9mm ; 15 rounds; weight:822g; Length:190.5mm;")			
		.setFightSounds(new int[]{R.raw.colt2000}).setRingSound(R.raw.colt2000).setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload5).setBackgroundColor(Color.BLACK).create(),
		new Weapon.Builder().setWeaponName("Colt050").setImgRes(R.drawable.colt050).setIconResId(R.drawable.colt050_icon).setFireResId(R.drawable.colt050_fire).setDanrongId("6")
		.setwpInfo("Origin:America; Caliber:9mm ; 6 rounds; weight:610g; Length:172mm;")			
		.setFightSounds(new int[]{R.raw.desert_eagle}).setRingSound(R.raw.desert_eagle).setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload4).setBackgroundColor(Color.BLACK).create(),
		new Weapon.Builder().setWeaponName("Colt380").setImgRes(R.drawable.colt).setIconResId(R.drawable.colt_icon).setFireResId(R.drawable.colt_fire).setDanrongId("7")
		.setwpInfo("Origin:American; Caliber:9mm ; weight:615g; Length:152mm;")			
		.setFightSounds(new int[]{R.raw.colt380}).setRingSound(R.raw.colt380).setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload4).setBackgroundColor(Color.BLACK).create(),

        new Weapon.Builder().setWeaponName("QSW06").setImgRes(R.drawable.qsw06).setIconResId(R.drawable.qsw06_icon).setFireResId(R.drawable.qsw06_fire).setDanrongId("20")
        .setwpInfo("Origin:China; Caliber:5.8mm ; weight:<1kg; Length:195mm;")
        .setFightSounds(new int[]{R.raw.qsw06}).setRingSound(R.raw.qsw06).setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload4).setBackgroundColor(Color.BLACK).create(),
        new Weapon.Builder().setWeaponName("AUG").setImgRes(R.drawable.aug).setIconResId(R.drawable.aug_icon).setFireResId(R.drawable.aug_fire).setDanrongId("30")
        .setwpInfo("Origin:Austria; Caliber:5.56mm ; weight:3400g; Length:790mm;")			
        .setFightSounds(new int[]{R.raw.aug}).setRingSound(R.raw.aug).setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload5).setBackgroundColor(Color.BLACK).create(),
        new Weapon.Builder().setWeaponName("MAC-10").setImgRes(R.drawable.mac10).setIconResId(R.drawable.mac10_icon).setFireResId(R.drawable.mac10_fire).setDanrongId("30")
        .setwpInfo("Origin:America; Caliber:11.43mm ; weight:2840g; Length:798mm; Produced:1970-1973;")			
        .setFightSounds(new int[]{R.raw.mac10}).setRingSound(R.raw.mac10).setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload1).setBackgroundColor(Color.BLACK).create()				
	};
}
