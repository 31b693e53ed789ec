/*
 * Wraps one parsed JSON object and reads its fields on demand, so each getter reflects the object
 * as given. The optional text fields come back null when absent, and a missing id reads as 0.
 * extra_fields is wrapped once, at construction. Parceling writes the whole JSON text, and the
 * creator parses it back through the same constructor, which rebuilds the ExtraFields.
 */
package com.calteren.wamiAPP.json.category;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One item of the category JSON. It travels between activities as its JSON text.
 */
public class ItemChildren implements Parcelable {

	private final JSONObject json;
	private final ExtraFields extraFields;

	public ItemChildren(JSONObject json) {
		this.json = json;
		JSONObject extra = json.optJSONObject("extra_fields");
		// A missing or non-object extra_fields leaves this null, and hasExtraFields reports that.
		extraFields = extra == null ? null : new ExtraFields(extra);
	}

	public int getId() {
		return json.optInt("id");
	}

	public String getTitle() {
		return json.optString("title", null);
	}

	public String getSubtitle() {
		return json.optString("subtitle", null);
	}

	public String getDescription() {
		return json.optString("description", null);
	}

	/**
	 * The "#RRGGBB" colour, or 0 when the item has none.
	 */
	public int getColor() {
		// Color.parseColor accepts #RRGGBB and #AARRGGBB, and it throws IllegalArgumentException
		// on any other text.
		return json.has("color") ? Color.parseColor(json.optString("color")) : 0;
	}

	/**
	 * The image's path under the gallery URL.
	 */
	public String getImage() {
		return json.optString("image", null);
	}

	public boolean hasImage() {
		// An empty string counts as no image here, even though getImage would still return it.
		return json.optString("image").length() > 0;
	}

	public String getRootName() {
		return json.optString("root_name", null);
	}

	public boolean hasExtraFields() {
		return extraFields != null;
	}

	public ExtraFields getExtraFields() {
		return extraFields;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(json.toString());
	}

	public static final Parcelable.Creator<ItemChildren> CREATOR = new Parcelable.Creator<ItemChildren>() {
		@Override
		public ItemChildren createFromParcel(Parcel source) {
			try {
				return new ItemChildren(new JSONObject(source.readString()));
			} catch (JSONException e) {
				// A parcel whose text is not valid JSON fails with an exception instead of
				// yielding an empty item.
				throw new IllegalArgumentException(e);
			}
		}

		@Override
		public ItemChildren[] newArray(int size) {
			return new ItemChildren[size];
		}
	};
}
