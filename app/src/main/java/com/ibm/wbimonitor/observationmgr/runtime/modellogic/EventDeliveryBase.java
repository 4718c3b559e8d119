/*
 * Abstract session-bean base that routes monitoring events through a model's event-entry logic.
 * Each public entry point first passes the Config to handleConfig and gets the MonitoringModel. It
 * then either prepares a raw event string into an EventWrapper with the normal or time-based XPath
 * compiler, or reuses a wrapper that is already prepared. The wrapper is offered to each
 * interested EventEntryLogic in turn, and dispatch stops at the first failed definition result. On
 * success, the batch and time-based paths write the outcome to the change log, and the batch path
 * also removes its persisted fragments.
 */
package com.ibm.wbimonitor.observationmgr.runtime.modellogic;

import com.ibm.wbimonitor.observationmgr.exception.NonProcessingException;
import com.ibm.wbimonitor.observationmgr.runtime.Config;
import com.ibm.wbimonitor.observationmgr.runtime.EventProcessingResult;
import com.ibm.wbimonitor.observationmgr.runtime.EventProcessingResultSummary;
import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntry;
import com.ibm.wbimonitor.observationmgr.runtime.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.observationmgr.runtime.MonitoringModel;
import com.ibm.wbimonitor.observationmgr.runtime.instrument.InstrumentationFlags;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.DMSEntryPersistenceManager;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FragmentEntryPersistenceManager;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xsp.XPathCompiler;
import com.ibm.wbimonitor.xsp.XspException;
import com.ibm.websphere.logging.WsLevel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.NamingException;

public abstract class EventDeliveryBase implements SessionBean {

    public static final String COPYRIGHT = "(C) Copyright Example Co. 2005, 2007.";

	/**
	 * Both start null and every trace call dereferences logger, so a subclass has to assign them
	 * before any handle method runs.
	 */
	protected Logger logger = null;
	protected String loggerName = null;
	protected boolean treatHardExceptionsAsSoft = false;


    /**
     * Shared across instances only to draw the per-instance tag below.
     */
    private static Random rand = new Random();

    /**
     * Random tag written into entry and exit traces so that lines from the same bean instance can
     * be matched; it plays no part in processing.
     */
    private final int randomValue = rand.nextInt();
    /**
     * @return the MonitoringModel object that this Delivery should use while delivering events.
     */
    
	protected abstract MonitoringModel getMonitoringModel();
    
    /**
     * Called first by every public handle method with the caller's Config, before the model is
     * fetched or anything is logged.
     */
    protected abstract void handleConfig(Config config);

    /**
     * @return a FragmentEntryPersistenceManager object rooted at the location of the persistence location for
     * FragmentEntries for this subclass.
     */
	protected abstract FragmentEntryPersistenceManager getFragmentEntryPersistenceManager()
	throws NamingException;
	
	/**
	 * @return The XPathCompiler to compile for this event (and others like it).
	 */
	protected abstract XPathCompiler getXPathCompiler();
	
	/**
	 * @return The XPathCompiler used to prepare time-based trigger events.
	 */
	protected abstract XPathCompiler getXPathCompilerForTimeBased();

	public EventDeliveryBase()
	{
		super();
	}

    /**
     * @param cbe the event to handle
     */
    public EventProcessingResult handle(String cbe, Config config) throws NonProcessingException {
        handleConfig(config);
	  if (logger.isLoggable(WsLevel.FINER))   
		   logger.logp(WsLevel.FINER, loggerName, 
				   "handle(String cbe)",  
				   "Entry: thisInstance=" + randomValue + 
				   "\n\tcbe=" + StringUtil.stringify(cbe)
		   );
          
      MonitoringModel if_mm = getMonitoringModel();
      
	  if (logger.isLoggable(WsLevel.FINER))   
		   logger.logp(WsLevel.FINER, loggerName, 
				   "handle(String cbe)",  
				   "Exit. thisInstance=" + randomValue
		   );
      
      // The private overload wraps and prepares the string before dispatch; the exit trace above
      // is written before that work runs.
      return handle(if_mm, cbe);
    }
    
    /**
     * @param preparedWrapper EventWrapper object representing this event
     */
    public EventProcessingResult handle(EventWrapper preparedWrapper, Config config) 
    throws NonProcessingException {
        handleConfig(config);
	  if (logger.isLoggable(WsLevel.FINER))   
		   logger.logp(WsLevel.FINER, loggerName, 
				   "handle(EventWrapper preparedWrapper)",  
				   "Entry: thisInstance=" + randomValue + 
				   "\n\tcbe=" + StringUtil.stringify(preparedWrapper)
		   );
          
      MonitoringModel if_mm = getMonitoringModel();
      
	  if (logger.isLoggable(WsLevel.FINER))   
		   logger.logp(WsLevel.FINER, loggerName, 
				   "handle(EventWrapper preparedWrapper)",  
				   "Exit. thisInstance=" + randomValue
		   );
      
      // A prepared wrapper skips parsing and XPath preparation and goes straight to dispatch.
      return handle(if_mm, preparedWrapper);
    }
    
    /**
     * Processes a batch of persisted fragments as one unit: each fragment is bound to the
     * persistence manager and delivered in iteration order. The batch is removed and logged only
     * when every fragment succeeds. Example: with three fragments where the second fails, the
     * summary holds two results and success is false; the third is never delivered, and all three
     * stay persisted. An empty collection reports success and still calls removeAll and the
     * change-log insert with empty inputs.
     */
    public EventProcessingResultSummary handle(Collection<FragmentEntry> currValue, Config config)
	throws NonProcessingException {

        handleConfig(config);
	  if (logger.isLoggable(WsLevel.FINER))   
		   logger.logp(WsLevel.FINER, loggerName, 
				   "handle(Collection<FragmentEntry> currValue)",  
				   "Entry. thisInstance=" + randomValue
		   );

	  for (FragmentEntry se:currValue) {
		  try {
			  // The manager is looked up once per fragment, and a NamingException aborts the whole
			  // batch before any fragment is processed.
			  se.setPersistenceManager(getFragmentEntryPersistenceManager());
		  } catch (NamingException ne) {
			  throw new NonProcessingException(ne);
		  }
	  }

	  Iterator<FragmentEntry> iter;
	  // When delivery recording is switched on, the whole batch is recorded before any processing.
	  if (InstrumentationFlags.recordDelivery())
		  InstrumentationFlags.getEventRecorderInstance()
		  	.recordDelivery(currValue);
      
	  List<EventProcessingResult> epr_list = 
		  new ArrayList<EventProcessingResult>(currValue.size());
		
      boolean success = true;
      
      MonitoringModel if_mm = getMonitoringModel();
      
      iter = currValue.iterator();
      while (iter.hasNext()) {
    	  FragmentEntry shev = iter.next();
		  EventProcessingResult epr = null;
		  // A cached wrapper bypasses parsing and preparation; otherwise the raw event string goes
		  // through the string overload.
		  if (shev.getCachedEventWrapper() != null)
			  epr = handle(if_mm, shev.getCachedEventWrapper());
		  else
	          epr = handle(if_mm, shev.getEvent());
		  epr_list.add(epr);
	      // The failed result is already in the list. Breaking here leaves later fragments
	      // undelivered and keeps success false, which skips the removal below.
	      if (!epr.wasSuccessfullyProcessed()) {
	          success = false;
	    	  if (logger.isLoggable(WsLevel.FINE))   
	    		   logger.logp(WsLevel.FINE, loggerName, 
	    				   "handle(Collection<FragmentEntry> currValue)",  
	    				   "Processing FAILED!!!"
	    		   );
	          
	          break;
	      }
      }

	  // Only remove the persisted fragments when every one was processed successfully.
	  if (success) {
		  try {
			  // Removal comes before the change-log insert, so an SQLException from the insert is
			  // raised after removeAll has already returned.
			  getFragmentEntryPersistenceManager().removeAll(currValue);
			  if (logger.isLoggable(WsLevel.FINEST)) {  
				  logger.logp(WsLevel.FINEST, loggerName, 
						  "handle(Collection<FragmentEntry> currValue)",  
				  "We succeeded processing, mark as such."
					   );
			  }
              DMSEntryPersistenceManager.insertIntoChangeLog(
            		  config, logger, loggerName, epr_list);
		  } catch (FragmentEntryPersistenceManager.RemoveException re) {
			  throw new NonProcessingException(re);
          } catch (NamingException ne) {
              throw new NonProcessingException(ne);
          } catch (SQLException sqle) {
              throw new NonProcessingException(sqle);
          }
	  }

	  // The summary carries the batch flag plus one result per attempted fragment, in delivery
	  // order.
	  EventProcessingResultSummary eprs = new EventProcessingResultSummary(
        success, epr_list
    );
	  if (logger.isLoggable(WsLevel.FINER))   
		   logger.logp(WsLevel.FINER, loggerName, 
				   "handle(Collection<FragmentEntry> currValue)",
				   "Exit. thisInstance=" + randomValue
		   );

	  return eprs;
	}
    
    /**
     * Handles a timer-generated event: it is prepared with the time-based compiler, and each
     * interested entry logic filters it against the hierarchy and instance ids that the caller
     * marks untouchable. As in the normal path, dispatch stops at the first failed definition
     * result, and only a fully successful run writes the single result to the change log.
     */
    public EventProcessingResultSummary handleTimeBasedTriggerEvent(
        String evt,
        List<String> untouchableHierarchyInstanceIDs,
        List<Long> untouchableMCInstanceIDs,
        Config config) throws NonProcessingException {
        handleConfig(config);
    	  if (logger.isLoggable(WsLevel.FINER))   
    		   logger.logp(WsLevel.FINER, loggerName, 
    				   "handleTimeBasedTriggerEvent()",  
    				   "Entry. thisInstance=" + randomValue + " evt=" + evt + 
                      " untouchableHierarchyInstanceIDs=" + untouchableHierarchyInstanceIDs +
                      " untouchableMCInstanceIDs=" + untouchableMCInstanceIDs
    		   );
    	  
    	  
    	  MonitoringModel if_mm = getMonitoringModel();
    	  EventWrapper ew = new EventWrapper(evt,if_mm.getLoggerPrefix());
    	  try {
			ew.prepare(getXPathCompilerForTimeBased());
		  } catch (XspException xspe) {
			throw new NonProcessingException(xspe);
		  }
    	  // Starts as successful. The loop below only attaches the failure exception to this
    	  // result, so callers learn of the failure through the summary's success flag.
    	  EventProcessingResult epr = new EventProcessingResult(true,
    			  ew.getGlobalInstanceId());

		  boolean success = true;
    	  
    	  for (EventEntryLogic eel:if_mm.getInterestedEventEntries()) {
  		  	if (logger.isLoggable(WsLevel.FINEST))   
  		   logger.logp(WsLevel.FINEST, loggerName, 
  				   "handleTimeBasedTriggerEvent()",  
				   "Checking event in : " + 
  				eel.getClass().getName()				   
  		   );

    		  MCDefinitionProcessingResult mcdpr = eel.filterAndHandleTimeBasedTriggers(ew, 
					 														untouchableHierarchyInstanceIDs,
																			 untouchableMCInstanceIDs);
			  if (logger.isLoggable(WsLevel.FINEST))   
		   		logger.logp(WsLevel.FINEST, loggerName, 
				   "handleTimeBasedTriggerEvent()",
		   		"MCDefResult=" + mcdpr);
			  
			  	// Each definition result is appended before its success is checked, so a failing
			  	// result is still included.
			  	epr.addMCDefResult(mcdpr);

		        if (mcdpr.wasSuccessfullyProcessed()) {
		  		  	if (logger.isLoggable(WsLevel.FINEST))   
		  		   logger.logp(WsLevel.FINEST, loggerName, 
		  				   "handleTimeBasedTriggerEvent()",  
		  				   "After Checking event in : " + 
		  				eel.getClass().getName()				   
		  		   );		        	
		        }
		        else {
		    	  if (logger.isLoggable(WsLevel.FINE))   
		    		   logger.logp(WsLevel.FINE, loggerName, 
		    				   "handleTimeBasedTriggerEvent()",  
		    				   "Processing FAILED!!!"
		    		   );
		          
		    	  epr.setFailureCausingException(mcdpr.getException());
		          success = false;
		          break;
		        }

    	  }
		  
		  if (success) {
			  try {
				  if (logger.isLoggable(WsLevel.FINEST)) {  
					  logger.logp(WsLevel.FINEST, loggerName, 
							  "handleTimeBasedTriggerEvent()",  
					  "We succeeded processing, mark as such."
						   );
				  }
				  DMSEntryPersistenceManager.insertIntoChangeLog(
	                  				config, logger, loggerName, epr);		            	  
	          } catch (NamingException ne) {
	              throw new NonProcessingException(ne);
	          } catch (SQLException sqle) {
	              throw new NonProcessingException(sqle);
	          }
		  }

		  EventProcessingResultSummary eprs = new EventProcessingResultSummary(
	        success, epr
	      );
    	  if (logger.isLoggable(WsLevel.FINER))   
    		   logger.logp(WsLevel.FINER, loggerName, 
    				   "handleTimeBasedTriggerEvent()",
    				   "Exit. thisInstance=" + randomValue
    		   );

    	  return eprs;
    }

    /**
     * Wraps the raw string with the model's logger prefix and prepares it with the normal XPath
     * compiler. A preparation failure becomes a NonProcessingException, and no entry logic sees
     * the event.
     */
    private EventProcessingResult handle(MonitoringModel if_mm, String cbe) throws NonProcessingException {
	  if (logger.isLoggable(WsLevel.FINER))   
		   logger.logp(WsLevel.FINER, loggerName, 
				   "handle(MonitoringModel mm, String cbe)",  
				   "Entry: thisInstance=" + randomValue + 
				   "\n\tcbe=" + StringUtil.stringify(cbe)
		   );
      EventWrapper ew = new EventWrapper(cbe,if_mm.getLoggerPrefix());
      try {
		ew.prepare(getXPathCompiler());
	  } catch (XspException xspe) {
		throw new NonProcessingException(xspe);
	  }
      
      EventProcessingResult epr = handle(if_mm, ew);
	  if (logger.isLoggable(WsLevel.FINER))   
		   logger.logp(WsLevel.FINER, loggerName, 
				   "handle(MonitoringModel mm, String cbe)",  
				   "Exit. thisInstance=" + randomValue
		   );

      return epr;
    }
    
    /**
     * Core dispatch: offers the prepared wrapper to each interested entry logic in the model's
     * order and collects their definition results. Example: with entries A, B and C where B fails,
     * the result holds A's and B's results, is marked unsuccessful and carries B's exception, and
     * C never sees the event.
     */
    private EventProcessingResult handle(MonitoringModel if_mm, EventWrapper ew) 
    throws NonProcessingException {
	  if (logger.isLoggable(WsLevel.FINER))   
		   logger.logp(WsLevel.FINER, loggerName, 
				   "handle(MonitoringModel mm, EventWrapper wrapper)",  
				   "Entry: thisInstance=" + randomValue + 
				   "\n\tcbe=" + StringUtil.stringify(ew)
		   );

	  EventProcessingResult epr = new EventProcessingResult(true /* this is updated below */,
			  ew.getGlobalInstanceId());

      for (EventEntryLogic eel:if_mm.getInterestedEventEntries()) {
		  	if (logger.isLoggable(WsLevel.FINEST))   
		   logger.logp(WsLevel.FINEST, loggerName, 
				   "handle(MonitoringModel mm, EventWrapper wrapper)",  
				   "Checking event in : " + 
				eel.getClass().getName()				   
		   );

	        MCDefinitionProcessingResult mcdpr = eel.filterAndHandle(ew);
			if (logger.isLoggable(WsLevel.FINEST))   
		   		logger.logp(WsLevel.FINEST, loggerName, 
				   "handle(MonitoringModel mm, EventWrapper wrapper)",
		   		"MCDefResult=" + mcdpr);
	        
		  	epr.addMCDefResult(mcdpr);

	        if (mcdpr.wasSuccessfullyProcessed()) {
			  	if (logger.isLoggable(WsLevel.FINEST))   
			   logger.logp(WsLevel.FINEST, loggerName, 
					   "handle(MonitoringModel mm, EventWrapper wrapper)",  
					   "After Checking event in : " + 
					eel.getClass().getName()				   
			   );
	        }
	        else {
	    	  if (logger.isLoggable(WsLevel.FINE))   
	    		   logger.logp(WsLevel.FINE, loggerName, 
	    				   "handle(MonitoringModel mm, EventWrapper wrapper)",  
	    				   "Processing FAILED!!!"
	    		   );
	          
	    	  epr.setSuccessfullyProcessed(false);
	    	  epr.setFailureCausingException(mcdpr.getException());
	    	  break;
	        }
      }
      
	  if (logger.isLoggable(WsLevel.FINER))   
		   logger.logp(WsLevel.FINER, loggerName, 
				   "handle(MonitoringModel mm, EventWrapper wrapper)",  
				   "Exit. thisInstance=" + randomValue
		   );

      return epr;
    }
    
	/**
	 * The lifecycle callbacks are empty; nothing needs setting up or releasing at creation,
	 * activation, passivation or removal.
	 */
	public void ejbCreate() throws CreateException {}

	public void ejbActivate() {}

	public void ejbPassivate() {}

	public void ejbRemove() {}
	
	/**
	 * Set by the container through setSessionContext and only read back by getSessionContext.
	 */
	private SessionContext fSessionCtx = null;
	
	public javax.ejb.SessionContext getSessionContext() {
		return fSessionCtx;
	}

	public void setSessionContext(javax.ejb.SessionContext arg0) {
		fSessionCtx = arg0;
	}
}
