/*
 * Abstract form section that builds a table created by a subclass, with optional widgets above and
 * below it and an optional Add/Remove button row, then a spacer. When buttons are on, two table
 * listeners are added. Double-clicking empty table space acts like Add, and hovering over a cell
 * image shows a per-column message from the row's "ERROR_MARKER" string array. The base
 * handleAddButton and handleRemoveButton change no rows. They only adjust the selection and
 * whether Remove is enabled. refresh disables Remove whenever no row is selected.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.framework;

import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.IManagedForm;

public abstract class TableSection<T extends NamedElementType> extends TitleFormSection<T>
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007."; 

	/**
	 * Must be set through setHasButton before createClientArea runs. When false, addButton and
	 * removeButton stay null, which is why refresh checks this flag.
	 */
	private boolean hasButton = true;
	private Button addButton;
	private Button removeButton;
	private Table ivTable;
	
	public TableSection(IManagedForm managedForm) {
		super(managedForm);
	}

	@Override
	public Composite createClientArea(Composite parent, BeFormToolkit toolkit) {
		
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.marginHeight = 5;
		layout.marginWidth = 2;
		parent.setLayout(layout);	
		
		// Called before the table is created, so its widgets come first in the grid and appear
		// above the table.
		createAdditionWidgetAboveTable(toolkit, parent);
		
		// it's assumed the created table uses a valid layout already
		ivTable = createTable(toolkit, parent, SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.SINGLE);		
		
		// Buttons and the table listeners only when the section has buttons
		if(hasButton)
		{
			// The button row sits right-aligned below the table.
			Composite buttonComposite = toolkit.createComposite(parent);
			buttonComposite.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
			
			createButtons(toolkit, buttonComposite);
			
			ivTable.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseDoubleClick(MouseEvent e) {
					if (getAddButton() != null)
					{
						Point p = new Point(e.x, e.y);
						// Only a double-click below the last row, where no item is hit, triggers
						// add; double-clicking an existing row does nothing here.
						if (ivTable.getItem(p) == null)	
						{
							handleAddButton();
						}
					}
				}
			});
			
			ivTable.addMouseTrackListener(new MouseTrackAdapter() {
				@Override
				public void mouseHover(MouseEvent e) {
					Point p = new Point(e.x, e.y);
					TableItem item = ivTable.getItem(p);
					String tooltip = null;
					if (item != null) {
						tooltip = ivTable.getToolTipText();
						boolean found = false;
						// Finds the column whose image bounds contain the pointer and shows the
						// message at that column's index. For example, hovering the image in
						// column 2 shows errorMessages[2]. Missing marker data, or a pointer over
						// no image, clears the tooltip.
						for (int i=0; i< ivTable.getColumnCount(); i++) {
							Rectangle rect = item.getImageBounds(i);
							if (rect.contains(p)) {
								found = true;
								Object obj = item.getData("ERROR_MARKER");
								if (obj != null) {
									String [] errorMessages = (String[]) obj;
									tooltip = errorMessages[i];
								} else {
									tooltip=null;
								}								
								break;
							}
						}
						if (!found) tooltip = null;
					}
					ivTable.setToolTipText(tooltip);					
				}
			});
		}
		
		createAdditionWidget(toolkit, parent);
		
		createSpacer(toolkit, parent, 1);
		return parent;
	}
	
	private void createButtons(BeFormToolkit toolkit, Composite buttonComposite) {
		
		GridLayout buttonGridLayout = new GridLayout(2, true);
		buttonGridLayout.marginHeight = 0;
		buttonGridLayout.marginWidth = 0;
		buttonGridLayout.marginHeight = 5;
		buttonGridLayout.marginWidth = 2;
		buttonComposite.setLayout(buttonGridLayout);	
		
		addButton = createButton(buttonComposite, Messages.getString("ADD_BUTTON"), SWT.NONE); //$NON-NLS-1$
		removeButton = createButton(buttonComposite, Messages.getString("REMOVE_BUTTON"), SWT.NONE); //$NON-NLS-1$
		// Remove stays disabled until handleAddButton selects a row.
		removeButton.setEnabled(false);
		
		if (ivTable instanceof Table)
		{
			addButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					handleAddButton();
				}				
			});
			
			removeButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Passes the selected index, or -1 when no row is selected.
					handleRemoveButton(ivTable.getSelectionIndex());
				}			
			});
		}
		
	}
	
	/**
	 * Keeps a selection near the removed row. If the index is still in range it selects the row
	 * now at that index. Otherwise it selects the last row, and with an empty table it disables
	 * Remove. For example, with 3 rows left and index 3, row 2 is selected.
	 */
	protected void handleRemoveButton(int selectionIndex)
	{
		if(selectionIndex < ivTable.getItemCount())
		{
			ivTable.setSelection(selectionIndex);
		}
		else if (ivTable.getItemCount() > 0) 
		{
			ivTable.setSelection(ivTable.getItemCount()-1);
		}
		else
		{
			getRemoveButton().setEnabled(false);
		}
	}	
	
	protected void handleAddButton()
	{
		// Selects the last row, where a newly appended row would be, and enables Remove. On an
		// empty table nothing changes.
		if (ivTable.getItemCount() > 0) {
			ivTable.select(ivTable.getItemCount()-1);
			if (!getRemoveButton().isEnabled()) getRemoveButton().setEnabled(true);
		}

	}
	
	protected void createAdditionWidgetAboveTable(BeFormToolkit toolkit, Composite sectionClient) {

	}
	
	protected void createAdditionWidget(BeFormToolkit toolkit, Composite sectionClient) {

	}

	protected Button createButton(Composite parent, String text, int alignment)
	{
		// Uses the inherited toolkit field, which createControl assigns before it calls
		// createClientArea.
		Button result = toolkit.createButton(parent, text, SWT.PUSH | alignment);
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		result.setLayoutData(gridData);
		return result;
	}
	
	public abstract Table createTable(BeFormToolkit toolkit, Composite parent, int style);

	public Button getAddButton() {
		return addButton;
	}

	public Button getRemoveButton() {
		return removeButton;
	}

	public void setHasButton(boolean hasButton) {
		this.hasButton = hasButton;
	}	
	
	public void refresh() {
		super.refresh();
		
		// Without a selection there is nothing to remove, so Remove is disabled again after each
		// refresh.
		if(hasButton && ivTable.getSelectionCount() == 0) {
			removeButton.setEnabled(false);
		}
	}
	
	public Table getTable() {
		return ivTable;
	}
}
