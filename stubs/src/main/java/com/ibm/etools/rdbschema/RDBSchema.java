/*
 * Stand-in for the IDE's EJB and database mapping tooling interface RDBSchema (vendor IDE plug-in, not served): part of
 * the database model (RDBSchemaPackageImpl), only the members the program calls.
 */
package com.ibm.etools.rdbschema;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface RDBSchema extends EObject {
	void setName(String value);
	void setDatabase(RDBDatabase value);
	EList getTables();
}
