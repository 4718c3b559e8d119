/*
 * Builds an SWT group where the user picks a time filter type (None, Current Period, Previous
 * Period, Fixed Interval or Sliding Interval), fills in its period, metric, count or dates, and
 * gets back a TimeFilter. The constructor only stores its inputs and loads the calendar icon.
 * createContents then builds the controls and, through updateWithCurrentTimeFilter, loads any
 * initial filter into them. Selection listeners write the user's choices into shared selected*
 * fields, and getTimeFilter reads those fields on demand to build a PeriodTimeFilter,
 * SlidingPeriodTimeFilter or FixedPeriodTimeFilter. metricIds and metricNames are parallel arrays,
 * so a name's position picks its id.
 */
package com.ibm.wbimonitor.plugin.st.mydashboard.ui.widgets;

import com.ibm.wbimonitor.plugin.st.mydashboard.Activator;
import com.ibm.wbimonitor.plugin.st.mydashboard.Messages;
import com.ibm.wbimonitor.plugin.st.mydashboard.util.DateFormatter;
import com.ibm.wbimonitor.plugin.st.mydashboard.util.FixedPeriodTimeFilter;
import com.ibm.wbimonitor.plugin.st.mydashboard.util.PeriodTimeFilter;
import com.ibm.wbimonitor.plugin.st.mydashboard.util.SlidingPeriodTimeFilter;
import com.ibm.wbimonitor.plugin.st.mydashboard.util.TimeFilter;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * A widget that presents a user control which provides data input 
 * for the timefilter data. It also incorporates all the callback 
 * functions to handle user input events.
 */
public class TimeFilterWidget {

	public final static String COPYRIGHT = "Copyright IBM Corporation 2008."; //$NON-NLS-1$

	// Time filter currently defined by this widget.
	private TimeFilter timeFilter = null;	

	// Controls for the instances of Time Filter definitions.
	private Composite compositeTimeFilterDefintion = null;

	/**
	 * Chooses the filter type; its item order is tied to the numeric filter type codes used in
	 * updateWithCurrentTimeFilter.
	 */
	private Combo comboTimeFilter = null;
	/**
	 * Each panel has its own period and metric combos. Every metric combo gets metricNames as its
	 * items, so a selection index in any of them is also an index into metricIds.
	 */
	private Combo comboCurrentMetricId = null;
	private Combo comboCurrentPeriod = null;
	private Combo comboPreviousMetricId = null;
	private Combo comboPreviousPeriod = null;
	private Combo comboSlidingMetricId = null;
	private Combo comboSlidingPeriod = null;
	private Combo comboFixedMetricId = null;
	/**
	 * Count of periods for the sliding interval, limited to 1..1000 in createContents.
	 */
	private Spinner spinner = null;
	

	/**
	 * Parallel arrays: metricIds[i] is the id for the display name metricNames[i]. getTimeFilter
	 * and the metric combo listeners depend on both having matching length and order.
	 */
	private String[] metricNames = null;
	private String[] metricIds = null;
	
		
	//The following attributes support the Time Filter Definition layout
	private StackLayout stackLayout;
	/**
	 * The four definition panels are stacked in one composite and only the stack layout's
	 * topControl is shown; a null topControl, used for None, shows no panel.
	 */
	private Composite compTFDef_SlidingInterval;
	private Composite compTFDef_CurrentPeriod;
	private Composite compTFDef_PreviousPeriod;
	private Composite compTFDef_FixedInterval;
	/**
	 * Read-only texts that show the chosen from and to dates; the millisecond values themselves
	 * are kept in selectedFromDate and selectedToDate.
	 */
	private Text textDateTimeFrom3;
	private Text textDateTimeTo3;
	
	// Keep track of the current Filter values.
	private String selectedTimeFilterType = null;
	/**
	 * Working state written by the listeners and read by getTimeFilter. All panels share the
	 * period and metric fields, so switching the filter type must reset them.
	 */
	private String selectedTimePeriod     = null;
	private String selectedMetricName     = null;
	private String selectedMetricId       = null;
	/**
	 * 1 matches the spinner minimum, so the default is already a valid sliding quantity.
	 */
	private int    selectedSlidingCount   = 1;
	/**
	 * -1 means no date chosen yet; otherwise the value is milliseconds from
	 * GregorianCalendar.getTimeInMillis.
	 */
	private long   selectedFromDate       = -1;
	private long   selectedToDate         = -1;
		
	/**
	 * Calendar icon for both date buttons, created in the constructor and released by dispose; it
	 * stays null if loading fails.
	 */
	private Image IMAGE_CAL;	
	/**
	 * Kept from the constructor because the controls are only built later, in createContents.
	 */
	private Composite parent = null;
	private int style = SWT.NONE;
	
	
	/**
	 * Creates a TimeFilterWidget with a parent container widget.
	 * @param viewer The parent composite of the widget controls.
	 * @param style The style of the time filter group.
	 * @param tf The initial time filter, may be null.
	 * @param metricIds The ids of the selectable time metrics.
	 * @param metricNames The names of the selectable time metrics.
	 */
	public TimeFilterWidget(Composite viewer, int style, final TimeFilter tf, final String[] metricIds, final String[] metricNames)
	{
		super();
		
		// Only stores the arguments. No control exists until createContents runs, so setMetricIds
		// must not be called before it.
		this.metricIds = metricIds;
		this.metricNames = metricNames;
		this.timeFilter = tf;
		
		try {
			// createImage allocates an operating-system resource, which dispose later frees. Any
			// failure here, such as a missing icon, is printed and the buttons are built without
			// an image.
			IMAGE_CAL = AbstractUIPlugin.imageDescriptorFromPlugin("com.ibm.wbimonitor.plugin.st.mydashboard", //$NON-NLS-1$
			"icons/cal.gif").createImage(); //$NON-NLS-1$
		}
		catch (Exception e)
		{
			e.printStackTrace(System.out);
		}

		this.parent = viewer;
		this.style = style;
	}
	
	/**
	 * Gets the time filter that was defined by the user.
	 * @return The TimeFilter instance of the time filter as defined by the user.
	 */
	public TimeFilter getTimeFilter() {
		// Builds a new filter only when every field needed by the chosen type is set. Otherwise it
		// returns the held timeFilter: the initial filter until the type combo changes, then null
		// until the shown panel is complete.
		if ("Current Period".equals(selectedTimeFilterType)) { //$NON-NLS-1$
			if (selectedTimePeriod != null && selectedMetricName != null) {
				// The id is found by the name's position in metricNames, so the name must be one
				// of its entries. Type code 101 marks a current period filter.
				int index = Arrays.asList(this.metricNames).indexOf(selectedMetricName);
				this.selectedMetricId = metricIds[index];
				timeFilter = new PeriodTimeFilter(101, selectedTimePeriod, selectedMetricId, selectedMetricName);
			}
		} else if ("Previous Period".equals(selectedTimeFilterType)) { //$NON-NLS-1$
			if (selectedTimePeriod != null && selectedMetricName != null) {
				int index = Arrays.asList(this.metricNames).indexOf(selectedMetricName);
				this.selectedMetricId = metricIds[index];
				// Type code 102 marks a previous period filter; the other arguments match the
				// current period case.
				timeFilter = new PeriodTimeFilter(102, selectedTimePeriod, selectedMetricId, selectedMetricName);
			}
		} else if ("Sliding Interval".equals(selectedTimeFilterType)) { //$NON-NLS-1$
			// The spinner cannot go below 1, so the count test matters for a quantity copied from
			// an initial filter by updateWithCurrentTimeFilter.
			if (selectedTimePeriod != null && selectedMetricName != null && selectedSlidingCount > 0) {
				int index = Arrays.asList(this.metricNames).indexOf(selectedMetricName);
				selectedMetricId = metricIds[index];
				timeFilter = new SlidingPeriodTimeFilter(selectedSlidingCount, selectedTimePeriod, selectedMetricId, selectedMetricName);
			}
		} else if ("Fixed Interval".equals(selectedTimeFilterType)) { //$NON-NLS-1$
			// Both dates must be set and the end must be strictly later than the start. For
			// example, from 1000 and to 1000 builds nothing, and the held timeFilter is returned.
			if (selectedMetricName != null && selectedFromDate > -1 && selectedToDate > selectedFromDate) {
				int index = Arrays.asList(this.metricNames).indexOf(selectedMetricName);
				selectedMetricId = metricIds[index];
				timeFilter = new FixedPeriodTimeFilter(selectedFromDate, selectedToDate, selectedMetricId, selectedMetricName);
			}
		} else {
			// For None or no type, the held filter and all working state are cleared, so null is
			// returned. The same happens if createContents never ran, because only the type combo
			// and updateWithCurrentTimeFilter set selectedTimeFilterType.
			this.timeFilter = null;
			this.selectedTimePeriod     = null;
			this.selectedMetricName     = null;
			this.selectedSlidingCount   = 1;
			this.selectedFromDate       = -1;
			this.selectedToDate         = -1;		
			this.selectedTimeFilterType = null;
		}
		// Logged on every call, including when the result is null.
		Activator.log("TimeFilterComposite::getTimeFilter", Messages.getString("TimeFilterWidget.returning_timeFilter") + timeFilter); //$NON-NLS-1$
		return timeFilter;
	}

	/*
	 * Create controls for data input.
	 */
	public void createContents() {
		
		try {

			// Builds the whole control tree under parent and ends by loading the initial filter.
			// An exception during building is printed, and controls after that point are not
			// created.
			Group compositeTimeFilter = new Group(parent, style);
			compositeTimeFilter.setText(Messages.getString("TimeFilterWidget.time_filter")); //$NON-NLS-1$

			GridLayout gridLayout = new GridLayout();
		    gridLayout.numColumns = 1;
			compositeTimeFilter.setLayout(gridLayout);
		
			GridData gridData = new GridData();
			gridData.minimumWidth = 150;
			gridData.widthHint = 400;
			
			Label lbl = new Label(compositeTimeFilter, SWT.NONE);
			lbl.setText(Messages.getString("TimeFilterWidget.tile_filter_limit")); //$NON-NLS-1$

			//***************************************************************************
			// Composite - Select Filter Type
			//***************************************************************************
			Composite compositeFilterSelection = new Composite(compositeTimeFilter, SWT.NONE);	
			compositeFilterSelection.setLayout(new RowLayout(SWT.HORIZONTAL));

			Label labelFilterSelection = new Label(compositeFilterSelection, SWT.NONE);
			labelFilterSelection.setText(Messages.getString("TimeFilterWidget.select_filter_type")); //$NON-NLS-1$
			
			comboTimeFilter = new Combo(compositeFilterSelection, SWT.DROP_DOWN | SWT.READ_ONLY);						
			// Item order matters: updateWithCurrentTimeFilter selects index type minus 100. So 101
			// picks Current Period, 102 Previous Period, 103 Fixed Interval and 104 Sliding
			// Interval, while index 0 is None.
			comboTimeFilter.setItems(new String[] { "None", "Current Period", "Previous Period", "Fixed Interval", "Sliding Interval" }); //$NON-NLS-1$
			comboTimeFilter.select(0);
			comboTimeFilter.addSelectionListener(new SelectionListener() {
				
				// Clears every working value without touching the controls; widgetSelected reuses
				// it for the None choice.
				public void widgetDefaultSelected(SelectionEvent event) {
					selectedTimePeriod     = null;
					selectedMetricName     = null;
					selectedSlidingCount   = 1;
					selectedFromDate       = -1;
					selectedToDate         = -1;		
					selectedTimeFilterType = null;
				}
				
				// Shows the panel for the chosen type and resets every panel's controls and
				// values. This keeps choices made on a previously shown panel out of the new
				// filter.
				public void widgetSelected(SelectionEvent event) {
					String filterType = comboTimeFilter.getText(); //$NON-NLS-1$
					if ("None".equals(filterType)) { //$NON-NLS-1$
						widgetDefaultSelected(event);
						// A null top control leaves the definition area empty.
						stackLayout.topControl = null;													
					} else if ("Current Period".equals(filterType)) { //$NON-NLS-1$
						stackLayout.topControl = compTFDef_CurrentPeriod;
						selectedTimeFilterType = "Current Period";
					} else if ("Previous Period".equals(filterType)) { //$NON-NLS-1$
						stackLayout.topControl = compTFDef_PreviousPeriod;						
						selectedTimeFilterType = "Previous Period";
					} else if ("Fixed Interval".equals(filterType)) { //$NON-NLS-1$
						stackLayout.topControl = compTFDef_FixedInterval;						
						selectedTimeFilterType = "Fixed Interval";
					} else if ("Sliding Interval".equals(filterType)) { //$NON-NLS-1$
						stackLayout.topControl = compTFDef_SlidingInterval;						
						selectedTimeFilterType = "Sliding Interval";
					}		
					selectedTimePeriod     = null;
					selectedMetricName     = null;
					selectedSlidingCount   = 1;
					selectedFromDate       = -1;
					selectedToDate         = -1;
					// Dropping the held filter makes getTimeFilter return null until the newly
					// shown panel is filled in.
					timeFilter = null;
					comboCurrentPeriod.deselectAll();
					comboCurrentMetricId.deselectAll();
					comboPreviousPeriod.deselectAll();
					comboPreviousMetricId.deselectAll();
					comboSlidingPeriod.deselectAll();
					comboSlidingMetricId.deselectAll();
					comboFixedMetricId.deselectAll();
					// Keeps the spinner in step with selectedSlidingCount, which was reset to 1
					// above.
					spinner.setSelection(1);
					textDateTimeFrom3.setText(""); //$NON-NLS-1$
					textDateTimeTo3.setText(""); //$NON-NLS-1$
					// The stack only shows a changed topControl after layout runs on its
					// composite.
					compositeTimeFilterDefintion.layout();
				}
			});

			// setup stack layout for the time filter definitions
			compositeTimeFilterDefintion = new Composite(compositeTimeFilter, SWT.NONE);
			stackLayout = new StackLayout();
			compositeTimeFilterDefintion.setLayout(stackLayout);


		//***************************************************************************
		// Composite 1 - Current Period
		//***************************************************************************
			compTFDef_CurrentPeriod = new Composite(compositeTimeFilterDefintion, SWT.NONE);	
			// Four columns place the period label, period combo, metric label and metric combo on
			// one row.
			GridLayout gridTFCurrent = new GridLayout();
			gridTFCurrent.numColumns = 4;
			compTFDef_CurrentPeriod.setLayout(gridTFCurrent);

			Label labelPeriod1 = new Label(compTFDef_CurrentPeriod, SWT.NONE);
			labelPeriod1.setText(Messages.getString("TimeFilterWidget.period")); //$NON-NLS-1$
		
		// combo goes here
			comboCurrentPeriod = new Combo(compTFDef_CurrentPeriod, SWT.DROP_DOWN | SWT.READ_ONLY);	
			comboCurrentPeriod.setItems(new String[] {"Year", "Month", "Day"}); //$NON-NLS-1$		
			comboCurrentPeriod.setItems(new String[] {"Year", "Month", "Day"}); //$NON-NLS-1$

			comboCurrentPeriod.addSelectionListener(new SelectionListener() {
				
				public void widgetDefaultSelected(SelectionEvent event) {
					selectedTimePeriod = null;
					
				}
				
				public void widgetSelected(SelectionEvent event) {
					// Only the period name is stored here; getTimeFilter pairs it with the metric
					// later.
					selectedTimePeriod = comboCurrentPeriod.getText(); //$NON-NLS-1$
					
				}
			});
		
			Label labelMetricId1 = new Label(compTFDef_CurrentPeriod, SWT.NONE);
			labelMetricId1.setText(Messages.getString("TimeFilterWidget.time_metric")); //$NON-NLS-1$
		
			// combo goes here		
			comboCurrentMetricId = new Combo(compTFDef_CurrentPeriod, SWT.DROP_DOWN | SWT.READ_ONLY);
			comboCurrentMetricId.setItems(this.metricNames);
			comboCurrentMetricId.addSelectionListener(new SelectionListener() {	
				public void widgetDefaultSelected(SelectionEvent event) {
					selectedMetricName = null;
				}
				public void widgetSelected(SelectionEvent event) {
					selectedMetricName = comboCurrentMetricId.getText(); //$NON-NLS-1$
					// The selection index is valid for metricIds because this combo's items are
					// metricNames in the same order.
					selectedMetricId = metricIds[comboCurrentMetricId.getSelectionIndex()];
				}
			});

	
	//***************************************************************************
	// Composite 2 - Previous Period
	//***************************************************************************

			compTFDef_PreviousPeriod = new Composite(compositeTimeFilterDefintion, SWT.NONE);	
			GridLayout gridTFPrevious = new GridLayout();
			gridTFPrevious.numColumns = 4;
			compTFDef_PreviousPeriod.setLayout(gridTFPrevious);	

			Label labelPeriod2 = new Label(compTFDef_PreviousPeriod, SWT.NONE);
			labelPeriod2.setText(Messages.getString("TimeFilterWidget.period1")); //$NON-NLS-1$
		
			// combo goes here
			comboPreviousPeriod = new Combo(compTFDef_PreviousPeriod, SWT.DROP_DOWN | SWT.READ_ONLY);		
			comboPreviousPeriod.setItems(new String[] {"Year", "Month", "Day"}); //$NON-NLS-1$
			comboPreviousPeriod.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent event) {
					selectedTimePeriod = null;		
				}
				public void widgetSelected(SelectionEvent event) {
					selectedTimePeriod = comboPreviousPeriod.getText(); //$NON-NLS-1$
				}
			});
	
			Label labelMetricId2 = new Label(compTFDef_PreviousPeriod, SWT.NONE);
			labelMetricId2.setText(Messages.getString("TimeFilterWidget.time_metric1")); //$NON-NLS-1$
		
			// combo goes here
			comboPreviousMetricId = new Combo(compTFDef_PreviousPeriod, SWT.DROP_DOWN | SWT.READ_ONLY);
			comboPreviousMetricId.setItems(this.metricNames);
			comboPreviousMetricId.addSelectionListener(new SelectionListener() {	
				public void widgetDefaultSelected(SelectionEvent event) {
					selectedMetricName = null;
				}
				public void widgetSelected(SelectionEvent event) {
					selectedMetricName = comboPreviousMetricId.getText(); //$NON-NLS-1$
					// Same index mapping as the current period metric combo.
					selectedMetricId = metricIds[comboPreviousMetricId.getSelectionIndex()];
				}
			});
		

			
	//***************************************************************************
	// Composite 3 - Fixed Interval
	//***************************************************************************
			
			compTFDef_FixedInterval = new Composite(compositeTimeFilterDefintion, SWT.NONE);	
			GridLayout gridTFFixed = new GridLayout();
			// Three columns: label, read-only text and calendar button for From, the same for To,
			// then the metric label and combo.
			gridTFFixed.numColumns = 3;
			compTFDef_FixedInterval.setLayout(gridTFFixed);	

			Label labelDateTimeFrom3 = new Label(compTFDef_FixedInterval, SWT.BEGINNING);
			labelDateTimeFrom3.setText(Messages.getString("TimeFilterWidget.from")); //$NON-NLS-1$
																
			textDateTimeFrom3 = new Text(compTFDef_FixedInterval, SWT.BORDER);
			// Not editable, so dates are entered only through the calendar dialogs, which also
			// update selectedFromDate and selectedToDate.
			textDateTimeFrom3.setEditable(false);
			textDateTimeFrom3.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
	
			Button buttonDateTimeFrom = new Button(compTFDef_FixedInterval, SWT.PUSH | SWT.CENTER);
			buttonDateTimeFrom.setImage(IMAGE_CAL);
			buttonDateTimeFrom.setToolTipText(Messages.getString("TimeFilterWidget.clk_date")); //$NON-NLS-1$
			buttonDateTimeFrom.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent evt)
				{
					// Each click builds a new dialog shell. open returns at once, and the chosen
					// value comes back only through the OK listener.
					final Shell dialog = new Shell(compTFDef_FixedInterval.getShell(), SWT.DIALOG_TRIM);
					dialog.setLayout(new GridLayout(2, false));
					final DateTime calendar = new DateTime(dialog, SWT.CALENDAR | SWT.BORDER);
					GridData dataCalendar = new GridData();
					dataCalendar.horizontalSpan = 2;
					calendar.setLayoutData(dataCalendar);

					final DateTime time = new DateTime(dialog, SWT.TIME | SWT.LONG);

					GridData dataTime = new GridData();
					dataTime.horizontalSpan = 2;
					time.setLayoutData(dataTime);

					// If a from date is already set, the dialog starts at that date and time
					// instead of the current one.
					if(TimeFilterWidget.this.selectedFromDate > -1 ) {
						GregorianCalendar cal =  new GregorianCalendar();
						cal.setTimeInMillis(TimeFilterWidget.this.selectedFromDate);
						calendar.setDay(cal.get(Calendar.DAY_OF_MONTH));
						// Calendar.MONTH and the DateTime month are both zero-based, so the value
						// is copied without adjustment.
						calendar.setMonth(cal.get(Calendar.MONTH));
						calendar.setYear(cal.get(Calendar.YEAR));
						time.setHours(cal.get(Calendar.HOUR_OF_DAY));
						time.setMinutes(cal.get(Calendar.MINUTE));
						time.setSeconds(cal.get(Calendar.SECOND));
					}
					
					Button ok = new Button(dialog, SWT.PUSH);
					ok.setText(Messages.getString("TimeFilterWidget.OK")); //$NON-NLS-1$
					ok.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
					ok.addSelectionListener(new SelectionAdapter() {
						public void widgetSelected(SelectionEvent e)
						{
							
							// Starts from the current time and overwrites year through second with
							// the dialog's values, then stores the result in milliseconds and
							// shows it formatted.
							GregorianCalendar cal = new GregorianCalendar();
							cal.set(Calendar.YEAR, calendar.getYear());
							cal.set(Calendar.MONTH, calendar.getMonth());
							cal.set(Calendar.DATE, calendar.getDay());
							cal.set(Calendar.HOUR_OF_DAY, time.getHours());
							cal.set(Calendar.MINUTE, time.getMinutes());
							cal.set(Calendar.SECOND, time.getSeconds());							

							TimeFilterWidget.this.selectedFromDate = cal.getTimeInMillis();
							
							TimeFilterWidget.this.textDateTimeFrom3.setText(
								DateFormatter.toString(TimeFilterWidget.this.selectedFromDate));
							
							dialog.close();
						}
					});
					Button cancel = new Button(dialog, SWT.PUSH);
					cancel.setText(Messages.getString("TimeFilterWidget.Cancel")); //$NON-NLS-1$
					cancel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
					cancel.addSelectionListener(new SelectionAdapter() {
						public void widgetSelected(SelectionEvent e)
						{
							// Cancel closes the dialog without touching selectedFromDate.
							dialog.close();
						}
					});

					dialog.setDefaultButton(ok);
					dialog.pack();
					dialog.open();
				}
			}
			);
		
		
			Label labelDateTimeTo3 = new Label(compTFDef_FixedInterval, SWT.BEGINNING);
			labelDateTimeTo3.setText(Messages.getString("TimeFilterWidget.to")); //$NON-NLS-1$
																
			textDateTimeTo3 = new Text(compTFDef_FixedInterval, SWT.BORDER);
			textDateTimeTo3.setEditable(false);
			textDateTimeTo3.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
	
			Button buttonDateTimeTo = new Button(compTFDef_FixedInterval, SWT.PUSH | SWT.CENTER);
			buttonDateTimeTo.setImage(IMAGE_CAL);
			buttonDateTimeTo.setToolTipText(Messages.getString("TimeFilterWidget.clk_date1")); //$NON-NLS-1$
			buttonDateTimeTo.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent evt)
				{
					final Shell dialog = new Shell(compTFDef_FixedInterval.getShell(), SWT.DIALOG_TRIM);
					dialog.setLayout(new GridLayout(2, false));
					final DateTime calendar = new DateTime(dialog, SWT.CALENDAR | SWT.BORDER);
					GridData dataCalendar = new GridData();
					dataCalendar.horizontalSpan = 2;
					calendar.setLayoutData(dataCalendar);

					final DateTime time = new DateTime(dialog, SWT.TIME | SWT.LONG);

					GridData dataTime = new GridData();
					dataTime.horizontalSpan = 2;
					time.setLayoutData(dataTime);		

					// Same prefill as the From dialog, using the stored to date.
					if(TimeFilterWidget.this.selectedToDate > -1 ) {
						GregorianCalendar cal =  new GregorianCalendar();
						cal.setTimeInMillis(TimeFilterWidget.this.selectedToDate);
						calendar.setDay(cal.get(Calendar.DAY_OF_MONTH));
						calendar.setMonth(cal.get(Calendar.MONTH));
						calendar.setYear(cal.get(Calendar.YEAR));
						time.setHours(cal.get(Calendar.HOUR_OF_DAY));
						time.setMinutes(cal.get(Calendar.MINUTE));
						time.setSeconds(cal.get(Calendar.SECOND));
					}

					Button ok = new Button(dialog, SWT.PUSH);
					ok.setText(Messages.getString("TimeFilterWidget.OK")); //$NON-NLS-1$
					ok.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
					ok.addSelectionListener(new SelectionAdapter() {
						public void widgetSelected(SelectionEvent e)
						{							
							GregorianCalendar cal = new GregorianCalendar();
							cal.set(Calendar.YEAR, calendar.getYear());
							cal.set(Calendar.MONTH, calendar.getMonth());
							cal.set(Calendar.DATE, calendar.getDay());
							cal.set(Calendar.HOUR_OF_DAY, time.getHours());
							cal.set(Calendar.MINUTE, time.getMinutes());
							cal.set(Calendar.SECOND, time.getSeconds());							

							TimeFilterWidget.this.selectedToDate = cal.getTimeInMillis();
							
							TimeFilterWidget.this.textDateTimeTo3.setText(
								DateFormatter.toString(TimeFilterWidget.this.selectedToDate));
							// The red text only flags a To earlier than From; the check in
							// getTimeFilter is what keeps such a range out of a filter. Equal
							// dates show black but are still rejected there, because To must be
							// strictly later.
							if(TimeFilterWidget.this.selectedToDate < TimeFilterWidget.this.selectedFromDate)
							{
								TimeFilterWidget.this.textDateTimeTo3.setForeground(TimeFilterWidget.this.parent.getDisplay().getSystemColor(SWT.COLOR_RED));
							}
							else
							{
								TimeFilterWidget.this.textDateTimeTo3.setForeground(TimeFilterWidget.this.parent.getDisplay().getSystemColor(SWT.COLOR_BLACK));
							}
							dialog.close();
						}
					});
					Button cancel = new Button(dialog, SWT.PUSH);
					cancel.setText(Messages.getString("TimeFilterWidget.cancel1")); //$NON-NLS-1$
					cancel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
					cancel.addSelectionListener(new SelectionAdapter() {
						public void widgetSelected(SelectionEvent e)
						{
							// Cancel closes the dialog without touching selectedToDate.
							dialog.close();
						}
					});

					dialog.setDefaultButton(ok);
					dialog.pack();
					dialog.open();
				}
			}
			);
	
			Label labelMetricId3 = new Label(compTFDef_FixedInterval, SWT.BEGINNING);
			labelMetricId3.setText(Messages.getString("TimeFilterWidget.time_metric2")); //$NON-NLS-1$
		
			// combo goes here
			comboFixedMetricId = new Combo(compTFDef_FixedInterval, SWT.DROP_DOWN | SWT.READ_ONLY);
			comboFixedMetricId.setItems(this.metricNames);
			comboFixedMetricId.addSelectionListener(new SelectionListener() {	
				// Unlike the current and previous metric combos, the default selection here clears
				// the id as well as the name.
				public void widgetDefaultSelected(SelectionEvent event) {
					selectedMetricName = null;
					selectedMetricId   = null;
				}
			  	public void widgetSelected(SelectionEvent event) {
					selectedMetricName = comboFixedMetricId.getText(); //$NON-NLS-1$
					selectedMetricId   = metricIds[comboFixedMetricId.getSelectionIndex()];
				}
			});

	//***************************************************************************
	// Composite 4 - Sliding Interval
	//***************************************************************************

			compTFDef_SlidingInterval = new Composite(compositeTimeFilterDefintion, SWT.NONE);	
			GridLayout gridTFSliding = new GridLayout();
			// Six columns place the past label, spinner, period label and combo, and metric label
			// and combo on one row.
			gridTFSliding.numColumns = 6;
			compTFDef_SlidingInterval.setLayout(gridTFSliding);	


			Label labelSpinner4 = new Label(compTFDef_SlidingInterval, SWT.BEGINNING);
			labelSpinner4.setText(Messages.getString("TimeFilterWidget.past")); //$NON-NLS-1$

			// spinner goes here
			spinner = new Spinner(compTFDef_SlidingInterval, SWT.BORDER);
			// A minimum of 1 keeps the sliding count positive, as getTimeFilter requires.
			spinner.setMinimum(1);
	        spinner.setMaximum(1000);
	        spinner.setSelection(1);
	        spinner.setIncrement(1);
	        spinner.setPageIncrement(10);
	        spinner.pack();
	        spinner.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Only user changes reach this listener; setSelection calls made in code do
					// not fire it.
					selectedSlidingCount = spinner.getSelection();
				}
	        });
			Label labelPeriod4 = new Label(compTFDef_SlidingInterval, SWT.BEGINNING);
			labelPeriod4.setText(Messages.getString("TimeFilterWidget.period")); //$NON-NLS-1$
		
			// combo goes here
			comboSlidingPeriod = new Combo(compTFDef_SlidingInterval, SWT.DROP_DOWN | SWT.READ_ONLY);
			// The sliding period also offers Hour and Minute, which the current and previous
			// period combos do not.
			comboSlidingPeriod.setItems(new String[] {"Year", "Month", "Day", "Hour", "Minute"}); //$NON-NLS-1$
			comboSlidingPeriod.addSelectionListener(new SelectionListener() {	
				public void widgetDefaultSelected(SelectionEvent event) {
					selectedTimePeriod = null;
				}
				public void widgetSelected(SelectionEvent event) {
					selectedTimePeriod = comboSlidingPeriod.getText(); //$NON-NLS-1$					
				}
			});
		
			Label labelMetricId4 = new Label(compTFDef_SlidingInterval, SWT.BEGINNING);
			labelMetricId4.setText(Messages.getString("TimeFilterWidget.time_metric")); //$NON-NLS-1$
			// combo goes here
			comboSlidingMetricId = new Combo(compTFDef_SlidingInterval, SWT.DROP_DOWN | SWT.READ_ONLY);
			comboSlidingMetricId.setItems(this.metricNames);
			comboSlidingMetricId.addSelectionListener(new SelectionListener() {	
				public void widgetDefaultSelected(SelectionEvent event) {
					selectedMetricName = null;
					selectedMetricId   = null;
				}
				public void widgetSelected(SelectionEvent event) {
					selectedMetricName = comboSlidingMetricId.getText(); //$NON-NLS-1$
					selectedMetricId   = metricIds[comboSlidingMetricId.getSelectionIndex()];
				}
			});
					
			// Runs last because it selects items in the combos built above. With no initial filter
			// it changes nothing, and None stays selected.
			updateWithCurrentTimeFilter();
			
		} catch(Exception e) {
			e.printStackTrace(System.out);
		}
		
	}

	/**
	 * Copies an existing filter into the working fields and controls so the widget opens showing
	 * it. All getters are read whatever the type, and then only the controls of that type's panel
	 * are set.
	 */
	private void updateWithCurrentTimeFilter() {
		
		if (this.timeFilter == null) { return; }
		
		int type = timeFilter.getFilterType();
		// filter types start at 100, matching the order of the filter type combo items
		comboTimeFilter.select(type - 100);
		// These values feed getTimeFilter directly, so an unchanged panel rebuilds an equal filter
		// from them.
		this.selectedMetricId     = timeFilter.getFilterFieldId();
		this.selectedMetricName   = timeFilter.getFilterFieldName();
		this.selectedTimePeriod   = timeFilter.getFilterPeriodStr();
		this.selectedSlidingCount = timeFilter.getFilterSlidingQuantity();
		this.selectedFromDate     = timeFilter.getFilterFromDate();
		this.selectedToDate       = timeFilter.getFilterToDate();
			
		int index = -1;
		String period = null;
		// A type outside 101..104 matches no case, so selectedTimeFilterType and the shown panel
		// keep their previous values.
		switch(type) {
		case 101:
			this.selectedTimeFilterType = "Current Period";
			// indexOf returns -1 when the name is not among the combo's items.
			index = comboCurrentMetricId.indexOf(selectedMetricName);
			comboCurrentMetricId.select(index);
			{
				// Scans the items and selects each one equal to selectedMetricName, so the last
				// match ends up selected.
				boolean val = false;
				String[] items = comboCurrentMetricId.getItems();
				for (int i = 0; i < items.length; i++) {
					val = selectedMetricName.equals(items[i]);
					if (val) {
						comboCurrentMetricId.select(i);
					}
				}
			}
			period = timeFilter.getFilterPeriodStr();
			index = comboCurrentPeriod.indexOf(period);
			comboCurrentPeriod.select(index);
			stackLayout.topControl = compTFDef_CurrentPeriod;
			break;
		case 102:
			this.selectedTimeFilterType = "Previous Period";
			index = comboPreviousMetricId.indexOf(selectedMetricName);
			comboPreviousMetricId.select(index);
			period = timeFilter.getFilterPeriodStr();
			index = comboPreviousPeriod.indexOf(period);
			comboPreviousPeriod.select(index);
			stackLayout.topControl = compTFDef_PreviousPeriod;
			break;
		case 103:
			this.selectedTimeFilterType = "Fixed Interval";
			index = comboFixedMetricId.indexOf(selectedMetricName);
			comboFixedMetricId.select(index);
			// The text fields are filled from the filter itself; the working dates were already
			// copied above.
			this.textDateTimeFrom3.setText(DateFormatter.toString(timeFilter.getFilterFromDate()));
			this.textDateTimeTo3.setText(DateFormatter.toString(timeFilter.getFilterToDate()));
			stackLayout.topControl = compTFDef_FixedInterval;
			break;
		case 104:
			this.selectedTimeFilterType = "Sliding Interval";
			index = comboSlidingMetricId.indexOf(selectedMetricName);
			comboSlidingMetricId.select(index);
			// setSelection does not fire the spinner listener, which is why selectedSlidingCount
			// was copied from the filter above.
			spinner.setSelection(timeFilter.getFilterSlidingQuantity());
			period = timeFilter.getFilterPeriodStr();
			index = comboSlidingPeriod.indexOf(period);
			comboSlidingPeriod.select(index);
			stackLayout.topControl = compTFDef_SlidingInterval;			
			break;
		}
		// Makes the stack show the topControl chosen in the switch.
		compositeTimeFilterDefintion.layout();
	}

	public String[] getMetricIds() {
		// Returns the held array itself, not a copy.
		return this.metricIds;
	}
	
	public String[] getMetricNames() {
		return this.metricNames;
	}
	
	/**
	 * Must run after createContents, because it writes to the metric combos. setItems drops each
	 * combo's selection, so the current filter is loaded again to restore it. With no held filter
	 * the combos stay unselected, while selectedMetricName keeps its old value.
	 */
	public void setMetricIds(final String[] metricIds, final String[] metricNames) {
		this.metricIds = metricIds;
		this.metricNames = metricNames;
		this.comboCurrentMetricId.setItems(this.metricNames);
		this.comboFixedMetricId.setItems(this.metricNames);
		this.comboPreviousMetricId.setItems(this.metricNames);
		this.comboSlidingMetricId.setItems(this.metricNames);
		updateWithCurrentTimeFilter();
		compositeTimeFilterDefintion.layout();
	}

	public void dispose()
	{
		// Frees only the calendar image; the controls are children of parent and are disposed with
		// it. The isDisposed check makes a second call harmless.
		if (IMAGE_CAL != null && !IMAGE_CAL.isDisposed())
		{
			IMAGE_CAL.dispose();
		}
	}

}
