/*
 * Runs base-class event handlers inside an open DYNAMICORDERFULFILLMENTMM data source connection,
 * and answers the base class's query methods with SQL against one monitoring context table. Each
 * handle override connects, delegates to the same-named superclass method, and closes the
 * connection in a finally block. Each query override builds one SELECT that keeps only rows not
 * marked READY_FOR_DELETE and whose key column equals a single bound value. That value comes from
 * a private builder that reads the ECSParentID header text from the inherited currentEvent, limits
 * it to 256 characters, and turns a missing value into a typed SQL null. The mpm field is shared
 * by the queries, the beans they return and the connection close.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryDynamic_Order_Fulfillment;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

public class EventEntryDynamic_Order_Fulfillment extends BaseEventEntryDynamic_Order_Fulfillment
{
    /**
     * Label passed as the source-class argument to every logp call. It ends with the entryCount
     * value read when this instance's fields are initialized, so instances with different counts
     * log under different labels.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.persistence.EventEntryDynamic_Order_Fulfillment:" + (entryCount); 
    /**
     * A single logger serves all instances, and its messages resolve through the named resource
     * bundle. The query methods check FINER on it before they build their SQL log text.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.persistence.EventEntryDynamic_Order_Fulfillment", "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Starts null in this class. Every query method and every handler's close call it directly, so
     * it must refer to the manager that getMonitorPersistentMgr() connects before those calls run.
     */
    private MonitorPersistentManager mpm = null; 
    /**
     * Builds the bind list for a WHERE clause with one placeholder: the ECSParentID header text of
     * the inherited currentEvent, length-checked, or a typed null. The event argument is not read.
     */
    private List<Object> getQueryWhereClauseParametersIE_Decompose_Resource_OrdersEXIT(EventWrapper event) throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        
        // The header value is fetched with String.class, cast to String and wrapped as an
        // XsString. A null result stays null and is handled by the else branch below.
        XsString xsVal1 =
          XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
        
        if (xsVal1!=null)
        {
          
          // The check runs before binding, so an over-long ID fails as StringTooLongException
          // instead of reaching the database.
          if (xsVal1.toString().length() > 256) {
            throw new StringTooLongException("<non metric>", xsVal1.toString());
          }
          parameters.add(new String(xsVal1.toString()));
        }
        else
        {
          // A null ID still yields a one-element list, so the single placeholder always has a
          // value.
          parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }
        
        return parameters;
    }
    /**
     * Runs the superclass handler while the DYNAMICORDERFULFILLMENTMM data source connection is
     * open, then closes it. A SQLException or NamingException from connecting comes out as
     * OMRuntimeException, the only exception type the signature declares.
     */
    @Override
    protected void handleIE_Track__X0026__Manage_Resource_ProvisioningENTRY(EventWrapper event,
    IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
        // Set to true only after super returns normally. The finally reads it to decide whether a
        // close failure may be thrown.
        boolean completed = false;
        try {
            // The connection is opened before delegating, so everything the superclass handler
            // does through the persistent manager happens while it is open.
            getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
            super.handleIE_Track__X0026__Manage_Resource_ProvisioningENTRY(event,ret);
            completed = true;
        } catch (SQLException e) {
            // If connectToDataSource fails, completed stays false. The finally still tries to
            // close, and it discards any SQLException from that close.
            throw new OMRuntimeException(e);
        } catch(NamingException e) {
            throw new OMRuntimeException(e);
        } finally
        {
            // Runs whether the handler succeeded or threw. A SQLException from the close is
            // rethrown only after the try block completed, so the earlier cause is never lost.
            try{
              mpm.closeDataSourceConnection();
            }catch(SQLException e) {
              if (completed)
                throw new OMRuntimeException(e);
            }
        }
    }
    /**
     * Returns one new bean for each matching row, in the finder's order, or an empty list when no
     * row matches.
     */
    @Override
    protected Collection<Dynamic_Order_Fulfillment> queryIE_Track__X0026__Manage_Resource_ProvisioningENTRY(EventWrapper event)
      throws OMRuntimeException
    {
        List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();
        StringBuilder query = new StringBuilder ("SELECT ");
        // The same template supplies the column list for alias M1 and is handed to the finder
        // together with the finished SQL.
        MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        // The finished statement reads SELECT <columns> FROM <schema>.<table> M1 WHERE
        // M1.READY_FOR_DELETE = 0 AND (M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?), so rows with a
        // nonzero READY_FOR_DELETE are never returned.
        query.append("DYNAMICORDERFULFILLMENTMM"+"."+"MCT_DYNMCRDRFLF_20100324113935"+" "+"M1"+" WHERE "+"M1"+"."+"READY_FOR_DELETE"+" = 0"+" AND ("+"M1"+"."+"M_DYNAMIC_ORDRFLFLLMNTNSTNCD"+" = ?)");
        // The guard keeps the "SQL=" string concatenation from running unless FINER logging is
        // enabled.
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Track__X0026__Manage_Resource_ProvisioningENTRY", "SQL=" + query);
        }
        // Built outside the try, so a StringTooLongException from the builder propagates unwrapped
        // and no query is sent.
        List<Object> parms = getQueryWhereClauseParametersIE_Track__X0026__Manage_Resource_ProvisioningENTRY(event);
        try {
            // Only a SQLException from the finder is caught and wrapped here. The list's single
            // entry binds to the one ? in the WHERE clause.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for(MonitorContext mc: existingMCs) {
              // Each row becomes its own bean, built with getConfig(). The bean shares this
              // instance's mpm and takes the loaded context as its state.
              Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(getConfig());
                instance.setMonitorPersistentMgr(this.mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
        return instances;
    }
    /**
     * Ignores its event argument and reads the inherited currentEvent, so that field must hold the
     * event being handled when the query runs.
     */
    private List<Object> getQueryWhereClauseParametersIE_Track__X0026__Manage_Resource_ProvisioningENTRY(EventWrapper event)
    throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        
        XsString xsVal1 =
          XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
        
        if (xsVal1!=null)
        {
          
          // Example: an ECSParentID of 300 characters throws here, and the calling query never
          // reaches the finder. An ID of exactly 256 characters passes and is bound as is.
          if (xsVal1.toString().length() > 256) {
            throw new StringTooLongException("<non metric>", xsVal1.toString());
          }
          // The bound value is a new String built from the XsString text, not the XsString itself.
          parameters.add(new String(xsVal1.toString()));
        }
        else
        {
          // The VARCHAR type code travels with the null, so the placeholder is still bound with a
          // type when the header value is absent.
          parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }
        
        return parameters;
    }
    /**
     * Same connect, delegate and always-close pattern as the ENTRY handler above, including a
     * close exception never replacing an earlier one.
     */
    @Override
    protected void handleIE_Track__X0026__Manage_Resource_ProvisioningEXIT(EventWrapper event,
    IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
        // Plays the same role as in the ENTRY handler: it stays false until super returns.
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
            super.handleIE_Track__X0026__Manage_Resource_ProvisioningEXIT(event,ret);
            completed = true;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch(NamingException e) {
            throw new OMRuntimeException(e);
        } finally
        {
            try{
              mpm.closeDataSourceConnection();
            }catch(SQLException e) {
              // Example: super throws OMRuntimeException and the close then throws SQLException.
              // Because completed is false, the close error is dropped and the handler's exception
              // propagates. If super succeeds and only the close fails, the close error is wrapped
              // and thrown.
              if (completed)
                throw new OMRuntimeException(e);
            }
        }
    }
    /**
     * Uses the same SQL, filter and bean building as the ENTRY query. Only the logged method name
     * and the parameter builder differ, and that builder reads the same header path.
     */
    @Override
    protected Collection<Dynamic_Order_Fulfillment> queryIE_Track__X0026__Manage_Resource_ProvisioningEXIT(EventWrapper event)
      throws OMRuntimeException
    {
        List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();
        StringBuilder query = new StringBuilder ("SELECT ");
        MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        query.append("DYNAMICORDERFULFILLMENTMM"+"."+"MCT_DYNMCRDRFLF_20100324113935"+" "+"M1"+" WHERE "+"M1"+"."+"READY_FOR_DELETE"+" = 0"+" AND ("+"M1"+"."+"M_DYNAMIC_ORDRFLFLLMNTNSTNCD"+" = ?)");
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Track__X0026__Manage_Resource_ProvisioningEXIT", "SQL=" + query);
        }
        // A builder failure propagates before the finder runs, so no partial list is returned.
        List<Object> parms = getQueryWhereClauseParametersIE_Track__X0026__Manage_Resource_ProvisioningEXIT(event);
        try {
            // No query runs after this one. The beans are built only from the contexts the finder
            // returned.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for(MonitorContext mc: existingMCs) {
              Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(getConfig());
                instance.setMonitorPersistentMgr(this.mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
        return instances;
    }
    /**
     * Same extraction and 256-character limit as the other builders. It reads currentEvent, not
     * event.
     */
    private List<Object> getQueryWhereClauseParametersIE_Track__X0026__Manage_Resource_ProvisioningEXIT(EventWrapper event)
    throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        
        XsString xsVal1 =
          XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
        
        if (xsVal1!=null)
        {
          
          // The length is counted in Java chars on the XsString's toString text.
          if (xsVal1.toString().length() > 256) {
            throw new StringTooLongException("<non metric>", xsVal1.toString());
          }
          parameters.add(new String(xsVal1.toString()));
        }
        else
        {
          // The typed null keeps the list at exactly one entry, matching the one placeholder.
          parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }
        
        return parameters;
    }
    /**
     * Connect, delegate, then always close; a failing close never overrides an earlier exception.
     */
    @Override
    protected void handleIE_Close_Resource_OrderENTRY(EventWrapper event,
    IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
        boolean completed = false;
        try {
            // Connecting goes through getMonitorPersistentMgr(), while the close in the finally
            // uses the mpm field directly.
            getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
            super.handleIE_Close_Resource_OrderENTRY(event,ret);
            completed = true;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch(NamingException e) {
            throw new OMRuntimeException(e);
        } finally
        {
            try{
              mpm.closeDataSourceConnection();
            }catch(SQLException e) {
              // Dropping the close error after a failed handler keeps the handler's own exception
              // as the one the caller sees.
              if (completed)
                throw new OMRuntimeException(e);
            }
        }
    }
    /**
     * Looks up the same table and key column as the Track queries, using this event's own
     * parameter builder.
     */
    @Override
    protected Collection<Dynamic_Order_Fulfillment> queryIE_Close_Resource_OrderENTRY(EventWrapper event)
      throws OMRuntimeException
    {
        List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();
        StringBuilder query = new StringBuilder ("SELECT ");
        MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        // The READY_FOR_DELETE = 0 condition keeps contexts already marked for deletion out of the
        // result.
        query.append("DYNAMICORDERFULFILLMENTMM"+"."+"MCT_DYNMCRDRFLF_20100324113935"+" "+"M1"+" WHERE "+"M1"+"."+"READY_FOR_DELETE"+" = 0"+" AND ("+"M1"+"."+"M_DYNAMIC_ORDRFLFLLMNTNSTNCD"+" = ?)");
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Close_Resource_OrderENTRY", "SQL=" + query);
        }
        // Any OMRuntimeException from the builder leaves this method before the try, so it is not
        // wrapped a second time.
        List<Object> parms = getQueryWhereClauseParametersIE_Close_Resource_OrderENTRY(event);
        try {
            // A finder SQLException becomes OMRuntimeException, and beans already added to the
            // list are discarded with it.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for(MonitorContext mc: existingMCs) {
              Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(getConfig());
                instance.setMonitorPersistentMgr(this.mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
        return instances;
    }
    /**
     * Reads the ECSParentID path from currentEvent exactly like the Track builders, so all these
     * queries match contexts by the same value.
     */
    private List<Object> getQueryWhereClauseParametersIE_Close_Resource_OrderENTRY(EventWrapper event)
    throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        
        XsString xsVal1 =
          XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
        
        if (xsVal1!=null)
        {
          
          // Example: a 257-character ID stops here with StringTooLongException that carries the
          // full text.
          if (xsVal1.toString().length() > 256) {
            throw new StringTooLongException("<non metric>", xsVal1.toString());
          }
          parameters.add(new String(xsVal1.toString()));
        }
        else
        {
          // An absent header value is bound as a VARCHAR-typed SQLNull instead of being left out.
          parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }
        
        return parameters;
    }
    /**
     * Connect, delegate, then always close; a failing close never overrides an earlier exception.
     */
    @Override
    protected void handleIE_Close_Resource_OrderEXIT(EventWrapper event,
    IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
        // Stays false if either the connect or super throws, which silences any close failure in
        // the finally.
        boolean completed = false;
        try {
            getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
            super.handleIE_Close_Resource_OrderEXIT(event,ret);
            completed = true;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch(NamingException e) {
            throw new OMRuntimeException(e);
        } finally
        {
            try{
              mpm.closeDataSourceConnection();
            }catch(SQLException e) {
              // A close failure is thrown only when the handler body finished without an
              // exception.
              if (completed)
                throw new OMRuntimeException(e);
            }
        }
    }
    /**
     * Same lookup as the other query overrides. The finder's result order carries over into the
     * returned list.
     */
    @Override
    protected Collection<Dynamic_Order_Fulfillment> queryIE_Close_Resource_OrderEXIT(EventWrapper event)
      throws OMRuntimeException
    {
        List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();
        StringBuilder query = new StringBuilder ("SELECT ");
        MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        // The key column is compared to a single bound value, and contexts marked for deletion are
        // filtered out in SQL.
        query.append("DYNAMICORDERFULFILLMENTMM"+"."+"MCT_DYNMCRDRFLF_20100324113935"+" "+"M1"+" WHERE "+"M1"+"."+"READY_FOR_DELETE"+" = 0"+" AND ("+"M1"+"."+"M_DYNAMIC_ORDRFLFLLMNTNSTNCD"+" = ?)");
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Close_Resource_OrderEXIT", "SQL=" + query);
        }
        // The parameters are computed before the finder call, so a too-long ID aborts the lookup
        // with no database round trip.
        List<Object> parms = getQueryWhereClauseParametersIE_Close_Resource_OrderEXIT(event);
        try {
            // Each returned MonitorContext becomes one bean; an empty result gives an empty list,
            // not null.
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            for(MonitorContext mc: existingMCs) {
              // Every bean gets its own configuration object from getConfig() but the same shared
              // mpm.
              Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(getConfig());
                instance.setMonitorPersistentMgr(this.mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
        return instances;
    }
    /**
     * Produces exactly one bind value: the header text, or a typed null when it is absent.
     */
    private List<Object> getQueryWhereClauseParametersIE_Close_Resource_OrderEXIT(EventWrapper event)
    throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        
        XsString xsVal1 =
          XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
        
        if (xsVal1!=null)
        {
          
          // The limit is inclusive: 256 characters are accepted and 257 are rejected.
          if (xsVal1.toString().length() > 256) {
            throw new StringTooLongException("<non metric>", xsVal1.toString());
          }
          parameters.add(new String(xsVal1.toString()));
        }
        else
        {
          // A null value is typed as VARCHAR so the placeholder is bound with a type.
          parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }
        
        return parameters;
    }
    /**
     * Connect, delegate, then always close; a failing close never overrides an earlier exception.
     */
    @Override
    protected void handleIE_Decompose_SupplierPartner_OrdersENTRY(EventWrapper event,
    IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
        // Tracks whether super completed normally, so the finally knows whether to rethrow a close
        // failure.
        boolean completed = false;
        try {
            // Both the connect and the delegation sit in the same try, so the finally also runs
            // when connecting fails.
            getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
            super.handleIE_Decompose_SupplierPartner_OrdersENTRY(event,ret);
            completed = true;
        } catch (SQLException e) {
            // Database failures while connecting or handling reach the caller as
            // OMRuntimeException.
            throw new OMRuntimeException(e);
        } catch(NamingException e) {
            throw new OMRuntimeException(e);
        } finally
        {
            try{
              mpm.closeDataSourceConnection();
            }catch(SQLException e) {
              // When the handler already failed, this close error is not thrown and its details
              // are not logged.
              if (completed)
                throw new OMRuntimeException(e);
            }
        }
    }
    /**
     * Builds the same filtered SELECT as the other query overrides, with this event's name used in
     * the FINER log entry.
     */
    @Override
    protected Collection<Dynamic_Order_Fulfillment> queryIE_Decompose_SupplierPartner_OrdersENTRY(EventWrapper event)
      throws OMRuntimeException
    {
        List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();
        StringBuilder query = new StringBuilder ("SELECT ");
        MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
        query.append(template.getSelectList("M1"));
        query.append(" FROM ");
        // The only placeholder here is the key comparison; READY_FOR_DELETE is fixed at 0 in the
        // text.
        query.append("DYNAMICORDERFULFILLMENTMM"+"."+"MCT_DYNMCRDRFLF_20100324113935"+" "+"M1"+" WHERE "+"M1"+"."+"READY_FOR_DELETE"+" = 0"+" AND ("+"M1"+"."+"M_DYNAMIC_ORDRFLFLLMNTNSTNCD"+" = ?)");
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Decompose_SupplierPartner_OrdersENTRY", "SQL=" + query);
        }
        // The builder reads the ECSParentID path from currentEvent, not from the event argument.
        List<Object> parms = getQueryWhereClauseParametersIE_Decompose_SupplierPartner_OrdersENTRY(event);
        try {
            List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);
            // Beans are created only for contexts the finder returned, and each one keeps this
            // instance's mpm.
            for(MonitorContext mc: existingMCs) {
              Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(getConfig());
                instance.setMonitorPersistentMgr(this.mpm);
                instance.setMonitoringContext(mc);
                instances.add(instance);
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
        return instances;
    }
    /**
     * Same one-value bind list as the other builders, with the same 256-character check.
     */
    private List<Object> getQueryWhereClauseParametersIE_Decompose_SupplierPartner_OrdersENTRY(EventWrapper event)
    throws OMRuntimeException {
        List<Object> parameters = new ArrayList<Object>();
        
        XsString xsVal1 =
          XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
        
        if (xsVal1!=null)
        {
          
          // The over-long text goes into the exception together with the "<non metric>" label.
          if (xsVal1.toString().length() > 256) {
            throw new StringTooLongException("<non metric>", xsVal1.toString());
          }
          parameters.add(new String(xsVal1.toString()));
        }
        else
        {
          // With no header value, the query still runs, using a typed null as its parameter.
          parameters.add(new SQLNull(java.sql.Types.VARCHAR));
        }
        
        return parameters;
    }
    /**
     * Connect, delegate, then always close; a failing close never overrides an earlier exception.
     */
    @Override
    protected void handleIE_Decompose_SupplierPartner_OrdersEXIT(EventWrapper event,
    IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
        // The flag is false until super returns normally, which limits close failures to surfacing
        // only after success.
        boolean completed = false;
        try {
            // The data source name is the same one every handler here uses, so all of them work
            // against one schema.
            getMonitorPersistentMgr().connectToDataSource("DYNAMICORDERFULFILLMENTMM");
            super.handleIE_Decompose_SupplierPartner_OrdersEXIT(event,ret);
            completed = true;
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        } catch(NamingException e) {
            // A naming lookup failure during connect is wrapped the same way as a SQLException.
            throw new OMRuntimeException(e);
        } finally
        {
            try{
              mpm.closeDataSourceConnection();
            }catch(SQLException e) {
              // Rethrows the close failure only after a completed handler; otherwise the handler's
              // exception propagates unchanged.
              if (completed)
                throw new OMRuntimeException(e);
            }
        }
    }
}
