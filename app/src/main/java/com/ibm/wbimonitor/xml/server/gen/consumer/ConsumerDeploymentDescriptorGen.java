/*
 * Builds the consumer's EJB deployment descriptor inside the model EJB project. generateEJBJAR
 * opens the project's EJB jar model, adds three stateless session beans with container-managed
 * transactions, saves the model and then releases it. The bootstrap bean has a local reference
 * linked by name to the initializer, and the initializer has one linked to the failed event
 * helper, so each link string must match the target bean's setName value. All three beans add
 * method elements to jar-wide method transactions fetched from DeploymentDescriptorUtils. Only
 * generateEJBJAR is public, and it is the only caller of the create methods, which need the jar it
 * opens.
 */
package com.ibm.wbimonitor.xml.server.gen.consumer;

import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ext.impl.DeploymentDescriptorUtils;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jst.j2ee.common.CommonFactory;
import org.eclipse.jst.j2ee.common.EJBLocalRef;
import org.eclipse.jst.j2ee.common.EjbRefType;
import org.eclipse.jst.j2ee.common.ResAuthTypeBase;
import org.eclipse.jst.j2ee.common.ResSharingScopeType;
import org.eclipse.jst.j2ee.common.ResourceEnvRef;
import org.eclipse.jst.j2ee.common.ResourceRef;
import org.eclipse.jst.j2ee.ejb.EJBJar;
import org.eclipse.jst.j2ee.ejb.EjbFactory;
import org.eclipse.jst.j2ee.ejb.MethodElement;
import org.eclipse.jst.j2ee.ejb.MethodElementKind;
import org.eclipse.jst.j2ee.ejb.MethodTransaction;
import org.eclipse.jst.j2ee.ejb.Session;
import org.eclipse.jst.j2ee.ejb.SessionType;
import org.eclipse.jst.j2ee.ejb.TransactionType;
import org.eclipse.jst.j2ee.ejb.componentcore.util.EJBArtifactEdit;
import org.eclipse.wst.common.internal.emf.resource.RendererFactory;

/**
 * This class does the work of generating the moderator's deployment descriptor.
 */
public class ConsumerDeploymentDescriptorGen {

	public static final String COPYRIGHT = "Copyright Example Corp 2007, 2010."; //$NON-NLS-1$

	private final static Logger logger = Logger.getLogger(ConsumerDeploymentDescriptorGen.class.getName());

	/**
	 * Project whose EJB jar generateEJBJAR edits; the constructor takes it from the context's
	 * model EJB project.
	 */
	private IProject ejbProject = null;

	/**
	 * Set from the same context call as ejbProject, so both fields hold the same project.
	 */
	private IProject modelLogicEJBProject = null;

	/**
	 * Shared EMF factory singleton used to create sessions and method elements.
	 */
	private EjbFactory ejbFactory = null;

	/**
	 * Shared EMF factory singleton used to create EJB local refs, resource refs and resource
	 * environment refs.
	 */
	private CommonFactory commonFactory = null;

	/**
	 * Only stores the factories and projects; no descriptor is read or written until
	 * generateEJBJAR runs.
	 */
	public ConsumerDeploymentDescriptorGen(IServerGeneratorContext context) {
		logger
				.logp(Level.FINER, this.getClass().getName(),
						"ConsumerDeploymentDescriptorGen(IProject ejbProject)", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
		ejbFactory = EjbFactory.eINSTANCE;
		commonFactory = CommonFactory.eINSTANCE;
		ejbProject = context.getModelEJBProject();
		modelLogicEJBProject = context.getModelEJBProject();
	}

	/**
	 * Adds the bootstrap, initializer and failed event helper beans to the project's ejb-jar and
	 * saves it, in that order. Validation of the default renderer factory is switched off for the
	 * whole edit and switched back on in the finally block, but only if it was on at entry. The
	 * finally block also disposes the artifact edit, so a failure in any create step still
	 * releases the model and restores validation before the IOException or runtime exception
	 * propagates.
	 */
	public void generateEJBJAR() throws IOException {
		logger.logp(Level.FINER, this.getClass().getName(),
				"generateEJBJAR()", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$

		// Turn off XML validation
		boolean initialValidation = RendererFactory.getDefaultRendererFactory()
				.isValidating();
		// Remembers the starting state so that the finally block re-enables validation only when
		// this method was the one that disabled it.
		if (initialValidation)
			RendererFactory.getDefaultRendererFactory().setValidating(false);

		// Get the EJBJar
		EJBArtifactEdit ejbEdit = null;
		try {
			logger.logp(Level.FINEST, this.getClass().getName(),
					"generateEJBJAR()", "Creating EJBArtifactEdit"); //$NON-NLS-1$ //$NON-NLS-2$
			// The false flag asks for an editable model rather than a read-only one, which the
			// save call below needs.
			ejbEdit = new EJBArtifactEdit(ejbProject, false);
			logger.logp(Level.FINEST, this.getClass().getName(),
					"generateEJBJAR()", "Getting EJBJar"); //$NON-NLS-1$ //$NON-NLS-2$
			EJBJar ejbJar = ejbEdit.getEJBJar();

			// Create the startup bean
			createBootstrapBean(ejbJar);

			// Create the initialization/registration bean for the moderator
			createInitializerBean(ejbJar);

			// Create the handler/creator of failed events and a convenience for
			// the Initializer bean
			createFailedEventHelperBean(ejbJar);

			// A null progress monitor is passed, so the save reports no progress.
			ejbEdit.save(null);
			logger.logp(Level.FINER, this.getClass().getName(),
					"generateEJBJAR()", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
		} finally {
			// Dispose the artifact edit to free up resources.
			if (ejbEdit != null) {
				// Runs even when getEJBJar, a create step or save throws, so the edit model is
				// never left open.
				ejbEdit.dispose();
			}
			// Restore XML validation
			if (initialValidation)
				RendererFactory.getDefaultRendererFactory().setValidating(true);
		}
	}
	
	/**
	 * Defines the startup session bean, whose home and remote interfaces are the application
	 * startup service types. It links to the initializer through a local EJB reference and puts
	 * its start method in the jar's NotSupported method transaction. The link value "Initializer"
	 * must match the name that createInitializerBean gives its bean.
	 */
	private void createBootstrapBean(EJBJar ejbJar) {
		logger.logp(Level.FINER, this.getClass().getName(),
				"createBootstrapBean()", "Entry: Creating bootstrapBean session"); //$NON-NLS-1$ //$NON-NLS-2$
		Session bootstrapBean = this.ejbFactory.createSession();

		logger.logp(Level.FINEST, this.getClass().getName(),
				"createBootstrapBean()", "Setting bootstrapBean properties"); //$NON-NLS-1$ //$NON-NLS-2$
		// Attaching the session to the jar is what places it in the descriptor that generateEJBJAR
		// saves.
		bootstrapBean.setEjbJar(ejbJar);
		DeploymentDescriptorUtils.setID(bootstrapBean);
		bootstrapBean
				.setDescription("StartupBean to connect to the HA Manager and register a callback."); //$NON-NLS-1$
		bootstrapBean.setDisplayName("ModeratorStartupBean"); //$NON-NLS-1$
		bootstrapBean
				.setEjbClassName("com.ibm.wbimonitor.server.moderator.ModeratorStartupBean"); //$NON-NLS-1$
		bootstrapBean
				.setHomeInterfaceName("com.ibm.websphere.startupservice.AppStartUpHome"); //$NON-NLS-1$
		bootstrapBean.setName("ConsumerBootstrap"); //$NON-NLS-1$
		bootstrapBean
				.setRemoteInterfaceName("com.ibm.websphere.startupservice.AppStartUp"); //$NON-NLS-1$
		bootstrapBean.setSessionType(SessionType.STATELESS_LITERAL);
		bootstrapBean.setTransactionType(TransactionType.CONTAINER_LITERAL);

		// Add the reference to the initializer
		EJBLocalRef initializerReference = commonFactory.createEJBLocalRef();
		// The reference is added to the bean's live local-ref list, so it is saved with the bean.
		EList bbERL = bootstrapBean.getEjbLocalRefs();
		bbERL.add(initializerReference);
		DeploymentDescriptorUtils.setID(initializerReference);
		initializerReference.setDescription("Ref to the Initializer."); //$NON-NLS-1$
		// Resolves by bean name within the jar, so it relies on createInitializerBean naming its
		// session "Initializer".
		initializerReference.setLink("Initializer"); //$NON-NLS-1$
		initializerReference
				.setLocal("com.ibm.wbimonitor.server.moderator.InitializationLocalInterface"); //$NON-NLS-1$
		initializerReference
				.setLocalHome("com.ibm.wbimonitor.server.moderator.InitializationLocalHome"); //$NON-NLS-1$
		initializerReference.setName("ejb/Initializer"); //$NON-NLS-1$
		initializerReference.setType(EjbRefType.SESSION_LITERAL);

		logger.logp(Level.FINEST, this.getClass().getName(),
				"createBootstrapBean()", "Setting the assembly descriptor"); //$NON-NLS-1$ //$NON-NLS-2$
		// The method element has no interface type set, so it names start on the bean without
		// choosing between home and remote interfaces.
		MethodElement methodElement = this.ejbFactory.createMethodElement();
		methodElement.setEnterpriseBean(bootstrapBean);
		methodElement.setName("start"); //$NON-NLS-1$
		// The same NotSupported transaction returned here is also extended by
		// createInitializerBean and createFailedEventHelperBean, so all their method elements
		// share one entry.
		MethodTransaction callbackTx = DeploymentDescriptorUtils
				.getOrCreateNotSupportedMethodTransaction(ejbJar);
		callbackTx.getMethodElements().add(methodElement);
		logger.logp(Level.FINER, this.getClass().getName(),
				"createBootstrapBean()", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/**
	 * Defines the initializer session bean, which exposes local interfaces only. It declares seven
	 * work manager references, two shareable container-authenticated JDBC data source references,
	 * seven resource environment references (a notification helper factory, the event factory, the
	 * emitter factory, and four JMS queues and queue connection factories), and a local link to
	 * the failed event helper. Its initializeResources method joins the jar's NotSupported method
	 * transaction.
	 */
	private void createInitializerBean(EJBJar ejbJar) {
		logger.logp(Level.FINER, this.getClass().getName(),
				"createInitializerBean()", "Entry: Creating bootstrapBean session"); //$NON-NLS-1$ //$NON-NLS-2$
		Session initializerBean = this.ejbFactory.createSession();

		logger.logp(Level.FINEST, this.getClass().getName(),
				"createInitializerBean()", "Setting bootstrapBean properties"); //$NON-NLS-1$ //$NON-NLS-2$
		initializerBean.setEjbJar(ejbJar);
		DeploymentDescriptorUtils.setID(initializerBean);
		initializerBean.setDescription("Sets up resources.");//$NON-NLS-1$
		initializerBean.setDisplayName("InitializerBean");//$NON-NLS-1$
		initializerBean
				.setEjbClassName("com.ibm.wbimonitor.server.moderator.InitializationBean");//$NON-NLS-1$
		initializerBean
				.setLocalHomeInterfaceName("com.ibm.wbimonitor.server.moderator.InitializationLocalHome");//$NON-NLS-1$
		initializerBean.setName("Initializer");//$NON-NLS-1$
		initializerBean
				.setLocalInterfaceName("com.ibm.wbimonitor.server.moderator.InitializationLocalInterface");//$NON-NLS-1$
		initializerBean.setSessionType(SessionType.STATELESS_LITERAL);
		initializerBean.setTransactionType(TransactionType.CONTAINER_LITERAL);

		logger.logp(Level.FINEST, this.getClass().getName(),
				"createInitializerBean()", "Setting WM references");//$NON-NLS-1$ //$NON-NLS-2$
		// Each call adds one work manager reference under the given JNDI name with the given
		// description; there are seven in total.
		DeploymentDescriptorUtils.addWorkManager(initializerBean,
				"wm/ConsumptionWM",//$NON-NLS-1$
				"WorkManager for the event consumption threads.");//$NON-NLS-1$
		DeploymentDescriptorUtils.addWorkManager(initializerBean,
				"wm/EventDeserializerWM",//$NON-NLS-1$
				"WorkManager for the event deserialization threads.");//$NON-NLS-1$
		DeploymentDescriptorUtils.addWorkManager(initializerBean,
				"wm/FragmentInsertionWM",//$NON-NLS-1$
				"WorkManager for the fragment insertion threads.");//$NON-NLS-1$
		DeploymentDescriptorUtils.addWorkManager(initializerBean,
				"wm/FragmentReadinessWM",//$NON-NLS-1$
				"WorkManager for the fragment readiness threads.");//$NON-NLS-1$
		DeploymentDescriptorUtils.addWorkManager(initializerBean,
				"wm/FragmentProcessorWM",//$NON-NLS-1$
				"WorkManager for the fragment processing threads.");//$NON-NLS-1$
		DeploymentDescriptorUtils.addWorkManager(initializerBean,
				"wm/DerbyFragmentProcessorWM",//$NON-NLS-1$
				"WorkManager for the fragment processing threads on Derby.");//$NON-NLS-1$
		DeploymentDescriptorUtils.addWorkManager(initializerBean,
				"wm/TimeBasedTriggersWM",//$NON-NLS-1$
				"WorkManager for time based trigger threads.");//$NON-NLS-1$
		
		// Add the reference to the moderator's DB
		ResourceRef moderatorResourceRef = commonFactory.createResourceRef();
		// Both data source references go into the same resource-ref list. Container auth means the
		// container, not the bean code, supplies the credentials.
		EList rrl = initializerBean.getResourceRefs();
		rrl.add(moderatorResourceRef);
		DeploymentDescriptorUtils.setID(moderatorResourceRef);
		moderatorResourceRef.setAuth(ResAuthTypeBase.CONTAINER_LITERAL);
		moderatorResourceRef.setDescription("Datasource for the moderator.");//$NON-NLS-1$
		moderatorResourceRef.setName("jdbc/ModeratorDatabase");//$NON-NLS-1$
		moderatorResourceRef
				.setResSharingScope(ResSharingScopeType.SHAREABLE_LITERAL);
		moderatorResourceRef.setType("javax.sql.DataSource");//$NON-NLS-1$
		
		// Add the reference to the routing
		ResourceRef routingResourceRef = commonFactory.createResourceRef();
		// Re-fetching returns the same bean's list, so this reference is appended after the
		// moderator database reference and does not replace it.
		rrl = initializerBean.getResourceRefs();
		rrl.add(routingResourceRef);
		DeploymentDescriptorUtils.setID(routingResourceRef);
		routingResourceRef.setAuth(ResAuthTypeBase.CONTAINER_LITERAL);
		routingResourceRef.setDescription("Datasource for the routing.");//$NON-NLS-1$
		routingResourceRef.setName("jdbc/RoutingDatabase");//$NON-NLS-1$
		routingResourceRef.setResSharingScope(ResSharingScopeType.SHAREABLE_LITERAL);
		routingResourceRef.setType("javax.sql.DataSource");//$NON-NLS-1$

		logger.logp(Level.FINEST, this.getClass().getName(),
				"createInitializerBean()", "Setting notification helper");//$NON-NLS-1$ //$NON-NLS-2$
		ResourceEnvRef notificationHelperReference = commonFactory
				.createResourceEnvRef();
		EList rel = initializerBean.getResourceEnvRefs();
		rel.add(notificationHelperReference);
		DeploymentDescriptorUtils.setID(notificationHelperReference);
		notificationHelperReference.setDescription("CEI Notification Helper");//$NON-NLS-1$
		notificationHelperReference.setName("cei/NotificationHelper");//$NON-NLS-1$
		notificationHelperReference
				.setTypeName("com.ibm.events.notification.NotificationHelperFactory");//$NON-NLS-1$
		
		// Add the event factory and emitter factory references
		ResourceEnvRef eventReferec = DeploymentDescriptorUtils.getEventFactoryEnvRef();
		EList reeRefs = initializerBean.getResourceEnvRefs();
		reeRefs.add(eventReferec);
		DeploymentDescriptorUtils.setID(eventReferec);
		
		ResourceEnvRef emitterReference = DeploymentDescriptorUtils.getEmitterFactoryEnvRef();
		reeRefs = initializerBean.getResourceEnvRefs();
		reeRefs.add(emitterReference);
		DeploymentDescriptorUtils.setID(emitterReference);

		logger.logp(Level.FINEST, this.getClass().getName(),
				"createInitializerBean()", "Setting queue.");//$NON-NLS-1$ //$NON-NLS-2$
		ResourceEnvRef queueNotificationHelperReference = commonFactory
				.createResourceEnvRef();
		rel = initializerBean.getResourceEnvRefs();
		rel.add(queueNotificationHelperReference);
		DeploymentDescriptorUtils.setID(queueNotificationHelperReference);
		queueNotificationHelperReference.setDescription("Model JMS Queue");//$NON-NLS-1$
		queueNotificationHelperReference.setName("jms/MonitorQueue");//$NON-NLS-1$
		queueNotificationHelperReference.setTypeName("javax.jms.Queue");//$NON-NLS-1$
		logger.logp(Level.FINEST, this.getClass().getName(),
				"createInitializerBean()", "Setting queue factory");//$NON-NLS-1$ //$NON-NLS-2$
		// The variable is reassigned to a new reference each time, so every earlier reference
		// stays in the list. Four distinct JMS entries are added: two queues and two queue
		// connection factories.
		queueNotificationHelperReference = commonFactory
				.createResourceEnvRef();
		rel = initializerBean.getResourceEnvRefs();
		rel.add(queueNotificationHelperReference);
		DeploymentDescriptorUtils.setID(queueNotificationHelperReference);
		queueNotificationHelperReference
				.setDescription("Model JMS Queue Factory");//$NON-NLS-1$
		queueNotificationHelperReference
				.setName("jms/MonitorQueueConnectionFactory");//$NON-NLS-1$
		queueNotificationHelperReference
				.setTypeName("javax.jms.QueueConnectionFactory");//$NON-NLS-1$
		logger.logp(Level.FINEST, this.getClass().getName(),
				"createInitializerBean()", "Setting event resubmission queue.");//$NON-NLS-1$ //$NON-NLS-2$
		queueNotificationHelperReference = commonFactory
				.createResourceEnvRef();
		rel = initializerBean.getResourceEnvRefs();
		rel.add(queueNotificationHelperReference);
		DeploymentDescriptorUtils.setID(queueNotificationHelperReference);
		queueNotificationHelperReference
				.setDescription("Model Event Resubmission JMS Queue");//$NON-NLS-1$
		queueNotificationHelperReference.setName("jms/MonitorEventResubmissionQueue");//$NON-NLS-1$
		queueNotificationHelperReference.setTypeName("javax.jms.Queue");//$NON-NLS-1$
		logger.logp(Level.FINEST, this.getClass().getName(),
				"createInitializerBean()", "Setting resubmission queue factory");//$NON-NLS-1$ //$NON-NLS-2$
		queueNotificationHelperReference = commonFactory
				.createResourceEnvRef();
		rel = initializerBean.getResourceEnvRefs();
		rel.add(queueNotificationHelperReference);
		DeploymentDescriptorUtils.setID(queueNotificationHelperReference);
		queueNotificationHelperReference
				.setDescription("Model Event Resubmission JMS Queue Factory");//$NON-NLS-1$
		queueNotificationHelperReference
				.setName("jms/MonitorEventResubmissionQueueFactory");//$NON-NLS-1$
		queueNotificationHelperReference
				.setTypeName("javax.jms.QueueConnectionFactory");//$NON-NLS-1$

		// Add reference to the failed event helper
		EJBLocalRef ref = CommonFactory.eINSTANCE.createEJBLocalRef();
		EList bbERL = initializerBean.getEjbLocalRefs();
		bbERL.add(ref);
		DeploymentDescriptorUtils.setID(ref);
		ref.setDescription("Reference to the FailedEventHelper Session Bean");//$NON-NLS-1$
		ref.setLink("FailedEventHelper");//$NON-NLS-1$
		ref.setLocal("com.ibm.wbimonitor.server.moderator.errorq.FailedEventHelperLocal");//$NON-NLS-1$
		ref.setLocalHome("com.ibm.wbimonitor.server.moderator.errorq.FailedEventHelperLocalHome");//$NON-NLS-1$
		ref.setName("ejb/FailedEventHelperHome");//$NON-NLS-1$
		ref.setType(EjbRefType.SESSION_LITERAL);

		logger.logp(Level.FINEST, this.getClass().getName(),
				"createInitializerBean()", "Setting the assembly descriptor"); //$NON-NLS-1$ //$NON-NLS-2$
		MethodElement methodElement = this.ejbFactory.createMethodElement();
		methodElement.setEnterpriseBean(initializerBean);
		// The element has no interface type, so initializeResources is matched by name only.
		methodElement.setName("initializeResources"); //$NON-NLS-1$
		MethodTransaction callbackTx = DeploymentDescriptorUtils
				.getOrCreateNotSupportedMethodTransaction(ejbJar);
		callbackTx.getMethodElements().add(methodElement);
		logger.logp(Level.FINER, this.getClass().getName(),
				"createInitializerBean()", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Defines the failed event helper session bean with local interfaces only. It assigns four
	 * local methods to the jar's Required method transaction and getFailedHierarchyInstanceIDs to
	 * the NotSupported one. Each method gets its own MethodElement typed LOCAL, so only the local
	 * interface's methods are covered.
	 */
	private void createFailedEventHelperBean(EJBJar ejbJar) {
		Session session = this.ejbFactory.createSession();

		session.setEjbJar(ejbJar);
		DeploymentDescriptorUtils.setID(session);
		session.setDescription("Helper for interacting with the Failed Event Manager");//$NON-NLS-1$
		session.setDisplayName("FailedEventHelper");//$NON-NLS-1$
		session.setEjbClassName("com.ibm.wbimonitor.server.moderator.errorq.FailedEventHelperBean");//$NON-NLS-1$
		session.setLocalHomeInterfaceName("com.ibm.wbimonitor.server.moderator.errorq.FailedEventHelperLocalHome");//$NON-NLS-1$
		session.setName("FailedEventHelper");//$NON-NLS-1$
		session.setLocalInterfaceName("com.ibm.wbimonitor.server.moderator.errorq.FailedEventHelperLocal");//$NON-NLS-1$
		session.setSessionType(SessionType.STATELESS_LITERAL);
		session.setTransactionType(TransactionType.CONTAINER_LITERAL);

		// Set the transaction attributes for the methods
		String[] localMethods;

		// Jar-wide Required transaction from DeploymentDescriptorUtils; the four methods in the
		// array below are appended to its method elements.
		MethodTransaction reqMethodTransaction = DeploymentDescriptorUtils
				.getOrCreateRequiredMethodTransaction(ejbJar);
		localMethods = new String[] {"submitFailedEvents",//$NON-NLS-1$
				"moveFailedHierarchyInstanceIDs",//$NON-NLS-1$
				"resubmitEventsForResumeProcessing",//$NON-NLS-1$
				"submitUnrecoverableEvent" };//$NON-NLS-1$
		// One new element per name; reusing a single element for several names would leave only
		// the last name in it.
		for (String nextMethod : localMethods) {
			MethodElement methodElement = EjbFactory.eINSTANCE
					.createMethodElement();
			methodElement.setEnterpriseBean(session);
			methodElement.setName(nextMethod);
			methodElement.setType(MethodElementKind.LOCAL_LITERAL);
			reqMethodTransaction.getMethodElements().add(methodElement);
		}

		// This is the same NotSupported transaction that already holds the bootstrap start method
		// and the initializer's initializeResources method.
		MethodTransaction notSupMethodTransaction = DeploymentDescriptorUtils
				.getOrCreateNotSupportedMethodTransaction(ejbJar);
		localMethods = new String[] { "getFailedHierarchyInstanceIDs" };//$NON-NLS-1$
		for (String nextMethod : localMethods) {
			MethodElement methodElement = EjbFactory.eINSTANCE
					.createMethodElement();
			methodElement.setEnterpriseBean(session);
			methodElement.setName(nextMethod);
			methodElement.setType(MethodElementKind.LOCAL_LITERAL);
			notSupMethodTransaction.getMethodElements().add(methodElement);
		}
	}
}
