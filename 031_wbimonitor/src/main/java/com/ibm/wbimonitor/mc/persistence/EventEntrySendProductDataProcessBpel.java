/*
 * Wraps the generated base event handlers for the SendProductDataProcessBpel monitoring context
 * with database connection handling, and supplies the lookups that find existing context rows for
 * an incoming event. Each handle method gets the lazily created persistent manager, connects,
 * delegates to the superclass handler and closes the connection in a finally block. Each query
 * method builds one SELECT on the context table and binds one key value read from the event's
 * ECSCurrentID or ECSParentID, then wraps every returned row in a bean. The mpm field is state
 * shared by all methods and every bean. The query methods use it without connecting, so it must
 * already exist and be connected when they run.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntrySendProductDataProcessBpel;
import com.ibm.wbimonitor.mc.BaseSendProductDataProcessBpel;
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
import java.util.List;
import java.util.logging.Logger;

import javax.naming.NamingException;

public class EventEntrySendProductDataProcessBpel extends
		BaseEventEntrySendProductDataProcessBpel {

	/**
	 * Static and shared by all instances: each construction reads the current value and increments
	 * it, so the first object gets 1 and the second gets 2.
	 */
	static public int counter = 1;
	/**
	 * Fixed at construction from counter; it only serves to tell instances apart in the logger
	 * source name.
	 */
	private int entryCount = counter++;
    /**
     * Source name passed to logp, so FINER output from the second instance names the class with
     * ":2" appended.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.persistence.EventEntrySendProductDataProcessBpel" + ":"+entryCount;
    /**
     * One static logger for all instances, bound to the runtimeMessages resource bundle; its name
     * has no instance suffix, so a single level setting governs every instance.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.persistence.EventEntrySendProductDataProcessBpel", 
          "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * The same literal is passed to setVersionNumber when the persistent manager is first created.
	 */
	public static final long VERSION = 20091027201113L;
	/**
	 * Null until getMonitorPersistentMgr first runs; after that the same manager is reused by
	 * every method here and handed to each bean these methods create.
	 */
	private MonitorPersistentManager mpm = null;

   /**
    * Finds the ids of the monitoring contexts whose process instance id matches
    * the current process instance id of the given transfer event.
    * 
    * @param fragmentEntry - the transfer event fragment 
    * @return the ids of the matching monitoring contexts
    * @throws OMRuntimeException 
    */
	@Override
	protected List<Long> correlateTransferEventToInstances(FragmentEntry fragmentEntry) throws OMRuntimeException {
		
          // Collects the MciId of each matching context; stays empty if no row matches.
          List<Long> ret = new ArrayList<Long>();
          // Set only after the lookup succeeds; the finally block reads it to choose whether a
          // close failure is rethrown.
          boolean completed = false;
          try {
             // Going through getMonitorPersistentMgr ensures mpm is non-null before it is used for
             // the lookup and for the close in the finally block.
             getMonitorPersistentMgr().connectToDataSource("ProductDataExchangeMModel");
             MonitorContext mcTemplate = BeanSendProductDataProcessBpel.getMonitorContextTemplate();

             String keyCol = "M_SENDPRODCTDTPRCSSBPLNSTNCD";
             // Reads the ECSCurrentID text of the transfer event from its cached wrapper; the
             // second argument is passed through unchanged.
             String processInstanceID = (String)fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class);
             
             // The value is bound as a parameter instead of being pasted in, giving the fragment
             // "(M_SENDPRODCTDTPRCSSBPLNSTNCD=?)".
             String where = "("+keyCol+"=?)";
             
             // 1000 is passed as the limit argument; only the id of each returned context is kept.
             List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(mcTemplate, where, Arrays.asList(processInstanceID), 1000);
             for (MonitorContext mc : matchingMCs) {
                ret.add(mc.getMciId());
             }        
             // Reached only when the connect, the event read and the lookup all succeeded.
             completed = true;
          } catch (SQLException sqlex) {
             throw new OMRuntimeException(sqlex);
          } catch (NamingException nex) {
             throw new OMRuntimeException(nex);
          } finally {
          	try {
         	  // Runs on every path, including after a SQLException or NamingException has been
         	  // wrapped and thrown.
         	  mpm.closeDataSourceConnection();
          	} catch (SQLException sqlex) {
             // If an exception is already leaving the try block, a close failure is dropped so the
             // caller sees the first error; after success it becomes an OMRuntimeException and ret
             // is not returned.
             if (completed)
                 throw new OMRuntimeException(sqlex);
          	}
          }
          // Reached only if the lookup and the close both succeeded.
          return ret;

	}
	
	
   /**
    * Finds the ids of the already transferred monitoring contexts whose process
    * instance id matches the current process instance id of the given transfer event.
    * 
    * @param fragmentEntry - the transfer event fragment 
    * @return the ids of the matching monitoring contexts
    * @throws OMRuntimeException 
    */
	@Override
	protected List<Long> correlateTransferEventToTransferredInstances(FragmentEntry fragmentEntry) throws OMRuntimeException {
          // Same steps as correlateTransferEventToInstances; only the WHERE clause differs.
          List<Long> ret = new ArrayList<Long>();
             boolean completed = false;
             try {
                getMonitorPersistentMgr().connectToDataSource("ProductDataExchangeMModel");
                MonitorContext mcTemplate = BeanSendProductDataProcessBpel.getMonitorContextTemplate();

                String keyCol = "M_SENDPRODCTDTPRCSSBPLNSTNCD";
                // The same ECSCurrentID path as the other correlation method, so both look for the
                // same key value.
                String processInstanceID = (String)fragmentEntry.getCachedEventWrapper().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class);
                
                // Besides the correlation value, the instance must have a TRANSFER_SOURCE.
                String where = "("+keyCol+"=?) and (TRANSFER_SOURCE is not null)";
                
                // With key "abc", only rows whose key column equals "abc" and whose
                // TRANSFER_SOURCE holds a value are returned.
                List<MonitorContext> matchingMCs = mpm.findLimitedMonitorContext(mcTemplate, where, Arrays.asList(processInstanceID), 1000);
                for (MonitorContext mc : matchingMCs) {
                   ret.add(mc.getMciId());
                }        
                completed = true;
             } catch (SQLException sqlex) {
                throw new OMRuntimeException(sqlex);
             } catch (NamingException nex) {
                throw new OMRuntimeException(nex);
             } finally {
             	try {
            	  // Closed unconditionally; a failure here surfaces only after a successful
            	  // lookup.
            	  mpm.closeDataSourceConnection();
             	} catch (SQLException sqlex) {
                if (completed)
                    throw new OMRuntimeException(sqlex);
             	}
             }
             return ret;		
	}
	
	/**
	 * Creates the manager on first call, looks up its data source and sets its version; later
	 * calls return the same object.
	 */
	private MonitorPersistentManager getMonitorPersistentMgr() throws NamingException {
		if (mpm==null) {
			mpm = new MonitorPersistentManager();
			// Declared to throw NamingException, which the callers wrap in OMRuntimeException.
			mpm.lookupDataSource();
			mpm.setVersionNumber(20091027201113L);
		}
		return mpm;
	}

	/**
	 * Gives the inherited ENTRY handler an open connection for its whole run and closes it
	 * afterwards.
	 */
	@Override
	protected void handleIE_SendProductDataProcessBpelENTRY(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
               boolean completed = false;
               try {
                  // The connection is opened before the superclass handler runs, so query and
                  // create calls made during that handler find mpm created and connected.
                  getMonitorPersistentMgr().connectToDataSource("PRODUCTDATAEXCHANGEMMODEL");
                  // All event processing happens in the superclass; this override adds only
                  // connection handling and exception wrapping.
                  super.handleIE_SendProductDataProcessBpelENTRY(event, ret);
                  completed = true;
                } catch (SQLException sqlex) {
                   throw new OMRuntimeException(sqlex);
                } catch (NamingException nex) {
                   throw new OMRuntimeException(nex);
                } finally {
                	// An SQLException from closing is thrown only after the try block completed, never in
                	// place of an exception already leaving it.
                	try {
               	  mpm.closeDataSourceConnection();
                	} catch (SQLException sqlex) {
                   if (completed)
                       throw new OMRuntimeException(sqlex);
                	}
                }             
	}


	/**
	 * Returns one bean per context row whose key column equals the event's ECSCurrentID; an empty
	 * collection means no row matched.
	 */
	@Override
	protected Collection<SendProductDataProcessBpel> queryIE_SendProductDataProcessBpelENTRY(
			EventWrapper event) throws OMRuntimeException {
                List<SendProductDataProcessBpel> instances = new ArrayList<SendProductDataProcessBpel>();
                // Resulting shape: SELECT <template columns> FROM
                // PRODUCTDATAEXCHANGEMMODEL.MCT_SNDPRDCTDTP_20091027201113 M1 WHERE
                // M1.READY_FOR_DELETE = 0 AND (M1.M_SENDPRODCTDTPRCSSBPLNSTNCD = ?).
                StringBuilder query = new StringBuilder("SELECT ");
                MonitorContext template = BeanSendProductDataProcessBpel.getMonitorContextTemplate();
                // The select list comes from the template and is prefixed for the M1 alias used in
                // the FROM clause.
                query.append(template.getSelectList("M1"));
                query.append(" FROM ");
                query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_SNDPRDCTDTP_20091027201113 M1");
                query.append(" WHERE ");
                // Rows with a nonzero READY_FOR_DELETE are left out; the single ? is filled from
                // the parameter list built below.
                query.append("M1.READY_FOR_DELETE = 0 AND (M1.M_SENDPRODCTDTPRCSSBPLNSTNCD = ?)");

                // The guard skips building the "SQL=" string when FINER is off.
                if (logger.isLoggable(WsLevel.FINER)) {
                   logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_SendProductDataProcessBpelENTRY", "SQL="+query);
                }
                // Exactly one element comes back, matching the one placeholder in the query.
                List<Object> parms = getQueryWhereClauseParametersIE_SendProductDataProcessBpelENTRY(event);               
                
                try {
					// Uses mpm directly instead of getMonitorPersistentMgr, so it relies on mpm
					// already being set; a null mpm would end in a NullPointerException.
					List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(
					      template, (short)0, query.toString(), parms
					);
                 for (MonitorContext mc : existingMCs) {
                    // Each bean shares this class's manager, so its later persistence work goes
                    // through the same connection that the handle methods open and close.
                    SendProductDataProcessBpel instance = new BeanSendProductDataProcessBpel(getConfig());
                    instance.setMonitorPersistentMgr(mpm);               
                    instance.setMonitoringContext(mc);
                    instances.add(instance);
                }
				} catch (SQLException sqlex) {
					throw new OMRuntimeException(sqlex);
				}
                
				return instances;
	
	}

	/**
	 * Builds the bound value for the ENTRY query from the ECSCurrentID of currentEvent.
	 */
	private List<Object> getQueryWhereClauseParametersIE_SendProductDataProcessBpelENTRY(
			EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		
			// Only null is handled by the else branch below; any other text, including an empty
			// string, is bound as a value.
			XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
			
		if (xsValue != null) {
			// Enforces a 256-character limit: a 256-character id is bound, while a 257-character
			// id throws StringTooLongException before any SQL runs.
			if (xsValue.toString().length()>256) {
				throw new StringTooLongException("<non metric>",xsValue.toString());
			}
			// Binds the text form of the XsString as a plain String.
			parameters.add(new String(xsValue.toString()));

		} else {
			// A typed SQL NULL is bound instead; because "column = NULL" is never true in SQL, the
			// query then returns no rows.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}	
	
	/**
	 * Builds a new context bean for the event when the superclass decides one is needed; failures
	 * propagate as Exception.
	 */
	@Override
	protected BaseSendProductDataProcessBpel createIE_SendProductDataProcessBpelENTRY(
			EventWrapper event) throws Exception {
         // getMonitorPersistentMgr is used here, so this path also works when mpm has not been
         // created yet.
         SendProductDataProcessBpel instance = new BeanSendProductDataProcessBpel(getConfig());
         instance.setMonitorPersistentMgr(getMonitorPersistentMgr());               
         
         // The creation time of the instance is the creation time of the event.
         XsDateTime createTime = null;
         try {
            // Any exception from the event's creation time is swallowed by the catch that follows.
            createTime = new XsDateTime(event.getCreationTime());
         } catch (Exception ex) {
            // Fall back to the current time if the event's creation time is not usable.
            createTime = new XsDateTime();
         }
         
         // Initialize every metric of the instance to its default.
         setMetricDefaults(instance);
                  
         // Apply the trigger keys before the monitoring context is added.
         triggerKeysIE_SendProductDataProcessBpelENTRY(instance,event);
         
         // Called last, so the context is added after defaults and trigger keys are applied,
         // stamped with createTime.
         instance.addMonitoringContext(createTime.getTimestamp(), null, null, false);       

				return instance;
	}


	/**
	 * Same connection bracketing as the ENTRY handler, around the inherited EXIT handler.
	 */
	@Override
	protected void handleIE_SendProductDataProcessBpelEXIT(
			EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
      boolean completed = false;
      try {
         getMonitorPersistentMgr().connectToDataSource("PRODUCTDATAEXCHANGEMMODEL");
         // If the superclass handler throws an OMRuntimeException, completed stays false and a
         // close failure does not replace it.
         super.handleIE_SendProductDataProcessBpelEXIT(event, ret);
         completed = true;
       } catch (SQLException sqlex) {
          throw new OMRuntimeException(sqlex);
       } catch (NamingException nex) {
          throw new OMRuntimeException(nex);
       } finally {
       	try {
      	  mpm.closeDataSourceConnection();
       	} catch (SQLException sqlex) {
          if (completed)
              throw new OMRuntimeException(sqlex);
       	}
       }         
	}


	/**
	 * Same table, filter and key column as the ENTRY query; only the parameter builder and the
	 * logged method name differ.
	 */
	@Override
	protected Collection<SendProductDataProcessBpel> queryIE_SendProductDataProcessBpelEXIT(
			EventWrapper event) throws OMRuntimeException {
                List<SendProductDataProcessBpel> instances = new ArrayList<SendProductDataProcessBpel>();
                StringBuilder query = new StringBuilder("SELECT ");
                MonitorContext template = BeanSendProductDataProcessBpel.getMonitorContextTemplate();
                query.append(template.getSelectList("M1"));
                query.append(" FROM ");
                query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_SNDPRDCTDTP_20091027201113 M1");
                query.append(" WHERE ");
                query.append("M1.READY_FOR_DELETE = 0 AND (M1.M_SENDPRODCTDTPRCSSBPLNSTNCD = ?)");

                if (logger.isLoggable(WsLevel.FINER)) {
                   logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_SendProductDataProcessBpelEXIT", "SQL="+query);
                }
                List<Object> parms = getQueryWhereClauseParametersIE_SendProductDataProcessBpelEXIT(event);               
                
                try {
					// Same reliance on an existing, connected mpm as the ENTRY query.
					List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(
					      template, (short)0, query.toString(), parms
					);
                 for (MonitorContext mc : existingMCs) {
                    // Each returned bean wraps one row and shares mpm.
                    SendProductDataProcessBpel instance = new BeanSendProductDataProcessBpel(getConfig());
                    instance.setMonitorPersistentMgr(mpm);               
                    instance.setMonitoringContext(mc);
                    instances.add(instance);
                }
				} catch (SQLException sqlex) {
					throw new OMRuntimeException(sqlex);
				}
                
				return instances;
	
	}

	/**
	 * Same ECSCurrentID path, 256-character limit and NULL handling as the ENTRY builder.
	 */
	private List<Object> getQueryWhereClauseParametersIE_SendProductDataProcessBpelEXIT(
			EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		
			XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
			
		if (xsValue != null) {
			if (xsValue.toString().length()>256) {
				throw new StringTooLongException("<non metric>",xsValue.toString());
			}
			parameters.add(new String(xsValue.toString()));

		} else {
			// With no value, the bound NULL makes the EXIT lookup return an empty collection.
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}	
	

	/**
	 * Connection bracketing for the inherited Receive ENTRY handler; identical in shape to the
	 * other handle methods.
	 */
	@Override
	protected void handleIE_ReceiveENTRY(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
      boolean completed = false;
      try {
         getMonitorPersistentMgr().connectToDataSource("PRODUCTDATAEXCHANGEMMODEL");
         // Must run between the connect and the finally block so the handler's database work has
         // an open connection.
         super.handleIE_ReceiveENTRY(event, ret);
         completed = true;
       } catch (SQLException sqlex) {
          throw new OMRuntimeException(sqlex);
       } catch (NamingException nex) {
          throw new OMRuntimeException(nex);
       } finally {
       	try {
      	  mpm.closeDataSourceConnection();
       	} catch (SQLException sqlex) {
          if (completed)
              throw new OMRuntimeException(sqlex);
       	}
       }         
	}


	/**
	 * Matches the same key column as the process queries, but against the event's ECSParentID, so
	 * a Receive step event finds the context whose key equals its parent id.
	 */
	@Override
	protected Collection<SendProductDataProcessBpel> queryIE_ReceiveENTRY(
			EventWrapper event) throws OMRuntimeException {
                List<SendProductDataProcessBpel> instances = new ArrayList<SendProductDataProcessBpel>();
                StringBuilder query = new StringBuilder("SELECT ");
                MonitorContext template = BeanSendProductDataProcessBpel.getMonitorContextTemplate();
                query.append(template.getSelectList("M1"));
                query.append(" FROM ");
                query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_SNDPRDCTDTP_20091027201113 M1");
                query.append(" WHERE ");
                // Example: a Receive event with parent id "p1" selects the undeleted rows whose
                // key column is "p1".
                query.append("M1.READY_FOR_DELETE = 0 AND (M1.M_SENDPRODCTDTPRCSSBPLNSTNCD = ?)");

                if (logger.isLoggable(WsLevel.FINER)) {
                   logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_ReceiveENTRY", "SQL="+query);
                }
                List<Object> parms = getQueryWhereClauseParametersIE_ReceiveENTRY(event);               
                
                try {
					// Same reliance on an existing, connected mpm as the other queries.
					List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(
					      template, (short)0, query.toString(), parms
					);
                 for (MonitorContext mc : existingMCs) {
                    SendProductDataProcessBpel instance = new BeanSendProductDataProcessBpel(getConfig());
                    instance.setMonitorPersistentMgr(mpm);               
                    instance.setMonitoringContext(mc);
                    instances.add(instance);
                }
				} catch (SQLException sqlex) {
					throw new OMRuntimeException(sqlex);
				}
                
				return instances;
	
	}

	/**
	 * Builds the one bound value for the Receive ENTRY query from ECSParentID rather than
	 * ECSCurrentID.
	 */
	private List<Object> getQueryWhereClauseParametersIE_ReceiveENTRY(
			EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		
			// Reads ECSParentID from currentEvent; a null result takes the SQLNull branch.
			XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
			
		if (xsValue != null) {
			// Over 256 characters throws before the query runs, same limit as the other builders.
			if (xsValue.toString().length()>256) {
				throw new StringTooLongException("<non metric>",xsValue.toString());
			}
			parameters.add(new String(xsValue.toString()));

		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}	
	

	/**
	 * Connection bracketing for the inherited Receive EXIT handler.
	 */
	@Override
	protected void handleIE_ReceiveEXIT(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
      boolean completed = false;
      try {
         getMonitorPersistentMgr().connectToDataSource("PRODUCTDATAEXCHANGEMMODEL");
         super.handleIE_ReceiveEXIT(event, ret);
         completed = true;
       } catch (SQLException sqlex) {
          throw new OMRuntimeException(sqlex);
       } catch (NamingException nex) {
          throw new OMRuntimeException(nex);
       } finally {
       	try {
      	  mpm.closeDataSourceConnection();
       	} catch (SQLException sqlex) {
          if (completed)
              throw new OMRuntimeException(sqlex);
       	}
       }         
	}


	/**
	 * Same SQL as the Receive ENTRY query, keyed by the event's ECSParentID.
	 */
	@Override
	protected Collection<SendProductDataProcessBpel> queryIE_ReceiveEXIT(
			EventWrapper event) throws OMRuntimeException {
                List<SendProductDataProcessBpel> instances = new ArrayList<SendProductDataProcessBpel>();
                StringBuilder query = new StringBuilder("SELECT ");
                MonitorContext template = BeanSendProductDataProcessBpel.getMonitorContextTemplate();
                query.append(template.getSelectList("M1"));
                query.append(" FROM ");
                query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_SNDPRDCTDTP_20091027201113 M1");
                query.append(" WHERE ");
                query.append("M1.READY_FOR_DELETE = 0 AND (M1.M_SENDPRODCTDTPRCSSBPLNSTNCD = ?)");

                if (logger.isLoggable(WsLevel.FINER)) {
                   logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_ReceiveEXIT", "SQL="+query);
                }
                List<Object> parms = getQueryWhereClauseParametersIE_ReceiveEXIT(event);               
                
                try {
					// Each row found becomes one bean sharing mpm; no rows gives an empty
					// collection.
					List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(
					      template, (short)0, query.toString(), parms
					);
                 for (MonitorContext mc : existingMCs) {
                    SendProductDataProcessBpel instance = new BeanSendProductDataProcessBpel(getConfig());
                    instance.setMonitorPersistentMgr(mpm);               
                    instance.setMonitoringContext(mc);
                    instances.add(instance);
                }
				} catch (SQLException sqlex) {
					throw new OMRuntimeException(sqlex);
				}
                
				return instances;
	
	}

	/**
	 * Same ECSParentID path, limit and NULL handling as the Receive ENTRY builder.
	 */
	private List<Object> getQueryWhereClauseParametersIE_ReceiveEXIT(
			EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		
			XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
			
		if (xsValue != null) {
			if (xsValue.toString().length()>256) {
				throw new StringTooLongException("<non metric>",xsValue.toString());
			}
			parameters.add(new String(xsValue.toString()));

		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}	
	

	/**
	 * Connection bracketing for the inherited Reply ENTRY handler.
	 */
	@Override
	protected void handleIE_ReplyENTRY(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
      boolean completed = false;
      try {
         getMonitorPersistentMgr().connectToDataSource("PRODUCTDATAEXCHANGEMMODEL");
         super.handleIE_ReplyENTRY(event, ret);
         completed = true;
       } catch (SQLException sqlex) {
          throw new OMRuntimeException(sqlex);
       } catch (NamingException nex) {
          throw new OMRuntimeException(nex);
       } finally {
       	try {
      	  mpm.closeDataSourceConnection();
       	} catch (SQLException sqlex) {
          if (completed)
              throw new OMRuntimeException(sqlex);
       	}
       }         
	}


	/**
	 * Same SQL as the Receive queries; the parent id of a Reply event selects the context.
	 */
	@Override
	protected Collection<SendProductDataProcessBpel> queryIE_ReplyENTRY(
			EventWrapper event) throws OMRuntimeException {
                List<SendProductDataProcessBpel> instances = new ArrayList<SendProductDataProcessBpel>();
                StringBuilder query = new StringBuilder("SELECT ");
                MonitorContext template = BeanSendProductDataProcessBpel.getMonitorContextTemplate();
                query.append(template.getSelectList("M1"));
                query.append(" FROM ");
                query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_SNDPRDCTDTP_20091027201113 M1");
                query.append(" WHERE ");
                query.append("M1.READY_FOR_DELETE = 0 AND (M1.M_SENDPRODCTDTPRCSSBPLNSTNCD = ?)");

                if (logger.isLoggable(WsLevel.FINER)) {
                   logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_ReplyENTRY", "SQL="+query);
                }
                List<Object> parms = getQueryWhereClauseParametersIE_ReplyENTRY(event);               
                
                try {
					// Relies on mpm already being set and connected, as the other queries do.
					List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(
					      template, (short)0, query.toString(), parms
					);
                 for (MonitorContext mc : existingMCs) {
                    SendProductDataProcessBpel instance = new BeanSendProductDataProcessBpel(getConfig());
                    instance.setMonitorPersistentMgr(mpm);               
                    instance.setMonitoringContext(mc);
                    instances.add(instance);
                }
				} catch (SQLException sqlex) {
					throw new OMRuntimeException(sqlex);
				}
                
				return instances;
	
	}

	/**
	 * Binds ECSParentID for the Reply ENTRY query, with the same 256-character limit and NULL
	 * handling.
	 */
	private List<Object> getQueryWhereClauseParametersIE_ReplyENTRY(
			EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		
			XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
			
		if (xsValue != null) {
			if (xsValue.toString().length()>256) {
				throw new StringTooLongException("<non metric>",xsValue.toString());
			}
			parameters.add(new String(xsValue.toString()));

		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}	
	

	/**
	 * Connection bracketing for the inherited Reply EXIT handler; a close failure is rethrown only
	 * after success.
	 */
	@Override
	protected void handleIE_ReplyEXIT(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
      boolean completed = false;
      try {
         getMonitorPersistentMgr().connectToDataSource("PRODUCTDATAEXCHANGEMMODEL");
         super.handleIE_ReplyEXIT(event, ret);
         completed = true;
       } catch (SQLException sqlex) {
          throw new OMRuntimeException(sqlex);
       } catch (NamingException nex) {
          throw new OMRuntimeException(nex);
       } finally {
       	try {
      	  mpm.closeDataSourceConnection();
       	} catch (SQLException sqlex) {
          if (completed)
              throw new OMRuntimeException(sqlex);
       	}
       }         
	}


	/**
	 * Same SQL as the other Reply query, keyed by the event's ECSParentID.
	 */
	@Override
	protected Collection<SendProductDataProcessBpel> queryIE_ReplyEXIT(
			EventWrapper event) throws OMRuntimeException {
                List<SendProductDataProcessBpel> instances = new ArrayList<SendProductDataProcessBpel>();
                StringBuilder query = new StringBuilder("SELECT ");
                MonitorContext template = BeanSendProductDataProcessBpel.getMonitorContextTemplate();
                query.append(template.getSelectList("M1"));
                query.append(" FROM ");
                query.append("PRODUCTDATAEXCHANGEMMODEL.MCT_SNDPRDCTDTP_20091027201113 M1");
                query.append(" WHERE ");
                query.append("M1.READY_FOR_DELETE = 0 AND (M1.M_SENDPRODCTDTPRCSSBPLNSTNCD = ?)");

                if (logger.isLoggable(WsLevel.FINER)) {
                   logger.logp(WsLevel.FINER, LOGGER_NAME, "queryIE_ReplyEXIT", "SQL="+query);
                }
                List<Object> parms = getQueryWhereClauseParametersIE_ReplyEXIT(event);               
                
                try {
					// Each row found becomes one bean sharing mpm; no match gives an empty
					// collection.
					List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(
					      template, (short)0, query.toString(), parms
					);
                 for (MonitorContext mc : existingMCs) {
                    SendProductDataProcessBpel instance = new BeanSendProductDataProcessBpel(getConfig());
                    instance.setMonitorPersistentMgr(mpm);               
                    instance.setMonitoringContext(mc);
                    instances.add(instance);
                }
				} catch (SQLException sqlex) {
					throw new OMRuntimeException(sqlex);
				}
                
				return instances;
	
	}

	/**
	 * Binds ECSParentID for the Reply EXIT query; 257 characters or more throws
	 * StringTooLongException, and null binds a VARCHAR NULL.
	 */
	private List<Object> getQueryWhereClauseParametersIE_ReplyEXIT(
			EventWrapper event) throws OMRuntimeException {
		List<Object> parameters = new ArrayList<Object>();
		
			XsString xsValue = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
			
		if (xsValue != null) {
			if (xsValue.toString().length()>256) {
				throw new StringTooLongException("<non metric>",xsValue.toString());
			}
			parameters.add(new String(xsValue.toString()));

		} else {
			parameters.add(new SQLNull(java.sql.Types.VARCHAR));
		}
		return parameters;
	}	
	
}
