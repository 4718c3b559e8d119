/*
 * Builds an editor form section for one KPI and keeps it in step with the model. The user chooses
 * between an aggregated definition and a calculated definition. The aggregated one has a
 * monitoring context, metric, aggregation function, version scope, a date-time filter with a
 * repeating, rolling or fixed period, and a table of metric filters; the calculated one is a
 * single expression with content assist. Widget listeners write edits through a
 * KpiDefinitionTypeModelAccessor, which refresh() creates on first use and also installs as the
 * filter table's label, content and cell-modifier provider; model changes come back through
 * notifyChanged and are copied into the widgets. Two StackLayouts each show one composite at a
 * time, chosen from the model, and focus and selection handlers publish the object and feature
 * being edited to the active editor's selection provider. createClientArea must run before
 * refresh(), and the handlers assume refresh() has already created the accessor.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.kpi;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.actions.EditCellAction;
import com.ibm.wbimonitor.xml.editor.ui.contentassist.core.ExpressionProposalCalculatorFactory;
import com.ibm.wbimonitor.xml.editor.ui.contentassist.core.IExpressionProposalCalculator;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.BeMarkerHolder;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.DynamicValidationHelper;
import com.ibm.wbimonitor.xml.editor.ui.rcp.BeUiConstant;
import com.ibm.wbimonitor.xml.editor.ui.rcp.BusinessMeasuresEditor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.SelectElementCellEditor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.SelectElementDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.SelectTimeDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.VerifyIntegerListener;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.SmartTextField;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.KpiDefinitionTypeModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.editor.util.TimeZoneUtil;
import com.ibm.wbimonitor.xml.model.mm.AggregationType;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.DateTimeDimensionFixedPeriodType;
import com.ibm.wbimonitor.xml.model.mm.DateTimeDimensionRepeatingPeriodType;
import com.ibm.wbimonitor.xml.model.mm.DateTimeDimensionRollingPeriodType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.KPIAggregatedDefinitionType;
import com.ibm.wbimonitor.xml.model.mm.KPICalculatedDefinitionType;
import com.ibm.wbimonitor.xml.model.mm.KPIDateTimeMetricFilterRefType;
import com.ibm.wbimonitor.xml.model.mm.KPIMetricFilterOperatorType;
import com.ibm.wbimonitor.xml.model.mm.KPIMetricFilterRefType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.PeriodBasisType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.RepeatingPeriodTypeType;
import com.ibm.wbimonitor.xml.model.mm.RollingPeriodTypeType;
import com.ibm.wbimonitor.xml.model.mm.VersionAggregationType;
import com.ibm.wbimonitor.xml.editor.util.TimeZoneConstants;

import java.math.BigInteger;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.xml.type.XMLTypeFactory;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.fieldassist.DecoratedField;
import org.eclipse.jface.fieldassist.FieldDecoration;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.forms.widgets.ScrolledPageBook;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Widgets are created once by createClientArea and never rebuilt; refresh, notifyChanged and
 * setTimeDimensionDetails only change their text, selection, enablement and the two stack layouts'
 * top controls.
 */
public class KpiDefinitionSection extends TitleFormSection {
	public static final String COPYRIGHT = "Copyright Example Corporation 2006, 2013.";

	/*
	 * This composite contains: 1. A section for choosing KPI type 2. A
	 * composite that contains two sections, one for aggregated KPI and one for
	 * calculated KPI, where only one of them is visible depending on the
	 * selection of KPI type.
	 */
	private KpiDefinitionTypeModelAccessor modelAccessor;

	// For KPI sections
	private StackLayout kpiStackLayout;
	/**
	 * Radio pair for the definition kind; refreshKPISections selects aggButton when the accessor
	 * reports 18 and calButton for 19, the same codes the two selection listeners write, so those
	 * numbers must match in both places.
	 */
	private Button aggButton;
	private Button calButton;

	/**
	 * Parent of the aggregated and calculated composites under kpiStackLayout; only the composite
	 * set as topControl is visible, and a null top control shows neither.
	 */
	private Composite kpiComposite;

	// For calculated KPI
	private Composite calKpiComposite;
	/**
	 * Expression field of the calculated definition: the decorated field carries content assist,
	 * the SmartTextField wrapper is what refreshErrorStatus maps to the KPI calculation object,
	 * and calKpiText is the raw SWT control the listeners read.
	 */
	private DecoratedField calKpiDecTextField;
	private SmartTextField calKpiTextField;
	private Text calKpiText;
	/**
	 * Content-assist calculator; it has no model until refreshKPISections shows the calculated
	 * composite and passes the current KPI to it.
	 */
	private IExpressionProposalCalculator calculator;

	// For aggregated KPI
	private Composite aggKpiComposite;

	/**
	 * Monitoring-context reference field; the text is read-only and changes only through
	 * handleBrowseButton with 13 or when refresh or notifyChanged copies the accessor's value
	 * back.
	 */
	private DecoratedField mcDecTextField;
	private SmartTextField mcTextField;
	private Text mcText;
	private Button mcBrowse;
	/**
	 * Metric reference field, filled by handleBrowseButton with 0; like the context field it is
	 * read-only and mirrors the accessor.
	 */
	private DecoratedField metricDecTextField;
	private SmartTextField metricTextField;
	private Text metricText;
	private Button metricBrowse;
	private DecoratedField aggFuncDecComboField;
	private SmartTextField aggFuncComboTextField;
	private CCombo aggFuncCombo;
	/**
	 * Display labels for the aggregation combo in AggregationType order 0 to 5; the combo index
	 * goes straight to setAggregationFunction and the accessor's index goes straight back to
	 * select, so this order must match the enum.
	 */
	private String[] aggFuncs = {
			Messages.getString(AggregationType.get(0).getName()),
			Messages.getString(AggregationType.get(1).getName()),
			Messages.getString(AggregationType.get(2).getName()),
			Messages.getString(AggregationType.get(3).getName()),
			Messages.getString(AggregationType.get(4).getName()),
			Messages.getString(AggregationType.get(5).getName()) };
	/**
	 * Version scope radios; refreshKPISections and notifyChanged select allVersionButton for
	 * accessor value 1 and recVersionButton for 0, the same values their listeners write.
	 */
	private Button allVersionButton;
	private Button recVersionButton;

	// Time dimension
	private DecoratedField timeDimensionDecTextField;
	/**
	 * Date-time filter metric reference, chosen by handleBrowseButton with 12; when notifyChanged
	 * finds this text empty after a metric change it disables the period-kind radios.
	 */
	private SmartTextField timeDimensionTextField;
	private Text timeDimensionText;
	private Button timeDimensionBrowseButton;
	private Composite timeDimComposite;
	/**
	 * Stack layout of timeDimComposite; setTimeDimensionDetails makes the repeating, rolling or
	 * fixed composite the top control, or null to show none, and every change is followed by
	 * layout(true).
	 */
	private StackLayout stackLayout;
	/**
	 * Period-kind radios; the model decides their state, so refresh and setTimeDimensionDetails
	 * force none and disable the other three whenever the aggregated definition has no date-time
	 * filter.
	 */
	private Button noneButton;
	private Button repeatButton;
	private Button rollingButton;
	private Button fixedButton;

	// Repeating time period
	private Section timeDimentionDetailsSection;
	private Composite repeatingComposite;
	private DecoratedField periodTypeDecComboField;
	private SmartTextField periodTypeComboField;
	/**
	 * Repeating period type combo, filled from periodType.
	 */
	private CCombo periodTypeCombo;
	private Button lastFullPeriodButton;
	private Button inProgressButton;

	/**
	 * Labels for the repeating period combo in RepeatingPeriodTypeType order 0 to 3, looked up
	 * under the upper-cased literal names; the selection listener turns the combo index back into
	 * RepeatingPeriodTypeType.get(index), so reordering these breaks that mapping.
	 */
	private String[] periodType = {
			Messages.getString(RepeatingPeriodTypeType.get(0).getName()
					.toUpperCase()),
			Messages.getString(RepeatingPeriodTypeType.get(1).getName()
					.toUpperCase()),
			Messages.getString(RepeatingPeriodTypeType.get(2).getName()
					.toUpperCase()),
			Messages.getString(RepeatingPeriodTypeType.get(3).getName()
					.toUpperCase()) };

	/**
	 * Time-zone and location combos of the repeating period; both decorated fields are bound to
	 * the same Timezone feature, and the location list is rebuilt whenever a zone is picked or
	 * loaded.
	 */
	private DecoratedField timeZoneDecComboField;
	private SmartTextField timeZoneComboField;
	private CCombo timeZoneCombo;
	private DecoratedField locationDecComboField;
	private SmartTextField locationComboField;
	private CCombo locationCombo;
	/**
	 * Shared item list of both time-zone combos; the zone listeners index this array with the
	 * combo's selection index, so the combos must hold exactly these items in this order.
	 */
	private String[] timeZones = TimeZoneUtil.getAvailableTimeZones();

	// Hijri date
	private Label repeatingPeriodHijriLabel;
	/**
	 * Warning icon and message that refreshRepeatingPeriodHijri shows only for some period types
	 * under a non-Gregorian calendar preference.
	 */
	private Label repeatingPeriodHijriTextLabel;

	// Rolling time filter details
	private Composite rollingComposite;
	private DecoratedField daysDecTextField;
	private SmartTextField daysTextField;
	/**
	 * Number of rolling periods; a verify listener restricts typing and the modify listener
	 * converts the trimmed text into a BigInteger for the model.
	 */
	private Text daysText;
	private DecoratedField rollingPeriodTypeDecComboField;
	private SmartTextField rollingPeriodTypeComboField;
	private CCombo rollingPeriodTypeCombo;
	/**
	 * Labels for the rolling period combo in RollingPeriodTypeType order 0 to 4; the combo index
	 * goes directly to setRollingPeriodType and getRollingPeriodType goes directly to select.
	 */
	private String[] rollingPeriodTypes = {
			Messages.getString(RollingPeriodTypeType.get(0).getName()
					.toUpperCase()),
			Messages.getString(RollingPeriodTypeType.get(1).getName()
					.toUpperCase()),
			Messages.getString(RollingPeriodTypeType.get(2).getName()
					.toUpperCase()),
			Messages.getString(RollingPeriodTypeType.get(3).getName()
					.toUpperCase()),
			Messages.getString(RollingPeriodTypeType.get(4).getName()
					.toUpperCase()) };

	// Hijri date
	private Label rollingPeriodHijriLabel;
	private Label rollingPeriodHijriTextLabel;

	// Fixed time filter details
	private Composite fixedComposite;
	private DecoratedField startDecTextField;
	private SmartTextField startTextField;
	private Text startText;
	/**
	 * Two forms of each fixed-period bound: the UI string is what the text shows, formatted from a
	 * java.util.Calendar, while the saved string is the model value or its reformatting through
	 * convertDateToGregorianString; editDate seeds its dialog from the saved form and rewrites
	 * both on OK.
	 */
	private String startDateUI;
	private String startDateSaved;
	private DecoratedField endDecTextField;
	private SmartTextField endTextField;
	private Text endText;
	private String endDateUI;
	private String endDateSaved;
	/**
	 * Edit button for the end date; the start date's button is only a local in
	 * createFixedComposite.
	 */
	private Button endEditButton;
	private DecoratedField fixTimeZoneDecComboField;
	private SmartTextField fixTimeZoneComboField;
	/**
	 * Time-zone and location combos of the fixed period, filled and synchronised the same way as
	 * the repeating-period pair.
	 */
	private CCombo fixTimeZoneCombo;
	private DecoratedField fixLocationDecComboField;
	private SmartTextField fixLocationComboField;
	private CCombo fixLocationCombo;
	// Table and it's viewer
	private Table ivTable;
	/**
	 * Viewer over the metric filter table; the model accessor serves as its label, content and
	 * cell-modifier provider, installed the first time refresh runs with a model.
	 */
	private TableViewer ivTableViewer;
	/**
	 * Localised headers that also serve as the viewer's column property names, so the cell
	 * modifier receives these strings and the selection listener asks the accessor for the
	 * operator value under columns[1].
	 */
	private String[] columns = { Messages.getString("METRIC_COLUMN"),
			Messages.getString("OPERATOR_COLUMN"),
			Messages.getString("VALUES_COLUMN"),
			Messages.getString("CASESENS_COLUMN") };
	// cells editors
	private SelectElementCellEditor metricCellEditor;
	/**
	 * Cell editors in column order metric, operator, values, case sensitivity; operatorCellEditor
	 * starts with no items and gets the operator list that fits the selected row's metric type.
	 */
	private ComboBoxCellEditor operatorCellEditor;
	private MetricFilterValuesCellEditor valuesCellEditor;
	private CheckboxCellEditor caseCellEditor;
	private String[] operators;
	// Buttons
	private Button addButton;
	/**
	 * Enabled by row selection and by adding a row; refreshKPISections and notifyChanged disable
	 * it when nothing is selected or the table is empty.
	 */
	private Button removeButton;
	private Section timeFilterSection;

	/**
	 * Only passes the form on; no widgets exist until createClientArea runs.
	 */
	public KpiDefinitionSection(IManagedForm form) {
		super(form);
	}

	/**
	 * Lays out a titled chooser section above the stacked definition area and returns the same
	 * parent composite. Each radio handler dereferences modelAccessor, which stays null until
	 * refresh runs with a model.
	 */
	@Override
	public Composite createClientArea(Composite parent, BeFormToolkit toolkit) {
		// Create top composite
		GridLayout topLayout = new GridLayout();
		topLayout.numColumns = 1;
		topLayout.marginHeight = 5;
		topLayout.marginWidth = 2;
		topLayout.verticalSpacing = 10;
		parent.setLayout(topLayout);
		parent.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// create Section for KPI type
		Section kpiSection = toolkit.createSection(parent,
				Section.TITLE_BAR | Section.EXPANDED);
		kpiSection.setText(Messages.getString("KPI_Value_Section_Title"));
		kpiSection.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		kpiSection.setLayout(new GridLayout(1, true));

		// Define children composite
		Composite chosenKPIComposite = toolkit.createComposite(kpiSection);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.marginLeft = 5;
		chosenKPIComposite.setLayout(layout);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		chosenKPIComposite.setLayoutData(data);

		toolkit.createLabel(chosenKPIComposite,
				Messages.getString("KPI_Choose_KPI_Type"));

		// Create radio buttons
		aggButton = toolkit.createButton(chosenKPIComposite,
				Messages.getString("KPI_Aggregation_type"), SWT.RADIO, null);
		// Gaining focus publishes the existing definition without changing the model, so listeners
		// to the editor's selection follow the keyboard focus.
		aggButton.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				setKpiSwitchSelection();
			}
		});
		// SWT sends a selection event to the radio being cleared as well as the one being set, so
		// the handler acts only for the newly selected button. It writes the aggregated kind,
		// re-sets the table input so the content provider reads the current definition, then
		// publishes that definition.
		aggButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (aggButton.getSelection()) {
					// change our model
					modelAccessor.setKPIType(18);

					// change the UI
					ivTableViewer.setInput(getModel());

					setKpiSwitchSelection();
				}
			}
		});

		calButton = toolkit.createButton(chosenKPIComposite,
				Messages.getString("KPI_Calculation_type"), SWT.RADIO, null);
		calButton.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				setKpiSwitchSelection();
			}
		});
		calButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Same guard as the aggregated radio; the calculated kind has no table to rebind,
				// so only the model and the published selection change.
				if (calButton.getSelection()) {
					// change our model
					modelAccessor.setKPIType(19);

					// change the UI
					setKpiSwitchSelection();
				}
			}
		});

		kpiSection.setClient(chosenKPIComposite);

		// Built after the chooser so the stacked definition area sits below it in the one-column
		// parent.
		createKPIDefinitionSection(toolkit, parent);
		return parent;
	}

	/**
	 * Creates the stack that holds the two definition composites; neither is visible until
	 * refreshKPISections picks a top control.
	 */
	private void createKPIDefinitionSection(BeFormToolkit toolkit,
			Composite parent) {
		// Define KPI composite
		kpiComposite = toolkit.createComposite(parent);
		kpiStackLayout = new StackLayout();
		kpiStackLayout.marginWidth = 0;
		kpiComposite.setLayout(kpiStackLayout);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.horizontalSpan = 2;
		kpiComposite.setLayoutData(data);

		// create composite for aggregated KPI
		createAggComposite(toolkit);

		// create composite for calculated KPI
		createCalComposite(toolkit);
	}

	/**
	 * The three sections are created in display order; createDataFilter also creates ivTableViewer
	 * and removeButton, which the aggregated radio and the refresh code use.
	 */
	private void createAggComposite(BeFormToolkit toolkit) {
		// Create aggregated KPI composite
		aggKpiComposite = toolkit.createComposite(kpiComposite);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 5;
		layout.marginWidth = 2;
		layout.numColumns = 1;
		aggKpiComposite.setLayout(layout);

		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		aggKpiComposite.setLayoutData(data);

		// create Section within aggregated KPI
		createKpiDetails(toolkit);
		createTimeFilter(toolkit);
		createDataFilter(toolkit);
	}

	/**
	 * Each row of the three-column grid holds an indented label, a stretching field and a browse
	 * button; the combo row and the version row span the last two columns instead of having a
	 * button.
	 */
	private void createKpiDetails(BeFormToolkit toolkit) {
		Section chosenKpiDetailSection = toolkit.createSection(aggKpiComposite,
				Section.TITLE_BAR | Section.EXPANDED);
		chosenKpiDetailSection.setLayoutData(new GridData(
				GridData.FILL_HORIZONTAL));
		chosenKpiDetailSection.setLayout(new GridLayout(1, true));
		chosenKpiDetailSection.setText(Messages
				.getString("KPI_Details_Section_Title"));

		// Define children composite
		Composite kpiDetailComposite = toolkit
				.createComposite(chosenKpiDetailSection);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		layout.numColumns = 3;
		kpiDetailComposite.setLayout(layout);
		kpiDetailComposite.setLayoutData(new GridData(
				GridData.FILL_HORIZONTAL));

		GridData data = null; // tmp var

		// === Monitoring Context
		Label mcLab = toolkit.createLabel(kpiDetailComposite,
				Messages.getString("KPI_MC"));
		data = new GridData();
		data.horizontalIndent = 10;
		mcLab.setLayoutData(data);

		mcDecTextField = toolkit.createTextDecoratedField(kpiDetailComposite,
				SWT.NONE,
				MmPackage.eINSTANCE
						.getKPIAggregatedDefinitionType_MonitoringContext());
		data = new GridData(GridData.FILL_HORIZONTAL);
		// make this box take up the remaining horizontal space
		data.grabExcessHorizontalSpace = true;
		// A tiny width hint keeps the field's preferred size from widening the form, while
		// grabExcessHorizontalSpace lets it fill whatever space is left.
		data.widthHint = 10;
		mcDecTextField.getLayoutControl().setLayoutData(data);
		// The wrapper is bound to the reference's Ref attribute while the decoration uses the
		// MonitoringContext feature, and the required flag comes from that feature's model
		// definition.
		mcTextField = toolkit.createTextField(mcDecTextField,
				MmPackage.eINSTANCE.getReferenceType_Ref());
		mcTextField
				.setRequiredField(MmPackage.eINSTANCE
						.getKPIAggregatedDefinitionType_MonitoringContext()
						.isRequired());
		mcText = (Text) mcDecTextField.getControl();
		// Publishes the deepest object that exists: the monitoring-context reference, else the
		// aggregated definition, else the KPI itself, always paired with the Ref feature. With an
		// aggregated definition but no context chosen yet, for example, the selection is the
		// definition plus Ref.
		mcText.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				Object currentSelection = null;
				if (((KPIType) getModel()).getAggregatedDefinition() != null) {
					if (((KPIType) getModel()).getAggregatedDefinition()
							.getMonitoringContext() != null) {
						currentSelection = ((KPIType) getModel())
								.getAggregatedDefinition()
								.getMonitoringContext();
					} else {
						currentSelection = ((KPIType) getModel())
								.getAggregatedDefinition();
					}
				} else {
					currentSelection = getModel();
				}
				Object[] selection = { currentSelection,
						MmPackage.eINSTANCE.getReferenceType_Ref() };
				setSwitchSelection(selection);
			}
		});
		// Read-only, so the reference can change only through the browse dialog.
		mcText.setEditable(false);

		mcBrowse = toolkit.createButton(kpiDetailComposite,
				Messages.getString("BROWSE_BUTTON"), SWT.PUSH);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = false;
		mcBrowse.setLayoutData(data);
		// The dialog runs first and may replace the reference, so the selection is recomputed
		// afterwards from the current model instead of reusing what focus published.
		mcBrowse.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				handleBrowseButton(13);
				Object currentSelection = null;
				if (((KPIType) getModel()).getAggregatedDefinition() != null) {
					if (((KPIType) getModel()).getAggregatedDefinition()
							.getMonitoringContext() != null) {
						currentSelection = ((KPIType) getModel())
								.getAggregatedDefinition()
								.getMonitoringContext();
					} else {
						currentSelection = ((KPIType) getModel())
								.getAggregatedDefinition();
					}
				} else {
					currentSelection = getModel();
				}
				Object[] selection = { currentSelection,
						MmPackage.eINSTANCE.getReferenceType_Ref() };
				setSwitchSelection(selection);
			}
		});

		// === Metric
		Label metricLab = toolkit.createLabel(kpiDetailComposite,
				Messages.getString("KPI_Metric"));
		data = new GridData();
		data.horizontalIndent = 10;
		metricLab.setLayoutData(data);

		metricDecTextField = toolkit.createTextDecoratedField(
				kpiDetailComposite, SWT.NONE,
				MmPackage.eINSTANCE.getKPIAggregatedDefinitionType_Metric());
		data = new GridData(GridData.FILL_HORIZONTAL);
		// make this box take up the remaining horizontal space
		data.grabExcessHorizontalSpace = true;
		data.widthHint = 10;
		metricDecTextField.getLayoutControl().setLayoutData(data);
		metricTextField = toolkit.createTextField(metricDecTextField,
				MmPackage.eINSTANCE.getReferenceType_Ref());
		metricTextField
				.setRequiredField(MmPackage.eINSTANCE
						.getKPIAggregatedDefinitionType_Metric().isRequired());
		metricText = (Text) metricDecTextField.getControl();
		// Same selection rule as the context field, using the metric reference.
		metricText.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				Object currentSelection = null;
				if (((KPIType) getModel()).getAggregatedDefinition() != null) {
					if (((KPIType) getModel()).getAggregatedDefinition()
							.getMetric() != null) {
						currentSelection = ((KPIType) getModel())
								.getAggregatedDefinition().getMetric();
					} else {
						currentSelection = ((KPIType) getModel())
								.getAggregatedDefinition();
					}
				} else {
					currentSelection = getModel();
				}
				Object[] selection = { currentSelection,
						MmPackage.eINSTANCE.getReferenceType_Ref() };
				setSwitchSelection(selection);
			}
		});
		metricText.setEditable(false);
		metricBrowse = toolkit.createButton(kpiDetailComposite,
				Messages.getString("BROWSE_BUTTON"), SWT.PUSH);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = false;
		metricBrowse.setLayoutData(data);

		// Opens the metric picker, rooted at the chosen monitoring context when there is one, then
		// republishes the possibly new metric reference.
		metricBrowse.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				handleBrowseButton(0);// 0 is default for any type
				Object currentSelection = null;
				if (((KPIType) getModel()).getAggregatedDefinition() != null) {
					if (((KPIType) getModel()).getAggregatedDefinition()
							.getMetric() != null) {
						currentSelection = ((KPIType) getModel())
								.getAggregatedDefinition().getMetric();
					} else {
						currentSelection = ((KPIType) getModel())
								.getAggregatedDefinition();
					}
				} else {
					currentSelection = getModel();
				}
				Object[] selection = { currentSelection,
						MmPackage.eINSTANCE.getReferenceType_Ref() };
				setSwitchSelection(selection);
			}
		});

		// === Aggregation function
		Label aggFuncLab = toolkit.createLabel(kpiDetailComposite,
				Messages.getString("KPI_Aggregation_function"));
		data = new GridData();
		data.horizontalIndent = 10;
		aggFuncLab.setLayoutData(data);

		aggFuncDecComboField = toolkit
				.createComboDecoratedField(
						kpiDetailComposite,
						SWT.NONE,
						MmPackage.eINSTANCE
								.getKPIAggregatedDefinitionType_AggregationType());
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		aggFuncDecComboField.getLayoutControl().setLayoutData(data);
		aggFuncComboTextField = toolkit
				.createComboField(
						aggFuncDecComboField,
						MmPackage.eINSTANCE
								.getKPIAggregatedDefinitionType_AggregationType());
		aggFuncCombo = (CCombo) aggFuncDecComboField.getControl();
		aggFuncCombo.setItems(aggFuncs);
		// Shows all six choices without scrolling.
		aggFuncCombo.setVisibleItemCount(aggFuncs.length);

		// The index goes straight to the accessor; a mismatch between aggFuncs and AggregationType
		// order would store a different function than the one shown.
		aggFuncCombo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int index = aggFuncCombo.getSelectionIndex();
				modelAccessor.setAggregationFunction(index);
			}
		});

		// === Use values from
		Label valuesFromLab = toolkit.createLabel(kpiDetailComposite,
				Messages.getString("KPI_Use_values_from"));
		data = new GridData();
		data.horizontalIndent = 10;
		valuesFromLab.setLayoutData(data);

		// Two-column holder for the version radios, spanning the field and button columns of the
		// grid.
		Composite versionComp = toolkit.createComposite(kpiDetailComposite);
		versionComp.setLayout(new GridLayout(2, false));
		data = new GridData();
		data.horizontalSpan = 2;
		versionComp.setLayoutData(data);
		allVersionButton = toolkit.createButton(versionComp, Messages
				.getString(VersionAggregationType.ALL_VERSIONS_LITERAL
						.getName()), SWT.RADIO);
		data = new GridData();
		allVersionButton.setLayoutData(data);
		// Guarded like the kind radios because clearing the sibling radio also fires; 1 is the
		// value refreshKPISections maps back to this button.
		allVersionButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (allVersionButton.getSelection()) {
					modelAccessor.setVersion(1);
				}
			}
		});

		recVersionButton = toolkit
				.createButton(
						versionComp,
						Messages.getString(VersionAggregationType.SINGLE_VERSION_LITERAL
								.getName()), SWT.RADIO);
		data = new GridData();
		recVersionButton.setLayoutData(data);
		// Writes 0, which refreshKPISections maps back to this button.
		recVersionButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (recVersionButton.getSelection()) {
					modelAccessor.setVersion(0);
				}
			}
		});

		chosenKpiDetailSection.setClient(kpiDetailComposite);
	}

	/**
	 * Builds the date-time filter: a metric reference with browse, the four period-kind radios,
	 * and an untitled section whose client is the stacked period detail area.
	 */
	private void createTimeFilter(BeFormToolkit toolkit) {

		timeFilterSection = toolkit
				.createSection(
						aggKpiComposite,
						Section.TITLE_BAR | Section.DESCRIPTION
								| Section.EXPANDED);
		timeFilterSection.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		timeFilterSection.setLayout(new GridLayout(1, true));
		timeFilterSection.setText(Messages.getString("KPI_Time_filter"));
		timeFilterSection.setDescription(Messages
				.getString("KPI_Time_filter_desc"));

		// Define children composite
		Composite timeComposite = toolkit.createComposite(timeFilterSection);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		timeComposite.setLayout(layout);
		timeComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Metric
		GridData data = null; // tmp var
		Label metricLab = toolkit.createLabel(timeComposite,
				Messages.getString("KPI_Metric2"));
		data = new GridData();
		data.horizontalIndent = 10;
		metricLab.setLayoutData(data);

		timeDimensionDecTextField = toolkit
				.createTextDecoratedField(
						timeComposite,
						SWT.NONE,
						MmPackage.eINSTANCE
								.getKPIAggregatedDefinitionType_DateTimeMetricFilter());
		// make this box take up the remaining horizontal space
		data = new GridData(GridData.FILL, GridData.CENTER, true, false);
		data.widthHint = 100;
		timeDimensionDecTextField.getLayoutControl().setLayoutData(data);
		timeDimensionTextField = toolkit.createTextField(
				timeDimensionDecTextField, MmPackage.eINSTANCE
						.getReferenceType_Ref());
		timeDimensionTextField
				.setRequiredField(MmPackage.eINSTANCE
						.getKPIAggregatedDefinitionType_DateTimeMetricFilter()
						.isRequired());
		timeDimensionText = (Text) timeDimensionDecTextField.getControl();
		timeDimensionText.setEditable(false);
		// Same selection rule as the other reference fields, using the date-time filter reference.
		timeDimensionText.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				Object currentSelection = null;
				if (((KPIType) getModel()).getAggregatedDefinition() != null) {
					if (((KPIType) getModel()).getAggregatedDefinition()
							.getDateTimeMetricFilter() != null) {
						currentSelection = ((KPIType) getModel())
								.getAggregatedDefinition()
								.getDateTimeMetricFilter();
					} else {
						currentSelection = ((KPIType) getModel())
								.getAggregatedDefinition();
					}
				} else {
					currentSelection = getModel();
				}
				Object[] selection = { currentSelection,
						MmPackage.eINSTANCE.getReferenceType_Ref() };
				setSwitchSelection(selection);
			}
		});

		timeDimensionBrowseButton = toolkit.createButton(timeComposite,
				Messages.getString("BROWSE_BUTTON"), SWT.PUSH);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		timeDimensionBrowseButton.setLayoutData(data);
		// Opens the date-time metric picker, then republishes the filter reference it may have
		// created or replaced.
		timeDimensionBrowseButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				handleBrowseButton(12);
				Object currentSelection = null;
				if (((KPIType) getModel()).getAggregatedDefinition() != null) {
					if (((KPIType) getModel()).getAggregatedDefinition()
							.getDateTimeMetricFilter() != null) {
						currentSelection = ((KPIType) getModel())
								.getAggregatedDefinition()
								.getDateTimeMetricFilter();
					} else {
						currentSelection = ((KPIType) getModel())
								.getAggregatedDefinition();
					}
				} else {
					currentSelection = getModel();
				}
				Object[] selection = { currentSelection,
						MmPackage.eINSTANCE.getReferenceType_Ref() };
				setSwitchSelection(selection);
			}
		});

		// Time period
		Label timePeriodLab = toolkit.createLabel(timeComposite,
				Messages.getString("KPI_Time_Period"));
		data = new GridData();
		data.horizontalIndent = 10;
		data.horizontalSpan = 3;
		timePeriodLab.setLayoutData(data);
		Composite timePeriodComposite = toolkit.createComposite(timeComposite);
		data = new GridData();
		data.horizontalSpan = 3;
		data.horizontalIndent = 20;
		timePeriodComposite.setLayoutData(data);
		// Four equal columns, one per period-kind radio.
		layout = new GridLayout(4, true);
		layout.marginHeight = 2;
		layout.marginWidth = 2;
		timePeriodComposite.setLayout(layout);

		// Radio buttons
		noneButton = toolkit.createButton(timePeriodComposite,
				Messages.getString("KPI_NONE"), SWT.RADIO, null);
		// Focusing none also collapses the detail section, which the other radios leave as it is.
		noneButton.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				setTimeDimensionSwitchSelection();
				timeDimentionDetailsSection.setExpanded(false);
			}
		});
		// Writes the empty period-kind name; the other radios write repeating, rolling and fixed,
		// the same strings refreshKPISections compares getTimeDimensionType against, so all of
		// them must stay in step.
		noneButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (noneButton.getSelection()) {
					// change our model
					modelAccessor.setTimeDimensionType("");
					setTimeDimensionSwitchSelection();
				}
			}
		});
		repeatButton = toolkit.createButton(timePeriodComposite,
				Messages.getString("Repeating"), SWT.RADIO, null);
		repeatButton.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				setTimeDimensionSwitchSelection();
			}
		});
		repeatButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (repeatButton.getSelection()) {
					// change our model
					modelAccessor.setTimeDimensionType("repeating");
					setTimeDimensionSwitchSelection();
				}
			}
		});
		rollingButton = toolkit.createButton(timePeriodComposite,
				Messages.getString("Rolling"), SWT.RADIO, null);
		rollingButton.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				setTimeDimensionSwitchSelection();
			}
		});
		rollingButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (rollingButton.getSelection()) {
					// change our model
					modelAccessor.setTimeDimensionType("rolling");
					setTimeDimensionSwitchSelection();
				}
			}
		});
		fixedButton = toolkit.createButton(timePeriodComposite,
				Messages.getString("Fixed"), SWT.RADIO, null);
		fixedButton.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				setTimeDimensionSwitchSelection();
			}
		});
		fixedButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (fixedButton.getSelection()) {
					// change our model
					modelAccessor.setTimeDimensionType("fixed");
					setTimeDimensionSwitchSelection();
				}
			}
		});

		// Create an untitled section for time dimension details fields
		timeDimentionDetailsSection = toolkit.createSection(timeComposite,
				Section.NO_TITLE);
		timeDimentionDetailsSection.setLayout(new GridLayout());
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalIndent = 20;
		data.horizontalSpan = 3;
		timeDimentionDetailsSection.setLayoutData(data);
		// Must follow the assignment above, because it sets its stack composite as this section's
		// client.
		createTimeDimensionSection(toolkit, timeDimentionDetailsSection);

		timeFilterSection.setClient(timeComposite);
	}

	/**
	 * Builds the metric filter table with its cell editors, selection, hover and context-menu
	 * handling, plus add and remove buttons below it.
	 */
	private void createDataFilter(BeFormToolkit toolkit) {

		// Define data filter section
		Section dataFilterSec = toolkit
				.createSection(
						aggKpiComposite,
						Section.TITLE_BAR | Section.DESCRIPTION
								| Section.EXPANDED);
		dataFilterSec.setText(Messages.getString("KPI_Data_filter"));
		dataFilterSec.setDescription(Messages
				.getString("KPI_Data_filter_msg"));
		dataFilterSec.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		dataFilterSec.setLayout(new GridLayout(1, true));

		// Define children composite
		Composite dataFilterComposite = toolkit
				.createComposite(dataFilterSec);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 5;
		layout.marginWidth = 2;
		layout.verticalSpacing = 10;
		layout.numColumns = 1;
		dataFilterComposite.setLayout(layout);
		dataFilterComposite.setLayoutData(new GridData(
				GridData.FILL_HORIZONTAL));

		// create the table
		ivTable = toolkit.createTable(dataFilterComposite, SWT.SINGLE | SWT.FULL_SELECTION, MmPackage.eINSTANCE.getKPIAggregatedDefinitionType_MetricFilter());
		ivTable.setLinesVisible(true);
		ivTable.setHeaderVisible(true);
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalIndent = 10;
		gridData.heightHint = 100;
		gridData.widthHint = 250;
		ivTable.setLayoutData(gridData);

		// set the layout for the append table
		TableLayout tLayout = new TableLayout();
		ivTable.setLayout(tLayout);

		// create columns
		TableColumn oc1 = new TableColumn(ivTable, SWT.LEFT);
		oc1.setText(columns[0]);
		tLayout.addColumnData(new ColumnWeightData(20, 100, true));

		TableColumn oc2 = new TableColumn(ivTable, SWT.CENTER);
		oc2.setText(columns[1]);
		tLayout.addColumnData(new ColumnWeightData(20, 100, true));

		TableColumn oc3 = new TableColumn(ivTable, SWT.LEFT);
		oc3.setText(columns[2]);
		tLayout.addColumnData(new ColumnWeightData(40, 200, true));

		TableColumn oc4 = new TableColumn(ivTable, SWT.CENTER);
		oc4.setText(columns[3]);
		tLayout.addColumnData(new ColumnWeightData(20, 100, true));

		ivTableViewer = new TableViewer(ivTable);
		ivTableViewer.setColumnProperties(columns);
		// create cell editors
		metricCellEditor = new SelectElementCellEditor(toolkit, ivTable,
				new int[] { 17, 1, 2, 3 }, false);
		// Turns off recursive browsing in the metric picker used by the first column.
		metricCellEditor.setRecur(false);
		// Starts empty; the selection listener sets items from the selected row's metric type
		// before the operator cell is edited.
		operatorCellEditor = new ComboBoxCellEditor(ivTable, new String[0]);
		
		valuesCellEditor = new MetricFilterValuesCellEditor(toolkit, ivTable, ivTableViewer, 2);
		caseCellEditor = new CheckboxCellEditor(ivTable);
		ivTableViewer.setCellEditors(new CellEditor[] { metricCellEditor, operatorCellEditor, valuesCellEditor, caseCellEditor });

		// A double-click on blank table area, where getItem finds no row, acts like the add
		// button; a double-click on a row does nothing here.
		ivTable.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				Point point = new Point(e.x, e.y);
				TableItem item = ivTable.getItem(point);
				if (item == null) {
					handleAddButton();
				}
			}
		});

		// add a selection listener to get the current selection of the table
		ivTable.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// get the selected item
				IStructuredSelection selection = (IStructuredSelection) ivTableViewer
						.getSelection();
				Object item = selection.getFirstElement();
				if (item != null) {
					removeButton.setEnabled(true);

					if (item instanceof KPIMetricFilterRefType) {
						KPIMetricFilterRefType ref = (KPIMetricFilterRefType) item;
						NamedElementType elem = ((KPIMetricFilterRefType) item)
								.getRefObject();
						// Hands the editor the current accessor on each selection, so it follows
						// an accessor recreated after disposeModelAccessor.
						metricCellEditor.setModelAccessor(modelAccessor);
						if (elem != null && elem instanceof BaseMetricType) {
							QName extType = (QName) ((BaseMetricType) elem)
									.getType();
							if (extType != null) {
								String localPart = extType.getLocalPart();
								String[] operators = null;

								// Local names map to operator sets: string; integer or decimal;
								// boolean; duration; and date, time or dateTime share one set. Any
								// other name leaves operators null.
								if (localPart.equals("string")) {
									operators = BeUiConstant.stringOperators;
								} else if (localPart.equals("integer")
										|| localPart
												.equals("decimal")) {

									operators = BeUiConstant.IntDecOperators;
								} else if (localPart
										.equals("boolean")) {

									operators = BeUiConstant.booleanOperators;
								} else if (localPart
										.equals("duration")) {

									operators = BeUiConstant.durationOperators;
								} else if (localPart.equals("date")
										|| localPart.equals("time")
										|| localPart
												.equals("dateTime")) {

									operators = BeUiConstant.timeOperators;
								}

								// set the operator items for the table
								operatorCellEditor.setItems(operators);
								// if there are restrictions on operators, set
								// it in the accessor
								modelAccessor.setAvailableOperators(operators);
								// The value is set after setItems and setAvailableOperators, so
								// the accessor's operator index is read against the new list.
								operatorCellEditor
										.setValue(modelAccessor
												.getValue(item, columns[1]));

								KPIMetricFilterOperatorType metricOperator = ref
										.getOperator();

								// IN and NOT_IN take several values, so the values editor switches
								// to list mode and is told whether the metric is a string; every
								// other operator edits a single value.
								if (metricOperator
										.equals(KPIMetricFilterOperatorType.IN_LITERAL)
										|| metricOperator
												.equals(KPIMetricFilterOperatorType.NOT_IN_LITERAL)) {
									valuesCellEditor.setIsList(true);
									valuesCellEditor
											.setIsString(localPart
													.equals("string"));
								} else {
									valuesCellEditor.setIsList(false);
								}
							}
						}
					}
				}

				// Published even when the row is not a metric filter or no row is selected.
				Object[] selectedObjects = { item,
						MmPackage.eINSTANCE.getReferenceType_Ref() };
				setSwitchSelection(selectedObjects);
			}
		});

		// support for tooltips on the availability table
		ivTable.addMouseTrackListener(new MouseTrackAdapter() {
			public void mouseHover(MouseEvent e) {
				String msg = null;
				Point point = new Point(e.x, e.y);
				TableItem item = ivTable.getItem(point);
				if (item != null) {
					// The tooltip read here is always overwritten below, either by a column
					// message or by null.
					msg = ivTable.getToolTipText();
					boolean found = false;
					for (int i = 0; i < ivTable.getColumnCount(); i++) {
						// if the point is on the column's image
						Rectangle rect = item.getImageBounds(i);
						if (rect.contains(point)) {
							found = true;
							Object data = item.getData("ERROR_MARKER");
							if (data != null) {
								String[] errorMsgs = (String[]) data;
								msg = errorMsgs[i];
							} else {
								msg = null;
							}
							break;
						}
					}
					if (!found) {
						msg = null;
					}
				}
				ivTable.setToolTipText(msg);
			}
		});

		// Rebuilt on every show because of setRemoveAllWhenShown; the four actions edit columns 0
		// to 3 of the selected row, and nothing is added once the table is disposed.
		MenuManager mgr = new MenuManager("#PopupMenu");
		mgr.setRemoveAllWhenShown(true);
		mgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager mgr) {
				if (ivTable != null && !ivTable.isDisposed()) {
					mgr.add(new EditCellAction(
							"MetricTable.dialog.title", ivTableViewer, 0)); //$NON-NLS-1$
					mgr
							.add(new EditCellAction("MENU_OPERATOR",
									ivTableViewer, 1)); //$NON-NLS-1$
					mgr
							.add(new EditCellAction("MENU_SETVALUE",
									ivTableViewer, 2)); //$NON-NLS-1$
					mgr.add(new EditCellAction("MENU_CASESENSITIVE",
							ivTableViewer, 3)); //$NON-NLS-1$
				}
			}
		});

		Menu menu = mgr.createContextMenu(ivTable);
		ivTable.setMenu(menu);

		// create buttons
		Composite buttonArea2 = toolkit.createComposite(dataFilterComposite);
		buttonArea2.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		createButtons(toolkit, buttonArea2);

		// Lets the toolkit draw borders around this composite's flat-styled children.
		toolkit.paintBordersFor(dataFilterComposite);

		dataFilterSec.setClient(dataFilterComposite);
	}

	/**
	 * Builds the calculated definition: two labels, a wrapping multi-line expression field 70
	 * pixels high, and content assist on that field.
	 */
	private void createCalComposite(BeFormToolkit toolkit) {
		// Create calculated KPI composite
		calKpiComposite = toolkit.createComposite(kpiComposite);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 5;
		layout.marginWidth = 2;
		layout.verticalSpacing = 10;
		layout.numColumns = 1;
		calKpiComposite.setLayout(layout);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		calKpiComposite.setLayoutData(data);

		// Calculation expression
		toolkit.createLabel(calKpiComposite, Messages
				.getString("KPI_Calculation_Expression"), 1);
		toolkit.createLabel(calKpiComposite, Messages
				.getString("KPI_Calculation_Expression_desc"), 0);

		calKpiDecTextField = toolkit
				.createTextDecoratedField(
						calKpiComposite,
						SWT.MULTI | SWT.WRAP | SWT.V_SCROLL,
						MmPackage.eINSTANCE
								.getKPICalculatedDefinitionType_KpiCalculation());

		// set height hint
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.heightHint = 70;
		calKpiDecTextField.getLayoutControl().setLayoutData(data);

		calKpiTextField = toolkit.createTextField(calKpiDecTextField,
				MmPackage.eINSTANCE.getExpressionSpecificationType_Expression());
		calKpiTextField
				.setRequiredField(MmPackage.eINSTANCE
						.getKPICalculatedDefinitionType_KpiCalculation()
						.isRequired());
		calKpiText = (Text) calKpiDecTextField.getControl();
		// Writes only when the text differs from the accessor's expression, so programmatic
		// updates that copy the model into the field do not send the same value back as a new
		// edit.
		calKpiText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				String value = calKpiText.getText();
				if (!value.equals(modelAccessor.getCalculationKPIExpression())) {
					modelAccessor.setCalculationKPIExpression(value,
							KpiDefinitionSection.this);
				}
			}
		});
		// Publishes the expression object if present, else the calculated definition, else the
		// KPI, paired with the Expression feature.
		calKpiText.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				Object currentSelection = null;
				if (((KPIType) getModel()).getCalculatedDefinition() != null) {
					if (((KPIType) getModel()).getCalculatedDefinition()
							.getKpiCalculation() != null) {
						currentSelection = ((KPIType) getModel())
								.getCalculatedDefinition().getKpiCalculation();
					} else {
						currentSelection = ((KPIType) getModel())
								.getCalculatedDefinition();
					}
				} else {
					currentSelection = getModel();
				}
				Object[] selection = { currentSelection,
						MmPackage.eINSTANCE
								.getExpressionSpecificationType_Expression() };
				setSwitchSelection(selection);
			}
		});

		// configure content proposal calculation
		calculator = ExpressionProposalCalculatorFactory
				.createExpressionProposalCalculator(ExpressionProposalCalculatorFactory.ProposalType.KPI_CALCULATION_FIELD);
		toolkit.addContentAssistToDecoratedField(calKpiDecTextField,
				calculator);

		toolkit.paintBordersFor(calKpiComposite);
	}

	/**
	 * Publishes the aggregated definition with its containment reference, else the calculated one
	 * with its reference, else the KPI alone as a one-element selection.
	 */
	private void setKpiSwitchSelection() {
		Object currentSelection = null;
		EReference ref = null;
		if (((KPIType) getModel()).getAggregatedDefinition() != null) {
			currentSelection = ((KPIType) getModel())
					.getAggregatedDefinition();
			ref = MmPackage.eINSTANCE.getKPIType_AggregatedDefinition();
		} else if (((KPIType) getModel()).getCalculatedDefinition() != null) {
			currentSelection = ((KPIType) getModel())
					.getCalculatedDefinition();
			ref = MmPackage.eINSTANCE.getKPIType_CalculatedDefinition();
		}

		Object[] selection;
		if (currentSelection == null) {
			selection = new Object[] { getModel() };
		} else {
			selection = new Object[] { currentSelection, ref };
		}
		setSwitchSelection(selection);
	}

	/**
	 * Wraps the array as a structured selection and hands it to the active editor's selection
	 * provider; callers pass the model object first and usually the edited feature second.
	 */
	private void setSwitchSelection(Object[] selection) {
		StructuredSelection structSelection = new StructuredSelection(selection);
		IEditorPart editor = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		editor.getSite().getSelectionProvider().setSelection(structSelection);
	}

	/**
	 * Builds the three period composites in one stack, then listens to the calendar preference so
	 * the KPI page can be refreshed and the workspace rebuilt when the calendar type changes.
	 */
	private void createTimeDimensionSection(BeFormToolkit toolkit,
			Composite parent) {
		timeDimComposite = toolkit.createComposite(parent);
		stackLayout = new StackLayout();
		stackLayout.marginWidth = 0;
		timeDimComposite.setLayout(stackLayout);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.horizontalSpan = 2;
		timeDimComposite.setLayoutData(data);

		createRepeatingComposite(toolkit, timeDimComposite);
		createRollingComposite(toolkit, timeDimComposite);
		createFixedComposite(toolkit, timeDimComposite);

		timeDimentionDetailsSection.setClient(timeDimComposite);

		// refresh the KPI page when the calendar type preference changes
		final IPreferenceStore calendarPrefnStore = UiUtils
		.getCurrentCalendarPreferenceStore();
		// Without a preference store no listener is added and calendar changes are not tracked.
		if (calendarPrefnStore != null) {
			final IPropertyChangeListener calendarListener = new IPropertyChangeListener() {
				@Override
				public void propertyChange(PropertyChangeEvent event) {
					// get the active page in the editor
					IEditorPart currentEditor = PlatformUI.getWorkbench()
							.getActiveWorkbenchWindow().getActivePage()
							.getActiveEditor();
					// Acts only when the active editor is a BusinessMeasuresEditor whose active
					// page is KPI_PAGE; the property name is compared ignoring case.
					if (currentEditor instanceof BusinessMeasuresEditor) {
						BusinessMeasuresEditor bmmEditor = (BusinessMeasuresEditor) currentEditor;
						IFormPage formPage = bmmEditor.getActivePageInstance();
						if(formPage == null)
							return; // no active page

						if ("KPI_PAGE".equals(formPage.getId())
								&& event.getProperty().equalsIgnoreCase("calendarType")) {
							// the user changed the calendar type
							try {
								// Redraws the page for the new calendar first, then runs a clean
								// build of the whole workspace with a null progress monitor; any
								// exception is only logged.
								refresh();
								// trigger a build to update the error status
								ResourcesPlugin.getWorkspace().build(IncrementalProjectBuilder.CLEAN_BUILD, new NullProgressMonitor());
							} catch (Exception e) {
								Logger.log(4, e.getMessage(), e);
							}
						}
					}
				}
			};
			calendarPrefnStore.addPropertyChangeListener(calendarListener);
			// Removing the preference listener on dispose ties its lifetime to the widgets, so it
			// never refreshes a disposed section.
			timeDimComposite.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					calendarPrefnStore.removePropertyChangeListener(calendarListener);
				}
			});
		}
	}

	/**
	 * Six-column grid: period type, time zone and location, each a label plus a combo, then a
	 * Hijri warning row and a full-width row for the period basis radios.
	 */
	private void createRepeatingComposite(BeFormToolkit toolkit,
			Composite parent) {
		repeatingComposite = toolkit.createComposite(parent);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 5;
		layout.marginWidth = 2;
		layout.verticalSpacing = 10;
		layout.numColumns = 6;
		repeatingComposite.setLayout(layout);
		repeatingComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		GridData gridData = null;
		toolkit.createLabel(repeatingComposite, Messages
				.getString("PERIOD_TYPE"));
		// No model feature is passed to the decoration or the wrapper; only the required flag is
		// taken from the repeating PeriodType feature.
		periodTypeDecComboField = toolkit.createComboDecoratedField(
				repeatingComposite, SWT.NONE, null);
		periodTypeComboField = toolkit.createComboField(
				periodTypeDecComboField, null);
		periodTypeComboField
				.setRequiredField(MmPackage.eINSTANCE
						.getDateTimeDimensionRepeatingPeriodType_PeriodType()
						.isRequired());
		periodTypeCombo = (CCombo) periodTypeDecComboField.getControl();
		periodTypeCombo.setItems(periodType);

		// Writes only when the chosen index differs from the accessor's current type, then updates
		// the Hijri warning for the new index; re-selecting the current type only refreshes the
		// warning.
		periodTypeCombo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int index = periodTypeCombo.getSelectionIndex();
				if (index != modelAccessor.getRepeatingType()) {
					modelAccessor
							.setRepeatingPeriodType(RepeatingPeriodTypeType
									.get(index));
				}
				refreshRepeatingPeriodHijri();
			}
		});
		// Publishes the repeating period if it exists, else the filter reference, else the
		// aggregated definition, else the KPI, paired with PeriodType.
		periodTypeCombo.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				Object currentSelection = null;
				if (((KPIType) getModel()).getAggregatedDefinition() != null) {
					if (((KPIType) getModel()).getAggregatedDefinition()
							.getDateTimeMetricFilter() != null) {
						if (((KPIType) getModel()).getAggregatedDefinition()
								.getDateTimeMetricFilter().getRepeatingPeriod() != null) {
							currentSelection = ((KPIType) getModel())
									.getAggregatedDefinition()
									.getDateTimeMetricFilter()
									.getRepeatingPeriod();
						} else {
							currentSelection = ((KPIType) getModel())
									.getAggregatedDefinition()
									.getDateTimeMetricFilter();
						}
					} else {
						currentSelection = ((KPIType) getModel())
								.getAggregatedDefinition();
					}
				} else {
					currentSelection = getModel();
				}
				Object[] selection = { currentSelection,
						MmPackage.eINSTANCE
								.getDateTimeDimensionRepeatingPeriodType_PeriodType() };
				setSwitchSelection(selection);
			}
		});

		Label timeZoneLab = toolkit.createLabel(repeatingComposite,
				Messages.getString("KPI_TimeZone"));
		GridData data = new GridData();
		data.horizontalIndent = 20;
		timeZoneLab.setLayoutData(data);

		timeZoneDecComboField = toolkit.createComboDecoratedField(
				repeatingComposite, SWT.NONE,
				MmPackage.eINSTANCE
						.getDateTimeDimensionRepeatingPeriodType_Timezone());
		timeZoneComboField = toolkit.createComboField(timeZoneDecComboField,
				MmPackage.eINSTANCE
						.getDateTimeDimensionRepeatingPeriodType_Timezone());
		timeZoneCombo = (CCombo) timeZoneDecComboField.getControl();
		timeZoneCombo.setItems(timeZones);
		// Ignores an empty selection and an unchanged zone. Otherwise it stores the zone, then
		// refills the location combo with that zone's locations mapped to their display names;
		// timeZones[index] works because the combo items are that array.
		timeZoneCombo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int index = timeZoneCombo.getSelectionIndex();
				if (index < 0) {
					return;
				}
				if (!timeZoneCombo.getItem(index).equals(modelAccessor
						.getTimeZone())) {
					modelAccessor.setTimeZone(timeZoneCombo.getItem(index),
							false);
					String[] locations = TimeZoneUtil.getAvailableLocations(timeZones[index]);
					String[] locationNLSList = new String[locations.length];
					for (int i = 0; i < locations.length; i++) {
						locationNLSList[i] = TimeZoneConstants.locationToLocationNLMap.get(locations[i]);
					}
					locationCombo.setItems(locationNLSList);
				}
			}
		});
		timeZoneCombo.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				Object currentSelection = null;
				if (((KPIType) getModel()).getAggregatedDefinition() != null) {
					if (((KPIType) getModel()).getAggregatedDefinition()
							.getDateTimeMetricFilter() != null) {
						if (((KPIType) getModel()).getAggregatedDefinition()
								.getDateTimeMetricFilter().getRepeatingPeriod() != null) {
							currentSelection = ((KPIType) getModel())
									.getAggregatedDefinition()
									.getDateTimeMetricFilter()
									.getRepeatingPeriod();
						} else {
							currentSelection = ((KPIType) getModel())
									.getAggregatedDefinition()
									.getDateTimeMetricFilter();
						}
					} else {
						currentSelection = ((KPIType) getModel())
								.getAggregatedDefinition();
					}
				} else {
					currentSelection = getModel();
				}
				Object[] selection = { currentSelection,
						MmPackage.eINSTANCE
								.getDateTimeDimensionRepeatingPeriodType_Timezone() };
				setSwitchSelection(selection);
			}
		});

		Label locationLab = toolkit.createLabel(repeatingComposite,
				Messages.getString("KPI_Location"));
		data = new GridData();
		data.horizontalIndent = 20;
		locationLab.setLayoutData(data);

		// Location combo shares the Timezone feature for its decoration and is not required.
		locationDecComboField = toolkit.createComboDecoratedField(
				repeatingComposite, SWT.NONE,
				MmPackage.eINSTANCE
						.getDateTimeDimensionRepeatingPeriodType_Timezone());
		gridData = new GridData();
		gridData.widthHint = 120;
		locationDecComboField.getLayoutControl().setLayoutData(gridData);
		locationComboField = toolkit.createComboField(locationDecComboField,
				MmPackage.eINSTANCE
						.getDateTimeDimensionRepeatingPeriodType_Timezone());
		locationComboField.setRequiredField(false);
		locationCombo = (CCombo) locationDecComboField.getControl();
		// Compares the shown display name with the display name of the stored location and, when
		// they differ, maps the shown name back to a location code and stores it through
		// setTimeZone with true, where the zone combo passes false.
		locationCombo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int index = locationCombo.getSelectionIndex();
				if (!locationCombo.getItem(index).equals(TimeZoneConstants.locationToLocationNLMap.get(modelAccessor
						.getLocation()))) {
					modelAccessor.setTimeZone(TimeZoneConstants.locationNLtoLocationMap.get(locationCombo.getItem(index)), true);
				}
			}
		});
		locationCombo.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				Object currentSelection = null;
				if (((KPIType) getModel()).getAggregatedDefinition() != null) {
					if (((KPIType) getModel()).getAggregatedDefinition()
							.getDateTimeMetricFilter() != null) {
						if (((KPIType) getModel()).getAggregatedDefinition()
								.getDateTimeMetricFilter().getRepeatingPeriod() != null) {
							currentSelection = ((KPIType) getModel())
									.getAggregatedDefinition()
									.getDateTimeMetricFilter()
									.getRepeatingPeriod();
						} else {
							currentSelection = ((KPIType) getModel())
									.getAggregatedDefinition()
									.getDateTimeMetricFilter();
						}
					} else {
						currentSelection = ((KPIType) getModel())
								.getAggregatedDefinition();
					}
				} else {
					currentSelection = getModel();
				}
				Object[] selection = { currentSelection,
						MmPackage.eINSTANCE
								.getDateTimeDimensionRepeatingPeriodType_Timezone() };
				setSwitchSelection(selection);
			}
		});

		// Icon half of the Hijri notice, aligned to the top right of its cell.
		repeatingPeriodHijriLabel = toolkit.createLabel(repeatingComposite,
				Messages.getString(""));
		GridData gdRepeatingPeriodHijriLabel = new GridData();
		gdRepeatingPeriodHijriLabel.horizontalIndent = 20;
		gdRepeatingPeriodHijriLabel.horizontalAlignment = GridData.END;
		gdRepeatingPeriodHijriLabel.verticalAlignment = GridData.BEGINNING;
		repeatingPeriodHijriLabel.setImage(EditorPlugin.getDefault().getImage(
				"warning"));
		repeatingPeriodHijriLabel.setLayoutData(gdRepeatingPeriodHijriLabel);

		// Message half, spanning the other five columns of the row.
		repeatingPeriodHijriTextLabel = toolkit.createLabel(repeatingComposite,
				Messages.getString("REPEATING_PERIOD_HIJRI"));
		GridData gdRepPeriodHijriText = new GridData();
		gdRepPeriodHijriText.horizontalSpan = 5;
		repeatingPeriodHijriTextLabel.setLayoutData(gdRepPeriodHijriText);

		// Called once at creation: the combo has no selection yet, so getSelectionIndex returns -1
		// and both Hijri labels start hidden.
		refreshRepeatingPeriodHijri();

		// Full-width row: a label plus the two period-basis radios.
		Composite periodRunsComp = toolkit.createComposite(repeatingComposite);
		layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 3;
		periodRunsComp.setLayout(layout);
		gridData = new GridData();
		gridData.horizontalSpan = 6;
		periodRunsComp.setLayoutData(gridData);
		toolkit.createLabel(periodRunsComp, Messages
				.getString("BASE_PERIOD_ON"));
		lastFullPeriodButton = toolkit.createButton(periodRunsComp, Messages.getString("Last_full_period"), SWT.RADIO , null);
		// Writes PREVIOUS_PERIOD only when the accessor's basis is not already 0, the value
		// setTimeDimensionDetails maps to this button, so the event for the cleared sibling or a
		// reselection does not rewrite the model; it then publishes the repeating period with the
		// PeriodBasis feature.
		lastFullPeriodButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (lastFullPeriodButton.getSelection()) {
					// only update the model when the period basis changes
					if(modelAccessor.getPeriodBasis()!=0){
					// change our model
					modelAccessor.setRepeatingPeriodBasis(PeriodBasisType.PREVIOUS_PERIOD_LITERAL);
					Object currentSelection = null;
					if (((KPIType) getModel()).getAggregatedDefinition() != null) {
						if (((KPIType) getModel()).getAggregatedDefinition()
								.getDateTimeMetricFilter() != null) {
							if (((KPIType) getModel()).getAggregatedDefinition()
									.getDateTimeMetricFilter().getRepeatingPeriod() != null) {
								currentSelection = ((KPIType) getModel())
										.getAggregatedDefinition()
										.getDateTimeMetricFilter()
										.getRepeatingPeriod();
							} else {
								currentSelection = ((KPIType) getModel())
										.getAggregatedDefinition()
										.getDateTimeMetricFilter();
							}
						} else {
							currentSelection = ((KPIType) getModel())
									.getAggregatedDefinition();
						}
					} else {
						currentSelection = getModel();
					}
					Object[] selection = { currentSelection,
							MmPackage.eINSTANCE
									.getDateTimeDimensionRepeatingPeriodType_PeriodBasis() };
					setSwitchSelection(selection);
				   }
				}
			}
		});
		// Focus publishes the same repeating-period selection without touching the model.
		lastFullPeriodButton.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				Object currentSelection = null;
				if (((KPIType) getModel()).getAggregatedDefinition() != null) {
					if (((KPIType) getModel()).getAggregatedDefinition()
							.getDateTimeMetricFilter() != null) {
						if (((KPIType) getModel()).getAggregatedDefinition()
								.getDateTimeMetricFilter().getRepeatingPeriod() != null) {
							currentSelection = ((KPIType) getModel())
									.getAggregatedDefinition()
									.getDateTimeMetricFilter()
									.getRepeatingPeriod();
						} else {
							currentSelection = ((KPIType) getModel())
									.getAggregatedDefinition()
									.getDateTimeMetricFilter();
						}
					} else {
						currentSelection = ((KPIType) getModel())
								.getAggregatedDefinition();
					}
				} else {
					currentSelection = getModel();
				}
				Object[] selection = { currentSelection,
						MmPackage.eINSTANCE
								.getDateTimeDimensionRepeatingPeriodType_PeriodBasis() };
				setSwitchSelection(selection);
			}
		});
		inProgressButton = toolkit.createButton(periodRunsComp, Messages
				.getString("Period_in_progress"), SWT.RADIO, null);
		// Same pattern for PERIOD_IN_PROGRESS, guarded by basis value 1.
		inProgressButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (inProgressButton.getSelection()) {
					// change our model only when the period basis changes
					if(modelAccessor.getPeriodBasis()!=1){
					modelAccessor
							.setRepeatingPeriodBasis(PeriodBasisType.PERIOD_IN_PROGRESS_LITERAL);
					Object currentSelection = null;
					if (((KPIType) getModel()).getAggregatedDefinition() != null) {
						if (((KPIType) getModel()).getAggregatedDefinition()
								.getDateTimeMetricFilter() != null) {
							if (((KPIType) getModel()).getAggregatedDefinition()
									.getDateTimeMetricFilter().getRepeatingPeriod() != null) {
								currentSelection = ((KPIType) getModel())
										.getAggregatedDefinition()
										.getDateTimeMetricFilter()
										.getRepeatingPeriod();
							} else {
								currentSelection = ((KPIType) getModel())
										.getAggregatedDefinition()
										.getDateTimeMetricFilter();
							}
						} else {
							currentSelection = ((KPIType) getModel())
									.getAggregatedDefinition();
						}
					} else {
						currentSelection = getModel();
					}
					Object[] selection = { currentSelection,
							MmPackage.eINSTANCE
									.getDateTimeDimensionRepeatingPeriodType_PeriodBasis() };
					setSwitchSelection(selection);
				  }
				}
			}
		});
		inProgressButton.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				Object currentSelection = null;
				if (((KPIType) getModel()).getAggregatedDefinition() != null) {
					if (((KPIType) getModel()).getAggregatedDefinition()
							.getDateTimeMetricFilter() != null) {
						if (((KPIType) getModel()).getAggregatedDefinition()
								.getDateTimeMetricFilter().getRepeatingPeriod() != null) {
							currentSelection = ((KPIType) getModel())
									.getAggregatedDefinition()
									.getDateTimeMetricFilter()
									.getRepeatingPeriod();
						} else {
							currentSelection = ((KPIType) getModel())
									.getAggregatedDefinition()
									.getDateTimeMetricFilter();
						}
					} else {
						currentSelection = ((KPIType) getModel())
								.getAggregatedDefinition();
					}
				} else {
					currentSelection = getModel();
				}
				Object[] selection = { currentSelection,
						MmPackage.eINSTANCE
								.getDateTimeDimensionRepeatingPeriodType_PeriodBasis() };
				setSwitchSelection(selection);
			}
		});

		toolkit.paintBordersFor(repeatingComposite);
	}

	/**
	 * Three-column grid: a label, the period count and the rolling period type combo, followed by
	 * a Hijri warning row.
	 */
	private void createRollingComposite(BeFormToolkit toolkit, Composite parent) {
		rollingComposite = toolkit.createComposite(parent);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 5;
		layout.marginWidth = 2;
		layout.verticalSpacing = 10;
		layout.numColumns = 3;
		rollingComposite.setLayout(layout);
		rollingComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		GridData data = null;
		toolkit.createLabel(rollingComposite, Messages.getString("LAST"));
		daysDecTextField = toolkit.createTextDecoratedField(rollingComposite,
				SWT.NONE, null);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.widthHint = 150;
		daysDecTextField.getLayoutControl().setLayoutData(data);
		daysTextField = toolkit.createTextField(daysDecTextField, MmPackage.eINSTANCE.getDateTimeDimensionRollingPeriodType_NumPeriods());
		daysText = (Text) daysDecTextField.getControl();
		// Filters keystrokes according to VerifyIntegerListener's settings, so the modify listener
		// can parse the trimmed text as an integer.
		daysText.addVerifyListener(new VerifyIntegerListener(true, true));
		// Writes only when the trimmed text differs from the accessor's string. An empty field
		// stores null; otherwise the text is parsed, so a field holding 12 stores BigInteger 12,
		// and a refresh that puts the same number back writes nothing.
		daysText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				String value = daysText.getText().trim();
				String modelValue = modelAccessor.getRollingNumPeriods();
				if (!value.equals(modelValue)) {
					BigInteger i = null;
					if(!daysText.getText().trim().equals("")) {
						i = new BigInteger(daysText.getText().trim());
					}
					modelAccessor.setRollingNumPeriods(i);
				}
			}
		});
		// Publishes the rolling period, or its nearest existing ancestor, paired with NumPeriods.
		daysText.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				Object currentSelection = null;
				if (((KPIType) getModel()).getAggregatedDefinition() != null) {
					if (((KPIType) getModel()).getAggregatedDefinition()
							.getDateTimeMetricFilter() != null) {
						if (((KPIType) getModel()).getAggregatedDefinition()
								.getDateTimeMetricFilter().getRollingPeriod() != null) {
							currentSelection = ((KPIType) getModel())
									.getAggregatedDefinition()
									.getDateTimeMetricFilter()
									.getRollingPeriod();
						} else {
							currentSelection = ((KPIType) getModel())
									.getAggregatedDefinition()
									.getDateTimeMetricFilter();
						}
					} else {
						currentSelection = ((KPIType) getModel())
								.getAggregatedDefinition();
					}
				} else {
					currentSelection = getModel();
				}
				Object[] selection = {
						currentSelection,
						MmPackage.eINSTANCE
								.getDateTimeDimensionRollingPeriodType_NumPeriods() };
				setSwitchSelection(selection);
			}
		});

		rollingPeriodTypeDecComboField = toolkit
				.createComboDecoratedField(rollingComposite, SWT.NONE, null);
		rollingPeriodTypeComboField = toolkit.createComboField(
				rollingPeriodTypeDecComboField, null);
		rollingPeriodTypeComboField
				.setRequiredField(MmPackage.eINSTANCE
						.getDateTimeDimensionRollingPeriodType_PeriodType()
						.isRequired());
		rollingPeriodTypeCombo = (CCombo) rollingPeriodTypeDecComboField
				.getControl();
		rollingPeriodTypeCombo.setItems(rollingPeriodTypes);
		// Writes the index only when it differs from the accessor's type, then updates the Hijri
		// warning.
		rollingPeriodTypeCombo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int index = rollingPeriodTypeCombo.getSelectionIndex();
				if (index != modelAccessor.getRollingPeriodType()) {
					modelAccessor.setRollingPeriodType(index);
				}
				refreshRollingPeriodHijri();
			}
		});
		// Publishes the rolling period, or its nearest existing ancestor, paired with the rolling
		// PeriodType.
		rollingPeriodTypeCombo.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				Object currentSelection = null;
				if (((KPIType) getModel()).getAggregatedDefinition() != null) {
					if (((KPIType) getModel()).getAggregatedDefinition()
							.getDateTimeMetricFilter() != null) {
						if (((KPIType) getModel()).getAggregatedDefinition()
								.getDateTimeMetricFilter().getRollingPeriod() != null) {
							currentSelection = ((KPIType) getModel())
									.getAggregatedDefinition()
									.getDateTimeMetricFilter()
									.getRollingPeriod();
						} else {
							currentSelection = ((KPIType) getModel())
									.getAggregatedDefinition()
									.getDateTimeMetricFilter();
						}
					} else {
						currentSelection = ((KPIType) getModel())
								.getAggregatedDefinition();
					}
				} else {
					currentSelection = getModel();
				}
				Object[] selection = {
						currentSelection,
						MmPackage.eINSTANCE
								.getDateTimeDimensionRollingPeriodType_PeriodType() };
				setSwitchSelection(selection);
			}
		});

		// Icon half of the rolling Hijri notice, indented 20 pixels.
		rollingPeriodHijriLabel = toolkit.createLabel(rollingComposite,
				Messages.getString(""));
		GridData gdRollingPeriodHijriLabel = new GridData();
		gdRollingPeriodHijriLabel.horizontalIndent = 20;
		rollingPeriodHijriLabel.setImage(EditorPlugin.getDefault().getImage(
				"warning"));
		rollingPeriodHijriLabel.setLayoutData(gdRollingPeriodHijriLabel);

		// Message half, spanning the remaining two columns.
		rollingPeriodHijriTextLabel = toolkit.createLabel(rollingComposite,
				Messages.getString("ROLLING_PERIOD_HIJRI"));
		GridData gdRollingPeriodHijriText = new GridData();
		gdRollingPeriodHijriText.horizontalSpan = 2;
		rollingPeriodHijriTextLabel.setLayoutData(gdRollingPeriodHijriText);

		// Starts hidden because the combo has no selection yet.
		refreshRollingPeriodHijri();

		toolkit.paintBordersFor(rollingComposite);
	}

	/**
	 * Six-column grid: start label, start text, edit button, end label, end text, end edit button,
	 * then a full-width row for zone and location.
	 */
	private void createFixedComposite(BeFormToolkit toolkit, Composite parent) {
		fixedComposite = toolkit.createComposite(parent);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 5;
		layout.marginWidth = 2;
		layout.verticalSpacing = 10;
		layout.numColumns = 6;
		fixedComposite.setLayout(layout);
		fixedComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		GridData data = null;
		toolkit.createLabel(fixedComposite, Messages.getString("Start_date"));
		startDecTextField = toolkit.createTextDecoratedField(fixedComposite,
				SWT.NONE, MmPackage.eINSTANCE
						.getDateTimeDimensionFixedPeriodType_StartDate());
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.widthHint = 150;
		startDecTextField.getLayoutControl().setLayoutData(data);
		startTextField = toolkit.createTextField(startDecTextField,
				MmPackage.eINSTANCE
						.getDateTimeDimensionFixedPeriodType_StartDate());
		startText = (Text) startDecTextField.getControl();
		// Read-only: the dates change only through the edit dialog or when setTimeDimensionDetails
		// copies the model in.
		startText.setEditable(false);
		// Parses the shown text with the pattern yyyy-MM-dd'T'HH:mm:ss. On success the date is
		// reformatted by convertDateToGregorianString, and that string becomes both startDateSaved
		// and the value compared; on failure or an empty field the raw text is used. Only a value
		// that differs from the model's start string is turned into an XML dateTime and stored.
		startText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				String modelValue = modelAccessor.getStartEndDate(true);
				startDateUI = startText.getText();
				String value = startDateUI;
				XMLGregorianCalendar i = null;

				Date d = null;
				if (startDateUI != null && !"".equals(startDateUI)) {
					try {
						d = UiUtils.convertStringToDate(startDateUI,
								"yyyy-MM-dd'T'HH:mm:ss");
					} catch (ParseException ex) {
						// parse error, may not be properly formatted
					}
				}

				if (d == null) {
					startDateSaved = startDateUI;
				} else {
					// date was properly formatted
					String dateString = UiUtils.convertDateToGregorianString(
							d, "yyyy-MM-dd'T'HH:mm:ss");
					value = dateString;
					startDateSaved = dateString;
				}

				if (!value.equals(modelValue)) {
					i = XMLTypeFactory.eINSTANCE.createDateTime(value);
					modelAccessor.setStartEndDate(i, true);
				}
			}
		});
		// Publishes the fixed period, or its nearest existing ancestor, paired with StartDate.
		startText.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				Object currentSelection = null;
				if (((KPIType) getModel()).getAggregatedDefinition() != null) {
					if (((KPIType) getModel()).getAggregatedDefinition()
							.getDateTimeMetricFilter() != null) {
						if (((KPIType) getModel()).getAggregatedDefinition()
								.getDateTimeMetricFilter().getFixedPeriod() != null) {
							currentSelection = ((KPIType) getModel())
									.getAggregatedDefinition()
									.getDateTimeMetricFilter().getFixedPeriod();
						} else {
							currentSelection = ((KPIType) getModel())
									.getAggregatedDefinition()
									.getDateTimeMetricFilter();
						}
					} else {
						currentSelection = ((KPIType) getModel())
								.getAggregatedDefinition();
					}
				} else {
					currentSelection = getModel();
				}
				Object[] selection = { currentSelection,
						MmPackage.eINSTANCE
								.getDateTimeDimensionFixedPeriodType_StartDate() };
				setSwitchSelection(selection);
			}
		});

		Button editButton = toolkit.createButton(fixedComposite, Messages
				.getString("EDIT_BUTTON"), SWT.PUSH);
		// Opens the date dialog, showing time of day unless the filter metric is a date, and puts
		// the result in the field so the modify listener stores it. It then refreshes the page and
		// publishes the start date object, or its nearest existing ancestor.
		editButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String result = editDate(startText,
						getTimeFilterMetricType().equals("dateTime"));
				startText.setText(result);
				refresh();

				Object currentSelection = null;
				if (((KPIType) getModel()).getAggregatedDefinition() != null) {
					if (((KPIType) getModel()).getAggregatedDefinition()
							.getDateTimeMetricFilter() != null) {
						if (((KPIType) getModel()).getAggregatedDefinition()
								.getDateTimeMetricFilter().getFixedPeriod() != null) {
							if (((KPIType) getModel())
									.getAggregatedDefinition()
									.getDateTimeMetricFilter().getFixedPeriod()
									.getStartDate() != null) {
								currentSelection = ((KPIType) getModel())
										.getAggregatedDefinition()
										.getDateTimeMetricFilter()
										.getFixedPeriod().getStartDate();
							} else {
								currentSelection = ((KPIType) getModel())
										.getAggregatedDefinition()
										.getDateTimeMetricFilter()
										.getFixedPeriod();
							}
						} else {
							currentSelection = ((KPIType) getModel())
									.getAggregatedDefinition()
									.getDateTimeMetricFilter();
						}
					} else {
						currentSelection = ((KPIType) getModel())
								.getAggregatedDefinition();
					}
				} else {
					currentSelection = getModel();
				}
				Object[] selection = { currentSelection,
						MmPackage.eINSTANCE
								.getDateTimeDimensionFixedPeriodType_StartDate() };
				setSwitchSelection(selection);
			}
		});

		Label endLab = toolkit.createLabel(fixedComposite, Messages
				.getString("End_date"));
		data = new GridData();
		data.horizontalIndent = 20;
		endLab.setLayoutData(data);

		endDecTextField = toolkit.createTextDecoratedField(fixedComposite,
				SWT.NONE, MmPackage.eINSTANCE
						.getDateTimeDimensionFixedPeriodType_EndDate());
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.widthHint = 150;
		endDecTextField.getLayoutControl().setLayoutData(data);
		endTextField = toolkit.createTextField(endDecTextField,
				MmPackage.eINSTANCE
						.getDateTimeDimensionFixedPeriodType_EndDate());
		endText = (Text) endDecTextField.getControl();
		endText.setEditable(false);
		// Same conversion as the start field, for the end date and endDateSaved.
		endText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				String modelValue = modelAccessor.getStartEndDate(false);
				endDateUI = endText.getText();
				String value = endDateUI;
				XMLGregorianCalendar i = null;

				Date d = null;
				if (endDateUI != null && !"".equals(endDateUI)) {
					try {
						d = UiUtils.convertStringToDate(endDateUI,
								"yyyy-MM-dd'T'HH:mm:ss");
					} catch (ParseException ex) {
						// parse error, may not be properly formatted
					}
				}

				if (d == null) {
					endDateSaved = endDateUI;
				} else {
					// date was properly formatted
					String dateString = UiUtils.convertDateToGregorianString(
							d, "yyyy-MM-dd'T'HH:mm:ss");
					value = dateString;
					endDateSaved = dateString;
				}

				if (!value.equals(modelValue)) {
					i = XMLTypeFactory.eINSTANCE.createDateTime(value);
					modelAccessor.setStartEndDate(i, false);
				}
			}
		});
		// Publishes the fixed period, or its nearest existing ancestor, paired with EndDate.
		endText.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				Object currentSelection = null;
				if (((KPIType) getModel()).getAggregatedDefinition() != null) {
					if (((KPIType) getModel()).getAggregatedDefinition()
							.getDateTimeMetricFilter() != null) {
						if (((KPIType) getModel()).getAggregatedDefinition()
								.getDateTimeMetricFilter().getFixedPeriod() != null) {
							currentSelection = ((KPIType) getModel())
									.getAggregatedDefinition()
									.getDateTimeMetricFilter().getFixedPeriod();
						} else {
							currentSelection = ((KPIType) getModel())
									.getAggregatedDefinition()
									.getDateTimeMetricFilter();
						}
					} else {
						currentSelection = ((KPIType) getModel())
								.getAggregatedDefinition();
					}
				} else {
					currentSelection = getModel();
				}
				Object[] selection = { currentSelection,
						MmPackage.eINSTANCE
								.getDateTimeDimensionFixedPeriodType_EndDate() };
				setSwitchSelection(selection);
			}
		});
		endEditButton = toolkit.createButton(fixedComposite, Messages
				.getString("EDIT_BUTTON"), SWT.PUSH);
		// Same flow as the start edit button, for the end date.
		endEditButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String result = editDate(endText,
						getTimeFilterMetricType().equals("dateTime"));
				endText.setText(result);
				refresh();

				Object currentSelection = null;
				if (((KPIType) getModel()).getAggregatedDefinition() != null) {
					if (((KPIType) getModel()).getAggregatedDefinition()
							.getDateTimeMetricFilter() != null) {
						if (((KPIType) getModel()).getAggregatedDefinition()
								.getDateTimeMetricFilter().getFixedPeriod() != null) {
							if (((KPIType) getModel())
									.getAggregatedDefinition()
									.getDateTimeMetricFilter().getFixedPeriod()
									.getEndDate() != null) {
								currentSelection = ((KPIType) getModel())
										.getAggregatedDefinition()
										.getDateTimeMetricFilter()
										.getFixedPeriod().getEndDate();
							} else {
								currentSelection = ((KPIType) getModel())
										.getAggregatedDefinition()
										.getDateTimeMetricFilter()
										.getFixedPeriod();
							}
						} else {
							currentSelection = ((KPIType) getModel())
									.getAggregatedDefinition()
									.getDateTimeMetricFilter();
						}
					} else {
						currentSelection = ((KPIType) getModel())
								.getAggregatedDefinition();
					}
				} else {
					currentSelection = getModel();
				}
				Object[] selection = { currentSelection,
						MmPackage.eINSTANCE
								.getDateTimeDimensionFixedPeriodType_EndDate() };
				setSwitchSelection(selection);
			}
		});

		// Four-column row spanning the whole grid for zone and location.
		Composite timeZoneComp = toolkit.createComposite(fixedComposite);
		layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 4;
		timeZoneComp.setLayout(layout);
		data = new GridData();
		data.horizontalSpan = 6;
		timeZoneComp.setLayoutData(data);

		toolkit.createLabel(timeZoneComp, Messages.getString("KPI_TimeZone"));
		fixTimeZoneDecComboField = toolkit.createComboDecoratedField(
				timeZoneComp, SWT.NONE,
				MmPackage.eINSTANCE
						.getDateTimeDimensionFixedPeriodType_Timezone());
		fixTimeZoneComboField = toolkit.createComboField(
				fixTimeZoneDecComboField, MmPackage.eINSTANCE
						.getDateTimeDimensionFixedPeriodType_Timezone());
		fixTimeZoneCombo = (CCombo) fixTimeZoneDecComboField.getControl();
		fixTimeZoneCombo.setItems(timeZones);
		// Same zone handling as the repeating combo, refilling fixLocationCombo instead.
		fixTimeZoneCombo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int index = fixTimeZoneCombo.getSelectionIndex();
				if (index < 0) {
					return;
				}
				if (!fixTimeZoneCombo.getItem(index).equals(modelAccessor
						.getTimeZone())) {
					modelAccessor.setTimeZone(fixTimeZoneCombo.getItem(index), false);
					String[] locations = TimeZoneUtil.getAvailableLocations(timeZones[index]);
					String[] locationNLSList = new String[locations.length];
					for (int i = 0; i < locations.length; i++) {
						locationNLSList[i] = TimeZoneConstants.locationToLocationNLMap.get(locations[i]);
					}
					fixLocationCombo.setItems(locationNLSList);
				}
			}
		});
		// Publishes the fixed period, or its nearest existing ancestor, with the fixed Timezone
		// feature.
		fixTimeZoneCombo.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				Object currentSelection = null;
				if (((KPIType) getModel()).getAggregatedDefinition() != null) {
					if (((KPIType) getModel()).getAggregatedDefinition()
							.getDateTimeMetricFilter() != null) {
						if (((KPIType) getModel()).getAggregatedDefinition()
								.getDateTimeMetricFilter().getFixedPeriod() != null) {
							currentSelection = ((KPIType) getModel())
									.getAggregatedDefinition()
									.getDateTimeMetricFilter().getFixedPeriod();
						} else {
							currentSelection = ((KPIType) getModel())
									.getAggregatedDefinition()
									.getDateTimeMetricFilter();
						}
					} else {
						currentSelection = ((KPIType) getModel())
								.getAggregatedDefinition();
					}
				} else {
					currentSelection = getModel();
				}
				Object[] selection = { currentSelection,
						MmPackage.eINSTANCE
								.getDateTimeDimensionFixedPeriodType_Timezone() };
				setSwitchSelection(selection);
			}
		});

		Label locationLab = toolkit.createLabel(timeZoneComp, Messages
				.getString("KPI_Location"));
		data = new GridData();
		data.horizontalIndent = 20;
		locationLab.setLayoutData(data);
		fixLocationDecComboField = toolkit.createComboDecoratedField(
				timeZoneComp, SWT.NONE,
				MmPackage.eINSTANCE
						.getDateTimeDimensionFixedPeriodType_Timezone());
		fixLocationComboField = toolkit.createComboField(
				fixLocationDecComboField, MmPackage.eINSTANCE
						.getDateTimeDimensionFixedPeriodType_Timezone());
		fixLocationComboField.setRequiredField(false);
		fixLocationCombo = (CCombo) fixLocationDecComboField.getControl();
		// Same location handling as the repeating location combo, for the fixed period.
		fixLocationCombo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int index = fixLocationCombo.getSelectionIndex();
				if (!fixLocationCombo.getItem(index).equals(TimeZoneConstants.locationToLocationNLMap.get(modelAccessor
						.getLocation()))) {
					modelAccessor.setTimeZone(TimeZoneConstants.locationNLtoLocationMap.get(fixLocationCombo.getItem(index)), true);
				}
			}
		});
		fixLocationCombo.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				Object currentSelection = null;
				if (((KPIType) getModel()).getAggregatedDefinition() != null) {
					if (((KPIType) getModel()).getAggregatedDefinition()
							.getDateTimeMetricFilter() != null) {
						if (((KPIType) getModel()).getAggregatedDefinition()
								.getDateTimeMetricFilter().getFixedPeriod() != null) {
							currentSelection = ((KPIType) getModel())
									.getAggregatedDefinition()
									.getDateTimeMetricFilter().getFixedPeriod();
						} else {
							currentSelection = ((KPIType) getModel())
									.getAggregatedDefinition()
									.getDateTimeMetricFilter();
						}
					} else {
						currentSelection = ((KPIType) getModel())
								.getAggregatedDefinition();
					}
				} else {
					currentSelection = getModel();
				}
				Object[] selection = { currentSelection,
						MmPackage.eINSTANCE
								.getDateTimeDimensionFixedPeriodType_Timezone() };
				setSwitchSelection(selection);
			}
		});

		toolkit.paintBordersFor(fixedComposite);
	}

	/**
	 * Returns the local part of the XML type of the metric behind the date-time filter, reduced to
	 * two values: date stays date, and every other type, time included, is reported as dateTime. A
	 * null anywhere along the chain, such as no aggregated definition or no filter, is caught and
	 * also yields dateTime.
	 */
	private String getTimeFilterMetricType() {
		try {
			String type = ((QName) ((BaseMetricType) ((KPIType) getModel()).getAggregatedDefinition().getDateTimeMetricFilter().getRefObject()).getType()).getLocalPart();

			if (type.equals("date")) {
				return "date";
			} else if (type.equals("dateTime")) {
				return "dateTime";
			} else {
				return "dateTime";
			}
		} catch (NullPointerException e) {
			return "dateTime";
		}
	}

	/**
	 * Opens the date dialog seeded from a date string. When the dialog returns 0 it gives back the
	 * chosen value formatted as dateTime; otherwise it returns the input unchanged. An unparsable
	 * input shows an error, and the dialog still opens without a selected time.
	 */
	protected String editDate(String currentStartDate, boolean includeTime) {
		SelectTimeDialog dialog = new SelectTimeDialog(getToolkit(), getSection().getShell(), "dateTime");
		dialog.setDisplayTimeOfDay(includeTime);
		dialog.setDisplayTimeZone(false);
		if(!currentStartDate.equals("")) {
			Calendar date = UiUtils.parseStringToCalendar(currentStartDate,"dateTime");
			if(date!=null) {
				// With time of day hidden, the seed is moved to midnight so the dialog works on
				// the date alone.
				if(!includeTime) {
					//Set Date as selected Date when timeOfDay is not displayed
					date.set(Calendar.AM_PM,Calendar.AM);
					date.set(Calendar.HOUR_OF_DAY,0);
					date.set(Calendar.MINUTE, 0);
					date.set(Calendar.SECOND, 0);
				}
				dialog.setSelectedTime(date);
			}
			else {
		        MessageDialog.openError(getSection().getShell(),
		        		Messages.getString("ERROR_DIALOG_TITLE"),
		        		Messages.getString("DATA_FORMAT_ERROR", new String[]{currentStartDate, Messages.getString("dateTime")}));
			}
		}
        // 0 is the dialog's OK return code.
        if (dialog.open() == 0) {
            return UiUtils.parseCalendarToString(dialog.getSelectedCalendar(), "dateTime", null);
        } else {
        	return currentStartDate;
        }
	}

	/**
	 * Date editor for the two edit buttons. It seeds the dialog from startDateSaved when the
	 * widget is startText and from endDateSaved for any other widget. On OK it rewrites both the
	 * saved and UI forms of that bound and returns the UI form; on cancel it returns the current
	 * UI form, so setting it back into the text changes nothing.
	 */
	protected String editDate(Text widget, boolean includeTime) {
		SelectTimeDialog dialog = new SelectTimeDialog(getToolkit(), getSection().getShell(), "dateTime");
		dialog.setDisplayTimeOfDay(includeTime);
		dialog.setDisplayTimeZone(false);
		boolean isStartTime = true;	
		String dateValue = startDateSaved;
		if (!widget.equals(startText)) {
			isStartTime = false;	
			dateValue = endDateSaved;
		}
		if(!dateValue.equals("")) {
			Calendar date = UiUtils.parseStringToCalendar(dateValue, "dateTime");
			if(date!=null) {
				if(!includeTime) {
					//SET Date when timeOfDay is not diaplayed
					date.set(Calendar.AM_PM,Calendar.AM);
					date.set(Calendar.HOUR_OF_DAY,0);
					date.set(Calendar.MINUTE, 0);
					date.set(Calendar.SECOND, 0);
				}
				// Besides the seed, the dialog also gets the default zone from TimeZoneUtil.
				final TimeZone defaultTZ = TimeZoneUtil.instance().getDefaultTimeZone();
				dialog.setSelectedTime(date);
				dialog.setSelectedTimeZone(defaultTZ.getID());
			}
			else {
		        MessageDialog.openError(getSection().getShell(),
		        		Messages.getString("ERROR_DIALOG_TITLE"),
		        		Messages.getString("DATA_FORMAT_ERROR", new String[]{dateValue, Messages.getString("dateTime")}));		        	
			}
		}
		if (dialog.openCalendar(widget, false, includeTime, true) == 0) {
			Calendar completeCal = dialog.getSelectedCalendar();
			String convertedBack = UiUtils.parseCalendarToString(completeCal,
					"dateTime", null);
			
			// Builds two strings from one choice: the saved form comes from the dialog's ICU
			// calendar via convertDateToGregorianString, and the UI form from the
			// java.util.Calendar via convertCalendarToString. For a date-only choice both use the
			// pattern yyyy-MM-dd'T' and then have 00:00:00 appended, fixing the time at midnight.
			com.ibm.icu.util.Calendar appropCal = dialog.getSelectedICUCalendar();
			if (isStartTime) {
				if (!includeTime) {
					this.startDateSaved = UiUtils.convertDateToGregorianString(appropCal.getTime(), "yyyy-MM-dd'T'") +
									  "00:00:00";
					this.startDateUI = UiUtils.convertCalendarToString(completeCal, "yyyy-MM-dd'T'")+
														"00:00:00";
				} else {
					this.startDateSaved = UiUtils.convertDateToGregorianString(appropCal.getTime(), "yyyy-MM-dd'T'HH:mm:ss");
					this.startDateUI = UiUtils.convertCalendarToString(completeCal, "yyyy-MM-dd'T'HH:mm:ss");
				}
				return this.startDateUI;
			} else {
				if (!includeTime) {
					this.endDateSaved = UiUtils.convertDateToGregorianString(appropCal.getTime(), "yyyy-MM-dd'T'") +
									  "00:00:00";
					this.endDateUI = UiUtils.convertCalendarToString(completeCal, "yyyy-MM-dd'T'")+
														"00:00:00";
				} else {
					this.endDateSaved = UiUtils.convertDateToGregorianString(appropCal.getTime(), "yyyy-MM-dd'T'HH:mm:ss");
					this.endDateUI = UiUtils.convertCalendarToString(completeCal, "yyyy-MM-dd'T'HH:mm:ss");
				}
				return this.endDateUI;
			}
		} else {
			return isStartTime ? this.startDateUI : this.endDateUI;
		}
	}

	/**
	 * Two equal columns for add and remove; remove starts disabled until a row is selected.
	 */
	private void createButtons(BeFormToolkit factory, Composite grandParent) {
		GridLayout layout = new GridLayout(2, true);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.marginHeight = 5;
		layout.marginWidth = 2;
		grandParent.setLayout(layout);

		addButton = createButton(grandParent, Messages
				.getString("ADD_BUTTON2"), SWT.NONE);
		addButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				handleAddButton();
			}
		});

		removeButton = createButton(grandParent, Messages
				.getString("REMOVE_BUTTON2"), SWT.NONE);
		removeButton.setEnabled(false);
		removeButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				handleRemoveButton();
			}
		});

	}

	/**
	 * Adds SWT.PUSH to the given style and fills the column, so both buttons share the same width.
	 */
	private Button createButton(Composite parent, String label, int style) {
		Button button = getToolkit().createButton(parent, label, style | SWT.PUSH);
		button.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		return button;
	}

	/**
	 * Browse dispatcher keyed by the caller's code: 13 picks the monitoring context, 0 the metric,
	 * 12 the date-time filter metric and 17 a new metric filter row. Each branch chooses the
	 * dialog's root, any preselected element and the dialog texts. An OK result that is an EObject
	 * goes to the matching accessor setter, and anything else passes null. The metric column
	 * editor's context is updated afterwards whether or not the dialog was accepted.
	 */
	private void handleBrowseButton(int type) {

		ContextType context = (ContextType) ((EObject) getModel())
				.eContainer();

		// eObject of of where our browse button search has root
		EObject object = null;
		// current selection in the object being browsed
		NamedElementType selectedObject = null;
		// Possible objects to hide
		List hiddenObjects = new ArrayList();

		DialogMessages messages = null;
		// The context picker always browses the whole monitor details model and preselects the
		// current context when one is set.
		if (type == 13) {
			object = getEditingDomain().getMonitorDetailsModel();
			if (((KPIType) getModel()).getAggregatedDefinition() != null
					&& ((KPIType) getModel()).getAggregatedDefinition()
							.getMonitoringContext() != null) {
				selectedObject = ((KPIType) getModel())
						.getAggregatedDefinition().getMonitoringContext()
						.getRefObject();
			}
			messages = new DialogMessages("KPIMC.dialog.title",
					"KPIMC.dialog.header", "KPIMC.dialog.desc",
					"com.ibm.wbpm.wid.tkit.csh.kpi_mc_helpid");

		} else if (type == 0) {
			// Codes 0, 12 and 17 read the aggregated definition without a null check, so one must
			// exist; they browse inside the chosen monitoring context, or the whole monitor
			// details model when none is set.
			if (((KPIType) getModel()).getAggregatedDefinition()
					.getMonitoringContext() != null) {
				object = ((KPIType) getModel()).getAggregatedDefinition()
						.getMonitoringContext().getRefObject();
			} else {
				// use full context
				object = getEditingDomain().getMonitorDetailsModel();
			}

			if (((KPIType) getModel()).getAggregatedDefinition().getMetric() != null) {
				selectedObject = ((KPIType) getModel())
						.getAggregatedDefinition().getMetric().getRefObject();
			}

			messages = new DialogMessages("KPIMetric.dialog.title",
					"KPIMetric.dialog.header", "KPIMetric.dialog.desc",
					"com.ibm.wbpm.wid.tkit.csh.kpi_metric_helpid");

		} else if (type == 12) {
			if (((KPIType) getModel()).getAggregatedDefinition()
					.getMonitoringContext() != null) {
				object = ((KPIType) getModel()).getAggregatedDefinition()
						.getMonitoringContext().getRefObject();
			} else {
				// use full context
				object = getEditingDomain().getMonitorDetailsModel();
			}

			// Preselects the filter's current metric only when the reference resolves.
			KPIDateTimeMetricFilterRefType metricRef = ((KPIType) getModel())
					.getAggregatedDefinition().getDateTimeMetricFilter();
			if (metricRef != null && metricRef.getRefObject() != null) {
				selectedObject = metricRef.getRefObject();
			}

			messages = new DialogMessages("TimeDimensionTable.dialog.title",
					"TimeDimensionTable.dialog.header",
					"TimeDimensionTable.dialog.desc",
					"com.ibm.wbpm.wid.tkit.csh.kpi_time_helpid");

		} else if (type == 17) {
			if (((KPIType) getModel()).getAggregatedDefinition()
					.getMonitoringContext() != null) {
				object = ((KPIType) getModel()).getAggregatedDefinition()
						.getMonitoringContext().getRefObject();
			} else {
				// use full context
				object = getEditingDomain().getMonitorDetailsModel();
			}

			messages = new DialogMessages("KPIMetric.dialog.title",
					"KPIMetricFilter.dialog.header",
					"KPIMetricFilter.dialog.desc",
					"com.ibm.wbpm.wid.tkit.csh.kpi_metric_helpid");
		}

		// A null root, from an unresolved context reference or a missing details model, stops the
		// three in-context codes with an error dialog.
		if ((type == 12 || type == 0 || type == 17)
				&& object == null) {
			// no root to browse from
			MessageDialog.openError(getSection().getShell(),
					Messages.getString("ERROR_DIALOG_TITLE"), Messages
							.getString("KPI_Invalid_MC_msg"));
			return;
		}

		// Create browse dialog
		SelectElementDialog dialog;

		// Code 12 uses the time-dimension dialog; 0 and 17 use the element dialog with their own
		// int arrays; 13 falls to the plain constructor that takes the code itself.
		if (type == 12) {
			dialog = new SelectTimeDimensionDialog(getSection().getShell(),
					getToolkit(), object, type);

			// we are only recursive if our object is the entire monitor model
			dialog.setRecur(object instanceof MonitorDetailsModelType);
		} else if (type == 0) {
			dialog = new SelectElementDialog(getSection().getShell(),
					getToolkit(), object, new int[] { 1, 0, 2, 3 }, true);

			// we are only recursive if our object is the entire monitor model
			dialog.setRecur(object instanceof MonitorDetailsModelType);
		} else if (type == 17) {
			dialog = new SelectElementDialog(getSection().getShell(),
					getToolkit(), object, new int[] { type, 1, 2, 3 }, true);
			// we are only recursive if our object is the entire monitor model
			dialog.setRecur(object instanceof MonitorDetailsModelType);
		} else {
			dialog = new SelectElementDialog(getSection().getShell(),
					getToolkit(), object, type);
		}

		if (selectedObject != null) {
			dialog.setPreSelectedItems(selectedObject);
		}
		if (!hiddenObjects.isEmpty()) {
			dialog.setHiddenElements(hiddenObjects);
		}

		dialog.setModelAccessor(modelAccessor);
		dialog.setParentSection(getSection());
		dialog.setDialogMessages(messages);

		// On OK the chosen element is routed by code; 17 adds a filter row instead of replacing a
		// value.
		if (dialog.open() == 0) {
			EObject refObject = null;
			if (dialog.getSelectedElement() instanceof EObject) {
				refObject = (EObject) dialog.getSelectedElement();
			}

			if (type == 13) {
				modelAccessor.setMonitoringContext(refObject);
			} else if (type == 0) {
				modelAccessor.setMetric(refObject);
			} else if (type == 12) {
				modelAccessor.setTimeDimension(refObject);
			} else if (type == 17) {
				modelAccessor.addMetricFilter(refObject);
			}
		}

		// update our context in case the user has changed our monitoring
		// context
		metricCellEditor.setContext(modelAccessor.getContext());
	}

	/**
	 * Refreshes inherited state, then, the first time a model is present, creates the accessor for
	 * that model, registers this section as its listener and installs it as the table's providers.
	 * The accessor keeps that model until disposeModelAccessor clears it, after which the next
	 * refresh builds a new one. With no model nothing else is updated.
	 */
	@Override
	public void refresh() {
		super.refresh();

		EObject theModel = getModel();

		if (theModel != null) {
			if (modelAccessor == null) {
				// create the table accessor
				modelAccessor = new KpiDefinitionTypeModelAccessor(getEditingDomain(), (NamedElementType) theModel);
				modelAccessor.addListener(this);
				ivTableViewer.setLabelProvider(modelAccessor);
				ivTableViewer.setContentProvider(modelAccessor);
				ivTableViewer.setCellModifier(modelAccessor);
			}
			refreshKPISections();
		}
	}

	/**
	 * Copies the model into every widget: picks the definition composite by kind and fills its
	 * fields, then the date-time filter area, the remove button state and finally the error
	 * decorations.
	 */
	private void refreshKPISections() {
		int type = modelAccessor.getKPIDefinitionType();
		aggButton.setSelection(type == 18);
		calButton.setSelection(type == 19);

		// Kind 18 fills the aggregated fields, rebinds the table and clears the expression field;
		// 19 shows the expression and gives the content-assist calculator the KPI; any other kind
		// leaves the stack empty.
		if (type == 18) {
			kpiStackLayout.topControl = aggKpiComposite;
			mcText.setText(modelAccessor.getMonitoringContext());
			metricText.setText(modelAccessor.getMetric());
			aggFuncCombo.select(modelAccessor.getAggregationFunction());
			allVersionButton
					.setSelection(modelAccessor.getVersion() == 1);
			recVersionButton
					.setSelection(modelAccessor.getVersion() == 0);
			timeDimensionText.setText(modelAccessor.getTimeDimension());

			// Refresh the table
			ivTableViewer.setInput(getModel());

			// This setText fires the expression field's modify listener, which writes only if the
			// accessor's expression is not already empty.
			calKpiText.setText("");

			// the monitoring context might have changed
			metricCellEditor.setContext(modelAccessor.getContext());
		} else if (type == 19) {
			kpiStackLayout.topControl = calKpiComposite;
			setText(calKpiText, modelAccessor.getCalculationKPIExpression());
			calculator.setModel(getModel());
		} else {
			kpiStackLayout.topControl = null;
		}
		// A StackLayout only shows a new top control after layout, so this follows the topControl
		// change.
		kpiComposite.layout(true);

		// Call time dimensions details refresh
		if (((KPIType) getModel()).getAggregatedDefinition() != null &&
				((KPIType) getModel()).getAggregatedDefinition().getDateTimeMetricFilter() != null) {
			// With a date-time filter the details expand and the period object matching the
			// accessor's kind name is shown; an unmatched name passes null, which
			// setTimeDimensionDetails handles as no period object.
			timeDimentionDetailsSection.setExpanded(true);
			String timeDimensionType = modelAccessor.getTimeDimensionType();
			Object periodObject = null;
			if (timeDimensionType.equals("repeating")) {
				periodObject = ((KPIType) getModel()).getAggregatedDefinition().getDateTimeMetricFilter().getRepeatingPeriod();
			} else if (timeDimensionType.equals("rolling")) {
				periodObject = ((KPIType) getModel()).getAggregatedDefinition().getDateTimeMetricFilter().getRollingPeriod();
			} else if (timeDimensionType.equals("fixed")) {
				periodObject = ((KPIType) getModel()).getAggregatedDefinition().getDateTimeMetricFilter().getFixedPeriod();
			}
			setTimeDimensionDetails(periodObject);
		} else {
			// Without a filter the radios fall back to none, the period kinds are disabled and the
			// detail stack is emptied.
			noneButton.setSelection(true);
			repeatButton.setSelection(false);
			rollingButton.setSelection(false);
			fixedButton.setSelection(false);
			repeatButton.setEnabled(false);
			rollingButton.setEnabled(false);
			fixedButton.setEnabled(false);
			timeDimentionDetailsSection.setExpanded(false);
			stackLayout.topControl = null;
			timeDimComposite.layout(true);
		}

		// be sure to disable the remove button if we have refreshed and have no
		// selection
		if (ivTable.getSelectionCount() == 0) {
			// The selection listener only ever enables remove, so refresh must disable it when no
			// row is selected.
			removeButton.setEnabled(false);
		}

		// refresh the error status
		refreshErrorStatus();
	}

	/**
	 * Shows the Hijri warning pair when the calendar preference is not Gregorian and the repeating
	 * combo is at index 1, 2 or 3, and hides it otherwise; index 0, or -1 for no selection, always
	 * hides it. The null checks guard against the labels not being created yet.
	 */
	public void refreshRepeatingPeriodHijri() {
		int index = periodTypeCombo.getSelectionIndex();
		if(!UiUtils.isGregorianCalendar() && (index == 1 || index == 2 || index == 3)){
			if(repeatingPeriodHijriLabel!=null){
				repeatingPeriodHijriLabel.setVisible(true);
			}
			if(repeatingPeriodHijriTextLabel!=null){
				repeatingPeriodHijriTextLabel.setVisible(true);
			}
		} else {
			if(repeatingPeriodHijriLabel!=null){
				repeatingPeriodHijriLabel.setVisible(false);
			}
			if(repeatingPeriodHijriTextLabel!=null){
				repeatingPeriodHijriTextLabel.setVisible(false);
			}
		}
	}

	/**
	 * Same rule for the rolling combo, where only indexes 3 and 4 show the warning: under a
	 * non-Gregorian calendar index 2 hides it and index 4 shows it.
	 */
	public void refreshRollingPeriodHijri(){
		int index = rollingPeriodTypeCombo.getSelectionIndex();
		if(!UiUtils.isGregorianCalendar() && (index == 3 || index == 4)){
			if(rollingPeriodHijriLabel!=null){
				rollingPeriodHijriLabel.setVisible(true);
			}
			if(rollingPeriodHijriTextLabel!=null){
				rollingPeriodHijriTextLabel.setVisible(true);
			}
		} else {
			if(rollingPeriodHijriLabel!=null){
				rollingPeriodHijriLabel.setVisible(false);
			}
			if(rollingPeriodHijriTextLabel!=null){
				rollingPeriodHijriTextLabel.setVisible(false);
			}
		}
	}


	/**
	 * Rebuilds the widget-to-model map used for error decoration, then decorates the fields and
	 * the filter table. The map must be filled before refreshKPIErrorStatus looks widgets up
	 * through it; a field whose object is missing is mapped to null, so no marker object matches
	 * it.
	 */
	@Override
	public void refreshErrorStatus(){

		// Expression errors are tied to the KpiCalculation object, not to the calculated
		// definition.
		if(((KPIType)getModel()).getCalculatedDefinition()!=null){
			if(((KPIType)getModel()).getCalculatedDefinition().getKpiCalculation()!=null){
				setWidgetsMap(calKpiTextField, ((KPIType)getModel()).getCalculatedDefinition().getKpiCalculation());
			}else{
				setWidgetsMap(calKpiTextField, null);
			}
		}

		if(((KPIType)getModel()).getAggregatedDefinition()!=null && ((KPIType)getModel()).getAggregatedDefinition().getMonitoringContext()!=null){
			setWidgetsMap(mcTextField, ((KPIType)getModel()).getAggregatedDefinition().getMonitoringContext());
		}else{
			setWidgetsMap(mcTextField, null);
		}

		if(((KPIType)getModel()).getAggregatedDefinition()!=null && ((KPIType)getModel()).getAggregatedDefinition().getMetric()!=null){
			setWidgetsMap(metricTextField, ((KPIType)getModel()).getAggregatedDefinition().getMetric());
		}else{
			setWidgetsMap(metricTextField, null);
		}

		if(((KPIType)getModel()).getAggregatedDefinition()!=null && ((KPIType)getModel()).getAggregatedDefinition().getAggregationType()!=null){
			setWidgetsMap(aggFuncComboTextField, ((KPIType)getModel()).getAggregatedDefinition().getAggregationType());
		}else{
			setWidgetsMap(aggFuncComboTextField,null);
		}

		if(((KPIType)getModel()).getAggregatedDefinition()!=null && ((KPIType)getModel()).getAggregatedDefinition().getDateTimeMetricFilter()!=null){
			setWidgetsMap(timeDimensionTextField, ((KPIType)getModel()).getAggregatedDefinition().getDateTimeMetricFilter());
		}else{
			setWidgetsMap(timeDimensionTextField, null);
		}

		if(((KPIType)getModel()).getAggregatedDefinition()!=null && ((KPIType)getModel()).getAggregatedDefinition().getDateTimeMetricFilter()!=null && ((KPIType)getModel()).getAggregatedDefinition().getDateTimeMetricFilter().getRepeatingPeriod()!=null){
			if(((KPIType)getModel()).getAggregatedDefinition().getDateTimeMetricFilter().getRepeatingPeriod().getPeriodType()!=null){
				setWidgetsMap(periodTypeComboField, ((KPIType)getModel()).getAggregatedDefinition().getDateTimeMetricFilter().getRepeatingPeriod().getPeriodType());
			}else{
				setWidgetsMap(periodTypeComboField, null);
			}

			if(((KPIType)getModel()).getAggregatedDefinition().getDateTimeMetricFilter().getRepeatingPeriod().getTimezone()!=null){
				setWidgetsMap(timeZoneComboField, ((KPIType)getModel()).getAggregatedDefinition().getDateTimeMetricFilter().getRepeatingPeriod().getTimezone());

			}else{
				setWidgetsMap(timeZoneComboField, null);
			}
		}

		if(((KPIType)getModel()).getAggregatedDefinition()!=null && ((KPIType)getModel()).getAggregatedDefinition().getDateTimeMetricFilter()!=null && ((KPIType)getModel()).getAggregatedDefinition().getDateTimeMetricFilter().getRollingPeriod()!=null){
			// The days field is mapped to the rolling period object itself, so markers reported on
			// that period can be routed to the count field.
			setWidgetsMap(daysTextField, ((KPIType)getModel()).getAggregatedDefinition().getDateTimeMetricFilter().getRollingPeriod());
			if(((KPIType)getModel()).getAggregatedDefinition().getDateTimeMetricFilter().getRollingPeriod().getPeriodType()!=null){
				setWidgetsMap(rollingPeriodTypeComboField, ((KPIType)getModel()).getAggregatedDefinition().getDateTimeMetricFilter().getRollingPeriod().getPeriodType());
			}
		}else{
			setWidgetsMap(daysTextField, null);
		}

		if(((KPIType)getModel()).getAggregatedDefinition()!=null && ((KPIType)getModel()).getAggregatedDefinition().getDateTimeMetricFilter()!=null && ((KPIType)getModel()).getAggregatedDefinition().getDateTimeMetricFilter().getFixedPeriod()!=null ){

			if(((KPIType)getModel()).getAggregatedDefinition().getDateTimeMetricFilter().getFixedPeriod().getStartDate()!=null){
				setWidgetsMap(startTextField, ((KPIType)getModel()).getAggregatedDefinition().getDateTimeMetricFilter().getFixedPeriod().getStartDate());
			}
			if(((KPIType)getModel()).getAggregatedDefinition().getDateTimeMetricFilter().getFixedPeriod().getEndDate()!=null){
				setWidgetsMap(endTextField, ((KPIType)getModel()).getAggregatedDefinition().getDateTimeMetricFilter().getFixedPeriod().getEndDate());
			}else{
				setWidgetsMap(endTextField, null);
			}

			if(((KPIType)getModel()).getAggregatedDefinition().getDateTimeMetricFilter().getFixedPeriod().getTimezone()!=null){
				setWidgetsMap(fixTimeZoneComboField, ((KPIType)getModel()).getAggregatedDefinition().getDateTimeMetricFilter().getFixedPeriod().getTimezone());
			}else{
				setWidgetsMap(fixTimeZoneComboField, null);
			}
		}


		// verify error status
		refreshKPIErrorStatus();

		modelAccessor.initErrorMap();
		// init the data to return the error msg strings column. see method
		// modelAccessor.getColumnImage member

		UiUtils.updateTableColumnImage(modelAccessor, ivTable);
		// Each row gets the accessor's per-column message array under ERROR_MARKER, which the
		// hover listener in createDataFilter reads back.
		if (ivTable != null && !ivTable.isDisposed()) {
			TableItem items[] = ivTable.getItems();
			for (int i = 0; i < items.length; i++) {
				Object data = items[i].getData();

				items[i].setData("ERROR_MARKER", modelAccessor.getErrorMessage(data));
			}
		}
	}

	/**
	 * Unregisters this section and drops the accessor; handlers that use modelAccessor must not
	 * run until refresh creates a new one.
	 */
	@Override
	public void disposeModelAccessor() {
		if (modelAccessor != null) {
			modelAccessor.removeListener(this);
			modelAccessor = null;
		}
	}

	/**
	 * Removes the first selected row through the accessor, then keeps a row selected at the same
	 * position. With three rows and row 1 removed, two remain and row 1, formerly row 2, is
	 * selected; removing row 2 of three selects the new last row 1; removing the only row disables
	 * remove. It relies on a row being selected.
	 */
	protected void handleRemoveButton() {
		TableItem items[] = ivTable.getSelection();
		int currTablePos = ivTable.indexOf(items[0]);

		StructuredSelection ss = (StructuredSelection) ivTableViewer.getSelection();
		Object sel = ss.getFirstElement();
		if (sel instanceof KPIMetricFilterRefType) {
			modelAccessor.removeMetricFilter((KPIMetricFilterRefType) sel);
		}

		// now select next item in existing available
		if (currTablePos < ivTable.getItemCount()) {
			// setSelection sends no Selection event, so the operator and values editors are not
			// reconfigured for the newly selected row.
			ivTable.setSelection(ivTable.getItem(currTablePos));
		} else if (ivTable.getItemCount() > 0) {
			int toSet = ivTable.getItemCount();
			ivTable.setSelection(ivTable.getItem(toSet - 1));
		} else {
			removeButton.setEnabled(false);
		}
	}

	/**
	 * Opens the metric filter picker, then selects the last row and sends a Selection event by
	 * hand so the table listener sets up the operator and values editors for it; this happens
	 * whenever the table has rows, even if the dialog was cancelled.
	 */
	protected void handleAddButton() {
		// selecting an item from the avail table to set focus
		handleBrowseButton(17);
		int count = ivTable.getItemCount();
		if (count > 0) {
			ivTable.setSelection(ivTable.getItem(count - 1));
			// to bring up the drop-down if needed
			ivTable.notifyListeners(SWT.Selection, new Event());
		}
		if (count > 0 && !removeButton.isEnabled()) {
			removeButton.setEnabled(true);
		}
	}

	/**
	 * Copies model changes into the widgets; changes that arrive after the KPI has lost its
	 * container, or that have no feature, are ignored. A first chain handles definition swaps,
	 * expression text, references, aggregation and version; references are resolved to their
	 * targets before the type tests. A second chain handles metric, date-time filter, period,
	 * filter-row and expression changes, and remove is disabled when the table ends up empty.
	 */
	public void notifyChanged(Notification notification) {
		if(getModel().eContainer()==null) {
			return;
		}

		Object feature = notification.getFeature();
		if (feature == null) {
			return;
		}

		Object source = notification.getNotifier();
		Object oldValue = notification.getOldValue();
		Object newValue = notification.getNewValue();

		// if model has changed then we need to also update the combos
		if (source instanceof KPIType) {
			// Only a SET that puts in or takes out an aggregated or calculated definition redraws
			// the whole page.
			if ((newValue instanceof KPIAggregatedDefinitionType || newValue instanceof KPICalculatedDefinitionType)
					|| (oldValue instanceof KPIAggregatedDefinitionType || oldValue instanceof KPICalculatedDefinitionType)) {
				switch (notification.getEventType()) {
				case Notification.SET:

					refreshKPISections();

					break;
				}
			}
		}

		// if this is a modification to an expression spec (for replacing a
		// search/replace or rename action), set the text immediately in the
		// textfield
		if (MmPackage.eINSTANCE.getExpressionSpecificationType_Expression().equals(feature)) {
			// In calculated mode the new expression goes straight to the field; otherwise it may
			// belong to a filter row, so the table is refreshed.
			if (((KPIType) getModel()).getCalculatedDefinition() != null) {
				setText(calKpiText, modelAccessor.getCalculationKPIExpression());
			} else {
				ivTableViewer.refresh();
			}
		}

		// From here on, source is the referenced element, so a change notified by a context or
		// metric reference is tested as a change of that context or metric.
		if (source instanceof ReferenceType) {
			// resolve it to check the type
			source = ((ReferenceType) source).getRefObject();
		}
		// if this is a modification to the monitoring context, refresh its
		// textfield
		if (MmPackage.eINSTANCE.getKPIAggregatedDefinitionType_MonitoringContext()
				.equals(feature)
				|| source instanceof MonitoringContextType) {
			mcText.setText(modelAccessor.getMonitoringContext());
		} else if (source instanceof BaseMetricType) {
			// For a metric source, operator and case-sensitivity changes only need the table; any
			// other change redraws the metric and date-time fields, the table and the period pane.
			if (newValue instanceof KPIMetricFilterOperatorType
					|| oldValue instanceof KPIMetricFilterOperatorType) {
				ivTableViewer.refresh();
			} else if (MmPackage.eINSTANCE.getKPIMetricFilterRefType_IsCaseSensitive().equals(feature)) {
				ivTableViewer.refresh();
			} else {
				metricText.setText(modelAccessor.getMetric());
				timeDimensionText.setText(modelAccessor.getTimeDimension());

				ivTableViewer.refresh();
				
				// refresh the time dimension details pane
				if(timeDimensionText.getText().trim().equals("")) {
					// An empty date-time field means there is no filter metric, so the period
					// radios are cleared and disabled and the detail stack is emptied.
					repeatButton.setSelection(false);				
					rollingButton.setSelection(false);
					fixedButton.setSelection(false);
					repeatButton.setEnabled(false);				
					rollingButton.setEnabled(false);
					fixedButton.setEnabled(false);
					stackLayout.topControl = null;
					timeDimComposite.layout(true);					
				} else {
					// Uses the original notifier because source was replaced by the referenced
					// metric above; the first non-null period among repeating, rolling and fixed
					// is shown.
					Object src = notification.getNotifier();
					if (src != null && src instanceof KPIDateTimeMetricFilterRefType) {
						Object tmpObj = ((KPIDateTimeMetricFilterRefType)src).getRepeatingPeriod();
						if (tmpObj == null) {
							tmpObj = ((KPIDateTimeMetricFilterRefType)src).getRollingPeriod();
						}
						if (tmpObj == null) {
							tmpObj = ((KPIDateTimeMetricFilterRefType)src).getFixedPeriod();
						}
						setTimeDimensionDetails(tmpObj);
					}
				}
			}

		} else if (MmPackage.eINSTANCE.getKPIAggregatedDefinitionType_AggregationType().equals(feature)) {
			// Re-selects the combo entry by the accessor's index, which relies on aggFuncs
			// following AggregationType order.
			int type = modelAccessor.getAggregationFunction();
			aggFuncCombo.select(type);
		} else if (MmPackage.eINSTANCE.getKPIAggregatedDefinitionType_VersionAggregation().equals(feature)) {
			// Same 1 and 0 mapping as refreshKPISections.
			int type = modelAccessor.getVersion();
			allVersionButton.setSelection(type==1);
			recVersionButton.setSelection(type==0);
		} else if (MmPackage.eINSTANCE.getKPIDateTimeMetricFilterRefType_FixedPeriod().equals(feature)
				|| MmPackage.eINSTANCE.getKPIDateTimeMetricFilterRefType_RepeatingPeriod().equals(feature)
				|| MmPackage.eINSTANCE.getKPIDateTimeMetricFilterRefType_RollingPeriod().equals(feature)) {
		} else if (source instanceof KPIAggregatedDefinitionType &&
				MmPackage.eINSTANCE.getReferenceType_Ref().equals(feature) &&
				oldValue instanceof KPIDateTimeMetricFilterRefType && newValue == null) {
			// deal with undo/delete resulting in dateTime ref being removed
			timeDimensionText.setText(modelAccessor.getTimeDimension());
			// The date-time reference was removed from the definition, so the field is redrawn
			// from the accessor and the period pane is reset as if no period existed.
			setTimeDimensionDetails(null);
		}

		if (source instanceof KPIAggregatedDefinitionType
				&& MmPackage.eINSTANCE.getKPIAggregatedDefinitionType_Metric().equals(feature)) {
			// Metric reference replaced on the definition.
			metricText.setText(modelAccessor.getMetric());
		} else if (source instanceof KPIAggregatedDefinitionType &&
				(notification.getNewValue() instanceof KPIDateTimeMetricFilterRefType ||
						notification.getOldValue() instanceof KPIDateTimeMetricFilterRefType)) {
			// update time dimension ref textfield
			timeDimensionText.setText(modelAccessor.getTimeDimension());
			// refresh the time dimension details pane
			setTimeDimensionDetails(newValue);
		} else if (!(source instanceof KPIDateTimeMetricFilterRefType) && !(source instanceof ReferenceType)) {
			// Outside reference sources, a change on a period object redraws the pane for that
			// object, an added or removed metric filter refreshes the table, and a change on a
			// calculated definition or its expression rewrites the expression field.
			if (source instanceof DateTimeDimensionFixedPeriodType ||
					source instanceof DateTimeDimensionRepeatingPeriodType ||
					source instanceof DateTimeDimensionRollingPeriodType) {
				// refresh the time dimension details pane
				setTimeDimensionDetails(source);
			} else if (source instanceof KPIAggregatedDefinitionType) {
				// it's a add/remove of a metric filter
				if(((newValue == null) ? oldValue : newValue) instanceof KPIMetricFilterRefType) {
					ivTableViewer.refresh();
				}
			} else if (source instanceof KPICalculatedDefinitionType) {
				// undo/redo KPI exp value will not set via the modifyText setText
				// call above
				KPICalculatedDefinitionType calDef = (KPICalculatedDefinitionType) source;
				// A removed calculation shows an empty field, and so does a null expression
				// string.
				if (calDef.getKpiCalculation() == null) {
		        	setText(calKpiText, "");
				} else {
					String expression = calDef.getKpiCalculation().getExpression();
					
		        	setText(calKpiText, expression == null ? "" : expression);
				}
			} else if (source instanceof ExpressionSpecificationType &&
					((ExpressionSpecificationType) source).eContainer() instanceof KPICalculatedDefinitionType) {
	        	setText(calKpiText, newValue.toString());
			}
		}
		// If we have no more rows, disable the remove button
		if (ivTable.getItemCount() == 0) {
			// A removal can leave no rows, which the selection listener would never report.
			removeButton.setEnabled(false);
		}
	}

	/**
	 * Shows a period object's fields in the detail stack. When the filter exists it enables the
	 * period-kind radios and expands the details only for a non-null object; otherwise it resets
	 * everything to none. It then dispatches on the object's class to fill the repeating, rolling
	 * or fixed composite, or, for null, re-reads whichever kind radio is still selected, and
	 * finally reflows the form.
	 */
	private void setTimeDimensionDetails(Object newValue) {
		if (((KPIType) getModel()).getAggregatedDefinition() != null &&
				((KPIType) getModel()).getAggregatedDefinition().getDateTimeMetricFilter() != null) {
			if (!repeatButton.isEnabled()) {
				repeatButton.setEnabled(true);
			}
			if (!rollingButton.isEnabled()) {
				rollingButton.setEnabled(true);
			}
			if (!fixedButton.isEnabled()) {
				fixedButton.setEnabled(true);
			}
			timeDimentionDetailsSection.setExpanded(newValue != null);
		} else {
			noneButton.setSelection(true);
			repeatButton.setSelection(false);
			rollingButton.setSelection(false);
			fixedButton.setSelection(false);
			repeatButton.setEnabled(false);
			rollingButton.setEnabled(false);
			fixedButton.setEnabled(false);
			timeDimentionDetailsSection.setExpanded(false);
			stackLayout.topControl = null;
			timeDimComposite.layout(true);
		}
		// Each radio changes only when its state differs, and the repeating composite becomes the
		// top control.
		if (newValue instanceof DateTimeDimensionRepeatingPeriodType) {
			stackLayout.topControl = repeatingComposite;
			timeDimComposite.layout(true);
			if (noneButton.getSelection()) {
				noneButton.setSelection(false);
			}
			if (!repeatButton.getSelection()) {
				repeatButton.setSelection(true);
			}
			if (rollingButton.getSelection()) {
				rollingButton.setSelection(false);
			}
			if (fixedButton.getSelection()) {
				fixedButton.setSelection(false);
			}

			int repeatingType = modelAccessor.getRepeatingType();

			// A negative type means none is set, so the combo is cleared; either way the Hijri
			// warning follows the combo.
			if (repeatingType >= 0) {
				periodTypeCombo.select(repeatingType);
				refreshRepeatingPeriodHijri();
			} else {
				periodTypeCombo.clearSelection();
				refreshRepeatingPeriodHijri();
			}

			// A stored zone is selected and its location list loaded; an empty zone clears the
			// selection.
			String timeZone = modelAccessor.getTimeZone();
			if (!timeZone.equals("")) {
				timeZoneCombo.select(timeZoneCombo.indexOf(timeZone));

				// update the locations list
				String[] locations = TimeZoneUtil.getAvailableLocations(timeZone);
				String[] locationNLSList = new String[locations.length];
				for (int i = 0; i < locations.length; i++) {
					locationNLSList[i] = TimeZoneConstants.locationToLocationNLMap.get(locations[i]);
				}
				locationCombo.setItems(locationNLSList);
			} else {
				timeZoneCombo.select(-1);
			}

			String location = modelAccessor.getLocation();
			// Shows a stored location only when it is not one of the zone codes in
			// TZ_DISPLAY_TO_CODE_MAP. A location with no display name is logged and shown as raw
			// text; otherwise its display name is selected.
			if (!location.equals("")
					&& !TimeZoneConstants.TZ_DISPLAY_TO_CODE_MAP.containsValue(location)) {
				String locationNLS = TimeZoneConstants.locationToLocationNLMap.get(location);
				if (locationNLS == null) {
					Logger.log(2, "The model contains the NLS timezone " + location +
							". Choose this timezone again to store in model correctly.");
					locationCombo.setText(location);
				} else {
					locationCombo.select(locationCombo.indexOf(locationNLS));
				}
			} else {
				locationCombo.select(-1);
			}

			// Basis 0 selects last full period, 1 selects in progress, and any other value clears
			// both.
			int selectedRepeat = modelAccessor.getPeriodBasis();
			if (selectedRepeat == 0) {
				lastFullPeriodButton.setSelection(true);
				inProgressButton.setSelection(false);
			} else if (selectedRepeat == 1) {
				lastFullPeriodButton.setSelection(false);
				inProgressButton.setSelection(true);
			} else {
				lastFullPeriodButton.setSelection(false);
				inProgressButton.setSelection(false);
			}
		} else if (newValue instanceof DateTimeDimensionRollingPeriodType) {
			if (noneButton.getSelection()) {
				noneButton.setSelection(false);
			}
			if (repeatButton.getSelection()) {
				repeatButton.setSelection(false);
			}
			if (!rollingButton.getSelection()) {
				rollingButton.setSelection(true);
			}
			if (fixedButton.getSelection()) {
				fixedButton.setSelection(false);
			}

			String numPeriods = modelAccessor.getRollingNumPeriods();
			setText(daysText, numPeriods);

			// The accessor's rolling type index selects the combo entry directly, then the Hijri
			// warning is updated.
			int type = modelAccessor.getRollingPeriodType();
			rollingPeriodTypeCombo.select(type);
			refreshRollingPeriodHijri();

			stackLayout.topControl = rollingComposite;
			timeDimComposite.layout(true);
		} else if (newValue instanceof DateTimeDimensionFixedPeriodType) {
			if (noneButton.getSelection()) {
				noneButton.setSelection(false);
			}
			if (repeatButton.getSelection()) {
				repeatButton.setSelection(false);
			}
			if (rollingButton.getSelection()) {
				rollingButton.setSelection(false);
			}
			if (!fixedButton.getSelection()) {
				fixedButton.setSelection(true);
			}
			
			
			// Each bound is parsed into a Calendar and zone. When that works, the field shows the
			// Calendar formatted as yyyy-MM-dd'T'HH:mm:ss and the saved form keeps the model
			// string; otherwise the field, the UI form and the saved form all hold the model
			// string unchanged.
			startDateSaved = modelAccessor.getStartEndDate(true);
			Object[] parse =  {};
			Calendar calendar = null;
			if (startDateSaved != null && !"".equals(startDateSaved)) {
				parse = UiUtils.parseStringToCalendarAndTimeZone(modelAccessor
						.getStartEndDate(true), "dateTime");
				calendar = (parse != null && parse[0] instanceof Calendar) ? (Calendar)parse[0] : null;
			}
			if (calendar != null) {
				startDateSaved = modelAccessor.getStartEndDate(true);
				startDateUI = UiUtils.convertCalendarToString(calendar,"yyyy-MM-dd'T'HH:mm:ss");					
				setText(startText, startDateUI);
			} else {
				setText(startText, modelAccessor.getStartEndDate(true));
				startDateUI = modelAccessor.getStartEndDate(true);
			}
			
			// Same treatment for the end bound.
			endDateSaved = modelAccessor.getStartEndDate(false);
			Object[] endParse = {};
			Calendar endCalendar = null;
			if (endDateSaved != null && !"".equals(endDateSaved)) {
				endParse = UiUtils.parseStringToCalendarAndTimeZone(modelAccessor
						.getStartEndDate(false), "dateTime");
				endCalendar = (endParse != null && endParse[0] instanceof Calendar) ? 
						(Calendar)endParse[0] : null;
			}
			if (endCalendar != null) {
				endDateSaved = modelAccessor.getStartEndDate(false);
				endDateUI = UiUtils.convertCalendarToString(endCalendar,"yyyy-MM-dd'T'HH:mm:ss");					
				setText(endText, endDateUI);
			} else {
				setText(endText, modelAccessor.getStartEndDate(false));
				endDateUI = modelAccessor.getStartEndDate(false);
			}
			
			// Zone and location go into the fixed-period combos under the same rules as the
			// repeating ones.
			String timeZone = modelAccessor.getTimeZone();
			if (!timeZone.equals("")) {
				fixTimeZoneCombo.select(fixTimeZoneCombo.indexOf(timeZone));

				// update the locations list
				String[] locations = TimeZoneUtil.getAvailableLocations(timeZone);
				String[] locationNLSList = new String[locations.length];
				for (int i = 0; i < locations.length; i++) {
					locationNLSList[i] = TimeZoneConstants.locationToLocationNLMap.get(locations[i]);
				}
				fixLocationCombo.setItems(locationNLSList);
			} else {
				fixTimeZoneCombo.select(-1);
			}

			String location = modelAccessor.getLocation();
			if (!location.equals("")
					&& !TimeZoneConstants.TZ_DISPLAY_TO_CODE_MAP.containsValue(location)) {
				String locationNLS = TimeZoneConstants.locationToLocationNLMap.get(location);
				if (locationNLS == null) {
					Logger.log(2, "The model contains the NLS timezone " + location +
							". Choose this timezone again to store in model correctly.");
					fixLocationCombo.setText(location);
				} else {
					fixLocationCombo.select(fixLocationCombo.indexOf(locationNLS));
				}
			} else {
				fixLocationCombo.select(-1);
			}

			stackLayout.topControl = fixedComposite;
			timeDimComposite.layout(true);
		} else if (newValue == null) {
			// let default to none
			noneButton.setSelection(true);
			if(repeatButton.getSelection()){
				int repeatingType = modelAccessor.getRepeatingType();
				if (repeatingType >= 0) {
					periodTypeCombo.select(repeatingType);
					refreshRepeatingPeriodHijri();
				} else {
					periodTypeCombo.clearSelection();
					refreshRepeatingPeriodHijri();
				}

				// in repeating mode
				int selectedRepeat = modelAccessor.getPeriodBasis();
				if (selectedRepeat == 0) {
					lastFullPeriodButton.setSelection(true);
					inProgressButton.setSelection(false);
				} else if (selectedRepeat == 1) {
					lastFullPeriodButton.setSelection(false);
					inProgressButton.setSelection(true);
				} else {
					lastFullPeriodButton.setSelection(false);
					inProgressButton.setSelection(false);
				}
				if (((KPIType) getModel()).getAggregatedDefinition().getDateTimeMetricFilter().getRepeatingPeriod() == null) {
					repeatButton.setSelection(false);
					stackLayout.topControl = null;
					timeDimComposite.layout(true);
				}
			} else if (rollingButton.getSelection()) {
				String numPeriods = modelAccessor.getRollingNumPeriods();
				setText(daysText, numPeriods);

				int type = modelAccessor.getRollingPeriodType();
				if (((KPIType) getModel()).getAggregatedDefinition().getDateTimeMetricFilter().getRollingPeriod() == null) {
					rollingButton.setSelection(false);
					stackLayout.topControl = null;
					timeDimComposite.layout(true);
				}
			} else if (fixedButton.getSelection()){
				
				// Same start and end reload as the fixed branch above.
				startDateSaved = modelAccessor.getStartEndDate(true);
				Object[] parse =  {};
				Calendar calendar = null;
				if (startDateSaved != null && !"".equals(startDateSaved)) {
					parse = UiUtils.parseStringToCalendarAndTimeZone(modelAccessor
							.getStartEndDate(true), "dateTime");
					calendar = (parse != null && parse[0] instanceof Calendar) ? (Calendar)parse[0] : null;
				}
				if (calendar != null) {
					startDateSaved = modelAccessor.getStartEndDate(true);
					startDateUI = UiUtils.convertCalendarToString(calendar,"yyyy-MM-dd'T'HH:mm:ss");					
					setText(startText, startDateUI);
				} else {
					setText(startText, modelAccessor.getStartEndDate(true));
					startDateUI = modelAccessor.getStartEndDate(true);
				}
				
				endDateSaved = modelAccessor.getStartEndDate(false);
				Object[] endParse = {};
				Calendar endCalendar = null;
				if (endDateSaved != null && !"".equals(endDateSaved)) {
					endParse = UiUtils.parseStringToCalendarAndTimeZone(modelAccessor
							.getStartEndDate(false), "dateTime");
					endCalendar = (endParse != null && endParse[0] instanceof Calendar) ? 
							(Calendar)endParse[0] : null;
				}
				if (endCalendar != null) {
					endDateSaved = modelAccessor.getStartEndDate(false);
					endDateUI = UiUtils.convertCalendarToString(endCalendar,"yyyy-MM-dd'T'HH:mm:ss");					
					setText(endText, endDateUI);
				} else {
					setText(endText, modelAccessor.getStartEndDate(false));
					endDateUI = modelAccessor.getStartEndDate(false);
				}
				
				if (((KPIType) getModel()).getAggregatedDefinition().getDateTimeMetricFilter().getFixedPeriod() == null) {
					fixedButton.setSelection(false);
					stackLayout.topControl = null;
					timeDimComposite.layout(true);
				}
			}
		}

		// re-layout the form and its enclosing page book
		getManagedForm().reflow(true);
		// Radio and stack changes alter the section's height, so after the managed form reflows,
		// the nearest ScrolledPageBook ancestor, if any, is reflowed too; the loop stops at the
		// top of the parent chain.
		Composite composite = getSection();
		while (!(composite instanceof ScrolledPageBook) && composite != null) {
			composite = composite.getParent();
		}
		if (composite instanceof ScrolledPageBook) {
			((ScrolledPageBook) composite).reflow(true);
		}
	}

	/*
	 * Moves the focus to the widget showing the given object and feature; a
	 * KPIMetricFilterRefType selects just its metric row.
	 */
	public void selectGotoObject(EObject gotoObj, String featureName) {
		// An empty feature name focuses the definition's kind radio, and other names are matched
		// against the EMF feature names. For version aggregation, focus goes to whichever radio is
		// selected, and nowhere if neither is.
		if(gotoObj instanceof KPIAggregatedDefinitionType) {
			if(featureName.equals("")) {
				aggButton.setFocus();
			} else if(MmPackage.eINSTANCE.getKPIAggregatedDefinitionType_AggregationType().getName().equals(featureName)) {
				aggFuncCombo.setFocus();
			} else if(MmPackage.eINSTANCE.getKPIAggregatedDefinitionType_VersionAggregation().getName().equals(featureName)) {
				if(allVersionButton.getSelection()) {
					allVersionButton.setFocus();
				} else if(recVersionButton.getSelection()) {
					recVersionButton.setFocus();
				}
			}
		} else if(gotoObj instanceof KPICalculatedDefinitionType) {
			if(featureName.equals("")) {
				calButton.setFocus();
			}
		} else if(gotoObj instanceof ExpressionSpecificationType) {
			// An expression inside a calculated definition focuses and selects the expression
			// text; one inside a metric filter selects that row.
			if(((ExpressionSpecificationType) gotoObj).eContainer() instanceof KPICalculatedDefinitionType) {
				calKpiText.setFocus();
				calKpiText.selectAll();
			} else if (((ExpressionSpecificationType)gotoObj).eContainer() instanceof KPIMetricFilterRefType) {
				StructuredSelection metricFilterSS = new StructuredSelection(((ExpressionSpecificationType) gotoObj).eContainer());
				ivTableViewer.setSelection(metricFilterSS);
			}
		} else if(gotoObj instanceof KPIMetricFilterRefType) {
			StructuredSelection ss = new StructuredSelection(gotoObj);
			ivTableViewer.setSelection(ss);
		} else if(gotoObj instanceof KPIDateTimeMetricFilterRefType) {
			timeDimensionText.setFocus();
			timeDimensionText.selectAll();
		} else if(gotoObj instanceof ReferenceType) {
			// References are dispatched by their target: a monitoring context focuses the context
			// field, a metric the metric field.
			NamedElementType element = ((ReferenceType)gotoObj).getRefObject();
			if(element instanceof MonitoringContextType) {
				mcText.setFocus();
				mcText.selectAll();
			} else if(element instanceof BaseMetricType) {
				metricText.setFocus();
				metricText.selectAll();
			}
		} else if(gotoObj instanceof DateTimeDimensionRepeatingPeriodType){
			if(featureName.equals("")) {
				repeatButton.setFocus();
			} else if(MmPackage.eINSTANCE.getDateTimeDimensionRepeatingPeriodType_PeriodBasis().getName().equals(featureName)){
				if(lastFullPeriodButton.getSelection()) {
					lastFullPeriodButton.setFocus();
				} else if(inProgressButton.getSelection()) {
					inProgressButton.setFocus();
				}
			} else if(MmPackage.eINSTANCE.getDateTimeDimensionRepeatingPeriodType_PeriodType().getName().equals(featureName)) {
				periodTypeCombo.setFocus();
			} else if(MmPackage.eINSTANCE.getDateTimeDimensionRepeatingPeriodType_Timezone().getName().equals(featureName)) {
				timeZoneCombo.setFocus();
			}
		} else if(gotoObj instanceof DateTimeDimensionRollingPeriodType) {
			if(featureName.equals("")){
				rollingButton.setFocus();
			} else if(MmPackage.eINSTANCE.getDateTimeDimensionRollingPeriodType_NumPeriods().getName().equals(featureName)) {
				daysText.setFocus();
				daysText.selectAll();
			} else if(MmPackage.eINSTANCE.getDateTimeDimensionRollingPeriodType_PeriodType().getName().equals(featureName)) {
				rollingPeriodTypeCombo.setFocus();
			}
		} else if(gotoObj instanceof DateTimeDimensionFixedPeriodType) {
			if(featureName.equals("")){
				fixedButton.setFocus();
			} else if(MmPackage.eINSTANCE.getDateTimeDimensionFixedPeriodType_StartDate().getName().equals(featureName)) {
				startText.setFocus();
				startText.selectAll();
			} else if(MmPackage.eINSTANCE.getDateTimeDimensionFixedPeriodType_EndDate().getName().equals(featureName)) {
				endText.setFocus();
				endText.selectAll();
			} else if(MmPackage.eINSTANCE.getDateTimeDimensionFixedPeriodType_Timezone().getName().equals(featureName)) {
				fixTimeZoneCombo.setFocus();
			}
		}
	}


	/**
	 * Publishes the first existing period among repeating, rolling and fixed with the reference
	 * that holds it, else the filter, definition or KPI with no reference.
	 */
	private void setTimeDimensionSwitchSelection() {
		Object currentSelection = null;
		EReference ref = null;
		if (((KPIType) getModel()).getAggregatedDefinition() != null) {
			if (((KPIType) getModel()).getAggregatedDefinition()
					.getDateTimeMetricFilter() != null) {
				if (((KPIType) getModel()).getAggregatedDefinition()
						.getDateTimeMetricFilter().getRepeatingPeriod() != null) {
					currentSelection = ((KPIType) getModel())
							.getAggregatedDefinition()
							.getDateTimeMetricFilter().getRepeatingPeriod();
					ref = MmPackage.eINSTANCE
							.getKPIDateTimeMetricFilterRefType_RepeatingPeriod();
				} else if (((KPIType) getModel()).getAggregatedDefinition()
						.getDateTimeMetricFilter().getRollingPeriod() != null) {
					currentSelection = ((KPIType) getModel())
							.getAggregatedDefinition()
							.getDateTimeMetricFilter().getRollingPeriod();
					ref = MmPackage.eINSTANCE
							.getKPIDateTimeMetricFilterRefType_RollingPeriod();
				} else if (((KPIType) getModel()).getAggregatedDefinition()
						.getDateTimeMetricFilter().getFixedPeriod() != null) {
					currentSelection = ((KPIType) getModel())
							.getAggregatedDefinition()
							.getDateTimeMetricFilter().getFixedPeriod();
					ref = MmPackage.eINSTANCE
							.getKPIDateTimeMetricFilterRefType_FixedPeriod();
				} else {
					currentSelection = ((KPIType) getModel())
							.getAggregatedDefinition().getDateTimeMetricFilter();
				}
			} else {
				currentSelection = ((KPIType) getModel())
						.getAggregatedDefinition();
			}
		} else {
			currentSelection = getModel();
		}

		Object[] selection = { currentSelection, ref };
		setSwitchSelection(selection);
	}

	/**
	 * Collects validation markers for the KPI and for its aggregated definition, or for its
	 * calculated one when there is no aggregated one. A marker whose object is mapped to a widget
	 * decorates each widget that findWidget returns for its attributeName, and markers for
	 * unmapped objects are ignored. Every mapped widget that received no marker then has its error
	 * decoration hidden.
	 */
	private void refreshKPIErrorStatus() {
		List<SmartTextField> alreadyShownWidgets = new ArrayList<SmartTextField>();

		List<BeMarkerHolder> shapeErrors = new ArrayList<BeMarkerHolder>();

		List kpiErrors = DynamicValidationHelper.instance().getErrorList(getEditingDomain().getDOMDocument(), getModel());
		if (kpiErrors != null && !kpiErrors.isEmpty()) {
			shapeErrors.addAll(kpiErrors);
		}

		// calc or agg depending on if we're using an aggregation
		if (((KPIType)getModel()).getAggregatedDefinition() != null) {
			kpiErrors = DynamicValidationHelper.instance().getErrorList(getEditingDomain().getDOMDocument(), ((KPIType)getModel()).getAggregatedDefinition());
			if (kpiErrors != null && !kpiErrors.isEmpty()) {
				shapeErrors.addAll(kpiErrors);
			}
		} else if (((KPIType)getModel()).getCalculatedDefinition() != null) {
			kpiErrors = DynamicValidationHelper.instance().getErrorList(getEditingDomain().getDOMDocument(), ((KPIType)getModel()).getCalculatedDefinition());
			if (kpiErrors != null && !kpiErrors.isEmpty()) {
				shapeErrors.addAll(kpiErrors);
			}
		}

		// for each row in the error list, route the marker to the appropriate
		// widget for error decoration
		if (!shapeErrors.isEmpty()) {
			// Look through all the objects that we have widgets for
			Collection widgetObjects = getWidgetsMap().values();
			for (BeMarkerHolder holder : shapeErrors) {
				EObject refObject = holder.getMarkerObject();
				if (widgetObjects.contains(refObject)) {
					// retrieve the corresponding control
					String attributeName = (String) holder.getMarkerAttribute("attributeName");
					SmartTextField[] textWidgets = findWidget(refObject, attributeName);
					if (textWidgets != null) {
						for (int j=0; j<textWidgets.length; j++) {
							// add the markers for each valid component (an @ref might have two textfields)
							alreadyShownWidgets.add(textWidgets[j]);
							// Each decoration is placed at the bottom left of its field.
							FieldDecoration fieldDecoration = textWidgets[j].getErrorDecoration(holder);
							textWidgets[j].getDecoratedField().addFieldDecoration(fieldDecoration, SWT.BOTTOM | SWT.LEFT, false);
						}
					}
				}
			}
		}

		// Now, for the remaining widgets that were not updated for visual
		// decorations, ensure that they don't have error decorations so that
		// when removing or undoing actions, error decorations are properly
		// cleared
		Collection widgetSet = getWidgetsMap().keySet();
		widgetSet.removeAll(alreadyShownWidgets);
		Iterator iter = widgetSet.iterator();
		while(iter.hasNext()) {
			SmartTextField widget = (SmartTextField) iter.next();
			widget.hideErrorDecoration();
		}
	}
}
