/*
 * Stand-in for the IDE's EJB and database mapping tooling interface ForwardFlattenedFKComposer (vendor IDE plug-in, not served): part of
 * the EJB-to-database map (EjbrdbmappingPackageImpl), only the members the program calls.
 */
package com.ibm.etools.ejbrdbmapping;

import org.eclipse.emf.mapping.MappingHelper;

public interface ForwardFlattenedFKComposer extends MappingHelper {
}
