package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryInitiateMortgageRefinancingSubProcess;
import com.ibm.wbimonitor.mc.BaseInitiateMortgageRefinancingSubProcess;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

public class EventEntryInitiateMortgageRefinancingSubProcess
      extends BaseEventEntryInitiateMortgageRefinancingSubProcess {
   
   
   public static int counter = 1;
   
   /**
    * Each instance takes the current value of counter and then increments it, so the first
    * instance gets 1, the second 2, and so on. The resulting entryCount tells instances apart in
    * the log.
    */
   private int entryCount = counter++;
   /**
    * The entry count is appended after a colon, so log records from two instances carry different
    * source-class names, for example ending in ":1" and ":2".
    */
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.persistence.EventEntryInitiateMortgageRefinancingSubProcess:" + entryCount;
   private static java.util.logging.Logger logger = Logger.getLogger(
         "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.persistence.EventEntryInitiateMortgageRefinancingSubProcess", 
         "com.ibm.wbimonitor.server.common.runtimeMessages");
   /**
    * These digits are the same as the suffix of the MC table name used in the queries and the
    * timestamp in the logger name. Change them together.
    */
   public static final long VERSION = 20091030113852L;
   /**
    * This is created lazily by getMonitorPersistentMgr() and then shared by every method of this
    * instance. The query methods read the field directly, so it stays null until one of the
    * handle, create or correlate methods has called getMonitorPersistentMgr().
    */
   private MonitorPersistentManager mpm = null;
   
   @Override
   protected List<Long> correlateTransferEventToInstances(
         FragmentEntry fragmentEntry) throws OMRuntimeException {
      
      // An event whose key matches no MC yields this empty list rather than null.
      List<Long> ret = new ArrayList<Long>();
      
      boolean completed = false;
      try {
         
         /////////////////////////////////////
         // Get the {@link MonitorPersistentManager}
         /////////////////////////////////////
         MonitorPersistentManager mpm = getMonitorPersistentMgr();
         
         ////////////////////////////////////
         /// Connect to the datasource
         ////////////////////////////////////
         mpm.connectToDataSource("MortgageRefinancingMM");
         
         // The bean template, to be used for persistence operations.
         MonitorContext mcTemplate = BeanInitiateMortgageRefinancingSubProcess.getMonitorContextTemplate();

         // The column(s) that hold the correlation key values
         String keyCol = "M_NTTMRTGGRFNNCNGSBPRCSSNSTN";


         /////////////////////////////////////////
         /// Get the correlation key values from the event
         /////////////////////////////////////////
         String processInstanceID = (String) fragmentEntry
               .getCachedEventWrapper()
               .getScalarValueOf(
                     "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                        "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                     String.class);


         /////////////////////////////////////
         /// Construct the where clause
         /////////////////////////////////////
         String where
            = new StringBuilder("(").append(keyCol).append("=?)").toString();

         // Find at most 1000 MCs matching the correlation key values.
         List<MonitorContext> matchingMCs
            = mpm.findLimitedMonitorContext(mcTemplate, where, 
                  Arrays.asList(processInstanceID), 1000L);


         /////////////////////////////////////////
         // Collect the ids of the matching MCs.
         /////////////////////////////////////////
         for (MonitorContext mc : matchingMCs) {
            // At most 1000 ids come back, because the lookup above is limited to 1000 MCs. Any
            // further matches are not seen.
            ret.add( mc.getMciId() );
         }
         completed = true;

      }
      catch (SQLException e) {
         throw new OMRuntimeException(e);
      }
      /////////////////////////////////////////////////////////////////////////    
      // Catch a NamingException,which occurs if getMonitorPersistentMgr()
      // cannot look up the datasource
      /////////////////////////////////////////////////////////////////////////    
      catch (NamingException e) {
         throw new OMRuntimeException(e);
      }
      // Always close the datasource connection
      finally {
         try {
            // This closes through the field, which is the same object that
            // getMonitorPersistentMgr() returned to the local variable in the try. The connection
            // opened above is therefore the one closed here. An SQLException thrown while closing
            // is thrown only after the try block completed, never in place of its exception.
            mpm.closeDataSourceConnection();
         } catch (SQLException e) {
            if (completed)
               throw new OMRuntimeException(e);
         }
      }
      
      // This is reached only if both the lookup and the close succeeded.
      return ret;
   }
   
   @Override
   protected List<Long> correlateTransferEventToTransferredInstances(
         FragmentEntry fragmentEntry) throws OMRuntimeException {
      
      // Same steps as correlateTransferEventToInstances, except that the where clause also
      // requires TRANSFER_SOURCE to be non-null.
      List<Long> ret = new ArrayList<Long>();
      
      boolean completed = false;
      try {
         
         /////////////////////////////////////
         // Get the {@link MonitorPersistentManager}
         /////////////////////////////////////
         MonitorPersistentManager mpm = getMonitorPersistentMgr();
         
         ////////////////////////////////////
         /// Connect to the datasource
         ////////////////////////////////////
         mpm.connectToDataSource("MortgageRefinancingMM");
         
         // The bean template, to be used for persistence operations.
         MonitorContext mcTemplate = BeanInitiateMortgageRefinancingSubProcess.getMonitorContextTemplate();

         // The column(s) that hold the correlation key values
         String keyCol = "M_NTTMRTGGRFNNCNGSBPRCSSNSTN";


         /////////////////////////////////////////
         /// Get the correlation key values from the event
         /////////////////////////////////////////
         String processInstanceID = (String) fragmentEntry
               .getCachedEventWrapper()
               .getScalarValueOf(
                     "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                        "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                     String.class);


         /////////////////////////////////////
         /// Construct the where clause
         /////////////////////////////////////

         // Only MCs whose TRANSFER_SOURCE column has been set are matched.
         String where
            = new StringBuilder("(").append(keyCol).append("=?)")
                  .append(" and (TRANSFER_SOURCE is not null)").toString();

         // Find at most 1000 MCs matching the correlation key values.
         List<MonitorContext> matchingMCs
            = mpm.findLimitedMonitorContext(mcTemplate, where, 
                  Arrays.asList(processInstanceID), 1000L);


         /////////////////////////////////////////
         // Collect the ids of the matching MCs.
         /////////////////////////////////////////
         for (MonitorContext mc : matchingMCs) {
            ret.add( mc.getMciId() );
         }
         completed = true;

      }
      catch (SQLException e) {
         throw new OMRuntimeException(e);
      }
      /////////////////////////////////////////////////////////////////////////    
      // Catch a NamingException,which occurs if getMonitorPersistentMgr()
      // cannot look up the datasource
      /////////////////////////////////////////////////////////////////////////    
      catch (NamingException e) {
         throw new OMRuntimeException(e);
      }
      // Always close the datasource connection
      finally {
         try {
            // The same close rule applies here: a failure on close never replaces an exception thrown
            // in the try.
            mpm.closeDataSourceConnection();
         } catch (SQLException e) {
            if (completed)
               throw new OMRuntimeException(e);
         }
      }
      
      return ret;
   }
    
    private MonitorPersistentManager getMonitorPersistentMgr()
       throws NamingException {

       // The field is assigned before lookupDataSource() runs. If the lookup throws
       // NamingException, the field still holds the new manager, and later calls return it without
       // looking up again.
       if ( mpm == null ) {
          mpm = new MonitorPersistentManager();
          mpm.lookupDataSource();
          // The version is set only once, when the manager is created. Reused managers keep it.
          mpm.setVersionNumber(VERSION);
       }
       return mpm;
    }
    
    
    /** 
     * <p>Handles the IE <b>Check Document List</b> for the EXIT event,
     * connecting to the datasource around the processing.</p>
     * 
     * @param event The current {@link EventWrapper} instance to be processed
     * @throws OMRuntimeException 
     *
     */	
    @Override
	protected void handleIE_Check_Document_ListEXIT(
 		   EventWrapper event,
 		   IEDefinitionProcessingResult ret)
    throws OMRuntimeException {
       
	   // The connection stays open for the whole of the superclass processing. Query and create
	   // steps that run during that processing use the shared manager without connecting
	   // themselves.
	   boolean completed = false;
	   try {
          
	      // Creates or gets an existing {@link MonitorPersistentManager}.
          // The version number is set on it when it is created.
	      MonitorPersistentManager mpm = getMonitorPersistentMgr();

	      // Now we connect to the database.
	      mpm.connectToDataSource("MORTGAGEREFINANCINGMM");

	      // Process the event fragment
	      super.handleIE_Check_Document_ListEXIT(event, ret);
	      completed = true;
	   }
	   catch (SQLException e) {
          throw new OMRuntimeException(e);
       }
       /////////////////////////////////////////////////////////////////////////    
       // Catch a NamingException,which occurs if getMonitorPersistentMgr()
       // cannot look up the datasource
       /////////////////////////////////////////////////////////////////////////    
       catch (NamingException e) {
          throw new OMRuntimeException(e);
       }
       // Always close the datasource connection
	   finally {
          try {
             // This runs even when the superclass processing throws, so the connection is released
             // either way.
             mpm.closeDataSourceConnection();
          } catch (SQLException e) {
             if (completed)
                throw new OMRuntimeException(e);
          }
       }

    }
    
    /** 
     * <p>Builds a query to retrieve the existing instances of
     * {@link InitiateMortgageRefinancingSubProcess} (as MCs) that
     * are correlated with the current event, and returns them in a list.</p>
     * 
     * @param event The current {@link EventWrapper} instance being processed
     * @throws OMRuntimeException 
     */
    
    @Override
	protected Collection<InitiateMortgageRefinancingSubProcess> queryIE_Check_Document_ListEXIT(
       EventWrapper event)
          throws OMRuntimeException {
       
       // The List for the query results
       List<InitiateMortgageRefinancingSubProcess> instances;
       // This method opens no connection. It relies on the one opened by the handle method on the
       // shared field mpm.
       instances = new ArrayList<InitiateMortgageRefinancingSubProcess>();
       
       // Build the base query: "SELECT <columns> FROM <MC table> M1 WHERE..."
       StringBuilder query = new StringBuilder();
       query.append("SELECT ");
       MonitorContext template = BeanInitiateMortgageRefinancingSubProcess.getMonitorContextTemplate();
       // The select list is built for the alias M1, which must match the alias in the FROM clause
       // below.
       query.append(template.getSelectList("M1"));
       query.append(" FROM ");
       query.append("MORTGAGEREFINANCINGMM.MCT_NTTMRTGGRFN_20091030113852");
       // Rows with READY_FOR_DELETE set are excluded, so MCs marked for deletion never receive
       // this event. The single placeholder is filled from the one parameter built in
       // getQueryWhereClauseParametersIE_Check_Document_ListEXIT.
       query.append(" M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_NTTMRTGGRFNNCNGSBPRCSSNSTN = ?)");
        
       // The check avoids building the SQL text for the log when FINER is off.
       if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Check_Document_ListEXIT", 
              "SQL=" + query);

       // Get the parameter values of the query WHERE clause.
       List<Object> parms = getQueryWhereClauseParametersIE_Check_Document_ListEXIT(event);

       // Call the findMonitorContextByMCView() method on the
       // {@link MonitorPersistentManager} instance
       try {

          // Execute the query and return the results in a list of
          // {@link MonitorContext} instances.
    	  List<MonitorContext> existingMCs
             = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);


          // Wrap each MC in a new instance.
		  for (MonitorContext mc : existingMCs) {
             // Each matching row becomes a fresh bean that shares this class's persistent manager.
             InitiateMortgageRefinancingSubProcess instance = new BeanInitiateMortgageRefinancingSubProcess(getConfig());
	         instance.setMonitorPersistentMgr(mpm);
             instance.setMonitoringContext(mc);
	         instances.add(instance);
          }

       }
       catch (SQLException e) {
          throw new OMRuntimeException(e);
       }

       return instances;

    }
    
    /** 
     * <p>Retrieves the list of parameters for the WHERE clause of the query
     * of correlated instances of {@link InitiateMortgageRefinancingSubProcess}
     * for the EXIT event.</p>
     * 
     * @param event The current {@link EventWrapper} instance being processed
     * @throws OMRuntimeException 
     */
    private List<Object> getQueryWhereClauseParametersIE_Check_Document_ListEXIT(
		   EventWrapper event)
		   throws OMRuntimeException {

       // The value is read from currentEvent, the event held by the superclass. It always produces
       // exactly one parameter, matching the one "?" in the query.
       List<Object> parameters = new ArrayList<Object>();
       
       // ECSParentID
       XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
          (String) currentEvent.getScalarValueOf(
             "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                "MortgageRefinancingMM 2009-10-30T11:38:52Z",
             String.class));

       if (xsVal1 != null) {
          // Values over 256 characters are rejected. A value of exactly 256 characters is
          // accepted.
          if (xsVal1.toString().length() > 256) {
             throw new StringTooLongException(
                "<non metric>", xsVal1.toString());
          }
          parameters.add(new String(xsVal1.toString()));
       } else {
            // A missing ECSParentID binds a typed SQL NULL. In SQL, "column = NULL" is never true,
            // so the query then finds no MCs.
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
       }

       return parameters;
    }
    
    /** 
     * <p>Handles the IE <b>Check Document List</b> for the WI_CREATED event,
     * connecting to the datasource around the processing.</p>
     * 
     * @param event The current {@link EventWrapper} instance to be processed
     * @throws OMRuntimeException 
     *
     */	
    @Override
	protected void handleIE_Check_Document_ListWI_CREATED(
 		   EventWrapper event,
 		   IEDefinitionProcessingResult ret)
    throws OMRuntimeException {
       
	   // The same connect, process and close sequence is used as for the EXIT event.
	   boolean completed = false;
	   try {
          
	      // Creates or gets an existing {@link MonitorPersistentManager}.
          // The version number is set on it when it is created.
	      MonitorPersistentManager mpm = getMonitorPersistentMgr();

	      // Now we connect to the database.
	      mpm.connectToDataSource("MORTGAGEREFINANCINGMM");

	      // Process the event fragment
	      super.handleIE_Check_Document_ListWI_CREATED(event, ret);
	      completed = true;
	   }
	   catch (SQLException e) {
          throw new OMRuntimeException(e);
       }
       /////////////////////////////////////////////////////////////////////////    
       // Catch a NamingException,which occurs if getMonitorPersistentMgr()
       // cannot look up the datasource
       /////////////////////////////////////////////////////////////////////////    
       catch (NamingException e) {
          throw new OMRuntimeException(e);
       }
       // Always close the datasource connection
	   finally {
          try {
             mpm.closeDataSourceConnection();
          } catch (SQLException e) {
             if (completed)
                throw new OMRuntimeException(e);
          }
       }

    }
    
    /** 
     * <p>Builds a query to retrieve the existing instances of
     * {@link InitiateMortgageRefinancingSubProcess} (as MCs) that
     * are correlated with the current event, and returns them in a list.</p>
     * 
     * @param event The current {@link EventWrapper} instance being processed
     * @throws OMRuntimeException 
     */
    
    @Override
	protected Collection<InitiateMortgageRefinancingSubProcess> queryIE_Check_Document_ListWI_CREATED(
       EventWrapper event)
          throws OMRuntimeException {
       
       // The List for the query results
       List<InitiateMortgageRefinancingSubProcess> instances;
       // No connection is opened here. The shared mpm is used as connected by the handle method.
       instances = new ArrayList<InitiateMortgageRefinancingSubProcess>();
       
       // Build the base query: "SELECT <columns> FROM <MC table> M1 WHERE..."
       StringBuilder query = new StringBuilder();
       query.append("SELECT ");
       MonitorContext template = BeanInitiateMortgageRefinancingSubProcess.getMonitorContextTemplate();
       query.append(template.getSelectList("M1"));
       query.append(" FROM ");
       query.append("MORTGAGEREFINANCINGMM.MCT_NTTMRTGGRFN_20091030113852");
       // This has the same filter and placeholder as the EXIT query. The parameter comes from
       // getQueryWhereClauseParametersIE_Check_Document_ListWI_CREATED.
       query.append(" M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_NTTMRTGGRFNNCNGSBPRCSSNSTN = ?)");
        
       if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Check_Document_ListWI_CREATED", 
              "SQL=" + query);

       // Get the parameter values of the query WHERE clause.
       List<Object> parms = getQueryWhereClauseParametersIE_Check_Document_ListWI_CREATED(event);

       // Call the findMonitorContextByMCView() method on the
       // {@link MonitorPersistentManager} instance
       try {

          // Execute the query and return the results in a list of
          // {@link MonitorContext} instances.
    	  List<MonitorContext> existingMCs
             = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);


          // Wrap each MC in a new instance.
		  for (MonitorContext mc : existingMCs) {
             InitiateMortgageRefinancingSubProcess instance = new BeanInitiateMortgageRefinancingSubProcess(getConfig());
	         instance.setMonitorPersistentMgr(mpm);
             instance.setMonitoringContext(mc);
	         instances.add(instance);
          }

       }
       catch (SQLException e) {
          throw new OMRuntimeException(e);
       }

       return instances;

    }
    
    /** 
     * <p>Retrieves the list of parameters for the WHERE clause of the query
     * of correlated instances of {@link InitiateMortgageRefinancingSubProcess}
     * for the WI_CREATED event.</p>
     * 
     * @param event The current {@link EventWrapper} instance being processed
     * @throws OMRuntimeException 
     */
    private List<Object> getQueryWhereClauseParametersIE_Check_Document_ListWI_CREATED(
		   EventWrapper event)
		   throws OMRuntimeException {

       // Exactly one parameter is produced, for the one placeholder. It is read from currentEvent.
       List<Object> parameters = new ArrayList<Object>();
       
       // ECSParentID
       XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
          (String) currentEvent.getScalarValueOf(
             "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                "MortgageRefinancingMM 2009-10-30T11:38:52Z",
             String.class));

       if (xsVal1 != null) {
          // The limit is 256 characters, and longer values throw StringTooLongException.
          if (xsVal1.toString().length() > 256) {
             throw new StringTooLongException(
                "<non metric>", xsVal1.toString());
          }
          parameters.add(new String(xsVal1.toString()));
       } else {
            // A null ECSParentID binds a typed NULL, which matches no rows.
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
       }

       return parameters;
    }
    
    /** 
     * <p>Creates a new {@link InitiateMortgageRefinancingSubProcess} instance for
     * the IE <b>Check Document List</b> on the WI_CREATED event, sets its
     * metric defaults and trigger keys, and adds its monitoring context.</p>
     * 
     * @param event The current {@link EventWrapper} instance being processed
     * @throws Exception 
     */
	@Override
	protected BaseInitiateMortgageRefinancingSubProcess createIE_Check_Document_ListWI_CREATED(
			EventWrapper event)
			throws Exception {
	   
		// Make a new instance of InitiateMortgageRefinancingSubProcess
		InitiateMortgageRefinancingSubProcess instance = new BeanInitiateMortgageRefinancingSubProcess(getConfig());
	   
		// set the monitor persistent manager
		instance.setMonitorPersistentMgr(getMonitorPersistentMgr());
	   
        // Use the event creation time if available, otherwise the current time.
		XsDateTime createTime = null;
		try {
			// Any failure to read or convert the event's creation time falls through to the catch
			// block.
			createTime = new XsDateTime(event.getCreationTime());
		}
		catch (Exception e) {
			// The fallback is the current time, so a new MC always gets a creation timestamp.
			createTime = new XsDateTime();
		}
						      
	    // Set the metric default values.
	    setMetricDefaults(instance);
	   
	    // Trigger keys
	    triggerKeysIE_Check_Document_ListWI_CREATED(instance, event);
	    
	    // Add the MonitoringContext associated with the new instance
	    instance.addMonitoringContext(createTime.getTimestamp(),
	         null, null, false);
	    
	    // Return the newly-created instance
        return instance;				   
	   
	}
    
    /** 
     * <p>Handles the IE <b>Check Document List</b> for the WI_DELETED event,
     * connecting to the datasource around the processing.</p>
     * 
     * @param event The current {@link EventWrapper} instance to be processed
     * @throws OMRuntimeException 
     *
     */	
    @Override
	protected void handleIE_Check_Document_ListWI_DELETED(
 		   EventWrapper event,
 		   IEDefinitionProcessingResult ret)
    throws OMRuntimeException {
       
	   // The same connect, process and close sequence is used as for the EXIT event.
	   boolean completed = false;
	   try {
          
	      // Creates or gets an existing {@link MonitorPersistentManager}.
          // The version number is set on it when it is created.
	      MonitorPersistentManager mpm = getMonitorPersistentMgr();

	      // Now we connect to the database.
	      mpm.connectToDataSource("MORTGAGEREFINANCINGMM");

	      // Process the event fragment
	      super.handleIE_Check_Document_ListWI_DELETED(event, ret);
	      completed = true;
	   }
	   catch (SQLException e) {
          throw new OMRuntimeException(e);
       }
       /////////////////////////////////////////////////////////////////////////    
       // Catch a NamingException,which occurs if getMonitorPersistentMgr()
       // cannot look up the datasource
       /////////////////////////////////////////////////////////////////////////    
       catch (NamingException e) {
          throw new OMRuntimeException(e);
       }
       // Always close the datasource connection
	   finally {
          try {
             mpm.closeDataSourceConnection();
          } catch (SQLException e) {
             if (completed)
                throw new OMRuntimeException(e);
          }
       }

    }
    
    /** 
     * <p>Builds a query to retrieve the existing instances of
     * {@link InitiateMortgageRefinancingSubProcess} (as MCs) that
     * are correlated with the current event, and returns them in a list.</p>
     * 
     * @param event The current {@link EventWrapper} instance being processed
     * @throws OMRuntimeException 
     */
    
    @Override
	protected Collection<InitiateMortgageRefinancingSubProcess> queryIE_Check_Document_ListWI_DELETED(
       EventWrapper event)
          throws OMRuntimeException {
       
       // The List for the query results
       List<InitiateMortgageRefinancingSubProcess> instances;
       // No connection is opened here. The shared mpm is used as connected by the handle method.
       instances = new ArrayList<InitiateMortgageRefinancingSubProcess>();
       
       // Build the base query: "SELECT <columns> FROM <MC table> M1 WHERE..."
       StringBuilder query = new StringBuilder();
       query.append("SELECT ");
       MonitorContext template = BeanInitiateMortgageRefinancingSubProcess.getMonitorContextTemplate();
       query.append(template.getSelectList("M1"));
       query.append(" FROM ");
       query.append("MORTGAGEREFINANCINGMM.MCT_NTTMRTGGRFN_20091030113852");
       // This has the same filter and placeholder as the EXIT query. The parameter comes from
       // getQueryWhereClauseParametersIE_Check_Document_ListWI_DELETED.
       query.append(" M1 WHERE M1.READY_FOR_DELETE = 0 AND (M1.M_NTTMRTGGRFNNCNGSBPRCSSNSTN = ?)");
        
       if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_Check_Document_ListWI_DELETED", 
              "SQL=" + query);

       // Get the parameter values of the query WHERE clause.
       List<Object> parms = getQueryWhereClauseParametersIE_Check_Document_ListWI_DELETED(event);

       // Call the findMonitorContextByMCView() method on the
       // {@link MonitorPersistentManager} instance
       try {

          // Execute the query and return the results in a list of
          // {@link MonitorContext} instances.
    	  List<MonitorContext> existingMCs
             = mpm.findMonitorContextByMCView(template, (short)0, query.toString(), parms);


          // Wrap each MC in a new instance.
		  for (MonitorContext mc : existingMCs) {
             InitiateMortgageRefinancingSubProcess instance = new BeanInitiateMortgageRefinancingSubProcess(getConfig());
	         instance.setMonitorPersistentMgr(mpm);
             instance.setMonitoringContext(mc);
	         instances.add(instance);
          }

       }
       catch (SQLException e) {
          throw new OMRuntimeException(e);
       }

       return instances;

    }
    
    /** 
     * <p>Retrieves the list of parameters for the WHERE clause of the query
     * of correlated instances of {@link InitiateMortgageRefinancingSubProcess}
     * for the WI_DELETED event.</p>
     * 
     * @param event The current {@link EventWrapper} instance being processed
     * @throws OMRuntimeException 
     */
    private List<Object> getQueryWhereClauseParametersIE_Check_Document_ListWI_DELETED(
		   EventWrapper event)
		   throws OMRuntimeException {

       // Exactly one parameter is produced, for the one placeholder. It is read from currentEvent.
       List<Object> parameters = new ArrayList<Object>();
       
       // ECSParentID
       XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull(
          (String) currentEvent.getScalarValueOf(
             "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                "MortgageRefinancingMM 2009-10-30T11:38:52Z",
             String.class));

       if (xsVal1 != null) {
          // The limit is 256 characters, and longer values throw StringTooLongException.
          if (xsVal1.toString().length() > 256) {
             throw new StringTooLongException(
                "<non metric>", xsVal1.toString());
          }
          parameters.add(new String(xsVal1.toString()));
       } else {
            // A null ECSParentID binds a typed NULL, which matches no rows.
            parameters.add(new SQLNull(java.sql.Types.VARCHAR));
       }

       return parameters;
    }
        
}
