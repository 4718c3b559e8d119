/*
 * Stand-in for the IDE's EJB and database mapping tooling interface EJBResource (vendor IDE plug-in, not served): part of
 * the EJB module model (EjbFactoryImpl), only the members the program calls.
 */
package com.ibm.etools.ejb;

import org.eclipse.emf.ecore.xmi.XMIResource;

public interface EJBResource extends XMIResource {
	EJBJar getEJBJar();
}
