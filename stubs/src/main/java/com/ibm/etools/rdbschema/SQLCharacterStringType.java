/*
 * Stand-in for the IDE's EJB and database mapping tooling interface SQLCharacterStringType (vendor IDE plug-in, not served): plain,
 * only the members the program calls; no EJB project or database model is read or written here.
 */
package com.ibm.etools.rdbschema;


public interface SQLCharacterStringType extends RDBMemberType {
	void setLength(String value);
}
