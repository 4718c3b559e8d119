/*
 * Supplies the model-specific settings that the inherited initialization logic asks for through
 * overridden hooks. These are the JNDI names of work managers, factories, data sources, queues and
 * beans, the base table schema, the model identity, and the set of consumer daemons to start. The
 * only hook with logic is getDaemons. It reads the processing strategy from the reference holder's
 * moderator configuration and builds the matching daemons from local EJB homes looked up by name.
 * Every name is a java:comp/env reference, so it resolves only against this component's own
 * environment bindings.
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
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * The Initialization bean that is generated within the Moderator runtime.
 * 
 */
public class InitializationBean extends InitializationBeanBase {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";
	private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClipsAndTacks.20070911120730.runtime.moderator.ModeratorStartupBean";
	/**
	 * Messages logged here are resolved through the runtime message bundle named in the second
	 * argument.
	 */
	private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Local names of the consumer bean homes that getDaemons looks up. Each must be bound in the
	 * component environment, or the lookup throws a NamingException.
	 */
	private static final String CONSUMER_BEAN_SERIAL_ST_JNDI = "java:comp/env/ejb/ConsumerBeanSerialST";
	private static final String CONSUMER_BEAN_SERIAL_MT_JNDI = "java:comp/env/ejb/ConsumerBeanSerialMT";
	private static final String CONSUMER_BEAN_EVENT_RESUBMISSION_JNDI = "java:comp/env/ejb/ConsumerBeanEventResubmission";

	/**
	 * Each override from here on returns one fixed java:comp/env name. Changing one means the
	 * component's environment binding under that name must change with it.
	 */
	@Override
	protected String getEventFactoryEnvRef() {
		return "java:comp/env/EventFactory";
	}

	@Override
	protected String getEventConsumptionWMEnvRef() {
		return "java:comp/env/wm/ConsumptionWM";
	}

	@Override
	protected String getEmitterFactoryEnvRef() {
		return "java:comp/env/EmitterFactory";
	}

	@Override
	protected String getEventDeserializationWMEnvRef() {
		return "java:comp/env/wm/EventDeserializerWM";
	}

	@Override
	protected String getFragmentInsertionWMEnvRef() {
		return "java:comp/env/wm/FragmentInsertionWM";
	}

	@Override
	protected String getFragmentReadinessWMEnvRef() {
		return "java:comp/env/wm/FragmentReadinessWM";
	}

	@Override
	protected String getFragmentProcessorWMEnvRef() {
		return "java:comp/env/wm/FragmentProcessorWM";
	}

	@Override
	protected String getDerbyFragmentProcessorWMEnvRef() {
		return "java:comp/env/wm/DerbyFragmentProcessorWM";
	}

	@Override
	protected String getTimeBasedTriggersWMEnvRef() {
		return "java:comp/env/wm/TimeBasedTriggersWM";
	}

	@Override
	protected String getIssuerEnvRef() {
		return "java:comp/env/ejb/FragmentIssuer";
	}

	@Override
	protected String getPersistenceKeyFactoryEnvRef() {
		return "java:comp/env/ejb/PersistenceKeyFactory";
	}

	@Override
	protected String getModeratorDatasourceEnvRef() {
		return "java:comp/env/jdbc/ModeratorDatabase";
	}

	@Override
	protected String getRoutingDatasourceEnvRef() {
		return "java:comp/env/jdbc/RoutingDatabase";
	}

	@Override
	protected String getNotificationHelperEnvRef() {
		return "java:comp/env/cei/NotificationHelper";
	}

	@Override
	protected String getQueueFactoryEnvRef() {
		return "java:comp/env/jms/MonitorQueueConnectionFactory";
	}

	@Override
	protected String getQueueEnvRef() {
		return "java:comp/env/jms/MonitorQueue";
	}

	@Override
	protected String getEventResubmissionQueueFactoryEnvRef() {
		return "java:comp/env/jms/MonitorEventResubmissionQueueFactory";
	}

	@Override
	protected String getEventResubmissionQueueEnvRef() {
		return "java:comp/env/jms/MonitorEventResubmissionQueue";
	}

	@Override
	protected String getFailedEventHelperEnvRef() {
		return "java:comp/env/ejb/FailedEventHelperHome";
	}

	/**
	 * Create the consumer daemons for the configured processing strategy using
	 * the supplied Reference Holder.
	 */
	@Override
	protected List<ConsumerDaemon> getDaemons(ReferenceHolder referenceHolder) throws CreateException, NamingException {
		// Daemons appear in the order they are added. SERIAL_MT gives four: consumer, fragment
		// inserter, reordering queue inserter and resubmission. Any other strategy gives two:
		// consumer and resubmission.
		List<ConsumerDaemon> result = new LinkedList<ConsumerDaemon>();
		Context context = new InitialContext();
		try {
		// A null strategy throws NullPointerException here, because a switch on an enum
		// dereferences its value. Any strategy other than SERIAL_MT falls through to the
		// single-threaded branch.
		switch (referenceHolder.getModeratorConfig().getConsumptionConfig().getProcessingStrategy()) {
			case SERIAL_MT:
				ConsumerLocalHomeSerialMT serialMTHome = (ConsumerLocalHomeSerialMT) context.lookup(CONSUMER_BEAN_SERIAL_MT_JNDI);
				ConsumerDaemon serialMTDaemonFromEJB = new ConsumerDaemonSerialMT(referenceHolder, serialMTHome.create());
				result.add(serialMTDaemonFromEJB);

				// inserts fragments for this model version
				ModelVersion modelVersionMT = new ModelVersion(ReferenceHolder.getModeratorModelID(), ReferenceHolder.getModeratorModelVersion());
				ConsumerDaemon fragmentInserter = new FragmentInserter(referenceHolder, (ModelVersionModeratorInfo) referenceHolder.getModelVersionToModelVersionModeratorInfo().get(modelVersionMT));
				result.add(fragmentInserter);
				
				// feeds the event reordering queue
				ConsumerDaemon eventReorderingQueueInserter = new EventReorderingQueueInserter(referenceHolder, (ModelVersionModeratorInfo) referenceHolder.getModelVersionToModelVersionModeratorInfo().get(modelVersionMT));
				result.add(eventReorderingQueueInserter);
				break;
			case SERIAL_ST:
			default:
				ConsumerLocalHomeSerialST serialSTHome = (ConsumerLocalHomeSerialST) context.lookup(CONSUMER_BEAN_SERIAL_ST_JNDI);
				ConsumerDaemon serialSTDaemonFromEJB = new ConsumerDaemonSerialST(referenceHolder, serialSTHome.create());
				result.add(serialSTDaemonFromEJB);
				break;
		}
		// create a separate daemon for event resubmission
		ConsumerLocalHomeEventResubmission eventResubmissionHome = (ConsumerLocalHomeEventResubmission) context.lookup(CONSUMER_BEAN_EVENT_RESUBMISSION_JNDI);
		ConsumerDaemon eventResubmissionDaemonFromEJB = new ConsumerDaemonEventResubmission(referenceHolder, eventResubmissionHome.create());
		result.add(eventResubmissionDaemonFromEJB);
		} finally {
			// Closing in finally releases the naming context even when a lookup or create throws.
			// The exception still propagates, and the partly filled list is discarded.
			context.close();
		}
		return result;
	}

	@Override
	protected String getBaseTableSchemaName() {
		return "CLIPSANDTACKS";
	}

	@Override
	protected String getModelID() {
		return "ClipsAndTacks";
	}

	@Override
	protected long getModelVersion() {
		// Same model identity that ModeratorStartupBean returns; this version number also appears
		// inside LOGGER_NAME.
		return 20070911120730L;
	}
}
