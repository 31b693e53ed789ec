/*
 * Shows one ItemChildren, received as the Intent extra "itemChildren", as a page with a title, a
 * subtitle and markdown content. onCreate requires that extra and takes the texts from saved state
 * when there is one, otherwise from the item. It creates the analytics trackers only when debug is
 * off. onStart fills the views, loads the images and sends screen views. As a
 * ShareContentInterface, it supplies the texts and URLs that ShareManager reads back through the
 * getters at the end.
 */
package com.calteren.wamiAPP;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Logger;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.calteren.wamiAPP.analytics.WamiAnalytics;
import com.calteren.wamiAPP.json.category.ItemChildren;
import com.calteren.wamiAPP.log.Log;
import com.calteren.wamiAPP.utils.ScreenUtils;
import com.calteren.wamiAPP.utils.ShareManager;
import com.calteren.wamiAPP.utils.Utilities;

import in.uncod.android.bypass.Bypass;

import java.lang.ref.WeakReference;

import settings.General;

public class DescriptionPageActivity extends SherlockActivity implements ShareManager.ShareContentInterface{
	private static final String TAG = "DescriptionPageActivity";
	
	/**
	 * Both stay null when debug is on. onStart uses the tracker only under the same debug check.
	 */
	protected GoogleAnalytics gAn;
	protected Tracker tracker;
	
	/**
	 * Short Bundle keys used by onSaveInstanceState and retrieveState. Both methods must use the
	 * same keys.
	 */
	private static final String TITLE 		= "t";
	private static final String SUBTITLE 	= "s";
	private static final String CONTENT 	= "c";
	private static final String COLOR 		= "#";
	
	private ItemChildren itemChildren;
	private String subtitle;
	private String title;
	private String content;
	/**
	 * Saved and restored with the state. The action bar color is read from itemChildren instead.
	 */
	private int color;
	private final static int SHARE_ID = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		if(getIntent().hasExtra("itemChildren")){
			itemChildren = getIntent().getParcelableExtra("itemChildren");
		}else{
			// Without the extra the activity cannot work, so it fails at once rather than later in
			// the setup methods.
			throw new NullPointerException(this.getClass().getName() + ": \u00c8 necessario passare un ItemChildren per poter utilizzare questa activity.");
		}
		
		// Restored values take priority over the item's own texts, and any of them may be null.
		if(savedInstanceState != null){
			retrieveState(savedInstanceState);
		}else{
			title 	= itemChildren.getTitle();
			subtitle 	= itemChildren.getSubtitle();
			content 	= itemChildren.getDescription();
		}

		if(!((General) getApplication()).isDebugOn()){
			gAn = GoogleAnalytics.getInstance(this);
			gAn.getLogger().setLogLevel(Logger.LogLevel.WARNING);
			
			try {
				// A NullPointerException here is only logged, and tracker stays null.
				tracker = gAn.getTracker(((General) getApplication()).getTrackingID());
			} catch (NullPointerException e) {
				Log.e(TAG, "impossible to instantiate tracker from general");
				e.printStackTrace();
			}
		}
		
		setContentView(R.layout.description_page_activity);
		
		configureActionBar();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// The views are filled in onStart, so they are filled again on every restart, not only on
		// creation.
		setupTitle();
		setupSubtitle();
		setupContent();
		setupHeaderImage();
		
		// The blurred background is loaded only on a tablet in landscape orientation.
		if(ScreenUtils.isTablet(this)){
			if(ScreenUtils.isInLandscapeOrientation(this)){
				setupBackgroundImage();
			}
		}
		
		try {
			// A null title or tracker raises NullPointerException, which the catch below logs. The
			// Wami tracker receives the title, item id and root name. The Google tracker has its
			// screen name ("&cd") set to the title before the app view is sent.
			if (!((General) getApplication()).isDebugOn() && title.length() > 0) {
				Log.w(TAG, "invio al tracker: "+title);
				WamiAnalytics.WamiTracker wamiTracker = WamiAnalytics.getInstance(this, ((General) getApplication()).getWamiID());
				wamiTracker.send(title,itemChildren.getId(), itemChildren.getRootName());
				
				tracker.set("&cd",title );
				tracker.send(MapBuilder.createAppView().build());
			}
		}
		catch(NullPointerException e) {
			Log.e(TAG, "debug status not found...");
		    e.printStackTrace();
		}
	}
	
	protected void configureActionBar() {
		
		Utilities.configureActionBar(this, null);
		
		// A color of 0 means the item has none, and the default bar is kept. Rebuilding with
		// Color.rgb drops the alpha, so 0x80FF0000 becomes opaque red.
		if (itemChildren.getColor() != 0){
			int color = itemChildren.getColor();
			ColorDrawable colorDrawable = new ColorDrawable(Color.rgb(Color.red(color), Color.green(color), Color.blue(color)));
			getSupportActionBar().setBackgroundDrawable(colorDrawable);
			getSupportActionBar().setDisplayShowTitleEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Group 1, with id SHARE_ID, which onOptionsItemSelected matches. The item is always shown
		// in the action bar.
		menu.add(1, SHARE_ID, 0, getString(R.string.share))
		.setIcon(R.drawable.condividi_light)
		.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}
	
	@SuppressLint("NewApi")
	private void setupTitle(){
		if(findViewById(R.id.description_title) != null){
			WeakReference<TextView> title = new WeakReference<TextView>((TextView) findViewById(R.id.description_title));

			// The null check is on the item's title, but the text shown is this.title, which may
			// have come from saved state.
			if(itemChildren.getTitle() != null){
				Log.e(getClass().getName(), this.title);
				title.get().setText(this.title);
				title.get().invalidate();
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					// setTextIsSelectable exists only from Honeycomb onward, hence the version
					// check and the lint suppression.
					title.get().setTextIsSelectable(true);
				}
			}else{
				title.get().setVisibility(View.GONE);
			}
			title.clear();
		}
	}
	
	@SuppressLint("NewApi")
	private void setupSubtitle(){
		if(findViewById(R.id.description_subtitle) != null){
			WeakReference<TextView> description = new WeakReference<TextView>((TextView) findViewById(R.id.description_subtitle));
			if(subtitle != null){
				description.get().setText(this.subtitle);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					description.get().setTextIsSelectable(true);
				}
			}else{
				description.get().setVisibility(View.GONE);
			}
			description.clear();
		}
	}

	@SuppressLint("NewApi")
	private void setupContent(){
		if(findViewById(R.id.description_content) != null){
			WeakReference<TextView> description = new WeakReference<TextView>((TextView) findViewById(R.id.description_content));
			if(content != null){
				// Bypass converts the markdown content to a styled Spannable before it is set on
				// the view.
				description.get().setText(new Bypass().markdownToSpannable(content));
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					description.get().setTextIsSelectable(false);
				}
			}else{
				description.get().setVisibility(View.GONE);
			}
			description.clear();
		}
	}

	
	private void setupHeaderImage() {

		if (findViewById(R.id.headerImage) != null) {

			// An item with no image hides the header. Otherwise Picasso loads the image, showing
			// the loading color until it arrives.
			if (!itemChildren.hasImage()) {
				findViewById(R.id.headerImage).setVisibility(View.GONE);
			} else {
				Utilities.setPicassoImage((ImageView) findViewById(R.id.headerImage), itemChildren.getImage(), R.color.final_page_image_loading);
			}
		}
	}
	
	private void setupBackgroundImage() {
		if(findViewById(R.id.backgroundImage) != null){

			if (!itemChildren.hasImage()) {
				findViewById(R.id.backgroundImage).setVisibility(View.GONE);
			} else {
				// The bitmap is fetched and processed off the main thread, and only onPostExecute
				// touches the view.
				new AsyncTask<Void, Void, Bitmap>() {

					@Override
					protected Bitmap doInBackground(Void... params) {
						Bitmap image;	
						// From API 17 the full image is blurred with radius 25. Older versions
						// instead shrink it to 10×10 pixels.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
							image = Utilities.retrieveImage(getBaseContext(), itemChildren.getImage());
							Utilities.blurBitmap(getBaseContext(), image,25);
						} else {
							image =  Bitmap.createScaledBitmap(Utilities.retrieveImage(getBaseContext(), itemChildren.getImage()), 10, 10, true);
						}
						return image;
					}

					@Override
					protected void onPostExecute(Bitmap result) {
						super.onPostExecute(result);
						// A null result leaves the background view unchanged.
						if (result != null) {
							((ImageView) findViewById(R.id.backgroundImage)).setImageBitmap(result);
						}
					}

				}.execute();
			}
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		
		super.onSaveInstanceState(outState);
		
		// Saves the four fields that retrieveState reads back.
		outState.putString	(TITLE		, title			);
		outState.putString	(SUBTITLE	, subtitle		);
		outState.putString	(CONTENT	, content		);
		outState.putInt		(COLOR		, color			);
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if(savedInstanceState != null){
			// retrieveState also runs in onCreate, so the values are restored twice. Both reads
			// give the same result.
			retrieveState(savedInstanceState);
		}
	}
	
	private void retrieveState(Bundle savedInstanceState){
		title 		= savedInstanceState.getString(TITLE	);
		subtitle 	= savedInstanceState.getString(SUBTITLE	);
		content 	= savedInstanceState.getString(CONTENT	);
		color 		= savedInstanceState.getInt	  (COLOR	);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		switch (item.getItemId()) {
			
		case SHARE_ID:
			// ShareManager builds its content from this activity's getters below.
			new ShareManager(this).share(this);
			break;
			
		case android.R.id.home:
			onBackPressed();
			break;
			
		default:
			break;
		}
		
		// Both handled cases still fall through to the superclass result.
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public String getFacebookTitle() {
		
		return itemChildren.getTitle();
	}

	@Override
	public String getLink() {

		// Example: "guide.example" + the language path + "/html5/" + the item id.
		return new StringBuilder(((General) getApplicationContext()).getHTMLUrl()).append(Utilities.getLanguageURLPath()).append("/html5/").append(itemChildren.getId()).toString();
	}

	@Override
	public String getFacebookImageURL() {
		
		// The gallery base URL with the item's image path appended.
		return new StringBuilder(((General) getApplicationContext()).getGalleryImageURL()).append(itemChildren.getImage()).toString();
	}

	@Override
	public String getFacebookDescription() {
		
		// The markdown is rendered and then converted with toString, which leaves plain text
		// without formatting.
		return new Bypass().markdownToSpannable(itemChildren.getDescription()).toString();
	}

	@Override
	public String getTwitterMsg() {
		StringBuilder sito = new StringBuilder();
		if(itemChildren.hasExtraFields() && itemChildren.getExtraFields().hasSitoWeb()){
			sito.append(itemChildren.getExtraFields().getSitoWeb()).append("\n");
		}
		StringBuilder msg = new StringBuilder();
		// Joins the title, the website plus a newline (only if present), the "found" text and the
		// app name as a hashtag. The parts are separated by spaces, with two spaces before '#'.
		msg.append(itemChildren.getTitle()).append(" ").append(sito).append(" ").append(getString(R.string.found, getString(R.string.app_name))).append(" ").append(" #").append(getString(R.string.app_name));
		
		return msg.toString();
	}

	@Override
	public String getGenericShareMsg() {
		StringBuilder message = new StringBuilder(itemChildren.getTitle()).append("\n");
		
		// With no extra fields, only a blank line and the "found" line follow the title. With
		// them, the website, phone and address lines are each added only when present.
		if (!itemChildren.hasExtraFields()){
			message.append("\n");
			message.append(getString(R.string.found, getString(R.string.app_name)));
		} else {
			if(itemChildren.getExtraFields().hasSitoWeb()){
				message.append(itemChildren.getExtraFields().getSitoWeb()).append("\n");
			}
			if(itemChildren.getExtraFields().hasTelefono()){
				message.append(getString(R.string.phone)).append(": ").append(itemChildren.getExtraFields().getTelefono()).append("\n");
			}
			if(itemChildren.getExtraFields().hasIndirizzo()){
				message.append(getString(R.string.address)).append(": ").append(itemChildren.getExtraFields().getIndirizzo()).append("\n");
			}
			
			message.append("\n");
			message.append(getString(R.string.found, getString(R.string.app_name)));
		}
		return message.toString();
	}
}
