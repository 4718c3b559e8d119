/*
 * Turns one flat Properties set into a monitor model configuration, split into five inner config
 * objects plus control flags. set(Properties) is the single entry point. It records the model ID
 * and version first, then builds each part from the same properties, and each part's own set()
 * reads its keys with a fallback, so a missing key keeps that field's initializer. The inner
 * classes are non-static, so the consumption part copies the outer model ID and version as
 * defaults, and the error handling part takes the no-more-create flag from the capability part,
 * which fixes the build order. Every getter returns null until set() has run.
 */
package com.ibm.wbimonitor.server.common;

import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.exception.EventReceivedOutOfOrderException;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Configuration built from a set of properties, split into capability,
 * consumption, time based trigger, error handling and moderator tuning parts.
 */
public class PropertiesConfig implements Config {
	
	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2011.";

	// key names used to fetch values from the properties given to the Config at set time.
	public static final String KEY_VGP_IS_DMS_ENABLED = "MON_dms_enabled";
	/**
	 * Key for the no-correlation retry failure limit that ErrorHandlingConfigImpl.set reads; its
	 * default there is 3.
	 */
	public static final String KEY_VGP_MAX_NO_CORRELATION_RETRY_FAILURES = "EH_MaximumNumberOfNoCorrelationMatchRetryFailures";
	/**
	 * Key read by CapabilityConfigImpl.set; when it is absent, the value comes from the database
	 * type code instead of a fixed default.
	 */
	public static final String KEY_VGP_FORCE_SINGLE_TRHEADED_PROCESSING = "MON_ForceSingleThreadedProcessing";
	/**
	 * Same text as the literal that ModeratorTuningConfigImpl.set reads for
	 * transferTargetCheckDelay, so both refer to one property.
	 */
	public static final String KEY_VGP_TRANSFER_TARGET_CHECK_DELAY = "MON_TransferTargetCheckDelay";

	public static final String KEY_VGP_SUSPECTED_WPS_VALID_FROM = "suspectedProcessTemplateValidFrom";
	public static final String KEY_VGP_SUSPECTED_WPS_TEMPLATE_NAME = "suspectedProcessTemplateName";	
	/**
	 * When this key is present, ErrorHandlingConfigImpl fills the XPath evaluation failure
	 * behavior from it; when it is absent, that behavior stays null.
	 */
	public static final String KEY_VGP_XPATH_EVALUATION_FAILURE = "EH_eventDeliveryXPathEvaluationFailureBehavior";
	/**
	 * Same text as the literal that ConsumptionConfigImpl.set reads for the schema name.
	 */
	public static final String KEY_VGP_SCHEMA_NAME = "MODEL_SchemaName";
	
	
	/**
	 * Taken from MODEL_ID in set(). It is null when the key is missing, and then the consumption
	 * part's default queue bypass model ID is null too.
	 */
	private String modelID = null;
	/**
	 * Parsed from MODEL_Version. A missing key keeps the current value, so it is 0 on the first
	 * set() and the previous version on later calls.
	 */
	private long modelVersion = 0;
	
	private ControlFlags controlFlags = null;
	
	private CapabilityConfig capabilityConfig = null;
	private ConsumptionConfig consumptionConfig = null;
	private TimeBasedTriggerConfig timeBasedTriggerConfig = null;
	private ErrorHandlingConfig errorHandlingConfig = null;
	private ModeratorTuningConfig moderatorTuningConfig = null;
	/**
	 * The properties last passed to set(), or a fresh empty set when null was passed; toString
	 * prints them whole.
	 */
	private Properties originalProperties = null;
	
	/**
	 * Rebuilds the whole configuration from p. Sub-config objects are replaced with new ones, not
	 * updated, so references a caller fetched earlier keep the old values.
	 */
	public void set(Properties p) {
		
		originalProperties = p;
		// A null argument is treated as an empty property set, so every part falls back to its
		// built-in defaults instead of failing on getProperty.
		if (originalProperties==null) originalProperties = new Properties();
		
		modelID = originalProperties.getProperty("MODEL_ID");
		// Long.parseLong throws NumberFormatException for non-numeric text, which stops set()
		// after modelID has already been replaced and before any part is rebuilt.
		modelVersion = Long.parseLong(originalProperties.getProperty("MODEL_Version",""+modelVersion));
		
		controlFlags = new ControlFlags(originalProperties);
		capabilityConfig = new CapabilityConfigImpl(originalProperties);
		// Must run after modelID and modelVersion are assigned, because ConsumptionConfigImpl's
		// field initializers copy them as the queue bypass defaults.
		consumptionConfig = new ConsumptionConfigImpl(originalProperties);
		timeBasedTriggerConfig = new TimeBasedTriggerConfigImpl(originalProperties);
		// Must follow the capability part: its no-more-create flag turns a non-stopping
		// no-correlation or no-parent setting into SUPPRESS instead of REPORT.
		errorHandlingConfig = new ErrorHandlingConfigImpl(originalProperties,capabilityConfig.isNoMoreCreate());
		moderatorTuningConfig = new ModeratorTuningConfigImpl(originalProperties);
	}
	
	/**
	 * Leaves every part and the model ID null; set() must be called before any getter or
	 * getValidationErrors is used.
	 */
	public PropertiesConfig() {
		super();
	}
	
	/**
	 * Feature switches for the model version. Each switch is read from the properties, and the
	 * field initializers below serve as defaults.
	 */
	public class CapabilityConfigImpl implements CapabilityConfig {
		
		public static final String COPYRIGHT = "Copyright IBM Corporation 2009, 2011.";

		private boolean checkInDoubtMessages = true;
		/**
		 * consumedEventPersistenceEnabled is not read in set(), so it keeps this initializer
		 * value.
		 */
		private boolean consumedEventPersistenceEnabled = true;
		private boolean eventReordering = false;
		private boolean draining = false;
		private boolean noMoreCreate = false;
		private boolean dmsEnabled = true;
		private boolean eventStreamRecordingEnabled = false;
		private boolean remoteModelLogic = true;
		private boolean passByReference = false;
		private boolean forceSingleThreadedProcessing = false;
		/**
		 * Used when MON_NoCorrelationMatchRetryHandling is absent; its string form becomes the
		 * fallback text handed to valueOf.
		 */
		private NoCorrelationMatchRetryHandling noCorrelationMatchRetryHandling = NoCorrelationMatchRetryHandling.TREAT_AS_RAISE_EXCEPTION;
		
		public CapabilityConfigImpl(Properties p) {
			set(p);
		}

		/**
		 * Booleans go through Boolean.parseBoolean, so any text other than "true" in any case,
		 * such as "yes" or "1", yields false. A missing key keeps the current field value.
		 */
		public void set(Properties p) {
			checkInDoubtMessages = Boolean.parseBoolean(p.getProperty("EH_InDoubtEventsResolutionChecking", "" +checkInDoubtMessages));
			dmsEnabled = Boolean.parseBoolean(p.getProperty("MON_dms_enabled", ""+dmsEnabled));
			draining = Boolean.parseBoolean(p.getProperty("LIF_IsDraining", ""+draining));
			eventReordering = Boolean.parseBoolean(p.getProperty("MODEL_EventReordering", ""+eventReordering));
			eventStreamRecordingEnabled = Boolean.parseBoolean(p.getProperty("MODEL_EventRecording", ""+eventStreamRecordingEnabled));
			remoteModelLogic = Boolean.parseBoolean(p.getProperty("MON_RemoteModel",""+remoteModelLogic));
			noMoreCreate = Boolean.parseBoolean(p.getProperty("LIF_NoMoreCreate",""+noMoreCreate));
			// The property text must name a constant accepted by valueOf; any other text makes
			// valueOf fail, and the failure propagates out of the constructor and the outer set().
			noCorrelationMatchRetryHandling = NoCorrelationMatchRetryHandling.valueOf(p.getProperty("MON_NoCorrelationMatchRetryHandling", ""+noCorrelationMatchRetryHandling));
			
			// Reset to false on every set, whatever the properties hold; only setPassByReference
			// can change it afterwards.
			passByReference = false;
			
			// An explicit MON_ForceSingleThreadedProcessing value wins, even "false". The database
			// is consulted only when the key is absent.
			if( p.getProperty( KEY_VGP_FORCE_SINGLE_TRHEADED_PROCESSING ) != null ){
				forceSingleThreadedProcessing = Boolean.parseBoolean(p.getProperty(KEY_VGP_FORCE_SINGLE_TRHEADED_PROCESSING,""+forceSingleThreadedProcessing));
			}else{
				// Creates a MonitorPersistentManager just to read the DBMS type code, so building
				// this config needs the persistence layer whenever the key is missing.
				int dbmsType = new MonitorPersistentManager().getDbmsType();
				switch(dbmsType){
					// Type code 17 forces single-threaded processing; every other code, for
					// example 5, leaves it false.
					case 17:
						forceSingleThreadedProcessing = true;
						break;
					default:
						forceSingleThreadedProcessing = false;
						break;
				}

			}
			
			
			
		}
		
		/**
		 * Called by the outer toString to print the capability flags inside one brace-wrapped
		 * segment.
		 */
		public String toString() {
			return 
			"{CapabilityConfig: "+
			"checkInDoubtMessages="+isCheckInDoubtMessages()+", "+
			"consumedEventPersistenceEnabled="+isConsumedEventPersistenceEnabled()+", "+
			"eventReordering="+isEventReordering()+", "+
			"draining="+isDraining()+", "+
			"noMoreCreate="+isNoMoreCreate()+", "+
			"dmsEnabled="+isDMSEnabled()+", "+
			"eventStreamRecordingEnabled="+isEventStreamRecordingEnabled()+", "+
			"remoteModelLogic="+isRemoteModelLogic()+", "+
			"passByReference="+isPassByReference()+", "+
			"forceSingleThreadedProcessing="+isForceSingleThreadedProcessing()+", "+
			"}"
					;
		}

		public boolean isPassByReference() {
			return passByReference;
		}

		/**
		 * The only way to make pass-by-reference true, because a later set() call resets it to
		 * false.
		 */
		public void setPassByReference(boolean passByReference) {
			this.passByReference = passByReference;
		}

		public boolean isCheckInDoubtMessages() {
			return checkInDoubtMessages;
		}
		
		public boolean isConsumedEventPersistenceEnabled() {
			return consumedEventPersistenceEnabled;
		}

		
		public boolean isDMSEnabled() {
			return dmsEnabled;
		}

		
		public boolean isDraining() {
			return draining;
		}

		
		public boolean isEventReordering() {
			return eventReordering;
		}

		
		public boolean isEventStreamRecordingEnabled() {
			return eventStreamRecordingEnabled;
		}

		public boolean isNoMoreCreate() {
			return noMoreCreate;
		}

		
		public boolean isRemoteModelLogic() {
			return remoteModelLogic;
		}

		@Override
		public boolean isForceSingleThreadedProcessing() {
			return forceSingleThreadedProcessing;
		}

		public NoCorrelationMatchRetryHandling getNoCorrelationMatchRetryHandling() {
			return noCorrelationMatchRetryHandling;
		}
	}

	/**
	 * Where events are consumed from, which queue and schema are involved, and which model version
	 * a queue bypass consumer works for.
	 */
	public class ConsumptionConfigImpl implements ConsumptionConfig {

		public static final String COPYRIGHT = "Copyright IBM Corporation 2009, 2011.";
		
		/**
		 * Initial strategy only; set() always replaces it, using the strategy for "SerialST" when
		 * MODEL_ProcessingStrategy is absent.
		 */
		private ModelVersionProcessingStrategy processingStrategy = ModelVersionProcessingStrategy.SERIAL_ST;
		private ConsumptionSource consumptionSource = null;
		private String schemaName  = null;
		private String queueName = null;
		private String consumptionRecoveryModelID = null; 
		private long consumptionRecoveryModelVersion = -1L;
		/**
		 * Field initializers run when the object is built and copy the outer modelID and
		 * modelVersion, so the queue bypass model defaults to the model being configured.
		 */
		private String queueBypassConsumptionModelID = modelID; 
		private long queueBypassConsumptionModelVersion = modelVersion;
		
		public ConsumptionConfigImpl(Properties p) {
			super();
			set(p);
		}

		public void set(Properties p) {
			// Missing keys fall back to the literal names "SerialST" and "PrimaryJMSQueue", which
			// the factory methods map to their values.
			processingStrategy = ModelVersionProcessingStrategy.getProcessingStrategy(p.getProperty("MODEL_ProcessingStrategy", "SerialST"));
			consumptionSource = ConsumptionSource.getConsumptionSource(p.getProperty("LIF_ConsumptionSource", "PrimaryJMSQueue"));
			// Schema and queue names have no default and stay null when their keys are absent.
			schemaName  = p.getProperty("MODEL_SchemaName");
			queueName = p.getProperty("SIB_QueueName");
			
			consumptionRecoveryModelID = p.getProperty("LIF_ConsumptionRecoveryModelID");
			// -1 stands as the recovery model version whenever no
			// LIF_ConsumptionRecoveryModelVersion is given; non-numeric text throws
			// NumberFormatException.
			consumptionRecoveryModelVersion = Long.parseLong(p.getProperty("LIF_ConsumptionRecoveryModelVersion", ""+consumptionRecoveryModelVersion));

			// Falls back to the current field, which is the outer model ID on first use. For
			// example, MODEL_ID=M with no bypass key gives a bypass model ID of M.
			queueBypassConsumptionModelID = p.getProperty("LIF_QueueBypassConsumptionModelID", queueBypassConsumptionModelID);
			// Same fallback for the version: MODEL_Version=3 with no bypass version key gives 3.
			queueBypassConsumptionModelVersion = Long.parseLong(p.getProperty("LIF_QueueBypassConsumptionModelVersion", ""+queueBypassConsumptionModelVersion));

		}
		
		public String toString() {
			return "{ConsumptionConfig: "+
				"processingStrategy="+getProcessingStrategy()+", "+
				"consumptionSource="+getConsumptionSource()+", "+
				"schemaName="+getSchemaName()+", "+
				"queueName"+getQueueName()+", "+
				"consumptionRecoveryModelID="+getConsumptionRecoveryModelID()+", "+
				"consumptionRecoveryModelVersion="+getConsumptionRecoveryModelVersion()+", "+
				"queueBypassConsumptionModelID="+getQueueBypassConsumptionModelID()+", "+
				"queueBypassConsumptionModelVersion="+getQueueBypassConsumptionModelVersion()+", "+
			"}";
		}
		
		public String getConsumptionRecoveryModelID() {
			return consumptionRecoveryModelID;
		}

		
		public long getConsumptionRecoveryModelVersion() {
			return consumptionRecoveryModelVersion;
		}

		
		public ConsumptionSource getConsumptionSource() {
			return consumptionSource;
		}

		
		public ModelVersionProcessingStrategy getProcessingStrategy() {
			return processingStrategy;
		}

		
		public String getQueueBypassConsumptionModelID() {
			return queueBypassConsumptionModelID;
		}

		
		public long getQueueBypassConsumptionModelVersion() {
			return queueBypassConsumptionModelVersion;
		}

		
		public String getQueueName() {
			return queueName;
		}

		public String getSchemaName() {
			return schemaName;
		}

		/**
		 * Returns the same SIB_QueueName value as getQueueName.
		 */
		public String getSIBQueueDestinationName() {
			return queueName;
		}

		/**
		 * Only the queue bypass sources of an active or no-more-create version read the incoming
		 * event table; their queue ID is the logical queue of the events.
		 */
		public String getIncomingEventQueueId() {
			// A null consumption source yields a null queue ID instead of a NullPointerException.
			String queueID = consumptionSource == null ? null : consumptionSource.getQueueID();
			// The string literal is the receiver of equals, so a null queue ID fails both tests
			// and null is returned. Every ID other than these two also maps to null.
			return "active".equals(queueID) || "no_more_create".equals(queueID) ? queueID : null;
		}

		/**
		 * Non-null only when getIncomingEventQueueId accepts the queue ID; getValidationErrors
		 * reports a null result as an error.
		 */
		public ConsumptionTargetType getConsumptionTargetType() {
			return getIncomingEventQueueId() == null ? null : ConsumptionTargetType.INCOMING_EVENT_TABLE;
		}

		/**
		 * Builds a new ModelVersionId on every call from the queue bypass model ID and version.
		 */
		public ModelVersionId getConsumptionModelVersionId() {
			return new ModelVersionId(queueBypassConsumptionModelID, queueBypassConsumptionModelVersion);
		}
		
	}

	/**
	 * Check interval, failure limits and update batch size for time based triggers.
	 */
	public class TimeBasedTriggerConfigImpl implements TimeBasedTriggerConfig {
		
		public static final String COPYRIGHT = "Copyright IBM Corporation 2009, 2011.";

		/**
		 * Holds a count of minutes only until the constructor's set() runs; from then on it holds
		 * milliseconds.
		 */
		private long timeBasedTriggerCheckInterval = 1;
		private int maxPercentageFailuresOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling = 5;
		private int minNumberOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling = 20;
		/**
		 * Parsed from the literal "100", so the default is 100.
		 */
		private int maxTimeBasedTriggerInstancesToUpdate = Integer.parseInt("100");

		public TimeBasedTriggerConfigImpl(Properties p) {
			set(p);
		}

		public void set(Properties p) {
			// The property is read as whole minutes and multiplied by 60000. For example,
			// MON_OnTimeSituationInterval=5 gives 300000 ms; with no key, the initializer's 1
			// gives 60000 ms.
			timeBasedTriggerCheckInterval = Integer.parseInt(p.getProperty("MON_OnTimeSituationInterval", ""+timeBasedTriggerCheckInterval))*60000;
			maxPercentageFailuresOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling = Integer.parseInt(p.getProperty("EH_MaxPercentageTimeBasedTriggerFailuresBeforeCancelling", ""+maxPercentageFailuresOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling));
			maxTimeBasedTriggerInstancesToUpdate = Integer.parseInt(p.getProperty("MON_maxTimeBasedTriggerInstancesToUpdate", ""+maxTimeBasedTriggerInstancesToUpdate));
			minNumberOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling = Integer.parseInt(p.getProperty("EH_MinTimeBasedTriggerFailuresBeforeCancelling", ""+minNumberOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling));
		}

		public String toString() {
			return "{TimeBasedTriggerConfig: "+
				"timeBasedTriggerCheckInterval="+getTimeBasedTriggerCheckInterval()+", "+
				"maxPercentageFailuresOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling="+getMaxPercentageFailuresOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling()+", "+
				"minNumberOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling="+getMinNumberOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling()+", "+
				"maxTimeBasedTriggerInstancesToUpdate"+getMaxTimeBasedTriggerInstancesToUpdate()+", "+
			"}";
		}
		
		
		
		public int getMaxPercentageFailuresOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling() {
			return maxPercentageFailuresOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling;
		}
		public int getMaxTimeBasedTriggerInstancesToUpdate() {
			return maxTimeBasedTriggerInstancesToUpdate;
		}
		
		public int getMinNumberOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling() {
			return minNumberOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling;
		}
		
		/*
		 * timeBasedTriggerCheckInterval is in ms
		 */
		public long getTimeBasedTriggerCheckInterval() {
			return timeBasedTriggerCheckInterval;
		}

	}

	
	/**
	 * Failure limits, retry delays and, for each exception kind, a FAIL, REPORT or SUPPRESS
	 * behavior.
	 */
	public class ErrorHandlingConfigImpl implements ErrorHandlingConfig {
		
		public static final String COPYRIGHT = "Copyright IBM Corporation 2009, 2011.";

		private long communicationRetryDelay = 10*1000;
		private int maxNumOfEventProcessingFailures = 3;
		private int maxNumOfNoCorrelationMatchRetryFailures = 3;
		private long processingErrorRetryDelay = 10*1000;
		private boolean stopConsumptionOnMalformedEvent = false;
		private boolean sendOutboundCBEOnError = true; 
		private boolean checkSerializedStringForProperLength = false;
		

		/**
		 * Behaviors are stored as constant names and turned back into constants by valueOf in each
		 * getter. These initial names are the defaults the first set() falls back to.
		 */
		private String unknownExceptionBehavior = ExceptionReportingBehavior.FAIL.name();
		private String noCorrelationMatchBehavior = ExceptionReportingBehavior.REPORT.name();
		private String oneCorrelationMatchBehavior  = ExceptionReportingBehavior.REPORT.name();
		private String multipleCorrelationMatchesBehavior   = ExceptionReportingBehavior.REPORT.name();
		private String noParentFoundBehavior   = ExceptionReportingBehavior.FAIL.name();
		private String multipleParentsFoundBehavior   = ExceptionReportingBehavior.FAIL.name();
		private String numberOutOfRangeBehavior   = ExceptionReportingBehavior.REPORT.name();
		private String stringTooLongBehavior   = ExceptionReportingBehavior.REPORT.name();
		private String nullInNonNullableFieldBehavior   = ExceptionReportingBehavior.REPORT.name();
		private String outOfOrderBehavior   = ExceptionReportingBehavior.FAIL.name();
		private String noCorrelationMatchRetriesExceededBehavior   = ExceptionReportingBehavior.REPORT.name();
		private String moderatorFilterFailedBehavior = ExceptionReportingBehavior.REPORT.name();
		private String transferNotificationTimeoutBehavior = ExceptionReportingBehavior.FAIL.name();
		private String noTransferTargetBehavior = ExceptionReportingBehavior.FAIL.name();
		/**
		 * Stays null unless the XPath evaluation failure key is present in the properties.
		 */
		private String eventDeliveryXPathEvaluationFailureBehavior = null;

		public ErrorHandlingConfigImpl(Properties p, boolean noMoreCreate) {
			set(p,noMoreCreate);
		}

		/**
		 * The noMoreCreate argument affects only the no-correlation and no-parent behaviors, and
		 * only when the behavior comes from a stop key whose text is not "true".
		 */
		public void set(Properties p, boolean noMoreCreate) {
			communicationRetryDelay = Long.parseLong(p.getProperty("EH_LostConnectionRetryDelay", ""+communicationRetryDelay));
			maxNumOfEventProcessingFailures = Integer.parseInt(p.getProperty(("EH_MaximumNumberOfEventFailures"), ""+maxNumOfEventProcessingFailures));
			// Numeric values use parseInt or parseLong, so non-numeric text throws
			// NumberFormatException out of the outer set().
			maxNumOfNoCorrelationMatchRetryFailures = Integer.parseInt(p.getProperty(KEY_VGP_MAX_NO_CORRELATION_RETRY_FAILURES, ""+maxNumOfNoCorrelationMatchRetryFailures));
			processingErrorRetryDelay = Long.parseLong(p.getProperty("EH_ProcessingErrorRetryDelay", ""+processingErrorRetryDelay));
			stopConsumptionOnMalformedEvent = Boolean.parseBoolean(p.getProperty("EH_StopOnMalformedEvent", ""+stopConsumptionOnMalformedEvent));
			sendOutboundCBEOnError = Boolean.parseBoolean(p.getProperty("EH_SendCBEOnError", ""+sendOutboundCBEOnError));
			checkSerializedStringForProperLength = Boolean.parseBoolean(p.getProperty("EH_CheckSerializedStringForProperLength", ""+checkSerializedStringForProperLength));
			
			// EH_IgnoreRuntimeExceptions is inverted here: "true" yields REPORT and any other text
			// yields FAIL, while EH_UnknownExceptionBehavior overrides both.
			unknownExceptionBehavior = determineExceptionReportingBehavior(p, "EH_IgnoreRuntimeExceptions", "EH_UnknownExceptionBehavior", getUnknownExceptionBehavior(),false,true).name();
			// For example, LIF_NoMoreCreate=true with EH_StopOnNoCorrelationException=false yields
			// SUPPRESS; with LIF_NoMoreCreate=false the same setting yields REPORT.
			noCorrelationMatchBehavior = determineExceptionReportingBehavior(p, "EH_StopOnNoCorrelationException", "EH_NoCorrelationMatchBehavior", getNoCorrelationMatchBehavior(),noMoreCreate).name();
			oneCorrelationMatchBehavior = determineExceptionReportingBehavior(p, "EH_StopOnOneCorrelationException", "EH_OneCorrelationMatchBehavior", getOneCorrelationMatchBehavior()).name();
			multipleCorrelationMatchesBehavior = determineExceptionReportingBehavior(p, "EH_StopOnMultipleCorrelationException", "EH_MultipleCorrelationMatchesBehavior", getMultipleCorrelationMatchesBehavior()).name();
			noParentFoundBehavior = determineExceptionReportingBehavior(p, "EH_StopOnNoParentException", "EH_NoParentFoundBehavior", getNoParentFoundBehavior(),noMoreCreate).name();
			multipleParentsFoundBehavior = determineExceptionReportingBehavior(p, "EH_StopOnMultipleParentException", "EH_MultipleParentsFoundBehavior", getMultipleParentsFoundBehavior()).name();
			numberOutOfRangeBehavior = determineExceptionReportingBehavior(p, "EH_StopOnNumberOutOfRangeException", "EH_NumberOutOfRangeBehavior", getNumberOutOfRangeBehavior()).name();
			// This line and the next fall back to the number out of range stop key, so one
			// EH_StopOnNumberOutOfRangeException value decides all three behaviors when their own
			// keys are absent.
			stringTooLongBehavior = determineExceptionReportingBehavior(p, "EH_StopOnNumberOutOfRangeException", "EH_StringTooLongBehavior", getStringTooLongBehavior()).name();
			nullInNonNullableFieldBehavior = determineExceptionReportingBehavior(p, "EH_StopOnNumberOutOfRangeException", "EH_NullInNonNullableFieldBehavior", getNullInNonNullableFieldBehavior()).name();
			// The stop key is the literal "fake", so unless a property of that name exists, only
			// EH_OutOfOrderBehavior or the default decides; the next four lines work the same way.
			outOfOrderBehavior = determineExceptionReportingBehavior(p, "fake", "EH_OutOfOrderBehavior", getOutOfOrderBehavior()).name();
			noCorrelationMatchRetriesExceededBehavior = determineExceptionReportingBehavior(p, "fake", "EH_NoCorrelationMatchRetriesExceededBehavior", getNoCorrelationMatchRetriesExceededBehavior()).name();
			moderatorFilterFailedBehavior = determineExceptionReportingBehavior(p, "fake", "EH_ModeratorFilterFailedBehavior", getModeratorFilterFailedBehavior()).name();
			transferNotificationTimeoutBehavior = determineExceptionReportingBehavior(p, "fake", "EH_TransferNotificationTimeoutBehavior", getTransferNotificationTimeoutBehavior()).name();
			noTransferTargetBehavior = determineExceptionReportingBehavior(p, "fake", "EH_NoTransferTargetBehavior", getNoTransferTargetBehavior()).name();
			
			// Check if EH_eventDeliveryXPathEvaluationFailureBehavior exists
			if (p.getProperty(KEY_VGP_XPATH_EVALUATION_FAILURE)!=null){
				// Because the key's presence was checked just above, the value always comes from
				// that property and the FAIL argument is not reached.
				eventDeliveryXPathEvaluationFailureBehavior = determineExceptionReportingBehavior(p, "fake", KEY_VGP_XPATH_EVALUATION_FAILURE,ExceptionReportingBehavior.FAIL).name();
			}
		}

		public String toString() {
			return "{ErrorHandlingConfig: "+
				"communicationRetryDelay="+getCommunicationRetryDelay()+", "+ 
				"maxNumOfEventProcessingFailures="+getMaxNumOfEventProcessingFailures()+", "+
				"maxNumOfNoCorrelationMatchRetryFailures="+getMaxNumOfNoCorrelationMatchRetryFailures()+", "+
				"processingErrorRetryDelay"+getProcessingErrorRetryDelay()+", "+ 
				"stopConsumptionOnMalformedEvent="+stopConsumptionOnMalformedEvent() + ", "+ 
				"sendOutboundCBEOnError="+sendOutboundCBEOnError() + ", "+ 
				"checkSerializedStringForProperLength="+checkSerializedStringForProperLength() + ", "+ 
				"unknownExceptionBehavior=" + getUnknownExceptionBehavior() + ", "+
				"noCorrelationMatchBehavior=" + getNoCorrelationMatchBehavior() + ", "+
				"oneCorrelationMatchBehavior=" + getOneCorrelationMatchBehavior() + ", "+
				"multipleCorrelationMatchesBehavior=" + getMultipleCorrelationMatchesBehavior() + ", "+
				"noParentFoundBehavior=" + getNoParentFoundBehavior() + ", "+
				"multipleParentsFoundBehavior=" + getMultipleParentsFoundBehavior() + ", "+
				"numberOutOfRangeBehavior=" + getNumberOutOfRangeBehavior() + ", "+
				"stringTooLongBehavior=" + getStringTooLongBehavior() + ", "+
				"nullInNonNullableFieldBehavior=" + getNullInNonNullableFieldBehavior() + ", "+
				"outOfOrderBehavior=" + getOutOfOrderBehavior() + ", "+
				"noCorrelationMatchRetriesExceededBehavior=" + getNoCorrelationMatchRetriesExceededBehavior() + ", "+
				"moderatorFilterFailedBehavior=" + getModeratorFilterFailedBehavior() + ", " +
				"transferNotificationTimeoutBehavior=" + getTransferNotificationTimeoutBehavior() + ", "+
				"noTransferTargetBehavior=" + getNoTransferTargetBehavior() + ", "+ 
				"eventDeliveryXPathEvaluationFailureBehavior=" + getEventDeliveryXPathEvaluationFailureBehavior() + ", "+ 
			"}";
		}
		
		
		/**
		 * Shorthand for the full resolver with no-more-create false and no inversion of the stop
		 * key.
		 */
		private ExceptionReportingBehavior determineExceptionReportingBehavior(Properties p, String stopPropertyKey,String behaviorPropertyKey, ExceptionReportingBehavior defaultReportingBehavior) {
			return determineExceptionReportingBehavior(p, stopPropertyKey, behaviorPropertyKey, defaultReportingBehavior,false);
		}

		/**
		 * Shorthand for the full resolver without inverting the stop key.
		 */
		private ExceptionReportingBehavior determineExceptionReportingBehavior(Properties p, String stopPropertyKey,String behaviorPropertyKey, ExceptionReportingBehavior defaultReportingBehavior,boolean noMoreCreate) {
			return determineExceptionReportingBehavior(p, stopPropertyKey, behaviorPropertyKey, defaultReportingBehavior,noMoreCreate,false);
		}


		/**
		 * Resolution order: an explicit behavior key wins, then the stop key, then the given
		 * default.
		 */
		private ExceptionReportingBehavior determineExceptionReportingBehavior(Properties p, String stopPropertyKey,
																			   String behaviorPropertyKey, ExceptionReportingBehavior defaultReportingBehavior,
																			   boolean noMoreCreate, boolean stopForTrue) {
			String reportingBehaviorStr = p.getProperty(behaviorPropertyKey);
			// The text is mapped by ExceptionReportingBehavior.getExceptionReportingBehavior, so
			// its accepted spellings decide what may be written in these properties.
			if (reportingBehaviorStr!=null) return ExceptionReportingBehavior.getExceptionReportingBehavior(reportingBehaviorStr);
			
			String stopStr = p.getProperty(stopPropertyKey);
			if (stopStr != null) {
				boolean stop = Boolean.parseBoolean(stopStr);
				// For keys where "true" means carry on, such as ignoring runtime exceptions, the
				// parsed flag is flipped before the test.
				if (stopForTrue) stop = !stop;
				if (stop) return ExceptionReportingBehavior.FAIL;
				// While no new instances are created, a non-stopping setting becomes SUPPRESS
				// rather than REPORT.
				if (noMoreCreate) return ExceptionReportingBehavior.SUPPRESS;
				return ExceptionReportingBehavior.REPORT;
			} else {
				return defaultReportingBehavior;
			}
		}
		/**
		 * Returns the behavior of the first instanceof test that matches, checked top to bottom.
		 * Both out of range exception types share the number out of range behavior, and either KPI
		 * access exception type is always REPORT. Anything unmatched, including null, gets the
		 * unknown exception behavior.
		 */
		public ExceptionReportingBehavior getExceptionReportingBehavior(Throwable exception) {
			ExceptionReportingBehavior behavior = ExceptionReportingBehavior.FAIL;
			if (exception instanceof NoCorrelationMatchException) return getNoCorrelationMatchBehavior();
			else if (exception instanceof NoCorrelationMatchRetriesExceededException) return getNoCorrelationMatchRetriesExceededBehavior();
			else if (exception instanceof OneCorrelationMatchException) return getOneCorrelationMatchBehavior();
			else if (exception instanceof MultipleCorrelationMatchesException) return getMultipleCorrelationMatchesBehavior();
			else if (exception instanceof NoParentFoundException) return getNoParentFoundBehavior();
			else if (exception instanceof MultipleParentsFoundException) return getMultipleParentsFoundBehavior();
			else if (exception instanceof OutOfRangeException) return getNumberOutOfRangeBehavior();
			else if (exception instanceof NumberOutOfRangeException) return getNumberOutOfRangeBehavior();
			else if (exception instanceof StringTooLongException) return getStringTooLongBehavior();
			else if (exception instanceof NullInNonNullableFieldException) return getNullInNonNullableFieldBehavior();
			else if (exception instanceof EventReceivedOutOfOrderException) return getOutOfOrderBehavior();
			else if (exception instanceof KpiAccessException) return ExceptionReportingBehavior.REPORT;
			else if ((Object) exception instanceof com.ibm.wbimonitor.kpi.spi.KpiAccessException) return ExceptionReportingBehavior.REPORT;
			else return getUnknownExceptionBehavior();
		}
		
		public long getCommunicationRetryDelay() {
			return communicationRetryDelay;
		}
		
		
		public int getMaxNumOfEventProcessingFailures() {
			return maxNumOfEventProcessingFailures;
		}
		
		
		public int getMaxNumOfNoCorrelationMatchRetryFailures() {
			return maxNumOfNoCorrelationMatchRetryFailures;
		}

		
		/**
		 * Each behavior getter re-parses the stored name with valueOf. Those names only ever come
		 * from name() in set() or the initializers, so they match a constant.
		 */
		public ExceptionReportingBehavior getMultipleCorrelationMatchesBehavior() {
			return ExceptionReportingBehavior.valueOf(multipleCorrelationMatchesBehavior);
		}


		
		public ExceptionReportingBehavior getMultipleParentsFoundBehavior() {
			return ExceptionReportingBehavior.valueOf(multipleParentsFoundBehavior);
		}

		
		public ExceptionReportingBehavior getNoCorrelationMatchBehavior() {
			return ExceptionReportingBehavior.valueOf(noCorrelationMatchBehavior);
		}


		
		public ExceptionReportingBehavior getNoCorrelationMatchRetriesExceededBehavior() {
			return ExceptionReportingBehavior.valueOf(noCorrelationMatchRetriesExceededBehavior);
		}

		
		public ExceptionReportingBehavior getNoParentFoundBehavior() {
			return ExceptionReportingBehavior.valueOf(noParentFoundBehavior);
		}
		

		public ExceptionReportingBehavior getNullInNonNullableFieldBehavior() {
			return ExceptionReportingBehavior.valueOf(nullInNonNullableFieldBehavior);
		}

		
		public ExceptionReportingBehavior getNumberOutOfRangeBehavior() {
			return ExceptionReportingBehavior.valueOf(numberOutOfRangeBehavior);
		}

		
		public ExceptionReportingBehavior getOneCorrelationMatchBehavior() {
			return ExceptionReportingBehavior.valueOf(oneCorrelationMatchBehavior);
		}

		
		public ExceptionReportingBehavior getOutOfOrderBehavior() {
			return ExceptionReportingBehavior.valueOf(outOfOrderBehavior);
		}

		public ExceptionReportingBehavior getModeratorFilterFailedBehavior() {
			return ExceptionReportingBehavior.valueOf(moderatorFilterFailedBehavior);
		}
		
		public long getProcessingErrorRetryDelay() {
			return processingErrorRetryDelay;
		}
		
		
		/*
		 * if true (default false), consumption stops when malformed events are encountered.
		 * Also true when the moderator filter failure behavior is FAIL.
		 */
		public boolean stopConsumptionOnMalformedEvent() {
			return stopConsumptionOnMalformedEvent || getModeratorFilterFailedBehavior()==ExceptionReportingBehavior.FAIL;
		}

		
		public ExceptionReportingBehavior getStringTooLongBehavior() {
			return ExceptionReportingBehavior.valueOf(stringTooLongBehavior);
		}
		
		public ExceptionReportingBehavior getUnknownExceptionBehavior() {
			return ExceptionReportingBehavior.valueOf(unknownExceptionBehavior);
		}

		public boolean sendOutboundCBEOnError() {
			return sendOutboundCBEOnError;
		}

		public boolean checkSerializedStringForProperLength() {
			return checkSerializedStringForProperLength;
		}

		public ExceptionReportingBehavior getTransferNotificationTimeoutBehavior(){
			return ExceptionReportingBehavior.valueOf(transferNotificationTimeoutBehavior);
		}

		public ExceptionReportingBehavior getNoTransferTargetBehavior(){
			return ExceptionReportingBehavior.valueOf(noTransferTargetBehavior);
		}

		@Override
		public ExceptionReportingBehavior getEventDeliveryXPathEvaluationFailureBehavior() {
			// Null means the key was not present at the last set(); callers get no default here
			// and must handle null.
			if (eventDeliveryXPathEvaluationFailureBehavior==null){
				return null;
			}
			else{
				return ExceptionReportingBehavior.valueOf(eventDeliveryXPathEvaluationFailureBehavior);
			}
		}
	}

	/**
	 * Consumption batching, stand-off delays, fragment cache sizes, reordering timeouts and
	 * transfer target timing for event moderation.
	 */
	public class ModeratorTuningConfigImpl implements ModeratorTuningConfig {
		
		public static final String COPYRIGHT = "Copyright IBM Corporation 2009, 2011.";

		private long consumptionWaitTime = 5000;
		private int maxNumberOfMessagesToConsume = 100;
		private long firstInStandOffDelay = 1000;
		/**
		 * -1 by default; set() ends by checking it together with the first-in delay.
		 */
		private long lastInStandOffDelay = -1;
		private long lateArrivalStandOffDelay = 5000;
		private int maxFragmentEntriesPerFragment = 50;
		private long maxNumberOfFragmentEntriesInCache = 10000;
		private long maxNumberOfFragmentEntriesInReorderingQueue = 10000;
		private int reorderingPersistentCacheTimeout = 5 * 60 * 1000;
		private int reorderingRAMCacheTimeout = 30 * 1000;
		private int reorderingCacheClearingInterval = 1000 * 10;
		/**
		 * -1 is also the default for the time-to-live after termination when the properties give
		 * none.
		 */
		private long eventStreamRecordingTimeToLive = -1;
		private long eventStreamRecordingTimeToLiveAfterTermination = -1;
		private int numberOfEventKeysPerBatch = 100;
		private long transferTargetCheckDelay = 10000;
		private long transferTargetWaitTimeout = 60*1000;
		private int numberOfTimeBasedTriggerThreads = 10;
		
		
		public ModeratorTuningConfigImpl(Properties p) {
			super();
			set(p);
		}

		public void set(Properties p) {
			// A missing key keeps the current field value, so on the first call the initializers
			// above are the defaults; non-numeric text throws NumberFormatException.
			consumptionWaitTime = Long.parseLong(p.getProperty("MON_MessageTimeout", ""+consumptionWaitTime));
			maxNumberOfMessagesToConsume = Integer.parseInt(p.getProperty("MON_BatchEventSize",""+maxNumberOfMessagesToConsume));
			firstInStandOffDelay = Long.parseLong(p.getProperty("MON_FirstInStandOffDelay",""+firstInStandOffDelay));
			lastInStandOffDelay = Long.parseLong(p.getProperty("MON_LastInStandOffDelay",""+lastInStandOffDelay));
			lateArrivalStandOffDelay = Long.parseLong(p.getProperty("MON_LateArrivalStandOffDelay", ""+lateArrivalStandOffDelay));
			maxFragmentEntriesPerFragment = Integer.parseInt(p.getProperty("MON_MaximumFragmentSize",""+maxFragmentEntriesPerFragment));
			eventStreamRecordingTimeToLive = Long.parseLong(p.getProperty("MON_EventRecordingTimeToLive",""+eventStreamRecordingTimeToLive));
			eventStreamRecordingTimeToLiveAfterTermination = Long.parseLong(p.getProperty("MON_EventRecordingTimeToLiveAfterTermination",""+eventStreamRecordingTimeToLiveAfterTermination));
			maxNumberOfFragmentEntriesInCache = Long.parseLong(p.getProperty("MON_MaxFragmentEntriesInRAM",""+maxNumberOfFragmentEntriesInCache));
			maxNumberOfFragmentEntriesInReorderingQueue = Long.parseLong(p.getProperty("MON_MaxFragmentEntriesInReorderingQueue",""+maxNumberOfFragmentEntriesInReorderingQueue));
			reorderingCacheClearingInterval =Integer.parseInt(p.getProperty("MON_ReorderingCacheClearingInterval",""+reorderingCacheClearingInterval));
			reorderingPersistentCacheTimeout =Integer.parseInt(p.getProperty("MON_ReorderingPersistentCacheTimeout",""+reorderingPersistentCacheTimeout));
			reorderingRAMCacheTimeout =Integer.parseInt(p.getProperty("MON_ReorderingRAMCacheTimeout",""+reorderingRAMCacheTimeout));
			numberOfEventKeysPerBatch =Integer.parseInt(p.getProperty("MON_NumberOfEventKeysPerBatch",""+numberOfEventKeysPerBatch));
			transferTargetCheckDelay =Long.parseLong(p.getProperty("MON_TransferTargetCheckDelay",""+transferTargetCheckDelay));
			transferTargetWaitTimeout =Long.parseLong(p.getProperty("MON_TransferTargetWaitTimeout",""+transferTargetWaitTimeout));
			numberOfTimeBasedTriggerThreads = Integer.parseInt(p.getProperty("MON_NumberOfTimeBasedTriggerThreads",""+numberOfTimeBasedTriggerThreads));
			// Ensures at least one stand-off delay is non-negative. If both end up negative, for
			// example first=-1 with last left at -1, first is reset to 1000.
			if (firstInStandOffDelay<0 && lastInStandOffDelay<0) firstInStandOffDelay = 1000;
		}

		public String toString() {
			return "{ModeratorTuningConfig: "+
					"consumptionWaitTime="+getConsumptionWaitTime()+", "+
					"maxNumberOfMessagesToConsume="+getMaxNumberOfMessagesToConsume()+", "+
					"firstInStandOffDelay="+getFirstInStandOffDelay()+", "+
					"lastInStandOffDelay="+getLastInStandOffDelay()+", "+
					"lateArrivalStandOffDelay"+getLateArrivalStandOffDelay()+", "+
					"maxFragmentEntriesPerFragment="+getMaxFragmentEntriesPerFragment()+", "+
					"maxNumberOfFragmentEntriesInCache="+getMaxNumberOfFragmentEntriesInCache()+", "+
					"maxNumberOfFragmentEntriesInReorderingQueue="+getMaxNumberOfFragmentEntriesInReorderingQueue()+", "+
					"reorderingPersistentCacheTimeout="+getReorderingPersistentCacheTimeout()+", "+
					"reorderingRAMCacheTimeout="+getReorderingRAMCacheTimeout()+", "+
					"reorderingCacheClearingInterval="+getReorderingCacheClearingInterval()+", "+
					"eventStreamRecordingTimeToLive="+getEventStreamRecordingTimeToLive()+", "+
					"eventStreamRecordingTimeToLiveAfterTermination="+getEventStreamRecordingTimeToLiveAfterTermination()+", "+
					"numberOfEventKeysPerBatch="+getNumberOfEventKeysPerBatch()+", "+
					"transferTargetCheckDelay="+getTransferTargetCheckDelay()+", "+
					"transferTargetWaitTimeout="+getTransferTargetWaitTimeout()+", "+
			"}";

		}
		
		
		public long getConsumptionWaitTime() {
			return consumptionWaitTime;
		}
		public long getEventStreamRecordingTimeToLive() {
			return eventStreamRecordingTimeToLive;
		}
		public long getEventStreamRecordingTimeToLiveAfterTermination() {
			return eventStreamRecordingTimeToLiveAfterTermination;
		}
		public long getFirstInStandOffDelay() {
			return firstInStandOffDelay;
		}
		public long getLastInStandOffDelay() {
			return lastInStandOffDelay;
		}
		public long getLateArrivalStandOffDelay() {
			return lateArrivalStandOffDelay;
		}
		public int getMaxFragmentEntriesPerFragment() {
			return maxFragmentEntriesPerFragment;
		}
		public long getMaxNumberOfFragmentEntriesInCache() {
			return maxNumberOfFragmentEntriesInCache;
		}
		public long getMaxNumberOfFragmentEntriesInReorderingQueue() {
			return maxNumberOfFragmentEntriesInReorderingQueue;
		}
		public int getMaxNumberOfMessagesToConsume() {
			return maxNumberOfMessagesToConsume;
		}
		public int getNumberOfEventKeysPerBatch() {
			return numberOfEventKeysPerBatch;
		}
		public int getReorderingCacheClearingInterval() {
			return reorderingCacheClearingInterval;
		}
		public int getReorderingPersistentCacheTimeout() {
			return reorderingPersistentCacheTimeout;
		}
		public int getReorderingRAMCacheTimeout() {
			return reorderingRAMCacheTimeout;
		}
		public long getTransferTargetCheckDelay() {
			return transferTargetCheckDelay;
		}
		public long getTransferTargetWaitTimeout() {
			return transferTargetWaitTimeout;
		}
		public int getNumberOfTimeBasedTriggerThreads() {
			return numberOfTimeBasedTriggerThreads;
		}
	}
	

	/**
	 * Null until set() runs, and also null when MODEL_ID is absent.
	 */
	public String getModelID() {
		return modelID;
	}

	public long getModelVersion() {
		return modelVersion;
	}

	/**
	 * Returns the same value as getModelID.
	 */
	public String getModelId() {
		return getModelID();
	}

	/**
	 * Builds a new object on each call from the model ID and version of the last set().
	 */
	public ModelVersionId getModelVersionId() {
		return new ModelVersionId(modelID, modelVersion);
	}

	/**
	 * As for ConfigImpl, the only check made is for a missing consumption target type.
	 */
	public List<String> getValidationErrors() {
		// An empty list means no errors were found. getConsumptionConfig() is null before set(),
		// so set() must run first.
		List<String> errors = new ArrayList<String>();
		if (getConsumptionConfig().getConsumptionTargetType() == null) {
			errors.add("ConsumptionTargetType is null!");
		}
		return errors;
	}

	/**
	 * Includes the whole original property set, so every configured key and value appears in the
	 * text.
	 */
	public String toString() {
		return "{"+
			"modelId="+getModelID()+", "+
			"modelVersion="+getModelVersion()+", "+
			"capabilityConfig="+getCapabilityConfig()+", "+
			"consumptionConfig="+getConsumptionConfig()+", "+
			"errorHandlingConfig="+getErrorHandlingConfig() + ", "+
			"moderatorTuningConfig="+getModeratorTuningConfig() + ", "+
			"timeBasedTriggerConfig="+getTimeBasedTriggerConfig() + ", "+
			"controlFlags="+getControlFlags() + ", "+
			"originalProperties="+originalProperties + 
		"}";
	}

	
	
	public CapabilityConfig getCapabilityConfig() {
		return capabilityConfig;
	}


	public ConsumptionConfig getConsumptionConfig() {
		return consumptionConfig;
	}

	public ErrorHandlingConfig getErrorHandlingConfig() {
		return errorHandlingConfig;
	}

	public ModeratorTuningConfig getModeratorTuningConfig() {
		return moderatorTuningConfig;
	}

	public TimeBasedTriggerConfig getTimeBasedTriggerConfig() {
		return timeBasedTriggerConfig;
	}

	/**
	 * Built in set() from the same properties as the other parts.
	 */
	public ControlFlags getControlFlags() {
		return controlFlags;
	}
}
