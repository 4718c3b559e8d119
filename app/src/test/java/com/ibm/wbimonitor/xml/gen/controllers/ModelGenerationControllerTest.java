/*
 * A monitor model is built from an application (.mad) model with
 * ModelGenerationController.generate, the way the generation wizard does. The helper writes the
 * application, collects the patterns the WPS provider offers and finds applicable, picks the
 * representation, generates, and saves every new resource. It then reads the model back through a
 * fresh resource set, so checks see what was written. One test instead hands generate a single
 * pattern and reads the model in memory, and another calls DummyMetricUtils on a hand-written
 * model.
 */
package com.ibm.wbimonitor.xml.gen.controllers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.wbimonitor.xml.core.gen.util.DummyMetricUtils;
import com.ibm.wbimonitor.xml.editor.gen.util.GenConstants;
import com.ibm.wbimonitor.xml.editor.gen.wizard.MMGenerationElement;
import com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternDescriptor;
import com.ibm.wbimonitor.xml.gen.patterns.wle.CostAverageMeasurePattern;
import com.ibm.wbimonitor.xml.gen.patterns.wle.CostPattern;
import com.ibm.wbimonitor.xml.gen.patterns.wps.WPSPatternProvider;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.mad.impl.MadPackageImpl;
import com.ibm.wbimonitor.xml.mad.util.MadResourceFactoryImpl;
import com.ibm.wbimonitor.xml.model.ext.impl.ExtPackageImpl;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.impl.MmPackageImpl;
import com.ibm.wbimonitor.xml.model.mm.util.MmResourceFactoryImpl;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An application model in, a monitor model out, built by the patterns the WPS provider offers. */
class ModelGenerationControllerTest {

    /**
     * The application has one event source, OrderProcess, with one start event, OrderStarted,
     * whose correlator maps /body/orderId to the key property orderId. Tests edit it with
     * String.replace on exact substrings, so changing its spacing or quotes silently breaks those
     * edits. Display names become ids with spaces turned into underscores, for example Order
     * Process to Order_Process and Order ID to Order_ID.
     */
    private static final String MAD = "<mad:application xmlns:mad='http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1.0/mad'"
            + " xmlns:wbi='http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1' xmlns:o='http://example.org/orders'"
            + " xmlns:xs='http://www.w3.org/2001/XMLSchema' name='Orders' displayName='Orders' targetNamespace='http://example.org/orders'>"
            + "<mad:eventSource name='OrderProcess' displayName='Order Process' type='wbi:BPEL.Process'>"
            + "<mad:eventDescriptor name='OrderStarted' displayName='Order Started' isStartEvent='true' rootElement='wbi:event'>"
            + "<mad:correlator><mad:correlationValuePath path='/body/orderId' property='o:orderId'/></mad:correlator>"
            + "<mad:eventPart name='body' path='body' type='o:Order'/></mad:eventDescriptor>"
            + "<mad:correlationPropertySet name='OrderProperties'><mad:property name='orderId' displayName='Order ID' type='xs:string' partOfKey='true'/>"
            + "</mad:correlationPropertySet></mad:eventSource></mad:application>";

    /** The model packages, registered as the generation plug-in's start registers them. */
    @BeforeAll
    static void registerPackages() {
        // All three packages are initialised before any resource is loaded, so each namespace in
        // the files resolves.
        MmPackageImpl.init();
        ExtPackageImpl.init();
        MadPackageImpl.init();
    }

    /** The resource set as the IDE's registry sets it up for .mad and .mm files. */
    private static ResourceSet resourceSet() {
        // Each call makes a new set, so reading the output back through a second set loads the
        // saved file rather than reusing the generated objects.
        ResourceSet set = new ResourceSetImpl();
        set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("mad", new MadResourceFactoryImpl());
        set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("mm", new MmResourceFactoryImpl());
        return set;
    }

    /** Generates Orders.mm in dir from the application mad, as the generation wizard's Finish does, and reads it back. */
    private static DocumentRoot generate(Path dir, String mad) throws Exception {
        Path madFile = dir.resolve("Orders.mad");
        Files.writeString(madFile, mad);
        ResourceSet set = resourceSet();
        Resource madResource = set.getResource(URI.createFileURI(madFile.toString()), true);
        Application application = ((com.ibm.wbimonitor.xml.mad.DocumentRoot) madResource.getContents().get(0)).getApplication();
        EventSource process = application.getEventSource().get(0);

        Map<String, String> inputs = new HashMap<String, String>();
        // The output is given both as a full file URI and as a bare file name.
        inputs.put("OUTPUT_FILE_NAME", URI.createFileURI(dir.resolve("Orders.mm").toString()).toString());
        inputs.put("OUTPUT_FILE_NAME_LOCAL", "Orders.mm");
        List<IPatternDescriptor> applicable = new ArrayList<IPatternDescriptor>();
        // Only the patterns offered for the process's type that report themselves applicable to
        // this event source are kept.
        for (IPatternDescriptor pattern : new WPSPatternProvider().getPatterns(process.getType().toString())) {
            if (pattern.isApplicable(process, false)) {
                applicable.add(pattern);
            }
        }
        // the representation the generation wizard chooses for the process, as its Finish hands it on
        MMGenerationElement element = new MMGenerationElement(null, process);
        element.setPatterns(applicable);
        // The representation is derived from the chosen patterns, and its value goes into the
        // inputs under the process's name.
        element.initRepresentationType(null);
        inputs.put(process.getName(), element.getRepresentationType());
        Map<EventSource, List<IPatternDescriptor>> patterns = new HashMap<EventSource, List<IPatternDescriptor>>();
        patterns.put(process, applicable);

        ModelGenerationController.generate(application, inputs, patterns, false, new NullProgressMonitor());
        // Generation adds the model and its companion files to the same set; each is saved except
        // the application that was read in.
        for (Resource resource : set.getResources()) {
            if (resource != madResource) {
                resource.save(null);
            }
        }
        return (DocumentRoot) resourceSet().getResource(URI.createFileURI(dir.resolve("Orders.mm").toString()), true).getContents().get(0);
    }

    @Test
    void generatesMonitoringContextKeyAndPatternMetricsFromApplication(@TempDir Path dir) throws Exception {
        DocumentRoot root = generate(dir, MAD);
        assertEquals("Orders", root.getMonitor().getId());
        MonitoringContextType context = root.getMonitor().getMonitorDetailsModel().getMonitoringContext().get(0);
        assertEquals("Order_Process", context.getId());
        InboundEventType started = context.getInboundEvent().get(0);
        // The key metric's id is compared with the start event's id joined to the correlation
        // path: Order_Started plus /body/orderId.
        assertEquals("Order_ID = Order_Started/body/orderId", started.getCorrelationPredicate().getExpression());
        assertEquals("Order_Started/body/orderId", started.getEventPartitionPath());
        Map<String, String> metrics = new HashMap<String, String>();
        for (MetricType metric : context.getMetric()) {
            metrics.put(metric.getDisplayName(), metric.getMap().isEmpty() ? null
                    : metric.getMap().get(0).getOutputValue().getSingleValue().getExpression());
        }
        assertEquals("Order_Started/body/orderId", metrics.get("Order ID"));
        // The start time is set once, from the first event's creation time, and kept thereafter.
        assertEquals("if (fn:empty(Order_Process_Start_Time)) then xs:dateTime(Order_Started/EventHeaderData/wbi:CreationTime)"
                + " else Order_Process_Start_Time", metrics.get("Order Process Start Time"));
        assertTrue(metrics.containsKey("Order Process State"));
        // The companion .mmex file records which pattern produced the start time metric.
        assertTrue(Files.readString(dir.resolve("Orders.mmex")).contains("patternId=\"com.ibm.wbimonitor.xml.gen.patterns.wps.StartTimePattern\""));
    }

    /** A cost measure applied before the cost pattern itself still names the shared cost metric Cost. */
    @Test
    void costMetricCreatedThroughTheMeasurePatternKeepsTheCostName(@TempDir Path dir) throws Exception {
        Path mad = dir.resolve("Orders.mad");
        // A decimal event part named kpiCost is added to the start event for the cost measure to
        // use.
        Files.writeString(mad, MAD.replace("<mad:eventPart name='body' path='body' type='o:Order'/>",
                "<mad:eventPart name='body' path='body' type='o:Order'/><mad:eventPart name='kpiCost' path='kpiCost' type='xs:decimal'/>"));
        ResourceSet set = resourceSet();
        Application application = ((com.ibm.wbimonitor.xml.mad.DocumentRoot) set.getResource(URI.createFileURI(mad.toString()), true)
                .getContents().get(0)).getApplication();
        EventSource process = application.getEventSource().get(0);
        Map<String, String> inputs = new HashMap<String, String>();
        inputs.put("OUTPUT_FILE_NAME", URI.createFileURI(dir.resolve("Orders.mm").toString()).toString());
        inputs.put("OUTPUT_FILE_NAME_LOCAL", "Orders.mm");
        // The representation is set directly to the monitoring-context constant instead of being
        // chosen by MMGenerationElement.
        inputs.put(process.getName(), GenConstants.MMGeneration_MC);
        Map<EventSource, List<IPatternDescriptor>> patterns = new HashMap<EventSource, List<IPatternDescriptor>>();
        // Only the measure pattern is given, so any cost metric must come from it.
        patterns.put(process, List.<IPatternDescriptor>of(new CostAverageMeasurePattern()));

        ModelGenerationController.generate(application, inputs, patterns, false, new NullProgressMonitor());
        // false means no load from disk: the model must already sit in the set, unsaved, from
        // generation.
        Resource mm = set.getResource(URI.createFileURI(dir.resolve("Orders.mm").toString()), false);
        MetricType cost = null;
        for (MetricType metric : ((DocumentRoot) mm.getContents().get(0)).getMonitor().getMonitorDetailsModel().getMonitoringContext().get(0).getMetric()) {
            // The loop keeps the last metric whose id is the cost id; if none matches, cost stays
            // null and the assertion below fails.
            cost = CostPattern.METRIC_ID.equals(metric.getId()) ? metric : cost;
        }
        assertEquals("Cost", cost.getDisplayName());
    }

    /** The application's own key expression and the run's instant come through whole, whatever the machine's time zone. */
    @Test
    void generationKeepsTheApplicationsKeyExpressionAndTheInstant(@TempDir Path dir) throws Exception {
        // The correlator gets its own key expression with two absolute paths; generation must
        // rewrite each /body/ path to start from Order_Started while keeping the functions and
        // literals.
        String mad = MAD.replace("path='/body/orderId'",
                "path='/body/orderId' expression=\"fn:concat(fn:upper-case(/body/orderId),'-',/body/region)\"");
        TimeZone zone = TimeZone.getDefault();
        // A non-UTC default zone is set and restored in finally, to check that the stamped instant
        // does not shift with the zone.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:00"));
        // before is cut to whole seconds, so a stamp written without fractions of a second cannot
        // fall before it.
        Instant before = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        MonitorType monitor;
        try {
            monitor = generate(dir, mad).getMonitor();
        } finally {
            TimeZone.setDefault(zone);
        }
        Instant stamped = Instant.parse(monitor.getTimestamp());
        assertTrue(!stamped.isBefore(before) && !stamped.isAfter(Instant.now()), monitor.getTimestamp());
        MetricType key = monitor.getMonitorDetailsModel().getMonitoringContext().get(0).getMetric().stream()
                .filter(metric -> "Order ID".equals(metric.getDisplayName())).findFirst().get();
        assertEquals("fn:concat(fn:upper-case(Order_Started/body/orderId),'-',Order_Started/body/region)",
                key.getMap().get(0).getOutputValue().getSingleValue().getExpression());
    }

    /** A model with two top-level contexts: an event of the first gets the key predicate that the dummy key metric added to it. */
    @Test
    void anEventOfTheFirstOfTwoContextsGetsItsDummyKeyPredicate(@TempDir Path dir) throws Exception {
        // The model has two contexts, each with one inbound event; only the first context's event
        // is checked.
        Path mm = dir.resolve("Desk.mm");
        Files.writeString(mm, "<mm:monitor xmlns:mm='http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm'"
                + " xmlns:xs='http://www.w3.org/2001/XMLSchema' id='Desk' displayName='Desk' timestamp='2026-12-15T12:00:00Z'>"
                + "<monitorDetailsModel id='DeskDetails' displayName='Desk details'>"
                + "<monitoringContext id='Ticket' displayName='Ticket'><inboundEvent id='Opened' displayName='Opened'/></monitoringContext>"
                + "<monitoringContext id='Call' displayName='Call'><inboundEvent id='Rang' displayName='Rang'/></monitoringContext>"
                + "</monitorDetailsModel></mm:monitor>");
        MonitorType monitor = ((DocumentRoot) resourceSet().getResource(URI.createFileURI(mm.toString()), true).getContents().get(0)).getMonitor();
        // Dummy key metrics are generated first; the predicate is then read back from the same
        // in-memory monitor.
        DummyMetricUtils.generateDummyMetric(monitor);

        InboundEventType opened = monitor.getMonitorDetailsModel().getMonitoringContext().get(0).getInboundEvent().get(0);
        // The correlate predicate is expected to be " and " followed by the expression already on
        // the event.
        assertEquals(" and " + opened.getCorrelationPredicate().getExpression(), DummyMetricUtils.getCorrelatePredicate(opened, monitor));
    }

    /** An event without event parts gets a state map rooted at the event: its id and the path joined by one '/'. */
    @Test
    void stateMapOfAnEventWithoutPartsJoinsEventIdAndPath(@TempDir Path dir) throws Exception {
        // With the event part removed, the state map has no part to start from, so its path must
        // begin at the event itself.
        DocumentRoot root = generate(dir, MAD.replace("<mad:eventPart name='body' path='body' type='o:Order'/>", ""));
        MetricType state = root.getMonitor().getMonitorDetailsModel().getMonitoringContext().get(0).getMetric().stream()
                .filter(metric -> "Order Process State".equals(metric.getDisplayName())).findFirst().get();
        String expression = state.getMap().get(0).getOutputValue().getSingleValue().getExpression();
        // The expression must begin with the event id and one '/', and must contain no empty step
        // ('//') where the id and path are joined.
        assertTrue(expression.startsWith("Order_Started/") && !expression.contains("//"), expression);
    }
}
