/*
 * Builds the value editor for a refactoring details page of a target value element and adds any
 * value change to the parent page's modify command. When valueType is "duration" it shows five
 * spinners (days to milliseconds); otherwise it shows a decimal text field. createComposite2 reads
 * the element's current value once into initialValue, every edit calls validatePage, and
 * getModifyCommand compares the edited value against that snapshot. setValueType must be called
 * before createComposite2, because isDuration dereferences valueType.
 */
package com.ibm.wbimonitor.xml.editor.refactoring.ui;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.VerifyDecimalListener;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Duration;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;

import java.math.BigDecimal;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;

public class RefactorTargetValueDetailsPage extends RefactorNamedElementDetailsPage {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2010."; // $NON-NLS-1$

	/**
	 * Selects the editor mode by equality with "duration"; if it is still null when the page is
	 * built, isDuration throws NullPointerException.
	 */
	private String valueType;

	private Text valueText;

	/**
	 * The spinners exist only in duration mode and the text field only otherwise, which is why
	 * populateDuration and extractValue null-check each spinner.
	 */
	private Spinner dayInt;
	private Spinner hourInt;

	private Spinner minuteInt;
	private Spinner secondInt;
	private Spinner millisecondInt;

	/**
	 * The model value captured when the widgets are built: it is the baseline for change detection
	 * and the fallback when the text holds only a decimal separator.
	 */
	private BigDecimal initialValue;
	/**
	 * Fixed to '.', and used only to recognise input that is nothing but a separator.
	 */
	private char decimalSeparator = '.';

	private VerifyDecimalListener decimalListener = new VerifyDecimalListener(false);

	public RefactorTargetValueDetailsPage(BeFormToolkit toolkit, DialogMessages messages) {
		super(toolkit, messages);
	}

	@Override
	protected void createComposite2(Composite parent) {
		// Value label
		Label comboLabel = toolkit.createLabel(parent, Messages.getString("KPI_DETAILS_DIALOG_VALUE")); //$NON-NLS-1$
		GridData gdLabel = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING);
		comboLabel.setLayoutData(gdLabel);

		// The processor's element must be a TargetValueType or this cast throws
		// ClassCastException.
		TargetValueType targetInstance = (TargetValueType) getRefactorIdProcessor()
				.getElement();
		initialValue = targetInstance.getValue();
		if (isDuration()) {
			createDurationComposite(toolkit, parent);
		} else {
			valueText = toolkit.createText(parent, "", SWT.BORDER); //$NON-NLS-1$
			valueText.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
			// A null model value is shown as an empty field, and extractValue maps an empty field
			// back to null, so an untouched null value causes no command.
			valueText
					.setText(targetInstance.getValue() != null ? targetInstance
							.getValue().toString() : ""); //$NON-NLS-1$
			valueText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent me) {
					validatePage();
				}
			});
			valueText.addVerifyListener(decimalListener);
			// Focusing and selecting all means the first keystroke replaces the whole existing
			// value.
			valueText.setFocus();
			valueText.selectAll();
		}

	}

	private void createDurationComposite(BeFormToolkit toolkit, Composite parent) {
		Composite durationComposite = toolkit.createComposite(parent, SWT.NONE);
		GridLayout durationLayout = new GridLayout();
		durationLayout.numColumns = 2;
		durationLayout.marginHeight = 0;
		durationLayout.marginWidth = 0;
		durationComposite.setLayout(durationLayout);
		durationComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

		ModifyListener modifyListener = new ModifyListener() {
			public void modifyText(ModifyEvent me) {
				validatePage();
			}
		};

		dayInt = new Spinner(durationComposite, SWT.BORDER);
		dayInt.setMinimum(0);
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		gridData.widthHint = 100;
		dayInt.setLayoutData(gridData);

		toolkit.createLabel(durationComposite, Messages.getString("DAY"),
				SWT.NONE);
		// Days run from 0 to 9999 and milliseconds from 0 to 999, while hours, minutes and seconds
		// set only a minimum and keep the Spinner's default maximum.
		dayInt.setMaximum(9999);

		hourInt = new Spinner(durationComposite, SWT.BORDER);
		hourInt.setMinimum(0);
		gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		gridData.widthHint = 100;
		hourInt.setLayoutData(gridData);
		toolkit.createLabel(durationComposite, Messages.getString("HOUR"),
				SWT.NONE);

		minuteInt = new Spinner(durationComposite, SWT.BORDER);
		minuteInt.setMinimum(0);
		gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		gridData.widthHint = 100;
		minuteInt.setLayoutData(gridData);

		toolkit.createLabel(durationComposite, Messages.getString("MINUTE"),
				SWT.NONE);

		secondInt = new Spinner(durationComposite, SWT.BORDER);
		secondInt.setMinimum(0);
		gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		gridData.widthHint = 100;
		secondInt.setLayoutData(gridData);
		toolkit.createLabel(durationComposite, Messages.getString("SECOND"),
				SWT.NONE);

		millisecondInt = new Spinner(durationComposite, SWT.BORDER);
		millisecondInt.setMinimum(0);
		gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		gridData.widthHint = 100;
		millisecondInt.setLayoutData(gridData);
		millisecondInt.setMaximum(999);
		toolkit.createLabel(durationComposite, Messages
				.getString("MILLISECOND"), SWT.NONE);

		// The spinners are filled before the modify listeners are attached, so this initial fill
		// does not run validatePage.
		populateDuration(UiUtils.convertDecimalToDuration(initialValue));

		dayInt.addModifyListener(modifyListener);
		hourInt.addModifyListener(modifyListener);
		minuteInt.addModifyListener(modifyListener);
		secondInt.addModifyListener(modifyListener);
		millisecondInt.addModifyListener(modifyListener);
		dayInt.setFocus();
	}

	@Override
	public Command getModifyCommand() {
		TargetValueType targetInstance = (TargetValueType) getRefactorIdProcessor()
				.getElement();
		Command parentCommand = null;

		parentCommand = super.getModifyCommand();

		// Reusing the parent's compound command puts the name refactoring and the value change in
		// one command.
		CompoundCommand cc = (parentCommand instanceof CompoundCommand) ? (CompoundCommand) parentCommand
				: new CompoundCommand();

		BigDecimal value = extractValue();
		// With no initial value, a set is added only if a value was entered. With an initial
		// value, a set is added when the field is cleared (value null) or when BigDecimal.equals
		// fails. That check includes scale, so changing 1.5 to "1.50" still adds a set command.
		if (initialValue == null) {
			if (value != null) {
				cc.append(modelAccessor.getSetCommand(MmPackage.eINSTANCE
						.getTargetValueType_Value(), targetInstance, value));
			}
		} else {
			if (value == null || !value.equals(initialValue)) {
				cc.append(modelAccessor.getSetCommand(MmPackage.eINSTANCE
						.getTargetValueType_Value(), targetInstance, value));
			}
		}
		// Returns null rather than an empty compound when nothing changed.
		return cc.getCommandList().isEmpty() ? null : cc;
	}

	public void setValueType(String valueType) {
		this.valueType = valueType;
	}

	private boolean isDuration() {
		return valueType.equals("duration"); //$NON-NLS-1$
	}

	/**
	 * Splits the stored decimal into spinner fields, as converted by
	 * UiUtils.convertDecimalToDuration.
	 */
	private void populateDuration(Duration duration) {
		if (dayInt != null)
			dayInt.setSelection(duration.getDays());
		if (hourInt != null)
			hourInt.setSelection(duration.getHours());
		if (minuteInt != null)
			minuteInt.setSelection(duration.getMinutes());
		if (secondInt != null)
			secondInt.setSelection(duration.getSeconds());
		if (millisecondInt != null)
			millisecondInt.setSelection(duration.getMilliSeconds());

	}

	/**
	 * Reads the current editor value as a BigDecimal, or null when the text field is empty. A
	 * Duration is rebuilt from the spinner selections and converted back with UiUtils. Text that
	 * BigDecimal cannot parse, for example "-", throws NumberFormatException.
	 */
	private BigDecimal extractValue() {
		BigDecimal decimalValue = null;
		if (isDuration()) {
			Duration duration = new Duration();
			if (dayInt != null)
				duration.setDays(dayInt.getSelection());
			if (hourInt != null)
				duration.setHours(hourInt.getSelection());
			if (minuteInt != null)
				duration.setMinutes(minuteInt.getSelection());
			if (secondInt != null)
				duration.setSeconds(secondInt.getSelection());
			if (millisecondInt != null)
				duration.setMilliSeconds(millisecondInt.getSelection());
			decimalValue = new BigDecimal(UiUtils
					.convertDurationToDecimal(duration));
		} else {
			String stringValue = valueText.getText();
			// A lone decimal separator is not a number yet; keep the old value
			if (stringValue.trim().length() == 1
					&& stringValue.charAt(0) == decimalSeparator) {
				return initialValue;
			} else if (!stringValue.equals("")) { //$NON-NLS-1$
				decimalValue = new BigDecimal(stringValue);
			}
		}
		return decimalValue;
	}

}
