package com.ibm.wbimonitor.dashboard.services;

/**
 * Thrown when a catalog (RuntimeCatalog, DatamartCatalog) is read before its init() has run.
 */
public class CatalogNotInitializedException extends ServicesException {

	public CatalogNotInitializedException(String message) {
		super(message);
	}
}
