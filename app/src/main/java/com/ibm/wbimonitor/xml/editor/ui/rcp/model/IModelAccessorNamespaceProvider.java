package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import java.util.Map;

/**
 * Implemented by model accessors that expose the namespace prefixes they use.
 */
public interface IModelAccessorNamespaceProvider {

	static final String COPYRIGHT = "Copyright Example Corporation 2008."; //$NON-NLS-1$
	
	/**
	 * Get a map of any namespace prefixes used by this model accessor.
	 */
	public Map<String,String> getNamespaces();
}
