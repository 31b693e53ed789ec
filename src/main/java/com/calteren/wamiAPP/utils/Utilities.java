/*
 * Static helpers for connectivity, the action bar, gallery images, an in-place box blur, the
 * locale path segment and a background form POST. The image helpers build the URL by appending the
 * path to getGalleryImageURL with no separator. blurBitmap copies the pixels out, runs a row pass
 * and then a column pass over the same array, and writes the result back, so the column pass works
 * on row-blurred values.
 */
package com.calteren.wamiAPP.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;

import com.actionbarsherlock.app.SherlockActivity;
import com.calteren.wamiAPP.log.Log;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Locale;

import settings.General;

public class Utilities {

	private static final String TAG = "Utilities";

	public static boolean checkNetworkConnectionNoToast(Context context) {
		NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}

	/**
	 * Home as up, and the title when it is not null.
	 */
	public static void configureActionBar(SherlockActivity activity, String title) {
		activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		if (title != null) {
			activity.getSupportActionBar().setTitle(title);
		}
	}

	private static String getImageURL(Context context, String image) {
		return ((General) context.getApplicationContext()).getGalleryImageURL() + image;
	}

	public static void setPicassoImage(ImageView imageView, String image, int placeholder) {
		Picasso.with(imageView.getContext()).load(getImageURL(imageView.getContext(), image)).placeholder(placeholder).into(imageView);
	}

	/**
	 * Loads the image on the calling thread as a mutable Bitmap, or null when it can't be had.
	 */
	public static Bitmap retrieveImage(Context context, String image) {
		try {
			// copy returns a mutable ARGB_8888 bitmap, which blurBitmap needs because setPixels
			// writes into it.
			return Picasso.with(context).load(getImageURL(context, image)).get().copy(Bitmap.Config.ARGB_8888, true);
		} catch (IOException e) {
			Log.e(TAG, "retrieveImage: " + e);
			return null;
		}
	}

	/**
	 * Blurs the bitmap in place with a box of the given radius, along the rows and then the columns.
	 */
	public static void blurBitmap(Context context, Bitmap bitmap, int radius) {
		if (bitmap == null) {
			return;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		// In the row pass, elements are one apart and rows are width apart. The column pass swaps
		// these: elements are width apart and columns are one apart.
		blur(pixels, width, height, 1, width, radius);
		blur(pixels, height, width, width, 1, radius);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
	}

	private static void blur(int[] pixels, int length, int lines, int step, int lineStep, int radius) {
		// Each line is copied first, so every average reads the original values of that line and
		// not values already overwritten in this pass.
		int[] line = new int[length];
		for (int l = 0; l < lines; l++) {
			for (int i = 0; i < length; i++) {
				line[i] = pixels[l * lineStep + i * step];
			}
			for (int i = 0; i < length; i++) {
				int[] sum = new int[4];
				// The window is clipped at the ends. With radius 2 and length 5, index 0 averages
				// indexes 0 to 2, which is 3 pixels instead of 5.
				int from = Math.max(0, i - radius);
				int to = Math.min(length - 1, i + radius);
				for (int k = from; k <= to; k++) {
					for (int c = 0; c < 4; c++) {
						// Splits the packed int into its four 8-bit channels, lowest byte first,
						// using an unsigned shift.
						sum[c] += (line[k] >>> (c * 8)) & 0xFF;
					}
				}
				int pixel = 0;
				for (int c = 0; c < 4; c++) {
					// Integer division truncates each channel average, so 0 and 255 average to
					// 127. No average exceeds 255, so no channel spills into its neighbour.
					pixel |= (sum[c] / (to - from + 1)) << (c * 8);
				}
				pixels[l * lineStep + i * step] = pixel;
			}
		}
	}

	public static String getLanguageURLPath() {
		return "/" + Locale.getDefault().getLanguage();
	}

	/**
	 * Posts the form fields, given as name and value pairs, to the url off the main thread.
	 */
	public static void post(final String url, final String... fields) {
		new Thread() {
			@Override
			public void run() {
				try {
					StringBuilder body = new StringBuilder();
					for (int i = 0; i < fields.length; i += 2) {
						// Fields come in name and value pairs, so an even count is expected. Only
						// the values are URL-encoded, a null value becomes the text null, and
						// pairs are joined with &.
						body.append(i == 0 ? "" : "&").append(fields[i]).append("=").append(URLEncoder.encode(String.valueOf(fields[i + 1]), "UTF-8"));
					}
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setDoOutput(true);
					connection.getOutputStream().write(body.toString().getBytes("UTF-8"));
					// Reading the response code completes the exchange before it is logged and the
					// connection is dropped.
					Log.d(TAG, url + ": " + connection.getResponseCode());
					connection.disconnect();
				} catch (IOException e) {
					Log.e(TAG, url + ": " + e);
				}
			}
		}.start();
	}
}
