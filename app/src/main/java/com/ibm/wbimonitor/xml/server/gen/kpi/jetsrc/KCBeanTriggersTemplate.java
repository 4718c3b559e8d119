/*
 * Generates the Java source text of the accessor methods for one trigger of a KPI context bean.
 * generate reads the trigger from the "TRIGGER" template parameter. When the trigger is not
 * repeatable it emits a setter and getter over an XsBoolean last-evaluation field. It then emits a
 * getter and setter over an XsDateTime field for each of the trigger's evaluation times. The
 * fields themselves are declared by KCBeanFieldsTemplate, which derives their names through the
 * same name-space calls.
 */
package com.ibm.wbimonitor.xml.server.gen.kpi.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;

public class KCBeanTriggersTemplate extends ServerGeneratorTemplate {
	protected static String nl;

	public static synchronized KCBeanTriggersTemplate create(String lineSeparator)
	{
		nl = lineSeparator;
		KCBeanTriggersTemplate result = new KCBeanTriggersTemplate();
		nl = null;
		return result;
	} 
  
	public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
	protected final String TEXT_1 = " ";
	protected final String TEXT_2 = NL;
	/**
	 * TEXT_3 to TEXT_7, filled with setter, field, getter and field names, expand to a void setter
	 * taking XsBoolean value that assigns this.<field>, followed by a getter returning the field;
	 * both declare OMRuntimeException.
	 */
	protected final String TEXT_3 = NL + "    " + NL + "    public void ";
	protected final String TEXT_4 = "(XsBoolean value) throws OMRuntimeException {" + NL + "    \tthis.";
	protected final String TEXT_5 = " = value;" + NL + "    }" + NL + "    public XsBoolean ";
	protected final String TEXT_6 = "() throws OMRuntimeException  {" + NL + "    \treturn ";
	protected final String TEXT_7 = ";" + NL + "    }";
	/**
	 * TEXT_8 to TEXT_12 expand to an XsDateTime getter returning the field and a void setter
	 * taking XsDateTime time that assigns it.
	 */
	protected final String TEXT_8 = "   " + NL + "\tpublic XsDateTime ";
	protected final String TEXT_9 = "() throws OMRuntimeException {" + NL + "\t\treturn ";
	protected final String TEXT_10 = ";" + NL + "\t}" + NL + "\tpublic void ";
	protected final String TEXT_11 = "(XsDateTime time) throws OMRuntimeException {" + NL + "\t\tthis.";
	protected final String TEXT_12 = " = time;" + NL + "\t}";
	long totalMemory = 0L;
	long freeMemory = 0L;
	long usedMemory = 0L;

    public KCBeanTriggersTemplate() {
		throw new RuntimeException("This constructor is not supported.");
	}

	/**
	 * Same memory logging as the fields template: the logged used heap is the Runtime total minus
	 * free memory at construction time.
	 */
	public KCBeanTriggersTemplate(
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
		final TriggerType trigger = (TriggerType) templateParameters.get("TRIGGER");

		// All three names are computed even for repeatable triggers, whose output does not use
		// them.
		final String triggerLastEvalGetterName = getJavaNameSpace().getTriggerLastEvaluationGetterName(trigger);
		final String triggerLastEvalSetterName = getJavaNameSpace().getTriggerLastEvaluationSetterName(trigger);
		final String lastEvalFieldName = getJavaNameSpace().getTriggerLastEvaluationKCInstanceVariableName(trigger);
		
		stringBuffer.append(TEXT_2);
		// Only non-repeatable triggers get last-evaluation accessors.
		if(!trigger.isIsRepeatable()) {
			stringBuffer.append(TEXT_3);
			stringBuffer.append(triggerLastEvalSetterName);
			stringBuffer.append(TEXT_4);
			stringBuffer.append(lastEvalFieldName);
			stringBuffer.append(TEXT_5);
			stringBuffer.append(triggerLastEvalGetterName);
			stringBuffer.append(TEXT_6);
			stringBuffer.append(lastEvalFieldName);
			stringBuffer.append(TEXT_7);
		}

		// For each evaluation time the getter is written before the setter, the reverse of the
		// last-evaluation pair above; a repeatable trigger with no evaluation times yields only
		// the leading space and separator.
		for(final TimeIntervalsType evaluationTime: trigger.getEvaluationTime()) {
			final String nextEvalSetter = getJavaNameSpace().getTriggerNextEvaluationTimeSetterName(evaluationTime);
			final String nextEvalGetter = getJavaNameSpace().getTriggerNextEvaluationTimeGetterName(evaluationTime);
			final String nextEvalFieldName = getJavaNameSpace().getTriggerNextEvaluationTimeKCInstanceVariableName(evaluationTime);
				
			stringBuffer.append(TEXT_8);
			stringBuffer.append(nextEvalGetter);
			stringBuffer.append(TEXT_9);
			stringBuffer.append(nextEvalFieldName);
			stringBuffer.append(TEXT_10);
			stringBuffer.append(nextEvalSetter);
			stringBuffer.append(TEXT_11);
			stringBuffer.append(nextEvalFieldName);
			stringBuffer.append(TEXT_12);
		}

		return stringBuffer.toString();
	}

}
