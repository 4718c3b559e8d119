/*
 * Writes the two IBM EJB deployment descriptors for a monitor model's server EJB project: the
 * bindings file, which maps each consumer session bean and its references to JNDI names, and the
 * extensions file, which sets run-as identities. The constructor captures the project, model id
 * and model version from the generator context. generateBindings then loads any existing bindings
 * and has three private setup methods append the Bootstrap, Initializer and failed-event-helper
 * sessions to the shared bindings and exts fields. It then writes both descriptors back to disk.
 * The setup methods read those fields, so they must run after generateBindings has set them; the
 * per-model JNDI names they use embed the model id and version.
 */
package com.ibm.wbimonitor.xml.server.gen.consumer;

import com.ibm.wbimonitor.deploy.base.EarProjectGenerator;
import com.ibm.wbimonitor.was.descriptors.common.bnd.EjbRef;
import com.ibm.wbimonitor.was.descriptors.common.bnd.RefBindings;
import com.ibm.wbimonitor.was.descriptors.common.bnd.ResourceEnvRef;
import com.ibm.wbimonitor.was.descriptors.common.bnd.ResourceRef;
import com.ibm.wbimonitor.was.descriptors.common.ext.Method;
import com.ibm.wbimonitor.was.descriptors.ejb.bnd.EjbJarBnd;
import com.ibm.wbimonitor.was.descriptors.ejb.bnd.Session;
import com.ibm.wbimonitor.was.descriptors.ejb.ext.EjbJarExt;
import com.ibm.wbimonitor.was.descriptors.ejb.ext.RunAsMode;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ext.impl.ResourceNamer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;

public class ConsumerBindingGen {

    public final static String COPYRIGHT = "Copyright Example Co. 2007, 2010.";

    private static final Logger logger = Logger.getLogger(ConsumerBindingGen.class
            .getName());

    private IProject ejbProject = null;

    private String guid = null;

    /**
     * Model version, concatenated as text into JNDI names, so version 3 yields a path segment /3/
     * and a null version would appear as the text null.
     */
    private Long version = null;

    /**
     * Bindings descriptor under construction; generateBindings loads it from disk or creates it
     * empty before any setup method runs, and the setup methods dereference it directly, so
     * calling them earlier would throw NullPointerException.
     */
    private EjbJarBnd bindings = null;

    /**
     * Extensions descriptor; generateBindings always replaces it with a new empty one, so
     * extensions already on disk are overwritten rather than merged.
     */
    private EjbJarExt exts = null;

    /**
     * Takes the EJB project, model id and model version from the context.
     */
    public ConsumerBindingGen(IServerGeneratorContext context) {
        this.ejbProject = context.getModelEJBProject();
        this.guid = context.getModelID();
        this.version = context.getModelVersion();
    }

    /**
     * Generate the ibm-ejb-jar-bnd.xml and ibm-ejb-jar-ext.xml for the server EJB project.
     * An existing bindings file is read first and extended; both files are overwritten.
     */
    public void generateBindings() throws IOException {
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, this.getClass().getName(),
                    "generateBindings()", "Entry");
        }

        // Path relative to the project, under the EJB module source folder; the same file is read
        // here and overwritten at the end of this method.
        IFile bndFile = ejbProject.getFile(EarProjectGenerator.EJB_MODULE_SOURCE_FOLDER
                + "/" + "META-INF/ibm-ejb-jar-bnd.xml");
        // Converted to a local file system path so plain java.io streams can read and write it.
        File bndXmlFile = bndFile.getLocation().toFile();
        if (bndXmlFile.exists()) {
            FileInputStream in = null;
            try {
                in = new FileInputStream(bndXmlFile);
                // Sessions already in the file are kept; the setup methods below append to this
                // loaded list.
                bindings = EjbJarBnd.deserializeFromXML(in);
            } catch (RuntimeException e) {
                // A malformed descriptor is not fatal: the stack trace is rendered into a string
                // for the warning, and generation continues with whatever the field already holds,
                // falling back to a new descriptor below.
                if (logger.isLoggable(Level.WARNING)) {
                    ByteArrayOutputStream bais = new ByteArrayOutputStream();
                    PrintStream ps = new PrintStream(bais);
                    e.printStackTrace(ps);
                    ps.flush();
                    logger.logp(Level.WARNING, this.getClass().getName(),
                            "generateBindings()",
                            "Problem reading ibm-ejb-jar-bnd.xml\n"
                                    + new String(bais.toString()));
                }
            } finally {
                // Close failures are ignored so they cannot replace the outcome of the read.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ex) {
                        // this is not an exception that we care about.
                    }
                }
            }
        }
        // Reached with null both when the file does not exist and when deserializing it threw.
        if (bindings == null) {
            bindings = new EjbJarBnd();
        }

        exts = new EjbJarExt();

        // setup Bootstrap binding
        setupBootstrapEJBBindings();

        // setup Initializer binding
        setupInitializerEJBBindings();

        // setup FailedEvtDelivery binding
        setupFailedEventHelperEJBBindings();

        // write out the bindings to the ejb module; overwrite the existing descriptor
        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, this.getClass().getName(),
                    "generateBindings()", "Saving the bindings file.");
        }
        OutputStream out = null;
        try {
            // FileOutputStream truncates the old descriptor; an IOException from opening or
            // serializing propagates to the caller, while errors on close are swallowed.
            out = new FileOutputStream(bndXmlFile);
            bindings.serializeToXML(out);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ex) {
                    // this is not an exception that we care about.
                }
            }
        }

        // write out the extensions to the ejb module; overwrite the existing descriptor
        out = null;
        try {
            // The extensions path is resolved only after the bindings were written, so an
            // exception while writing bindings leaves the extensions file untouched.
            IFile extFile = ejbProject.getFile(EarProjectGenerator.EJB_MODULE_SOURCE_FOLDER
                    + "/" + "META-INF/ibm-ejb-jar-ext.xml");
            File extXmlFile = extFile.getLocation().toFile();
            out = new FileOutputStream(extXmlFile);
            exts.serializeToXML(out);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ex) {
                    // this is not an exception that we care about.
                }
            }
        }
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, this.getClass().getName(),
                    "generateBindings()", "Exit");
        }
    }

    private void setupBootstrapEJBBindings() {
        // The Bootstrap session is bound at its model-specific JNDI name and carries one EJB
        // reference, ejb/Initializer, targeting the name the Initializer is bound to; for id M1
        // and version 3 both are ejb/wbm/M1/3/Initializer.
        bindings.getSessions().add(
                new Session(ConsumerBindingUtils.BOOTSTRAP_EJB_NAME,
                        ConsumerBindingUtils.getBootstrapEJBJNDI(guid, version), null,
                        new RefBindings(new RefBindings.EjbRefIdSet(new EjbRef[] { new EjbRef(
                                ConsumerBindingUtils.BOOTSTRAP_LOCAL_REF_INITIALIZER_NAME,
                                ConsumerBindingUtils.getInitializerEJBJNDI(guid, version)) }),
                                null, null, null)));
    }

    /**
     * Adds both an extension entry and a binding for the Initializer. Its single EJB reference
     * targets the name setupFailedEventHelperEJBBindings binds. Its work-manager references map to
     * fixed shared JNDI names, except the Derby fragment-processing one, which is per model via
     * ResourceNamer. The moderator and routing datasource references both map to the same global
     * datasource. Of the resource environment references, the first three use fixed names while
     * the two queues and two queue factories are per model.
     */
    private void setupInitializerEJBBindings() {
        // run initializeResources under the system identity
        List<RunAsMode> runAsModes = Arrays.asList(new RunAsMode[] {
                new RunAsMode(RunAsMode.Mode.SYSTEM_IDENTITY, null,
                    Arrays.asList(new Method[] { new Method("initializeResources",
                    "com.ibm.wbimonitor.server.moderator.ConsumerDaemonHandler",
                    Method.Type.LOCAL, null) }), null)});
        // Extension entry: initializeResources on the local ConsumerDaemonHandler interface runs
        // under the system identity; every other Session argument is left null.
        exts.getSessions().add(new com.ibm.wbimonitor.was.descriptors.ejb.ext.Session(
                ConsumerBindingUtils.INITIALIZER_EJB_NAME, null, null, null, null, runAsModes, null,
                null, null));

        // setup Initializer binding
        bindings.getSessions().add(
                new Session(ConsumerBindingUtils.INITIALIZER_EJB_NAME,
                        ConsumerBindingUtils.getInitializerEJBJNDI(guid, version), null,
                        new RefBindings(new RefBindings.EjbRefIdSet(new EjbRef[] { new EjbRef(
                            ConsumerBindingUtils.INITIALIZER_LOCAL_REF_FAILED_EVENT_HELPER_NAME,
                            ConsumerBindingUtils.getFailedEventHelperEJBJNDI(guid, version)) }),
                                new RefBindings.ResourceRefIdSet(
                                        new ResourceRef[] {
                                            new ResourceRef(
                                                ConsumerBindingUtils.INITIALIZER_EVENT_CONSUMPTION_WM_NAME,
                                                ConsumerBindingUtils.WM_CONSUMPTION_JNDI),
                                            new ResourceRef(
                                                ConsumerBindingUtils.INITIALIZER_EVENT_DESERIALIZATION_WM_NAME,
                                                ConsumerBindingUtils.WM_DESERIALIZER_JNDI),
                                            new ResourceRef(
                                                ConsumerBindingUtils.INITIALIZER_FRAGMENT_INSERTION_WM_NAME,
                                                ConsumerBindingUtils.WM_INSERTION_JNDI),
                                            new ResourceRef(
                                                ConsumerBindingUtils.INITIALIZER_FRAGMENT_READINESS_WM_NAME,
                                                ConsumerBindingUtils.WM_READINESS_JNDI),
                                            new ResourceRef(
                                                ConsumerBindingUtils.INITIALIZER_FRAGMENT_PROCESSING_WM_NAME,
                                                ConsumerBindingUtils.WM_PROCESSING_JNDI),
                                            new ResourceRef(
                                                ConsumerBindingUtils.INITIALIZER_DERBY_FRAGMENT_PROCESSING_WM_NAME,
                                                ResourceNamer.getFragmentProcessingWMJNDI(guid, version)),
                                            new ResourceRef(
                                                ConsumerBindingUtils.INITIALIZER_TIME_BASED_TRIGGERS_WM_NAME,
                                                ConsumerBindingUtils.WM_TIME_BASED_TRIGGERS_JNDI),
                                            new ResourceRef(
                                                ConsumerBindingUtils.INITIALIZER_MODERATOR_DATASOURCE_NAME,
                                                    ConsumerBindingUtils.MODERATOR_DATASOURCE_GLOBAL_JNDI),
                                            new ResourceRef(
                                                ConsumerBindingUtils.INITIALIZER_ROUTING_DATASOURCE_NAME,
                                                    ConsumerBindingUtils.MODERATOR_DATASOURCE_GLOBAL_JNDI) }),
                                new RefBindings.ResourceEnvRefIdSet(
                                        new ResourceEnvRef[] {
                                        new ResourceEnvRef(
                                                ConsumerBindingUtils.INITIALIZER_NOTIFICATION_HELPER_NAME,
                                                "com/ibm/events/NotificationHelperFactory"),
                                        new ResourceEnvRef(
                                                "EmitterFactory",
                                                "com/ibm/monitor/MonitorEmitterFactory"),
                                        new ResourceEnvRef(
                                                "EventFactory",
                                                "com/ibm/events/EventFactory"),
                                        new ResourceEnvRef(
                                                ConsumerBindingUtils.INITIALIZER_QUEUE_FACTORY_NAME,
                                                ResourceNamer.getJMSQueueFactoryJNDI(guid, version)),
                                        new ResourceEnvRef(
                                                ConsumerBindingUtils.INITIALIZER_QUEUE_NAME,
                                                ResourceNamer.getJMSQueueJNDI(guid, version)),
                                        new ResourceEnvRef(
                                                ConsumerBindingUtils.INITIALIZER_EVENT_RESUBMISSION_QUEUE_FACTORY_NAME,
                                                ResourceNamer.getJMSEventResubmissionQueueFactoryJNDI(guid, version)),
                                        new ResourceEnvRef(
                                                ConsumerBindingUtils.INITIALIZER_EVENT_RESUBMISSION_QUEUE_NAME,
                                                ResourceNamer.getJMSEventResubmissionQueueJNDI(guid, version)) }),
                                null)));
    }

    /**
     * The smallest session: only the bean name and its model-specific JNDI name, for example
     * ejb/wbm/M1/3/FailedEventHelperHome, which the Initializer's ejb/FailedEventHelperHome
     * reference must match.
     */
    private void setupFailedEventHelperEJBBindings() {
        bindings.getSessions().add(new Session(ConsumerBindingUtils.FAILED_EVENT_HELPER_BEAN_NAME,
                ConsumerBindingUtils.getFailedEventHelperEJBJNDI(guid, version)));
    }
}
