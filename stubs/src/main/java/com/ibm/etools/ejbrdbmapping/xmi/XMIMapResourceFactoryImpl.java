/*
 * Stand-in for the IDE's EJB and database mapping tooling class XMIMapResourceFactoryImpl (vendor IDE plug-in, not served): plain,
 * only the members the program calls; no EJB project or database model is read or written here.
 */
package com.ibm.etools.ejbrdbmapping.xmi;

import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public class XMIMapResourceFactoryImpl extends XMIResourceFactoryImpl {
}
