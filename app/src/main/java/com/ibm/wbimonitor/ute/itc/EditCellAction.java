package com.ibm.wbimonitor.ute.itc;

import org.eclipse.jface.viewers.ColumnViewer;

/**
 * Plain editor action to reuse the editor's cell editing logic
 *
 */
public class EditCellAction extends com.ibm.wbimonitor.xml.editor.ui.actions.EditCellAction
{
    /**Copyright.*/
    public static final String COPYRIGHT = "Copyright IBM Corporation 2010, 2011."; //$NON-NLS-1$

    /**
     * The label goes to the superclass and is then set again, so the action always shows the given
     * text.
     */
    public EditCellAction(String text, ColumnViewer viewer, int column) {

        super(text, viewer, column);
        setText(text);

    }
}
