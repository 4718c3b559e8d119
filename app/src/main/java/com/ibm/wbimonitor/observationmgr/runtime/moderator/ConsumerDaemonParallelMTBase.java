/*
 * Parallel variant of the serial multi-threaded consumer daemon base. It passes its consumer
 * interface to the serial base and only turns off the check for locked messages.
 */
package com.ibm.wbimonitor.observationmgr.runtime.moderator;

public abstract class ConsumerDaemonParallelMTBase extends
		ConsumerDaemonSerialMTBase {
	public final static String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2007.";

	public ConsumerDaemonParallelMTBase(
			ConsumerLocalInterfaceSerialMT consumerLocalInterfaceSerialMT) {
		super(consumerLocalInterfaceSerialMT);
	}

	@Override
	protected boolean isCheckingForLockedMessagesState(){
		// Parallel daemons do not check for locked messages.
		return(false);
	}

}
