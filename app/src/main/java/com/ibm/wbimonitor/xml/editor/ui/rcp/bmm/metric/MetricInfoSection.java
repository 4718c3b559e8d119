/*
 * Builds and keeps current the detail section for one metric in the business measures editor: its
 * type, string options, required, sortable and hide-from-dashboards flags, and its default value.
 * Widget listeners push edits into the model through a MetricInfoModelAccessor, and notifyChanged
 * pulls model changes back into the widgets, so several listeners compare old and new values
 * before writing. The accessor is only created in refresh, so createClientArea must run first, and
 * some listeners guard against a null accessor for that reason. The default value has two editors
 * stacked in one cell, a text field with a picker button and an editable boolean combo, and
 * expandStringSection chooses which one is visible for the current type.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.metric;

import com.ibm.wbimonitor.xml.editor.ui.contentassist.core.ExpressionProposalCalculatorFactory;
import com.ibm.wbimonitor.xml.editor.ui.contentassist.core.ExpressionProposalCalculatorFactory.ProposalType;
import com.ibm.wbimonitor.xml.editor.ui.contentassist.core.IExpressionProposalCalculator;
import com.ibm.wbimonitor.xml.editor.ui.rcp.BusinessMeasuresEditor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.InfoSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.SelectDurationDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.SelectTimeDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.VerifyIntegerListener;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.SmartTextField;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.MetricInfoModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Duration;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.util.Constants;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.fieldassist.DecoratedField;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.forms.widgets.Section;

/**
 * InfoSection supplies getModel, getEditingDomain, refreshGeneralInfo, setText, createSpacer and
 * the widgets map used by refreshErrorStatus; this subclass adds the metric-specific rows.
 */
public class MetricInfoSection extends InfoSection {

    public final static String COPYRIGHT = "Copyright Sample Vendor Corporation 2006, 2010.";
  
    private Text maxStrLenText;
    private StackLayout stackLayout;
    /**
     * Parent of both default-value editors under stackLayout; only the composite set as topControl
     * is visible, and its disposal also unregisters the calendar preference listener.
     */
    private Composite defValComposite;
    private Composite comboEditorComposite;
	private Composite textEditorComposite;
    private DecoratedField defaultValueDecField;
    private SmartTextField defaultValueTextField;
	private Text defaultValueText;
	private DecoratedField defaultValueDecComboField;
	private SmartTextField defaultValueComboField;
	private CCombo defaultValueCombo;
	private DecoratedField typeDecComboField;
	private SmartTextField typeComboField;
	private CCombo typeCombo;
    private Button isRequiredButton;
    private Button isSortableButton;
    private Button isMultiByteButton;
    private Section strSection;
    private Button defaultValueButton;
	/**
	 * Model type names; the type combo shows their localized labels instead, so typeMap is needed
	 * to translate back.
	 */
	private String[] metricTypes = Constants.PRIMITIVE_TYPES;
	private MetricInfoModelAccessor infoModelAccessor;
	/**
	 * Maps each localized type label to its model type name; filled in the constructor, so two
	 * types with the same label would collapse into one entry.
	 */
	private Map<String,String> typeMap = new HashMap<String,String>();
    /**
     * Separate proposal calculators for the text and combo editors; both receive the metric model
     * in refresh when the accessor is first created.
     */
    private IExpressionProposalCalculator textFieldCalculator;
    private IExpressionProposalCalculator comboFieldCalculator;
    private Button isHideFromDashboardButton;
 
	/**
	 * typeMap is filled here, before any widget exists, because createClientArea reads its keys to
	 * populate the type combo.
	 */
	public MetricInfoSection(IManagedForm form) {
		super(form);

		for (int i=0; i<metricTypes.length; i++) {
			typeMap.put(Messages.getString(metricTypes[i]), metricTypes[i]);
		}
	}
	
    /**
     * Lays out rows in the parent grid: type combo, a filler, the collapsible string options, the
     * required check box, the stacked default-value editors, the sortable and hide-from-dashboards
     * check boxes and a spacer. Each control is bound to a model feature through the toolkit and
     * writes through infoModelAccessor when changed. Returns the parent itself.
     */
    protected Composite createClientArea(Composite parent, BeFormToolkit toolkit) {
        super.createClientArea(parent, toolkit, false);

		// Type

        toolkit.createLabel(parent, Messages.getString("MetricInfoSection.metric_type"));
        
        typeDecComboField = toolkit.createComboDecoratedField(parent, SWT.NULL, 
        		MmPackage.eINSTANCE.getBaseMetricType_Type());
		
        GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        typeDecComboField.getLayoutControl().setLayoutData(gd);
		
        // The decorated field wraps a CCombo; the cast relies on createComboDecoratedField
        // producing one.
        typeCombo = (CCombo) typeDecComboField.getControl();
		
        typeComboField = toolkit.createComboField(typeDecComboField, 
        		MmPackage.eINSTANCE.getBaseMetricType_Type());
		
        // Sorting the labels means combo indexes do not follow metricTypes order, which is why
        // getTypeIndex searches by label rather than by position.
        String[] typeNames = typeMap.keySet().toArray(new String[0]);
        Arrays.sort(typeNames);
        
        typeCombo.setItems(typeNames);
        
        typeCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
			    // The chosen label is mapped back through typeMap, so the model stores the type
			    // name and never the localized text.
			    String curType = typeCombo.getItem(typeCombo.getSelectionIndex());
			    infoModelAccessor.setType(typeMap.get(curType));
			}
		});
		
        // Filler cell

		toolkit.createLabel(parent, "");
				
        // Max String Length
        
        createStringSection(toolkit, parent);
        
        // Requireness

        isRequiredButton = toolkit.createButton(parent, 
        		Messages.getString("MetricInfoSection.metric_requiredbutton"), 
        		SWT.CHECK, 
        		MmPackage.eINSTANCE.getMetricType_ValueRequired());
        
        GridData gd2 = new GridData(GridData.FILL_HORIZONTAL);
        gd2.horizontalSpan = 2;
        isRequiredButton.setLayoutData(gd2);

        isRequiredButton.addSelectionListener(new SelectionListener() {
		    
			public void widgetSelected(SelectionEvent event) {
			    boolean required = isRequiredButton.getSelection();
				// The accessor may also adjust the default value when required changes; both
				// default editors then get the new required state so their decoration matches
				// whichever one is shown.
				infoModelAccessor.setValueRequiredAndDefaultValueIfNecessary(required);
				defaultValueTextField.setRequiredField(required);
				defaultValueComboField.setRequiredField(required);
			}
		
			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});
		
        // Default value

        toolkit.createLabel(parent, Messages.getString("MetricInfoSection.metric_default_value"));
        				
		// Stack layout Composite - top composite for both textField and ComboField.
        // This enables the two editors (text & combo) to occupy the same area.
		
	    defValComposite = toolkit.createComposite(parent);
		// StackLayout lets the text editor and the combo editor occupy the same grid cell, one at
		// a time.
		stackLayout = new StackLayout();         
		defValComposite.setLayout(stackLayout);
		defValComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		  
		// Text editor containing a decorated text field and an edit button.

		createTextEditor(toolkit, defValComposite);

	    // Combo editor containing a decorated combo.
        		  
		createComboEditor(toolkit, defValComposite);
				
		// Initially display Text editor
		
		stackLayout.topControl = textEditorComposite;
		// The text editor stays on top until refresh calls expandStringSection with the real type.
		textEditorComposite.layout(true);
		
        // Sorting

		isSortableButton = toolkit.createButton(parent, 
        		Messages.getString("MetricInfoSection.metric_sortbutton"), 
        		SWT.CHECK, 
        		MmPackage.eINSTANCE.getBaseMetricType_IsSortable());
		
		// Spanning two columns puts the check box across both the label and field columns.
		GridData gd4 = new GridData(GridData.FILL_HORIZONTAL);
        gd4.horizontalSpan = 2;
        isSortableButton.setLayoutData(gd4);

        isSortableButton.addSelectionListener(new SelectionListener() {
		    
			public void widgetSelected(SelectionEvent event) {
			    boolean sortable = isSortableButton.getSelection();
				infoModelAccessor.setSortable(sortable);
			}
		
			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});
		
        // Hide From Dashboard
        isHideFromDashboardButton = toolkit.createButton(parent, 
        		Messages.getString("HIDE_FROM_DASHBOARDS"), 
        		SWT.CHECK, 
        		MmPackage.eINSTANCE.getBaseMetricType_HideFromDashboards());
        GridData gridData = new GridData();
        gridData.horizontalSpan = 2;
        isHideFromDashboardButton.setLayoutData(gridData);

        isHideFromDashboardButton.addSelectionListener(new SelectionListener() {
    		    
            public void widgetSelected(SelectionEvent event) {
                boolean hidden = isHideFromDashboardButton.getSelection();
                infoModelAccessor.setHideFromDashoboard(hidden);
            }
        
            public void widgetDefaultSelected(SelectionEvent event) {
            }
        });        
        
        createSpacer(toolkit, parent, 2);
        
		// Refresh the section when the calendar type preference changes.

		final IPreferenceStore store = UiUtils.getCurrentCalendarPreferenceStore();
		if (store != null) {
			final IPropertyChangeListener calendarListener = new IPropertyChangeListener() {
	
				public void propertyChange(PropertyChangeEvent event) {
					// Refreshes only when the active editor is a BusinessMeasuresEditor whose
					// active page has id BUSINESS_MEASURES_PAGE and the changed property is
					// calendarType, ignoring case, since the date tooltip in refreshSection
					// depends on the calendar.
					IWorkbenchWindow win = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
					IWorkbenchPage page = win.getActivePage();
					IEditorPart editor = page.getActiveEditor();
					
					if (editor instanceof BusinessMeasuresEditor) {
						IFormPage formPage = ((BusinessMeasuresEditor) editor).getActivePageInstance();
						if (formPage!=null) {
						    if ("BUSINESS_MEASURES_PAGE".equals(formPage.getId()) 
							&&
							event.getProperty().equalsIgnoreCase("calendarType")) {
							// A failure during refresh is logged instead of being thrown back into
							// the preference store's notification.
							try {
								refreshSection();
							} catch (Exception e) {
								Logger.log(IStatus.ERROR, e.getMessage(), e);
							}
						}
						}
					}
				}
			};
			store.addPropertyChangeListener(calendarListener);
			// Removing the listener when defValComposite is disposed keeps the store from calling
			// into a section whose widgets are gone.
			defValComposite.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					store.removePropertyChangeListener(calendarListener);
				}
			});
		}
		
        return parent;
    }

	/**
	 * Builds the borderless section holding the maximum string length and the multi-byte option;
	 * expandStringSection expands it only for string metrics and collapses it for every other
	 * type.
	 */
	private void createStringSection(BeFormToolkit toolkit, Composite container) {
		
		strSection = toolkit.createSection(container, Section.NO_TITLE);
		strSection.setLayout(new GridLayout());
		
		GridData gd3 = new GridData(GridData.FILL_HORIZONTAL);
		// Indenting by the widest field decoration lines the section up with the decorated fields
		// above it.
		gd3.horizontalIndent = FieldDecorationRegistry.getDefault().getMaximumDecorationWidth();
		strSection.setLayoutData(gd3);
	    
		Composite composite = toolkit.createComposite(strSection);
		GridLayout glayout = new GridLayout();
		glayout.numColumns = 2;
		glayout.marginHeight = 5;
		glayout.marginWidth = 2;
		glayout.verticalSpacing = 10;
		composite.setLayout(glayout);

		toolkit.createLabel(composite, Messages.getString("MetricInfoSection.metric_max_string_length"));
		
		maxStrLenText = toolkit.createText(composite, "", MmPackage.eINSTANCE.getMetricType_MaxStringLength());
		GridData gd = new GridData (GridData.HORIZONTAL_ALIGN_FILL);
        gd.widthHint = 10;
		maxStrLenText.setLayoutData(gd);
		
        // VerifyIntegerListener filters keystrokes so the field only takes integer input.
        maxStrLenText.addVerifyListener(new VerifyIntegerListener(true));
        
		maxStrLenText.addModifyListener(new ModifyListener () {
			public void modifyText(ModifyEvent e) {
				// The null check covers text set before refresh creates the accessor, and
				// comparing the trimmed text with the stored value skips a write when
				// notifyChanged has just put that same value into the field.
				if (infoModelAccessor != null) {
					String oldVal = infoModelAccessor.getMaxStringLength();
					String newVal = maxStrLenText.getText().trim();
					if (!newVal.equals(oldVal)) {
						infoModelAccessor.setMaxStringLength(newVal);
					}
				}
			}
		});
		
		maxStrLenText.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				// An emptied field is refilled with the stored length when focus leaves; together
				// with the focus check in notifyChanged this lets the user clear the field and
				// type a new number without it being refilled mid-edit.
				if (maxStrLenText.getText().equals("")) {
					maxStrLenText.setText(infoModelAccessor.getMaxStringLength());
				}
			}
		});
		
        isMultiByteButton = toolkit.createButton(composite, Messages.getString("MetricInfoSection.metric_multi_byte"), SWT.CHECK, 
        		MmPackage.eINSTANCE.getMetricType_IsMultiByte());
        GridData gd6 = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        gd6.horizontalSpan = 2;
        isMultiByteButton.setLayoutData(gd6);
        
        isMultiByteButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
			    boolean multiByte = isMultiByteButton.getSelection();
				infoModelAccessor.setMultiByte(multiByte);
			}
		
			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});
        
        toolkit.paintBordersFor(composite);
		
        strSection.setClient(composite);
	}

	/**
	 * Builds the boolean default editor: an editable combo prefilled with an empty entry, true()
	 * and false(), so index 0 is empty, 1 is true() and 2 is false(), the indexes refreshSection
	 * and notifyChanged select by.
	 */
	private void createComboEditor(BeFormToolkit toolkit, Composite parent) {
		
	    comboEditorComposite = toolkit.createComposite(parent);
		GridLayout glayout2 = new GridLayout();
		glayout2.marginHeight = 2;
		glayout2.marginWidth = 2;
		comboEditorComposite.setLayout(glayout2);
		comboEditorComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		defaultValueDecComboField = toolkit.createComboDecoratedField(comboEditorComposite, SWT.NULL, 
				MmPackage.eINSTANCE.getMetricType_DefaultValue());
        defaultValueDecComboField.getLayoutControl().setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        
        // The SmartTextField is bound to the expression feature while the decorated field is bound
        // to the default value feature; refreshErrorStatus maps it to the default's singleValue
        // expression.
        defaultValueComboField = toolkit.createComboField(defaultValueDecComboField, 
        		MmPackage.eINSTANCE.getExpressionSpecificationType_Expression());

		defaultValueCombo = (CCombo) defaultValueDecComboField.getControl();
		// Editable so a user can type any expression, not only the two boolean entries.
		defaultValueCombo.setEditable(true);
		defaultValueCombo.add("");
		defaultValueCombo.add("true()");
		defaultValueCombo.add("false()");
		defaultValueCombo.addModifyListener(new ModifyListener () {
			public void modifyText(ModifyEvent e) {
                // Index -1 means typed text and 0 the empty entry; only these cases compare with
                // the model first, treating the localized BOOLEAN_TRUE and BOOLEAN_FALSE labels as
                // equal to true() and false(). Example: model holds true() and the combo shows the
                // BOOLEAN_TRUE label, so nothing is written. Picking entry 1 or 2 always writes
                // its text.
                int selectionIndex = defaultValueCombo.getSelectionIndex();
                String defaultValue = infoModelAccessor.getDefaultValue();
                String curDefaultValue = defaultValueCombo.getText();
                switch (selectionIndex) {
                    case -1:
                    case 0:
                        if (!(((defaultValue.equals("true()") && curDefaultValue.equals(Messages.getString("BOOLEAN_TRUE")))) ||
                            ((defaultValue.equals("false()") && curDefaultValue.equals(Messages.getString("BOOLEAN_FALSE")))) ||
                            (defaultValue.equals(curDefaultValue)))) {
                            infoModelAccessor.setDefaultValue(defaultValueCombo.getText());
                        }
                        break;
                    case 1:
                    case 2:
                        infoModelAccessor.setDefaultValue(defaultValueCombo.getText());
                }			    
			}
		});
		
		//setup content assist
        comboFieldCalculator = ExpressionProposalCalculatorFactory.createExpressionProposalCalculator(ProposalType.METRIC_KEY_DEFAULT_VALUE_FIELD);
        toolkit.addContentAssistToDecoratedField(defaultValueDecComboField, comboFieldCalculator);
		
        toolkit.paintBordersFor(comboEditorComposite);
	}
	
	/**
	 * Builds the two-column text editor: a decorated text field with content assist, and an edit
	 * button that opens a date/time or a duration picker depending on the selected type.
	 */
	private void createTextEditor(BeFormToolkit toolkit, Composite parent) {

	    textEditorComposite = toolkit.createComposite(parent);
		GridLayout glayout = new GridLayout();
		glayout.numColumns = 2;
		glayout.marginHeight = 1;
		glayout.marginWidth = 1;
		glayout.verticalSpacing = 0;
		textEditorComposite.setLayout(glayout);
		textEditorComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		defaultValueDecField = toolkit.createTextDecoratedField(textEditorComposite, SWT.NULL,MmPackage.eINSTANCE.getMetricType_DefaultValue());

		//setup content assist
        textFieldCalculator = ExpressionProposalCalculatorFactory.createExpressionProposalCalculator(ProposalType.METRIC_KEY_DEFAULT_VALUE_FIELD);
        toolkit.addContentAssistToDecoratedField(defaultValueDecField, textFieldCalculator);
        
		GridData gd = new GridData (GridData.HORIZONTAL_ALIGN_FILL);
		gd.grabExcessHorizontalSpace = true;
        // A small width hint with grab lets the field fill the free space without its text content
        // widening the layout.
        gd.widthHint = 10;
        defaultValueDecField.getLayoutControl().setLayoutData(gd);

        defaultValueTextField = toolkit.createTextField(defaultValueDecField, 
        		MmPackage.eINSTANCE.getExpressionSpecificationType_Expression());
        
        defaultValueTextField.setRequiredField(true);
        // The required decoration ends up following whether the model feature itself is required;
        // refreshSection later replaces it with the metric's valueRequired flag.
        defaultValueTextField.setRequiredField(MmPackage.eINSTANCE.getMetricType_DefaultValue().isRequired());
		
        defaultValueText = (Text) defaultValueDecField.getControl();
		defaultValueText.addModifyListener(new ModifyListener () {
			public void modifyText(ModifyEvent e) {
				// Same guard as the max length field: no accessor yet means no write, and an
				// unchanged value is not written back.
				if (infoModelAccessor != null) {
					String oldVal = infoModelAccessor.getDefaultValue();
					String newVal = defaultValueText.getText();
					if (!newVal.equals(oldVal)) {
						infoModelAccessor.setDefaultValue(newVal);
					}
				}
			}
		});
		
		defaultValueButton = toolkit.createButton(textEditorComposite, Messages.getString("MetricInfoSection.metric_editbutton"), SWT.PUSH);
		GridData gd2 = new GridData (GridData.HORIZONTAL_ALIGN_FILL);
		gd2.grabExcessHorizontalSpace = false;
        defaultValueButton.setLayoutData(gd2);

		defaultValueButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {

			    // The type comes from the selected combo label mapped back through typeMap;
			    // expandStringSection enables this button only for time, date, dateTime and
			    // duration.
			    String curType = typeCombo.getItem(typeCombo.getSelectionIndex());
			    String type = typeMap.get(curType);
				
				if (type.equalsIgnoreCase("date") || type.equalsIgnoreCase("dateTime") 
						|| type.equalsIgnoreCase("time")) {
					SelectTimeDialog dialog = new SelectTimeDialog(toolkit, defaultValueButton.getShell(), type);
					
					// Starts as a full dateTime picker; time hides the date part and date hides
					// the time of day, and queryParam names the format used both to parse the
					// current value and in the error message.
					String queryParam = "dateTime";
					boolean displayDate = true;
					boolean displayTimeOfDay = true;
					boolean displayTimeZone = true;

					if (type.equalsIgnoreCase("time")) {
						dialog.setDisplayDate(false);
						displayDate = false;
						queryParam = "time";
					}
					
					if (type.equalsIgnoreCase("date")) {
						dialog.setDisplayTimeOfDay(false);
						displayTimeOfDay = false;
						queryParam = "date";
					}
								
					dialog.setDisplayTimeZone(true);
					
					Calendar selCalendar = null;
					String timezone = null;
					// Values are stored wrapped as type('...'), so the type(' prefix and the ')
					// suffix are stripped before parsing; for type time, time('X') becomes X.
					String timeValue = defaultValueText.getText().trim();
					if (!timeValue.equals("")) {
						// Open the dialog with the value currently in the text field.
						String strippedValue = timeValue;
						String length = type+"('";
						if (strippedValue.startsWith(length)) {
							strippedValue = strippedValue.substring(length.length());
						}
						if (strippedValue.endsWith("')")) {
							strippedValue = strippedValue.substring(0, strippedValue.length()-2);
						}
						// The parser's slot 0 holds the calendar and, when exactly two items come
						// back, slot 1 holds the zone. An unparsable value leaves selCalendar null
						// and shows a format error, but the dialog still opens with its own
						// initial time.
						Object[] timeAndTimeZone = UiUtils.parseStringToCalendarAndTimeZone(strippedValue, queryParam);
						if (timeAndTimeZone != null && timeAndTimeZone[0] instanceof Calendar)
							selCalendar = (Calendar)timeAndTimeZone[0];
						if (timeAndTimeZone != null && timeAndTimeZone.length == 2) {
							timezone = (String)timeAndTimeZone[1];
						}					
						
						if (selCalendar != null) {
							dialog.setSelectedTime(selCalendar);
							if (timezone != null) {
								dialog.setSelectedTimeZone(timezone);
							}
						}
						else {
							MessageDialog.openError(getSection().getShell(), 
								              Messages.getString("ERROR_DIALOG_TITLE"), 
								              Messages.getString("DATA_FORMAT_ERROR", new String[] {timeValue, Messages.getString(queryParam)}));
						}
					}
					
					// On OK the calendar is formatted in its own zone ID, then trimmed per type
					// and rewrapped as type('...'); setting the text lets its modify listener
					// write the result to the model.
					if (dialog.openCalendar(defaultValueText, displayTimeZone, displayTimeOfDay, displayDate) == Window.OK) {
						Calendar cal = dialog.getSelectedCalendar();
						String displayTimezone = cal.getTimeZone().getID();
						
						String calString = UiUtils.parseCalendarToString(cal, displayTimezone);
						if (type.equalsIgnoreCase("date")) {
							// For date, only the part before T is kept, followed by Z when the
							// zone is GMT or by the zone ID minus its first three characters, e.g.
							// GMT+05:00 gives +05:00.
							String date = calString.substring(0, calString.indexOf("T"));
							if ("GMT".equals(displayTimezone)) {
								calString = date + "Z";
							} else {
								calString = date + displayTimezone.substring(3);
							}
						}
						else if (type.equalsIgnoreCase("time")) { 
							// For time, only the part after T is kept; dateTime keeps the whole
							// formatted string.
							calString = calString.substring(calString.indexOf("T")+1);
						}
						String newVal = type+"('"+calString+"')";
						defaultValueText.setText(newVal);
					}
				} else if (type.equalsIgnoreCase("duration")) {
				    // Durations are edited as day-time values: years and months hidden, seconds
				    // and milliseconds shown, and zero allowed.
				    SelectDurationDialog dialog = new SelectDurationDialog(toolkit, defaultValueButton.getShell());
				    dialog.setAllowZero(true);
				    dialog.setShowYearAndMonth(false);
				    dialog.setShowMilliSeconds(true);
				    dialog.setShowSeconds(true);
				    Duration duration;
					// This branch reads the stored model value, whereas the date branch reads the
					// text field.
					String defaultValue = infoModelAccessor.getDefaultValue();	      
				    boolean successfulParse = true;
				    
				    duration = new Duration();
						
					// An empty default leaves a fresh Duration; otherwise the dayTimeDuration('
					// wrapper is stripped and createDuration reports whether parsing worked. A
					// failed parse shows an error but the dialog still opens.
					if (!(defaultValue.trim().equals(""))) {
								
						String durationStr = defaultValue; 
						String length = "dayTimeDuration('";
						if (durationStr.startsWith(length)) {
							durationStr = durationStr.substring(length.length());
						}
						if (durationStr.endsWith("')")) {
							durationStr = durationStr.substring(0,durationStr.length()-2);
						}
						successfulParse = duration.createDuration(durationStr);								
					}
							
					if (!successfulParse) {
						MessageDialog.openError(getSection().getShell(), Messages.getString("ERROR_DIALOG_TITLE"), 
								Messages.getString("DATA_FORMAT_ERROR", new String[] {defaultValue, Messages.getString("duration")}));
					}
					
					dialog.setDuration(duration);
				    // A return of 0 is Window.OK; the chosen duration is rewrapped as
				    // dayTimeDuration('...') and written straight to the model, and notifyChanged
				    // then updates the text field.
				    if (dialog.open() == 0) {

					    duration = dialog.getDuration();
					    String durationStr = duration.toString();
					    defaultValue = "dayTimeDuration('"+durationStr+"')";
					    infoModelAccessor.setDefaultValue(defaultValue);
				   }					
				}
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});
		
		toolkit.paintBordersFor(textEditorComposite);		
	}

	/**
	 * On the first refresh with a model, creates the accessor, registers this section as its
	 * listener and hands the model to both proposal calculators; then relabels the sort button for
	 * key metrics and reloads every widget and the error state. With no model nothing beyond the
	 * superclass refresh runs.
	 */
	public void refresh() {
	    super.refresh();

        if (getModel() != null) {
		    if (infoModelAccessor == null) {
		        infoModelAccessor = new MetricInfoModelAccessor(getEditingDomain(), getModel());
		        infoModelAccessor.addListener(this);		
		        textFieldCalculator.setModel(getModel());
		        comboFieldCalculator.setModel(getModel());
		    }

		    //If this metric is part of a key set the sort button's text accordingly.
			if (((MetricType)getModel()).isIsPartOfKey()) {
			    isSortableButton.setText(Messages.getString("MetricInfoSection.key_sortbutton"));
			} else {
			    isSortableButton.setText(Messages.getString("MetricInfoSection.metric_sortbutton"));
			}
		    
		    //set field values
		    refreshSection();
		    
		    // Runs after refreshSection so the widgets map points at the current default
		    // expression before errors are shown.
		    refreshErrorStatus();
		}
	}

	/**
	 * Copies all model values into the widgets; also called from the calendar preference listener,
	 * which relies on refresh having created the accessor.
	 */
	private void refreshSection() {
        
	    refreshGeneralInfo();
	    
        String type = infoModelAccessor.getType();
        
        typeCombo.select(getTypeIndex(type));

        // The editor is switched before the default value is set, so the value lands in the editor
        // that will be visible.
        expandStringSection(type);
        
        String defaultValue = infoModelAccessor.getDefaultValue();
        
        // Boolean defaults go to the combo, selecting entry 1 or 2 for an exact true() or false()
        // and otherwise showing the raw text; every other type goes to the text field.
        if (type.equalsIgnoreCase("boolean")) {
        	if (defaultValue.equals("true()")) {
        		defaultValueCombo.select(1);
        	} else if (defaultValue.equals("false()")) {
        		defaultValueCombo.select(2);
        	} else {   
        	    //no match - set the text field.
        	    defaultValueCombo.setText(defaultValue);
        	}        
        } else {
            defaultValueText.setText(defaultValue);        
        }
        
        // The check box and both default editors take the same required flag, so the decoration
        // stays right whichever editor is shown.
        isRequiredButton.setSelection(infoModelAccessor.isValueRequired());
        defaultValueTextField.setRequiredField(infoModelAccessor.isValueRequired());
        defaultValueComboField.setRequiredField(infoModelAccessor.isValueRequired());
    
        // Set a tooltip about the editor changing calendar type data.
        
    	if ((type.equalsIgnoreCase("date") || type.equalsIgnoreCase("dateTime")) && !UiUtils.isGregorianCalendar()) {
    		String msg = Messages.getString("MetricInfoSection.metric_default_calendar");
    		defaultValueText.setToolTipText(msg);
    	}
    	else {
    		defaultValueText.setToolTipText("");
    	}

    	isSortableButton.setSelection(infoModelAccessor.isSortable());
        isHideFromDashboardButton.setSelection(infoModelAccessor.isHideFromDashboards());
    }

	/**
	 * Besides expanding or collapsing the string options, picks the default-value editor and the
	 * picker button state: string, integer and decimal get the text field with the button
	 * disabled, boolean gets the combo, and any other type gets the text field with the button
	 * enabled only for time, date, dateTime and duration.
	 */
	private void expandStringSection(String type) {
        if (type.equalsIgnoreCase("string")) {
            if (!strSection.isExpanded())
            	strSection.setExpanded(true);
            
            // String options are reloaded only when they are shown.
            setText(maxStrLenText, infoModelAccessor.getMaxStringLength());
            
            isMultiByteButton.setSelection(infoModelAccessor.isMultiByte());
        } else {
            if (strSection.isExpanded())
                strSection.setExpanded(false);
        }
        if (type.equalsIgnoreCase("string") || type.equalsIgnoreCase("integer") || type.equalsIgnoreCase("decimal")) {
	    	// A plain input text field; the picker button is disabled.
	    	stackLayout.topControl = textEditorComposite;
	    	defaultValueButton.setEnabled(false);
	    }
	    else if (type.equalsIgnoreCase("boolean")) {
	    	// A combo box where the user can enter/select either true or false in the editable combo.
	    	stackLayout.topControl = comboEditorComposite;
	    }
	    else {
	    	stackLayout.topControl = textEditorComposite;

		    if (type.equalsIgnoreCase("time") || type.equalsIgnoreCase("date") || type.equalsIgnoreCase("dateTime") || type.equalsIgnoreCase("duration"))
		    	defaultValueButton.setEnabled(true);
		    else
		    	defaultValueButton.setEnabled(false);

	    }
	    // Laying out the stack composite is what makes StackLayout show the new topControl.
	    defValComposite.layout();		
	}
	
	
	public void refreshErrorStatus() {
	    // Need to synchronize default field to metric expression field in order to know
	    // when it has been updated, since updating => validate again.
       	ExpressionSpecificationType childModel = null;
        // Null checks for a metric without a default value.
    	if (((MetricType)getModel()).getDefaultValue() != null && ((MetricType)getModel()).getDefaultValue().getSingleValue() != null)
    	    childModel = ((MetricType)getModel()).getDefaultValue().getSingleValue();
        // Both default editors map to the same expression object, or null, so errors appear on
        // whichever editor is visible; the type combo maps to the metric itself.
        setWidgetsMap(defaultValueTextField, childModel);      
        setWidgetsMap(defaultValueComboField, childModel);   
        setWidgetsMap(typeComboField, getModel());   

        super.refreshErrorStatus();
	}

	/**
	 * Looks up the localized label of a model type among the sorted combo items, ignoring case,
	 * and returns its index, or -1 when no item matches.
	 */
	private int getTypeIndex(String curType) {
        curType = Messages.getString(curType);
        String[] items = typeCombo.getItems();
        for (int i=0; i<items.length; i++) {
            if (items[i].equalsIgnoreCase(curType)) {
                return i;
            }
        }
        return -1;
	}
	
	public void notifyChanged(Notification msg) {
		// Ignore notifications once the model has been removed from its container.
		if(getModel().eContainer() == null)
			return;
		
		// Reacts to one changed feature at a time, updating only its widget rather than reloading
		// everything as refreshSection does.
		super.notifyChanged(msg);
		Object feature = msg.getFeature();
		if (MmPackage.eINSTANCE.getBaseMetricType_Type().equals(feature)) {
		    // Only a QName new value is handled; its local part is the type name used to switch
		    // editors, and both default editors get the current default since either may now be
		    // shown.
		    if (msg.getNewValue() instanceof QName) {
    			String type = ((QName)msg.getNewValue()).getLocalPart();
            	expandStringSection(type);
    	    	typeCombo.select(getTypeIndex(infoModelAccessor.getType()));
    	    	setText(defaultValueText, infoModelAccessor.getDefaultValue());
                defaultValueCombo.setText(infoModelAccessor.getDefaultValue());
		    }
		} else if(MmPackage.eINSTANCE.getMetricType_MaxStringLength().equals(feature)) {
		    // While the field has focus and is empty, the model value is not pushed back, so the
		    // user can type a new length without it being refilled.
		    if (maxStrLenText.isFocusControl() && maxStrLenText.getText().equals("")) {
		        return;
		    }
		    setText(maxStrLenText, infoModelAccessor.getMaxStringLength());
		} else if(MmPackage.eINSTANCE.getMetricType_IsMultiByte().equals(feature)) {
		    isMultiByteButton.setSelection(infoModelAccessor.isMultiByte());
		} else if(MmPackage.eINSTANCE.getExpressionSpecificationType_Expression().equals(feature)) {
            String type = infoModelAccessor.getType();
            String defaultValue = infoModelAccessor.getDefaultValue();
		    // Same boolean mapping as refreshSection, except free text is set only when the combo
		    // does not already show it.
		    if (type.equalsIgnoreCase("boolean")) {
		        if (defaultValue.equals("true()")) {
		    		defaultValueCombo.select(1);
		    	} else if (defaultValue.equals("false()")) {
		    		defaultValueCombo.select(2);
		    	} else {   
		    	    //no match - set the text field.
		            if (!(defaultValueCombo.getText().equals(defaultValue))) 
		                defaultValueCombo.setText(defaultValue);
		    	}        
		    } else {
                setText(defaultValueText, defaultValue);        
		    }
		} else if(MmPackage.eINSTANCE.getMetricType_ValueRequired().equals(feature)) {
			// Required changes may come from the accessor or undo, so the check box and both
			// editors' decorations are all resynchronized here.
			isRequiredButton.setSelection(infoModelAccessor.isValueRequired());
			defaultValueTextField.setRequiredField(infoModelAccessor.isValueRequired());
			defaultValueComboField.setRequiredField(infoModelAccessor.isValueRequired());
		    
		} else if(MmPackage.eINSTANCE.getBaseMetricType_IsSortable().equals(feature)) {
		    isSortableButton.setSelection(infoModelAccessor.isSortable());
		} else if(MmPackage.eINSTANCE.getBaseMetricType_HideFromDashboards().equals(feature)) {
		    isHideFromDashboardButton.setSelection(infoModelAccessor.isHideFromDashboards());
		}
	}

	/**
	 * Unhooks this section from the accessor and drops it, so the next refresh with a model builds
	 * a new accessor and passes the model to the calculators again.
	 */
	public void disposeModelAccessor(){
	    if(infoModelAccessor != null) {
	        infoModelAccessor.removeListener(this);
	        infoModelAccessor = null;
	    }
	}
	
	/**
	 * Returns null until refresh has created the accessor, and again after disposeModelAccessor.
	 */
	public NamedElementModelAccessor getModelAccessor() {
	    return infoModelAccessor;
	}
		
    /**
     * Focuses the widget for the feature named by feature; for the default expression it picks
     * whichever editor is on top of the stack, and text fields also get their content selected.
     */
    public void selectGotoObject(EObject object, String feature) {
        super.selectGotoObject(object, feature);
        if (MmPackage.eINSTANCE.getBaseMetricType_Type().getName().equals(feature)){
            typeCombo.setFocus();
        } else if (MmPackage.eINSTANCE.getMetricType_ValueRequired().getName().equals(feature)){
            isRequiredButton.setFocus();
        } else if (MmPackage.eINSTANCE.getBaseMetricType_IsSortable().getName().equals(feature)){
            isSortableButton.setFocus();
        } else if (MmPackage.eINSTANCE.getMetricType_IsMultiByte().getName().equals(feature)){
            isMultiByteButton.setFocus();
        } else if (MmPackage.eINSTANCE.getMetricType_MaxStringLength().getName().equals(feature)){
            maxStrLenText.setFocus();
            maxStrLenText.selectAll();
        } else if (MmPackage.eINSTANCE.getExpressionSpecificationType_Expression().getName().equals(feature)){
            if (stackLayout.topControl == comboEditorComposite) {
    			defaultValueCombo.setFocus();
            } else {
            	defaultValueText.setFocus();
            	defaultValueText.selectAll();
            }
        }
    }
    
    /**
     * Relabels the required check box for key metrics; refresh does the same for the sort button
     * based on isIsPartOfKey.
     */
    public void setKey(boolean isKey){
        if(isKey)
            isRequiredButton.setText(Messages.getString("MetricInfoSection.key_requiredbutton"));
        else
            isRequiredButton.setText(Messages.getString("MetricInfoSection.metric_requiredbutton"));
    }
}
