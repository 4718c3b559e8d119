/*
 * Binds the generic serial consumer daemon to one model version. It supplies the base class with
 * this model's ReferenceHolder singleton and a class-wide logger whose name embeds the model name
 * and version string.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.moderator.ConsumerDaemonSerialSTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.ConsumerLocalInterfaceSerialST;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder;

import java.util.logging.Logger;

import javax.ejb.CreateException;

public class ConsumerDaemonSerialST extends ConsumerDaemonSerialSTBase {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

    /**
     * We want the logger name to specify that this comes from the daemon.
     */
    private static final String LOGGER_NAME = "com.ibm.wbimonitor.om."
    + "HelloWorldMM" + "."
    + "20080121000000"
    + ".runtime.moderator."
            + "ConsumerDaemonSerialST";

    /**
     * The logger resolves its messages from the observation manager runtime resource bundle.
     */
    private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME,
            "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

    public ConsumerDaemonSerialST(
            ConsumerLocalInterfaceSerialST consumerBean) throws CreateException {
        super(consumerBean);
    }

	/**
	 * The fully qualified name picks the model's own holder class, which must be assignable to the
	 * imported observationmgr ReferenceHolder return type.
	 */
	protected ReferenceHolder getReferenceHolder() {
		return com.ibm.wbimonitor.om.runtime.moderator.util.ReferenceHolder.getInstance();
	}

    @Override
    protected Logger getLogger() {
        return LOGGER;
    }

    @Override
    protected String getLoggerName() {
        return LOGGER_NAME;
    }

}
