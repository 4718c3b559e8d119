package com.ibm.wbimonitor.dashboard.client.report;

import com.ibm.wbimonitor.repository.beans.SubjectAreaId;

import java.util.HashMap;

/**
 * Holds a report's selections, read from a map of string settings and written back under the same
 * key names by getSettingsMap.
 */
public class ReportConfigBean implements ReportConstants {

	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. " +
			"All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted " +
			"by GSA ADP Schedule Contract with IBM Corp.";
	
	private SubjectAreaId selectedSubjectAreaId;
	private String[] selectedMeasureIds;
	private String selectedBreakdownAttrId;
	private String selectedAnalysisType;
	private String selectedFromDate;
	private String selectedToDate;
	private String selectedFrequency;
	private String selectedWeighingFactor;
	private String portletKey;
	private boolean infoTextVisible;
	private long startDate;
	private long endDate;
	
	/**
	 * Every value in initParams must be a String. A missing key leaves its field null, except
	 * portletKey, which becomes "", and infoTextVisible, which becomes false. startDate and
	 * endDate are kept as passed and never go into either map.
	 */
	public ReportConfigBean(HashMap initParams, long startDate, long endDate) {
		super();
		// The value has the form "id,name": "12,Orders" gives id 12 and name "Orders". The id must
		// parse as a long, and a value with nothing after the first comma has no name element and
		// fails. Text after a second comma is dropped.
		if (initParams.get("selected_subject_Attr") != null){
			String auxStr = (String) initParams.get("selected_subject_Attr");
			//Obtained SubjectArea's name and ID
			String[] auxAr = auxStr.split(",");
			//first element is the ID
			long fid = Long.parseLong(auxAr[0]);
			//second element is the Name
			String fName = auxAr[1];
			//Set the Selected Subject Area's Id
			this.selectedSubjectAreaId = new SubjectAreaId(fid, fName);
		}
		if (initParams.get("selected_measures_Attr") != null){
			//Obtain the different selected measures
			String aux = (String) initParams.get("selected_measures_Attr");
			// Comma-separated ids: "a,b,c" gives three ids. split drops trailing empty entries.
			String[] measures = aux.split(",");
			//Set the selected measures
			this.selectedMeasureIds = measures;
		}
		// An empty breakdown is treated as none. This matches getSettingsMap, which writes "" back
		// for null.
		if ((initParams.get("selected_breakdown_attr") != null) && (!initParams.get("selected_breakdown_attr").equals("")) ){
			//Obtain the selected breakdown
			String aux = (String) initParams.get("selected_breakdown_attr");
			//Set the selected breakdown
			this.selectedBreakdownAttrId = aux;
		}
		if (initParams.get("selected_analysis_type_Attr") != null){
			this.selectedAnalysisType = (String) initParams.get("selected_analysis_type_Attr");
		}
		//Set the from date
		this.selectedFromDate = (String) initParams.get("selected_from_date_attr");
		//Set the to date
		this.selectedToDate = (String) initParams.get("selected_to_date_attr");
		//Set the frequency
		this.selectedFrequency = (String) initParams.get(" selected_frequency_Attr");
		//Set the key of the portlet
		this.portletKey = initParams.get("portlet_key_attr") == null ? "" : (String) initParams.get("portlet_key_attr");
		//Set the weighing factor
		this.selectedWeighingFactor = (String) initParams.get("selected_weighing_factor_Attr");
		//We set wether the infoDisplay has to be displayed or not
		this.infoTextVisible = Boolean.valueOf((String)initParams.get("selected_show_text")).booleanValue();
		this.startDate = startDate;
		this.endDate = endDate;
	}
	
	/**
	 * Reverses the constructor. Needs selectedMeasureIds with at least one entry and a non-null
	 * selectedSubjectAreaId, so it cannot be called after removeSelectedMeasures until measures
	 * are set again. Other null fields are stored as null.
	 */
	public HashMap getSettingsMap(){
		HashMap settings = new HashMap();
		//Put the attributes into the HashMap
		settings.put("selected_measures_Attr", mergeMeasures(selectedMeasureIds));																
		// Same "id,name" form that the constructor parses.
		String selectedSubjectName = selectedSubjectAreaId.getFID() + "," + selectedSubjectAreaId.getFName();
		if ( selectedBreakdownAttrId != null )
			settings.put("selected_breakdown_attr", selectedBreakdownAttrId);
		else 
			settings.put("selected_breakdown_attr", "");																
		settings.put("selected_subject_Attr", selectedSubjectName);
	    settings.put("selected_analysis_type_Attr", selectedAnalysisType);
		settings.put("selected_from_date_attr", selectedFromDate);
		settings.put("selected_to_date_attr", selectedToDate);
		settings.put(" selected_frequency_Attr", selectedFrequency);
		settings.put("selected_weighing_factor_Attr", selectedWeighingFactor);
		settings.put("selected_show_text", String.valueOf(infoTextVisible));
		settings.put("portlet_key_attr", portletKey);
		return settings;
	}
	
	/**
	 * Holds only the dates, frequency and show-text flag. Subject area, measures, breakdown and
	 * weighing factor are left out.
	 */
	public HashMap getDataMap(){
		HashMap dataMap = new HashMap();
		//Put the attributes into the HashMap
		dataMap.put("selected_from_date_attr", selectedFromDate);
		dataMap.put("selected_to_date_attr", selectedToDate);
		dataMap.put(" selected_frequency_Attr", selectedFrequency);
		dataMap.put("selected_show_text", String.valueOf(infoTextVisible));
		return dataMap;
	}
	
	public void removeSelectedMeasures(){
		selectedMeasureIds = null;
	}
	
	public void removeSelectedBreakdownAttr(){
		selectedBreakdownAttrId = null;
	}
	
	/**
	 * Joins with commas, the reverse of the split in the constructor: {"a", "b"} gives "a,b". It
	 * reads measures[0] without a check, so an empty array fails.
	 */
	private String mergeMeasures(String[] measures){
		String merged = measures[0];
		for (int i = 1; i < measures.length; i++) {
			merged += "," + measures[i];
		}
		return merged;
	}
	
	
	

	/**
	 * @return Returns the selectedAnalysisType.
	 */
	public String getSelectedAnalysisType() {
		return selectedAnalysisType;
	}

	/**
	 * @return Returns the selectedBreakdownAttrId.
	 */
	public String getSelectedBreakdownAttrId() {
		return selectedBreakdownAttrId;
	}

	/**
	 * @return Returns the selectedFrequency.
	 */
	public String getSelectedFrequency() {
		return selectedFrequency;
	}

	/**
	 * @return Returns the selectedFromDate.
	 */
	public String getSelectedFromDate() {
		return selectedFromDate;
	}

	/**
	 * @return Returns the selectedMeasureIds.
	 */
	public String[] getSelectedMeasureIds() {
		return selectedMeasureIds;
	}

	/**
	 * @return Returns the selectedSubjectAreaId.
	 */
	public SubjectAreaId getSelectedSubjectAreaId() {
		return selectedSubjectAreaId;
	}

	/**
	 * @return Returns the selectedToDate.
	 */
	public String getSelectedToDate() {
		return selectedToDate;
	}

	/**
	 * @param selectedAnalysisType The selectedAnalysisType to set.
	 */
	public void setSelectedAnalysisType(String selectedAnalysisType) {
		this.selectedAnalysisType = selectedAnalysisType;
	}

	/**
	 * @param selectedBreakdownAttrId The selectedBreakdownAttrId to set.
	 */
	public void setSelectedBreakdownAttrId(String selectedBreakdownAttrId) {
		this.selectedBreakdownAttrId = selectedBreakdownAttrId;
	}

	/**
	 * @param selectedFrequency The selectedFrequency to set.
	 */
	public void setSelectedFrequency(String selectedFrequency) {
		this.selectedFrequency = selectedFrequency;
	}

	/**
	 * @param selectedFromDate The selectedFromDate to set.
	 */
	public void setSelectedFromDate(String selectedFromDate) {
		this.selectedFromDate = selectedFromDate;
	}

	/**
	 * @param selectedMeasureIds The selectedMeasureIds to set.
	 */
	public void setSelectedMeasureIds(String[] selectedMeasureIds) {
		this.selectedMeasureIds = selectedMeasureIds;
	}

	/**
	 * @param selectedSubjectAreaId The selectedSubjectAreaId to set.
	 */
	public void setSelectedSubjectAreaId(SubjectAreaId selectedSubjectAreaId) {
		this.selectedSubjectAreaId = selectedSubjectAreaId;
	}

	/**
	 * @param selectedToDate The selectedToDate to set.
	 */
	public void setSelectedToDate(String selectedToDate) {
		this.selectedToDate = selectedToDate;
	}
	
	/**
	 * @return Returns the portletKey.
	 */
	public String getPortletKey() {
		return portletKey;
	}
	
	/**
	 * @param portletKey The portletKey to set.
	 */
	public void setPortletKey(String portletKey) {
		this.portletKey = portletKey;
	}
	
	/**
	 * @return Returns the selectedWeighingFactor.
	 */
	public String getSelectedWeighingFactor() {
		return selectedWeighingFactor;
	}
	
	/**
	 * @param selectedWeighingFactor The selectedWeighingFactor to set.
	 */
	public void setSelectedWeighingFactor(String selectedWeighingFactor) {
		this.selectedWeighingFactor = selectedWeighingFactor;
	}
	
	/**
	 * @return Returns the endDate.
	 */
	public long getEndDate() {
		return endDate;
	}
	/**
	 * @return Returns the startDate.
	 */
	public long getStartDate() {
		return startDate;
	}
	/**
	 * @param endDate The endDate to set.
	 */
	public void setEndDate(long endDate) {
		this.endDate = endDate;
	}
	/**
	 * @param startDate The startDate to set.
	 */
	public void setStartDate(long startDate) {
		this.startDate = startDate;
	}
	/**
	 * @return Wheter or not the infoText is visible.
	 */
	public boolean isInfoTextVisible() {
		return infoTextVisible;
	}
	/**
	 * @param infoTextVisible Indicates wether or not the infoText is set to visible.
	 */
	public void setInfoTextVisible(boolean infoTextVisible) {
		this.infoTextVisible = infoTextVisible;
	}
}
