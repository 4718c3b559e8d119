package com.ibm.wbimonitor.xml.editor.ui.rcp.framework;

/**
 * Interface for a listener that reacts to changes of validation errors.
 * 
 */
public interface IValidationErrorChangedListener {
    public static final String COPYRIGHT = "(C) Copyright Example Software 2006, 2007."; //$NON-NLS-1$

    /**
     * Called when validation errors change; it does not say which errors changed.
     */
    public void validationErrorChanged();
	
}
