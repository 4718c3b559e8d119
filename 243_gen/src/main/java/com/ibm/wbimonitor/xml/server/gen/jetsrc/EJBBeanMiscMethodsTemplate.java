/*
 * Generates Java source text for the miscellaneous methods of a monitoring context bean:
 * terminate(), terminateTimers(), triggerSituation() and the model and context identity getters.
 * generate() joins the fixed TEXT_n fragments with values from the monitor model and from the
 * current monitoring context held in the generator context. It appends them in a fixed order,
 * because each fragment ends in the middle of generated code that the next one completes. Whether
 * children are terminated and whether deletion is flagged depend on the context's children and
 * container. One terminate call is emitted per stopwatch and one switch case per trigger.
 */
package com.ibm.wbimonitor.xml.server.gen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

public class EJBBeanMiscMethodsTemplate extends ServerGeneratorTemplate {

    /**
     * Uses the platform line separator, so the line endings of the generated source follow the JVM
     * that runs the generator.
     */
    protected final String NL = System.getProperties().getProperty("line.separator");
    protected final String TEXT_1 = " ";
    protected final String TEXT_2 = NL + "	";
    /**
     * Opens the generated terminate() method, which TEXT_7 closes; TEXT_4, TEXT_5 and TEXT_6 go in
     * between, depending on the shape of the context.
     */
    protected final String TEXT_3 = NL + "	public void terminate() throws OMRuntimeException {" + NL + "		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"terminate\", \"Entry: MCIID=\" + getMci_mciid());" + NL;
    protected final String TEXT_4 = NL + "		//terminate all children" + NL + "		Collection children = getAllNonTerminatedChildren();" + NL + "		for (Iterator i = children.iterator(); i.hasNext();) {" + NL + "			BaseMonitoringContextInterface bmci = (BaseMonitoringContextInterface) i.next();" + NL + "			bmci.setCurrentEvent(currentEvent);" + NL + "			bmci.terminate();" + NL + "		}" + NL + "		";
    protected final String TEXT_5 = NL + "		// Terminate timers" + NL + "		terminateTimers();" + NL + "" + NL + "		// Set termination time." + NL + "		if (getMci_termination_time() == null) {" + NL + "            setMci_termination_time(new XsDateTime(new XsInteger(currentEvent.getCBECreationTime()), XsDuration.ZERO));" + NL + "        }" + NL + "		";
    protected final String TEXT_6 = NL + "		// I am the root, set me and my children as ready for deletion." + NL + "		setIsReadyForDeletionWrapperToTrue();";
    protected final String TEXT_7 = NL + NL + "		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"terminate\", \"Exit: MCIID=\" + getMci_mciid());" + NL + "	}" + NL + "    " + NL + "	public void terminateTimers() {";
    protected final String TEXT_8 = NL + "		terminate";
    protected final String TEXT_9 = "();";
    /**
     * Closes terminateTimers() and opens triggerSituation(); its switch cases come from TEXT_11 to
     * TEXT_13, and TEXT_14 begins with the closing braces.
     */
    protected final String TEXT_10 = NL + "	}" + NL + "" + NL + "	/* (non-Javadoc)" + NL + "	 * @see com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContextInterface#triggerSituation(java.util.List, java.util.List, java.util.List, int)" + NL + "	 */" + NL + "    public void triggerSituation(List situationList, List terminateList, int situationID) throws OMRuntimeException {" + NL + "        switch (situationID) {";
    protected final String TEXT_11 = NL + "		case ";
    protected final String TEXT_12 = " : trigger";
    protected final String TEXT_13 = "(situationList, terminateList); break;";
    /**
     * Ends the switch and begins the fixed getters. The text stops just after an opening quote, so
     * the next appended value becomes the body of a Java string literal, and TEXT_15 to TEXT_18
     * each close one literal and open the next.
     */
    protected final String TEXT_14 = NL + "        }" + NL + "    }" + NL + "    " + NL + "	/* (non-Javadoc)" + NL + "	 * @see com.ibm.wbimonitor.observationmgr.runtime.MCExceptionHandler#getConfig()" + NL + "	 */" + NL + "	public Config getConfig() {" + NL + "		return CONFIG;" + NL + "	}" + NL + "" + NL + "	public String getModelID(){" + NL + "		return \"";
    protected final String TEXT_15 = "\";" + NL + "	}" + NL + "	public String getModelName(){" + NL + "		return \"";
    protected final String TEXT_16 = "\";" + NL + "	}" + NL + "	public String getModelVersion(){" + NL + "		return \"";
    protected final String TEXT_17 = "\";" + NL + "	}" + NL + "	public String getContextID(){" + NL + "		return \"";
    protected final String TEXT_18 = "\";" + NL + "	}" + NL + "	public String getContextName(){" + NL + "		return \"";
    protected final String TEXT_19 = "\";" + NL + "	}" + NL + "	public String getInstanceID(){" + NL + "		return \"\" + getPrimaryKeyValue();" + NL + "	}" + NL + "" + NL + "	public String getLoggerPrefix(){" + NL + "        return ";
    protected final String TEXT_20 = ".MonitoringModel.PREFIX;" + NL + "    }" + NL + "    ";
    protected final String TEXT_21 = NL + "    ";

    public EJBBeanMiscMethodsTemplate(IServerGeneratorContext params, IContributor contributor) {
    	super(params, contributor);
    }
    
    public EJBBeanMiscMethodsTemplate(IServerGeneratorContext params) {
        this(params, null);
    }

public String generate() {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);

    MonitorType monitor = ModelUtil.getMonitor(this.getGeneratorContext().getResource());
    // Both lookups are cast without checks, so the generator context must hold a
    // MonitoringContextType under this key and a String under the package key, or a
    // ClassCastException is thrown.
    MonitoringContextType mc = (MonitoringContextType) this.getGeneratorContext().getPropertyValue("CURRENT_MONITORINGCONTEXT");
    this.getJavaNameSpace().getMonitoringContextJavaName(mc);
    String targetPackageName = (String) getGeneratorContext().getPropertyValue("CONTEXT_OBSERVATION_MANAGER_TARGET_PACKAGE_NAME");
    
    stringBuffer.append(TEXT_2);

	// 37 is the classifier id of a monitoring context container
	boolean hasParent = false;
	// With any other container, hasParent stays false, and the generated terminate() treats this
	// context as the root and marks it and its children ready for deletion.
	if (mc.eContainer().eClass().getClassifierID() == 37)
		hasParent = true;

	boolean hasChild = false;
	if (mc.getMonitoringContext().size() > 0)
		hasChild = true;

	stringBuffer.append(TEXT_3);
	// The loop that terminates children is emitted only when the model defines nested monitoring
	// contexts; otherwise terminate() goes straight to the timers.
	if (hasChild) {
		stringBuffer.append(TEXT_4);
	}
	stringBuffer.append(TEXT_5);
	if (!hasParent) {
		stringBuffer.append(TEXT_6);
	} 
	stringBuffer.append(TEXT_7);
	
	for (Iterator it = mc.getStopwatch().iterator(); it.hasNext();) {
		StopwatchType stopwatch = (StopwatchType) it.next();
		String javaTypeName = this.getJavaNameSpace().getStopwatchJavaName(stopwatch);
		// Only the first character is capitalised, e.g. elapsedTime gives the call
		// terminateElapsedTime(); with no stopwatches, terminateTimers() is generated with an
		// empty body.
		String cappedJavaTypeName = Character.toUpperCase(javaTypeName.charAt(0)) + javaTypeName.substring(1);
		stringBuffer.append(TEXT_8);
		stringBuffer.append(cappedJavaTypeName);
		stringBuffer.append(TEXT_9);
	} 

	stringBuffer.append(TEXT_10);
	
	//write out the "triggerSituation()" method
	
	EList triggerList = mc.getTrigger();
	for (int i = 0; i < triggerList.size(); i++) {
		TriggerType t = (TriggerType) triggerList.get(i);
		String javaTypeName = this.getJavaNameSpace().getTriggerJavaName(t);
		stringBuffer.append(TEXT_11);
		// Each case label is the upper-cased trigger name, and each case calls "trigger" plus the
		// name as given, e.g. deadline gives case DEADLINE : triggerdeadline(situationList,
		// terminateList); break;.
		stringBuffer.append(javaTypeName.toUpperCase());
		stringBuffer.append(TEXT_12);
		stringBuffer.append(javaTypeName);
		stringBuffer.append(TEXT_13);
	} 

	stringBuffer.append(TEXT_14);
	// These values are placed between double quotes; the display names are escaped for Java,
	// the other values must not contain characters that need Java escaping.
	stringBuffer.append(monitor.getId());
	stringBuffer.append(TEXT_15);
	stringBuffer.append(escapeJavaString(monitor.getDisplayName()));
	stringBuffer.append(TEXT_16);
	// The monitor timestamp becomes the value that the generated getModelVersion() returns.
	stringBuffer.append(monitor.getTimestamp());
	stringBuffer.append(TEXT_17);
	stringBuffer.append(mc.getId());
	stringBuffer.append(TEXT_18);
	stringBuffer.append(escapeJavaString(mc.getDisplayName()));
	stringBuffer.append(TEXT_19);
	// The generated getLoggerPrefix() returns this package name followed by
	// .MonitoringModel.PREFIX.
	stringBuffer.append(targetPackageName);
	stringBuffer.append(TEXT_20);
	stringBuffer.append(TEXT_21);
	return stringBuffer.toString();
  }
}
