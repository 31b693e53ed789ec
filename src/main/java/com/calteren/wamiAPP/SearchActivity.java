/*
 * An activity that adds nothing to the SherlockActivity it extends.
 */
package com.calteren.wamiAPP;

import com.actionbarsherlock.app.SherlockActivity;

public class SearchActivity extends SherlockActivity {
}
