/*
 * Checks, inside a headless Eclipse workspace, what the repository's domain adapter reports for a
 * monitor project and for the model file in it. The test writes a project description and a model
 * file into a temporary workspace folder. It then launches the headless IDE on that folder with
 * the nested Publish application, capturing standard output while it runs. Publish creates and
 * opens the project, adapts the project and its model file, and prints one pipe-separated line per
 * asset. The test then looks for the expected lines in the captured text.
 */
package com.ibm.wbimonitor.repository;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.equinox.launcher.headless.HeadlessIde;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.repository.integration.core.IAssetInfoProvider;

/**
 * The asset repository's domain adapter, in the IDE, describes a monitor project as an asset
 * to publish that aggregates the model in one of its folders, and the model as an asset of its own.
 */
class AssetDomainAdapterTest {

	/**
	 * Written as the folder's .project file, so the project Publish creates under this name finds
	 * its description, with the monitor nature, already on disk.
	 */
	private static final String PROJECT = "<?xml version='1.0' encoding='UTF-8'?>\n<projectDescription><name>OrdersMonitor</name>"
			+ "<comment/><projects/><buildSpec/><natures><nature>com.ibm.wbimonitor.xml.core.BeProjectNature</nature></natures>"
			+ "</projectDescription>\n";

	/**
	 * Minimal monitor document written to models/Orders.mm, holding only an id and an empty
	 * details model.
	 */
	private static final String MODEL = "<?xml version='1.0' encoding='UTF-8'?>\n"
			+ "<mm:monitor xmlns:mm='http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm'"
			+ " id='Orders' displayName='Orders' timestamp='2012-01-01T00:00:00Z'>\n"
			+ "  <monitorDetailsModel id='OrdersDetails' displayName='Orders details'/>\n"
			+ "</mm:monitor>\n";

	/** Runs in the IDE: opens the monitor project and prints what the adapter publishes of it and of its model. */
	public static class Publish {
		/**
		 * Runs once the temporary folder is the workspace; create attaches the project to the
		 * .project already there, and open must follow before its files can be reached.
		 */
		public Object start(IApplicationContext context) throws Exception {
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("OrdersMonitor");
			project.create(null);
			project.open(null);
			AssetDomainAdapter adapter = new AssetDomainAdapter();
			// The assertions expect this identifier as the part of each asset URI before the '#'.
			adapter.setDomainAdapterIdentifier(Activator.DOMAIN_ID);
			// Adapts the project first, then its model file by workspace path; each may yield
			// several assets, printed one per line as type, name, short description, URI and
			// dependencies.
			for (Object resource : new Object[] { project, project.getFile("models/Orders.mm") }) {
				for (IAssetInfoProvider asset : adapter.adapt(resource)) {
					System.out.println(asset.getType() + " | " + asset.getName() + " | " + asset.getShortDescription() + " | "
							+ asset.getURI() + " | " + asset.getDependencies());
				}
			}
			// The test reads only the printed lines, not this result.
			return null;
		}
	}

	@Test
	void describesAMonitorProjectAsAnAssetAggregatingItsModel(@TempDir Path workspace) throws Exception {
		// Creates workspace/OrdersMonitor/models; resolveSibling then places .project in
		// OrdersMonitor, beside models.
		Path folder = Files.createDirectories(workspace.resolve("OrdersMonitor/models"));
		Files.writeString(folder.resolveSibling(".project"), PROJECT);
		Files.writeString(folder.resolve("Orders.mm"), MODEL);
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Autoflush keeps everything Publish prints in the buffer; the finally block restores the
		// console even if the launch throws.
		System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
		try {
			HeadlessIde.main(new String[] { workspace.toString(), Publish.class.getName() });
		} finally {
			System.setOut(console);
		}
		String published = output.toString(StandardCharsets.UTF_8);
		// The project's dependencies map the model file's path (L/ marks a file resource) to
		// AGGREGATION; the whole output is the failure message.
		assertTrue(published.contains("WebSphere Business Monitor Project | OrdersMonitor | WebSphere Business Monitor Project asset"
				+ " | da:com.ibm.wbimonitor.repository.domainAdapter#/OrdersMonitor | {L/OrdersMonitor/models/Orders.mm=AGGREGATION}"), published);
		// The model asset is matched only up to its URI, without its dependencies.
		assertTrue(published.contains("WebSphere Business Monitor Model | Orders | WebSphere Business Monitor Model asset"
				+ " | da:com.ibm.wbimonitor.repository.domainAdapter#/OrdersMonitor/models/Orders.mm"), published);
	}
}
