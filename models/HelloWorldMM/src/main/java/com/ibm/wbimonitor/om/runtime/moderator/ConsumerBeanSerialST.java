/*
 * Supplies the HelloWorldMM pieces for the base consumer bean: a logger named for this model
 * version, that name, the model's ReferenceHolder, and a factory that builds EventDeserializerST
 * instances as the Work for deserializing messages.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.ConsumerBeanSerialSTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializationBatchStatus;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder;
import com.ibm.websphere.asynchbeans.Work;

import java.util.List;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.jms.Message;

public class ConsumerBeanSerialST extends ConsumerBeanSerialSTBase {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

    private static final String LOGGER_NAME = "com.ibm.wbimonitor.om."
    + "HelloWorldMM" + "."
    + "20080121000000"
    + ".runtime.moderator."
            + "ConsumerBeanSerialST";

    /**
     * Messages come from the shared runtimeMessages resource bundle, while the logger name itself
     * is specific to this model and version.
     */
    private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME,
            "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

    /**
     * Only delegates to the base ejbCreate. Any CreateException it throws passes through
     * unchanged.
     */
    public void ejbCreate() throws CreateException {
        super.ejbCreate();
    }

	/**
	 * The new Work gets the caller's own array references, batch status and lock object.
	 * EventDeserializerST hands all of them unchanged to its base constructor, so the parameter
	 * order here must match that constructor.
	 */
	protected Work getEventDeserializer(ReferenceHolder referenceHolder,
			int deserializationIndex, Message message, List<String>[] events,
			List<EventWrapper>[] cachedEventWrappers, boolean[] failedOrNull,
			EventDeserializationBatchStatus batchStatus,
			Object arrayLock) {
		return new EventDeserializerST(referenceHolder, deserializationIndex, message,
				events, cachedEventWrappers, failedOrNull, batchStatus, arrayLock);
	}

	protected ReferenceHolder getReferenceHolder() {
		return com.ibm.wbimonitor.om.runtime.moderator.util.ReferenceHolder.getInstance();
	}


    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.wbimonitor.observationmgr.runtime.moderator.ConsumerBeanSerialSTBase
     * #getLogger()
     */
    @Override
    protected Logger getLogger() {
        return LOGGER;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.wbimonitor.observationmgr.runtime.moderator.ConsumerBeanSerialSTBase
     * #getLoggerName()
     */
    @Override
    protected String getLoggerName() {
        return LOGGER_NAME;
    }

}
