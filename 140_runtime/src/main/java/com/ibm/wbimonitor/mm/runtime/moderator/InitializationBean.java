/*
 * Supplies the model-specific settings that InitializationBeanBase asks for through its overridden
 * hooks: the model ID and version, the schema name, and the java:comp/env names of the factories,
 * work managers, EJB homes, data sources and JMS resources. getDaemons builds the consumer
 * daemons. It reads the processing strategy from the moderator configuration, looks up the
 * matching local EJB home through JNDI, creates a consumer bean and wraps it in a daemon. Under
 * SERIAL_MT, a fragment inserter and an event-reordering inserter are added as well, and an
 * event-resubmission daemon is appended in every case.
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
 * This is the initialization bean for this model.
 * It supplies the JNDI environment references of the model and creates its consumer daemons.
 */
public class InitializationBean extends InitializationBeanBase {

    /** Standard copyright notice. */
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

    /** Name of the logger used by this model's moderator. */
    private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.runtime.moderator.ModeratorStartupBean";

    /** Logger using the runtime message bundle. */
    private static final Logger lg = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * These three names are used only by getDaemons. Each must resolve to the local home type it
     * is cast to there, or the lookup ends in a ClassCastException.
     */
    private static final String CONSUMER_BEAN_SERIAL_ST_JNDI =
        "java:comp/env/ejb/ConsumerBeanSerialST";
    private static final String CONSUMER_BEAN_SERIAL_MT_JNDI =
        "java:comp/env/ejb/ConsumerBeanSerialMT";
    private static final String CONSUMER_BEAN_EVENT_RESUBMISSION_JNDI =
        "java:comp/env/ejb/ConsumerBeanEventResubmission";

    /**
     * @see com.ibm.wbimonitor.server.moderator.InitializationBeanBase#getModelID()
     */
    protected String getModelID() {
        // Returns the same ID as ModeratorStartupBean.getModelID.
        return "ProductDataExchangeMModel";
    }

    /**
     * @see com.ibm.wbimonitor.server.moderator.InitializationBeanBase#getModelVersion()
     */
    protected long getModelVersion() {
        // The L suffix is required because 20091027201113 is larger than the int maximum of
        // 2147483647. ModeratorStartupBean returns the same value.
        return 20091027201113L;
    }

    /**
     * Like the other getters below, this returns a name in the component's java:comp/env
     * namespace. Such a name resolves only if a matching reference is declared for this component.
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

    @Override
    protected String getBaseTableSchemaName()
    {
        return "PRODUCTDATAEXCHANGEMMODEL";
    }

    /**
     * @see com.ibm.wbimonitor.server.moderator.InitializationBeanBase#getDaemons(com.ibm.wbimonitor.server.moderator.util.ReferenceHolder)
     */
    @Override
    protected List<ConsumerDaemon> getDaemons(ReferenceHolder referenceHolder) throws CreateException, NamingException 
    { 
        // Daemons are appended in creation order, so the list order follows the steps below.
        List<ConsumerDaemon> result = new LinkedList<ConsumerDaemon>();
        // The context is created outside the try block. If its constructor throws NamingException,
        // there is nothing to close and the exception goes straight to the caller.
        Context context = new InitialContext();
        try {
        // SERIAL_MT builds three daemons. SERIAL_ST and any other strategy value take the shared
        // default block, which builds one single-thread consumer daemon.
        switch(referenceHolder.getModeratorConfig().getConsumptionConfig().getProcessingStrategy())
        {
            case SERIAL_MT:
                {
                    // The braces around each case keep consumerHome local to that block, which
                    // lets the same name be declared again after the switch. A CreateException
                    // from create() propagates to the caller, and the partly built list is
                    // discarded.
                    ConsumerLocalHomeSerialMT consumerHome =
                        (ConsumerLocalHomeSerialMT) context.lookup(CONSUMER_BEAN_SERIAL_MT_JNDI);
                    result.add(new ConsumerDaemonSerialMT(referenceHolder, consumerHome.create()));
                    // The key comes from the static ReferenceHolder accessors, not from the
                    // referenceHolder instance passed in. Both inserters then look up their
                    // moderator info with this same key.
                    ModelVersion modelVersion =
                        new ModelVersion(
                            ReferenceHolder.getModeratorModelID(),
                            ReferenceHolder.getModeratorModelVersion());
                    result.add(
                        new FragmentInserter(
                            referenceHolder,
                            (ModelVersionModeratorInfo) referenceHolder
                                .getModelVersionToModelVersionModeratorInfo()
                                .get(modelVersion)));
                    result.add(
                        new EventReorderingQueueInserter(
                            referenceHolder,
                            (ModelVersionModeratorInfo) referenceHolder
                                .getModelVersionToModelVersionModeratorInfo()
                                .get(modelVersion)));
                }
                // Without this break, SERIAL_MT would fall through into the default block and also
                // add a single-thread consumer daemon.
                break;
            case SERIAL_ST:
            default:
                {
                    ConsumerLocalHomeSerialST consumerHome =
                        (ConsumerLocalHomeSerialST) context.lookup(CONSUMER_BEAN_SERIAL_ST_JNDI);
                    result.add(new ConsumerDaemonSerialST(referenceHolder, consumerHome.create()));
                }
        }
        
        // This step runs for every strategy, so the result holds four daemons under SERIAL_MT and
        // two otherwise, with the resubmission daemon always last.
        ConsumerLocalHomeEventResubmission consumerHome =
            (ConsumerLocalHomeEventResubmission) context.lookup(CONSUMER_BEAN_EVENT_RESUBMISSION_JNDI);
        result.add(new ConsumerDaemonEventResubmission(referenceHolder, consumerHome.create()));
        
        } finally {
            // The context is used only for the lookups above, and is closed when one of them fails
            // too. The created daemons do not depend on it staying open.
            context.close();
        }
        // The list is returned only after the context has been closed. If any lookup or create()
        // fails, the exception propagates and no list is returned.
        return result;  
    }   
}
