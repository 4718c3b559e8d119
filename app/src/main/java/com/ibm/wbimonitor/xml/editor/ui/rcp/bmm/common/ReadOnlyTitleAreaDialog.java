/*
 * Dialog that shows a title, header, message and image supplied through its setters, plus two
 * read-only lists of error and warning strings, with only an OK button. The setters only store
 * values, and createDialogArea applies them when the dialog opens, so they must be called before
 * open. Any value left null keeps the TitleAreaDialog default, and a null or empty array leaves
 * its list empty.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;

/**
 * A title area dialog that is readonly by default. Lists error messages and
 * warning messages
 */

public class ReadOnlyTitleAreaDialog extends TitleAreaDialog
{
  
  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$  

  private String message;

  /**
   * Defaults to no message icon when setTheMessage is never called.
   */
  private int type = IMessageProvider.NONE;

  private String title;

  private String header;

  private Image image;

  private String[] errors;

  private String[] warnings;


  public ReadOnlyTitleAreaDialog( Shell parentShell )
  {
    super( parentShell );

    // Adds resizing to the inherited shell style, so long messages can be read by enlarging the
    // dialog.
    setShellStyle( getShellStyle() | SWT.RESIZE );
  }


  public void setTheTitle( String title )
  {
    this.title = title;
  }


  public void setTheHeader( String header )
  {
    this.header = header;
  }


  public void setTheMessage( String message, int type )
  {
    this.message = message;
    this.type = type;
  }


  public void setTheTitleImage( Image image )
  {
    this.image = image;
  }


  public void setErrors( String[] errors )
  {
    this.errors = errors;
  }


  public void setWarnings( String[] warnings )
  {
    this.warnings = warnings;
  }


  protected Control createDialogArea( Composite parent )
  {
    if( title != null )
    {
      // The title goes to the window shell, while the header becomes the title text of the title
      // area.
      getShell().setText( title );
    }
    if( header != null )
    {
      setTitle( header );
    }
    if( message != null )
    {
      setMessage( message, type );
    }

    if( image != null )
    {
      setTitleImage( image );
    }

    Composite composite = new Composite( parent, SWT.NONE );

    GridLayout rLayout = new GridLayout();
    // Zero margins and spacing let the separator span the full width directly under the title
    // area.
    rLayout.marginHeight = 0;
    rLayout.marginWidth = 0;
    rLayout.verticalSpacing = 0;
    rLayout.horizontalSpacing = 0;

    composite.setLayout( rLayout );

    composite.setLayoutData( new GridData( GridData.FILL_BOTH ) );

    composite.setFont( parent.getFont() );

    Label titleBarSeparator = new Label( composite, SWT.HORIZONTAL | SWT.SEPARATOR );

    titleBarSeparator.setLayoutData( new GridData( GridData.FILL_HORIZONTAL ) );

    Composite workArea = new Composite( composite, SWT.NONE );

    GridLayout workLayout = new GridLayout();
    // The inner work area puts 10-pixel margins and spacing back around the two lists.
    workLayout.marginHeight = 10;
    workLayout.marginWidth = 10;
    workLayout.verticalSpacing = 10;
    workLayout.horizontalSpacing = 10;

    workArea.setLayout( workLayout );

    workArea.setLayoutData( new GridData( GridData.FILL_BOTH ) );

    workArea.setFont( parent.getFont() );

    // Put the errors and warnings in separate areas
    Composite errorsComposite = new Composite( workArea, SWT.NONE );
    GridLayout layout = new GridLayout();
    // Two columns place the icon and its caption side by side, and the list below spans both
    // columns.
    layout.numColumns = 2;
    errorsComposite.setLayout( layout );
    GridData data = new GridData( GridData.FILL_BOTH );
    // Hints of 80 high and 200 wide give each group a starting size, and FILL_BOTH lets both
    // groups grow with the resizable shell.
    data.heightHint = 80;
    data.widthHint = 200;
    errorsComposite.setLayoutData( data );

    Label errorImageLabel = new Label( errorsComposite, SWT.NONE );

    errorImageLabel.setImage( EditorPlugin.getDefault().getImage( "error_table" ) ); //$NON-NLS-1$

    Label errorLabel = new Label( errorsComposite, SWT.WRAP );

    errorLabel.setText( Messages.getString( "Errors" ) ); //$NON-NLS-1$

    List errorList = new List( errorsComposite, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER );

    data = new GridData( GridData.FILL_BOTH );
    data.horizontalSpan = 2;
    data.widthHint = 200;
    errorList.setLayoutData( data );

    if( errors != null && errors.length > 0 )
    {
      try
      {
        // SWT List.setItems throws IllegalArgumentException when an item is null; in that case a
        // single localized fallback message replaces the whole list.
        errorList.setItems( errors );
      }
      catch( IllegalArgumentException iae )
      {
        errorList.setItems( new String[]
        { Messages.getString( "VM.UnableToRetriveErrorInfo" ) } ); //$NON-NLS-1$
      }
    }

    Composite warningsComposite = new Composite( workArea, SWT.NONE );
    layout = new GridLayout();
    layout.numColumns = 2;
    warningsComposite.setLayout( layout );
    data = new GridData( GridData.FILL_BOTH );
    data.heightHint = 80;
    data.widthHint = 200;
    warningsComposite.setLayoutData( data );

    Label warningImageLabel = new Label( warningsComposite, SWT.NONE );

    warningImageLabel.setImage( EditorPlugin.getDefault().getImage( "warning_table" ) ); //$NON-NLS-1$

    Label warningLabel = new Label( warningsComposite, SWT.WRAP );

    warningLabel.setText( Messages.getString( "Warnings" ) ); //$NON-NLS-1$

    List warningList = new List( warningsComposite, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER );

    data = new GridData( GridData.FILL_BOTH );
    data.horizontalSpan = 2;
    data.widthHint = 200;
    warningList.setLayoutData( data );

    if( warnings != null && warnings.length > 0 )
    {
      try
      {
        // Uses the same null-item fallback as the error list, with the warning message.
        warningList.setItems( warnings );
      }
      catch( IllegalArgumentException iae )
      {
        warningList.setItems( new String[]
        { Messages.getString( "VM.UnableToRetriveWarningInfo" ) } ); //$NON-NLS-1$
      }
    }

    return composite;
  }


  protected void createButtonsForButtonBar( Composite parent )
  {
    // create the OK button
    createButton( parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true );

  }
}
