/*
 * Builds report objects from a dashboard widget's settings map and supplies helpers that the
 * report classes use while rendering. generateBasicReport and generateNonBasicReport read the same
 * widget keys, assemble an MDX query from a RowAxis over a time dimension and a ColumnAxis of
 * measures, and wrap it in a BasicReport or NonBasicReport. Both get their PresentBlox through
 * getPresentBlox, using "MONITOR_CUBE" and the widget namespace as the blox name.
 * NonBasicReport.display later calls getPresentBlox again with that namespace as its portlet key,
 * so the same session blox is reused. At display time, refreshCube and addShowInstancesMenuItem
 * run against that blox. lastDayInMonth and isLeapYear are standalone calendar helpers.
 */
package com.ibm.wbimonitor.web.report;

import com.alphablox.blox.AdminBlox;
import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.DataBlox;
import com.alphablox.blox.PresentBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.MenuItem;
import com.ibm.wbimonitor.web.common.WBMABXPlugInUtil;
import com.ibm.wbimonitor.web.dimensional.DrillThroughMenuItemHandler;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Provide utilities for reports
 */
public class ReportUtil implements ReportConstants {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2010.";

    /**
     * Component name used both to look up and to create the drill-through item in the data menu,
     * so repeated calls can find an item added earlier.
     */
    private static final String DRILL_THROUGH_MENU_ITEM_NAME = "ShowInstances";

    /**
     * Static, so one AdminBlox is shared by every ReportUtil instance; refreshCube is its only
     * user here.
     */
    private static AdminBlox adminBlox = new AdminBlox();

	/**
	 * Retrieves the last day in the month for the given month and year,
	 * returning -1 upon error.
	 * 
	 * @return The value of the last day in the month. Returns -1 upon error.
	 * @param int
	 *            month The month for which the last day is sought.
	 * @param int
	 *            year The year of that month.
	 */
	public static int lastDayInMonth(int month, int year) {

		// Stays -1 only when the month is outside 1..12; every month in range gets a positive
		// length.
		int retVal = -1;

		if (month < 1 || month > 12)
			return retVal;

		switch (month) {

			// February depends on the year, so lastDayInMonth(2, 2000) gives 29 and
			// lastDayInMonth(2, 1900) gives 28.
			case 2:
				if (isLeapYear(year))
					retVal = 29;
				else
					retVal = 28;
				break;
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
				retVal = 31;
				break;
			// Since the range was checked above, only months 4, 6, 9 and 11 reach here and get 30.
			default:
				retVal = 30;
		} // End switch(month)

		return retVal;

	} // End lastDayInMonth(int, int)

	/*
	 * Determines whether or not the given year is a leap year.
	 * 
	 * @return boolean Whether or not the given year is a leap year.
	 * 
	 * @param int year The year that is to be determined as a leap year.
	 */
	private static boolean isLeapYear(int year) {
		boolean retVal = false;

		// Gregorian rule: 400 is tested before 100, so 2000 is a leap year, 1900 is not, and 2024
		// is (divisible by 4 only).
		if (year % 4 != 0)
			retVal = false;
		else if (year % 400 == 0)
			retVal = true;
		else if (year % 100 == 0)
			retVal = false;
		else
			retVal = true;

		return retVal;

	}

	/**
	 * Each widget key read below must be present. The date values must parse as longs, otherwise a
	 * NullPointerException or NumberFormatException escapes before any blox work. Returns null
	 * when no selected measure survives filtering.
	 */
	public BasicReport generateBasicReport(HttpServletRequest request,
			HttpServletResponse response, HashMap widgetcontent)
			throws ServerBloxException, DashboardException {

		Hashtable dimensionRoots = null;
		String queryFilter = null;

		String selectedMC = (String)widgetcontent.get("selectedMC");
		String selectedMeasures = (String) widgetcontent.get("selectedMeasures");
		String[] measures = selectedMeasures.split(",");
		String selectedDimension = (String)widgetcontent.get("selectedDimension");
		String selectedBasicDimension = null;
		
		long fromDate1 = Long.parseLong((String) widgetcontent.get("selectedFromDate"));
		
        long toDate = Long.parseLong((String) widgetcontent.get("selectedToDate"));

		String selectedFrequency = (String) widgetcontent.get("selectedFrequency");		
		String namespace = (String) widgetcontent.get("namespace");
		String[] months = ((String)widgetcontent.get("monthNames")).split(",");

		// "none" and an empty string both mean no dimension was chosen, the same as null.
		boolean isDimensionPresent = selectedDimension != null
				&& !selectedDimension.equalsIgnoreCase("none")
				&& !selectedDimension.equalsIgnoreCase("");

		PresentBlox presentBlox = ReportUtil.getPresentBlox(request, response,
				"MONITOR_CUBE", namespace);
		WBMABXPlugInUtil pi = WBMABXPlugInUtil.getInstance(request);	
		
		
		if (isDimensionPresent) {
				
			// Takes the text between the last "[" and the final character, so "[Dept].[Region]"
			// yields "Region". This assumes the value ends with "]".
			selectedBasicDimension = selectedDimension
					.substring(selectedDimension.lastIndexOf("[")+1, selectedDimension.length()-1);
			
			queryFilter = selectedDimension;			
			dimensionRoots = pi.buildDimensionRootHash(request, selectedMC,
					selectedBasicDimension, null, null, presentBlox);

			// With known roots, the filter becomes a braced set built by getSingleDimQueryPart.
			// Otherwise it stays the raw dimension string set just above.
			if (dimensionRoots != null && (dimensionRoots.size() != 0)) {
				queryFilter = "{" + WBMABXPlugInUtil.getSingleDimQueryPart(
						selectedDimension, (String[]) dimensionRoots.get(selectedDimension)) + "}";
			}
		}

		// Replaces the earlier hash with roots for Measures; selectedBasicDimension is still null
		// here when no dimension was chosen.
		dimensionRoots = pi.buildDimensionRootHash(request, selectedMC,
				selectedBasicDimension, "Measures", null, presentBlox);
		pi.setDimenstionRoot(dimensionRoots, presentBlox);
		pi.removeMenuActions(request, presentBlox);
		pi.removeButton(request, presentBlox);
		pi.setHiddenMembers(request, selectedMC, selectedBasicDimension, "Measures", null, presentBlox);

		// retrieve only the measures selected by the user
		String[] neededMeasures = pi.filterSelectedMeasures(request, presentBlox.getDataBlox(), selectedMC, measures);

		// Returns at the first predefined entry, so order matters. For
		// ["Cost","predefined_resolved_items"], the report counts InstancesCount over
		// TerminationTime and Cost is dropped.
		for (int i = 0; i < neededMeasures.length; i++) {
			if (neededMeasures[i].equals("predefined_new_items")) {
				RowAxis rowAxis;
				if(isDimensionPresent) //check if there is a dimension..
					rowAxis = new RowAxis("CreationTime", queryFilter, fromDate1, toDate, selectedFrequency, months);
				else
					rowAxis = new RowAxis("CreationTime", fromDate1, toDate, selectedFrequency, months);

				rowAxis.setDimensionRoot(pi.getDimensionRootProxy(request,
						presentBlox.getDataBlox(), selectedMC, "CreationTime"));
	
				ColumnAxis colAxis = new ColumnAxis(new String[] { "InstancesCount" });
				MDXQuery mdxQuery = new MDXQuery(rowAxis, colAxis, selectedMC);
				String query = mdxQuery.generate();	
				return new BasicReport("MONITOR_CUBE", query, "predefined_new_items", namespace);
			} else if (neededMeasures[i].equals("predefined_resolved_items")) {
				RowAxis rowAxis;
				if(isDimensionPresent) //check present of a dimension.
					rowAxis = new RowAxis("TerminationTime", queryFilter, fromDate1, toDate, selectedFrequency, months);
				else
					rowAxis = new RowAxis("TerminationTime", fromDate1, toDate, selectedFrequency, months);
				
				rowAxis.setDimensionRoot(pi.getDimensionRootProxy(request,
						presentBlox.getDataBlox(), selectedMC, "TerminationTime"));
				ColumnAxis colAxis = new ColumnAxis(new String[] { "InstancesCount" });
				MDXQuery mdxQuery = new MDXQuery(rowAxis, colAxis, selectedMC);
				String query = mdxQuery.generate();		
				return new BasicReport("MONITOR_CUBE", query, "predefined_resolved_items", namespace);
			}
		}

		// Reached only when no predefined measure was selected; all filtered measures are then
		// charted against CreationTime.
		if (neededMeasures != null && neededMeasures.length > 0) {
			RowAxis rowAxis;
			if(isDimensionPresent)
				rowAxis = new RowAxis("CreationTime", queryFilter, fromDate1, toDate, selectedFrequency, months);
			else
				rowAxis = new RowAxis("CreationTime", fromDate1, toDate, selectedFrequency, months);
	
			rowAxis.setDimensionRoot(pi.getDimensionRootProxy(request, presentBlox
					.getDataBlox(), selectedMC, "CreationTime"));
			ColumnAxis colAxis = new ColumnAxis(neededMeasures);
			MDXQuery mdxQuery = new MDXQuery(rowAxis, colAxis, selectedMC);
			String query = mdxQuery.generate();		
			return new BasicReport("MONITOR_CUBE", query, namespace);		
		} else {
			return null;
		}
	}
 
	/**
	 * Unlike the basic report, no dimension filter is applied. Predefined measures are mapped to
	 * InstancesCount, and the weighting factor is parsed only for trend analysis.
	 */
	public NonBasicReport generateNonBasicReport(HttpServletRequest request,
			HttpServletResponse response, HashMap widgetcontent)
			throws ServerBloxException, DashboardException {
	
		String selectedMC = (String)widgetcontent.get("selectedMC");
		String selectedMeasures = (String)widgetcontent.get("selectedMeasures");
		String[] measures = selectedMeasures.split(",");
		long fromDate = Long.parseLong((String)widgetcontent.get("selectedFromDate"));
		long toDate = Long.parseLong((String)widgetcontent.get("selectedToDate"));
		String selectedFrequency = (String)widgetcontent.get("selectedFrequency");
		String namespace = (String) widgetcontent.get("namespace");
		String[] months = ((String)widgetcontent.get("monthNames")).split(",");
		String selectedAnalysis = (String)widgetcontent.get("selectedAnalysis");
		String selectedWeightingFactor = (String)widgetcontent.get("selectedWeighingFactor");

		Hashtable dimensionRoots = null;
		String timeDimension = "CreationTime";

		WBMABXPlugInUtil pi = WBMABXPlugInUtil.getInstance(request);
		PresentBlox presentBlox = ReportUtil.getPresentBlox(request, response,
				"MONITOR_CUBE", namespace);

		pi.removeMenuActions(request, presentBlox);
		pi.removeButton(request, presentBlox);
		
		String dimension = "Measures";
		
		dimensionRoots = pi.buildDimensionRootHash(request, selectedMC,
				dimension, null, null, presentBlox);
		// Without roots, the unfiltered comma-split list from the widget is used as is.
		if (dimensionRoots != null) {
			pi.setDimenstionRoot(dimensionRoots, presentBlox);
			pi.setHiddenMembers(request, selectedMC, dimension, null, null, presentBlox);

			// retrieve only the measures selected by the user
			measures = pi.filterSelectedMeasures(request, presentBlox.getDataBlox(), selectedMC, measures);
		}
		String[] neededMeasures = new String[measures.length];

		// Any resolved entry switches the axis to TerminationTime whatever its position. For
		// ["predefined_new_items","predefined_resolved_items"], neededMeasures becomes two
		// InstancesCount entries on TerminationTime.
		for (int i = 0; i < measures.length; i++) {
			if (measures[i].equals("predefined_new_items") ||
					measures[i].equals("predefined_resolved_items")) {
				neededMeasures[i] = "InstancesCount";
				if (measures[i].equals("predefined_resolved_items")) {
					timeDimension = "TerminationTime";
				}
			} else {
				neededMeasures[i] = measures[i];
			}
		}
		RowAxis rowAxis = new RowAxis(timeDimension, fromDate, toDate, selectedFrequency, months);

		rowAxis.setDimensionRoot(pi.getDimensionRootProxy(request, presentBlox
				.getDataBlox(), selectedMC, timeDimension));
		
		ColumnAxis colAxis = new ColumnAxis(neededMeasures);
		MDXQuery mdxQuery = new MDXQuery(rowAxis, colAxis, selectedMC);
		String query = mdxQuery.generate();

		NonBasicReport nonBasicReport = null;
		// selectedAnalysis must be non-null. For "trend", the value under "selectedWeighingFactor"
		// must parse as a double, or a NumberFormatException is thrown.
		if (selectedAnalysis.equals("trend")) {
			double weight = Double.parseDouble(selectedWeightingFactor);
			nonBasicReport = new NonBasicReport(query, timeDimension,
					"MONITOR_CUBE", selectedAnalysis,
					weight, namespace);
		} else {
			nonBasicReport = new NonBasicReport(query, timeDimension,
					"MONITOR_CUBE", selectedAnalysis, namespace);
		}
		return nonBasicReport;
	}
	
	/**
	 * Shows or hides the drill-through entry in the "dataMenu" container, then registers a
	 * drill-through handler carrying drillThroughParam with the blox controller.
	 */
	public void addShowInstancesMenuItem(PresentBlox blox, Locale locale, boolean showInstances, String drillThroughParam)
			throws Exception {

		BloxModel bModel = blox.getBloxModel();

		/*
		 * Get the resourceBundle based on the locale
		 */
		String drillThroughMenuItemLabel = ResourceBundle.getBundle(
		"com.ibm.wbimonitor.web.i18n.dimensional_resource", locale)
				.getString("menu.drillthrough");

		ComponentContainer dataContainer = (ComponentContainer) bModel
		.searchForComponent("dataMenu");

		MenuItem drillThroughMenuItem = new MenuItem(DRILL_THROUGH_MENU_ITEM_NAME,
		drillThroughMenuItemLabel);

		if(showInstances){
			if (dataContainer != null){
				MenuItem menuItem = (MenuItem) dataContainer
				.searchForComponent(DRILL_THROUGH_MENU_ITEM_NAME);
				
				// Adding only when absent keeps repeated display calls on the same session blox
				// from duplicating the item.
				if (menuItem == null) {
					// The position is fixed at 9. With 12 menu items the new item is inserted at
					// index 9; with 9 or fewer it is appended at the end.
					int idx = 9;
					if (idx < 0 || idx >= dataContainer.size()) {
						dataContainer.add(drillThroughMenuItem);
					} else {
						dataContainer.insert(idx, drillThroughMenuItem);
					}
				}
			}
		}else if (dataContainer != null){
			// changed() marks the container modified after the removal so the model picks up the
			// change.
			dataContainer.remove((MenuItem) dataContainer.searchForComponent(DRILL_THROUGH_MENU_ITEM_NAME));
			dataContainer.changed();
		}

		// A new handler is created and added on every call, whether or not the item is shown.
		DrillThroughMenuItemHandler drillThroughMenuItemEH = new DrillThroughMenuItemHandler(
				blox, drillThroughParam, locale);
		// register the drill-through handler with the blox
		bModel.getController().addEventHandler(drillThroughMenuItemEH);
		bModel.getController().synchronize();
	}

	/**
	 * Reload failures propagate to the caller; NonBasicReport.display catches and logs them and
	 * continues rendering.
	 */
	public void refreshCube(String cubeName) throws Exception {
		   (adminBlox.getCube(cubeName)).reload();
	}

	/**
	 * Reuses the PresentBlox already registered under bloxName in the request's context, or
	 * creates and initializes one. Every call attaches a newly initialized DataBlox named bloxName
	 * + "Data_" (e.g. "ns1Data_") bound to dataSourceName.
	 */
	public static PresentBlox getPresentBlox(HttpServletRequest request, HttpServletResponse response, String dataSourceName, String bloxName) throws ServerBloxException {
	    BloxContext bloxContext = BloxContextFactory.getBloxContext(request, response);
		PresentBlox presentBlox = (PresentBlox) bloxContext.getBlox(bloxName);
		if (presentBlox == null) {
		    presentBlox = new PresentBlox();
		    presentBlox.init(bloxContext, bloxName);
		}

		DataBlox dataBlox = new DataBlox();
		dataBlox.init( bloxContext, bloxName + "Data_" );
		dataBlox.setDataSourceName(dataSourceName);
		presentBlox.setDataBlox(dataBlox);

		return presentBlox;
	} 

}
