/*
 * Generates the onOM_OnTimeEventEntry method of a context bean, which on each time event checks
 * the evaluation times of every on-time trigger against the event's creation time. When the
 * context has no on-time triggers, generate() emits only the whitespace fragments. Otherwise it
 * writes the method header, then one if-block for each evaluation interval of each trigger, keyed
 * by a per-trigger index that starts at 1. It ends with the shared tail that fires triggered
 * situations, terminates instances and handles runtime exceptions.
 */
package com.ibm.wbimonitor.xml.server.gen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

public class EJBBeanOnTimeInboundEventsTemplate extends ServerGeneratorTemplate {

    protected final String NL = System.getProperties().getProperty("line.separator");
    protected final String TEXT_1 = " ";
    protected final String TEXT_2 = NL + "    public void onOM_OnTimeEventEntry(EventWrapper event) throws OMRuntimeException {" + NL + "        try {" + NL + "            List situationList = new ArrayList();" + NL + "            List mapList = new ArrayList();" + NL + "            List terminateList = new ArrayList();" + NL + "            boolean metricChanged = true;" + NL + "            setCurrentEvent(event);" + NL + "       \t\tXsDateTime currentTime = new XsDateTime(new XsInteger(currentEvent.getCBECreationTime()), XsDuration.ZERO);";
    /**
     * Each generated block compares the event time with the stored next evaluation time for that
     * interval. When that time is reached, the block records the trigger and moves the next time
     * forward by the interval.
     */
    protected final String TEXT_3 = NL + "\t\t\tif (currentTime.greaterOrEqual(getNextEvalTime";
    protected final String TEXT_4 = "_";
    protected final String TEXT_5 = "().getInTimezone(XsDuration.ZERO)).toBoolean()) {" + NL + "\t    \t    addTriggeredElement(situationList, this, ";
    protected final String TEXT_6 = "Bean.";
    protected final String TEXT_7 = ");" + NL + "\t    \t    setNextEvalTime";
    protected final String TEXT_8 = "_";
    protected final String TEXT_9 = "(currentTime.add(new XsDuration(\"";
    protected final String TEXT_10 = "\")));" + NL + "\t\t\t}";
    protected final String TEXT_11 = NL + "       \t\ttriggerSitutations(situationList, terminateList);" + NL + "       \t\tterminateInstances(terminateList);" + NL + "       " + NL + "       } catch (OMRuntimeException omrte){" + NL + "               com.ibm.ws.ffdc.FFDCFilter.processException(omrte, \"";
    protected final String TEXT_12 = "Bean.onOM_OnTimeEvent\", \"3165\", this);" + NL + "               handleRuntimeException(omrte);" + NL + "               throw omrte;" + NL + "           }" + NL + "       if (logger.isLoggable(WsLevel.FINER)) {" + NL + "           logger.logp(WsLevel.FINER, \"";
    protected final String TEXT_13 = "Bean\", \"onOM_OnTimeEvent\", \"Method Ended\");" + NL + "       }" + NL + "    }";
    protected final String TEXT_14 = NL + "   ";

    public EJBBeanOnTimeInboundEventsTemplate(IServerGeneratorContext params, IContributor contributor) {
    	super(params, contributor);
    }
    
    public EJBBeanOnTimeInboundEventsTemplate(IServerGeneratorContext params) {
        this(params, null);
    }

public String generate() {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);

    // The context comes from templateParameters, not from the generator context, and is cast to
    // ContextType without a check.
    ContextType con = (ContextType) this.templateParameters.get("CURRENT_CONTEXT");
    String targetContextName = this.getJavaNameSpace().getContextJavaName(con);

	EList ontime_triggers = ModelUtil.getAllOnTimeTriggers(con);
	if (!ontime_triggers.isEmpty()) {
		stringBuffer.append(TEXT_2);
		for (Iterator it = ontime_triggers.iterator(); it.hasNext();) {
			TriggerType trig = (TriggerType) it.next();
			String javatriggername = this.getJavaNameSpace().getTriggerJavaName(trig);
			// The index restarts at 1 for each trigger, so accessor names are unique only together
			// with the trigger name, e.g. getNextEvalTime1_t and getNextEvalTime2_t for a trigger
			// t with two intervals.
			int ontime_id = 1;
			for (Iterator tit = trig.getEvaluationTime().iterator(); tit.hasNext();) {
				TimeIntervalsType tim = (TimeIntervalsType) tit.next();
				String days = tim.getDays().toString();
				String hours = tim.getHours().toString();
				String minutes = tim.getMinutes().toString();
				// Builds an xs:duration lexical value, e.g. 1 day, 2 hours and 30 minutes gives
				// P1DT2H30M; no field is ever left out, so zero values still appear, as in
				// P0DT0H0M.
				String timestr = "P" + days + "DT" + hours + "H" + minutes + "M"; 
				stringBuffer.append(TEXT_3);
				stringBuffer.append(ontime_id);
				stringBuffer.append(TEXT_4);
				stringBuffer.append(javatriggername);
				stringBuffer.append(TEXT_5);
				stringBuffer.append(targetContextName);
				stringBuffer.append(TEXT_6);
				stringBuffer.append(javatriggername.toUpperCase());
				stringBuffer.append(TEXT_7);
				stringBuffer.append(ontime_id);
				stringBuffer.append(TEXT_8);
				stringBuffer.append(javatriggername);
				stringBuffer.append(TEXT_9);
				stringBuffer.append(timestr);
				stringBuffer.append(TEXT_10);
				ontime_id++;
			}
		}
		// The bean class name is the context's Java name plus Bean; it serves as the FFDC source
		// identifier and as the logging class name.
		stringBuffer.append(TEXT_11);
		stringBuffer.append(targetContextName);
		stringBuffer.append(TEXT_12);
		stringBuffer.append(targetContextName);
		stringBuffer.append(TEXT_13);
	}
	stringBuffer.append(TEXT_14);
	return stringBuffer.toString();
  }
}
