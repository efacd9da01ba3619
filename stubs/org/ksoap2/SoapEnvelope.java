/* Stand-in for ksoap2-android's SoapEnvelope, which no registry here serves. */
package org.ksoap2;

public class SoapEnvelope {

	public static final int VER10 = 100;
	public Object bodyIn;
	public Object bodyOut;

	/**
	 * The version is ignored here, while ksoap2 stores it and picks the envelope namespaces from
	 * it.
	 */
	public SoapEnvelope(int version) {
	}
}
