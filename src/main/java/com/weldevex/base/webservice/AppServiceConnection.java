/*
 * Adapts an HttpURLConnection to ksoap2's ServiceConnection: the transport sets headers, writes
 * the request to openOutputStream, then reads the reply from openInputStream. Timeouts and request
 * properties must be set before openOutputStream, because getting the output stream connects.
 */
package com.weldevex.base.webservice;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.transport.ServiceConnection;

public class AppServiceConnection implements ServiceConnection{

	private HttpURLConnection connection;

	public AppServiceConnection(String url) throws IOException {
		connection = (HttpURLConnection) new URL(url).openConnection();
		// Without this, getOutputStream throws a ProtocolException, and writing a body sends the
		// request as POST.
		connection.setDoOutput(true);
	}

	/**
	 * Both limits take the same value in milliseconds, and 0 means no limit.
	 */
	public void setConnectionTimeOut(int timeout) {
		connection.setConnectTimeout(timeout);
		connection.setReadTimeout(timeout);
	}

	public void setRequestProperty(String key, String value) {
		connection.setRequestProperty(key, value);
	}

	public OutputStream openOutputStream() throws IOException {
		return connection.getOutputStream();
	}

	public InputStream openInputStream() throws IOException {
		return connection.getInputStream();
	}
}
