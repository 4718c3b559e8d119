package com.ibm.wbimonitor.kpi;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiMetricFilterBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.persistence.InvalidLengthException;
import com.ibm.wbimonitor.persistence.MetaKpiMetricFilter;
import com.ibm.wbimonitor.persistence.MetaKpiRange;
import com.ibm.wbimonitor.persistence.MetaMeasure;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.websphere.logging.WsLevel;
import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * Static helpers that copy fields between the persistence meta objects and the KPI SPI beans,
 * convert KPI ids between relative and model-qualified form, and validate a KPI's history
 * settings. Every method logs entry and exit at FINEST only.
 */
public class KpiUtility {
    private static final String CLASSNAME = KpiUtility.class.getName();
    
    
    /** The logger used by the KPI integration */
    protected static Logger logger = Logger.getLogger(KpiUtility.class.getName(),
        "com.ibm.wbimonitor.kpi.messages");
    
    
    /**
     * Only the measure name, aggregation type, data type and source metric id are set. All other
     * fields of kpiBean keep their values.
     */
    public static void copyMetaMeasureToKpiBean(MetaMeasure metaMeasure, KpiBean kpiBean) {
        String methodName = "copyMetaMeasureToKpiBean(MetaMeasure, KpiBean)";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry");
        }
        
        kpiBean.setMeasureName(metaMeasure.getDisplayName());
        kpiBean.setMeasureAggregationType(metaMeasure.getAggregationType());
        kpiBean.setMeasureType(metaMeasure.getMeasureDataType());
        
        // Add measure source metric ID
        kpiBean.setMeasureSourceMetricId(metaMeasure.getSourceMetricId());
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit");
        }
    }
    
    public static KpiRangeBean createKpiRangeBeanFromMetaKpiRange(MetaKpiRange metaKpiRange) {
        String methodName = "createKpiRangeBeanFromMetaKpiRange(MetaKpiRange)";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry");
        }
        
        KpiRangeBean kpiRangeBean = new KpiRangeBean();
        
        kpiRangeBean.setKpiRangeId(metaKpiRange.getKpiRangeId());
        kpiRangeBean.setKpiId(metaKpiRange.getKpiId());
        kpiRangeBean.setVersion(metaKpiRange.getVersion());
        
        kpiRangeBean.setDisplayName(metaKpiRange.getDisplayName());
        // Create the big decimals from the string form of the double values
        kpiRangeBean.setStartValue(new BigDecimal(metaKpiRange.getStartValue() + ""));
        kpiRangeBean.setEndValue(new BigDecimal(metaKpiRange.getEndValue() + ""));
        kpiRangeBean.setColor(metaKpiRange.getColor());
        kpiRangeBean.setIcon(metaKpiRange.getIcon());
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit");
        }
        return kpiRangeBean;
    }
    
    public static MetaKpiRange copyKpiRangeBeanToMetaKpiRange(KpiRangeBean rangeBean, MetaKpiRange metaKpiRange)
    throws InvalidLengthException {
        String methodName = "copyKpiRangeBeanToMetaKpiRange(KpiRangeBean, MetaKpiRange)";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry");
        }
        
        // The range id and version of metaKpiRange are not overwritten; only the fields below are
        // copied. The same instance that was passed in is returned.
        metaKpiRange.setKpiId(rangeBean.getKpiId());
        metaKpiRange.setDisplayName(rangeBean.getDisplayName());
        // The start and end values of the bean must be non-null. Digits beyond a double's
        // precision are rounded away here, so a value that went through
        // createKpiRangeBeanFromMetaKpiRange and back may differ from the bean's original.
        metaKpiRange.setStartValue(rangeBean.getStartValue().doubleValue());
        metaKpiRange.setEndValue(rangeBean.getEndValue().doubleValue());
        metaKpiRange.setColor(rangeBean.getColor());
        metaKpiRange.setIcon(rangeBean.getIcon());
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit");
        }
        return metaKpiRange;
    }
    
    public static KpiMetricFilterBean createKpiMetricFilterBeanFromMetaKpiMetricFilter(MetaKpiMetricFilter metaKpiMetricFilter) {
        String methodName = "createKpiMetricFilterBeanFromMetaKpiMetricFilter(MetaKpiMetricFilter)";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry");
        }
        
        KpiMetricFilterBean kpiMetricFilterBean = new KpiMetricFilterBean();
        
        kpiMetricFilterBean.setKpiMetricFilterId(metaKpiMetricFilter.getKpiMetricFilterId());
        kpiMetricFilterBean.setKpiId(metaKpiMetricFilter.getKpiId());
        kpiMetricFilterBean.setVersion(metaKpiMetricFilter.getVersion());
       
        kpiMetricFilterBean.setFilterMetricId(metaKpiMetricFilter.getFilterMetricId());
        // Operator and case sensitivity are stored in repository form, so they are translated to
        // client form rather than copied directly.
        kpiMetricFilterBean.setFilterOperator(
            getClientValueForFilterOperator(metaKpiMetricFilter.getFilterOperator()));
        
        kpiMetricFilterBean.setFilterOperatorCaseSensitive(
            getClientValueForFilterOperatorCaseSensitive(metaKpiMetricFilter.getFilterOperatorCaseSensitive()));
                
        kpiMetricFilterBean.setFilterValue(metaKpiMetricFilter.getFilterValue());
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit");
        }
        return kpiMetricFilterBean;
    }
    
    public static MetaKpiMetricFilter copyKpiMetricFilterBeanToMetaKpiMetricFilter(KpiMetricFilterBean metricFilterBean, MetaKpiMetricFilter metaKpiMetricFilter)
    throws InvalidLengthException {
        String methodName = "copyKpiMetricFilterBeanToMetaKpiMetricFilter(KpiMetricFilterBean, MetaKpiMetricFilter)";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry");
        }
        
        // The filter id and version of metaKpiMetricFilter are left as they were. Operator and
        // case sensitivity go through the repository-form translators, mirroring the client-form
        // translation in createKpiMetricFilterBeanFromMetaKpiMetricFilter.
        metaKpiMetricFilter.setKpiId(metricFilterBean.getKpiId());
        
        metaKpiMetricFilter.setFilterMetricId(metricFilterBean.getFilterMetricId());
        metaKpiMetricFilter.setFilterOperator(
            getReposValueForFilterOperator(metricFilterBean.getFilterOperator()));
        metaKpiMetricFilter.setFilterOperatorCaseSensitive(getReposValueForFilterOperatorCaseSensitive(metricFilterBean.isFilterOperatorCaseSensitive()));
        metaKpiMetricFilter.setFilterValue(metricFilterBean.getFilterValue());
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit");
        }
        return metaKpiMetricFilter;
    }
    
    /**
     * Convert a relative kpi ID to a model qualified kpi ID
     * @param relativeKpiId The relative KPI id
     * @param namespace The Kpi name space for this KPI model.
     * @return A model-qualified KPI id, in the format /namespace/kpiid
     */
    public static String convertRelativeKpiIdToModelQualifiedKpiId(String relativeKpiId, String namespace) {
        String methodName = "convertRelativeKpiIdToModelQualifiedKpiId(String, String)";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry");
        }
        // Examples: ("k", "ns") gives "/ns/k" and ("k", "/ns") gives "/ns/k". A trailing slash is
        // kept, so "ns/" gives "/ns//k". namespace must be non-null.
        String modelQualifiedKpiId = "";
       
        // Namespace must begin with a slash
        if (!namespace.startsWith("/")) {
            modelQualifiedKpiId += "/";
        }
        
        modelQualifiedKpiId += (namespace + "/" + relativeKpiId);
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit");
        }
        return modelQualifiedKpiId;
    }

    /**
     * Obtain a relative KPI id, given a KPI id qualified by its namespace.
     * @param modelQualifiedKpiId The model qualified KPI ID, in the format namespace/kpiid
     * @return The relative KPI ID, which is in the format kpiid.
     */
    public static String convertModelQualifiedKpiIdToRelativeKpiId(String modelQualifiedKpiId) {
        
        /*
         * To convert a model qualified KPI id, we need to extract the feature portion from the model qualified KPI id.
         * A model qualified KPI ID has the format below:
         * "/namespace/feature"
         * The 'feature' portion is everything that is after the last '/'.
         */
        String methodName = "convertModelQualifiedKpiIdToRelativeKpiId(String)";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry");
        }
        
        String relativeKpiId = null;
        
        if (modelQualifiedKpiId != null) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit");
            }
        
            // Note: If the KPI id has no slash, just return what we got
            relativeKpiId = modelQualifiedKpiId.substring(modelQualifiedKpiId.lastIndexOf("/") +1, modelQualifiedKpiId.length());
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit");
        }
        
        return relativeKpiId;
    }

    /**
     * This function verifies that the kpi history specification of the given kpi bean
     * is valid according to the kpi specification
     * @param kpi the kpi bean whose history settings are checked
     * @throws IllegalArgumentException in case an invalid argument is given.
     */
    public static void validateKpiHistory(KpiBean kpi) throws IllegalArgumentException {
        // Checks run in a fixed order and the first failure throws. The order therefore decides
        // which message the caller sees when several settings are wrong. The time range checks
        // below run only when a history time range method is set.
        final String methodName = "validateKpiHistory(granularity, rollingperiodduration, rollingperiodquantity, " +
                "timerangestart, timerangeend, timezone)";
        
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry");
       
        String granularity = kpi.getHistoryGranularity();
        Integer granularityIntValue = null;
        
        // The repository value of the granularity is what the period-duration comparisons below
        // are made against.
        if (kpi.getHistoryGranularity() != null) 
            granularityIntValue = getReposValueForHistoryGranularity(kpi.getHistoryGranularity()).intValue();
        
        String historyTimeRangeMethod = kpi.getHistoryTimeRangeMethod();
        String historyRepeatingPeriodBasis = kpi.getHistoryRepeatingPeriodBasis();
        String historyRepeatingPeriodDuration = kpi.getHistoryRepeatingPeriodDuration();
        Integer historyRepeatingPeriodQuantity = kpi.getHistoryRepeatingPeriodQuantity();
        String historyRollingPeriodDuration = kpi.getHistoryRollingPeriodDuration();
        Integer historyRollingPeriodQuantity = kpi.getHistoryRollingPeriodQuantity();
        UTCDate historyTimeRangeStart = null;
        
        // Start and end stay null when absent. The fixedPeriod checks rely on this to report a
        // missing start or end.
        if (kpi.getHistoryTimeRangeStart() != null)
            historyTimeRangeStart = new UTCDate(kpi.getHistoryTimeRangeStart().longValue());
        
        UTCDate historyTimeRangeEnd = null;
        
        if (kpi.getHistoryTimeRangeEnd() != null)
            historyTimeRangeEnd = new UTCDate(kpi.getHistoryTimeRangeEnd().longValue());
        
        boolean kpiHistoryAllVersions = kpi.isHistoryAllVersions();
        
        /*
         * Prediction requires that a KPI is a historical KPI
         */
        if ((!kpi.isEnableKpiHistory()) && (kpi.isEnableKpiPrediction())) {
            Object[] inserts = new Object[] {};
            if (logger.isLoggable(WsLevel.WARNING)) {
                logger.logp(WsLevel.WARNING, CLASSNAME, methodName, Messages.getMessage("CWMKP5276E", inserts));
            }
            throw (new IllegalArgumentException(Messages.getMessage("CWMKP5276E", inserts)));
        }
        
        if ((kpi.isEnableKpiPrediction()) && (!kpi.isEnableKpiHistory())) {
            Object[] inserts = new Object[] {};
            if (logger.isLoggable(WsLevel.WARNING)) {
                logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
                    Messages.getMessage("CWMKP5277E", inserts));
            }
            throw (new IllegalArgumentException(Messages.getMessage("CWMKP5277E", inserts)));
        }
        
        /* Special check for the time period checks */
        if (kpi.getTimePeriodMethod() != null)
        if (kpi.getTimePeriodMethod() == "repeatingPeriod") {
            if (kpi.getRepeatingPeriodDuration() != null) {
                Integer shortRepeatingDurationValue = getReposValueForRepeatingPeriodDuration(kpi.getRepeatingPeriodDuration()).intValue();
                // A repeating period whose repository duration value is larger than the
                // granularity's repository value is rejected. Both client-form names are put into
                // the message.
                if (shortRepeatingDurationValue > granularityIntValue) {
                    Object[] inserts = new Object[] {
                            getClientValueForHistoryGranularity(granularityIntValue.shortValue()),
                            getClientValueForRepeatingPeriodDuration(shortRepeatingDurationValue.shortValue()) };
                    if (logger.isLoggable(WsLevel.WARNING)) {
                        logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
                                Messages.getMessage("CWMKP5274E", inserts));
                    }
                    throw (new IllegalArgumentException(Messages.getMessage("CWMKP5274E", inserts)));
                }
            }
        } else if (kpi.getTimePeriodMethod() == "rollingPeriod") {
            if (kpi.getRollingPeriodDuration() != null) {
                // Same rule as the repeating period check, but with the rolling period duration
                // and message CWMKP5275E.
                Integer shortRollingDurationValue = getReposValueForRollingPeriodDuration(kpi.getRollingPeriodDuration()).intValue();
                // A rolling period duration with the repository value 6 is exempt from this check
                if ((shortRollingDurationValue > granularityIntValue) &&
                        (shortRollingDurationValue != 6)) {
                    Object[] inserts = new Object[] {
                            getClientValueForHistoryGranularity(granularityIntValue.shortValue()),
                            getClientValueForRollingPeriodDuration(shortRollingDurationValue.shortValue()) };
                    if (logger.isLoggable(WsLevel.WARNING)) {
                        logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
                                Messages.getMessage("CWMKP5275E", inserts));
                    }
                    throw (new IllegalArgumentException(Messages.getMessage("CWMKP5275E", inserts)));
                }
            }
        }
        
        
        /* Verify if the given granularity is a valid granularity */
        if ((granularity != null) &&
            !(granularity.equals("yearly")) &&
            !(granularity.equals("quarterly")) &&
            !(granularity.equals("monthly")) && 
            !(granularity.equals("weekly")) && 
            !(granularity.equals("daily")) && 
            !(granularity.equals("hourly"))) {
               Object[] inserts = new Object[] {granularity};
               throw (new IllegalArgumentException(Messages.getMessage("CWMKP5251E", inserts)));
        }
        
        /* Only if a time range method is given, the validation below is applied */
        if (historyTimeRangeMethod != null) {
            
            /* Verify if the given historyTimeRangeMethod is a valid method */
            if ((!historyTimeRangeMethod.equals("fixedPeriod")) &&  
                    (!historyTimeRangeMethod.equals("rollingPeriod")) &&
                    (!historyTimeRangeMethod.equals("repeatingPeriod"))) {
                Object[] inserts = new Object[] {historyTimeRangeMethod};
                throw (new IllegalArgumentException(Messages.getMessage("CWMKP5262E", inserts)));
            }
            
            /* Do more checks in case the time range method is fixedPeriod */
            if ((historyTimeRangeMethod.equals("fixedPeriod"))) {
                // Ensure that granularity has a value
                if (granularity == null) {
                    Object[] inserts = new Object[] {};
                    throw (new IllegalArgumentException(Messages.getMessage("CWMKP5273E", inserts)));
                }
                
                // Ensure that startTime has a value
                if (historyTimeRangeStart == null) {
                    Object[] inserts = new Object[] {};
                    throw (new IllegalArgumentException(Messages.getMessage("CWMKP5271E", inserts)));
                }

                // Ensure that endtime has a value
                if (historyTimeRangeEnd == null) {
                    Object[] inserts = new Object[] {};
                    throw (new IllegalArgumentException(Messages.getMessage("CWMKP5272E", inserts)));
                }
                
                /* In case the time range ends before it starts, an exception is thrown */
                if ((historyTimeRangeStart != null || historyTimeRangeEnd != null) && (historyTimeRangeEnd.before(historyTimeRangeStart))) {
                    Object[] inserts = new Object[] {historyTimeRangeStart,historyTimeRangeEnd};
                    throw (new IllegalArgumentException(Messages.getMessage("CWMKP5257E", inserts)));
                }
            }

            /* Do more checks in case the time range method is repeatingPeriod */
            if ((historyTimeRangeMethod.equals("repeatingPeriod"))) {
                
                // Ensure that granularity has a value
                if (granularity == null) {
                    Object[] inserts = new Object[] {};
                    throw (new IllegalArgumentException(Messages.getMessage("CWMKP5273E", inserts)));
                }

                // Ensure that historyRepeatingPeriodBasis has a valid value (not null, not invalid)
                if (historyRepeatingPeriodBasis == null) {
                    Object[] inserts = new Object[] {};
                    throw (new IllegalArgumentException(Messages.getMessage("CWMKP5266E", inserts)));
                } else if (!historyRepeatingPeriodBasis.equals("periodInProgress") && 
                        (!historyRepeatingPeriodBasis.equals("previousPeriod"))) {
                    Object[] inserts = new Object[] {historyRepeatingPeriodBasis};
                    throw (new IllegalArgumentException(Messages.getMessage("CWMKP5258E", inserts)));
                }
                // Ensure that historyRepeatingPeriodDuration has a valid value (not null, not invalid).
                if (historyRepeatingPeriodDuration == null) {
                    Object[] inserts = new Object[] {};
                    throw (new IllegalArgumentException(Messages.getMessage("CWMKP5267E", inserts)));
                }

                else if ((!historyRepeatingPeriodDuration.equalsIgnoreCase("yearly")) &&
                        (!historyRepeatingPeriodDuration.equals("quarterly")) &&
                        (!historyRepeatingPeriodDuration.equals("monthly")) &&
                        (!historyRepeatingPeriodDuration.equals("weekly")) && 
                        (!historyRepeatingPeriodDuration.equals("daily"))) {
                    Object[] inserts = new Object[] {historyRepeatingPeriodDuration};
                    throw (new IllegalArgumentException(Messages.getMessage("CWMKP5259E", inserts)));
                }

                // A yearly duration is rejected together with an hourly granularity
                else if ((historyRepeatingPeriodDuration.equalsIgnoreCase("yearly")) &&
                    (granularity.equals("hourly"))){
                    Object[] inserts = new Object[] { granularity, historyRepeatingPeriodDuration };
                    throw (new IllegalArgumentException(Messages.getMessage("CWMKP5264E", inserts)));
                }
                
                // Ensure that historyRepeatingPeriodQuantity has a valid value (not null)
                if (historyRepeatingPeriodQuantity == null) {
                    Object[] inserts = new Object[] {};
                    throw (new IllegalArgumentException(Messages.getMessage("CWMKP5268E", inserts)));
                }

                // The accepted range is 0 to 1000 inclusive. 0 and 1000 pass, while -1 and 1001
                // are rejected with the value in the message.
                if (historyRepeatingPeriodQuantity > 1000 || historyRepeatingPeriodQuantity < 0) {
                    Object[] inserts = new Object[] {historyRepeatingPeriodQuantity};
                    throw (new IllegalArgumentException(Messages.getMessage("CWMKP5362E", inserts)));
                }
                
            }
            
            /* Do more checks in case the time range method is rollingPeriod */
            if ((historyTimeRangeMethod.equals("rollingPeriod"))) {
                
                // Ensure that granularity has a value
                if (granularity == null) { 
                    Object[] inserts = new Object[] {};
                    throw (new IllegalArgumentException(Messages.getMessage("CWMKP5273E", inserts)));
                }

                // Ensure that historyRollingPeriodDuration has a valid value (not null, not invalid).
                if (historyRollingPeriodDuration == null) {
                    Object[] inserts = new Object[] {};
                    throw (new IllegalArgumentException(Messages.getMessage("CWMKP5269E", inserts)));
                } else if ((historyRollingPeriodDuration.equalsIgnoreCase("years")) &&
                        (granularity.equals("hourly"))){
                    Object[] inserts = new Object[] { granularity, historyRollingPeriodDuration };
                    throw (new IllegalArgumentException(Messages.getMessage("CWMKP5265E", inserts)));
                }
                else if ((!historyRollingPeriodDuration.equals("years")) &&
                        (!historyRollingPeriodDuration.equals("quarters")) &&
                        (!historyRollingPeriodDuration.equals("months")) &&
                        (!historyRollingPeriodDuration.equals("weeks")) && 
                        (!historyRollingPeriodDuration.equals("days")) &&
                        (!historyRollingPeriodDuration.equals("hours"))) {
                    Object[] inserts = new Object[] {historyRollingPeriodDuration};
                    throw (new IllegalArgumentException(Messages.getMessage("CWMKP5252E", inserts)));
                }
                
                // Ensure that historyRollingPeriodQuantity has a valid value (not null)
                if (historyRollingPeriodQuantity == null) {
                    Object[] inserts = new Object[] {};
                    throw (new IllegalArgumentException(Messages.getMessage("CWMKP5270E", inserts)));
                }

                // Same 0 to 1000 inclusive range as the repeating quantity, but reported with
                // CWMKP5256E.
                if (historyRollingPeriodQuantity > 1000 || historyRollingPeriodQuantity < 0) {
                    Object[] inserts = new Object[] {historyRollingPeriodQuantity};
                    throw (new IllegalArgumentException(Messages.getMessage("CWMKP5256E", inserts)));
                }
            }

            /* A history for all versions is not allowed with the version aggregation mode 'single version' */
            if (kpiHistoryAllVersions && kpi.getVersionAggregation().equalsIgnoreCase("singleVersion")) {                    
                Object[] inserts = new Object[] {kpi.getKpiId(), kpi.getVersion()};
                throw (new IllegalArgumentException(Messages.getMessage("CWMKP5261E", inserts)));
            }
        }
        
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit");
    }
}
