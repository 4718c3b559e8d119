/*
 * Stand-in for the IDE's EJB and database mapping tooling interface EJBRelation (vendor IDE plug-in, not served): part of
 * the EJB module model (EjbFactoryImpl), only the members the program calls.
 */
package com.ibm.etools.ejb;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface EJBRelation extends EObject {
	String getName();
	EList getRelationshipRoles();
}
