/*
 * Reads the current resource configuration to detect a screen of large size or bigger, and
 * landscape orientation.
 */
package com.calteren.wamiAPP.utils;

import android.content.Context;
import android.content.res.Configuration;

public class ScreenUtils {

	public static boolean isTablet(Context context) {
		// Masks out the size bits; xlarge also passes because it ranks above large.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static boolean isInLandscapeOrientation(Context context) {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}
}
