package com.ibm.wbimonitor.mss;

import com.ibm.wbimonitor.mss.db.Lock;
import com.ibm.wbimonitor.mss.impl.LockManagerImpl;

import java.sql.Connection;

/**
 *  Lock manager. Locks are held in the database through the given connection.
 */
public interface LockManager {
    public static final String COPYRIGHT = "Copyright Example Corporation 2008.";
    /**
     * Initialised from LockManagerImpl.getInstance() on the first read of this field; every caller
     * shares it, while each call works through the connection it is given.
     */
    public static final LockManager instance = LockManagerImpl.getInstance();
    
    /**
     * Acquires the lock.
     * @param conn The connection to use
     * @return the lock object if the lock was acquired
     */
    Lock acquireLock(Connection conn);
    
    /**
     * Releases the lock
     * @param lock The lock to release
     * @param conn The connection to use
     * @return true if the lock was released
     */
    boolean releaseLock(Lock lock, Connection conn);
    
    /**
     * Checks whether the lock is still fresh.
     * @param lock The lock to check
     * @param conn The connection to use
     * @return true if the lock is still fresh.
     */
    boolean isLockStillFresh(Lock lock, Connection conn);
    
}
