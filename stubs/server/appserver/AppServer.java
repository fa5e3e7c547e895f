// Stand-in for the app maker's app server, run on this machine: SOAP at /services/soap/ (appXml,
// registerDevice) and the apps' files at /apps/<appId>/sylarel.xml, from a folder given at start.
// start() points the JVM's http.proxyHost/http.proxyPort at it, so the app's http://apps.<reseller>/ reaches it.
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

public class AppServer {

	private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	/** "appId regId" for each registerDevice call. */
	public final List<String> registrations = new CopyOnWriteArrayList<>();
	public final HttpServer http;
	private final File apps;

	public static AppServer start(File apps) throws IOException {
		AppServer server = new AppServer(apps, HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0));
		server.http.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.http.getAddress().getPort()));
		return server;
	}

	private AppServer(File apps, HttpServer http) {
		this.apps = apps;
		this.http = http;
		http.createContext("/services/soap/", this::soap);
		http.createContext("/apps/", exchange -> {
			File file = new File(apps, exchange.getRequestURI().getPath().substring("/apps/".length()));
			if (file.isFile()) {
				send(exchange, 200, Files.readAllBytes(file.toPath()));
			} else {
				send(exchange, 404, new byte[0]);
			}
		});
	}

	private void soap(HttpExchange exchange) throws IOException {
		String body;
		int code = 200;
		try {
			Element call = (Element) parse(exchange.getRequestBody()).getElementsByTagNameNS(ENV, "Body").item(0).getFirstChild();
			String method = call.getLocalName();
			String appId = text(call, "appId");
			File xml = new File(apps, appId + "/sylarel.xml");
			String answer;
			if (method.equals("registerDevice")) {
				registrations.add(appId + " " + text(call, "regId"));
				answer = "registered";
			} else if (method.equals("appXml") && xml.isFile()) {
				int version = Integer.parseInt(text(parse(Files.newInputStream(xml.toPath())), "version"));
				answer = version > Integer.parseInt(text(call, "prevVersion"))
						? "http://" + exchange.getRequestHeaders().getFirst("Host") + "/apps/" + appId + "/sylarel.xml" : "";
			} else {
				throw new IllegalArgumentException("no app " + appId + " for " + method);
			}
			body = "<n:" + method + "Response xmlns:n=\"" + call.getNamespaceURI() + "\"><return>" + answer
					+ "</return></n:" + method + "Response>";
		} catch (Exception e) {
			code = 500;
			body = "<v:Fault><faultcode>v:Client</faultcode><faultstring>" + e.getMessage() + "</faultstring></v:Fault>";
		}
		send(exchange, code, ("<?xml version=\"1.0\" encoding=\"utf-8\"?><v:Envelope xmlns:v=\"" + ENV + "\"><v:Body>"
				+ body + "</v:Body></v:Envelope>").getBytes(StandardCharsets.UTF_8));
	}

	private static Element parse(InputStream in) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		try (in) {
			return factory.newDocumentBuilder().parse(in).getDocumentElement();
		}
	}

	private static String text(Element element, String tag) {
		return element.getElementsByTagName(tag).item(0).getTextContent().trim();
	}

	private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
