/*
 * Holds, in static fields, the user's choices for the instances view: the selected model, version
 * and context, the column, data and time filters, the cached metric list and the current page of
 * instance data. Preferences flow in through updateFromPreferenceString and back out through
 * getPreferenceString as one JSON object. Changing the context clears every filter, fetches the
 * metric list through the REST client while a busy cursor shows, and rebuilds one column filter
 * per metric. getInstanceDataFilters then turns the enabled filters and visible columns into the
 * JSON request string. Every field is shared static state, so each caller sees and changes the
 * same selection.
 */
package com.ibm.wbimonitor.plugin.st.mydashboard.model.instances;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.plugin.st.mydashboard.Activator;
import com.ibm.wbimonitor.plugin.st.mydashboard.Messages;
import com.ibm.wbimonitor.plugin.st.mydashboard.exception.NullHostException;
import com.ibm.wbimonitor.plugin.st.mydashboard.model.MonitorRestClient;
import com.ibm.wbimonitor.plugin.st.mydashboard.ui.MyDashboard;
import com.ibm.wbimonitor.plugin.st.mydashboard.util.ColumnFilter;
import com.ibm.wbimonitor.plugin.st.mydashboard.util.DataFilter;
import com.ibm.wbimonitor.plugin.st.mydashboard.util.DataUtils;
import com.ibm.wbimonitor.plugin.st.mydashboard.util.TimeFilter;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Display;

/**
 * This static class is responsible for keeping track of all the user-defined data for the 
 * instances application <p>
 * at present, this is the currently selected data for Monitor Context and Monitor Model, and the 
 * currently defined column filters, data filters and time filter<p>
 * the class is also responsible for generating the JSON filter data and metric list from the data
 * above
 */
public class InstancesPersonalization {
	/**
	 * Key under which getInstanceDataFilters stores the array of data and time filter objects in
	 * the request JSON.
	 */
	public static final String FILTER_KEY = "Filter";
	
	
	public static final String COPYRIGHT = "Copyright IBM Corporation 2008."; 
	
	
	/**
	 * Column filters are kept sorted by ColumnFilter's natural ordering after each add or remove,
	 * so the element type must be Comparable.
	 */
	private static List columnFilters = new ArrayList();
	private static List dataFilters = new ArrayList();
	private static TimeFilter timeFilter = null; // there can be at most 1 of these (as saved in preferences)
	
	private static String selectedMonitorModelId = null;
	private static String selectedMonitorModelVersion = null;  // optional - if null, all versions
	private static String selectedMonitorContext = null;
	
	/**
	 * One shared client; every metric fetch in this class goes through it.
	 */
	private static MonitorRestClient client = new MonitorRestClient(false);
	// metric list for the selected model/version/context
	private static List metrics = new ArrayList();
	
	/**
	 * Page of instance data currently shown; cleared when the context is set to null or on reset,
	 * and read by the paging methods.
	 */
	private static InstanceData instanceData = null;

	
	/**
	 * Set to true whenever the model, version or context changes and by reset; it is only stored
	 * here and read back through isDumpNeeded.
	 */
	private static boolean dumpNeeded = false;

	/**
	 * Duplicates, as judged by ColumnFilter.equals, are ignored, and the list is re-sorted after
	 * each add.
	 */
	public static void addColumnFilter(ColumnFilter cf) {
		if (!columnFilters.contains(cf)) {
			columnFilters.add(cf);
			Collections.sort(columnFilters);
		}
	}
	/**
	 * Removing an absent filter leaves the list unchanged apart from the re-sort.
	 */
	public static void removeColumnFilter(ColumnFilter cf) {
		columnFilters.remove(cf);
		Collections.sort(columnFilters);
	}
	
	/**
	 * Unlike column filters, data filters may be added twice and keep insertion order.
	 */
	public static void addDataFilter(DataFilter df) {
		dataFilters.add(df);
	}
	public static void removeDataFilter(DataFilter df) {
		dataFilters.remove(df);
	}
	
	/**
	 * Replaces any existing time filter, since only one is held.
	 */
	public static void addTimeFilter(TimeFilter tf) {
		timeFilter = tf;
	}
	public static void removeTimeFilter() {
		timeFilter = null;
	}
	
	/**
	 * The index is a position in the sorted list, not the filter's column index; an index outside
	 * the list throws.
	 */
	public static boolean isColumnHidden(int index) {
		ColumnFilter cf = (ColumnFilter) columnFilters.get(index);
		return cf.isColumnHidden();
	}
	/**
	 * Matches the column name without regard to case and stops at the first hidden match; returns
	 * false when no filter matches.
	 */
	public static boolean isColumnHidden(String colname) {
		boolean value = false;
		ColumnFilter cf = null;
		Iterator iter = columnFilters.iterator();
		while (iter.hasNext()) {
			cf = (ColumnFilter) iter.next();
			if (cf.getColumnName().equalsIgnoreCase(colname) && cf.isColumnHidden()) {
				value = true;
				break;
			}
		}
		iter = null;
		cf = null;
		return value;
	}
	
	
	/**
	 * These getters return the live lists, so changes made by the caller alter this class's state.
	 */
	public static List getDataFilters() {
		return dataFilters;
	}
	
	public static TimeFilter getTimeFilter() {
		return timeFilter;
	}
	
	public static List getColumnFilters() {
		return columnFilters;
	}
	/**
	 * Replaces the list reference itself; later clear and sort calls in this class act on the
	 * caller's list.
	 */
	public static void setColumnFilters(List cfList) {
		columnFilters = cfList;
	}
	/**
	 * populates the internals of this class from a serialized preference string
	 * (selected model, version, context, column filters, data filters and time filter)
	 */
	public static void updateFromPreferenceString(String preferenceString) {
		
		JSONObject pref = null;
		try {
			// A parse failure logs the error and leaves all current state untouched.
			pref = JSONObject.parse(preferenceString);
		} catch (IOException e) {
			e.printStackTrace(System.out);
			return;
		}
		
		// Model id and version are set before the context because the context setter fetches
		// metrics using them and then rebuilds the column filters that the next block merges into.
		setSelectedMonitorModelId((String) pref.get("selected.model.id"));
		setSelectedMonitorModelVersion((String) pref.get("selected.model.version"));
		setSelectedMonitorContext((String) pref.get("selected.model.context"));
		
		// column filters
		JSONArray array = (JSONArray) pref.get("column.filters");
		// Stored column filters only update the hidden flag, index and width of filters already
		// built from the metrics; a stored filter with no equal in the list is dropped.
		if (array != null) {
			Iterator iter = array.iterator();
			ColumnFilter cf = null;
			while (iter.hasNext()) {
				cf = ColumnFilter.parse((String)iter.next());
				if (columnFilters.contains(cf)) {
					int index = columnFilters.indexOf(cf);
					((ColumnFilter) columnFilters.get(index)).setColumnHidden(cf.isColumnHidden());
					((ColumnFilter) columnFilters.get(index)).setColumnIndex(cf.getColumnIndex());
					((ColumnFilter) columnFilters.get(index)).setColumnWidth(cf.getColumnWidth());
				}
			}
		}
		// Re-sorted because the merged column indexes may have changed the order.
		Collections.sort(columnFilters);
		
		//data filters
		dataFilters.clear();
		// Data filters are rebuilt wholly from the preference, in stored order.
		array = (JSONArray) pref.get("data.filters");
		if (array != null) {
			Iterator iter = array.iterator();
			DataFilter df = null;
			while (iter.hasNext()) {
				df = DataFilter.parse((String)iter.next());
				dataFilters.add(df);
			}
		}
		
		// time filter
		String timeFilterStr = (String) pref.get("time.filter");
		// A missing or unparseable time filter leaves any existing time filter in place.
		if (timeFilterStr != null) {
			TimeFilter tf = TimeFilter.parse(timeFilterStr);
			if (tf != null) {
				timeFilter = tf;
			}
		}
	}
	
	
	/**
	 * Writes the same keys that updateFromPreferenceString reads; on a serialization failure it
	 * returns an empty string.
	 */
	public static String getPreferenceString() { 
		String pref = "";
		JSONObject prefObj = new JSONObject();
		JSONArray jsonArray = new JSONArray();
		
		Iterator iter = columnFilters.iterator();
		ColumnFilter cf = null;
		while (iter.hasNext()) {
			cf = (ColumnFilter) iter.next();
			jsonArray.add(cf.toPersistenceString());
		}
		prefObj.put("column.filters", jsonArray);
		
		jsonArray = new JSONArray();
		iter = dataFilters.iterator();
		DataFilter df = null;
		while (iter.hasNext()) {
			df = (DataFilter) iter.next();
			// Null entries in the data filter list are skipped rather than written out.
			if (df != null) {
				jsonArray.add(df.toPersistenceString());
			}
		}
		prefObj.put("data.filters", jsonArray);
		// The time filter key is left out entirely when no time filter is set.
		if (timeFilter != null) {
			String timeFilterStr = timeFilter.toPersistenceString();
			prefObj.put("time.filter", timeFilterStr);
		}
		
		// Null selections are still put under their keys.
		prefObj.put("selected.model.id",selectedMonitorModelId);
		prefObj.put("selected.model.version",selectedMonitorModelVersion);
		prefObj.put("selected.model.context",selectedMonitorContext);
		
		try {
			pref = prefObj.serialize();
		} catch (IOException e) {
			pref = "";
			e.printStackTrace(System.out);
		}
		
		return pref;
	}
	
	
	
	/**
	 * Truncates to maxchars and appends "..."; for example, maxchars 5 and a context of "abcdefgh"
	 * give "abcde...". A null context stays null.
	 */
	public static String getSelectedMonitorContext(int maxchars) {
		if (selectedMonitorContext != null && selectedMonitorContext.length()>maxchars) {
			return new StringBuffer(selectedMonitorContext.substring(0,maxchars)).append("...").toString();
		}
		return selectedMonitorContext;
	}
	public static String getSelectedMonitorContext() {
		return selectedMonitorContext;
	}
	/**
	 * Setting the same non-null context again returns at once and keeps all filters; any other
	 * call, including null to null, clears the column, data and time filters.
	 */
	public static void setSelectedMonitorContext(String selectedMonitorContext) {
		if (InstancesPersonalization.selectedMonitorContext != null && InstancesPersonalization.selectedMonitorContext.equals(selectedMonitorContext)) {
			return;
		}
		InstancesPersonalization.selectedMonitorContext = selectedMonitorContext;
		columnFilters.clear();
		dataFilters.clear();
		timeFilter = null;
		
		// With no context, the metrics are emptied and the loaded instance data is dropped.
		if (selectedMonitorContext == null) {
			metrics.clear();
			instanceData = null;
		}
		else {
			// A fresh empty list first, so if the fetch fails the column filters below are rebuilt
			// from no metrics.
			metrics = new ArrayList();
			// BusyIndicator.showWhile runs the fetch on the calling thread while the busy cursor
			// shows; host and I/O failures are reported through the status bar or host handlers
			// instead of being thrown.
			BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
				public void run() {
					try {
						if (selectedMonitorModelVersion == null) {
							metrics = client.getMetrics(selectedMonitorModelId, selectedMonitorContext);
						}	
						else {
							metrics = client.getMetrics(selectedMonitorModelId, selectedMonitorModelVersion, selectedMonitorContext);
						}
						
						
					} catch (UnknownHostException e) {
						Activator.handleUnknownHostException(e);
					} catch (IOException e) {
						MyDashboard.updateStatusBar(Messages.getString("InstancesPersonalization.Comm_Ext"),4); //$NON-NLS-1$
						e.printStackTrace();
					} catch (NullHostException e) {
						MyDashboard.handleNullHostException(null);
					}
				}
			});
			// Runs after the fetch so each fetched metric gets its own column filter.
			updateColumnFiltersWithNewMetrics();
		}
		// Marked after both branches, so clearing the context also counts as a change.
		setDumpNeeded(true);
	}
	
	
	public static String getSelectedMonitorModelId() {
		return selectedMonitorModelId;
	}
	public static String getSelectedMonitorModelId(int maxchars) {
		if (selectedMonitorModelId != null && selectedMonitorModelId.length()>maxchars) {
			return new StringBuffer(selectedMonitorModelId.substring(0,maxchars)).append("...").toString();
		}
		return selectedMonitorModelId;
	}
	/**
	 * Does not clear filters or refetch metrics; only the context setter does that.
	 */
	public static void setSelectedMonitorModelId(String selectedMonitorModelId) {
		InstancesPersonalization.selectedMonitorModelId = selectedMonitorModelId;
		setDumpNeeded(true);
	}
	
	
	public static String getSelectedMonitorModelVersion() {
		return selectedMonitorModelVersion;
	}
	/**
	 * When a model is chosen but no version, the label "All Versions" is returned; with neither
	 * set the result is null. Otherwise truncation works as for the context.
	 */
	public static String getSelectedMonitorModelVersion(int maxchars) {
		if (selectedMonitorModelId != null && selectedMonitorModelVersion == null) {
			return "All Versions";
		}
		if (selectedMonitorModelVersion != null && selectedMonitorModelVersion.length()>maxchars) {
			return new StringBuffer(selectedMonitorModelVersion.substring(0,maxchars)).append("...").toString();
		}
		return selectedMonitorModelVersion;
	}
	public static void setSelectedMonitorModelVersion(String selectedMonitorModelVersion) {
		InstancesPersonalization.selectedMonitorModelVersion = selectedMonitorModelVersion;
		setDumpNeeded(true);
	}
	
	
	/**
	 * Returns an empty array only when both model id and context are null; a model alone or a
	 * context alone still proceeds to the metric list.
	 */
	public static String[] getMetricNames(final boolean includeDateTimeMetrics) {
		if (selectedMonitorModelId == null && selectedMonitorContext == null) {
			return new String[0];
		}
		
		final List namesList = new ArrayList();
		BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
			public void run() {
				try {
					// Fetches only when the cached list is null; otherwise the cached metrics are
					// reused.
					if (metrics == null) {
						if (selectedMonitorModelVersion == null) {
							metrics = client.getMetrics(selectedMonitorModelId, selectedMonitorContext);
						}	
						else {
							metrics = client.getMetrics(selectedMonitorModelId, selectedMonitorModelVersion, selectedMonitorContext);
						}
					}
					for (int i=0; i < metrics.size(); i++) {
						Metric m = (Metric) metrics.get(i);
						// Metrics whose type string is DATETIME or DATE are left out unless
						// includeDateTimeMetrics is true. getMetricIds and getMetricTypes apply
						// the same test, so for the same flag and metric list their arrays line up
						// index by index.
						if ((m.getMetricTypeStr().equals("DATETIME") || m.getMetricTypeStr().equals("DATE")) && !includeDateTimeMetrics) {
							continue;
						}
						namesList.add(m.getMetricName());
					}
					
				} catch (UnknownHostException e) {
					Activator.handleUnknownHostException(e);
				} catch (IOException e) {
					MyDashboard.updateStatusBar(Messages.getString("InstancesPersonalization.Comm_Ext"),4); //$NON-NLS-1$
					e.printStackTrace();
				} catch (NullHostException e) {
					MyDashboard.handleNullHostException(null);
				} catch (Exception e) {
					e.printStackTrace(System.out);
				}
			}
		});
		// Copies the collected names into an array; its length is the number of metrics that
		// passed the filter, and it is empty if the fetch failed.
		String[] names = new String[namesList.size()];
		for (int i=0;i<names.length; i++) {
			names[i] = (String) namesList.get(i);
		}
		return names;
	}
	
	/**
	 * Same flow and filter as getMetricNames, but collects metric ids.
	 */
	public static String[] getMetricIds(final boolean includeDateTimeMetrics) {
		if (selectedMonitorModelId == null && selectedMonitorContext == null) {
			return new String[0];
		}
		
		final List namesList = new ArrayList();
		BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
			public void run() {
				try {
					if (metrics == null) {
						if (selectedMonitorModelVersion == null) {
							metrics = client.getMetrics(selectedMonitorModelId, selectedMonitorContext);
						}	
						else {
							metrics = client.getMetrics(selectedMonitorModelId, selectedMonitorModelVersion, selectedMonitorContext);
						}
					}
					
					for (int i=0; i < metrics.size(); i++) {
						Metric m = (Metric) metrics.get(i);
						if ((m.getMetricTypeStr().equals("DATETIME") || m.getMetricTypeStr().equals("DATE")) && !includeDateTimeMetrics) {
							continue;
						}
						namesList.add(m.getMetricId());
					}
					
				} catch (UnknownHostException e) {
					Activator.handleUnknownHostException(e);
				} catch (IOException e) {
					MyDashboard.updateStatusBar(Messages.getString("InstancesPersonalization.Comm_Ext"),4); //$NON-NLS-1$
					e.printStackTrace();
				} catch (NullHostException e) {
					MyDashboard.handleNullHostException(null);
				} catch (Exception e) {
					e.printStackTrace(System.out);
				}
			}
		});
		String[] names = new String[namesList.size()];
		for (int i=0;i<names.length; i++) {
			names[i] = (String) namesList.get(i);
		}
		return names;
	}
	
	
	/**
	 * Selects date/time metrics by the numeric type 4 rather than the type strings used by
	 * getMetricNames.
	 */
	public static String[] getDateTimeMetricNames() {
		if (selectedMonitorModelId == null && selectedMonitorContext == null) {
			return new String[0];
		}
		
		final List datetimeNames = new ArrayList(0);
		String[] names = new String[0];
		BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
			public void run() {
				try {
					if (metrics == null) {
						if (selectedMonitorModelVersion == null) {
							metrics = client.getMetrics(selectedMonitorModelId, selectedMonitorContext);
						}	
						else {
							metrics = client.getMetrics(selectedMonitorModelId, selectedMonitorModelVersion, selectedMonitorContext);
						}
					}
					for (int i=0; i < metrics.size(); i++) {
						// Only the type code matters here, so a metric's type string plays no part
						// in this selection.
						if (((Metric) metrics.get(i)).getMetricType() == 4) { // date/time metric type
							datetimeNames.add(((Metric) metrics.get(i)).getMetricName());
						}
					}
				} catch (UnknownHostException e) {
					Activator.handleUnknownHostException(e);
				} catch (IOException e) {
					MyDashboard.updateStatusBar(Messages.getString("InstancesPersonalization.Comm_Ext"),4); //$NON-NLS-1$
					e.printStackTrace();
				} catch (NullHostException e) {
					MyDashboard.handleNullHostException(null);
				}
			}
		});
		names = new String[datetimeNames.size()];
		for (int i=0;i<names.length; i++) {
			names[i] = (String) datetimeNames.get(i);
		}
		return names;
	}
	
	
	/**
	 * Same selection as getDateTimeMetricNames, collecting ids in the same order, so the two
	 * arrays line up index by index.
	 */
	public static String[] getDateTimeMetricIds() {
		if (selectedMonitorModelId == null && selectedMonitorContext == null) {
			return new String[0];
		}
		
		final List datetimeNames = new ArrayList(0);
		BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
			public void run() {
				try {
					if (metrics == null) {
						if (selectedMonitorModelVersion == null) {
							metrics = client.getMetrics(selectedMonitorModelId, selectedMonitorContext);
						}	
						else {
							metrics = client.getMetrics(selectedMonitorModelId, selectedMonitorModelVersion, selectedMonitorContext);
						}
					}
					for (int i=0; i < metrics.size(); i++) {
						if (((Metric) metrics.get(i)).getMetricType() == 4) { // date/time metric type
							datetimeNames.add(((Metric) metrics.get(i)).getMetricId());
						}
					}
				} catch (UnknownHostException e) {
					Activator.handleUnknownHostException(e);
				} catch (IOException e) {
					MyDashboard.updateStatusBar(Messages.getString("InstancesPersonalization.Comm_Ext"),4); //$NON-NLS-1$
					e.printStackTrace();
				} catch (NullHostException e) {
					MyDashboard.handleNullHostException(null);
				}
			}
		});
		String[] names = new String[datetimeNames.size()];
		for (int i=0;i<names.length; i++) {
			names[i] = (String) datetimeNames.get(i);
		}
		return names;
	}
	
	/**
	 * Returns the numeric type of each metric that passes the same date/time test as
	 * getMetricNames.
	 */
	public static int[] getMetricTypes(final boolean includeDateTimeMetrics) {
		if (selectedMonitorModelId == null && selectedMonitorContext == null) {
			// With nothing selected, a one-element array holding -1 is returned instead of an
			// empty array.
			return new int[] {-1};
		}
		
		final List metricTypes = new ArrayList(0);
		int[] types;
		BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
			public void run() {
				try {
					if (metrics == null) {
						if (selectedMonitorModelVersion == null) {
							metrics = client.getMetrics(selectedMonitorModelId, selectedMonitorContext);
						}	
						else {
							metrics = client.getMetrics(selectedMonitorModelId, selectedMonitorModelVersion, selectedMonitorContext);
						}
					}
					for (int i=0; i < metrics.size(); i++) {
						Metric m = (Metric) metrics.get(i);
						if ((m.getMetricTypeStr().equals("DATETIME") || m.getMetricTypeStr().equals("DATE")) && !includeDateTimeMetrics) {
							continue;
						}
						metricTypes.add(new Integer(m.getMetricType()));
						
					}
				}  catch (IOException e) {
					e.printStackTrace();
				} catch (NullHostException e) {
					MyDashboard.handleNullHostException(null);
				}
			}
		});
		
		types = new int[metricTypes.size()];
		for (int i=0; i < types.length; i++) {
			types[i] = ((Integer) metricTypes.get(i)).intValue();
		}
		return types;
	}
	
	
	
	/**
	 * Rebuilds the column filters from the current metric list; each metric's position in that
	 * list, counting from 0, is passed as the filter's index.
	 */
	private static void updateColumnFiltersWithNewMetrics() {
		columnFilters.clear();
		
		int i = 0;
		Metric metric = null;
		Iterator iter = metrics.iterator();
		while (iter.hasNext()) {
			metric = (Metric) iter.next();
			// Goes through addColumnFilter, so a filter equal to one already added is dropped and
			// the list is re-sorted after every add.
			addColumnFilter(new ColumnFilter(metric.getMetricId(), metric.getMetricName(), i++, true, metric.getMetricTypeStr()));
		}
		
	}
	
	
	
	public static InstanceData getInstanceData() {
		return instanceData;
	}
	public static void setInstanceData(InstanceData instanceData) {
		InstancesPersonalization.instanceData = instanceData;
	}
	
	
	public static boolean isDumpNeeded() {
		return dumpNeeded;
	}
	public static void setDumpNeeded(boolean dumpNeeded) {
		InstancesPersonalization.dumpNeeded = dumpNeeded;
	}
	
	
	/**
	 * Each paging method does nothing when no instance data is loaded; otherwise it hands the new
	 * page number to the instance data as is.
	 */
	public static void previousPage() {
		if (instanceData != null) {
			instanceData.setCurrentPage(instanceData.getCurrentPage()-1);
		}
	}
	public static void nextPage() {
		if (instanceData != null) {
			instanceData.setCurrentPage(instanceData.getCurrentPage()+1);
		}
	}
	/**
	 * Pages count from 1, so the first page is 1 and the last is the total page count.
	 */
	public static void firstPage() {
		if (instanceData != null) {
			instanceData.setCurrentPage(1);
		}
	}
	public static void lastPage() {
		if (instanceData != null) {
			instanceData.setCurrentPage(instanceData.getTotalPages());
		}
	}
	
	
	
	
	/**
	 * Builds the REST request JSON from the enabled, valid data filters, the time filter, the
	 * visible column ids, optional decimal precision, the locale, the time zone offset and one
	 * empty currency slot per visible metric. On a serialization failure it returns an empty
	 * string.
	 */
	public static String getInstanceDataFilters() {
		
		JSONArray jsonArray = new JSONArray();
		
		JSONObject filterData = new JSONObject();
		
		String returnStr = "";
		
		if (dataFilters.size() > 0) {
			Iterator iter = dataFilters.iterator();
			DataFilter df = null;
			while (iter.hasNext()) {
				df = (DataFilter) iter.next();
				
				// Disabled or invalid data filters are skipped and add nothing to the request.
				if (df.isEnabled() && df.isValid()) {
					
					JSONObject jsonObj = new JSONObject();
					jsonObj.put("Filter Metric ID", df.getFilterFieldId());
					jsonObj.put("Filter Operator", df.getFilterOperatorShortStr());
					jsonObj.put("Case Sensitive", new Boolean(df.isCaseSensitive()));
					
					JSONArray valArray = new JSONArray();
					
					// one value entry per comma-separated part of the matching condition
					String[] bits = df.getMatchingCondition().split(",");
					if (bits != null) {
						// String.split drops trailing empty parts but keeps inner ones, so for a
						// string filter "a,,b" gives 'a', '' and 'b', and an empty condition gives
						// one value, ''.
						for (int i=0; i<bits.length; i++) {
							// Boolean parts become true() or false() in lower case; for example,
							// "True" gives "true()". Any other text in a boolean filter is
							// dropped.
							if (df.getFilterDataType() == 3) { // boolean
								if ("TRUE".equalsIgnoreCase(bits[i]) || "FALSE".equalsIgnoreCase(bits[i])) {
									valArray.add(new StringBuffer(bits[i].toLowerCase()).append("()").toString());
								}
							}
							else if (df.getFilterDataType() == 0) { // string
								// String parts are wrapped in single quotes, so "abc" becomes
								// 'abc'.
								valArray.add(new StringBuffer("'").append(bits[i]).append("'").toString());
							}
							else if (df.getFilterDataType() == 5) { // duration
								// Duration parts are wrapped as duration('...'), so x becomes
								// duration('x').
								valArray.add(new StringBuffer("duration('").append(bits[i]).append("')").toString());
							}
							else {
								// Every other data type passes its text through unchanged.
								valArray.add(bits[i]);
							}
						}
					}
					else {
						if (df.getFilterDataType() == 3) { // boolean
							valArray.add(new StringBuffer(df.getMatchingCondition()).append("()").toString());
						}
						else {
							valArray.add(df.getMatchingCondition());
						}
					}
					
					jsonObj.put("Filter Value", valArray);
					jsonArray.add(jsonObj);
				}
			}
		}
		
		
		
		// check for time filter
		if (timeFilter != null) {
			// The JVM's default time zone id is sent with the periodic and fixed time filters.
			String timeZone = TimeZone.getDefault().getID();
			JSONObject timeObj = new JSONObject();
			JSONObject timeObjDetails = new JSONObject();
			timeObj.put("Filter Metric ID", timeFilter.getFilterFieldId());

			timeObjDetails.put("Time Period Metric ID", timeFilter.getFilterFieldId());
			timeObjDetails.put("Time Period Metric Name", timeFilter.getFilterFieldName());
			// The type code picks which detail keys are written; a code other than 101 to 104
			// leaves only the metric id and name in the details.
			switch (timeFilter.getFilterType()) {
			case 101: // period in progress
				timeObjDetails.put("Time Period Method", "repeatingPeriod"); 
				timeObjDetails.put("Repeating Period Duration", timeFilter.getFilterPeriodDuration());
				timeObjDetails.put("Repeating Period Basis", "periodInProgress");
				timeObjDetails.put("Repeating Period Timezone", timeZone);
				break;
				
			case 102: // previous period
				timeObjDetails.put("Time Period Method", "repeatingPeriod"); 
				timeObjDetails.put("Repeating Period Duration", timeFilter.getFilterPeriodDuration());
				timeObjDetails.put("Repeating Period Basis", "previousPeriod");
				timeObjDetails.put("Repeating Period Timezone", timeZone);
				break;
				
			case 103: // fixed period
				timeObjDetails.put("Time Period Method", "fixedPeriod"); 
				timeObjDetails.put("Fixed Period Start", DataUtils.formatDateTimeForRest(timeFilter.getFilterFromDate()));
				timeObjDetails.put("Fixed Period End", DataUtils.formatDateTimeForRest(timeFilter.getFilterToDate()));
				timeObjDetails.put("Fixed Period Timezone", timeZone);
				break;
		
			// The rolling period sends the sliding quantity with the period key and, unlike the
			// other cases, no time zone.
			case 104: // rolling period
				timeObjDetails.put("Time Period Method", "rollingPeriod"); 
				timeObjDetails.put("Rolling Period Quantity", new Integer(timeFilter.getFilterSlidingQuantity()));
				timeObjDetails.put("Rolling Period Duration", timeFilter.getFilterPeriodKey());
				break;
			}
			
			timeObj.put("Filter Value", timeObjDetails);
			jsonArray.add(timeObj);
		}
		
		// Data filters come first in this array, followed by the time filter if one is set.
		filterData.put(FILTER_KEY, jsonArray);
		// Counts visible columns, which equals the length of the Metrics array built next; the
		// Decimal and Currency arrays use this count so they line up one entry per metric.
		int nummetrics = getSelectedMetricCount();
		
		
		
		// Metric ids follow the sorted column filter order, skipping hidden columns.
		JSONArray metricIdArray = new JSONArray();
		List columnFilters = getColumnFilters();
		Iterator iter = columnFilters.iterator();
		while(iter.hasNext()) {
			ColumnFilter cf = (ColumnFilter) iter.next();
			if (!cf.isColumnHidden()) {
				metricIdArray.add(cf.getColumnId());
			}
		}
		
		filterData.put("Metrics", metricIdArray);
		
		// Decimal precision is sent only when the custom precision preference is on.
		IPreferenceStore prefs = Activator.getDefault().getPreferenceStore();
		if (prefs.getBoolean("use.custom.decimal.precision")) {
			
			int precision = prefs.getInt("custom.decimal.precision.value");
			
			// Repeats the one precision value for each metric; for example, precision 2 with three
			// visible metrics gives [2, 2, 2], and no visible metrics give []. The text is parsed
			// back into a JSON array.
			StringBuffer sb = new StringBuffer();
			sb.append("[");
			for (int i=0; i<nummetrics; i++) {
				sb.append(precision);
				if ((i+1)<nummetrics) {
					sb.append(", ");
				}
			}
			sb.append("]");
			
			try {
				JSONArray decArray = JSONArray.parse(sb.toString());
				filterData.put("Decimal", decArray);
			}
			catch (Exception e) {
				System.out.println(e.getLocalizedMessage());
			}
		}
		
		// The default locale is turned to lower case with hyphens, so en_US becomes "en-us".
		String locale = Locale.getDefault().toString().toLowerCase().replaceAll("_","-");
		filterData.put("Locale", locale);
		filterData.put("Time Zone Offset", new Integer(DataUtils.getTimeZoneOffset()));
		
		try {  // put in an empty currency entry for each selected metric
			// Builds [null, null, ...] with one entry per visible metric; if parsing fails the
			// error is ignored and the Currency key is left out.
			StringBuffer sb2 = new StringBuffer();
			sb2.append("[");
			for (int i=0; i<nummetrics; i++) {
				sb2.append("null");
				if ((i+1)<nummetrics) {
					sb2.append(", ");
				}
			}
			sb2.append("]");
			JSONArray tmp = JSONArray.parse(sb2.toString());
			filterData.put("Currency", tmp);
		}
		catch (Exception e) {
		}
		
		try {
			returnStr = filterData.serialize(); 
		} catch (IOException e) {
			e.printStackTrace(System.out);
			returnStr = "";
		}
		return returnStr;
	}
	
	
	/**
	 * A column counts as selected when it is not hidden.
	 */
	private static int getSelectedMetricCount() {
		int count = 0;
		ColumnFilter cf = null;
		Iterator iter = getColumnFilters().iterator();
		while (iter.hasNext()) {
			cf = (ColumnFilter) iter.next();
			if (!cf.isColumnHidden()) {
				count++;
			}
		}
		return count;
	}
		
	
	
	/**
	 * Clears every selection and filter and drops the loaded data, and marks a dump as needed.
	 * Unlike setSelectedMonitorContext, it fetches nothing.
	 */
	public static void reset() {
		columnFilters.clear();
		dataFilters.clear();
		timeFilter = null;
	
		selectedMonitorModelId = null;
		selectedMonitorModelVersion = null;
		selectedMonitorContext = null;
		
		// The metric list is emptied in place rather than replaced.
		metrics.clear();
		
		dumpNeeded = true;
		instanceData = null;
	}
	
}
