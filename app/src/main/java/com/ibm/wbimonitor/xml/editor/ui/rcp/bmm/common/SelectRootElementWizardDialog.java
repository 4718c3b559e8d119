package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

public class SelectRootElementWizardDialog extends WizardDialog {
    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2013."; //$NON-NLS-1$

    public SelectRootElementWizardDialog(Shell shell, IWizard wizard) {
        super(shell, wizard);
        // The help button is hidden.
        setHelpAvailable(false);
    }

    protected void nextPressed() {
        IWizardPage current = getCurrentPage();

        // Before leaving the select page, the prefix page is given the wizard's selected element,
        // model and namespace. The casts assume this wizard and that the next page is an
        // EditRootElementPrefixWizardPage.
        if (current instanceof SelectRootElementWizardPage) {
            // get the new wizard page for the selected node
            EditRootElementPrefixWizardPage next = (EditRootElementPrefixWizardPage) current.getNextPage();

            // give it the data it needs
            SelectRootElementWizard wizard = (SelectRootElementWizard) getWizard();
            next.init(wizard.getSelectedElement(), wizard.getElement(), wizard.getNamespace());
        }

        IWizardPage newPage = current.getNextPage();

        // If the next page is the current one, showPage is skipped.
        if (newPage == getCurrentPage()) {
            // nothing to do when the next page is the current one
            return;
        }

        showPage(newPage);
    }
}
