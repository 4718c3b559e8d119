package com.ibm.wbimonitor.server.moderator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Hashtable;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleVersionBean;
import com.ibm.ws.launcher.ServerLauncher;

/**
 * The vehicle model's application, installed on the started server through its AppManagement MBean as the server
 * tools publish it (an EAR holding its model logic module and its monitor model under META-INF/model), is a version
 * the lifecycle lists under the application's name; uninstalled, the lifecycle lists it no more.
 */
class VehicleApplicationInstallTest {

    @Test
    void anInstalledModelApplicationIsAVersionUntilItIsUninstalled(@TempDir Path folder) throws Exception {
        System.setProperty("http.port", "0");
        System.setProperty("database", "memory:install");
        // a profile of its own: the installed applications are kept with the profile's configuration
        System.setProperty("user.install.root", folder.resolve("profile").toString());
        Path ear = folder.resolve("VehicleApplication.ear");
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(ear))) {
            zip.putNextEntry(new ZipEntry("META-INF/model/VehicleMonitor/ita_sample_vehicle_monitor_model.mm"));
            Files.copy(Path.of("target/classes/ita_sample_vehicle_monitor_model.mm"), zip);
            zip.putNextEntry(new ZipEntry("VehicleModelLogic.jar"));
            jar(Path.of("target/classes"), zip);
        }
        ServerLauncher server = new ServerLauncher();
        try {
            server.start();
            MBeanServer mbeans = ManagementFactory.getPlatformMBeanServer();
            ObjectName applications = mbeans.queryNames(new ObjectName("WebSphere:type=AppManagement,*"), null).iterator().next();
            ObjectName lifecycle = mbeans.queryNames(new ObjectName("WebSphere:type=LifecycleServices,*"), null).iterator().next();
            mbeans.invoke(applications, "installApplication", new Object[] { ear.toString(), "VehicleApplication", new Hashtable<>(), null },
                    new String[] { String.class.getName(), String.class.getName(), Hashtable.class.getName(), String.class.getName() });
            LifecycleVersionBean[] versions = (LifecycleVersionBean[]) mbeans.invoke(lifecycle, "listVersions", new Object[0], new String[0]);
            assertEquals(List.of("ita_sample_vehicle_monitor_model VehicleApplication"),
                    Stream.of(versions).map(v -> v.getModelID() + " " + v.getApplication()).toList());
            // the IDE's publish asks whether the installed version creates new instances before it restarts the module
            assertEquals(true, mbeans.invoke(lifecycle, "isModelInCreateNewInstancesState", new Object[] { versions[0].getModelID(),
                    versions[0].getVersionDate() }, new String[] { String.class.getName(), "long" }));

            mbeans.invoke(applications, "uninstallApplication", new Object[] { "VehicleApplication", new Hashtable<>(), null },
                    new String[] { String.class.getName(), Hashtable.class.getName(), String.class.getName() });
            assertEquals(0, ((LifecycleVersionBean[]) mbeans.invoke(lifecycle, "listVersions", new Object[0], new String[0])).length);
        } finally {
            server.stop();
            System.clearProperty("user.install.root");
        }
    }

    /** Writes the folder's files as a jar to the stream. */
    private static void jar(Path classes, OutputStream out) throws IOException {
        ZipOutputStream jar = new ZipOutputStream(out);
        try (Stream<Path> files = Files.walk(classes)) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                jar.putNextEntry(new ZipEntry(classes.relativize(file).toString().replace(File.separatorChar, '/')));
                Files.copy(file, jar);
            }
        }
        jar.finish();
    }
}
