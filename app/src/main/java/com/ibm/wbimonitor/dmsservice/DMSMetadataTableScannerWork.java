package com.ibm.wbimonitor.dmsservice;

import com.ibm.wbimonitor.repository.DmsAccess;
import com.ibm.wbimonitor.repository.beans.DmsInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;

// class wrapping the Work Item which scans the REPOS.DMS_METADATA_T metadata table
public class DMSMetadataTableScannerWork extends DMSWork {
	public static final String COPYRIGHT = " \ufffd Copyright Example Vendor 2007, 2008.";
	private static Logger logger = Logger.getLogger(DMSScheduler.class.getName());
	private final String CLASSNAME = this.getClass().getName();

	// Selects all non-suspended rows of the DMS metadata table
	String firstScanSqlString = 	"SELECT MODEL_ID, MCID,VERSION, DMS_COPY_PROC, TARGET_TABLE, "
		+ "DMS_INTERVAL, IS_NEW_FLAG, SUSPENDED_FLAG, PROGRESS_FLAG "
		+ "FROM REPOS.DMS_METADATA_T WHERE SUSPENDED_FLAG=0";
	
	// Selects only the new, non-suspended rows of the DMS metadata table
	String sqlString = 	"SELECT MODEL_ID, MCID,VERSION, DMS_COPY_PROC, TARGET_TABLE, "
		+ "DMS_INTERVAL, IS_NEW_FLAG, SUSPENDED_FLAG, PROGRESS_FLAG "
		+ "FROM REPOS.DMS_METADATA_T WHERE IS_NEW_FLAG>0 AND SUSPENDED_FLAG=0";
	
	
	DataSource ds = null;
	TimerQueueJ2EE timerQueue = null;
	/**
	 * True only until the first run clears it. The first run loads every DMS-enabled context, and
	 * later runs take only rows with IS_NEW_FLAG > 0.
	 */
	boolean firstScan = true;
	private DmsAccess da = null;
	// xa zOS 
	private boolean iszOS = false;

	/**
	 * Scheduled on the timer queue under the name "DMS scanner"; each pass schedules copy work for
	 * the contexts it finds.
	 */
	public DMSMetadataTableScannerWork(DataSource ds, TimerQueueJ2EE timerQueue, long interval, boolean iszOS){
		super("DMS scanner", interval);
		this.ds = ds;
		this.iszOS = iszOS;
		this.timerQueue=timerQueue;
	}
	
	public void release(){
	}

	public synchronized void run(){
		try{
			DmsInfoBean[] rows = null;
			// on the first scan read all DMS-enabled rows
			if (firstScan) {
				da = new DmsAccess();
				DmsInfoBean[] allRows = da.getDMSEnabledMCs();
				da.closeConnection();
				da = null;
				rows = allRows;
				firstScan = false;
				if (logger.isLoggable(Level.INFO))
					logger.logp(Level.INFO, CLASSNAME, "run()", Messages.getString("DS0100"));
			} else {
				List nmcs = new ArrayList();
				da = new DmsAccess();
				// Later scans read every context and filter on the new flag in memory.
				DmsInfoBean[] allRows = da.getAllDmsMCs();
				da.closeConnection();
				da = null;
				// If null comes back, rows stays null, so this pass schedules nothing and resets
				// no flags.
				if (allRows != null) {
					if (logger.isLoggable(Level.FINE))
						logger.logp(Level.FINE, CLASSNAME, "run()", "Executed Scanner again: " 
									+ "Number of records: " + allRows.length);					
					for (int i = 0; i < allRows.length; i++){
					   DmsInfoBean info = allRows[i];
						// pick up only the new MCs ; IS_NEW_FLAG > 0
						if (info.getIsNewFlag() > 0 ) {
							nmcs.add(info);
						}
					}
					rows = (DmsInfoBean[]) nmcs.toArray(new DmsInfoBean[nmcs.size()]);
				}
			}
		// used to hold the new managed contexts
		List nmc = new Vector();
			
		if (rows != null){
			for (int i = 0; i < rows.length; i++){

			if (logger.isLoggable(Level.FINEST)) 
				logger.logp(Level.FINEST, CLASSNAME, "run()", "Got 1 row in REPOS.DMS_METADATA_T");
					
				String modelid = null;
				String mcid = null;
				Long version = null;
				String dmsSchedWork = null;
				String targetTable = null;
				long dmsInterval = 10000;
				int isNewFlag = 0;
				/* fields from query*/
				DmsInfoBean info = rows[i];
				// dms monitor context is deleted
				int dmsIsDeleted = 0;
				// dms monitor context is deleted 0/1 boolean
				dmsIsDeleted = (info.getDmsIsDeleted());
				// Immediate start DMS work
				short isToBeInvoked = 0;
				isToBeInvoked = (info.getDmsInvokeNow());
				// dms monitor context is suspended 0/1 boolean
				short isSuspended = (info.getIsSuspendedFlag());
				modelid = info.getModelId();
				mcid =  info.getMcId();
				version = info.getVersion();
				// get the name dms Scheduled Work stored proc
				dmsSchedWork = info.getDmsCopyProc();
				// get the dms interval to schedule work
				dmsInterval = info.getDmsInterval();
				// The metadata interval is in minutes. For example, 5 gives 5 * 60 * 1000 = 300000
				// ms, computed as long.
				Long lInterval = new Long(dmsInterval * 60 * 1000);
					if (logger.isLoggable(Level.FINE))
						logger.logp(Level.FINE, CLASSNAME, "run()", "model id is : " + modelid + " mc id is : " + mcid + 
									" version is : " + version + " DMs Interval is : " + lInterval + " Invoke Now is : " + isToBeInvoked);					
				// dms Scheduled Work Item
				if (dmsSchedWork != null && dmsSchedWork.trim().length() > 0 
						&& dmsIsDeleted != 1 && isSuspended != 1) {
				// Work name example: mcid "MC1" with version 3 gives "MC1\3-COPY".
				CallDMSStoredProcWork work = new CallDMSStoredProcWork(mcid + "\\" + version + "-COPY", 
					  modelid, mcid, version,
					  this.ds, dmsSchedWork, lInterval, this.iszOS);
				
				// Without an invoke-now request, the first copy runs one full interval after
				// scheduling.
				if (info.getDmsInvokeNow() <= 0 || firstScan) { // don't invoke now..
					timerQueue.startWork(work,lInterval, false);
				} else { // check if progress flag is 0 - 
					// if so then invoke it now
					if (logger.isLoggable(Level.FINE))
						logger.logp(Level.FINE, CLASSNAME, "run()", "Invoke Now Model id is : " + modelid + " mc id is : " + mcid + 
								" version is : " + version + " DMs Interval is : " + lInterval);					
					// Progress flag 1 means a copy is running. The request is cleared, and no work
					// is scheduled for this row in this pass.
					if (info.getProgressFlag() == 1) { //wait till work is over then invoke
						da = new DmsAccess();
						da.unsetInvokeNowByMcIdAndVersion(modelid, mcid, version);
						da.closeConnection();
					} else {
						if (logger.isLoggable(Level.FINE))
							logger.logp(Level.FINE, CLASSNAME, "run()", "Invoking Model id : " + modelid + " mc id is : " + mcid + " version is : " + version);					
						da = new DmsAccess();
						da.unsetInvokeNowByMcIdAndVersion(modelid, mcid, version);
						da.closeConnection();
						work.setInvokeNow((short)1);
						// The requested copy starts after 60000 ms (one minute), not after the
						// full interval.
						timerQueue.startWork(work,60000, false);
					}
				}
				}
				// add the newly discovered MCs and Version
				HashMap mcInfo = new HashMap();
				mcInfo.put("MCID",mcid);
				mcInfo.put("MODELID",modelid);
				mcInfo.put("VERSION",version);
				nmc.add(mcInfo);
			}
		}
		// iterate and set all MCs found to 0 : reset is_new_flag = 0

			Iterator it = nmc.iterator();
			while (it.hasNext()) {
					HashMap mcInfo = (HashMap) it.next();
					String modelid = (String) mcInfo.get("MODELID");
					String mcid = (String) mcInfo.get("MCID");
					Long version = (Long) mcInfo.get("VERSION");
					int inew = 0;
					da = new DmsAccess();
					da.setMcNewFlagByModelIdMcidVersion(modelid, mcid, version, (short) inew);
					da.closeConnection();
					da = null;
			}			
		}catch(Exception e){
			if (logger.isLoggable(Level.SEVERE)) {
				Object[] objs = new Object[] {DMSScheduler.getStackTrace(e)};
				logger.logp(Level.SEVERE, CLASSNAME, "run()", e.getMessage(), objs);
			}
			e.printStackTrace();
		} finally {
			try {	
				da = null;					
			} catch (Exception eee) {
				eee.printStackTrace();
			}
		}
	}
}
