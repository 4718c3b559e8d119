package com.ibm.wbimonitor.lifecycle;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Properties;

import org.junit.jupiter.api.Test;

import com.ibm.wbimonitor.lifecycle.spi.mbeans.LifecycleServicesMBean;
import com.ibm.wbimonitor.lifecycle.spi.mbeans.LifecycleServicesMBeanFactory;
import com.ibm.ws.launcher.ServerLauncher;

/**
 * The CEI step's INACTIVE on HelloWorldMM, deployed by the start: after the event service's restart the
 * lifecycle restarts the model's application, whose moderator reads that the version drains, signals its queue drained,
 * and the version ends inactive without a server restart.
 */
class HelloWorldCEIInactiveTest {

    private static final long VERSION = 20080121000000L;

    @Test
    void inactiveTakesTheVersionInactive() throws Exception {
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:helloworldcei");
        System.setProperty("models", "HelloWorldMM");
        System.setProperty("model.HelloWorldMM.path", "target/classes");
        ServerLauncher server = new ServerLauncher();
        try {
            server.start();
            LifecycleServicesMBean lifecycle = LifecycleServicesMBeanFactory.getMBean();
            // the wizard's cube steps, confirmed (the model has no cube)
            lifecycle.confirmImportDB2CubeDefinition("HelloWorldMM", VERSION, "admin");
            lifecycle.confirmCreateAlphabloxCubes("HelloWorldMM", VERSION);
            // a short wait for events, read by the moderator as it starts again after the reboot
            Properties settings = lifecycle.readVersionGeneralProperties("HelloWorldMM", VERSION);
            settings.setProperty("MON_MessageTimeout", "1000");
            lifecycle.applyVersionGeneralProperties("HelloWorldMM", VERSION, settings);
            lifecycle.configureCEIDistribution("HelloWorldMM", VERSION, "inactive", "admin");
            assertEquals("NeedCEIReboot", awaitStatus(lifecycle, "NeedCEIReboot"));
            lifecycle.confirmCEIServerReboot("HelloWorldMM");
            assertEquals("Consistent", awaitStatus(lifecycle, "Consistent"));
            assertEquals("inactive", lifecycle.listVersion("HelloWorldMM", VERSION).getCurrentState());
        } finally {
            server.stop();
            System.clearProperty("models");
        }
    }

    /** The model's integration status once it is the one given, or as it stands after a minute. */
    private static String awaitStatus(LifecycleServicesMBean lifecycle, String status) throws InterruptedException {
        String current = lifecycle.listModel("HelloWorldMM").getIntegrationStatus();
        for (long end = System.currentTimeMillis() + 60000; !status.equals(current) && System.currentTimeMillis() < end; Thread.sleep(500)) {
            current = lifecycle.listModel("HelloWorldMM").getIntegrationStatus();
        }
        return current;
    }
}
