package com.ibm.wbimonitor.rest.handlers;

import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.repository.apis.RepositoryAccess;
import com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException;
import com.ibm.wbimonitor.rest.util.ExportValuesUtil;
import com.ibm.websphere.logging.WsLevel;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Handles export requests for the values of a monitor model.
 */
public class ExportValuesHandler extends URIHandler {
	/** COPYRIGHT constant */
	static public final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$
	
    /**
     * Pattern that getStartTime and getEndTime use to rewrite the parsed query time before passing
     * it to UTCDate. The 14 query digits come out as the same fields with dashes, a 'T' and
     * colons.
     */
    protected static String XPATH_DATETIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"; //$NON-NLS-1$

    private static final String CLASSNAME =   ExportValuesHandler.class.getName();
    protected static Logger logger = Logger.getLogger(CLASSNAME,
                                                      "com.ibm.wbimonitor.rest.handlers.messages");
    
    /**
     * Constructor
     */
    public ExportValuesHandler() {
    }

    
    /**
     * Create requests are not supported by this handler.
     * 
     * @return always null
     */
    protected JSONObject create(JSONObject input) {
        return null;
    }
    
	/**
	 * Delete requests are not supported by this handler.
	 * 
	 * @param input
	 *            the JSONObject
	 * @return always null
	 */
	protected JSONObject delete(JSONObject input) {
		return null;
	}

    /**
     * This method handles retrieve requests and exports the values of a
     * monitor model for the given id.
     * 
     * @param input   The JSONObject
     * @return The response JSONObject that includes the result
     */
    protected JSONObject retrieve(JSONObject input) throws DataAccessException, SQLException {
        final String    METHODNAME = "retrieve(JSONObject input)";
        
        //======== TRACE INFO: ENTRY ========
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,CLASSNAME,METHODNAME,"Entry");
        
        RepositoryAccess m_repos = new RepositoryAccess();
        String requestUri = (String)input.get("requestUri");
        // With a leading slash, element 0 is empty. String.split drops trailing empty strings, so
        // a trailing slash does not change the count.
        String uriElements[] = requestUri.split("/");
        JSONObject output = new JSONObject();

        try {
            // Only nine-segment URIs are served. Index 5 holds the model ID and index 7 the
            // instance ID.
            if (uriElements.length == 9)
            {
                // Load information from uri: {MonitorModelID}, {instanceID}
                String monitorModelID = uriElements[5];
                
                String instanceIDString = uriElements[7];
                // A non-numeric instance ID throws NumberFormatException, which the outer catch
                // reports as an unsupported URI.
                long instanceID = new Long(instanceIDString).longValue();
                
                // The information from query: {StartTime}, {EndTime}, {TimeZone}
                UTCDate startTime = null;
                UTCDate endTime = null;
                
                // If either bound fails to parse, the method returns before any export runs. The
                // finally block still closes the repository connection.
                try
                {
                    startTime = getStartTime();
                    endTime = getEndTime();
                } catch (ParseException e) {
                    // when failed to parse the date time, it would go here
                    setGeneralThrowableStatus(output, e);
                    if (logger.isLoggable(WsLevel.SEVERE)) {
                        logger.logp(WsLevel.SEVERE, CLASSNAME, METHODNAME, null, e);
                    }
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Exit");
                    }
                    return output;
                } catch (IllegalArgumentException e) {
                    // when failed to parse the date time, it would go here
                    setGeneralThrowableStatus(output, e);
                    if (logger.isLoggable(WsLevel.SEVERE)) {
                        logger.logp(WsLevel.SEVERE, CLASSNAME, METHODNAME, null, e);
                    }
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Exit");
                    }
                    return output;
                }

                boolean allVersions = isAllVersions();

                // if both startTime and endTime is null, then we should include all the data.
                boolean includeAllData = ((startTime == null) && (endTime == null));
                // Bounds are compared only when both are given. A single bound is accepted as an
                // open-ended range.
                if (startTime != null && endTime != null)
                {
                	if (startTime.after(endTime))
                	{
                        setFailureStatus(output, Messages.getString("DS6006.STARTTIME_BEHIND_ENDTIME")); //$NON-NLS-1$
                        if (logger.isLoggable(WsLevel.FINER)) {
                            logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Exit");
                        }
                        return output;
                	}
                }
                
                // This is the same zone parameter that getStartTime and getEndTime read, so the
                // export uses the zone the bounds were parsed in.
                TimeZone tz = getTimeZoneParm();
                
                ExportValuesUtil util = new ExportValuesUtil();
                ByteArrayOutputStream bos = util.exportValues(m_repos, monitorModelID, instanceID, startTime, endTime, tz, includeAllData, allVersions);
                
                // A null stream means there is no content. The payload key is still written so the
                // response always carries it.
                if (bos == null) // no content, return an empty payload
                {
                	output.put("payload", "");
                }
                else
                {
	                try {
	                    // Java requires every platform to support UTF-8, so this charset lookup
	                    // cannot fail in practice.
	                    String payload = bos.toString("UTF-8");
	                    output.put("payload", payload);
	                } catch (UnsupportedEncodingException ex) {
	                    output.put("error", ex);
	                    output.put("status", 300);
	                }
                }

                this.setOkResultStatus(output);
            }
            else
            {
                setURINotSupportedStatus(output);
            }
        } catch(NumberFormatException ex) {
            setURINotSupportedStatus(output);
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, METHODNAME, null, ex);
            }
        }
        catch(MonitorObjectNotFoundException ex) {
            setMonitorObjectNotFoundStatus(output, ex);
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, METHODNAME, null, ex);
            }
        }
        finally {
            // This runs on every exit, including the early parse-failure returns and any
            // DataAccessException or SQLException passed up to the caller.
            m_repos.closeConnection();
        }
        
        //======== TRACE INFO: EXIT ========
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,CLASSNAME,METHODNAME,"Exit");
        
        return output;
    }
    
    /**
     * Get the specified versionaggregation parameter(singleversion or allversions), 
     * return "singleversion" if the parameter is not specified.
     * @Return version aggregate parameter 
     **/
    protected String getVersionAggregation()
    {
        final String METHODNAME = "getVersionAggregation()";
        
        //============= TRACE INFO: ENTRY ================================
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,CLASSNAME,METHODNAME,"Entry");
        
        HashMap<String, String> queryMap = getQueryStringMap();
        // A missing, null or unrecognised value falls back to this default. The result is always
        // one of these two lowercase literals.
        String versionAggregation = "singleversion";
        if (queryMap.containsKey("versionaggregation"))
        {
            String versionAggVal = queryMap.get("versionaggregation");
            if (versionAggVal != null)
            {
                // The match ignores case, so "AllVersions" also selects all versions.
                if (versionAggVal.equalsIgnoreCase("allversions"))
                {
                    versionAggregation = "allversions";
                }
            }
        }
        //============= TRACE INFO: EXIT ================================
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,CLASSNAME,METHODNAME,"Exit");
        
        return versionAggregation;
    }
    
    /**
     * return true if the versionaggregation parameter is allversions
     * @return true if the versionaggregation parameter is allversions
     **/
    protected boolean isAllVersions()
    {
        final String METHODNAME = "isAllVersions()";
        boolean retVal = false;
        
        //============= TRACE INFO: ENTRY ================================
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,CLASSNAME,METHODNAME,"Entry");
        
        String versionAgg = getVersionAggregation();
        // An exact comparison is enough here because getVersionAggregation only returns the
        // lowercase literals.
        if (versionAgg.equals("allversions"))
        {
            retVal = true;
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,CLASSNAME,METHODNAME,"Exit: retVal=" + retVal);
        }
        else
        {
            retVal = false;
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,CLASSNAME,METHODNAME,"Exit: retVal=" + retVal);
        }
        
        return retVal;
    }
    
    /**
     * Return UTDDate that represents the start time. 
     * @return UTDDate that represents the start time
     * @throws IllegalArgumentException
     **/
    protected UTCDate getStartTime() throws IllegalArgumentException, ParseException
    {
        final String METHODNAME = "getStartTime()";
        UTCDate theValue = null;
        
        //============= TRACE INFO: ENTRY ================================
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,CLASSNAME,METHODNAME,"Entry");
        
        HashMap<String, String> queryMap = getQueryStringMap();
        String timeString = "starttime";
        // A missing key, a null value or a blank value returns null, which means there is no lower
        // bound.
        if (queryMap.containsKey(timeString))
        {
            String startTimeVal = queryMap.get("starttime");
            if (startTimeVal != null)
            {
            	if (!startTimeVal.trim().equals(""))
            	{
            		// Convert the formatted time string to UTCDate in specified time zone
                    TimeZone tz = getTimeZoneParm();                    
                    // The input must start with 14 digits in this order. SimpleDateFormat is
                    // lenient by default, so out-of-range fields roll over: month 13 becomes
                    // January of the next year.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                    // Parsing and formatting both use tz, so the text handed to UTCDate repeats
                    // the wall-clock fields of the input.
                    sdf.setTimeZone(tz);
                    Date currentDate = sdf.parse(startTimeVal);
                    SimpleDateFormat sdf_inner = new SimpleDateFormat(XPATH_DATETIME_FORMAT);
                    sdf_inner.setTimeZone(tz);
                    String timeStr = sdf_inner.format(currentDate);
                    theValue = new UTCDate(timeStr, tz);
            	}
            }
        }
        
        //============= TRACE INFO: EXIT ================================
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,CLASSNAME,METHODNAME,"Exit: retVal=UTDDate(" + theValue + ")");
        
        return theValue;
    }
    
    /**
     * Return UTDDate that represents the end time. 
     * @return UTDDate that represents the end time
     * @throws IllegalArgumentException
     **/
    protected UTCDate getEndTime() throws IllegalArgumentException, ParseException
    {
        final String METHODNAME = "getEndTime()";
        UTCDate theValue = null;
        
        //============= TRACE INFO: ENTRY ================================
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,CLASSNAME,METHODNAME,"Entry");
        
        HashMap<String, String> queryMap = getQueryStringMap();
        String timeString = "endtime";
        // A missing key, a null value or a blank value returns null, which means there is no upper
        // bound.
        if (queryMap.containsKey(timeString))
        {
            String endTimeVal = queryMap.get("endtime");
            if (endTimeVal != null)
            {
            	if (!endTimeVal.trim().equals(""))
            	{
            		// Convert the formatted time string to UTCDate in specified time zone
            		TimeZone tz = getTimeZoneParm();                    
                    
                    // Parsing and formatting both use tz, as for the start time.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                    sdf.setTimeZone(tz);
                    Date currentDate = sdf.parse(endTimeVal);
                    SimpleDateFormat sdf_inner = new SimpleDateFormat(XPATH_DATETIME_FORMAT);
                    sdf_inner.setTimeZone(tz);
                    String timeStr = sdf_inner.format(currentDate);
                    System.out.println("Formatter end time: " + timeStr);
                    theValue = new UTCDate(timeStr, tz);
            	}
            }
        }

        //============= TRACE INFO: EXIT ================================
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,CLASSNAME,METHODNAME,"Exit: retVal=UTDDate(" + theValue + ")");
        
        return theValue;
    }

	/**
	 * Update requests are not supported by this handler.
	 * 
	 * @param input
	 *            the JSONObject
	 * @return always null
	 */
	protected JSONObject update(JSONObject input) {
		return null;
	}
}
