package com.app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The one shared helper that keeps an interstitial loading, so that one is ready to show.
 */
public class AdHelper
{

	private static AdHelper instance;

	private final InterstitialAd interstitialAd;

	private AdHelper(Context context)
	{
		interstitialAd = new InterstitialAd(context);
		requestAd();
	}

	/**
	 * Drops the shared instance, so that the next getInstance starts afresh.
	 */
	public static void init()
	{
		instance = null;
	}

	public static AdHelper getInstance(Context context)
	{
		if (instance == null)
		{
			instance = new AdHelper(context);
		}
		return instance;
	}

	/**
	 * Shows the interstitial once one has loaded, then asks for the next.
	 */
	public void showAd()
	{
		if (interstitialAd.isLoaded())
		{
			interstitialAd.show();
			requestAd();
		}
	}

	private void requestAd()
	{
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}
}
