/*
 * Supplies InitializationBeanBase with what is specific to this model: fixed java:comp/env names
 * for its factories, queues, work managers, EJBs and datasources, plus a schema name, model ID and
 * model version. Each hook simply returns a constant. getDaemons is the only method with logic. It
 * reads the processing strategy from the ReferenceHolder's moderator config and looks up the
 * matching consumer bean home over JNDI. It then wraps the created bean in a ConsumerDaemon, adds
 * the serial-MT-only inserters when that strategy is chosen, and always appends an event
 * resubmission daemon.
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
 * Moderator initialization for the IncidentProblemManagementMM model.
 */
public class InitializationBean extends InitializationBeanBase {

    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2005, 2006.";
    /**
     * The logger name embeds the same model ID and version number that getModelID and
     * getModelVersion return. Messages resolve through the named runtime resource bundle.
     */
    private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.IncidentProblemManagementMM.20091109201710.runtime.moderator.ModeratorStartupBean"; //$NON-NLS-1$
    private static final Logger LOGGER =
        Logger.getLogger(
            LOGGER_NAME,
            "com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$
    /**
     * Component-scoped JNDI names of the three consumer bean homes that getDaemons looks up. Only
     * one of the two serial homes is used for a given strategy.
     */
    private static final String CONSUMER_BEAN_SERIAL_ST_JNDI = "java:comp/env/ejb/ConsumerBeanSerialST"; //$NON-NLS-1$
    private static final String CONSUMER_BEAN_SERIAL_MT_JNDI = "java:comp/env/ejb/ConsumerBeanSerialMT"; //$NON-NLS-1$
    private static final String CONSUMER_BEAN_EVENT_RESUBMISSION_JNDI = "java:comp/env/ejb/ConsumerBeanEventResubmission"; //$NON-NLS-1$

    /**
     * @see com.ibm.wbimonitor.server.moderator.InitializationBeanBase#getEmitterFactoryEnvRef()
     */
    @Override
    protected String getEmitterFactoryEnvRef() {
        return "java:comp/env/EmitterFactory"; //$NON-NLS-1$
    }

    /**
     * Override hook to provide access to component-scoped resource EventFactory
     * @return String The base JNDI location of the EventFactory
     */
    @Override
	protected String getEventFactoryEnvRef() {
        return "java:comp/env/EventFactory"; //$NON-NLS-1$
    }

    /**
     * Return component-scoped resource reference.
     * @see com.ibm.wbimonitor.server.moderator.InitializationBeanBase#getNotificationHelperEnvRef()
     */
    @Override
    protected String getNotificationHelperEnvRef() {
        return "java:comp/env/cei/NotificationHelper"; //$NON-NLS-1$
    }

    /**
     * Return component-scoped resource reference.
     * @see com.ibm.wbimonitor.server.moderator.InitializationBeanBase#getQueueFactoryEnvRef()
     */
    @Override
    protected String getQueueFactoryEnvRef() {
        return "java:comp/env/jms/MonitorQueueConnectionFactory"; //$NON-NLS-1$
    }

    /**
     * Return component-scoped resource reference.
     * @see com.ibm.wbimonitor.server.moderator.InitializationBeanBase#getQueueEnvRef()
     */
    @Override
    protected String getQueueEnvRef() {
        return "java:comp/env/jms/MonitorQueue"; //$NON-NLS-1$
    }
    
    /**
     * Work-manager references, one per processing stage. Each override only returns a fixed
     * component-scoped name for the base class to use.
     */
    @Override
    protected String getEventConsumptionWMEnvRef() {
    	return "java:comp/env/wm/ConsumptionWM"; //$NON-NLS-1$
    }
    
    @Override
    protected String getEventDeserializationWMEnvRef() {
    	return "java:comp/env/wm/EventDeserializerWM"; //$NON-NLS-1$
    }
    
    @Override
    protected String getFragmentInsertionWMEnvRef() {
    	return "java:comp/env/wm/FragmentInsertionWM"; //$NON-NLS-1$
    }
    
    @Override
    protected String getFragmentReadinessWMEnvRef() {
    	return "java:comp/env/wm/FragmentReadinessWM"; //$NON-NLS-1$
    }
    
    @Override
    protected String getFragmentProcessorWMEnvRef() {
    	return "java:comp/env/wm/FragmentProcessorWM"; //$NON-NLS-1$
    }
    
    @Override
    protected String getDerbyFragmentProcessorWMEnvRef() {
    	return "java:comp/env/wm/DerbyFragmentProcessorWM"; //$NON-NLS-1$
    }
    
    @Override
    protected String getTimeBasedTriggersWMEnvRef() {
    	return "java:comp/env/wm/TimeBasedTriggersWM"; //$NON-NLS-1$
    }
    
    /**
     * EJB references for the fragment issuer and persistence key factory, given in the same
     * java:comp/env form as the other hooks.
     */
    @Override
    protected String getIssuerEnvRef() {
    	return "java:comp/env/ejb/FragmentIssuer"; //$NON-NLS-1$
    }
    
    @Override
    protected String getPersistenceKeyFactoryEnvRef() {
    	return "java:comp/env/ejb/PersistenceKeyFactory"; //$NON-NLS-1$
    }

    /**
     * Return component-scoped resource reference.
     * @see com.ibm.wbimonitor.server.moderator.InitializationBeanBase#getModeratorDatasourceEnvRef()
     */
    @Override
    protected String getModeratorDatasourceEnvRef() {
        // The moderator and routing stores use separate datasource references, so they can be
        // mapped to different databases at deployment.
        return "java:comp/env/jdbc/ModeratorDatabase"; //$NON-NLS-1$
    }

    /**
     * Return component-scoped resource reference.
     * @see com.ibm.wbimonitor.server.moderator.InitializationBeanBase#getRoutingDatasourceEnvRef()
     */
    @Override
    protected String getRoutingDatasourceEnvRef() {
        return "java:comp/env/jdbc/RoutingDatabase"; //$NON-NLS-1$
    }

    /**
     * Creates the consumer daemons for the configured processing strategy,
     * plus the event resubmission daemon.
     * @return List The created daemons
     */
    @Override
    protected List<ConsumerDaemon> getDaemons(ReferenceHolder references)
        throws CreateException, NamingException {

        // A LinkedList keeps insertion order, so the strategy-specific daemons always come before
        // the resubmission daemon in the returned list.
        List<ConsumerDaemon> daemons =
            new LinkedList<ConsumerDaemon>();
        // JNDI context for looking up the Consumer Bean homes
        Context initContext = new InitialContext();
        // try/finally closes the InitialContext even when a lookup, cast or create() throws. The
        // exception still propagates to the caller, and the partially filled list is discarded.
        try {

        // Create the Consumer Bean(s) and its wrappers
        ConsumerDaemon daemon;
        // Chooses the consumer set. SERIAL_MT yields three daemons here, so the returned list
        // holds four. SERIAL_ST, or any other strategy value, yields one here and two in total.
        switch (references.getModeratorConfig().getConsumptionConfig().getProcessingStrategy()) {
        case SERIAL_MT:
            ConsumerLocalHomeSerialMT serialMtHome =
                (ConsumerLocalHomeSerialMT) initContext.lookup(CONSUMER_BEAN_SERIAL_MT_JNDI);
            // create() on the local home produces the consumer bean instance that the daemon
            // wraps. A CreateException from it leaves this method.
            daemon = new ConsumerDaemonSerialMT(references, serialMtHome.create());
            daemons.add(daemon);
            
            // Create the Fragment Inserter.  Only serial MT thus far.
            ModelVersion modelVersion = new ModelVersion(ReferenceHolder.getModeratorModelID(),
            		  											ReferenceHolder.getModeratorModelVersion());

            // The lookup key is built from the static model ID and version held by
            // ReferenceHolder. Both inserters receive the same ModelVersionModeratorInfo from the
            // same map. If the map has no entry for the key, null is passed to both constructors.
            daemons.add(new FragmentInserter(references,
            		(ModelVersionModeratorInfo) references.getModelVersionToModelVersionModeratorInfo().get(modelVersion)));

            // Create the EventReorderingQueueInserter.  Only serial MT thus far.
            daemons.add(new EventReorderingQueueInserter(references,
            		(ModelVersionModeratorInfo) references.getModelVersionToModelVersionModeratorInfo().get(modelVersion)));

            break;
        // The shared default label makes single-threaded serial processing the fallback for any
        // strategy not matched above.
        case SERIAL_ST:
        default:
            ConsumerLocalHomeSerialST stHome =
                (ConsumerLocalHomeSerialST) initContext.lookup(CONSUMER_BEAN_SERIAL_ST_JNDI);
            daemon = new ConsumerDaemonSerialST(references, stHome.create());
            daemons.add(daemon);
            break;
        }
        
        // Initialize the resubmission bean
        ConsumerLocalHomeEventResubmission resubmissionHome =
            (ConsumerLocalHomeEventResubmission) initContext.lookup(CONSUMER_BEAN_EVENT_RESUBMISSION_JNDI);
        // Added after the switch, so it is created for every strategy. Its home is looked up
        // through the same context before that context is closed.
        daemon = new ConsumerDaemonEventResubmission(references,
            resubmissionHome.create());
        daemons.add(daemon);

        } finally {
        // Closing the context releases its naming resources. The homes and daemons already
        // obtained stay usable, since they are referenced from the list.
        initContext.close();
        }
        return daemons;
    }

    /**
     * @see com.ibm.wbimonitor.server.moderator.InitializationBeanBase#getFailedEventHelperEnvRef()
     */
    @Override
    protected String getFailedEventHelperEnvRef() {
        return "java:comp/env/ejb/FailedEventHelperHome"; //$NON-NLS-1$
    }

    /**
     * @see com.ibm.wbimonitor.server.moderator.InitializationBeanBase#getBaseTableSchemaName()
     */
    @Override
    protected String getBaseTableSchemaName() {
        // Returned exactly as written, for the base class to use as the schema name of its base
        // tables.
        return "INCIDENTPROBLEMMANAGEMNTMM"; //$NON-NLS-1$
    }

	/**
	 * @see com.ibm.wbimonitor.server.moderator.InitializationBeanBase#getEventResubmissionQueueFactoryEnvRef()
	 */
	@Override
    protected String getEventResubmissionQueueFactoryEnvRef() {
		return "java:comp/env/jms/MonitorEventResubmissionQueueFactory"; //$NON-NLS-1$
	}

	/**
	 * @see com.ibm.wbimonitor.server.moderator.InitializationBeanBase#getEventResubmissionQueueEnvRef()
	 */
	@Override
    protected String getEventResubmissionQueueEnvRef() {
		return "java:comp/env/jms/MonitorEventResubmissionQueue"; //$NON-NLS-1$
	}

	protected String getModelID() {
		return "IncidentProblemManagementMM";
	}

	protected long getModelVersion() {
		return 20091109201710L;
	}

}
