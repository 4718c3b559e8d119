/*
 * Supplies model-specific settings through protected getters: java:comp/env names for emitter and
 * event factories, work managers, data sources, JMS queues and EJB homes, plus a fixed model ID,
 * model version and base table schema name. The one method with logic, getDaemons, reads the
 * processing strategy from the ReferenceHolder's moderator configuration. It looks up local
 * consumer EJB homes in a fresh InitialContext and creates the daemons that strategy needs. In
 * every case it adds the event-resubmission daemon after the strategy-specific ones.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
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
    
    /**
     * Copyright
     */
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";
    
    /**
     * The log for this class
     */
    private static final String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.runtime.moderator.ModeratorStartupBean";

    /**
     * Messages logged through this logger are localized from the named resource bundle.
     * Logger.getLogger throws if a logger with this name already exists with a different bundle.
     */
    private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME,
        "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /**
     * The three consumer home names are component-scoped java:comp/env references. Unlike the
     * names below, they are used only inside getDaemons and are not exposed through getters.
     */
    private static final String CONSUMER_BEAN_SERIAL_ST_JNDI =
        "java:comp/env/ejb/ConsumerBeanSerialST";
    
    private static final String CONSUMER_BEAN_SERIAL_MT_JNDI =
        "java:comp/env/ejb/ConsumerBeanSerialMT";

    private static final String CONSUMER_BEAN_EVENT_RESUBMISSION_JNDI =
        "java:comp/env/ejb/ConsumerBeanEventResubmission";
    
    /**
     * Each getter below returns a fixed java:comp/env name. That name resolves only if this
     * component's deployment declares a reference under it.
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
     * Builds the daemon list for the configured strategy. For SERIAL_MT it returns four entries:
     * the MT consumer daemon, a FragmentInserter, an EventReorderingQueueInserter and the
     * resubmission daemon. For SERIAL_ST or any other strategy it returns two: the ST consumer
     * daemon and the resubmission daemon. A NamingException from a lookup or a CreateException
     * from create() propagates to the caller, and no list is returned in that case.
     */
    protected List<ConsumerDaemon> getDaemons(ReferenceHolder referenceHolder)
    throws CreateException, NamingException {
        List<ConsumerDaemon> result = new LinkedList<ConsumerDaemon>();
        // A new context is opened on each call and closed in the finally block, so no naming state
        // is kept between calls.
        Context context = new InitialContext();
        try {
        
        String jndi;
        // The default label shares the SERIAL_ST branch, so any strategy other than SERIAL_MT gets
        // the SERIAL_ST consumer. A null strategy would throw NullPointerException here, because
        // switching on a null enum does.
        switch (referenceHolder.getModeratorConfig().getConsumptionConfig().getProcessingStrategy()) {
            case SERIAL_MT:
                jndi = CONSUMER_BEAN_SERIAL_MT_JNDI;
                
                ConsumerLocalHomeSerialMT consumerHome =
                    (ConsumerLocalHomeSerialMT) context.lookup(jndi);
                
                result.add(new ConsumerDaemonSerialMT(referenceHolder, consumerHome
                    .create()));
                
                // The key is built from ReferenceHolder's static moderator model ID and version.
                // Both inserters below receive the entry stored under this same key.
                ModelVersion modelVersion = new ModelVersion(
                    ReferenceHolder.getModeratorModelID(), ReferenceHolder
                        .getModeratorModelVersion());
                
                result.add(new FragmentInserter(referenceHolder,
                        (ModelVersionModeratorInfo) referenceHolder.getModelVersionToModelVersionModeratorInfo().get(modelVersion)));
                
                result.add(new EventReorderingQueueInserter(referenceHolder,
                        (ModelVersionModeratorInfo) referenceHolder.getModelVersionToModelVersionModeratorInfo().get(modelVersion)));
                // Without this break, control would fall into the SERIAL_ST case and also add an
                // ST consumer daemon, giving five entries instead of four.
                break;
            case SERIAL_ST:
            default:
                jndi = CONSUMER_BEAN_SERIAL_ST_JNDI;
                ConsumerLocalHomeSerialST consumerHomeST =
                    (ConsumerLocalHomeSerialST) context.lookup(jndi);
                
                result.add(new ConsumerDaemonSerialST(referenceHolder,
                        consumerHomeST.create()));
        }
        
        //always add the event re-submission daemon
        ConsumerLocalHomeEventResubmission consumerHomeER =
            (ConsumerLocalHomeEventResubmission) context.lookup(CONSUMER_BEAN_EVENT_RESUBMISSION_JNDI);
        
        result.add(new ConsumerDaemonEventResubmission(referenceHolder,
                consumerHomeER.create()));
        
        } finally {
            // Closing in finally releases the naming context even when a lookup, a cast or
            // create() throws.
            context.close();
        }
        
        return result;
    }

    protected String getBaseTableSchemaName() {
        return "DYNAMICORDERFULFILLMENTMM";
    }
    
    protected String getModelID() {
        return "DynamicOrderFulfillmentMM";
    }
    
    protected long getModelVersion() {
        // The trailing l makes this a long literal; the value is larger than Integer.MAX_VALUE, so
        // it would not compile as an int.
        return 20100324113935l;
    }
    
}
