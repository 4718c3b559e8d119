package com.ibm.wbimonitor.xml.editor.ui.rcp.visualization.actions;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMECommandStack;
import com.ibm.wbimonitor.xml.editor.ui.rcp.visualization.VisualizationHelper;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.model.mm.ActionsType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.HideShapesType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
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
 * This action creates the structure for a hide 
 * diagram visualization action and associates the hide 
 * action with a shape set.
 */
public class CreateHideShapesAction extends Action {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2008.";
	
	/**
	 * The shape set reference id (e.g. '1')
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
	 * The editing domain to use for setting up the action with
	 * the specified shape set reference id.
	 */
	private EditingDomain editingDomain;
	

	public static final String ID = "createHideShapesAction";
	
	/**
	 * A cached version of the visualization associated with the 
	 * current selected object (from the tree). This may be null, so
	 * you have to check it before you use it.
	 */
	private VisualizationType visType;
	
	public CreateHideShapesAction(EditingDomain editingDomain, ContextType context, String shapeSetReferenceId, Shell shell) {
		super(Messages.getString("VM.HideShapes"));
		setId(ID);
		setImageDescriptor(
				EditorPlugin.getDefault().getImageDescriptor("hide_shapes_table_model")); //$NON-NLS-1$
		this.editingDomain = editingDomain;
		this.context = context;
		this.shapeSetReferenceId = shapeSetReferenceId;
		this.shell = shell;
	}

	/**
	 * Precondition: isEnabled() has returned true. The visualization it caches is dereferenced
	 * here without a null check.
	 */
	@Override
	public void run() {
	    ActionsType actionsType = visType.getActions();
		
		// Each step executes as it is appended, so later steps can target objects created by
		// earlier ones. If anything fails, the executed steps are undone together.
		CompoundCommand combinedCmd = new CompoundCommand();
		try {
			// A visualization without an actions container gets one first, because the hide action
			// must be added into it.
			if (actionsType == null) {
				actionsType = MmFactory.eINSTANCE.createActionsType();
				Command cmd = SetCommand.create(this.editingDomain, 
						visType, 
						MmPackage.eINSTANCE.getVisualizationType_Actions(),
						actionsType);

				if (!combinedCmd.appendAndExecute(cmd)) {
					throw new RuntimeException(cmd.toString());
				} 
			}
			
			// we must add a new hide-shapes action
			HideShapesType hideShapesType = MmFactory.eINSTANCE.createHideShapesType();
			Command cmd = AddCommand.create(this.editingDomain, 
					actionsType, 
					MmPackage.eINSTANCE.getActionsType_HideShapes(), hideShapesType);
	
			// A false result means the command could not execute. The exception routes to the
			// rollback below.
			if (!combinedCmd.appendAndExecute(cmd)) {
				throw new RuntimeException(cmd.toString());
			} 
			
			// now we want to create a shape-set-ref-type and associate
			// it with the new hideShape action
			ShapeSetRefType shapeSetRef = MmFactory.eINSTANCE.createShapeSetRefType();
			shapeSetRef.setRef(shapeSetReferenceId);

			cmd = AddCommand.create(this.editingDomain, hideShapesType, 
					MmPackage.eINSTANCE.getHideShapesType_ShapeSet(), shapeSetRef);

			if (!combinedCmd.appendAndExecute(cmd)) {
				throw new RuntimeException(cmd.toString());
			} 
			
			// register the already executed command so undo/redo works
			((MMECommandStack)editingDomain.getCommandStack()).insert(combinedCmd);

			
		} catch (Exception ex) {
			// A failure during rollback is only logged, so the original error still reaches the
			// dialog and the log.
			try {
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
		
		// Caches the visualization for run(). Without a context or a visualization, the action is
		// disabled.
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
