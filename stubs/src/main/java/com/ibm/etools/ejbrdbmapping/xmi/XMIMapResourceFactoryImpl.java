/*
 * Stand-in for the IDE's EJB and database mapping tooling class XMIMapResourceFactoryImpl (vendor IDE plug-in, not served): the XMI
 * resources of the EJB-to-database map (EjbrdbmappingPackageImpl), only the members the program calls.
 */
package com.ibm.etools.ejbrdbmapping.xmi;

import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public class XMIMapResourceFactoryImpl extends XMIResourceFactoryImpl {
}
