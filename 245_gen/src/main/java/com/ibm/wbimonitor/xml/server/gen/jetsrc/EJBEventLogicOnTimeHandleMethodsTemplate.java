/*
 * Generates the text of a private handleOM_OnTimeEventEntry method for the EventEntryLogic class.
 * The generated method queries matching instances, logs and ignores the event when there are none,
 * and otherwise calls onOM_OnTimeEventEntry on each instance found. The method is written only
 * when ModelUtil reports on-time triggers for the current monitoring context; otherwise the output
 * is just a space and two line separators.
 */
package com.ibm.wbimonitor.xml.server.gen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

/**
 * Generates the handler method for OM_OnTimeEvent entries when the monitoring
 * context has on-time triggers.
 */
public class EJBEventLogicOnTimeHandleMethodsTemplate extends ServerGeneratorTemplate {
	
	  protected final String NL = System.getProperties().getProperty("line.separator");  //$NON-NLS-1$
	  protected final String TEXT_1 = " ";  //$NON-NLS-1$
	  protected final String TEXT_2 = NL;  //$NON-NLS-1$
	  /**
	   * TEXT_3 to TEXT_6 are fixed fragments of the generated method, with the monitoring context
	   * Java name placed between them.
	   */
	  protected final String TEXT_3 = NL + "    private void handleOM_OnTimeEventEntry(EventWrapper event) throws Exception {" + NL + "        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"handleOM_OnTimeEventEntry\", \"Entry\");   " + NL + "        Collection instances = null;" + NL + "\t    instances = queryOM_OnTimeEventEntry(event);" + NL + "        if (instances==null || instances.size() == 0) {" + NL + "         \tif (logger.isLoggable(WsLevel.FINEST))" + NL + "                logger.logp(WsLevel.FINEST, \"";  //$NON-NLS-1$
	  protected final String TEXT_4 = "EventEntryLogic\", \"filterAndHandle\", \"Event OM_OnTimeEvent ignored in No Correlation Match\");" + NL + "        } else if (instances.size() == 1){" + NL + "           \t((";  //$NON-NLS-1$
	  protected final String TEXT_5 = ") instances.iterator().next()).onOM_OnTimeEventEntry(event);" + NL + "        } else if (instances.size() > 1) {" + NL + "            for (Iterator i = instances.iterator(); i.hasNext();) {" + NL + "                 ((";  //$NON-NLS-1$
	  protected final String TEXT_6 = ") i.next()).onOM_OnTimeEventEntry(event);" + NL + "            }" + NL + "        } " + NL + "    }";  //$NON-NLS-1$
	  protected final String TEXT_7 = NL;  //$NON-NLS-1$

	public EJBEventLogicOnTimeHandleMethodsTemplate(IServerGeneratorContext generatorContext, IContributor contributor) {
        super(generatorContext, contributor);
    }

    /**
     * @param generatorContext holds information available for this generator
     */
    public EJBEventLogicOnTimeHandleMethodsTemplate(IServerGeneratorContext generatorContext) {
        this(generatorContext, null);
    }

    public String generate() {
        
        StringBuffer stringBuffer = new StringBuffer();
    	stringBuffer.append( TEXT_1 );
    	
        MonitoringContextType mc = (MonitoringContextType) getGeneratorContext().getPropertyValue("CURRENT_MONITORINGCONTEXT");
        // The Java name is used three times: as the class-name prefix in the FINEST log call, and
        // as the cast type for the single instance and for each instance in the loop, so a name
        // "Order" yields "OrderEventEntryLogic" and "((Order) i.next())".
        String mc_jname = this.getJavaNameSpace().getMonitoringContextJavaName(mc);
        // This is the same test the filterAndHandle template uses to add its OM_OnTimeEvent
        // branch, so that branch's call to handleOM_OnTimeEventEntry has a method to call.
        boolean onTimeFlag = !ModelUtil.getAllOnTimeTriggers(mc).isEmpty(); 
    	stringBuffer.append( TEXT_2 );
    	
    	if(onTimeFlag) {
    	stringBuffer.append( TEXT_3 );
    	stringBuffer.append( mc_jname );
    	stringBuffer.append( TEXT_4 );
    	stringBuffer.append( mc_jname );
    	stringBuffer.append( TEXT_5 );
    	stringBuffer.append( mc_jname );
    	stringBuffer.append( TEXT_6 );
	    }
    	
    	// The trailing line separator is always written, whether or not the method was emitted.
    	stringBuffer.append( TEXT_7 );
    	return stringBuffer.toString();
    }

}
