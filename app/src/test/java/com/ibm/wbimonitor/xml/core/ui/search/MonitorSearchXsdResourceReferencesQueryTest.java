/*
 * Runs IDE sessions headlessly on a temporary workspace folder. Each nested class with
 * start(IApplicationContext) is an application that HeadlessIde.main runs by class name in that
 * folder. What it prints, plus the workspace log in one test, is what the tests assert on.
 * session() redirects System.out around one run and returns the printed text, such as the status
 * severity, search labels, match URIs and member names. One test runs MakeProject and then
 * RenameAndSearch on the same folder, so the second session sees only what the first left on disk.
 * Another test writes a project's files straight to disk before the session opens the workspace.
 */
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

/** References in Workspace of a schema, in the IDE, finds the model that imports it. */
class MonitorSearchXsdResourceReferencesQueryTest {

	/** Runs in the IDE: the explorer's References in Workspace on the schema. */
	public static class SearchSchema {
		/**
		 * Reached only after the test has written the DepotMonitor folder, its .project and both
		 * files to disk.
		 */
		public Object start(IApplicationContext context) throws Exception {
			// Reading eINSTANCE initializes and registers the model package before any model is
			// read.
			MmPackage.eINSTANCE.getNsURI();
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("DepotMonitor");
			// The folder already holds a .project, so create(null) takes its description, monitor
			// nature included, instead of writing a new one.
			project.create(null);
			project.open(null);
			MonitorSearchXsdResourceReferencesQuery query = new MonitorSearchXsdResourceReferencesQuery(new MonitorWorkspaceSearchScope(),
					project.getFile("parcels.xsd"));
			// Severity 0 is IStatus.OK; the test looks for "status: 0".
			System.out.println("status: " + query.run(new NullProgressMonitor()).getSeverity());
			// The label carries the searched file's path and the count of references; the test
			// expects exactly one.
			System.out.println(query.getSearchResult().getLabel());
			return null;
		}
	}

	/** Session 1: a monitor project (the nature and builders the new project wizard gives it) with a schema and a model importing it. */
	public static class MakeProject {
		public Object start(IApplicationContext context) throws Exception {
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("YardMonitor");
			project.create(null);
			project.open(null);
			com.ibm.wbimonitor.xml.editor.util.ProjectUtils.associateNature(project);
			project.getFile("cranes.xsd").create(new java.io.ByteArrayInputStream(SCHEMA.getBytes(StandardCharsets.UTF_8)), true, null);
			project.getFile("Cranes.mm").create(new java.io.ByteArrayInputStream(MODEL.getBytes(StandardCharsets.UTF_8)), true, null);
			// Waits for the auto-build jobs started by the file creations, so the session ends
			// with their output in the workspace.
			org.eclipse.core.runtime.jobs.Job.getJobManager().join(ResourcesPlugin.FAMILY_AUTO_BUILD, null);
			return null;
		}
	}

	/** Session 2: the explorer's Rename of the model, then References in Workspace on the schema. */
	public static class RenameAndSearch {
		public Object start(IApplicationContext context) throws Exception {
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("YardMonitor");
			// Renames the model to Gantry.mm; the schema file keeps its name, so the model's
			// import location still resolves.
			new com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring.RenameResourceChange(project.getFile("Cranes.mm"),
					new org.eclipse.core.runtime.Path("/YardMonitor/Gantry.mm")).perform(new NullProgressMonitor());
			// Waits for the builds the rename triggers, so the search below runs against the
			// renamed model.
			org.eclipse.core.runtime.jobs.Job.getJobManager().join(ResourcesPlugin.FAMILY_AUTO_BUILD, null);
			MonitorSearchXsdResourceReferencesQuery query = new MonitorSearchXsdResourceReferencesQuery(new MonitorWorkspaceSearchScope(),
					project.getFile("cranes.xsd"));
			System.out.println("status: " + query.run(new NullProgressMonitor()).getSeverity());
			// Each matched element is an EObject whose resource URI names the model file; the test
			// wants Gantry.mm and no Cranes.mm among them.
			for (Object match : ((org.eclipse.search.ui.text.AbstractTextSearchResult) query.getSearchResult()).getElements()) {
				System.out.println("match in " + ((org.eclipse.emf.ecore.EObject) match).eResource().getURI());
			}
			return null;
		}
	}

	/** The explorer's Rename of a model whose name holds a dot: its view is renamed with it. */
	public static class RenameDottedModel {
		public Object start(IApplicationContext context) throws Exception {
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("QuayMonitor");
			project.create(null);
			project.open(null);
			// The model's name has two dots, Cranes.v2.mm, so its base name is Cranes.v2.
			project.getFile("Cranes.v2.mm").create(new java.io.ByteArrayInputStream(MODEL.getBytes(StandardCharsets.UTF_8)), true, null);
			// The view is named by that base name plus a bracketed suffix; renaming to Gantry.mm
			// must turn it into Gantry[Overview].mad.
			project.getFile("Cranes.v2[Overview].mad").create(new java.io.ByteArrayInputStream(VIEW.getBytes(StandardCharsets.UTF_8)), true, null);
			new com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring.RenameResourceChange(project.getFile("Cranes.v2.mm"),
					new org.eclipse.core.runtime.Path("/QuayMonitor/Gantry.mm")).perform(new NullProgressMonitor());
			// Lists every member; the test requires both new names and the old name nowhere in the
			// output.
			for (org.eclipse.core.resources.IResource member : project.members()) {
				System.out.println("member " + member.getName());
			}
			return null;
		}
	}

	/**
	 * Its targetNamespace equals the namespace the model imports it under.
	 */
	private static final String SCHEMA = "<?xml version='1.0' encoding='UTF-8'?>\n<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'"
			+ " targetNamespace='urn:cranes'><xs:element name='lifted' type='xs:string'/></xs:schema>\n";
	/**
	 * The import names cranes.xsd, the file MakeProject creates beside the model, with the
	 * schema's target namespace.
	 */
	private static final String MODEL = "<?xml version='1.0' encoding='UTF-8'?>\n<mm:monitor xmlns:mm='http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm'"
			+ " id='Cranes' displayName='Cranes' timestamp='2026-12-15T12:00:00Z'><monitorDetailsModel id='CranesDetails' displayName='Cranes details'/>"
			+ "<eventModel id='CranesEvents'><import location='cranes.xsd' namespace='urn:cranes'/></eventModel></mm:monitor>\n";

	private static final String VIEW = "<?xml version='1.0' encoding='UTF-8'?>\n<mad:application xmlns:mad='http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mad'"
			+ " name='Cranes' displayName='Cranes' targetNamespace='urn:cranes'/>\n";

	/** The IDE host saves the workspace at exit: a later session opens it with no unsaved changes, and a model renamed there is found under its new name. */
	@Test
	void aLaterSessionOpensTheSavedWorkspaceAndFindsARenamedModel(@TempDir Path workspace) throws Exception {
		// Runs directly rather than through session(), so its output is not captured; only the
		// workspace it leaves on disk is used afterwards.
		HeadlessIde.main(new String[] { workspace.toString(), MakeProject.class.getName() });
		String run = session(workspace, RenameAndSearch.class);
		// The workspace log is attached to failure messages; readString throws if the session
		// wrote no log.
		String log = Files.readString(workspace.resolve(".metadata/.log"));
		// All three must hold: the search succeeded, found the new name, and kept no trace of the
		// old one.
		assertTrue(run.contains("status: 0") && run.contains("Gantry.mm") && !run.contains("Cranes.mm"), run + log);
		assertTrue(!log.contains("unsaved changes"), log);
	}

	@Test
	void aModelWithADotInItsNameIsRenamedWithItsView(@TempDir Path workspace) throws Exception {
		// Creation and rename happen in the same session.
		String run = session(workspace, RenameDottedModel.class);
		assertTrue(run.contains("member Gantry.mm") && run.contains("member Gantry[Overview].mad") && !run.contains("Cranes"), run);
	}

	@Test
	void aSchemaImportedByAModelHasOneReference(@TempDir Path workspace) throws Exception {
		// Written before any session, so the workspace metadata knows nothing of this project
		// until SearchSchema creates it.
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
		String run = session(workspace, SearchSchema.class);
		assertTrue(run.contains("'/DepotMonitor/parcels.xsd' - 1 references"), run);
	}

	/** Runs an IDE session of the application on the workspace; what it printed. */
	private static String session(Path workspace, Class<?> application) throws Exception {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Autoflush, with the same charset used to decode the bytes below.
		System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
		try {
			HeadlessIde.main(new String[] { workspace.toString(), application.getName() });
		} finally {
			System.setOut(console);
		}
		return output.toString(StandardCharsets.UTF_8);
	}
}
