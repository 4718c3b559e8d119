package com.ibm.wbimonitor.kpi;

import com.ibm.wbimonitor.kpi.spi.KpiAccessException;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.rest.util.ResourceUtils;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import java.text.ParseException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Static helpers that fill KpiBean history settings from request parameters.
 */
public class KpiUtility {

    /**
     * A reference to the current classname for automatic logging
     */
    private static final String CLASSNAME = KpiUtility.class.getName();

    /** * Translation support and logging initializations */
    protected static Logger logger = Logger.getLogger(
            KpiUtility.class.getName(),
            "com.ibm.wbimonitor.kpi.messages");

    /**
     * Adds the KPI history attributes from the JSON request parameters to the KpiBean. *
     * 
     * @param KpiBean Bean 
     * @param HashMap<String, Object> parameters
     * @throws An IllegalArgumentException is thrown if: *
     *             <ul>
     *             <li>any formatting exceptions occur</li>
     *             </ul>
     * @throws KpiAccessException
     */
    public static KpiBean addKpiHistoryAttributesToKpiBeanFromParameters(KpiBean bean, HashMap<String, Object> parameters) throws KpiAccessException, IllegalArgumentException {
        // Returns the given bean, or the one getKpiHistoryDefaults returns when no time range
        // method was set.
        final String METHODNAME = "addKpiHistoryAttributesToKpiBeanFromParameters(JSONObject,String,boolean)";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Entry");
        }
        // First extract the KPI history data from parameters
        
        //granularity info
        String granularity = ResourceUtils.getGranularity(parameters);
        String timeRangeMethod = ResourceUtils.getTimeRangeMethod(parameters);
        String allVersions = ResourceUtils.getAllVersions(parameters);
        //repeating period info
        String repeatingperiodduration = ResourceUtils.getRepeatingperiodduration(parameters);
        String repeatingperiodbasis = ResourceUtils.getRepeatingperiodbasis(parameters);
        Integer repeatingperiodquantity = ResourceUtils.getRepeatingperiodquantity(parameters);
        //Rolling period info.
        String rollingperiodduration = ResourceUtils.getRollingperiodduration(parameters);
        Integer rollingperiodquantity = ResourceUtils.getRollingperiodquantity(parameters);
        String startTimeJson = formatJSONDate(ResourceUtils.getTimerangestart(parameters));
        String endTimeJson = formatJSONDate(ResourceUtils.getTimerangeend(parameters));
        // Get the TimeZone so we can adjust the time returned in the KpiBeans
        // if a time zone has been passed as a parameter value
        String timeZoneJson = null;
        // The zone is kept on the bean by its ID, so a later reader rebuilds it with
        // TimeZone.getTimeZone.
        if (ResourceUtils.getTimeZone(parameters) != null)
            timeZoneJson = ResourceUtils.getTimeZone(parameters).getID();
        //Only process the history attributes if they are given to use (mandatory).
        if (timeRangeMethod != null) {
            //Add the granularity to the bean.
            bean.setHistoryGranularity(granularity);
            // Only timeRangeMethod gates this block. The other history fields are copied as they
            // are, nulls included.
            bean.setHistoryTimeRangeMethod(timeRangeMethod);
            bean.setHistoryRepeatingPeriodBasis(repeatingperiodbasis);
            bean.setHistoryRepeatingPeriodDuration(repeatingperiodduration);
            bean.setHistoryRepeatingPeriodQuantity(repeatingperiodquantity);
            bean.setHistoryRollingPeriodDuration(rollingperiodduration);
            bean.setHistoryRollingPeriodQuantity(rollingperiodquantity);
            bean.setHistoryTimezone(timeZoneJson);

            // When no zone parameter is given, the offset comes from the JVM default zone, not
            // from UTC.
            TimeZone tz = TimeZone.getDefault();
            Calendar cal;
            if (timeZoneJson == null)
                cal = GregorianCalendar.getInstance();
            else {
                tz = TimeZone.getTimeZone(timeZoneJson);
                cal = GregorianCalendar.getInstance(tz);
            }

            // Get the timezone offset in milliseconds to correct the retrieved
            // date

            // Now format the time range start
            UTCDate calStart = null;
            try {
                if (startTimeJson != null) {
                    if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Time Range Start : " + startTimeJson);
                    // Shifts the parsed instant back by the zone's offset at that same instant, so
                    // daylight saving applies per date. With a zone at UTC+2 (7,200,000 ms), the
                    // stored start is two hours before the parsed value. The calendar only holds
                    // the millis.
                    cal.setTimeInMillis(new UTCDate(startTimeJson).getTime() - tz.getOffset(new UTCDate(startTimeJson).getTime()));
                    bean.setHistoryTimeRangeStart(cal.getTimeInMillis());
                } else {
                    bean.setHistoryTimeRangeStart(null);
                }
            } catch (ParseException e) {
                // A start or end that will not parse is reported as IllegalArgumentException
                // carrying the unparsed string.
                FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "5750", new Object[] { bean, parameters });
                Object[] data = { startTimeJson };
                throw new IllegalArgumentException(Messages.getMessage("CWMKP5254E", data));
            }
            // Now format the time range end
            UTCDate calEnd = null;
            try {
                if (endTimeJson != null) {
                    if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Time Range End : " + endTimeJson);
                    // Reusing the calendar is harmless because the start has already been copied
                    // into the bean as millis.
                    cal.setTimeInMillis(new UTCDate(endTimeJson).getTime() - tz.getOffset(new UTCDate(endTimeJson).getTime()));
                    bean.setHistoryTimeRangeEnd(cal.getTimeInMillis());
                } else {
                    bean.setHistoryTimeRangeEnd(null);
                }
            } catch (ParseException e) {
                FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "0003", e, new Object[] { bean, parameters });
                Object[] data = { endTimeJson };
                throw new IllegalArgumentException(Messages.getMessage("CWMKP5254E", data));
            }
            // A missing value means false. Only "true" or "false" in any case are accepted.
            // Anything else raises KpiAccessException rather than IllegalArgumentException.
            if (allVersions == null) {
                bean.setHistoryAllVersions(false);
            } else {
                if (allVersions.equalsIgnoreCase("false")) {
                    bean.setHistoryAllVersions(false);
                } else if (allVersions.equalsIgnoreCase("true")) {
                    bean.setHistoryAllVersions(true);
                } else {
                    Object[] data = { "KPI History All Versions", allVersions, "Boolean" };
                    if (logger.isLoggable(WsLevel.SEVERE))
                        logger.logp(WsLevel.SEVERE, CLASSNAME, METHODNAME, Messages.getMessage("CWMKP5025E", data));
                    throw new KpiAccessException(Messages.getMessage("CWMKP5025E", data));
                }
            }
        }
        //If the bean's history information is null, then use the defaults.
        if (bean.getHistoryTimeRangeMethod() == null)
            bean = KpiUtility.getKpiHistoryDefaults(bean);
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "KpiBean loaded from parameters : " + bean.toString());
        // Whatever the bean holds now is what callers get back. When no time range method was set,
        // getKpiHistoryDefaults has filled in the history fields.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Exit");
        return bean;
    }
}
