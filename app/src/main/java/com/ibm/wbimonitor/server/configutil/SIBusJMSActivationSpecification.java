package com.ibm.wbimonitor.server.configutil;

import com.ibm.wbimonitor.server.configutil.interfaces.JndiConfigResource;
import com.ibm.wbimonitor.server.configutil.interfaces.SIBusJMSActivationSpecificationParent;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.Session;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.management.ObjectName;

/**
 * Configuration object for a service integration bus JMS activation specification, managed
 * entirely through admin commands. Attributes are read lazily from the show command's results and
 * cached in fields. Setters record each change through changedAttribute so that the create command
 * receives it.
 */
public class SIBusJMSActivationSpecification extends AbstractAdminTaskObject<SIBusJMSActivationSpecificationParent> implements JndiConfigResource {
	
	/**
	 * Copyright Statement
	 */
	public static final String COPYRIGHT = "Copyright Sample Vendor 2009.";
	
	/**
	 * Logger
	 */
	private static final Logger logger = Logger.getLogger(SIBusJMSActivationSpecification.class.getName());
	
	/* *******************Statically Accessible Known Admin Command Argument Constants****************** */
	
	/**
	 * Constant String used to provide the name of the administration command used to create a new SIBJMSActivationSpec.
	 */
	public static final String COMMAND_SI_BUS_JMS_ACTIVATION_SPEC_CREATE = "createSIBJMSActivationSpec";
	
	/**
	 * Constant String used to provide the name of the administration command used to delete an existing SIBJMSActivationSpec.
	 */
	public static final String COMMAND_SI_BUS_JMS_ACTIVATION_SPEC_DELETE = "deleteSIBJMSActivationSpec";
	
	/**
	 * Constant String used to provide the name of the administration command used to list all of the existing SIBJMSActivationSpecs.
	 */
	public static final String COMMAND_SI_BUS_JMS_ACTIVATION_SPEC_LIST = "listSIBJMSActivationSpecs";
	
	/**
	 * Constant String used to provide the name of the administration command used to modify an existing SIBJMSActivationSpec.
	 */
	public static final String COMMAND_SI_BUS_JMS_ACTIVATION_SPEC_MODIFY = "modifySIBJMSActivationSpec";
	
	/**
	 * Constant String used to provide the name of the administration command used to show the list of attributes for an existing SIBJMSActivationSpec.
	 */
	public static final String COMMAND_SI_BUS_JMS_ACTIVATION_SPEC_SHOW = "showSIBJMSActivationSpec";
	
	/**
	 * Constant String used to provide the argument name to the create, modify and show administration command related to the name attribute of the SIBJMSActivationSpecification entities.
	 */
	public static final String NAME_COMMAND_ARG = "name";
	
	/**
	 * Constant String used to provide the argument name to the create, modify and show administration command related to the jndiName attribute of the SIBJMSActivationSpecification entities.
	 */
	public static final String JNDI_NAME_COMMAND_ARG = "jndiName";
	
	/**
	 * Constant String used to provide the argument name to the create, modify and show administration command related to the destinationJndiName attribute of the SIBJMSActivationSpecification entities.
	 */
	public static final String DESTINATION_JNDI_NAME_COMMAND_ARG = "destinationJndiName";
	
	/**
	 * Constant String used to provide the argument name to the create, modify and show administration command related to the description attribute of the SIBJMSActivationSpecification entities.
	 */
	public static final String DESCRIPTION_COMMAND_ARG = "description";
	
	/**
	 * Constant String used to provide the argument name to the create, modify and show administration command related to the acknowledgeMode attribute of the SIBJMSActivationSpecification entities.
	 */
	public static final String ACKNOWLEDGE_MODE_COMMAND_ARG = "acknowledgeMode";
	
	/**
	 * Constant String used to provide the argument name to the create, modify and show administration command related to the authenticationAlias attribute of the SIBJMSActivationSpecification entities.
	 */
	public static final String AUTH_ALIAS_COMMAND_ARG = "authenticationAlias";
	
	/**
	 * Constant String used to provide the argument name to the create, modify and show administration command related to the busName attribute of the SIBJMSActivationSpecification entities.
	 */
	public static final String BUS_NAME_COMMAND_ARG = "busName";
	
	/**
	 * Constant String used to provide the argument name to the create, modify and show administration command related to the clientId attribute of the SIBJMSActivationSpecification entities.
	 */
	public static final String CLIENT_ID_COMMAND_ARG = "clientId";
	
	/**
	 * Constant String used to provide the argument name to the create, modify and show administration command related to the destinationType attribute of the SIBJMSActivationSpecification entities.
	 */
	public static final String DESTINATION_TYPE_COMMAND_ARG = "destinationType";
	
	/**
	 * Constant String used to provide the argument name to the create, modify and show administration command related to the durableSubscriptionHome attribute of the SIBJMSActivationSpecification entities.
	 */
	public static final String DURABLE_SUBSCRIPTION_HOME_COMMAND_ARG = "durableSubscriptionHome";
	
	/**
	 * Constant String used to provide the argument name to the create, modify and show administration command related to the maxBatchSize attribute of the SIBJMSActivationSpecification entities.
	 */
	public static final String MAX_BATCH_SIZE_COMMAND_ARG = "maxBatchSize";
	
	/**
	 * Constant String used to provide the argument name to the create, modify and show administration command related to the maxConcurrency attribute of the SIBJMSActivationSpecification entities.
	 */
	public static final String MAX_CONCURRENCY_COMMAND_ARG = "maxConcurrency";
	
	/**
	 * Constant String used to provide the argument name to the create, modify and show administration command related to the messageSelector attribute of the SIBJMSActivationSpecification entities.
	 */
	public static final String MESSAGE_SELECTOR_COMMAND_ARG = "messageSelector";
	
	/**
	 * Constant String used to provide the argument name to the create, modify and show administration command related to the password attribute of the SIBJMSActivationSpecification entities.
	 */
	public static final String PASSWORD_COMMAND_ARG = "password";
	
	/**
	 * Constant String used to provide the argument name to the create, modify and show administration command related to the subscriptionDurability attribute of the SIBJMSActivationSpecification entities.
	 */
	public static final String SUBSCRIPTION_DURABILITY_COMMAND_ARG = "subscriptionDurability";
	
	/**
	 * Constant String used to provide the argument name to the create, modify and show administration command related to the subscriptionName attribute of the SIBJMSActivationSpecification entities.
	 */
	public static final String SUBSCRIPTION_NAME_COMMAND_ARG = "subscriptionName";
	
	/**
	 * Constant String used to provide the argument name to the create, modify and show administration command related to the shareDurableSubscriptions attribute of the SIBJMSActivationSpecification entities.
	 */
	public static final String SHARE_DURABLE_SUBSCRIPTIONS_COMMAND_ARG = "shareDurableSubscriptions";
	
	/**
	 * Constant String used to provide the argument name to the create, modify and show administration command related to the userName attribute of the SIBJMSActivationSpecification entities.
	 */
	public static final String USER_NAME_COMMAND_ARG = "userName";
	
	/**
	 * Constant String used to provide the argument name to the create, modify and show administration command related to the readAhead attribute of the SIBJMSActivationSpecification entities.
	 */
	public static final String READ_AHEAD_COMMAND_ARG = "readAhead";
	
	/**
	 * Constant String used to provide the argument name to the create, modify and show administration command related to the target attribute of the SIBJMSActivationSpecification entities.
	 */
	public static final String TARGET_COMMAND_ARG = "target";
	
	/**
	 * Constant String used to provide the argument name to the create, modify and show administration command related to the targetType attribute of the SIBJMSActivationSpecification entities.
	 */
	public static final String TARGET_TYPE_COMMAND_ARG = "targetType";
	
	/**
	 * Constant String used to provide the argument name to the create, modify and show administration command related to the targetSignificance attribute of the SIBJMSActivationSpecification entities.
	 */
	public static final String TARGET_SIGNIFICANCE_COMMAND_ARG = "targetSignificance";
	
	/**
	 * Constant String used to provide the argument name to the create, modify and show administration command related to the targetTransportChain attribute of the SIBJMSActivationSpecification entities.
	 */
	public static final String TARGET_TRANSPORT_CHAIN_COMMAND_ARG = "targetTransportChain";
	
	/**
	 * Constant String used to provide the argument name to the create, modify and show administration command related to the providerEndPoints attribute of the SIBJMSActivationSpecification entities.
	 */
	public static final String PROVIDER_ENDPOINTS_COMMAND_ARG = "providerEndPoints";
	
	/**
	 * Constant String used to provide the argument name to the create, modify and show administration command related to the shareDataSourceWithCMP attribute of the SIBJMSActivationSpecification entities.
	 */
	public static final String SHARE_DATA_SOURCE_WITH_CMP_COMMAND_ARG = "shareDataSourceWithCMP";
	
	/**
	 * Constant String used to provide the argument name to the create, modify and show administration command related to the consumerDoesNotModifyPayloadAfterGet attribute of the SIBJMSActivationSpecification entities.
	 */
	public static final String CONSUMER_DOES_NOT_MODIFY_PAYLOAD_AFTER_GET_COMMAND_ARG = "consumerDoesNotModifyPayloadAfterGet";
	
	/**
	 * Constant String used to provide the argument name to the create, modify and show administration command related to the forwarderDoesNotModifyPayloadAfterSet attribute of the SIBJMSActivationSpecification entities.
	 */
	public static final String FORWARDER_DOES_NOT_MODIFY_PAYLOAD_AFTER_SET_COMMAND_ARG = "forwarderDoesNotModifyPayloadAfterSet";
	
	/**
	 * Constant String used to provide the argument name to the create, modify and show administration command related to the alwaysActivateAllMDBs attribute of the SIBJMSActivationSpecification entities.
	 */
	public static final String ALWAYS_ACTIVATE_ALL_MDBS_COMMAND_ARG = "alwaysActivateAllMDBs";
	
	/**
	 * Constant String used to provide the argument name to the create, modify and show administration command related to the retryInterval attribute of the SIBJMSActivationSpecification entities.
	 */
	public static final String RETRY_INTERVAL_COMMAND_ARG = "retryInterval";
	
	/**
	 * Constant String used to provide the argument name to the create, modify and show administration command related to the autoStopSequentialMessageFailure attribute of the SIBJMSActivationSpecification entities.
	 */
	public static final String AUTO_STOP_SEQUENTIAL_MESSAGE_FAILURE_COMMAND_ARG = "autoStopSequentialMessageFailure";
	
	/**
	 * Constant String used to provide the argument name to the create, modify and show administration command related to the failingMessageDelay attribute of the SIBJMSActivationSpecification entities.
	 */
	public static final String FAILING_MESSAGE_DELAY_COMMAND_ARG = "failingMessageDelay";
	
	/**
	 * Written to the destinationType argument when a topic is assigned through
	 * setDestination(SIBusJMSTopic).
	 */
	public static final String DESTINATION_TOPIC_TYPE = "Topic";
	
	/**
	 * Written to the destinationType argument when a queue is assigned through
	 * setDestination(SIBusJMSQueue).
	 */
	public static final String DESTINATION_QUEUE_TYPE = "Queue";

	/* *********************Public Enumerations*********************** */
	
	public enum AcknowledgeMode{
		
		/**
		 * Each constant carries the exact string the admin commands use for this attribute.
		 * Setters send that key, and getters map the returned key back to the constant.
		 */
		AUTO_ACKNOWLEDGE			("Auto-acknowledge"),
		DUPLICATES_OK_AUTO_ACKNOWLEDGE		("Duplicates-ok auto-acknowledge");
		
		private final String adminCommandKey;
		
		private AcknowledgeMode(String adminCommandKey){
			this.adminCommandKey = adminCommandKey;
		}
		
		public String getAdminCommandKey(){
			return adminCommandKey;
		}
		
		/**
		 * Matching ignores case. An unknown key, or a null key, returns null rather than throwing,
		 * so callers must handle null.
		 */
		public static AcknowledgeMode getValueBasedOnAdminCommandKey(String adminCommandKey){
			for(AcknowledgeMode value : values()){
				if(value.getAdminCommandKey().equalsIgnoreCase(adminCommandKey)){
					return value;
				}
			}
			return null;
		}
		
	}
	
	/**
	 * Admin command keys for subscriptionDurability, converted in both directions like
	 * AcknowledgeMode.
	 */
	public enum SubscriptionDurability{
		
		DURABLE		("Durable"), 
		NON_DURABLE	("NonDurable");
		
		private final String adminCommandKey;
		
		private SubscriptionDurability(String adminCommandKey){
			this.adminCommandKey = adminCommandKey;
		}
		
		public String getAdminCommandKey(){
			return adminCommandKey;
		}
		
		/**
		 * Matching ignores case. An unrecognised or null key yields null.
		 */
		public static SubscriptionDurability getValueBasedOnAdminCommandKey(String adminCommandKey){
			for(SubscriptionDurability value : values()){
				if(value.getAdminCommandKey().equalsIgnoreCase(adminCommandKey)){
					return value;
				}
			}
			return null;
		}
		
	}
	
	/**
	 * Admin command keys for readAhead. DEFAULT is a value of its own, distinct from a null
	 * (unset) attribute.
	 */
	public enum ReadAhead{
		
		DEFAULT		("Default"),
		ENABLE		("Enable"), 
		DISABLE	("Disable");
		
		private final String adminCommandKey;
		
		private ReadAhead(String adminCommandKey){
			this.adminCommandKey = adminCommandKey;
		}
		
		public String getAdminCommandKey(){
			return adminCommandKey;
		}
		
		/**
		 * Matching ignores case. An unrecognised or null key yields null.
		 */
		public static ReadAhead getValueBasedOnAdminCommandKey(String adminCommandKey){
			for(ReadAhead value : values()){
				if(value.getAdminCommandKey().equalsIgnoreCase(adminCommandKey)){
					return value;
				}
			}
			return null;
		}
		
	}
	
	/* **********************Public Static Constants********************** */
	
	public static final TypeNameAndAttribute[] KNOWN_RESOURCE_ADAPTER_PARENTS = new TypeNameAndAttribute[]{
		new TypeNameAndAttribute(
			ManagedConfigTypes.CELL.getConfigTypeName(),
			"J2CResourceAdapter"
		),
		new TypeNameAndAttribute(
			ManagedConfigTypes.CLUSTER.getConfigTypeName(),
			"J2CResourceAdapter"
		),
		new TypeNameAndAttribute(
			ManagedConfigTypes.NODE.getConfigTypeName(),
			"J2CResourceAdapter"
		),
		new TypeNameAndAttribute(
			ManagedConfigTypes.SERVER.getConfigTypeName(),
			"J2CResourceAdapter"
		)
	};
	
	/* ******************Public Static Constants (Dummy Instance)**************** */
	
	/**
	 * Used to access generic attributes such as the type and known parents.
	 */
	public static final SIBusJMSActivationSpecification DUMMY = new SIBusJMSActivationSpecification();
	
	/* *******************Public Static Accessor Methods ****************** */
	
	public static List<SIBusJMSQueue> listAllSIBusJMSActivationSpecifications(ConfigServiceConnection cfgConn, Session session) throws WBMManagementException{
		// The list operation needs an instance to know the configuration type, so the shared DUMMY
		// instance supplies it.
		return DUMMY.listAllPersistedOfThisType(cfgConn, session);
	}
	
	public static List<SIBusJMSQueue> listAllSIBusJMSActivationSpecificationsWithJndiName(String jndiName, ConfigServiceConnection cfgConn, Session session) throws WBMManagementException{
		// Lists every activation spec, then keeps only those whose JNDI name matches. Each call
		// therefore runs the full list command.
		return ConfigObjectUtils.listAllJndiConfigResourceWithJndiName(jndiName, listAllSIBusJMSActivationSpecifications(cfgConn, session));
	}
	
	
	/* *********************Private Instance Member Variables **************** */
	
	private String jndiName = null;
	
	/**
	 * In all cached fields below, null means "not loaded yet". If the admin property itself is
	 * absent, the field stays null and every later getter call queries again.
	 */
	private SIBusJMSQueue queueDestination = null;
	
	private SIBusJMSTopic topicDestination = null;
	
	private String description = null;
	
	private AcknowledgeMode acknowledgeMode = null;
	
	private AuthenticationAlias authAlias = null;
	
	private SIBus bus = null;
	
	private SIBusMessagingEngine durableSubscriptionHome = null;
	
	private Integer maxBatchSize = null;
	
	private Integer maxConcurrency = null;
	
	private SubscriptionDurability subscriptionDurability = null;
	
	private ReadAhead readAhead = null;
	
	private Boolean shareDataSourceWithCMP = null;
	
	private Boolean alwaysActivateAllMDBs = null;
	
	private Boolean consumerDoesNotModifyPayloadAfterGet = null;
	
	private Boolean forwarderDoesNotModifyPayloadAfterSet = null;
	
	/* ********************Protected Instance Constructors************************* */
	
	private SIBusJMSActivationSpecification(){
		super();
	}
	
	/**
	 * Wraps an existing persisted configuration object under the given parent.
	 */
	protected SIBusJMSActivationSpecification(ObjectName realConfigObject, SIBusJMSActivationSpecificationParent parent){
		super(realConfigObject, parent);
	}
	
	/**
	 * Describes a new, not-yet-persisted object identified by name. It is created when persisted,
	 * using the recorded changes.
	 */
	protected SIBusJMSActivationSpecification(String name, SIBusJMSActivationSpecificationParent parent){
		super(name, parent);
	}

	/* ***********************Public Super Overrides****************************** */
	
	@Override
	public String toString() {
		// The getters called here load lazily and may run admin commands, so building this string
		// can contact the configuration service and fail.
		try{
		return "{Type=" + getClass().getName().substring(getClass().getName().lastIndexOf('.') + 1) + ", " +
		"Name=" + getName() + ", " +
		"Description=" + getDescription() + ", " +
		"TopicDestination=" + getTopicDestination() + ", " +
		"QueueDestination=" + getQueueDestination() + ", " +
		"JndiName=" + getJndiName() + ", " +
		"shareDataSourceWithCMP" + "=" + getShareDataSourceWithCMP() + ", " +
		"alwaysActivateAllMDBs" + "=" + getAlwaysActivateAllMDBs() + ", " +
		"consumerDoesNotModifyPayloadAfterGet" + "=" + getPassMessagePayloadByReferenceOnReceive() + ", " +
		"forwarderDoesNotModifyPayloadAfterSet" + "=" + getPassMessagePayloadByReferenceOnSend() + ", " +
		"Persisted=" + isPersisted() + ", " + 
		"Changed=" + isChanged() + ", " +
		"Session=" + getSession() + "}";
		}catch(WBMManagementException wbme){
			// A retrieval failure must not escape toString. It is recorded with FFDC, logged at
			// FINE with its stack, and a minimal description is returned instead.
			FFDCFilter.processException(wbme, getClass().getName(), "0003", this);
			if(logger.isLoggable(WsLevel.FINE)){
				logger.logp(WsLevel.FINE, getClass().getName(), "toString", "stack", wbme);
			}
			// This fallback uses only values that need no admin command: the type, the error, the
			// wrapped object and the session.
			return "{Type=" + getClass().getName().substring(getClass().getName().lastIndexOf('.') + 1) + ", " +
			"ERROR DURING RETREIVAL=" + wbme + ", " +
			"RealObject=" + getRealConfigObject() + ", " +
			"Session=" + getSession() + "}";
		}
	}
	
	/* **************************Public Super Implementations***************************** */
	
	@SuppressWarnings("unchecked")
	@Override
	protected ObjectName createNewPersistedObject()
			throws WBMManagementException {
		// Creates the activation spec under the parent's real configuration object and returns the
		// new ObjectName.
		logger.entering(getClass().getName(), "createNewPersistedObject");
		
		Map opts = new HashMap();
		
		// The create command's options are exactly the attributes recorded so far through the
		// setters. Anything set without changedAttribute is not sent.
		opts.putAll(getChanges());
		
		ObjectName ret = getCfgConn().executeAdminCommand(getSession(), COMMAND_SI_BUS_JMS_ACTIVATION_SPEC_CREATE, ObjectName.class, opts, getParent().getRealConfigObject());
		
		logger.exiting(getClass().getName(), "createNewPersistedObject", ret);
		return ret;
	}

	/**
	 * Runs the list command against the parent and registers each returned ObjectName through the
	 * factory, which reuses an existing wrapper if present.
	 */
	@Override
	protected void loadPersistedObjectsIntoCache(
			SIBusJMSActivationSpecificationParent parent)
			throws WBMManagementException {
		for(ObjectName objName : parent.getCfgConn().executeAdminCommand(parent.getSession(), COMMAND_SI_BUS_JMS_ACTIVATION_SPEC_LIST, ObjectName[].class, null, parent.getRealConfigObject())){
			ConfigObjectFactory.INSTANCE.getOrCreateCfgObj(objName, parent);
		}
	}

	@Override
	protected void removeAdminCommandManagedPersistedConfigObject()
			throws WBMManagementException {
		// The delete command targets this object's own ObjectName; its result is ignored.
		getCfgConn().executeAdminCommand(getSession(), COMMAND_SI_BUS_JMS_ACTIVATION_SPEC_DELETE, Object.class, null, getRealConfigObject());

	}

	@Override
	protected void updateExistingPersistedObject()
			throws WBMManagementException {
		throw new UnsupportedOperationException("updateExistingPersistedObject has not been overridden as required!");
		
	}
	
	/* ********************Public Instance Load Methods***************************** */
	
	@Override
	public String getJndiName() throws WBMManagementException{
		// Loaded once from the show results, then served from the cache until setJndiName replaces
		// it.
		if(jndiName == null){
			jndiName = getStringAdminTaskProperty(JNDI_NAME_COMMAND_ARG);
		}
		return jndiName;
	}
	
	/**
	 * This method attempts to get the Destiation of this Activation Spec. The 
	 * destinationJndiName is provided in the show command for the SIBJMSActivationSpecification
	 * and must convert this into a JMS Queue. All JMS queues with that JNDI name
	 * are checked, preferring the one in the same scope as this activation spec.
	 * @return The SIBusJMSQueue that corresponds to this activation spec
	 * @throws WBMManagementException
	 */
	@Deprecated
	public SIBusJMSQueue getDestination() throws WBMManagementException{
		// Same lookup as getQueueDestination; both share the queueDestination cache.
		if(queueDestination == null && getBus() != null) {
			String destinationJndiName = getStringAdminTaskProperty(DESTINATION_JNDI_NAME_COMMAND_ARG);
			if(destinationJndiName != null){
				for(SIBusJMSQueue queue : SIBusJMSQueue.listAllSIBusJMSQueuesWithJndiName(destinationJndiName, getCfgConn(), getSession())){
					queueDestination = queue;
					if(queue.getScope().equals(getScope())){
						break;
					}
				}
			}
		}
		return queueDestination;
	}
	
	/**
	 * Resolution needs a bus; with no bus name configured this returns null. Of all queues
	 * carrying the destination JNDI name, one in the same scope as this spec is preferred. If none
	 * shares the scope, the last queue listed is kept.
	 */
	public SIBusJMSQueue getQueueDestination() throws WBMManagementException{
		if(queueDestination == null && getBus() != null) {
			String destinationJndiName = getStringAdminTaskProperty(DESTINATION_JNDI_NAME_COMMAND_ARG);
			if(destinationJndiName != null){
				for(SIBusJMSQueue queue : SIBusJMSQueue.listAllSIBusJMSQueuesWithJndiName(destinationJndiName, getCfgConn(), getSession())){
					queueDestination = queue;
					if(queue.getScope().equals(getScope())){
						break;
					}
				}
			}
		}
		return queueDestination;
	}
	
	/**
	 * Same resolution rule as for queues, applied to topics. Both getters read the same
	 * destinationJndiName, so either may return a match regardless of the destination type.
	 */
	public SIBusJMSTopic getTopicDestination() throws WBMManagementException{
		if(topicDestination == null && getBus() != null) {
			String destinationJndiName = getStringAdminTaskProperty(DESTINATION_JNDI_NAME_COMMAND_ARG);
			if(destinationJndiName != null){
				for(SIBusJMSTopic topic : SIBusJMSTopic.listAllSIBusJMSTopicsWithJndiName(destinationJndiName, getCfgConn(), getSession())){
					topicDestination = topic;
					if(topic.getScope().equals(getScope())){
						break;
					}
				}
			}
		}
		return topicDestination;
	}
	
	public String getName() throws WBMManagementException{
		// The name is the unique attribute that identifies this object among its siblings.
		return getUniqueAttributeValue();
	}
	
	public String getDescription() throws WBMManagementException{
		if(description == null){
			description = getStringAdminTaskProperty(DESCRIPTION_COMMAND_ARG);
		}
		return description;
	}
	
	/**
	 * A key that matches no AcknowledgeMode leaves the cache null, so it is looked up again on the
	 * next call.
	 */
	public AcknowledgeMode getAcknowledgeMode() throws WBMManagementException{
		if(acknowledgeMode == null){
			String adminCommandValue = getStringAdminTaskProperty(ACKNOWLEDGE_MODE_COMMAND_ARG);
			if(adminCommandValue != null){
				acknowledgeMode = AcknowledgeMode.getValueBasedOnAdminCommandKey(adminCommandValue);
			}
		}
		return acknowledgeMode;
	}
	
	public AuthenticationAlias getAuthAlias() throws WBMManagementException{
		if(authAlias == null){
			authAlias = AuthenticationAlias.getAuthenticationAlias(getStringAdminTaskProperty(AUTH_ALIAS_COMMAND_ARG), getCfgConn(), getSession());
		}
		return authAlias;
	}
	
	/**
	 * The bus is resolved by name from the cell. A null result from the lookup is not cached, so
	 * the next call repeats it.
	 */
	public SIBus getBus() throws WBMManagementException{
		if(bus == null){
			String busName = getStringAdminTaskProperty(BUS_NAME_COMMAND_ARG);
			if(busName != null){
				bus = Cell.getCell(getCfgConn(), getSession()).getSIBus(busName);
			}
		}
		return bus;
	}
	
	/**
	 * The property holds a messaging engine name. Bus members are searched in list order, and the
	 * first member that has an engine of that name wins. Without a bus, this stays null.
	 */
	public SIBusMessagingEngine getDurableSubscriptionHome() throws WBMManagementException{
		if(durableSubscriptionHome == null){
			String durableSubscriptionName = getStringAdminTaskProperty(DURABLE_SUBSCRIPTION_HOME_COMMAND_ARG);
			if(durableSubscriptionName != null){
				SIBus bus = getBus();
				if(bus != null){
					for(SIBusMember member : bus.listAllSIBusMembers()){
						if(member.getSIBusMessagingEngine(durableSubscriptionName) != null){
							durableSubscriptionHome = member.getSIBusMessagingEngine(durableSubscriptionName);
							break;
						}
					}
				}
			}
		}
		return durableSubscriptionHome;
	}
	
	/**
	 * Integer properties stay null when unset; callers must not unbox without checking.
	 */
	public Integer getMaxBatchSize() throws WBMManagementException{
		if(maxBatchSize == null){
			maxBatchSize = getIntegerAdminTaskProperty(MAX_BATCH_SIZE_COMMAND_ARG);
		}
		return maxBatchSize;
	}
	
	public Integer getMaxConcurrency() throws WBMManagementException{
		if(maxConcurrency == null){
			maxConcurrency = getIntegerAdminTaskProperty(MAX_CONCURRENCY_COMMAND_ARG);
		}
		return maxConcurrency;
	}
	
	/**
	 * A key that matches no SubscriptionDurability leaves the cache null and is looked up again on
	 * the next call.
	 */
	public SIBusJMSActivationSpecification.SubscriptionDurability getSubscriptionDurability() throws WBMManagementException{
		if(subscriptionDurability == null){
			String adminCommandValue = getStringAdminTaskProperty(SUBSCRIPTION_DURABILITY_COMMAND_ARG);
			if(adminCommandValue != null){
				subscriptionDurability = SubscriptionDurability.getValueBasedOnAdminCommandKey(adminCommandValue);
			}
		}
		return subscriptionDurability;
	}
	
	/**
	 * A key that matches no ReadAhead leaves the cache null and is looked up again on the next
	 * call.
	 */
	public SIBusJMSActivationSpecification.ReadAhead getReadAhead() throws WBMManagementException{
		if(readAhead == null){
			String adminCommandValue = getStringAdminTaskProperty(READ_AHEAD_COMMAND_ARG);
			if(adminCommandValue != null){
				readAhead = ReadAhead.getValueBasedOnAdminCommandKey(adminCommandValue);
			}
		}
		return readAhead;
	}
	
	public Boolean getShareDataSourceWithCMP() throws WBMManagementException{
		if(shareDataSourceWithCMP == null){
			shareDataSourceWithCMP = getBooleanAdminTaskProperty(SHARE_DATA_SOURCE_WITH_CMP_COMMAND_ARG);
		}
		return shareDataSourceWithCMP;
	}
	
	public Boolean getAlwaysActivateAllMDBs() throws WBMManagementException{
		if(alwaysActivateAllMDBs == null){
			alwaysActivateAllMDBs = getBooleanAdminTaskProperty(ALWAYS_ACTIVATE_ALL_MDBS_COMMAND_ARG);
		}
		return alwaysActivateAllMDBs;
	}
	
	/**
	 * This property is stored as a string, not a boolean. Boolean.parseBoolean turns anything
	 * other than "true" (any case) into false, for example "yes" becomes false.
	 */
	public Boolean getPassMessagePayloadByReferenceOnSend() throws WBMManagementException{
		if(forwarderDoesNotModifyPayloadAfterSet == null){
			String adminCommandValue = getStringAdminTaskProperty(FORWARDER_DOES_NOT_MODIFY_PAYLOAD_AFTER_SET_COMMAND_ARG);
			if(adminCommandValue != null){
				forwarderDoesNotModifyPayloadAfterSet = Boolean.parseBoolean(adminCommandValue);
			}
		}
		return forwarderDoesNotModifyPayloadAfterSet;
	}
	
	/**
	 * Stored as a string like the send-side flag. Only "true", in any case, reads back as true.
	 */
	public Boolean getPassMessagePayloadByReferenceOnReceive() throws WBMManagementException{
		if(consumerDoesNotModifyPayloadAfterGet == null){
			String adminCommandValue = getStringAdminTaskProperty(CONSUMER_DOES_NOT_MODIFY_PAYLOAD_AFTER_GET_COMMAND_ARG);
			if(adminCommandValue != null){
				consumerDoesNotModifyPayloadAfterGet = Boolean.parseBoolean(adminCommandValue);
			}
		}
		return consumerDoesNotModifyPayloadAfterGet;
	}
	
	/* ********************Public Instance Set Methods - Remember to update the Changed Attributes ************************** */
	
	public void setJndiName(String jndiName){
		// Every setter records the change before updating the cache. The recorded changes are what
		// createNewPersistedObject sends.
		changedAttribute(JNDI_NAME_COMMAND_ARG, jndiName);
		this.jndiName = jndiName;
	}
	
	/**
	 * This sets the SIBJMSQueue related to this SIBJMSActivationSpec
	 * @param destination the SIBJMSQueue to update
	 * @throws WBMManagementException
	 */
	public void setDestination(SIBusJMSQueue destination) throws WBMManagementException{
		// A null destination clears only the JNDI name; a destinationType recorded earlier stays
		// among the changes. The destination type is recorded before the JNDI name, and the
		// queue's JNDI name is read now, so it must be loadable at this point.
		if(destination == null){
			changedAttribute(DESTINATION_JNDI_NAME_COMMAND_ARG, null);
		}else{
			changedAttribute(DESTINATION_TYPE_COMMAND_ARG, DESTINATION_QUEUE_TYPE);
			changedAttribute(DESTINATION_JNDI_NAME_COMMAND_ARG, destination.getJndiName());
		}
		queueDestination = destination;
	}
	
	/**
	 * Same rules as the queue variant, with destinationType set to Topic. The cached
	 * queueDestination is left as it is.
	 */
	public void setDestination(SIBusJMSTopic destination) throws WBMManagementException{
		if(destination == null){
			changedAttribute(DESTINATION_JNDI_NAME_COMMAND_ARG, null);
		}else{
			changedAttribute(DESTINATION_TYPE_COMMAND_ARG, DESTINATION_TOPIC_TYPE);
			changedAttribute(DESTINATION_JNDI_NAME_COMMAND_ARG, destination.getJndiName());
		}
		topicDestination = destination;
	}
	
	public void setDescription(String description){
		changedAttribute(DESCRIPTION_COMMAND_ARG, description);
		this.description = description;
	}
	
	/**
	 * The enum's admin command key is recorded rather than the constant's name, for example
	 * AUTO_ACKNOWLEDGE is sent as "Auto-acknowledge".
	 */
	public void setAcknowledgeMode(AcknowledgeMode value){
		if(value == null){
			changedAttribute(ACKNOWLEDGE_MODE_COMMAND_ARG, null);
		}else{
			changedAttribute(ACKNOWLEDGE_MODE_COMMAND_ARG, value.getAdminCommandKey());
		}
		acknowledgeMode = value;
	}
	
	/**
	 * Only the alias string is recorded, so the alias object must be able to report it when this
	 * is called.
	 */
	public void setAuthAlias(AuthenticationAlias authAlias) throws WBMManagementException{
		if(authAlias == null){
			changedAttribute(AUTH_ALIAS_COMMAND_ARG, null);
		}else{
			changedAttribute(AUTH_ALIAS_COMMAND_ARG, authAlias.getAlias());
		}
		this.authAlias = authAlias;
	}
	
	/**
	 * The bus is recorded by name, because the commands take busName rather than an object.
	 */
	public void setBus(SIBus bus) throws WBMManagementException{
		if(bus == null){
			changedAttribute(BUS_NAME_COMMAND_ARG, null);
		}else{
			changedAttribute(BUS_NAME_COMMAND_ARG, bus.getName());
		}
		this.bus = bus;
	}
	
	public void setDurableSubscriptionHome(SIBusMessagingEngine durableSubscriptionHome){
		this.durableSubscriptionHome = durableSubscriptionHome;
	}
	
	/**
	 * Null is recorded as a change too, clearing the value among the pending options.
	 */
	public void setMaxBatchSize(Integer maxBatchSize){
		changedAttribute(MAX_BATCH_SIZE_COMMAND_ARG, maxBatchSize);
		this.maxBatchSize = maxBatchSize;
	}
	
	public void setMaxConcurrency(Integer maxConcurrency){
		changedAttribute(MAX_CONCURRENCY_COMMAND_ARG, maxConcurrency);
		this.maxConcurrency = maxConcurrency;
	}
	
	/**
	 * The admin key is recorded, for example NON_DURABLE becomes "NonDurable".
	 */
	public void setSubscriptionDurability(SubscriptionDurability durability){
		if(durability == null){
			changedAttribute(SUBSCRIPTION_DURABILITY_COMMAND_ARG, null);
		}else{
			changedAttribute(SUBSCRIPTION_DURABILITY_COMMAND_ARG, durability.getAdminCommandKey());
		}
		subscriptionDurability = durability;
	}
	
	/**
	 * The admin key is recorded, for example DISABLE becomes "Disable".
	 */
	public void setReadAhead(ReadAhead readAhead){
		if(readAhead == null){
			changedAttribute(READ_AHEAD_COMMAND_ARG, null);
		}else{
			changedAttribute(READ_AHEAD_COMMAND_ARG, readAhead.getAdminCommandKey());
		}
		this.readAhead = readAhead;
	}
	
	/**
	 * Recorded as a Boolean object, unlike the payload flags below, which are recorded as strings.
	 */
	public void setShareDataSourceWithCMP(Boolean shareDataSourceWithCMP){
		changedAttribute(SHARE_DATA_SOURCE_WITH_CMP_COMMAND_ARG, shareDataSourceWithCMP);
		this.shareDataSourceWithCMP = shareDataSourceWithCMP;
	}
	
	public void setAlwaysActivateAllMDBs(Boolean newValue){
		changedAttribute(ALWAYS_ACTIVATE_ALL_MDBS_COMMAND_ARG, newValue);
		alwaysActivateAllMDBs = newValue;
	}
	
	/**
	 * Recorded as the string "true" or "false", the form the matching getter parses back. Null is
	 * recorded as a change as well.
	 */
	public void setPassMessagePayloadByReferenceOnSend(Boolean newValue) {
		changedAttribute(FORWARDER_DOES_NOT_MODIFY_PAYLOAD_AFTER_SET_COMMAND_ARG, newValue == null ? null : String.valueOf(newValue));
		forwarderDoesNotModifyPayloadAfterSet = newValue;
	}
	
	/**
	 * Recorded as the string "true" or "false", the form the matching getter parses back.
	 */
	public void setPassMessagePayloadByReferenceOnReceive(Boolean newValue) {
		changedAttribute(CONSUMER_DOES_NOT_MODIFY_PAYLOAD_AFTER_GET_COMMAND_ARG, newValue == null ? null : String.valueOf(newValue));
		consumerDoesNotModifyPayloadAfterGet = newValue;
	}
	
	/* ********************Abstract Super Implementations************************* */
	
	@Override
	protected Hashtable<Object, Object> getAdminTaskShowResults() throws WBMManagementException{
		// The show command's result table is the source every lazy getter reads its properties
		// from.
		return getCfgConn().executeAdminCommand(
				getSession(), 
				COMMAND_SI_BUS_JMS_ACTIVATION_SPEC_SHOW, 
				Hashtable.class, 
				null, 
				getRealConfigObject()
		);
	}

	@Override
	public ObjectName getParentObjectName(ObjectName realConfigObject,
			ConfigServiceConnection cfgConn, Session session)
			throws WBMManagementException {
		// Resolves the "parent" attribute, then matches it against the resource adapter parents
		// allowed at cell, cluster, node and server scope.
		return ConfigObjectUtils.locateParentBasedOnParentType(
				getParentObjectNameHelper(realConfigObject, "parent", cfgConn, session), 
				KNOWN_RESOURCE_ADAPTER_PARENTS,
				cfgConn, 
				session
		);
	}
	
	/* ********************Public Instanced Derived Methods ******************** */
	
	/**
	 * This helper method obtains the fully qualified JNDI for the critical JNDI name
	 * property that this entity contains.
	 * 
	 * @return The String containing the fully qualified JNDI name.
	 * @throws WBMManagementException
	 */
	@Override
	public String getFullyQualifiedJndiName () throws WBMManagementException{
		// Scope prefix, a slash, then the JNDI name. For example, prefix "P" and name "jms/specA"
		// give "P/jms/specA". A null JNDI name is appended as the text "null".
		StringBuilder sb = new StringBuilder(getScope().getFullyQualifiedJndiPrefix()).append('/').append(getJndiName());
		return sb.toString();
	}
	
	@Override
	public ManagedConfigTypes getType() {
		return ManagedConfigTypes.SI_BUS_JMS_ACTIVATION_SPECIFICATION;
	}
	
	

}
