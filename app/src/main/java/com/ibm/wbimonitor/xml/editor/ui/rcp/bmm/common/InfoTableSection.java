/*
 * Builds a single-selection table listing elements by id, name, optional type and description,
 * wrapped in a TableViewer with text cell editors and a sorter. Subclasses call createTable while
 * building the section and then reach the widget and viewer through getTable and getTableViewer. A
 * double-click in the table is forwarded as a MouseDoubleClick event carrying the selected EObject
 * to the Section that is the first child of the nearest enclosing SashForm.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BeModelTreeSorter;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.ElementNodeCollator;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TableSection;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.Section;

public abstract class InfoTableSection extends TableSection
{
  public static final String COPYRIGHT =
    "(C) Copyright IBM Corporation 2006, 2007.";

  /**
   * Both stay null until createTable runs, so the getters return null before then.
   */
  private Table      ivTable;
  private TableViewer ivTableViewer;

  /**
   * Header texts indexed by position; index 2, the type, is skipped when hasType is false, giving
   * the column order id, name, optional type, description.
   */
  private String[] columns = new String[]
    {  
      Messages.getString("ID_COLUMN"),           //$NON-NLS-1$
      Messages.getString("NAME_COLUMN"),         //$NON-NLS-1$
      Messages.getString("TYPE_COLUMN"),         //$NON-NLS-1$
      Messages.getString("DESC_COLUMN") };       //$NON-NLS-1$
  
  /**
   * Fixed at construction; it decides both whether the type column is created and how the
   * cell-editor array lines up with the columns.
   */
  private boolean hasType = true;

  public InfoTableSection(IManagedForm form)
  {
    super(form);
  }

  public InfoTableSection(IManagedForm form, boolean hasType)
  {
    super(form);
    this.hasType = hasType; 
  }
  
  public Table createTable (BeFormToolkit toolkit, Composite parent, int numberOfColumns)
  {
    ivTable = toolkit.createTable(parent, 
                                  SWT.FULL_SELECTION | SWT.SINGLE);

    ivTable.setLinesVisible(true);
    ivTable.setHeaderVisible(true);

    // verticalSpan 2 lets the table occupy two rows of the parent's grid, with a preferred size of
    // 300 by 100 pixels.
    GridData data = new GridData(GridData.FILL_HORIZONTAL);
    data.grabExcessHorizontalSpace = true;
    data.heightHint = 100;
    data.widthHint = 300;
    data.verticalSpan = 2;
    ivTable.setLayoutData(data);

    TableLayout tableLayout = new TableLayout();

    ivTable.setLayout(tableLayout);

    ivTable.addMouseListener(new MouseListener()
    {
      // The search stops at the first SashForm ancestor; its first child, if a Section, receives a
      // synthetic event whose data is the selected EObject, or null when nothing is selected.
      public void mouseDoubleClick (final MouseEvent e)
      {
        StructuredSelection selection = (StructuredSelection) ivTableViewer.getSelection();
        EObject objectSelected = (EObject) selection.getFirstElement();

        Control control = ivTable.getParent();
        while (!(control instanceof SashForm))
          {
            control = control.getParent();
          }
        if (control instanceof SashForm)
          {
            SashForm form = (SashForm) control;
            Control[] children = form.getChildren();
            if (children[0] instanceof Section)
              {
                Section section = (Section) children[0];
                Event event = new Event();
                event.widget = e.widget;
                event.data = objectSelected;
                section.notifyListeners(SWT.MouseDoubleClick, event);
              }
          }
      }

      public void mouseDown (MouseEvent e)
      {
      }

      public void mouseUp (MouseEvent e)
      {
      }
    });

    // ColumnWeightData takes weight, minimum width and resizable; extra width is split by weight.
    // With the type column the weights are 60, 60, 60 and 100, so description gets 100/280, about
    // 36 percent; without it, 60, 60 and 100 give description 100/220, about 45 percent.
    TableColumn idColumn = new TableColumn(ivTable, SWT.LEFT);
    idColumn.setText(columns[0]);
    tableLayout.addColumnData(new ColumnWeightData(60, 100, true));

    TableColumn nameColumn = new TableColumn(ivTable, SWT.LEFT);
    nameColumn.setText(columns[1]);
    tableLayout.addColumnData(new ColumnWeightData(60, 100, true));

    if (hasType)
    {
	    TableColumn typeColumn = new TableColumn(ivTable, SWT.LEFT);
	    typeColumn.setText(columns[2]);
	    tableLayout.addColumnData(new ColumnWeightData(60, 150, true));  	
    }
    TableColumn descColumn = new TableColumn(ivTable, SWT.LEFT);
    descColumn.setText(columns[3]);
    tableLayout.addColumnData(new ColumnWeightData(100, 150, true));

    ivTableViewer = new TableViewer(ivTable);
    ivTableViewer.setColumnProperties(columns);

    // All four editors are built, but typeTextCell is only used when hasType is true; the array
    // given to setCellEditors lines up with the created columns position by position.
    TextCellEditor idTextCell = new TextCellEditor(ivTable);
    TextCellEditor nameTextCell = new TextCellEditor(ivTable);
    TextCellEditor typeTextCell = new TextCellEditor(ivTable);
    TextCellEditor descriptionTextCell = new TextCellEditor(ivTable);

    if (hasType)
    {
    	ivTableViewer.setCellEditors(new CellEditor[] { idTextCell, nameTextCell, typeTextCell, descriptionTextCell });
    }
    else 
    {
    	ivTableViewer.setCellEditors(new CellEditor[] { idTextCell, nameTextCell, descriptionTextCell });
    	
    }
    
    ivTableViewer.setSorter(new BeModelTreeSorter(new ElementNodeCollator()));
   
    // return this table
    return ivTable;
  }

  public TableViewer getTableViewer ()
  {
    return ivTableViewer;
  }

  public Table getTable ()
  {
    return ivTable;
  }
}
