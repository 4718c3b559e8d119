package com.ibm.wbimonitor.kpi;

import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

// Converts KPI settings between their client-facing string or numeric forms and their
// repository forms, with entry, exit and error logging.
public class KpiUtility {

    /**
     * Passed as the source class to every logp call, so log entries carry the full class name.
     */
    private static final String CLASSNAME = KpiUtility.class.getName();
    
    /**
     * The logger is bound to the com.ibm.wbimonitor.kpi.messages resource bundle and is shared by
     * every call, since it is static.
     */
    protected static Logger logger =
        Logger.getLogger(KpiUtility.class.getName(), "com.ibm.wbimonitor.kpi.messages");

    /**
     * Return a String version of RepeatingPeriod Duration to be displayed to
     * the client.  This is the conversion of the Short property value
     * retrieved from the repository.  Repository stores the following:
     *   0 means years
     *   1 means quarters
     *   2 means months
     *   4 means days
     *   
     * @param reposValue Short period duration value retrieved from the
     *                   repository.
     *                   
     * @return String representation of the
     *         RepeatingPeriod Duration value.
     * 
     * @throws IllegalArgumentException if the short value retrieved from
     *         repository is not any of the expected values of 0, 1, 2, 4.
     */
    public static String getClientValueForRepeatingPeriodDuration(
                                       Short reposValue)
                                       throws IllegalArgumentException {

        // Repeating-period codes read back as "yearly", "quarterly", "monthly" and "daily", not as
        // the rolling-period strings "years", "months" and so on. Code 3 is not accepted here and
        // reaches the exception, as does any negative code.
        String methodName = "getClientValueForRepeatingPeriodDuration(" + reposValue + ")";

        // The isLoggable guard keeps the log call off the path when FINEST is disabled. methodName
        // is still built on every call, and the WARNING log uses it as well.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry");
        }

        // Null in gives null out, and only non-null codes are checked against the table.
        if (reposValue == null) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: Null");
            }

            return null;
        }

        if (reposValue.shortValue() == 0) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: yearly");
            }

            return "yearly";
            
        } else if (reposValue.shortValue() == 1) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: quarterly");
            }

            return "quarterly";
            
        } else if (reposValue.shortValue() == 2) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: monthly");
            }

            return "monthly";

        } else if (reposValue.shortValue() == 4) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: daily");
            }

            return "daily";
            
        } else {
            // The code is passed as a short and boxed into the argument array. The message is
            // looked up twice, once for the warning and once for the exception, so the exception
            // still carries it when WARNING logging is off.
            Object[] msgArgs = new Object[] {reposValue.shortValue()};
            if (logger.isLoggable(WsLevel.WARNING)) {
                logger.logp(WsLevel.WARNING, CLASSNAME,
                    methodName, Messages.getMessage("CWMKP5013E", msgArgs));
            }

            throw new IllegalArgumentException(
                Messages.getMessage("CWMKP5013E", msgArgs));
        }
    }

    /**
     * Return a Short version of RollingPeriod Duration to be stored in the
     * repository.  This is the conversion of the String Duration value
     * exposed by the Interface.  Repository stores the following:
     *   0 means years
     *   1 means quarters
     *   2 means months
     *   3 means weeks
     *   4 means days
     *   5 means hours
     *   6 means minutes
     *   
     * @param periodDuration String period duration value exposed by
     *                       the Interface.
     *                   
     * @return Short representation of the RollingPeriod Duration value.
     * 
     * @throws IllegalArgumentException if the String value is not any
     *         of the expected values of years, quarters, months, weeks,
     *         days, hours, minutes.
     */
    public static Short getReposValueForRollingPeriodDuration(
                                       String periodDuration)
                                       throws IllegalArgumentException {
        // Accepts seven names, years through minutes, for codes 0 to 6. Null returns null instead
        // of throwing.
        String methodName = "getReposValueForRollingPeriodDuration(" + periodDuration + ")";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry");
        }

        if (periodDuration == null) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: Null");
            }

            return null;
        }

        // Matching ignores case, so "Years" and "YEARS" both store 0. Surrounding whitespace is
        // not trimmed, so " years" throws. Each call returns a new Short instance, so compare
        // results with equals or shortValue, not ==.
        if (periodDuration.equalsIgnoreCase("years")) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: 0");
            }

            return new Short((short)0);

        } else if (periodDuration.equalsIgnoreCase("quarters")) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: 1");
            }

            return new Short((short)1);
            
        } else if (periodDuration.equalsIgnoreCase("months")) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: 2");
            }

            return new Short((short)2);
            
        } else if (periodDuration.equalsIgnoreCase("weeks")) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: 3");
            }

            return new Short((short)3);
            
        } else if (periodDuration.equalsIgnoreCase("days")) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: 4");
            }

            return new Short((short)4);
            
        } else if (periodDuration.equalsIgnoreCase("hours")) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: 5");
            }

            return new Short((short)5);
            
        } else if (periodDuration.equalsIgnoreCase("minutes")) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: 6");
            }

            return new Short((short)6);
            
        } else {
            // The rejected string goes into the message exactly as given, so the message shows its
            // original casing and spacing.
            Object[] msgArgs = new Object[] {periodDuration};
            if (logger.isLoggable(WsLevel.WARNING)) {
                logger.logp(WsLevel.WARNING, CLASSNAME,
                    methodName, Messages.getMessage("CWMKP5014E", msgArgs));
            }

            throw new IllegalArgumentException(
                Messages.getMessage("CWMKP5014E", msgArgs));
        }
    }
    
    /**
     * Return a String version of RollingPeriod Duration to be displayed to
     * the client.  This is the conversion of the Short property value
     * retrieved from the repository.  Repository stores the following:
     *   0 means years
     *   2 means months
     *   4 means days
     *   5 means hours
     *   6 means minutes
     *   
     * @param reposValue Short period duration value retrieved from the
     *                   repository.
     *                   
     * @return String representation of the
     *         RollingPeriod Duration value.
     * 
     * @throws IllegalArgumentException if the short value retrieved from
     *         repository is not any of the expected values of 0, 2, 4, 5 or 6.
     */
    public static String getClientValueForRollingPeriodDuration(
                                       Short reposValue)
                                       throws IllegalArgumentException {
        // Only codes 0, 2, 4, 5 and 6 map back to a client string. Codes 1 (quarters) and 3
        // (weeks), which getReposValueForRollingPeriodDuration does produce, fall through to the
        // exception, so a stored rolling-period value does not always convert back.
        String methodName = "getClientValueForRollingPeriodDuration(" + reposValue + ")";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry");
        }

        if (reposValue == null) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: ");
            }

            return null;
        }
        
        if (reposValue.shortValue() == 0) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: years");
            }

            return "years";
            
        } else if (reposValue.shortValue() == 2) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: months");
            }

            return "months";
            
        } else if (reposValue.shortValue() == 4) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: days");
            }

            return "days";

        } else if (reposValue.shortValue() == 5) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: hours");
            }

            return "hours";

        } else if (reposValue.shortValue() == 6) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: minutes");
            }

            return "minutes";

        } else {
            Object[] msgArgs = new Object[] {reposValue.shortValue()};
            if (logger.isLoggable(WsLevel.WARNING)) {
                logger.logp(WsLevel.WARNING, CLASSNAME,
                    methodName, Messages.getMessage("CWMKP5015E", msgArgs));
            }

            throw new IllegalArgumentException(
                Messages.getMessage("CWMKP5015E", msgArgs));
        }
    }

    /**
     * Return a String version of HistoryGranularity to be displayed to
     * the client.  This is the conversion of the Short property value
     * retrieved from the repository.  Repository stores the following:
     *   0 means yearly
     *   1 means quarterly
     *   2 means monthly
     *   3 means weekly
     *   4 means daily
     *   5 means hourly
     *   
     * @param reposValue Short history granularity value retrieved from the
     *                   repository.
     *                   
     * @return String representation of the
     *         HistoryGranularity value.
     * 
     * @throws IllegalArgumentException if the short value retrieved from
     *         repository is not any of the expected values of 0, 1, 2, 3, 4 or 5.
     */
    public static String getClientValueForHistoryGranularity(
                                       Short reposValue)
                                       throws IllegalArgumentException {
        // Granularity codes 0 to 5 map to "yearly" through "hourly", and 6 or any other code
        // throws. The error uses message key CWMKP5015E, the same key
        // getClientValueForRollingPeriodDuration uses.
        String methodName = "getClientValueForHistoryGranularity(" + reposValue + ")";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry");
        }

        if (reposValue == null) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: ");
            }

            return null;
        }
        
        if (reposValue.shortValue() == 0) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: yearly");
            }

            return "yearly";
            
        } else if (reposValue.shortValue() == 1) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: quarterly");
            }

            return "quarterly";
            
        } else if (reposValue.shortValue() == 2) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: monthly");
            }

            return "monthly";
            
        } else if (reposValue.shortValue() == 3) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: weekly");
            }

            return "weekly";
            
        } else if (reposValue.shortValue() == 4) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: daily");
            }

            return "daily";

        } else if (reposValue.shortValue() == 5) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: hourly");
            }

            return "hourly";

        } else {
            Object[] msgArgs = new Object[] {reposValue.shortValue()};
            if (logger.isLoggable(WsLevel.WARNING)) {
                logger.logp(WsLevel.WARNING, CLASSNAME,
                    methodName, Messages.getMessage("CWMKP5015E", msgArgs));
            }

            throw new IllegalArgumentException(
                Messages.getMessage("CWMKP5015E", msgArgs));
        }
    }

    /**
     * Return a repository value of a milliseconds to be stored in the
     * repository.  This is the UTCDate version of the timestamp that
     * comes from the interface as a long
     * 
     * @param milliseconds of the timestamp to be stored in the repository.
     *                   
     * @return UTCDate object
     * 
     */
    public static UTCDate getReposValueForTimestamp(Long milliseconds) {
        // Null input gives null. Any other value, including 0 and negative values, is passed to
        // UTCDate unchanged.
        String methodName = "getReposValueForTimestamp(" + milliseconds + ")";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry");
        }

        if (milliseconds == null) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: Null");
            }

            return null;
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            // The UTCDate built for the log line is a separate object from the one returned, and
            // it is only constructed when FINEST is enabled.
            logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: " + new UTCDate(milliseconds.longValue()));
        }

        return new UTCDate(milliseconds.longValue());
    }
    
    /**
     * Return a client value from a repository timestamp. This is the
     * Long milliseconds version of the timestamp that comes from the
     * repository as a UTCDate
     *               
     * @return Long milliseconds of the timestamp
     * 
     */
    public static  Long getClientValueForTimestamp(UTCDate utcDate) {
        String methodName = "getClientValueForTimestamp (" + utcDate + ")";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry");
        }

        if (utcDate == null) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: Null");
            }

            return null;
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: " + new Long(utcDate.getTime()));
        }

        // A new Long is created on every call, so compare results with equals.
        return new Long(utcDate.getTime());
    }
    
    /**
     * Return a Short version of RepeatingPeriod Duration Basis to be stored in the
     * repository.  This is the conversion of the String Basis value
     * exposed by the Interface.  Repository stores the following:
     *   0 for previous complete period
     *   1 for current incomplete period
     *   
     * @param basis String period basis value exposed by
     *                       the Interface.
     *                   
     * @return Short representation of the RepeatingPeriod Duration Basis value.
     * 
     * @throws IllegalArgumentException if the String value is not any
     *         of the expected values of previousPeriod, periodInProgress.
     */
    public static Short getReposValueForRepeatingPeriodBasis(
                                       String basis)
                                       throws IllegalArgumentException {
        String methodName = "getReposValueForRepeatingPeriodBasis(" + basis + ")";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry");
        }

        if (basis == null) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: Null");
            }

            return null;
        }

        // Matching ignores case, but getClientValueForRepeatingPeriodBasis always returns the
        // camel-case spelling. For example, "PREVIOUSPERIOD" is stored as 0 and read back as
        // "previousPeriod".
        if (basis.equalsIgnoreCase("previousPeriod")) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: 0");
            }

            return new Short((short)0);

        } else if (basis.equalsIgnoreCase("periodInProgress")) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: 1");
            }

            return new Short((short)1);
            
        } else {
            Object[] msgArgs = new Object[] {basis};
            if (logger.isLoggable(WsLevel.WARNING)) {
                logger.logp(WsLevel.WARNING, CLASSNAME,
                    methodName, Messages.getMessage("CWMKP5016E", msgArgs));
            }

            throw new IllegalArgumentException(
                Messages.getMessage("CWMKP5016E", msgArgs));
        }
    }
    
    /**
     * Return the String version of RepeatingPeriod Duration Basis given
     * the stored database value
     *   
     * @param reposValue Short period basis value retrieved from
     *                       the repository.
     *                   
     * @return String representation of the RepeatingPeriod Duration Basis value.
     * 
     * @throws IllegalArgumentException if the Short value is not any
     *         of the expected values of 0, 1.
     */
    public static String getClientValueForRepeatingPeriodBasis(
                                       Short reposValue)
                                       throws IllegalArgumentException {
        String methodName = "getClientValueForRepeatingPeriodBasis(" + reposValue + ")";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry");
        }

        if (reposValue == null) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: Null");
            }

            return null;
        }

        if (reposValue.shortValue() == 0) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: previousPeriod");
            }

            return "previousPeriod";

        } else if (reposValue.shortValue() == 1) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: periodInProgress");
            }

            return "periodInProgress";
            
        } else {
            Object[] msgArgs = new Object[] {reposValue.shortValue()};
            if (logger.isLoggable(WsLevel.WARNING)) {
                logger.logp(WsLevel.WARNING, CLASSNAME,
                    methodName, Messages.getMessage("CWMKP5017E", msgArgs));
            }

            throw new IllegalArgumentException(
                Messages.getMessage("CWMKP5017E", msgArgs));
        }
    }

    /**
     * Return a String view value from a repository value view access. 
     * Repository stores a short for view access. This is a Kpi model specific string view value.
     * 
     * Return the String version of access specified in repository as a short
     *   
     * @param reposValue
     *                   
     * @return String The specified view access.
     * 
     * @throws IllegalArgumentException if the short value is not any
     *         of the expected values of 0, or 1.
     */
    public static String getClientValueForViewAccess(short reposValue)
    throws IllegalArgumentException{
        // The argument is a primitive short, so a null Short from a caller fails on unboxing
        // before this method runs. 0 reads as "public" and 1 as "personal", and
        // getReposValueForViewAccess maps those strings back to the same codes.
        String methodName = "getClientValueForViewAccess(" + reposValue + ")";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry");
        }
        
        if (reposValue == 0) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: public");
            }

            return  "public";
        }
        else if (reposValue == 1) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: personal");
            }

            return "personal";
        }
        else {
            Object[] msgArgs = new Object[] {reposValue};
            if (logger.isLoggable(WsLevel.WARNING)) {
                logger.logp(WsLevel.WARNING, CLASSNAME,
                    methodName, Messages.getMessage("CWMKP5019E", msgArgs));
            }
             throw new IllegalArgumentException(
                Messages.getMessage("CWMKP5019E", msgArgs));
        }
        
    }
     
    /**
     * Return a repository value of view access. Repository stores
     * a short for view access. This is a Kpi model specific string view value.
     * 
     * Return the short version of the String access value
     *   
     * @param viewVisibility
     *                   
     * @return 0 for public, 1 for personal.
     * 
     * @throws IllegalArgumentException if the String value is not any
     *         of the expected values of 'public', or 'personal'.
     */
    public static short getReposValueForViewAccess(String viewVisibility)
    throws IllegalArgumentException{
        // This returns a primitive short, unlike the other converters, so there is no null result.
        // Null and the empty string both skip the checks and throw CWMKP5018E, with null as the
        // message argument when the input is null.
        String methodName = "getReposValueForViewAccess(" + viewVisibility + ")";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Entry");
        }
        // The length check rejects an empty string before any comparison is made. A string of
        // spaces still reaches equalsIgnoreCase and fails there.
        if (viewVisibility != null && viewVisibility.length() > 0){
            if(viewVisibility.equalsIgnoreCase("public")){
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: 0");
                }
                return 0;
            }
            else if(viewVisibility.equalsIgnoreCase("personal")){
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodName, "Exit:  Returned: 1");
                }
                return 1;
            }
        }
        Object[] msgArgs = new Object[] {viewVisibility};
        if (logger.isLoggable(WsLevel.WARNING)) {
            logger.logp(WsLevel.WARNING, CLASSNAME,
                methodName, Messages.getMessage("CWMKP5018E", msgArgs));
        }
        throw new IllegalArgumentException(
            Messages.getMessage("CWMKP5018E", msgArgs));
        
    }
    
    /**
     * Always returns USD; the argument is ignored.
     */
    public static String getClientValueForFormatCurrency(Short formatCurrency)
    throws IllegalArgumentException{
        return "USD";
    }
    
    /**
     * Always returns 0; the argument is ignored.
     */
    public static Short getReposValueForFormatCurrency(String formatCurrency)
    throws IllegalArgumentException{
        return new Short((short)0);
    }
    
    /**
     * Returns the timezone id unchanged.
     */
    public static String getReposValueForTimezone(String timezoneId)
    throws IllegalArgumentException{
        return timezoneId;
    }
    /**
     * Returns the timezone id unchanged, including null. No check is made that the id is valid.
     */
    public static String getClientValueForTimezone(String timezoneId)
    throws IllegalArgumentException{
        return timezoneId;
    }
}
