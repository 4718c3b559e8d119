package com.ibm.wbimonitor.dmsservice;

import com.ibm.wbimonitor.repository.DmsAccess;
import com.ibm.wbimonitor.repository.beans.DmsInfoBean;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.asynchbeans.WorkEvent;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkItem;
import com.ibm.websphere.asynchbeans.WorkListener;
import com.ibm.websphere.asynchbeans.WorkManager;
import com.ibm.websphere.logging.WsLevel;

import java.util.Collections;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * This class is a timer queue implemented using J2EE API.
 * Its synchronization mechanism is a wait/notify mechanism; due work is
 * handed to a WebSphere WorkManager.
 */
public class  TimerQueueJ2EE {
    public static final String COPYRIGHT =
        "\ufffd Copyright Acme Works 2007, 2008.";
    /**
     * Ordered by TimerNode.compareTo, so first() is always the node with the earliest wakeup time.
     * All access also holds this queue's monitor.
     */
    private SortedSet<TimerNode> waitingWorkQueue = Collections.synchronizedSortedSet(new TreeSet<TimerNode>());
    
    private WorkManager wasWorkManager = null;
    private TimerPoppingThread timerPoppingThread = null;
    private String name = null;
    private long assignedEnquingNumber = 0;
    private String user;
    private DataSource ds = null;
    private String pass;
    private static short  ON = 1;
    private static short  OFF = 0;
	private final String CLASSNAME = this.getClass().getName();
    private static Logger logger = Logger.getLogger(TimerQueueJ2EE.class.getName());   
    
    public TimerQueueJ2EE(WorkManager wm, DataSource db2Ds, String timerName, String us,String p) throws WorkException {
        this.wasWorkManager = wm;
        this.name = timerName;
        this.user = us;
        this.pass = p;
        timerPoppingThread = new TimerPoppingThread(this.name, this.user, this.pass, db2Ds);
        // The popping thread is started as a daemon work item in the constructor, so it begins
        // waiting on the queue right away.
        this.wasWorkManager.startWork(timerPoppingThread, true);
      
        this.ds = db2Ds;
	}
    
    /**
     * Call this method when the queue is not needed anymore.  It asks the
     * timer thread to stop.
     */
    public void release() {
    	timerPoppingThread.release();
    }
    
    /**
     * Calls the other queueu on this queue, doing an absolute depending on the Boolean flag. If this 
     * is an absolute time the wake up time is what is passed. If this is not an absolute time it adds 
     * the wakeup time to the System clock to get an absolute time. 
     * 
     * @param work
     * @param wakeupTime
     * @param absoluteTime
     * @return this is a TimerNode object
     */
	public TimerNode startWork(DMSWork work, long wakeupTime, boolean absoluteTime) {
		if(absoluteTime){
			return startWork(work, wakeupTime);
		}else{
			// Relative times are converted to absolute times here. For example, a wakeupTime of
			// 60000 at a clock of 1000000 gives 1060000.
			return startWork(work, System.currentTimeMillis() + wakeupTime);			
		}
	}
    
    /**
     * 
     * @param work object from the DMSWork class
     * @param wakeupTime absolute time at which the work is due
     */
    private synchronized TimerNode startWork(DMSWork work, long wakeupTime){
        // The sequence number is taken and incremented under this monitor, so each node gets a
        // distinct number.
        TimerNode tn = new TimerNode(work, assignedEnquingNumber, wakeupTime);
        // make it so that the DMSWork objects have knowledge of their own TimerNode object.
        work.setTimerNode(tn);
        assignedEnquingNumber++;
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, getClass().getName(), "enqueue(Work work, long tod)", "Name=" + name + "::" + "Adding " + tn);
        waitingWorkQueue.add(tn);
        // Wakes dequeue so it can re-check the head, since the new node may be due sooner than the
        // one it waits for.
        notifyAll();
        return (tn);
    }
    /** 
     * Allows other components to start work through this queue's WorkManager.
     * @param work
     * @return the WorkItem of the started work.
     * @throws WorkException 
     * @see com.ibm.websphere.asynchbeans.WorkManager
     */
    public WorkItem startWork(Work work) throws WorkException {
    	return wasWorkManager.startWork(work);
    }
    
        
    public synchronized void backToQueue(TimerNode element){	
	    // The row is read again before requeueing, so a suspension, deletion or interval change
	    // made meanwhile stops further runs.
	    DmsInfoBean bi = readInfo(element); //Read the "DMS_INFO" table
	    if (dmsWorkChanged(bi, element)){
	    	// This timer node was suspended, removed or its interval changed.
	    	// Do NOT put it back on the queue.
	    	bi = null;
	    	return;
	    }
	    //Next run is one interval from now
	    element.reCalculateRunTime();
	    // A fresh, higher sequence number places this node after any node already queued for the
	    // same wakeup time.
	    element.resetSequenceNumber(assignedEnquingNumber);
	    assignedEnquingNumber++;
	    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, getClass().getName(), "backToQueue(TimerNode element)", "Name=" + name + "::" + "enqueuing " + element);
	    waitingWorkQueue.add(element);
	    notifyAll();
    }
    
    /*
     * @param element - The work whose row in the "DMS_INFO" table is read.
     * @return the DMS info bean, or null if the work is not DMS stored procedure work or the read failed.
     */
    //Reads the "DMS_INFO" table for the given work
   public synchronized DmsInfoBean readInfo(TimerNode element){
	    String methodName = "readInfo";
	     //- Get the parameters needed to get the DMS Info bean.
		    if (!(element.getWork() instanceof CallDMSStoredProcWork))  //getWork() gets the private DMSWork work variable from the TimerNode object
	    	return null;
		    DmsInfoBean retVal = null;
		    CallDMSStoredProcWork callWork = (CallDMSStoredProcWork)element.getWork();
			String m1 = callWork.getMcid();
			String m2 = callWork.getModelid();
			Long version = callWork.getVersion();
			DmsAccess da = null;
	       
			//- Call the DMS that will read the "DMS_INFO" table.
	        
			 try {
					// A new DmsAccess is used for each read and closed in finally. Any failure is
					// logged and leaves retVal null.
					da = new DmsAccess(); //attempt to open database connection
					retVal =  da.getDMSInfoByModelIdAndMcIdAndVersion(m2, m1, version); //read if a row is present
				} catch (Exception e3) {
					if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, getClass().getName(), methodName, e3.getMessage());
					e3.printStackTrace();
				}finally{
					if(da != null){
						da.closeConnection();
						da = null;
					}
				}
				
				return retVal;
 }

   /*
    * @param bi
    * @param element
    * @return true if the dms is suspended or deleted, or its interval has changed
    */
   //Checks the suspend flag and the mrom interval tag from the "DMS_INFO" table 
	//Checks for change in interval and returns a boolean
    public synchronized boolean dmsWorkChanged(DmsInfoBean bi, TimerNode element){
            String methodName = "dmsWorkChanged";
            boolean returnVal = false;
            int counter = 0;	    
		    if (!(element.getWork() instanceof CallDMSStoredProcWork))  //getWork() gets the private DMSWork work variable from the TimerNode object
		    	return false;
		    CallDMSStoredProcWork callWork = (CallDMSStoredProcWork)element.getWork();
		    Long taskInterval = callWork.getInterval();		
	    	// bi must be non-null for stored procedure work. readInfo returns null when the read
	    	// fails.
	    	short isSuspendedFlag = bi.getIsSuspendedFlag();
	    	// The bean's interval is converted to milliseconds before it is compared with the
	    	// task's interval. For example, 5 becomes 5 * 60 * 1000 = 300000.
	    	Long dmsIntervalMillis = (bi.getDmsInterval() * 60)*1000;
	    	short dmsIsDeleted = bi.getDmsIsDeleted();
	    	//If the dms is suspended or the dms has just been deleted
	    	if (isSuspendedFlag > 0 || dmsIsDeleted> 0 ) {		    	   		    	
		    		returnVal = true;
		    		if (logger.isLoggable(Level.FINE)) logger.logp(Level.FINE, CLASSNAME, methodName, " Suspended: " + ON + " isDeleted: " + dmsIsDeleted);		    		
		    }else{
		    	//Not suspended interval has been changed
		    	returnVal = false;
		    	// Any difference in interval counts as a change, so the node is not requeued. Both
		    	// values must be non-null for compareTo.
		    	if (dmsIntervalMillis.compareTo(taskInterval) != 0){ 
		    		returnVal= true;
	
		    	} 
		    } 
		    return returnVal;
        }
    
    //Checks the In Progress flag from "DMS_INFO" table and returns a boolean
	public synchronized boolean dmsWorkInProgress(DmsInfoBean bi, TimerNode element){
	    String methodName = "etlWorkInProgress";
	    int counter = 0;
	    boolean retVal = false;
		    if (!(element.getWork() instanceof CallDMSStoredProcWork))  //getWork() gets the private DMSWork work variable from the TimerNode object
		    	return false;
		    CallDMSStoredProcWork callWork = (CallDMSStoredProcWork)element.getWork();	
			
	    	try{
				         	
	    		     	
	    				if (bi.getProgressFlag()>0){		    		   		    		
		    			     retVal = true;
		    			     if (logger.isLoggable(Level.FINE)) logger.logp(Level.FINE, CLASSNAME, methodName, " In Progress: " + ON);
		    		     } else{
		    			        if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, CLASSNAME, methodName, " Not in Progress: " + OFF);
		    			        retVal = false;
		    		     } 
				    	
	   
	    	     } catch(Exception e){
	    		 // Any failure while reading the flag is treated as not in progress, so the work
	    		 // is started.
	    		 return false;    		 
	    	    }
	    	return retVal;
	   }
    
    
	/** Removes the given node from the queue.
	 * @param work
	 * @return true if the node was on the queue
	 */
    public synchronized boolean removeWork(TimerNode work) {
	    // Removal is found through compareTo, so it only succeeds while the node keeps the
	    // wakeupTime and sequence number it had when it was added.
	    return (waitingWorkQueue.remove(work));
	}
    
    private	synchronized TimerNode dequeue() throws InterruptedException
	{
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, getClass().getName(), "dequeue()", "Name=" + name + "::" + "Entry");
		TimerNode element = null;

		// Looping re-checks the head after every wait, because the set may have gained an earlier
		// node or lost its head while the monitor was released.
		while (element == null) {
//	loop is needed to make sure this is still the oldest
			if (!waitingWorkQueue.isEmpty()) {
				element = waitingWorkQueue.first();
			}
		    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, getClass().getName(), "dequeue()", "Name=" + name + "::" + "Got element: " + element);
		    
			if (element == null) {
			    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, getClass().getName(), "dequeue()", "Name=" + name + "::" + "didn't get an element.  wait()");
			    // wait() releases this queue's monitor, which lets startWork and backToQueue add a
			    // node and call notifyAll to end this wait.
			    wait();
				if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, getClass().getName(), "dequeue()", "Name=" + name + "::" + "we were waiting for an element, and we've been notified");
				continue;
			}
		    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, getClass().getName(), "dequeue()", "Name=" + name + "::" + "we have an element");

			long now = System.currentTimeMillis();
			// wait(delay) also returns early on notifyAll, so the loop re-reads first() instead of
			// taking this element; a node added meanwhile with an earlier wakeup time is then
			// served first.
			if (now < element.wakeupTime) {
				// not time for this yet - wait a bit
				long delay = element.wakeupTime - now;
				element = null;
			    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, getClass().getName(), "dequeue()", "Name=" + name + "::" + "Its not ready yet, sleep for " + delay + " milliseconds.");
				wait(delay);
			    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, getClass().getName(), "dequeue()", "Name=" + name + "::" + "We were waiting for the time to be right, we've been notified.");
			}else {

			    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, getClass().getName(), "dequeue()", "Name=" + name + "::" + "The element is ready, remove it and return now");
			    // Only the node that is due leaves the set. Later nodes stay ordered for the next
			    // call.
			    waitingWorkQueue.remove(element);
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, getClass().getName(), "dequeue()", "Name=" + name + "::" + "Exit. returning: " + element);
		return (element);
	}

    


	/**
     * Long-running work that takes due timer nodes off the queue and hands
     * them to the WorkManager, listening for their completion.
     */
    private class  TimerPoppingThread implements Work, WorkListener{
        private String CLASSNAME = "TimerPoppingThread";
    	private  String name = "";
        private  String p_user = "";
        private  String p_pass = "";	
        private DataSource ds =null;
        private boolean shutdownRequested = false;
    	public TimerPoppingThread(String name, String user, String pass, DataSource db2Ds) {
    	    p_user = user;
    	    p_pass = pass;
    	    this.ds = db2Ds;
    	}
    
		 
        public void run() {
    	try {
    	    
    	    while (true) {
    	    //This is the run method.  dequeue is the beginning.
    	        TimerNode nextUpWork = dequeue(); // call the outer queue.
    	        // The row is read before the shutdown check and before deciding whether to run the
    	        // work.
    	        DmsInfoBean bi = readInfo(nextUpWork); //Read the "DMS_INFO" table
    	        // The flag is only checked after a node has become due and been dequeued, so a
    	        // waiting thread notices release() no earlier than the next wakeup. That node is
    	        // then dropped without running.
    	        if (shutdownRequested) {
    	        	if (logger.isLoggable(WsLevel.INFO)) logger.logp(WsLevel.INFO, this.getClass().getName(), "run()", Messages.getString("DS0404"));
    	        	return;
    	        }
    	        try{
	    	        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, this.getClass().getName(), "run()", "Name=" + name + "::" + "Starting work: " + nextUpWork);	        
	 	        	if (dmsWorkChanged(bi, nextUpWork)){
	 	        		//If the interval has changed the work node is not put back on the queue.				
	 	        		//Work node is left behind and will be replaced by the new interval node
	 	        	    nextUpWork = null;
	 	        	    continue;
	 	        	}else if (dmsWorkInProgress(bi, nextUpWork)){
	 	        		//If the work node is currently in progress it is put back on the queue 
	 	        		backToQueue(nextUpWork);	    	        	
	 	        		continue;
	 	        	}else{	    	            	
	 	        		if(nextUpWork!=null){	    	            	   	
	 	        			// The Long.MAX_VALUE timeout and this listener make workStarted and
	 	        			// workCompleted fire for the work. Those callbacks then record times
	 	        			// and put the node back on the queue.
	 	        			wasWorkManager.startWork(nextUpWork.work,Long.MAX_VALUE,this);            
	 	        		}	    	        	
	 	        	}
    	        } catch (Exception e){
    	        	if (logger.isLoggable(Level.SEVERE)) {
    	        		Object[] msgParms = new Object[2];
    	        		msgParms[0] = nextUpWork.getWork().getName();
    	        		msgParms[1] = DMSScheduler.getStackTrace(e);
    	        		logger.logp(Level.SEVERE, TimerQueueJ2EE.class.getName(), "run()", Messages.getString("DS0401"), msgParms);
    	        	} 		
    	    	}
    	    }
    	}
    	catch (InterruptedException e) {
		    if (logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, this.getClass().getName(), "run()", "Name=" + name + "::" + "InterruptedException", e);
    	}
    	catch (Exception e) {
		    if (logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, this.getClass().getName(), "run()", "Name=" + name + "::" + "Exception", e);
    	}
        }
        
        public synchronized void workCompleted(WorkEvent work) {
        	Work completedWork = work.getWork();
        	//Outside of DMS work, do nothing.
        	//Cast each work so that we can call the getter methods instead of a the TimerNode object.
	        String methodName = "workCompleted";
        	if (!(completedWork instanceof DMSWork))
        		return;
        	String m1;
        	String m2;
			Long version;
			Long timeCompleted;	
			//This should only be an instance of a DMSWork Object. 			
        	DMSWork specificWork = (DMSWork)completedWork;
        	if( completedWork instanceof DMSMetadataTableScannerWork){
        		if (logger.isLoggable(Level.FINE)) logger.logp(Level.FINE, CLASSNAME, methodName, "Instance of DMSMetadataTableScannerWork");
		    	//Scanner work always goes back on the queue.
        		backToQueue(specificWork.getTimerNode());
        		return;
	    	}
        	if( completedWork instanceof CallDMSStoredProcWork)
	    		if (logger.isLoggable(Level.FINE)) logger.logp(Level.FINE, CLASSNAME, methodName, "Instance of CallDMSStoredProcWork");
	    	//Do not put back on the queue if this work was invoked to run once independent to the timer queue.
	    	if (((CallDMSStoredProcWork)specificWork.getTimerNode().getWork()).getInvokeNow() != 1)	    	
	    		backToQueue(specificWork.getTimerNode());
	    	else 
	    		if (logger.isLoggable(Level.FINE)) logger.logp(Level.FINE, CLASSNAME, methodName, "Invoke as Run now. Not going back on queue");
	    		
	    	CallDMSStoredProcWork callWork = (CallDMSStoredProcWork)completedWork;
	    	m1 = callWork.getMcid();
			m2 = callWork.getModelid();
			version = callWork.getVersion();
			// This holds the start time set by workStarted, so the log entry spans from start to
			// endTime.
			timeCompleted = callWork.getTimeStarted();	
			
	    	DmsAccess da3;	    	
			try {
				
				da3 = new DmsAccess();
				// The same endTime is used for the last-completed time and for the log entry.
				Long endTime = System.currentTimeMillis();
				da3.setLastimeCompletedByModelIdMcIdVersion(m2, m1, version, endTime);
				da3.setExecutionDetailsByMcidVersion(m2, m1, version, callWork.getMerged(),callWork.getPruned(),callWork.getMesg());
				if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, CLASSNAME, methodName, "Results of Execution: " + m1 + " " + version + " " + callWork.getMerged() + " " + callWork.getPruned() + " " + callWork.getMesg());				
				da3.addDmsLogEntry(m2, m1, version, timeCompleted, endTime, callWork.getInterval(), callWork.getMerged(), callWork.getPruned(), callWork.getMesg(), (short)0);
				da3.closeConnection();
				da3 = null;
			} catch (Exception e2) {
				 if (logger.isLoggable(Level.SEVERE)) {
	    	        	Object[] msgParms = new Object[3];
	    	        		msgParms[0] = m2 + "." + m1;
	    	        		msgParms[1] = version;
	    	        		msgParms[2] = DMSScheduler.getStackTrace(e2);
	    	    	        logger.logp(Level.SEVERE, CLASSNAME, methodName, Messages.getString("DS0403"), msgParms);
			 }
				e2.printStackTrace();
			}
			
        }
        
        public void workRejected(WorkEvent work) {
	        String methodName = "workRejected";
	        if (logger.isLoggable(Level.SEVERE)) {
	        	Object[] msgParms = new Object[3];
	        	msgParms[0] = work.getException().getMessage();
	        	msgParms[1] = work.getWork().toString();
	        	msgParms[2] = DMSScheduler.getStackTrace(work.getException());
	        	logger.logp(Level.SEVERE, CLASSNAME, methodName, Messages.getString("DS0405"), msgParms);
	        }
        }
        
        public void workAccepted(WorkEvent work) {
	        
        }
        
        //For the CallDMSStoredProcWork.
        public synchronized void workStarted(WorkEvent work) {
        	Work startedWork = work.getWork();
	        String methodName = "workStarted";
	        DMSWork specificWork = null;
        	//Cast each work so that we can call the getter methods instead of a the TimerNode object.
        	if (startedWork instanceof DMSWork){
        		specificWork = (DMSWork)startedWork;
        	}    	
    		String m1 = "";
			String m2 = "";
			Long version = 0L;
			CallDMSStoredProcWork callWork;
        	// Record the start time in the database.
        	if (specificWork instanceof CallDMSStoredProcWork){
        		callWork = (CallDMSStoredProcWork)startedWork;
        		 m1 = callWork.getModelid();
    			 m2 = callWork.getMcid();
    			 version = callWork.getVersion();
        	}else
        		return;
		
        	DmsAccess da2;      	    		    	
			try {	
				da2 = new DmsAccess();
				Long startTime = System.currentTimeMillis();
				// The model id goes first here, as in the other DmsAccess calls. m1 holds the
				// model id in this method.
				da2.setLastimeStartedByModelIdMcIdVersion(m1, m2, version, startTime);	
				// Recording the start time on the work is what lets workCompleted write the run's
				// start to the log.
				callWork.setTimeStarted(startTime);
				da2.closeConnection();
				da2 = null;
			} catch (Exception e1) {
				 if (logger.isLoggable(Level.SEVERE)) {
	    	        	Object[] msgParms = new Object[3];
	    	        		msgParms[0] = callWork.getModelid() + "." + m2;
	    	        		msgParms[1] = version;
	    	        		msgParms[2] = DMSScheduler.getStackTrace(e1);
	    	    	        logger.logp(Level.SEVERE, CLASSNAME, methodName, Messages.getString("DS0400"), msgParms);
			 }    			
				e1.printStackTrace();
			}				        	
        }
        
        /**
         * Causes the Timer Thread to Shutdown
         */
        public void release() {
            if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, TimerQueueJ2EE.class.getName(), "release", "Name=" + name + "::" + "Queue name: '" + name + "' ---> Prepairing to stop.");
            shutdownRequested = true;
        }


	}

    /**
     * This class does not deal with the actual dmswork, it only points to it.
     */
    public static class TimerNode implements Comparable<TimerNode> {
		DMSWork work = null;
		long assignedSequenceNumber = -1;
		long wakeupTime;
		
		public TimerNode(DMSWork work, long assignedSequenceNumber, long wakeupTime) {
			this.work = work;
			this.assignedSequenceNumber = assignedSequenceNumber;
			this.wakeupTime = wakeupTime;
		}

		public void resetRunTime(long wakeupTime) {
			this.wakeupTime = wakeupTime;
		}
		public void reCalculateRunTime() {
			this.wakeupTime = System.currentTimeMillis() + this.work.getInterval();
		}
		
		public void resetSequenceNumber(long resetTo) {
			this.assignedSequenceNumber = resetTo;
		}
		
		public DMSWork getWork(){
			return this.work;
		}

		/**
		 * Orders nodes by wakeup time, then by sequence number.
		 * @see java.lang.Comparable#compareTo(java.lang.Object)
		 */
		public int compareTo(TimerNode other) {
			if (this.wakeupTime < other.wakeupTime)  return(-1);
			if (this.wakeupTime > other.wakeupTime)  return(1);
			if (this.assignedSequenceNumber < other.assignedSequenceNumber)  return(-1);
			if (this.assignedSequenceNumber > other.assignedSequenceNumber)  return(1);
			return(0);
		}

		@Override
		public boolean equals(Object otherObj) {
			if (otherObj instanceof TimerNode) {
				TimerNode otherTn = (TimerNode)otherObj;
				return(this.assignedSequenceNumber == otherTn.assignedSequenceNumber);
			}
			return(false);
		}

		@Override
		public String toString() {
			return "TimerNode(wakeupTime=" + wakeupTime + " assignedSequenceNumber=" + assignedSequenceNumber + ")";
		}
		
		
	}
    
}
