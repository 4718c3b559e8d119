package com.ibm.wbimonitor.persistence;

import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.messages.Messages;
import com.ibm.ws.ffdc.FFDCFilter;
import java.text.MessageFormat;
import java.util.List;

/**
 * This is the monitor metadata repository
 */
public class MonitorRepository extends MonitorBasePersistent {

  /**
   * Used to build the source id passed to FFDC when an update fails.
   */
  private final static String CLASSNAME = MonitorRepository.class.getName();

/**
   * Updates a meta KPI
   * 
   * @param kpiId
   * @param version
   * @param modelId
   * @param kpiContextId
   * @param displayName
   * @param description
   * @param kpiOrigin
   * @param kpiDataType
   * @param target
   * @param kpiRangeType
   * @param kpiCalcMethod
   * @param calculatedKpiExpression
   * @param userId
   * @param viewAccess
   * @param formatDecimalPrecision
   * @param formatCurrency
   * @param formatPercentage
   * @param enableKpiHistory
   * @param enableKpiPrediction
   * @param defaultPredictionModelId
   * @param kpiCacheOverrideInterval
   * 
   * @return error code of 0 if successful and -1 if no entry is modified
   * @throws PersistenceException
   */
  public int updateMetaKpi(String kpiId, // PK
      long version, // PK
      String modelId, String kpiContextId, String displayName, String description, Short kpiOrigin, Short kpiDataType,
      Double target, Short kpiRangeType, Short kpiCalcMethod, String calculatedKpiExpression, String userId,
      Short viewAccess, Short formatDecimalPrecision, String formatCurrency, Short formatPercentage,
      Short enableKpiHistory, Short enableKpiPrediction, String defaultPredictionModelId,
      Short kpiCacheOverrideInterval) throws PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateMetaKpi");
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
    }

    // The schema name is set on every call, but the connection below is attached only when the
    // session has none. An existing connection is reused as is.
    tom.setSchemaName((String) getSchema());
    // initialize this session with the database connection of the persistent
    // class
    if ((tom.getConnection()) == null) {
      tom.setConnection(getConnection());
    }

    MetaKpi metaKpi = tom.getMetaKpiByKpiIdAndVersion(kpiId, version, false);

    // A missing KPI returns -1 before anything is changed or written, and no exception is thrown.
    // Callers must check the result instead of relying on PersistenceException.
    if (metaKpi == null) {
      return -1;
    }

    // Inside this block, most arguments follow one rule: null means leave the stored value
    // unchanged. The exceptions are target, calculatedKpiExpression, userId,
    // formatDecimalPrecision, formatCurrency and kpiCacheOverrideInterval, which are always
    // assigned.
    try {
      if (modelId != null) {
        if (TraceLog.isTracing) {
          TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
        }

        metaKpi.setModelId(modelId);
      }

      if (kpiContextId != null) {
        if (TraceLog.isTracing) {
          TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiContextId: " + kpiContextId);
        }

        metaKpi.setKpiContextId(kpiContextId);
      }

      if (displayName != null) {
        if (TraceLog.isTracing) {
          TraceLog.trace(TraceLogger.TYPE_DEBUG, "displayName: " + displayName);
        }

        // Only the display name is cut to fit. A 1200-character name is stored as its first 1000
        // characters. Other strings go in as given, so an oversized value surfaces as
        // InvalidLengthException.
        if (displayName.length() > 1000) {
          metaKpi.setDisplayName(displayName.substring(0, 1000));
        } else {
          metaKpi.setDisplayName(displayName);
        }
      }

      if (description != null) {
        if (TraceLog.isTracing) {
          TraceLog.trace(TraceLogger.TYPE_DEBUG, "description: " + description);
        }

        metaKpi.setDescription(description);
      }

      if (kpiOrigin != null) {
        if (TraceLog.isTracing) {
          TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiOrigin: " + kpiOrigin);
        }

        metaKpi.setKpiOrigin(kpiOrigin);
      }

      if (kpiDataType != null) {
        if (TraceLog.isTracing) {
          TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiDataType: " + kpiDataType);
        }

        metaKpi.setKpiDataType(kpiDataType);
      }

      //if target is null, then nulling out is ok (it indicates a clearing of the target).
      if (TraceLog.isTracing) {
        TraceLog.trace(TraceLogger.TYPE_DEBUG, "target: " + target);
      }

      metaKpi.setTarget(target);

      if (kpiRangeType != null) {
        if (TraceLog.isTracing) {
          TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiRangeType: " + kpiRangeType);
        }

        metaKpi.setKpiRangeType(kpiRangeType);
      }

      if (kpiCalcMethod != null) {
        if (TraceLog.isTracing) {
          TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiCalcMethod: " + kpiCalcMethod);
        }

        metaKpi.setKpiCalcMethod(kpiCalcMethod);
      }

      //the expression is set unconditionally, a null value is allowed
      if (TraceLog.isTracing) {
        TraceLog.trace(TraceLogger.TYPE_DEBUG, "calculatedKpiExpression: " + calculatedKpiExpression);
      }

      metaKpi.setCalculatedKpiExpression(calculatedKpiExpression);

      // userId is written even when null, so passing null clears the stored user instead of
      // keeping it. This differs from the null-means-unchanged rule used for most fields here.
      if (TraceLog.isTracing) {
        TraceLog.trace(TraceLogger.TYPE_DEBUG, "userId: " + userId);
      }

      metaKpi.setUserId(userId);

      if (viewAccess != null) {
        if (TraceLog.isTracing) {
          TraceLog.trace(TraceLogger.TYPE_DEBUG, "viewAccess: " + viewAccess);
        }

        metaKpi.setViewAccess(viewAccess);
      }

      // formatDecimalPrecision is written even when null, so a null argument clears it.
      if (TraceLog.isTracing) {
        TraceLog.trace(TraceLogger.TYPE_DEBUG, "formatDecimalPrecision: " + formatDecimalPrecision);
      }

      metaKpi.setFormatDecimalPrecision(formatDecimalPrecision);

      // formatCurrency is written even when null, so a null argument clears it.
      if (TraceLog.isTracing) {
        TraceLog.trace(TraceLogger.TYPE_DEBUG, "formatCurrency: " + formatCurrency);
      }

      metaKpi.setFormatCurrency(formatCurrency);

      if (formatPercentage != null) {
        if (TraceLog.isTracing) {
          TraceLog.trace(TraceLogger.TYPE_DEBUG, "formatPercentage: " + formatPercentage);
        }

        metaKpi.setFormatPercentage(formatPercentage);
      }

      // This check has to stay ahead of the setEnableKpiHistory call below, because it compares
      // the stored flag with the new one. If the order is swapped, both sides hold the new value,
      // so the valid-from date is never reset. A null argument or an unchanged flag leaves the
      // date as it was.
      if (enableKpiHistory != null && (metaKpi.getEnableKpiHistory()) != enableKpiHistory.shortValue()) {
          //we've turned history on/off so set the date from when we have persistent history
          metaKpi.setHistoryValidFrom(new UTCDate(System.currentTimeMillis()));
      }
        
      if (enableKpiHistory != null) {
        if (TraceLog.isTracing) {
          TraceLog.trace(TraceLogger.TYPE_DEBUG, "enableKpiHistory: " + enableKpiHistory);
        }

        metaKpi.setEnableKpiHistory(enableKpiHistory);
      }
      

      if (enableKpiPrediction != null) {
        if (TraceLog.isTracing) {
          TraceLog.trace(TraceLogger.TYPE_DEBUG, "enableKpiPrediction: " + enableKpiPrediction);
        }

        metaKpi.setEnableKpiPredictions(enableKpiPrediction);
      }

      if (defaultPredictionModelId != null) {
        if (TraceLog.isTracing) {
          TraceLog.trace(TraceLogger.TYPE_DEBUG, "defaultPredictionModelId: " + defaultPredictionModelId);
        }

        metaKpi.setDefaultPredictionModelId(defaultPredictionModelId);
      }

      //It is ok if this is null - it resets the override value.
      if (TraceLog.isTracing) {
        TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiCacheOverrideInterval: " + kpiCacheOverrideInterval);
      }

      metaKpi.setKpiCacheOverrideInterval(kpiCacheOverrideInterval);


      // Pending changes are only written here. If the method returns before this call, nothing set
      // on metaKpi reaches the database.
      checkAndUpdateChanges();
      
      return 0;
    } catch (InvalidLengthException e) {
      // Only InvalidLengthException is caught and rewrapped. It may come from any setter above or
      // from checkAndUpdateChanges.
      if (TraceLog.isTracing) {
        TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"),e));
      }
      // All arguments are handed to FFDC so the failure record holds the full input of the
      // rejected update.
      FFDCFilter.processException(e, CLASSNAME + "." + "updateMetaKpi", "4307", this, new Object[] {kpiId, version,
          modelId, kpiContextId, displayName, description, kpiOrigin, kpiDataType, target, kpiRangeType, kpiCalcMethod,
          calculatedKpiExpression, userId, viewAccess, formatDecimalPrecision, formatCurrency, formatPercentage,
          enableKpiHistory, enableKpiPrediction, defaultPredictionModelId, kpiCacheOverrideInterval });

      throw new PersistenceException(e);
    }
  }

  public int updateKpiCacheByKpiIdAndVersion(String kpiId, long version, Double kpiCacheValue, UTCDate kpiLastCalculationTime) throws PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateKpiCacheByKpiIdAndVersion");
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
    }
    
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiCacheValue: " + kpiCacheValue);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiLastCalculationTime: " + kpiLastCalculationTime);
    }

    tom.setSchemaName((String) getSchema());
    // initialize this session with the database connection of the persistent
    // class
    if ((tom.getConnection()) == null) {
      tom.setConnection(getConnection());
    }

    MetaKpi metaKpi = tom.getMetaKpiByKpiIdAndVersion(kpiId, version, false);

    if (metaKpi == null) {
      return -1;
    }

    // Both cache fields are assigned unconditionally, so a null value or time clears the stored
    // one.
    metaKpi.setKpiCacheValue(kpiCacheValue);
    metaKpi.setKpiLastCalculationTime(kpiLastCalculationTime);
      
    checkAndUpdateChanges();
    
    return 0;
  }

  
  public int updateKpiHistoryKpiIdAndVersion(String kpiId, long version, UTCDate periodTimeStamp, Double historyValue, UTCDate historyUpdateTime, Double predictionBasisValue, UTCDate predictionBasisTime) throws PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateKpiCacheByKpiIdAndVersion");
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyValue: " + historyValue);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyUpdateTime: " + historyUpdateTime);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "predictionBasisValue: " + predictionBasisValue);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "predictionBasisTime: " + predictionBasisTime);
    }
    
    tom.setSchemaName((String) getSchema());
    // initialize this session with the database connection of the persistent
    // class
    if ((tom.getConnection()) == null) {
      tom.setConnection(getConnection());
    }

    // The lookup always uses the fixed filter value "NA". Rows with any other filter value are
    // never updated by this method.
    KpiHistory kpiHistory = tom.getKpiHistoryByKpIdAndVersionAndFilterValueAndPeriodTimeStamp(kpiId, version, "NA", periodTimeStamp, false);

    // As with the KPI methods, a missing history row returns -1 and nothing is written.
    if (kpiHistory == null) {
      return -1;
    }

    // All four history fields are overwritten, and nulls clear the stored values.
    kpiHistory.setHistoryValue(historyValue);
    kpiHistory.setHistoryUpdateTime(historyUpdateTime);
    kpiHistory.setPredictionBasisValue(predictionBasisValue);
    kpiHistory.setPredictionBasisTime(predictionBasisTime);
    
    checkAndUpdateChanges();
    
    return 0;
  }

  
  /**
   * Sets the "isNewFlag" of all DmsMetadata entries of the given model.
   * 
   * @param modelId
   * @param version
   * @param flag
   * @throws PersistenceException
   */
  public void updateNewFlagByModelId(String modelId, // PK
      long version, // PK
      Short flag) throws
      PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateNewFlagByModelId");
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "flag: " + flag);
    }

    List dmsMetadataList = null;

    tom.setSchemaName((String) getSchema());
    // initialize this session with the database connection of the persistent
    // class
    if ((tom.getConnection()) == null) {
      tom.setConnection(getConnection());
    }

    dmsMetadataList = tom.getDmsMetadataByModelId(modelId, false);

    // A null list skips the loop, and checkAndUpdateChanges still runs. A model without entries
    // therefore completes silently, with no result code.
    if (dmsMetadataList != null) {
      // Every entry found for the model gets the same flag, across all versions returned by the
      // lookup.
      for (int x = 0; x < dmsMetadataList.size(); x++) {
        DmsMetadata dmsMetadata = (DmsMetadata) dmsMetadataList.get(x);
        dmsMetadata.setIsNewFlag(flag);
      }
    }

    checkAndUpdateChanges();
  }

  /**
   * Sets the "isNewFlag" of the DmsMetadata entry of the given model, monitoring context and version.
   * 
   * @param modelId
   * @param mcId
   * @param version
   * @param flag
   * @throws PersistenceException
   */
  public void updateNewFlagByModelIdAndMcIdAndVersion(String modelId, // PK
      String mcId, // PK
      long version, // PK
      Short flag) throws
      PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateNewFlagByModelIdAndMcIdAndVersion");
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "flag: " + flag);
    }

    DmsMetadata dmsMetadata = null;

    tom.setSchemaName((String) getSchema());
    // initialize this session with the database connection of the persistent
    // class
    if ((tom.getConnection()) == null) {
      // Unlike the other update methods in this class, this one falls back to getBaseConnection()
      // when the session has no connection.
      tom.setConnection(getBaseConnection());
    }

    dmsMetadata = tom.getDmsMetadataByModelIdAndMcIdAndVersion(modelId, mcId, version, false);

    // If no entry matches, the method changes nothing and reports nothing to the caller.
    if (dmsMetadata != null) {
      dmsMetadata.setIsNewFlag(flag);
    }

    checkAndUpdateChanges();
  }

  /**
   * Updates the DMS interval of all DmsMetadata entries of the given model and version.
   * 
   * @param modelId
   * @param version
   * @param interval
   * @throws PersistenceException
   */
  public void updateDmsIntervalByModelIdAndVersion(String modelId, // PK
      long version, Long interval) throws
      PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateDmsIntervalByModelIdAndVersion");
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "interval: " + interval);
    }

    List dmsMetadataList = null;

    tom.setSchemaName((String) getSchema());
    // initialize this session with the database connection of the persistent
    // class
    if ((tom.getConnection()) == null) {
      tom.setConnection(getConnection());
    }

    dmsMetadataList = tom.getDmsMetadataByModelIdAndVersion(modelId, version, false);

    // This variant only replaces the interval. It does not call setForUpdate or touch the new
    // flag, unlike the interval methods that follow.
    if (dmsMetadataList != null) {
      for (int x = 0; x < dmsMetadataList.size(); x++) {
        DmsMetadata dmsMetadata = (DmsMetadata) dmsMetadataList.get(x);
        dmsMetadata.setDmsInterval(interval);
      }
    }
    checkAndUpdateChanges();
  }

  /**
   * Updates the DMS interval of all DmsMetadata entries of the given model and marks them as new.
   * 
   * @param modelId
   * @param interval
   * @throws PersistenceException
   */
  public void updateDmsIntervalByModelId(String modelId, // PK
      long interval) throws
      PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateDmsIntervalByModelId");
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "interval: " + interval);
    }

    List dmsMetadataList = null;

    tom.setSchemaName((String) getSchema());
    // initialize this session with the database connection of the persistent
    // class
    if ((tom.getConnection()) == null) {
      tom.setConnection(getConnection());
    }

    dmsMetadataList = tom.getDmsMetadataByModelId(modelId, false);

    // A null list means nothing is updated, and no error is raised.
    if (dmsMetadataList != null) {
      for (int x = 0; x < dmsMetadataList.size(); x++) {
        DmsMetadata dmsMetadata = (DmsMetadata) dmsMetadataList.get(x);
        // Each entry is marked for update before its fields change. The interval change also sets
        // the new flag to 1 so the entry reads as new.
        dmsMetadata.setForUpdate(true);
        dmsMetadata.setDmsInterval(interval);
        dmsMetadata.setIsNewFlag((short) 1);
      }
    }
    checkAndUpdateChanges();
  }

  /**
   * Updates the DMS interval of the DmsMetadata entries of the given model, version and delete flag
   * and marks them as new.
   * 
   * @param modelId
   * @param version
   * @param interval
   * @param deleteFlag
   * @throws PersistenceException
   */
  public void updateDmsIntervalByModelIdAndVersionAndDeleteFlag(String modelId, // PK
      long version, // PK
      Long interval, Short deleteFlag) throws
      PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateDmsIntervalByModelIdAndVersionAndDeleteFlag");
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "interval: " + interval);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);
    }

    List dmsMetadataList = null;

    tom.setSchemaName((String) getSchema());
    // initialize this session with the database connection of the persistent
    // class
    if ((tom.getConnection()) == null) {
      tom.setConnection(getConnection());
    }

    dmsMetadataList = tom.getDmsMetadataByModelIdAndVersionAndDeleteFlag(modelId, version, deleteFlag, false);

    // Same handling as updateDmsIntervalByModelId, narrowed to entries with the given version and
    // delete flag.
    if (dmsMetadataList != null) {
      for (int x = 0; x < dmsMetadataList.size(); x++) {
        DmsMetadata dmsMetadata = (DmsMetadata) dmsMetadataList.get(x);
        // The entry is marked for update first, then gets the interval and new flag 1, matching
        // the other interval methods that mark entries as new.
        dmsMetadata.setForUpdate(true);
        dmsMetadata.setDmsInterval(interval);
        dmsMetadata.setIsNewFlag((short) 1);
      }
    }
    checkAndUpdateChanges();
  }

  /**
   * Updates the DMS interval of the DmsMetadata entries of the given model and delete flag
   * and marks them as new.
   * 
   * @param modelId
   * @param interval
   * @param deleteFlag
   * @throws PersistenceException
   */
  public void updateDmsIntervalByModelIdAndDeleteFlag(String modelId, // PK
      long interval, Short deleteFlag) throws
      PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateDmsIntervalByModelIdAndDeleteFlag");
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "interval: " + interval);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);
    }

    List dmsMetadataList = null;

    tom.setSchemaName((String) getSchema());
    // initialize this session with the database connection of the persistent
    // class
    if ((tom.getConnection()) == null) {
      tom.setConnection(getConnection());
    }

    dmsMetadataList = tom.getDmsMetadataByModelIdAndDeleteFlag(modelId, deleteFlag, false);

    // Only entries carrying the given delete flag are changed. Entries with other flag values are
    // left alone.
    if (dmsMetadataList != null) {
      for (int x = 0; x < dmsMetadataList.size(); x++) {
        DmsMetadata dmsMetadata = (DmsMetadata) dmsMetadataList.get(x);
        // Same order as the other interval methods: mark for update, set the interval, then set
        // the new flag to 1.
        dmsMetadata.setForUpdate(true);
        dmsMetadata.setDmsInterval(interval);
        dmsMetadata.setIsNewFlag((short) 1);
      }
    }
    checkAndUpdateChanges();
  }

  /**
   * Updates the DMS interval of the DmsMetadata entry of the given model, monitoring context and version
   * and marks it as new.
   * 
   * @param modelId
   * @param mcId
   * @param version
   * @param interval
   * @throws PersistenceException
   */
  public void updateDmsIntervalByModelIdAndMcIdAndVersion(String modelId, // PK
      String mcId, // PK
      long version, // PK
      Long interval) throws
      PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateDmsIntervalByModelIdAndMcIdAndVersion");
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "interval: " + interval);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
    }

    DmsMetadata dmsMetadata = null;

    tom.setSchemaName((String) getSchema());
    // initialize this session with the database connection of the persistent
    // class
    if ((tom.getConnection()) == null) {
      tom.setConnection(getConnection());
    }

    dmsMetadata = tom.getDmsMetadataByModelIdAndMcIdAndVersion(modelId, mcId, version, false);

    // A missing entry is skipped silently, and checkAndUpdateChanges still runs.
    if (dmsMetadata != null) {
      // The single matched entry gets the same treatment as the list-based variants: marked for
      // update, new interval, and new flag 1.
      dmsMetadata.setForUpdate(true);
      dmsMetadata.setDmsInterval(interval);
      dmsMetadata.setIsNewFlag((short) 1);
    }

    checkAndUpdateChanges();
  }

  
}
