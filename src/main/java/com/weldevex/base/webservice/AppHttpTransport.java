/*
 * Subclasses the ksoap2 HTTP transport so that each connection it opens is an
 * AppServiceConnection, given the timeout chosen when the transport was built.
 */
package com.weldevex.base.webservice;

import java.io.IOException;

import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.ServiceConnection;

public class AppHttpTransport extends HttpTransportSE{

	/**
	 * Stays 0 when the URL-only constructor is used, and that 0 is still passed to each
	 * connection.
	 */
	private int timeout = 0;
	public AppHttpTransport(String url) {
		super(url);
	}
	
	public AppHttpTransport(String url, int timeout) {
		super(url);
		this.timeout = timeout;
	}

	@Override
	protected ServiceConnection getServiceConnection() throws IOException{  
        AppServiceConnection soapServiceConnection = new AppServiceConnection(url);
        soapServiceConnection.setConnectionTimeOut(timeout);
        return soapServiceConnection;
	}
}
