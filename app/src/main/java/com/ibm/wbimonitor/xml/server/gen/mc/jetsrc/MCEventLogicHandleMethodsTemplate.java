/*
 * Builds the Java source text of one event-handling method for a monitoring context and one of its
 * inbound events. generate reads the MC and INBOUND_EVENT template parameters and derives class
 * and method names from the Java namespace. It then appends fixed text fragments with those names
 * between them, in a strict order. The emitted method queries for matching context instances,
 * times the query, and branches on zero, one or many matches; each branch's body is picked by the
 * event's delivery option for that case. Fragments open and close braces across separate
 * constants, and every fragment's line endings come from NL.
 */
package com.ibm.wbimonitor.xml.server.gen.mc.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionMultipleMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionNoMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionOneMatchType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.util.StringUtil;

/**
 * Each instance renders one handle method per generate call, reading its inputs from the inherited
 * templateParameters map and keeping no state between calls besides the fixed fragments and the
 * memory figures logged at construction.
 */
public class MCEventLogicHandleMethodsTemplate extends ServerGeneratorTemplate{
  
	  /**
	   * Hand-off slot for create: it is read only by the NL field initializer while an instance is
	   * being built, and is null at all other times.
	   */
	  protected static String nl;
	  /**
	   * Synchronized because nl is static, so two concurrent calls with different separators
	   * cannot read each other's value during construction.
	   */
	  public static synchronized MCEventLogicHandleMethodsTemplate create(String lineSeparator)
	  {
	    // Must be set before the instance is constructed, because NL copies it during field
	    // initialization.
	    nl = lineSeparator;
	    try {
	      MCEventLogicHandleMethodsTemplate result = new MCEventLogicHandleMethodsTemplate();
	      return result;
	    } finally {
	      // Cleared in finally so the separator never leaks into instances built later through
	      // other constructors, even when construction throws.
	      nl = null;
	    }
	  }
	  
	  /**
	   * Falls back to the JVM line.separator property when nl is null, which is the case for every
	   * instance not built inside create. It is declared before all TEXT_n fields because instance
	   * initializers run in textual order and each of them concatenates NL.
	   */
	  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
	  /**
	   * A single space, the first thing appended to every result.
	   */
	  protected final String TEXT_1 = " ";
	  /**
	   * TEXT_2 through TEXT_10 form the emitted method's opening: a signature taking
	   * AnnotatedEvent, IEDefinitionProcessingResult and StatsInstance, a FINER entry log naming
	   * the handle method, an XCT begin annotated with the inbound event id, and the outer try
	   * whose finally comes in TEXT_80.
	   */
	  protected final String TEXT_2 = NL + "\t// updates the MCDefinitionProcessingResult object with results of processing " + NL + "    protected void ";
	  protected final String TEXT_3 = "(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException{" + NL + "        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
	  protected final String TEXT_4 = "\", \"Entry\");" + NL + "        if (xctLogger.isLoggable(Level.FINE) && (Xct.isEnabled())){" + NL + "\t\t\tAnnotation a = new Annotation(XctUtils.ROOT).add(" + NL + "\t\t\t\t\tnew Annotation(XctUtils.COMPONENT_KEY).add(XctUtils.COMP_MODEL_LOGIC)," + NL + "\t\t\t\t\tnew Annotation(XctUtils.METHOD_KEY).add(\"handle\"));" + NL + "\t\t\taddModelAnnotations(a);" + NL + "\t\t\ta.add(new Annotation(XctUtils.INBOUND_EVENT_KEY).add(\"";
	  protected final String TEXT_5 = "\"));" + NL + "\t\t\tXct.begin(a);" + NL + "\t\t}" + NL + "        " + NL + "        try{ // Xct end try" + NL + "           " + NL + "        Collection<? extends ";
	  /**
	   * The emitted query call is timed with System.nanoTime and the difference is added to the
	   * correlation-predicate duration stat, with the executed count incremented. For example,
	   * start 1,000 and end 4,500 nanoseconds add 3,500. Neither stat is touched when the query
	   * throws.
	   */
	  protected final String TEXT_6 = "> instances = null;" + NL + "\t    " + NL + "\t    try {" + NL + "\t\t\tfinal long startNanos = System.nanoTime();" + NL + "" + NL + "\t\t\tinstances = ";
	  /**
	   * The catch records the query method name and the predicate expression as the second and
	   * fourth CorrelationExecutionInformation arguments, then hands the Throwable to
	   * MCExceptionHandler.
	   */
	  protected final String TEXT_7 = "(event);" + NL + "" + NL + "\t\t\tfinal long endNanos = System.nanoTime();" + NL + "\t\t\tPmiHelper.getDurationStat(stats, PmiConsts.STAT_DURATION_OF_CORRELATION_PREDICATES).add(endNanos-startNanos);" + NL + "\t\t\tPmiHelper.getCountStat(stats, PmiConsts.STAT_NUMBER_OF_CORRELATION_PREDICATES_EXECUTED).increment();" + NL + "" + NL + "\t    } catch(Throwable t) {" + NL + "\t\t\t// we want to catch everything for a pretty error message" + NL + "\t\t\tCorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), \"";
	  protected final String TEXT_8 = "\", null, ";
	  /**
	   * The emitted method returns right after a failed query, so a null instances value from an
	   * exception never reaches the no-match branch and cannot trigger create or retry.
	   */
	  protected final String TEXT_9 = ", null, null);" + NL + "\t\t\tMCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, event, logger, LOGGER_NAME);" + NL + "" + NL + "\t\t\t// we've failed, just return now to avoid treating this as a no correlation match" + NL + "\t        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
	  /**
	   * TEXT_10 ends by opening the zero-match branch, which treats a null collection the same as
	   * an empty one.
	   */
	  protected final String TEXT_10 = "\", \"Exit: error.  we can't continue since we don't know what branch to take.\");   " + NL + "\t\t\treturn;" + NL + "\t\t}" + NL + "\t\t" + NL + "\t   " + NL + "       if (instances==null || instances.size() == 0) {";
	  /**
	   * Opens a guard that skips creation when the capability config reports isNoMoreCreate. Its
	   * closing brace is TEXT_23, and generate appends both only for a top-level context.
	   */
	  protected final String TEXT_11 = NL + "\t\t\t\tif (!getConfig().getCapabilityConfig().isNoMoreCreate()){" + NL + "\t\t\t\t\t";
	  protected final String TEXT_12 = NL + "\t\t\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "\t\t\t\t\t\tXct.current().annotate(\"create\");" + NL + "\t\t\t\t\t\tXct.current().report();" + NL + "\t\t\t\t\t}" + NL + "\t\t\t\t\t" + NL + "            \t\t";
	  /**
	   * The create call is timed the same way as the query and feeds the instance-create duration
	   * and count stats; a throwing create leaves monitoringContext null and records neither stat.
	   */
	  protected final String TEXT_13 = " monitoringContext = null;" + NL + "\t\t\t\t\ttry {" + NL + "\t\t\t\t\t\tfinal long startNanos = System.nanoTime();" + NL + "\t\t\t" + NL + "\t\t\t\t\t\tmonitoringContext = ";
	  protected final String TEXT_14 = "(event);" + NL + "" + NL + "\t\t\t\t\t\tfinal long endNanos = System.nanoTime();" + NL + "\t\t\t\t\t\tPmiHelper.getDurationStat(stats, PmiConsts.STAT_DURATION_OF_MONITORING_CONTEXT_INSTANCE_CREATES).add(endNanos-startNanos);" + NL + "\t\t\t\t\t\tPmiHelper.getCountStat(stats, PmiConsts.STAT_NUMBER_OF_MONITORING_CONTEXT_INSTANCE_CREATES).increment();" + NL + "\t\t\t\t\t} catch(Throwable t) {" + NL + "\t\t\t\t\t\t// we want to catch everything for a pretty error message" + NL + "\t\t\t\t\t\tCorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), \"";
	  protected final String TEXT_15 = "\", null, ";
	  /**
	   * A failed create is not returned from directly. The emitted code checks
	   * ret.isForceRollback() and, when that is false, a null monitoringContext simply skips
	   * delivery.
	   */
	  protected final String TEXT_16 = ", null, null);" + NL + "\t\t\t\t\t\tMCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, event, logger, LOGGER_NAME);" + NL + "\t\t\t\t\t}" + NL + "\t\t\t\t\t" + NL + "\t\t\t\t\tif (ret.isForceRollback()){" + NL + "\t\t\t\t\t\t// we've failed, just return now" + NL + "\t\t\t\t        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
	  /**
	   * The current event is set on the new context, and its processing result is added to ret
	   * before the entry method runs. That way a failure inside entry or complete still has a
	   * result object for the handler to fill.
	   */
	  protected final String TEXT_17 = "\", \"Exit: flagged as force rollback\");   " + NL + "\t\t\t\t\t\treturn;" + NL + "\t\t\t\t\t}" + NL + "\t\t\t\t\t" + NL + "\t\t\t\t\t{" + NL + "\t\t\t\t\t\tif (monitoringContext != null){" + NL + "\t\t\t\t\t\t\tmonitoringContext.setCurrentEvent(event);" + NL + "\t\t\t\t\t\t\tMCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());" + NL + "\t\t\t\t\t\t\tMCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);" + NL + "\t\t\t\t\t\t\tret.addMCInstanceResult(mcInstanceProcessingResult);" + NL + "\t\t\t\t\t\t" + NL + "\t\t\t\t\t\t\ttry {\t" + NL + "\t\t\t\t\t\t\t\tmonitoringContext.";
	  /**
	   * The persistent instance id is copied into the execution information only after entry and
	   * complete both succeed.
	   */
	  protected final String TEXT_18 = "(event, mcInstanceProcessingResult);" + NL + "\t\t\t\t\t\t\t\tmonitoringContext.complete(event);" + NL + "\t\t\t\t\t\t\t\t" + NL + "\t\t\t\t\t\t\t\tmcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());" + NL + "\t\t\t\t\t\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
	  protected final String TEXT_19 = "\", \"Exit - none found - create-delivered\");" + NL + "\t\t\t\t\t\t\t" + NL + "\t\t\t\t\t\t\t} catch(Throwable t) {" + NL + "\t\t\t\t\t\t\t\t// we want to catch everything for a pretty error message" + NL + "\t\t\t\t\t\t\t\tIEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, ";
	  protected final String TEXT_20 = ", \"";
	  protected final String TEXT_21 = "\", \"";
	  protected final String TEXT_22 = "\");" + NL + "\t\t\t\t\t\t\t\tMCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event, logger, LOGGER_NAME);" + NL + "\t\t\t\t\t\t\t}" + NL + "\t\t\t\t\t\t\t" + NL + "\t\t\t\t\t\t}" + NL + "\t\t\t        }" + NL + "\t            ";
	  protected final String TEXT_23 = NL + "\t           \t}" + NL + "\t            ";
	  /**
	   * TEXT_24 and TEXT_25 follow the create block unconditionally, so the create option always
	   * ends with an exit log and return, whether or not a context was created.
	   */
	  protected final String TEXT_24 = NL + "\t            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
	  protected final String TEXT_25 = "\", \"Exit - none found\");" + NL + "\t            return;" + NL + "\t      ";
	  /**
	   * Raise-exception for zero matches: a fresh NoCorrelationMatchException goes to the
	   * correlation handler. There is no return, so control falls to the end of the if chain and
	   * the finally.
	   */
	  protected final String TEXT_26 = NL + "\t\t\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "\t\t\t\t\t\tXct.current().annotate(\"Exception\");" + NL + "\t\t\t\t\t\tXct.current().report();" + NL + "\t\t\t\t\t}" + NL + "\t\t\t\t\t" + NL + "\t\t\t\t\tCorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), \"";
	  protected final String TEXT_27 = "\", null, ";
	  protected final String TEXT_28 = ", null, null);" + NL + "\t\t\t\t\tMCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, event, logger, LOGGER_NAME);";
	  /**
	   * Under the SERIAL_ST processing strategy, retry is not attempted and the event is reported
	   * like a raise-exception case. Otherwise the capability config's retry-handling setting
	   * picks the behaviour.
	   */
	  protected final String TEXT_29 = NL + "\t\t\t\t// check for serial processing which does not support retry" + NL + "\t\t\t\tif (getConfig().getConsumptionConfig().getProcessingStrategy() == com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy.SERIAL_ST) {" + NL + "\t\t\t\t\t//treat as exception" + NL + "\t\t\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "\t\t\t\t\t\tXct.current().annotate(\"Retry treated as failure for 6.0.2 emulation\");" + NL + "\t\t\t\t\t\tXct.current().report();" + NL + "\t\t\t\t\t}" + NL + "\t\t\t\t\t" + NL + "\t\t\t\t\tCorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), \"";
	  protected final String TEXT_30 = "\", null, ";
	  protected final String TEXT_31 = ", null, null);" + NL + "\t\t\t\t\tMCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, event, logger, LOGGER_NAME);" + NL + "\t\t\t\t\t" + NL + "\t\t\t\t} else{" + NL + "\t\t\t\t\tswitch (config.getCapabilityConfig().getNoCorrelationMatchRetryHandling()){" + NL + "\t\t\t\t\t\tcase TREAT_AS_RAISE_EXCEPTION:{" + NL + "\t\t\t\t\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "\t\t\t\t\t\t\t\tXct.current().annotate(\"Retry treated as failure\");" + NL + "\t\t\t\t\t\t\t\tXct.current().report();" + NL + "\t\t\t\t\t\t\t}" + NL + "\t\t\t\t\t\t\t" + NL + "\t\t\t\t\t\t\tCorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), \"";
	  protected final String TEXT_32 = "\", null, ";
	  protected final String TEXT_33 = ", null, null);" + NL + "\t\t\t\t\t\t\tMCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, event, logger, LOGGER_NAME);" + NL + "\t\t\t\t\t\t\tbreak;" + NL + "\t\t\t\t\t\t}" + NL + "\t\t\t\t\t\t" + NL + "\t\t\t\t\t\tcase TREAT_AS_IGNORE:{" + NL + "\t\t\t\t\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "\t\t\t\t\t\t\t\tXct.current().annotate(\"Retry treated as ignore\");" + NL + "\t\t\t\t\t\t\t\tXct.current().report();" + NL + "\t\t\t\t\t\t\t}" + NL + "\t\t\t\t\t\t\t" + NL + "\t\t\t\t\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
	  /**
	   * HONOR and any unlisted setting share this block. The comparison is strict, so with a
	   * maximum of 3, failure counts 0 through 3 still retry and a count of 4 raises
	   * NoCorrelationMatchRetriesExceededException.
	   */
	  protected final String TEXT_34 = "\", \"Exit - none found - retry ignore\");" + NL + "\t\t\t\t\t\t\tbreak;" + NL + "\t\t\t\t\t\t}" + NL + "" + NL + "\t\t\t\t\t\tcase HONOR:" + NL + "\t\t\t\t\t\tdefault:{" + NL + "\t\t\t\t\t\t\tif (event.getModelLogicEventMetadata().getNumberOfNoCorrelationMatchRetryFailures() > this.config.getErrorHandlingConfig().getMaxNumOfNoCorrelationMatchRetryFailures()){" + NL + "\t\t\t\t\t\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "\t\t\t\t\t\t\t\t\tXct.current().annotate(\"Retries exceeded\");" + NL + "\t\t\t\t\t\t\t\t\tXct.current().report();" + NL + "\t\t\t\t\t\t\t\t}" + NL + "\t\t\t\t\t\t\t\t" + NL + "\t\t\t\t\t\t\t\tCorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), \"";
	  protected final String TEXT_35 = "\", null, ";
	  protected final String TEXT_36 = ", null, null);" + NL + "\t\t\t\t\t\t\t\tMCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, event, logger, LOGGER_NAME);" + NL + "\t\t\t\t\t\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
	  /**
	   * A retry bumps the event's retry-failure counter through sufferedNoCorrelationMatchRetry,
	   * marks ret with the RETRY correlation action and increments the retry stat. The next
	   * attempt's comparison sees the raised count.
	   */
	  protected final String TEXT_37 = "\", \"Exit - no correlation match retry exceeded\");" + NL + "\t\t\t\t\t\t\t\t" + NL + "\t\t\t\t\t\t\t} else{" + NL + "\t\t\t\t\t\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "\t\t\t\t\t\t\t\t\tXct.current().annotate(\"Retry\");" + NL + "\t\t\t\t\t\t\t\t\tXct.current().report();" + NL + "\t\t\t\t\t\t\t\t}" + NL + "\t\t\t\t\t\t\t\t" + NL + "\t\t\t\t\t\t\t\tevent.getModelLogicEventMetadata().sufferedNoCorrelationMatchRetry();" + NL + "\t\t\t\t\t\t\t\tret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);" + NL + "\t\t" + NL + "\t\t\t\t\t\t\t\tPmiHelper.getCountStat(stats, PmiConsts.STAT_NUMBER_OF_NO_CORRELATION_MATCH_RETRIES).increment();" + NL + "\t\t\t\t\t\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
	  protected final String TEXT_38 = "\", \"Exit - no correlation match retry\");" + NL + "\t\t\t\t\t\t\t\t" + NL + "\t\t\t\t\t\t\t}" + NL + "\t\t\t\t\t\t\tbreak;" + NL + "\t\t\t\t\t\t}" + NL + "\t\t\t\t\t}" + NL + "\t\t\t\t" + NL + "\t\t\t\t}";
	  protected final String TEXT_39 = NL + "\t\t\t\t   // ignore" + NL + "\t\t\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "\t\t\t\t\t\tXct.current().annotate(\"Ignore\");" + NL + "\t\t\t\t\t\tXct.current().report();" + NL + "\t\t\t\t\t}" + NL + "\t\t\t\t\t" + NL + "\t\t\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
	  protected final String TEXT_40 = "\", \"Exit - none found - ignore\");";
	  /**
	   * Closes the zero-match branch and opens the exactly-one branch.
	   */
	  protected final String TEXT_41 = NL + "        } else if (instances.size() == 1) {";
	  protected final String TEXT_42 = NL + "\t\t\t\t{" + NL + "\t\t\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "\t\t\t\t\t\tXct.current().annotate(\"Deliver\");" + NL + "\t\t\t\t\t\tXct.current().report();" + NL + "\t\t\t\t\t}" + NL + "\t\t\t\t\t" + NL + "\t\t\t\t\t";
	  protected final String TEXT_43 = " monitoringContext = (";
	  /**
	   * The single element is taken from the iterator and cast to the MC interface class name
	   * inserted between TEXT_43 and TEXT_44.
	   */
	  protected final String TEXT_44 = ")instances.iterator().next();" + NL + "\t\t\t\t\tMCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());" + NL + "\t\t\t\t\tMCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);" + NL + "\t\t\t\t\tret.addMCInstanceResult(mcInstanceProcessingResult);" + NL + "" + NL + "\t\t\t\t\ttry {" + NL + "\t\t            \tmonitoringContext.";
	  protected final String TEXT_45 = "(event, mcInstanceProcessingResult);" + NL + "\t\t            \tmonitoringContext.complete(event);" + NL + "" + NL + "\t\t\t           \tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
	  protected final String TEXT_46 = "\", \"Exit - one found - delivered\");\t   " + NL + "\t\t\t           \t" + NL + "\t\t\t\t\t} catch(Throwable t) {" + NL + "\t\t\t\t\t\t// we want to catch everything for a pretty error message" + NL + "\t\t\t\t\t\tIEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, ";
	  protected final String TEXT_47 = ", \"";
	  protected final String TEXT_48 = "\", \"";
	  protected final String TEXT_49 = "\");" + NL + "\t\t\t\t\t\tMCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event, logger, LOGGER_NAME);" + NL + "\t\t           \t}" + NL + "\t\t\t\t}";
	  protected final String TEXT_50 = NL + "\t\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "\t\t\t\t\tXct.current().annotate(\"Exception\");" + NL + "\t\t\t\t\tXct.current().report();" + NL + "\t\t\t\t}" + NL + "\t\t\t\t" + NL + "\t\t\t\tCorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), \"";
	  protected final String TEXT_51 = "\", null, ";
	  /**
	   * The lone instance's persistent id is turned into a String by concatenation with an empty
	   * literal before being wrapped in OneCorrelationMatchException.
	   */
	  protected final String TEXT_52 = ", null, null);" + NL + "\t\t\t\tString id = \"\" + instances.iterator().next().getPersistentInstanceID();" + NL + "\t\t\t\tMCExceptionHandler.handleCorrelationExecutionThrowable(config, new OneCorrelationMatchException(id), executionInformation, ret, event, logger, LOGGER_NAME);" + NL + "\t\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
	  protected final String TEXT_53 = "\", \"Exit - one found - raise exception\");" + NL + "        ";
	  protected final String TEXT_54 = NL + "\t\t\t   // ignore" + NL + "\t\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "\t\t\t\t\tXct.current().annotate(\"Ignore\");" + NL + "\t\t\t\t\tXct.current().report();" + NL + "\t\t\t\t}" + NL + "\t\t\t\t\t" + NL + "\t\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
	  protected final String TEXT_55 = "\", \"Exit - one found - ignore\");";
	  /**
	   * Opens the final branch, reached when the collection holds two or more instances.
	   */
	  protected final String TEXT_56 = NL + "\t\t\t" + NL + "\t\t} else {";
	  protected final String TEXT_57 = NL + "\t\t\t\t" + NL + "\t\t\t\t{" + NL + "\t\t\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "\t\t\t\t\t\tXct.current().annotate(\"Deliver to any\");" + NL + "\t\t\t\t\t\tXct.current().report();" + NL + "\t\t\t\t\t}" + NL + "\t\t\t\t\t" + NL + "\t\t\t\t\t// pull the first and use it" + NL + "\t\t\t\t\t";
	  protected final String TEXT_58 = " monitoringContext = (";
	  /**
	   * Deliver-to-any uses whatever element the collection's iterator yields first, so the chosen
	   * instance depends on the collection's iteration order.
	   */
	  protected final String TEXT_59 = ")instances.iterator().next();" + NL + "\t\t\t\t\tMCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());" + NL + "\t\t\t\t\tMCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);" + NL + "\t\t\t\t\tret.addMCInstanceResult(mcInstanceProcessingResult);" + NL + "" + NL + "\t\t\t\t\ttry {" + NL + "\t\t\t\t\t\tmonitoringContext.";
	  protected final String TEXT_60 = "(event, mcInstanceProcessingResult);" + NL + "\t\t\t\t\t\tmonitoringContext.complete(event);" + NL + "\t\t\t\t\t\t" + NL + "\t\t\t\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
	  protected final String TEXT_61 = "\", \"Exit - many found - delivered any\");" + NL + "\t\t\t\t\t\t" + NL + "\t\t\t\t\t} catch(Throwable t) {" + NL + "\t\t\t\t\t\t// we want to catch everything for a pretty error message" + NL + "\t\t\t\t\t\tIEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, ";
	  protected final String TEXT_62 = ", \"";
	  protected final String TEXT_63 = "\", \"";
	  protected final String TEXT_64 = "\");" + NL + "\t\t\t\t\t\tMCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event, logger, LOGGER_NAME);" + NL + "\t\t           \t}" + NL + "\t\t\t\t}" + NL + "        ";
	  protected final String TEXT_65 = NL + "" + NL + "\t\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "\t\t\t\t\tXct.current().annotate(\"Deliver to all\");" + NL + "\t\t\t\t\tXct.current().report();" + NL + "\t\t\t\t}" + NL + "\t\t\t\t\t" + NL + "\t\t\t\tfor (";
	  /**
	   * Deliver-to-all gives every instance its own execution information and processing result,
	   * each added to ret before that instance's entry call. A failure on one instance is handled
	   * and the loop moves on.
	   */
	  protected final String TEXT_66 = " monitoringContext : instances) {" + NL + "\t\t\t\t\t{" + NL + "\t\t\t\t\t\tMCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());" + NL + "\t\t\t\t\t\tMCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);" + NL + "\t\t\t\t\t\tret.addMCInstanceResult(mcInstanceProcessingResult);" + NL + "\t\t\t\t\t" + NL + "\t\t\t\t\t\ttry {" + NL + "\t\t\t\t\t\t\tmonitoringContext.";
	  protected final String TEXT_67 = "(event, mcInstanceProcessingResult);" + NL + "\t\t\t\t\t\t\tmonitoringContext.complete(event);" + NL + "\t\t\t\t\t\t\t" + NL + "\t\t\t\t\t\t} catch(Throwable t) {" + NL + "\t\t\t\t\t\t\t// we want to catch everything for a pretty error message" + NL + "\t\t\t\t\t\t\tIEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, ";
	  protected final String TEXT_68 = ", \"";
	  protected final String TEXT_69 = "\", \"";
	  /**
	   * After each instance the loop breaks if ret.isForceRollback() is set. With three matches
	   * and a rollback forced on the second, the third never receives the event, yet the final
	   * delivered log after the loop still runs.
	   */
	  protected final String TEXT_70 = "\");" + NL + "\t\t\t\t\t\t\tMCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event, logger, LOGGER_NAME);" + NL + "\t\t\t\t\t\t}" + NL + "\t\t\t\t\t}" + NL + "\t\t\t\t\t" + NL + "\t\t\t\t\tif (ret.isForceRollback()){" + NL + "\t\t\t\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
	  protected final String TEXT_71 = "\", \"Exit - many found - rollback forced\");" + NL + "\t\t\t\t\t\tbreak;" + NL + "\t\t\t\t\t}" + NL + "\t\t\t\t}" + NL + "\t\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
	  protected final String TEXT_72 = "\", \"Exit many found - delivered\");" + NL + "\t\t\t";
	  /**
	   * Collects every matched instance's persistent id as a decimal string, in iteration order,
	   * for MultipleCorrelationMatchesException; the list is presized to the match count.
	   */
	  protected final String TEXT_73 = NL + "\t\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "\t\t\t\t\tXct.current().annotate(\"Exception\");" + NL + "\t\t\t\t\tXct.current().report();" + NL + "\t\t\t\t}" + NL + "\t\t\t\t" + NL + "\t\t\t\tList<String> contextIds = new ArrayList<String>(instances.size());" + NL + "\t\t\t\tfor (";
	  protected final String TEXT_74 = " instance : instances) {" + NL + "\t\t\t\t\tcontextIds.add(Long.toString(instance.getPersistentInstanceID()));" + NL + "\t\t\t\t}" + NL + "\t\t\t\tCorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), \"";
	  protected final String TEXT_75 = "\", null, ";
	  protected final String TEXT_76 = ", null, null);" + NL + "\t\t\t\tMCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, event, logger, LOGGER_NAME);" + NL + "\t\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
	  protected final String TEXT_77 = "\", \"Exit - multiple found - raise exception\");" + NL + "            ";
	  protected final String TEXT_78 = NL + "  \t\t\t\t// ignore" + NL + "\t\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "\t\t\t\t\tXct.current().annotate(\"Ignore\");" + NL + "\t\t\t\t\tXct.current().report();" + NL + "\t\t\t\t}" + NL + "\t\t\t\t" + NL + " \t\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
	  /**
	   * Unlike the zero- and one-match ignore fragments, this one returns explicitly.
	   */
	  protected final String TEXT_79 = "\", \"Exit - many found - ignore\");    \t" + NL + "            return;     ";
	  /**
	   * Closes the many-match branch and the outer try. The finally ends the XCT context begun in
	   * TEXT_4 on every path, including the early returns, whenever XCT is enabled and FINE
	   * logging is on.
	   */
	  protected final String TEXT_80 = NL + "        }" + NL + "        " + NL + "        } finally{ // Xct end try" + NL + "\t\t\t// if the XCT end is not called, the call the chain will be pooched" + NL + "\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "\t\t\t\tXct.end(new Annotation(XctUtils.ROOT));" + NL + "\t\t\t}" + NL + "        " + NL + "        }" + NL + "    }";
	  /**
	   * Trailing newline and indentation after the method's closing brace.
	   */
	  protected final String TEXT_81 = NL + "    ";

	public MCEventLogicHandleMethodsTemplate()
	{
	  // Always throws RuntimeException.
	  throw new RuntimeException("This constructor is not supported.");
	}

  /**
   * Passes the generator context to the superclass, then logs a heap snapshot at construction
   * time.
   */
  public MCEventLogicHandleMethodsTemplate(IServerGeneratorContext generatorContext) {
    super(generatorContext);
    
    // Runtime reports bytes; used is total minus free, e.g. 536,870,912 total and 209,715,200 free
    // give 327,155,712 used.
    totalMemory = Runtime.getRuntime().totalMemory();
    freeMemory = Runtime.getRuntime().freeMemory();
    usedMemory = totalMemory - freeMemory;
    
    log(this.getClass().getName(), "CONSTRUCTOR", " ====> memory total:" + totalMemory + " free:" +freeMemory + " used:" + usedMemory);
   
}

/**
 * Although declared after the constructors, these initializers run right after super(...) returns
 * and before the constructor body, so the body's assignments are what remain.
 */
long totalMemory = 0;
long freeMemory = 0;
long usedMemory = 0;

/**
 * Appends fragments strictly in the emitted method's textual order. The three switches over the
 * zero-, one- and many-match delivery options fill the three branches of the emitted if/else
 * chain.
 */
@Override
public String generate() throws ServerGeneratorException
	{
    // A fresh buffer per call, so repeated generate calls on one instance do not accumulate
    // output.
    final StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    
    // Both template parameters must be present; a null MC fails at the eContainer call at the
    // latest.
    MonitoringContextType mc = (MonitoringContextType) templateParameters.get("MC");
    String mcInterfaceClassname = getJavaNameSpace().getMCInterfaceClassname(mc);
    // True when this context sits inside another monitoring context in the model. A nested context
    // then creates instances without the isNoMoreCreate guard.
    boolean hasParent = mc.eContainer() instanceof MonitoringContextType;
    
    InboundEventType inboundEvent = (InboundEventType) templateParameters.get("INBOUND_EVENT");
    
    // The handle name is the emitted method's name and appears in every log call. The query name
    // is the correlation call and is also recorded in error details. Create and entry names are
    // used only by the create and deliver fragments.
    String inboundEventHandleName = getJavaNameSpace().getInboundEventHandleMethodName(inboundEvent);
    String inboundEventQueryName = getJavaNameSpace().getInboundEventQueryMethodName(inboundEvent);
    String inboundEventCreateName = getJavaNameSpace().getInboundEventCreateMethodName(inboundEvent);
    String inboundEventEntryName = getJavaNameSpace().getInboundEventEntryMethodName(inboundEvent);
    
    StringUtil.getDisplayNameForJavaStringLiteral(inboundEvent);
    
    stringBuffer.append(TEXT_2);
    stringBuffer.append(inboundEventHandleName);
    // The handle name goes in twice here: once as the method name, then as the method-name
    // argument of the entry log inside a string literal.
    stringBuffer.append(TEXT_3);
    stringBuffer.append(inboundEventHandleName);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(inboundEvent.getId());
    stringBuffer.append(TEXT_5);
    // The MC interface name becomes the upper bound of the emitted wildcard Collection type that
    // holds the query result.
    stringBuffer.append(mcInterfaceClassname);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(inboundEventQueryName);
    stringBuffer.append( TEXT_7);
    stringBuffer.append(inboundEventQueryName);
    stringBuffer.append(TEXT_8);
    // An event without a correlation predicate contributes an empty expression to the error
    // details instead of failing on null.
    stringBuffer.append(getEscapedJavaStringLiteral(inboundEvent.getCorrelationPredicate() != null ? inboundEvent.getCorrelationPredicate().getExpression() : ""));
    stringBuffer.append(TEXT_9);
    stringBuffer.append(inboundEventHandleName);
    stringBuffer.append(TEXT_10);
    
    // Only values 0 to 3 are handled; any other value appends nothing, leaving the emitted
    // zero-match branch empty but still braced by TEXT_10 and TEXT_41.
    EventDeliveryOptionNoMatchesType noMatches = inboundEvent.getNoCorrelationMatches();
    switch (noMatches.getValue())
    {
    // The ignore fragment only reports and logs, then falls through to the rest of the emitted if
    // chain.
    case 0: // ignore
    	stringBuffer.append(TEXT_39);
        stringBuffer.append(inboundEventHandleName);
        stringBuffer.append(TEXT_40);
    	break;
    case 2: // create and deliver
    	// TEXT_11 and TEXT_23 must be appended under the same condition or the emitted braces no
    	// longer balance.
    	if (!hasParent)
    		stringBuffer.append(TEXT_11);
    	stringBuffer.append(TEXT_12);
    	stringBuffer.append(mcInterfaceClassname);
        stringBuffer.append(TEXT_13);
        stringBuffer.append(inboundEventCreateName);
        stringBuffer.append(TEXT_14);
    	// The create failure's details name the query method, not the create method, matching what
    	// the query failure records.
    	stringBuffer.append(inboundEventQueryName);
    	stringBuffer.append(TEXT_15);
    	stringBuffer.append(getEscapedJavaStringLiteral(inboundEvent.getCorrelationPredicate() != null ? inboundEvent.getCorrelationPredicate().getExpression() : ""));
    	stringBuffer.append(TEXT_16);
    	stringBuffer.append(inboundEventHandleName);
    	stringBuffer.append(TEXT_17);
    	// The entry method name appears three times in this case: as the emitted delivery call,
    	// and in the IEExecutionInformation arguments after the display name and event id.
    	stringBuffer.append(inboundEventEntryName);
    	stringBuffer.append(TEXT_18);
        stringBuffer.append(inboundEventHandleName);
        stringBuffer.append(TEXT_19);
        // The display name is escaped for use inside a Java string literal, since TEXT_19 places
        // it where the emitted code expects a constructor argument.
        stringBuffer.append(getEscapedJavaStringLiteral(inboundEvent.getDisplayName()));
        stringBuffer.append(TEXT_20);
        stringBuffer.append(inboundEvent.getId());
        stringBuffer.append(TEXT_21);
    	stringBuffer.append(inboundEventEntryName);
    	stringBuffer.append(TEXT_22);
    	if (!hasParent)
    		stringBuffer.append(TEXT_23);
    	// Appended for both top-level and nested contexts, after the guard closes, so the return
    	// follows creation in every case.
    	stringBuffer.append(TEXT_24);
    	stringBuffer.append(inboundEventHandleName);
    	stringBuffer.append(TEXT_25);
    	
    	break;         
    // Emits a single reporting block; nothing in this case names the handle method, since TEXT_28
    // ends without an exit log.
    case 1: // raise exception
    	stringBuffer.append(TEXT_26);
    	stringBuffer.append(inboundEventQueryName);
    	stringBuffer.append(TEXT_27);
    	stringBuffer.append(getEscapedJavaStringLiteral(inboundEvent.getCorrelationPredicate() != null ? inboundEvent.getCorrelationPredicate().getExpression() : ""));
        stringBuffer.append(TEXT_28);
        break;
        
     // Retry is the only case here without break. Being last in the switch, it falls out to
     // TEXT_41 just the same. The predicate is appended three times, once each for the serial,
     // raise and retries-exceeded error paths.
     case 3: // retry
     {
    	//check for serial processing which does not allow retry
     	stringBuffer.append(TEXT_29);
     	stringBuffer.append(inboundEventQueryName);
    	stringBuffer.append(TEXT_30);
    	stringBuffer.append(getEscapedJavaStringLiteral(inboundEvent.getCorrelationPredicate() != null ? inboundEvent.getCorrelationPredicate().getExpression() : ""));
    	stringBuffer.append(TEXT_31);
     	
     	//treat as exception
    	stringBuffer.append(inboundEventQueryName);
    	stringBuffer.append(TEXT_32);
    	stringBuffer.append(getEscapedJavaStringLiteral(inboundEvent.getCorrelationPredicate() != null ? inboundEvent.getCorrelationPredicate().getExpression() : ""));
    	stringBuffer.append(TEXT_33);
    	
    	// The handle name fills the ignore exit log, then TEXT_35 starts the retries-exceeded
    	// block, whose query name follows.
    	stringBuffer.append(inboundEventHandleName);
    	stringBuffer.append(TEXT_34);
    	
    	stringBuffer.append(inboundEventQueryName);
    	stringBuffer.append(TEXT_35);
    	stringBuffer.append(getEscapedJavaStringLiteral(inboundEvent.getCorrelationPredicate() != null ? inboundEvent.getCorrelationPredicate().getExpression() : ""));
    	stringBuffer.append(TEXT_36);
    	// The first handle name closes the retries-exceeded log; the second closes the plain retry
    	// log inside the else block.
    	stringBuffer.append(inboundEventHandleName);
    	stringBuffer.append(TEXT_37);
    	stringBuffer.append(inboundEventHandleName);
    	stringBuffer.append(TEXT_38);
     }
	}
    
    
    // Appended regardless of the zero-match option, ending that branch and starting the
    // exactly-one branch.
    stringBuffer.append(TEXT_41);
    
    // do the one 
    EventDeliveryOptionOneMatchType oneMatch = inboundEvent.getOneCorrelationMatch();
    // Only 0, 1 and 2 are handled; any other value appends nothing, so the emitted one-match
    // branch stays empty.
    switch (oneMatch.getValue())
    {
    // Ignore for one match logs an exit but does not return, so control leaves through the end of
    // the chain.
    case 0: // ignore
    	stringBuffer.append(TEXT_54);
        stringBuffer.append(inboundEventHandleName);
        stringBuffer.append(TEXT_55);
    	break; 
    // Deliver for one match uses the same registration order as create: add the result to ret,
    // then call entry and complete inside one try.
    case 2: // deliver
    	stringBuffer.append(TEXT_42);
    	// The interface name is written twice, once as the local variable type and once in the
    	// cast of the iterator's first element.
    	stringBuffer.append(mcInterfaceClassname);
        stringBuffer.append(TEXT_43);
        stringBuffer.append(mcInterfaceClassname);
        stringBuffer.append(TEXT_44);
		
    	stringBuffer.append(inboundEventEntryName);
    	stringBuffer.append(TEXT_45);
    	stringBuffer.append(inboundEventHandleName);
    	stringBuffer.append(TEXT_46);
    	stringBuffer.append(getEscapedJavaStringLiteral(inboundEvent.getDisplayName()));
        stringBuffer.append(TEXT_47);
        stringBuffer.append(inboundEvent.getId());
        stringBuffer.append(TEXT_48);
    	stringBuffer.append(inboundEventEntryName);
    	stringBuffer.append(TEXT_49);
    	break;
    // Raise for one match carries the single instance's id in OneCorrelationMatchException.
    case 1: // raise exception
    	stringBuffer.append(TEXT_50);
    	stringBuffer.append(inboundEventQueryName);
    	stringBuffer.append(TEXT_51);
    	stringBuffer.append(getEscapedJavaStringLiteral(inboundEvent.getCorrelationPredicate() != null ? inboundEvent.getCorrelationPredicate().getExpression() : ""));
    	stringBuffer.append(TEXT_52);
    	stringBuffer.append(inboundEventHandleName);
    	stringBuffer.append(TEXT_53);
    	break;
    }
    // Ends the one-match branch and opens the else that handles two or more matches.
    stringBuffer.append(TEXT_56);
    
    // do the multiple
    EventDeliveryOptionMultipleMatchesType multipleMatches = inboundEvent.getMultipleCorrelationMatches();
    // Values 0 to 3 are handled, and the explicit default keeps any other value from appending
    // anything.
    switch (multipleMatches.getValue())
    {
    case 0: // ignore
    	stringBuffer.append(TEXT_78);
        stringBuffer.append(inboundEventHandleName);
        stringBuffer.append(TEXT_79);
    	break;
    // The interface name goes in as the loop variable type used to gather every matched instance
    // id.
    case 1: // raise exception
    {
    	stringBuffer.append(TEXT_73);
    	stringBuffer.append(mcInterfaceClassname);
        stringBuffer.append(TEXT_74);
        stringBuffer.append(inboundEventQueryName);
        stringBuffer.append(TEXT_75);
        stringBuffer.append(getEscapedJavaStringLiteral(inboundEvent.getCorrelationPredicate() != null ? inboundEvent.getCorrelationPredicate().getExpression() : ""));
        stringBuffer.append(TEXT_76);
        stringBuffer.append(inboundEventHandleName);
        stringBuffer.append(TEXT_77);
    }
    	break;
    // Delivers to exactly one of the matches; the rest are not touched and get no processing
    // result in ret.
    case 2: // deliver to any
    {
    	stringBuffer.append(TEXT_57);
    	// do the instances
    	stringBuffer.append(mcInterfaceClassname);
    	stringBuffer.append(TEXT_58);
    	stringBuffer.append(mcInterfaceClassname);
        stringBuffer.append(TEXT_59);
        
    	stringBuffer.append(inboundEventEntryName);
    	stringBuffer.append(TEXT_60);
    	stringBuffer.append(inboundEventHandleName);
    	stringBuffer.append(TEXT_61);
    	stringBuffer.append(getEscapedJavaStringLiteral(inboundEvent.getDisplayName()));
        stringBuffer.append(TEXT_62);
        stringBuffer.append(inboundEvent.getId());
        stringBuffer.append(TEXT_63);
    	stringBuffer.append(inboundEventEntryName);
    	stringBuffer.append(TEXT_64);
    }
    	break;
    // The interface name is the enhanced-for variable type, so every element of the query result
    // must be an instance of it.
    case 3: // deliver to all
    {
    	stringBuffer.append(TEXT_65);
    	
    	stringBuffer.append(mcInterfaceClassname);
    	stringBuffer.append(TEXT_66);
    	
    	stringBuffer.append(inboundEventEntryName);
    	stringBuffer.append(TEXT_67);
    	stringBuffer.append(getEscapedJavaStringLiteral(inboundEvent.getDisplayName()));
        stringBuffer.append(TEXT_68);
        stringBuffer.append(inboundEvent.getId());
        stringBuffer.append(TEXT_69);
    	stringBuffer.append(inboundEventEntryName);
    	stringBuffer.append(TEXT_70);
    	
    	// Two exits are logged with the handle name: the early forced-rollback break inside the
    	// loop, and the final delivered message after it.
    	stringBuffer.append(inboundEventHandleName);
    	stringBuffer.append(TEXT_71);
    	stringBuffer.append(inboundEventHandleName);
    	stringBuffer.append(TEXT_72);
    	
    }
    	break;
    // An unlisted value leaves the emitted else block empty, which stays valid since TEXT_56 and
    // TEXT_80 supply its braces.
    default:
    	break;
    }
    
    // Must come last among the method fragments: it closes the else, the outer try with its XCT
    // finally, and the method body.
    stringBuffer.append(TEXT_80);
    stringBuffer.append(TEXT_81);
    // The returned text is the complete method source, starting with TEXT_1's space and ending
    // with TEXT_81's indentation.
    return stringBuffer.toString();
  }
}
