/*
 * Builds the Java source for the time-driven inbound event handling of one monitoring context bean
 * and returns it as one string from generate(). generate() reads the context from the
 * CURRENT_CONTEXT template parameter and collects its recurring-wait-time, evaluate-at-date-time
 * and evaluate-at-time-each-day triggers through ModelUtil. It then joins the fixed TEXT_
 * fragments with names taken from the Java namespace. The output holds a dispatcher method,
 * onOM_OnTimeEventEntry, which calls one generated entry method per trigger time, followed by
 * those entry methods grouped by kind. Each line break in the fragments comes from NL, so the line
 * separator is fixed when an instance is built.
 */
package com.ibm.wbimonitor.xml.server.gen.common.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import org.eclipse.emf.common.util.EList;

/**
 * Relies on ServerGeneratorTemplate for templateParameters, getJavaNameSpace, getGeneratorContext,
 * getEscapedJavaStringLiteral and log, all of which generate and the constructor call without
 * defining them here.
 */
public class BeanOnTimeInboundEventsTemplate extends ServerGeneratorTemplate
{
  /**
   * Separator handed from create to the NL initializer of the instance being built; within create
   * it is non-null only between the assignment and the finally block.
   */
  protected static String nl;
  /**
   * Synchronized because nl is shared static state: without the lock a second caller could
   * overwrite the separator before the first instance's NL initializer had read it.
   */
  public static synchronized BeanOnTimeInboundEventsTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    try {
      BeanOnTimeInboundEventsTemplate result = new BeanOnTimeInboundEventsTemplate();
      return result;
    } finally {
      // Clearing nl in finally, even when construction throws, stops a later direct construction
      // from picking up a stale separator and makes it fall back to the system property.
      nl = null;
    }
  }

  /**
   * An instance field initializer, so it reads nl during construction and falls back to the
   * line.separator system property when create supplied none. Java runs field initializers in the
   * order they are written, so every TEXT_ field that uses NL must stay declared below it, or it
   * would read null and embed the text "null".
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator"))
      : nl;
  protected final String TEXT_1 = " ";
  /**
   * Opens the generated section: declares the TIME_BASED_TRIGGER_OFFSET constant that every entry
   * method below adds to the event time, then opens the dispatcher method that takes the event and
   * the processing result.
   */
  protected final String TEXT_2 = NL
      + NL
      + "\t/** A constant representing how far to shift the time based trigger evaluation time*/"
      + NL
      + "\tpublic static final XsDuration TIME_BASED_TRIGGER_OFFSET = new XsDuration(4);"
      + NL
      + "\t"
      + NL
      + "\tpublic void onOM_OnTimeEventEntry(final AnnotatedEvent event, final MCInstanceProcessingResult ret) throws OMRuntimeException {";
  /**
   * TEXT_3 and TEXT_4 wrap one dispatcher call of the form this.<entry method>(event, ret); for
   * each recurring-wait-time interval. TEXT_6/TEXT_7 and TEXT_9/TEXT_10 do the same for date-time
   * and time-each-day expressions, and TEXT_5 and TEXT_8 only add blank lines between the groups.
   */
  protected final String TEXT_3 = NL + "\t\tthis.";
  protected final String TEXT_4 = "(event, ret);";
  protected final String TEXT_5 = NL + NL;
  protected final String TEXT_6 = NL + "\t\tthis.";
  protected final String TEXT_7 = "(event, ret);";
  protected final String TEXT_8 = NL + NL;
  protected final String TEXT_9 = NL + "\t\tthis.";
  protected final String TEXT_10 = "(event, ret);";
  /**
   * Closes the dispatcher method; the entry methods it calls are appended after this.
   */
  protected final String TEXT_11 = NL + "\t}" + NL + NL;
  /**
   * TEXT_12 through TEXT_14 form the header of one evaluate-at-date-time entry method. generate
   * inserts the entry method name twice: once as the method name and once inside the quotes of the
   * METHOD string used by the entry and exit log calls.
   */
  protected final String TEXT_12 = NL + NL + "\tpublic void ";
  protected final String TEXT_13 = " (final AnnotatedEvent event, final MCInstanceProcessingResult ret) throws OMRuntimeException {"
      + NL + "\t\tfinal String METHOD = \"";
  /**
   * Body up to the fire-time lookup: logs entry, starts an Xct annotation labelled evalAtDateTime
   * when that tracing is enabled, and stores the event. actualCurrentTime comes from the event
   * creation time; if reading it throws, the current clock time is used. testTime adds the offset,
   * so an event created at 10:00:00.000 checked against a stored fire time of 10:00:00.003 gives
   * 10:00:00.004, which counts as reached. The fragment ends with "nextFireTime = " so the getter
   * name follows.
   */
  protected final String TEXT_14 = "\";"
      + NL
      + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Entry\");"
      + NL
      + "\t\tif (xctLogger.isLoggable(Level.FINE) && (Xct.isEnabled())){"
      + NL
      + "\t\t\tfinal Annotation a = new Annotation(XctUtils.ROOT).add("
      + NL
      + "\t\t\t\t\tnew Annotation(XctUtils.COMPONENT_KEY).add(XctUtils.COMP_MODEL_LOGIC),"
      + NL
      + "\t\t\t\t\tnew Annotation(XctUtils.METHOD_KEY).add(\"inboundEvent\"));"
      + NL
      + "\t\t\taddModelAnnotations(a);"
      + NL
      + "\t\t\ta.add(new Annotation(XctUtils.INBOUND_EVENT_KEY).add(\"evalAtDateTime\"));"
      + NL
      + "\t\t\ta.associate(XctUtils.MCIID_KEY, this.getInstanceID());"
      + NL
      + "\t\t\tXct.begin(a);"
      + NL
      + "\t\t}"
      + NL
      + NL
      + "\t\ttry{ // Xct end try"
      + NL
      + "\t"
      + NL
      + "\t\t\tfinal List<SituationReference> situationList = new ArrayList<SituationReference>();"
      + NL
      + "\t\t\tfinal List<SituationReference> terminateList = new ArrayList<SituationReference>();"
      + NL
      + "\t\t\tsetCurrentEvent(event);"
      + NL
      + NL
      + "\t\t\tXsDateTime actualCurrentTime = null;"
      + NL
      + "\t\t\ttry {"
      + NL
      + "\t\t\t\tactualCurrentTime = new XsDateTime(this.getCurrentEvent().getEventParser().getCreationTime());  "
      + NL
      + "\t\t\t} catch(Exception e) {"
      + NL
      + "\t\t\t\tactualCurrentTime = new XsDateTime(); // use the current Time, not able to find a create time in event"
      + NL
      + "\t\t\t}"
      + NL
      + "\t\t\t// SQL Server 2005 does not handle milliseconds.  It's nearest unit of precision is "
      + NL
      + "\t\t\t// 3.3333... milliseconds.  This means that the query for time based triggers can actually"
      + NL
      + "\t\t\t// return values that are NOT less that the time indicated in the correlation predicate."
      + NL
      + "\t\t\t// to account for this problem, we must shift our check in this gating condition by "
      + NL
      + "\t\t\t// 4 milliseconds. "
      + NL
      + "\t\t\tfinal XsDateTime testTime = actualCurrentTime.add(TIME_BASED_TRIGGER_OFFSET);"
      + NL
      + "\t\t\tfinal XsDateTime nextFireTime = ";
  /**
   * Supplies the "();" that completes the getter call. A null fire time skips straight to the
   * not-fired branch, and the stored value is converted to zero timezone offset before the
   * comparison, so both sides are compared on the same clock.
   */
  protected final String TEXT_15 = "();"
      + NL
      + "\t\t\t\t"
      + NL
      + "\t\t\tif ((nextFireTime != null) && (testTime.greaterOrEqual(nextFireTime.getInTimezone(XsDuration.ZERO)).toBoolean())) {"
      + NL
      + "\t\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Adding to situationList:\" + ";
  /**
   * TEXT_16 to TEXT_18 join the bean class name and the trigger constant with "." into a qualified
   * constant reference, used first in the log message and then as the element passed to
   * addTriggeredElement.
   */
  protected final String TEXT_16 = ".";
  protected final String TEXT_17 = ");"
      + NL
      + "\t\t\t\t"
      + NL
      + "\t\t\t\taddTriggeredElement(situationList, this, ";
  protected final String TEXT_18 = ".";
  /**
   * After the trigger is queued, the setter is called with null. Later on-time events then find no
   * fire time and take the else branch until something stores a new value. Only after that are the
   * collected situations raised through triggerSitutations.
   */
  protected final String TEXT_19 = ", ret);"
      + NL + "\t\t\t\tthis.";
  protected final String TEXT_20 = "(null); // be sure that we don't fire again unless someone resets us"
      + NL
      + "\t\t\t"
      + NL
      + "\t\t\t\ttriggerSitutations(situationList, terminateList);" + NL;
  /**
   * TEXT_21 to TEXT_28 produce one try block per dependent expression. The block declares owner
   * with the owning context's interface type and calls the creater method with the event. Any
   * Throwable goes to MCExceptionHandler together with a MapExecutionInformation built from the
   * trigger's display name, id, creater name and expression. A failing dependent therefore does
   * not stop the remaining dependents or the terminateInstances call.
   */
  protected final String TEXT_21 = NL + "\t\t\t\ttry {" + NL + "\t\t\t\t\tfinal ";
  protected final String TEXT_22 = " owner = ";
  protected final String TEXT_23 = ";" + NL + "\t\t\t\t\towner.";
  protected final String TEXT_24 = "(event);"
      + NL
      + "\t\t\t\t} catch(final Throwable t) {"
      + NL
      + "\t\t\t\t\t// we want to catch everything for a pretty error message"
      + NL
      + "\t\t\t\t\tfinal MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), ";
  protected final String TEXT_25 = ", \"";
  protected final String TEXT_26 = "\", \"";
  protected final String TEXT_27 = "\", ";
  protected final String TEXT_28 = ", null);"
      + NL
      + "\t\t\t\t\tMCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);"
      + NL + "\t\t\t\t}";
  /**
   * Runs terminateInstances on terminateList after all dependents have been processed, then opens
   * the not-fired branch whose log line names the same qualified trigger constant.
   */
  protected final String TEXT_29 = NL
      + NL
      + "\t\t\t\tterminateInstances(terminateList);"
      + NL
      + NL
      + "\t\t\t} else {"
      + NL
      + "\t\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"NOT Adding to situationList\" + ";
  protected final String TEXT_30 = ".";
  /**
   * In the not-fired branch, the event time is reported through Xct. The finally block ends the
   * Xct annotation on every exit path, including exceptions, when tracing is enabled, and the exit
   * log line is written after it.
   */
  protected final String TEXT_31 = ");"
      + NL
      + "\t\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){"
      + NL
      + "\t\t\t\t\tXct.current().annotate(\"not fired with next evaluation time = \" + actualCurrentTime);"
      + NL
      + "\t\t\t\t\tXct.current().report();"
      + NL
      + "\t\t\t\t}"
      + NL
      + "\t\t\t}"
      + NL
      + NL
      + "\t\t} finally{ // Xct end try"
      + NL
      + "\t\t\t// if the XCT end is not called, the call the chain will be pooched"
      + NL
      + "\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){"
      + NL
      + "\t\t\t\tXct.end(new Annotation(XctUtils.ROOT));"
      + NL
      + "\t\t\t}"
      + NL
      + "\t\t"
      + NL
      + "\t\t}"
      + NL
      + "\t\t"
      + NL
      + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Exit\");"
      + NL + "\t}";
  protected final String TEXT_32 = NL + NL;
  /**
   * TEXT_33 to TEXT_36 repeat the same skeleton for an evaluate-at-time-each-day entry method. The
   * Xct label is evalAtTimeEachDay and the getter result is held in fireTime, with the same null
   * check and zero-offset comparison.
   */
  protected final String TEXT_33 = NL + "\tpublic void ";
  protected final String TEXT_34 = "(final AnnotatedEvent event, final MCInstanceProcessingResult ret) throws OMRuntimeException {"
      + NL + "\t\tfinal String METHOD = \"";
  protected final String TEXT_35 = "\";"
      + NL
      + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Entry\");"
      + NL
      + "\t\tif (xctLogger.isLoggable(Level.FINE) && (Xct.isEnabled())){"
      + NL
      + "\t\t\tfinal Annotation a = new Annotation(XctUtils.ROOT).add("
      + NL
      + "\t\t\t\t\tnew Annotation(XctUtils.COMPONENT_KEY).add(XctUtils.COMP_MODEL_LOGIC),"
      + NL
      + "\t\t\t\t\tnew Annotation(XctUtils.METHOD_KEY).add(\"inboundEvent\"));"
      + NL
      + "\t\t\taddModelAnnotations(a);"
      + NL
      + "\t\t\ta.add(new Annotation(XctUtils.INBOUND_EVENT_KEY).add(\"evalAtTimeEachDay\"));"
      + NL
      + "\t\t\ta.associate(XctUtils.MCIID_KEY, this.getInstanceID());"
      + NL
      + "\t\t\tXct.begin(a);"
      + NL
      + "\t\t}"
      + NL
      + NL
      + "\t\ttry{ // Xct end try"
      + NL
      + "\t"
      + NL
      + "\t\t\tfinal List<SituationReference> situationList = new ArrayList<SituationReference>();"
      + NL
      + "\t\t\tfinal List<SituationReference> terminateList = new ArrayList<SituationReference>();"
      + NL
      + "\t\t\tsetCurrentEvent(event);"
      + NL
      + "\t\t\t"
      + NL
      + "\t\t\tXsDateTime actualCurrentTime = null;"
      + NL
      + "\t\t\ttry {"
      + NL
      + "\t\t\t\tactualCurrentTime = new XsDateTime(this.getCurrentEvent().getEventParser().getCreationTime());  "
      + NL
      + "\t\t\t} catch(Exception e) {"
      + NL
      + "\t\t\t\tactualCurrentTime = new XsDateTime(); // use the current Time, not able to find a create time in event"
      + NL
      + "\t\t\t}"
      + NL
      + "\t\t\t// SQL Server 2005 does not handle milliseconds.  It's nearest unit of precision is "
      + NL
      + "\t\t\t// 3.3333... milliseconds.  This means that the query for time based triggers can actually"
      + NL
      + "\t\t\t// return values that are NOT less that the time indicated in the correlation predicate."
      + NL
      + "\t\t\t// to account for this problem, we must shift our check in this gating condition by "
      + NL
      + "\t\t\t// 4 milliseconds. "
      + NL
      + "\t\t\tfinal XsDateTime testTime = actualCurrentTime.add(TIME_BASED_TRIGGER_OFFSET);"
      + NL
      + "\t\t\tfinal XsDateTime fireTime = ";
  protected final String TEXT_36 = "();"
      + NL
      + "\t\t\tif ((fireTime != null) && (testTime.greaterOrEqual(fireTime.getInTimezone(XsDuration.ZERO)).toBoolean())) {"
      + NL
      + "\t\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Adding to situationList:\" + ";
  protected final String TEXT_37 = ".";
  protected final String TEXT_38 = ");"
      + NL
      + "\t\t\t\t"
      + NL
      + "\t\t\t\taddTriggeredElement(situationList, this, ";
  protected final String TEXT_39 = ".";
  /**
   * Reschedules for a later day: the first ten characters of today's canonical xs:date (the
   * year-month-day part) are joined with "T" and the fire time's time component, and one day is
   * added. For a fire time of 08:00:00 on day D this gives D+1 at 08:00:00. The while loop then
   * adds whole days for as long as newVal is still earlier than currentDateTime, so the stored
   * value is never before the moment it is computed.
   */
  protected final String TEXT_40 = ", ret);"
      + NL
      + NL
      + "\t\t\t\tXsDateTime currentDateTime = new XsDateTime();"
      + NL
      + "\t\t\t\tXsDateTime newVal = new XsDateTime(new XsDate(XPathFunctionsAndOperators.fnCurrentDate().getStartingInstantPointOnTimeline(), XsBoolean.FALSE).getCanonicalRepresentation().substring(0, 10) + \"T\" + fireTime.getTimeComponent().getLexicalRepresentation()).add(new XsDuration(\"P1D\"));"
      + NL
      + "\t\t\t\t// usually fast, easy, reliable"
      + NL
      + "\t\t\t\twhile (newVal.lessThan(currentDateTime).toBoolean()){"
      + NL
      + "\t\t\t\t\tnewVal = newVal.add(new XsDuration(\"P1D\"));"
      + NL
      + "\t\t\t\t}"
      + NL
      + NL + "\t\t\t\tthis.";
  /**
   * Stores newVal through the setter before raising situations, so the trigger stays armed for the
   * next day instead of being cleared as in the date-time case.
   */
  protected final String TEXT_41 = "(newVal); // shift one day to fire again" + NL
      + NL + "\t\t\t\ttriggerSitutations(situationList, terminateList);" + NL;
  /**
   * Same dependent-expression try block as TEXT_21 to TEXT_28, filled with the same kinds of
   * values.
   */
  protected final String TEXT_42 = NL + "\t\t\t\ttry {" + NL + "\t\t\t\t\tfinal ";
  protected final String TEXT_43 = " owner = ";
  protected final String TEXT_44 = ";" + NL + "\t\t\t\t\towner.";
  protected final String TEXT_45 = "(event);"
      + NL
      + "\t\t\t\t} catch(final Throwable t) {"
      + NL
      + "\t\t\t\t\t// we want to catch everything for a pretty error message"
      + NL
      + "\t\t\t\t\tfinal MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), ";
  protected final String TEXT_46 = ", \"";
  protected final String TEXT_47 = "\", \"";
  protected final String TEXT_48 = "\", ";
  protected final String TEXT_49 = ", null);"
      + NL
      + "\t\t\t\t\tMCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);"
      + NL + "\t\t\t\t}";
  /**
   * Same terminateInstances call and not-fired branch as TEXT_29.
   */
  protected final String TEXT_50 = NL
      + NL
      + "\t\t\t\tterminateInstances(terminateList);"
      + NL
      + NL
      + "\t\t\t} else {"
      + NL
      + "\t\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"NOT Adding to situationList\" + ";
  protected final String TEXT_51 = ".";
  /**
   * Same not-fired annotation, Xct end in finally and exit log as TEXT_31.
   */
  protected final String TEXT_52 = ");"
      + NL
      + "\t\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){"
      + NL
      + "\t\t\t\t\tXct.current().annotate(\"not fired with next evaluation time = \" + actualCurrentTime);"
      + NL
      + "\t\t\t\t\tXct.current().report();"
      + NL
      + "\t\t\t\t}"
      + NL
      + "\t\t\t}"
      + NL
      + NL
      + "\t\t} finally{ // Xct end try"
      + NL
      + "\t\t\t// if the XCT end is not called, the call the chain will be pooched"
      + NL
      + "\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){"
      + NL
      + "\t\t\t\tXct.end(new Annotation(XctUtils.ROOT));"
      + NL
      + "\t\t\t}"
      + NL
      + "\t\t"
      + NL
      + "\t\t}"
      + NL
      + "\t\t"
      + NL
      + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Exit\");"
      + NL + "\t}";
  protected final String TEXT_53 = NL + NL;
  /**
   * TEXT_54 to TEXT_57 build a recurring-wait-time entry method labelled recurringWaitTime. Here
   * the getter result goes straight into greaterOrEqual after its zero-offset conversion, without
   * the null check the other two kinds perform.
   */
  protected final String TEXT_54 = NL + "\tpublic void ";
  protected final String TEXT_55 = "(final AnnotatedEvent event, final MCInstanceProcessingResult ret) throws OMRuntimeException {"
      + NL + "\t\tfinal String METHOD = \"";
  protected final String TEXT_56 = "\";"
      + NL
      + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Entry\");"
      + NL
      + "\t\tif (xctLogger.isLoggable(Level.FINE) && (Xct.isEnabled())){"
      + NL
      + "\t\t\tfinal Annotation a = new Annotation(XctUtils.ROOT).add("
      + NL
      + "\t\t\t\t\tnew Annotation(XctUtils.COMPONENT_KEY).add(XctUtils.COMP_MODEL_LOGIC),"
      + NL
      + "\t\t\t\t\tnew Annotation(XctUtils.METHOD_KEY).add(\"inboundEvent\"));"
      + NL
      + "\t\t\taddModelAnnotations(a);"
      + NL
      + "\t\t\ta.add(new Annotation(XctUtils.INBOUND_EVENT_KEY).add(\"recurringWaitTime\"));"
      + NL
      + "\t\t\ta.associate(XctUtils.MCIID_KEY, this.getInstanceID());"
      + NL
      + "\t\t\tXct.begin(a);"
      + NL
      + "\t\t}"
      + NL
      + NL
      + "\t\ttry{ // Xct end try"
      + NL
      + "\t"
      + NL
      + "\t\t\tfinal List<SituationReference> situationList = new ArrayList<SituationReference>();"
      + NL
      + "\t\t\tfinal List<SituationReference> terminateList = new ArrayList<SituationReference>();"
      + NL
      + "\t\t\tsetCurrentEvent(event);"
      + NL
      + "\t\t\t"
      + NL
      + "\t\t\tXsDateTime actualCurrentTime = null;"
      + NL
      + "\t\t\ttry {"
      + NL
      + "\t\t\t\tactualCurrentTime = new XsDateTime(this.getCurrentEvent().getEventParser().getCreationTime());  "
      + NL
      + "\t\t\t} catch(Exception e) {"
      + NL
      + "\t\t\t\tactualCurrentTime = new XsDateTime(); // use the current Time, not able to find a create time in event"
      + NL
      + "\t\t\t}"
      + NL
      + "\t\t\t// SQL Server 2005 does not handle milliseconds.  It's nearest unit of precision is "
      + NL
      + "\t\t\t// 3.3333... milliseconds.  This means that the query for time based triggers can actually"
      + NL
      + "\t\t\t// return values that are NOT less that the time indicated in the correlation predicate."
      + NL
      + "\t\t\t// to account for this problem, we must shift our check in this gating condition by "
      + NL
      + "\t\t\t// 4 milliseconds. "
      + NL
      + "\t\t\tfinal XsDateTime testTime = actualCurrentTime.add(TIME_BASED_TRIGGER_OFFSET);"
      + NL + "\t\t\t\t" + NL + "\t\t\tif (testTime.greaterOrEqual(";
  protected final String TEXT_57 = "().getInTimezone(XsDuration.ZERO)).toBoolean()) {"
      + NL
      + "\t\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Adding to situationList:\" + ";
  protected final String TEXT_58 = ".";
  protected final String TEXT_59 = ");"
      + NL
      + "\t\t\t\t"
      + NL
      + "\t\t\t\taddTriggeredElement(situationList, this, ";
  protected final String TEXT_60 = ".";
  /**
   * The next evaluation time is the event time plus an xs:duration literal that generate fills in.
   * The interval is counted from the event that fired, not from the previously stored time: an
   * event at 10:00 with P0DT1H30M stores 11:30.
   */
  protected final String TEXT_61 = ", ret);"
      + NL
      + "\t\t\t\tfinal XsDateTime nextEvalTime = actualCurrentTime.add(new XsDuration(\"";
  /**
   * Reports both the previous and the next evaluation time through Xct. It ends with indentation
   * only, so the setter name generate inserts next is called without a this. prefix, and TEXT_63
   * supplies its nextEvalTime argument.
   */
  protected final String TEXT_62 = "\"));"
      + NL
      + "\t\t\t\t "
      + NL
      + "\t\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){"
      + NL
      + "\t\t\t\t\tXct.current().annotate(\"previous evaluation time = \" + actualCurrentTime);"
      + NL
      + "\t\t\t\t\tXct.current().annotate(\"next evaluation time = \" + nextEvalTime);"
      + NL
      + "\t\t\t\t\tXct.current().report();"
      + NL
      + "\t\t\t\t}"
      + NL
      + "\t\t\t\t";
  protected final String TEXT_63 = "(nextEvalTime);" + NL + NL
      + "\t\t\t\ttriggerSitutations(situationList, terminateList);" + NL;
  /**
   * Same dependent-expression try block as TEXT_21 to TEXT_28.
   */
  protected final String TEXT_64 = NL + "\t\t\t\ttry {" + NL + "\t\t\t\t\tfinal ";
  protected final String TEXT_65 = " owner = ";
  protected final String TEXT_66 = ";" + NL + "\t\t\t\t\towner.";
  protected final String TEXT_67 = "(event);"
      + NL
      + "\t\t\t\t} catch(final Throwable t) {"
      + NL
      + "\t\t\t\t\t// we want to catch everything for a pretty error message"
      + NL
      + "\t\t\t\t\tfinal MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), ";
  protected final String TEXT_68 = ", \"";
  protected final String TEXT_69 = "\", \"";
  protected final String TEXT_70 = "\", ";
  protected final String TEXT_71 = ", null);"
      + NL
      + "\t\t\t\t\tMCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);"
      + NL + "\t\t\t\t}";
  /**
   * Same terminateInstances call and not-fired branch as TEXT_29.
   */
  protected final String TEXT_72 = NL
      + NL
      + "\t\t\t\tterminateInstances(terminateList);"
      + NL
      + "\t\t\t\t"
      + NL
      + "\t\t\t} else {"
      + NL
      + "\t\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"NOT Adding to situationList\" + ";
  protected final String TEXT_73 = ".";
  /**
   * Same not-fired annotation, Xct end in finally and exit log as TEXT_31.
   */
  protected final String TEXT_74 = ");"
      + NL
      + "\t\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){"
      + NL
      + "\t\t\t\t\tXct.current().annotate(\"not fired with next evaluation time = \" + actualCurrentTime);"
      + NL
      + "\t\t\t\t\tXct.current().report();"
      + NL
      + "\t\t\t\t}"
      + NL
      + "\t\t\t}"
      + NL
      + "\t\t\t\t"
      + NL
      + NL
      + "\t\t} finally{ // Xct end try"
      + NL
      + "\t\t\t// if the XCT end is not called, the call the chain will be pooched"
      + NL
      + "\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){"
      + NL
      + "\t\t\t\tXct.end(new Annotation(XctUtils.ROOT));"
      + NL
      + "\t\t\t}"
      + NL
      + "\t\t"
      + NL
      + "\t\t}"
      + NL
      + "\t\t"
      + NL
      + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Exit\");"
      + NL + "\t}";
  /**
   * Final line break and indentation appended after the last entry method.
   */
  protected final String TEXT_75 = NL + "\t";

  /**
   * Heap figures captured once by the constructor for its log line; generate does not read them.
   */
  long totalMemory = 0;
  long freeMemory = 0;
  long usedMemory = 0;

  public BeanOnTimeInboundEventsTemplate()
  {
    // Refuses construction without a generator context by throwing a RuntimeException.
    throw new RuntimeException("This constructor is not supported.");
  }
  // end of constructor
  public BeanOnTimeInboundEventsTemplate(IServerGeneratorContext generatorContext)
  {
    // By the time this runs, every field initializer, NL and all TEXT_ fragments included, has
    // already run with the separator chosen at construction.
    super(generatorContext);

    totalMemory = Runtime.getRuntime().totalMemory();
    freeMemory = Runtime.getRuntime().freeMemory();
    // Used memory is derived rather than queried: a total of 512 and free of 128 (in bytes) gives
    // 384.
    usedMemory = totalMemory - freeMemory;
    // Logs the snapshot under the class name with CONSTRUCTOR as the method tag.
    log(
        this.getClass().getName(),
        "CONSTRUCTOR",
        (new StringBuilder()).append(" ====> memory total:").append(totalMemory).append(
            " free:").append(freeMemory).append(" used:").append(usedMemory).toString());
  }

  /**
   * Appends fragments strictly in output order: the dispatcher first, then all date-time entry
   * methods, then time-each-day, then recurring-wait-time. Empty trigger lists still produce the
   * offset constant and an empty dispatcher body. Reordering the appends changes the generated
   * source, not just its layout.
   */
  @Override
  public String generate() throws ServerGeneratorException
  {
    final StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);

    // Precondition: templateParameters must map CURRENT_CONTEXT to a ContextType; any other type
    // fails here with a ClassCastException.
    ContextType context = (ContextType) templateParameters.get("CURRENT_CONTEXT");
    // Bean class name that qualifies every trigger constant reference in the generated code.
    String mcBeanClassname = getJavaNameSpace().getContextBeanClassname(context);
    // The list from getAllOnTimeTriggers is read later for its evaluation-time intervals, which
    // drive the recurring-wait-time methods.
    EList<TriggerType> allRecurringWaitTimeTriggers = ModelUtil.getAllOnTimeTriggers(context);
    EList<TriggerType> allEvalAtDateTime = ModelUtil.getAllEvalAtDateTime(context);
    EList<TriggerType> allEvalAtTimeEachDay = ModelUtil.getAllEvalAtTimeEachDay(context);
    stringBuffer.append(TEXT_2);
    // One dispatcher call per evaluation-time interval, so a trigger with two intervals gets two
    // calls and a trigger with none gets no call.
    for (TriggerType onTimeTrigger : allRecurringWaitTimeTriggers) {
      for (TimeIntervalsType evaluationTime : onTimeTrigger.getEvaluationTime()) {
        String recurringWaitTimeMethod =
            getJavaNameSpace().getTriggerNextEvaluationTimeEntryName(evaluationTime);
        stringBuffer.append(TEXT_3);
        stringBuffer.append(recurringWaitTimeMethod);
        stringBuffer.append(TEXT_4);
      } // end of inner for statement
    } // end of outer for statement
    stringBuffer.append(TEXT_5);
    // Date-time dispatch calls, one per evaluate-at-date-time expression of each trigger.
    for (TriggerType trigger : allEvalAtDateTime) {
      for (ExpressionSpecificationType dateTimeExpression : trigger.getEvaluateAtDateTime()) {
        String onEvalDateTimeMethod =
            getJavaNameSpace().getTriggerEvalAtDateTimeEntryName(dateTimeExpression);
        stringBuffer.append(TEXT_6);
        stringBuffer.append(onEvalDateTimeMethod);
        stringBuffer.append(TEXT_7);
      } // end of inner for statement
    } // end of outer for statement
    stringBuffer.append(TEXT_8);
    // Time-each-day dispatch calls, one per evaluate-at-time-each-day value of each trigger.
    for (TriggerType trigger : allEvalAtTimeEachDay) {
      for (ValueSpecificationType timeExpression : trigger.getEvaluateAtTimeEachDay()) {
        String onEvalTimeEachDayMethod =
            getJavaNameSpace().getTriggerEvalAtTimeEachDayEntryName(timeExpression);
        stringBuffer.append(TEXT_9);
        stringBuffer.append(onEvalTimeEachDayMethod);
        stringBuffer.append(TEXT_10);
      } // end of inner for statement
    } // end of outer for statement
    stringBuffer.append(TEXT_11);
    // The trigger constant name is looked up once per trigger and shared by the entry methods of
    // all its date-time expressions.
    for (TriggerType trigger : allEvalAtDateTime) {
      String triggerConstantName = getJavaNameSpace().getTriggerConstantName(trigger);
      for (ExpressionSpecificationType dateTimeExpression : trigger.getEvaluateAtDateTime()) {
        String onEvalDateTimeMethod =
            getJavaNameSpace().getTriggerEvalAtDateTimeEntryName(dateTimeExpression);
        String dateTimeGetter =
            getJavaNameSpace().getTriggerEvalAtDateTimeGetterName(dateTimeExpression);
        String dateTimeSetter =
            getJavaNameSpace().getTriggerEvalAtDateTimeSetterName(dateTimeExpression);
        stringBuffer.append(TEXT_12);
        stringBuffer.append(onEvalDateTimeMethod);
        stringBuffer.append(TEXT_13);
        // Second insertion of the same name, this time inside the METHOD string literal.
        stringBuffer.append(onEvalDateTimeMethod);
        stringBuffer.append(TEXT_14);
        stringBuffer.append(dateTimeGetter);
        stringBuffer.append(TEXT_15);
        stringBuffer.append(mcBeanClassname);
        stringBuffer.append(TEXT_16);
        stringBuffer.append(triggerConstantName);
        stringBuffer.append(TEXT_17);
        stringBuffer.append(mcBeanClassname);
        stringBuffer.append(TEXT_18);
        stringBuffer.append(triggerConstantName);
        stringBuffer.append(TEXT_19);
        stringBuffer.append(dateTimeSetter);
        stringBuffer.append(TEXT_20);
        // For each expression that getTriggersForMover returns for this date-time expression, a
        // guarded call to its creater method is emitted after the situations are raised.
        for (ExpressionSpecificationType toSet : getGeneratorContext()
            .getEvalAtDateTimePrimeMoversAnalyzer().getTriggersForMover(dateTimeExpression)) {
          TriggerType parent = (TriggerType) toSet.eContainer();
          String createMethod = getJavaNameSpace().getTriggerEvalAtDateTimeCreaterName(toSet);
          MonitoringContextType expressionOwner =
              (MonitoringContextType) toSet.eContainer().eContainer();
          String owningMCInterfaceName =
              getJavaNameSpace().getContextInterfaceClassname(expressionOwner);
          String owningMCInstanceStr;
          // The creater is called on this when the expression belongs to the current context;
          // otherwise ModelUtil supplies the access path from this context to the owning ancestor.
          if (!expressionOwner.equals(context)) {
            owningMCInstanceStr =
                ModelUtil.getAncestorAccessPath(toSet, context, getJavaNameSpace());
          } else {
            owningMCInstanceStr = "this";
          }
          stringBuffer.append(TEXT_21);
          stringBuffer.append(owningMCInterfaceName);
          stringBuffer.append(TEXT_22);
          stringBuffer.append(owningMCInstanceStr);
          stringBuffer.append(TEXT_23);
          stringBuffer.append(createMethod);
          stringBuffer.append(TEXT_24);
          // Display name and expression go through getEscapedJavaStringLiteral, while the id and
          // creater name are written between quotes supplied by the template text.
          stringBuffer.append(getEscapedJavaStringLiteral(parent.getDisplayName()));
          stringBuffer.append(TEXT_25);
          stringBuffer.append(parent.getId());
          stringBuffer.append(TEXT_26);
          stringBuffer.append(createMethod);
          stringBuffer.append(TEXT_27);
          stringBuffer.append(getEscapedJavaStringLiteral(toSet.getExpression()));
          stringBuffer.append(TEXT_28);
        } // end of inner for statement
        // Closes the fired branch and emits the not-fired branch for this expression.
        stringBuffer.append(TEXT_29);
        stringBuffer.append(mcBeanClassname);
        stringBuffer.append(TEXT_30);
        stringBuffer.append(triggerConstantName);
        stringBuffer.append(TEXT_31);
      } // end of inner for statement
    } // end of outer for statement
    stringBuffer.append(TEXT_32);
    // Same structure for time-each-day values; the same analyzer is asked for the dependents of
    // each value specification.
    for (TriggerType trigger : allEvalAtTimeEachDay) {
      String triggerConstantName = getJavaNameSpace().getTriggerConstantName(trigger);
      for (ValueSpecificationType timeExpression : trigger.getEvaluateAtTimeEachDay()) {
        String onEvalTimeEachDayMethod =
            getJavaNameSpace().getTriggerEvalAtTimeEachDayEntryName(timeExpression);
        String timeGetter =
            getJavaNameSpace().getTriggerEvalAtTimeEachDayGetterName(timeExpression);
        String timeSetter =
            getJavaNameSpace().getTriggerEvalAtTimeEachDaySetterName(timeExpression);
        stringBuffer.append(TEXT_33);
        stringBuffer.append(onEvalTimeEachDayMethod);
        stringBuffer.append(TEXT_34);
        stringBuffer.append(onEvalTimeEachDayMethod);
        stringBuffer.append(TEXT_35);
        stringBuffer.append(timeGetter);
        stringBuffer.append(TEXT_36);
        stringBuffer.append(mcBeanClassname);
        stringBuffer.append(TEXT_37);
        stringBuffer.append(triggerConstantName);
        stringBuffer.append(TEXT_38);
        stringBuffer.append(mcBeanClassname);
        stringBuffer.append(TEXT_39);
        stringBuffer.append(triggerConstantName);
        stringBuffer.append(TEXT_40);
        stringBuffer.append(timeSetter);
        stringBuffer.append(TEXT_41);
        for (ExpressionSpecificationType toSet : getGeneratorContext()
            .getEvalAtDateTimePrimeMoversAnalyzer().getTriggersForMover(timeExpression)) {
          TriggerType parent = (TriggerType) toSet.eContainer();
          String createMethod = getJavaNameSpace().getTriggerEvalAtDateTimeCreaterName(toSet);
          MonitoringContextType expressionOwner =
              (MonitoringContextType) toSet.eContainer().eContainer();
          String owningMCInterfaceName =
              getJavaNameSpace().getContextInterfaceClassname(expressionOwner);
          String owningMCInstanceStr;
          if (!expressionOwner.equals(context)) {
            owningMCInstanceStr =
                ModelUtil.getAncestorAccessPath(toSet, context, getJavaNameSpace());
          } else {
            owningMCInstanceStr = "this";
          }
          stringBuffer.append(TEXT_42);
          stringBuffer.append(owningMCInterfaceName);
          stringBuffer.append(TEXT_43);
          stringBuffer.append(owningMCInstanceStr);
          stringBuffer.append(TEXT_44);
          stringBuffer.append(createMethod);
          stringBuffer.append(TEXT_45);
          stringBuffer.append(getEscapedJavaStringLiteral(parent.getDisplayName()));
          stringBuffer.append(TEXT_46);
          stringBuffer.append(parent.getId());
          stringBuffer.append(TEXT_47);
          stringBuffer.append(createMethod);
          stringBuffer.append(TEXT_48);
          stringBuffer.append(getEscapedJavaStringLiteral(toSet.getExpression()));
          stringBuffer.append(TEXT_49);
        } // end of inner for statement
        stringBuffer.append(TEXT_50);
        stringBuffer.append(mcBeanClassname);
        stringBuffer.append(TEXT_51);
        stringBuffer.append(triggerConstantName);
        stringBuffer.append(TEXT_52);
      } // end of inner for statement
    } // end of outer for statement
    stringBuffer.append(TEXT_53);
    // Recurring-wait-time methods come last, one per evaluation-time interval of each trigger.
    for (TriggerType onTimeTrigger : allRecurringWaitTimeTriggers) {
      String triggerConstantName = getJavaNameSpace().getTriggerConstantName(onTimeTrigger);
      for (TimeIntervalsType evaluationTime : onTimeTrigger.getEvaluationTime()) {
        String onRecurringWaitTimeMethod =
            getJavaNameSpace().getTriggerNextEvaluationTimeEntryName(evaluationTime);
        // Precondition: days, hours and minutes must all be non-null, or toString throws a
        // NullPointerException.
        String days = evaluationTime.getDays().toString();
        String hours = evaluationTime.getHours().toString();
        String minutes = evaluationTime.getMinutes().toString();
        // Forms the xs:duration lexical string: days 1, hours 2 and minutes 30 give P1DT2H30M,
        // which is placed inside the new XsDuration literal.
        String evaluationTimeStr =
            new StringBuilder().append("P").append(days).append("DT").append(hours).append(
                "H").append(minutes).append("M").toString();
        String nextEvalTimeGetter =
            getJavaNameSpace().getTriggerNextEvaluationTimeGetterName(evaluationTime);
        String nextEvalTimeSetter =
            getJavaNameSpace().getTriggerNextEvaluationTimeSetterName(evaluationTime);
        stringBuffer.append(TEXT_54);
        stringBuffer.append(onRecurringWaitTimeMethod);
        stringBuffer.append(TEXT_55);
        stringBuffer.append(onRecurringWaitTimeMethod);
        stringBuffer.append(TEXT_56);
        stringBuffer.append(nextEvalTimeGetter);
        stringBuffer.append(TEXT_57);
        stringBuffer.append(mcBeanClassname);
        stringBuffer.append(TEXT_58);
        stringBuffer.append(triggerConstantName);
        stringBuffer.append(TEXT_59);
        stringBuffer.append(mcBeanClassname);
        stringBuffer.append(TEXT_60);
        stringBuffer.append(triggerConstantName);
        stringBuffer.append(TEXT_61);
        stringBuffer.append(evaluationTimeStr);
        stringBuffer.append(TEXT_62);
        stringBuffer.append(nextEvalTimeSetter);
        stringBuffer.append(TEXT_63);
        // Dependents are looked up with the interval object itself, so expressions tied to this
        // interval get their creater calls.
        for (ExpressionSpecificationType toSet : getGeneratorContext()
            .getEvalAtDateTimePrimeMoversAnalyzer().getTriggersForMover(evaluationTime)) {
          TriggerType parent = (TriggerType) toSet.eContainer();
          String createMethod = getJavaNameSpace().getTriggerEvalAtDateTimeCreaterName(toSet);
          MonitoringContextType expressionOwner =
              (MonitoringContextType) toSet.eContainer().eContainer();
          String owningMCInterfaceName =
              getJavaNameSpace().getContextInterfaceClassname(expressionOwner);
          String owningMCInstanceStr;
          if (!expressionOwner.equals(context)) {
            owningMCInstanceStr =
                ModelUtil.getAncestorAccessPath(toSet, context, getJavaNameSpace());
          } else {
            owningMCInstanceStr = "this";
          }
          stringBuffer.append(TEXT_64);
          stringBuffer.append(owningMCInterfaceName);
          stringBuffer.append(TEXT_65);
          stringBuffer.append(owningMCInstanceStr);
          stringBuffer.append(TEXT_66);
          stringBuffer.append(createMethod);
          stringBuffer.append(TEXT_67);
          stringBuffer.append(getEscapedJavaStringLiteral(parent.getDisplayName()));
          stringBuffer.append(TEXT_68);
          stringBuffer.append(parent.getId());
          stringBuffer.append(TEXT_69);
          stringBuffer.append(createMethod);
          stringBuffer.append(TEXT_70);
          stringBuffer.append(getEscapedJavaStringLiteral(toSet.getExpression()));
          stringBuffer.append(TEXT_71);
        } // end of inner for statement
        // Closes the fired branch of this recurring method and emits its not-fired branch.
        stringBuffer.append(TEXT_72);
        stringBuffer.append(mcBeanClassname);
        stringBuffer.append(TEXT_73);
        stringBuffer.append(triggerConstantName);
        stringBuffer.append(TEXT_74);
      } // end of inner for statement
    } // end of outer for statement
    // Returns the whole source; nothing is written elsewhere, so the caller decides where it goes.
    stringBuffer.append(TEXT_75);
    return stringBuffer.toString();
  } // end generate()
}
