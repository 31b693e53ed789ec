package com.calteren.wamiAPP.utils;

import android.content.Context;

import settings.General;

public class CurrencyManager {

    public enum Currency {
        EUR("\u20ac"),
        USD("$"),
        GBP("\u00a3"),
        CHF("CHF"),
        AUSD("$"),
        JPY("\u00a5"), //yen
        PEN(""), //sol
        DKK("Kr"),
        SEK("Kr"),
        NOK("Kr"),
        ALL("Lek"),
        CNY("\u00a5"),  //yuan
        HRK("Kn"),
        HUF("Fut"),
        RON("lei"),
        CZK("Kc");

        private String value;

        // private constructor to assign values to enum variables
        Currency(String curSymbol) {
            this.value = curSymbol;
        }

        // to get correct Currency symbol directly using enum value
        @Override
        public String toString() {
            return this.value;
        }

        public String getValue() {
            return this.value;
        }

    } //end of Currency enum

    public static String getAppCurrencySymbol(Context context) {
        // The application object must be a General instance, otherwise this cast throws
        // ClassCastException.
        return ((General)context.getApplicationContext()).getCurrency().toString();
    }


} //end of CurrencyManager class
