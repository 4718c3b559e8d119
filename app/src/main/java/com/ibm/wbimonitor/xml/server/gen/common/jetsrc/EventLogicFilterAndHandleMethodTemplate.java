/*
 * Generates the Java source text of two methods for one monitoring context's logic class, by
 * interleaving the fixed TEXT_n fragments with names and ids taken from the context passed as the
 * "CTX" template parameter. The first generated method, filterAndHandle, loops over the inbound
 * event constants that the event parser matches for this context and dispatches each one to its
 * own generated handler method through an if/else-if chain. The second,
 * filterAndHandleTimeBasedTriggers, contains its single trigger-handling block only when the
 * context defines time-based triggers. The static nl is read by the NL field initializer, so it
 * must be set before an instance is constructed.
 */
package com.ibm.wbimonitor.xml.server.gen.common.jetsrc;

import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

public class EventLogicFilterAndHandleMethodTemplate extends ServerGeneratorTemplate
{

  /**
   * Shared across all instances and threads; it is non-null only while create is running, so that
   * the NL initializer of the instance being built can read it.
   */
  protected static String nl;
  /**
   * Synchronized so that two concurrent calls cannot overwrite each other's separator in the
   * shared nl before it is read.
   */
  public static synchronized EventLogicFilterAndHandleMethodTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    try {
      EventLogicFilterAndHandleMethodTemplate result = new EventLogicFilterAndHandleMethodTemplate();
      return result;
    } finally {
      // Cleared in finally, whether construction returns or throws, so instances built through the
      // context constructor fall back to the system line separator.
      nl = null;
    }
  }

  /**
   * Field initializers run before the constructor body, so NL is fixed at construction; with nl
   * null it uses the line.separator system property, for example "\n" on Linux.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = " ";
  /**
   * Ends partway through the MCDefinitionExecutionInformation constructor call. generate then
   * appends the escaped context display name, TEXT_3 (which closes that literal and opens the
   * next), and the raw context id.
   */
  protected final String TEXT_2 = NL + NL + "    /**" + NL + "     * all the event entries will be inspected for interest in the recieved event, " +
  		"* if the event entry is interested options are available, for each event entry and depending on the model," + NL + "     * getting the active instances of this monitoring context and check the appropriate behav" + NL + "     * if a no correlation matches" + NL + "     *     > could retry the event" + NL + "     *     > could ignore the event" + NL + "     *     > could raise an exception" + NL + "     *     > could create a new instance of the model" + NL + "     * if single correlation matches" + NL + "     *     > could ignore the event" + NL + "     *     > could raise an exception" + NL + "     *     > the event will be delivered to the" + NL + "     * if multiple correlation matches" + NL + "     *     > could ignore the event" + NL + "     *     > could raise an exception" + NL + "     *     > could create a new instance of the model     " + NL + "     * @param event" + NL + "     * @param" + NL + "     * @return" + NL + "     */" + NL + "    public MCDefinitionProcessingResult filterAndHandle(AnnotatedEvent event, Config config, StatsInstance stats) throws EventParsingException{" + NL + "\t     // we can set the config here and reuse it later, because our event entry classes are one per thread" + NL + "    \tthis.config = config;" + NL + "    \t// TODO remove the dependency on CBEs" + NL + "\t\t" + NL + "\t\tfinal String METHOD = \"filterAndHandle\";" + NL + "\t\t" + NL + "\t\tString eventSpecifiedKey = null;" + NL + "\t\ttry{" + NL + "\t\t\teventSpecifiedKey = event.getEventParser().getSpecifiedEventId();" + NL + "\t\t} catch (EventParsingException e){" + NL + "\t\t\t// do nothing" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tMCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation(";
  protected final String TEXT_3 = ", \"";
  /**
   * Ends with "Constants." so that the monitoring context constant name appended next completes
   * the argument passed to getMatchingInboundEventDefinitions.
   */
  protected final String TEXT_4 = "\", event.getModeratorEventMetadata().getEventPersistenceId(), eventSpecifiedKey));" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Entry: event=\" + event);" + NL + "        if (xctLogger.isLoggable(Level.FINE) && (Xct.isEnabled())){" + NL + "\t\t\tAnnotation a = new Annotation(XctUtils.ROOT).add(" + NL + "\t\t\t\t\tnew Annotation(XctUtils.COMPONENT_KEY).add(XctUtils.COMP_MODEL_LOGIC)," + NL + "\t\t\t\t\tnew Annotation(XctUtils.METHOD_KEY).add(\"filter\"));" + NL + "\t\t\taddModelAnnotations(a);" + NL + "\t\t\tXct.begin(a);" + NL + "\t\t}" + NL + "" + NL + "        try{ // Xct end try" + NL + "" + NL + "\t\t\tret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);" + NL + "\t\t\tfor (int inboundEventConstant : event.getEventParser().getMatchingInboundEventDefinitions(com.ibm.wbimonitor.mm.runtime.Constants.";
  protected final String TEXT_5 = ")){";
  /**
   * TEXT_6 through TEXT_10 make up one branch per inbound event: compare the matched constant,
   * build execution information from the event's display name and id, then call the handler whose
   * method name is appended before TEXT_10.
   */
  protected final String TEXT_6 = NL + "\t\t\t\tif (inboundEventConstant == com.ibm.wbimonitor.mm.runtime.Constants.";
  protected final String TEXT_7 = "){" + NL + "\t\t\t\t\tIEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), ";
  protected final String TEXT_8 = ", \"";
  protected final String TEXT_9 = "\");" + NL + "\t\t\t\t\tIEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);" + NL + "\t\t\t\t\tret.addIEDefinitionResult(ieDefProcessingResult);" + NL + "\t\t\t\t" + NL + "\t\t\t\t\ttry{" + NL + "\t\t\t\t\t\t";
  /**
   * In the generated code, each handler call catches Throwable and reports it on that event's own
   * result, so a failure in one event definition does not skip the rest of the loop.
   */
  protected final String TEXT_10 = "(event, ieDefProcessingResult, stats);" + NL + "\t\t\t\t\t} catch(Throwable t){" + NL + "\t\t\t\t\t\t// we want to catch everything for a pretty error message" + NL + "\t\t\t\t\t\tMCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);" + NL + "\t\t\t\t\t}" + NL + "\t\t\t\t}";
  /**
   * The "else " fragment joins the per-event ifs into a single else-if chain, so each matched
   * constant runs at most one branch.
   */
  protected final String TEXT_11 = NL + "\t\t\t\telse ";
  /**
   * Closes the dispatch loop and the Xct try block, ends filterAndHandle, and opens
   * filterAndHandleTimeBasedTriggers up to the same constructor arguments that TEXT_2 ends with.
   */
  protected final String TEXT_12 = "      " + NL + "\t\t\t}   " + NL + "        } finally{ // Xct end try" + NL + "\t\t\t// if the XCT end is not called, the call the chain will be pooched" + NL + "\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "\t\t\t\tXct.end(new Annotation(XctUtils.ROOT));" + NL + "\t\t\t}" + NL + "        " + NL + "        }" + NL + "" + NL + "\t\treturn ret;" + NL + "\t}" + NL + "" + NL + "   /** " + NL + "\t * Handle Time Based triggers" + NL + "     * @param event" + NL + "     * @param" + NL + "     * @return" + NL + "     */" + NL + "\tpublic MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(AnnotatedEvent event, List<String> rootList, OperationalRange operationalRange, Config config, StatsInstance stats){" + NL + "\t\tthis.config = config;" + NL + "\t\t" + NL + "\t\tfinal String METHOD = \"filterAndHandleTimeBasedTriggers\";" + NL + "\t\t" + NL + "\t\tString eventSpecifiedKey = null;" + NL + "\t\ttry{" + NL + "\t\t\teventSpecifiedKey = event.getEventParser().getSpecifiedEventId();" + NL + "\t\t} catch (EventParsingException e){" + NL + "\t\t\t// do nothing" + NL + "\t\t}" + NL + "" + NL + "\t\tMCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation(";
  protected final String TEXT_13 = ", \"";
  protected final String TEXT_14 = "\", event.getModeratorEventMetadata().getEventPersistenceId(), eventSpecifiedKey));" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Entry\");";
  /**
   * Emitted only when hasOnTimeEventTriggers is true; it wraps handleOM_OnTimeEventEntry in the
   * same catch-Throwable pattern used for inbound events.
   */
  protected final String TEXT_15 = NL + "\t\t{" + NL + "\t\t\tIEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), \"Time Based Triggers\", \"Time_Based_Triggers\");" + NL + "\t\t\tIEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);" + NL + "\t\t\tret.addIEDefinitionResult(ieDefProcessingResult);" + NL + "" + NL + "\t\t\ttry {" + NL + "\t\t\t\thandleOM_OnTimeEventEntry(event, rootList, operationalRange, ieDefProcessingResult, stats);" + NL + "\t\t\t} catch(Throwable t) {" + NL + "\t\t\t\t// we want to catch everything for a pretty error message" + NL + "\t\t\t\tMCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, event, logger, LOGGER_NAME);" + NL + "\t\t\t}" + NL + "\t\t}";
  protected final String TEXT_16 = NL + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Exit \");\t\t" + NL + "\t\treturn ret;" + NL + "\t}              " + NL + "   " + NL + "   ";
  protected final String TEXT_17 = NL;

  /**
   * Heap figures taken once at construction; they feed only the constructor's log message.
   */
  long totalMemory= 0l;
  long freeMemory = 0l;
  long usedMemory= 0l;
  public EventLogicFilterAndHandleMethodTemplate() { 
    // Instances need a generator context; this constructor always throws.
    throw new RuntimeException("This constructor is not supported.");
  }
  
	public EventLogicFilterAndHandleMethodTemplate(
		IServerGeneratorContext generatorContext) {
		super(generatorContext);
		// Used memory is the allocated heap minus its free part at that moment; for example, total
		// 512 MB and free 200 MB give used 312 MB.
		totalMemory= Runtime.getRuntime().totalMemory();
    freeMemory = Runtime.getRuntime().freeMemory();
    usedMemory= totalMemory - freeMemory;	

    
    log(getClass().getName(), "CONSTRUCTOR", " ====> memory total:" + totalMemory + " free:" + freeMemory + " used:" + usedMemory);
    
	}

  public String generate() throws ServerGeneratorException
  {
    StringBuffer stringBuffer = new StringBuffer();
    
    // A leading space ahead of the generated methods, so they begin separated from the preceding
    // code.
    stringBuffer.append(TEXT_1);

    
    
    // Expects the "CTX" parameter to be a ContextType; a value of any other type fails here with
    // ClassCastException.
    ContextType ctx = (ContextType) templateParameters.get("CTX" ); 
    
    
    
    // True when at least one of the three trigger lists is non-empty; for example, no on-time
    // triggers and no date-time evaluations but one time-each-day evaluation still gives true.
    boolean hasOnTimeEventTriggers = 
        !(ModelUtil.getAllOnTimeTriggers(ctx).isEmpty()&&
          ModelUtil.getAllEvalAtDateTime(ctx).isEmpty() &&
          ModelUtil.getAllEvalAtTimeEachDay(ctx).isEmpty()
          );
    
    MmAnalyzer mmAnalyzer = getGeneratorContext().getMmAnalyzer();
    String modelName = mmAnalyzer.getMonitorModel().getId() + " " + mmAnalyzer.getMonitorModel().getTimestamp();
    // The context constant becomes the argument to getMatchingInboundEventDefinitions in the
    // generated loop header.
    String monitoringContextName = getJavaNameSpace().getContextConstantName(ctx);
    stringBuffer.append(TEXT_2);
    // The display name goes inside a generated Java string literal, so it is escaped; the id is
    // appended unescaped.
    stringBuffer.append(getEscapedJavaStringLiteral(ctx.getDisplayName()));
    stringBuffer.append(TEXT_3);
    stringBuffer.append(ctx.getId());
    stringBuffer.append(TEXT_4);
    stringBuffer.append(monitoringContextName);
    stringBuffer.append(TEXT_5);
     EList inboundEvents = ctx.getInboundEvent();
        // The order of the context's inbound events decides the order of the branches in the
        // generated else-if chain.
        for (Iterator eventIt = inboundEvents.iterator();eventIt.hasNext();){
          InboundEventType inboundEventDef = (InboundEventType)eventIt.next();
          MmAnalyzer.printModelElement(inboundEventDef);
          String inboundEventHandleMethodNames = getJavaNameSpace().getInboundEventHandleMethodName(inboundEventDef);
          String inboundEventEntryName = getJavaNameSpace().getFullyQualifiedInboundEventEntryName(inboundEventDef);
          // Make sure the event is handled by this monitoring context
          String inboundEventConstName = getJavaNameSpace().getInboundEventConstantName(inboundEventDef);
          stringBuffer.append(TEXT_6);
          stringBuffer.append(inboundEventConstName);
          stringBuffer.append(TEXT_7);
          stringBuffer.append(getEscapedJavaStringLiteral(inboundEventDef.getDisplayName()));
          stringBuffer.append(TEXT_8);
          stringBuffer.append(inboundEventDef.getId());
          stringBuffer.append(TEXT_9);
          stringBuffer.append(inboundEventHandleMethodNames);
          stringBuffer.append(TEXT_10);
           // Adds "else " only when another event follows, so no dangling else is left after the
           // last branch; three events give if, else if, else if, and none leaves the generated
           // loop body empty.
           if (eventIt.hasNext()){ 
          stringBuffer.append(TEXT_11);
           } 
          
        }
    stringBuffer.append(TEXT_12);
    // The time-based method gets the same display name and id as filterAndHandle, so results from
    // both methods carry the same context information.
    stringBuffer.append(getEscapedJavaStringLiteral(ctx.getDisplayName()));
    stringBuffer.append(TEXT_13);
    stringBuffer.append(ctx.getId());
    stringBuffer.append(TEXT_14);
     // Without triggers, the generated time-based method returns a result that holds no inbound
     // event definition results.
     if (hasOnTimeEventTriggers){ 
    stringBuffer.append(TEXT_15);
     } 
    stringBuffer.append(TEXT_16);
    // Ends the output with a line separator, so any text appended after it starts on a new line.
    stringBuffer.append(TEXT_17);
    
    return stringBuffer.toString();
    
  }
}
