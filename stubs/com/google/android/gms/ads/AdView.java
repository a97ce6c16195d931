// Stand-in for the Google Mobile Ads banner view, which no registry here serves: an empty view that
// the layout holds. No ad ever loads; loadAd is logged under the tag "AdView".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		Log.d("AdView", "loadAd");
	}
}
