/*
 * Extends the element-selection dialog with four radio buttons that choose a trigger source: a
 * recurring wait time, a date-and-time expression, a daily time, or an element picked in the tree.
 * handleRadioButtonSelected keeps the buttons mutually exclusive, records the choice, and sets the
 * OK button and the tree selection to match. getSelectedElement turns the recorded choice into a
 * new model object with default values, or for the reference option returns the superclass's tree
 * selection. Tree selection changes reach the radio buttons through selectionChanged, so the radio
 * state follows the tree.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.trigger;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.SelectElementDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;

import java.math.BigInteger;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * The dialog to Select a Trigger Source.
 */
public class SelectTriggerSourceDialog extends SelectElementDialog {
    /**
     * The constant for the different ways of selecting a trigger source.
     */
    public enum TriggerSourceOption {
        /** Re-occurring wait time */
        RECURRING_WAIT_TIME, 
        /** Evaluate date and time */
        EVALUATE_AT_DATE_TIME, 
        /** Evaluate daily time */
        EVALUATE_AT_DAILY_TIME,
        /** Element selected from the tree */
        REFERENCE
    };

    /**
     * Constant COPYRIGHT
     */
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2011."; //$NON-NLS-1$

    private Button waitTimeButton = null;
    private Button dateTimeButton = null;
    private Button dailyTimeButton = null;
    private Button referenceButton = null;
    /**
     * Null until a radio button or a tree element is chosen; getSelectedElement returns null in
     * that state.
     */
    private TriggerSourceOption triggerSourceOption = null;

    /**
     * Constructor.
     */
    public SelectTriggerSourceDialog(Shell shell, BeFormToolkit toolkit, ContextType rootObject, int modelType) {
        super(shell, toolkit, rootObject, modelType);
    }

    /**
     * Constructor.
     */
    public SelectTriggerSourceDialog(Shell shell, BeFormToolkit toolkit, ContextType rootObject, int modelType, boolean multiSelection) {
        super(shell, toolkit, rootObject, modelType, multiSelection);
    }

    /**
     * Constructor.
     */
    public SelectTriggerSourceDialog(Shell shell, BeFormToolkit toolkit, ContextType rootObject, int[] modelTypes, boolean multiSelection) {
        super(shell, toolkit, rootObject, modelTypes, multiSelection);
    }

    /**
     * @param toolkit
     * @param topArea
     * 
     * @see com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.SelectElementDialog#createAdditionWidget(com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit,
     * org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected void createAdditionWidget(BeFormToolkit toolkit, Composite topArea) {
        // The buttons appear in call order, so date-and-time comes first and the reference option
        // last, whatever the enum order is.
        addEvaluateAtDateTimeOption(toolkit, topArea);
        addRecurringWaitTimeOption(toolkit, topArea);
        addEvaluateAtDailyTimeOptions(toolkit, topArea);
        addReferenceOption(toolkit, topArea);
    }

    /**
     * @param toolkit
     * @param topArea
     */
    private void addReferenceOption(BeFormToolkit toolkit, Composite topArea) {
        referenceButton = toolkit.createButton(topArea, Messages.getString("OTHER_SRC_TYPE"), SWT.RADIO); //$NON-NLS-1$
        GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        referenceButton.setLayoutData(gridData);
        referenceButton.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {/* Do nothing */
            }

            public void widgetSelected(SelectionEvent e) {
                // The check skips the selection event a radio button also fires when it is
                // deselected, so only the newly chosen option is handled.
                if (referenceButton.getSelection() == true) {
                    handleRadioButtonSelected(TriggerSourceOption.REFERENCE);
                }
            }
        });
    }

    /**
     * @param toolkit
     * @param topArea
     */
    private void addEvaluateAtDailyTimeOptions(BeFormToolkit toolkit, Composite topArea) {
        dailyTimeButton = toolkit.createButton(topArea, Messages.getString("SOURCE_TYPE_EVALUATE_AT_TIME_EACH_DAY"), SWT.RADIO); //$NON-NLS-1$
        GridData dailyTimeButtonGridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        dailyTimeButton.setLayoutData(dailyTimeButtonGridData);
        dailyTimeButton.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {/* Do nothing */
            }

            public void widgetSelected(SelectionEvent e) {
                if (dailyTimeButton.getSelection() == true) {
                    handleRadioButtonSelected(TriggerSourceOption.EVALUATE_AT_DAILY_TIME);
                }
            }
        });
    }

    /**
     * @param toolkit
     * @param topArea
     */
    private void addEvaluateAtDateTimeOption(BeFormToolkit toolkit, Composite topArea) {
        dateTimeButton = toolkit.createButton(topArea, Messages.getString("SOURCE_TYPE_EVALUATE_AT_DATE_TIME"), SWT.RADIO); //$NON-NLS-1$
        GridData dateTimeButtonGridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);

        dateTimeButton.setLayoutData(dateTimeButtonGridData);
        dateTimeButton.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {/* Do nothing */
            }

            public void widgetSelected(SelectionEvent e) {
                if (dateTimeButton.getSelection() == true) {
                    handleRadioButtonSelected(TriggerSourceOption.EVALUATE_AT_DATE_TIME);
                }
            }
        });
    }

    /**
     * @param toolkit
     * @param topArea
     */
    private void addRecurringWaitTimeOption(BeFormToolkit toolkit, Composite topArea) {
        waitTimeButton = toolkit.createButton(topArea, Messages.getString("SOURCE_TYPE_TIMER"), SWT.RADIO); //$NON-NLS-1$
        GridData waitTimeButtonGridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        waitTimeButton.setLayoutData(waitTimeButtonGridData);
        waitTimeButton.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {/* Do nothing */
            }

            public void widgetSelected(SelectionEvent e) {
                if (waitTimeButton.getSelection() == true) {
                    handleRadioButtonSelected(TriggerSourceOption.RECURRING_WAIT_TIME);
                }
            }
        });
    }

    /**
     * Handle trigger source selection.
     * 
     * @param option the TriggerSourceOption
     */
    private void handleRadioButtonSelected(TriggerSourceOption option) {
        // All four buttons are cleared and exactly one is set again, so the group stays consistent
        // even when this is called from a tree change rather than a click.
        triggerSourceOption = option;
        Button okButton = getButton(IDialogConstants.OK_ID);
        dailyTimeButton.setSelection(false);
        dateTimeButton.setSelection(false);
        waitTimeButton.setSelection(false);
        referenceButton.setSelection(false);
        switch (triggerSourceOption) {
        // The three generated options need no tree element, so OK is enabled at once and any tree
        // selection is cleared.
        case RECURRING_WAIT_TIME:
            waitTimeButton.setSelection(true);
            okButton.setEnabled(true);
            getTreeViewer().setSelection(null);
            break;
        case EVALUATE_AT_DATE_TIME:
            dateTimeButton.setSelection(true);
            okButton.setEnabled(true);
            getTreeViewer().setSelection(null);
            break;
        case EVALUATE_AT_DAILY_TIME:
            dailyTimeButton.setSelection(true);
            okButton.setEnabled(true);
            getTreeViewer().setSelection(null);
            break;
        // For the reference option, OK is disabled and the tree selection is left as it is, so the
        // element picked there becomes the result.
        case REFERENCE:
            referenceButton.setSelection(true);
            okButton.setEnabled(false);
            break;
        }
    }

    /**
     * @see com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.SelectElementDialog#getSelectedElement()
     */
    @Override
    public Object getSelectedElement() {
        // Returns null while no option has been chosen.
        if (triggerSourceOption == null) {
            return null;
        }
        switch (triggerSourceOption) {
        case RECURRING_WAIT_TIME: {
            // A recurring wait time defaults to an interval of one hour; each call creates a new
            // object from the factory.
            TimeIntervalsType intervals = MmFactory.eINSTANCE.createTimeIntervalsType();
            intervals.setHours(new BigInteger("1")); //$NON-NLS-1$
            return intervals;
        }
        case EVALUATE_AT_DATE_TIME: {
            // Date-and-time yields a new expression object whose text is set to the empty string,
            // for the user to fill in.
            ExpressionSpecificationType exp = MmFactory.eINSTANCE.createExpressionSpecificationType();
            exp.setExpression(""); //$NON-NLS-1$
            return exp;
        }
        case EVALUATE_AT_DAILY_TIME: {
            // Daily time wraps a new expression as the single value of a value specification;
            // getSingleValue is read back to set that expression's text.
            ValueSpecificationType val = MmFactory.eINSTANCE.createValueSpecificationType();
            val.setSingleValue(MmFactory.eINSTANCE.createExpressionSpecificationType());
            val.getSingleValue().setExpression(""); //$NON-NLS-1$
            return val;
        }
        case REFERENCE: {
            // Reference returns whatever the superclass reports as selected in the tree.
            return super.getSelectedElement();
        }
        default: {
            // Reached only if an enum constant has no case above; the four current constants are
            // all handled.
            throw new IllegalStateException("Trigger source of type: \"" + triggerSourceOption + "\" is not recognized!"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        }
    }

    protected void selectionChanged() {
        // Applies the reference option when a tree element is chosen, else re-applies the current
        // option, before the superclass reacts to the tree change, so the superclass's handling
        // runs last.
        TriggerSourceOption option = getTreeViewer().getSelection().isEmpty() ? triggerSourceOption : TriggerSourceOption.REFERENCE;
        if (option != null) {
            handleRadioButtonSelected(option);
        }
        super.selectionChanged();
    }
}
