/*
 * Adds one new name/value property, named "new attribute", to the selection-property list of a
 * given SetSelectionType through EMF commands. isEnabled turns on the action only for a
 * send-notification action. run executes the add inside a compound command, then hands that
 * already executed compound to the editor's command stack. On failure it undoes what ran, shows an
 * error dialog on the stored shell and logs the exception.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.visualization.actions;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMECommandStack;
import com.ibm.wbimonitor.xml.editor.ui.rcp.visualization.VisualizationHelper;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.PropertyNameValueType;
import com.ibm.wbimonitor.xml.model.mm.SetSelectionType;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Shell;

public class AddAttributeAction extends Action {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2008";
	
	private EditingDomain editingDomain;
	
	private Shell shell;
	
	private SetSelectionType setSelectionType;
	
	public static final String ID = "addAttributeAction";

	
	public AddAttributeAction(EditingDomain editingDomain, SetSelectionType setSelectionType, Shell shell) {
		super(Messages.getString("VM.AddAttribute"));

		setId(ID);
		setImageDescriptor(
                ImageDescriptor.createFromImage(
                        EditorPlugin.getDefault().getOverlayImage("fact", "edit", 3)));
		this.editingDomain = editingDomain;
		this.setSelectionType = setSelectionType;
		this.shell = shell;
	}
	
	@Override
	public void run() {
		// Created before the try so the catch block can still reach it and undo whichever commands
		// it has already executed.
		CompoundCommand combinedCmd = new CompoundCommand();
		try {

			PropertyNameValueType attr = MmFactory.eINSTANCE.createPropertyNameValueType();
			attr.setName("new attribute");
			
			// With no index given, the editing domain builds a command that appends attr to the
			// end of the many-valued selection-property list.
			Command cmd = AddCommand.create(this.editingDomain, 
					this.setSelectionType, 
					MmPackage.eINSTANCE.getSetSelectionType_SelectionProperty(), attr);

			// appendAndExecute runs the command at once and returns false when it cannot run;
			// throwing sends that case down the same rollback and error path as any other
			// exception.
			if (!combinedCmd.appendAndExecute(cmd)) {
				throw new RuntimeException(cmd.toString());
			} 
			
			// register the already executed command so undo/redo works
			((MMECommandStack)editingDomain.getCommandStack()).insert(combinedCmd);

			
		} catch (Exception ex) {
			try {
			// canUndo guards against undoing a compound that holds nothing executed; an exception
			// during undo is only reported, so the original error still reaches the dialog.
			if (combinedCmd.canUndo()) {
				combinedCmd.undo();
			}
			} catch (Exception e1) {
				System.err.println("exception while undoing a failed compound command");
				e1.printStackTrace();
				Logger.log(IStatus.ERROR, e1.getMessage(), e1);
			}
			System.err.println("exception while executing compound command");
			ex.printStackTrace();
			String title = "Error";
			String message = "failed to execute command";
			ErrorDialog.openError(shell, title, message, 
					new Status(
							IStatus.ERROR, 
							"com.ibm.wbimonitor.xml.editor", 
							Status.OK,
							ex.getMessage(), 
							ex));

			Logger.log(IStatus.ERROR, ex.getMessage(), ex);
		}
	}

	@Override
	public boolean isEnabled() {
	    // Returns the helper's verdict on the stored SetSelectionType unchanged.
	    if(VisualizationHelper.isSendNotificationAction(this.setSelectionType)){
	        return true;
	    }
	    else {
	        return false;
	    }
	}
	
	
}
