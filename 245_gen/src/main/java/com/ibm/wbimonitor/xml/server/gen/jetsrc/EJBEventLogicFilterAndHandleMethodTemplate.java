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

/**
 * This class fulfills a filterAndHandle and the list called methods 
 * related to that filter and handle method, such as handle, etc.
 *
 */
public class EJBEventLogicFilterAndHandleMethodTemplate extends ServerGeneratorTemplate {

  /**
   * The generated source uses the line separator of the machine that runs the generator.
   */
  protected final String NL = System.getProperties().getProperty("line.separator");  //$NON-NLS-1$
  protected final String TEXT_1 = " ";  //$NON-NLS-1$
  /**
   * This opens filterAndHandle, its try block and the check for a non-null current event type. The
   * dispatch branches go inside that check, and TEXT_9 closes it.
   */
  protected final String TEXT_2 = NL + NL + "    /**" + NL + "     * all the event entries will be inspected for interest in the recieved event, * if the event entry is interested options are available, for each event entry and depending on the model," + NL + "     * getting the active instances of this monitoring context and check the appropriate behav" + NL + "     * if a no correlation matches" + NL + "     *     > could ignore the event" + NL + "     *     > could raise an exception" + NL + "     *     > could create a new instance of the model" + NL + "     * if single correlation matches" + NL + "     *     > could ignore the event" + NL + "     *     > could raise an exception" + NL + "     *     > the event will be delivered to the" + NL + "     * if multiple correlation matches" + NL + "     * @param event" + NL + "     * @param" + NL + "     * @return" + NL + "     */" + NL + "    public void filterAndHandle(EventWrapper event) throws OMRuntimeException {" + NL + "        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"filterAndHandle\", \"Entry\");" + NL + "        try {" + NL + "        \tCollection instances = null;" + NL + "            if (event.getCurrentEventType() != null) {" + NL + "                setCurrentEvent(event);"; //$NON-NLS-1$
  protected final String TEXT_3 = NL + "\t            ";  //$NON-NLS-1$
  protected final String TEXT_4 = " ";  //$NON-NLS-1$
  protected final String TEXT_5 = " {" + NL + "\t           \t\t\thandle";  //$NON-NLS-1$
  protected final String TEXT_6 = "Entry(event);" + NL + "\t            }";  //$NON-NLS-1$
  protected final String TEXT_7 = NL + "              ";  //$NON-NLS-1$
  protected final String TEXT_8 = " ( (event.getCurrentEventType().equalsIgnoreCase(\"com_ibm_wbimonitor_observationmgr_OnTimeEvent\")) ) {" + NL + "\t           \t\t\thandleOM_OnTimeEventEntry(event);" + NL + "              }";  //$NON-NLS-1$
  protected final String TEXT_9 = NL + "            }" + NL + "            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"filterAndHandle\", \"Exit\");" + NL + "        } catch (Exception ee ) {" + NL + "            OMRuntimeException wrapper =" + NL + "              (ee instanceof OMRuntimeException)? (OMRuntimeException)ee : new OMRuntimeException(ee, \"An Error Was encountered while processing an Event\");" + NL + "            handleRuntimeException(wrapper);" + NL + "            throw wrapper;" + NL + "        }" + NL + "    }";  //$NON-NLS-1$
  protected final String TEXT_10 = NL;

	public EJBEventLogicFilterAndHandleMethodTemplate(IServerGeneratorContext generatorContext, IContributor contributor) {
	        super(generatorContext, contributor);
	    }
	
	    /**
	     * @param generatorContext holds information available for this generator
	     */
	    public EJBEventLogicFilterAndHandleMethodTemplate(IServerGeneratorContext generatorContext) {
	        this(generatorContext, null);
	    }
	
    public String generate() {
        
        StringBuffer stringBuffer = new StringBuffer();
    	stringBuffer.append( TEXT_1 );
    	
        MonitoringContextType mc = (MonitoringContextType) getGeneratorContext().getPropertyValue("CURRENT_MONITORINGCONTEXT");
        this.getJavaNameSpace().getMonitoringContextJavaName(mc);
        // This is the same test the on-time handler template uses. The call to
        // handleOM_OnTimeEventEntry is emitted only when that method is also generated.
        boolean onTimeFlag = !ModelUtil.getAllOnTimeTriggers(mc).isEmpty(); 
    	stringBuffer.append( TEXT_2 );
    	
    	EList inboundEvents = mc.getInboundEvent();
		Iterator e = inboundEvents.iterator();
		
            // generate the handle methods for each event
        String preStmt = "if";  //$NON-NLS-1$
        // preStmt starts as "if" and turns into "else if" after the first emitted branch, so at
        // most one handler runs per event. When two conditions both hold, the earlier inbound
        // event in the model wins.
        while (e.hasNext())
        {
            InboundEventType et = (InboundEventType) e.next();
            String et_name = this.getJavaNameSpace().getInboundEventJavaName(et);
        	/* this means that this eventType not processable within our JAVA name space */
            /* TODO must have an error message here for runtime */
            EventDefinitionType edt = (EventDefinitionType) ((InboundEventTypeImpl)et).getTypeObject();
            // An event with no type object gets no branch and leaves preStmt unchanged, so the
            // next event still opens the chain with "if".
            if(edt == null)
            	continue;
            
            // Get the event type name for this inbound event
            String eventTypeName = edt.getName();
            
            // Get any filter expression that is assoicated with this inbound event
            // and convert it to a java expression.
            ExpressionSpecificationType filterExpr = et.getFilter();
            ConvertedExpression javaFilterExpr = null;
            if(filterExpr != null)
            {
            	JavaExpressionConverterOptions opts = new JavaExpressionConverterOptions();   	
                // The name must match the parameter of the generated filterAndHandle, because the
                // converted filter refers to the event by this name.
                opts.setCurrentEventVariableName("event");  //$NON-NLS-1$
            	JavaExpressionConverter mexpCvt = new JavaExpressionConverter();
            	javaFilterExpr = mexpCvt.convert(filterExpr,opts);
            }
            
            
            // Create a string to perform a runtime check for the current event type
            // If there is no filter expression then this is all we will check for.
            String condition = "(event.getCurrentEventType().equalsIgnoreCase(\"" + eventTypeName + "\"))";  //$NON-NLS-1$ //$NON-NLS-2$
            
            // If there is a filter expression then join it to the current event type
            // test with a && operator and encapsulate in ()s
            if(javaFilterExpr != null)
            {
            	// For type Foo with filter X, the condition becomes
            	// ((event.getCurrentEventType().equalsIgnoreCase("Foo")) && (X).toBoolean()). The
            	// type name is compared ignoring case.
            	condition =	"(" + condition + " && (" + javaFilterExpr.getExpression() + ").toBoolean())";  //$NON-NLS-1$ //$NON-NLS-2$
            }
            
           
    	stringBuffer.append( TEXT_3 );
    	stringBuffer.append( preStmt );
    	stringBuffer.append( TEXT_4 );
    	stringBuffer.append( condition );
    	stringBuffer.append( TEXT_5 );
    	// The branch calls handle + the event's Java name + Entry, passing the event.
    	stringBuffer.append( et_name );
    	stringBuffer.append( TEXT_6 );
    
            preStmt = "else if";  //$NON-NLS-1$
		}
   
    	    
        // If no event branch was emitted, preStmt is still "if" and the on-time test starts the
        // chain.
        if(onTimeFlag) { 
    	stringBuffer.append( TEXT_7 );
    	stringBuffer.append( preStmt );
    	stringBuffer.append( TEXT_8 );
    	
	    }
   
    	// Any other exception is wrapped in an OMRuntimeException. It is passed to
    	// handleRuntimeException and then rethrown, so callers only ever see OMRuntimeException.
    	stringBuffer.append( TEXT_9 );
    	stringBuffer.append( TEXT_10 );
    	return stringBuffer.toString();
    }
}
