/*
 * Connects the inbound-event handlers of one monitoring context to its database. Each handle
 * method opens a data-source connection through a MonitorPersistentManager built on first use,
 * hands the event to the base class, and closes the connection in a finally block. The query
 * methods build a SELECT over one monitoring-context table that matches a single correlation
 * column against a value read from the current event, skip rows whose READY_FOR_DELETE is nonzero,
 * and wrap each row in a new bean that shares the same manager. The parameter helpers supply that
 * value, or a typed SQL null, after a 256-character limit check. Two transfer-correlation methods
 * return only instance IDs, and a create method builds a fresh bean from defaults, keys and a
 * creation timestamp. All database work goes through the single mpm field, so the connect, work
 * and close order in each handler brackets whatever runs in between.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryReceiveModifiedProductDataProcess;
import com.ibm.wbimonitor.mc.BaseReceiveModifiedProductDataProcess;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

//*********************************************************************
// * The IE ENTRY "EventEntryReceiveModifiedProductDataProcess"
// ********************************************************************* 
public class EventEntryReceiveModifiedProductDataProcess extends BaseEventEntryReceiveModifiedProductDataProcess
{
	// For tracing based on monitor module 
  public static int counter = 1;
  /**
   * Each new object takes the current value of the static counter and then advances it, so the
   * first object gets 1 and the second gets 2. The number only tags this object's trace output.
   */
  private int entryCount = counter++;
  /**
   * Trace source name is the class logger name plus ':' and entryCount, so the second object's
   * name ends in ':2'. This lets log lines from different objects be told apart while they share
   * one logger.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.persistence.EventEntryReceiveModifiedProductDataProcess" + ":" + entryCount; 
  /**
   * One logger serves every object and is bound to the runtime message bundle. Each object's
   * identity in the trace comes from LOGGER_NAME, which is passed to logp.
   */
  private static Logger logger = Logger.getLogger(
          "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.persistence.EventEntryReceiveModifiedProductDataProcess",
          "com.ibm.wbimonitor.server.common.runtimeMessages");

  // Version of the monitor model
  public static final long VERSION = 20091027201113L;

  //some queries only go back to transferred instances
  @Override
  protected List<Long> correlateTransferEventToTransferredInstances(
		  FragmentEntry fragmentEntry)
      throws OMRuntimeException
  {
    // Collects the instance IDs of the matching monitoring contexts. It stays empty when no row
    // matches.
    List<Long> ret = new ArrayList<Long>();
    // Set only after the lookup has finished. The finally block reads it to decide whether a close
    // failure may be thrown.
    boolean completed = false;
    try 
    {
      //get the right metamodel and its associated MonitorContextTemplate
      getMonitorPersistentMgr().connectToDataSource("ProductDataExchangeMModel");
      // The template describes the monitoring-context layout that the finder maps each result row
      // onto.
      MonitorContext template = BeanReceiveModifiedProductDataProcess
                .getMonitorContextTemplate();
      //get the correlation ID path and search on it in the looked up MC view
      String dbColumn = "M_RECVMDFDPRDCTDTPRCSSNSTNCD";
      // The correlation value is the ECSCurrentID text read from the fragment's cached event
      // wrapper. It is the single bind value for the '?' in the where clause below.
      String value = (String) fragmentEntry.getCachedEventWrapper().getScalarValueOf(
          "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
			"ProductDataExchangeMModel 2009-10-27T20:11:13Z", 
          String.class);
      // Unlike the lookup in correlateTransferEventToInstances, this one also requires
      // TRANSFER_SOURCE to be set, so only instances that arrived by transfer are returned.
      String where = "(" + dbColumn + "=?) and (TRANSFER_SOURCE is not null)";
      // At most 1000 contexts are read. The value is bound as a parameter rather than spliced into
      // the SQL text.
      List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(
          template, 
          where,
          Arrays.asList(new String[]{value}),
          1000L);
      for(MonitorContext mc : matchingMCs)
      {
        ret.add(mc.getMciId());
      }
      // This must run before the return so that the finally block treats this path as a success.
      completed = true;
      return ret;
    }
    catch (SQLException e)
    {
      // Naming and SQL failures are both wrapped in OMRuntimeException. The finally block still
      // runs the close, but it drops any close error on this path.
      throw new OMRuntimeException(e);
    }
    catch (NamingException e)
    {
      throw new OMRuntimeException(e);
    } 
    finally 
    {
      try 
      {
        // This runs after the return and after either exception path, so the connection opened
        // above is closed on every exit. A close failure is thrown from here only after the try
        // block completed, so it takes the place of the list but never of an exception from it.
        mpm.closeDataSourceConnection();
      } 
      catch (SQLException e) 
      {
        if (completed)
          throw new OMRuntimeException(e);
      }
    }
  }
  //Return the instances
  @Override
  protected List<Long> correlateTransferEventToInstances(
		  FragmentEntry fragmentEntry)
      throws OMRuntimeException
  {
    // This is the same lookup as the transferred variant but without the TRANSFER_SOURCE filter,
    // so instances match whether or not they arrived by transfer.
    List<Long> ret = new ArrayList<Long>();
    boolean completed = false;
    try
    {

      //get the right metamodel and its associated MonitorContextTemplate
      getMonitorPersistentMgr().connectToDataSource("ProductDataExchangeMModel");
      MonitorContext template = BeanReceiveModifiedProductDataProcess
                .getMonitorContextTemplate();
      //get the correlation ID path and search on it in the looked up MC view
      String dbColumn = "M_RECVMDFDPRDCTDTPRCSSNSTNCD";
      String value = (String) fragmentEntry.getCachedEventWrapper().getScalarValueOf(
          "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", 
			"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
          String.class);
      // Only the correlation column is tested. For an ID 'A1' the where clause is effectively
      // (M_RECVMDFDPRDCTDTPRCSSNSTNCD='A1'), and at most 1000 IDs come back.
      String where = "(" + dbColumn + "=?)";
      List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(
          template, 
          where,
          Arrays.asList(new String[]{value}),
          1000L);
      for(MonitorContext mc : matchingMCs)
      {
        ret.add(mc.getMciId());
      }
      // Marks success before returning, so the finally block rethrows a close failure instead of
      // dropping it.
      completed = true;
      return ret;
    }
    catch (SQLException e)
    {
      throw new OMRuntimeException(e);
    }
    catch (NamingException e)
    {
      throw new OMRuntimeException(e);
    } 
    finally 
    {
      try 
      {
        // The close is unconditional. As in the transferred variant, a close error is rethrown
        // only when the lookup finished.
        mpm.closeDataSourceConnection();
      } 
      catch (SQLException e) 
      {
        if (completed)
          throw new OMRuntimeException(e);
      }
    }
  }


 // attribute used to look up the MonitorPersistentManager
  private MonitorPersistentManager mpm = null;
  
   // A method used to create (when first used) and return the MonitorPersistentManager
  private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException
  {
	 // The manager is built only on the first call, and every later call reuses it. Every handler,
	 // query and bean created here therefore shares one manager and its connection state.
	 if (mpm == null)
	 {
	   // The field is assigned before the data-source lookup and the version setting run.
	   mpm = new MonitorPersistentManager();
       mpm.lookupDataSource();
       // The version number given to the manager is the same value as VERSION and as the suffix of
       // the table name used in the queries.
       mpm.setVersionNumber(20091027201113L);

	}
	return mpm;
  }
  

  //***********************************************************************
  // IE ENTRY handler: handleIE_ReceiveModifiedProductDataProcessENTRY
  //**********************************************************************

  // Handler for IE ENTRY for 'ReceiveModifiedProductDataProcess'

  @Override
  protected void handleIE_ReceiveModifiedProductDataProcessENTRY(
		  EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException 
  {
    // Records whether the base handler returned normally, for the close logic in the finally
    // block.
    boolean completed = false;
    try 
    {
      // This uses the upper-case data-source name, which matches the schema prefix of the table in
      // the query SQL. The connection is opened before delegating, so the base handler's work runs
      // while it is open.
      getMonitorPersistentMgr().connectToDataSource("PRODUCTDATAEXCHANGEMMODEL"); // use_caps
      // All event-specific work is left to the base implementation. This override only wraps it
      // between the connect and the close.
      super.handleIE_ReceiveModifiedProductDataProcessENTRY( event,  ret); 
      completed = true;
    } 
    catch (SQLException e)
    {
      // A connection failure or a failed data-source lookup becomes OMRuntimeException, and the
      // finally block still tries to close.
      throw new OMRuntimeException(e);
    }
    catch (NamingException e)
    {
      throw new OMRuntimeException(e);
    } finally 
    {
      try 
      {
        // The close happens whatever the super handler did. A close failure is rethrown only
        // after the handler completed, never in place of its exception.
        mpm.closeDataSourceConnection();
      } 
      catch (SQLException e) 
      {
        if (completed)
          throw new OMRuntimeException(e);
      }
    }
  }

  //***********************************************************************
  //IE ENTRY helper: queryIE_ReceiveModifiedProductDataProcessENTRY
  //*********************************************************************** 

  // Handler for query to locate entry instances for 'ReceiveModifiedProductDataProcess' (for IE ENTRY)

  @Override
  protected Collection<ReceiveModifiedProductDataProcess> queryIE_ReceiveModifiedProductDataProcessENTRY (
		  EventWrapper event)
      throws OMRuntimeException
  {
    // Starts empty, so a query with no matching rows returns an empty collection rather than null.
    Collection<ReceiveModifiedProductDataProcess>  instances = new ArrayList<ReceiveModifiedProductDataProcess>();
    StringBuilder query = new StringBuilder() ;
 
    query.append("SELECT ") ;
    MonitorContext template = BeanReceiveModifiedProductDataProcess.getMonitorContextTemplate();
    // The column list for alias M1 comes from the same template that is passed to the finder, so
    // the selected columns line up with what it maps back.
    query.append(template.getSelectList("M1"));
    query.append(" FROM ");
    query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_RCVMDFDPRDC_20091027201113 M1");

    // READY_FOR_DELETE = 0 leaves out rows where that flag is nonzero. The single '?' is filled
    // from the parameter helper, so an ID of 'A1' compares the column with 'A1'.
    query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_RECVMDFDPRDCTDTPRCSSNSTNCD = ?)");

    // The guard avoids building the 'SQL=' string when FINER tracing is off.
    if (logger.isLoggable(WsLevel.FINER))
 	logger.logp(WsLevel.FINER, LOGGER_NAME,
 	"queryIE_ReceiveModifiedProductDataProcessENTRY", "SQL="+query);
 
    // The helper returns exactly one value for the one placeholder. A StringTooLongException
    // raised inside it propagates before any SQL runs.
    List<Object> parms = getQueryWhereClauseParametersIE_ReceiveModifiedProductDataProcessENTRY (event);
	try {
		// No connection is opened here, so the finder runs on whatever connection the mpm field
		// currently holds.
		List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
		for (MonitorContext mc : existingMCs) 
		{
			// Each row becomes a new bean that is given this object's manager and the row's
			// context. The beans therefore persist through the same manager.
			ReceiveModifiedProductDataProcess instance = new BeanReceiveModifiedProductDataProcess(getConfig());
			instance.setMonitorPersistentMgr(mpm);
			instance.setMonitoringContext(mc);
			instances.add(instance);
		}
	} catch (SQLException e) {
		// Only SQLException is wrapped here. Exceptions from the parameter helper pass through
		// unchanged.
		throw new OMRuntimeException(e);
	} 
    return instances;
  }

  // Handler to provide the 'where' clause parms for querying entry instances for 'ReceiveModifiedProductDataProcess'

  private List<Object> getQueryWhereClauseParametersIE_ReceiveModifiedProductDataProcessENTRY(
		  EventWrapper event) throws OMRuntimeException 
  {
    // Ends up with exactly one element on every path that returns.
    List<Object> parameters = new ArrayList<Object>();

		// Reads ECSCurrentID from currentEvent rather than from the event argument. The result is
		// checked for null below.
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
			(String)currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
			         "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
			String.class));
		// The limit is inclusive: a value of 256 characters passes, while 257 characters throws
		// StringTooLongException with '<non metric>' and the value.
		if ( xsVal1 != null )
		{
			// check string length
			if( xsVal1.toString().length() > 256 )
				throw new StringTooLongException(
				"<non metric>", 
				xsVal1.toString() ); 
			// The value is bound as a plain String copy of the XsString text.
			parameters.add( new String(xsVal1.toString()) );
		}
		else
		{
			// A missing ID is bound as a VARCHAR-typed SQLNull. If it reaches the database as SQL
			// NULL, the '= ?' test matches no row under standard SQL comparison, and the result is
			// empty.
			parameters.add( new SQLNull(Types.VARCHAR) );
		}// end of null check
    return parameters;
  }

  //***********************************************************************
  // IE ENTRY helper: createIE_ReceiveModifiedProductDataProcessENTRY
  //**********************************************************************

  //Handler for creation of new entry instances for 'ReceiveModifiedProductDataProcess' for ENTRY

  @Override
  protected BaseReceiveModifiedProductDataProcess createIE_ReceiveModifiedProductDataProcessENTRY (
		  EventWrapper event)
      throws Exception
  {
    // Creates a new bean on the shared manager. getMonitorPersistentMgr builds that manager here
    // if no earlier call has done so.
    ReceiveModifiedProductDataProcess instance = new BeanReceiveModifiedProductDataProcess(getConfig());
	instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
    XsDateTime createTime = null;
    // A creation time that cannot be read or converted falls back to a no-argument XsDateTime. Any
    // exception is caught, so a bad timestamp never stops the instance from being created.
    try {
    	createTime = new XsDateTime(event.getCreationTime());
    } catch (Exception e) {
    	createTime = new XsDateTime();
	}
    //Set the metric defaults on instance creation
    setMetricDefaults( instance );
    //Set the metrics on the keys
    triggerKeysIE_ReceiveModifiedProductDataProcessENTRY( instance, event);
		
    // The context is added only after the defaults and then the key metrics have been applied to
    // the bean, and it is stamped with the time chosen above.
    instance.addMonitoringContext(createTime.getTimestamp(), null, null, false); 
    
    // The bean is returned without any connect or close of its own. Connection handling stays with
    // the handle methods.
    return instance;
  }

  //***********************************************************************
  // IE EXIT handler: handleIE_ReceiveModifiedProductDataProcessEXIT
  //**********************************************************************

  // Handler for IE EXIT for 'ReceiveModifiedProductDataProcess'

  @Override
  protected void handleIE_ReceiveModifiedProductDataProcessEXIT(
		  EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException 
  {
	// Same success flag as in the entry handler. A close error is rethrown only when the base exit
	// handler returned normally.
	boolean completed = false;
	try 
	{
      // Each handler opens its own connection and closes it again, so no connection is held
      // between events.
      getMonitorPersistentMgr().connectToDataSource("PRODUCTDATAEXCHANGEMMODEL"); // use_caps
      // Exit processing is left entirely to the base implementation.
      super.handleIE_ReceiveModifiedProductDataProcessEXIT( event,  ret); 
      completed = true;
    } 
    catch (SQLException e)
    {
      throw new OMRuntimeException(e);
    }
    catch (NamingException e)
    {
      throw new OMRuntimeException(e);
    } finally 
    {
      try 
      {
        // Runs on every exit path, including after a wrapped SQLException or NamingException.
        mpm.closeDataSourceConnection();
      } 
      catch (SQLException e) 
      {
        if (completed)
          throw new OMRuntimeException(e);
      }
    }	
  }

  //***********************************************************************
  //IE EXIT helper: queryIE_ReceiveModifiedProductDataProcessEXIT
  //*********************************************************************** 

  // Handler for query to locate entry instances for 'ReceiveModifiedProductDataProcess' (for IE EXIT)

  @Override
  protected Collection<ReceiveModifiedProductDataProcess> queryIE_ReceiveModifiedProductDataProcessEXIT (
		  EventWrapper event)
      throws OMRuntimeException
  {
    // The SQL is the same as in the process entry query. Only the trace method name and the
    // parameter helper differ.
    Collection<ReceiveModifiedProductDataProcess>  instances = new ArrayList<ReceiveModifiedProductDataProcess>();
    StringBuilder query = new StringBuilder() ;
 
    query.append("SELECT ") ;
    MonitorContext template = BeanReceiveModifiedProductDataProcess.getMonitorContextTemplate();
    query.append(template.getSelectList("M1"));
    query.append(" FROM ");
    query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_RCVMDFDPRDC_20091027201113 M1");

    // Same filter as the entry query: rows with a nonzero READY_FOR_DELETE are skipped, and one
    // correlation value is bound.
    query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_RECVMDFDPRDCTDTPRCSSNSTNCD = ?)");

    if (logger.isLoggable(WsLevel.FINER))
 	logger.logp(WsLevel.FINER, LOGGER_NAME,
 	"queryIE_ReceiveModifiedProductDataProcessEXIT", "SQL="+query);
 
    List<Object> parms = getQueryWhereClauseParametersIE_ReceiveModifiedProductDataProcessEXIT (event);
	try {
		// Uses the shared manager as it stands, without opening a connection itself.
		List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
		for (MonitorContext mc : existingMCs) 
		{
			// One bean per row, each bound to the shared manager and to its own context.
			ReceiveModifiedProductDataProcess instance = new BeanReceiveModifiedProductDataProcess(getConfig());
			instance.setMonitorPersistentMgr(mpm);
			instance.setMonitoringContext(mc);
			instances.add(instance);
		}
	} catch (SQLException e) {
		throw new OMRuntimeException(e);
	} 
    return instances;
  }

  // Handler to provide the 'where' clause parms for querying entry instances for 'ReceiveModifiedProductDataProcess'

  private List<Object> getQueryWhereClauseParametersIE_ReceiveModifiedProductDataProcessEXIT(
		  EventWrapper event) throws OMRuntimeException 
  {
    // Always returns a single-element list.
    List<Object> parameters = new ArrayList<Object>();

		// This is also keyed on ECSCurrentID, so entry and exit events of the process compare the
		// same event field with the same column.
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
			(String)currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
			         "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
			String.class));
		// The 256-character limit and the null fallback work as in the entry helper.
		if ( xsVal1 != null )
		{
			// check string length
			if( xsVal1.toString().length() > 256 )
				throw new StringTooLongException(
				"<non metric>", 
				xsVal1.toString() ); 
			parameters.add( new String(xsVal1.toString()) );
		}
		else
		{
			parameters.add( new SQLNull(Types.VARCHAR) );
		}// end of null check
    return parameters;
  }


  //***********************************************************************
  // IE ENTRY handler: handleIE_ReceiveENTRY
  //**********************************************************************

  // Handler for IE ENTRY for 'Receive'

  @Override
  protected void handleIE_ReceiveENTRY(
		  EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException 
  {
	// Records normal completion of the base Receive entry handler for the finally block.
	boolean completed = false;
	try 
	{
      // Same upper-case data-source name as the other handlers, so all of them connect to the same
      // schema the queries name.
      getMonitorPersistentMgr().connectToDataSource("PRODUCTDATAEXCHANGEMMODEL"); // use_caps
      super.handleIE_ReceiveENTRY( event,  ret); 
      completed = true;
    } 
    catch (SQLException e)
    {
      throw new OMRuntimeException(e);
    }
    catch (NamingException e)
    {
      throw new OMRuntimeException(e);
    } finally 
    {
      try 
      {
        // Closes the connection opened above. A failure here is only rethrown when the base
        // handler finished.
        mpm.closeDataSourceConnection();
      } 
      catch (SQLException e) 
      {
        if (completed)
          throw new OMRuntimeException(e);
      }
    }	
  }

  //***********************************************************************
  //IE ENTRY helper: queryIE_ReceiveENTRY
  //*********************************************************************** 

  // Handler for query to locate entry instances for 'ReceiveModifiedProductDataProcess' (for IE ENTRY)

  @Override
  protected Collection<ReceiveModifiedProductDataProcess> queryIE_ReceiveENTRY (
		  EventWrapper event)
      throws OMRuntimeException
  {
    // The query builds the same statement as the process-level queries. The difference lies in the
    // parameter its helper supplies.
    Collection<ReceiveModifiedProductDataProcess>  instances = new ArrayList<ReceiveModifiedProductDataProcess>();
    StringBuilder query = new StringBuilder() ;
 
    query.append("SELECT ") ;
    MonitorContext template = BeanReceiveModifiedProductDataProcess.getMonitorContextTemplate();
    query.append(template.getSelectList("M1"));
    query.append(" FROM ");
    query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_RCVMDFDPRDC_20091027201113 M1");

    // The same column is compared here as in the process queries, but the bound value is the
    // event's parent ID.
    query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_RECVMDFDPRDCTDTPRCSSNSTNCD = ?)");

    if (logger.isLoggable(WsLevel.FINER))
 	logger.logp(WsLevel.FINER, LOGGER_NAME,
 	"queryIE_ReceiveENTRY", "SQL="+query);
 
    List<Object> parms = getQueryWhereClauseParametersIE_ReceiveENTRY (event);
	try {
		// No connection is opened here. The finder uses the manager's current state.
		List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
		for (MonitorContext mc : existingMCs) 
		{
			// Each matching row becomes its own bean sharing this object's manager.
			ReceiveModifiedProductDataProcess instance = new BeanReceiveModifiedProductDataProcess(getConfig());
			instance.setMonitorPersistentMgr(mpm);
			instance.setMonitoringContext(mc);
			instances.add(instance);
		}
	} catch (SQLException e) {
		throw new OMRuntimeException(e);
	} 
    return instances;
  }

  // Handler to provide the 'where' clause parms for querying entry instances for 'ReceiveModifiedProductDataProcess'

  private List<Object> getQueryWhereClauseParametersIE_ReceiveENTRY(
		  EventWrapper event) throws OMRuntimeException 
  {
    List<Object> parameters = new ArrayList<Object>();

		// Reads ECSParentID rather than ECSCurrentID. A Receive event carrying parent ID 'P7'
		// therefore finds the row whose correlation column holds 'P7', the value a process-level
		// event puts there through ECSCurrentID.
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
			(String)currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
			         "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
			String.class));
		// Null and length handling match the other helpers: up to 256 characters are bound as a
		// String, and longer values throw.
		if ( xsVal1 != null )
		{
			// check string length
			if( xsVal1.toString().length() > 256 )
				throw new StringTooLongException(
				"<non metric>", 
				xsVal1.toString() ); 
			parameters.add( new String(xsVal1.toString()) );
		}
		else
		{
			// A missing parent ID is bound as a VARCHAR-typed SQLNull.
			parameters.add( new SQLNull(Types.VARCHAR) );
		}// end of null check
    return parameters;
  }


  //***********************************************************************
  // IE EXIT handler: handleIE_ReceiveEXIT
  //**********************************************************************

  // Handler for IE EXIT for 'Receive'

  @Override
  protected void handleIE_ReceiveEXIT(
		  EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException 
  {
	// Same completion flag pattern, here around the base Receive exit handler.
	boolean completed = false;
	try 
	{
      getMonitorPersistentMgr().connectToDataSource("PRODUCTDATAEXCHANGEMMODEL"); // use_caps
      // The base Receive exit handler runs between the connect and the close.
      super.handleIE_ReceiveEXIT( event,  ret); 
      completed = true;
    } 
    catch (SQLException e)
    {
      throw new OMRuntimeException(e);
    }
    catch (NamingException e)
    {
      throw new OMRuntimeException(e);
    } finally 
    {
      try 
      {
        // Runs on every exit path. A close failure is rethrown only when the base handler
        // completed.
        mpm.closeDataSourceConnection();
      } 
      catch (SQLException e) 
      {
        if (completed)
          throw new OMRuntimeException(e);
      }
    }	
  }

  //***********************************************************************
  //IE EXIT helper: queryIE_ReceiveEXIT
  //*********************************************************************** 

  // Handler for query to locate entry instances for 'ReceiveModifiedProductDataProcess' (for IE EXIT)

  @Override
  protected Collection<ReceiveModifiedProductDataProcess> queryIE_ReceiveEXIT (
		  EventWrapper event)
      throws OMRuntimeException
  {
    Collection<ReceiveModifiedProductDataProcess>  instances = new ArrayList<ReceiveModifiedProductDataProcess>();
    StringBuilder query = new StringBuilder() ;
 
    query.append("SELECT ") ;
    MonitorContext template = BeanReceiveModifiedProductDataProcess.getMonitorContextTemplate();
    query.append(template.getSelectList("M1"));
    query.append(" FROM ");
    query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_RCVMDFDPRDC_20091027201113 M1");

    // Same filter as the Receive entry query.
    query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_RECVMDFDPRDCTDTPRCSSNSTNCD = ?)");

    if (logger.isLoggable(WsLevel.FINER))
 	logger.logp(WsLevel.FINER, LOGGER_NAME,
 	"queryIE_ReceiveEXIT", "SQL="+query);
 
    // The parameter comes from ECSParentID, like the Receive entry helper.
    List<Object> parms = getQueryWhereClauseParametersIE_ReceiveEXIT (event);
	try {
		// Uses the shared manager without connecting.
		List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
		for (MonitorContext mc : existingMCs) 
		{
			ReceiveModifiedProductDataProcess instance = new BeanReceiveModifiedProductDataProcess(getConfig());
			instance.setMonitorPersistentMgr(mpm);
			instance.setMonitoringContext(mc);
			instances.add(instance);
		}
	} catch (SQLException e) {
		throw new OMRuntimeException(e);
	} 
    return instances;
  }

  // Handler to provide the 'where' clause parms for querying entry instances for 'ReceiveModifiedProductDataProcess'

  private List<Object> getQueryWhereClauseParametersIE_ReceiveEXIT(
		  EventWrapper event) throws OMRuntimeException 
  {
    List<Object> parameters = new ArrayList<Object>();

		// Reads the parent ID, so entry and exit events for Receive use the same correlation
		// value.
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
			(String)currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
			         "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
			String.class));
		// Values longer than 256 characters throw StringTooLongException before any query runs.
		if ( xsVal1 != null )
		{
			// check string length
			if( xsVal1.toString().length() > 256 )
				throw new StringTooLongException(
				"<non metric>", 
				xsVal1.toString() ); 
			parameters.add( new String(xsVal1.toString()) );
		}
		else
		{
			parameters.add( new SQLNull(Types.VARCHAR) );
		}// end of null check
    return parameters;
  }


  //***********************************************************************
  // IE ENTRY handler: handleIE_Receive_Modifed_Product_DataCREATED
  //**********************************************************************

  // Handler for IE CREATED for 'Receive_Modifed_Product_Data'

  @Override
  protected void handleIE_Receive_Modifed_Product_DataCREATED(
		  EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException 
  {
	// Tracks whether the base CREATED handler for Receive_Modifed_Product_Data returned normally.
	boolean completed = false;
	try 
	{
      // This handler connects like the ENTRY and EXIT handlers do, although the event kind here is
      // CREATED.
      getMonitorPersistentMgr().connectToDataSource("PRODUCTDATAEXCHANGEMMODEL"); // use_caps
      // Processing of the CREATED event is left to the base implementation.
      super.handleIE_Receive_Modifed_Product_DataCREATED( event,  ret); 
      completed = true;
    } 
    catch (SQLException e)
    {
      throw new OMRuntimeException(e);
    }
    catch (NamingException e)
    {
      throw new OMRuntimeException(e);
    } finally 
    {
      try 
      {
        // A close failure is rethrown only after success, so an exception from the base handler is
        // never replaced.
        mpm.closeDataSourceConnection();
      } 
      catch (SQLException e) 
      {
        if (completed)
          throw new OMRuntimeException(e);
      }
    }	
  }

  //***********************************************************************
  //IE ENTRY helper: queryIE_Receive_Modifed_Product_DataCREATED
  //*********************************************************************** 

  // Handler for query to locate entry instances for 'ReceiveModifiedProductDataProcess' (for IE CREATED)

  @Override
  protected Collection<ReceiveModifiedProductDataProcess> queryIE_Receive_Modifed_Product_DataCREATED (
		  EventWrapper event)
      throws OMRuntimeException
  {
    Collection<ReceiveModifiedProductDataProcess>  instances = new ArrayList<ReceiveModifiedProductDataProcess>();
    StringBuilder query = new StringBuilder() ;
 
    query.append("SELECT ") ;
    MonitorContext template = BeanReceiveModifiedProductDataProcess.getMonitorContextTemplate();
    query.append(template.getSelectList("M1"));
    query.append(" FROM ");
    // Same table as every other query in this class: one monitoring-context table whose suffix
    // matches VERSION.
    query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_RCVMDFDPRDC_20091027201113 M1");

    query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_RECVMDFDPRDCTDTPRCSSNSTNCD = ?)");

    if (logger.isLoggable(WsLevel.FINER))
 	logger.logp(WsLevel.FINER, LOGGER_NAME,
 	"queryIE_Receive_Modifed_Product_DataCREATED", "SQL="+query);
 
    // One parameter, taken from the event's ECSParentID.
    List<Object> parms = getQueryWhereClauseParametersIE_Receive_Modifed_Product_DataCREATED (event);
	try {
		// The finder runs on the shared manager, so this method relies on whatever connection mpm
		// currently holds.
		List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
		for (MonitorContext mc : existingMCs) 
		{
			// New bean per row, sharing the manager and holding the row's context.
			ReceiveModifiedProductDataProcess instance = new BeanReceiveModifiedProductDataProcess(getConfig());
			instance.setMonitorPersistentMgr(mpm);
			instance.setMonitoringContext(mc);
			instances.add(instance);
		}
	} catch (SQLException e) {
		throw new OMRuntimeException(e);
	} 
    return instances;
  }

  // Handler to provide the 'where' clause parms for querying entry instances for 'ReceiveModifiedProductDataProcess'

  private List<Object> getQueryWhereClauseParametersIE_Receive_Modifed_Product_DataCREATED(
		  EventWrapper event) throws OMRuntimeException 
  {
    List<Object> parameters = new ArrayList<Object>();

		// Keyed on ECSParentID, like the Receive helpers, rather than on the event's own ID.
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
			(String)currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
			         "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
			String.class));
		// Applies the same 256-character limit and null fallback as every other parameter helper.
		if ( xsVal1 != null )
		{
			// check string length
			if( xsVal1.toString().length() > 256 )
				throw new StringTooLongException(
				"<non metric>", 
				xsVal1.toString() ); 
			parameters.add( new String(xsVal1.toString()) );
		}
		else
		{
			parameters.add( new SQLNull(Types.VARCHAR) );
		}// end of null check
    return parameters;
  }


  //***********************************************************************
  // IE EXIT handler: handleIE_Receive_Modifed_Product_DataEXIT
  //**********************************************************************

  // Handler for IE EXIT for 'Receive_Modifed_Product_Data'

  @Override
  protected void handleIE_Receive_Modifed_Product_DataEXIT(
		  EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException 
  {
	// Same success flag as the other handlers, here for the Receive_Modifed_Product_Data exit.
	boolean completed = false;
	try 
	{
      // Opens the connection before the base exit handler runs.
      getMonitorPersistentMgr().connectToDataSource("PRODUCTDATAEXCHANGEMMODEL"); // use_caps
      super.handleIE_Receive_Modifed_Product_DataEXIT( event,  ret); 
      completed = true;
    } 
    catch (SQLException e)
    {
      throw new OMRuntimeException(e);
    }
    catch (NamingException e)
    {
      throw new OMRuntimeException(e);
    } finally 
    {
      try 
      {
        // Closes on every path. Only a close failure after success is rethrown.
        mpm.closeDataSourceConnection();
      } 
      catch (SQLException e) 
      {
        if (completed)
          throw new OMRuntimeException(e);
      }
    }	
  }

  //***********************************************************************
  //IE EXIT helper: queryIE_Receive_Modifed_Product_DataEXIT
  //*********************************************************************** 

  // Handler for query to locate entry instances for 'ReceiveModifiedProductDataProcess' (for IE EXIT)

  @Override
  protected Collection<ReceiveModifiedProductDataProcess> queryIE_Receive_Modifed_Product_DataEXIT (
		  EventWrapper event)
      throws OMRuntimeException
  {
    Collection<ReceiveModifiedProductDataProcess>  instances = new ArrayList<ReceiveModifiedProductDataProcess>();
    StringBuilder query = new StringBuilder() ;
 
    query.append("SELECT ") ;
    MonitorContext template = BeanReceiveModifiedProductDataProcess.getMonitorContextTemplate();
    query.append(template.getSelectList("M1"));
    query.append(" FROM ");
    query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_RCVMDFDPRDC_20091027201113 M1");

    // Same where clause, with one placeholder, as every other query here.
    query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_RECVMDFDPRDCTDTPRCSSNSTNCD = ?)");

    if (logger.isLoggable(WsLevel.FINER))
 	logger.logp(WsLevel.FINER, LOGGER_NAME,
 	"queryIE_Receive_Modifed_Product_DataEXIT", "SQL="+query);
 
    // Parameter taken from ECSParentID, like the CREATED helper for the same step.
    List<Object> parms = getQueryWhereClauseParametersIE_Receive_Modifed_Product_DataEXIT (event);
	try {
		// No connect here. The finder uses the shared manager.
		List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
		for (MonitorContext mc : existingMCs) 
		{
			ReceiveModifiedProductDataProcess instance = new BeanReceiveModifiedProductDataProcess(getConfig());
			instance.setMonitorPersistentMgr(mpm);
			instance.setMonitoringContext(mc);
			instances.add(instance);
		}
	} catch (SQLException e) {
		throw new OMRuntimeException(e);
	} 
    return instances;
  }

  // Handler to provide the 'where' clause parms for querying entry instances for 'ReceiveModifiedProductDataProcess'

  private List<Object> getQueryWhereClauseParametersIE_Receive_Modifed_Product_DataEXIT(
		  EventWrapper event) throws OMRuntimeException 
  {
    List<Object> parameters = new ArrayList<Object>();

		// Both events of this step look up the same instance through the parent ID.
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
			(String)currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
			         "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
			String.class));
		if ( xsVal1 != null )
		{
			// check string length
			if( xsVal1.toString().length() > 256 )
				throw new StringTooLongException(
				"<non metric>", 
				xsVal1.toString() ); 
			parameters.add( new String(xsVal1.toString()) );
		}
		else
		{
			// A null parent ID becomes a typed VARCHAR SQLNull, so the list still holds its one
			// element.
			parameters.add( new SQLNull(Types.VARCHAR) );
		}// end of null check
    return parameters;
  }


  //***********************************************************************
  // IE ENTRY handler: handleIE_ReplyENTRY
  //**********************************************************************

  // Handler for IE ENTRY for 'Reply'

  @Override
  protected void handleIE_ReplyENTRY(
		  EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException 
  {
	// Tracks normal completion of the base Reply entry handler.
	boolean completed = false;
	try 
	{
      // Reply events connect to the same upper-case data source as the other handlers.
      getMonitorPersistentMgr().connectToDataSource("PRODUCTDATAEXCHANGEMMODEL"); // use_caps
      super.handleIE_ReplyENTRY( event,  ret); 
      completed = true;
    } 
    catch (SQLException e)
    {
      throw new OMRuntimeException(e);
    }
    catch (NamingException e)
    {
      throw new OMRuntimeException(e);
    } finally 
    {
      try 
      {
        // Closes the connection, and rethrows a close failure only when the base handler finished.
        mpm.closeDataSourceConnection();
      } 
      catch (SQLException e) 
      {
        if (completed)
          throw new OMRuntimeException(e);
      }
    }	
  }

  //***********************************************************************
  //IE ENTRY helper: queryIE_ReplyENTRY
  //*********************************************************************** 

  // Handler for query to locate entry instances for 'ReceiveModifiedProductDataProcess' (for IE ENTRY)

  @Override
  protected Collection<ReceiveModifiedProductDataProcess> queryIE_ReplyENTRY (
		  EventWrapper event)
      throws OMRuntimeException
  {
    Collection<ReceiveModifiedProductDataProcess>  instances = new ArrayList<ReceiveModifiedProductDataProcess>();
    StringBuilder query = new StringBuilder() ;
 
    query.append("SELECT ") ;
    MonitorContext template = BeanReceiveModifiedProductDataProcess.getMonitorContextTemplate();
    query.append(template.getSelectList("M1"));
    query.append(" FROM ");
    query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_RCVMDFDPRDC_20091027201113 M1");

    // Same filter and placeholder as the other queries.
    query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_RECVMDFDPRDCTDTPRCSSNSTNCD = ?)");

    if (logger.isLoggable(WsLevel.FINER))
 	logger.logp(WsLevel.FINER, LOGGER_NAME,
 	"queryIE_ReplyENTRY", "SQL="+query);
 
    // The single bind value comes from the Reply entry helper.
    List<Object> parms = getQueryWhereClauseParametersIE_ReplyENTRY (event);
	try {
		// Runs on the shared manager without connecting first.
		List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
		for (MonitorContext mc : existingMCs) 
		{
			ReceiveModifiedProductDataProcess instance = new BeanReceiveModifiedProductDataProcess(getConfig());
			instance.setMonitorPersistentMgr(mpm);
			instance.setMonitoringContext(mc);
			instances.add(instance);
		}
	} catch (SQLException e) {
		throw new OMRuntimeException(e);
	} 
    return instances;
  }

  // Handler to provide the 'where' clause parms for querying entry instances for 'ReceiveModifiedProductDataProcess'

  private List<Object> getQueryWhereClauseParametersIE_ReplyENTRY(
		  EventWrapper event) throws OMRuntimeException 
  {
    List<Object> parameters = new ArrayList<Object>();

		// Reply events also correlate through ECSParentID, like Receive and
		// Receive_Modifed_Product_Data.
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
			(String)currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
			         "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
			String.class));
		if ( xsVal1 != null )
		{
			// check string length
			if( xsVal1.toString().length() > 256 )
				throw new StringTooLongException(
				"<non metric>", 
				xsVal1.toString() ); 
			parameters.add( new String(xsVal1.toString()) );
		}
		else
		{
			parameters.add( new SQLNull(Types.VARCHAR) );
		}// end of null check
    return parameters;
  }


  //***********************************************************************
  // IE EXIT handler: handleIE_ReplyEXIT
  //**********************************************************************

  // Handler for IE EXIT for 'Reply'

  @Override
  protected void handleIE_ReplyEXIT(
		  EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException 
  {
	// Same completion flag pattern, here for the Reply exit.
	boolean completed = false;
	try 
	{
      getMonitorPersistentMgr().connectToDataSource("PRODUCTDATAEXCHANGEMMODEL"); // use_caps
      // Reply exit processing is left to the base implementation.
      super.handleIE_ReplyEXIT( event,  ret); 
      completed = true;
    } 
    catch (SQLException e)
    {
      throw new OMRuntimeException(e);
    }
    catch (NamingException e)
    {
      throw new OMRuntimeException(e);
    } finally 
    {
      try 
      {
        // Runs on every exit path. A close failure is dropped when an earlier exception is already
        // propagating.
        mpm.closeDataSourceConnection();
      } 
      catch (SQLException e) 
      {
        if (completed)
          throw new OMRuntimeException(e);
      }
    }	
  }

  //***********************************************************************
  //IE EXIT helper: queryIE_ReplyEXIT
  //*********************************************************************** 

  // Handler for query to locate entry instances for 'ReceiveModifiedProductDataProcess' (for IE EXIT)

  @Override
  protected Collection<ReceiveModifiedProductDataProcess> queryIE_ReplyEXIT (
		  EventWrapper event)
      throws OMRuntimeException
  {
    Collection<ReceiveModifiedProductDataProcess>  instances = new ArrayList<ReceiveModifiedProductDataProcess>();
    StringBuilder query = new StringBuilder() ;
 
    query.append("SELECT ") ;
    MonitorContext template = BeanReceiveModifiedProductDataProcess.getMonitorContextTemplate();
    query.append(template.getSelectList("M1"));
    query.append(" FROM ");
    query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_RCVMDFDPRDC_20091027201113 M1");

    // The Reply exit query uses the same statement as the Reply entry query.
    query.append(" WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_RECVMDFDPRDCTDTPRCSSNSTNCD = ?)");

    if (logger.isLoggable(WsLevel.FINER))
 	logger.logp(WsLevel.FINER, LOGGER_NAME,
 	"queryIE_ReplyEXIT", "SQL="+query);
 
    List<Object> parms = getQueryWhereClauseParametersIE_ReplyEXIT (event);
	try {
		// Uses the shared manager as it stands.
		List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);
		for (MonitorContext mc : existingMCs) 
		{
			// One bean per returned context, all sharing the same manager.
			ReceiveModifiedProductDataProcess instance = new BeanReceiveModifiedProductDataProcess(getConfig());
			instance.setMonitorPersistentMgr(mpm);
			instance.setMonitoringContext(mc);
			instances.add(instance);
		}
	} catch (SQLException e) {
		throw new OMRuntimeException(e);
	} 
    return instances;
  }

  // Handler to provide the 'where' clause parms for querying entry instances for 'ReceiveModifiedProductDataProcess'

  private List<Object> getQueryWhereClauseParametersIE_ReplyEXIT(
		  EventWrapper event) throws OMRuntimeException 
  {
    List<Object> parameters = new ArrayList<Object>();

		// Reads ECSParentID from currentEvent, so entry and exit events for Reply bind the same
		// value.
		XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
			(String)currentEvent.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
			         "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
			String.class));
		// A non-null value over 256 characters throws StringTooLongException, and a null value
		// becomes SQLNull.
		if ( xsVal1 != null )
		{
			// check string length
			if( xsVal1.toString().length() > 256 )
				throw new StringTooLongException(
				"<non metric>", 
				xsVal1.toString() ); 
			parameters.add( new String(xsVal1.toString()) );
		}
		else
		{
			parameters.add( new SQLNull(Types.VARCHAR) );
		}// end of null check
    return parameters;
  }




}
