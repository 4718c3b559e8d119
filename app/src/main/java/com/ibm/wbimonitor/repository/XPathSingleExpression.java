package com.ibm.wbimonitor.repository;

import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.persistence.metamodel.spi.HorribleTomHackForLackOfForeignKeys;
import com.ibm.wbimonitor.repository.apis.IXPathExpressionEval;
import com.ibm.wbimonitor.rest.exceptions.InvalidFilterInputsException;
import com.ibm.wbimonitor.xml.expression.XPathExpression;
import com.ibm.wbimonitor.xml.expression.analyzer.XFunctionAndOperatorManager;
import com.ibm.wbimonitor.xml.expression.core.XPathExpressionMarker;
import com.ibm.wbimonitor.xml.expression.value.Item;
import com.ibm.wbimonitor.xml.expression.value.Value;
import com.ibm.wbimonitor.xml.server.gen.exp.IXPathFunctionAssist;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionAssistException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbimonitor.xml.server.gen.exp.XsTime;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Evaluates single XPath expressions, caching UDF class loaders per model version
 * and the SQL values of literal expressions.
 *
 */
public class XPathSingleExpression implements IXPathExpressionEval {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2014."; //$NON-NLS-1$
	private static final String CLASSNAME = XPathSingleExpression.class.getName();
	private static Logger logger = Logger.getLogger(CLASSNAME, "com.ibm.wbimonitor.repository.messages"); //$NON-NLS-1$

	/**
	 * Keys combine the metric type, time zone, model id, version, DBMS type and expression text.
	 * A hit returns the value stored by the first call that evaluated that combination.
	 * The map is per instance and unsynchronized.
	 */
	private HashMap<String,String> expressionCache = new HashMap<String, String>();
	/**
	 * The cap applies per instance.
	 */
	private final int MAX_EXPRESSION_CACHE_SIZE = 50000;
	
	/**
	 * Static, so loaders are shared by all instances and live until removed. Compound
	 * check-then-act sequences still need the explicit synchronized blocks below.
	 */
	private final static Map<String, MonitorUDFClassLoader> modelVerisonUDFClassLoader = Collections.synchronizedMap(new HashMap<String, MonitorUDFClassLoader>());
	/**
	 *  Get UDF ClassLoader for this model version from global cache.  If none exists then create one and add to global cache
	 * @param conn
	 * @param trueModelId
	 * @param version
	 * @return plug in UDF class loader for this model version
	 * @throws DataAccessException
	 */
	@Override
	public MonitorUDFClassLoader getModelVersionUDFClassLoader(Connection conn, String trueModelId, long version) throws DataAccessException{
		// This method returns the shared loader for the model version, creating and caching it on
		// first use. Concurrent callers for the same key end up with the same cached instance.
		String logMethodName = "getModelVersionUDFClassLoader()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, logMethodName, "Entry: trueModelId=" + trueModelId + " version=" + version);  //$NON-NLS-1$//$NON-NLS-2$

		
		
		// The key joins model id and version, e.g. id "Orders" with version 2 gives "Orders::2".
		// An id containing "::" can produce the same key as a different pair.
		String expressionCacheKey = trueModelId + "::" + version;
		// See if the cache holds the cached object:
		MonitorUDFClassLoader modelVersionClassLoader = modelVerisonUDFClassLoader.get(expressionCacheKey);
		// If so, then re-use it
		if (modelVersionClassLoader != null) {
			// A non-null read outside the lock can be followed by a removal, so the value read
			// under the lock may be null. The null check below then rebuilds it.
			synchronized (modelVerisonUDFClassLoader) {
				// Read the entry again under the lock; it may have been removed meanwhile
				modelVersionClassLoader = modelVerisonUDFClassLoader.get(expressionCacheKey);
				if (logger.isLoggable(WsLevel.FINER)) 
					logger.logp(WsLevel.FINER, CLASSNAME, logMethodName,
							"Retrieveing MonitorUDFClassLoader from cache for trueModelId=" + trueModelId + "     version=" + version);  //$NON-NLS-1$//$NON-NLS-2$
			} 
		} 
		if (modelVersionClassLoader == null) {
			// The loader is built outside the lock so that a slow construction using conn does not
			// block callers for other keys. Two threads can both build one for the same key. The
			// parent is the calling thread's context class loader.
			modelVersionClassLoader = new MonitorUDFClassLoader(conn, trueModelId, version, Thread.currentThread().getContextClassLoader());
			// Add modelVersionClassLoader to global cache
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASSNAME, logMethodName,
						"Adding MonitorUDFClassLoader to cache for trueModelId=" + trueModelId + "     version=" + version);  //$NON-NLS-1$//$NON-NLS-2$
		
			synchronized (modelVerisonUDFClassLoader) {
				// Another thread may have created a loader for the same key meanwhile.
				// The first one cached is kept and the other one is discarded, which
				// is potentially wasteful, but not incorrect.
				if (modelVerisonUDFClassLoader.get(expressionCacheKey) == null) {
					// Nothing cached yet, put mine here
					modelVerisonUDFClassLoader.put(expressionCacheKey, modelVersionClassLoader);
				} else {
					// Another thread has already cached one; use that
					modelVersionClassLoader = modelVerisonUDFClassLoader.get(expressionCacheKey);
				}
			} 
			
		}
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, logMethodName,
					"Exit:"); //$NON-NLS-1$
		return modelVersionClassLoader;
	}

	@Override
	public void removeModelVersionUDFClassLoaderFromCache(String trueModelId, long version) {
		String logMethodName = "removeModelVersionUDFClassLoaderFromCache()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, logMethodName, "Entry: trueModelId=" + trueModelId + " version=" + version);  //$NON-NLS-1$//$NON-NLS-2$

		
		
		String expressionCacheKey = trueModelId + "::" + version;
		// See if the cache holds the cached object:
		MonitorUDFClassLoader modelVersionClassLoader = modelVerisonUDFClassLoader.get(expressionCacheKey);
		// If so, remove it
		if (modelVersionClassLoader != null) {
			synchronized (modelVerisonUDFClassLoader) {
				// After removal, the next lookup for this id and version builds a new loader from
				// the database.
				modelVerisonUDFClassLoader.remove(expressionCacheKey);

				if (logger.isLoggable(WsLevel.FINER)) 
					logger.logp(WsLevel.FINER, CLASSNAME, logMethodName,
							"Removing MonitorUDFClassLoader from cache for trueModelId=" + trueModelId + "     version=" + version);  //$NON-NLS-1$//$NON-NLS-2$
			} 
		} 
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, logMethodName,
					"Exit:"); //$NON-NLS-1$
		
	}

    

	/**
	 * 
	 * @param connection
	 * @param expression
	 * @param trueModelId
	 * @param version
	 * @throws DataAccessException
	 * @return XPathExpression
	 */
	@Override
	public XPathExpression getXPathExpressionResult(Connection connection, String expression, String trueModelId, 
            long version)
	throws DataAccessException{
		
		String logMethodName = "getXPathExpressionResult()" +  //$NON-NLS-1$
		"    expression=" + expression +  //$NON-NLS-1$
		"    modelId=" + trueModelId + //$NON-NLS-1$
		"   version=" + version; //$NON-NLS-1$
		// Null or empty expressions are rejected before any loader is created.
		if (expression == null || expression.equals("")) //$NON-NLS-1$
			throw new DataAccessException("Error: Invalid xpath expression"); //$NON-NLS-1$
		SingleExpressionNavigator navi = new SingleExpressionNavigator();
		// The loader lookup uses the id returned by uncorruptedModelId, not trueModelId as passed.
		String uncorruptedModelId =  HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(trueModelId);
		String sqlFilterValue = null;
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, logMethodName,
					"Evaluating XPath expression: " + expression);  //$NON-NLS-1$
		try {	
			// ClassNotFound, IllegalAccess and Instantiation exceptions raised while obtaining the
			// function assist are caught below and rethrown as DataAccessException.
			IXPathFunctionAssist assist = getModelVersionUDFClassLoader(connection, uncorruptedModelId, version).getXPathFunctionAssist();
			Set sig = assist.getSignatures(assist.getNamespacesForXPathFunctionGroup(), null);
			XPathExpression xpe = new XPathExpression(expression, false, navi,
					new XFunctionAndOperatorManager(sig),
					assist.getNamespaceForPrefix(),
					assist.getPrefixesForNamespace());
			if (!xpe.isOk()){
				StringBuilder sb = new StringBuilder("Error evaluating xpath expression."); //$NON-NLS-1$
				for(Iterator markerIter = xpe.getMarkers().iterator(); markerIter.hasNext(); ) {
					XPathExpressionMarker m = (XPathExpressionMarker)markerIter.next();
					sb.append('\n');
					sb.append(m.getMessage());
				}
				throw new DataAccessException(sb.toString());
			}
            // The expression is only parsed and checked here, not evaluated. Parse problems
            // surface as one DataAccessException listing every marker message, one per line.
            return xpe;
        } catch (XPathFunctionAssistException e) {
            // The probe id strings distinguish the catch sites in FFDC reports.
            FFDCFilter.processException(e, "XPathSingleExpression::getXPathExpressionResult", "66",this, new Object[] { connection, expression, trueModelId, new Long(version) }); //$NON-NLS-1$ //$NON-NLS-2$
            throw new DataAccessException(e);
        } catch (ClassNotFoundException e) {
            FFDCFilter.processException(e, "XPathSingleExpression::getXPathExpressionResult", "68",this, new Object[] { connection, expression, trueModelId, new Long(version) }); //$NON-NLS-1$ //$NON-NLS-2$
            throw new DataAccessException(e);
        } catch (IllegalAccessException e) {
            FFDCFilter.processException(e, "XPathSingleExpression::getXPathExpressionResult", "69",this, new Object[] { connection, expression, trueModelId, new Long(version) }); //$NON-NLS-1$ //$NON-NLS-2$
            throw new DataAccessException(e);
        } catch (InstantiationException e) {
            FFDCFilter.processException(e, "XPathSingleExpression::getXPathExpressionResult", "70",this, new Object[] { connection, expression, trueModelId, new Long(version) }); //$NON-NLS-1$ //$NON-NLS-2$
            throw new DataAccessException(e);
        } 

	}


	/**
	 * 
	 * @param connection
	 * @param expression
	 * @param metricDataType
	 * @param timezoneID
	 * @param trueModelId
	 * @param version
	 * @throws InvalidFilterInputsException
	 * @throws DataAccessException
	 * @return String
     */
	@Override
	public String getSQLStringFromXPathExpression(Connection connection, String expression, String metricDataType, String timezoneID, String trueModelId, 
            long version)
	throws DataAccessException, InvalidFilterInputsException{

		// This method converts a literal-valued XPath expression into a SQL literal matching the
		// metric's data type. It returns null when the expression yields no items.
		String logMethodName = "getSQLStringFromXPathExpression()" +  //$NON-NLS-1$
		"    expression=" + expression +  //$NON-NLS-1$
		"    metricDataType=" + metricDataType + //$NON-NLS-1$
		"    timezoneID=" + timezoneID + "    modelId=" + trueModelId + //$NON-NLS-1$
		"    version=" + version; //$NON-NLS-1$
		if (expression == null || expression.equals("")) //$NON-NLS-1$
			throw new DataAccessException("Error: Invalid xpath expression"); //$NON-NLS-1$

		String sqlFilterValue = null;
		UTCDate utc = null;
		Integer dbmsType = null;
		try {
			LifecycleAccess lifecycleDAO = null;
			try {
				lifecycleDAO = new LifecycleAccess(connection);
				// The DBMS type is read before the cache check, so a LifecycleAccess is created
				// even when the answer comes from the cache.
				dbmsType = lifecycleDAO.getDbmsType();
			}
			catch (SQLException e) {
				// A failure to read the DBMS type is reported and wrapped, and no evaluation is
				// attempted.
				FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.FilterHelper.getSqlValueForMetricFilterValue", "64");
				throw new DataAccessException(e);
			}

			SingleExpressionNavigator navi = new SingleExpressionNavigator();
			String uncorruptedModelId =  HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(trueModelId);

			String sqlFilterValue2 = null;
			String cacheKey = metricDataType + "::" + timezoneID + "::" + uncorruptedModelId + "::" + version + "::" + dbmsType + "::" + expression; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			// Do we have the XPath expression cached?
			if (!this.expressionCache.containsKey(cacheKey)){
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, logMethodName,
							"Evaluating XPath expression: " + expression);  //$NON-NLS-1$
				// XPath Expression not cached, then continue to evaluate	

				IXPathFunctionAssist assist = getModelVersionUDFClassLoader(connection, uncorruptedModelId, version).getXPathFunctionAssist();
				Set sig = assist.getSignatures(assist.getNamespacesForXPathFunctionGroup(), null);
				XPathExpression xpe = new XPathExpression(expression, false, navi,
						new XFunctionAndOperatorManager(sig),
						assist.getNamespaceForPrefix(),
						assist.getPrefixesForNamespace());

				Value value = xpe.getValue();
				Item item = null;
				// Only the first item of a sequence is used. An empty sequence leaves item null,
				// so the method returns null, and may cache null, without checking the metric
				// type.
				if (value.isEmptySequence()) item = null;
				else item = value.getItems().get(0);

				if (item != null) {
					// The item type and metricDataType must match as a pair. metricDataType is
					// compared case-insensitively except "COUNTER", which must be upper case.
					if (item instanceof XsString && metricDataType.equalsIgnoreCase("string")) { //$NON-NLS-1$ 
						sqlFilterValue2 = ((XsString)item).getCanonicalRepresentation();

						// Quote the string value
						sqlFilterValue2 = FilterHelper.addSingleQuotesForFilterValues(sqlFilterValue2);					
					} else if (item instanceof XsBoolean && metricDataType.equalsIgnoreCase("boolean")) { //$NON-NLS-1$ 

						// Booleans become the SQL literals 1 and 0.
						sqlFilterValue2 = ((XsBoolean)item).getValue() ? "1" : "0";

					} else if (item instanceof XsInteger && (metricDataType.equalsIgnoreCase("integer") || metricDataType.equals("COUNTER") || metricDataType.equalsIgnoreCase("decimal"))) { //$NON-NLS-1$ 
						sqlFilterValue2 = ((XsInteger)item).getValue().toString();

					} else if (item instanceof XsDecimal && (metricDataType.equalsIgnoreCase("integer") || metricDataType.equals("COUNTER") || metricDataType.equalsIgnoreCase("decimal"))) { //$NON-NLS-1$ 
						sqlFilterValue2 = ((XsDecimal)item).getValue().toString();

					} else if (item instanceof XsTime && metricDataType.equalsIgnoreCase("time")) { //$NON-NLS-1$
						XsTime xsTime = (XsTime)item;
						// Use the # of milliseconds since midnight for the reference date, time is stored in the db as milliseconds since midnight on the reference date.
						XsInteger millis = xsTime.getMillisecondsSinceMidnight();
						// An unknown zone id yields GMT here rather than an error, so a bad
						// timezoneID silently shifts the time.
						TimeZone timeZone = TimeZone.getTimeZone(timezoneID);

						// Convert the local time of day to UTC using the given time zone
						long millisecondsSinceMidnightUTC = FilterHelper.convertLocalTimeToUTCTimeForTimeMetrics(millis.toLong(),
								timeZone);

						utc = new UTCDate(millisecondsSinceMidnightUTC);
						// The time text is taken between the first space and the first '.' of the
						// string left after its first four characters. The fractional seconds are
						// dropped. If either character is absent, substring throws.
						String timeSubString = utc.toString().substring(4);    


						// Use differing reference dates for diff DBMS systems.
						if(dbmsType.intValue() == 14){
							// DBMS type 14 uses a reference date of 1900-01-01
							sqlFilterValue2 = "1900-01-01 " + timeSubString.substring(timeSubString.indexOf(" ") + 1, timeSubString.indexOf("."));
						}
						else {
							// Other DBMS types use a reference date of 0001-01-01
							sqlFilterValue2 = "0001-01-01 " + timeSubString.substring(timeSubString.indexOf(" ") + 1, timeSubString.indexOf("."));
						}
						// Quote the date value
						sqlFilterValue2 = FilterHelper.addSingleQuotesForFilterValues(sqlFilterValue2);			

					} else if (item instanceof XsDuration && 
							(metricDataType.equalsIgnoreCase("duration") || 
									(metricDataType.equalsIgnoreCase("STOPWATCH-A") || 
											metricDataType.equalsIgnoreCase("STOPWATCH-NA")))) { //$NON-NLS-1$
						// Durations are passed as a millisecond count.
						sqlFilterValue2 = ((XsDuration)item).getAsMillisecondsIfDayTimeDuration().toString(); 

					} else { 
						// Any other pairing ends here, before the caching step, so rejected
						// expressions are never cached.
						throw new InvalidFilterInputsException(Messages.getMessage("CWMDS6150E", (Object[]) new String[] { expression }));

					}
				}

				// If XPe contains functions like "now", "random", "user" etc, then XPe.isLiteral() will be false
				// Hold off on caching this type of expression
				if (xpe.isLiteral()) {
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, CLASSNAME, logMethodName,
								"Adding XPath expression to cache: " + expression);  //$NON-NLS-1$

					// HashMap iteration order is unspecified, so the entry dropped at the cap is
					// arbitrary rather than the oldest. toArray copies every key, so each eviction
					// costs time proportional to the cache size.
					if (this.expressionCache.size() >= MAX_EXPRESSION_CACHE_SIZE){	
						String keyValue = (String)(expressionCache.keySet().toArray()[0]);
						expressionCache.remove(keyValue);
					}
					expressionCache.put(cacheKey, sqlFilterValue2);
				}

				if (!xpe.isOk()){
					StringBuilder sb = new StringBuilder("Error evaluating xpath expression."); //$NON-NLS-1$
					for(Iterator markerIter = xpe.getMarkers().iterator(); markerIter.hasNext(); ) {
						XPathExpressionMarker mi = (XPathExpressionMarker)markerIter.next();
						sb.append('\n');
						sb.append(mi.getMessage());
					}
					throw new DataAccessException(sb.toString());
				}

			} else {
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, logMethodName,
							"Retrieving XPath expression from cache: " + expression);  //$NON-NLS-1$
				sqlFilterValue2 = this.expressionCache.get(cacheKey);
			}

			return sqlFilterValue2;  
		} catch (XPathFunctionAssistException e) {
			// The probe ids 0001 to 0004 identify which exception type reached FFDC from this
			// method.
			FFDCFilter.processException(e, XPathSingleExpression.class.getName(), "0001", new Object[] { connection, expression, trueModelId, new Long(version), metricDataType, timezoneID });
			throw new DataAccessException(e);
		} catch (ClassNotFoundException e) {
			FFDCFilter.processException(e, XPathSingleExpression.class.getName(), "0002", new Object[] { connection, expression, trueModelId, new Long(version), metricDataType, timezoneID });
			throw new DataAccessException(e);
		} catch (IllegalAccessException e) {
			FFDCFilter.processException(e, XPathSingleExpression.class.getName(), "0003", new Object[] { connection, expression, trueModelId, new Long(version), metricDataType, timezoneID });
			throw new DataAccessException(e);
		} catch (InstantiationException e) {
			FFDCFilter.processException(e, XPathSingleExpression.class.getName(), "0004", new Object[] { connection, expression, trueModelId, new Long(version), metricDataType, timezoneID });
			throw new DataAccessException(e);
		}

	}

}
