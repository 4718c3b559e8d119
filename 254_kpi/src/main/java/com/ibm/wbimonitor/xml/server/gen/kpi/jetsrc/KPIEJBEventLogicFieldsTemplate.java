/*
 * Builds the Java source text for the instance fields of a generated KPI context event entry logic
 * class: a logger name and logger, a config, an id generator, a home reference and a kpi context
 * reference. generate() reads the current KPI context from the "CURRENT_KPICONTEXT" property and
 * maps it to a Java name. It then splices that name and the target package name between the fixed
 * text pieces, in order.
 */
package com.ibm.wbimonitor.xml.server.gen.kpi.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;

public class KPIEJBEventLogicFieldsTemplate extends ServerGeneratorTemplate {

	/**
	 * The platform line separator is used so that the generated source has the line endings of the
	 * machine that runs the generator.
	 */
	protected final String NL = System.getProperties().getProperty("line.separator");
	protected final String TEXT_1 = " ";
	protected final String TEXT_2 = NL + "    private static final String LOGGER_NAME = ";
	protected final String TEXT_3 = ".MonitoringModel.PREFIX + \".kpi.";
	protected final String TEXT_4 = "EventEntryLogic\";" + NL + "    private static Logger logger = Logger.getLogger(LOGGER_NAME, RuntimeBundleKeys.BUNDLE_NAME);" + NL + "    private Config CONFIG = ConfigFactory.getConfig();" + NL + "    private MonitorContextIdFactoryLocal idGenerator = null;" + NL + "    private ";
	protected final String TEXT_5 = "Home fHome;" + NL + "    private ";
	protected final String TEXT_6 = " kpiContext = null;" + NL + "    ";
	protected final String TEXT_7 = NL;

	public KPIEJBEventLogicFieldsTemplate(IServerGeneratorContext generatorContext, IContributor contributor) {
		super(generatorContext, contributor);
	}

	public KPIEJBEventLogicFieldsTemplate(IServerGeneratorContext generatorContext) {
		this(generatorContext, null);
	}
	
	/**
	 * Generates a collection of instance fields
	 */
	public String generate() {
    StringBuffer stringBuffer = new StringBuffer();

    stringBuffer.append(TEXT_1);

		KPIContextType kpicontext = (KPIContextType) getGeneratorContext().getPropertyValue( // $NON-NLS-1$
				"CURRENT_KPICONTEXT"); // $NON-NLS-1$
		
		// This one name is inserted three times: as the logger name suffix, as the home type
		// prefix and as the kpi context field type, so all three generated names stay consistent.
		String kpiContextJavaName = getGeneratorContext().getJavaNameSpace()
				.getKPIContextJavaName(kpicontext);
		

    stringBuffer.append(TEXT_2);
    // Example: with package p and Java name Foo, the generated logger name becomes
    // p.MonitoringModel.PREFIX + ".kpi.FooEventEntryLogic".
    stringBuffer.append(getGeneratorContext().getPropertyValue("CONTEXT_OBSERVATION_MANAGER_TARGET_PACKAGE_NAME")); // $NON-NLS-1$
    stringBuffer.append(TEXT_3);
    stringBuffer.append(kpiContextJavaName);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(kpiContextJavaName);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(kpiContextJavaName);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(TEXT_7);
    return stringBuffer.toString();
  }
}
