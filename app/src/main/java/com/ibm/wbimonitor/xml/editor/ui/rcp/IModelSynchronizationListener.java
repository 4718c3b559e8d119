package com.ibm.wbimonitor.xml.editor.ui.rcp;

/**
 * Internal interface used by the form pages in order to support the model
 * synchronization.
 */
public interface IModelSynchronizationListener {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$
	
	/**
	 * BusinessMeasuresFormPage stores its selection here and restores it in
	 * modelHasBeenSynchronized.
	 */
	void modelAboutToBeSynchronized();
	
	void modelHasBeenSynchronized();
	
	void modelHasBeenDiscarded();
	
}
