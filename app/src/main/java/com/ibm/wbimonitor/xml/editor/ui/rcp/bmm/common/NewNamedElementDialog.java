package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;
import com.ibm.wbimonitor.xml.gen.controllers.ControllerHelper;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.util.Constants;

import java.util.Arrays;
import java.util.HashMap;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog to create a new named element.
 */
public class NewNamedElementDialog extends TitleAreaDialog
{
    public static final String COPYRIGHT = 
        "Copyright Example Co 2006, 2013."; //$NON-NLS-1$

    /** The parent MM element of the element being created */
    private NamedElementType parent;
    
    /** The text widget containing the name of the new element */
    private Text nameText = null;
    
    /** The text widget containing the id of the new element */
    private Text idText = null;

    /** The id of the new element */
    private String id;
    
    /** The name of the new element */
    private String name;
    
    /** The form Toolkit to use */
    BeFormToolkit toolkit;

    /** The dialog's messages to use (common or emitter specific) */
    private DialogMessages dialogMessages;
    
    /** Indicates whether the id auto-updates when the name is modified. */
    private boolean autoIdUpdate = true;
    
    /** Indicates that the dialog is for a metric (so includes a type field)*/
    private boolean isMetric = false;
    
    /** The metric type field (only for Metrics) */
    private CCombo typeCombo;
    
    /** The list of strings to select from the type combo */
    private String[] types;
    
    /** The initialized metric type (only for Metrics) */
    private String type;
    
    /** The map from the combo strings to the primitive types they represent. */
    private HashMap<String,String> typeMap = null;
    
    // Indicates that the dialog is for a monitor context, so we need to check for unique
    // id among monitor context ids in addtion to external ids.
    private boolean isMC = false;
    
    // Indicates that the dialog should validate the name as well as id checking for existcence of 
    // "[" ,"]" / "," / ".".
    private boolean validateName = false;

    
    ////////////////
    // Constructor //
    ////////////////

    /**
     * Creates a Named Element dialog (for non-metrics).
     * 
     * @param shell the shell the dialog will be in
     * @param toolkit the BeFormToolkit to create the widgets
     * @param dialogMessages the title and messages for the dialog
     * @param name the default name of the element (use "" for a blank default)
     * @param parent the parent MM element of the element being created
     */
    public NewNamedElementDialog(Shell shell, 
                                 BeFormToolkit toolkit,
                                 DialogMessages dialogMessages, 
                                 String name,
                                 NamedElementType parent)
    {
        this( shell, toolkit, dialogMessages, name, parent, false, null );
    }
    
    /**
     * Creates a Named Element dialog.  If isMetric is true, a type field will be 
     * added to the dialog.  The type field defaults to String.
     * 
     * @param shell the shell the dialog will be in
     * @param toolkit the BeFormToolkit to create the widgets
     * @param dialogMessages the title and messages for the dialog
     * @param name the default name of the element (use "" for a blank default)
     * @param parent the parent MM element of the element being created
     * @param isMetric indicates that the dialog is for a metric, so 
     * a type field will be added to the dialog
     */
    public NewNamedElementDialog(Shell shell, 
                                 BeFormToolkit toolkit,
                                 DialogMessages dialogMessages, 
                                 String name,
                                 NamedElementType parent,
                                 boolean isMetric )
    {
        this( shell, toolkit, dialogMessages, name, parent, isMetric, null );
    }
    
    /**
     * Creates a Named Element dialog and adds an additional type combo if isMetric
     * is true.  A list of selections for the combo may be supplied by passing them
     * in the types parameter.  If types is null, an array of all model primitive values
     * will be used.
     * 
     * @param shell the shell the dialog will be in
     * @param toolkit the BeFormToolkit to create the widgets
     * @param dialogMessages the title and messages for the dialog
     * @param name the default name of the element(use "" for a blank default)
     * @param parent the parent MM element of the element being created
     * @param isMetric indicates that the dialog is for a metric, so 
     * a type field will be added to the dialog
     * @param types the initial (non-localized) types to include in the combo. Null defaults to all model primitive values.
     */
    public NewNamedElementDialog(Shell shell, 
                                 BeFormToolkit toolkit,
                                 DialogMessages dialogMessages, 
                                 String name,
                                 NamedElementType parent,
                                 boolean isMetric,
                                 String[] types )
    {
        super(shell);
        this.toolkit = toolkit;
        int rtl = 0;
        if (EditorPlugin.isRIGHTTOLEFT()) {
            rtl = SWT.RIGHT_TO_LEFT;
        }
        setShellStyle(getShellStyle() | rtl | SWT.RESIZE);
        this.dialogMessages = dialogMessages;
        this.id = convertToNcName(name);
        this.name = name;
        this.parent = parent;
        this.isMetric = isMetric;
        this.types = types;
    }

    protected Control createDialogArea( Composite parentComposite )	
    {
        // set the title of the dialog
        getShell().setText( dialogMessages.getMessage( DialogMessages.title ));
        setTitle(  dialogMessages.getMessage( DialogMessages.header ));
        setTitleImage(  EditorPlugin.getDefault().getImage("dialog_wizard")); //$NON-NLS-1$
        
        // initialize the description message
        setMessage( dialogMessages.getMessage( DialogMessages.desc ), IMessageProvider.INFORMATION );

        Composite parent = toolkit.createComposite( parentComposite );
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        layout.marginHeight = 15;
        layout.marginWidth = 10;
        layout.verticalSpacing = 10;
        parent.setLayout( layout );
        parent.setLayoutData( new GridData( GridData.FILL_BOTH ));

        createAdditionalContent0( toolkit, parent );
        // create the name field
        toolkit.createLabel( parent, Messages.getString( "InfoSection.Name" )); //$NON-NLS-1$

        nameText = toolkit.createText( parent, "" ); //$NON-NLS-1$
        GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        gridData.widthHint = 10;
        nameText.setLayoutData(gridData);

        nameText.addModifyListener( new ModifyListener()
        {
            public void modifyText( ModifyEvent e )
            {
                nameModified();
            }
        });

        // create the Id field
        toolkit.createLabel(parent, Messages.getString("InfoSection.Id")); //$NON-NLS-1$
        idText = toolkit.createText(parent, ""); //$NON-NLS-1$
        idText.addModifyListener( new ModifyListener()
        {
            public void modifyText( ModifyEvent e )
            {
                if ( !idText.getText().equals( id ))
                {
                    idModified();
                }
            }
        });
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.widthHint = 10;
        idText.setLayoutData(gridData);

        // If the dialog is for a metric, create the type combo box with its prompt
        if ( isMetric )
        {
            toolkit.createLabel( parent, Messages.getString( "MetricInfoSection.metric_type" )); //$NON-NLS-1$
            
            typeCombo = toolkit.createCombo( parent, SWT.NONE );
            gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
            gridData.widthHint = 10;
            typeCombo.setLayoutData( gridData );

            String[] typeList = types != null ? types : Constants.PRIMITIVE_TYPES;
            typeMap = new HashMap<String,String>( typeList.length );
            for ( int i = 0; i < typeList.length; i++ )
            {
                typeMap.put( Messages.getString( typeList[i] ), typeList[i] );
            }
            
            String[] localTypes = typeMap.keySet().toArray( new String[0] );
			Arrays.sort( localTypes );
            int defaultType = indexOfType( localTypes, "string" ); //$NON-NLS-1$
            defaultType = ( defaultType == -1 ) ? 0 : defaultType;
            type = typeMap.get( localTypes[defaultType] );
            
            typeCombo.setItems( localTypes );

            typeCombo.addSelectionListener( new SelectionAdapter() 
            {
                public void widgetSelected( SelectionEvent event )
                {
                    String key = typeCombo.getItem( typeCombo.getSelectionIndex());
                    type = typeMap.get( key );
                }
            });
           
            typeCombo.select( defaultType );
        }
        
        createAdditionalContent( toolkit, parent );

        toolkit.paintBordersFor(parent);

        nameText.setText( name );
        PlatformUI.getWorkbench().getHelpSystem().setHelp( parentComposite, 
                                                           dialogMessages.getContextId());
        return parent;
    }

    /**
     * Method to be overridden by subclasses to provide additional inputs stacked above the 
     * Name field (used by KPI to add the KPI Context field).  Default implementation is to do
     * nothing.
     * @param toolkit
     * @param parentComposite
     */
    protected void createAdditionalContent0( BeFormToolkit toolkit, Composite parentComposite )
    {
    }
    
    /**
     * Method to be overridden by subclasses to provide additional inputs stacked below the 
     * Id field.  Default implementation is to do nothing.
     * @param toolkit
     * @param parentComposite
     */
    protected void createAdditionalContent( BeFormToolkit toolkit, Composite parentComposite )
    {
    }
    
    // Get the Id field text.
    public String getId()
    {
        return this.id;
    }

    // Get the Name field text.
    public String getName()
    {
        return this.name;
    }
    
    // Get the name text widget.  Note:  widget interaction changes the name field.
    public Text getNameText()
    {
        return nameText;
    }
    
    // Get the init type chosen
    public String getType()
    {
        return type;
    }
    
    /**
     * Creates the dialog, selects the name field content and sets focus to it.
     */
    public void create()
    {
        super.create();

        nameText.selectAll();
        nameText.forceFocus();
        
        idModified();
    }

    /**
     * Respond to name field changes - 
     * If the id still equals the converted name and the id is being auto-updated, change the id
     * field to reflect the converted new name. In every case the name is updated.
     */
    private void nameModified()
    {
        String newName = nameText.getText();
        
        if ( convertToNcName( name ).equals( id ) && autoIdUpdate )
        {
            String newId = convertToNcName( newName );
            name = newName;
            idText.setText( newId );
        }
        else
        {
            name = newName;
        }
        
        validate();
    }

    /**
     * Respond to id field changes - 
     * If the id is different from the converted name, then disable auto-updating of the id field.
     */
    private void idModified()
    {
        id = idText.getText();
        if ( !convertToNcName( name ).equals( id ))
        {
            autoIdUpdate = false;
        }
        
        validate();
    }

    /**
     * Validate the name/id, checking for validity and uniqueness
     * @return true if the name and id are both valid, else false
     */
    protected boolean validate()
    {
        boolean valid = true;
        
        setMessage( dialogMessages.getMessage( DialogMessages.desc ), IMessageProvider.INFORMATION );

        if ( !UiUtils.isValidId( id ))
        {
            valid = false;
            setMessage( Messages.getString( "DEFAULT_ERR1" ), IMessageProvider.WARNING ); //$NON-NLS-1$
        }
        else if ( !UiUtils.isUniqueId( id, parent, false ))
        {
            valid = false;
            setMessage( Messages.getString( "DEFAULT_ERR2" ), IMessageProvider.WARNING ); //$NON-NLS-1$
        }
        else if ( isMC && !ControllerHelper.isUniqueMcId( id, parent ))
        {
            // a monitor context id must also be unique among monitor context ids
            valid = false;
            setMessage( Messages.getString( "DEFAULT_ERR2" ), IMessageProvider.WARNING ); //$NON-NLS-1$
        }
        else if (!validateAdditionalContents() )
        {
            valid = false;
        }
        
        if (valid && validateName )
        {
            if (name != null && ( ( name.indexOf( '[' ) > -1 
                    || name.indexOf( ']' ) > -1 
                    || name.indexOf( ',' ) > -1 ) || name.indexOf( '.') > -1 
                    	) )
            {
                setMessage( Messages.getString( "VALIDATE_NAME_ERR" ), IMessageProvider.WARNING ); //$NON-NLS-1$
                valid = false;
            }
        }
        
        Button okButton = getButton( OK );
        if ( okButton != null )
        {
            okButton.setEnabled( valid );
        }
        
        return valid;
    }
    
    /**
     * Validate the additional fields in subclass dialogs (subclasses should override this method)
     * @return true if the aditional contents are valid, else false
     */
    protected boolean validateAdditionalContents()
    {
        return true;
    }
    
    /**
     * Convert the name to an ncname
     */
    private String convertToNcName( String name )
    {
    		return NCNameConverter.stringToNcname(name.replaceAll(" ", "_")); //$NON-NLS-1$ //$NON-NLS-2$
    }
    
    /**
     * Get the index of a type by comparing case-insensitive as follows:
     *   Assume the combo box string is the localed equivalent of a model type 
     *   in the typeMap string array, and compare the values to the key.
     * @param types
     * @return the index in types[] or -1 if not found
     */
    private int indexOfType( String[] types, String key )
    {
        for ( int i = 0; i < types.length; i++ )
        {
            if ( typeMap.get( types[i] ).equalsIgnoreCase( key ))
            {
                return i;
            }
        }
        return -1;
    }
    
    protected NamedElementType getParent()
    {
    	return this.parent;
    }
    
    protected void setName( String name )
    {
    	nameText.setText( name );
    	nameModified();
    }
    
    public void setIsMC( boolean isMC )
    {
        this.isMC = isMC;
    }
    
    public void setValidateName( boolean validate )
    {
        this.validateName = validate;
    }
}
