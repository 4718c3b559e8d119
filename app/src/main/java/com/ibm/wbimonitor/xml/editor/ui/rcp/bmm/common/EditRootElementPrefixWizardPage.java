package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.eventpart.refactoring.EventPartPrefixRefactoringProcessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

/**
 * Extends EditNamespacePrefixWizardPage with the title and instructions for
 * editing the prefix of a root element, and passes prefix changes on to the
 * SelectRootElementWizard.
 */
public class EditRootElementPrefixWizardPage extends EditNamespacePrefixWizardPage {
	public static final String COPYRIGHT = "(C) Copyright Northwind Labs 2012, 2013.";
	
	/**
	 * Constructor
	 * 
	 * @param pageName  See WizardPage for details
	 * @param processor Provides support for validating prefixes selected by wizard pags
	 *        that extend this class
	 */
	public EditRootElementPrefixWizardPage(String pageName, EventPartPrefixRefactoringProcessor processor) {
		// The title and description are set here because the base class is shared with the event
		// part page.
		super(pageName, processor);
		
		// Set page title and description
		setTitle(Messages.getString("EventPartPrefixNamespaceInputPage.header"));
		setMessage(Messages.getString("EditRootElementPrefix.desc"));
	}
	
	/**
	 * @see EditNamespacePrefixWizardPage#setPrefix
	 */
	protected void setPrefix(String currentPrefix, String prefix, String namespace){
		// The cast requires that this page only ever be added to a SelectRootElementWizard. In any
		// other wizard it throws ClassCastException.
		SelectRootElementWizard wizard = (SelectRootElementWizard) this.getWizard();
		wizard.setPrefixes(currentPrefix, prefix, namespace);
	}
}
