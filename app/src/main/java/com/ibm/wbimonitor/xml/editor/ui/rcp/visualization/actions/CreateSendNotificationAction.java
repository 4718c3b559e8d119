/*
 * Adds a send-notification entry to the visualization of a context as one undoable unit. isEnabled
 * looks up the visualization for the context and caches it in visType, and run reads that cached
 * value, so isEnabled must have returned true before run is called. run builds each model piece
 * with the model factory and applies it through the editing domain. Each step executes at once
 * inside a CompoundCommand, and the whole compound is then handed to the editor's command stack
 * through insert. If any step fails, the steps already executed are undone, and the error is shown
 * to the user and logged.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.visualization.actions;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMECommandStack;
import com.ibm.wbimonitor.xml.editor.ui.rcp.visualization.VisualizationHelper;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.model.mm.ActionsType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.PropertyNameValueType;
import com.ibm.wbimonitor.xml.model.mm.SetSelectionType;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetRefType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * This action creates a send notification (SetSelectionType) for the vm. It creates a compound
 * command typically containing (++ shows created things created) 
 * 		
 * 		++ ActionsType (if missing)
 * 	    	++ SetSelectionType
 * 	    		++ ShapeSetRefType
 * 	    		++ PropertyNameValueType
 * 
 * Before executing it verifies the context 
 * 
 *
 */
public class CreateSendNotificationAction extends Action {
	
    public static final String COPYRIGHT = "Copyright Sample Vendor 2008.";

	/**
	 * Domain whose command factories build each step; its command stack must be an
	 * MMECommandStack, because run casts to that type.
	 */
	private EditingDomain editingDomain;
	private ContextType context;
	private String shapeSetReferenceId;
	private Shell shell;
	
	// computed within isEnabled.
	private VisualizationType visType;
	
	/**
	 * The id of this action.
	 */
	public static final String ID = "createSendNotificationAction"; //$NON-NLS-1$
	
	/**
	 * Creates an action instance
	 * 
	 * @param editingDomain
	 * @param context
	 * @param shapeSetReferenceId
	 * @param shell
	 */
	public CreateSendNotificationAction(EditingDomain editingDomain, ContextType context, String shapeSetReferenceId, Shell shell) {
		super(Messages.getString("VM.SendNotification")); //$NON-NLS-1$
		setId(ID);
		setImageDescriptor(EditorPlugin.getDefault().getImageDescriptor("send_notification")); //$NON-NLS-1$
		this.editingDomain = editingDomain;
		this.context = context;
		this.shapeSetReferenceId = shapeSetReferenceId;
		this.shell = shell;
	}	
	
	/**
	 * Execute the action.
	 */	
	public void run() {
		// Reads the visualization cached by isEnabled; when it has no actions container, one is
		// created first so the new entry has a parent.
		ActionsType actions = visType.getActions();
		SetSelectionType snt;
		ShapeSetRefType s;
		CompoundCommand c = new CompoundCommand();
		try {  
	    	if(actions == null) {
        		actions = MmFactory.eINSTANCE.createActionsType();
        		Command cc = SetCommand.create(editingDomain,
        				visType,
        				MmPackage.eINSTANCE.getVisualizationType_Actions(),
        				actions);
	        	// appendAndExecute runs the step right away, so later steps see its effect; a
	        	// false result throws into the catch block, which undoes the steps run so far.
	        	if(!c.appendAndExecute(cc)) {
	        		throw new RuntimeException(cc.toString());
	        	}
    		}
            // The new notification is added to the container's send-notification list rather than
            // set, so existing notifications stay.
            snt = MmFactory.eINSTANCE.createSetSelectionType();
    		Command cc = AddCommand.create( editingDomain,
        			actions,
                    MmPackage.eINSTANCE.getActionsType_SendNotification(),
                    snt);
        	if(!c.appendAndExecute(cc)) {
        		throw new RuntimeException(cc.toString());
        	}
            
    		s = MmFactory.eINSTANCE.createShapeSetRefType();
    		// Points the notification at the shape set given to the constructor.
    		s.setRef(shapeSetReferenceId);
    		cc = AddCommand.create(editingDomain,
    							snt,
                                MmPackage.eINSTANCE.getSetSelectionType_ShapeSet(),
                                s);
        	if(!c.appendAndExecute(cc)) {
        		throw new RuntimeException(cc.toString());
        	}
            
        	PropertyNameValueType p = MmFactory.eINSTANCE.createPropertyNameValueType();
        	// Adds one selection property named EVENT_CODE; no value is set here.
        	p.setName("EVENT_CODE"); //$NON-NLS-1$
        	cc = AddCommand.create(editingDomain,
        				snt,
                        MmPackage.eINSTANCE.getSetSelectionType_SelectionProperty(),
                        p);
        	// Once this last step succeeds, the compound, already executed, is passed to the
        	// stack's insert method so the stack receives all steps as one compound.
        	if(!c.appendAndExecute(cc)) {
        		throw new RuntimeException(cc.toString());
        	}
        	((MMECommandStack)editingDomain.getCommandStack()).insert(c);
		} catch(Exception e) {
			try {
				// Undoes only when the compound reports that it can; a failure during undo is
				// logged and does not stop the error report below.
				if(c.canUndo()) {
					c.undo();
				}
			} catch(Exception ex) {
				System.err.println("exception while undoing a failed compound command");
				ex.printStackTrace();
				Logger.log(IStatus.ERROR, ex.getMessage(), ex);
			}
			
			System.err.println("exception while executing compound command");
			e.printStackTrace();

			// The status carries the original exception, so its message and cause reach the user
			// in the dialog.
			ErrorDialog.openError(shell, "Error", "failed to execute command", 
				new Status(IStatus.ERROR, "com.ibm.wbimonitor.xml.editor", 0, e.getMessage(), e));
			Logger.log(IStatus.ERROR, e.getMessage(), e);
		}
	}
	
	/**
	 * Check if the action is enabled.
	 * 
	 * @return true is enabled, else false
	 */
	public boolean isEnabled() {

		// to make this action enabled refresh the selection from outside.	
		if(context != null) {
			// visType is global to the action and is reused in run()
			visType = VisualizationHelper.getVisualization(VisualizationHelper.getAbsolutePathToObject(context),
					context);
			// visType is looked up again on every call, so the action is disabled once the context
			// no longer has a visualization.
			if (visType != null) {
				return true;
			}
		}	    			
		// A null context, or a context without a visualization, disables the action.
		return false;
	}

}
