/*
 * Lets the user edit a list of filter value expressions in a one-column table, working on copies
 * so the caller's objects stay untouched. The caller passes the existing values to
 * setMetricFilterValues, which puts fresh ExpressionSpecificationType copies into valueList.
 * create then attaches the inner helper to the table viewer as content provider, label provider
 * and cell modifier over that same list. Adding, removing and in-place editing all change
 * valueList and refresh the viewer, and getMetricFilterValues returns the list itself.
 * handleAddButton and handleRemoveButton use the viewer and the OK button, so they work only after
 * create has run.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.kpi;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class MetricFilterValueCellEditorDialog extends TitleAreaDialog {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007.";

    private String title;
    // form toolkit for creating widgets
    private BeFormToolkit toolKit;

    private EObject eObject;

    private Table ivTable;
    private TableViewer ivTableViewer;
    /**
     * Used both as the column header text, which is hidden here, and as the viewer's column
     * property, the name the cell modifier receives as its property argument.
     */
    private String column = "value"; //$NON-NLS-1$
    
    //buttons
    private Button addButton;
    private Button removeButton;

    // misc
    private boolean okEnabled;
    
    /**
     * Working list owned by the dialog; it serves as the viewer input and is the list handed back
     * to the caller.
     */
    private List<ExpressionSpecificationType> valueList = new ArrayList<ExpressionSpecificationType>();
    
    // ok button for the dialog,
    // needed if we want to disable/enable it
    private Button okButton;
    
 public MetricFilterValueCellEditorDialog(Shell parent, BeFormToolkit toolKit) {
     super(parent);
     title = Messages.getString("MetricFilterValueCellEditorDialog.Title"); //$NON-NLS-1$
     this.toolKit = toolKit;
     // Right-to-left orientation is added only when the plugin reports right-to-left, and RESIZE
     // is added to the default shell style.
     int orientation = EditorPlugin.isRIGHTTOLEFT()?SWT.RIGHT_TO_LEFT:0;
     this.setShellStyle(SWT.RESIZE | orientation | getShellStyle());
 }


 
    @Override
    protected Control createDialogArea(Composite parent) {
     Shell shell = getShell();
        shell.setText(title);
        setTitle(Messages.getString("MetricFilterValueCellEditorDialog.Heading")); //$NON-NLS-1$
        setTitleImage(EditorPlugin.getDefault().getImage("expression_dialog")); //$NON-NLS-1$
        setMessage(Messages.getString("MetricFilterValueCellEditorDialog.desc")); //$NON-NLS-1$

        //Composite that uses the whole Dialog area
        Composite dialogArea = toolKit.createComposite(parent);
        dialogArea.setLayoutData(new GridData(GridData.FILL_BOTH));
        GridLayout layout = new GridLayout();
        layout.marginWidth = 8;
        dialogArea.setLayout(layout);
        
        // create table with cell editors
        ivTable = toolKit.createTable(dialogArea, SWT.SINGLE | SWT.FULL_SELECTION);
        ivTable.setLinesVisible(true);
        ivTable.setHeaderVisible(false);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalIndent = 10;
        gd.heightHint = 100;
        gd.widthHint = 100;
        ivTable.setLayoutData(gd);
        
        
        // add column
        TableLayout tableLayout = new TableLayout();
        ivTable.setLayout(tableLayout);
        
        TableColumn column1 = new TableColumn(ivTable, SWT.LEFT);
        column1.setText(column);
        // One column with weight 100, a minimum width of 100 and resizing allowed, so it fills the
        // whole table width.
        tableLayout.addColumnData(new ColumnWeightData(100, 100, true));

        // create table viewer
        ivTableViewer = new TableViewer(ivTable);
        ivTableViewer.setColumnProperties(new String [] {column});
        // A text editor for the single column; the viewer opens it on a row and passes the typed
        // text to the helper's modify.
        CellEditor listEditor = new TextCellEditor(ivTable);
        
        ivTableViewer.setCellEditors(new CellEditor[] {listEditor});
        
        //handle double click event
        ivTable.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDoubleClick(MouseEvent arg0) {
                // check if the mouse cursor is on a table item
                Point point = new Point(arg0.x, arg0.y);
                // getItem returns null when the point lies on no row, so a double-click on empty
                // space adds a new row, while a double-click on a row does not.
                TableItem item = ivTable.getItem(point);
                if(item == null) {
                 handleAddButton();
                }
            }
        });
        
        //add selection listener to check if a table row has been clicked.
        //if so enable the remove button
        ivTable.addSelectionListener( new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                ISelection selection = ivTableViewer.getSelection();
                Object obj = ((IStructuredSelection)selection).getFirstElement();
                if(obj != null) {
                 removeButton.setEnabled(true);
                }
            }
        });

        // buttons
        Composite buttonComposite = toolKit.createComposite(dialogArea);
        buttonComposite.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
        this.createButtons(toolKit, buttonComposite);
        
        toolKit.paintBordersFor(dialogArea);
        return dialogArea;

    }
    
    private void createButtons(BeFormToolkit tk, Composite parent) {
        // Two equal-width columns place Add and Remove side by side; the later margin values, 5
        // high and 2 wide, are the ones in effect.
        GridLayout fillLayout = new GridLayout(2, true);
        fillLayout.marginHeight = 0;
        fillLayout.marginWidth = 0;
        fillLayout.marginHeight = 5;
        fillLayout.marginWidth = 2;
        parent.setLayout(fillLayout);
        
        // add button
        addButton = createButton(parent, Messages.getString("ADD_BUTTON"), SWT.NONE); //$NON-NLS-1$
        addButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                handleAddButton();
            }
        });
        
        // remove button
        removeButton = createButton(parent, Messages.getString("REMOVE_BUTTON"), SWT.NONE); //$NON-NLS-1$
        // Starts disabled until the table selection listener sees a selected row.
        removeButton.setEnabled(false);
        removeButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                handleRemoveButton();
            }
        });
    }
    
    private Button createButton(Composite parent, String label, int style) {
        Button button = toolKit.createButton(parent, label, SWT.PUSH | style);
        button.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        return button;
    }
    
    @Override
    public void create() {
        // super.create builds the dialog area and the buttons through createDialogArea, so the
        // viewer and the OK button exist only after this call.
        super.create();
        MetricFilterValueDialogHelper filterValDialogHelper = new MetricFilterValueDialogHelper();
        ivTableViewer.setCellModifier(filterValDialogHelper);
        ivTableViewer.setLabelProvider(filterValDialogHelper);
        ivTableViewer.setContentProvider(filterValDialogHelper);
        // The list itself is the input; the helper ignores its input argument and reads valueList
        // directly.
        ivTableViewer.setInput(valueList);
        // The OK button is kept in a field so the handlers below can set its enabled state.
        okButton = getButton(IDialogConstants.OK_ID); 
        okButton.setEnabled(true);
    }
    
    protected void handleAddButton() {
        // A new entry starts with an empty expression, which the label provider shows as "empty
        // expression" until the user edits it.
        ExpressionSpecificationType expSpecType = MmFactory.eINSTANCE.createExpressionSpecificationType();
        expSpecType.setExpression(""); //$NON-NLS-1$
        valueList.add(expSpecType);
        // refresh table
        ivTableViewer.refresh();
        okButton.setEnabled(true);
    }
    
    protected void handleRemoveButton() {
        // get selected item from table
        ISelection selection = ivTableViewer.getSelection();
        // With no selection the first element is null, so the remove finds nothing and the list
        // stays unchanged.
        Object obj = ((StructuredSelection)selection).getFirstElement();
        // remove selected from table
        valueList.remove(obj);
        
        ivTableViewer.refresh();
        okButton.setEnabled(true);
    }
    
    /**
     * Returns the working list, not a copy, so later changes made through this dialog are seen by
     * a caller that holds it.
     */
    public List getMetricFilterValues() {
        return valueList;
    }
    
    public void setMetricFilterValues(List<ExpressionSpecificationType> mfValues) {
        // Clearing first makes each call replace the dialog's values instead of appending to them.
        valueList.clear();
        
        // deep copy needed here, otherwise, the change on the data value object list maintained 
        // in this dialog would be reflected to the data value objects that the filter list member owns. 
        for(ExpressionSpecificationType esSpec : mfValues) {
            // Only the expression text is carried into each copy.
            ExpressionSpecificationType esSpecCopy = MmFactory.eINSTANCE.createExpressionSpecificationType();
            esSpecCopy.setExpression(esSpec.getExpression());
            valueList.add(esSpecCopy);
        }
        
    }
    
    /**
     * One object plays all three viewer roles, so contents, labels and edits all go through
     * valueList.
     */
    class MetricFilterValueDialogHelper implements IStructuredContentProvider, ITableLabelProvider, ICellModifier {

        public MetricFilterValueDialogHelper() {
        }

        // IStructuredContentprovider
        public Object[] getElements(Object input) {
            // Both the null and the empty case give an empty array, so the viewer then shows no
            // rows.
            if(valueList != null) {
                if(valueList.isEmpty()) 
                    return new Object[0];
                else
                    return valueList.toArray();
            } else {
                return new Object[]{};
            }
        }
        
        public void dispose() {
            
        }
        
        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
            
        }

        // ITableLabelProvider
        public Image getColumnImage(Object element, int columnIndex) {
            return null;
        }
        
        public String getColumnText(Object element, int columnIndex) {
            ExpressionSpecificationType metricFilterValue = (ExpressionSpecificationType) element;
            String str = metricFilterValue.getExpression();
            // An empty expression would show as a blank row, so a placeholder label is shown
            // instead; the stored value stays "".
            if(str.equals("")) { //$NON-NLS-1$
                str = "empty expression"; //$NON-NLS-1$
            }
            return str;
        }
        
        public void addListener(ILabelProviderListener listener) {
            
        }
        
        public boolean isLabelProperty(Object element, String property) {
            // Returning false means no property change updates a label on its own; modify
            // refreshes the edited element explicitly.
            return false;
        }
        
        public void removeListener(ILabelProviderListener listener) {
            
        }

        
        // ICellModifier
        public boolean canModify(Object element, String property) {
            // Every row and property is editable.
            return true;
        }
       
        public Object getValue(Object element, String property) {
            ExpressionSpecificationType metricFilterValue = (ExpressionSpecificationType) element;
            // Supplies the text the cell editor starts with.
            return metricFilterValue.getExpression();
        }
        
        public void modify(Object element, String property, Object value) {
            // JFace passes the table item here rather than the row object, so the row object is
            // read from the item's data.
            TableItem tableItem = (TableItem) element;
            Object obj = tableItem.getData();
            ExpressionSpecificationType metricFilterValue = (ExpressionSpecificationType)obj;
            String str = (String) value;
            metricFilterValue.setExpression(str);
            // Refreshes only the changed row so its label shows the new text.
            ivTableViewer.refresh(metricFilterValue);
            okButton.setEnabled(true);
        }
    }
}
