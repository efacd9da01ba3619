/* Stand-in for ksoap2-android's HttpTransportSE. */
package org.ksoap2.transport;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public abstract class HttpTransportSE {

	private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	protected String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	/**
	 * This is abstract here, so every transport must supply its own connection, while ksoap2's
	 * class is concrete and opens a ServiceConnectionSE by default.
	 */
	protected abstract ServiceConnection getServiceConnection() throws IOException;

	public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
		ServiceConnection connection = getServiceConnection();
		// Only SOAPAction is set, passed as given, while ksoap2 also sends User-Agent,
		// Content-Type and Content-Length headers.
		connection.setRequestProperty("SOAPAction", soapAction);
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		XmlSerializer writer = factory.newSerializer();
		writer.setOutput(connection.openOutputStream(), "UTF-8");
		writer.startTag(ENV, "Envelope").startTag(ENV, "Body");
		SoapObject body = (SoapObject) envelope.bodyOut;
		writer.startTag(body.namespace, body.name);
		for (int i = 0; i < body.getPropertyCount(); i++) {
			Object value = body.getProperty(i);
			String name = body.getPropertyName(i);
			// Each property becomes an untyped element holding its toString() text, with null
			// written as empty, while ksoap2 writes through the envelope, which adds type
			// attributes and nests SoapObjects.
			writer.startTag("", name).text(value == null ? "" : value.toString()).endTag("", name);
		}
		writer.endTag(body.namespace, body.name).endTag(ENV, "Body").endTag(ENV, "Envelope").endDocument();
		XmlPullParser parser = factory.newPullParser();
		parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
		parser.setInput(connection.openInputStream(), null);
		// The loop skips to the first element named Body in any namespace, and require then
		// demands the SOAP 1.1 envelope namespace. An empty reply reaches END_DOCUMENT here or
		// fails in the parser, so the call throws XmlPullParserException.
		while (parser.next() != XmlPullParser.END_DOCUMENT && !"Body".equals(parser.getName())) {
		}
		parser.require(XmlPullParser.START_TAG, ENV, "Body");
		parser.nextTag();
		// The reply is read as one flat object: each child's text becomes a string property, and a
		// child holding elements makes nextText throw, while ksoap2 parses nested and typed
		// content and turns a Fault body into a SoapFault.
		SoapObject result = new SoapObject(parser.getNamespace(), parser.getName());
		while (parser.nextTag() == XmlPullParser.START_TAG) {
			result.addProperty(parser.getName(), parser.nextText());
		}
		envelope.bodyIn = result;
	}
}
