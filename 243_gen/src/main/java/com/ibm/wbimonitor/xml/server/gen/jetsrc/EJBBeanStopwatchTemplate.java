/*
 * Builds the Java source text for one stopwatch's methods in a generated bean: a getter, a setter
 * and start, stop, reset and terminate operations, each named by appending the stopwatch's Java
 * name. generate reads the current monitoring context and the STOPWATCH template parameter. It
 * then appends fixed text fragments, interleaved with that name, into one buffer and picks one of
 * two variants by whether the stopwatch accumulates. An accumulating stopwatch keeps a counter of
 * open starts and charges elapsed time multiplied by that counter, while a non-accumulating one
 * treats a non-null snapshot as running. The emitted code reads and writes accumulated, snapshot
 * and counter through getters and setters that the enclosing generated class must supply.
 */
package com.ibm.wbimonitor.xml.server.gen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;

/**
 * The fragment fields are final strings built once per instance. All per-stopwatch input comes
 * from the generator context and template parameters when generate runs.
 */
public class EJBBeanStopwatchTemplate
  extends ServerGeneratorTemplate
{

  /**
   * This is the line separator of the JVM that runs the generator, so the emitted source uses that
   * platform's line endings wherever it is later compiled.
   */
  protected final String NL = System.getProperties().getProperty("line.separator");
  protected final String TEXT_1 = " " + NL + "        ";
  /**
   * Fragments named TEXT_n are the fixed pieces of the emitted source, in order. generate puts the
   * stopwatch Java name between most of them, so a fragment ending in get, set or start becomes a
   * full identifier such as get plus the name. Editing one fragment can break the syntax of the
   * code spliced around it.
   */
  protected final String TEXT_2 = NL + NL + "\tpublic XsDuration get";
  protected final String TEXT_3 = "() {" + NL + "\t\tXsDuration duration = getAccumulated";
  protected final String TEXT_4 = "();" + NL + "\t\tXsDateTime snapshot = getSnapshot";
  /**
   * In the emitted code, current time comes from the creation time of the event being processed,
   * not the wall clock, so all stopwatch arithmetic follows event time.
   */
  protected final String TEXT_5 = "();" + NL + "\t\tif (snapshot != null) { " + NL + "\t\t\t// it's running" + NL + "\t\t\tXsDateTime currentTime = new XsDateTime(new XsInteger(currentEvent.getCBECreationTime()), XsDuration.ZERO);" + NL + "\t\t\t";
  /**
   * In the accumulating getter, time elapsed since the snapshot counts once per active start.
   * Example: accumulated 10, snapshot 15, counter 2 and event time 20 give 10 + 2 * 5 = 20.
   */
  protected final String TEXT_6 = NL + "\t\t\tduration=duration.add(currentTime.subtract(snapshot).multiply(getCounter";
  protected final String TEXT_7 = "()));" + NL + "\t\t\t";
  /**
   * The non-accumulating getter adds the running interval once. When the snapshot is null, the
   * accumulated value is returned unchanged.
   */
  protected final String TEXT_8 = NL + "\t\t\tduration=duration.add(currentTime.subtract(snapshot));" + NL + "\t\t\t";
  protected final String TEXT_9 = NL + "\t\t}" + NL + "\t\treturn duration;" + NL + "\t}" + NL + "    " + NL + "    public void set";
  /**
   * The emitted setter replaces the accumulated duration and stamps the snapshot with the event
   * time, so a later read measures from now on top of the new value. For a non-accumulating
   * stopwatch this leaves the snapshot non-null, which the emitted start and stop read as running.
   */
  protected final String TEXT_10 = "(XsDuration time) {" + NL + "\t    XsDateTime currentTime = new XsDateTime(new XsInteger(currentEvent.getCBECreationTime()), XsDuration.ZERO);" + NL + "\t    setAccumulated";
  protected final String TEXT_11 = "(time);" + NL + "\t    setSnapshot";
  protected final String TEXT_12 = "(currentTime);" + NL + "\t    ";
  protected final String TEXT_13 = NL + "\t    setCounter";
  /**
   * Only the accumulating setter clears the counter to zero, so after it runs the getter adds
   * nothing to the new value.
   */
  protected final String TEXT_14 = "(XsInteger.ZERO);" + NL + "\t\t";
  protected final String TEXT_15 = NL + "    }" + NL + NL + "    public void start";
  /**
   * The entry trace of start includes the monitoring context instance id from getMci_mciid. The
   * enclosing class must provide that method together with logger and LOGGER_NAME.
   */
  protected final String TEXT_16 = "() {" + NL + "        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"start";
  protected final String TEXT_17 = "\", \"Entry: MCIID=\" + getMci_mciid());" + NL + "        " + NL + "    \tXsDateTime currentTime = new XsDateTime(new XsInteger(currentEvent.getCBECreationTime()), XsDuration.ZERO);" + NL + "        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"start";
  protected final String TEXT_18 = "\", \"currentTime: \" + currentTime);";
  protected final String TEXT_19 = NL + "    \tXsInteger counter = getCounter";
  protected final String TEXT_20 = "();" + NL + "    \t" + NL + "        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"start";
  protected final String TEXT_21 = "\", \"Accumulating stopwatch before modification: counter=\" + counter + \" snapshot=\" + getSnapshot";
  protected final String TEXT_22 = "() + \" accumulated=\" + getAccumulated";
  /**
   * Before the counter is raised, the pending interval is folded in at the old counter, so time
   * already elapsed is charged at the rate that held while it elapsed. Example: counter 1,
   * snapshot 10 and a start at 14 add 4, then set snapshot 14 and counter 2.
   */
  protected final String TEXT_23 = "());" + NL + "        " + NL + "        if (counter.greaterThan(XsInteger.ZERO).toBoolean()){" + NL + "        \t// if its not greater than zero, there's nothing to add to the accumulator" + NL + "\t        setAccumulated";
  protected final String TEXT_24 = "(getAccumulated";
  protected final String TEXT_25 = "().add(counter.multiply(currentTime.subtract(getSnapshot";
  protected final String TEXT_26 = "()))));" + NL + "\t    }" + NL + "        setSnapshot";
  protected final String TEXT_27 = "(currentTime);" + NL + "        setCounter";
  protected final String TEXT_28 = "(counter.add(new XsInteger(1)));" + NL + "        " + NL + "        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"start";
  protected final String TEXT_29 = "\", \"Accumulating stopwatch after modification: counter=\" + getCounter";
  protected final String TEXT_30 = "() + \" snapshot=\" + getSnapshot";
  protected final String TEXT_31 = "() + \" accumulated=\" + getAccumulated";
  protected final String TEXT_32 = "());";
  protected final String TEXT_33 = NL + "        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"start";
  protected final String TEXT_34 = "\", \"Non-accumulating stopwatch before modification: snapshot=\" + getSnapshot";
  protected final String TEXT_35 = "() + \" accumulated=\" + getAccumulated";
  protected final String TEXT_36 = "());" + NL + "        " + NL + "    \tif (getSnapshot";
  /**
   * A non-accumulating start takes effect only when the stopwatch is stopped. A second start while
   * it is running is logged and ignored, and the original snapshot is kept.
   */
  protected final String TEXT_37 = "() == null) {" + NL + "    \t\t// its not running" + NL + "\t        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"start";
  protected final String TEXT_38 = "\", \"Non-accumulating stopwatch is not currently running. It will be started now. Current time: \" + currentTime);" + NL + "\t        setSnapshot";
  protected final String TEXT_39 = "(currentTime);" + NL + "        } else {" + NL + "\t        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"start";
  protected final String TEXT_40 = "\", \"Non-accumulating stopwatch is currently running. The start request is being discarded.\");" + NL + "\t\t}" + NL + "\t\t" + NL + "        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"start";
  protected final String TEXT_41 = "\", \"Non-accumulating stopwatch after modification: snapshot=\" + getSnapshot";
  protected final String TEXT_42 = "() + \" accumulated=\" + getAccumulated";
  protected final String TEXT_43 = "());";
  protected final String TEXT_44 = NL + "    }" + NL + "    " + NL + "    public void stop";
  protected final String TEXT_45 = "(){" + NL + "        XsDateTime currentTime = new XsDateTime(new XsInteger(currentEvent.getCBECreationTime()), XsDuration.ZERO);";
  protected final String TEXT_46 = NL + "    \tXsInteger counter=getCounter";
  protected final String TEXT_47 = "();" + NL + "        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"stop";
  protected final String TEXT_48 = "\", \"Accumulating stopwatch before modification: counter=\" + counter + \" snapshot=\" + getSnapshot";
  protected final String TEXT_49 = "() + \" accumulated=\" + getAccumulated";
  /**
   * An accumulating stop with a counter of zero or less returns early, so stop never drives the
   * counter below zero.
   */
  protected final String TEXT_50 = "());" + NL + "\t    if(!counter.greaterThan(XsInteger.ZERO).toBoolean()) { " + NL + "\t        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"stop";
  protected final String TEXT_51 = "\", \"Accumulating stopwatch is not currently running. The stop request will be discarded. Current time: \" + currentTime);" + NL + "\t\t\treturn; " + NL + "\t\t}" + NL + "        setAccumulated";
  protected final String TEXT_52 = "(getAccumulated";
  protected final String TEXT_53 = "().add(counter.multiply(currentTime.subtract(getSnapshot";
  /**
   * This is the same fold as in start, followed by lowering the counter by one. Example: counter
   * 2, snapshot 10 and a stop at 15 add 2 * 5 = 10, then set snapshot 15 and counter 1.
   */
  protected final String TEXT_54 = "()))));" + NL + "        setSnapshot";
  protected final String TEXT_55 = "(currentTime);" + NL + "        setCounter";
  protected final String TEXT_56 = "(counter.subtract(new XsInteger(1)));" + NL + "        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"stop";
  protected final String TEXT_57 = "\", \"Accumulating stopwatch after modification: counter=\" + getCounter";
  protected final String TEXT_58 = "() + \" snapshot=\" + getSnapshot";
  protected final String TEXT_59 = "() + \" accumulated=\" + getAccumulated";
  protected final String TEXT_60 = "());" + NL + "\t\t";
  protected final String TEXT_61 = NL + "    \tif (getSnapshot";
  protected final String TEXT_62 = "() == null) { " + NL + "\t        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"stop";
  /**
   * A non-accumulating stop ignores a stopwatch that is not running. Otherwise it adds the
   * interval once and clears the snapshot to mark the stopwatch stopped.
   */
  protected final String TEXT_63 = "\", \"Non-accumulating stopwatch is not currently running. The stop request is being discarded.\");" + NL + "\t\t\treturn; " + NL + "\t\t}" + NL + "        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"stop";
  protected final String TEXT_64 = "\", \"Non-accumulating stopwatch is currently running. It will be stoped now. Current time: \" + currentTime);" + NL + "        setAccumulated";
  protected final String TEXT_65 = "(getAccumulated";
  protected final String TEXT_66 = "().add(currentTime.subtract(getSnapshot";
  protected final String TEXT_67 = "())));" + NL + "\t\tsetSnapshot";
  protected final String TEXT_68 = "(null);" + NL + "        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"stop";
  protected final String TEXT_69 = "\", \"Non-accumulating stopwatch after modification:  accumulated=\" + getAccumulated";
  protected final String TEXT_70 = "());" + NL + "\t";
  protected final String TEXT_71 = NL + "    }" + NL + "\t" + NL + "    public void reset";
  protected final String TEXT_72 = "(){" + NL + "        setAccumulated";
  /**
   * reset always zeroes the accumulated duration first, in both variants.
   */
  protected final String TEXT_73 = "(new XsDuration(new XsInteger(0)));";
  protected final String TEXT_74 = NL + "        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"reset";
  /**
   * The accumulating reset restarts measurement from the event time but leaves the counter
   * untouched, so starts still open keep counting from now.
   */
  protected final String TEXT_75 = "\", \"Accumulating stopwatch is being reset.\");" + NL + "    \tXsDateTime currentTime = new XsDateTime(new XsInteger(currentEvent.getCBECreationTime()), XsDuration.ZERO);" + NL + "    \tsetSnapshot";
  protected final String TEXT_76 = "(currentTime);";
  protected final String TEXT_77 = NL + "        if (getSnapshot";
  /**
   * The non-accumulating reset keeps the running state: a running stopwatch restarts from now, and
   * a stopped one stays stopped with zero accumulated.
   */
  protected final String TEXT_78 = "() != null) {" + NL + "\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"reset";
  protected final String TEXT_79 = "\", \"Non-accumulating stopwatch is being reset.\");" + NL + "        \tXsDateTime currentTime = new XsDateTime(new XsInteger(currentEvent.getCBECreationTime()), XsDuration.ZERO);" + NL + "        \tsetSnapshot";
  protected final String TEXT_80 = "(currentTime);" + NL + "       \t} else {" + NL + "\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"reset";
  protected final String TEXT_81 = "\", \"Non-accumulating stopwatch is already reset.\");" + NL + "\t\t}";
  protected final String TEXT_82 = NL + "    }" + NL + "    " + NL + "    public void terminate";
  protected final String TEXT_83 = "(){";
  protected final String TEXT_84 = NL + "        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"terminate";
  /**
   * Terminating a non-accumulating stopwatch is a single stop, which already does nothing when it
   * is not running.
   */
  protected final String TEXT_85 = "\", \"Non-accumulating stopwatch is being terminated.\");" + NL + "    \tstop";
  protected final String TEXT_86 = "();";
  protected final String TEXT_87 = NL + "        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"terminate";
  /**
   * The accumulating terminate calls stop until the counter reaches zero. Each call lowers the
   * counter by one, so the loop ends. Only the first call adds time, because it moves the snapshot
   * to the current time and later calls multiply a zero interval. Example: counter 3 gives three
   * calls that together add 3 * (now - snapshot).
   */
  protected final String TEXT_88 = "\", \"Accumulating stopwatch is being terminated.\");" + NL + "    \t// This could be made more efficient by just doing all the math here." + NL + "    \twhile(getCounter";
  protected final String TEXT_89 = "().greaterThan(new XsInteger(0)).toBoolean()) {" + NL + "    \t\tstop";
  protected final String TEXT_90 = "();" + NL + "    \t}";
  protected final String TEXT_91 = NL + "    }";
  protected final String TEXT_92 = NL;

	/**
	 * contributor is passed to the base template as given and may be null.
	 */
	public EJBBeanStopwatchTemplate(IServerGeneratorContext generatorContext, IContributor contributor) {
		super(generatorContext, contributor);
	}

	/**
	 * Builds the template without a contributor.
	 */
	public EJBBeanStopwatchTemplate(IServerGeneratorContext generatorContext) {
	  this(generatorContext, null);
	}

  /**
   * Returns the complete source for one stopwatch. It reads a context property and a template
   * parameter, so both must be set before the call.
   */
  public String generate()
  {
    StringBuffer stringBuffer = new StringBuffer();
  	
    // The leading fragment puts a line break and indentation before the first emitted method.
    stringBuffer.append(TEXT_1);

		// These casts assume the property and the parameter hold model objects of these types. Any
		// other type fails with ClassCastException.
		MonitoringContextType monitoringContext = (MonitoringContextType) getGeneratorContext().getPropertyValue("CURRENT_MONITORINGCONTEXT");
		getJavaNameSpace().getMonitoringContextJavaName(monitoringContext);
		// The STOPWATCH parameter must be present. With a null stopwatch, generation cannot get
		// past the isIsAccumulated call.
		StopwatchType stopwatch = (StopwatchType) templateParameters.get("STOPWATCH");
		String stopwatchJavaName = getJavaNameSpace().getStopwatchJavaName(stopwatch);
		// This one flag drives every variant branch below, so all six emitted methods agree on
		// whether the stopwatch accumulates.
		boolean isAccumulating = stopwatch.isIsAccumulated();

    stringBuffer.append(TEXT_2);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_5);
     // The running branch of the getter differs only in whether the interval is multiplied by the
     // counter.
     if (isAccumulating) { 
    stringBuffer.append(TEXT_6);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_7);
     } else { 
    stringBuffer.append(TEXT_8);
     } 
    stringBuffer.append(TEXT_9);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_10);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_11);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_12);
     // Only the accumulating setter gets a counter reset.
     if (isAccumulating) { 
    stringBuffer.append(TEXT_13);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_14);
     } 
    stringBuffer.append(TEXT_15);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_16);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_17);
    stringBuffer.append(stopwatchJavaName);
    // Quoted literals appended here and below are emitted verbatim, like the fragments. They close
    // the generated log calls and expressions around the name.
    stringBuffer.append("\", \"currentTime: \" + currentTime);");
    // Body of start: the accumulating variant folds the interval and raises the counter, while the
    // other only sets a snapshot when none exists.
    if(isAccumulating) {
    stringBuffer.append(TEXT_19);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_20);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append("\", \"Accumulating stopwatch before modification: counter=\" + counter + \" snapshot=\" + getSnapshot");
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append("() + \" accumulated=\" + getAccumulated");
    stringBuffer.append(stopwatchJavaName);
    // The generated condition skips the fold when the counter is zero, because then there is no
    // valid running interval to multiply.
    stringBuffer.append(TEXT_23);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append("(getAccumulated");
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append("().add(counter.multiply(currentTime.subtract(getSnapshot");
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_26);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_27);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_28);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append("\", \"Accumulating stopwatch after modification: counter=\" + getCounter");
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append("() + \" snapshot=\" + getSnapshot");
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append("() + \" accumulated=\" + getAccumulated");
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append("());");
    } else {
    stringBuffer.append(TEXT_33);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append("\", \"Non-accumulating stopwatch before modification: snapshot=\" + getSnapshot");
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append("() + \" accumulated=\" + getAccumulated");
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_36);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_37);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_38);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_39);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_40);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append("\", \"Non-accumulating stopwatch after modification: snapshot=\" + getSnapshot");
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append("() + \" accumulated=\" + getAccumulated");
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append("());");
    }
    // stop is emitted next, and both variants compute the event time first.
    stringBuffer.append(TEXT_44);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_45);
    if(isAccumulating) {
    stringBuffer.append(TEXT_46);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_47);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append("\", \"Accumulating stopwatch before modification: counter=\" + counter + \" snapshot=\" + getSnapshot");
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append("() + \" accumulated=\" + getAccumulated");
    stringBuffer.append(stopwatchJavaName);
    // The generated guard returns before any state change, so a stop on an idle accumulating
    // stopwatch leaves accumulated, snapshot and counter as they were.
    stringBuffer.append(TEXT_50);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_51);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append("(getAccumulated");
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append("().add(counter.multiply(currentTime.subtract(getSnapshot");
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_54);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_55);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_56);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append("\", \"Accumulating stopwatch after modification: counter=\" + getCounter");
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append("() + \" snapshot=\" + getSnapshot");
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append("() + \" accumulated=\" + getAccumulated");
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_60);
    } else {
    // The non-accumulating stop tests the snapshot, adds one interval and then sets the snapshot
    // to null.
    stringBuffer.append(TEXT_61);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_62);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_63);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_64);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append("(getAccumulated");
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append("().add(currentTime.subtract(getSnapshot");
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_67);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_68);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append("\", \"Non-accumulating stopwatch after modification:  accumulated=\" + getAccumulated");
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_70);
    } 
    // The reset header and the zeroing of accumulated are shared by both variants.
    stringBuffer.append(TEXT_71);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_72);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append("(new XsDuration(new XsInteger(0)));");
    // The accumulating reset always stamps a new snapshot, while the non-accumulating one does so
    // only when a snapshot already exists.
    if(isAccumulating){
    stringBuffer.append(TEXT_74);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_75);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append("(currentTime);");
    } else {
    stringBuffer.append(TEXT_77);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_78);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_79);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_80);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_81);
    } 
    // terminate header. Its body depends on the variant and calls the stop method emitted above.
    stringBuffer.append(TEXT_82);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append("(){");
    if(!isAccumulating){
    stringBuffer.append(TEXT_84);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_85);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append("();");
    } else {
    stringBuffer.append(TEXT_87);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_88);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_89);
    stringBuffer.append(stopwatchJavaName);
    stringBuffer.append(TEXT_90);
    }
    // Closes the last emitted method and ends with a line separator, so outputs for several
    // stopwatches can be concatenated.
    stringBuffer.append(TEXT_91);
    stringBuffer.append(TEXT_92);
    return stringBuffer.toString();
  }
}
