package com.melromex.free;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The start: lists the weapons by name and opens the one picked.
 */
public class WeaponList extends ListActivity {
	// how many picks so far, handed on as click_time
	private int mClickTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String[] names = new String[WeaponData.weapons.length];
		for (int i = 0; i < names.length; i++) {
			names[i] = WeaponData.weapons[i].mName;
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent(this, weaponshow.class);
		intent.putExtra("weapon_id", position);
		intent.putExtra("click_time", ++mClickTime);
		startActivity(intent);
	}
}
