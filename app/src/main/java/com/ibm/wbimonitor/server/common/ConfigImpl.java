/*
 * Turns the stored general properties of one model version into a typed configuration held in
 * final fields. The constructor loads the version from the metamodel repository. It adds derived
 * entries: model id and version, draining state, schema name, dashboard step state and
 * no-more-create mode. It may also rewrite the processing strategy, then passes the same
 * Properties object to ControlFlags and to five inner parser classes in a fixed order. The inner
 * classes are non-static, so consumption and error-handling parsing read the outer model version
 * id and the consumption config built just before them. Any lookup or parse failure comes out as
 * InvalidConfigException, so a ConfigImpl either exists fully built or not at all.
 */
package com.ibm.wbimonitor.server.common;

import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion;
import com.ibm.wbimonitor.persistence.metamodel.spi.StepId;
import com.ibm.wbimonitor.persistence.metamodel.spi.VersionConsumptionMode;
import com.ibm.wbimonitor.persistence.metamodel.spi.VersionIntegrationStatus;
import com.ibm.wbimonitor.persistence.metamodel.spi.VersionTransportType;
import com.ibm.wbimonitor.server.common.exception.EventReceivedOutOfOrderException;
import com.ibm.wbimonitor.server.common.exception.InvalidConfigException;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.MultipleParentsFoundException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchRetriesExceededException;
import com.ibm.wbimonitor.server.common.exception.NoParentFoundException;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.NumberOutOfRangeException;
import com.ibm.wbimonitor.server.common.exception.OneCorrelationMatchException;
import com.ibm.wbimonitor.server.common.exception.OutOfRangeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.util.ModelVersionId;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Everything is parsed once, in the constructor; the getters afterwards only return stored
 * objects, so a later change in the repository is seen only by a newly built ConfigImpl.
 */
public class ConfigImpl implements Config
{
    public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2011.";

    
    /* **************************************************************************
     * The logger
     * ***************************************************************************
     */
    private static final String loggerName = Utils.determineMMVersionBasedLoggerName(ConfigImpl.class);
    /**
     * The logger is bound to the runtimeMessages resource bundle; in this class it is used only
     * for FINE tracing of the finished config and of the processing-strategy override.
     */
    private static final Logger logger =
        Logger.getLogger(loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /* **************************************************************************
     * Properties in the general section
     * ***************************************************************************
     */
    // "Known" because they are actually used by code.
    public static final String KEY_VGP_IS_DMS_ENABLED = "MON_dms_enabled";
    /**
     * buildProperties writes the dashboard key as the literal "MON_dms_enabled", which equals
     * KEY_VGP_IS_DMS_ENABLED, and ModeratorTuningConfigImpl reads "MON_TransferTargetCheckDelay"
     * as a literal equal to KEY_VGP_TRANSFER_TARGET_CHECK_DELAY, so a rename must change both
     * places.
     */
    public static final String KEY_VGP_MAX_NO_CORRELATION_RETRY_FAILURES = "EH_MaximumNumberOfNoCorrelationMatchRetryFailures";
    public static final String KEY_VGP_FORCE_SINGLE_THREADED_PROCESSING = "MON_ForceSingleThreadedProcessing";
    public static final String KEY_VGP_TRANSFER_TARGET_CHECK_DELAY = "MON_TransferTargetCheckDelay";
    public static final String KEY_VGP_NUMBER_OF_TIME_BASED_TRIGGER_THREADS = "MON_NumberOfTimeBasedTriggerThreads";
    public static final String KEY_VGP_SUSPECTED_WPS_VALID_FROM = "suspectedProcessTemplateValidFrom";
    public static final String KEY_VGP_SUSPECTED_WPS_TEMPLATE_NAME = "suspectedProcessTemplateName";
    public static final String KEY_VGP_XPATH_EVALUATION_FAILURE = "EH_eventDeliveryXPathEvaluationFailureBehavior";
    public static final String KEY_VGP_SCHEMA_NAME = "MODEL_SchemaName";

    // Model Version ID
    private final ModelVersionId mvId;

    // Global Flags
    private final ControlFlags controlFlags;

    // Complex Objects (Just a convenient way of grouping properties)
    private final CapabilityConfig capabilityConfig;
    /**
     * All groups are parsed from the same Properties object in the constructor; consumptionConfig
     * has to exist before errorHandlingConfig, whose constructor reads it back through
     * getConsumptionConfig().
     */
    private final ConsumptionConfig consumptionConfig;
    private final TimeBasedTriggerConfig timeBasedTriggerConfig;
    private final ErrorHandlingConfig errorHandlingConfig;
    private final ModeratorTuningConfig moderatorTuningConfig;

    /**
     * The merged property set every parser read, including the derived entries added by
     * buildProperties; toString prints it after the parsed groups.
     */
    private final Properties originalProperties;

    /**
     * A null id is rejected with IllegalArgumentException before any repository access; every
     * failure after that point surfaces as InvalidConfigException carrying the id.
     */
    public ConfigImpl(ModelVersionId mvId) throws InvalidConfigException
    {
        if (mvId == null) {
            throw new IllegalArgumentException("mvId may not be null!");
        }

        // Assigned before the try block because ConsumptionConfigImpl calls
        // ConfigImpl.this.getModelVersionId() for its bypass defaults; if this line moved below
        // the parsing, that call would return null and the dereference would fail.
        this.mvId = mvId;

        try
        {
            // Must run first: the parsers below depend on the derived keys it adds, such as
            // LIF_NoMoreCreate and the possibly rewritten MODEL_ProcessingStrategy.
            originalProperties = buildProperties();

            controlFlags = new ControlFlags(originalProperties);
            capabilityConfig = new CapabilityConfigImpl(originalProperties);
            consumptionConfig= new ConsumptionConfigImpl(originalProperties);
            timeBasedTriggerConfig = new TimeBasedTriggerConfigImpl(originalProperties);
            // Order matters here: noMoreCreate is taken from the already built capabilityConfig.
            // The ErrorHandlingConfigImpl constructor also reads getConsumptionConfig() for its
            // moderator-filter default. If either field were still null, a NullPointerException
            // would follow and be wrapped as InvalidConfigException.
            errorHandlingConfig = new ErrorHandlingConfigImpl(originalProperties, this.capabilityConfig.isNoMoreCreate());
            moderatorTuningConfig = new ModeratorTuningConfigImpl(originalProperties);
        }
        catch (Exception e)
        {
            // Reached for any exception from lookup or parsing, for example NumberFormatException
            // from a non-numeric value or IllegalArgumentException from an unknown enum name. It
            // is recorded through WebSphere first-failure data capture with probe id "0001", then
            // rethrown wrapped together with the model version id.
            FFDCFilter.processException(e, this.getClass().getName(), "0001", this, new Object[]{mvId});
            throw new InvalidConfigException(mvId, e);
        }

        // Guarded so the long toString of the whole config, which walks every group and the raw
        // properties, is built only when FINE tracing is enabled.
        if (logger.isLoggable(Level.FINE)) {
            logger.logp(Level.FINE, this.getClass().getName(), "PropertiesConfig", "config=" + this);
        }

    }

    /**
     * Returns the version's general properties with derived entries added; setProperty replaces
     * any stored value under the same key, so the derived values always win over stored ones.
     */
    private Properties buildProperties()
            throws InvalidConfigException, MetaModelPersistenceException
    {
        // The lookup goes through the default persistence manager; a missing version becomes
        // InvalidConfigException, and a repository error propagates as
        // MetaModelPersistenceException, which the constructor then catches and wraps.
        ModelVersion mv = MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion(mvId);
        if (mv == null) {
            throw new InvalidConfigException(mvId, "Cannot locate " + mvId + " in the repository!");
        }

        // Read once here; below it only decides the LIF_NoMoreCreate flag.
        VersionConsumptionMode vcm = mv.getCurrentVersionConsumptionMode();
        

        VersionTransportType vtt = mv.getVersionTransportType();
        // This returned object is written to directly by the following lines, so the derived keys
        // are what every parser sees under those names.
        Properties properties = mv.getGeneralProperties();

        // The numeric version is stored as text by string concatenation, e.g. version 3 becomes
        // "3"; nothing in this class reads MODEL_ID or MODEL_Version back.
        properties.setProperty("MODEL_ID", mvId.getModelId());
        properties.setProperty("MODEL_Version", mvId.getModelVersion() + "");

        // Becomes "true" only when the integration status is DRAINING and "false" for every other
        // status; CapabilityConfigImpl parses it back for isDraining.
        properties.setProperty("LIF_IsDraining", (mv.getIntegrationStatus() == VersionIntegrationStatus.DRAINING) + "");

        // Properties is a Hashtable, so a null schema name here throws NullPointerException; the
        // constructor wraps it into InvalidConfigException.
        properties.setProperty(KEY_VGP_SCHEMA_NAME, mv.getSchemaName());

        // The dashboard is enabled as long as the DMS creation step has completed.
        properties.setProperty("MON_dms_enabled", mv.getStep(StepId.CREATE_DMS).isComplete() + "");

        // "true" only for UPDATE_EXISTING_INSTANCES_ONLY, "false" for any other mode or null.
        // Through CapabilityConfigImpl.isNoMoreCreate it turns a false stop flag into SUPPRESS
        // instead of REPORT for both the no-correlation-match and no-parent-found behaviors.
        properties.setProperty("LIF_NoMoreCreate", (vcm == VersionConsumptionMode.UPDATE_EXISTING_INSTANCES_ONLY) + "");

        // Version scoped incoming events cannot use SerialMT; fall back to Scalable.
        if (vtt == VersionTransportType.VERSION_SCOPED_INCOMING_EVENTS)
        {
            // The constant-first equals leaves an absent strategy (null) untouched, and only the
            // exact string "SerialMT" is replaced. Because this runs before ConsumptionConfigImpl
            // parses the strategy, both getProcessingStrategy and the moderator-filter default see
            // "Scalable".
            if("SerialMT".equals(properties.getProperty("MODEL_ProcessingStrategy")))
            {
                if(logger.isLoggable(Level.FINE))
                {
                    logger.logp(Level.FINE, this.getClass().getName(), "buildProperties", "overriding processing strategy to scalable");
                }
                
                properties.setProperty("MODEL_ProcessingStrategy", "Scalable");
            }
        }

        return properties;
    }




    /*****************************************************************************
     *
     * Get the configuration settings for the capability configuration
     *
     *
     ****************************************************************************/
    public class CapabilityConfigImpl implements CapabilityConfig
    {
        public static final String COPYRIGHT = "Copyright IBM Corporation 2009, 2011.";

        /**
         * Each flag is fixed at construction and read only through the getters below.
         */
        private final boolean checkInDoubtMessages;
        private final boolean eventReordering;
        private final boolean draining;
        private final boolean noMoreCreate;
        private final boolean dmsEnabled;
        private final boolean forceSingleThreadedProcessing;
        private final NoCorrelationMatchRetryHandling noCorrelationMatchRetryHandling;

        /**
         * Missing keys take the string defaults. Boolean.parseBoolean treats anything except a
         * case-insensitive "true" as false, so a misspelled value such as "yes" turns a
         * default-true flag like checkInDoubtMessages off instead of failing.
         */
        public CapabilityConfigImpl(Properties properties)
        {
            checkInDoubtMessages = Boolean.parseBoolean(properties.getProperty("EH_InDoubtEventsResolutionChecking", "true"));
            // This key is always present after buildProperties, since it writes it from the DMS
            // step state, so the "true" default applies only to a Properties object built
            // elsewhere.
            dmsEnabled = Boolean.parseBoolean(properties.getProperty(KEY_VGP_IS_DMS_ENABLED, "true"));

            draining = Boolean.parseBoolean(properties.getProperty("LIF_IsDraining", "false"));
            // MODEL_EventReordering is not derived by buildProperties, so it comes straight from
            // the stored general properties or defaults to false.
            eventReordering = Boolean.parseBoolean(properties.getProperty("MODEL_EventReordering", "false"));
            noMoreCreate = Boolean.parseBoolean(properties.getProperty("LIF_NoMoreCreate", "false"));

            forceSingleThreadedProcessing = Boolean.parseBoolean(properties.getProperty(KEY_VGP_FORCE_SINGLE_THREADED_PROCESSING, "false"));
            // valueOf needs the exact enum constant name. The default is the string form of
            // TREAT_AS_RAISE_EXCEPTION, and an unknown configured name throws
            // IllegalArgumentException, which fails the whole config.
            noCorrelationMatchRetryHandling = NoCorrelationMatchRetryHandling.valueOf(properties.getProperty("MON_NoCorrelationMatchRetryHandling", "" + NoCorrelationMatchRetryHandling.TREAT_AS_RAISE_EXCEPTION));
        }

        @Override
        public String toString()
        {
            StringBuilder sb = new StringBuilder();

            sb.append("{CapabilityConfig: ");
            sb.append("checkInDoubtMessages=").append(isCheckInDoubtMessages()).append(", "); 
            sb.append("eventReordering=").append(isEventReordering()).append(", ");
            sb.append("draining=").append(isDraining()).append(", ");
            sb.append("noMoreCreate=").append(isNoMoreCreate()).append(", ");
            sb.append("dmsEnabled=").append(isDMSEnabled()).append(", ");
            sb.append("forceSingleThreadedProcessing=").append(isForceSingleThreadedProcessing()).append(", ");
            sb.append("noCorrelationMatchRetryHandling=").append(getNoCorrelationMatchRetryHandling()).append(", ");
            sb.append("}");

            return sb.toString();
        }

        @Override
        public boolean isCheckInDoubtMessages() {
            return checkInDoubtMessages;
        }

        @Override
        public boolean isDMSEnabled() {
            return dmsEnabled;
        }

        @Override
        public boolean isDraining() {
            return draining;
        }

        @Override
        public boolean isEventReordering() {
            return eventReordering;
        }

        @Override
        public boolean isNoMoreCreate() {
            return noMoreCreate;
        }

        @Override
        public boolean isForceSingleThreadedProcessing()
        {
            return forceSingleThreadedProcessing;
        }

        @Override
        public NoCorrelationMatchRetryHandling getNoCorrelationMatchRetryHandling()
        {
            return noCorrelationMatchRetryHandling;
        }

        /**
         * Events are handed to the model logic by value, as PropertiesConfig does after each set.
         */
        @Override
        public boolean isPassByReference()
        {
            return false;
        }
    }

    /*****************************************************************************
    *
    * Get the configuration settings for the consumption config
    *
    *
    ****************************************************************************/
   public class ConsumptionConfigImpl implements ConsumptionConfig
   {
       public static final String COPYRIGHT = "Copyright IBM Corporation 2009, 2011.";

       private final ModelVersionProcessingStrategy processingStrategy;
       private final ConsumptionTargetType consumptionTargetType;
       private final String schemaName;
       private final String sibQueueDestinationName;
       private final String incomingEventQueueId;
       private final ModelVersionId consumptionModelVersionId;

       /**
        * Parsed after buildProperties may have rewritten "SerialMT" to "Scalable"; an absent key
        * defaults to "SerialST".
        */
       public ConsumptionConfigImpl(Properties properties)
       {
           processingStrategy = ModelVersionProcessingStrategy.getProcessingStrategy(properties.getProperty("MODEL_ProcessingStrategy", "SerialST"));
           // The raw source name is mapped to a target type; an absent LIF_ConsumptionSource
           // defaults to "PrimaryJMSQueue" before the mapping.
           consumptionTargetType  = ConsumptionTargetType.determineConsumptionTargetType(properties.getProperty("LIF_ConsumptionSource", "PrimaryJMSQueue"));

           // The schema name is always present, since buildProperties copied it from the model
           // version; the SIB queue name has no default and stays null when SIB_QueueName is
           // absent.
           schemaName = properties.getProperty(KEY_VGP_SCHEMA_NAME);
           sibQueueDestinationName = properties.getProperty("SIB_QueueName");

           // Only when the target type is INCOMING_EVENT_TABLE does the raw source name pick a
           // logical queue id. For example "ForeignNoMoreCreateQueueBypass" yields the queue id of
           // UPDATE_EXISTING_INSTANCES_ONLY and "NormalQueueBypass" that of CREATE_NEW_INSTANCES;
           // any other source, or any other target type, leaves it null.
           if(consumptionTargetType == ConsumptionTargetType.INCOMING_EVENT_TABLE)
           {
               List bypassQueues = Arrays.asList(new String[] {"NormalQueueBypass", "ForeignNormalQueueBypass"});
               List noMoreCreateBypassQueues = Arrays.asList(new String[] {"NoMoreCreateQueueBypass", "ForeignNoMoreCreateQueueBypass"});

               // Here LIF_ConsumptionSource is read without a default, so when the key is absent
               // getProperty returns null, neither list contains it, and the queue id ends up
               // null.
               if(bypassQueues.contains(properties.getProperty("LIF_ConsumptionSource")))
               {
                   incomingEventQueueId = VersionConsumptionMode.CREATE_NEW_INSTANCES.getLogicalQueueId();
               }
               else if(noMoreCreateBypassQueues.contains(properties.getProperty("LIF_ConsumptionSource")))
               {
                   incomingEventQueueId = VersionConsumptionMode.UPDATE_EXISTING_INSTANCES_ONLY.getLogicalQueueId();
               }
               else
               {
                   incomingEventQueueId = null;
               }
           }
           else
           {
               incomingEventQueueId = null;
           }

           // Get the model ID of the primary consumption model version.
           // This is needed by queue bypass to support foreign versions.
           String bypassModelId = properties.getProperty("LIF_QueueBypassConsumptionModelID", ConfigImpl.this.getModelVersionId().getModelId());
           // Both parts fall back to this config's own model version id, so a version with no
           // bypass keys reports itself as its consumption version; e.g. model M version 5 with no
           // keys gives (M, 5). A non-numeric version throws NumberFormatException, which fails
           // the config.
           long bypassModelVersion = Long.parseLong(properties.getProperty("LIF_QueueBypassConsumptionModelVersion", ConfigImpl.this.getModelVersionId().getModelVersion() + ""));

           consumptionModelVersionId = new ModelVersionId(bypassModelId, bypassModelVersion);
       }

       @Override
       public String toString()
       {
           StringBuilder sb = new StringBuilder();

           sb.append("{ConsumptionConfig: ");
           sb.append("processingStrategy=").append(getProcessingStrategy()).append(", ");
           sb.append("consumptionSource=").append(getConsumptionTargetType()).append(", ");
           sb.append("schemaName=").append(getSchemaName()).append(", ");
           sb.append("sibQueueDestinationName").append(getSIBQueueDestinationName()).append(", ");
           sb.append("incomingEventQueueId").append(getIncomingEventQueueId()).append(", ");
           sb.append("consumptionModelVersionId=").append(getConsumptionModelVersionId()).append(", ");
           sb.append("}");

           return sb.toString();
       }

       @Override
       public String getIncomingEventQueueId() {
           return incomingEventQueueId;
       }

       @Override
       public ConsumptionTargetType getConsumptionTargetType() {
           return consumptionTargetType;
       }

       @Override
       public ModelVersionProcessingStrategy getProcessingStrategy() {
           return processingStrategy;
       }

       @Override
       public ModelVersionId getConsumptionModelVersionId() {
           return consumptionModelVersionId;
       }

       @Override
       public String getSIBQueueDestinationName() {
           return sibQueueDestinationName;
       }

       @Override
       public String getSchemaName() {
           return schemaName;
       }
   }



   /*****************************************************************************
   *
   * Get the configuration settings for the time-based trigger
   *
   *
   ****************************************************************************/
  public class TimeBasedTriggerConfigImpl implements TimeBasedTriggerConfig
  {
      public static final String COPYRIGHT = "Copyright IBM Corporation 2009, 2011.";

      /**
       * Stored as long but computed in int arithmetic from an int-parsed value.
       */
      private final long timeBasedTriggerCheckInterval;
      private final int maxPercentageFailuresOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling;
      private final int minNumberOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling;
      private final int maxTimeBasedTriggerInstancesToUpdate;

      public TimeBasedTriggerConfigImpl(Properties properties)
      {
          // The configured integer is multiplied by 60000 (1000*60), so the default "1" gives
          // 60000 and "5" gives 300000.
          timeBasedTriggerCheckInterval = Integer.parseInt(properties.getProperty("MON_OnTimeSituationInterval", "1")) * (1000*60);
          // Defaults when absent: 5 for the failure percentage, 100 for the instances to update
          // and 20 for the minimum failure count.
          maxPercentageFailuresOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling = Integer.parseInt(properties.getProperty("EH_MaxPercentageTimeBasedTriggerFailuresBeforeCancelling", "5"));
          maxTimeBasedTriggerInstancesToUpdate = Integer.parseInt(properties.getProperty("MON_maxTimeBasedTriggerInstancesToUpdate", "100"));
          minNumberOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling = Integer.parseInt(properties.getProperty("EH_MinTimeBasedTriggerFailuresBeforeCancelling", "20"));

      }

      @Override
      public String toString()
      {
          StringBuilder sb = new StringBuilder();

          sb.append("{TimeBasedTriggerConfig: ");

          sb.append("timeBasedTriggerCheckInterval=").append(getTimeBasedTriggerCheckInterval()).append(", ");
          sb.append("maxPercentageFailuresOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling=").append(getMaxPercentageFailuresOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling()).append(", ");
          sb.append("minNumberOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling=").append(getMinNumberOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling()).append(", ");

          sb.append("maxTimeBasedTriggerInstancesToUpdate").append(getMaxTimeBasedTriggerInstancesToUpdate()).append(", ");
          sb.append("}");

          return sb.toString();
      }

      @Override
      public int getMaxPercentageFailuresOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling() {
          return maxPercentageFailuresOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling;
      }

      @Override
      public int getMaxTimeBasedTriggerInstancesToUpdate() {
          return maxTimeBasedTriggerInstancesToUpdate;
      }

      @Override
      public int getMinNumberOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling() {
          return minNumberOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling;
      }

      @Override
      public long getTimeBasedTriggerCheckInterval() {
          return timeBasedTriggerCheckInterval;
      }
  }


  /*****************************************************************************
  *
  * Get the configuration settings for the error handling
  *
  *
  ****************************************************************************/
 public class ErrorHandlingConfigImpl implements ErrorHandlingConfig
 {
     public static final String COPYRIGHT = "Copyright IBM Corporation 2009, 2011.";

     /**
      * The delays are longs and the failure counts ints; all are fixed at construction.
      */
     private final long communicationRetryDelay;
     private final int maxNumOfEventProcessingFailures;
     private final int maxNumOfNoCorrelationMatchRetryFailures;
     private final long processingErrorRetryDelay;
     private final boolean stopConsumptionOnMalformedEvent;
     private final boolean sendOutboundCBEOnError;
     private final boolean checkSerializedStringForProperLength;

     // Exception handling constants
     private final ExceptionReportingBehavior unknownExceptionBehavior;
     private final ExceptionReportingBehavior noCorrelationMatchBehavior;
     private final ExceptionReportingBehavior oneCorrelationMatchBehavior;
     private final ExceptionReportingBehavior multipleCorrelationMatchesBehavior;
     private final ExceptionReportingBehavior noParentFoundBehavior;
     private final ExceptionReportingBehavior multipleParentsFoundBehavior;
     private final ExceptionReportingBehavior numberOutOfRangeBehavior;
     private final ExceptionReportingBehavior stringTooLongBehavior;
     private final ExceptionReportingBehavior nullInNonNullableFieldBehavior;
     private final ExceptionReportingBehavior outOfOrderBehavior;
     private final ExceptionReportingBehavior noCorrelationMatchRetriesExceededBehavior;
     private final ExceptionReportingBehavior moderatorFilterFailedBehavior;
     private final ExceptionReportingBehavior transferNotificationTimeoutBehavior;
     private final ExceptionReportingBehavior noTransferTargetBehavior;
     private final ExceptionReportingBehavior eventDeliveryXPathEvaluationFailureBehavior;

     /**
      * noMoreCreate comes from CapabilityConfigImpl and is passed as suppressWhenNotStopping only
      * for the no-correlation-match and no-parent-found behaviors. Every other behavior ignores
      * it.
      */
     public ErrorHandlingConfigImpl(Properties properties, boolean noMoreCreate)
     {
         // Numeric defaults when absent: 10000 for both retry delays and 3 for both failure
         // limits; a malformed number fails the config.
         communicationRetryDelay = Long.parseLong(properties.getProperty("EH_LostConnectionRetryDelay", "10000"));
         maxNumOfEventProcessingFailures = Integer.parseInt(properties.getProperty("EH_MaximumNumberOfEventFailures", "3"));
         maxNumOfNoCorrelationMatchRetryFailures = Integer.parseInt(properties.getProperty(KEY_VGP_MAX_NO_CORRELATION_RETRY_FAILURES, "3"));
         processingErrorRetryDelay = Long.parseLong(properties.getProperty("EH_ProcessingErrorRetryDelay", "10000"));
         stopConsumptionOnMalformedEvent = Boolean.parseBoolean(properties.getProperty("EH_StopOnMalformedEvent", "false"));
         sendOutboundCBEOnError = Boolean.parseBoolean(properties.getProperty("EH_SendCBEOnError", "true"));
         checkSerializedStringForProperLength = Boolean.parseBoolean(properties.getProperty("EH_CheckSerializedStringForProperLength", "false"));

         // The stop flag is inverted here. EH_IgnoreRuntimeExceptions="true" gives stop=false and,
         // with suppression on, SUPPRESS; "false" gives stop=true and FAIL. With neither key set
         // the default is FAIL, and an explicit EH_UnknownExceptionBehavior overrides both.
         unknownExceptionBehavior =
                 determineExceptionReportingBehavior(properties,
                         "EH_IgnoreRuntimeExceptions",
                         "EH_UnknownExceptionBehavior",
                         ExceptionReportingBehavior.FAIL,
                         false,
                         true); // We need to invert the value.

         // With noMoreCreate true, EH_StopOnNoCorrelationException="false" gives SUPPRESS; with
         // noMoreCreate false the same value gives REPORT. "true" gives FAIL in either case, and
         // with no key at all the default is REPORT.
         noCorrelationMatchBehavior =
                 determineExceptionReportingBehavior(properties,
                         "EH_StopOnNoCorrelationException",
                         "EH_NoCorrelationMatchBehavior",
                         ExceptionReportingBehavior.REPORT,
                         noMoreCreate);

         // The four-argument form passes no suppression, so a stop flag here can only produce FAIL
         // or REPORT, never SUPPRESS.
         oneCorrelationMatchBehavior =
                 determineExceptionReportingBehavior(properties,
                         "EH_StopOnOneCorrelationException",
                         "EH_OneCorrelationMatchBehavior",
                         ExceptionReportingBehavior.REPORT);

         multipleCorrelationMatchesBehavior =
                 determineExceptionReportingBehavior(properties,
                         "EH_StopOnMultipleCorrelationException",
                         "EH_MultipleCorrelationMatchesBehavior",
                         ExceptionReportingBehavior.REPORT);

         // Same derivation as the no-correlation case, but the default when neither key is set is
         // FAIL instead of REPORT.
         noParentFoundBehavior =
                 determineExceptionReportingBehavior(properties,
                         "EH_StopOnNoParentException",
                         "EH_NoParentFoundBehavior",
                         ExceptionReportingBehavior.FAIL,
                         noMoreCreate);

         multipleParentsFoundBehavior =
                 determineExceptionReportingBehavior(properties,
                         "EH_StopOnMultipleParentException",
                         "EH_MultipleParentsFoundBehavior",
                         ExceptionReportingBehavior.FAIL);

         numberOutOfRangeBehavior =
                 determineExceptionReportingBehavior(properties,
                         "EH_StopOnNumberOutOfRangeException",
                         "EH_NumberOutOfRangeBehavior",
                         ExceptionReportingBehavior.REPORT);

         stringTooLongBehavior =
                 determineExceptionReportingBehavior(properties,
                         "EH_StopOnNumberOutOfRangeException",
                         "EH_StringTooLongBehavior",
                         ExceptionReportingBehavior.REPORT);

         nullInNonNullableFieldBehavior =
                 determineExceptionReportingBehavior(properties,
                         "EH_StopOnNumberOutOfRangeException",
                         "EH_NullInNonNullableFieldBehavior",
                         ExceptionReportingBehavior.REPORT);

         // Primary stop flag does not apply.
         // Permit stop flag default to be overridden.
         outOfOrderBehavior =
                 determineExceptionReportingBehavior(properties,
                         "fake",
                         "EH_OutOfOrderBehavior",
                         ExceptionReportingBehavior.FAIL);

         // Primary stop flag does not apply.
         // Permit stop flag default to be overridden.
         noCorrelationMatchRetriesExceededBehavior =
                 determineExceptionReportingBehavior(properties,
                         "fake",
                         "EH_NoCorrelationMatchRetriesExceededBehavior",
                         ExceptionReportingBehavior.REPORT);

         // The stop key "fake" means that, unless a property with that literal name exists, only
         // EH_TransferNotificationTimeoutBehavior or the FAIL default decides.
         transferNotificationTimeoutBehavior =
                 determineExceptionReportingBehavior(properties,
                         "fake",
                         "EH_TransferNotificationTimeoutBehavior",
                         ExceptionReportingBehavior.FAIL);

         // Same pattern as the transfer-timeout behavior: only the behavior key or the FAIL
         // default decides.
         noTransferTargetBehavior =
                 determineExceptionReportingBehavior(properties,
                         "fake",
                         "EH_NoTransferTargetBehavior",
                         ExceptionReportingBehavior.FAIL);

         // Stays null, no behavior configured, when the key is absent.
         eventDeliveryXPathEvaluationFailureBehavior = properties.getProperty(KEY_VGP_XPATH_EVALUATION_FAILURE) == null ? null
                 : determineExceptionReportingBehavior(properties, "fake", KEY_VGP_XPATH_EVALUATION_FAILURE, ExceptionReportingBehavior.FAIL);


         // The default depends on the consumption strategy: SERIAL_ST gives FAIL and any other
         // strategy REPORT. It applies only when EH_ModeratorFilterFailedBehavior is unset, and it
         // reads the outer consumptionConfig field, which must already be built.
         moderatorFilterFailedBehavior = determineExceptionReportingBehavior(properties,
                                                          "fake",
                                                          "EH_ModeratorFilterFailedBehavior",
                                                          (getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) ?
                                                                  ExceptionReportingBehavior.FAIL :
                                                                  ExceptionReportingBehavior.REPORT);

     }

     @Override
     public String toString()
     {
         StringBuilder sb = new StringBuilder();

         sb.append("{ErrorHandlingConfig: ");
         sb.append("communicationRetryDelay=").append(getCommunicationRetryDelay()).append(", ");
         sb.append("maxNumOfEventProcessingFailures=").append(getMaxNumOfEventProcessingFailures()).append(", ");
         sb.append("maxNumOfNoCorrelationMatchRetryFailures=").append(getMaxNumOfNoCorrelationMatchRetryFailures()).append(", ");
         sb.append("processingErrorRetryDelay").append(getProcessingErrorRetryDelay()).append(", ");
         sb.append("stopConsumptionOnMalformedEvent=").append(stopConsumptionOnMalformedEvent()).append(", ");
         sb.append("sendOutboundCBEOnError=").append(sendOutboundCBEOnError()).append(", ");
         sb.append("checkSerializedStringForProperLength=").append(checkSerializedStringForProperLength()).append(", ");

         sb.append("unknownExceptionBehavior=").append(getUnknownExceptionBehavior()).append(", ");
         sb.append("noCorrelationMatchBehavior=").append(getNoCorrelationMatchBehavior()).append(", ");
         sb.append("oneCorrelationMatchBehavior=").append(getOneCorrelationMatchBehavior()).append(", ");
         sb.append("multipleCorrelationMatchesBehavior=").append(getMultipleCorrelationMatchesBehavior()).append(", ");
         sb.append("noParentFoundBehavior=").append(getNoParentFoundBehavior()).append(", ");
         sb.append("multipleParentsFoundBehavior=").append(getMultipleParentsFoundBehavior()).append(", ");
         sb.append("numberOutOfRangeBehavior=").append(getNumberOutOfRangeBehavior()).append(", ");
         sb.append("stringTooLongBehavior=").append(getStringTooLongBehavior()).append(", ");
         sb.append("nullInNonNullableFieldBehavior=").append(getNullInNonNullableFieldBehavior()).append(", ");
         sb.append("outOfOrderBehavior=").append(getOutOfOrderBehavior()).append(", ");
         sb.append("noCorrelationMatchRetriesExceededBehavior=").append(getNoCorrelationMatchRetriesExceededBehavior()).append(", ");
         sb.append("moderatorFilterFailedBehavior="+getModeratorFilterFailedBehavior()).append(", ");
         sb.append("transferNotificationTimeoutBehavior="+getTransferNotificationTimeoutBehavior()).append(", ");
         sb.append("noTransferTargetBehavior="+getNoTransferTargetBehavior()).append(", ");

         sb.append("}");

         return sb.toString();
     }

     /**
      * <p>Given a set of configuration values, determine an exception reporting behavior level.
      * This is resonable rules, that map the various settings to a single output.
      * The basic rules are:
      * <ul>
      * <li>If the behaviorPropertyName is set, then its value is used.
      * <li>Else if the stopPropertyName is set, then if it's true, FAIL is returned, otherwise REPORT is returned.
      * <li>Else the default behavior is returned.
      * </ul>
      *
      * @param properties The properties to retrieve the settings from.
      *
      * @param stopPropertyName Key for a Boolean value, specifying whether fail or report should be used.
      *
      * @param behaviorPropertyName Key for an ExceptionReportingBehavior value, specifying the behavior to use.
      *
      * @param defaultBehavior The default behavior to use if no related settings are available.
      *
      * @return The choosen exception reporting behavior.
      */
     private ExceptionReportingBehavior determineExceptionReportingBehavior(Properties properties, String stopPropertyName, String behaviorPropertyName, ExceptionReportingBehavior defaultBehavior)
     {
         // Adds suppressWhenNotStopping=false, so with this overload a false stop flag maps to
         // REPORT.
         return determineExceptionReportingBehavior(properties, stopPropertyName, behaviorPropertyName, defaultBehavior, false);
     }

     /**
      * Functionally identical to other version, with more flags.
      */
     private ExceptionReportingBehavior determineExceptionReportingBehavior(Properties properties, String stopPropertyName, String behaviorPropertyName, ExceptionReportingBehavior defaultBehavior, boolean suppressWhenNotStopping)
     {
         // Adds invertStop=false, so "true" in the stop property means FAIL.
         return determineExceptionReportingBehavior(properties, stopPropertyName, behaviorPropertyName, defaultBehavior, suppressWhenNotStopping, false);
     }

     /**
      * Functionally identical to other version, with more flags.
      *
      * @param invertStop Determines if the value of the stop config flag means stop, or keep going.
      */
     private ExceptionReportingBehavior determineExceptionReportingBehavior(Properties properties,
                                                                            String stopPropertyName,
                                                                            String behaviorPropertyName,
                                                                            ExceptionReportingBehavior defaultBehavior,
                                                                            boolean suppressWhenNotStopping,
                                                                            boolean invertStop)
     {
         ExceptionReportingBehavior reportingBehavior;

         // Try the behavior property.
         String behaviorProperty = properties.getProperty(behaviorPropertyName);


         // An explicit behavior value takes precedence even when a stop flag is also set; only a
         // null lookup falls through to the stop flag.
         if(behaviorProperty != null)
         {
             // If it was set, use it.
             reportingBehavior = ExceptionReportingBehavior.getExceptionReportingBehavior(behaviorProperty);
         }
         else
         {
             // Try the stop property.
             String stopProperty = properties.getProperty(stopPropertyName);

             if(stopProperty != null)
             {
                 // If it was set, determine the reporting level based on the parsed result.
                 boolean stop = Boolean.parseBoolean(stopProperty);

                 // Inversion applies only to the stop flag, never to an explicit behavior value or
                 // to the default.
                 if(invertStop) stop = !stop;

                 // Boolean.parseBoolean makes "TRUE" or "true" stop, while values like "1" or
                 // "yes" count as not stopping.
                 if(stop)
                 {
                     reportingBehavior = ExceptionReportingBehavior.FAIL;
                 }
                 else
                 {
                     // Within this method's derivation from a stop flag, SUPPRESS is reached only
                     // when the flag is present, false after inversion, and the caller asked for
                     // suppression.
                     if(suppressWhenNotStopping)
                     {
                         reportingBehavior = ExceptionReportingBehavior.SUPPRESS;
                     }
                     else
                     {
                         reportingBehavior  = ExceptionReportingBehavior.REPORT;
                     }
                 }
             }
             else
             {
                 // Otherwise, use the default behavior.
                 reportingBehavior = defaultBehavior;
             }
         }

         return reportingBehavior;
     }

     @Override
     public ExceptionReportingBehavior getExceptionReportingBehavior(Throwable e)
     {
         // The first matching instanceof branch wins. A null argument matches none of them and so
         // receives the unknown-exception behavior, as does any throwable type not listed.
         ExceptionReportingBehavior behavior;

         // NOTE: For these to work as expected, the more specific exceptions
         // have to appear before the more generic ones!

         if (e instanceof NoCorrelationMatchException)
         {
             behavior = getNoCorrelationMatchBehavior();
         }
         else if (e instanceof NoCorrelationMatchRetriesExceededException)
         {
             behavior = getNoCorrelationMatchRetriesExceededBehavior();
         }
         else if (e instanceof OneCorrelationMatchException)
         {
             behavior = getOneCorrelationMatchBehavior();
         }
         else if (e instanceof MultipleCorrelationMatchesException)
         {
             behavior = getMultipleCorrelationMatchesBehavior();
         }
         else if (e instanceof NoParentFoundException)
         {
             behavior = getNoParentFoundBehavior();
         }
         else if (e instanceof MultipleParentsFoundException)
         {
             behavior = getMultipleParentsFoundBehavior();
         }
         // Check for either the legacy or new version of this exception.
         else if (e instanceof OutOfRangeException)
         {
             // OutOfRangeException and NumberOutOfRangeException both map to the same
             // number-out-of-range behavior.
             behavior = getNumberOutOfRangeBehavior();
         }
         else if (e instanceof NumberOutOfRangeException)
         {
             behavior = getNumberOutOfRangeBehavior();
         }
         else if (e instanceof StringTooLongException)
         {
             behavior = getStringTooLongBehavior();
         }
         else if (e instanceof NullInNonNullableFieldException)
         {
             behavior = getNullInNonNullableFieldBehavior();
         }
         else if (e instanceof EventReceivedOutOfOrderException)
         {
             behavior = getOutOfOrderBehavior();
         }
         // Check for either the legacy or new version of this exception.
         else if (e instanceof KpiAccessException)
         {
             // KPI access exceptions from either package always get REPORT, whatever the
             // properties say.
             behavior = ExceptionReportingBehavior.REPORT;
         }
         else if (e instanceof com.ibm.wbimonitor.kpi.spi.KpiAccessException)
         {
             behavior = ExceptionReportingBehavior.REPORT;
         }
         else
         {
             // Default case.
             behavior = getUnknownExceptionBehavior();
         }

         return behavior;
     }

     @Override
     public long getCommunicationRetryDelay() {
         return communicationRetryDelay;
     }

     @Override
     public int getMaxNumOfEventProcessingFailures() {
         return maxNumOfEventProcessingFailures;
     }

     @Override
     public int getMaxNumOfNoCorrelationMatchRetryFailures() {
         return maxNumOfNoCorrelationMatchRetryFailures;
     }

     @Override
     public ExceptionReportingBehavior getMultipleCorrelationMatchesBehavior() {
         return multipleCorrelationMatchesBehavior;
     }

     @Override
     public ExceptionReportingBehavior getMultipleParentsFoundBehavior() {
         return multipleParentsFoundBehavior;
     }

     @Override
     public ExceptionReportingBehavior getNoCorrelationMatchBehavior() {
         return noCorrelationMatchBehavior;
     }

     @Override
     public ExceptionReportingBehavior getNoCorrelationMatchRetriesExceededBehavior() {
         return noCorrelationMatchRetriesExceededBehavior;
     }

     @Override
     public ExceptionReportingBehavior getNoParentFoundBehavior() {
         return noParentFoundBehavior;
     }

     @Override
     public ExceptionReportingBehavior getNullInNonNullableFieldBehavior() {
         return nullInNonNullableFieldBehavior;
     }

     @Override
     public ExceptionReportingBehavior getNumberOutOfRangeBehavior() {
         return numberOutOfRangeBehavior;
     }

     @Override
     public ExceptionReportingBehavior getOneCorrelationMatchBehavior() {
         return oneCorrelationMatchBehavior;
     }

     @Override
     public ExceptionReportingBehavior getOutOfOrderBehavior() {
         return outOfOrderBehavior;
     }

     @Override
     public ExceptionReportingBehavior getModeratorFilterFailedBehavior() {
         return moderatorFilterFailedBehavior;
     }

     @Override
     public long getProcessingErrorRetryDelay() {
         return processingErrorRetryDelay;
     }

     @Override
     public boolean stopConsumptionOnMalformedEvent() {
         // If the moderator filter failed behavior is FAIL, then stop processing is implied.
         return stopConsumptionOnMalformedEvent || (getModeratorFilterFailedBehavior() == ExceptionReportingBehavior.FAIL);
     }

     @Override
     public ExceptionReportingBehavior getStringTooLongBehavior() {
         return stringTooLongBehavior;
     }

     @Override
     public ExceptionReportingBehavior getUnknownExceptionBehavior() {
         return unknownExceptionBehavior;
     }

     @Override
     public boolean sendOutboundCBEOnError() {
         return sendOutboundCBEOnError;
     }

     @Override
     public boolean checkSerializedStringForProperLength() {
         return checkSerializedStringForProperLength;
     }

    @Override
    public ExceptionReportingBehavior getTransferNotificationTimeoutBehavior()
    {
        return transferNotificationTimeoutBehavior;
    }

    @Override
    public ExceptionReportingBehavior getNoTransferTargetBehavior() {
        return noTransferTargetBehavior;
    }

    @Override
    public ExceptionReportingBehavior getEventDeliveryXPathEvaluationFailureBehavior() {
        return eventDeliveryXPathEvaluationFailureBehavior;
    }
 }

 /*****************************************************************************
 *
 * Get the configuration settings for the moderator tuning config
 *
 *
 ****************************************************************************/
public class ModeratorTuningConfigImpl implements ModeratorTuningConfig
{
    public static final String COPYRIGHT = "Copyright IBM Corporation 2009, 2011.";

    private final long consumptionWaitTime;
    private final int maxNumberOfMessagesToConsume;

    private final long firstInStandOffDelay;

    private final long lastInStandOffDelay;

    private final long lateArrivalStandOffDelay;

    private final int maxFragmentEntriesPerFragment;
    private final long maxNumberOfFragmentEntriesInCache;
    private final long maxNumberOfFragmentEntriesInReorderingQueue;

    private final int reorderingPersistentCacheTimeout;
    private final int reorderingRAMCacheTimeout;
    private final int reorderingCacheClearingInterval;

    private final int numberOfEventKeysPerBatch;
    private final long transferTargetCheckDelay;
    private final long transferTargetWaitTimeout;
    private final int numberOfTimeBasedTriggerThreads;

    /**
     * Every value has a default; a non-numeric value throws NumberFormatException, which the outer
     * constructor turns into InvalidConfigException.
     */
    public ModeratorTuningConfigImpl(Properties properties)
    {
        // Defaults when absent: 5000 for the message timeout and 100 for the batch size.
        consumptionWaitTime = Long.parseLong(properties.getProperty("MON_MessageTimeout", "5000"));
        maxNumberOfMessagesToConsume = Integer.parseInt(properties.getProperty("MON_BatchEventSize", "100"));

        // Defaults: 1000 for first-in and 5000 for late-arrival; last-in defaults to -1, the only
        // negative default in this group.
        firstInStandOffDelay = Long.parseLong(properties.getProperty("MON_FirstInStandOffDelay", "1000"));
        lastInStandOffDelay = Long.parseLong(properties.getProperty("MON_LastInStandOffDelay", "-1"));
        lateArrivalStandOffDelay = Long.parseLong(properties.getProperty("MON_LateArrivalStandOffDelay", "5000"));
        // Defaults: 50 entries per fragment, and 10000 each for fragment entries in RAM and in the
        // reordering queue.
        maxFragmentEntriesPerFragment = Integer.parseInt(properties.getProperty("MON_MaximumFragmentSize", "50"));
        maxNumberOfFragmentEntriesInCache = Long.parseLong(properties.getProperty("MON_MaxFragmentEntriesInRAM", "10000"));
        maxNumberOfFragmentEntriesInReorderingQueue = Long.parseLong(properties.getProperty("MON_MaxFragmentEntriesInReorderingQueue", "10000"));

        // Defaults: 10000 for the clearing interval, 300000 for the persistent cache timeout and
        // 30000 for the RAM cache timeout, all parsed as int.
        reorderingCacheClearingInterval = Integer.parseInt(properties.getProperty("MON_ReorderingCacheClearingInterval", "10000"));
        reorderingPersistentCacheTimeout = Integer.parseInt(properties.getProperty("MON_ReorderingPersistentCacheTimeout", "300000"));
        reorderingRAMCacheTimeout = Integer.parseInt(properties.getProperty("MON_ReorderingRAMCacheTimeout", "30000"));

        numberOfEventKeysPerBatch = Integer.parseInt(properties.getProperty("MON_NumberOfEventKeysPerBatch", "100"));

        // Defaults: 10000 for the check delay and 60000 for the wait timeout.
        transferTargetCheckDelay = Long.parseLong(properties.getProperty("MON_TransferTargetCheckDelay", "10000"));
        transferTargetWaitTimeout = Long.parseLong(properties.getProperty("MON_TransferTargetWaitTimeout", "60000"));

        // Read through the shared key constant; the default is 10 threads.
        numberOfTimeBasedTriggerThreads = Integer.parseInt(properties.getProperty(KEY_VGP_NUMBER_OF_TIME_BASED_TRIGGER_THREADS, "10"));
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();

        sb.append("{ModeratorTuningConfig: ");
        sb.append("consumptionWaitTime=").append(getConsumptionWaitTime()).append(", ");
        sb.append("maxNumberOfMessagesToConsume=").append(getMaxNumberOfMessagesToConsume()).append(", ");
        sb.append("firstInStandOffDelay=").append(getFirstInStandOffDelay()).append(", ");
        sb.append("lastInStandOffDelay=").append(getLastInStandOffDelay()).append(", ");
        sb.append("lateArrivalStandOffDelay").append(getLateArrivalStandOffDelay()).append(", ");
        sb.append("maxFragmentEntriesPerFragment=").append(getMaxFragmentEntriesPerFragment()).append(", ");
        sb.append("maxNumberOfFragmentEntriesInCache=").append(getMaxNumberOfFragmentEntriesInCache()).append(", ");
        sb.append("maxNumberOfFragmentEntriesInReorderingQueue=").append(getMaxNumberOfFragmentEntriesInReorderingQueue()).append(", ");
        sb.append("reorderingPersistentCacheTimeout=").append(getReorderingPersistentCacheTimeout()).append(", ");
        sb.append("reorderingRAMCacheTimeout=").append(getReorderingRAMCacheTimeout()).append(", ");
        sb.append("reorderingCacheClearingInterval=").append(getReorderingCacheClearingInterval()).append(", ");
        sb.append("numberOfEventKeysPerBatch=").append(getNumberOfEventKeysPerBatch()).append(", ");
        sb.append("transferTargetCheckDelay=").append(getTransferTargetCheckDelay()).append(", ");
        sb.append("transferTargetWaitTimeout=").append(getTransferTargetWaitTimeout()).append(", ");
        sb.append("numberOfTimeBasedTriggerThreads=").append(getNumberOfTimeBasedTriggerThreads()).append(", ");
        sb.append("}");

        return sb.toString();
    }

    @Override
    public long getConsumptionWaitTime() {
        return consumptionWaitTime;
    }

    @Override
    public long getFirstInStandOffDelay() {
        return firstInStandOffDelay;
    }

    @Override
    public long getLastInStandOffDelay() {
        return lastInStandOffDelay;
    }

    @Override
    public long getLateArrivalStandOffDelay() {
        return lateArrivalStandOffDelay;
    }

    @Override
    public int getMaxFragmentEntriesPerFragment() {
        return maxFragmentEntriesPerFragment;
    }

    @Override
    public long getMaxNumberOfFragmentEntriesInCache() {
        return maxNumberOfFragmentEntriesInCache;
    }

    @Override
    public long getMaxNumberOfFragmentEntriesInReorderingQueue() {
        return maxNumberOfFragmentEntriesInReorderingQueue;
    }

    @Override
    public int getMaxNumberOfMessagesToConsume() {
        return maxNumberOfMessagesToConsume;
    }

    @Override
    public int getNumberOfEventKeysPerBatch() {
        return numberOfEventKeysPerBatch;
    }

    @Override
    public int getReorderingCacheClearingInterval() {
        return reorderingCacheClearingInterval;
    }

    @Override
    public int getReorderingPersistentCacheTimeout() {
        return reorderingPersistentCacheTimeout;
    }

    @Override
    public int getReorderingRAMCacheTimeout() {
        return reorderingRAMCacheTimeout;
    }

    @Override
    public long getTransferTargetCheckDelay() {
        return transferTargetCheckDelay;
    }

    @Override
    public long getTransferTargetWaitTimeout() {
        return transferTargetWaitTimeout;
    }

    @Override
    public int getNumberOfTimeBasedTriggerThreads() {
        return numberOfTimeBasedTriggerThreads;
    }
}

 /**
  * Never null, because the constructor rejects a null id before anything else.
  */
 @Override
 public ModelVersionId getModelVersionId()
 {
     return mvId;
 }

 /**
  * Generates a human-readable representation of this object.
  *
  */
 @Override
 public String toString()
 {
     // Prints the id, each group's own toString, the control flags, and finally the raw merged
     // properties, so one trace line shows both the inputs and what was derived from them.
     StringBuilder sb = new StringBuilder();

     sb.append("{");
     sb.append("modelVersionId=").append(getModelVersionId()).append(", ");

     sb.append("capabilityConfig=").append(getCapabilityConfig()).append(", ");
     sb.append("consumptionConfig=").append(getConsumptionConfig()).append(", ");
     sb.append("errorHandlingConfig=").append(getErrorHandlingConfig()).append(", ");
     sb.append("moderatorTuningConfig=").append(getModeratorTuningConfig()).append(", ");
     sb.append("timeBasedTriggerConfig=").append(getTimeBasedTriggerConfig()).append(", ");

     sb.append("controlFlags=").append(getControlFlags()).append(", ");
     sb.append("originalProperties=").append(originalProperties);
     sb.append("}");

     return sb.toString();
 }

 /**
  * The group getters return the same instances built once in the constructor on every call.
  */
 @Override
 public CapabilityConfig getCapabilityConfig() {
     return capabilityConfig;
 }

 @Override
 public ConsumptionConfig getConsumptionConfig() {
     return consumptionConfig;
 }

 @Override
 public ErrorHandlingConfig getErrorHandlingConfig() {
     return errorHandlingConfig;
 }

 @Override
 public ModeratorTuningConfig getModeratorTuningConfig() {
     return moderatorTuningConfig;
 }

 @Override
 public TimeBasedTriggerConfig getTimeBasedTriggerConfig() {
     return timeBasedTriggerConfig;
 }

 @Override
 public ControlFlags getControlFlags()
 {
     return controlFlags;
 }

 @Override
 public String getModelId()
 {
     // Delegates to the stored id; the same value that ConsumptionConfigImpl uses as its bypass
     // default.
     return getModelVersionId().getModelId();
 }

 @Override
 public long getModelVersion()
 {
     return getModelVersionId().getModelVersion();
 }
 
    /**
     * Builds a new list on each call; an empty list means no problem was found, and only the
     * consumption target type is checked.
     */
    @Override
    public List<String> getValidationErrors() {
        
        List<String> errors = new ArrayList<String>();
        
        // Null only if determineConsumptionTargetType returned null for the configured or default
        // source name.
        if(getConsumptionConfig().getConsumptionTargetType() == null) 
        {
            errors.add("ConsumptionTargetType is null!"); 
        }
        
        return errors;
    }
}
