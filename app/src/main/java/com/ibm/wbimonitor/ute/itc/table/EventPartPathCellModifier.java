package com.ibm.wbimonitor.ute.itc.table;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Cell modifier for event part path rows. Only the value column (index 2) can be edited, and the
 * edited text is trimmed before it is stored.
 */
public class EventPartPathCellModifier extends FieldChecker implements
		ICellModifier {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";

	private ModelEventTableEditor eventTableEditor;

	/**
	 * Constructor
	 * 
	 * @param editor
	 *            the ModelEventTableEditor currently in use.
	 */
	public EventPartPathCellModifier(ModelEventTableEditor editor) {
		this.eventTableEditor = editor;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object,
	 *      java.lang.String)
	 */
	public boolean canModify(Object element, String property) {
		// The column index is the property's position in the editor's column names. An unknown
		// property gives -1 and is read-only.
		int columnIndex = eventTableEditor.getColumnNames().indexOf(property);

		// Tell the tree dialog cell editor, if there is one, which element
		// is being edited.
		if (element instanceof EventPartPath) {
			// This is done for every column, read-only ones included, so the dialog editor always
			// knows the element it is working on.
			TreeDialogCellEditor treeCellEditor = eventTableEditor
					.getTreeDialogCellEditor(element);
			if (treeCellEditor != null) {
				treeCellEditor.setSelectedItem(element);
			}
		}

		// Allow editing of the EventPartPath value column only; all others are
		// read only.
		switch (columnIndex) {
		case 2: // value
			return true;
		default:
			return false;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object,
	 *      java.lang.String)
	 */
	public Object getValue(Object element, String property) {

		int columnIndex = eventTableEditor.getColumnNames().indexOf(property);
		EventPartPath eventPartPath = (EventPartPath) element;

		switch (columnIndex) {
		case 0:
			return eventPartPath.getName(); // name
		case 1:
			return eventPartPath.getType(); // type
		case 2:
			return eventPartPath.getValue(); // value
		default:
			return "";
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object,
	 *      java.lang.String, java.lang.Object)
	 */
	public void modify(Object element, String property, Object value) {
		int columnIndex = eventTableEditor.getColumnNames().indexOf(property);
		// JFace passes the SWT item here rather than the model element, so the EventPartPath is
		// taken from the item's data.
		TreeItem item = (TreeItem) element;
		EventPartPath eventPartPath = (EventPartPath) item.getData();

		switch (columnIndex) {

		case 2:
			eventPartPath.setValue(((String) value).trim());
			break;
		default:
			break;
		}
		// Listeners are notified even when the column was not editable and nothing was set.
		eventTableEditor
				.getModelEventPartPathTableViewer().elementChanged(eventPartPath);
		eventTableEditor.getEventPartPathTreeViewer().refresh();
	}
}
