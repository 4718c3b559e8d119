package com.ibm.wbimonitor.kpi;

import com.ibm.icu.text.DateFormat;
import com.ibm.icu.text.NumberFormat;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.kpi.spi.KpiAccessException;
import com.ibm.wbimonitor.kpi.spi.beans.KpiMetricFilterBean;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.resources.g11n.GlobalizationInfo;
import com.ibm.wbimonitor.resources.g11n.GlobalizationUtils;
import com.ibm.wbimonitor.resources.g11n.exceptions.InvalidCurrencyCodeException;
import com.ibm.wbimonitor.rest.util.ResourceUtils;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

public class KpiUtility {
    private static final String CLASSNAME = KpiUtility.class.getName();
    protected static Logger logger = Logger.getLogger(KpiUtility.class.getName(), "com.ibm.wbimonitor.kpi.messages");

	public static BigDecimal calculateActualRangeValue(
			BigDecimal rangeValue, String rangeType, BigDecimal targetValue) {
    	
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, "calculateActualRangeValue(BigDecimal rangeValue, String rangeType, BigDecimal targetValue)", "Entry: rangeValue=" + rangeValue + " rangeType=" + rangeType + " targetValue=" + targetValue);
        }
        
        BigDecimal retVal = null;
        
        // Only a case-insensitive "percentage" type with both values present is scaled. Any other
        // type, or a missing target, returns rangeValue unchanged, including null.
        if (rangeType != null && ((rangeType.equalsIgnoreCase("percentage")) && (targetValue != null) && (rangeValue != null))) {
        	// Percentages are applied to the target through double arithmetic, so the result
        	// carries the binary double expansion rather than a rounded decimal. For example,
        	// target 200 and range 10 give 200 * (10 / 100) = 20.
        	retVal = new BigDecimal(targetValue.doubleValue() * (rangeValue.doubleValue() / 100));
            if (logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, CLASSNAME, "calculateActualRangeValue(BigDecimal rangeValue, String rangeType, BigDecimal targetValue)", "Exit: retVal=" + retVal);
            }
        } else {
        	retVal = rangeValue;
            if (logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, CLASSNAME, "calculateActualRangeValue(BigDecimal rangeValue, String rangeType, BigDecimal targetValue)", "Exit: retVal=" + retVal);
            }
        }
        return retVal;
	}	

	public static String getStandardizedKPIData(int localizeMode, GlobalizationInfo g11nInfo, BigDecimal value, String metricDataType, long decimalPrecision, boolean formatPercentage, String currencyCode, NumberFormat numberFormat, NumberFormat percentageFormat, Locale locale) throws KpiAccessException {

        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, "getStandardizedKPIData(int localizeMode, GlobalizationInfo g11nInfo, Object value, String metricDataType, int decimalPrecision, boolean formatPercentage, NumberFormat numberFormat, NumberFormat percentageFormat, Locale locale)", 
                        "Entry: localizeMode=" + localizeMode
                        + " value=" + value + " kpiDataType=" + metricDataType 
                        + " decimalPrecision=" + decimalPrecision + " formatPercentage=" + formatPercentage
                );
        }
		
		String retVal;
		// A null value yields null before the locale mode or data type is looked at.
		if (value == null) {
			retVal = null;
            if (logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, CLASSNAME, "getStandardizedKPIData(int localizeMode, GlobalizationInfo g11nInfo, Object value, String metricDataType, int decimalPrecision, boolean formatPercentage, NumberFormat numberFormat, NumberFormat percentageFormat, Locale locale)", 
                        "Exit: retVal=null");
            }
			
			return retVal;
		}
		double doubleValue = value.doubleValue();
		
		switch (localizeMode) {

			// Modes 0, 1 and 2 format identically. Any other mode yields null.
			case 0 :
			case 1 :
			case 2 :
				if (metricDataType.equalsIgnoreCase("decimal")) {
					// With a currency code, the currency format decides the digits, so
					// decimalPrecision and formatPercentage are not used on this path.
					if (currencyCode != null) {
						try {
						retVal = GlobalizationUtils.formatCurrency(GlobalizationUtils.getCurrencyFormat(currencyCode), doubleValue);
						} catch (InvalidCurrencyCodeException icce) {
							// The bad currency code is recorded with all arguments and then
							// rethrown wrapped, so no partially formatted value is returned.
							FFDCFilter.processException(icce, CLASSNAME + ".getStandardizedKPIData", "4634", new Object[] { Integer.valueOf(localizeMode), g11nInfo, value, metricDataType, Long.valueOf(decimalPrecision), Boolean.valueOf(formatPercentage), currencyCode, numberFormat, percentageFormat, locale });
							throw new KpiAccessException(icce);
						}
					} else {
						retVal = GlobalizationUtils.formatNumber(numberFormat, percentageFormat, doubleValue, decimalPrecision, formatPercentage);
					}
				} else if (metricDataType.equalsIgnoreCase("duration")) {
					// The cast truncates toward zero, so any fraction is dropped before
					// formatting. For example, 1500.9 becomes 1500.
					retVal = GlobalizationUtils.formatDuration(Long.valueOf((long)doubleValue), locale);
				} else {
					// Data types other than decimal and duration have no string form here.
					retVal = null;
				}
				break;
				
			default :
				retVal = null;
        }

        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, "getStandardizedKPIData(int localizeMode, GlobalizationInfo g11nInfo, Object value, String metricDataType, int decimalPrecision, boolean formatPercentage, NumberFormat numberFormat, NumberFormat percentageFormat, Locale locale)", "Exit: retVal=" + retVal);
        }

        return retVal;
	}

	public static String getStandardizedKPIData(DateFormat datetimeFormat, Locale locale, com.ibm.icu.util.TimeZone timezone, UTCDate utcDate) throws KpiAccessException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getStandardizedKPIData(DateFormat datetimeFormat, Locale locale, com.ibm.icu.util.TimeZone timezone, UTCDate utcDate)", 
				    "Entry: datetimeFormat=" + datetimeFormat + " locale=" + locale 
					+ " timezone=" + timezone + " utcDate=" + utcDate);
		}
		
		// A missing date yields null instead of being passed to the formatter.
		if (utcDate == null) {
	        if (logger.isLoggable(WsLevel.FINER)){
	        	logger.logp(WsLevel.FINER, CLASSNAME, "getStandardizedKPIData(DateFormat datetimeFormat, Locale locale, com.ibm.icu.util.TimeZone timezone, UTCDate utcDate)", 
	            "Exit: retVal=null");
	        }
			return null;
		}
		
        String retVal = GlobalizationUtils.formatDateTime(datetimeFormat, utcDate, locale, timezone);

        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, "getStandardizedKPIData(DateFormat datetimeFormat, Locale locale, com.ibm.icu.util.TimeZone timezone, UTCDate utcDate)", "Exit: retVal=" + retVal);
        }
		
        return retVal;
	}
	
	/**
	 * Converts KpiMetricFilterBeans into a JSONArray of filter JSONObjects. Beans with an "in" or "notIn"
	 * operator are grouped by filter id, and the Filter Value of each bean in a group is included in the
	 * JSONArray filterValue JSONObject entry of that group.
	 * @param filterBeanArray - The array of filter beans
	 * @return the JSONArray of filter JSONObjects
	 */
	public static JSONArray convertFilterBeansIntoJSONArray(ArrayList filterBeanArray) {

        if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, CLASSNAME, "convertFilterBeansIntoJSONArray(ArrayList filterBeanArray)", "Entry");
        }
        
		Iterator iter = filterBeanArray.iterator();
		JSONArray metricFilterArray = new JSONArray();
		// HashMap of List<KpiMetricFilterBean> mapped by FilterId
		HashMap filterMap = new HashMap();
		
		JSONObject metricFilterJson = null;

		List valueKpiMetricFilterBeans = null;
		
		while (iter.hasNext()) {
			KpiMetricFilterBean kpiMetricFilterBean = (KpiMetricFilterBean)iter.next();
 
			String metricFilterId = kpiMetricFilterBean.getKpiMetricFilterId();
			if ((metricFilterId != null) && (metricFilterId.length() > 0)) {
				// Only non-empty ids are converted. Null and empty ids pass through unchanged and
				// become the group key as they stand.
				metricFilterId = ResourceUtils.convertReposIdToFeedId(metricFilterId);
			}
			
			// If the filterOperatorType is "in" or "notIn", then we need to group multiple purescale value beans into a single JSON object.
			String filterOperatorType = kpiMetricFilterBean.getFilterOperator();
			// The operator match is case-sensitive. Beans for these two operators are deferred and
			// emitted after all other filters.
			if ((filterOperatorType.equals("in")) || (filterOperatorType.equals("notIn"))) {
				// Is this metric filter is already in the filter map?
				String filterIdKey = metricFilterId;
				valueKpiMetricFilterBeans = null;
				// Beans whose converted ids are equal share one group. A null id is a valid
				// HashMap key, so all null-id beans form one group.
				if (!filterMap.containsKey(filterIdKey)) {
					
					valueKpiMetricFilterBeans = new ArrayList();
					
					// Insert this first item for this filter id
					filterMap.put(filterIdKey, valueKpiMetricFilterBeans);					
				} else {
					valueKpiMetricFilterBeans = (List)filterMap.get(filterIdKey);
				}
				
				// Save this KPI Metric FIlter bean to the filter map
				valueKpiMetricFilterBeans.add(kpiMetricFilterBean);
			} else {
				// This is an operator other than in or notIn ...
				// Set default true value for filterOperatorCaseSensitive
				boolean filterOperatorCaseSensitive = true;
				metricFilterJson = new JSONObject();
				metricFilterJson.put("KPI Metric Filter ID", metricFilterId);
	
				String filterMetricId = kpiMetricFilterBean.getFilterMetricId();
				if ((filterMetricId != null) && (filterMetricId.length() > 0)) {
					filterMetricId = ResourceUtils.convertReposIdToFeedId(filterMetricId);
				}
				
				metricFilterJson.put("Filter Metric ID", filterMetricId);
	
				metricFilterJson.put("Filter Metric Name", kpiMetricFilterBean.getFilterMetricName());
				metricFilterJson.put("Filter Metric Type", kpiMetricFilterBean.getFilterMetricType());
				metricFilterJson.put("Filter Operator", filterOperatorType);
	
				filterOperatorCaseSensitive = kpiMetricFilterBean.isFilterOperatorCaseSensitive();
				metricFilterJson.put("Filter Operator Case Sensitive", filterOperatorCaseSensitive);
				
				JSONArray filter = new JSONArray();
				String filterValue = kpiMetricFilterBean.getFilterValue();
				// A null value leaves an empty array here, whereas the grouped branch adds a null
				// entry for each null value.
				if (filterValue != null) {
					filter.add(filterValue);
				}				
				metricFilterJson.put("Filter Value", filter);
				
				// Non-grouped filters keep their input order at the front of the result.
				metricFilterArray.add(metricFilterJson);
			}			
		}
		
		// We've collected up the metrics by ID - base a JSONObject on each metric.
	    Set<Map.Entry<String, List>> entrySet = filterMap.entrySet();
	    Iterator<Map.Entry<String, List>> filterBeanEnum = entrySet.iterator();
	    //while we have more entries in the map, add another fact JSONObject to the outer JSONArray
	    while(filterBeanEnum.hasNext()) {
	    	Map.Entry<String, List> filterBeanEntry = filterBeanEnum.next();

	    	String filterIdKey = filterBeanEntry.getKey();
	    	List purescaleValueFilterBeanList = filterBeanEntry.getValue();
	    	KpiMetricFilterBean purescaleValueFilterBean = null;
	    	
	    	JSONArray filter = new JSONArray();
			Iterator purescaleValueFilterBeanIter = purescaleValueFilterBeanList.iterator();
			
			// The array of filter values is stored under the FilterValue key
			while (purescaleValueFilterBeanIter.hasNext()) {
				purescaleValueFilterBean = (KpiMetricFilterBean)purescaleValueFilterBeanIter.next();
				String filterValue = purescaleValueFilterBean.getFilterValue();
				// Null values are added as they are, so the array length always equals the number
				// of beans in the group.
				filter.add(filterValue);
			}				
	    	
			metricFilterJson = new JSONObject();
			metricFilterJson.put("KPI Metric Filter ID", filterIdKey);

			// A list is created only when its first bean is added, so every group has at least one
			// bean and this variable is non-null. It now holds the last bean of the group, so the
			// metric id, name, type, operator and case flag are taken from that bean.
			String filterMetricId = purescaleValueFilterBean.getFilterMetricId();
			if ((filterMetricId != null) && (filterMetricId.length() > 0)) {
				filterMetricId = ResourceUtils.convertReposIdToFeedId(filterMetricId);
			}
			
			metricFilterJson.put("Filter Metric ID", filterMetricId);

			metricFilterJson.put("Filter Metric Name", purescaleValueFilterBean.getFilterMetricName());
			metricFilterJson.put("Filter Metric Type", purescaleValueFilterBean.getFilterMetricType());
			metricFilterJson.put("Filter Operator", purescaleValueFilterBean.getFilterOperator());

			
			boolean filterOperatorCaseSensitive = purescaleValueFilterBean.isFilterOperatorCaseSensitive();
			metricFilterJson.put("Filter Operator Case Sensitive", filterOperatorCaseSensitive);
			metricFilterJson.put("Filter Value", filter);
			
			metricFilterArray.add(metricFilterJson);			
	    }	
        
		return metricFilterArray;
		}
}
