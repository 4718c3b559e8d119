package com.ibm.wbimonitor.xml.core.ui.search;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.equinox.launcher.headless.HeadlessIde;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.wbimonitor.xml.core.search.MonitorWorkspaceSearchScope;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;

/** I5: References in Workspace of a schema, in the IDE, finds the model that imports it. */
class MonitorSearchXsdResourceReferencesQueryTest {

	/** Runs in the IDE: the explorer's References in Workspace on the schema. */
	public static class SearchSchema {
		public Object start(IApplicationContext context) throws Exception {
			MmPackage.eINSTANCE.getNsURI();
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("DepotMonitor");
			project.create(null);
			project.open(null);
			MonitorSearchXsdResourceReferencesQuery query = new MonitorSearchXsdResourceReferencesQuery(new MonitorWorkspaceSearchScope(),
					project.getFile("parcels.xsd"));
			System.out.println("status: " + query.run(new NullProgressMonitor()).getSeverity());
			System.out.println(query.getSearchResult().getLabel());
			return null;
		}
	}

	@Test
	void aSchemaImportedByAModelHasOneReference(@TempDir Path workspace) throws Exception {
		Path project = Files.createDirectories(workspace.resolve("DepotMonitor"));
		Files.writeString(project.resolve(".project"), "<?xml version='1.0' encoding='UTF-8'?>\n<projectDescription><name>DepotMonitor</name>"
				+ "<comment/><projects/><buildSpec/><natures><nature>com.ibm.wbimonitor.xml.core.BeProjectNature</nature></natures>"
				+ "</projectDescription>\n");
		Files.writeString(project.resolve("parcels.xsd"), "<?xml version='1.0' encoding='UTF-8'?>\n"
				+ "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' targetNamespace='http://example.org/parcels'>"
				+ "<xs:element name='scan' type='xs:string'/></xs:schema>\n");
		Files.writeString(project.resolve("Depot.mm"), "<?xml version='1.0' encoding='UTF-8'?>\n"
				+ "<mm:monitor xmlns:mm='http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm' id='Depot' displayName='Depot'"
				+ " timestamp='2026-12-15T12:00:00Z'><monitorDetailsModel id='DepotDetails' displayName='Depot details'/>"
				+ "<eventModel id='DepotEvents'><import location='parcels.xsd' namespace='http://example.org/parcels'/></eventModel>"
				+ "</mm:monitor>\n");
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
		try {
			HeadlessIde.main(new String[] { workspace.toString(), SearchSchema.class.getName() });
		} finally {
			System.setOut(console);
		}
		String run = output.toString(StandardCharsets.UTF_8);
		assertTrue(run.contains("'/DepotMonitor/parcels.xsd' - 1 references"), run);
	}
}
