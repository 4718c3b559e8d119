/*
 * Starter that hands Work to the WorkManager found by the factory and wraps any start failure in
 * RuntimeException.
 */
package com.ibm.wbimonitor.mss.helper;

import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.asynchbeans.WorkItem;
import com.ibm.websphere.asynchbeans.WorkManager;

import java.util.ArrayList;

class DefaultStarter implements Starter {
	
	public static final String COPYRIGHT = 
		"Copyright Example Vendor 2008.";
	
	private final WorkManager workManager;
	
	DefaultStarter(WorkManager wm)
	{
		workManager = wm;
	}

	public WorkItem start(Work work) {
		
		try
		{
			return workManager.startWork(work);
		}
		catch (Exception e)
		{
			throw new RuntimeException("Unable to start work", e);
		}
	}
	
	public void join(WorkItem item)
	{
		ArrayList<WorkItem> list = new ArrayList<WorkItem>(1);
		list.add(item);
		// Waits on the single item with a timeout of 5000 and ignores the result, so the work may
		// still be running after join returns.
		workManager.join(list, false, 5000);
	}

}
