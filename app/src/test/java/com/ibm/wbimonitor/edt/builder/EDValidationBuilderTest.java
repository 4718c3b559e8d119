package com.ibm.wbimonitor.edt.builder;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.equinox.launcher.headless.HeadlessIde;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.wbimonitor.edt.model.utils.FileUtils;
import com.ibm.wbimonitor.edt.model.utils.ModelUtils;
import com.ibm.wbimonitor.xml.editor.util.ActionManagerEventUtil;

/**
 * In the IDE, a project with the event definition nature has its .cbe files validated by a
 * build, and each error of a file becomes a problem marker on it; the monitoring event a new definition
 * derives from and the project wizard's action services event are found in the plug-in and hold none.
 */
class EDValidationBuilderTest {

	/** Runs in the IDE: adds the nature, writes an event definition file with two errors and builds. */
	public static class BuildProject {
		public Object start(IApplicationContext context) throws Exception {
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("ClaimEvents");
			project.create(null);
			project.open(null);
			IProjectDescription description = project.getDescription();
			description.setNatureIds(new String[] { EDNature.natureId });
			project.setDescription(description, null);
			String events = "<?xml version='1.0' encoding='UTF-8'?>"
					+ "<ed:eventDefinitionList xmlns:ed='http://www.ibm.com/ac/eventdefinition5_0_1'>"
					+ "<eventDefinition name='Claim" + "Rejected".repeat(8) + "' parent='event'/>"
					+ "<eventDefinition name='ClaimReopened' parent='NoSuchParent'/>"
					+ "<eventDefinition name='ClaimFiled' parent='WBI.MonitoringEvent'/></ed:eventDefinitionList>";
			project.getFile("Rejections.cbe").create(new ByteArrayInputStream(events.getBytes(StandardCharsets.UTF_8)), true, null);
			// the parent a new event definition gets, as the wizard copies it, and the project wizard's action services event
			FileUtils.copyInternalEventToWorkspace(new ResourceSetImpl(), FileUtils.FILE_WBIMonitoringEvent, ModelUtils.WBIMonitoringEvent, project, true);
			System.out.println("action services event " + ActionManagerEventUtil.getActionManagerEventDefinition(project).exists());
			project.build(IncrementalProjectBuilder.FULL_BUILD, null);
			for (IMarker marker : project.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE)) {
				System.out.println("marker " + marker.getResource().getName() + " " + marker.getAttribute(IMarker.MESSAGE, ""));
			}
			return null;
		}
	}

	@Test
	void aBuildMarksEachErrorOfAnEventDefinitionFile(@TempDir Path workspace) throws Exception {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
		try {
			HeadlessIde.main(new String[] { workspace.toString(), BuildProject.class.getName() });
		} finally {
			System.setOut(console);
		}
		String run = output.toString(StandardCharsets.UTF_8);
		assertTrue(run.contains("marker Rejections.cbe CWZED1001E: The event name Claim"), run);
		assertTrue(run.contains("marker Rejections.cbe CWZED1003E: The parent event NoSuchParent cannot be found."), run);
		assertTrue(run.contains("action services event true") && !run.contains("marker ActionServicesEvent.cbe"), run);
		assertTrue(!run.contains("WBI.MonitoringEvent cannot be found"), run);
	}
}
