/*
 * Generates the Java source text for the accessor methods of one trigger model object; the text is
 * placed inside a larger generated class that must declare the mc, logger and LOGGER_NAME it
 * refers to. Fixed code lives in the TEXT_n fragments, and generate() joins them with names taken
 * from the trigger. Method names come from getJavaNameSpace() and field-index names come from the
 * two name mappers. A non-repeatable trigger first gets three methods for its boolean flag, then
 * each evaluation time, each daily evaluation time and each evaluation date-time adds its own
 * methods. The caller must store the trigger in templateParameters under "TRIGGER" before calling
 * generate().
 */
package com.ibm.wbimonitor.xml.server.gen.flatmcgen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatJavaNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatServerGeneratorContext;
import com.ibm.wbimonitor.xml.utils.NameMapper;
import com.ibm.wbimonitor.xml.utils.PossibleReplacementNameMapper;

import java.util.Iterator;

/**
 * Emits trigger accessors as plain text; it compiles none of the generated code, so mistakes in a
 * TEXT fragment only show when the generated class is compiled.
 */
public class  FlatMCBeanTriggerTemplate extends ServerGeneratorTemplate
{

  /**
   * Line separator passed from create() to the NL initializer of the instance being built. It is
   * non-null only inside create(), so every other construction path sees null here.
   */
  protected static String nl;
  /**
   * Publishes lineSeparator through the static nl so that the NL field initializer can read it
   * during construction. Being synchronized keeps two concurrent callers from reading each other's
   * separator out of the shared static.
   */
  public static synchronized FlatMCBeanTriggerTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    try {
      FlatMCBeanTriggerTemplate result = new FlatMCBeanTriggerTemplate();
      return result;
    } finally {
      // Runs even when construction throws, so a separator set here never leaks into a later,
      // unrelated construction.
      nl = null;
    }
  }

  /**
   * Falls back to the system line.separator property when nl is null. It is declared above every
   * TEXT field because their initializers read it, and instance initializers run in textual order.
   */
  public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl ;
  /**
   * TEXT_1 to TEXT_13 form the boolean-flag block. generate() fills the gaps in order with display
   * name, setter name, setter name, persistent name, display name, creater name, creater name,
   * setter name, display name, getter name, getter name and persistent name.
   */
  protected final String TEXT_1 = new StringBuilder("\t/**").append(NL).append("\t* Setter for ").toString();
  protected final String TEXT_2 = new StringBuilder(" repeatable flag").append(NL).append("\t*/    ").append(NL).append("    public void ").toString();
  protected final String TEXT_3 = new StringBuilder("(XsBoolean value) throws OMRuntimeException {").append(NL).append(" \t\tfinal String METHOD = \"").toString();
  /**
   * The fragment ends at "final int index = ", so the persistent name appended next becomes the
   * index expression and must resolve to an int in the generated class.
   */
  protected final String TEXT_4 = new StringBuilder("()\";").append(NL).append("\t\tif (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, \"Entry\");").append(NL).append("\t\tfinal int index =  ").toString();
  /**
   * The generated setter stores the flag as a Long, so XsBoolean true becomes 1 and false becomes
   * 0. A null value stores an SQLNull typed BIGINT instead.
   */
  protected final String TEXT_5 = new StringBuilder(";  \t").append(NL).append("\t\tif(value != null) {").append(NL).append("\t\t\tmc.setFieldValue(  index, new Long((value.toBoolean() ? 1 : 0))); ").append(NL).append("\t\t}").append(NL).append("\t\telse {").append(NL).append("\t\t\tmc.setFieldValue(  index, new SQLNull(java.sql.Types.BIGINT));").append(NL).append("\t\t}").append(NL).append("\t\tif (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, \"Exit\");\t\t").append(NL).append("    }").append(NL).append("    ").append(NL).append(" \t/**").append(NL).append("\t* Initializer for ").toString();
  protected final String TEXT_6 = new StringBuilder(" repeatable flag").append(NL).append("\t*/    ").append(NL).append("    public void ").toString();
  protected final String TEXT_7 = new StringBuilder("(XsBoolean value) throws OMRuntimeException {").append(NL).append(" \t\tfinal String METHOD = \"").toString();
  /**
   * The generated initializer only logs and then calls the setter whose name is appended after
   * this fragment, so it keeps the same 1/0/SQLNull encoding.
   */
  protected final String TEXT_8 = new StringBuilder("()\";").append(NL).append("\t\tif (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, \"Entry\");      ").append(NL).append("\t\t").toString();
  protected final String TEXT_9 = new StringBuilder("(value);").append(NL).append("\t\tif (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, \"Exit\");").append(NL).append("    }").append(NL).append("        ").append(NL).append("  \t/**").append(NL).append("\t* Getter for ").toString();
  protected final String TEXT_10 = new StringBuilder(" repeatable flag").append(NL).append("\t*/   ").append(NL).append("    public XsBoolean ").toString();
  protected final String TEXT_11 = new StringBuilder("() throws OMRuntimeException {").append(NL).append("\t\tfinal String METHOD = \"").toString();
  protected final String TEXT_12 = new StringBuilder("()\";").append(NL).append("\t\tif (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, \"Entry\");").append(NL).append("\t\tfinal int index = ").toString();
  /**
   * Decodes what the setter stored: SQLNull returns null before the Exit trace, a missing value
   * (null) reads as false, and otherwise the result is true only when the Long equals 1. For
   * example, a stored 0 reads false and a stored 1 reads true.
   */
  protected final String TEXT_13 = new StringBuilder(";").append(NL).append("\t\tObject value = mc.getFieldValue(index);").append(NL).append("\t\tif(value != null && value instanceof SQLNull) {").append(NL).append("\t\t\treturn null;").append(NL).append("\t\t}\t\t").append(NL).append("\t\tif (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, \"Exit\");").append(NL).append("\t\treturn (value == null ? new XsBoolean(false) : new XsBoolean(((Long)value).intValue() == 1));     ").append(NL).append("    }").toString();
  /**
   * TEXT_14 to TEXT_26 form the block emitted once for each evaluation time: a getter, a setter
   * and an initializer. The gaps take the display name, getter, setter, creater and the index name
   * built with tmIndex.
   */
  protected final String TEXT_14 = new StringBuilder("  ").append(NL).append("  \t/**").append(NL).append("\t* Getter for ").toString();
  protected final String TEXT_15 = new StringBuilder(" next Eval").append(NL).append("\t*/      ").append(NL).append("    public XsDateTime ").toString();
  protected final String TEXT_16 = new StringBuilder("() throws OMRuntimeException {").append(NL).append("  \t\tfinal String METHOD = \"").toString();
  protected final String TEXT_17 = new StringBuilder("()\";").append(NL).append("\t\tif (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, \"Entry\");").append(NL).append("\t\tfinal int index = ").toString();
  /**
   * The generated getter returns null for SQLNull. When no value is stored at all, it returns an
   * XsDateTime built from XsInteger 0 and XsDuration.ZERO instead of null, and otherwise it wraps
   * the stored Timestamp.
   */
  protected final String TEXT_18 = new StringBuilder(";").append(NL).append("\t\tObject value = mc.getFieldValue(index);").append(NL).append("\t\tif(value != null && value instanceof SQLNull) {").append(NL).append("\t\t\treturn null;").append(NL).append("\t\t}").append(NL).append("\t\tif (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, \"Exit\");").append(NL).append("  \t\treturn (value == null ? new XsDateTime(new XsInteger(0), XsDuration.ZERO) : new XsDateTime((Timestamp)value));").append(NL).append("    }").append(NL).append("    ").append(NL).append("  \t/**").append(NL).append("\t* Setter for ").toString();
  protected final String TEXT_19 = new StringBuilder(" next Eval").append(NL).append("\t*/   ").append(NL).append("    public void ").toString();
  protected final String TEXT_20 = new StringBuilder("(XsDateTime value) throws OMRuntimeException {").append(NL).append(" \t\tfinal String METHOD = \"").toString();
  protected final String TEXT_21 = new StringBuilder("()\";").append(NL).append("\t\tif (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, \"Entry\");").append(NL).append("\t\tfinal int index = ").toString();
  /**
   * The generated setter stores value.getTimestamp(), or an SQLNull typed TIMESTAMP for a null
   * value, which is what the getter above expects to cast back to Timestamp.
   */
  protected final String TEXT_22 = new StringBuilder(";").append(NL).append(NL).append("\t\tif(value != null) {").append(NL).append("\t\t\tmc.setFieldValue(index, value.getTimestamp());").append(NL).append("\t\t} else {").append(NL).append("\t\t\tmc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));").append(NL).append("\t\t}").append(NL).append(NL).append("\t\tif (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, \"Exit\");    \t").append(NL).append("    }").append(NL).append("    ").append(NL).append("  \t/**").append(NL).append("\t* Initializer for ").toString();
  protected final String TEXT_23 = new StringBuilder(" next Eval").append(NL).append("\t*/   ").append(NL).append("    public void ").toString();
  protected final String TEXT_24 = new StringBuilder("(XsDateTime value) throws OMRuntimeException {").append(NL).append("  \t\tfinal String METHOD = \"").toString();
  /**
   * As with the flag, the generated initializer delegates to the setter named in the next gap
   * rather than writing the field itself.
   */
  protected final String TEXT_25 = new StringBuilder("()\";").append(NL).append("\t\tif (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, \"Entry\");   \t").append(NL).append("\t\t").toString();
  protected final String TEXT_26 = new StringBuilder("(value);").append(NL).append("\t\tif (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, \"Exit\");    \t").append(NL).append("    }    ").toString();
  /**
   * TEXT_27 to TEXT_35 form the daily evaluation time block. It has a getter and a setter but no
   * initializer, and its index name comes from the replacement name mapper.
   */
  protected final String TEXT_27 = new StringBuilder("  ").append(NL).append("  \t/**").append(NL).append("\t* Getter for ").toString();
  protected final String TEXT_28 = new StringBuilder(" next Eval").append(NL).append("\t*/      ").append(NL).append("    public XsDateTime ").toString();
  protected final String TEXT_29 = new StringBuilder("() throws OMRuntimeException {").append(NL).append("  \t\tfinal String METHOD = \"").toString();
  protected final String TEXT_30 = new StringBuilder("()\";").append(NL).append("\t\tif (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, \"Entry\");").append(NL).append("\t\tfinal int index = ").toString();
  /**
   * Unlike the evaluation-time getter, this one returns null both when nothing is stored and when
   * SQLNull is stored. Both returns come before the Exit trace, so the fallback XsDateTime in the
   * final return is only reached with a non-null value.
   */
  protected final String TEXT_31 = new StringBuilder(";").append(NL).append("\t\tObject value = mc.getFieldValue(index);").append(NL).append("\t\tif (value == null){").append(NL).append("\t\t\treturn null;").append(NL).append("\t\t} else if(value != null && value instanceof SQLNull) {").append(NL).append("\t\t\treturn null;").append(NL).append("\t\t}").append(NL).append("\t\tif (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, \"Exit\");").append(NL).append("  \t\treturn (value == null ? new XsDateTime(new XsInteger(0), XsDuration.ZERO) : new XsDateTime((Timestamp)value));").append(NL).append("    }").append(NL).append("    ").append(NL).append("  \t/**").append(NL).append("\t* Setter for ").toString();
  protected final String TEXT_32 = new StringBuilder(" next Eval").append(NL).append("\t*/   ").append(NL).append("    public void ").toString();
  protected final String TEXT_33 = new StringBuilder("(XsDateTime value) throws OMRuntimeException {").append(NL).append(" \t\tfinal String METHOD = \"").toString();
  protected final String TEXT_34 = new StringBuilder("()\";").append(NL).append("\t\tif (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, \"Entry\");").append(NL).append("\t\tfinal int index = ").toString();
  /**
   * The setter text matches the evaluation-time setter; only the surrounding comment and the index
   * name differ.
   */
  protected final String TEXT_35 = new StringBuilder(";").append(NL).append(NL).append("\t\tif(value != null) {").append(NL).append("\t\t\tmc.setFieldValue(index, value.getTimestamp());").append(NL).append("\t\t} else {").append(NL).append("\t\t\tmc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));").append(NL).append("\t\t}").append(NL).append(NL).append("\t\tif (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, \"Exit\");    \t").append(NL).append("    }").toString();
  /**
   * TEXT_36 to TEXT_44 form the evaluation date-time block. Its text matches TEXT_27 to TEXT_35,
   * so a change to one of these blocks usually has to be made in the other as well.
   */
  protected final String TEXT_36 = new StringBuilder("  ").append(NL).append("  \t/**").append(NL).append("\t* Getter for ").toString();
  protected final String TEXT_37 = new StringBuilder(" next Eval").append(NL).append("\t*/      ").append(NL).append("    public XsDateTime ").toString();
  protected final String TEXT_38 = new StringBuilder("() throws OMRuntimeException {").append(NL).append("  \t\tfinal String METHOD = \"").toString();
  protected final String TEXT_39 = new StringBuilder("()\";").append(NL).append("\t\tif (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, \"Entry\");").append(NL).append("\t\tfinal int index = ").toString();
  protected final String TEXT_40 = new StringBuilder(";").append(NL).append("\t\tObject value = mc.getFieldValue(index);").append(NL).append("\t\tif (value == null){").append(NL).append("\t\t\treturn null;").append(NL).append("\t\t} else if(value != null && value instanceof SQLNull) {").append(NL).append("\t\t\treturn null;").append(NL).append("\t\t}").append(NL).append("\t\tif (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, \"Exit\");").append(NL).append("  \t\treturn (value == null ? new XsDateTime(new XsInteger(0), XsDuration.ZERO) : new XsDateTime((Timestamp)value));").append(NL).append("    }").append(NL).append("    ").append(NL).append("  \t/**").append(NL).append("\t* Setter for ").toString();
  protected final String TEXT_41 = new StringBuilder(" next Eval").append(NL).append("\t*/   ").append(NL).append("    public void ").toString();
  protected final String TEXT_42 = new StringBuilder("(XsDateTime value) throws OMRuntimeException {").append(NL).append(" \t\tfinal String METHOD = \"").toString();
  protected final String TEXT_43 = new StringBuilder("()\";").append(NL).append("\t\tif (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, \"Entry\");").append(NL).append("\t\tfinal int index = ").toString();
  protected final String TEXT_44 = new StringBuilder(";").append(NL).append(NL).append("\t\tif(value != null) {").append(NL).append("\t\t\tmc.setFieldValue(index, value.getTimestamp());").append(NL).append("\t\t} else {").append(NL).append("\t\t\tmc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));").append(NL).append("\t\t}").append(NL).append(NL).append("\t\tif (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, \"Exit\");    \t").append(NL).append("    }").toString();

  /**
   * These four fields are copies of the helpers held by the context. They are set once by the
   * context constructor and only read after that, through the getters below.
   */
  private FlatJavaNamespaceHelper flatJavaNamespaceHelper = null;
  private NameMapper nameMapper = null;
  private PossibleReplacementNameMapper possibleReplacementNameMapper = null;
  private FlatServerGeneratorContext flatGeneratorContext = null;
  
  public FlatMCBeanTriggerTemplate() {
	  throw new RuntimeException("This constructor is not supported.");
  }

  /**
   * Caches the helpers once so that generate() avoids repeated lookups. The context goes to the
   * superclass as well, which supplies templateParameters and getJavaNameSpace().
   */
  public FlatMCBeanTriggerTemplate( FlatServerGeneratorContext context ) {
	  super(context);
	  this.flatJavaNamespaceHelper = context.getFlatJavaNamespaceHelper();
	  this.nameMapper = context.getNameMapper();
	  this.possibleReplacementNameMapper = context.getPossibleReplacementNameMapper();
	  this.flatGeneratorContext = context;
  }
  
  public FlatServerGeneratorContext getFlatGeneratorContext()
  {
    return flatGeneratorContext;
  }

  public FlatJavaNamespaceHelper getFlatJavaNamespaceHelper()
  {
    return flatJavaNamespaceHelper;
  }

  public NameMapper getNameMapper()
  {
    return nameMapper;
  }

  public PossibleReplacementNameMapper getPossibleReplacementNameMapper()
  {
    return possibleReplacementNameMapper;
  }


  /**
   * Builds the whole output in one buffer. If the trigger is repeatable and all three of its lists
   * are empty, the result is an empty string.
   */
  @Override
  public String generate() throws ServerGeneratorException
  {
    final StringBuffer stringBuffer = new StringBuffer();
    
    // Throws ClassCastException if the entry is not a TriggerType. If the entry is missing,
    // trigger is null and the call on the next line throws NullPointerException.
    TriggerType trigger = (TriggerType) templateParameters.get( "TRIGGER" );

    // Only non-repeatable triggers get the flag setter, initializer and getter. A repeatable
    // trigger skips straight to the loops.
    if( !trigger.isIsRepeatable() ) {
        // For Last Evaluation 
        String triggerLastEvaluationPropertyName = getJavaNameSpace()
        .getTriggerLastEvaluationGetterName( trigger );
        String triggerLastEvaluationSetterName = getJavaNameSpace()
                              .getTriggerLastEvaluationSetterName( trigger );
        String triggerLastEvaluationCreaterName = getJavaNameSpace()
        .getTriggerLastEvaluationCreaterName( trigger );
        // The persistent name is derived from the trigger and the fixed key "triggerLastEval", and
        // it becomes the generated index expression.
        String triggerPropertyName = getNameMapper().getPersistentName( trigger,
        "triggerLastEval");
            
          // The append order must match the gap order of TEXT_1 to TEXT_13; swapping two appends
          // puts a name into the wrong place in the generated code.
          stringBuffer.append(TEXT_1);
          stringBuffer.append(trigger.getDisplayName());
          stringBuffer.append(TEXT_2);
          stringBuffer.append(triggerLastEvaluationSetterName);
          stringBuffer.append(TEXT_3);
          // The setter name appears twice, once as the method name and once inside the METHOD
          // trace string, and the getter and creater follow the same pattern.
          stringBuffer.append(triggerLastEvaluationSetterName);
          stringBuffer.append(TEXT_4);
          stringBuffer.append(triggerPropertyName);
          stringBuffer.append(TEXT_5);
          stringBuffer.append(trigger.getDisplayName());
          stringBuffer.append(TEXT_6);
          stringBuffer.append(triggerLastEvaluationCreaterName);
          stringBuffer.append(TEXT_7);
          stringBuffer.append(triggerLastEvaluationCreaterName);
          stringBuffer.append(TEXT_8);
          // Fills the delegation call inside the generated initializer, so the initializer always
          // invokes the setter generated just above it.
          stringBuffer.append(triggerLastEvaluationSetterName);
          stringBuffer.append(TEXT_9);
          stringBuffer.append(trigger.getDisplayName());
          stringBuffer.append(TEXT_10);
          stringBuffer.append(triggerLastEvaluationPropertyName);
          stringBuffer.append(TEXT_11);
          stringBuffer.append(triggerLastEvaluationPropertyName);
          stringBuffer.append(TEXT_12);
          stringBuffer.append(triggerPropertyName);
          stringBuffer.append(TEXT_13);
    }
    // A 1-based counter over the evaluation times. With three entries, the index names are built
    // with "1", "2" and "3" in list order, so reordering the list renames the generated index
    // names.
    int tmIndex=0;
    for( Iterator it = trigger.getEvaluationTime().iterator(); it.hasNext(); ) {
      final TimeIntervalsType evaluationTime = (TimeIntervalsType) it.next();
      tmIndex++;
      //For NextEvalTime
      String triggerNextEvaluationPropertyName = getJavaNameSpace()
      .getTriggerNextEvaluationTimeGetterName( evaluationTime );
      String triggerNextEvalSetterName = getJavaNameSpace()
            .getTriggerNextEvaluationTimeSetterName( evaluationTime );
      String triggerNextEvalCreaterName = getJavaNameSpace()
      .getTriggerNextEvaluationTimeCreaterName( evaluationTime );
      // The name mapper receives the trigger from evaluationTime.eContainer() rather than the
      // trigger variable. The cast throws ClassCastException if that container is not a
      // TriggerType.
      String tmPropertyName = getNameMapper().getPersistentNextEvalTime((TriggerType)evaluationTime.eContainer(),
              "triggerNextEval",Integer.toString(tmIndex));

      {
        // Appends TEXT_14 to TEXT_26 with their gaps filled; each evaluation time yields its own
        // getter, setter and initializer.
        stringBuffer.append(TEXT_14);
        stringBuffer.append(trigger.getDisplayName());
        stringBuffer.append(TEXT_15);
        stringBuffer.append(triggerNextEvaluationPropertyName);
        stringBuffer.append(TEXT_16);
        stringBuffer.append(triggerNextEvaluationPropertyName);
        stringBuffer.append(TEXT_17);
        stringBuffer.append(tmPropertyName);
        stringBuffer.append(TEXT_18);
        stringBuffer.append(trigger.getDisplayName());
        stringBuffer.append(TEXT_19);
        stringBuffer.append(triggerNextEvalSetterName);
        stringBuffer.append(TEXT_20);
        stringBuffer.append(triggerNextEvalSetterName);
        stringBuffer.append(TEXT_21);
        stringBuffer.append(tmPropertyName);
        stringBuffer.append(TEXT_22);
        stringBuffer.append(trigger.getDisplayName());
        stringBuffer.append(TEXT_23);
        stringBuffer.append(triggerNextEvalCreaterName);
        stringBuffer.append(TEXT_24);
        stringBuffer.append(triggerNextEvalCreaterName);
        stringBuffer.append(TEXT_25);
        stringBuffer.append(triggerNextEvalSetterName);
        stringBuffer.append(TEXT_26);
      }

    }
    // Adds one getter and one setter for each daily evaluation time, in list order. An empty list
    // adds nothing.
    for( Iterator it = trigger.getEvaluateAtTimeEachDay().iterator(); it.hasNext(); ) {
    	final ValueSpecificationType evaluateAtTimeEachDay = (ValueSpecificationType) it.next();
      //For EvalTimeEachDay
      String triggerEvaluateAtEachDayPropertyName = getJavaNameSpace()
      .getTriggerEvalAtTimeEachDayGetterName( evaluateAtTimeEachDay );
      String triggerEvaluateAtEachDaySetterName = getJavaNameSpace()
      .getTriggerEvalAtTimeEachDaySetterName( evaluateAtTimeEachDay );
      // This column name, not a NameMapper persistent name, fills both index gaps of the generated
      // getter and setter.
      String evaluateAtTimeEachDayColumnName =  getPossibleReplacementNameMapper().getTriggerEvalAtTimeEachDayColumnName(evaluateAtTimeEachDay);

      {
          // Appends TEXT_27 to TEXT_35 with their gaps filled, in the same order as those
          // fragments.
          stringBuffer.append(TEXT_27);
          stringBuffer.append(trigger.getDisplayName());
          stringBuffer.append(TEXT_28);
          stringBuffer.append(triggerEvaluateAtEachDayPropertyName);
          stringBuffer.append(TEXT_29);
          stringBuffer.append(triggerEvaluateAtEachDayPropertyName);
          stringBuffer.append(TEXT_30);
          stringBuffer.append(evaluateAtTimeEachDayColumnName);
          stringBuffer.append(TEXT_31);
          stringBuffer.append(trigger.getDisplayName());
          stringBuffer.append(TEXT_32);
          stringBuffer.append(triggerEvaluateAtEachDaySetterName);
          stringBuffer.append(TEXT_33);
          stringBuffer.append(triggerEvaluateAtEachDaySetterName);
          stringBuffer.append(TEXT_34);
          stringBuffer.append(evaluateAtTimeEachDayColumnName);
          stringBuffer.append(TEXT_35);
      }


    }
    // Adds one getter and one setter for each evaluation date-time, in list order. An empty list
    // adds nothing.
    for( Iterator it = trigger.getEvaluateAtDateTime().iterator(); it.hasNext(); ) {
      final ExpressionSpecificationType  evaluateAtDateTime = (ExpressionSpecificationType) it.next();
      //For EvalAtDateTime
      String triggerEvaluateAtDateTimePropertyName = getJavaNameSpace()
      .getTriggerEvalAtDateTimeGetterName( evaluateAtDateTime );
      String triggerEvaluateAtDateTimeSetterName = getJavaNameSpace()
      .getTriggerEvalAtDateTimeSetterName( evaluateAtDateTime );
      // The index name comes from the replacement name mapper, as in the daily loop.
      String evaluateAtDateTimeColumnName =  getPossibleReplacementNameMapper().getTriggerEvalAtDateTimeColumnName(evaluateAtDateTime);

      {
          stringBuffer.append(TEXT_36);
          stringBuffer.append(trigger.getDisplayName());
          stringBuffer.append(TEXT_37);
          stringBuffer.append(triggerEvaluateAtDateTimePropertyName);
          stringBuffer.append(TEXT_38);
          stringBuffer.append(triggerEvaluateAtDateTimePropertyName);
          stringBuffer.append(TEXT_39);
          stringBuffer.append(evaluateAtDateTimeColumnName);
          stringBuffer.append(TEXT_40);
          stringBuffer.append(trigger.getDisplayName());
          stringBuffer.append(TEXT_41);
          stringBuffer.append(triggerEvaluateAtDateTimeSetterName);
          stringBuffer.append(TEXT_42);
          stringBuffer.append(triggerEvaluateAtDateTimeSetterName);
          stringBuffer.append(TEXT_43);
          stringBuffer.append(evaluateAtDateTimeColumnName);
          stringBuffer.append(TEXT_44);
      }
    }
    
    // Output order is fixed: the flag methods first, then evaluation times, then daily times, then
    // date-times.
    return stringBuffer.toString();
  }

}
