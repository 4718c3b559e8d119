/*
 * Generates, as Java source text, the filterAndHandle and filterAndHandleOnTimeSituations methods
 * for one monitoring context's event-logic class. generate() reads the current monitoring context
 * from the generator context. It writes the fixed method head, then one dispatch branch per
 * inbound event that has a resolved event definition, then the fixed tail. Each branch tests the
 * incoming event's type name, and its optional filter, and calls the matching handle...Entry
 * method. The tail adds the on-time method, which sends only the on-time event type to
 * handleOM_OnTimeEventEntry.
 */
package com.ibm.wbimonitor.xml.server.gen.jetsrc;

import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.impl.InboundEventTypeImpl;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.exp.ConvertedExpression;
import com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverter;
import com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverterOptions;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

public class EJBEventLogicFilterAndHandleMethodTemplate
        extends ServerGeneratorTemplate {
  /**
   * Platform line separator read when the template is built, so the generated source uses the line
   * endings of the JVM running the generator.
   */
  protected final String NL = System.getProperties().getProperty("line.separator");
  protected final String TEXT_1 = " ";
  /**
   * Head of the generated filterAndHandle: it logs entry and opens a try block. When the event
   * carries a type, it records the event as current before the branches that generate() appends.
   */
  protected final String TEXT_2 = NL + NL + "    /**" + NL + "     * all the event entries will be inspected for interest in the recieved event, "
    + "* if the event entry is interested options are available, for each event entry and depending on the model," + NL + "     * getting the active instances of this monitoring context and check the appropriate behav" + NL + "     * if a no correlation matches" + NL + "     *     > could ignore the event" + NL + "     *     > could raise an exception" + NL + "     *     > could create a new instance of the model" + NL + "     * if single correlation matches" + NL + "     *     > could ignore the event" + NL + "     *     > could raise an exception" + NL + "     *     > the event will be delivered to the" + NL + "     * if multiple correlation matches" + NL + "     * @param event" + NL + "     * @param" + NL + "     * @return" + NL + "     */" + NL + "    public void filterAndHandle(EventWrapper event) throws OMRuntimeException {" + NL + "        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"filterAndHandle\", \"Entry\");" + NL + "        try {" + NL + "        \tCollection instances = null;" + NL + "            if (event.getCurrentEventType() != null) {" + NL + "                setCurrentEvent(event);";
  protected final String TEXT_3 = NL + "\t            ";
  protected final String TEXT_4 = " ";
  /**
   * Ends with the text handle; generate() then appends the inbound event's Java name and TEXT_6,
   * so the branch calls handle<Name>Entry(event).
   */
  protected final String TEXT_5 = " {" + NL + "\t           \t\t\thand" + "le";
  protected final String TEXT_6 = "Entry(event);" + NL + "\t            }";
  /**
   * Closes the branch block and the try. Any exception that is not already an OMRuntimeException
   * is wrapped in one, passed to handleRuntimeException and rethrown. The on-time method that
   * follows returns handleOM_OnTimeEventEntry's result for the on-time event type and 0 for every
   * other type.
   */
  protected final String TEXT_7 = NL + "            }" + NL + "            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"filterAndHandle\", \"Exit\");" + NL + "        } catch (Exception ee ) {" + NL + "            OMRuntimeException wrapper =" + NL + "              (ee instanceof OMRuntimeException)? (OMRuntimeException)ee : new OMRuntimeException(ee, \"An Error Was encountered while processing an Event\");" + NL + "            handleRuntimeException(wrapper);" + NL + "            throw wrapper;" + NL + "        }" + NL + "    }" + NL + " " + NL + "        // JR27503 Add - Separate new function for OTS, logic extracted from filterAndHandle()" + NL + " \tpublic int filterAndHandleOnTimeSituations(EventWrapper event) throws OMRuntimeException{\t" + NL + " \t\ttry{" + NL + "\t\t\tif ( (event.getCurrentEventType().equalsIgnoreCase(\"com_ibm_wbimonitor_observationmgr_OnTimeEvent\")) ) {" + NL + "\t\t\t\tint ret = handleOM_OnTimeEventEntry(event);" + NL + "" + NL + "\t            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"filterAndHandleOnTimeSituations\", \"Exit - ret=\" + ret);" + NL + "\t            return ret;" + NL + "\t\t\t}" + NL + "\t\t\t" + NL + "\t\t\treturn 0;" + NL + "        } catch (Exception ee ) {" + NL + "            OMRuntimeException wrapper =" + NL + "              (ee instanceof OMRuntimeException)? (OMRuntimeException)ee : new OMRuntimeException(ee, \"An Error Was encountered while processing an Event\");" + NL + "            handleRuntimeException(wrapper);" + NL + "            throw wrapper;" + NL + "        }" + NL + "    }\t";
  protected final String TEXT_8 = NL + "    ";

  public EJBEventLogicFilterAndHandleMethodTemplate(IServerGeneratorContext generatorContext, IContributor contributor) {
    super(generatorContext, contributor);
  }

  public  EJBEventLogicFilterAndHandleMethodTemplate(IServerGeneratorContext generatorContext) {
    this(generatorContext, null);
  }

  /**
   * Returns the complete source for both methods; the only part that varies is the chain of
   * branches built from the context's inbound events.
   */
  public String generate() {
    StringBuffer stringBuffer = new StringBuffer();
    
      stringBuffer.append(TEXT_1);
      
 		// The caller must store this property in the generator context before generate() runs.
 		MonitoringContextType rootMC = (MonitoringContextType)getGeneratorContext().getPropertyValue("CURRENT_MONITORINGCONTEXT");
 		String rootMCJavaName = getJavaNameSpace().getMonitoringContextJavaName(rootMC);

    if (ModelUtil.getAllOnTimeTriggers(rootMC).isEmpty()) // are there any on-time triggers in this context
    {
    }

      stringBuffer.append(TEXT_2);
      
    // the branches are chained so only the first matching one handles the event
    String ifStr = "if";
  	EList inboundEvents = rootMC.getInboundEvent();
  	Iterator eventIt = inboundEvents.iterator();
  	while (eventIt.hasNext()){
  		InboundEventType ie = (InboundEventType) eventIt.next();
  		String ieJavaName = getJavaNameSpace().getInboundEventJavaName(ie);
  		InboundEventTypeImpl eii = (InboundEventTypeImpl)ie;
  		EventDefinitionType typeObject = 
  			(EventDefinitionType)eii.getTypeObject();
  		// Inbound events without a resolved event definition produce no branch and leave ifStr
  		// unchanged, so the next typed event can still open the chain with if.
  		if (typeObject != null) {
  			String eventTypeName = typeObject.getName();
  			//Add Guard condition
  			ConvertedExpression ceFilterExpr = null;
  			ExpressionSpecificationType filterES = ie.getFilter();
  			if (filterES != null) {
  				JavaExpressionConverterOptions options = new JavaExpressionConverterOptions();
  				// The converted filter refers to the variable event, which matches the parameter
  				// name of the generated filterAndHandle.
  				options.setCurrentEventVariableName("event");
  				JavaExpressionConverter converter = new JavaExpressionConverter();
  				ceFilterExpr = converter.convert(filterES, options);
  			}
  			// Example: type name OrderCreated with a filter converted to X gives
  			// ((event.getCurrentEventType().equalsIgnoreCase("OrderCreated")) && (X).toBoolean()).
  			// With Java name Order, the branch body becomes handleOrderEntry(event);.
  			String condition = "(event.getCurrentEventType().equalsIgnoreCase(\"" + eventTypeName + "\"))";
  			if (ceFilterExpr != null) {
  				condition = "(" + condition + " && (" + ceFilterExpr.getExpression() + ").toBoolean())";
  			}
      stringBuffer.append(TEXT_3);
      stringBuffer.append(ifStr);
      stringBuffer.append(TEXT_4);
      stringBuffer.append(condition);
      stringBuffer.append(TEXT_5);
      stringBuffer.append(ieJavaName);
      stringBuffer.append(TEXT_6);
  			ifStr = "else if";
  		}
  	}
  
      // With no typed inbound events no branch is written, so the generated filterAndHandle only
      // records the current event and logs.
      stringBuffer.append(TEXT_7);
      stringBuffer.append(TEXT_8);
      return stringBuffer.toString();
  }
}
