/*
 * Permission-name constants for push messages and maps, scoped to the torino package.
 */
package com.calteren.torino;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.calteren.torino.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE="com.calteren.torino.permission.MAPS_RECEIVE";
    }
}
