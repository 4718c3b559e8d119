/*
 * Supplies the DiagnosticModel moderator's settings to InitializationBeanBase through protected
 * hooks. Most hooks return fixed java:comp/env reference names for work managers, EJB homes, the
 * moderator datasource, the notification helper and JMS queues. The rest return the base table
 * schema name, the model ID and the model version. getDaemons reads the processing strategy from
 * the ReferenceHolder's moderator config. It looks up the matching local consumer homes through
 * one JNDI context and returns one consumer daemon per created bean, with extra inserter daemons
 * for SERIAL_MT.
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

  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

  /**
   * Repeats the model ID and version that getModelID and getModelVersion return.
   */
  private static final String LOGGER_NAME =
    "com.ibm.wbimonitor.mm.DiagnosticModel.20090702120000." + 
      "runtime.moderator.ModeratorStartupBean";

  /**
   * Log messages are resolved from the runtimeMessages resource bundle named here.
   */
  private static final Logger LOGGER =
    Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Looked up only when the strategy is anything other than SERIAL_MT.
   */
  private static final String CONSUMER_BEAN_SERIAL_ST_JNDI =
    "java:comp/env/ejb/ConsumerBeanSerialST";

  private static final String CONSUMER_BEAN_SERIAL_MT_JNDI =
    "java:comp/env/ejb/ConsumerBeanSerialMT";

  /**
   * Looked up on every call to getDaemons, whatever the strategy.
   */
  private static final String CONSUMER_BEAN_EVENT_RESUBMISSION_JNDI =
    "java:comp/env/ejb/ConsumerBeanEventResubmission";

  /**
   * Each env-ref name below sits under java:comp/env, so it resolves only if the component
   * declares a matching reference.
   */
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
   * Builds a new list on each call. For SERIAL_MT it holds four daemons in this order: consumer,
   * fragment inserter, reordering inserter, resubmission consumer. For any other strategy it holds
   * two: the serial ST consumer and the resubmission consumer. A failed lookup or create call
   * propagates its exception, and the partly built list is dropped.
   */
  protected List<ConsumerDaemon> getDaemons(ReferenceHolder referenceHolder)
    throws CreateException, NamingException {

    // Serial MT also needs the fragment and reordering inserters; every other
    // strategy falls back to the serial ST consumer.
    List<ConsumerDaemon> result = new LinkedList<ConsumerDaemon>();
    // A no-argument InitialContext uses the container's default naming environment, which
    // java:comp/env lookups need.
    Context context = new InitialContext();
    try {
    // Switching on an enum value throws NullPointerException if the configured strategy is null.
    switch (referenceHolder.getModeratorConfig().getConsumptionConfig().
            getProcessingStrategy()) {
      case SERIAL_MT : {
        ConsumerLocalHomeSerialMT consumerHome =
          (ConsumerLocalHomeSerialMT) context.lookup(CONSUMER_BEAN_SERIAL_MT_JNDI);
        result.add(new ConsumerDaemonSerialMT(
          referenceHolder, consumerHome.create()));
        // The key uses the static moderator model ID and version, and both inserters below receive
        // the info object stored under it.
        ModelVersion modelVersion = new ModelVersion(
          ReferenceHolder.getModeratorModelID(),
          ReferenceHolder.getModeratorModelVersion());
        result.add(new FragmentInserter(referenceHolder,
          (ModelVersionModeratorInfo) referenceHolder.getModelVersionToModelVersionModeratorInfo().
            get(modelVersion)));
        result.add(new EventReorderingQueueInserter(referenceHolder,
          (ModelVersionModeratorInfo) referenceHolder.getModelVersionToModelVersionModeratorInfo().
            get(modelVersion)));
        break;
      }
      // Covers every strategy value except SERIAL_MT, including any added to the enum later.
      default : {
        ConsumerLocalHomeSerialST consumerHome =
            (ConsumerLocalHomeSerialST) context.lookup(
            CONSUMER_BEAN_SERIAL_ST_JNDI);
        result.add(new ConsumerDaemonSerialST(referenceHolder, consumerHome.create()));
      }
    }

    // Added after the strategy-specific daemons, so it is always the last element of the list.
    ConsumerLocalHomeEventResubmission consumerHome =
        (ConsumerLocalHomeEventResubmission) context.lookup(
          CONSUMER_BEAN_EVENT_RESUBMISSION_JNDI);
    result.add(new ConsumerDaemonEventResubmission(referenceHolder, consumerHome.create()));

    } finally {
    // Closed once the lookups and create calls have returned or thrown.
    context.close();
    }

    return result;
  }

  protected String getBaseTableSchemaName() {
    return "DIAGNOSTICMODEL";
  }

  protected String getModelID() {
    return "DiagnosticModel";
  }

  /**
   * The same value is returned by ModeratorStartupBean and embedded in LOGGER_NAME.
   */
  protected long getModelVersion() {
    return 20090702120000L;
  }

}
