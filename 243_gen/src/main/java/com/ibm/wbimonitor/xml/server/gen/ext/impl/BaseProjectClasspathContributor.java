package com.ibm.wbimonitor.xml.server.gen.ext.impl;

import com.ibm.wbimonitor.xml.server.gen.ext.intf.IProjectClasspathContributor;

/**
 * Provides a default implementation for contributing the classpath
 * jars for inclusion in the generated project.
 * Returns the following data for use by the tooling:
 * monceiutil.jar
 * monBaseBeans.jar
 * monutil.jar
 * monCommonUtilities.jar
 * 
 * Header: platform:plugin/com.ibm.wbimonitor.runtime/runtime/
 * 
 * In addition, it provides the jars for deployment.
 * 
 * monBeans.jar
 * monUtility.jar
 * 
 */
public class BaseProjectClasspathContributor implements IProjectClasspathContributor {
	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006.";

	public BaseProjectClasspathContributor() {
		super();
	}

	/* 
	 * @see com.ibm.wbimonitor.xml.server.gen.ext.intf.IProjectClasspathContributor#getUtilityJars()
	 */
	public String[] getUtilityJars() {
		// These jars are for deployment, separate from the classpath jars below.
		return new String[] {
				"monBeans.jar",
				"monUtility.jar"
		};
	}

	/* 
	 * @see com.ibm.wbimonitor.xml.server.gen.ext.intf.IProjectClasspathContributor#getClasspathJars()
	 */
	public String[] getClasspathJars() {
		// Each name is relative to the folder returned by getUrlHeader.
		return new String[] {
				"monCommonUtilities.jar",
				"monutil.jar",
				"monceiutil.jar",
				"monBaseBeans.jar"
				
		};
	}

	/* 
	 * @see com.ibm.wbimonitor.xml.server.gen.ext.intf.IProjectClasspathContributor#getUrlHeader()
	 */
	public String getUrlHeader() {
		// The trailing slash lets a jar name be appended directly, for example the header followed
		// by "monutil.jar" names that jar under runtime/.
		return "platform:plugin/com.ibm.wbimonitor.runtime/runtime/";
	}

}
