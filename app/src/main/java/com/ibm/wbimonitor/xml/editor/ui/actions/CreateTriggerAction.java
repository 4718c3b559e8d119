/*
 * Adds a trigger to the context that holds the current selection, after the user confirms a name
 * dialog. The selection is first resolved by MasterTreeCreateAction to the nearest enclosing
 * context, monitor, monitor details model or event group. Only a ContextType continues. The
 * trigger takes the dialog's name and id, is always marked repeatable, and is added through the
 * model accessor under the context's trigger reference.
 */
package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.NewNamedElementDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import org.eclipse.emf.ecore.EReference;
import org.eclipse.jface.dialogs.Dialog;

/**
 * Dialog-based action to create a new Trigger Element.
 */
public class CreateTriggerAction extends MasterTreeCreateAction {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2010."; //$NON-NLS-1$

	public CreateTriggerAction(BmMasterPartSection section) {
		super(section, Messages.getString("CreateBMMElementMenu.trigger"), //$NON-NLS-1$
				EditorPlugin.getDefault().getImageDescriptor("trigger")); //$NON-NLS-1$
	}

	public void run() {
		NamedElementType selected = (NamedElementType) getSelectedModel();
		// Monitor, monitor details model and event group selections end here, and no dialog is
		// shown for them.
		if (selected instanceof ContextType) {
			String defaultName = Messages.getString("CreateBMMElementDialog.defaultTrigger"); //$NON-NLS-1$
			NewNamedElementDialog dialog = new NewNamedElementDialog(UiUtils.getActiveShell(), getToolkit(),
					new DialogMessages("CREATE_NEW_TRIGGER_TITLE",//$NON-NLS-1$
							"CREATE_NEW_TRIGGER_HEADING", //$NON-NLS-1$
							"CREATE_NEW_TRIGGER_MSG",//$NON-NLS-1$
							"com.ibm.wbpm.wid.tkit.csh.create_trigger_helpid"),//$NON-NLS-1$ 
					defaultName, selected);
			if (dialog.open() != Dialog.CANCEL) {
				TriggerType trigger = MmFactory.eINSTANCE.createTriggerType();
				trigger.setDisplayName(dialog.getName());
				trigger.setId(dialog.getId());
				// Every trigger created here starts out repeatable.
				trigger.setIsRepeatable(true);

				EReference ref = MmPackage.eINSTANCE.getContextType_Trigger();
				getModelAccessor().createAndExecuteAddCommand(ref, selected,
						trigger);
				setNewValue(trigger);
			}
		}
	}

    
}
