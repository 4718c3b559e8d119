/*
 * Builds a new send-human-task notification action in a context's visualization and links it to
 * one shape set through EMF commands. isEnabled looks up the context's visualization and caches it
 * in visType, and run reads that cache, so run expects a prior isEnabled call that returned true.
 * run adds an actions container when the visualization has none. It then adds a SetSelectionType
 * under the notification feature, a shape-set reference with the stored id, and four named
 * selection properties. Each step executes at once inside one compound command that is then handed
 * to the editor's command stack; any failure undoes the executed steps and reports the error.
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

public class CreateSendHumanTaskNotificationAction extends Action {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2008";
	
	/**
     * The shape set reference id (e.g. '1') to associate with the notification action
     */
    private String shapeSetReferenceId;
        
    /**
     * The context type which holds the visualization with the actions
     */
    private ContextType context;
    
    /**
     * The shell for display error information, if necessary
     */
    private Shell shell;
    
    /**
     * The editing domain to use for setting up the action.
     */
    private EditingDomain editingDomain;

    public static final String ID = "createSendHumanTaskNotificationAction";
    
    /**
     * A cached version of the visualization associated with the 
     * current selected object (from the tree). This may be null, so
     * you have to check it before you use it.
     */
    private VisualizationType visType;
    
    public CreateSendHumanTaskNotificationAction(EditingDomain editingDomain, 
            ContextType context, 
            String shapeSetReferenceId, 
            Shell shell) 
    {
        // Label and icon come from the message bundle and the plugin; the remaining arguments are
        // stored as given for run and isEnabled.
        super(Messages.getString("VM.SendHumanTaskNotification"));
        setId(ID);
        setImageDescriptor(EditorPlugin.getDefault().getImageDescriptor("send_HT_notification"));
        this.editingDomain = editingDomain;
        this.context = context;
        this.shapeSetReferenceId = shapeSetReferenceId;
        this.shell = shell;
    }
	
    @Override
    public void run() {
        // Reads the visualization cached by isEnabled outside the try block, so it must already be
        // non-null when run starts.
        ActionsType actionsType = visType.getActions();
        
        // Created before the try so the catch block can undo whichever of the steps below already
        // executed.
        CompoundCommand combinedCmd = new CompoundCommand();
        try {
            // The container is created only when absent, and through a SetCommand inside the same
            // compound, so a later failure removes it again.
            if (actionsType == null) {
                actionsType = MmFactory.eINSTANCE.createActionsType();
                Command cmd = SetCommand.create(this.editingDomain, 
                        visType, 
                        MmPackage.eINSTANCE.getVisualizationType_Actions(),
                        actionsType);

                // Each command runs immediately, so later steps can target objects that earlier
                // ones added; a false result is turned into an exception to reach the rollback
                // path.
                if (!combinedCmd.appendAndExecute(cmd)) {
                    throw new RuntimeException(cmd.toString());
                } 
            }
            
            SetSelectionType setSelectionType = MmFactory.eINSTANCE.createSetSelectionType();
            Command cmd = AddCommand.create(this.editingDomain, 
                    actionsType, 
                    MmPackage.eINSTANCE.getActionsType_SendHumanTaskNotification(), setSelectionType);
    
            if (!combinedCmd.appendAndExecute(cmd)) {
                throw new RuntimeException(cmd.toString());
            }

            // now we want to create a shape-set-ref-type and associate
            // it with the new selection action
            ShapeSetRefType shapeSetRef = MmFactory.eINSTANCE.createShapeSetRefType();
            // The reference stores only the id string given to the constructor, tying the new
            // action to that shape set by id.
            shapeSetRef.setRef(shapeSetReferenceId);
            cmd = AddCommand.create(this.editingDomain, 
                    setSelectionType, 
                    MmPackage.eINSTANCE.getSetSelectionType_ShapeSet(), 
                    shapeSetRef);
            if (!combinedCmd.appendAndExecute(cmd)) {
                throw new RuntimeException(cmd.toString());
            }
            
            // Add to properties
            PropertyNameValueType eventCodeProp = MmFactory.eINSTANCE.createPropertyNameValueType();
            eventCodeProp.setName("EVENT_CODE");
            // The single quotes are part of the stored value string; the three properties below
            // get a name and no value.
            eventCodeProp.setValue("'HT_SELECTED'");
            cmd = AddCommand.create(this.editingDomain, setSelectionType,
                    MmPackage.eINSTANCE.getSetSelectionType_SelectionProperty(), eventCodeProp);
            if (!combinedCmd.appendAndExecute(cmd)) {
                throw new RuntimeException(cmd.toString());
            }

            PropertyNameValueType htNameProp = MmFactory.eINSTANCE.createPropertyNameValueType();
            htNameProp.setName("HT_NAME");
            cmd = AddCommand.create(this.editingDomain, setSelectionType,
                    MmPackage.eINSTANCE.getSetSelectionType_SelectionProperty(), htNameProp);
            if (!combinedCmd.appendAndExecute(cmd)) {
                throw new RuntimeException(cmd.toString());
            }
            
            PropertyNameValueType htNamespaceProp = MmFactory.eINSTANCE.createPropertyNameValueType();
            htNamespaceProp.setName("HT_NAMESPACE");
            cmd = AddCommand.create(this.editingDomain, setSelectionType,
                    MmPackage.eINSTANCE.getSetSelectionType_SelectionProperty(), htNamespaceProp);
            if (!combinedCmd.appendAndExecute(cmd)) {
                throw new RuntimeException(cmd.toString());
            }
            
            PropertyNameValueType htInstanceProp = MmFactory.eINSTANCE.createPropertyNameValueType();
            htInstanceProp.setName("HT_INSTANCE");
            cmd = AddCommand.create(this.editingDomain, setSelectionType,
                    MmPackage.eINSTANCE.getSetSelectionType_SelectionProperty(), htInstanceProp);
            if (!combinedCmd.appendAndExecute(cmd)) {
                throw new RuntimeException(cmd.toString());
            }
            
            // register the already executed command so undo/redo works
            ((MMECommandStack)editingDomain.getCommandStack()).insert(combinedCmd);
        } catch (Exception ex) {
            try {
            // Undo runs only if canUndo allows it, reversing the steps already executed; a failure
            // during undo is printed and logged without hiding the original error.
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
        // Each call refreshes visType; the action is enabled only when the context is non-null and
        // the helper finds a visualization for it.
        if (this.context != null) {
            this.visType = VisualizationHelper.getVisualization(
                    VisualizationHelper.getAbsolutePathToObject(
                            this.context), this.context);
            
            if (this.visType != null) {
                return true;
            }
            
        } 
        
        return false;
    }
}
