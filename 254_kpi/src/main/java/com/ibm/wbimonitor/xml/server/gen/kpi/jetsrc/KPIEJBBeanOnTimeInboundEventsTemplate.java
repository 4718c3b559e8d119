/*
 * Builds, as Java source text, a bean method that fires the time-based triggers of a KPI context
 * when an event arrives. generate() reads the current context from the template parameters and
 * gets its on-time triggers from ModelUtil. For each evaluation time of each trigger it emits an
 * if-block that compares the event's creation time with a next-evaluation getter. Each block holds
 * KPI retrieval code from KPIRetrievalTemplate, a triggered-element call and a setter that moves
 * the next evaluation time forward. The string constants are fragments that only form valid source
 * when appended in the order generate() uses.
 */
package com.ibm.wbimonitor.xml.server.gen.kpi.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

public class KPIEJBBeanOnTimeInboundEventsTemplate extends ServerGeneratorTemplate
{  
	  /**
	   * Declared first because the fragments below embed NL, and instance field initializers run
	   * in source order, so NL must already be set when they are built.
	   */
	  protected final String NL = System.getProperties ().getProperty ("line.separator"); //$NON-NLS-1$
	  protected final String LEADING_SPACE = " "; //$NON-NLS-1$
	  /**
	   * Opens the generated method and its try block and declares the lists used by the closing
	   * calls. It also builds currentTime from the event's creation time at zero offset, which
	   * every time check compares against.
	   */
	  protected final String METHOD_START = new StringBuffer ( String.valueOf ( NL ) ).append ( "    public void onOM_OnTimeEventEntry(EventWrapper event) throws OMRuntimeException {" ).append ( NL ).append ( "        try {" ).append ( NL ).append ( "            List situationList = new ArrayList();" ).append ( NL ).append ( "            List mapList = new ArrayList();" ).append ( NL ).append ( "            List terminateList = new ArrayList();" ).append ( NL ).append ( "            boolean metricChanged = true;" ).append ( NL ).append ( "            setCurrentEvent(event);" ).append ( NL ).append ( "       " ).append ( "\t\tXsDateTime currentTime = new XsDateTime(new XsInteger(currentEvent.getCBECreationTime()), XsDuration.ZERO);" ).toString (); //$NON-NLS-1$ //$NON-NLS-2$
	  /**
	   * Together with TIME_CHECK_END this wraps a getter suffix of the form count_triggerName,
	   * giving for example getNextEvalTime1_T.
	   */
	  protected final String TIME_CHECK_START = new StringBuffer ( String.valueOf ( NL ) ).append ( "\t\t\tif (currentTime.greaterOrEqual(getNextEvalTime" ).toString (); //$NON-NLS-1$
	  protected final String UNDERSCORE = "_"; //$NON-NLS-1$
	  protected final String TIME_CHECK_END = new StringBuffer ( "().getInTimezone(XsDuration.ZERO)).toBoolean()) {" ).append ( NL ).append ( "\t\t    " ).append ( "\t" ).toString (); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	  protected final String TRIGGER_CALL_START = new StringBuffer ( String.valueOf ( NL ) ).append ( "\t    \t    addTriggeredElement(situationList, this, " ).toString (); //$NON-NLS-1$
	  protected final String BEAN_SUFFIX = "Bean."; //$NON-NLS-1$
	  /**
	   * Closes the addTriggeredElement call and starts the matching setter, whose suffix must be
	   * the same count_triggerName as the getter in that block.
	   */
	  protected final String SET_NEXT_EVAL_TIME = new StringBuffer ( ");" ).append ( NL ).append ( "\t    \t    setNextEvalTime" ).toString (); //$NON-NLS-1$ //$NON-NLS-2$
	  protected final String SET_NEXT_EVAL_SEPARATOR = "_"; //$NON-NLS-1$
	  protected final String ADD_DURATION_START = "(currentTime.add(new XsDuration(\""; //$NON-NLS-1$
	  protected final String ADD_DURATION_END = new StringBuffer ( "\")));" ).append ( NL ).append ( "\t\t\t}" ).toString (); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	  /**
	   * Ends the try block and opens the exception filter call. The context Java name must be
	   * appended next, and FFDC_END then closes its string literal.
	   */
	  protected final String TRIGGER_SITUATIONS_START = new StringBuffer ( String.valueOf ( NL ) ).append ( "       \t\ttriggerSitutations(situationList, terminateList);" ).append ( NL ).append ( "       \t\tterminateInstances(terminateList);" ).append ( NL ).append ( "       " ).append ( NL ).append ( "       } catch (OMRuntimeException omrte){" ).append ( NL ).append ( "               com.ibm.ws.ffdc.FFDCFilter.processException(omrte, \"" ).toString (); //$NON-NLS-1$ //$NON-NLS-2$
	  protected final String FFDC_END = new StringBuffer ( "Bean.onOM_OnTimeEvent\", \"3165\", this);" ).append ( NL ).append ( "               handleRuntimeException(omrte);" ).append ( NL ).append ( "               throw omrte;" ).append ( NL ).append ( "           }" ).append ( NL ).append ( "       if (logger.isLoggable(WsLevel.FINER)) {" ).append ( NL ).append ( "           logger.logp(WsLevel.FINER, \"" ).toString (); //$NON-NLS-1$ //$NON-NLS-2$
	  /**
	   * Completes the logger call that started in FFDC_END, after the context name, and closes the
	   * generated method.
	   */
	  protected final String LOG_END = new StringBuffer ( "Bean\", \"onOM_OnTimeEvent\", \"Method Ended\");" ).append ( NL ).append ( "       }" ).append ( NL ).append ( "    }" ).toString (); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	  protected final String TRAILING_NEWLINE = new StringBuffer (String.valueOf(NL)).append("   ").toString(); //$NON-NLS-1$
  
	  /**
	   * Constructor to specify a context and a contributor
	   * @param generatorContext
	   * @param contributor
	   */
	  public KPIEJBBeanOnTimeInboundEventsTemplate(IServerGeneratorContext generatorContext, IContributor contributor)
	  {
		super(generatorContext, contributor);
	  }
  
	  /**
	   * Constructor without a contributor
	   * @param generatorContext
	   */
	  public KPIEJBBeanOnTimeInboundEventsTemplate(IServerGeneratorContext generatorContext)
	  {
		this(generatorContext, null);
	  }
  
	  public String generate()
	  {
		StringBuffer stringBuffer = new StringBuffer();
		  stringBuffer.append(LEADING_SPACE); 
		  ContextType context = (ContextType) this.templateParameters.get("CURRENT_CONTEXT"); //$NON-NLS-1$
		  String contextJavaName = this.getJavaNameSpace().getContextJavaName(context);
		  
		  //retrieve all onTime triggers in this context
		  EList allOnTimeEventTriggers = ModelUtil.getAllOnTimeTriggers(context);
		  // With no on-time triggers no method is emitted, and the output is only the leading
		  // space and trailing newline.
		  if(!allOnTimeEventTriggers.isEmpty()) {
			  stringBuffer.append(METHOD_START); //generate bean method start
			  //for each trigger, generate the check to see if it should be checked
			  Iterator triggerIterator = allOnTimeEventTriggers.iterator();
			  while (triggerIterator.hasNext()) {
				TriggerType onTimeTrigger = (TriggerType)triggerIterator.next();
				String triggerJavaName = this.getJavaNameSpace().getTriggerJavaName(onTimeTrigger);
				//retrieve all the evaluation time specifics
				//for each interval, update check to evaluate
				int count = 1; //count identifier for checks under same trigger
			    // count restarts at 1 for each trigger, so each trigger/interval pair gets its own
			    // getter and setter. For example, the second interval of trigger T uses
			    // getNextEvalTime2_T.
			    Iterator evaluationTimeIterator = onTimeTrigger.getEvaluationTime().iterator();
			    while(evaluationTimeIterator.hasNext()) {
			    	TimeIntervalsType evaluationTime = (TimeIntervalsType)evaluationTimeIterator.next();
			    	//get the time intervals in ISO 8601 format
			    	String days = evaluationTime.getDays().toString();
			    	String hours = evaluationTime.getHours().toString();
			    	String minutes = evaluationTime.getMinutes().toString();
			    	// All three parts are always written, even when zero. For example, days 1,
			    	// hours 2 and minutes 30 give P1DT2H30M, and 15 minutes alone give P0DT0H15M.
			    	String evaluationTimeStr = new StringBuffer("P").append(days).append("DT").append(hours).append("H").append(minutes).append("M").toString();
				    //KPIRetreival to retrieve latest KPI snapshots
					EList kpis = ModelUtil.getReferencedKPIs(onTimeTrigger,  ((KPIContextType)context).getKpi());
				  	KPIRetrievalTemplate kpiRetrievalTemplate = new KPIRetrievalTemplate(this.getGeneratorContext());
				  	kpiRetrievalTemplate.addTemplateParameter("KPIS", kpis); //$NON-NLS-1$
				  	  //generate the check using the above information
				  	  stringBuffer.append(TIME_CHECK_START);
				      stringBuffer.append(count); //count identifier for checks under same trigger
				      stringBuffer.append(UNDERSCORE);
				      stringBuffer.append(triggerJavaName);
				      stringBuffer.append(TIME_CHECK_END);
				      //kpi snapshot retrieval
				      stringBuffer.append(kpiRetrievalTemplate.generate());
				      //add trigger call
				      stringBuffer.append(TRIGGER_CALL_START);
				      stringBuffer.append(contextJavaName);
				      stringBuffer.append(BEAN_SUFFIX);
				      // The generated call names the trigger as an upper-case member of the
				      // context's bean class, for example ContextBean.T.
				      stringBuffer.append(triggerJavaName.toUpperCase());
				      //update next eval time
				      stringBuffer.append(SET_NEXT_EVAL_TIME);
				      stringBuffer.append(count);
				      stringBuffer.append(UNDERSCORE);
				      stringBuffer.append(triggerJavaName);
				      stringBuffer.append(ADD_DURATION_START);
				      stringBuffer.append(evaluationTimeStr);
				      stringBuffer.append(ADD_DURATION_END);
				      
			    	// Advancing count only here keeps the getter and setter suffixes in step
			    	// within one block.
			    	count++;
			    }
			  }
			  stringBuffer.append(TRIGGER_SITUATIONS_START);
			  stringBuffer.append(contextJavaName);
			  stringBuffer.append(FFDC_END);  
			  stringBuffer.append(contextJavaName);
			  stringBuffer.append(LOG_END); //generate the bean method end
		  }

	    // Appended whether or not a method was generated.
	    stringBuffer.append(TRAILING_NEWLINE);
	    return stringBuffer.toString();
	  }
}
