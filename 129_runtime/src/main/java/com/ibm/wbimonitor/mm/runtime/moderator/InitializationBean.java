/*
 * Configures moderator startup for one model by returning fixed JNDI environment names for
 * factories, work managers, EJB homes, datasources and JMS queues, plus the schema name, model ID
 * and model version. getDaemons looks up consumer bean homes and builds the daemon list. The
 * processing strategy from the moderator configuration decides which consumer daemons are built,
 * and an event-resubmission daemon is added in every case. The model ID and version returned here
 * are the same values ModeratorStartupBean returns.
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
 * Initialization of the Moderator component for this model.
 * Supplies the resource references and creates the consumer daemons.
 * 
 */
public class InitializationBean extends InitializationBeanBase
{
  public static final String COPYRIGHT =
    "(C) Copyright IBM Corporation 2005, 2006.";

  private static final String LOGGER_NAME =
    "com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021.runtime.moderator.ModeratorStartupBean";
  /**
   * Log messages are resolved through the named runtime resource bundle.
   */
  private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Local-home names used by getDaemons: only one of the first two is looked up, depending on the
   * strategy, and the resubmission one is looked up on every call.
   */
  private static final String CONSUMER_BEAN_SERIAL_ST_JNDI = "java:comp/env/ejb/ConsumerBeanSerialST";
  private static final String CONSUMER_BEAN_SERIAL_MT_JNDI = "java:comp/env/ejb/ConsumerBeanSerialMT";
  private static final String CONSUMER_BEAN_EVENT_RESUBMISSION_JNDI = "java:comp/env/ejb/ConsumerBeanEventResubmission";
  
  protected String getEmitterFactoryEnvRef()
  {
    return "java:comp/env/EmitterFactory";
  }

  protected String getEventFactoryEnvRef()
  {
    return "java:comp/env/EventFactory";
  }

  protected String getEventConsumptionWMEnvRef()
  {
    return "java:comp/env/wm/ConsumptionWM";
  }

  protected String getEventDeserializationWMEnvRef()
  {
    return "java:comp/env/wm/EventDeserializerWM";
  }

  protected String getFragmentInsertionWMEnvRef()
  {
    return "java:comp/env/wm/FragmentInsertionWM";
  }

  protected String getFragmentReadinessWMEnvRef()
  {
    return "java:comp/env/wm/FragmentReadinessWM";
  }

  protected String getFragmentProcessorWMEnvRef()
  {
    return "java:comp/env/wm/FragmentProcessorWM";
  }

  /**
   * A separate work manager name is kept for the Derby fragment processor, apart from the general
   * fragment processor one.
   */
  protected String getDerbyFragmentProcessorWMEnvRef()
  {
    return "java:comp/env/wm/DerbyFragmentProcessorWM";
  }

  protected String getTimeBasedTriggersWMEnvRef()
  {
    return "java:comp/env/wm/TimeBasedTriggersWM";
  }

  protected String getIssuerEnvRef()
  {
    return "java:comp/env/ejb/FragmentIssuer";
  }

  protected String getPersistenceKeyFactoryEnvRef()
  {
    return "java:comp/env/ejb/PersistenceKeyFactory";
  }

  protected String getModeratorDatasourceEnvRef()
  {
    return "java:comp/env/jdbc/ModeratorDatabase";
  }

  protected String getRoutingDatasourceEnvRef()
  {
    return "java:comp/env/jdbc/RoutingDatabase";
  }

  protected String getNotificationHelperEnvRef()
  {
    return "java:comp/env/cei/NotificationHelper";
  }

  protected String getQueueFactoryEnvRef()
  {
    return "java:comp/env/jms/MonitorQueueConnectionFactory";
  }

  protected String getQueueEnvRef()
  {
    return "java:comp/env/jms/MonitorQueue";
  }

  /**
   * Resubmitted events use their own connection factory and queue, distinct from the main monitor
   * queue pair above.
   */
  protected String getEventResubmissionQueueFactoryEnvRef()
  {
    return "java:comp/env/jms/MonitorEventResubmissionQueueFactory";
  }

  protected String getEventResubmissionQueueEnvRef()
  {
    return "java:comp/env/jms/MonitorEventResubmissionQueue";
  }

  protected String getFailedEventHelperEnvRef()
  {
    return "java:comp/env/ejb/FailedEventHelperHome";
  }

  /**
   * Returns four daemons for SERIAL_MT (consumer, fragment inserter, reordering-queue inserter,
   * resubmission) and two for SERIAL_ST or any other strategy (consumer, resubmission). A lookup
   * or create failure propagates as NamingException or CreateException and no partial list is
   * returned.
   */
  protected List<ConsumerDaemon> getDaemons(ReferenceHolder referenceHolder)
      throws CreateException, NamingException
  {
    List<ConsumerDaemon> result = new LinkedList<ConsumerDaemon>();
    // A new context is opened on each call and closed in the finally block, even when a lookup or
    // create throws.
    Context context = new InitialContext();
    try
    {
    // This is a switch on an enum, so a null strategy would throw NullPointerException here before
    // anything is added.
    switch (referenceHolder.getModeratorConfig().getConsumptionConfig().getProcessingStrategy())
    {
      case SERIAL_MT:
      {
        // Serial multithreaded: consumer plus fragment and reordering-queue inserters
        ConsumerLocalHomeSerialMT clh = (ConsumerLocalHomeSerialMT)context.lookup(CONSUMER_BEAN_SERIAL_MT_JNDI);
        result.add(new ConsumerDaemonSerialMT(referenceHolder, clh.create()));

        // The key is built from the holder's static model ID and version, and both inserters below
        // receive the info fetched with this same key.
        ModelVersion modelVersion =
          new ModelVersion(
              ReferenceHolder.getModeratorModelID(),
              ReferenceHolder.getModeratorModelVersion());
        result.add(new FragmentInserter(
            referenceHolder,
            (ModelVersionModeratorInfo)referenceHolder.getModelVersionToModelVersionModeratorInfo().get(modelVersion)));
        result.add(new EventReorderingQueueInserter(
            referenceHolder,
            (ModelVersionModeratorInfo)referenceHolder.getModelVersionToModelVersionModeratorInfo().get(modelVersion)));
      }
      // Without this break, control would fall into the single-threaded branch and add a second
      // consumer daemon.
      break;
      case SERIAL_ST:
      // Any strategy other than SERIAL_MT, including values added later, falls back to the
      // single-threaded consumer.
      default:
      {
        ConsumerLocalHomeSerialST clh = (ConsumerLocalHomeSerialST)context.lookup(CONSUMER_BEAN_SERIAL_ST_JNDI);
        result.add(new ConsumerDaemonSerialST(referenceHolder, clh.create()));
      }
    }

    // Set up bean that will handle event resubmission requests
    ConsumerLocalHomeEventResubmission clh =
        (ConsumerLocalHomeEventResubmission)context.lookup(CONSUMER_BEAN_EVENT_RESUBMISSION_JNDI);
    // Appended last, after the strategy-specific daemons, regardless of which branch ran.
    result.add(new ConsumerDaemonEventResubmission(referenceHolder, clh.create()));
    
    return result;
    }
    finally
    {
      // Runs after the return value is computed, so the returned list is unaffected by closing.
      context.close();
    }
  }

  /**
   * Schema name under which the model's base tables are looked for.
   */
  protected String getBaseTableSchemaName()
  {
    return "VARIABLEANNUITYNEWBUSNSSMM";
  }

  protected String getModelID()
  {
    return "VariableAnnuityNewBusinessMM";
  }

  /**
   * The same version value as ModeratorStartupBean.getModelVersion. The two must change together.
   */
  protected long getModelVersion()
  {
    return 20100319231021L;
  }
}
