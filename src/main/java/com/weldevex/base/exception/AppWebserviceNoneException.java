/*
 * Checked exception with only a message; the tests expect it when the service returns nothing.
 */
package com.weldevex.base.exception;

public class AppWebserviceNoneException extends Exception{

	public AppWebserviceNoneException(String message) {
		super(message);
	}
}
