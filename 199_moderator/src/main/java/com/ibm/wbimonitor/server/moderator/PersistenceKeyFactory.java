package com.ibm.wbimonitor.server.moderator;

import com.ibm.wbimonitor.server.common.exception.PersistenceManagerCreateException;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerFindException;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerUpdateException;
import com.ibm.wbimonitor.server.moderator.util.ReferenceHolder;
import com.ibm.wbimonitor.server.moderator.util.Utils;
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
 * This class is used to generate persistence keys for events. Keys are handed out
 * from batches obtained through the batch getter.
 * 
 */
public abstract class PersistenceKeyFactory implements SessionBean 
{
    /** This is the copyright statement for this module. */
    public final static String COPYRIGHT = "Copyright Acme Software 2008, 2009.";
    
    private String loggerName;
    private Logger logger;


    private static final Random RAND = new Random();
    /**
     * A per-instance random number that only appears in trace output, to tell bean instances
     * apart.
     */
    private int randomValue = PersistenceKeyFactory.RAND.nextInt();
           
    /**
     * This is the next value to return
     */
    private long nextID = -1L; //This is set to -1 so the calculation for getting more keys forces the next keys to be grabbed.
    /**
     * The end (exclusive) of the current batch.
     */
    private long maxIDAvailable = -2L;
    
    private PersistenceKeyFactoryBatchGetterLocalInterface batchGetter = null;

    
    /**
     * This method returns the next id that can be used to track events being received
     * by the moderator. It is safe to call this method from multiple threads.
     * 
     * @return The next key to use.
     * @throws PersistenceManagerFindException
     * @throws PersistenceManagerCreateException
     * @throws PersistenceManagerUpdateException 
     */
    public synchronized long getNextID(ReferenceHolder holder) throws PersistenceManagerCreateException, PersistenceManagerFindException, PersistenceManagerUpdateException
    {        
        if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), "getNextID", "Entry: rand=" + randomValue);

        final long ERROR_VAL = -3;
        
        
        // The method is synchronized, so a refill and the increment never interleave within one
        // instance and no key is handed out twice. The starting values, nextID -1 and
        // maxIDAvailable -2, force a refill on the first call.
        if (nextID >= maxIDAvailable)
        {
            // If the getter throws, nextID and maxIDAvailable keep their old values, so the next
            // call retries the refill.
            this.nextID = batchGetter.getNextSetOfIDs(holder);

            // The batch end is exclusive. For example, a batch starting at 1000 with 50 keys per
            // batch gives 1050, so 1000 to 1049 are returned before the next refill. The getter
            // reserves the same configured count, so the two values must agree.
            maxIDAvailable = nextID + holder.getModeratorConfig().getModeratorTuningConfig().getNumberOfEventKeysPerBatch();
        }
        
        
        final long ret = nextID;
        
            
        nextID++;        

        if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), "getNextID", "Exit: rand=" + randomValue + " ret=" + ret);


        return ret;
  
    }
    
    protected abstract String getPersistenceKeyFactoryBatchGetterEnvRef();
    
    /**
     * Sets up the logger and looks up the batch getter.
     * 
     * @throws CreateException 
     */
    public void ejbCreate() throws CreateException
    {
        try
        {
            // The logger name comes from the static model ID and version in ReferenceHolder, not
            // from a subclass, unlike the startup bean.
            this.loggerName = Utils.determineMMVersionBasedLoggerName(ReferenceHolder.getModeratorModelID(),ReferenceHolder.getModeratorModelVersion(), this);
            this.logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages");
                        
            Context ctx = new InitialContext();
            // The looked-up object is cast directly to the local home. A failed lookup becomes a
            // CreateException that keeps the NamingException as its cause.
            try
            {
                this.batchGetter = ((PersistenceKeyFactoryBatchGetterLocalHome)ctx.lookup(getPersistenceKeyFactoryBatchGetterEnvRef())).create();
            }
            finally
            {
                ctx.close();
            }
        }
        catch (NamingException e)
        {
            com.ibm.ws.ffdc.FFDCFilter.processException(e, this.getClass().getName(), "0001", this); 
            final CreateException ce = new CreateException(e.toString());
            ce.initCause(e);
            throw ce;
        }
    }


    /* (non-Javadoc)
     * @see javax.ejb.SessionBean#ejbActivate()
     */
    public void ejbActivate() throws EJBException, RemoteException
    {
    }


    /* (non-Javadoc)
     * @see javax.ejb.SessionBean#ejbPassivate()
     */
    public void ejbPassivate() throws EJBException, RemoteException
    {
    }


    /* (non-Javadoc)
     * @see javax.ejb.SessionBean#ejbRemove()
     */
    public void ejbRemove() throws EJBException, RemoteException
    {
    }


    /* (non-Javadoc)
     * @see javax.ejb.SessionBean#setSessionContext(javax.ejb.SessionContext)
     */
    public void setSessionContext(SessionContext context) throws EJBException, RemoteException
    {
    }

    
    /**
     * @return the logger
     */
    public Logger getLogger()
    {
        return logger;
    }

    /**
     * @return the loggerName
     */
    public String getLoggerName()
    {
        return loggerName;
    }
}
