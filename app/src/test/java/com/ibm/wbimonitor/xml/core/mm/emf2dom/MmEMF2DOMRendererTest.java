/*
 * Loads a monitoring model from the DOM of a structured document, edits it, and checks the
 * document text after each step. Edits made through an EMF command stack must appear in the text,
 * and undoing them must restore the text exactly. Text regions must give element and
 * attribute-value offsets. Text replaced in the document must land on the editor's stack and reach
 * a reload. Both load helpers take the same path: structured document, then DOM model, then
 * DocumentInputStream, then resource, returning the first monitoring context under the
 * DocumentRoot. Each test builds its own document and stack, so no state passes between tests.
 */
package com.ibm.wbimonitor.xml.core.mm.emf2dom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.emf.common.command.BasicCommandStack;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.wst.sse.core.internal.text.BasicStructuredDocument;
import org.eclipse.wst.xml.core.internal.document.DOMModelImpl;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.ShapeSetType;
import com.ibm.wbimonitor.xml.model.mm.VisualModelType;
import com.ibm.wbimonitor.xml.model.mm.VisualizationType;
import com.ibm.wbimonitor.xml.model.mm.util.MmResourceFactoryImpl;

/**
 * The model editor's model, read from the DOM of its XML page's text, writes each change back
 * into that DOM and so into the text the editor saves; undoing the change takes it out of the text.
 * Text typed on the XML page goes on the editor's command stack, and the DOM follows it.
 */
class MmEMF2DOMRendererTest {

	private static final String MODEL = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
			+ "<mm:monitor displayName=\"Orders\" id=\"Orders\" timestamp=\"2012-01-01T00:00:00Z\""
			+ " xmlns:mm=\"http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm\" xmlns:xs=\"http://www.w3.org/2001/XMLSchema\">\n"
			+ "  <monitorDetailsModel displayName=\"Orders details\" id=\"OrdersDetails\">\n"
			+ "    <monitoringContext displayName=\"Order\" id=\"Order\">\n"
			+ "      <metric displayName=\"Total\" id=\"Total\" type=\"xs:decimal\"/>\n"
			+ "    </monitoringContext>\n"
			+ "  </monitorDetailsModel>\n"
			+ "</mm:monitor>\n";

	/**
	 * Each call wraps the current text in a new DOMModelImpl, so edits to the returned model reach
	 * this text through that DOM.
	 */
	private static MonitoringContextType load(BasicStructuredDocument text) throws Exception {
		return load(new DOMModelImpl(text).getDocument());
	}

	private static MonitoringContextType load(Document dom) throws Exception {
		// Reading eINSTANCE initializes the package and registers its namespace before the
		// resource parses the root element.
		MmPackage.eINSTANCE.getNsURI();
		// The URI only names the resource; its content comes from the DOM stream passed to load
		// below.
		Resource resource = new MmDOMResourceFactory().createResource(URI.createURI("platform:/resource/OrdersMonitor/Orders.mm"));
		resource.load(new DocumentInputStream(dom), null);
		// Expects a monitor with a details model holding at least one monitoring context; get(0)
		// throws IndexOutOfBoundsException otherwise.
		return ((DocumentRoot) resource.getContents().get(0)).getMonitor().getMonitorDetailsModel().getMonitoringContext().get(0);
	}

	@Test
	void aFormEditAndANewMetricReachTheTextAndUndoTakesThemOut() throws Exception {
		BasicStructuredDocument text = new BasicStructuredDocument();
		text.set(MODEL);
		MonitoringContextType order = load(text);
		BasicCommandStack stack = new BasicCommandStack();
		EditingDomain domain = new AdapterFactoryEditingDomain(new ReflectiveItemProviderAdapterFactory(), stack);
		// Run through the stack rather than as a setter, so it can be undone; two commands are
		// pushed here, hence the two undo calls later.
		stack.execute(new SetCommand(domain, order.getMetric().get(0), MmPackage.eINSTANCE.getNamedElementType_DisplayName(), "Total in EUR"));
		MetricType count = MmFactory.eINSTANCE.createMetricType();
		count.setId("Items");
		count.setDisplayName("Items");
		stack.execute(new AddCommand(domain, order, MmPackage.eINSTANCE.getMonitoringContextType_Metric(), count));
		// Expected text: the display name changes in place, and the new metric is inserted after
		// the existing one at the same indentation, with displayName before id and no type
		// attribute because none was set on it.
		assertEquals(MODEL.replace("displayName=\"Total\"", "displayName=\"Total in EUR\"").replace("type=\"xs:decimal\"/>\n",
				"type=\"xs:decimal\"/>\n      <metric displayName=\"Items\" id=\"Items\"/>\n"), text.get());

		// A fresh document over a copy of the text, so the reload reads only what was written as
		// text, not the model held in memory.
		BasicStructuredDocument saved = new BasicStructuredDocument();
		saved.set(text.get());
		MonitoringContextType reopened = load(saved);
		assertEquals("Total in EUR", reopened.getMetric().get(0).getDisplayName());
		assertEquals("Items", reopened.getMetric().get(1).getId());

		// Undo runs in reverse order, removing the Items metric and then restoring "Total"; the
		// text must then equal MODEL exactly, whitespace included.
		stack.undo();
		stack.undo();
		assertEquals(MODEL, text.get());
	}

	@Test
	void theXmlPageRevealsAnElementAndAnAttributeValueAtTheirPlaceInTheTextAfterAnEdit() throws Exception {
		BasicStructuredDocument text = new BasicStructuredDocument();
		text.set(MODEL);
		MonitoringContextType order = load(text);
		// Plain setter with no command: the rendered text must still change, as the region check
		// below expects "Order placed".
		order.setDisplayName("Order placed");
		MmDOMResourceImpl resource = (MmDOMResourceImpl) order.eResource();
		// Without a feature, the region runs from the element's start tag to its end tag; the
		// pattern checks the edited name at the start and the closing tag right after the metric.
		TextRegion context = resource.getTextRegion(order);
		assertTrue(text.get().substring(context.getStart(), context.getEnd()).matches(
				"(?s)<monitoringContext displayName=\"Order placed\".*<metric [^>]*/>\\s*</monitoringContext>"), text.get());
		// With a feature, the region covers the attribute value including its quotes: it starts at
		// the quote before Total and spans 7 characters.
		TextRegion total = resource.getTextRegion(order.getMetric().get(0), MmPackage.eINSTANCE.getNamedElementType_DisplayName());
		assertEquals(text.get().indexOf("\"Total\""), total.getStart());
		assertEquals("\"Total\"".length(), total.getLength());
	}

	@Test
	void textTypedOnTheXmlPageIsACommandOfTheEditorsStackAndTheModelReadAgainHoldsIt() throws Exception {
		BasicStructuredDocument text = new BasicStructuredDocument();
		text.set(MODEL);
		BasicCommandStack stack = new BasicCommandStack();
		// Binding the document's undo manager to this stack makes text edits land on it, which
		// isSaveNeeded and undo then check.
		text.getUndoManager().setCommandStack(stack);
		// The same DOM is loaded before and after the text edit, so the second load shows whether
		// the DOM followed the replace.
		Document dom = new DOMModelImpl(text).getDocument();
		load(dom);
		// "Total\" id" occurs once, at the metric's displayName value; its 5 characters are
		// replaced by "Sum".
		text.replace(MODEL.indexOf("Total\" id"), "Total".length(), "Sum");
		assertTrue(stack.isSaveNeeded());
		assertEquals("Sum", load(dom).getMetric().get(0).getDisplayName());
		stack.undo();
		assertEquals(MODEL, text.get());
	}

	@Test
	void theVisualPagesShapeSetsAreSavedAsTheirShapesAttributeAndTheSavedModelLoads() throws Exception {
		BasicStructuredDocument text = new BasicStructuredDocument();
		text.set(MODEL);
		// Climbs from the monitoring context through the details model to the monitor.
		MonitorType monitor = (MonitorType) load(text).eContainer().eContainer();
		VisualModelType visualModel = MmFactory.eINSTANCE.createVisualModelType();
		visualModel.setId("VM");
		VisualizationType visualization = MmFactory.eINSTANCE.createVisualizationType();
		visualization.setContext("OrdersDetails/Order");
		visualization.setShapeSets(MmFactory.eINSTANCE.createShapeSetsType());
		ShapeSetType depot = MmFactory.eINSTANCE.createShapeSetType();
		depot.setId("depot");
		// The list is expected to be written as one space-separated attribute, "depot truck".
		depot.setShapes(List.of("depot", "truck"));
		visualization.getShapeSets().getShapeSet().add(depot);
		visualModel.getVisualization().add(visualization);
		BasicCommandStack stack = new BasicCommandStack();
		EditingDomain domain = new AdapterFactoryEditingDomain(new ReflectiveItemProviderAdapterFactory(), stack);
		// The whole visual model tree is attached by one command, so children created before
		// attachment must be rendered along with it.
		stack.execute(new SetCommand(domain, monitor, MmPackage.eINSTANCE.getMonitorType_VisualModel(), visualModel));
		assertTrue(text.get().contains("<shapeSet id=\"depot\" shapes=\"depot truck\"/>"), text.get());

		// Reads the text with the plain resource factory from bytes, as the saved file would be
		// read, independent of any DOM.
		Resource saved = new MmResourceFactoryImpl().createResource(URI.createURI("Orders.mm"));
		saved.load(new ByteArrayInputStream(text.get().getBytes(StandardCharsets.UTF_8)), null);
		assertEquals(List.of("depot", "truck"), ((DocumentRoot) saved.getContents().get(0)).getMonitor().getVisualModel()
				.getVisualization().get(0).getShapeSets().getShapeSet().get(0).getShapes());
	}
}
