package com.ibm.wbimonitor.observationmgr.runtime;

import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/** This EJB serves the purpose of getting a block of consecutive numbers, a "batch", from 
 * the MonitorContextUniqueId entity EJB, so that the UniqueId row does not have to be 
 * locked for every single id that is handed out.
 * 
 * Batches are not coordinated between servers: if several servers share the same guid, 
 * the ranges they cache are not guaranteed to be disjoint. The UniqueId EJB long values 
 * set by this EJB will be: values m,m+1,...,m+size of batch - those allocated to the 
 * current caller.
 */
public class MciIdBatchGetterBean implements SessionBean  { 

	public static final String COPYRIGHT = "(C) Copyright Example Company 2006.";

	/** Session Context */
	private SessionContext mySessionCtx;

	// Logger 
	private static Logger logger = Logger.getLogger(MciIdBatchGetterBean.class.getName(), "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

	/**
	 * The name of the guid used to coordinate the generated identifiers.
	 */
	private String guid = null;

	/**
	 * Looked up once and then reused by later calls on this instance, so every batch comes from
	 * the same entity row for this guid.
	 */
	private MonitorContextUniqueIdLocal monitoringContextUniqueID;

	/**
	 * Initializes and returns the MonitoringContextUniqueID local EJB for 
	 * the guid passed to this EJB, creating the entity if it does not exist yet.
	 */
	private MonitorContextUniqueIdLocal getMonitoringContextUniqueID() throws NamingException, FinderException, CreateException {
		if (monitoringContextUniqueID == null) {
			InitialContext initialContext = new InitialContext();
			Object objref = initialContext.lookup("java:comp/env/ejb/UniqueIdBean");
			MonitorContextUniqueIdLocalHome monitorContextUniqueIDHome = (MonitorContextUniqueIdLocalHome) objref;
			try {
				// A guid that has no row yet gets one created on first use.
				monitoringContextUniqueID = monitorContextUniqueIDHome.findByPrimaryKey(guid);
			} catch (ObjectNotFoundException e) {
				// The first time through, we should be able to create the key
				monitoringContextUniqueID = monitorContextUniqueIDHome.create(guid);
			}
			// check we have the correct bean
			if (monitoringContextUniqueID == null) {
				monitoringContextUniqueID = monitorContextUniqueIDHome.create(guid);
			}
		}
		return monitoringContextUniqueID;
	}

	/**
	 * Get the next list of ids to generate. This marks the interval with offset = 
	 * current id, and increments the id count by the batch size. The UniqueId is 
	 * created as needed.
	 */
	public long getNextBatchOfIds(final int batchSize) 
	throws MonitorContextIDGenerationException {
		final String METHODNAME = "getNextBatchOfIds(int batchSize)";
		// if log level is fine or better then say we're in this method
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), METHODNAME,
					"Entry: guid=" + guid + ": batchSize=" + batchSize);
		}
	
		long currId; 
		try {
			MonitorContextUniqueIdLocal bean = getMonitoringContextUniqueID();
			currId = -1;
			Long currentId = bean.getNextId();
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, this.getClass().getName(), METHODNAME,
						"guid=" + guid + ": got next batch as " + currentId);
			}

			// A newly created row has only its guid set, so its next id is null and the sequence
			// starts at 0.
			if (currentId != null) {
				currId = currentId;
			} else {
				currId = 0;
			}

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, this.getClass().getName(), METHODNAME,
						"guid=" + guid + ": setting next batch with " + (currId + batchSize));
			}
			// Reserves currId to currId + batchSize - 1 for this caller. With currId 0 and
			// batchSize 100, the stored value becomes 100 and this call returns 0.
			bean.setNextId(currId + batchSize);
			// if log level is fine or better then say we're leaving this method
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, this.getClass().getName(), METHODNAME,
						"Exit: guid=" + guid + ": retval=" + currId);
			}
			return currId;
		} catch (NamingException ne) {
			// Every failure marks the transaction rollback-only, so a partly applied change to the
			// next id is not committed, and then rethrows it wrapped.
			mySessionCtx.setRollbackOnly();
			throw new MonitorContextIDGenerationException(ne);
		} catch (CreateException ce) {
			mySessionCtx.setRollbackOnly();
			throw new MonitorContextIDGenerationException(ce);
		} catch (FinderException fe) {
			mySessionCtx.setRollbackOnly();
			throw new MonitorContextIDGenerationException(fe);
		} catch (Throwable t) {
			mySessionCtx.setRollbackOnly();
			throw new MonitorContextIDGenerationException(t);
		}				
	}

	/**
	 * The guid is set only here and names the entity row this instance reserves ids from.
	 */
	public void ejbCreate(final String guid) throws CreateException {
		this.guid = guid;
	}
	public void ejbRemove() {
	}
	public void ejbActivate() {
	}
	public void ejbPassivate() {
	}
	public void setSessionContext(final SessionContext ctx) {
		mySessionCtx = ctx;
	}
	public SessionContext getSessionContext() {
		return mySessionCtx;
	}

}
