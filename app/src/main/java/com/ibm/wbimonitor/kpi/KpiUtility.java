package com.ibm.wbimonitor.kpi;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.kpi.spi.KpiAccessException;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.persistence.MetaKpi;
import com.ibm.wbimonitor.persistence.MonitorRepository;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.repository.FilterHelper;
import com.ibm.wbimonitor.repository.apis.RepositoryAccess;
import com.ibm.wbimonitor.resources.g11n.GlobalizationUtils;
import com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException;
import com.ibm.ws.ffdc.FFDCFilter;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Properties;
import java.util.TimeZone;
import java.util.logging.Level;
import com.ibm.wbimonitor.kpi.spi.beans.KpiContextBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiMetricFilterBean;
import com.ibm.wbimonitor.persistence.InvalidLengthException;
import com.ibm.wbimonitor.persistence.MetaKpiContext;
import com.ibm.wbimonitor.persistence.MetaKpiContextNoBlob;
import com.ibm.wbimonitor.persistence.MetaMonitorContext;
import com.ibm.wbimonitor.persistence.MetaMonitorMetric;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.persistence.MetaKpiMetricFilter;
import com.ibm.wbimonitor.persistence.MetaKpiRange;
import com.ibm.wbimonitor.persistence.MetaMeasure;
import java.util.Calendar;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.HorribleTomHackForLackOfForeignKeys;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersionId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import com.ibm.icu.text.DateFormat;
import com.ibm.icu.text.NumberFormat;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.resources.g11n.GlobalizationInfo;
import com.ibm.wbimonitor.resources.g11n.exceptions.InvalidCurrencyCodeException;
import com.ibm.wbimonitor.rest.util.ResourceUtils;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import com.ibm.json.java.JSONArtifact;
import com.ibm.wbimonitor.kpi.spi.beans.KpiHistoryValueBean;
import com.ibm.wbimonitor.rest.exceptions.InvalidPayloadException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import com.ibm.wbimonitor.kpi.spi.beans.KpiPredictionModelBean;
import java.text.ParseException;
import com.ibm.wbimonitor.kpi.spi.KpiPredictionAccess;
import com.ibm.wbimonitor.repository.apis.ValidationAccess;
import java.io.BufferedInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.sql.Connection;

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

    /**
     * Returns the short value for the string representation of a filter
     * operator.
     * 
     * @param operator String representation of the filter operator (required)
     * 
     * @return Short value
     * 
     * @throws IllegalArgumentException If <code>operator</code> is null or
     *             invalid
     */
    public static short getReposValueForFilterOperator(String operator) throws IllegalArgumentException {
        // The codes 0 to 11 are what the repository holds and must stay paired with
        // getClientValueForFilterOperator. Renumbering a branch changes how stored values read
        // back.
        final String methodSig = "getReposValueForFilterOperator(" + operator + ")";
        // Each log call is guarded by isLoggable so entry and exit messages are built only when
        // FINEST tracing is on. methodSig itself is still built on every call.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Entry");

        // A null or empty operator skips every comparison and reaches the exception below, as
        // IllegalArgumentException rather than NullPointerException.
        if (operator != null && operator.length() > 0) {
            // Matching ignores case, so "LESSTHAN" and "lessthan" both store 1. The reverse
            // mapping always returns the fixed camelCase spelling "lessThan".
            if (operator.equalsIgnoreCase("equals")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: 0");
                return 0;
            } else if (operator.equalsIgnoreCase("lessThan")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: 1");
                return 1;
            } else if (operator.equalsIgnoreCase("lessThanOrEquals")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: 2");
                return 2;
            } else if (operator.equalsIgnoreCase("greaterThan")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: 3");
                return 3;
            } else if (operator.equalsIgnoreCase("greaterThanOrEquals")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: 4");
                return 4;
            } else if (operator.equalsIgnoreCase("notEquals")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: 5");
                return 5;
            } else if (operator.equalsIgnoreCase("in")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: 6");
                return 6;
            } else if (operator.equalsIgnoreCase("notIn")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: 7");
                return 7;
            } else if (operator.equalsIgnoreCase("isNull")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: 8");
                return 8;
            } else if (operator.equalsIgnoreCase("isNotNull")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: 9");
                return 9;
            } else if (operator.equalsIgnoreCase("like")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: 10");
                return 10;
            } else if (operator.equalsIgnoreCase("notLike") || operator.equalsIgnoreCase("isNotLike")) {
                // Both "notLike" and "isNotLike" store 11, but 11 always converts back to
                // "notLike", so a round trip turns "isNotLike" into "notLike".
                // getSqlValueForFilterOperator accepts only "notLike" and throws for "isNotLike".
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: 11");
                return 11;
            }
        }
        // If we got to here, then the string was not able to be converted,
        // so throw an exception
        Object[] args = { operator };
        // The same localized message is logged as a warning and then carried by the exception, so
        // the log and the caller see identical text.
        if (logger.isLoggable(WsLevel.WARNING))
            logger.logp(WsLevel.WARNING, CLASSNAME, methodSig, Messages.getMessage("CWMKP5020E", args));
        throw new IllegalArgumentException(Messages.getMessage("CWMKP5020E", args));
    }

    /**
     * Returns the string representation for a short value of a filter operator.
     * 
     * @param operator Short value of the filter operator
     * 
     * @return String representation of the operator
     * 
     * @throws IllegalArgumentException If <code>operator</code> is invalid
     */
    public static String getClientValueForFilterOperator(short operator) throws IllegalArgumentException {
        final String methodSig = "getClientValueForFilterOperator(" + operator + ")";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Entry");

        // Each code here is the inverse of getReposValueForFilterOperator. Any value outside 0 to
        // 11, including negatives, falls through to the exception with the same message key
        // CWMKP5020E.
        if (operator == 0) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: equals");
            return "equals";
        } else if (operator == 1) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: "
                        + "lessThan");
            return "lessThan";
        } else if (operator == 2) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: "
                        + "lessThanOrEquals");
            return "lessThanOrEquals";
        } else if (operator == 3) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: "
                        + "greaterThan");
            return "greaterThan";
        } else if (operator == 4) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: "
                        + "greaterThanOrEquals");
            return "greaterThanOrEquals";
        } else if (operator == 5) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: "
                        + "notEquals");
            return "notEquals";
        } else if (operator == 6) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: "
                        + "in");
            return "in";
        } else if (operator == 7) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: "
                        + "notIn");
            return "notIn";
        } else if (operator == 8) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: "
                        + "isNull");
            return "isNull";
        } else if (operator == 9) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: "
                        + "isNotNull");
            return "isNotNull";
        } else if (operator == 10) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: "
                        + "like");
            return "like";
        } else if (operator == 11 || operator == 11) {
            // 11 is the single reverse mapping for both spellings accepted on the way in, so the
            // client always sees "notLike" here.
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: "
                        + "notLike");
            return "notLike";
        }
        // If we got to here, then the short was not able to be converted,
        // so throw an exception
        Object[] args = { operator };
        if (logger.isLoggable(WsLevel.WARNING))
            logger.logp(WsLevel.WARNING, CLASSNAME, methodSig, Messages.getMessage("CWMKP5020E", args));
        throw new IllegalArgumentException(Messages.getMessage("CWMKP5020E", args));
    }

    /**
     * Returns the SQL representation for the string representation of a filter operator,
     * as used in a query's WHERE clause. For example,
     * equals shows as "=", and isNull shows as "IS NULL".
     * 
     * @param operator String representation of the filter operator
     * 
     * @return String representation of the operator to be part of a query's WHERE clause.
     * 
     * @throws IllegalArgumentException If <code>operator</code> is null or invalid
     */
    public static String getSqlValueForFilterOperator(String operator) throws IllegalArgumentException {
        // Takes the same operator names as getReposValueForFilterOperator but maps them straight
        // to SQL text, with no repository code in between. Matching ignores case. A null, empty or
        // unknown name throws with CWMKP5020E.
        final String methodSig = "getSqlValueForFilterOperator(" + operator + ")";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Entry");

        if (operator != null && operator.length() > 0) {
            if (operator.equalsIgnoreCase("equals")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: +");
                return "=";
            } else if (operator.equalsIgnoreCase("lessThan")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: <");
                return "<";
            } else if (operator.equalsIgnoreCase("lessThanOrEquals")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: <=");
                return "<=";
            } else if (operator.equalsIgnoreCase("greaterThan")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: >");
                return ">";
            } else if (operator.equalsIgnoreCase("greaterThanOrEquals")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: >=");
                return ">=";
            } else if (operator.equalsIgnoreCase("notEquals")) {
                // notEquals is rendered as "!=" rather than "<>", so the database the query runs
                // on must accept that form.
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: !=");
                return "!=";
            } else if (operator.equalsIgnoreCase("in")) {
                // Only the keyword is returned, so the caller must supply the parenthesized value
                // list after "IN" or "NOT IN".
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: IN");
                return "IN";
            } else if (operator.equalsIgnoreCase("notIn")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: NOT IN");
                return "NOT IN";
            } else if (operator.equalsIgnoreCase("isNull")) {
                // "IS NULL" and "IS NOT NULL" take no right-hand operand, so no value should
                // follow these two.
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: IS NULL");
                return "IS NULL";
            } else if (operator.equalsIgnoreCase("isNotNull")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: IS NOT NULL");
                return "IS NOT NULL";
            } else if (operator.equalsIgnoreCase("like")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: LIKE");
                return "LIKE";
            } else if (operator.equalsIgnoreCase("notLike")) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: NOT LIKE");
                return "NOT LIKE";
            }
        }
        // If we got to here, then the string was not able to be converted,
        // so throw an exception
        Object[] args = { operator };
        if (logger.isLoggable(WsLevel.WARNING))
            logger.logp(WsLevel.WARNING, CLASSNAME, methodSig, Messages.getMessage("CWMKP5020E", args));
        throw new IllegalArgumentException(Messages.getMessage("CWMKP5020E", args));
    }

    /**
     * Returns the short value for the boolean representation of a filter
     * operator case sensitivity.
     * 
     * @param caseSensitive boolean representation of the filter operator
     *            case sensitivity (optional)
     * 
     * @return short value
     */
    public static short getReposValueForFilterOperatorCaseSensitive(boolean caseSensitive) {
        final String methodSig = "getReposValueForFilterOperatorCaseSensitive(" + caseSensitive + ")";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Entry");

        // Writes 1 for case-sensitive and 0 otherwise, the only two values
        // getClientValueForFilterOperatorCaseSensitive accepts back.
        if (caseSensitive) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: 1");
            return 1;
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: 0");
        return 0;
    }

    /**
     * Returns the boolean representation for a short value of a filter
     * operator case sensitivity.
     * 
     * @param caseSensitive short value filter operator case sensitivity
     * 
     * @return boolean representation of the operator case sensitivity
     * 
     * @throws IllegalArgumentException If <code>caseSensitive</code> is invalid
     */
    public static boolean getClientValueForFilterOperatorCaseSensitive(short caseSensitive) throws IllegalArgumentException {
        final String methodSig = "getClientValueForFilterOperatorCaseSensitive(" + caseSensitive + ")";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Entry");

        // Only 0 and 1 are valid stored values, matching what
        // getReposValueForFilterOperatorCaseSensitive writes. A value such as 2 throws with
        // CWMKP5023E.
        if (caseSensitive == 0) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: " + Boolean.FALSE);
            // The constant is unboxed to the primitive boolean return type.
            return Boolean.FALSE;
        } else if (caseSensitive == 1) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: " + Boolean.TRUE);
            return Boolean.TRUE;
        }
        // If we got to here, then the short was not able to be converted,
        // so throw an exception
        Object[] args = { Short.valueOf(caseSensitive) };
        if (logger.isLoggable(WsLevel.WARNING))
            logger.logp(WsLevel.WARNING, CLASSNAME, methodSig, Messages.getMessage("CWMKP5023E", args));
        throw new IllegalArgumentException(Messages.getMessage("CWMKP5023E", args));
    }

    /**
     * Returns the short value for the boolean representation of the formatAsPercentage field.
     * 
     * @param formatAsPercentage boolean representation of the formatAsPercentage field (optional)
     * 
     * @return short value
     */
    public static short getReposValueForFormatPercentage(boolean formatAsPercentage) {
        final String methodSig = "getReposValueForFormatPercentage(" + formatAsPercentage + ")";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Entry");

        // Writes 1 for true and 0 for false, the only two values getClientValueForFormatPercentage
        // accepts back.
        if (formatAsPercentage) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: 1");
            return 1;
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: 0");
        return 0;
    }

    /**
     * Returns the boolean representation for a short value of the formatAsPercentage field
     * 
     * @param formatAsPercentage short value of the formatAsPercentage field
     * 
     * @return boolean representation of the formatAsPercentage field
     * 
     * @throws IllegalArgumentException If <code>formatAsPercentage</code> is invalid
     */
    public static boolean getClientValueForFormatPercentage(short formatAsPercentage) throws IllegalArgumentException {
        final String methodSig = "getClientValueForFormatPercentage(" + formatAsPercentage + ")";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Entry");

        // Checking 1 before 0 has no effect on the result since the values are exclusive. Any
        // other stored value throws with CWMKP5024E.
        if (formatAsPercentage == 1) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: " + Boolean.TRUE);
            return Boolean.TRUE;
        } else if (formatAsPercentage == 0) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: " + Boolean.FALSE);
            return Boolean.FALSE;
        }
        // If we got to here, then the short was not able to be converted,
        // so throw an exception
        Object[] args = { Short.valueOf(formatAsPercentage) };
        if (logger.isLoggable(WsLevel.WARNING))
            logger.logp(WsLevel.WARNING, CLASSNAME, methodSig, Messages.getMessage("CWMKP5024E", args));
        throw new IllegalArgumentException(Messages.getMessage("CWMKP5024E", args));
    }

    /**
     * Returns the boolean representation for a short value of the includePredictions field
     * 
     * @param predictionStatus short value of the includePredictions field
     * 
     * @return boolean representation of the includePredictions field
     * 
     * @throws IllegalArgumentException If <code>predictionStatus</code> is invalid
     */
    public static boolean getClientValueForHistoryIncludePredictions(Short predictionStatus) throws IllegalArgumentException {
          // Unlike the primitive short converters, this one takes a boxed Short, so null is a
          // possible input. Only 1 and 0 convert, to true and false.
          final String methodSig = "getClientValueForHistoryIncludePredictions(" + predictionStatus + ")";
          if (logger.isLoggable(WsLevel.FINEST))
              logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Entry");

          // The null test comes first in each condition so shortValue() is never called on null. A
          // null status reaches the exception below as IllegalArgumentException rather than
          // NullPointerException.
          if (predictionStatus != null && predictionStatus.shortValue() == 1) {
              if (logger.isLoggable(WsLevel.FINEST))
                  logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: " + Boolean.TRUE);
              return Boolean.TRUE;
          } else if (predictionStatus != null && predictionStatus.shortValue() == 0) {
              if (logger.isLoggable(WsLevel.FINEST))
                  logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: " + Boolean.FALSE);
              return Boolean.FALSE;
          }
          else {
          // If we got to here, then the short was not able to be converted,
          // so throw an exception
          Object[] args = { predictionStatus };
          if (logger.isLoggable(WsLevel.WARNING))
              logger.logp(WsLevel.WARNING, CLASSNAME, methodSig, Messages.getMessage("CWMKP5028E", args));
          throw new IllegalArgumentException(Messages.getMessage("CWMKP5028E", args));
      }
    }
    
    /**
     * Returns the boolean representation for a short value of the EnablePredictions field
     * 
     * @param predictionStatus short value of the EnablePredictions field
     * 
     * @return boolean representation of the EnablePredictions field
     * 
     * @throws IllegalArgumentException If <code>predictionStatus</code> is invalid
     */
    public static boolean getClientValueForFGSEnableKpiPredictions(Short predictionStatus) throws IllegalArgumentException {
          // Same rules as getClientValueForHistoryIncludePredictions: 1 is true, 0 is false, and
          // null or any other value throws with CWMKP5028E.
          final String methodSig = "getClientValueForFGSEnableKpiPredictions(" + predictionStatus + ")";
          if (logger.isLoggable(WsLevel.FINEST))
              logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Entry");

          if (predictionStatus != null && predictionStatus.shortValue() == 1) {
              if (logger.isLoggable(WsLevel.FINEST))
                  logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: " + Boolean.TRUE);
              return Boolean.TRUE;
          } else if (predictionStatus != null && predictionStatus.shortValue() == 0) {
              if (logger.isLoggable(WsLevel.FINEST))
                  logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: " + Boolean.FALSE);
              return Boolean.FALSE;
          }
          else {
          // If we got to here, then the short was not able to be converted,
          // so throw an exception
          Object[] args = { predictionStatus };
          if (logger.isLoggable(WsLevel.WARNING))
              logger.logp(WsLevel.WARNING, CLASSNAME, methodSig, Messages.getMessage("CWMKP5028E", args));
          throw new IllegalArgumentException(Messages.getMessage("CWMKP5028E", args));
      }
    }
    
    /**
     * Returns the boolean representation for a short value of the EnableHistory field
     * 
     * @param enableKpiHistory short value of the EnableHistory field
     * 
     * @return boolean representation of the EnableHistory field
     * 
     * @throws IllegalArgumentException If <code>enableKpiHistory</code> is invalid
     */
    public static boolean getClientValueForFGSEnableKpiHistory(Short enableKpiHistory) throws IllegalArgumentException {
          // Same rules as the two prediction converters, and it uses the same message key
          // CWMKP5028E, so the warning text for an invalid history flag matches theirs.
          final String methodSig = "getClientValueForFGSEnableKpiHistory(" + enableKpiHistory + ")";
          if (logger.isLoggable(WsLevel.FINEST))
              logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Entry");

          if (enableKpiHistory != null && enableKpiHistory.shortValue() == 1) {
              if (logger.isLoggable(WsLevel.FINEST))
                  logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: " + Boolean.TRUE);
              return Boolean.TRUE;
          } else if (enableKpiHistory != null && enableKpiHistory.shortValue() == 0) {
              if (logger.isLoggable(WsLevel.FINEST))
                  logger.logp(WsLevel.FINEST, CLASSNAME, methodSig, "Exit:  Returned: " + Boolean.FALSE);
              return Boolean.FALSE;
          }
          else {
          // If we got to here, then the short was not able to be converted,
          // so throw an exception
          Object[] args = { enableKpiHistory };
          if (logger.isLoggable(WsLevel.WARNING))
              logger.logp(WsLevel.WARNING, CLASSNAME, methodSig, Messages.getMessage("CWMKP5028E", args));
          throw new IllegalArgumentException(Messages.getMessage("CWMKP5028E", args));
      }
    }
	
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
 //$NON-NLS-1$

    /**
     * This method calculates the end date of a repeating time period
     * 
     * @param repeatingPeriodType
     *            a string describing the type of time period
     * @param repeatingPeriodBasis
     *            a string detailing whether the time period end should be the end of the current
     *            period or the previous period
     * @return The end date of the repeating time period.
     */
    public static UTCDate getRepeatingPeriodEndDate(String repeatingPeriodType,
            String repeatingPeriodBasis, String repeatingPeriodAnchorGranularity, String timeZone) {

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME,
                    "getRepeatingEndDate(String repeatingPeriodType, String repeatingPeriodBasis, TimeZone timeZone)", //$NON-NLS-1$
                    "Entry: repeatingPeriodType=" + repeatingPeriodType + " repeatingPeriodBasis=" //$NON-NLS-1$ //$NON-NLS-2$
                            + repeatingPeriodBasis);

        // systemCal is only read, never shifted, so the quarterly steps take the current month
        // from it while timePeriodEnd is being moved.
        Calendar systemCal;
        Calendar timePeriodEnd;

        // repeatingPeriodBasis must be non-null. The type and the anchor are dereferenced only on
        // the branches that read them. A null zone means the JVM default zone.
        if (timeZone == null) {
            systemCal = Calendar.getInstance(); //get system time
            timePeriodEnd = Calendar.getInstance();
        }
        else {
            // An ID that TimeZone does not recognize resolves to GMT rather than failing.
            TimeZone tz = TimeZone.getTimeZone(timeZone);
            systemCal = Calendar.getInstance(tz); //get system time
            timePeriodEnd = Calendar.getInstance(tz);
        }

        //If we want the end of the time period for the previous period
        if (repeatingPeriodBasis.equalsIgnoreCase("previousPeriod")) {

            int amountToMoveEndDate = -1; //The time period end date is moved earlier by one time period --  one day/hour/minute/etc.
            
            //Move the end date back by one time period of the given type.
            if (repeatingPeriodType.equalsIgnoreCase("yearly")) {
                timePeriodEnd.add(Calendar.YEAR, amountToMoveEndDate);
            }
            else if (repeatingPeriodType.equalsIgnoreCase("quarterly")) {
                // The month shift comes from FilterHelper with today's month and a step of -1. The
                // day, hour and smaller fields are maxed further down, so only the month chosen
                // here matters.
                timePeriodEnd.add(Calendar.MONTH,
                                  2
                                          - FilterHelper.getStartingMonthOffset(systemCal.get(Calendar.MONTH),
                                                                                amountToMoveEndDate));
            }
            else if (repeatingPeriodType.equalsIgnoreCase("monthly")) {
                timePeriodEnd.add(Calendar.MONTH, amountToMoveEndDate);
            }
            else if (repeatingPeriodType.equalsIgnoreCase("weekly")) {
                timePeriodEnd.add(Calendar.WEEK_OF_YEAR, amountToMoveEndDate);
            }
            else if (repeatingPeriodType.equalsIgnoreCase("daily")) {
                timePeriodEnd.add(Calendar.DATE, amountToMoveEndDate);
            }
            else if (repeatingPeriodType.equalsIgnoreCase("hourly")) {
                // Hourly sets no hour field below. At 14:37 this gives 13:37, then 13:59:59.999,
                // and the final millisecond gives 14:00, the start of the current hour. A type
                // matching none of these names skips the move, so its end is the start of the next
                // hour instead.
                timePeriodEnd.add(Calendar.HOUR_OF_DAY, amountToMoveEndDate);
            }

            //For time period ends that have a finer granularity than the time period, 
            //we must set the finer granularity fields to the maximum limits

            //If time period is daily, we must still set the hour to the maximum
            if (repeatingPeriodType.equalsIgnoreCase("daily")) {
                timePeriodEnd.set(Calendar.HOUR_OF_DAY, timePeriodEnd.getActualMaximum(Calendar.HOUR_OF_DAY));
            }
            //If time period is yearly, set day to the last day of the year (Dec. 31)
            if (repeatingPeriodType.equalsIgnoreCase("yearly")) {
                // getActualMaximum gives 365 or 366 for the year now held, so leap years end on
                // their real last day.
                timePeriodEnd.set(Calendar.DAY_OF_YEAR,
                                  timePeriodEnd.getActualMaximum(Calendar.DAY_OF_YEAR));
                if (repeatingPeriodAnchorGranularity.equalsIgnoreCase("weekly")) {
                    // Weekly anchor: when the last day of the year is not the first day of the
                    // week, step back one week and take that week's last day, so the period ends
                    // after its last whole week. Example with Sunday-first weeks: if the 31st is a
                    // Wednesday, the end lands on Saturday the 27th and becomes Sunday the 28th at
                    // 00:00 once the final millisecond is added.
                    if (timePeriodEnd.get(Calendar.DAY_OF_WEEK) > timePeriodEnd.getActualMinimum(Calendar.DAY_OF_WEEK)) {
                        timePeriodEnd.add(Calendar.WEEK_OF_YEAR, -1);
                        timePeriodEnd.set(Calendar.DAY_OF_WEEK,
                                          timePeriodEnd.getActualMaximum(Calendar.DAY_OF_WEEK));
                    }
                }
                timePeriodEnd.set(Calendar.HOUR_OF_DAY, timePeriodEnd.getActualMaximum(Calendar.HOUR_OF_DAY));
            }
            //If time period is quarterly, set day to last day of month
            if (repeatingPeriodType.equalsIgnoreCase("quarterly")) {
                timePeriodEnd.set(Calendar.DATE, timePeriodEnd.getActualMaximum(Calendar.DATE));
                if (repeatingPeriodAnchorGranularity.equalsIgnoreCase("weekly")) {
                    // Same whole-week trim as for yearly periods, applied to the last day of the
                    // month.
                    if (timePeriodEnd.get(Calendar.DAY_OF_WEEK) > timePeriodEnd.getActualMinimum(Calendar.DAY_OF_WEEK)) {
                        timePeriodEnd.add(Calendar.WEEK_OF_YEAR, -1);
                        timePeriodEnd.set(Calendar.DAY_OF_WEEK,
                                          timePeriodEnd.getActualMaximum(Calendar.DAY_OF_WEEK));
                    }
                }
                timePeriodEnd.set(Calendar.HOUR_OF_DAY, timePeriodEnd.getActualMaximum(Calendar.HOUR_OF_DAY));
            }
            //If time period is monthly, set day to last day of month
            if (repeatingPeriodType.equalsIgnoreCase("monthly")) {
                // Worked example for monthly: on the 31st, add(MONTH, -1) clamps to the 28th or
                // 29th of February. The day is then maxed to that same day and the time to
                // 23:59:59.999. The final millisecond gives 00:00 on the 1st of the current month.
                timePeriodEnd.set(Calendar.DATE, timePeriodEnd.getActualMaximum(Calendar.DATE));
                if (repeatingPeriodAnchorGranularity.equalsIgnoreCase("weekly")) {
                    // Same whole-week trim as for yearly periods, applied to the last day of the
                    // month.
                    if (timePeriodEnd.get(Calendar.DAY_OF_WEEK) > timePeriodEnd.getActualMinimum(Calendar.DAY_OF_WEEK)) {
                        timePeriodEnd.add(Calendar.WEEK_OF_YEAR, -1);
                        timePeriodEnd.set(Calendar.DAY_OF_WEEK,
                                          timePeriodEnd.getActualMaximum(Calendar.DAY_OF_WEEK));
                    }
                }
                timePeriodEnd.set(Calendar.HOUR_OF_DAY, timePeriodEnd.getActualMaximum(Calendar.HOUR_OF_DAY));
            }
            //If time period is weekly, set the day to the last day of week
            if (repeatingPeriodType.equalsIgnoreCase("weekly")) {
                timePeriodEnd.set(Calendar.DAY_OF_WEEK,
                                  timePeriodEnd.getActualMaximum(Calendar.DAY_OF_WEEK));
                timePeriodEnd.set(Calendar.HOUR_OF_DAY, timePeriodEnd.getActualMaximum(Calendar.HOUR_OF_DAY));
            }

            //Set the maximum minutes, seconds, and milliseconds for all types of repeating time period
            timePeriodEnd.set(Calendar.MINUTE, timePeriodEnd.getActualMaximum(Calendar.MINUTE));
            timePeriodEnd.set(Calendar.SECOND, timePeriodEnd.getActualMaximum(Calendar.SECOND));
            timePeriodEnd.set(Calendar.MILLISECOND,
                              timePeriodEnd.getActualMaximum(Calendar.MILLISECOND));

            //Add one millisecond so the end point is the start of the next unit.
            //This could cause the Hour to rollover to the next day, 
            //if time period end hour is maximized (23), i.e. 23 becomes 0.
            timePeriodEnd.add(Calendar.MILLISECOND, 1);

        }
        else {
            // Any basis other than previousPeriod takes this branch. Nothing is moved back, so 0
            // is what FilterHelper receives for the quarterly anchor. Any basis other than
            // periodInProgress, or an anchor other than the five names below, leaves the end at
            // the start of the current hour.
            int amountToMoveEndDate = 0;

            //For time period ends that have a finer granularity than the time period, 
            //we must set the finer granularity fields to the minimum limits
            timePeriodEnd.set(Calendar.MINUTE, timePeriodEnd.getActualMinimum(Calendar.MINUTE));
            timePeriodEnd.set(Calendar.SECOND, timePeriodEnd.getActualMinimum(Calendar.SECOND));
            timePeriodEnd.set(Calendar.MILLISECOND,
                              timePeriodEnd.getActualMinimum(Calendar.MILLISECOND));

            if (repeatingPeriodBasis.equalsIgnoreCase("periodInProgress")) {
                //If time granularity, i.e. the anchor, is daily, the end date is the
                //beginning of the current day
                if (repeatingPeriodAnchorGranularity.equalsIgnoreCase("daily")) {
                    //set hour to the minimum
                    timePeriodEnd.set(Calendar.HOUR_OF_DAY, timePeriodEnd.getActualMinimum(Calendar.HOUR_OF_DAY));
                }

                //If time granularity, i.e. the anchor, is weekly, our end date should be Sunday of 
                //the current week
                if (repeatingPeriodAnchorGranularity.equalsIgnoreCase("weekly")) {
                    //set day of week to Sunday
                    timePeriodEnd.set(Calendar.DAY_OF_WEEK,timePeriodEnd.getActualMinimum(Calendar.DAY_OF_WEEK)); 
                    
                    // day definitely changed so we need to set hour to minimum                
                    timePeriodEnd.set(Calendar.HOUR_OF_DAY, timePeriodEnd.getActualMinimum(Calendar.HOUR_OF_DAY));
                }

                //If time granularity, i.e. the anchor, is monthly, our end date should be
                //the 1st day of the current month
                if (repeatingPeriodAnchorGranularity.equalsIgnoreCase("monthly")) {
                    timePeriodEnd.set(Calendar.HOUR_OF_DAY, timePeriodEnd.getActualMinimum(Calendar.HOUR_OF_DAY));
                    timePeriodEnd.set(Calendar.DATE, timePeriodEnd.getActualMinimum(Calendar.DATE));
                }

                //If time granularity, i.e. the anchor, is quarterly, our end date should be the 1st day of
                //the quarter.
                if (repeatingPeriodAnchorGranularity.equalsIgnoreCase("quarterly")) {
                    // Steps back by FilterHelper's offset for today's month, read from systemCal.
                    // Day 1 and hour 0 follow.
                    timePeriodEnd.add(Calendar.MONTH,
                                      -FilterHelper.getStartingMonthOffset(systemCal.get(Calendar.MONTH),
                                                                           amountToMoveEndDate));
                    timePeriodEnd.set(Calendar.HOUR_OF_DAY, timePeriodEnd.getActualMinimum(Calendar.HOUR_OF_DAY));
                    timePeriodEnd.set(Calendar.DATE, timePeriodEnd.getActualMinimum(Calendar.DATE));
                }

                //If time granularity, i.e. the anchor, is yearly, our end date should be Jan. 1 
                //for the current year.
                if (repeatingPeriodAnchorGranularity.equalsIgnoreCase("yearly")) {
                    timePeriodEnd.set(Calendar.MONTH, timePeriodEnd.getActualMinimum(Calendar.MONTH));
                    timePeriodEnd.set(Calendar.DATE, timePeriodEnd.getActualMinimum(Calendar.DATE));
                    timePeriodEnd.set(Calendar.HOUR_OF_DAY, timePeriodEnd.getActualMinimum(Calendar.HOUR_OF_DAY));
                }
            }

        }

        // getTimeInMillis is an absolute instant; the zone only decided where the boundaries fell.
        UTCDate timePeriodEnd2 = new UTCDate(timePeriodEnd.getTimeInMillis());

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME,
                    "getRepeatingEndDate(String repeatingPeriodType, String repeatingPeriodBasis, TimeZone timeZone)",
                    "Exit"); //$NON-NLS-1$ //$NON-NLS-2$

        return timePeriodEnd2;
    }

    /**
     * This method calculates the end date of a rolling time period
     * 
     * @param granularity
     *            a string describing the granularity of the time period
     * @return The end date of the rolling time period.
     */
    public static UTCDate getRollingPeriodEndDate(String granularity, String timeZone) {

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME,
                    "getRollingEndDate(String granularity, TimeZone timeZone)",
                    "Entry: granularity = " + granularity + ", timezone = " + timeZone);

        Calendar timePeriodEnd;

        // A null zone uses the JVM default. granularity must be non-null.
        if (timeZone == null) {
            TimeZone javaTimeZone = TimeZone.getDefault();
            timePeriodEnd = Calendar.getInstance();
        }
        else {
            TimeZone tz = TimeZone.getTimeZone(timeZone);
            timePeriodEnd = Calendar.getInstance(tz);
        }

        int numberOfTimeUnits = -1;
        
        //Add a negative number of Calendar field units to get to the previous time period, 
        //i.e. the end of the period.
        if (granularity.equalsIgnoreCase("yearly")) {
            timePeriodEnd.add(Calendar.YEAR, numberOfTimeUnits);
        }
        else if (granularity.equalsIgnoreCase("quarterly")) {
            // Reads the month from the same Calendar before it is moved. FilterHelper's result for
            // a step of -1 decides the shift.
            timePeriodEnd.add(Calendar.MONTH,
                              2
                                      - FilterHelper.getStartingMonthOffset(timePeriodEnd.get(Calendar.MONTH),
                                                                            numberOfTimeUnits));
        }
        else if (granularity.equalsIgnoreCase("monthly")) {
            // add clamps the day, so from the 31st into a 30-day month it gives the 30th rather
            // than rolling into the next month before the day is maxed.
            timePeriodEnd.add(Calendar.MONTH, numberOfTimeUnits);
        }
        else if (granularity.equalsIgnoreCase("weekly")) {
            timePeriodEnd.add(Calendar.WEEK_OF_YEAR, numberOfTimeUnits);
        }
        else if (granularity.equalsIgnoreCase("daily")) {
            timePeriodEnd.add(Calendar.DATE, numberOfTimeUnits);
        }
        else if (granularity.equalsIgnoreCase("hourly")) {
            // As in the repeating end, hourly ends at the start of the current hour. An
            // unrecognized granularity moves nothing and ends at the start of the next hour.
            timePeriodEnd.add(Calendar.HOUR_OF_DAY, numberOfTimeUnits);
        }

        //If timePeriodEnd is daily, move to the end of the day
        if (granularity.equalsIgnoreCase("daily")) {
            timePeriodEnd.set(Calendar.HOUR_OF_DAY, timePeriodEnd.getActualMaximum(Calendar.HOUR_OF_DAY));
        }
        //If timePeriodEnd is yearly, move to the last month of the year
        if (granularity.equalsIgnoreCase("yearly")) {
            // December must be set before DATE is maxed below, because getActualMaximum(DATE)
            // depends on the month held. The result is the 31st, which becomes 00:00 on the first
            // of January of the current year after the final millisecond.
            timePeriodEnd.set(Calendar.MONTH, timePeriodEnd.getActualMaximum(Calendar.MONTH));
        }

        //If timePeriodEnd is weekly, move to the end of the week
        if (granularity.equalsIgnoreCase("weekly")) {
            // One week back, then that week's last day. With Sunday-first weeks the end becomes
            // 00:00 on this week's Sunday.
            timePeriodEnd.set(Calendar.DAY_OF_WEEK,
                              timePeriodEnd.getActualMaximum(Calendar.DAY_OF_WEEK));
            timePeriodEnd.set(Calendar.HOUR_OF_DAY, timePeriodEnd.getActualMaximum(Calendar.HOUR_OF_DAY));
        }

        if (granularity.equalsIgnoreCase("quarterly") || granularity.equalsIgnoreCase("monthly")
                || granularity.equalsIgnoreCase("yearly")) {
            timePeriodEnd.set(Calendar.DATE, timePeriodEnd.getActualMaximum(Calendar.DATE));
            timePeriodEnd.set(Calendar.HOUR_OF_DAY, timePeriodEnd.getActualMaximum(Calendar.HOUR_OF_DAY));
        }

        //If timePeriodEnd is yearly or monthly, move to the end of the month
        if (granularity.equalsIgnoreCase("monthly") || granularity.equalsIgnoreCase("yearly")) {
            timePeriodEnd.set(Calendar.DATE, timePeriodEnd.getActualMaximum(Calendar.DATE));
            timePeriodEnd.set(Calendar.HOUR_OF_DAY, timePeriodEnd.getActualMaximum(Calendar.HOUR_OF_DAY));
        }

        //Set the maximum minutes, seconds, and milliseconds for all types of rolling time period
        timePeriodEnd.set(Calendar.MINUTE, timePeriodEnd.getActualMaximum(Calendar.MINUTE));
        timePeriodEnd.set(Calendar.SECOND, timePeriodEnd.getActualMaximum(Calendar.SECOND));
        timePeriodEnd.set(Calendar.MILLISECOND, timePeriodEnd.getActualMaximum(Calendar.MILLISECOND));

        //Add one millisecond so the end point is the start of the next unit.  This could cause 
        //the Hour to rollover to the next day, if time period end hour is maximized (23), i.e. 23 becomes 0.
        timePeriodEnd.add(Calendar.MILLISECOND, 1);

        UTCDate timePeriodEnd2 = new UTCDate(timePeriodEnd.getTimeInMillis());

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME,
                    "getRollingEndDate(String granularity, TimeZone timeZone)",
                    "Exit:   timePeriodEnd = " + timePeriodEnd2.toXsdString());
        return timePeriodEnd2;
    }
    
    /**
     * This method calculates the start date of a repeating time period
     * 
     * @param repeatingPeriodType
     *            a string describing the type of time period
     * @param repeatingPeriodBasis
     *            a string detailing whether the time period start should be beginning of the number of current
     *            periods or previous periods
     * @param repeatingPeriodMultiplier
     *            an int indicating the relative previous period start we desire from the current date --
     *            repeatingPeriodMultiplier=1 returns the start date of the previous period
     * @return The start date of the repeating time period.
     */
    public static UTCDate getRepeatingPeriodStartDate(String repeatingPeriodType,
            String repeatingPeriodBasis,
            UTCDate currentDate,
            String repeatingPeriodAnchorGranularity,
            Integer repeatingPeriodMultiplier,
            String timeZone) {

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME,
                    "getRepeatingPeriodStartDate(String repeatingPeriodType, String repeatingPeriodBasis, TimeZone timeZone)",
                    "Entry: repeatingPeriodType=" + repeatingPeriodType);

        Calendar timePeriodStart;

        if (timeZone == null) {
            timePeriodStart = Calendar.getInstance(); //get system time
        }
        else {
            TimeZone tz = TimeZone.getTimeZone(timeZone);
            timePeriodStart = Calendar.getInstance(tz); //get system time
        }

        //for a current period in progress, the current period counts as one of them,
        //so we subtract one period fewer than the number specified.
        if (repeatingPeriodBasis.equalsIgnoreCase("periodInProgress")) {
        	// With periodInProgress and a multiplier of 1, nothing is subtracted and the start is
        	// that of the current period. A null multiplier fails on unboxing wherever it is first
        	// used.
        	repeatingPeriodMultiplier = repeatingPeriodMultiplier-1;
        }

        //subtract the multiplied Calendar field units to get to the beginning of the period
        if (repeatingPeriodType.equalsIgnoreCase("yearly")) {
            timePeriodStart.add(Calendar.YEAR, -repeatingPeriodMultiplier);
            //For time period starts that have a finer granularity than the time period, 
            //we must set the finer granularity fields to the minimum limits
            
            //Jan 1
            timePeriodStart.set(Calendar.MONTH, timePeriodStart.getActualMinimum(Calendar.MONTH));
            timePeriodStart.set(Calendar.DATE, timePeriodStart.getActualMinimum(Calendar.DATE));
            if (repeatingPeriodAnchorGranularity.equalsIgnoreCase("weekly")) {
                // Weekly anchor: when the first day of the year is not the first day of the week,
                // move to the first day of the following week, so the period starts with a whole
                // week. Example: if the 1st is a Wednesday, one week on gives Wednesday the 8th,
                // and setting Sunday gives the 5th.
                if (timePeriodStart.get(Calendar.DAY_OF_WEEK) > timePeriodStart.getActualMinimum(Calendar.DAY_OF_WEEK)) {
                    timePeriodStart.add(Calendar.WEEK_OF_YEAR, 1);
                    timePeriodStart.set(Calendar.DAY_OF_WEEK,
                                      timePeriodStart.getActualMinimum(Calendar.DAY_OF_WEEK));
                }
            }
            timePeriodStart.set(Calendar.HOUR_OF_DAY, timePeriodStart.getActualMinimum(Calendar.HOUR_OF_DAY));
        }
        else if (repeatingPeriodType.equalsIgnoreCase("quarterly")) {
            //For time period starts that have a finer granularity than the time period, 
            //we must set the finer granularity fields to the minimum limits

            //If period in progress, got to beginning of current period
            if (repeatingPeriodBasis.equalsIgnoreCase("periodInProgress")) {
                // Aligns to the first month of the current quarter before stepping back. Example:
                // August (7) has offset 1, giving July; a multiplier of 2 was reduced to 1 above,
                // so the next line gives April.
                timePeriodStart.add(Calendar.MONTH,
                                    -(getQuarterlyMonthOffset(timePeriodStart.get(Calendar.MONTH))));
            }
            //multiply per period, because there are 3 months per period
            timePeriodStart.add(Calendar.MONTH, -repeatingPeriodMultiplier * 3);
            
            timePeriodStart.set(Calendar.DATE, timePeriodStart.getActualMinimum(Calendar.DATE));
            if (repeatingPeriodAnchorGranularity.equalsIgnoreCase("weekly")) {
                // Same whole-week trim as for yearly periods, applied to the first day of the
                // month.
                if (timePeriodStart.get(Calendar.DAY_OF_WEEK) > timePeriodStart.getActualMinimum(Calendar.DAY_OF_WEEK)) {
                    timePeriodStart.add(Calendar.WEEK_OF_YEAR, 1);
                    timePeriodStart.set(Calendar.DAY_OF_WEEK,
                                        timePeriodStart.getActualMinimum(Calendar.DAY_OF_WEEK));
                }
            }
            timePeriodStart.set(Calendar.HOUR_OF_DAY, timePeriodStart.getActualMinimum(Calendar.HOUR_OF_DAY));
        }
        else if (repeatingPeriodType.equalsIgnoreCase("monthly")) {
            //For time period starts that have a finer granularity than the time period, 
            //we must set the finer granularity fields to the minimum limits

            timePeriodStart.add(Calendar.MONTH, -repeatingPeriodMultiplier);
            timePeriodStart.set(Calendar.DATE, timePeriodStart.getActualMinimum(Calendar.DATE));
            if (repeatingPeriodAnchorGranularity.equalsIgnoreCase("weekly")) {
                // Same whole-week trim as for yearly periods, applied to the first day of the
                // month.
                if (timePeriodStart.get(Calendar.DAY_OF_WEEK) > timePeriodStart.getActualMinimum(Calendar.DAY_OF_WEEK)) {
                    timePeriodStart.add(Calendar.WEEK_OF_YEAR, 1);
                    timePeriodStart.set(Calendar.DAY_OF_WEEK,
                                      timePeriodStart.getActualMinimum(Calendar.DAY_OF_WEEK));
                }
            }
            timePeriodStart.set(Calendar.HOUR_OF_DAY, timePeriodStart.getActualMinimum(Calendar.HOUR_OF_DAY));
        }
        else if (repeatingPeriodType.equalsIgnoreCase("weekly")) {
            //For time period starts that have a finer granularity than the time period, 
            //we must set the finer granularity fields to the minimum limits
            timePeriodStart.add(Calendar.WEEK_OF_YEAR, -repeatingPeriodMultiplier);
            timePeriodStart.set(Calendar.DAY_OF_WEEK, timePeriodStart.getActualMinimum(Calendar.DAY_OF_WEEK));
            timePeriodStart.set(Calendar.HOUR_OF_DAY, timePeriodStart.getActualMinimum(Calendar.HOUR_OF_DAY));
        }
        else if (repeatingPeriodType.equalsIgnoreCase("daily")) {

            //subtract the multiplied Calendar field units
            timePeriodStart.add(Calendar.DAY_OF_MONTH, -repeatingPeriodMultiplier);
            timePeriodStart.set(Calendar.HOUR_OF_DAY, timePeriodStart.getActualMinimum(Calendar.HOUR_OF_DAY));
        }

        //Set the mimimum minutes, seconds, and milliseconds for all types of repeating time period
        timePeriodStart.set(Calendar.MINUTE, timePeriodStart.getActualMinimum(Calendar.MINUTE));
        timePeriodStart.set(Calendar.SECOND, timePeriodStart.getActualMinimum(Calendar.SECOND));
        timePeriodStart.set(Calendar.MILLISECOND,
                          timePeriodStart.getActualMinimum(Calendar.MILLISECOND));
        // For hourly or an unrecognized type no branch above ran, so the start is the top of the
        // current hour whatever the multiplier.
        UTCDate timePeriodStart2 = new UTCDate(timePeriodStart.getTimeInMillis());

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME,
                    "getRepeatingPeriodStartDate(String repeatingPeriodType, String repeatingPeriodBasis, TimeZone timeZone)",
                    "Exit");

        return timePeriodStart2;
    }

    /**
     * Returns how many months the given month (0-based) lies after the first month of its quarter.
     */
    public static int getQuarterlyMonthOffset(int startMonth) {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "getQuarterlyMonthOffset(int startMonth)",
                    "Entry: startMonth=" + startMonth);

        //months outside 0..11 give an offset of 0
        int retVal = 0;
        //first quarter: January to March
        if (startMonth > -1 && startMonth < 3) {
            retVal = startMonth;
        }
        //second quarter: April to June
        if (startMonth > 2 && startMonth < 6) {
            retVal = startMonth - 3;
        }
        //third quarter: July to September
        if (startMonth > 5 && startMonth < 9) {
            retVal = startMonth - 6;
        }
        //fourth quarter: October to December
        if (startMonth > 8 && startMonth < 12) {
            retVal = startMonth - 9;
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "getQuarterlyMonthOffset(int startMonth)",
                    "Exit: retVal=" + retVal);

        // Example: August (7) returns 1 and December (11) returns 2. Callers subtract this to
        // reach the quarter's first month.
        return retVal;
    }
    
    
    /**
     * A function which creates a KPI id from a name and path, using the given prefix
     * 
     * @param prefix -
     *            prefix to put in front of the KPI id
     * @return the KPI id string
     */
    public static String createKPIIdString(String name, String path, String prefix) {
        // Example: name "a", path "p", prefix "k" gives "k(/p/a)". A name starting with "/"
        // ignores the path. name must be non-null when path is set, and a null path leaves the
        // name as given.
        String kpiId = "";

        if (path != null) {
            if (!path.startsWith("/")) {
                path = "/" + path;
            }

            if (!name.startsWith("/")) {
                name = path + "/" + name;
            }
        }

        if (prefix != null) {
            kpiId = prefix + "(" + name + ")";
        }
        else {
            kpiId = name;
        }

        return kpiId;
    }

	/**
	 * Pairs a KPI range's bounds with its id and source bean so the ranges can be sorted by start
	 * value and checked for contiguity.
	 */
	public static class Range implements Comparable<Range> {
		public static final String COPYRIGHT = "Copyright Acme Ltd. 2005, 2011.";
		public final BigDecimal start;
		public final BigDecimal end;
		public final String id;
		public final KpiRangeBean range;
		public Range(BigDecimal start, BigDecimal end, String id, KpiRangeBean range)
		{
			this.start = start;
			this.end = end;
			this.id = id;
			this.range = range;
		}

		/**
		 * Orders by start only. Two ranges with the same start compare as equal even when their
		 * ends differ. BigDecimal.compareTo ignores scale, so a start of 1.0 and one of 1.00 also
		 * compare as equal.
		 */
		public int compareTo(Range that) {
			return this.start.compareTo(that.start);
		}
	}

	// validates what fields are required based on what
	// other fields are set.
	public static void validateKpi(KpiBean kpi, MonitorRepository rep) throws KpiAccessException
	{
	    // Checks run in a fixed order and the first failure throws. The only normal return is at
	    // the end of the innermost branch, so calc method, data type, origin, range type and view
	    // access must all be non-null for validation to pass.
	    final String methodName = "validateKpi(KpiBean, MonitorRepository)";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName,
					"Entry");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASSNAME, methodName,
					"KPI for validation: "+ kpi.toString());
		}

		String kpiLabel = KpiUtility.createKPIIdString(kpi.getKpiId(), kpi.getModelId(), kpi.getDisplayName());

		String p_kpiId = null;
		Long p_version = null;
		if (kpi != null)
		{
		    if (kpi.getKpiId() != null) {
		        p_kpiId = kpi.getKpiId();
		    }

		    if (Long.valueOf(kpi.getVersion()) != null)
		        p_version = kpi.getVersion();
		}

		try {
		    // The model version lookup uses the id returned by uncorruptedModelId. Later
		    // repository lookups pass the KPI's own ids and version unchanged.
		    String modelid = HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(kpi.getModelId());
		    if (MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion(new ModelVersionId(modelid, kpi.getVersion())) == null)
		    {
		        Object[] parms = new Object[]{kpiLabel, p_version.toString()};
		         if (logger.isLoggable(WsLevel.WARNING)) {
		                logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
		                        Messages.getMessage("CWMKP5200E", parms));
		         }
		         throw new KpiAccessException(Messages.getMessage("CWMKP5200E", parms));
		    }

		    // The context id is optional, and an empty string counts as absent. When one is given,
		    // it must exist in the same version as the KPI.
		    if (kpi.getKpiContextId() != null && !kpi.getKpiContextId().equals("")) {
		        if (rep.getMetaKpiContextNoBlobByKpiContextIdAndVersion(kpi.getKpiContextId(),
		                kpi.getVersion()) == null) {
		            Object[] parms = new Object[] { kpiLabel, p_version.toString() };
		            if (logger.isLoggable(WsLevel.SEVERE)) {
		                logger.logp(WsLevel.SEVERE, CLASSNAME, methodName, Messages.getMessage("CWMKP5201E", parms));
		            }

		            throw new KpiAccessException(Messages.getMessage("CWMKP5201E", parms));
		        }
		    }
        } catch (PersistenceException e) {
            if (logger.isLoggable(Level.SEVERE)) {
                Object[] parms = new Object[]{e.getMessage()};
                logger.logp(Level.SEVERE, CLASSNAME, methodName, Messages.getMessage("CWMKP5033E",parms));
            }
            FFDCFilter.processException(e, CLASSNAME + "." + methodName, "3574", e, new Object[]{kpi, rep});
            throw new KpiAccessException(e);
        } catch (MetaModelPersistenceException e) {
            if (logger.isLoggable(Level.SEVERE)) {
                Object[] parms = new Object[]{e.getMessage()};
                logger.logp(Level.SEVERE, CLASSNAME, methodName, Messages.getMessage("CWMKP5033E",parms));
            }
            FFDCFilter.processException(e, CLASSNAME + "." + methodName, "3574a", e, new Object[]{kpi, rep});
            throw new KpiAccessException(e);
        }

		// The display name is required, and an empty name counts as missing. It is checked only
		// after the model and context lookups, so a missing model is reported first.
		if ( kpi.getDisplayName() == null  || kpi.getDisplayName().equals(""))
		{
			Object parms[] = {kpiLabel, p_version.toString()};
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME, methodName,
						Messages.getMessage("CWMKP5249E", parms));
			}
			throw new KpiAccessException(Messages.getMessage("CWMKP5249E", parms));
		}

		if (kpi.getKpiCalcMethod() != null)
		{
			short calcMethod=-1;
			try
			{
				// Any IllegalArgumentException raised in this try and not caught by an inner
				// handler is reported as 5209E, quoting the calc method value.
				calcMethod = KpiUtility.getReposValueForKpiCalcMethod(kpi.getKpiCalcMethod());

				// Calc method 0 requires an aggregation function, a version aggregation and an
				// aggregated metric that exists in the KPI's version. Method 1 requires a
				// non-empty expression. Any other recognised value gets no further checks here.
				if (calcMethod == 0)
				{
					if ( kpi.getAggregationFunction() == null)
					{
						Object parms[] = {kpiLabel, p_version.toString()};
						if (logger.isLoggable(WsLevel.WARNING)) {
							logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
									Messages.getMessage("CWMKP5205E", parms));
						}
						throw new KpiAccessException(Messages.getMessage("CWMKP5205E", parms));
					}
					else
					{
						final String aggFunc = kpi.getAggregationFunction();
						// The match ignores case, so "AVG" and "Sum" are accepted. The empty block
						// means the function is accepted.
						if (aggFunc.equalsIgnoreCase("avg") ||
								aggFunc.equalsIgnoreCase("sum") ||
								aggFunc.equalsIgnoreCase("min") ||
								aggFunc.equalsIgnoreCase("max") ||
								aggFunc.equalsIgnoreCase("stddev") ||
								aggFunc.equalsIgnoreCase("count"))
						{

						}
						else {
							Object parms[] = {aggFunc, kpiLabel, p_version.toString()};
							if (logger.isLoggable(WsLevel.WARNING)) {
								logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
										Messages.getMessage("CWMKP5204E", parms));
							}
							throw new KpiAccessException(Messages.getMessage("CWMKP5204E", parms));
						}
					}

					if (kpi.getVersionAggregation() == null)
					{
						Object parms[] = {kpiLabel, p_version.toString()};
						if (logger.isLoggable(WsLevel.WARNING)) {
							logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
									Messages.getMessage("CWMKP5207E", parms));
						}
						throw new KpiAccessException(Messages.getMessage("CWMKP5207E", parms));
					}
					else
					{
						short va = -1;
						try
						{
							// An unrecognised version aggregation becomes 5206E, quoting the value
							// given.
							va = KpiUtility.getReposValueForVersionAggregation(kpi.getVersionAggregation());
						}catch(IllegalArgumentException e)
						{
							String versionAggregationValue = null;
							if (kpi.getVersionAggregation() != null)
								versionAggregationValue = kpi.getVersionAggregation();

							FFDCFilter.processException(e, CLASSNAME + "." + methodName, "3659", new Object[]{kpi, rep});

							Object parms[] = {versionAggregationValue,kpiLabel, p_version.toString()};
							if (logger.isLoggable(WsLevel.WARNING)) {
								logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
										Messages.getMessage("CWMKP5206E", parms));
							}
							throw new KpiAccessException(Messages.getMessage("CWMKP5206E", parms));
						}
					}

					if ( kpi.getAggregatedMetricId() == null)
					{
						Object parms[] = {kpiLabel, p_version.toString()};
						if (logger.isLoggable(WsLevel.WARNING)) {
							logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
									Messages.getMessage("CWMKP5202E", parms));
						}
						throw new KpiAccessException(Messages.getMessage("CWMKP5202E", parms));
					}
					else
					{
						// look up metric, should exist
						if (rep.getMetaMonitorMetricByMetricIdAndVersion(kpi.getAggregatedMetricId(), kpi.getVersion()) == null){
							final String parameter = kpi.getAggregatedMetricId();
							Object parms[] = {kpiLabel, parameter, p_version.toString()};
							if (logger.isLoggable(WsLevel.WARNING)) {
								logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
										Messages.getMessage("CWMKP5203E", parms));
							}
							throw new KpiAccessException(Messages.getMessage("CWMKP5203E", parms));
						}
					}
				}
				else if (calcMethod == 1)
				{
					if ((kpi.getCalculatedKpiExpression() == null) ||
							(kpi.getCalculatedKpiExpression().equals("")))
					{
						Object parms[] = {kpiLabel, p_version.toString()};
						if (logger.isLoggable(WsLevel.WARNING)) {
							logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
									Messages.getMessage("CWMKP5208E", parms));
						}
						throw new KpiAccessException(Messages.getMessage("CWMKP5208E", parms));
					}
					else
					{
						try
						{
							// A DataAccessException from the expression check becomes 5210E,
							// quoting the expression text.
							KpiDependencyManager.validateCalculatedKpi(rep, kpi, null);
						}
						catch(DataAccessException dbe)
						{
							String cekt = null;
							if (kpi.getCalculatedKpiExpression() != null)
								cekt = kpi.getCalculatedKpiExpression();

							FFDCFilter.processException(dbe, CLASSNAME + "." + methodName, "3744", new Object[]{kpi, rep});

							Object parms[] = {cekt,kpiLabel, p_version.toString()};
							if (logger.isLoggable(WsLevel.WARNING)) {
								logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
										Messages.getMessage("CWMKP5210E", parms));
							}
							throw new KpiAccessException(Messages.getMessage("CWMKP5210E", parms));
						}
					}
				}
			}catch(IllegalArgumentException e)
			{
				String kpiCalcMethodValue = null;
				if (kpi.getKpiCalcMethod() != null)
					kpiCalcMethodValue = kpi.getKpiCalcMethod();

				FFDCFilter.processException(e, CLASSNAME + "." + methodName, "3766", new Object[]{kpi, rep});

				Object parms[] = {kpiCalcMethodValue,kpiLabel, p_version.toString()};
				if (logger.isLoggable(WsLevel.WARNING)) {
					logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
							Messages.getMessage("CWMKP5209E", parms));
				}
				throw new KpiAccessException(Messages.getMessage("CWMKP5209E", parms));
			}
			catch(PersistenceException pe)
			{
				if (logger.isLoggable(Level.SEVERE)) {
	                Object[] parms = new Object[]{pe.toString()};
	                logger.logp(Level.SEVERE, CLASSNAME, methodName, Messages.getMessage("CWMKP5033E",parms));
	            }
	            FFDCFilter.processException(pe, CLASSNAME + "." + methodName, "3749", pe, new Object[]{kpi, rep});
	            throw new KpiAccessException(pe);
			}
		}
		else
		{
			// No calc method given.
			Object parms[] = {kpiLabel, p_version.toString()};
			if (logger.isLoggable(WsLevel.WARNING)) {
				logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
						Messages.getMessage("CWMKP5211E", parms));
			}
			throw new KpiAccessException(Messages.getMessage("CWMKP5211E", parms));
		}

		if (kpi.getKpiDataType() != null)
		{
			short dataType = -1;
			try
			{
				// An unrecognised data type becomes 5212E through the catch below.
				dataType = KpiUtility.getReposValueForKpiDataType(kpi.getKpiDataType());

				//data type 1 does not allow currency, decimal precision or percentage formatting
				if ((dataType == 1) &&
						((kpi.getFormatCurrency() != null) ||
							(kpi.getFormatDecimalPrecision() != null) ||
								(kpi.isFormatPercentage()))){

					{
						Object parms[] = {dataType, kpiLabel, p_version.toString()};
						if (logger.isLoggable(WsLevel.WARNING)) {
							logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
									Messages.getMessage("CWMKP5248E", parms));
						}
						throw new KpiAccessException(Messages.getMessage("CWMKP5248E", parms));
					}
				}

			}catch(IllegalArgumentException e)
			{
				String dataTypeValue = null;
				if (kpi.getKpiDataType() != null)
					dataTypeValue = kpi.getKpiDataType();

				FFDCFilter.processException(e, CLASSNAME + "." + methodName, "3846", new Object[]{kpi, rep});

				Object parms[] = {dataTypeValue,kpiLabel, p_version.toString()};
				if (logger.isLoggable(WsLevel.WARNING)) {
					logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
							Messages.getMessage("CWMKP5212E", parms));
				}
				throw new KpiAccessException(Messages.getMessage("CWMKP5212E", parms));
			}

			if (kpi.getKpiOrigin() != null)
			{
				short origin = -1;
				try
				{
					// The origin is only checked for a recognised value; the result is not used in
					// any later check.
					origin = KpiUtility.getReposValueForKpiOrigin(kpi.getKpiOrigin());
				}catch(IllegalArgumentException e)
				{
					String originValue = null;
					if (kpi.getKpiOrigin() != null)
						originValue = kpi.getKpiOrigin();

					FFDCFilter.processException(e, CLASSNAME + "." + methodName, "3883", new Object[]{kpi, rep});

					Object parms[] = {originValue,kpiLabel, p_version.toString()};
					if (logger.isLoggable(WsLevel.WARNING)) {
						logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
								Messages.getMessage("CWMKP5214E", parms));
					}
					throw new KpiAccessException(Messages.getMessage("CWMKP5214E", parms));
				}

				if (kpi.getKpiRangeType() != null)
				{

					short rt = -1;
					try
					{
						// Range type 1 requires a target. An unrecognised range type becomes
						// 5217E.
						rt = KpiUtility.getReposValueForKpiRangeType(kpi.getKpiRangeType());

						if ((rt == 1) &&
								(kpi.getTarget() == null))
						{
							Object parms[] = {kpiLabel, p_version.toString()};
							if (logger.isLoggable(WsLevel.WARNING)) {
								logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
										Messages.getMessage("CWMKP5216E", parms));
							}
							throw new KpiAccessException(Messages.getMessage("CWMKP5216E", parms));
						}
					}catch(IllegalArgumentException e)
					{
						String rtValue = null;
						if (kpi.getKpiRangeType() != null)
							rtValue = kpi.getKpiRangeType();

						FFDCFilter.processException(e, CLASSNAME + "." + methodName, "3937", new Object[]{kpi, rep});

						Object parms[] = {rtValue, kpiLabel, p_version.toString()};
						if (logger.isLoggable(WsLevel.WARNING)) {
							logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
									Messages.getMessage("CWMKP5217E", parms));
						}
						throw new KpiAccessException(Messages.getMessage("CWMKP5217E", parms));
					}

					if (kpi.getViewAccess() != null)
					{
						try
						{
							// Called only for its check: an unrecognised view access becomes
							// 5219E.
							KpiUtility.getReposValueForViewAccess(kpi.getViewAccess());
						}catch(IllegalArgumentException e)
						{
							String vaValue = null;
							if (kpi.getViewAccess() != null)
								vaValue = kpi.getViewAccess();

							FFDCFilter.processException(e, CLASSNAME + "." + methodName, "3971", new Object[]{kpi, rep});

							Object parms[] = {vaValue, kpiLabel, p_version.toString()};
							if (logger.isLoggable(WsLevel.WARNING)) {
								logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
										Messages.getMessage("CWMKP5219E", parms));
							}
							throw new KpiAccessException(Messages.getMessage("CWMKP5219E", parms));
						}

						// The basis is optional here but becomes required below when the time
						// period method is 0.
						if (kpi.getRepeatingPeriodBasis() != null)
						{
							short basis = -1;
							try
							{
								basis = KpiUtility.getReposValueForRepeatingPeriodBasis(kpi.getRepeatingPeriodBasis()).shortValue();
							}catch(IllegalArgumentException e)
							{
								String rpbValue = null;
								if (kpi.getRepeatingPeriodBasis() != null)
									rpbValue = kpi.getRepeatingPeriodBasis();

								FFDCFilter.processException(e, CLASSNAME + "." + methodName, "4007", new Object[]{kpi, rep});

								Object parms[] = {rpbValue, kpiLabel, p_version.toString()};
								if (logger.isLoggable(WsLevel.WARNING)) {
									logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
											Messages.getMessage("CWMKP5221E", parms));
								}
								throw new KpiAccessException(Messages.getMessage("CWMKP5221E", parms));
							}
						}

						String repeatingPeriodDuration = null;
						if (kpi.getRepeatingPeriodDuration() != null)
						{
							repeatingPeriodDuration = kpi.getRepeatingPeriodDuration();
							// Repeating durations accept only yearly, quarterly, monthly or daily,
							// ignoring case. These are checked whenever present, whatever the time
							// period method.
							if (!repeatingPeriodDuration.equalsIgnoreCase("yearly") &&
							    !repeatingPeriodDuration.equalsIgnoreCase("quarterly") &&
							    !repeatingPeriodDuration.equalsIgnoreCase("monthly") &&
							    !repeatingPeriodDuration.equalsIgnoreCase("daily"))
							{
							    Object parms[] = {repeatingPeriodDuration, kpiLabel, p_version.toString()};
							    if (logger.isLoggable(WsLevel.WARNING)) {
							        logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
							                Messages.getMessage("CWMKP5222E", parms));
							    }
							    throw new KpiAccessException(Messages.getMessage("CWMKP5222E", parms));
							}

						}

						String rollingPeriodDuration = null;
						if (kpi.getRollingPeriodDuration() != null)
						{
							rollingPeriodDuration = kpi.getRollingPeriodDuration();
							// Rolling durations use the plural unit names, including hours and
							// minutes, ignoring case.
							if (!rollingPeriodDuration.equalsIgnoreCase("years") &&
							    !rollingPeriodDuration.equalsIgnoreCase("quarters") &&
							    !rollingPeriodDuration.equalsIgnoreCase("months") &&
							    !rollingPeriodDuration.equalsIgnoreCase("days") && 
							    !rollingPeriodDuration.equalsIgnoreCase("hours") &&
							    !rollingPeriodDuration.equalsIgnoreCase("minutes"))
							{
							    Object parms[] = {rollingPeriodDuration, kpiLabel, p_version.toString()};
							    if (logger.isLoggable(WsLevel.WARNING)) {
							        logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
							                Messages.getMessage("CWMKP5223E", parms));
							    }
							    throw new KpiAccessException(Messages.getMessage("CWMKP5223E", parms));
							}
						}

						// With no time period method, none of the period fields are required, and
						// no time period metric is looked up.
						if (kpi.getTimePeriodMethod() != null)
						{
							short method = -1;
							try
							{
								method = KpiUtility.getReposValueForTimePeriodMethod(kpi.getTimePeriodMethod()).shortValue();

								if (method == 1)
								{
									if (kpi.getRollingPeriodDuration() == null)
									{
										Object parms[] = {kpiLabel, p_version.toString()};
										if (logger.isLoggable(WsLevel.WARNING)) {
											logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
													Messages.getMessage("CWMKP5224E", parms));
										}
										throw new KpiAccessException(Messages.getMessage("CWMKP5224E", parms));
									}
									// A rolling quantity of zero is accepted; only null or
									// negative values are rejected.
									if (kpi.getRollingPeriodQuantity() == null ||
											kpi.getRollingPeriodQuantity().intValue() < 0)
									{
										Object parms[] = {kpiLabel, p_version.toString()};
										if (logger.isLoggable(WsLevel.WARNING)) {
											logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
													Messages.getMessage("CWMKP5225E", parms));
										}
										throw new KpiAccessException(Messages.getMessage("CWMKP5225E", parms));
									}
									// A metric of type DATE, compared ignoring case, cannot roll
									// by hours or minutes.
									if (rep.getMetaMonitorMetricByMetricIdAndVersion(kpi.getTimePeriodMetricId(), kpi.getVersion()).getMetricType().equalsIgnoreCase("DATE") &&
											(kpi.getRollingPeriodDuration().equalsIgnoreCase("hours") ||
													kpi.getRollingPeriodDuration().equalsIgnoreCase("minutes")))
									{
										Object parms[] = {kpiLabel, p_version.toString()};
										if (logger.isLoggable(WsLevel.WARNING)) {
											logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
													Messages.getMessage("CWMKP5250E", parms));
										}
										throw new KpiAccessException(Messages.getMessage("CWMKP5250E", parms));
									}
								}
								else if (method == 2)
								{
									// A fixed period needs a timezone and at least one of start or
									// end, so an open-ended period is allowed.
									if ((kpi.getFixedPeriodStart() == null && kpi.getFixedPeriodEnd() == null) ||
											(kpi.getFixedPeriodTimezone() == null))
									{
										Object parms[] = {kpiLabel, p_version.toString()};
										if (logger.isLoggable(WsLevel.WARNING)) {
											logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
													Messages.getMessage("CWMKP5226E", parms));
										}
										throw new KpiAccessException(Messages.getMessage("CWMKP5226E", parms));
									}
									// Uses a strict after test, so a start equal to the end
									// passes.
									if ((kpi.getFixedPeriodStart() != null && kpi.getFixedPeriodEnd() != null)
											&& (getReposValueForTimestamp(kpi.getFixedPeriodStart()).after(getReposValueForTimestamp(kpi.getFixedPeriodEnd()))))
									{
										Object parms[] = {kpiLabel, p_version.toString()};
										if (logger.isLoggable(WsLevel.WARNING)) {
											logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
													Messages.getMessage("CWMKP5226E", parms));
										}
										throw new KpiAccessException(Messages.getMessage("CWMKP5226E", parms));
									}

									final String fpTimezone = kpi.getFixedPeriodTimezone();
									// An empty timezone passes both this check and the null check
									// above. Only non-empty values are checked with
									// isValidTimezone.
									if (null != fpTimezone && !fpTimezone.equals("") && !isValidTimezone(fpTimezone))
									{
										Object parms[] = {kpiLabel, p_version.toString(), fpTimezone};
										if (logger.isLoggable(WsLevel.WARNING)) {
											logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
													Messages.getMessage("CWMKP5246E", parms));
										}
										throw new KpiAccessException(Messages.getMessage("CWMKP5246E", parms));
									}

								}
								else if (method == 0)
								{
									// Repeating periods need basis, duration and timezone. An
									// empty timezone passes, as it does for fixed periods.
									if (kpi.getRepeatingPeriodBasis() == null)
									{
										Object parms[] = {kpiLabel, p_version.toString()};
										if (logger.isLoggable(WsLevel.WARNING)) {
											logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
													Messages.getMessage("CWMKP5227E", parms));
										}
										throw new KpiAccessException(Messages.getMessage("CWMKP5227E", parms));
									}
									if (kpi.getRepeatingPeriodDuration() == null)
									{
										Object parms[] = {kpiLabel, p_version.toString()};
										if (logger.isLoggable(WsLevel.WARNING)) {
											logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
													Messages.getMessage("CWMKP5228E", parms));
										}
										throw new KpiAccessException(Messages.getMessage("CWMKP5228E", parms));
									}
									if (kpi.getRepeatingPeriodTimezone() == null)
									{
										Object parms[] = {kpiLabel, p_version.toString()};
										if (logger.isLoggable(WsLevel.WARNING)) {
											logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
													Messages.getMessage("CWMKP5229E", parms));
										}
										throw new KpiAccessException(Messages.getMessage("CWMKP5229E", parms));
									}
                                    final String rpTimezone = kpi.getRepeatingPeriodTimezone();
									if (null != rpTimezone && !rpTimezone.equals("") && !isValidTimezone(rpTimezone))
                                    {
                                        Object parms[] = { kpiLabel, p_version.toString(), rpTimezone };
                                        if (logger.isLoggable(WsLevel.WARNING)) {
                                            logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
                                                    Messages.getMessage("CWMKP5246E", parms));
                                        }
                                        throw new KpiAccessException(Messages.getMessage("CWMKP5246E", parms));
                                    }
								}

								// Runs for every recognised time period method, not only 0, 1 and
								// 2.
								if (rep.getMetaMonitorMetricByMetricIdAndVersion(kpi.getTimePeriodMetricId(), kpi.getVersion()) == null){
									final String parameter = kpi.getTimePeriodMetricId();
									Object parms[] = {parameter, kpiLabel, p_version.toString()};
									if (logger.isLoggable(WsLevel.WARNING)) {
										logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
												Messages.getMessage("CWMKP5230E", parms));
									}
									throw new KpiAccessException(Messages.getMessage("CWMKP5230E", parms));
								}
							}catch(IllegalArgumentException e)
							{
								FFDCFilter.processException(e, CLASSNAME + "." + methodName, "4249", new Object[]{kpi, rep});

								Object parms[] = {kpiLabel, p_version.toString()};
								if (logger.isLoggable(WsLevel.WARNING)) {
									logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
											Messages.getMessage("CWMKP5231E", parms));
								}
								throw new KpiAccessException(Messages.getMessage("CWMKP5231E", parms));
							}catch(PersistenceException pe)
							{
								if (logger.isLoggable(Level.SEVERE)) {
					                Object[] parms = new Object[]{pe.toString()};
					                logger.logp(Level.SEVERE, CLASSNAME, methodName, Messages.getMessage("CWMKP5033E",parms));
					            }
					            FFDCFilter.processException(pe, CLASSNAME + "." + methodName, "4199", pe, new Object[]{kpi, rep});
					            throw new KpiAccessException(pe);
							}

						}

						{
							short formatPercentage = -1;
							try
							{
								// Called only for its check: the percentage flag must map to a
								// repository value, otherwise 5233E.
								formatPercentage = KpiUtility.getReposValueForFormatPercentage(kpi.isFormatPercentage());
							}catch(IllegalArgumentException e)
							{
								Object parms[] = {kpiLabel, p_version.toString()};
								if (logger.isLoggable(WsLevel.WARNING)) {
									logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
											Messages.getMessage("CWMKP5233E", parms));
								}

								FFDCFilter.processException(e, CLASSNAME + "." + methodName, "4302", new Object[]{kpi, rep});

								throw new KpiAccessException(Messages.getMessage("CWMKP5233E", parms));
							}
						}
						{
							try
							{
								// History errors are wrapped as they are, keeping the
								// IllegalArgumentException's own message.
								validateKpiHistory(kpi);
							}catch(IllegalArgumentException e)
							{
								FFDCFilter.processException(e, CLASSNAME + "." + methodName, "4317", new Object[]{kpi, rep});
								throw new KpiAccessException(e);
							}
						}

						List metricFilters = null;
						metricFilters = kpi.getKpiMetricFilterBeans();
						if (metricFilters != null)
					 	{
							// Operators and metric types are matched ignoring case. Boolean
							// metrics are rejected for in/notIn, for the like family and for
							// ordering comparisons. The like family also rejects integer, decimal,
							// time and duration. The equals family accepts every type, and metric
							// types not listed here pass every operator. An unknown operator
							// becomes 5247E, quoting the operator.
							for(int i=0; i<metricFilters.size(); i++)
							{
								KpiMetricFilterBean metricFilterBean = (KpiMetricFilterBean)metricFilters.get(i);

								String op = metricFilterBean.getFilterOperator();
								String filterMetricType = metricFilterBean.getFilterMetricType();

								if (op.equalsIgnoreCase("in") || op.equalsIgnoreCase("notIn"))
								{
									if (filterMetricType.equalsIgnoreCase("boolean"))
									{
										Object parms[] = {kpiLabel, p_version.toString()};
										if (logger.isLoggable(WsLevel.WARNING)) {
											logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
													Messages.getMessage("CWMKP5234E", parms));
										}
										throw new KpiAccessException(Messages.getMessage("CWMKP5234E", parms));
									}
								}
								else if (op.equalsIgnoreCase("like") ||
										 op.equalsIgnoreCase("notLike") ||
										 op.equalsIgnoreCase("isNotLike"))
								{
									if (filterMetricType.equalsIgnoreCase("boolean"))
									{
										{
											Object parms[] = {kpiLabel, p_version.toString()};
											if (logger.isLoggable(WsLevel.WARNING)) {
												logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
														Messages.getMessage("CWMKP5235E", parms));
											}
											throw new KpiAccessException(Messages.getMessage("CWMKP5235E", parms));
										}
									}
									else if (filterMetricType.equalsIgnoreCase("integer"))
									{
										{
											Object parms[] = {kpiLabel, p_version.toString()};
											if (logger.isLoggable(WsLevel.WARNING)) {
												logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
														Messages.getMessage("CWMKP5236E", parms));
											}
											throw new KpiAccessException(Messages.getMessage("CWMKP5236E", parms));
										}
									}
									else if (filterMetricType.equalsIgnoreCase("decimal"))
									{
										{
											Object parms[] = {kpiLabel, p_version.toString()};
											if (logger.isLoggable(WsLevel.WARNING)) {
												logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
														Messages.getMessage("CWMKP5237E", parms));
											}
											throw new KpiAccessException(Messages.getMessage("CWMKP5237E", parms));
										}
									}
									else if (filterMetricType.equalsIgnoreCase("time"))
									{
										{
											Object parms[] = {kpiLabel, p_version.toString()};
											if (logger.isLoggable(WsLevel.WARNING)) {
												logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
														Messages.getMessage("CWMKP5238E", parms));
											}
											throw new KpiAccessException(Messages.getMessage("CWMKP5238E", parms));
										}
									}
									else if (filterMetricType.equalsIgnoreCase("duration"))
									{
										{
											Object parms[] = {kpiLabel, p_version.toString()};
											if (logger.isLoggable(WsLevel.WARNING)) {
												logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
														Messages.getMessage("CWMKP5239E", parms));
											}
											throw new KpiAccessException(Messages.getMessage("CWMKP5239E", parms));
										}
									}

								}
								else if (op.equalsIgnoreCase("lessThan") ||
										 op.equalsIgnoreCase("lessThanOrEquals") ||
										 op.equalsIgnoreCase("greaterThan") ||
										 op.equalsIgnoreCase("greaterThanOrEquals"))
								{
									if (filterMetricType.equalsIgnoreCase("boolean"))
									{
										Object parms[] = {kpiLabel, p_version.toString()};
										if (logger.isLoggable(WsLevel.WARNING)) {
											logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
													Messages.getMessage("CWMKP5240E", parms));
										}
										throw new KpiAccessException(Messages.getMessage("CWMKP5240E", parms));
									}

								}
								else if (op.equalsIgnoreCase("equals") ||
										 op.equalsIgnoreCase("notEquals") ||
										 op.equalsIgnoreCase("isNull") ||
										 op.equalsIgnoreCase("isNotNull"))
								{

								}
								else
								{
									Object parms[] = {kpiLabel, p_version.toString(), op};
									if (logger.isLoggable(WsLevel.WARNING)) {
										logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
												Messages.getMessage("CWMKP5247E", parms));
									}
									throw new KpiAccessException(Messages.getMessage("CWMKP5247E", parms));
								}
							}
						}

						List ranges = null;
						ranges = kpi.getKpiRangeBeans();
						// Ranges are collected in list order and checked one at a time, so the
						// first bad range in list order is the one reported.
						ArrayList<Range> rangelist = new ArrayList<Range>();
						if (ranges != null)
						{
							for(int i=0; i<ranges.size(); i++)
							{
								KpiRangeBean tempRange = (KpiRangeBean)ranges.get(i);
								rangelist.add(new Range(tempRange.getStartValue(), tempRange.getEndValue(), tempRange.getKpiRangeId(), tempRange));

								// Each range must have start strictly below end. Equal bounds give
								// 5241E and reversed bounds give 5242E. Equality uses compareTo,
								// so 5 and 5.00 count as equal.
								if (tempRange.getStartValue().compareTo(tempRange.getEndValue()) == 0)
								{
									Object parms[] = {kpiLabel, p_version.toString()};
									if (logger.isLoggable(WsLevel.WARNING)) {
										logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
												Messages.getMessage("CWMKP5241E", parms));
									}
									throw new KpiAccessException(Messages.getMessage("CWMKP5241E", parms));
								}

								if (tempRange.getStartValue().compareTo(tempRange.getEndValue()) > 0)
								{
									Object parms[] = {kpiLabel, p_version.toString()};
									if (logger.isLoggable(WsLevel.WARNING)) {
										logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
												Messages.getMessage("CWMKP5242E", parms));
									}
									throw new KpiAccessException(Messages.getMessage("CWMKP5242E", parms));
								}

							} // for

							// After sorting, two ranges with the same start sit side by side.
							// Because each start is strictly below its end, the first one's end
							// exceeds the second one's start, so duplicate starts always end up as
							// 5245E.
							Collections.sort(rangelist);

							// sorted ranges must be contiguous: each one ends where the next starts
							Iterator<Range> it = rangelist.iterator();
							Range last = null;
							Range current = null;
							if (it.hasNext())
							{
								last = it.next();
							}

							// An empty list or a single range skips this loop and passes the
							// contiguity check.
							while (it.hasNext())
							{
								int compare;
								current = it.next();
								compare = last.end.compareTo(current.start);

								// BigDecimal.compareTo returns exactly -1, 0 or 1, so these two
								// cases cover every non-zero result. With sorted ranges [0,10) and
								// [10,20), 10 vs 10 gives 0 and passes. With [0,10) and [12,20),
								// 10 vs 12 gives -1, a gap, reported as 5244E. With [0,10) and
								// [8,20), 10 vs 8 gives 1, an overlap, reported as 5245E.
								switch (compare)
								{
									case -1:
										{
											Object parms[] = {kpiLabel, p_version.toString()};
											if (logger.isLoggable(WsLevel.WARNING)) {
												logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
														Messages.getMessage("CWMKP5244E", parms));
											}
											throw new KpiAccessException(Messages.getMessage("CWMKP5244E", parms));
										}
									case 1:
									{
										Object parms[] = {kpiLabel, p_version.toString()};
										if (logger.isLoggable(WsLevel.WARNING)) {
											logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
													Messages.getMessage("CWMKP5245E", parms));
										}
										throw new KpiAccessException(Messages.getMessage("CWMKP5245E", parms));
									}
								}

								last = current;

							}
						}

						if (logger.isLoggable(WsLevel.FINEST)) {
							logger.logp(WsLevel.FINEST, CLASSNAME, methodName,
									"Exit");
						}

						// The only place this method returns normally.
						return;
					}
					else
					{
						// No view access given.
						Object parms[] = {kpiLabel, p_version.toString()};
						if (logger.isLoggable(WsLevel.WARNING)) {
							logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
									Messages.getMessage("CWMKP5220E", parms));
						}
						throw new KpiAccessException(Messages.getMessage("CWMKP5220E", parms));
					}
				}
				else
				{
					// No range type given.
					Object parms[] = {kpiLabel, p_version.toString()};
					if (logger.isLoggable(WsLevel.WARNING)) {
						logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
								Messages.getMessage("CWMKP5218E", parms));
					}
					throw new KpiAccessException(Messages.getMessage("CWMKP5218E", parms));
				}

			}
			else
			{
				// No origin given.
				Object parms[] = {kpiLabel, p_version.toString()};
				if (logger.isLoggable(WsLevel.WARNING)) {
					logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
							Messages.getMessage("CWMKP5215E", parms));
				}
				throw new KpiAccessException(Messages.getMessage("CWMKP5215E", parms));
			}
		}
		else
		{
			// No data type given.
			Object parms[] = {kpiLabel, p_version.toString()};
			if (logger.isLoggable(WsLevel.WARNING)) {
				logger.logp(WsLevel.WARNING, CLASSNAME, methodName,
						Messages.getMessage("CWMKP5213E", parms));
			}
			throw new KpiAccessException(Messages.getMessage("CWMKP5213E", parms));
		}
	}

	public static BigDecimal calculateActualRangeValue(
			BigDecimal rangeValue, String rangeType, BigDecimal targetValue) {
    	
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, "calculateActualRangeValue(BigDecimal rangeValue, String rangeType, BigDecimal targetValue)", "Entry: rangeValue=" + rangeValue + " rangeType=" + rangeType + " targetValue=" + targetValue);
        }
        
        BigDecimal retVal = null;
        
        // Only a case-insensitive "percentage" type with both values present is scaled. Any other
        // type, or a missing target, returns rangeValue unchanged, including null.
        if (rangeType != null && ((rangeType.equalsIgnoreCase("percentage")) && (targetValue != null) && (rangeValue != null))) {
        	// Percentages are applied to the target through double arithmetic, so the result
        	// carries the binary double expansion rather than a rounded decimal. For example,
        	// target 200 and range 10 give 200 * (10 / 100) = 20.
        	retVal = new BigDecimal(targetValue.doubleValue() * (rangeValue.doubleValue() / 100));
            if (logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, CLASSNAME, "calculateActualRangeValue(BigDecimal rangeValue, String rangeType, BigDecimal targetValue)", "Exit: retVal=" + retVal);
            }
        } else {
        	retVal = rangeValue;
            if (logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, CLASSNAME, "calculateActualRangeValue(BigDecimal rangeValue, String rangeType, BigDecimal targetValue)", "Exit: retVal=" + retVal);
            }
        }
        return retVal;
	}
	

	public static String getStandardizedKPIData(int localizeMode, GlobalizationInfo g11nInfo, BigDecimal value, String metricDataType, long decimalPrecision, boolean formatPercentage, String currencyCode, NumberFormat numberFormat, NumberFormat percentageFormat, Locale locale) throws KpiAccessException {

        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, "getStandardizedKPIData(int localizeMode, GlobalizationInfo g11nInfo, Object value, String metricDataType, int decimalPrecision, boolean formatPercentage, NumberFormat numberFormat, NumberFormat percentageFormat, Locale locale)", 
                        "Entry: localizeMode=" + localizeMode
                        + " value=" + value + " kpiDataType=" + metricDataType 
                        + " decimalPrecision=" + decimalPrecision + " formatPercentage=" + formatPercentage
                );
        }
		
		String retVal;
		// A null value yields null before the locale mode or data type is looked at.
		if (value == null) {
			retVal = null;
            if (logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, CLASSNAME, "getStandardizedKPIData(int localizeMode, GlobalizationInfo g11nInfo, Object value, String metricDataType, int decimalPrecision, boolean formatPercentage, NumberFormat numberFormat, NumberFormat percentageFormat, Locale locale)", 
                        "Exit: retVal=null");
            }
			
			return retVal;
		}
		double doubleValue = value.doubleValue();
		
		switch (localizeMode) {

			// Modes 0, 1 and 2 format identically. Any other mode yields null.
			case 0 :
			case 1 :
			case 2 :
				if (metricDataType.equalsIgnoreCase("decimal")) {
					// With a currency code, the currency format decides the digits, so
					// decimalPrecision and formatPercentage are not used on this path.
					if (currencyCode != null) {
						try {
						retVal = GlobalizationUtils.formatCurrency(GlobalizationUtils.getCurrencyFormat(currencyCode), doubleValue);
						} catch (InvalidCurrencyCodeException icce) {
							// The bad currency code is recorded with all arguments and then
							// rethrown wrapped, so no partially formatted value is returned.
							FFDCFilter.processException(icce, CLASSNAME + ".getStandardizedKPIData", "4634", new Object[] { Integer.valueOf(localizeMode), g11nInfo, value, metricDataType, Long.valueOf(decimalPrecision), Boolean.valueOf(formatPercentage), currencyCode, numberFormat, percentageFormat, locale });
							throw new KpiAccessException(icce);
						}
					} else {
						retVal = GlobalizationUtils.formatNumber(numberFormat, percentageFormat, doubleValue, decimalPrecision, formatPercentage);
					}
				} else if (metricDataType.equalsIgnoreCase("duration")) {
					// The cast truncates toward zero, so any fraction is dropped before
					// formatting. For example, 1500.9 becomes 1500.
					retVal = GlobalizationUtils.formatDuration(Long.valueOf((long)doubleValue), locale);
				} else {
					// Data types other than decimal and duration have no string form here.
					retVal = null;
				}
				break;
				
			default :
				retVal = null;
        }

        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, "getStandardizedKPIData(int localizeMode, GlobalizationInfo g11nInfo, Object value, String metricDataType, int decimalPrecision, boolean formatPercentage, NumberFormat numberFormat, NumberFormat percentageFormat, Locale locale)", "Exit: retVal=" + retVal);
        }

        return retVal;
	}

	public static String getStandardizedKPIData(DateFormat datetimeFormat, Locale locale, com.ibm.icu.util.TimeZone timezone, UTCDate utcDate) throws KpiAccessException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getStandardizedKPIData(DateFormat datetimeFormat, Locale locale, com.ibm.icu.util.TimeZone timezone, UTCDate utcDate)", 
				    "Entry: datetimeFormat=" + datetimeFormat + " locale=" + locale 
					+ " timezone=" + timezone + " utcDate=" + utcDate);
		}
		
		// A missing date yields null instead of being passed to the formatter.
		if (utcDate == null) {
	        if (logger.isLoggable(WsLevel.FINER)){
	        	logger.logp(WsLevel.FINER, CLASSNAME, "getStandardizedKPIData(DateFormat datetimeFormat, Locale locale, com.ibm.icu.util.TimeZone timezone, UTCDate utcDate)", 
	            "Exit: retVal=null");
	        }
			return null;
		}
		
        String retVal = GlobalizationUtils.formatDateTime(datetimeFormat, utcDate, locale, timezone);

        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, "getStandardizedKPIData(DateFormat datetimeFormat, Locale locale, com.ibm.icu.util.TimeZone timezone, UTCDate utcDate)", "Exit: retVal=" + retVal);
        }
		
        return retVal;
	}
	
	/**
	 * Converts KpiMetricFilterBeans into a JSONArray of filter JSONObjects. Beans with an "in" or "notIn"
	 * operator are grouped by filter id, and the Filter Value of each bean in a group is included in the
	 * JSONArray filterValue JSONObject entry of that group.
	 * @param filterBeanArray - The array of filter beans
	 * @return the JSONArray of filter JSONObjects
	 */
	public static JSONArray convertFilterBeansIntoJSONArray(ArrayList filterBeanArray) {

        if (logger.isLoggable(WsLevel.FINER)){
        	logger.logp(WsLevel.FINER, CLASSNAME, "convertFilterBeansIntoJSONArray(ArrayList filterBeanArray)", "Entry");
        }
        
		Iterator iter = filterBeanArray.iterator();
		JSONArray metricFilterArray = new JSONArray();
		// HashMap of List<KpiMetricFilterBean> mapped by FilterId
		HashMap filterMap = new HashMap();
		
		JSONObject metricFilterJson = null;

		List valueKpiMetricFilterBeans = null;
		
		while (iter.hasNext()) {
			KpiMetricFilterBean kpiMetricFilterBean = (KpiMetricFilterBean)iter.next();
 
			String metricFilterId = kpiMetricFilterBean.getKpiMetricFilterId();
			if ((metricFilterId != null) && (metricFilterId.length() > 0)) {
				// Only non-empty ids are converted. Null and empty ids pass through unchanged and
				// become the group key as they stand.
				metricFilterId = ResourceUtils.convertReposIdToFeedId(metricFilterId);
			}
			
			// If the filterOperatorType is "in" or "notIn", then we need to group multiple purescale value beans into a single JSON object.
			String filterOperatorType = kpiMetricFilterBean.getFilterOperator();
			// The operator match is case-sensitive. Beans for these two operators are deferred and
			// emitted after all other filters.
			if ((filterOperatorType.equals("in")) || (filterOperatorType.equals("notIn"))) {
				// Is this metric filter is already in the filter map?
				String filterIdKey = metricFilterId;
				valueKpiMetricFilterBeans = null;
				// Beans whose converted ids are equal share one group. A null id is a valid
				// HashMap key, so all null-id beans form one group.
				if (!filterMap.containsKey(filterIdKey)) {
					
					valueKpiMetricFilterBeans = new ArrayList();
					
					// Insert this first item for this filter id
					filterMap.put(filterIdKey, valueKpiMetricFilterBeans);					
				} else {
					valueKpiMetricFilterBeans = (List)filterMap.get(filterIdKey);
				}
				
				// Save this KPI Metric FIlter bean to the filter map
				valueKpiMetricFilterBeans.add(kpiMetricFilterBean);
			} else {
				// This is an operator other than in or notIn ...
				// Set default true value for filterOperatorCaseSensitive
				boolean filterOperatorCaseSensitive = true;
				metricFilterJson = new JSONObject();
				metricFilterJson.put("KPI Metric Filter ID", metricFilterId);
	
				String filterMetricId = kpiMetricFilterBean.getFilterMetricId();
				if ((filterMetricId != null) && (filterMetricId.length() > 0)) {
					filterMetricId = ResourceUtils.convertReposIdToFeedId(filterMetricId);
				}
				
				metricFilterJson.put("Filter Metric ID", filterMetricId);
	
				metricFilterJson.put("Filter Metric Name", kpiMetricFilterBean.getFilterMetricName());
				metricFilterJson.put("Filter Metric Type", kpiMetricFilterBean.getFilterMetricType());
				metricFilterJson.put("Filter Operator", filterOperatorType);
	
				filterOperatorCaseSensitive = kpiMetricFilterBean.isFilterOperatorCaseSensitive();
				metricFilterJson.put("Filter Operator Case Sensitive", filterOperatorCaseSensitive);
				
				JSONArray filter = new JSONArray();
				String filterValue = kpiMetricFilterBean.getFilterValue();
				// A null value leaves an empty array here, whereas the grouped branch adds a null
				// entry for each null value.
				if (filterValue != null) {
					filter.add(filterValue);
				}				
				metricFilterJson.put("Filter Value", filter);
				
				// Non-grouped filters keep their input order at the front of the result.
				metricFilterArray.add(metricFilterJson);
			}			
		}
		
		// We've collected up the metrics by ID - base a JSONObject on each metric.
	    Set<Map.Entry<String, List>> entrySet = filterMap.entrySet();
	    Iterator<Map.Entry<String, List>> filterBeanEnum = entrySet.iterator();
	    //while we have more entries in the map, add another fact JSONObject to the outer JSONArray
	    while(filterBeanEnum.hasNext()) {
	    	Map.Entry<String, List> filterBeanEntry = filterBeanEnum.next();

	    	String filterIdKey = filterBeanEntry.getKey();
	    	List purescaleValueFilterBeanList = filterBeanEntry.getValue();
	    	KpiMetricFilterBean purescaleValueFilterBean = null;
	    	
	    	JSONArray filter = new JSONArray();
			Iterator purescaleValueFilterBeanIter = purescaleValueFilterBeanList.iterator();
			
			// The array of filter values is stored under the FilterValue key
			while (purescaleValueFilterBeanIter.hasNext()) {
				purescaleValueFilterBean = (KpiMetricFilterBean)purescaleValueFilterBeanIter.next();
				String filterValue = purescaleValueFilterBean.getFilterValue();
				// Null values are added as they are, so the array length always equals the number
				// of beans in the group.
				filter.add(filterValue);
			}				
	    	
			metricFilterJson = new JSONObject();
			metricFilterJson.put("KPI Metric Filter ID", filterIdKey);

			// A list is created only when its first bean is added, so every group has at least one
			// bean and this variable is non-null. It now holds the last bean of the group, so the
			// metric id, name, type, operator and case flag are taken from that bean.
			String filterMetricId = purescaleValueFilterBean.getFilterMetricId();
			if ((filterMetricId != null) && (filterMetricId.length() > 0)) {
				filterMetricId = ResourceUtils.convertReposIdToFeedId(filterMetricId);
			}
			
			metricFilterJson.put("Filter Metric ID", filterMetricId);

			metricFilterJson.put("Filter Metric Name", purescaleValueFilterBean.getFilterMetricName());
			metricFilterJson.put("Filter Metric Type", purescaleValueFilterBean.getFilterMetricType());
			metricFilterJson.put("Filter Operator", purescaleValueFilterBean.getFilterOperator());

			
			boolean filterOperatorCaseSensitive = purescaleValueFilterBean.isFilterOperatorCaseSensitive();
			metricFilterJson.put("Filter Operator Case Sensitive", filterOperatorCaseSensitive);
			metricFilterJson.put("Filter Value", filter);
			
			metricFilterArray.add(metricFilterJson);			
	    }	
        
		return metricFilterArray;
		}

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
            ipe = e;
                FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "5174",
                        e, new Object[] { kpiBean, predictionModelBeans, showValue, requestHeaders, jsonString, warnings });
            // log error
           if (logger.isLoggable(WsLevel.SEVERE))
               logger.logp(WsLevel.SEVERE, CLASSNAME, METHODNAME, null, ipe);
            return ResourceUtils.setInvalidInputStatus(ipe.getMessage());
        }

        //get localised formats
        Locale locale = f11NInfo.getLocale();
        com.ibm.icu.util.TimeZone timeZone = f11NInfo.getTimeZone();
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
            kpiMetaDataBean.setKpiRangeBeans((ArrayList<KpiRangeBean>)kpiRangeBeans);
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
            kpiMetaDataBean.setKpiMetricFilterBeans((ArrayList<KpiMetricFilterBean>)kpiMetricFilterBeans);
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

    /**
     * Builds the default KPI history granularity options for the bean's
     * repeating or rolling period duration.
     */
	public static JSONArray getKpiHistoryGranularityDefaults( KpiBean kpiBean ) throws IllegalArgumentException  
	{
		// The level check keeps trace calls off the normal path. Entry and exit are logged only at
		// FINEST.
		if( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp( WsLevel.FINEST, CLASSNAME, "getKpiHistoryGranularityDefaults()", "Entry");
		}
		
		// Each entry in the result carries the same three keys: an hours value, a default
		// granularity and a Supported list. Within a branch, entries are added in ascending hours
		// order, and every non-empty result starts with the 0-hours entry.
		JSONArray jsonArrayObject = new JSONArray();
		// Falls back to "None" when no period duration applies
		String duration = "None";
		
		// A null kpiBean throws NullPointerException here. Several cases all leave duration at
		// "None": a null method, a method other than repeatingPeriod or rollingPeriod, or a null
		// duration for the chosen method.
		if( kpiBean.getTimePeriodMethod() != null)
		{
			// Method names match case-insensitively. Only one of the two checks can succeed, so at
			// most one duration getter is used.
			if( kpiBean.getTimePeriodMethod().equalsIgnoreCase("repeatingPeriod") )
			{
				if( kpiBean.getRepeatingPeriodDuration() != null )
				{
					duration=kpiBean.getRepeatingPeriodDuration();
				}
			}
			
			if( kpiBean.getTimePeriodMethod().equalsIgnoreCase("rollingPeriod") )
			{
				if( kpiBean.getRollingPeriodDuration() != null )
				{
					duration=kpiBean.getRollingPeriodDuration();
				}
			}
		}
		
		// At most one branch below can match, because each compares against different unit names.
		// A non-null duration that names none of them, an empty string included, matches no
		// branch, and the method then returns an empty array.
		if( duration.equalsIgnoreCase( "minutes" ) )
		{
			// Now we can only display one option
			JSONObject jsonObject1 = new JSONObject();
            JSONObject jsonObjectValues = null;
            JSONArray jsonArraySupported=null;
            
            
			// These three key strings are the whole shape of each entry. Every branch repeats them
			// exactly, so a rename has to touch every occurrence in the method.
			jsonObject1.put("KPI History Granularity Hours", new Integer(0) );
			// In every entry, the default also appears in that entry's Supported list. Keep that
			// true when a list is shortened.
			jsonObject1.put("KPI History Granularity Default", new String("hourly") );
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("hourly") );
		    jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObject1.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObject1);
		}
		
		// The hours branch gives two entries, 0 and 48. Both offer only hourly, so they differ
		// only in the hours value.
		if( duration.equalsIgnoreCase( "hours" ) )
		{
			JSONObject jsonObject1 = new JSONObject();
            JSONObject jsonObjectValues = null;
            JSONArray jsonArraySupported=null;
            
            
			jsonObject1.put("KPI History Granularity Hours", new Integer(0) );
			jsonObject1.put("KPI History Granularity Default", new String("hourly") );
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("hourly") );
		    jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);
			
			// The Supported list is put after this entry is already in the result array. It still
			// appears in the output because the array holds the same object. Keep this put above
			// the reassignment of jsonObject1 below, or the list would attach to the next entry
			// instead.
			jsonArrayObject.add(jsonObject1);
			jsonObject1.put("KPI History Granularity Supported", jsonArraySupported );
			

			jsonObject1 = new JSONObject();
            jsonObjectValues = null;
            jsonArraySupported=null;
            
			// The hours values used across branches, counted in days: 48 = 2 × 24, 336 = 14 × 24,
			// 2208 = 92 × 24 and 8784 = 366 × 24.
			jsonObject1.put("KPI History Granularity Hours", new Integer(48) );
			jsonObject1.put("KPI History Granularity Default", new String("hourly") );
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("hourly") );
		    jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);
			
			jsonArrayObject.add(jsonObject1);
			jsonObject1.put("KPI History Granularity Supported", jsonArraySupported );
			
		}
		
		// Both "days" and "daily" are accepted. This branch stops at 2208 hours with no 8784
		// entry, and its granularities never go coarser than daily.
		if( duration.equalsIgnoreCase( "days" ) || duration.equalsIgnoreCase( "daily" ) )
		{
			JSONObject jsonObjectX = new JSONObject();
			JSONObject jsonObjectValues = null;
			JSONArray jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(0) );
			jsonObjectX.put("KPI History Granularity Default", new String("hourly") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("hourly") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);


			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );

			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);

			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(48) );
			jsonObjectX.put("KPI History Granularity Default", new String("daily") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("hourly") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);


			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(336) );
			jsonObjectX.put("KPI History Granularity Default", new String("daily") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);

			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(2208) );
			jsonObjectX.put("KPI History Granularity Default", new String("daily") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);

			
		} 
		// Both "weeks" and "weekly" are accepted. This branch gives five entries, from 0 up to
		// 8784 hours, and never offers anything coarser than weekly.
		if( duration.equalsIgnoreCase( "weeks" ) || duration.equalsIgnoreCase( "weekly" ) )
		{
			JSONObject jsonObjectX = new JSONObject();
			JSONObject jsonObjectValues = null;
			JSONArray jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(0) );
			jsonObjectX.put("KPI History Granularity Default", new String("hourly") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("hourly") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);


			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);

			
			// As the hours value grows, the finest granularities drop out of Supported and the
			// default coarsens. Here hourly leaves at 336, daily leaves at 8784, and only weekly
			// remains.
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(48) );
			jsonObjectX.put("KPI History Granularity Default", new String("daily") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("hourly") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);
			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(336) );
			jsonObjectX.put("KPI History Granularity Default", new String("weekly") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);


			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);

			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(2208) );
			jsonObjectX.put("KPI History Granularity Default", new String("weekly") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);
			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(8784) );
			jsonObjectX.put("KPI History Granularity Default", new String("weekly") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);


			
		} 
		// Both "months" and "monthly" are accepted. This branch gives five entries, and the
		// default becomes monthly from 2208 hours on.
		if( duration.equalsIgnoreCase( "months" ) || duration.equalsIgnoreCase( "monthly" ) ) 
		{
			JSONObject jsonObjectX = new JSONObject();
			JSONObject jsonObjectValues = null;
			JSONArray jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(0) );
			jsonObjectX.put("KPI History Granularity Default", new String("hourly") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("hourly") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);


			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("monthly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);

			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(48) );
			jsonObjectX.put("KPI History Granularity Default", new String("daily") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("hourly") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("monthly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);
			
			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(336) );
			jsonObjectX.put("KPI History Granularity Default", new String("daily") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("monthly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);

			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(2208) );
			jsonObjectX.put("KPI History Granularity Default", new String("monthly") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("monthly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);
			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(8784) );
			jsonObjectX.put("KPI History Granularity Default", new String("monthly") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("monthly") );
			jsonArraySupported.add(jsonObjectValues);


			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);
			
		} // Months && Monthly
		// Both "quarters" and "quarterly" are accepted. Supported never goes past quarterly, and
		// yearly is never offered here.
		if( duration.equalsIgnoreCase( "quarters" ) || duration.equalsIgnoreCase( "quarterly" ) )
		{
			JSONObject jsonObjectX = new JSONObject();
			JSONObject jsonObjectValues = null;
			JSONArray jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(0) );
			jsonObjectX.put("KPI History Granularity Default", new String("hourly") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("hourly") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);


			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("monthly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("quarterly") );
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);

			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(48) );
			jsonObjectX.put("KPI History Granularity Default", new String("daily") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("hourly") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("monthly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("quarterly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);

			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(336) );
			jsonObjectX.put("KPI History Granularity Default", new String("daily") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("monthly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("quarterly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);

			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(2208) );
			// Unlike the months and years branches, from 2208 hours on this branch defaults to its
			// own unit, quarterly.
			jsonObjectX.put("KPI History Granularity Default", new String("quarterly") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("monthly") );
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("quarterly") );
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);
			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(8784) );
			jsonObjectX.put("KPI History Granularity Default", new String("quarterly") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("monthly") );
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("quarterly") );
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);
			
		}
		// "None" shares the years branch. A bean with no usable period therefore gets the widest
		// option set, hourly through yearly, rather than an empty result.
		if( duration.equalsIgnoreCase( "years" ) || duration.equalsIgnoreCase( "yearly" ) || duration.equalsIgnoreCase( "None" ) )
		{
			JSONObject jsonObjectX = new JSONObject();
			JSONObject jsonObjectValues = null;
			JSONArray jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(0) );
			jsonObjectX.put("KPI History Granularity Default", new String("hourly") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("hourly") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);


			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("monthly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("quarterly") );
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("yearly") );
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);

			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(48) );
			jsonObjectX.put("KPI History Granularity Default", new String("daily") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("hourly") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("monthly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("quarterly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("yearly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);

			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(336) );
			jsonObjectX.put("KPI History Granularity Default", new String("daily") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("monthly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("quarterly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("yearly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);

			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			// For years and for no period, the 2208 and 8784 entries default to monthly, not
			// yearly, even though yearly stays in their Supported lists.
			jsonObjectX.put("KPI History Granularity Hours", new Integer(2208) );
			jsonObjectX.put("KPI History Granularity Default", new String("monthly") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("monthly") );
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("quarterly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("yearly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);
			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(8784) );
			jsonObjectX.put("KPI History Granularity Default", new String("monthly") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("monthly") );
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("quarterly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("yearly") );
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);
			

		} 

		if( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp( WsLevel.FINEST, CLASSNAME, "getKpiHistoryGranularityDefaults()", "Exit");
		}
		
		// This is always a new array built in this call and never null. It is empty only when the
		// duration named no handled unit.
		return jsonArrayObject;
	}

    /**
     * Use this method to validate a KPI after it is updated.
     * 
     * @param kpi
     * @param con
     * @param headers
     * @param payload
     * @return List of validation messages, or null if the validation access cannot be created
     */

    public static List<String> validationKpiPostUpdate(KpiBean kpi, Connection con, HashMap<String, Object> headers, String payload) throws KpiAccessException, SQLException {

        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASSNAME, "validationKpiPostUpdate(KpiBean, Connection)", "Entry");
        }

        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASSNAME, "validationKpiPostUpdate(KpiBean, Connection)", "Validating prediction models for the following KPI: " + kpi.getKpiId() + ", " + kpi.getVersion());
        }

        // create GlobalizationInfo
        GlobalizationInfo g11nInfo = new GlobalizationInfo();
        // Both headers and payload are needed to build request-specific globalization info. If the
        // payload fails to parse, jsonArtifact stays null and is still passed on. If getG11NInfo
        // throws, the freshly constructed GlobalizationInfo is kept, without the default locale
        // and time zone that the else branch sets.
        if (payload != null && headers != null) {
            JSONArtifact jsonArtifact = null;
            try {
                jsonArtifact = ResourceUtils.getJSONArtifact(payload);
            } catch (IOException e) {
                // The FFDC probe ids ("0009" to "0018") are unique per catch site, so a new catch
                // block needs a new id.
                FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiUtility", "0009", new Object[] {
                        kpi, con, headers, payload });
            }

            try {
                g11nInfo = ResourceUtils.getG11NInfo(headers, jsonArtifact);
            } catch (InvalidPayloadException e) {
                FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiUtility", "0010", new Object[] {
                        kpi, con, headers, payload });
            }
        } else {
            // no request data, so use the defaults
            g11nInfo.setLocale(Locale.getDefault());
            g11nInfo.setTimeZone(com.ibm.icu.util.TimeZone.getDefault());
        }


        List messages = new ArrayList();

        KpiPredictionModelBean kpm = new KpiPredictionModelBean();
        // Auto-commit is turned off so that every valid-flag update for this KPI is written by the
        // single commit after the loop. If an exception other than KpiAccessException escapes the
        // loop, none of the flag changes are committed here.
        KpiPredictionAccess kpa = new KpiPredictionAccess(con, null);
        kpa.setAutoCommit(false);

        List output = null;

        // These are the prediction models associated with a given KPI
        output = kpa.getKpiPredictionModelsByKpiIdAndVersion(kpi.getKpiId(), kpi.getVersion());

        // for each prediction model, validate and update using kpiId and version of kpi and update the kpi model valid flag
        for (int i = 0; i < output.size(); i++) {
            // The list holds KpiPredictionModelBean elements. Each one is validated against the
            // updated KPI on the same connection that kpa writes through, so the validation sees
            // the uncommitted state.
            kpm = (KpiPredictionModelBean) output.get(i);

            // A model that fails validation does not abort the loop. It is stored with its valid
            // flag set to false, and a CWMKP5390W message is added, so one bad model never blocks
            // the others.
            try {
                // validate the prediction model
                KpiPredictionUtility.validateKpiPredictionModel(kpm, kpi, kpa.getConnection());
                kpm.setModelValid(true);

                // we have a valid prediction model so update the model valid flag
                kpa.updateKpiPredictionModel(kpm, kpi, true, false, true);

                if (logger.isLoggable(Level.FINEST)) {
                    logger.logp(Level.FINEST, CLASSNAME, "validationKpiPostUpdate(KpiBean, Connection)", "Valid Prediction model: " + kpm.getPredictionModelId());
                }
            } catch (KpiAccessException kae) {
                FFDCFilter.processException(kae, "com.ibm.wbimonitor.kpi.KpiUtility", "0011", new Object[] {
                        kpi, con, headers, payload });
                // set model validity flag to invalid (false) but don't fail
                kpm.setModelValid(false);

                kpa.updateKpiPredictionModel(kpm, kpi, true, false, true);

                String message = null;
                message = Messages.getMessage("CWMKP5390W", new Object[] { kpm.getPredictionModelId(), kae });
                if (message != null) {
                    messages.add(message);
                }
                if (logger.isLoggable(Level.FINEST)) {
                    logger.logp(Level.FINEST, CLASSNAME, "validationKpiPostUpdate(KpiBean, Connection)", "Invalid Prediction model: " + kpm.getPredictionModelId() + message);
                }

            }

        }
        // makes update permanent
        kpa.commit();

        // validate action rules
        List<String> actionMessages = null;
        Class resClass = null;

        String resClassName = "com.ibm.wbimonitor.actionmgr.resources.apis.BusinessSituationResourceAccess";
        ValidationAccess validator = null;
        // The action-manager validator is loaded by name. RepositoryAccess's class loader is tried
        // first, then the loader of this class. If neither can load it or instantiate it, the
        // method returns null. By then the prediction-model flags are already committed.
        try {
            try {
                resClass = Class.forName(resClassName, true, RepositoryAccess.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                FFDCFilter.processException(e,"com.ibm.wbimonitor.kpi.KpiUtility", "0013", new Object[]
                        {
                        kpi, con, headers, payload });
                if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME, "validationKpiPostUpdate(KpiBean, Connection)",
                        " try again to create :" + resClassName);
                resClass = Class.forName(resClassName);
            }

            validator = (ValidationAccess) resClass.newInstance();
        } catch (Exception cnfe) {
            FFDCFilter.processException(cnfe,"com.ibm.wbimonitor.kpi.KpiUtility", "0012", new Object[]
                    {
                    kpi, con, headers, payload });
            if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME, "validationKpiPostUpdate(KpiBean, Connection)"," failed to create :" + resClassName);
            return actionMessages;
        }

        // Unlike the delete path, an exception thrown here is not caught and propagates to the
        // caller.
        actionMessages = validator.updateValidate(kpi.getKpiId(), null, kpi.getVersion(),  g11nInfo);

        if (logger.isLoggable(Level.FINEST)) {
            logger.exiting(CLASSNAME, "validationKpiPostUpdate(KpiBean, Connection)");
        }
        
        // add the action validate messages to the KPI update response
        if (actionMessages.size() >0) messages.addAll(actionMessages);

        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASSNAME, "validationKpiPostUpdate(KpiBean, Connection)", messages.toString());
        }
        return messages;
    }
    
    /**
     * Use this method to validate a KPI after it is deleted.
     * 
     * @param kpiId
     * @param version
     * @param headers
     * @param payload
     * @return List of validation messages, or null if the validation access cannot be created
     */

    public static List validationKpiPostDelete(String kpiId, long version, HashMap<String, Object> headers, String payload) throws KpiAccessException, SQLException {

        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASSNAME, "validationKpiPostDelete(KpiBean, Connection)", "Entry");
        }

        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASSNAME, "validationKpiPostDelete(KpiBean, Connection)", "Validating prediction models for the following KPI: " + kpiId + ", " + version);
        }

        // create GlobalizationInfo
        GlobalizationInfo g11nInfo = new GlobalizationInfo();
        if (payload != null && headers != null) {
            JSONArtifact jsonArtifact = null;
            try {
                jsonArtifact = ResourceUtils.getJSONArtifact(payload);
            } catch (IOException e) {
                FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiUtility", "0014", new Object[] {
                        kpiId, version, headers, payload });
            }

            try {
                g11nInfo = ResourceUtils.getG11NInfo(headers, jsonArtifact);
            } catch (InvalidPayloadException e) {
                FFDCFilter.processException(e, "com.ibm.wbimonitor.kpi.KpiUtility", "0015", new Object[] {
                        kpiId, version, headers, payload });
            }
        } else {
            // no request data, so use the defaults
            g11nInfo.setLocale(Locale.getDefault());
            g11nInfo.setTimeZone(com.ibm.icu.util.TimeZone.getDefault());
        }
        
        // The delete path does not touch prediction models; it only collects the action-rule
        // error, if any.
        List messages = new ArrayList();
     
        // validate action rules
        
        Class resClass = null;

        String resClassName = "com.ibm.wbimonitor.actionmgr.resources.apis.BusinessSituationResourceAccess";
        ValidationAccess validator = null;
        
        // The validator is loaded the same way as in validationKpiPostUpdate. Failure here returns
        // null rather than an empty list.
        try {
            try {
                resClass = Class.forName(resClassName, true, RepositoryAccess.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                FFDCFilter.processException(e,"com.ibm.wbimonitor.kpi.KpiUtility", "0017", new Object[]
                        {
                        kpiId, version, headers, payload });
                if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME, "validationKpiPostDelete(KpiBean, Connection)",
                        " try again to create :" + resClassName);
                resClass = Class.forName(resClassName);
            }

            validator = (ValidationAccess) resClass.newInstance();
        } catch (Exception cnfe) {
            FFDCFilter.processException(cnfe,"com.ibm.wbimonitor.kpi.KpiUtility", "0016", new Object[]
                    {
                    kpiId, version, headers, payload });
            if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER,CLASSNAME, "validationKpiPostDelete(KpiBean, Connection)"," failed to create :" + resClassName);
            return null;
        }

        String actionError = null;
        // A failing deleteKPIValidate is only recorded by FFDC. The caller then gets an empty
        // list, the same result as when no rule is affected.
        try {
            actionError = validator.deleteKPIValidate(kpiId, version,  g11nInfo);
        } catch (Exception x) {
            FFDCFilter.processException(x,"com.ibm.wbimonitor.kpi.KpiUtility", "0018", new Object[]
                    {
                    kpiId, version, headers, payload });
        }

        // add the action validate messages to the KPI delete response
        if (actionError != null) messages.add(actionError);


        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASSNAME, "validationKpiPostDelete(KpiBean, Connection)", messages.toString()); 
        }

        if (logger.isLoggable(Level.FINEST)) {
            logger.exiting(CLASSNAME, "validationKpiPostDelete(KpiBean, Connection)");
        }
        return messages;
    }

    /** Returns the CWMKP5362E error message. */
    public static String getMaxValuesErrorMessage() {
        String message = null;
        message = Messages.getMessage("CWMKP5362E", new Object[0]);
        return message;
    }

    /** 
     * Returns true if the KPI calculation expression is valid for retroactive calcuation and
     * false otherwise.
     * When the expression contains fn:current or a prefixed function other than fn: and xs: ones
     * then this method will return false.
     * When the KPI is aggregated (calculation method aggregated) then this method will return true.
     * @param kpiBean
     * @return
     */
    public static boolean isExpressionValidForRetroactiveCalc(KpiBean kpiBean) throws IllegalArgumentException {
        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASSNAME, "isExpressionValidForRetroactiveCalc(kpiBean)", "Entry");
        }

        // The calculation method must not be null, since equalsIgnoreCase is called on it.
        if (kpiBean.getKpiCalcMethod().equalsIgnoreCase("aggregated")) {
            // no validation for aggregate KPI
            return true;
        } else {
            String expression = kpiBean.getCalculatedKpiExpression();
            if (expression != null) {
                // when fn:current exists in the expression, retroactive
                // values cannot be calculated
                if (expression.indexOf("fn:current") >= 0) {
                    return false;
                }
                // The prefixes are removed, then any colon that remains means a prefix other than
                // fn: or xs:. For example, "fn:sum(xs:decimal(a))" becomes "sum(decimal(a))" and
                // returns true. A colon anywhere else in the expression also gives false.
                expression = expression.replaceAll("fn:", "").replaceAll("xs:", "");
                // Retroactive calculation is not possible when the expression
                // contains any other prefixed functions
                if (expression.indexOf(":") >= 0) {
                    return false;
                } else {
                    // expression is valid for retroactive calculations
                    if (logger.isLoggable(Level.FINEST)) {
                        logger.exiting(CLASSNAME, "isExpressionValidForRetroactiveCalc(kpiBean)");
                    }
                    return true;
                }
            } else {
                // no calculated KPI expression, so return false
                return false;
            }
        }

    }

    /**
     * Chop the message body out of the error string
     * 
     * @param msg
     * @return
     */
    public static String getMessageBody(String msg) {
        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASSNAME, "getMessageBody(String)", "Entry   errorMessage: " + msg);
        }

        // msg must not be null. The "com.ibm." test runs on the untrimmed input, so a message with
        // leading whitespace is only trimmed.
        String msgContent = msg.trim();
        if (msg.startsWith("com.ibm.")) {
            // extract message body
            String tmp = msgContent.substring(msgContent.indexOf(":") + 1);
            msgContent = tmp.substring(tmp.indexOf(":") + 1).trim();
        }

        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASSNAME, "getMessageBody(String)", "Message content: " + msgContent);
        }

        if (logger.isLoggable(Level.FINEST)) {
            logger.exiting(CLASSNAME, "getMessageBody(String)");
        }
        return msgContent;
    }

    /**
     * Generate a hash of an input stream.  The stream is read and MessageDigest is
     * called to keep a running Hash of the data.  After the whole input stream has been
     * read, the BigInteger containing the hashcode is returned.
     * 
     * @param is inputstream to hash
     * @param md MessageDigest to use in hashing
     * @return Hash of the InputStream
     */
    public static BigInteger hashOfInputStream(InputStream is, MessageDigest md) throws IOException {
      // The stream is consumed to the end and then closed. Closing the buffered wrapper also
      // closes the caller's stream.
      BufferedInputStream bis = null;
      try {
          bis = new BufferedInputStream (is);
          int b;
          
          while ((b = bis.read()) != -1) {
              md.update((byte) b);               
          }        
          // digest() resets md, so it can be reused for another stream. The BigInteger is built
          // from the signed two's-complement bytes, so a digest whose first byte has its high bit
          // set gives a negative value.
          return new BigInteger(md.digest());
      } finally {
          if (bis != null) {
              // A failure to close is only recorded by FFDC. The computed hash is still returned.
              try {
                bis.close();
              } catch(IOException ioe) {
                  FFDCFilter.processException(ioe, "KpiUtility::hashOfInputStream", "7634", new Object[] {is, md});
              }
          }
      }
 
    }

}
