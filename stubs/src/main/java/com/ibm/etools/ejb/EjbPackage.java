/*
 * Stand-in for the IDE's EJB and database mapping tooling interface EjbPackage (vendor IDE plug-in, not served): plain,
 * only the members the program calls; no EJB project or database model is read or written here.
 */
package com.ibm.etools.ejb;

import org.eclipse.emf.ecore.EPackage;

public interface EjbPackage extends EPackage {
}
