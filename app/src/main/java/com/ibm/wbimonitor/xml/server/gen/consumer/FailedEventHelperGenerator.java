/*
 * Registers a stateless, container-managed session bean with local interfaces in the EJB jar
 * descriptor of the context's model EJB project, gives its local methods transaction attributes,
 * binds it to a JNDI name built from the model ID and version, and saves both resources.
 * generate() drives the whole sequence. The artifact edit, the descriptor and the bindings are
 * each created lazily on first access and cached in fields, so every step edits the same in-memory
 * model. Validation on the shared default renderer factory is turned off for the run and turned
 * back on afterwards only if it was on when this object was constructed.
 */
package com.ibm.wbimonitor.xml.server.gen.consumer;

import com.ibm.ejs.models.base.bindings.ejbbnd.EJBBindingsHelper;
import com.ibm.ejs.models.base.bindings.ejbbnd.EJBJarBinding;
import com.ibm.ejs.models.base.bindings.ejbbnd.EjbbndFactory;
import com.ibm.ejs.models.base.bindings.ejbbnd.EnterpriseBeanBinding;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ext.impl.DeploymentDescriptorUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.logging.Logger;

import org.eclipse.core.resources.IProject;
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
 * Adds the FailedEventHelper EJB to the deployment descriptor and bindings
 * of the consumer EJB project.
 */
public class FailedEventHelperGenerator
{
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2008.";

    /**
     * Serves both as the logger name and as the source class passed to every entering and exiting
     * trace call.
     */
    private static String CLASS_NAME = FailedEventHelperGenerator.class
            .getName();

    private static Logger logger = Logger.getLogger(CLASS_NAME);

    public static final String TARGET_PACKAGE_NAME = "com.ibm.wbimonitor.server.moderator.util";

    public static final String TARGET_COMPILATION_UNIT_NAME = "FailedEventHelperBean.java";

    /**
     * Set as the bean's name and then used as the key for every getEnterpriseBeanNamed lookup, so
     * the assembly entries and the binding find the session created here.
     */
    public static final String SESSION_BEAN_NAME = "FailedEventHelper";

    public static final String SESSION_BEAN_CLASS_NAME = "com.ibm.wbimonitor.server.moderator.errorq.FailedEventHelperBean";

    public static final String SESSION_BEAN_LOCAL_HOME_NAME = "com.ibm.wbimonitor.server.moderator.errorq.FailedEventHelperLocalHome";

    public static final String SESSION_BEAN_LOCAL_INTERFACE_NAME = "com.ibm.wbimonitor.server.moderator.errorq.FailedEventHelperLocal";

    private IServerGeneratorContext serverGeneratorContext;

    private EJBArtifactEdit ejbArtifactEdit;

    private EJBJar deploymentDescriptor;

    private EJBJarBinding deploymentDescriptorBindings;

    /**
     * Captured once at construction, before generate can switch validation off, so that
     * enableEJBValidation restores the factory's earlier state rather than forcing validation on.
     */
    private boolean isValidationOriginallyEnabled = false;

    public FailedEventHelperGenerator(
            IServerGeneratorContext serverGeneratorContext)
    {
        this.serverGeneratorContext = serverGeneratorContext;
        this.isValidationOriginallyEnabled = RendererFactory
                .getDefaultRendererFactory().isValidating();
    }

    /**
     * The steps run in a fixed order. The bindings look the bean up by name, so the descriptor
     * must be updated first, and both resources are saved before the artifact edit is disposed.
     * The artifact edit is disposed and validation is restored in the finally block even when a
     * step throws.
     */
    public void generate() throws ServerGeneratorException
    {
        logger.entering(CLASS_NAME, "generate");

        disableEJBValidation();
        try
        {
            updateDeploymentDescriptor();
            updateDeploymentDescriptorBindings();
            saveResources();
        } finally
        {
            try
            {
                // The nested finally restores validation even if disposing the artifact edit
                // throws.
                cleanupResource();
            } finally
            {
                enableEJBValidation();
            }
        }
        logger.exiting(CLASS_NAME, "generate");
    }

    private void updateDeploymentDescriptor()
    {
        logger.entering(CLASS_NAME, "updateDeploymentDescriptor");

        Session sessionBean = EjbFactory.eINSTANCE.createSession();
        // Attaching the bean to the jar is what adds it to the descriptor's bean list, as the
        // comment below notes, so later name lookups can find it.
        sessionBean.setEjbJar(this.getDeploymentDescriptor());
        DeploymentDescriptorUtils.setID(sessionBean);
        sessionBean.setName(SESSION_BEAN_NAME);
        sessionBean.setDisplayName(SESSION_BEAN_NAME);
        sessionBean.setDescription("Helper for interacting with the "
                + "Failed Event Manager");
        sessionBean.setEjbClassName(SESSION_BEAN_CLASS_NAME);
        sessionBean.setLocalHomeInterfaceName(SESSION_BEAN_LOCAL_HOME_NAME);
        sessionBean.setLocalInterfaceName(SESSION_BEAN_LOCAL_INTERFACE_NAME);
        // Container-managed transactions are what make the method-transaction entries written in
        // updateAssemblyDescriptor apply to this bean.
        sessionBean.setSessionType(SessionType.STATELESS_LITERAL);
        sessionBean.setTransactionType(TransactionType.CONTAINER_LITERAL);
        // No need to add the session to the deployment descriptor explicitly,
        // this is done for us by the above modifications.
        this.updateAssemblyDescriptor();

        logger.exiting(CLASS_NAME, "updateDeploymentDescriptor");
    }

    private void updateAssemblyDescriptor()
    {
        logger.entering(CLASS_NAME, "updateAssemblyDescriptor");

        /*
         * Required.
         */
        MethodTransaction containerTransactionRequired = 
            DeploymentDescriptorUtils.getOrCreateRequiredMethodTransaction(
                this.getDeploymentDescriptor());

        // Each of these four methods gets Required, so the container runs it in the caller's
        // transaction or starts a new one.
        for (String methodName : new String[] { "submitFailedEvents", 
            "moveFailedHierarchyInstanceIDs", 
            "resubmitEventsForResumeProcessing", 
            "submitUnrecoverableEvent" })
        {
            MethodElement methodElement = EjbFactory.eINSTANCE
                    .createMethodElement();
            // Looked up by name on each pass; this depends on updateDeploymentDescriptor having
            // added the session first.
            methodElement.setEnterpriseBean(this.getDeploymentDescriptor()
                    .getEnterpriseBeanNamed(SESSION_BEAN_NAME));
            methodElement.setName(methodName);

            // Since this is wired for local interface (not remote), Type is
            // LOCAL:
            methodElement.setType(MethodElementKind.LOCAL_LITERAL);

            containerTransactionRequired.getMethodElements().add(methodElement);
        }

        /*
         * Not Supported.
         */
        MethodTransaction containerTransactionNotSupported = 
            DeploymentDescriptorUtils.getOrCreateNotSupportedMethodTransaction(
                this.getDeploymentDescriptor());      

        // Only this read method is NotSupported, so it runs without a transaction context and any
        // caller transaction is suspended while it runs.
        for (String methodName : new String[] { 
            "getFailedHierarchyInstanceIDs" })
        {
            MethodElement methodElement = EjbFactory.eINSTANCE
                    .createMethodElement();
            methodElement.setEnterpriseBean(this.getDeploymentDescriptor()
                    .getEnterpriseBeanNamed(SESSION_BEAN_NAME));
            methodElement.setName(methodName);

            // Since this is wired for local interface (not remote), Type is
            // LOCAL:
            methodElement.setType(MethodElementKind.LOCAL_LITERAL);

            containerTransactionNotSupported.getMethodElements().add(
                    methodElement);
        }

        logger.exiting(CLASS_NAME, "updateAssemblyDescriptor");
    }

    private void updateDeploymentDescriptorBindings()
    {
        logger.entering(CLASS_NAME, "updateDeploymentDescriptorBindings");

        /* EnterpriseBeanBinding = 0..n, but must have one to specify the JNDIname. */
        EnterpriseBeanBinding enterpriseBeanBinding = EjbbndFactory.eINSTANCE
                .createEnterpriseBeanBinding();

        // The binding finds its bean by name, which is why generate updates the descriptor before
        // the bindings.
        enterpriseBeanBinding.setEnterpriseBean(this.getDeploymentDescriptor()
                .getEnterpriseBeanNamed(SESSION_BEAN_NAME));

        // No need to add the binding to the bindings deployment descriptor
        // explicitly, this is done for us by the setModuleBinding() call.
        enterpriseBeanBinding
                .setModuleBinding(this.getDeploymentDescriptorBindings());

        // For model ID "M1" and version 3, this sets the JNDI name
        // "ejb/wbm/M1/3/FailedEventHelperHome".
        enterpriseBeanBinding.setJndiName(this.getFailedEventHelperEJBJNDIName());

        logger.exiting(CLASS_NAME, "updateDeploymentDescriptorBindings");
    }

    /**
     * Disable validation of EJBs before making any modifications to the
     * deployment descriptors.
     */
    private void disableEJBValidation()
    {
        logger.entering(CLASS_NAME, "disableEJBValidation");

        if (this.isValidationOriginallyEnabled)
        {
            // If validation was already off, nothing is changed here, and enableEJBValidation will
            // leave it off too.
            RendererFactory.getDefaultRendererFactory().setValidating(false);
        }

        logger.exiting(CLASS_NAME, "disableEJBValidation");
    }

    /**
     * Re-enable validation of EJBs after all modifications to the deployment
     * descriptors have been completed.
     */
    private void enableEJBValidation()
    {
        logger.entering(CLASS_NAME, "enableEJBValidation");

        if (this.isValidationOriginallyEnabled)
        {
            RendererFactory.getDefaultRendererFactory().setValidating(true);
        }

        logger.exiting(CLASS_NAME, "enableEJBValidation");
    }

    /**
     * Called at the very end to save all resources.
     */
    private void saveResources() throws ServerGeneratorException
    {
        logger.entering(CLASS_NAME, "saveResources");

        try
        {

            // The descriptor is saved before the bindings; if its save throws IOException, the
            // bindings are not saved and the exception reaches the caller wrapped in
            // ServerGeneratorException.
            this.getDeploymentDescriptor().eResource().save(
                    Collections.EMPTY_MAP);
            this.getDeploymentDescriptorBindings().eResource().save(
                    Collections.EMPTY_MAP);

        } catch (IOException ex)
        {
            throw new ServerGeneratorException(ex);
        }

        logger.exiting(CLASS_NAME, "saveResources");
    }

    private void cleanupResource()
    {
        logger.entering(CLASS_NAME, "cleanupResource");

        // The field stays null if no step ever touched the descriptor, for example when generate
        // fails before the first lookup, so there is nothing to dispose.
        if (this.ejbArtifactEdit != null)
        {
            this.ejbArtifactEdit.dispose();
        }

        logger.exiting(CLASS_NAME, "cleanupResource");
    }
    
    private IProject getTargetProject()
    {
        // Every resource this class edits comes from the model EJB project supplied by the
        // context.
        return this.serverGeneratorContext.getModelEJBProject();
    }

    public EJBJarBinding getDeploymentDescriptorBindings()
    {
        // Derived from the descriptor on first use, which also opens the artifact edit. Calling
        // this public method before generate means that edit is created early and is then disposed
        // by generate's cleanup.
        if (this.deploymentDescriptorBindings == null)
        {
            this.deploymentDescriptorBindings = EJBBindingsHelper
                    .getEJBJarBinding(this.getDeploymentDescriptor());
        }
        return this.deploymentDescriptorBindings;
    }

    private EJBArtifactEdit getEJBArtifactEdit()
    {
        if (this.ejbArtifactEdit == null)
        {
            // The false flag opens the module for editing rather than read-only, which is needed
            // because saveResources writes the descriptor and bindings back.
            this.ejbArtifactEdit = new EJBArtifactEdit(this.getTargetProject(),
                    false);
        }
        return this.ejbArtifactEdit;
    }

    private EJBJar getDeploymentDescriptor()
    {
        if (this.deploymentDescriptor == null)
        {
            // Cached so that the descriptor, the assembly descriptor and the bindings steps all
            // work on this single EJBJar instance.
            deploymentDescriptor = this.getEJBArtifactEdit().getEJBJar();
        }
        return deploymentDescriptor;
    }

    public String getFailedEventHelperEJBJNDIName()
    {
        // Builds the name from the context's model ID and version by passing them to the static
        // overload.
        return getFailedEventHelperEJBJNDIName(
                this.serverGeneratorContext.getModelID(), 
                this.serverGeneratorContext.getModelVersion().longValue());
    }

    /**
     * Static so the same name can be built without a generator or a context. The ID and version
     * are placed between fixed segments, for example "Shop" and 12 give
     * "ejb/wbm/Shop/12/FailedEventHelperHome"; a null ID is appended as the text "null".
     */
    public static String getFailedEventHelperEJBJNDIName(String monitoringModelId, long monitoringModelVersion)
    {
        return new StringBuilder("ejb/wbm/")
            .append(monitoringModelId)
            .append("/")
            .append(monitoringModelVersion)
            .append("/")
            .append("FailedEventHelperHome")
            .toString();
    }
}
