/*
 * Stand-in for the IDE's EJB and database mapping tooling interface SQLVendor (vendor IDE plug-in, not served): plain,
 * only the members the program calls; no EJB project or database model is read or written here.
 */
package com.ibm.etools.rdbschema;

import org.eclipse.emf.ecore.EObject;

public interface SQLVendor extends EObject {
}
