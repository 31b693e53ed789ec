package com.calteren.wamiAPP;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The shared home screen. Each app's home extends it.
 */
public class MainActivityCityB extends SherlockActivity {
}
