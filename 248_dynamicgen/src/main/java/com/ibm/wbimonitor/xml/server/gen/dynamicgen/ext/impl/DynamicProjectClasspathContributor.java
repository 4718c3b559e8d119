package com.ibm.wbimonitor.xml.server.gen.dynamicgen.ext.impl;

import com.ibm.wbimonitor.xml.server.gen.ext.intf.IProjectClasspathContributor;

/**
 * Contributes no extra jars; only the resource URL header of the staticgen plugin.
 */
public class DynamicProjectClasspathContributor implements
		IProjectClasspathContributor {

	/**
	 * Returns empty arrays rather than null, so callers can iterate without checks.
	 */
	public String[] getClasspathJars() {
		return new String[0];
	}

	public String[] getUtilityJars() {
		return new String[0];
	}

	/**
	 * The trailing slash lets relative resource paths be appended directly.
	 */
	public String getUrlHeader() {
		return "platform:plugin/com.ibm.wbimonitor.xml.server.gen.staticgen/resources/";
	}

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

}
