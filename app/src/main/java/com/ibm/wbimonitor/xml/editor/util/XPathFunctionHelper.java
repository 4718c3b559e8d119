/*
 * Gives the XPath function helper's jar URL list by passing a new empty list to
 * UserDefinedFunctionsUtils.referenceLibraryJars and returning whatever that call leaves in it.
 */
package com.ibm.wbimonitor.xml.editor.util;

import com.ibm.wbimonitor.xml.core.udf.UserDefinedFunctionsUtils;
import com.ibm.wbimonitor.xml.server.gen.exp.IXPathFunctionHelper;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class XPathFunctionHelper implements IXPathFunctionHelper {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2013."; //$NON-NLS-1$

	public List<URL> gatherImplicitDependenciesForUdfs() {
	    List<URL> entries = new ArrayList<URL>();
	    // Any URLs this call adds in place reach the caller through the returned list.
	    UserDefinedFunctionsUtils.referenceLibraryJars(entries);
		return entries;
	}

}
