/*
 * Each test runs an application class in the headless IDE in its own temp workspace and returns
 * the captured stdout. The base application creates a project with the event definition nature and
 * two .cbe files, where BigShipDocked's parent is ShipDocked. It loads ShipDocked, performs the
 * rename to ShipMoored through a Refactoring built from RenameArguments, and prints both files.
 * The subclass overrides the addFiles hook to add a non-XML .cbe before the rename, so the second
 * test checks the child's parent is still renamed.
 */
package com.ibm.wbimonitor.edt.refactoring.wid;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.equinox.launcher.headless.HeadlessIde;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.wbimonitor.edt.builder.EDNature;
import com.ibm.wbimonitor.edt.model.utils.ModelUtils;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbit.index.util.QName;
import com.ibm.wbit.refactor.Refactoring;
import com.ibm.wbit.ui.refactoring.RenameArguments;

/**
 * The event definition editor's Rename Event, as its action hands the refactoring the event and the OK of its
 * wizard performs the change: the participants registered in plugin.xml rename the event and its child's parent (the file's
 * rename, which closes and reopens the file's editor, needs the workbench).
 */
class RenameEventParticipantTest {

	/**
	 * The %s slot takes the eventDefinition elements; the input uses single quotes while the
	 * assertions expect double quotes, so a match can only come from a file the refactoring
	 * rewrote.
	 */
	private static final String LIST = "<?xml version='1.0' encoding='UTF-8'?>"
			+ "<ed:eventDefinitionList xmlns:ed='http://www.ibm.com/ac/eventdefinition5_0_1'>%s</ed:eventDefinitionList>";

	/** Runs in the IDE: two event definition files, the second's event extending the first's, then the rename. */
	public static class RenameShipDocked {
		public Object start(IApplicationContext context) throws Exception {
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("Harbor");
			project.create(null);
			project.open(null);
			IProjectDescription description = project.getDescription();
			description.setNatureIds(new String[] { EDNature.natureId });
			project.setDescription(description, null);
			// The same handle is used to load the model, to build the name QName and to print the
			// result.
			IFile file = project.getFile("ShipDocked.cbe");
			file.create(new ByteArrayInputStream(String.format(LIST, "<eventDefinition name='ShipDocked' parent='WBI.MonitoringEvent'/>")
					.getBytes(StandardCharsets.UTF_8)), true, null);
			project.getFile("BigShipDocked.cbe").create(new ByteArrayInputStream(String.format(LIST,
					"<eventDefinition name='BigShipDocked' parent='ShipDocked'/>").getBytes(StandardCharsets.UTF_8)), true, null);
			// Runs after both event files exist and before the model is loaded, so the extra files
			// are in the project during the rename.
			addFiles(project);
			// Takes the first event definition in the file, which is ShipDocked.
			EventDefinitionType event = (EventDefinitionType) ModelUtils.loadModel(new ResourceSetImpl(), file).getEventDefinition().get(0);
			// The name QName uses the file's full workspace path as its namespace, such as
			// "/Harbor/ShipDocked.cbe", together with the event's local name.
			RenameArguments arguments = new RenameArguments(new EventDefinitionElement(new QName("com.ibm.wbimonitor.edt", "event"),
					new QName(file.getFullPath().toString(), "ShipDocked"), file, event));
			// Asks the refactoring to keep the file name in step with the new event name.
			arguments.setSynchronizeFileName(true);
			arguments.setNewLocalName("ShipMoored");
			// createChange gathers the participants' changes and perform applies them, in the
			// place of the wizard's OK.
			new Refactoring(arguments).createChange(new NullProgressMonitor()).perform(new NullProgressMonitor());
			// Prints each file's name and full contents; the tests search this output.
			for (IFile events : new IFile[] { file, project.getFile("BigShipDocked.cbe") }) {
				System.out.println(events.getName() + ": " + new String(events.getContents().readAllBytes(), StandardCharsets.UTF_8));
			}
			return null;
		}

		/**
		 * Does nothing here, so the base run has only the two event files.
		 */
		void addFiles(IProject project) throws CoreException {
		}
	}

	/** Runs in the IDE: the same rename, with a .cbe file beside them that is not XML. */
	public static class RenameShipDockedBesideBrokenFile extends RenameShipDocked {
		@Override
		void addFiles(IProject project) throws CoreException {
			// A .cbe whose contents cannot be parsed as XML.
			project.getFile("Broken.cbe").create(new ByteArrayInputStream("not xml".getBytes(StandardCharsets.UTF_8)), true, null);
		}
	}

	@Test
	void renamingAnEventRenamesItAndItsChildsParent(@TempDir Path workspace) throws Exception {
		String run = runInIde(workspace, RenameShipDocked.class);
		// The event itself must be renamed in its own file.
		assertTrue(run.contains("<eventDefinition name=\"ShipMoored\" parent=\"WBI.MonitoringEvent\"/>"), run);
		// The child's parent reference in the other file must follow the rename.
		assertTrue(run.contains("<eventDefinition name=\"BigShipDocked\" parent=\"ShipMoored\"/>"), run);
	}

	@Test
	void aFileThatIsNotXmlLeavesTheChildsParentRenamed(@TempDir Path workspace) throws Exception {
		String run = runInIde(workspace, RenameShipDockedBesideBrokenFile.class);
		// Only the child's parent is checked beside the broken file.
		assertTrue(run.contains("<eventDefinition name=\"BigShipDocked\" parent=\"ShipMoored\"/>"), run);
	}

	/**
	 * Runs the given application class in the headless IDE on the workspace and returns what it
	 * printed; System.out is restored in finally even when the run throws.
	 */
	private static String runInIde(Path workspace, Class<?> application) throws Exception {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
		try {
			HeadlessIde.main(new String[] { workspace.toString(), application.getName() });
		} finally {
			System.setOut(console);
		}
		return output.toString(StandardCharsets.UTF_8);
	}
}
