package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntry;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.FragmentInserterBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.FragmentProcessorBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.FragmentReadinessBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FragmentReadinessChecker;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder;
import com.ibm.wbimonitor.util.QueueTimerJ2EE;
import com.ibm.websphere.logging.WsLevel;

import java.util.Collection;
import java.util.Map;
import java.util.logging.Logger;

/**
 * <p>Inserts fragments and creates the HelloWorldMM specific readiness
 * and processor objects for them.</p>
 * 
 */
public class FragmentInserter extends FragmentInserterBase {
	/**
	 * The copyright statement.
	 */
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";
	/**
	 * Logger name.
	 */
	private static final String LOGGER_NAME = "com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.runtime.moderator.FragmentInserter";
	/**
	 * Logger.
	 */
	private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME,
			"com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
	/**
	 * Indicates if any thread failed to insert a fragment batch.
	 */
	private static boolean HAS_FAILED = false;


	/**
	 * Constructor.
	 * 
	 * @param hierarchyInstanceIDToEventAndInfos a map from root instance IDs to the corresponding events and meta-data. 
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public FragmentInserter(Map<String, ? extends Collection<FragmentEntry>> hierarchyInstanceIDToEventAndInfos) {
		// The raw cast lets a map with any Collection subtype as values reach the base
		// constructor; element types are not checked here.
		super((Map) hierarchyInstanceIDToEventAndInfos);

		final String methodName = "FragmentCacheInserter()";
		if (getLogger().isLoggable(WsLevel.FINER))
			getLogger().logp(WsLevel.FINER, getLoggerName(), methodName, "Entry");

	}


	/**
	 * This flag is separate from the one in EventReorderingQueueInserter, so a failed event batch
	 * does not mark fragment batches as failed, nor the reverse.
	 */
	@Override
	protected boolean hasFailed() {
		return HAS_FAILED;
	}

	@Override
	protected void setFailed(boolean value) {
		// Static, so setting it affects all FragmentInserter instances at once.
		HAS_FAILED = value;
	}

	@Override
	protected FragmentReadinessBase getReadiness(
			String hierarchyInstanceID,
			FragmentReadinessChecker checker, QueueTimerJ2EE timer) {
		// Readiness and processor are both HelloWorldMM types, so fragments inserted here are checked and
		// processed by this model's classes.
		return new FragmentReadiness(hierarchyInstanceID, checker, timer);
	}

	@Override
	protected FragmentProcessorBase getProcessor(String hierarchyInstanceID) {
		// A new processor for each call, bound to one hierarchy instance.
		return new FragmentProcessor(hierarchyInstanceID);
	}

	@Override
	protected Logger getLogger() {
		return LOGGER;
	}

	@Override
	protected String getLoggerName() {
		return LOGGER_NAME;
	}

	/**
	 * Returns the reference holder for a HelloWorldMM model.
	 * 
	 * @return The reference holder as an object.
	 */
	@Override
	protected ReferenceHolder getReferenceHolder() {
		return com.ibm.wbimonitor.om.runtime.moderator.util.ReferenceHolder.getInstance();
	}
}
