package com.ibm.wbimonitor.dashboard.services;

import com.ibm.wbimonitor.common.api.Column;
import com.ibm.wbimonitor.common.api.Field;
import com.ibm.wbimonitor.common.api.MonitorResultSet;
import com.ibm.wbimonitor.common.api.Query;
import com.ibm.wbimonitor.common.api.RecordSet;
import com.ibm.wbimonitor.dblayer.database.DBContext;
import com.ibm.wbimonitor.dblayer.database.DBError;
import com.ibm.wbimonitor.dblayer.database.DBManager;
import com.ibm.wbimonitor.dblayer.database.Database;
import com.ibm.wbimonitor.repository.beans.MetricBean;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Dashboard access to the runtime schema. It runs monitoring queries and counts with a single
 * catalog-refresh retry, and collects process map entities and state counts through the repository
 * handler.
 */
public class RuntimeHandler 
{
    /**
     * logger inititalization.
     */
    private static Logger logger = Logger.getLogger(RuntimeHandler.class.getName(),
        "com.ibm.wbimonitor.log.i18n.mqwfemitter");
    
    /**
     * Copyright String.
     */
    public static final String COPYRIGHT = "Licensed Material - Property of Example Corp 5724-M24 (c) Copyright Example Corp. 2005, 2006."
            + " All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
    /**
     * Variable containing the runtime schema name.
     */
    private final String fSchema;

    /**
     * Database context for the runtime database.
     */
    private DBContext fDbcntxt;
    
    /**
     * Variable for Repository Handler.
     */
    private RepositoryHandler fRepositoryHandler;
    
    /**
     * Variable for Runtime Database.
     */
    private Database fRuntimeDatabase = RuntimeCatalog.getRuntimeDatabase();
    
    /**
     * Define integer containing the integer value Alert New.
     */
    public static final int ALERTS_NEW = 0;
    
    /**
     * Define integer containing the integer value Alert Unread.
     */
    public static final int ALERTS_UNREAD = 1;
    
    /**
     * Define integer containing the integer value Alert Read.
     */
    public static final int ALERTS_READ = 2;
    
    /**
     * Define integer containing the integer value Alert Deleted.
     */
    public static final int ALERTS_DELETED = 1;
    
    /**
     * String with Activity State RUNNING.
     */
    public static final String STATE_RUNNING = "RUNNING";
    
    /**
     * Default Value for MCI_TERMINATION_TIME.
     */
    private static final String MCI_TERMINATION_TIME_DEFAULT_VALUE = " \'9999-01-01-00.00.00.0000\'";
    
	/**
	 * This constructor creates an instance of RuntimeHandler.
	 * 
	 * @throws CatalogNotInitializedException
	 *             The runtime catalog is not built
	 * @throws ServicesDatabaseException
	 *             an Exception occurred while accessing the database
     * @throws RepositoryNotInitializedException                          
	 */
    public RuntimeHandler() throws CatalogNotInitializedException,
            ServicesDatabaseException, RepositoryNotInitializedException
	{
        // The runtime database field initialiser runs before this body, so the value is already
        // set when it is handed to the DBContext below.
        try 
        {
            // Created first, so a repository that is not initialised fails the constructor before
            // any runtime database setup.
            fRepositoryHandler = new RepositoryHandler();
            
            ConfigurationManager config = ConfigurationManager.getInstance();
            fSchema = config.getRuntimeSchema() ; 
            // Only a SQLException from building the context is caught and wrapped. The other
            // declared exceptions propagate unchanged.
            fDbcntxt = new DBContext(config.getRuntimeDataSource(), config
                .getRuntimeSchema(), fRuntimeDatabase,true);
            
            
        } catch  (SQLException sqle)
        {
            FFDCFilter.processException(sqle, 
                "com.ibm.wbimonitor.dashboard.services.RuntimeHandler.RuntimeHandler",
                "127", this);
            if(logger.isLoggable(Level.SEVERE)){
                logger.logp(Level.WARNING, "RuntimeHandler", "RuntimeHandler()",
                        "Exception Occured", sqle);}
            throw new ServicesDatabaseException(sqle);
        }
	}

	/**
	 * Builds appropriate SQL and executes it, returning a list of data
	 * following the ordering and filtering specification.
	 * 
	 * @param query
	 *            The query containing the object and column specifications for a
	 *            table based on a monitoring context
	 * @param start
	 *            what row of the query's results the returned one should begin
	 *            to contain.
	 * @param count
	 *            How many records of the query's results the returned one
	 *            contains. -1 means all records after the start
	 * @param step
	 *            1 means no skipping of rows. 2 means every other row skipping
	 *            one in between. 3 means every third row skipping two in between
	 *            and so on.
	 * @return a data set containing a list of data following the ordering and
	 *         filtering specification
	 * @throws ServicesDatabaseException
	 *             an Exception occurred while accessing the database
	 * @throws ContextNotValidException
	 *             the context is not valid
	 * @throws MetricNotValidException
	 *             the metric is not valid
	 */
    public MonitorResultSet query(Query query, int start, int count, int step)
        throws ServicesDatabaseException, ContextNotValidException,
        MetricNotValidException 
	{        
        if (logger.isLoggable(Level.FINER))
        {   
          logger.logp(Level.FINER, "RuntimeHandler", "query(Query query = " +
              query + ", " + "int start = " + start + ", int count = " + count +
              ", int step = " + step + ")", "Method Started");
        } 
        
		// The schema prefix is applied once, before the retry loop, so a retried attempt reuses
		// the already prefixed name rather than prefixing it again. The caller's Query object is
		// modified by this call.
		query.setObjectName(fSchema + "." + query.getObject());
        boolean fRetried = false;
        // Each pass runs the query once. An IllegalArgumentException on the first pass refreshes
        // the runtime catalog and loops for exactly one more try. A second one is translated from
        // the context's last DBError. A SQLException is never retried.
        while (true)
        {
        	try
        	{
        		MonitorResultSet result;
        		RecordSet resultSet = fDbcntxt.query(query, start, count, step);
        		result = new MonitorResultSet(resultSet);
        
        		if (logger.isLoggable(Level.FINER))
        		{
        			logger.logp(Level.FINER, "RuntimeHandler", "query(Query query = " 
        					+ query + ", " + "int start = " + start + ", int count = "
        					+ count + ", int step = " + step + ")",
        					"Method Ended" 
        					+ " - return value = " + result);
        		}
        		
        		return result;
        	} catch (SQLException sqlEx)
        	{
            FFDCFilter.processException(sqlEx, "com.ibm.wbimonitor.dashboard.services.RuntimeHandler.query",
                    "167", this);
        	if(logger.isLoggable(Level.SEVERE)){
            logger.logp(Level.WARNING, "RuntimeHandler",
                "query(Query query = " + query + ", "
                    + "int start = " + start + ", " + "int count = " + count
                    + ", " + "int step = " + step + ")", "Exception Occured",
                sqlEx); }
        	throw new ServicesDatabaseException(sqlEx);
        	}
    	catch (IllegalArgumentException ex)
        {
    		FFDCFilter.processException(ex, "com.ibm.wbimonitor.dashboard.services.RuntimeHandler.query",
            "176", this);
    		// On the second failure, error code 0 is reported as an invalid monitoring context and
    		// code 1 as an invalid metric. Any other code, or no DBError at all, rethrows the
    		// original IllegalArgumentException.
    		if (fRetried == true)
        	{
            if(logger.isLoggable(Level.FINE)){
            logger.logp(Level.FINE, "RuntimeHandler",
                "query(Query query = " + query + ", "
                    + "int start = " + start + ", " + "int count = " + count
                    + ", " + "int step = " + step + ")",
                "second time Exception occured in Query");}
			
			if(logger.isLoggable(Level.FINE)){
            
			logger.logp(Level.FINE, "RuntimeHandler",
	            "query(Query query = " + query + ", "
	                + "int start = " + start + ", " + "int count = " + count
	                + ", " + "int step = " + step + ")", "halting...!");}
	            
        	if(logger.isLoggable(Level.SEVERE)){
	            logger.logp(Level.WARNING, "RuntimeHandler",
	                "query(Query query = " + query + ", "
	                    + "int start = " + start + ", " + "int count = " + count
	                    + ", " + "int step = " + step + ")", "Exception Occured",
	                ex); }
	            
	            DBError dbErr = fDbcntxt.getError();
	            if (dbErr != null)
	            {
                    if (dbErr.getErrorCode() == 0)
                    {
                    	// The repository maps the table name in the error description back to a
                    	// context name. When it has none, the raw description is reported instead,
                    	// so the exception never carries a null name.
                    	String mcMeTableName = fRepositoryHandler.getMCNameTBName(dbErr 
                    			.getDescription());
                    	
                    	if(mcMeTableName==null)
                    			mcMeTableName=dbErr.getDescription();
                    	
                        throw new ContextNotValidException(ex, 
                        		mcMeTableName);
                    }
                    else 
                    {
                        if (dbErr.getErrorCode() == 1)
                        {
                            throw new MetricNotValidException(ex,
                                dbErr.getDescription());
                        }
                    }
	            }
	            throw ex;
        	}
    		
    		// Set before the refresh, so that if the refreshed catalog still rejects the query,
    		// the next failure takes the translating branch above instead of refreshing again.
    		fRetried = true;
            if(logger.isLoggable(Level.FINE)){
            logger.logp(Level.FINE, "RuntimeHandler",
                "query(Query query = " + query + ", "
                    + "int start = " + start + ", " + "int count = " + count
                    + ", " + "int step = " + step + ")",
                "first time Exception occured in Query");
			
            logger.logp(Level.FINE, "RuntimeHandler",
                "query(Query query = " + query + ", "
                    + "int start = " + start + ", " + "int count = " + count
                    + ", " + "int step = " + step + ")", "Refrshing catalog...");
            }
    		try
    		{
    			// A failed refresh ends the method at once as a database exception. The
    			// IllegalArgumentException that caused the retry is not rethrown in that case.
    			RuntimeCatalog.refresh();
    		} catch (ServicesException e)
            {
                FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RuntimeHandler.query",
                        "171", this);
    			throw new ServicesDatabaseException(e);
            }
        }
	}
	}
	
    /**
     * Builds appropriate SQL with placeholders for the calculated columns,
     * executes it and returns a list of data following the ordering and
     * filtering specification.
     * 
     * @param query 
     *            The query containing the object and column specifications for a
     *            table based on a monitoring context.
     * @param isDelayedField
     *            IS_DELAYED field.
     * @param startTimeField 
     *            The field containing the creation time of the object to test to                              
     *            see if isDelayedField should be true or false.             
     * @param maximumDuration
     *            String containing the current duration of the work. 
     * @param start
     *            what row of the query's results the returned one should begin
     *            to contain.
     * @param count
     *            How many records of the query's results the returned one
     *            contains. -1 means all records after the start
     * @param step
     *            1 means no skipping of rows. 2 means every other row skipping
     *            one in between. 3 means every third row skipping two in between
     *            and so on.
     * @return a data set containing a list of data following the ordering and
     *         filtering specification
     * @throws ServicesDatabaseException 
     *            an Exception occurred while accessing the database
     * @throws ContextNotValidException
     *            the context is not valid
     * @throws MetricNotValidException
     *            the metric is not valid
     */
    public MonitorResultSet queryWithCalculatedFields(Query query,
            Field isDelayedField, Field startTimeField, String maximumDuration, 
            int start, int count, int step)
        throws ServicesDatabaseException, ContextNotValidException,
        MetricNotValidException 
    {        
        if (logger.isLoggable(Level.FINER))
        {   
          logger.logp(Level.FINER, "RuntimeHandler", "queryWithCalculatedFields(Query query = " +
              query + ", " + "int start = " + start + ", int count = " + count +
              ", int step = " + step + ")", "Method Started");
        }

        int j;
        // Keyed by the Integer column index. It holds the caller's original Column for each
        // calculated position so that its name can be restored on the result.
        Map isCalculatedColumnMap = new HashMap();
        Column[] columns = new Column[query.getColumnCount()];
        
        // Runs once, outside the retry loop. An unsupported calculated column type throws
        // IllegalArgumentException here; it is not caught below, so it never triggers a catalog
        // refresh.
        constructQueryWithCalculatedField(query, columns,
                isCalculatedColumnMap);
        
        Object connection=null;
        boolean fRetried = false;
        while (true)
        {
        	try
        	{
        		Query fquery ;
        		String condition = query.getCondition();

        		// Rebuilt from the caller's unmodified query on every pass. The schema prefix is
        		// therefore applied to the original object name each time, and the caller's Query
        		// keeps its own name and columns.
        		fquery = setQueryFields(query, columns, condition);

        		RecordSet rs = fDbcntxt.query(fquery, start, count, step);

        		// restore the original names of the calculated columns
        		Column[] rsColumns = rs.getColumns();
        		// Relies on the record set returning columns in the same order and number as the
        		// query, so result position j matches query column j. Only the name is put back;
        		// the type and data come from the placeholder constant.
        		for (j = 0; j < query.getColumnCount(); ++j)
        		{
        			if (isCalculatedColumnMap.containsKey(new Integer(j)))
        			{
        				rsColumns[j].setName(((Column) isCalculatedColumnMap
        						.get(new Integer(j))).getName());
        			}
        		}

        		MonitorResultSet result = new MonitorResultSet(rs);
        		if (logger.isLoggable(Level.FINER))
        		{
        			logger.logp(Level.FINER, "RuntimeHandler",
        					"queryWithCalculatedFields" + "(Query query = " + query + ", "
        					+ "int start = " + start + ", " + "int count = " + 
        					count + ", " + "int step = " + step + ")",
        					"Method Ended" + " - return value = " + result);
        		}
        		return result;
        	} catch (SQLException sqlEx)
        	{
            FFDCFilter.processException(sqlEx, 
                    "com.ibm.wbimonitor.dashboard.services.RuntimeHandler.queryWithCalculatedFields",
                    "680", this);
        	if(logger.isLoggable(Level.SEVERE)){
            logger.logp(Level.WARNING, "RuntimeHandler",
                "queryWithCalculatedFields" + "(Query query = " + query + ", "
                    + "int start = " + start + ", " + "int count = " + count
                    + ", " + "int step = " + step + ")", "Exception Occured",
                sqlEx); }
        	throw new ServicesDatabaseException(sqlEx);
        	}
    	catch (IllegalArgumentException ex)
        {
            FFDCFilter.processException(ex, 
                    "com.ibm.wbimonitor.dashboard.services.RuntimeHandler.queryWithCalculatedFields",
                    "694", this);
            // Second failure: translated from the context's last DBError exactly as in query().
            // Code 0 means an invalid context, code 1 an invalid metric, and anything else
            // rethrows the original exception.
            if (fRetried)
        	{
            if(logger.isLoggable(Level.FINE)){
            logger.logp(Level.FINE, "RuntimeHandler",
                "queryWithCalculatedFields" + "(Query query = " + query + ", "
                    + "Field isDelayedField = " + isDelayedField + ", "
                    + "Field startTimeField = " + startTimeField + ", "
                    + "String maximumDuration = " + maximumDuration + ", "
                    + "int start = " + start + ", " + "int count = " + count
                    + ", " + "int step = " + step + ")",
                "second time Exception occured in queryWithCalculatedFields");}
            
			
        	if(logger.isLoggable(Level.SEVERE)){
	            logger.logp(Level.WARNING, "RuntimeHandler",
	                "queryWithCalculatedFields" + "(Query query = " + query + ", "
	                    + "int start = " + start + ", " + "int count = " + count
	                    + ", " + "int step = " + step + ")", "Exception Occured",
	                ex); }
	            // throw an appropriate exception
	            DBError dbErr = fDbcntxt.getError();
	            if (dbErr != null)
	            {
                    if (dbErr.getErrorCode() == 0)
                    {
                    	String mcMeTableName = fRepositoryHandler.getMCNameTBName(dbErr 
                    			.getDescription());
                    	
                    	if(mcMeTableName==null)
                    			mcMeTableName=dbErr.getDescription();
                    	
                        throw new ContextNotValidException(ex, 
                        		mcMeTableName);
                    }
                    else if (dbErr.getErrorCode() == 1)
                    {
                        throw new MetricNotValidException(ex,
                            dbErr.getDescription());
                    }
	            }
	            throw ex;
        	}
    		
    		// Marked before refreshing, so a repeated failure after the refresh is translated
    		// rather than retried again.
    		fRetried = true;
            if(logger.isLoggable(Level.FINE)){
            logger.logp(Level.FINE, "RuntimeHandler",
                "queryWithCalculatedFields" + "(Query query = " + query + ", "
                    + "Field isDelayedField = " + isDelayedField + ", "
                    + "Field startTimeField = " + startTimeField + ", "
                    + "String maximumDuration = " + maximumDuration + ", "
                    + "int start = " + start + ", " + "int count = " + count
                    + ", " + "int step = " + step + ")",
                "first time Exception occured in QueryWithCalculatedFields");
			
            logger.logp(Level.FINE, "RuntimeHandler",
                "queryWithCalculatedFields" + "(Query query = " + query + ", "
                    + "Field isDelayedField = " + isDelayedField + ", "
                    + "Field startTimeField = " + startTimeField + ", "
                    + "String maximumDuration = " + maximumDuration + ", "
                    + "int start = " + start + ", " + "int count = " + count
                    + ", " + "int step = " + step + ")",
                "Refrshing catalog...");
            }
    		try
    		{
    			RuntimeCatalog.refresh();
    		} catch (ServicesException e)
            {
                FFDCFilter.processException(e, 
                        "com.ibm.wbimonitor.dashboard.services.RuntimeHandler.queryWithCalculatedFields",
                        "259", this);
    			throw new ServicesDatabaseException(e);
            }
        }
	}
	}
    
	/**
	 * @param query
	 * @return The number of data in the table
	 * @throws ServicesDatabaseException
	 *             an Exception occurred while accessing the database
	 * @throws ContextNotValidException
	 * @throws MetricNotValidException
	 */
    public int getQueryCount(Query query)
        throws ServicesDatabaseException, ContextNotValidException,
        MetricNotValidException 
	{
        if (logger.isLoggable(Level.FINER))
        {
            logger.logp(Level.FINER, "RuntimeHandler", "getQueryCount" 
                    + "(Query query = " + query 
                    + ")", "Method Started");
        }
        
        boolean fRetried = false;
        while (true)
        {
        	try
        	{
        		int result;
        		// Everything is rebuilt from the caller's query inside the loop, so a retry after
        		// a catalog refresh starts from the unmodified Query. Sort-by columns are not
        		// copied, since only a row count is taken.
        		Column[] groupByColumns = new Column[query.getGroupByColumnCount()];
        
        		int i = 0;
        		for (i = 0; i < query.getGroupByColumnCount(); i++)
        		{
        			groupByColumns[i] = query.getGroupByColumn(i);
        		}
        
        		Column[] sColumns = new Column[query.getColumnCount()];
        		for (i = 0; i < query.getColumnCount(); i++)
        		{
        			sColumns[i] = query.getColumn(i);
        		}
        
        		String condition = query.getCondition();
        		Query fquery = new Query(fSchema + "." 
        				+ query.getObject(), sColumns, condition, 
        				groupByColumns, query.getPrimaryKeyValues());
        
        		// The first non-calculated column is used below in place of every calculated
        		// column. If all columns are calculated, selectColumn stays null.
        		Column selectColumn = null;
        		Column[] queryColumns = fquery.getColumns();
        		for (i = 0; i < fquery.getColumnCount(); i++)
        		{
        			if (!queryColumns[i].calculatedField)
        			{
        				selectColumn = queryColumns[i];
        				break; // break out of the loop once the 1st non-calculated column has been found
        			}
        		}
        
        		// Calculated columns are replaced in the array returned by getColumns. The count
        		// query keeps its column positions but names only non-calculated columns.
        		for (i = 0; i < fquery.getColumnCount(); i++)
        		{
        			if (queryColumns[i] != null
        					&& queryColumns[i].calculatedField)
        			{
        				queryColumns[i] = selectColumn; // replace the calculated column with a non-calculated column
        			}
        		}
        
        		// Replace the parameters with their values
        		for (i = 0; i < query.getParametersCount(); ++i)
        		{
        			// Copied by index after construction, because the Query constructor used above
        			// takes no parameters.
        			DBManager.copyParameter(i, query, i, fquery);
        		}
        
        		// perform the query
        		result = fDbcntxt.queryCount(fquery);
        
        		if (logger.isLoggable(Level.FINER))
        		{
        			logger.logp(Level.FINER, "RuntimeHandler", "getQueryCount"
        					+ "(Query query = " + query + ")",
        					"Method Ended" + " - return value = " + result);
        		}
        		return result;
        
        	} catch (SQLException sqlEx)
        	{
	   
            FFDCFilter.processException(sqlEx, "com.ibm.wbimonitor.dashboard.services.RuntimeHandler.getQueryCount",
                    "2150", this);
	   
	   
        	if(logger.isLoggable(Level.SEVERE)){
            logger.logp(Level.WARNING, "RuntimeHandler", "getQueryCount"
                + "(Query query = " + query + ")", "Exception Occured", sqlEx); }
        	throw new ServicesDatabaseException(sqlEx);
        	}
    	catch (IllegalArgumentException ex)
        {
    		FFDCFilter.processException(ex, "com.ibm.wbimonitor.dashboard.services.RuntimeHandler.getQueryCount",
            "2158", this);
    		// Second failure: code 0 becomes an invalid context, code 1 an invalid metric, and
    		// anything else rethrows the original exception.
    		if (fRetried == true)
        	{
            if(logger.isLoggable(Level.FINE)){
            logger.logp(Level.FINE, "RuntimeHandler", "getQueryCount"
                + "(Query query = " + query + ")",
                "second time Exception occured in getQueryCount");}
			
        	if(logger.isLoggable(Level.SEVERE)){
	            logger.logp(Level.WARNING, "RuntimeHandler", "getQueryCount"
	                + "(Query query = " + query + ")", "Exception Occured", ex); }
	            
	            DBError dbErr = fDbcntxt.getError();
	            if (dbErr != null)
	            {
                    if (dbErr.getErrorCode() == 0)
                    {
                    	String mcMeTableName = fRepositoryHandler.getMCNameTBName(dbErr 
                    			.getDescription());
                    	
                    	if(mcMeTableName==null)
                    			mcMeTableName=dbErr.getDescription();
                    	
                        throw new ContextNotValidException(ex, 
                        		mcMeTableName);
                    }
                    else if (dbErr.getErrorCode() == 1)
                    {
                        throw new MetricNotValidException(ex,
                            dbErr.getDescription());
                    }
	            }
	            throw ex;
        	}
    		
    		// Marked before the refresh so that a failure after it is translated instead of
    		// looping again.
    		fRetried = true;
            if(logger.isLoggable(Level.FINE)){
            logger.logp(Level.FINE, "RuntimeHandler", "getQueryCount"
                + "(Query query = " + query + ")",
                "first time Exception occured in getQueryCount");
			
            logger.logp(Level.FINE, "RuntimeHandler", "getQueryCount"
                + "(Query query = " + query + ")", "Refrshing catalog...");
            }
    		try
    		{
    			RuntimeCatalog.refresh();
    		} catch (ServicesException e)
            {
                FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RuntimeHandler.getQueryCount",
                        "449", this);
    			throw new ServicesDatabaseException(e);
            }
    	}
        }
	}

    /**
     * @param query
     * @param isDelayedField 
     *            IS_DELAYED field.
     * @param startTimeField 
     *            The field containing the creation time of the object to test                              
     *            to see if isDelayedField should be true or false.        
     * @param maximumDuration
     *            String containing the current duration of the work. 
     * @return The number of data in the table
     * @throws ServicesDatabaseException 
     *             an Exception occurred while accessing the database
     * @throws ContextNotValidException
     * @throws MetricNotValidException
     */
    public int getQueryCount(Query query, Field isDelayedField,
            Field startTimeField, String maximumDuration)
        throws ServicesDatabaseException, ContextNotValidException,
        MetricNotValidException 
    {
        if (logger.isLoggable(Level.FINER))
        {
            logger.logp(Level.FINER, "RuntimeHandler", "getQueryCount" 
                    + "(Query query = " + query + ", "
                    + "Field isDelayedField = " + isDelayedField + ", "
                    + "Field startTimeField = " + startTimeField + ", "
                    + "String maximumDuration = " + maximumDuration + ")", "Method Started");
        }
        
        boolean fRetried = false;
        while (true)
        {
        	try
        	{
        		int result;
        		Column[] groupByColumns = new Column[query.getGroupByColumnCount()];
        
        		int i = 0;
        		for (i = 0; i < query.getGroupByColumnCount(); i++)
        		{
        			groupByColumns[i] = query.getGroupByColumn(i);
        		}
        
        		Column[] sColumns = new Column[query.getColumnCount()];
        		for (i = 0; i < query.getColumnCount(); i++)
        		{
        			sColumns[i] = query.getColumn(i);
        		}
        
        		// Unlike the single-argument overload, the condition goes through
        		// getIsDelayedFilter first, which currently hands it back unchanged.
        		String condition = getIsDelayedFilter(isDelayedField, startTimeField,
                        maximumDuration, query.getCondition());
        		Query fquery = new Query(fSchema + "." 
        				+ query.getObject(), sColumns, condition, 
        				groupByColumns, query.getPrimaryKeyValues());
        
        		Column selectColumn = null;
        		Column[] queryColumns = fquery.getColumns();
        		for (i = 0; i < fquery.getColumnCount(); i++)
        		{
        			if (!queryColumns[i].calculatedField)
        			{
        				selectColumn = queryColumns[i];
        				break; // break out of the loop once the 1st non-calculated column has been found
        			}
        		}
        
        		for (i = 0; i < fquery.getColumnCount(); i++)
        		{
        			if (queryColumns[i] != null
        					&& queryColumns[i].calculatedField)
        			{
        				queryColumns[i] = selectColumn; // replace the calculated column with a non-calculated column
        			}
        		}
        
        		// Replace the parameters with their values
        		for (i = 0; i < query.getParametersCount(); ++i)
        		{
        			DBManager.copyParameter(i, query, i, fquery);
        		}
        
        		// perform the query
        		result = fDbcntxt.queryCount(fquery);
        		if (logger.isLoggable(Level.FINER))
        		{
        			logger
        					.logp(
        							Level.FINER,
        							"RuntimeHandler",
        							"getQueryCount" + "(Query query = " + query + ", "
        							+ "Field isDelayedField = " + isDelayedField + ", "
        							+ "Field startTimeField = " + startTimeField + ", "
        							+ "String maximumDuration = " + maximumDuration
        							+ ")", "Method Ended" + " - return value = " + result);
        		}
        		return result;
        
        	} catch (SQLException sqlEx)
        	{
        	if(logger.isLoggable(Level.SEVERE)){
            logger.logp(Level.SEVERE, "RuntimeHandler", "getQueryCount" 
                    + "(Query query = " + query + ", "
                    + "Field isDelayedField = " + isDelayedField + ", "
                    + "Field startTimeField = " + startTimeField + ", "
                    + "String maximumDuration = " + maximumDuration
                    + ")", "Exception Occured", sqlEx); }
	            
            FFDCFilter.processException(sqlEx, "com.ibm.wbimonitor.dashboard.services.RuntimeHandler.getQueryCount",
                    "2150", this);
        	throw new ServicesDatabaseException(sqlEx);
        	}
    	catch (IllegalArgumentException ex)
        {
        	if(logger.isLoggable(Level.SEVERE)){
            logger.logp(Level.SEVERE, "RuntimeHandler", "getQueryCount"
                + "(Query query = " + query + ", "
                + "Field isDelayedField = " + isDelayedField + ", "
                + "Field startTimeField = " + startTimeField + ", "
                + "String maximumDuration = " + maximumDuration + 
                ")", "Exception Occured", ex); }
	            
            FFDCFilter.processException(ex, "com.ibm.wbimonitor.dashboard.services.RuntimeHandler.getQueryCount",
                    "2158", this);
    		// Same one-retry rule as the other overload. This one logs every failure at SEVERE
    		// ahead of the FFDC record and writes no FINE trace of the retry.
    		if (fRetried )
        	{
    			// throw an appropriate exception
    			DBError dbErr = fDbcntxt.getError();
    			if (dbErr != null)
    			{
                    if (dbErr.getErrorCode() == 0)
                    {
                    	String mcMeTableName = fRepositoryHandler.getMCNameTBName(dbErr 
                    			.getDescription());
                    	
                    	if(mcMeTableName==null)
                    			mcMeTableName=dbErr.getDescription();
                    	
                        throw new ContextNotValidException(ex, 
                        		mcMeTableName);
                    }
                    else if (dbErr.getErrorCode() == 1)
                    {
                        throw new MetricNotValidException(ex,
                            dbErr.getDescription());
                    }
	            }
	            throw ex;
        	}
    		// Set before refreshing, so a second IllegalArgumentException is translated rather
    		// than retried.
    		fRetried = true;
    		
    		
    		try
    		{
    			RuntimeCatalog.refresh();
    		} catch (ServicesException e)
            {
        	if(logger.isLoggable(Level.SEVERE)){
                logger.logp(Level.SEVERE, "RuntimeHandler", "getQueryCount" 
                        + "(Query query = " + query + ", "
                        + "Field isDelayedField = " + isDelayedField + ", "
                        + "Field startTimeField = " + startTimeField + ", "
                        + "String maximumDuration = " + maximumDuration
                        + ")", "Exception Occured", e); }
		            
                FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RuntimeHandler.getQueryCount",
                        "559", this);
    			throw new ServicesDatabaseException(e);
            }
    	}
        }
	}

    /**
     * This method returns the process diagram for the given process
     * @param monitoringContextId
     * @param versionId
     * @return the process diagram instance
     * @throws ServicesDatabaseException 
     */
    public String getProcessDiagram(long monitoringContextId, long versionId)
        throws ServicesDatabaseException, ContextNotValidException 
    {
        if (logger.isLoggable(Level.FINER)){
            logger.logp(Level.FINER, "RuntimeHandler", "getProcessDiagram" + 
            		"(long monitoringContextId = " + monitoringContextId + ", "
                    + "long versionId = " + versionId
                    + ")", "Method Started");
        }
        
        String result = fRepositoryHandler.getProcessDiagram(
                monitoringContextId, versionId);
        
        if (logger.isLoggable(Level.FINER)){
            logger.logp(Level.FINER, "RuntimeHandler", "getProcessDiagram" + 
            		"(long monitoringContextId = " + monitoringContextId + ", "
                    + "long versionId = " + versionId
                    + ")", "Method Ended" 
                    + " - return string length= " + result.length());
        }
        
        return result;
    }
    
    /**
     * This method returns the process instance diagram for the given process
     * 
     * @param monitoringContextId
     * @param monitoringContextIId
     * @return the process instance diagram instance
     * @throws ServicesDatabaseException
     */
    public String getProcessInstanceDiagram(long monitoringContextId,
            long monitoringContextIId)
        throws ServicesDatabaseException, ContextNotValidException 
    {
        if (logger.isLoggable(Level.FINER)) 
        {
            logger.logp(Level.FINER, "RuntimeHandler", "getProcessInstanceDiagram" + 
                    "(long monitoringContextId = " + monitoringContextId  + ", "
                    + "long monitoringContextIId = " + monitoringContextIId 
                    + ")", "Method Started");
        }
        
        // the diagram is requested with version id -1, i.e. by context id only
        String result = fRepositoryHandler.getProcessDiagram(
                monitoringContextId, -1);
        
        if (logger.isLoggable(Level.FINER)) 
        {
            logger.logp(Level.FINER, "RuntimeHandler", "getProcessInstanceDiagram" + 
                    "(long monitoringContextId = " + monitoringContextId  + ", "
                    + "long monitoringContextIId = " + monitoringContextIId 
                    + ")", "Method Ended" + " - return string length = " 
                    + result.length());
        }
        
        return result;
    }
    
    /**
     * This method returns the parent UUID for the given activity
     * if there is no parent for the activity it returns -1
     * @param activityPhysicalId the activity instance UUID  
     * @param activityMCIId the activity monitoring context instance Id
     * @return long the parent UUID for the given activity
     * @throws ServicesDatabaseException 
     * @throws ContextNotValidException 
     */
    public long getActivityInstanceParentId(String activityPhysicalId, 
            long activityMCIId) 
        throws ServicesDatabaseException, ContextNotValidException 
    {
        if (logger.isLoggable(Level.FINER))
        {
            logger.logp(Level.FINER, "RuntimeHandler", 
                "getActivityInstanceParentId" + 
                "(String activityPhysicalId = " + activityPhysicalId + ", "
                + "long activityMCIId = " + activityMCIId 
                + ")", "Method Started");
        }
        
        // The physical id names the activity instance table. AIR_ is prepended only when missing,
        // so ids given with or without it reach the same table; query() then adds the schema.
        try
        {
            // Hard coded AIR_ prefix
            if(!activityPhysicalId.startsWith("AIR_"))
                activityPhysicalId = "AIR_" + activityPhysicalId;
            
            // Stays -1 when no row matches the instance id. Only the first matching row is read.
            long parentMCIId = -1;
            
            Column[] columns = {new Column((byte) 6, 
                    "PARENT_MCIID")};
            String where = "MCI_MCIID = " + activityMCIId;
            
            // A ContextNotValidException from query() propagates to the caller. An invalid metric
            // is handled below as "no parent".
            ResultSet resultSet = query(new Query(activityPhysicalId,
                    columns, where), 0, -1, -1);
            
            boolean hasRows = resultSet.next();
            
            if(hasRows) {                
                parentMCIId = resultSet.getLong("PARENT_MCIID"); 
            }
            
            if (logger.isLoggable(Level.FINER))
            {
                logger.logp(Level.FINER, "RuntimeHandler", 
                    "getActivityInstanceParentId" + 
                    "(String activityPhysicalId = " + activityPhysicalId + ", "
                    + "long activityMCIId = " + activityMCIId 
                    + ")", "Method Ended" 
                    + " - return value = " + parentMCIId);
            }
            
            return parentMCIId;
        }
        catch (SQLException e) 
        {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RuntimeHandler.getActivityInstanceParentId",
                "601", this);
            if(logger.isLoggable(Level.SEVERE)){
            logger.logp(Level.SEVERE, "RuntimeHandler", 
                    "getActivityInstanceParentId" + 
                    "(String activityPhysicalId = " + activityPhysicalId + ", "
                    + "long activityMCIId = " + activityMCIId 
                    + ")", "Exception Occured", e); }
            
            throw new ServicesDatabaseException(e);
        }
        catch (MetricNotValidException e) 
        {
            // An invalid metric is not treated as an error here. It is recorded and the method
            // returns -1, as if the activity had no parent.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RuntimeHandler.getActivityInstanceParentId",
                "611", this);
            long parentMCIId = -1;
            if (logger.isLoggable(Level.FINER))
            {
                logger.logp(Level.FINER, "RuntimeHandler",                     
                    "getActivityInstanceParentId" + 
                    "(String activityPhysicalId = " + activityPhysicalId + ", "
                    + "long activityMCIId = " + activityMCIId 
                    + ")", "Method Ended" 
                    + " - return value = " + parentMCIId);
            }
            return parentMCIId;
        }
    }

    /**
     * This method collects the monitored entity names of the given
     * monitoring context.
     * 
     * @param contextId - unique ID of the monitoring context 
     * @return String[] String array of elements names
     * @throws ServicesDatabaseException 
     * @throws MetricNotValidException 
     * @throws ContextNotValidException
     */
    public String[] getMonitoredEntityNames(long contextId) 
        throws ServicesDatabaseException, ContextNotValidException, MetricNotValidException 
    {
        if (logger.isLoggable(Level.FINER)) 
        {
            logger.logp(Level.FINER, "RuntimeHandler", "getMonitoredEntityNames" + 
                    "(long contextId = " + contextId 
                    + ")", "Method Started");
        }
        
        String result[] = null;
        ResultSet resultSet;
        
        try
        {
            String tableName = fRepositoryHandler.getMCTbName(contextId);
            Column name = new Column((byte) 1, "MONITOREDENTITYNAME");
            Column columns[] = new Column[1];
            columns[0] = name;
            // Count -1 reads every row of the context table, with no condition.
            resultSet = query(new Query(tableName, columns), 0, -1,-1);
            List strings = new ArrayList();
            while(resultSet.next()) 
            {
                strings.add(resultSet.getString(1));
            }
            // An empty table yields an empty array, never null.
            result = new String[strings.size()];
            for (int j = 0; j < result.length; ++j) 
            {
                result[j] = (String)strings.get(j);
            }
            
            if (logger.isLoggable(Level.FINER)) 
            {
                logger.logp(Level.FINER, "RuntimeHandler", "getMonitoredEntityNames" + 
                        "(long contextId = " + contextId 
                        + ")", "Method Ended" 
                        + " - return value = " + result);
            }
            
            return result;
        }
        catch (SQLException e) 
        {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RuntimeHandler.getMonitoredEntityNames",
                    "1420", this);
            if(logger.isLoggable(Level.SEVERE)){
            logger.logp(Level.SEVERE, "RuntimeHandler", "getMonitoredEntityNames" + 
                    "(long contextId = " + contextId 
                    + ")", "Exception Occured", e); }
            
            throw new ServicesDatabaseException(e);
        }
    }
    
    /**
     * The id (MC_S) of the process with the given process UID, or -1 when there is none.
     */
    public long getProcessId(String processUid) throws ServicesDatabaseException
    {
        return fRepositoryHandler.getProcessId(processUid);
    }

    /**
     * The ready and running counts of the blocks and activities of a process version, each an
     * <i>ActivityStates</i> keyed by the process UID of the block or activity.
     */
    public HashMap getProcessStatesCount(long monitoringContextId, long versionId)
        throws ServicesDatabaseException, ContextNotValidException, MetricNotValidException
    {
        HashMap stateCountMap = new HashMap();
        List entities = getProcessEntities(monitoringContextId, versionId);
        for (int i = 0; i < entities.size(); i++) {
            BlockEntity block = (BlockEntity) entities.get(i);
            // the first entity is the process itself: only its activities are counted
            if (i > 0)
                getProcessBlockStatesCount(queryBlockStatesCount(block.getMcId()), block, stateCountMap);
            getProcessActivityStatesCount(queryActivityStates(block.getMcId(), -1), block.getChildrenList(), stateCountMap);
        }
        return stateCountMap;
    }

    /**
     * The states of the activities of one process instance, each an <i>ActivityState</i> keyed
     * by the process UID of the activity.
     */
    public Map getProcessInstStates(long monitoringContextId, long monitoringContextIId)
        throws ServicesDatabaseException, ContextNotValidException, MetricNotValidException
    {
        HashMap stateMap = new HashMap();
        List entities = getProcessEntities(monitoringContextId, -1);
        for (int i = 0; i < entities.size(); i++) {
            BlockEntity block = (BlockEntity) entities.get(i);
            getProcessActivityInstanceState(queryActivityStates(block.getMcId(), monitoringContextIId), block.getChildrenList(), stateMap);
        }
        return stateMap;
    }

    /**
     * Queries the activity table of a context: with an instance id, the name and state of each
     * activity of that instance; with -1, the count of running activities per name and state.
     */
    private ResultSet queryActivityStates(long monitoringContextId, long monitoringContextIId)
        throws ServicesDatabaseException, ContextNotValidException, MetricNotValidException
    {
        String tableName = fRepositoryHandler.getActivityTbName(monitoringContextId);
        if (tableName == null)
            throw new ContextNotValidException("Element not found");
        com.ibm.wbimonitor.repository.beans.ActivityMetricBean nameMetric =
            fRepositoryHandler.getActivityPredefinedMetric(monitoringContextId, PredefinedElementKind.Activity_Business_Name);
        com.ibm.wbimonitor.repository.beans.ActivityMetricBean stateMetric =
            fRepositoryHandler.getActivityPredefinedMetric(monitoringContextId, PredefinedElementKind.Activity_State);
        if (nameMetric == null || stateMetric == null)
            throw new MetricNotValidException("State");
        Field name = new Field(nameMetric.getTypeCode(), nameMetric.getLogicalColName());
        Field state = new Field(stateMetric.getTypeCode(), stateMetric.getLogicalColName());
        if (monitoringContextIId != -1)
            return query(new Query(tableName, new Column[] { name, state },
                    "PARENT_MCIID = " + monitoringContextIId), 0, -1, -1);
        Column segby[] = { name, state };
        return query(new Query(tableName, new Column[] { name, state, Query.count(new Column((byte) 6, "*")) },
                "MCI_TERMINATION_TIME = " + MCI_TERMINATION_TIME_DEFAULT_VALUE, segby), 0, -1, -1);
    }

//  **********************************************************************************************
//  Process map collection related functions
//  **********************************************************************************************

    /**
     * This method collect the process Map data from repository
     * 
     * @param monitoringContextId
     *          is the <code>MCID</code> of the process
     * @param versionId
     *          is the <code>versional Id</code> of the process
     * @return A <i>List</i> of the subprocess and blocks with the list 
     *          of their activities.
     * @throws ServicesDatabaseException
     */
    private List getProcessEntities(long monitoringContextId, long versionId) 
        throws ServicesDatabaseException
    {
        if (logger.isLoggable(Level.FINER)) 
        {
            logger.logp(Level.FINER, "RuntimeHandler", "getProcessEntities" + 
                    "(long monitoringContextId = " + monitoringContextId + ", "
                    + "long versionId = " + versionId 
                    + ")", "Method Started");
        }
        
        // The list starts with one entity for the process itself, whose id and parent id are both
        // the given context id, holding its direct activities. Every nested block follows in
        // depth-first order.
        ArrayList processEntities = new ArrayList();
        // get blocks from process and its children
        BlockEntity processEntity = new BlockEntity();
        
        processEntity.setMcId(monitoringContextId);
        processEntity.setParentMCID(monitoringContextId);
        processEntity.setChildrenList(
                getProcessActivityEntities(monitoringContextId, versionId));
        
        processEntities.add(processEntity);
        
        // Appends to processEntities in place, after the process entry.
        getProcessBlockEntities(monitoringContextId,versionId,processEntities);
        
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RuntimeHandler", "getProcessEntities" + 
                    "(long monitoringContextId = " + monitoringContextId + ", "
                    + "long versionId = " + versionId 
                    + ")", "Method Ended" 
                    + " - return value = " + processEntities);
        }
        
        return processEntities;
    }

    /**
     * This method collect the necessary information from the <i>Activity</i>
     * and their corresponding <i>States</i> from repository for the process
     * map.
     * 
     * @param monitoringContextId
     *              is the monitoring context/process ID 
     * @param versionId
     *              is the version of the process
     * @return list of activities and their corresponding information
     * @throws ServicesDatabaseException
     */
    private List getProcessActivityEntities(long monitoringContextId, 
            long versionId) throws ServicesDatabaseException 
    {
        if (logger.isLoggable(Level.FINER)) 
        {
            logger.logp(Level.FINER, "RuntimeHandler", "getProcessActivityEntities" + 
                    "(long monitoringContextId = " + monitoringContextId + ", "
                    + "long versionId = " + versionId
                    + ")", "Method Started");
        }
        
        try
        {
            MonitorResultSet resultSet = (MonitorResultSet) 
                    fRepositoryHandler.getProcessActivityEntities(
                    		monitoringContextId, versionId);
            List childrenList = new ArrayList();

            // Columns are read by position: 1 process UID, 2 subprocess UID, 3 activity name.
            // Every activity records the given context id as its parent. An empty result gives an
            // empty list.
            while(resultSet.next()) {

                ActivityEntity activity = new ActivityEntity();
                activity.setParentMCID(monitoringContextId);
                activity.setProcessUID(resultSet.getString(1));
                activity.setSubProcessUID(resultSet.getString(2));
                activity.setActivityName(resultSet.getString(3));
                childrenList.add(activity);
            }
            
            if(logger.isLoggable(Level.FINER)){
            logger.logp(Level.FINER, "RuntimeHandler", "getProcessActivityEntities" + 
                    "(long monitoringContextId = " + monitoringContextId + ", "
                    + "long versionId = " + versionId
                    + ")", "Method Ended" 
                    + " - return value = " + childrenList);
            }
            
        return childrenList;
        }
        catch (SQLException sqlEx)
        {
            FFDCFilter.processException(sqlEx, "com.ibm.wbimonitor.dashboard.services.RuntimeHandler.getProcessActivityEntities",
                "2375", this);
        if(logger.isLoggable(Level.SEVERE)){
            logger.logp(Level.WARNING, "RuntimeHandler", "getProcessActivityEntities"
                + "(long monitoringContextId = " + monitoringContextId + ", "
                + "long versionId = " + versionId
                + ")", "Exception Occured", sqlEx); }
        
        throw new ServicesDatabaseException(sqlEx);
    }
    }

    /**
     * This method obtained the the <i>processUid</i> of a block based on the 
     * <i>versionId</i> and the <i>monitoringContextId</i> from the repository.
     * 
     * @param monitoringContextId 
     *              is the monitoring context ID
     * @param versionId
     *              is the version ID                            
     * @param childrenBlocks
     *              is the <i>arraylist</i> containing the information for 
     *              of a block                                            
     * @throws ServicesDatabaseException                
     */
    private void getProcessBlockEntities(long monitoringContextId,
            long versionId,ArrayList childrenBlocks) 
        throws ServicesDatabaseException {
        if (logger.isLoggable(Level.FINER)) 
        {
            logger.logp(Level.FINER, "RuntimeHandler", "getProcessBlockEntities" + 
                    "(long monitoringContextId = " + monitoringContextId + ", "
                    + "long versionId = " + versionId + ", "
                    + "ArrayList childrenBlocks = " + childrenBlocks
                    + ")", "Method Started");
        }
        
        try
        {
            MonitorResultSet resultSet = (MonitorResultSet)fRepositoryHandler.
                getProcessBlokEntities(monitoringContextId, versionId);

            // Columns are read by position: 1 is the block's process UID and 2 is its context id,
            // which then becomes the parent for its activities and child blocks.
            while(resultSet.next()) {

                BlockEntity block = new BlockEntity();
                block.setParentMCID(monitoringContextId);
                block.setProcessUID(resultSet.getString(1));
                block.setMcId(resultSet.getLong(2));
                block.setChildrenList(getProcessActivityEntities(block.getMcId(), 
                        versionId));
                childrenBlocks.add(block);
                // Recursing right after adding the block places each block directly before its own
                // descendants. The block hierarchy in the repository must be free of cycles, or
                // this recursion does not end.
                getProcessBlockEntities(block.getMcId(),versionId,childrenBlocks);
            }
        }
        catch (SQLException sqlEx)
        {
            FFDCFilter.processException(sqlEx, "com.ibm.wbimonitor.dashboard.services.RuntimeHandler.getProcessBlockEntities",
                "2327", this);
        if(logger.isLoggable(Level.SEVERE)){
            logger.logp(Level.WARNING, "RuntimeHandler", "getProcessBlockEntities"
                + "(long monitoringContextId = " + monitoringContextId + ", "
                + "long versionId = " + versionId + ", "
                + "ArrayList childrenBlocks = " + childrenBlocks
                + ")", "Exception Occured", sqlEx); }
        throw new ServicesDatabaseException(sqlEx);
    }
        
        if(logger.isLoggable(Level.FINER))
        {
            logger.logp(Level.FINER, "RuntimeHandler", "getProcessBlockEntities" + 
                    "(long monitoringContextId = " + monitoringContextId + ", "
                    + "long versionId = " + versionId + ", "
                    + "ArrayList childrenBlocks = " + childrenBlocks
                    + ")", "Method Ended");
        }
    }
    
   
    /**
     * This function is used to Collect the counts for each state.
     * for the given Context Id from the Monitoring Context runtime metrics table.
     * 
     * @param monitoringContextId
     *      is the ID of the process   
     * @return <i>ResultSet</i> containing the monitoring data  
     * @throws ServicesDatabaseException 
     * @throws ContextNotValidException 
     * @throws MetricNotValidException 
     */
    private ResultSet queryBlockStatesCount(long monitoringContextId) 
        throws ServicesDatabaseException, ContextNotValidException, 
        MetricNotValidException 
    {

        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RuntimeHandler", "getBlockCount" + 
                    "(long monitoringContextId = " + monitoringContextId
                    + ")", "Method Started");
        }
        
        String tableName = null;

        MonitorResultSet resultSet;
        
        tableName =  fRepositoryHandler.getMCTbName(monitoringContextId);
		// The predefined "SAS" metric supplies the state column. Without it the counts cannot be
		// grouped, so the method fails with an invalid-metric exception.
		MetricBean sasMetric = fRepositoryHandler.getPredefinedMetric(monitoringContextId, "SAS");
		if (sasMetric == null) 
            throw new MetricNotValidException("State");

		Field field_state = new Field(sasMetric.getTypeCode(), sasMetric.getName());
		// Result columns are 1, the state value, and 2, the count of rows with that state, grouped
		// by state.
		Column agg = Query.count(new Column((byte) 6, "*"));
		Column columns[] = { field_state, agg };
		// Only rows whose termination time still equals the default value are counted. The
		// constant already begins with a space and carries its own quotes, so it is appended as a
		// complete SQL literal.
		String cond = "MCI_TERMINATION_TIME = " + MCI_TERMINATION_TIME_DEFAULT_VALUE;
        Column segby[] = { field_state };
        Query query = new Query(tableName, columns, cond, segby);
        resultSet = query(query, 0, -1, -1);
        
        if (logger.isLoggable(Level.FINER))
        {
            logger.logp(Level.FINER, "RuntimeHandler", "getBlockCount" + 
                    "(long monitoringContextId = " + monitoringContextId
                    + ")", "Method Ended" 
                    + " - return value = " + resultSet);
        }
        
        return resultSet;
    }
    
    /**
     * This function is used to Collect the counts for each state.
     * for the blocks in the context.
     * 
     * @param resultSet
     *              The result set which has the activity count information
     * @param entity
     *              This is the instance of class BlockEntity
     * @param stateCountMap
     *              This is the hashmap where the count information is going to be 
     *              stored.                   
     * @throws ServicesDatabaseException 
     */
    private void getProcessBlockStatesCount(ResultSet resultSet, 
            BlockEntity entity, HashMap stateCountMap)
        throws ServicesDatabaseException {
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RuntimeHandler", 
                    "getProcessBlockStatesCount" + 
                    "(ResultSet resultSet = " + resultSet + ", "
                    + "BlockEntity entity = " + entity + ", "
                    + "HashMap stateCountMap = " + stateCountMap
                    + ")",  "Method Started");
        }
        String blockUid = entity.getProcessUID();
        // One ActivityStates per block process UID, created on first use, so repeated calls for
        // the same block share one entry.
        ActivityStates blockStates = (ActivityStates) stateCountMap.get(blockUid);
        if (blockStates == null) {
            blockStates = new ActivityStates(blockUid);
            stateCountMap.put(blockUid, blockStates);
        }

        try {
            // Expects column 1 to hold the state and column 2 the count. RUNNING is matched
            // ignoring case and replaces the running count. Every other state, including a null
            // one, is added to the ready count. For example, rows (RUNNING, 3), (READY, 2) and
            // (WAITING, 4) give running 3 and ready 6.
            while(resultSet.next()) {
                String stateString = resultSet.getString(1);
                if (STATE_RUNNING.equalsIgnoreCase(stateString)) {
                    blockStates.setRunningCount(resultSet.getLong(2));
                } else {
                    // Everything Else is a Ready State
                    blockStates.setReadyCount(blockStates.getReadyCount()
                                              + resultSet.getLong(2));
                }
            }
        }
        catch (SQLException sqlEx)
        {
            FFDCFilter.processException(sqlEx, "com.ibm.wbimonitor.dashboard.services.RuntimeHandler.getProcessBlockStatesCount",
                "3017", this);
            if(logger.isLoggable(Level.SEVERE)){
            logger.logp(Level.SEVERE, "RuntimeHandler", 
                    "getProcessBlockStatesCount" + 
                    "(ResultSet resultSet = " + resultSet + ", "
                    + "BlockEntity entity = " + entity + ", "
                    + "HashMap stateCountMap = " + stateCountMap
                    + ")", "Exception occured", sqlEx);
            }
            
            throw new ServicesDatabaseException(sqlEx);
        }
            
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RuntimeHandler", 
                    "getProcessBlockStatesCount" + 
                    "(ResultSet resultSet = " + resultSet + ", "
                    + "BlockEntity entity = " + entity + ", "
                    + "HashMap stateCountMap = " + stateCountMap
                    + ")", "Method Ended");
        }
    }
    /**
     * This function is used to Collect the counts for each state of 
     * the Activity in the process block.
     * 
     * @param resultSet
     *              The result set which has the activity count information
     * @param activityList
     *              This is the <i>arraylist</i> of activities from class 
     *              ActivityStates                   
     * @param stateCountMap
     *              This is the hashmap where the count information is going to be 
     *              stored.                   
     * @throws ServicesDatabaseException 
     */
    private void getProcessActivityStatesCount(ResultSet resultSet,
            List activityList, HashMap stateCountMap)
        throws ServicesDatabaseException {
        if (logger.isLoggable(Level.FINER)) 
        {
            logger.logp(Level.FINER, "RuntimeHandler", "getProcessActivityStatesCount" + 
                    "(ResultSet resultSet = " + resultSet + ", "
                    + "List activityList = " + activityList + ", "
                    + "HashMap stateCountMap = " + stateCountMap
                    + ")", "Method Started");
        }
        String blockUid = null;
        try {
            while(resultSet.next()) {
                String activityId = resultSet.getString(1);
                ActivityEntity entity = new ActivityEntity(activityId);
                // Found with List.indexOf, so the match depends on ActivityEntity equality against
                // an entity built only from the id in column 1. Rows with no matching activity are
                // skipped.
                int position = activityList.indexOf(entity);
                if (position != -1) {
                    entity = (ActivityEntity) activityList.get(position);
                    blockUid = entity.getProcessUID();
                    // Counts are kept per process UID of the matched activity, so activities
                    // sharing a UID merge into one entry. The subprocess UID is set only when the
                    // entry is first created.
                    ActivityStates activityStates =
                            (ActivityStates) stateCountMap.get(blockUid);
                    if (activityStates == null) {
                        activityStates = new ActivityStates(blockUid);
                        activityStates.setSubprocessUId(entity.getSubProcessUID());
                        // Column 2 is the state and column 3 the count. As for blocks, a RUNNING
                        // row overwrites the running count and any other row adds to the ready
                        // count.
                        if (STATE_RUNNING.equalsIgnoreCase(
                                    resultSet.getString(2))) {
                            activityStates.setRunningCount(resultSet.getLong(3));
                        } else {
                            // Everything else is a Ready State
                            activityStates.setReadyCount(activityStates.getReadyCount()
                                                         + resultSet.getLong(3));
                        }
                        stateCountMap.put(blockUid, activityStates);
                    } else {
                        if (STATE_RUNNING.equalsIgnoreCase(resultSet
                                .getString(2))) {
                            activityStates.setRunningCount(resultSet
                                    .getLong(3));
                        } else {
                            // Everything Else is a Ready State
                            activityStates
                                    .setReadyCount(activityStates
                                            .getReadyCount()
                                            + resultSet
                                                    .getLong(3));
                        }
                    }
                }
            }
        }
        catch (SQLException sqlEx)
        {
           FFDCFilter.processException(sqlEx, "com.ibm.wbimonitor.dashboard.services.RuntimeHandler.getProcessActivityStatesCount",
               "3180", this);
            if(logger.isLoggable(Level.SEVERE)){
            logger.logp(Level.SEVERE, "RuntimeHandler", 
                    "getProcessActivityStatesCount" + 
                    "(ResultSet resultSet = " + resultSet + ", "
                    + "List activityList = " + activityList + ", "
                    + "HashMap stateCountMap = " + stateCountMap
                    + ")", "Exception occured", sqlEx);
            }
            
            throw new ServicesDatabaseException(sqlEx);           
        }
        if (logger.isLoggable(Level.FINER))
        {
            logger.logp(Level.FINER, "RuntimeHandler", "getProcessActivityStatesCount" + 
                    "(ResultSet resultSet = " + resultSet + ", "
                    + "List activityList = " + activityList + ", "
                    + "HashMap stateCountMap = " + stateCountMap
                    + ")", "Method Ended");
        }        
    }
    
    /**  
     * Collect the state information for the block from the
     * Repository. This is based on the <i>monitoringContextIId</i>.
     * which is unique for each process instance.
     * 
     * @param monitoringContextId
     *              is the monitoring context Id of the process 
     * @param monitoringContextIId
     *              is the monitoring context Instance Id of the process            
     * @return <i>ResultSet</i> containing the monitoring data  
     * @throws ServicesDatabaseException 
     * @throws ContextNotValidException 
     * @throws MetricNotValidException 
     */
    private ResultSet queryBlockState(long monitoringContextId, long monitoringContextIId)
		throws ServicesDatabaseException, ContextNotValidException,
			   MetricNotValidException {
	
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RuntimeHandler", "getBlockState" + 
                    "(long monitoringContextId = " + monitoringContextId + ", "
                    + "long monitoringContextIId = " + monitoringContextIId
                    + ")", "Method Started");
        }
        String tableName = null;
        MonitorResultSet resultSet;
        
        tableName =  fRepositoryHandler.getMCTbName(monitoringContextId);
        // A context with no table name is rejected before the metric lookup.
        if (tableName == null)
        {
            ContextNotValidException cnve = new ContextNotValidException(
                    "Element not found");
            throw cnve;
        }        

		MetricBean sasMetric = fRepositoryHandler.getPredefinedMetric(monitoringContextId, "SAS");
    	if (sasMetric == null)
		{
			MetricNotValidException mnve = 
					new MetricNotValidException("State");
		throw mnve;
        }
        // Result columns are 1, the state from the SAS metric, and 2, the instance id.
        Column columns[] = {new Field(sasMetric.getTypeCode(),sasMetric.getName()),
                new Column((byte) 6, "MCI_MCIID")};
        // Selects the child instances of the given instance.
        String where = "PARENT_MCIID = " + monitoringContextIId;
        resultSet = query(new Query(tableName,
                columns, where), 0, -1, -1);
        
        if(logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RuntimeHandler", "getBlockState" + 
                    "(long monitoringContextId = " + monitoringContextId + ", "
                    + "long monitoringContextIId = " + monitoringContextIId
                    + ")", "Method Ended" 
                    + " - return value = " + resultSet);
        }
        
        return resultSet;
    }
    
    /**
     * This function is used to Collect the state information for each activity.
     * for the blocks in the context.
     * 
     * @param resultSet
     *              The result set which has the activity count information
     * @param activityList
     *              This is the <i>arraylist</i> of activities from class 
     *              ActivityStates                   
     * @param activityInstancesStateMap
     *              This is the hashmap where the state information is going 
     *              to be stored.                   
     * @throws ServicesDatabaseException 
     */
    private void getProcessActivityInstanceState(ResultSet resultSet,
            List activityList, HashMap activityInstancesStateMap)
        throws ServicesDatabaseException {
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RuntimeHandler", "getProcessInstActivityStates" + 
                    "(ResultSet resultSet = " + resultSet + ", "
                    + "List activityList = " + activityList + ", "
                    + "HashMap activityInstancesStateMap = " + activityInstancesStateMap
                    + ")", "Method Started");
        }
        String blockUid = null;

        try {
            while(resultSet.next()) {
                String activityId = resultSet.getString(1);
                ActivityEntity entity = new ActivityEntity(activityId);
                // Same lookup as for state counts: column 1 is the activity id, and rows without a
                // matching activity are skipped.
                int position = activityList.indexOf(entity);
                if (position != -1) {
                    entity = (ActivityEntity) activityList.get(position);
                    blockUid = entity.getProcessUID();            
                    ActivityState activityStates = new ActivityState(blockUid);                
                    activityStates.setSubprocessUId(entity.getSubProcessUID());
                    activityStates.setState(resultSet.getString(2));
                    // One entry per process UID. A later matching row with the same UID replaces
                    // the earlier state, so the last row wins.
                    activityInstancesStateMap.put(blockUid,activityStates);
                }
            }
        }
        catch (SQLException sqlEx)
        {
            FFDCFilter.processException(sqlEx, "com.ibm.wbimonitor.dashboard.services.RuntimeHandler.getProcessInstActivityStates",
                "3257", this);
            if(logger.isLoggable(Level.SEVERE)){
            logger.logp(Level.SEVERE, "RuntimeHandler", 
                    "getProcessInstActivityStates" + 
                    "(ResultSet resultSet = " + resultSet + ", "
                    + "List activityList = " + activityList + ", "
                    + "HashMap activityInstancesStateMap = " + activityInstancesStateMap
                    + ")", "Exception occured", sqlEx);
            }
            
            throw new ServicesDatabaseException(sqlEx);           
        }
        if (logger.isLoggable(Level.FINER))
        {
            logger.logp(Level.FINER, "RuntimeHandler", "getProcessInstActivityStates" + 
                    "(ResultSet resultSet = " + resultSet + ", "
                    + "List activityList = " + activityList + ", "
                    + "HashMap activityInstancesStateMap = " + activityInstancesStateMap
                    + ")", "Method Ended");
        }        
    }
 
    
    //  **********************************************************************************************
    //  Utility functions
    // *********************************************************************************************
    
    
    /**
     * This function returns the where clause for the delayed functionality.
     * The given condition is currently returned unchanged.
     * 
     * @param isDelayedField
     *              The is delayed field.
     * @param startTimeField
     *              The field containing creation time or the event 
     *              that autual started 
     * the object
     * @param maximumDuration
     *              The Maximm duration , from the service layer query.
     * @param condition
     *              The where clause before it gets appended for 
     *              the delay support.
     * @return the where clause
     */
    private String getIsDelayedFilter(Field isDelayedField, Field startTimeField, 
            String maximumDuration, String condition) 
    {
        if (logger.isLoggable(Level.FINER))
        {
            logger.logp(Level.FINER, "RuntimeHandler", "getIsDelayedFilter" + 
                    "(Field isDelayedField = " + isDelayedField + ", "
                    + "Field startTimeField = " + startTimeField + ", "
                    + "String maximumDuration = " + maximumDuration + ", "
                    + "String condition = " + condition
                    + ")", "Method Started");
        }
        
        double dmd = -1.0;
        String where = null;
        
        where = condition;
            
        if (logger.isLoggable(Level.FINER))
        {
            logger.logp(Level.FINER, "RuntimeHandler", "getIsDelayedFilter" + 
                    "(Field isDelayedField = " + isDelayedField + ", "
                    + "Field startTimeField = " + startTimeField + ", "
                    + "String maximumDuration = " + maximumDuration + ", "
                    + "String condition = " + condition
                    + ")", "Method Ended" 
                    + " - return value = " + condition);

        }
        return where;
    } 
    
    /**
     * This function will prepare the column to be used during the quering.
     * This also include the calculated column if present.
     * 
     * 
     * @param query
     *              <code>Query<code> object. 
     * @param columns
     *              Columns that asssociated with the monitoring context. 
     * @param calculatedColumnMap
     *              <code>Map<code> object conatining the calculated 
     *              columns of the <code>Query<code> object.             
     */
    private void constructQueryWithCalculatedField(Query query, 
            Column[] columns, Map calculatedColumnMap) 
    {
        // Fills columns position for position; the array must have at least query.getColumnCount()
        // slots. Regular columns are passed through unchanged. A calculated column becomes a
        // constant literal with the same type code, so that position still yields a value of the
        // expected type while the calculation itself is not sent to the database.
        Column column;
        int i = 0;
        for (i = 0; i < query.getColumnCount(); ++i)
        {
            column = query.getColumn(i);
            if (column.calculatedField == true)
            {
                // Recorded before the type switch, so a column whose type is rejected below is
                // already in the map when the exception is thrown.
                calculatedColumnMap.put(new Integer(i), column);
                // replace the calculated column by a constant of the same type
                switch (column.getType())
                {
                    case 1:
                        columns[i] = new Column((byte) 1, "'STRING'");
                        break;
                    case 5:
                        columns[i] = new Column((byte) 5, "10");
                        break;
                    case 6:
                        columns[i] = new Column((byte) 6, "10");
                        break;
                    case 7:
                        columns[i] = new Column((byte) 7, "10.00");
                        break;
                    case 8:
                        columns[i] = new Column((byte) 8, "10");
                        break;
                    // Only the five type codes above have a placeholder literal. Any other
                    // calculated type aborts the whole query.
                    default:
                        throw new IllegalArgumentException(
                                "Invalid calculated column type "
                                        + column.getType());
                }
            } else
            {
                columns[i] = column;
            }
        }
    }

    /**
     * This function will set the fields of <code>Query<code> object
     * using the given parameter for the caller object.
     * 
     * @param query
     *               Source object
     * @param columns 
     *               The columns to be set for the object.
     * @param condition
     *               String containing the where clause for
     *               delayed support.
     * @return <code>Query<code> object with the configured values.        
     */
    private Query setQueryFields(Query query, Column[] columns, String condition)
    {
        // The constructor is chosen from the original query. Primary key values are checked first,
        // then group-by columns, then a non-null original condition; otherwise no condition is
        // used. The condition argument is used in the first three cases and dropped in the last.
        // The only caller passes query.getCondition(), so both tests agree.
        Query fquery=null;
        int i =0; 
        if (query.getPrimaryKeyValues() != null){
        Column[] groupByColumns = new Column[ query.getGroupByColumnCount()];
        for (i=0; i<query.getGroupByColumnCount(); i++) 
        {
            groupByColumns[i]= query.getGroupByColumn(i);
        }
        fquery = new Query(fSchema + "." 
                + query.getObject(), columns, condition, 
                groupByColumns,query.getPrimaryKeyValues());
        // Sort order is copied in every branch, so the caller's ordering survives whichever
        // constructor was chosen.
        for (i=0; i<query.getSortByColumnCount(); i++) 
        {
            fquery.addSortByColumn(query.getSortByColumn(i),
                    query.isAscendingColumn(i));
        }
	}
	else if (query.getGroupByColumnCount() != 0)
	{
        Column[] groupByColumns = new Column[ query.getGroupByColumnCount()];
        for (i=0; i<query.getGroupByColumnCount(); i++) 
        {
            groupByColumns[i]= query.getGroupByColumn(i);
        }
            fquery = new Query(fSchema + "." 
                    + query.getObject(), columns, condition, 
                    groupByColumns);
            for (i=0; i<query.getSortByColumnCount(); i++) 
            {
                fquery.addSortByColumn(query.getSortByColumn(i),
                        query.isAscendingColumn(i));
            }
        }
        else if (query.getCondition() != null)
        {
            fquery =
                    new Query(fSchema + "." 
                            + query.getObject(), columns, condition);
            for (i=0; i<query.getSortByColumnCount(); i++) 
            {
                fquery.addSortByColumn(query.getSortByColumn(i),
                        query.isAscendingColumn(i));
            }
        }
        else
        {
            fquery = new Query(fSchema + "." 
                    + query.getObject(), columns);
            for (i=0; i<query.getSortByColumnCount(); i++) 
            {
                fquery.addSortByColumn(query.getSortByColumn(i),
                        query.isAscendingColumn(i));
            }
        }
        // Parameters are copied last, position for position, because none of the Query
        // constructors used here takes them.
        for (i = 0; i < query.getParametersCount(); i++)
        {
            DBManager.copyParameter(i, query, i, fquery);
        }
        return fquery;
    }
}
