/*
 * Dialog for editing either a KPI target or the start or end value of a KPI range, with the value
 * entered as a decimal in a text field or, for durations, as five spinners. The caller configures
 * it through the setters before it opens; valueType in particular must be set, because building
 * the widgets already calls isDuration. createAdditionWidget builds one of the two input forms,
 * addListener hooks one shared listener to it, setValues loads the element's value into the
 * widgets, and isOkEnabled re-checks the OK button on each edit. okPressed writes id, name,
 * description and value through the model accessor.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.kpi;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.NamedElementDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.VerifyDecimalListener;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.KpiTargetThresholdsModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Duration;
import com.ibm.wbimonitor.xml.model.mm.EndValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.RangeTypeType;
import com.ibm.wbimonitor.xml.model.mm.StartValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;

import java.math.BigDecimal;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for editing a named element that carries a value: either the KPI
 * target or the start / end value of a range. The value is entered as a
 * decimal or, for duration KPIs, as days, hours, minutes, seconds and
 * milliseconds.
 */
public class NamedElementWithValueDetailsDialog extends NamedElementDialog
{
    public static final String COPYRIGHT = "(C) Copyright Example Corp 2006, 2010.";

    /**
     * True edits the KPI target, false a range start or end value; this picks where the old value
     * comes from and which accessor method okPressed calls.
     */
    private boolean					isTarget		= true;
    /**
     * Compared with "duration" in isDuration; it must be set before the widgets are created, or
     * isDuration fails on null.
     */
    private String					valueType;
    /**
     * Supplies the stored target value for the OK check and receives the edited values when OK is
     * pressed.
     */
    private KpiTargetThresholdsModelAccessor	modelAccessor;

    /**
     * Only one input form is created: valueText in decimal mode, the five spinners in duration
     * mode; the other fields stay null, which is why every use is null-checked.
     */
    private Text					valueText;
    private Spinner					dayInt;
    private Spinner					hourInt;
    private Spinner					minuteInt;
    private Spinner					secondInt;
    private Spinner					millisecondInt;

    private int						day;
    private int						hour;
    private int						minute;

    /**
     * Working value, overwritten from the spinners by setDuration on every edit and converted back
     * to a decimal string on OK.
     */
    private Duration				duration		= new Duration();

    /**
     * Value loaded by setValues and not changed afterwards, so isOkEnabled can tell whether a
     * duration was edited.
     */
    private Duration				oldDuration		= new Duration();

    private int						second;
    private int						millisecond;

    /**
     * A text consisting of only this character is treated as unchanged rather than as a new value.
     */
    private char					decimalSeparator	= '.';

    /**
     * When non-empty, setValues parses this as a BigDecimal and shows it instead of the start or
     * end value stored on the element; it is ignored for targets.
     */
    private String					newValue;

    /**
     * Passed through unchanged to setRangeValue when a range value is saved.
     */
    private RangeType				rangeType;

    public NamedElementWithValueDetailsDialog( Shell shell, BeFormToolkit toolkit )
    {
        super( shell, toolkit );
    }

    /*
     * Constructor
     */
    public NamedElementWithValueDetailsDialog( Shell shell, BeFormToolkit toolkit, DialogMessages dialogMessages )
    {
        super( shell, toolkit, dialogMessages );
    }

    @Override
    protected void createAdditionWidget( BeFormToolkit toolkit, Composite container )
    {
        Label valueLabel = toolkit.createLabel( container, Messages.getString( "KPI_DETAILS_DIALOG_VALUE" ) );
        GridData valueLabelGD = new GridData( GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING );
        valueLabel.setLayoutData( valueLabelGD );

        // The input form is fixed here, and addListener, setValues and getElementValue call
        // isDuration again assuming the matching widgets exist, so its result must not change
        // while the dialog is open.
        if( this.isDuration() )
        {
            createDurationComposite( toolkit, container );
        }
        else
        {

            valueText = toolkit.createText( container, "" );

            GridData valueGD = new GridData( GridData.HORIZONTAL_ALIGN_FILL );
            valueText.setLayoutData( valueGD );

        }
    }

    /**
     * Creates the spinners for days, hours, minutes, seconds and milliseconds.
     * 
     * @param toolkit - BeFormToolkit
     * @param composite - Composite
     */
    private void createDurationComposite( BeFormToolkit toolkit, Composite composite )
    {
        Composite durationComposite = toolkit.createComposite( composite, SWT.NONE );

        // Two columns put each spinner and its unit label on one row.
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        durationComposite.setLayout( layout );

        GridData gridData = new GridData( GridData.FILL_BOTH );
        durationComposite.setLayoutData( gridData );

        dayInt = new Spinner( durationComposite, SWT.BORDER );
        gridData = new GridData( GridData.HORIZONTAL_ALIGN_BEGINNING );
        gridData.widthHint  = 100;
        dayInt.setLayoutData( gridData );
        toolkit.createLabel( durationComposite, Messages.getString( "DAY" ), SWT.NONE );
        // Days allow up to 9999 and milliseconds up to 999; hours, minutes and seconds keep the
        // Spinner's default limits.
        dayInt.setMaximum( 9999 );

        hourInt = new Spinner( durationComposite, SWT.BORDER );
        gridData = new GridData( GridData.HORIZONTAL_ALIGN_BEGINNING );
        gridData.widthHint  = 100;
        hourInt.setLayoutData( gridData );
        toolkit.createLabel( durationComposite, Messages.getString( "HOUR" ), SWT.NONE );

        minuteInt = new Spinner( durationComposite, SWT.BORDER );
        gridData = new GridData( GridData.HORIZONTAL_ALIGN_BEGINNING );
        gridData.widthHint  = 100;
        minuteInt.setLayoutData( gridData );
        toolkit.createLabel( durationComposite, Messages.getString( "MINUTE" ), SWT.NONE );

        secondInt = new Spinner( durationComposite, SWT.BORDER );
        gridData = new GridData( GridData.HORIZONTAL_ALIGN_BEGINNING );
        gridData.widthHint  = 100;
        secondInt.setLayoutData( gridData );
        toolkit.createLabel( durationComposite, Messages.getString( "SECOND" ), SWT.NONE );

        millisecondInt = new Spinner( durationComposite, SWT.BORDER );
        gridData = new GridData( GridData.HORIZONTAL_ALIGN_BEGINNING );
        gridData.widthHint  = 100;
        millisecondInt.setLayoutData( gridData );
        millisecondInt.setMaximum( 999 );
        toolkit.createLabel( durationComposite, Messages.getString( "MILLISECOND" ),
            SWT.NONE );

        toolkit.paintBordersFor( durationComposite );
    }

    /**
     * Copies the current duration into the spinners.
     */
    private void refreshDuration()
    {
        // Each spinner is null-checked, so in decimal mode this does nothing.
        if( dayInt != null )
        {
            dayInt.setSelection( duration.getDays() );
        }
        if( hourInt != null )
        {
            hourInt.setSelection( duration.getHours() );

        }
        if( minuteInt != null )
        {
            minuteInt.setSelection( duration.getMinutes() );
        }
        if( secondInt != null )
        {
            secondInt.setSelection( duration.getSeconds() );
        }
        if( millisecondInt != null )
        {
            millisecondInt.setSelection( duration.getMilliSeconds() );
        }
    }

    protected void addListener()
    {
        super.addListener();

        // One listener serves every input; in duration mode it first copies the spinners into
        // duration so the OK check compares the current entry.
        ModifyListener okListener = new ModifyListener()
        {
            public void modifyText( ModifyEvent event )
            {
                if( isDuration() )
                {
                    setDuration();
                }

                isOkEnabled();
            }
        };

        if( this.isDuration() )
        {
            if( dayInt != null )
            {
                dayInt.addModifyListener( okListener );
            }
            if( hourInt != null )
            {
                hourInt.addModifyListener( okListener );
            }
            if( minuteInt != null )
            {
                minuteInt.addModifyListener( okListener );
            }
            if( secondInt != null )
            {
                secondInt.addModifyListener( okListener );
            }
            if( millisecondInt != null )
            {
                millisecondInt.addModifyListener( okListener );
            }
        }
        else if( valueText != null )
        {
            valueText.addModifyListener( okListener );
            // Keystrokes are filtered by the decimal verifier before modifyText runs.
            valueText.addVerifyListener( new VerifyDecimalListener( false ) );
        }
    }

    /**
     * When the base check left OK disabled, enables it again if the entered
     * value differs from the stored one.
     */
    protected void isOkEnabled()
    {
        // The base check runs first; the code below only acts when it left OK disabled, so it
        // never turns off a button the base check enabled.
        super.isOkEnabled();

        if( !getButton( IDialogConstants.OK_ID ).isEnabled() )
        {
            // The value comparison runs only for a valid id and an existing element; otherwise the
            // base result stands.
            if( UiUtils.isValidId( this.getId() ) && this.getElement() != null )
            {
                String oldValue = null;
                if( isTarget() )
                {
                    // For targets the old value always comes from the accessor, even for duration
                    // targets, while range durations compare against oldDuration.
                    oldValue = modelAccessor.getTargetDefaultValue();
                }
                else if( isDuration() )
                {
                    oldValue = oldDuration.toString();
                }
                else
                {
                    // Starts at zero, but the element's getValue may return null, which leaves
                    // oldValue null.
                    BigDecimal oldBigDecimal = new BigDecimal( 0 );
                    if( this.getElement() instanceof StartValueNamedElementType )
                    {
                        oldBigDecimal = ( ( StartValueNamedElementType ) this.getElement() ).getValue();
                    }
                    else if( this.getElement() instanceof EndValueNamedElementType )
                    {
                        oldBigDecimal = ( ( EndValueNamedElementType ) this.getElement() ).getValue();
                    }
                    if( oldBigDecimal != null )
                    {
                        oldValue = oldBigDecimal.toString();
                    }
                }

                String newValue = "";
                if( isDuration() )
                {
                    newValue = this.duration.toString();
                }
                else
                {
                    newValue = this.valueText.getText();
                    // Blank input means no value; a lone separator such as "." is mapped to the
                    // old value, so half-typed input does not count as a change.
                    if( newValue.trim().length() == 0 )
                    {
                        newValue = null;
                    }
                    else if( newValue.trim().length() == 1
                        && newValue.trim().charAt( 0 ) == this.decimalSeparator )
                    {
                        newValue = oldValue;
                    }
                }

                // Example with old value "5": text "7" or blank enables OK, text "5" or "." keeps
                // it disabled; with no old value, only a non-blank entry enables it.
                if( oldValue == null )
                {
                    if( newValue == null )
                    {
                        getButton( IDialogConstants.OK_ID ).setEnabled( false );
                    }
                    else
                    {
                        getButton( IDialogConstants.OK_ID ).setEnabled( true );
                    }
                }
                else if( newValue == null )
                {
                    getButton( IDialogConstants.OK_ID ).setEnabled( true );
                }
                else if( newValue.equals( oldValue ) )
                {
                    getButton( IDialogConstants.OK_ID ).setEnabled( false );
                }
                else
                {
                    getButton( IDialogConstants.OK_ID ).setEnabled( true );
                }
            }
        }
    }

    private boolean isTarget()
    {
        return isTarget;
    }

    /**
     * For a start or end value, the KPI is taken two containers up from the element; a percentage
     * range forces decimal mode whatever valueType says.
     */
    private boolean isDuration()
    {
        // Start and end values of a percentage range are never durations
        if( ( this.getElement() instanceof StartValueNamedElementType ||
            this.getElement() instanceof EndValueNamedElementType ) &&
            ( ( ( KPIType ) this.getElement().eContainer().eContainer() ).getRangeType().equals(
                RangeTypeType.PERCENTAGE_LITERAL ) ) )
        {
            return false;
        }
        String DURATION = "duration";
        return valueType.equals( DURATION );
    }

    protected void setValues()
    {
        // With no element, only a target gets defaults; a new range value leaves its fields empty.
        if( getElement() == null )
        {
            if( isTarget() )

            {
                getIdText().setText( "Target" ); //$NON-NLS-1$
                getNameText().setText( "Target" ); //$NON-NLS-1$

                if( isDuration() )
                {
                    dayInt.setFocus();
                }
                else
                {
                    valueText.setFocus();
                    valueText.selectAll();
                }
            }
        }
        else
        {
            super.setValues();
            // Starts at zero, but the element's value read below may replace it with null.
            BigDecimal thresholdValue = new BigDecimal( 0 );

            if( isTarget() )
            {
                thresholdValue = ( ( TargetValueType ) getElement() ).getValue();
            }
            else
            {
                // A pending newValue wins: with newValue "12.5" the text shows 12.5 even if the
                // element stores 10; a non-numeric string makes the BigDecimal constructor throw
                // NumberFormatException.
                if( newValue == null || newValue.equals( "" ) )
                {
                    if( getElement() instanceof StartValueNamedElementType )
                    {
                        thresholdValue = ( ( StartValueNamedElementType ) getElement() ).getValue();
                    }
                    else if( getElement() instanceof EndValueNamedElementType )
                    {
                        thresholdValue = ( ( EndValueNamedElementType ) getElement() ).getValue();
                    }
                }
                else
                {
                    thresholdValue = new BigDecimal( newValue );
                }
                // The id of an existing range value cannot be edited.
                getIdText().setEditable( false );
            }

            if( isDuration() )
            {
                // duration is later changed by setDuration, while oldDuration keeps the loaded
                // value for isOkEnabled's comparison.
                duration = UiUtils.convertDecimalToDuration( thresholdValue );
                oldDuration = UiUtils.convertDecimalToDuration( thresholdValue );
                refreshDuration();
                dayInt.setFocus();
            }
            else
            {
                // A null stored value leaves the text field empty.
                if( thresholdValue != null )
                {
                    valueText.setText( thresholdValue.toString() );
                }

                valueText.setFocus();
                valueText.selectAll();
            }

        }
    }

    protected void okPressed()
    {
        // With an empty id nothing is written to the model, but the dialog still closes through
        // super.okPressed.
        if( !getId().equals( "" ) )
        {
            if( isTarget() )
            {
                modelAccessor.setTarget( getId(), getName(), getDescription(), getElementValue() );
            }
            else
            {
                // A range update passes the range type and the edited element along with the new
                // values.
                modelAccessor.setRangeValue( rangeType, getElement(), getId(), getName(), getDescription(),
                    getElementValue() );
            }
        }
        super.okPressed();
    }

    private String getElementValue()
    {
        if( this.isDuration() )
        {
            // Converts the spinner values back to a decimal string, the reverse of the conversion
            // in setValues.
            return UiUtils.convertDurationToDecimal( duration );
        }
        else if( this.valueText != null )
        {
            return this.valueText.getText();
        }
        else
        {
            // Reached only when neither input form exists.
            return "";
        }
    }

    public void setModelAccessor( KpiTargetThresholdsModelAccessor modelAccessor )
    {
        this.modelAccessor = modelAccessor;
    }

    public void setValueType( String valueType )
    {
        this.valueType = valueType;
    }

    /**
     * Copies each existing spinner into duration; the shared listener calls it before every OK
     * check.
     */
    public void setDuration()
    {
        if( dayInt != null )
        {
            duration.setDays( dayInt.getSelection() );
        }
        if( hourInt != null )
        {
            duration.setHours( hourInt.getSelection() );
        }
        if( minuteInt != null )
        {
            duration.setMinutes( minuteInt.getSelection() );
        }
        if( secondInt != null )
        {
            duration.setSeconds( secondInt.getSelection() );
        }
        if( millisecondInt != null )
        {
            duration.setMilliSeconds( millisecondInt.getSelection() );
        }
    }

    /**
     * Takes effect only if called before setValues loads the widgets.
     */
    public void setNewValue( String newValue )
    {
        this.newValue = newValue;
    }

    public void setTarget( boolean isTarget )
    {
        this.isTarget = isTarget;
    }

    public void setRangeType( RangeType rangeType )
    {
        this.rangeType = rangeType;
    }
}
