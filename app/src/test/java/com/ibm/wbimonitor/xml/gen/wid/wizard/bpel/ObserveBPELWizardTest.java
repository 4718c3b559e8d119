package com.ibm.wbimonitor.xml.gen.wid.wizard.bpel;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.equinox.launcher.headless.HeadlessIde;
import org.eclipse.jface.wizard.IWizardPage;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.wbimonitor.xml.gen.wid.controller.BpelGenerationController;
import com.ibm.wbimonitor.xml.gen.wid.wizard.ResourceLocationWizardPage;
import com.ibm.wbit.bpel.BPELPackage;

/** The generation action's controller, on the wizard's pages for a process, writes the monitor model of the activities observed. */
class ObserveBPELWizardTest {

	private static final String PROCESS = "<?xml version='1.0' encoding='UTF-8'?>\n"
			+ "<bpws:process name='OrderProcess' targetNamespace='http://example.org/order'"
			+ " xmlns:bpws='http://schemas.xmlsoap.org/ws/2004/03/business-process/' xmlns:ext='urn:example:process-extensions'>"
			+ "<bpws:variables><bpws:variable name='Order'/></bpws:variables>"
			+ "<bpws:sequence name='Main'><bpws:receive name='ReceiveOrder' createInstance='yes'/>"
			+ "<bpws:invoke name='CheckStock'><ext:id id='A7'/></bpws:invoke><bpws:reply name='ConfirmOrder'/></bpws:sequence>"
			+ "</bpws:process>";

	/** Runs in the IDE: the wizard's pages on a process file, filled as the user fills them, then the finish's generation. */
	public static class GenerateFromProcess {
		public Object start(IApplicationContext context) throws Exception {
			IProject module = ResourcesPlugin.getWorkspace().getRoot().getProject("OrderModule");
			module.create(null);
			module.open(null);
			ResourcesPlugin.getWorkspace().getRoot().getProject("OrderMonitor").create(null);
			ResourcesPlugin.getWorkspace().getRoot().getProject("OrderMonitor").open(null);
			IFile process = module.getFile("OrderProcess.bpel");
			process.create(new ByteArrayInputStream(PROCESS.getBytes(StandardCharsets.UTF_8)), true, null);
			// the wizard's pages (the wizard itself needs a display): the location page on the process file, with the
			// project chosen and the model name typed, and the observe page on the process it loads, with Select All
			BPELPackage.eINSTANCE.getName();
			ResourceLocationWizardPage location = new BpelResourceLocationWizardPage();
			location.setInputFiles(new File[] { process.getLocation().toFile() });
			for (String[] field : new String[][] { { "fOutputProject", "OrderMonitor" }, { "fOutputFilename", "Orders.mm" } }) {
				Field choice = ResourceLocationWizardPage.class.getDeclaredField(field[0]);
				choice.setAccessible(true);
				choice.set(location, field[1]);
			}
			ObserveBPELWizardPage observe = new ObserveBPELWizardPage();
			observe.setBpelProvider(new BpelProviderFactory().createBpelProvider(location.getInputFiles()[0]));
			for (Iterator<EObject> it = EcoreUtil.getAllContents(Collections.singleton(observe.getProcess())); it.hasNext();) {
				EObject element = it.next();
				observe.initializeEventLists(element);
				observe.fElementsToObserve.put(element, observe.fEventsPerActivity.get(element));
			}
			// an archive's folder chosen instead of a process hands the page a provider with no process
			ObserveBPELWizardPage none = new ObserveBPELWizardPage();
			none.setBpelProvider(new BpelBpelProvider());
			System.out.println("no process: complete=" + none.isPageComplete());
			BpelGenerationController controller = new BpelGenerationController();
			controller.setWizardPages(new IWizardPage[] { location, observe });
			controller.runFinish(new NullProgressMonitor());
			System.out.println(new String(ResourcesPlugin.getWorkspace().getRoot().getProject("OrderMonitor").getFile("Orders.mm")
					.getContents().readAllBytes(), StandardCharsets.UTF_8));
			return null;
		}
	}

	@Test
	void generationWritesAContextForEachObservedActivityOfTheProcess(@TempDir Path workspace) throws Exception {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
		try {
			HeadlessIde.main(new String[] { workspace.toString(), GenerateFromProcess.class.getName() });
		} finally {
			System.setOut(console);
		}
		String run = output.toString(StandardCharsets.UTF_8);
		assertTrue(run.matches("(?s).*<monitoringContext displayName=\"OrderProcess\".*"
				+ "<monitoringContext displayName=\"ReceiveOrder\".*<monitoringContext displayName=\"CheckStock\".*"), run);
		assertTrue(run.contains("CheckStock_ENTRY/extendedData/bpelId = 'A7'"), run);
		assertTrue(run.contains("ConfirmOrder_EXIT/extendedData/activityTemplateName = 'ConfirmOrder'"), run);
		assertTrue(run.contains("no process: complete=false"), run);
		// a reply has no context of its own, so its entry correlates with the process instead of creating one
		assertTrue(run.contains("id=\"ConfirmOrder_ENTRY\" multipleCorrelationMatches=\"raiseException\" noCorrelationMatches=\"ignore\""), run);
	}
}
