/*
 * Edits ExtendedDataElement nodes shown in the event trees, looking up column positions by name in
 * the editor's column list. canModify first points the element's tree dialog cell editor, if the
 * editor has one, at the element, then allows editing only the value column and only for nodes
 * whose type is not "noValue". getValue blanks the type cell of such nodes. modify trims the new
 * value, treating null as empty, then notifies the model tree viewer and refreshes the viewer
 * returned by getCbeTreeViewer.
 */
package com.ibm.wbimonitor.ute.itc.table;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TreeItem;

/**
 * This class is a cell modifier for the local event file trees and Xml trees
 * 
 *
 */
public class EventTreeCellModifier extends FieldChecker implements ICellModifier {

    private ModelEventTableEditor eventTableEditor;

    private int index;

    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007, 2010.";

    public EventTreeCellModifier(ModelEventTableEditor eventTableEditor) {
        this.eventTableEditor = eventTableEditor;
    }

    public boolean canModify(Object element, String property) {

        int columnIndex = eventTableEditor.getColumnNames().indexOf(property);

        ExtendedDataElement extendedData = (ExtendedDataElement) element;
        if (element instanceof ExtendedDataElement) {
            // Done on every check, whatever the column, so the dialog cell editor always refers to
            // the element just asked about.
            TreeDialogCellEditor treeCellEditor = eventTableEditor.getTreeDialogCellEditor(element);
            if (treeCellEditor != null)
                treeCellEditor.setSelectedItem(element);

        }
        // Nodes typed "noValue" stay read-only even in the value column; a null type would throw
        // here.
        if (columnIndex == 2) { // Only allow the Value column to be edited
        // (Name and type are read-only)
            if (extendedData.getType().equals("noValue"))
                return false;
            return true;
        }
        return false;
    }

    public Object getValue(Object element, String property) {

        int columnIndex = eventTableEditor.getColumnNames().indexOf(property);
        Object result = null;

        ExtendedDataElement extendedData = (ExtendedDataElement) element;

        switch (columnIndex) {
        case 0:
            result = extendedData.getName();
            break;

        case 1:
            result = ((ExtendedDataElement) element).getType();
            // Nodes typed "noValue" show an empty type cell rather than the marker.
            if (extendedData.getType().equals("noValue"))
                result = "";
            break;

        case 2:
            result = extendedData.getValue();
            break;

        default:
            result = "";
            break;
        }
        return result;
    }

    public void modify(Object element, String property, Object value) {

        int columnIndex = eventTableEditor.getColumnNames().indexOf(property);

        // JFace passes the tree item here, not the node, so the node is taken from the item's
        // data.
        TreeItem item = (TreeItem) element;
        ExtendedDataElement extendedData = (ExtendedDataElement) item.getData();

        switch (columnIndex) {

        case 2:
            // A null from the cell editor is stored as an empty string instead of failing in trim.
            if (value == null)
                value = "";

            String valueString = ((String) value).trim();
            extendedData.setValue(valueString);

            break;

        default:
            break;
        }

        // Both viewers are updated after every call, including those that changed nothing.
        eventTableEditor.getModelEventTreeViewer().elementChanged(extendedData);
        eventTableEditor.getCbeTreeViewer().refresh();
    }

}
