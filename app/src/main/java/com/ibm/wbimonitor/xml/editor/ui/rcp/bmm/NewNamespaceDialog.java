/*
 * Modal dialog that collects a new namespace URI and prefix, with OK enabled only while the prefix
 * is valid. Callers must pass the existing prefixes through `setPrefixes` before the user types a
 * prefix, because every prefix edit checks against that set. The URI field only stores its trimmed
 * text and is not validated, while prefix edits update the prefix, the error message and the OK
 * button together. After `open` returns OK, `getPrefix` and `getNamespace` give the trimmed
 * values.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;

import java.util.Set;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class NewNamespaceDialog extends TitleAreaDialog {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2008."; //$NON-NLS-1$

	private BeFormToolkit toolkit;

	private Text nsText;

	private Text prefixText;

	/**
	 * Starts empty and is updated on each keystroke, so an untouched field yields an empty string.
	 */
	private String namespace = ""; //$NON-NLS-1$

	private String prefix = ""; //$NON-NLS-1$

	/**
	 * Prefixes already in use; set by the caller and only read here.
	 */
	private Set currentPrefixes;

	public NewNamespaceDialog(Shell parentShell, BeFormToolkit toolkit) {
		super(parentShell);
		this.toolkit = toolkit;
		int shellStyle = getShellStyle();
		// The shell is created later, so right-to-left orientation is set on its style here.
		if (EditorPlugin.isRIGHTTOLEFT()) {
			shellStyle |= SWT.RIGHT_TO_LEFT;
		}
		setShellStyle(shellStyle);
	}

	protected Control createDialogArea(Composite parent) {
		int dialogStyle = 0;
		if (EditorPlugin.isRIGHTTOLEFT()) {
			dialogStyle = SWT.RIGHT_TO_LEFT;
		}
		// Adds right-to-left orientation to the shell style again when the plugin runs in RTL
		// mode.
		setShellStyle(getShellStyle() | dialogStyle);
		getShell().setText(Messages.getString("NewNamespaceDialog.title")); //$NON-NLS-1$
		setTitle(Messages.getString("NewNamespaceDialog.header")); //$NON-NLS-1$
		setTitleImage(EditorPlugin.getDefault().getImage("dialog_wizard"));//$NON-NLS-1$
		setMessage(Messages.getString("NewNamespaceDialog.desc")); //$NON-NLS-1$

		Composite comp = toolkit.createComposite(parent);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginHeight = 15;
		layout.marginWidth = 10;
		layout.verticalSpacing = 10;
		comp.setLayout(layout);
		comp.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.FILL_BOTH));

		toolkit.createLabel(comp, Messages.getString("NewNamespaceDialog.Namespace")); //$NON-NLS-1$
		nsText = toolkit.createText(comp, ""); //$NON-NLS-1$
		GridData nsTextData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		// The small width hint stops the text's preferred size from widening the dialog, and fill
		// alignment stretches the field across its column.
		nsTextData.widthHint = 10;
		nsText.setLayoutData(nsTextData);
		toolkit.createLabel(comp, Messages.getString("NewNamespaceDialog.Prefix")); //$NON-NLS-1$
		prefixText = toolkit.createText(comp, ""); //$NON-NLS-1$
		GridData prefixTextData = new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.FILL_HORIZONTAL);
		prefixTextData.widthHint = 10;
		prefixText.setLayoutData(prefixTextData);

		toolkit.paintBordersFor(comp);

		addListener();

		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent,
				"com.ibm.wbpm.wid.tkit.csh.xml_namespace_helpid"); //$NON-NLS-1$

		return comp;
	}

	public void create() {
		super.create();
		// OK starts disabled because the prefix field starts empty, which the prefix check
		// rejects.
		getButton(IDialogConstants.OK_ID).setEnabled(false);
	}

	private void addListener() {
		nsText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				namespace = nsText.getText().trim();
			}
		});

		prefixText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				isOkEnabled();
			}
		});
	}

	/**
	 * Checks the trimmed prefix in order (empty, then not a valid XML NCName, then already used),
	 * and the first failure sets the message. For example, "1ns" fails the NCName check, and "ns1"
	 * passes unless it is already in the set. The error is cleared only when every check passes,
	 * and OK is enabled to match.
	 */
	private void isOkEnabled() {
		boolean valid = true;
		prefix = prefixText.getText().trim();
		if (prefix.equals("")) { //$NON-NLS-1$
			setErrorMessage(Messages.getString("EventPartPrefixNamespaceInputPage.PrefixEmpty")); //$NON-NLS-1$
			valid = false;
		} else {
			if (!NCNameConverter.isValidNCName(prefix)) {
				setErrorMessage(Messages.getString("EventPartPrefixNamespaceInputPage.InvalidNCName")); //$NON-NLS-1$
				valid = false;
			} else {
				if (currentPrefixes.contains(prefix)) {
					setErrorMessage(Messages.getString("EventPartPrefixNamespaceInputPage.PrefixExists")); //$NON-NLS-1$
					valid = false;
				}
			}
		}

		if (valid) {
			setErrorMessage(null);
		}

		getButton(IDialogConstants.OK_ID).setEnabled(valid);
	}

	public String getNamespace() {
		return namespace;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefixes(Set currentPrefixes) {
		this.currentPrefixes = currentPrefixes;
	}
}
