package com.ibm.wbimonitor.observationmgr.runtime;

import com.ibm.wbimonitor.common.api.Column;
import com.ibm.wbimonitor.common.api.Field;
import com.ibm.wbimonitor.common.api.Query;
import com.ibm.wbimonitor.common.api.RecordSet;
import com.ibm.wbimonitor.common.api.UpdateQuery;
import com.ibm.wbimonitor.dblayer.database.DBContext;
import com.ibm.wbimonitor.observationmgr.exception.UniqueIDContainerException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.SQLException;
import java.util.logging.Logger;

/**
 * This class is used to generate unique IDs for instances which should satisfy both of:
 * <1> the ids must be unique within each instance
 * <2> the ids must be unique across all lifetimes of the monitoring context definition
 * 
 */
public class UniqueIDContainer
{
    public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor Inc. 2005. All rights reserved."
    	+ "  US Government Users Restricted Rights - Use, duplication or disclosure restricted"
    	+ " by GSA ADP Schedule Contract with Example Vendor Inc.";

	private static Logger logger = Logger.getLogger(UniqueIDContainer.class.getName(), "com.ibm.wbimonitor.log.i18n.observationmanager");
    
	DBContext fContext;
	/**
	 * -1 means no ID set has been reserved yet, and getID throws IllegalStateException until
	 * getNewIDSet succeeds.
	 */
	long fCurrentID = -1L;
	int fCount;
	int fUsedIDs;
	boolean fFull;
	private int fThreshold;
	private static final int THRESHOLD_DIVISOR = 20;
	
    private static final String ID_TABLE = "ClusterSync.IdTable";
    private static final Field ID_VALUE = new Field((byte) 6,"idValue");
    /**
     * Constructor
     * @param count the number of ids in each id set
     */
    public UniqueIDContainer(DBContext context, int count)
    { 
    	this.fCount = count;
    	// For example, a count of 1000 gives 50. Integer division makes this 0 when count is below
    	// 20.
    	this.fThreshold = count/THRESHOLD_DIVISOR;
    	this.fContext = context;
    }


    /**
     * Have we just used up the last ID in this id range?
     */
    public boolean isFull()
    {
    	return fFull;
    }
    
    /**
     * Get the next id
     * @return the next id
     * @throws UniqueIDContainerException 
     */
    public long getID() throws UniqueIDContainerException
    {
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "UniqueIDContainer", "getID()", "Method Started");
		}
    	
    	if (fCurrentID == -1L)
    		throw new IllegalStateException("ID has not been initialized");
    	fUsedIDs++;
    	// fFull is raised early, once the threshold or fewer IDs remain, while IDs are still
    	// issued. The actual refill waits until the count is exceeded.
    	if ( fCount - fUsedIDs <= fThreshold )
    		fFull = true;
    	if ( fCount < fUsedIDs ) {
    		// General ID limit exceeded, get the next set
    		try {
				if (logger.isLoggable(WsLevel.FINER)){
					logger.logp(WsLevel.FINER, "UniqueIDContainer", "getID()", "ID limit exceed.");
				}
				getNewIDSet();
				fUsedIDs = 1;
			} catch (SQLException e) {
		        if (logger.isLoggable(WsLevel.SEVERE)) {
					logger.logp(WsLevel.SEVERE, "UniqueIDContainer", "getID()", "Rsev.0017", e);
				}
		        FFDCFilter.processException(
						e, "com.ibm.wbimonitor.observationmgr.runtime.UniqueIDContainer.getID", "1", this);
		        throw new UniqueIDContainerException(e, "couldn't getNewIDSet.");
			}
    	}
    	
    	// Returns the current value, then advances.
    	long id = fCurrentID++;
    	
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "UniqueIDContainer", "getID()", "Method Ended - return value = "+id);
		}

		return id;
    }
    
    
    /**
     * Get a new set of ids by going to the database.
     * @throws SQLException 
     *
     */
    public void getNewIDSet() throws  SQLException {
    	
        if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "UniqueIDContainer", "getNewIDSet()", "Method Started");
    	}

        Query query = new Query(ID_TABLE, new Column[] {ID_VALUE});
 
        
    	//now query for the data
        fContext.lockTable(ID_TABLE, true);
        RecordSet rs = null;
		rs = fContext.query(query,0,-1,1);
		if (rs != null && rs.size() > 0) {
			long currentValue = rs.getLong(0,0);
			UpdateQuery update = new UpdateQuery(ID_TABLE,new Column[] {ID_VALUE},"");
			// For example, with a stored value of 5000 and a count of 1000, the table becomes 6000
			// and this container issues from 5000.
			long newValue = currentValue + fCount;
			if ( newValue < Long.MAX_VALUE ) {
				update.setLong(0,newValue);
			}else {
				update.setLong(0,1);		// already hit max.  Skip zero upon rollover
			}				
			fContext.update(update);
			fCurrentID = currentValue;
			fUsedIDs = 0;
			fFull = false;
	        
	        if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, "UniqueIDContainer", "getNewIDSet()", "Method Ended");
			}

		} else {
	        if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, "UniqueIDContainer", "getID()", "Rsev.0018");
			}
			// An empty table raises IllegalStateException rather than SQLException, so getID lets
			// it through unwrapped.
			throw new IllegalStateException("Cannot generate the new id values");
		}

    }


	public void forceNewIDs() {
		fUsedIDs = fCount+1;		//will force getID to retrieve a new set on next request
		fFull = true;			//marks this set as full
	}

}
