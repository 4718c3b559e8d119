/*
 * Stand-in for the IDE's EJB and database mapping tooling interface RDBReferenceByKey (vendor IDE plug-in, not served): part of
 * the database model (RDBSchemaPackageImpl), only the members the program calls.
 */
package com.ibm.etools.rdbschema;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface RDBReferenceByKey extends EObject {
	String getName();
	void setName(String value);
	EList getMembers();
	void setConstraint(SQLConstraint value);
	void setNameSpace(RDBTable value);
	void setTarget(SQLReference value);
}
