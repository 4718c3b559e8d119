package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.editor.util.TimeZoneUtil;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.TypedListener;

//The date composite uses a table that contains several items (rows) and several columns.
//
//The time composite contains 3 spinner controls for hours, minutes and seconds.
//
//With Sunday as the first day of the week the layout of the days calendar is organized like this:
//
//Su  Mo  Tu  We  Th  Fr  Sa
// 1   2   3   4   5   6   7
// 8   9  10  11  12  13  14
//15  16  17  18  19  20  21
//22  23  24  25  26  27  28
//
//The number of columns of the days calendar (which is actually a table) is fixed and is 7.
// The days are positioned according to the month of the calendar and the first day of the week.
public class CalendarWidget extends Composite
{
	public final static String COPYRIGHT = "Copyright IBM Corporation 2006, 2009.";

	private CCombo monthCombo;
	private Spinner yearSpinner;
	private Table dateTable;

	private Spinner hourSpinner;
	private Spinner minuteSpinner;
	private Spinner secondSpinner;
	private CCombo amPmCombo;

	private CCombo timezoneCombo;

	// Contains the zone combo box.
	private Composite zoneComposite;

	// Contains the month combo box, the year spinner and the date table.
	private Composite dateComposite;

	// Contains the time spinners.
	private Composite timeComposite;

	private boolean compressed = false;
	private boolean hour24 = true;

  private boolean displayTimeZone = false;
	private boolean displayTimeOfDay = true;
	private boolean displayDate = true;

	private BeFormToolkit toolkit;

  // Represents the current state of the calendar.
	private Calendar calendar;


	private String[] ivAvailableTimeZones;
	int ivSelectionTimeZoneIndex = 0;
	private String ivSelectedTimeZoneGMTID;



	/**
	 * Constructs a new instance of this class. Causes
	 * zone controls to be created.
	 *
	 * @param parent a widget which will be the parent of the new instance (cannot be null)
	 * @param style the style of widget to construct
	 */
	public CalendarWidget(BeFormToolkit windowToolkit, Composite parent, int style)
	{
		// Delegates with the zone, time and date parts all shown.
		this(windowToolkit, parent, style, true, true, true);
		this.toolkit = windowToolkit;
		TimeZoneUtil tzu = TimeZoneUtil.instance();
		String[] ids = tzu.getAvailableTimeZones();
		String[] zones = new String[ids.length];
    Arrays.sort (ids);
	}

  /**
   * Constructs a new instance of this class.
   *
   * @param parent a widget which will be the parent of the new instance (cannot be null)
   * @param style the style of widget to construct
   * @param displayTimeZone true if the time zone combo box should be displayed.
   */
  public CalendarWidget(BeFormToolkit windowToolkit, Composite parent, int style, boolean displayTimeZone)
  {
    // The time and date flags keep their true defaults. The new GregorianCalendar starts at the
    // current time in the default zone.
    super(parent, style);
    this.displayTimeZone = displayTimeZone;
    this.toolkit = windowToolkit;
    TimeZoneUtil tzu = TimeZoneUtil.instance();
    calendar = new GregorianCalendar(TimeZoneUtil.getDefaultTimeZone());

    createDateControls();

    addDisposeListener(new DisposeListener()
    {
      public void widgetDisposed(DisposeEvent e)
      {
        doOnDispose();
      }
    });
  }

	/**
	 * Constructs a new instance of this class.
	 *
	 * @param parent a widget which will be the parent of the new instance (cannot be null)
	 * @param style the style of widget to construct
	 * @param displayTimeZone true if the time zone combo box should be displayed.
	 * @param displayTimeOfDay true if the time portion of the window should be displayed.
	 * @param displayDate true if the date portion of the window should be displayed.
	 */
	public CalendarWidget(BeFormToolkit windowToolkit, Composite parent, int style, boolean displayTimeZone, boolean displayTimeOfDay, boolean displayDate)
	{
		super(parent, style);
		this.displayTimeZone = displayTimeZone;
		this.displayTimeOfDay = displayTimeOfDay;
		this.displayDate = displayDate;
		this.toolkit = windowToolkit;

		// Force time zone util to load.
		TimeZoneUtil tzu = TimeZoneUtil.instance();

    calendar = new GregorianCalendar(TimeZoneUtil.getDefaultTimeZone());
    // Starts at the current moment in the default time zone.
    calendar.setTime( new Date() );
		
		createDateControls();

    addDisposeListener(new DisposeListener()
    {
      public void widgetDisposed(DisposeEvent e)
      {
        doOnDispose();
      }
    });
	}

	/**
	 * Only toggles parts created at construction. A part that was not built then cannot be shown
	 * here.
	 */
	public void refreshDisplay( boolean zoneDisplay, boolean timeDisplay, boolean dateDisplay )
	{
		// Store the new parameters.
		displayTimeZone = zoneDisplay && zoneComposite != null;
		displayTimeOfDay = timeDisplay && timeComposite != null;
		displayDate = dateDisplay && dateComposite != null;

    // Find the parent composite.
    Composite composite = null;
    // Any created child composite leads to this widget, their common parent. With no child at all
    // there is nothing to lay out.
    if (dateComposite != null && dateComposite.getParent() != null)
      composite = dateComposite.getParent();

    else if (zoneComposite != null && zoneComposite.getParent() != null)
      composite = zoneComposite.getParent();

    else if (timeComposite != null && timeComposite.getParent() != null)
      composite = timeComposite.getParent();

    if (composite == null)
      return;

    // Update the visibility of the zone composite.
    if (zoneComposite != null)
      zoneComposite.setVisible(zoneDisplay);

    // Update the visibility of the date composite.
    if (dateComposite != null)
    {
      dateComposite.setVisible(dateDisplay);
  		dateTable.setVisible(dateDisplay);

    	GridData d1 = (GridData) dateComposite.getLayoutData();
    	GridData d2 = (GridData) dateTable.getLayoutData();
  		// setVisible alone keeps the grid cell's size. A zero height hint makes the hidden date
  		// area take no space, and SWT.DEFAULT restores its computed height.
  		if (dateDisplay)
      {
    		d1.heightHint = SWT.DEFAULT;
    		d2.heightHint = SWT.DEFAULT;

      } else
      {
    		d1.heightHint = 0;
    		d2.heightHint = 0;
      }
    }
    if (timeComposite != null)
      timeComposite.setVisible(timeDisplay);
    

    // Bring the shown parts up to date with the calendar.
		refreshMonth();
		refreshYear();
		refreshDate();
		refreshHour();
		refreshMinute();
		refreshSecond();
		refreshAmPm();
		refreshTimezone();

    // Redraw the composite.
		composite.layout(true);
	}

	private void doOnDispose()
	{
	}

	/**
	 * Adds the listener to the collection of listeners who will
	 * be notifed when the control is selected, by sending
	 * it one of the messages defined in the SelectionListener
	 * interface.
	 *
	 * @param listener the listener which should be notified
	 *
	 * @exception IllegalArgumentException ERROR_NULL_ARGUMENT - if the listener is null
	 * @exception SWTException ERROR_WIDGET_DISPOSED - if the receiver has been disposed
	 * @exception SWTException ERROR_THREAD_INVALID_ACCESS - if not called from the thread that created the receiver
   *
	 * @see SelectionListener
	 * @see SelectionEvent
	 */

	public void addSelectionListener(SelectionListener listener)
	{
		checkWidget();
		// A null listener is an error here, while addModifyListener ignores null.
		if (listener == null) SWT.error(SWT.ERROR_NULL_ARGUMENT);
		TypedListener typedListener = new TypedListener(listener);
		// The same TypedListener is registered for both event types, so one listener receives
		// both.
		addListener(SWT.Selection, typedListener);
		addListener(SWT.DefaultSelection, typedListener);
	}

	private void createDateControls()
	{
		// Takes the parent's background so the widget blends in.
		setBackground(getParent().getBackground());
		GridLayout layMe1 = new GridLayout();
		layMe1.numColumns = 1;
		this.setLayout(layMe1);

    if (displayTimeZone)
    {
  		// Force time zone util to load.
  		TimeZoneUtil tzu = TimeZoneUtil.instance();
  		// The list must be loaded before populateComboWithTimezones, which reads it.
  		ivAvailableTimeZones = tzu.getAvailableTimeZones();

  		zoneComposite = toolkit.createComposite(this);
      GridLayout layout = new GridLayout(2, false);
      layout.marginHeight = 2;
      layout.marginWidth = 2;
      zoneComposite.setLayout(layout);
      zoneComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

      toolkit.createLabel(zoneComposite, Messages.getString("KPI_TimeZone")); //$NON-NLS-1$
  		timezoneCombo = toolkit.createCombo(zoneComposite, SWT.FLAT | SWT.DROP_DOWN | SWT.READ_ONLY);
      populateComboWithTimezones(timezoneCombo);
  		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
  		timezoneCombo.setLayoutData(gd);
  		timezoneCombo.addSelectionListener(new SelectionAdapter()
  			{
  				@Override
  				public void widgetSelected(SelectionEvent ev)
  				{
  					timezoneComboSelected();
  				}
   			});

      toolkit.paintBordersFor(zoneComposite);
    }

    if (displayDate)
    {
      // Create the components.
      dateComposite = toolkit.createComposite(this);
      // Two equal columns hold the month combo and the year spinner. The table spans both columns.
      GridLayout composLayout = new GridLayout(2, true);
      composLayout.marginHeight = 2;
      composLayout.marginWidth = 2;
      dateComposite.setLayout(composLayout);
      dateComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

      // Create the month combo box.
      monthCombo = toolkit.createCombo(dateComposite, SWT.FLAT | SWT.DROP_DOWN | SWT.READ_ONLY);
      monthCombo.setBackground( dateComposite.getBackground() );
  		GridData gData = new GridData(GridData.FILL_HORIZONTAL);
  		gData.widthHint = 64;
  		monthCombo.setLayoutData(gData);
      populateComboWithMonths(monthCombo);
      monthCombo.addSelectionListener(new SelectionListener()
      {
        /**
         * Sent when default selection occurs in the control.
         *
         * @param e an event indicating the selection
         */
        public void widgetDefaultSelected(SelectionEvent e) {}

        /**
         * Sent when selection occurs in the control.
         *
         * @param e an event indicating the selection
         */
        public void widgetSelected(SelectionEvent e)
        {
          monthComboSelected();
        }
      });

    		// Create the year spinner.
    		yearSpinner = new Spinner(dateComposite, SWT.BORDER);
    		// Years start at 1. Lower entries are reset from the calendar when focus leaves.
    		yearSpinner.setMinimum(1);
    		yearSpinner.setIncrement(1);
    		yearSpinner.setDigits(0);
    		yearSpinner.setMaximum(Integer.MAX_VALUE);
    		GridData gData1 = new GridData(GridData.FILL_HORIZONTAL);
        yearSpinner.setLayoutData(gData1);
    		yearSpinner.addModifyListener(new ModifyListener()
    		{
    			public void modifyText(ModifyEvent ev)
    			{
    				yearIntegerModified();
    			}
    		});
    		yearSpinner.addFocusListener(new FocusListener()
    		{
    			public void focusGained(FocusEvent event)
    			{
    			}

    			public void focusLost(FocusEvent event)
    			{
    				// Restores the calendar's year when the text left below the minimum.
    				if (yearSpinner.getSelection() < yearSpinner.getMinimum())
    				{
    					refreshYear();
    				}
    			}
    		});

    		// Create the date table.
    		dateTable = new Table(dateComposite, SWT.HIDE_SELECTION);
    		GridData gData2 = new GridData(GridData.FILL_BOTH);
    		gData2.horizontalSpan = 2;
    		dateTable.setLayoutData(gData2);
    		dateTable.setHeaderVisible (true);
    		dateTable.setLinesVisible (true);
    		dateTable.addMouseListener(new MouseAdapter ()
        {
          public void mouseUp (MouseEvent e)
    			{
    				dateTableClicked(new Point(e.x, e.y));
    			}
        });
    		dateTable.addKeyListener(new KeyAdapter()
    		{
    			@Override
    			public void keyPressed(KeyEvent ev)
    			{
    				dateTableKeyPressed(ev);
    			}
    		});

    		// Create the columns.
    		createDayColumns(dateTable);

        dateTable.pack();

      toolkit.paintBordersFor(dateComposite);
    }


    // The time controls are created after the date area, so they appear below it in the
    // single-column layout.
    if(displayTimeOfDay)
    {
      createTimeComposite();
    }
    // Invoke the refresh methods.
		refreshMonth();
		// Each refresh method returns at once when its part is hidden. Controls that were never
		// created are therefore not read.
		refreshYear();

		refreshDate();

		refreshHour();
		refreshMinute();
		refreshSecond();
		refreshAmPm();
		refreshTimezone();

    toolkit.paintBordersFor(this);
	}

	private void createTimeComposite()
  {
    // Create the composite.
    timeComposite = toolkit.createComposite(this, SWT.LEFT_TO_RIGHT);
    timeComposite.setBackground( this.getBackground() );
    GridLayout composLayout = new GridLayout(6, false);
    composLayout.marginHeight = 0;
    composLayout.marginWidth = 2;
    timeComposite.setLayout(composLayout);
    timeComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    GridData gData;

    // Time label.
    gData = new GridData();
    toolkit.createLabel(timeComposite, Messages.getString("TIME")); //$NON-NLS-1$

    // Spinner which captures hour.
    hourSpinner = new Spinner(timeComposite, SWT.BORDER);
    hourSpinner.setDigits(0);
    hourSpinner.setMinimum(0);

    // With hour24 false the spinner runs 0-12, and 12 is mapped to HOUR 0 when stored.
    if (hour24)
      hourSpinner.setMaximum(23);

    else
      hourSpinner.setMaximum(12);

    gData = new GridData();
    gData.widthHint = 55;
    hourSpinner.setLayoutData(gData);
    hourSpinner.addModifyListener(new ModifyListener()
    {
      public void modifyText(ModifyEvent ev)
      {
        hourIntegerModified();
      }
    });

    // Time separator
    toolkit.createLabel(timeComposite, ":"); //$NON-NLS-1$

    // Spinner which captures minutes.
    minuteSpinner = new Spinner(timeComposite, SWT.BORDER);
    minuteSpinner.setMaximum(59);
    minuteSpinner.setMinimum(0);
    minuteSpinner.setDigits(0);
    gData = new GridData();
    gData.widthHint = 55;
    minuteSpinner.setLayoutData(gData);
    minuteSpinner.addModifyListener(new ModifyListener()
    {
      public void modifyText(ModifyEvent ev)
      {
        minuteIntegerModified();
      }
    });

    // Time separator
    toolkit.createLabel(timeComposite, ":"); //$NON-NLS-1$

    // Spinner which captures seconds.
    secondSpinner = new Spinner(timeComposite, SWT.BORDER);
    secondSpinner.setMaximum(59);
    secondSpinner.setMinimum(0);
    secondSpinner.setDigits(0);
    gData = new GridData();
    gData.widthHint = 55;
    secondSpinner.setLayoutData(gData);
    secondSpinner.addModifyListener(new ModifyListener()
    {
      public void modifyText(ModifyEvent ev)
      {
        secondIntegerModified();
      }
    });

    toolkit.paintBordersFor(timeComposite);
  }

	/**
	 * Provides the day of the week column titles for the table.
	 *
	 * @param calDay one of the Calendar.SUNDAY, Calendar.MONDAY etc values
	 *
	 * @return the title of the column
	 */
	private String getColumnTitleText(int calDay)
	{
		switch (calDay)
		{
			case Calendar.SUNDAY:	return Messages.getString("UTIL_SUNDAY_SHORT"); //$NON-NLS-1$
			case Calendar.MONDAY:	return Messages.getString("UTIL_MONDAY_SHORT"); //$NON-NLS-1$
			case Calendar.TUESDAY:	return Messages.getString("UTIL_TUESDAY_SHORT"); //$NON-NLS-1$
			case Calendar.WEDNESDAY: return Messages.getString("UTIL_WEDNESDAY_SHORT"); //$NON-NLS-1$
			case Calendar.THURSDAY:	return Messages.getString("UTIL_THURSDAY_SHORT"); //$NON-NLS-1$
			case Calendar.FRIDAY:	return Messages.getString("UTIL_FRIDAY_SHORT"); //$NON-NLS-1$
			case Calendar.SATURDAY:	return Messages.getString("UTIL_SATURDAY_SHORT"); //$NON-NLS-1$
		}
		return null;
	}

	/**
	 * Creates the 7 columns that form the days of the week.
	 *
	 * @param table where the columns are added
	 */
	private void createDayColumns(Table table)
	{
		if (table == null || table.isDisposed())
			return;

    TableLayout tableLayout = new TableLayout();
    table.setLayout(tableLayout);

		// Headers start at the default locale's first day of the week. SATURDAY (7) wraps to
		// SUNDAY (1), so the 7 columns always cover each weekday once.
		int calDay = Calendar.getInstance().getFirstDayOfWeek();
		for (int count=0; count<7; count++)
		{
			TableColumn column = new TableColumn(table, SWT.LEFT);
			column.setText(getColumnTitleText(calDay));
			column.setToolTipText(getColumnTitleText(calDay));
      
      ColumnPixelData c = new ColumnPixelData(36);
      tableLayout.addColumnData(c);
      
      column.setResizable(true);
			if (calDay == Calendar.SATURDAY)
				calDay = Calendar.SUNDAY;
			else
				calDay += 1;
		}
	}

	/**
	 * Calculates the number of days in a month
	 *
	 * @param month is one of the Calendar.JANUARY, FEBRUARY,... values
	 * @param year is the number of the year, for instance 2005
	 *
	 * @return number of days in the month, or -1 if the month is not valid
	 */
	private int getDayCountInMonth(int month, int year)
	{
		// Verify if February is the current month.
		boolean isFebruary = false;
		// Months are the 0-based Calendar constants. Any other value falls through to the -1
		// result.
		switch(month)
		{
			case Calendar.JANUARY:
			case Calendar.MARCH:
			case Calendar.MAY:
			case Calendar.JULY:
			case Calendar.AUGUST:
			case Calendar.OCTOBER:
			case Calendar.DECEMBER: return 31;

			case Calendar.FEBRUARY:	isFebruary = true;	break;

			case Calendar.APRIL:
			case Calendar.JUNE:
			case Calendar.SEPTEMBER:
			case Calendar.NOVEMBER:	return 30;
		}

		// We calculate the number of days based year.
		if (isFebruary)
		{
			// We verify if the year is a leap year.
			GregorianCalendar gc = new GregorianCalendar();
			// A default GregorianCalendar applies the Julian rule before its Gregorian cutover, so
			// there every fourth year counts as leap.
			if (gc.isLeapYear(year))
				return 29;
			else
				return 28;
		} else
		{
			// If we reach this point then the month is not valid.
			return -1;
		}
	}

	/**
	 * This method adds all the values for the months combo box.
	 *
	 * @param month CCombo
	 */
	private void populateComboWithMonths(CCombo month)
  {
    if (month != null && !month.isDisposed())
    {
      // The item index equals the Calendar month constant. Month code uses the selection index as
      // Calendar.MONTH.
      month.add(Messages.getString("UTIL_JANUARY"), Calendar.JANUARY); //$NON-NLS-1$
      month.add(Messages.getString("UTIL_FEBRUARY"), Calendar.FEBRUARY); //$NON-NLS-1$
      month.add(Messages.getString("UTIL_MARCH"), Calendar.MARCH); //$NON-NLS-1$
      month.add(Messages.getString("UTIL_APRIL"), Calendar.APRIL); //$NON-NLS-1$
      month.add(Messages.getString("UTIL_MAY"), Calendar.MAY); //$NON-NLS-1$
      month.add(Messages.getString("UTIL_JUNE"), Calendar.JUNE); //$NON-NLS-1$
      month.add(Messages.getString("UTIL_JULY"), Calendar.JULY); //$NON-NLS-1$
      month.add(Messages.getString("UTIL_AUGUST"), Calendar.AUGUST); //$NON-NLS-1$
      month.add(Messages.getString("UTIL_SEPTEMBER"), Calendar.SEPTEMBER); //$NON-NLS-1$
      month.add(Messages.getString("UTIL_OCTOBER"), Calendar.OCTOBER); //$NON-NLS-1$
      month.add(Messages.getString("UTIL_NOVEMBER"), Calendar.NOVEMBER); //$NON-NLS-1$
      month.add(Messages.getString("UTIL_DECEMBER"), Calendar.DECEMBER); //$NON-NLS-1$
    }
  }
  
  /**
   * This method adds all the values for the timezone combo box
   * and selects the default timezone.
   *
   * @param control CCombo
   */
  private void populateComboWithTimezones(CCombo control)
  {
    // Get the default timezone.
    TimeZoneUtil tzu = TimeZoneUtil.instance();
    
    TimeZone timezone = TimeZoneUtil.getDefaultTimeZone();
    ivSelectedTimeZoneGMTID = TimeZoneUtil.instance().getGMTTimeZoneFromID( timezone.getID() );
    // The index stays 0 when the default zone's GMT ID is not in the list. The loop does not stop
    // at a match, so with duplicate entries the last one wins here, while refreshTimezone takes
    // the first.
    for (int i=0; i < ivAvailableTimeZones.length; i++)
    {
      if (ivSelectedTimeZoneGMTID.equals(ivAvailableTimeZones[i]))
      {
        ivSelectionTimeZoneIndex = i;
      }
    }
    
    if (control != null && !control.isDisposed())
    {
      control.setItems( ivAvailableTimeZones );
      control.select(ivSelectionTimeZoneIndex);
    }
  }

	/**
	 * This method is in charge of populating the table with dates.
	 * This method should not be invoked unless the number of columns
	 * in the table is constant and is 7.
	 *
	 * @param table Table
	 */
	private void populateTableWithDates(Table table)
	{
		// First we clear all table entries.
		table.removeAll();

		// This is 1 for a GregorianCalendar. The end comes from getDayCountInMonth, so the loop
		// covers 28 to 31 days.
		int startDay = calendar.getMinimum(Calendar.DAY_OF_MONTH);
		int endDay = getDayCountInMonth(calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR));

		// We need to display the days based on the position of Calendar.DAY_OF_MONTH.
		Calendar auxCal = new GregorianCalendar();
		// The copy is moved to day 1 of the shown month and year only to read that day's weekday.
		// The widget's own calendar is not changed.
		auxCal.setTime(calendar.getTime());
		auxCal.set(Calendar.DAY_OF_MONTH, startDay);
		auxCal.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
		auxCal.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
		int startingDayOfWeek = auxCal.get(Calendar.DAY_OF_WEEK);
		// This must be the same first day of the week that createDayColumns used for the headers.
		// Otherwise days land under the wrong weekday titles.
		int firstRowCorrectColumnOffset = Calendar.getInstance().getFirstDayOfWeek();

		// The offset starts at the weekday of the 1st and counts up by one per day. It is reset to
		// the first day of the week after each full row, so it never passes
		// firstRowCorrectColumnOffset + 6.
		int offset = startingDayOfWeek;
		TableItem item = new TableItem(table, SWT.CENTER);
		for (int day=startDay; day<=endDay; day++)
		{
			// We need to calculate the column of the current day in relation with the table. 
			int currentColumn = offset - firstRowCorrectColumnOffset;
			// Shifts the weekday into the column order that starts at the locale's first day of
			// the week, wrapping below zero. With Monday first (2) and a month starting on Sunday
			// (1), 1 - 2 = -1 becomes 6, the last column. With Sunday first (1) and a month
			// starting on Wednesday (4), 4 - 1 = 3.
			if (currentColumn < 0)
				currentColumn = 7 + currentColumn;
      
			item.setText(currentColumn, new Integer(day).toString());

			// Column 6 ends a row. Resetting the offset makes the next day compute to column 0.
			if (currentColumn == 6)
			{
				// Update the offset.
				offset = firstRowCorrectColumnOffset;

        // If in compressed mode avoid creating a new table item which remains empty.
        if (compressed)
        {
          // Verify how many elements remain.
          int remainingDays = endDay - day;
    
          // In compressed mode, one or two days left after a full row go into columns 0 and 1 of
          // the first row. For example, in a 31-day month whose day 29 lands in column 6, days 30
          // and 31 are placed there. With three or more left, a normal new row is made.
          if (remainingDays <= 2)
          {
            // Put the remaining days into the first table row unless the cells they need there are already used.
            item = table.getItem(0);
			for (int ix=0; ix < remainingDays; ix++)
			{
				// An unset cell reads as "". If any cell the leftover days need in row 0 already
				// holds a day, a new row is used instead, so no day is overwritten.
				if (!item.getText(ix).equals("")) //$NON-NLS-1$
				{
					item = new TableItem(table, SWT.CENTER);
					break;
				}
			}
		
          } else
          {
            // We need a new table item.
            item = new TableItem(table, SWT.CENTER);
          }
        } else
        {
          // If normal mode is used create a new item.
          item = new TableItem(table, SWT.CENTER);
        }


			} else
				offset++;
		}
	}

	/**
	 * This is the listener which sets the month of the combo.
	 */
	private void monthComboSelected()
	{
		// Make sure the day of month is valid.
		int selectedDayCount = getDayCountInMonth(monthCombo.getSelectionIndex(), calendar.get(Calendar.YEAR));
		// The day is clamped before the month changes. Otherwise the lenient Calendar rolls over:
		// 31 January moved to February of a non-leap year would resolve to early March instead of
		// the 28th. The combo index is used directly as the Calendar month, which holds because
		// the items were added at the Calendar.JANUARY..DECEMBER positions.
		if (calendar.get(Calendar.DAY_OF_MONTH) > selectedDayCount)
			calendar.set(Calendar.DAY_OF_MONTH, selectedDayCount);

		// Update the selected month in the internal calendar.
		calendar.set(Calendar.MONTH, monthCombo.getSelectionIndex());

		// Update the date table.
		refreshDate();
    
    // The events this class raises are SWT.Modify. They are sent after every edit made through the
    // controls.
    notifyListeners( SWT.Modify );
	}

	/**
	 * This is the listener event for the Spinner which captures the year value.
	 */
	private void yearIntegerModified()
	{
		try
		{
			// Make sure the day of month is valid.
			Calendar currentCal = Calendar.getInstance();
			int currentDIM = currentCal.get(Calendar.YEAR);

			int newInteger = yearSpinner.getSelection();
			int selectedDayCount = getDayCountInMonth(monthCombo.getSelectionIndex(), newInteger);
			// Same clamp as for the month, for a leap day moving to a non-leap year: 29 February
			// becomes the 28th.
			if (calendar.get(Calendar.DAY_OF_MONTH) > selectedDayCount)
				calendar.set(Calendar.DAY_OF_MONTH, selectedDayCount);

			// Update the selected year in the internal calendar.
			calendar.set(Calendar.YEAR, newInteger);

			// Update the date table.
			refreshDate();

		} catch (NumberFormatException e)
		{
      Logger.log(4, "An error occurred while converting a string to a date.", e); //$NON-NLS-1$
		}

    notifyListeners( SWT.Modify );
	}

	/**
	 * Listener method for event which occurs when the user clicks on the date table.
	 *
	 * @param point selecting coordinates
	 */
	private void dateTableClicked(Point point)
	{
		// We need to discover the position of the click.
		int selectedDate = getDateAtLocation(point);

		// Verify if the click represents a valid item.
		if (selectedDate == -1)
		{
			// This was an invalid date.
		} else
		{
			calendar.set(Calendar.DAY_OF_MONTH, selectedDate);

			// Update the date table.
			refreshDate();
		}

    // Listeners are notified even when the click did not change the day.
    notifyListeners( SWT.Modify );
	}

	/**
	 * Listener method for event which occurs when the user presses a key.
	 * The user can press the left/right arrows in order to navigate
	 * between dates.
	 *
	 * @param ev KeyEvent containing the value of the key which was pressed
	 */
	private void dateTableKeyPressed(KeyEvent ev)
	{
		// Verify if the keys which were pressed are valid.
		if (ev.keyCode == SWT.ARROW_RIGHT)
		{
			// Check to see if we can change the selection on the right.
			int selectedDayCount = getDayCountInMonth(calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR));
			// Arrows move within the current month only. There is no wrap at the first or last
			// day.
			if (calendar.get(Calendar.DAY_OF_MONTH) < selectedDayCount)
			{
				// We can change the selected day.
				calendar.add(Calendar.DAY_OF_MONTH, 1);

				// Update the internal table of dates.
				refreshDate();
			}
		} else if (ev.keyCode == SWT.ARROW_LEFT)
		{
			// Verify if the date is already at minimum.
			if (calendar.get(Calendar.DAY_OF_MONTH) > 1)
			{
				// Move the date to the left.
				calendar.add(Calendar.DAY_OF_MONTH, -1);

				// Update the internal table of dates.
				refreshDate();
			}
		}

    // Listeners are notified for every key press, including keys that changed nothing.
    notifyListeners( SWT.Modify );
	}

	/**
	 * Listener event for the Spinner which captures the hour value.
	 */
	private void hourIntegerModified()
	{
		int newInteger = hourSpinner.getSelection();

		// Update the hour in the internal calendar; combo index 1 is PM, 0 is AM.
		if (hour24)
		{
			// In 24-hour mode AM is forced and the 0-23 value goes into HOUR. The lenient Calendar
			// resolves HOUR 15 with AM to 15:00, so HOUR_OF_DAY ends up equal to the spinner.
			calendar.set(Calendar.AM_PM, Calendar.AM);
			calendar.set(Calendar.HOUR, newInteger);
		} else if ((amPmCombo.getSelectionIndex() == 1) && (newInteger == 12))
			calendar.set(Calendar.HOUR, 0);
		else if ((amPmCombo.getSelectionIndex() == 0) && (newInteger == 12))
			calendar.set(Calendar.HOUR, 0);
		else
			calendar.set(Calendar.HOUR, newInteger);

    notifyListeners( SWT.Modify );
	}

	/**
	 * Listener event for the Spinner which captures the minute value.
	 */
	private void minuteIntegerModified()
	{
		int newInteger = minuteSpinner.getSelection();

		// Update the minute in the internal calendar.
		calendar.set(Calendar.MINUTE, newInteger);

    notifyListeners( SWT.Modify );
	}

	/**
	 * Listener event for the Spinner which captures the second value.
	 */
	private void secondIntegerModified()
	{
		int newInteger = secondSpinner.getSelection();

		// Update the second in the internal calendar.
		calendar.set(Calendar.SECOND, newInteger);

    notifyListeners( SWT.Modify );
	}


	/**
	 * Listener method for AM/PM combo box; combo index 1 is PM, 0 is AM.
	 */
	private void amPmComboSelected()
	{
		// A 12-hour spinner value of 12 is stored as HOUR 0, which is midnight with AM and noon
		// with PM. HOUR is set before AM_PM. The combo index is stored as AM_PM, which relies on
		// index 0 and 1 matching Calendar.AM and Calendar.PM.
		if ((amPmCombo.getSelectionIndex() == 1) && (hourSpinner.getSelection() == 12))
			calendar.set(Calendar.HOUR, 0);
		else if ((amPmCombo.getSelectionIndex() == 0) && (hourSpinner.getSelection() == 12))
			calendar.set(Calendar.HOUR, 0);
		else
			calendar.set(Calendar.HOUR, hourSpinner.getSelection());
		calendar.set(Calendar.AM_PM, amPmCombo.getSelectionIndex());

    notifyListeners( SWT.Modify );
	}


	/**
	 * Listener method for timezone combo box.  We will preserve all the values in the 
	 * calendar field.  Only the selected timezone will change.
	 */
	private void timezoneComboSelected()
	{
		// Preserve all the values.
		int year = calendar.get(Calendar.YEAR);
		// HOUR, not HOUR_OF_DAY, is saved and restored. AM_PM is not touched, so the half of the
		// day is kept.
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR);
		int minute = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);

		// Update the timezone.
		ivSelectedTimeZoneGMTID = timezoneCombo.getItem(timezoneCombo.getSelectionIndex());

		// Restore the values into the calendar field.
		calendar.set(Calendar.YEAR, year);
		// Only the stored ID string changes. The Calendar keeps the TimeZone it was built with, so
		// getDate() is computed in that zone.
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DAY_OF_MONTH, day);
		calendar.set(Calendar.HOUR, hour);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.SECOND, second);

		// Invoke the refresh methods.
		refreshMonth();
		refreshYear();
		refreshDate();
		refreshHour();
		refreshMinute();
		refreshSecond();
		refreshAmPm();

    notifyListeners( SWT.Modify );
	}


	/**
	 * This method is in charge of updating the month value
	 * of the calendar control.
	 */
	private void refreshMonth()
	{
		if (!displayDate)
			return;

		monthCombo.select(calendar.get(Calendar.MONTH));
	}

	/**
	 * This method is in charge of updating the year value
	 * of the calendar control.
	 */
	private void refreshYear()
	{
		if (!displayDate)
			return;

		yearSpinner.setSelection(calendar.get(Calendar.YEAR));
	}

	/**
	 * Provides the date located at the specified table coordinates.
	 *
	 * @param point contains the x and y coordinates on the table
	 *
	 * @return the selected date or -1 if the date is not valid
	 */
	private int getDateAtLocation(Point point)
	{
		// Search the table cell which contains the point.
		for (int idx=0; idx<dateTable.getItemCount(); idx++)
		{
			TableItem item = dateTable.getItem(idx);
			for (int idx2=0; idx2<dateTable.getColumnCount(); idx2++)
			{
				// Every cell of every row is tested against the point. The first cell that
				// contains it decides the result, even when that cell is empty.
				if (!item.getBounds(idx2).contains(point))
					continue;

				// Verify if this date is valid.
				try
				{
					// An empty cell or the bracketed selected day fails to parse and yields -1.
					// Clicking the already selected day therefore leaves the calendar unchanged.
					int itemDate = Integer.parseInt(item.getText(idx2));
					return itemDate;
				} catch (NumberFormatException e)
				{
					return -1;
				}
			}
		}

		// Nothing was found.
		return -1;
	}

  /**
	 * This method is in charge of updating the date value
	 * of the calendar control.
	 */
	private void refreshDate()
	{
		if (!displayDate)
			return;

		// Update the table.
		populateTableWithDates(dateTable);

		// The selected day is marked as "[n]". The table is rebuilt just before, so the marker is
		// added once. The exact string match keeps "1" from marking "11" or "21".
		String selectedDay = (new Integer(calendar.get(Calendar.DAY_OF_MONTH))).toString();
		for (int i=0; i<dateTable.getItemCount(); i++)
		{
			TableItem item = dateTable.getItem(i);
			for (int j=0; j<dateTable.getColumnCount(); j++)
			{
				if (item.getText(j).equals(selectedDay))
					item.setText(j, "["+selectedDay+"]"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
	}

	/**
	 * This method is in charge of updating the hour value
	 * of the calendar control.
	 */
	public void refreshHour()
	{
		if (!displayTimeOfDay)
			return;

		if (hour24)
		{
      hourSpinner.setSelection(calendar.get(Calendar.HOUR_OF_DAY));
		} else
		{
			// This is the inverse of the 12-hour mapping in hourIntegerModified. HOUR 0 is shown
			// as 12 for both AM and PM.
			if ((calendar.get(Calendar.AM_PM) == Calendar.PM) &&
				(calendar.get(Calendar.HOUR) == 0))
      {
				hourSpinner.setSelection(12);
      } 
      else if ((calendar.get(Calendar.AM_PM) == Calendar.AM) &&
        (calendar.get(Calendar.HOUR) == 0))
      {
        hourSpinner.setSelection(12);
      }
			else
				hourSpinner.setSelection(calendar.get(Calendar.HOUR));
		}
	}

	/**
	 * This method is in charge of updating the minute value
	 * of the calendar control.
	 */
	public void refreshMinute()
	{
		if (!displayTimeOfDay)
			return;

		minuteSpinner.setSelection(calendar.get(Calendar.MINUTE));
	}

	/**
	 * This method is in charge of updating the second value
	 * of the calendar control.
	 */
	public void refreshSecond()
	{
		if (!displayTimeOfDay)
			return;

		secondSpinner.setSelection(calendar.get(Calendar.SECOND));
	}

	/**
	 * This method is in charge of updating the AM/PM value
	 * of the calendar control.
	 */
	private void refreshAmPm()
	{
		if (!displayTimeOfDay)
			return;

		if (!hour24)
			amPmCombo.select(calendar.get(Calendar.AM_PM));
	}



	/**
	 * This method is in charge of updating the timezone value
	 * of the calendar control.
	 */
	private void refreshTimezone()
	{
		if (!displayTimeZone)
			return;

		// When setTimeZone was given an ID not in the list, the index keeps its previous value.
		// The combo then shows the old entry while getTimeZone returns the new string.
		for (int i=0; i < ivAvailableTimeZones.length; i++)
		{
			if (ivSelectedTimeZoneGMTID.equals(ivAvailableTimeZones[i]))
			{
				ivSelectionTimeZoneIndex = i;
				break;
			}
		}

		timezoneCombo.select(ivSelectionTimeZoneIndex);
	}


	/**
	 * This method returns the date currently used by the calendar.
	 *
	 * @return Date contains the current state of this calendar
	 */
	public Date getDate()
	{
		// The result is computed in the Calendar's own zone, not from the combo's ID.
		return calendar.getTime();
	}

	/**
	 * Allows the application to change the time which is displayed by this
	 * calendar.
	 *
	 * @param dt contains the new date to be displayed
	 */
	public void setDate(Date dt)
	{
		// Unlike setCalendar, this does not refresh the time zone combo.
		calendar.setTime(dt);

		// Invoke the refresh methods.
		refreshMonth();
		refreshYear();
		refreshDate();
		refreshHour();
		refreshMinute();
		refreshSecond();
		refreshAmPm();
	}


	/**
	 * This method returns the timezone currently used by the calendar.
	 *
	 * @return String contains the timezone of this calendar
	 */
	public String getTimeZone()
	{
		return ivSelectedTimeZoneGMTID;
	}

	/**
	 * Allows the application to change the timezone which is displayed by this
	 * calendar.
	 *
	 * @param timezone contains the new timezone to be set
	 */
	public void setTimeZone(String timezone)
	{
		ivSelectedTimeZoneGMTID = timezone;
		refreshTimezone();
	}

	/**
	 * This method returns the Calendar used as the internal
	 * representation of this object. Note that clients must
	 * not perform any modification on this object.
	 *
	 * @return Calendar contains the current state of the Calendar object
	 */
	public Calendar getCalendar()
	{
		// This is the live object. Changes made through it are not shown until a refresh.
		return calendar;
	}

	/**
	 * Allows the application to change the calendar which is displayed by this
	 * calendar.
	 *
	 * @param cal Calendar
	 */
	public void setCalendar(Calendar cal)
	{
		// The given object is kept, not copied. Later changes by the caller alter this widget's
		// state without a redraw.
		calendar = cal;

		// Invoke the refresh methods.
		refreshMonth();
		refreshYear();
		refreshDate();
		refreshHour();
		refreshMinute();
		refreshSecond();
		refreshAmPm();
    refreshTimezone();
	}


	/**
	 * Returns a boolean indicating whether the calendar uses
	 * compressed style.
	 *
	 * @return <code>true</code> if this calendar uses compressed style
	 *
	 * @see #setCompressed
	 */
	public boolean isCompressed()
	{
		return compressed;
	}

	/**
	 * Changes the appearance of the calendar to "compressed"
	 * style. The date table will be smaller such that when at most
	 * two days remain after a full row, they are put into the free
	 * cells of the first row instead of a new row.
	 *
	 * By default, a calendar uses normal style.
	 *
	 * @param on <code>true</code> if the calendar should use compressed style
	 *
	 * @see #isCompressed
	 */
	public void setCompressed(boolean on)
	{
		// The table is not rebuilt here. The style takes effect at the next date refresh.
		compressed = on;
	}

	/**
	 * Enables or disables the date table.
	 *
	 * @param enable
	 */
	public void setDateEnabled(boolean enable)
	{
		if (dateTable != null)
			dateTable.setEnabled(enable);
	}

	/**
	 * Makes the hour spinner and AM/PM combo box enabled/disabled.
	 *
	 * @param enable disables these controls if false
	 */
	public void setHourEnabled(boolean enable)
	{
		if (hourSpinner != null)
			hourSpinner.setEnabled(enable);
		if (amPmCombo != null)
			amPmCombo.setEnabled(enable);
	}

	/**
	 * Enables or disables the minute spinner control.
	 *
	 * @param enable
	 */
	public void setMinuteEnabled(boolean enable)
	{
		if (minuteSpinner != null)
			minuteSpinner.setEnabled(enable);
	}

	/**
	 * Enables or disables the month combo box.
	 *
	 * @param enable
	 */
	public void setMonthEnabled(boolean enable)
	{
		if (monthCombo != null)
			monthCombo.setEnabled(enable);
	}

	/**
	 * Enables or disables the second spinner control.
	 *
	 * @param enable
	 */
	public void setSecondEnabled(boolean enable)
	{
		if (secondSpinner != null)
			secondSpinner.setEnabled(enable);
	}

	/**
	 * Enables or disables the year spinner control.
	 *
	 * @param enable
	 */
	public void setYearEnabled(boolean enable)
	{
		if (yearSpinner != null)
			yearSpinner.setEnabled(enable);
	}

  // Adds the listener to the collection of listeners who will
  // be notifed when the control is modified, by sending it one of the 
  // messages defined in the ModifyListener interface.
  public void addModifyListener (ModifyListener listener)
  {
    checkWidget ();
    // A null listener is silently ignored.
    if (listener != null)
    {
      addListener (SWT.Modify, new TypedListener (listener));  
    }
  }  

  /**
   * Removes the listener from the collection of listeners who will
   * be notifed when the control is modified. A null listener is ignored.
   *
   * @param listener the listener which should no longer be notified
   *
   * @exception SWTException <ul>
   *    <li>ERROR_WIDGET_DISPOSED - if the receiver has been disposed</li>
   *    <li>ERROR_THREAD_INVALID_ACCESS - if not called from the thread that created the receiver</li> 
   * </ul>
   *     
   * @see ModifyListener
   * @see #addModifyListener
   */
  public void removeModifyListener(ModifyListener listener)
  {
    checkWidget();
    if (listener != null) {
      removeListener(SWT.Modify, listener);
    }
  }
  
  /**
   * Send the event specified by <code>eventType</code> to the
   * receivers of that event type.
   *
   * The event object sent to receivers is configured with the given event
   * type and the receiver as the widget.
   *
   * @param eventType
   * 
   */
  protected final void notifyListeners(int eventType)
  {
    Event event = new Event();
    event.type = eventType;
    event.widget = this;
    // Listeners get an event whose widget is this calendar, not the inner control that changed.
    this.notifyListeners(eventType, event);
  }

}
