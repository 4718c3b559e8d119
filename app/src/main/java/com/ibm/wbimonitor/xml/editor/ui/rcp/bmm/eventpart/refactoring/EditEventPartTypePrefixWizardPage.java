/*
 * A wizard page for choosing a namespace prefix for an event part type: it reuses the generic
 * namespace-prefix page with its own title and message and passes the chosen prefix, URI and
 * namespace type id to the owning wizard.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.eventpart.refactoring;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.EditNamespacePrefixWizardPage;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

public class EditEventPartTypePrefixWizardPage extends EditNamespacePrefixWizardPage {
	
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2013."; //$NON-NLS-1$

	public EditEventPartTypePrefixWizardPage(String pageName, EventPartPrefixRefactoringProcessor processor) {
		super(pageName, processor);
		setTitle(Messages.getString("EventPartPrefixNamespaceInputPage.header")); //$NON-NLS-1$
        setMessage(Messages.getString("EventPartPrefixNamespaceInputPage.desc")); //$NON-NLS-1$
	}

	/**
	 * The cast requires the page to be hosted by a SelectEventPartTypeWizard.
	 */
	protected void setPrefix(String prefix, String uri, String namespaceTypeId) {
		((SelectEventPartTypeWizard) getWizard()).setPrefixes(prefix, uri, namespaceTypeId);
	}
}
