/*
 * Provides the single lock manager, whose locks live in LockTable. The constructor reads the sleep
 * interval and timeout count from configuration, then cleans up a lock left behind. If it can take
 * a lock, it releases that lock. On a stand-alone server it force-releases the lock and times out
 * deployed items. Otherwise it starts a timeout checker for each locked value. acquireLock uses
 * the same fallback when no lock is free. Each LockTimeOutChecker sits in a slot in checker,
 * indexed by lock index; checkTimeout fills a slot and releaseChecker clears it, both under this
 * object's monitor.
 */
package com.ibm.wbimonitor.mss.impl;

import com.ibm.wbimonitor.mss.LockManager;
import com.ibm.wbimonitor.mss.db.Lock;
import com.ibm.wbimonitor.mss.db.LockTable;
import com.ibm.wbimonitor.mss.helper.DBConnector;
import com.ibm.wbimonitor.mss.helper.HelperFactory;
import com.ibm.wbimonitor.mss.util.FileUtil;
import com.ibm.wbimonitor.mss.util.MSSConfigFile;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LockManagerImpl implements LockManager {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2008."; 
    
    private static final String CLASS_NAME = LockManagerImpl.class.getName();
    private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbimonitor.mss.resource.messages");
    
    /**
     * One slot per lock index; the array has length 2, so any index passed to checkTimeout must be
     * 0 or 1.
     */
    private LockTimeOutChecker[] checker;
    private final int sleepInterval;
    private final int timeoutInIntervals;

    /**
     * The holder class is loaded on the first getInstance call, so the constructor runs once and
     * JVM class initialization makes that thread-safe.
     */
    private static class SingletonHolder {
        static final LockManagerImpl singleton = new LockManagerImpl();
    }
    
    /**
     * Lazy initialization holder class idiom for static fields.
     * @return The singleton instance of the <code>LockManagerImpl</code>
     */
    public static LockManagerImpl getInstance() {
        FileUtil.debug("LockMgrImpl.getInstance: start ");
        return SingletonHolder.singleton;
    }
    
    LockManagerImpl() {
        final MSSConfigFile config = new MSSConfigFile();
        this.sleepInterval = config.getSleepInterval();
        this.timeoutInIntervals = config.getIntervalsToTimeout();
        // Must be assigned before the cleanup below, because checkTimeout writes into this array
        // from the constructor.
        checker = new LockTimeOutChecker[2];
		

        // Release or time out locks that may have been left behind.
        DBConnector helper = null;
        try {
            FileUtil.debug("LockMgrImpl.construct: getAutoComm ");
            // Auto-commit is off, so all cleanup steps form one transaction that the finally block
            // commits.
            helper = HelperFactory.HELPER_FACTORY.getAutoCommitConnector(false);
            helper.beginTA();
            Connection conn = helper.getConnection();

            Lock lock = LockTable.instance.acquireLock(conn);
            if (lock != null) {
                logger.logp(Level.FINE, CLASS_NAME, "constructor", 
						"lock is not null, releaseLock for " + lock.getLockId());
                releaseLock(lock, conn);
            }
            else if (HelperFactory.HELPER_FACTORY.getDeployer().isStandAloneServer()) {
				
                // no lock acquired: force release of lock without timing out
                // if server is a stand-alone instance
                logger.logp(Level.INFO, CLASS_NAME, "constructor", "releaseLock for standalone server");
                // No Lock object is available here, so the connection-only overload releases the
                // lock, and the deployed items are then timed out.
                releaseLock(conn);
                
                DeployedItemManagerImpl.getInstance().timeout(conn);
            } else {
                logger.logp(Level.INFO, CLASS_NAME, "constructor", "checkTimeout for all locks");
                for (int i = 0, size = LockTable.I_LOCKED_VALUES.length; i < size; i++){
                    logger.logp(Level.FINE, CLASS_NAME, "constructor", "checkTimeout for lock=" + LockTable.I_LOCKED_VALUES[i]);
                    checkTimeout(LockTable.I_LOCKED_VALUES[i], conn);
                }

            }
            
        } catch (RuntimeException e) {
            // Runtime errors are rolled back and recorded but not rethrown, so the singleton is
            // still created. The finally block calls commit on every path.
            if (helper != null) {
                helper.rollback();
            }
            e.printStackTrace();
            FFDCFilter.processException(e, 
        			CLASS_NAME, "101");
        } finally {
            if (helper != null) {
                helper.commit();
            }
        }
    }
    
    /*
     *  (non-Javadoc)
     * @see com.ibm.wbimonitor.mss.LockManager#acquireLock(java.sql.Connection)
     */
    public Lock acquireLock(Connection conn) {
        FileUtil.debug("LockMgrImpl.acquireLock: b4 LockTbl.acquire");
        Lock lock = LockTable.instance.acquireLock(conn);
        FileUtil.debug("LockMgrImpl.acquireLock: aft LockTbl.acquire");
        // A null lock means no lock could be taken. A checker is started for each locked value so
        // that a stuck holder eventually times out, but this call still returns null to the
        // caller.
        if (lock == null) {
            logger.logp(Level.INFO, CLASS_NAME, "acquireLock", "lock is null, checkTimeout for all locks");
            for (int i = 0, size = LockTable.I_LOCKED_VALUES.length; i < size; i++){
                logger.logp(Level.FINE, CLASS_NAME, "acquireLock", "checkTimeout for lock=" + LockTable.I_LOCKED_VALUES[i]);
                checkTimeout(LockTable.I_LOCKED_VALUES[i], conn);
            }
        } 
        else {
            logger.logp(Level.FINE, CLASS_NAME, "acquireLock", "got lock=" + lock.getLockId());
        } 
        return lock;
    }    
    
    /*
     *  (non-Javadoc)
     * @see com.ibm.wbimonitor.mss.LockManager#releaseLock(com.ibm.wbimonitor.mss.db.Lock, java.sql.Connection)
     */
    public boolean releaseLock(Lock inputLock, Connection conn) {
        
        // A null lock returns false without touching the database.
        if (inputLock == null) {
            logger.logp(Level.FINE, CLASS_NAME, "releaseLock(Lock,Connection)", "lock is null");
            return false;
        }
        logger.logp(Level.FINE, CLASS_NAME, "releaseLock(Lock,Connection)", "lock=" + inputLock.getLockId());
        return LockTable.instance.releaseLock(inputLock, conn);
    }

    /*
     *  (non-Javadoc)
     * @see com.ibm.wbimonitor.mss.LockManager#isLockStillFresh(com.ibm.wbimonitor.mss.db.Lock, java.sql.Connection)
     */
    public boolean isLockStillFresh(Lock inputLock, Connection conn) {
        
		// needs to reread the lock since the obj passed in is a copy
		// this is so that the timestamps can be compared and see if they
		// have been updated
    	logger.logp(Level.FINE, CLASS_NAME, "isLockStillFresh", "id=" + inputLock.getLockId() + ", index=" + inputLock.getLockIndex());
    	// The row is read again by index because the passed object is a copy. For example, if the
    	// copy holds T1 and the holder has since refreshed the row to T2, the result is false. A
    	// missing row also gives false.
    	Lock lockInDB = LockTable.instance.getLock(inputLock.getLockIndex(), conn);
		if (lockInDB == null) {
	    	logger.logp(Level.FINE, CLASS_NAME, "isLockStillFresh", "lockInDB is null");
			return false; // may be this lock has been timed out
		}
		
		Timestamp dbTime = lockInDB.getLastUpdate();
		Timestamp lockTime = inputLock.getLastUpdate();
    	logger.logp(Level.FINE, CLASS_NAME, "isLockStillFresh", "dbTime=" + dbTime + ", lockTime=" + lockTime);
        // A null timestamp in the database never counts as fresh.
        return dbTime != null && dbTime.equals(lockTime);
    }

    /**
     * Package-private forced release; the constructor uses it on a stand-alone server, where no
     * Lock object exists.
     */
    boolean releaseLock(Connection conn) {
        logger.logp(Level.INFO, CLASS_NAME, "releaseLock(Connection)", 
				"lock is forced to be released by system");
        return LockTable.instance.releaseLock(conn);
    }
    
    private void checkTimeout(int lockIndex, Connection conn) {
        logger.entering(CLASS_NAME, "checkTimeout");
        // The quick check skips the monitor when a checker is already running. The recheck inside
        // synchronized ensures only one checker is created per index.
        if (checker[lockIndex] != null) {
            logger.logp(Level.INFO, CLASS_NAME, "checkTimeout", "timeout checker already started");
            return;
        }
        synchronized (this) {
            if (checker[lockIndex] == null) {
            	
        		// if the starter cannot start the checker, the checker slot is released again
                try {
	                logger.logp(Level.INFO, CLASS_NAME, "checkTimeout", "start timeout checker");
	                // The checker reads its lock row through conn when it is constructed, so a
	                // checker can only be created while that connection is usable.
	                checker[lockIndex] = new LockTimeOutChecker(this, conn, this.sleepInterval, this.timeoutInIntervals, lockIndex);
	                HelperFactory.HELPER_FACTORY.getStarter().start(checker[lockIndex]);
                }
                catch (RuntimeException e) {
                    // Clearing the slot lets a later call retry; the exception is logged but not rethrown.
                    logger.logp(Level.WARNING, CLASS_NAME, "checkTimeout", "timeout checker could not be started", e);
                    releaseChecker(lockIndex);
                }
            }
        }
    }

    /**
     * Called by a finishing LockTimeOutChecker and by checkTimeout when starting fails. A cleared
     * slot lets the next failed acquireLock start a new checker.
     */
    void releaseChecker(int lockIndex) {
        logger.logp(Level.INFO, CLASS_NAME, "releaseChecker", "release timeout checker");
        synchronized (this) {
            checker[lockIndex] = null;
        }
    }

}
