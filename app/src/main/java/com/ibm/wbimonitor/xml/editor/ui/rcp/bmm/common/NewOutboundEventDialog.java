/*
 * Extends the new-event dialog for outbound events with a checkbox for action manager
 * configuration and, nested below it, a trigger row of a read-only text field and a Browse button.
 * The checkbox enables Browse and re-validates. Browse opens a single-select SelectElementDialog
 * rooted at the parent context for type id 4, stores the chosen TriggerType and shows its display
 * name or id. Validation needs a root element, needs the CommonBaseEvent root when the checkbox is
 * checked, and needs a trigger once an id is set and the checkbox is checked.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class NewOutboundEventDialog extends NewEventDialog {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2013."; //$NON-NLS-1$
	
	private Button fConfigureForActionManagerButton = null;
	/**
	 * Mirrors the checkbox and is updated only by its selection listener.
	 */
	private boolean fConfigureForActionManager = false;
	private Button fBrowseButton;
	private Text fTriggerText;
	/**
	 * Stays set after the checkbox is unchecked, so getTrigger can return a trigger even when
	 * getConfigureForActionManager is false.
	 */
	private TriggerType fTrigger;
	/**
	 * Passed to the trigger selection dialog.
	 */
	private NamedElementModelAccessor fModelAccessor;

	public NewOutboundEventDialog(Shell parentShell, BeFormToolkit toolkit, DialogMessages dialogMessages, String title, NamedElementType parent, 
			NamedElementModelAccessor modelAccessor) {
		super(parentShell, toolkit, dialogMessages, title, parent);
		fModelAccessor = modelAccessor; 
	}
	
	protected void createAdditionalContent(final BeFormToolkit toolkit, Composite parent) {
		// The base event controls are created first, so these controls follow them in the same
		// two-column parent.
		super.createAdditionalContent(toolkit, parent);
		
		// One-pixel-high label spanning both columns, used only as a spacer above the checkbox.
		Label blank = toolkit.createLabel(parent, ""); //$NON-NLS-1$
		GridData gd = new GridData(GridData.FILL_HORIZONTAL); 
		gd.heightHint = 1;
		gd.horizontalSpan = 2;
		blank.setLayoutData(gd);
		
		fConfigureForActionManagerButton = toolkit.createButton(parent, Messages.getString("CreateOutboundEventDialog.ActionManagerCheckbox"), SWT.CHECK); //$NON-NLS-1$
		gd = new GridData(GridData.FILL_HORIZONTAL); 
		gd.horizontalSpan = 2;
		fConfigureForActionManagerButton.setLayoutData(gd);
		fConfigureForActionManagerButton.addSelectionListener(new SelectionAdapter() {
			
			public void widgetSelected(SelectionEvent e) {
				fConfigureForActionManager = fConfigureForActionManagerButton.getSelection(); 
				// Only Browse follows the checkbox; the trigger text stays disabled and changes
				// only through Browse.
				fBrowseButton.setEnabled(fConfigureForActionManager);
				validate();
			}
		});
		
		
		// Add trigger controls
		Composite triggerParent = toolkit.createComposite(parent);
		GridLayout gl = new GridLayout(3, false);
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		triggerParent.setLayout(gl);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		// The indent sets the trigger row off under the checkbox it depends on.
		gd.horizontalIndent = 15;
		triggerParent.setLayoutData(gd);
		
		toolkit.createLabel(triggerParent, Messages.getString("CreateOutboundEventDialog.TriggerLabel")); //$NON-NLS-1$
		fTriggerText = toolkit.createText(triggerParent, "", SWT.READ_ONLY);//$NON-NLS-1$
		fTriggerText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		fTriggerText.setEnabled(false);
		fBrowseButton = toolkit.createButton(triggerParent, Messages.getString("BROWSE_BUTTON"), SWT.PUSH); //$NON-NLS-1$
		fBrowseButton.setEnabled(false);
		fBrowseButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Assumes the dialog's parent is a ContextType; it becomes the root for trigger
				// selection.
				ContextType parent = (ContextType)getParent();
				// trigger element type id
				int[] types = new int[]{4};
				SelectElementDialog dialog = new SelectElementDialog(getShell(), toolkit, parent, types, false);
				dialog.setModelAccessor(fModelAccessor);
				dialog.setDialogMessages(new DialogMessages( 
						"OutboundTable.dialog.title",  //$NON-NLS-1$
						"OutboundTable.dialog.header",  //$NON-NLS-1$
						"OutboundTable.dialog.desc",  //$NON-NLS-1$
						"com.ibm.wbpm.wid.tkit.csh.select_trigger_helpid" ) );  //$NON-NLS-1$
				if (dialog.open() == Window.OK) {
					fTrigger = (TriggerType)dialog.getSelectedElement();
					// Falls back to the id when the trigger has no display name, so the field is
					// never left empty by a null name.
					fTriggerText.setText(fTrigger.getDisplayName() != null ? fTrigger.getDisplayName() : fTrigger.getId());
					validate();
				}
			}
		});
	}

	public boolean getConfigureForActionManager() {
		return fConfigureForActionManager;
	}
	
	public TriggerType getTrigger() {
		return fTrigger;
	}
	
	protected boolean validateAdditionalContents() {
		
		// Checked first: with no root element only this information message appears and no other
		// rule runs.
		if (getRootElement() == null) {
			setMessage(Messages.getString("CreateOutboundEventDialog.RootEventTypeError"), IMessageProvider.INFORMATION); //$NON-NLS-1$
			return false;
		} 
		else {
			// Both name and target namespace must match; a CommonBaseEvent name in another
			// namespace counts as non-CBE.
			boolean isCBE = "CommonBaseEvent".equals(getRootElement().getName()) //$NON-NLS-1$
					&& "http://www.ibm.com/AC/commonbaseevent1_0_1".equals(getRootElement().getTargetNamespace()); //$NON-NLS-1$
			// Reads the checkbox widget directly, so this check is independent of the mirrored
			// flag.
			if (!isCBE && fConfigureForActionManagerButton.getSelection()) {
				setMessage(Messages.getString("CreateOutboundEventDialog.NonCBEEventError"), IMessageProvider.ERROR);	//$NON-NLS-1$
				return false;
		 	}
		}

		// Once an id is set, an action manager event requires a trigger.
		if (getId() != null) {
			// With a null id this whole check is skipped, so a missing trigger is reported only
			// once an id exists.
			if (getConfigureForActionManager()) {
				if (fTrigger == null) {
					setMessage(
							Messages.getString("CreateOutboundEventDialog.NoTriggerError"), IMessageProvider.INFORMATION); //$NON-NLS-1$
					return false;
				}
			}
		}

		return true;
	}
	
	/**
	 * Always true here, marking every instance of this dialog as an outbound event dialog.
	 */
	protected boolean isOutboundEvent(){
		return true;
	}



}
