/*
 * Stand-in for the IDE's EJB and database mapping tooling interface RDBColumn (vendor IDE plug-in, not served): part of
 * the database model (RDBSchemaPackageImpl), only the members the program calls.
 */
package com.ibm.etools.rdbschema;

import org.eclipse.emf.ecore.EObject;

public interface RDBColumn extends EObject {
	String getName();
	void setName(String value);
	String getComments();
	void setComments(String value);
	RDBMemberType getType();
	void setType(RDBMemberType value);
	void setAllowNull(boolean value);
}
