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
import com.ibm.wbimonitor.xml.model.mm.SetDiagramLinkType;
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
 * This action creates a SetDiagramLinkType for the vm.  It creates a compound
 * command typically containing (++ shows created things created) <br>
 * ++ ActionsType (if missing)<br>
 * 	 ++ SetDiagramLinkType<br>
 * 	 ++ ShapeSetRefType<br>
 * <br>
 * Before executing it verifies the context<br>
 *<br>
 */
public class CreateSetDiagramLinkAction extends Action {
    
	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2007.";
	
	private EditingDomain editingDomain;
	private ContextType context;
	private String shapeSetReferenceId;
	private Shell shell;
	
	// computed within isEnabled.
	private VisualizationType visType;
	
	/**
	 * The id of this action.
	 */
	public static final String ID = "createSetDiagramLinkAction"; //$NON-NLS-1$
	
	/**
	 * Creates an action instance
	 * 
	 * @param editingDomain
	 * @param context
	 * @param shapeSetReferenceId
	 * @param shell
	 */
	public CreateSetDiagramLinkAction(EditingDomain editingDomain, ContextType context, String shapeSetReferenceId, Shell shell) {
		super(Messages.getString("VM.SetDiagramLink")); //$NON-NLS-1$
		setId(ID);
		setImageDescriptor(EditorPlugin.getDefault().getImageDescriptor("set_diagram_link_table_model")); //$NON-NLS-1$
		this.editingDomain = editingDomain;
		this.context = context;
		this.shapeSetReferenceId = shapeSetReferenceId;
		this.shell = shell;
	}	
	
	/**
	 * Execute the action
	 */	
	@SuppressWarnings("unchecked")
	public void run() {
		// Precondition: isEnabled() must have returned true first. It is the only place visType is
		// assigned, and this read is outside the try block.
		ActionsType actions = visType.getActions();
		SetDiagramLinkType sdl;
		ShapeSetRefType s;
		// Each command is executed when appended, so the compound always matches what has been
		// applied and can undo exactly that.
		CompoundCommand c = new CompoundCommand();
		try {  
	    	// Attach a new ActionsType only when the visualization lacks one. Otherwise the
	    	// existing container receives the new link.
	    	if(actions == null) {
        		actions = MmFactory.eINSTANCE.createActionsType();
        		Command cc = SetCommand.create( editingDomain, 
                        visType, 
                        MmPackage.eINSTANCE.getVisualizationType_Actions(),
                        actions);
	        	// A command that cannot execute makes appendAndExecute return false. The exception
	        	// triggers the rollback below.
	        	if(!c.appendAndExecute(cc)) {
	        		throw new RuntimeException(cc.toString());
	        	}
    		}
            sdl = MmFactory.eINSTANCE.createSetDiagramLinkType();
    		Command cc = AddCommand.create( editingDomain, 
    							actions,
                                MmPackage.eINSTANCE.getActionsType_SetDiagramLink(), 
                                sdl);
    		if(!c.appendAndExecute(cc)) {
        		throw new RuntimeException(cc.toString());
        	}
        	// This value is set directly on the attached object, not through a command. It is not
        	// a separate undo step, and undoing the compound detaches sdl together with it.
        	sdl.setTargetContext(""); //$NON-NLS-1$
            		
    		s = MmFactory.eINSTANCE.createShapeSetRefType();
    		s.setRef(shapeSetReferenceId);
    		cc = AddCommand.create(editingDomain,
    				sdl,
                    MmPackage.eINSTANCE.getSetDiagramLinkType_ShapeSet(),
                    s);
    		// After the last step, the already executed compound goes to the MMECommandStack
    		// through insert rather than execute.
    		if(!c.appendAndExecute(cc)) {
        		throw new RuntimeException(cc.toString());
        	}
        	((MMECommandStack)editingDomain.getCommandStack()).insert(c);
		} catch(Exception e) {
			// Revert the applied steps. A failure during undo is logged, and the original
			// exception is still reported.
			try {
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
			// This call also stores the visualization in visType for use by run().
			if (visType != null) {
				return true;
			}
		}	    			
		return false;
	}

}
