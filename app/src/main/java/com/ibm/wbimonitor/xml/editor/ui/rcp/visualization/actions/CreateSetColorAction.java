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
import com.ibm.wbimonitor.xml.model.mm.SetColorType;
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
 * This action creates a SetColorType for the vm.  It creates a compound
 * command typically containing (++ shows created things)<br>
 * ++ ActionsType (if missing)<br>
 * 	 ++ SetColorType<br>
 * 	 ++ ShapeSetRefType<br>
 * <br>
 * Before executing it verifies the context<br>
 *
 */
public class CreateSetColorAction extends Action {
	
    public static final String COPYRIGHT = "Copyright Sample Vendor 2007, 2008";

	/**
	 * The visualization.
	 */
	private VisualizationType visType;
	/**
	 * The current editing domain.
	 */
	private EditingDomain editingDomain;
	/**
	 * The context whose visualization receives the SetColor action.
	 */
	private ContextType context;
	/**
	 * The shape set reference identifier.
	 */
	private String shapeSetReferenceId;
	/**
	 * The shell.  This is needed to show the error dialog.
	 */
	private Shell shell;
	
	/**
	 * The id of this action.
	 */
	public static final String ID = "createSetColorAction"; //$NON-NLS-1$
	
	/**
	 * Creates an action instance
	 * 
	 * @param editingDomain
	 * @param context
	 * @param shapeSetReferenceId
	 * @param shell
	 */
	public CreateSetColorAction(EditingDomain editingDomain, ContextType context, String shapeSetReferenceId, Shell shell) {
		super(Messages.getString("VM.SetColor")); //$NON-NLS-1$
		setId(ID);
		setImageDescriptor(EditorPlugin.getDefault().getImageDescriptor("set_color_table_model")); //$NON-NLS-1$
		this.editingDomain = editingDomain;
		this.context = context;
		this.shapeSetReferenceId = shapeSetReferenceId;
		this.shell = shell;
	}	
	
	/**
	 * Execute the action.
	 */	
	public void run() {
		// Precondition: isEnabled() must have returned true before run(). visType is only assigned
		// there, and this read sits outside the try block, so a null visType is not caught below.
		ActionsType actions = visType.getActions();
		
		SetColorType sizeAndColor;
		ShapeSetRefType s;
		// Steps are appended and executed one at a time. If a later step fails, undoing the
		// compound reverts only the steps that already ran.
		CompoundCommand c = new CompoundCommand();
		try {  
	    	// An ActionsType is created and attached only when the visualization has none. An
	    	// existing container is reused and keeps its other actions.
	    	if(actions == null) {
        		actions = MmFactory.eINSTANCE.createActionsType();
        		Command cc = SetCommand.create( editingDomain, 
                        visType, 
                        MmPackage.eINSTANCE.getVisualizationType_Actions(),
                        actions);
	        	// A false result means the command could not execute. The exception routes to the
	        	// rollback in the catch block.
	        	if(!c.appendAndExecute(cc)) {
	        		throw new RuntimeException(cc.toString());
	        	}
    		}
            sizeAndColor = MmFactory.eINSTANCE.createSetColorType();
    		Command cc = AddCommand.create(editingDomain, 
    							actions,
                                MmPackage.eINSTANCE.getActionsType_SetColor(),
                                sizeAndColor);
    		// The SetColorType is attached before its shape set reference is added, so the
    		// reference is added to an object already in the model.
    		if(!c.appendAndExecute(cc)) {
        		throw new RuntimeException(cc.toString());
        	}
            
    		String xinclude = shapeSetReferenceId;
    		s = MmFactory.eINSTANCE.createShapeSetRefType();
    		s.setRef(xinclude);
    		cc = AddCommand.create( editingDomain,
    								sizeAndColor,
                                    MmPackage.eINSTANCE.getSetColorType_ShapeSet(),
                                    s);
    		// Once every step has run, the compound is passed to the MMECommandStack with insert
    		// instead of execute, since its changes are already applied.
    		if(!c.appendAndExecute(cc)) {
        		throw new RuntimeException(cc.toString());
        	}
        	((MMECommandStack)editingDomain.getCommandStack()).insert(c);
		} catch(Exception e) {
			// Roll back whatever was applied. An exception from undo is logged, and the original
			// error is still shown and logged after it.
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
			visType = VisualizationHelper.getVisualization(VisualizationHelper.getAbsolutePathToObject(context), context);
			// Besides answering, this call refreshes visType for the context, and run() depends on
			// that value.
			if (visType != null) {
				return true;
			}
		}	    			
		return false;
	}

}
