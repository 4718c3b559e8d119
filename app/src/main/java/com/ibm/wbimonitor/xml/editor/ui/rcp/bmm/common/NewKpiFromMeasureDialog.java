package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * The New KPI dialog. This is the subclass of the <code>NewNamedElementDialog</code>
 * that includes the KPI Context element browse.
 */
public class NewKpiFromMeasureDialog extends NewNamedElementDialog
{ 
	public static final String COPYRIGHT = "Copyright Example Co 2007, 2008."; //$NON-NLS-1$

	/////////////////////
	// Data Members    //
	/////////////////////

	/** The selected KPI context element. */
	private KPIContextType parentContext = null;
	private boolean isMulti = false;
	private DialogMessages kpiContextDialogMessages = 
		new DialogMessages( "DMM_NewKPI_SELECT_KC_DIALOG_TITLE", //$NON-NLS-1$
							"DMM_NewKPI_SELECT_KC_DIALOG_HEADER", //$NON-NLS-1$
							"DMM_NewKPI_SELECT_KC_DIALOG_DESC", null ); //$NON-NLS-1$
	private DialogMessages dialogMessages= null;
    
    /** The parent KPI Context text widget. */
    protected Text parentKPIContextText;
    
    /** The browse button. */
    protected Button browseButton;
    
    /** The default name string used when the dialog comes up for the first time */
    protected String originalName = null;
    
    // The measure that this KPI is being created from.
    private MeasureType measure;
   
    ///////////////////
    //  Constructor  //
    ///////////////////

    /**
     * Creates an Add KPI dialog associated with the specified shell and
     * associated with the specified <code>toolkit</code>
     * @param parentShell The shell to which this dialog probably belongs
     * @param toolkit The BeFormToolkit to create the widgets
     * @param dialogMessages The associated dialog messages object.
     * @param originalName The default name of the element, if any.
     * @param measure The measure that the KPI is created from.
     */
    public NewKpiFromMeasureDialog(Shell parentShell, 
    		                       BeFormToolkit toolkit,
    		                       DialogMessages dialogMessages,
    		                       String originalName,
    		                       MeasureType measure )
    {
        super( parentShell, toolkit, dialogMessages, originalName, null );
        this.originalName = originalName;
        this.dialogMessages = dialogMessages;
        this.measure = measure;
    }

    /**
     * Creates the unique contents to the dialog.
     * @param toolkit The base <code>BeFormToolkit</code> to create the
     *                additional content. 
     * @param parent The parent composite to create the additional widgets. 
     */
    protected void createAdditionalContent0(BeFormToolkit toolkit,Composite parent )
    {
        // create the KPI context label
        toolkit.createLabel( parent, Messages.getString( "DMM_NewKPI_KPIContext" )); //$NON-NLS-1$
        
        // Composite to hold the KPI context text and the button
    	Composite in = toolkit.createComposite( parent );
    	GridLayout inLayout = new GridLayout();
    	inLayout.numColumns = 2;
    	in.setLayout( inLayout );
    	inLayout.marginHeight = 1;
    	inLayout.marginWidth = 1;
    	inLayout.verticalSpacing = 0;

        GridData gridData = new GridData( GridData.FILL_HORIZONTAL );
        in.setLayoutData( gridData );
    	
        // create the KPI Context editor field
        parentKPIContextText = toolkit.createText( in, "" ); //$NON-NLS-1$
        gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        gridData.grabExcessHorizontalSpace = true;
        gridData.widthHint = 10;
        parentKPIContextText.setLayoutData(gridData);
        
        parentKPIContextText.setEditable( false );
        
        parentKPIContextText.addModifyListener( new ModifyListener()
        {
        	public void modifyText( ModifyEvent e )
        	{
        		validate();
        	}
        });

        // create the button to bring up the browse dialog to select the
        // associated KPI context element.
        browseButton = toolkit.createButton( in,
        		               Messages.getString( "BROWSE_BUTTON" ), //$NON-NLS-1$
        		               SWT.PUSH );
        gridData = new GridData( GridData.HORIZONTAL_ALIGN_FILL  );
        gridData.grabExcessHorizontalSpace = false;
        browseButton.setLayoutData( gridData );
        browseButton.addSelectionListener( new SelectionAdapter()
        {
            public void widgetSelected( SelectionEvent e )
            {
            	// instantiate the KPI context selection dialog
                SelectElementDialog dlg = 
                	new SelectElementDialog( getShell(), 
                			                 toolkit,
                		                     measure.eContainer().eContainer().eContainer(), 
                                     		 new int[] { 16 }, // KPI context element type
                                     		 isMulti );
                // Determine if a kc type has been selected, and preset it in the dialog
                // if it has.
                dlg.setPreSelectedItems( parentContext );
                dlg.setRecur( true );
                dlg.setDialogMessages( kpiContextDialogMessages );
            
                if ( dlg.open() == Window.OK )
                {
                	parentContext = (KPIContextType) dlg.getSelectedElement();
                	if ( parentContext != null )
                	{
                		parentKPIContextText.setText( parentContext.getDisplayName() );
                		getNameText().setFocus();
                		getNameText().selectAll();
                	}
                }
            }
        });
    }
    
    
    /**
     * Creates the dialog and gives focus to the browse button.
     */
    public void create()
    {
    	super.create();
        browseButton.setFocus();
    }

    protected boolean validateAdditionalContents()
    {
        String custName = parentKPIContextText.getText();
        if ( (custName == null)  || custName.equals( "" )) //$NON-NLS-1$
        {
            setMessage( Messages.getString( "NewKPI_NO_KPIContext_Warning" ), IMessageProvider.WARNING ); //$NON-NLS-1$
            return false;
        }
        else if ( !UiUtils.isUniqueId( getId(), parentContext, false ))
        {
            setMessage( Messages.getString( "DEFAULT_ERR2" ), IMessageProvider.WARNING ); //$NON-NLS-1$
            return false;
        }
        else
        {
            // if all of the potential errors have been checked, then
            // clear the error message
            setMessage( null, IMessageProvider.WARNING );
            return true;
        }
    }

    public KPIContextType getParentContext()
    {
        return parentContext;
    }


    
}
