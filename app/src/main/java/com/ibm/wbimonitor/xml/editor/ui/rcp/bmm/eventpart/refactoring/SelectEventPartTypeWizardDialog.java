/*
 * A wizard dialog with help turned off. When Next is pressed on the type selection page, it
 * initialises the prefix page with the wizard's selected XSD type, element and namespace before
 * showing it.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.eventpart.refactoring;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

public class SelectEventPartTypeWizardDialog extends WizardDialog {
	
	public static final String COPYRIGHT = "(C) Copyright Acme Software 2007, 2013.";
	
	public SelectEventPartTypeWizardDialog(Shell parentShell, IWizard newWizard) {
		super(parentShell, newWizard);
		setHelpAvailable(false);
	}
	
	protected void nextPressed() {
		IWizardPage page = getCurrentPage();
		if (page instanceof SelectEventPartTypeWizardPage) {
			// This assumes the page after the selection page is an
			// EditEventPartTypePrefixWizardPage and the wizard is a SelectEventPartTypeWizard;
			// otherwise the casts throw ClassCastException.
			EditEventPartTypePrefixWizardPage nextPage = (EditEventPartTypePrefixWizardPage)page.getNextPage();
			SelectEventPartTypeWizard wiz = (SelectEventPartTypeWizard) getWizard();
			nextPage.init(wiz.getSelectedXSDType(), wiz.getElement(), wiz.getNamespace());
		}
		page = page.getNextPage();
		
		// Returns without any change when the next page is the page already shown.
		if(page ==getCurrentPage())
		{
			return;
		}
		
		showPage(page);
	}
}
