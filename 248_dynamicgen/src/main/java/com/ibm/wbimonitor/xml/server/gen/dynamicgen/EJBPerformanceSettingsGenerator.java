/*
 * Rewrites the WebSphere EJB extension settings of one EJB project and saves them.
 * generateEJBPerformanceSettings must run first, because it records the project that every lazily
 * cached getter builds on. The chain runs from the project to its EJB nature, then to the ejb-jar
 * descriptor and a write edit model, and then to the extensions resource. Each container-managed
 * entity except MonitorContextUniqueIdBean gets a bean cache policy and a pessimistic-update
 * access intent, two session beans get maximal timeouts, and both resources are saved. The edit
 * model is taken for write under this class's name and released under that same key in
 * saveResources.
 */
package com.ibm.wbimonitor.xml.server.gen.dynamicgen;

import com.ibm.ejs.models.base.extensions.ejbext.ActivationPolicyKind;
import com.ibm.ejs.models.base.extensions.ejbext.ActivitySessionType;
import com.ibm.ejs.models.base.extensions.ejbext.AppliedAccessIntent;
import com.ibm.ejs.models.base.extensions.ejbext.BeanCache;
import com.ibm.ejs.models.base.extensions.ejbext.DeferredOperation;
import com.ibm.ejs.models.base.extensions.ejbext.DeferredOperationKind;
import com.ibm.ejs.models.base.extensions.ejbext.EJBJarExtension;
import com.ibm.ejs.models.base.extensions.ejbext.EjbextFactory;
import com.ibm.ejs.models.base.extensions.ejbext.EnterpriseBeanExtension;
import com.ibm.ejs.models.base.extensions.ejbext.LoadPolicyKind;
import com.ibm.ejs.models.base.extensions.ejbext.SessionExtension;
import com.ibm.ejs.models.base.extensions.ejbext.VerifyReadOnlyData;
import com.ibm.ejs.models.base.extensions.ejbext.VerifyReadOnlyDataKind;
import com.ibm.etools.ejb.ContainerManagedEntity;
import com.ibm.etools.ejb.EJBJar;
import com.ibm.etools.ejb.EjbFactory;
import com.ibm.etools.ejb.EnterpriseBean;
import com.ibm.etools.ejb.MethodElement;
import com.ibm.etools.ejb.MethodElementKind;
import com.ibm.etools.ejb.ejbproject.EJBEditModel;
import com.ibm.etools.ejb.ejbproject.EJBNatureRuntime;
import com.ibm.etools.ejb.ws.ext.helpers.EJBExtHelper;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.resource.Resource;

public class EJBPerformanceSettingsGenerator {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
	
	/**
	 * Set only by generateEJBPerformanceSettings; the cached fields below are never cleared, so
	 * one instance serves one project.
	 */
	private IProject enterpriseJavaBeanProject;
	private EJBNatureRuntime enterpriseJavaBeanProjectNature;
	private EJBJar deploymentDescriptor;
	private EJBJarExtension websphereDeploymentDescriptorExtentions;
	private EJBEditModel enterpriseJavaBeanModuleEditModel;
	private static String MONITORING_CONTEXT_ID_BEAN_NAME = "MonitorContextUniqueIdBean"; //$NON-NLS-1$
	
	/**
	 * Key used both to take write access to the edit model and to release it later, so the two
	 * calls must see the same value.
	 */
	private static String EDIT_MODEL_ACCESSOR_KEY = EJBPerformanceSettingsGenerator.class.getName();
	
	private IProject getEnterpriseJavaBeanProject(){
		return enterpriseJavaBeanProject;
	}

	private EJBNatureRuntime getEnterpriseJavaBeanProjectNature(){
		if (enterpriseJavaBeanProjectNature == null){
			enterpriseJavaBeanProjectNature = EJBNatureRuntime.getRuntime(getEnterpriseJavaBeanProject());
		}

		return enterpriseJavaBeanProjectNature;
	}

	private EJBJar getDeploymentDescriptor(){
		// The EJBJar is taken to be the first root object of the nature's EJB XMI resource.
		if (deploymentDescriptor == null){
			// TODO: Find out if get(0) might throw an exception
			deploymentDescriptor = (EJBJar)getEnterpriseJavaBeanProjectNature().getEjbXmiResource().getContents().get(0);
		}
		
		return deploymentDescriptor;
	}
	
	private EJBEditModel getEnterpriseJavaBeanModuleEditModel() {
		if (enterpriseJavaBeanModuleEditModel == null){
			enterpriseJavaBeanModuleEditModel = getEnterpriseJavaBeanProjectNature().getEJBEditModelForWrite(EDIT_MODEL_ACCESSOR_KEY);
		}
		
		return enterpriseJavaBeanModuleEditModel;
	}

	private EJBJarExtension getWebSphereDeploymentDescriptorExtensions(){
		if (websphereDeploymentDescriptorExtentions == null){
			// The extensions resource is reached through the write edit model, so edits made
			// through it are written by saveResources.
			Resource resource = EJBExtHelper.getExtensionsXmiResource(getEnterpriseJavaBeanModuleEditModel());

			// An empty resource gets a fresh EJBJarExtension linked to the descriptor, so the
			// get(0) below always finds a root.
			if (resource.getContents().size() == 0){
				EJBJarExtension ejbJarExtension = EjbextFactory.eINSTANCE.createEJBJarExtension();
				ejbJarExtension.setEjbJar(getDeploymentDescriptor());
				resource.getContents().add(ejbJarExtension);
			}

			websphereDeploymentDescriptorExtentions = (EJBJarExtension)resource.getContents().get(0);
		}
		
		return websphereDeploymentDescriptorExtentions;
	}
	
	public void generateSessionBeanTimeouts() {
		generateSessionBeanTimeoutToMax("MonitorContextIdFactoryBean");
		generateSessionBeanTimeoutToMax("MciIdBatchGetter");
	}
	
	public void generateSessionBeanTimeoutToMax(String ejbName) {
		// Looks the bean up by name and casts its extension to SessionExtension, so the named bean
		// must be a session bean in this descriptor.
		EnterpriseBean idFactory = getDeploymentDescriptor().getEnterpriseBeanNamed(ejbName);
		SessionExtension sessionExtension = (SessionExtension)getWebSphereDeploymentDescriptorExtensions().getEJBExtension(idFactory);
		// Integer.MAX_VALUE is the largest value the int timeout can hold; the activity session
		// type is set to container-managed.
		sessionExtension.setTimeout(Integer.MAX_VALUE);
		sessionExtension.setActivitySessionType(ActivitySessionType.CONTAINER_LITERAL);
	}

	public void generateEJBPerformanceSettings(IProject ejbProject) {
		enterpriseJavaBeanProject = ejbProject;

		// The project is stored before the first getter call, since each lazy getter depends on
		// it.
		Iterator containerManagedEntities = getDeploymentDescriptor().getContainerManagedBeans().iterator();

		while(containerManagedEntities.hasNext()){
			ContainerManagedEntity containerManagedEntity = (ContainerManagedEntity)containerManagedEntities.next();
			
			// The context id bean is skipped and keeps whatever extension settings it already has.
			if (!containerManagedEntity.getName().equals(MONITORING_CONTEXT_ID_BEAN_NAME)){
				EnterpriseBeanExtension enterpriseBeanExtension = getWebSphereDeploymentDescriptorExtensions().getEJBExtension(containerManagedEntity);
				
				// Each bean gets a newly created cache policy, which replaces any policy set
				// before.
				BeanCache beanCache = EjbextFactory.eINSTANCE.createBeanCache();
				beanCache.setActivateAt(ActivationPolicyKind.ONCE_LITERAL);
				beanCache.setLoadAt(LoadPolicyKind.ACTIVATION_LITERAL);
				enterpriseBeanExtension.setBeanCache(beanCache);
				
				AppliedAccessIntent appliedAccessIntent = EjbextFactory.eINSTANCE.createAppliedAccessIntent();
				appliedAccessIntent.setName("com.ibm.websphere.ejbquery.Default"); //$NON-NLS-1$
				appliedAccessIntent.setAccessIntentName("wsPessimisticUpdate"); //$NON-NLS-1$
				
				MethodElement methodElement = EjbFactory.eINSTANCE.createMethodElement();
				// The method element names this bean with an unspecified method type, tying the
				// intent to the bean.
				methodElement.setType(MethodElementKind.UNSPECIFIED_LITERAL);
				methodElement.setEnterpriseBean(containerManagedEntity);
				appliedAccessIntent.getMethodElements().add(methodElement);
				
				// Two access intent entries follow: read-only data is not verified, and all
				// deferred operations are batched.
				VerifyReadOnlyData persistenceOptionVerifyReadOnlyData = EjbextFactory.eINSTANCE.createVerifyReadOnlyData();
				persistenceOptionVerifyReadOnlyData.setVerifyReadOnlyData(VerifyReadOnlyDataKind.NONE_LITERAL);
				appliedAccessIntent.getAccessIntentEntries().add(persistenceOptionVerifyReadOnlyData);
				
				DeferredOperation persistenceOptionDeferredOperation = EjbextFactory.eINSTANCE.createDeferredOperation();
				persistenceOptionDeferredOperation.setDeferredOperation(DeferredOperationKind.ALL_LITERAL);
				persistenceOptionDeferredOperation.setBatch(true);
				appliedAccessIntent.getAccessIntentEntries().add(persistenceOptionDeferredOperation);
				
				// Each run appends a new intent for each bean; intents already in the list are
				// neither removed nor replaced.
				getWebSphereDeploymentDescriptorExtensions().getAppliedAccessIntents().add(appliedAccessIntent);
			}
		}
		
		// Session timeouts are set before saving so that they go out in the same write of the
		// extensions resource.
		generateSessionBeanTimeouts();

		saveResources();
	}

	private void saveResources() {
		try{
			// An IOException is printed and rethrown unchecked, and the edit model is released even
			// when saving fails.
			getDeploymentDescriptor().eResource().save(Collections.EMPTY_MAP);
			getWebSphereDeploymentDescriptorExtensions().eResource().save(Collections.EMPTY_MAP);
		}
		// TODO: Check which exceptions might arise and handle them appropriately
		catch (IOException exception) {
			exception.printStackTrace();
			throw new RuntimeException(exception);
		}
		finally {
			// Releases under the same key passed to getEJBEditModelForWrite; the getter returns
			// the model cached when the extensions were first read and does not take write access
			// again.
			getEnterpriseJavaBeanModuleEditModel().releaseAccess(EDIT_MODEL_ACCESSOR_KEY);
		}
	}
}
