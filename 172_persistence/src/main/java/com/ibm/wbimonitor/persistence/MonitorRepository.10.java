package com.ibm.wbimonitor.persistence;

import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.messages.Messages;
import com.ibm.ws.ffdc.FFDCFilter;
import java.text.MessageFormat;

/**
 * The <code>MonitorRepository</code> reads and writes KPI prediction models,
 * KPI predictions and KPI history data.
 *
 * Methods are declared to throw the exception PersistenceException
 * so that proper notification can be provided to (monitor) server
 * components.
 */
public class MonitorRepository extends MonitorBasePersistent {

    /**
     * Joined with the method name to form the FFDC source id, for example
     * "com.ibm.wbimonitor.persistence.MonitorRepository.addKpiPrediction".
     */
    private static final String CLASSNAME = MonitorRepository.class.getName();

    /**
     * Creates a prediction model for predModelId and version and fills every field from the
     * arguments. Only InvalidLengthException is wrapped in PersistenceException; other runtime
     * exceptions pass through unchanged.
     */
    public void addKpiPredictionModel(
            String predModelId,
            String predModelName,
            String kpiId,
            long version,
            String modelId,
            String kpiDynamicFilterValue,
            Integer predIntervalNum,
            Short predIntervalUnit,
            Integer seasonsPerCycle,
            Short cycleLengthUnit,
            Short kpiType,
            String predictionSubmodelId,
            Integer predictionHorizon,
            Short predictToPeriodEnd,
            Short modelOptimizeSchedule,
            String modelXML,
            String userId,
            UTCDate creationDate,
            UTCDate nextEvalTime,
            UTCDate nextOptimizeTime,
            UTCDate lastKpiTime) throws PersistenceException {

         if (TraceLog.isTracing)
             TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addKpiHistory");

         // Each trace line is guarded separately so the string concatenation is only done when
         // tracing is on.
         try {
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predModelId: " + predModelId);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predModelName: " + predModelName);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiDynamicFilterValue: " + kpiDynamicFilterValue);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predIntervalNum: " + predIntervalNum);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predIntervalUnit: " + predIntervalUnit);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "seasonsPerCycle: " + seasonsPerCycle);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "cycleLengthUnit: " + cycleLengthUnit);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiType: " + kpiType);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predictionSubmodelId: " + predictionSubmodelId);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predictionHorizon: " + predictionHorizon);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predictToPeriodEnd: " + predictToPeriodEnd);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelOptimizeSchedule: " + modelOptimizeSchedule);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelXML: " + modelXML);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "userId: " + userId);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "creationDate: " + creationDate);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "nextEvalTime: " + nextEvalTime);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "nextOptimizeTime: " + nextOptimizeTime);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastKpiTime: " + lastKpiTime);
        	
        	// The id and version go to the factory call; every other field is set afterwards
        	// through setters.
        	KpiTsPredictionModel newKpiPredModel = this.tom.newKpiPredicionModel(predModelId, version);
            newKpiPredModel.setPredictionModelName(predModelName);
            newKpiPredModel.setKpiId(kpiId);
            newKpiPredModel.setModelId(modelId);
            newKpiPredModel.setKpiDynamicFilterValue(kpiDynamicFilterValue);
            newKpiPredModel.setPredictionIntervalNum(predIntervalNum);
            newKpiPredModel.setPredictionIntervalUnit(predIntervalUnit);
            // seasonsPerCycle is stored as the intervals-per-cycle field.
            newKpiPredModel.setIntervalsPerCycle(seasonsPerCycle);
            newKpiPredModel.setCycleLengthUnit(cycleLengthUnit);
            // kpiType is stored as the KPI behavior field.
            newKpiPredModel.setKpiBehavior(kpiType);
            newKpiPredModel.setPredictionSubmodelId(predictionSubmodelId);
            newKpiPredModel.setPredictionHorizon(predictionHorizon);
            newKpiPredModel.setPredictToPeriodEnd(predictToPeriodEnd);
            newKpiPredModel.setModelOptimizeSchedule(modelOptimizeSchedule);
            newKpiPredModel.setModelXML(modelXML);
            newKpiPredModel.setCreationUserId(userId);
            newKpiPredModel.setCreationTime(creationDate);
            newKpiPredModel.setNextEvalTime(nextEvalTime);
            newKpiPredModel.setNextOptimizeTime(nextOptimizeTime);
            newKpiPredModel.setLastKpiTime(lastKpiTime);
           } catch(InvalidLengthException e) {
               if (TraceLog.isTracing)
                TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), e));

            // The probe id identifies this catch site in FFDC output. The argument array follows
            // the parameter order so the dumped values line up with the signature.
            FFDCFilter.processException(e, CLASSNAME + "." + "addKpiPredictionModel",
                                        "3181", this,
                                        new Object[] {predModelId, predModelName, kpiId, version, modelId, kpiDynamicFilterValue,
                                                      predIntervalNum, predIntervalUnit, seasonsPerCycle, cycleLengthUnit, kpiType,
                                                      predictionSubmodelId, predictionHorizon, predictToPeriodEnd, modelOptimizeSchedule,
                                                      modelXML, userId, creationDate, nextEvalTime, nextOptimizeTime, lastKpiTime});
            // Throwing here skips checkAndUpdateChanges, so a model that was only partly filled is
            // not passed on by this method.
            throw new PersistenceException(e);
        }
        // Reached only when every setter succeeded.
        this.checkAndUpdateChanges(); 				
    }

    /**
     * Creates a prediction for predictionId and version. lastKpiTime is given to the factory call
     * and is not set through a setter.
     */
    public void addKpiPrediction(
            String predictionId,
            long version,
            UTCDate predictionDate,
            String kpiId,
            Double predictedValue,
            UTCDate lastKpiTime,
            String predModelId) throws PersistenceException {

         if (TraceLog.isTracing)
             TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addKpiHistory");

         try {
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predModelId: " + predModelId);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predictionDate: " + predictionDate);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predictedValue: " + predictedValue);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastKpiTime: " + lastKpiTime);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predModelId: " + predModelId);
        	
        	// The prediction id is traced only through the predModelId lines above.
        	KpiTsPrediction newKpiPred = this.tom.newKpiPrediction(predictionId, version, lastKpiTime);
            newKpiPred.setKpiId(kpiId);
            newKpiPred.setPredictedValue(predictedValue);
            // predictionDate is stored as the time the value is predicted for.
            newKpiPred.setPredictedForTime(predictionDate);
            newKpiPred.setPredictionModelId(predModelId);
           } catch(InvalidLengthException e) {
               if (TraceLog.isTracing)
                TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), e));

            FFDCFilter.processException(e, CLASSNAME + "." + "addKpiPrediction",
                                        "0006", this,
                                        new Object[] {predictionId, version, predictionDate, kpiId, predictedValue, lastKpiTime, predModelId});
            // Throwing here skips checkAndUpdateChanges below.
            throw new PersistenceException(e);
        }
        this.checkAndUpdateChanges(); 				
    }

    /**
     * Updates the prediction model stored for predModelId and version. Most fields are always
     * overwritten, even with null. The four schedule and time fields keep their stored values when
     * passed null.
     */
    public void updateKpiPredictionModel(
            String predModelId,
            String predModelName,
            String kpiId,
            long version,
            String modelId,
            String kpiDynamicFilterValue,
            Integer predIntervalNum,
            Short predIntervalUnit,
            Integer seasonsPerCycle,
            Short cycleLengthUnit,
            Short kpiType,
            String predictionSubmodelId,
            Integer predictionHorizon,
            Short predictToPeriodEnd,
            Short modelOptimizeSchedule,
            String modelXML,
            String userId,
            UTCDate updateDate,
            UTCDate nextEvalTime,
            UTCDate lastOptimizeTime,
            UTCDate nextOptimizeTime,
            UTCDate lastKpiTime,
            Short isValid) throws PersistenceException {

         if (TraceLog.isTracing)
             TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateKpiPredictionModel");

         try {
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predModelId: " + predModelId);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predModelName: " + predModelName);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiDynamicFilterValue: " + kpiDynamicFilterValue);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predIntervalNum: " + predIntervalNum);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predIntervalUnit: " + predIntervalUnit);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "seasonsPerCycle: " + seasonsPerCycle);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "cycleLengthUnit: " + cycleLengthUnit);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiType: " + kpiType);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predictionSubmodelId: " + predictionSubmodelId);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predictionHorizon: " + predictionHorizon);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predictToPeriodEnd: " + predictToPeriodEnd);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelOptimizeSchedule: " + modelOptimizeSchedule);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "userId: " + userId);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "updateDate: " + updateDate);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "nextEvalTime: " + nextEvalTime);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastOptimizeTime: " + lastOptimizeTime);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "nextOptimizeTime: " + nextOptimizeTime);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastKpiTime: " + lastKpiTime);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "isValid: " + isValid);
        	
        	// The existing model is fetched by id and version and changed in place. No new object
        	// is created.
        	KpiTsPredictionModel kpiTsPredictionModel = this.tom.getKpiTsModelByPredModelIdAndVersion(predModelId, version, false);
            kpiTsPredictionModel.setPredictionModelName(predModelName);
            kpiTsPredictionModel.setKpiId(kpiId);
            kpiTsPredictionModel.setModelId(modelId);
            kpiTsPredictionModel.setKpiDynamicFilterValue(kpiDynamicFilterValue);
            kpiTsPredictionModel.setPredictionIntervalNum(predIntervalNum);
            kpiTsPredictionModel.setPredictionIntervalUnit(predIntervalUnit);
            kpiTsPredictionModel.setIntervalsPerCycle(seasonsPerCycle);
            kpiTsPredictionModel.setCycleLengthUnit(cycleLengthUnit);
            kpiTsPredictionModel.setKpiBehavior(kpiType);
            kpiTsPredictionModel.setPredictionSubmodelId(predictionSubmodelId);
            kpiTsPredictionModel.setPredictionHorizon(predictionHorizon);
            kpiTsPredictionModel.setPredictToPeriodEnd(predictToPeriodEnd);
            kpiTsPredictionModel.setModelOptimizeSchedule(modelOptimizeSchedule);
            kpiTsPredictionModel.setModelXML(modelXML);
            // On update, userId and updateDate go to the update fields, and the creation fields
            // are left as they are.
            kpiTsPredictionModel.setUpdateUserId(userId);
            kpiTsPredictionModel.setUpdateTime(updateDate);
            // A null time means "keep the current value", so callers can change the definition
            // without resetting its schedule.
            if (nextEvalTime != null) 
            	kpiTsPredictionModel.setNextEvalTime(nextEvalTime);
            if (lastOptimizeTime != null) 
            	kpiTsPredictionModel.setTimeLastOptimized(lastOptimizeTime);
            if (nextOptimizeTime != null) 
            	kpiTsPredictionModel.setNextOptimizeTime(nextOptimizeTime);
            if (lastKpiTime != null) 
            	kpiTsPredictionModel.setLastKpiTime(lastKpiTime);
            // isValid has no null check, so a null argument is written as it is.
            kpiTsPredictionModel.setIsValid(isValid);
           } catch(InvalidLengthException e) {
               if (TraceLog.isTracing)
                TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), e));

            // The dump also includes lastOptimizeTime and isValid, which the add method does not
            // take.
            FFDCFilter.processException(e, CLASSNAME + "." + "updateKpiPredictionModel",
                                        "0007", this,
                                        new Object[] {predModelId, predModelName, kpiId, version, modelId, kpiDynamicFilterValue,
                                                      predIntervalNum, predIntervalUnit, seasonsPerCycle, cycleLengthUnit, kpiType,
                                                      predictionSubmodelId, predictionHorizon, predictToPeriodEnd, modelOptimizeSchedule,
                                                      modelXML, userId, updateDate, nextEvalTime, lastOptimizeTime, nextOptimizeTime,
                                                      lastKpiTime, isValid});
            throw new PersistenceException(e);
        }
        this.checkAndUpdateChanges(); 				
    }

    /**
     * Creates a history entry. kpiId, version, kpiDynamicFilterValue and periodTimestamp go to the
     * factory call. They are the same four values that
     * getKpiHistoryByKpiIdAndVersionAndDyanmicFilterAndTimestamp uses to find an entry.
     */
    public void addKpiHistory(
            String kpiId,
            long version,
            String kpiDynamicFilterValue,
            UTCDate periodTimestamp,
            String modelId,
            UTCDate observedTime,
            Double observedValue,
            Double target,
            UTCDate historyUpdateTime,
            Double historyValue,
            UTCDate predictionBasisTime,
            Double predictionBasisValue) throws PersistenceException {

         if (TraceLog.isTracing)
             TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addKpiHistory");

         try {
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiDynamicFilterValue: " + kpiDynamicFilterValue);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "periodTimestamp: " + periodTimestamp);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "observedTime: " + observedTime);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "observedValue: " + observedValue);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "target: " + target);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyUpdateTime: " + historyUpdateTime);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyValue: " + historyValue);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predictionBasisTime: " + predictionBasisTime);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predictionBasisValue: " + predictionBasisValue);
        	
        	// The remaining fields are optional values set after creation. Any
        	// InvalidLengthException they raise is wrapped in PersistenceException.
        	KpiHistory newKpiHrm = this.tom.newKpiHistory(kpiId, version, kpiDynamicFilterValue, periodTimestamp);
            newKpiHrm.setModelId(modelId);
            newKpiHrm.setObservedTime(observedTime);
            newKpiHrm.setObservedValue(observedValue);
            newKpiHrm.setTarget(target);
            newKpiHrm.setHistoryUpdateTime(historyUpdateTime);
            newKpiHrm.setHistoryValue(historyValue);
            newKpiHrm.setPredictionBasisTime(predictionBasisTime);
            newKpiHrm.setPredictionBasisValue(predictionBasisValue);
           } catch(InvalidLengthException e) {
               if (TraceLog.isTracing)
                TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), e));

            FFDCFilter.processException(e, CLASSNAME + "." + "addKpiHistory",
                                        "0008", this,
                                        new Object[] {kpiId, version, kpiDynamicFilterValue, periodTimestamp, modelId,
                                                      observedTime, observedValue, target, historyUpdateTime,
                                                      historyValue, predictionBasisTime, predictionBasisValue});
            // Throwing here skips checkAndUpdateChanges below.
            throw new PersistenceException(e);
        }
        this.checkAndUpdateChanges(); 				
    }

    /**
     * Find/return the reference to the KpiHistory instance in the
     * database using the specific kpiId, version, kpiDynamicFilterValue and periodTimestamp.
     * @param kpiId the unique ID Identifier of the KpiStorageGroup.
     * @param version version of KpiStorageGroup metadata.
     * @param kpiDynamicFilterValue the dynamic filter value for the KpiStorageGroup
     * @param periodTimestamp the <code>UTCDate</code> of the History
     * @return The kpi history by kpi id and version
     * @throws PersistenceException the persistence exception
     */
    public KpiHistory getKpiHistoryByKpiIdAndVersionAndDyanmicFilterAndTimestamp(String kpiId, long version, String kpiDynamicFilterValue, UTCDate periodTimestamp) throws PersistenceException {

        // Unlike the add and update methods, this lookup sets the schema and, if missing, the
        // connection on tom before using it.
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getKpiHistoryByKpiIdAndVersionAndDyanmicFilterAndTimestamp");
        if (TraceLog.isTracing)
        	TraceLog.trace(TraceLogger.TYPE_DEBUG,    "kpiId: " + kpiId);
        if (TraceLog.isTracing)
        	TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
        if (TraceLog.isTracing)
        	TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiDynamicFilterValue: " + kpiDynamicFilterValue);
        if (TraceLog.isTracing)
        	TraceLog.trace(TraceLogger.TYPE_DEBUG, "periodTimestamp: " + periodTimestamp);

        KpiHistory kpiHist = null;
        // Set the Schema Name in the TOM...
        this.tom.setSchemaName(this.getSchema());
        
        // Set the DB Connection in the TOM for this transaction...
        if (tom.getConnection() == null) {
        	// An existing connection is left in place, so repeated calls in one transaction share
        	// it.
        	tom.setConnection(this.getConnection());
        }

        // Attempt to find the KpiHistory instance in the DB...
    	kpiHist = this.tom.getKpiHistoryByKpIdAndVersionAndFilterValueAndPeriodTimeStamp(kpiId, version, kpiDynamicFilterValue, periodTimestamp, false);
        // Called after the lookup, as the add and update methods do after their changes. The
        // result is returned whatever tom's lookup gave back.
        this.checkAndUpdateChanges();
        return kpiHist;
    }


}
