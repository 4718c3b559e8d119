/*
 * Turns two inherited methods back into abstract ones, so each concrete subclass must supply its
 * own implementation of both.
 */
package com.ibm.wbimonitor.observationmgr.runtime.moderator;

public abstract class ConsumerBeanParallelMTBase
extends ConsumerBeanSerialMTBase
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	private static final String CLASS_NAME = ConsumerBeanParallelMTBase.class.getName();

	@Override
	protected abstract long findStartOfNextAssignedSequenceIDBatch();

	/**
	 * Being abstract here, the parent's version cannot be inherited by concrete subclasses.
	 */
	@Override
	public abstract void setInitialCurrAssignedSequenceID(long givenSeqID);
}
