/*
 * Generates the Java source text of the field declarations for a KPI context bean, returned as one
 * string. generate reads the KPI context from the "KC" template parameter and makes three passes
 * over its triggers. The first emits int constants numbered by position, the second an XsBoolean
 * field for each non-repeatable trigger, and the third an XsDateTime field for each evaluation
 * time. All names come from the generator's Java name space.
 */
package com.ibm.wbimonitor.xml.server.gen.kpi.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;

public class KCBeanFieldsTemplate extends ServerGeneratorTemplate {
	protected static String nl;

	public static synchronized KCBeanFieldsTemplate create(String lineSeparator)
	{
		nl = lineSeparator;
		KCBeanFieldsTemplate result = new KCBeanFieldsTemplate();
		nl = null;
		return result;
	} 

	/**
	 * Read while each instance is initialized: a non-null static nl chooses the line separator,
	 * otherwise the system line.separator property does, and every TEXT_ constant embedding NL
	 * inherits that choice.
	 */
	public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
	protected final String TEXT_1 = " ";
	protected final String TEXT_2 = NL;
	protected final String TEXT_3 = NL + "   " + "\tprivate static final int ";
	protected final String TEXT_4 = " = ";
	protected final String TEXT_5 = ";";
	protected final String TEXT_6 = NL + "    private XsBoolean ";
	protected final String TEXT_7 = " = null;";
	protected final String TEXT_8 = "   " + NL + "\tprivate XsDateTime ";
	protected final String TEXT_9 = " = null;";
	protected final String TEXT_10 = "   " + "\t" + NL + NL + "\t\t\t";
	long totalMemory = 0L;
	long freeMemory = 0L;
	long usedMemory = 0L;

    public KCBeanFieldsTemplate() {
		throw new RuntimeException("This constructor is not supported.");
	}

	/**
	 * Logs heap use at construction, where used is total minus free; a total of 512 MB with 128 MB
	 * free logs 384 MB used.
	 */
	public KCBeanFieldsTemplate(
		final IServerGeneratorContext generatorContext)
	{
		super(generatorContext);		
		
		//Print out the current memory utilization.
		totalMemory = Runtime.getRuntime().totalMemory();
		freeMemory = Runtime.getRuntime().freeMemory();
		usedMemory = totalMemory - freeMemory;
		log(getClass().getName(), "CONSTRUCTOR", " ====> memory total:" + totalMemory + " free:" + freeMemory + " used:" + usedMemory ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	}  

	public String generate() throws ServerGeneratorException {
		final StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(TEXT_1);
		
		final KPIContextType kc = (KPIContextType) templateParameters.get("KC");
		
		//Declare the trigger constants first.
		stringBuffer.append(TEXT_2);
		// Constants are numbered from 1 in the order kc.getTrigger() returns triggers, so triggers
		// A, B, C give A = 1, B = 2, C = 3, and reordering the model's triggers changes the
		// numbers.
		int idx = 1;
		
		for(final TriggerType trigger: kc.getTrigger()) {
			final String triggerConstantName = getJavaNameSpace().getTriggerConstantName(trigger);
			stringBuffer.append(TEXT_3);
			stringBuffer.append(triggerConstantName);
			stringBuffer.append(TEXT_4);
			stringBuffer.append(idx);
			stringBuffer.append(TEXT_5);
			++idx;
		}
		
		//Non-repeatable triggers require a boolean to hold state.
		for(final TriggerType trigger: kc.getTrigger()) {
			if(!trigger.isIsRepeatable()) {
				final String lastEvalFieldName = getJavaNameSpace().getTriggerLastEvaluationKCInstanceVariableName(trigger);
				stringBuffer.append(TEXT_6);
				stringBuffer.append(lastEvalFieldName);
				stringBuffer.append(TEXT_7);
			}
		}
		
		for(final TriggerType trigger: kc.getTrigger()) {
			// A trigger may have several evaluation times, and each gets its own XsDateTime field;
			// a trigger with none adds nothing here.
			for(final TimeIntervalsType evaluationTime: trigger.getEvaluationTime()) {
				final String nextEvalFieldName = getJavaNameSpace().getTriggerNextEvaluationTimeKCInstanceVariableName(evaluationTime);
				stringBuffer.append(TEXT_8);
				stringBuffer.append(nextEvalFieldName);
				stringBuffer.append(TEXT_9);
			}
		}	
		
		stringBuffer.append(TEXT_10);
		
		return stringBuffer.toString();
	}
}
