/*
 * Emits Java source text for the accessor methods of one stopwatch on a generated bean class.
 * generate reads the stopwatch model from the template parameters, asks the namespace helper for
 * getter, setter and initializer names and the name mapper for persistent field names, then joins
 * the fixed TEXT fragments and those names in one set order. Each emitted group has a getter that
 * reads mc.getFieldValue at the mapped index and turns the stored value into an Xs type, a setter
 * that converts back, and an initializer that only calls the setter. Accumulated-duration and
 * last-started accessors are always emitted; counter accessors only when the stopwatch is
 * accumulated.
 */
package com.ibm.wbimonitor.xml.server.gen.flatmcgen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatJavaNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatServerGeneratorContext;
import com.ibm.wbimonitor.xml.utils.NameMapper;
import com.ibm.wbimonitor.xml.utils.PossibleReplacementNameMapper;

public class FlatMCBeanStopwatchTemplate extends ServerGeneratorTemplate
{
  /**
   * Line separator handed from create to the NL field initializer; it is static, so create is
   * synchronized to keep two callers from overwriting each other's value.
   */
  protected static String nl;
  /**
   * Sets nl before construction so the NL initializer sees it, and clears it in the finally block
   * so later instances fall back to the system separator.
   */
  public static synchronized FlatMCBeanStopwatchTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    try {
      return new FlatMCBeanStopwatchTemplate();
    } finally {
      nl = null;
    }
  }

  /**
   * Resolved once per instance at construction; every TEXT fragment below is built from it, so the
   * whole emitted source uses one line ending.
   */
  public final String NL = nl == null ?(System.getProperties().getProperty("line.separator")):nl;
  protected final String TEXT_1 = " " + NL + "        ";
  protected final String TEXT_2 = NL + "\t/**" + NL + "\t *  Getter for ";
  protected final String TEXT_3 = " accumulator" + NL + "\t */" + NL + "\tpublic XsDuration ";
  protected final String TEXT_4 = "() throws OMRuntimeException {" + NL + "\t\tfinal String METHOD = \"";
  protected final String TEXT_5 = "\";" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Entry\");" + NL + "\t\tfinal int index = ";
  /**
   * Body of the emitted accumulator getter: a null field value reads as XsDuration.ZERO, an
   * SQLNull reads as null, and anything else must be a Long, wrapped as a duration.
   */
  protected final String TEXT_6 = ";" + NL + "\t\tfinal Object value = mc.getFieldValue(index);" + NL + "\t\tfinal XsDuration ret;" + NL + "\t\tif (value == null) {" + NL + "\t\t\tret = XsDuration.ZERO;" + NL + "\t\t} else if (value instanceof SQLNull) {" + NL + "\t\t\tret = null;" + NL + "\t\t} else {" + NL + "\t\t\tret = new XsDuration(((Long)value).longValue());" + NL + "\t\t}" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Exit \" + ret);" + NL + "\t\treturn ret;" + NL + "\t}" + NL + "\t/**" + NL + "\t *  Setter for ";
  protected final String TEXT_7 = " accumulator" + NL + "\t */\t" + NL + "\tpublic void ";
  protected final String TEXT_8 = "(XsDuration value) throws OMRuntimeException  {" + NL + "\t\tfinal String METHOD = \"";
  protected final String TEXT_9 = "\";" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Entry\");" + NL + "\t\tfinal int index = ";
  /**
   * Body of the emitted accumulator setter: a null duration is stored as an SQLNull typed BIGINT,
   * so the getter above returns null again; otherwise the Long from
   * getAsMillisecondsIfDayTimeDuration().toLong() is stored.
   */
  protected final String TEXT_10 = ";" + NL + "\t\tif (value == null) {" + NL + "\t\t\tmc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));" + NL + "\t\t} else { " + NL + "\t\t\tmc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));" + NL + "\t\t}" + NL + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Exit \" + value);" + NL + "\t}" + NL + "  \t/**" + NL + "\t *  Initializer for ";
  protected final String TEXT_11 = " accumulator" + NL + "\t */  " + NL + "\tpublic void ";
  protected final String TEXT_12 = "(XsDuration value) throws OMRuntimeException  {" + NL + "\t\tfinal String METHOD = \"";
  protected final String TEXT_13 = "\";" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Entry\");" + NL + "\t\t";
  protected final String TEXT_14 = "(value);" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Exit\");" + NL + "\t}" + NL + "\t" + NL + " \t/**" + NL + "\t *  Getter for ";
  protected final String TEXT_15 = " snapshot" + NL + "\t */   " + NL + "\tpublic XsDateTime ";
  protected final String TEXT_16 = "() throws OMRuntimeException  {" + NL + "\t\tfinal String METHOD = \"";
  protected final String TEXT_17 = "\";" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Entry\");" + NL + "\t\tfinal int index = ";
  /**
   * Body of the emitted snapshot getter: a stored Timestamp whose time equals
   * mpm.getMillisecondOffsetForTimestampsEncodingTime() is read back as XsDateTime.ZERO, and null
   * or SQLNull reads as null.
   */
  protected final String TEXT_18 = ";" + NL + "\t\tfinal Object value = mc.getFieldValue(index);" + NL + "\t\tfinal XsDateTime ret;" + NL + "\t\tif (value == null || value instanceof SQLNull) {" + NL + "\t\t\tret = null;" + NL + "\t\t} else {" + NL + "\t\t\tfinal Timestamp timestamp = (Timestamp) value;" + NL + "\t\t\tif (timestamp.getTime() == this.mpm.getMillisecondOffsetForTimestampsEncodingTime()) {" + NL + "\t\t\t\tret = XsDateTime.ZERO;" + NL + "\t\t\t} else {" + NL + "\t\t\t\tret = new XsDateTime((Timestamp)value);" + NL + "\t\t\t}\t" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Exit \" + ret);" + NL + "\t\treturn ret;" + NL + "\t}" + NL + "\t/**" + NL + "\t *  Setter for ";
  protected final String TEXT_19 = " snapshot" + NL + "\t */\t" + NL + "\tpublic void ";
  protected final String TEXT_20 = "(XsDateTime value) throws OMRuntimeException  {" + NL + "\t\tfinal String METHOD = \"";
  protected final String TEXT_21 = "\";" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Entry\");" + NL + "\t\tfinal int index = ";
  /**
   * Setter counterpart: XsDateTime.ZERO is written as a Timestamp at that same offset, so ZERO
   * survives a write followed by a read; null is written as an SQLNull typed TIMESTAMP.
   */
  protected final String TEXT_22 = ";" + NL + "\t\tif (value == null) {" + NL + "\t\t\tmc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));" + NL + "\t\t} else if (XsDateTime.ZERO.equal(value).toBoolean()) {" + NL + "\t\t\tmc.setFieldValue(index, new Timestamp(this.mpm.getMillisecondOffsetForTimestampsEncodingTime()));" + NL + "\t\t} else {" + NL + "\t\t\tmc.setFieldValue(index, value.getTimestamp());" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Exit \" + value);" + NL + "\t}" + NL + " \t/**" + NL + "\t *  Initializer for ";
  protected final String TEXT_23 = " snapshop" + NL + "\t */" + NL + "\tpublic void ";
  protected final String TEXT_24 = "(XsDateTime value) throws OMRuntimeException  {" + NL + "\t\tfinal String METHOD = \"";
  protected final String TEXT_25 = "\";" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Entry\");" + NL + "\t\t";
  protected final String TEXT_26 = "(value);" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Exit\");" + NL + "\t}    " + NL + "    ";
  protected final String TEXT_27 = NL + "\t/**" + NL + "\t *  Getter for ";
  protected final String TEXT_28 = " counter" + NL + "\t */" + NL + "\tpublic XsInteger ";
  protected final String TEXT_29 = "() throws OMRuntimeException  {" + NL + "\t\tfinal String METHOD = \"";
  protected final String TEXT_30 = "\";" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Entry\");" + NL + "\t\tfinal int index = ";
  /**
   * Body of the emitted counter getter: a null field reads as XsInteger.ZERO; any other value is
   * cast to Long, so the field must hold a Long.
   */
  protected final String TEXT_31 = ";" + NL + "\t\tfinal Long value = (Long)mc.getFieldValue(index);" + NL + "\t\tfinal XsInteger ret = (value == null ? XsInteger.ZERO : new XsInteger(value.longValue()));" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Exit \" + ret);" + NL + "\t\treturn ret;" + NL + "\t}" + NL + "\t/**" + NL + "\t *  Setter for ";
  protected final String TEXT_32 = " counter" + NL + "\t */\t" + NL + "\tpublic void ";
  protected final String TEXT_33 = "(XsInteger value) throws OMRuntimeException {" + NL + "\t\tfinal String METHOD = \"";
  /**
   * The emitted counter setter writes Long 0 for a null argument, so it never stores a null or
   * SQLNull value; the mapped index is inlined straight into the setFieldValue call that TEXT_35
   * closes.
   */
  protected final String TEXT_34 = "\";" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Entry\");" + NL + "\t\tfinal Long outValue = (value == null ? Long.valueOf(0) : Long.valueOf(value.toLong()));" + NL + "\t\tmc.setFieldValue(";
  protected final String TEXT_35 = ", outValue);" + NL + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Exit \" + value);" + NL + "\t}" + NL + "\t/**" + NL + "\t *  Initializer for ";
  protected final String TEXT_36 = " counter" + NL + "\t */" + NL + "\tpublic void ";
  protected final String TEXT_37 = "(XsInteger value) throws OMRuntimeException {" + NL + "\t\tfinal String METHOD = \"";
  protected final String TEXT_38 = "\";" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Entry\");" + NL + "\t\t";
  protected final String TEXT_39 = "(value);" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Exit\");" + NL + "\t}    " + NL + "    ";

    /**
     * Helpers copied from the context at construction; each stays null if the context returns null
     * for it.
     */
    private FlatJavaNamespaceHelper flatJavaNamespaceHelper = null;
	private NameMapper        nameMapper        = null;
	private PossibleReplacementNameMapper possibleReplacementNameMapper = null;
	private FlatServerGeneratorContext flatGeneratorContext = null;
	/**
	 * Always throws; a usable instance needs the context constructor below.
	 */
	public FlatMCBeanStopwatchTemplate() {
		throw new RuntimeException("This constructor is not supported.");
	}
	/**
	 * Passes the context to the superclass, then caches its namespace helper, name mappers and the
	 * context itself for the getters below.
	 */
	public FlatMCBeanStopwatchTemplate(FlatServerGeneratorContext pContext) {
		super(pContext);
        flatJavaNamespaceHelper = pContext.getFlatJavaNamespaceHelper();
		nameMapper = pContext.getNameMapper();
		possibleReplacementNameMapper = pContext.getPossibleReplacementNameMapper();
		flatGeneratorContext = pContext;
	}
	
	public FlatServerGeneratorContext getFlatGeneratorContext(){
		return this.flatGeneratorContext;
	}
	public FlatJavaNamespaceHelper getFlatJavaNamespaceHelper(){
		return this.flatJavaNamespaceHelper;
	}
	public NameMapper getNameMapper(){
		return this.nameMapper;
	}
	public PossibleReplacementNameMapper getPossibleReplacementNameMapper(){
		return this.possibleReplacementNameMapper;
	}

    @Override
    public String generate() throws ServerGeneratorException
    {
        final StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    
    // Expects the caller to have put a StopwatchType under "STOPWATCH" before generate runs; a
    // missing entry fails at the isIsAccumulated call just below.
    StopwatchType stopwatch = (StopwatchType) templateParameters.get("STOPWATCH"); 
    boolean isAccumulated = stopwatch.isIsAccumulated();
    // get datamapped names
    String accumulated = getJavaNameSpace().getStopwatchAccumulatedGetterName(stopwatch);
    String sAccumulated = getJavaNameSpace().getStopwatchAccumulatedSetterName(stopwatch);
    String cAccumulated = getJavaNameSpace().getStopwatchAccumulatedCreaterName(stopwatch);
    // The persistent name is placed after "final int index = " in the emitted code, so it must be
    // valid Java for an int expression; "stopwatch2" selects the accumulated field, "stopwatch1"
    // the last-started field and "stopwatch3" the counter field.
    String mAccumulated = getNameMapper().getPersistentName(stopwatch,"stopwatch2");
    
    String lastStarted = getJavaNameSpace().getStopwatchLastStartedGetterName(stopwatch);
    String sLastStarted = getJavaNameSpace().getStopwatchLastStartedSetterName(stopwatch);
    String cLastStarted = getJavaNameSpace().getStopwatchLastStartedCreaterName(stopwatch);
    String mLastStarted = getNameMapper().getPersistentName(stopwatch,"stopwatch1");

    String numAccumulators = getJavaNameSpace().getStopwatchNumAccumulatorsGetterName(stopwatch);
    String sNumAccumulators = getJavaNameSpace().getStopwatchNumAccumulatorsSetterName(stopwatch);
    String cNumAccumulators = getJavaNameSpace().getStopwatchNumAccumulatorsCreaterName(stopwatch);
    // Left null when the stopwatch is not accumulated; this is harmless because it is only
    // appended inside the isAccumulated branch further down.
    String mNumAccumulators = isAccumulated ? getNameMapper().getPersistentName(stopwatch,"stopwatch3") : null;
    
    // Accumulator group: the display name goes into each Javadoc, and the getter or setter name
    // appears twice, once as the method name and once as the METHOD logging string.
    stringBuffer.append(TEXT_2);
    stringBuffer.append(stopwatch.getDisplayName());
    stringBuffer.append(TEXT_3);
    stringBuffer.append(accumulated);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(accumulated);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(mAccumulated);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(stopwatch.getDisplayName());
    stringBuffer.append(TEXT_7);
    stringBuffer.append(sAccumulated);
    stringBuffer.append(TEXT_8);
    stringBuffer.append(sAccumulated);
    stringBuffer.append(TEXT_9);
    stringBuffer.append(mAccumulated);
    stringBuffer.append(TEXT_10);
    stringBuffer.append(stopwatch.getDisplayName());
    stringBuffer.append(TEXT_11);
    stringBuffer.append(cAccumulated);
    stringBuffer.append(TEXT_12);
    stringBuffer.append(cAccumulated);
    stringBuffer.append(TEXT_13);
    // The initializer body is just a call to the setter name, so the emitted initializer for a
    // stopwatch behaves like its setter plus entry and exit logging.
    stringBuffer.append(sAccumulated);
    stringBuffer.append(TEXT_14);
    // Last-started group, built the same way as the accumulator group but over XsDateTime values
    // and the "stopwatch1" field.
    stringBuffer.append(stopwatch.getDisplayName());
    stringBuffer.append(TEXT_15);
    stringBuffer.append(lastStarted);
    stringBuffer.append(TEXT_16);
    stringBuffer.append(lastStarted);
    stringBuffer.append(TEXT_17);
    stringBuffer.append(mLastStarted);
    stringBuffer.append(TEXT_18);
    stringBuffer.append(stopwatch.getDisplayName());
    stringBuffer.append(TEXT_19);
    stringBuffer.append(sLastStarted);
    stringBuffer.append(TEXT_20);
    stringBuffer.append(sLastStarted);
    stringBuffer.append(TEXT_21);
    stringBuffer.append(mLastStarted);
    stringBuffer.append(TEXT_22);
    stringBuffer.append(stopwatch.getDisplayName());
    stringBuffer.append(TEXT_23);
    stringBuffer.append(cLastStarted);
    stringBuffer.append(TEXT_24);
    stringBuffer.append(cLastStarted);
    stringBuffer.append(TEXT_25);
    stringBuffer.append(sLastStarted);
    stringBuffer.append(TEXT_26);
    // Counter accessors exist only for accumulated stopwatches; for a plain stopwatch the output
    // ends after TEXT_26.
    if (isAccumulated) {
    stringBuffer.append(TEXT_27);
    stringBuffer.append(stopwatch.getDisplayName());
    stringBuffer.append(TEXT_28);
    stringBuffer.append(numAccumulators);
    stringBuffer.append(TEXT_29);
    stringBuffer.append(numAccumulators);
    stringBuffer.append(TEXT_30);
    stringBuffer.append(mNumAccumulators);
    stringBuffer.append(TEXT_31);
    stringBuffer.append(stopwatch.getDisplayName());
    stringBuffer.append(TEXT_32);
    stringBuffer.append(sNumAccumulators);
    stringBuffer.append(TEXT_33);
    stringBuffer.append(sNumAccumulators);
    stringBuffer.append(TEXT_34);
    stringBuffer.append(mNumAccumulators);
    stringBuffer.append(TEXT_35);
    stringBuffer.append(stopwatch.getDisplayName());
    stringBuffer.append(TEXT_36);
    stringBuffer.append(cNumAccumulators);
    stringBuffer.append(TEXT_37);
    stringBuffer.append(cNumAccumulators);
    stringBuffer.append(TEXT_38);
    stringBuffer.append(sNumAccumulators);
    stringBuffer.append(TEXT_39);
    } 
    // Returns the joined text; nothing in this method writes it to a file.
    return stringBuffer.toString();
  }
}
