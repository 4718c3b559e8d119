/*
 * Generates, as Java source text, the trigger method of a context bean for one model trigger,
 * followed by that trigger's gating-condition method and its scheduled-evaluation methods.
 * generate() reads the context and the trigger from templateParameters. It asks the model analyzer
 * which stopwatches, counters, maps, outbound events and chained triggers the firing affects, and
 * appends one fixed code block per effect, in that order, to a single buffer. The TEXT_ constants
 * hold the literal fragments, and generate() interleaves them with computed names and converted
 * expressions, so a fragment's meaning depends on what is appended between it and the next one. NL
 * must be known before those constants are built, which is why the static nl is read during
 * instance initialization.
 */
package com.ibm.wbimonitor.xml.server.gen.common.jetsrc;

import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzerException;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.exp.ConvertedExpression;
import com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverter;
import com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverterOptions;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>Template for the triggers method implementation of the generated context bean.</p>
 */
public class BeanTriggersTemplate extends ServerGeneratorTemplate
{

 /**
  * Always throws, so every usable instance has to be built through the constructor that takes a
  * generator context.
  */
 public BeanTriggersTemplate()
  {
      throw new RuntimeException("This constructor is not supported.");
  }

  /**
   * After the superclass call, the field initializers (NL and every TEXT_ constant) run before the
   * rest of this body. The body then samples the JVM heap so that construction is logged with
   * memory figures.
   */
  public BeanTriggersTemplate(IServerGeneratorContext generatorContext)
  {
		super(generatorContext);
		    // Total and free memory are read by two separate calls, so used memory is their
		    // difference at roughly that moment; for example, a total of 512 MB with 200 MB free
		    // gives 312 MB used.
		    totalMemory = java.lang.Runtime.getRuntime().totalMemory();
    		freeMemory = java.lang.Runtime.getRuntime().freeMemory();
    		usedMemory = totalMemory - freeMemory;

		// Logged under the runtime class name with the method label CONSTRUCTOR, so subclasses are
		// reported under their own name.
		log(this.getClass().getName(), "CONSTRUCTOR", " ====> memory total:" + totalMemory + " free:" + freeMemory + " used:" + usedMemory ); //FIXME - change severity and/or disable

  }

/**
 * Static hand-off of a line separator from create() to the NL initializer of the instance being
 * built. It is non-null only while create() is running.
 */
protected static String nl;
  /**
   * Synchronized because nl is shared static state: two callers with different separators could
   * otherwise overwrite each other's value between the assignment and the construction. The
   * finally block resets nl to null even when construction throws, so instances built later
   * through the context constructor fall back to the line.separator system property.
   */
  public static synchronized BeanTriggersTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    try {
      BeanTriggersTemplate result = new BeanTriggersTemplate();
      return result;
    } finally {
      nl = null;
    }
  }

  /**
   * Fields initialize in declaration order, so NL is fixed before any TEXT_ constant below that
   * concatenates it. For example, with nl set to "\r\n", TEXT_2 becomes "\r\n\tpublic XsBoolean ";
   * with nl null it uses the platform property instead.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * Written first into the buffer, ahead of every generated method.
   */
  protected final String TEXT_1 = " ";
  /**
   * TEXT_2 to TEXT_7 open the generated trigger method. They hold the signature, the entry log,
   * the trace annotation that carries the trigger id, an outer try whose finally ends the trace,
   * an early FALSE return when ret asks to stop, and the if that calls the gating method.
   * generate() appends the trigger method name after TEXT_2, TEXT_3 and TEXT_5, the trigger id
   * after TEXT_4, and the gating method name after TEXT_6.
   */
  protected final String TEXT_2 = NL + "	public XsBoolean ";
  /**
   * The generated signature receives the situation list, a terminateList that collects contexts to
   * end, and the processing result ret. Every effect block tests ret's stop flag before doing any
   * work.
   */
  protected final String TEXT_3 = "(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {" + NL + "		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_4 = "(List situationList, List terminateList)\", \"Entry: MCIID=\" + getInstanceID());" + NL + "		if (xctLogger.isLoggable(Level.FINE) && (Xct.isEnabled())){" + NL + "			Annotation a = new Annotation(XctUtils.ROOT).add(" + NL + "					new Annotation(XctUtils.COMPONENT_KEY).add(XctUtils.COMP_MODEL_LOGIC)," + NL + "					new Annotation(XctUtils.METHOD_KEY).add(\"trigger\"));" + NL + "			addModelAnnotations(a);" + NL + "			a.add(new Annotation(XctUtils.TRIGGER_KEY).add(\"";
  protected final String TEXT_5 = "\"));" + NL + "			Xct.begin(a);" + NL + "		}" + NL + "		" + NL + "		try{ // Xct end try" + NL + "		   " + NL + "		XsBoolean returnValue = XsBoolean.FALSE;" + NL + "		if (ret.isStopFurtherExecution()){" + NL + "			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_6 = "(List situationList, List terminateList)\", \"Exit: MCIID=\" + getInstanceID() + \"  We're supposed to stop execution.\");" + NL + "			return XsBoolean.FALSE;" + NL + "		}" + NL + "		if (";
  /**
   * Ends just inside the if whose body holds every effect block. The matching else and closing
   * brace come later from TEXT_120.
   */
  protected final String TEXT_7 = "().toBoolean()) {" + NL + "			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"";
  protected final String TEXT_8 = "(List situationList, List terminateList)\", \"MCIID=\" + getInstanceID() + \"Firing trigger : ";
  protected final String TEXT_9 = "\");";
  /**
   * TEXT_10 to TEXT_17 make one stopwatch reset block. The block checks the stop flag, declares an
   * owner local of the owning context's interface type, gets a child processing result for that
   * owner, calls the reset method, and catches failures into StopwatchExecutionInformation tagged
   * RESET. TEXT_18 to TEXT_25 repeat this shape for STOP, and TEXT_26 to TEXT_33 repeat it for
   * START.
   */
  protected final String TEXT_10 = NL + "			// reset stopwatch" + NL + "			{" + NL + "				if (ret.isStopFurtherExecution()){" + NL + "					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_11 = "(List situationList, List terminateList)\", \"Exit: MCIID=\" + getInstanceID() + \"  We're supposed to stop execution.\");" + NL + "					return XsBoolean.FALSE;" + NL + "				}" + NL + "				" + NL + "				";
  protected final String TEXT_12 = " owner = ";
  /**
   * The child result is requested with the owner's static metadata and then handed to the
   * exception handler. Failures in the block are therefore recorded in that child result rather
   * than directly in ret.
   */
  protected final String TEXT_13 = ";" + NL + "				" + NL + "				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());" + NL + "				" + NL + "				try{" + NL + "					owner.";
  /**
   * The generated catch takes Throwable, including Errors, and passes it to MCExceptionHandler
   * instead of rethrowing. Whether later blocks still run then depends on ret's stop flag, which
   * the next block checks.
   */
  protected final String TEXT_14 = "();" + NL + "	" + NL + "				} catch(Throwable t) {" + NL + "					// we want to catch everything for a pretty error message" + NL + "					StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), ";
  protected final String TEXT_15 = ", \"";
  protected final String TEXT_16 = "\", \"";
  protected final String TEXT_17 = "\", \"RESET\");" + NL + "					MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);" + NL + "				}" + NL + "			}" + NL + "				";
  protected final String TEXT_18 = NL + "			// stop stopwatch" + NL + "			{" + NL + "				if (ret.isStopFurtherExecution()){" + NL + "					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_19 = "(List situationList, List terminateList)\", \"Exit: MCIID=\" + getInstanceID() + \"  We're supposed to stop execution.\");" + NL + "					return XsBoolean.FALSE;" + NL + "				}" + NL + "				" + NL + "				";
  protected final String TEXT_20 = " owner = ";
  protected final String TEXT_21 = ";" + NL + "				" + NL + "				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());" + NL + "				" + NL + "				try{" + NL + "					owner.";
  protected final String TEXT_22 = "();" + NL + "					" + NL + "				} catch(Throwable t) {" + NL + "					// we want to catch everything for a pretty error message" + NL + "					StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), ";
  protected final String TEXT_23 = ", \"";
  protected final String TEXT_24 = "\", \"";
  protected final String TEXT_25 = "\", \"STOP\");" + NL + "					MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);" + NL + "				}" + NL + "			}" + NL + "				";
  protected final String TEXT_26 = NL + "			// start stopwatch" + NL + "			{" + NL + "				if (ret.isStopFurtherExecution()){" + NL + "					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_27 = "(List situationList, List terminateList)\", \"Exit: MCIID=\" + getInstanceID() + \"  We're supposed to stop execution.\");" + NL + "					return XsBoolean.FALSE;" + NL + "				}" + NL + "				" + NL + "				";
  protected final String TEXT_28 = " owner = ";
  protected final String TEXT_29 = ";" + NL + "				" + NL + "				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());" + NL + "				" + NL + "				try{" + NL + "					owner.";
  protected final String TEXT_30 = "();" + NL + "				" + NL + "				} catch(Throwable t) {" + NL + "					// we want to catch everything for a pretty error message" + NL + "					StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), ";
  protected final String TEXT_31 = ", \"";
  protected final String TEXT_32 = "\", \"";
  protected final String TEXT_33 = "\", \"START\");" + NL + "					MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);" + NL + "				}" + NL + "			}" + NL + "			" + NL + "			";
  /**
   * TEXT_34 to TEXT_42 make a set-to-zero counter block. The model element printed after TEXT_34
   * ends up in a Java line comment, so the generated block can be matched to the monitor model.
   * Decrement (TEXT_43 to TEXT_51) and increment (TEXT_52 to TEXT_60) follow the same pattern,
   * using CounterExecutionInformation and handleCounterExecutionThrowable.
   */
  protected final String TEXT_34 = NL + "			// set-to-zero counter ";
  protected final String TEXT_35 = NL + "			{" + NL + "				if (ret.isStopFurtherExecution()){" + NL + "					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_36 = "(List situationList, List terminateList)\", \"Exit: MCIID=\" + getInstanceID() + \"  We're supposed to stop execution.\");" + NL + "					return XsBoolean.FALSE;" + NL + "				}" + NL + "				" + NL + "				";
  protected final String TEXT_37 = " owner = ";
  protected final String TEXT_38 = ";" + NL + "				" + NL + "				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());" + NL + "				" + NL + "				try{" + NL + "					owner.";
  protected final String TEXT_39 = "();" + NL + "	" + NL + "				} catch(Throwable t) {" + NL + "					// we want to catch everything for a pretty error message" + NL + "					CounterExecutionInformation executionInformation = new CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), ";
  protected final String TEXT_40 = ", \"";
  protected final String TEXT_41 = "\", \"";
  protected final String TEXT_42 = "\", \"ZERO\");" + NL + "					MCExceptionHandler.handleCounterExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);" + NL + "				}" + NL + "			}";
  protected final String TEXT_43 = NL + "			// decrement counter ";
  protected final String TEXT_44 = NL + "			{" + NL + "				if (ret.isStopFurtherExecution()){" + NL + "					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_45 = "(List situationList, List terminateList)\", \"Exit: MCIID=\" + getInstanceID() + \"  We're supposed to stop execution.\");" + NL + "					return XsBoolean.FALSE;" + NL + "				}" + NL + "				" + NL + "				";
  protected final String TEXT_46 = " owner = ";
  protected final String TEXT_47 = ";" + NL + "				" + NL + "				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());" + NL + "				" + NL + "				try{" + NL + "					owner.";
  protected final String TEXT_48 = "();" + NL + "	" + NL + "				} catch(Throwable t) {" + NL + "					// we want to catch everything for a pretty error message" + NL + "					CounterExecutionInformation executionInformation = new CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), ";
  protected final String TEXT_49 = ", \"";
  protected final String TEXT_50 = "\", \"";
  protected final String TEXT_51 = "\", \"DECREMENT\");" + NL + "					MCExceptionHandler.handleCounterExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);" + NL + "				}" + NL + "			}";
  protected final String TEXT_52 = NL + "			// increment counter ";
  protected final String TEXT_53 = NL + "			{" + NL + "				if (ret.isStopFurtherExecution()){" + NL + "					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_54 = "(List situationList, List terminateList)\", \"Exit: MCIID=\" + getInstanceID() + \"  We're supposed to stop execution.\");" + NL + "					return XsBoolean.FALSE;" + NL + "				}" + NL + "				" + NL + "				";
  protected final String TEXT_55 = " owner = ";
  protected final String TEXT_56 = ";" + NL + "				" + NL + "				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());" + NL + "				" + NL + "				try{" + NL + "					owner.";
  protected final String TEXT_57 = "();" + NL + "	" + NL + "				} catch(Throwable t) {" + NL + "					// we want to catch everything for a pretty error message" + NL + "					CounterExecutionInformation executionInformation = new CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), ";
  protected final String TEXT_58 = ", \"";
  protected final String TEXT_59 = "\", \"";
  protected final String TEXT_60 = "\", \"INCREMENT\");" + NL + "					MCExceptionHandler.handleCounterExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);" + NL + "				}" + NL + "			}";
  /**
   * TEXT_61 to TEXT_67 call a metric map that lives on this bean directly, with ret as its result.
   * The map's output expression is passed, escaped, as a string argument of
   * MapExecutionInformation so that a failure report can show it.
   */
  protected final String TEXT_61 = NL + "			if (ret.isStopFurtherExecution()){" + NL + "				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_62 = "(List situationList, List terminateList)\", \"Exit: MCIID=\" + getInstanceID() + \"  We're supposed to stop execution.\");" + NL + "				return XsBoolean.FALSE;" + NL + "			}" + NL + "			" + NL + "			try{" + NL + "				";
  protected final String TEXT_63 = "(situationList);" + NL + NL + "			} catch(Throwable t) {" + NL + "				// we want to catch everything for a pretty error message" + NL + "				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), ";
  protected final String TEXT_64 = ", \"";
  protected final String TEXT_65 = "\", \"";
  protected final String TEXT_66 = "\", ";
  protected final String TEXT_67 = ", null);" + NL + "				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);" + NL + "			}" + NL + "			";
  /**
   * TEXT_68 to TEXT_83 call a metric map on another context, reached through an access path and
   * given its own child result. TEXT_72 and TEXT_73, TEXT_74 and TEXT_75, and TEXT_76 to TEXT_78
   * are three alternative call forms, and generate() emits exactly one of them per map.
   */
  protected final String TEXT_68 = NL + "			{" + NL + "				if (ret.isStopFurtherExecution()){" + NL + "					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_69 = "(List situationList, List terminateList)\", \"Exit: MCIID=\" + getInstanceID() + \"  We're supposed to stop execution.\");" + NL + "					return XsBoolean.FALSE;" + NL + "				}" + NL + "				" + NL + "				";
  protected final String TEXT_70 = " mapOwner = ";
  protected final String TEXT_71 = ";" + NL + "				" + NL + "				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());" + NL + "				" + NL + "				try{" + NL + "				";
  protected final String TEXT_72 = NL + "					mapOwner.";
  protected final String TEXT_73 = "(situationList);" + NL + "				";
  protected final String TEXT_74 = NL + "					mapOwner.";
  protected final String TEXT_75 = "(situationList, this);" + NL + "				";
  protected final String TEXT_76 = NL + "					mapOwner.";
  protected final String TEXT_77 = "(situationList, this.";
  protected final String TEXT_78 = ");" + NL + "			";
  protected final String TEXT_79 = NL + "								" + NL + "				} catch(Throwable t) {" + NL + "					// we want to catch everything for a pretty error message" + NL + "					MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), ";
  protected final String TEXT_80 = ", \"";
  protected final String TEXT_81 = "\", \"";
  protected final String TEXT_82 = "\", ";
  protected final String TEXT_83 = ", null);" + NL + "					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);" + NL + "				}" + NL + "			}" + NL + "			" + NL + "			";
  /**
   * Opens a try and the shared events list. It is emitted once, before the first outbound-event
   * block, and TEXT_108 and TEXT_109 later close that try.
   */
  protected final String TEXT_84 = "					" + NL + "			try {" + NL + "				final ArrayList<DefEvent> events = new ArrayList<DefEvent>();";
  protected final String TEXT_85 = NL + "				{" + NL + "					if (ret.isStopFurtherExecution()){" + NL + "						if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_86 = "(List situationList, List terminateList)\", \"Exit: MCIID=\" + getInstanceID() + \"  We're supposed to stop execution.\");" + NL + "						return XsBoolean.FALSE;" + NL + "					}" + NL + "					" + NL + "				";
  /**
   * TEXT_87 to TEXT_89 handle an outbound map on this bean and reuse ret. TEXT_90 to TEXT_97 reach
   * the map's context through a path and use a child result. The local is named mapContext because
   * the filter converter is configured to refer to that name.
   */
  protected final String TEXT_87 = NL + "					MCInstanceProcessingResult mcInstanceProcessingResult = ret;" + NL + "					" + NL + "					try{" + NL + "						final ";
  protected final String TEXT_88 = " mapContext = this;" + NL + "						final DefEvent defOutboundEvent = ";
  protected final String TEXT_89 = "();" + NL + "				";
  protected final String TEXT_90 = NL + "					final ";
  protected final String TEXT_91 = " mapContext = this.";
  protected final String TEXT_92 = ";" + NL + "					" + NL + "					MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapContext.getStaticMCInstanceMetadata());" + NL + "					" + NL + "					try{" + NL + "				";
  protected final String TEXT_93 = NL + "						final DefEvent defOutboundEvent  = mapContext.";
  protected final String TEXT_94 = "(this);" + NL + "				";
  protected final String TEXT_95 = NL + "						final DefEvent defOutboundEvent  = mapContext.";
  protected final String TEXT_96 = "(this.";
  protected final String TEXT_97 = ");" + NL + "				";
  /**
   * TEXT_98 and TEXT_99 evaluate the converted filter against the outbound event's XML and open an
   * if. A null filter result counts as not passing. TEXT_102 and TEXT_103 close that if with an
   * else that only logs.
   */
  protected final String TEXT_98 = NL + "					final XmlDocumentFragment outboundEvent = new com.ibm.wbimonitor.xsp.XmlDocumentFragment(defOutboundEvent.getXml()); " + NL + "					final XsBoolean filterResult = ";
  protected final String TEXT_99 = ";" + NL + "					if (filterResult != null && filterResult.toBoolean()) {";
  protected final String TEXT_100 = NL + "						if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  /**
   * The event is queued in events rather than sent here, so sending waits until every outbound map
   * of this firing has run.
   */
  protected final String TEXT_101 = "\",\"about to construct CBE with outbound event content\\n\" + defOutboundEvent);		" + NL + "						events.add(defOutboundEvent); ";
  protected final String TEXT_102 = NL + "					} else { // filter was not true" + NL + "						if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_103 = "\",\"outbound event filter blocked CBE with outbound event content\\n\" + defOutboundEvent);		" + NL + "					}";
  protected final String TEXT_104 = NL + "								" + NL + "					} catch(Throwable t) {" + NL + "						// we want to catch everything for a pretty error message" + NL + "						OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), ";
  protected final String TEXT_105 = ", \"";
  protected final String TEXT_106 = "\", \"";
  protected final String TEXT_107 = "\");" + NL + "						MCExceptionHandler.handleOutboundEventExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);" + NL + "					}" + NL + "				}" + NL + "				";
  protected final String TEXT_108 = NL + "				if (ret.isStopFurtherExecution()){" + NL + "					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  /**
   * Sends all queued events in one call after a final stop check. Any non-OMRuntimeException is
   * wrapped, so callers of the trigger method only ever see OMRuntimeException escape from this
   * section.
   */
  protected final String TEXT_109 = "(List situationList, List terminateList)\", \"Exit: MCIID=\" + getInstanceID() + \"  We're supposed to stop execution.\");" + NL + "					return XsBoolean.FALSE;" + NL + "				}" + NL + "				" + NL + "				sendPendingEvents(events);" + NL + "			} catch (Exception e){" + NL + "				if(e instanceof OMRuntimeException) {" + NL + "					throw (OMRuntimeException)e;" + NL + "				} else{	" + NL + "					throw new OMRuntimeException(e);" + NL + "				}" + NL + "			}";
  /**
   * TEXT_110 to TEXT_112 register a chained trigger of this bean by its constant, with ret.
   * TEXT_113 to TEXT_118 do the same for a trigger of another context, passing that context and a
   * child processing result instead.
   */
  protected final String TEXT_110 = NL + "			addTriggeredElement(situationList, this, ";
  protected final String TEXT_111 = ".";
  protected final String TEXT_112 = ", ret);";
  protected final String TEXT_113 = NL + "			{" + NL + "				";
  protected final String TEXT_114 = " triggerOwner = ";
  protected final String TEXT_115 = ";" + NL + "				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(triggerOwner.getStaticMCInstanceMetadata());" + NL + "				addTriggeredElement(situationList, ";
  protected final String TEXT_116 = ", ";
  protected final String TEXT_117 = ".";
  protected final String TEXT_118 = ", mcInstanceProcessingResult);" + NL + "			}" + NL + "				";
  /**
   * Adds this context and ret to terminateList instead of terminating at once, so termination is
   * left to whoever processes that list after the trigger method returns.
   */
  protected final String TEXT_119 = "			" + NL + "			// This is a terminating trigger, terminate our context" + NL + "			//terminate();" + NL + "			terminateList.add(new SituationReference(this, ret));";
  /**
   * TEXT_120 closes the gating if with TRUE or FALSE. TEXT_121 logs the exit, returns, ends the
   * trace in finally, closes the trigger method and begins the private gating method, whose name
   * generate() appends next.
   */
  protected final String TEXT_120 = NL + "			returnValue = XsBoolean.TRUE;" + NL + "		} else {" + NL + "			returnValue = XsBoolean.FALSE;" + NL + "		}" + NL + "		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_121 = "(List situationList, List terminateList)\", \"Exit: MCIID=\" + getInstanceID() + \" retVal=\" + returnValue);" + NL + "		return returnValue;" + NL + "" + NL + "		} finally{ // Xct end try" + NL + "			// if the XCT end is not called, the call the chain will be pooched" + NL + "			if (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "				Xct.end(new Annotation(XctUtils.ROOT));" + NL + "			}" + NL + "		" + NL + "		}" + NL + "	}" + NL + NL + "	private XsBoolean ";
  /**
   * TEXT_122 to TEXT_135 build the gating method: trace setup, then a try, then either the
   * repeatable body (TEXT_125 to TEXT_127) or the non-repeatable body (TEXT_128 to TEXT_134), and
   * finally a shared tail that wraps failures and ends the trace.
   */
  protected final String TEXT_122 = "()  throws OMRuntimeException{" + NL + "		if (xctLogger.isLoggable(Level.FINE) && (Xct.isEnabled())){" + NL + "			Annotation a = new Annotation(XctUtils.ROOT).add(" + NL + "					new Annotation(XctUtils.COMPONENT_KEY).add(XctUtils.COMP_MODEL_LOGIC)," + NL + "					new Annotation(XctUtils.METHOD_KEY).add(\"gatingCondition\"));" + NL + "			addModelAnnotations(a);" + NL + "			a.add(new Annotation(XctUtils.TRIGGER_KEY).add(\"";
  protected final String TEXT_123 = "\"));" + NL + "			Xct.begin(a);" + NL + "		}" + NL + "		";
  protected final String TEXT_124 = NL + "		try{" + NL + "		";
  /**
   * The gating expression is pasted twice, once into the trace annotation and once into the
   * return. When tracing is enabled, the generated code therefore evaluates it twice.
   */
  protected final String TEXT_125 = NL + "		" + NL + "			// This is a repeating trigger, just return the evaluated gating condition" + NL + "			if (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "				Xct.current().annotate(\"fireTrigger\", \"\" + ";
  protected final String TEXT_126 = ");" + NL + "			}" + NL + "			return ";
  protected final String TEXT_127 = ";" + NL + "		" + NL + "		";
  /**
   * The non-repeatable body compares the stored last evaluation with the current one. With stored
   * FALSE and current TRUE, it stores TRUE and returns TRUE. A second TRUE returns FALSE. A later
   * FALSE is stored and returns FALSE, so the next TRUE fires again. A null current value returns
   * FALSE and leaves the stored value unchanged.
   */
  protected final String TEXT_128 = NL + "		" + NL + "			// This is a non-repeating trigger.  Only fire if we are changing from false to true." + NL + "			XsBoolean previousEvaluation = ";
  protected final String TEXT_129 = "();" + NL + "			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"";
  protected final String TEXT_130 = "()\", \"previousEvaluation is \" + previousEvaluation);" + NL + "	" + NL + "			XsBoolean currentEvaluation = ";
  protected final String TEXT_131 = ";" + NL + "			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"";
  protected final String TEXT_132 = "()\", \"currentEvaluation is \" + currentEvaluation);" + NL + "	" + NL + "			if (currentEvaluation != null && previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) {" + NL + "				if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"";
  protected final String TEXT_133 = "()\", \"setting previousEvaluation to \" + currentEvaluation);" + NL + "		" + NL + "				";
  protected final String TEXT_134 = "(currentEvaluation);" + NL + "				if (currentEvaluation.toBoolean()) {" + NL + "					if (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "						Xct.current().annotate(\"fireTrigger\", \"true\");" + NL + "					}" + NL + "					return XsBoolean.TRUE;" + NL + "				}" + NL + "			}" + NL + "			if (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "				Xct.current().annotate(\"fireTrigger\", \"false\");" + NL + "			}" + NL + "			return XsBoolean.FALSE;" + NL + "		" + NL + "		";
  protected final String TEXT_135 = NL + "		} catch(Exception e) {" + NL + "			if(e instanceof OMRuntimeException) {" + NL + "				throw (OMRuntimeException)e;" + NL + "			} else{	" + NL + "				throw new OMRuntimeException(e);" + NL + "			}" + NL + "		} finally{ // Xct end try" + NL + "			// if the XCT end is not called, the call the chain will be pooched" + NL + "			if (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "				Xct.end(new Annotation(XctUtils.ROOT));" + NL + "			}" + NL + "		" + NL + "		}" + NL + "		" + NL + "	}" + NL + "	" + NL + NL;
  /**
   * TEXT_136 to TEXT_145 emit one public method per evaluate-at-date-time expression. The method
   * takes the event, computes an XsDateTime from the converted expression, traces it and stores it
   * through a setter, wrapping failures as the gating method does.
   */
  protected final String TEXT_136 = NL + "		public void ";
  protected final String TEXT_137 = "(final AnnotatedEvent event) throws OMRuntimeException {" + NL + "			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_138 = "(List situationList)\", \"Entry: MCIID=\" + getInstanceID());" + NL + "			if (xctLogger.isLoggable(Level.FINE) && (Xct.isEnabled())){" + NL + "				Annotation a = new Annotation(XctUtils.ROOT).add(" + NL + "						new Annotation(XctUtils.COMPONENT_KEY).add(XctUtils.COMP_MODEL_LOGIC)," + NL + "						new Annotation(XctUtils.METHOD_KEY).add(\"metricMap\"));" + NL + "				addModelAnnotations(a);" + NL + "				a.add(new Annotation(XctUtils.METRIC_MAP_KEY).add(\"";
  protected final String TEXT_139 = "\"));" + NL + "				Xct.begin(a);" + NL + "			}" + NL + "			try {";
  protected final String TEXT_140 = NL + "	  			";
  protected final String TEXT_141 = " exprOutput = ";
  protected final String TEXT_142 = ";			" + NL + "				if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"";
  protected final String TEXT_143 = "()\", \"MCIID=\" + getInstanceID() + \" NewValue=\" + exprOutput);" + NL + "				if (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "					Xct.current().annotate(\"newValue\", \"\" + exprOutput);" + NL + "				}" + NL + "				this.";
  protected final String TEXT_144 = "(exprOutput);" + NL + "				" + NL + "			} catch(Exception e) {" + NL + "				if (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "					Xct.current().annotate(XctUtils.FAILURE_KEY, \"\" + e);" + NL + "				}" + NL + "	" + NL + "				if(e instanceof OMRuntimeException) {" + NL + "					throw (OMRuntimeException)e;" + NL + "				} else{	" + NL + "					throw new OMRuntimeException(e);" + NL + "				}" + NL + "			} finally{" + NL + "				// if the XCT end is not called, the call the chain will be pooched" + NL + "				if (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "					Xct.end(new Annotation(XctUtils.ROOT));" + NL + "				}" + NL + "			}" + NL + "			" + NL + "			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_145 = "()\", \"Exit: MCIID=\" + getInstanceID());" + NL + "		}";
  protected final String TEXT_146 = NL + NL;
  /**
   * TEXT_147 to TEXT_156 emit one method per evaluate-at-time-each-day expression. The generated
   * code joins today's date with the computed XsTime, uses a zero offset when the result has no
   * timezone, and then adds one day at a time while the result is before now. For example, 08:00
   * computed at 09:30 becomes tomorrow's 08:00, while 10:00 stays today.
   */
  protected final String TEXT_147 = NL + "		public void ";
  protected final String TEXT_148 = "() throws OMRuntimeException {" + NL + "			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_149 = "(List situationList)\", \"Entry: MCIID=\" + getInstanceID());" + NL + "			if (xctLogger.isLoggable(Level.FINE) && (Xct.isEnabled())){" + NL + "				Annotation a = new Annotation(XctUtils.ROOT).add(" + NL + "						new Annotation(XctUtils.COMPONENT_KEY).add(XctUtils.COMP_MODEL_LOGIC)," + NL + "						new Annotation(XctUtils.METHOD_KEY).add(\"metricMap\"));" + NL + "				addModelAnnotations(a);" + NL + "				a.add(new Annotation(XctUtils.METRIC_MAP_KEY).add(\"";
  protected final String TEXT_150 = "\"));" + NL + "				Xct.begin(a);" + NL + "			}" + NL + "			try {";
  protected final String TEXT_151 = NL + "	  			";
  protected final String TEXT_152 = " exprOutput = ";
  protected final String TEXT_153 = ";			" + NL + "				if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"";
  protected final String TEXT_154 = "()\", \"MCIID=\" + getInstanceID() + \" NewValue=\" + exprOutput);" + NL + "				if (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "					Xct.current().annotate(\"newValue\", \"\" + exprOutput);" + NL + "				}" + NL + "				" + NL + "				XsDateTime currentDateTime = new XsDateTime();" + NL + "				XsDateTime newVal = new XsDateTime(new XsDate(XPathFunctionsAndOperators.fnCurrentDate().getStartingInstantPointOnTimeline(), XsBoolean.FALSE).getCanonicalRepresentation().substring(0, 10) + \"T\" + exprOutput.getLexicalRepresentation());" + NL + "				if (!newVal.isTimezoned().toBoolean()){" + NL + "					newVal = new XsDateTime(newVal.getPointOnTimeline(), XsDuration.ZERO);" + NL + "				}" + NL + "				// usually fast, easy, reliable" + NL + "				while (newVal.lessThan(currentDateTime).toBoolean()){" + NL + "					newVal = newVal.add(new XsDuration(\"P1D\"));" + NL + "				}" + NL + "				" + NL + "				this.";
  protected final String TEXT_155 = "(newVal);" + NL + "				" + NL + "			} catch(Exception e) {" + NL + "				if (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "					Xct.current().annotate(XctUtils.FAILURE_KEY, \"\" + e);" + NL + "				}" + NL + "	" + NL + "				if(e instanceof OMRuntimeException) {" + NL + "					throw (OMRuntimeException)e;" + NL + "				} else{	" + NL + "					throw new OMRuntimeException(e);" + NL + "				}" + NL + "			} finally{" + NL + "				// if the XCT end is not called, the call the chain will be pooched" + NL + "				if (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "					Xct.end(new Annotation(XctUtils.ROOT));" + NL + "				}" + NL + "			}" + NL + "			" + NL + "			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_156 = "()\", \"Exit: MCIID=\" + getInstanceID());" + NL + "		}";
  protected final String TEXT_157 = NL + NL + "	" + NL + "	";
  protected final String TEXT_158 = NL;
  
	/**
	 * Heap readings taken in the constructor; they are read only by its log line.
	 */
	long totalMemory = 0L;
    long freeMemory = 0L;
    long usedMemory = 0L;
  /**
   * Builds the whole source text in one pass. The order of appends is the order of the generated
   * statements, and so the order in which effects run. ServerGeneratorException is thrown when the
   * analyzer cannot order the maps or find a map's triggering context.
   */
  public String generate()  throws ServerGeneratorException
  {
    // A single buffer accumulates every fragment and is returned as one string at the end.
    final StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
 
		// Start time for the elapsed time logged on exit.
		long start = System.currentTimeMillis();
		log("BeanTriggersJet","generate", "Entry");
		
		// The analyzer answers every effect query below: stopwatches, counters, maps to run and
		// chained triggers.
		MmAnalyzer mmAnalyzer = getGeneratorContext().getMmAnalyzer();
		// The caller must put CTX and TRIGGER into templateParameters before calling generate(). A
		// value of the wrong type fails the cast with ClassCastException.
		ContextType ctx = (ContextType)templateParameters.get("CTX");
		// Used to qualify trigger constants declared on this bean when registering chained
		// triggers.
		String ctxBeanClassname = this.getJavaNameSpace().getContextBeanClassname(ctx);
		
		TriggerType firingTriggerDef = (TriggerType)templateParameters.get("TRIGGER");
		// Both names are computed once. triggerMethodName also labels every generated log call,
		// and gatingConditionName is both the method called in the opening if and the private
		// method declared after the trigger method.
		String gatingConditionName = getJavaNameSpace().getTriggerGatingName(firingTriggerDef);
		String triggerMethodName = getJavaNameSpace().getTriggerMethodName(firingTriggerDef);
		
		///////////////////////////////////////////////////////////////////////
		// Begin trigger
		///////////////////////////////////////////////////////////////////////

    stringBuffer.append(TEXT_2);
    stringBuffer.append(triggerMethodName );
    stringBuffer.append(TEXT_3);
    stringBuffer.append(triggerMethodName );
    stringBuffer.append(TEXT_4);
    // The trigger id is placed unescaped inside a generated string literal, while display names
    // below go through getEscapedJavaStringLiteral first.
    stringBuffer.append(firingTriggerDef.getId() );
    stringBuffer.append(TEXT_5);
    stringBuffer.append(triggerMethodName );
    stringBuffer.append(TEXT_6);
    stringBuffer.append(gatingConditionName );
    stringBuffer.append(TEXT_7);
    stringBuffer.append(triggerMethodName );
    // The firing message is written inline here rather than from a constant; the printed trigger
    // becomes part of a generated string literal.
    stringBuffer.append("(List situationList, List terminateList)\", \"MCIID=\" + getInstanceID() + \"Firing trigger : ");
    stringBuffer.append(MmAnalyzer.printModelElement(firingTriggerDef));
    stringBuffer.append("\");");
    
		////////////////////////////////////////////////////////////////////////////////
		// Stopwatches first.
		////////////////////////////////////////////////////////////////////////////////
		Map<StopwatchType, List<List<ReferenceType>>> stopwatchEffects = mmAnalyzer.getStopwatchEffects(firingTriggerDef);
		// Each value holds three reference lists at fixed positions: 0 started, 1 stopped, 2
		// reset. Blocks are emitted reset first, then stop, then start, so a trigger that both
		// resets and starts a stopwatch resets it before starting it. Stopwatches are visited in
		// the map's iteration order.
		for (Map.Entry<StopwatchType, List<List<ReferenceType>>> stopwatchEffect : stopwatchEffects.entrySet()){
			StopwatchType stopwatchDef = stopwatchEffect.getKey();
			
			// When the stopwatch's owning context is ctx itself, the generated code calls through
			// this; otherwise an ancestor access path expression reaches the owning context from
			// ctx.
			MonitoringContextType stopwatchMCOwner = ModelUtil.getOwningMC(stopwatchDef);
			String owningMCInterfaceName = getJavaNameSpace().getContextInterfaceClassname(stopwatchMCOwner);
			String owningMCInstanceStr = "this";
			if (!stopwatchMCOwner.equals(ctx)){
				owningMCInstanceStr = ModelUtil.getAncestorAccessPath(stopwatchDef, ctx, getJavaNameSpace());
			}
			// The get(0), get(1) and get(2) calls assume the analyzer returns exactly three lists
			// per stopwatch, in the positional order given above.
			List<ReferenceType> startedWhenRefs = stopwatchEffect.getValue().get(0);
			List<ReferenceType> stoppedWhenRefs = stopwatchEffect.getValue().get(1);
			List<ReferenceType> resetWhenRefs = stopwatchEffect.getValue().get(2);
			
			/*
				Stopwatch stopwatchDef (resets)
					this.<pathToStopwatchOwnerMC?>.<stopwatchResets>();
					OR
					<pathToStopwatchOwnerMC?>.<stopwatchResets>();
				Stopwatch stopwatchDef (stopped)
					this.<pathToStopwatchOwnerMC?>.<stopwatchStops>();
					OR
					<pathToStopwatchOwnerMC?>.<stopwatchStops>();
				Stopwatch stopwatchDef (started)
					this.<pathToStopwatchOwnerMC?>.<stopwatchStarts>();
					OR
					<pathToStopwatchOwnerMC?>.<stopwatchStarts>();
			*/
			
			for (ReferenceType resetWhenRef : resetWhenRefs){
				
    // One block per reference in the list, so two reset references produce two consecutive reset
    // blocks for the same stopwatch.
    stringBuffer.append(TEXT_10);
    stringBuffer.append(triggerMethodName );
    stringBuffer.append(TEXT_11);
    stringBuffer.append(owningMCInterfaceName );
    stringBuffer.append(TEXT_12);
    stringBuffer.append(owningMCInstanceStr );
    stringBuffer.append(TEXT_13);
    // The reset method name is appended twice: once as the method called on owner, and once as the
    // method recorded in the error information.
    stringBuffer.append(getJavaNameSpace().getStopwatchResetName(stopwatchDef) );
    stringBuffer.append(TEXT_14);
    // The display name is escaped because it lands inside a quoted string in the generated catch.
    stringBuffer.append(getEscapedJavaStringLiteral(stopwatchDef.getDisplayName()) );
    stringBuffer.append(TEXT_15);
    stringBuffer.append(stopwatchDef.getId() );
    stringBuffer.append(TEXT_16);
    stringBuffer.append(getJavaNameSpace().getStopwatchResetName(stopwatchDef) );
    stringBuffer.append(TEXT_17);
    
			}
			
			// Stop blocks follow all reset blocks of the same stopwatch and use the TEXT_18 to
			// TEXT_25 set.
			for (ReferenceType stoppedWhenRef : stoppedWhenRefs){
				
    stringBuffer.append(TEXT_18);
    stringBuffer.append(triggerMethodName );
    stringBuffer.append(TEXT_19);
    stringBuffer.append(owningMCInterfaceName );
    stringBuffer.append(TEXT_20);
    stringBuffer.append(owningMCInstanceStr );
    stringBuffer.append(TEXT_21);
    stringBuffer.append(getJavaNameSpace().getStopwatchStopName(stopwatchDef) );
    stringBuffer.append(TEXT_22);
    stringBuffer.append(getEscapedJavaStringLiteral(stopwatchDef.getDisplayName()) );
    stringBuffer.append(TEXT_23);
    stringBuffer.append(stopwatchDef.getId() );
    stringBuffer.append(TEXT_24);
    stringBuffer.append(getJavaNameSpace().getStopwatchStopName(stopwatchDef) );
    stringBuffer.append(TEXT_25);
    
			}
			
			// Start blocks come last for each stopwatch, after its resets and stops.
			for (ReferenceType startedWhenRef : startedWhenRefs){
				
    stringBuffer.append(TEXT_26);
    stringBuffer.append(triggerMethodName );
    stringBuffer.append(TEXT_27);
    stringBuffer.append(owningMCInterfaceName );
    stringBuffer.append(TEXT_28);
    stringBuffer.append(owningMCInstanceStr );
    stringBuffer.append(TEXT_29);
    stringBuffer.append(getJavaNameSpace().getStopwatchStartName(stopwatchDef) );
    stringBuffer.append(TEXT_30);
    stringBuffer.append(getEscapedJavaStringLiteral(stopwatchDef.getDisplayName()) );
    stringBuffer.append(TEXT_31);
    stringBuffer.append(stopwatchDef.getId() );
    stringBuffer.append(TEXT_32);
    stringBuffer.append(getJavaNameSpace().getStopwatchStartName(stopwatchDef) );
    stringBuffer.append(TEXT_33);
    
			}			
		}
		////////////////////////////////////////////////////////////////////////////////
		// Counters second
		////////////////////////////////////////////////////////////////////////////////
		Map<CounterType, List<List<ReferenceType>>> counterEffects = mmAnalyzer.getCounterEffects(firingTriggerDef);
		// Counter positions differ from stopwatch positions: 0 incremented, 1 decremented, 2 set
		// to zero. Blocks are still emitted zero first, then decrement, then increment.
		for (Map.Entry<CounterType, List<List<ReferenceType>>> counterEffect : counterEffects.entrySet()){
			CounterType counterDef = counterEffect.getKey();
			
			// Counters find their owner with getNearestEnclosingMcDef, while stopwatches use
			// ModelUtil.getOwningMC. In both cases the owner resolves to this when it equals ctx.
			MonitoringContextType counterMCOwner = MmAnalyzer.getNearestEnclosingMcDef(counterDef);
			String owningMCInterfaceName = getJavaNameSpace().getContextInterfaceClassname(counterMCOwner);
			String owningMCInstanceStr = "this";
			if (!counterMCOwner.equals(ctx)){
				owningMCInstanceStr = ModelUtil.getAncestorAccessPath(counterDef, ctx, getJavaNameSpace());
			}
			List<ReferenceType> incrementedWhenRefs = counterEffect.getValue().get(0);
			List<ReferenceType> decrementedWhenRefs = counterEffect.getValue().get(1);
			List<ReferenceType> setToZeroWhenRefs = counterEffect.getValue().get(2);
			
			/*
				Counter counterDef (resets)
					this.<pathToCounterOwnerMC?>.<counterZeros>();
					OR
					<pathToCounterOwnerMC?>.<counterZeros>();
				Counter counterDef (decrement)
					this.<pathToCounterOwnerMC?>.<counterDecrements>();
					OR
					<pathToCounterOwnerMC?>.<counterDecrements>();
				Counter counterDef (increment)
					this.<pathToCounterOwnerMC?>.<counterIncrements>();
					OR
					<pathToCounterOwnerMC?>.<counterIncrements>();

				The counter definition is put in a comment so it's findable on the monitor model.
			*/			
			for (ReferenceType setToZeroWhenRef : setToZeroWhenRefs){
				
    // The printed counter goes into a generated line comment ahead of the block.
    stringBuffer.append(TEXT_34);
    stringBuffer.append(MmAnalyzer.printModelElement(counterDef) );
    stringBuffer.append(TEXT_35);
    stringBuffer.append(triggerMethodName );
    stringBuffer.append(TEXT_36);
    stringBuffer.append(owningMCInterfaceName );
    stringBuffer.append(TEXT_37);
    stringBuffer.append(owningMCInstanceStr );
    stringBuffer.append(TEXT_38);
    stringBuffer.append(getJavaNameSpace().getCounterResetName(counterDef) );
    stringBuffer.append(TEXT_39);
    stringBuffer.append(getEscapedJavaStringLiteral(counterDef.getDisplayName()) );
    stringBuffer.append(TEXT_40);
    stringBuffer.append(counterDef.getId() );
    stringBuffer.append(TEXT_41);
    stringBuffer.append(getJavaNameSpace().getCounterResetName(counterDef) );
    stringBuffer.append(TEXT_42);
    
			}
			
			// Decrement blocks follow all set-to-zero blocks of the same counter.
			for (ReferenceType decrementedWhenRef : decrementedWhenRefs){
				
    stringBuffer.append(TEXT_43);
    stringBuffer.append(MmAnalyzer.printModelElement(counterDef) );
    stringBuffer.append(TEXT_44);
    stringBuffer.append(triggerMethodName );
    stringBuffer.append(TEXT_45);
    stringBuffer.append(owningMCInterfaceName );
    stringBuffer.append(TEXT_46);
    stringBuffer.append(owningMCInstanceStr );
    stringBuffer.append(TEXT_47);
    stringBuffer.append(getJavaNameSpace().getCounterDecrementName(counterDef) );
    stringBuffer.append(TEXT_48);
    stringBuffer.append(getEscapedJavaStringLiteral(counterDef.getDisplayName()) );
    stringBuffer.append(TEXT_49);
    stringBuffer.append(counterDef.getId() );
    stringBuffer.append(TEXT_50);
    stringBuffer.append(getJavaNameSpace().getCounterDecrementName(counterDef) );
    stringBuffer.append(TEXT_51);
    
			}
			
			// Increment blocks come last for each counter.
			for (ReferenceType incrementedWhenRef : incrementedWhenRefs){
				
    stringBuffer.append(TEXT_52);
    stringBuffer.append(MmAnalyzer.printModelElement(counterDef) );
    stringBuffer.append(TEXT_53);
    stringBuffer.append(triggerMethodName );
    stringBuffer.append(TEXT_54);
    stringBuffer.append(owningMCInterfaceName );
    stringBuffer.append(TEXT_55);
    stringBuffer.append(owningMCInstanceStr );
    stringBuffer.append(TEXT_56);
    stringBuffer.append(getJavaNameSpace().getCounterIncrementName(counterDef) );
    stringBuffer.append(TEXT_57);
    stringBuffer.append(getEscapedJavaStringLiteral(counterDef.getDisplayName()) );
    stringBuffer.append(TEXT_58);
    stringBuffer.append(counterDef.getId() );
    stringBuffer.append(TEXT_59);
    stringBuffer.append(getJavaNameSpace().getCounterIncrementName(counterDef) );
    stringBuffer.append(TEXT_60);
    
			}
		}
		
		// first stays true until the first outbound-event map is seen. It decides whether the try
		// opening from TEXT_84 and the closing from TEXT_108 are emitted, so the two are always
		// emitted together or not at all.
		boolean first = true;
		
		
		// The empty list is replaced by the analyzer's result. An analyzer failure becomes a
		// ServerGeneratorException that names the trigger and keeps the cause.
		List<MapType> mapsToRunInExecutionOrder = new ArrayList<MapType>();
		try{
			// The maps affected by the trigger are ordered by the analyzer, and blocks are emitted
			// in that order, which becomes their runtime order.
			mapsToRunInExecutionOrder = mmAnalyzer.getInExecutionOrder(mmAnalyzer.getMapsToRun(firingTriggerDef));
		} catch (MmAnalyzerException mmae){
			throw new ServerGeneratorException("Caught MmAnalyzerException while finding down-stream maps from " 
				+ MmAnalyzer.printModelElement(firingTriggerDef), mmae);
		}
		
		// Metric maps and outbound-event maps are mixed in this loop, so outbound blocks can sit
		// between metric map blocks inside the shared try.
		for (MapType map : mapsToRunInExecutionOrder ){
			String mapMethodName = this.getJavaNameSpace().getMapMethodName(map);
			
			MonitoringContextType owningMC = MmAnalyzer.getNearestEnclosingMcDef(map);
			String owningMCInterfaceName = getJavaNameSpace().getContextInterfaceClassname(owningMC);
			
			MonitoringContextType contextWhichTriggersMap;
			// If the triggering context cannot be determined, the failure is rethrown as a
			// ServerGeneratorException naming the map.
			try {
				contextWhichTriggersMap = getGeneratorContext().getMmAnalyzer().
					getTriggeringMcDefinition(map);
			}
			catch (MmAnalyzerException e){
				throw new ServerGeneratorException("Caught exception while trying to determine the trigger-defining monitoring "
                    + "context definition for map "
                    + MmAnalyzer.printModelElement(map));
			}
			
			// if the trigger that invoked this map and the map are in the same context, then the direct
			// method call.  Otherwise we have to find the triggering context in 'this'.
			String mapContextGetter = ModelUtil.getAncestorAccessPath(map, ctx, this.getJavaNameSpace());
			
			// Only maps whose container is a metric or an outbound event produce code; a map under
			// any other container emits nothing.
			if (map.eContainer() instanceof MetricType){
				// No path: the map method is called on this bean, and ret records failures.
				if (mapContextGetter == null || mapContextGetter.length() == 0){
					
    stringBuffer.append(TEXT_61);
    stringBuffer.append(triggerMethodName );
    stringBuffer.append(TEXT_62);
    stringBuffer.append(mapMethodName );
    stringBuffer.append(TEXT_63);
    stringBuffer.append(getEscapedJavaStringLiteral(((MetricType)map.eContainer()).getDisplayName()) );
    stringBuffer.append(TEXT_64);
    stringBuffer.append(((MetricType)map.eContainer()).getId() );
    stringBuffer.append(TEXT_65);
    stringBuffer.append(mapMethodName );
    stringBuffer.append(TEXT_66);
    stringBuffer.append(getEscapedJavaStringLiteral(map.getOutputValue().getSingleValue().getExpression()) );
    stringBuffer.append(TEXT_67);
    
				} else{
					
    // With a path, mapOwner is reached through it, and failures go to a child result built from
    // mapOwner's metadata.
    stringBuffer.append(TEXT_68);
    stringBuffer.append(triggerMethodName );
    stringBuffer.append(TEXT_69);
    stringBuffer.append(owningMCInterfaceName );
    stringBuffer.append(TEXT_70);
    stringBuffer.append(mapContextGetter );
    stringBuffer.append(TEXT_71);
    			// This is an identity comparison. When the triggering context is the map's own
    			// enclosing context, only the situation list is passed; otherwise the triggering
    			// context is passed as well.
    			if (contextWhichTriggersMap == MmAnalyzer.getNearestEnclosingMcDef(map)){

    stringBuffer.append(TEXT_72);
    stringBuffer.append(mapMethodName );
    stringBuffer.append(TEXT_73);
    
					} else {
						// An empty or null path means ctx is the triggering context, so the
						// generated call passes this; otherwise it passes this followed by the
						// path.
						String triggeringContextGetter = ModelUtil.getAncestorAccessPath(contextWhichTriggersMap, ctx, this.getJavaNameSpace());
						if (triggeringContextGetter == null || triggeringContextGetter.length() == 0){

    stringBuffer.append(TEXT_74);
    stringBuffer.append(mapMethodName );
    stringBuffer.append(TEXT_75);
    
						} else {

    stringBuffer.append(TEXT_76);
    stringBuffer.append(mapMethodName );
    stringBuffer.append(TEXT_77);
    stringBuffer.append(triggeringContextGetter );
    stringBuffer.append(TEXT_78);
    					}
					}

    // The catch for the remote metric map uses the child result, whereas TEXT_67 uses ret
    // directly.
    stringBuffer.append(TEXT_79);
    stringBuffer.append(getEscapedJavaStringLiteral(((MetricType)map.eContainer()).getDisplayName()) );
    stringBuffer.append(TEXT_80);
    stringBuffer.append(((MetricType)map.eContainer()).getId() );
    stringBuffer.append(TEXT_81);
    stringBuffer.append(mapMethodName );
    stringBuffer.append(TEXT_82);
    stringBuffer.append(getEscapedJavaStringLiteral(map.getOutputValue().getSingleValue().getExpression()) );
    stringBuffer.append(TEXT_83);
    
				}
			} else if (map.eContainer() instanceof OutboundEventType){
				// The first outbound map opens the shared try and the events list before its own
				// block.
				if (first){
					
    stringBuffer.append(TEXT_84);
    
					first = false;
				}
				
    // Every outbound block starts with its own stop check inside the shared try.
    stringBuffer.append(TEXT_85);
    stringBuffer.append(triggerMethodName );
    stringBuffer.append(TEXT_86);
    
				// The interface type of the map's owning context becomes the declared type of
				// mapContext.
				String mapContextInstanceTypeInterfaceClassname = getJavaNameSpace().getContextInterfaceClassname(ModelUtil.getOwningContext(map));
				// An empty path means the map is on this bean: mapContext is this, ret is reused,
				// and the map method is called with no arguments to produce the event.
				if(mapContextGetter.equals("")){
					
    stringBuffer.append(TEXT_87);
    stringBuffer.append(mapContextInstanceTypeInterfaceClassname );
    stringBuffer.append(TEXT_88);
    stringBuffer.append(mapMethodName );
    stringBuffer.append(TEXT_89);
    
				} else {
					
    stringBuffer.append(TEXT_90);
    stringBuffer.append(mapContextInstanceTypeInterfaceClassname );
    stringBuffer.append(TEXT_91);
    stringBuffer.append(mapContextGetter );
    stringBuffer.append(TEXT_92);
    
					// Triggering-context path. When it is empty, this is passed to the map method;
					// otherwise this followed by the path is passed.
					String triggeringContextGetter = ModelUtil.getAncestorAccessPath(contextWhichTriggersMap, ctx, this.getJavaNameSpace());
					if (triggeringContextGetter.equals("")){
						
    stringBuffer.append(TEXT_93);
    stringBuffer.append(mapMethodName );
    stringBuffer.append(TEXT_94);
    
					} else {
						
    stringBuffer.append(TEXT_95);
    stringBuffer.append(mapMethodName );
    stringBuffer.append(TEXT_96);
    stringBuffer.append(triggeringContextGetter );
    stringBuffer.append(TEXT_97);
    				}
				}
				
				
				// The outbound event's filter. When it is null, no filter code is generated and
				// every produced event is queued.
				ExpressionSpecificationType filter = ((OutboundEventType)map.eContainer()).getFilter();
				ConvertedExpression javaFilterExpression = null;
				if (filter != null){
					JavaExpressionConverterOptions exprConverterOptions = 
						new JavaExpressionConverterOptions(
								getGeneratorContext().getMmAnalyzer(), 
								getGeneratorContext().getStaticContext());
					// These names must match locals in the generated code: outboundEvent from
					// TEXT_98, mapContext from TEXT_88 or TEXT_91, and this for the triggering
					// context ctx.
					exprConverterOptions.setCurrentEventVariableName("outboundEvent");
					exprConverterOptions.setJavaNameSpace(getJavaNameSpace());
					exprConverterOptions.setCurrentContextInstanceVariableName("mapContext");		// see above
					exprConverterOptions.setConstantExpressions(getGeneratorContext().getConstantExpressions());
					exprConverterOptions.setTriggeringContextDefinition(ctx);						// the context which is triggering this filter trigger.
					exprConverterOptions.setTriggeringContextInstanceVariableName("this");			// see above
					javaFilterExpression = new JavaExpressionConverter().convert(filter, exprConverterOptions);
					
    // The converted filter is assigned to filterResult, and the if opened here stays open until
    // TEXT_103.
    stringBuffer.append(TEXT_98);
    stringBuffer.append(javaFilterExpression.getExpression() );
    stringBuffer.append(TEXT_99);
    				}
    
    // The add statement is emitted in both cases. With a filter it lands inside the if from
    // TEXT_99; without one it runs unconditionally.
    stringBuffer.append(TEXT_100);
    stringBuffer.append(triggerMethodName );
    stringBuffer.append(TEXT_101);
    
				// The else from TEXT_102 also closes the filter if, so it must be emitted exactly
				// when TEXT_98 and TEXT_99 were.
				if (filter != null){
					
    stringBuffer.append(TEXT_102);
    stringBuffer.append(triggerMethodName );
    stringBuffer.append(TEXT_103);
    
				}
    
    // The catch closes the outbound block and reports the outbound event's display name, id and
    // map method name.
    stringBuffer.append(TEXT_104);
    stringBuffer.append(getEscapedJavaStringLiteral(((OutboundEventType)map.eContainer()).getDisplayName()) );
    stringBuffer.append(TEXT_105);
    stringBuffer.append(((OutboundEventType)map.eContainer()).getId() );
    stringBuffer.append(TEXT_106);
    stringBuffer.append(mapMethodName );
    stringBuffer.append(TEXT_107);
    
			}
		}
		
		// Closes the shared try after all map blocks, so pending events are sent once per firing
		// with everything queued, unless the stop flag was set.
		if (!first){
			
    stringBuffer.append(TEXT_108);
    stringBuffer.append(triggerMethodName );
    stringBuffer.append(TEXT_109);
    
		}
		
		//////////////////////////////////////////////////////////////////////////////////
		// Finally add the triggered instances
		//////////////////////////////////////////////////////////////////////////////////		
		for (TriggerType chainedTrigger : mmAnalyzer.getTriggersToEvaluate(firingTriggerDef)){
		
			// The chained trigger's owning context is its nearest monitoring context, falling back
			// to its nearest KPI context.
			MonitoringContextType mcDef = MmAnalyzer.getNearestEnclosingMcDef(chainedTrigger);
			KPIContextType kcDef = MmAnalyzer.getNearestEnclosingKcDef(chainedTrigger);
			ContextType chainedTriggerOwningContext = mcDef != null ? mcDef : kcDef != null ? kcDef : null;
			// The owning context's bean class name qualifies the trigger constant when the trigger
			// belongs to another context.
			String chainedTriggerOwningContextJavaName = this.getJavaNameSpace().getContextBeanClassname(chainedTriggerOwningContext);
			
			String chainedTriggerConstantName = getJavaNameSpace().getTriggerConstantName(chainedTrigger);
			
			// A trigger of ctx itself is registered with this and ret. Any other trigger is
			// reached through an ancestor path, which appears twice in the generated code: once
			// for the triggerOwner local and once as the context argument.
			if (chainedTriggerOwningContext.equals(ctx)){
				
    stringBuffer.append(TEXT_110);
    stringBuffer.append(ctxBeanClassname );
    stringBuffer.append(TEXT_111);
    stringBuffer.append(chainedTriggerConstantName );
    stringBuffer.append(TEXT_112);
    
			} else{
				// Access path from ctx to the chained trigger's context, used both to declare
				// triggerOwner and to pass the context.
				String ancestorGetStr = ModelUtil.getAncestorAccessPath(chainedTrigger, ctx, this.getJavaNameSpace());
				String owningMCInterfaceName = getJavaNameSpace().getContextInterfaceClassname(chainedTriggerOwningContext);
				
    stringBuffer.append(TEXT_113);
    stringBuffer.append(owningMCInterfaceName );
    stringBuffer.append(TEXT_114);
    stringBuffer.append(ancestorGetStr );
    stringBuffer.append(TEXT_115);
    stringBuffer.append(ancestorGetStr );
    stringBuffer.append(TEXT_116);
    stringBuffer.append(chainedTriggerOwningContextJavaName );
    stringBuffer.append(TEXT_117);
    stringBuffer.append(chainedTriggerConstantName );
    stringBuffer.append(TEXT_118);
    
			}
			
		}
		
		// If the firingTrigger is an Exit trigger, terminate our context) 
		if (firingTriggerDef.isTerminateContext()){
			
    // Emitted only for triggers marked to terminate the context, after all effects and chained
    // triggers have been written.
    stringBuffer.append(TEXT_119);
    
		}	
		
		///////////////////////////////////////////////////////////////////////
		// got to return something...
		///////////////////////////////////////////////////////////////////////
    stringBuffer.append(TEXT_120);
    // After this append the trigger method is complete, and the buffer sits inside the gating
    // method declaration.
    stringBuffer.append(triggerMethodName );
    stringBuffer.append(TEXT_121);
    //
    // tear off tail end for gating condition and then slightly modify the static method header
    //
    stringBuffer.append(gatingConditionName );
    // Continues the private gating method declaration that TEXT_121 began with the gating method
    // name.
    stringBuffer.append(TEXT_122);
    stringBuffer.append(firingTriggerDef.getId() );
    stringBuffer.append(TEXT_123);
    // convert the gating condition to java
    String gatingExpression = "XsBoolean.TRUE";  // if there is no gating condition, that's equivalent to BC (though we 
    // should probably generate no gating condition method in this case
    if (firingTriggerDef.getGatingCondition() != null){
	    // The gating condition is converted with the current event pointing at the event parser
	    // and the context pointing at this. Wrapping it in fnBoolean through the class's fully
	    // qualified name lets the generated code call it without an import. With no gating
	    // condition, the expression stays XsBoolean.TRUE.
	    JavaExpressionConverterOptions exprConverterOptions = 
	    	new JavaExpressionConverterOptions(
	    			getGeneratorContext().getMmAnalyzer(), 
	    			getGeneratorContext().getStaticContext());
	    // This expression is pasted wherever the gating condition reads the current event, so the
	    // generated code calls it each time.
	    exprConverterOptions.setCurrentEventVariableName("this.getCurrentEvent().getEventParser()");    
	    exprConverterOptions.setJavaNameSpace(getJavaNameSpace());
	    exprConverterOptions.setCurrentContextInstanceVariableName("this");
	    exprConverterOptions.setConstantExpressions(getGeneratorContext().getConstantExpressions());
	    JavaExpressionConverter exprConvertor = new JavaExpressionConverter();
	    ConvertedExpression expression = exprConvertor.convert(firingTriggerDef.getGatingCondition(), exprConverterOptions);
	    gatingExpression = XPathFunctionsAndOperators.class.getName() 
	    	+ ".fnBoolean(" 
	    	+ expression.getExpression()
	    	+ ")";
    }
		//execute gating condition 
    stringBuffer.append(TEXT_124);
    // A repeatable trigger returns the gating result each time. A non-repeatable one keeps the
    // last evaluation through the trigger's getter and setter.
    if (firingTriggerDef.isIsRepeatable()){
		
    stringBuffer.append(TEXT_125);
    stringBuffer.append(gatingExpression );
    stringBuffer.append(TEXT_126);
    stringBuffer.append(gatingExpression );
    stringBuffer.append(TEXT_127);
    
	} else {
		
    stringBuffer.append(TEXT_128);
    // The getter name follows "XsBoolean previousEvaluation = " and is called with no arguments in
    // the generated code.
    stringBuffer.append(getJavaNameSpace().getTriggerLastEvaluationGetterName(firingTriggerDef) );
    stringBuffer.append(TEXT_129);
    stringBuffer.append(gatingConditionName );
    stringBuffer.append(TEXT_130);
    stringBuffer.append(gatingExpression );
    stringBuffer.append(TEXT_131);
    stringBuffer.append(gatingConditionName );
    stringBuffer.append(TEXT_132);
    stringBuffer.append(gatingConditionName );
    stringBuffer.append(TEXT_133);
    // The setter is called only when the value changed, and it receives the new evaluation.
    stringBuffer.append(getJavaNameSpace().getTriggerLastEvaluationSetterName(firingTriggerDef) );
    stringBuffer.append(TEXT_134);
    
	}
    // The shared tail of the gating method, emitted for both bodies.
    stringBuffer.append(TEXT_135);
    

		///////////////////////////////////////////////////////////////////////
		// wow, what a big method.  Now tear off the tail end just to generate the "evaluate at date/time"
		// method.  One per date/time spec.
		///////////////////////////////////////////////////////////////////////		
		for (ExpressionSpecificationType dateTimeExpression : firingTriggerDef.getEvaluateAtDateTime()){
			// Each date-time expression gets its own creator method name, and the methods are
			// appended after the gating method.
			String creator = getJavaNameSpace().getTriggerEvalAtDateTimeCreaterName(dateTimeExpression);
			
    stringBuffer.append(TEXT_136);
    stringBuffer.append(creator );
    stringBuffer.append(TEXT_137);
    stringBuffer.append(creator);
    stringBuffer.append(TEXT_138);
    stringBuffer.append(firingTriggerDef.getId() );
    stringBuffer.append(TEXT_139);
    
			// convert the expression
			JavaExpressionConverterOptions exprConvertorOptions = 
				new JavaExpressionConverterOptions(
						getGeneratorContext().getMmAnalyzer(), 
						getGeneratorContext().getStaticContext());
			// The name event matches the parameter of the method declared by TEXT_137.
			exprConvertorOptions.setCurrentEventVariableName("event");						//the event is passed in
			exprConvertorOptions.setCurrentContextInstanceVariableName("this");
			exprConvertorOptions.setConstantExpressions(getGeneratorContext().getConstantExpressions());
			exprConvertorOptions.setJavaNameSpace(getJavaNameSpace());	
			JavaExpressionConverter exprConverter = new JavaExpressionConverter();
			ConvertedExpression convertedExpr = exprConverter.convert(dateTimeExpression, exprConvertorOptions);
			
    stringBuffer.append(TEXT_140);
    // Declared type of the exprOutput local: XsDateTime in this variant and XsTime in the daily
    // one.
    stringBuffer.append("XsDateTime");
    stringBuffer.append(TEXT_141);
    stringBuffer.append(convertedExpr.getExpression() );
    stringBuffer.append(TEXT_142);
    stringBuffer.append(creator );
    stringBuffer.append(TEXT_143);
    // The setter stores the computed date-time on the bean.
    stringBuffer.append(getJavaNameSpace().getTriggerEvalAtDateTimeSetterName(dateTimeExpression) );
    stringBuffer.append(TEXT_144);
    stringBuffer.append(creator );
    stringBuffer.append(TEXT_145);
    
		}
		
    // Blank lines separate the date-time methods from the daily ones.
    stringBuffer.append(TEXT_146);
    


		///////////////////////////////////////////////////////////////////////
		// wow, what a big method.  Now tear off the tail end just to generate the "evaluate at time each day"
		// method.  One per time spec.
		///////////////////////////////////////////////////////////////////////		
		for (ValueSpecificationType timeExpression : firingTriggerDef.getEvaluateAtTimeEachDay()){
			// Each daily time specification gets its own creator method name.
			String creator = getJavaNameSpace().getTriggerEvalAtTimeEachDayCreaterName(timeExpression);
			
    stringBuffer.append(TEXT_147);
    stringBuffer.append(creator );
    stringBuffer.append(TEXT_148);
    stringBuffer.append(creator);
    stringBuffer.append(TEXT_149);
    stringBuffer.append(firingTriggerDef.getId() );
    stringBuffer.append(TEXT_150);
    
			// convert the expression
			JavaExpressionConverterOptions exprConvertorOptions = 
				new JavaExpressionConverterOptions(
						getGeneratorContext().getMmAnalyzer(), 
						getGeneratorContext().getStaticContext());
			exprConvertorOptions.setCurrentEventVariableName("event");						//the event is passed in
			exprConvertorOptions.setCurrentContextInstanceVariableName("this");
			exprConvertorOptions.setConstantExpressions(getGeneratorContext().getConstantExpressions());
			exprConvertorOptions.setJavaNameSpace(getJavaNameSpace());	
			JavaExpressionConverter exprConverter = new JavaExpressionConverter();
			// Only the specification's single value is converted.
			ConvertedExpression convertedExpr = exprConverter.convert(timeExpression.getSingleValue(), exprConvertorOptions);
			
    stringBuffer.append(TEXT_151);
    // The daily method declares exprOutput as XsTime, and the generated code then combines it with
    // today's date.
    stringBuffer.append("XsTime");
    stringBuffer.append(TEXT_152);
    stringBuffer.append(convertedExpr.getExpression() );
    stringBuffer.append(TEXT_153);
    stringBuffer.append(creator );
    stringBuffer.append(TEXT_154);
    // The setter receives newVal after it has been rolled forward to the future, not the raw time.
    stringBuffer.append(getJavaNameSpace().getTriggerEvalAtTimeEachDaySetterName(timeExpression) );
    stringBuffer.append(TEXT_155);
    stringBuffer.append(creator );
    stringBuffer.append(TEXT_156);
    
		}

    stringBuffer.append(TEXT_157);
    
		// Elapsed milliseconds for the exit log; for example, a start of 1000 and an end of 1250
		// log "Exit took:250".
		long end = System.currentTimeMillis();
		log("BeanTriggersJet","generate", "Exit took:"+(end-start));
		
    // A trailing line separator ends the text, which is returned as one string.
    stringBuffer.append(TEXT_158);
    return stringBuffer.toString();
  }
}
