package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntry;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.ConsumerBeanParallelMTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FragmentEntryPersistenceManager;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder;
import com.ibm.websphere.asynchbeans.Work;

import java.util.Comparator;
import java.util.Map;
import java.util.SortedSet;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.jms.Message;

/**
 * Parallel multi-threaded consumer bean. It reserves sequence ID blocks per batch and builds
 * EventDeserializerMT work items.
 */
public class ConsumerBeanParallelMT extends ConsumerBeanParallelMTBase {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

    /**
     * We want the logger name to specify that this comes from the daemon.
     */
    private static final String LOGGER_NAME = "com.ibm.wbimonitor.om."
    + "GlobalHTMM" + "."
    + "20070618095438"
    + ".runtime.moderator."
    + "ConsumerDaemonParallelMT";

    /**
     * The daemon's logger name is reused here. Logger.getLogger returns one Logger per name, so
     * this bean shares the suppression filter that ConsumerDaemonParallelMT installs when that
     * class loads.
     */
    private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME,
            "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
    
    /**
     * This is static, so every bean instance in the JVM draws blocks from this one counter.
     */
    protected static long nextStartOfAssignedID = 0;
    
    /**
     * A non-positive value means the block size has not been derived from config yet.
     */
    protected static int maxToConsume = -1;

    public void ejbCreate() throws CreateException {
        super.ejbCreate();
    }
    
    /**
     * The starting sequence ID for an assigned block of sequence IDs for events of data input sessions
     * with the same pattern to be deserialized. All the message picked from the queue during this batch will be
     * deserialized with sequence IDs incremented from this.
     * This method must also atomically increment the counter for the next assigned block of sequence IDs such
     * that another call to this method to start a new batch will get a correctly calculated starting ID without
     * having to have an application level lock.
     */
    protected long findStartOfNextAssignedSequenceIDBatch()
    {
    	// The block size is derived on first use. For example, an optimal event count of 5 gives
    	// blocks of 50,000 IDs. A count of 0 leaves it at 0, so it is re-derived on every call.
    	if (maxToConsume<=0) {
    		maxToConsume = getReferenceHolder().getConfig().getOptimalEventCount()*10000;
    	}
    	return getStartOfNextAssignedSequenceIDBatch_ThreadSafe(maxToConsume);
    }

    /**
     * @param maxToConsume the size of the block to reserve
     * @return the start of the reserved block
     */
    private synchronized static long getStartOfNextAssignedSequenceIDBatch_ThreadSafe(int maxToConsume)
    {
    	long ret = nextStartOfAssignedID;
        nextStartOfAssignedID += maxToConsume;
		return ret;
	}

    /**
     * the starting point to be set for the beginning of the next assigned block of sequence IDs
     * to be used.
     */
	public void setInitialCurrAssignedSequenceID(long initialAssignedSequenceID) {
		// This sets the shared static counter, so it moves the next reservation for every
		// instance.
		nextStartOfAssignedID = initialAssignedSequenceID;
	}

	protected ReferenceHolder getReferenceHolder() {
		return com.ibm.wbimonitor.om.runtime.moderator.util.ReferenceHolder.getInstance();
	}

	@Override
	protected Work getEventDeserializer(
			Message firstMsg,
			long nextAssignedSequenceID,
			Map<String, SortedSet<FragmentEntry>> rootInstanceIDToFragmentEntries,
			FragmentEntryPersistenceManager fragmentEntryPersistence,
			Comparator<FragmentEntry> fragmentEntryComparator)
	{
		// Each deserializer gets the start of its reserved block and this bean's current batch ID.
		return new EventDeserializerMT(firstMsg,
									   nextAssignedSequenceID,
									   rootInstanceIDToFragmentEntries,
									   fragmentEntryPersistence,
									   fragmentEntryComparator,
									   getBatchID());
	}

    protected Logger getLogger() {
        return LOGGER;
    }

    @Override
    protected String getLoggerName() {
        return LOGGER_NAME;
    }
}
