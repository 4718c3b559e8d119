/*
 * Collects the instance ids touched while processing events into a de-duplicated set of change-log
 * entries, and writes each one to the database when the configuration enables DMS. The list
 * overload walks each event's definition results, and a recursive helper flattens each instance
 * result together with its nested results. The writer then opens one connection for the whole
 * batch and closes it afterwards. The single-result overload wraps its argument and delegates.
 */
package com.ibm.wbimonitor.observationmgr.runtime.moderator.util;

import com.ibm.wbimonitor.observationmgr.runtime.Config;
import com.ibm.wbimonitor.observationmgr.runtime.EventProcessingResult;
import com.ibm.wbimonitor.observationmgr.runtime.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.observationmgr.runtime.MCIProcessingResult;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.websphere.logging.WsLevel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import javax.naming.NamingException;

public class DMSEntryPersistenceManager{
    public static final String COPYRIGHT =
	"(C) Copyright IBM Corporation 2007.";
	
    private DMSEntryPersistenceManager(){}
    
    /**
     * Gathers entries from every definition result of every event into one set, so an instance
     * reported by several events with the same flag, schema and table is kept once.
     */
    private static Set<ChangeLogEntry> getChangeLogEntries(Logger logger, String loggerName, List<EventProcessingResult> allEventResults){
    	Set<ChangeLogEntry> answer = new HashSet<ChangeLogEntry>();
        Iterator<EventProcessingResult> it = allEventResults.iterator();
        while (it.hasNext()){
            EventProcessingResult eventResult = it.next();
            List<MCDefinitionProcessingResult> mcResultList = eventResult.getMcDefinitionResults();
            for (MCDefinitionProcessingResult mcDefinitionResult:mcResultList){
        	List<MCIProcessingResult> mciResultList = mcDefinitionResult.getMCIIDsProcessed();
        	answer.addAll(getChangeLogEntriesFromMCIResultList(logger, loggerName, mciResultList));
            }            
        }
        
		return answer;
    }
    
    /**
     * Flattens a tree of instance results depth first; a null list or a null element contributes
     * nothing.
     */
    private static Set<ChangeLogEntry> getChangeLogEntriesFromMCIResultList(Logger logger, String loggerName, List<MCIProcessingResult> list){
    	Set<ChangeLogEntry> answer = new HashSet<ChangeLogEntry>();
		if (list == null){
		    return answer;
		}
		for (MCIProcessingResult mciResult:list){
		    
		    if (mciResult == null){
			continue;
		    }
		    
		    long mcInstanceID = mciResult.getMciID();
		    boolean readyForDelete = mciResult.isReadyforDelete();
		    String schemaName = mciResult.getSchemaName();
		    String tableName = mciResult.getTableName();
		    ChangeLogEntry cle = new ChangeLogEntry(mcInstanceID, readyForDelete, schemaName, tableName);
		    // A negative id is not recorded, but the recursion below still runs, so an entry with
		    // id -1 whose nested results carry ids 3 and 5 yields entries for 3 and 5 only.
		    if (mcInstanceID < 0){
			if(logger.isLoggable(WsLevel.FINEST)){
			    logger.logp(WsLevel.FINEST, loggerName,"getChangeLogEntriesFromMCIResultList", "mcInstanceID was invalid, probably indicates a soft exception.  Skipping " + mcInstanceID );
			}
			
		    }else{
			answer.add(cle);    
		    }
		    
		    // scan down the list of mcInstanceIDs to get them too.
		    answer.addAll(getChangeLogEntriesFromMCIResultList(logger, loggerName, mciResult.getMciIDs()));
		}
    	return answer;
    }
    
    /**
     * Checked exceptions from the data-source lookup, the connection and the writes propagate to
     * the caller; nothing in this method catches them.
     */
    public static void insertIntoChangeLog(Config config, Logger logger, String loggerName, List<EventProcessingResult> allEventResults) throws NamingException, SQLException{
    	if (logger.isLoggable(WsLevel.FINER)) 
        { 
            logger.logp(WsLevel.FINER, loggerName, "insertIntoChangeLog()", "Entry"); 
        }
        
    	// With DMS disabled nothing is collected, looked up or written; only the trace lines run.
    	if (config.isDMSEnabled()){
            if (logger.isLoggable(WsLevel.FINEST)) 
            { 
                logger.logp(WsLevel.FINEST, loggerName, "insertIntoChangeLog()", "building the minimum change log");
            }
            
            
            // Get the minimum change log        
            Set<ChangeLogEntry> minChangeLog = getChangeLogEntries(logger, loggerName, allEventResults);
            
            
            // An empty set skips the data-source lookup and the connection entirely.
            if (!minChangeLog.isEmpty()){
                // Connect to the datasource and write the minimum changelog in there        
                MonitorPersistentManager mgr = new MonitorPersistentManager();
                
                mgr.lookupDataSource();
        		
        		// The connection is opened with the schema of whichever entry the set iterates
        		// first; HashSet order is unspecified, and every later entry is written through
        		// that same connection.
        		ChangeLogEntry firstEntry = minChangeLog.iterator().next();
        		String firstSchema = firstEntry.getSchemaName();
        
                mgr.connectToDataSource(firstSchema);
                // The finally block closes the connection even when a write throws, while the
                // SQLException still reaches the caller.
                try {
        
                if (logger.isLoggable(WsLevel.FINEST)) 
                { 
                    logger.logp(WsLevel.FINEST, loggerName, "insertIntoChangeLog()", "Connection stuff done");
                }
                
                // Iterate the minimum log, and write in current values
                Iterator<ChangeLogEntry> it = minChangeLog.iterator();
                while (it.hasNext()){
                    ChangeLogEntry entry = it.next();
        		    if (logger.isLoggable(WsLevel.FINEST)) 
                    { 
                        logger.logp(WsLevel.FINEST, loggerName, "insertIntoChangeLog()", "inserting " + entry);
                    }
                    
                    // Only the table name, id and flag are passed for each row; the entry's schema
                    // is not.
                    mgr.addChangeLogInfo(entry.getTableName(), entry.getMcInstanceID(), entry.isReadyForDelete());
        	    }
        	    
        	    if (logger.isLoggable(WsLevel.FINEST)) 
                { 
                    logger.logp(WsLevel.FINEST, loggerName, "insertIntoChangeLog()", "closing the connection");
                }
                
                } finally {
                // close the connection
                mgr.closeDataSourceConnection();
                }
    	    }else{
    	    	if (logger.isLoggable(WsLevel.FINEST)) 
                { 
                    logger.logp(WsLevel.FINEST, loggerName, "insertIntoChangeLog()", "no entries");
                }
    	    }
    	}
    	if (logger.isLoggable(WsLevel.FINER)) 
        { 
            logger.logp(WsLevel.FINER, loggerName, "insertIntoChangeLog()", "Entry"); 
        }
    	
    }
    
    /**
     * Wraps the single result in a one-element list so the batch path does all the work.
     */
    public static void insertIntoChangeLog(Config config, Logger logger, String loggerName, EventProcessingResult result) throws NamingException, SQLException{
    	List<EventProcessingResult> list = new ArrayList<EventProcessingResult>(1);
    	list.add(result);
    	insertIntoChangeLog(config, logger, loggerName, list);
    }
	
}
