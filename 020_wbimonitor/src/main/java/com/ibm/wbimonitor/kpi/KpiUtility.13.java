package com.ibm.wbimonitor.kpi;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.kpi.spi.KpiAccessException;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiMetricFilterBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.rest.exceptions.InvalidPayloadException;
import com.ibm.wbimonitor.rest.util.ResourceUtils;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Builds KpiBean objects, together with their ranges and metric filters, from the serialized JSON
 * form of a KPI. Metric ids it derives are slash-joined paths under the model and monitoring
 * context, and range and filter ids are qualified with the KPI id.
 */
public class KpiUtility {

    /**
     * The name of this class.
     */
    private final static String CLASSNAME = KpiUtility.class.getName();

    /**
     * A reference to the logging facility.
     */
    protected static Logger logger = Logger
            .getLogger(
                    KpiUtility.class.getName(),
                    "com.ibm.wbimonitor.kpi.messages");

    /**
     * Create a KpiBean from a serialized JSON representation.
     *
     * @param serializedJson The serialized JSON.
     * @param libraryId The KPI id.
     * @param kpiHistoryCapable Only traced here.
     * @param detectLoopbackCall An existing bean whose history and prediction settings are the
     *          defaults, or null.
     * @return The KPI bean, including its ranges, metric filters and history defaults.
     */
    public static KpiBean createKpiBeanFromJSON(
            String serializedJson,
            String libraryId,
            boolean kpiHistoryCapable,
            KpiBean detectLoopbackCall) throws KpiAccessException,
                                                             InvalidPayloadException
    {

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(
                    WsLevel.FINER,
                    CLASSNAME,
                    "createKpiBeanFromJSON(JSONObject,String,boolean)",
                    "Entry");

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(
                    WsLevel.FINER,
                    CLASSNAME,
                    "createKpiBeanFromJSON(JSONObject,String,boolean)",
                    "Kpi ID: " + libraryId + ", " + "include value: "
                            + kpiHistoryCapable);

        // The full input, including every field value, goes to the trace at FINER.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(
                    WsLevel.FINER,
                    CLASSNAME,
                    "createKpiBeanFromJSON(JSONObject,String,boolean)",
                    "Input serialized JSON: " + serializedJson);

        // These ids are built as slash-separated paths. modelId and aggregatedMcId must be set
        // before any id that appends to them.
        String modelId = null;
        String aggregatedMetricId = null;
        String aggregatedMcId = null;
        String timePeriodMetricId = null;

        // Start from the history setting of the given bean, if any
        Boolean enableKpiHistory = null;
        // The given bean supplies the history setting used when the JSON has no "Enable KPI
        // History". A value present in the JSON always wins over it.
        if (detectLoopbackCall != null) {
            enableKpiHistory = detectLoopbackCall.isEnableKpiHistory();
        }

        // Start from the prediction setting of the given bean, if any
        Boolean enableKpiPrediction = null;
        // The prediction setting from the given bean works the same way: it is used only when the
        // JSON lacks "Enable KPI Prediction".
        if (detectLoopbackCall != null) {
            enableKpiPrediction = detectLoopbackCall.isEnableKpiPrediction();
        }

        Object o = null;

        //Convert back to JSON
        JSONObject kpiArtifact;
        try {
            // The JSON is parsed once here, and every later read uses this object.
            o = ResourceUtils.getJSONArtifact(serializedJson);
            kpiArtifact = (JSONObject) o;
        } catch (IOException ioe) {
            FFDCFilter.processException(ioe, CLASSNAME + "."
                + "createKpiBeanFromJSON(JSONObject,String,boolean)", "0004", ioe,
                new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

            // Only JSON that cannot be read is reported as InvalidPayloadException. Every
            // field-level failure after this point is a KpiAccessException.
            throw new InvalidPayloadException(ResourceUtils.setSerializeJSONError());
        }

        KpiBean kpiMetaDataBean = new KpiBean();

        // Unless noted otherwise, every optional field follows the same rule. An absent or
        // JSON-null key leaves the value null. A value of the wrong JSON type fails the cast, is
        // recorded through FFDC under its own probe id, is logged at SEVERE when that level is
        // enabled, and is rethrown as KpiAccessException.
        try {
            // The model id is stored with a leading slash so later ids can be appended as path
            // segments; "M1" becomes "/M1".
            if (kpiArtifact.get("Model ID") != null)
                modelId = "/" + (String) kpiArtifact.get("Model ID");
        } catch (Exception e) {
            FFDCFilter.processException(e, CLASSNAME + "."
                + "createKpiBeanFromJSON(JSONObject,String,boolean)", "0005", e,
                new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

            // The message arguments are the field name, the value found and the expected JSON
            // type. Every CWMKP5025E in this method uses this same three-part form.
            Object[] messageArguments = new Object[] { "Model ID",
                    kpiArtifact.get("Model ID"), "String" };
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(
                        WsLevel.SEVERE,
                        CLASSNAME,
                        "createKpiBeanFromJSON(JSONObject,String,boolean)",
                        Messages.getMessage("CWMKP5025E", messageArguments));
            throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
        }

        try {
            // The monitoring context id also gets a leading slash, so "MC1" becomes "/MC1". It has
            // to be read before the aggregated metric, time period metric and filter metric ids
            // are built from it.
            if (kpiArtifact.get("Aggregated Metric MC ID") != null)
                aggregatedMcId = "/" + (String) kpiArtifact.get("Aggregated Metric MC ID");
        } catch (Exception e) {
            FFDCFilter.processException(e, CLASSNAME + "."
                + "createKpiBeanFromJSON(JSONObject,String,boolean)", "0006", e,
                new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

            Object[] messageArguments = new Object[] { "Aggregated Metric MC ID",
                    kpiArtifact.get("Aggregated Metric MC ID"), "String" };
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(
                        WsLevel.SEVERE,
                        CLASSNAME,
                        "createKpiBeanFromJSON(JSONObject,String,boolean)",
                        Messages.getMessage("CWMKP5025E", messageArguments));
            throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
        }

        // Get display name
        String displayName = null;
        try {
            if (kpiArtifact.get("KPI Display Name") != null)
                displayName = (String) kpiArtifact.get("KPI Display Name");
        } catch (Exception e) {
            FFDCFilter.processException(e, CLASSNAME + "."
                + "createKpiBeanFromJSON(JSONObject,String,boolean)", "0007", e,
                new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

            Object[] messageArguments = new Object[] { "KPI Display Name",
                    kpiArtifact.get("KPI Display Name"), "String" };
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(
                        WsLevel.SEVERE,
                        CLASSNAME,
                        "createKpiBeanFromJSON(JSONObject,String,boolean)",
                        Messages.getMessage("CWMKP5025E", messageArguments));
            throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
        }

        // Get description
        String description = null;
        try {
            if (kpiArtifact.get("KPI Description") != null)
                description = (String) kpiArtifact.get("KPI Description");
        } catch (Exception e) {
            FFDCFilter.processException(e, CLASSNAME + "."
                + "createKpiBeanFromJSON(JSONObject,String,boolean)", "5941", e,
                new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

            Object[] messageArguments = new Object[] { "KPI Description",
                    kpiArtifact.get("KPI Description"), "String" };
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(
                        WsLevel.SEVERE,
                        CLASSNAME,
                        "createKpiBeanFromJSON(JSONObject,String,boolean)",
                        Messages.getMessage("CWMKP5025E", messageArguments));
            throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
        }

        // Get format decimal precision
        Short formatDecimalPrecision = null;
        try {
            // Whole numbers are expected as Long here. shortValue keeps only the low 16 bits, so
            // 70000 becomes 4464 and 40000 becomes -25536 without any error. A fractional value
            // such as 2.5 is not a Long, fails the cast and is rejected with CWMKP5025E.
            if (kpiArtifact.get("Format Decimal Precision") != null)
                formatDecimalPrecision = ((Long) kpiArtifact.get("Format Decimal Precision")).shortValue();
        } catch (Exception e) {
            FFDCFilter.processException(e, CLASSNAME + "."
                + "createKpiBeanFromJSON(JSONObject,String,boolean)", "5963", e,
                new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

            Object[] messageArguments = new Object[] { "Format Decimal Precision",
                    kpiArtifact.get("Format Decimal Precision"),
                    "Number" };
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(
                        WsLevel.SEVERE,
                        CLASSNAME,
                        "createKpiBeanFromJSON(JSONObject,String,boolean)",
                        Messages.getMessage("CWMKP5025E", messageArguments));
            throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
        }

        // Get target
        BigDecimal target = null;
        try {
            if (kpiArtifact.get("Target") != null){
                // Two number forms are accepted: a Double is used as is, and a Long is first
                // widened to double. The BigDecimal holds the exact binary value of that double,
                // so 0.1 becomes 0.1000000000000000055511151231257827021181583404541015625. A Long
                // above 2^53 can change in its last digits, for example 9007199254740993 becomes
                // 9007199254740992. Strings and booleans fail the Long cast.
                if (kpiArtifact.get("Target") instanceof Double){
                    target = new BigDecimal(((Double) kpiArtifact.get("Target")).doubleValue());
                } else {
                    target = new BigDecimal(((Long) kpiArtifact.get("Target")).doubleValue());
                }
            }
        } catch (Exception e) {
            FFDCFilter.processException(e, CLASSNAME + "."
                + "createKpiBeanFromJSON(JSONObject,String,boolean)", "5993", e,
                new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

            Object[] messageArguments = new Object[] { "Target",
                    kpiArtifact.get("Target"),
                    "Number" };
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(
                        WsLevel.SEVERE,
                        CLASSNAME,
                        "createKpiBeanFromJSON(JSONObject,String,boolean)",
                        Messages.getMessage("CWMKP5025E", messageArguments));
            throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
        }

        // Get KPI Context ID
        String kpiContextId = null ;
        try {
            // The context id joins the slash-prefixed model id and the raw context id with one
            // more slash, so "/M1" and "C1" give "/M1/C1". This depends on modelId having been
            // read first.
            if (kpiArtifact.get("KPI Context ID") != null)
                kpiContextId = modelId + "/" + (String) kpiArtifact.get("KPI Context ID");
        } catch (Exception e) {
            FFDCFilter.processException(e, CLASSNAME + "."
                + "createKpiBeanFromJSON(JSONObject,String,boolean)", "6017", e,
                new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

            Object[] messageArguments = new Object[] { "KPI Context ID",
                    kpiArtifact.get("KPI Context ID"),
                    "String" };
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(
                        WsLevel.SEVERE,
                        CLASSNAME,
                        "createKpiBeanFromJSON(JSONObject,String,boolean)",
                        Messages.getMessage("CWMKP5025E", messageArguments));
            throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
        }

        // Get version
        Long version = null;
        try {
            // Version must be a JSON whole number; a decimal or a string fails the Long cast. The
            // same top-level value is also given to every range and filter bean below.
            if (kpiArtifact.get("Version") != null)
                version = (Long) kpiArtifact.get("Version");
        } catch (Exception e) {
            FFDCFilter.processException(e, CLASSNAME + "."
                + "createKpiBeanFromJSON(JSONObject,String,boolean)", "6037", e,
                new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

            Object[] messageArguments = new Object[] { "Version",
                    kpiArtifact.get("Version"),
                    "Number" };
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(
                        WsLevel.SEVERE,
                        CLASSNAME,
                        "createKpiBeanFromJSON(JSONObject,String,boolean)",
                        Messages.getMessage("CWMKP5025E", messageArguments));
            throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
        }

        // Get KPI Origin
        String kpiOrigin = null;
        try {
            if (kpiArtifact.get("KPI Origin") != null)
                kpiOrigin = (String) kpiArtifact.get("KPI Origin");
        } catch (Exception e) {
            FFDCFilter.processException(e, CLASSNAME + "."
                + "createKpiBeanFromJSON(JSONObject,String,boolean)", "6059", e,
                new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

            Object[] messageArguments = new Object[] { "KPI Origin",
                    kpiArtifact.get("KPI Origin"),
                    "String" };
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(
                        WsLevel.SEVERE,
                        CLASSNAME,
                        "createKpiBeanFromJSON(JSONObject,String,boolean)",
                        Messages.getMessage("CWMKP5025E", messageArguments));
            throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
        }

        // Get Range Type
        String kpiRangeType = null;
        try {
            if (kpiArtifact.get("KPI Range Type") != null)
                kpiRangeType = (String) kpiArtifact.get("KPI Range Type");
        } catch (Exception e) {
            FFDCFilter.processException(e, CLASSNAME + "."
                + "createKpiBeanFromJSON(JSONObject,String,boolean)", "6080", e,
                new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

            Object[] messageArguments = new Object[] { "KPI Range Type",
                    kpiArtifact.get("KPI Range Type"),
                    "String" };
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(
                        WsLevel.SEVERE,
                        CLASSNAME,
                        "createKpiBeanFromJSON(JSONObject,String,boolean)",
                        Messages.getMessage("CWMKP5025E", messageArguments));
            throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
        }

        // Get Calculation Method
        String kpiCalcMethod = null;
        try {
            if (kpiArtifact.get("KPI Calc Method") != null)
                kpiCalcMethod = (String) kpiArtifact.get("KPI Calc Method");
        } catch (Exception e) {
            FFDCFilter.processException(e, CLASSNAME + "."
                + "createKpiBeanFromJSON(JSONObject,String,boolean)", "6101", e,
                new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

            Object[] messageArguments = new Object[] { "KPI Calc Method",
                    kpiArtifact.get("KPI Calc Method"),
                    "String" };
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(
                        WsLevel.SEVERE,
                        CLASSNAME,
                        "createKpiBeanFromJSON(JSONObject,String,boolean)",
                        Messages.getMessage("CWMKP5025E", messageArguments));
            throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
        }

        // Get Data Type
        String kpiDataType = null;
        try {
            if (kpiArtifact.get("KPI Data Type") != null)
                kpiDataType = (String) kpiArtifact.get("KPI Data Type");
        } catch (Exception e) {
            FFDCFilter.processException(e, CLASSNAME + "."
                + "createKpiBeanFromJSON(JSONObject,String,boolean)", "6123", e,
                new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

            Object[] messageArguments = new Object[] { "KPI Data Type",
                    kpiArtifact.get("KPI Data Type"),
                    "String" };
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(
                        WsLevel.SEVERE,
                        CLASSNAME,
                        "createKpiBeanFromJSON(JSONObject,String,boolean)",
                        Messages.getMessage("CWMKP5025E", messageArguments));
            throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
        }

        // Get Calculated KPI Expression
        String calculatedKpiExpression = null;
        try {
            if (kpiArtifact.get("Calculated KPI Expression") != null)
                calculatedKpiExpression = (String) kpiArtifact.get("Calculated KPI Expression");
        } catch (Exception e) {
            FFDCFilter.processException(e, CLASSNAME + "."
                + "createKpiBeanFromJSON(JSONObject,String,boolean)", "6143", e,
                new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

            Object[] messageArguments = new Object[] { "Calculated KPI Expression",
                    kpiArtifact.get("Calculated KPI Expression"),
                    "String" };
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(
                        WsLevel.SEVERE,
                        CLASSNAME,
                        "createKpiBeanFromJSON(JSONObject,String,boolean)",
                        Messages.getMessage("CWMKP5025E", messageArguments));
            throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
        }

        // Get user id
        String userId = null;
        try {
            if (kpiArtifact.get("User ID") != null)
                userId = (String) kpiArtifact.get("User ID");
        } catch (Exception e) {
            FFDCFilter.processException(e, CLASSNAME + "."
                + "createKpiBeanFromJSON(JSONObject,String,boolean)", "6164", e,
                new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

            Object[] messageArguments = new Object[] { "User ID",
                    kpiArtifact.get("User ID"), "String" };
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(
                        WsLevel.SEVERE,
                        CLASSNAME,
                        "createKpiBeanFromJSON(JSONObject,String,boolean)",
                        Messages.getMessage("CWMKP5025E", messageArguments));
            throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
        }

        // Get View Access
        String viewAccess = null;
        try {
            if (kpiArtifact.get("View Access") != null)
                viewAccess = (String) kpiArtifact.get("View Access");
        } catch (Exception e) {
            FFDCFilter.processException(e, CLASSNAME + "."
                + "createKpiBeanFromJSON(JSONObject,String,boolean)", "6185", e,
                new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

            Object[] messageArguments = new Object[] { "View Access",
                    kpiArtifact.get("View Access"), "String" };
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(
                        WsLevel.SEVERE,
                        CLASSNAME,
                        "createKpiBeanFromJSON(JSONObject,String,boolean)",
                        Messages.getMessage("CWMKP5025E", messageArguments));
            throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
        }

        // Get Format Currency
        String formatCurrency = null;
        try {
            if (kpiArtifact.get("Format Currency") != null)
                formatCurrency = (String) kpiArtifact.get("Format Currency");
        } catch (Exception e) {
            FFDCFilter.processException(e, CLASSNAME + "."
                + "createKpiBeanFromJSON(JSONObject,String,boolean)", "6206", e,
                new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

            Object[] messageArguments = new Object[] { "Format Currency",
                    kpiArtifact.get("Format Currency"),
                    "String" };
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(
                        WsLevel.SEVERE,
                        CLASSNAME,
                        "createKpiBeanFromJSON(JSONObject,String,boolean)",
                        Messages.getMessage("CWMKP5025E", messageArguments));
            throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
        }

        // Values reach the bean only after all fields above have been read. A failure throws
        // before this point, and the bean is local, so a caller never receives a partly filled
        // bean.
        kpiMetaDataBean.setKpiId(libraryId);
        kpiMetaDataBean.setVersion(version);
        kpiMetaDataBean.setModelId(modelId);
        kpiMetaDataBean.setKpiContextId(kpiContextId);
        kpiMetaDataBean.setDisplayName(displayName);
        kpiMetaDataBean.setDescription(description);
        kpiMetaDataBean.setKpiOrigin(kpiOrigin);
        kpiMetaDataBean.setTarget(target);
        kpiMetaDataBean.setKpiRangeType(kpiRangeType);
        kpiMetaDataBean.setKpiCalcMethod(kpiCalcMethod);
        kpiMetaDataBean.setKpiDataType(kpiDataType);
        kpiMetaDataBean.setCalculatedKpiExpression(calculatedKpiExpression);
        kpiMetaDataBean.setUserId(userId);
        kpiMetaDataBean.setViewAccess(viewAccess);
        kpiMetaDataBean.setFormatDecimalPrecision(formatDecimalPrecision);
        kpiMetaDataBean.setFormatCurrency(formatCurrency);

        // Get Format Percentage
        Boolean formatPercentage = null;
        try {
            if (kpiArtifact.get("Format Percentage") != null)
                formatPercentage = (Boolean) kpiArtifact.get("Format Percentage");

            // An absent Format Percentage is stored as false, not null.
            if (formatPercentage == null)
                formatPercentage = false;
        } catch (Exception e) {
            FFDCFilter.processException(e, CLASSNAME + "."
                + "createKpiBeanFromJSON(JSONObject,String,boolean)", "6249", e,
                new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

            Object[] messageArguments = new Object[] { "Format Percentage",
                    kpiArtifact.get("Format Percentage"),
                    "Boolean" };
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(
                        WsLevel.SEVERE,
                        CLASSNAME,
                        "createKpiBeanFromJSON(JSONObject,String,boolean)",
                        Messages.getMessage("CWMKP5025E", messageArguments));
            throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
        }

        // Get Rolling Period Quantity
        Integer rollingPeriodQuantity = null;
        try {
            // Going through Long.toString and Integer.valueOf rejects anything outside the int
            // range. For example, 3000000000 throws NumberFormatException and lands in the catch
            // below. The SEVERE log here uses the key DS6363.INVALID_KPI_DATA with the message
            // arguments, while the thrown exception still carries CWMKP5025E.
            if (kpiArtifact.get("Rolling Period Quantity") != null)
                rollingPeriodQuantity = Integer.valueOf(Long.toString((Long) kpiArtifact.get("Rolling Period Quantity")));
        } catch (Exception e) {
            FFDCFilter.processException(e, CLASSNAME + "."
                + "createKpiBeanFromJSON(JSONObject,String,boolean)", "6272", e,
                new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

            Object[] messageArguments = new Object[] { "Rolling Period Quantity",
                    kpiArtifact.get("Rolling Period Quantity"),
                    "Number" };
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)", "DS6363.INVALID_KPI_DATA",
                        messageArguments);
            throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
        }

        // Get Rolling Period Duration
        String rollingPeriodDuration = null;
        try {
            if (kpiArtifact.get("Rolling Period Duration") != null)
                rollingPeriodDuration = (String) kpiArtifact.get("Rolling Period Duration");
        } catch (Exception e) {
            FFDCFilter.processException(e, CLASSNAME + "."
                + "createKpiBeanFromJSON(JSONObject,String,boolean)", "6295", e,
                new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

            Object[] messageArguments = new Object[] { "Rolling Period Duration",
                    kpiArtifact.get("Rolling Period Duration"),
                    "String" };
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(
                        WsLevel.SEVERE,
                        CLASSNAME,
                        "createKpiBeanFromJSON(JSONObject,String,boolean)",
                        Messages.getMessage("CWMKP5025E", messageArguments));
            throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
        }

        // Get Repeating Period Duration
        String repeatingPeriodDuration = null;
        try {
            if (kpiArtifact.get("Repeating Period Duration") != null)
                repeatingPeriodDuration = (String) kpiArtifact.get("Repeating Period Duration");
        } catch (Exception e) {
            FFDCFilter.processException(e, CLASSNAME + "."
				+ "createKpiBeanFromJSON(JSONObject,String,boolean)", "6317", e,
				new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

            Object[] messageArguments = new Object[] { "Repeating Period Duration",
                    kpiArtifact.get("Repeating Period Duration"),
                    "String" };
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(
                        WsLevel.SEVERE,
                        CLASSNAME,
                        "createKpiBeanFromJSON(JSONObject,String,boolean)",
                        Messages.getMessage("CWMKP5025E", messageArguments));
            throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
        }

        // Get Repeating Period Basis
        String repeatingPeriodBasis = null;
        try {
            if (kpiArtifact.get("Repeating Period Basis") != null)
                repeatingPeriodBasis = (String) kpiArtifact.get("Repeating Period Basis");
        } catch (Exception e) {
            FFDCFilter.processException(e, CLASSNAME + "."
				+ "createKpiBeanFromJSON(JSONObject,String,boolean)", "6339", e,
				new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

            Object[] messageArguments = new Object[] { "Repeating Period Basis",
                    kpiArtifact.get("Repeating Period Basis"),
                    "String" };
            // The SEVERE log for this field uses the key DS6363.INVALID_KPI_DATA with arguments,
            // unlike the neighbouring string fields. The exception thrown is still CWMKP5025E.
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)", "DS6363.INVALID_KPI_DATA",
                        messageArguments);
            throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
        }

        // Get Repeating Period Timezone
        String repeatingPeriodTimezone = null;
        try {
            if (kpiArtifact.get("Repeating Period Timezone") != null)
                repeatingPeriodTimezone = (String) kpiArtifact.get("Repeating Period Timezone");
        } catch (Exception e) {
            FFDCFilter.processException(e, CLASSNAME + "."
				+ "createKpiBeanFromJSON(JSONObject,String,boolean)", "6361", e,
				new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

            Object[] messageArguments = new Object[] { "Repeating Period Timezone",
                    kpiArtifact.get("Repeating Period Timezone"),
                    "String" };
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(
                        WsLevel.SEVERE,
                        CLASSNAME,
                        "createKpiBeanFromJSON(JSONObject,String,boolean)",
                        Messages.getMessage("CWMKP5025E", messageArguments));
            throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
        }

        // Get Fixed Period Start Date
        Long fixedPeriodStart = null;
        try {
            if (kpiArtifact.get("Fixed Period Start") != null){
                String start = (String) kpiArtifact.get("Fixed Period Start");
                try {
                    // A value of at most 12 characters holds a date only; it is moved to the
                    // start of that day in GMT.
                    if (start.length() > 12) {
                        // A value longer than 12 characters is taken to include a time. It is
                        // stored in epoch milliseconds exactly as UTCDate parses it, with no
                        // change to the time of day.
                        fixedPeriodStart = new UTCDate(start).getTime();
                    } else {
                        // The calendar is set to GMT, so the fields cleared below are GMT fields;
                        // with the JVM default zone the result would be local midnight instead.
                        // getActualMinimum gives 0 for hour, minute, second and millisecond, which
                        // yields the first millisecond of that GMT day.
                        Calendar startDate = GregorianCalendar
                                .getInstance(TimeZone.getTimeZone("GMT"));
                        startDate.setTimeInMillis(new UTCDate(start).getTime());
                        startDate.set(GregorianCalendar.HOUR_OF_DAY, startDate.getActualMinimum(GregorianCalendar.HOUR_OF_DAY));
                        startDate.set(GregorianCalendar.MINUTE, startDate.getActualMinimum(GregorianCalendar.MINUTE));
                        startDate.set(GregorianCalendar.SECOND, startDate.getActualMinimum(GregorianCalendar.SECOND));
                        startDate.set(GregorianCalendar.MILLISECOND, startDate.getActualMinimum(GregorianCalendar.MILLISECOND));
                        fixedPeriodStart = startDate.getTimeInMillis();
                    }
					} catch (ParseException e1) {
						// A parse failure is reported as CWMKP5026E with no arguments and traced
						// at FINER only. Most other fields are logged at SEVERE with CWMKP5025E.
						FFDCFilter.processException(
							e1,
							CLASSNAME + "." + "createKpiBeanFromJSON(JSONObject,String,boolean)",
							"0008",
							e1,
							new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

						if (logger.isLoggable(WsLevel.FINER)) logger.logp(
								WsLevel.FINER,
								CLASSNAME,
								"createKpiBeanFromJSON(JSONObject,String,boolean)",
								Messages.getMessage("CWMKP5026E"));
						throw new KpiAccessException(Messages.getMessage("CWMKP5026E"));
					}
				}
		} catch (Exception e) {
			// Any other failure in this block, such as a value that is not a string, also ends as
			// CWMKP5026E at FINER level, without naming the field.
			FFDCFilter.processException(
				e,
				CLASSNAME + "." + "createKpiBeanFromJSON(JSONObject,String,boolean)",
				"6408",
				e,
				new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

			if (logger.isLoggable(WsLevel.FINER)) logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					"createKpiBeanFromJSON(JSONObject,String,boolean)",
					Messages.getMessage("CWMKP5026E"));
			throw new KpiAccessException(Messages.getMessage("CWMKP5026E"));
		}

		// Get Fixed Period End Date
		Long fixedPeriodEnd = null;
		try {
			if (kpiArtifact.get("Fixed Period End") != null){
                String end = (String) kpiArtifact.get("Fixed Period End");
                try {
                    // A value of at most 12 characters holds a date only; it is moved to the
                    // end of that day in GMT.
                    if (end.length() > 12) {
                        fixedPeriodEnd = new UTCDate(end).getTime();
                    } else {
                        // This mirrors the start handling. getActualMaximum gives 23, 59, 59 and
                        // 999, so a date-only end covers its whole GMT day up to the last
                        // millisecond. A date-only start and end on the same date therefore span
                        // 86399999 ms.
                        Calendar endDate = GregorianCalendar
                                .getInstance(TimeZone.getTimeZone("GMT"));
                        endDate.setTimeInMillis(new UTCDate(end).getTime());
                        endDate.set(GregorianCalendar.HOUR_OF_DAY, endDate.getActualMaximum(GregorianCalendar.HOUR_OF_DAY));
                        endDate.set(GregorianCalendar.MINUTE, endDate.getActualMaximum(GregorianCalendar.MINUTE));
                        endDate.set(GregorianCalendar.SECOND, endDate.getActualMaximum(GregorianCalendar.SECOND));
                        endDate.set(GregorianCalendar.MILLISECOND, endDate.getActualMaximum(GregorianCalendar.MILLISECOND));
                        fixedPeriodEnd = endDate.getTimeInMillis();
                    }
					} catch (ParseException e1) {
						FFDCFilter.processException(
							e1,
							CLASSNAME + "." + "createKpiBeanFromJSON(JSONObject,String,boolean)",
							"6432",
							e1,
							new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

						if (logger.isLoggable(WsLevel.FINER)) logger.logp(
								WsLevel.FINER,
								CLASSNAME,
								"createKpiBeanFromJSON(JSONObject,String,boolean)",
								Messages.getMessage("CWMKP5026E"));
						throw new KpiAccessException(Messages.getMessage("CWMKP5026E"));
					}
				}
		} catch (Exception e) {
			FFDCFilter.processException(
				e,
				CLASSNAME + "." + "createKpiBeanFromJSON(JSONObject,String,boolean)",
				"6449",
				e,
				new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

			if (logger.isLoggable(WsLevel.FINER)) logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					"createKpiBeanFromJSON(JSONObject,String,boolean)",
					Messages.getMessage("CWMKP5026E"));
			throw new KpiAccessException(Messages.getMessage("CWMKP5026E"));
		}

		// Get Fixed Period Timezone
		String fixedPeriodTimezone = null;
		try {
			if (kpiArtifact.get("Fixed Period Timezone") != null)
				fixedPeriodTimezone = (String) kpiArtifact.get("Fixed Period Timezone");
		} catch (Exception e) {
			FFDCFilter.processException(e, CLASSNAME + "."
				+ "createKpiBeanFromJSON(JSONObject,String,boolean)", "6468", e,
				new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

			Object[] messageArguments = new Object[] { "Fixed Period Timezone",
					kpiArtifact.get("Fixed Period Timezone"),
                    "String" };
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(
						WsLevel.SEVERE,
						CLASSNAME,
						"createKpiBeanFromJSON(JSONObject,String,boolean)",
						Messages.getMessage("CWMKP5025E", messageArguments));
			throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
		}
		
		// Get Aggregated Metric ID by combining the model id, the monitoring context id and the metric id
		try {
			// The aggregated metric id joins three parts, so modelId and aggregatedMcId must
			// already be read above. Both carry their own leading slash, so Model ID "M1",
			// Aggregated Metric MC ID "MC1" and Aggregated Metric ID "AM1" give "/M1/MC1/AM1".
			if (kpiArtifact.get("Aggregated Metric ID") != null)
				aggregatedMetricId = modelId + aggregatedMcId + "/" + (String)kpiArtifact.get("Aggregated Metric ID");
		} catch (Exception e) {
			FFDCFilter.processException(e, CLASSNAME + "."
				+ "createKpiBeanFromJSON(JSONObject,String,boolean)", "6492", e,
				new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

			Object[] messageArguments = new Object[] { "Aggregated Metric ID",
					kpiArtifact.get("Aggregated Metric ID"),
					"String" };
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(
						WsLevel.SEVERE,
						CLASSNAME,
						"createKpiBeanFromJSON(JSONObject,String,boolean)",
						Messages.getMessage("CWMKP5025E", messageArguments));
			throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
		}

		// Get Aggregated Metric MC ID
		try {
			if (kpiArtifact.get("Aggregated Metric MC ID") != null)
				aggregatedMcId = "/" + (String) kpiArtifact.get("Aggregated Metric MC ID");
		} catch (Exception e) {
			FFDCFilter.processException(e, CLASSNAME + "."
				+ "createKpiBeanFromJSON(JSONObject,String,boolean)", "6515", e,
				new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

			Object[] messageArguments = new Object[] { "Aggregated Metric MC ID",
					kpiArtifact.get("Aggregated Metric MC ID"),
					"String" };
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(
						WsLevel.SEVERE,
						CLASSNAME,
						"createKpiBeanFromJSON(JSONObject,String,boolean)",
						Messages.getMessage("CWMKP5025E", messageArguments));
			throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
		}

		// Get Aggregation Function
		String aggregationFunction = null;
		try {
			if (kpiArtifact.get("Aggregated Function") != null)
				aggregationFunction = (String) kpiArtifact.get("Aggregated Function");
		} catch (Exception e) {
			FFDCFilter.processException(e, CLASSNAME + "."
				+ "createKpiBeanFromJSON(JSONObject,String,boolean)", "6538", e,
				new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

			Object[] messageArguments = new Object[] { "Aggregation Function",
					kpiArtifact.get("Aggregated Function"),
					"String" };
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(
						WsLevel.SEVERE,
						CLASSNAME,
						"createKpiBeanFromJSON(JSONObject,String,boolean)",
						Messages.getMessage("CWMKP5025E", messageArguments));
			throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
		}

		// Get Version Aggregation
		String versionAggregation = null;
		try {
			if (kpiArtifact.get("Version Aggregation") != null)
				versionAggregation = (String) kpiArtifact.get("Version Aggregation");
		} catch (Exception e) {
			FFDCFilter.processException(e, CLASSNAME + "."
				+ "createKpiBeanFromJSON(JSONObject,String,boolean)", "6560", e,
				new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

			Object[] messageArguments = new Object[] { "Version Aggregation",
					kpiArtifact.get("Version Aggregation"),
					"String" };
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(
						WsLevel.SEVERE,
						CLASSNAME,
						"createKpiBeanFromJSON(JSONObject,String,boolean)",
						Messages.getMessage("CWMKP5025E", messageArguments));
			throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
		}

		// Get Time Period Metric ID
		try {
			// This uses the same three-part scheme as the aggregated metric id, which places the
			// time period metric in the aggregated metric's monitoring context. "/M1" plus "/MC1"
			// plus Time Period Metric ID "TP1" gives "/M1/MC1/TP1".
			if (kpiArtifact.get("Time Period Metric ID") != null)
				timePeriodMetricId = modelId + aggregatedMcId + "/" + (String) kpiArtifact.get("Time Period Metric ID");
		} catch (Exception e) {
			FFDCFilter.processException(e, CLASSNAME + "."
				+ "createKpiBeanFromJSON(JSONObject,String,boolean)", "6585", e,
				new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

			Object[] messageArguments = new Object[] { "Time Period Metric ID",
					kpiArtifact.get("Time Period Metric ID"),
					"String" };
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(
						WsLevel.SEVERE,
						CLASSNAME,
						"createKpiBeanFromJSON(JSONObject,String,boolean)",
						Messages.getMessage("CWMKP5025E", messageArguments));
			throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
		}

		// Get Time Period Method
		String timePeriodMethod = null;
		try {
			if (kpiArtifact.get("Time Period Method") != null)
				timePeriodMethod = (String) kpiArtifact.get("Time Period Method");
		} catch (Exception e) {
			FFDCFilter.processException(e, CLASSNAME + "."
				+ "createKpiBeanFromJSON(JSONObject,String,boolean)", "6607", e,
				new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

			Object[] messageArguments = new Object[] { "Time Period Method",
					kpiArtifact.get("Time Period Method"),
					"String" };
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(
						WsLevel.SEVERE,
						CLASSNAME,
						"createKpiBeanFromJSON(JSONObject,String,boolean)",
						Messages.getMessage("CWMKP5025E", messageArguments));
			throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
		}

        // Get Model Display Name
		String modelDisplayName = null;
		try {
			if (kpiArtifact.get("Model Display Name") != null)
				modelDisplayName = (String) kpiArtifact.get("Model Display Name");
		} catch (Exception e) {
			FFDCFilter.processException(e, CLASSNAME + "." +
				"createKpiBeanFromJSON(JSONObject,String,boolean)", "6629", e,
				new Object[] { serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall });

			Object[] messageArguments = new Object[] { "Model Display Name",
					kpiArtifact.get("Model Display Name"),
					"String" };
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(
						WsLevel.SEVERE,
						CLASSNAME,
						"createKpiBeanFromJSON(JSONObject,String,boolean)",
						Messages.getMessage("CWMKP5025E", messageArguments));
			throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
		}

		kpiMetaDataBean.setAggregatedMetricId(aggregatedMetricId);
        kpiMetaDataBean.setAggregatedMcId(aggregatedMcId);
        kpiMetaDataBean.setAggregationFunction(aggregationFunction);
        kpiMetaDataBean.setVersionAggregation(versionAggregation);
        kpiMetaDataBean.setTimePeriodMetricId(timePeriodMetricId);
        kpiMetaDataBean.setTimePeriodMethod(timePeriodMethod);
        kpiMetaDataBean.setRepeatingPeriodDuration(repeatingPeriodDuration);
        kpiMetaDataBean.setRepeatingPeriodBasis(repeatingPeriodBasis);
        kpiMetaDataBean.setRepeatingPeriodTimezone(repeatingPeriodTimezone);
        kpiMetaDataBean.setRollingPeriodDuration(rollingPeriodDuration);
        kpiMetaDataBean.setRollingPeriodQuantity(rollingPeriodQuantity);
        kpiMetaDataBean.setFormatPercentage(formatPercentage);
        kpiMetaDataBean.setFixedPeriodStart(fixedPeriodStart);
        kpiMetaDataBean.setFixedPeriodEnd(fixedPeriodEnd);
        kpiMetaDataBean.setFixedPeriodTimezone(fixedPeriodTimezone);
        kpiMetaDataBean.setModelName(modelDisplayName);

		// Get Enable KPI History
		try {
			// Precedence is the JSON value, then the value taken from detectLoopbackCall, then
			// true. A JSON null counts as absent, and so does a null returned by the given bean.
			if (kpiArtifact.get("Enable KPI History") != null)
				enableKpiHistory = (Boolean) kpiArtifact.get("Enable KPI History");

			if (enableKpiHistory == null)
				enableKpiHistory = true;
		} catch (Exception e) {
			FFDCFilter.processException(e, CLASSNAME + "." +
				"createKpiBeanFromJSON(JSONObject,String,boolean)", "6671", e,
				new Object[] { serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall });

			Object[] messageArguments = new Object[] { "Enable KPI History",
					kpiArtifact.get("Enable KPI History"),
					"Boolean" };
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(
						WsLevel.SEVERE,
						CLASSNAME,
						"createKpiBeanFromJSON(JSONObject,String,boolean)",
						Messages.getMessage("CWMKP5025E", messageArguments));
			throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
		}

		// Get Enable KPI Prediction
		try {
			// Precedence is the JSON value, then detectLoopbackCall, then false. So prediction is
			// off unless one of the two sources turns it on.
			if (kpiArtifact.get("Enable KPI Prediction") != null)
				enableKpiPrediction = (Boolean) kpiArtifact.get("Enable KPI Prediction");

			if (enableKpiPrediction == null)
				enableKpiPrediction = false;
		} catch (Exception e) {
			FFDCFilter.processException(e, CLASSNAME + "." +
				"createKpiBeanFromJSON(JSONObject,String,boolean)", "6697", e,
				new Object[] { serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall });

			Object[] messageArguments = new Object[] { "Enable KPI Prediction",
					kpiArtifact.get("Enable KPI Prediction"),
					"Boolean" };
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(
						WsLevel.SEVERE,
						CLASSNAME,
						"createKpiBeanFromJSON(JSONObject,String,boolean)",
						Messages.getMessage("CWMKP5025E", messageArguments));
			throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
		}

        // Get KPI Cache Override Interval
		Short kpiCacheOverrideInterval = null;
		try {
			// There are two narrowing steps. Integer.valueOf rejects values outside the int range,
			// then shortValue wraps values outside the short range without an error. So 3000000000
			// is rejected, while 40000 is stored as -25536.
			if (kpiArtifact.get("KPI Cache Override Interval") != null)
                kpiCacheOverrideInterval =
                		Integer.valueOf(Long.toString((Long) kpiArtifact.get("KPI Cache Override Interval"))).shortValue();
		} catch (Exception e) {
			FFDCFilter.processException(e, CLASSNAME + "." +
				"createKpiBeanFromJSON(JSONObject,String,boolean)", "7132", e,
				new Object[] { serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall });

			Object[] messageArguments = new Object[] { "KPI Cache Override Interval",
					kpiArtifact.get("KPI Cache Override Interval"),
					"Number" };
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)", "DS6363.INVALID_KPI_DATA",
						messageArguments);
			throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
		}

        // Get Default Prediction Model ID
		String defaultPredictionModelId = null;
		try {
			// The prediction model id is scoped under the KPI id, not the model id, and gets no
			// leading slash. Library id "K1" and "P1" give "K1/P1".
			if (kpiArtifact.get("Default Prediction Model ID") != null)
				defaultPredictionModelId = libraryId + "/" + (String) kpiArtifact.get("Default Prediction Model ID");
		} catch (Exception e) {
			FFDCFilter.processException(e, CLASSNAME + "." +
				"createKpiBeanFromJSON(JSONObject,String,boolean)", "7157", e,
				new Object[] { serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall });

			Object[] messageArguments = new Object[] { "Default Prediction Model ID",
					kpiArtifact.get("Default Prediction Model ID"),
					"String" };
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(
						WsLevel.SEVERE,
						CLASSNAME,
						"createKpiBeanFromJSON(JSONObject,String,boolean)",
						Messages.getMessage("CWMKP5025E", messageArguments));
			throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
		}

		kpiMetaDataBean.setEnableKpiHistory(enableKpiHistory);
		if (enableKpiPrediction != null) {
		    kpiMetaDataBean.setEnableKpiPrediction(enableKpiPrediction);
		}
		kpiMetaDataBean.setKpiCacheOverrideInterval(kpiCacheOverrideInterval);
		kpiMetaDataBean.setDefaultPredictionModelId(defaultPredictionModelId);
       
        // When "KPI History Defaults" is absent, none of the history setters below run, and the
        // bean keeps its own values for those fields. The false defaults for the history booleans
        // apply only when this object is present.
        JSONObject historyDefaults = (JSONObject) kpiArtifact.get("KPI History Defaults");
        if (historyDefaults != null){
        	// Get History Valid From
        	Long historyValidFrom = null;
    		try {
    			if (historyDefaults.get("History Valid From") != null){
                    String validFrom = (String) historyDefaults.get("History Valid From");
                    try {
						// History Valid From is parsed as given. It gets no date-only widening to
						// the start of the GMT day, unlike Fixed Period Start.
						historyValidFrom = new UTCDate(validFrom).getTime();
					} catch (ParseException e1) {
						FFDCFilter.processException(
							e1,
							CLASSNAME + "." + "createKpiBeanFromJSON(JSONObject,String,boolean)",
							"6726",
							e1,
							new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

						if (logger.isLoggable(WsLevel.FINER)) logger.logp(
								WsLevel.FINER,
								CLASSNAME,
								"createKpiBeanFromJSON(JSONObject,String,boolean)",
								Messages.getMessage("CWMKP5026E"));
						throw new KpiAccessException(Messages.getMessage("CWMKP5026E"));
					}
				}
    		} catch (Exception e) {
    			FFDCFilter.processException(
    				e,
    				CLASSNAME + "." + "createKpiBeanFromJSON(JSONObject,String,boolean)",
    				"6743",
    				e,
    				new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

    			if (logger.isLoggable(WsLevel.FINER)) logger.logp(
    					WsLevel.FINER,
    					CLASSNAME,
    					"createKpiBeanFromJSON(JSONObject,String,boolean)",
    					Messages.getMessage("CWMKP5026E"));
    			throw new KpiAccessException(Messages.getMessage("CWMKP5026E"));
    		}
    		
            // Get History Time Range Method
    		String historyTimeRangeMethod = null;
    		try {
    			if (historyDefaults.get("History Time Range Method") != null)
    				historyTimeRangeMethod =
    						(String) historyDefaults.get("History Time Range Method");
    		} catch (Exception e) {
    			FFDCFilter.processException(e, CLASSNAME + "." +
    				"createKpiBeanFromJSON(JSONObject,String,boolean)", "6763", e,
    				new Object[] { serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall });

    			Object[] messageArguments = new Object[] { "History Time Range Method",
    					historyDefaults.get("History Time Range Method"),
    					"String" };
    			if (logger.isLoggable(WsLevel.SEVERE))
    				logger.logp(
    						WsLevel.SEVERE,
    						CLASSNAME,
    						"createKpiBeanFromJSON(JSONObject,String,boolean)",
    						Messages.getMessage("CWMKP5025E", messageArguments));
    			throw new KpiAccessException(
    					Messages.getMessage("CWMKP5025E", messageArguments));
    		}
    		
            // Get History Granularity
    		String historyGranularity = null;
    		try {
    			if (historyDefaults.get("History Granularity") != null)
    				historyGranularity = (String) historyDefaults.get("History Granularity");
    		} catch (Exception e) {
    			FFDCFilter.processException(e, CLASSNAME + "." +
    				"createKpiBeanFromJSON(JSONObject,String,boolean)", "6785", e,
    				new Object[] { serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall });

    			Object[] messageArguments = new Object[] { "KPI History Granularity",
						historyDefaults.get("History Granularity"),
    					"String" };
    			if (logger.isLoggable(WsLevel.SEVERE))
    				logger.logp(
    						WsLevel.SEVERE,
    						CLASSNAME,
    						"createKpiBeanFromJSON(JSONObject,String,boolean)",
    						Messages.getMessage("CWMKP5025E", messageArguments));
    			throw new KpiAccessException(Messages
    					.getMessage("CWMKP5025E", messageArguments));
    		}
    		
            // Get History Repeating Period Basis
    		String historyRepeatingPeriodBasis = null;
    		try {
    		    if (historyDefaults.get("History Repeating Period Basis") != null)
                    historyRepeatingPeriodBasis =
                            (String) historyDefaults.get("History Repeating Period Basis");
            } catch (Exception e) {
                FFDCFilter.processException(e, CLASSNAME + "." +
                    "createKpiBeanFromJSON(JSONObject,String,boolean)", "6807", e,
                    new Object[] { serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall });

                Object[] messageArguments = new Object[] { "KPI History Repeating Period Basis",
                                historyDefaults.get("History Repeating Period Basis"),
                                "String" };
                if (logger.isLoggable(WsLevel.SEVERE))
                    logger.logp(
                            WsLevel.SEVERE,
                            CLASSNAME,
                            "createKpiBeanFromJSON(JSONObject,String,boolean)",
                            Messages.getMessage("CWMKP5025E", messageArguments));
                throw new KpiAccessException(Messages
                        .getMessage("CWMKP5025E", messageArguments));
            }
            
            // Get History Repeating Period Duration
            String historyRepeatingPeriodDuration = null;
            try {
                if (historyDefaults.get("History Repeating Period Duration") != null)
                    historyRepeatingPeriodDuration =
                            (String) historyDefaults.get("History Repeating Period Duration");
            } catch (Exception e) {
                FFDCFilter.processException(e, CLASSNAME + "." +
                    "createKpiBeanFromJSON(JSONObject,String,boolean)", "6830", e,
                    new Object[] { serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall });

                Object[] messageArguments = new Object[] { "KPI History Repeating Period Duration",
                                historyDefaults.get("History Repeating Period Duration"),
                                "String" };
                if (logger.isLoggable(WsLevel.SEVERE))
                    logger.logp(
                            WsLevel.SEVERE,
                            CLASSNAME,
                            "createKpiBeanFromJSON(JSONObject,String,boolean)",
                            Messages.getMessage("CWMKP5025E", messageArguments));
                throw new KpiAccessException(Messages
                        .getMessage("CWMKP5025E", messageArguments));
            }
            
            // Get History Repeating Period Quantity
            Integer historyRepeatingPeriodQuantity = null;
            try {
                // This uses the same int range check as Rolling Period Quantity, so 3000000000 is
                // rejected. A failure is logged at SEVERE under DS6363.INVALID_KPI_DATA and thrown
                // as CWMKP5025E.
                if (historyDefaults.get("History Repeating Period Quantity") != null)
                    historyRepeatingPeriodQuantity = Integer.valueOf(Long.toString((Long) historyDefaults.get("History Repeating Period Quantity")));
            } catch (Exception e) {
                FFDCFilter.processException(e, CLASSNAME + "." +
                    "createKpiBeanFromJSON(JSONObject,String,boolean)", "6852", e,
                    new Object[] { serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall });

                Object[] messageArguments = new Object[] { "KPI History Repeating Period Quantity",
                                historyDefaults.get("History Repeating Period Quantity"),
                                "Number" };
                if (logger.isLoggable(WsLevel.SEVERE))
                    logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)", "DS6363.INVALID_KPI_DATA", messageArguments);
                throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
            }
    		
            // Get History Rolling Period Duration
            String historyRollingPeriodDuration = null;
            try {
                if (historyDefaults.get("History Rolling Period Duration") != null)
                    historyRollingPeriodDuration =
                            (String) historyDefaults.get("History Rolling Period Duration");
            } catch (Exception e) {
                FFDCFilter.processException(e, CLASSNAME + "." +
                    "createKpiBeanFromJSON(JSONObject,String,boolean)", "6875", e,
                    new Object[] { serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall });

                Object[] messageArguments = new Object[] { "KPI History Rolling Period Duration",
                        historyDefaults.get("History Rolling Period Duration"),
                                "String" };
                if (logger.isLoggable(WsLevel.SEVERE))
                    logger.logp(
                            WsLevel.SEVERE,
                            CLASSNAME,
                            "createKpiBeanFromJSON(JSONObject,String,boolean)",
                            Messages.getMessage("CWMKP5025E", messageArguments));
                throw new KpiAccessException(Messages
                        .getMessage("CWMKP5025E", messageArguments));
            }
            
            // Get History Rolling Period Quantity
            Integer historyRollingPeriodQuantity = null;
            try {
                // This is the same conversion and range rule as the history repeating quantity
                // above.
                if (historyDefaults.get("History Rolling Period Quantity") != null)
                    historyRollingPeriodQuantity = Integer.valueOf(Long.toString((Long) historyDefaults.get("History Rolling Period Quantity")));
            } catch (Exception e) {
                FFDCFilter.processException(e, CLASSNAME + "." +
                    "createKpiBeanFromJSON(JSONObject,String,boolean)", "6897", e,
                    new Object[] { serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall });

                Object[] messageArguments = new Object[] { "KPI History Rolling Period Quantity",
                                historyDefaults.get("History Rolling Period Quantity"),
                                "Number" };
                if (logger.isLoggable(WsLevel.SEVERE))
                    logger.logp(WsLevel.SEVERE, CLASSNAME, "createKpiBeanFromJSON(JSONObject,String,boolean)", "DS6363.INVALID_KPI_DATA", messageArguments);
                throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
            }
            
            // Get History Time Range Start Date
    		Long historyTimeRangeStart = null;
    		try {
    			if (historyDefaults.get("History Time Range Start") != null){
                    String start = (String) historyDefaults.get("History Time Range Start");
                    try {
						// The history time range start passes through formatJSONDate before
						// UTCDate parses it, unlike History Valid From. Any failure ends in
						// CWMKP5026E, traced at FINER.
						historyTimeRangeStart = new UTCDate(formatJSONDate(start)).getTime();
					} catch (ParseException e1) {
						FFDCFilter.processException(
							e1,
							CLASSNAME + "." + "createKpiBeanFromJSON(JSONObject,String,boolean)",
							"6926",
							e1,
							new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

						if (logger.isLoggable(WsLevel.FINER)) logger.logp(
								WsLevel.FINER,
								CLASSNAME,
								"createKpiBeanFromJSON(JSONObject,String,boolean)",
								Messages.getMessage("CWMKP5026E"));
						throw new KpiAccessException(Messages.getMessage("CWMKP5026E"));
					}
				}
    		} catch (Exception e) {
    			FFDCFilter.processException(
    				e,
    				CLASSNAME + "." + "createKpiBeanFromJSON(JSONObject,String,boolean)",
    				"6944",
    				e,
    				new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

    			if (logger.isLoggable(WsLevel.FINER)) logger.logp(
    					WsLevel.FINER,
    					CLASSNAME,
    					"createKpiBeanFromJSON(JSONObject,String,boolean)",
    					Messages.getMessage("CWMKP5026E"));
    			throw new KpiAccessException(Messages.getMessage("CWMKP5026E"));
    		}
    		
            // Get History Time Range End Date
    		Long historyTimeRangeEnd = null;
    		try {
    			if (historyDefaults.get("History Time Range End") != null){
                    String end = (String) historyDefaults.get("History Time Range End");
                    try {
						// The end passes through the same formatJSONDate step as the start. It
						// gets no end-of-day widening, unlike Fixed Period End.
						historyTimeRangeEnd = new UTCDate(formatJSONDate(end)).getTime();
					} catch (ParseException e1) {
						FFDCFilter.processException(
							e1,
							CLASSNAME + "." + "createKpiBeanFromJSON(JSONObject,String,boolean)",
							"6968",
							e1,
							new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

						if (logger.isLoggable(WsLevel.FINER)) logger.logp(
								WsLevel.FINER,
								CLASSNAME,
								"createKpiBeanFromJSON(JSONObject,String,boolean)",
								Messages.getMessage("CWMKP5026E"));
						throw new KpiAccessException(Messages.getMessage("CWMKP5026E"));
					}
				}
    		} catch (Exception e) {
    			FFDCFilter.processException(
    				e,
    				CLASSNAME + "." + "createKpiBeanFromJSON(JSONObject,String,boolean)",
    				"6986",
    				e,
    				new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

    			if (logger.isLoggable(WsLevel.FINER)) logger.logp(
    					WsLevel.FINER,
    					CLASSNAME,
    					"createKpiBeanFromJSON(JSONObject,String,boolean)",
    					Messages.getMessage("CWMKP5026E"));
    			throw new KpiAccessException(Messages.getMessage("CWMKP5026E"));
    		}
    		
            // Get History Timezone
    		String historyTimezone = null;
    		try {
    			if (historyDefaults.get("History Timezone") != null)
    				historyTimezone = (String) historyDefaults.get("History Timezone");
    		} catch (Exception e) {
    			FFDCFilter.processException(e, CLASSNAME + "." +
    				"createKpiBeanFromJSON(JSONObject,String,boolean)", "7006", e,
    				new Object[] { serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall });

    			Object[] messageArguments = new Object[] { "KPI History Timezone",
						historyDefaults.get("History Timezone"),
    					"String" };
    			if (logger.isLoggable(WsLevel.SEVERE))
    				logger.logp(
    						WsLevel.SEVERE,
    						CLASSNAME,
    						"createKpiBeanFromJSON(JSONObject,String,boolean)",
    						Messages.getMessage("CWMKP5025E", messageArguments));
    			throw new KpiAccessException(Messages.getMessage("CWMKP5025E", messageArguments));
    		}
    		
            // Get History Include Predictions
    		Boolean historyIncludePredictions = null;
    		try {
    			if (historyDefaults.get("History Include Predictions") != null)
    				historyIncludePredictions = (Boolean) historyDefaults.get("History Include Predictions");

    			// An absent value is stored as false, not null. History All Versions, History
    			// Display Ranges and History Display Target below follow the same rule.
    			if (historyIncludePredictions == null)
    				historyIncludePredictions = false;
    		} catch (Exception e) {
    			FFDCFilter.processException(e, CLASSNAME + "." +
    				"createKpiBeanFromJSON(JSONObject,String,boolean)", "7031", e,
    				new Object[] { serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall });

    			Object[] messageArguments = new Object[] { "KPI History Include Predictions",
    					historyDefaults.get("History Include Predictions"),
    					"Boolean" };
    			if (logger.isLoggable(WsLevel.SEVERE))
    				logger.logp(
    						WsLevel.SEVERE,
    						CLASSNAME,
    						"createKpiBeanFromJSON(JSONObject,String,boolean)",
    						Messages.getMessage("CWMKP5025E", messageArguments));
    			throw new KpiAccessException(
    					Messages.getMessage("CWMKP5025E", messageArguments));
    		}
    		
            // Get History All Versions
    		Boolean historyAllVersions = null;
    		try {
    			if (historyDefaults.get("History All Versions") != null)
    				historyAllVersions = (Boolean) historyDefaults.get("History All Versions");

    			if (historyAllVersions == null)
    				historyAllVersions = false;
    		} catch (Exception e) {
    			FFDCFilter.processException(e, CLASSNAME + "." +
    				"createKpiBeanFromJSON(JSONObject,String,boolean)", "7057", e,
    				new Object[] { serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall });

    			Object[] messageArguments = new Object[] { "KPI History All Versions",
						historyDefaults.get("History All Versions"),
    					"Boolean" };
    			if (logger.isLoggable(WsLevel.SEVERE))
    				logger.logp(
    						WsLevel.SEVERE,
    						CLASSNAME,
    						"createKpiBeanFromJSON(JSONObject,String,boolean)",
    						Messages.getMessage("CWMKP5025E", messageArguments));
    			throw new KpiAccessException(
    					Messages.getMessage("CWMKP5025E", messageArguments));
    		}
    		
            // Get History Display Ranges
    		Boolean historyDisplayRanges = null;
    		try {
					if (historyDefaults.get("History Display Ranges") != null)
						historyDisplayRanges = (Boolean)historyDefaults.get("History Display Ranges");

					if (historyDisplayRanges == null)
    				historyDisplayRanges = false;
    		} catch (Exception e) {
    			FFDCFilter.processException(e, CLASSNAME + "." +
    				"createKpiBeanFromJSON(JSONObject,String,boolean)", "7083", e,
    				new Object[] { serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall });

    			Object[] messageArguments = new Object[] { "KPI History Display Ranges",
						historyDefaults.get("History Display Ranges"),
    					"Boolean" };
    			if (logger.isLoggable(WsLevel.SEVERE))
    				logger.logp(
    						WsLevel.SEVERE,
    						CLASSNAME,
    						"createKpiBeanFromJSON(JSONObject,String,boolean)",
    						Messages.getMessage("CWMKP5025E", messageArguments));
    			throw new KpiAccessException(
    					Messages.getMessage("CWMKP5025E", messageArguments));
    		}
    		
            // Get History Display Target
    		Boolean historyDisplayTarget = null;
    		try {
                if (historyDefaults.get("History Display Target") != null)
                    historyDisplayTarget = (Boolean) historyDefaults.get("History Display Target");

                if (historyDisplayTarget == null)
                    historyDisplayTarget = false;
            } catch (Exception e) {
                FFDCFilter.processException(e, CLASSNAME + "." +
                    "createKpiBeanFromJSON(JSONObject,String,boolean)", "7109", e,
                    new Object[] { serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall });

                Object[] messageArguments = new Object[] { "KPI History Display Target",
                        historyDefaults.get("History Display Target"),
                        "Boolean" };
                if (logger.isLoggable(WsLevel.SEVERE))
                    logger.logp(
                            WsLevel.SEVERE,
                            CLASSNAME,
                            "createKpiBeanFromJSON(JSONObject,String,boolean)",
                            Messages.getMessage("CWMKP5025E", messageArguments));
                throw new KpiAccessException(
                        Messages.getMessage("CWMKP5025E", messageArguments));
            }
            
            kpiMetaDataBean.setHistoryValidFrom(historyValidFrom);
            kpiMetaDataBean.setHistoryTimeRangeMethod(historyTimeRangeMethod);
            kpiMetaDataBean.setHistoryGranularity(historyGranularity);
            kpiMetaDataBean.setHistoryRepeatingPeriodBasis(historyRepeatingPeriodBasis);
            kpiMetaDataBean.setHistoryRepeatingPeriodDuration(historyRepeatingPeriodDuration);
            kpiMetaDataBean.setHistoryRepeatingPeriodQuantity(historyRepeatingPeriodQuantity);
            kpiMetaDataBean.setHistoryRollingPeriodDuration(historyRollingPeriodDuration);
            kpiMetaDataBean.setHistoryRollingPeriodQuantity(historyRollingPeriodQuantity);
            kpiMetaDataBean.setHistoryTimeRangeStart(historyTimeRangeStart);
            kpiMetaDataBean.setHistoryTimeRangeEnd(historyTimeRangeEnd);
            kpiMetaDataBean.setHistoryTimezone(historyTimezone);
            kpiMetaDataBean.setHistoryIncludePredictions(historyIncludePredictions);
            kpiMetaDataBean.setHistoryAllVersions(historyAllVersions);
            kpiMetaDataBean.setHistoryDisplayRanges(historyDisplayRanges);
            kpiMetaDataBean.setHistoryDisplayTarget(historyDisplayTarget);
        }
		
        JSONArray kpiRangeArray = new JSONArray();
        KpiRangeBean kpiRangeBean;
        JSONObject kpiRange = new JSONObject();
        List<KpiRangeBean> kpiRangeBeans = new ArrayList<KpiRangeBean>();
        // This counts ranges that have neither an ID nor a display name. Generated ids run
        // kpirange0, kpirange1 and so on in array order, and ranges with an ID or a name do not
        // use up a number.
        int namelessCount = 0;

        kpiRangeArray = (JSONArray) kpiArtifact.get("KPI Range Array");
        if (kpiRangeArray != null) {
            // Ranges are read in array order, which decides the generated numbers. The list is
            // reordered only afterwards, by the sort below.
            for (Iterator<JSONObject> i = kpiRangeArray.iterator(); i.hasNext();) {
            	kpiRange = i.next();
                kpiRangeBean = new KpiRangeBean();
                String rangeDisplayName = null;

                // Get KPI Range Display Name
				try {
					if (kpiRange.get("KPI Range Display Name") != null)
						rangeDisplayName = (String) kpiRange.get("KPI Range Display Name");
				} catch (Exception e) {
					FFDCFilter.processException(e, CLASSNAME + "."
						+ "createKpiBeanFromJSON(JSONObject,String,boolean)", "7236", e,
						new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

					Object[] messageArguments = new Object[] { "KPI Range Display Name",
							kpiRange.get("KPI Range Display Name"),
							"String" };
					if (logger.isLoggable(WsLevel.SEVERE))
						logger.logp(
							WsLevel.SEVERE, 
							CLASSNAME, 
							"createKpiBeanFromJSON(JSONObject,String,boolean)", 
							Messages.getMessage("CWMKP5025E", messageArguments));
					throw new KpiAccessException(
						Messages.getMessage("CWMKP5025E", messageArguments));
				}

				// Get KPI Range Color
				String rangeColor = null;
				try {
					if (kpiRange.get("KPI Range Color") != null)
						rangeColor = (String) kpiRange.get("KPI Range Color");
				} catch (Exception e) {
					FFDCFilter.processException(e, CLASSNAME + "."
						+ "createKpiBeanFromJSON(JSONObject,String,boolean)", "7263", e,
						new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

					Object[] messageArguments = new Object[] { "KPI Range Color",
							kpiRange.get("KPI Range Color"),
							"String" };
					if (logger.isLoggable(WsLevel.SEVERE))
						logger.logp(
							WsLevel.SEVERE, 
							CLASSNAME, 
							"createKpiBeanFromJSON(JSONObject,String,boolean)", 
							Messages.getMessage("CWMKP5025E", messageArguments));
						throw new KpiAccessException(
							Messages.getMessage("CWMKP5025E", messageArguments));
				}

				// Get KPI Range Icon
				String rangeIcon = null;
				try {
					if (kpiRange.get("KPI Range Icon") != null)
						rangeIcon = (String) kpiRange.get("KPI Range Icon");
				} catch (Exception e) {
					FFDCFilter.processException(e, CLASSNAME + "."
						+ "createKpiBeanFromJSON(JSONObject,String,boolean)", "7288", e,
						new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

					Object[] messageArguments = new Object[] { "KPI Range Icon",
							kpiRange.get("KPI Range Icon"),
							"String" };
					if (logger.isLoggable(WsLevel.SEVERE))
						logger.logp(
							WsLevel.SEVERE, 
							CLASSNAME, 
							"createKpiBeanFromJSON(JSONObject,String,boolean)", 
							Messages.getMessage("CWMKP5025E", messageArguments));
						throw new KpiAccessException(
							Messages.getMessage("CWMKP5025E", messageArguments));
				}

                // Get KPI Range Start Value
                BigDecimal rangeStartValue = null;
                try {
                    if (kpiRange.get("KPI Range Start Value") != null) {
	                    // Range bounds use the same Double-or-Long conversion as Target and end up
	                    // with the same exact-binary BigDecimal values.
	                    if (kpiRange.get("KPI Range Start Value") instanceof Double) {
    	                    rangeStartValue = new BigDecimal(((Double) kpiRange.get("KPI Range Start Value")).doubleValue());
        	            } else {
            	            rangeStartValue = new BigDecimal(((Long) kpiRange.get("KPI Range Start Value")).doubleValue());
                	    }
                    }
                } catch (Exception e) {
                    FFDCFilter.processException(e, CLASSNAME + "."
                        + "createKpiBeanFromJSON(JSONObject,String,boolean)", "7324", e,
                        new Object[] { serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall });

                    Object[] messageArguments = new Object[] { "KPI Range Start Value",
                        kpiRange.get("KPI Range Start Value"),
                        "Number" };
                    if (logger.isLoggable(WsLevel.SEVERE))
                        logger.logp(
                            WsLevel.SEVERE, 
                            CLASSNAME, 
                            "createKpiBeanFromJSON(JSONObject,String,boolean)", 
                            Messages.getMessage("CWMKP5025E", messageArguments));
                        throw new KpiAccessException(
                            Messages.getMessage("CWMKP5025E", messageArguments));
                }
            
                // Get KPI Range End Value
                BigDecimal rangeEndValue = null;
                try {
                    if (kpiRange.get("KPI Range End Value") != null) {
	                    // The end bound uses the same conversion as the start bound. A range may
	                    // have either bound, both or neither; an absent bound stays null.
	                    if (kpiRange.get("KPI Range End Value") instanceof Double) {
    	                    rangeEndValue = new BigDecimal(((Double) kpiRange.get("KPI Range End Value")).doubleValue());
        	            } else {
            	            rangeEndValue = new BigDecimal(((Long) kpiRange.get("KPI Range End Value")).doubleValue());
                	    }
                    }
                } catch (Exception e) {
                    FFDCFilter.processException(e, CLASSNAME + "."
                        + "createKpiBeanFromJSON(JSONObject,String,boolean)", "7362", e,
                        new Object[] { serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall });

                    Object[] messageArguments = new Object[] { "KPI Range End Value",
                        kpiRange.get("KPI Range End Value"),
                        "Number" };
                    if (logger.isLoggable(WsLevel.SEVERE))
                        logger.logp(
                            WsLevel.SEVERE, 
                            CLASSNAME, 
                            "createKpiBeanFromJSON(JSONObject,String,boolean)", 
                            Messages.getMessage("CWMKP5025E", messageArguments));
                        throw new KpiAccessException(
                            Messages.getMessage("CWMKP5025E", messageArguments));
                }
            
                // KPI Range ID, or one derived from the display name, or a generated one
                String kpiRangeId = "";
                try {
                    // An explicit "KPI Range ID" always takes precedence. The display name is used
                    // only when no ID is given, and a generated id only when neither exists.
                    if (kpiRange.get("KPI Range ID") != null) {
                    	kpiRangeId = (String) kpiRange.get("KPI Range ID");
                    } else {    
                    	if (rangeDisplayName != null) {
                    	    // The display name is converted with NCNameConverter rather than used
                    	    // as is, so the resulting id may differ from the name shown to users.
                    	    kpiRangeId = NCNameConverter.stringToNcname(rangeDisplayName);
                        } else {
                        	kpiRangeId = "kpirange" + namelessCount;
                        	namelessCount++;
                        }
                    }
                } catch (Exception e) {
                    FFDCFilter.processException(e, CLASSNAME + "."
                        + "createKpiBeanFromJSON(JSONObject,String,boolean)", "7398", e,
                        new Object[] { serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall });

                    Object[] messageArguments = new Object[] { "KPI Range ID",
                        kpiRange.get("KPI Range ID"),
                        "String" };
                    if (logger.isLoggable(WsLevel.SEVERE))
                        logger.logp(
                            WsLevel.SEVERE, 
                            CLASSNAME, 
                            "createKpiBeanFromJSON(JSONObject,String,boolean)", 
                            Messages.getMessage("CWMKP5025E", messageArguments));
                        throw new KpiAccessException(
                            Messages.getMessage("CWMKP5025E", messageArguments));
                }

                // Get version
                Long rangeVersion = null;
                try {
                    // The range version is read from the top-level "Version", not from the range
                    // object, so every range carries the KPI's version.
                    if (kpiArtifact.get("Version") != null)
                        rangeVersion = (Long) kpiArtifact.get("Version");
                } catch (Exception e) {
                    FFDCFilter.processException(e, CLASSNAME + "."
                        + "createKpiBeanFromJSON(JSONObject,String,boolean)", "7423", e,
                        new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

                    Object[] messageArguments = new Object[] { "Version",
                            kpiRange.get("Version"),
                            "Number" };
                    if (logger.isLoggable(WsLevel.SEVERE))
                        logger.logp(
                            WsLevel.SEVERE, 
                            CLASSNAME, 
                            "createKpiBeanFromJSON(JSONObject,String,boolean)", 
                            Messages.getMessage("CWMKP5025E", messageArguments));
                    throw new KpiAccessException(
                            Messages.getMessage("CWMKP5025E", messageArguments));
                }

				kpiRangeBean.setKpiId(libraryId);
				kpiRangeBean.setVersion(rangeVersion);
				// Stored range ids are qualified with the KPI id: "K1" and "kpirange0" give
				// "K1/kpirange0".
				kpiRangeBean.setKpiRangeId(libraryId + "/" + kpiRangeId);
				kpiRangeBean.setDisplayName(rangeDisplayName);
				kpiRangeBean.setStartValue(rangeStartValue);
				kpiRangeBean.setEndValue(rangeEndValue);
				kpiRangeBean.setColor(rangeColor);
				kpiRangeBean.setIcon(rangeIcon);

  	            kpiRangeBeans.add(kpiRangeBean);
  			}
        }
        
        // This sort will ensure the kpi ranges are in order 
        if (kpiRangeBeans != null) {
            // The order comes from KpiRangeBean's own compareTo, which Collections.sort requires
            // of the element type. The sort is stable, so ranges that compare equal keep the order
            // they had in the range array. With no range array the bean still receives an empty
            // list, not null.
            Collections.sort(kpiRangeBeans);
            kpiMetaDataBean.setKpiRangeBeans((List<KpiRangeBean>)kpiRangeBeans);
        }
        
        JSONArray kpiMetricFilterArray = new JSONArray();
        KpiMetricFilterBean kpiMetricFilterBean;
        JSONObject kpiMetricFilter = new JSONObject();
        List<KpiMetricFilterBean> kpiMetricFilterBeans = new ArrayList<KpiMetricFilterBean>();
        // This counts filters without an ID. Generated ids are "kpiFilter0", "kpiFilter1" and so
        // on in array order, and filters that have an ID do not advance the counter.
        int unIdedCount = 0;

        kpiMetricFilterArray = (JSONArray) kpiArtifact.get("KPI Metric Filter Array");
        if (kpiMetricFilterArray != null) {
            for (Iterator<JSONObject> i = kpiMetricFilterArray.iterator(); i.hasNext();) {
                kpiMetricFilter = i.next();
                List<String> filterValues = new ArrayList<String>();

                // Get Filter Value; strings, numbers and booleans are kept as strings
                try {
                    if (kpiMetricFilter.get("Filter Value") != null){
                        JSONArray arrayData =
                                (JSONArray) kpiMetricFilter.get("Filter Value");
                        // Null elements are skipped, and elements that are neither strings,
                        // numbers nor booleans, such as nested arrays or objects, are dropped
                        // without error. Numbers use their toString form, so a Long 5 becomes "5"
                        // and a Double 5.0 becomes "5.0".
                        for(Iterator it=arrayData.iterator(); it.hasNext();){
                            Object value = it.next();
                            if(value == null)
                                continue;
                            
                            if(value instanceof String)
                                filterValues.add((String)value);
                            else if(value instanceof Number)
                                filterValues.add(((Number)value).toString());
                            else if(value instanceof Boolean) {
                                filterValues.add(((Boolean)value).toString());
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure while reading the values, for example a "Filter Value" that is
                    // not an array, is thrown as CWMKP5027E with no arguments and no SEVERE log
                    // entry.
                    FFDCFilter.processException(e, CLASSNAME + "."
                        + "createKpiBeanFromJSON(JSONObject,String,boolean)", "7500", e,
                        new Object[] { serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall });

                    throw new KpiAccessException(Messages.getMessage("CWMKP5027E"));
                }

                // Get KPI Metric Filter ID, or generate one
                String metricFilterId = "";
                try {
                    if (kpiMetricFilter.get("KPI Metric Filter ID") != null) {
                        metricFilterId = (String) kpiMetricFilter.get("KPI Metric Filter ID");
                    } else {
                        metricFilterId = "kpiFilter" + unIdedCount;
                        unIdedCount++;
                    }
                } catch (Exception e) {
                    FFDCFilter.processException(e, CLASSNAME + "."
                        + "createKpiBeanFromJSON(JSONObject,String,boolean)", "7519", e,
                        new Object[] { serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall });

                    Object[] messageArguments = new Object[] { "KPI Metric Filter ID",
                            kpiMetricFilter.get("KPI Metric Filter ID"),
                            "String" };
                    if (logger.isLoggable(WsLevel.SEVERE))
                        logger.logp(
                            WsLevel.SEVERE, 
                            CLASSNAME, 
                            "createKpiBeanFromJSON(JSONObject,String,boolean)", 
                            Messages.getMessage("CWMKP5025E", messageArguments));
                        throw new KpiAccessException(
                            Messages.getMessage("CWMKP5025E", messageArguments));
                }

                // Get Filter Operator
                String kpiFilterOperator = null;
                try {
                    if (kpiMetricFilter.get("Filter Operator") != null)
                        kpiFilterOperator = (String) kpiMetricFilter.get("Filter Operator");
                } catch (Exception e) {
                    FFDCFilter.processException(e, CLASSNAME + "."
                        + "createKpiBeanFromJSON(JSONObject,String,boolean)", "7546", e,
                        new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

                    Object[] messageArguments = new Object[] { "Filter Operator",
                            kpiMetricFilter.get("Filter Operator"),
                            "String" };
                    if (logger.isLoggable(WsLevel.SEVERE))
                        logger.logp(
                            WsLevel.SEVERE, 
                            CLASSNAME, 
                            "createKpiBeanFromJSON(JSONObject,String,boolean)", 
                            Messages.getMessage("CWMKP5025E", messageArguments));
                        throw new KpiAccessException(
                            Messages.getMessage("CWMKP5025E", messageArguments));
                }
                
                // Get version
                Long filterVersion = null;
                try {
                    // Like the range versions, the filter version is the top-level "Version" and
                    // is the same for every filter.
                    if (kpiArtifact.get("Version") != null)
                        filterVersion = (Long) kpiArtifact.get("Version");
                } catch (Exception e) {
                    FFDCFilter.processException(e, CLASSNAME + "."
                        + "createKpiBeanFromJSON(JSONObject,String,boolean)", "7573", e,
                        new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

                    Object[] messageArguments = new Object[] { "Version",
                            kpiMetricFilter.get("Version"),
                            "Number" };
                    if (logger.isLoggable(WsLevel.SEVERE))
                        logger.logp(
                            WsLevel.SEVERE, 
                            CLASSNAME, 
                            "createKpiBeanFromJSON(JSONObject,String,boolean)", 
                            Messages.getMessage("CWMKP5025E", messageArguments));
                    throw new KpiAccessException(
                            Messages.getMessage("CWMKP5025E", messageArguments));
                }

                // Get Filter Metric id
                String filterMetricId = null;
                try {
                    // A filter metric id is placed in the same model and monitoring context as the
                    // aggregated metric, not in one of its own. "/M1", "/MC1" and Filter Metric ID
                    // "FM1" give "/M1/MC1/FM1".
                    if (kpiMetricFilter.get("Filter Metric ID") != null)
                        filterMetricId = 
                                modelId + aggregatedMcId + "/" + (String) kpiMetricFilter.get("Filter Metric ID");
                } catch (Exception e) {
                    FFDCFilter.processException(e, CLASSNAME + "."
                        + "createKpiBeanFromJSON(JSONObject,String,boolean)", "7603", e,
                        new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

                    Object[] messageArguments = new Object[] { "Filter Metric ID",
                            kpiMetricFilter.get("Filter Metric ID"),
                            "String" };
                    if (logger.isLoggable(WsLevel.SEVERE))
                        logger.logp(
                            WsLevel.SEVERE, 
                            CLASSNAME, 
                            "createKpiBeanFromJSON(JSONObject,String,boolean)", 
                            Messages.getMessage("CWMKP5025E", messageArguments));
                        throw new KpiAccessException(
                            Messages.getMessage("CWMKP5025E", messageArguments));
                }

                // Get Filter Operator Case Sensitive 
                Boolean filterOperatorCaseSensitive = false;
                // Unlike the other optional fields, this starts as false, so an absent key gives
                // false rather than null.
                try {
                    if (kpiMetricFilter.get("Filter Operator Case Sensitive") != null)
                        filterOperatorCaseSensitive =
                                (Boolean) kpiMetricFilter.get("Filter Operator Case Sensitive");
                } catch (Exception e) {
                    FFDCFilter.processException(e, CLASSNAME + "."
                        + "createKpiBeanFromJSON(JSONObject,String,boolean)", "7632", e,
                        new Object[]{serializedJson, libraryId, kpiHistoryCapable, detectLoopbackCall});

                    Object[] messageArguments = new Object[] { "Filter Operator Case Sensitive",
                            kpiMetricFilter.get("Filter Operator Case Sensitive"),
                            "Boolean" };
                    if (logger.isLoggable(WsLevel.SEVERE))
                        logger.logp(
                            WsLevel.SEVERE, 
                            CLASSNAME, 
                            "createKpiBeanFromJSON(JSONObject,String,boolean)", 
                            Messages.getMessage("CWMKP5025E", messageArguments));
                        throw new KpiAccessException(
                            Messages.getMessage("CWMKP5025E", messageArguments));
                }

                /*
                 * Without filter values one filter bean with a null value is created,
                 * otherwise one bean per value.
                 */
                if (filterValues.isEmpty()){
                	kpiMetricFilterBean = new KpiMetricFilterBean();

                	kpiMetricFilterBean.setKpiId(libraryId);
                    kpiMetricFilterBean.setVersion(filterVersion);
                	// A filter without values still gets the KPI-qualified id, for example
                	// "K1/kpiFilter0".
                	kpiMetricFilterBean.setKpiMetricFilterId(libraryId + "/" + metricFilterId);
                	kpiMetricFilterBean.setFilterMetricId(filterMetricId);
                	kpiMetricFilterBean.setFilterOperator(kpiFilterOperator);
                	kpiMetricFilterBean.setFilterOperatorCaseSensitive(filterOperatorCaseSensitive);
                	kpiMetricFilterBean.setFilterValue(null);

                	kpiMetricFilterBeans.add(kpiMetricFilterBean);
                }else{
                	// Every bean made from one filter shares the same metric filter id and
                	// settings. For KPI "K1", filter "F1" with values ["a", 5] gives two beans,
                	// both "K1/F1", with values "a" and "5".
                	for(Iterator it = filterValues.iterator(); it.hasNext();){
                    	String filterValue = (String)it.next();
    	            	kpiMetricFilterBean = new KpiMetricFilterBean();

    	            	kpiMetricFilterBean.setKpiId(libraryId);
                        kpiMetricFilterBean.setVersion(filterVersion);
    	            	kpiMetricFilterBean.setKpiMetricFilterId(libraryId + "/" + metricFilterId);
    	            	kpiMetricFilterBean.setFilterMetricId(filterMetricId);
    	            	kpiMetricFilterBean.setFilterOperator(kpiFilterOperator);
    	            	kpiMetricFilterBean.setFilterOperatorCaseSensitive(filterOperatorCaseSensitive);
    	            	kpiMetricFilterBean.setFilterValue(filterValue);

    	            	kpiMetricFilterBeans.add(kpiMetricFilterBean);
    	            }
                }
  			}
        }
        if (kpiMetricFilterBeans != null) {
            kpiMetaDataBean.setKpiMetricFilterBeans((List<KpiMetricFilterBean>)kpiMetricFilterBeans);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(
                WsLevel.FINER,
                CLASSNAME,
                "createKpiBeanFromJSON(JSONObject,String,boolean)",
                "Result kpiBean: " + kpiMetaDataBean.toString());

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(
                WsLevel.FINER,
                CLASSNAME,
                "createKpiBeanFromJSON(JSONObject,String,boolean)",
                "Exit");

        // The returned bean always has range and metric filter lists set; they are empty when the
        // JSON has no range or filter array.
        return kpiMetaDataBean;
    }
}
