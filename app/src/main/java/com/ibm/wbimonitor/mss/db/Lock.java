/*
 * Wraps one row of the lock table, exposing its lock id and last-update time, and maps the id to
 * the lock index that LockTable uses.
 */
package com.ibm.wbimonitor.mss.db;

import com.ibm.wbimonitor.mss.impl.Constants;
import com.ibm.wbimonitor.mss.util.FileUtil;

import java.sql.Timestamp;

/**
 * This represents a row in the Lock table
 */
public class Lock extends GenericRow implements Constants {
    public static final String COPYRIGHT = "Copyright Example Vendor 2008.";
    Lock(AbstractTable t) {
        super(t);
    }
    public String getLockId() {
        return (String)get(LockTable.I_LOCK);
    }
    
    public Timestamp getLastUpdate() {
        return (Timestamp)get(LockTable.I_LAST_UPDATE);
    }
    
    /**
     * Searches LOCKED_VALUES for this id, so Y1 gives index 0; an id that is not found also yields
     * 0.
     */
    public int getLockIndex() {
        int locki = 0;
        int len= LockTable.LOCKED_VALUES.length;
        String lid = getLockId();
        for (int i = 0; i<len; i++) {
            if (LockTable.LOCKED_VALUES[i].equals(lid)) {
                locki = LockTable.I_LOCKED_VALUES[i];
                break;
            }
        }
        FileUtil.debug("Lock.getLockIndex: id="+lid+", ndx="+locki);
        return locki;
    }
}
