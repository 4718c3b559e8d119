/*
 * Drives the multi-module generator end to end inside a headless Eclipse workspace and checks what
 * it leaves behind. Each test has generate write a project folder holding a .project and an
 * Orders.mm model into a temporary directory. It then launches one of the nested application
 * classes through HeadlessIde, with that directory as the workspace. The application loads the
 * model through EMF and fills a DataModel with milestones, start and end contexts, and either a
 * common key or bridging metric mappings. It then runs RunModelGenerator and prints its findings
 * to standard output, which the tests capture and assert on.
 */
package com.ibm.wbimonitor.multimodule;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.equinox.launcher.headless.HeadlessIde;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.wbimonitor.xml.model.ext.ExtPackage;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.util.MmResourceFactoryImpl;

/**
 * The multi-module generation, run in the IDE on a model whose two monitoring contexts share
 * a key, adds the global monitoring context with the events its contexts send to it, and writes
 * the event definition of those events beside the model; on contexts bridged to each other both
 * ways it writes their milestone diagram.
 */
class RunModelGeneratorTest {

	/**
	 * Written as the folder's .project; it names the project OrdersMonitor, the name both
	 * applications look up, and gives it the monitor model nature.
	 */
	private static final String PROJECT = "<?xml version='1.0' encoding='UTF-8'?>\n<projectDescription><name>OrdersMonitor</name>"
			+ "<comment/><projects/><buildSpec/><natures><nature>com.ibm.wbimonitor.xml.core.BeProjectNature</nature></natures>"
			+ "</projectDescription>\n";

	/**
	 * Two monitoring contexts, Order and Shipment, each hold a string metric with the same id
	 * OrderId, and that shared metric is what the common-key run selects as key. The bridged test
	 * appends a second metric, ShipmentId, to both contexts by replacing each closing
	 * monitoringContext tag.
	 */
	private static final String MODEL = "<?xml version='1.0' encoding='UTF-8'?>\n"
			+ "<mm:monitor xmlns:mm='http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm'"
			+ " xmlns:xs='http://www.w3.org/2001/XMLSchema' id='Orders' displayName='Orders' timestamp='2012-01-01T00:00:00Z'"
			+ " targetNamespace='http://example.org/orders'>\n"
			+ "  <monitorDetailsModel id='OrdersDetails' displayName='Orders details'>\n"
			+ "    <monitoringContext id='Order' displayName='Order'><metric id='OrderId' displayName='Order id' type='xs:string'/></monitoringContext>\n"
			+ "    <monitoringContext id='Shipment' displayName='Shipment'><metric id='OrderId' displayName='Order id' type='xs:string'/></monitoringContext>\n"
			+ "  </monitorDetailsModel>\n"
			+ "  <dimensionalModel id='OrdersDimensions'/>\n"
			+ "  <eventModel id='OrdersEvents'/>\n"
			+ "</mm:monitor>\n";

	/** Runs in the IDE: the generation wizard's operation over the model, with a common key. */
	public static class Generate {
		public Object start(IApplicationContext context) throws Exception {
			// Touching each package instance initializes the EMF package and registers it under
			// its namespace URI, so the loader can resolve the mm and ext elements of the model;
			// the returned URI itself is unused.
			MmPackage.eINSTANCE.getNsURI();
			ExtPackage.eINSTANCE.getNsURI();
			// Maps the .mm extension to the model's resource factory so that getResource below
			// parses Orders.mm into the model's generated types.
			Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("mm", new MmResourceFactoryImpl());
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("OrdersMonitor");
			// The helper has already put the OrdersMonitor folder with its .project and Orders.mm
			// into the workspace directory; creating and opening the project makes those files
			// reachable under the platform resource path loaded below.
			project.create(null);
			project.open(null);
			IFile file = project.getFile("Orders.mm");
			// false leaves the path unencoded; the true passed to getResource loads the resource
			// on demand.
			Resource model = new ResourceSetImpl().getResource(URI.createPlatformResourceURI("/OrdersMonitor/Orders.mm", false), true);
			// The first content of an mm resource is the document root that wraps the monitor
			// element.
			DocumentRoot root = (DocumentRoot) model.getContents().get(0);
			// Checked before any change, so the test can show that the run turns a pristine model
			// into a non-pristine one.
			System.out.println("pristine before: " + RunModelGenerator.isModelPristine(root.getMonitor()));
			DataModel data = new DataModel(root, file);
			// With a common key, the generator is given the global context's name and id and the
			// key metric's name and id set here; the key id matches the OrderId metric both
			// contexts already hold.
			data.setHasCommonKey(true);
			data.setMonConName("Order process");
			data.setMonConId("OrderProcess");
			data.setKeyMetricName("Order id");
			data.setKeyMetricId("OrderId");
			// For each context, its first metric, OrderId, is chosen as that context's key, and a
			// milestone named after the context's display name is added holding only that context.
			for (MonitoringContextType mc : root.getMonitor().getMonitorDetailsModel().getMonitoringContext()) {
				data.selectMetricForKey(mc.getMetric().get(0));
				Milestone milestone = new Milestone(mc.getDisplayName());
				milestone.addContext(mc);
				data.addMilestone(milestone);
			}
			// Order, first in document order, is the start context, and Shipment, the second, is
			// the end context.
			data.setStartContext(root.getMonitor().getMonitorDetailsModel().getMonitoringContext().get(0));
			data.setEndContext(root.getMonitor().getMonitorDetailsModel().getMonitoringContext().get(1));
			// Runs the operation directly in this thread; the null monitor ignores progress
			// reports.
			new RunModelGenerator(data).run(new NullProgressMonitor());
			System.out.println("pristine after: " + RunModelGenerator.isModelPristine(root.getMonitor()));
			// The event definition file is looked for in the project root, named by the
			// generator's prefix followed by Orders.xsd.
			System.out.println("xsd: " + project.getFile(RunModelGenerator.XSD_FILENAME_PREFIX + "Orders.xsd").exists());
			// Prints the file on disk rather than the in-memory resource, so the assertions on the
			// global context pass only if the run wrote the model back to Orders.mm.
			System.out.println(new String(file.getContents().readAllBytes(), StandardCharsets.UTF_8));
			return null;
		}
	}

	/**
	 * Runs in the IDE: the operation over the model without a common key, Order and Shipment each
	 * bridged to the other by the id it keeps of the other.
	 */
	public static class GenerateBridged {
		public Object start(IApplicationContext context) throws Exception {
			MmPackage.eINSTANCE.getNsURI();
			ExtPackage.eINSTANCE.getNsURI();
			Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("mm", new MmResourceFactoryImpl());
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("OrdersMonitor");
			project.create(null);
			project.open(null);
			Resource model = new ResourceSetImpl().getResource(URI.createPlatformResourceURI("/OrdersMonitor/Orders.mm", false), true);
			DocumentRoot root = (DocumentRoot) model.getContents().get(0);
			DataModel data = new DataModel(root, project.getFile("Orders.mm"));
			// Without a common key, the contexts are linked only by the metric mappings added
			// below.
			data.setHasCommonKey(false);
			data.setMonConName("Order process");
			data.setMonConId("OrderProcess");
			List<MonitoringContextType> contexts = root.getMonitor().getMonitorDetailsModel().getMonitoringContext();
			for (MonitoringContextType mc : contexts) {
				Milestone milestone = new Milestone(mc.getDisplayName());
				milestone.addContext(mc);
				data.addMilestone(milestone);
			}
			MonitoringContextType order = contexts.get(0), shipment = contexts.get(1);
			// Order's OrderId maps to Shipment's OrderId, with Shipment's ShipmentId as the third
			// metric; the next mapping runs the other way, from Shipment's ShipmentId to Order's
			// ShipmentId with Order's OrderId, so each context is bridged to the other. The
			// indexes 0 and 1 rely on the bridged test's model, where each context holds OrderId
			// then ShipmentId.
			data.addMetricMapping(new MetricMapping(order, order.getMetric().get(0), shipment, shipment.getMetric().get(0), shipment.getMetric().get(1)));
			data.addMetricMapping(new MetricMapping(shipment, shipment.getMetric().get(1), order, order.getMetric().get(1), order.getMetric().get(0)));
			data.setStartContext(order);
			data.setEndContext(shipment);
			new RunModelGenerator(data).run(new NullProgressMonitor());
			// The milestone diagram is looked for in the project root, named by the model name
			// followed by _MilestoneInstanceDiagram.svg.
			System.out.println("svg: " + project.getFile("Orders_MilestoneInstanceDiagram.svg").exists());
			return null;
		}
	}

	@Test
	void generatesTheGlobalContextOfContextsSharingAKey(@TempDir Path workspace) throws Exception {
		// Everything the Generate application prints comes back as one string, and each assertion
		// passes the whole run as its failure message.
		String run = generate(workspace, MODEL, Generate.class);
		assertTrue(run.contains("pristine before: true") && run.contains("pristine after: false"), run);
		assertTrue(run.contains("xsd: true"), run);
		// (?s) lets the dots span line breaks, and [^>]* keeps the match inside one
		// monitoringContext start tag; the id expected is the chosen context id OrderProcess
		// followed by _GlobalMC.
		assertTrue(run.matches("(?s).*monitoringContext[^>]*id=\"OrderProcess_GlobalMC\".*"), run);
		assertTrue(run.contains("_To_GlobalMC"), "the source contexts send their events to the global context\n" + run);
		assertFalse(run.contains("displayName=\"!"), "every display name is a text of the messages\n" + run);
	}

	@Test
	void drawsTheMilestonesOfContextsBridgedBothWays(@TempDir Path workspace) throws Exception {
		// Every closing monitoringContext tag is replaced, so both contexts gain a ShipmentId
		// metric after OrderId, which gives the mappings in GenerateBridged their second metric.
		String run = generate(workspace, MODEL.replace("</monitoringContext>",
				"<metric id='ShipmentId' displayName='Shipment id' type='xs:string'/></monitoringContext>"), GenerateBridged.class);
		assertTrue(run.contains("svg: true"), "the milestone diagram is written\n" + run);
	}

	private static String generate(Path workspace, String model, Class<?> application) throws Exception {
		// Lays out OrdersMonitor/.project and OrdersMonitor/Orders.mm in the workspace directory
		// before the IDE starts, so the application finds them on disk.
		Files.writeString(Files.createDirectories(workspace.resolve("OrdersMonitor")).resolve(".project"), PROJECT);
		Files.writeString(workspace.resolve("OrdersMonitor/Orders.mm"), model);
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Standard output is swapped for an auto-flushing UTF-8 stream over a buffer, so every
		// println from the application lands in the buffer. The finally block restores the
		// original stream even when the launch throws, so later tests print normally.
		System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
		try {
			// Passes the workspace directory and the nested application class's name to the
			// headless launcher; the returned text holds whatever that application printed.
			HeadlessIde.main(new String[] { workspace.toString(), application.getName() });
		} finally {
			System.setOut(console);
		}
		return output.toString(StandardCharsets.UTF_8);
	}
}
