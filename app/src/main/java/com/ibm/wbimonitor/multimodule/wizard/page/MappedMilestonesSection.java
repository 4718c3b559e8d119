/*
 * Shows the DataModel's milestone mappings in a three-column table: from milestone, to milestone
 * and mapping type. Only the type column can be edited, either through a combo box cell editor or
 * through a context menu action. The mapping type is an int used as an index into _typeLabels,
 * both for display and as the combo selection. The table's input is the DataModel, and refresh
 * sets it again so the content provider re-reads getMilestoneMappings. Before createControls runs,
 * refresh does nothing.
 */
package com.ibm.wbimonitor.multimodule.wizard.page;

import com.ibm.wbimonitor.multimodule.DataModel;
import com.ibm.wbimonitor.multimodule.Messages;
import com.ibm.wbimonitor.multimodule.MilestoneMapping;
import com.ibm.wbimonitor.xml.editor.ui.actions.EditCellAction;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * A section that contains mapping information for milestones contained in the current set of 
 * metrics.
 */
public class MappedMilestonesSection {

	
	// ========================== Constants ==========================

	public static final String COPYRIGHT = 
		"Copyright IBM Corporation 2012."; //$NON-NLS-1$

	/**
	 * The array order fixes what each mapping-type index means: index 0 is the first label, 1 the
	 * second, 2 the third. The label provider and the combo editor both rely on this order, and
	 * the labels are resolved once, when the class initializes.
	 */
	private static final String[] _typeLabels = {
			Messages.getString("GenerateWizard.LinearLabel"),
			Messages.getString("GenerateWizard.FanOutLabel"),
			Messages.getString("GenerateWizard.FanInLabel"),
	};

	
	// ========================== Fields ==========================

	/** the control holding the list of mapped milestones */
    private TableViewer _milestoneTable;

	/** the data model used for this page */
	private DataModel _dataModel;

	//  ========================== Inner Classes ==========================

	/**
	 * Internal label provider for the milestone mapping table
	 */
	private class MilestoneMappingLabelProvider extends LabelProvider 
													implements ITableLabelProvider {

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
		 */
		public String getColumnText(Object element, int columnIndex) {
			// Elements that are not mappings get an empty cell.
			String text = "";
			
			if (element instanceof MilestoneMapping) {
				MilestoneMapping mapping = (MilestoneMapping) element;
				// Column 0 shows the source milestone's name, column 1 the target's, and any other
				// column the type label. For example, a mapping type of 1 shows the second entry
				// of _typeLabels; a type outside 0 to 2 makes the array lookup throw.
				if (columnIndex == 0) {
					text = mapping.getFromMilestone().getName();
				} else if (columnIndex == 1) {
					text = mapping.getToMilestone().getName();
				} else {
					// the mapping type
					text = _typeLabels[mapping.getMappingType()];
				}
			} 

			return text; 
		}
	}

	/**
	 * Internal content provider for the milestone mapping table
	 */
	private class MilestoneMappingContentProvider implements 
											IStructuredContentProvider {

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#dispose()
		 */
		public void dispose() {
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#inputChanged(
		 * 			org.eclipse.jface.viewers.Viewer, 
		 * 			java.lang.Object, 
		 * 			java.lang.Object)
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
		 */
		public Object[] getElements(Object inputElement) {
			// Only a DataModel input yields rows; any other input gives an empty table.
			if (inputElement instanceof DataModel) {
				DataModel model = (DataModel) inputElement;
				// A fresh array is built from the model's mapping list on every refresh.
				return model.getMilestoneMappings().toArray();
			}
			
			// degraded case
			return new Object[] {};
		}
	}

	//  ========================== Constructors ==========================

	/**
	 * Creates a new mapped milestone section, using the given data model.
	 * 
	 * @param dataModel the data model for the wizard.  
	 */
	public MappedMilestonesSection(DataModel dataModel) {
		this._dataModel = dataModel;
	}
	
	//  ========================== Methods ==========================
	
	/**
	 * Standard call to initialize the controls, assuming the page itself is already
	 * created.
	 * 
	 * @param parent composite where this control will be added
	 */
	public void createControls(Composite parent) {
		// Wrapper for the label and the table
		Composite wrapper = new Composite(parent, SWT.NONE);
		wrapper.setLayout(new GridLayout(2, false));
		wrapper.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		
		// Put in a label for instructions
		Label label = new Label(wrapper, SWT.NONE);
		// A colon is appended to the localized label text.
		label.setText(Messages.getString("GenerateWizard.MilestoneMappingLabel") + ":");
		GridData data = new GridData(SWT.FILL, SWT.FILL, false, false);
		data.horizontalSpan = 2;
		label.setLayoutData(data);
	
		// Create the table
		Table table = new Table(wrapper, 
				SWT.SINGLE | SWT.READ_ONLY | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL
				| SWT.FULL_SELECTION);
		TableLayout layout = new TableLayout();
		table.setLayout(layout);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		// Define the columns.
		TableColumn fromColumn = new TableColumn(table, SWT.NONE);
		fromColumn.setText(Messages.getString("GenerateWizard.FromColumn"));
		// The weights 4, 4 and 3 split the table width proportionally; for example, 550 pixels
		// gives 200, 200 and 150.
		layout.addColumnData(new ColumnWeightData(4));
		TableColumn toColumn = new TableColumn(table, SWT.NONE);
		toColumn.setText(Messages.getString("GenerateWizard.ToColumn"));
		layout.addColumnData(new ColumnWeightData(4));
		final TableColumn typeColumn = new TableColumn(table, SWT.NONE);
		typeColumn.setText(Messages.getString("GenerateWizard.MappingTypeColumn"));
		layout.addColumnData(new ColumnWeightData(3));

		// Create and setup the TableViewer
		_milestoneTable = new TableViewer(table);
		GridData tdata = new GridData(SWT.FILL, SWT.FILL, true, false);
		// The height hint keeps the table at about 100 pixels, because the layout data does not
		// grab vertical space.
		tdata.heightHint = 100;
		_milestoneTable.getControl().setLayoutData(tdata);
		// The combo's values are indices into _typeLabels; READ_ONLY limits the user to choosing
		// one of the listed labels.
		ComboBoxCellEditor typeEditor = new ComboBoxCellEditor(_milestoneTable.getTable(), _typeLabels, SWT.READ_ONLY);
		// Column properties are the localized header texts, and the cell modifier recognizes the
		// type column by comparing against typeColumn's text.
		_milestoneTable.setColumnProperties(
                new String[] { fromColumn.getText(), toColumn.getText(), typeColumn.getText() });
		// Null editors keep the from and to columns read-only.
		_milestoneTable.setCellEditors(new CellEditor[] {null, null, typeEditor});
		_milestoneTable.setCellModifier(new ICellModifier() {

			@Override
			public boolean canModify(Object element, String property) {
	            return typeColumn.getText().equals(property);
			}

			@Override
			public Object getValue(Object element, String property) {
	            if ( element instanceof MilestoneMapping ) {
	                MilestoneMapping mapping = (MilestoneMapping) element;
	                if ( property.equals(typeColumn.getText())) {
	                	// Returns the int type, boxed, as the combo editor's selected index.
	                	return mapping.getMappingType();
	                }
	            }
	            return "";
			}

			@Override
			public void modify(Object element, String property, Object value) {
				// The combo editor supplies an Integer index, and JFace passes the TableItem, so
				// the mapping comes from getData. Nothing is written if the table has been
				// disposed or the type is unchanged; otherwise the type is set and the row is
				// re-rendered.
				if (value instanceof Integer) {
		            Integer intValue = (Integer) value;
					if (_milestoneTable == null || _milestoneTable.getControl().isDisposed()) {
						return;
					}
		            if (element instanceof TableItem) {
		                TableItem item = (TableItem) element;
		                if (item.getData() instanceof MilestoneMapping) {
		                    MilestoneMapping mapping = 
		                        (MilestoneMapping) item.getData();
		                    if (property.equals(typeColumn.getText()) 
				                    && intValue != mapping.getMappingType()) {
		                        mapping.setMappingType(intValue);
		                        // Passing null properties re-renders every column of the row.
		                        _milestoneTable.update(mapping, null);
		                    }
		                }
		            }
				}
			}
			
		});
		
		// Context menu for editing the mapping type
		MenuManager menuMgr = new MenuManager("#PopupMenu"); //$NON-NLS-1$
        // Removing all items before each showing rebuilds the menu every time it opens, so the
        // listener adds a fresh action each time.
        menuMgr.setRemoveAllWhenShown(true);
        menuMgr.addMenuListener(new IMenuListener() {
			
			@Override
			public void menuAboutToShow(IMenuManager manager) {
				if (_milestoneTable == null || _milestoneTable.getControl().isDisposed()) {
					return;
				}
				// Column index 2 is the type column, the only one with a cell editor.
				Action action = new EditCellAction("", _milestoneTable, 2);
				action.setText(Messages.getString("GenerateWizard.EditMappingType"));
	            manager.add(action);
			}
		});
        Menu menu = menuMgr.createContextMenu(_milestoneTable.getControl());
        _milestoneTable.getControl().setMenu(menu);

		// No input is set here, so the table stays empty until refresh is called.
		_milestoneTable.setContentProvider(
				new MilestoneMappingContentProvider());
		_milestoneTable.setLabelProvider(
				new MilestoneMappingLabelProvider());
	}
	
	/** Ensure the section has refreshed its input information.
	 */
	public void refresh() {
    	// The guard skips the refresh before createControls has run and after disposal; setting
    	// the same model again makes the viewer fetch its elements anew.
    	if (_milestoneTable != null && !_milestoneTable.getControl().isDisposed()) {
    		_milestoneTable.setInput(_dataModel);
    	}
	}
}
