package com.ibm.wbimonitor.kpi.spi;
import com.ibm.wbimonitor.kpi.KpiUtility;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.HorribleTomHackForLackOfForeignKeys;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionId;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionStep;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionStepId;
import com.ibm.wbimonitor.persistence.metamodel.spi.StepId;
import com.ibm.wbimonitor.repository.BaseAccess;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * KPI data access.
 * 
 * @see com.ibm.wbimonitor.repository.BaseAccess for more details on methods which
 * are implemented by this object.
 * 
 */
public class KpiAccess extends BaseAccess
{    
    /** The class name for messages and trace. */
    private static final String className = KpiAccess.class.getName();
    
    /** The logger */
    protected static Logger logger = Logger.getLogger(KpiAccess.class.getName(),"com.ibm.wbimonitor.kpi.spi.messages");
    
    /**
     * Generate KPI History
     * 
     * @param calculationDate
     * @param lastCalcDate
     * @param bean
     * @param historyRetroActiveCalcQty
     * @param overwriteFlag
     * @param historyValidFrom
     * @param manualCalculation
     * @param manualCalculationForceCalc
     * @throws PersistenceException 
     * @throws KpiAccessException
     */
    public void generateKPIHistoryMissingData(UTCDate calculationDate, UTCDate lastCalcDate, KpiBean bean,Integer historyRetroActiveCalcQty , boolean overwriteFlag , UTCDate historyValidFrom, boolean manualCalculation, boolean manualCalculationForceCalc) throws PersistenceException, KpiAccessException
    {                                       
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, className, "generateKPIHistoryMissingData()", "Entry");      
        }

        long fgsHash = 0L;
        Calendar cal = null; 
        String modelId = bean.getModelId();
        long version = bean.getVersion();
        String kpiId = bean.getKpiId();
        String kpiIdForMessage = KpiUtility.createKPIIdString(bean.getKpiId(), bean.getModelId(), bean.getDisplayName());
        
        // Get the initial KPI History Retention Time
        UTCDate initialKpiHistoryAvailableDate = getInitialKpiHistoryTime(modelId, version);
        
        // Convert the UTC time into the required time zone that the history will be recorded in.
        String timeZoneStr = bean.getHistoryTimezone();
        if (timeZoneStr == null) {
            cal = GregorianCalendar.getInstance();
        } else {
            // Get the time zone for the selected one. 
            TimeZone timeZone = TimeZone.getTimeZone(timeZoneStr);
            // TimeZone.getTimeZone returns GMT for an ID it does not recognise.
            cal = GregorianCalendar.getInstance(timeZone);
        }
                
        TimeZone.getTimeZone("GMT"); //$NON-NLS-1$
        // cal uses the history time zone, so the hourly steps are taken in that zone. With no zone
        // configured, the JVM default zone is used.
        cal.setTimeInMillis(calculationDate.getTime());
                      
        // See if we have retroactive history to generated in the first place

        if (historyRetroActiveCalcQty == 0) //  If no look back time, just exit
        {
            if (logger.isLoggable(WsLevel.FINEST)){
                logger.logp(WsLevel.FINEST, className, "generateKPIHistoryMissingData()", "History Retroactive Calculation Quantity is 0 do not calculate KPI History for KPI ID: " + bean.getKpiId() + "  , version: " + bean.getVersion());
            }
            
            if (logger.isLoggable(java.util.logging.Level.FINEST)){
                logger.exiting(className, "generateKPIHistoryMissingData()"); 
            }   
            return;
        }
                
        // Check to see if we need to skip retroactive history based on the KPI Expression's criteria. 
        boolean generateRetroActiveKpiHistory = true;  // Assume that we always want to generate retroActive history.
        // Expressions that are not valid for retroactive calculation produce only a warning and no
        // history. The exception is when manualCalculationForceCalc forces the calculation.
        if (!KpiUtility.isExpressionValidForRetroactiveCalc(bean) && manualCalculationForceCalc == false)
        {
            generateRetroActiveKpiHistory = false;
            Object[] args2 = {kpiIdForMessage, Long.valueOf(bean.getVersion()).toString()};
            if (logger.isLoggable(WsLevel.WARNING)){
                logger.logp(WsLevel.WARNING, className, "generateKPIHistoryMissingData()", Messages.getMessage("CWMKP5634W", args2));
            }
        }
 
        if (generateRetroActiveKpiHistory == true)
        {
            if (logger.isLoggable(WsLevel.FINEST)){
                logger.logp(WsLevel.FINEST, className, "generateKPIHistoryMissingData()", "Adding KPI History for KPI ID " + bean.getKpiId() + "  , version: " + bean.getVersion() + ",   historyRetroActiveCalcQty: " +  historyRetroActiveCalcQty + ",   manualCalculation: " + manualCalculation + ",  historyValidFrom: " + historyValidFrom + ",  initialKpiHistoryAvailableTime: " + initialKpiHistoryAvailableDate + ",  lastKpiHistoryDate: " + lastCalcDate);
            }
            
            int commitRecordCounter = 0;  // We will commit every X number of rows.
            int numRecords = historyRetroActiveCalcQty.intValue();
            // The loop runs at most numRecords times, and the break conditions below usually end
            // it earlier. A negative quantity runs no passes.
            for (int i = 1; i <= numRecords; i++)
            {
                UTCDate effectiveDate;
                // The entry time is read before cal moves back, so the first entry falls on
                // calculationDate itself and each later pass is one hour earlier. With
                // calculationDate at 10:00 and a quantity of 3, the entries are 10:00, 09:00 and
                // 08:00.
                effectiveDate = new UTCDate(cal.getTimeInMillis());  // We always want the "Actual" calculation time to line up with the recorded KPI History time
                                                                    // Even with "Retroactive" KPI History.
                if (logger.isLoggable(WsLevel.FINEST)){
                    logger.logp(WsLevel.FINEST, className, "generateKPIHistoryMissingData()", "Calculated Effective Date: " + effectiveDate.toXsdString());
                }
                // First make sure that we don't generate any kpi history for dates prior to
                // the initial KPI History availability.
                if (!manualCalculation)
                {
                    // Manual runs skip both the availability check and the lastCalcDate check.
                    // They can reach back as far as the quantity allows, and they decide per entry
                    // whether to add or update.
                    if (initialKpiHistoryAvailableDate != null)
                    {
                        if (effectiveDate.compareTo(initialKpiHistoryAvailableDate) < 0)
                        {
                            if (logger.isLoggable(WsLevel.FINEST)){
                                logger.logp(WsLevel.FINEST, className, "generateKPIHistoryMissingData()", "Exiting: Calculated Effective Date (" +  effectiveDate  +") is before the initial KPI History availability (" + initialKpiHistoryAvailableDate + ") . ");
                            }
                            // The loop uses break rather than continue because entry times only
                            // decrease. Every later pass would fail the same test.
                            break;
                        }
                    }
                    // We don't want to add KPI History where entries already exist as long as we have a lastKpiHistoryDate.
                    if (lastCalcDate != null && effectiveDate.compareTo(lastCalcDate) <= 0)  
                    {
                        if (logger.isLoggable(WsLevel.FINEST)){
                            logger.logp(WsLevel.FINEST, className, "generateKPIHistoryMissingData()", "Exiting: Calculated Effective Date (" +  effectiveDate  +") is at or before the last KPI History Date (" + lastCalcDate + ") . ");
                        }
                        // Using <= keeps an existing entry at exactly lastCalcDate from being
                        // added a second time. As above, every earlier time would fail too.
                        break;
                    }
                }
                
                // Stop when this is not a manual calculation and the kpiHistory is not yet valid.
                if (historyValidFrom != null && manualCalculation != true)
                {
                    // Manual runs ignore historyValidFrom. Regular runs stop at the first entry
                    // before it.
                    if (effectiveDate.compareTo(historyValidFrom) < 0)
                    {
                        if (logger.isLoggable(WsLevel.FINEST)){
                            logger.logp(WsLevel.FINEST, className, "generateKPIHistoryMissingData()", "Exiting: Calculated Effective Date (" +  effectiveDate  +") is before the KPI History Valid From date (" + historyValidFrom + ") . ");
                        }
                        break;
                    }
                }
              
                // A refresh interval of 0 leaves the KPI cache untouched.
                Integer kpiRefreshInterval = 0;
                // fgsHash is reset on every pass. A bean without a filter hash is stored and
                // looked up under 0.
                fgsHash = 0L;
                if (bean.getFineGrainedSecurityFilterHash()!= null)
                {
                    fgsHash = bean.getFineGrainedSecurityFilterHash().longValue();
                }
                if (manualCalculation)
                {      
                    // The lookup uses the dynamic filter "NA" and the same fgsHash that
                    // addKpiHistoryByKpiIdAndModelIDAndVersion writes with. The existence check
                    // therefore matches the rows this method creates.
                    if (monrepos.getKpiHistoryByKpiIdAndVersionAndDyanmicFilterAndTimestamp(kpiId,version, "NA",effectiveDate,fgsHash) == null)
                    {   
                        addKpiHistoryByKpiIdAndModelIDAndVersion(effectiveDate, bean, kpiRefreshInterval.shortValue(), fgsHash);
                        if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, className, "generateKPIHistoryMissingData()", "Adding KPI History for KPI ID " + bean.getKpiId() + "  , version: " + bean.getVersion() + ",  Effective Date: " + effectiveDate.toXsdString()   + ",  fgsFilterHash: " + fgsHash); } 
                    }
                    else
                    {
                        // Without overwriteFlag, an existing entry is left as it is.
                        if (overwriteFlag){
                            // refresh the current data, evaluated one millisecond before the effective date.
 
                            evaluateKpi(bean, new UTCDate(((cal.getTimeInMillis()-1))),false, false, false);
                            Timestamp timestamp = new Timestamp(new Date().getTime());
                            UTCDate latestDate = new UTCDate(timestamp);
                            Double target =null;
                            if (bean.getKpiValue() != null){
                                 target = bean.getKpiValue().doubleValue();
                            }
                            // The bean's current KPI value and the current wall-clock time are
                            // passed for both value/time pairs.
                            monrepos.updateKpiHistoryKpiIdAndVersion(kpiId ,version, 
                                    effectiveDate, target, latestDate, target, latestDate, fgsHash);
                            if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, className, "generateKPIHistoryMissingData()", "Updating KPI History for KPI ID " + bean.getKpiId() + "  , version: " + bean.getVersion() + ",  Effective Date: " + effectiveDate.toXsdString());}
 
                        }
                    }
                    
                    
                    
                    
                }                                         
                else  // Regular Calculation - Add missing entries as identified by passed in parameters   
                {
                    addKpiHistoryByKpiIdAndModelIDAndVersion(effectiveDate, bean, kpiRefreshInterval.shortValue(), fgsHash);
                    if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, className, "generateKPIHistoryMissingData()", "Adding KPI History for KPI ID " + bean.getKpiId() + "  , version: " + bean.getVersion() + ",  Effective Date: " + effectiveDate.toXsdString());}
                }
                
                // During a manual calculation, commit after every 10 records
                if (manualCalculation){
                    // Only manual runs commit inside the loop. Regular runs leave committing to
                    // the caller, as generateKPIHistory does at its end. With a quantity of 25,
                    // commits happen after entries 10 and 20, and the last 5 are left for the
                    // caller.
                    commitRecordCounter++;
                    if (commitRecordCounter >= 10 ){ // Only commit every X number of records.
                        try {
                            commit();
                            // The counter is reset only after a successful commit. A failed commit
                            // ends the run with KpiAccessException.
                            commitRecordCounter = 0;
                        } catch (SQLException e) {
                            FFDCFilter.processException(e, this.getClass().getName(), "0016", this,
                                    new Object[] {calculationDate, lastCalcDate, bean, historyRetroActiveCalcQty, overwriteFlag, historyValidFrom, manualCalculation, manualCalculationForceCalc });
                            throw new KpiAccessException(e);
                        }
                    }
                }
  
                // Move back one hour for the effective date of the next kpiHistoryEntry.
                cal.add(Calendar.HOUR_OF_DAY, - 1);  

                // if we are NOT overwriting the existing entries and the passed in lastKPIHistoryDate
                // has been reached then we are done. 
                if (! overwriteFlag )  // So first check to make sure we are not overwriting existing kpi history
                {
                    // This runs after cal has moved back but tests the entry just handled. In a
                    // manual run the entry at or before lastCalcDate is still added or updated,
                    // and then the loop stops. A regular run has already stopped at that entry
                    // further up.
                    if (lastCalcDate != null){ // and there is an actual lastKpiHistoryDate and the effectiveDate is <= that last date, then we are done.
                        if (effectiveDate.compareTo(lastCalcDate) <= 0){
                             break;
                        }
                    }
                }
            } // End FOR Loop for all of the lookBackQty
        }
        
        if (logger.isLoggable(java.util.logging.Level.FINEST)){
            logger.exiting(className, "generateKPIHistoryMissingData()"); 
        }
    }
    
    /**
     * Adds a KPI History entry for the given effective date, evaluating the KPI one millisecond before it,
     * and updates the KPI cache when the refresh interval is positive.
     * 
     * @param kpiHistoryTime
     * @param bean
     * @param refreshInterval
     * @param fgsFilterHash
     * @throws KpiAccessException
     * @throws PersistenceException
     */
    public void addKpiHistoryByKpiIdAndModelIDAndVersion(UTCDate kpiHistoryTime, KpiBean bean, Short refreshInterval , long fgsFilterHash)
        throws KpiAccessException, PersistenceException
    {
        if (logger.isLoggable(WsLevel.FINER)){ logger.logp(WsLevel.FINER, className, "addKpiHistoryByKpiIdAndModelIDAndVersion()", "Entry   effectiveDate: " + kpiHistoryTime + "  kpiId: " + bean.getKpiId() + "   version: " + bean.getVersion() + "   refreshInterval: " + refreshInterval + "   fgsFilterHash: " + fgsFilterHash ); }
        
        Calendar  utcCalendar = null;
        utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        utcCalendar.setTimeInMillis(kpiHistoryTime.getTime());
        // The KPI is evaluated one millisecond before the entry time, so the value covers
        // everything up to the hour boundary but not past it. An entry at 10:00:00.000 is
        // evaluated at 09:59:59.999.
        utcCalendar.add(Calendar.MILLISECOND, -1);  // subtract one millisecond for the KPI evaluation time
        
        UTCDate evaluationTime = new UTCDate (utcCalendar.getTimeInMillis());
        
        if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, className, "addKpiHistoryByKpiIdAndModelIDAndVersion()", "Adding KPI History Entry:  effectiveDate: " + kpiHistoryTime + " kpiHistoryDate: " + evaluationTime +" modelId: " + bean.getModelId()  + " version: " + bean.getVersion() + " kpiId: " + bean.getKpiId() + " fgsFilterHash: " + fgsFilterHash);}
     
        
        // Evaluate the KPI one millisecond before the effective date.
        evaluateKpi(bean, evaluationTime, false, false, false);
        Timestamp timestamp = new Timestamp(new Date().getTime());
        
        Double target =null;
        if (bean.getTarget() != null){
            target = new Double(bean.getTarget().doubleValue());
        }
        
        Double kpiValue = null;
        if(bean.getKpiValue()!=null){
            kpiValue = bean.getKpiValue().doubleValue();
        }
        
        if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, className, "addKpiHistoryByKpiIdAndModelIDAndVersion()", "Retrieved KPI : " + bean.getKpiId() + ", Version: " + bean.getVersion() + ", KPI Value: " + bean.getKpiValue());}
        // A history row is written only when history is enabled on the bean. The cache update
        // below does not depend on that.
        if( bean.isEnableKpiHistory() ){ 
            if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, className, "addKpiHistoryByKpiIdAndModelIDAndVersion()", "Adding KPI History for KPI : " + bean.getKpiId() + ", Version: " + bean.getVersion() + ", KPI Value: " + bean.getKpiValue() + ", Effective Date: " + kpiHistoryTime.toXsdString());}
 
            // One timestamp and one KPI value fill all three value/time pairs of the row. The
            // target comes from the bean's target.
            addKpiHistory(bean.getKpiId(), bean.getVersion(), "NA", kpiHistoryTime, bean.getModelId(),
                    new UTCDate(timestamp), kpiValue, target, new UTCDate(timestamp), kpiValue, new UTCDate(timestamp), kpiValue, fgsFilterHash);
        }
        
        // A null or non-positive interval skips the cache. generateKPIHistoryMissingData always
        // passes 0, so it never touches the cache.
        if (refreshInterval != null && refreshInterval > 0)
        {
            if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, className, "addKpiHistoryByKpiIdAndModelIDAndVersion()", "Updating KPI Cache for KPI : " + bean.getKpiId() + ", Version: " + bean.getVersion() + ", KPI Value: " + bean.getKpiValue());}
            monrepos.updateKpiCacheByKpiIdAndVersion(bean.getKpiId(), bean.getVersion(), kpiValue, new UTCDate(timestamp));
        }
        
        if (logger.isLoggable(java.util.logging.Level.FINEST)){ logger.exiting(className, "addKpiHistoryByKpiIdAndModelIDAndVersion()"); }
    }

    /**
     * Generate KPI History for all KPIs for a given model.
     * 
     * @param modelId The ID of the KPI model to process
     * @param fineGrainedSecurityHash The fine grained security hash
     * @throws KpiAccessException
     */
    public void generateKPIHistory(String modelId, Long fineGrainedSecurityHash) throws KpiAccessException 
    {
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, className, "generateKPIHistory()", "Entry: modelId = " + modelId);      
        }
        
        // Turn off autoCommit; the changes are committed at the end.
        try
        {
            // With autocommit off, everything written by both passes and by any manual-mode
            // batches is committed together at the end. If a pass throws, this method issues no
            // commit.
            this.setAutoCommit(false);
        }
        catch (SQLException e) {
            FFDCFilter.processException(e, this.getClass().getName(), "0017", this,
                    new Object[] {modelId, fineGrainedSecurityHash });
            throw new KpiAccessException(e);
        }
        
        // Using the current effectiveDate
        Calendar  utcCal = GregorianCalendar.getInstance(TimeZone.getTimeZone("GMT"));
        // The effective date is the top of the current GMT hour. For example, 14:37:12.450 becomes
        // 14:00:00.000.
        utcCal.set(Calendar.MILLISECOND, 0);    // Zero out the milliseconds portion of the effective date
        utcCal.set(Calendar.SECOND, 0);        // Zero out the seconds portion of the effective date
        utcCal.set(Calendar.MINUTE, 0);       // Zero out the minutes portion of the effective date
        UTCDate effectiveDate = new UTCDate(utcCal.getTimeInMillis());
        
        // Make sure the model ID starts with a slash
        if (!modelId.startsWith("/")) 
        {
            // For example, "model" becomes "/model". An ID that already starts with "/" is
            // unchanged.
            modelId = "/" + modelId;
        }        
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, className, "generateKPIHistory()", "Starting KPI History based on Effective Date: " + effectiveDate.toXsdString());
        }

        try{
            // Both passes use the same effective date and differ only in the last argument. The
            // pass with true runs first.
            checkKPIHistoryMissingData(effectiveDate, modelId, fineGrainedSecurityHash, null, null, false, false, true);
            
            checkKPIHistoryMissingData(effectiveDate, modelId, fineGrainedSecurityHash, null, null, false, false, false);
        } catch (PersistenceException e) {
            FFDCFilter.processException(e, this.getClass().getName(), "0018", this,
                    new Object[] {modelId, fineGrainedSecurityHash });
            throw new KpiAccessException(e);
        } 
        
        try {
            // commit the changes made during the processing of the checkKPIHistoryMissingData() calls
            commit();
        } catch (SQLException e) {
            FFDCFilter.processException(e, this.getClass().getName(), "0019", this,
                    new Object[] {modelId, fineGrainedSecurityHash });
            throw new KpiAccessException(e);
        }
        
        if (logger.isLoggable(java.util.logging.Level.FINEST)){
            logger.exiting(className, "generateKPIHistory()"); 
        }   
    }
    
    /**
     * Does nothing.
     * 
     * @param enableTime
     * @throws KpiAccessException
     */
    public void generateKPIHistory(UTCDate enableTime) throws KpiAccessException 
    {                
    }
    

    /**
     * Returns the minimum KPI version from which KPI History is aggregated across model versions,
     * or null if none is found.
     * 
     * @return <Long>
     * @throws KpiAccessException
     */
    public Long getKpiHistoryCrossVersionMinimumVersion(String kpiId) throws KpiAccessException {
               
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, className, "getKpiHistoryCrossVersionMinimumVersion()", "Entry");
        }
                
        Long minimumVersion = null;
        Integer countEntries = null;
        PreparedStatement checkKPIEntries = null;
        
        // the where clause only considers KPI IDs where the Version_Aggregation flag is false
        
        ResultSet versionPair; 
        try
        {   
            // first count the versions without aggregation
            checkKPIEntries = getConnection().prepareStatement("select count(1) recordcount from "
                    +monrepos.getSchema() + ".META_KPI_T where KPI_ID = ? and VERSION_AGGREGATION = 0");
            checkKPIEntries.setString(1, kpiId);
            checkKPIEntries.execute();
            
            ResultSet kpiCount= checkKPIEntries.getResultSet();
            // A count query always returns exactly one row, so next() is not tested here.
            kpiCount.next();
            countEntries = kpiCount.getInt("recordcount");
            
            // SELECT VERSION_AGGREGATION, VERSION FROM <schema>.META_KPI_T where KPI_ID = '' and VERSION = (select min(VERSION) from <schema>.META_KPI_T where KPI_ID = '')
            PreparedStatement versionStatement = getConnection().prepareStatement("SELECT VERSION_AGGREGATION, VERSION FROM "
                    + monrepos.getSchema()
                    + ".META_KPI_T where KPI_ID = ? and VERSION = (select min(VERSION) from  " 
                    + monrepos.getSchema() 
                    + ".META_KPI_T where KPI_ID = ?)" );
            versionStatement.setString(1, kpiId);
            versionStatement.setString(2, kpiId);
            versionStatement.execute();
            
            versionPair = versionStatement.getResultSet();
            Integer aggregationFlag = null;
            
            // No row means the KPI has no META_KPI_T entries at all, and the method returns null.
            if (versionPair.next() )
            { 
                aggregationFlag = versionPair.getInt("VERSION_AGGREGATION");
                minimumVersion  = versionPair.getLong("VERSION");
                
                versionPair.close();
                versionStatement.close();
            }
            else
            {
                versionPair.close();
                versionStatement.close();
                if (logger.isLoggable(java.util.logging.Level.FINEST)){
                    logger.exiting(className, "getKpiHistoryCrossVersionMinimumVersion()"); 
                }
                return null;
            }

            // A count of 0 means every version aggregates, so the overall minimum version is the
            // start. A count of 1 with a non-aggregating minimum means that version is the only
            // one that does not aggregate, so it is still the start.
            if (countEntries == 0) 
            {   
                // no version without aggregation, so the minimum version is the start
                if (logger.isLoggable(java.util.logging.Level.FINEST)){
                    logger.exiting(className, "getKpiHistoryCrossVersionMinimumVersion()"); 
                }
                return minimumVersion;
            }
            
            else if (countEntries == 1 && aggregationFlag == 0  )
            {   
                // only the minimum version is without aggregation
                
                if (logger.isLoggable(java.util.logging.Level.FINEST)){
                    logger.exiting(className, "getKpiHistoryCrossVersionMinimumVersion()"); 
                }
                return minimumVersion;
            }

            // Find the lowest version after the last version without aggregation.
            // SELECT MIN(VERSION) MINVERSION FROM <schema>.META_KPI_T WHERE VERSION > (SELECT max(VERSION) FROM <schema>.META_KPI_T where VERSION_AGGREGATION = 0 and KPI_ID = '' ) and KPI_ID = ''
            PreparedStatement aggregationAcrossModelVersionStatement = getConnection().prepareStatement("SELECT MIN(VERSION) MINVERSION FROM "
                    + monrepos.getSchema() 
                    + ".META_KPI_T WHERE VERSION > (SELECT max(VERSION) FROM "
                    + monrepos.getSchema() 
                    + ".META_KPI_T where VERSION_AGGREGATION = 0 and KPI_ID = ? ) and KPI_ID = ?");
            aggregationAcrossModelVersionStatement.setString(1, kpiId);
            aggregationAcrossModelVersionStatement.setString(2, kpiId);
            aggregationAcrossModelVersionStatement.execute();

            ResultSet aggregationAcrossModelVersion= aggregationAcrossModelVersionStatement.getResultSet();
            Long logicalMinimumVersion = null;
            
            if (aggregationAcrossModelVersion.next())
            {   
                logicalMinimumVersion = aggregationAcrossModelVersion.getLong("minversion");
                aggregationAcrossModelVersion.close();
                aggregationAcrossModelVersionStatement.close();
            }
            else
            {
                minimumVersion = null;  // null out the minimum version, as there is no aggregationAcrossModelVersions
                aggregationAcrossModelVersion.close();
                aggregationAcrossModelVersionStatement.close();
                if (logger.isLoggable(java.util.logging.Level.FINEST)){
                    logger.exiting(className, "getKpiHistoryCrossVersionMinimumVersion()"); 
                }
                return  minimumVersion;
            }

            // From here on, the returned version is the logical start for cross-version
            // aggregation, not the table minimum.
            minimumVersion = logicalMinimumVersion; // for cross version aggregation , overwrite the minimum Version with the logical # for the META_KPI_T table            

        }
        catch (SQLException e)
        {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.spi.KpiAccess.getKpiHistory", "292", this,
                    new Object[] {kpiId});
            throw new KpiAccessException(e);
        }
        
        
        if (logger.isLoggable(java.util.logging.Level.FINEST)){
            logger.exiting(className, "getKpiHistoryCrossVersionMinimumVersion()"); 
        }
        return  minimumVersion;
        
    }
    
    
    /**
     * Gets the initial time in which KPI history can be dealt with.  This is calculated as the first whole hour after the "ceiDistributionStep" last success run time,
     * or null if the step cannot be found.
     *  
     * @param modelId
     * @param version
     * @return
     * @throws KpiAccessException 
     */
    public UTCDate getInitialKpiHistoryTime(String modelId, long version) throws KpiAccessException
    {   
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, className, "getInitialKpiHistoryTime()", "Entry");
        }
  
        UTCDate initialKpiHistoryAvailableTime = null;
        ModelVersionStep ms = null;
        String uncorruptedModid;
        try
        {
            uncorruptedModid = HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(modelId);
            ms = MetaModelPersistenceManager.getDEFAULT().getMetaModelVersionStep(
                new ModelVersionStepId(new ModelVersionId(uncorruptedModid, version), StepId.CONFIG_CEI_DIST));
        } catch (MetaModelPersistenceException e) {
            FFDCFilter.processException(e, this.getClass().getName(), "0020", this,
                    new Object[] {modelId, version});
            throw new KpiAccessException(e);
        }
                 
        // The method returns null when the step is missing or has never succeeded. The caller then
        // skips the availability check.
        if (ms != null && ms.getLastSuccessRunTime()!=null)
        {
            UTCDate lastSuccessTime  = new UTCDate (ms.getLastSuccessRunTime().getTimeInMillis());
            
            // The JVM default zone is used here, not GMT and not the KPI history zone.
            Calendar calendar = GregorianCalendar.getInstance();
            calendar.setTimeInMillis(lastSuccessTime.getTime());
            // This always adds a full hour before truncating, so a success exactly on the hour
            // still moves to the next hour. A last success at 09:20:15 gives 10:00:00.000, and one
            // at 09:00:00.000 also gives 10:00:00.000. Truncation uses the JVM default zone's
            // local hour.
            calendar.add(Calendar.HOUR_OF_DAY, 1); // Add 1 hour to get to next "hour" time period
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            
            initialKpiHistoryAvailableTime = new UTCDate(calendar.getTimeInMillis());
        }
                
        if (logger.isLoggable(java.util.logging.Level.FINEST)){
            logger.exiting(className, "getInitialKpiHistoryTime()"); 
        }
        
        return initialKpiHistoryAvailableTime; 
    }    

}
