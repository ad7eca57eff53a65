package com.app.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Requests the banners that the screens show at their foot.
 */
public class AdManager
{

	public static void loadBanner(Activity activity, AdView adView, LinearLayout adLayout)
	{
		adView.loadAd(new AdRequest.Builder().build());
	}
}
