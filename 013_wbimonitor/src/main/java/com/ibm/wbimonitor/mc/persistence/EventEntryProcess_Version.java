/*
 * Finds or creates Process_Version monitoring contexts for the IE_Detected entry in the
 * GLOBAL_PROCESS_MONITOR schema. handleIE_Detected opens a data-source connection, hands control
 * to the base class, and then closes the connection in a finally block. queryIE_Detected and
 * createIE_Detected both reuse the persistent manager stored in the mpm field. The lookup joins
 * the version table to its parent definition table and matches three values read from the current
 * event. Creation builds a fresh bean and finds its parent definition row with a second query that
 * uses the first two of those values.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.mc.BaseEventEntryProcess_Version;
import com.ibm.wbimonitor.mc.BaseProcess_Version;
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
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

public class EventEntryProcess_Version extends BaseEventEntryProcess_Version{

  /**
   * Shared across all instances and incremented once per construction, so the first instance gets
   * 1, the second 2, and so on.
   */
  public static int counter = 1;
  private int entryCount = counter++;
  /**
   * The instance number is appended so that FINER traces from separate instances can be told
   * apart, for example "...EventEntryProcess_Version:2".
   */
  private String LOGGER_NAME =
    "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryProcess_Version" 
    + ":" + entryCount;

  /**
   * One logger is shared by the class and bound to the runtime message bundle; the per-instance
   * LOGGER_NAME is passed only as the source class in logp calls.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.EventEntryProcess_Version" 
  ,"com.ibm.wbimonitor.server.common.runtimeMessages");

  public static final long VERSION = 20100428000000L;

  private MonitorPersistentManager mpm = null;

  /**
   * Builds the manager on first use, looks up the data source and stamps it with VERSION; later
   * calls return the same object, so the lookup happens once per instance.
   */
  private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException{
    if(mpm == null) {
      mpm = new MonitorPersistentManager();
      mpm.lookupDataSource();
      mpm.setVersionNumber(VERSION);
      }
    return mpm;
  }


  @Override
  protected void handleIE_Detected(
      EventWrapper event,
      IEDefinitionProcessingResult ret) throws OMRuntimeException
  {
    // Set only after the delegated work succeeds, so a failure while closing is rethrown only when
    // no earlier exception is already propagating.
    boolean completed = false;
    try{
      getMonitorPersistentMgr().connectToDataSource("GLOBAL_PROCESS_MONITOR");
      super.handleIE_Detected(event, ret);
      completed = true;
    } catch(SQLException e){
      throw new OMRuntimeException(e);
    } catch(NamingException e){
      throw new OMRuntimeException(e);
    }finally{
      try{
        // The connection is closed on every path; mpm is assigned before lookupDataSource runs, so
        // it is non-null here even if that lookup threw.
        mpm.closeDataSourceConnection();
      }catch(SQLException e){
        if (completed)
          throw new OMRuntimeException(e);
      }
    }
  }

  /**
   * method queryIE_Detected
   */
  @Override
  protected Collection<Process_Version> queryIE_Detected(
      EventWrapper event)
    throws OMRuntimeException
  {
	  
      List<Process_Version> instances =  new ArrayList<Process_Version>();
	  final StringBuilder query = new StringBuilder("SELECT ");
	  final  MonitorContext template = BeanProcess_Version.getMonitorContextTemplate();
      query.append( template.getSelectList("M1") ); 
	  query.append(" FROM ");
      query.append("GLOBAL_PROCESS_MONITOR");
      query.append(".");
      query.append("MCT_PROCESSVRSN_20100428000000 M1, ");
      query.append("GLOBAL_PROCESS_MONITOR");
      query.append(".");
      query.append("MCT_PROCSSDFNTN_20100428000000 M2 WHERE M1.");
      query.append("READY_FOR_DELETE");
      // The three placeholders are bound in list order: template name to M_NAME, the formatted
      // deployment location to M_DEPLOYED_AT, and the valid-from text to M_VERSION.
      query.append(" = 0 AND (M1.PARENT_MCIID = M2.MCIID) AND ((? = M2.M_NAME) AND (? = M2.M_DEPLOYED_AT) AND (? = M1.M_VERSION))");

      if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Detected", "SQL=" + query);
      }
	  
      List<Object> parms = getQueryWhereClauseParametersIE_Detected(event);
      try {
        // This uses the mpm field directly rather than getMonitorPersistentMgr, so it needs that
        // getter to have run and a connection to be open, as handleIE_Detected does.
        List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(
        		template, 
              (short) 0,
              query.toString(),
              parms);
        for(MonitorContext mc : existingMCs){
            // Each matching context is wrapped in its own bean that shares this entry's manager,
            // so later reads and writes go through the same connection.
            Process_Version instance = new BeanProcess_Version(getConfig());
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc);
            instances.add(instance);
         }
      } catch (SQLException e) {
    	  throw new OMRuntimeException(e);
      }
      return instances;

  }


  private List<Object> getQueryWhereClauseParametersIE_Detected(
      EventWrapper event)
    throws OMRuntimeException
  {
    // Exactly one entry is added per placeholder, in the same order as the WHERE clause, whether
    // the event value is present or not.
    List<Object> parameters = new ArrayList<Object>();

	{
		final XsString xsVal1 =
XPathFunctionsAndOperators.xsString_PreservingNull(
			(String)currentEvent.getScalarValueOf
			(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
			"Global_Process_Monitor 2010-04-28T00:00:00Z",
			String.class
			)
		);
		if (xsVal1 != null){
		  // Values up to 256 characters are accepted; a 257-character template name throws
		  // StringTooLongException before any SQL runs.
		  if (xsVal1.toString().length() > 256){
		    throw new StringTooLongException("<non metric>", xsVal1.toString());
		  }
		  parameters.add(new String(xsVal1.toString()));
		}else{
		// A typed VARCHAR null holds the slot when the event lacks the value, so the later
		// parameters still line up with their placeholders.
		parameters.add( new SQLNull(java.sql.Types.VARCHAR) );
		}
	}

	{
		// The raw instanceId is marshalled to a string, passed through
		// FormattingUtils.logicalDeploymentLocation, and unmarshalled back to XsString, so the
		// bound value is the formatted location and not the raw id.
		final XsString xsVal1 =
(XsString)JAXBMarshall.instance.unmarshall(
FormattingUtils.logicalDeploymentLocation(
(String)JAXBMarshall.instance.marshall(
XPathFunctionsAndOperators.xsString_PreservingNull(
			(String)currentEvent.getScalarValueOf
			(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId",
			"Global_Process_Monitor 2010-04-28T00:00:00Z",
			String.class
			)
			)
,String.class
)
)
,XsString.class
);
		if (xsVal1 != null){
		  if (xsVal1.toString().length() > 256){
		    throw new StringTooLongException("<non metric>", xsVal1.toString());
		  }
		  parameters.add(new String(xsVal1.toString()));
		}else{
		parameters.add( new SQLNull(java.sql.Types.VARCHAR) );
		}
	}

	{
		final XsString xsVal1 =
XPathFunctionsAndOperators.xsString_PreservingNull(
			(String)currentEvent.getScalarValueOf
			(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
			"Global_Process_Monitor 2010-04-28T00:00:00Z",
			String.class
			)
		);
		if (xsVal1 != null){
		  if (xsVal1.toString().length() > 256){
		    throw new StringTooLongException("<non metric>", xsVal1.toString());
		  }
		  parameters.add(new String(xsVal1.toString()));
		}else{
		parameters.add( new SQLNull(java.sql.Types.VARCHAR) );
		}
	}

    return parameters;

  }

  /**
   * method createIE_Detected
   */
  @Override
  protected BaseProcess_Version createIE_Detected(
      EventWrapper event)
    throws Exception
  {
    final Process_Version instance = new BeanProcess_Version(getConfig());
    instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
    XsDateTime createTime = null;
	// If the event's creation time cannot be turned into an XsDateTime, the no-argument XsDateTime
	// is used instead.
	try{
	  createTime = new  
XsDateTime(event.getCreationTime());
	}catch (Exception e){
	  createTime = new XsDateTime();
	}

    // Defaults are applied before the trigger keys, so key values taken from the event are not
    // overwritten by defaults.
    setMetricDefaults(instance);
	triggerKeysIE_Detected(instance, event);

	// Finds the parent definition row by name and deployment location only; the version value has
	// no placeholder here.
	final   
String parentQuery = "SELECT M2.MCIID FROM " + "GLOBAL_PROCESS_MONITOR" + "." + "MCT_PROCSSDFNTN_20100428000000" + " M2 WHERE M2.READY_FOR_DELETE = 0 AND ((? = M2.M_NAME) AND (? = M2.M_DEPLOYED_AT))";

    if (logger.isLoggable(WsLevel.FINER)){
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createIE_Detected", "SQL=" + parentQuery);
    }

	List<Object> parentQueryParameters =
		getQueryParentWhereClauseParametersIE_Detected(event);

	// The new context is stamped with the event time and attached to the parent row found by
	// parentQuery.
	instance.addMonitoringContext(createTime.getTimestamp(), parentQuery, parentQueryParameters, false);

    return instance;
  }


  /**
   * method getQueryParentWhereClauseParametersIE_Detected
   */
  private List<Object> getQueryParentWhereClauseParametersIE_Detected(
      EventWrapper event)
    throws Exception
  {
    // Builds the same first two values as the lookup parameters, in M_NAME then M_DEPLOYED_AT
    // order, with the same 256-character limit and null handling.
    List<Object> parameters = new ArrayList<Object>();

	{
		final XsString xsVal1 =
XPathFunctionsAndOperators.xsString_PreservingNull(
			(String)currentEvent.getScalarValueOf
			(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
			"Global_Process_Monitor 2010-04-28T00:00:00Z",
			String.class
			)
		);
		if (xsVal1 != null){
		  if (xsVal1.toString().length() > 256){
		    throw new StringTooLongException("<non metric>", xsVal1.toString());
		  }
		  parameters.add(new String(xsVal1.toString()));
		}else{
		parameters.add( new SQLNull(java.sql.Types.VARCHAR) );
		}
	}

	{
		final XsString xsVal1 =
(XsString)JAXBMarshall.instance.unmarshall(
FormattingUtils.logicalDeploymentLocation(
(String)JAXBMarshall.instance.marshall(
XPathFunctionsAndOperators.xsString_PreservingNull(
			(String)currentEvent.getScalarValueOf
			(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId",
			"Global_Process_Monitor 2010-04-28T00:00:00Z",
			String.class
			)
			)
,String.class
)
)
,XsString.class
);
		if (xsVal1 != null){
		  if (xsVal1.toString().length() > 256){
		    throw new StringTooLongException("<non metric>", xsVal1.toString());
		  }
		  parameters.add(new String(xsVal1.toString()));
		}else{
		parameters.add( new SQLNull(java.sql.Types.VARCHAR) );
		}
	}

    return parameters;

  }


}
