package com.ibm.wbimonitor.kpi;
import com.ibm.wbimonitor.kpi.spi.KpiAccessException;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.persistence.MetaKpi;
import com.ibm.wbimonitor.persistence.MonitorRepository;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.repository.FilterHelper;
import com.ibm.wbimonitor.repository.apis.RepositoryAccess;
import com.ibm.wbimonitor.resources.g11n.GlobalizationUtils;
import com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Properties;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static helpers that turn stored KPI definitions into client beans and map stored flag codes to
 * booleans.
 */
public class KpiUtility {

	private static final String CLASSNAME = KpiUtility.class.getName();
	protected static Logger logger = Logger.getLogger(CLASSNAME, "com.ibm.wbimonitor.kpi.messages");
	
	  /**
	   * Maps a stored flag code to a boolean. 1 gives true; null or 0 gives false. Any other value
	   * is logged as a warning and rejected with IllegalArgumentException. The other flag
	   * converters below follow the same rule, each with its own message key.
	   */
	  public static boolean getClientValueForHistoryDisplayRanges(Short value)
	    throws IllegalArgumentException
	  {
	    String methodName = "getClientValueForHistoryDisplayRanges(" + value + 
	      ")";
	    if (logger.isLoggable(WsLevel.FINEST)) {
	      logger.logp(WsLevel.FINEST, CLASSNAME, methodName, 
	        "Entry");
	    }
	    if ((value != null) && 
	      (value.shortValue() == 1)) {
	      if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, CLASSNAME, methodName, 
	          "Exit:  Returned: true");
	      }
	      return true;
	    }
	    // A missing value counts as false rather than as an error.
	    if ((value == null) || 
	      (value.shortValue() == 0)) {
	      if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, CLASSNAME, methodName, 
	          "Exit:  Returned: false");
	      }
	      return false;
	    }
	    // The same message arguments feed both the warning and the exception text.
	    Object[] args = { value };
	    if (logger.isLoggable(WsLevel.WARNING)) {
	      logger.logp(WsLevel.WARNING, CLASSNAME, methodName, 
	        Messages.getMessage("CWMKP5031E", args));
	    }
	    throw new IllegalArgumentException(Messages.getMessage("CWMKP5031E", 
	      args));
	  }
	  
	  /**
	   * Same 0/1/null rule as the other flag converters, reported under its own message key.
	   */
	  public static boolean getClientValueForHistoryDisplayTarget(Short value)
	    throws IllegalArgumentException
	  {
	    String methodName = "getClientValueForHistoryDisplayTarget(" + value + 
	      ")";
	    if (logger.isLoggable(WsLevel.FINEST)) {
	      logger.logp(WsLevel.FINEST, CLASSNAME, methodName, 
	        "Entry");
	    }
	    if ((value != null) && 
	      (value.shortValue() == 1)) {
	      if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, CLASSNAME, methodName, 
	          "Exit:  Returned: true");
	      }
	      return true;
	    }
	    if ((value == null) || 
	      (value.shortValue() == 0)) {
	      if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, CLASSNAME, methodName, 
	          "Exit:  Returned: false");
	      }
	      return false;
	    }
	    Object[] args = { value };
	    if (logger.isLoggable(WsLevel.WARNING)) {
	      logger.logp(WsLevel.WARNING, CLASSNAME, methodName, 
	        Messages.getMessage("CWMKP5032E", args));
	    }
	    throw new IllegalArgumentException(Messages.getMessage("CWMKP5032E", 
	      args));
	  }
	  
	  /**
	   * Same 0/1/null rule as the other flag converters, reported under its own message key.
	   */
	  public static boolean getClientValueForEnableKpiHistory(Short value)
	    throws IllegalArgumentException
	  {
	    String methodName = "getClientValueForEnableKpiHistory(" + value + 
	      ")";
	    if (logger.isLoggable(WsLevel.FINEST)) {
	      logger.logp(WsLevel.FINEST, CLASSNAME, methodName, 
	        "Entry");
	    }
	    if ((value != null) && 
	      (value.shortValue() == 1)) {
	      if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, CLASSNAME, methodName, 
	          "Exit:  Returned: true");
	      }
	      return true;
	    }
	    if ((value == null) || 
	      (value.shortValue() == 0)) {
	      if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, CLASSNAME, methodName, 
	          "Exit:  Returned: false");
	      }
	      return false;
	    }
	    Object[] args = { value };
	    if (logger.isLoggable(WsLevel.WARNING)) {
	      logger.logp(WsLevel.WARNING, CLASSNAME, methodName, 
	        Messages.getMessage("CWMKP5030E", args));
	    }
	    throw new IllegalArgumentException(Messages.getMessage("CWMKP5030E", 
	      args));
	  }
	  
	  /**
	   * Same 0/1/null rule as the other flag converters, reported under its own message key.
	   */
	  public static boolean getClientValueForEnableKpiPrediction(Short value)
	    throws IllegalArgumentException
	  {
	    String methodName = "getClientValueForEnableKpiPrediction(" + value + 
	      ")";
	    if (logger.isLoggable(WsLevel.FINEST)) {
	      logger.logp(WsLevel.FINEST, CLASSNAME, methodName, 
	        "Entry");
	    }
	    if ((value != null) && 
	      (value.shortValue() == 1)) {
	      if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, CLASSNAME, methodName, 
	          "Exit:  Returned: true");
	      }
	      return true;
	    }
	    if ((value == null) || 
	      (value.shortValue() == 0)) {
	      if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, CLASSNAME, methodName, 
	          "Exit:  Returned: false");
	      }
	      return false;
	    }
	    Object[] args = { value };
	    if (logger.isLoggable(WsLevel.WARNING)) {
	      logger.logp(WsLevel.WARNING, CLASSNAME, methodName, 
	        Messages.getMessage("CWMKP5311E", args));
	    }
	    throw new IllegalArgumentException(Messages.getMessage("CWMKP5311E", 
	      args));
	  }
	  
	  /**
	   * Same 0/1/null rule as the other flag converters, reported under its own message key.
	   */
	  public static boolean getClientValueForHistoryAllVersions(Short value)
	    throws IllegalArgumentException
	  {
	    String methodName = "getClientValueForHistoryAllVersions(" + value + 
	      ")";
	    if (logger.isLoggable(WsLevel.FINEST)) {
	      logger.logp(WsLevel.FINEST, CLASSNAME, methodName, 
	        "Entry");
	    }
	    if ((value != null) && 
	      (value.shortValue() == 1)) {
	      if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, CLASSNAME, methodName, 
	          "Exit:  Returned: true");
	      }
	      return true;
	    }
	    if ((value == null) || 
	      (value.shortValue() == 0)) {
	      if (logger.isLoggable(WsLevel.FINEST)) {
	        logger.logp(WsLevel.FINEST, CLASSNAME, methodName, 
	          "Exit:  Returned: false");
	      }
	      return false;
	    }
	    Object[] args = { value };
	    if (logger.isLoggable(WsLevel.WARNING)) {
	      logger.logp(WsLevel.WARNING, CLASSNAME, methodName, 
	        Messages.getMessage("CWMKP5029E", args));
	    }
	    throw new IllegalArgumentException(Messages.getMessage("CWMKP5029E", 
	      args));
	  }
	
	  /**
	   * Passes no repository, so any period end lookup opens its own RepositoryAccess.
	   */
	  public static KpiBean createKpiBeanFromMetaKpi(MetaKpi metaKpi, boolean populateEndDates)
	    throws KpiAccessException
	  {
	    KpiBean kpiBean = new KpiBean();
	    return createKpiBeanFromMetaKpi(metaKpi, populateEndDates, null);
	  }
	  
	  /**
	   * Copies a stored KPI definition into a new KpiBean, converting stored codes to client
	   * values. metaKpi must not be null. KpiAccessException is thrown only when the metric lookup
	   * for period end dates fails. A flag code other than null, 0 or 1 throws
	   * IllegalArgumentException.
	   */
	  public static KpiBean createKpiBeanFromMetaKpi(MetaKpi metaKpi, boolean populateEndDates, MonitorRepository repo)
	    throws KpiAccessException
	  {
	    if (logger.isLoggable(WsLevel.FINEST)) {
	      logger.logp(WsLevel.FINEST, CLASSNAME, 
	        "createKpiBeanFromMetaKpi(MetaKpi, calculatePeriodEndTimes)", 
	        "Entry: calculatePeriodEndTimes=" + populateEndDates);
	    }
	    KpiBean kpiBean = new KpiBean();
	    

	    kpiBean.setKpiId(metaKpi.getKpiId());
	    kpiBean.setModelId(metaKpi.getModelId());
	    kpiBean.setKpiContextId(metaKpi.getKpiContextId());
	    kpiBean.setVersion(metaKpi.getVersion());
	    kpiBean.setDisplayName(metaKpi.getDisplayName());
	    kpiBean.setDescription(metaKpi.getDescription());
	    kpiBean.setKpiOrigin(getClientValueForKpiOrigin(metaKpi.getKpiOrigin()));
	    kpiBean.setKpiDataType(getClientValueForKpiDataType(metaKpi.getKpiDataType()));
	    if (metaKpi.getTarget() != null) {
	      // Going through the double's string form gives the BigDecimal the double's short decimal
	      // text. For example, 0.1 becomes 0.1, not the full binary expansion.
	      kpiBean.setTarget(new BigDecimal(metaKpi.getTarget().doubleValue() + ""));
	    }
	    kpiBean.setKpiRangeType(getClientValueForKpiRangeType(metaKpi.getKpiRangeType()));
	    kpiBean.setKpiCalcMethod(getClientValueForKpiCalcMethod(metaKpi.getKpiCalcMethod()));
	    

	    // A calc method code of 0 copies the aggregation and time-period fields. Any other code
	    // copies only the calculated expression, so those period fields stay unset.
	    if (metaKpi.getKpiCalcMethod() == 0)
	    {


	      kpiBean.setAggregatedMeasureId(metaKpi.getAggregatedMeasureId());
	      kpiBean.setAggregationFunction(metaKpi.getAggregationFunction());
	      kpiBean.setAggregatedMetricId(metaKpi.getAggregatedMetricId());
	      kpiBean.setVersionAggregation(getClientValueForVersionAggregation(metaKpi.getVersionAggregation()));
	      kpiBean.setTimePeriodMetricId(metaKpi.getTimePeriodMetricId());
	      kpiBean.setTimePeriodMethod(getClientValueForTimePeriodMethod(metaKpi.getTimePeriodMethod()));
	      String clientRepeatingPeriodDuration = getClientValueForRepeatingPeriodDuration(metaKpi.getRepeatingPeriodDuration());
	      kpiBean.setRepeatingPeriodDuration(clientRepeatingPeriodDuration);
	      String clientRepeatingPeriodBasis = getClientValueForRepeatingPeriodBasis(metaKpi.getRepeatingPeriodBasis());
	      kpiBean.setRepeatingPeriodBasis(clientRepeatingPeriodBasis);
	      String clientTimezone = getClientValueForTimezone(metaKpi.getRepeatingPeriodTimezone());
	      kpiBean.setRepeatingPeriodTimezone(clientTimezone);
	      
	      // End dates are only computed when the caller asks and duration, basis and timezone all
	      // convert to non-null values. Otherwise the repeating end date and this effective end
	      // date are left unset.
	      if ((clientRepeatingPeriodDuration != null) && (clientRepeatingPeriodBasis != null) && (clientTimezone != null) && (populateEndDates))
	      {


	        String metricId = metaKpi.getTimePeriodMetricId();
	        Properties metricInfo = null;
	        RepositoryAccess access = null;
	        try {
	          // A supplied repository's connection is reused for the metric lookup. Without one, a
	          // RepositoryAccess is built with its no-argument constructor.
	          if (repo != null) access = new RepositoryAccess(repo.getConnection()); else {
	            access = new RepositoryAccess();
	          }
	          metricInfo = access.getMetricInfo(metricId, metaKpi.getVersion());
	        } catch (SQLException e) {
	          if (logger.isLoggable(Level.SEVERE)) {
	            Object[] args = { e.toString() };
	            logger.logp(Level.SEVERE, CLASSNAME, "createKpiBeanFromMetaKpi(MetaKpi, calculatePeriodEndTimes)", Messages.getMessage("CWMKP5033E", args));
	          }
	          FFDCFilter.processException(e, CLASSNAME + "." + "createKpiBeanFromMetaKpi(MetaKpi, calculatePeriodEndTimes)", "1867", e, new Object[] { metaKpi, Boolean.valueOf(populateEndDates), repo });
	          

	          // Each lookup failure is logged, recorded through FFDC with the inputs and rethrown
	          // wrapped. The whole bean build fails, not just the end dates.
	          throw new KpiAccessException(e);
	        } catch (DataAccessException e) {
	          if (logger.isLoggable(Level.SEVERE)) {
	            Object[] args = { e.toString() };
	            logger.logp(Level.SEVERE, CLASSNAME, "createKpiBeanFromMetaKpi(MetaKpi, calculatePeriodEndTimes)", Messages.getMessage("CWMKP5033E", args));
	          }
	          FFDCFilter.processException(e, CLASSNAME + "." + "createKpiBeanFromMetaKpi(MetaKpi, calculatePeriodEndTimes)", "1877", e, new Object[] { metaKpi, Boolean.valueOf(populateEndDates), repo });
	          

	          throw new KpiAccessException(e);
	        } catch (MonitorObjectNotFoundException e) {
	          if (logger.isLoggable(Level.SEVERE)) {
	            Object[] args = { e.toString() };
	            logger.logp(Level.SEVERE, CLASSNAME, "createKpiBeanFromMetaKpi(MetaKpi, calculatePeriodEndTimes)", Messages.getMessage("CWMKP5033E", args));
	          }
	          FFDCFilter.processException(e, CLASSNAME + "." + "createKpiBeanFromMetaKpi(MetaKpi, calculatePeriodEndTimes)", "1887", e, new Object[] { metaKpi, Boolean.valueOf(populateEndDates), repo });
	          

	          throw new KpiAccessException(e);
	        }
	        // The period is derived from the metric's type plus the converted client-form
	        // duration, basis and timezone, not the stored codes.
	        UTCDate[] dates = FilterHelper.getRepeatingPeriodStartAndEndDates(metricInfo.getProperty("metricType"), clientRepeatingPeriodDuration, clientRepeatingPeriodBasis, TimeZone.getTimeZone(clientTimezone), null);
	        


	        // index 1 holds the end of the current repeating period
	        UTCDate endOfPeriod = dates[1];
	        kpiBean.setRepeatingPeriodEndDate(endOfPeriod.getTime());
	        // The effective end is one millisecond past the period end, so the end instant itself
	        // falls inside the period. For example, a period end of 1000 gives an effective end
	        // date of 1001.
	        kpiBean.setEffectiveEndDate(Long.valueOf(endOfPeriod.getTime()).longValue() + 1L);
	      }
	      
	      kpiBean.setRollingPeriodDuration(getClientValueForRollingPeriodDuration(metaKpi.getRollingPeriodDuration()));
	      

	      kpiBean.setRollingPeriodQuantity(metaKpi.getRollingPeriodQuantity());
	      

	      kpiBean.setFixedPeriodStart(getClientValueForTimestamp(metaKpi.getFixedPeriodStart()));
	      Long fpe = getClientValueForTimestamp(metaKpi.getFixedPeriodEnd());
	      String fpt = getClientValueForTimezone(metaKpi.getFixedPeriodTimezone());
	      kpiBean.setFixedPeriodEnd(fpe);
	      kpiBean.setFixedPeriodTimezone(fpt);
	      // A stored fixed-period end replaces any effective end date set from the repeating
	      // period above. The check is on the stored value, not on the converted fpe.
	      if (metaKpi.getFixedPeriodEnd() != null) {
	        // The fixed end is held as local time in the fixed-period timezone and is converted to
	        // GMT here, while the fixed-period fields themselves stay in local form.
	        kpiBean.setEffectiveEndDate(GlobalizationUtils.convertLocalLongToGMT(fpt, fpe));
	      }
	    }
	    else
	    {
	      kpiBean.setCalculatedKpiExpression(metaKpi.getCalculatedKpiExpression());
	    }
	    // User, access and format fields are copied for both calc methods.
	    kpiBean.setUserId(metaKpi.getUserId());
	    kpiBean.setViewAccess(getClientValueForViewAccess(metaKpi.getViewAccess()));
	    

	    kpiBean.setFormatDecimalPrecision(metaKpi.getFormatDecimalPrecision());
	    

	    kpiBean.setFormatCurrency(metaKpi.getFormatCurrency());
	    kpiBean.setFormatPercentage(getClientValueForFormatPercentage(metaKpi.getFormatPercentage()));
	    

	    if (metaKpi.getKpiCacheValue() != null) {
	      kpiBean.setKpiCacheValue(new BigDecimal(metaKpi.getKpiCacheValue().doubleValue()));
	    }
	    if (metaKpi.getKpiLastCalculationTime() != null) {
	      kpiBean.setKpiLastCalculationTime(metaKpi.getKpiLastCalculationTime().getTimestamp());
	    }
	    kpiBean.setKpiCacheOverrideInterval(metaKpi.getKpiCacheOverrideInterval());
	    // Each history and prediction flag goes through a strict converter. One out-of-range
	    // stored code aborts the whole bean.
	    kpiBean.setEnableKpiHistory(getClientValueForEnableKpiHistory(metaKpi.getEnableKpiHistory()));
	    kpiBean.setEnableKpiPrediction(getClientValueForEnableKpiPrediction(metaKpi.getEnableKpiPredictions()));
	    // History time range method reuses the same converter as the KPI time period method.
	    kpiBean.setHistoryTimeRangeMethod(getClientValueForTimePeriodMethod(metaKpi.getHistTimeRangeMethod()));
	    kpiBean.setHistoryGranularity(getClientValueForHistoryGranularity(metaKpi.getHistGranularity()));
	    kpiBean.setHistoryRepeatingPeriodBasis(getClientValueForRepeatingPeriodBasis(metaKpi.getHistRepeatingPeriodBasis()));
	    kpiBean.setHistoryRepeatingPeriodDuration(getClientValueForRepeatingPeriodDuration(metaKpi.getHistRepeatingPeriodDuration()));
	    kpiBean.setHistoryRepeatingPeriodQuantity(metaKpi.getHistRepeatingPeriodQuantity());
	    
	    kpiBean.setHistoryRollingPeriodDuration(getClientValueForRollingPeriodDuration(metaKpi.getHistRollingPeriodDuration()));
	    
	    kpiBean.setHistoryRollingPeriodQuantity(metaKpi.getHistRollingPeriodQuantity());
	    
	    kpiBean.setHistoryTimeRangeStart(getClientValueForTimestamp(metaKpi.getHistTimeRangeStart()));
	    kpiBean.setHistoryTimeRangeEnd(getClientValueForTimestamp(metaKpi.getHistTimeRangeEnd()));
	    kpiBean.setHistoryTimezone(metaKpi.getHistTimezone());
	    kpiBean.setHistoryIncludePredictions(getClientValueForHistoryIncludePredictions(metaKpi.getHistIncludePredictions()));
	    kpiBean.setHistoryAllVersions(getClientValueForHistoryAllVersions(metaKpi.getHistAllVersions()));
	    kpiBean.setHistoryDisplayRanges(getClientValueForHistoryDisplayRanges(metaKpi.getHistDisplayRanges()));
	    kpiBean.setHistoryDisplayTarget(getClientValueForHistoryDisplayTarget(metaKpi.getHistDisplayTarget()));
	    kpiBean.setHistoryRetroActiveCalculationQuantity(metaKpi.getHistRetroActiveCalcQty());
	    kpiBean.setDefaultPredictionModelId(metaKpi.getDefaultPredictionModelId());
	    
	    if (logger.isLoggable(WsLevel.FINEST)) {
	      logger.logp(WsLevel.FINEST, CLASSNAME, "createKpiBeanFromMetaKpi(MetaKpi, calculatePeriodEndTimes)", "Exit");
	    }
	    return kpiBean;
	  }
}
