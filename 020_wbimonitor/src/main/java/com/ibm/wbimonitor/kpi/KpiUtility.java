package com.ibm.wbimonitor.kpi;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Conversions between KPI repository codes and client string values, with
 * their logging and error reporting.
 */
public class KpiUtility {

    public static final String COPYRIGHT="Copyright Example Vendor 2005, 2014.";
    
    /**
     * The three localisation selectors must stay distinct. Callers pass one of them to pick what
     * is being localised.
     */
    public static final int LOCALIZE_TARGET = 0;
    public static final int LOCALIZE_RANGEVALUE = 1;
    public static final int LOCALIZE_KPI_VALUE = 2;
    
    /**
     * Each threshold is a whole number of days expressed in hours: 48 = 2 * 24.
     */
    public static final int TWO_DAY_THRESHOLD = 48; // in hours
    /**
     * 336 = 14 * 24.
     */
    public static final int FOURTEEN_DAY_THRESHOLD = 336; // in hours
    /**
     * 2208 = 92 * 24, which is three months of 31, 30 and 31 days.
     */
    public static final int THREE_MONTH_THRESHOLD = 2208; // in hours
    /**
     * 8784 = 366 * 24, so a leap year still fits within the threshold.
     */
    public static final int ONE_YEAR_THRESHOLD = 8784; // in hours

    private static final String CLASSNAME = KpiUtility.class.getName();
    /**
     * The logger is bound to the message bundle, so the keys passed through Messages and the
     * logged text share one catalogue. The field is protected and non-final, so a subclass or test
     * can replace it.
     */
    protected static Logger logger = 
        Logger.getLogger(KpiUtility.class.getName(), "com.ibm.wbimonitor.kpi.messages");

    /**
     * Returns the repository enumeration value corresponding to the
     * client string value of KpiOrigin
     * 
     * @param origin the client KpiOrigin value
     * @return the repository enumeration value for the input String
     * @throws IllegalArgumentException in case of invalid KPI Origin
     */
    public static short getReposValueForKpiOrigin(String origin) throws IllegalArgumentException {
        // The argument value is put into the method name so that trace lines show which input was
        // converted. The string is built on every call, even when FINEST is off.
        final String METHODNAME = "getReposValueForKpiOrigin(" + origin + ")";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Entry");
        }

        // Null and empty input both fall through to the exception, so this converter never returns
        // a default. Matching ignores case: "MODELED" and "Modeled" both give 0.
        if (origin != null && origin.length() > 0) {
            if (origin.equalsIgnoreCase("modeled")) {
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: 0");
                }
                return 0;
            } else if (origin.equalsIgnoreCase("runtime")) {
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: 1");
                }
                return 1;
            }
        }

        // The same message key and parameters are used for the warning and for the exception, so
        // the logged text matches the exception text. The message is looked up a second time for
        // the throw, which happens whether or not WARNING is enabled.
        Object[] parms = new Object[] {origin};
        if (logger.isLoggable(WsLevel.WARNING)) {
            logger.logp(WsLevel.WARNING, CLASSNAME, METHODNAME, Messages.getMessage("CWMKP5000E", parms));
        }
        throw new IllegalArgumentException(Messages.getMessage("CWMKP5000E", parms));
    }

    /**
     * Returns the client string value corresponding to the
     * repository enumeration value for KpiOrigin
     * 
     * @param origin the repository value for KpiOrigin
     * @return the client String value for the input repository value
     * @throws IllegalArgumentException in case of invalid KPI Origin
     */
    public static String getClientValueForKpiOrigin(short origin) throws IllegalArgumentException {
        final String METHODNAME = "getClientValueForKpiOrigin(" + origin + ")";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Entry");
        }

        // Only 0 and 1 are mapped. Any other short, including negative values, throws. Round trips
        // normalise case: "RUNTIME" gives 1, which comes back as "runtime".
        if (origin == 0) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: modeled");
            }
            return "modeled";
        } else if (origin == 1) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: runtime");
            }
            return "runtime";
        }

        // The short is autoboxed into the parameter array, so the message shows the rejected
        // numeric code.
        Object[] parms = new Object[] {origin};
        if (logger.isLoggable(WsLevel.WARNING)) {
            logger.logp(WsLevel.WARNING, CLASSNAME, METHODNAME, Messages.getMessage("CWMKP5000E", parms));
        }
        throw new IllegalArgumentException(Messages.getMessage("CWMKP5000E", parms));
    }

    /**
     * Returns the repository enumeration value corresponding to the
     * client string value of KpiDataType
     * 
     * @param datatype the client KpiDataType value
     * @return the repository enumeration value for the input String
     * @throws IllegalArgumentException in case of invalid KpiDataType
     */
    public static short getReposValueForKpiDataType(String datatype) throws IllegalArgumentException {
        final String METHODNAME = "getReposValueForKpiDataType(" + datatype + ")";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Entry");
        }

        // Only "decimal" and "duration" are accepted, in any case. Null and empty input throw
        // instead of defaulting to decimal.
        if (datatype != null && datatype.length() > 0) {
            if (datatype.equalsIgnoreCase("decimal")) {
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: 0");
                }
                return 0;
            } else if (datatype.equalsIgnoreCase("duration")) {
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: 1");
                }
                return 1;
            }
        }

        Object[] parms = new Object[] {datatype};
        if (logger.isLoggable(WsLevel.WARNING)) {
            logger.logp(WsLevel.WARNING, CLASSNAME, METHODNAME, Messages.getMessage("CWMKP5002E", parms));
        }
        throw new IllegalArgumentException(Messages.getMessage("CWMKP5002E", parms));
    }

    /**
     * Returns the client string value corresponding to the
     * repository enumeration value for KpiDataType
     * 
     * @param datatype the repository value for KpiDataType
     * @return the client String value for the input repository value
     * @throws IllegalArgumentException in case of invalid KPI Data Type
     */
    public static String getClientValueForKpiDataType(short datatype) throws IllegalArgumentException {
        final String METHODNAME = "getClientValueForKpiDataType(" + datatype + ")";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Entry");
        }

        // The codes 0 and 1 must match what getReposValueForKpiDataType returns, so the two
        // methods stay inverses of each other.
        if (datatype == 0) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: decimal");
            }
            return "decimal";
        } else if (datatype == 1) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: duration");
            }
            return "duration";
        }

        Object[] parms = new Object[] {datatype};
        if (logger.isLoggable(WsLevel.WARNING)) {
            logger.logp(WsLevel.WARNING, CLASSNAME, METHODNAME, Messages.getMessage("CWMKP5003E", parms));
        }
        throw new IllegalArgumentException(Messages.getMessage("CWMKP5003E", parms));
    }

    /**
     * Returns the repository enumeration value corresponding to the
     * client string value of KpiRangeType
     * 
     * @param rangetype the client KpiRangeType value
     * @return the repository enumeration value for the input String
     * @throws IllegalArgumentException in case of invalid Range Type
     */
    public static short getReposValueForKpiRangeType(String rangetype) throws IllegalArgumentException {
        final String METHODNAME = "getReposValueForKpiRangeType(" + rangetype + ")";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Entry");
        }

        // "actualValue" is compared without regard to case, so "actualvalue" also maps to 0. On
        // the return path the camel-case form is always produced.
        if (rangetype != null && rangetype.length() > 0) {
            if (rangetype.equalsIgnoreCase("actualValue")) {
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: 0");
                }
                return 0;
            } else if (rangetype.equalsIgnoreCase("percentage")) {
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: 1");
                }
                return 1;
            }
        }

        Object[] parms = new Object[] {rangetype};
        if (logger.isLoggable(WsLevel.WARNING)) {
            logger.logp(WsLevel.WARNING, CLASSNAME, METHODNAME, Messages.getMessage("CWMKP5004E", parms));
        }
        throw new IllegalArgumentException(Messages.getMessage("CWMKP5004E", parms));
    }

    /**
     * Returns the client string value corresponding to the
     * repository enumeration value for KpiRangeType
     * 
     * @param rangetype the repository value for KpiRangeType
     * @return the client String value for the input repository value
     * @throws IllegalArgumentException in case of invalid KPI Range Type
     */
    public static String getClientValueForKpiRangeType(short rangetype) throws IllegalArgumentException {
        final String METHODNAME = "getClientValueForKpiRangeType(" + rangetype + ")";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Entry");
        }

        if (rangetype == 0) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: actualValue");
            }
            return "actualValue";
        } else if (rangetype == 1) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: percentage");
            }
            return "percentage";
        }

        Object[] parms = new Object[] {rangetype};
        if (logger.isLoggable(WsLevel.WARNING)) {
            logger.logp(WsLevel.WARNING, CLASSNAME, METHODNAME, Messages.getMessage("CWMKP5005E", parms));
        }
        throw new IllegalArgumentException(Messages.getMessage("CWMKP5005E", parms));
    }

    /**
     * Returns the repository enumeration value corresponding to the
     * client string value of KpiCalcMethod
     * 
     * @param calcMethod the client KpiCalcMethod value
     * @return the repository enumeration value for the input String
     * @throws IllegalArgumentException in case of invalid Calculation Method
     */
    public static short getReposValueForKpiCalcMethod(String calcMethod) throws IllegalArgumentException {
        final String METHODNAME = "getReposValueForKpiCalcMethod(" + calcMethod + ")";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Entry");
        }

        // Null, empty and unknown calculation methods all raise an IllegalArgumentException
        // carrying the message for the rejected value.
        if (calcMethod != null && calcMethod.length() > 0) {
            if (calcMethod.equalsIgnoreCase("aggregated")) {
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: 0");
                }
                return 0;
            } else if (calcMethod.equalsIgnoreCase("calculated")) {
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: 1");
                }
                return 1;
            }
        }

        Object[] parms = new Object[] {calcMethod};
        if (logger.isLoggable(WsLevel.WARNING)) {
            logger.logp(WsLevel.WARNING, CLASSNAME, METHODNAME, Messages.getMessage("CWMKP5006E", parms));
        }
        throw new IllegalArgumentException(Messages.getMessage("CWMKP5006E", parms));
    }

    /**
     * Returns the client string value corresponding to the
     * repository enumeration value for KpiCalcMethod
     * 
     * @param calcMethod the repository value for KpiCalcMethod
     * @return the client String value for the input repository value
     * @throws IllegalArgumentException in case of invalid KPI Calculation Method
     */
    public static String getClientValueForKpiCalcMethod(short calcMethod) throws IllegalArgumentException {
        final String METHODNAME = "getClientValueForKpiCalcMethod(" + calcMethod + ")";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Entry");
        }

        // 0 and 1 are the only accepted codes. They mirror the two strings accepted by
        // getReposValueForKpiCalcMethod.
        if (calcMethod == 0) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: aggregated");
            }
            return "aggregated";
        } else if (calcMethod == 1) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: calculated");
            }
            return "calculated";
        }

        Object[] parms = new Object[] {calcMethod};
        if (logger.isLoggable(WsLevel.WARNING)) {
            logger.logp(WsLevel.WARNING, CLASSNAME, METHODNAME, Messages.getMessage("CWMKP5006E", parms));
        }
        throw new IllegalArgumentException(Messages.getMessage("CWMKP5006E", parms));
    }

    /**
     * Returns the repository enumeration value corresponding to the
     * client string value of versionAggregation
     * 
     * @param versionAggregation the client KpiVersionAggregation value
     * @return the repository enumeration value for the input String
     * @throws IllegalArgumentException in case of invalid version aggregation
     */
    public static Short getReposValueForVersionAggregation(String versionAggregation) throws IllegalArgumentException {
        final String METHODNAME = "getReposValueForVersionAggregation(" + versionAggregation + ")";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Entry");
        }
        // Unlike the four primitive converters above, null is a valid "unset" value here and
        // yields null instead of an exception. An empty string is not matched by either branch, so
        // it still falls through and throws.
        if (versionAggregation == null) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: Null");
            }
            return null;
        } else if (versionAggregation.equalsIgnoreCase("singleVersion")) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: 0");
            }
            // A new Short is allocated on every call, so callers must compare the result with
            // equals or shortValue and not with ==.
            return new Short((short) 0);
        } else if (versionAggregation.equalsIgnoreCase("allVersions")) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: 1");
            }
            return new Short((short) 1);
        }

        Object[] parms = new Object[] {versionAggregation};
        if (logger.isLoggable(WsLevel.WARNING)) {
            logger.logp(WsLevel.WARNING, CLASSNAME, METHODNAME, Messages.getMessage("CWMKP5008E", parms));
        }
        throw new IllegalArgumentException(Messages.getMessage("CWMKP5008E", parms));
    }

    /**
     * Returns the client string value corresponding to the
     * repository enumeration value for KpiVersionAggregation
     * 
     * @param versionAggregation the repository value for KpiVersionAggregation
     * @return the client String value for the input repository value
     * @throws IllegalArgumentException in case of invalid version aggregation
     */
    public static String getClientValueForVersionAggregation(Short versionAggregation) throws IllegalArgumentException {
        final String METHODNAME = "getClientValueForVersionAggregation(" + versionAggregation + ")";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Entry");
        }
        // A null Short maps back to null, so a value unset in the repository stays unset on the
        // client instead of being rejected.
        if (versionAggregation == null) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: Null");
            }
            return null;
        } else if (versionAggregation.shortValue() == 0) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: singleVersion");
            }
            return "singleVersion";
        } else if (versionAggregation.shortValue() == 1) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: allVersions");
            }
            return "allVersions";
        }

        // The argument is known to be non-null here, because the null case returned above. The
        // message parameter is therefore the plain short value.
        Object[] parms = new Object[] {Short.valueOf(versionAggregation.shortValue())};
        if (logger.isLoggable(WsLevel.WARNING)) {
            logger.logp(WsLevel.WARNING, CLASSNAME, METHODNAME, Messages.getMessage("CWMKP5009E", parms));
        }
        throw new IllegalArgumentException(Messages.getMessage("CWMKP5009E", parms));
    }

    /**
     * Returns the repository enumeration value corresponding to the
     * client string value of timePeriodMethod
     * 
     * @param timePeriod the client KpiTimePeriod value
     * @return the repository enumeration value for the input String
     * @throws IllegalArgumentException in case of invalid timePeriod
     */
    public static Short getReposValueForTimePeriodMethod(String timePeriod) throws IllegalArgumentException {
        final String METHODNAME = "getReposValueForTimePeriodMethod(" + timePeriod + ")";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Entry");
        }

        // Null means no time period method and returns null without a warning. An empty or
        // unrecognised string, including one with surrounding spaces, reaches the throw below.
        if (timePeriod == null) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: Null");
            }
            return null;
        } else if (timePeriod.equalsIgnoreCase("repeatingPeriod")) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: 0");
            }
            // The codes 0, 1 and 2 must stay aligned with getClientValueForTimePeriodMethod, which
            // maps them back in the same order.
            return new Short((short) 0);
        } else if (timePeriod.equalsIgnoreCase("rollingPeriod")) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: 1");
            }
            return new Short((short) 1);
        } else if (timePeriod.equalsIgnoreCase("fixedPeriod")) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: 2");
            }
            return new Short((short) 2);
        }

        Object[] parms = new Object[] {timePeriod};
        if (logger.isLoggable(WsLevel.WARNING)) {
            logger.logp(WsLevel.WARNING, CLASSNAME, METHODNAME, Messages.getMessage("CWMKP5010E", parms));
        }
        throw new IllegalArgumentException(Messages.getMessage("CWMKP5010E", parms));
    }

    /**
     * Returns the client string value corresponding to the
     * repository enumeration value for timePeriodMethod
     * 
     * @param timePeriod the repository value for timePeriodMethod
     * @return the client String value for the input repository value
     * @throws IllegalArgumentException in case of invalid KPI Time Period
     */
    public static String getClientValueForTimePeriodMethod(Short timePeriod) throws IllegalArgumentException {
        final String METHODNAME = "getClientValueForTimePeriodMethod(" + timePeriod + ")";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Entry");
        }

        // Null is passed through as null. Every non-null code outside 0 to 2 throws.
        if (timePeriod == null) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: Null");
            }
            return null;
        } else if (timePeriod.shortValue() == 0) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: repeatingPeriod");
            }
            return "repeatingPeriod";
        } else if (timePeriod.shortValue() == 1) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: rollingPeriod");
            }
            return "rollingPeriod";
        } else if (timePeriod.shortValue() == 2) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned:  fixedPeriod");
            }
            return "fixedPeriod";
        }

        // The value is unboxed and reboxed, so the message receives the numeric code that was
        // rejected.
        Object[] parms = new Object[] {Short.valueOf(timePeriod.shortValue())};
        if (logger.isLoggable(WsLevel.WARNING)) {
            logger.logp(WsLevel.WARNING, CLASSNAME, METHODNAME, Messages.getMessage("CWMKP5011E", parms));
        }
        throw new IllegalArgumentException(Messages.getMessage("CWMKP5011E", parms));
    }

    /**
     * Returns the repository enumeration value corresponding to the
     * client string value of repeatingPeriod
     * 
     * @param repeatingPeriod the client KpiRepeatingPeriod value
     * @return the repository enumeration value for the input String
     * @throws IllegalArgumentException in case of invalid repeatingPeriod
     */
    public static Short getReposValueForRepeatingPeriodDuration(String repeatingPeriod) throws IllegalArgumentException {
        final String METHODNAME = "getReposValueForRepeatingPeriodDuration(" + repeatingPeriod + ")";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Entry");
        }

        // Null returns null, as the other Short-returning converters do. The codes run from the
        // longest period (yearly = 0) to the shortest (daily = 4), so an ordering comparison on
        // them treats smaller as longer.
        if (repeatingPeriod == null) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: ");
            }
            return null;
        } else if (repeatingPeriod.equalsIgnoreCase("yearly")) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: 0");
            }
            return new Short((short) 0);
        } else if (repeatingPeriod.equalsIgnoreCase("quarterly")) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: 1");
            }
            return new Short((short) 1);
        } else if (repeatingPeriod.equalsIgnoreCase("monthly")) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: 2");
            }
            return new Short((short) 2);
        } else if (repeatingPeriod.equalsIgnoreCase("weekly")) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: 3");
            }
            return new Short((short) 3);
        } else if (repeatingPeriod.equalsIgnoreCase("daily")) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, "Exit:  Returned: 4");
            }
            return new Short((short) 4);
        }

        // Names such as "biweekly", and an empty string, reach this point and throw. Only the five
        // listed periods are accepted, in any case.
        Object[] parms = new Object[] {repeatingPeriod};
        if (logger.isLoggable(WsLevel.WARNING)) {
            logger.logp(WsLevel.WARNING, CLASSNAME, METHODNAME, Messages.getMessage("CWMKP5012E", parms));
        }
        throw new IllegalArgumentException(Messages.getMessage("CWMKP5012E", parms));
    }

}
