package com.ibm.wbimonitor.persistence;

import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.messages.Messages;
import com.ibm.ws.ffdc.FFDCFilter;
import java.text.MessageFormat;
import java.util.List;

/**
 * Each public method follows the same steps: make sure tom has a connection, delegate the lookup
 * or update to tom, then call checkAndUpdateChanges. The read methods also set the schema name
 * first.
 */
public class MonitorRepository extends MonitorBasePersistent {
	private static final String CLASSNAME = MonitorRepository.class.getName();
	
	
	/**
	 * Creates or updates the MetaKpi for kpiId and version, then writes every aggregation and
	 * time-period attribute onto it. Every setter is called, so a null argument is passed through
	 * to the MetaKpi instead of keeping the earlier value.
	 */
	public void addAggregatedKpiAttributesToMonitorModel(
	        String kpiId, long version, String aggregatedMetricId,
	        String aggregationFunction, Short versionAggregation,
	        String timePeriodMetricId, Short timePeriodMethod,
	        Short repeatingPeriodDuration, Short repeatingPeriodBasis,
	        String repeatingPeriodTimezone, Short rollingPeriodDuration,
	        Integer rollingPeriodQuantity, UTCDate fixedPeriodStart,
	        UTCDate fixedPeriodEnd, String fixedPeriodTimezone)
	        throws PersistenceException {

	 // Every trace call is guarded by isTracing, so the string concatenation for each argument
	 // only happens when tracing is on.
	 if (TraceLog.isTracing)
	     TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addAggregatedKpiAttributesToMonitorModel");
	 
	 try {
		if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId);
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
        if (TraceLog.isTracing)
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, "aggregatedMetricId: " + aggregatedMetricId);
	        	      
	     if (TraceLog.isTracing)
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, "aggregationFunction: " + aggregationFunction);
	        	      
	     if (TraceLog.isTracing)
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, "versionAggregation: " + versionAggregation);
	        	      
	     if (TraceLog.isTracing)
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, "timePeriodMetricId: " + timePeriodMetricId);
	        	      
	     if (TraceLog.isTracing)
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, "timePeriodMethod: " + timePeriodMethod);
	        	      
	     if (TraceLog.isTracing)
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, "repeatingPeriodDuration: " + repeatingPeriodDuration);
	        	      
	     if (TraceLog.isTracing)
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, "repeatingPeriodBasis: " + repeatingPeriodBasis);
	        	      
	     if (TraceLog.isTracing)
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, "repeatingPeriodTimezone: " + repeatingPeriodTimezone);
	        	      
	     if (TraceLog.isTracing)
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, "rollingPeriodDuration: " + rollingPeriodDuration);
	        	      
	     if (TraceLog.isTracing)
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, "rollingPeriodQuantity: " + rollingPeriodQuantity);
	        	      
	     if (TraceLog.isTracing)
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, "fixedPeriodStart: " + fixedPeriodStart);
	        	      
	     if (TraceLog.isTracing)
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, "fixedPeriodEnd: " + fixedPeriodEnd);
	        	      
	     if (TraceLog.isTracing)
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, "fixedPeriodTimezone: " + fixedPeriodTimezone);
	        	      
    	// A connection is attached only when none is set yet, so a connection that is already
    	// bound is reused for the lookup and all the updates below.
    	if ( tom.getConnection() == null) {
    	    tom.setConnection(getConnection());	
    	}    
	        	       	        	       	        	       	        	       
	    MetaKpi metaKpi = tom.getMetaKpiByKpiIdAndVersion(kpiId, version, false);
	   	        	   
	    // if it doesn't exist, create it
	    if (metaKpi == null) {
	    	// The new MetaKpi starts out with only kpiId and version; every other attribute comes
	    	// from the setters below.
	    	metaKpi = tom.newMetaKpi(kpiId, version);
	    }
	        	        
	    metaKpi.setAggregatedMetricId(aggregatedMetricId);      
        
        metaKpi.setAggregationFunction(aggregationFunction);
        metaKpi.setVersionAggregation(versionAggregation);
        metaKpi.setTimePeriodMetricId(timePeriodMetricId);
        metaKpi.setTimePeriodMethod(timePeriodMethod);
        metaKpi.setRepeatingPeriodDuration(repeatingPeriodDuration);
        metaKpi.setRepeatingPeriodBasis(repeatingPeriodBasis);
        metaKpi.setRepeatingPeriodTimezone(repeatingPeriodTimezone);
        metaKpi.setRollingPeriodDuration(rollingPeriodDuration);
        metaKpi.setRollingPeriodQuantity(rollingPeriodQuantity);
        metaKpi.setFixedPeriodStart(fixedPeriodStart);
        metaKpi.setFixedPeriodEnd(fixedPeriodEnd);
        metaKpi.setFixedPeriodTimezone(fixedPeriodTimezone);
	 }
	 //if any of the strings are set to a length too long, persistence layer throws invalid length
	 catch (InvalidLengthException e) {
	     // Only InvalidLengthException is converted here. Any other runtime exception from the
	     // lookup or the setters leaves the method unwrapped, with no FFDC record and without
	     // reaching checkAndUpdateChanges.
	     if (TraceLog.isTracing)
	         TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), e));
	     final String METHODNAME = "addAggregatedKpiAttributesToMonitorModel";
	     // The probe id identifies this catch site in FFDC output and is different from the one in
	     // the history method. The object array records every argument, so the rejected input can
	     // be read from the incident data.
	     FFDCFilter.processException(e, CLASSNAME + "."
	                 + METHODNAME, "3264",
	                 this, new Object[] { kpiId, version, aggregatedMetricId, aggregationFunction, versionAggregation,
	                 timePeriodMetricId, timePeriodMethod, repeatingPeriodDuration, repeatingPeriodBasis,
	                 repeatingPeriodTimezone, rollingPeriodDuration, rollingPeriodQuantity,
	                 fixedPeriodStart, fixedPeriodEnd, fixedPeriodTimezone });
	         // The InvalidLengthException is kept as the cause, so callers catch one
	         // PersistenceException type whichever attribute was too long.
	         throw new PersistenceException(e);
	 }	
	 // This is reached only when the try block completes. When a too-long value is rejected, the
	 // method exits through the PersistenceException above and this call is skipped.
	 checkAndUpdateChanges();
	}
	
	/**
	 * Updates only the history attributes of a MetaKpi that must already exist for this kpiId and
	 * version. Unlike addAggregatedKpiAttributesToMonitorModel, this method never creates one, so
	 * a MetaKpi for the pair has to be created before this runs.
	 */
	public void addKpiHistoryAttributesToMonitorModel(String kpiId, long version,
            Short historyGranularity,
            Short historyRepeatingPeriodBasis,
            Short historyRepeatingPeriodDuration,
            Integer historyRepeatingPeriodQuantity,
            Short historyRollingPeriodDuration,
            Integer historyRollingPeriodQuantity, UTCDate historyTimeRangeStart,
            UTCDate historyTimeRangeEnd, String historyTimezone,
            Short historyIncludePredictions, Short historyAllVersions,
            Short historyTimeRangeMethod, Short historyDisplayRanges,
            Short historyDisplayTarget) throws PersistenceException {

	 if (TraceLog.isTracing)
	     TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addAggregatedKpiAttributesToMonitorModel");
	 
	 try {
		if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId);
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId);
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
        
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyGranularity: " + historyGranularity);
        
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyRepeatingPeriodBasis: " + historyRepeatingPeriodBasis);
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyRepeatingPeriodDuration: " + historyRepeatingPeriodDuration);
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyRepeatingPeriodQuantity: " + historyRepeatingPeriodQuantity);
        
        if(TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyRollingPeriodDuration: " + historyRollingPeriodDuration);
        if(TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyRollingPeriodQuantity: " + historyRollingPeriodQuantity);
        
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyTimeRangeStart: " + historyTimeRangeStart);
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyTimeRangeEnd: " + historyTimeRangeEnd);
        
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyTimezone: " + historyTimezone);
        
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyIncludePredictions: " + historyIncludePredictions);
        
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyAllVersions: " + historyAllVersions);
        
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyTimeRangeMethod: " + historyTimeRangeMethod);
        
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyDisplayRanges: " + historyDisplayRanges);
        
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyDisplayTarget: " + historyDisplayTarget);
        	               	        	       	        	       
    	// As in the aggregated-attributes method, an existing connection is kept and a new one is
    	// fetched only when none is set.
    	if ( tom.getConnection() == null) {
    	    tom.setConnection(getConnection());	
    	}    	    
	        	   
	    // get the metaKpi
	    MetaKpi metaKpi = tom.getMetaKpiByKpiIdAndVersion(kpiId, version, false);
	        	        
	    // Each history setter overwrites its attribute, so passing null for an argument also
	    // replaces the stored value with null.
	    metaKpi.setHistGranularity(historyGranularity);
	    metaKpi.setHistRepeatingPeriodBasis(historyRepeatingPeriodBasis);
	    metaKpi.setHistRepeatingPeriodDuration(historyRepeatingPeriodDuration);
	    metaKpi.setHistRepeatingPeriodQuantity(historyRepeatingPeriodQuantity);
	    metaKpi.setHistRollingPeriodDuration(historyRollingPeriodDuration);
	    metaKpi.setHistRollingPeriodQuantity(historyRollingPeriodQuantity);
	    metaKpi.setHistTimeRangeStart(historyTimeRangeStart);
	    metaKpi.setHistTimeRangeEnd(historyTimeRangeEnd);
	    metaKpi.setHistTimezone(historyTimezone);
	    metaKpi.setHistIncludePredictions(historyIncludePredictions);
	    metaKpi.setHistAllVersions(historyAllVersions);
	    metaKpi.setHistTimeRangeMethod(historyTimeRangeMethod);
	    metaKpi.setHistDisplayRanges(historyDisplayRanges);
	    metaKpi.setHistDisplayTarget(historyDisplayTarget);
	 }
	 //if any of the strings are set to a length too long, persistence layer throws invalid length
	 catch (InvalidLengthException e) {
	     if (TraceLog.isTracing)
	         TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), e));
	     final String METHODNAME = "addKpiHistoryAttributesToMonitorModel";
	     FFDCFilter.processException(e, CLASSNAME + "."
	                 + METHODNAME, "3325",
	                 this, new Object[] { kpiId, version, historyGranularity, historyRepeatingPeriodBasis,
	                 historyRepeatingPeriodDuration, historyRepeatingPeriodQuantity, historyRollingPeriodDuration,
	                 historyRollingPeriodQuantity, historyTimeRangeStart, historyTimeRangeEnd, historyTimezone,
	                 historyIncludePredictions, historyAllVersions, historyTimeRangeMethod,
	                 historyDisplayRanges, historyDisplayTarget});
	         throw new PersistenceException(e);
	 }	
	 // Skipped when the catch block rethrows, so a rejected history update never reaches
	 // checkAndUpdateChanges.
	 checkAndUpdateChanges();
	}

	 public List getDmsMetadataByModelIdAndVersion(String modelId, long version)
     throws PersistenceException {

     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getDmsMetadataByModelIdAndVersion");
     
     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
     
     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
	     
     List dmsMetadata = null;
     
     // The schema name is pushed on every call, before the connection check and the query. The
     // lookup then uses whatever getSchema() returns now, not a value left behind by an earlier
     // call.
     tom.setSchemaName(getSchema());
     
     if ( tom.getConnection() == null) {
    	 tom.setConnection(getConnection());	
	 }        
	 
     dmsMetadata = tom.getDmsMetadataByModelIdAndVersion(modelId, version, false);
     
	 // checkAndUpdateChanges runs after a read as well, so plain getters go through the same step
	 // as the updates. An exception thrown by the query skips it.
	 checkAndUpdateChanges();
 	
	 return dmsMetadata;
	}
	 
	 public List getDmsMetadataByModelId(String modelId)
     throws PersistenceException {

     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getDmsMetadataByModelId");
     
     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
	     
     List dmsMetadata = null;
     
     tom.setSchemaName(getSchema());
     
     if ( tom.getConnection() == null) {
    	 tom.setConnection(getConnection());	
	 }        
	 
     dmsMetadata = tom.getDmsMetadataByModelId(modelId, false);
	 
	 checkAndUpdateChanges();
 	
	 return dmsMetadata;
	}
	 
	 public List getDmsMetadataByMcIdAndVersion(String mcId, long version)
     throws PersistenceException {

     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getDmsMetadataByMcIdAndVersion");
     
     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
     
     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
	     
     List dmsMetadata = null;
     
     tom.setSchemaName(getSchema());
     
     if ( tom.getConnection() == null) {
    	 tom.setConnection(getConnection());	
	 }        
	 
     dmsMetadata = tom.getDmsMetadataByMcIdAndVersion(mcId, version, false);	 
	 
	 checkAndUpdateChanges();
 	
	 return dmsMetadata;
	}
	 
	 /**
	  * Model id, monitoring-context id and version together select a single DmsMetadata, so this
	  * returns one object instead of a List.
	  */
	 public DmsMetadata getDmsMetadataByModelIdAndMcIdAndVersion(String modelId, String mcId, long version)
     throws PersistenceException {

     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getDmsMetadataByModelIdAndMcIdAndVersion");
     
     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
     
     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
     
     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
	     
     DmsMetadata dmsMetadata = null;
     
     tom.setSchemaName(getSchema());
     
     if ( tom.getConnection() == null) {
    	 tom.setConnection(getConnection());	
	 }        
	 
     dmsMetadata = tom.getDmsMetadataByModelIdAndMcIdAndVersion(modelId, mcId, version, false);
	 
	 checkAndUpdateChanges();
 	
	 return dmsMetadata;
	}
	 
	 /**
	  * The delete flag is a boxed Short and is handed to tom as given, after version in the
	  * argument list.
	  */
	 public List getDmsMetadataByModelIdAndVersionAndDeleteFlag(String modelId, long version, Short deleteFlag)
     throws PersistenceException {

     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getDmsMetadataByModelIdAndVersionAndDeleteFlag");
     
     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
     
     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);
     
     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
	     
     List dmsMetadata = null;
     
     tom.setSchemaName(getSchema());
     
     if ( tom.getConnection() == null) {
    	 tom.setConnection(getConnection());	
	 }        
	 
     dmsMetadata = tom.getDmsMetadataByModelIdAndVersionAndDeleteFlag(modelId, version, deleteFlag, false);
	 
	 checkAndUpdateChanges();
 	
	 return dmsMetadata;
	}
	 
	 public List getDmsMetadataByModelIdAndDeleteFlag(String modelId, Short deleteFlag)
     throws PersistenceException {

     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getDmsMetadataByModelIdAndDeleteFlag");
     
     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
     
     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);
     
     List dmsMetadata = null;
     
     tom.setSchemaName(getSchema());
     
     if ( tom.getConnection() == null) {
    	 tom.setConnection(getConnection());	
	 }        
	 
     dmsMetadata = tom.getDmsMetadataByModelIdAndDeleteFlag(modelId, deleteFlag, false);	 
	 
	 checkAndUpdateChanges();
 	
	 return dmsMetadata;
	}

	  /**
	   * The suspended-flag lookups pass no trailing false argument, unlike the model and
	   * monitoring-context lookups above. Their tom methods take only the filter values.
	   */
	  public List getDmsMetadataBySuspendedFlag(Short flag) throws PersistenceException {
	     if (TraceLog.isTracing)
	             TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getDmsMetadataBySuspendedFlag");
	     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "flag: " + flag);

	     List dmsMetadata = null;
	     
	     tom.setSchemaName(getSchema());
	     
	     if ( tom.getConnection() == null) {
	    	 tom.setConnection(getConnection());	
		 }
	     dmsMetadata = tom.getDmsMetadataBySuspendedFlag(flag);
	     checkAndUpdateChanges();
	     return dmsMetadata;
	  }
	  
	  public List getDmsMetadataBySuspendedFlagAndDeleteFlag(Short flag, Short deleteFlag) throws PersistenceException {
	     if (TraceLog.isTracing)
	             TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getDmsMetadataBySuspendedFlagAndDeleteFlag");
	     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "flag: " + flag);
	     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);

	     List dmsMetadata = null;
	     
	     tom.setSchemaName(getSchema());
	     
	     if ( tom.getConnection() == null) {
	    	 tom.setConnection(getConnection());	
		 }
	     dmsMetadata = tom.getDmsMetadataBySuspendedFlagAndDeleteFlag(flag, deleteFlag);
	     checkAndUpdateChanges();
	     return dmsMetadata;
	  }

	  /**
	   * The parameter order is mcId then flag, the reverse of the order in the method name.
	   */
	  public List getDmsMetadataBySuspendedFlagAndMcId(String mcId, Short flag) throws PersistenceException {
	     if (TraceLog.isTracing)
	             TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getDmsMetadataBySuspendedFlagAndMcId");
	     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "flag: " + flag);
	     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);

	     List dmsMetadata = null;
	     
	     tom.setSchemaName(getSchema());
	     
	     if ( tom.getConnection() == null) {
	    	 tom.setConnection(getConnection());	
		 }
	     // tom takes mcId first and flag second, the same order as this method's parameters.
	     // Swapping them would not compile only because the types differ.
	     dmsMetadata = tom.getDmsMetadataBySuspendedFlagAndMcId(mcId, flag);
	     checkAndUpdateChanges();
	     return dmsMetadata;
	  }
	  
	  /**
	   * The parameter order is mcId, version, flag. The flag comes last even though the method
	   * name puts it first.
	   */
	  public List getDmsMetadataBySuspendedFlagAndMcIdAndVersion(String mcId, long version, Short flag) throws PersistenceException {
	     if (TraceLog.isTracing)
	             TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getDmsMetadataBySuspendedFlagAndMcIdAndVersion");
	     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "flag: " + flag);
	     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
	     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);

	     List dmsMetadata = null;
	     
	     tom.setSchemaName(getSchema());
	     
	     if ( tom.getConnection() == null) {
	    	 tom.setConnection(getConnection());	
		 }
	     dmsMetadata = tom.getDmsMetadataBySuspendedFlagAndMcIdAndVersion(mcId, version, flag);
	     checkAndUpdateChanges();
	     return dmsMetadata;
	  }
	  
	  /**
	   * The parameter order is modelId then flag, the reverse of the order in the method name, and
	   * the same order is used for the tom call.
	   */
	  public List getDmsMetadataBySuspendedFlagAndModelId(String modelId, Short flag) throws PersistenceException {
	     if (TraceLog.isTracing)
	             TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getDmsMetadataBySuspendedFlagAndModelId");
	     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "flag: " + flag);
	     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
	     
	     List dmsMetadata = null;
	     
	     tom.setSchemaName(getSchema());
	     
	     if ( tom.getConnection() == null) {
	    	 tom.setConnection(getConnection());	
		 }
	     dmsMetadata = tom.getDmsMetadataBySuspendedFlagAndModelId(modelId, flag);
	     checkAndUpdateChanges();
	     return dmsMetadata;
	  }
}
