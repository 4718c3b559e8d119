/*
 * Supplies the model-specific settings that InitializationBeanBase needs to start event processing
 * for one monitor model. These are the java:comp/env names of factories, data sources, JMS queues
 * and helper EJBs, plus the model ID, version and table schema name. getDaemons is the one method
 * with logic. It reads the configured processing strategy, looks up the matching consumer EJB home
 * through JNDI, and builds the daemon list, appending an event-resubmission daemon after the
 * strategy-specific ones. Every other method returns a fixed value, and the base class decides
 * when each is called.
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

public class InitializationBean extends InitializationBeanBase
{
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

    /**
     * The logger name embeds this model's ID and version, and its messages are resolved from the
     * runtimeMessages resource bundle passed as the second argument.
     */
    private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.runtime.moderator.ModeratorStartupBean";
    private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * These are component-local names, so a lookup resolves only if the bean's deployment declares
     * matching EJB references.
     */
    private static final String CONSUMER_BEAN_SERIAL_ST_JNDI = "java:comp/env/ejb/ConsumerBeanSerialST";
    private static final String CONSUMER_BEAN_SERIAL_MT_JNDI = "java:comp/env/ejb/ConsumerBeanSerialMT";
    private static final String CONSUMER_BEAN_EVENT_RESUBMISSION_JNDI = "java:comp/env/ejb/ConsumerBeanEventResubmission";

    /**
     * Each getter returns a java:comp/env name whose prefix (ejb, jdbc, jms, wm, cei) groups the
     * resource. A renamed value has to match a reference declared for this bean, or the base
     * class's lookup of it fails.
     */
    @Override
    protected String getEmitterFactoryEnvRef() {
       return "java:comp/env/EmitterFactory";
    }
    @Override
    protected String getEventFactoryEnvRef() {
        return "java:comp/env/EventFactory";
    }

    @Override
    protected String getEventConsumptionWMEnvRef() {
        return "java:comp/env/wm/ConsumptionWM";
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
     * Builds the daemons in order: first the strategy's consumer, then any inserters, and last the
     * resubmission consumer. For example, SERIAL_MT yields four daemons (consumer,
     * FragmentInserter, EventReorderingQueueInserter, resubmission), while SERIAL_ST yields two.
     */
    @Override
    protected List<ConsumerDaemon> getDaemons(
    		ReferenceHolder referenceHolder)  throws CreateException, NamingException
    {
        List<ConsumerDaemon> result = new LinkedList<ConsumerDaemon>();
        // A fresh context is opened on each call and closed in the finally block, so it does not
        // outlive this method.
        Context context = new InitialContext();
        try {
        // Any strategy other than SERIAL_MT falls through to the SERIAL_ST branch via default.
        switch (referenceHolder.getModeratorConfig().getConsumptionConfig().getProcessingStrategy())
        {
            case SERIAL_MT:
                // The bound object is cast to the home type, so a binding of a different type
                // raises ClassCastException here.
                ConsumerLocalHomeSerialMT consumerHome =
                    (ConsumerLocalHomeSerialMT) context.lookup(CONSUMER_BEAN_SERIAL_MT_JNDI);
                // CreateException from create() propagates to the caller, after the finally block
                // closes the context.
                result.add(new ConsumerDaemonSerialMT(referenceHolder, consumerHome.create()));

                // The key is built from ReferenceHolder's static model ID and version, and it
                // selects this version's moderator info from the holder's map.
                ModelVersion modelVersion = new ModelVersion(ReferenceHolder.getModeratorModelID(), ReferenceHolder.getModeratorModelVersion());
                // FragmentInserter and EventReorderingQueueInserter receive the same
                // moderator-info entry, looked up twice with the same key.
                result.add(new FragmentInserter(referenceHolder, (ModelVersionModeratorInfo) referenceHolder.getModelVersionToModelVersionModeratorInfo().get(modelVersion)));
                result.add(new EventReorderingQueueInserter(referenceHolder, (ModelVersionModeratorInfo) referenceHolder.getModelVersionToModelVersionModeratorInfo().get(modelVersion)));
                break;

            case SERIAL_ST:
            default:
                ConsumerLocalHomeSerialST consumerHome2 =
                    (ConsumerLocalHomeSerialST) context.lookup(CONSUMER_BEAN_SERIAL_ST_JNDI);
                result.add(new ConsumerDaemonSerialST(referenceHolder, consumerHome2.create()));
                break;
        }

        // This runs after the switch in every branch, so each returned list ends with the
        // resubmission daemon.
        ConsumerLocalHomeEventResubmission consumerHome3 =
            (ConsumerLocalHomeEventResubmission) context.lookup(CONSUMER_BEAN_EVENT_RESUBMISSION_JNDI);
        result.add(new ConsumerDaemonEventResubmission(referenceHolder, consumerHome3.create()));

        } finally {
            // Closed after all three lookups, or when one fails; every home comes from this one context.
            context.close();
        }
        // This line is reached only when every lookup and create() succeeded. Otherwise the
        // exception leaves the method and the partly filled list is dropped.
        return result;
    }

    @Override
    protected String getBaseTableSchemaName() {
        // The schema name is the model ID in upper case.
        return "NEWACCOUNTOPENINGMM";
    }

    @Override
    protected String getModelID() {
       return "NewAccountOpeningMM";
    }

    @Override
    protected long getModelVersion() {
        // This is the same value as ModeratorStartupBean.getModelVersion and as the number
        // embedded in LOGGER_NAME.
        return (long) 20100324201824L;
    }

}
