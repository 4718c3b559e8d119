/*
 * Hands work to an event-delivery bean and reports the outcome to the container transaction. The
 * work is either a collection of fragment entries or a time-based trigger event. Each issuing
 * method wraps the call in a privileged action run through runAsSystem, and that action fetches
 * the delivery bean through getEventDelivery. getEventDelivery caches the bean after its first
 * lookup and picks the remote or local JNDI name from the model configuration. An unsuccessful
 * summary or any exception marks the transaction rollback-only, and exceptions leave as
 * NonProcessingException. ejbCreate must run before anything else, because it sets the logger and
 * logger name that every method uses.
 */
package com.ibm.wbimonitor.observationmgr.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.exception.NonProcessingException;
import com.ibm.wbimonitor.observationmgr.runtime.Config;
import com.ibm.wbimonitor.observationmgr.runtime.EventProcessingResultSummary;
import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntry;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.EventDeliveryInterface;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.EventDeliveryLocalHome;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.EventDeliveryLocalInterface;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.EventDeliveryRemoteHome;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.EventDeliveryRemoteInterface;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FragmentEntryPersistenceManager;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.security.core.ContextManagerFactory;

import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

/**
 * This class provides the base functionality needed to issue events. It handle issuing of 
 * both business events and on-time events.
 *
 */
public abstract class IssuerBeanBase {
	/**
	 * Null until ejbCreate runs; every method dereferences it without a check, so calling anything
	 * earlier throws NullPointerException.
	 */
	protected Logger logger = null;
	/**
	 * Set from getLoggerName() in ejbCreate and used as the source-class argument of every logp
	 * call.
	 */
	protected String loggerName = null;

	
	/**
	 * Supplies the Config (model id, version, remote-or-local choice), the event source and the
	 * persistence manager this class reads.
	 */
	protected abstract ReferenceHolder getReferenceHolder();
	
	protected abstract FragmentProcessorBase getProcessor(String rootInstanceID);	
	
	
	// --------------------------------------------------------
	// The fragment issuing method.
	// --------------------------------------------------------
	
	public EventProcessingResultSummary issueFragment(Collection<FragmentEntry> fragment) throws NonProcessingException {
		// Read only for the exit trace. An empty collection makes next() throw
		// NoSuchElementException before anything is delivered.
		final String hierarchyInstanceID = fragment.iterator().next().getHierarchyInstanceID();		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, loggerName, "issueFragment()", "Entry. fragment="+fragment);
		}

		// runAsSystem runs EventDeliveryAction.run(); any checked exception from that run,
		// including a NonProcessingException from the bean lookup, arrives wrapped in
		// PrivilegedActionException.
		try {
			// Send off.
			EventProcessingResultSummary ret = (EventProcessingResultSummary) ContextManagerFactory.getInstance().runAsSystem(new EventDeliveryAction(fragment, getReferenceHolder().getConfig()));

			// If we had a failure, then we want rollback to occur, so flag as such.
			if(!ret.isSuccessful()) {
				if(logger.isLoggable(WsLevel.FINE)) {
					logger.logp(WsLevel.FINE, loggerName, "issueFragment()", "We had a failure, mark as such.");
				}
				// The summary is still returned, so the caller sees the per-event result while the
				// container rolls back the transaction at completion.
				getSessionContext().setRollbackOnly();
			}
			
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, loggerName, "issueFragment()", "Exit. HIID="+hierarchyInstanceID + " ret=" + ret);
			}
			return ret;
		} catch (PrivilegedActionException e) {
			FFDCFilter.processException(e, getLoggerName() + "::" + "issueFragment()", "0001", this);
			// Unwraps the exception thrown inside the privileged action, so the log and the
			// rethrow concern the real cause rather than the wrapper.
			Exception cause = e.getException();
			NonProcessingException ret = null;
			if(cause instanceof NonProcessingException) {
				if (logger.isLoggable(WsLevel.SEVERE)) {
					logger.logp(WsLevel.SEVERE, loggerName, "issueFragment()", "sev.0061", 
							new Object[] {getReferenceHolder().getConfig().getModelId(), getReferenceHolder().getConfig().getModelVersion(),
								cause.toString()});					
				}
				// A NonProcessingException passes through unchanged under message sev.0061; any
				// other cause is logged as sev.0039 and wrapped below, so callers only ever see
				// NonProcessingException.
				ret = (NonProcessingException) cause;
			} else {
				if (logger.isLoggable(WsLevel.SEVERE)) {
					logger.logp(WsLevel.SEVERE, loggerName, "issueFragment()", "sev.0039", 
							new Object[] {getReferenceHolder().getConfig().getModelId(), getReferenceHolder().getConfig().getModelVersion(),
								cause.toString()});
				}
				ret = new NonProcessingException(cause);
			}							
			if(logger.isLoggable(WsLevel.FINE)) {
				logger.logp(WsLevel.FINE, loggerName, "issueFragment()", "Stack", cause);
			}

			// If there was a failure, mark the transaction as doomed.
			getSessionContext().setRollbackOnly();

			// Re-throw.	
			throw ret;
		}
	}

    /**
     * This will be called to allow delivery of time based trigger events to the event delivery class.
     * 		
     * @return the summary of the event processing result
     * @throws NonProcessingException
     */
    public EventProcessingResultSummary issueTimeBasedTriggerEvent(final String event, final List<String> untouchableHierarchyInstanceIDs, final List<Long> untouchableMCInstanceIDs) throws NonProcessingException 
    {
        if(logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, loggerName, "issueTimeBasedEvent()", "Entry. id= untouchableHierarchyInstanceIDs="+untouchableHierarchyInstanceIDs + " untouchableMCInstanceIDs="+untouchableMCInstanceIDs);
        }

        // Same flow as issueFragment, but the event and both untouchable-ID lists pass unchanged
        // to handleTimeBasedTriggerEvent, and the FFDC probe is 0003 instead of 0001.
        try {
            // Send off.
            EventProcessingResultSummary ret = (EventProcessingResultSummary) ContextManagerFactory.getInstance().runAsSystem(
                    new RecurringWaitTimeEventDeliveryAction(event, untouchableHierarchyInstanceIDs, untouchableMCInstanceIDs, getReferenceHolder().getConfig()));

            // If we had a failure, then we want rollback to occur, so flag as such.
            if(!ret.isSuccessful()) {
                if(logger.isLoggable(WsLevel.FINE)) {
                    logger.logp(WsLevel.FINE, loggerName, "issueTimeBasedEvent()", "We had a failure, mark as such.");
                }
                // As in issueFragment, a failed summary dooms the transaction but is still
                // returned to the caller.
                getSessionContext().setRollbackOnly();
            }
            
            if(logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, loggerName, "issueTimeBasedEvent()", "Exit. ret=" + ret);
            }
            return ret;
        } catch (PrivilegedActionException e) {
            FFDCFilter.processException(e, getLoggerName() + "::" + "issueTimeBasedEvent()", "0003", this);
            Exception cause = e.getException();
            NonProcessingException ret = null;
            if(cause instanceof NonProcessingException) {
                if (logger.isLoggable(WsLevel.SEVERE)) {
                    logger.logp(WsLevel.SEVERE, loggerName, "issueTimeBasedEvent()", "sev.0061", 
                            new Object[] {getReferenceHolder().getConfig().getModelId(), getReferenceHolder().getConfig().getModelVersion(),
                                cause.toString()});
                }
                // The cause is unwrapped and classified exactly as in issueFragment.
                ret = (NonProcessingException) cause;
            } else {
                if (logger.isLoggable(WsLevel.SEVERE)) {
                    logger.logp(WsLevel.SEVERE, loggerName, "issueTimeBasedEvent()", "sev.0039", 
                            new Object[] {getReferenceHolder().getConfig().getModelId(), getReferenceHolder().getConfig().getModelVersion(),
                                cause.toString()});
                }
                ret = new NonProcessingException(cause);
            }                           
            if(logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, loggerName, "issueTimeBasedEvent()", "Stack", cause);
            }

            // If there was a failure, mark the transaction as doomed.
            getSessionContext().setRollbackOnly();

            // Re-throw.    
            throw ret;
        }
    }


    /**
     * A privileged action that can be used to facilitate event delivery.
     * MUST BE EXECUTED AS ROOT!
     */
    private class EventDeliveryAction implements java.security.PrivilegedExceptionAction<EventProcessingResultSummary>  {
        public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2007.";
        /**
         * Holds the caller's collection by reference; the action does not copy it.
         */
        private final Collection<FragmentEntry> fragmentEntries;
        private final Config config;

        /**
         * Constructor.
         * 
         * @param fragmentEntries the fragment to issue.
         * @param config the configuration we are issuing for.
         */
        public EventDeliveryAction(Collection<FragmentEntry> fragmentEntries, Config config) {
            this.fragmentEntries = fragmentEntries;
            this.config = config;
        }

        public EventProcessingResultSummary run() throws Exception 
        {
            // The delivery bean is looked up inside the privileged action, so a first-time JNDI
            // lookup and create() also run under runAsSystem.
            return getEventDelivery().handle(fragmentEntries, config);
        }
    }

    /**
     * This is a privileged action to facilitate the delivery of on time events for the model logic
     * to process
     * 
     * MUST BE EXECUTED AS ROOT!
     */
    private class RecurringWaitTimeEventDeliveryAction implements PrivilegedExceptionAction<EventProcessingResultSummary> 
    {
        /**
         * The four fields below capture the arguments of issueTimeBasedTriggerEvent so that run()
         * can forward them after runAsSystem invokes it.
         */
        private final String event;
        private final List<String> untouchableHierarchyInstanceIDs;
        private final List<Long> untouchableMCInstanceIDs;
        private final Config config;

        public RecurringWaitTimeEventDeliveryAction(String event, List<String> untouchableHierarchyInstanceIDs, List<Long> untouchableMCInstanceIDs, Config config) {
            this.event = event;
            this.untouchableHierarchyInstanceIDs = untouchableHierarchyInstanceIDs;
            this.untouchableMCInstanceIDs = untouchableMCInstanceIDs;
            this.config = config;
        }

        public EventProcessingResultSummary run() throws Exception 
        {
            // Forwards the trigger event with the IDs the model logic is to leave untouched.
            return getEventDelivery().handleTimeBasedTriggerEvent(event, untouchableHierarchyInstanceIDs, untouchableMCInstanceIDs, config);
        }
    }


	// ---------------------------
	// Event delivery helpers.
	// ---------------------------
		
		
	/**
	 * This method will fetch the EventDelivery bean and return it.
	 *
	 * @return the bean.
	 */
	protected EventDeliveryInterface getEventDelivery() throws NonProcessingException {
		// Stays null unless a failure other than NonProcessingException is caught below; it is
		// then wrapped and thrown after the try block.
		Exception cause = null;
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, loggerName, "getEventDelivery()", "Entry");
		}
		
		// The bean is cached per instance of this class. The field is assigned only when a getter
		// returns normally, so a failed lookup is retried on the next call.
		if(eventDeliveryBean != null) {			
			// Cached value, just return.
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, loggerName, "getEventDelivery()", "Exit.  Returning cached value.");
			}
			return eventDeliveryBean;			
		}
		
		// Initialize the event delivery bean.
		try {
			// A configuration with remote model logic uses the remote home; otherwise the local
			// home is used.
			if(this.getReferenceHolder().getConfig().hasRemoteModelLogic()) {
				eventDeliveryBean = getRemoteEventDelivery();
			} else {
				eventDeliveryBean = getLocalEventDelivery();
			}
		} catch(Exception e) {			
			FFDCFilter.processException(e, getLoggerName() + "::" + "getEventDelivery()", "0005", this);			
			// Wrap up and continue.
			if(e instanceof NonProcessingException) {
				// Already the declared type, so it is rethrown as is; only other exceptions, such
				// as a runtime exception from getConfig, are wrapped below.
				throw (NonProcessingException) e;
			}
			
			cause = e;
		}
		
		if(null != cause) {
			throw new NonProcessingException(cause);
		}
		
		return eventDeliveryBean;
	}
	/**
	 * Cache for getEventDelivery; declared next to its only reader.
	 */
	private EventDeliveryInterface eventDeliveryBean = null;
	
	
	/**
	 * Looks up the local home under java:comp/env/ejb/local/EventDelivery, narrows it and creates
	 * a new delivery bean. Each call creates another bean, so caching is left to getEventDelivery.
	 */
	protected EventDeliveryInterface getLocalEventDelivery() throws NonProcessingException {
		InitialContext ctx = null;
		Object o = null;

		try {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, loggerName, "getLocalEventDelivery()", "Looking up local value.");
			}

			EventDeliveryLocalHome eventDeliveryHome = null;
			if (eventDeliveryHome == null) {
				ctx = new InitialContext();
				o = ctx.lookup("java:comp/env/ejb/local/EventDelivery");

				eventDeliveryHome = (EventDeliveryLocalHome) PortableRemoteObject.narrow(o,
						EventDeliveryLocalHome.class);
				ctx.close();
			}

			// create() on an EJB home returns a new session bean reference; a CreateException from
			// it is wrapped in the catch below.
			EventDeliveryLocalInterface ret = eventDeliveryHome.create();

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, loggerName, "getLocalEventDelivery()", "Exit.  Returning local value.");
			}

			return ret;
		} catch (Exception e) {
			FFDCFilter.processException(e, getLoggerName() + "::" + "getLocalEventDelivery()", "0006", this);
			if (logger.isLoggable(WsLevel.FINE)) {
				logger.logp(WsLevel.FINE, loggerName, "getLocalEventDelivery()", "Error getting local value.", e);
			}

			// Wrap up and continue.
			if (e instanceof NonProcessingException) {
				// Every failure leaves this method as a NonProcessingException, either the
				// original one or a wrapper around the cause.
				throw (NonProcessingException) e;
			}
			else {
				throw new NonProcessingException(e);
			}
		} finally {
			// Closes the context even when the lookup or create fails. A NamingException from
			// close is swallowed, so it cannot replace the exception already in flight.
			if (ctx != null) {
				try {
					ctx.close();
				} catch (NamingException ne) {
				}
			}
		}
		
	}

	/**
	 * Remote variant using java:comp/env/ejb/remote/EventDelivery. PortableRemoteObject.narrow
	 * turns the looked-up RMI-IIOP object into the home type, where a plain cast may fail.
	 */
	protected EventDeliveryInterface getRemoteEventDelivery() throws NonProcessingException {
		InitialContext ctx = null;
		Object o = null;

		try {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, loggerName, "getRemoteEventDelivery()", "Looking up remote value.");
			}

			ctx = new InitialContext();
			o = ctx.lookup("java:comp/env/ejb/remote/EventDelivery");

			EventDeliveryRemoteHome eventDeliveryHome = (EventDeliveryRemoteHome) PortableRemoteObject.narrow(
					o, EventDeliveryRemoteHome.class);
			// A RemoteException from create() is caught by the generic handler and wrapped like
			// any other failure.
			EventDeliveryRemoteInterface ret = eventDeliveryHome.create();

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, loggerName, "getRemoteEventDelivery()", "Exit.  Returning remote value.");
			}
			return ret;
		} catch (Exception e) {
			FFDCFilter.processException(e, getLoggerName() + "::" + "getRemoteEventDelivery()", "0007", this);
			if (logger.isLoggable(WsLevel.FINE)) {
				logger.logp(WsLevel.FINE, loggerName, "getRemoteEventDelivery()", "Error getting remote value.", e);
			}

			// Wrap up and continue.
			if (e instanceof NonProcessingException) {
				// Same wrapping rule as the local lookup: callers only ever see
				// NonProcessingException.
				throw (NonProcessingException) e;
			}
			else {
				throw new NonProcessingException(e);
			}
		} finally {
			// Closing the context in finally releases it on both success and failure; any close
			// error is ignored.
			if (ctx != null) {
				try {
					ctx.close();
				} catch (NamingException ne) {
				}
			}
		}
		
	}
	
	


	// ----------------------------------------------
	// Container lifecycle stuff.  
	// ----------------------------------------------
	
	
	public SessionContext getSessionContext() { return sessionCtx; }
	/**
	 * Called by the container, which gives the session context that the issuing methods later use
	 * to call setRollbackOnly.
	 */
	public void setSessionContext(SessionContext sessionCtx) { this.sessionCtx = sessionCtx; }
	protected SessionContext sessionCtx;	
	
	
    /**
     * Binds the logger to the runtimeMessages resource bundle, so keys such as sev.0039 and
     * sev.0061 resolve to messages. It runs before any business method, which is why the logger
     * can be used without null checks elsewhere.
     */
    public void ejbCreate() throws CreateException 
    {
        this.loggerName = getLoggerName();
        logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
        if(logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, loggerName, "ejbCreate()", "Entry");
        }
        if(logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, loggerName, "ejbCreate()", "Exit");
        }
    }
    /**
     * No resources to manage on activation, passivation or removal; the cached delivery bean and
     * initial context are left as they are.
     */
    public void ejbActivate() {}
    public void ejbPassivate() {}
    public void ejbRemove() {}



	// --------------------------
	// Lazy access to the initial context.
	// --------------------------	
	protected InitialContext getInitialContext() {
		// Create the initial context on first use.
		try {
			// Creates the context on first use and reuses it afterwards. If creation throws, ic
			// stays null, the method returns null and the next call tries again.
			ic = ic != null ? ic : new InitialContext();
		} catch (NamingException e) {
			FFDCFilter.processException(e, getLoggerName() + "::" + "getInitialContext()", "0008", this);
			logger.logp(WsLevel.SEVERE, loggerName, "getInitialContext()", "fat.0111", e);
			if(logger.isLoggable(WsLevel.FINE)) {
				logger.logp(WsLevel.FINE, loggerName, "getInitialContext()", "Stack", e);
			}
		}
		return ic;
	}
	private InitialContext ic = null;
	
		
	/**
	 * Defaults to the runtime class name, so each concrete subclass logs under its own name unless
	 * it overrides this.
	 */
	protected String getLoggerName() {
		return getClass().getName();
	}

	
	// ----------------------------------------
	// Methods to handle creation of on time events.
	// ----------------------------------------

	/**
	 * Given a start time as a long, this will create an on-time situation event and return it.
	 * @deprecated
	 * @param start The start time.
	 * @return The new on-time event.
	 * @throws Exception if it can't create the event.
	 */
	@Deprecated
	protected CommonBaseEvent createOntimeSituationEvent(long start) throws Exception {	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, loggerName, "createOntimeSituationEvent(long eventCreationTime)", "Entry: eventCreationTime = " + start);
		}
		
		// The event comes from the reference holder's event source. Only its creation time,
		// extension name and global instance id are set here.
		CommonBaseEvent ret = this.getReferenceHolder().getEventSource().createCBEvent();
		ret.setCreationTimeAsLong(start);
		// Extension name and global instance id get the same constant, so every on-time event made
		// here carries identical identifiers and differs only in creation time.
		ret.setExtensionName("com_ibm_wbimonitor_observationmgr_OnTimeEvent");
		ret.setGlobalInstanceId("com_ibm_wbimonitor_observationmgr_OnTimeEvent");

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, loggerName, "createOntimeSituationEvent(long eventCreationTime)",
					"Exit - return value = " + ret);
		}

		return ret;	
	}


	/**
	 * This method returns the persistence manager from the reference holder.
	 * 
	 * @return the persistence manager.
	 */
	private FragmentEntryPersistenceManager getFragmentEntryPersistenceManager() {
		// Shortcut to the persistence manager held by the reference holder.
		return this.getReferenceHolder().getFragmentEntryPersistenceManager();
	}
}
