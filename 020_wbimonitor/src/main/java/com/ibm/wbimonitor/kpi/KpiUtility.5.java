package com.ibm.wbimonitor.kpi;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiContextBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiMetricFilterBean;
import com.ibm.wbimonitor.persistence.InvalidLengthException;
import com.ibm.wbimonitor.persistence.MetaKpi;
import com.ibm.wbimonitor.persistence.MetaKpiContext;
import com.ibm.wbimonitor.persistence.MetaKpiContextNoBlob;
import com.ibm.wbimonitor.persistence.MetaMonitorContext;
import com.ibm.wbimonitor.persistence.MetaMonitorMetric;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Static helpers that map KPI beans to repository objects and back, and turn bean values into the
 * short codes the repository objects take. They keep no state apart from the shared logger.
 */
public class KpiUtility {    
		
	private static final String CLASSNAME = KpiUtility.class.getName();
	/**
	 * The logger is tied to the KPI message bundle, so message keys passed to it resolve through
	 * that bundle.
	 */
	protected static Logger logger = Logger.getLogger(KpiUtility.class.getName(),"com.ibm.wbimonitor.kpi.messages");
	
	
	/**
	 * Writes the bean's fields into the given metaKpi and returns that same object, not a copy.
	 * Fields the bean has no value for are still set, except the target, which keeps its old value
	 * when the bean's target is null.
	 */
	public static MetaKpi addKpiBean(KpiBean bean, MetaKpi metaKpi) throws InvalidLengthException {
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, "addKpiBean(KpiBean, MetaKpi)","Entry");
		}		
		metaKpi.setModelId(bean.getModelId());
		metaKpi.setKpiContextId(bean.getKpiContextId());
		metaKpi.setDisplayName(bean.getDisplayName());
		metaKpi.setDescription(bean.getDescription());
		metaKpi.setKpiOrigin(getReposValueForKpiOrigin(bean.getKpiOrigin()));
		metaKpi.setKpiDataType(getReposValueForKpiDataType(bean.getKpiDataType()));
		// A null target is not copied, so a metaKpi that is reused keeps its earlier target. A
		// non-null target is stored as a new Double built from doubleValue().
		if (bean.getTarget() != null){ 
			metaKpi.setTarget(new Double(bean.getTarget().doubleValue()));
		}
		metaKpi.setKpiRangeType(getReposValueForKpiRangeType(bean.getKpiRangeType()));
		metaKpi.setKpiCalcMethod(getReposValueForKpiCalcMethod(bean.getKpiCalcMethod()));
		// The calc method must not be null here, because equalsIgnoreCase is called on it. Only
		// "aggregated", in any case, takes this branch. Any other value counts as a calculated
		// KPI.
		if (bean.getKpiCalcMethod().equalsIgnoreCase("aggregated")) {
			metaKpi.setAggregatedMeasureId(bean.getAggregatedMeasureId());
			metaKpi.setAggregationFunction(bean.getAggregationFunction());
			metaKpi.setAggregatedMetricId(bean.getAggregatedMetricId());
			metaKpi.setVersionAggregation(getReposValueForVersionAggregation(bean.getVersionAggregation()));
			metaKpi.setTimePeriodMetricId(bean.getTimePeriodMetricId());
			metaKpi.setTimePeriodMethod(getReposValueForTimePeriodMethod(bean.getTimePeriodMethod()));
			metaKpi.setRepeatingPeriodDuration(getReposValueForRepeatingPeriodDuration(bean.getRepeatingPeriodDuration()));
			metaKpi.setRepeatingPeriodBasis(getReposValueForRepeatingPeriodBasis(bean.getRepeatingPeriodBasis()));
			metaKpi.setRepeatingPeriodTimezone(getReposValueForTimezone(bean.getRepeatingPeriodTimezone()));
			metaKpi.setRollingPeriodDuration(getReposValueForRollingPeriodDuration(bean.getRollingPeriodDuration()));
			metaKpi.setRollingPeriodQuantity(bean.getRollingPeriodQuantity());
			metaKpi.setFixedPeriodStart(getReposValueForTimestamp(bean.getFixedPeriodStart()));
			metaKpi.setFixedPeriodEnd(getReposValueForTimestamp(bean.getFixedPeriodEnd()));
			metaKpi.setFixedPeriodTimezone(getReposValueForTimezone(bean.getFixedPeriodTimezone()));
		} else {
			metaKpi.setCalculatedKpiExpression(bean.getCalculatedKpiExpression());
		}
		metaKpi.setUserId(bean.getUserId());
		
		metaKpi.setViewAccess(getReposValueForViewAccess(bean.getViewAccess()));
		metaKpi.setFormatDecimalPrecision(bean.getFormatDecimalPrecision());
		metaKpi.setFormatCurrency(bean.getFormatCurrency());
		metaKpi.setFormatPercentage(getReposValueForFormatPercentage(bean.isFormatPercentage()));			
		metaKpi.setEnableKpiHistory(getReposValueForEnableKpiHistory(bean.isEnableKpiHistory()));
		// The history time range method uses the same mapping as the aggregated time period
		// method, so both share one set of codes.
		metaKpi.setHistTimeRangeMethod(getReposValueForTimePeriodMethod(bean.getHistoryTimeRangeMethod()));
		metaKpi.setHistRepeatingPeriodBasis(getReposValueForRepeatingPeriodBasis(bean.getHistoryRepeatingPeriodBasis()));
		metaKpi.setHistRepeatingPeriodDuration(getReposValueForRepeatingPeriodDuration(bean.getHistoryRepeatingPeriodDuration()));
		metaKpi.setHistRepeatingPeriodQuantity(bean.getHistoryRepeatingPeriodQuantity());
		metaKpi.setHistRollingPeriodDuration(getReposValueForRollingPeriodDuration(bean.getHistoryRollingPeriodDuration()));
		metaKpi.setHistRollingPeriodQuantity(bean.getHistoryRollingPeriodQuantity());
		
		metaKpi.setHistTimeRangeStart(getReposValueForTimestamp(bean.getHistoryTimeRangeStart()));
		metaKpi.setHistTimeRangeEnd(getReposValueForTimestamp(bean.getHistoryTimeRangeEnd()));
		metaKpi.setHistTimezone(getReposValueForTimezone(bean.getHistoryTimezone()));
		metaKpi.setHistIncludePredictions(getReposValueForHistoryIncludePredictions(bean.isHistoryIncludePredictions()));		
		metaKpi.setHistAllVersions(getReposValueForHistoryAllVersions(bean.isHistoryAllVersions()));
		if (logger.isLoggable(WsLevel.FINEST)) {
		    logger.logp(WsLevel.FINEST, CLASSNAME,"addKpiBean(KpiBean, MetaKpi)","Exit");
		}
		return metaKpi;
	}	
	
	/**
	 * Maps a granularity name, in any case, to a code running from coarse to fine: yearly 0,
	 * quarterly 1, monthly 2, weekly 3, daily 4, hourly 5. For example, "Weekly" gives 3.
	 */
	public static Short getReposValueForHistoryGranularity(String type) throws IllegalArgumentException {
		// The argument is part of the method name that goes to the trace, so each call logs the
		// value it received.
		String methodName = "getReposValueForHistoryGranularity(" + type + ")";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName,"Entry");
		}
		// A null name is allowed and gives null, not an exception. Callers must handle a null
		// Short.
		if (type == null) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName,"Exit:  Returned: ");
			}
			return null;
		} else if (type.equalsIgnoreCase("yearly")) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: 0");
				
			}
			return new Short((short) 0);
		} else if (type.equalsIgnoreCase("quarterly")) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName,"Exit:  Returned: 1");
			}
			return new Short((short) 1);
		} else if (type.equalsIgnoreCase("monthly")) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName,"Exit:  Returned: 2");
			}
			return new Short((short) 2);
		} else if (type.equalsIgnoreCase("weekly")) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName,"Exit:  Returned: 3");
			}
			return new Short((short) 3);
		} else if (type.equalsIgnoreCase("daily")) {	
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName,"Exit:  Returned: 4");
			}
			return new Short((short) 4);
		} else if (type.equalsIgnoreCase("hourly")) {	
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName,"Exit:  Returned: 5");
			}
			return new Short((short) 5);
		} else {
			Object[] args = {type};
			if (logger.isLoggable(WsLevel.WARNING)) {
				logger.logp(WsLevel.WARNING, CLASSNAME, methodName, Messages.getMessage("CWMKP5251E", args));
			}
			throw new IllegalArgumentException(Messages.getMessage("CWMKP5251E", args));
		}
	}	
	
	/**
	 * true gives 1 and false gives 0. The other boolean flag mappers in this class follow the same
	 * rule.
	 */
	public static short getReposValueForEnableKpiHistory(boolean value) {
		String methodName = "getReposValueForEnableKpiHistory(" + value + ")";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName,"Entry");
		}
		if (value) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName,"Exit:  Returned: 1");
			}
			return 1;
		} else {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName,"Exit:  Returned: 0");
			}
			return 0;
		}
	}	
	
	public static short getReposValueForEnableKpiPrediction(boolean value) {
		String methodName = "getReposValueForEnableKpiPrediction(" + value + ")";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName,"Entry");
		}
		if (value) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName,"Exit:  Returned: 1");
			}
			return 1;
		} else {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName,"Exit:  Returned: 0");
			}
			return 0;
		}
	}
	
	public static short getReposValueForHistoryAllVersions(boolean value) {
		String methodName = "getReposValueForHistoryAllVersions(" + value + ")";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName,"Entry");
		}
		if (value) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName,"Exit:  Returned: 1");
			}
			return 1;
		} else {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName,"Exit:  Returned: 0");
			}
			return 0;
		}
	}
	
	public static short getReposValueForHistoryIncludePredictions(boolean value) {
		String methodName = "getReposValueForHistoryIncludePredictions(" + value + ")";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName,"Entry");
		}
		if (value) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName,"Exit:  Returned: 1");
			}
			return 1;
		} else {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName,"Exit:  Returned: 0");
			}
			return 0;
		}
	}	
	
	public static short getReposValueForHistoryDisplayRanges(boolean value) {
		String methodName = "getReposValueForHistoryDisplayRanges(" + value + ")";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName,"Entry");
		}
		if (value) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName,"Exit:  Returned: 1");
			}
			return 1;
		} else {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName,"Exit:  Returned: 0");
			}
			return 0;
		}
	}
	
	public static short getReposValueForHistoryDisplayTarget(boolean value) {
		String methodName = "getReposValueForHistoryDisplayTarget(" + value + ")";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName,"Entry");
		}
		if (value) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName,"Exit:  Returned: 1");
			}
			return 1;
		} else {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASSNAME, methodName,"Exit:  Returned: 0");
			}
			return 0;
		}
	}	
	
	/**
	 * Copies only the id, display name and view name. The view name becomes the bean's table name.
	 */
	public static void copyMetaMonitorContextToKpiBean(MetaMonitorContext metaMonitorContext, KpiBean bean) {
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, "copyMetaMonitorContextToKpiBean(MetaMonitorContext, KpiBean)","Entry");
		}		
		bean.setMcId(metaMonitorContext.getMCId());
		bean.setMcName(metaMonitorContext.getDisplayName());
		bean.setMcTableName(metaMonitorContext.getViewName());		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, "copyMetaMonitorContextToKpiBean(MetaMonitorContext, KpiBean)", "Exit");
		}
	}
		
	/**
	 * Fills the bean's aggregated-metric fields, including its id and monitoring context id. The
	 * measure and time-period copies below fill different bean fields from the same kind of
	 * source.
	 */
	public static void copyMetaMonitorMetricToKpiBeanAggregatedMetric(MetaMonitorMetric metaMonitorMetric, KpiBean bean) {
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, "copyMetaMonitorMetricToKpiBeanAggregatedMetric(MetaMonitorMetric, KpiBean)","Entry");
		}		
		bean.setAggregatedMetricColumnName(metaMonitorMetric.getColumnName());
		bean.setAggregatedMetricId(metaMonitorMetric.getMetricId());
		bean.setAggregatedMetricName(metaMonitorMetric.getDisplayName());
		bean.setAggregatedMetricType(metaMonitorMetric.getMetricType());
		bean.setAggregatedMcId(metaMonitorMetric.getMCId());
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, "copyMetaMonitorMetricToKpiBeanAggregatedMetric(MetaMonitorMetric, KpiBean)", "Exit");
		}
	}
	
	public static void copyMetaMonitorModelToKpiBean(ModelVersion metaModel, KpiBean bean) {
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, "copyMetaMonitorModelToKpiBean(MetaModel, KpiBean)","Entry");
		}		
		bean.setModelName(metaModel.getDisplayName());		
		bean.setSchemaName(metaModel.getSchemaName());
		bean.setKpiCacheRefreshInterval(metaModel.getKpiCacheRefreshInterval());
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, "copyMetaMonitorModelToKpiBean(MetaModel, KpiBean)", "Exit");
		}
	}
	
	/**
	 * Only the display name is taken from the context record without the blob.
	 */
	public static void copyMetaKpiContextNoBlobToKpiBean(MetaKpiContextNoBlob metaKpiContextNoBlob, KpiBean bean) {
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, "copyMetaKpiContextNoBlobToKpiBean(MetaKpiContext, KpiBean)","Entry");
		}		
		bean.setKpiContextDisplayName(metaKpiContextNoBlob.getDisplayName());
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, "copyMetaKpiContextNoBlobToKpiBean(MetaKpiContext, KpiBean)", "Exit");
		}
	}
	
	/**
	 * Returns the bean it was given. The diagram itself is not copied; only whether one exists.
	 */
	public static KpiContextBean copyMetaKpiContextToKpiContextBean(MetaKpiContext metaKpiContext, KpiContextBean bean) {
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, "copyMetaKpiContextToKpiContextBean(MetaKpiContext, KpiContextBean)","Entry");
		}		
		bean.setKpiContextId(metaKpiContext.getKpiContextId());
		bean.setDisplayName(metaKpiContext.getDisplayName());
		bean.setModelId(metaKpiContext.getModelId());
		bean.setVersion(metaKpiContext.getVersion());
		boolean diagramExists = (metaKpiContext.getDiagram() != null)? true: false;
		bean.setDiagramExists(diagramExists);		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, "copyMetaKpiContextToKpiContextBean(MetaKpiContext, KpiContextBean)", "Exit");
		}
		return bean;
	}	
	
	/**
	 * Unlike the aggregated-metric copy, this sets no metric id on the bean.
	 */
	public static void copyMetaMonitorMetricToKpiBeanMeasureMetric(MetaMonitorMetric metaMonitorMetric, KpiBean bean) {
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, "copyMetaMonitorMetricToKpiBeanMeasureMetric(MetaMonitorMetric, KpiBean)","Entry");
		}		
		bean.setMeasuresMetricName(metaMonitorMetric.getDisplayName());
		bean.setMeasuresMetricType(metaMonitorMetric.getMetricType());
		bean.setMeasuresMetricColumnName(metaMonitorMetric.getColumnName());
		bean.setMeasuresMcId(metaMonitorMetric.getMCId());
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, "copyMetaMonitorMetricToKpiBeanMeasureMetric(MetaMonitorMetric, KpiBean)", "Exit");
		}
	}
	
	/**
	 * Only the name and column name are copied for the time-period metric. Its type and monitoring
	 * context id are not set.
	 */
	public static void copyMetaMonitorMetricToKpiBeanTimeMetric(MetaMonitorMetric metaMonitorMetric, KpiBean bean) {
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, "copyMetaMonitorMetricToKpiBeanTimeMetric(MetaMonitorMetric, KpiBean)","Entry");
		}		
		bean.setTimePeriodMetricName(metaMonitorMetric.getDisplayName());
		bean.setTimePeriodMetricColumnName(metaMonitorMetric.getColumnName());
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, "copyMetaMonitorMetricToKpiBeanTimeMetric(MetaMonitorMetric, KpiBean)", "Exit");
		}
	}
	
	/**
	 * Sets only the name, column and type fields of the filter bean. Other filter settings on the
	 * bean are left as they are.
	 */
	public static void copyMetaMonitorMetricToKpiMetricFilterBean(MetaMonitorMetric metaMonitorMetric, KpiMetricFilterBean bean) {
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, "copyMetaMonitorMetricToKpiMetricFilterBean(MetaMonitorMetric, KpiMetricFilterBean)","Entry");
		}		
		bean.setFilterMetricName(metaMonitorMetric.getDisplayName());
		bean.setFilterMetricColumnName(metaMonitorMetric.getColumnName());
		bean.setFilterMetricType(metaMonitorMetric.getMetricType());
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, "copyMetaMonitorMetricToKpiMetricFilterBean(MetaMonitorMetric, KpiMetricFilterBean)", "Exit");
		}
	}
}
