/*
 * Generates the Java source text for one stopwatch's complete method block: a getter, a setter, a
 * creater, and start, stop, reset and terminate methods. generate takes the stopwatch model
 * element from the template parameters and asks the Java name space for the public method names
 * and for the accessors of three stored values: the accumulated duration, the last start time and
 * the accumulator count. It then appends the TEXT_ fragments in one fixed order, putting a name or
 * label between each pair. The stopwatch's accumulating flag picks between alternative fragment
 * groups, so accumulating and non-accumulating stopwatches get different arithmetic in the emitted
 * code. Every fragment builds its line breaks from the per-instance NL value, which create can
 * override.
 */
package com.ibm.wbimonitor.xml.server.gen.mc.jetsrc;

import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;

public class MCBeanStopwatchTemplate extends ServerGeneratorTemplate{
  /**
   * Set by create just before it constructs an instance and cleared again just after. NL reads it
   * while the instance's fields are being initialised.
   */
  protected static String nl;
  /**
   * Synchronized because nl is shared static state; without the lock, two concurrent calls could
   * each see the other's separator while their instances initialise NL. The separator is passed
   * through nl rather than as an argument because the field initializers need it, and they run
   * before the rest of the constructor body.
   */
  public static synchronized MCBeanStopwatchTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    try {
      MCBeanStopwatchTemplate result = new MCBeanStopwatchTemplate();
      return result;
    } finally {
      // Runs whether construction returns or throws, so a separator staged here never stays behind
      // for instances built later through the context constructor.
      nl = null;
    }
  }
  
  /**
   * Fixed once per instance: the separator staged by create when one is present, otherwise the
   * system line.separator property. It must stay declared above all TEXT_ fields, because instance
   * initializers run in source order and a final field cannot be read by its simple name before
   * its declaration.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = " " + NL + "        ";
  /**
   * Opens the generated getter declaration; the getter's name is appended straight after this
   * fragment.
   */
  protected final String TEXT_2 = NL + NL + "\tpublic XsDuration ";
  /**
   * The getter name is inserted twice: once as the declared method name and once as the
   * source-method argument of the FINER entry log. Every generated method uses the same pattern,
   * so its logp calls always carry that method's own generated name.
   */
  protected final String TEXT_3 = "() throws OMRuntimeException {" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  /**
   * The getter starts from the stored accumulated duration and reads the last start time. The
   * names of both accessors are inserted between this fragment and the next one.
   */
  protected final String TEXT_4 = "\", \"Entry: MCIID=\" + getInstanceID());" + NL + " " + NL + "\t\tXsDuration duration = ";
  protected final String TEXT_5 = "();" + NL + "\t\tXsDateTime snapshot = ";
  /**
   * Opens the running branch: a last start time greater than XsDateTime.ZERO means the stopwatch
   * is running. The read-out time is the current event's creation time, moved to UTC when it has
   * no timezone. This if-block is closed only in TEXT_14, so whichever accumulation fragment
   * generate puts in between must leave the braces balanced.
   */
  protected final String TEXT_6 = "();" + NL + "\t\tif (snapshot.greaterThan(XsDateTime.ZERO).toBoolean()) { " + NL + "\t\t\t// it's running" + NL + "\t\t\tXsDateTime currentTime = null;" + NL + "\t\t\ttry {" + NL + "\t\t\t\tcurrentTime = new XsDateTime(this.getCurrentEvent().getEventParser().getCreationTime());" + NL + "\t\t\t\tif (!currentTime.isTimezoned().toBoolean()) {" + NL + "\t\t\t\t\tcurrentTime = currentTime.getInTimezone(XsDuration.ZERO); //untimezoned, assume Z. This is guessing, and is not technically correct, but will usually give expected results with stopwatches." + NL + "\t\t\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_7 = "\", \"WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch ";
  /**
   * If reading the event creation time throws any Exception, the code falls back to the server's
   * current time. The same fallback appears in the setter, start, stop and both reset branches.
   */
  protected final String TEXT_8 = ".\");  " + NL + "\t\t\t\t}" + NL + "\t\t\t} catch(Exception e) {" + NL + "\t\t\t\tcurrentTime = new XsDateTime(); // use the current Time, not able to find a create time in event" + NL + "\t\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_9 = "\", \"WARNING: Reverted to local (server) time to read-out stopwatch ";
  protected final String TEXT_10 = ".\");" + NL + "\t\t\t}" + NL + "\t\t\t" + NL + "\t\t\t";
  /**
   * Accumulating read-out counts the open interval once for each active accumulator. Example:
   * accumulated 5 min, last start 10:00, count 3, read at 10:02 gives 5 + 2 × 3 = 11 min.
   */
  protected final String TEXT_11 = NL + "\t\t\tduration=duration.add(currentTime.subtract(snapshot).multiply(";
  protected final String TEXT_12 = "()));" + NL + "\t\t\t";
  /**
   * Non-accumulating read-out adds the single open interval. Example: accumulated 5 min with a
   * start at 10:00, read at 10:02, returns 7 min.
   */
  protected final String TEXT_13 = NL + "\t\t\tduration=duration.add(currentTime.subtract(snapshot));" + NL + "\t\t\t";
  protected final String TEXT_14 = NL + "\t\t}" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  /**
   * Closes the getter and opens the setter declaration in the same fragment. Fragment boundaries
   * often fall in the middle of a method, so fragments cannot be reordered without matching
   * changes in generate.
   */
  protected final String TEXT_15 = "\", \"Exit: duration=\" + duration);" + NL + "\t\treturn duration;" + NL + "\t}" + NL + "    " + NL + "\tpublic void ";
  protected final String TEXT_16 = "(XsDuration time) throws OMRuntimeException {" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  /**
   * The setter works out currentTime from the current event in the same way as the getter. It
   * needs this value to stamp the last start time.
   */
  protected final String TEXT_17 = "\", \"Entry: MCIID=\" + getInstanceID());" + NL + "\t\tXsDateTime currentTime = null;" + NL + "\t\ttry {" + NL + "\t\t\tcurrentTime = new XsDateTime(this.getCurrentEvent().getEventParser().getCreationTime());  " + NL + "\t\t\tif (!currentTime.isTimezoned().toBoolean()) {" + NL + "\t\t\t\tcurrentTime = currentTime.getInTimezone(XsDuration.ZERO); //untimezoned, assume Z. This is guessing, and is not technically correct, but will usually give expected results with stopwatches." + NL + "\t\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_18 = "\", \"WARNING: Assuming Z (UTC) on untimezoned creation time to set stopwatch ";
  protected final String TEXT_19 = ".\");  " + NL + "\t\t\t}" + NL + "\t\t} catch(Exception e) {" + NL + "\t\t\tcurrentTime = new XsDateTime(); // use the current Time, not able to find a create time in event" + NL + "\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_20 = "\", \"WARNING: Reverted to local (server) time to set stopwatch ";
  protected final String TEXT_21 = ".\");" + NL + "\t\t}" + NL + "\t\t";
  /**
   * Stores the given duration as the accumulated value and then, in TEXT_23, stamps the last start
   * time with currentTime. Because that time is greater than ZERO, a non-accumulating stopwatch
   * set this way reads as running from now in the getter.
   */
  protected final String TEXT_22 = "(time);" + NL + "\t\t";
  protected final String TEXT_23 = "(currentTime);" + NL + "\t\t";
  protected final String TEXT_24 = NL + "\t\t";
  /**
   * For accumulating stopwatches the setter also sets the count to zero. The getter's multiply
   * then adds nothing for the stamped interval until start raises the count.
   */
  protected final String TEXT_25 = "(XsInteger.ZERO);" + NL + "\t\t";
  protected final String TEXT_26 = NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  /**
   * Closes the setter and opens the creater declaration. Unlike the setter, the creater reads no
   * event time.
   */
  protected final String TEXT_27 = "\", \"Exit: MCIID=\" + getInstanceID());" + NL + "\t}" + NL + "    " + NL + "\tpublic void ";
  protected final String TEXT_28 = "(XsDuration time) throws OMRuntimeException {" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_29 = "\", \"Entry: MCIID=\" + getInstanceID());" + NL + "\t\t";
  /**
   * The creater fills in the stored state through the creater accessors: the accumulated value
   * gets the given duration and the last start gets XsDateTime.ZERO, so the new stopwatch begins
   * stopped. For accumulating stopwatches the count also gets zero, in the next fragments.
   */
  protected final String TEXT_30 = "(time);" + NL + "\t\t";
  protected final String TEXT_31 = "(XsDateTime.ZERO);" + NL + "\t\t";
  protected final String TEXT_32 = NL + "\t\t";
  protected final String TEXT_33 = "(XsInteger.ZERO);" + NL + "\t\t";
  protected final String TEXT_34 = NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  /**
   * Closes the creater and opens the start method.
   */
  protected final String TEXT_35 = "\", \"Exit: MCIID=\" + getInstanceID());" + NL + "\t}    " + NL + NL + "\tpublic void ";
  protected final String TEXT_36 = "() throws OMRuntimeException {" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  /**
   * Start, stop, reset and terminate each begin an Xct annotation only when xctLogger is loggable
   * at FINE and Xct is enabled. The annotation carries the method label and the stopwatch id. The
   * try that opens in TEXT_38 is closed by a finally that ends the annotation under the same
   * check.
   */
  protected final String TEXT_37 = "\", \"Entry: MCIID=\" + getInstanceID());" + NL + "        if (xctLogger.isLoggable(Level.FINE) && (Xct.isEnabled())){" + NL + "\t\t\tAnnotation a = new Annotation(XctUtils.ROOT).add(" + NL + "\t\t\t\t\tnew Annotation(XctUtils.COMPONENT_KEY).add(XctUtils.COMP_MODEL_LOGIC)," + NL + "\t\t\t\t\tnew Annotation(XctUtils.METHOD_KEY).add(\"startStopwatch\"));" + NL + "\t\t\taddModelAnnotations(a);" + NL + "\t\t\ta.add(new Annotation(XctUtils.STOPWATCH_KEY).add(\"";
  protected final String TEXT_38 = "\"));" + NL + "\t\t\tXct.begin(a);" + NL + "\t\t}" + NL + NL + "        try{ // Xct end try" + NL + NL + "\t\tXsDateTime currentTime = null;" + NL + "\t\ttry {" + NL + "\t\t\tcurrentTime = new XsDateTime(this.getCurrentEvent().getEventParser().getCreationTime());  " + NL + "\t\t\tif (!currentTime.isTimezoned().toBoolean()) {" + NL + "\t\t\t\tcurrentTime = currentTime.getInTimezone(XsDuration.ZERO); //untimezoned, assume Z. This is guessing, and is not technically correct, but will usually give expected results with stopwatches." + NL + "\t\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_39 = "\", \"WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch ";
  protected final String TEXT_40 = ".\");  " + NL + "\t\t\t}" + NL + "\t\t} catch(Exception e) {" + NL + "\t\t\tcurrentTime = new XsDateTime(); // use the current Time, not able to find a create time in event" + NL + "\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_41 = "\", \"WARNING: Reverted to local (server) time to start stopwatch ";
  /**
   * After currentTime is resolved, start logs it at FINEST before any stored value changes.
   */
  protected final String TEXT_42 = ".\");" + NL + "\t\t}" + NL + "\t\tif (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"";
  protected final String TEXT_43 = "\", \"currentTime: \" + currentTime);";
  /**
   * Accumulating start reads the count once into a local; the before-modification log prints that
   * local, not a fresh read.
   */
  protected final String TEXT_44 = NL + "\t\tXsInteger counter = ";
  protected final String TEXT_45 = "();" + NL + "    \t" + NL + "\t\tif (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"";
  protected final String TEXT_46 = "\", \"Accumulating stopwatch before modification: counter=\" + counter + \" snapshot=\" + ";
  protected final String TEXT_47 = "() + \" accumulated=\" + ";
  /**
   * Accumulating start adds the elapsed interval to the accumulated value, weighted by the current
   * count, before the count changes. With a count of zero it adds nothing, since no accumulator
   * has been running since the last start.
   */
  protected final String TEXT_48 = "());" + NL + "        " + NL + "\t\tif (counter.greaterThan(XsInteger.ZERO).toBoolean()){" + NL + "\t\t\t// if its not greater than zero, there's nothing to add to the accumulator" + NL + "\t\t\t";
  protected final String TEXT_49 = "(";
  protected final String TEXT_50 = "().add(counter.multiply(currentTime.subtract(";
  protected final String TEXT_51 = "()))));" + NL + "\t\t}" + NL + "\t\t";
  protected final String TEXT_52 = "(currentTime);" + NL + "\t\t";
  /**
   * Stamps the last start with currentTime and then adds one to the count. Example: accumulated 5
   * min, last start 10:00, count 2, start at 10:03 gives accumulated 5 + 2 × 3 = 11 min, last
   * start 10:03, count 3. The order matters: stamping before the fold would add a zero-length
   * interval.
   */
  protected final String TEXT_53 = "(counter.add(new XsInteger(1)));" + NL + "        " + NL + "\t\tif (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"";
  /**
   * The after-modification log calls the getters again, so it shows the updated count, last start
   * time and accumulated value.
   */
  protected final String TEXT_54 = "\", \"Accumulating stopwatch after modification: counter=\" + ";
  protected final String TEXT_55 = "() + \" snapshot=\" + ";
  protected final String TEXT_56 = "() + \" accumulated=\" + ";
  protected final String TEXT_57 = "());";
  protected final String TEXT_58 = NL + "\t\tif (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"";
  protected final String TEXT_59 = "\", \"Non-accumulating stopwatch before modification: snapshot=\" + ";
  protected final String TEXT_60 = "() + \" accumulated=\" + ";
  protected final String TEXT_61 = "());" + NL + "        " + NL + "\t\tif (";
  /**
   * Non-accumulating start only acts when the last start equals XsDateTime.ZERO. A start while the
   * stopwatch is already running is logged and discarded, so the original start time is kept.
   */
  protected final String TEXT_62 = "().equal(XsDateTime.ZERO).toBoolean()) {" + NL + "\t\t\t// its not running" + NL + "\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_63 = "\", \"Non-accumulating stopwatch is not currently running. It will be started now. Current time: \" + currentTime);" + NL + "\t\t\t";
  protected final String TEXT_64 = "(currentTime);" + NL + "\t\t} else {" + NL + "\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_65 = "\", \"Non-accumulating stopwatch is currently running. The start request is being discarded.\");" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tif (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"";
  protected final String TEXT_66 = "\", \"Non-accumulating stopwatch after modification: snapshot=\" + ";
  protected final String TEXT_67 = "() + \" accumulated=\" + ";
  protected final String TEXT_68 = "());";
  protected final String TEXT_69 = NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  /**
   * The finally ends the Xct annotation on every way out of the try, including exceptions. It
   * checks the same condition as the begin, so it calls Xct.end exactly when Xct.begin ran. The
   * fragment then opens the stop method.
   */
  protected final String TEXT_70 = "\", \"Exit: MCIID=\" + getInstanceID());" + NL + "\t\t" + NL + "\t\t} finally{ // Xct end try" + NL + "\t\t\t// if the XCT end is not called, the call the chain will be pooched" + NL + "\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "\t\t\t\tXct.end(new Annotation(XctUtils.ROOT));" + NL + "\t\t\t}" + NL + "        " + NL + "        }" + NL + "\t\t" + NL + "\t}" + NL + "    " + NL + "\tpublic void ";
  protected final String TEXT_71 = "() throws OMRuntimeException {" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_72 = "\", \"Entry: MCIID=\" + getInstanceID());" + NL + "        if (xctLogger.isLoggable(Level.FINE) && (Xct.isEnabled())){" + NL + "\t\t\tAnnotation a = new Annotation(XctUtils.ROOT).add(" + NL + "\t\t\t\t\tnew Annotation(XctUtils.COMPONENT_KEY).add(XctUtils.COMP_MODEL_LOGIC)," + NL + "\t\t\t\t\tnew Annotation(XctUtils.METHOD_KEY).add(\"stopStopwatch\"));" + NL + "\t\t\taddModelAnnotations(a);" + NL + "\t\t\ta.add(new Annotation(XctUtils.STOPWATCH_KEY).add(\"";
  /**
   * Stop resolves currentTime in the same way as start, with the same UTC and server-time
   * fallbacks.
   */
  protected final String TEXT_73 = "\"));" + NL + "\t\t\tXct.begin(a);" + NL + "\t\t}" + NL + NL + "        try{ // Xct end try" + NL + NL + "\t\tXsDateTime currentTime = null;" + NL + "\t\ttry {" + NL + "\t\t\tcurrentTime = new XsDateTime(this.getCurrentEvent().getEventParser().getCreationTime());" + NL + "\t\t\tif (!currentTime.isTimezoned().toBoolean()) {" + NL + "\t\t\t\tcurrentTime = currentTime.getInTimezone(XsDuration.ZERO); //untimezoned, assume Z. This is guessing, and is not technically correct, but will usually give expected results with stopwatches." + NL + "\t\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_74 = "\", \"WARNING: Assuming Z (UTC) on untimezoned creation time to stop stopwatch ";
  protected final String TEXT_75 = ".\");  " + NL + "\t\t\t}" + NL + "\t\t} catch(Exception e) {" + NL + "\t\t\tcurrentTime = new XsDateTime(); // use the current Time, not able to find a create time in event" + NL + "\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_76 = "\", \"WARNING: Reverted to local (server) time to stop stopwatch ";
  protected final String TEXT_77 = ".\");" + NL + "\t\t}";
  protected final String TEXT_78 = NL + "\t\tXsInteger counter=";
  protected final String TEXT_79 = "();" + NL + "\t\tif (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"";
  protected final String TEXT_80 = "\", \"Accumulating stopwatch before modification: counter=\" + counter + \" snapshot=\" + ";
  protected final String TEXT_81 = "() + \" accumulated=\" + ";
  /**
   * Accumulating stop returns early when the count is zero or below, so stop calls beyond the
   * number of starts change nothing. The return is inside the Xct try, so the finally still ends
   * the annotation.
   */
  protected final String TEXT_82 = "());" + NL + "\t\tif(!counter.greaterThan(XsInteger.ZERO).toBoolean()) { " + NL + "\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_83 = "\", \"Accumulating stopwatch is not currently running. The stop request will be discarded. Current time: \" + currentTime);" + NL + "\t\t\treturn; " + NL + "\t\t}" + NL + "\t\t";
  protected final String TEXT_84 = "(";
  protected final String TEXT_85 = "().add(counter.multiply(currentTime.subtract(";
  protected final String TEXT_86 = "()))));" + NL + "\t\t";
  protected final String TEXT_87 = "(currentTime);" + NL + "\t\t";
  /**
   * Mirrors accumulating start: it adds count × (now − last start), restamps the last start and
   * then subtracts one from the count. Example: accumulated 11 min, last start 10:03, count 3,
   * stop at 10:05 gives 17 min, last start 10:05, count 2.
   */
  protected final String TEXT_88 = "(counter.subtract(new XsInteger(1)));" + NL + "\t\tif (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"";
  protected final String TEXT_89 = "\", \"Accumulating stopwatch after modification: counter=\" + ";
  protected final String TEXT_90 = "() + \" snapshot=\" + ";
  protected final String TEXT_91 = "() + \" accumulated=\" + ";
  protected final String TEXT_92 = "());" + NL + "\t\t";
  protected final String TEXT_93 = NL + "\t\tif (";
  /**
   * Non-accumulating stop does nothing when the last start equals ZERO. Otherwise, in TEXT_98, it
   * adds now − last start to the accumulated value.
   */
  protected final String TEXT_94 = "().equal(XsDateTime.ZERO).toBoolean()) { " + NL + "\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_95 = "\", \"Non-accumulating stopwatch is not currently running. The stop request is being discarded.\");" + NL + "\t\t\treturn; " + NL + "\t\t}" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_96 = "\", \"Non-accumulating stopwatch is currently running. It will be stoped now. Current time: \" + currentTime);" + NL + "\t\t";
  protected final String TEXT_97 = "(";
  protected final String TEXT_98 = "().add(currentTime.subtract(";
  protected final String TEXT_99 = "())));" + NL + "\t\t";
  /**
   * Writes ZERO back as the last start. This marks the stopwatch as stopped for the getter and
   * lets the next start take effect.
   */
  protected final String TEXT_100 = "(XsDateTime.ZERO);" + NL + "\t\tif (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"";
  protected final String TEXT_101 = "\", \"Non-accumulating stopwatch after modification:  accumulated=\" + ";
  protected final String TEXT_102 = "());" + NL + "\t";
  protected final String TEXT_103 = NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  /**
   * Closes stop with its exit log and Xct finally, then opens the reset method.
   */
  protected final String TEXT_104 = "\", \"Exit: MCIID=\" + getInstanceID());" + NL + NL + "\t\t} finally{ // Xct end try" + NL + "\t\t\t// if the XCT end is not called, the call the chain will be pooched" + NL + "\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "\t\t\t\tXct.end(new Annotation(XctUtils.ROOT));" + NL + "\t\t\t}" + NL + "        " + NL + "        }" + NL + "\t\t" + NL + "\t}" + NL + "\t" + NL + "\tpublic void ";
  /**
   * Reset emits no Entry or Exit FINER log. It opens its Xct annotation under the same FINE and
   * enabled check as start and stop.
   */
  protected final String TEXT_105 = "() throws OMRuntimeException {" + NL + "        if (xctLogger.isLoggable(Level.FINE) && (Xct.isEnabled())){" + NL + "\t\t\tAnnotation a = new Annotation(XctUtils.ROOT).add(" + NL + "\t\t\t\t\tnew Annotation(XctUtils.COMPONENT_KEY).add(XctUtils.COMP_MODEL_LOGIC)," + NL + "\t\t\t\t\tnew Annotation(XctUtils.METHOD_KEY).add(\"resetStopwatch\"));" + NL + "\t\t\taddModelAnnotations(a);" + NL + "\t\t\ta.add(new Annotation(XctUtils.STOPWATCH_KEY).add(\"";
  protected final String TEXT_106 = "\"));" + NL + "\t\t\tXct.begin(a);" + NL + "\t\t}" + NL + NL + "        try{ // Xct end try" + NL + NL + "\t\t";
  /**
   * Reset clears the accumulated value to XsDuration.ZERO for both kinds of stopwatch before its
   * branch runs.
   */
  protected final String TEXT_107 = "(XsDuration.ZERO);";
  protected final String TEXT_108 = NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  /**
   * Accumulating reset restamps the last start with currentTime but leaves the count untouched.
   * Accumulators that are still running therefore count again from the moment of the reset.
   */
  protected final String TEXT_109 = "\", \"Accumulating stopwatch is being reset.\");" + NL + "\t\tXsDateTime currentTime = null;" + NL + "\t\ttry {" + NL + "\t\t\tcurrentTime = new XsDateTime(this.getCurrentEvent().getEventParser().getCreationTime());" + NL + "\t\t\tif (!currentTime.isTimezoned().toBoolean()) {" + NL + "\t\t\t\tcurrentTime = currentTime.getInTimezone(XsDuration.ZERO); //untimezoned, assume Z. This is guessing, and is not technically correct, but will usually give expected results with stopwatches." + NL + "\t\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_110 = "\", \"WARNING: Assuming Z (UTC) on untimezoned creation time to reset stopwatch ";
  protected final String TEXT_111 = ".\");  " + NL + "\t\t\t}" + NL + "\t\t} catch(Exception e) {" + NL + "\t\t\tcurrentTime = new XsDateTime(); // use the current Time, not able to find a create time in event" + NL + "\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_112 = "\", \"WARNING: Reverted to local (server) time to reset stopwatch ";
  protected final String TEXT_113 = ".\");" + NL + "\t\t}" + NL + "    \t";
  protected final String TEXT_114 = "(currentTime);";
  protected final String TEXT_115 = NL + "\t\tif (";
  /**
   * Non-accumulating reset restamps the last start only when it is greater than ZERO. A running
   * stopwatch then restarts from now, while a stopped one stays stopped.
   */
  protected final String TEXT_116 = "().greaterThan(XsDateTime.ZERO).toBoolean()) {" + NL + "\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_117 = "\", \"Non-accumulating stopwatch is being reset.\");" + NL + "\t\t\tXsDateTime currentTime = null;" + NL + "\t\t\ttry {" + NL + "\t\t\t\tcurrentTime = new XsDateTime(this.getCurrentEvent().getEventParser().getCreationTime());  " + NL + "\t\t\t\tif (!currentTime.isTimezoned().toBoolean()) {" + NL + "\t\t\t\t\tcurrentTime = currentTime.getInTimezone(XsDuration.ZERO); //untimezoned, assume Z. This is guessing, and is not technically correct, but will usually give expected results with stopwatches." + NL + "\t\t\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_118 = "\", \"WARNING: Assuming Z (UTC) on untimezoned creation time to reset stopwatch ";
  protected final String TEXT_119 = ".\");  " + NL + "\t\t\t\t}" + NL + "\t\t\t} catch(Exception e) {" + NL + "\t\t\t\tcurrentTime = new XsDateTime(); // use the current Time, not able to find a create time in event" + NL + "\t\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_120 = "\", \"WARNING: Reverted to local (server) time to reset stopwatch ";
  protected final String TEXT_121 = ".\");" + NL + "\t\t\t}" + NL + "\t\t\t";
  protected final String TEXT_122 = "(currentTime);" + NL + "\t\t} else {" + NL + "\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_123 = "\", \"Non-accumulating stopwatch is already reset.\");" + NL + "\t\t}";
  /**
   * Closes reset, including its Xct finally, and opens the terminate method.
   */
  protected final String TEXT_124 = NL + NL + "\t\t} finally{ // Xct end try" + NL + "\t\t\t// if the XCT end is not called, the call the chain will be pooched" + NL + "\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "\t\t\t\tXct.end(new Annotation(XctUtils.ROOT));" + NL + "\t\t\t}" + NL + "        " + NL + "        }" + NL + "    }" + NL + "    " + NL + "\tpublic void ";
  protected final String TEXT_125 = "() throws OMRuntimeException {" + NL + "        if (xctLogger.isLoggable(Level.FINE) && (Xct.isEnabled())){" + NL + "\t\t\tAnnotation a = new Annotation(XctUtils.ROOT).add(" + NL + "\t\t\t\t\tnew Annotation(XctUtils.COMPONENT_KEY).add(XctUtils.COMP_MODEL_LOGIC)," + NL + "\t\t\t\t\tnew Annotation(XctUtils.METHOD_KEY).add(\"terminateStopwatch\"));" + NL + "\t\t\taddModelAnnotations(a);" + NL + "\t\t\ta.add(new Annotation(XctUtils.STOPWATCH_KEY).add(\"";
  protected final String TEXT_126 = "\"));" + NL + "\t\t\tXct.begin(a);" + NL + "\t\t}" + NL + NL + "        try{ // Xct end try" + NL;
  protected final String TEXT_127 = NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  /**
   * Non-accumulating terminate makes a single call to the generated stop method. That method
   * already ignores a stopwatch that is not running.
   */
  protected final String TEXT_128 = "\", \"Non-accumulating stopwatch is being terminated.\");" + NL + "\t\t";
  protected final String TEXT_129 = "();";
  protected final String TEXT_130 = NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  /**
   * Accumulating terminate calls the generated stop method while the count stays above zero. Each
   * stop subtracts one and adds its own interval, so a count of 3 takes three passes. The loop
   * ends only because stop lowers the count.
   */
  protected final String TEXT_131 = "\", \"Accumulating stopwatch is being terminated.\");" + NL + "\t\t// This could be made more efficient by just doing all the math here." + NL + "\t\twhile(";
  protected final String TEXT_132 = "().greaterThan(new XsInteger(0)).toBoolean()) {" + NL + "\t\t\t";
  protected final String TEXT_133 = "();" + NL + "\t\t}" + NL + "\t";
  /**
   * Closes the Xct finally, the terminate method and the stopwatch's method block.
   */
  protected final String TEXT_134 = NL + NL + "\t\t} finally{ // Xct end try" + NL + "\t\t\t// if the XCT end is not called, the call the chain will be pooched" + NL + "\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()){" + NL + "\t\t\t\tXct.end(new Annotation(XctUtils.ROOT));" + NL + "\t\t\t}" + NL + "        " + NL + "        }" + NL + "\t}" + NL + NL;
  protected final String TEXT_135 = NL;

	/**
	 * Heap figures read from Runtime once in the context constructor and written to its log line.
	 * usedMemory is totalMemory minus freeMemory at that moment.
	 */
	long totalMemory = 0;
	long freeMemory = 0;
	long usedMemory = 0;


  /**
   * Always throws once super() returns, so a usable template needs a generator context.
   */
  public MCBeanStopwatchTemplate()
  {
    super();
    throw new RuntimeException("This constructor is not supported.");
  }
  
  /**
   * Passes the context to the superclass, then samples the heap and logs it under the CONSTRUCTOR
   * label. Example: total 1000 and free 400 are logged with used 600.
   */
  public MCBeanStopwatchTemplate(IServerGeneratorContext generatorContext)
  {
    super(generatorContext);
  	totalMemory = Runtime.getRuntime().totalMemory();
  	freeMemory = Runtime.getRuntime().freeMemory();
  	usedMemory = totalMemory - freeMemory;
  	log(getClass().getName(), "CONSTRUCTOR", " ====> memory total:" +
  			totalMemory + " free:" + freeMemory + " used:" + usedMemory);
  }

  /**
   * Builds the whole method block for one stopwatch in a single pass. Each append alternates
   * between a TEXT_ fragment and a generated name or label, and isAccumulating decides which
   * fragment group each section uses. The concatenated text is returned; nothing is written
   * anywhere else.
   */
  public String generate() throws ServerGeneratorException
  {
    StringBuffer stringBuffer = new StringBuffer();
    	

    stringBuffer.append(TEXT_1);
    // The stopwatch must be stored under STOPWATCH as a StopwatchType. A missing entry leaves it
    // null, and the isIsAccumulated call below would then throw NullPointerException unless an
    // earlier call has already failed.
    StopwatchType stopwatch = (StopwatchType)templateParameters.get("STOPWATCH");
    // A readable description of the model element, used only inside the generated WARNING log
    // messages.
    String stopwatchIdentification = MmAnalyzer.printModelElement(stopwatch);

    // Names of the public stopwatch methods. Each one is also inserted as the source-method
    // argument of its own method's log calls.
    String stopwatchGetterName = getJavaNameSpace().getStopwatchGetterName(stopwatch);
    String stopwatchSetterName = getJavaNameSpace().getStopwatchSetterName(stopwatch);
    String stopwatchCreaterName = getJavaNameSpace().getStopwatchCreaterName(stopwatch);
    String stopwatchStartName = getJavaNameSpace().getStopwatchStartName(stopwatch);
    String stopwatchStopName = getJavaNameSpace().getStopwatchStopName(stopwatch);
    String stopwatchResetName = getJavaNameSpace().getStopwatchResetName(stopwatch);
    String stopwatchTerminateName = getJavaNameSpace().getStopwatchTerminateName(stopwatch);

    // Accessors for the stored accumulated duration.
    String stopwatchAccumulatedGetterName = getJavaNameSpace().getStopwatchAccumulatedGetterName(stopwatch);
    String stopwatchAccumulatedSetterName = getJavaNameSpace().getStopwatchAccumulatedSetterName(stopwatch);
    String stopwatchAccumulatedCreaterName = getJavaNameSpace().getStopwatchAccumulatedCreaterName(stopwatch);

    // Accessors for the last start time; the generated code treats XsDateTime.ZERO as not running.
    String stopwatchLastStartGetterName = getJavaNameSpace().getStopwatchLastStartedGetterName(stopwatch);
    String stopwatchLastStartSetterName = getJavaNameSpace().getStopwatchLastStartedSetterName(stopwatch);
    String stopwatchLastStartCreaterName = getJavaNameSpace().getStopwatchLastStartedCreaterName(stopwatch);

    // Accessors for the count of running accumulators. They are appended only in the accumulating
    // branches.
    String stopwatchNumAccumulatorsGetterName = getJavaNameSpace().getStopwatchNumAccumulatorsGetterName(stopwatch);
    String stopwatchNumAccumulatorsSetterName = getJavaNameSpace().getStopwatchNumAccumulatorsSetterName(stopwatch);
    String stopwatchNumAccumulatorsCreaterName = getJavaNameSpace().getStopwatchNumAccumulatorsCreaterName(stopwatch);

    // Chooses the arithmetic. Accumulating stopwatches keep a count of overlapping starts and
    // weight open time by it; the others keep a single running or stopped state.
    boolean isAccumulating = stopwatch.isIsAccumulated();

    // Getter section: reads the accumulated value and last start time and adds any open interval
    // at read time.
    stringBuffer.append(TEXT_2);
    stringBuffer.append(stopwatchGetterName);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(stopwatchGetterName);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(stopwatchAccumulatedGetterName);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(stopwatchLastStartGetterName);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(stopwatchGetterName);
    stringBuffer.append(TEXT_7);
    stringBuffer.append(stopwatchIdentification);
    stringBuffer.append(TEXT_8);
    stringBuffer.append(stopwatchGetterName);
    stringBuffer.append(TEXT_9);
    stringBuffer.append(stopwatchIdentification);
    stringBuffer.append(TEXT_10);
     // The accumulating read-out multiplies the open interval by the count, while the other branch
     // adds it once.
     if (isAccumulating) { 
    stringBuffer.append(TEXT_11);
    stringBuffer.append(stopwatchNumAccumulatorsGetterName);
    stringBuffer.append(TEXT_12);
     } else { 
    stringBuffer.append(TEXT_13);
     } 
    stringBuffer.append(TEXT_14);
    stringBuffer.append(stopwatchGetterName);
    stringBuffer.append(TEXT_15);
    // Setter section: stores the given duration and stamps the last start with the event time.
    stringBuffer.append(stopwatchSetterName);
    stringBuffer.append(TEXT_16);
    stringBuffer.append(stopwatchSetterName);
    stringBuffer.append(TEXT_17);
    stringBuffer.append(stopwatchSetterName);
    stringBuffer.append(TEXT_18);
    stringBuffer.append(stopwatchIdentification);
    stringBuffer.append(TEXT_19);
    stringBuffer.append(stopwatchSetterName);
    stringBuffer.append(TEXT_20);
    stringBuffer.append(stopwatchIdentification);
    stringBuffer.append(TEXT_21);
    stringBuffer.append(stopwatchAccumulatedSetterName);
    stringBuffer.append(TEXT_22);
    stringBuffer.append(stopwatchLastStartSetterName);
    stringBuffer.append(TEXT_23);
     // Only accumulating stopwatches have a count, so only they get a count reset in the setter.
     if (isAccumulating) { 
    stringBuffer.append(TEXT_24);
    stringBuffer.append(stopwatchNumAccumulatorsSetterName);
    stringBuffer.append(TEXT_25);
     } 
    stringBuffer.append(TEXT_26);
    stringBuffer.append(stopwatchSetterName);
    stringBuffer.append(TEXT_27);
    // Creater section: sets up a stopwatch that is stopped, with the given duration.
    stringBuffer.append(stopwatchCreaterName);
    stringBuffer.append(TEXT_28);
    stringBuffer.append(stopwatchCreaterName);
    stringBuffer.append(TEXT_29);
    stringBuffer.append(stopwatchAccumulatedCreaterName);
    stringBuffer.append(TEXT_30);
    stringBuffer.append(stopwatchLastStartCreaterName);
    stringBuffer.append(TEXT_31);
     if (isAccumulating) { 
    stringBuffer.append(TEXT_32);
    stringBuffer.append(stopwatchNumAccumulatorsCreaterName);
    stringBuffer.append(TEXT_33);
    
	} 
    stringBuffer.append(TEXT_34);
    stringBuffer.append(stopwatchCreaterName);
    stringBuffer.append(TEXT_35);
    // Start section, wrapped in the Xct begin and end fragments.
    stringBuffer.append(stopwatchStartName);
    stringBuffer.append(TEXT_36);
    stringBuffer.append(stopwatchStartName);
    stringBuffer.append(TEXT_37);
    // The model id is inserted as it stands into a string literal in the generated Xct annotation;
    // the same happens for stop, reset and terminate.
    stringBuffer.append(stopwatch.getId());
    stringBuffer.append(TEXT_38);
    stringBuffer.append(stopwatchStartName);
    stringBuffer.append(TEXT_39);
    stringBuffer.append(stopwatchIdentification);
    stringBuffer.append(TEXT_40);
    stringBuffer.append(stopwatchStartName);
    stringBuffer.append(TEXT_41);
    stringBuffer.append(stopwatchIdentification);
    stringBuffer.append(TEXT_42);
    stringBuffer.append(stopwatchStartName);
    stringBuffer.append(TEXT_43);
     // Accumulating start always adds one to the count. Non-accumulating start acts only when the
     // stopwatch is not running.
     if (isAccumulating) { 
    stringBuffer.append(TEXT_44);
    stringBuffer.append(stopwatchNumAccumulatorsGetterName);
    stringBuffer.append(TEXT_45);
    stringBuffer.append(stopwatchStartName);
    stringBuffer.append(TEXT_46);
    stringBuffer.append(stopwatchLastStartGetterName);
    stringBuffer.append(TEXT_47);
    stringBuffer.append(stopwatchAccumulatedGetterName);
    stringBuffer.append(TEXT_48);
    stringBuffer.append(stopwatchAccumulatedSetterName);
    stringBuffer.append(TEXT_49);
    stringBuffer.append(stopwatchAccumulatedGetterName);
    stringBuffer.append(TEXT_50);
    stringBuffer.append(stopwatchLastStartGetterName);
    stringBuffer.append(TEXT_51);
    stringBuffer.append(stopwatchLastStartSetterName);
    stringBuffer.append(TEXT_52);
    stringBuffer.append(stopwatchNumAccumulatorsSetterName);
    stringBuffer.append(TEXT_53);
    stringBuffer.append(stopwatchStartName);
    stringBuffer.append(TEXT_54);
    stringBuffer.append(stopwatchNumAccumulatorsGetterName);
    stringBuffer.append(TEXT_55);
    stringBuffer.append(stopwatchLastStartGetterName);
    stringBuffer.append(TEXT_56);
    stringBuffer.append(stopwatchAccumulatedGetterName);
    stringBuffer.append(TEXT_57);
     } else { 
    stringBuffer.append(TEXT_58);
    stringBuffer.append(stopwatchStartName);
    stringBuffer.append(TEXT_59);
    stringBuffer.append(stopwatchLastStartGetterName);
    stringBuffer.append(TEXT_60);
    stringBuffer.append(stopwatchAccumulatedGetterName);
    stringBuffer.append(TEXT_61);
    stringBuffer.append(stopwatchLastStartGetterName);
    stringBuffer.append(TEXT_62);
    stringBuffer.append(stopwatchStartName);
    stringBuffer.append(TEXT_63);
    stringBuffer.append(stopwatchLastStartSetterName);
    stringBuffer.append(TEXT_64);
    stringBuffer.append(stopwatchStartName);
    stringBuffer.append(TEXT_65);
    stringBuffer.append(stopwatchStartName);
    stringBuffer.append(TEXT_66);
    stringBuffer.append(stopwatchLastStartGetterName);
    stringBuffer.append(TEXT_67);
    stringBuffer.append(stopwatchAccumulatedGetterName);
    stringBuffer.append(TEXT_68);
     } 
    stringBuffer.append(TEXT_69);
    stringBuffer.append(stopwatchStartName);
    stringBuffer.append(TEXT_70);
    // Stop section. Both branches leave early, without changing anything, when there is nothing
    // running to stop.
    stringBuffer.append(stopwatchStopName);
    stringBuffer.append(TEXT_71);
    stringBuffer.append(stopwatchStopName);
    stringBuffer.append(TEXT_72);
    stringBuffer.append(stopwatch.getId());
    stringBuffer.append(TEXT_73);
    stringBuffer.append(stopwatchStopName);
    stringBuffer.append(TEXT_74);
    stringBuffer.append(stopwatchIdentification);
    stringBuffer.append(TEXT_75);
    stringBuffer.append(stopwatchStopName);
    stringBuffer.append(TEXT_76);
    stringBuffer.append(stopwatchIdentification);
    stringBuffer.append(TEXT_77);
     // Accumulating stop lowers the count by one; non-accumulating stop adds the interval and
     // marks the stopwatch as stopped.
     if (isAccumulating) { 
    stringBuffer.append(TEXT_78);
    stringBuffer.append(stopwatchNumAccumulatorsGetterName);
    stringBuffer.append(TEXT_79);
    stringBuffer.append(stopwatchStopName);
    stringBuffer.append(TEXT_80);
    stringBuffer.append(stopwatchLastStartGetterName);
    stringBuffer.append(TEXT_81);
    stringBuffer.append(stopwatchAccumulatedGetterName);
    stringBuffer.append(TEXT_82);
    stringBuffer.append(stopwatchStopName);
    stringBuffer.append(TEXT_83);
    stringBuffer.append(stopwatchAccumulatedSetterName);
    stringBuffer.append(TEXT_84);
    stringBuffer.append(stopwatchAccumulatedGetterName);
    stringBuffer.append(TEXT_85);
    stringBuffer.append(stopwatchLastStartGetterName);
    stringBuffer.append(TEXT_86);
    stringBuffer.append(stopwatchLastStartSetterName);
    stringBuffer.append(TEXT_87);
    stringBuffer.append(stopwatchNumAccumulatorsSetterName);
    stringBuffer.append(TEXT_88);
    stringBuffer.append(stopwatchStopName);
    stringBuffer.append(TEXT_89);
    stringBuffer.append(stopwatchNumAccumulatorsGetterName);
    stringBuffer.append(TEXT_90);
    stringBuffer.append(stopwatchLastStartGetterName);
    stringBuffer.append(TEXT_91);
    stringBuffer.append(stopwatchAccumulatedGetterName);
    stringBuffer.append(TEXT_92);
     } else { 
    stringBuffer.append(TEXT_93);
    stringBuffer.append(stopwatchLastStartGetterName);
    stringBuffer.append(TEXT_94);
    stringBuffer.append(stopwatchStopName);
    stringBuffer.append(TEXT_95);
    stringBuffer.append(stopwatchStopName);
    stringBuffer.append(TEXT_96);
    stringBuffer.append(stopwatchAccumulatedSetterName);
    stringBuffer.append(TEXT_97);
    stringBuffer.append(stopwatchAccumulatedGetterName);
    stringBuffer.append(TEXT_98);
    stringBuffer.append(stopwatchLastStartGetterName);
    stringBuffer.append(TEXT_99);
    stringBuffer.append(stopwatchLastStartSetterName);
    stringBuffer.append(TEXT_100);
    stringBuffer.append(stopwatchStopName);
    stringBuffer.append(TEXT_101);
    stringBuffer.append(stopwatchAccumulatedGetterName);
    stringBuffer.append(TEXT_102);
     } 
    stringBuffer.append(TEXT_103);
    stringBuffer.append(stopwatchStopName);
    stringBuffer.append(TEXT_104);
    // Reset section: clears the accumulated value, then restamps the last start time as each
    // branch allows.
    stringBuffer.append(stopwatchResetName);
    stringBuffer.append(TEXT_105);
    stringBuffer.append(stopwatch.getId());
    stringBuffer.append(TEXT_106);
    stringBuffer.append(stopwatchAccumulatedSetterName);
    stringBuffer.append(TEXT_107);
     // In the accumulating branch the last start is always restamped. In the other branch it is
     // restamped only while the stopwatch is running.
     if (isAccumulating) { 
    stringBuffer.append(TEXT_108);
    stringBuffer.append(stopwatchResetName);
    stringBuffer.append(TEXT_109);
    stringBuffer.append(stopwatchResetName);
    stringBuffer.append(TEXT_110);
    stringBuffer.append(stopwatchIdentification);
    stringBuffer.append(TEXT_111);
    stringBuffer.append(stopwatchResetName);
    stringBuffer.append(TEXT_112);
    stringBuffer.append(stopwatchIdentification);
    stringBuffer.append(TEXT_113);
    stringBuffer.append(stopwatchLastStartSetterName);
    stringBuffer.append(TEXT_114);
     } else { 
    stringBuffer.append(TEXT_115);
    stringBuffer.append(stopwatchLastStartGetterName);
    stringBuffer.append(TEXT_116);
    stringBuffer.append(stopwatchResetName);
    stringBuffer.append(TEXT_117);
    stringBuffer.append(stopwatchResetName);
    stringBuffer.append(TEXT_118);
    stringBuffer.append(stopwatchIdentification);
    stringBuffer.append(TEXT_119);
    stringBuffer.append(stopwatchResetName);
    stringBuffer.append(TEXT_120);
    stringBuffer.append(stopwatchIdentification);
    stringBuffer.append(TEXT_121);
    stringBuffer.append(stopwatchLastStartSetterName);
    stringBuffer.append(TEXT_122);
    stringBuffer.append(stopwatchResetName);
    stringBuffer.append(TEXT_123);
     }  /* isAccumulating = false */ 
    // Closes the reset method and emits the terminate declaration together with its Xct begin.
    stringBuffer.append(TEXT_124);
    stringBuffer.append(stopwatchTerminateName);
    stringBuffer.append(TEXT_125);
    stringBuffer.append(stopwatch.getId());
    stringBuffer.append(TEXT_126);
     // The negated test puts the single stop call first and the count-draining loop in the else
     // branch.
     if (!isAccumulating) { 
    stringBuffer.append(TEXT_127);
    stringBuffer.append(stopwatchTerminateName);
    stringBuffer.append(TEXT_128);
    stringBuffer.append(stopwatchStopName);
    stringBuffer.append(TEXT_129);
     } else { 
    stringBuffer.append(TEXT_130);
    stringBuffer.append(stopwatchTerminateName);
    stringBuffer.append(TEXT_131);
    stringBuffer.append(stopwatchNumAccumulatorsGetterName);
    stringBuffer.append(TEXT_132);
    stringBuffer.append(stopwatchStopName);
    stringBuffer.append(TEXT_133);
    } 
    // Closes terminate, then appends one final separator after the block.
    stringBuffer.append(TEXT_134);
    stringBuffer.append(TEXT_135);
    return stringBuffer.toString();
  }
}
