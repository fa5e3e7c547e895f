// Stand-in for ksoap2's AndroidHttpTransport: a SOAP 1.1 client over HttpURLConnection.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Writes the request by hand, with each property as String.valueOf text and without the xsi:type
 * attributes that ksoap2 adds, POSTs it, and parses the Body's first element into a SoapObject.
 */
public class AndroidHttpTransport {

	private final String url;

	public AndroidHttpTransport(String url) {
		this.url = url;
	}

	/** POSTs the envelope's call; its answer becomes bodyIn. A SOAP Fault or an HTTP error is thrown. */
	public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException {
		SoapObject request = envelope.bodyOut;
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><v:Envelope xmlns:v=\"")
				.append(SoapEnvelope.ENV).append("\"><v:Body><n0:").append(request.name)
				.append(" xmlns:n0=\"").append(escape(request.namespace)).append("\">");
		for (int i = 0; i < request.propertyNames.size(); i++) {
			String name = request.propertyNames.get(i);
			xml.append('<').append(name).append('>').append(escape(String.valueOf(request.getProperty(i))))
					.append("</").append(name).append('>');
		}
		byte[] body = xml.append("</n0:").append(request.name).append("></v:Body></v:Envelope>").toString().getBytes("UTF-8");

		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("SOAPAction", soapAction);
		connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		OutputStream out = connection.getOutputStream();
		out.write(body);
		out.close();
		int code = connection.getResponseCode();
		Element answer;
		try {
			InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			answer = (Element) firstElement(factory.newDocumentBuilder().parse(in).getElementsByTagNameNS(SoapEnvelope.ENV, "Body").item(0));
		} catch (Exception e) {
			throw new IOException("HTTP " + code + " without a SOAP answer from " + url, e);
		} finally {
			connection.disconnect();
		}
		if ("Fault".equals(answer.getLocalName())) {
			throw new IOException("SOAP Fault: " + answer.getElementsByTagName("faultstring").item(0).getTextContent());
		}
		if (code >= 400) {
			throw new IOException("HTTP " + code + " from " + url);
		}
		SoapObject result = new SoapObject(answer.getNamespaceURI(), answer.getLocalName());
		// Each child becomes a String of its whole text content, so nested elements flatten, where
		// ksoap2 builds SoapPrimitive values and nested SoapObjects.
		for (Node child = firstElement(answer); child != null; child = next(child)) {
			result.addProperty(child.getLocalName(), child.getTextContent());
		}
		envelope.bodyIn = result;
	}

	private static Node firstElement(Node parent) {
		Node child = parent.getFirstChild();
		return child == null || child instanceof Element ? child : next(child);
	}

	private static Node next(Node node) {
		do {
			node = node.getNextSibling();
		} while (node != null && !(node instanceof Element));
		return node;
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
