/*
 * Emits Java field declarations for a monitoring context bean. The logger name is built from the
 * target package property and the context's Java name, followed by the logger and config fields.
 * One static final int constant is added for each trigger of the context, with the trigger's
 * position in the trigger list as its value.
 */
package com.ibm.wbimonitor.xml.server.gen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;

import org.eclipse.emf.common.util.EList;

/**
 * This template creator generates the logger and configuration fields of a
 * monitoring context bean and an index constant for each of its triggers.
 */
public class EJBBeanFieldsTemplate extends ServerGeneratorTemplate {
  protected final String NL = System.getProperties().getProperty("line.separator");
protected final String TEXT_1 = " ";
/**
 * The package property is appended as code, not as a string literal, so it must be a valid package
 * name: "p.q" with context "Order" gives LOGGER_NAME = p.q.MonitoringModel.PREFIX +
 * ".mc.OrderBean";
 */
protected final String TEXT_2 = NL + NL + "    private static final String LOGGER_NAME = ";
protected final String TEXT_3 = ".MonitoringModel.PREFIX + \".mc.";
protected final String TEXT_4 = "Bean\";" + NL + "    private static Logger logger = Logger.getLogger(LOGGER_NAME, RuntimeBundleKeys.BUNDLE_NAME);" + NL + "    private Config CONFIG = ConfigFactory.getConfig();" + NL;
protected final String TEXT_5 = NL + "   \tstatic final int ";
protected final String TEXT_6 = " = ";
protected final String TEXT_7 = ";";
protected final String TEXT_8 = NL;

	public EJBBeanFieldsTemplate(IServerGeneratorContext generatorContext,
			IContributor contributor) {
		super(generatorContext, contributor);
	}

	public EJBBeanFieldsTemplate(IServerGeneratorContext generatorContext) {
		this(generatorContext, null);
	}

	public String generate() {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(TEXT_1);

		IServerGeneratorContext context = getGeneratorContext();

		// CURRENT_MONITORINGCONTEXT must be set before generate, since both the logger name and
		// the trigger list come from it.
		MonitoringContextType monitoringContext = (MonitoringContextType) context
				.getPropertyValue("CURRENT_MONITORINGCONTEXT");
		String monitoringContextName = context.getJavaNameSpace()
				.getMonitoringContextJavaName(monitoringContext);

		stringBuffer.append(TEXT_2);
		stringBuffer
				.append(context
						.getPropertyValue("CONTEXT_OBSERVATION_MANAGER_TARGET_PACKAGE_NAME"));
		stringBuffer.append(TEXT_3);
		stringBuffer.append(monitoringContextName);
		stringBuffer.append(TEXT_4);
		EList triggers = monitoringContext.getTrigger();
		// Constant values follow list order, so triggers "start" and "stop" give START = 0; and
		// STOP = 1; and reordering the triggers renumbers the constants.
		for (int i = 0; i < triggers.size(); i++) {
			TriggerType trigger = (TriggerType) triggers.get(i);
			String triggerJavaName = getJavaNameSpace().getTriggerJavaName(
					trigger);

			stringBuffer.append(TEXT_5);
			// Names are upper-cased, so two trigger Java names that differ only in case would
			// produce the same field name twice.
			stringBuffer.append(triggerJavaName.toUpperCase());
			stringBuffer.append(TEXT_6);
			stringBuffer.append(i);
			stringBuffer.append(TEXT_7);
		}
		// With no triggers the output ends just after the config field and this final line
		// separator.
		stringBuffer.append(TEXT_8);
		return stringBuffer.toString();
	}
}
