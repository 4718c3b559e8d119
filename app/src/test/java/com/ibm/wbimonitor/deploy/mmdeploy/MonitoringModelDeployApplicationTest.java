/*
 * Builds a project interchange zip in a temp folder, runs the deploy application on it in the
 * headless IDE with -pi while capturing stdout, and expects the run to end with the
 * validation-error failure. It then checks that the project was imported into the workspace and
 * that the log names the model and the duplicate-id error. Last, it runs the launcher's delete
 * hook directly and checks that the workspace is gone while the icons folder keeps its entry
 * count.
 */
package com.ibm.wbimonitor.deploy.mmdeploy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.equinox.launcher.headless.HeadlessIde;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.wbimonitor.deploy.mmdeploy.launcher.MonitorModelDeployLauncher;

/**
 * The deploy application, run in the headless IDE on a project interchange file, imports the
 * monitor model project into the workspace, migrates and validates its model, and stops before
 * generation when the model has errors; the launcher's deletion of the workspace leaves the program's icons, which the
 * IDE's plug-in bundles in it hold.
 */
class MonitoringModelDeployApplicationTest {

	/**
	 * The project nature in the .project file is what marks the imported project as a monitor
	 * model project.
	 */
	private static final String PROJECT = "<?xml version='1.0' encoding='UTF-8'?>\n<projectDescription><name>OrdersMonitor</name>"
			+ "<comment/><projects/><buildSpec/><natures><nature>com.ibm.wbimonitor.xml.core.BeProjectNature</nature></natures>"
			+ "</projectDescription>\n";

	private static final String MODEL = "<?xml version='1.0' encoding='UTF-8'?>\n"
			+ "<mm:monitor xmlns:mm='http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm'"
			+ " xmlns:xs='http://www.w3.org/2001/XMLSchema' id='Orders' displayName='Orders' timestamp='2012-01-01T00:00:00Z'>\n"
			+ "  <monitorDetailsModel id='OrdersDetails' displayName='Orders details'>\n"
			+ "    <monitoringContext id='Order' displayName='Order'>\n"
			+ "      <metric id='Total' displayName='Total' type='xs:decimal'/>\n"
			+ "      <metric id='Total' displayName='Total amount' type='xs:decimal'/>\n"
			+ "    </monitoringContext>\n"
			+ "  </monitorDetailsModel>\n"
			+ "</mm:monitor>\n";

	@Test
	void importsAndValidatesTheModelOfAProjectInterchangeFile(@TempDir Path folder) throws Exception {
		Path archive = folder.resolve("orders.zip");
		try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(archive))) {
			// Both entries sit under OrdersMonitor/, so the project folder is the zip's top-level
			// directory.
			zip.putNextEntry(new ZipEntry("OrdersMonitor/.project"));
			zip.write(PROJECT.getBytes(StandardCharsets.UTF_8));
			zip.putNextEntry(new ZipEntry("OrdersMonitor/Orders.mm"));
			zip.write(MODEL.getBytes(StandardCharsets.UTF_8));
		}
		Path workspace = Files.createDirectories(folder.resolve("workspace"));
		// Path.of needs the icons URL to be a plain directory on the filesystem; a URL inside a
		// jar would not convert.
		Path icons = Path.of(MonitoringModelDeployApplicationTest.class.getClassLoader().getResource("icons").toURI());
		// Files.walk counts the icons directory itself plus every file and folder beneath it.
		long iconCount = Files.walk(icons).count();
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
		InvocationTargetException failure;
		try {
			// The application's failure surfaces as an InvocationTargetException whose cause
			// carries the message checked below.
			failure = assertThrows(InvocationTargetException.class, () -> HeadlessIde.main(new String[] { workspace.toString(),
					MonitoringModelDeployApplication.class.getName(), "-pi", archive.toString() }));
		} finally {
			// Restored in finally, so stdout comes back even when assertThrows fails.
			System.setOut(console);
		}
		String log = output.toString(StandardCharsets.UTF_8);
		// Passing the log as the assertion message shows the captured output on failure.
		assertEquals("The monitor model has validation errors.", failure.getCause().getMessage(), log);
		assertTrue(Files.isRegularFile(workspace.resolve("OrdersMonitor/Orders.mm")), log);
		assertTrue(log.contains("Using monitor model /OrdersMonitor/Orders.mm"), log);
		assertTrue(log.contains("/OrdersMonitor/Orders.mm line 6: The id is already used by another element of the same parent."), log);
		// the launcher's exit without -keep deletes the workspace
		java.lang.reflect.Constructor<?> cleanup = Class.forName(MonitorModelDeployLauncher.class.getName() + "$DeleteOnExitHook").getDeclaredConstructor(java.io.File.class);
		cleanup.setAccessible(true);
		((Thread) cleanup.newInstance(workspace.toFile())).run();
		assertTrue(Files.notExists(workspace));
		// An unchanged count shows that deleting the workspace removed nothing under icons.
		assertEquals(iconCount, Files.walk(icons).count());
	}
}
