package com.ibm.wbimonitor.kpi.spi;
import com.ibm.wbimonitor.kpi.KpiPredictionUtility;
import com.ibm.wbimonitor.kpi.KpiUtility;
import com.ibm.wbimonitor.kpi.spi.beans.KpiHistoryValueBean;
import com.ibm.wbimonitor.persistence.KpiTsPredictionModel;
import com.ibm.wbimonitor.persistence.MetaKpi;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.repository.BaseAccess;
import com.ibm.wbimonitor.repository.LifecycleAccess;
import com.ibm.wbimonitor.rest.util.ResourceUtils;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Historical and Prediction methods
 */
public class KpiAccess extends BaseAccess
{
    private final static String className = KpiAccess.class.getName();
    protected static Logger logger = Logger.getLogger(className, "com.ibm.wbimonitor.kpi.spi.messages");
    /**
     * Returns the stored predictions for one KPI and prediction model, reshaped to the client
     * granularity when one is given. An empty list means there is nothing to show, not an error.
     * That is the case when the model has no last KPI time, when the history and prediction dates
     * do not line up, or when no rows match.
     */
    public List<KpiHistoryValueBean> getKpiHistoryPredictions(String kpiId, long version, 
                                                              String predModelId, UTCDate lastHistoryDate,
                                                              String granularity, String timezone, 
                                                              String timeRangeMethod, UTCDate lastPredictionTime,
                                                              Long fgsFilterHash) throws KpiAccessException
    {
        final String ms = "getKpiHistoryPredictions()";
        if (logger.isLoggable(WsLevel.FINEST))
           logger.logp(WsLevel.FINEST, className, ms, "Entry " +
                  "  kpiId: " + kpiId +
                  ", version: " + version +
                  ", predModelId: " + predModelId + 
                  ", lastHistoryDate: " + lastHistoryDate +
                  " granularity: " + granularity +
                  " timezone: " + timezone +
                  ", timeRangeMethod: " + timeRangeMethod + 
                  ", lastPredictionDate: " + lastPredictionTime);

        List<KpiHistoryValueBean> kpiHistoryAndPredictions = new ArrayList<KpiHistoryValueBean>();
        Integer dbType;
        try
        {
          // The DBMS type read here decides which timestamp literal form the query uses.
          LifecycleAccess lifeAccess = new LifecycleAccess(getConnection());
          dbType = lifeAccess.getDbmsType();
        }
        catch (SQLException e)
        {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiAccess.getKpiHistoryPredictions", "2131", this, new Object[] {kpiId, version, predModelId, lastHistoryDate, granularity, timezone, timeRangeMethod, lastPredictionTime, fgsFilterHash});
           // getDbmsType threw SQLException
           Object[] args = new Object[] {};
           if (logger.isLoggable(WsLevel.SEVERE))
              logger.logp(WsLevel.SEVERE, className, ms, Messages.getMessage("CWMKP5625E", args));
           throw new KpiAccessException(Messages.getMessage("CWMKP5625E", args));
        }
        if (logger.isLoggable(WsLevel.FINEST))
           logger.logp(WsLevel.FINEST, className, ms, "KPI History Prediction Model Name: " + predModelId);

        // predModelId is checked only after the DBMS type lookup, so a connection failure is
        // reported first.
        if (predModelId == null)
        {
           Object[] args = new Object[] {};
           if (logger.isLoggable(WsLevel.SEVERE))
           { logger.logp(WsLevel.SEVERE, className, ms, Messages.getMessage("CWMKP5628E", args)); }
           throw new KpiAccessException(Messages.getMessage("CWMKP5628E", args));
        }
		
		KpiTsPredictionModel kpiPredModel;
		UTCDate lastKpiTime;
        try
        {
           // Use predModelId and version to retrieve kpiTsModel
           // and last KPI time (LAST_KPI_TIME) which is used in the predictions query.
           kpiPredModel = monrepos.getKpiTsModelByPredModelIdAndVersion(predModelId, version);  
           // The above method returns null if no KpiTsPredictionModel matches the arguments
           if (kpiPredModel == null)
           {
               // The model id is converted to its feed form for the error message.
               Object[] args = new Object[] {ResourceUtils.convertReposIdToFeedId(predModelId), Long.toString(version)};
               if (logger.isLoggable(WsLevel.SEVERE))
                { logger.logp(WsLevel.SEVERE, className, ms, Messages.getMessage("CWMKP5623E", args)); }
               throw new KpiAccessException(Messages.getMessage("CWMKP5623E", args));
           }
           lastKpiTime = kpiPredModel.getLastKpiTime();
        }
        catch (PersistenceException e)
        {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.spi.KpiAccess.getKpiHistoryPredictions", "2320", this, new Object[] {kpiId, version, predModelId, lastHistoryDate, granularity, timezone, timeRangeMethod, lastPredictionTime, fgsFilterHash});         
           // the prediction model lookup threw a PersistenceException
           throw new KpiAccessException(e);
        }
        // This check comes before the granularity logic, which calls getNextEvaluationTime on
        // lastKpiTime.
        if (lastKpiTime == null)
        {
           // The KPI has not been evaluated yet, so there are no predictions to return.
           if (logger.isLoggable(WsLevel.FINEST))
              logger.logp(WsLevel.FINEST, className, ms, "No Last KPI Time was stored in the prediction model." +
                          "  No predictions will be returned.");
           return kpiHistoryAndPredictions;
        }
        // Without a last history date, use the last KPI time of the prediction model.
        if (lastHistoryDate == null) 
           lastHistoryDate = lastKpiTime;
        UTCDate nextPredictionTime;
        UTCDate nextFillTime = null;
        UTCDate nextKpiPredictionTime;
        boolean intervalsMatch = true;
        boolean fillRequired = false;
        boolean averageGranularity = false;
        String clientGranularity = null;
        // With no granularity, no interval or date checks are made. intervalsMatch stays true, and
        // every matching prediction up to lastPredictionTime is returned.
        if (granularity != null)
        {
            Short historyPeriod = KpiUtility.getReposValueForHistoryGranularity(granularity);
            Short predictPeriod = kpiPredModel.getPredictionIntervalUnit();
            clientGranularity = granularity;
            // A client granularity that differs from the prediction interval in the model
            // is averaged.
            if (!historyPeriod.toString().equalsIgnoreCase(predictPeriod.toString()))
            {
            	if (logger.isLoggable(WsLevel.FINEST))
            		logger.logp(WsLevel.FINEST, className, ms, "Found a prediction interval/granularity mismatch.");
            	// The granularity changes to average since it does not match the predictPeriod value.
            	intervalsMatch = false;
            	// Fill is required only when the history repository value is greater than the
            	// prediction interval value. Otherwise predictions are thinned to the client
            	// boundaries.
            	averageGranularity = true;
            	// Determine if we need to insert null values into the KPI History and Prediction data structure.
            	if (historyPeriod.shortValue() > predictPeriod.shortValue())
            		fillRequired = true;
            	else // when predictPeriod is larger
            		lastHistoryDate = kpiPredModel.getLastKpiTime();
            	// The first fill slot is one client-granularity step after lastHistoryDate. In the
            	// non-fill case, that date has just been reset to the model's last KPI time.
            	nextFillTime = KpiPredictionUtility.getNextEvaluationTime(lastHistoryDate, clientGranularity, 
            			timezone, averageGranularity);
            }
            
        	// Now get the nextPredictionTime and the nextKpiPredictionTime
        	String calendarInterval = KpiPredictionUtility.getClientValueForPredictionInterval(kpiPredModel.getPredictionIntervalUnit());
        	// The same step is applied to both dates. When the intervals differ, a history date
        	// and last KPI time that are not equal still match if they lead to the same next
        	// prediction slot.
        	nextPredictionTime = KpiPredictionUtility.getNextEvaluationTime(lastHistoryDate, 
        			calendarInterval, null, true);
        	nextKpiPredictionTime = KpiPredictionUtility.getNextEvaluationTime(lastKpiTime, 
        			calendarInterval, null, true);
        	// When the intervals match, predictions are returned only if the history date is
        	// exactly the model's last KPI time. A caller that passed no history date always
        	// passes this check.
        	if (intervalsMatch)
        	{
        		// If the dates do not match, return an empty list
        		if (lastHistoryDate.compareTo(lastKpiTime) != 0)
        		{
        			if (logger.isLoggable(WsLevel.FINEST))
        				logger.logp(WsLevel.FINEST, className, ms, "The last KPI History Date " +
        						lastHistoryDate.toXsdString() + " does not match the " +
        					"Last KPI Date in the prediction model " +
        					lastKpiTime.toXsdString() + ".  No predictions will be returned.");
        			return kpiHistoryAndPredictions; // return an empty list if dates don't match
        		}
        	}
        	else // predictions and granularity do not match, only return predictions when the next prediction times match
        	{
        		if (nextPredictionTime.compareTo(nextKpiPredictionTime) != 0)
        		{
        			if (logger.isLoggable(WsLevel.FINEST))
        				logger.logp(WsLevel.FINEST, className, ms, "The Next KPI Prediction Date " +
        						nextPredictionTime.toXsdString() + " does not match the " +
        					"next prediction date scheduled " + nextKpiPredictionTime.toXsdString() +
        					".  No predictions will be returned.");
        			return kpiHistoryAndPredictions; // return an empty list if dates don't match
        		}
        	}
        }
        StringBuffer sql = null;        
        // DBMS types 19, 11 and 10 take the TO_TIMESTAMP form of the timestamp literal
        if(dbType.intValue() == 19 || dbType.intValue() == 11 || dbType.intValue() == 10)
        {
           sql = new StringBuffer("SELECT * FROM ")
            .append(monrepos.getSchema())
            .append(".KPI_TS_PREDICTION_T WHERE ")
            .append("KPI_ID = ?")
            .append(" AND VERSION = ")
            .append(version)
            .append(" AND PREDICTION_MODEL_ID = ?")
            .append(" ")
            .append("AND LAST_KPI_TIME = TO_TIMESTAMP('")
            .append(lastKpiTime.toString().substring(4))
            .append("', 'YYYY-MM-DD HH24:MI:SS.FF') ")
            .append(" ORDER BY PREDICTED_FOR_TIME"); 
        }
        else  // other DBMS types
        {  
            sql = new StringBuffer("SELECT * FROM ")
            .append(monrepos.getSchema())
            .append(".KPI_TS_PREDICTION_T WHERE ")
            .append("KPI_ID = ?")
            .append(" AND VERSION = ")
            .append(version)
            .append(" AND FGS_FILTER_HASH = ")
            .append(fgsFilterHash)
            .append(" AND PREDICTION_MODEL_ID = ?")
            .append(" ")
            .append("AND LAST_KPI_TIME = '")
            .append(lastKpiTime.toString().substring(4))
            .append("'");
            sql.append(" ORDER BY PREDICTED_FOR_TIME");
        }        
        if (logger.isLoggable(WsLevel.FINEST))
           logger.logp(WsLevel.FINEST, className, ms, "KPI Prediction Query: " + sql.toString());         
        try
        {
            // The placeholders are bound in order, KPI_ID first and then PREDICTION_MODEL_ID.
            // Adding a placeholder before either one shifts these setString indexes.
            PreparedStatement stmt = getConnection().prepareStatement(sql.toString());
            stmt.setString(1, kpiId);
            stmt.setString(2, predModelId);
            stmt.execute();
            ResultSet rs = stmt.getResultSet();
            // The ORDER BY PREDICTED_FOR_TIME in both query forms is required. The early break on
            // lastPredictionTime and the fill logic below both assume ascending timestamps.
            while (rs.next()) // look at each row which will be a prediction
            {
                KpiHistoryValueBean bean = new KpiHistoryValueBean();
                //set timestamp which will be UTC time
                bean.setKpiPeriodTimestamp(new UTCDate(rs.getTimestamp("PREDICTED_FOR_TIME", Calendar.getInstance(TimeZone.getTimeZone("UTC")))));
                // All we want is the predicted value.
                bean.setKpiValue(rs.getDouble("PREDICTED_VALUE"));
                // if the prediction time is greater than the last prediction time, there is nothing left to add.
                if (lastPredictionTime != null && bean.getKpiPeriodTimestamp().after(lastPredictionTime))
                	break;
                if (intervalsMatch)
                { // if the prediction period matches the client granularity, just add next prediction record.
                	kpiHistoryAndPredictions.add (bean); // set predictions into collections
                }
                else // intervals do not match --  try to match prediction with expected nextPredictionTime
                {
                	if (fillRequired)
                	{
						UTCDate refUTCTime = bean.getKpiPeriodTimestamp();
                		// Adds a null-valued placeholder for each client-granularity slot before
                		// this prediction. For example, with nextFillTime at T1 and a prediction
                		// at T3, null beans go in at T1 and T2. Then the prediction is added and
                		// nextFillTime moves to T4. The loop relies on rows arriving in ascending
                		// PREDICTED_FOR_TIME order.
                		while (nextFillTime.compareTo(refUTCTime) < 0)
                		{
                			KpiHistoryValueBean fillValueBean = new KpiHistoryValueBean();
                			fillValueBean.setKpiPeriodTimestamp(nextFillTime);
                			fillValueBean.setKpiValue(null);
                			kpiHistoryAndPredictions.add (fillValueBean);
                			nextFillTime = KpiPredictionUtility.getNextEvaluationTime(nextFillTime, clientGranularity, 
                					timezone, averageGranularity);
                		}
                		kpiHistoryAndPredictions.add (bean);
                		// Moves on from the slot this prediction just filled, so the next row does
                		// not get a placeholder for the same slot.
                		nextFillTime = KpiPredictionUtility.getNextEvaluationTime(nextFillTime, clientGranularity, 
                				timezone, averageGranularity);
                	}
                	else // prediction period larger than history period
                	{   //   check reference value against prediction
						UTCDate refUTCTime = bean.getKpiPeriodTimestamp();
                		
                		// Keeps only predictions that fall exactly on the expected
                		// client-granularity boundary. Other rows are dropped and nextFillTime
                		// stays where it is.
                		if (refUTCTime.compareTo(nextFillTime) == 0)
                		{
                			kpiHistoryAndPredictions.add (bean); // set predictions into collections
                			nextFillTime = KpiPredictionUtility.getNextEvaluationTime(refUTCTime, clientGranularity, 
                					timezone, averageGranularity);
                		}
                	}      	
                }
            }            
            if (logger.isLoggable(WsLevel.FINEST))
               logger.logp(WsLevel.FINEST, className, ms, "Count of KPI History Predictions: " + kpiHistoryAndPredictions.size());                                                         
            rs.close();
            stmt.close();
        }
        catch (SQLException e)
        {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.spi.KpiAccess.getKpiHistoryPredictions", "2205", this, new Object[] {kpiId, version, predModelId, lastHistoryDate, granularity, timezone, timeRangeMethod, lastPredictionTime, fgsFilterHash});         
           // query execution threw SQLException 
           Object[] args = new Object[] {};
           if (logger.isLoggable(WsLevel.SEVERE))
              logger.logp(WsLevel.SEVERE, className, ms, Messages.getMessage("CWMKP5627E", args));
           throw new KpiAccessException(Messages.getMessage("CWMKP5627E", args));
        }
        if (logger.isLoggable(WsLevel.FINEST))
           logger.logp(WsLevel.FINEST, className, ms, "Exit");
        return kpiHistoryAndPredictions;
    }
	/**
	 * This method returns the KPI definitions of a model version
	 * @param modelId - the KPI model id
	 * @param version - the KPI definition version
     * @param enableHistory - if true, only KPIs with history enabled are returned
	 * @return a collection of MetaKpi objects
	 * @throws KpiAccessException
	 */
	public List getKpiInfoByEnableHistory(String modelId, Long version, boolean enableHistory)
    throws KpiAccessException {
    
        final String ms = "getKpiInfoByEnableHistory()";
           if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER, className, ms,
                       "Entry");
        
        List enableHistoryKpis = new ArrayList();
        try {
    
            List queryResult = null;
            if (enableHistory) {
                // The value 1 selects only KPIs whose history flag is set.
                queryResult = monrepos.getMetaKpisByModelIdAndVersionAndHistory(modelId, version, (short)1);
            } else {
                queryResult = monrepos.getMetaKpisByModelIdAndVersion(modelId, version);
            }
            
            for (int i = 0; i < queryResult.size(); i++) {
                MetaKpi metaKpi = (MetaKpi)queryResult.get(i);
                enableHistoryKpis.add(metaKpi);
            }
    
        } catch (Exception ex) {
            FFDCFilter.processException(ex, "com.ibm.wbimonitor.kpi.spi.KpiAccess." +
                                   "getMetaKpisByModelIdAndVersionAndHistory", "0014", this, new Object[] {modelId, version, enableHistory});
            throw new KpiAccessException(ex);
        }
     
        if (logger.isLoggable(Level.FINEST)) {
            logger.exiting(className, ms);
        }
        return enableHistoryKpis;
                }
}
