package com.ibm.wbimonitor.kpi;

import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.websphere.logging.WsLevel;
import java.math.BigDecimal;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

public class KpiUtility {

    private static final String CLASSNAME = KpiUtility.class.getName();
    protected static Logger logger = Logger.getLogger(CLASSNAME, "com.ibm.wbimonitor.kpi.messages");

    /**
     * Helper function to determine if a timezone id is valid, which means that a TimeZone object with
     * that ID exists and the ID of that TimeZone object exactly matches the timezoneId parameter
     * @param timezoneId the timezone id to check
     * @return true if this is a valid timezone id, false otherwise
     */
    private static boolean isValidTimezone(String timezoneId) {
        String METHODNAME = "isValidTimezone(" + timezoneId + ")";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Entry");

        boolean valid = false;

        // retrieve the time zone representing the given id
        TimeZone timezone = TimeZone.getTimeZone(timezoneId);
        
        // valid if timezone object exists and has an ID which matches the timezoneId parameter exactly
        if (timezone != null && timezone.getID() != null && timezone.getID().equals(timezoneId)) {
            valid = true;
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit");

        return valid;
    }


    /**
     * Get the start or end value of a KPI Range
     * @param kpiBean
     * @param kpiRangeId
     * @param startEndValue Either "startValue" or "endValue" (case is ignored), which is the value to retrieve
     * @return the value requested, or null if the range id could not be found, if the startValue or endValue is null,
     *         or if a percentage range has no target
     */
    public static BigDecimal getKpiRangeStartEndValue(KpiBean kpiBean, String kpiRangeId, String startEndValue) {
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, CLASSNAME, "getKpiRangeStartEndValue()", "Entry");

        BigDecimal resultValue = null;
        BigDecimal resultKPIValue = null;
        List kpiRanges = kpiBean.getKpiRangeBeans();

        BigDecimal target = kpiBean.getTarget();

        if (kpiRanges != null) {
            for (int i = 0; i < kpiRanges.size(); i++) {
                KpiRangeBean range = (KpiRangeBean) kpiRanges.get(i);
                // Range ids are matched ignoring case, and the loop never breaks, so the last
                // matching range wins. A null kpiRangeId throws NullPointerException once any
                // range exists.
                if (kpiRangeId.equalsIgnoreCase(range.getKpiRangeId())) {
                    // Any startEndValue other than startValue or endValue leaves the result null.
                    if (startEndValue.equalsIgnoreCase("startValue") && range.getStartValue() != null) {
                        // The range type is read only after a matching range with a non-null value
                        // is found. A null type then throws NullPointerException.
                        if (kpiBean.getKpiRangeType().equalsIgnoreCase("percentage")) {
                            // A percentage range with no target gives null, as does a missing
                            // range id.
                            if (target != null) {
                                // Percentage ranges divide the target by the stored start value as
                                // doubles, so a target of 200 and a start of 4 give 50. A start of
                                // zero gives Infinity, and new BigDecimal(double) throws
                                // NumberFormatException on it. A result such as 100/3 keeps the
                                // full binary expansion of the double.
                                resultKPIValue = new BigDecimal(target.doubleValue()/range.getStartValue().doubleValue());
                                resultValue = resultKPIValue;
                            }
                        }
                        else {
                            resultValue = range.getStartValue();
                        }
                    }
                    if (startEndValue.equalsIgnoreCase("endValue") && range.getEndValue() != null) {
                        if (kpiBean.getKpiRangeType().equalsIgnoreCase("percentage")) {
                            if (target != null) {
                                resultKPIValue = new BigDecimal(target.doubleValue()/range.getEndValue().doubleValue());
                                resultValue = resultKPIValue;
                            }
                        }
                        else {
                            resultValue = range.getEndValue();
                        }
                    }
                }
            }
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, CLASSNAME, "getKpiRangeStartEndValue()", "Exit");

        return resultValue;
    }

	public static class Range implements Comparable<Range> {
		public static final String COPYRIGHT = "Copyright Example Vendor 2005, 2011.";
		public final BigDecimal start;
		public final BigDecimal end;
		public final String id;
		public final KpiRangeBean range;

		public Range(BigDecimal start, BigDecimal end, String id,
				KpiRangeBean range) {
			super();
			this.start = start;
			this.end = end;
			this.id = id;
			this.range = range;
		}

		/**
		 * Orders only by start, so a null start throws NullPointerException. BigDecimal.compareTo
		 * ignores scale, so starts of 1.0 and 1.00 compare as equal, and a sorted set keeps only
		 * one of them.
		 */
		public int compareTo(Range o) {

			return this.start.compareTo(o.start);
		}

	}

    /**
     * Populate the KPI History Gathering Defaults for the given KpiBean.
     * @param kpiBean the KpiBean to update with default values
     * @return the kpiBean with defaults set
     */
    public static KpiBean getKpiHistoryDefaults(KpiBean kpiBean) {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "getKpiHistoryDefaults(KpiBean kpiBean)", "Entry");

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, CLASSNAME, "getKpiHistoryDefaults(KpiBean kpiBean)", "KpiBean: " + kpiBean.toString());

        //  If time period method is null or is fixed period, set the default repeatingPeriod settings based on the fixed period timezone
        if (kpiBean.getTimePeriodMethod() == null
                || kpiBean.getTimePeriodMethod().equalsIgnoreCase("fixedPeriod"))
        {
            kpiBean.setHistoryTimeRangeMethod("repeatingPeriod");
            kpiBean.setHistoryRepeatingPeriodBasis("periodInProgress");
            kpiBean.setHistoryRepeatingPeriodDuration("monthly");
            kpiBean.setHistoryRepeatingPeriodQuantity(2);
            kpiBean.setHistoryGranularity("daily");
            kpiBean.setHistoryTimezone(kpiBean.getFixedPeriodTimezone());
        }

        //  Get History Defaults for Repeating Period
        if (kpiBean.getTimePeriodMethod() != null
                && kpiBean.getTimePeriodMethod().equalsIgnoreCase("repeatingPeriod"))
        {
            kpiBean.setHistoryTimeRangeMethod("repeatingPeriod");
            kpiBean.setHistoryRepeatingPeriodBasis("periodInProgress");
            kpiBean.setHistoryRepeatingPeriodQuantity(2);
            kpiBean.setHistoryTimezone(kpiBean.getRepeatingPeriodTimezone());

            if (kpiBean.getRepeatingPeriodDuration() !=  null) {
                //  Days
                if (kpiBean.getRepeatingPeriodDuration().equalsIgnoreCase("daily"))
                {
                    kpiBean.setHistoryRepeatingPeriodDuration("monthly");
                    kpiBean.setHistoryGranularity("daily");
                }
                //  Months
                if (kpiBean.getRepeatingPeriodDuration().equalsIgnoreCase("monthly"))
                {
                    kpiBean.setHistoryRepeatingPeriodDuration("yearly");
                    kpiBean.setHistoryGranularity("monthly");
                }
                //  Quarters
                if (kpiBean.getRepeatingPeriodDuration().equalsIgnoreCase("quarterly"))
                {
                    // 8 quarterly periods cover two years.
                    kpiBean.setHistoryRepeatingPeriodQuantity(8);
                    kpiBean.setHistoryRepeatingPeriodDuration("quarterly");
                    kpiBean.setHistoryGranularity("quarterly");
                }
                //  Years
                if (kpiBean.getRepeatingPeriodDuration().equalsIgnoreCase("yearly"))
                {
                    // 60 monthly periods cover five years.
                    kpiBean.setHistoryRepeatingPeriodQuantity(60);
                    kpiBean.setHistoryRepeatingPeriodDuration("monthly");
                    kpiBean.setHistoryGranularity("monthly");
                }
            }
        }

        //  Get History Defaults for Rolling Period
        if (kpiBean.getTimePeriodMethod() != null
                && kpiBean.getTimePeriodMethod().equalsIgnoreCase("rollingPeriod"))
        {
            kpiBean.setHistoryTimeRangeMethod("repeatingPeriod");
            kpiBean.setHistoryRepeatingPeriodBasis("periodInProgress");
            kpiBean.setHistoryRepeatingPeriodQuantity(2);

            if (kpiBean.getRollingPeriodDuration() != null) {
                //  Hours or minutes
                if (kpiBean.getRollingPeriodDuration().equalsIgnoreCase("hours")
                        || kpiBean.getRollingPeriodDuration().equalsIgnoreCase("minutes"))
                {
                    kpiBean.setHistoryRepeatingPeriodDuration("daily");
                    kpiBean.setHistoryGranularity("hourly");
                }
                //  Days
                if (kpiBean.getRollingPeriodDuration().equalsIgnoreCase("days"))
                {
                    kpiBean.setHistoryRepeatingPeriodDuration("monthly");
                    kpiBean.setHistoryGranularity("daily");
                }
                //  Months
                if (kpiBean.getRollingPeriodDuration().equalsIgnoreCase("months"))
                {
                    kpiBean.setHistoryRepeatingPeriodDuration("yearly");
                    kpiBean.setHistoryGranularity("monthly");
                }
                //  Quarters
                if (kpiBean.getRollingPeriodDuration().equalsIgnoreCase("quarters"))
                {
                    kpiBean.setHistoryRepeatingPeriodQuantity(8);
                    kpiBean.setHistoryRepeatingPeriodDuration("quarterly");
                    kpiBean.setHistoryGranularity("quarterly");
                }
                //  Years
                if (kpiBean.getRollingPeriodDuration().equalsIgnoreCase("years"))
                {
                    kpiBean.setHistoryRepeatingPeriodQuantity(60);
                    kpiBean.setHistoryRepeatingPeriodDuration("monthly");
                    kpiBean.setHistoryGranularity("monthly");
                }
            }

            kpiBean.setHistoryAllVersions(false);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getKpiHistoryDefaults(KpiBean kpiBean)", "KpiBean with KPI History Defaults: " + kpiBean.toString());
            }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, CLASSNAME, "getKpiHistoryDefaults(KpiBean kpiBean)", "Exit");

        // The same bean passed in is updated in place and returned.
        return kpiBean;
    }

    /**
     *  Create JSON date string using passed string
     *  Note that null is returned if the input string is null or is an unsupported length
     * @param dateString
     * @return jsonDateString which is the formatted JSON date/time string
     * @throws IllegalArgumentException
     */
    public static String formatJSONDate(String dateString)
    throws IllegalArgumentException
    {
        final String METHODNAME = "getUTCDateFromJSONDate(" + dateString + ")";
        if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Entry");

        String jsonDateString = null;
        // Null, and any length other than 8, 10 or 15, gives null. The characters are never
        // checked to be digits.
        if (dateString == null) {
            return jsonDateString;
        }

        // formatting yyyy-MM-dd to yyyy-MM-dd'T'00:00:00
        if (dateString.length() == 10) {
            jsonDateString = dateString + "T00:00:00";
        }

        // formatting yyyyMMdd to yyyy-MM-dd'T'00:00:00
        if (dateString.length() == 8) {
            jsonDateString = dateString.substring(0, 4) + "-" + dateString.substring(4, 6) + "-" + dateString.substring(6, 8) + "T00:00:00";
        }

        // formatting yyyyMMdd HHmmss to yyyy-MM-dd'T'HH:mm:ss
        if (dateString.length() == 15) {
            jsonDateString = dateString.substring(0, 4) + "-" + dateString.substring(4, 6) + "-" + dateString.substring(6, 8) + "T"
            + dateString.substring(9, 11) + ":" + dateString.substring(11, 13) + ":" + dateString.substring(13, 15);

        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Formated JSON Datestring from  " + dateString + " to " + jsonDateString);

        if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit");

        return jsonDateString;
    }
}
