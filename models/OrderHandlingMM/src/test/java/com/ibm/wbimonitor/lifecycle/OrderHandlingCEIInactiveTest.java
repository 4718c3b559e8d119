package com.ibm.wbimonitor.lifecycle;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.ibm.wbimonitor.lifecycle.spi.mbeans.LifecycleServicesMBean;
import com.ibm.wbimonitor.lifecycle.spi.mbeans.LifecycleServicesMBeanFactory;
import com.ibm.ws.launcher.ServerLauncher;

/**
 * The CEI step's INACTIVE on the order handling model, deployed by the start, reads the version's monitor
 * resources from the module (its META-INF/monResources.xml) to remove its distribution, and after the event service's
 * restart the version is stopped and inactive.
 */
class OrderHandlingCEIInactiveTest {

    private static final long VERSION = 20110211210548L;

    @Test
    void inactiveTakesTheVersionInactive() throws Exception {
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:orderhandlingcei");
        System.setProperty("models", "OrderHandlingMM");
        System.setProperty("model.OrderHandlingMM.path", "target/classes");
        ServerLauncher server = new ServerLauncher();
        try {
            server.start();
            LifecycleServicesMBean lifecycle = LifecycleServicesMBeanFactory.getMBean();
            // the wizard's cube steps, confirmed (the model has no cube)
            lifecycle.confirmImportDB2CubeDefinition("OrderHandlingMM", VERSION, "admin");
            lifecycle.confirmCreateAlphabloxCubes("OrderHandlingMM", VERSION);
            // as the wizard's CEI step applies the target state INACTIVE
            lifecycle.configureCEIDistribution("OrderHandlingMM", VERSION, "inactive", "admin");
            assertEquals("NeedCEIReboot", awaitStatus(lifecycle, "NeedCEIReboot"));
            lifecycle.confirmCEIServerReboot("OrderHandlingMM");
            assertEquals("Consistent", awaitStatus(lifecycle, "Consistent"));
            assertEquals("inactive", lifecycle.listVersion("OrderHandlingMM", VERSION).getCurrentState());
        } finally {
            server.stop();
            System.clearProperty("models");
        }
    }

    /** The model's integration status once it is the one given, or as it stands after a minute. */
    private static String awaitStatus(LifecycleServicesMBean lifecycle, String status) throws InterruptedException {
        String current = lifecycle.listModel("OrderHandlingMM").getIntegrationStatus();
        for (long end = System.currentTimeMillis() + 60000; !status.equals(current) && System.currentTimeMillis() < end; Thread.sleep(500)) {
            current = lifecycle.listModel("OrderHandlingMM").getIntegrationStatus();
        }
        return current;
    }
}
