/* Stand-in for ksoap2-android's SoapSerializationEnvelope. */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

public class SoapSerializationEnvelope extends SoapEnvelope {

	public boolean dotNet;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	public Object getResponse() {
		SoapObject body = (SoapObject) bodyIn;
		// Only the first property is returned even when there are several, while ksoap2 returns a
		// list of them all and throws the SoapFault when the body is a fault.
		return body.getPropertyCount() == 0 ? null : body.getProperty(0);
	}
}
