// Stand-in of the installer framework (stubs/): only what the beans call.
package com.installshield.wizard.service;

//--------------------------------------------------------------------------
/**
 * A failing service call, told by its error code.
 */
public class ServiceException extends Exception {

	/** The wizard holds no service of the name asked for. */
	public static final int NO_SERVICE = 1;
	/** The registry key or value, product tree or bean asked for doesn't exist. */
	public static final int NOT_FOUND = 2;
	/** A file behind a service could not be read. */
	public static final int READ_ERROR = 3;

	private final int errorCode;

	public ServiceException(int errorCode) {
		super(getErrorMsg(errorCode));
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}

	//--------------------------------------------------------------------------
	/**
	 * Returns the message of an error code.
	 */
	public static String getErrorMsg(int errorCode) {
		switch (errorCode) {
			case NO_SERVICE: return "No such service";
			case NOT_FOUND: return "Not found";
			case READ_ERROR: return "Read error";
			default: return "Service error " + errorCode;
		}
	}
}
