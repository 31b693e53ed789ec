/*
 * Configures the shared app framework for this city by overriding each getter of General with a
 * constant or a string built from one. It covers server endpoints, local file and preference
 * names, map bounds and the default position, language, currency, time zone, push settings and the
 * activity classes to open. Code such as MainActivityTorino and DescriptionPageActivity reaches
 * these values by casting the Application object to General. Most values are fixed, and all local
 * file names derive from WORKING_SET.
 */
package com.calteren.torino;

import com.calteren.wamiAPP.EventActivity;
import com.calteren.wamiAPP.NavigationActivity;
import com.calteren.wamiAPP.SearchActivity;
import com.calteren.wamiAPP.WebActivity;
import com.calteren.wamiAPP.utils.CurrencyManager;

import java.util.Locale;

import settings.General;

public class GeneralTorino extends General {

	public static final String WAMI_ID = "YOUR_WAMI_ID";
	
	public static final String DOMAIN = "guide.example";
	
	public static final String TRACKING_ID = "YOUR_TRACKING_ID";
	
	/**
	 * The only mutable setting, and not final. isDebugOn returns its value at the time of the
	 * call. While it is false, DescriptionPageActivity creates the analytics trackers and sends
	 * screen views.
	 */
	public static boolean debug = false;
	
	/**
	 * IMG_URL holds the same value, so image paths resolve against the site root.
	 */
	public static final String ROOT_URL = "http://guide.example";

	public static final String JSON_ATTACHMENT_URL = "http://guide.example/attachment_json.json";

	public static final String JSON_CATEGORY_URL = "http://guide.example/category_json";

	public static final String JSON_CATEGORY_URL_ZIP = "http://guide.example/category_json_zip";
	
	public static final String JSON_CATEGORY_URL_ZIP_EN = "http://guide.example/category_json_zip_en";
	
	public static final String JSON_MARKER_URL = "http://guide.example/all_markers_name.json";

	public static final String IMG_URL = "http://guide.example";

	public static final String EVENTI_XML_URL = "http://guide.example/events_for_day_json/";
	
	public static final String NEWS_XML_URL = "http://guide.example/all_news_json.json";
	
	public static final String WEATHER_CONDITION_JSON = "http://guide.example/weather_condition.json";
	
	// dati FB
	public static final String FACEBOOK_PAGE_ID = "";

	public static final String FACEBOOK_URL = "";

	// variabili per settings
	public static final String WORKING_SET = "torino";
	
	public static final String JSON_ZIP = "category_json_zip";
	
	/**
	 * Lists a single language, and it is the same one DEFAULT_LANGUAGE returns.
	 */
	public static final String[] LANGUAGES = {Locale.ENGLISH.getLanguage()};
	
	public static final String DEFAULT_LANGUAGE = Locale.ENGLISH.getLanguage();
	
	public static final General.Emisphere EMISPHERE = General.Emisphere.NORTH_EMISPHERE;

	public static final CurrencyManager.Currency CURRENCY_APP = CurrencyManager.Currency.EUR;

	public static final String VERSION_URL = "http://guide.example/welcome/app_version_android";	
	
	public static final Class<?> MAIN_ACTIVITY_CLASS = MainActivityTorino.class;

	public static final String GALLERY_IMAGE_URL = "http://guide.example/system/original/";

	public static final String GALLERY_THUMBNAIL_URL = "http://guide.example/system/icon/";

	/**
	 * The default point must lie inside the rectangle the four private bounds define. Latitude
	 * 45.071276 falls between 44.7292 and 45.6428, and longitude 7.685292 falls between 6.4572 and
	 * 8.1409.
	 */
	public static final double DEFAULT_LATITUDE = 45.071276;
	public static final double DEFAULT_LONGITUDE = 7.685292;
	private static final double LEFT_BOTTOM_LATITUDE = 44.7292;
	private static final double LEFT_BOTTOM_LONGITUDE = 6.4572;
	private static final double RIGHT_TOP_LATITUDE = 45.6428;
	private static final double RIGHT_TOP_LONGITUDE = 8.1409;
	
	public static final String WEATHER_CITY_JSON_URL = "http://guide.example/weathers.json";
	
	public static final String MAP_NODES_ZIP_URL = "http://guide.example/torino-gh.zip";
	
	public static final String MAIL_CONTACT = "contact@guide.example";
	
	/**
	 * Must match the last path segment of MAP_NODES_ZIP_URL. MAP_NODES_DIRECTORY is this name
	 * without ".zip".
	 */
	public static final String MAP_NODES_ZIP_NAME = "torino-gh.zip";
	
	public static final String MAP_NODES_DIRECTORY = "torino-gh";
	
	public static final int MAP_RESOURCE = R.raw.torino;
	
	public static final String TIME_ZONE = "Europe/Rome";
	
	public static final double HALF_SIDE_AMERIGO_SQUARE = 2.0;
	
	public static final int MIN_NUMBERS_RESULT_AMERIGO_QUERY = 50;
	
	/**
	 * A bare host with no scheme. DescriptionPageActivity.getLink appends the language path,
	 * "/html5/" and an item id to it.
	 */
	public static final String HTML_URL = "guide.example";
	public static final String EDITOR_NEEDED_URL = "http://guide.example/welcome/friend_finder";

	@Override
	public String getFacebookURL() {
		return FACEBOOK_URL;
	}

	@Override
	public String getFacebookPageID() {
		return FACEBOOK_PAGE_ID;
	}

	@Override
	public String getWorkingSet() {
		return WORKING_SET;
	}

	@Override
	public String getRootURL() {
		return ROOT_URL;
	}

	@Override
	public String getJsonAttachmentURL() {
		return JSON_ATTACHMENT_URL;
	}

	@Override
	public String getImgURL() {
		return IMG_URL;
	}

	@Override
	public String getJsonCategoryURL() {
		return JSON_CATEGORY_URL;
	}

	@Override
	public String getJsonCategoryURLZIP() {
		return JSON_CATEGORY_URL_ZIP;
	}

	@Override
	public String getJsonCategoryURLZIPEn() {
		return JSON_CATEGORY_URL_ZIP_EN;
	}

	@Override
	public String getEventiXMLURL() {
		return EVENTI_XML_URL;
	}

	@Override
	public String getNewsXMLURL() {
		return NEWS_XML_URL;
	}

	@Override
	public String getAppSettings() {
		// With WORKING_SET "torino" this returns "torino_settings".
		return WORKING_SET + "_settings";
	}

	@Override
	public String getCategorySharPrefName() {
		// Returns the same string as getJsonCategoryFileName, "torino_category_json". Changing
		// WORKING_SET changes both together.
		return WORKING_SET + "_category_json";
	}

	@Override
	public String getJsonCategoryFileName() {
		return WORKING_SET + "_category_json";
	}

	@Override
	public String getJsonCategoryZipFileName() {
		// Returns "torino_zip.zip". The name of the downloaded package is the separate value
		// JSON_ZIP.
		return WORKING_SET + "_zip.zip";
	}

	@Override
	public String getJsonAttachmentFileName() {
		return WORKING_SET + "_image_json";
	}

	@Override
	public Class<?> getHomeClass() {
		return MAIN_ACTIVITY_CLASS;
	}

	@Override
	public String[] getAlternativeLanguages() {
		return LANGUAGES;
	}

	@Override
	public String getJsonZipPacketName() {
		return JSON_ZIP;
	}

	@Override
	public String getAndroidVersionURL() {
		return VERSION_URL;
	}

	@Override
	public String getDefaultLanguage() {
		return DEFAULT_LANGUAGE;
	}

	@Override
	public String getTrackingID() {
		return TRACKING_ID;
	}

	@Override
	public boolean isDebugOn() {
		// Reads the mutable static field, so a change made at runtime is seen by later callers.
		return debug;
	}

	@Override
	public Class<?> getNLevelClass() {
		// The generic activity classes come straight from the shared framework package. Only the
		// home class is specific to this app.
		return NavigationActivity.class;
	}

	@Override
	public Class<?> getEventClass() {
		return EventActivity.class;
	}

	@Override
	public Class<?> getWebClass() {
		return WebActivity.class;
	}

	@Override
	public Class<?> getSearchClass() {
		return SearchActivity.class;
	}

	@Override
	public String getGalleryImageURL() {
		return GALLERY_IMAGE_URL;
	}

	@Override
	public String getGalleryThumbnailURL() {
		return GALLERY_THUMBNAIL_URL;
	}
	
	@Override
	public double getDefaultLatitude() {
		return DEFAULT_LATITUDE;
	}
	@Override
	public double getDefaultLongitude() {
		return DEFAULT_LONGITUDE;
	}

	@Override
	public double getBottomLeftLatitude() {
		return LEFT_BOTTOM_LATITUDE;
	}

	@Override
	public double getBottomLeftLongitude() {
		return LEFT_BOTTOM_LONGITUDE;
	}

	@Override
	public double getRightTopLatitude() {
		return RIGHT_TOP_LATITUDE;
	}

	@Override
	public double getRightTopLongitude() {
		return RIGHT_TOP_LONGITUDE;
	}
	
	@Override
	public String getWeatherCityJSON() {
		return WEATHER_CITY_JSON_URL;
	}

	@Override
	public String getJsonMarkerURL() {
		return JSON_MARKER_URL;
	}

	@Override
	public String getJsonMarkerFileName() {
		// The prefix is joined with no separator, which gives "torinomarker.json".
		return WORKING_SET + "marker.json";
	}
	
	@Override
	public String getMailContact() {
		return MAIL_CONTACT;
	}

	@Override
	public String getMapNodesURL() {
		return MAP_NODES_ZIP_URL;
	}

	@Override
	public String getMapNodesFileName() {
		return MAP_NODES_ZIP_NAME;
	}
	
	@Override
	public String getMapNodesDirectory() {
		return MAP_NODES_DIRECTORY;
	}
	
	@Override
	public String getWeatherConditionJSONUrl() {
		return WEATHER_CONDITION_JSON;
	}
	
	@Override
	public int getMapResource() {
		return MAP_RESOURCE;
	}

	@Override
	public String getGCMSenderID() {
		// Returned as a literal rather than through a constant, unlike the other getters.
		return "YOUR_GCM_SENDER_ID";
	}

	@Override
	public String getGCMServerURL() {
		return DOMAIN;
	}

	@Override
	public Emisphere getEmisphere() {
		return EMISPHERE;
	}

	@Override
	public String getCurrentTimeZone() {
		return TIME_ZONE;
	}

	/**
	 * Returned unchanged, together with the minimum result count below. This class only supplies
	 * the numbers and does not interpret them.
	 */
	@Override
	public double getHalfSideAmerigoSquare() {
		return HALF_SIDE_AMERIGO_SQUARE;
	}

	@Override
	public int getMinNumberResultsAmerigoQuery() {
		return MIN_NUMBERS_RESULT_AMERIGO_QUERY;
	}

	@Override
	public CurrencyManager.Currency getCurrency() {
		return CURRENCY_APP;
	}

	@Override
	public String getWamiID() {
		return WAMI_ID;
	}

	@Override
	public String getHTMLUrl() {
		return HTML_URL;
	}

	@Override
	public String getEditorNeededURL() {
		return EDITOR_NEEDED_URL;
	}

}
