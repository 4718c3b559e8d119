/*
 * A project and two models are written, and the headless IDE is started with EditWithAccessors. It
 * opens each model through an editing domain and drives four editor accessors as their sections
 * do, printing one line per check. Two blocks catch runtime exceptions and print them, so a
 * failure shows in the output the test matches and the later blocks still run. Each accessor that
 * changes the model gets a plain listener first, as a section would attach one.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.equinox.launcher.headless.HeadlessIde;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.wst.sse.core.internal.text.BasicStructuredDocument;
import org.eclipse.wst.xml.core.internal.document.DOMModelImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.kpi.KPIRangeTypeSorter;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.ext.ExtPackage;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;

/**
 * The model editor's accessors, on models opened in the IDE as the editor opens them: the
 * master tree of a monitor that holds only cubes, an outbound event's event point key typed into
 * its section and undone, a KPI filter's operator shown in its combo, and a KPI's ranges sorted
 * and the sort undone.
 */
class ModelAccessorsTest {

	/**
	 * OrdersMonitor must match the folder the test creates and the name the start method passes to
	 * getProject.
	 */
	private static final String PROJECT = "<?xml version='1.0' encoding='UTF-8'?>\n<projectDescription><name>OrdersMonitor</name>"
			+ "<comment/><projects/><buildSpec/><natures><nature>com.ibm.wbimonitor.xml.core.BeProjectNature</nature></natures>"
			+ "</projectDescription>\n";

	/**
	 * This is the shared opening of both models; ORDERS and CUBES add different bodies and both
	 * close the monitor element.
	 */
	private static final String HEAD = "<?xml version='1.0' encoding='UTF-8'?>\n"
			+ "<mm:monitor xmlns:mm='http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm'"
			+ " xmlns:xs='http://www.w3.org/2001/XMLSchema' id='Orders' displayName='Orders' timestamp='2012-01-01T00:00:00Z'>\n";

	/**
	 * The ranges appear in file order High then Low, so sorting by start value ascending must swap
	 * them (Low starts at 0, High at 10), and undoing the sort must restore High first. The
	 * filter's operator is isNull, and the outbound event Late has no event point key.
	 */
	private static final String ORDERS = HEAD
			+ "  <monitorDetailsModel id='OrdersDetails' displayName='Orders details'>\n"
			+ "    <monitoringContext id='Order' displayName='Order'>\n"
			+ "      <outboundEvent id='Late' displayName='Late'/>\n"
			+ "    </monitoringContext>\n"
			+ "  </monitorDetailsModel>\n"
			+ "  <kpiModel id='OrdersKpis' displayName='Orders KPIs'>\n"
			+ "    <kpiContext id='Sales' displayName='Sales'>\n"
			+ "      <kpi id='Revenue' displayName='Revenue' type='xs:decimal'>\n"
			+ "        <aggregatedDefinition><metricFilter ref='Order/Wait' operator='isNull'/></aggregatedDefinition>\n"
			+ "        <range id='High' displayName='High'><startValue value='10'/><endValue value='20'/></range>\n"
			+ "        <range id='Low' displayName='Low'><startValue value='0'/><endValue value='10'/></range>\n"
			+ "      </kpi>\n"
			+ "    </kpiContext>\n"
			+ "  </kpiModel>\n"
			+ "</mm:monitor>\n";

	/**
	 * This monitor holds only a dimensional model with one cube, and no details or KPI model.
	 */
	private static final String CUBES = HEAD
			+ "  <dimensionalModel id='OrdersCubes' displayName='Orders cubes'>\n"
			+ "    <cube id='OrderCube' displayName='Order cube'/>\n"
			+ "  </dimensionalModel>\n"
			+ "</mm:monitor>\n";

	/** Runs in the IDE: opens each model as the editor does and drives the accessors as their sections do. */
	public static class EditWithAccessors {
		/**
		 * The cubes-only model is checked first, then the orders model serves the key, operator
		 * and range checks in turn. The range check relies on the key block having emptied the
		 * command stack, so that its single undo reverts only the sort.
		 */
		public Object start(IApplicationContext context) throws Exception {
			MmPackage.eINSTANCE.getNsURI();
			ExtPackage.eINSTANCE.getNsURI();
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("OrdersMonitor");
			project.create(null);
			project.open(null);

			MMEEditingDomain cubes = open(project.getFile("Cubes.mm"));
			MonitorType monitor = cubes.getDocumentRoot().getMonitor();
			MonitorModelAccessor tree = new MonitorModelAccessor(cubes, monitor, -1);
			tree.addListener(new AdapterImpl());
			try {
				// The test expects one child, and getParent of children[0] must be the monitor
				// itself. An empty array would throw here, and the catch below would print the
				// exception instead.
				Object[] children = tree.getChildren(monitor);
				System.out.println("tree children: " + children.length + ", has children: " + tree.hasChildren(monitor)
						+ ", cube's parent is the monitor: " + (tree.getParent(children[0]) == monitor));
			} catch (RuntimeException e) {
				System.out.println("tree: " + e);
			}

			MMEEditingDomain orders = open(project.getFile("Orders.mm"));
			OutboundEventType late = orders.getMonitorDetailsModel().getMonitoringContext().get(0).getOutboundEvent().get(0);
			EventPointKeyModelAccessor key = new EventPointKeyModelAccessor(orders, late);
			key.addListener(new AdapterImpl());
			try {
				// The set runs as a command on the domain's stack; the loop below then undoes
				// every command on that stack.
				key.setEventPointKeyAppName("Shop");
				System.out.println("key app: " + key.getEventPointKeyAppName());
				while (orders.getCommandStack().canUndo())
					orders.getCommandStack().undo();
				// With all commands undone, the event must have no key again, so this prints null
				// as in the file.
				System.out.println("key after undo: " + late.getEventPointKey());
			} catch (RuntimeException e) {
				System.out.println("key: " + e);
			}

			KPIType revenue = orders.getKpiModel().getKpiContext().get(0).getKpi().get(0);
			// a boolean metric's filter: KpiDefinitionSection hands the accessor BeUiConstant.booleanOperators
			KpiDefinitionTypeModelAccessor definition = new KpiDefinitionTypeModelAccessor(orders, revenue);
			// isNull is at index 2 of this array, so the operator column shows 2, the index the
			// combo selects, which the test asserts.
			definition.setAvailableOperators(new String[] { "equals", "notEquals", "isNull", "isNotNull" });
			System.out.println("operator shown: " + definition.getValue(revenue.getAggregatedDefinition().getMetricFilter().get(0),
					Messages.getString("OPERATOR_COLUMN")));

			KpiTargetThresholdsModelAccessor ranges = new KpiTargetThresholdsModelAccessor(orders, revenue);
			ranges.addListener(new AdapterImpl());
			// Ascending by start value, [High, 10, 20][Low, 0, 10] becomes [Low, 0, 10][High, 10,
			// 20].
			ranges.sortRanges(KPIRangeTypeSorter.SORT_BY_STARTVALUE_A);
			System.out.println("sorted: " + describe(revenue));
			// A single undo must restore the original order, so the whole sort has to be one
			// command on the stack.
			orders.getCommandStack().undo();
			System.out.println("sort undone: " + describe(revenue));
			return null;
		}

		/**
		 * The model is opened the way the editor does: the file text goes into a structured
		 * document, and the domain is initialised from its DOM.
		 */
		private static MMEEditingDomain open(IFile file) throws Exception {
			BasicStructuredDocument text = new BasicStructuredDocument();
			text.set(new String(file.getContents().readAllBytes(), StandardCharsets.UTF_8));
			MMEEditingDomain domain = new MMEEditingDomain(new FileEditorInput(file));
			domain.initialize(new DOMModelImpl(text).getDocument());
			return domain;
		}

		/**
		 * Each range is written as [id, start, end], with null for a missing start or end value;
		 * High here gives [High, 10, 20].
		 */
		private static String describe(KPIType kpi) {
			StringBuilder text = new StringBuilder();
			for (RangeType range : kpi.getRange())
				text.append(Arrays.asList(range.getId(), range.getStartValue() == null ? null : range.getStartValue().getValue(),
						range.getEndValue() == null ? null : range.getEndValue().getValue()));
			return text.toString();
		}
	}

	@Test
	void accessorsShowCubesOnlyTreesTypedKeysFilterOperatorsAndUndoneSorts(@TempDir Path workspace) throws Exception {
		Files.writeString(Files.createDirectories(workspace.resolve("OrdersMonitor")).resolve(".project"), PROJECT);
		Files.writeString(workspace.resolve("OrdersMonitor/Orders.mm"), ORDERS);
		Files.writeString(workspace.resolve("OrdersMonitor/Cubes.mm"), CUBES);
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
		try {
			HeadlessIde.main(new String[] { workspace.toString(), EditWithAccessors.class.getName() });
		} finally {
			System.setOut(console);
		}
		String run = output.toString(StandardCharsets.UTF_8);
		assertTrue(run.contains("tree children: 1, has children: true, cube's parent is the monitor: true"), run);
		assertTrue(run.contains("key app: Shop"), run);
		assertTrue(run.contains("key after undo: null"), run);
		// 2 is the index of isNull in the operators handed to the accessor.
		assertTrue(run.contains("operator shown: 2"), run);
		assertTrue(run.contains("sorted: [Low, 0, 10][High, 10, 20]"), run);
		assertTrue(run.contains("sort undone: [High, 10, 20][Low, 0, 10]"), run);
	}
}
