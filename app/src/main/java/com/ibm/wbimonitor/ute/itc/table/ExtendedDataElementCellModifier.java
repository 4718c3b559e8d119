package com.ibm.wbimonitor.ute.itc.table;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Cell modifier for the extended data tree. An element whose type is "noValue" shows an empty type
 * cell, and its value cannot be edited.
 */
public class ExtendedDataElementCellModifier extends FieldChecker implements ICellModifier {

    private ModelEventTableEditor eventTableEditor;
    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2007, 2011.";

    /**
     * Constructor
     *
     * @param editor
     *            the ModelEventTableEditor currently in use.
     */
    public ExtendedDataElementCellModifier(ModelEventTableEditor editor) {
        this.eventTableEditor = editor;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object, java.lang.String)
     */
    public boolean canModify(Object element, String property) {
        // An unknown property gives -1 and falls to the read-only default.
        int columnIndex = eventTableEditor.getColumnNames().indexOf(property);
        ExtendedDataElement extendedData = (ExtendedDataElement)element;
        // Tell the tree dialog cell editor, if there is one, which element
        // is being edited.
        if (element instanceof ExtendedDataElement) {
            // This is done for every column, so the dialog editor always knows the current
            // element.
            TreeDialogCellEditor treeCellEditor = eventTableEditor.getTreeDialogCellEditor(element);
            if (treeCellEditor != null) {
                treeCellEditor.setSelectedItem(element);
            }
        }

        // Allow editing of the value column only, and only for elements that
        // carry a value; all others are read only.
        switch (columnIndex) {
            case 2: // value
                // The value column is editable for every type except "noValue".
                return (extendedData.getType().equals("noValue") ? false : true);
            default:
                return false;
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object, java.lang.String)
     */
    public Object getValue(Object element, String property) {

        int columnIndex = eventTableEditor.getColumnNames().indexOf(property);
        ExtendedDataElement extendedData = (ExtendedDataElement)element;

        switch (columnIndex) {
            case 0:
                return extendedData.getName(); // name
            case 1:
                // The "noValue" marker is shown as an empty type rather than as the marker text.
                return extendedData.getType().equals("noValue") ? "" : extendedData.getType(); // type
            case 2:
                return extendedData.getValue(); // value
            default:
                return "";
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object, java.lang.String, java.lang.Object)
     */
    public void modify(Object element, String property, Object value) {
        int columnIndex = eventTableEditor.getColumnNames().indexOf(property);
        // The item arrives as a TreeItem, and the element is its data.
        TreeItem item = (TreeItem)element;
        ExtendedDataElement extendedData = (ExtendedDataElement)item.getData();

        switch (columnIndex) {

            case 2:
                // A null edit result is stored as "", so the value stays non-null. Other text is
                // trimmed, e.g. " 7 " becomes "7".
                extendedData.setValue(value == null ? "" : ((String)value).trim());
                break;
            default:
                break;
        }
        // Listeners are notified before the tree refresh, even when nothing was set.
        eventTableEditor.getModelExtendedDataElementTreeViewer().elementChanged(extendedData);
        eventTableEditor.getExtendedDataElementViewer().refresh();
    }

}
