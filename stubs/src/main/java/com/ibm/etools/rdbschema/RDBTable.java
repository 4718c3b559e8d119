/*
 * Stand-in for the IDE's EJB and database mapping tooling interface RDBTable (vendor IDE plug-in, not served): part of
 * the database model (RDBSchemaPackageImpl), only the members the program calls.
 */
package com.ibm.etools.rdbschema;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface RDBTable extends EObject {
	String getName();
	void setName(String value);
	String getComments();
	void setComments(String value);
	EList getColumns();
	EList getConstraints();
	EList getForeignKeys();
	SQLReference getPrimaryKey();
	void setPrimaryKey(SQLReference value);
}
