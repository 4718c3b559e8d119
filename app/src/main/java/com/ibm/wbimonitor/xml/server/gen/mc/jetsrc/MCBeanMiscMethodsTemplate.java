/*
 * Generates the Java source text for a group of methods in a monitoring-context bean. generate()
 * appends fixed text fragments (the TEXT_n fields) to a buffer, in a fixed order, and fills in
 * values read from one MonitoringContextType model element taken from the "MC" template parameter.
 * The generated code includes complete(), terminate() with child and timer termination, one
 * try/catch per stopwatch in terminateTimers(), one switch case per trigger in triggerSituation(),
 * metadata and XCT annotation helpers, and some fixed utility methods. The fragments only form
 * valid Java when appended in the order generate() uses, because some fragments open braces or try
 * blocks that later fragments close.
 */
package com.ibm.wbimonitor.xml.server.gen.mc.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

/**
 * Template whose output is a single string of generated Java members; each instance built through
 * the context constructor logs a memory snapshot and then produces text through generate().
 */
public class MCBeanMiscMethodsTemplate extends ServerGeneratorTemplate
{
	/**
	 * Static and shared by all instances; only create() writes it, and create() is synchronized so
	 * two callers cannot interleave their separator values.
	 */
	protected static String nl;
	
	/**
	 * Returns an instance of this template class.
	 * 
	 * WARNING: This method should not be used, and will fail if it is used. The constructor
	 * 		    it calls is not supported, because the template class requires additional
	 * 		    parameters that are unavailable from this method. Use the public constructor
	 * 		    that takes an IServerGeneratorContext instead.
	 */
	public static synchronized MCBeanMiscMethodsTemplate create(String lineSeparator)
	{
		// Set before construction because the NL field initializer reads this static value while
		// the new instance is being initialized.
		nl = lineSeparator;
		MCBeanMiscMethodsTemplate result = new MCBeanMiscMethodsTemplate();
		nl = null;
		return result;
	}
  
	/**
	 * Evaluated once per instance at initialization: it takes the static nl if it is non-null at
	 * that moment, otherwise the system line.separator property. Every multi-line fragment below
	 * is built from it.
	 */
	public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  
	/**
	 * Leading text of the output, appended before anything model-dependent.
	 */
	protected final String TEXT_1 = " ";
	/**
	 * Generated complete() method, which delegates to updateMonitoringContext with entry and exit
	 * logging at FINEST; it does not depend on the model.
	 */
	protected final String TEXT_2 = NL + "	/**" + NL +
		"	* This method will signal to the context instance that event processing is complete" + NL +
		"	* and it is now time to write out final status of this instance to the Database" + NL +
		"	*/" + NL +
		"	public void complete(AnnotatedEvent event) throws OMRuntimeException {" + NL +
		"		final String METHOD = \"complete()\";" + NL +
		"		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, \"Entry\");" + NL +
		"		" + NL +
		"		updateMonitoringContext(event);" + NL +
		"		" + NL +
		"		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, \"Exit\");" + NL +
		"	}	";
	/**
	 * Opens the generated terminate() method. It begins an XCT annotation only when both the XCT
	 * logger is at FINE and Xct is enabled, then opens a try block that the finally in TEXT_5
	 * closes.
	 */
	protected final String TEXT_3 = NL +
		"	public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {" + NL +
		"		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"terminate\", \"Entry: MCIID=\" + getInstanceID());" + NL +
		"        if (xctLogger.isLoggable(Level.FINE) && (Xct.isEnabled())){" + NL +
		"			Annotation a = new Annotation(XctUtils.ROOT).add(" + NL +
		"					new Annotation(XctUtils.COMPONENT_KEY).add(XctUtils.COMP_MODEL_LOGIC)," + NL +
		"					new Annotation(XctUtils.METHOD_KEY).add(\"terminateMC\"));" + NL +
		"			addModelAnnotations(a);" + NL +
		"			Xct.begin(a);" + NL +
		"		}" + NL +
		"" + NL +
		"		try { //Xct try";
	/**
	 * Appended only when the context has nested contexts. For each non-terminated child, the
	 * generated code gets a child result from ret, passes on the current event, then calls
	 * terminate before complete.
	 */
	protected final String TEXT_4 = NL + "		//terminate all children" + NL +
		"		Collection<IMonitoringContextInstance> children = getAllNonTerminatedChildren();" + NL +
		"		if (logger.isLoggable(WsLevel.FINER) && children.size() == 0) logger.logp(WsLevel.FINER, LOGGER_NAME, \"terminate\", \" No child MC's to teminate\");" + NL +
		"		" + NL +
		"		for (IMonitoringContextInstance bmci : children) {" + NL +
		"			MCInstanceProcessingResult childRet = ret.getOrCreateChildMCInstanceProcessingResult(bmci.getStaticMCInstanceMetadata());" + NL +
		"			" + NL +
		"			bmci.setCurrentEvent(this.getCurrentEvent());" + NL +
		"			bmci.terminate(childRet);" + NL +
		"			bmci.complete(this.getCurrentEvent());" + NL +
		"		}";
	/**
	 * Rest of terminate(): stops timers, takes the termination time from the event's creation time
	 * and falls back to the current time if reading it throws, marks the instance ready for
	 * deletion and sets ret as terminated. The finally calls Xct.end under the same condition used
	 * for Xct.begin, so begin and end stay paired. It ends by opening terminateTimers().
	 */
	protected final String TEXT_5 = NL +
		"		// Terminate timers" + NL +
		"		terminateTimers(ret);" + NL +
		"" + NL +
		"		// Set termination time." + NL +
		"		XsDateTime currentTime = null;" + NL +
		"		try {" + NL +
		"			currentTime = new XsDateTime(this.getCurrentEvent().getEventParser().getCreationTime());  " + NL +
		"		} catch(Exception e) {" + NL +
		"			currentTime = new XsDateTime(); // use the current Time, not able to find a create time in event" + NL +
		"		}" + NL +
		"		setTerminationTime(currentTime); " + NL +
		"		" + NL +
		"		// Set isReadyForDelete" + NL +
		"		setIsReadyForDeletion(XsBoolean.TRUE);" + NL +
		"		" + NL +
		"		ret.setTerminated(true);" + NL +
		"" + NL +
		"		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"terminate\", \"Exit: MCIID=\" + getInstanceID());" + NL +
		"" + NL +
		"		} finally{ // Xct end try" + NL +
		"			// if the XCT end is not called, the call the chain will be pooched" + NL +
		"			if (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL +
		"				Xct.end(new Annotation(XctUtils.ROOT));" + NL +
		"			}" + NL +
		"        " + NL +
		"        }" + NL +
		"	}" + NL +
		"    " + NL +
		"	public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException {";
	/**
	 * Start of one per-stopwatch try block; the stopwatch terminate method name is appended right
	 * after this.
	 */
	protected final String TEXT_6 = NL +
		"		try{" + NL +
		"			";
	/**
	 * Completes the call and opens a catch of Throwable that builds StopwatchExecutionInformation;
	 * the display name, id and method name are spliced in between the following fragments.
	 */
	protected final String TEXT_7 = "();" + NL +
		"			" + NL +
		"		} catch(Throwable t) {" + NL +
		"			// we want to catch everything for a pretty error message" + NL +
		"			StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(ret.getMcInstanceExecutionInformation(), ";
	protected final String TEXT_8 = ", \"";
	protected final String TEXT_9 = "\", \"";
	/**
	 * Ends the execution-information arguments with the literal "TERMINATE" and hands the
	 * throwable to MCExceptionHandler, so one failing stopwatch does not stop the later ones.
	 */
	protected final String TEXT_10 = "\", \"TERMINATE\");" + NL +
		"			MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);" + NL +
		"		}";
	/**
	 * Closes terminateTimers() and opens triggerSituation(), which dispatches on situationID
	 * through a switch whose cases come from the trigger loop.
	 */
	protected final String TEXT_11 = NL +
		"	}" + NL +
		"" + NL +
		"	" + NL +
		"    public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException {" + NL +
		"        switch (situationID) {";
	/**
	 * Start of one switch case; the trigger constant name follows as the case label.
	 */
	protected final String TEXT_12 = NL +
		"		case ";
	/**
	 * Inside each case, the generated code first returns early if ret asks to stop further
	 * execution; the constant name is also appended into the log method name, giving
	 * "triggerSituation::<constant>".
	 */
	protected final String TEXT_13 = " : " + NL +
		"			{" + NL +
		"		        if (ret.isStopFurtherExecution()){" + NL +
		"			        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"triggerSituation::";
	protected final String TEXT_14 = "\", \"Cancel: MCIID=\" + getInstanceID() + \"  We're supposed to stop execution.\");" + NL +
		"		        	return;" + NL +
		"		        }" + NL +
		"		        " + NL +
		"				try{" + NL +
		"					";
	/**
	 * Closes the trigger method call and opens the catch that builds TriggerExecutionInformation
	 * from display name, id, method name and gating expression.
	 */
	protected final String TEXT_15 = "(situationList, terminateList, ret); " + NL +
		"					" + NL +
		"				} catch(Throwable t) {" + NL +
		"					// we want to catch everything for a pretty error message" + NL +
		"					TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), ";
	protected final String TEXT_16 = ", \"";
	protected final String TEXT_17 = "\", \"";
	protected final String TEXT_18 = "\", ";
	protected final String TEXT_19 = ");" + NL +
		"					MCExceptionHandler.handleTriggerExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);" + NL +
		"				}" + NL +
		"			}" + NL +
		"			break;" + NL +
		"		";
	/**
	 * Closes the switch and the method, emits getConfig(), and begins the constructor arguments of
	 * the staticMCInstanceMetadata field.
	 */
	protected final String TEXT_20 = NL +
		"        }" + NL +
		"    }" + NL +
		"    " + NL +
		"	/* (non-Javadoc)" + NL +
		"	 * @see com.ibm.wbimonitor.observationmgr.runtime.MCExceptionHandler#getConfig()" + NL +
		"	 */" + NL +
		"	public Config getConfig() {" + NL +
		"		return CONFIG;" + NL +
		"	}" + NL +
		"" + NL +
		"	private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata(";
	protected final String TEXT_21 = ", \"";
	protected final String TEXT_22 = "\", ";
	/**
	 * getStaticMCInstanceMetadata() refreshes the persistent instance ID and hiid on the shared
	 * metadata object on each call before returning it. After it come getInstanceID(),
	 * getLoggerPrefix() and the start of addModelAnnotations().
	 */
	protected final String TEXT_23 = ", SCHEMA, DCL_TABLENAME);" + NL +
		"	public StaticMCInstanceMetadata getStaticMCInstanceMetadata(){" + NL +
		"		this.staticMCInstanceMetadata.setMciID(this.getPersistentInstanceID());" + NL +
		"		this.staticMCInstanceMetadata.setHiid(this.getHiid());" + NL +
		"		" + NL +
		"		return this.staticMCInstanceMetadata;" + NL +
		"	}" + NL +
		"" + NL +
		"	// The instance ID from the Persistent layer  " + NL +
		"	private String getInstanceID() {" + NL +
		"		return Long.toString(getPersistentInstanceID());" + NL +
		"	}" + NL +
		"	" + NL +
		"	public String getLoggerPrefix(){" + NL +
		"        return MonitoringModel.PREFIX;" + NL +
		"    }" + NL +
		"    " + NL +
		"     	protected Annotation addModelAnnotations(Annotation a){" + NL +
		"		a.add(" + NL +
		"			new Annotation(XctUtils.MMID_KEY).add(\"";
	protected final String TEXT_24 = "\")," + NL +
		"			new Annotation(XctUtils.MMVERSION_KEY).add(\"";
	protected final String TEXT_25 = "\"),";
	/**
	 * Positions the context annotation chain as the last argument of the a.add(...) call in
	 * addModelAnnotations().
	 */
	protected final String TEXT_26 = NL +
		"			";
	/**
	 * Closes addModelAnnotations() and emits fixed helpers. The four-argument addTriggeredElement
	 * adds an entry only when no existing entry matches both element ID and instance.
	 * triggerSitutations and terminateInstances index by size() on each pass, so entries added
	 * while iterating are also processed, and both clear their list afterwards. sendPendingEvents
	 * empties the queue once all events are sent.
	 */
	protected final String TEXT_27 = NL +
		" 		);" + NL +
		" 		" + NL +
		" 		return a;" + NL +
		" 	}" + NL +
		"    " + NL +
		"    " + NL +
		"        /**" + NL +
		"     * appends dependent elements to the list of triggered elements " + NL +
		"     * @param elementList" + NL +
		"     * @param instance" + NL +
		"     */" + NL +
		"    protected final void addTriggeredElement(List<SituationReference> elementList, IMonitoringContextInstance instance, MCInstanceProcessingResult ret) {		     " + NL +
		"        SituationReference elementReference = new SituationReference(instance, ret);" + NL +
		"        elementList.add(elementReference);" + NL +
		"    }" + NL +
		"    /**" + NL +
		"     * appends dependent elements to the list of triggered elements. with the specefied element ID" + NL +
		"     * Will only add an element ID once " + NL +
		"     * @param elementList" + NL +
		"     * @param instance" + NL +
		"     * @param elementId" + NL +
		"     */" + NL +
		"    protected final void addTriggeredElement(List<SituationReference> elementList, IMonitoringContextInstance instance, int elementId, MCInstanceProcessingResult ret) {      " + NL +
		"        boolean found = false;" + NL +
		"        // see if the element has been added..check both the id number of the trigger and the object (may be a parent being added)" + NL +
		"        for(int x=0;x<elementList.size();x++) {" + NL +
		"        	if(elementList.get(x).getElementId() == elementId && elementList.get(x).getInstance().equals(instance)) {" + NL +
		"        		found = true;" + NL +
		"        		break;" + NL +
		"        	}" + NL +
		"        }" + NL +
		"        // only add situations once" + NL +
		"        if(!found) {" + NL +
		"            SituationReference elementReference = new SituationReference(instance, ret, elementId);" + NL +
		"            elementList.add(elementReference);" + NL +
		"        }       " + NL +
		"    }" + NL +
		"" + NL +
		"    /**" + NL +
		"     * triggers each situation in the list, which is filled by the generated code to denote the actual dependency between maps and situations" + NL +
		"     * @param situationList" + NL +
		"     * @param mapList" + NL +
		"     * @param terminateList" + NL +
		"     * @throws OMRuntimeException" + NL +
		"     */" + NL +
		"    protected final void triggerSitutations(List<SituationReference> situationList, List<SituationReference> terminateList) throws OMRuntimeException {" + NL +
		"    	final String METHOD = \"triggerSitutations(List situationList, List terminateList)\";" + NL +
		"		if (this.getLogger().isLoggable(WsLevel.FINER)) this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), METHOD, \"Entry:\\n\\tsituationList=\" + situationList + \"\\n\\tterminateList=\" + terminateList);" + NL +
		" " + NL +
		"        for (int i = 0; i < situationList.size(); i++) {" + NL +
		"            SituationReference sitReference = situationList.get(i);" + NL +
		"            sitReference.getInstance().setCurrentEvent(this.getCurrentEvent());" + NL +
		"            sitReference.getInstance().triggerSituation(situationList, terminateList, sitReference.getElementId(), sitReference.getMcInstanceProcessingResult());" + NL +
		"        }" + NL +
		"        situationList.clear();" + NL +
		"" + NL +
		"		if (this.getLogger().isLoggable(WsLevel.FINER)) this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), METHOD, \"Exit\");" + NL +
		"    }" + NL +
		"    /**" + NL +
		"     * Terminates the list of Monitoring Context Instances provided as an input parameter" + NL +
		"     * @param terminateList the list of MCI to terminate" + NL +
		"     * @throws OMRuntimeException" + NL +
		"     */" + NL +
		"    protected final void terminateInstances(List<SituationReference> terminateList) throws OMRuntimeException {" + NL +
		"    	final String METHOD = \"terminateInstances(List terminateList)\";" + NL +
		"		if (this.getLogger().isLoggable(WsLevel.FINER)) this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), METHOD, \"Entry:\\n\\tterminateList=\" + terminateList);" + NL +
		" " + NL +
		"        for (int i = 0; i < terminateList.size(); i++) {" + NL +
		"            SituationReference instanceReference = terminateList.get(i); " + NL +
		"            instanceReference.getInstance().setCurrentEvent(this.getCurrentEvent());" + NL +
		"            instanceReference.getInstance().terminate(instanceReference.getMcInstanceProcessingResult());" + NL +
		"        }" + NL +
		"        terminateList.clear();" + NL +
		"" + NL +
		"		if (this.getLogger().isLoggable(WsLevel.FINER)) this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), METHOD, \"Exit\");" + NL +
		"    }" + NL +
		"    protected final void sendPendingEvents (ArrayList<DefEvent> pendingEvents) throws OMRuntimeException{" + NL +
		"    	final String METHOD = \"sendPendingEvents (ArrayList pendingEvents)\";" + NL +
		"		if (this.getLogger().isLoggable(WsLevel.FINER)) this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), METHOD, \"Entry:\\n\\tpendingEvents=\" + pendingEvents);" + NL +
		"		" + NL +
		"		// send each event" + NL +
		"        for (DefEvent event : pendingEvents) {" + NL +
		"        	MCEventEmitter.sendEvent(event, this.getLogger(), this.getLoggerName());" + NL +
		"        }" + NL +
		"        " + NL +
		"        // reset the pending event queue" + NL +
		"        pendingEvents.clear();" + NL +
		"" + NL +
		" 		if (this.getLogger().isLoggable(WsLevel.FINER)) this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), METHOD, \"Exit\");" + NL +
		"    }" + NL +
		"    " + NL +
		"  	protected String getLoggerName() {" + NL +
		"		return this.loggerName;" + NL +
		"	}" + NL +
		"	protected Logger getLogger() {" + NL +
		"		return this.logger;" + NL +
		"	}" + NL +
		"" + NL +
		"    " + NL +
		"    " + NL +
		"    // these methods should die" + NL +
		"    private AnnotatedEvent annotatedEvent = null;" + NL +
		"    public void setCurrentEvent(AnnotatedEvent annotatedEvent){" + NL +
		"    	this.annotatedEvent = annotatedEvent;" + NL +
		"    }" + NL +
		"	public AnnotatedEvent getCurrentEvent(){" + NL +
		"		return this.annotatedEvent;" + NL +
		"	}" + NL +
		"    ";
	/**
	 * Trailing text appended after the fixed helpers.
	 */
	protected final String TEXT_28 = NL +
		"    ";
	/**
	 * Heap figures captured once in the context constructor and used only for its log line.
	 */
	long totalMemory = 0;
	long freeMemory = 0;
	long usedMemory = 0;
	
	/**
	 * This constructor is not supported. (Throws a RuntimeException) Use
	 * the alternative public constructor
	 */
	public MCBeanMiscMethodsTemplate() 
	{
		// The superclass constructor runs first; the exception then prevents any instance from
		// being returned, including to create().
		super();
		throw new RuntimeException("This constructor is not supported.");
	}

	/**
	 * Public constructor. Use this constructor.
	 */
	public MCBeanMiscMethodsTemplate(IServerGeneratorContext generatorContext)
	{
		// The superclass receives the generator context, which generate() later reads for the
		// model resource, model ID, model version and Java name space.
		super(generatorContext);
		
		// totalMemory and freeMemory are two separate Runtime calls, so used is an approximate
		// snapshot; for example, total 512000000 and free 200000000 log as used 312000000.
		totalMemory = Runtime.getRuntime().totalMemory();
		freeMemory  = Runtime.getRuntime().freeMemory();
		usedMemory = totalMemory - freeMemory;
		this.log(this.getClass().getName(), "CONSTRUCTOR", " ====> memory total:" + totalMemory +
				                                                          " free:" + freeMemory + 
				                                                          " used:" + usedMemory);
		
	}

	/**
	 * This method actually generates the appropriate string buffer.
	 * 
	 * @throws ServerGeneratorException 
	 */
	@Override
	public String generate() 
		throws ServerGeneratorException
	{
		// One buffer collects the whole output; every append below must keep its order or the
		// generated braces and try blocks no longer match.
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(TEXT_1);
		ModelUtil.getMonitor(this.getGeneratorContext().getModelResource());
		
		
		//
		// get the parameters
		//
		MonitoringContextType mc = (MonitoringContextType)templateParameters.get("MC");
		
		
		stringBuffer.append(TEXT_2);
		mc.eContainer().eClass().getClassifierID();
		// True when the context has at least one nested context; this also dereferences mc, so a
		// missing "MC" parameter fails here with a NullPointerException.
		boolean hasChildren = mc.getMonitoringContext().size() > 0;
		// TEXT_3 opens a try that TEXT_5 closes, so the optional child block must stay between
		// these two appends.
		stringBuffer.append(TEXT_3);
		if(hasChildren) {
		stringBuffer.append(TEXT_4);
		}
		stringBuffer.append(TEXT_5);
		// terminate stopwatches
		for (Iterator i = mc.getStopwatch().iterator(); i.hasNext();) {
		  // Each stopwatch yields one independent try/catch inside terminateTimers(); with no
		  // stopwatches the generated method body is empty.
		  StopwatchType stopwatchDef = (StopwatchType)i.next();
		  
		stringBuffer.append(TEXT_6);
		// The same name is appended here as the called method and again below as the method name
		// reported in the error information, so both always agree.
		stringBuffer.append(this.getJavaNameSpace().getStopwatchTerminateName(stopwatchDef) );
		stringBuffer.append(TEXT_7);
		// The display name is escaped as a Java string literal because it is placed between the
		// quotes that TEXT_6 and TEXT_8 frame.
		stringBuffer.append(getEscapedJavaStringLiteral(stopwatchDef.getDisplayName()));
		stringBuffer.append(TEXT_8);
		stringBuffer.append(stopwatchDef.getId());
		stringBuffer.append(TEXT_9);
		stringBuffer.append(this.getJavaNameSpace().getStopwatchTerminateName(stopwatchDef) );
		stringBuffer.append(TEXT_10);
		}
		stringBuffer.append(TEXT_11);
		EList triggers = mc.getTrigger();
				
		// One case block per trigger, in list order; for example, two triggers give two case
		// labels, and zero triggers give an empty switch.
		for(int i=0;i<triggers.size();i++){
			TriggerType trigger = (TriggerType)triggers.get(i);
	
			// The constant name serves as both the case label and the suffix in the cancel log
			// message; the method name is both the call target and the reported method.
			String triggerConstantName = this.getJavaNameSpace().getTriggerConstantName(trigger);
			String triggerMethodName = this.getJavaNameSpace().getTriggerMethodName(trigger);
			// A trigger without a gating condition passes null on to the escaping helper instead
			// of an expression.
			String gatingExpression = trigger.getGatingCondition() == null ? null : trigger.getGatingCondition().getExpression();
			
			stringBuffer.append(TEXT_12);
			stringBuffer.append(triggerConstantName);
			stringBuffer.append(TEXT_13);
			stringBuffer.append(triggerConstantName);
			stringBuffer.append(TEXT_14);
			stringBuffer.append(triggerMethodName);
			stringBuffer.append(TEXT_15);
			stringBuffer.append(getEscapedJavaStringLiteral(trigger.getDisplayName()));
			stringBuffer.append(TEXT_16);
			stringBuffer.append(trigger.getId());
			stringBuffer.append(TEXT_17);
			stringBuffer.append(triggerMethodName);
			stringBuffer.append(TEXT_18);
			// Appended after TEXT_18, which ends with a comma and no opening quote, so the
			// helper's output supplies the literal form of this argument by itself.
			stringBuffer.append(getEscapedJavaStringLiteral(gatingExpression));
			stringBuffer.append(TEXT_19);
		}
		stringBuffer.append(TEXT_20);
		stringBuffer.append(getEscapedJavaStringLiteral(mc.getDisplayName()));
		stringBuffer.append(TEXT_21);
		stringBuffer.append(mc.getId());
		stringBuffer.append(TEXT_22);
		// Emits the boolean literal true or false as the third metadata constructor argument,
		// depending on whether the container's classifier ID differs from 40.
		stringBuffer.append(mc.eContainer().eClass().getClassifierID() != 40);
		stringBuffer.append(TEXT_23);
		// Model ID and version are written between the quotes in TEXT_23 and TEXT_24 as the MMID
		// and MMVERSION annotation values.
		stringBuffer.append(this.getGeneratorContext().getModelID());
		stringBuffer.append(TEXT_24);
		stringBuffer.append(this.getGeneratorContext().getModelVersion());
		stringBuffer.append(TEXT_25);
		
		// Create the mc xct annotation, traversing the model tree.
		String mcAnnotation = null;
		// Walks from mc up through each owning context until getOwningMC returns null. Since mc is
		// non-null here, the body runs at least once, so mcAnnotation is never null when appended.
		for(MonitoringContextType currentMC = mc;
			currentMC != null;
			currentMC = ModelUtil.getOwningMC(currentMC))
		{
			if(mcAnnotation != null)
			{
				// Each outer context wraps the chain built so far. For C inside B inside A, the
				// first pass gives add("C"), the next gives add("B").add(<C chain>), and the last
				// gives add("A").add(<B chain>), so the root context is outermost.
				mcAnnotation = new StringBuilder("new Annotation(XctUtils.MCID_KEY).add(\"")
										.append(currentMC.getId())
										.append("\").add(")
										.append(mcAnnotation)
										.append(")")
									.toString();
			}
			else
			{
				// First pass only, for mc itself: a single MCID annotation with nothing nested in
				// it.
				mcAnnotation = new StringBuilder("new Annotation(XctUtils.MCID_KEY).add(\"")
										.append(currentMC.getId())
										.append("\")")
									.toString();
			}
		}
		
		
		stringBuffer.append(TEXT_26);
		stringBuffer.append(mcAnnotation);
		// The chain must be followed by TEXT_27, whose opening lines close the a.add( call that
		// TEXT_23 started.
		stringBuffer.append(TEXT_27);
		stringBuffer.append(TEXT_28);
		return stringBuffer.toString();
	}
}
