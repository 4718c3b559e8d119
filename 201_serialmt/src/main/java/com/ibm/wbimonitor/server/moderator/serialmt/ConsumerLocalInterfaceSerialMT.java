package com.ibm.wbimonitor.server.moderator.serialmt;

import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.moderator.util.ModelVersionModeratorInfo;
import com.ibm.wbimonitor.server.moderator.util.ReferenceHolder;

import java.util.Map;
import java.util.SortedSet;

import javax.ejb.EJBLocalObject;

/**
 * Local EJB view used by ConsumerDaemonSerialMT. Both consume methods return a map keyed by
 * hierarchy instance id, and the daemon hands that map to handleConsumedEvents.
 */
public interface ConsumerLocalInterfaceSerialMT extends EJBLocalObject {
    public static final String COPYRIGHT = "Copyright Example Corporation 2007, 2009.";
    
    /**
     * Consumes messages in the normal state.
     * 
     * @return the consumed fragment entries keyed by hierarchy instance id
     */
    public Map<String, SortedSet<FragmentEntry>> consumeMsgsInNormalState(
            ReferenceHolder referenceHolder, 
            ModelVersionModeratorInfo modelVersionModeratorInfo);
    
    /**
     * Consumes messages in the error state.
     * 
     * @return the consumed fragment entries keyed by hierarchy instance id
     */
    public Map<String, SortedSet<FragmentEntry>> consumeMsgsInErrorState(
            ReferenceHolder referenceHolder, 
            ModelVersionModeratorInfo modelVersionModeratorInfo);
}
