package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the StartApp ad service: it shows no ad and calls no network.
 */
public class StartAppAd {

	public static void init(Context context, String devId, String appId) {
	}

	public static void showSlider(Activity activity) {
	}
}
