/*
 * Generates the Java source for a time-triggered event handler, handleOM_OnTimeEventEntry, plus
 * the abstract queryOM_OnTimeEventEntry it relies on. Both are emitted only when the monitoring
 * context from the "MC" template parameter has at least one on-time trigger, evaluate-at-date-time
 * entry or evaluate-at-time-each-day entry. The MC interface class name is spliced into three
 * places: the element type of the query result, the loop variable type and the abstract method's
 * return type. The generated handler times the correlation query and records that duration. It
 * then delivers the event to each matching instance and completes it, wrapping the whole body in
 * an Xct begin/end pair.
 */
package com.ibm.wbimonitor.xml.server.gen.mc.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

public class MCEventLogicOnTimeHandleMethodsTemplate
  extends ServerGeneratorTemplate
{
  protected static String nl;
  public static synchronized MCEventLogicOnTimeHandleMethodsTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    try {
      MCEventLogicOnTimeHandleMethodsTemplate result = new MCEventLogicOnTimeHandleMethodsTemplate();
      return result;
    } finally {
      nl = null;
    }
  }

  /**
   * Fixed at instance construction: the static nl if it is non-null, else the line.separator
   * system property, and every TEXT constant that uses NL carries that separator.
   */
  public final String NL = (nl == null) ? (System.getProperties().getProperty("line.separator")) : (nl);
  protected final String TEXT_1 = "";
  /**
   * Opens the generated handler with entry tracing. The event's creation time is read only for the
   * Xct annotation, so a parsing failure is swallowed. Xct begins when FINE logging and Xct are
   * both on, and a try is opened whose finally ends it. The text stops at "Collection<? extends "
   * so that the MC class name can follow.
   */
  protected final String TEXT_2 = NL + "    protected void handleOM_OnTimeEventEntry(AnnotatedEvent event, List<String> hiidsToExclude, OperationalRange operationalRange, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException{" + NL + "\t\tfinal String METHOD = \"handleOM_OnTimeEventEntry\";" + NL + "        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Entry\");" + NL + "        " + NL + "        String creationTime = null;" + NL + "        try{" + NL + "        \tcreationTime = event.getEventParser().getCreationTime();" + NL + "        } catch (EventParsingException e){" + NL + "\t\t\t// do nothing, only used for logging" + NL + "        }" + NL + "           " + NL + "        if (xctLogger.isLoggable(Level.FINE) && (Xct.isEnabled())){" + NL + "\t\t\tAnnotation a = new Annotation(XctUtils.ROOT).add(" + NL + "\t\t\t\t\tnew Annotation(XctUtils.COMPONENT_KEY).add(XctUtils.COMP_MODEL_LOGIC)," + NL + "\t\t\t\t\tnew Annotation(XctUtils.METHOD_KEY).add(\"handle\"));" + NL + "\t\t\taddModelAnnotations(a);" + NL + "\t\t\ta.add(new Annotation(\"Time\").add(creationTime));" + NL + "\t\t\ta.add(new Annotation(\"Excluded hierarchy instance ids\").add(String.valueOf(hiidsToExclude)));" + NL + "\t\t\ta.add(new Annotation(\"OperationalRange\").add(String.valueOf(operationalRange)));" + NL + "\t\t\tXct.begin(a);" + NL + "\t\t}" + NL + "" + NL + "\t\ttry { // Xct begin try" + NL + "        Collection<? extends ";
  /**
   * The generated query call is timed with System.nanoTime, and endNanos - startNanos goes to the
   * time-based trigger correlation duration stat. Any Throwable from the query goes to
   * MCExceptionHandler and leaves instances null, which falls into the "No Correlation Match"
   * branch.
   */
  protected final String TEXT_3 = "> instances = null;" + NL + "\t            " + NL + "\t    try {" + NL + "\t\t\tfinal long startNanos = System.nanoTime();" + NL + NL + "\t\t    instances = queryOM_OnTimeEventEntry(event, hiidsToExclude, operationalRange);" + NL + NL + "\t\t\tfinal long endNanos = System.nanoTime();" + NL + "\t\t\tPmiHelper.getDurationStat(stats, PmiConsts.STAT_DURATION_OF_TIME_BASED_TRIGGER_CORRELATION_PREDICATES).add(endNanos-startNanos);" + NL + NL + "\t    } catch (Throwable t) {" + NL + "\t\t\t// we want to catch everything for a pretty error message" + NL + "\t\t\tfinal CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), \"queryOM_OnTimeEventEntry\", null, null, null, null);" + NL + "\t\t\tMCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, event, logger, LOGGER_NAME);" + NL + "\t\t}" + NL + NL + "\t\tif (instances == null || instances.size() == 0) {" + NL + "         \tif (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD, \"Event OM_OnTimeEvent ignored in No Correlation Match\");" + NL + "        } else {" + NL + "           \tif (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD, \"Event OM_OnTimeEvent found \" + instances.size() + \" Correlation Match\");" + NL + "           \t" + NL + "\t\t\tfor (final ";
  /**
   * For each instance the generated code registers a result with ret before running the instance,
   * so a failing instance is still reported. After a failure, the loop stops if
   * ret.isForceRollback(). The finally clause ends Xct under the same condition as the begin,
   * keeping the two calls paired. The text ends opening the abstract query declaration.
   */
  protected final String TEXT_4 = " monitoringContext : instances) {" + NL + "\t\t\t\tfinal MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());" + NL + "\t\t\t\tMCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);" + NL + "\t\t\t\tret.addMCInstanceResult(mcInstanceProcessingResult);" + NL + NL + "\t\t\t\ttry {" + NL + "\t\t\t\t\tmonitoringContext.onOM_OnTimeEventEntry(event, mcInstanceProcessingResult);" + NL + "\t\t\t\t\tmonitoringContext.complete(event);" + NL + NL + "\t\t\t\t} catch (Throwable t) {" + NL + "\t\t\t\t\t// we want to catch everything for a pretty error message" + NL + "\t\t\t\t\tfinal IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionName(), ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionID(), \"onOM_OnTimeEventEntry\");" + NL + "\t\t\t\t\tMCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event, logger, LOGGER_NAME);" + NL + "\t\t\t\t\t" + NL + "\t\t\t\t\tif (ret.isForceRollback()){" + NL + "\t\t\t\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Exit - many found - rollback forced\");" + NL + "\t\t\t\t\t\tbreak;" + NL + "\t\t\t\t\t}" + NL + "\t\t\t\t}" + NL + "           \t}" + NL + "           \t" + NL + "   \t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \" one or more found - delivered\");" + NL + "        }" + NL + "        " + NL + "        } finally { // Xct end try" + NL + "\t\t\t// if the XCT end is not called, the call the chain will be pooched" + NL + "\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "\t\t\t\tXct.end(new Annotation(XctUtils.ROOT));" + NL + "\t\t\t}" + NL + "        }" + NL + "        " + NL + "    }" + NL + "    " + NL + "\tprotected abstract Collection<? extends ";
  /**
   * Closes the abstract query declaration, so the generated class must be subclassed to supply the
   * correlation query.
   */
  protected final String TEXT_5 = "> queryOM_OnTimeEventEntry(AnnotatedEvent event, List<String> hiidsToExclude, OperationalRange operationalRange) throws OMRuntimeException;";
  protected final String TEXT_6 = NL;

	/**
	 * A memory snapshot taken in the constructor and used only in its log message.
	 */
	long totalMemory = 0;
	long freeMemory = 0;
	long usedMemory = 0;

  public MCEventLogicOnTimeHandleMethodsTemplate()
  {
    super();
    throw new RuntimeException( "This constructor is not supported." );
  }

  public MCEventLogicOnTimeHandleMethodsTemplate( IServerGeneratorContext generatorContext )
  {
    super( generatorContext );
	
		totalMemory = Runtime.getRuntime().totalMemory();
		freeMemory = Runtime.getRuntime().freeMemory();
		// For example, 1024 MB total and 400 MB free log 624 MB used.
		usedMemory = totalMemory - freeMemory;
	    log( this.getClass().getName(), "CONSTRUCTOR", new StringBuilder()
	  	          .append(  " ====> memory total:" )
	      	      .append(  totalMemory )
	      	      .append(  " free:" ) 
	      	      .append(  freeMemory )
	      	      .append(  " used:" )
	      	      .append(  usedMemory )
	      	      .toString());
  }

  public String generate() throws ServerGeneratorException
	{
    StringBuffer stringBuffer = new StringBuffer();
    
    final MonitoringContextType mc = (MonitoringContextType) this.templateParameters.get("MC");

    getJavaNameSpace().getMCEventEntryClassname(mc);
    String mcClassName = getJavaNameSpace().getMCInterfaceClassname(mc);
    // True if any of the three trigger kinds exists; an MC whose only timed element is one
    // evaluate-at-time-each-day entry still gets the handler.
    boolean hasOnTimeEventTriggers = !ModelUtil.getAllOnTimeTriggers(mc).isEmpty() || !ModelUtil
        .getAllEvalAtDateTime(mc).isEmpty() || !ModelUtil.getAllEvalAtTimeEachDay(mc).isEmpty();
    
    stringBuffer.append(TEXT_1);
    // When false, the output is TEXT_1 followed by TEXT_6, which is just one line separator.
    if( hasOnTimeEventTriggers ) {
    
    stringBuffer.append(TEXT_2);
    // The same name fills all three slots; with name X the output reads "Collection<? extends X>
    // instances", "for (final X monitoringContext" and "abstract Collection<? extends X>
    // queryOM_OnTimeEventEntry".
    stringBuffer.append(mcClassName);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(mcClassName);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(mcClassName);
    stringBuffer.append(TEXT_5);
    
    }
    
    stringBuffer.append(TEXT_6);
    return stringBuffer.toString();
  }
}
