/*
 * Generates the field declarations for a monitoring context's event-entry logic class: a logger
 * name, a static Logger, a Config, a context id generator and a home reference. The logger name
 * joins the target package's MonitoringModel.PREFIX with ".mc.", the context's Java name and
 * "EventEntryLogic"; for example, a context named Order gives PREFIX + ".mc.OrderEventEntryLogic".
 * The home field's type is the context name plus Home.
 */
package com.ibm.wbimonitor.xml.server.gen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;

public class EJBEventLogicFieldsTemplate extends ServerGeneratorTemplate {

    protected final String NL = System.getProperties().getProperty("line.separator");
    protected final String TEXT_1 = " ";
    protected final String TEXT_2 = NL + "    private static final String LOGGER_NAME = ";
    protected final String TEXT_3 = ".MonitoringModel.PREFIX + \".mc.";
    protected final String TEXT_4 = "EventEntryLogic\";" + NL + "    private static Logger logger = Logger.getLogger(LOGGER_NAME, RuntimeBundleKeys.BUNDLE_NAME);" + NL + "    private Config CONFIG = ConfigFactory.getConfig();" + NL + "    private MonitorContextIdFactoryLocal idGenerator = null;" + NL + "    private ";
    protected final String TEXT_5 = "Home fHome;";
    protected final String TEXT_6 = NL;

    public EJBEventLogicFieldsTemplate(IServerGeneratorContext params, IContributor contributor) {
    	super(params, contributor);
    }
    
    public EJBEventLogicFieldsTemplate(IServerGeneratorContext params) {
        this(params, null);
    }

public String generate() {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
  
    MonitoringContextType mc = (MonitoringContextType) this.getGeneratorContext().getPropertyValue("CURRENT_MONITORINGCONTEXT");
    String mcName = this.getGeneratorContext().getJavaNameSpace().getMonitoringContextJavaName(mc);
    stringBuffer.append(TEXT_2);
    // The value is appended as an Object, so a missing property appears as the text null in the
    // generated source.
    stringBuffer.append(this.getGeneratorContext().getPropertyValue("CONTEXT_OBSERVATION_MANAGER_TARGET_PACKAGE_NAME")); 
    stringBuffer.append(TEXT_3);
    stringBuffer.append(mcName);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(mcName);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(TEXT_6);
    return stringBuffer.toString();
	}
}
