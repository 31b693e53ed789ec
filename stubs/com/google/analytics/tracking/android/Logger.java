/*
 * Stand-in for Google Analytics v3's Logger. The stand-in writes no log of its own, so the level
 * that the app sets has nothing to filter.
 */
package com.google.analytics.tracking.android;

public class Logger {

	public enum LogLevel {
		VERBOSE, INFO, WARNING, ERROR
	}

	public void setLogLevel(LogLevel logLevel) {
	}
}
