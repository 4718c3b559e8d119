package com.ibm.wbimonitor.kpi.spi;

import com.ibm.wbimonitor.kpi.KpiUtility;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiMetricFilterBean;
import com.ibm.wbimonitor.persistence.MetaMonitorContext;
import com.ibm.wbimonitor.persistence.MetaMonitorMetric;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.repository.BaseAccess;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * KpiAccess encapsulates retrieval from the persistent store of data describing 
 * and/or presenting KPIs.  To be performed by this class:  creation; update
 * deletion; retrieval of all / specified KPIs.
 */
public class KpiAccess extends BaseAccess
{
	private final static String className = KpiAccess.class.getName();
	protected static Logger logger = Logger.getLogger(KpiAccess.class.getName(), "com.ibm.wbimonitor.kpi.spi.messages");
	
	/**
	 * Fills in any missing table, column and display names on the bean from the monitor repository
	 * and returns the same bean. Model id, aggregated metric id and aggregated context id are
	 * required; each missing one raises its own KpiAccessException.
	 */
	protected KpiBean getKpiTablesAndColumns(KpiBean kpIBean) 
			throws KpiAccessException
	{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, className, "getKpiTablesAndColumns(KpiBean)", "Entry"); 
			}

			Long version = null;
			String modelId = null;
			String mcId  = null;
			String aggregatedMetricId = null;
			String timePeriodMetricId = null;
			
			// Check for bare minimum parameters
			if (kpIBean != null) {	
				if (Long.valueOf(kpIBean.getVersion()) == null) {
					if (logger.isLoggable(WsLevel.WARNING)) {
						logger.logp(WsLevel.WARNING, className, "getKpiTablesAndColumns(KpiBean)", Messages.getMessage("CWMKP5612E"));
					}
					throw new KpiAccessException(Messages.getMessage("CWMKP5612E"));
				}
				else version = kpIBean.getVersion();
				
				if (kpIBean.getModelId() == null) {
					if (logger.isLoggable(WsLevel.WARNING)) {
						logger.logp(WsLevel.WARNING, className, "getKpiTablesAndColumns(KpiBean)", Messages.getMessage("CWMKP5613E"));
					}
					throw new KpiAccessException(Messages.getMessage("CWMKP5613E"));
				}
				else modelId = kpIBean.getModelId();
				
				if (kpIBean.getAggregatedMetricId() == null) {
					if (logger.isLoggable(WsLevel.WARNING)) {
						logger.logp(WsLevel.WARNING, className, "getKpiTablesAndColumns(KpiBean)", Messages.getMessage("CWMKP5614E"));
					}
					throw new KpiAccessException(Messages.getMessage("CWMKP5614E"));
				}
				else aggregatedMetricId = kpIBean.getAggregatedMetricId();
				
				if (kpIBean.getAggregatedMcId() == null) {
					if (logger.isLoggable(WsLevel.WARNING)) {
						logger.logp(WsLevel.WARNING, className, "getKpiTablesAndColumns(KpiBean)", Messages.getMessage("CWMKP5615E"));
					}
					throw new KpiAccessException(Messages.getMessage("CWMKP5615E"));
				}
				else mcId = kpIBean.getAggregatedMcId();
				
				if (kpIBean.getTimePeriodMetricId() != null) timePeriodMetricId = kpIBean.getTimePeriodMetricId();

			}

			try {
						
				// fill in the Monitor Context name if missing
				if (kpIBean.getMcTableName() == null) {
					
	  		  MetaMonitorContext monitorContext = null;
	  		  
	  		  // A missing version aggregation mode is an error. "singleVersion" looks up the
	  		  // context at the KPI's version; any other value looks it up at version 0.
	  		  if (kpIBean.getVersionAggregation() == null) {
	  				if (logger.isLoggable(WsLevel.WARNING)) {
	  					logger.logp(WsLevel.WARNING, className, "getKpiTablesAndColumns(KpiBean)", com.ibm.wbimonitor.kpi.Messages.getMessage("CWMKP5207E"));
	  				}
	  				throw new KpiAccessException(com.ibm.wbimonitor.kpi.Messages.getMessage("CWMKP5207E"));
	  			}
	  			else if (kpIBean.getVersionAggregation().equals("singleVersion")) {
	  				// The context key is the model id followed by the context id. For example,
	  				// model "M1" and context "C1" give "M1C1".
	  				monitorContext = monrepos.getMetaMonitorContextByMcIdAndVersion(modelId+mcId, version);
	  			}
	  			else {
	  	  		  monitorContext = monrepos.getMetaMonitorContextByMcIdAndVersion(modelId+mcId, 0L);
	  			}
	  			
	  			// No matching context at the chosen version is reported as an error, not left
	  			// unfilled.
	  			if (monitorContext == null)
	  			{
	      			Object [] parms = {mcId, version.toString()};	
					if (logger.isLoggable(WsLevel.WARNING)) {
						logger.logp(WsLevel.WARNING, className, "getKpiTablesAndColumns(KpiBean)", Messages.getMessage("CWMKP5609E", parms));
					}
					throw new KpiAccessException(Messages.getMessage("CWMKP5609E", parms));
	  			}

				kpIBean.setMcTableName(monitorContext.getViewName());
				kpIBean.setMcName(monitorContext.getDisplayName());
				
			}
	
			// fill in the Aggregated-Metric name if missing
			if (kpIBean.getAggregatedMetricColumnName() == null) {
					
	  		  MetaMonitorMetric metricDefinition = null;
	  		  
	  			// Same version rule as the context lookup above.
	  			if (kpIBean.getVersionAggregation().equals("singleVersion")) {
	  			  metricDefinition = monrepos.getMetaMonitorMetricByMetricIdAndVersion(aggregatedMetricId, version);
	  			}
	  			else {
	  				metricDefinition = monrepos.getMetaMonitorMetricByMetricIdAndVersion(aggregatedMetricId, 0L);
	  			}
	  			
	  			if (metricDefinition == null) {
	      			Object [] parms = {aggregatedMetricId, version.toString()};	
					if (logger.isLoggable(WsLevel.WARNING)) {
						logger.logp(WsLevel.WARNING, className, "getKpiTablesAndColumns(KpiBean)", Messages.getMessage("CWMKP5610E", parms));
					}
					throw new KpiAccessException(Messages.getMessage("CWMKP5610E", parms));
	  			}

				kpIBean.setAggregatedMetricColumnName(metricDefinition.getColumnName());
				kpIBean.setAggregatedMetricName(metricDefinition.getDisplayName());
				kpIBean.setAggregatedMetricType(metricDefinition.getMetricType());

			}

			// fill in the Time-Period-Metric name if missing 
			if (kpIBean.getTimePeriodMetricColumnName() == null) {
					
				// The time-period column is resolved only when both the metric id and the method
				// are set. Otherwise it stays null and no lookup is made.
				if (kpIBean.getTimePeriodMetricId() != null && kpIBean.getTimePeriodMethod() != null) {
					
  		  	  MetaMonitorMetric metricDefinition = null;

  		  	  if (kpIBean.getVersionAggregation().equals("singleVersion")) 
		  			metricDefinition = monrepos.getMetaMonitorMetricByMetricIdAndVersion(timePeriodMetricId, version);
		  		else 
			  		metricDefinition = monrepos.getMetaMonitorMetricByMetricIdAndVersion(timePeriodMetricId, 0L);
	  			
	  			
	  			if (metricDefinition == null) {
	      			Object [] parms = {timePeriodMetricId, version.toString()};	
					if (logger.isLoggable(WsLevel.WARNING)) {
						logger.logp(WsLevel.WARNING, className, "getKpiTablesAndColumns(KpiBean)", Messages.getMessage("CWMKP5610E", parms));
					}
					throw new KpiAccessException(Messages.getMessage("CWMKP5610E", parms));
	  			}

				kpIBean.setTimePeriodMetricColumnName(metricDefinition.getColumnName());
				kpIBean.setTimePeriodMetricName(metricDefinition.getDisplayName());					
					
				}
			}
			
			// fill in the Group-By metric names (aka Filter_metrics) if needed.
		  	ArrayList<KpiMetricFilterBean> metricFilterBeans = kpIBean.getKpiMetricFilterBeans();
		  	MetaMonitorMetric metricDefinition = null;
		  	ArrayList<KpiMetricFilterBean> newMetricFilterBeans = new ArrayList<KpiMetricFilterBean>();
	  		int i = 0;
			if (metricFilterBeans != null)
			{
	  			while (i < metricFilterBeans.size()) {
	  				KpiMetricFilterBean kmfb = metricFilterBeans.get(i);
	  				
	  				// Filter metrics are always looked up with the KPI's own version, whatever the
	  				// version aggregation setting.
	  				metricDefinition = monrepos.getMetaMonitorMetricByMetricIdAndVersion(kmfb.getFilterMetricId(), kpIBean.getVersion());

	  				if (metricDefinition != null) {
			  			// Only empty fields are filled, so values the caller already set on a
			  			// filter bean are kept.
			  			if (kmfb.getFilterMetricColumnName() == null) {
			  				kmfb.setFilterMetricColumnName(metricDefinition.getColumnName());
			  			}
			  			if (kmfb.getFilterMetricType() == null) {
			  				kmfb.setFilterMetricType(metricDefinition.getMetricType());
			  			}
			  			if (kmfb.getFilterMetricName() == null) {
			  				kmfb.setFilterMetricName(metricDefinition.getDisplayName());
			  			}
						newMetricFilterBeans.add(kmfb);				
			  		}
			  		else {
		      			Object [] parms = {kmfb.getFilterMetricId(), version.toString()};	
						if (logger.isLoggable(WsLevel.WARNING)) {
							logger.logp(WsLevel.WARNING, className, "getKpiTablesAndColumns(KpiBean)", Messages.getMessage("CWMKP5610E", parms));
						}
						// One unresolvable filter metric aborts the whole call. Filter beans
						// handled earlier in the loop have already been changed in place, but the
						// bean's filter list is not replaced.
						throw new KpiAccessException(Messages.getMessage("CWMKP5610E", parms));
			  		}
					
	  				i++;
	  			}
	  			// The new list holds the same filter bean objects in their original order.
	  			kpIBean.setKpiMetricFilterBeans(newMetricFilterBeans);
			}										
			
  			if (logger.isLoggable(WsLevel.FINER)) {
  				logger.logp(WsLevel.FINER, className, "getKpiTablesAndColumns(KpiBean)", "Exit"); 
  			}
			return kpIBean;
		 } 
		catch (PersistenceException e) 
		 {
			FFDCFilter.processException(e, className + ".validateKpi", "0003", this, new Object[] { kpIBean });
			
			String tempStr = KpiUtility.createKPIIdString(kpIBean.getKpiId(), kpIBean.getModelId(), kpIBean.getDisplayName());
			Object[] messageParms = { tempStr, version.toString() };
								
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, className, "getKpiTablesAndColumns(KpiBean)", e.getMessage());
			}
			throw new KpiAccessException(Messages.getMessage("CWMKP5604E", messageParms));
		 }
	}

/* ***************  API IMPLEMENTATIONS ********************* */

	/**
	 * Perform validation checks on the passed in KpiBean object and then apply fine grained security
	 * to complete the validation checks.  Once validated, run the KPI calculation and return the result 
	 * as a KpiBean object.
	 */
	public KpiBean validateAndTestKpi(KpiBean kpIBean, String userId, long regionAccessId, String timeZoneId) 
			throws KpiAccessException
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, "validateAndTestKpi(KpiBean)", "Entry"); 
		}
		
		// Perform Create Validations - must pass to this method a flag indicating this is for Test checks.
		KpiBean validatedKpiBean = validateKpi(kpIBean, true);
		
		try {
			// now check role based security.  If the user is not authorized to use the object, an exception will be thrown
			validatedKpiBean = checkAndApplyFineGrainedSecurity(validatedKpiBean, userId, regionAccessId, timeZoneId, true);
		} catch (DataAccessException e) {
			FFDCFilter.processException(e, "KpiAccess::validateAndTestKpi", "4698", this,  new Object[] { validatedKpiBean, userId, regionAccessId, timeZoneId });
			throw new KpiAccessException(e);
		} catch (PersistenceException e) {
			FFDCFilter.processException(e, "KpiAccess::validateAndTestKpi", "4699", this,  new Object[] { validatedKpiBean, userId, regionAccessId, timeZoneId });
			throw new KpiAccessException(e);
		}
				
		// All checks successful, now run the test
		
		evaluateKpi(validatedKpiBean, null, false, false, false);
			
		// success!!
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, "validateAndTestKpi(KpiBean)", "Exit"); 
		}
		// The checked bean is returned, not the argument.
		return validatedKpiBean;
	}
	
	/**
	 * Updates a single KPI with the properties in the kpIBean.
	 *
	 * @param kpIBean must contain a KPI Id and version to locate the KPI, append changes to be saved in it. 
	 * @throws KpiAccessException if the update fails.
	 */
	public void updateKpi(KpiBean kpIBean) throws KpiAccessException
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, "updateKpi(KpiBean)", "Entry"); 
		}
		
		// Perform Update Validations - must pass to this method a flag indicating this is NOT for Test checks.
		updateKpi(kpIBean, false);
			
		// success!!
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, className, "updateKpi(KpiBean)", "Exit"); 
		}		
	}

	/**
	 * Cache the KPI result we just calculated.
	 * @throws KpiAccessException 
	 *  
	 */
	public void updateKpiCache(KpiBean kpIBean) throws KpiAccessException {

		try 
		 {
	
		    // Update the Kpi cache with the new value calculated and the time of last calculation
		    monrepos.updateKpiCacheByKpiIdAndVersion(kpIBean.getKpiId(), kpIBean.getVersion(), 
		    										 kpIBean.getKpiCacheValue().doubleValue(),
		    										 new UTCDate(kpIBean.getKpiLastCalculationTime()));
			
		} 
		catch (PersistenceException e) 
		 {
			FFDCFilter.processException(e, className + ".updateKpiCache", "0004", this, new Object[] { kpIBean });
			
			// The primitive version is boxed so it can be formatted as text for the message.
			Object[] messageParms = { kpIBean.getKpiId(), Long.valueOf(kpIBean.getVersion()).toString() };
								
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, className, "updateKpiCache", e.getMessage());
			}
			throw new KpiAccessException(Messages.getMessage("CWMKP5605E", messageParms));
		 }
	}
}
