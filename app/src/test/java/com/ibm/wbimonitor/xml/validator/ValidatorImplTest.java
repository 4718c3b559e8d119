package com.ibm.wbimonitor.xml.validator;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.wbimonitor.xml.validator.impl.tooling.ToolingValidatorImplTest;

/**
 * The validator the deploy application runs, as its own application in the headless IDE on a model of
 * the workspace, goes through the model's triggers and reports each error once.
 */
class ValidatorImplTest {

	private static final String MODEL = "<?xml version='1.0' encoding='UTF-8'?>\n"
			+ "<mm:monitor xmlns:mm='http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm'"
			+ " xmlns:xs='http://www.w3.org/2001/XMLSchema' id='Orders' displayName='Orders' timestamp='2012-01-01T00:00:00Z'>\n"
			+ "  <monitorDetailsModel id='OrdersDetails' displayName='Orders details'>\n"
			+ "    <monitoringContext id='Order' displayName='Order'>\n"
			+ "%s"
			+ "    </monitoringContext>\n"
			+ "  </monitorDetailsModel>\n"
			+ "%s"
			+ "</mm:monitor>\n";

	/**
	 * The reminder's trigger sets the count, whose change sets the reminder anew from itself: the trigger changes its own
	 * source, which is warned of.
	 */
	@Test
	void warnsOfADateTimeTriggerThatChangesItsOwnSource(@TempDir Path workspace) throws Exception {
		String messages = validate(workspace, String.format(MODEL, "<metric id='Reminder' displayName='Reminder' type='xs:dateTime'>"
				+ "<defaultValue><singleValue expression=\"xs:dateTime('2030-01-01T09:00:00Z')\"/></defaultValue><map><trigger"
				+ " ref='/Orders/OrdersDetails/Order/Changed'/><outputValue><singleValue expression='Reminder'/></outputValue></map></metric>\n"
				+ "<metric id='Reminders' displayName='Reminders' type='xs:decimal'><map><trigger ref='/Orders/OrdersDetails/Order/Remind'/>"
				+ "<outputValue><singleValue expression='1'/></outputValue></map></metric>\n"
				+ "<trigger id='Changed' displayName='Changed'><onValueChange ref='/Orders/OrdersDetails/Order/Reminders'/></trigger>\n"
				+ "<trigger id='Remind' displayName='Remind'><evaluateAtDateTime expression='Reminder'/></trigger>\n", ""));
		assertTrue(messages.contains("Date time source changed warning: /Orders/OrdersDetails/Order/Remind/evaluateAtDateTime[1]")
				&& messages.contains("No creation event in monitoring context."), messages);
	}

	/** Triggers without their time, elements without id and a KPI's currency the model's own validator refuses. */
	@Test
	void reportsEachErrorOnceAndGoesOn(@TempDir Path workspace) throws Exception {
		String messages = validate(workspace, String.format(MODEL, "<metric id='' displayName='First' type='xs:decimal'/>\n"
				+ "<metric id='' displayName='Second' type='xs:decimal'/>\n<metric id='Total' displayName='Total' type='xs:decimal'>"
				+ "<map><trigger ref='/Orders/OrdersDetails/Order/Daily'/><outputValue><singleValue expression='1'/></outputValue></map></metric>\n"
				+ "<trigger id='Daily' displayName='Daily'><evaluateAtTimeEachDay/></trigger>\n"
				+ "<trigger id='Due' displayName='Due'><evaluateAtDateTime expression=''/></trigger>\n",
				"<kpiModel id='OrdersKPIs' displayName='Orders KPIs'><kpiContext id='Sales' displayName='Sales'><kpi id='Revenue'"
				+ " displayName='Revenue' type='xs:decimal' currency='usd'><aggregatedDefinition aggregationType='sum'><monitoringContext"
				+ " ref='/Orders/OrdersDetails/Order'/><metric ref='/Orders/OrdersDetails/Order/Total'/></aggregatedDefinition></kpi>"
				+ "</kpiContext></kpiModel>\n"));
		assertTrue(messages.contains("The feature 'currency' of") && messages.contains("No value specified.")
				&& messages.contains("No expression specified.") && messages.contains("No creation event in monitoring context."), messages);
		assertTrue(messages.contains("The id is empty.") && !messages.contains("The id is already used")
				&& !messages.contains("Date time expression not valid") && !messages.contains("Unexpected termination"), messages);
	}

	/** Runs this validator's application on the model as Models/Orders.mm of the workspace and returns what it prints. */
	private static String validate(Path workspace, String model) throws Exception {
		return ToolingValidatorImplTest.validate(workspace, model, ValidatorImpl.class.getName());
	}
}
