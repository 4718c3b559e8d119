/*
 * Undo action that first moves the business measures editor to the page affected by the pending
 * undo command, then performs the standard EMF undo.
 */
package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.ui.rcp.BusinessMeasuresEditor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.BusinessMeasuresEditorHelper;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.ui.action.UndoAction;
import org.eclipse.ui.IEditorPart;

public class BeUndoAction extends UndoAction {

    public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$

    BusinessMeasuresEditor editor = null;

    public void setActiveEditor(IEditorPart activeEditor) {
        super.setActiveEditor(activeEditor);
        // The cast requires the active editor to be a BusinessMeasuresEditor. update() then
        // refreshes the label and enablement for its command stack.
        editor = (BusinessMeasuresEditor) activeEditor;
        update();
    }

    /**
     * Switches the editor to the page affected by the undo command before undoing it.
     */
    public void run() {

        // Taken before super.run() so the page switch targets the command that is about to be
        // undone.
        Command incomingCommand =
            editor.getEditingDomain().getCommandStack().getUndoCommand();
        BusinessMeasuresEditorHelper.INSTANCE.doPageSwitch(editor, incomingCommand);
        
        // do the standard operation.
        super.run();
    }
}
