package com.ibm.wbimonitor.dashboard.client.alert;

import com.ibm.wbimonitor.common.api.Column;
import com.ibm.wbimonitor.common.api.Field;
import com.ibm.wbimonitor.common.api.MonitorResultSet;
import com.ibm.wbimonitor.common.api.Query;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.services.AlertsHandler;
import com.ibm.wbimonitor.dashboard.services.ServicesException;
import com.ibm.wbimonitor.repository.MetaDataNames;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.UnsupportedEncodingException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.logging.Logger;

/**
 * This bean is the brains behind an alert level grid that has multiple columns.
 * It provides the ability to populate the grid with pageable data.
 */
public class AlertGridDataBean 
{

    private static Logger logger = Logger.getLogger(AlertGridDataBean.class.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.alert_message");
    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    public static final int MC_ID_COL = 4;
    public static final int DELETE_STATUS_COL = 5;
    public static final int READ_STATUS_COL = 6;
    public static final int ALERT_ID_COL = 7;
    public static final int ALERT_BUS_SIT_NAME = 8;
    private AlertsHandler fDatamartHandler;
    private String fUserId;
    private HashMap fAlerts;

    public AlertGridDataBean(AlertsHandler datamartHandler, String userId)
    {
        fDatamartHandler = datamartHandler;
        fUserId = userId;  
        fAlerts = new HashMap();
    }
    
	/**
	 * Mark specific alerts as being read.
	 * @param alertIds IDs of alerts
	 */
	public void markReadAlerts(long[] alertIds) throws ServicesException
	{
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(), "markReadAlerts(long[] alertIds = " + alertIds + ")", "Method Started");        

		if(alertIds != null && alertIds.length > 0)
			fDatamartHandler.markReadAlerts(alertIds);
		
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(), "markReadAlerts(long[] alertIds = " + alertIds + ")", "Method Ended");        
	}
	
	/**
	 * Mark specific alerts as being unread.
	 * @param alertIds IDs of alerts
	 */
	public void markUnreadAlerts(long[] alertIds) throws ServicesException
	{
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(), "markUnreadAlerts(long[] alertIds = " + alertIds + ")", "Method Started");

		if(alertIds != null && alertIds.length > 0)
			fDatamartHandler.markUnreadAlerts(alertIds);
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(), "markUnreadAlerts(long[] alertIds = " + alertIds + ")", "Method Ended");
	}
			
	/**
	 * Mark specific alerts as being deleted.
	 * @param alertIds IDs of alerts
	 */
	public void deleteAlerts(long[] alertIds) throws ServicesException
	{
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(), "deleteAlerts(long[] alertIds = " + alertIds + ")", "Method Started");
        
		if(alertIds != null && alertIds.length > 0)
			fDatamartHandler.deleteAlerts(alertIds);
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(), "deleteAlerts(long[] alertIds = " + alertIds + ")", "Method Ended");
	}
	
	/**
	 * Clears the deletion mark for specific alerts.
	 * @param alertIds IDs of alerts
	 */
	public void clearDeletionMark(long[] alertIds) throws ServicesException
	{
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(), "clearDeletionMark(long[] alertIds = " + alertIds + ")", "Method Started");
		
		if(alertIds != null && alertIds.length > 0)
			fDatamartHandler.clearDeletionMark(alertIds);
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(), "clearDeletionMark(long[] alertIds = " + alertIds + ")", "Method Ended");
	}
	
	/**
	 * Get the total number of alerts that are not deleted for a user.
	 */
	public int getQueryCount() throws DashboardException
	{	
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(), "getQueryCount()", "Method Started");
		
		int result;
		try 
		{
		
            // get columns and condition for querying the number of alerts
            Column[] columns = getColumns();
            String condition = getCondition();            
            Query query = new Query("ACTIONMGR_ALERTS", columns, condition);
        
            // put all this mess in the query and let the db figure it out
                
            result = fDatamartHandler.getQueryCount(query);
            
	        if (logger.isLoggable(WsLevel.FINER))
	            logger.logp(WsLevel.FINER, getClass().getName(), "getQueryCount()", "Method Ended - return value = " + result);
                
		}
		catch(Throwable t)
		{
			FFDCFilter.processException(t, "com.ibm.wbimonitor.dashboard.client.alert.AlertGridDataBean.getQueryCount", "179", this);
		    if (logger.isLoggable(WsLevel.SEVERE))
		        logger.logp(WsLevel.SEVERE, getClass().getName(), "getQueryCount()", "exception.occurred", t);
		    
			if(t instanceof DashboardException)
				throw (DashboardException)t;
			else
				throw new DashboardException("alert.exception.number.alerts", t);
		}

		return result;
	}
    
    /**
     * Creates a paged result set.
     * @param start Would be zero for page 1, count for page 2, etc.
     * @param size The number of records this page wants
     * @param step The offset step, used for selected # of records.
     */
    public ResultSet getPagedAlertsResultSet(int start, int size, int step, int sortColumn, boolean ascending) throws DashboardException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(), "getPagedAlertsResultSet(int start = " + start + ", int count = " + size + ", int step = " + step + ", int sortColumn = " + sortColumn + ", boolean sortAscending = " + ascending + ")", "Method Started");
    
        // get columns and conditions for querying alerts
        Column[] columns = getColumns();
        String condition = getCondition();
        Query query = new Query("ACTIONMGR_ALERTS",  columns, condition);
        
        // put all this mess in the query and let the db figure it out
        if( sortColumn > 0)
        {
        	// convert index 1 into index 6, for column ACTIONMGR_ALERTS.ALERT_READ_STATUS
        	if( sortColumn == 1)
        		query.addSortByColumn(columns[READ_STATUS_COL], ascending);
        	else
        		query.addSortByColumn(columns[sortColumn - 1], ascending);
        }
        
        ResultSet result = getResultSet(query, start, size, step);
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(), "getPagedAlertsResultSet(int start = " + start + ", int count = " + size + ", int step = " + step + ", int sortColumn = " + sortColumn + ", boolean sortAscending = " + ascending + ")", "Method Ended - return value = " +result);
        
        return result;
    }
    
    /**
     * Creates a full result set
     */
    public ResultSet getAlertsResultSet() throws DashboardException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(), "getAlertsResultSet()", "Method Started");
    
        // get columns and conditions for querying alerts
        Column[] columns = getColumns();
        String condition = getCondition();
        Query query = new Query("ACTIONMGR_ALERTS", columns, condition);
        
        // put all this mess in the query and let the db figure it out
        ResultSet result = getResultSet(query, 0, -1, -1);
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(), "getAlertsResultSet()", "Method Ended - return value = " +result);
        
        return result;
    }
    
    /**
     * Create the columns to retrieve for alerts
     */
	private Column[] getColumns()
	{
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(), "getColumns()", "Method Started");
        
		Column[] columns = new Column[9];
		Column cboxField = new Column((byte) 1, "Select");
		cboxField.calculatedField = true;
		columns[ 8 ] = cboxField;
		columns[ 1 ] = MetaDataNames.ALERT_TIME;
		columns[ 2 ] = MetaDataNames.ALERT_SUBJECT;
		columns[ 3 ] = MetaDataNames.ALERT_CONTEXT_DEF;
		columns[ 4 ] = MetaDataNames.ALERT_MCII_ID;
		columns[ 5 ] = MetaDataNames.ALERT_DELETE_STATUS;
		columns[ 6 ] = MetaDataNames.ALERT_READ_STATUS;
		columns[ 7 ] = MetaDataNames.ALERT_BUS_SIT_NAME;
		// necessary to get a unique column value the grid 
		// can use to identify the alert on the client side
		columns[ 0 ] = new Field((byte) 6, MetaDataNames.ALERT_ID.getName());
		
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(), "getColumns()", "Method Ended - return value = " + columns);

		return columns;
	}
	
	/**
	 * Create the condition for retrieving alerts for the user id
	 */
	private String getCondition()
	{
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(), "getCondition()", "Method Started");
		
		// Do not show the alerts with delete status 1.
		// Single quotes in the user id are doubled so it stays inside the SQL literal.
		String condition = MetaDataNames.ALERT_USER_ID + "='" + (fUserId == null ? null : fUserId.replace("'", "''")) + "' AND " 
		                   + MetaDataNames.ALERT_DELETE_STATUS + " != " + 1;
		
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(), "getCondition()", "Method Ended - return value = " +condition);

		return condition;
	}
	
	/**
	 * Get the result set for the query
	 */
	private ResultSet getResultSet(Query query, int start, int count, int step) throws DashboardException
	{
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(), "getResultSet(Query query = " + query + ", int start = " + start + ", int count = " + count + ", int step = " + step +")", "Method Started");
        
		ResultSet result = null;
		MonitorResultSet results = null;
		try 
		{
	        results = fDatamartHandler.queryWithCalculatedFields(query, start, count, step);
		    
			// Create map of the alerts in this page, keyed by alert id
		    // each alert in this page has a read or unread status
		    fAlerts.clear();
			while ( results.next() )
			{
				long id = results.getLong( MetaDataNames.ALERT_ID.getName() );
				Long key = new Long( id );
			    int alertStatus = results.getInt( MetaDataNames.ALERT_DELETE_STATUS.getName() );
			    int readStatus = results.getInt( MetaDataNames.ALERT_READ_STATUS.getName() );
				Alert a = new Alert();
				a.setAlertTime( results.getTimestamp( MetaDataNames.ALERT_TIME.getName() ) );
				a.setAlertId( id );
				a.setDeleteStatus( alertStatus );
				a.setStatus( readStatus );
				a.setMCIID( results.getLong( MetaDataNames.ALERT_MCII_ID.getName() ) );
				a.setMCDef( results.getString( MetaDataNames.ALERT_CONTEXT_DEF.getName() ) );
				a.setBusinessSituationName( results.getString(MetaDataNames.ALERT_BUS_SIT_NAME.getName()));
				fAlerts.put( key, a );
			}
	        
			// Ensure the resultset returned to the client is as it should be
			results.beforeFirst();
			
			result = results;
		}
		catch(ServicesException se)
		{
		    FFDCFilter.processException(se, "com.ibm.wbimonitor.dashboard.client.alert.AlertGridDataBean.getResultSet", "378", this);
		    if (logger.isLoggable(WsLevel.SEVERE))
		        logger.logp(WsLevel.SEVERE, getClass().getName(), "getResultSet(Query query = " + query + ", int start = " + start + ", int count = " + count + ", int step = " + step +")", "exception.occurred", se);
		    		    
		    throw new DashboardException("alert.exception.query", se);        	
		}
		catch(SQLException se)
		{
		    FFDCFilter.processException(se, "com.ibm.wbimonitor.dashboard.client.alert.AlertGridDataBean.getResultSet", "399", this);
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, getClass().getName(), "getResultSet(Query query = " + query + ", int start = " + start + ", int count = " + count + ", int step = " + step +")", "exception.occurred", se);    
		    
			throw new DashboardException("alert.exception.query.data", se);
		}
		catch(Throwable t)
		{
		    FFDCFilter.processException(t, "com.ibm.wbimonitor.dashboard.client.alert.AlertGridDataBean.getResultSet", "421", this);
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, getClass().getName(), "getResultSet(Query query = " + query + ", int start = " + start + ", int count = " + count + ", int step = " + step +")", "exception.occurred", t);    

		    if(t instanceof DashboardException)
				throw (DashboardException)t;
			else
				throw new DashboardException("alert.exception.results", t);
		}
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(), "getResultSet(Query query = " + query + ", int start = " + start + ", int count = " + count + ", int step = " + step +")", "Method Ended - return value = " + result);
		
		return result;
	}
	
    public HashMap getAlertsHashMap()
    {
        return fAlerts;
    }
    
    /**
     * Returns the details of the given Alert.
     * @param alertId	The id of the Alert to answer details about
     * @return Alert	The alert with its details, or null if no details were found
     * @throws DashboardException
     */
	public Alert getAlertDetails( long alertId ) throws DashboardException
	{
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(), "getAlertDetails(long alertId = " + alertId + ")", "Method Started");
		
		Alert alert = null;
		
		try
		{
			
			MonitorResultSet results = null;
			results = fDatamartHandler.getAlertDetails( alertId );
			
			if ( results != null )
			{
				// Pass details of the alert into the Alert object
				alert = new Alert();
				String columnName;
				while ( results.next() )
				{
					alert.setAlertId( alertId );
					columnName = MetaDataNames.ALERT_TIME.getName();
					alert.setAlertTime( results.getTimestamp( columnName ) );
					columnName = MetaDataNames.ALERT_SUBJECT.getName();
					alert.setSubject( results.getString( columnName ) );
					columnName = MetaDataNames.ALERT_BODY.getName();
					String body = results.getClobString( columnName );
					alert.setBody( body );
					columnName = MetaDataNames.ALERT_MCII_ID.getName();
					alert.setMCIID( results.getLong(columnName) );
					columnName = MetaDataNames.ALERT_CONTEXT_DEF.getName();
					alert.setMCDef( results.getString(columnName) );
					columnName = MetaDataNames.ALERT_BUS_SIT_NAME.getName();
					alert.setBusinessSituationName(results.getString(columnName));					
					columnName = MetaDataNames.ALERT_EXTRA_DATA.getName();
					String cbe = results.getBlobString( columnName );
					alert.setCBE( cbe );
				}
			}
		}
		catch(SQLException se)
		{
		    FFDCFilter.processException(se, "com.ibm.wbimonitor.dashboard.client.alert.AlertGridDataBean.getAlertDetails", "497", this);
	        if (logger.isLoggable(WsLevel.SEVERE))
	            logger.logp(WsLevel.SEVERE, getClass().getName(), "getAlertDetails(long alertId = " + alertId + ")", "exception.occurred", se);
	        
			throw new DashboardException("alert.exception.result.set", se);
		}
		catch( UnsupportedEncodingException uee )
		{
		    FFDCFilter.processException(uee, "com.ibm.wbimonitor.dashboard.client.alert.AlertGridDataBean.getAlertDetails", "508", this);
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, getClass().getName(), "getAlertDetails(long alertId = " + alertId + ")", "exception.occurred", uee);
            
		    throw new DashboardException("alert.exception.cbe", uee);
		}
		catch(Throwable t)
		{
		    FFDCFilter.processException(t, "com.ibm.wbimonitor.dashboard.client.alert.AlertGridDataBean.getAlertDetails", "520", this);
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, getClass().getName(), "getAlertDetails(long alertId = " + alertId + ")", "exception.occurred", t);
            
			Object[] objs = new Object[]{ String.valueOf( alertId )};
			throw new DashboardException("alert.exception.alert.details", objs, t);
		}
		
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(), "getAlertDetails(long alertId = " + alertId + ")", "Method Ended - return value = " + alert);
		
		return alert;
	}
	
	public int[] getDeletedColumns()
	{
		int[] columns = {ALERT_ID_COL,READ_STATUS_COL,DELETE_STATUS_COL,MC_ID_COL,ALERT_BUS_SIT_NAME};
		return columns;
	}
}
