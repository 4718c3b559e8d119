/*
 * Each test writes a project description and a model file into a temporary workspace folder, then
 * starts a headless IDE with that folder and the name of one nested start class, capturing
 * standard output. Each start class creates and opens the project, reads Orders.mm into a
 * structured document, builds the editor's editing domain from that document's DOM, drives it, and
 * prints lines. The test then matches those lines. Printed output is the only channel between the
 * two sides, so each printed prefix and its asserted substring must change together.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.equinox.launcher.headless.HeadlessIde;
import org.eclipse.ltk.core.refactoring.participants.RenameRefactoring;
import org.eclipse.search.ui.text.AbstractTextSearchResult;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.wst.sse.core.internal.text.BasicStructuredDocument;
import org.eclipse.wst.xml.core.internal.document.DOMModelImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.wbimonitor.xml.core.search.MonitorProjectSearchScope;
import com.ibm.wbimonitor.xml.core.ui.refactoring.RefactorIdProcessor;
import com.ibm.wbimonitor.xml.core.ui.search.MonitorSearchEObjectReferencesQuery;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.MadFactory;
import com.ibm.wbimonitor.xml.mad.util.MadResourceFactoryImpl;
import com.ibm.wbimonitor.xml.model.ext.ExtPackage;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.util.MmResourceFactoryImpl;

/**
 * The model editor's editing domain, in the IDE, loads a model from the text of its XML page,
 * renames a monitoring context through its command stack, and the saved file holds the new name.
 * On that model, an id's references are searched and the id is renamed with them.
 */
class MMEEditingDomainTest {

	/**
	 * The name here, the folder each test creates and the name each start method passes to
	 * getProject are all OrdersMonitor. They must stay the same, or the start methods will not
	 * find the files the test wrote.
	 */
	private static final String PROJECT = "<?xml version='1.0' encoding='UTF-8'?>\n<projectDescription><name>OrdersMonitor</name>"
			+ "<comment/><projects/><buildSpec/><natures><nature>com.ibm.wbimonitor.xml.core.BeProjectNature</nature></natures>"
			+ "</projectDescription>\n";

	/**
	 * The base model has one context, Order, holding one metric, Total. Tests splice extra
	 * elements in by replacing the text "      <metric" (six spaces) with their own elements
	 * followed by that same text again, so Total stays in place. That indentation is the anchor;
	 * it occurs only once here, so String.replace inserts only once.
	 */
	private static final String MODEL = "<?xml version='1.0' encoding='UTF-8'?>\n"
			+ "<mm:monitor xmlns:mm='http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm'"
			+ " xmlns:xs='http://www.w3.org/2001/XMLSchema' id='Orders' displayName='Orders' timestamp='2012-01-01T00:00:00Z'>\n"
			+ "  <monitorDetailsModel id='OrdersDetails' displayName='Orders details'>\n"
			+ "    <monitoringContext id='Order' displayName='Order'>\n"
			+ "      <metric id='Total' displayName='Total' type='xs:decimal'/>\n"
			+ "    </monitoringContext>\n"
			+ "  </monitorDetailsModel>\n"
			+ "</mm:monitor>\n";

	/** Runs in the IDE: opens the model as the editor does, edits it and saves it. */
	public static class EditAndSave {
		/**
		 * The order of steps matters: the packages and parser come before any file is read, the
		 * project is opened before its file's contents are read, and initialize runs before any
		 * model getter of the domain is used.
		 */
		public Object start(IApplicationContext context) throws Exception {
			// what the IDE registers from plugin.xml: the model's package and its parser
			MmPackage.eINSTANCE.getNsURI();
			ExtPackage.eINSTANCE.getNsURI();
			// The extension "mm" is mapped to the model parser, so that resources named Orders.mm
			// are read and written in the model's XML form.
			Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("mm", new MmResourceFactoryImpl());
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("OrdersMonitor");
			// The folder and its .project already exist on disk, written by the test before
			// launch; a null progress monitor is passed throughout.
			project.create(null);
			project.open(null);
			IFile file = project.getFile("Orders.mm");
			BasicStructuredDocument text = new BasicStructuredDocument();
			// The file bytes are decoded as UTF-8 and put in the document, so the domain starts
			// from the same text the editor's XML page would hold.
			text.set(new String(file.getContents().readAllBytes(), StandardCharsets.UTF_8));
			MMEEditingDomain domain = new MMEEditingDomain(new FileEditorInput(file));
			// initialize builds the EMF model from the DOM of the structured document. Everything
			// below reads and edits that model.
			domain.initialize(new DOMModelImpl(text).getDocument());
			// get(0) is the context Order, the only one in MODEL.
			MonitoringContextType order = domain.getMonitorDetailsModel().getMonitoringContext().get(0);
			// The change goes through a command on the domain's stack rather than a direct setter,
			// so that canUndo reports it and the test's "undo: true" check holds.
			domain.getCommandStack().execute(SetCommand.create(domain, order,
					MmPackage.eINSTANCE.getNamedElementType_DisplayName(), "Order placed"));
			System.out.println("undo: " + domain.getCommandStack().canUndo());
			// The resource that holds the context is saved, and the file is then read back. The
			// test therefore sees the written XML, with attributes in double quotes, not the
			// single-quoted source.
			order.eResource().save(null);
			System.out.println(new String(file.getContents().readAllBytes(), StandardCharsets.UTF_8));
			domain.dispose();
			return null;
		}
	}

	/** Runs in the IDE: searches the references of an event of the model open in the editor, then renames its id. */
	public static class SearchAndRenameId {
		/**
		 * The first inbound event of the first context is searched across the whole project, the
		 * match count is printed, and the event's id is renamed to Submitted through a rename
		 * refactoring. The model is then saved and the file printed.
		 */
		public Object start(IApplicationContext context) throws Exception {
			MmPackage.eINSTANCE.getNsURI();
			ExtPackage.eINSTANCE.getNsURI();
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("OrdersMonitor");
			project.create(null);
			project.open(null);
			IFile file = project.getFile("Orders.mm");
			BasicStructuredDocument text = new BasicStructuredDocument();
			text.set(new String(file.getContents().readAllBytes(), StandardCharsets.UTF_8));
			MMEEditingDomain domain = new MMEEditingDomain(new FileEditorInput(file));
			domain.initialize(new DOMModelImpl(text).getDocument());
			// In both tests that launch this class, the first inbound event is Placed, which is
			// the event whose references are counted and renamed.
			InboundEventType placed = domain.getMonitorDetailsModel().getMonitoringContext().get(0).getInboundEvent().get(0);
			MonitorSearchEObjectReferencesQuery search = new MonitorSearchEObjectReferencesQuery(new MonitorProjectSearchScope(project), file, placed);
			search.run(new NullProgressMonitor());
			// The result is cast to AbstractTextSearchResult to read its match count; the test
			// expects 2 for the two refs to Placed.
			System.out.println("references: " + ((AbstractTextSearchResult) search.getSearchResult()).getMatchCount());
			RefactorIdProcessor rename = new RefactorIdProcessor(placed, true);
			rename.setNewId("Submitted");
			RenameRefactoring refactoring = new RenameRefactoring(rename);
			// Conditions are checked before the change is created, as the refactoring framework
			// expects.
			refactoring.checkAllConditions(new NullProgressMonitor());
			// Performing the change edits the in-memory model; only the save below puts the new id
			// and refs into the file.
			refactoring.createChange(new NullProgressMonitor()).perform(new NullProgressMonitor());
			placed.eResource().save(null);
			System.out.println(new String(file.getContents().readAllBytes(), StandardCharsets.UTF_8));
			domain.dispose();
			return null;
		}
	}

	/**
	 * Placed is referenced twice, by the counter's incrementedWhen and the stopwatch's
	 * startedWhen; Shipped is referenced once, by stoppedWhen. So the search must count 2, and the
	 * rename must rewrite both Placed refs while leaving Shipped alone.
	 */
	@Test
	void anEventIdReferencedTwiceIsFoundAndRenamedWithItsReferences(@TempDir Path workspace) throws Exception {
		Files.writeString(Files.createDirectories(workspace.resolve("OrdersMonitor")).resolve(".project"), PROJECT);
		// The replacement inserts two events, a counter and a stopwatch before the Total metric;
		// the trailing "      <metric" restores the text it replaced.
		Files.writeString(workspace.resolve("OrdersMonitor/Orders.mm"), MODEL.replace("      <metric",
				"      <inboundEvent id='Placed' displayName='Placed'/>\n      <inboundEvent id='Shipped' displayName='Shipped'/>\n"
				+ "      <counter id='Placements' displayName='Placements' type='xs:integer'><incrementedWhen ref='Placed'/></counter>\n"
				+ "      <stopwatch id='Fulfilment' displayName='Fulfilment' type='xs:duration'><startedWhen ref='Placed'/>"
				+ "<stoppedWhen ref='Shipped'/></stopwatch>\n      <metric"));
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
		try {
			// The two arguments are the workspace folder and the class whose start method the
			// headless IDE runs.
			HeadlessIde.main(new String[] { workspace.toString(), SearchAndRenameId.class.getName() });
		} finally {
			// System.out is restored in finally, so a failing run does not leave later tests
			// writing into this buffer.
			System.setOut(console);
		}
		String run = output.toString(StandardCharsets.UTF_8);
		assertTrue(run.contains("references: 2"), run);
		// (?s) lets .* cross line breaks. The elements must appear in this order in the saved
		// file, with stoppedWhen still naming Shipped right after the renamed startedWhen.
		assertTrue(run.matches("(?s).*<inboundEvent[^>]*id=\"Submitted\".*<incrementedWhen ref=\"Submitted\"/>.*"
				+ "<startedWhen ref=\"Submitted\"/>\\s*<stoppedWhen ref=\"Shipped\"/>.*"), run);
		// No reference to the old id may remain anywhere in the run output.
		assertTrue(!run.contains("ref=\"Placed\""), run);
	}

	/**
	 * Here the reference sits inside an XPath expression after an encoded newline, so Placed
	 * starts the expression's second line. The rename must still rewrite it, and the saved file
	 * must write the newline back as &#10;.
	 */
	@Test
	void renamesAnIdReferencedOnTheSecondLineOfAnExpression(@TempDir Path workspace) throws Exception {
		Files.writeString(Files.createDirectories(workspace.resolve("OrdersMonitor")).resolve(".project"), PROJECT);
		// A string metric Ref is inserted, whose map output expression reads Placed/orderId after
		// a line break.
		Files.writeString(workspace.resolve("OrdersMonitor/Orders.mm"), MODEL.replace("      <metric",
				"      <inboundEvent id='Placed' displayName='Placed'/>\n      <metric id='Ref' displayName='Ref' type='xs:string'>"
				+ "<map><outputValue><singleValue expression='fn:string(&#10;Placed/orderId)'/></outputValue></map></metric>\n      <metric"));
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
		try {
			HeadlessIde.main(new String[] { workspace.toString(), SearchAndRenameId.class.getName() });
		} finally {
			System.setOut(console);
		}
		String run = output.toString(StandardCharsets.UTF_8);
		// The saved expression keeps the encoded newline and its text, with only the event name
		// changed from Placed to Submitted.
		assertTrue(run.contains("expression=\"fn:string(&#10;Submitted/orderId)\""), run);
	}

	/** Runs in the IDE: writes an application file beside the model, opens the model and walks up from a context. */
	public static class LoadApplications {
		/**
		 * An application file is written into the project through EMF, the editor's domain is
		 * opened on the model, and two things are printed: the applications the domain offers and
		 * whether getRoot of a context is the model's own resource.
		 */
		public Object start(IApplicationContext context) throws Exception {
			MmPackage.eINSTANCE.getNsURI();
			ExtPackage.eINSTANCE.getNsURI();
			// The extension "mad" is mapped to its parser, so the application file below is
			// written in that format and can be read back by the domain.
			Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("mad", new MadResourceFactoryImpl());
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("OrdersMonitor");
			project.create(null);
			project.open(null);
			// The true argument asks EMF to encode the path, which holds square brackets.
			Resource mad = new ResourceSetImpl().createResource(URI.createPlatformResourceURI("/OrdersMonitor/Orders[Shipping].mad", true));
			com.ibm.wbimonitor.xml.mad.DocumentRoot root = MadFactory.eINSTANCE.createDocumentRoot();
			Application shipping = MadFactory.eINSTANCE.createApplication();
			shipping.setName("Shipping");
			shipping.setTargetNamespace("http://orders.example/shipping");
			root.setApplication(shipping);
			// The document root goes into the resource before saving, so the Application is
			// written under its root element.
			mad.getContents().add(root);
			mad.save(null);
			// The workspace is refreshed from disk to full depth, so both application files,
			// including the one the test wrote before launch, are there when the domain lists
			// applications.
			project.refreshLocal(IProject.DEPTH_INFINITE, null);
			IFile file = project.getFile("Orders.mm");
			BasicStructuredDocument text = new BasicStructuredDocument();
			text.set(new String(file.getContents().readAllBytes(), StandardCharsets.UTF_8));
			MMEEditingDomain domain = new MMEEditingDomain(new FileEditorInput(file));
			domain.initialize(new DOMModelImpl(text).getDocument());
			// Each application the domain could load is printed by name; the test requires
			// Shipping even though a non-XML application file sits beside it.
			for (Application application : domain.getAvailableApplications())
				System.out.println("application: " + application.getName());
			MonitoringContextType order = domain.getMonitorDetailsModel().getMonitoringContext().get(0);
			// The comparison is by identity: getRoot must return the very resource the context
			// lives in.
			System.out.println("root is the model's resource: " + (domain.getRoot(order) == order.eResource()));
			domain.dispose();
			return null;
		}
	}

	/**
	 * One application file is plain text and one is valid. Loading must skip the unreadable one
	 * and keep the valid one, and getRoot of a context must still be its resource.
	 */
	@Test
	void anUnreadableApplicationFileLeavesTheOthersLoadedAndTheRootIsTheResource(@TempDir Path workspace) throws Exception {
		Files.writeString(Files.createDirectories(workspace.resolve("OrdersMonitor")).resolve(".project"), PROJECT);
		Files.writeString(workspace.resolve("OrdersMonitor/Orders.mm"), MODEL);
		// listed before Orders[Shipping].mad, and not XML
		Files.writeString(workspace.resolve("OrdersMonitor/Orders[Billing].mad"), "Billing\n");
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
		try {
			HeadlessIde.main(new String[] { workspace.toString(), LoadApplications.class.getName() });
		} finally {
			System.setOut(console);
		}
		String run = output.toString(StandardCharsets.UTF_8);
		assertTrue(run.contains("application: Shipping"), run);
		assertTrue(run.contains("root is the model's resource: true"), run);
	}

	/**
	 * Uses the unmodified MODEL, whose Order context is renamed to Order placed and then saved.
	 */
	@Test
	void savesAContextRenamedThroughTheCommandStack(@TempDir Path workspace) throws Exception {
		Files.writeString(Files.createDirectories(workspace.resolve("OrdersMonitor")).resolve(".project"), PROJECT);
		Files.writeString(workspace.resolve("OrdersMonitor/Orders.mm"), MODEL);
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
		try {
			HeadlessIde.main(new String[] { workspace.toString(), EditAndSave.class.getName() });
		} finally {
			System.setOut(console);
		}
		String run = output.toString(StandardCharsets.UTF_8);
		assertTrue(run.contains("undo: true"), run);
		assertTrue(run.matches("(?s).*monitoringContext[^>]*displayName=\"Order placed\".*"), run);
		// The Total metric must still be in the saved file, so the edit changed only the display
		// name and dropped no sibling.
		assertTrue(run.contains("id=\"Total\""), run);
	}
}
