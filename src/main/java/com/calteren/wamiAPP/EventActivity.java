/*
 * An activity with no behaviour of its own beyond what SherlockActivity provides.
 */
package com.calteren.wamiAPP;

import com.actionbarsherlock.app.SherlockActivity;

public class EventActivity extends SherlockActivity {
}
