/*
 * Stand-in for the IDE's EJB and database mapping tooling class EjbFactoryImpl (vendor IDE plug-in, not served): plain,
 * only the members the program calls; no EJB project or database model is read or written here.
 */
package com.ibm.etools.ejb.impl;

import com.ibm.etools.ejb.EjbPackage;

public class EjbFactoryImpl {
	public static EjbPackage getPackage() { return null; }
}
