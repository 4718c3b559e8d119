package com.ibm.wbimonitor.kpi;

import com.ibm.icu.text.NumberFormat;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONArtifact;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.kpi.spi.KpiAccessException;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiHistoryValueBean;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Builds the JSON payloads returned by the KPI history REST API.
 */
public class KpiUtility {

    private static final String CLASSNAME = KpiUtility.class.getName();
    protected static Logger logger = Logger.getLogger(CLASSNAME, "com.ibm.wbimonitor.kpi.messages");

    /**
     * Create a payload for the KPI History REST API
     */
    @SuppressWarnings("unchecked")
    public static String createKpiHistoryOutput(KpiBean kpiBean, List listHistory, List listPredictions, HashMap<String, Object> parameters, String requestProps, List listWarnings) throws KpiAccessException {

        // The trace text is built only when FINER logging is enabled.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "createKpiHistoryOutput(KpiBean kpiBean, List listHistory, List listPredictions, HashMap<String, Object> parameters, String payload)", "Entry");

        // Construct the json listing of the KPI
        JSONObject jsonKpi = new JSONObject();

        // Check our incoming payload for language/locale information
        JSONArtifact requestPayload = null;
        try {
            // The request properties are parsed only to find the language and locale. A parse
            // failure returns an error-status string in place of the payload, so callers receive a
            // string either way.
            requestPayload = ResourceUtils.getJSONArtifact(requestProps);
        } catch (IOException e) {
            FFDCFilter.processException(e,
                                        CLASSNAME+"."+"createKpiHistoryOutput(KpiBean kpiBean, List listHistory, List listPredictions, HashMap<String, Object> parameters, String payload)",
                                        "0001",
                                        e,
                                        new Object[] {kpiBean, listHistory, listPredictions, parameters, requestProps, listWarnings});
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiHistoryOutput(KpiBean kpiBean, List listHistory, List listPredictions, HashMap<String, Object> parameters, String payload)", null, e);
            return ResourceUtils.setGeneralThrowableStatus(e);
        }

        GlobalizationInfo g11nInfo = null;
        try {
            g11nInfo = ResourceUtils.getG11NInfo(parameters, requestPayload);
        } catch (InvalidPayloadException e) {
            FFDCFilter.processException(e,
                                        CLASSNAME+"."+"createKpiHistoryOutput(KpiBean kpiBean, List listHistory, List listPredictions, HashMap<String, Object> parameters, String payload)",
                                        "4847",
                                        e,
                                        new Object[] {kpiBean, listHistory, listPredictions, parameters, requestProps, listWarnings});
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiHistoryOutput(KpiBean kpiBean, List listHistory, List listPredictions, HashMap<String, Object> parameters, String payload)", null, e);
            // Invalid globalization input is reported as an invalid-input status string rather
            // than thrown.
            return ResourceUtils.setInvalidInputStatus(e.getMessage());
        }

        // Set the target side of our localization elements
        Locale requestLocale = g11nInfo.getLocale();
        g11nInfo.getTimeZone();
        NumberFormat requestNumberFormat = GlobalizationUtils.getNumberFormat(requestLocale);
        NumberFormat requestPercentageFormat = GlobalizationUtils.getPercentageFormat(requestLocale);

        String kpiIdFeed = kpiBean.getKpiId();
        // Only a non-empty ID is converted to its feed form. A null or empty ID is written
        // unchanged.
        if (kpiIdFeed != null && kpiIdFeed.length() > 0)
            kpiIdFeed = ResourceUtils.convertReposIdToFeedId(kpiIdFeed);

        String modelIdFeed = kpiBean.getModelId();
        if (modelIdFeed != null && modelIdFeed.length() > 0)
            modelIdFeed = ResourceUtils.convertReposIdToFeedId(modelIdFeed);

        jsonKpi.put("KPI ID", kpiIdFeed);
        jsonKpi.put("Model ID", modelIdFeed);
        jsonKpi.put("Version", kpiBean.getVersion());
        jsonKpi.put("Model Display Name", kpiBean.getModelName());
        jsonKpi.put("KPI Display Name", kpiBean.getDisplayName());
        jsonKpi.put("KPI Description", kpiBean.getDescription());

        // Does this result contains masked information?
        jsonKpi.put("FGSSecurityFilterApplied", kpiBean.isFineGrainedSecurityActive());
        // These flags tell the client whether fine-grained security filtered this result and
        // whether that should be shown.
        jsonKpi.put("DisplayFGSIndication", kpiBean.isDisplayIndication());

        // Target
        BigDecimal targetValue = null;
        if (kpiBean.getTarget() != null)
            targetValue = kpiBean.getTarget();
        // The masking check comes after the target is read, so a masked KPI always reports a null
        // "Target" and "Target Localized". The loop below relies on targetValue already being null
        // in that case.
        if (kpiBean.isFineGrainedSecurityMaskAttibutes())
            targetValue = null;
        if (targetValue != null)
            jsonKpi.put("Target", targetValue.doubleValue());
        else
            jsonKpi.put("Target", targetValue);

        // Format of the KPI
        String formatKpiDataType = kpiBean.getKpiDataType();
        // -1 means the KPI has no configured decimal precision. It is passed as-is to every
        // formatting call below.
        long lDecimalPrecision = -1l;
        if (kpiBean.getFormatDecimalPrecision() != null)
            lDecimalPrecision = kpiBean.getFormatDecimalPrecision().shortValue();
        String targetValuePresentation = null;
        // Format kind 0: target value
        targetValuePresentation = getStandardizedKPIData(
                                                         0,
                                                         g11nInfo,
                                                         targetValue,
                                                         formatKpiDataType,
                                                         lDecimalPrecision,
                                                         kpiBean.isFormatPercentage(),
                                                         kpiBean.getFormatCurrency(),
                                                         requestNumberFormat,
                                                         requestPercentageFormat,
                                                         requestLocale);
        jsonKpi.put("Target Localized", targetValuePresentation);
        jsonKpi.put("KPI Data Type", formatKpiDataType);

        // Return the first timestamp of the range of values in XSD format
        UTCDate rangeStartTimestamp = kpiBean.getKpiHistoryTimeStart();
        // With no start timestamp, all three start fields are written as null.
        if (rangeStartTimestamp != null)
            jsonKpi.put("Range Start Timestamp", rangeStartTimestamp.toXsdString());
        else
            jsonKpi.put("Range Start Timestamp", null);

        // Return the first timestamp of the range of values in XSD format with timezone info
        if (rangeStartTimestamp != null) {
            Calendar dateTimeInTimezone = null;
            if (kpiBean.getHistoryTimezone() == null)
                dateTimeInTimezone = GregorianCalendar.getInstance();
            else
                dateTimeInTimezone = GregorianCalendar.getInstance(TimeZone.getTimeZone(kpiBean.getHistoryTimezone()));
            dateTimeInTimezone.setTimeInMillis(rangeStartTimestamp.getTime());
            jsonKpi.put("Range Start Timestamp In Timezone", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(dateTimeInTimezone.getTime()));
        } else {
            jsonKpi.put("Range Start Timestamp In Timezone", null);
        }

        // Return the first timestamp of the range of values localized
        com.ibm.icu.util.TimeZone rangeTimeZone = null;
        // The localized start and end stamps need a history timezone. Without one they are null
        // even when the timestamps exist.
        if (kpiBean.getHistoryTimezone() != null)
            rangeTimeZone = com.ibm.icu.util.TimeZone.getTimeZone(kpiBean.getHistoryTimezone());
        if (rangeTimeZone != null && rangeStartTimestamp != null) {
            String localizedTimestamp = getStandardizedKPIData(
                                                               GlobalizationUtils.getICUDateTimeFormat(requestLocale, rangeTimeZone),
                                                               requestLocale,
                                                               rangeTimeZone,
                                                               rangeStartTimestamp);
            jsonKpi.put("Range Start Timestamp Localized", localizedTimestamp);
        } else {
            jsonKpi.put("Range Start Timestamp Localized", null);
        }

        // Return the last timestamp of the range of values in XSD format
        UTCDate rangeEndTimestamp = null;
        // When predictions exist, the range end is the timestamp of the last prediction in the
        // list, so the range covers the forecast. This assumes that list is in time order.
        // Otherwise the end comes from the KPI history end.
        if (listPredictions != null && listPredictions.size() > 0)
            rangeEndTimestamp = ((KpiHistoryValueBean) listPredictions.get(listPredictions.size() - 1)).getKpiPeriodTimestamp();
        else
            rangeEndTimestamp = kpiBean.getKpiHistoryTimeEnd();

        if (rangeStartTimestamp != null)
            jsonKpi.put("Range End Timestamp", rangeEndTimestamp.toXsdString());
        else
            jsonKpi.put("Range End Timestamp", null);

        // The "In Timezone" end field depends on the end timestamp, which may come from the
        // predictions.
        if (rangeEndTimestamp != null) {
            Calendar dateTimeInTimezone = null;
            if (kpiBean.getHistoryTimezone() == null)
                dateTimeInTimezone = GregorianCalendar.getInstance();
            else
                dateTimeInTimezone = GregorianCalendar.getInstance(TimeZone.getTimeZone(kpiBean.getHistoryTimezone()));
            dateTimeInTimezone.setTimeInMillis(rangeEndTimestamp.getTime());
            jsonKpi.put("Range End Timestamp In Timezone", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(dateTimeInTimezone.getTime()));
        } else {
            jsonKpi.put("Range End Timestamp In Timezone", null);
        }

        if (rangeTimeZone != null && rangeEndTimestamp != null) {
            String localizedTimestamp = getStandardizedKPIData(
                                                               GlobalizationUtils.getICUDateTimeFormat(requestLocale, rangeTimeZone),
                                                               requestLocale,
                                                               rangeTimeZone,
                                                               rangeEndTimestamp);
            jsonKpi.put("Range End Timestamp Localized", localizedTimestamp);
        } else {
            jsonKpi.put("Range End Timestamp Localized", null);
        }

        // Return an array with all data points requested
        JSONArray jsonActualValues = new JSONArray();
        // This starts empty so the first history entry is never treated as a duplicate. After that
        // it holds the last "In Timezone" string written.
        String outputTimestampString = "";

        // One calendar is reused for every history entry. setTimeInMillis resets it each pass, so
        // the one-second shift only affects the entry being written.
        Calendar cal = null;
        if (kpiBean.getHistoryTimezone() == null)
            cal = GregorianCalendar.getInstance();
        else
            cal = GregorianCalendar.getInstance(TimeZone.getTimeZone(kpiBean.getHistoryTimezone()));

        for (int i = 0; i < listHistory.size(); i++) {
            JSONObject jsonHistoryValue = new JSONObject();
            KpiHistoryValueBean kpiHistoryValue = (KpiHistoryValueBean) listHistory.get(i);

            // KPI Period Timestamp with UTC
            UTCDate kpiHistoryTimestamp = kpiHistoryValue.getKpiPeriodTimestamp();
            jsonHistoryValue.put("KPI Period Timestamp", kpiHistoryTimestamp.toXsdString());

            // KPI Period Timestamp with Timezone
            if (kpiHistoryTimestamp != null) {
                cal.setTimeInMillis(kpiHistoryTimestamp.getTime());
                SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                String timestampString = sdFormatter.format(cal.getTime());
                // A timestamp equal to the previous one is moved forward by one second
                if (timestampString.equals(outputTimestampString)) {
                    cal.setTimeInMillis(cal.getTimeInMillis() + 1000l);
                    timestampString = sdFormatter.format(cal.getTime());
                }
                jsonHistoryValue.put("KPI Period Timestamp In Timezone", timestampString);
                outputTimestampString = timestampString;
            } else {
                jsonHistoryValue.put("KPI Period Timestamp In Timezone", null);
            }

            // Localized format of KPI Period Timestamp with Timezone
            String timestampLocalized = KpiDateUtility.getLocalizedDateTime(g11nInfo, kpiHistoryTimestamp, kpiBean.getHistoryGranularity());
            jsonHistoryValue.put("KPI Period Timestamp Localized", timestampLocalized);

            // KPI Value
            BigDecimal kpiValue = null;
            if (kpiHistoryValue.getKpiValue() != null)
                kpiValue = new BigDecimal(kpiHistoryValue.getKpiValue().doubleValue());
            if (kpiValue != null)
                jsonHistoryValue.put("KPI Value", kpiValue.doubleValue());
            else
                jsonHistoryValue.put("KPI Value", kpiValue);

            // Localized KPI Value (format kind 2: KPI value)
            String kpiValueLocalized = getStandardizedKPIData(
                                                              2,
                                                              g11nInfo,
                                                              kpiValue,
                                                              formatKpiDataType,
                                                              lDecimalPrecision,
                                                              kpiBean.isFormatPercentage(),
                                                              kpiBean.getFormatCurrency(),
                                                              requestNumberFormat,
                                                              requestPercentageFormat,
                                                              requestLocale);
            jsonHistoryValue.put("KPI Value Localized", kpiValueLocalized);

            // KPI Target; a value without its own target keeps the last known one
            if (kpiHistoryValue.getKpiTarget() != null && !kpiBean.isFineGrainedSecurityMaskAttibutes())
                targetValue = new BigDecimal(kpiHistoryValue.getKpiTarget().doubleValue());
            if (targetValue != null)
                jsonHistoryValue.put("Target", targetValue.doubleValue());
            else
                jsonHistoryValue.put("Target", targetValue);

            // Localized KPI Target
            String kpiValueTargetLocalized = getStandardizedKPIData(
                                                                    0,
                                                                    g11nInfo,
                                                                    targetValue,
                                                                    formatKpiDataType,
                                                                    lDecimalPrecision,
                                                                    kpiBean.isFormatPercentage(),
                                                                    kpiBean.getFormatCurrency(),
                                                                    requestNumberFormat,
                                                                    requestPercentageFormat,
                                                                    requestLocale);
            jsonHistoryValue.put("Target Localized", kpiValueTargetLocalized);

            jsonActualValues.add(jsonHistoryValue);
        }
        jsonKpi.put("KPI Value Array", jsonActualValues);

        // Return the prediction values
        JSONArray jsonPredictedValues = new JSONArray();
        if (listPredictions != null) {

            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, "createKpiHistoryOutput(KpiBean kpiBean, List listHistory, List listPredictions, HashMap<String, Object> parameters, String payload)", "Count of KPI History Predictions: " + listPredictions.size());

            // Prediction entries carry no target and get no duplicate-second shift. Each one
            // builds its own calendar.
            for (int i = 0; i < listPredictions.size(); i++) {
                JSONObject jsonHistoryValue = new JSONObject();
                KpiHistoryValueBean kpiHistoryValue = (KpiHistoryValueBean) listPredictions.get(i);

                // KPI Period Timestamp
                UTCDate kpiHistoryTimestamp = kpiHistoryValue.getKpiPeriodTimestamp();
                jsonHistoryValue.put("KPI Period Timestamp", kpiHistoryTimestamp.toXsdString());

                if (kpiHistoryTimestamp != null) {
                    Calendar dateTimeInTimezone = null;
                    if (kpiBean.getHistoryTimezone() == null)
                        dateTimeInTimezone = GregorianCalendar.getInstance();
                    else
                        dateTimeInTimezone = GregorianCalendar.getInstance(TimeZone.getTimeZone(kpiBean.getHistoryTimezone()));
                    dateTimeInTimezone.setTimeInMillis(kpiHistoryTimestamp.getTime());
                    jsonHistoryValue.put("KPI Period Timestamp In Timezone", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(dateTimeInTimezone.getTime()));
                } else {
                    jsonHistoryValue.put("KPI Period Timestamp In Timezone", null);
                }

                String timestampLocalized = KpiDateUtility.getLocalizedDateTime(g11nInfo, kpiHistoryTimestamp, kpiBean.getHistoryGranularity());
                jsonHistoryValue.put("KPI Period Timestamp Localized", timestampLocalized);

                // KPI Value
                Double kpiValue = null;
                if (kpiHistoryValue.getKpiValue() != null)
                    kpiValue = kpiHistoryValue.getKpiValue();
                // A prediction value is written as the stored Double, and a missing value stays
                // null.
                jsonHistoryValue.put("KPI Value", kpiValue);

                // Localized KPI Value
                if (kpiValue != null) {
                    BigDecimal bigKpiValue = new BigDecimal(kpiValue.doubleValue());
                    String kpiValueLocalized = getStandardizedKPIData(
                                                                      2,
                                                                      g11nInfo,
                                                                      bigKpiValue,
                                                                      formatKpiDataType,
                                                                      lDecimalPrecision,
                                                                      kpiBean.isFormatPercentage(),
                                                                      kpiBean.getFormatCurrency(),
                                                                      requestNumberFormat,
                                                                      requestPercentageFormat,
                                                                      requestLocale);
                    jsonHistoryValue.put("KPI Value Localized", kpiValueLocalized);
                } else {
                    jsonHistoryValue.put("KPI Value Localized", null);
                }

                jsonPredictedValues.add(jsonHistoryValue);
            }
        }
        jsonKpi.put("KPI Prediction Array", jsonPredictedValues);

        // Return the ranges
        String kpiRangeType = kpiBean.getKpiRangeType();
        // This is the unmasked KPI target. It is used only inside the ranges block, which runs
        // only when attributes are not masked.
        BigDecimal kpiTarget = kpiBean.getTarget();
        JSONArray jsonRanges = new JSONArray();

        // Do not print KPI ranges if the user is not authorized to see the target
        if (kpiBean.isFineGrainedSecurityMaskAttibutes() == false) {

            // sort the kpi range values by their natural order
            ArrayList sortedKpiRangeBeans = kpiBean.getKpiRangeBeans();
            // Ranges are written in the natural (compareTo) order of the range beans, and the list
            // from the bean is sorted in place.
            Collections.sort(sortedKpiRangeBeans);

            for (KpiRangeBean bean : (ArrayList<KpiRangeBean>) sortedKpiRangeBeans) {
                JSONObject jsonKpiRange = new JSONObject();

                String rangeID = bean.getKpiRangeId();
                if (rangeID != null && rangeID.length() > 0)
                    rangeID = ResourceUtils.convertReposIdToFeedId(rangeID);
                jsonKpiRange.put("KPI Range ID", rangeID);
                jsonKpiRange.put("KPI Range Display Name", bean.getDisplayName());

                // Print the Start Value attributes
                BigDecimal rangeStartValue = bean.getStartValue();
                // The raw start value goes into "KPI Range Start Value". The value adjusted for
                // range type and KPI target is used only for the localized field.
                BigDecimal rangeStartValueRep = calculateActualRangeValue(rangeStartValue, kpiRangeType, kpiTarget);
                if (rangeStartValue != null)
                    jsonKpiRange.put("KPI Range Start Value", rangeStartValue.doubleValue());
                else
                    jsonKpiRange.put("KPI Range Start Value", rangeStartValue);

                // Use the representation of the range values to adjust for percent-of-target and apply g11n context
                // (format kind 1: range value)
                try {
                    // A formatting failure for any range value abandons the whole payload and
                    // returns an error-status string. The same exception raised while formatting
                    // the target or the history values is not caught here and leaves the method.
                    jsonKpiRange.put("KPI Range Start Value Localized",
                                     getStandardizedKPIData(
                                                            1,
                                                            g11nInfo,
                                                            rangeStartValueRep,
                                                            formatKpiDataType,
                                                            lDecimalPrecision,
                                                            kpiBean.isFormatPercentage(),
                                                            kpiBean.getFormatCurrency(),
                                                            requestNumberFormat,
                                                            requestPercentageFormat,
                                                            requestLocale));
                } catch (KpiAccessException e) {
                    FFDCFilter.processException(e,
                                                CLASSNAME+"."+"createKpiHistoryOutput(KpiBean kpiBean, List listHistory, List listPredictions, HashMap<String, Object> parameters, String payload)",
                                                "5080",
                                                e,
                                                new Object[] {kpiBean, listHistory, listPredictions, parameters, requestProps, listWarnings});
                    if (logger.isLoggable(WsLevel.SEVERE))
                        logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiHistoryOutput(KpiBean kpiBean, List listHistory, List listPredictions, HashMap<String, Object> parameters, String payload)", null, e);
                    return ResourceUtils.setGeneralThrowableStatus(e);
                }

                // Print the End Value attributes
                BigDecimal rangeEndValue = bean.getEndValue();
                // As with the start value, the raw end value is written unlocalized and the
                // adjusted value only localized.
                BigDecimal rangeEndValueRep = calculateActualRangeValue(rangeEndValue, kpiRangeType, kpiTarget);
                if (rangeEndValue != null)
                    jsonKpiRange.put("KPI Range End Value", rangeEndValue.doubleValue());
                else
                    jsonKpiRange.put("KPI Range End Value", rangeEndValue);

                // Use the representation of the range values to adjust for percent-of-target and apply g11n context
                try {
                    jsonKpiRange.put("KPI Range End Value Localized",
                                     getStandardizedKPIData(
                                                            1,
                                                            g11nInfo,
                                                            rangeEndValueRep,
                                                            formatKpiDataType,
                                                            lDecimalPrecision,
                                                            kpiBean.isFormatPercentage(),
                                                            kpiBean.getFormatCurrency(),
                                                            requestNumberFormat,
                                                            requestPercentageFormat,
                                                            requestLocale));
                } catch (KpiAccessException e) {
                    FFDCFilter.processException(e,
                                                CLASSNAME+"."+"createKpiHistoryOutput(KpiBean kpiBean, List listHistory, List listPredictions, HashMap<String, Object> parameters, String payload)",
                                                "5104",
                                                e,
                                                new Object[] {kpiBean, listHistory, listPredictions, parameters, requestProps, listWarnings});
                    if (logger.isLoggable(WsLevel.SEVERE))
                        logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiHistoryOutput(KpiBean kpiBean, List listHistory, List listPredictions, HashMap<String, Object> parameters, String payload)", null, e);
                    return ResourceUtils.setGeneralThrowableStatus(e);
                }

                jsonKpiRange.put("KPI Range Color", bean.getColor());
                jsonKpiRange.put("KPI Range Icon", bean.getIcon());

                jsonRanges.add(jsonKpiRange);
            }
        }
        jsonKpi.put("KPI Range Array", jsonRanges);

        // Return the warnings
        JSONArray jsonWarnings = new JSONArray();
        if (listWarnings != null) {
            for (int i = 0; i < listWarnings.size(); i++) {
                JSONObject jsonWarning = new JSONObject();
                // Each warning is turned into text with toString, and only its message body is
                // written.
                String warningMessage = getMessageBody(listWarnings.get(i).toString());
                jsonWarning.put("Warning", warningMessage);
                jsonWarnings.add(jsonWarning);
            }
            // "Warnings" appears only when there is at least one warning. A null or empty list
            // omits the key, unlike the value, prediction and range arrays, which are always
            // present.
            if (listWarnings.size() > 0)
                jsonKpi.put("Warnings", jsonWarnings);
        }

        // The assembled object is serialized to a JSON string, which is the successful return
        // value.
        return ResourceUtils.getSerializedJSON(jsonKpi);
    }
}
