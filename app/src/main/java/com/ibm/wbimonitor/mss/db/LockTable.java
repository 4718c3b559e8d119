package com.ibm.wbimonitor.mss.db;

import com.ibm.wbimonitor.mss.impl.Constants;
import com.ibm.wbimonitor.util.ProfileUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * This class represents the Lock Table.
 * 
 * The locks are based on row level locks. All locks are represented by an int
 * starting at 0. This integer gets mapped to the rows in Lock Table by use of
 * the 2 arrays LOCKED_VALUES and UNLOCKED_VALUES. These values must correspond
 * to rows in the Lock table.
 */
public class LockTable extends AbstractTable implements Constants {
    public static final String COPYRIGHT = "Copyright Example Vendor 2008.";
    
    public static LockTable instance = new LockTable();
    private static final String LOCK             = "LOCK_ID";    public static final int    I_LOCK        = 0;
    private static final String LAST_UPDATE      = "LASTUPDATE"; public static final int    I_LAST_UPDATE = 1;
    
    /**
     * This a row representing a locked row in the table. DON'T CHANGE the order in the 
     * array if you are adding a new lock, add to the end of the list
     */
    private static final String LOCKED1 = "Y1"; public static final int      I_LOCKED1 = 0;

    /**
     * This a row representing an unlocked row in the table. DON'T CHANGE the order in the 
     * array if you are adding a new lock, add to the end of the list
     */
    private static final String UNLOCKED1 = "N1"; 
    
    /**
     * This a row representing a locked row in the table. DON'T CHANGE the order in the 
     * array if you are adding a new lock, add to the end of the list
     */

    public static final String[] LOCKED_VALUES = {LOCKED1};
    /**
     * Indexes for the lock values
     * The thing you really need here is a list of indexes 0..n where n in the number of types
     * of locks you can request.
     */
    public static final int[] I_LOCKED_VALUES = {I_LOCKED1};
    /**
     * This a row representing an unlocked row in the table. DON'T CHANGE the order in the 
     * array if you are adding a new lock, add to the end of the list
     */
    public static final String[] UNLOCKED_VALUES = {UNLOCKED1};
    
    /**
     * One row per lock. Its LOCK_ID holds either the locked or the unlocked value and is itself
     * the lock state, and LASTUPDATE records when that state changed.
     */
    protected void init() {
        String schema = ProfileUtil.getSchemaQualifier();
        TABLE_NAME = schema + ".D2D_LOCK";
        columns = new String[] {LOCK, LAST_UPDATE};
        keyColumns = new String[] {LOCK};
    }
    
    private LockTable(){
        init();
    }

    public Row createRow() {
        return new Lock(this);
    }
    
    /**
     * Compare-and-set: the row changes only if it still holds the expected value, so only one
     * caller can move a lock from unlocked to locked.
     */
    private static final String UPDATE_LOCK = 
        "UPDATE "+LockTable.instance.TABLE_NAME + ' ' +
        "SET " + LOCK + " = ?, " +
        LAST_UPDATE + " = ? " + 
        "WHERE " + LOCK + " = ? ";
    
    /**
     * Also matches LASTUPDATE, because the locked ID is the same for every holder. Only the
     * timestamp tells this acquisition apart from a later one.
     */
    private static final String RELEASE_LOCK = 
        "UPDATE "+LockTable.instance.TABLE_NAME + ' ' +
        "SET " + LOCK + " = ?, " +
        LAST_UPDATE + " = ? " + 
        "WHERE " + LOCK + " = ? and " + LAST_UPDATE + " = ? ";

    
    /**
     * This tries to acquire a lock.
     */
    public Lock acquireLock(Connection con) {
        // Stays null, and is returned as null, when every lock is already held.
        Lock retL = null;
        PreparedStatement stmt = null;
        
        try {
            stmt = con.prepareStatement(UPDATE_LOCK);
            int len = LOCKED_VALUES.length;
            
            // One timestamp serves every attempt in this call.
            stmt.setTimestamp(2, new Timestamp((new Date()).getTime()));
            for (int i = 0; i<len; i++) {
                stmt.setString(1, LOCKED_VALUES[i]);
                stmt.setString(3, UNLOCKED_VALUES[i]);
                // The first free lock wins. It is read back so the caller holds the stored
                // timestamp that releaseLock(Lock, Connection) checks.
                if (stmt.executeUpdate()==1) {
                    return getLock(i, con);
                }
            }
            
        } catch (SQLException sqle) {
            throw new RuntimeException(sqle);
        } finally {
            close(stmt);
        }
        return retL;
    }
    
    /**
     * Unlocks every held lock, whoever holds it. Returns true only if every lock was held before
     * the call.
     */
    public boolean releaseLock(Connection con) {
        int countReleased = 0;
        PreparedStatement stmt = null;
        int len  = UNLOCKED_VALUES.length;
        try {
            stmt = con.prepareStatement(UPDATE_LOCK);
            stmt.setTimestamp(2, new Timestamp((new Date()).getTime()));
            for (int i = 0; i<len; i++) {
                stmt.setString(1, UNLOCKED_VALUES[i]);
                stmt.setString(3, LOCKED_VALUES[i]);
                if (stmt.executeUpdate()==1) {
                    countReleased++;
                }
            }         

        } catch (SQLException sqle) {
            throw new RuntimeException(sqle);
        } finally {
            close(stmt);
        }      
        if (countReleased==len) {
            return true;
        } else {
            return false;
        }
    }

    
    /**
     * Returns false when the stored timestamp no longer equals the one read at acquisition,
     * meaning the lock was since released or taken again.
     */
    public boolean releaseLock(Lock lock, Connection con) {
        boolean success = false;
        PreparedStatement stmt = null;
        try {
            int locki = lock.getLockIndex();
            stmt = con.prepareStatement(RELEASE_LOCK);
            stmt.setString(1, UNLOCKED_VALUES[locki]);
            stmt.setTimestamp(2, new Timestamp((new Date()).getTime()));
            stmt.setString(3, lock.getLockId());
            stmt.setTimestamp(4, lock.getLastUpdate());
            if (stmt.executeUpdate()!=1) {
                success = false;
            } else {
                success = true;
            }
        } catch (SQLException sqle) {
            throw new RuntimeException(sqle);
        } finally {
            close(stmt);
        }
        return success ;
    }

    /**
     * Obtains a lock representing a row in the lock table.
     */
    public Lock getLock(int i, Connection con) {
        return (Lock)getRow(new Object[]{LOCKED_VALUES[i]}, con);        
    }

}
