/*
 * Tells the project classpath setup to add monExpression.jar, located under a platform:plugin URL
 * for the expression plugin, and no utility jars.
 */
package com.ibm.wbimonitor.xml.server.gen.ext.impl;

import com.ibm.wbimonitor.xml.server.gen.ext.intf.IProjectClasspathContributor;
import com.ibm.wbimonitor.xml.server.gen.util.Debug;

public class ExpressionProjectClasspathContributor implements IProjectClasspathContributor {

	public static final String COPYRIGHT = 
		"(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

	public ExpressionProjectClasspathContributor() {
		super();

		Debug.emit("> Constructed BaseProjectClasspathContributor"); //$NON-NLS-1$

	}

	/**
	 * An empty array, not null, means there are no utility jars.
	 */
	public String[] getUtilityJars() {

		//nothing	
		return new String[0];

	}

	public String getUrlHeader() {

		// The URL prefix under which the jar names from getClasspathJars are located.
		return "platform:plugin/com.ibm.wbimonitor.xml.expression/";

	}

	public String[] getClasspathJars() {

		return new String [] {"monExpression.jar"}; //$NON-NLS-1$

	}
}
