/*
 * Overrides event-entry hooks of the order fulfillment monitoring model so that lookups and
 * handling run against its database. Each query method builds one SQL statement over the
 * monitoring context table and binds a single parameter taken from the ECS parent id in the
 * current event's header. It then wraps every matching row in a new bean that is given the
 * persistence manager held in mpm. Each handler method connects to the model's data source,
 * delegates the processing to the superclass, and closes the connection in a finally block. A
 * completed flag decides whether a close failure is reported, and SQL and naming failures are
 * rethrown as OMRuntimeException.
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

/**
 * Query and event-handler methods for the order fulfillment entry points.
 * Each handler opens and closes the data source around the base call, and
 * each query builds its SQL and where-clause parameters from the current event.
 */
public class EventEntryDynamic_Order_Fulfillment extends BaseEventEntryDynamic_Order_Fulfillment
{
   // -------------------------------------------------------------------------
   // Fields
   // -------------------------------------------------------------------------

   /** Logger name for this instance */
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.persistence.EventEntryDynamic_Order_Fulfillment:" + entryCount;
   /**
    * Shared by all instances, with the second argument naming the resource bundle for runtime
    * messages. The per-instance LOGGER_NAME is passed only as the source class in logp calls, so
    * each trace line carries that instance's entryCount suffix.
    */
   private static Logger logger =
      Logger.getLogger(      "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.persistence.EventEntryDynamic_Order_Fulfillment",
         "com.ibm.wbimonitor.server.common.runtimeMessages");

   /** Persistence manager used for the queries and the data source connection. */
   private MonitorPersistentManager mpm = null;

   // -------------------------------------------------------------------------
   // MethodsImplemented
   // -------------------------------------------------------------------------

   /**
    * Finds the monitoring contexts whose instance id matches the ECS parent id of the current event.
    */
   @Override
   protected Collection<Dynamic_Order_Fulfillment> queryIE_Initiate_Commercial_FeasibilityEXIT(final EventWrapper event)
      throws OMRuntimeException
   {
      // Holds one bean per matching row. When nothing matches it is returned empty, not null.
      final List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();

      // The statement is assembled at run time because the column list comes from the template,
      // not from a fixed string.
      final StringBuilder query = new StringBuilder();
      final List<Object> parms;
      query.append("SELECT ");
      // The same template object is passed to findMonitorContextByMCView below, so the columns
      // selected here and the lookup stay consistent.
      final MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
      // The alias M1 given here must match the M1 used in the FROM and WHERE parts appended next.
      query.append(template.getSelectList("M1"));
      query.append(" FROM ");
      // Keeps only rows whose READY_FOR_DELETE flag is 0. The single ? placeholder is bound from
      // the one-element list built by the parameter method.
      query.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935 M1 WHERE " + 
                   "M1.READY_FOR_DELETE = 0 AND " + 
                   "(M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");

      // The guard means the SQL text is only concatenated into a message when FINER tracing is
      // enabled.
      if ( logger.isLoggable(WsLevel.FINER) )
         logger.logp(WsLevel.FINER, LOGGER_NAME,"queryIE_Initiate_Commercial_FeasibilityEXIT",
                     "SQL=" + query);

      // Set the query parameters
      parms = this.getQueryWhereClauseParametersIE_Initiate_Commercial_FeasibilityEXIT(event);

      // The parameters were built before this try, so a StringTooLongException from them passes
      // through unchanged; only the lookup's SQLException is wrapped.
      try
      {
         // The statement text and its parameter list go together: one ? and one list entry.
         final List<MonitorContext> existingMCs =
            mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);

         // Each returned monitoring context becomes its own bean, so no two results share a
         // context.
         for ( MonitorContext aMC : existingMCs )
         {
            // Built from this entry's configuration. All results receive the same mpm reference as
            // the query used.
            final Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(this.getConfig());
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(aMC);
            instances.add(instance);
         }
         // Rows come back in whatever order the lookup returns them, since the statement has no
         // ORDER BY.
         return instances;
      }
      catch ( SQLException sqle )
      {
         // Lets callers handle a single exception type for lookup failures, the one this method
         // declares.
         throw new OMRuntimeException(sqle);
      }
   }

   /**
    * Builds the where clause parameters for the query from the ECS parent id of the current event.
    */
   private List<Object> getQueryWhereClauseParametersIE_Initiate_Commercial_FeasibilityEXIT(final EventWrapper event) throws OMRuntimeException
   {
      // Always receives exactly one element, matching the one placeholder in the query. Adding a
      // placeholder would need a second entry in the same position order.
      final List<Object> parameters = new ArrayList<Object>();
      
      XsString xsVal1;


      // The ECS parent id is read from the header data of currentEvent and converted to XsString.
      // The null check below covers the case where this conversion yields null.
      xsVal1 =
         XPathFunctionsAndOperators.xsString_PreservingNull((String)
            currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                                          "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
                                          java.lang.String.class));

      // The non-null branch binds the id as text; the other branch binds a typed NULL so the list
      // length never changes.
      if ( xsVal1 != null )
      {
         // The limit is inclusive. A 256-character id is accepted, while a 257-character id
         // throws.
         if ( xsVal1.toString().length() > 256 )
         {
            // Thrown before any SQL runs, so an over-long id never reaches the database.
            throw new StringTooLongException("<non metric>", xsVal1.toString());
         }

         // Bound as a plain String for the VARCHAR column comparison.
         parameters.add(new String(xsVal1.toString()));
      }
      else
      {
         // A typed NULL keeps the parameter count equal to the placeholder count. Under standard
         // SQL an equality with NULL is never true, so a missing id is expected to match no
         // context.
         parameters.add(new SQLNull(java.sql.Types.VARCHAR));
      }


      return parameters;
   }

   /**
    * Handles the event with the data source connected, closing the connection afterwards.
    */
   @Override
   protected void handleIE_Finalize_Customer_NegotiationENTRY(final EventWrapper event,
                                                              IEDefinitionProcessingResult  ret)
      throws OMRuntimeException
   {
      // Set only after the superclass handler returns normally. The finally block reads it to
      // decide whether a close failure should be reported.
      boolean completed = false;
      try
      {
         // The inner try converts the checked SQL and naming failures. The outer try/finally makes
         // the close run for those and for any runtime exception alike.
         try
         {
            final MonitorPersistentManager mpmgr = getMonitorPersistentMgr();

            // Connect to the model's data source before handling the event
            mpmgr.connectToDataSource("DYNAMICORDERFULFILLMENTMM");

            // Delegates the event processing, with ret passed through, while the connection opened
            // above is available.
            super.handleIE_Finalize_Customer_NegotiationENTRY(event, ret);
            // Not reached if connecting or the superclass throws, which leaves completed false.
            completed = true;
         }
         catch ( SQLException sqle )
         {
            // SQLException from connecting or handling is rethrown as the exception type this
            // method declares.
            throw new OMRuntimeException(sqle);
         }
         catch ( NamingException ne )
         {
            // Only the calls inside this try can raise NamingException here. It is wrapped the
            // same way as SQLException.
            throw new OMRuntimeException(ne);
         }
      }
      finally
      {
         try
         {
            // This finally block runs whether the handler returned or threw, so a close follows
            // every connect attempt, including one that failed. An SQLException from the close is
            // wrapped and thrown only after the try block completed, never in place of its exception.
            mpm.closeDataSourceConnection();
         }
         catch ( SQLException sqle )
         {
            // Example: if the superclass throws, completed stays false, so the close error is
            // dropped and the superclass's exception reaches the caller.
            if (completed)
               throw new OMRuntimeException(sqle);
         }
      }
   }

   /**
    * Finds the monitoring contexts whose instance id matches the ECS parent id of the current event.
    */
   @Override
   protected Collection<Dynamic_Order_Fulfillment> queryIE_Finalize_Customer_NegotiationENTRY(final EventWrapper event)
      throws OMRuntimeException
   {
      // Returned empty rather than null when no undeleted context has the event's ECS parent id.
      final List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();

      final StringBuilder query = new StringBuilder();
      final List<Object> parms;
      query.append("SELECT ");
      final MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
      query.append(template.getSelectList("M1"));
      query.append(" FROM ");
      // The WHERE text is identical to the other query methods here: undeleted rows only, keyed on
      // one bound value.
      query.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935 M1 WHERE " + 
                   "M1.READY_FOR_DELETE = 0 AND " + 
                   "(M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");

      // The method name passed to logp lets the trace line show which entry point issued the SQL.
      if ( logger.isLoggable(WsLevel.FINER) )
         logger.logp(WsLevel.FINER, LOGGER_NAME,"queryIE_Finalize_Customer_NegotiationENTRY",
                     "SQL=" + query);

      // Set the query parameters
      parms = this.getQueryWhereClauseParametersIE_Finalize_Customer_NegotiationENTRY(event);

      // The parameter builder runs outside this try, so its exceptions are not wrapped here.
      try
      {
         final List<MonitorContext> existingMCs =
            mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);

         for ( MonitorContext aMC : existingMCs )
         {
            // A new bean per row, built from this entry's configuration and given the shared mpm.
            final Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(this.getConfig());
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(aMC);
            instances.add(instance);
         }
         return instances;
      }
      catch ( SQLException sqle )
      {
         // Converts the checked SQLException into the runtime type the override declares.
         throw new OMRuntimeException(sqle);
      }
   }

   /**
    * Builds the where clause parameters for the query from the ECS parent id of the current event.
    */
   private List<Object> getQueryWhereClauseParametersIE_Finalize_Customer_NegotiationENTRY(final EventWrapper event) throws OMRuntimeException
   {
      // Holds exactly one value, in the same position as the single ? in the query.
      final List<Object> parameters = new ArrayList<Object>();
      
      XsString xsVal1;


      // Extracted from currentEvent's header data rather than from a model metric.
      xsVal1 =
         XPathFunctionsAndOperators.xsString_PreservingNull((String)
            currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                                          "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
                                          java.lang.String.class));

      if ( xsVal1 != null )
      {
         // Ids of up to 256 characters pass, and 257 or more throw before the query runs.
         if ( xsVal1.toString().length() > 256 )
         {
            throw new StringTooLongException("<non metric>", xsVal1.toString());
         }

         parameters.add(new String(xsVal1.toString()));
      }
      else
      {
         // Keeps the parameter list the same length when the id is absent.
         parameters.add(new SQLNull(java.sql.Types.VARCHAR));
      }


      return parameters;
   }

   /**
    * Handles the event with the data source connected, closing the connection afterwards.
    */
   @Override
   protected void handleIE_Finalize_Customer_NegotiationEXIT(final EventWrapper event,
                                                             IEDefinitionProcessingResult  ret)
      throws OMRuntimeException
   {
      // Stays false unless the superclass handler returns, so a close failure is reported only
      // after a successful run.
      boolean completed = false;
      try
      {
         // Both checked exceptions caught below can only come from the connect and handle calls in
         // this block.
         try
         {
            final MonitorPersistentManager mpmgr = getMonitorPersistentMgr();

            // Connect to the model's data source before handling the event
            mpmgr.connectToDataSource("DYNAMICORDERFULFILLMENTMM");

            // The connection is open for the whole superclass call and is closed only afterwards.
            super.handleIE_Finalize_Customer_NegotiationEXIT(event, ret);
            completed = true;
         }
         catch ( SQLException sqle )
         {
            throw new OMRuntimeException(sqle);
         }
         catch ( NamingException ne )
         {
            throw new OMRuntimeException(ne);
         }
      }
      finally
      {
         try
         {
            // This runs after every connect attempt. Its own SQLException never replaces an exception
            // from the handler.
            mpm.closeDataSourceConnection();
         }
         catch ( SQLException sqle )
         {
            // When completed is false, an earlier exception is already in flight, and rethrowing
            // here would hide it.
            if (completed)
               throw new OMRuntimeException(sqle);
         }
      }
   }

   /**
    * Finds the monitoring contexts whose instance id matches the ECS parent id of the current event.
    */
   @Override
   protected Collection<Dynamic_Order_Fulfillment> queryIE_Finalize_Customer_NegotiationEXIT(final EventWrapper event)
      throws OMRuntimeException
   {
      // One entry per undeleted monitoring context whose key matches the event's ECS parent id, or
      // none at all.
      final List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();

      final StringBuilder query = new StringBuilder();
      final List<Object> parms;
      query.append("SELECT ");
      final MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
      query.append(template.getSelectList("M1"));
      query.append(" FROM ");
      // Rows flagged for deletion are excluded, so a context pending removal is never handed back
      // to the event handling.
      query.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935 M1 WHERE " + 
                   "M1.READY_FOR_DELETE = 0 AND " + 
                   "(M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");

      // Tracing shows the exact SQL string but not the bound parameter value.
      if ( logger.isLoggable(WsLevel.FINER) )
         logger.logp(WsLevel.FINER, LOGGER_NAME,"queryIE_Finalize_Customer_NegotiationEXIT",
                     "SQL=" + query);

      // Set the query parameters
      parms = this.getQueryWhereClauseParametersIE_Finalize_Customer_NegotiationEXIT(event);

      // Only the lookup is inside this try, so only its SQLException becomes an
      // OMRuntimeException.
      try
      {
         final List<MonitorContext> existingMCs =
            mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);

         for ( MonitorContext aMC : existingMCs )
         {
            // Each bean wraps one row, and all of them share this entry's persistence manager.
            final Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(this.getConfig());
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(aMC);
            instances.add(instance);
         }
         return instances;
      }
      catch ( SQLException sqle )
      {
         throw new OMRuntimeException(sqle);
      }
   }

   /**
    * Builds the where clause parameters for the query from the ECS parent id of the current event.
    */
   private List<Object> getQueryWhereClauseParametersIE_Finalize_Customer_NegotiationEXIT(final EventWrapper event) throws OMRuntimeException
   {
      // Built fresh on each call, so parameters from one event never leak into the next query.
      final List<Object> parameters = new ArrayList<Object>();
      
      XsString xsVal1;


      // A null result is possible here and is handled below rather than passed to the length
      // check.
      xsVal1 =
         XPathFunctionsAndOperators.xsString_PreservingNull((String)
            currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                                          "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
                                          java.lang.String.class));

      if ( xsVal1 != null )
      {
         // Strictly greater than 256, so exactly 256 characters is still valid.
         if ( xsVal1.toString().length() > 256 )
         {
            throw new StringTooLongException("<non metric>", xsVal1.toString());
         }

         parameters.add(new String(xsVal1.toString()));
      }
      else
      {
         // A VARCHAR-typed NULL is used so the parameter type still matches the compared column.
         parameters.add(new SQLNull(java.sql.Types.VARCHAR));
      }


      return parameters;
   }

   /**
    * Handles the event with the data source connected, closing the connection afterwards.
    */
   @Override
   protected void handleIE_Reservations_Before_SubmissionENTRY(final EventWrapper event,
                                                               IEDefinitionProcessingResult  ret)
      throws OMRuntimeException
   {
      // Guards the close error below, which surfaces only if the handler completed.
      boolean completed = false;
      try
      {
         // Connect and handle share one try so a failure in either is wrapped and still followed
         // by the close.
         try
         {
            final MonitorPersistentManager mpmgr = getMonitorPersistentMgr();

            // Connect to the model's data source before handling the event
            mpmgr.connectToDataSource("DYNAMICORDERFULFILLMENTMM");

            // Runs only after the connection succeeds, because a connect failure jumps to the
            // catch blocks.
            super.handleIE_Reservations_Before_SubmissionENTRY(event, ret);
            completed = true;
         }
         catch ( SQLException sqle )
         {
            throw new OMRuntimeException(sqle);
         }
         catch ( NamingException ne )
         {
            throw new OMRuntimeException(ne);
         }
      }
      finally
      {
         try
         {
            // Runs on every exit from the try, so the connection is released even when connecting
            // or handling fails.
            mpm.closeDataSourceConnection();
         }
         catch ( SQLException sqle )
         {
            // A close failure after a failed handler is ignored, so the handler's own exception is
            // the one the caller sees.
            if (completed)
               throw new OMRuntimeException(sqle);
         }
      }
   }

   /**
    * Finds the monitoring contexts whose instance id matches the ECS parent id of the current event.
    */
   @Override
   protected Collection<Dynamic_Order_Fulfillment> queryIE_Reservations_Before_SubmissionENTRY(final EventWrapper event)
      throws OMRuntimeException
   {
      // Empty when the id matches nothing, and callers receive that empty list rather than null.
      final List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();

      final StringBuilder query = new StringBuilder();
      final List<Object> parms;
      query.append("SELECT ");
      final MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
      query.append(template.getSelectList("M1"));
      query.append(" FROM ");
      // Both filters must hold: the context is not marked for deletion, and its key equals the
      // bound id.
      query.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935 M1 WHERE " + 
                   "M1.READY_FOR_DELETE = 0 AND " + 
                   "(M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");

      if ( logger.isLoggable(WsLevel.FINER) )
         logger.logp(WsLevel.FINER, LOGGER_NAME,"queryIE_Reservations_Before_SubmissionENTRY",
                     "SQL=" + query);

      // Set the query parameters
      parms = this.getQueryWhereClauseParametersIE_Reservations_Before_SubmissionENTRY(event);

      // The query text and its one parameter are both ready before the database is touched.
      try
      {
         final List<MonitorContext> existingMCs =
            mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);

         for ( MonitorContext aMC : existingMCs )
         {
            // Each result gets a separate bean with its own monitoring context but the same mpm.
            final Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(this.getConfig());
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(aMC);
            instances.add(instance);
         }
         return instances;
      }
      catch ( SQLException sqle )
      {
         throw new OMRuntimeException(sqle);
      }
   }

   /**
    * Builds the where clause parameters for the query from the ECS parent id of the current event.
    */
   private List<Object> getQueryWhereClauseParametersIE_Reservations_Before_SubmissionENTRY(final EventWrapper event) throws OMRuntimeException
   {
      // Always exactly one entry long, whether the id is present or not.
      final List<Object> parameters = new ArrayList<Object>();
      
      XsString xsVal1;


      // The value is taken from the event header's ECS parent id field of currentEvent.
      xsVal1 =
         XPathFunctionsAndOperators.xsString_PreservingNull((String)
            currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                                          "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
                                          java.lang.String.class));

      if ( xsVal1 != null )
      {
         // Example: a 300-character id fails this test and throws, while a 40-character id is
         // added as is.
         if ( xsVal1.toString().length() > 256 )
         {
            throw new StringTooLongException("<non metric>", xsVal1.toString());
         }

         parameters.add(new String(xsVal1.toString()));
      }
      else
      {
         // Standing in for a missing id keeps the single placeholder bound.
         parameters.add(new SQLNull(java.sql.Types.VARCHAR));
      }


      return parameters;
   }

   /**
    * Handles the event with the data source connected, closing the connection afterwards.
    */
   @Override
   protected void handleIE_Reservations_Before_SubmissionEXIT(final EventWrapper event,
                                                              IEDefinitionProcessingResult  ret)
      throws OMRuntimeException
   {
      // Flips to true only when the superclass call returns without throwing.
      boolean completed = false;
      try
      {
         try
         {
            final MonitorPersistentManager mpmgr = getMonitorPersistentMgr();

            // Connect to the model's data source before handling the event
            mpmgr.connectToDataSource("DYNAMICORDERFULFILLMENTMM");

            // Delegates the handling while the model's data source is connected.
            super.handleIE_Reservations_Before_SubmissionEXIT(event, ret);
            completed = true;
         }
         catch ( SQLException sqle )
         {
            throw new OMRuntimeException(sqle);
         }
         catch ( NamingException ne )
         {
            throw new OMRuntimeException(ne);
         }
      }
      finally
      {
         try
         {
            // This runs on every path out of the try block. An SQLException here never replaces an
            // earlier exception.
            mpm.closeDataSourceConnection();
         }
         catch ( SQLException sqle )
         {
            // Reports a close failure only when nothing else has failed, so an earlier error is
            // never masked.
            if (completed)
               throw new OMRuntimeException(sqle);
         }
      }
   }

   /**
    * Finds the monitoring contexts whose instance id matches the ECS parent id of the current event.
    */
   @Override
   protected Collection<Dynamic_Order_Fulfillment> queryIE_Reservations_Before_SubmissionEXIT(final EventWrapper event)
      throws OMRuntimeException
   {
      // One bean per undeleted match, or an empty list when there are none.
      final List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();

      final StringBuilder query = new StringBuilder();
      final List<Object> parms;
      query.append("SELECT ");
      final MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
      query.append(template.getSelectList("M1"));
      query.append(" FROM ");
      query.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935 M1 WHERE " + 
                   "M1.READY_FOR_DELETE = 0 AND " + 
                   "(M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");

      // Logged before the parameters are built, so the SQL is traced even if the id later proves
      // too long.
      if ( logger.isLoggable(WsLevel.FINER) )
         logger.logp(WsLevel.FINER, LOGGER_NAME,"queryIE_Reservations_Before_SubmissionEXIT",
                     "SQL=" + query);

      // Set the query parameters
      parms = this.getQueryWhereClauseParametersIE_Reservations_Before_SubmissionEXIT(event);

      // Lookup failures are wrapped here, while length errors from the parameter builder pass
      // straight through.
      try
      {
         final List<MonitorContext> existingMCs =
            mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);

         for ( MonitorContext aMC : existingMCs )
         {
            // Each bean is bound to one monitoring context and given the shared persistence
            // manager.
            final Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(this.getConfig());
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(aMC);
            instances.add(instance);
         }
         return instances;
      }
      catch ( SQLException sqle )
      {
         throw new OMRuntimeException(sqle);
      }
   }

   /**
    * Builds the where clause parameters for the query from the ECS parent id of the current event.
    */
   private List<Object> getQueryWhereClauseParametersIE_Reservations_Before_SubmissionEXIT(final EventWrapper event) throws OMRuntimeException
   {
      // The position of each entry must follow the order of the placeholders, and there is only
      // one.
      final List<Object> parameters = new ArrayList<Object>();
      
      XsString xsVal1;


      xsVal1 =
         XPathFunctionsAndOperators.xsString_PreservingNull((String)
            currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                                          "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
                                          java.lang.String.class));

      // The present-id branch checks the length and binds text, while the absent-id branch binds a
      // typed NULL.
      if ( xsVal1 != null )
      {
         if ( xsVal1.toString().length() > 256 )
         {
            throw new StringTooLongException("<non metric>", xsVal1.toString());
         }

         parameters.add(new String(xsVal1.toString()));
      }
      else
      {
         // Keeps the parameter count fixed at one for the single placeholder.
         parameters.add(new SQLNull(java.sql.Types.VARCHAR));
      }


      return parameters;
   }

   /**
    * Handles the event with the data source connected, closing the connection afterwards.
    */
   @Override
   protected void handleIE_Issue_Customer_OrdersENTRY(final EventWrapper event,
                                                      IEDefinitionProcessingResult  ret)
      throws OMRuntimeException
   {
      // Read in the finally block: true means the handler succeeded and a close error must be
      // reported.
      boolean completed = false;
      try
      {
         try
         {
            // The connection must be opened before the superclass call, which runs against it.
            final MonitorPersistentManager mpmgr = getMonitorPersistentMgr();

            // Connect to the model's data source before handling the event
            mpmgr.connectToDataSource("DYNAMICORDERFULFILLMENTMM");

            // Any exception here skips setting completed and goes to the matching catch or
            // straight to the finally block.
            super.handleIE_Issue_Customer_OrdersENTRY(event, ret);
            completed = true;
         }
         catch ( SQLException sqle )
         {
            throw new OMRuntimeException(sqle);
         }
         catch ( NamingException ne )
         {
            throw new OMRuntimeException(ne);
         }
      }
      finally
      {
         try
         {
            // This runs whether the handler succeeded or threw. Its own failure never replaces an
            // earlier exception.
            mpm.closeDataSourceConnection();
         }
         catch ( SQLException sqle )
         {
            // If completed is false, this close failure is dropped so the handler's exception
            // reaches the caller instead.
            if (completed)
               throw new OMRuntimeException(sqle);
         }
      }
   }

   /**
    * Finds the monitoring contexts whose instance id matches the ECS parent id of the current event.
    */
   @Override
   protected Collection<Dynamic_Order_Fulfillment> queryIE_Issue_Customer_OrdersENTRY(final EventWrapper event)
      throws OMRuntimeException
   {
      // Filled only inside the try, so it is returned empty when the lookup finds no rows.
      final List<Dynamic_Order_Fulfillment> instances = new ArrayList<Dynamic_Order_Fulfillment>();

      final StringBuilder query = new StringBuilder();
      final List<Object> parms;
      query.append("SELECT ");
      final MonitorContext template = BeanDynamic_Order_Fulfillment.getMonitorContextTemplate();
      query.append(template.getSelectList("M1"));
      query.append(" FROM ");
      // Matches only contexts not marked for deletion whose key equals the single bound value.
      query.append("DYNAMICORDERFULFILLMENTMM.MCT_DYNMCRDRFLF_20100324113935 M1 WHERE " + 
                   "M1.READY_FOR_DELETE = 0 AND " + 
                   "(M1.M_DYNAMIC_ORDRFLFLLMNTNSTNCD = ?)");

      if ( logger.isLoggable(WsLevel.FINER) )
         logger.logp(WsLevel.FINER, LOGGER_NAME,"queryIE_Issue_Customer_OrdersENTRY",
                     "SQL=" + query);

      // Set the query parameters
      parms = this.getQueryWhereClauseParametersIE_Issue_Customer_OrdersENTRY(event);

      try
      {
         // The template supplies the select list used above and is given to the lookup as well.
         final List<MonitorContext> existingMCs =
            mpm.findMonitorContextByMCView(template, (short) 0, query.toString(), parms);

         for ( MonitorContext aMC : existingMCs )
         {
            // A fresh bean for each row keeps each monitoring context in its own instance.
            final Dynamic_Order_Fulfillment instance = new BeanDynamic_Order_Fulfillment(this.getConfig());
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(aMC);
            instances.add(instance);
         }
         return instances;
      }
      catch ( SQLException sqle )
      {
         // Lets callers catch one exception type for database failures during the lookup.
         throw new OMRuntimeException(sqle);
      }
   }

   /**
    * Builds the where clause parameters for the query from the ECS parent id of the current event.
    */
   private List<Object> getQueryWhereClauseParametersIE_Issue_Customer_OrdersENTRY(final EventWrapper event) throws OMRuntimeException
   {
      // One value for the one placeholder, in placeholder order.
      final List<Object> parameters = new ArrayList<Object>();
      
      XsString xsVal1;


      // The key is the ECS parent id from the header of currentEvent, converted while keeping a
      // null as null.
      xsVal1 =
         XPathFunctionsAndOperators.xsString_PreservingNull((String)
            currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                                          "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
                                          java.lang.String.class));

      if ( xsVal1 != null )
      {
         if ( xsVal1.toString().length() > 256 )
         {
            // Stops before querying. For example, a 257-character id raises this exception and no
            // SQL is sent.
            throw new StringTooLongException("<non metric>", xsVal1.toString());
         }

         parameters.add(new String(xsVal1.toString()));
      }
      else
      {
         // The typed NULL keeps the list aligned with the placeholder when the event has no ECS
         // parent id.
         parameters.add(new SQLNull(java.sql.Types.VARCHAR));
      }


      return parameters;
   }

}
