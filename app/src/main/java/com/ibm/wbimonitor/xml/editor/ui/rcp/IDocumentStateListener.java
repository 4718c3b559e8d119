package com.ibm.wbimonitor.xml.editor.ui.rcp;

/**
 * IDocumentStateListeners are notified after the document has been changed.
 */
public interface IDocumentStateListener {
	
	public final static String COPYRIGHT = 
		"(C) Copyright Sample Vendor 2006."; //$NON-NLS-1$
	
	/**
	 * Called after each change to the document.
	 */
	void documentChanged();
}
