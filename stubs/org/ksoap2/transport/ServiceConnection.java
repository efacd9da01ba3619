/* Stand-in for ksoap2-android's ServiceConnection: what HttpTransportSE uses. */
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Only the three methods this call uses are declared here, while ksoap2's interface also requires
 * connect, disconnect, setRequestMethod and accessors for the response.
 */
public interface ServiceConnection {

	void setRequestProperty(String key, String value);

	OutputStream openOutputStream() throws IOException;

	InputStream openInputStream() throws IOException;
}
