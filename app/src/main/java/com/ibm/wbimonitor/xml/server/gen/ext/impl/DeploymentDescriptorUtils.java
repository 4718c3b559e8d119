/*
 * Builds and edits the EMF model of EJB deployment descriptors for generated beans. It creates
 * resource environment references for the CEI event and emitter factories, and adds work-manager
 * resource references to session beans. It finds or creates a method transaction for each
 * transaction attribute, and binds named environment references to JNDI names. All methods are
 * static and share the factory singletons and logger. setID gives new model objects an XMI id once
 * they sit in a resource, so addWorkManager adds its reference to the bean before calling it.
 */
package com.ibm.wbimonitor.xml.server.gen.ext.impl;

import com.ibm.ejs.models.base.bindings.commonbnd.CommonbndFactory;
import com.ibm.ejs.models.base.bindings.commonbnd.ResourceEnvRefBinding;
import com.ibm.ejs.models.base.bindings.ejbbnd.EnterpriseBeanBinding;
import com.ibm.wbimonitor.xml.server.gen.util.DeploymentDescriptorIDGenerator;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.jst.j2ee.common.CommonFactory;
import org.eclipse.jst.j2ee.common.ResAuthTypeBase;
import org.eclipse.jst.j2ee.common.ResSharingScopeType;
import org.eclipse.jst.j2ee.common.ResourceEnvRef;
import org.eclipse.jst.j2ee.common.ResourceRef;
import org.eclipse.jst.j2ee.ejb.AssemblyDescriptor;
import org.eclipse.jst.j2ee.ejb.EJBJar;
import org.eclipse.jst.j2ee.ejb.EjbFactory;
import org.eclipse.jst.j2ee.ejb.EnterpriseBean;
import org.eclipse.jst.j2ee.ejb.MethodTransaction;
import org.eclipse.jst.j2ee.ejb.Session;
import org.eclipse.jst.j2ee.ejb.TransactionAttributeType;

/**
 * Contains methods for updating the deployment descriptors.
 */
public class DeploymentDescriptorUtils {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2010.";
	private static final String LOGGER_NAME = DeploymentDescriptorUtils.class
			.getName();
	private static final Logger logger = Logger.getLogger(LOGGER_NAME);

	public static final String EVENT_FACTORY_NAME = "EventFactory";
	public static final String EMITTER_FACTORY_NAME = "EmitterFactory";
	/**
	 * Resolves to "com/ibm/events/EventFactory".
	 */
	public static final String EVENT_FACTORY_JNDI = "com/ibm/events/"
			+ EVENT_FACTORY_NAME;
	/**
	 * Resolves to "com/ibm/monitor/MonitorEmitterFactory", since the emitter name is appended
	 * directly after "Monitor".
	 */
	public static final String EMITTER_FACTORY_JNDI = "com/ibm/monitor/Monitor"
			+ EMITTER_FACTORY_NAME;
	public static final String NOTIFICATION_HELPER_JNDI = "com/ibm/events/NotificationHelperFactory";

	private static CommonFactory commonFactory = CommonFactory.eINSTANCE;
	private static EjbFactory ejbFactory = EjbFactory.eINSTANCE;

	public static ResourceEnvRef getEventFactoryEnvRef() {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME,
					"getEventFactoryEnvRef()", "Entry");
		}

		// The reference is only built here; it is not added to any bean and gets no id, so the
		// caller must attach it.
		ResourceEnvRef eventFactory = commonFactory.createResourceEnvRef();
		eventFactory.setDescription("CEI Event Factory");
		eventFactory.setName(EVENT_FACTORY_NAME);
		eventFactory.setTypeName("org.eclipse.hyades.logging.events.cbe.EventFactory");

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME,
					"getEventFactoryEnvRef()", "Exit");
		}
		return eventFactory;
	}

	public static ResourceEnvRef getEmitterFactoryEnvRef() {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME,
					"getEmitterFactoryEnvRef()", "Entry");
		}

		ResourceEnvRef emitterFactory = commonFactory.createResourceEnvRef();
		emitterFactory.setDescription("CEI Emitter Factory");
		emitterFactory.setName(EMITTER_FACTORY_NAME);
		emitterFactory.setTypeName("com.ibm.events.emitter.EmitterFactory");

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME,
					"getEmitterFactoryEnvRef()", "Exit");
		}
		return emitterFactory;
	}

	public static void addWorkManager(Session bean, String name, String desc) {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME,
					"addWorkManager()", "Entry");
		}

		ResourceRef wm = commonFactory.createResourceRef();
		// Must precede setID: the new reference only has an eResource once it is contained by a
		// bean that is itself in a resource, otherwise setID logs and skips the id.
		bean.getResourceRefs().add(wm);
		setID(wm);
		wm.setAuth(ResAuthTypeBase.CONTAINER_LITERAL);
		wm.setDescription(desc);
		wm.setName(name);
		wm.setResSharingScope(ResSharingScopeType.SHAREABLE_LITERAL);
		wm.setType("com.ibm.websphere.asynchbeans.WorkManager");

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME,
					"addWorkManager()", "Exit");
		}
	}

	/**
	 * Returns the jar's assembly descriptor; when it has none, a new one is created and passed to
	 * setEjbJar so it is tied to this jar.
	 */
	public static AssemblyDescriptor getAss(EJBJar ejbJar) {
		AssemblyDescriptor ass = ejbJar.getAssemblyDescriptor();

		if (ass == null) {
			ass = ejbFactory.createAssemblyDescriptor();
			ass.setEjbJar(ejbJar);
		}

		return ass;
	}

	/**
	 * Returns the first method transaction whose attribute is REQUIRED, or creates an empty one
	 * tied to the descriptor. No methods are added to it here, so callers must add the method
	 * elements they want covered.
	 */
	public static MethodTransaction getOrCreateRequiredMethodTransaction(
			EJBJar ejbJar) {
		AssemblyDescriptor ass = getAss(ejbJar);

		// Returns an existing Required method transaction if one exists
		List<MethodTransaction> methodTranList = ass.getMethodTransactions();
		for (MethodTransaction methodTran : methodTranList) {
			// Identity comparison works because the transaction attribute values are EMF enum
			// literal singletons.
			if (methodTran.getTransactionAttribute() == TransactionAttributeType.REQUIRED_LITERAL) {
				return methodTran;
			}
		}

		// If it gets to here, we need to create a new Required method
		// transaction
		MethodTransaction requiredTran = ejbFactory.createMethodTransaction();

		requiredTran
				.setTransactionAttribute(TransactionAttributeType.REQUIRED_LITERAL);
		requiredTran.setAssemblyDescriptor(ass);

		return requiredTran;
	}

	/**
	 * Same lookup-or-create pattern as the REQUIRED variant, keyed on NOT_SUPPORTED.
	 */
	public static MethodTransaction getOrCreateNotSupportedMethodTransaction(
			EJBJar ejbJar) {
		AssemblyDescriptor ass = getAss(ejbJar);

		// Returns an existing Not-supported method transaction if one exists
		List<MethodTransaction> methodTranList = ass.getMethodTransactions();
		for (MethodTransaction methodTran : methodTranList) {
			if (methodTran.getTransactionAttribute() == TransactionAttributeType.NOT_SUPPORTED_LITERAL) {
				return methodTran;
			}
		}

		// If it gets to here, we need to create a new Not-supported method
		// transaction
		MethodTransaction notSupportedTran = ejbFactory
				.createMethodTransaction();

		notSupportedTran
				.setTransactionAttribute(TransactionAttributeType.NOT_SUPPORTED_LITERAL);
		notSupportedTran.setAssemblyDescriptor(ass);

		return notSupportedTran;
	}

	/**
	 * Same lookup-or-create pattern, keyed on SUPPORTS; an existing SUPPORTS entry is reused
	 * rather than duplicated.
	 */
	public static MethodTransaction getOrCreateSupportsMethodTransaction(
			EJBJar ejbJar) {
		AssemblyDescriptor ass = getAss(ejbJar);

		// Returns an existing Supports method transaction if one exists
		List<MethodTransaction> methodTranList = ass.getMethodTransactions();
		for (MethodTransaction methodTran : methodTranList) {
			if (methodTran.getTransactionAttribute() == TransactionAttributeType.SUPPORTS_LITERAL) {
				return methodTran;
			}
		}

		// If it gets to here, we need to create a new Supports method
		// transaction
		MethodTransaction supportsTran = ejbFactory.createMethodTransaction();

		supportsTran
				.setTransactionAttribute(TransactionAttributeType.SUPPORTS_LITERAL);
		supportsTran.setAssemblyDescriptor(ass);

		return supportsTran;
	}

	/**
	 * Same lookup-or-create pattern, keyed on REQUIRES_NEW.
	 */
	public static MethodTransaction getOrCreateRequiresNewMethodTransaction(
			EJBJar ejbJar) {
		AssemblyDescriptor ass = getAss(ejbJar);

		// Returns an existing Requires-new method transaction if one exists
		List<MethodTransaction> methodTranList = ass.getMethodTransactions();
		for (MethodTransaction methodTran : methodTranList) {
			if (methodTran.getTransactionAttribute() == TransactionAttributeType.REQUIRES_NEW_LITERAL) {
				return methodTran;
			}
		}

		// If it gets to here, we need to create a new Requires-new method
		// transaction
		MethodTransaction requiredTran = ejbFactory.createMethodTransaction();

		requiredTran
				.setTransactionAttribute(TransactionAttributeType.REQUIRES_NEW_LITERAL);
		requiredTran.setAssemblyDescriptor(ass);

		return requiredTran;
	}

	/**
	 * Binds the bean's resource environment reference of the given name to the JNDI name in the
	 * bean's bindings.
	 */
	public static void bindResourceEnvRef(EnterpriseBean bean, EnterpriseBeanBinding binding, String refName, String jndiName) {
		// Every reference whose name matches gets its own binding. Two refs both named
		// "EventFactory" yield two bindings, and no match adds nothing.
		for (ResourceEnvRef ref : bean.getResourceEnvRefs()) {
			// Calling equals on refName tolerates references with a null name, but refName itself
			// must not be null.
			if (refName.equals(ref.getName())) {
				ResourceEnvRefBinding refBinding = CommonbndFactory.eINSTANCE.createResourceEnvRefBinding();
				refBinding.setBindingResourceEnvRef(ref);
				refBinding.setJndiName(jndiName);
				binding.getResourceEnvRefBindings().add(refBinding);
			}
		}
	}

	/**
	 * Assigns the next generated id to the object within its own resource, so the id is written
	 * when the descriptor is serialized.
	 */
	public static void setID(EObject field) {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, LOGGER_NAME, "setID()",
					"Entry");
		}

		// Assumes any containing resource is an XMLResource; a different resource type would fail
		// this cast.
		XMLResource resource = (XMLResource) field.eResource();

		if (resource != null) {
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, LOGGER_NAME, "setID()",
						"Setting the id");
			}
			resource.setID(field, DeploymentDescriptorIDGenerator
					.getNextID(field));
		} else {
			// An object not yet contained in a resource gets no id; this is only logged at FINE
			// level, not treated as an error.
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, LOGGER_NAME, "setID()",
						"The eResource was null!");
			}
		}
	}
}
