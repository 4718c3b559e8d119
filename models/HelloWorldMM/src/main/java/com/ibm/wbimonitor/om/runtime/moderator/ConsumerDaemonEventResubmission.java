/*
 * Daemon-side resubmission consumer for this model. It wraps the
 * ConsumerLocalInterfaceEventResubmission given to its constructor and supplies the base class
 * with this model's logger, logger name, ReferenceHolder and resubmission queue name.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.moderator.ConsumerDaemonEventResubmissionBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.ConsumerLocalInterfaceEventResubmission;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder;

import java.util.logging.Logger;

public class ConsumerDaemonEventResubmission extends
        ConsumerDaemonEventResubmissionBase {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

    /**
     * We want the logger name to specify that this comes from the daemon.
     */
    private static final String LOGGER_NAME = "com.ibm.wbimonitor.om."
            + "HelloWorldMM" + "."
            + "20080121000000"
            + ".runtime.moderator." + "ConsumerDaemonEventResubmission";

    private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME,
            "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

    public ConsumerDaemonEventResubmission(
            ConsumerLocalInterfaceEventResubmission consumerBean) {
        // The consumer bean goes straight to the base class; this subclass keeps no reference of
        // its own.
        super(consumerBean);
    }

    @Override
    protected Logger getLogger() {
        return LOGGER;
    }

    protected String getLoggerName() {
        return LOGGER_NAME;
    }
    
    protected ReferenceHolder getReferenceHolder() {
        return com.ibm.wbimonitor.om.runtime.moderator.util.ReferenceHolder.getInstance();
    }

	@Override
	protected String getQueueName() {
		// The queue name embeds the model id and version, just like the logger names, so it must
		// be updated whenever either of them changes.
		return "wbm_HelloWorldMM_20080121000000_Q_R_Destination";
	}
}
