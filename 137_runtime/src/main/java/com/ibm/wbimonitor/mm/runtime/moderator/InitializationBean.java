/*
 * Gives a moderator initializer base class the component-environment names of its work managers,
 * EJB homes, datasources and JMS resources, along with the model ID, version and base table
 * schema. getDaemons builds the consumer daemons for the configured processing strategy. It opens
 * a naming context and looks up the consumer local home that matches the strategy. For SERIAL_MT
 * it also adds fragment and reordering inserters tied to this model version's moderator info. It
 * always finishes with an event-resubmission daemon, then closes the context.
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

public class InitializationBean extends InitializationBeanBase {

    public static final String COPYRIGHT= "(C) Copyright Example Vendor 2005, 2006.";

    /**
     * The logger name embeds the same model ID and version that getModelID and getModelVersion
     * return.
     */
    private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.runtime.moderator.ModeratorStartupBean";

    /**
     * java.util.logging resolves log messages through the named resource bundle and throws
     * MissingResourceException if that bundle cannot be found, which would fail initialization of
     * this class.
     */
    private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * These three names are used only in getDaemons. Each is looked up as a local home whose
     * create() supplies the consumer bean that a daemon wraps.
     */
    private static final String CONSUMER_BEAN_SERIAL_ST_JNDI = "java:comp/env/ejb/ConsumerBeanSerialST";

    private static final String CONSUMER_BEAN_SERIAL_MT_JNDI = "java:comp/env/ejb/ConsumerBeanSerialMT";

    private static final String CONSUMER_BEAN_EVENT_RESUBMISSION_JNDI = "java:comp/env/ejb/ConsumerBeanEventResubmission";

    /**
     * Every get...EnvRef name sits under java:comp/env, which resolves against this component's
     * own environment, so renaming one needs a matching reference declared for the component.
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
     * Returns the daemons in a fixed order: the strategy-specific consumer first, any inserters
     * next, and event resubmission last. SERIAL_MT yields four entries and every other strategy
     * yields two.
     */
    protected List<ConsumerDaemon> getDaemons(ReferenceHolder referenceHolder) throws CreateException, NamingException {
        List<ConsumerDaemon> result = new LinkedList<ConsumerDaemon>();
        final Context context = new javax.naming.InitialContext();
        try {
        // Only SERIAL_MT has its own case, so every other strategy value takes default. A null
        // strategy throws NullPointerException at the switch, and the finally still closes the
        // context.
        switch (referenceHolder.getModeratorConfig().getConsumptionConfig().getProcessingStrategy()) {
        case SERIAL_MT:
            final ConsumerLocalHomeSerialMT consumerHome = (ConsumerLocalHomeSerialMT) context.lookup (CONSUMER_BEAN_SERIAL_MT_JNDI);
            result.add(new ConsumerDaemonSerialMT(referenceHolder, consumerHome.create()));

            // The key comes from ReferenceHolder's static model ID and version getters, not from
            // this class's getters. Both inserters receive the map value for this key, which is
            // fetched twice.
            final ModelVersion modelVersion = new ModelVersion(ReferenceHolder.getModeratorModelID(), ReferenceHolder.getModeratorModelVersion());
            result.add(new FragmentInserter(referenceHolder, (ModelVersionModeratorInfo) referenceHolder.getModelVersionToModelVersionModeratorInfo().get(modelVersion)));
            result.add(new EventReorderingQueueInserter(referenceHolder, (ModelVersionModeratorInfo) referenceHolder.getModelVersionToModelVersionModeratorInfo()
                    .get(modelVersion)));

            break;
        default:
            final ConsumerLocalHomeSerialST consumerHome1 = (ConsumerLocalHomeSerialST) context.lookup (CONSUMER_BEAN_SERIAL_ST_JNDI);
            result.add(new ConsumerDaemonSerialST(referenceHolder, consumerHome1.create()));
            break;
        }
        // This runs after either branch, so the resubmission daemon is added whatever the strategy
        // is.
        final ConsumerLocalHomeEventResubmission consumerHome2 = (ConsumerLocalHomeEventResubmission) context.lookup(CONSUMER_BEAN_EVENT_RESUBMISSION_JNDI);
        result.add(new ConsumerDaemonEventResubmission(referenceHolder, consumerHome2.create()));

        // The list is returned only if every lookup and create succeeds. Otherwise NamingException
        // or CreateException propagates and no partial list reaches the caller.
        return result;
        } finally {
            // Reached whether or not every lookup and create above succeeds.
            context.close();
        }
    }

    protected String getBaseTableSchemaName() {
        // The schema name is the model ID in upper case.
        return "CLAIMSUMMARYMM";
    }

    protected String getModelID() {
        return "ClaimSummaryMM";
    }

    protected long getModelVersion() {
        // The L suffix is required because this literal exceeds int range. ModeratorStartupBean
        // returns the same model ID and version.
        return 20090701164102L;
    }
}
