/*
 * Stand-in for the IDE's EJB and database mapping tooling interface EjbPackage (vendor IDE plug-in, not served): part of
 * the EJB module model (EjbFactoryImpl), only the members the program calls.
 */
package com.ibm.etools.ejb;

import org.eclipse.emf.ecore.EPackage;

public interface EjbPackage extends EPackage {
}
