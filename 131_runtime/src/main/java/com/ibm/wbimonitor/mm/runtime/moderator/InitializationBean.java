/*
 * Supplies model-specific settings to the moderator initializer in the base class. Most methods
 * return fixed java:comp/env names for factories, work managers, EJBs, data sources and JMS
 * queues, plus the model ID, version and schema name. getDaemons is the one method with logic. It
 * reads the configured processing strategy, looks up the matching consumer bean homes in JNDI, and
 * returns the consumer daemons that handle event consumption for this model.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.moderator.ConsumerDaemon;
import com.ibm.wbimonitor.server.moderator.ConsumerDaemonEventResubmission;
import com.ibm.wbimonitor.server.moderator.ConsumerLocalHomeEventResubmission;
import com.ibm.wbimonitor.server.moderator.InitializationBeanBase;
import com.ibm.wbimonitor.server.moderator.serialmt.ConsumerDaemonSerialMT;
import com.ibm.wbimonitor.server.moderator.serialmt.ConsumerLocalHomeSerialMT;
import com.ibm.wbimonitor.server.moderator.serialmt.EventReorderingQueueInserter;
import com.ibm.wbimonitor.server.moderator.serialmt.FragmentInserter;
import com.ibm.wbimonitor.server.moderator.serialst.ConsumerDaemonSerialST;
import com.ibm.wbimonitor.server.moderator.serialst.ConsumerLocalHomeSerialST;
import com.ibm.wbimonitor.server.moderator.util.ModelVersion;
import com.ibm.wbimonitor.server.moderator.util.ModelVersionModeratorInfo;
import com.ibm.wbimonitor.server.moderator.util.ReferenceHolder;

import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.naming.NamingException;

public class InitializationBean extends InitializationBeanBase {

	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2005, 2006.";

	public InitializationBean () {
		super();
	}

	/**
	 * Log message keys are resolved through the com.ibm.wbimonitor.server.common.runtimeMessages
	 * resource bundle.
	 */
	private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.runtime.moderator.ModeratorStartupBean";
	private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * getDaemons looks up one of the first two consumer homes, depending on the processing
	 * strategy, and always looks up the third.
	 */
	private static final String CONSUMER_BEAN_SERIAL_ST_JNDI = "java:comp/env/ejb/ConsumerBeanSerialST";
	private static final String CONSUMER_BEAN_SERIAL_MT_JNDI = "java:comp/env/ejb/ConsumerBeanSerialMT";
	private static final String CONSUMER_BEAN_EVENT_RESUBMISSION_JNDI = "java:comp/env/ejb/ConsumerBeanEventResubmission";

	protected String getEmitterFactoryEnvRef() {
		return "java:comp/env/EmitterFactory";
	}

	protected String getEventFactoryEnvRef() {
		return "java:comp/env/EventFactory";
	}	

	protected String getEventConsumptionWMEnvRef() {
		return "java:comp/env/wm/ConsumptionWM";
	}

	protected String getEventDeserializationWMEnvRef() {
		return "java:comp/env/wm/EventDeserializerWM";
	}	

	protected String getFragmentInsertionWMEnvRef() {
		return "java:comp/env/wm/FragmentInsertionWM";
	}

	protected String getFragmentReadinessWMEnvRef() {
		return "java:comp/env/wm/FragmentReadinessWM";
	}

	protected String getFragmentProcessorWMEnvRef() {
		return "java:comp/env/wm/FragmentProcessorWM";
	}

	protected String getDerbyFragmentProcessorWMEnvRef() {
		return "java:comp/env/wm/DerbyFragmentProcessorWM";
	}

	protected String getTimeBasedTriggersWMEnvRef() {
		return "java:comp/env/wm/TimeBasedTriggersWM";
	}

	protected String getIssuerEnvRef() {
		return "java:comp/env/ejb/FragmentIssuer";
	}

	protected String getPersistenceKeyFactoryEnvRef() {
		return "java:comp/env/ejb/PersistenceKeyFactory";
	}

	protected String getModeratorDatasourceEnvRef() {
		return "java:comp/env/jdbc/ModeratorDatabase";
	}

	protected String getRoutingDatasourceEnvRef() {
		return "java:comp/env/jdbc/RoutingDatabase";
	}

	protected String getNotificationHelperEnvRef() {
		return "java:comp/env/cei/NotificationHelper";
	}

	protected String getQueueFactoryEnvRef() {
		return "java:comp/env/jms/MonitorQueueConnectionFactory";
	}

	protected String getQueueEnvRef() {
		return "java:comp/env/jms/MonitorQueue";
	}

	protected String getEventResubmissionQueueFactoryEnvRef() {
		return "java:comp/env/jms/MonitorEventResubmissionQueueFactory";
	}

	protected String getEventResubmissionQueueEnvRef() {
		return "java:comp/env/jms/MonitorEventResubmissionQueue";
	}

	protected String getFailedEventHelperEnvRef() {
		return "java:comp/env/ejb/FailedEventHelperHome";
	}

	/**
	 * Builds a fresh daemon list on each call. With SERIAL_MT the list is [ConsumerDaemonSerialMT,
	 * FragmentInserter, EventReorderingQueueInserter, ConsumerDaemonEventResubmission], four
	 * entries. With any other strategy it is [ConsumerDaemonSerialST,
	 * ConsumerDaemonEventResubmission], two entries. A failed lookup or create() throws
	 * NamingException or CreateException, and no partial list is returned.
	 */
	protected List<ConsumerDaemon> getDaemons(ReferenceHolder referenceHolder) throws CreateException, NamingException {

		List<ConsumerDaemon> result = new LinkedList<>();

		// A new JNDI context is opened for each call, so nothing is held between calls.
		javax.naming.Context context = new javax.naming.InitialContext();
		try {

		// Only SERIAL_MT is matched explicitly. Every other strategy value falls through to the
		// single-threaded consumer.
		switch(referenceHolder.getModeratorConfig().getConsumptionConfig().getProcessingStrategy()) {

		case SERIAL_MT: {
			ConsumerLocalHomeSerialMT consumerHome = (ConsumerLocalHomeSerialMT) context.lookup(CONSUMER_BEAN_SERIAL_MT_JNDI);
			result.add(new ConsumerDaemonSerialMT(referenceHolder, consumerHome.create()));
			// The key is built from ReferenceHolder's static moderator model ID and version. Both
			// inserters below fetch the map entry with this same key, so they share one
			// ModelVersionModeratorInfo.
			ModelVersion modelVersion = new ModelVersion(ReferenceHolder.getModeratorModelID(), ReferenceHolder.getModeratorModelVersion());
			result.add(new FragmentInserter(referenceHolder, (ModelVersionModeratorInfo) referenceHolder.getModelVersionToModelVersionModeratorInfo().get(modelVersion)));
			result.add(new EventReorderingQueueInserter(referenceHolder, (ModelVersionModeratorInfo) referenceHolder.getModelVersionToModelVersionModeratorInfo().get(modelVersion)));
			break;
		}
		default: {
			ConsumerLocalHomeSerialST consumerHome = (ConsumerLocalHomeSerialST) context.lookup(CONSUMER_BEAN_SERIAL_ST_JNDI);
			result.add(new ConsumerDaemonSerialST(referenceHolder, consumerHome.create()));
			break;
		}
		}

		// This is added after the switch, so the resubmission consumer is always the last daemon,
		// whatever the strategy.
		ConsumerLocalHomeEventResubmission resubmissionConsumerHome = (ConsumerLocalHomeEventResubmission) 
		context.lookup(CONSUMER_BEAN_EVENT_RESUBMISSION_JNDI);
		result.add(new ConsumerDaemonEventResubmission(referenceHolder, resubmissionConsumerHome.create()));

		return result;
		} finally {
			// Closed on every exit, including a failed lookup or create.
			context.close();
		}
	}

	/**
	 * Schema name for the model's base tables, in upper case.
	 */
	protected String getBaseTableSchemaName() {
		return "ORDERFEASIBILITYPROCESSMM";
	}

	/**
	 * This model ID and the version below are identical to the values ModeratorStartupBean
	 * returns.
	 */
	protected String getModelID() {
		return "OrderFeasibilityProcessMM";
	}

	protected long getModelVersion() {
		return 20090622201150L;
	}
}
