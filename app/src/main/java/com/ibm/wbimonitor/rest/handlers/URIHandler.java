package com.ibm.wbimonitor.rest.handlers;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONArtifact;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.repository.apis.RepositoryAccess;
import com.ibm.wbimonitor.rest.exceptions.InvalidFilterInputsException;
import com.ibm.wbimonitor.rest.exceptions.InvalidPayloadException;
import com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException;
import com.ibm.wbimonitor.rest.g11n.GlobalizationInfo;
import com.ibm.wbimonitor.resources.g11n.GlobalizationUtils;
import com.ibm.wbimonitor.rest.g11n.MetricGlobalizationInfo;
import com.ibm.wbimonitor.rest.handlers.util.HandlerUtils;
import com.ibm.wbimonitor.rest.util.FilterArray;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * This class is the base class for the REST Services handlers.
 */
public abstract class URIHandler {

	 public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007.";
	 
	 /** Identify the "version" of this file. */
	 public static final long CROSS_VERSION = 0L;
	
	private static final String CLASSNAME = URIHandler.class.getName();
    
	protected static Logger logger = Logger.getLogger(CLASSNAME, 
    		"com.ibm.wbimonitor.rest.handlers.messages");
	
	protected static final String LOCALIZED = "Localized";
	
	protected static final int DEFAULT_DECIMAL_PRECISION = 2;
	
	/**
	 * This is the value getPageNumber() passes through unchanged to mean that every page is
	 * wanted.
	 */
	protected static final int ALL_RECORDS_PAGE_NUMBER = -1;

	// HashMap used to hold query string key/value pairs
	private HashMap<String, String> queryStringMap = new HashMap<String, String>();

	/**
	 * Initializes the inputs and passes the DELETE request on to delete().
	 * If the inputs cannot be initialized, a 500 result is returned instead.
	 * @param inputs JSON object containing the request parameters.
	 */
	public JSONObject handleDELETE(JSONObject inputs)
	{
		// Only failures while logging and initializing the inputs become a 500 result. Runtime
		// exceptions from delete() reach the caller.
		try {
			// The serialization runs on every call, whatever the log level. A null inputs fails
			// here and comes back as a 500 result from the catch below.
			final String methodName =
				"handleDELETE(); JSON inputs:" + inputs.serialize();

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Entry");
			}

			// Retrieve the query string map and other parameters
			initInputs(inputs);
		} catch (Exception e) {
			com.ibm.ws.ffdc.FFDCFilter.processException(
					e, "com.ibm.wbimonitor.rest.handlers.URIHandler.handleDELETE",
					"656", this);

			JSONObject result = new JSONObject();

			setGeneralThrowableStatus(result, e);
			
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME, "handleDELETE()", null, e);
			}

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "handleDELETE()", "Exit");
			}
			
			return result;
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "handleDELETE()", "Exit");
		}

		// At this point, the query string map should have been initialized and
		// the other parameters should also be initialized so make the proper
		// delete request
		return delete(inputs);
	}

	/**
	 * Initializes the inputs and passes the GET request on to retrieve().
	 * If the inputs cannot be initialized, a 500 result is returned instead.
	 * @param inputs JSON object containing the request parameters.
	 */
	public JSONObject handleGET(JSONObject inputs) throws DataAccessException, SQLException
	{
		// Only failures while logging and initializing the inputs become a 500 result. Anything
		// thrown by retrieve() reaches the caller.
		try {

			if (logger.isLoggable(WsLevel.FINER)) {
				if (inputs == null) {
					logger.logp(WsLevel.FINER, CLASSNAME, "handleGET(JSONObject inputs)",
							"Entry: inputs=null");
				} else {
					logger.logp(WsLevel.FINER, CLASSNAME, "handleGET(JSONObject inputs)",
							"Entry: inputs=" + inputs.serialize());
				}
			}

			// Retrieve the query string map and other parameters
			initInputs(inputs);
		} catch (Exception e) {
			com.ibm.ws.ffdc.FFDCFilter.processException(
					e, "com.ibm.wbimonitor.rest.handlers.URIHandler.handleGET",
					"691", this);

			JSONObject result = new JSONObject();

			setGeneralThrowableStatus(result, e);
			
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME, "handleGET(JSONObject inputs)", null, e);
			}

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "handleGET(JSONObject inputs)", "Exit");
			}
			
			return result;
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "handleGET(JSONObject inputs)", "Exit");
		}

		// At this point, the query string map should have been initialized and
		// the other parameters should also be initialized. "retrieve" must
		// perform all URI's required by this handler.
		return retrieve(inputs);
	}

	/**
	 * Initializes the inputs and passes the POST request on to create().
	 * If the inputs cannot be initialized, a 500 result is returned instead.
	 * @param inputs JSON object containing the request parameters.
	 */
	public JSONObject handlePOST(JSONObject inputs)
	{
		try {
			// This logs without checking the level, so the input is serialized on every call. A
			// null inputs then fails in initInputs() and comes back as a 500 result.
			if (inputs == null) {
				logger.logp(WsLevel.FINER, CLASSNAME, "handlePOST(JSONObject inputs)",
						"Entry: inputs=null");
			} else {
				logger.logp(WsLevel.FINER, CLASSNAME, "handlePOST(JSONObject inputs)",
						"Entry: inputs=" + inputs.serialize());
			}

			// Retrieve the query string map and other parameters
			initInputs(inputs);
		} catch (Exception e) {
			com.ibm.ws.ffdc.FFDCFilter.processException(
					e, "com.ibm.wbimonitor.rest.handlers.URIHandler.handlePOST",
					"722", this);

			JSONObject result = new JSONObject();

			setGeneralThrowableStatus(result, e);
			
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME, "handlePOST(JSONObject inputs)", null, e);
			}

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "handlePOST(JSONObject inputs)", "Exit");
			}
			
			return result;
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "handlePOST(JSONObject inputs)", "Exit");
		}

		// At this point, the query string map should have been initialized and
		// the other parameters should also be initialized so make the proper
		// post request
		return create(inputs);
	}

	/**
	 * Initializes the inputs and passes the PUT request on to update().
	 * If the inputs cannot be initialized, a 500 result is returned instead.
	 * @param inputs JSON object containing the request parameters.
	 */
	public JSONObject handlePUT(JSONObject inputs) throws DataAccessException, SQLException
	{
		try {

			// This logs without checking the level, so the input is serialized on every call. A
			// failure in update() is not caught here.
			if (inputs == null) {
				logger.logp(WsLevel.FINER, CLASSNAME, "handlePUT(JSONObject inputs)",
						"Entry: inputs=null");
			} else {
				logger.logp(WsLevel.FINER, CLASSNAME, "handlePUT(JSONObject inputs)",
						"Entry: inputs=" + inputs.serialize());
			}
			
			// Retrieve the query string map and other parameters
			initInputs(inputs);
		} catch (Exception e) {
			com.ibm.ws.ffdc.FFDCFilter.processException(
					e, "com.ibm.wbimonitor.rest.handlers.URIHandler.handlePUT",
					"753", this);

			JSONObject result = new JSONObject();

			setGeneralThrowableStatus(result, e);
			
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, CLASSNAME, "handlePUT(JSONObject inputs)", null, e);
			}

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "handlePUT(JSONObject inputs)", "Exit");
			}
			
			return result;
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "handlePUT(JSONObject inputs)", "Exit");
		}

		// At this point, the query string map should have been initialized and
		// the other parameters should also be initialized so make the proper
		// put request
		return update(inputs);
	}
	
	/**
	 * Sets the query string map using the query string passed as a parameter.
	 * @param queryString String specifying the query string to use to populate
	 * the query string map.
	 */
	protected void parseQueryString(String queryString) throws Exception {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"parseQueryString(String queryString)", "Entry: queryString="
							+ queryString);
		}
		
		// A new map is created for every parsed query string
		queryStringMap = new HashMap<String, String>();

		if (queryString != null && queryString.length() > 0) {
			StringTokenizer st = new StringTokenizer(queryString, "&");
			while (st.hasMoreTokens()) {
				String pair = st.nextToken();

				// A pair without "=" such as "flag" is skipped, so "page=2&flag" yields only page
				// -> 2.
				if (pair != null && pair.length() > 0 && pair.indexOf("=") != -1) {
					// At this point we know that we have a non-null, non-zero
					// length query parameter value

					StringTokenizer st2 = new StringTokenizer(pair, "=");
					// StringTokenizer skips empty tokens, so "=x" yields the key "x" with no value
					// and is dropped, while "k==v" is stored as k -> v.
					if (st2.hasMoreTokens()) {
						// grab the key and the next token as the value
						try {
							// Splitting on "&" and "=" happens before decoding, so an encoded
							// "%26" or "%3D" stays inside its key or value; for example
							// "filter=a%3Db" gives the value "a=b". A "+" decodes to a space.
							String key = URLDecoder.decode(st2.nextToken(), "UTF-8");
							if (key != null && key.length() > 0) {
								// A pair such as "k=" has no second token and is dropped entirely,
								// so the getters treat it as absent and use their defaults. For
								// "a=b=c" only "b" is kept.
								if (st2.hasMoreTokens()) {
									String value = URLDecoder.decode(st2.nextToken(), "UTF-8");
									// A repeated key keeps the last value: "page=2&page=3" stores
									// page -> 3.
									queryStringMap.put(key, value);
								}
							}
						} catch (UnsupportedEncodingException e) {
							// Pass this along to the caller
							com.ibm.ws.ffdc.FFDCFilter.processException(
									e, "com.ibm.wbimonitor.rest.handlers.URIHandler.parseQueryString",
									"165", this);

							// The localized message of this exception becomes the "error" text of
							// the 500 result built by the handleXXX() methods.
							throw new Exception(
									Messages.getString("DS6001.UNSUPPORTED_QUERYSTRING_ENCODING"), e);
						}
					}
				}
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"parseQueryString(String queryString)", "Exit");
		}
	}

	/**
	 * Initializes the query string map from the "queryString" value of the
	 * inputs. Called by the handleXXX() methods before the request is passed
	 * on. Child classes can override this method.
	 * @param inputs JSONObject containing the request parameters.
	 */
	protected void initInputs(JSONObject inputs) throws Exception {

		if (logger.isLoggable(WsLevel.FINER)) {
			if (inputs == null) {
				logger.logp(WsLevel.FINER, CLASSNAME, "initInputs(JSONObject inputs)",
						"Entry: inputs=null");
			} else {
				logger.logp(WsLevel.FINER, CLASSNAME, "initInputs(JSONObject inputs)",
						"Entry: inputs=" + inputs.serialize());
			}
		}

		// A null inputs throws a NullPointerException here, and a queryString that is not a String
		// throws a ClassCastException. The handleXXX() callers turn either one into a 500 result.
		try {
			// Initializing the query string in the parent class
			parseQueryString((String) inputs.get("queryString"));
		} catch (Exception e) {
			com.ibm.ws.ffdc.FFDCFilter.processException(
					e, "com.ibm.wbimonitor.rest.handlers.URIHandler.initInputs",
					"198", this);

			// The exception is rethrown unchanged, so its message becomes the "error" text set by
			// setGeneralThrowableStatus().
			throw e;
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "initInputs(JSONObject inputs)", "Exit");
		}
	}

	/**
	 * Get the value of the query string map.
	 * @return The value of the query string map.
	 */
	public HashMap<String, String> getQueryStringMap() {
		// This returns the live map, not a copy. Changes made through it are seen by the getters
		// below until the next parseQueryString() replaces it.
		return queryStringMap;
	}

	/**
	 * Set the value of the query string map.
	 * @param queryStringMap The query string map.
	 */
	public void setQueryStringMap(HashMap<String, String> queryStringMap) {
		this.queryStringMap = queryStringMap;
	}

	/**
         * The child will override this method to process, deletes sent by the
         * client.
         * @param inputs JSONObject containing the DELETE request parameters.
         */
        abstract protected JSONObject delete(JSONObject inputs);

	/**
         * The child will override this method to process, gets sent by the
         * client.
         * @param inputs JSONObject containing the GET request parameters.
         */
        abstract protected JSONObject retrieve(JSONObject inputs) throws DataAccessException, SQLException;

	/**
         * The child will override this method to process, posts sent by the
         * client.
         * @param inputs JSONObject containing the POST request parameters.
         */
        abstract protected JSONObject create(JSONObject inputs);

	/**
         * The child will override this method to process, puts sent by the
         * client.
         * @param inputs JSONObject containing the PUT request parameters.
         */
        abstract protected JSONObject update(JSONObject inputs) throws DataAccessException, SQLException;

	/**
	 * Returns the requested sort order. Default is "asc".
	 * @return "asc" or "desc", taken from the "order" query parameter if it
	 * holds one of these values, otherwise "asc".
	 */
	protected String getSortOrder()
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getSortOrder()", "Entry");
		}

		HashMap qsHashMap = getQueryStringMap();

		// default
		String retVal = "asc";

		if (qsHashMap.containsKey("order")) {
			String order = (String) qsHashMap.get("order");

			if (order.equalsIgnoreCase("asc") || order.equalsIgnoreCase("desc")) {
				// The client's case is kept, so "DESC" is returned as "DESC" rather than "desc".
				retVal = order;
			} else {
				retVal = "asc";
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getSortOrder()",
					"Exit: retVal=" + retVal);
		}

		return retVal;
	}

	/**
	 * Returns the HTTP URL request parameter specifying which column to sort
	 * on.
	 * @return The name of the column to perform sorting on, or null if no
	 * sortby parameter was set.
	 */
	protected String getSortColumn()
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getSortColumn()", "Entry");
		}

		HashMap qsHashMap = getQueryStringMap();

		if (qsHashMap.containsKey("sortby")) {

			// The value is returned exactly as the client sent it. Nothing here checks it against
			// known columns.
			String retVal = (String) qsHashMap.get("sortby");
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getSortColumn()",
						"Exit: retVal=" + retVal);
			}
			
			return retVal;
		} 
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getSortColumn()", "Exit: retVal=null");
		}
		
		// no sortby parm was set
		return null;
	}

	/**
	 * Returns the HTTP URL request parameter specifying the starting point for
	 * the pagination of returned results, referred to as the offset.  Default
	 * is page 1 (first page).  A return value of -1 means return all pages.
	 * @return The offset in the list of results from which to return results
	 * from.
	 */
	protected int getPageNumber()
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getPageNumber()", "Entry");
		}

		HashMap qsHashMap = getQueryStringMap();

		// default is page 1
		int retVal = 1;

		if (qsHashMap.containsKey("page") && qsHashMap.get("page") != null) {
			try {
				retVal =
					Integer.parseInt((String) qsHashMap.get("page"));
			} catch (NumberFormatException e) {
				com.ibm.ws.ffdc.FFDCFilter.processException(
						e, "com.ibm.wbimonitor.rest.handlers.URIHandler.getPageNumber",
						"287", this);

				if (logger.isLoggable(WsLevel.WARNING)) {
					logger.logp(WsLevel.WARNING, CLASSNAME, "getPageNumber()", null, e);
				}

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, "getPageNumber()",
							"Exit: retVal=" + retVal);
				}
				
				return retVal;
			}

			// The -1 test must stay ahead of the "< 1" test, or a request for all pages would be
			// turned into page 1. Examples: "page=-1" gives -1, "page=0" or "page=-5" gives 1, and
			// "page=abc" gives the default 1 because the assignment never ran.
			if (retVal == -1) {
				if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, CLASSNAME, "getPageNumber()",
                                "Exit: retVal=-1");
                }

                return -1;
			} else if (retVal < 1) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, "getPageNumber()",
							"Exit: retVal=1");
				}
				
				return 1;
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getPageNumber()",
					"Exit: retVal=" + retVal);
		}

		return retVal;
	}

	/**
	 * Returns the HTTP URL request parameter specifying the number of items on
	 * one page.  Default is 10 items per page.
	 * @return The total number of result items the client would like to return.
	 */
	protected int getPageSize()
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getPageSize()", "Entry");
		}

		HashMap qsHashMap = getQueryStringMap();

		// default is 10 items per page
		int retVal = 10;

		if (qsHashMap.containsKey("pagesize") &&
				qsHashMap.get("pagesize") != null) {
			try {
				retVal =
					Integer.parseInt((String) qsHashMap.get("pagesize"));
			} catch (NumberFormatException e) {
				com.ibm.ws.ffdc.FFDCFilter.processException(
						e, "com.ibm.wbimonitor.rest.handlers.URIHandler.getPageSize",
						"340", this);

				if (logger.isLoggable(WsLevel.WARNING)) {
					logger.logp(WsLevel.WARNING, CLASSNAME, "getPageSize()", null, e);
				}

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, "getPageSize()",
							"Exit: retVal=" + retVal);
				}
				
				return retVal;
			}

			// Zero, negative and non-numeric values give the default of 10. No upper limit is
			// applied.
			if (retVal < 1) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, "getPageSize()",
							"Exit: retVal=10");
				}
				
				return 10;
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getPageSize()",
					"Exit: retVal=" + retVal);
		}

		return retVal;
	}

	/**
	 * Returns the HTTP URL request parameter specifying the client's time zone
	 * offset from the server, in time zone minutes.
	 * @return The Client's time zone offset in the form of Time Zone minutes, or
	 * null if no timezoneoffset parameter was set.
	 * @throws NumberFormatException If the passed in value cannot be converted
	 * to an int.
	 */
	protected Integer getTimezoneOffsetParm() throws NumberFormatException
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getTimezoneOffsetParm()", "Entry");
		}

		HashMap qsHashMap = getQueryStringMap();

		// There is not default value for the timezoneoffset to signify the
		// Timezone offset was not set.
		Integer retVal = null;
		String key = "timezoneoffset";

		if (qsHashMap.containsKey(key)) {
			String timezoneoffset = (String) qsHashMap.get(key);

			try {
				// Because the query string turns "+" into a space, "timezoneoffset=+60" arrives
				// here as " 60" and fails to parse; "60" or "%2B60" parse to 60.
				retVal = new Integer(timezoneoffset);
			} catch (NumberFormatException e) {
				// The exception is passed on unchanged. getG11NInfo() turns it into an
				// InvalidPayloadException.
				throw e;
			}
		} 

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getTimezoneOffsetParm()",
					"Exit: retVal=" + retVal);
		}

		return retVal;
	}

	/**
	 * Returns the HTTP URL request parameter specifying the client's time zone.
	 * @return The Client's time zone
	 */
	protected TimeZone getTimeZoneParm()
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getTimeZoneParm()", "Entry");
		}

		HashMap qsHashMap = getQueryStringMap();

		TimeZone retVal = TimeZone.getTimeZone("GMT-0");
		String key = "timezone";

		if (qsHashMap.containsKey(key)) {
			String timezone = (String) qsHashMap.get(key);
			// TimeZone.getTimeZone() returns GMT for an ID it does not recognize, so an unknown
			// name silently gives the same result as the default.
			retVal = TimeZone.getTimeZone(timezone);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getTimeZoneParm()",
					"Exit: retVal=" + "TimeZone(" +
					retVal.getID() + ")");
		}

		return retVal;
	}
	
	/**
	 * Returns whether or not the query string has a 'locale' property.
	 * @return boolean value that signifies whether or not the query string 
	 * has a 'locale' property.
	 */
	protected boolean isLocaleInQueryParm()
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "isLocaleInQueryParm()", "Entry");
		}
		
		boolean hasLocale = false;
		
		HashMap qsHashMap = getQueryStringMap();
		
		String key = "locale";
		
		// The parser never stores an empty value, so "locale=" counts as absent.
		if (qsHashMap.containsKey(key) &&
				(String) qsHashMap.get(key) != null) {
			hasLocale = true;
		}
				
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "isLocaleInQueryParm()", 
					"Exit: retVal=" + hasLocale);
		}

		return hasLocale;
	}

	/**
	 * Returns the HTTP URL request parameter specifying the client's locale.
	 * @return The Client's locale
	 */
	protected Locale getLocaleParm()
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getLocale()", "Entry");
		}

		HashMap qsHashMap = getQueryStringMap();

		Locale retVal = Locale.getDefault();
		String key = "locale";

		if (qsHashMap.containsKey(key)) {
			String locale = (String) qsHashMap.get(key);

			if( locale != null) {
				// The value is split on "_", so "en_US" gives the language "en" and the country
				// "US".
				String[] parts = locale.split("_", 3);
				retVal = new Locale(parts[0], parts.length > 1 ? parts[1] : "",
						parts.length > 2 ? parts[2] : "");
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getLocale()",
					"Exit: retVal=" + "Locale(" +
					retVal.getDisplayName() + ")");
		}

		return retVal;
	}

	/**
	 * Retrieves the FilterArray instance from the request.  The filter is
	 * taken from the payload first, either as a JSON array or as the "Filter"
	 * entry of a JSON object.  If the payload holds no filter, the query string
	 * parameter under the key "filter" is parsed instead.
	 * @param input JSONObject containing the request parameters.
	 * @param repos The repository that the values to filter by come from.
	 * @param reposMCId The repository id of the monitor context that applies
	 * to this filtering.
	 * @param version The version number of the monitor object being filtered.
	 * @param g11nInfo The globalization information associated with the session.
	 * Used to set the timezone information. May be null.
	 * @return The FilterArray instance, or null if no filtering is requested.
	 * @throws MonitorObjectNotFoundException If the monitor object identified by
	 *         reposMCId could not be found.
	 */
	protected FilterArray getRowFilters(JSONObject input, RepositoryAccess repos,
			String reposMCId, long version, GlobalizationInfo g11nInfo)
				throws InvalidFilterInputsException, SQLException,
				MonitorObjectNotFoundException, DataAccessException 
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"getRowFilters(JSONObject input, RepositoryAccess repos, String reposMCId, long version, GlobalizationInfo g11nInfo)",
					"Entry: reposMCId=" + reposMCId + " version=" + version);
		}

		FilterArray fa = null;
		boolean filterInPayload = false;
		
		//Try to get filter from the payload first. If that fails, try to get it from the query string
		if (input.containsKey("payload")) {
			JSONArtifact payload = (JSONArtifact)input.get("payload");
			if( payload instanceof JSONArray ) {
				JSONArray filterPayload = (JSONArray)payload;
				fa = HandlerUtils.getFilterArrayFromFilterJSONArray(filterPayload, repos, reposMCId, version);
				filterInPayload = true;
			} else if (((JSONObject) payload).containsKey("Filter")) {
				JSONArray filterPayload = (JSONArray) ((JSONObject) payload).get("Filter");
				fa = HandlerUtils.getFilterArrayFromFilterJSONArray(
						filterPayload, repos, reposMCId, version);
				filterInPayload = true;
			}
		}
		
		// When the payload carries a filter, a "filter" query parameter is never consulted, even
		// if the payload filter came back null.
		if( !filterInPayload ) {
			HashMap qsHashMap = getQueryStringMap();
			String filterKey = "filter";
	
			if (qsHashMap.containsKey(filterKey)) {
				String filterString = (String) qsHashMap.get(filterKey);
				fa = HandlerUtils.parseFilterString(repos, reposMCId, version, filterString);
			} 
		}
		
		// Set the incoming timezone info into the FilterArray.
		if (fa != null && g11nInfo != null) {
			// The session time zone is applied whether the filter came from the payload or from
			// the query string.
			fa.setTimezone(g11nInfo.getTimeZone());
			fa.setTimezoneID(g11nInfo.getTimezoneID());
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"getRowFilters(JSONObject input, RepositoryAccess repos, String reposMCId, long version, GlobalizationInfo g11nInfo)", "Exit");
		}

		return fa;
	}
	
	/**
	 * Returns globalization information passed as part of the JSONObject client request.
	 * If this information is null, then the default to the query string or default values.
	 * 
	 * @param input JSONObject containing client request and payload
	 * @return GlobalizationInfo globalization information from payload, otherwise query string,
	 * otherwise default info.
	 */
	protected GlobalizationInfo getG11NInfo(JSONObject input) throws InvalidPayloadException
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"getG11NInfo(JSONObject input)", "Entry");
		}

		com.ibm.icu.util.TimeZone timezone = null;
		String timezoneID = null;
		Locale locale = null;
		// If the payload is not a JSON object, the query-string locale and offset are read
		// instead.
		GlobalizationInfo g11nInfo = new GlobalizationInfo();
		
		if (input.containsKey("payload") && input.get("payload") instanceof JSONObject) {
			JSONArtifact payload = (JSONArtifact) input.get("payload");
			if( payload instanceof JSONObject ) {
				JSONObject payloadObject = (JSONObject)payload;
				
				//Look for incoming locale
				String tempLocale = (String) payloadObject.get("Locale");
				// A missing or blank "Locale" falls back to the query-string locale, and then to
				// the JVM default.
				if( tempLocale == null || tempLocale.trim().length() <= 0 ) {
					locale = this.getLocaleParm();
				} else {
					String[] parts = tempLocale.split("_", 3);
					locale = new Locale(parts[0], parts.length > 1 ? parts[1] : "",
							parts.length > 2 ? parts[2] : "");
				}
				
				//Look for incoming timezone
				Integer offset = null;
				Object objOffsetValue = payloadObject.get("Time Zone Offset");
				if (objOffsetValue == null) {
					// No time offset was passed in the JSON call so try to
					// get the offset from the query string map. If it is 
					// not set there either, a null Integer is used.
					try {
						offset = this.getTimezoneOffsetParm();
					} catch (NumberFormatException nfe) {
						// A bad offset taken from the query string is reported as an invalid
						// payload as well.
						throw new InvalidPayloadException( 
							Messages.getString("DS6024.INVALID_TIMEZONE_OFFSET_VALUE"));
					}
				} else if ( objOffsetValue instanceof Long ) {
					// Only the low 32 bits of the Long are kept, so 4294967356 (2^32 + 60) becomes
					// 60.
					offset = Integer.valueOf(((Long) objOffsetValue).intValue());
				} else if ( objOffsetValue instanceof Integer ) {
					offset = (Integer) objOffsetValue;
				} else if( objOffsetValue instanceof String) {
					try {
						offset = new Integer((String) objOffsetValue);
					} catch (NumberFormatException nfe) {
						com.ibm.ws.ffdc.FFDCFilter.processException(
								nfe, "com.ibm.wbimonitor.rest.handlers.URIHandler.getG11NInfo",
								"340", this);

						throw new InvalidPayloadException( 
								Messages.getString("DS6024.INVALID_TIMEZONE_OFFSET_VALUE"));
					}
				} else {
					try {
						offset = this.getTimezoneOffsetParm();
					} catch (NumberFormatException nfe) {
						throw new InvalidPayloadException( 
							Messages.getString("DS6024.INVALID_TIMEZONE_OFFSET_VALUE"));
					}
				}
					
				// The offset is null here when neither the payload nor the query string supplies
				// one. The casts below expect the time zone at index 0 and its ID at index 1.
				List timezoneList = GlobalizationUtils.getTimeZoneFromOffset(offset);
				timezone = (com.ibm.icu.util.TimeZone) timezoneList.get(0);
				timezoneID = (String) timezoneList.get(1);
				
				// Parse out the hash maps and store
				g11nInfo = new GlobalizationInfo(locale, timezone);
				g11nInfo.setTimezoneID(timezoneID);
			
				JSONArray metrics = (JSONArray) payloadObject.get("Metrics");
				JSONArray currencies = (JSONArray) payloadObject.get("Currency");
				JSONArray decimals = (JSONArray) payloadObject.get("Decimal");
				
				// The per-metric settings are read only when all three arrays are present and
				// non-empty. If any one of them is missing or empty, all three are ignored without
				// an error.
				if( metrics != null && !metrics.isEmpty() && 
						currencies != null && !currencies.isEmpty() && 
						decimals != null && !decimals.isEmpty() ) {
					
					// All arrays must have the same size
					if( metrics.size() != currencies.size() || metrics.size() != decimals.size() ) {
						throw new InvalidPayloadException(
								Messages.getString("DS6008.G11N_ARRAY_SIZE_MISMATCH"));
					} else {

						int arraySize = metrics.size();
						
						for( int i = 0; i < arraySize; i++ ) {
							
							String metricID = (String) metrics.get(i);
							String isoCode = (String) currencies.get(i);
							// Each Decimal entry must be a JSON integer, and it must be present
							// even for metrics that have a currency code.
							Long digits = (Long) decimals.get(i);
							
							// A missing metric ID or decimal value is an error
							if( metricID == null || metricID.trim().length() == 0 || 
									digits == null ) {
								throw new InvalidPayloadException( 
										Messages.getString("DS6009.G11N_ARRAY_HAS_NULL_VALUE"));
							}
							
							// Without a currency code the metric uses the decimal
							// digits, otherwise the currency code
							MetricGlobalizationInfo metricObj = null;
							
							// For example, Metrics ["m1","m2"], Currency [null,"USD"] and Decimal
							// [2,0] give m1 two decimal digits and give m2 the currency code USD,
							// ignoring its 0.
							if( isoCode == null ) {
								metricObj = new MetricGlobalizationInfo(metricID, false, digits.longValue());
							} else {
								metricObj = new MetricGlobalizationInfo(metricID, true, isoCode);
							}
							
							g11nInfo.addG11NInfo(metricObj);
						}
					}
				}
				
			}
		} else {

			//If there is no payload object, then look for timezone change as query param
			Integer offset = null;

			try {
				offset = this.getTimezoneOffsetParm();
			} catch (NumberFormatException nfe) {
				throw new InvalidPayloadException( 
					Messages.getString("DS6024.INVALID_TIMEZONE_OFFSET_VALUE"));
			}

			List timezoneList = GlobalizationUtils.getTimeZoneFromOffset(offset);
			timezone = (com.ibm.icu.util.TimeZone) timezoneList.get(0);
			timezoneID = (String) timezoneList.get(1);

			// Parse out the hash maps and store
			g11nInfo = new GlobalizationInfo(this.getLocaleParm(), timezone);
			g11nInfo.setTimezoneID(timezoneID);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"getG11NInfo(JSONObject input)", "Exit");
		}
		
		return g11nInfo;
	}	

    /*
     * Generates and returns an error message result to the client, if is
     * unable to process the Java exception passed in from an URI processor.
     * @param result JSON result to return to the client.
     * @param th Throwable passed in by the calling servlet.
     */
    protected void setGeneralThrowableStatus(JSONObject result, Throwable th) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME,
                    "setGeneralThrowableStatus(JSONObject result, Throwable th)", "Entry");
        }

        result.put("status", Integer.valueOf(500));
        // The message may be null, for example for a NullPointerException, in which case "error"
        // is null.
        result.put("error", th.getMessage());

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME,
                    "setGeneralThrowableStatus(JSONObject result, Throwable th)", "Exit");
        }
    }

	/**
	 * Generates and returns an error message, result to the client, if is
	 * unable to process the SQL exception passed in from an URI processor.
	 * @param result JSON result to return to the client.
	 * @param ex SQLException passed in by the calling service.
	 */
	protected void setSQLExceptionStatus(JSONObject result, SQLException ex)
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"setSQLExceptionStatus(JSONObject result, SQLException ex)", "Entry");
		}

		result.put("status", Integer.valueOf(500));
		// The parts are joined as they stand: SQL state "42000", code 100 and message "msg" give
		// "SQL State = 42000Error Code = 100msg".
		result.put("error", "SQL State = " + ex.getSQLState() +
				"Error Code = " + ex.getErrorCode() + ex.getMessage());

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"setSQLExceptionStatus(JSONObject result, SQLException ex)", "Exit");
		}
	}

    /**
     * Sets the response status to 404 (Not Found), and sets the unsupported
     * URI error message to the JSON object to return to the client.
     * @param result JSONObject containing response status values to return to
     * the client.
     */
    protected void setURINotSupportedStatus(JSONObject result) {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME,
                    "setURINotSupportedStatus(JSONObject result)", "Entry");
        }

        // Set response status to HTTP 404 and the error message
        result.put("status", Integer.valueOf(404));
        result.put("error", Messages.getString("DS6002.UNSUPPORTED_URI"));

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME,
                    "setURINotSupportedStatus(JSONObject result)", "Exit");
        }
    }

	/**
	 * Sets the response status to 404 (Not Found), and sets the error message
	 * to the JSON object to return to the client.
	 * @param result JSONObject object to return to the client.
	 * @param moe MonitorObjectException instance containing details on the
	 *        Monitor object that could not be found.
	 */
	protected void setMonitorObjectNotFoundStatus(JSONObject result,
			MonitorObjectNotFoundException moe)
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"setMonitorObjectNotFoundStatus(JSONObject result)", "Entry");
		}

		result.put("status", Integer.valueOf(404));

		String errorMsg = null;

		// Exception type 0 is a versioned object, type 1 a list of objects
		if (moe.getExceptionType() == 0 &&
				moe.getVersion() != -1 && moe.getVersion() != 0) {
			errorMsg = MessageFormat.format(
					Messages.getString("DS6010.MONITOR_OBJECT_VERSION_ID_NOT_FOUND"),
					moe.getObjectType(), Long.valueOf(moe.getVersion()).toString(),
					moe.getObjectID());
		} else if (moe.getExceptionType() == 0) {
			errorMsg = MessageFormat.format(
					Messages.getString("DS6011.MONITOR_OBJECT_ID_NOT_FOUND"),
					moe.getObjectType(), moe.getObjectID());
		} else if (moe.getExceptionType() == 1 &&
				moe.getVersion() != -1 && moe.getVersion() != 0) {
			errorMsg = MessageFormat.format(
					Messages.getString("DS6012.MONITOR_LIST_OBJECTS_VERSION_NOT_FOUND"),
					moe.getObjectType(), Long.valueOf(moe.getVersion()).toString(),
					moe.getObjectID());
		} else if (moe.getExceptionType() == 1) {
			errorMsg = MessageFormat.format(
					Messages.getString("DS6013.MONITOR_LIST_OBJECTS_NOT_FOUND"),
					moe.getObjectType(), moe.getObjectID());
		}

		// For exception types other than 0 and 1, errorMsg stays null, so the result carries
		// status 404 with a null "error".
		result.put("error", errorMsg);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"setMonitorObjectNotFoundStatus(JSONObject result)", "Exit");
		}
	}

	/**
	 * Sets the response status to 404 (Not Found), and sets the error message
	 * to the JSON object to return to the client.
	 * @param result JSONObject object to return to the client.
	 * @param objectType String containing the type of Monitor object that was
	 * 		  not found.
	 * @param version The version of the Monitor object, 0 if not versioned.
	 * @param id String containing the ID of the Monitor object that was not
	 * 		  found.
	 * @return The error message that was set in 'error'.
	 */
	protected String setMonitorObjectNotFoundStatus(JSONObject result,
			String objectType, long version, String id)
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"setMonitorObjectNotFoundStatus(JSONObject result, String objectType, long version, String id)", 
					"Entry: objectType=" + objectType + " version=" + version + " id=" + id);
		}

		result.put("status", Integer.valueOf(404));

		String errorMsg = null;
		
		// Unlike the exception-based overload, -1 counts as a version here and selects the
		// versioned message.
		if (version != 0) {
			errorMsg = MessageFormat.format(
					Messages.getString("DS6010.MONITOR_OBJECT_VERSION_ID_NOT_FOUND"),
					objectType, Long.valueOf(version).toString(), id);
		} else {
			errorMsg = MessageFormat.format(
					Messages.getString("DS6011.MONITOR_OBJECT_ID_NOT_FOUND"),
					objectType, id);
		}
		
		result.put("error", errorMsg);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"setMonitorObjectNotFoundStatus(JSONObject result, String objectType, long version, String id)", 
					"Exit");
		}

		return errorMsg;
	}
	
	/**
	 * Sets the response status to 500 (Internal Server Error), and sets the
	 * diagram load error message to the JSON object to return to the client.
	 * @param result JSONObject object to return to the client.
	 */
	protected void setFailedToLoadDiagramStatus(JSONObject result)
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"setFailedToLoadDiagramStatus(JSONObject result)", "Entry");
		}

		result.put("status", Integer.valueOf(500));
		result.put("error", Messages.getString("DS6003.UNABLE_LOAD_DIAGRAM"));

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"setFailedToLoadDiagramStatus(JSONObject result)", "Exit");
		}
	}

	/**
	 * Sets the response status to 500 (Internal Server Error), and sets the
	 * error message to the JSON object to return to the client.
	 * @param result JSONObject object to return to the client.
	 * @param message Error message to set into the JSON object.
	 */
	protected void setFailureStatus(JSONObject result, String message)
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"setFailureStatus(JSONObject result, String message)", "Entry");
		}

		result.put("status", Integer.valueOf(500));
		result.put("error", message);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"setFailureStatus(JSONObject result, String message)", "Exit");
		}
	}

	/**
	 * Generates and returns an HTTP 200 result (OK) to the client.  This method
	 * should be used when the normal URI processing is successful and there is
	 * no other code (3xx, 5xx) to use.
	 * @param result JSON object to return to the client.
	 */
	protected void setOkResultStatus(JSONObject result)
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"setOkResultStatus(JSONObject result)", "Entry");
		}

		result.put("status", Integer.valueOf(200));
		// This replaces any error message set earlier on the same result object.
		result.put("error", null);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"setOkResultStatus(JSONObject result)", "Exit");
		}
	}
}
