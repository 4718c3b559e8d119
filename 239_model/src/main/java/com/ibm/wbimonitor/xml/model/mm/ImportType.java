package com.ibm.wbimonitor.xml.model.mm;

import org.eclipse.emf.ecore.EObject;

public interface ImportType extends EObject {
	/**
	 * Location is a plain string; nothing here resolves it.
	 */
	String getLocation();

	void setLocation(String value);
}
