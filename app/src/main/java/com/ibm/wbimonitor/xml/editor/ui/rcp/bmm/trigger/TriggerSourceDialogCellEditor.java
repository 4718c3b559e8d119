package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.trigger;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.SelectDurationDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.SelectElementDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.SelectTimeDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.TextCellEditorDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.TriggerSourceModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.forms.widgets.Section;

public class TriggerSourceDialogCellEditor extends DialogCellEditor
{
    public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$

    private final BeFormToolkit toolkit;
    private final Table table;
    private TriggerSourceModelAccessor triggerAccessor;
    private DialogMessages dialogMessages = null;

    // we need the parent section as well
    private Section parentSection; 

    /**
     * Create a new DialogCellEditor that is capable of handling various dialog types.
     * 
     * @param toolkit The BeFormToolkit with which to create the dialog's controls.
     * @param parent The parent composite.
     */
    public TriggerSourceDialogCellEditor( BeFormToolkit toolkit, Composite parent )
    {
        // initialise the dialog cell editor
        super( parent );

        // check parameters
        if ( toolkit == null )
            throw new IllegalArgumentException( "toolkit may not be null!" ); //$NON-NLS-1$
        // The parent must be the Table itself, because openDialogBox reads the edited row from its
        // selection.
        if ( !( parent instanceof Table ) )
            throw new IllegalArgumentException( "parent must be of type Table, not \"" + parent.getClass().getName() + "\"!" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

        // store fields
        this.table   = (Table)parent;
        this.toolkit = toolkit;
    }

    /**
     * depending on the type of element whose value is to be changed, open the correct editor.
     */
    protected Object openDialogBox( Control control )
    {
        // Edits always act on the first selected table row, so at least one row must be selected
        // and its data must be an EObject whose container is a TriggerType.
        EObject parentObject = (EObject)table.getSelection()[0].getData();

        // get parent of table menu item
        TriggerType trigger = ( TriggerType )parentObject.eContainer();
        Object value = null;
        // The branch is chosen by which list of the trigger holds the row's object, not by its
        // runtime type alone. An object found in none of these lists that is not a ReferenceType
        // opens no dialog and yields null.
        if( trigger.getEvaluationTime().contains( parentObject ) )
        {
            // start with a time interval
            TimeIntervalsType time = ( TimeIntervalsType )parentObject;
    
            // create the duration dialog
            SelectDurationDialog selectTimeDialog = new SelectDurationDialog( toolkit, control.getShell() );
    
            // set the dialog state
            selectTimeDialog.setAllowZero( false );
            // The duration dialog offers only days, hours and minutes, and it rejects a zero
            // duration.
            selectTimeDialog.setShowYearAndMonth( false );
            selectTimeDialog.setShowMilliSeconds( false );
            selectTimeDialog.setShowSeconds( false );
            selectTimeDialog.setTimeInterval( time );
    
            // see whether the user closed the dialog with OK
            if ( selectTimeDialog.open() == Window.OK )
            {
                value = selectTimeDialog.getTimeInterval();
            }
        }
        else if( trigger.getEvaluateAtDateTime().contains( parentObject ) )
        {
            // start with an expression
            ExpressionSpecificationType e = ( ExpressionSpecificationType )parentObject;

            // use the simple approach
            TextCellEditorDialog editDialog = new TextCellEditorDialog( control.getShell(), toolkit );
            editDialog.setEObject( e );
            // With a null expression the dialog starts without preset text.
            if( e.getExpression() != null )
            {
                editDialog.setTextValue( e.getExpression() );
            }

            editDialog.setEObject( e );
            if ( editDialog.open() == Window.OK )
            {
                value = editDialog.getTextValue();
            }
        }
        else if( trigger.getEvaluateAtTimeEachDay().contains( parentObject ) )
        {
            // start with a value specification
            ValueSpecificationType v = ( ValueSpecificationType )parentObject;

            SelectTimeDialog editDialog = new SelectTimeDialog( toolkit, control.getShell(), "time" ); //$NON-NLS-1$
            editDialog.setDisplayDate( false );
            editDialog.setDisplayTimeZone( true );
            
            // add support for "clearing" the current text 
            String currentValue = ( v.getSingleValue() != null && v.getSingleValue().getExpression() != null ? v.getSingleValue().getExpression() : "" ) ; //$NON-NLS-1$
            // An empty or missing value opens the dialog with no preset time, which lets the user
            // set one from scratch.
            if ( !currentValue.equals( "" ) ) //$NON-NLS-1$
            {
                String data = currentValue;
                // Stored values take the form time('...'), so the wrapper is stripped before
                // parsing, e.g. "time('08:15:00')" gives "08:15:00". A value lacking either end of
                // the wrapper is parsed with that end left in place.
                if ( data.startsWith( "time('" ) ) //$NON-NLS-1$
                {
                    data = data.substring( "time('".length() ); //$NON-NLS-1$
                }
                if ( data.endsWith( "')" ) ) //$NON-NLS-1$
                {            
                    data =  data.substring( 0, data.length() - 2 );
                }
        
                Object[] parseResult = UiUtils.parseStringToCalendarAndTimeZone( data, "time" ); //$NON-NLS-1$
                // The parser returns the Calendar in slot 0 and a time zone ID in slot 1, but only
                // when the result has exactly two entries. Anything else yields no calendar or no
                // zone.
                Calendar calendar = ( parseResult != null && parseResult[0] instanceof Calendar ? (Calendar)parseResult[0] : null ); 
                String   timeZone = ( parseResult != null && parseResult.length == 2 ? (String)parseResult[1] : null );
                // On a parse failure an error is shown, but the time dialog still opens, just
                // without a preset time.
                if ( calendar != null )
                { 
                    // everything OK, set the default date and time
                    editDialog.setSelectedTime( calendar );
                    if ( timeZone != null )
                    {
                        editDialog.setSelectedTimeZone( timeZone );
                    }                
                }
                else
                {
                    // parse error
                    MessageDialog.openError( control.getShell(), 
                                             Messages.getString( "ERROR_DIALOG_TITLE" ), //$NON-NLS-1$
                                             Messages.getString( "DATA_FORMAT_ERROR", new String[] { currentValue, Messages.getString( "time" ) } ) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                                           );
                }               
            }
            // load the date and time derived from the stored string value
            if ( editDialog.openCalendar( control, true, true, false ) == Window.OK )
            {
                // pass on the result
                // create the string using the selected calendar and time zone
                Calendar selectedCalendar = editDialog.getSelectedCalendar();
                // Only the time part after "T" is kept and then wrapped, e.g.
                // "2007-01-01T08:15:00Z" becomes "08:15:00Z" and is stored as "time('08:15:00Z')".
                // If there is no "T", indexOf gives -1, so the whole string is kept.
                String xsdDateTimeValue = UiUtils.parseCalendarToString( selectedCalendar, selectedCalendar.getTimeZone().getID() );                
                xsdDateTimeValue = xsdDateTimeValue.substring( xsdDateTimeValue.indexOf( "T" ) + 1 );                 //$NON-NLS-1$ 
                value = "time('" + xsdDateTimeValue + "')"; //$NON-NLS-1$ //$NON-NLS-2$
            }          
        }
        else if( parentObject instanceof ReferenceType )
        {
            // need the current context type
            EObject obj = parentObject.eContainer();
            // Walks up the containment chain until the enclosing ContextType, which scopes the
            // elements the selection dialog can offer.
            while( ! ( obj instanceof ContextType ) )
            {
                obj = obj.eContainer();
            }
            ContextType context;
            if ( obj instanceof ContextType )
            {
                context = (ContextType)obj;
            }
            else
            {
                throw new IllegalArgumentException( "Unrecognized container type: \"" + obj + "\", must be ContextType!" ); //$NON-NLS-1$ //$NON-NLS-2$
            }
            
            // list of currently-used elements
            List blackList = new ArrayList();
            
            // find the type of element we are trying to select
            int[] interestingKinds;
            // The kind codes chosen here decide which element kinds SelectElementDialog offers.
            // Each list also gathers its own blacklist.
            if( trigger.getOnTrigger().contains( parentObject ) )
            {
                interestingKinds = new int[] { 4 };
                
                // gather blacklisted elements
                Iterator iter = trigger.getOnTrigger().iterator();
                while( iter.hasNext() )
                {
                    ReferenceType reference = (ReferenceType)iter.next();
                    NamedElementType element = reference.getRefObject();
                    if( element != null )
                    {
                        blackList.add( element );
                    }
                }
            }
            else if( trigger.getOnEvent().contains( parentObject ) )
            {
                interestingKinds = new int[] { 5 };
                
                // gather blacklisted elements
                Iterator iter = trigger.getOnEvent().iterator();
                while( iter.hasNext() )
                {
                    ReferenceType reference = (ReferenceType)iter.next();
                    NamedElementType element = reference.getRefObject();
                    if( element != null )
                    {
                        blackList.add( element );
                    }
                }
            }
            else if( trigger.getOnValueChange().contains( parentObject ) )
            {
                // element kinds whose value changes can be observed
                interestingKinds = new int[] { 1, 0, 2 };
                
                // gather blacklisted elements
                Iterator iter = trigger.getOnValueChange().iterator();
                while( iter.hasNext() )
                {
                    ReferenceType reference = (ReferenceType)iter.next();
                    NamedElementType element = reference.getRefObject();
                    if( element != null )
                    {
                        blackList.add( element );
                    }
                }
            }
            else 
            {
                // A ReferenceType in none of the three reference lists is rejected rather than
                // opened with an unknown kind.
                throw new IllegalArgumentException( "Unrecognized tyep for: \"" + parentObject + "\"!" ); //$NON-NLS-1$ //$NON-NLS-2$
            }
            
            // create the selection dialog
            SelectElementDialog editDialog = new SelectElementDialog( control.getShell(), toolkit, context, interestingKinds, false );
            // Hidden elements are only passed when there is at least one.
            if( ! blackList.isEmpty() )
            {
                editDialog.setHiddenElements( blackList );
            }
            // These come from the setters and may still be null if those were never called; they
            // are handed on unchanged.
            editDialog.setModelAccessor( triggerAccessor );
            editDialog.setParentSection( parentSection );
            editDialog.setDialogMessages( dialogMessages );
            if ( editDialog.open() == Window.OK )
            {
                value = editDialog.getSelectedElement();
            }
        }

        // The editor is deactivated whether or not the dialog was confirmed. A null return, from a
        // cancelled dialog, leaves the cell value unchanged in DialogCellEditor.
        this.deactivate();
        return value;
    }

    /**
     * base the text displayed on the table's cell editor according to value's type.
     * 
     * a duration (TimeIntervalsType), an expression, a value specification or a NamedElementType will be displayed, others will result in a blank display.
     */
    protected void updateContents( Object value )
    {
        // return if there is no default label
        if( getDefaultLabel() == null )
        {
            return;
        }
        String text = ""; //$NON-NLS-1$
        if( value instanceof TimeIntervalsType )
        {
            // content of the cell will be contents of the time interval
            TimeIntervalsType duration = (TimeIntervalsType)value;
            text = UiUtils.convertTimeIntervalsToString(duration);
            getDefaultLabel().setText( text );
        }
        else if( value instanceof ExpressionSpecificationType )
        {
            // content of the cell is the value of the expression string
            ExpressionSpecificationType expressionSpecification = (ExpressionSpecificationType)value;
            // A null expression is shown as an empty cell rather than passed to setText.
            text = ( expressionSpecification.getExpression() != null ? expressionSpecification.getExpression() : "" ); //$NON-NLS-1$
            getDefaultLabel().setText( text );
        }
        else if( value instanceof ValueSpecificationType )
        {
            // content of the cell is the value of the value spec
            ValueSpecificationType valueSpecification = (ValueSpecificationType)value;            
            text = ( valueSpecification.getSingleValue() != null && valueSpecification.getSingleValue().getExpression() != null ? valueSpecification.getSingleValue().getExpression() : "" ); //$NON-NLS-1$
            getDefaultLabel().setText( text );
        }
        else if( value instanceof NamedElementType )
        {
            // content of the cell is the display name of the element
            NamedElementType namedElement = (NamedElementType)value;
            text = namedElement.getDisplayName();
            getDefaultLabel().setText( text );
        }
        else
        {
            // invalid type
            getDefaultLabel().setText( text );
        }
    }

    /**
     * Create the button that opens the dialog.
     */
    protected Button createButton( Composite parent )
    {
        Button button = new Button( parent, 1024 );
        button.setText( "..." ); //$NON-NLS-1$
        button.addFocusListener( new FocusAdapter()
        {
            // Losing focus on the button ends the edit, so the editor does not stay active once
            // the user clicks elsewhere.
            public void focusLost( FocusEvent e )
            {
                deactivate();
            }
        });

        return button;
    }
    
    /**
     * set the trigger model accessor for the cell
     * @param triggerAccessor
     */
    public void setTriggerAccessor( TriggerSourceModelAccessor triggerAccessor )
    {
        this.triggerAccessor = triggerAccessor;
    }
    
    /**
     * set the parent section for this cell
     * @param parentSection
     */
    public void setParentSection( Section parentSection )
    {
        this.parentSection = parentSection;
    }
    
    /**
     * Passed on to the element selection dialog. It stays null unless set.
     */
    public void setDialogMessages( DialogMessages dialogMessages )
    {
        this.dialogMessages = dialogMessages;
    }
}
