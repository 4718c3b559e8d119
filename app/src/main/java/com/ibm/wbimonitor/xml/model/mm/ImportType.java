package com.ibm.wbimonitor.xml.model.mm;

import org.eclipse.emf.ecore.EObject;

public interface ImportType extends EObject {
	/**
	 * Location is a plain string; nothing here resolves it.
	 */
	String getLocation();

	void setLocation(String value);

	String getNamespace();
	void setNamespace(String value);

	/**
	 * Loads what the import points at, through the resource set of the model: the schema of an
	 * XSD file, the event definitions of an event catalog, or the root of any other document.
	 * An import without a location loads the schemas the XML catalog gives its namespace. Returns null
	 * when the import is not in a resource set, or nothing is found for an import without a location.
	 */
	Object resolveTarget();
}
