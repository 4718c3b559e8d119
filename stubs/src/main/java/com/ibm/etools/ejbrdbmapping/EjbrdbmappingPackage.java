/*
 * Stand-in for the IDE's EJB and database mapping tooling interface EjbrdbmappingPackage (vendor IDE plug-in, not served): part of
 * the EJB-to-database map (EjbrdbmappingPackageImpl), only the members the program calls.
 */
package com.ibm.etools.ejbrdbmapping;

import org.eclipse.emf.ecore.EPackage;

public interface EjbrdbmappingPackage extends EPackage {
}
