package com.ibm.wbimonitor.kpi;
import com.ibm.icu.text.NumberFormat;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONArtifact;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.kpi.spi.KpiAccessException;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiPredictionModelBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.resources.g11n.GlobalizationInfo;
import com.ibm.wbimonitor.resources.g11n.GlobalizationUtils;
import com.ibm.wbimonitor.rest.exceptions.InvalidPayloadException;
import com.ibm.wbimonitor.rest.util.ResourceUtils;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Builds the REST JSON for a KPI definition. The same String return carries either the serialized
 * KPI or an error status.
 */
public class KpiUtility {

    // Set non-localized debug string for runtime trace
    private final static String CLASSNAME = KpiUtility.class.getName();

    protected static Logger logger = Logger.getLogger(KpiUtility.class.getName(), "com.ibm.wbimonitor.kpi.messages");

    /**
     * Creates an output JSON object for an input Kpi Bean.
     * @param kpiBean The Kpi bean that holds the data
     * @return the serialized JSON output on success, rest service response otherwise.
     *
     * Output Fields:
     * -KPI ID
     * -Model ID
     * -Version
     * -User ID
     * -KPI Display Name
     * -KPI Description
     * -KPI Data Type
     * -KPI Range Type
     * -Target
     * -KPI Calc Method
     * -Aggregated Metric ID
     * -Aggregated Metric Name
     * -Aggregated Metric Type
     * -Aggregated Metric MC ID
     * -Aggregated Metric MC Name
     * -Aggregated Function
     * -Time Period Metric ID
     * -Time Period Metric Name
     * -Time Period Method
     * -Repeating Period Duration
     * -Repeating Period Basis
     * -Repeating Period Timezone
     * -Effective End Date
     * -Rolling Period Duration
     * -Rolling Period Quantity
     * -Fixed Period Start
     * -Fixed Period End
     * -Fixed Period Timezone
     * -Calculated KPI Expression
     * -View Access
     * -Format Decimal Precision
     * -Format Currency
     * -Format Percentage
     * -KPI Metric Filter Array
     * -KPI Range Array
     *    -KPI Range Start Value
     *    -KPI Range End Value
     *    -KPI Range Color
     *    -KPI Range Icon
     * -Prediction Model Array
     *    -Prediction Model ID
     *    -Prediction Model Name
     *    -Prediction Interval Unit
     * -Version Aggregation
     * -Enable KPI History
     * -History Include Predictions
     * -Enable KPI Prediction
     * -KPI Cache Override Interval
     * -KPI History Granularity Options
     * -KPI History Defaults
     *    -History Valid From
     *    -History Time Range Method
     *    -History Granularity
     *    -History Repeating Period Basis
     *    -History Repeating Period Duration
     *    -History Repeating Period Quantity
     *    -History Rolling Period Duration
     *    -History Rolling Period Quantity
     *    -History Time Range Start
     *    -History Time Range End
     *    -History Timezone
     *    -History All Versions
     *    -History Display Ranges
     *    -History Display Target
     *
     */
    public static String createOutputFromKpiBean(KpiBean kpiBean,
                                                 List     predictionModelBeans,
                                                 boolean  showValue,
                                                 HashMap<String, Object> requestHeaders,
                                                 String   jsonString,
                                                 List warnings) {

        final String METHODNAME = "createOutputFromKpiBean()";
        if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Entry");
        // kpiBean must not be null. It is dereferenced here when FINER tracing is on, and
        // unconditionally a few lines below.
        if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Input kpiBean: " + kpiBean.toString());

        //Create a JSON object for KPI specific definition parms
        JSONObject jsonKpiDef = new JSONObject();

        // Get the JSON input Body
        JSONArtifact jsonInput = null;
        InvalidPayloadException ipe = null;
        try {
            // An unparseable body ends the method early. The returned string is then an error
            // status built from the exception, not KPI JSON, and callers receive both through the
            // same String return.
            jsonInput = ResourceUtils.getJSONArtifact(jsonString);
        } catch (IOException e) {
                // The third argument is the FFDC probe ID that identifies this failure site. Every
                // catch in this method passes its own ID along with the same argument array.
                FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "5160",
                        e, new Object[] { kpiBean, predictionModelBeans, showValue, requestHeaders, jsonString, warnings });
            // log error
            if (logger.isLoggable(WsLevel.SEVERE))
               logger.logp(WsLevel.SEVERE, CLASSNAME, METHODNAME, null, e);
            return ResourceUtils.setGeneralThrowableStatus(e);
        }

        // Get globalization info.
        GlobalizationInfo f11NInfo;
        try {
            // The locale and timezone come from the request headers together with the parsed body.
            // An invalid payload returns an invalid-input status carrying the exception message,
            // before any KPI field is built.
            f11NInfo = ResourceUtils.getG11NInfo(requestHeaders, jsonInput);
        } catch (InvalidPayloadException e) {
            ipe = (InvalidPayloadException)e;
                FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "5174",
                        e, new Object[] { kpiBean, predictionModelBeans, showValue, requestHeaders, jsonString, warnings });
            // log error
           if (logger.isLoggable(WsLevel.SEVERE))
               logger.logp(WsLevel.SEVERE, CLASSNAME, METHODNAME, null, ipe);
            return ResourceUtils.setInvalidInputStatus(ipe.getMessage());
        }

        //get localised formats
        Locale locale = f11NInfo.getLocale();
        TimeZone timeZone = f11NInfo.getTimeZone();
        NumberFormat numberFormat = GlobalizationUtils.getNumberFormat(locale);
        NumberFormat percentageFormat = GlobalizationUtils.getPercentageFormat(locale);
        String fieldName = null;

        // KPI ID
        String kpiID = kpiBean.getKpiId();
        // Only non-empty IDs are converted to feed form. Null and empty strings pass through
        // unchanged. The same rule applies to the model, context, metric, MC, time period metric,
        // range and default prediction model IDs.
        if(kpiID != null && kpiID.length()>0){
            kpiID = ResourceUtils.convertReposIdToFeedId(kpiID);
        }
        jsonKpiDef.put("KPI ID", kpiID);

        // Model ID
        String modelID = kpiBean.getModelId();
        if(modelID != null && modelID.length()>0){
            modelID = ResourceUtils.convertReposIdToFeedId(modelID);
        }
        jsonKpiDef.put("Model ID",modelID);

        // Version
        jsonKpiDef.put("Version",kpiBean.getVersion());

        // Model Display Name
        jsonKpiDef.put("Model Display Name",kpiBean.getModelName());

        // KPI Display Name
        jsonKpiDef.put("KPI Display Name",kpiBean.getDisplayName());

        // KPI Description
        jsonKpiDef.put("KPI Description",kpiBean.getDescription());

        // User ID
        jsonKpiDef.put("User ID",kpiBean.getUserId());

        // KPI Data Type
        String kpiDataType = kpiBean.getKpiDataType();
        jsonKpiDef.put("KPI Data Type", kpiDataType);

        // -1 stands for "no decimal precision configured". A configured precision is narrowed with
        // shortValue before it is widened to long.
        long fractionDigits = -1;
        if(kpiBean.getFormatDecimalPrecision() != null)
            fractionDigits = kpiBean.getFormatDecimalPrecision().shortValue();

        // KPI Value
        if (showValue) {
            try {
                // A null value is still put under "KPI Value", so the key exists whenever
                // showValue is true. The localized field is computed in both cases.
                if (kpiBean.getKpiValue() != null) {
                    jsonKpiDef.put("KPI Value", kpiBean.getKpiValue().doubleValue());
                }
                else {
                    jsonKpiDef.put("KPI Value", kpiBean.getKpiValue());
                }

                // KPI Value localized.
                jsonKpiDef.put("KPI Value Localized",
                               getStandardizedKPIData(2,
                                                   f11NInfo,
                                                   kpiBean.getKpiValue(),
                                                   kpiDataType,
                                                   fractionDigits,
                                                   kpiBean.isFormatPercentage(),
                                                   kpiBean.getFormatCurrency(),
                                                   numberFormat,
                                                   percentageFormat,
                                                   locale));
            } catch (KpiAccessException e) {
                FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "5232",
                    e, new Object[] { kpiBean, predictionModelBeans, showValue, requestHeaders, jsonString, warnings });
                // log error
                if (logger.isLoggable(WsLevel.SEVERE))
                    logger.logp(WsLevel.SEVERE, CLASSNAME, METHODNAME, null, e);
                // Any formatting failure aborts the whole response with a general error status. No
                // partial JSON is returned.
                return ResourceUtils.setGeneralThrowableStatus(e);
            }
        }

        // KPI Context ID
        String kpiContextID = kpiBean.getKpiContextId();
        if(kpiContextID != null && kpiContextID.length()>0){
            kpiContextID = ResourceUtils.convertReposIdToFeedId(kpiContextID);
        }
        jsonKpiDef.put("KPI Context ID", kpiContextID);

        // KPI Context Name
        jsonKpiDef.put("KPI Context Name", kpiBean.getKpiContextDisplayName());

        // KPI Origin
        jsonKpiDef.put("KPI Origin", kpiBean.getKpiOrigin());

        // Target
        BigDecimal actualTarget = kpiBean.getTarget();
        // Masking has to null the target before anything else reads it. Both "Target" and "Target
        // Localized" use this value, and so does every range bound derived below. Moving this
        // check lower would let the real target reach the localized fields and the range
        // calculations.
        if (kpiBean.isFineGrainedSecurityMaskAttibutes()) {
            actualTarget = null;
        }
        if (actualTarget != null) {
            // JSON numbers are emitted as double, so very precise targets lose digits. For
            // example, 12345678901234567.89 becomes 1.2345678901234568E16. The exact value only
            // survives in the localized text.
            jsonKpiDef.put("Target", actualTarget.doubleValue());
        }
        else {
            jsonKpiDef.put("Target", actualTarget);
        }

        // Format Target
        try {
            jsonKpiDef.put("Target Localized",
                           getStandardizedKPIData(0,
                                               f11NInfo,
                                               actualTarget,
                                               kpiDataType,
                                               fractionDigits,
                                               kpiBean.isFormatPercentage(),
                                               kpiBean.getFormatCurrency(),
                                               numberFormat,
                                               percentageFormat,
                                               locale));
        } catch (KpiAccessException e) {
            FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "5270",
                    e, new Object[] { kpiBean, predictionModelBeans, showValue, requestHeaders, jsonString, warnings });
            // log error
            if (logger.isLoggable(WsLevel.SEVERE))
               logger.logp(WsLevel.SEVERE, CLASSNAME, METHODNAME, null, e);
            return ResourceUtils.setGeneralThrowableStatus(e);
        }

        // KPI Range Type
        String kpiRangeType = kpiBean.getKpiRangeType();
        jsonKpiDef.put("KPI Range Type",kpiRangeType);

        // KPI Calc Method
        jsonKpiDef.put("KPI Calc Method",kpiBean.getKpiCalcMethod());

        // Aggregated Metric ID
        String aggregatedMetricID = kpiBean.getAggregatedMetricId();
        if(aggregatedMetricID != null && aggregatedMetricID.length()>0){
            aggregatedMetricID = ResourceUtils.convertReposIdToFeedId(aggregatedMetricID);
        }
        jsonKpiDef.put("Aggregated Metric ID",aggregatedMetricID);

        // Aggregated Metric Name
        jsonKpiDef.put("Aggregated Metric Name",kpiBean.getAggregatedMetricName());

        // Aggregated Metric Type
        jsonKpiDef.put("Aggregated Metric Type",kpiBean.getAggregatedMetricType());

        // Aggregated Metric MC ID
        String aggregatedMcId = kpiBean.getAggregatedMcId();
        if (aggregatedMcId != null && aggregatedMcId.length()>0) {
            aggregatedMcId = ResourceUtils.convertReposIdToFeedId(aggregatedMcId);
        }
        jsonKpiDef.put("Aggregated Metric MC ID",aggregatedMcId);

        // Aggregated Metric MC Name
        jsonKpiDef.put("Aggregated Metric MC Name",kpiBean.getMcName());

        // Aggregated Function
        jsonKpiDef.put("Aggregated Function",kpiBean.getAggregationFunction());

        // Version Aggregation
        jsonKpiDef.put("Version Aggregation", kpiBean.getVersionAggregation());

        // Time Period Metric ID
        String timePeriodMetricID = kpiBean.getTimePeriodMetricId();
        if(timePeriodMetricID != null && timePeriodMetricID.length()>0){
            timePeriodMetricID = ResourceUtils.convertReposIdToFeedId(timePeriodMetricID);
        }
        jsonKpiDef.put("Time Period Metric ID",timePeriodMetricID);

        // Time Period Metric Name
        jsonKpiDef.put("Time Period Metric Name",kpiBean.getTimePeriodMetricName());

        // Time Period Method
        jsonKpiDef.put("Time Period Method",kpiBean.getTimePeriodMethod());

        // Time Period Repeating Period Duration
        jsonKpiDef.put("Repeating Period Duration",kpiBean.getRepeatingPeriodDuration());

        // Time Period Repeating Period Basis
        jsonKpiDef.put("Repeating Period Basis",kpiBean.getRepeatingPeriodBasis());

        jsonKpiDef.put("Repeating Period Timezone",kpiBean.getRepeatingPeriodTimezone());

        // setup the effective end date based on the type of time method
        if(kpiBean.getTimePeriodMethod() != null){
           if(kpiBean.getTimePeriodMethod().equalsIgnoreCase("repeatingPeriod")){
              // The effective end date is reported only when the method is repeatingPeriod, a
              // repeating period end date exists and an effective end date exists. If any of these
              // is missing, the fallback below writes nulls.
              if(kpiBean.getRepeatingPeriodEndDate() != null)
                 if(kpiBean.getEffectiveEndDate() != null){
                    // report the effective end one millisecond earlier
                    Long modifiedEffectiveEndMillis = kpiBean.getEffectiveEndDate() - 1;
                    // The stored end is shifted back by one millisecond before it is formatted.
                    // For example, a stored end of 1,000 ms is written as 999 ms, both in
                    // "Effective End Date" and in its localized form. The fixed-period branch
                    // below applies the same shift.
                    UTCDate effectiveEndDate = new UTCDate(modifiedEffectiveEndMillis.longValue());
                    jsonKpiDef.put("Effective End Date", effectiveEndDate.toXsdString());

                    // Format Effective End Date
                    try {
                        com.ibm.icu.util.TimeZone tz = com.ibm.icu.util.TimeZone.getTimeZone(kpiBean.getRepeatingPeriodTimezone());
                        jsonKpiDef.put("Effective End Date Localized",
                                       getStandardizedKPIData(GlobalizationUtils.getICUDateTimeFormat(locale, tz),
                                                           locale,
                                                           tz,
                                                           effectiveEndDate));
                    } catch (KpiAccessException e) {
                        FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "5357",
                            e, new Object[] { kpiBean, predictionModelBeans, showValue, requestHeaders, jsonString, warnings });
                        // log error
                        if (logger.isLoggable(WsLevel.SEVERE))
                            logger.logp(WsLevel.SEVERE, CLASSNAME, METHODNAME, null, e);
                        return ResourceUtils.setGeneralThrowableStatus(e);
                    }
                 }
           }
           else if(kpiBean.getTimePeriodMethod().equalsIgnoreCase("fixedPeriod")){
              // For fixedPeriod, the fixed period end and the effective end date must both be set.
              // The localized text uses the fixed-period timezone, not the repeating one.
              if(kpiBean.getFixedPeriodEnd() != null)
                 if(kpiBean.getEffectiveEndDate() != null){
                    // report the effective end one millisecond earlier
                    Long modifiedEffectiveEndMillis = kpiBean.getEffectiveEndDate() - 1;
                    UTCDate effectiveEndDate = new UTCDate(modifiedEffectiveEndMillis.longValue());
                    jsonKpiDef.put("Effective End Date", effectiveEndDate.toXsdString());

                    // Format Effective End Date
                    try {
                        com.ibm.icu.util.TimeZone tz = com.ibm.icu.util.TimeZone.getTimeZone(kpiBean.getFixedPeriodTimezone());
                        jsonKpiDef.put("Effective End Date Localized",
                                       getStandardizedKPIData(GlobalizationUtils.getICUDateTimeFormat(locale, tz),
                                                           locale,
                                                           tz,
                                                           effectiveEndDate));

                    } catch (KpiAccessException e) {
                        FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "5404",
                            e, new Object[] { kpiBean, predictionModelBeans, showValue, requestHeaders, jsonString, warnings });
                        // log error
                        if (logger.isLoggable(WsLevel.SEVERE))
                            logger.logp(WsLevel.SEVERE, CLASSNAME, METHODNAME, null, e);
                        return ResourceUtils.setGeneralThrowableStatus(e);
                    }
                 }
           }
        }
        // Both effective-end keys are always present in the output. They are null when the time
        // period method is null, matches neither known method (case is ignored), or has no end
        // set.
        if(!jsonKpiDef.containsKey("Effective End Date"))
        {
           jsonKpiDef.put("Effective End Date",null);
           jsonKpiDef.put("Effective End Date Localized", null);
        }

        // Rolling Period Duration
        jsonKpiDef.put("Rolling Period Duration",kpiBean.getRollingPeriodDuration());

        // Rolling Period Quantity
        jsonKpiDef.put("Rolling Period Quantity",kpiBean.getRollingPeriodQuantity());

        // Fixed Period Start
        if(kpiBean.getFixedPeriodStart() != null)
            jsonKpiDef.put("Fixed Period Start", new UTCDate(kpiBean.getFixedPeriodStart().longValue()).toXsdString());
        else
            jsonKpiDef.put("Fixed Period Start",kpiBean.getFixedPeriodStart());

        // Fixed Period End
        Long kpiFixedPeriodEnd = kpiBean.getFixedPeriodEnd();
        if (kpiFixedPeriodEnd != null) {
            UTCDate fixedPeriodEnd = new UTCDate(kpiFixedPeriodEnd.longValue());
            jsonKpiDef.put("Fixed Period End", fixedPeriodEnd.toXsdString());

            // Format Fixed Period End
            try {
                // The fixed period end is always localized in GMT. This differs from the effective
                // end date, which uses the KPI's own period timezone.
                com.ibm.icu.util.TimeZone tz = com.ibm.icu.util.TimeZone.getTimeZone("GMT");
                jsonKpiDef.put("Fixed Period End Localized",
                               getStandardizedKPIData(GlobalizationUtils.getICUDateTimeFormat(locale, tz),
                                                   locale,
                                                   tz,
                                                   fixedPeriodEnd));
            } catch (KpiAccessException e) {
                FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "0002",
                    e, new Object[] { kpiBean, predictionModelBeans, showValue, requestHeaders, jsonString, warnings });
                // log error
                if (logger.isLoggable(WsLevel.SEVERE))
                    logger.logp(WsLevel.SEVERE, CLASSNAME, METHODNAME, null, e);
                return ResourceUtils.setGeneralThrowableStatus(e);
            }
        }
        else {
            // Both fixed-end keys are written as explicit nulls, so the output always contains
            // them.
            jsonKpiDef.put("Fixed Period End", null);
            jsonKpiDef.put("Fixed Period End Localized", null);
        }
        // Fixed Period Timezone
        jsonKpiDef.put("Fixed Period Timezone",kpiBean.getFixedPeriodTimezone());

        // Calculated KPI Expression
        jsonKpiDef.put("Calculated KPI Expression",kpiBean.getCalculatedKpiExpression());

        // View Access
        jsonKpiDef.put("View Access", kpiBean.getViewAccess());

        // Format Decimal Precision
        jsonKpiDef.put("Format Decimal Precision",kpiBean.getFormatDecimalPrecision());

        // Format Currency
        jsonKpiDef.put("Format Currency",kpiBean.getFormatCurrency());

        // Format Percentage
        jsonKpiDef.put("Format Percentage",kpiBean.isFormatPercentage());

        jsonKpiDef.put("Enable KPI History",kpiBean.isEnableKpiHistory());

        jsonKpiDef.put("History Include Predictions",kpiBean.isHistoryIncludePredictions());

        jsonKpiDef.put("Enable KPI Prediction",kpiBean.isEnableKpiPrediction());

        // Cache override interval
        jsonKpiDef.put("KPI Cache Override Interval",kpiBean.getKpiCacheOverrideInterval());

        // Default prediction model ID
        String defaultPredictionModelID = kpiBean.getDefaultPredictionModelId();
        if ( (defaultPredictionModelID != null) && (defaultPredictionModelID.length() > 0) ) {
            defaultPredictionModelID = ResourceUtils.convertReposIdToFeedId(defaultPredictionModelID);
        }
        jsonKpiDef.put("Default Prediction Model ID", defaultPredictionModelID);

        // FGS
        jsonKpiDef.put("FGSSecurityFilterApplied",kpiBean.isFineGrainedSecurityActive());
        jsonKpiDef.put("DisplayFGSIndication",kpiBean.isDisplayIndication());
        jsonKpiDef.put("FGSKpiHistoryTrackingEnabled",kpiBean.getFineGrainedSecurityEnableKpiHistory());
        jsonKpiDef.put("FGSKpiPredictionsEnabled",kpiBean.getFineGrainedSecurityEnableKpiPrediction());

        // history def options
        JSONObject jsonHistoryDef = new JSONObject();

        // fieldName is reused as the key for each history entry. Each assignment must stay paired
        // with the put that follows it.
        fieldName = "History Valid From";
        String validFrom = null;
        // History dates are epoch milliseconds turned into XSD date strings. A null stays null, so
        // the key is still present in "KPI History Defaults".
        if (kpiBean.getHistoryValidFrom() != null){
            validFrom = new UTCDate(kpiBean.getHistoryValidFrom().longValue()).toXsdString();
        }

        jsonHistoryDef.put(fieldName, validFrom);

        fieldName = "History Time Range Method";
        jsonHistoryDef.put(fieldName, kpiBean.getHistoryTimeRangeMethod());

        fieldName = "History Granularity";
        jsonHistoryDef.put(fieldName, kpiBean.getHistoryGranularity());

        fieldName = "History Repeating Period Basis";
        jsonHistoryDef.put(fieldName, kpiBean.getHistoryRepeatingPeriodBasis());

        fieldName = "History Repeating Period Duration";
        jsonHistoryDef.put(fieldName, kpiBean.getHistoryRepeatingPeriodDuration());

        fieldName = "History Repeating Period Quantity";
        jsonHistoryDef.put(fieldName, kpiBean.getHistoryRepeatingPeriodQuantity());

        fieldName = "History Rolling Period Duration";
        jsonHistoryDef.put(fieldName, kpiBean.getHistoryRollingPeriodDuration());

        fieldName = "History Rolling Period Quantity";
        jsonHistoryDef.put(fieldName, kpiBean.getHistoryRollingPeriodQuantity());

        fieldName = "History Time Range Start";
        String startDateStr = null;
        if(kpiBean.getHistoryTimeRangeStart() != null){
            UTCDate startUTCDate = new UTCDate(kpiBean.getHistoryTimeRangeStart().longValue());
            startDateStr = startUTCDate.toXsdString();
        }
        jsonHistoryDef.put(fieldName, startDateStr);

        fieldName = "History Time Range End";
        String endDateStr = null;
        if(kpiBean.getHistoryTimeRangeEnd() != null){
            UTCDate endUTCDate = new UTCDate(kpiBean.getHistoryTimeRangeEnd().longValue());
            endDateStr = endUTCDate.toXsdString();
        }
        jsonHistoryDef.put(fieldName, endDateStr);

        // History Timezone
        jsonHistoryDef.put("History Timezone",kpiBean.getHistoryTimezone());

        // History All Versions
        jsonHistoryDef.put("History All Versions",kpiBean.isHistoryAllVersions());

        // History Display Ranges
        jsonHistoryDef.put("History Display Ranges",kpiBean.isHistoryDisplayRanges());

        // History Display Target
        jsonHistoryDef.put("History Display Target",kpiBean.isHistoryDisplayTarget());

        // Add the history defaults
        jsonKpiDef.put("KPI History Defaults",jsonHistoryDef);

        // Build KPI Metric Filter Array
        JSONArray jsonFilterArray = new JSONArray();
        ArrayList kpiMetricFilterBeans = kpiBean .getKpiMetricFilterBeans();
        // A null or empty filter list still produces an empty "KPI Metric Filter Array" rather
        // than omitting the key.
        if (kpiMetricFilterBeans != null && !kpiMetricFilterBeans .isEmpty())
        {
            jsonFilterArray = convertFilterBeansIntoJSONArray(kpiMetricFilterBeans);
            // End Build KPI Metric Filter Array
        }
        jsonKpiDef.put("KPI Metric Filter Array",jsonFilterArray);

        // Build KPI Range Array
        JSONArray jsonRangeArray = new JSONArray();
        ArrayList kpiRangeBeans = kpiBean.getKpiRangeBeans();
        // This sorts the list returned by the bean, using the range beans' natural ordering, so
        // rows come out in that order. A null list throws NullPointerException here. Elements that
        // are not mutually Comparable throw ClassCastException. The sort runs even when the
        // attributes are masked.
        Collections.sort(kpiRangeBeans);
        // Rows are built only from the sorted list, so the output order follows the comparison
        // defined on the range beans, not the stored order.
        for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
            // masked attributes leave the range array empty
            if (kpiBean.isFineGrainedSecurityMaskAttibutes()) {
                // The check comes before iterator.next(), so under masking the loop ends on its
                // first pass without reading any bean. "KPI Range Array" is then still written, as
                // an empty array.
                break;
            }
            JSONObject jsonRangeRow = new JSONObject();
            KpiRangeBean kpiRangeBean = (KpiRangeBean)iterator.next();

            // KPI Range ID
            String kpiRangeID = kpiRangeBean.getKpiRangeId();
            if (kpiRangeID != null && kpiRangeID.length()>0) {
                kpiRangeID = ResourceUtils.convertReposIdToFeedId(kpiRangeID);
            }
            jsonRangeRow.put("KPI Range ID", kpiRangeID);
            // KPI Range Display Name
            jsonRangeRow.put("KPI Range Display Name",kpiRangeBean.getDisplayName());

            // KPI Range Start Value

            // KPI Range Start Value Localized.
            BigDecimal startValue = kpiRangeBean.getStartValue();
            // The raw "KPI Range Start Value" holds the stored bound as it is. The localized field
            // instead formats the value derived from the range type and the possibly masked
            // target. The two fields can therefore disagree, and that is expected.
            BigDecimal actualStartValue = calculateActualRangeValue(startValue, kpiRangeType,actualTarget);
            if (startValue != null) {
                jsonRangeRow.put("KPI Range Start Value", startValue.doubleValue());
            }
            else {
                jsonRangeRow.put("KPI Range Start Value", startValue);
            }

            try {
                jsonRangeRow.put("KPI Range Start Value Localized",
                                 getStandardizedKPIData(1,
                                                     f11NInfo,
                                                     actualStartValue,
                                                     kpiDataType,
                                                     fractionDigits,
                                                     kpiBean.isFormatPercentage(),
                                                     kpiBean.getFormatCurrency(),
                                                     numberFormat,
                                                     percentageFormat,
                                                     locale));
            } catch (KpiAccessException e) {
                FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "5561",
                    e, new Object[] { kpiBean, predictionModelBeans, showValue, requestHeaders, jsonString, warnings });
                // log error
                if (logger.isLoggable(WsLevel.SEVERE))
                   logger.logp(WsLevel.SEVERE, CLASSNAME, METHODNAME, null, e);
                return ResourceUtils.setGeneralThrowableStatus(e);
            }

            // KPI Range End Value
            // KPI Range Value EndValue Localized.
            BigDecimal endValue = kpiRangeBean.getEndValue();
            // Same split as the start value: the raw end bound is written unchanged, and the
            // localized text comes from the value derived from range type and target.
            BigDecimal actualEndValue = calculateActualRangeValue(endValue, kpiRangeType,actualTarget);
            if (endValue != null) {
                jsonRangeRow.put("KPI Range End Value", endValue.doubleValue());
            }
            else {
                jsonRangeRow.put("KPI Range End Value", endValue);
            }
            try {
                jsonRangeRow.put("KPI Range End Value Localized",
                                 getStandardizedKPIData(1,
                                                     f11NInfo,
                                                     actualEndValue,
                                                     kpiDataType,
                                                     fractionDigits,
                                                     kpiBean.isFormatPercentage(),
                                                     kpiBean.getFormatCurrency(),
                                                     numberFormat,
                                                     percentageFormat,
                                                     locale));
            } catch (KpiAccessException e) {
                FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "5592",
                    e, new Object[] { kpiBean, predictionModelBeans, showValue, requestHeaders, jsonString, warnings });
                // log error
                if (logger.isLoggable(WsLevel.SEVERE))
                    logger.logp(WsLevel.SEVERE, CLASSNAME, METHODNAME, null, e);
                return ResourceUtils.setGeneralThrowableStatus(e);
            }

            // KPI Range Color
            jsonRangeRow.put("KPI Range Color",kpiRangeBean.getColor());
            // KPI Range Icon
            jsonRangeRow.put("KPI Range Icon",kpiRangeBean.getIcon());

            // Add row to the array
            jsonRangeArray.add(jsonRangeRow);
        }
        jsonKpiDef.put("KPI Range Array",jsonRangeArray);
        // End Build KPI Range Array

        // Build history granularity lists
        jsonKpiDef.put("KPI History Granularity Options",getKpiHistoryGranularityDefaults(kpiBean));

        // Build Prediction Map Array
        JSONArray jsonPredictArray = new JSONArray();
        // "Prediction Model Array" is always written. It is empty when no prediction model list is
        // passed, and otherwise holds one row per bean in list order. Each element must be a
        // KpiPredictionModelBean, or the cast fails.
        if ( predictionModelBeans != null ) {
            KpiPredictionModelBean predictionModelBean = null;
            for ( int i = 0; i < predictionModelBeans.size(); i++ ) {
                JSONObject jsonPredictRow = new JSONObject();
                predictionModelBean = (KpiPredictionModelBean)predictionModelBeans.get(i);
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Prediction Model Bean: " + predictionModelBean.toString());
                // Prediction Model ID
                jsonPredictRow.put("Prediction Model ID",ResourceUtils.convertReposIdToFeedId(predictionModelBean.getPredictionModelId()));
                // Prediction Model Name
                jsonPredictRow.put("Prediction Model Name",predictionModelBean.getPredictionModelName());
                // Prediction Interval Unit
                jsonPredictRow.put("Prediction Interval Unit",predictionModelBean.getPredictionIntervalUnit());
                jsonPredictArray.add(jsonPredictRow);
            }
            jsonKpiDef.put("Prediction Model Array",jsonPredictArray);
        } else {
            jsonKpiDef.put("Prediction Model Array",jsonPredictArray);
        }
        // End Build Prediction Map Array

        // Build the warnings array
        JSONArray jsonWarningsArray = new JSONArray();
        // Each warning is reduced to its toString before getMessageBody is applied, so any object
        // type is accepted.
        if ( warnings != null ) {
            for ( int i = 0; i < warnings.size(); i++ ) {
                JSONObject jsonWarningRow = new JSONObject();
                jsonWarningRow.put("Warning", getMessageBody(warnings.get(i).toString()));
                jsonWarningsArray.add(jsonWarningRow);
            }
            // The "Warnings" key appears only when at least one warning exists. An empty or null
            // list leaves it out entirely, unlike the other arrays, which are always present.
            if ( warnings.size() > 0 ) {
                jsonKpiDef.put("Warnings",jsonWarningsArray);
            }
        }

        // return result
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Result JSON: " + jsonKpiDef);

        if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Exit");
        // The result is serialized only after every section succeeded. An early return never
        // serializes a partly built object.
        return ResourceUtils.getSerializedJSON(jsonKpiDef);
    }

}
