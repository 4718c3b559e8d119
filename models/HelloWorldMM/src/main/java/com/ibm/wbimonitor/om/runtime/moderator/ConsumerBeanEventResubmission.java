/*
 * Ties the shared event-resubmission consumer bean to this model by giving the base class a logger
 * and logger name built from the model id and version, plus the model's own ReferenceHolder
 * singleton.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.moderator.ConsumerBeanEventResubmissionBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder;

import java.util.logging.Logger;

public class ConsumerBeanEventResubmission extends ConsumerBeanEventResubmissionBase {

    private static final long serialVersionUID = -7796662272601285182L;

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

    private static final String LOGGER_NAME = "com.ibm.wbimonitor.om."
            + "HelloWorldMM" + "."
            + "20080121000000"
            + ".runtime.moderator." + "ConsumerBeanEventResubmission";

    private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME,
            "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

    protected Logger getLogger() {
        return LOGGER;
    }

    @Override
    protected String getLoggerName() {
        return LOGGER_NAME;
    }
    
    protected ReferenceHolder getReferenceHolder() {
        // The name is fully qualified to reach the model package's ReferenceHolder instead of the
        // imported base type with the same simple name.
        return com.ibm.wbimonitor.om.runtime.moderator.util.ReferenceHolder.getInstance();
    }
}
