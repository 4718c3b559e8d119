/*
 * Turns KPI definitions into tabular result sets for the KPI portlet's view, configuration and
 * edit screens. Each public get method pairs one initialize method, which builds localized column
 * headers in a fixed order, with one populate method that writes cells by that same column order,
 * then wraps the RecordSet in a MonitorResultSet. The view path reads the displayed KPIs from the
 * manager's bean, runs each KPI's MDX query through the shared DataBlox, and fills name, range
 * status, value, target and score columns. Failures are logged, recorded through FFDC and rethrown
 * as DashboardException with a per-method message key. Static helpers convert millisecond
 * durations to and from day, hour, minute and second parts.
 */
package com.ibm.wbimonitor.dashboard.jsr168.kpi;

import com.alphablox.blox.DataBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.util.DataException;
import com.ibm.wbimonitor.abxutils.DataBloxUtil;
import com.ibm.wbimonitor.abxutils.MDXUtil;
import com.ibm.wbimonitor.common.api.Column;
import com.ibm.wbimonitor.common.api.MonitorResultSet;
import com.ibm.wbimonitor.common.api.RecordSet;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.repository.kpi.KpiBean;
import com.ibm.wbimonitor.repository.kpi.KpiID;
import com.ibm.wbimonitor.repository.kpi.KpiRangeBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * Holds no instance state; the builders get resource bundles, repository access and portlet beans
 * from the manager they are passed.
 */
public class KpiResultSetUtil 
{
	
    /**
     * A static global to keep track of the Copyright header
     */
    public static final String COPYRIGHT =
      "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    
    /**
     * Shared logger bound to the KPI message bundle, so a logged message that matches a bundle
     * key, such as exception.occurred, is shown as the localized text when formatted.
     */
    private static Logger logger = Logger.getLogger( KpiResultSetUtil.class.getName(), "com.ibm.wbimonitor.dashboard.jsr168.i18n.kpi_message");
	
	
	/**
	 * Builds the view table: five headers from initializeRecordSet, then one row per displayed KPI
	 * from populateColumns. The DataBlox has its data source and query overwritten for each KPI,
	 * so its earlier settings are not kept.
	 */
	public static MonitorResultSet getKpiResultSet( KpiPortletManager manager, DataBlox dataBlox ) throws DashboardException 
	{
		// Every log call is guarded by isLoggable so the string concatenation of the arguments
		// only runs when that level is enabled.
		if ( logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "getKpiResultSet(KpiPortletManager" + " manager = " + manager + ", DataBlox" + " dataBlox = " + dataBlox + ")", "Method Started");
		
        // Headers must exist before populating, since the populate step writes cells by column
        // position 0 to 4 into this record set.
        RecordSet resultsToDisplay = initializeRecordSet( manager );
        populateColumns( resultsToDisplay, manager, dataBlox );
        MonitorResultSet retVal = new MonitorResultSet( resultsToDisplay );
        if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,  "KpiResultSetUtil", "getKpiResultSet(KpiPortletManager, DataBlox)", "Method Ended - return value = " + retVal );
        return retVal;
	}	
	
	/**
	 * Configuration list of every modeled KPI: name, monitoring model name and a modify column
	 * carrying the KPI id.
	 */
	public static MonitorResultSet getConfigModeledKpiResultSet( KpiPortletManager manager ) throws DashboardException 
	{
		if ( logger.isLoggable( WsLevel.FINER ))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "getConfigModeledKpiResultSet(KpiPortletManager" + " manager = " + manager + ")", "Method Started");

        RecordSet resultsToDisplay = initializeConfigModeledRecordSet( manager );        
        populateConfigModeledColumns( resultsToDisplay, manager );
        MonitorResultSet retVal = new MonitorResultSet( resultsToDisplay );
        if( logger.isLoggable(WsLevel.FINER ))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "getConfigModeledKpiResultSet(KpiPortletManager)", "Method Ended - return value = " + retVal );
        return retVal;
	}
	
	/**
	 * Edit list of every modeled KPI; the show and personalize columns both carry the KPI id.
	 */
	public static MonitorResultSet getEditModeledKpiResultSet( KpiPortletManager manager ) throws DashboardException 
	{
		if ( logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "getEditModeledKpiResultSet(KpiPortletManager" + " manager = " + manager + ")", "Method Started");
		
        RecordSet resultsToDisplay = initializeEditModeledRecordSet( manager );
        populateEditModeledColumns( resultsToDisplay, manager );
        MonitorResultSet retVal = new MonitorResultSet( resultsToDisplay );
        if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "getEditModeledKpiResultSet(KpiPortletManager)", "Method Ended - return value = " + retVal );
        return retVal;
	}
	
	/**
	 * Read-only range list for one KPI: name, start and end taken straight from the repository,
	 * without looking at any edits held in the portlet beans.
	 */
	public static MonitorResultSet getConfigRangeResultSet( KpiPortletManager manager, String kpiId ) throws DashboardException 
	{
		if ( logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "getConfigRangeResultSet(KpiPortletManager" + " manager = " + manager +  ", String" + " kpiID = " + kpiId + ")", "Method Started");
		
        RecordSet resultsToDisplay = initializeConfigRangeRecordSet( manager );
        populateConfigRangeColumns( resultsToDisplay, manager, kpiId );
        MonitorResultSet retVal = new MonitorResultSet( resultsToDisplay );
        if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "getConfigRangeResultSet(KpiPortletManager, String)", "Method Ended - return value = " + retVal);
        return retVal;
	}
	
	/**
	 * Editable range list for one KPI with color, icon and a delete column carrying the range id;
	 * values come from the edit bean when that KPI has been edited, otherwise from the repository
	 * with default colors.
	 */
	public static MonitorResultSet getEditRangeResultSet( KpiPortletManager manager, String kpiId ) throws DashboardException 
	{
		if ( logger.isLoggable( WsLevel.FINER ))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "getEditRangeResultSet(KpiPortletManager" + " manager = " + manager +  ", String" + " kpiID = " + kpiId + ")", "Method Started");
		
        RecordSet resultsToDisplay = initializeEditRangeRecordSet( manager );
        populateEditRangeColumns( resultsToDisplay, manager, kpiId );
        MonitorResultSet retVal = new MonitorResultSet( resultsToDisplay );
        if( logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "getEditRangeResultSet(KpiPortletManager, String)", "Method Ended - return value = " + retVal );
        return retVal;
	}
	
	
	private static RecordSet initializeConfigRangeRecordSet( KpiPortletManager manager ) throws DashboardException 
	{
		if( logger.isLoggable( WsLevel.FINER ))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "initializeConfigRangeRecordSet(KpiPortletManager" + " manager = " + manager + ")", "Method Started");
		
    	try
    	{
    		// Headers are localized from the manager's bundle; a missing key makes getString throw
    		// MissingResourceException, which the catch below turns into a DashboardException.
    		ResourceBundle bundle = manager.getResourceBundle();    		        
	        // Column type codes are passed as given; the two bound columns use a different code
	        // from the name column, and populateConfigRangeColumns writes them with setDouble.
	        Column rangeNameColumn = new Column((byte) 1, bundle.getString("title.range.name"));		
		    Column startValueColumn = new Column((byte) 8, bundle.getString("title.start.value"));		    	    
		    Column endValueColumn = new Column((byte) 8, bundle.getString("title.end.value"));	   	    
	    	Column[] columns = {rangeNameColumn, startValueColumn, endValueColumn};
    	    
    		// Each initialize method builds a new RecordSet, so nothing from an earlier call
    		// carries over.
    		RecordSet retVal = new RecordSet( columns, 1 );    		
    		if( logger.isLoggable(WsLevel.FINER))
    		    logger.logp(WsLevel.FINER, "KpiResultSetUtil", "initializeConfigRangeRecordSet(KpiPortletManager)", "Method Ended - return value = " + retVal );
        	return retVal;
    	}
    	catch(Throwable t)
    	{
			// Any Throwable, including errors, is logged at SEVERE and sent to FFDC with this
			// method's name and a probe id before being rethrown.
			if ( logger.isLoggable( WsLevel.SEVERE ))
				logger.logp(WsLevel.SEVERE, "KpiResultSetUtil", "initializeConfigRangeRecordSet(KpiPortletManager" + " manager = " + manager + ")", "exception.occurred", t);
        	FFDCFilter.processException(t, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiResultSetUtil.initializeConfigRangeRecordSet", "117");
        	// An exception that is already a DashboardException keeps its own message key;
        	// anything else is wrapped with kpi.error.2000 from the manager's message bundle,
        	// keeping the cause attached.
        	if(t instanceof DashboardException)
        	    throw (DashboardException) t;
        	throw new DashboardException("kpi.error.2000", manager.getMessageBundle(), t );
    	}
	}
	
	private static RecordSet initializeEditRangeRecordSet( KpiPortletManager manager ) throws DashboardException 
	{
		if( logger.isLoggable( WsLevel.FINER ))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "initializeEditRangeRecordSet(KpiPortletManager" + " manager = " + manager + ")", "Method Started");
		
    	try
    	{
    		ResourceBundle bundle = manager.getResourceBundle();    		        
	        // Column order here fixes the positions populateEditRangeColumns writes: 0 name, 1
	        // start, 2 end, 3 color, 4 icon, 5 range id under the delete header.
	        Column rangeNameColumn = new Column((byte) 1, bundle.getString("title.range.name"));		
		    Column startValueColumn = new Column((byte) 8, bundle.getString("title.start.value"));		    	    
		    Column endValueColumn = new Column((byte) 8, bundle.getString("title.end.value"));
		    Column colorColumn = new Column((byte) 1, bundle.getString("title.color"));
		    Column iconColumn = new Column((byte) 1, bundle.getString("title.icon"));
		    Column deleteColumn = new Column((byte) 1, bundle.getString("title.delete"));
	    	Column[] columns = {rangeNameColumn, startValueColumn, endValueColumn, colorColumn, iconColumn, deleteColumn};
    	    
    		RecordSet retVal = new RecordSet( columns, 1 );    		
    		if( logger.isLoggable(WsLevel.FINER))
    		    logger.logp(WsLevel.FINER, "KpiResultSetUtil", "initializeEditRangeRecordSet(KpiPortletManager)", "Method Ended - return value = " + retVal );
        	return retVal;
    	}
    	catch(Throwable t)
    	{
			if ( logger.isLoggable( WsLevel.SEVERE ))
				logger.logp(WsLevel.SEVERE, "KpiResultSetUtil", "initializeEditRangeRecordSet(KpiPortletManager" + " manager = " + manager + ")", "exception.occurred", t);
        	FFDCFilter.processException(t, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiResultSetUtil.initializeEditRangeRecordSet", "151");
        	if( t instanceof DashboardException)
        	    throw (DashboardException) t;
        	// Each builder uses its own key, here kpi.error.2001, so the logged message identifies
        	// which table failed.
        	throw new DashboardException( "kpi.error.2001", manager.getMessageBundle(), t );
    	}
	}
	
	private static RecordSet initializeConfigModeledRecordSet( KpiPortletManager manager ) throws DashboardException 
	{
		if( logger.isLoggable( WsLevel.FINER ))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "initializeConfigModeledRecordSet(KpiPortletManager" + " manager = " + manager + ")", "Method Started");
		
    	try
    	{
    		ResourceBundle bundle = manager.getResourceBundle();    		        
	        Column KpiNameColumn = new Column((byte) 1, bundle.getString("title.kpi.name"));
            Column mmNameColumn = new Column((byte) 1, bundle.getString("title.kpi.monitoring.model"));
            Column modifyColumn = new Column((byte) 1, bundle.getString("title.modify"));
	    	// Positions 0 to 2 match populateConfigModeledColumns: KPI name, model name, and the
	    	// KPI id under the modify header.
	    	Column[] columns = {KpiNameColumn, mmNameColumn, modifyColumn };
    	    
    		RecordSet retVal = new RecordSet( columns, 1 );    		
    		if( logger.isLoggable(WsLevel.FINER))
    		    logger.logp(WsLevel.FINER, "KpiResultSetUtil", "initializeConfigModeledRecordSet(KpiPortletManager)", "Method Ended - return value = " + retVal );
        	return retVal;
    	}
    	catch(Throwable t)
    	{
			if ( logger.isLoggable( WsLevel.SEVERE ))
				logger.logp(WsLevel.SEVERE, "KpiResultSetUtil", "initializeConfigModeledRecordSet(KpiPortletManager" + " manager = " + manager + ")", "exception.occurred", t);
            FFDCFilter.processException(t, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiResultSetUtil.initializeConfigModeledRecordSet", "177");
            if( t instanceof DashboardException)
        	    throw (DashboardException) t;
        	throw new DashboardException("kpi.error.2002", manager.getMessageBundle(), t );
    	}
	}
	
	private static RecordSet initializeEditModeledRecordSet( KpiPortletManager manager ) throws DashboardException 
	{
		if ( logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "initializeEditModeledRecordSet(KpiPortletManager" + " manager = " + manager + ")", "Method Started");
		
    	try
    	{
    		ResourceBundle bundle = manager.getResourceBundle();    		        
	        Column KpiNameColumn = new Column((byte) 1, bundle.getString("title.kpi.name"));
            Column mmNameColumn = new Column((byte) 1, bundle.getString("title.kpi.monitoring.model"));
            Column showColumn = new Column((byte) 1, bundle.getString("title.show.in.view"));
            Column personalizeColumn = new Column((byte) 1, bundle.getString("title.personalize"));
	    	// Positions 0 to 3 match populateEditModeledColumns; columns 2 and 3 both receive the
	    	// KPI id.
	    	Column[] columns = {KpiNameColumn, mmNameColumn, showColumn, personalizeColumn };
    	    
    		RecordSet retVal = new RecordSet( columns, 1 );    		
    		if( logger.isLoggable(WsLevel.FINER))
    		    logger.logp(WsLevel.FINER, "KpiResultSetUtil", "initializeEditModeledRecordSet(KpiPortletManager)", "Method Ended - return value = " + retVal );
        	return retVal;
    	}
    	catch(Throwable t)
    	{
			if( logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, "KpiResultSetUtil", "initializeEditModeledRecordSet(KpiPortletManager" + " manager = " + manager + ")", "exception.occurred", t);
            FFDCFilter.processException(t, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiResultSetUtil.initializeEditModeledRecordSet", "208");
            if( t instanceof DashboardException)
        	    throw (DashboardException) t;
        	throw new DashboardException("kpi.error.2003", manager.getMessageBundle(), t );
    	}
	}
	
	private static RecordSet initializeRecordSet( KpiPortletManager manager ) throws DashboardException 
	{
		if ( logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "initializeRecordSet(KpiPortletManager" + " manager = " + manager + ")", "Method Started");
		
    	try
    	{
    		ResourceBundle bundle = manager.getResourceBundle();    		        
	        Column kpiNameColumn = new Column((byte) 1, bundle.getString("title.kpi.name"));		
		    Column statusColumn = new Column((byte) 1, bundle.getString("title.kpi.status"));		    	    
		    Column valueColumn = new Column((byte) 1, bundle.getString("title.kpi.value"));		    
            Column targetColumn = new Column((byte) 1, bundle.getString("title.kpi.target"));		    	    
            Column scoreColumn = new Column((byte) 1, bundle.getString("title.kpi.score"));
	    	// Positions 0 to 4 are written by populateColumns and handleNoValue: 0 name, 1 range
	    	// status, 2 value, 3 target, 4 score key. Unlike the range tables, all five use the
	    	// same type code and receive strings, including the numbers.
	    	Column[] columns = {kpiNameColumn, statusColumn, valueColumn, targetColumn, scoreColumn};
    	    
    		RecordSet retVal = new RecordSet( columns, 1 );    		
    		if( logger.isLoggable(WsLevel.FINER))
    		    logger.logp(WsLevel.FINER, "KpiResultSetUtil", "initializeRecordSet(KpiPortletManager)", "Method Ended - return value = " + retVal );
        	return retVal;
    	}
    	catch(Throwable t)
    	{
    		if( logger.isLoggable(WsLevel.SEVERE))
    			logger.logp(WsLevel.SEVERE, "KpiResultSetUtil", "initializeRecordSet(KpiPortletManager" + " manager = " + manager + ")", "exception.occurred", t);
    		FFDCFilter.processException(t, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiResultSetUtil.initializeRecordSet", "239");
    		if( t instanceof DashboardException)
        	    throw (DashboardException) t;
        	throw new DashboardException("kpi.error.2004", manager.getMessageBundle(), t );
    	}
	}
	
	private static void populateConfigRangeColumns( RecordSet recordSet, KpiPortletManager manager, String kpiId ) throws DashboardException
	{
		if ( logger.isLoggable( WsLevel.FINER ))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "populateConfigRangeColumns(RecordSet" + " recordSet = " + recordSet + ", KpiPortletManager" + " manager = " + manager +  ", String" + " kpiID = " + kpiId + ")", "Method Started");
		
		try
		{
			RepositoryHandler repositoryHandler = manager.getRepositoryHandler();			
			// Rows follow the repository array order, row i for range i; the BigDecimal bounds are
			// converted to double, so very long decimals may be rounded.
			KpiRangeBean [] kpiRangeBeans = repositoryHandler.getKpiRangeBeansbyKpiId( kpiId );
			for( int i = 0; i < kpiRangeBeans.length; i++ )
			{
				recordSet.setString( i, 0, kpiRangeBeans[i].getName() );				
				recordSet.setDouble( i, 1, kpiRangeBeans[i].getStartValue().doubleValue() );				
				recordSet.setDouble( i, 2, kpiRangeBeans[i].getEndValue().doubleValue() );
			}
		}
		catch( Throwable t )
		{
			if ( logger.isLoggable( WsLevel.SEVERE ))
				logger.logp(WsLevel.SEVERE, "KpiResultSetUtil", "populateConfigRangeColumns(RecordSet" + " recordSet = " + recordSet + ", KpiPortletManager" + " manager = " + manager +  ", String" + " kpiID = " + kpiId + ")", "exception.occurred", t);
			FFDCFilter.processException(t, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiResultSetUtil.populateConfigRangeColumns", "273");
			if( t instanceof DashboardException)
        	    throw (DashboardException) t;
        	throw new DashboardException("kpi.error.2005", manager.getMessageBundle(), t );
		}		
		
		if( logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "populateConfigRangeColumns(RecordSet, KpiPortletManager, String)", "Method Ended" );
	}
	
	private static void populateEditRangeColumns( RecordSet recordSet, KpiPortletManager manager, String kpiId ) throws DashboardException
	{
		if( logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "populateEditRangeColumns(RecordSet" + " recordSet = " + recordSet + ", KpiPortletManager" + " manager = " + manager +  ", String" + " kpiID = " + kpiId + ")", "Method Started");
		
		try
		{
			RepositoryHandler repositoryHandler = manager.getRepositoryHandler();
			// The edit bean holds unsaved edits and decides below whether edited ranges or
			// repository ranges are shown.
			KpiPortletBean bean = manager.getEditBean();
			KpiRangeBean [] kpiRangeBeans;
			// Default colors for unedited ranges, reused cyclically by row index.
			String[] colors = KpiPortletConstants.defaultColorConstants;
						
			// Edited values are used only when this KPI has edits and the restore-defaults flag is
			// off; with the flag on, the repository ranges and default colors are shown even if
			// edits exist.
			if( bean.isEditedKpi( kpiId ) && !bean.getRestoreDefaultsFlag() )
			{
				ArrayList edBeans = bean.getEditedKpiById( kpiId ).getRangeBeans();
				// When the range definition itself is unedited, only color and icon come from the
				// edited bean, and name and bounds are re-read from the repository by range id.
				boolean isDefEdited = bean.isKpiRangeDefinitionEdited( kpiId );
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, "KpiResultSetUtil", "populateEditRangeColumns()" , "isDefEdited = " + isDefEdited );
				for( int i = 0; i < edBeans.size(); i++ )
				{
					ExtendedKpiRangeBean edBean = (ExtendedKpiRangeBean)edBeans.get(i);
					// Looked up for every entry, including skipped ones, though it is read only
					// when the definition is unedited.
					KpiRangeBean kBean = repositoryHandler.getKpiRangeBeanByKpiRangeId( edBean.getKpiRangeId() );
					// Skipped entries get no cells; the row index stays tied to the list position
					// i rather than to the count of shown rows.
					if( !edBean.getName().equals( "emptyRange") ) // We don't want to display the emptyRange
					{
						if( !isDefEdited )
						{
							recordSet.setString( i, 0, kBean.getName() );				
							recordSet.setDouble( i, 1, kBean.getStartValue().doubleValue() );				
							recordSet.setDouble( i, 2, kBean.getEndValue().doubleValue() );
						}
						else
						{
							recordSet.setString( i, 0, edBean.getName() );				
							recordSet.setDouble( i, 1, edBean.getStartValue().doubleValue() );				
							recordSet.setDouble( i, 2, edBean.getEndValue().doubleValue() );
						}
						// Color, icon and range id always come from the edited bean, whichever
						// source supplied name and bounds.
						recordSet.setString( i, 3, edBean.getColor() );
						recordSet.setString( i, 4, edBean.getIconPath() );
						recordSet.setString( i, 5, edBean.getKpiRangeId() );								
					}
				}
			}
			else
			{
				// Unedited or restored KPI: ranges come straight from the repository.
				kpiRangeBeans = repositoryHandler.getKpiRangeBeansbyKpiId( kpiId );
				for( int i = 0; i < kpiRangeBeans.length; i++ )
				{
					recordSet.setString( i, 0, kpiRangeBeans[i].getName() );				
					recordSet.setDouble( i, 1, kpiRangeBeans[i].getStartValue().doubleValue() );				
					recordSet.setDouble( i, 2, kpiRangeBeans[i].getEndValue().doubleValue() );
					// Colors cycle by index; if the list held five colors, the sixth range (i = 5)
					// would get colors[0] again.
					recordSet.setString( i, 3, colors[i % colors.length] );
					// No icon in the default layout; an empty string rather than null is written.
					recordSet.setString( i, 4, "" );
					recordSet.setString( i, 5, kpiRangeBeans[i].getKpiRangeId() );		
				}
			}
		}
		catch( Throwable t )
		{
			if ( logger.isLoggable( WsLevel.SEVERE ))
				logger.logp(WsLevel.SEVERE, "KpiResultSetUtil", "populateEditRangeColumns(RecordSet" + " recordSet = " + recordSet + ", KpiPortletManager" + " manager = " + manager +  ", String" + " kpiID = " + kpiId + ")", "exception.occurred", t);
			FFDCFilter.processException(t, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiResultSetUtil.populateEditRangeColumns", "379");
			if ( t instanceof DashboardException)
        	    throw (DashboardException) t;
        	throw new DashboardException("kpi.error.2006", manager.getMessageBundle(), t );
		}		
		
		if( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "populateEditRangeColumns(RecordSet, KpiPortletManager, String)", "Method Ended");

	}
	
	private static void populateConfigModeledColumns( RecordSet recordSet, KpiPortletManager manager ) throws DashboardException
	{
		
		if ( logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "populateConfigModeledColumns(RecordSet" + " recordSet = " + recordSet + ", KpiPortletManager" + " manager = " + manager + ")", "Method Started");
		
		try
		{
			RepositoryHandler repositoryHandler = manager.getRepositoryHandler();
			// One row per modeled KPI in repository order.
			KpiID [] kpiIDs = repositoryHandler.getAllModeledKpiIDs();
			for( int i = 0; i < kpiIDs.length; i++ )
			{
				KpiID kpiID = kpiIDs[i];
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, "KpiResultSetUtil", "populateConfigModeledColumns()", "kpiID = " + kpiID );
				recordSet.setString( i, 0, kpiID.getName() );
				// The model name is resolved per KPI through its monitoring model id, one
				// repository call per row.
				recordSet.setString( i, 1, repositoryHandler.getMmBeanById( kpiID.getMmId() ).getName() );
				// The modify column holds the KPI id rather than display text.
				recordSet.setString( i, 2, kpiID.getKpiId() );
			}
		}		
		catch( Throwable t )
		{
			if( logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, "KpiResultSetUtil", "populateConfigModeledColumns(RecordSet" + " recordSet = " + recordSet + ", KpiPortletManager" + " manager = " + manager + ")", "exception.occurred", t);
			FFDCFilter.processException(t, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiResultSetUtil.populateConfigModeledColumns", "413");
			if(t instanceof DashboardException)
        	    throw (DashboardException) t;
        	throw new DashboardException("kpi.error.2007", manager.getMessageBundle(), t );
			
		}
		if ( logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "populateConfigModeledColumns(RecordSet, KpiPortletManager)", "Method Ended" );
		
	}
	
	private static void populateEditModeledColumns( RecordSet recordSet, KpiPortletManager manager ) throws DashboardException
	{

		if ( logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "populateEditModeledColumns(RecordSet" + " recordSet = " + recordSet + ", KpiPortletManager" + " manager = " + manager + ")", "Method Started");
		
		try
		{
			RepositoryHandler repositoryHandler = manager.getRepositoryHandler();
			KpiID [] kpiIDs = repositoryHandler.getAllModeledKpiIDs();
			// A null id array leaves the record set without rows instead of failing.
			if(kpiIDs != null)
			{
				for( int i = 0; i < kpiIDs.length; i++ )
				{
					KpiID kpiID = kpiIDs[i];
					if (logger.isLoggable(WsLevel.FINEST))
						logger.logp(WsLevel.FINEST, "KpiResultSetUtil", "populateEditModeledColumns()", "kpiID = " + kpiID );
					recordSet.setString( i, 0, kpiID.getName() );
					recordSet.setString( i, 1, repositoryHandler.getMmBeanById( kpiID.getMmId() ).getName() );
					// The same KPI id fills both the show-in-view and personalize columns.
					recordSet.setString( i, 2, kpiID.getKpiId() );
					recordSet.setString( i, 3, kpiID.getKpiId() );
				}
			}
		}
		catch( Throwable t )
		{
			if ( logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, "KpiResultSetUtil", "populateEditModeledColumns(RecordSet" + " recordSet = " + recordSet + ", KpiPortletManager" + " manager = " + manager + ")", "exception.occurred", t);
			FFDCFilter.processException(t, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiResultSetUtil.populateEditModeledColumns", "454");
			if( t instanceof DashboardException )
        	    throw (DashboardException) t;
        	throw new DashboardException("kpi.error.2008", manager.getMessageBundle(), t );
		}
		
		if ( logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "populateEditModeledColumns(RecordSet, KpiPortletManager)", "Method Ended" );

	}
	
	private static void populateColumns( RecordSet recordSet, KpiPortletManager manager, DataBlox dataBlox ) throws DashboardException 
	{
		if ( logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "populateColumns(RecordSet" + " recordSet = " + recordSet + ", KpiPortletManager" + " manager = " + manager + ", DataBlox" + " dataBlox = " + dataBlox + ")", "Method Started");
		
        try {
            RepositoryHandler repositoryHandler = manager.getRepositoryHandler();
			ResourceBundle bundle = manager.getResourceBundle();
			// The displayed KPI list comes from the view bean; row i is the KPI at list position
			// i, each a SimpleKpi carrying its id and range beans.
			ArrayList simpleKpiArray = manager.getBean().getDisplayedKpiIDs();
			            
            for(int i = 0; i < simpleKpiArray.size(); i++)
            {   
				KpiPortletBean.SimpleKpi simpleKpiObject = (KpiPortletBean.SimpleKpi) simpleKpiArray.get(i);
				String kpiID = simpleKpiObject.getKpiID();				 
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, "KpiResultSetUtil", "populateColumns()", "kpiID = " + kpiID );
				// The repository bean supplies the KPI's name, data type, target, query settings
				// and range type.
				KpiBean kBean = repositoryHandler.getKpiBeanById( kpiID );
				
				recordSet.setString(i, 0, kBean.getName());
				
				boolean kDateTime = false;				
				// A DURATION data type, matched ignoring case, makes target, value and range
				// bounds appear as durations through calculateShortDHMSString, with the numbers
				// taken as milliseconds; any other type is shown as a plain number.
				if (kBean.getDataType().equalsIgnoreCase("DURATION")) 
                {	
                    kDateTime = true;
                }
                if (logger.isLoggable(WsLevel.FINEST))
                	logger.logp(WsLevel.FINEST, "KpiResultSetUtil", "populateColumns()", "isDuration = " + kDateTime );
								
				// The Target column is always enabled, and is always a number.  It can be non-numeric when it's null.
				BigDecimal targetValue = kBean.getTarget();				
				double scoreValue = 0.0;
				// A null target shows as "-" in column 3; the target is written before the query
				// runs, so it stays in place even when handleNoValue later fills the other
				// columns.
				if(targetValue != null)
				{	
                    try 
                    {
                        // setScale(0) without a rounding mode throws ArithmeticException when
                        // digits would be lost, so the catch keeps fractional targets as they are:
                        // 150.00 becomes 150, while 150.5 stays 150.5.
                        targetValue = targetValue.setScale( 0 );
                    } 
                    catch ( ArithmeticException x ) 
					{
						// do nothing 	
					}
                    if(kDateTime)
                    {
						// For a duration target the value is truncated to a long first; 90061000
						// shows as one day, one hour, one minute and one second in the bundle's
						// pattern.
						recordSet.setString( i, 3, calculateShortDHMSString(targetValue.longValue(), manager) );
					}
                    else
                    {
                    	recordSet.setString( i, 3, targetValue.toString() );
                    }					
				}
				else
				{
					recordSet.setString(i, 3, "-");
				}
				String mdxquery;
					
                // Clears the result left by the previous KPI before the new data source and query
                // are set.
                dataBlox.clearResultSet();
                // Without a time dimension the stored MDX runs unchanged; otherwise
                // constructMDXQueryWithTime rewrites it for the KPI's time period settings.
                if(kBean.getTimeDimension() == null)
    			{
                	mdxquery = kBean.getMdxQuery();
				}
				else
				{	// we definitely have a time dimension, so construct MDX with the time.
					mdxquery = constructMDXQueryWithTime(kBean); 
				}
                
                // The cube data source is set again for each KPI from the repository handler.
                dataBlox.setDataSourceName( repositoryHandler.getCubeDataSource() );
				dataBlox.setQuery( mdxquery );
                					
                BigDecimal value = null;
				// This "-" placeholder is what handleNoValue writes when no value is available.
				String valueStr = "-";
				try
				{												
					// Only the first cell of the query result is used; its text must parse as a
					// BigDecimal.
					String cellValue = DataBloxUtil.getFirstCellValue( dataBlox );
					value = new BigDecimal(cellValue);						
				}				
				catch (ServerBloxException t)
				{
					// A failed query is logged and recorded but does not abort the table:
					// handleNoValue fills this row with placeholders and continue moves on to the
					// next KPI.
					if (logger.isLoggable(WsLevel.SEVERE))
						logger.logp(WsLevel.SEVERE, "KpiResultSetUtil", "populateColumns(RecordSet" + " recordSet = " + recordSet + ", KpiPortletManager" + " manager = " + manager + ", DataBlox" + " dataBlox = " + dataBlox + ")", "exception.occurred", t);
					FFDCFilter.processException(t, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiResultSetUtil.populateColumns", "522");
					handleNoValue( i, recordSet, kBean, valueStr );
					continue;
				}
                catch (DataException t) 
                {
					// A data access failure is handled like a failed query, with placeholders in
					// this row only.
					if (logger.isLoggable(WsLevel.SEVERE))
						logger.logp(WsLevel.SEVERE, "KpiResultSetUtil", "populateColumns(RecordSet" + " recordSet = " + recordSet + ", KpiPortletManager" + " manager = " + manager + ", DataBlox" + " dataBlox = " + dataBlox + ")", "exception.occurred", t);
					FFDCFilter.processException(t, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiResultSetUtil.populateColumns", "528");
					handleNoValue( i, recordSet, kBean, valueStr );
					continue;
                } 
                catch (NumberFormatException t) 
                {
					// A cell whose text is not a number also ends up as placeholders rather than
					// an error.
					if (logger.isLoggable(WsLevel.SEVERE))
						logger.logp(WsLevel.SEVERE, "KpiResultSetUtil", "populateColumns(RecordSet" + " recordSet = " + recordSet + ", KpiPortletManager" + " manager = " + manager + ", DataBlox" + " dataBlox = " + dataBlox + ")", "exception.occurred", t);
					FFDCFilter.processException(t, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiResultSetUtil.populateColumns", "534");
					handleNoValue( i, recordSet, kBean, valueStr );
					continue; 
                 }

                 try {
                 	// Same scaling as the target: 42.000 becomes 42, while 42.5 keeps its
                 	// fraction.
                 	value = value.setScale( 0 );			
				 } 
				 catch( ArithmeticException e ) 
			     { 
					// do nothing
			     }
                 
                 // Compose the trellis value.
				 double startValueDouble = 0.0, endValueDouble = 0.0;				
				 int rangeBeanCount = 0;
				 boolean foundRange = false;
				 // Range beans come from the displayed KPI entry; the edit bean is only asked
				 // whether the definition was edited.
				 ArrayList rBeans = simpleKpiObject.getRangeBeans();
				 boolean isDefEdited = manager.getEditBean().isKpiRangeDefinitionEdited( kpiID );
				 if (logger.isLoggable(WsLevel.FINEST))
					 logger.logp(WsLevel.FINEST, "KpiResultSetUtil", "populateColumns()", "isDefEdited = " + isDefEdited );			 				
				 // A KPI without ranges gets an empty status column.
				 if (rBeans.size() > 0) 
				 {
				 	for(int k = 0; k < rBeans.size(); k++)
				 	{				 						 		
				 		ExtendedKpiRangeBean krBean = (ExtendedKpiRangeBean)rBeans.get(k);
				 		if( !krBean.getName().equals( "emptyRange") ) // We don't want to display the emptyRange
						{
					 		String rangeImageTagVal, rangeDisplayVal;
					 		rangeImageTagVal = krBean.getIconPath();
					 		// A null icon path becomes an empty string so the display text always
					 		// starts with the icon part followed by *.
					 		if ( rangeImageTagVal == null )
					 		{
					 		    rangeImageTagVal = "";
					 		}
							if (logger.isLoggable(WsLevel.FINEST))
								logger.logp(WsLevel.FINEST, "KpiResultSetUtil", "populateColumns()", "icon = " + rangeImageTagVal );
					 		KpiRangeBean bean = repositoryHandler.getKpiRangeBeanByKpiRangeId( krBean.getKpiRangeId() );
					 		// Edited bounds are used only when the definition was edited;
					 		// otherwise the bounds are re-read from the repository by range id, as
					 		// in populateEditRangeColumns.
					 		if( isDefEdited )
					 		{					 		                                              
					 			startValueDouble = krBean.getStartValue().doubleValue();
					 			endValueDouble = krBean.getEndValue().doubleValue();
					 		}
					 		else
					 		{
					 			startValueDouble = bean.getStartValue().doubleValue();
                                endValueDouble = bean.getEndValue().doubleValue();
					 		}
                            // Percentage ranges are relative to the target: a start of 80 and an
                            // end of 100 with a target of 200 become 160 and 200. Other range
                            // types are compared as stored.
                            if ("PERCENTAGE".equalsIgnoreCase(kBean.getRangeType())) 
                            {
    							startValueDouble = ((startValueDouble * targetValue.doubleValue()) / 100);
    							endValueDouble = ((endValueDouble * targetValue.doubleValue()) / 100);
                            }
							if (logger.isLoggable(WsLevel.FINEST))
								logger.logp(WsLevel.FINEST, "KpiResultSetUtil", "populateColumns()", "startValue = " + startValueDouble + ", endValue = " + endValueDouble );
					 		String key = krBean.getName();
					 		String v1;
					 		String v2;
					 		if(kDateTime )
					 		{
					 			// The bounds are narrowed to long milliseconds before formatting.
					 			v1 = calculateShortDHMSString((long) startValueDouble, manager);
					 			v2 = calculateShortDHMSString((long) endValueDouble, manager);
					 		}
					 		else
					 		{
					 			v1 = String.valueOf( startValueDouble );
					 			v2 = String.valueOf( endValueDouble );
					 		}
					 		Object[] ranges = {key, v1, v2};
					 		// The bundle pattern receives the range name and both formatted bounds
					 		// as arguments {0}, {1} and {2}.
					 		rangeDisplayVal = MessageFormat.format(bundle.getString("range.name.and.value"), ranges);

					 		// Icon path and text are joined with *, so an icon path p and text t
					 		// give "p*t"; with no icon the value starts with *.
					 		rangeDisplayVal = rangeImageTagVal + "*" + rangeDisplayVal;
					 		// Selection walks ranges in list order and stops at the first match.
					 		// Below the first range's start, the first range is shown: with ranges
					 		// [0,50) and [50,100), a value of -10 picks the first.
					 		if (k == 0 && (value.doubleValue() < startValueDouble)) 
					 		{
					 			foundRange = true;
						        recordSet.setString( i, 1, rangeDisplayVal);
					 			break; // found leftmost candidate
					 		}

					 		// At or above the last range's end, the last range is shown: with the
					 		// same ranges, 150 picks the second. Only the last list entry is
					 		// tested this way.
					 		if (k == rBeans.size() - 1
					 				&& (value.doubleValue() >= endValueDouble)) 
					 		{
                            	foundRange = true;
					 			recordSet.setString(i, 1, rangeDisplayVal);
								break; // found rightmost candidate
					 		}    

					 		// Otherwise a range matches when start <= value < end, so 50 falls in
					 		// [50,100), not [0,50). If nothing matches, column 1 is not written
					 		// for this row.
					 		if ((value.doubleValue() >= startValueDouble
					 				&& value.doubleValue() < endValueDouble)) 
					 		{
					 			// we're in bucket
					 			foundRange = true;
					 			recordSet.setString(i, 1, rangeDisplayVal);
								break; // found correct bucket
					 		}			 		
						}			 			
					 }
				}
				else
				{
					recordSet.setString(i, 1, "");
				}
				 
				 // The value is formatted only after range selection, which compares the
				 // unformatted number.
				 if(kDateTime )
				 {			        
					 // The value is narrowed to long milliseconds before formatting.
					 recordSet.setString(i, 2, calculateShortDHMSString(value.longValue(), manager));
				 }
				 else
				 {   
					 // BigDecimal.toString keeps the scale, so a value that could not be scaled
					 // shows its fraction.
					 recordSet.setString(i, 2, value.toString());
				 }
			 
				 // The score column packs the KPI id and the value joined by *, so id k1 with
				 // value 42 gives "k1*42".
				 recordSet.setString(i, 4, kBean.getKpiId() + "*" + value);
            }
        } catch(Throwable t) 
        {
        	// Any failure outside the three query errors handled per row, such as a repository
        	// failure or a missing bundle key, aborts the whole table with kpi.error.2009.
        	if (logger.isLoggable(WsLevel.SEVERE))
        		logger.logp(WsLevel.SEVERE, "KpiResultSetUtil", "populateColumns(RecordSet" + " recordSet = " + recordSet + ", KpiPortletManager" + " manager = " + manager + ", DataBlox" + " dataBlox = " + dataBlox + ")", "exception.occurred", t);
        	FFDCFilter.processException(t, "com.ibm.wbimonitor.dashboard.jsr168.kpi.KpiResultSetUtil.populateColumns", "639");
        	if(t instanceof DashboardException)
        	    throw (DashboardException) t;
        	throw new DashboardException("kpi.error.2009", manager.getMessageBundle(), t );
        }
		
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "populateColumns(RecordSet, KpiPortletManager, DataBlox)", "Method Ended" );

	} 
	
	/**
	 * Fills status, value and score for a row whose query gave no usable number; the name and
	 * target were already written, so the row is complete. With the "-" placeholder and KPI id k1
	 * the score cell becomes "k1*-".
	 */
	private static void handleNoValue( int i, RecordSet resultsToDisplay, KpiBean kBean, String valueStr ) 
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "handleNoValue(int" + " i = " + i + ", RecordSet" + " recordSet = " + resultsToDisplay + ", KpiBean" + " kpiBean = " + kBean + ", String" + " notAvailable = " + valueStr + ")", "Method Started");
			
		// If there's no value, then no score or range or status either.
		resultsToDisplay.setString(i, 1, valueStr);
		resultsToDisplay.setString(i, 2, valueStr);
		resultsToDisplay.setString(i, 4, kBean.getKpiId() + "*" + valueStr);
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "handleNoValue(int, RecordSet, KpiBean, String)", "Method Ended" );
	}

	private static String constructMDXQueryWithTime(KpiBean kpiBean) 
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "constructMDXQueryWithTime(KpiBean" + " kpiBean = " + kpiBean + ")", "Method Started");
	
        // Passes the stored query with the KPI's time dimension and period settings (rolling days,
        // repeating period, current-period flag, fixed dates) to MDXUtil, always with the UTC time
        // zone.
        String mdxQuery = MDXUtil.updateMdxWithAnyTimePeriod(
                kpiBean.getMdxQuery(),
                kpiBean.getTimeDimension(),
                kpiBean.getTimePeriodMethod(),
                kpiBean.getRepeatingPeriodType(),
                kpiBean.getNumRollingDays(),
                kpiBean.getUseCurrentPeriod(),
                kpiBean.getFixedStartDate(),
                kpiBean.getFixedEndDate(),
                "UTC");

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "constructMDXQueryWithTime(KpiBean)", "Method Ended - return value = " + mdxQuery );
        return mdxQuery;
	}
	
	/********************************************************************
      Splits a time in milliseconds into days, hours, minutes and seconds
      and formats it, leaving out leading zero units.
    ********************************************************************/
	public static String calculateShortDHMSString(long timeInMilliseconds, KpiPortletManager manager) 
	{
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "calculateShortDHMS(int" + " timeInMilliseconds = " + timeInMilliseconds + ", KpiPortletManager" + " manager = " + manager + ")", "Method Started");

		// Integer division truncates: 1999 ms is 1 second, and the remainder after each unit is
		// carried down. Example: 93784000 ms is 93784 s, giving 1 day and 7384 s, then 2 hours and
		// 184 s, then 3 minutes and 4 seconds.
		long seconds = timeInMilliseconds / 1000;
		long days = seconds / (24 * 60 * 60);
		seconds -= days * (24 * 60 * 60);
		long hours = seconds / (60 * 60);
		seconds -= hours * (60*60);
		long minutes = seconds / 60;
		seconds -= minutes * 60;
		
		String totalString;		
	    ResourceBundle bundle = manager.getResourceBundle();
		
		// The largest nonzero unit picks the pattern, and smaller units are included even when
		// zero: 3600000 ms gives 1 hour, 0 minutes, 0 seconds. A zero or negative input reaches
		// the seconds-only pattern, e.g. -5000 ms gives -5.
		if( days > 0 )
		{
			Object[] totalDays = {new Long(days), new Long(hours), new Long(minutes), new Long(seconds)};    	
	        totalString = MessageFormat.format(bundle.getString("days.hours.minutes.seconds"), totalDays);
		}
		else if( hours > 0 )
		{
			Object[] totalHours = {new Long(hours), new Long(minutes), new Long(seconds)};    	
	        totalString = MessageFormat.format(bundle.getString("hours.minutes.seconds"), totalHours);
		}
		else if( minutes > 0 )
		{
			Object[] totalMinutes = {new Long(minutes), new Long(seconds)};    	
	    	totalString = MessageFormat.format(bundle.getString("minutes.seconds"), totalMinutes);
		}
		else
		{
			Object[] totalSeconds = {new Long(seconds)};    	
	    	totalString = MessageFormat.format(bundle.getString("seconds.time"), totalSeconds );
		}

		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "calculateShortDHMS(int, KpiPortletManager)", "Method Ended - return value = " + totalString );
    	return totalString;
	}
	
	/********************************************************************
	  Splits a time in milliseconds into days, hours, minutes and seconds.
	********************************************************************/
	public static long[] calculateDHMS(long timeInMilliseconds) 
	{
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "calculateDHMS(int" + " timeInMilliseconds = " + timeInMilliseconds + ")", "Method Started"); 
		
		// Same truncating split as calculateShortDHMSString; Java division rounds toward zero, so
		// a negative input gives parts that are all zero or negative: -90061000 gives -1, -1, -1,
		// -1.
		long seconds = timeInMilliseconds / 1000;
		long days = seconds / (24 * 60 * 60);
		seconds -= days * (24 * 60 * 60);
		long hours = seconds / (60 * 60);
		seconds -= hours * (60*60);
		long minutes = seconds / 60;
		seconds -= minutes * 60;
		
		// Order is days, hours, minutes, seconds; callers index into it by that order.
		long [] retVal = new long[4];
		retVal[0] = days;
		retVal[1] = hours;
		retVal[2] = minutes;
		retVal[3] = seconds;
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "calculateDHMS(int)", "Method Ended - return value = " + retVal );
		return retVal;
	}
	
	public static String[] calculateDHMSStrings(long timeInMilliseconds) 
	{
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "calculateDHMSStrings(int" + " timeInMilliseconds = " + timeInMilliseconds + ")", "Method Started"); 
		
		// Each part is converted with String.valueOf without padding, so 5 minutes is "5" rather
		// than "05".
		long [] components = calculateDHMS(timeInMilliseconds);
		
		String [] retVal = new String[4];
		retVal[0] = String.valueOf( components[0] );
		retVal[1] = String.valueOf( components[1] );
		retVal[2] = String.valueOf( components[2] );
		retVal[3] = String.valueOf( components[3] );
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "calculateDHMSStrings(int)", "Method Ended - return value = " + retVal ); 
		return retVal;
	}
	
	/********************************************************************
	  Splits a time in milliseconds into days, hours, minutes and seconds
	  and formats all four units.
	********************************************************************/
	public static String calculateDHMSString(long timeInMilliseconds, KpiPortletManager manager) 
	{
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "calculateDHMSString(int" + " timeInMilliseconds = " + timeInMilliseconds + ", KpiPortletManager" + " manager = " + manager + ")", "Method Started");
		
		// Unlike calculateShortDHMSString, all four parts are always formatted, so 5000 ms gives 0
		// days, 0 hours, 0 minutes and 5 seconds.
		long [] comp = calculateDHMS( timeInMilliseconds );		
		
		ResourceBundle bundle = manager.getResourceBundle();    	
		
		Object[] dateTime = {new Long(comp[0]), new Long(comp[1]), new Long(comp[2]), new Long(comp[3])};    	
        String totalTimeDate = MessageFormat.format(bundle.getString("days.hours.minutes.seconds"), dateTime);
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "calculateDHMSString(int, KpiPortletManager)", "Method Ended - return value = " + totalTimeDate);
    	return totalTimeDate;	
	}		
	
	/********************************************
	 * Calculates the number of milliseconds in a
	 * given number of days, hours, minutes, and
	 * seconds.
	 * @param days days
	 * @param hours hours
	 * @param minutes minutes
	 * @param seconds seconds
	 * @return milliseconds
	 ********************************************/
	public static long calculateMilliseconds(long days, long hours, long minutes, long seconds)
	{
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "calculateMilliseconds(int" + " days = " + days + ", int" + " hours = " + hours + ", int" + " minutes = " + minutes + ", int" + " seconds = " + seconds + ")", "Method Started");
		
		// This is the inverse of calculateDHMS. For example, 1, 2, 3, 4 gives 93784000. The
		// arithmetic is done in long, so a result beyond the long range wraps, which happens from
		// about 106 million days upward.
		long returnValue = days * 24 * 60 * 60 * 1000  +  hours * 60 * 60 * 1000  +  minutes * 60 * 1000  +  (seconds) * 1000;
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "KpiResultSetUtil", "calculateMilliseconds(int, int, int, int)", "Method Ended - return value = " + returnValue );
		return returnValue;
	}
	
}
