package com.ibm.wbimonitor.rest.util;

import com.ibm.icu.util.TimeZone;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONArtifact;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.context.AuthorizationContext;
import com.ibm.wbimonitor.context.ServerContext;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.KpiPredictionAccess;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.repository.MonitorUDFClassLoader;
import com.ibm.wbimonitor.repository.apis.RepositoryAccess;
import com.ibm.wbimonitor.repository.apis.RepositoryConstants;
import com.ibm.wbimonitor.resources.g11n.GlobalizationInfo;
import com.ibm.wbimonitor.resources.g11n.GlobalizationUtils;
import com.ibm.wbimonitor.resources.g11n.MetricGlobalizationInfo;
import com.ibm.wbimonitor.resources.xml.conversion.XMLConverter;
import com.ibm.wbimonitor.rest.exceptions.InvalidFilterInputsException;
import com.ibm.wbimonitor.rest.exceptions.InvalidInputException;
import com.ibm.wbimonitor.rest.exceptions.InvalidPayloadException;
import com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException;
import com.ibm.wbimonitor.rest.security.accesscontrol.AuthorizationService;
import com.ibm.wbimonitor.xml.server.gen.exp.IXPathFunctionAssist;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionAssistException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDate;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbimonitor.xml.server.gen.exp.XsTime;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.security.WSSecurityException;
import com.ibm.websphere.security.WSSecurityHelper;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.security.core.ContextManagerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * Static utility functions for all REST service handler classes.
 */
public class ResourceUtils
{
    public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2014.";

    /**
     * Key under which getUDFInfoList stores the set of XPath function signatures in the map it
     * returns; the value is null when the model has no function groups.
     */
    public static final String XPATH_FUNCTION_SIGNATUR_SET = "XPathFunctionSignatureSet";

    /**
     * Key under which getUDFInfoList stores the prefix-to-namespace map taken from the model's
     * XPath function assist.
     */
    public static final String PREFIX_TO_NAMESPACE_MAP = "PrefixToNamespaceMap";

    /**
     * Key under which getUDFInfoList stores the namespace-to-prefixes map, the reverse lookup of
     * the prefix map.
     */
    public static final String NAMESPACE_TO_PREFIXES_MAP = "NamespaceToPrefixMap";

    /**
     * Holds 0, the same version id that modelVersionExists accepts without matching it against the
     * repository's version list.
     */
    public static final long CROSS_VERSION = 0;

    /**
     * Marker that setResourceNotModifiedStatus writes under "Status Code" in the caller's
     * parameters map, so the caller can tell a not-modified reply apart from a normal result.
     */
    public static final String RESOURCE_NOT_MODIFIED = "RESOURCE_NOT_MODIFIED";

    public static final String RESULT_SENT = "RESULT_SENT";

    /**
     * Sentinel page number. getPageNumber passes -1 through unchanged instead of clamping it to
     * page 1, so callers can ask for every record in one page.
     */
    public static final int ALL_RECORDS = -1;

    public static final int NO_RECORD_COUNT = -1;

    public static final String LOCALIZED = "Localized";

    public static final int DEFAULT_DECIMAL_PRECISION = 2;
    
    /**
     * Output pattern that getStartTime and getEndTime use to reformat a parsed compact timestamp
     * into the text the UTCDate constructor takes, for example "2013-12-31T23:59:59", with no
     * fraction and no zone offset. The field is not final, so any assignment changes how every
     * later call of those two methods formats its value.
     */
    public static String XPATH_DATETIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Static String for class name.
     */
    private final static String CLASSNAME = ResourceUtils.class.getName();

    /**
     * Path for custom KPI icons. 
     */
    private static final String CUSTOM_KPIICON_PATH = "/images/kpi/customIcons";

    /**
     * Reference to the logger object for this class.
     */
    protected static Logger logger = Logger.getLogger(ResourceUtils.CLASSNAME,
        "com.ibm.wbimonitor.rest.util.messages");

    /**
     * Generates hash code from given string using SHA-1 algorithm.
     *
     * @param plainString String to generate hash code from.
     *
     * @return String SHA-1 hash code.
     */
    public static String hashFuncSHA1(String plainString)
    {
        // The digest is built in three steps: get a SHA-1 instance, feed it the UTF-8 bytes, then
        // render the resulting bytes as lowercase hex.
        MessageDigest mdigest = null;
        String encStr = null;
        StringBuffer b = new StringBuffer();
        try
        {
            mdigest = MessageDigest.getInstance("SHA-1");
        }
        catch (NoSuchAlgorithmException ex0)
        {
            FFDCFilter.processException(ex0, "ResourceUtils::hashFuncSHA1",
                                        "2677", new Object[] { plainString });
        }

        // Clears any state in the digester so the digest covers this input only.
        mdigest.reset();

        try
        {
            // UTF-8 makes the hash depend only on the text and not on the platform default
            // charset; a null plainString throws NullPointerException here.
            mdigest.update(plainString.getBytes("UTF-8"));
        }
        catch (UnsupportedEncodingException ex0)
        {
            FFDCFilter.processException(ex0, "ResourceUtils::hashFuncSHA1",
                                        "2678", new Object[] { plainString });
        }

        // A SHA-1 digest is 20 bytes, so the loop below yields a 40-character hex string.
        byte[] input = mdigest.digest();

        // Each byte becomes exactly two hex digits, high nibble first. The mask widens the byte to
        // an int and drops its sign, so byte 0xF3 (-13) gives 0xF0 and 0x03, not negative values.
        for (int i = 0; i < input.length; i++)
        {
            // Masking with 0xF0 leaves 0 or a multiple of 16 such as 0xA0; toHexString gives "0"
            // or two digits such as "a0", and the first character is the high digit in both cases.
            // Byte 0x0A yields "0" here, so the leading zero is kept.
            b.append(Integer.toHexString(((input[i]) & 0xF0))
                        .charAt(0));
            // The low nibble is 0..15, which toHexString renders as one digit, so byte 0x0A gives
            // "0a" overall.
            b.append(Integer.toHexString(((input[i]) & 0xF)));
        }

        encStr = b.toString();

        return encStr;
    }

    /**
     * Converts the REST API id to the repository id by joining it with the given id, prefixed by
     * a slash.
     *
     * @param uriId REST API id
     * @param modelId id appended after the REST API id
     * 
     * @return String repository-specific id
     */
    public static String convertURIIdToReposId(String uriId, String modelId)
    {
        // Built eagerly only so the trace records name the actual arguments.
        String methodName = "convertURIIdToReposId(" + uriId + "," + modelId +
                            ")";
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
        {
            logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME,
                        methodName, "Entry");
        }

        StringBuffer retValBuf = new StringBuffer();

        // The slash is added only when missing, so "m1/mc1" and "/m1/mc1" with modelId "revenue"
        // both give "/m1/mc1/revenue". getFilterArrayFromFilterJSONArray relies on this to append
        // a metric id to a repository monitoring-context id. A null uriId throws
        // NullPointerException.
        if (!uriId.startsWith("/"))
        {
            retValBuf.append("/");
        }
        retValBuf.append(uriId);
        retValBuf.append("/");
        retValBuf.append(modelId);

        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
        {
            logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME,
                        methodName, "Exit: retVal=" + retValBuf.toString());
        }

        return retValBuf.toString();
    }

    /**
     * Converts the external metric id to the repository metric id. Both id's are based on the
     * corresponding modelID and MCID.
     *
     * @param modelId String modelId
     * @param mcId String mcId
     * @param metricId String external metric Id
     *
     * @return String repository specific metric ID
     */
    public static String convertURIMetricIdToReposMetricId(String modelId,
                                                           String mcId, String metricId)
    {
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
        {
            logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,
                        CLASSNAME, "convertURIMetricIdToReposMetricId(String modelId, String mcid, String metricId)",
                        "Entry: modelId=" + modelId + " mcid=" + mcId + " metricId=" + metricId);
        }
        // Unlike convertURIIdToReposId, a slash is always put first and none of the parts is
        // checked for slashes of its own: "m1", "mc1", "revenue" give "/m1/mc1/revenue".
        // StringBuffer appends a null part as the text "null".
        StringBuffer reposIdBuf = new StringBuffer();

        reposIdBuf.append("/");
        reposIdBuf.append(modelId);
        reposIdBuf.append("/");
        reposIdBuf.append(mcId);
        reposIdBuf.append("/");
        reposIdBuf.append(metricId);

        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST))
        {
            logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,
                        CLASSNAME, "convertURIMetricIdToReposMetricId(String modelId, String mcid, String metricId)",
                        "Exit: retVal=" + reposIdBuf.toString());
        }

        return reposIdBuf.toString();
    }

    /**
     * Returns the externally used id representation of a resource.
     *
     * @param reposId Repository-specific id.
     *
     * @return String externally used id
     */
    public static String convertReposIdToFeedId(String reposId)
    {
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST,
                        CLASSNAME, "convertReposIdToFeedId(String reposId)",
                        "Entry: reposId=" + reposId);
        }

        String value = null;

        // Null and blank ids are handed back unchanged, untrimmed, so "  " returns "  ".
        if ((reposId == null) || (reposId.trim().length() == 0))
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER,
                            CLASSNAME, "convertReposIdToFeedId(String reposId)",
                            "Exit: retVal=" + reposId);
            }

            return reposId;
        }

        String[] idComponents = null;
        // String.split drops trailing empty strings, so "/m1/mc1/revenue" and "/m1/mc1/revenue/"
        // both split to "", "m1", "mc1", "revenue" and give "revenue". An id without any slash
        // comes back whole.
        idComponents = reposId.split("/");

        value = idComponents[idComponents.length - 1];

        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, CLASSNAME, "convertReposIdToFeedId(String reposId)",
                        "Exit: retVal=" + value);
        }

        return value;
    }

    /**
     * Extracts the model ID from a repository specific ID.
     *
     * @param reposId Repository specific id
     *
     * @return String model id
     */
    public static String extractModelIdFromReposId(String reposId)
    {
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST,
                        CLASSNAME, "extractModelIdFromReposId(String reposId)",
                        "Entry: reposId=" + reposId);
        }

        String value = null;

        // Null and blank ids are handed back unchanged, as in convertReposIdToFeedId.
        if ((reposId == null) || (reposId.trim().length() == 0))
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME, "extractModelIdFromReposId(String reposId)",
                            "Exit: retVal=" + reposId);
            }

            return reposId;
        }

        String[] idComponents = null;
        // The leading slash of a repository id makes the first element empty, so element 1 is the
        // model id: "/m1/mc1/revenue" gives "m1". The method expects that leading slash; "m1/mc1"
        // would give "mc1".
        idComponents = reposId.split("/");

        value = idComponents[1];

        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, CLASSNAME, "extractModelIdFromReposId(String reposId)",
                        "Exit: retVal=" + value);
        }

        return value;
    }

    /**
     * Checks if the monitor model version is in the supported version list of a monitor model.
     *
     * @param repos RepositoryAccess object
     * @param modelID String monitor model id
     * @param versionIdLong long specific monitor model version ID
     *
     * @return boolean whether the monitor model version is supported by this monitor model
     *
     * @throws com.ibm.wbimonitor.persistence.exceptions.PersistenceException
     * @throws com.ibm.wbimonitor.repository.DataAccessException
     * @throws com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException
     */
    public static boolean modelVersionExists(RepositoryAccess repos, String modelID,
                                             long versionIdLong)
                                             throws PersistenceException,
                                                    DataAccessException, MonitorObjectNotFoundException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                        CLASSNAME, "modelVersionExists(RepositoryAccess repos, String modelId, long versionIdLong)",
                        "Entry: modelId=" + modelID + " versionIdLong=" + versionIdLong);
        }

        // The repository is asked for the model's versions using the id with a "/" prefix, "m1"
        // becoming "/m1". That call runs before the zero check, so a missing model still raises
        // MonitorObjectNotFoundException even when every version is requested.
        boolean retVal = false;

        /** Get the supported versions */
        long[] versions = repos.getModelVersions("/" + modelID);

        // Version 0 returns true at once and skips the exit trace record.
        if (versionIdLong == 0)
        {
            /** An id of 0 means all versions */
            return true;
        }

        // Linear search over the supported versions; the first equal value ends it, so duplicates
        // in the list do not matter.
        for (int i = 0; i < versions.length; i++)
        {
            if (versionIdLong == versions[i])
            {
                retVal = true;
                break;
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                        CLASSNAME, "modelVersionExists(RepositoryAccess repos, String modelId, long versionIdLong)",
                        "Exit: retVal=" + retVal);
        }

        return retVal;
    }

    /**
     * Gets the metric column names corresponding to an array of repository-specific metric ids. The
     * column names are retrieve from persistence, Monitor database.
     *
     * @param repos repos object of the repository
     * @param reposMCId String repository-specific monitor context id
     * @param version long monitor version id
     * @param reposMetricIdArray String[] array of repository-specific metric ids
     *
     * @return String[] an array of metric column names
     *
     * @throws com.ibm.wbimonitor.persistence.exceptions.PersistenceException
     * @throws com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException
     * @throws com.ibm.wbimonitor.repository.DataAccessException
     */
    public static String[] getDatamartColumnNamesForReposMetricIds(RepositoryAccess repos,
                                                                   String reposMCId, long version,
                                                                   String[] reposMetricIdArray)
                                                                   throws PersistenceException,
                                                                          MonitorObjectNotFoundException,
                                                                          DataAccessException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                        CLASSNAME, "getDatamartColumnNamesForReposMetricIds(RepositoryAccess repos, String reposMcId, long version, String[] reposMetricIdArray)",
                        "Entry: version=" + version + " reposMcId=" + reposMCId + " version=" +
                        version + " reposMetricIdArray=" + reposMetricIdArray);
        }

        Properties[] metricInfoPropsArray;

        // The false argument asks for the non-database form of the column name; the five-argument
        // method of the other lookup passes its returnDBName flag in this position.
        metricInfoPropsArray = repos.getMetricInfoListByMCId(reposMCId,
                                                             version, reposMetricIdArray, false);

        // If no metricInfoListByMCId returned from the API, return null
        if ((metricInfoPropsArray == null) || (metricInfoPropsArray.length == 0))
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME, "getDatamartColumnNamesForReposMetricIds(RepositoryAccess repos, String reposMcId, long version, String[] reposMetricIdArray)",
                            "Exit: Metric list returned by Persistence is null or empty. Returning null...");
            }

            return null;
        }

        // The result is indexed like the persistence result, not like reposMetricIdArray. An entry
        // is null when persistence gave null or empty Properties for that position.
        String[] metricColumnNames = new String[metricInfoPropsArray.length];
        for (int i = 0; i < metricInfoPropsArray.length; i++)
        {
            Properties metricInfoProps = metricInfoPropsArray[i];
            if ((metricInfoProps == null) || (metricInfoProps.isEmpty()))
            {
                metricColumnNames[i] = null;
            }
            else
            {
                metricColumnNames[i] =
                    metricInfoProps.getProperty("metricColumnName");
            }
        }

        // The trace string is assembled only when FINEST is enabled, so normal calls do not pay
        // for the loop.
        if (logger.isLoggable(WsLevel.FINEST))
        {
            StringBuilder sbuf = new StringBuilder();
            sbuf.append("metricColumnNames=[");
            if ((metricColumnNames != null) && (metricColumnNames.length > 0))
            {
                for (int i = 0; i < metricColumnNames.length; i++)
                {
                    sbuf.append(metricColumnNames[i] + " ");
                }
            }
            sbuf.append("]");
            logger.logp(WsLevel.FINEST,
                        CLASSNAME, "getDatamartColumnNamesForReposMetricIds(RepositoryAccess repos, String reposMcId, long version, String[] reposMetricIdArray)",
                        sbuf.toString());
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                        CLASSNAME, "getDatamartColumnNamesForReposMetricIds(RepositoryAccess repos, String reposMcId, long version, String[] reposMetricIdArray)",
                        "Exit");
        }

        return metricColumnNames;
    }

    /**
     * Gets the metric column names and metric data types corresponding to an array of
     * repository-specific metric ids. The column names and data types are retrieve from persistence,
     * Monitor database.
     *
     * Parameter returnDBName is false.
     *
     * @param repos repos object of the repository
     * @param reposMCId String repository-specific monitor context id
     * @param version long monitor version id
     * @param reposMetricIdArray String[] array of repository-specific metric ids
     *
     * @return List of String[3] (column name, metric type, metric ID) in a vector. If Persistence
     *         does not return any metric info list, this function will return null.
     *
     * @throws com.ibm.wbimonitor.persistence.exceptions.PersistenceException
     * @throws com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException
     * @throws com.ibm.wbimonitor.repository.DataAccessException
     */
    public static List<String[]> getDatamartColumnNamesAndDataTypesForReposMetricIds(RepositoryAccess repos,
                                                                                     String reposMCId,
                                                                                     long version,
                                                                                     String[] reposMetricIdArray)
                                                                                     throws PersistenceException,
                                                                                            DataAccessException,
                                                                                            MonitorObjectNotFoundException
    {
        // Delegates with returnDBName false, so column names come back in their non-database form.
        return getDatamartColumnNamesAndDataTypesForReposMetricIds(repos,
                                                                   reposMCId, version, reposMetricIdArray, false);
    }

    /**
     * Gets the metric column names, metric data types and metric IDs corresponding to an array of
     * repository-specific metric ids. The column names and data types are retrieve from persistence,
     * Monitor database.
     *
     * @param repos repos object of the repository
     * @param reposMCId String repository-specific monitor context id
     * @param version long monitor version id
     * @param reposMetricIdArray String[] array of repository-specific metric ids
     * @param returnDBName boolean flag whether metric column names should return as the names in
     *            the database
     *
     * @return List of String[3] in a vector. String[3] = metric column name, metric type, metric
     *         ID. If Persistence does not return any metric info list, this function will return
     *         null. An element is null when persistence returned no properties for that metric.
     *
     * @throws com.ibm.wbimonitor.persistence.exceptions.PersistenceException
     * @throws com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException
     * @throws com.ibm.wbimonitor.repository.DataAccessException
     */
    public static List<String[]> getDatamartColumnNamesAndDataTypesForReposMetricIds(RepositoryAccess repos,
                                                                                     String reposMCId,
                                                                                     long version,
                                                                                     String[] reposMetricIdArray,
                                                                                     boolean returnDBName)
                                                                                     throws PersistenceException,
                                                                                            DataAccessException,
                                                                                            MonitorObjectNotFoundException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                        CLASSNAME, "getDatamartColumnNamesAndDataTypesForReposMetricIds(RepositoryAccess repos, String reposMcId, long version, String[] reposMetricIdArray)",
                        "Entry: version=" + version + " reposMcId=" + reposMCId + " version=" +
                        version + " reposMetricIdArray=" + reposMetricIdArray);
        }

        Properties[] metricInfoPropsArray;

        // The returnDBName flag passes straight through to the repository lookup.
        metricInfoPropsArray = repos.getMetricInfoListByMCId(reposMCId,
                                                             version, reposMetricIdArray,
                                                             returnDBName);

        // If no metricInfoListByMCId returned from the API, return null
        if ((metricInfoPropsArray == null) || (metricInfoPropsArray.length == 0))
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME, "getDatamartColumnNamesAndDataTypesForReposMetricIds(RepositoryAccess repos, String reposMcId, long version, String[] reposMetricIdArray)",
                            "Exit: Metric list returned by Persistence is null or empty. Returning null...");
            }

            return null;
        }

        // Capacity is set from the requested id count. Because the loop adds in order 0, 1, 2 and
        // so on, add(i, ...) appends at the end each time. Element i takes its feed id from
        // reposMetricIdArray[i], so the persistence result must match the input order and be no
        // longer than the input array.
        List metricColumnNameAndTypeVect =
            new Vector<String[]>(reposMetricIdArray.length);
        for (int i = 0; i < metricInfoPropsArray.length; i++)
        {
            Properties metricInfoProps = metricInfoPropsArray[i];
            if ((metricInfoProps == null) || (metricInfoProps.isEmpty()))
            {
                // A null placeholder keeps later entries at the same index as their metric ids.
                metricColumnNameAndTypeVect.add(i, null);
            }
            else
            {
                // Each entry holds the column name, the metric type and the feed id. Repository id
                // "/m1/mc1/revenue" gives "revenue" as the third field.
                String[] metricColumnNameAndType = new String[3];

                metricColumnNameAndType[0] =
                    metricInfoProps.getProperty("metricColumnName");
                metricColumnNameAndType[1] =
                    metricInfoProps.getProperty("metricType");
                metricColumnNameAndType[2] =
                    convertReposIdToFeedId(reposMetricIdArray[i]);
                metricColumnNameAndTypeVect.add(i, metricColumnNameAndType);
            }
        }

        // The trace lists only the column name and type of each entry, "NULL" for placeholders.
        if (logger.isLoggable(WsLevel.FINEST))
        {
            StringBuilder sbuf = new StringBuilder();
            sbuf.append("metricColumnNameAndType=[");
            if ((metricColumnNameAndTypeVect != null) &&
                (!metricColumnNameAndTypeVect.isEmpty()))
            {
                Iterator iterator = metricColumnNameAndTypeVect.iterator();
                while (iterator.hasNext())
                {
                    String[] metricColumnNameAndType = (String[]) iterator.next();
                    if (metricColumnNameAndType == null)
                    {
                        sbuf.append("NULL ");
                    }
                    else if (metricColumnNameAndType.length == 0)
                    {
                        sbuf.append("( ) ");
                    }
                    else
                    {
                        sbuf.append("(" + metricColumnNameAndType[0] + "," +
                            metricColumnNameAndType[1] + ") ");
                    }
                }
            }
            sbuf.append("]");
            logger.logp(WsLevel.FINEST,
                        CLASSNAME, "getDatamartColumnNamesAndDataTypesForReposMetricIds(RepositoryAccess repos, String reposMcId, long version, String[] reposMetricIdArray)",
                        sbuf.toString());
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME, "getDatamartColumnNamesAndDataTypesForReposMetricIds(RepositoryAccess repos, String reposMcId, long version, String[] reposMetricIdArray)",
                        "Exit");
        }

        return metricColumnNameAndTypeVect;
    }

    /**
     * Gets an model's name.
     *
     * @param repos RepositoryAccess object.
     * @param modelID String monitor model id.
     * @param versionIdLong long monitor model version id.
     *
     * @return String monitor model name
     *
     * @throws com.ibm.wbimonitor.persistence.exceptions.PersistenceException
     * @throws com.ibm.wbimonitor.repository.DataAccessException
     * @throws com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException
     */
    public static String getModelName(RepositoryAccess repos, String modelID,
                                      long versionIdLong)
                                      throws PersistenceException,
                                             DataAccessException, MonitorObjectNotFoundException
    {
        // The repository expects model ids with a leading slash, so "m1" is looked up as "/m1".
        return repos.getModelNameByModelID("/" + modelID, versionIdLong);
    }

    /**
     * Gets monitor model properties.
     *
     * @param repos RepositoryAccess object
     * @param modelID String monitor model id
     * @param versionIdLong long monitor model version id
     *
     * @return String[] monitor model properties
     * @throws com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException
     * @throws com.ibm.wbimonitor.persistence.exceptions.PersistenceException
     * @throws com.ibm.wbimonitor.repository.DataAccessException
     */
    public static String[] getModelProperties(RepositoryAccess repos,
                                              String modelID,
                                              long versionIdLong)
                                              throws PersistenceException,
                                                     DataAccessException, MonitorObjectNotFoundException
    {
        // Same leading-slash conversion as getModelName; the array layout comes from the
        // repository.
        return repos.getModelPropertiesByModelIDAndVersion("/" + modelID,
                                                           versionIdLong);
    }

    /**
     * Creates a KpiAccess object.
     *
     * @param parameters HashMap
     *
     * @return KpiAccess kPIAccess object
     * @throws java.sql.SQLException
     */
    public static KpiAccess getKpiAccess(HashMap<String, Object> parameters)
        throws SQLException
        {

        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
        {
            logger.logp(com.ibm.websphere.logging.WsLevel.FINER,
                        CLASSNAME, "getKpiAccess(HashMap parameters)",
                        "Entry: parameters=" + parameters);
        }

        // The authorization context is built from the keys that loadSecurityParms puts into the
        // map. Calling that method first gives this one a complete set of keys.
        AuthorizationContext user = new AuthorizationContext();

        // The flag starts true, and a missing userid, userdn or roles key clears it.
        boolean loadSecurityParams = true;
        // "securityEnabled" is stored inverted as the disabled flag. The value must be a Boolean:
        // another type throws ClassCastException, and a null value throws NullPointerException
        // when unboxed.
        if (parameters.containsKey("securityEnabled"))
        {
            user.setSecurityDisabled(!((Boolean) parameters.get("securityEnabled")).booleanValue());
        }

        if (parameters.containsKey("userid"))
        {
            user.setUserId((String) parameters.get("userid"));
        }
        else
            loadSecurityParams = false;

        if (parameters.containsKey("userdn"))
        {
            user.setUserDN((String) parameters.get("userdn"));
        }
        else
            loadSecurityParams = false;

        if (parameters.containsKey("roles"))
        {
            user.setUserRoles((List) parameters.get("roles"));
        }
        else
            loadSecurityParams = false;

        // A missing identity key overrides the explicit flag: securityEnabled true with userid and
        // userdn present but no roles still ends with security disabled.
        if (!loadSecurityParams)
        {
            user.setSecurityDisabled(true);
        }

        // The server context carries only the authorization context built above.
        ServerContext context = new ServerContext();
        context.setAuthorizationContext(user);

        // The KpiAccess constructor declares SQLException, which passes to the caller unchanged.
        KpiAccess kPIAccess = new KpiAccess(context);
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
        {
            logger.logp(com.ibm.websphere.logging.WsLevel.FINER,
                        CLASSNAME, "getKpiAccess(HashMap parameters)",
                        "Exit");
        }

        return kPIAccess;
    }

    /**
     * Creates a KpiPredictionAccess object.
     *
     * @param parameters HashMap
     *
     * @return KpiPredictionAccess KPI Prediction Access object
     * @throws java.sql.SQLException
     */
    public static KpiPredictionAccess getKpiPredictionAccess(HashMap<String, Object> parameters)
        throws SQLException
        {

        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
        {
            logger.logp(com.ibm.websphere.logging.WsLevel.FINER,
                        CLASSNAME, "getKpiPredictionAccess(HashMap parameters)",
                        "Entry: parameters=" + parameters);
        }

        // The parameter handling matches getKpiAccess step for step: securityEnabled is inverted,
        // and any missing identity key forces security off. Only the object built at the end
        // differs.
        AuthorizationContext user = new AuthorizationContext();

        boolean loadSecurityParams = true;
        if (parameters.containsKey("securityEnabled"))
        {
            user.setSecurityDisabled(!((Boolean) parameters.get("securityEnabled")).booleanValue());
        }

        if (parameters.containsKey("userid"))
        {
            user.setUserId((String) parameters.get("userid"));
        }
        else
            loadSecurityParams = false;

        if (parameters.containsKey("userdn"))
        {
            user.setUserDN((String) parameters.get("userdn"));
        }
        else
            loadSecurityParams = false;

        if (parameters.containsKey("roles"))
        {
            user.setUserRoles((List) parameters.get("roles"));
        }
        else
            loadSecurityParams = false;

        // As in getKpiAccess, one missing key among userid, userdn and roles disables security no
        // matter what securityEnabled said.
        if (!loadSecurityParams)
        {
            user.setSecurityDisabled(true);
        }

        ServerContext context = new ServerContext();
        context.setAuthorizationContext(user);

        // The prediction access object receives the same kind of ServerContext as KpiAccess does.
        KpiPredictionAccess kpiPredictionAccess = new KpiPredictionAccess(context);
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
        {
            logger.logp(com.ibm.websphere.logging.WsLevel.FINER,
                        CLASSNAME, "getKpiPredictionAccess(HashMap parameters)",
                        "Exit");
        }

        return kpiPredictionAccess;
    }

    /**
     * Parses filter string and creates a FilterArray object.
     *
     * @param repos RepositoryAccess object
     * @param reposMCId String repository specific MCId
     * @param versionId long monitor model version id
     * @param filterString String filter string in JSON array format.
     *
     * @return FilterArray
     * @throws com.ibm.wbimonitor.rest.exceptions.InvalidFilterInputsException
     * @throws com.ibm.wbimonitor.persistence.exceptions.PersistenceException
     * @throws com.ibm.wbimonitor.repository.DataAccessException
     * @throws com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException
     */
    public static FilterArray parseFilterString(RepositoryAccess repos,
                                                String reposMCId, long versionId, String filterString)
        throws InvalidFilterInputsException, PersistenceException,
        DataAccessException, MonitorObjectNotFoundException
        {

        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
        {
            logger.logp(com.ibm.websphere.logging.WsLevel.FINER,
                        CLASSNAME, "parseFilterString(RepositoryAccess repos, String reposMCId, long versionId, String filterString)",
                        "Entry: reposMCId=" + reposMCId + " versionId=" + versionId +
                            " filterString=" + filterString);
        }

        // Callers get a non-null FilterArray: an empty one for null or blank text and for an empty
        // JSON array.
        FilterArray filterArray = new FilterArray();
        JSONArray filterJSONArray;

        if ((filterString == null) || (filterString.trim().length() <= 0))
        {
            if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
            {
                logger.logp(com.ibm.websphere.logging.WsLevel.FINER,
                            CLASSNAME, "parseFilterString(RepositoryAccess repos, String reposMCId, long versionId, String filterString)",
                            "Exit");
            }

            return filterArray;
        }

        try
        {
            // Malformed JSON makes parse throw IOException, which is turned into
            // InvalidFilterInputsException below.
            filterJSONArray = JSONArray.parse(filterString);
            if ((filterJSONArray == null) || (filterJSONArray.isEmpty()))
            {
                if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
                {
                    logger.logp(com.ibm.websphere.logging.WsLevel.FINER,
                                CLASSNAME, "parseFilterString(RepositoryAccess repos, String reposMCId, long versionId, String filterString)",
                                "Exit");
                }

                return filterArray;
            }
            else
            {
                // The filter elements are built by the shared converter, which also serves JSON
                // arrays that arrive in the request payload.
                filterArray = getFilterArrayFromFilterJSONArray(filterJSONArray, repos,
                                                                reposMCId, versionId);
            }
        }
        catch (IOException ex0)
        {
            FFDCFilter.processException(ex0, "ResourceUtils::parseFilterString", "2679",
                                        new Object[] { repos, reposMCId, Long.valueOf(versionId), filterString });
            throw new InvalidFilterInputsException(ex0);
        }
        catch (ClassCastException ex1)
        {
            FFDCFilter.processException(ex1, "ResourceUtils::parseFilterString", "2680",
                                        new Object[] { repos, reposMCId, Long.valueOf(versionId), filterString });
            throw new InvalidFilterInputsException(ex1);
        }

        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
        {
            logger.logp(com.ibm.websphere.logging.WsLevel.FINER,
                        CLASSNAME, "parseFilterString(RepositoryAccess repos, String reposMCId, long versionId, String filterString)",
                        "Exit");
        }

        return filterArray;
    }

    /**
     * Converts a JSONArray object to a FilterArray object. Metric column names and data types are
     * looked up in the persistence for metrics other than the built-in instance columns.
     *
     * @param filterJSONArray JSONArray
     * @param repos RepositoryAccess
     * @param reposMCId String repository-specific MCId
     * @param versionId long monitor model version id
     *
     * @return FilterArray element
     *
     * @throws com.ibm.wbimonitor.rest.exceptions.InvalidFilterInputsException
     * @throws com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException
     * @throws com.ibm.wbimonitor.persistence.exceptions.PersistenceException
     * @throws com.ibm.wbimonitor.repository.DataAccessException
     */
    public static FilterArray getFilterArrayFromFilterJSONArray
        (JSONArray filterJSONArray, RepositoryAccess repos, String reposMCId,
         long versionId) throws InvalidFilterInputsException,
         PersistenceException, DataAccessException, MonitorObjectNotFoundException
        {
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
        {
            logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME,
                        "getFilterArrayFromFilterJSONArray(JSONArray filterJSONArray, RepositoryAccess repos, String reposMCId, long versionId)",
                        "Entry");
        }

        // An empty or null array yields an empty FilterArray and no repository calls.
        FilterArray filterArray = new FilterArray();
        if ((filterJSONArray == null) || (filterJSONArray.isEmpty()))
        {
            if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
            {
                logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME,
                            "getFilterArrayFromFilterJSONArray(JSONArray filterJSONArray, RepositoryAccess repos, String reposMCId, long versionId)",
                            "Exit");
            }

            return filterArray;
        }

        // Each element must be a JSON object with at least "Filter Metric ID"; elements are
        // appended to the result in input order.
        for (Iterator iterator = filterJSONArray.iterator(); iterator.hasNext();)
        {
            FilterElement filterElement;

            JSONObject filterJSON = (JSONObject) iterator.next();
            // metricId and filterMetricId read the same key. The first drives the column lookup;
            // the second is stored unchanged on the element.
            String metricId = (String) filterJSON.get("Filter Metric ID");
            String columnName = null;
            String columnDataTypeStr = null;
            String filterMetricId = (String) filterJSON.get("Filter Metric ID");

            // A filter without a metric id is rejected before any repository access.
            if (metricId == null)
            {
                throw new InvalidFilterInputsException(
                    Messages.getMessage("CWMDS6118E"));
            }

            /*
             * Built-in instance columns map to fixed column names and types; any other id is
             * looked up as a metric of the monitoring context.
             */
            if ((metricId != null) &&
                (metricId.equalsIgnoreCase("COMPLETED")))
            {
                // Built-in ids match ignoring case, so "completed" and "Completed" both map to the
                // COMPLETED column with type boolean.
                columnName = "COMPLETED";
                columnDataTypeStr = "boolean";
            }
            else if ((metricId != null) && (metricId.equalsIgnoreCase("MCIID")))
            {
                // The instance id column, typed as integer.
                columnName = "MCIID";
                columnDataTypeStr = "integer";
            }
            else if ((metricId != null) &&
                     (metricId.equalsIgnoreCase("PARENT_MCIID")))
            {
                // The parent instance id column, also typed as integer.
                columnName =
                    "PARENT_MCIID";
                columnDataTypeStr = "integer";
            }
            else if ((metricId != null) &&
                     (metricId.equalsIgnoreCase("MONITOR_MODEL_VERSION")))
            {
                // The external id MONITOR_MODEL_VERSION maps to a column with a different name,
                // VERSION.
                columnName = "VERSION";
                columnDataTypeStr = "integer";
            }
            else
            {
                // Builds the repository metric id under the monitoring context: reposMCId
                // "/m1/mc1" and metricId "revenue" give "/m1/mc1/revenue".
                String reposMetricId =
                    ResourceUtils.convertURIIdToReposId(reposMCId, metricId);

                String[] metricIdSet = new String[1];
                metricIdSet[0] = reposMetricId;

                // A one-element lookup with returnDBName true, so the column name comes back in
                // its database form.
                List metricColumnNameAndTypeVect =
                    getDatamartColumnNamesAndDataTypesForReposMetricIds(repos,
                                                                        reposMCId, versionId, metricIdSet, true);

                // No metric info at all means the id is not a metric of this context. The message
                // text and the id are joined by plain concatenation here.
                if (metricColumnNameAndTypeVect == null ||
                    metricColumnNameAndTypeVect.isEmpty())
                {
                    throw new InvalidFilterInputsException(
                        Messages.getMessage("CWMDS6119E") +
                            metricId);
                }
                else
                {
                    // Only one id was requested, so element 0 is its entry.
                    String[] metricColumnNameAndType =
                        (String[]) metricColumnNameAndTypeVect.get(0);

                    // A null entry means persistence returned empty properties for the id; this
                    // path formats the id into the message text instead of appending it.
                    if ((metricColumnNameAndType == null) ||
                        (metricColumnNameAndType.length == 0))
                    {
                        throw new InvalidFilterInputsException(
                            MessageFormat.format(Messages.getMessage("CWMDS6119E"),
                                                 (Object[]) new String[] { metricId }));
                    }
                    else
                    {
                        // Column name and data type are taken from the lookup result; the third
                        // field, the feed id, is not needed here.
                        columnName = metricColumnNameAndType[0];
                        columnDataTypeStr = metricColumnNameAndType[1];
                    }
                }
            }

            // Required
            String operator =
                (String) filterJSON.get("Filter Operator");
            // Optional
            Object caseSensitiveObject =
                filterJSON.get("Case Sensitive");
            // "Case Sensitive" defaults to true. A Boolean is honored, and a string counts only if
            // it is "true" or "false" in any case: "FALSE" gives false, "no" gives true, and a
            // number gives true.
            boolean caseSensitive = true;
            if (caseSensitiveObject == null)
            {
                caseSensitive = true;
            }
            else if (caseSensitiveObject instanceof Boolean)
            {
                caseSensitive = ((Boolean) caseSensitiveObject).booleanValue();
            }
            else if (caseSensitiveObject instanceof String)
            {
                String caseSensitiveStr = (String) caseSensitiveObject;
                if ((caseSensitiveStr == null) ||
                    ((!caseSensitiveStr.equalsIgnoreCase("true")) &&
                    (!caseSensitiveStr.equalsIgnoreCase("false"))))
                {
                    caseSensitive = true;
                }
                else
                {
                    // Boolean parsing of the string treats "true" in any case as true; the check
                    // above has already limited the text to the two words.
                    caseSensitive = new Boolean(caseSensitiveStr).booleanValue();
                }
            }
            else
            {
                caseSensitive = true;
            }

            // "Filter Value" decides the operands. null leaves none; a string gives one operand;
            // an array gives a list of strings; an object gives a time-period specification; any
            // other scalar gives its toString form.
            Object value =
                filterJSON.get("Filter Value");
            // The operator is taken as given and is not validated here.
            filterElement = new FilterElement(
                                              columnName, operator, columnDataTypeStr);
            filterElement.setCaseSensitive(caseSensitive);
            filterElement.setMetricId(filterMetricId);

            List operandList = new ArrayList();
            if (value == null)
            {
                // Operands stay null rather than an empty list, so "no value" differs from an
                // empty array, which gives an empty list.
                filterElement.setOperands(null);
            }
            else if (value instanceof String)
            {
                // A single string value becomes a one-element operand list.
                operandList.add((String) value);
                filterElement.setOperands(operandList);
            }
            else if ((value instanceof JSONArray))
            {
                // Each array element becomes one operand, in order.
                JSONArray valueJSONArray = (JSONArray) value;

                Iterator valueJSONArrayIterator = valueJSONArray.iterator();
                while (valueJSONArrayIterator.hasNext())
                {
                    Object valueElementObject = valueJSONArrayIterator.next();
                    // Null elements are skipped, so ["a", null, 3] gives the operands "a" and "3".
                    if (valueElementObject == null)
                    {
                        continue;
                    }
                    else if (valueElementObject instanceof String)
                    {
                        operandList.add((String) valueElementObject);
                    }
                    else if (valueElementObject instanceof Number)
                    {
                        // Numbers are stored in their toString form, so operands are always
                        // strings.
                        operandList.add(((Number) valueElementObject).toString());
                    }
                    else if (valueElementObject instanceof Boolean)
                    {
                        // Booleans become "true" or "false".
                        operandList.add(((Boolean) valueElementObject).toString());
                    }
                    else
                    {
                        /* Exception if element value is not a String, a Number, a Boolean or null */
                        throw new InvalidFilterInputsException(
                            Messages.getMessage("CWMDS6132E"));
                    }
                }

                filterElement.setOperands(operandList);
            }
            else if (value instanceof JSONObject)
            {
                // An object value describes a time period; its "Time Period Method" key is
                // required, and its other keys are read according to that method.
                JSONObject timeMethodObject = (JSONObject) value;

                Object object =
                    timeMethodObject.get("Time Period Method");
                String timeMethod = null;
                if (object == null)
                {
                    /* When timeperiodMethod is not available, exception will be thrown */
                    throw new InvalidFilterInputsException(
                        Messages.getMessage("CWMDS6120E"));
                }
                else
                {
                    // The method must be a string; another type throws ClassCastException, which
                    // parseFilterString turns into invalid filter input.
                    timeMethod = (String) object;
                    filterElement.setTimePeriodType(timeMethod);
                }

                /*
                 * Timezone set up. If repeatingPeriodTimeZone is not available then this
                 * timezone is set from fixedPeriodTimeZone parm.
                 */
                String timeZone = null;
                // The repeating-period zone wins when both are given, and the fixed-period zone is
                // the fallback. When neither is present the element's zone string is not set.
                object =
                    timeMethodObject.get("Repeating Period Timezone");
                if (object == null)
                {
                    object =
                        timeMethodObject.get("Fixed Period Timezone");
                }
                if (object != null)
                {
                    timeZone = (String) object;
                    filterElement.setTimeZoneStr(timeZone);
                }

                // Method names match ignoring case. An unrecognised method sets only the period
                // type and zone and no period fields.
                if (timeMethod.equalsIgnoreCase("repeatingPeriod"))
                {
                    String periodType =
                        (String) timeMethodObject.get("Repeating Period Duration");
                    String periodBasis =
                        (String) timeMethodObject.get("Repeating Period Basis");
                    // Duration and basis are stored as given, null when absent.
                    filterElement.setRepeatingPeriodType(periodType);
                    filterElement.setRepeatingPeriodBasis(periodBasis);
                }

                else if (timeMethod.equalsIgnoreCase("rollingPeriod"))
                {
                    // The rolling quantity is kept as a string: 7 becomes "7", "7" stays "7", and
                    // absence gives null. Any other type, such as a Boolean, is rejected.
                    Object quantityObject =
                        timeMethodObject.get("Rolling Period Quantity");
                    if (quantityObject == null)
                    {
                        filterElement.setRollingQuantityStr(null);
                    }
                    else if (quantityObject instanceof String)
                    {
                        filterElement.setRollingQuantityStr((String) quantityObject);
                    }
                    else if (quantityObject instanceof Number)
                    {
                        filterElement.setRollingQuantityStr(((Number) quantityObject).toString());
                    }
                    else
                    {
                        /*
                         * Exception if rolling period quantity is mis-type
                         */
                        throw new InvalidFilterInputsException(
                            Messages.getMessage("CWMDS6111E"));
                    }
                    String durationType =
                        (String) timeMethodObject.get("Rolling Period Duration");
                    // The rolling duration is stored as given; it is not validated here.
                    filterElement.setRollingDuration(durationType);
                }

                else if (timeMethod.equalsIgnoreCase("fixedPeriod"))
                {
                    String startTime =
                        (String) timeMethodObject.get("Fixed Period Start");
                    String endTime =
                        (String) timeMethodObject.get("Fixed Period End");
                    // Fixed start and end are stored as unparsed strings.
                    filterElement.setStartDateStr(startTime);
                    filterElement.setEndDateStr(endTime);
                }
            }
            else
            {
                // Other scalars, such as a bare number or Boolean, become a single string operand:
                // true gives "true".
                operandList.add(value.toString());
                filterElement.setOperands(operandList);
            }

            // The element is appended to the list held by the FilterArray itself.
            filterArray.getFilterList().add(filterElement);
        }

        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER))
        {
            logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME,
                        "getFilterArrayFromFilterJSONArray(JSONArray filterJSONArray, RepositoryAccess repos, String reposMCId, long versionId)",
                        "Exit");
        }

        return filterArray;
    }

    /**
     * Returns the user defined XPath function information of a monitor model: the set of
     * XPathFunctionSignature objects, the prefix to namespace map and the namespace to prefixes map.
     *
     * @param repos RepositoryAccess object
     * @param modelId String monitor model id
     * @param version long monitor version id
     *
     * @return HashMap of information includes the follow 3 parts : 1. XPathFunctionSignatureSet
     *         (Set) key = XPATH_FUNCTION_SIGNATUR_SET value = an Set of XPathFunctionSignature 2.
     *         prefixToNamespaceMap (Map) key =PREFIX_TO_NAMESPACE_MAP value = a Map of key prefix
     *         and value namespace 3. namespaceToPrefixesMap (Map) key = NAMESPACE_TO_PREFIXES_MAP
     *         value = a Map of key namespace and value prefixes. All values are null when the
     *         model has no XPath function groups.
     *
     * @throws java.sql.SQLException
     * @throws com.ibm.wbimonitor.repository.DataAccessException
     * @throws com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException
     * @throws java.lang.InstantiationException
     * @throws java.lang.ClassNotFoundException
     * @throws java.lang.IllegalAccessException
     * @throws com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionAssistException
     */
    public static HashMap<String, Object> getUDFInfoList(RepositoryAccess repos,
                                                         String modelId, long version) throws SQLException,
                                                                                              DataAccessException,
                                                                                              MonitorObjectNotFoundException,
                                                                                              InstantiationException,
                                                                                              ClassNotFoundException,
                                                                                              IllegalAccessException,
                                                                                              XPathFunctionAssistException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME, "getUDFLoaderInfoList(RepositoryAccess repos, String modelid, long version)",
                        "Entry: modelId=" + modelId + " version=" + version);
        }

        HashMap<String, Object> hashMap = new HashMap<String, Object>();

        // The class loader is built for this model version, with the thread's context class loader
        // as its parent, and supplies the model's XPath function assist.
        MonitorUDFClassLoader monitorUDFClassLoader =
            new MonitorUDFClassLoader(repos, modelId, version, Thread
                .currentThread().getContextClassLoader());

        IXPathFunctionAssist customXPathFunctionAssist =
            monitorUDFClassLoader.getXPathFunctionAssist();

        // A null or empty namespace map means the model has no function groups.
        Map namespaceForPrefixMap =
            customXPathFunctionAssist.getNamespacesForXPathFunctionGroup();

        if ((namespaceForPrefixMap == null) || (namespaceForPrefixMap.isEmpty()))
        {
            // All three keys are still present, with null values, so callers can read them without
            // first checking containsKey.
            hashMap.put(XPATH_FUNCTION_SIGNATUR_SET, null);
            hashMap.put(PREFIX_TO_NAMESPACE_MAP, null);
            hashMap.put(NAMESPACE_TO_PREFIXES_MAP, null);
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getUDFLoaderInfoList(RepositoryAccess repos, String modelid, long version)",
                            "Exit: retVal=nullArray");
            }

            return hashMap;
        }
        else
        {
            // Signatures are fetched with the server's default locale, not the request locale.
            Set udfSignatureSet =
                customXPathFunctionAssist.getSignatures(namespaceForPrefixMap,
                                                        Locale.getDefault());
            Map prefixToNamespaceMap =
                customXPathFunctionAssist
                    .getNamespaceForPrefix();
            Map namespaceToPrefixesMap =
                customXPathFunctionAssist
                    .getPrefixesForNamespace();

            // The three values come from the same function assist, so they describe one and the
            // same set of function groups.
            hashMap.put(XPATH_FUNCTION_SIGNATUR_SET, udfSignatureSet);
            hashMap.put(PREFIX_TO_NAMESPACE_MAP, prefixToNamespaceMap);
            hashMap.put(NAMESPACE_TO_PREFIXES_MAP, namespaceToPrefixesMap);

            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getUDFLoaderInfoList(RepositoryAccess repos, String modelid, long version)",
                            "Exit");
            }

            return hashMap;
        }
    }

    /**
     * Creates a GlobalizationInfo object for a REST API, which includes 2 objects : Locale and
     * TimeZoneInfo. Both objects are retrieved from Map parameters and JSON payload.
     *
     * @param parameters HashMap<String, Object>
     * @param payload JSONArtifact. (JSONObject or JSONArray)
     *
     * @return GlobalizationInfo
     *
     * @throws com.ibm.wbimonitor.rest.exceptions.InvalidPayloadException
     */
    public static GlobalizationInfo getG11NInfo(HashMap<String, Object> parameters,
                                                JSONArtifact payload) throws InvalidPayloadException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getG11NInfo(HashMap<String, Object> parameters, JSONObject payload)",
                        "Entry");
        }

        /*
         * Global parm locale is retrieved from parameters.
         */
        Locale locale = getLocale(parameters);

        /*
         * Timezone parm intRawOffset and timezoneID are retrieved from parameters.
         */
        Integer intRawOffset = getTimezoneOffset(parameters);
        // The helper returns a two-element list: index 0 holds the TimeZone and index 1 its id
        // string.
        List timeZoneFromOffset =
            GlobalizationUtils.getTimeZoneFromOffset(intRawOffset);
        TimeZone timezone = (TimeZone) timeZoneFromOffset.get(0);
        String timeZoneID = (String) timeZoneFromOffset.get(1);

        GlobalizationInfo g11nInfo = new GlobalizationInfo(locale, timezone);
        g11nInfo.setTimezoneID(timeZoneID);

        // Per-metric settings come only from a JSON object payload. A JSON array or a null payload
        // yields just the locale and time zone.
        if (((payload != null) && (payload instanceof JSONObject)))
        {
            // Each of the three entries must be a JSON array if present; another type throws
            // ClassCastException.
            JSONArray metricsArray =
                (JSONArray) ((JSONObject) payload).get("Metrics");
            JSONArray currencyArray =
                (JSONArray) ((JSONObject) payload).get("Currency");
            JSONArray decimalArray =
                (JSONArray) ((JSONObject) payload).get("Decimal");

            // If Currency isn't set in the payload, default it to an array of nulls
            if ((metricsArray != null) && (!metricsArray.isEmpty())
                && ((currencyArray == null) || (currencyArray.isEmpty())))
            {
                // The null padding gives the currency array the size of the metrics array, so the
                // size check below passes and every metric takes the decimal branch.
                currencyArray = new JSONArray(metricsArray.size());

                for (int i = 0; i < metricsArray.size(); i++)
                {
                    currencyArray.add(i, null);
                }
            }

            // If Decimal isn't set in the payload, default it to an array of -1's
            if ((metricsArray != null) && (!metricsArray.isEmpty())
                && ((decimalArray == null) || (decimalArray.isEmpty())))
            {
                // The -1 padding gives the decimal array the size of the metrics array, as for the
                // currency padding.
                decimalArray = new JSONArray(metricsArray.size());

                for (int i = 0; i < metricsArray.size(); i++)
                {
                    // A negative value indicates no decimal rounding is requested
                    decimalArray.add(i, Integer.valueOf(-1));
                }
            }

            /* per-metric settings are only applied when all 3 arrays are present */
            if ((metricsArray != null) && (!metricsArray.isEmpty()) &&
                (currencyArray != null) && (!currencyArray.isEmpty()) &&
                (decimalArray != null) && (!decimalArray.isEmpty()))
            {
                // Arrays supplied by the caller must match the metrics count: three metrics with
                // two currency entries are rejected.
                if ((metricsArray.size() != currencyArray.size()) ||
                    (metricsArray.size() != decimalArray.size()))
                {
                    /*
                     * Throw InvalidPayloadException if parms' sizes are not the same.
                     */
                    throw new InvalidPayloadException(
                        Messages.getMessage("CWMDS6133E"));
                }

                // Each metric gets one MetricGlobalizationInfo, in array order. Example: Metrics
                // ["rev","cnt"], no Currency, Decimal [2,"0"] gives rev with 2 decimals and cnt
                // with 0.
                int size = metricsArray.size();
                for (int i = 0; i < size; i++)
                {
                    String metricID = (String) (metricsArray.get(i));
                    String currencyUnit = (String) (currencyArray.get(i));
                    Object numDecimalObj = decimalArray.get(i);
                    long numDecimal = -1;

                    // A blank metric id or a null decimal entry is rejected. A null currency entry
                    // is allowed and selects the decimal branch.
                    if ((metricID == null) || (metricID.trim().length() == 0) ||
                        (numDecimalObj == null))
                    {
                        /* metricID or numDecimal should never be null */
                        throw new InvalidPayloadException(
                            Messages.getMessage("CWMDS6134E"));
                    }

                    // Without a currency the decimal count is used. A Number is truncated by
                    // longValue, so 2.7 gives 2, and a String is parsed with parseLong. "two"
                    // throws NumberFormatException, which is not caught here, and any other type
                    // throws ClassCastException.
                    if (currencyUnit == null)
                    {
                        if (numDecimalObj instanceof Number)
                            numDecimal = ((Number) numDecimalObj).longValue();
                        else
                            numDecimal = Long.parseLong((String) numDecimalObj);

                        MetricGlobalizationInfo mInfo = new MetricGlobalizationInfo(
                                                                                    metricID, false,
                                                                                    numDecimal);
                        g11nInfo.addG11NInfo(mInfo);
                    }
                    else
                    {
                        // With a currency unit the metric is flagged as currency, and its decimal
                        // entry is not read.
                        MetricGlobalizationInfo mInfo = new MetricGlobalizationInfo(
                                                                                    metricID, true,
                                                                                    currencyUnit);
                        g11nInfo.addG11NInfo(mInfo);
                    }
                }
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getG11NInfo(HashMap<String, Object> parameters, JSONObject payload)",
                        "Exit");
        }

        return g11nInfo;
    }

    /**
     * Retrieves Time Zone Offset from Map parameters.
     *
     * @param parameters HashMap<String,Object>.
     *
     * @return Integer the Offset resides in Map parameters.
     */
    public static Integer getTimezoneOffset(HashMap<String, Object> parameters)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getTimezoneOffset(HashMap<String, Object> parameters)",
                        "Entry");
        }

        // Null is returned when the map is null, the key is missing, or the value is not a Long,
        // Integer or String.
        Integer intRawOffset = null;
        if ((parameters != null) &&
            (parameters.containsKey("Time Zone Offset")))
        {
            Object tzoObject = parameters.get("Time Zone Offset");
            if (tzoObject instanceof Long)
            {
                // A Long is narrowed with intValue, so a value outside the int range wraps around.
                intRawOffset = new Integer(((Long) tzoObject).intValue());
            }
            else if (tzoObject instanceof Integer)
            {
                intRawOffset = (Integer) tzoObject;
            }
            else if (tzoObject instanceof String)
            {
                try
                {
                    // A string such as "-18000000" is parsed as a decimal integer.
                    intRawOffset = new Integer((String) tzoObject);
                }
                catch (NumberFormatException ex0)
                {
                    FFDCFilter.processException(ex0,
                                                "ResourceUtils::getTimezoneOffset", "2681",
                                                new Object[] { parameters });

                    if (logger.isLoggable(WsLevel.FINER))
                    {
                        logger.logp(WsLevel.FINER,
                                    CLASSNAME, "getTimezoneOffset(HashMap<String, Object> parameters)",
                                    "Timezone offset is not a valid number. Using the server default raw timezone offset.");
                    }
                    // Only an unparseable string falls back to the server zone's raw offset, which
                    // the JDK and ICU give in milliseconds; a missing key still gives null.
                    intRawOffset = TimeZone.getDefault().getRawOffset();
                }
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getTimezoneOffset(HashMap<String, Object> parameters)",
                        "Exit: retVal=" + intRawOffset);
        }

        return intRawOffset;
    }

    /**
     * Returns whether or not to display the metrics. Metrics will be collapsed when the map does
     * not contain an appropriate displaymetrics parameter. The metrics will be displayed if the
     * parameter contains String "true".
     *
     * @param parameters HashMap<String,Object>.
     *
     * @return boolean the metric display information.
     */
    public static boolean getDisplayMetrics(HashMap<String, Object> parameters)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getDisplayMetrics(HashMap<String, Object> parameters)",
                        "Entry");
        }

        // The default is false, and parameters must not be null because containsKey is called on
        // it directly.
        boolean displaymetrics = false;

        if (parameters.containsKey("displaymetrics"))
        {
            Object displaymetricsObj = parameters.get("displaymetrics");
            if (displaymetricsObj instanceof Boolean)
            {
                // A Boolean value is used as is.
                displaymetrics = ((Boolean) displaymetricsObj).booleanValue();
            }
            else
            {
                try
                {
                    // String parsing treats only "true", in any case, as true, so "yes" gives
                    // false and a null value gives false. A value of another type fails the cast,
                    // and the catch below sets false.
                    displaymetrics =
                        (Boolean.valueOf((String) parameters.get("displaymetrics"))).booleanValue();
                }
                catch (ClassCastException ex0)
                {
                    FFDCFilter.processException(ex0,
                                                "ResourceUtils::getDisplayMetrics", "2682", new Object[] { parameters });

                    if (logger.isLoggable(WsLevel.WARNING))
                    {
                        logger.logp(WsLevel.WARNING, CLASSNAME, "getDisplayMetrics(HashMap<String, Object> parameters)",
                                    "displaymetrics parameter value is not a boolean nor a String with valid boolean value. Use the default value false.");
                    }
                    displaymetrics = false;
                }
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getDisplayMetrics(HashMap<String, Object> parameters)",
                        "Exit: retVal=" + displaymetrics);
        }

        return displaymetrics;
    }

    /**
     * Returns whether or not to get subsequent child processes or activities. If this parameter is
     * not specified, the default is true.
     *
     * @param parameters HashMap<String,Object>.
     *
     * @return boolean the returnchildren information.
     */
    public static boolean getReturnChildren(HashMap<String, Object> parameters)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getReturnChildren(HashMap<String, Object> parameters)",
                        "Entry");
        }

        // The default is true. This is the only one of these boolean readers, apart from
        // getReturnCount, that defaults to true.
        boolean returnchildren = true;

        if (parameters.containsKey("returnchildren"))
        {
            Object returnchildrenObj = parameters.get("returnchildren");
            if (returnchildrenObj instanceof Boolean)
            {
                returnchildren = ((Boolean) returnchildrenObj).booleanValue();
            }
            else
            {
                try
                {
                    // Any string other than "true", in any case, turns the default true into
                    // false, so "yes" gives false.
                    returnchildren =
                        (Boolean.valueOf((String) parameters.get("returnchildren"))).booleanValue();
                }
                catch (ClassCastException ex0)
                {
                    // On a value of another type the variable is not reassigned, so the result
                    // stays true.
                    FFDCFilter.processException(ex0,
                                                "ResourceUtils::getReturnChildren", "2683", new Object[] { parameters });

                    if (logger.isLoggable(WsLevel.WARNING))
                    {
                        logger.logp(WsLevel.WARNING, CLASSNAME, "getReturnChildren(HashMap<String, Object> parameters)",
                                    "returnchildren parameter value is not a boolean nor a String with valid boolean value. Use the default value false.");
                    }
                }
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getReturnChildren(HashMap<String, Object> parameters)",
                        "Exit: retVal=" + returnchildren);
        }

        return returnchildren;
    }


    /**
     * Returns whether or not to show all child levels. If this parameter is
     * not set, the default is false.
     *
     * @param parameters HashMap<String,Object>.
     *
     * @return boolean the allChildLevels information.
     */
    public static boolean getAllChildLevels(HashMap<String, Object> parameters)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getAllChildLevels(HashMap<String, Object> parameters)",
                        "Entry");
        }

        boolean allchildlevels = false;

        // The key is camel case, "allChildLevels", unlike most other keys read here; the lookup is
        // case-sensitive.
        if (parameters.containsKey("allChildLevels"))
        {
            Object allchildlevelsObj = parameters.get("allChildLevels");
            if (allchildlevelsObj instanceof Boolean)
            {
                allchildlevels = ((Boolean) allchildlevelsObj).booleanValue();
            }
            else
            {
                try
                {
                    // Only "true", in any case, gives true; a value of another type falls back to
                    // false in the catch.
                    allchildlevels =
                        (Boolean.valueOf((String) parameters.get("allChildLevels"))).booleanValue();
                }
                catch (ClassCastException ex0)
                {
                    FFDCFilter.processException(ex0,
                                                "ResourceUtils::getAllChildLevels", "2684", new Object[] { parameters });

                    if (logger.isLoggable(WsLevel.WARNING))
                    {
                        logger.logp(WsLevel.WARNING, CLASSNAME, "getAllChildLevels(HashMap<String, Object> parameters)",
                                    "allChildLevels parameter value is not a boolean nor a String with valid boolean value. Use the default value false.");
                    }
                    allchildlevels = false;
                }
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getAllChildLevels(HashMap<String, Object> parameters)",
                        "Exit: retVal=" + allchildlevels);
        }

        return allchildlevels;
    }

    /**
     * Create ICU timezone object based on given parameters.
     *
     * @param parameters HashMap<String, Object> all parameters
     *
     * @return TimeZone time zone object open to the user
     */
    public static TimeZone getICUTimeZone(HashMap<String, Object> parameters)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                        CLASSNAME, "getICUTimeZone(HashMap<String, Object> parameters)",
                        "Entry");
        }

        // The fallback is a GMT zone when the map has no "Time Zone" entry.
        TimeZone timezone = TimeZone.getTimeZone("GMT-0");
        if (parameters != null &&
            parameters.containsKey("Time Zone"))
        {
            // The value must be a String id; a TimeZone object throws ClassCastException here,
            // whereas getTimeZone accepts one.
            timezone = TimeZone.getTimeZone((String) parameters.get("Time Zone"));
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getICUTimeZone(HashMap<String, Object> parameters)",
                        "Exit: retVal=TimeZone(" + timezone.getID() + ")");
        }

        return timezone;
    }

    /**
     * Get java timezone object based on given parameters with TimeZone ID
     *
     * @param parameters HashMap<String, Object> all parameters
     *
     * @return TimeZone java time zone object open to the user
     */
    public static java.util.TimeZone getTimeZone(HashMap<String, Object> parameters)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getTimeZoneParm(HashMap<String, Object> parameters)",
                        "Entry");
        }

        // The fallback is the server's default zone, unlike getICUTimeZone, whose fallback is GMT.
        java.util.TimeZone timezone = java.util.TimeZone.getDefault();
        String requestedID = null;
        if (parameters != null &&
            parameters.containsKey("Time Zone"))
        {
            Object obj = parameters.get("Time Zone");
            if (obj instanceof String)
            {
                // For an id it does not recognise, java.util.TimeZone.getTimeZone returns GMT, so
                // an unknown id gives GMT rather than the server default.
                timezone = java.util.TimeZone.getTimeZone((String) obj);
                requestedID = timezone.getID();
            }
            else if (obj instanceof java.util.TimeZone)
            {
                // A TimeZone object stored in the map is used as is.
                timezone = (java.util.TimeZone) obj;
                // requestedID is used only in the trace; it stays null when the default zone is
                // used or the value is of another type.
                requestedID = timezone.getID();
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getTimeZoneParm(HashMap<String, Object> parameters)",
                        "Exit: retVal=java.util.TimeZone(" + requestedID + ")");
        }

        return timezone;
    }

    /**
     * Return sort column and orders from argument parameters. A missing sort order defaults to
     * ascending.
     */
    public static String[][] getSortColumnsAndOrders(HashMap<String, Object> parameters) throws InvalidInputException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME, "getSortColumnsAndOrders()",
                        "Entry");
        }

        String[][] sortColumnsAndOrders = null;
        if (parameters != null && parameters.containsKey("Sort"))
        {
            // The value must be a String[][] in which each row holds at least a column and an
            // order.
            sortColumnsAndOrders = (String[][]) parameters.get("Sort");
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME, "getSortColumnsAndOrders()",
                            "Parameter map has sort columns.");
            }

            if (sortColumnsAndOrders != null && sortColumnsAndOrders.length > 0)
            {
                for (int i = 0; i < sortColumnsAndOrders.length; i++)
                {
                    // The missing order is filled in the caller's own array, so the default is
                    // also visible through the parameters map afterwards.
                    if (sortColumnsAndOrders[i][1] == null)
                    {
                        sortColumnsAndOrders[i][1] = "asc";
                    }

                    // Orders are compared ignoring case and kept as given:
                    // {{"name",null},{"date","DESC"}} becomes {{"name","asc"},{"date","DESC"}},
                    // while "up" is rejected.
                    if (sortColumnsAndOrders[i][1] == null ||
                        (!sortColumnsAndOrders[i][1].equalsIgnoreCase("asc") && !sortColumnsAndOrders[i][1].equalsIgnoreCase("desc")))
                    {
                        if (logger.isLoggable(WsLevel.FINER))
                        {
                            logger.logp(WsLevel.FINER, CLASSNAME, "getSortColumnsAndOrders()",
                                        "Parameter map does not contain a valid sort order.");
                        }
                        throw new InvalidInputException(
                            Messages.getMessage("CWMDS6139E"));
                    }
                }
            }
        }
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME, "getSortColumnsAndOrders()",
                        "Exit");
        }

        return sortColumnsAndOrders;
    }

    /**
     * Returns the sort column named by the SortBy parameter, or null when none is given.
     */
    public static String getSortColumn(HashMap<String, Object> parameters)
    {
        // The value must be a String; a null map or a missing key gives null.
        return parameters == null ? null : (String) parameters.get(RestConstants.SORTBY);
    }

    /**
     * Returns the sort order given by the Order parameter, or sortOrder when none is given.
     */
    public static String getSortOrder(HashMap<String, Object> parameters, String sortOrder)
    {
        Object order = parameters == null ? null : parameters.get(RestConstants.SORTORDER);
        // The default applies only when the value is missing or null; an empty string is returned
        // as is.
        return order == null ? sortOrder : (String) order;
    }

    /**
     * Retrieves page number from Map parameters.
     *
     * @param parameters HashMap<String,Object>.
     *
     * @return int page number
     */
    public static int getPageNumber(HashMap<String, Object> parameters)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getPageNumber(HashMap<String, Object> parameters)",
                        "Entry");
        }

        // Strings are parsed as decimal integers, and other values must be Numbers, truncated by
        // intValue so 2.9 gives 2. A value of another type throws ClassCastException.
        Integer pageNum = null;
        if ((parameters != null) &&
            (parameters.containsKey("Page")))
        {
            Object pageObj = parameters.get("Page");
            if (pageObj != null)
            {
                if (pageObj instanceof String)
                {
                    try
                    {
                        pageNum = Integer.valueOf((String) pageObj);
                    }
                    catch (NumberFormatException ex0)
                    {
                        FFDCFilter.processException(ex0,
                                                    "ResourceUtils::getPageNumber", "2685", new Object[] { parameters });

                        if (logger.isLoggable(WsLevel.WARNING))
                        {
                            logger.logp(WsLevel.WARNING, CLASSNAME,
                                        "getPageNumber(HashMap<String, Object> parameters)",
                                        null, ex0);
                        }
                        // An unparseable string falls back to the default like a missing key.
                        pageNum = null;
                    }
                }
                else
                {
                    pageNum = new Integer(((Number) pageObj).intValue());
                }
            }
        }

        // Default Value is 1
        if (pageNum == null)
        {
            // The default first page.
            pageNum = new Integer(1);

            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getPageNumber(HashMap<String, Object> parameters)",
                            "Using default page number");
            }
        }

        int retVal = pageNum.intValue();
        // -1 passes through as ALL_RECORDS, and any other value below 1, such as 0 or -5, becomes
        // page 1.
        if (retVal == ALL_RECORDS)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getPageNumber(HashMap<String, Object> parameters)",
                            "Exit: retVal=" + ALL_RECORDS);
            }
            return ALL_RECORDS;
        }
        else if (retVal < 1)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getPageNumber(HashMap<String, Object> parameters)",
                            "Exit: retVal=1");
            }
            return 1;
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getPageNumber(HashMap<String, Object> parameters)",
                        "Exit: retVal=" + retVal);
        }

        return retVal;
    }

    /**
     * Retrieves page size from Map parameters.
     *
     * @param parameters HashMap<String,Object>. If the size is less than 1 or not available, the
     *            returned value will be the default page size.
     * @param pageSize int default page size
     *
     * @return int page size
     */
    public static int getPageSize(HashMap<String, Object> parameters, int pageSize)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getPageSize(HashMap<String, Object> parameters, int defaultPageSize)",
                        "Entry");
        }

        // Parsing follows getPageNumber: decimal strings, Numbers truncated by intValue, and an
        // unparseable string treated as absent.
        Integer pageSizeInt = null;
        if ((parameters != null) &&
            (parameters.containsKey("PageSize")))
        {
            Object pageSizeObj = parameters.get("PageSize");

            if (pageSizeObj != null)
            {
                if (pageSizeObj instanceof String)
                {
                    try
                    {
                        pageSizeInt = Integer.valueOf((String) pageSizeObj);
                    }
                    catch (NumberFormatException ex0)
                    {
                        FFDCFilter.processException(ex0,
                                                    "ResourceUtils::getPageSize", "2686", new Object[] { parameters, Integer.valueOf(pageSize) });

                        if (logger.isLoggable(WsLevel.WARNING))
                        {
                            logger.logp(WsLevel.WARNING, CLASSNAME,
                                        "getPageSize(HashMap<String, Object> parameters, int defaultPageSize)",
                                        null, ex0);
                        }
                        pageSizeInt = null;
                    }
                }
                else
                {
                    pageSizeInt = new Integer(((Number) pageSizeObj).intValue());
                }
            }
        }

        // Default Value is pageSize
        if (pageSizeInt == null)
        {
            // The caller's default is used when the key is missing or its value is unusable.
            pageSizeInt = new Integer(pageSize);

            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getPageSize(HashMap<String, Object> parameters, int defaultPageSize)",
                            "Using default page size:" + pageSize);
            }
        }

        // Values below 1, including -1, are replaced by the caller's default, which is itself not
        // checked: with the default 0, "abc" and "0" both give 0, while "25" gives 25.
        if (pageSizeInt.intValue() < 1)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER,
                            CLASSNAME, "getPageSize(HashMap<String, Object> parameters, int defaultPageSize)",
                            "Exit: retVal=" + pageSize);
            }
            return pageSize;
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                        CLASSNAME, "getPageSize(HashMap<String, Object> parameters, int defaultPageSize)",
                        "Exit: retVal=" + pageSizeInt.intValue());
        }

        return pageSizeInt.intValue();
    }

    /**
     * Retrieves instance number from Map parameters.
     *
     * @param parameters HashMap<String,Object>.
     *
     * @return int instance number. Returns -1 when instance number is not available
     */
    public static int getInstanceNumber(HashMap<String, Object> parameters)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getInstanceNumber(HashMap<String, Object> parameters)",
                        "Entry");
        }

        // Parsing follows getPageNumber, but a missing or unparseable value gives -1 instead of a
        // default.
        Integer instanceNum = null;
        if ((parameters != null) &&
            (parameters.containsKey("Instance")))
        {
            Object instanceObj = parameters.get("Instance");
            if (instanceObj != null)
            {
                if (instanceObj instanceof String)
                {
                    try
                    {
                        instanceNum = Integer.valueOf((String) instanceObj);
                    }
                    catch (NumberFormatException ex0)
                    {
                        FFDCFilter.processException(ex0,
                                                    "ResourceUtils::getInstanceNumber", "2687", new Object[] { parameters });

                        if (logger.isLoggable(WsLevel.WARNING))
                        {
                            logger.logp(WsLevel.WARNING, CLASSNAME,
                                        "getInstanceNumber(HashMap<String, Object> parameters)",
                                        null, ex0);
                        }
                        instanceNum = null;
                    }
                }
                else
                    instanceNum = new Integer(((Number) instanceObj).intValue());
            }
        }

        if (instanceNum == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getInstanceNumber(HashMap<String, Object> parameters)",
                            "Instance number is not set. Exit: retVal=-1");
            }
            // -1 also results from an explicit "-1", so callers cannot tell the two cases apart.
            return -1;
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getInstanceNumber(HashMap<String, Object> parameters)",
                        "Exit: retVal=" + instanceNum.intValue());
        }

        return instanceNum.intValue();
    }

    /**
     * Retrieves or creates a local object from Map parameters.
     *
     * @param parameters HashMap<String, Object>
     *
     * @return Locale local object open to the user
     */
    public static Locale getLocale(HashMap<String, Object> parameters)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                        CLASSNAME, "getLocale(HashMap<String, Object> parameters)",
                        "Entry");
        }

        // The fallback is the server's default locale.
        Locale locale = Locale.getDefault();
        if (parameters != null &&
            parameters.containsKey("Locale"))
        {
            Object localeObj = parameters.get("Locale");
            if (localeObj != null && (localeObj instanceof Locale))
            {
                // A Locale object stored in the map is used as is.
                locale = (Locale) localeObj;
            }
            else
            {
                // Any other value must be a String; another type throws ClassCastException.
                String localeStr = (String) localeObj;
                // Only trimmed lengths 5 and 2 are accepted. Other forms such as "en_US_POSIX" or
                // "eng" leave the default in place.
                if ((localeStr != null) &&
                    (localeStr.trim().length() == 5 || localeStr.trim().length() == 2))
                {
                    // Substrings are taken from the untrimmed text. The character at index 2 is
                    // skipped unchecked, so "en_US" and "en-US" both give language en, country US.
                    String language = localeStr.substring(0, 2);
                    String country = null;
                    try
                    {
                        // For a two-letter value such as "de" this substring throws, the catch
                        // leaves country null, and the locale is built from the language only.
                        country = localeStr.substring(3, 5);
                    }
                    catch (IndexOutOfBoundsException ex0)
                    {
                        FFDCFilter.processException(ex0,
                                                    "ResourceUtils::getLocale", "2688", new Object[] { parameters });

                        if (logger.isLoggable(WsLevel.FINER))
                        {
                            logger.logp(WsLevel.FINER, CLASSNAME,
                                        "getLocale(HashMap<String, Object> parameters)",
                                        "Locale string has 2 characters.");
                        }
                    }

                    if (country != null)
                    {
                        locale = new Locale(language, country);
                    }
                    else
                    {
                        locale = new Locale(language);
                    }
                }
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                        CLASSNAME, "getLocale(HashMap<String, Object> parameters)",
                        "Exit: retVal=Locale(" + locale.getDisplayName() + ")");
        }

        return locale;
    }

    /**
     * Retrieves context root from Map parameters.
     *
     * @param parameters HashMap<String, Object>
     *
     * @return String Context root.
     */
    public static String getContextRoot(HashMap<String, Object> parameters)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME, "getContextRoot(HashMap<String, Object> parameters)",
                        "Entry");
        }

        String contextRoot = null;
        if ((parameters != null) &&
            (parameters.containsKey("context root")))
        {
            // The value must be a String; a missing key gives null.
            contextRoot = (String) parameters.get("context root");
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME, "getContextRoot(HashMap<String, Object> parameters)",
                        "Exit: retVal=" + contextRoot);
        }

        return contextRoot;
    }

    /**
     * Returns row filters object for a REST API.
     *
     * @param parameters HashMap<String, Object> Map object which is used to create row filters.
     * @param payload JSONArtifact. (JSONObject or JSONArray) Upper level JSON object which is used
     *            to create row filters.
     * @param repos RepositoryAccess object to access monitor repository actions
     * @param reposMCId String repository specific MCId
     * @param versionId long monitor model version id
     * @param g11nInfo GlobalizationInfo GlobalizationInfo which is used to create row filters.
     *
     * @return FilterArray Row filters.
     *
     * @throws com.ibm.wbimonitor.rest.exceptions.InvalidFilterInputsException
     * @throws com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException
     * @throws com.ibm.wbimonitor.persistence.exceptions.PersistenceException
     * @throws com.ibm.wbimonitor.repository.DataAccessException
     */
    public static FilterArray getRowFilters(HashMap<String, Object> parameters, JSONArtifact payload,
                                            RepositoryAccess repos, String reposMCId, long versionId,
                                            GlobalizationInfo g11nInfo) throws InvalidFilterInputsException,
                                                                               PersistenceException,
                                                                               DataAccessException,
                                                                               MonitorObjectNotFoundException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getRowFilters(HashMap<String, Object> parameters, JSONArtifact payload, RepositoryAccess repos, String reposMCId, long version, GlobalizationInfo g11nInfo)",
                        "Entry: reposMCId=" + reposMCId + " version=" + versionId);
        }

        // Filters are taken from one source in order of precedence: a JSON array payload is itself
        // the filter list; otherwise a JSON object payload's "Filter" entry; otherwise the
        // "Filter" request parameter string.
        FilterArray filterArray = null;
        boolean filterFound = false;
        if (payload instanceof JSONArray)
        {
            filterArray =
                getFilterArrayFromFilterJSONArray((JSONArray) payload, repos,
                                                  reposMCId, versionId);
            filterFound = true;
        }
        else
        {
            if ((((JSONObject) payload)
                    .containsKey("Filter")))
            {
                // The entry must be a JSON array. An explicit JSON null is passed through, and the
                // converter then returns an empty FilterArray.
                Object filterObj = ((JSONObject) payload).get("Filter");
                filterArray =
                    getFilterArrayFromFilterJSONArray((JSONArray) filterObj, repos,
                                                      reposMCId, versionId);
                filterFound = true;

            }
        }

        // The string parameter is consulted only when the payload held no filter, and goes through
        // the same parsing as parseFilterString.
        if ((!filterFound) && (parameters.containsKey("Filter")))
        {
            String filterStr = (String) parameters.get("Filter");
            filterArray = parseFilterString(repos, reposMCId, versionId, filterStr);
        }

        // The globalization zone and zone id are copied onto the filters, so period filters use
        // the request's zone. When no source held a filter, null is returned.
        if ((filterArray != null) && (g11nInfo != null))
        {
            filterArray.setTimezone(g11nInfo.getTimeZone());
            filterArray.setTimezoneID(g11nInfo.getTimezoneID());
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getRowFilters(HashMap<String, Object> parameters, JSONArtifact payload, RepositoryAccess repos, String reposMCId, long version, GlobalizationInfo g11nInfo)",
                        "Exit");
        }

        return filterArray;
    }

    /**
     * Get search string from HashMap.
     *
     * @param parameters HashMap<String, Object>
     *
     * @return String search string
     */
    public static String getSearchString(HashMap<String, Object> parameters)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getSearchString(HashMap<String, Object> parameters)",
                        "Entry");
        }

        String searchString = null;
        // parameters must not be null, since containsKey is called on it directly.
        if (parameters.containsKey("Search String"))
        {
            searchString =
                (String) parameters.get("Search String");

            /* Strip surrounding quotes and trailing underscores, and add '%' character, if necessary */
            if ((searchString != null) && (searchString.length() > 0))
            {
                // Processing order is trim, strip one leading quote, strip one trailing quote,
                // strip trailing underscores, then add "%". "'abc__'" gives "abc%", "ab%" stays
                // "ab%", and whitespace-only text gives "%". The two quotes are stripped
                // independently, so they need not match.
                searchString = searchString.trim();
                if (searchString.startsWith("\"") ||
                    searchString.startsWith("'"))
                {
                    searchString = searchString.substring(1);
                }
                if (searchString.endsWith("\"") || searchString.endsWith("'"))
                {
                    searchString =
                        searchString.substring(0, searchString.length() - 1);
                }
                // Every trailing underscore is removed, not just one, so "a___" gives "a%".
                while (searchString.endsWith("_"))
                {
                    searchString =
                        searchString.substring(0, searchString.length() - 1);
                }

                if (!searchString.endsWith("%"))
                {
                    searchString = searchString + "%";
                }
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getSearchString(HashMap<String, Object> parameters)",
                        "Exit: retVal=" + searchString);
        }

        return searchString;
    }

    /**
     * Returns export data for a REST API. It is a JSONObject which is transmited by the payload.
     *
     * @param payload JSONArtifact. (JSONObject or JSONArray) Upper level JSON object which contains
     *            the export data.
     *
     * @return JSONObject export data.
     */
    public static JSONObject getExportData(JSONArtifact payload)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(
                        WsLevel.FINER, CLASSNAME,
                        "getExportData(JSONArtifact payload)", "Entry");
        }

        JSONObject exportData = null;
        // Only a JSON object payload is searched; the "Export Data" value must be a JSON object,
        // and when it is absent the result is null.
        if (((payload != null) && (payload instanceof JSONObject)))
        {
            exportData =
                (JSONObject) ((JSONObject) payload).get("Export Data");
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getExportData(JSONArtifact payload)",
                        "Exit: retVal=" + exportData);
        }

        return exportData;
    }

    /**
     * Converts the payload from a JSON format to an XML string within a JSONObject. This will be
     * done only once if the XML already exists in the payload.
     *
     * @param result JSONObject API calling result JSON
     *
     * @throws java.io.IOException
     */
    public static void convertJSONPayloadToXMLInResultJSON(JSONObject result)
        throws IOException
        {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "convertJSONPayloadToXMLInResultJSON(JSONObject result)",
                        "Entry");
        }

        // The payload must be a JSON artifact; a JSON object that already has an "XML" key is left
        // untouched, so repeat calls change nothing.
        JSONArtifact payload = (JSONArtifact) result.get("payload");
        // If the JSON already contains the XML, return
        if (((payload instanceof JSONObject)) &&
            ((JSONObject) payload).containsKey("XML"))
        {
            return;
        }

        // A null conversion result becomes an empty XML string below, so the payload always holds
        // an "XML" entry afterwards.
        String payloadStr = XMLConverter.convertJSONToXML(payload);

        JSONObject xmlJSONObj = new JSONObject();
        if (payloadStr != null)
        {
            xmlJSONObj.put("XML", payloadStr);
        }
        else
        {
            xmlJSONObj.put("XML", "");
        }

        // clear removes every other key of the result as well, so it ends as
        // {"payload":{"XML":"..."}} and any status fields are gone.
        result.clear();
        result.put("payload", xmlJSONObj);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "convertJSONPayloadToXMLInResultJSON(JSONObject result)",
                        "Exit");
        }
        }

    /**
     * Provides a way for the UTCDate object to convert its date time format to an XPath date time
     * format.
     *
     * @param taqDate UTCDate
     *
     * @return String
     */
    public static String getXPathFormattedTime(UTCDate taqDate)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getXPathFormattedTime(UTCDate date)", "Entry");
        }

        // The UTCDate formats itself in XSD form.
        String strTime = taqDate.toXsdString();

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getXPathFormattedTime(UTCDate date)", "Exit");
        }

        return strTime.toString();
    }

    /**
     * Returns a datetime string in a specified locale and timezone according to the given UTCDate
     * object, formatted by GlobalizationUtils.
     *
     * @param dateTime UTCDate
     * @param g11nInfo GlobalizationInfo
     *
     * @return String
     */
    public static String getLocalizedDateTimeFromUTDDate(UTCDate dateTime,
                                                         GlobalizationInfo g11nInfo)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getLocalizedDateTimeFromUTDDate(UTCDate dateTime, GlobalizationInfo g11nInfo )",
                        "Entry");
        }

        // An ICU date-time format is built for the locale and zone of g11nInfo and then used to
        // render the date in those same settings.
        String localizedDateTime =
            GlobalizationUtils
                .formatDateTime(GlobalizationUtils.getICUDateTimeFormat(g11nInfo.getLocale(),
                                                                        g11nInfo.getTimeZone()),
                                dateTime, g11nInfo.getLocale(),
                                g11nInfo.getTimeZone());

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(
                        WsLevel.FINER,
                        CLASSNAME,
                        "getLocalizedDateTimeFromUTDDate(UTCDate dateTime, GlobalizationInfo g11nInfo )",
                        "Exit: retVal=" + localizedDateTime);
        }

        return localizedDateTime;
    }

    /**
     * Retrieves user DN from Map parameters
     *
     * @param parameters HashMap<String, Object>
     *
     * @return The user DN
     */
    public static String getUserDN(HashMap<String, Object> parameters)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getUserDN(HashMap<String, Object> parameters)",
                        "Entry");
        }

        String userDN = null;
        if ((parameters != null) && (parameters.containsKey("UserDN")))
        {
            // The value must be a String; a null map or a missing key gives null.
            userDN = (String) parameters.get("UserDN");
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getUserDN(HashMap<String, Object> parameters)",
                        "Exit: retVal=" + userDN);
        }

        return userDN;
    }

    /**
     * Retrieves user's ID or group ID from Map parameters
     *
     * @param parameters HashMap<String, Object>
     *
     * @return The user's ID or group ID
     */
    public static String getUserORGroupID(HashMap<String, Object> parameters)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getUserORGroupID(HashMap<String, Object> parameters)",
                        "Entry");
        }

        String uid = null;
        if ((parameters != null) && (parameters.containsKey("UserORGroupID")))
        {
            // Read as a String under the key "UserORGroupID"; null when absent.
            uid = (String) parameters.get("UserORGroupID");
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getUserORGroupID(HashMap<String, Object> parameters)",
                        "Exit: retVal=" + uid);
        }

        return uid;
    }

    /**
     * Retrieves resource group from Map parameters
     *
     * @param parameters HashMap<String, Object>
     *
     * @return The resource group
     */
    public static String getResourceGroup(HashMap<String, Object> parameters)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getResourceGroup(HashMap<String, Object> parameters)",
                        "Entry");
        }

        String rg = null;
        if ((parameters != null) &&
            (parameters.containsKey("ResourceGroup")))
        {
            // Read as a String under the key "ResourceGroup"; null when absent.
            rg = (String) parameters.get("ResourceGroup");
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getResourceGroup(HashMap<String, Object> parameters)",
                        "Exit: retVal=" + rg);
        }

        return rg;
    }

    /**
     * Retrieves role from Map parameters
     *
     * @param parameters HashMap<String, Object>
     *
     * @return The role
     */
    public static String getRole(HashMap<String, Object> parameters)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getRole(HashMap<String, Object> parameters)",
                        "Entry");
        }

        String role = null;
        if ((parameters != null) &&
            (parameters.containsKey("Role")))
        {
            // Read as a String under the key "Role"; null when absent.
            role = (String) parameters.get("Role");
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getRole(HashMap<String, Object> parameters)",
                        "Exit: retVal=" + role);
        }

        return role;
    }

    /**
     * Retrieves search type from Map parameters
     *
     * @param parameters HashMap<String, Object>
     *
     * @return The search string type
     */
    public static String getSearchType(HashMap<String, Object> parameters)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getSearchType(HashMap<String, Object> parameters)",
                        "Entry");
        }

        String searchType = null;
        if ((parameters != null) &&
            (parameters.containsKey("SearchType")))
        {
            // Read as a String under the key "SearchType"; null when absent.
            searchType = (String) parameters.get("SearchType");
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getSearchType(HashMap<String, Object> parameters)",
                        "Exit: retVal=" + searchType);
        }

        return searchType;
    }

    /**
     * Retrieves resource id from Map parameters
     *
     * @param parameters HashMap<String, Object>
     *
     * @return The resource id
     */
    public static String getResourceID(HashMap<String, Object> parameters)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getResourceID(HashMap<String, Object> parameters)",
                        "Entry");
        }

        String rid = null;
        if ((parameters != null) &&
            (parameters.containsKey("ResourceID")))
        {
            // Read as a String under the key "ResourceID"; null when absent.
            rid = (String) parameters.get("ResourceID");
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getResourceID(HashMap<String, Object> parameters)",
                        "Exit: retVal=" + rid);
        }

        return rid;
    }

    /**
     * Converts the payload from a JSON format to an XML string within a JSONObject. This will be
     * done only once if the XML already exists in the payload. According to the output type, return
     * the payload with JSON or XML format.
     *
     * @param outObject JSONObject API calling result JSON
     * @param outputType String desired output type "json" or "xml"
     *
     * @return String either the XML or JSON string
     *
     * @throws java.io.IOException
     */
    public static String handleOutputConversion(JSONObject outObject,
                                                String outputType) throws IOException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "handleOutputConversion(JSONObject result, String outputType)",
                        "Entry");
        }

        // A non-null "Error" takes precedence: the object is returned as JSON text whatever the
        // output type.
        if ((outObject.containsKey("Error")) &&
            (outObject.get("Error") != null))
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "handleOutputConversion(JSONObject result, String outputType)",
                            "Exit: Outpout JSON object contains ERROR. Return result string without doing conversion.");
            }
            return outObject.serialize();
        }
        else if ((outObject.containsKey("payload")) &&
            (outObject.get("payload") != null))
        {
            // Only the exact lowercase "xml" triggers conversion; "XML" or any other value returns
            // the JSON unchanged.
            if (outputType.equals("xml"))
            {
                try
                {
                    // After conversion the text is still JSON, with the XML carried as a string
                    // under payload.XML.
                    convertJSONPayloadToXMLInResultJSON(outObject);
                }
                catch (IOException ex0)
                {
                    FFDCFilter.processException(ex0,
                                                "com.ibm.wbimonitor.resources.apis.ResourceAccess.handleOutputConversion",
                                                "1098");
                    // On a failed conversion the result is emptied and replaced by a 500 error
                    // built from the exception message.
                    outObject.clear();

                    if (logger.isLoggable(Level.SEVERE))
                    {
                        logger.logp(Level.SEVERE, CLASSNAME,
                                    "handleOutputConversion(JSONObject result, String outputType)",
                                    null, ex0);
                    }

                    return setGeneralThrowableStatus(ex0);
                }
                String outputStr = outObject.serialize();
                if (logger.isLoggable(WsLevel.FINER))
                {
                    logger.logp(WsLevel.FINER, CLASSNAME,
                                "handleOutputConversion(JSONObject result, String outputType)",
                                "Exit: retVal=" + outputStr);
                }
                return outputStr;
            }
            else
            {
                if (logger.isLoggable(WsLevel.FINER))
                {
                    logger.logp(WsLevel.FINER, CLASSNAME,
                                "handleOutputConversion(JSONObject result, String outputType)",
                                "Exit: Outpout type is JSON. Return result string without doing conversion.");
                }
                return outObject.serialize();
            }
        }
        else
        {
            // Without a usable payload, xml mode adds an empty XML payload so clients always find
            // payload.XML; JSON mode returns the object unchanged.
            JSONObject xmlJSONObj = new JSONObject();

            if (outputType.equals("xml"))
            {
                xmlJSONObj.put("XML", "");
                outObject.put("payload", xmlJSONObj);
            }

            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "handleOutputConversion(JSONObject result, String outputType)",
                            "Exit: The result JSONObject does not have a payload or the payload is null.");
            }
            return outObject.serialize();
        }
    }

    /**
     * Returns the JSON artifact (JSONObject or JSONArray) which is resolved from a JSON string.
     *
     * @param json
     * @return JSONArtifact
     * @throws IOException
     */
    public static JSONArtifact getJSONArtifact(String json) throws IOException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getJSONArtifact(String jsonStr)",
                        "Entry: jsonStr=" + json);
        }

        JSONArtifact retVal;

        // Null or blank text gives an empty JSON object rather than an error.
        if ((json == null) || (json.trim().length() == 0))
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getJSONArtifact(String jsonStr)",
                            "Exit: jsonStr is null or empty. Returning an empty JSONObject");
            }

            retVal = new JSONObject();
            return retVal;
        }

        try
        {
            // The text is tried as an object first. If that fails it is parsed as an array, so
            // "[1,2]" yields a JSONArray; when both fail, the array parser's IOException reaches
            // the caller.
            retVal = JSONObject.parse(json);
        }
        catch (IOException ex0)
        {
            FFDCFilter.processException(ex0,
                                        "ResourceUtils::getJSONArtifact", "2689", new Object[] { json });

            retVal = JSONArray.parse(json);
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getJSONArtifact(String jsonStr)",
                        "Exit: JSON = " + retVal);
        }

        return retVal;
    }

    /**
     * Loads the security parameters (security flag, user id, user DN and roles) that are not
     * already present in the parameters.
     *
     * @param userID
     * @param resource
     * @param parameters
     * @throws WSSecurityException
     */
    public static void loadSecurityParms(String userID, String resource,
                                         HashMap<String, Object> parameters) throws WSSecurityException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "loadSecurityParms(String userId, String resource, HashMap parameters)",
                        "Entry: userId=" + userID + " resource=" + resource +
                            " parameters=" + parameters);
        }

        // A null map is replaced by a new local map, so the values loaded below stay in that map
        // and the caller does not see them.
        if (parameters == null)
        {
            parameters = new HashMap<String, Object>();
        }

        // Only missing keys are filled, so values already supplied by the caller take precedence.
        if (!parameters.containsKey("securityEnabled"))
        {
            parameters.put("securityEnabled",
                           Boolean.valueOf(WSSecurityHelper.isServerSecurityEnabled()));
        }

        if (!parameters.containsKey("userid"))
        {
            // The user id is resolved through MemberHelper from the supplied user id.
            parameters.put("userid", MemberHelper.getUID(userID));
        }

        if (!parameters.containsKey("userdn"))
        {
            // Stored before the roles step, which reads it back from the map.
            String userDN = MemberHelper.getUserDN(userID);
            parameters.put("userdn", userDN);
        }

        if (!parameters.containsKey("roles"))
        {
            // Roles are looked up for the DN currently in the map, which may be a caller-supplied
            // DN rather than the one resolved above.
            List userRoles = AuthorizationService
                .getUserRoles((String) parameters
                    .get("userdn"), resource);
            if (logger.isLoggable(WsLevel.FINE))
            {
                logger.logp(WsLevel.FINE, CLASSNAME,
                            "loadSecurityParms(String userId, String resource, HashMap parameters)",
                            "User Roles = " + userRoles);
            }
            parameters.put("roles", userRoles);
        }
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "loadSecurityParms(String userId, String resource, HashMap parameters)",
                        "Exit: parameters=" + parameters);
        }
    }

    /**
     * Sets general exception HTTP status.
     *
     * @param th Throwable
     *
     * @return String serialized JSON object
     */
    public static String setGeneralThrowableStatus(Throwable th)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "setGeneralThrowableStatus(Throwable th)", "Entry");
        }

        // The result has the shape {"Status Code":500,"Error":<message>}; the message may be null.
        JSONObject retJSON = new JSONObject();
        retJSON.put("Status Code",
                    Integer.valueOf(500));
        retJSON.put("Error", th.getMessage());

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "setGeneralThrowableStatus(Throwable th)", "Exit");
        }

        return getSerializedJSON(retJSON);
    }

    /**
     * Sets general exception HTTP status (strip the header off the throwable message).
     *
     * @param th Throwable
     *
     * @return String serialized JSON object
     */
    public static String setGeneralThrowableStatusStripHeader(Throwable th)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "setGeneralThrowableStatus(Throwable th)", "Entry");
        }

        JSONObject retJSON = new JSONObject();
        retJSON.put("Status Code",
                    Integer.valueOf(500));
        // Same 500 body as setGeneralThrowableStatus, but with a leading exception class name
        // removed from the message.
        retJSON.put("Error", getMessageBody(th.getMessage()));

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "setGeneralThrowableStatus(Throwable th)", "Exit");
        }

        return getSerializedJSON(retJSON);
    }

    /**
    * Extracts the body from a message. The message is trimmed; if it begins with "com.ibm." or
    * "java." (an untranslated exception message), everything up to and including the first colon
    * is stripped off and the rest is trimmed.
    *
    * @param fullMessage A message optionally prefixed by an exception class name and a colon
    *
    * @return msgBody The message stripped of that prefix, if present.
    */
    public static String getMessageBody(String fullMessage) {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME,
                        "getMessageBody(String)", "Entry   errorMessage: " + fullMessage);
        }
        // The prefix tests below look at fullMessage as given, before trimming, so a message with
        // leading spaces is not stripped.
        String msgBody = fullMessage.trim();

        // test for untranslated message(s) and strip head to the first colon
        if (fullMessage.startsWith("com.ibm.")) {
            // Everything up to and including the first colon is removed: "com.ibm.x.MyException:
            // disk full" gives "disk full". With no colon indexOf gives -1, so the whole trimmed
            // message is kept.
            msgBody = msgBody.substring(msgBody.indexOf(":") + 1).trim();
        }
        if (fullMessage.startsWith("java.")) {
            // Only the first colon counts: "java.io.IOException: com.ibm.Y: z" gives "com.ibm.Y:
            // z", because the com.ibm test above was made on the original text.
            msgBody = msgBody.substring(msgBody.indexOf(":") + 1).trim();
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME,
                        "getMessageBody(String)", "Message content: " + msgBody);
        }
        if (logger.isLoggable(Level.FINEST)) {
            logger.exiting(CLASSNAME, "getMessageBody(String)");
        }

        return msgBody;
    }
    /**
	 * Sets SQL exception HTTP status.
	 *
	 * @param ex SQLException
	 *
	 * @return String serialized JSON object
	 */
    public static String setSQLExceptionStatus(SQLException ex)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "setSQLExceptionStatus(SQLException ex)", "Entry");
        }

        JSONObject retJSON = new JSONObject();
        retJSON.put("Status Code",
                    Integer.valueOf(500));
        // The parts are joined without separators, giving for example "SQL State = 42000Error Code
        // = -204" followed directly by the message.
        retJSON.put("Error",
                    "SQL State = " + ex.getSQLState() + "Error Code = " +
                    ex.getErrorCode() + ex.getMessage());

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "setSQLExceptionStatus(SQLException ex)", "Exit");
        }

        return getSerializedJSON(retJSON);
    }

    /**
     * Sets URI not supported status.
     *
     * @param fullURI Name of the URI generating the exception
     * 
     * @return String serialized JSON error object
     */

    public static String setURINotSupportedStatus(String fullURI)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "setURINotSupportedStatus()", "Entry: fullURI=" + fullURI);
        }

        JSONObject retJSON = new JSONObject();
        retJSON.put("Status Code",
                    Integer.valueOf(404));
        // A 404 body whose message has the requested URI inserted.
        retJSON.put("Error",
                    Messages.getMessage("CWMDS6127E",
                                        new Object[] { fullURI }));

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "setURINotSupportedStatus()", "Exit");
        }

        return getSerializedJSON(retJSON);
    }

    /**
     * Sets MonitorObjectNotFoundException HTTP status.
     *
     * @param ex MonitorObjectNotFoundException
     *
     * @return String serialized JSON object
     */
    public static String setMonitorObjectNotFoundStatus(MonitorObjectNotFoundException ex)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "setMonitorObjectNotFoundStatus()", "Entry");
        }

        JSONObject retJSON = new JSONObject();
        retJSON.put("Status Code",
                    Integer.valueOf(404));

        // The message depends on the exception type and version. For types 0 and 1, a version
        // other than -1 and 0 selects the versioned text; page objects of type 0 get their own
        // text. For any other type msg stays null, and "Error" is stored as null.
        String msg = null;
        if ((ex.getExceptionType() == 0) &&
            (ex.getObjectType() == RepositoryConstants.PAGE))
        {
            // The page text is filled through MessageFormat with the object id, while the other
            // branches pass their arguments to Messages.getMessage.
            msg = MessageFormat.format(Messages.getMessage("CWMDS6131E"),
                                       ex.getObjectID());

        }
        else if ((ex.getExceptionType() == 0) &&
            (ex.getVersion() != -1L) && (ex.getVersion() != 0))
        {
            msg = Messages.getMessage("CWMDS6122E",
                                      new Object[] { ex.getObjectType(), new Long(ex.getVersion()).toString(), ex.getObjectID() });
        }
        else if ((ex.getExceptionType() == 0))
        {
            msg = Messages.getMessage("CWMDS6123E",
                                      new Object[] { ex.getObjectType(), ex.getObjectID() });
        }
        else if ((ex.getExceptionType() == 1) &&
            (ex.getVersion() != -1L) && (ex.getVersion() != 0))
        {
            msg = Messages.getMessage("CWMDS6124E",
                                      new Object[] { ex.getObjectType(), new Long(ex.getVersion()).toString(), ex.getObjectID() });
        }
        else if ((ex.getExceptionType() == 1))
        {
            msg = Messages.getMessage("CWMDS6125E",
                                      new Object[] { ex.getObjectType(), ex.getObjectID() });
        }

        retJSON.put("Error", msg);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "setMonitorObjectNotFoundStatus()",
                        "Exit");
        }

        return getSerializedJSON(retJSON);
    }

    /**
     * Sets MonitorObjectNotFoundException HTTP status.
     *
     * @param objectType The monitor object type.
     * @param version long monitor object version id.
     * @param id String The monitor object id.
     *
     * @return String serialized JSON object
     */
    public static String setMonitorObjectNotFoundStatus(String objectType,
                                                        long version, String id)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "setMonitorObjectNotFoundStatus(String objectType, long version, String id)",
                        "Entry: objectType=" + objectType + " version=" +
                            version + " id=" + id);
        }

        JSONObject retJSON = new JSONObject();
        retJSON.put("Status Code",
                    Integer.valueOf(404));

        String str = null;
        // Only version 0 selects the unversioned text; -1 gets the versioned text, unlike the
        // exception-based form, where -1 is also unversioned.
        if (version != 0)
        {
            str = Messages.getMessage("CWMDS6122E",
                                      new Object[] { objectType, new Long(version).toString(), id });
        }
        else
        {
            str = Messages.getMessage("CWMDS6123E",
                                      new Object[] { objectType, id });
        }

        retJSON.put("Error", str);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "setMonitorObjectNotFoundStatus(String objectType, long version, String id)",
                        "Exit");
        }

        return getSerializedJSON(retJSON);
    }

    /**
     * Sets MonitorObjectNotFoundException and logs the error message.
     *
     * @param caller The caller method to be used in logging this exception.
     * @param objectType The monitor object type.
     * @param version long monitor object version id.
     * @param id String The monitor object id.
     *
     * @return String serialized JSON object
     */
    public static String setAndLogMonitorObjectNotFoundStatus(String caller,
                                                              String objectType, long version, String id)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                        CLASSNAME, "setAndLogMonitorObjectNotFoundStatus(String method, String objectType, long version, String id)",
                        "Entry: objectType=" + objectType + " version=" +
                            version + " id=" + id);
        }

        JSONObject retJSON = new JSONObject();
        retJSON.put("Status Code",
                    Integer.valueOf(404));

        String str = null;
        // Version handling matches the String-based setMonitorObjectNotFoundStatus: only 0 selects
        // the unversioned text.
        if (version != 0)
        {
            str = Messages.getMessage("CWMDS6122E",
                                      new Object[] { objectType, new Long(version).toString(), id });
        }
        else
        {
            str = Messages.getMessage("CWMDS6123E",
                                      new Object[] { objectType, id });
        }

        if (logger.isLoggable(Level.SEVERE))
        {
            // The message is logged at SEVERE under the caller's method name, so the log points at
            // the handler rather than at this class.
            logger.logp(Level.SEVERE, CLASSNAME, caller, str);
        }

        // Set the error JSON parm.
        retJSON.put("Error", str);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                        CLASSNAME, "setAndLogMonitorObjectNotFoundStatus(String method, String objectType, long version, String id)",
                        "Exit");
        }

        return getSerializedJSON(retJSON);
    }

    /**
     * Sets the failed-to-load-diagram error status.
     *
     * @return String serialized JSON object
     */
    public static String setFailedToLoadDiagramStatus()
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "setFailedToLoadDiagramStatus()", "Entry");
        }

        // A fixed 500 body whose text comes from the message catalog.
        JSONObject retJSON = new JSONObject();
        retJSON.put("Status Code",
                    Integer.valueOf(500));
        retJSON.put("Error",
                    Messages.getMessage("CWMDS6129E"));

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "setFailedToLoadDiagramStatus()", "Exit");
        }

        return getSerializedJSON(retJSON);
    }

    /**
     * Sets failure status with a customized message.
     *
     * @param caller String caller message
     *
     * @return String serialized JSON object
     */
    public static String setFailureStatus(String caller)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "setFailureStatus(String message)", "Entry");
        }

        JSONObject retJSON = new JSONObject();
        retJSON.put("Status Code",
                    Integer.valueOf(500));
        // The argument is used directly as the error text of a 500 body.
        retJSON.put("Error", caller);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "setFailureStatus(String message)", "Exit");
        }

        return getSerializedJSON(retJSON);
    }

    /**
     * Sets success OK HTTP status.
     *
     * @return String serialized JSON object
     */
    public static String setOKStatus()
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME, "setOKStatus()", "Entry");
        }

        // The smallest success body, {"Status Code":200}.
        JSONObject retJSON = new JSONObject();
        retJSON.put("Status Code",
                    Integer.valueOf(200));

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME, "setOKStatus()", "Exit");
        }

        return getSerializedJSON(retJSON);
    }


    /**
     * Sets success OK HTTP status with a status message.
     *
     * @return String serialized JSON object
     */
    public static String setOKStatus(String msg)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME, "setOKStatus(message)", "Entry");
        }

        JSONObject retJSON = new JSONObject();
        retJSON.put("Status Code",
                    Integer.valueOf(200));
        // Same 200 body with an added "Status Message" entry.
        retJSON.put("Status Message", msg);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME, "setOKStatus(message)", "Exit");
        }

        return getSerializedJSON(retJSON);
    }


    /**
     * Sets invalid input HTTP status with customized message.
     *
     * @param caller cause message
     *
     * @return String serialized JSON object
     */
    public static String setInvalidInputStatus(String caller)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "setInvalidInputStatus(String message)", "Entry");
        }

        JSONObject retJSON = new JSONObject();
        retJSON.put("Status Code",
                    Integer.valueOf(400));
        // The given text becomes the error of a 400 body.
        retJSON.put("Error", caller);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "setInvalidInputStatus(String message)", "Exit");
        }

        return getSerializedJSON(retJSON);
    }

    /**
     * Sets resource access forbidden HTTP status with customized message.
     *
     * @param caller cause message
     *
     * @return String serialized JSON object
     */
    public static String setResourceAccessForbiddenStatus(String caller)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "setResourceAccessForbiddenStatus(String message)",
                        "Entry");
        }

        JSONObject retJSON = new JSONObject();
        retJSON.put("Status Code",
                    Integer.valueOf(403));
        // The given text becomes the error of a 403 body.
        retJSON.put("Error", caller);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "setResourceAccessForbiddenStatus(String message)",
                        "Exit");
        }

        return getSerializedJSON(retJSON);
    }

    /**
     * Sets invalid input HTTP status.
     *
     * @return String serialized JSON object
     */
    public static String setMetricDataTypeNotStringStatus()
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "setMetricDataTypeNotStringStatus()", "Entry");
        }

        JSONObject retJSON = new JSONObject();
        retJSON.put("Status Code",
                    Integer.valueOf(400));
        // A fixed 400 body with a catalog message.
        retJSON.put("Error",
                    Messages.getMessage("CWMDS6128E"));

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "setMetricDataTypeNotStringStatus()", "Exit");
        }

        return getSerializedJSON(retJSON);
    }

    /**
     * Sets resource not modified status when header parm If-None-Match is set.
     *
     * @param parameters HashMap<String, Object>
     *
     * @return String serialized JSON object
     */
    public static String setResourceNotModifiedStatus(HashMap<String, Object> parameters)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "setResourceNotModifiedStatus()", "Entry");
        }

        // parameters must not be null. The caller's If-None-Match value is echoed back as the
        // ETag.
        String ifNoneMatch =
            (String) parameters.get("If-None-Match");
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "setResourceNotModifiedStatus()", "ifNoneMatch=" +
                            ifNoneMatch);
        }

        JSONObject retJSON = new JSONObject();
        retJSON.put("Status Code",
                    Integer.valueOf(304));

        // The map doubles as an output channel: ETag and a "Status Code" marker are written into
        // it, while the returned JSON carries the numeric 304.
        parameters.put("ETag", ifNoneMatch);
        parameters.put("Status Code", ResourceUtils.RESOURCE_NOT_MODIFIED);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "setResourceNotModifiedStatus()",
                        "Exit: set status code as NOT-MODIFIED");
        }

        return getSerializedJSON(retJSON);
    }

    /**
     * Return the serialized JSON String.
     *
     * @param jsonObj JSONArtifact to be serialized
     *
     * @return serialized JSON String
     */
    public static String getSerializedJSON(JSONArtifact jsonObj)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getSerializedJSON(JSONArtifact json)", "Entry");
        }

        // A null artifact gives null rather than the text "null".
        if (jsonObj == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getSerializedJSON(JSONArtifact json)",
                            "Exit: JSON artifact is null. Returning null.");
            }

            return null;
        }

        String jsonSerializeStr = null;
        try
        {
            // A serialization failure is turned into a fixed error string, so callers get a string
            // back instead of an exception.
            jsonSerializeStr = jsonObj.serialize();
        }
        catch (IOException ex0)
        {

            FFDCFilter.processException(ex0,
                                        "ResourceUtils::getSerializedJSON", "2690", new Object[] { jsonObj });

            jsonSerializeStr = setSerializeJSONError();
        }
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getSerializedJSON(JSONArtifact json)",
                        "Exit: serialized JSON = " + jsonSerializeStr);
        }

        return jsonSerializeStr;
    }

    /**
     * Returns the serialized JSON error String.
     *
     * @return String serialized JSON error String
     */
    public static String setSerializeJSONError()
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "setSerializeJSONError()", "Entry");
        }

        // Built by string concatenation rather than by the JSON library, so producing it cannot
        // raise the IOException it replaces. The shape is {"Error":"<text>","Status Code":500}.
        String jsonSerializeStr =
            new String("{\"" + "Error" + "\":\"" +
                    Messages.getMessage("CWMDS6121E") +
                    "\",\"" + "Status Code" + "\":" +
                    500 + "}");

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "setSerializeJSONError()",
                        "Exit: error JSON string = " + jsonSerializeStr);
        }

        return jsonSerializeStr;
    }

    /**
     * Returns the serialized JSON error String regarding to parse JSON payload.
     *
     * @return String serialized JSON error String
     */
    public static String setParseJSONPayloadError()
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "setParseJSONPayloadError()", "Entry");
        }

        // Same concatenated form as setSerializeJSONError, with status 400 and the payload-parsing
        // message.
        String jsonSerializeStr =
            new String("{\"" + "Error" + "\":\"" +
                    Messages.getMessage("CWMDS6126E") +
                    "\",\"" + "Status Code" + "\":" +
                    400 + "}");

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "setParseJSONPayloadError()",
                        "Exit: error JSON string = " + jsonSerializeStr);
        }

        return jsonSerializeStr;
    }

    /**
     * Retrieves granularity from Map parameters.
     *
     * @param parameters HashMap<String,Object>.
     *
     * @return String granularity.
     */
    public static String getGranularity(HashMap parameters)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getGranularity(HashMap parameters)",
                        "Entry");
        }

        String granularity = null;
        if ((parameters != null) &&
            (parameters.containsKey("granularity")))
        {
            // The value must be a String; a null map or a missing key gives null.
            granularity =
                (String) (parameters.get("granularity"));
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getGranularity(HashMap parameters)",
                            "Parameter map has a granularity.");
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getGranularity(HashMap parameters)",
                        "Exit: retVal=" + granularity);
        }

        return granularity;
    }

    /**
     * Retrieves time range method from Map parameters.
     *
     * @param parameters HashMap<String,Object>.
     *
     * @return String time range method.
     */
    public static String getTimeRangeMethod(HashMap parameters)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getTimeRangeMethod(HashMap parameters)",
                        "Entry");
        }

        String timeRangeMethod = null;

        if ((parameters != null) &&
            (parameters.containsKey("timerangemethod")))
        {
            // Read as a String under "timerangemethod"; null when absent.
            timeRangeMethod =
                (String) (parameters.get("timerangemethod"));
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getTimeRangeMethod(HashMap parameters)",
                            "Parameter map has a granularity.");
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getTimeRangeMethod(HashMap parameters)",
                        "Exit: retVal=" + timeRangeMethod);
        }

        return timeRangeMethod;
    }

    /**
     * Retrieves whether to return data for all versions.
     *
     * @param parameters HashMap parameters
     *
     * @return String allversions
     */
    public static String getAllVersions(HashMap parameters)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getAllVersions(HashMap parameters)", "Entry");
        }

        String allVersions = null;

        if ((parameters != null) &&
            (parameters.containsKey("allversions")))
        {
            // Returned as the raw string; it is not converted to a boolean here.
            allVersions =
                (String) (parameters.get("allversions"));
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getAllVersions(HashMap parameters)",
                            "Parameter map has an all version declaration.");
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getAllVersions(HashMap parameters)",
                        "Exit: retVal=" + allVersions);
        }

        return allVersions;
    }

    /**
     * Retrieves whether to overwrite existing metric history upon upload. Default is "false".
     *
     * @param parameters HashMap parameters
     * @return String historyoverwrite
     */
    public static String getHistoryOverwrite(HashMap parameters)
        throws IllegalArgumentException
        {

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getHistoryOverwrite(HashMap parameters)", "Entry");
        }

        // The default is the string "false". An explicit null value in the map is returned as
        // null, because the cast accepts null.
        String historyOverwrite = "false";

        try
        {
            if ((parameters != null) &&
                (parameters.containsKey("historyoverwrite")))
            {
                historyOverwrite = (String) (parameters.get("historyoverwrite"));

                if (logger.isLoggable(WsLevel.FINER))
                {
                    logger.logp(WsLevel.FINER, CLASSNAME,
                                "getHistoryOverwrite(HashMap parameters)",
                                "Parameter map has a history overwrite declaration.");
                }
            }
        }
        catch (Exception e1)
        {
            FFDCFilter.processException(e1,
                                        "ResourceUtils::getHistoryOverwrite",
                                        "2691", new Object[] { parameters });
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getHistoryOverwrite(HashMap parameters)",
                        "Exit: retVal=" + historyOverwrite);
        }

        return historyOverwrite;
    }

    /**
     * Retrieves number of hours for which to generate metric history.
     *
     * @param parameters HashMap parameters
     * @return Integer number of hours, 0 when not set or not a number
     * @throws IllegalArgumentException Value exceeds 1 year
     */
    public static Integer getHistoryGenerate(HashMap parameters)
        throws IllegalArgumentException
        {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getHistoryGenerate(HashMap parameters)", "Entry");
        }

        // The default is 0 hours, also used for an unparseable string; Numbers are truncated with
        // intValue.
        Integer historyGenerate = Integer.valueOf(0);

        Object historyGenObj = null;
        if ((parameters != null) &&
            (parameters.containsKey("historygenerate")))
        {
            historyGenObj =
                (parameters.get("historygenerate"));
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getHistoryGenerate(HashMap parameters)",
                            "QueryString has a history generate quantity.");
            }
            if (historyGenObj != null)
            {
                if (historyGenObj instanceof String)
                {
                    try
                    {
                        historyGenerate = Integer.valueOf((String) historyGenObj);
                    }
                    catch (NumberFormatException ex0)
                    {
                        FFDCFilter.processException(ex0,
                                                    "ResourceUtils::getHistoryGenerate", "2692",
                                                    new Object[] { parameters });
                        if (logger.isLoggable(WsLevel.WARNING))
                        {
                            logger.logp(WsLevel.WARNING, CLASSNAME,
                                        "getHistoryGenerate(HashMap parameters)",
                                        null, ex0);
                        }
                        historyGenerate = Integer.valueOf(0);
                    }
                }
                else
                {
                    historyGenerate = new Integer(((Number) historyGenObj).intValue());
                }
            }
        }

        // 8766 hours is 365.25 days times 24, so anything longer than one year is rejected;
        // negative values are not checked here.
        if (historyGenerate.intValue() > 8766)
        {
            throw new IllegalArgumentException(
                Messages.getMessage("CWMDS6130E"));
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getHistoryGenerate(HashMap parameters)",
                        "Exit: retVal=" + historyGenerate);
        }

        return historyGenerate;
    }

    /**
     * Retrieves whether to include predictions.
     *
     * @param parameters HashMap parameters
     *
     * @return String includePredictions
     */
    public static String getIncludePredictions(HashMap parameters)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getIncludePredictions(HashMap parameters)", "Entry");
        }

        String includePredictions = null;

        if ((parameters != null) &&
            (parameters.containsKey("includepredictions")))
        {
            // Returned as the raw string; null when absent.
            includePredictions =
                (String) (parameters.get("includepredictions"));
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getIncludePredictions(HashMap parameters)",
                            "Parameter map has an include predictions declaration.");
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getIncludePredictions(HashMap parameters)",
                        "Exit: retVal=" + includePredictions);
        }

        return includePredictions;
    }

    /**
     * Retrieves repeating period duration from Map parameters.
     *
     * @param parameters HashMap<String,Object>.
     *
     * @return String repeating period duration.
     */
    public static String getRepeatingperiodduration(HashMap parameters)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getRepeatingperiodduration(HashMap parameters)",
                        "Entry");
        }

        String repeatingperiodduration = null;

        if ((parameters != null) &&
            (parameters.containsKey("repeatingperiodduration")))
        {
            // Read as a String under "repeatingperiodduration"; null when absent.
            repeatingperiodduration =
                (String) (parameters.get("repeatingperiodduration"));
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getRepeatingperiodduration(HashMap parameters)",
                            "Parameter map has a repeating period duration.");
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getRepeatingperiodduration(HashMap parameters)",
                        "Exit: retVal=" + repeatingperiodduration);
        }

        return repeatingperiodduration;
    }

    /**
     * Retrieves prediction model id from Map parameters.
     *
     * @param parameters HashMap<String,Object>.
     *
     * @return String prediction model id.
     */
    public static String getPredictionModelId(HashMap parameters)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getPredictionModelId(HashMap parameters)",
                        "Entry");
        }

        String predictionModelId = null;

        if ((parameters != null) &&
            (parameters.containsKey("predictionmodelid")))
        {
            // Read as a String under "predictionmodelid"; null when absent.
            predictionModelId =
                (String) (parameters.get("predictionmodelid"));
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getPredictionModelId(HashMap parameters)",
                            "Parameter map has a prediction model id.");
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getPredictionModelId(HashMap parameters)",
                        "Exit: retVal=" + predictionModelId);
        }

        return predictionModelId;
    }

    /**
     * Retrieves repeating period basis from Map parameters.
     *
     * @param parameters HashMap<String,Object>.
     *
     * @return String repeating period basis.
     */
    public static String getRepeatingperiodbasis(HashMap parameters)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getRepeatingperiodbasis(HashMap parameters)",
                        "Entry");
        }

        String repeatingperiodbasis = null;

        if ((parameters != null) &&
            (parameters.containsKey("repeatingperiodbasis")))
        {
            // Read as a String under "repeatingperiodbasis"; null when absent.
            repeatingperiodbasis =
                (String) (parameters.get("repeatingperiodbasis"));
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getRepeatingperiodbasis(HashMap parameters)",
                            "Parameter map has a repeating period duration.");
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getRepeatingperiodbasis(HashMap parameters)",
                        "Exit: retVal=" + repeatingperiodbasis);
        }

        return repeatingperiodbasis;
    }

    /**
     * Retrieves repeating period quantity from Map parameters.
     *
     * @param parameters HashMap.
     *
     * @return Integer repeating period quantity.
     */
    public static Integer getRepeatingperiodquantity(HashMap parameters)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getRepeatingperiodquantity(HashMap parameters)",
                        "Entry");
        }

        Integer repeatingperiodquantity = null;

        Object repeatingperiodquantityObj = null;
        if ((parameters != null) &&
            (parameters.containsKey("repeatingperiodquantity")))
        {
            repeatingperiodquantityObj =
                (parameters.get("repeatingperiodquantity"));
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getRepeatingperiodquantity(HashMap parameters)",
                            "QueryString has a repeating period quantity.");
            }
            // Decimal strings are parsed and Numbers are truncated with intValue; a missing or
            // unparseable value gives null, not a default.
            if (repeatingperiodquantityObj != null)
            {
                if (repeatingperiodquantityObj instanceof String)
                {
                    try
                    {
                        repeatingperiodquantity =
                            Integer.valueOf((String) repeatingperiodquantityObj);
                    }
                    catch (NumberFormatException ex0)
                    {
                        FFDCFilter.processException(ex0,
                                                    "ResourceUtils::getRepeatingperiodquantity", "2693",
                                                    new Object[] { parameters });
                        if (logger.isLoggable(WsLevel.WARNING))
                        {
                            logger.logp(WsLevel.WARNING, CLASSNAME,
                                        "getRepeatingperiodquantity(HashMap parameters)",
                                        null, ex0);
                        }
                        repeatingperiodquantity = null;
                    }
                }
                else
                {
                    repeatingperiodquantity =
                        new Integer(((Number) repeatingperiodquantityObj).intValue());
                }
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getRepeatingperiodquantity(HashMap parameters)",
                        "Exit: retVal=" + repeatingperiodquantity);
        }

        return repeatingperiodquantity;
    }

    /**
     * Retrieves rolling period duration from Map parameters.
     *
     * @param parameters HashMap<String,Object>.
     *
     * @return String rolling period duration.
     */
    public static String getRollingperiodduration(HashMap parameters)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getRollingperiodduration(HashMap parameters)",
                        "Entry");
        }

        String rollingduration = null;

        if ((parameters != null) &&
            (parameters.containsKey("rollingperiodduration")))
        {
            // Read as a String under "rollingperiodduration"; null when absent.
            rollingduration =
                (String) (parameters.get("rollingperiodduration"));
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getRollingperiodduration(HashMap parameters)",
                            "Parameter map has a rolling period duration.");
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getRollingperiodduration(HashMap parameters)",
                        "Exit: retVal=" + rollingduration);
        }

        return rollingduration;
    }

    /**
     * Retrieves rolling period quantity from Map parameters.
     *
     * @param parameters HashMap.
     *
     * @return Integer rollingperiodquantity.
     */
    public static Integer getRollingperiodquantity(HashMap parameters)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getRollingperiodquantity(HashMap parameters)",
                        "Entry");
        }

        Integer rollingperiodquantity = null;

        Object rollingperiodquantityObj = null;
        if ((parameters != null) &&
            (parameters.containsKey("rollingperiodquantity")))
        {
            rollingperiodquantityObj =
                (parameters.get("rollingperiodquantity"));
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getRollingperiodquantity(HashMap parameters)",
                            "QueryString has a rolling period quantity.");
            }
            // Parsing follows getRepeatingperiodquantity: null when missing or unparseable,
            // Numbers truncated.
            if (rollingperiodquantityObj != null)
            {
                if (rollingperiodquantityObj instanceof String)
                {
                    try
                    {
                        rollingperiodquantity = Integer.valueOf((String) rollingperiodquantityObj);
                    }
                    catch (NumberFormatException ex0)
                    {
                        FFDCFilter.processException(ex0,
                                                    "ResourceUtils::getRollingperiodquantity", "2694",
                                                    new Object[] { parameters });
                        if (logger.isLoggable(WsLevel.WARNING))
                        {
                            logger.logp(WsLevel.WARNING, CLASSNAME,
                                        "getRollingperiodquantity(HashMap parameters)",
                                        null, ex0);
                        }
                        rollingperiodquantity = null;
                    }
                }
                else
                    rollingperiodquantity = new Integer(((Number) rollingperiodquantityObj).intValue());
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getRollingperiodquantity(HashMap parameters)",
                        "Exit: retVal=" + rollingperiodquantity);
        }

        return rollingperiodquantity;
    }


    /**
     * Retrieves time range start from Map parameters.
     *
     * @param parameters HashMap<String,Object>.
     *
     * @return String timerangestart string.
     */
    public static String getTimerangestart(HashMap parameters)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getTimerangestart(HashMap parameters)", "Entry");
        }

        String timerangestart = null;

        if ((parameters != null) &&
            (parameters.containsKey("timerangestart")))
        {
            // The raw string is returned unparsed; getStartTime reads the "starttime" key instead.
            timerangestart =
                (String) (parameters.get("timerangestart"));
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getTimerangestart(HashMap parameters)",
                            "Parameter map has a time range start.");
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getTimerangestart(HashMap parameters)",
                        "Exit: retVal=" + timerangestart);
        }

        return timerangestart;
    }

    /**
     * Retrieves time range end from Map parameters.
     *
     * @param parameters HashMap<String,Object>.
     *
     * @return String timerangeend string.
     */
    public static String getTimerangeend(HashMap parameters)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getTimerangeend(HashMap parameters)", "Entry");
        }

        String timerangeend = null;

        if ((parameters != null) &&
            (parameters.containsKey("timerangeend")))
        {
            // The raw string is returned unparsed, like getTimerangestart.
            timerangeend =
                (String) (parameters.get("timerangeend"));
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getTimerangeend(HashMap parameters)",
                            "Parameter map has a time range end.");
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getTimerangeend(HashMap parameters)",
                        "Exit: retVal=" + timerangeend);
        }

        return timerangeend;
    }

    /**
     * Gets URIs relative to context root of all built-in and custom KPI icons.
     *
     * @return List<String> list of icon URIs
     * @throws java.lang.Exception
     */
    public static List<String> getKPIIconURIs(final HttpServletRequest request) throws Exception
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME, "getKPIIconURIs()", "Entry");
        }

        // Get list of built-in icons first.
        List<String> allURIs = new ArrayList<String>();

        // Built-in icons are read from the MonitorIcons.jar resource seen by this class's loader.
        // If it cannot be found, the method ends with an exception instead of returning only
        // custom icons.
        InputStream iconStream = ResourceUtils.class.getClassLoader().getResourceAsStream("MonitorIcons.jar");
        if (iconStream != null)
        {
            JarEntry iconEntry; // Entry represents an icon in the jar file.
            JarInputStream jarStream = null; // Input stream of the icons jar file.

            try
            {
                jarStream = new JarInputStream(iconStream);
                iconEntry = jarStream.getNextJarEntry();

                // Only entries whose names end in lowercase ".gif" are listed, with their names
                // exactly as stored in the jar.
                while (iconEntry != null)
                {
                    if (iconEntry.getName().endsWith(".gif") == true)
                    {
                        allURIs.add(iconEntry.getName());
                        iconEntry = jarStream.getNextJarEntry();
                    }
                    else
                    {
                        iconEntry = jarStream.getNextJarEntry();
                    }
                }
            }
            catch (IOException e)
            {
                FFDCFilter.processException(e,
                                            "com.ibm.wbimonitor.rest.util.ResourceUtils.getKPIIconURIs", "2632");
                throw e;
            }
            finally
            {
                // Closing the JarInputStream also closes the stream it wraps. The raw stream is
                // closed directly only when the wrapper was never created.
                if (jarStream != null)
                {
                    jarStream.close();
                }
                else
                {
                    iconStream.close();
                }
            }

            // Now add the custom icons from the servlet context, read as system so it works
            // whether or not the caller is an admin user.

            List<String> myAction = null;
            // Custom icons are listed from the servlet context under the session's ServletContext;
            // the action runs through runAsSystem below.
            PrivilegedExceptionAction<List<String>> myPrivilegedExceptionAction = new PrivilegedExceptionAction<List<String>>()
            {
                public List<String> run() throws Exception
                {
                    List<String> customIconUris = new ArrayList<String>();
                    // The servlet API returns the entries directly under the folder, with
                    // subfolders as paths ending in "/", or null when the folder does not exist.
                    Set<String> iconPaths = request.getSession().getServletContext().getResourcePaths(CUSTOM_KPIICON_PATH);

                    // Process only if you have Custom icons to add
                    if (iconPaths != null && iconPaths.size() > 0)
                    {
                        for (String uri : iconPaths)
                        {
                            // The leading slash is removed so custom URIs are relative like the
                            // jar names: "/images/kpi/customIcons/a.gif" becomes
                            // "images/kpi/customIcons/a.gif".
                            if (uri.startsWith("/") == true)
                            {
                                uri = uri.substring(1);
                            }
                            customIconUris.add(uri);
                        }
                    }

                    if (logger.isLoggable(Level.FINEST))
                    {
                        logger.logp(Level.FINEST, CLASSNAME, "getKPIIconURIs()", "Custom icon URIs found within myAction: " + customIconUris);
                    }
                    return customIconUris;
                }
            };

            try
            {
                // The action runs under the system identity; a failure comes back as
                // PrivilegedActionException and is rethrown wrapped in a plain Exception.
                myAction = (List<String>) ContextManagerFactory.getInstance().runAsSystem(myPrivilegedExceptionAction);
                if (logger.isLoggable(Level.FINEST))
                {
                    logger.logp(Level.FINEST, CLASSNAME, "getKPIIconURIs()", "Custom icon URIs found after returning from myAction: " + myAction);
                }
            }

            catch (PrivilegedActionException pae)
            {
                FFDCFilter.processException(pae, "com.ibm.wbimonitor.rest.util.ResourceUtils.getKPIIconURIs", "2675");
                throw new Exception(pae);
            }
            // Custom icons follow the built-in ones in the returned list.
            allURIs.addAll(myAction);

            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME, "getKPIIconURIs()", "Exit");
            }

            return allURIs;
        }
        else
        {
            throw new Exception(Messages.getMessage("CWMDS6135E"));
        }
    }

    /**
     * Retrieves a KPI icon in byte[].
     *
     * @param iconPath The path to the specific icon
     * @return byte[]
     * @throws java.lang.Exception
     */
    public static byte[] getBuiltInKPIIconBinary(String iconPath) throws Exception
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME, "getKPIIconBinary()", "Entry: iconPath=" + iconPath);
        }

        // The path is resolved by this class's loader, so built-in icon names from getKPIIconURIs
        // can be passed back as they are.
        InputStream iconStream = ResourceUtils.class.getClassLoader().getResourceAsStream(iconPath);
        byte[] stream;

        if (iconStream != null)
        {
            // The helper reads the whole stream and closes it even when reading fails.
            stream = readAllAndClose(iconStream);

            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME, "getKPIIconBinary()", "Exit: byte[] length=" + stream.length);
            }

            return stream;
        }
        else
        {
            throw new Exception(Messages.getMessage("CWMDS6136E"));
        }
    }

    /**
     * Retrieves a KPI icon in byte[].
     *
     * @param iconPath The path to the specific icon
     * @return byte[]
     * @throws java.lang.Exception
     */
    public static byte[] getCustomKPIIconBinary(final HttpServletRequest request, final String iconPath) throws Exception
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME, "getKPIIconBinary()", "Entry: iconPath=" + iconPath);
        }

        byte[] stream = null;
        PrivilegedExceptionAction<byte[]> myTempAction = new PrivilegedExceptionAction<byte[]>()
        {
            public byte[] run() throws Exception
            {
                // Runs as system; the icon is read from the servlet context with a leading slash
                ServletContext myContext = request.getSession().getServletContext();
                // A leading slash is added if missing, so "images/kpi/customIcons/a.gif" from
                // getKPIIconURIs becomes "/images/kpi/customIcons/a.gif" again.
                String myFullPath = new String(iconPath);
                if (myFullPath.startsWith("/") == false)
                {
                    myFullPath = "/" + myFullPath;
                }

                byte[] myStream = null;
                // A path outside the custom icon folder yields null, which the caller turns into
                // the not-found exception.
                if (!isCustomIconPath(myFullPath))
                {
                    return myStream;
                }

                // A missing resource also yields null and the same not-found exception.
                InputStream iconStream = myContext.getResourceAsStream(myFullPath);

                if (iconStream != null)
                {
                    myStream = readAllAndClose(iconStream);
                }
                return myStream;
            }
        };

        try
        {
            // The read runs under the system identity, like the listing in getKPIIconURIs; a
            // failure is rethrown wrapped in a plain Exception.
            stream = (byte[]) ContextManagerFactory.getInstance().runAsSystem(myTempAction);
        }
        catch (PrivilegedActionException pae)
        {
            FFDCFilter.processException(pae, "com.ibm.wbimonitor.rest.util.ResourceUtils.getKPIIconURIs", "2675");
            throw new Exception(pae);
        }

        // Both a rejected path and a missing resource end here.
        if (stream == null)
        {
            throw new Exception(Messages.getMessage("CWMDS6136E"));
        }
        return stream;
    }

    /**
     * Checks that a servlet context path names a resource inside the custom KPI icon folder.
     *
     * @param path servlet context path with a leading slash
     * @return boolean true if the path lies within the custom icon folder
     */
    private static boolean isCustomIconPath(String path)
    {
        // The folder must be followed by "/", so "/images/kpi/customIconsX/a.gif" is rejected.
        if (!path.startsWith(CUSTOM_KPIICON_PATH + "/"))
        {
            return false;
        }
        // Backslashes are treated as separators, and any ".." segment rejects the path:
        // "/images/kpi/customIcons/../x.gif" gives false.
        for (String segment : path.replace('\\', '/').split("/"))
        {
            if (segment.equals(".."))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads a stream to its end and closes it.
     *
     * @param in stream to read
     * @return byte[] all bytes of the stream
     * @throws IOException
     */
    private static byte[] readAllAndClose(InputStream in) throws IOException
    {
        try
        {
            // InputStream.readAllBytes reads until end of stream; the finally block closes the
            // stream whether or not reading succeeded.
            return in.readAllBytes();
        }
        finally
        {
            in.close();
        }
    }

    /**
     * Retrieves startime string from Map parameters and converts it into an UTCDate object.
     *
     * @param parameters HashMap<String, Object>
     *
     * @return UTCDate starttime, or null when not set.
     * @throws java.text.ParseException
     * @throws IllegalArgumentException
     */
    public static UTCDate getStartTime(HashMap<String, Object> parameters)
        throws IllegalArgumentException, ParseException
        {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getStartTime(HashMap<String, Object> parameters)",
                        "Entry");
        }

        UTCDate startimeUTCDate = null;

        String inputParmName = "starttime";
        if ((parameters != null) &&
            (parameters.containsKey("starttime")))
        {
            // The value must be a String; a null or blank value gives null, the same as a missing
            // key.
            String starttime = (String) parameters.get(inputParmName);
            if (starttime != null && starttime.trim().length() > 0)
            {
                // Obtain time zone information
                java.util.TimeZone timeZone = getTimeZone(parameters);

                // Parse from the yyyyMMddHHmmss format
                SimpleDateFormat inDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                // Both formats use the requested zone, or the server default from getTimeZone, so
                // the digits survive the round trip: "20131231235959" gives "2013-12-31T23:59:59".
                inDateFormat.setTimeZone(timeZone);
                // SimpleDateFormat is lenient by default, so out-of-range fields roll over:
                // "20140230000000" becomes 2 March 2014. Text it cannot parse throws
                // ParseException to the caller.
                Date inputDate = inDateFormat.parse(starttime);

                // Format time into XPATH format to satisfy the UTCDate constructor.
                SimpleDateFormat outDateFormat = new SimpleDateFormat(XPATH_DATETIME_FORMAT);
                outDateFormat.setTimeZone(timeZone);
                String formattedDateStr = outDateFormat.format(inputDate);
                // The UTCDate receives the wall-clock text together with the zone it was read in.
                startimeUTCDate = new UTCDate(formattedDateStr, timeZone);
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getStartTime(HashMap<String, Object> parameters)",
                        "Exit: retVal=UTDDate(" + startimeUTCDate + ")");
        }

        return startimeUTCDate;
    }

    /**
     * Retrieves endtime string from Map parameters and converts it into an UTCDate object.
     *
     * @param parameters HashMap<String, Object>
     *
     * @return UTCDate endtime, or null when not set.
     * @throws java.text.ParseException
     * @throws IllegalArgumentException
     */
    public static UTCDate getEndTime(HashMap<String, Object> parameters)
        throws IllegalArgumentException, ParseException
        {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getEndTime(HashMap<String, Object> parameters)",
                        "Entry");
        }

        UTCDate endtimeUTCDate = null;

        String inputParmName = "endtime";
        if ((parameters != null) &&
            (parameters.containsKey("endtime")))
        {
            // Handling mirrors getStartTime, under the "endtime" key; a null or blank value gives
            // null.
            String endtime = (String) parameters.get(inputParmName);

            if (endtime != null && endtime.trim().length() > 0)
            {
                // Obtain time zone information
                java.util.TimeZone timeZone = getTimeZone(parameters);

                // Parse from the yyyyMMddHHmmss format
                SimpleDateFormat inDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                // Both formats use the requested zone. The parse and format round trip keeps the
                // digits: "20140301083000" still gives "2014-03-01T08:30:00".
                inDateFormat.setTimeZone(timeZone);
                Date inputDate = inDateFormat.parse(endtime);

                // Format time into XPATH format to satisfy the UTCDate constructor.
                SimpleDateFormat outDateFormat = new SimpleDateFormat(XPATH_DATETIME_FORMAT);
                outDateFormat.setTimeZone(timeZone);
                String formattedDateStr = outDateFormat.format(inputDate);
                // As for the start time, the UTCDate receives the wall-clock text and its zone.
                endtimeUTCDate = new UTCDate(formattedDateStr, timeZone);
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getEndTime(HashMap<String, Object> parameters)",
                        "Exit: retVal=UTDDate(" + endtimeUTCDate + ")");
        }

        return endtimeUTCDate;
    }

    /**
     * Get the versionaggregation option.  Default is "singleversion".
     *
     * @param parameters HashMap<String, Object>
     *
     * @return String versionaggregation
     */
    public static String getVersionAggregation(HashMap<String, Object> parameters)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getVersionAggregation(HashMap<String, Object> parameters)", "Entry");
        }

        // The default is "singleversion". Only "allversions", in any case, switches the value,
        // which is then returned in lowercase; any other text keeps the default.
        String versionaggregation = "singleversion";

        String inputParmName = "versionaggregation";
        if ((parameters != null) &&
            (parameters.containsKey("versionaggregation")))
        {
            String tempVal = (String) parameters.get(inputParmName);
            if ((tempVal != null) &&
                (tempVal.equalsIgnoreCase("allversions")))
            {
                versionaggregation = "allversions";
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getVersionAggregation(HashMap<String, Object> parameters)",
                        "Exit");
        }

        return versionaggregation;
    }


    /**
     * Checks whether the versionaggregation option is "allversions". Default is "singleversion".
     *
     * @param parameters HashMap<String, Object>
     *
     * @return boolean true if allversions, false otherwise
     */
    public static boolean isAllVersions(HashMap<String, Object> parameters)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "isAllVersions(HashMap<String, Object> parameters)", "Entry");
        }

        // Because getVersionAggregation returns one of two fixed lowercase strings, a plain equals
        // is enough here.
        String versionaggregation = getVersionAggregation(parameters);

        if (versionaggregation.equals("allversions"))
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "isAllVersions(HashMap<String, Object> parameters)", "Exit: retVal=true");
            }
            return true;
        }
        else
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "isAllVersions(HashMap<String, Object> parameters)", "Exit: retVal=false");
            }
            return false;
        }
    }

    /**
     * Retrieves whether or not to return DB names for metric names.
     *
     * @param parameters HashMap<String,Object>.
     *
     * @return boolean the returnDBName information.
     */
    public static boolean getReturnDBName(HashMap<String, Object> parameters)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getReturnDBName(HashMap<String, Object> parameters)",
                        "Entry");
        }

        boolean returndbname = false;

        // parameters must not be null; the default is false, and a value of another type also
        // gives false through the catch.
        if (parameters.containsKey("returndbname"))
        {
            Object returndbnameObj =
                parameters.get("returndbname");
            if (returndbnameObj instanceof Boolean)
            {
                returndbname = ((Boolean) returndbnameObj).booleanValue();
            }
            else
            {
                try
                {
                    // Only "true", in any case, gives true.
                    returndbname =
                        (Boolean.valueOf((String) parameters.get("returndbname"))).booleanValue();
                }
                catch (ClassCastException ex0)
                {
                    FFDCFilter.processException(ex0,
                                                "ResourceUtils::getReturnDBName", "2695",
                                                new Object[] { parameters });
                    if (logger.isLoggable(WsLevel.WARNING))
                    {
                        logger.logp(WsLevel.WARNING, CLASSNAME,
                                    "getReturnDBName(HashMap<String, Object> parameters)",
                                    "returnDBName parameter value is not a boolean nor a String with valid boolean value. Use the default value false.");
                    }
                    returndbname = false;
                }
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getReturnDBName(HashMap<String, Object> parameters)",
                        "Exit: retVal=" + returndbname);
        }

        return returndbname;
    }

    /**
     * Retrieves whether or not to return count of processes or activities.  If this parameter is
     * not specified, the default is true.
     *
     * @param parameters HashMap<String,Object>.
     *
     * @return boolean the returncount information.
     */
    public static boolean getReturnCount(HashMap<String, Object> parameters)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getReturnCount(HashMap<String, Object> parameters)",
                        "Entry");
        }

        // The default is true; a string other than "true" gives false, but a value of another type
        // leaves it true.
        boolean returncount = true;

        if (parameters.containsKey("returncount"))
        {
            Object returncountObj = parameters.get("returncount");
            if (returncountObj instanceof Boolean)
            {
                returncount = ((Boolean) returncountObj).booleanValue();
            }
            else
            {
                try
                {
                    returncount =
                        (Boolean.valueOf((String) parameters.get("returncount"))).booleanValue();
                }
                catch (ClassCastException ex0)
                {
                    FFDCFilter.processException(ex0,
                                                "ResourceUtils::getReturnCount", "2696",
                                                new Object[] { parameters });
                    if (logger.isLoggable(WsLevel.WARNING))
                    {
                        logger.logp(WsLevel.WARNING, CLASSNAME,
                                    "getReturnCount(HashMap<String, Object> parameters)",
                                    "returnCount parameter value is not a boolean nor a String with valid boolean value. Use the default value false.");
                    }
                }
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getReturnCount(HashMap<String, Object> parameters)",
                        "Exit: retVal=" + returncount);
        }

        return returncount;
    }

    /**
     * Converts and returns long value as XsBoolean. Expects value 1 or 0.
     *
     * @param val Long
     *
     * @return XsBoolean
     */
    public static XsBoolean getXsBoolean(Long val)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(
                        WsLevel.FINER, CLASSNAME, "getXsBoolean(Long val))",
                        "Entry: val=" + val);
        }
        // Only 1 gives true; 0, 2 and -1 give false. intValue keeps the low 32 bits, so 4294967297
        // also counts as 1. A null argument throws NullPointerException.
        if (val.intValue() == 1)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getXsBoolean(Long val))", "Exit: retVal=XsBoolean(true)");
            }

            return new XsBoolean(true);
        }
        else
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getXsBoolean(Long val))", "Exit: retVal=XsBoolean(false)");
            }

            return new XsBoolean(false);
        }
    }

    /**
     * Converts and returns Date value as XPath Date, interpreted in the GMT timezone.
     *
     * @param val java.sql.Date
     *
     * @return XPath Date
     * @throws java.text.ParseException
     */
    public static XsDate getXsDate(java.sql.Date val) throws ParseException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME, "getXsDate(Date val)",
                        "Entry: val=" + val);
        }

        UTCDate utcDate = null;
        try
        {
            // java.sql.Date.toString gives "yyyy-mm-dd", which is read as a date in GMT; the
            // result holds that instant in epoch milliseconds.
            utcDate = new UTCDate(val.toString(), GlobalizationUtils
                        .getGMTTimeZone());

            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME, "getXsDate(Date val)",
                            "Exit: utcDate=" + utcDate.toString() + " utcDateMillisecond=" + utcDate.getTime());
            }
        }
        catch (ParseException ex0)
        {
            FFDCFilter.processException(ex0, "ResourceUtils::getXsDate",
                                        "2697", new Object[] { val });
            throw ex0;
        }

        return new XsDate(new XsInteger(utcDate.getTime()),
            new XsBoolean(true));
    }

    /**
     * Converts and returns Timestamp value as XPath DateTime. The timestamp is interpreted in the
     * GMT timezone, dropping fractional seconds.
     *
     * @param val Timestamp
     *
     * @return XPath DateTime
     * @throws java.text.ParseException
     */
    public static XsDateTime getXsDateTime(Timestamp val) throws ParseException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getXsDateTime(Timestamp val)", "Entry: val=" + val);
        }

        // Timestamp.toString always prints a fractional part, at least ".0", so the text has a "."
        // to cut at.
        String timestamp = new String(val.toString());
        // The fraction is dropped and the space becomes "T": "2014-03-01 08:30:00.123" gives
        // "2014-03-01T08:30:00", read in GMT.
        String timestampStr =
            timestamp.substring(0, timestamp.indexOf(".")).replaceAll(" ",
                                                                      "T");

        UTCDate utcDate = null;
        try
        {
            utcDate = new UTCDate(timestampStr, GlobalizationUtils
                        .getGMTTimeZone());

            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getXsDateTime(Timestamp val)",
                            "Exit: utcDate=" + utcDate.toString() + " utcDateMillisecond=" + utcDate.getTime());
            }
        }
        catch (ParseException ex0)
        {
            FFDCFilter.processException(ex0, "ResourceUtils::getXsDateTime",
                                        "2698", new Object[] { val });

            throw ex0;
        }

        // The result carries the epoch milliseconds of that GMT reading together with a zero
        // duration.
        return new XsDateTime(new XsInteger(utcDate.getTime()),
            XsDuration.ZERO);
    }

    /**
     * Converts and returns Double value as XPath Decimal.
     *
     * @param val Double
     *
     * @return XPath Decimal
     */
    public static XsDecimal getXsDecimal(Double val)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME, "getXsDecimal(Double val)",
                        "Entry");
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME, "getXsDecimal(Double val)",
                        "Exit");
        }

        // The Double is unboxed, so null throws NullPointerException.
        return new XsDecimal(val.doubleValue());
    }

    /**
     * Constructs and returns a duration in the range of seconds based on the Long parameter which
     * holds milliseconds.
     *
     * @param val Long
     *
     * @return XPath Duration
     */
    public static XsDuration getXsDuration(Long val)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getXsDuration(Long val)", "Entry: val=" + val);
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getXsDuration(Long val)", "Exit");
        }

        // Milliseconds are divided by 1000 into seconds: 1500 gives a 1.5-second duration.
        return new XsDuration(new XsDecimal((val.doubleValue() / 1000.0)));
    }

    /**
     * Constructs and returns an XPath Integer based on given Long value.
     *
     * @param val Long
     *
     * @return XPath Integer
     */
    public static XsInteger getXsInteger(Long val)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getXsInteger(Long val)", "Entry: val=" + val);
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getXsInteger(Long val)", "Exit");
        }

        // The Long is handed to the XsInteger constructor as is.
        return new XsInteger(val);
    }

    /**
     * Constructs and returns an, XPath String.
     *
     * @param val String
     *
     * @return XPath String
     */
    public static XsString getXsString(String val)
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getXsString(String val)", "Entry: val=" + val);
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME,
                        "getXsString(String val)", "Exit");
        }

        return new XsString(val);
    }

    /**
     * Converts and returns Time value as an XPath Time, interpreted in the GMT timezone.
     *
     * @param val Time
     *
     * @return XPath Time
     * @throws java.text.ParseException
     */
    public static XsTime getXsTime(Time val) throws ParseException
    {
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, CLASSNAME, "getXsTime(Time val)",
                        "Entry: val=" + val);
        }

        UTCDate utcDate = null;

        try
        {
            // Time.toString gives "hh:mm:ss", which is read in GMT; the result holds its epoch
            // milliseconds with a zero duration.
            utcDate = new UTCDate(val.toString(),
                        GlobalizationUtils.getGMTTimeZone());

            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASSNAME, "getXsTime(Time val)",
                            "Exit: utcDate=" + utcDate.toString() +
                                " utcDateMillisecond=" + utcDate.getTime());
            }
        }
        catch (ParseException ex0)
        {
            FFDCFilter.processException(ex0, "ResourceUtils::getXsTime",
                                        "2699", new Object[] { val });
            throw ex0;
        }

        return new XsTime(new XsInteger(utcDate.getTime()),
            XsDuration.ZERO);
    }
}
