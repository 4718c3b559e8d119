package com.ibm.wbimonitor.mss.impl;

import com.ibm.wbimonitor.mss.LockManager;
import com.ibm.wbimonitor.mss.db.Lock;
import com.ibm.wbimonitor.mss.db.Message;
import com.ibm.wbimonitor.mss.db.Progress;
import com.ibm.wbimonitor.mss.db.ProgressTable;
import com.ibm.wbimonitor.mss.helper.DBConnector;
import com.ibm.wbimonitor.mss.helper.HelperFactory;
import com.ibm.wbimonitor.mss.util.FileUtil;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * ProgressMonitor tracks the progress of an asynchronous operation. It has a lock, which identifies the 
 * client who owns the progress monitor, and will not let other clients modify its row in 
 * ProgressTable.
 */

public class ProgressMonitor {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2008."; 

    private static final String CLASS_NAME = ProgressMonitor.class.getName();
    private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbimonitor.mss.resource.messages");
    
    private final Lock lock;
    private final Progress progress;
    /**
     * Stays -1 until startProgress; reportProgress asserts a positive duration.
     */
    private int duration = -1;      // The estimated duration of the operation. 
    private int completed = 0;      // The portion completed.
    private boolean complete = false;

    /**
     * Creates a ProgressMonitor. 
     * @param conn a db connection.
     * @param isId the id for the progress monitor, which is also the id of the item on which 
     *        the asynchronous operation is taking place.
     * @param lock The lock for locking progress monitor. 
     */
    ProgressMonitor(Connection conn, String isId, Lock lock) {
        // Any earlier progress row for this id is removed first, so each item has at most one row;
        // the new row is stored only by save.
        ProgressTable.instance.remove(new Object[] {isId}, conn, true);
        this.progress = ProgressTable.instance.createRow();
        this.progress.setId(isId);
        this.lock = lock;
    } 

    /**
     * Start the progress monitor. 
     * @param duration estimated duration
     */
    public void startProgress(int duration) {
        this.duration = duration;
    }
    
    /**
     * Returns the progress
     * @return the progress
     */
    public Progress getProgress() {
        return this.progress;
    }
    
    /**
     * Report progress.<br>
     * @param portion The new portion completed. 
     * @param message An optional message. 
     * @throws TimeoutException when the operation has been timed out because of inactivity.
     * @throws AssertionError if <code>portion</code> is outside the bounds determined by 
     * <code>startProgress()</code>. 
     */
    public void reportProgress(int portion, String message) throws TimeoutException {
        // These assertions apply only when assertions are enabled; without them, portions beyond
        // duration give percentages above 100.
        assert(duration > 0);
        assert(completed + portion <= duration);
        
        DBConnector helper = HelperFactory.HELPER_FACTORY.getConnector();
        try {
            helper.beginTA();
            Connection conn = helper.getConnection();
            FileUtil.debug("CS??? ProgMon.report: b4 isLockStillFresh, msg=" + message);
            // If the lock's timestamp has changed since it was taken, the operation counts as
            // timed out and nothing is saved.
            if (!LockManager.instance.isLockStillFresh(lock, conn))
                throw new TimeoutException("Operation has been timed out");
            FileUtil.debug("CS??? ProgMon.report: aft isLockStillFresh");
            Message msg = progress.createMessage();
            FileUtil.debug("CS??? ProgMon.report: aft createMsg");
            msg.setTime(new Timestamp(System.currentTimeMillis()));
            msg.setDescription(message);
            logMessage(msg);
            int newCompleted = completed + portion;
            // Integer percentage: 3 completed of a duration of 8 gives 37.
            int newProgress = (newCompleted * 100) / duration;
            progress.setProgress(newProgress);
            progress.setProgressMsg(message);
            FileUtil.debug("CS??? ProgMon.report: b4 prog.save, pct=" + newProgress);
            progress.save(helper);
            FileUtil.debug("CS??? ProgMon.report: aft prog.save");
            // Updated only after the save succeeds, so a failed report leaves completed unchanged.
            completed = newCompleted;
        }
        catch (RuntimeException re) {
            logger.logp(Level.INFO, CLASS_NAME, "reportProgress", "RuntimeException=" + re.toString());
            // The transaction is rolled back and the exception rethrown to the caller.
            helper.rollback();
            throw re;
        }
        finally {
            helper.commit();
        }
    }
    
    /**
     * Records a message that might or might not be a progress message. 
     * @param msg the message to be recorded.
     */
    public void logMessage(Message msg) {
        this.progress.appendMessage(msg);
    }
    
    /**
     * Set the <code>complete</code> attribute and release the lock.<br>
     * @param conn a db connection.
     * @throws TimeoutException when the operation has been timed out because of inactivity.
     * @throws AssertionError if complete is already true. 
     */
    public void setComplete(Connection conn) throws TimeoutException {
        assert(!complete);

        // A failed release means the lock is no longer held as given; complete stays false.
        if (!LockManager.instance.releaseLock(lock, conn)) {
            throw new TimeoutException("Operation has been timed out");
        }
        complete = true;
    }

    /**
     * Sets the completion message. This method is allowed only after setComplete().
     */
    public void setCompletionMessage(DBConnector helper, String completionMsg) throws TimeoutException {
        assert(complete);
        // 100 marks the operation as finished.
        progress.setProgress(100);
        progress.setProgressMsg(completionMsg);
        progress.save(helper);
    }

    /**
     * Set the <code>complete</code> attribute and release the lock.<br>
     * @param conn a db connection.
     * @return false if the lock could not be released.
     * @throws AssertionError if complete is already true. 
     */
    public boolean trySetComplete(Connection conn) {
        assert(!complete);

        // Same as setComplete, but reports failure by returning false instead of throwing.
        if (!LockManager.instance.releaseLock(lock, conn)) {
            return false;
        }
        complete = true;
        return true;
    }
    
    /**
     * Sets the failure message and error code. This method is only allowed after completion.
     */
    public void setFailureMessage(DBConnector helper, String errorCode, String failureMsg) {
        assert(complete);
        // -1 marks failure, in contrast to the 100 set on successful completion.
        progress.setProgress(-1);
        progress.setErrorCode(errorCode);
        progress.setProgressMsg(failureMsg);
        progress.save(helper);
    }
    
}
