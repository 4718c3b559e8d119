/*
 * Configures the moderator runtime for one monitor model by handing the base class fixed JNDI
 * environment names and building its consumer daemons. The getters supply names for event and
 * emitter factories, work managers, data sources, JMS queues and EJB homes. getDaemons reads the
 * configured processing strategy, looks up the matching consumer bean home and wraps each created
 * bean in a daemon. The schema name, model ID and model version identify the model whose events
 * this moderator handles.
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

public class InitializationBean extends InitializationBeanBase  {

	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2005, 2006.";
	private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.runtime.moderator.ModeratorStartupBean";
	private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Local consumer bean homes looked up in getDaemons; each home's create() supplies the bean
	 * that one daemon wraps.
	 */
	private static final String CONSUMER_BEAN_SERIAL_ST_JNDI = "java:comp/env/ejb/ConsumerBeanSerialST";
	private static final String CONSUMER_BEAN_SERIAL_MT_JNDI = "java:comp/env/ejb/ConsumerBeanSerialMT";
	private static final String CONSUMER_BEAN_EVENT_RESUBMISSION_JNDI = "java:comp/env/ejb/ConsumerBeanEventResubmission";

	/**
	 * These getters return fixed java:comp/env names to the base class, and such names resolve
	 * only for references declared for this component.
	 */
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
	 * Builds a new list on each call, picks daemons by processing strategy and always adds the
	 * event resubmission daemon last; lookup or create failures propagate as NamingException or
	 * CreateException.
	 */
	protected List<ConsumerDaemon> getDaemons(ReferenceHolder referenceHolder) throws CreateException, NamingException {
		LinkedList<ConsumerDaemon> result = new LinkedList<ConsumerDaemon>();
		// A new naming context is opened per call and closed in the finally block, so it is
		// released even when a lookup or create fails.
		final Context context = new InitialContext();
		try {

		switch (referenceHolder.getModeratorConfig().getConsumptionConfig().getProcessingStrategy()) {
		
		case SERIAL_MT:
			// SERIAL_MT adds three daemons in order: the serial MT consumer, a fragment inserter
			// and an event reordering queue inserter.
			ConsumerLocalHomeSerialMT consumerHome_MT = (ConsumerLocalHomeSerialMT) context.lookup(CONSUMER_BEAN_SERIAL_MT_JNDI);
			result.add(new ConsumerDaemonSerialMT(referenceHolder, consumerHome_MT.create()));
			// The key is built from this model's ID and version, read through static
			// ReferenceHolder methods, so both inserters receive the same moderator info object.
			ModelVersion modelVersion = new ModelVersion(ReferenceHolder.getModeratorModelID(), ReferenceHolder.getModeratorModelVersion());
			// Map.get returns null when no entry exists for the key, and that null is passed to
			// the constructor unchanged.
			result.add(new FragmentInserter(referenceHolder, (ModelVersionModeratorInfo) referenceHolder.getModelVersionToModelVersionModeratorInfo().get(modelVersion)));
			result.add(new EventReorderingQueueInserter(referenceHolder, (ModelVersionModeratorInfo) referenceHolder.getModelVersionToModelVersionModeratorInfo().get(modelVersion)));
			break;
			
		case SERIAL_ST:
		// The default case falls into the SERIAL_ST branch, so any strategy other than SERIAL_MT
		// gets one serial ST consumer daemon.
		default:
			ConsumerLocalHomeSerialST consumerHome_ST = (ConsumerLocalHomeSerialST) context.lookup(CONSUMER_BEAN_SERIAL_ST_JNDI);
			result.add(new ConsumerDaemonSerialST(referenceHolder, consumerHome_ST.create()));
			break;
		}
		
		// Added after the switch in every case, so the list holds two daemons for SERIAL_ST or
		// other strategies and four for SERIAL_MT.
		ConsumerLocalHomeEventResubmission consumerHomeResubmission = (ConsumerLocalHomeEventResubmission) context.lookup(CONSUMER_BEAN_EVENT_RESUBMISSION_JNDI);
		result.add(new ConsumerDaemonEventResubmission(referenceHolder, consumerHomeResubmission.create()));
		
		} finally {
			context.close();
		}
		
		return result;
	}

	/**
	 * The model ID and version below are the same values ModeratorStartupBean returns.
	 */
	protected String getBaseTableSchemaName() {
		return "MORTGAGEREFINANCINGMM";
	}
	
	protected String getModelID() {
		return "MortgageRefinancingMM";
	}
	
	protected long getModelVersion() {
		return 20091030113852L;
	}
}
