package com.ibm.wbimonitor.ute.beans;

import com.ibm.wbimonitor.ute.Util;
import com.ibm.wbimonitor.ute.services.ActiveInstances;
import com.ibm.wbimonitor.ute.services.Value;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A MetricsTableRow encapsulates the data needed to render
 * a single row in the Metric pane table 
 */
public class MetricsTableRow implements Serializable{	
	/**
	 * Passed to logp as the source class name. It is an instance field, so it is written out with
	 * each serialized row.
	 */
	private String clazz = "MetricsTableRow";	
	private String column0Value;
	private String column1Value;
	private String column2Value;
	private String column3Value;
	private String column4Value;
	private String column5Value;
	private String column6Value;
	private String column7Value;
	private String column8Value;
	private String column9Value;
	private String column10Value;
	private String column11Value;
	private String column12Value;
	private String column13Value;
	private String column14Value;
	private String column15Value;
	private String column16Value;
	private String column17Value;
	private String column18Value;
	private String column19Value;
	private String column20Value;
	private String column21Value;
	private String column22Value;
	private String column23Value;
	private String column24Value;
	private String column25Value;
	private String column26Value;
	private String column27Value;
	private String column28Value;
	private String column29Value;
	private String column30Value;
	private String column31Value;
	private String column32Value;
	private String column33Value;
	private String column34Value;
	private String column35Value;
	private String column36Value;
	private String column37Value;
	private String column38Value;
	private String column39Value;
	private String column40Value;
	private String column41Value;
	private String column42Value;
	private String column43Value;
	private String column44Value;
	private String column45Value;
	private String column46Value;
	private String column47Value;
	private String column48Value;
	private String column49Value;
	private String column50Value;
	private String column51Value;
	private String column52Value;
	private String column53Value;
	private String column54Value;
	private String column55Value;
	private String column56Value;
	private String column57Value;
	private String column58Value;
	private String column59Value;
	private String column60Value;
	private String column61Value;
	private String column62Value;
	private String column63Value;
	private String column64Value;
	private String column65Value;
	private String column66Value;
	private String column67Value;
	private String column68Value;
	private String column69Value;
	private String column70Value;
	private String column71Value;
	private String column72Value;
	private String column73Value;
	private String column74Value;
	private String column75Value;
	private String column76Value;
	private String column77Value;
	private String column78Value;
	private String column79Value;
	private String column80Value;
	private String column81Value;
	private String column82Value;
	private String column83Value;
	private String column84Value;
	private String column85Value;
	private String column86Value;
	private String column87Value;
	private String column88Value;
	private String column89Value;
	private String column90Value;
	private String column91Value;
	private String column92Value;
	private String column93Value;
	private String column94Value;
	private String column95Value;
	private String column96Value;
	private String column97Value;
	private String column98Value;
	private String column99Value;
	private String column100Value;
	/**
	 * Static, so it is not part of the serialized state and is shared by all rows.
	 */
	private static Logger logger = Logger.getLogger(MetricsTableRow.class.getName());
	public final static String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";	
	
	/**
	 * Builds a row from the instance ai. Column 0 gets the ID key; the names in metricsValues fill
	 * columns 1 to 100 in list order. An empty list leaves only column 0 set. ai and metricsValues
	 * must not be null, since both are dereferenced before any check.
	 */
	public MetricsTableRow(ArrayList metricsValues, ActiveInstances ai, String processTemplName, String activityName){
		// Passed to logp as the method name; it must stay in step with the method if it is
		// renamed.
		String mn = "ctr";
		//
		// first column always ID column
		// 
		Value idValue = ai.getValue("MCI_MCIID");
		// Whatever string the conversion returns becomes the last part of the column 0 key, with
		// no trimming or escaping; a dot in it makes the key ambiguous to split.
		String idStr = com.ibm.wbimonitor.ute.Util.getValueAsString(idValue);	
		StringBuffer idStrBuff = new StringBuffer();
		idStrBuff.append(processTemplName);
		idStrBuff.append(".");
		idStrBuff.append(activityName);
		idStrBuff.append(".");
		idStrBuff.append(idStr);		
		// Example: template "Order", activity "Ship" and ID string "42" give "Order.Ship.42".
		// StringBuffer writes the text "null" for any null part, so the row key still has three
		// dot-separated parts.
		this.column0Value = idStrBuff.toString();
		// Starts at 1 because column 0 is reserved for the ID built above.
		int i = 1;
		// List order decides column order, so callers must give names in the same order as the
		// table's headings or values land under the wrong heading.
		for (Iterator iter = metricsValues.iterator(); iter.hasNext();) {
			// Elements must be String; any other element type throws ClassCastException here and
			// the row is not built.
			String name = (String)iter.next();			
			// Every name is looked up and logged even past the 100th element; the chain below just
			// stores nothing for i above 100, so extra names cost a lookup each but never reach a
			// column.
			Value value = ai.getValue(name);						
			String valueStr = com.ibm.wbimonitor.ute.Util.getValueAsString(value);
			// The check skips building the concatenated message when FINER is off, which matters
			// because this runs once per metric per row.
			if (logger.isLoggable(Level.FINER)){
				logger.logp(Level.FINER, clazz, mn, "Column name is "+name+" and value is "+valueStr);			
			}
			// Exactly one branch matches each i from 1 to 100; for i of 0 or above 100 no branch
			// matches and the value is dropped without error.
			if (i == 1){
				this.column1Value = valueStr;
			}else if (i == 2){
				this.column2Value = valueStr;
			}else if (i == 3){
				this.column3Value = valueStr;
			}else if (i == 4){
				this.column4Value = valueStr;
			}else if (i == 5){
				this.column5Value = valueStr;
			}else if (i == 6){
				this.column6Value = valueStr;
			}else if (i == 7){
				this.column7Value = valueStr;
			}else if (i == 8){
				this.column8Value = valueStr;
			}else if (i == 9){
				this.column9Value = valueStr;
			}else if (i == 10){
				this.column10Value = valueStr;	
			}else if (i == 11){
				this.column11Value = valueStr;
			}else if (i == 12){
				this.column12Value = valueStr;
			}else if (i == 13){
				this.column13Value = valueStr;
			}else if (i == 14){
				this.column14Value = valueStr;
			}else if (i == 15){
				this.column15Value = valueStr;
			}else if (i == 16){
				this.column16Value = valueStr;
			}else if (i == 17){
				this.column17Value = valueStr;
			}else if (i == 18){
				this.column18Value = valueStr;
			}else if (i == 19){
				this.column19Value = valueStr;
			}else if (i == 20){
				this.column20Value= valueStr;	
			}else if (i == 21){
				this.column21Value = valueStr;
			}else if (i == 22){
				this.column22Value = valueStr;
			}else if (i == 23){
				this.column23Value = valueStr;
			}else if (i == 24){
				this.column24Value = valueStr;
			}else if (i == 25){
				this.column25Value = valueStr;
			}else if (i == 26){
				this.column26Value = valueStr;
			}else if (i == 27){
				this.column27Value = valueStr;
			}else if (i == 28){
				this.column28Value = valueStr;
			}else if (i == 29){
				this.column29Value = valueStr;
			}else if (i == 30){
				this.column30Value= valueStr;	
			}else if (i == 31){
				this.column31Value = valueStr;
			}else if (i == 32){
				this.column32Value = valueStr;
			}else if (i == 33){
				this.column33Value = valueStr;
			}else if (i == 34){
				this.column34Value = valueStr;
			}else if (i == 35){
				this.column35Value = valueStr;
			}else if (i == 36){
				this.column36Value = valueStr;
			}else if (i == 37){
				this.column37Value = valueStr;
			}else if (i == 38){
				this.column38Value = valueStr;
			}else if (i == 39){
				this.column39Value = valueStr;
			}else if (i == 40){
				this.column40Value = valueStr;
			}else if (i == 41){
				this.column41Value = valueStr;
			}else if (i == 42){
				this.column42Value = valueStr;
			}else if (i == 43){
				this.column43Value = valueStr;
			}else if (i == 44){
				this.column44Value = valueStr;
			}else if (i == 45){
				this.column45Value = valueStr;
			}else if (i == 46){
				this.column46Value= valueStr;	
			}else if (i == 47){
				this.column47Value = valueStr;
			}else if (i == 48){
				this.column48Value = valueStr;
			}else if (i == 49){
				this.column49Value= valueStr;	
			}else if (i == 50){
				this.column50Value= valueStr;	
			}else if (i == 51){
				this.column51Value = valueStr;
			}else if (i == 52){
				this.column52Value= valueStr;	
			}else if (i == 53){
				this.column53Value = valueStr;
			}else if (i == 54){
				this.column54Value = valueStr;
			}else if (i == 55){
				this.column55Value= valueStr;	
			}else if (i == 56){
				this.column56Value= valueStr;	
			}else if (i == 57){
				this.column57Value = valueStr;
			}else if (i == 58){
				this.column58Value= valueStr;	
			}else if (i == 59){
				this.column59Value = valueStr;
			}else if (i == 60){
				this.column60Value = valueStr;
			}else if (i == 61){
				this.column61Value= valueStr;	
			}else if (i == 62){
				this.column62Value= valueStr;	
			}else if (i == 63){
				this.column63Value = valueStr;
			}else if (i == 64){
				this.column64Value= valueStr;	
			}else if (i == 65){
				this.column65Value = valueStr;
			}else if (i == 66){
				this.column66Value = valueStr;
			}else if (i == 67){
				this.column67Value = valueStr;
			}else if (i == 68){
				this.column68Value= valueStr;	
			}else if (i == 69){
				this.column69Value = valueStr;
			}else if (i == 70){
				this.column70Value= valueStr;	
			}else if (i == 71){
				this.column71Value = valueStr;
			}else if (i == 72){
				this.column72Value = valueStr;
			}else if (i == 73){
				this.column73Value = valueStr;
			}else if (i == 74){
				this.column74Value = valueStr;
			}else if (i == 75){
				this.column75Value = valueStr;
			}else if (i == 76){
				this.column76Value = valueStr;
			}else if (i == 77){
				this.column77Value = valueStr;
			}else if (i == 78){
				this.column78Value = valueStr;
			}else if (i == 79){
				this.column79Value = valueStr;
			}else if (i == 80){
				this.column80Value= valueStr;	
			}else if (i == 81){
				this.column81Value = valueStr;
			}else if (i == 82){
				this.column82Value= valueStr;	
			}else if (i == 83){
				this.column83Value= valueStr;	
			}else if (i == 84){
				this.column84Value = valueStr;
			}else if (i == 85){
				this.column85Value= valueStr;	
			}else if (i == 86){
				this.column86Value= valueStr;	
			}else if (i == 87){
				this.column87Value = valueStr;
			}else if (i == 88){
				this.column88Value= valueStr;	
			}else if (i == 89){
				this.column89Value = valueStr;
			}else if (i == 90){
				this.column90Value = valueStr;
			}else if (i == 91){
				this.column91Value= valueStr;	
			}else if (i == 92){
				
				this.column92Value= valueStr;	
			}else if (i == 93){
				this.column93Value = valueStr;
			}else if (i == 94){
				this.column94Value= valueStr;	
			}else if (i == 95){
				this.column95Value = valueStr;
			}else if (i == 96){
				this.column96Value= valueStr;	
			}else if (i == 97){
				this.column97Value = valueStr;
			}else if (i == 98){
				this.column98Value = valueStr;
			}else if (i == 99){
				this.column99Value = valueStr;
			}else if (i == 100){
				// Column 100 is the last one; there is no field for a 101st metric.
				this.column100Value = valueStr;
			}

			

			// i advances once per list element, so the nth name lands in column n. Duplicate names
			// are not merged and fill separate columns with the same value; for a list of 3,
			// columns 4 to 100 stay null, not empty.
			i++;
		}
	}
	
	/**
	 * A Constructor that takes an ArrayList of column headings 
	 * and defaults column values 1 to 100 to empty string.
	 * @param columnHeadings
	 */
	public MetricsTableRow(ArrayList columnHeadings){
		// Columns 1 to 100 start as empty strings here, while the metric constructor leaves
		// unfilled columns null. column0Value is not assigned by this constructor and stays null
		// until setColumn0Value is called.
		this.column1Value = "";
		this.column2Value = "";
		this.column3Value = "";
		this.column4Value = "";
		this.column5Value = "";
		this.column6Value = "";
		this.column7Value = "";
		this.column8Value = "";
		this.column9Value = "";
		this.column10Value = "";
		this.column11Value = "";
		this.column12Value = "";
		this.column13Value = "";
		this.column14Value = "";
		this.column15Value = "";
		this.column16Value = "";
		this.column17Value = "";
		this.column18Value = "";
		this.column19Value = "";
		this.column20Value = "";
		this.column21Value = "";
		this.column22Value = "";
		this.column23Value = "";
		this.column24Value = "";
		this.column25Value = "";
		this.column26Value = "";
		this.column27Value = "";
		this.column28Value = "";
		this.column29Value = "";
		this.column30Value = "";
		this.column31Value = "";
		this.column32Value = "";
		this.column33Value = "";
		this.column34Value = "";
		this.column35Value = "";
		this.column36Value = "";
		this.column37Value = "";
		this.column38Value = "";
		this.column39Value = "";
		this.column40Value = "";
		this.column41Value = "";
		this.column42Value = "";
		this.column43Value = "";
		this.column44Value = "";
		this.column45Value = "";
		this.column46Value = "";
		this.column47Value = "";
		this.column48Value = "";
		this.column49Value = "";
		this.column50Value = "";
		this.column51Value = "";
		this.column52Value = "";
		this.column53Value = "";
		this.column54Value = "";
		this.column55Value = "";
		this.column56Value = "";
		this.column57Value = "";
		this.column58Value = "";
		this.column59Value = "";
		this.column60Value = "";
		this.column61Value = "";
		this.column62Value = "";
		this.column63Value = "";
		this.column64Value = "";
		this.column65Value = "";
		this.column66Value = "";
		this.column67Value = "";
		this.column68Value = "";
		this.column69Value = "";
		this.column70Value = "";
		this.column71Value = "";
		this.column72Value = "";
		this.column73Value = "";
		this.column74Value = "";
		this.column75Value = "";
		this.column76Value = "";
		this.column77Value = "";
		this.column78Value = "";
		this.column79Value = "";
		this.column80Value = "";
		this.column81Value = "";
		this.column82Value = "";
		this.column83Value = "";
		this.column84Value = "";
		this.column85Value = "";
		this.column86Value = "";
		this.column87Value = "";
		this.column88Value = "";
		this.column89Value = "";
		this.column90Value = "";
		this.column91Value = "";
		this.column92Value = "";
		this.column93Value = "";
		this.column94Value = "";
		this.column95Value = "";
		this.column96Value = "";
		this.column97Value = "";
		this.column98Value = "";
		this.column99Value = "";
		this.column100Value = "";
	}

	/**
	 * @return Returns the column1Value.
	 */
	public String getColumn1Value() {
		// Only the accessors for columns 0 to 5 log at FINER; the rest return the field directly.
		String mn = "getColumn1Value";
		// Guarded so the string concatenation only happens when FINER is enabled.
		if (logger.isLoggable(Level.FINER)){
			logger.logp(Level.FINER, clazz, mn, "get column 1 value"+this.column1Value);		
		}
		return column1Value;
	}
	/**
	 * @param column1Value The column1Value to set.
	 */
	public void setColumn1Value(String column1Value) {
		// No validation: null or any string replaces what a constructor stored, including the
		// empty-string default.
		this.column1Value = column1Value;
	}
	/**
	 * @return Returns the column2Value.
	 */
	public String getColumn2Value() {
		String mn = "getColumn2Value";
		if (logger.isLoggable(Level.FINER)){
			logger.logp(Level.FINER, clazz, mn, "get column 2 value"+this.column2Value);		
		}
		return column2Value;
	}
	/**
	 * @param column2Value The column2Value to set.
	 */
	public void setColumn2Value(String column2Value) {
		this.column2Value = column2Value;
	}
	/**
	 * @return Returns the column3Value.
	 */
	public String getColumn3Value() {
		String mn = "getColumn3Value";
		if (logger.isLoggable(Level.FINER)){
			logger.logp(Level.FINER, clazz, mn, "get column 3 value"+this.column3Value);		
		}
		return column3Value;
	}
	/**
	 * @param column3Value The column3Value to set.
	 */
	public void setColumn3Value(String column3Value) {
		this.column3Value = column3Value;
	}
	/**
	 * @return Returns the column4Value.
	 */
	public String getColumn4Value() {
		String mn = "getColumn4Value";
		if (logger.isLoggable(Level.FINER)){
			logger.logp(Level.FINER, clazz, mn, "get column 4 value"+this.column4Value);		
		}
		return column4Value;
	}
	/**
	 * @param column4Value The column4Value to set.
	 */
	public void setColumn4Value(String column4Value) {
		this.column4Value = column4Value;
	}
	/**
	 * @return Returns the column5Value.
	 */
	public String getColumn5Value() {
		String mn = "getColumn5Value";
		if (logger.isLoggable(Level.FINER)){
			logger.logp(Level.FINER, clazz, mn, "get column 5 value"+this.column5Value);		
		}
		return column5Value;
	}
	/**
	 * @param column5Value The column5Value to set.
	 */
	public void setColumn5Value(String column5Value) {
		this.column5Value = column5Value;
	}
	/**
	 * @return Returns the column6Value.
	 */
	public String getColumn6Value() {
		// From here on getters do no logging; each returns the field as stored, which may be null
		// when the row came from a short metric list.
		return column6Value;
	}
	/**
	 * @param column6Value The column6Value to set.
	 */
	public void setColumn6Value(String column6Value) {
		this.column6Value = column6Value;
	}
	/**
	 * @return Returns the column7Value.
	 */
	public String getColumn7Value() {
		return column7Value;
	}
	/**
	 * @param column7Value The column7Value to set.
	 */
	public void setColumn7Value(String column7Value) {
		this.column7Value = column7Value;
	}
	/**
	 * @return Returns the column10Value.
	 */
	public String getColumn10Value() {
		// Returns null when the metric list had fewer than 10 names, or "" for a row made by the
		// headings constructor.
		return column10Value;
	}
	/**
	 * @param column10Value The column10Value to set.
	 */
	public void setColumn10Value(String column10Value) {
		this.column10Value = column10Value;
	}
	/**
	 * @return Returns the column8Value.
	 */
	public String getColumn8Value() {
		return column8Value;
	}
	/**
	 * @param column8Value The column8Value to set.
	 */
	public void setColumn8Value(String column8Value) {
		this.column8Value = column8Value;
	}
	/**
	 * @return Returns the column9Value.
	 */
	public String getColumn9Value() {
		return column9Value;
	}
	/**
	 * @param column9Value The column9Value to set.
	 */
	public void setColumn9Value(String column9Value) {
		this.column9Value = column9Value;
	}

	/**
	 * @return Returns the column0Value.
	 */
	public String getColumn0Value() {
		// Column 0 holds the "template.activity.ID" key from the metric constructor, or null for a
		// headings row until set.
		String mn = "getColumn0Value";
		if (logger.isLoggable(Level.FINER)){
			logger.logp(Level.FINER, clazz, mn, "get column 0 value"+this.column0Value);		
		}
		return column0Value;
	}
	/**
	 * @param column0Value The column0Value to set.
	 */
	public void setColumn0Value(String column0Value) {
		// Logs the incoming value before it replaces the current one, so the trace shows what
		// column 0 was set to.
		String mn = "setColumn0Value";
		if (logger.isLoggable(Level.FINER)){
			logger.logp(Level.FINER, clazz, mn, "set column 0 value to "+column0Value);		
		}
		// Overwrites the key built by the constructor; nothing rebuilds it from the template,
		// activity or ID afterwards.
		this.column0Value = column0Value;
	}
	/**
	 * @return Returns the column11Value.
	 */
	public String getColumn11Value() {
		return column11Value;
	}
	/**
	 * @param column11Value The column11Value to set.
	 */
	public void setColumn11Value(String column11Value) {
		this.column11Value = column11Value;
	}
	/**
	 * @return Returns the column12Value.
	 */
	public String getColumn12Value() {
		return column12Value;
	}
	/**
	 * @param column12Value The column12Value to set.
	 */
	public void setColumn12Value(String column12Value) {
		this.column12Value = column12Value;
	}
	/**
	 * @return Returns the column13Value.
	 */
	public String getColumn13Value() {
		return column13Value;
	}
	/**
	 * @param column13Value The column13Value to set.
	 */
	public void setColumn13Value(String column13Value) {
		this.column13Value = column13Value;
	}
	/**
	 * @return Returns the column14Value.
	 */
	public String getColumn14Value() {
		return column14Value;
	}
	/**
	 * @param column14Value The column14Value to set.
	 */
	public void setColumn14Value(String column14Value) {
		this.column14Value = column14Value;
	}
	/**
	 * @return Returns the column15Value.
	 */
	public String getColumn15Value() {
		return column15Value;
	}
	/**
	 * @param column15Value The column15Value to set.
	 */
	public void setColumn15Value(String column15Value) {
		this.column15Value = column15Value;
	}
	/**
	 * @return Returns the column16Value.
	 */
	public String getColumn16Value() {
		return column16Value;
	}
	/**
	 * @param column16Value The column16Value to set.
	 */
	public void setColumn16Value(String column16Value) {
		this.column16Value = column16Value;
	}
	/**
	 * @return Returns the column17Value.
	 */
	public String getColumn17Value() {
		return column17Value;
	}
	/**
	 * @param column17Value The column17Value to set.
	 */
	public void setColumn17Value(String column17Value) {
		this.column17Value = column17Value;
	}
	/**
	 * @return Returns the column18Value.
	 */
	public String getColumn18Value() {
		return column18Value;
	}
	/**
	 * @param column18Value The column18Value to set.
	 */
	public void setColumn18Value(String column18Value) {
		this.column18Value = column18Value;
	}
	/**
	 * @return Returns the column19Value.
	 */
	public String getColumn19Value() {
		return column19Value;
	}
	/**
	 * @param column19Value The column19Value to set.
	 */
	public void setColumn19Value(String column19Value) {
		this.column19Value = column19Value;
	}
	/**
	 * @return Returns the column20Value.
	 */
	public String getColumn20Value() {
		return column20Value;
	}
	/**
	 * @param column20Value The column20Value to set.
	 */
	public void setColumn20Value(String column20Value) {
		this.column20Value = column20Value;
	}
	/**
	 * @return Returns the column21Value.
	 */
	public String getColumn21Value() {
		return column21Value;
	}
	/**
	 * @param column21Value The column21Value to set.
	 */
	public void setColumn21Value(String column21Value) {
		this.column21Value = column21Value;
	}
	/**
	 * @return Returns the column22Value.
	 */
	public String getColumn22Value() {
		return column22Value;
	}
	/**
	 * @param column22Value The column22Value to set.
	 */
	public void setColumn22Value(String column22Value) {
		this.column22Value = column22Value;
	}
	/**
	 * @return Returns the column23Value.
	 */
	public String getColumn23Value() {
		return column23Value;
	}
	/**
	 * @param column23Value The column23Value to set.
	 */
	public void setColumn23Value(String column23Value) {
		this.column23Value = column23Value;
	}
	/**
	 * @return Returns the column24Value.
	 */
	public String getColumn24Value() {
		return column24Value;
	}
	/**
	 * @param column24Value The column24Value to set.
	 */
	public void setColumn24Value(String column24Value) {
		this.column24Value = column24Value;
	}
	/**
	 * @return Returns the column25Value.
	 */
	public String getColumn25Value() {
		return column25Value;
	}
	/**
	 * @param column25Value The column25Value to set.
	 */
	public void setColumn25Value(String column25Value) {
		this.column25Value = column25Value;
	}
	/**
	 * @return Returns the column26Value.
	 */
	public String getColumn26Value() {
		return column26Value;
	}
	/**
	 * @param column26Value The column26Value to set.
	 */
	public void setColumn26Value(String column26Value) {
		this.column26Value = column26Value;
	}
	/**
	 * @return Returns the column27Value.
	 */
	public String getColumn27Value() {
		return column27Value;
	}
	/**
	 * @param column27Value The column27Value to set.
	 */
	public void setColumn27Value(String column27Value) {
		this.column27Value = column27Value;
	}
	/**
	 * @return Returns the column28Value.
	 */
	public String getColumn28Value() {
		return column28Value;
	}
	/**
	 * @param column28Value The column28Value to set.
	 */
	public void setColumn28Value(String column28Value) {
		this.column28Value = column28Value;
	}
	/**
	 * @return Returns the column29Value.
	 */
	public String getColumn29Value() {
		return column29Value;
	}
	/**
	 * @param column29Value The column29Value to set.
	 */
	public void setColumn29Value(String column29Value) {
		this.column29Value = column29Value;
	}
	/**
	 * @return Returns the column30Value.
	 */
	public String getColumn30Value() {
		return column30Value;
	}
	/**
	 * @param column30Value The column30Value to set.
	 */
	public void setColumn30Value(String column30Value) {
		this.column30Value = column30Value;
	}
	/**
	 * @return Returns the column31Value.
	 */
	public String getColumn31Value() {
		return column31Value;
	}
	/**
	 * @param column31Value The column31Value to set.
	 */
	public void setColumn31Value(String column31Value) {
		this.column31Value = column31Value;
	}
	/**
	 * @return Returns the column32Value.
	 */
	public String getColumn32Value() {
		return column32Value;
	}
	/**
	 * @param column32Value The column32Value to set.
	 */
	public void setColumn32Value(String column32Value) {
		this.column32Value = column32Value;
	}
	/**
	 * @return Returns the column33Value.
	 */
	public String getColumn33Value() {
		return column33Value;
	}
	/**
	 * @param column33Value The column33Value to set.
	 */
	public void setColumn33Value(String column33Value) {
		this.column33Value = column33Value;
	}
	/**
	 * @return Returns the column34Value.
	 */
	public String getColumn34Value() {
		return column34Value;
	}
	/**
	 * @param column34Value The column34Value to set.
	 */
	public void setColumn34Value(String column34Value) {
		this.column34Value = column34Value;
	}
	/**
	 * @return Returns the column35Value.
	 */
	public String getColumn35Value() {
		return column35Value;
	}
	/**
	 * @param column35Value The column35Value to set.
	 */
	public void setColumn35Value(String column35Value) {
		this.column35Value = column35Value;
	}
	/**
	 * @return Returns the column36Value.
	 */
	public String getColumn36Value() {
		return column36Value;
	}
	/**
	 * @param column36Value The column36Value to set.
	 */
	public void setColumn36Value(String column36Value) {
		this.column36Value = column36Value;
	}
	/**
	 * @return Returns the column37Value.
	 */
	public String getColumn37Value() {
		return column37Value;
	}
	/**
	 * @param column37Value The column37Value to set.
	 */
	public void setColumn37Value(String column37Value) {
		this.column37Value = column37Value;
	}
	/**
	 * @return Returns the column38Value.
	 */
	public String getColumn38Value() {
		return column38Value;
	}
	/**
	 * @param column38Value The column38Value to set.
	 */
	public void setColumn38Value(String column38Value) {
		this.column38Value = column38Value;
	}
	/**
	 * @return Returns the column39Value.
	 */
	public String getColumn39Value() {
		return column39Value;
	}
	/**
	 * @param column39Value The column39Value to set.
	 */
	public void setColumn39Value(String column39Value) {
		this.column39Value = column39Value;
	}
	/**
	 * @return Returns the column40Value.
	 */
	public String getColumn40Value() {
		return column40Value;
	}
	/**
	 * @param column40Value The column40Value to set.
	 */
	public void setColumn40Value(String column40Value) {
		this.column40Value = column40Value;
	}
	/**
	 * @return Returns the column41Value.
	 */
	public String getColumn41Value() {
		return column41Value;
	}
	/**
	 * @param column41Value The column41Value to set.
	 */
	public void setColumn41Value(String column41Value) {
		this.column41Value = column41Value;
	}
	/**
	 * @return Returns the column42Value.
	 */
	public String getColumn42Value() {
		return column42Value;
	}
	/**
	 * @param column42Value The column42Value to set.
	 */
	public void setColumn42Value(String column42Value) {
		this.column42Value = column42Value;
	}
	/**
	 * @return Returns the column43Value.
	 */
	public String getColumn43Value() {
		return column43Value;
	}
	/**
	 * @param column43Value The column43Value to set.
	 */
	public void setColumn43Value(String column43Value) {
		this.column43Value = column43Value;
	}
	/**
	 * @return Returns the column44Value.
	 */
	public String getColumn44Value() {
		return column44Value;
	}
	/**
	 * @param column44Value The column44Value to set.
	 */
	public void setColumn44Value(String column44Value) {
		this.column44Value = column44Value;
	}
	/**
	 * @return Returns the column45Value.
	 */
	public String getColumn45Value() {
		return column45Value;
	}
	/**
	 * @param column45Value The column45Value to set.
	 */
	public void setColumn45Value(String column45Value) {
		this.column45Value = column45Value;
	}
	/**
	 * @return Returns the column46Value.
	 */
	public String getColumn46Value() {
		return column46Value;
	}
	/**
	 * @param column46Value The column46Value to set.
	 */
	public void setColumn46Value(String column46Value) {
		this.column46Value = column46Value;
	}
	/**
	 * @return Returns the column47Value.
	 */
	public String getColumn47Value() {
		return column47Value;
	}
	/**
	 * @param column47Value The column47Value to set.
	 */
	public void setColumn47Value(String column47Value) {
		this.column47Value = column47Value;
	}
	/**
	 * @return Returns the column48Value.
	 */
	public String getColumn48Value() {
		return column48Value;
	}
	/**
	 * @param column48Value The column48Value to set.
	 */
	public void setColumn48Value(String column48Value) {
		this.column48Value = column48Value;
	}
	/**
	 * @return Returns the column49Value.
	 */
	public String getColumn49Value() {
		return column49Value;
	}
	/**
	 * @param column49Value The column49Value to set.
	 */
	public void setColumn49Value(String column49Value) {
		this.column49Value = column49Value;
	}
	/**
	 * @return Returns the column50Value.
	 */
	public String getColumn50Value() {
		return column50Value;
	}
	/**
	 * @param column50Value The column50Value to set.
	 */
	public void setColumn50Value(String column50Value) {
		this.column50Value = column50Value;
	}
	/**
	 * @return Returns the column51Value.
	 */
	public String getColumn51Value() {
		return column51Value;
	}
	/**
	 * @param column51Value The column51Value to set.
	 */
	public void setColumn51Value(String column51Value) {
		this.column51Value = column51Value;
	}
	/**
	 * @return Returns the column52Value.
	 */
	public String getColumn52Value() {
		return column52Value;
	}
	/**
	 * @param column52Value The column52Value to set.
	 */
	public void setColumn52Value(String column52Value) {
		this.column52Value = column52Value;
	}
	/**
	 * @return Returns the column53Value.
	 */
	public String getColumn53Value() {
		return column53Value;
	}
	/**
	 * @param column53Value The column53Value to set.
	 */
	public void setColumn53Value(String column53Value) {
		this.column53Value = column53Value;
	}
	/**
	 * @return Returns the column54Value.
	 */
	public String getColumn54Value() {
		return column54Value;
	}
	/**
	 * @param column54Value The column54Value to set.
	 */
	public void setColumn54Value(String column54Value) {
		this.column54Value = column54Value;
	}
	/**
	 * @return Returns the column55Value.
	 */
	public String getColumn55Value() {
		return column55Value;
	}
	/**
	 * @param column55Value The column55Value to set.
	 */
	public void setColumn55Value(String column55Value) {
		this.column55Value = column55Value;
	}
	/**
	 * @return Returns the column56Value.
	 */
	public String getColumn56Value() {
		return column56Value;
	}
	/**
	 * @param column56Value The column56Value to set.
	 */
	public void setColumn56Value(String column56Value) {
		this.column56Value = column56Value;
	}
	/**
	 * @return Returns the column57Value.
	 */
	public String getColumn57Value() {
		return column57Value;
	}
	/**
	 * @param column57Value The column57Value to set.
	 */
	public void setColumn57Value(String column57Value) {
		this.column57Value = column57Value;
	}
	/**
	 * @return Returns the column58Value.
	 */
	public String getColumn58Value() {
		return column58Value;
	}
	/**
	 * @param column58Value The column58Value to set.
	 */
	public void setColumn58Value(String column58Value) {
		this.column58Value = column58Value;
	}
	/**
	 * @return Returns the column59Value.
	 */
	public String getColumn59Value() {
		return column59Value;
	}
	/**
	 * @param column59Value The column59Value to set.
	 */
	public void setColumn59Value(String column59Value) {
		this.column59Value = column59Value;
	}
	/**
	 * @return Returns the column60Value.
	 */
	public String getColumn60Value() {
		return column60Value;
	}
	/**
	 * @param column60Value The column60Value to set.
	 */
	public void setColumn60Value(String column60Value) {
		this.column60Value = column60Value;
	}
	/**
	 * @return Returns the column61Value.
	 */
	public String getColumn61Value() {
		return column61Value;
	}
	/**
	 * @param column61Value The column61Value to set.
	 */
	public void setColumn61Value(String column61Value) {
		this.column61Value = column61Value;
	}
	/**
	 * @return Returns the column62Value.
	 */
	public String getColumn62Value() {
		return column62Value;
	}
	/**
	 * @param column62Value The column62Value to set.
	 */
	public void setColumn62Value(String column62Value) {
		this.column62Value = column62Value;
	}
	/**
	 * @return Returns the column63Value.
	 */
	public String getColumn63Value() {
		return column63Value;
	}
	/**
	 * @param column63Value The column63Value to set.
	 */
	public void setColumn63Value(String column63Value) {
		this.column63Value = column63Value;
	}
	/**
	 * @return Returns the column64Value.
	 */
	public String getColumn64Value() {
		return column64Value;
	}
	/**
	 * @param column64Value The column64Value to set.
	 */
	public void setColumn64Value(String column64Value) {
		this.column64Value = column64Value;
	}
	/**
	 * @return Returns the column65Value.
	 */
	public String getColumn65Value() {
		return column65Value;
	}
	/**
	 * @param column65Value The column65Value to set.
	 */
	public void setColumn65Value(String column65Value) {
		this.column65Value = column65Value;
	}
	/**
	 * @return Returns the column66Value.
	 */
	public String getColumn66Value() {
		return column66Value;
	}
	/**
	 * @param column66Value The column66Value to set.
	 */
	public void setColumn66Value(String column66Value) {
		this.column66Value = column66Value;
	}
	/**
	 * @return Returns the column67Value.
	 */
	public String getColumn67Value() {
		return column67Value;
	}
	/**
	 * @param column67Value The column67Value to set.
	 */
	public void setColumn67Value(String column67Value) {
		this.column67Value = column67Value;
	}
	/**
	 * @return Returns the column68Value.
	 */
	public String getColumn68Value() {
		return column68Value;
	}
	/**
	 * @param column68Value The column68Value to set.
	 */
	public void setColumn68Value(String column68Value) {
		this.column68Value = column68Value;
	}
	/**
	 * @return Returns the column69Value.
	 */
	public String getColumn69Value() {
		return column69Value;
	}
	/**
	 * @param column69Value The column69Value to set.
	 */
	public void setColumn69Value(String column69Value) {
		this.column69Value = column69Value;
	}
	/**
	 * @return Returns the column70Value.
	 */
	public String getColumn70Value() {
		return column70Value;
	}
	/**
	 * @param column70Value The column70Value to set.
	 */
	public void setColumn70Value(String column70Value) {
		this.column70Value = column70Value;
	}
	/**
	 * @return Returns the column71Value.
	 */
	public String getColumn71Value() {
		return column71Value;
	}
	/**
	 * @param column71Value The column71Value to set.
	 */
	public void setColumn71Value(String column71Value) {
		this.column71Value = column71Value;
	}
	/**
	 * @return Returns the column72Value.
	 */
	public String getColumn72Value() {
		return column72Value;
	}
	/**
	 * @param column72Value The column72Value to set.
	 */
	public void setColumn72Value(String column72Value) {
		this.column72Value = column72Value;
	}
	/**
	 * @return Returns the column73Value.
	 */
	public String getColumn73Value() {
		return column73Value;
	}
	/**
	 * @param column73Value The column73Value to set.
	 */
	public void setColumn73Value(String column73Value) {
		this.column73Value = column73Value;
	}
	/**
	 * @return Returns the column74Value.
	 */
	public String getColumn74Value() {
		return column74Value;
	}
	/**
	 * @param column74Value The column74Value to set.
	 */
	public void setColumn74Value(String column74Value) {
		this.column74Value = column74Value;
	}
	/**
	 * @return Returns the column75Value.
	 */
	public String getColumn75Value() {
		return column75Value;
	}
	/**
	 * @param column75Value The column75Value to set.
	 */
	public void setColumn75Value(String column75Value) {
		this.column75Value = column75Value;
	}
	/**
	 * @return Returns the column76Value.
	 */
	public String getColumn76Value() {
		return column76Value;
	}
	/**
	 * @param column76Value The column76Value to set.
	 */
	public void setColumn76Value(String column76Value) {
		this.column76Value = column76Value;
	}
	/**
	 * @return Returns the column77Value.
	 */
	public String getColumn77Value() {
		return column77Value;
	}
	/**
	 * @param column77Value The column77Value to set.
	 */
	public void setColumn77Value(String column77Value) {
		this.column77Value = column77Value;
	}
	/**
	 * @return Returns the column78Value.
	 */
	public String getColumn78Value() {
		return column78Value;
	}
	/**
	 * @param column78Value The column78Value to set.
	 */
	public void setColumn78Value(String column78Value) {
		this.column78Value = column78Value;
	}
	/**
	 * @return Returns the column79Value.
	 */
	public String getColumn79Value() {
		return column79Value;
	}
	/**
	 * @param column79Value The column79Value to set.
	 */
	public void setColumn79Value(String column79Value) {
		this.column79Value = column79Value;
	}
	/**
	 * @return Returns the column80Value.
	 */
	public String getColumn80Value() {
		return column80Value;
	}
	/**
	 * @param column80Value The column80Value to set.
	 */
	public void setColumn80Value(String column80Value) {
		this.column80Value = column80Value;
	}
	/**
	 * @return Returns the column81Value.
	 */
	public String getColumn81Value() {
		return column81Value;
	}
	/**
	 * @param column81Value The column81Value to set.
	 */
	public void setColumn81Value(String column81Value) {
		this.column81Value = column81Value;
	}
	/**
	 * @return Returns the column82Value.
	 */
	public String getColumn82Value() {
		return column82Value;
	}
	/**
	 * @param column82Value The column82Value to set.
	 */
	public void setColumn82Value(String column82Value) {
		this.column82Value = column82Value;
	}
	/**
	 * @return Returns the column83Value.
	 */
	public String getColumn83Value() {
		return column83Value;
	}
	/**
	 * @param column83Value The column83Value to set.
	 */
	public void setColumn83Value(String column83Value) {
		this.column83Value = column83Value;
	}
	/**
	 * @return Returns the column84Value.
	 */
	public String getColumn84Value() {
		return column84Value;
	}
	/**
	 * @param column84Value The column84Value to set.
	 */
	public void setColumn84Value(String column84Value) {
		this.column84Value = column84Value;
	}
	/**
	 * @return Returns the column85Value.
	 */
	public String getColumn85Value() {
		return column85Value;
	}
	/**
	 * @param column85Value The column85Value to set.
	 */
	public void setColumn85Value(String column85Value) {
		this.column85Value = column85Value;
	}
	/**
	 * @return Returns the column86Value.
	 */
	public String getColumn86Value() {
		return column86Value;
	}
	/**
	 * @param column86Value The column86Value to set.
	 */
	public void setColumn86Value(String column86Value) {
		this.column86Value = column86Value;
	}
	/**
	 * @return Returns the column87Value.
	 */
	public String getColumn87Value() {
		return column87Value;
	}
	/**
	 * @param column87Value The column87Value to set.
	 */
	public void setColumn87Value(String column87Value) {
		this.column87Value = column87Value;
	}
	/**
	 * @return Returns the column88Value.
	 */
	public String getColumn88Value() {
		return column88Value;
	}
	/**
	 * @param column88Value The column88Value to set.
	 */
	public void setColumn88Value(String column88Value) {
		this.column88Value = column88Value;
	}
	/**
	 * @return Returns the column89Value.
	 */
	public String getColumn89Value() {
		return column89Value;
	}
	/**
	 * @param column89Value The column89Value to set.
	 */
	public void setColumn89Value(String column89Value) {
		this.column89Value = column89Value;
	}
	/**
	 * @return Returns the column90Value.
	 */
	public String getColumn90Value() {
		return column90Value;
	}
	/**
	 * @param column90Value The column90Value to set.
	 */
	public void setColumn90Value(String column90Value) {
		this.column90Value = column90Value;
	}
	/**
	 * @return Returns the column91Value.
	 */
	public String getColumn91Value() {
		return column91Value;
	}
	/**
	 * @param column91Value The column91Value to set.
	 */
	public void setColumn91Value(String column91Value) {
		this.column91Value = column91Value;
	}
	/**
	 * @return Returns the column92Value.
	 */
	public String getColumn92Value() {
		return column92Value;
	}
	/**
	 * @param column92Value The column92Value to set.
	 */
	public void setColumn92Value(String column92Value) {
		this.column92Value = column92Value;
	}
	/**
	 * @return Returns the column93Value.
	 */
	public String getColumn93Value() {
		return column93Value;
	}
	/**
	 * @param column93Value The column93Value to set.
	 */
	public void setColumn93Value(String column93Value) {
		this.column93Value = column93Value;
	}
	/**
	 * @return Returns the column94Value.
	 */
	public String getColumn94Value() {
		return column94Value;
	}
	/**
	 * @param column94Value The column94Value to set.
	 */
	public void setColumn94Value(String column94Value) {
		this.column94Value = column94Value;
	}
	/**
	 * @return Returns the column95Value.
	 */
	public String getColumn95Value() {
		return column95Value;
	}
	/**
	 * @param column95Value The column95Value to set.
	 */
	public void setColumn95Value(String column95Value) {
		this.column95Value = column95Value;
	}
	/**
	 * @return Returns the column96Value.
	 */
	public String getColumn96Value() {
		return column96Value;
	}
	/**
	 * @param column96Value The column96Value to set.
	 */
	public void setColumn96Value(String column96Value) {
		this.column96Value = column96Value;
	}
	/**
	 * @return Returns the column97Value.
	 */
	public String getColumn97Value() {
		return column97Value;
	}
	/**
	 * @param column97Value The column97Value to set.
	 */
	public void setColumn97Value(String column97Value) {
		this.column97Value = column97Value;
	}
	/**
	 * @return Returns the column98Value.
	 */
	public String getColumn98Value() {
		return column98Value;
	}
	/**
	 * @param column98Value The column98Value to set.
	 */
	public void setColumn98Value(String column98Value) {
		this.column98Value = column98Value;
	}
	/**
	 * @return Returns the column99Value.
	 */
	public String getColumn99Value() {
		return column99Value;
	}
	/**
	 * @param column99Value The column99Value to set.
	 */
	public void setColumn99Value(String column99Value) {
		this.column99Value = column99Value;
	}
	/**
	 * @return Returns the column100Value.
	 */
	public String getColumn100Value() {
		return column100Value;
	}
	/**
	 * @param column100Value The column100Value to set.
	 */
	public void setColumn100Value(String column100Value) {
		// Stores the value as given; this is the highest column the row can hold.
		this.column100Value = column100Value;
	}
}
