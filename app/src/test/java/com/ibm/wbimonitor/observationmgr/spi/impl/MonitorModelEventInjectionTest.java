/*
 * This test starts an embedded server and writes an EAR holding two EJB modules plus a
 * monResources.xml whose single ACTIVE queue definition names the version's queue, factory and
 * destination. It then registers the version, installs the EAR and binds those JNDI names to the
 * embedded broker. bindPrimaryQueue is expected to record the destination in the version's general
 * properties and map the application's resource env refs to the version's JNDI names. An event
 * sent through the emitter MBean must come back off the destination inside the CommonBaseEvents
 * tags, and after unbindQueue every emit attempt must fail.
 */
package com.ibm.wbimonitor.observationmgr.spi.impl;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.lifecycle.spi.mbeans.LifecycleServicesMBeanFactory;
import com.ibm.wbimonitor.monresources.DocumentRoot;
import com.ibm.wbimonitor.monresources.EventHandlingStates;
import com.ibm.wbimonitor.monresources.MonitorWasResources;
import com.ibm.wbimonitor.monresources.MonresourcesFactory;
import com.ibm.wbimonitor.monresources.QueueDefinition;
import com.ibm.wbimonitor.monresources.util.MonresourcesResourceFactoryImpl;
import com.ibm.wbimonitor.observationmgr.spi.MonitoringModelManagement;
import com.ibm.websphere.management.application.AppManagementProxy;
import com.ibm.websphere.management.application.client.AppDeploymentTask;
import com.ibm.ws.launcher.ServerLauncher;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.lang.management.ManagementFactory;
import java.nio.file.Path;
import java.util.Hashtable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSession;
import javax.jms.TextMessage;
import javax.management.MBeanException;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.naming.InitialContext;

import org.apache.activemq.command.ActiveMQQueue;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A model version's application is installed and registered, MonitoringModelManagement binds the version to
 * the primary queue its monitor resources name (the application's deployment data and the version's general
 * properties), and an event injected through the MonitorModelEventEmitter MBean arrives on that queue, wrapped in
 * the CommonBaseEvents envelope.
 */
class MonitorModelEventInjectionTest {

    static final String MODEL = "InjectionModel";
    static final long VERSION = 20100101000000L;
    static final String APP = "InjectionModelApp";
    /**
     * For this model and version this is "jms/wbm/InjectionModel/20100101000000/Q"; the same
     * constant feeds the monitor resources, the JNDI bind and the deployment-data assertion, so
     * they can't drift apart.
     */
    static final String QUEUE_JNDI = "jms/wbm/" + MODEL + "/" + VERSION + "/Q";
    static final String FACTORY_JNDI = "jms/wbm/" + MODEL + "/" + VERSION + "/QF";
    /**
     * This gives "wbm_InjectionModel_20100101000000_Q_Destination", the name expected back as
     * SIB_QueueName and read from on the broker.
     */
    static final String DESTINATION = "wbm_" + MODEL + "_" + VERSION + "_Q_Destination";

    @Test
    void bindsPrimaryQueueAndInjectsEventIntoModelVersion(@TempDir Path dir) throws Exception {
        // Both properties are set before the launcher is built, so its start sees them.
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:injection");
        ServerLauncher server = new ServerLauncher();
        // The finally stops the server even when an assertion fails part way through.
        try {
            server.start();
            Path ear = dir.resolve(APP + ".ear");
            // The try-with-resources closes the zip, writing its central directory, before the
            // file is installed.
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(ear.toFile()))) {
                // Each module named here matches an entry written into the EAR next.
                entry(zip, "META-INF/application.xml", "<application><module><ejb>ModelLogic.jar</ejb></module>"
                        + "<module><ejb>Moderator.jar</ejb></module></application>");
                // The session bean EventDeliveryBean is bound to the version-specific simple
                // binding name that the Moderator module's ejb-ref points at.
                entry(zip, "ModelLogic.jar", jar("<session><ejb-name>EventDeliveryBean</ejb-name></session>",
                        "<session name=\"EventDeliveryBean\" simple-binding-name=\"ejb/wbm/" + MODEL + "/" + VERSION + "/EventDelivery\"/>"));
                // The two resource-env-ref names declared here are the references the
                // MapResEnvRefToRes check later expects bound to the version's queue and factory.
                entry(zip, "Moderator.jar", jar("<session><ejb-name>Initializer</ejb-name>"
                        + "<resource-env-ref><resource-env-ref-name>jms/MonitorQueue</resource-env-ref-name></resource-env-ref>"
                        + "<resource-env-ref><resource-env-ref-name>jms/MonitorQueueConnectionFactory</resource-env-ref-name></resource-env-ref></session>"
                        + "<session><ejb-name>ConsumerBeanSerialST</ejb-name>"
                        + "<ejb-ref><ejb-ref-name>ejb/remote/EventDelivery</ejb-ref-name></ejb-ref></session>",
                        "<session name=\"ConsumerBeanSerialST\"><ejb-ref name=\"ejb/remote/EventDelivery\" binding-name=\"ejb/wbm/"
                        + MODEL + "/" + VERSION + "/EventDelivery\"/></session>"));
                // The monitor resources are saved straight into this open zip entry; closing the
                // zip ends it.
                zip.putNextEntry(new ZipEntry("META-INF/monResources.xml"));
                monResources().save(zip, null);
            }
            // A result code of 1 is taken as a successful registration of the version under the
            // application name.
            assertEquals(1L, LifecycleServicesMBeanFactory.getMBean().register(MODEL, VERSION, "<mm/>".getBytes(UTF_8), APP, null, "admin")
                    .getResultCode());
            AppManagementProxy.getJMXProxyForServer().installApplication(ear.toString(), APP, new Hashtable(), null);
            // the model's JMS resources on the embedded broker, as its install binds them
            InitialContext ctx = new InitialContext();
            // Both JNDI names must resolve on the embedded broker before bindPrimaryQueue: the
            // factory name reuses the existing factory object, and the queue name gets a broker
            // queue named by the destination.
            ctx.rebind(FACTORY_JNDI, ctx.lookup("jms/MonitorQueueConnectionFactory"));
            ctx.rebind(QUEUE_JNDI, new ActiveMQQueue(DESTINATION));

            MonitoringModelManagement.bindPrimaryQueue(MODEL, VERSION);

            assertEquals(DESTINATION, LifecycleUtilities.getGeneralProperties(MODEL, VERSION).getProperty("SIB_QueueName"));
            assertEquals("false", LifecycleUtilities.getGeneralProperties(MODEL, VERSION).getProperty("MON_RemoteModel"));
            // the model's queue references are bound to the version's queue in the application's deployment data
            String[][] resEnvRefs = ((java.util.List<AppDeploymentTask>) AppManagementProxy.getJMXProxyForServer()
                    .getApplicationInfo(APP, new Hashtable(), null)).stream().filter(task -> task.getName().equals("MapResEnvRefToRes"))
                    .findFirst().get().getTaskData();
            // Rows 1 and 2 of the task data are read, with columns 3 and 4 taken as each reference
            // name and its JNDI target; row 0 is not checked.
            assertEquals("jms/MonitorQueue=" + QUEUE_JNDI + ", jms/MonitorQueueConnectionFactory=" + FACTORY_JNDI,
                    resEnvRefs[1][3] + "=" + resEnvRefs[1][4] + ", " + resEnvRefs[2][3] + "=" + resEnvRefs[2][4]);
            MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
            // The first emitter MBean registered on the platform MBean server is used.
            ObjectName emitter = mbs.queryNames(new ObjectName("WebSphere:type=MonitorModelEventEmitterMBean,*"), null).iterator().next();
            String event = "<CommonBaseEvent globalInstanceId=\"InjectedEvent1\" version=\"1.0.1\"/>";
            // The signature says "long" because VERSION is a primitive long; the operation must
            // return true.
            assertEquals(Boolean.TRUE, mbs.invoke(emitter, "emitEvent", new Object[] { MODEL, VERSION, event },
                    new String[] { "java.lang.String", "long", "java.lang.String" }));

            QueueConnection connection = ((QueueConnectionFactory) ctx.lookup(FACTORY_JNDI)).createQueueConnection();
            try {
                // JMS delivers nothing to a receiver until its connection is started.
                connection.start();
                QueueSession session = connection.createQueueSession(false, QueueSession.AUTO_ACKNOWLEDGE);
                // receive waits up to ten seconds and returns null on timeout, which the
                // assertNotNull turns into a failure.
                TextMessage message = (TextMessage) session.createReceiver(new ActiveMQQueue(DESTINATION)).receive(10000);
                assertNotNull(message);
                // The expected text is the begin tag, then the event unchanged, then the end tag.
                assertEquals(MonitorModelVersionEventEmitterImpl.CBES_BEGIN_TAG + event + MonitorModelVersionEventEmitterImpl.CBES_END_TAG,
                        message.getText());
            } finally {
                connection.close();
            }
            // once unbound, the version takes no more events, on the first try or a later one
            MonitoringModelManagement.unbindQueue(MODEL, VERSION);
            // Two attempts show the refusal lasts past the first failure.
            for (int i = 0; i < 2; i++) {
                // Through MBeanServer.invoke, a checked exception from the operation arrives as
                // MBeanException, while a runtime one would arrive as RuntimeMBeanException and
                // fail this assertion.
                assertThrows(MBeanException.class, () -> mbs.invoke(emitter, "emitEvent", new Object[] { MODEL, VERSION, event },
                        new String[] { "java.lang.String", "long", "java.lang.String" }));
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Writes one entry from either a String, encoded as UTF-8, or a byte array; any other type
     * fails the cast. The entry stays open until the next putNextEntry or close ends it.
     */
    private static void entry(ZipOutputStream zip, String name, Object content) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(content instanceof String ? ((String) content).getBytes(UTF_8) : (byte[]) content);
    }

    /** An EJB module with the beans' descriptor and their bindings. */
    private static byte[] jar(String beans, String bindings) throws Exception {
        // The module is built in memory so it can be nested as a byte entry inside the EAR.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            entry(zip, "META-INF/ejb-jar.xml", "<ejb-jar><enterprise-beans>" + beans + "</enterprise-beans></ejb-jar>");
            entry(zip, "META-INF/ibm-ejb-jar-bnd.xml", "<ejb-jar-bnd xmlns=\"http://websphere.ibm.com/xml/ns/javaee\" version=\"1.0\">"
                    + bindings + "</ejb-jar-bnd>");
        }
        // The bytes are taken only after the try closes the inner zip, so the archive is complete.
        return out.toByteArray();
    }

    /**
     * Builds the EMF monitor resources model: one queue definition, in ACTIVE state, with the
     * version's queue JNDI name, factory JNDI name and destination name.
     */
    private static Resource monResources() {
        MonresourcesFactory f = MonresourcesFactory.eINSTANCE;
        MonitorWasResources resources = f.createMonitorWasResources();
        resources.setModelGuid(MODEL);
        resources.setModelVersion(VERSION);
        resources.setQueueDefinitions(f.createQueueDefinitions());
        QueueDefinition active = f.createQueueDefinition();
        active.setState(EventHandlingStates.get(EventHandlingStates.ACTIVE));
        active.setQueue(f.createQueue());
        active.getQueue().setJndiName(QUEUE_JNDI);
        active.setQueueFactory(f.createQueueFactory());
        active.getQueueFactory().setJndiName(FACTORY_JNDI);
        active.setQueueDestination(f.createQueueDestination());
        active.getQueueDestination().setName(DESTINATION);
        resources.getQueueDefinitions().getQueueDefinition().add(active);
        DocumentRoot root = f.createDocumentRoot();
        root.setMonitorWasResources(resources);
        // The URI only names the resource; its content is saved to the zip stream, not to that
        // location.
        Resource resource = new MonresourcesResourceFactoryImpl().createResource(URI.createURI("monResources.xml"));
        resource.getContents().add(root);
        return resource;
    }
}
