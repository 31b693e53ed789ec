package com.calteren.torino;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Before;

import guide.GuideServer;

/**
 * Starts the guide's server stand-in once and points the app's HTTP at it.
 */
public abstract class GuideServerTest {

	private static HttpServer server;
	private static final ByteArrayOutputStream requests = new ByteArrayOutputStream();

	@Before
	public void startServer() throws Exception {
		if (server == null) {
			server = GuideServer.start(0, new File("src/test/resources/guide"), new PrintStream(requests, true));
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		}
	}

	/**
	 * The requests that the server has printed, once one of them holds the given text or 5 s
	 * have passed.
	 */
	protected static String requests(String expected) throws InterruptedException {
		for (int i = 0; i < 50 && !requests.toString().contains(expected); i++) {
			Thread.sleep(100);
		}
		return requests.toString();
	}
}
