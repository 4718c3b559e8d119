/*
 * Edits ExtendedDataElement nodes of the XSD tree section, finding column positions by name in the
 * editor's column list. canModify points the element's tree dialog cell editor, when one exists,
 * at the element and then permits editing only in the value column for nodes whose type is not
 * "noValue". getValue shows an empty type for those nodes. modify writes the trimmed value to the
 * node held in the tree item's data, then notifies the model XSD tree viewer and refreshes the XSD
 * tree viewer.
 */
package com.ibm.wbimonitor.ute.itc.table;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TreeItem;

/**
 * This class is the cell modifier for the xsd tree section.
 * 
 * 
 */
public class XsdTreeCellModifier extends FieldChecker implements ICellModifier {

    private ModelEventTableEditor eventTableEditor;

    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007, 2010.";

    public XsdTreeCellModifier(ModelEventTableEditor eventTableEditor) {
        this.eventTableEditor = eventTableEditor;
    }

    public boolean canModify(Object element, String property) {

        int columnIndex = eventTableEditor.getColumnNames().indexOf(property);

        ExtendedDataElement extendedData = (ExtendedDataElement) element;
        if (element instanceof ExtendedDataElement) {
            // Happens for every column checked, so the dialog editor always tracks the element
            // last asked about.
            TreeDialogCellEditor treeCellEditor = eventTableEditor.getTreeDialogCellEditor(element);
            if (treeCellEditor != null)
                treeCellEditor.setSelectedItem(element);
        }

        // A "noValue" node is read-only even in this column; its type must not be null or equals
        // throws.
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
            result = extendedData.getType();
            // Hides the "noValue" marker by showing an empty type cell.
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

        // JFace hands over the tree item, so the node comes from its data.
        TreeItem item = (TreeItem) element;
        ExtendedDataElement extendedData = (ExtendedDataElement) item.getData();

        switch (columnIndex) {

        case 2:
            // The value must be a String; a null here would throw in trim.
            String valueString = ((String) value).trim();
            extendedData.setValue(valueString);

            break;

        default:
            break;
        }

        // Both viewers are refreshed after every call, even when no column was written.
        eventTableEditor.getModelXsdTreeViewer().elementChanged(extendedData);
        eventTableEditor.getXsdTreeViewer().refresh();
    }

}
