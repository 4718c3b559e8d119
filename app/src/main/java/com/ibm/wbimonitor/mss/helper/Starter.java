/*
 * Starts Work asynchronously and waits for it; WorkAdapter supplies an empty release, so
 * subclasses only write run.
 */
package com.ibm.wbimonitor.mss.helper;

import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.asynchbeans.WorkItem;

public interface Starter {
	
	public static final String COPYRIGHT = 
		"Copyright Example Vendor 2008.";

	public WorkItem start( Work work );
	public void join( WorkItem item );
	
	
	public static abstract class WorkAdapter implements Work {

		
		public abstract void run();
		public void release() {
		}
	}

}
