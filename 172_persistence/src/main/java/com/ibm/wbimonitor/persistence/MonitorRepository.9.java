package com.ibm.wbimonitor.persistence;

import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.messages.Messages;
import com.ibm.ws.ffdc.FFDCFilter;
import java.text.MessageFormat;

/**
 * Adds monitor model metadata (KPIs, KPI ranges, KPI metric filters and KPI dependencies) through
 * tom and then calls checkAndUpdateChanges. A setter that rejects a value's length is traced,
 * reported to FFDC and rethrown as PersistenceException.
 */
public class MonitorRepository extends MonitorBasePersistent {
    // Get package and class name in a String for use by ffdc
    private final static String CLASSNAME = MonitorRepository.class.getName();

	/**
	 * Creates a metric filter for a KPI. Any setter that throws InvalidLengthException aborts the
	 * add before checkAndUpdateChanges.
	 */
	public void addMetaKpiMetricFilterToKpi
		(String filterId, long version, short filterOperator, 
		short filterOperatorCaseSensitive, String filterValue, String kpiId, 
		String filterMetricId, int valueIndex)	throws PersistenceException {
	    
		if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addMetaKpiMetricFilterToKpi"); }
	    
		//
		// add a meta(metricfilter)
		//
		
		try {
			
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "filterId: " + filterId); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "filterOperator: " + filterOperator); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "filterOperatorCaseSensitive: " + filterOperatorCaseSensitive); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "filterValue: " + filterValue); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "filterMetricId: " + filterMetricId); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "valueIndex: " + valueIndex); }	
			
			// A connection already held by tom is reused; one is fetched only when tom has none
			// yet.
			if (tom.getConnection() == null)
			{
				tom.setConnection(getConnection());			
			}
			// valueIndex is passed with filterId and version when the filter is created, not
			// through a setter afterwards.
			MetaKpiMetricFilter mread = tom.newMetaKpiMetricFilter(filterId, version, valueIndex);		
			
			mread.setFilterOperator(filterOperator);
			mread.setFilterOperatorCaseSensitive(filterOperatorCaseSensitive);
			mread.setFilterValue(filterValue);
			mread.setKpiId(kpiId);
			mread.setFilterMetricId(filterMetricId);
			
		} catch (InvalidLengthException e) {
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), new Object[] {e})); }
			
			// The primitive arguments are boxed because FFDC takes an Object[]; the full input is
			// recorded so the rejected value can be found from the FFDC record.
			FFDCFilter.processException(
					e, CLASSNAME + "." + "addMetaKpiMetricFilterToKpi", 
					"2892", this, 
					new Object[] { filterId, Long.valueOf(version), Short.valueOf(filterOperator), 
						Short.valueOf(filterOperatorCaseSensitive), filterValue, kpiId, 
						filterMetricId, Integer.valueOf(valueIndex) 
					});
			// Callers see only PersistenceException, with the original InvalidLengthException as
			// its cause.
			throw new PersistenceException(e);
			
		}
		// Reached only when every setter succeeded; on InvalidLengthException the method throws
		// first, so no change check runs for a rejected filter.
		checkAndUpdateChanges();
	}	
	
	/**
	 * Creates a colour or icon range for a KPI between startValue and endValue; only displayName
	 * is shortened here, all other values go to the setters as given.
	 */
	public void addMetaKpiRangeToKpi
		(String rangeId, long version, String color, String kpiId, 
		String displayName, double startValue, double endValue, String icon)
		throws PersistenceException{
	    
		if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addMetaKpiRangeToKpi"); }
	    
		//
		// add a meta(kpirange)
		//
		
		try {
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "rangeId: " + rangeId); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "color: " + color); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "displayName: " + displayName); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "startValue: " + startValue); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "endValue: " + endValue); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "icon: " + icon); }	
			
			if (tom.getConnection() == null)
			{
				tom.setConnection(getConnection());	
			}
			MetaKpiRange mread = tom.newMetaKpiRange(rangeId, version);		
			
			mread.setKpiId(kpiId);
			mread.setColor(color);
			// displayName must not be null: length() would throw NullPointerException, which the
			// catch below does not wrap. A name of 1200 characters is stored as its first 1000;
			// substring counts UTF-16 chars, so a surrogate pair at the cut can be split.
			if (displayName.length() > 1000) 
				mread.setDisplayName(displayName.substring(0,1000));
			else mread.setDisplayName(displayName);
			mread.setIcon(icon);
			mread.setStartValue(startValue);
			// startValue and endValue are stored as given; this method does not check that start
			// is below end.
			mread.setEndValue(endValue);
			
		} catch (InvalidLengthException e) {
			
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), new Object[] {e})); }
			FFDCFilter.processException(
					e, CLASSNAME + "." + "addMetaKpiRangeToKpi", 
					"2943", this, 
					new Object[] { rangeId, Long.valueOf(version), color, kpiId, 
									displayName, Double.valueOf(startValue), Double.valueOf(endValue), 
									icon 
					});
			throw new PersistenceException(e);
			
		}
		// Skipped when a setter rejected a value, because the catch block always throws.
		checkAndUpdateChanges();
	}
	
	/**
	 * Links a parent KPI version to a child KPI version.
	 */
	public void addMetaKpiDependency
		(String parentKpiId, long parentKpiVersion, String childKpiId, long childKpiVersion)
		throws PersistenceException{
	    
		if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addMetaKpiDependency"); }
	    
		//
		// add a meta(kpidependency)
		//

		if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "parentKpiId: " + parentKpiId); }
		if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "parentKpiVersion: " + parentKpiVersion); }
		if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "childKpiId: " + childKpiId); }
		if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "childKpiVersion: " + childKpiVersion); }	
		
		// The schema name is set on every call, before the connection, so the dependency is
		// written against the current value of getSchema().
		tom.setSchemaName(getSchema());		
		// A connection already held by tom is kept; getConnection() is only asked for when there
		// is none.
		if (tom.getConnection() == null)
		{
			tom.setConnection(getConnection());			
		}		
		// No InvalidLengthException is caught here, so anything newMetaKpiDependency throws
		// reaches the caller unchanged.
		tom.newMetaKpiDependency(parentKpiId, parentKpiVersion, childKpiId, childKpiVersion);
		checkAndUpdateChanges();
	}
	
	/**
	 * Builds a KPI record with every display, format, history and prediction setting. It works
	 * with whatever connection tom already holds and does not set one itself.
	 */
	public void addMetaKpiToMonitorModel
		(String kpiId, long version, String modelId, String kpiContextId, 
		String displayName, String description, short kpiOrigin, 
		short kpiDataType, Double target, short kpiRangeType, short kpiCalcMethod, 
		String calculatedKpiExpression, String userId, short viewAccess, 
		Short formatDecimalPrecision, String formatCurrency, short formatPercentage, 
		Short enableKpiHistory, Short enableKpiPrediction, String defaultPredictionModelId, Short kpiCacheOverrideInterval)
		throws PersistenceException{
	    
		if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addMetaKpiToMonitorModel"); }
	    
		//
		// add a meta(kpi)
		//
		
		try {
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiContextId: " + kpiContextId); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "displayName: " + displayName); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "description: " + description); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiOrigin: " + kpiOrigin); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiDataType: " + kpiDataType); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "target: " + target); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiRangeType: " + kpiRangeType); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiCalcMethod: " + kpiCalcMethod); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "calculatedKpiExpression: " + calculatedKpiExpression); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "userId: " + userId); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "viewAccess: " + viewAccess); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "formatDecimalPrecision: " + formatDecimalPrecision); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "formatCurrency: " + formatCurrency); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "formatPercentage: " + formatPercentage); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "enableKpiHistory: " + enableKpiHistory); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "enableKpiPrediction: " + enableKpiPrediction); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "defaultPredictionModelId: " + defaultPredictionModelId); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiCacheOverrideInterval: " + kpiCacheOverrideInterval); }
			
			// From here on a setter that rejects a value ends the add through the catch below.
			MetaKpi mread = tom.newMetaKpi(kpiId, version);
			
			mread.setModelId(modelId);
			mread.setKpiContextId(kpiContextId);
			
			if (displayName.length() > 1000) 
				mread.setDisplayName(displayName.substring(0,1000));
			else
			mread.setDisplayName(displayName);
			
			// description may be null and is then stored as null; otherwise it is cut to its first
			// 256 characters, e.g. 300 characters become 256.
			if (description != null) {			
				if (description.length() > 256)
					mread.setDescription(description.substring(0,256));
				else 
					mread.setDescription(description);				
			} else
				mread.setDescription(null);
			
			mread.setKpiOrigin(kpiOrigin);
			mread.setKpiDataType(kpiDataType);	
			mread.setTarget(target);
			mread.setKpiRangeType(kpiRangeType);
			mread.setKpiCalcMethod(kpiCalcMethod);
			mread.setCalculatedKpiExpression(calculatedKpiExpression);
			mread.setUserId(userId);
			mread.setViewAccess(viewAccess);
			
			mread.setFormatDecimalPrecision(formatDecimalPrecision);
			mread.setFormatCurrency(formatCurrency);
			mread.setFormatPercentage(formatPercentage);
			mread.setEnableKpiHistory(enableKpiHistory);
			mread.setEnableKpiPredictions(enableKpiPrediction);
			
			mread.setDefaultPredictionModelId(defaultPredictionModelId);
			
			mread.setKpiCacheOverrideInterval(kpiCacheOverrideInterval);
			
			// Every KPI created through this overload gets 168 here; the shorter overload leaves
			// this field as newMetaKpi set it.
			mread.setHistRetroActiveCalcQty(168);
			// History counts as valid from the moment the KPI record is built, taken from the
			// system clock in milliseconds.
			mread.setHistoryValidFrom(new UTCDate(System.currentTimeMillis()));
			
		} catch (InvalidLengthException e) {
			
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), new Object[] {e})); }
			
			FFDCFilter.processException(
					e, CLASSNAME + "." + "addMetaKpiToMonitorModel", 
					"3040", this, 
					new Object[] { kpiId, Long.valueOf(version), modelId, kpiContextId, displayName, 
						description, Short.valueOf(kpiOrigin), Short.valueOf(kpiDataType), target, 
						Short.valueOf(kpiRangeType), Short.valueOf(kpiCalcMethod), calculatedKpiExpression, 
						userId, Short.valueOf(viewAccess), formatDecimalPrecision, formatCurrency, 
						Short.valueOf(formatPercentage), enableKpiHistory, enableKpiPrediction, 
						defaultPredictionModelId, kpiCacheOverrideInterval 
					});
			throw new PersistenceException(e);
			
		}
		// Skipped when a setter rejected a value, because the catch block always throws.
		checkAndUpdateChanges();
	}
	
	/**
	 * Shorter form of addMetaKpiToMonitorModel for callers without prediction or cache settings;
	 * it applies the same 1000 and 256 character limits.
	 */
	public void addMetaKpiToMonitorModel
		(String kpiId, long version, String modelId, String kpiContextId, 
		String displayName, String description, short kpiOrigin, 
		short kpiDataType, Double target, short kpiRangeType, short kpiCalcMethod, 
		String calculatedKpiExpression, String userId, short viewAccess, 
		Short formatDecimalPrecision, String formatCurrency, short formatPercentage)
		throws PersistenceException{
	
		// The shorter overload always turns history on and leaves prediction, the default
		// prediction model, the cache override interval and the history fields set in the full
		// overload as newMetaKpi left them.
		Short enableKpiHistory = 1;//Default to true
	    
		if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addMetaKpiToMonitorModel"); }
	    
		//
		// add a meta(kpi)
		//
		
		try {
			
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiContextId: " + kpiContextId); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "displayName: " + displayName); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "description: " + description); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiOrigin: " + kpiOrigin); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiDataType: " + kpiDataType); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "target: " + target); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiRangeType: " + kpiRangeType); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiCalcMethod: " + kpiCalcMethod); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "calculatedKpiExpression: " + calculatedKpiExpression); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "userId: " + userId); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "viewAccess: " + viewAccess); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "formatDecimalPrecision: " + formatDecimalPrecision); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "formatCurrency: " + formatCurrency); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "formatPercentage: " + formatPercentage); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "enableKpiHistory: " + enableKpiHistory); }
			
			// From here on a setter that rejects a value ends the add through the catch below.
			MetaKpi mread = tom.newMetaKpi(kpiId, version);
			
			mread.setModelId(modelId);
			mread.setKpiContextId(kpiContextId);
			
			if (displayName.length() > 1000) 
				mread.setDisplayName(displayName.substring(0,1000));
			else
			mread.setDisplayName(displayName);
			
			if (description != null) {			
				if (description.length() > 256)
					mread.setDescription(description.substring(0,256));
				else 
					mread.setDescription(description);				
			} else
				mread.setDescription(null);
			
			mread.setKpiOrigin(kpiOrigin);
			mread.setKpiDataType(kpiDataType);	
			mread.setTarget(target);
			mread.setKpiRangeType(kpiRangeType);
			mread.setKpiCalcMethod(kpiCalcMethod);
			mread.setCalculatedKpiExpression(calculatedKpiExpression);
			mread.setUserId(userId);
			mread.setViewAccess(viewAccess);
			
			mread.setFormatDecimalPrecision(formatDecimalPrecision);
			mread.setFormatCurrency(formatCurrency);
			mread.setFormatPercentage(formatPercentage);		
			mread.setEnableKpiHistory(enableKpiHistory);
			
			
		} catch (InvalidLengthException e) {
			
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), new Object[] {e})); }
			
			FFDCFilter.processException(
					e, CLASSNAME + "." + "addMetaKpiToMonitorModel", 
					"3130", this, 
					new Object[] { kpiId, Long.valueOf(version), modelId, kpiContextId, displayName, 
						description, Short.valueOf(kpiOrigin), Short.valueOf(kpiDataType), target, 
						Short.valueOf(kpiRangeType), Short.valueOf(kpiCalcMethod), calculatedKpiExpression, 
						userId, Short.valueOf(viewAccess), formatDecimalPrecision, formatCurrency, 
						Short.valueOf(formatPercentage) 
					});
			throw new PersistenceException(e);
			
		}
		// Skipped when a setter rejected a value, because the catch block always throws.
		checkAndUpdateChanges();
	}
	
	
}
