/*
 * Stand-in for the IDE's EJB and database mapping tooling interface EjbRdbDocumentRoot (vendor IDE plug-in, not served): plain,
 * only the members the program calls; no EJB project or database model is read or written here.
 */
package com.ibm.etools.ejbrdbmapping;

import org.eclipse.emf.mapping.MappingRoot;

public interface EjbRdbDocumentRoot extends MappingRoot {
}
