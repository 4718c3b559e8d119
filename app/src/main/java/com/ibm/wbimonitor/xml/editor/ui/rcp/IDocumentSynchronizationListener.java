package com.ibm.wbimonitor.xml.editor.ui.rcp;

/**
 * IDocumentSynchronizationListeners get notified when the document
 * needs synchronization with the model.
 */
public interface IDocumentSynchronizationListener {

	public final static String COPYRIGHT = 
		"(C) Copyright Sample Vendor 2006."; //$NON-NLS-1$
	
	/**
	 * Called before the document is brought in line with the model.
	 */
	void documentAboutToBeSynchronized();
	
	/**
	 * Called once the document matches the model again.
	 */
	void documentSynchronized();
}
