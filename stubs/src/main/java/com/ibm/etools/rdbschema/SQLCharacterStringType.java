/*
 * Stand-in for the IDE's EJB and database mapping tooling interface SQLCharacterStringType (vendor IDE plug-in, not served): part of
 * the database model (RDBSchemaPackageImpl), only the members the program calls.
 */
package com.ibm.etools.rdbschema;


public interface SQLCharacterStringType extends RDBMemberType {
	void setLength(String value);
}
