package com.ibm.wbimonitor.xml.editor.ui.newwizard;

import com.ibm.wbimonitor.xml.mad.Application;

import org.eclipse.jface.wizard.IWizardPage;

/**
 * An additional page that can be contributed to a wizard.
 */
public interface IAdditionalWizardPage {

    /**
     * Fields in an interface are implicitly public static final, and every implementing class
     * inherits this one unless it declares its own.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2011."; //$NON-NLS-1$
	
	/**
	 * Get the wizard page that implements this interface.
	 */
	public IWizardPage getWizardPage();
	
	/**
	 * Validate the input values and return if they are valid or not.
	 */
	public boolean isValid(final Application mad);
	
	/**
	 * @param data input data from wizard pages.
	 */
	public void performFinish(final Object data);
    
}
