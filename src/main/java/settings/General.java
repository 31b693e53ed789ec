/*
 * Declares the per-app settings as abstract getters on the Application, and shared code reads them
 * by casting getApplicationContext to General. The only state held here is an in-memory flag
 * telling whether a GCM registration has been attempted. The flag starts false in each process and
 * is not persisted.
 */
package settings;

import android.app.Application;

import com.calteren.wamiAPP.utils.CurrencyManager;

/**
 * The settings of one working set. Each app extends it and answers every getter; the shared code
 * reads them through the Application.
 */
public abstract class General extends Application {

	public enum Emisphere {
		NORTH_EMISPHERE, SOUTH_EMISPHERE
	}

	private boolean hasTriedToRegisterToGCM = false;

	public boolean hasTriedToRegisterToGCM() {
		return hasTriedToRegisterToGCM;
	}

	public void setHasTriedToRegisterToGCM(boolean hasTriedToRegisterToGCM) {
		this.hasTriedToRegisterToGCM = hasTriedToRegisterToGCM;
	}

	public abstract String getFacebookURL();

	public abstract String getFacebookPageID();

	public abstract String getWorkingSet();

	/**
	 * WamiAnalytics appends /wami/track to this value, so a trailing slash here would produce a
	 * doubled slash.
	 */
	public abstract String getRootURL();

	public abstract String getJsonAttachmentURL();

	public abstract String getImgURL();

	public abstract String getJsonCategoryURL();

	public abstract String getJsonCategoryURLZIP();

	public abstract String getJsonCategoryURLZIPEn();

	public abstract String getEventiXMLURL();

	public abstract String getNewsXMLURL();

	public abstract String getAppSettings();

	public abstract String getCategorySharPrefName();

	public abstract String getJsonCategoryFileName();

	public abstract String getJsonCategoryZipFileName();

	public abstract String getJsonAttachmentFileName();

	/**
	 * GCMIntentService opens this activity when any push notification is tapped.
	 */
	public abstract Class<?> getHomeClass();

	public abstract String[] getAlternativeLanguages();

	public abstract String getJsonZipPacketName();

	public abstract String getAndroidVersionURL();

	public abstract String getDefaultLanguage();

	public abstract String getTrackingID();

	public abstract boolean isDebugOn();

	public abstract Class<?> getNLevelClass();

	public abstract Class<?> getEventClass();

	public abstract Class<?> getWebClass();

	public abstract Class<?> getSearchClass();

	/**
	 * Utilities appends the image path directly, so any separator must be part of this value.
	 */
	public abstract String getGalleryImageURL();

	public abstract String getGalleryThumbnailURL();

	public abstract double getDefaultLatitude();

	public abstract double getDefaultLongitude();

	public abstract double getBottomLeftLatitude();

	public abstract double getBottomLeftLongitude();

	public abstract double getRightTopLatitude();

	public abstract double getRightTopLongitude();

	public abstract String getWeatherCityJSON();

	public abstract String getJsonMarkerURL();

	public abstract String getJsonMarkerFileName();

	public abstract String getMailContact();

	public abstract String getMapNodesURL();

	public abstract String getMapNodesFileName();

	public abstract String getMapNodesDirectory();

	public abstract String getWeatherConditionJSONUrl();

	public abstract int getMapResource();

	/**
	 * GCMUtilities registers with this sender id when no registration id is stored.
	 */
	public abstract String getGCMSenderID();

	public abstract String getGCMServerURL();

	public abstract Emisphere getEmisphere();

	public abstract String getCurrentTimeZone();

	public abstract double getHalfSideAmerigoSquare();

	public abstract int getMinNumberResultsAmerigoQuery();

	public abstract CurrencyManager.Currency getCurrency();

	public abstract String getWamiID();

	public abstract String getHTMLUrl();

	public abstract String getEditorNeededURL();
}
