/*
 * Handles the simple inbound event for the diagnostic model's monitoring contexts. The handler
 * opens a database connection around the inherited processing, the query method selects the
 * existing contexts whose hierarchy instance ID equals the one in the event, and the create method
 * builds a new context stamped with the event's creation time. One persistence manager per
 * instance is created lazily and handed to every bean that query and create return.
 * queryIE_SimpleInboundEvent reads the mpm field directly, so the manager must already exist from
 * an earlier getMonitorPersistentMgr call.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseDiagnosticModel_MC;
import com.ibm.wbimonitor.mc.BaseEventEntryDiagnosticModel_MC;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.OutOfRangeException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

public class EventEntryDiagnosticModel_MC 
  extends BaseEventEntryDiagnosticModel_MC
{
  public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2007. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 
  
  /**
   * Each new instance takes the current counter value and advances it, so the first instance gets
   * 1 and the second gets 2.
   */
  public static int counter = 1;
  private int entryCount = EventEntryDiagnosticModel_MC.counter++;
  /**
   * The instance number is appended to the logger name, so FINER records show which instance built
   * the query.
   */
  private String LOGGER_NAME = 
  "com.ibm.wbimonitor.mm.DiagnosticModel.20090702120000.mc.persistence.EventEntryDiagnosticModel_MC:" + entryCount;
  
  private static Logger logger = 
  Logger.getLogger("com.ibm.wbimonitor.mm.DiagnosticModel.20090702120000.mc.persistence.EventEntryDiagnosticModel_MC",
                   "com.ibm.wbimonitor.server.common.runtimeMessages");
  
  public static final long VERSION = 20090702120000L;

  private MonitorPersistentManager mpm = null;
  /**
   * Builds the manager on the first call, looks up its data source and sets the model version,
   * then keeps it in mpm for later calls.
   */
  private MonitorPersistentManager getMonitorPersistentMgr() 
    throws NamingException
  {
    if (null == mpm)
    {
      mpm = new MonitorPersistentManager();
      mpm.lookupDataSource();
      mpm.setVersionNumber(EventEntryDiagnosticModel_MC.VERSION);
    }
    return mpm;
  }
  
 /**
  * Invoke the event handling method
  */
  @Override
  protected void handleIE_SimpleInboundEvent(EventWrapper event, IEDefinitionProcessingResult ret)
    throws OMRuntimeException
  {
    // For each IE, acquire a database connection and invoke the handlers
    boolean completed = false;
    // The connection is opened under the DIAGNOSTICMODEL name before the inherited handler runs,
    // so that every database call the handler makes uses it; completed becomes true only if the
    // handler returns normally.
    try
    {
      getMonitorPersistentMgr().connectToDataSource("DIAGNOSTICMODEL");
      super.handleIE_SimpleInboundEvent(event, ret);
      completed = true;
    }
 
    catch (SQLException sqlex)
    {
      // Checked SQL and naming failures are wrapped in the unchecked OMRuntimeException so the
      // method keeps its declared throws clause.
      throw new OMRuntimeException(sqlex);
    }
 
    catch (NamingException nex)
    {
      throw new OMRuntimeException(nex);
    }
 
    finally
    {
   
      try
      {
        // The close runs on success and on failure. A close failure is rethrown only after the try
        // block completed, never in place of an exception already leaving it.
        mpm.closeDataSourceConnection();
      }
 
      catch (SQLException e)
      {
     
        if (completed)
          throw new OMRuntimeException(e);
      }
    }
  }
  
  @Override
  protected Collection queryIE_SimpleInboundEvent(EventWrapper event) throws OMRuntimeException
  {
    ArrayList<DiagnosticModel_MC> instances = new ArrayList<DiagnosticModel_MC>();

    // Builds SELECT <context columns aliased M1> FROM the versioned context table WHERE
    // M1.READY_FOR_DELETE = 0 AND (M1.M_HIERARCHYINSTANCEID = ?), which leaves out rows flagged
    // for deletion.
    StringBuilder query = new StringBuilder("SELECT ");
    
    MonitorContext template = BeanDiagnosticModel_MC.getMonitorContextTemplate();
    query.append(template.getSelectList("M1"));
    
    query.append(" FROM ");
    
    query.append("DIAGNOSTICMODEL.MCT_DGNSTCMDLMC_20090702120000");
    
    
    query.append(" M1");
    
    query.append(" WHERE M1.READY_FOR_DELETE = 0 AND ");    
    
    query.append("(M1.M_HIERARCHYINSTANCEID = ?)");
      
    // The check skips building the log message unless FINER is enabled.
    if (logger.isLoggable(WsLevel.FINER))
    {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_SimpleInboundEvent", "SQL=" + query);
    }
    
    // The list holds exactly one value, which fills the single ? placeholder in the WHERE clause.
    List parms = (List) getQueryWhereClauseParametersIE_SimpleInboundEvent(event);
    
    try
    {
      // Uses the mpm field without the lazy getter, so it relies on the connection that
      // handleIE_SimpleInboundEvent has already opened.
      List existingMCs = 
      mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
      
      DiagnosticModel_MC instance = null;
      MonitorContext mc = null;
      Iterator i = existingMCs.iterator();
      
	// Each matching row is wrapped in a new bean that shares this manager; if no rows match, an
	// empty list is returned.
	while (i.hasNext()) {
	  mc = (MonitorContext) i.next();
	
	instance = new BeanDiagnosticModel_MC(getConfig());		
	instance.setMonitorPersistentMgr(mpm);
	instance.setMonitoringContext(mc);
	
	instances.add(instance);
	
      }
      
      return instances;
    }
    catch (SQLException e)
    {
      throw new OMRuntimeException(e);
    }
  }
  
  /**
   * Reads the hierarchy instance ID attribute from currentEvent and turns it into a single query
   * parameter.
   */
  private List getQueryWhereClauseParametersIE_SimpleInboundEvent(EventWrapper event) 
    throws OMRuntimeException
  {
    List parameters = new ArrayList();
    
    { // cbe:CommonBaseEvents/cbe:CommonBaseEvent/dme:event/@dme:hierarchyInstanceID
      XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/dme:event/@dme:hierarchyInstanceID",
        "DiagnosticModel 2009-07-02T12:00:00Z", String.class));

      if (null != xsVal1)
      {
        // The limit is 256 characters: a 256-character ID is accepted, and a 257-character ID
        // throws OutOfRangeException before any query runs.
        if (xsVal1.toString().length() > 256)
        { throw new OutOfRangeException("<non metric>", xsVal1.toString()); }
	
	parameters.add(new String(xsVal1.toString()));
      }
      else
      {
        // A missing attribute is bound as a typed VARCHAR SQL NULL, so the list keeps one entry
        // for the placeholder.
        parameters.add(new SQLNull(Types.VARCHAR));
      }
    }
  
    return parameters;
  }	
  
  @Override
  protected BaseDiagnosticModel_MC createIE_SimpleInboundEvent(EventWrapper event) throws Exception
  {
    // This path goes through the lazy getter, so it creates the manager if none exists yet.
    DiagnosticModel_MC instance = new BeanDiagnosticModel_MC(getConfig());
    instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
    
    XsDateTime createTime=null;
    // If the event's creation time cannot be converted, any exception is swallowed and a
    // no-argument XsDateTime is used instead.
    try {
     createTime=new XsDateTime(event.getCreationTime());
    }catch(Exception xx) {
        createTime= new XsDateTime();
    }      
    // Metric defaults are set before the context row is added, so the new context starts with
    // those values.
    setMetricDefaults(instance);
    instance.addMonitoringContext(createTime.getTimestamp(),
													 null, null, false);

    return instance;
  }
}
