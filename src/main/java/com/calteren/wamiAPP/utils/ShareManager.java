/*
 * Shows a dialog with three entries and acts on the chosen index. Facebook and Twitter get a web
 * URL opened with ACTION_VIEW, and the third entry sends plain text with ACTION_SEND through a
 * chooser. The content object is queried only after a choice, and only for the getters that choice
 * needs.
 */
package com.calteren.wamiAPP.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.calteren.wamiAPP.R;

/**
 * Offers a page's content to Facebook, Twitter or any other app that takes text.
 */
public class ShareManager {

	public interface ShareContentInterface {

		String getFacebookTitle();

		String getLink();

		String getFacebookImageURL();

		String getFacebookDescription();

		String getTwitterMsg();

		String getGenericShareMsg();
	}

	private final Activity activity;

	public ShareManager(Activity activity) {
		this.activity = activity;
	}

	public void share(final ShareContentInterface content) {
		String[] items = {"Facebook", "Twitter", activity.getString(R.string.other_apps)};
		new AlertDialog.Builder(activity).setTitle(R.string.share).setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The indexes follow the order of items: 0 is Facebook, 1 is Twitter, and any
				// other index means other apps.
				if (which == 0) {
					// Each value is percent-encoded with Uri.encode, so spaces become %20 and line
					// breaks %0A inside the query.
					open("https://www.facebook.com/sharer/sharer.php?s=100&p[url]=" + Uri.encode(content.getLink())
							+ "&p[title]=" + Uri.encode(content.getFacebookTitle())
							+ "&p[summary]=" + Uri.encode(content.getFacebookDescription())
							+ "&p[images][0]=" + Uri.encode(content.getFacebookImageURL()));
				} else if (which == 1) {
					open("https://twitter.com/intent/tweet?text=" + Uri.encode(content.getTwitterMsg()));
				} else {
					Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, content.getGenericShareMsg());
					// The chooser makes the user pick a target every time, under the share title.
					activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share)));
				}
			}
		}).show();
	}

	private void open(String url) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
