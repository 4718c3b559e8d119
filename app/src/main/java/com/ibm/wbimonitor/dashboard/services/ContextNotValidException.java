package com.ibm.wbimonitor.dashboard.services;

/**
 * Thrown when a monitoring context (or its table) is not known to the repository or the runtime
 * database. As for MetricNotValidException, the string given is the context's name.
 */
public class ContextNotValidException extends ServicesException {

	private String fContextName;

	public ContextNotValidException() {
		super();
	}

	public ContextNotValidException(String contextName) {
		super(contextName);
		fContextName = contextName;
	}

	public ContextNotValidException(Throwable cause, String contextName) {
		super(contextName, cause);
		fContextName = contextName;
	}

	public String getContextName() {
		return fContextName;
	}
}
