package com.ibm.wbimonitor.ute.itc.table;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

/**
 * Rules applied for the modification of method and value table cells.
 */
public class PredefinedDataCellModifier extends FieldChecker implements ICellModifier
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";

    private ModelEventTableEditor eventTableEditor;


    /**
     * Constructor.
     * @param theEventTableEditor
     */
    public PredefinedDataCellModifier(ModelEventTableEditor theEventTableEditor)
    {
        this.eventTableEditor = theEventTableEditor;
    }


    /**
     * Returns whether the property of the element corresponding to the cell 
     * can be modified.
     * @param element Element for which one of the properties has to be modified.
     * @param property Property of the element to be modified.
     * @return Boolean value.
     * 返回与单元格相对应的元素的属性是否可以被修改。
     * @param element 需要修改其中一个属性的元素。
     * @param property 要修改的元素的属性。
     * @return 布尔值。
     */
    public boolean canModify(Object element, String property)
    {
        // indexOf returns -1 for an unknown property, which ends up as not editable.
        int i = eventTableEditor.getColumnNames().indexOf( property);

        if (element instanceof PredefinedData)
        {
            // Runs for every element before the column check, so the element is selected in the
            // tree dialog cell editor even when the cell is read-only.
            TreeDialogCellEditor tdce = eventTableEditor.getTreeDialogCellEditor( element);

            if (tdce != null)
                tdce.setSelectedItem( element);
        }

        // Only allow the editing of the value column . 
        if (i == 2)
            return true;

        return false;
    }


    /**
     * Extracts the property of a value the viewer is about to edit.
     * 提取查看者即将编辑的值属性
     * @param element Element from which a property has to be extracted.
     * @param property Property to be extracted.
     * @return The value of the property selected.
     */
    public Object getValue(Object element, String property)
    {
        // Column order is name, type, value; an unknown property gives -1 and yields "".
        int i = eventTableEditor.getColumnNames().indexOf( property);

        PredefinedData eventparameter = (PredefinedData) element;

        switch (i)
        {
            case 0:
                return eventparameter.getName();
            case 1:
                return eventparameter.getType();
            case 2:
                return eventparameter.getValue();
            default:
                return "";
        }
    }


    /**
     * Modifies an element property and in turn the cell data.
     * @param element Element to be modified.
     * @param property Property of the element to be modified.
     * @param value New content for the element of the property supplied.
     * 修改元素属性和单元格数据。
     * @param element 要修改的元素。
     * @param property 要修改的元素的属性。
     * @param value 提供的属性元素的新内容。
     */
    public void modify(Object element, String property, Object value)
    {
        int columnIndex = eventTableEditor.getColumnNames().indexOf( property);
        // The element passed in here is the table item rather than the data, so the PredefinedData
        // is read from its data.
        TableItem item = (TableItem) element;
        PredefinedData eventparameter = (PredefinedData) item.getData();

        switch (columnIndex)
        {
            case 2:
                // The trimmed value is stored even when checkField rejects it; only the extension
                // name update depends on the check.
                String oldValue = ((String) value).trim(); 
                eventparameter.setValue(oldValue);
                // Check the value is correct or not
                if (this.checkField( oldValue, eventparameter.getType())
                    && (eventparameter.getName().equalsIgnoreCase( "extensionName"))) 
                {   
                    // Update extension list map of ModelEventTableEditor, if value of extensionName is correct
                    this.eventTableEditor.setExtensionName( oldValue);
                }

                 break;
        }
        // Listeners are notified for any column, even when nothing was changed.
        eventTableEditor.getPredefinedDataTableViewer().elementChanged( eventparameter);
    }
}
