/*
 * Dialog that lets the user either pick a time dimension from the inherited selection tree or
 * choose to clear it, using two radio buttons. The isDeleteTimeDimension flag records the mode: it
 * controls the OK button, makes getSelectedElement return a placeholder object, and is turned off
 * again as soon as the tree selection changes.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.kpi;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.SelectElementDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * A dialog that lets the user select a time dimension or clear the current one.
 * 
 */
public class SelectTimeDimensionDialog extends SelectElementDialog
{
    public static final String COPYRIGHT = "(C) Copyright Example Corp 2006, 2007.";

    private Button		clearButton;
    private Button		tdButton;
    /**
     * True while the clear radio button is chosen; set only through handleRadioButtonSelected.
     */
    private boolean	isDeleteTimeDimension	= false;

    /**
     * Constructor.
     * 
     * @param shell
     */
    public SelectTimeDimensionDialog( Shell shell, BeFormToolkit toolkit, EObject scope, int type )
    {
        super( shell, toolkit, scope, type );
    }

    protected void createAdditionWidget( BeFormToolkit toolkit, Composite composite )
    {
        // clear time dimension button
        clearButton = toolkit.createButton( composite, Messages.getString( "CLEAR_TIME_DIMENSION" ), SWT.RADIO );

        GridData gridData = new GridData( GridData.HORIZONTAL_ALIGN_FILL );
        clearButton.setLayoutData( gridData );

        clearButton.addSelectionListener( new SelectionAdapter() {
            public void widgetSelected( SelectionEvent e )
            {
                if( clearButton.getSelection() )
                {
                    handleRadioButtonSelected( true );
                }
            }

        } );

        // select time dimension button
        tdButton = toolkit.createButton( composite, Messages.getString( "SELECT_TIME_DIMENSION" ), SWT.RADIO );

        gridData = new GridData( GridData.HORIZONTAL_ALIGN_FILL );
        tdButton.setLayoutData( gridData );

        tdButton.addSelectionListener( new SelectionAdapter() {
            public void widgetSelected( SelectionEvent e )
            {
                if( tdButton.getSelection() )
                {
                    handleRadioButtonSelected( false );
                }
            }

        } );

        // Existing preselected items open the dialog in select mode; otherwise it starts in clear
        // mode.
        if( this.getPreSelectedItems() != null )
        {
            handleRadioButtonSelected( false );
        }
        else
        {
            handleRadioButtonSelected( true );
        }
    }

    private void handleRadioButtonSelected( boolean isClear )
    {
        // Keeps the flag and both radio buttons in step, so only one mode is ever shown as
        // selected.
        this.isDeleteTimeDimension = isClear;

        this.clearButton.setSelection( isClear );
        this.tdButton.setSelection( !isClear );

        Button okBtn = getButton( IDialogConstants.OK_ID );

        // getButton returns null before the button bar exists, as it may during widget creation.
        if( null != okBtn )
        {
            // OK is enabled in clear mode and disabled when switching to select mode.
            okBtn.setEnabled( isClear );
        }

        if( isClear && getTreeViewer() != null )
        {
            // Clear mode drops any tree selection so no element appears chosen.
            getTreeViewer().setSelection( null );
        }
    }

    // Overriden.
    public Object getSelectedElement()
    {
        if( isDeleteTimeDimension )
        {
            // In clear mode a new plain Object is returned instead of a tree element.
            return new Object();
        }

        return super.getSelectedElement();
    }

    // Overriden.
    protected void selectionChanged()
    {
        // Selecting in the tree while in clear mode switches back to select mode before the base
        // class handles the new selection.
        if( this.isDeleteTimeDimension )
        {
            handleRadioButtonSelected( false );
        }

        super.selectionChanged();
    }
}
