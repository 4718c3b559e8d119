package com.ibm.wbimonitor.observationmgr.runtime.moderator.util;

import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

/**
 * Implementation of the FragmentReadinessChecker interface. 
 * 
 *
 */
public class StandardReadinessChecker implements FragmentReadinessChecker 
{
	private static final Logger logger = Logger.getLogger(
			StandardReadinessChecker.class.getName());

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007.";

	/**
	 * The default maximum delay (in milliseconds) which is 
	 * tolerated after the arrival of the last event for a event 
	 * sequence in the moderator job before the trigger evaluation 
	 * can proceed.
	 */
	public static final long DEFAULT_MAX_DELAY_FROM_LAST_EVENT = 10000L;

	/**
	 * The default maximum delay (in milliseconds) which is 
	 * tolerated after the arrival of the first event for a event 
	 * sequence in the moderator job before the trigger evaluation 
	 * can proceed.
	 */
	public static final long DEFAULT_MAX_DELAY_FROM_FIRST_EVENT = 25000L;

	/**
	 * The default maximum wait time (in milliseconds) returned by a
	 * readiness check.
	 */
	public static final long DEFAULT_WAIT_TIME = 25000L;

	/**
	 * The default maximum number of events in a batch.
	 */
	public static final int DEFAULT_MAX_EVENTS_IN_BATCH = 15;

	/*
	 * Reference to the class which encapsulates all needed references.
	 */
	private ReferenceHolder referenceHolder = null;

	/**
	 * Constructor.
	 * @param referenceHolder - the instance which holds references needed 
	 * by this checker
	 */
	public StandardReadinessChecker(ReferenceHolder referenceHolder)
	{
		// The holder is not null-checked here. The first call to isFragmentReady dereferences it.
		this.referenceHolder = referenceHolder;
	}

	/**
	 * {@inheritDoc}
	 */
	public long isFragmentReady(Fragment fragment) 
	{
		// The level check avoids building the log string when FINER is disabled.
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, 
					this.getClass().getName(), "isFragmentReady(Fragment fragment)", 
					"Entry: fragment="+fragment);

		/*
		 * Get the following parameters from the config POJO: 
		 * firstIn - delay (in milliseconds) after the first arrival, -1 if unused;
		 * lastIn - delay (in milliseconds) after the last arrival, -1 if unused;
		 * maxBatch - number of entries at which the fragment is ready
		 * without further waiting.
		 */
		long firstIn = referenceHolder.getConfig().getFirstInStandOffDelay();
		long lastIn = referenceHolder.getConfig().getLastInStandOffDelay();
		// The config is fetched through the holder on each call. The three values reflect whatever
		// config is set at that moment.
		int maxBatch = referenceHolder.getConfig().getMaxFragmentEntriesPerFragment();	
		if(logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, 
					this.getClass().getName(), "isFragmentReady(Fragment fragment)", 
					"firstIn="+firstIn+" lastIn="+lastIn+" maxBatch="+maxBatch);

		long currentTime = System.currentTimeMillis();
		// Integer.MAX_VALUE means "no limit yet". Step 3 always reduces it to 0 or to at most
		// DEFAULT_WAIT_TIME, so it is never returned.
		long timeToWait = Integer.MAX_VALUE;

		/*
		 * Step 1: If firstIn is set, wait until it has elapsed since the
		 * first arrival; once elapsed, the waiting period is zero.
		 */
		if(firstIn != -1)
		{
			// Example: first arrival 1000, firstIn 25000, now 20000 gives diff = 26000 - 20000 =
			// 6000 ms still to wait.
			long diff = (fragment.getFirstArrivalTime()+firstIn)-currentTime;
			if(logger.isLoggable(WsLevel.FINEST)) 
				logger.logp(WsLevel.FINEST, 
						this.getClass().getName(), "isFragmentReady(Fragment fragment)", 
						"diff from first arrival time is "+diff);
			// An elapsed delay forces 0. Once timeToWait is 0, later Math.min calls keep it at 0,
			// so any single satisfied condition makes the fragment ready.
			if(diff <= 0)
				timeToWait = 0;
			else
				timeToWait = Math.min(timeToWait, diff);
			if(logger.isLoggable(WsLevel.FINEST)) 
				logger.logp(WsLevel.FINEST, 
						this.getClass().getName(), "isFragmentReady(Fragment fragment)", 
						"first arrival timeToWait="+timeToWait);
		}

		/*
		 * Step 2: If lastIn is set, wait until it has elapsed since the
		 * last arrival; once elapsed, the waiting period is zero.
		 */
		if(lastIn != -1)
		{
			// Example: last arrival 18000, lastIn 10000, now 20000 gives diff 8000. Combined with
			// the 6000 from step 1, the result is 6000.
			long diff = (fragment.getLastArrivalTime()+lastIn)-currentTime;
			if(logger.isLoggable(WsLevel.FINEST)) 
				logger.logp(WsLevel.FINEST, 
						this.getClass().getName(), "isFragmentReady(Fragment fragment)", 
						"diff from last arrival time is "+diff);
			if(diff <= 0)
				timeToWait = 0;
			else
				timeToWait = Math.min(timeToWait, diff);
			if(logger.isLoggable(WsLevel.FINEST)) 
				logger.logp(WsLevel.FINEST, 
						this.getClass().getName(), "isFragmentReady(Fragment fragment)", 
						"last arrival timeToWait="+timeToWait);
		}

		/*
		 * Step 3: Check whether the number of events in the fragment
		 * reaches the maximum allowed; otherwise cap the wait time.
		 */
		if(logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, 
					this.getClass().getName(), "isFragmentReady(Fragment fragment)", 
					"fragment size is "+fragment.size());
		// Reaching maxBatch overrides both delays. If maxBatch is 0 or less, every fragment is
		// ready at once. If both delays are -1 and the batch is small, the result is 25000.
		if(fragment.size() >= maxBatch)
			timeToWait = 0;
		else
			timeToWait = Math.min(timeToWait, DEFAULT_WAIT_TIME);

		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, 
					this.getClass().getName(), "isFragmentReady(Fragment fragment)", 
					"Exit: need to wait for "+timeToWait+" milliseconds.");
		// The result is always between 0 and DEFAULT_WAIT_TIME and is never negative.
		return timeToWait;
	}
}
