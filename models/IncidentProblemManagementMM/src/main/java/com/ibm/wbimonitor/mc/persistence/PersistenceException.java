package com.ibm.wbimonitor.mc.persistence;

public class PersistenceException extends Exception {
	private static final long serialVersionUID = -1861519595911068575L;

	public PersistenceException(final String message, final Throwable cause) {
		super(message, cause);
	}

	public PersistenceException(final Throwable cause) {
		super(cause);
	}

	public PersistenceException(final String message) {
		super(message);
	}

	public PersistenceException() {
		super();
	}
}