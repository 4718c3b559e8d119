/*
 * Supplies model-specific settings to the moderator's initialization base class: java:comp/env
 * names for factories, work managers, datasources and JMS queues, plus the model ID, version and
 * base table schema name. getDaemons builds the list of consumer daemons, choosing by the
 * configured processing strategy. SERIAL_MT yields a consumer daemon, a fragment inserter and an
 * event-reordering inserter that share one model-version info object. SERIAL_ST, or any other
 * value, yields a single consumer daemon. An event-resubmission daemon is added in both cases, and
 * the naming context used for the lookups is closed before the method ends.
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

public class InitializationBean
    extends InitializationBeanBase {

    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2005, 2006.";

    private static final String LOGGER_NAME =
        "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.runtime.moderator.ModeratorStartupBean";
    /**
     * Log messages are resolved through the runtimeMessages resource bundle.
     */
    private static final Logger LOGGER =
        Logger.getLogger( LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Local-home names looked up in getDaemons; the java:comp/env prefix resolves them against
     * this component's environment references.
     */
    private static final String CONSUMER_BEAN_SERIAL_ST_JNDI =
        "java:comp/env/ejb/ConsumerBeanSerialST";
    private static final String CONSUMER_BEAN_SERIAL_MT_JNDI =
        "java:comp/env/ejb/ConsumerBeanSerialMT";
    private static final String CONSUMER_BEAN_EVENT_RESUBMISSION_JNDI =
        "java:comp/env/ejb/ConsumerBeanEventResubmission";

    /**
     * These getters override hooks of InitializationBeanBase; each returns a fixed name and
     * performs no lookup itself.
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
     * A failed lookup throws NamingException and a failed create() throws CreateException; in
     * either case the list built so far is not returned.
     */
    protected List<ConsumerDaemon> getDaemons( ReferenceHolder referenceHolder )
        throws CreateException, NamingException {

        // The order of the adds is the order of the daemons: those chosen by the strategy come
        // first and the resubmission daemon comes last.
        List<ConsumerDaemon> result = new LinkedList<ConsumerDaemon>();
        // One context serves every lookup in this method.
        Context context = new InitialContext();
        try {

        switch ( referenceHolder.getModeratorConfig().
            getConsumptionConfig().getProcessingStrategy()) {
            case SERIAL_MT:
                // If the object bound under this name is not a ConsumerLocalHomeSerialMT, the cast
                // throws ClassCastException.
                ConsumerLocalHomeSerialMT consumerHomeSerialMT =
                    (ConsumerLocalHomeSerialMT) context.lookup(
                        CONSUMER_BEAN_SERIAL_MT_JNDI );
                // create() gives the daemon a fresh local bean instance.
                result.add( new ConsumerDaemonSerialMT(
                   referenceHolder, consumerHomeSerialMT.create()));

                EventReorderingQueueInserter eventReorderingDaemon;
                FragmentInserter fragInserterDaemon;

                // The key is built from the model ID and version held statically by
                // ReferenceHolder and selects this version's moderator info from the configured
                // map.
                ModelVersion modelVersion =
                    new ModelVersion(
                       ReferenceHolder.getModeratorModelID(),
                       ReferenceHolder.getModeratorModelVersion());

                // The one info object fetched here is passed to both inserters below.
                ModelVersionModeratorInfo modelVersionModeratorInfo =
                    (ModelVersionModeratorInfo) referenceHolder.getModelVersionToModelVersionModeratorInfo().
                    get( modelVersion );

                // Example: with SERIAL_MT the finished list holds four daemons, in the order
                // consumer, fragment inserter, reordering inserter and resubmission.
                fragInserterDaemon =
                    new FragmentInserter(
                       referenceHolder, modelVersionModeratorInfo );
                result.add( fragInserterDaemon );

                eventReorderingDaemon =
                    new EventReorderingQueueInserter(
                       referenceHolder, modelVersionModeratorInfo );
                result.add( eventReorderingDaemon );
                break;
            // Any strategy other than SERIAL_MT lands here; for SERIAL_ST the finished list holds
            // two daemons, the consumer and then the resubmission daemon.
            case SERIAL_ST:
            default:
                ConsumerLocalHomeSerialST consumerHomeSerialST =
                    (ConsumerLocalHomeSerialST) context.lookup(
                        CONSUMER_BEAN_SERIAL_ST_JNDI );
                result.add( new ConsumerDaemonSerialST(
                    referenceHolder, consumerHomeSerialST.create()));
                break;
        }

        // Runs after the switch, so the resubmission daemon is added whatever the strategy.
        ConsumerLocalHomeEventResubmission consumerHomeEventResubmission =
            (ConsumerLocalHomeEventResubmission) context.lookup(
                CONSUMER_BEAN_EVENT_RESUBMISSION_JNDI );
        result.add( new ConsumerDaemonEventResubmission(
            referenceHolder, consumerHomeEventResubmission.create()));

        } finally {
            // Closed after all lookups and create calls are done, or when one of them fails.
            context.close();
        }
        // Reached only when every lookup and create call has succeeded.
        return result;
    }

    protected String getBaseTableSchemaName() {
        return "HEALTHCAREPAYER";
    }

    /**
     * The model ID and version match the values returned by ModeratorStartupBean.
     */
    protected String getModelID() {
        return "HealthcarePayer";
    }

    protected long getModelVersion() {
        // The L suffix is required because 20080730120502 exceeds the int maximum of 2147483647.
        return 20080730120502L;
    }

}
