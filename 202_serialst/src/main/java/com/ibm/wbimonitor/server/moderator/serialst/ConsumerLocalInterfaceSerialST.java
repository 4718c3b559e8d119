package com.ibm.wbimonitor.server.moderator.serialst;

import com.ibm.wbimonitor.server.moderator.util.ModelVersionModeratorInfo;
import com.ibm.wbimonitor.server.moderator.util.ReferenceHolder;

import javax.ejb.EJBLocalObject;

/**
 * Local view of the serial consumer bean. In the error state a return of 1 also signals recovery
 * from a failed event.
 */
public interface ConsumerLocalInterfaceSerialST extends EJBLocalObject 
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2005, 2009.";


	/**
	 * Process messages from the queue in the NORMAL state
	 * @return number of events processed, or -1 on failure
	 */
	public int processMessagesInNormalState(ReferenceHolder referenceHolder, ModelVersionModeratorInfo modelVersionModeratorInfo);
	
	/**
	 * Process messages from the queue in the ERROR state
	 * @return number of events processed, or -1 on failure
	 */
	public int processMessagesInErrorState(ReferenceHolder referenceHolder, ModelVersionModeratorInfo modelVersionModeratorInfo);


}
