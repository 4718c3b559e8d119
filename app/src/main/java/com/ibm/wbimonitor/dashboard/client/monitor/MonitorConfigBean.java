/*
 * Holds one monitor view's configuration: the selected observation model and monitor context, an
 * ordered list of MeasureConfig objects, filter text, default sort measure and order, row count
 * and an info-text flag. The constructor loads it from a HashMap of strings, and
 * getSettingsHashMap writes it back under the same keys, joining per-measure values with '#'.
 * Clearing cascades from clearAll to invalidateOM to invalidateMC to mcChanged, with each step
 * resetting more context-dependent state. migrateSettings rewrites the filter only while the
 * version loaded from the map is "1". Built with a null map, the version stays null, so migration
 * never runs.
 */
package com.ibm.wbimonitor.dashboard.client.monitor;

import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.util.DashboardUtil;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MonitorConfigBean {

	public static final String COPYRIGHT = "Licensed Material - Property of Example Corp."
			+ " (c) Copyright Example Corp. All rights reserved.";
	
	/**
	 * Tied to the monitor_message bundle; init writes FINER entry and exit traces through it.
	 */
	private static Logger logger = Logger.getLogger(
			MonitorConfigBean.class.getName(),
			"com.ibm.wbimonitor.dashboard.client.i18n.monitor_message");
	
	private long fSelectedOMId;
	private String fSelectedOMName;
	private long fSelectedContextId;
	private String fSelectedContextName;
	/**
	 * Order here is the order used when saving and by getMeasureIndex; elements are MeasureConfig.
	 */
	private ArrayList fSelectedMeasures;
	private String fFilterString;
	/**
	 * Reset to null by mcChanged but never written by getSettingsHashMap, so it does not survive a
	 * save and reload.
	 */
	private String fFilterTempString;
	/**
	 * -1 means no default sort measure; setSelectedMeasures resets it to -1 when that measure
	 * leaves the list.
	 */
	private long fDefaultSortingMeasureId;
	private boolean fIsAscendingSoritngOrder;
	private int fRowsCount;
	private String fFilterDescription;
	private boolean fShowInfoText;
	/**
	 * The saved ids stay -1 unless init runs; setters and invalidation never touch them, so they
	 * keep the ids that were loaded.
	 */
	private long fSavedContextId = -1;
	private long fSavedOMId = -1;
	/**
	 * Null when built without a map, "1" when the map has no version key, otherwise the stored
	 * string.
	 */
	private String fVersionNo;
	 
	 public MonitorConfigBean (HashMap map) throws DashboardException{
		 // clearAll must run first: it creates fSelectedMeasures, which init appends to, and sets
		 // the defaults that a null map keeps.
		 clearAll();
		 if (map != null)
			 init(map);
	 }
	 
	 private void init (HashMap configs) throws DashboardException{
		 if (logger.isLoggable(WsLevel.FINER)){
			 logger.logp(WsLevel.FINER, 
										     MonitorConfigBean.class.getName(), 
										     "init(HashMap configs = " + configs + ")", "Method Started");	 			 	
		 }
		 // A missing or non-numeric id key makes Long.parseLong throw NumberFormatException; the
		 // same holds for the sort measure and row count.
		 fSelectedOMId = Long.parseLong((String)configs.get("monitor_observation_model_id"));
		 fSavedOMId = fSelectedOMId;
		 fSelectedOMName = (String)configs.get("monitor_observation_model_name");
		 fSelectedContextId = Long.parseLong((String)configs.get("monitor_context_id"));
		 fSavedContextId = fSelectedContextId;
		 fSelectedContextName = (String)configs.get("monitor_context_name");
		 // The four lists are parallel: entry i of each describes the i-th measure, so a list
		 // shorter than the ids list throws ArrayIndexOutOfBoundsException in the loop.
		 String[] metricsIds = DashboardUtil.splitString((String)configs.get("monitor_metricsids"), "#");
		 String[] metricsNames = DashboardUtil.splitString((String)configs.get("monitor_metricsnames"), "#");
		 String[] sortableMetrics = DashboardUtil.splitString((String)configs.get("monitor_sortable_measures"), "#");
		 String[] currencyIds = DashboardUtil.splitString((String)configs.get("monitor_currency_measures_ids"), "#");

		 for (int i = 0; i < metricsIds.length; i ++){
			 MeasureConfig measure = new MeasureConfig(Long.parseLong(metricsIds[i]), metricsNames[i], (byte) 0);
			 // Boolean.valueOf(String) returns true only for "true", ignoring case; any other
			 // text, or null, gives false.
			 measure.setSortable(Boolean.valueOf(sortableMetrics[i]));
			 // The literal text "null" stands for no currency, which matches what
			 // getSettingsHashMap writes.
			 measure.setCurrency(currencyIds[i].equals("null") ? null : currencyIds[i]);
			 fSelectedMeasures.add(measure);
		 }
		 fFilterString = (String) configs.get("monitor_filter_string");
		 fDefaultSortingMeasureId = Long.parseLong((String)configs.get("monitor_default_sorting_measure"));
		 // Only the exact text "ASC" gives ascending order; a missing key throws
		 // NullPointerException.
		 fIsAscendingSoritngOrder = ((String)configs.get("monitor_default_sorting_order")).equals("ASC") ? true : false;
		 fRowsCount = Integer.parseInt((String)configs.get("monitor_no_rows"));
		 fFilterDescription = (String)configs.get("monitor_filter_desc");
		 String value = (String)configs.get("monitor_show_info");
		 // As with valueOf, a missing key yields false.
		 fShowInfoText = new Boolean(value).booleanValue();
		 // A map without a version key is treated as version 1, which makes migrateSettings
		 // rewrite its filter.
		 if (configs.get("monitor_version_no") == null){
			 fVersionNo = "1";
		 } else {
			 fVersionNo = (String)configs.get("monitor_version_no");
		 }
		 if (logger.isLoggable(WsLevel.FINER)){
			 logger.logp(WsLevel.FINER, 
										     MonitorConfigBean.class.getName(), 
										     "init(HashMap configs = " + configs + ")", "Method Ended");	 			 	
		 }
	 }
	 
	 /**
	  * Inverse of init: every measure value is followed by '#', so measures with ids 5 and 7 give
	  * "5#7#", and a null currency is written as "null".
	  */
	 public HashMap getSettingsHashMap(){
		 HashMap result = new HashMap();
		 result.put("monitor_observation_model_id", String.valueOf(fSelectedOMId));
		 result.put("monitor_observation_model_name", fSelectedOMName);
		 result.put("monitor_context_id", String.valueOf(fSelectedContextId));
		 result.put("monitor_context_name", fSelectedContextName);
		 String selectedMeasuresIds = "";
		 String selectedMeasuresNames = "";
		 String sortableMeasures = "";
		 String currencyMeasures = "";
		 MeasureConfig measure;
		 for(int i = 0; i < fSelectedMeasures.size(); i ++){
			 measure = (MeasureConfig)fSelectedMeasures.get(i);
			 selectedMeasuresIds = selectedMeasuresIds + measure.getId() + "#";
			 selectedMeasuresNames = selectedMeasuresNames + measure.getName() + "#";
			 sortableMeasures = sortableMeasures + String.valueOf(measure.isSortable()) + "#";
			 String currencyStr = measure.getCurrency();
			 currencyMeasures = currencyMeasures + (currencyStr == null ? "null" : currencyStr) + "#";
		 }
		 result.put("monitor_metricsids", selectedMeasuresIds);
		 result.put("monitor_metricsnames", selectedMeasuresNames);
		 result.put("monitor_sortable_measures", sortableMeasures);
		 result.put("monitor_currency_measures_ids", currencyMeasures);
		 result.put("monitor_filter_string", fFilterString);
		 result.put("monitor_default_sorting_measure", String.valueOf(fDefaultSortingMeasureId));
		 result.put("monitor_default_sorting_order", fIsAscendingSoritngOrder ? "ASC" : "DESC");
		 result.put("monitor_no_rows", String.valueOf(fRowsCount));
		 result.put("monitor_filter_desc", fFilterDescription);
		 result.put("monitor_show_info", String.valueOf(fShowInfoText));
		 // Always written as "2", whatever fVersionNo holds.
		 result.put("monitor_version_no", "2");

		 return result;
	 }
	 
	 /**
	  * All measures are cleared first, so afterwards exactly the listed ids that are in the
	  * selection are sortable. Unknown ids are ignored; non-numeric ids throw
	  * NumberFormatException.
	  */
	 public void updateMeasuresSortable(String[] measureIds){
		 for(int i = 0; i < fSelectedMeasures.size(); i ++){
			 MeasureConfig measureConfig = (MeasureConfig)fSelectedMeasures.get(i);
			 measureConfig.setSortable(false);
		 }
		 for (int i = 0; i < measureIds.length; i ++){
			 MeasureConfig mc = getMeasure(Long.parseLong(measureIds[i]));
			 if (mc != null)
				 mc.setSortable(true);
		 }
	 }

	 /**
	  * currenciesIds is read at the same index as measureIds and must be at least as long.
	  * Unlisted measures end with a null currency.
	  */
	 public void updateCurrencyMeasures(String[] measureIds, String[] currenciesIds){
		 for(int i = 0; i < fSelectedMeasures.size(); i ++){
			 MeasureConfig measureConfig = (MeasureConfig)fSelectedMeasures.get(i);
			 measureConfig.setCurrency(null);
		 }
		 for (int i = 0; i < measureIds.length; i ++){
			 MeasureConfig mc = getMeasure(Long.parseLong(measureIds[i]));
			 if (mc != null)
				 mc.setCurrency(currenciesIds[i]);
		 }
	 }
	 
	 /**
	 * @return Returns the selectedContextId.
	 */
	public long getSelectedContextId() {
		return fSelectedContextId;
	}
	/**
	 * @param selectedContextId The selectedContextId to set.
	 */
	public void setSelectedContextId(long selectedContextId) {
		fSelectedContextId = selectedContextId;
	}
	/**
	 * @return Returns the selectedContextName.
	 */
	public String getSelectedContextName() {
		return fSelectedContextName;
	}
	/**
	 * @param selectedContextName The selectedContextName to set.
	 */
	public void setSelectedContextName(String selectedContextName) {
		fSelectedContextName = selectedContextName;
	}
	/**
	 * @return Returns a copy of selectedMeasures.
	 */
	public ArrayList getSelectedMeasures() {
		// ArrayList.clone is shallow: the list can be changed freely, but its MeasureConfig
		// objects are shared with this bean.
		return (ArrayList)fSelectedMeasures.clone();
	}
	/**
	 * @param selectedMeasures The selectedMeasures to set.
	 */
	public void setSelectedMeasures(ArrayList selectedMeasures) {
		// Rebuilds the list in the argument's order and drops measures not in the argument. For
		// example, with current [5, 7] and default sort 7, the argument [5, 9] reuses object 5 and
		// keeps its sortable and currency settings, adds a new object for 9, and resets the
		// default sort to -1.
		ArrayList newSelectedMeasures = new ArrayList();
		MeasureConfig newMeasure;
		MeasureConfig oldMeasure;
		boolean isDefaultSortingMeasureIdValid = false;
		for(int i = 0; i < selectedMeasures.size(); i++){
			newMeasure = (MeasureConfig)selectedMeasures.get(i);
			// getMeasure still searches the old list here, because fSelectedMeasures is replaced
			// only after the loop.
			if ((oldMeasure = getMeasure (newMeasure.getId())) == null){
				//This is a new MeasureConfig, simply add it to the new
				//measure list.
				newSelectedMeasures.add(new MeasureConfig(newMeasure));
			} else {
				//This is an existing MeasureConfig, copy the info of 'newMeasure' into it
				oldMeasure.setName(newMeasure.getName());
				oldMeasure.setType(newMeasure.getType());
				oldMeasure.setHasIndex(newMeasure.hasIndex());
				newSelectedMeasures.add(oldMeasure);
			}
			if (newMeasure.getId() == fDefaultSortingMeasureId)
				isDefaultSortingMeasureIdValid = true;
		}
		fSelectedMeasures = newSelectedMeasures;
		if (!isDefaultSortingMeasureIdValid){
			fDefaultSortingMeasureId = -1;
		}
	}
	
	/**
	 * Linear scan that returns the first measure with a matching id, or null.
	 */
	public MeasureConfig getMeasure(long measureId){
		for(int i = 0; i < fSelectedMeasures.size(); i ++){
			MeasureConfig measure = (MeasureConfig)fSelectedMeasures.get(i);
			if (measure.getId() == measureId)
				return measure;
		}
		return null;
	}
	
	/**
	 * Unlike getMeasure, an absent id throws IllegalArgumentException, with the id as its message,
	 * instead of returning a marker.
	 */
	public int getMeasureIndex (long measureId){
		for(int i = 0; i < fSelectedMeasures.size(); i ++){
			MeasureConfig measure = (MeasureConfig)fSelectedMeasures.get(i);
			if (measure.getId() == measureId)
				return i;
		}
		throw new IllegalArgumentException(measureId + "");
	}
	
	/**
	 * @return Returns the filterString.
	 */
	public String getFilterString() {
		return fFilterString;
	}
	/**
	 * @param filterString The filterString to set.
	 */
	public void setFilterString(String filterString) {
		fFilterString = filterString;
	}
	/**
	 * @return Returns the defaultSortingMeasureId.
	 */
	public long getDefaultSortingMeasureId() {
		return fDefaultSortingMeasureId;
	}
	/**
	 * @return Returns the isAscendingSoritngOrder.
	 */
	public boolean isAscendingSoritngOrder() {
		return fIsAscendingSoritngOrder;
	}
	/**
	 * @param defaultSortingMeasureId The defaultSortingMeasureId to set.
	 */
	public void setDefaultSortingMeasureId(long defaultSortingMeasureId) {
		fDefaultSortingMeasureId = defaultSortingMeasureId;
	}
	/**
	 * @param isAscendingSoritngOrder The isAscendingSoritngOrder to set.
	 */
	public void setIsAscendingSoritngOrder(boolean isAscendingSoritngOrder) {
		fIsAscendingSoritngOrder = isAscendingSoritngOrder;
	}
	/**
	 * @return Returns the selectedOMId.
	 */
	public long getSelectedOMId() {
		return fSelectedOMId;
	}
	/**
	 * @param selectedOMId The selectedOMId to set.
	 */
	public void setSelectedOMId(long selectedOMId) {
		fSelectedOMId = selectedOMId;
	}
	/**
	 * @param filterDescription The filterDescription to set.
	 */
	public void setFilterDescription(String filterDescription) {
		fFilterDescription = filterDescription;
	}
	/**
	 * @return Returns the filterDescription.
	 */
	public String getFilterDescription() {
		return fFilterDescription;
	}
	/**
	 * @return Returns the rowsCount.
	 */
	public int getRowsCount() {
		return fRowsCount;
	}
	/**
	 * @param rowsCount The rowsCount to set.
	 */
	public void setRowsCount(int rowsCount) {
		fRowsCount = rowsCount;
	}
	/**
	 * @return Returns the selectedOMName.
	 */
	public String getSelectedOMName() {
		return fSelectedOMName;
	}
	/**
	 * @param selectedOMName The selectedOMName to set.
	 */
	public void setSelectedOMName(String selectedOMName) {
		fSelectedOMName = selectedOMName;
	}	
	/**
	 * Invalidate the selected Observation model and the selected monitor context.
	 */
	public void invalidateOM(){
		fSelectedOMId = -1;
		fSelectedOMName = "";
		invalidateMC();
	}
	/**
	 * Invalidate the selected monitor context and reset its configuration.
	 */
	public void invalidateMC(){
		fSelectedContextId = -1;
		fSelectedContextName = "";
		mcChanged();
	}
	/**
	 *Clear the selected objects
	 */
	public void clearAll(){
		// Defaults of 10 rows and info text shown are set only here. The version and saved ids are
		// left as they are.
		fRowsCount = 10;
		fShowInfoText = true;
		invalidateOM();
	}
	
	/**
	 * This methods rests all configurationis when a new
	 * Context is choosen.
	 */
	
	public void mcChanged(){
		// Starts from a new, empty list rather than clearing the old one in place.
		fSelectedMeasures = new ArrayList();
    	fFilterString = "";
    	fFilterTempString = null;
    	fDefaultSortingMeasureId = -1;
    	fIsAscendingSoritngOrder = false;
    	fFilterDescription = "";
	}

	/**
	 * The result has the same length and order as ids, with null where an id is not selected; a
	 * null element in ids throws NullPointerException.
	 */
	public MeasureConfig[] getMeasuresOfIDs (Long[] ids){
		MeasureConfig[] measures = new MeasureConfig[ids.length];
		for (int i = 0; i < ids.length; i ++){
			measures[i] = getMeasure(ids[i].longValue());
		}
		return measures;
	}

	public void invalidateMeasures(Long[] ids) {
		int index;
		for(int i = 0; i < ids.length; i ++){
			// Each index is looked up after earlier removals, so it stays correct. An unknown id
			// throws midway, keeping the removals already made and skipping the revalidation
			// below.
			index = getMeasureIndex(ids[i].longValue());
			fSelectedMeasures.remove(index);
		}
		// call setSelectedMeasures to revalidate the default sorting measure
		setSelectedMeasures(fSelectedMeasures);
	}
	
	/**
	 * Ids come back in list order.
	 */
	public long[] getSelectedMeasuresIds(){
		long[] measuresIds = new long[fSelectedMeasures.size()];
		for (int i = 0; i < fSelectedMeasures.size(); i ++)
			measuresIds[i] = ((MeasureConfig)fSelectedMeasures.get(i)).getId();
		return measuresIds;
	}

	/**
	 * @return Returns the showInfoText.
	 */
	public boolean isShowInfoText() {
		return fShowInfoText;
	}
	/**
	 * @param showInfoText The showInfoText to set.
	 */
	public void setShowInfoText(boolean showInfoText) {
		fShowInfoText = showInfoText;
	}
	/**
	 * @return Returns the filterTempString.
	 */
	public String getFilterTempString() {
		return fFilterTempString;
	}
	/**
	 * @param filterTempString The filterTempString to set.
	 */
	public void setFilterTempString(String filterTempString) {
		fFilterTempString = filterTempString;
	}
	/**
	 * @return Returns the savedContextId.
	 */
	public long getSavedContextId() {
		return fSavedContextId;
	}
	/**
	 * @return Returns the savedOMId.
	 */
	public long getSavedOMId() {
		return fSavedOMId;
	}
	/**
	 * Migrates version 1 settings: in the filter string, references to auto-generated
	 * predefined metrics by their English translated name are replaced by the metric's
	 * current name. "Predefined" metrics are autogenerated, and their predefined name is not null.
	 * @param measureConfigs
	 */
	public void migrateSettings(MeasureConfig[] measureConfigs,
							long metricsObId, String metricType)
			throws DashboardException
	{
		String expression = getFilterString();
		// Runs only for a non-empty filter on version "1" settings, and marks them "2" at the end,
		// so a second call changes nothing.
		if (expression != null && expression.length() > 0 && "1".equalsIgnoreCase(fVersionNo)) {
			 ResourceBundle rb =  ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.monitor_resource", Locale.ENGLISH);
			 for (int i = 0; i < measureConfigs.length; i++) {
			 		MeasureConfig mc = measureConfigs[i];
					if (mc.isIsAutoGenerated() && mc.getPredefinedName() != null) {
						String predefinednameKey = MonitorUtils.getPredefinedMetricBundleKey(metricType, mc.getPredefinedName());
						if (predefinednameKey != null) {
							// ResourceBundle.getString throws MissingResourceException if the
							// bundle lacks the key.
							String translatedPredefinedMetricName = rb.getString(predefinednameKey);
							// A token such as "~<English name>$$<type>~" becomes "~<current
							// name>$$<type>~". Both the token and the replacement are taken
							// literally.
							expression = expression.replaceAll
									(Pattern.quote("~" + translatedPredefinedMetricName + "$$" + mc.getType() + "~"),
											Matcher.quoteReplacement("~" + mc.getName() + "$$" + mc.getType() + "~"));
						}
					}
			 }
			// Stored and marked as version 2 even when no token matched.
			setFilterString(expression);
			fVersionNo = "2";
		}
	}
}
