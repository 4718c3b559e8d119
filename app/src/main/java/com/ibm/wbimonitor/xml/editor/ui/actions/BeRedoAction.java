/*
 * Redo action that first moves the business measures editor to the page affected by the pending
 * redo command, then performs the standard EMF redo.
 */
package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.ui.rcp.BusinessMeasuresEditor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.BusinessMeasuresEditorHelper;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.ui.action.RedoAction;
import org.eclipse.ui.IEditorPart;

public class BeRedoAction extends RedoAction {	

	public static final String COPYRIGHT =
	"(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$
	
	BusinessMeasuresEditor businessMeasuresFormEditor = null;	
	
	public void setActiveEditor(IEditorPart activeEditor) {
		super.setActiveEditor(activeEditor);		
		// The cast requires the active editor to be a BusinessMeasuresEditor. update() then
		// refreshes the label and enablement for the new editor's command stack.
		businessMeasuresFormEditor = (BusinessMeasuresEditor) activeEditor;		
		update();
	}
	
	/**
	 * Switches the editor to the page affected by the redo command
	 * before redoing it.
	 */
	public void run() {
		
		// Read before super.run(), so this is the command about to be redone.
		Command incomingCommand=businessMeasuresFormEditor.getEditingDomain().getCommandStack().getRedoCommand();

		BusinessMeasuresEditorHelper helper=BusinessMeasuresEditorHelper.INSTANCE;
		
		helper.doPageSwitch(businessMeasuresFormEditor, incomingCommand);
		
		// do the standard operation.
		super.run();
	}
}
