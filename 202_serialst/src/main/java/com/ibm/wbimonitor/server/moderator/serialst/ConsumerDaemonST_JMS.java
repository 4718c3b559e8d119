/*
 * Single-threaded consumer daemon that gives its base class a JMS-backed consumer, built once in
 * the constructor and returned by every getConsumer call.
 */
package com.ibm.wbimonitor.server.moderator.serialst;

import com.ibm.wbimonitor.server.moderator.util.ModeratorReferenceHolder;

/**
 * <p>Consumes events in a <b>single-threaded</b> manner.</p>
 */
public class ConsumerDaemonST_JMS extends ConsumerDaemonST 
{

	public static final String COPYRIGHT = "Copyright IBM Corporation 2010.";


	// === INSTANCE STATE ===============================================================
	
	//
	// Subcomponents
	//
	private ConsumerST_JMS consumer = null;
	
	
		
	// === CONSTRUCTORS =================================================================
	public ConsumerDaemonST_JMS(ModeratorReferenceHolder refHolder)
	{
		super(refHolder);
		// Created after super(refHolder) so that getReferenceHolder() can supply the holder to the
		// new consumer.
		this.consumer = new ConsumerST_JMS(getReferenceHolder());
	}
	
	
	// === OTHER METHODS ================================================================
	
	@Override
	protected ConsumerST getConsumer()
	{
		return this.consumer;
	}
	
}
