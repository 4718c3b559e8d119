/*
 * Generates the Java source text for one stopwatch's accessors inside a generated EJB bean class.
 * generate() reads the stopwatch from templateParameters, derives Java names for its accumulated,
 * snapshot, snapshot-timestamp and counter values and their SQL column names, then splices them
 * between the fixed TEXT_n fragments in a StringBuffer. For each value it writes a pair of typed
 * wrapper methods (XsDuration, XsDateTime or XsInteger). These convert through ScalarFunctions to
 * and from abstract Long or Timestamp CMP accessors. The counter accessors and counter column are
 * written only when the stopwatch is accumulated.
 */
package com.ibm.wbimonitor.xml.server.gen.dynamicgen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;

public class DynamicEJBBeanStopwatchTemplate extends ServerGeneratorTemplate
{
  /**
   * Platform line separator, so the generated source uses the host's line endings; every
   * multi-line TEXT_n fragment embeds it.
   */
  protected final String NL = System.getProperties().getProperty("line.separator");
  /**
   * Fragments are appended by generate() in ascending order. Many end mid-identifier, such as
   * "get" or "set", so the name appended next completes a method name.
   */
  protected final String TEXT_1 = " " + NL + 
"        ";
  protected final String TEXT_2 = NL + NL + 
"\t// ";
  protected final String TEXT_3 = "(";
  protected final String TEXT_4 = ", ";
  protected final String TEXT_5 = ")" + NL + 
"\tpublic XsDuration get";
  protected final String TEXT_6 = "(){" + NL + 
"\t\treturn ScalarFunctions.getXsDurationFromCmpType(get";
  protected final String TEXT_7 = "());" + NL + 
"\t}" + NL + 
"\tpublic void set";
  protected final String TEXT_8 = "(XsDuration val){" + NL + 
"\t\tset";
  protected final String TEXT_9 = "(ScalarFunctions.getCmpTypeFromXsDuration(val));" + NL + 
"\t}" + NL + 
"\tpublic abstract Long get";
  protected final String TEXT_10 = "();" + NL + 
"\tpublic abstract void set";
  protected final String TEXT_11 = "(Long val);" + NL + 
"\tpublic XsDateTime get";
  protected final String TEXT_12 = "(){" + NL + 
"\t\treturn ScalarFunctions.getXsDateTimeFromCmpType(get";
  protected final String TEXT_13 = "());" + NL + 
"\t}" + NL + 
"\tpublic void set";
  protected final String TEXT_14 = "(XsDateTime val){" + NL + 
"\t\tset";
  /**
   * The XsDateTime setter writes both the Long snapshot field and a Timestamp display copy, so
   * both stay in step whenever the snapshot is set through it.
   */
  protected final String TEXT_15 = "(ScalarFunctions.getLongFromXsDateTime(val));" + NL + 
"\t\t" + NL + 
"\t\tTimestamp displayValue = ScalarFunctions.getCmpTypeFromXsDateTime(val);" + NL + 
"\t\tset";
  protected final String TEXT_16 = "(displayValue);" + NL + 
"\t}" + NL + 
"\tpublic abstract Long get";
  protected final String TEXT_17 = "();" + NL + 
"\tpublic abstract void set";
  protected final String TEXT_18 = "(Long val);" + NL + 
"\tpublic abstract Timestamp get";
  protected final String TEXT_19 = "();" + NL + 
"\tpublic abstract void set";
  protected final String TEXT_20 = "(Timestamp val);";
  protected final String TEXT_21 = NL + "\tpublic XsInteger get";
  protected final String TEXT_22 = "(){" + NL + 
"\t\treturn ScalarFunctions.getXsIntegerFromCmpType(get";
  protected final String TEXT_23 = "());" + NL + 
"\t}" + NL + 
"\tpublic void set";
  protected final String TEXT_24 = "(XsInteger val){" + NL + 
"\t\tset";
  protected final String TEXT_25 = "(ScalarFunctions.getCmpTypeFromXsInteger(val));" + NL + 
"\t}" + NL + 
"\tpublic abstract Long get";
  protected final String TEXT_26 = "();" + NL + 
"\tpublic abstract void set";
  protected final String TEXT_27 = "(Long val);";
  public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006.";
  
  /**
   * Logger
   */
  private static java.util.logging.Logger logger = null;
  /**
   * Name of the logger
   */
  private static String LOGGER_NAME = null;

  /**
   * Constructor
   * 
   * @param generatorContext 
   * @param contributor 
   */
  public DynamicEJBBeanStopwatchTemplate(IServerGeneratorContext generatorContext, IContributor contributor){
    super(generatorContext, contributor);
    // Both fields are static but reassigned by each constructor call, so every instance shares the
    // logger of the last instance built.
    LOGGER_NAME = getClass().getName();
    logger = java.util.logging.Logger.getLogger( LOGGER_NAME );
    ServerGeneratorPlugin.addLogFileHandler(logger);
  }

  /**
   * Constructor
   *
   * @param generatorContext
   */
  public DynamicEJBBeanStopwatchTemplate(IServerGeneratorContext generatorContext) 
  {
    // Delegates with a null contributor.
    this(generatorContext, null);
  }


  public String generate()
  {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    
	// Expects templateParameters to hold a StopwatchType under "STOPWATCH" before generate() is
	// called; every name below is derived from it.
	StopwatchType stopwatch = (StopwatchType)templateParameters.get("STOPWATCH");
	com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.JavaNamespaceHelper javaNsHelper = 
  		new com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.JavaNamespaceHelper(getJavaNameSpace());
	com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.SQLNamespaceHelper sqlNsHelper = 
  		new com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.SQLNamespaceHelper(ServerGeneratorPlugin.getLogFileHandler());

	String xsName = com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.NameUtils.capped(getJavaNameSpace().getStopwatchJavaName(stopwatch));
	String cmpSWAccumulator = com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.NameUtils.capped(javaNsHelper.getStopwatchAccumulatedJavaName(stopwatch));
	String cmpSWLastStart = com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.NameUtils.capped(javaNsHelper.getStopwatchSnapshotJavaName(stopwatch));
	String cmpSWLastStartTS = com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.NameUtils.capped(javaNsHelper.getStopwatchSnapshotAsTimestampJavaName(stopwatch));
	String cmpSWCounter = com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.NameUtils.capped(javaNsHelper.getStopwatchCounterJavaName(stopwatch));
	// The role prefix gives each wrapper pair a distinct name. For example, with xsName "Elapsed"
	// the getter for this pair becomes getAccumulatedElapsed().
	String xsRtnType1 = "Accumulated" + com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.NameUtils.capped(xsName);
	String xsRtnType2 = "Snapshot" + com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.NameUtils.capped(xsName);
	String xsRtnType3 = "Counter" + com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.NameUtils.capped(xsName);

	String sqlColNameAccumulated = sqlNsHelper.getColumnNameForStopwatchAccumulated(stopwatch);
	String sqlColNameLastStart = sqlNsHelper.getColumnNameForStopwatchSnapshot(stopwatch);
	// Stays null for a non-accumulated stopwatch, and the header comment below then omits the
	// counter column.
	String sqlColNameCounter = null;
	if(stopwatch.isIsAccumulated())
		sqlColNameCounter = sqlNsHelper.getColumnNameForStopwatchCounter(stopwatch);

    // Emits a source comment naming the stopwatch and its columns. For example, columns A, S and C
    // give "// Name(A, S, C)", or "// Name(A, S)" without a counter.
    stringBuffer.append(TEXT_2);
    stringBuffer.append(stopwatch.getDisplayName());
    stringBuffer.append(TEXT_3);
    stringBuffer.append(sqlColNameAccumulated );
    stringBuffer.append(TEXT_4);
    stringBuffer.append(sqlColNameLastStart );
    stringBuffer.append(sqlColNameCounter != null ? ( ", " + sqlColNameCounter ) : "");
    // Accumulated pair: the XsDuration getter and setter wrap abstract Long CMP accessors named
    // after cmpSWAccumulator.
    stringBuffer.append(TEXT_5);
    stringBuffer.append(xsRtnType1);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(cmpSWAccumulator);
    stringBuffer.append(TEXT_7);
    stringBuffer.append(xsRtnType1);
    stringBuffer.append(TEXT_8);
    stringBuffer.append(cmpSWAccumulator);
    stringBuffer.append(TEXT_9);
    stringBuffer.append(cmpSWAccumulator);
    stringBuffer.append(TEXT_10);
    stringBuffer.append(cmpSWAccumulator);
    stringBuffer.append(TEXT_11);
    // Snapshot pair: the XsDateTime wrappers use the Long snapshot accessors plus a separate
    // Timestamp accessor pair named after cmpSWLastStartTS.
    stringBuffer.append(xsRtnType2);
    stringBuffer.append(TEXT_12);
    stringBuffer.append(cmpSWLastStart);
    stringBuffer.append(TEXT_13);
    stringBuffer.append(xsRtnType2);
    stringBuffer.append(TEXT_14);
    stringBuffer.append(cmpSWLastStart);
    stringBuffer.append(TEXT_15);
    stringBuffer.append(cmpSWLastStartTS);
    stringBuffer.append(TEXT_16);
    stringBuffer.append(cmpSWLastStart);
    stringBuffer.append(TEXT_17);
    stringBuffer.append(cmpSWLastStart);
    stringBuffer.append(TEXT_18);
    stringBuffer.append(cmpSWLastStartTS);
    stringBuffer.append(TEXT_19);
    stringBuffer.append(cmpSWLastStartTS);
    // Closes the abstract Timestamp setter declaration.
    stringBuffer.append("(Timestamp val);");
    
	// Counter accessors are emitted under the same condition as the counter column above, so the
	// header comment and the methods agree.
	if(stopwatch.isIsAccumulated()) {

    stringBuffer.append(TEXT_21);
    stringBuffer.append(xsRtnType3);
    stringBuffer.append(TEXT_22);
    stringBuffer.append(cmpSWCounter);
    stringBuffer.append(TEXT_23);
    stringBuffer.append(xsRtnType3);
    stringBuffer.append(TEXT_24);
    stringBuffer.append(cmpSWCounter);
    stringBuffer.append(TEXT_25);
    stringBuffer.append(cmpSWCounter);
    stringBuffer.append(TEXT_26);
    stringBuffer.append(cmpSWCounter);
    stringBuffer.append("(Long val);");
    
	}

    return stringBuffer.toString();
  }

}
