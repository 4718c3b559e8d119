/*
 * Holds the settings of an instances view: a selected observation model and monitoring context,
 * the measures shown with their sortable and currency flags, a filter, the default sort, the row
 * count and the admin metric ids. The constructor resets everything through clearAll and then,
 * given a map, init loads the stored strings. getSettingsHashMap writes the same keys back,
 * joining measure lists with "#" and stamping version "2". Selection changes cascade: invalidateOM
 * clears the context through invalidateMC, which clears measures, filter and sorting through
 * mcChanged. migrateSettings rewrites filters that were loaded without a version number.
 */
package com.ibm.wbimonitor.dashboard.jsr168.instances;

import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.wbimonitor.dashboard.jsr168.util.DashboardUtil;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MonitorConfigBean {

	public static final String COPYRIGHT = "Licensed Material - Property of Acme Systems 5724-M24 "
			+ "(c) Copyright Acme Systems 2005, 2006. All rights reserved.  "
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted "
			+ "by GSA ADP Schedule Contract with Acme Systems.";
	/**
	 * Messages are localized through the named resource bundle. The FINER entry and exit traces in
	 * init are built only when that level is enabled.
	 */
	private static Logger logger = Logger.getLogger(MonitorConfigBean.class
			.getName(),
			"com.ibm.wbimonitor.dashboard.jsr168.i18n.instances_message");
	private long fSelectedOMId;

	private String fSelectedOMName;

	private long fSelectedContextId;

	private String fSelectedContextName;

	private ArrayList fSelectedMeasures;

	private String fFilterString; // the filter string

	private String fFilterTempString; // auxillary

	// variable used to hold
	// temp value of a filter
	// string which can be in the
	// middle of edit

	private long fDefaultSortingMeasureId;

	private boolean fIsAscendingSoritngOrder;

	private String fFilterDescription;

	private int fRowsCount;

	/**
	 * Only init sets these two fields, to the ids that were loaded. They stay -1 for a new bean,
	 * and invalidateOM, invalidateMC and clearAll never reset them.
	 */
	private long fSavedContextId = -1L;

	private long fSavedOMId = -1L;

	/**
	 * Holds "2" unless init loaded settings without a version. migrateSettings compares it against
	 * "1".
	 */
	private String fVersionNo; // for backward compatibility

	private int fActiveInstancesOnly;

	private long[] fSelectedAdminMetricIds;

	public MonitorConfigBean(HashMap configs) throws DashboardException {

		// clearAll runs first, so a null map, or a map without an observation model id, leaves the
		// defaults: no model or context (-1), 10 rows, no measures, an empty filter and version
		// "2".
		clearAll();

		if (configs != null)
			init(configs);
	}

	private void init(HashMap configs) throws DashboardException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					"com.ibm.wbimonitor.dashboard.client.monitor.MonitorConfigBean",
					"init(HashMap configs = " + configs + ")", "Method Started");
		}

		String sTemp;

		// Everything below depends on this key; when it is absent, init loads nothing and the
		// defaults from clearAll stay.
		sTemp = (String) configs.get("monitor_observation_model_id");

		if (sTemp != null) {

			fSelectedOMId = Long.parseLong(sTemp);
			fSavedOMId = fSelectedOMId;

			sTemp = (String) configs.get("monitor_observation_model_name");
			fSelectedOMName = sTemp;

			sTemp = (String) configs.get("monitor_context_id");
			fSelectedContextId = Long.parseLong(sTemp);
			fSavedContextId = fSelectedContextId;

			sTemp = (String) configs
					.get("monitor_context_name");
			fSelectedContextName = sTemp;

			// The four measure strings are parallel lists joined by "#", as written by
			// getSettingsHashMap, and element i of each describes one measure. For example, ids
			// "5#7#" with names "A#B#" give measures 5 and 7 named A and B.
			sTemp = (String) configs.get("monitor_metricsids");
			String idsArray[] = DashboardUtil.splitString(sTemp, "#");

			sTemp = (String) configs
					.get("monitor_metricsnames");
			String namesArray[] = DashboardUtil.splitString(sTemp, "#");

			sTemp = (String) configs
					.get("monitor_sortable_measures");
			String sortableArray[] = DashboardUtil.splitString(sTemp, "#");

			sTemp = (String) configs
					.get("monitor_currency_measures_ids");
			String currencyArray[] = DashboardUtil.splitString(sTemp, "#");

			for (int i = 0; i < idsArray.length; i++) {
				MeasureConfig mconfig = new MeasureConfig(Long
						.parseLong(idsArray[i]), namesArray[i], (byte) 0);
				mconfig.setSortable(Boolean.valueOf(sortableArray[i])
						.booleanValue());
				// The literal text "null", which getSettingsHashMap writes for a measure without a
				// currency, turns back into a null currency.
				mconfig
						.setCurrency((currencyArray[i].equals("null") ? null
								: currencyArray[i]));
				fSelectedMeasures.add(mconfig);
			}

			fFilterString = (String) configs.get("monitor_filter_string");
			fDefaultSortingMeasureId = Long
					.parseLong((String) configs
							.get("monitor_default_sorting_measure"));
			sTemp = (String) configs.get("monitor_default_sorting_order");
			// Only the exact text "ASC" means ascending; any other value, including "asc", gives
			// descending.
			fIsAscendingSoritngOrder = sTemp.equals("ASC") ? true : false;
			fRowsCount = Integer.parseInt((String) configs.get("monitor_no_rows"));
			fFilterDescription = (String) configs.get("monitor_filter_desc");

			if (configs.get("monitor_version_no") == null) {
				// settings saved without a version number use the old filter
				// format, which is converted later by migrateSettings
				fVersionNo = "1";
			} else {
				fVersionNo = (String) configs.get("monitor_version_no");
			}

			sTemp = (String) configs.get("monitor_active_instances_only");
			// A missing or non-numeric value makes parseInt throw NumberFormatException, which
			// falls back to 0.
			try {
				fActiveInstancesOnly = Integer.parseInt(sTemp);
			} catch (NumberFormatException e) {
				fActiveInstancesOnly = 0;
			}

			sTemp = (String) configs.get("monitor_admin_metric_id");
			// A missing or empty value leaves an empty array rather than null, the same as
			// clearAll.
			if (sTemp != null && sTemp.length() > 0) {
				idsArray = DashboardUtil.splitString(sTemp, "#");
				fSelectedAdminMetricIds = new long[idsArray.length];
				for(int i = 0; i < idsArray.length; i++)
					fSelectedAdminMetricIds[i] = Long.parseLong(idsArray[i]);
			} else {
				fSelectedAdminMetricIds = new long[0];
			}

		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					"com.ibm.wbimonitor.dashboard.client.monitor.MonitorConfigBean",
					"init(HashMap configs = " + configs + ")", "Method Ended");
		}

	}

	public HashMap getSettingsHashMap() {

		HashMap theMap = new HashMap();

		theMap.put("monitor_observation_model_id", String
				.valueOf(fSelectedOMId));
		theMap.put("monitor_observation_model_name", fSelectedOMName);
		theMap.put("monitor_context_id", String
				.valueOf(fSelectedContextId));
		theMap.put("monitor_context_name",
				fSelectedContextName);

		// Each value is followed by "#", so two measures give ids such as "5#7#", and a measure
		// without a currency contributes "null#". init splits these strings back apart by index.
		String ids = "";
		String names = "";
		String sortable = "";
		String currency = "";
		String temp = "";
		for (int i = 0; i < fSelectedMeasures.size(); i++) {
			MeasureConfig config = (MeasureConfig) fSelectedMeasures.get(i);
			ids += config.getId() + "#";
			names += config.getName() + "#";
			sortable += String.valueOf(config.isSortable()) + "#";

			temp = config.getCurrency();
			currency += (temp == null ? "null" : temp) + "#";
		}

		theMap.put("monitor_metricsids", ids);
		theMap.put("monitor_metricsnames", names);
		theMap
				.put("monitor_sortable_measures", sortable);
		theMap
				.put("monitor_currency_measures_ids",
						currency);

		theMap.put("monitor_filter_string", fFilterString);
		theMap.put("monitor_default_sorting_measure", String
				.valueOf(fDefaultSortingMeasureId));
		theMap
				.put("monitor_default_sorting_order",
						fIsAscendingSoritngOrder ? "ASC" : "DESC");
		theMap.put("monitor_no_rows", String.valueOf(fRowsCount));
		theMap.put("monitor_filter_desc", fFilterDescription);
		// The version is always written as "2", whatever fVersionNo holds.
		theMap.put("monitor_version_no", "2");

		theMap.put("monitor_active_instances_only", String.valueOf(fActiveInstancesOnly));

		String adminMetricIDstr = "";
		for (int i = 0; i < fSelectedAdminMetricIds.length; i++)
			adminMetricIDstr += fSelectedAdminMetricIds[i] + "#";
		theMap.put("monitor_admin_metric_id", String.valueOf(adminMetricIDstr));

		return theMap;

	}

	/**
	 * Rebuilds the sortable flags from scratch: every measure is cleared, then each id in the
	 * array that matches a selected measure is set. Ids not in the selection are ignored, and a
	 * non-numeric id throws NumberFormatException.
	 */
	public void updateMeasuresSortable(String[] sortable) {

		for (int i = 0; i < fSelectedMeasures.size(); i++) {
			MeasureConfig config = (MeasureConfig) fSelectedMeasures.get(i);
			config.setSortable(false);
		}

		for (int i = 0; i < sortable.length; i++) {
			MeasureConfig config = getMeasure(Long.parseLong(sortable[i]));
			if (config != null)
				config.setSortable(true);
		}

	}

	/**
	 * Uses the same clear-then-set pattern for currencies. currencies[i] belongs to ids[i], so the
	 * two arrays are read in step and currencies must be at least as long as ids.
	 */
	public void updateCurrencyMeasures(String[] ids, String[] currencies) {

		for (int i = 0; i < fSelectedMeasures.size(); i++) {
			MeasureConfig config = (MeasureConfig) fSelectedMeasures.get(i);
			config.setCurrency(null);
		}

		for (int i = 0; i < ids.length; i++) {
			MeasureConfig config = getMeasure(Long.parseLong(ids[i]));
			if (config != null)
				config.setCurrency(currencies[i]);
		}

	}

	public long getSelectedContextId() {
		return fSelectedContextId;
	}

	public void setSelectedContextId(long selectedContextId) {
		this.fSelectedContextId = selectedContextId;
	}

	public String getSelectedContextName() {
		return fSelectedContextName;
	}

	public void setSelectedContextName(String selectedContextName) {
		this.fSelectedContextName = selectedContextName;
	}

	public ArrayList getSelectedMeasures() {
		// ArrayList.clone is shallow: changing the returned list does not change the selection,
		// but the MeasureConfig objects are shared with it.
		return (ArrayList) fSelectedMeasures.clone();
	}

	public void setSelectedMeasures(ArrayList selectedMeasures) {

		boolean found = false;

		// This loop must run before fSelectedMeasures is replaced, because getMeasure searches the
		// old list to carry each measure's currency and sortable flag over to the incoming config
		// with the same id.
		for (int i = 0; i < selectedMeasures.size(); i++) {
			MeasureConfig config = (MeasureConfig) selectedMeasures.get(i);
			if (config.getId() == MonitorConfigBean.this.fDefaultSortingMeasureId)
				found = true;
			MeasureConfig oldConfig = getMeasure(config.getId());
			if (oldConfig != null) {
				config.setCurrency(oldConfig.getCurrency());
				config.setSortable(oldConfig.isSortable());
			}
		}

		this.fSelectedMeasures = selectedMeasures;
		// If the default sorting measure is not in the new list, the first measure becomes the
		// default in ascending order, or the default becomes -1 when the list is empty. For
		// example, selecting measures 7 and 9 while sorting on 5 switches sorting to 7, ascending.
		// When the measure is found, the sort order is kept.
		if (!found)
			if (selectedMeasures.size() == 0) {
				fDefaultSortingMeasureId = -1L;
			} else {
				fDefaultSortingMeasureId = ((MeasureConfig) selectedMeasures
						.get(0)).getId();
				fIsAscendingSoritngOrder = true;
			}
	}

	/**
	 * Linear search that returns the first measure with the id, or null when none matches.
	 */
	public MeasureConfig getMeasure(long id) {
		MeasureConfig theConfig = null;
		for (int i = 0; i < fSelectedMeasures.size(); i++) {
			MeasureConfig config = (MeasureConfig) fSelectedMeasures.get(i);
			if (config.getId() == id) {
				theConfig = config;
				break;
			}

		}
		return theConfig;
	}

	public int getMeasureIndex(long id) {
		for (int i = 0; i < fSelectedMeasures.size(); i++) {
			MeasureConfig config = (MeasureConfig) fSelectedMeasures.get(i);
			if (config.getId() == id) {
				return i;
			}

		}
		// Unlike getMeasure, an absent id is an error here, and the message is the id.
		throw new IllegalArgumentException("" + id);
	}

	public String getFilterString() {
		return fFilterString;
	}

	public void setFilterString(String filterString) {
		this.fFilterString = filterString;
	}

	public long getDefaultSortingMeasureId() {
		return fDefaultSortingMeasureId;
	}

	public boolean isAscendingSoritngOrder() {
		return fIsAscendingSoritngOrder;
	}

	public void setDefaultSortingMeasureId(long defaultSortingMeasureId) {
		this.fDefaultSortingMeasureId = defaultSortingMeasureId;
	}

	public void setIsAscendingSoritngOrder(boolean isAscendingSoritngOrder) {
		this.fIsAscendingSoritngOrder = isAscendingSoritngOrder;
	}

	public long getSelectedOMId() {
		return fSelectedOMId;
	}

	public void setSelectedOMId(long selectedOMId) {
		this.fSelectedOMId = selectedOMId;
	}

	public void setFilterDescription(String filterDescription) {
		this.fFilterDescription = filterDescription;
	}

	public String getFilterDescription() {
		return fFilterDescription;
	}

	public String getFilterTempString() {
		return fFilterTempString;
	}

	public void setFilterTempString(String filterTempString) {
		this.fFilterTempString = filterTempString;
	}

	public int getRowsCount() {
		return fRowsCount;
	}

	public void setRowsCount(int rowsCount) {
		this.fRowsCount = rowsCount;
	}

	public String getSelectedOMName() {
		return fSelectedOMName;
	}

	public void setSelectedOMName(String selctedOMName) {
		this.fSelectedOMName = selctedOMName;
	}

	/**
	 * Clearing the model cascades to the context and, through mcChanged, to measures, filter and
	 * sorting. The row count, admin metric ids and saved ids are kept.
	 */
	public void invalidateOM() {

		this.fSelectedOMId = -1L;
		this.fSelectedOMName = "";

		invalidateMC();

	}

	public void invalidateMC() {

		this.fSelectedContextId = -1L;
		this.fSelectedContextName = "";

		mcChanged();

	}

	/**
	 * Gives a fresh bean: 10 rows, everything that invalidateOM clears, no admin metrics, an
	 * active-instances value of 0 and the current version "2".
	 */
	public void clearAll() {

		fRowsCount = 10;

		invalidateOM();
		fActiveInstancesOnly = 0;
		fSelectedAdminMetricIds = new long[0];
		fVersionNo = "2";

	}

	/**
	 * Resets the measure-level settings when the context changes. fFilterTempString becomes null,
	 * while the filter and its description become empty strings.
	 */
	public void mcChanged() {

		fSelectedMeasures = new ArrayList();
		fFilterString = "";
		fFilterTempString = null;
		fDefaultSortingMeasureId = -1L;
		fIsAscendingSoritngOrder = false;
		fFilterDescription = "";

	}

	/**
	 * Each slot holds the result of getMeasure, so an id that is not selected leaves null at that
	 * position.
	 */
	public MeasureConfig[] getMeasuresOfIDs(Long[] IDS) {

		MeasureConfig[] configs = new MeasureConfig[IDS.length];

		for (int i = 0; i < IDS.length; i++)
			configs[i] = getMeasure(IDS[i]);

		return configs;
	}

	public void invalidateMeasures(Long[] ids) {
		for (int i = 0; i < ids.length; i++) {
			// getMeasureIndex throws IllegalArgumentException for an id that is not in the
			// selection.
			int index = getMeasureIndex(ids[i]);
			fSelectedMeasures.remove(index);
		}

		// Passing the same list back keeps the flags, since getMeasure finds the very same
		// objects, but it re-checks the default sort. Removing the sorting measure therefore moves
		// sorting to the first remaining one.
		setSelectedMeasures(fSelectedMeasures);
	}

	public long[] getSelectedMeasuresIds() {

		long[] ids = new long[fSelectedMeasures.size()];

		for (int i = 0; i < fSelectedMeasures.size(); i++) {
			MeasureConfig config = (MeasureConfig) fSelectedMeasures.get(i);
			ids[i] = config.getId();
		}

		return ids;
	}

	public long getSavedContextId() {
		return fSavedContextId;
	}

	public long getSavedOMId() {
		return fSavedOMId;
	}

	public int getActiveInstancesOnly() {
		return fActiveInstancesOnly;
	}

	public void setActiveInstancesOnly(int fActiveInstancesOnly) {
		this.fActiveInstancesOnly = fActiveInstancesOnly;
	}

	public long[] getSelectedAdminMetricIds() {
		return fSelectedAdminMetricIds;
	}

	public void setSelectedAdminMetricIds(long[] fSelectedAdminMetricIds) {
		this.fSelectedAdminMetricIds = fSelectedAdminMetricIds;
	}

	public void migrateSettings(MeasureConfig[] predefinedMeasures, long runtimeId, String runtimeType) throws DashboardException {
		String filter = getFilterString();
		// A null or empty filter returns without touching fVersionNo.
		if (filter == null || filter.length() == 0) {
			// nothing to do
			return;
		}

		if (!fVersionNo.equalsIgnoreCase("1")) {
			// already in the current format - nothing to do
			return;
		}

		// replace the English labels of predefined metrics in the filter
		// string with the metric names

		ResourceBundle bundle = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.jsr168.i18n.instances_resource", Locale.ENGLISH);
		for(int i = 0; i < predefinedMeasures.length; i++) {
			MeasureConfig m = predefinedMeasures[i];
			if (m.isIsAutoGenerated() && m.getPredefinedName() != null) {
				String key = MonitorUtils.getPredefinedMetricBundleKey(runtimeType, m.getPredefinedName());
				if (key != null) {
					String label = bundle.getString(key);
					// Pattern.quote and Matcher.quoteReplacement make the label and the name
					// literal, so characters such as $ or . are not read as regex. For label L,
					// type 3 and a measure named N, every "~L$$3~" becomes "~N$$3~".
					filter = filter.replaceAll("~" + Pattern.quote(label) + "\\$\\$" + m.getType() + "~",
											  "~" + Matcher.quoteReplacement(m.getName()) + "\\$\\$" + m.getType() + "~");
				}
			}
		}
		setFilterString(filter);
		// Marking the version "2" keeps a second call from rewriting the filter again.
		fVersionNo = "2";
	}


}
