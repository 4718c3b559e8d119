package com.ibm.wbimonitor.observationmgr.runtime;

import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Session bean that hands out monitoring context ids from batches
 * reserved through the MciIdBatchGetter.
 * @generated
 */
public class MonitorContextIdFactoryBeanBase implements SessionBean
{
    public static final String COPYRIGHT = "(C) Copyright Example Company 2006.";

    private SessionContext mySessionCtx;

    // Logger 
	private static Logger logger = Logger.getLogger(MonitorContextIdFactoryBeanBase.class.getName(), "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");


    /**
     * The name of the guid used to coordinate the generated identifiers.
     */
    private String guid;

    /**
     * The current and next monitoring context id for this monitor event.
     */
    private long nextMonitoringContextID;

    /**
     * The number of available monitoring context ids in this monitoring event.
     */
    private int availableIdCount = 0;

    private MciIdBatchGetterLocal mciIdBatchGetter;

    /**
     * Looks up and caches the local MciIdBatchGetter EJB for this guid.
     */
    private MciIdBatchGetterLocal getMciIdBatchGetter() throws NamingException,
            CreateException {
        if (mciIdBatchGetter == null) {
        	InitialContext initialContext = new InitialContext();
            // Retrieve the EJB local reference from the JNDI directory
            Object objref = initialContext
                    .lookup("java:comp/env/ejb/MciIdBatchGetter");
            // Recast the object reference we retrieved from
            // JNDI into a EJB Home reference.
            MciIdBatchGetterLocalHome mciIdBatchGetterHome = (MciIdBatchGetterLocalHome) objref;
            mciIdBatchGetter = mciIdBatchGetterHome.create(guid);
        }
        return mciIdBatchGetter;
    }

    /**
     * The number of ids reserved per batch.
     */
    protected int batchSize = 100;

	/**
	 * getNextId
	 * 
	 * Get the next id to be assigned to a newly added monitoring context.  We
	 * use a batch of ids, to avoid the overhead of getting a new id 
	 * on each request, so only at initialization, or on depleting all available
	 * cache do ids get retrieved.
	 * 
	 * Note that if the server crashes or the calling process rolls back after
	 * a batch has been reserved, the unused ids of that batch are skipped.
	 * 
	 * Also, retrieval of the next batch is not coordinated between servers:
	 * if several servers use the same guid, they may hand out the same ids,
	 * so a guid should be used by only one application deploy set.
	 */
	public long getNextId() throws MonitorContextIDGenerationException {
		final String METHODNAME = "getNextId()";
		// if log level is fine or better then say we're in this method
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), METHODNAME,
					"Entry: guid=" + guid);
		}	
		
		// if log is up at level finest then put out some debug info about our counters		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), METHODNAME,
					"guid=" + guid + ": available=" + availableIdCount + " currId=" + nextMonitoringContextID);
		}	
		
        if (availableIdCount < 1) {
            try {
            	nextMonitoringContextID = getMciIdBatchGetter().getNextBatchOfIds(batchSize);
                availableIdCount = batchSize;
            } catch (MonitorContextIDGenerationException e) {
                throw e;
            } catch (NamingException e) {
                throw new MonitorContextIDGenerationException(e);
            } catch (CreateException e) {
                throw new MonitorContextIDGenerationException(e);
            } catch (Throwable t) {
                throw new MonitorContextIDGenerationException(t);
            }
        }

        // Now, update the usage count of ids used.
        availableIdCount--;
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), METHODNAME,
					"Entry: guid=" + guid + ": nextMonitoringContextID=" + (nextMonitoringContextID + 1));
		}	
        return nextMonitoringContextID++;
    }

    public void ejbCreate(String guid) throws CreateException {
        this.guid = guid;
    }

    public void setSessionContext(SessionContext ctx) {
        mySessionCtx = ctx;
    }

    public SessionContext getSessionContext() {
        return mySessionCtx;
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

}
