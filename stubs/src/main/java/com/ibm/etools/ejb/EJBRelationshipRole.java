/*
 * Stand-in for the IDE's EJB and database mapping tooling interface EJBRelationshipRole (vendor IDE plug-in, not served): part of
 * the EJB module model (EjbFactoryImpl), only the members the program calls.
 */
package com.ibm.etools.ejb;

import org.eclipse.emf.ecore.EObject;

public interface EJBRelationshipRole extends EObject {
}
