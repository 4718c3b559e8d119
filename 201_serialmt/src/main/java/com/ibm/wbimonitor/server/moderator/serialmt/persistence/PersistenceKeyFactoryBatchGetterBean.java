package com.ibm.wbimonitor.server.moderator.serialmt.persistence;

import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerCreateException;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerFindException;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerUpdateException;
import com.ibm.wbimonitor.server.moderator.serialmt.util.SerialMTReferenceHolder;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.Transaction.TransactionManagerFactory;

import java.rmi.RemoteException;
import java.util.Random;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * This is a session bean that is responsible for getting the next batch of IDs
 * through the unique ID generator persistence manager.
 **/
public class PersistenceKeyFactoryBatchGetterBean implements SessionBean
{
    public static final String COPYRIGHT = "Copyright Example Corporation 2008, 2010.";

    /**
     * Every batch of event persistence keys is reserved under this one key.
     */
    private final static String PERSISTENCE_KEY_KEY = "EVENT_PERSISTENCE_KEY";

    /**the random number generator used in this class */
    private final static Random RAND = new Random();

    /**
     * This is  the random number being associated with this instance of the bean.
     */
    private int                                            randomValue  = RAND.nextInt();

    /**
     * Does nothing
     */
    public void ejbActivate() throws EJBException, RemoteException {}

    /**
     * Sets up the logger
     */
    public void ejbCreate() throws CreateException
    {
        // getNextSetOfIDs relies on the logger set here, so ejbCreate must run before any call.
        loggerName = Utils.determineMMVersionBasedLoggerName(this);
        logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages");
    }

    /**
     * Does nothing
     */
    public void ejbPassivate() throws EJBException, RemoteException {}

    /**
     * Does nothing
     */
    public void ejbRemove() throws EJBException, RemoteException {}

    /**
     * Does nothing
     */
    public void setSessionContext(SessionContext ctx) throws EJBException, RemoteException {}

    /**
     * Reserves the next set of IDs.
     * @return long the first ID in the set of available IDs
      * @throws PersistenceManagerFindException
      * @throws PersistenceManagerCreateException
      * @throws PersistenceManagerUpdateException
     */
    public long getNextSetOfIDs(SerialMTReferenceHolder holder) throws PersistenceManagerCreateException, PersistenceManagerFindException, PersistenceManagerUpdateException
    {
        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "getNextSetOfIDs", "Entry: rand=" + this.randomValue);
        }
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            // The global transaction ID is looked up only at FINEST. It shows which transaction
            // the reservation ran in.
            getLogger().logp(WsLevel.FINEST, getLoggerName(), "getNextSetOfIDs", "tran=" + TransactionManagerFactory.getTransactionManager().getGlobalGlobalID());
        }

        // Reserves numberOfEventKeysPerBatch IDs and returns the first one. PersistenceKeyFactory
        // reads the same setting to find where the batch ends, so both must use the one config
        // value. Persistence exceptions reach the caller unchanged.
        long ret = holder.getUniqueIDGeneratorPersistenceManager().getStartOfNextSetOfIDs(PERSISTENCE_KEY_KEY, holder.getConfig().getModeratorTuningConfig().getNumberOfEventKeysPerBatch());
        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "getNextSetOfIDs", "Exit: rand=" + this.randomValue + " ret=" + ret);
        }
        return ret;
    }

    private String loggerName;

    private Logger logger;

    public Logger getLogger() {
        return logger;
    }

    public String getLoggerName() {
        return loggerName;
    }
}
