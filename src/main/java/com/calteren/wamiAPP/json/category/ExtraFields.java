package com.calteren.wamiAPP.json.category;

import org.json.JSONObject;

/**
 * An item's "extra_fields": its website, phone and address, each of which may be missing.
 */
public class ExtraFields {

	private final JSONObject json;

	ExtraFields(JSONObject json) {
		this.json = json;
	}

	public boolean hasSitoWeb() {
		return json.optString("sito_web").length() > 0;
	}

	public String getSitoWeb() {
		return json.optString("sito_web");
	}

	public boolean hasTelefono() {
		return json.optString("telefono").length() > 0;
	}

	public String getTelefono() {
		return json.optString("telefono");
	}

	public boolean hasIndirizzo() {
		return json.optString("indirizzo").length() > 0;
	}

	public String getIndirizzo() {
		return json.optString("indirizzo");
	}
}
