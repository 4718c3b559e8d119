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
import com.ibm.wbimonitor.xml.model.mm.PositionType;
import com.ibm.wbimonitor.xml.model.mm.SetTextType;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetRefType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;

import java.math.BigInteger;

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
 * This action creates a set text type action.  To do that it also create the actions
 * type if it was previously missing.  It creates a compound command typically containing
 * (++ shows created things created) <br> ++ ActionsType (if missing)<br>
 * __ ++ SetTextType<br>
 * __ ++ ShapeSetRefType (or PositionType for a text position)<br>
 * <br>
 * Before executing it verifies the context<br> 
 *
 */
public class CreateSetTextAction extends Action {
	
    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2007.";
	
	private EditingDomain editingDomain;
	private ContextType context;
	private String shapeSetReferenceId;
	private Shell shell;
	
	// computed within isEnabled.
	private VisualizationType visType;
	
	/**
	 * When true, run() gives the new SetTextType a text position instead of a shape set reference.
	 */
	private boolean textPosition = false;
	
	/**
	 * The id of this action.
	 */
	public static final String ID = "createSetTextAction"; //$NON-NLS-1$
	
	/**
	 * Creates an action instance
	 * 
	 * @param editingDomain
	 * @param context
	 * @param shapeSetReferenceId
	 * @param shell
	 */
	public CreateSetTextAction(EditingDomain editingDomain, ContextType context, String shapeSetReferenceId, Shell shell) {
		// Defaults to the shape set reference variant.
		this(editingDomain, context, shapeSetReferenceId, shell, false);
	}
	
	/**
	 * Creates an action instance for setting text.
	 * If textPosition is set to true then create a default text position type.
	 * 
	 * @param editingDomain
	 * @param context
	 * @param shapeSetReferenceId
	 * @param shell
	 * @param textPosition
	 */
	public CreateSetTextAction(EditingDomain editingDomain, ContextType context, String shapeSetReferenceId,
			Shell shell, boolean textPosition) {
		super(Messages.getString("VM.SetText")); //$NON-NLS-1$
		setId(ID);
		setImageDescriptor(EditorPlugin.getDefault().getImageDescriptor("set_text_table_model")); //$NON-NLS-1$
		this.editingDomain = editingDomain;
		this.context = context;
		this.shapeSetReferenceId = shapeSetReferenceId;
		this.shell = shell;
		this.textPosition = textPosition;
	}	
	
	/**
	 * Execute the action.
	 */	
	public void run() {
		// Precondition: isEnabled() must have returned true before run(). visType is only assigned
		// there, and this read sits outside the try block.
		ActionsType actions = visType.getActions();
		SetTextType sta;
		ShapeSetRefType s;
		// Steps run as they are appended, so undoing the compound after a failure reverts only the
		// steps already applied.
		CompoundCommand c = new CompoundCommand();
		try {  
	    	// Create and attach an ActionsType only when the visualization has none. An existing
	    	// container keeps its other actions.
	    	if(actions == null) {
        		actions = MmFactory.eINSTANCE.createActionsType();
        		Command cc = SetCommand.create( editingDomain, 
                        visType, 
                        MmPackage.eINSTANCE.getVisualizationType_Actions(),
                        actions);
	        	// False means the command could not execute. The exception leads to the rollback
	        	// below.
	        	if(!c.appendAndExecute(cc)) {
	        		throw new RuntimeException(cc.toString());
	        	}
    		}
            sta = MmFactory.eINSTANCE.createSetTextType();
    		Command cc = AddCommand.create( editingDomain, 
    							actions,
                                MmPackage.eINSTANCE.getActionsType_SetText(), 
                                sta);
    		if(!c.appendAndExecute(cc)) {
        		throw new RuntimeException(cc.toString());
        	}
            // The text value is set directly on the attached object rather than through a command.
            // Undoing the compound detaches sta together with this value.
            sta.setTextValue(""); //$NON-NLS-1$
            
            // Exactly one of shapeSet or textPosition is filled in, chosen by the textPosition
            // flag.
            if (!textPosition) {
           		s = MmFactory.eINSTANCE.createShapeSetRefType();
	    		s.setRef(shapeSetReferenceId);
	    		cc = SetCommand.create(editingDomain, sta, MmPackage.eINSTANCE.getSetTextType_ShapeSet(), s);
	    		if(!c.appendAndExecute(cc)) {
	        		throw new RuntimeException(cc.toString());
	        	}
            }
            else {
            	// This local shadows the textPosition field. The field is not read again in this
            	// branch.
            	PositionType textPosition = MmFactory.eINSTANCE.createPositionType();
            	// Both coordinates start at BigInteger.ZERO, giving a default position of (0, 0).
            	textPosition.setX(BigInteger.ZERO);
            	textPosition.setY(BigInteger.ZERO);
            	cc = SetCommand.create(editingDomain, sta, MmPackage.eINSTANCE.getSetTextType_TextPosition(), textPosition);
            	// After either branch, the already executed compound is passed to the
            	// MMECommandStack with insert rather than execute.
            	if(!c.appendAndExecute(cc)) {
	        		throw new RuntimeException(cc.toString());
	        	}
            }
        	((MMECommandStack)editingDomain.getCommandStack()).insert(c);
		} catch(Exception e) {
			// Undo the applied steps. An undo failure is logged, and the original exception is
			// still reported.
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
			// This call also refreshes visType, which run() reuses.
			if (visType != null) {
				return true;
			}
		}	    			
		return false;
	}

}
