package com.ibm.wbimonitor.mss.impl;

import com.ibm.nws.ffdc.FFDCFilter;
import com.ibm.wbimonitor.mss.LockManager;
import com.ibm.wbimonitor.mss.db.Lock;
import com.ibm.wbimonitor.mss.db.LockTable;
import com.ibm.wbimonitor.mss.helper.DBConnector;
import com.ibm.wbimonitor.mss.helper.HelperFactory;
import com.ibm.wbimonitor.mss.helper.Starter;

import java.sql.Connection;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>This object will periodically check the lock to see if 
 * it is stuck. If the lock is not refreshed before the timeout, it will
 * release the lock and time out the deployed items.</p>
 */
public class LockTimeOutChecker extends Starter.WorkAdapter {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2008."; 
    
    private static final String CLASS_NAME = LockTimeOutChecker.class.getName();
    private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbimonitor.mss.resource.messages");
    /**
     * Configured values are in seconds and are scaled to milliseconds: sleepInterval 30 and 10
     * intervals give a 30000 ms sleep and a timeoutTime of 300000 ms.
     */
    private static final int unit = 1000;
    
    // the time to sleep between health checks
    private final int sleepInterval;
    private int accumulatedwait = 0;
    private LockManagerImpl manager;
    private final int timeoutTime;
    private Lock lock;
    
    LockTimeOutChecker(LockManagerImpl manager, Connection conn, int sleepInterval, int numIntervalsToTimeout, int lockIndex) {
        this.manager = manager;
        // A snapshot of the lock; its timestamp is compared against the database on every round.
        this.lock = LockTable.instance.getLock(lockIndex, conn);
        this.sleepInterval = unit * sleepInterval;
        this.timeoutTime = numIntervalsToTimeout * this.sleepInterval;
        logger.logp(Level.INFO, CLASS_NAME, "constructor", "timeoutTime=" + timeoutTime);
    }

    @Override
    public void run() {
        
        boolean stillFresh = true;
        
        // Each round runs in its own transaction. The loop ends when the lock changes, when the
        // wait reaches timeoutTime, on a runtime error, or on interrupt, and the checker slot is released in
        // each case.
        while (true) {
            logger.logp(Level.INFO, CLASS_NAME, "run", "accumulatedwait is " + accumulatedwait + ", lock id=" + lock.getLockId());

            DBConnector helper = HelperFactory.HELPER_FACTORY.getAutoCommitConnector(false);
            try {
                helper.beginTA();
                Connection conn = helper.getConnection();
                                
                stillFresh = LockManager.instance.isLockStillFresh(lock, conn);

                // A changed timestamp means the holder refreshed or released the lock, so there is
                // nothing left to time out.
                if (!stillFresh) {
                    logger.logp(Level.INFO, CLASS_NAME, "run", "lock is not fresh");
                    manager.releaseChecker(lock.getLockIndex());
                    break;
                } 
                
                // The first check runs before any sleep; with 10 intervals, the timeout fires on
                // the round after the tenth sleep.
                if (accumulatedwait >= timeoutTime) {
                    logger.logp(Level.INFO, CLASS_NAME, "run", "lock timed out");
                    LockManager.instance.releaseLock(lock, conn);
                    DeployedItemManagerImpl.getInstance().timeout(conn);
                    manager.releaseChecker(lock.getLockIndex());
                    break;
                }
            }
            catch (RuntimeException e){
                helper.rollback();
                manager.releaseChecker(lock.getLockIndex());
            	FFDCFilter.processException(e, LockTimeOutChecker.class.getName(), "101");
                break;
            }
            finally {
                helper.commit();
            }
            
            try {
                // The wait is counted before sleeping, so an interrupted sleep still counts as a
                // full interval.
                accumulatedwait += sleepInterval;
                Thread.sleep(sleepInterval);
            } catch (InterruptedException e) {
                logger.logp(Level.FINE, CLASS_NAME, "run", "interrupted while sleeping", e);
                manager.releaseChecker(lock.getLockIndex());
                Thread.currentThread().interrupt();
                break;
            }
        }
    }

}
