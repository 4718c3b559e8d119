/*
 * Cell editor that shows a one-line summary of an expression evaluation's problems in the cell.
 * Its "..." button opens a ReadOnlyTitleAreaDialog listing every error and warning message. Cell
 * values are expected as ImageAndText, which pairs an image with an XPathUtil evaluation result.
 * Any other value is shown in the cell by toString, and the dialog then lists fallback messages.
 * The editor never changes the cell value.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.diagram.XPathUtil;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.expression.core.XPathExpressionMarker;

import java.util.Collection;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Cell editor that is readonly and reports the information in a dialog.
 */
public class ReadOnlyDialogCellEditor extends DialogCellEditor
{
  
  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$  

  public ReadOnlyDialogCellEditor( Composite parent )
  {
    super( parent );
  }


  public ReadOnlyDialogCellEditor( Composite parent, int style )
  {
    super( parent, style );
  }


  protected Button createButton( final Composite parent )
  {
    // Losing focus on the button deactivates the editor, so it does not stay active after the user
    // clicks elsewhere.
    Button result = new Button( parent, SWT.DOWN );

    result.setText( "..." ); //$NON-NLS-1$

    result.addFocusListener( new FocusAdapter()
    {
      public void focusLost( FocusEvent e )
      {
        deactivate();
      }
    } );

    return result;
  }


  protected void updateContents( Object value )
  {
    // The default label is where DialogCellEditor shows the contents; without it there is nothing
    // to update.
    if( getDefaultLabel() == null )
    {
      return;
    }

    String text = "";//$NON-NLS-1$

    if( value instanceof ImageAndText )
    {
      // A failed action condition takes precedence over the markers: the cell then shows the
      // non-boolean result instead of the first error.
      if( !( (ImageAndText) value ).evalResult.isActionConditionSuccessful() )
      {
        text = "The expression returned a non-boolean value: " + ( (ImageAndText) value ).evalResult.getResult(); //$NON-NLS-1$
      }
      else
      {
        // Only the first error is shown in the cell, using its localized message, or toString when
        // that message is null.
        text = ( (ImageAndText) value ).getErrors().iterator().next().getLocalizedMessage();
        if( text == null )
        {
          text = ( (ImageAndText) value ).getErrors().iterator().next().toString();
        }
      }
    }
    else if( value != null )
    {
      text = value.toString();
    }

    getDefaultLabel().setText( text );
  }


  protected Object openDialogBox( Control cellEditorWindow )
  {

    Object value = getValue();

    String[] errors = null;
    String[] warnings = null;

    if( value instanceof ImageAndText )
    {
      ImageAndText it = (ImageAndText) value;

      // For a non-boolean result only that one error is listed, and warnings stay null, so the
      // dialog's warning list is left empty.
      if( !it.evalResult.isActionConditionSuccessful() )
      {
        errors = new String[]
        { "The expression returned a non-boolean value: " + it.evalResult.getResult() }; //$NON-NLS-1$

      }
      else
      {

        // The arrays are sized from the marker collections and filled in iteration order, using
        // toString where a marker has no localized message.
        errors = new String[it.getErrors().size()];
        warnings = new String[it.getWarnings().size()];

        int count = 0;
        for( XPathExpressionMarker err : it.getErrors() )
        {
          String errmsg = err.getLocalizedMessage();

          if( errmsg == null )
          {
            errmsg = err.toString();
          }

          errors[count++] = errmsg;
        }
        count = 0;
        for( XPathExpressionMarker warning : it.getWarnings() )
        {
          String warnmsg = warning.getLocalizedMessage();

          if( warnmsg == null )
          {
            warnmsg = warning.toString();
          }
          warnings[count++] = warnmsg;
        }
      }
    }
    else
    {
      // A value that is not ImageAndText carries no markers, so each list gets one localized
      // fallback message.
      errors = new String[]
      { Messages.getString( "VM.UnableToRetriveErrorInfo" ) }; //$NON-NLS-1$;
      warnings = new String[]
      { Messages.getString( "VM.UnableToRetriveWarningInfo" ) }; //$NON-NLS-1$
    }

    // Open a message dialog
    ReadOnlyTitleAreaDialog dialog = new ReadOnlyTitleAreaDialog( cellEditorWindow.getShell() );

    dialog.setTheTitle( Messages.getString( "ERROR_DIALOG_TITLE" ) ); //$NON-NLS-1$
    dialog.setTheHeader( Messages.getString( "VM.ExpressionEvaluationErrorDialogTitle" ) ); //$NON-NLS-1$
    dialog.setTheMessage( Messages.getString( "VM.ExpressionEvaluationErrorDialogMessage" ), IMessageProvider.NONE ); //$NON-NLS-1$
    dialog.setTheTitleImage( EditorPlugin.getDefault().getImage( "expression_dialog" ) ); //$NON-NLS-1$
    dialog.setErrors( errors );
    dialog.setWarnings( warnings );
    dialog.open();
    // DialogCellEditor applies a value only when this returns non-null, so returning null leaves
    // the cell unchanged.
    return null;
  }

  /**
   * Pairs an image with an evaluation result; errors and warnings are fetched from the result on
   * each call rather than stored here.
   */
  public static class ImageAndText
  {

    private Image image;
    private XPathUtil.EvaluationResult evalResult;


    public ImageAndText( Image image, XPathUtil.EvaluationResult eval )
    {
      this.image = image;
      this.evalResult = eval;
    }


    public Image getImage()
    {
      return this.image;
    }


    public Collection<XPathExpressionMarker> getErrors()
    {
      return evalResult.getErrors();
    }


    public Collection<XPathExpressionMarker> getWarnings()
    {
      return evalResult.getWarnings();
    }

  }

}
