package com.ibm.wbimonitor.xml.editor.ui.rcp;

/**
 * Internal interface used by the form pages in order to support the extension model
 * synchronization.
 */
public interface IExtensionModelSynchronizationListener {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007.";
	
	/**
	 * Pair of notifications around synchronization of the extension model: before, then after.
	 */
	void extensionModelAboutToBeSynchronized();
	
	void extensionModelHasBeenSynchronized();
	
}
