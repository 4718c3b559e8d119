/*
 * Shows a dialog that lists notification parameters as a two-column name and value table, built
 * from the map given to the constructor. createDialogArea sets the title, message and table. One
 * inner provider both supplies the map's entries as rows and labels them, and the rows are sorted
 * by parameter name with a collator. The button bar holds only an OK button.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.visualization;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class SendNotificationResultsDialog extends TitleAreaDialog
{
    /** Copyright notice */
    public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2008."; //$NON-NLS-1$

    /**
     * Rows come from this map's entries, with the key in the first column and the value in the
     * second; a null map shows an empty table.
     */
    private Map<String, String> parameterNameValueMap;

    /**
     * Constructor
     * 
     * @param parentShell
     * @param parameterNameValueMap
     */
    public SendNotificationResultsDialog(Shell parentShell, Map<String, String> parameterNameValueMap)
    {
        super(parentShell);
        // RESIZE is added to the normal dialog trim, so the user can enlarge the dialog and the
        // FILL_BOTH table grows with it.
        setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE);
        this.parameterNameValueMap = parameterNameValueMap;
    }

    /**
     * Returns the control created for the dialog.
     * 
     * @param parent
     *            the parent composite
     * @return the dialog's control
     */
    protected Control createDialogArea(Composite parent)
    {
        setTitleImage(EditorPlugin.getDefault().getImage("dialog_wizard")); //$NON-NLS-1$
        getShell().setText(Messages.getString("VM.Notification.title")); //$NON-NLS-1$
        setMessage(Messages.getString("VM.Notification.desc")); //$NON-NLS-1$

        // Create container
        Composite composite = new Composite(parent, SWT.NULL);

        // Create constraints
        GridLayout gridLayout = new GridLayout();
        gridLayout.marginHeight = 10;
        gridLayout.marginWidth = 10;
        gridLayout.verticalSpacing = 10;
        gridLayout.horizontalSpacing = 10;

        // Apply container values
        composite.setLayout(gridLayout);

        // Apply container constraints
        GridData data = new GridData(GridData.FILL_BOTH);
        composite.setLayoutData(data);

        // Apply font
        composite.setFont(parent.getFont());

        // Create entry table
        Table table = new Table(composite, SWT.FULL_SELECTION | SWT.BORDER);

        // Create table view
        TableViewer viewer = new TableViewer(table);

        // One object serves as both content provider and label provider, so rows and their text
        // come from the same class.
        TableProvider tableProvider = new TableProvider();

        viewer.setLabelProvider(tableProvider);
        viewer.setContentProvider(tableProvider);
        Collator collator;
        // getInstance is the static Collator factory for the default locale. IDENTICAL strength
        // keeps names apart that differ only in case or accents, instead of treating them as equal
        // when sorting.
        collator = RuleBasedCollator.getInstance();
        collator.setStrength(Collator.IDENTICAL);
        collator.setDecomposition(Collator.FULL_DECOMPOSITION);
        // ViewerSorter compares the labels from getText, which returns the key column, so rows are
        // ordered by parameter name.
        viewer.setComparator(new ViewerSorter(collator));

        // Apply table constraints
        data = new GridData(GridData.FILL_BOTH);
        // Size hints apply only to the initial layout; FILL_BOTH still lets the table grow with
        // the dialog.
        data.heightHint = 200;
        data.widthHint = 100;
        table.setLayoutData(data);
        
        table.setHeaderVisible(true);
        table.setLinesVisible(true);
        TableLayout layout = new TableLayout();
        table.setLayout(layout);
        TableColumn column1 = new TableColumn(table, SWT.NONE);
        TableColumn column2 = new TableColumn(table, SWT.NONE);
        column1.setText(Messages.getString("VM.Notification.attributeCol")); //$NON-NLS-1$
        column2.setText(Messages.getString("VM.Notification.valueCol")); //$NON-NLS-1$

        // Two equal, resizable weights split the table width in half between the name and value
        // columns.
        layout.addColumnData(new ColumnWeightData(50, true));
        layout.addColumnData(new ColumnWeightData(50, true));

        // Apply entry value
        viewer.setInput(parameterNameValueMap);
        
        return composite;
    }
    
    /**
     * Creates the buttons of this dialog's button bar.
     * 
     * @param parent
     *            the parent composite to contain the button bar
     */
    protected void createButtonsForButtonBar(Composite parent)
    {
        // create OK button
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
    }

    /**
     * Table's label contents provider
     */
    private class TableProvider implements IStructuredContentProvider, ITableLabelProvider,
        ILabelProvider
    {

        /**
         * (non-Javadoc)
         * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
         */
        public Object[] getElements(Object inputElement)
        {
            // The input element should be a Map
            if (inputElement instanceof Map)
            {
                // Return the set of entries (key-value pairs)
                Set<?> entrySet = ((Map<?, ?>) inputElement).entrySet();

                // Each row is a Map.Entry. An empty map, or any input that is not a map, yields no
                // rows.
                if (entrySet != null && !entrySet.isEmpty())
                    return entrySet.toArray();
                else
                    return new Object[0];
            }
            else
                // Return empty array
                return new Object[0];
        }

        /**
         * (non-Javadoc)
         * @see org.eclipse.jface.viewers.IContentProvider#dispose()
         */
        public void dispose()
        {

        }

        /**
         * (non-Javadoc)
         * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang
         *      .Object, java.lang.Object)
         */
        public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
        {

        }

        /**
         * (non-Javadoc)
         * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
         */
        public Image getColumnImage(Object element, int columnIndex)
        {
            // No images in table
            return null;
        }

        /**
         * (non-Javadoc)
         * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
         */
        public String getColumnText(Object element, int columnIndex)
        {
            String text = ""; //$NON-NLS-1$

            // Elements that are not entries, and column indexes other than 0 and 1, get empty
            // text. Keys and values are cast to String, matching the map's declared types.
            if (element instanceof Map.Entry)
            {
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) element;
                switch (columnIndex)
                {
                    case 0:
                        text = (String) entry.getKey();
                        break;
                    case 1:
                        text = (String) entry.getValue();
                        break;
                }
            }
            return text;
        }

        /**
         * (non-Javadoc)
         * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
         */
        public void addListener(ILabelProviderListener listener)
        {

        }

        /**
         * (non-Javadoc)
         * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
         */
        public boolean isLabelProperty(Object element, String property)
        {
            // Labels are never tied to an element property, so property updates never force rows
            // to be relabelled.
            return false;
        }

        /**
         * (non-Javadoc)
         * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
         */
        public void removeListener(ILabelProviderListener listener)
        {

        }

        /**
         * (non-Javadoc)
         * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
         */
        public Image getImage(Object element)
        {
            return null;
        }

        /**
         * (non-Javadoc)
         * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
         */
        public String getText(Object element)
        {
            // The sorter reads this text, so rows sort by key.
            return getColumnText(element, 0);
        }

    }

}
