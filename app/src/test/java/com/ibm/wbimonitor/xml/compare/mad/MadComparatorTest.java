/*
 * Tests the MAD comparator in two ways. In memory, it compares two small applications that differ
 * by one display name and by one event descriptor each, and checks the resulting notifications by
 * event type, feature, old and new values and notifiers. In a headless IDE, the nested Synchronize
 * application generates a monitor model from a MAD document. It then feeds the comparator's
 * notifications for two successive MAD changes to change handlers that update the model file, and
 * prints the final file. The test captures standard output and matches the two event parts it
 * expects in that text.
 */
package com.ibm.wbimonitor.xml.compare.mad;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.wbimonitor.xml.compare.mad.notification.ChangeHandler;
import com.ibm.wbimonitor.xml.compare.mad.notification.MADNotificationImpl;
import com.ibm.wbimonitor.xml.compare.util.MMEXUpdateHelper;
import com.ibm.wbimonitor.xml.core.ModelGroup;
import com.ibm.wbimonitor.xml.core.ModelManager;
import com.ibm.wbimonitor.xml.editor.gen.wizard.MMGenerationElement;
import com.ibm.wbimonitor.xml.gen.controllers.ModelGenerationController;
import com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternDescriptor;
import com.ibm.wbimonitor.xml.gen.notification.ChangeHandlerFactory;
import com.ibm.wbimonitor.xml.gen.patterns.wps.WPSPatternProvider;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.DocumentRoot;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.mad.MadFactory;
import com.ibm.wbimonitor.xml.mad.MadPackage;
import com.ibm.wbimonitor.xml.mad.impl.MadPackageImpl;
import com.ibm.wbimonitor.xml.mad.util.MadResourceFactoryImpl;
import com.ibm.wbimonitor.xml.model.ext.impl.ExtPackageImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.MmPackageImpl;
import com.ibm.wbimonitor.xml.model.mm.util.MmResourceFactoryImpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.equinox.launcher.headless.HeadlessIde;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MadComparatorTest {

    @Test
    void pairsObjectsByIdAndReportsChangedAddedAndRemovedOnes() {
        // Both applications share the event source id orders and the descriptor id kept. Only
        // kept's display name differs, and each side has one descriptor the other lacks.
        Application source = application("Order received", "removed");
        Application target = application("Order accepted", "added");

        // Objects are paired by id, so kept yields one SET, removed one REMOVE and added one ADD,
        // three notifications in all.
        List<Notification> differences = new MadComparator(source, target).compare();

        // Keying by event type is enough only because each type occurs once here.
        Map<Integer, MADNotificationImpl> byType = new HashMap<Integer, MADNotificationImpl>();
        for (Notification n : differences) {
            byType.put(n.getEventType(), (MADNotificationImpl) n);
        }
        assertEquals(3, differences.size());
        MADNotificationImpl changed = byType.get(Notification.SET);
        assertSame(MadPackage.eINSTANCE.getNamedElement_DisplayName(), changed.getFeature());
        assertEquals("Order received", changed.getOldValue());
        assertEquals("Order accepted", changed.getNewValue());
        // A SET carries a notifier from each side: the original one from source and the new one
        // from target.
        assertSame(descriptor(source, "kept"), changed.getOriginalNotifier());
        assertSame(descriptor(target, "kept"), changed.getNewNotifier());
        assertSame(descriptor(target, "added"), byType.get(Notification.ADD).getNewValue());
        // For the ADD, the original notifier is the source's event source, the container on the
        // source side.
        assertSame(source.getEventSource().get(0), byType.get(Notification.ADD).getOriginalNotifier());
        assertSame(descriptor(source, "removed"), byType.get(Notification.REMOVE).getOldValue());
        // For the REMOVE, the new notifier is the target's event source.
        assertSame(target.getEventSource().get(0), byType.get(Notification.REMOVE).getNewNotifier());
    }

    /** An order process whose start event holds the body part and the given further parts. */
    static String mad(String parts) {
        // The body part has a path, and the correlator reads orderId at /body/orderId into a key
        // property of OrderProperties. The parts text is inserted after body inside the start
        // event's descriptor.
        return "<mad:application xmlns:mad='http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mad'"
                + " xmlns:wbi='http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1' xmlns:o='http://example.org/orders'"
                + " xmlns:xs='http://www.w3.org/2001/XMLSchema' name='Orders' displayName='Orders' targetNamespace='http://example.org/orders'>"
                + "<mad:eventSource name='OrderProcess' displayName='Order Process' type='wbi:BPEL.Process'>"
                + "<mad:eventDescriptor name='OrderStarted' displayName='Order Started' isStartEvent='true' rootElement='wbi:event'>"
                + "<mad:correlator><mad:correlationValuePath path='/body/orderId' property='o:orderId'/></mad:correlator>"
                + "<mad:eventPart name='body' path='body' type='o:Order'/>" + parts + "</mad:eventDescriptor>"
                + "<mad:correlationPropertySet name='OrderProperties'><mad:property name='orderId' displayName='Order ID' type='xs:string' partOfKey='true'/>"
                + "</mad:correlationPropertySet></mad:eventSource></mad:application>";
    }

    /**
     * An event part with no path attribute.
     */
    private static final String NOTE = "<mad:eventPart name='note' displayName='Note' type='xs:string'/>";

    /**
     * Creates a resource under the given name in the set, which picks the resource factory by the
     * name's extension, so names here end in .mad. Returns the application held by the document
     * root.
     */
    private static Application load(ResourceSet set, String name, String text) throws Exception {
        Resource resource = set.createResource(URI.createURI(name));
        resource.load(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), null);
        return ((DocumentRoot) resource.getContents().get(0)).getApplication();
    }

    /** Runs in the IDE: generates Orders.mm from the MAD, then synchronizes it with two later versions of the MAD. */
    public static class Synchronize {
        public Object start(IApplicationContext context) throws Exception {
            // The three packages are initialized before any resource is loaded, so their
            // namespaces are registered when parsing begins.
            MmPackageImpl.init();
            ExtPackageImpl.init();
            MadPackageImpl.init();
            ResourceSet set = new ResourceSetImpl();
            // Factories are chosen by file extension: .mad for the input documents and .mm for the
            // generated model.
            set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("mad", new MadResourceFactoryImpl());
            set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("mm", new MmResourceFactoryImpl());
            IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("OrdersMonitor");
            // The project lives in the workspace folder given to the headless IDE, and generation
            // writes into its location.
            project.create(null);
            project.open(null);
            Application application = load(set, "Orders.mad", mad(""));
            EventSource process = application.getEventSource().get(0);
            Map<String, String> inputs = new HashMap<String, String>();
            // The output is given twice: as a file URI into the project folder and as a plain
            // local name.
            inputs.put("OUTPUT_FILE_NAME", URI.createFileURI(project.getLocation().append("Orders.mm").toString()).toString());
            inputs.put("OUTPUT_FILE_NAME_LOCAL", "Orders.mm");
            List<IPatternDescriptor> applicable = new ArrayList<IPatternDescriptor>();
            // A pattern is kept only if it is offered for the process's type and reports itself
            // applicable to the process. The same list goes both to the generation element and to
            // generation itself.
            for (IPatternDescriptor pattern : new WPSPatternProvider().getPatterns(process.getType().toString())) {
                if (pattern.isApplicable(process, false)) {
                    applicable.add(pattern);
                }
            }
            MMGenerationElement element = new MMGenerationElement(null, process);
            element.setPatterns(applicable);
            // Called after setPatterns, so the chosen patterns are in place when the
            // representation type is worked out. The result is passed to generation under the
            // process name.
            element.initRepresentationType(null);
            inputs.put(process.getName(), element.getRepresentationType());
            Map<EventSource, List<IPatternDescriptor>> patterns = new HashMap<EventSource, List<IPatternDescriptor>>();
            patterns.put(process, applicable);
            ModelGenerationController.generate(application, inputs, patterns, false, new NullProgressMonitor());
            // Each resource the generation added to the set is saved; the .mad inputs are skipped.
            for (Resource resource : set.getResources()) {
                if (!"mad".equals(resource.getURI().fileExtension())) {
                    resource.save(null);
                }
            }
            // The workspace learns of the files written straight to disk, so the model group below
            // can be found from Orders.mm.
            project.refreshLocal(IResource.DEPTH_INFINITE, null);
            // a part without a path, then another part of the same name and type with a path
            String[] versions = { mad(""), mad(NOTE), mad("<mad:eventPart name='note2' displayName='Note' path='body/note' type='xs:string'/>" + NOTE) };
            // Each step compares version i-1 with version i, each loaded under a fresh name. Step
            // 1 adds note; step 2 adds note2, which has a path, in front of it.
            for (int i = 1; i < versions.length; i++) {
                // The group is fetched anew at each step, after the previous step has saved.
                ModelGroup group = ModelManager.getInstance().getModelGroupByMMFile(project.getFile("Orders.mm"));
                // eContainer of each application is its document root, so whole documents are
                // compared.
                List<Notification> changes = new MadComparator(load(set, "old" + i + ".mad", versions[i - 1]).eContainer(),
                        load(set, "new" + i + ".mad", versions[i]).eContainer()).compare();
                List<ChangeHandler> handlers = ChangeHandlerFactory.INSTANCE.createChangeHandlers(changes, group);
                // The MMEX update runs on the whole handler list before any handler executes its
                // change.
                MMEXUpdateHelper.updateMMEX(handlers);
                for (ChangeHandler handler : handlers) {
                    handler.executeChange(new NullProgressMonitor());
                }
                // Saving writes this step's changes to Orders.mm before the next step starts.
                group.save(new NullProgressMonitor());
            }
            // The saved file is printed so the test method can match it in the captured output.
            System.out.println(new String(Files.readAllBytes(project.getLocation().append("Orders.mm").toFile().toPath()), StandardCharsets.UTF_8));
            return null;
        }
    }

    @Test
    void synchronizingAddsAPartBesideAPartWithoutPath(@TempDir Path workspace) throws Exception {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // Output is redirected in UTF-8 with autoflush so the printed model lands in the buffer;
        // the console is restored in finally.
        System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
        try {
            // The headless IDE is given the workspace folder and the name of the class whose start
            // method it runs.
            HeadlessIde.main(new String[] { workspace.toString(), Synchronize.class.getName() });
        } finally {
            System.setOut(console);
        }
        String run = output.toString(StandardCharsets.UTF_8);
        // The pathless part keeps id Note. The later part with the same display name gets Note2
        // and its path, and the two parts appear next to each other in that order.
        assertTrue(run.matches("(?s).*<eventPart displayName=\"Note\" id=\"Note\" type=\"xs:string\"/>\\s*"
                + "<eventPart displayName=\"Note\" id=\"Note2\" path=\"body/note\" type=\"xs:string\"/>.*"), run);
    }

    /**
     * Builds one event source with id orders, holding descriptor kept under the given display name
     * and one more descriptor whose id and name are both otherDescriptor.
     */
    private static Application application(String displayName, String otherDescriptor) {
        Application application = MadFactory.eINSTANCE.createApplication();
        EventSource source = MadFactory.eINSTANCE.createEventSource();
        source.setId("orders");
        source.setName("Orders");
        application.getEventSource().add(source);
        EventDescriptor kept = MadFactory.eINSTANCE.createEventDescriptor();
        kept.setId("kept");
        kept.setName("Order");
        kept.setDisplayName(displayName);
        source.getEventDescriptor().add(kept);
        EventDescriptor other = MadFactory.eINSTANCE.createEventDescriptor();
        other.setId(otherDescriptor);
        other.setName(otherDescriptor);
        source.getEventDescriptor().add(other);
        return application;
    }

    /**
     * Searches only the first event source, and returns null when no descriptor has the id.
     */
    private static EventDescriptor descriptor(Application application, String id) {
        for (EventDescriptor d : application.getEventSource().get(0).getEventDescriptor()) {
            if (id.equals(d.getId())) {
                return d;
            }
        }
        return null;
    }
}
