/*
 * Stand-in for the guide's server (guide.example): prints every request (method, URI, form fields)
 * on a line, answers a GET of a file under its folder with that file and anything else with 200.
 * The app reaches it through the JVM's proxy settings, -Dhttp.proxyHost and -Dhttp.proxyPort.
 * Start: java -cp target/classes guide.GuideServer PORT FOLDER
 */
package guide;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;

public class GuideServer {

	public static HttpServer start(int port, final File folder, final PrintStream out) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				InputStream in = exchange.getRequestBody();
				for (int b; (b = in.read()) != -1;) {
					body.write(b);
				}
				out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
						+ URLDecoder.decode(body.toString("UTF-8"), "UTF-8"));
				File file = new File(folder, exchange.getRequestURI().getPath());
				byte[] answer = "GET".equals(exchange.getRequestMethod()) && file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
				exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
				exchange.getResponseBody().write(answer);
				exchange.close();
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), new File(args[1]), System.out);
	}
}
