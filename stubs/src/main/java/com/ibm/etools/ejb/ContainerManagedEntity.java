/*
 * Stand-in for the IDE's EJB and database mapping tooling interface ContainerManagedEntity (vendor IDE plug-in, not served): part of
 * the EJB module model (EjbFactoryImpl), only the members the program calls.
 */
package com.ibm.etools.ejb;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface ContainerManagedEntity extends EObject {
	String getName();
	String getDisplayName();
	EList getPersistentAttributes();
	CMPAttribute getPersistentAttribute(String name);
}
