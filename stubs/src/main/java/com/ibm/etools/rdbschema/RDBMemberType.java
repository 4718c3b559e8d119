/*
 * Stand-in for the IDE's EJB and database mapping tooling interface RDBMemberType (vendor IDE plug-in, not served): part of
 * the database model (RDBSchemaPackageImpl), only the members the program calls.
 */
package com.ibm.etools.rdbschema;

import org.eclipse.emf.ecore.EObject;

public interface RDBMemberType extends EObject {
	String getName();
	void setName(String value);
	RDBMemberType getCopy();
}
