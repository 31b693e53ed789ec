package com.calteren.wamiAPP.utils;

import android.content.Context;

import settings.General;

public class CurrencyManager {

    public enum Currency {
        EUR("\ufffd"),
        USD("$"),
        GBP("\ufffd"),
        CHF("CHF"),
        AUSD("$"),
        JPY("\ufffd"), //yen
        PEN(""), //sol
        DKK("Kr"),
        SEK("Kr"),
        NOK("Kr"),
        ALL("Lek"),
        CNY("\ufffd"),  //yuan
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
