/*
 * Finds or creates process-execution-migration monitoring contexts in the GLOBAL_PROCESS_MONITOR
 * schema for two inbound event kinds, Started and Completed. Each handleIE_* method opens a data
 * source connection through a lazily built MonitorPersistentManager, runs the base class handler,
 * and closes the connection afterwards. The query methods select existing migration rows by
 * joining them to their parent and grandparent rows. The create methods build a new bean and
 * attach it to its parent row. The query methods read the mpm field directly, so it must already
 * be set up through getMonitorPersistentMgr, which each handle method calls first. SQL bind values
 * are read from the inherited currentEvent, not from the event argument.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.mc.BaseEventEntryProcess_Execution_Migration;
import com.ibm.wbimonitor.mc.BaseProcess_Execution_Migration;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * Per-event-kind handler for one model version. Each instance keeps its own persistence manager
 * and its own logger source name.
 */
public class EventEntryProcess_Execution_Migration extends BaseEventEntryProcess_Execution_Migration
{
	/*====================================================
	 * Static Statements, do once at server start up
	 *====================================================*/
	public static int counter = 1;

	/*====================================================
	 * Per-instance logger name
	 *====================================================*/
	private int entryCount = counter++;
	/**
	 * Suffixed with the instance number taken from the static counter, so the first instance logs
	 * as ":1" and the second as ":2". Passed as the source-class argument of logp so that log
	 * lines from different instances can be told apart.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryProcess_Execution_Migration:" + entryCount; 
	/**
	 * Shared by all instances and tied to the runtimeMessages resource bundle. Only the
	 * per-instance LOGGER_NAME differs between instances.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryProcess_Execution_Migration",
		"com.ibm.wbimonitor.server.common.runtimeMessages");

    /*====================================================
	 * Model Version Number
	 *====================================================*/
    public static final long VERSION = 20100428000000L;

    //
	// Lookup monitor persistence manager.
    //
	private MonitorPersistentManager mpm = null;

	/**
	 * Builds the manager on first use and returns the same object after that. The data source
	 * lookup and version setup run only when the manager is first created.
	 */
	private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException
	{
		if( mpm == null )
		{
			// The manager is assigned before lookupDataSource runs. If the lookup throws a
			// NamingException, the field is already non-null when the finally block of the caller
			// runs.
			mpm = new MonitorPersistentManager();
			mpm.lookupDataSource();
			// Stamps the manager with this model's VERSION, the same number embedded in the table
			// names used below.
			mpm.setVersionNumber(VERSION);
		}
		return mpm;
	}

    /**
     * Wraps the base Started handler in one connection. Checked SQL and naming failures reach the
     * caller as the unchecked OMRuntimeException.
     */
    protected void handleIE_Started(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
    	// Set only after the base handler returns normally. The finally block reads it to decide
    	// whether a close failure is worth reporting.
    	boolean completed = false;
    	try
    	{
	    	// The connection must be open before super.handleIE_Started runs, because the query
	    	// and bean code below work through this same manager.
	    	getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
	   		super.handleIE_Started(event, ret);
	    	completed = true;
	    }
    	catch(SQLException e)
    	{
    		throw new OMRuntimeException(e);
    	}
    	catch(NamingException e)
    	{
    		throw new OMRuntimeException(e);
    	}
	   	finally
		{
	    	// Closing always runs, even when the handler throws. An SQLException from closing
	    	// never replaces an exception thrown from the try block.
	    	try
	    	{
	    		mpm.closeDataSourceConnection();
	    	}
	    	catch(SQLException e)
	    	{
	    		if (completed)
		    		throw new OMRuntimeException(e);
	    	}
		}
    }

    /**
     * Returns every live migration row whose parent chain matches the five values from the event.
     * If no row matches, the result is an empty list, not null. This method uses mpm as is, so it
     * relies on a handle method having opened the connection.
     */
    protected Collection<Process_Execution_Migration> queryIE_Started(EventWrapper event) throws OMRuntimeException
    {
		List<Process_Execution_Migration> instances = new ArrayList<Process_Execution_Migration>();

		StringBuilder query = new StringBuilder("SELECT ");
		// The template supplies both the column list, aliased to M1, and the shape that
		// findMonitorContextByMCView fills for each row.
		MonitorContext template = BeanProcess_Execution_Migration.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("GLOBAL_PROCESS_MONITOR.MCT_PRCSSXCTNMG_20100428000000 M1, GLOBAL_PROCESS_MONITOR.MCT_PROCESSXCTN_20100428000000 M2, GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M3");
		// M1 is the migration row, M2 its parent, and M3 the parent of M2. Rows flagged
		// READY_FOR_DELETE are skipped. The five placeholders are bound in list order: name,
		// deployed-at, identifier, then the two M1 columns. Because the test is "? = column", a
		// parameter bound as SQL NULL matches no row.
		query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND (M2.PARENT_MCIID = M3.MCIID) AND ((? = M3.M_NAME) AND (? = M3.M_DEPLOYED_AT) AND (? = M2.M_IDENTIFIER) AND (? = M1.M_PROCESS_DFNTNDNTFRMGRTDFRM) AND (? = M1.M_PROCESS_DEFINTNDNTFRMGRTDT))");

		// The level check keeps the SQL string from being concatenated when FINER tracing is off.
		if( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Started", "SQL="+query);

		// Monitoring context query parameters
		List<Object> parms = getQueryWhereClauseParametersIE_Started(event);

		try
		{
			// Execute query and process results
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
			// Each row becomes its own bean. Every bean shares this handler's mpm, so later reads
			// and writes use the connection opened by the handle method.
			for (MonitorContext mc : existingMCs)
			{
				Process_Execution_Migration instance = new BeanProcess_Execution_Migration(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		}
		catch(SQLException e)
		{
			// Wrapping keeps the method within its OMRuntimeException signature. Instances
			// collected before the failure are discarded.
			throw new OMRuntimeException(e);
		}

		return instances;
    }
	
    /**
     * Builds the five bind values for queryIE_Started in placeholder order. A missing value is
     * bound as a VARCHAR SQLNull so the positions stay aligned. A value that is too long throws
     * StringTooLongException before any SQL runs. For example, a 300-character template name fails
     * the 256 check.
     */
    private List<Object> getQueryWhereClauseParametersIE_Started(EventWrapper event) throws OMRuntimeException
    {
    	List<Object> parameters = new ArrayList<Object>();

    	// Process template name
    	XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
    	// xsString_PreservingNull keeps an absent XPath value as null, which leads to the SQLNull
    	// branch.
    	if( xsVal1 != null )
    	{
			if( xsVal1.toString().length()>256 )
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			parameters.add(new String(xsVal1.toString()));
		}
		else
			parameters.add(new SQLNull(Types.VARCHAR));

    	// Logical deployment location
    	XsString xsVal2 = (XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation((String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), String.class)), XsString.class);
    	// The source component instanceId is marshalled to a String and passed through
    	// logicalDeploymentLocation. The result is unmarshalled back to an XsString, and that
    	// converted value, not the raw attribute, is compared with M3.M_DEPLOYED_AT.
    	if( xsVal2 != null )
    	{
			if( xsVal2.toString().length()>256 )
				throw new StringTooLongException("<non metric>", xsVal2.toString());
			parameters.add(new String(xsVal2.toString()));
		}
		else
			parameters.add(new SQLNull(Types.VARCHAR));

    	// ECS current ID
    	XsString xsVal3 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
    	if( xsVal3 != null )
    	{
			// The ECS current ID has a 128-character limit, narrower than the 256 used for the
			// other values.
			if( xsVal3.toString().length()>128 )
				throw new StringTooLongException("<non metric>", xsVal3.toString());
			parameters.add(new String(xsVal3.toString()));
		}
		else
			parameters.add(new SQLNull(Types.VARCHAR));

    	// Process template ID
    	XsString xsVal4 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
    	// For a Started event, the current template ID goes into the fourth slot, compared with
    	// M_PROCESS_DFNTNDNTFRMGRTDFRM. The Completed builder puts migratedFromPTID in that slot.
    	if( xsVal4 != null )
    	{
			if( xsVal4.toString().length()>256 )
				throw new StringTooLongException("<non metric>", xsVal4.toString());
			parameters.add(new String(xsVal4.toString()));
		}
		else
			parameters.add(new SQLNull(Types.VARCHAR));

    	// Process template ID migrated to
    	XsString xsVal5 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToPTID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
    	// migrateToPTID goes into the fifth slot, compared with M_PROCESS_DEFINTNDNTFRMGRTDT. The
    	// Completed builder puts its own processTemplateId there.
    	if( xsVal5 != null )
    	{
			if( xsVal5.toString().length()>256 )
				throw new StringTooLongException("<non metric>", xsVal5.toString());
			parameters.add(new String(xsVal5.toString()));
		}
		else
			parameters.add(new SQLNull(Types.VARCHAR));

		return parameters;
    }

	/**
	 * Creates a new migration bean for a Started event that matched nothing. Unlike the query
	 * method, it gets the manager through getMonitorPersistentMgr. Defaults are applied before
	 * trigger keys, so the key values set from the event are not replaced by defaults.
	 */
	protected BaseProcess_Execution_Migration createIE_Started(EventWrapper event) throws Exception
	{
		Process_Execution_Migration instance = new BeanProcess_Execution_Migration(getConfig());
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

		// Get CreateTime
		XsDateTime createTime = null;
		// Any failure while reading or converting the creation time, including a missing one,
		// falls back to a no-argument XsDateTime instead of aborting creation.
		try { createTime = new XsDateTime(event.getCreationTime()); }
		catch(Exception e) { createTime = new XsDateTime(); }

		// Create IE: set default values
		setMetricDefaults(instance);

		// Create IE: set trigger keys
		triggerKeysIE_Started(instance,event);

		// Attach IE to the parent monitoring context
		String parentQuery = "SELECT M2.MCIID FROM GLOBAL_PROCESS_MONITOR.MCT_PROCESSXCTN_20100428000000 M2, GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M3 WHERE M2.READY_FOR_DELETE = 0 AND (M2.PARENT_MCIID = M3.MCIID) AND ((? = M3.M_NAME) AND (? = M3.M_DEPLOYED_AT) AND (? = M2.M_IDENTIFIER))";
		// Same FINER guard as in queryIE_Started. The parent query needs only M2 and M3 because
		// the new row does not exist yet.
		if( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createIE_Started", "SQL="+parentQuery);

		// Monitor Context Parameters
		List<Object> parentQueryParameters = getQueryParentWhereClauseParametersIE_Started(event);

		// The parent MCIID is found with the three bind values below, and the new context is
		// stamped with the creation timestamp. The meaning of the final false argument depends on
		// addMonitoringContext.
		instance.addMonitoringContext(createTime.getTimestamp(), parentQuery, parentQueryParameters, false);

		return instance;
	}

	/**
	 * Builds the three parent-query bind values. They are the first three values of the child
	 * lookup, with the same null handling and length limits, so a parent found here is the same M2
	 * row the child query joins through.
	 */
	private List<Object> getQueryParentWhereClauseParametersIE_Started(EventWrapper event) throws Exception
    {
    	List<Object> parameters = new ArrayList<Object>();

   		// Process template name, bound to M3.M_NAME with the 256-character limit.
   		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
    	if( xsVal1 != null )
    	{
			if( xsVal1.toString().length()>256 )
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			parameters.add(new String(xsVal1.toString()));
		}
		else
			parameters.add(new SQLNull(Types.VARCHAR));

    	// Logical deployment location
    	XsString xsVal2 = (XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation((String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), String.class)), XsString.class);
    	// Same marshal, logicalDeploymentLocation, unmarshal path as the child lookup, so both
    	// queries compare the same converted location.
    	if( xsVal2 != null )
    	{
			if( xsVal2.toString().length()>256 )
				throw new StringTooLongException("<non metric>", xsVal2.toString());
			parameters.add(new String(xsVal2.toString()));
		}
		else
			parameters.add(new SQLNull(Types.VARCHAR));

    	// ECS current ID
    	XsString xsVal3 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
    	// The 128-character limit matches the child lookup, so a value rejected there is rejected
    	// here as well.
    	if( xsVal3 != null )
    	{
			if( xsVal3.toString().length()>128 )
				throw new StringTooLongException("<non metric>", xsVal3.toString());
			parameters.add(new String(xsVal3.toString()));
		}
		else
			parameters.add(new SQLNull(Types.VARCHAR));

		return parameters;
    }

    /**
     * Completed counterpart of handleIE_Started, with the same connect, delegate and close order
     * and the same rule for close failures.
     */
    protected void handleIE_Completed(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
    	boolean completed = false;
    	try
    	{
	    	getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
	   		super.handleIE_Completed(event, ret);
	    	completed = true;
	    }
    	catch(SQLException e)
    	{
    		throw new OMRuntimeException(e);
    	}
    	catch(NamingException e)
    	{
    		throw new OMRuntimeException(e);
    	}
	   	finally
		{
	    	try
	    	{
	    		// The close still runs if the base handler throws. A close failure surfaces only
	    		// when the completed flag shows the handler succeeded.
	    		mpm.closeDataSourceConnection();
	    	}
	    	catch(SQLException e)
	    	{
	    		if (completed)
		    		throw new OMRuntimeException(e);
	    	}
		}
    }

    /**
     * The SQL is identical to queryIE_Started. Only the bind values for the last two placeholders
     * come from different event fields.
     */
    protected Collection<Process_Execution_Migration> queryIE_Completed(EventWrapper event) throws OMRuntimeException
    {
		List<Process_Execution_Migration> instances = new ArrayList<Process_Execution_Migration>();

		StringBuilder query = new StringBuilder("SELECT ");
		MonitorContext template = BeanProcess_Execution_Migration.getMonitorContextTemplate();
		query.append(template.getSelectList("M1"));
		query.append(" FROM ");
		query.append("GLOBAL_PROCESS_MONITOR.MCT_PRCSSXCTNMG_20100428000000 M1, GLOBAL_PROCESS_MONITOR.MCT_PROCESSXCTN_20100428000000 M2, GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M3");
		query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND (M2.PARENT_MCIID = M3.MCIID) AND ((? = M3.M_NAME) AND (? = M3.M_DEPLOYED_AT) AND (? = M2.M_IDENTIFIER) AND (? = M1.M_PROCESS_DFNTNDNTFRMGRTDFRM) AND (? = M1.M_PROCESS_DEFINTNDNTFRMGRTDT))");

		if( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Completed", "SQL="+query);

		// Monitoring context query parameters
		List<Object> parms = getQueryWhereClauseParametersIE_Completed(event);

		try
		{
			// Execute query and process results
			List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
			// As with the Started query, each bean shares mpm and the connection opened by
			// handleIE_Completed.
			for (MonitorContext mc : existingMCs)
			{
				Process_Execution_Migration instance = new BeanProcess_Execution_Migration(getConfig());
				instance.setMonitorPersistentMgr(mpm);
				instance.setMonitoringContext(mc);
				instances.add(instance);
			}
		}
		catch(SQLException e)
		{
			throw new OMRuntimeException(e);
		}

		return instances;
    }
	
    /**
     * Bind values for queryIE_Completed. The first three are the same as for Started, and the last
     * two swap roles as described below. Nulls become VARCHAR SQLNull and over-long values throw
     * StringTooLongException.
     */
    private List<Object> getQueryWhereClauseParametersIE_Completed(EventWrapper event) throws OMRuntimeException
    {
    	List<Object> parameters = new ArrayList<Object>();

    	// Process template name
    	XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
    	if( xsVal1 != null )
    	{
			if( xsVal1.toString().length()>256 )
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			parameters.add(new String(xsVal1.toString()));
		}
		else
			parameters.add(new SQLNull(Types.VARCHAR));

    	// Logical deployment location
    	XsString xsVal2 = (XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation((String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), String.class)), XsString.class);
    	if( xsVal2 != null )
    	{
			if( xsVal2.toString().length()>256 )
				throw new StringTooLongException("<non metric>", xsVal2.toString());
			parameters.add(new String(xsVal2.toString()));
		}
		else
			parameters.add(new SQLNull(Types.VARCHAR));

    	// ECS current ID
    	XsString xsVal3 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
    	if( xsVal3 != null )
    	{
			if( xsVal3.toString().length()>128 )
				throw new StringTooLongException("<non metric>", xsVal3.toString());
			parameters.add(new String(xsVal3.toString()));
		}
		else
			parameters.add(new SQLNull(Types.VARCHAR));

    	// Process template ID migrated from
    	XsString xsVal4 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migratedFromPTID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
    	// migratedFromPTID fills the fourth slot, compared with M_PROCESS_DFNTNDNTFRMGRTDFRM, so a
    	// Completed event finds the row whose from-column holds the ID it migrated from.
    	if( xsVal4 != null )
    	{
			if( xsVal4.toString().length()>256 )
				throw new StringTooLongException("<non metric>", xsVal4.toString());
			parameters.add(new String(xsVal4.toString()));
		}
		else
			parameters.add(new SQLNull(Types.VARCHAR));

    	// Process template ID
    	XsString xsVal5 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
    	// The event's current template ID fills the fifth slot, compared with
    	// M_PROCESS_DEFINTNDNTFRMGRTDT, the column the Started event filled from migrateToPTID.
    	if( xsVal5 != null )
    	{
			if( xsVal5.toString().length()>256 )
				throw new StringTooLongException("<non metric>", xsVal5.toString());
			parameters.add(new String(xsVal5.toString()));
		}
		else
			parameters.add(new SQLNull(Types.VARCHAR));

		return parameters;
    }

	/**
	 * Same steps as createIE_Started, except that trigger keys come from triggerKeysIE_Completed.
	 */
	protected BaseProcess_Execution_Migration createIE_Completed(EventWrapper event) throws Exception
	{
		Process_Execution_Migration instance = new BeanProcess_Execution_Migration(getConfig());
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());

		// Get CreateTime
		XsDateTime createTime = null;
		// Falls back to a no-argument XsDateTime when the event time cannot be read, as in
		// createIE_Started.
		try { createTime = new XsDateTime(event.getCreationTime()); }
		catch(Exception e) { createTime = new XsDateTime(); }

		// Create IE: set default values
		setMetricDefaults(instance);

		// Create IE: set trigger keys
		triggerKeysIE_Completed(instance,event);

		// Attach IE to the parent monitoring context
		String parentQuery = "SELECT M2.MCIID FROM GLOBAL_PROCESS_MONITOR.MCT_PROCESSXCTN_20100428000000 M2, GLOBAL_PROCESS_MONITOR.MCT_PROCSSDFNTN_20100428000000 M3 WHERE M2.READY_FOR_DELETE = 0 AND (M2.PARENT_MCIID = M3.MCIID) AND ((? = M3.M_NAME) AND (? = M3.M_DEPLOYED_AT) AND (? = M2.M_IDENTIFIER))";
		if( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createIE_Completed", "SQL="+parentQuery);

		// Monitor Context Parameters
		List<Object> parentQueryParameters = getQueryParentWhereClauseParametersIE_Completed(event);

		// The parent is located by the same name, location and ECS ID values as for Started
		// events, so both event kinds attach to the same parent row.
		instance.addMonitoringContext(createTime.getTimestamp(), parentQuery, parentQueryParameters, false);

		return instance;
	}

	/**
	 * Same three values, limits and order as getQueryParentWhereClauseParametersIE_Started. The
	 * two builders must stay aligned with the three placeholders of the parent query.
	 */
	private List<Object> getQueryParentWhereClauseParametersIE_Completed(EventWrapper event) throws Exception
    {
    	List<Object> parameters = new ArrayList<Object>();

   		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
    	if( xsVal1 != null )
    	{
			if( xsVal1.toString().length()>256 )
				throw new StringTooLongException("<non metric>", xsVal1.toString());
			parameters.add(new String(xsVal1.toString()));
		}
		else
			parameters.add(new SQLNull(Types.VARCHAR));

    	// Logical deployment location
    	XsString xsVal2 = (XsString)JAXBMarshall.instance.unmarshall(FormattingUtils.logicalDeploymentLocation((String)JAXBMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), String.class)), XsString.class);
    	if( xsVal2 != null )
    	{
			if( xsVal2.toString().length()>256 )
				throw new StringTooLongException("<non metric>", xsVal2.toString());
			parameters.add(new String(xsVal2.toString()));
		}
		else
			parameters.add(new SQLNull(Types.VARCHAR));

    	// ECS current ID
    	XsString xsVal3 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
    	if( xsVal3 != null )
    	{
			if( xsVal3.toString().length()>128 )
				throw new StringTooLongException("<non metric>", xsVal3.toString());
			parameters.add(new String(xsVal3.toString()));
		}
		else
			parameters.add(new SQLNull(Types.VARCHAR));

		return parameters;
    }
}
