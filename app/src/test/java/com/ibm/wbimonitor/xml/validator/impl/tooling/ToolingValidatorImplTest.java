package com.ibm.wbimonitor.xml.validator.impl.tooling;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.equinox.launcher.headless.HeadlessIde;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The validator application, run in the headless IDE on a model of the workspace, names the
 * error the model has.
 */
public class ToolingValidatorImplTest {

	private static final String MODEL = "<?xml version='1.0' encoding='UTF-8'?>\n"
			+ "<mm:monitor xmlns:mm='http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm'"
			+ " xmlns:xs='http://www.w3.org/2001/XMLSchema' id='Orders' displayName='Orders' timestamp='2012-01-01T00:00:00Z'>\n"
			+ "  <monitorDetailsModel id='OrdersDetails' displayName='Orders details'>\n"
			+ "    <monitoringContext id='Order' displayName='Order'>\n"
			+ "      <metric id='Total' displayName='Total' type='xs:decimal'/>\n"
			+ "      <metric id='Total' displayName='Total amount' type='xs:decimal'/>\n"
			+ "    </monitoringContext>\n"
			+ "  </monitorDetailsModel>\n"
			+ "</mm:monitor>\n";

	@Test
	void namesTheDuplicateIdOfAModel(@TempDir Path workspace) throws Exception {
		String messages = validate(workspace, MODEL);
		assertTrue(messages.contains("The id is already used by another element of the same parent. "
				+ "[Orders.mm#/monitor/monitorDetailsModel/monitoringContext[@id=\"Order\"]/metric[@id=\"Total\"]@id 6]"), messages);
	}

	/** An inbound event without a root element is reported, and the validation goes on to the context's other checks. */
	@Test
	void reportsAnInboundEventWithoutRootElementAndGoesOn(@TempDir Path workspace) throws Exception {
		String messages = validate(workspace, MODEL.replace("<metric id='Total' displayName='Total amount'",
				"<inboundEvent id='Placed' displayName='Placed'/>\n      <metric id='Sum' displayName='Total amount'"));
		assertTrue(messages.contains("Root element not found: null [Orders.mm#/monitor/monitorDetailsModel/monitoringContext"
				+ "[@id=\"Order\"]/inboundEvent[@id=\"Placed\"]@rootElement 6]"), messages);
		assertTrue(messages.contains("No creation event in monitoring context.") && !messages.contains("Unexpected termination"), messages);
	}

	/** An import location with a leading '/', as Move and Combine write it, is read from the workspace root. */
	@Test
	void readsAnImportAtItsWorkspaceRelativeLocation(@TempDir Path workspace) throws Exception {
		Files.writeString(Files.createDirectories(workspace.resolve("Models")).resolve("orders.xsd"), "<xs:schema"
				+ " xmlns:xs='http://www.w3.org/2001/XMLSchema' targetNamespace='http://example.org/orders'><xs:element name='placed'"
				+ " type='xs:string'/></xs:schema>");
		String messages = validate(workspace, MODEL.replace("</mm:monitor>", "<eventModel id='OrdersEvents'><import"
				+ " location='/Models/orders.xsd' namespace='http://example.org/orders'/></eventModel></mm:monitor>"));
		assertTrue(messages.contains("The id is already used") && !messages.contains("Cannot load resource"), messages);
	}

	/**
	 * The CBE import the New Monitor Model wizard writes, by namespace alone, loads the CBE schema the XML catalog gives
	 * it, so an inbound event rooted at cbe:CommonBaseEvent and its attributes resolve.
	 */
	@Test
	void loadsTheCommonBaseEventSchemaOfAnImportWithoutLocation(@TempDir Path workspace) throws Exception {
		String messages = validate(workspace, MODEL.replace("<mm:monitor ", "<mm:monitor xmlns:cbe='http://www.ibm.com/AC/commonbaseevent1_0_1' ")
				.replace("<metric id='Total' displayName='Total amount'", "<inboundEvent id='Placed' displayName='Placed' rootElement='cbe:CommonBaseEvent'/>\n"
						+ "      <metric id='Placed_At' displayName='Placed at' type='xs:dateTime'><map><outputValue><singleValue"
						+ " expression='Placed/cbe:CommonBaseEvent/@creationTime'/></outputValue></map></metric>\n      <metric id='Sum' displayName='Total amount'")
				.replace("</mm:monitor>", "<eventModel id='OrdersEvents'><import namespace='http://www.ibm.com/AC/commonbaseevent1_0_1'/></eventModel></mm:monitor>"));
		assertTrue(messages.contains("No creation event in monitoring context.") && !messages.contains("Cannot load resource")
				&& !messages.contains("not found"), messages);
	}

	/** An untyped operand scales a duration in either order, as a number does. */
	@Test
	void acceptsAnUntypedOperandThatScalesADuration(@TempDir Path workspace) throws Exception {
		String messages = validate(workspace, MODEL.replace("<metric id='Total' displayName='Total amount' type='xs:decimal'/>",
				"<metric id='Shift' displayName='Shift' type='xs:duration'><map><outputValue><singleValue expression=\"xs:untypedAtomic('2')"
						+ " * xs:dayTimeDuration('PT1H') + xs:dayTimeDuration('PT1H') * xs:untypedAtomic('2')\"/></outputValue></map></metric>"));
		assertTrue(messages.contains("No creation event in monitoring context.") && !messages.contains("does not apply"), messages);
	}

	/** Each element without an id is reported once as empty, none of them as a duplicate of another. */
	@Test
	void reportsMissingIdsAsEmptyOnly(@TempDir Path workspace) throws Exception {
		String messages = validate(workspace, MODEL.replace("metric id='Total'", "metric id=''"));
		assertTrue(messages.contains("The id is empty.") && !messages.contains("The id is already used"), messages);
	}

	/**
	 * A daily time without a value and a date/time trigger on metrics that reference each other are reported, and the
	 * validation runs to its last check.
	 */
	@Test
	void validatesDateTimeTriggersToTheEnd(@TempDir Path workspace) throws Exception {
		String messages = validate(workspace, MODEL.replace("<metric id='Total' displayName='Total' type='xs:decimal'/>\n"
				+ "      <metric id='Total' displayName='Total amount' type='xs:decimal'/>",
				"<trigger id='Daily' displayName='Daily' isRepeatable='true'><evaluateAtTimeEachDay/></trigger>\n"
						+ "      <trigger id='Due' displayName='Due' isRepeatable='false'><evaluateAtDateTime expression='Start'/></trigger>\n"
						+ "      <metric id='Start' displayName='Start' type='xs:dateTime'><map><outputValue><singleValue expression='Finish'/></outputValue></map></metric>\n"
						+ "      <metric id='Finish' displayName='Finish' type='xs:dateTime'><map><outputValue><singleValue expression='Start'/></outputValue></map></metric>"));
		assertTrue(messages.contains("No value specified.") && messages.contains("No RIID in monitoring context.")
				&& !messages.contains("Unexpected termination"), messages);
	}

	/** Runs the validator application on the model as Models/Orders.mm of the workspace and returns what it prints. */
	private static String validate(Path workspace, String model) throws Exception {
		return validate(workspace, model, ToolingValidatorImpl.class.getName());
	}

	/** Runs the given validator application on the model as Models/Orders.mm of the workspace and returns what it prints. */
	public static String validate(Path workspace, String model, String application) throws Exception {
		Files.writeString(Files.createDirectories(workspace.resolve("Models")).resolve("Orders.mm"), model);
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
		try {
			HeadlessIde.main(new String[] { workspace.toString(), application, "-f", "Models/Orders.mm" });
		} finally {
			System.setOut(console);
		}
		return output.toString(StandardCharsets.UTF_8);
	}
}
