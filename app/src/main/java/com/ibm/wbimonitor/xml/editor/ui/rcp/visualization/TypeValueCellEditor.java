package com.ibm.wbimonitor.xml.editor.ui.rcp.visualization;

import com.ibm.wbimonitor.xml.editor.ui.contentassist.core.ExpressionProposalCalculatorFactory;
import com.ibm.wbimonitor.xml.editor.ui.contentassist.core.IExpressionProposalCalculator;
import com.ibm.wbimonitor.xml.editor.ui.contentassist.presentation.ContentAssistant;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.SelectDurationDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.SelectElementDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.SelectTimeDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.TextCellEditorDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.util.Duration;
import com.ibm.wbimonitor.xml.model.mm.ActionType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.SetDiagramLinkType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;

import java.text.MessageFormat;
import java.util.Calendar;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.fieldassist.DecoratedField;
import org.eclipse.jface.fieldassist.TextControlCreator;
import org.eclipse.jface.viewers.ICellEditorValidator;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.ColorDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;

/**
 * A cell editor whose control depends on the type of the selected row: a plain text field, a true/false combo box, a text
 * field with a "..." button that opens a dialog (date, date-time, time, duration, color, context element), or a decorated
 * field with content assist for expressions.
 */
public class TypeValueCellEditor extends TextCellEditor implements

		ICellEditorValidator
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2010."; //$NON-NLS-1$

	/** The parent composite whose {@link StackLayout} shows one editor composite at a time. */
	protected Composite stackComposite;

	/** The layout of {@link #stackComposite}; its top control is chosen in {@link #updateContol()}. */
	protected StackLayout stackLayout;

	/** The toolkit used to create dialogs and content assist. */
	private BeFormToolkit toolkit;

	/** The table this cell editor works in, if any. */
	private Table table;

	/** The tree this cell editor works in, if any. */
	private Tree tableTree;

	/**
	 * Supplies the type name of a row element.
	 */
	public interface ITypeProvider {
		String COPYRIGHT = "Copyright IBM Corporation 2008."; //$NON-NLS-1$

		String getType(Object element);
	}
	
	private ITypeProvider typeProvider = null;

	/**
	 * A Composite with a {@link DialogCellLayout} holding the text control and {@link #fButton}.
	 */
	protected Composite textEditor;

	/** Holds only {@link #comboBox}. */
	protected Composite comboEditor;

	/**
	 * The true/false combo box, a child of {@link #comboEditor}. Used when the type name is <code>boolean</code>.
	 */
	protected CCombo comboBox;

	/**
	 * Text field with content assist, used when the type name is <code>expressionType</code>.
	 */
	private DecoratedField decoratedField;

	/**
	 * The parent composite of {@link #decoratedField}, created in {@link #createDecoratedField(Composite)}.
	 */
	private Composite decoratedFieldComposite;

	/**
	 * Composite with a text and a button, used for <code>colorType</code> and
	 * <code>setDiagramLinkTargetContextType</code>. {@link #textUseWithButton} is a child of this composite.
	 */
	private Composite textUseWithButtonComposite;

	/**
	 * The text control in {@link #textUseWithButtonComposite}.
	 */
	private Text textUseWithButton;

	/**
	 * Content assist of {@link #decoratedField}; created lazily in {@link #doSetFocus()}.
	 */
	private ContentAssistant fContentAssistant;

	/**
	 * Proposal calculator used by {@link #fContentAssistant}.
	 */
	private IExpressionProposalCalculator calculator = ExpressionProposalCalculatorFactory
			.createExpressionProposalCalculator(ExpressionProposalCalculatorFactory.ProposalType.VISUALIZATION_ACTION_FIELD);

	/**
	 * The "..." button in {@link #textEditor}. Visible for date, date-time, time and duration.
	 */
	protected Button fButton;

	private boolean isTextFocus = true;

	/** Tracks whether the button is considered to hold the focus. */
	private boolean isButtonFocus = true;

	/** The type name of the selected row, determined on activation. */
	protected String typeName;

	private static final String TRUE_VALUE = "true"; //$NON-NLS-1$
	private static final String FALSE_VALUE = "false"; //$NON-NLS-1$
	private static final String TRUE_TEXT = "true"; //$NON-NLS-1$
	private static final String FALSE_TEXT = "false"; //$NON-NLS-1$

	/** Is any text selected? */

	private boolean isSelection = false;

	/** Is there anything to delete? */

	private boolean isDeleteable = false;

	/** Is there anything to select? */

	private boolean isSelectable = false;

	/** Set when the focus was lost to the content assist popup. */
	private boolean isContentAssistPopped = false;

	/** The text displayed to the user. */
	protected String textUI;

	/** The stored value, as entered or picked from a dialog. */
	protected String textSaved;
	
	/**
	 * @param table The parent table for the cell editor.
	 * @param toolkit The toolkit used to create dialogs and content assist.
	 */
	public TypeValueCellEditor(Table table, BeFormToolkit toolkit) {
		super(table, SWT.SINGLE);
		// This editor is its own validator, and isValid() accepts every value.
		setValidator(this);
		this.toolkit = toolkit;
		this.table = table;
	}
	
	/**
	 * @param tableTree The parent tree for the cell editor.
	 * @param toolkit The toolkit used to create dialogs and content assist.
	 */
	public TypeValueCellEditor(Tree tableTree, BeFormToolkit toolkit) {
		super(tableTree, SWT.SINGLE);
		setValidator(this);
		this.toolkit = toolkit;
		this.tableTree = tableTree;
	}
	

	/**
	 * Disposes the editor and releases the references to its controls.
	 */
	@Override
	public void dispose() {
		// The base class disposes the controls. The references are then cleared so that the
		// disposed widgets are not used again.
		super.dispose();

		stackComposite = null;
		stackLayout = null;
		textEditor = null;
		comboEditor = null;
		comboBox = null;
		fButton = null;

		typeName = null;
	}

	/**
	 * Gets the type name of the selected row, through {@link UiUtils#getType(Object)} or {@link #typeProvider}.
	 * 
	 * @return the type name, or an empty string if there is no selection
	 */
	private String getTypeName() {
		String typeName = "";

		if (table != null && table.getSelectionIndex() != -1) {
			Object selection = table.getSelection()[0].getData();
			typeName = UiUtils.getType(selection);
			// UiUtils comes first; the type provider is only asked when that yields null or a
			// blank name.
			if ((typeName == null || typeName.trim().length() == 0) && typeProvider != null)
				typeName = typeProvider.getType(selection);
		} else if (tableTree != null
				&& tableTree.getSelection() != null && tableTree.getSelection().length > 0) {
			Object selection = tableTree.getSelection()[0].getData();
			// Tree rows get their type only from the provider. Without one the type name stays
			// empty, and the editor shows read-only text.
			if (typeProvider != null)
				typeName = typeProvider.getType(selection);
		}

		return typeName;
	}

	/**
	 * Determines the type name of the selection and shows the matching editor control before activating.
	 */
	@Override
	public void activate() {

		// updateContol() reads typeName, so the type must be determined first. The controls are
		// set up before the editor becomes active.
		typeName = getTypeName();

		updateContol();

		super.activate();

	}

	/**
	 * Gives the focus to the control that matches the current type name.
	 */
	@Override
	protected void doSetFocus() {	
		
		if ("colorType".equals(typeName)) {

			textUseWithButton.setFocus();
			textUseWithButton.selectAll();
			isButtonFocus = true;

		}
		else if("setDiagramLinkTargetContextType".equals(typeName)){

			textUseWithButton.setFocus();
			textUseWithButton.selectAll();
			isButtonFocus = true;

		}
		else if ("date".equals(typeName)){

			fButton.setFocus();
			isButtonFocus = true;

		}
		else if("dateTime".equals(typeName)){

			fButton.setFocus();
			isButtonFocus = true;

		}
		else if("time".equals(typeName)){

			fButton.setFocus();
			isButtonFocus = true;

		}
		else if("duration".equals(typeName)){

			fButton.setFocus();
			isButtonFocus = true;

		}
		else if("boolean".equals(typeName)){

			comboBox.setFocus();

		}
		else if("expressionType".equals(typeName)){
	
			// Created on the first focus of an expression cell and reused afterwards.
			if(fContentAssistant==null){
				fContentAssistant = toolkit.addContentAssistToDecoratedField(decoratedField,calculator);
			}
			
			// the content assist works on the context of the enclosing visualization
			Object selection = getSelection();
			ContextType contextType = null;
			if(selection instanceof ExpressionsSection.AttributeComposite){
				EObject actionTypeObject = ((ExpressionsSection.AttributeComposite)selection).actionComposite.actionType;
				VisualizationType visualizationType = null;
				// Walks up the containment chain until a VisualizationType is found. The loop ends
				// when eContainer() returns null at the root.
				while(actionTypeObject instanceof EObject){
					EObject eObject = actionTypeObject;
					if(eObject instanceof VisualizationType){
						visualizationType = (VisualizationType)eObject;
						break;
					}
					actionTypeObject = eObject.eContainer();
				}
				if(visualizationType!=null)
					contextType = visualizationType.getContextObject();
			}

			// With no enclosing visualization this passes null, and proposals are calculated
			// without a context.
			calculator.setModel(contextType);
			
			Text text = (Text) decoratedField.getControl();
			text.setFocus();
			text.selectAll();
			isButtonFocus = true;
		}		
		else {
			super.doSetFocus();
		}	
	}

	/**
	 * Creates the two-item true/false combo box {@link #comboBox} inside {@link #comboEditor}.
	 */
	protected Control createComboControl(Composite composite) {

		comboBox = new CCombo(composite, getStyle());
		comboBox.setLayoutData(new GridData(GridData.FILL_BOTH));
		comboBox.setFont(composite.getFont());
		comboBox.add(TRUE_TEXT);
		comboBox.add(FALSE_TEXT);

		comboBox.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// keyReleaseOccured in the base class turns Escape into a cancel and Return into
				// an apply.
				keyReleaseOccured(e);
			}
		});

		// Report the selection when Enter is pressed
		comboBox.addSelectionListener(new SelectionAdapter() {
			public void widgetDefaultSelected(SelectionEvent event) {
				applyComboEditorValueAndDeactivate();
			}
		});

		// Escape and Return are handled by the cell editor, not by traversal
		comboBox.addTraverseListener(new TraverseListener() {
			public void keyTraversed(TraverseEvent e) {
				// Cancelling the traversal keeps Escape and Return from moving the focus or
				// reaching the shell. They then arrive as key events, which the cell editor
				// handles.
				if (e.detail == SWT.TRAVERSE_ESCAPE
						|| e.detail == SWT.TRAVERSE_RETURN)
					e.doit = false;
			}
		});

		comboBox.addFocusListener(new FocusAdapter() {
			/**
			 * When user leaves Combo, apply the current selection.
			 */
			public void focusLost(FocusEvent e) {
				comboFocusLost();

			}
		});

		return comboBox;
	}

	private void comboFocusLost() {
		// A focus loss while the editor is not active applies nothing, so a focus change caused by
		// deactivation does not apply the value a second time.
		if (isActivated()) {
			applyComboEditorValueAndDeactivate();
		}
	}

	private void applyComboEditorValueAndDeactivate() {
		// The combo item is compared by index, so the shown text and the stored value can differ.
		// With nothing selected the index is -1, which matches neither item and yields an empty
		// value.
		if (comboBox.getSelectionIndex() == comboBox.indexOf(TRUE_TEXT))
			text.setText(TRUE_VALUE);
		else if (comboBox.getSelectionIndex() == comboBox.indexOf(FALSE_TEXT))
			text.setText(FALSE_VALUE);
		else
			text.setText(""); //$NON-NLS-1$

		fireApplyEditorValue();

		deactivate();

	}

	/**
	 * Applies the text of the currently shown text control as the value and deactivates the editor.
	 */
	public void applyTextValue() {
		// With the combo on top, no value is set here; the current value is applied as it is.
		Control topControl = stackLayout.topControl;
		
		if (topControl.equals(textUseWithButtonComposite)) {
			doSetValue(textUseWithButton.getText());
		} 
		else if(topControl.equals(textEditor)){
			doSetValue(text.getText());
		} 
		else if(topControl.equals(decoratedFieldComposite)){
			doSetValue(((Text)decoratedField.getControl()).getText());
		}
		
		fireApplyEditorValue();
		deactivate();
	}

	/**
	 * Returns the value of the currently shown control; the combo box keeps its value separately from the text.
	 */

	protected Object doGetValue() {
		// Stays null if the top control is none of the known composites.
		String value = null;
		Control topControl = stackLayout.topControl;
		
		if(topControl.equals(textUseWithButtonComposite)){
			value = textUseWithButton.getText();
		}
		else if(topControl.equals(textEditor)){
			value = text.getText();
		}
		else if(topControl.equals(decoratedFieldComposite)){
			value = ((Text)decoratedField.getControl()).getText();
		}
		else if(topControl.equals(comboEditor)){
			
			if (comboBox.getSelectionIndex() == comboBox.indexOf(TRUE_TEXT))
				value =	TRUE_VALUE;
			else if (comboBox.getSelectionIndex() == comboBox.indexOf(FALSE_TEXT))
				value =	FALSE_VALUE;
			else
				value = ""; //$NON-NLS-1$
			
		}

		return value;
	}

	/**
	 * Sets the value into the currently shown text control and remembers it in {@link #textSaved}.
	 */
	@Override
	protected void doSetValue(Object value) {

		Control topControl = stackLayout.topControl;

		if (topControl.equals(textUseWithButtonComposite)) {
			textUseWithButton.setText((String) value);
		}
		else if(topControl.equals(decoratedFieldComposite)){
			((Text)decoratedField.getControl()).setText((String)value);
		}

		if (value instanceof String){
			textSaved = (String)value;
		}
		// TextCellEditor.doSetValue writes the base text in every case, so the base text mirrors
		// the value even when another control is on top.
		super.doSetValue(value);
	}

	/**
	 * Validates the saved value (or the text if nothing is saved) and puts up an error message if it is not correct.
	 */
	@Override
	protected void editOccured(ModifyEvent e) {

		String value = this.text.getText();
		// The saved value wins over the displayed text, because for dates the text shows a
		// converted form. A null textSaved also passes this test, and the null check below then
		// turns the value into an empty string.
		if (!"".equals(textSaved))
			value = textSaved;

		if (value == null) {
			value = "";
		}

		String oldValue = value;

		boolean newValidState = isValueValid();
		boolean correctNewValue = isCorrect(value);
		if (oldValue == null && correctNewValue) {
			Assert.isTrue(false,
					"Validator isn't limiting the cell editor's type range"); //$NON-NLS-1$
		}
		
		if (!correctNewValue) {
			// try to insert the current value into the error message.
			setErrorMessage(MessageFormat.format(getErrorMessage(), value));
		}
		valueChanged(newValidState, correctNewValue);
	}

	/**
	 * Creates {@link #stackComposite} and the editor composites stacked in it: {@link #textEditor}, {@link #comboEditor},
	 * {@link #decoratedFieldComposite} and {@link #textUseWithButtonComposite}.
	 */
	@Override
	protected Control createControl(final Composite parent) {

		Font font = parent.getFont();
		Color bg = parent.getBackground();

		stackComposite = new Composite(parent, getStyle());
		stackComposite.setFont(font);
		stackComposite.setBackground(bg);

		stackLayout = new StackLayout();
		stackComposite.setLayout(stackLayout);

		textEditor = new Composite(stackComposite, getStyle());
		textEditor.setFont(font);
		textEditor.setBackground(bg);

		createTextControl(textEditor);
		fButton = createButton(textEditor);
		fButton.setFont(font);

		// DialogCellLayout needs the text, so createTextControl() must run first.
		textEditor.setLayout(new DialogCellLayout(text, fButton));

		/* Combo, in its own composite so the stack can toggle between them */
		comboEditor = new Composite(stackComposite, getStyle());
		comboEditor.setFont(font);
		comboEditor.setBackground(bg);
		GridLayout comboLayout = new GridLayout();
		comboLayout.marginHeight = 0;
		comboLayout.marginWidth = 0;
		comboEditor.setLayout(comboLayout);
		createComboControl(comboEditor);

		decoratedField = createDecoratedField(stackComposite);

		textUseWithButtonComposite = new Composite(stackComposite,
				getStyle());
		textUseWithButton = new Text(textUseWithButtonComposite, SWT.LEFT);
		// This local button shadows the field. fButton keeps referring to the button of
		// textEditor, which doSetFocus() and focusLost() use.
		Button fButton = createButton(textUseWithButtonComposite);
		textUseWithButtonComposite.setLayout(new DialogCellLayout(
				textUseWithButton, fButton));
		addListenersForTextUseWithButton(textUseWithButton, fButton,
				textUseWithButtonComposite);

		// The plain text editor is shown until activate() picks the control for the row's type.
		stackLayout.topControl = textEditor;

		setValueValid(true);

		return stackComposite;
	}

	/**
	 * Creates the base text control and adds its focus and modify listeners. On focus gain, date and date-time values are
	 * converted into the form shown to the user.
	 */
	protected void createTextControl(Composite parent) {

		super.createControl(parent);

		text.addFocusListener(new FocusAdapter() {

			public void focusGained(FocusEvent e) {

				textUI = text.getText();

				// On the first focus, the current text becomes the saved value when nothing has
				// been saved yet.
				if (textSaved == null || "".equals(textSaved))
					textSaved = textUI;

				if (textUI != null && !"".equals(textUI)) {
					if ("date".equals(typeName)) {

						Object[] initialCalendarAndTimeZone = UiUtils.parseStringToCalendarAndTimeZone(
								TypeValueCellEditor.this.textSaved, "date");
						Calendar initialCalendar = null;
						if (initialCalendarAndTimeZone != null
								&& initialCalendarAndTimeZone[0] instanceof Calendar)
							initialCalendar = (Calendar) initialCalendarAndTimeZone[0];

						if (initialCalendar != null) {
							String timeZoneID = initialCalendar.getTimeZone().getID();
							// parse the string into what the user sees:
							textUI = UiUtils.convertCalendarToString(
									initialCalendar, "yyyy-MM-dd");
							if (timeZoneID.equals("GMT")) {
								textUI += "Z";
							} else {
								// Assumes the zone ID is "GMT" followed by an offset. Dropping the
								// first three characters keeps only the offset, so a date in
								// GMT+05:00 shows as 2010-03-15+05:00, and plain GMT shows as
								// 2010-03-15Z.
								textUI += timeZoneID.substring(3);
							}
						}
					} else if ("dateTime".equals(typeName)) {
						if (textSaved == null
								|| "".equals(textSaved))
							textSaved = textUI;

						Object[] initialCalendarAndTimeZone = UiUtils.parseStringToCalendarAndTimeZone(
								TypeValueCellEditor.this.textSaved, "dateTime");
						Calendar initialCalendar = null;
						if (initialCalendarAndTimeZone != null
								&& initialCalendarAndTimeZone[0] instanceof Calendar)
							initialCalendar = (Calendar) initialCalendarAndTimeZone[0];

						String timeZoneID = null;
						if (initialCalendarAndTimeZone != null
								&& initialCalendarAndTimeZone.length == 2) {
							// A time zone is read only when the parse result has a second entry.
							timeZoneID = (String) initialCalendarAndTimeZone[1];
						}

						if (initialCalendar != null) {
							// parse the string into what the
							// user sees:
							textUI = UiUtils.convertCalendarToString(
									initialCalendar, "yyyy-MM-dd'T'HH:mm:ss"); //$NON-NLS-1$
							if (timeZoneID.equals("GMT")) {
								textUI += "Z";
							} else {
								textUI += timeZoneID.substring(3);
							}
						}
					}
				}
				text.setText(textUI);
			}

			// de-activates the widget unless the focus went to the button
			public void focusLost(FocusEvent e) {
				// The check is deferred until the current event has been handled, so
				// isFocusControl() sees the control that actually received the focus. Focus moving
				// to this editor's own button keeps the editor active.
				Display.getCurrent().asyncExec(new Runnable() {
					public void run() {

						if (fButton != null && !fButton.isDisposed() && !fButton
								.isFocusControl()) {
							TypeValueCellEditor.this.focusLost();
						}

					}
				});
			}
		});

		text.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				e.getSource();
				Object data = e.data;

				if (isContentAssistPopped) {
					isContentAssistPopped = false;
				}
			}
		});
	}

	/**
	 * Creates a "..." button that opens the dialog for the current type name and applies the chosen value.
	 */
	protected Button createButton(Composite parent) {

		final Button result = new Button(parent, SWT.DOWN);
		result.setText("...");

		FocusAdapter buttonFocusListener = new FocusAdapter() {

			public void focusGained(FocusEvent e) {

				isButtonFocus = true;
			}

			public void focusLost(FocusEvent e) {

				isButtonFocus = false;

				// The text shows textUI while editing. Restoring textSaved before applying makes
				// sure the stored form is committed, not the displayed one.
				if (textSaved != null &&
						!"".equals(textSaved))
					text.setText(textSaved);
				
				fireApplyEditorValue();
			}
		};

		result.addFocusListener(buttonFocusListener);

		result.addKeyListener(new KeyAdapter() {

			@Override
			public void keyReleased(KeyEvent e) {
				if (e.character == SWT.ESC)
					fireCancelEditor();
			}
		});

		// button is released
		result.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent evt) {
				// Opening the dialog takes the focus from the button. Removing the focus listener
				// while the dialog is open keeps that focus loss from writing textSaved back into
				// the text and applying the value halfway through the edit. The listener is added
				// back after the dialog closes.
				result.removeFocusListener(buttonFocusListener);
				String value = openDialogBox(parent);
				result.addFocusListener(buttonFocusListener);
				// A null result means the dialog was cancelled, and each open method has already
				// deactivated the editor in that case.
				if (value != null) {
					// isValid() returns null for every value, so this branch always passes unless
					// setValidator() replaces this validator.
					if (isCorrect(value)) {
						markDirty();
						doSetValue(value);
					} else {
						// try to insert the current value into the error
						// message.
						setErrorMessage(MessageFormat.format(getErrorMessage(),
								new Object[] { value.toString() }));
					}
					fireApplyEditorValue();
				}
			}
		});

		return result;
	}

	/**
	 * Creates the decorated text field, used with content assist for expressions, together with its button.
	 */
	private DecoratedField createDecoratedField(Composite parent) {

		decoratedFieldComposite = new Composite(parent, getStyle());
		DecoratedField decoratedField = new DecoratedField(
				decoratedFieldComposite, SWT.LEFT, new TextControlCreator());
		Button fButton = null;

		decoratedField.getLayoutControl().setBackground(parent.getBackground());

		// This button belongs only to the decorated field; the field fButton is not changed.
		fButton = createButton(decoratedFieldComposite);
		decoratedFieldComposite.setLayout(new DialogCellLayout(decoratedField
				.getLayoutControl(), fButton));

		// The stack composite is passed as the parent, so the text takes its font and background.
		addListenersForTextUseWithButton((Text) decoratedField.getControl(),
				fButton, parent);

		return decoratedField;
	}

	private void addListenersForTextUseWithButton(final Text text,
			final Button fButton, final Composite parent) {

		text.setFont(parent.getFont());

		text.setBackground(parent.getBackground());
		text.setText(""); //$NON-NLS-1$

		text.addFocusListener(new FocusAdapter() {

			public void focusGained(FocusEvent e) {
			}

			// de-activates the widget unless the focus went to the button
			public void focusLost(FocusEvent e) {
				// Deferred for the same reason as in the base text's listener. Here the button
				// checked is the one paired with this text.
				Display.getCurrent().asyncExec(new Runnable() {
					public void run() {

						if (fButton != null && !fButton.isDisposed() && !fButton
								.isFocusControl()) {
							TypeValueCellEditor.this.focusLost();
						}

					}
				});
			}
		});

		// Report the selection when Enter is pressed
		text.addSelectionListener(new SelectionAdapter() {
			public void widgetDefaultSelected(SelectionEvent event) {
				// Enter in the text applies the value and closes the editor.
				applyTextValue();

			}
		});

		// register a keylistener
		text.addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent e) {
				keyReleaseOccured(e);
				if (getControl() == null || getControl().isDisposed()) {
					return;
				}
			}

			/**
			 * Typing in the text means the button no longer holds the focus.
			 */
			public void keyReleased(KeyEvent e) {
				// Typing in the text means the button no longer holds the focus.
				isButtonFocus = false;
			}
		});
		
		text.addTraverseListener(new TraverseListener() {
			public void keyTraversed(TraverseEvent e) {
				if (e.detail == SWT.TRAVERSE_ESCAPE
						|| e.detail == SWT.TRAVERSE_RETURN)
					e.doit = false;
			}
		});
		
		text.addMouseListener(new MouseAdapter() {

			public void mouseUp(MouseEvent e) {
			};

		});
	}

	/**
	 * Opens a date dialog initialized from the saved value (or today). On OK the chosen date is stored in {@link #textSaved}
	 * and its displayed form in {@link #textUI}.
	 */
	private String openDateDialog(String title) {

		SelectTimeDialog dialog = new SelectTimeDialog(toolkit, getControl()
				.getShell(), title);
		dialog.setDisplayTimeZone(true);
		dialog.setDisplayTimeOfDay(false);
		dialog.setDisplayDate(true);

		Calendar initialCalendar = null;

		if (text.getText() != null && !text.getText().equals("")) { //$NON-NLS-1$

			String rawString = text.getText();
			// For date and date-time the saved value is parsed in preference to the displayed
			// text, because the display form may not parse back.
			if (textSaved != null)
				rawString = textSaved;

			Object[] initialCalendarAndTimeZone = UiUtils.parseStringToCalendarAndTimeZone(
					rawString, "date");
			if (initialCalendarAndTimeZone != null
					&& initialCalendarAndTimeZone[0] instanceof Calendar)
				initialCalendar = (Calendar) initialCalendarAndTimeZone[0];

			String timeZoneStr = null;
			if (initialCalendarAndTimeZone != null
					&& initialCalendarAndTimeZone.length == 2) {
				timeZoneStr = (String) initialCalendarAndTimeZone[1];
			}

			if (timeZoneStr != null)
				dialog.setSelectedTimeZone(timeZoneStr);

		} else {
			// An empty cell opens the dialog at the current date.
			initialCalendar = Calendar.getInstance();
		}

		if (initialCalendar != null) {
			dialog.setSelectedTime(initialCalendar);
		}

		int retval = dialog.openCalendar(text, true, false, true);

		if (retval == Window.OK) {
			initialCalendar = dialog.getSelectedCalendar();
			String timeZoneID = initialCalendar.getTimeZone().getID();
			String result = UiUtils.parseCalendarToString(initialCalendar, "date", //$NON-NLS-1$
					timeZoneID);
			textSaved = result;
			// parse the string into what the user sees:
			textUI = UiUtils.convertCalendarToString(initialCalendar,
					"yyyy-MM-dd");
			if (timeZoneID.equals("GMT")) {
				textUI += "Z";
			} else {
				textUI += timeZoneID.substring(3);
			}

			return result;

		} else {
			deactivate();
			return null;
		}

	}

	/**
	 * Opens a date-time dialog initialized from the saved value (or now). The time zone of the initial calendar is used
	 * for the result.
	 */
	private String openDateTimeDialog(String title) {

		SelectTimeDialog dialog = new SelectTimeDialog(toolkit, getControl()
				.getShell(), title);
		dialog.setDisplayTimeZone(true);
		dialog.setDisplayTimeOfDay(true);
		dialog.setDisplayDate(true);

		Calendar initialCalendar = null;

		if (text.getText() != null && !text.getText().equals("")) { //$NON-NLS-1$

			String rawString = text.getText();
			if (textSaved != null)
				rawString = textSaved;

			Object[] initialCalendarAndTimeZone = UiUtils.parseStringToCalendarAndTimeZone(
					rawString,
					"dateTime");
			if (initialCalendarAndTimeZone != null
					&& initialCalendarAndTimeZone[0] instanceof Calendar)
				initialCalendar = (Calendar) initialCalendarAndTimeZone[0];

			String timeZoneStr = null;
			if (initialCalendarAndTimeZone != null
					&& initialCalendarAndTimeZone.length == 2) {
				timeZoneStr = (String) initialCalendarAndTimeZone[1];
			}

			if (timeZoneStr != null)
				dialog.setSelectedTimeZone(timeZoneStr);

		} else {
			// An empty cell opens the dialog at the current date and time.
			initialCalendar = Calendar.getInstance();
		}

		if (initialCalendar != null) {
			dialog.setSelectedTime(initialCalendar);
		}

		int retval = dialog.openCalendar(text, true, true, true);

		if (retval == Window.OK) {
			Calendar selectedCalendar = dialog.getSelectedCalendar();

			String timeZoneID = (initialCalendar != null ? initialCalendar : selectedCalendar).getTimeZone().getID();

			String result = UiUtils.parseCalendarToString(selectedCalendar,
					"dateTime", timeZoneID);

			String textRepString = result;
			textSaved = textRepString;
			if (initialCalendar != null) {
				// parse the string into what the user sees:
				textUI = UiUtils.convertCalendarToString(initialCalendar,
						"yyyy-MM-dd'T'HH:mm:ss"); //$NON-NLS-1$
				if (timeZoneID.equals("GMT")) {
					textUI += "Z";
				} else {
					textUI += timeZoneID.substring(3);
				}
			}

			return textRepString;

		} else {
			deactivate();

			return null;
		}

	}

	/**
	 * Opens a time dialog initialized from the text (or now). The time zone of the initial calendar is used for the result.
	 */
	private String openTimeDialog(String title) {

		SelectTimeDialog dialog = new SelectTimeDialog(toolkit, getControl()
				.getShell(), title);
		dialog.setDisplayTimeZone(true);
		dialog.setDisplayTimeOfDay(true);
		dialog.setDisplayDate(false);

		Calendar initialCalendar = null;

		if (text.getText() != null && !text.getText().equals("")) { //$NON-NLS-1$

			// Time values are parsed from the text itself, because no separate display form is
			// kept for them.
			Object[] initialCalendarAndTimeZone = UiUtils.parseStringToCalendarAndTimeZone(
					text.getText(), "time");
			if (initialCalendarAndTimeZone != null
					&& initialCalendarAndTimeZone[0] instanceof Calendar)
				initialCalendar = (Calendar) initialCalendarAndTimeZone[0];

			String timeZoneStr = null;
			if (initialCalendarAndTimeZone != null
					&& initialCalendarAndTimeZone.length == 2) {
				timeZoneStr = (String) initialCalendarAndTimeZone[1];
			}

			if (timeZoneStr != null)
				dialog.setSelectedTimeZone(timeZoneStr);

		} else {
			initialCalendar = Calendar.getInstance();
		}

		if (initialCalendar != null) {
			dialog.setSelectedTime(initialCalendar);
		}

		int retval = dialog.openCalendar(text, true, true, false);

		if (retval == Window.OK) {

			String timeZoneID = (initialCalendar != null ? initialCalendar : dialog.getSelectedCalendar()).getTimeZone().getID();

			String result = UiUtils.parseCalendarToString(dialog.getSelectedCalendar(),
					"time", timeZoneID);

			return result;

		} else {
			deactivate();
			return null;
		}

	}

	/**
	 * Opens a duration dialog initialized from the current text.
	 */
	private String openDurationDialog() {

		SelectDurationDialog dialog = new SelectDurationDialog(toolkit, getControl().getShell());

		Duration currentDuration = new Duration();
		if (text.getText() != null && !text.getText().equals("")) { //$NON-NLS-1$
			// The duration starts empty and is filled only from a non-empty text.
			currentDuration.createDuration(text.getText());
		}
		dialog.setDuration(currentDuration);

		int retval = dialog.open();

		if (retval == Window.OK) {

			Duration result = dialog.getDuration();

			return result.toString();

		} else {
			deactivate();
			return null;

		}

	}

	/**
	 * Opens a color dialog initialized with the RGB value of the current value, using
	 * {@link VisualizationHelper#getRgb(String)}.
	 * 
	 * @return the chosen color as a hex string starting with "#"
	 */

	private String openColorDialog() {

		String colorString = null;
		ColorDialog dialog = new ColorDialog(getControl().getShell());

		// With colorType on top, doGetValue() returns the text of textUseWithButton.
		dialog.setRGB(VisualizationHelper.getRgb((String) doGetValue()));

		RGB selectedColor = dialog.open();

		if (selectedColor != null) {
			colorString = VisualizationHelper.getStringFromRgb(selectedColor);
			// The color value is stored with a leading "#".
			colorString = "#" + colorString; //$NON-NLS-1$
		} else {
			deactivate();
			return null;

		}

		return colorString;
	}

	/**
	 * Opens a {@link TextCellEditorDialog} for editing the expression of the decorated field.
	 */
	private String openExpressionDialog() {

		TextCellEditorDialog dialog = new TextCellEditorDialog(getControl()
				.getShell(), toolkit);

		String textValue = ((Text) decoratedField.getControl()).getText();

		if (textValue != null)
			dialog.setTextValue(textValue.toString());

		Object selection = getSelection();
		if (selection instanceof ExpressionsSection.AttributeComposite) {
			dialog.setEObject(((ExpressionsSection.AttributeComposite) selection).actionComposite.actionType);
		}
		
		// A return code of 0 is Window.OK.
		boolean result = dialog.open() == 0;
		if (result) {
			return dialog.getTextValue();
		}
		else {
			deactivate();
			return null;

		}
	}

	/**
	 * Opens a {@link SelectElementDialog} for choosing the target context of a diagram link.
	 * 
	 * @return the absolute path of the chosen context, starting with "/"
	 */
	private String openContextChooserDialog() {
		ActionType selection = null;

		Object sel = this.getSelection();
		if (sel instanceof ExpressionsSection.AttributeComposite) {
			selection = ((ExpressionsSection.AttributeComposite) sel).actionComposite.actionType;
		}

		MonitorType monitorType = VisualizationHelper.getMonitorTypeFromChld(selection);

		if (monitorType != null) {
			ContextType targetContext = ((SetDiagramLinkType) selection)
					.getTargetContextObject();

			SelectElementDialog dialog = new SelectElementDialog(
					getControl().getShell(), toolkit, monitorType, new int[0]);

			dialog.setIncludeKpiContext(true);
			dialog.setCreateNewButton(false);
			dialog.setRecur(true);
			dialog
					.setDialogMessages(new DialogMessages(
							"BrowseDialog.title.context", "BrowseDialog.header.context", "BrowseDialog.desc.context")); //$NON-NLS-1$ //$NON-NLS-3$ //$NON-NLS-2$

			if (targetContext != null)
				dialog.setPreSelectedItems(targetContext);

			if (dialog.open() == Window.OK) {

				String validPath = VisualizationHelper.getAbsolutePathToObject((EObject) dialog.getSelectedElement());
				// Guarantees an absolute path: "a/b" becomes "/a/b".
				if (!validPath.startsWith("/"))
					validPath = "/" + validPath; //$NON-NLS-1$ //$NON-NLS-2$

				return validPath;

			}
		}
		// Reached both when the dialog is cancelled and when no monitor was found for the
		// selection.
		deactivate();
		return null;

	}

	/**
	 * Opens the dialog that matches the current type name. Each dialog deactivates the editor when cancelled.
	 * 
	 * @return the chosen value, or <code>null</code>
	 */
	private String openDialogBox(Control parent) {

		if ("date".equals(typeName)) {
			return openDateDialog("Date");
		} else if ("dateTime".equals(typeName)) {
			return openDateTimeDialog("Date-Time");
		} else if ("time".equals(typeName)) {
			return openTimeDialog("Time");
		} else if ("duration".equals(typeName)) {
			return openDurationDialog();
		} else if ("colorType".equals(typeName)) {
			return openColorDialog();
		} else if ("expressionType".equals(typeName)) {
			return openExpressionDialog();
		} else if ("setDiagramLinkTargetContextType".equals(typeName)) {
			return openContextChooserDialog();
		}

		// Types without a dialog, such as string or boolean, return null, and the button then does
		// nothing.
		return null;
	}

	/**
	 * Chooses the top control of {@link #stackLayout} and the state of the text and button according to
	 * {@link #typeName}. Called from {@link #activate()}.
	 */
	private void updateContol() {

		// An empty or missing type name shows a disabled text with no button, so the value can be
		// seen but not edited.
		if (typeName == null || typeName.equals(""))
        {
			stackLayout.topControl = textEditor;
			text.setEnabled(false);
			fButton.setVisible(false);
			return;
        }

		// Date and date-time cells overwrite this below with their display form.
		textUI = text.getText();

		if ("boolean".equals(typeName))
        {		
			stackLayout.topControl = comboEditor;

			if (TRUE_VALUE.equals(text.getText())) {
				comboBox.setText(TRUE_TEXT);
			} else if (FALSE_VALUE.equals(text.getText())) {
				comboBox.setText(FALSE_TEXT);
			} else {
				// Make sure blank.
				comboBox.select(-1);
			}
		} else if ("string".equals(typeName))
        {
			stackLayout.topControl = textEditor;
			text.setEnabled(true);
			fButton.setVisible(false);

		} else if ("integer".equals(typeName))
        {
			stackLayout.topControl = textEditor;
			text.setEnabled(true);
			fButton.setVisible(false);

		} else if ("decimal".equals(typeName))
        {
			stackLayout.topControl = textEditor;
			text.setEnabled(true);
			fButton.setVisible(false);

		} else if ("date".equals(typeName))
        {

			stackLayout.topControl = textEditor;
			text.setEnabled(false);

			if (textSaved != null && !"".equals(textSaved)) {

				Object[] initialCalendarAndTimeZone = UiUtils.parseStringToCalendarAndTimeZone(textSaved,
						"date");
				Calendar initialCalendar = null;
				if (initialCalendarAndTimeZone != null
						&& initialCalendarAndTimeZone[0] instanceof Calendar)
					initialCalendar = (Calendar) initialCalendarAndTimeZone[0];

				if (initialCalendar != null) {
					String timeZoneID = initialCalendar.getTimeZone().getID();
					// parse the string into what the user sees:
					textUI = UiUtils.convertCalendarToString(
							initialCalendar, "yyyy-MM-dd"); //$NON-NLS-1$
					if (timeZoneID.equals("GMT")) {
						textUI += "Z";
					} else {
						textUI += timeZoneID.substring(3);
					}
				}
			} else {
				// With nothing saved, the text serves as both the stored and the displayed value.
				textSaved = text.getText();
				textUI = textSaved;
			}
			text.setText(textUI);
			fButton.setEnabled(true);
			fButton.setVisible(true);
		} else if ("dateTime".equals(typeName))
        {
			stackLayout.topControl = textEditor;
			text.setEnabled(false);

			if (textSaved != null && !"".equals(textSaved)) {

				Object[] initialCalendarAndTimeZone = UiUtils.parseStringToCalendarAndTimeZone(textSaved,
						"dateTime");
				Calendar initialCalendar = null;
				if (initialCalendarAndTimeZone != null
						&& initialCalendarAndTimeZone[0] instanceof Calendar)
					initialCalendar = (Calendar) initialCalendarAndTimeZone[0];

				String timeZoneID = null;
				if (initialCalendarAndTimeZone != null
						&& initialCalendarAndTimeZone.length == 2) {
					timeZoneID = (String) initialCalendarAndTimeZone[1];
				}

				if (initialCalendar != null) {
					// parse the string into what the user sees:
					textUI = UiUtils.convertCalendarToString(
							initialCalendar, "yyyy-MM-dd'T'HH:mm:ss"); //$NON-NLS-1$
					if (timeZoneID.equals("GMT")) {
						textUI += "Z";
					} else {
						textUI += timeZoneID.substring(3);
					}
				}

			} else {
				textSaved = text.getText();
				textUI = textSaved;
			}
			text.setText(textUI);
			fButton.setEnabled(true);
			fButton.setVisible(true);
		} else if ("time".equals(typeName))
        {
			// The text is disabled, so time and duration values can only be changed through the
			// dialog.
			stackLayout.topControl = textEditor;
			text.setEnabled(false);
			fButton.setEnabled(true);
			fButton.setVisible(true);

		} else if ("duration".equals(typeName))
        {
			stackLayout.topControl = textEditor;
			text.setEnabled(false);
			fButton.setEnabled(true);
			fButton.setVisible(true);

		} else if ("colorType".equals(typeName))
        {

			stackLayout.topControl = textUseWithButtonComposite;
			// The base text and the base button are disabled and hidden.
			// textUseWithButtonComposite carries its own text and button.
			text.setEnabled(false);
			fButton.setEnabled(false);
			fButton.setVisible(false);

			// The value is copied from the base text, which mirrors the last value set.
			textUseWithButton.setText(text
					.getText());

		} else if ("expressionType".equals(typeName))
        {
			stackLayout.topControl = decoratedFieldComposite;

			((Text) (decoratedField.getControl())).setText(text.getText());
			// The base text and button are switched off. The decorated field and its own button do
			// the editing.
			text.setEnabled(false);
			fButton.setEnabled(false);
			fButton.setVisible(false);

		} 
		else if ("setDiagramLinkTargetContextType".equals(typeName))
        {
			stackLayout.topControl = textUseWithButtonComposite;
			
			text.setEnabled(false);
			fButton.setEnabled(false);
			fButton.setVisible(false);

			textUseWithButton.setText(text.getText());
		}
        else
        {
			stackLayout.topControl = textEditor;
			text.setEnabled(false);
			fButton.setVisible(false);
        }
		// Lays out the stack again so the newly chosen top control is shown.
		stackComposite.layout(true);
	}

	/**
	 * Accepts every value.
	 * 
	 * @param value
	 *            the value to validate
	 * @return always <code>null</code>
	 */
	public String isValid(Object value) {
		return null;
	}

	/**
	 * @return the data of the selected table or tree item, or <code>null</code>
	 */
	private Object getSelection() {
		Object selection = null;
		if (table != null && table.getSelectionIndex() != -1) {
			selection = table.getSelection()[0].getData();
		} else if (tableTree != null && tableTree.getSelection() != null && tableTree.getSelection().length > 0) {
			selection = tableTree.getSelection()[0].getData();
		}
		return selection;
	}

	private void checkDeleteable() {

		boolean oldIsDeleteable = isDeleteable;
		isDeleteable = isDeleteEnabled();
		// The event is fired only when the enablement actually changes.
		if (oldIsDeleteable != isDeleteable) {
			fireEnablementChanged("delete");
		}

	}

	private void checkSelectable() {

		boolean oldIsSelectable = isSelectable;
		isSelectable = isSelectAllEnabled();
		if (oldIsSelectable != isSelectable) {
			fireEnablementChanged("selectall");
		}

	}

	private void checkSelection() {

		boolean oldIsSelection = isSelection;
		// Copy and cut are enabled only while text is selected, and listeners are told only when
		// that changes.
		isSelection = text.getSelectionCount() > 0;
		if (oldIsSelection != isSelection) {
			fireEnablementChanged("copy");
			fireEnablementChanged("cut");
		}

	}

	/**
	 * Sets the provider of type names for row elements.
	 * 
	 * @param typeProvider
	 *            the type provider
	 */
	public void setTypeProvider(ITypeProvider typeProvider) {
		this.typeProvider = typeProvider;
	}

	/**
	 * Ignores the focus loss when the focus went to the content assist popup or to the button.
	 */
	@Override
	protected void focusLost() {
		
		// This is true only when a content assistant exists and its proposal popup holds the
		// focus. In that case the focus loss belongs to content assist, and the editor stays
		// active.
		if ( !(fContentAssistant == null ||
				!fContentAssistant.hasProposalPopupFocus() ) ) {

			// Records that the focus went to the popup. The next modification of the base text
			// clears this flag again.
			isContentAssistPopped = true;
			isButtonFocus = false;
		} 
		else if (fButton.isFocusControl()) {

			// do absolutely nothing.
		} 
		else{

			super.focusLost();
			// After a real focus loss the button flag is reset for the next activation.
			isButtonFocus = true;
		}

	}

	/**
	 * Lays out a control with a button at its right edge.
	 */
	private class DialogCellLayout extends Layout {

		public static final String COPYRIGHT = "Copyright IBM Corporation 2008."; //$NON-NLS-1$

		private Control control;

		private Button button;

		/**
		 * @param control the control filling the space left of the button
		 * @param button the button at the right edge
		 */
		public DialogCellLayout(Control control, Button button) {
			this.control = control;
			this.button = button;
		}

		public void layout(Composite composite, boolean discol) {

			Rectangle r = composite.getClientArea();

			Point h = button.computeSize(-1, -1, discol);
			if (control != null) {
				// The control takes the width left of the button: a client width of 200 with a
				// 24-pixel button gives the control 0..176 and puts the button at 176 with width
				// 24.
				control.setBounds(0, 0, r.width - h.x, r.height);
			}

			button.setBounds(r.width - h.x, 0, h.x, r.height);
		}

		/** Width of the button, height of the taller of control and button. */
		public Point computeSize(Composite composite, int wHint, int hHint,
				boolean discol) {
			// When both hints are given, they are returned unchanged.
			if (wHint != -1 && hHint != -1) {
				return new Point(wHint, hHint);
			}

			Point button = this.button.computeSize(-1, -1, discol);
			Point text = control.computeSize(-1, -1, discol);
			// The width is the button's preferred width alone. The height is the larger of the
			// two, so a text 18 high and a button 22 high gives 22.
			return new Point(button.x, Math.max(text.y, button.y));
		}
	}

}
