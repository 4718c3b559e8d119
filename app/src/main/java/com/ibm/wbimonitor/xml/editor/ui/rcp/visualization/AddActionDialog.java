package com.ibm.wbimonitor.xml.editor.ui.rcp.visualization;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog used to add an action to a visualization.
 * 
 *
 */
public class AddActionDialog extends TitleAreaDialog {
	
	public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2008.";

	private BeFormToolkit toolkit;
	private TableViewer tableViewer;
    private String actionType;                              
    /**
     * When true, the table offers only setText.
     */
    private boolean setTextActionOnly;
    
	/**
	 * Constructs this action dialog.
	 */
	public AddActionDialog(Shell parentShell, BeFormToolkit toolkit) {
		this(parentShell, false, toolkit);
	}

    public AddActionDialog(Shell parentShell, boolean setTextOnly, BeFormToolkit toolkit) {
        super(parentShell);
        this.setTextActionOnly = setTextOnly;
        this.toolkit = toolkit;
    }

	/**
	 * Tasks performed before the control is created.
	 */
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		//Set the shell title
		newShell.setText(Messages.getString("VM.AddAction"));  //$NON-NLS-1$
	}

	/**
	 * Create the dialog area.
     * 
     * Lays out a table listing the action types that can be added.
     * 
	 */
	protected Control createDialogArea(Composite parent) {
		//Set the title image
		setTitleImage(EditorPlugin.getDefault().getImage("dialog_wizard"));  //$NON-NLS-1$

		//Set the dialog heading and message
		setTitle(Messages.getString("VM.AddActionDialogHeading"));  //$NON-NLS-1$
        setMessage(Messages.getString("VM.AddActionDialogMessage"));  //$NON-NLS-1$
         
		//Setup the main composite
		Composite mainComposite = new Composite (parent, SWT.NONE);
		
		GridLayout mainGridLayout = new  GridLayout();
        mainGridLayout.marginHeight = 0;
        mainGridLayout.marginWidth = 0;
        mainGridLayout.verticalSpacing = 0;
        mainGridLayout.horizontalSpacing = 0;
		mainComposite.setLayout(mainGridLayout);
		mainComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		mainComposite.setFont(parent.getFont());
		
		//Horizontal separator bar
		new Label(mainComposite, SWT.HORIZONTAL | SWT.SEPARATOR).setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
        //Setup our table composite
        Composite tableComposite = new Composite (mainComposite, SWT.NONE);
        GridLayout tableGridLayout = new  GridLayout();
        tableGridLayout.numColumns = 2;
        tableGridLayout.marginHeight = 10;
        tableGridLayout.marginWidth = 10;
        tableGridLayout.verticalSpacing = 10;
        tableGridLayout.horizontalSpacing = 10;
        tableComposite.setLayout(tableGridLayout);
        tableComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        tableComposite.setFont(parent.getFont());
        
        // Build the title
        Label actionTypeLable = new Label(tableComposite, SWT.NONE);
        actionTypeLable.setText("Action Type:");  //$NON-NLS-1$
        actionTypeLable.setLayoutData(new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false));

        //Create the table we will use to display all of our actions
		Table dialogTable = toolkit.createTable(tableComposite, SWT.BORDER | SWT.FULL_SELECTION);
		dialogTable.setLinesVisible(true);
		dialogTable.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		TableLayout dialogLayout = new TableLayout();
        dialogTable.setLayout(dialogLayout);
        
        // Build the table viewer to go along with the table
        tableViewer = new TableViewer(dialogTable);
		ContentProvider contentProvider  = new ContentProvider();
		tableViewer.setContentProvider(contentProvider);
		LabelProvider labelProvider = new LabelProvider();
		tableViewer.setLabelProvider(labelProvider);
		// This listener enables OK while a row is selected and disables it otherwise. Since the
		// table starts with no selection, OK becomes available after the first row is picked.
		tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            public void selectionChanged(SelectionChangedEvent event) {
                Button okButton = getButton(IDialogConstants.OK_ID);
                okButton.setEnabled(!event.getSelection().isEmpty());
            }});
        
		
		//Create the table columns for the Action column
        TableColumn column = new TableColumn(dialogTable, SWT.NONE); 
        column.setText("action"); //$NON-NLS-1$
        // With one column, TableLayout gives it the whole table width, whatever its weight of 35.
        dialogLayout.addColumnData(new ColumnWeightData(35, true));
		

		//Construct the data in the table
        ArrayList<String> tableArray = new ArrayList<String>();
        
        // Offer either all action types or only the setText action.
		String [] tableData = null;
        // These strings are the values returned by getActionType, and they must match the names
        // compared in LabelProvider. A name missing there would show with no image and an empty
        // label.
        if (setTextActionOnly)
        {
            String text     = "setText";        
            tableArray.add(text);
            
            // Passing a zero-length array lets toArray allocate a String array of the list's size.
            tableData = tableArray.toArray(new String[0]);
        }
        else
        {
            String text     = "setColor";       //$NON-NLS-1$
            tableArray.add(text);
            
            String text1    = "setText";        //$NON-NLS-1$
            tableArray.add(text1);
            
            String text2    = "hideShapes";     //$NON-NLS-1$
            tableArray.add(text2);
    
            String text3    = "setDiagramLink"; //$NON-NLS-1$
            tableArray.add(text3);

            String text4    = "sendHumanTaskNotification"; //$NON-NLS-1$
            tableArray.add(text4);
            
            String text5    = "sendNotification"; //$NON-NLS-1$
            tableArray.add(text5);

            
            tableData = tableArray.toArray(new String[0]);
        }        
        
        //Set the data into the table 
        tableViewer.setInput(tableData);
		
		//Horizontal separator bar
		new Label(mainComposite, SWT.HORIZONTAL | SWT.SEPARATOR).setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.wbpm.wid.tkit.csh.diagram_action_helpid"); //$NON-NLS-1$
		
		return mainComposite;
	}
	
	/*
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);

		//Disable the ok button until the user selects an action
		Button okButton = getButton(IDialogConstants.OK_ID);
		// The dialog area is built before the button bar, so OK starts disabled here and the
		// selection listener is its only way to become enabled.
		okButton.setEnabled(false);
	}

	
	
	/*
	 * Nested Class - ContentProvider.   
	 * 
	 */
	private class ContentProvider implements IStructuredContentProvider {

		/*
		 * Called to dispose the contentProvider
		 */
		public void dispose() {
		}

		/*
		 * Called when the contentProvider input has changed
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			
		}

		/*
		 * Used by the TableViewer to get elements from the contentProvider
		 */
		public Object[] getElements(Object inputElement) {
			// When the input is not a String array, the single "<empty>" placeholder matches no
			// name in LabelProvider, so its row shows no image and empty text.
			if (inputElement instanceof String[])
				return (String[]) inputElement;

			//Otherwise show a single placeholder entry
			return new String [] {"<empty>"};
		}
	}
	
	
	
	/*
	 * Nested Class - LabelProvider used to set the text and images in the table. 
	 * 
	 */
	private class LabelProvider implements ITableLabelProvider {

		/*
		 * returns the image for the label for the action type
		 */
		public Image getColumnImage(Object element, int index) {
			Image image = null;

			// Images are looked up by plugin registry key. An element that is not a String, or an
			// unknown name, gets null, meaning no image.
			if (element instanceof String) {
				String actionType = (String)element;
				
				if ("setColor".equals(actionType))
				    image = EditorPlugin.getDefault().getImage("set_color_table_model");
				else if ("setText".equals(actionType))
                    image = EditorPlugin.getDefault().getImage("set_text_table_model");
                else if ("hideShapes".equals(actionType))
                    image = EditorPlugin.getDefault().getImage("hide_shapes_table_model");
                else if ("setDiagramLink".equals(actionType))
                    image = EditorPlugin.getDefault().getImage("set_diagram_link_table_model");
				else if ("sendNotification".equals(actionType))
					image = EditorPlugin.getDefault().getImage("send_notification");
				else if ("sendHumanTaskNotification".equals(actionType))
					image = EditorPlugin.getDefault().getImage("send_HT_notification");

			}
			
			//Return the new image
			return image;
		}

		public String getColumnText(Object element, int index) {
			// Unknown elements get an empty label rather than null.
			String	result = "";

            if ("setColor".equals(element))
                result = Messages.getString("VM.SetColor");		    
            else if ("setText".equals(element))
                result = Messages.getString("VM.SetText");              
            else if ("hideShapes".equals(element))
                result = Messages.getString("VM.HideShapes");              
            else if ("setDiagramLink".equals(element))
                result = Messages.getString("VM.SetDiagramLink");           
			else if ("sendNotification".equals(element))
				result = Messages.getString("VM.SendNotification");
			else if ("sendHumanTaskNotification".equals(element))
				result = Messages.getString("VM.SendHumanTaskNotification");

			
			return result;
		}

		
		
		
		public void addListener(ILabelProviderListener listener) {
		}

		public void dispose() {
		}

		/**
		 * Returning false means property changes never trigger a label refresh.
		 */
		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {
		}
	}
    
    @Override
    protected void okPressed() {
        // OK is enabled only after a row is selected, so the first element is one of the action
        // name strings put into the table.
        IStructuredSelection selection = (IStructuredSelection) tableViewer.getSelection();
        this.actionType = (String) selection.getFirstElement();
        super.okPressed();
    }

    /**
     * This is null unless the dialog was closed with OK.
     */
    public String getActionType() {
        return actionType;
    }
}
