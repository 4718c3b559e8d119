/*
 * Runs one headless IDE session that gives a project the monitor nature, adds two event definition
 * files and a model, and builds it three times: one full build, then two incremental builds each
 * after a newline is appended to the model. It prints every problem marker as file name and
 * message. The test captures that output and checks three things: the valid event definition has
 * no marker, the misspelt one carries a schema error, and the model's marker appears once, not
 * once per build.
 */
package com.ibm.wbimonitor.xml.core.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.equinox.launcher.headless.HeadlessIde;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.wbimonitor.xml.core.BeProjectNature;

/**
 * The monitor builder of a monitor project checks each .cbe against the event definition schema of the model
 * plug-in, and each build replaces the markers of its validators, the server validator's included.
 */
class ValidationProjectBuilderTest {

	/**
	 * A valid event definition list. Broken.cbe replaces "<eventDefinition " including its
	 * trailing space, so only the child's start tag is misspelt while the root
	 * "eventDefinitionList" is left as it is.
	 */
	private static final String EVENTS = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
			+ "<eventdefinition501:eventDefinitionList xmlns:eventdefinition501=\"http://www.ibm.com/ac/eventdefinition5_0_1\">\n"
			+ "  <eventDefinition name=\"CraneLowered\" parent=\"event\"/>\n</eventdefinition501:eventDefinitionList>\n";

	/** Runs in the IDE: a monitor project with a new event definition, one with a misspelt element and a model, built three times. */
	public static class BuildThreeTimes {
		public Object start(IApplicationContext context) throws Exception {
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("YardMonitor");
			project.create(null);
			project.open(null);
			IProjectDescription description = project.getDescription();
			// Replaces the project's natures with the monitor nature alone.
			description.setNatureIds(new String[] { BeProjectNature.natureId });
			project.setDescription(description, null);
			create(project.getFile("CraneLowered.cbe"), EVENTS);
			create(project.getFile("Broken.cbe"), EVENTS.replace("<eventDefinition ", "<eventDefiniton "));
			IFile model = project.getFile("Cranes.mm");
			create(model, "<?xml version='1.0' encoding='UTF-8'?>\n<mm:monitor xmlns:mm='http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm'"
					+ " id='Cranes' displayName='Cranes' timestamp='2026-12-01T00:00:00Z'><monitorDetailsModel id='CranesDetails' displayName='D'>"
					+ "<monitoringContext id='Crane' displayName='Crane'><inboundEvent id='Lifted' displayName='Lifted'/>"
					+ "</monitoringContext></monitorDetailsModel></mm:monitor>\n");
			// A full build first, then incremental builds over it.
			project.build(IncrementalProjectBuilder.FULL_BUILD, null);
			for (int build = 0; build < 2; build++) {
				// Appending a newline changes the model's content, so each incremental build has a
				// delta touching the model.
				model.appendContents(new ByteArrayInputStream("\n".getBytes(StandardCharsets.UTF_8)), true, false, null);
				project.build(IncrementalProjectBuilder.INCREMENTAL_BUILD, null);
			}
			// Subtypes included and infinite depth, so markers of every validator on every file
			// are listed.
			for (IMarker marker : project.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE)) {
				System.out.println("marker " + marker.getResource().getName() + " " + marker.getAttribute(IMarker.MESSAGE, ""));
			}
			return null;
		}

		private static void create(IFile file, String text) throws Exception {
			file.create(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), true, null);
		}
	}

	@Test
	void eventDefinitionsMeetTheirSchemaAndEachBuildReplacesTheServerMarkers(@TempDir Path workspace) throws Exception {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Autoflush, decoded with the same charset below.
		System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
		try {
			HeadlessIde.main(new String[] { workspace.toString(), BuildThreeTimes.class.getName() });
		} finally {
			System.setOut(console);
		}
		String run = output.toString(StandardCharsets.UTF_8);
		assertTrue(!run.contains("marker CraneLowered.cbe"), run);
		assertTrue(run.contains("marker Broken.cbe cvc-complex-type.2.4.a: Invalid content was found starting with element 'eventDefiniton'"), run);
		// Counts occurrences: splitting with limit -1 yields one more piece than there are
		// separators, so one marker gives 2 pieces and a count of 1. More would mean the earlier
		// builds' markers were kept.
		assertEquals(1, run.split("marker Cranes.mm Missing event partition path: Lifted", -1).length - 1, run);
	}
}
