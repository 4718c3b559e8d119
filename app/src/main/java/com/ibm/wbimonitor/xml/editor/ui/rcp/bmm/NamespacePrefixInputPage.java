package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm;

import com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring.BmeExplorerRefactoring;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.ltk.ui.refactoring.UserInputWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Input page for the namespace prefix refactoring. Lets the user enter a new prefix for a
 * namespace.
 */
public class NamespacePrefixInputPage extends UserInputWizardPage implements
	IWizardPage {

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

	private String origPrefix = null;

	private String namespace = null;

	private Text uriText;

	private Text prefixText;

	private String newPrefix;

	private EMap prefixMap;

	public NamespacePrefixInputPage(String name, DocumentRoot docRoot,
			String origPrefix, String namespace) {
		super(name);
		setDescription(Messages.getString("RefactoringNamespacePrefix.desc")); //$NON-NLS-1$
		this.origPrefix = origPrefix;
		this.namespace = namespace;
		// The document's prefix map is kept to check whether a new prefix is already in use.
		prefixMap = docRoot.getXMLNSPrefixMap();
	}

	/**
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		gl.marginHeight = 15;
		gl.marginWidth = 10;
		gl.verticalSpacing = 10;
		composite.setLayout(gl);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		Label uriLabel = new Label(composite, SWT.NONE);
		uriLabel.setText(Messages.getString("NewNamespaceDialog.Namespace")); //$NON-NLS-1$

		uriText = new Text(composite, SWT.BORDER);
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gridData.widthHint = 10;
		uriText.setLayoutData(gridData);
		// Only the prefix can change; the URI is shown for reference.
		uriText.setEditable(false);

		Label prefixLabel = new Label(composite, SWT.NONE);
		prefixLabel.setText(Messages.getString("NewNamespaceDialog.Prefix")); //$NON-NLS-1$

		prefixText = new Text(composite, SWT.BORDER);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.widthHint = 10;
		prefixText.setLayoutData(gridData);
		prefixText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				prefixModified();
			}
		});

		// Setting the prefix fires the modify listener, which fills newPrefix; this must follow
		// addModifyListener and come before isValidPrefix(), which needs newPrefix to be set.
		uriText.setText(namespace);// namespace URI text widget
		prefixText.setText(origPrefix);// namespace prefix text widget
		prefixText.setFocus();// set focus on the namespace prefix widget
		prefixText.selectAll();
		setControl(composite);

		PlatformUI
				.getWorkbench()
				.getHelpSystem()
				.setHelp(getControl(),
						"com.ibm.wbpm.wid.tkit.csh.namespaceprefixhelpid");
		
		// Initially disable the next or finish button unless the prefix is valid
		setPageComplete(isValidPrefix());
	}

	/**
	 * Returns the prefix that we should use for replacing the old prefix.
	 * 
	 * @return the new prefix
	 */
	public String getPrefix() {
		return newPrefix;
	}

	/**
	 * Enables the next button if the prefix is valid.
	 */
	private void prefixModified() {
		// Trimmed, so " ns1 " is checked as "ns1" and blank input counts as empty.
		newPrefix = prefixText.getText().trim();
		// The processor always receives the latest prefix, even an invalid one; the incomplete
		// page blocks finishing.
		setPageComplete(isValidPrefix());
		((NamespacePrefixRefactoringProcessor) ((BmeExplorerRefactoring) getRefactoring())
				.getProcessor()).setNewPrefix(newPrefix);
	}

	/**
	 * The Next button uses the same check as page completion.
	 */
	public boolean canFlipToNextPage() {
		return isValidPrefix();
	}

	/**
	 * Checks whether the prefix is valid and sets an error message if not.
	 */
	private boolean isValidPrefix() {
		// Stays false for every branch that does not pass all checks.
		boolean valid = false;

		if (newPrefix.equals("")) { //$NON-NLS-1$
			setErrorMessage(Messages
					.getString("EventPartPrefixNamespaceInputPage.PrefixEmpty")); //$NON-NLS-1$
			valid = false;
		} else if (!NCNameConverter.isValidNCName(newPrefix)) {
			setErrorMessage(Messages
					.getString("EventPartPrefixNamespaceInputPage.InvalidNCName")); //$NON-NLS-1$
			valid = false;
		} else {
			// Check that prefix is not being used for other namespace
			String ns = (String) prefixMap.get(newPrefix);
			// A prefix not in the map is free to use.
			if (ns == null) {
				// Clear any earlier error message
				setErrorMessage(null);
				valid = true;
			} else if (ns != null && !ns.equals(namespace)) {
				setErrorMessage(Messages
						.getString("EventPartPrefixNamespaceInputPage.PrefixExists")); //$NON-NLS-1$
				valid = false;
			}
		}

		return valid;
	}

}
