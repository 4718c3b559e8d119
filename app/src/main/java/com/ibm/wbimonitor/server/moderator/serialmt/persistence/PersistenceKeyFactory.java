package com.ibm.wbimonitor.server.moderator.serialmt.persistence;

import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerCreateException;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerFindException;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerUpdateException;
import com.ibm.wbimonitor.server.moderator.serialmt.util.SerialMTReferenceHolder;
import com.ibm.wbimonitor.server.moderator.util.ModeratorReferenceHolder;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.rmi.RemoteException;
import java.util.Random;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Hands out event persistence keys.  Keys are taken one at a time from a batch of IDs
 * that is reserved through the <code>PersistenceKeyFactoryBatchGetterBean</code>; a new
 * batch is reserved once the current one is used up.
 **/
public abstract class PersistenceKeyFactory implements SessionBean
{

public static final String COPYRIGHT = "Copyright Example Corporation 2008, 2010.";




    /**
     * This is  the random number being associated with this instance of the bean.
     */
    private int                                            randomValue  = RAND.nextInt();
    /**
     * This is the next ID to hand out
     */
    private long                                           nextID              = -1;
    /**
     * This is the end of the currently reserved batch of IDs.
     */
    private long                                           maxIDAvailable      = -2;
    /**
     * This is the session bean that will actually retrieve the next set of IDs from the database
     */
    private PersistenceKeyFactoryBatchGetterLocalInterface batchGetter         = null;
    /**the random number generator used in this class */
    private final static Random RAND = new Random();
    /**
     * Return the JNDI name of the <code>PersistenceKeyFactoryBatchGetterBean</code> local home
     * reference included in the deployment descriptor for this bean.
     * @return String name of the reference
     */
    protected abstract String getPersistenceKeyFactoryBatchGetterEnvRef();

    /**
     * Returns the next persistence key.  This method is synchronized and that is intentional.
     * @param holder reference holder giving access to the configuration
     * @return long the next unique ID.
      * @throws PersistenceManagerFindException
      * @throws PersistenceManagerCreateException
      * @throws PersistenceManagerUpdateException
     */
    public synchronized long getNextID(ModeratorReferenceHolder holder) throws PersistenceManagerCreateException, PersistenceManagerFindException, PersistenceManagerUpdateException
    {
        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "getNextID", "Entry: rand=" + this.randomValue);
        }
        long ret = -3;
        // The starting values -1 and -2 make this test true on the first call, so a batch is
        // always reserved before any ID is handed out. Example: with a batch size of 100 and a
        // batch starting at 500, IDs 500 to 599 are returned, and the call after 599 (nextID 600
        // >= 600) reserves a new batch.
        if (nextID >= maxIDAvailable)
        {
            // The holder must be a SerialMTReferenceHolder, or the cast throws ClassCastException.
            // If the getter throws, nextID is not reassigned, so the next call tries again to
            // reserve a batch.
            nextID = batchGetter.getNextSetOfIDs((SerialMTReferenceHolder) holder);
            // maxIDAvailable is one past the last reserved ID. The batch size read here must match
            // the size the getter reserved with, or IDs would be skipped or reused.
            maxIDAvailable = nextID + holder.getConfig().getModeratorTuningConfig().getNumberOfEventKeysPerBatch();
        }
        // The current value is returned and then advanced. The method is synchronized so two
        // callers on the same instance never get the same ID.
        ret = nextID++;
        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "getNextID", "Exit: rand=" + this.randomValue + " ret=" + ret);
        }

        return ret;
    }


    /**
     * Does nothing
     */
    public void ejbActivate() throws EJBException, RemoteException {}

    /**
     * Sets up the logger and looks up the batch getter bean
     */
    public void ejbCreate() throws CreateException
    {
        try {
            // The logger is only set here, so getNextID must not be called before ejbCreate has
            // run.
            loggerName = Utils.determineMMVersionBasedLoggerName(this);
            logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages");
            Context ctx = new InitialContext();
            // The JNDI name comes from the subclass, so each deployment supplies its own local
            // home reference.
            try {
                PersistenceKeyFactoryBatchGetterLocalHome uidHome = (PersistenceKeyFactoryBatchGetterLocalHome) ctx.lookup(getPersistenceKeyFactoryBatchGetterEnvRef());
                batchGetter = uidHome.create();
            } finally {
                ctx.close();
            }
        }
        catch (NamingException e) {

            /*****************************************************************************
             * FFDC Block
             ****************************************************************************/
            FFDCFilter.processException(e, getClass().getName(), "0001", this);

            // CreateException is built from a message only, so initCause attaches the
            // NamingException and keeps its stack trace for the container's report.
            CreateException e1 = new CreateException(e.toString());
            e1.initCause(e);
            throw e1;
        }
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

    private String loggerName;

    private Logger logger;

    public Logger getLogger() {
        return logger;
    }

    public String getLoggerName() {
        return loggerName;
    }
}
