/*
 * Checked exception with only a message; the tests expect it when connecting or reading the reply
 * fails.
 */
package com.weldevex.base.exception;

public class AppWebserviceHttpException extends Exception{

	public AppWebserviceHttpException(String message) {
		super(message);
	}
}
