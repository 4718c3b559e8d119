/*
 * Produces the Java source text of one public create method for a monitoring context, driven by a
 * single inbound event. generate() reads the event from the template parameters and derives type,
 * method and finder names from the JavaNameSpace. It then appends the fixed TEXT_n fragments,
 * interleaved with those names, to one buffer. The order of appends must match the brace and quote
 * nesting that the fragments open and close. For a context nested in another, the emitted method
 * converts the correlation parameters, looks up the parent and returns null unless exactly one
 * parent is found. Both root and nested contexts then create and return the new instance.
 */
package com.ibm.wbimonitor.xml.server.gen.dynamicgen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.CmpTypes;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.NameUtils;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.ParentFinderEJBQLExpressionConverter;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.SQLNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Generates a single createXXX method for an event.
 * Assumes that the imports for the logging, errors, events, and some monitor context classes have been included.
 */
public class DynamicCreateMethodTemplate extends ServerGeneratorTemplate {
  /**
   * Fragments end in the host's line separator, so the emitted source uses the line endings of the
   * machine that runs the generator.
   */
  protected final String NL = System.getProperties().getProperty("line.separator");
  /**
   * Each TEXT_n fragment is a fixed piece of the emitted method. Together they only form valid
   * Java when appended in the order used by generate(), for example TEXT_5 opens the method body
   * that TEXT_66 closes.
   */
  protected final String TEXT_1 =  " " + NL + "        ";
  protected final String TEXT_2 = NL + "\t// ";
  protected final String TEXT_3 = NL + "\tpublic ";
  protected final String TEXT_4 = " ";
  protected final String TEXT_5 = "(EventWrapper event) throws OMRuntimeException {" + NL + "\t\tif (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"";
  protected final String TEXT_6 = "\", \"Creating instance for ";
  protected final String TEXT_7 = ".\");" + NL + NL + "\t\tlong creationTime = currentEvent.getCBECreationTime();" + NL;
  protected final String TEXT_8 = NL + "\t\t\t";
  protected final String TEXT_9 = " xsVal";
  protected final String TEXT_10 = " = ";
  protected final String TEXT_11 = ";" + NL + "\t\t\t";
  protected final String TEXT_12 = " ";
  protected final String TEXT_13 = " = null;";
  protected final String TEXT_14 = NL + "\t\ttry{" + NL + "\t\t\t";
  protected final String TEXT_15 = " = ";
  protected final String TEXT_16 = ";" + NL + "\t\t} catch(IntegerTooLargeException e){" + NL + "\t\t\thandleNumberOutOfRange(xsVal";
  protected final String TEXT_17 = ".toString());" + NL + "\t\t\t";
  protected final String TEXT_18 = " = new Long(Long.MAX_VALUE);" + NL + "\t\t} catch(IntegerTooSmallException e){" + NL + "\t\t\thandleNumberOutOfRange(xsVal";
  protected final String TEXT_19 = ".toString());" + NL + "\t\t\t";
  protected final String TEXT_20 = " = new Long(Long.MIN_VALUE);" + NL + "\t\t}" + NL;
  protected final String TEXT_21 = NL + "\t\ttry{" + NL + "\t\t\t";
  protected final String TEXT_22 = " = ScalarFunctions.getCmpTypeFrom";
  protected final String TEXT_23 = "(xsVal";
  protected final String TEXT_24 = ");" + NL + "\t\t} catch(DecimalTooLargeException e){" + NL + "\t\t\thandleNumberOutOfRange(xsVal";
  protected final String TEXT_25 = ".toString());" + NL + "\t\t\t";
  protected final String TEXT_26 = " = new Double(Double.MAX_VALUE);" + NL + "\t\t} catch(DecimalTooSmallException e){" + NL + "\t\t\thandleNumberOutOfRange(xsVal";
  protected final String TEXT_27 = ".toString());" + NL + "\t\t\t";
  /**
   * The emitted code ends the not-found branch with "else {", leaving a block open that the
   * creation code and TEXT_66 close.
   */
  protected final String TEXT_28 = " = new Double(-Double.MAX_VALUE);" + NL + "\t\t}" + NL;
  /**
   * A root context gets a bare opening brace here, so the same closing text in TEXT_66 balances
   * the braces on both paths.
   */
  protected final String TEXT_29 = NL + "\t\t";
  protected final String TEXT_30 = " = ScalarFunctions.getCmpTypeFrom";
  protected final String TEXT_31 = "(xsVal";
  /**
   * The text begins with "l", so whatever is appended just before it becomes a long literal in the
   * emitted create call.
   */
  protected final String TEXT_32 = ");";
  protected final String TEXT_33 = NL + "\t\t\t";
  protected final String TEXT_34 = " val";
  protected final String TEXT_35 = " = ";
  protected final String TEXT_36 = ";";
  protected final String TEXT_37 = "\t\t\t";
  protected final String TEXT_38 = NL + NL + "\t\t// lookup parent using fetch from parent's EventEntry" + NL + "\t\tif (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, \"";
  protected final String TEXT_39 = "\", \"Find Parent: ";
  protected final String TEXT_40 = "\");" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_41 = "\", \"From: ";
  protected final String TEXT_42 = " Params: \"";
  protected final String TEXT_43 = ");" + NL + "\t\tCollection coll = null;" + NL + "\t\ttry {" + NL + "\t\t\tcoll = new ";
  protected final String TEXT_44 = "(idGenerator).getHome().";
  protected final String TEXT_45 = "(";
  protected final String TEXT_46 = ");" + NL + "\t\t} catch (FinderException e) {" + NL + "\t\t\tif (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, LOGGER_NAME, \"fetch\", " + NL + "\t\t\t    RuntimeBundleKeys.EJB_FINDER_EXCEPTION, new Object[]{\"";
  protected final String TEXT_47 = "\", e.toString(), e.getMessage(), StringUtil.getStackTrace(e)});" + NL + "\t\t\tthrow new OMEJBException(e, \"Error in findByKeyMetrics of the bean : ";
  protected final String TEXT_48 = "\" );" + NL + "\t\t}" + NL + NL + "\t\t";
  protected final String TEXT_49 = " parentContext = null;" + NL + "\t\tif(coll.size() == 1) {" + NL + "\t\t\tparentContext = (";
  protected final String TEXT_50 = ") coll.iterator().next();" + NL + "\t\t} else if (coll.size() > 1){" + NL + "\t\t\t// Create List of all the ContextIds" + NL + "\t\t\tList contextIds = new ArrayList(coll.size());" + NL + "\t\t\tfor (Iterator i = coll.iterator(); i.hasNext();) {" + NL + "\t\t\t\tcontextIds.add(\"\" + ((";
  protected final String TEXT_51 = ")i.next()).getPrimaryKeyValue());" + NL + "\t\t\t}" + NL + "\t\t\thandleMultipleParentFound(\"";
  protected final String TEXT_52 = "\", contextIds);" + NL + "\t\t}" + NL + NL + "\t\t// check to make sure we have the parent" + NL + "\t\tif (parentContext == null) {" + NL + "\t\t\thandleParentNotFound(\"";
  protected final String TEXT_53 = "\");" + NL + "\t\t\t// return a null just in case we aren't treating this as hard." + NL + "\t\t\treturn null;" + NL + "\t\t} else {";
  protected final String TEXT_54 = NL + "\t\t// blocked to provide consistent blocking for root and non-root MCs" + NL + "\t\t{";
  protected final String TEXT_55 = NL + "\t\t\t//Create Instance" + NL + "\t\t\t";
  protected final String TEXT_56 = " thisInstance = null;" + NL + "\t\t\ttry {" + NL + "\t\t\t\tthisInstance = getHome().create(idGenerator.getNextId(), ";
  protected final String TEXT_57 = "l, creationTime);" + NL + "\t\t\t} catch(CreateException e) {" + NL + "\t\t\t\tif (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, LOGGER_NAME, \"";
  protected final String TEXT_58 = "\", " + NL + "\t\t\t\t    RuntimeBundleKeys.EJB_CREATION_EXCEPTION, new Object[]{\"";
  protected final String TEXT_59 = "\", e.toString(), e.getMessage(), StringUtil.getStackTrace(e)});" + NL + "\t\t\t\tthrow new OMEJBException(e, \"Error in creating ";
  protected final String TEXT_60 = " Instance\");" + NL + "\t\t\t} catch(MonitorContextIDGenerationException e) {" + NL + "\t\t\t\tif (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, LOGGER_NAME, \"";
  protected final String TEXT_61 = "\", " + NL + "\t\t\t\t    RuntimeBundleKeys.EJB_CREATION_EXCEPTION, new Object[]{\"";
  protected final String TEXT_62 = "\", e.toString(), e.getMessage(), StringUtil.getStackTrace(e)});" + NL + "\t\t\t\tthrow new OMEJBException(e, \"Error in gettingNextId for a ";
  protected final String TEXT_63 = " Instance\");" + NL + "\t\t\t}" + NL + "\t";
  protected final String TEXT_64 = NL + "\t\t\tthisInstance.";
  protected final String TEXT_65 = "(parentContext);" + NL + "\t\t\tparentContext.setCurrentEvent(currentEvent);" + NL + "\t";
  protected final String TEXT_66 = NL + "\t\t\treturn thisInstance;" + NL + "\t\t}" + NL + "\t}" + NL + "\t";
  protected final String TEXT_67 = NL;

  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";
  /**
   * Both static fields are overwritten by every constructor, so all instances share the logger set
   * up by the most recent construction.
   */
  private static Logger logger = null;
  private static String LOGGER_NAME = null;

  public DynamicCreateMethodTemplate(IServerGeneratorContext generatorContext, IContributor contributor)
  {
      super(generatorContext, contributor);
      // The logger name is the runtime class name, so a subclass logs under its own name.
      LOGGER_NAME = this.getClass().getName();
      logger = Logger.getLogger(LOGGER_NAME);
      ServerGeneratorPlugin.addLogFileHandler(logger);
  }
  public DynamicCreateMethodTemplate(IServerGeneratorContext generatorContext)
  {
      this(generatorContext, null);
  }
  
  /**
   * Builds and returns the method source. Templates set "INBOUND_EVENT" to an InboundEventType
   * whose container is a MonitoringContextType; the casts fail if these do not hold. When the
   * no-correlation-match value is not 2, only TEXT_1 and TEXT_67 are emitted, giving a method-free
   * fragment.
   */
  public String generate() {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    InboundEventType inboundEvent = (InboundEventType)templateParameters.get("INBOUND_EVENT");
    MonitoringContextType mc = (MonitoringContextType)inboundEvent.eContainer();
    NameUtils.getMonitoringModel(mc);
    
    // The version string is emitted as a long literal in the create call, so it must be plain
    // integer digits; for "3" the emitted argument is 3l.
    String version = (String)getGeneratorContext().getPropertyValue("CONTEXT_MODEL_VERSION");
    
    JavaNameSpace javaNameSpace = getJavaNameSpace();

    // Used only to name the parent's table in the emitted trace message.
    SQLNamespaceHelper sqlNameSpace = new SQLNamespaceHelper(ServerGeneratorPlugin.getLogFileHandler());
    // The package name is passed only to the predicate converter.
    String packageName = (String)getGeneratorContext().getPropertyValue("CONTEXT_TARGET_BEAN_PACKAGE");
    
    
    // This is the name of the create method using the event name as a description.
    String createName = "create" + NameUtils.capped(javaNameSpace.getInboundEventJavaName((InboundEventType)inboundEvent));
    
    
    // Serves both as the return type of the emitted method and as the text in its log and error
    // messages.
    String interfaceName = NameUtils.capped(javaNameSpace.getMonitoringContextJavaName(mc));
    
    // classifier id 37: the container is itself a monitoring context
    boolean hasParent = mc.eContainer().eClass().getClassifierID() == 37;
     
    // Only need create methods for monitor contexts that are created on no match
    
    if (inboundEvent.getNoCorrelationMatches().getValue() == 2) {
      
          stringBuffer.append(TEXT_2);
          stringBuffer.append(inboundEvent.getDisplayName() );
          stringBuffer.append(TEXT_3);
          stringBuffer.append(interfaceName );
          stringBuffer.append(TEXT_4);
          stringBuffer.append(createName );
          stringBuffer.append(TEXT_5);
          stringBuffer.append(createName );
          stringBuffer.append(TEXT_6);
          stringBuffer.append(interfaceName );
          stringBuffer.append(TEXT_7);
      if (hasParent) {
      String parentEventEntryLogicName;
      String parentInterfaceName;
      // The parent's capped name gives the type of parentContext. The same name plus
      // "EventEntryLogic" gives the class whose home runs the finder.
      parentInterfaceName = NameUtils.capped(javaNameSpace.getMonitoringContextJavaName((MonitoringContextType)mc.eContainer()));
      parentEventEntryLogicName = NameUtils.capped(javaNameSpace.getMonitoringContextJavaName((MonitoringContextType)mc.eContainer())) + "EventEntryLogic";
  
    
    
      // Get CORRELATION_PREDICATE string and convert it
                
      String finderName = "findBy" + javaNameSpace.getMonitoringContextJavaName(mc) + javaNameSpace.getInboundEventJavaName(inboundEvent);
    
      // A missing correlation predicate passes null to the converter. The finder is named from the
      // uncapped context name and the event name, so it must match a finder declared under that
      // exact name on the parent's home.
      String ejbql = inboundEvent.getCorrelationPredicate() != null? inboundEvent.getCorrelationPredicate().getExpression() : null;
      ParentFinderEJBQLExpressionConverter eqc = new ParentFinderEJBQLExpressionConverter(ejbql, (MonitoringContextType)mc.eContainer(),mc, javaNameSpace,packageName, version);
      String query = eqc.convert();
      String finderArgs = "";
      String traceString = "";
      // The two lists are read in parallel by position, so the generation list needs at least as
      // many entries as the type list or get() throws.
      List paramJavaTypes = eqc.getParameterJavaTypes();
      List paramJavaGenerations = eqc.getParameterJavaGeneration();
      
      
        // Counting starts at 1, so the emitted locals are val1, val2 and so on. With no
        // parameters, finderArgs and traceString stay empty and the finder is called with no
        // arguments.
        int argCounter = 1;
        Iterator paramTypeIterator = paramJavaTypes.iterator();
        while (paramTypeIterator.hasNext()) {
          String currParamJavaType = (String)paramTypeIterator.next();
          String argName = "val" + argCounter;
          String genString = (String)paramJavaGenerations.get(argCounter - 1);
          // An xs-typed parameter first gets an xsValN local holding the generated expression,
          // plus a valN of its cmp type set to null and then converted. Any other type gets valN
          // assigned the expression directly. Either way the finder is passed valN.
          if(CmpTypes.isXsType(currParamJavaType)){
          	String cmpType = CmpTypes.getJavaTypeFromXsType(currParamJavaType);
          	String newArgName = "val" + argCounter;
          	stringBuffer.append(TEXT_8);
          	stringBuffer.append(currParamJavaType );
          	stringBuffer.append(TEXT_9);
          	stringBuffer.append(argCounter );
          	stringBuffer.append(TEXT_10);
          	stringBuffer.append(genString );
          	stringBuffer.append(TEXT_11);
          	stringBuffer.append(cmpType );
          	stringBuffer.append(TEXT_12);
          	stringBuffer.append(newArgName );
          	stringBuffer.append(TEXT_13);
          	if(cmpType.equals("Long")){
          		/*
          		 * This block attempts to convert the xs-types into cmp-types, if
          		 * the xs-type value is out of range for its cmp-type, it is 
          		 * converted to the max value for that cmp-type and a warning is 
          		 * printed.
          		 * 
          		 * Only will be called when the cmp-type is a Long, and the xs-type
          		 * is one of the following: xs:*Integer xs:short xs:dateTime 
          		 * xs:date xs:time xs:long*NOTE: this list is based off of the types 
          		 * supported that have longs as their cmp-type
          		 */
	            String longStr = "ScalarFunctions.getCmpTypeFrom" + currParamJavaType + "(xsVal" + argCounter + ")";
	            // Timestamp xs types convert to an object whose getTime() millisecond value is
	            // boxed into a Long, while other Long-mapped types convert straight to Long.
	            if(CmpTypes.isTimestampXsType(currParamJavaType)){
        	        longStr = "new Long(" + longStr + ".getTime())";
	            }
          		// The emitted try block clamps an out-of-range value to Long.MAX_VALUE or
          		// Long.MIN_VALUE. In both cases it reports the original value through
          		// handleNumberOutOfRange with xsValN.toString().
          		stringBuffer.append(TEXT_14);
          		stringBuffer.append(newArgName );
          		stringBuffer.append(TEXT_15);
          		stringBuffer.append(longStr );
          		stringBuffer.append(TEXT_16);
          		stringBuffer.append(argCounter );
          		stringBuffer.append(TEXT_17);
          		stringBuffer.append(newArgName );
          		stringBuffer.append(TEXT_18);
          		stringBuffer.append(argCounter );
          		stringBuffer.append(TEXT_19);
          		stringBuffer.append(newArgName );
          		stringBuffer.append(TEXT_20);
          	} else if(cmpType.equals("Double")){
          		/*
          		 * This block attempts to convert the xs-types into cmp-types, if
          		 * the xs-type value is out of range for its cmp-type, it is 
          		 * converted to the max value for that cmp-type and a warning is 
          		 * printed.
          		 * 
          		 * Only will be called when the cmp-type is a Double, and the xs-type
          		 * is one of the following: xs:float xs:double* NOTE: this list is based 
          		 * off the types supported that have double as their cmp-type
          		 */
          		stringBuffer.append(TEXT_21);
          		// The lower clamp is -Double.MAX_VALUE, the most negative finite double, because
          		// Double.MIN_VALUE is the smallest positive double and would flip the sign of a
          		// too-small value.
          		stringBuffer.append(newArgName );
          		stringBuffer.append(TEXT_22);
          		stringBuffer.append(currParamJavaType );
          		stringBuffer.append(TEXT_23);
          		stringBuffer.append(argCounter );
          		stringBuffer.append(TEXT_24);
          		stringBuffer.append(argCounter );
          		stringBuffer.append(TEXT_25);
          		stringBuffer.append(newArgName );
          		stringBuffer.append(TEXT_26);
          		stringBuffer.append(argCounter );
          		stringBuffer.append(TEXT_27);
          		stringBuffer.append(newArgName );
          		stringBuffer.append(TEXT_28);
          	} else {
          		// Cmp types other than Long and Double get a plain conversion call with no range
          		// handling.
          		stringBuffer.append(TEXT_29);
          		stringBuffer.append(newArgName );
          		stringBuffer.append(TEXT_30);
          		stringBuffer.append(currParamJavaType );
          		stringBuffer.append(TEXT_31);
          		stringBuffer.append(argCounter );
          		stringBuffer.append(TEXT_32);
          	}
          } else {
          stringBuffer.append(TEXT_33);
          stringBuffer.append(currParamJavaType );
          stringBuffer.append(TEXT_34);
          stringBuffer.append(argCounter );
          stringBuffer.append(TEXT_35);
          stringBuffer.append(genString );
          stringBuffer.append(TEXT_36);
          }
          // Arguments and trace text are joined by position. With two parameters, finderArgs
          // becomes "val1, val2" and traceString becomes + ", val1=" + val1 + ", val2=" + val2,
          // which is concatenated after the "Params: " literal in the emitted FINER log call.
          stringBuffer.append(TEXT_37);
          finderArgs += argName;
          traceString += " + \", " + argName + "=\" + " + argName ;
          if (paramTypeIterator.hasNext())
            finderArgs += ", ";
          argCounter++;
        }
        
        
        // The emitted lookup calls the finder on the parent's EventEntryLogic home. A
        // FinderException is logged as SEVERE and rethrown as OMEJBException naming this context.
        stringBuffer.append(TEXT_38);
        stringBuffer.append(createName );
        stringBuffer.append(TEXT_39);
        // The converted query is placed inside a Java string literal in the emitted trace, so it
        // is escaped first.
        stringBuffer.append(NameUtils.escapeForJava(query) );
        stringBuffer.append(TEXT_40);
        stringBuffer.append(createName );
        stringBuffer.append(TEXT_41);
        stringBuffer.append(sqlNameSpace.getTableNameForMonitoringContext((MonitoringContextType)mc.eContainer()) );
        stringBuffer.append(TEXT_42);
        stringBuffer.append(traceString );
        stringBuffer.append(TEXT_43);
        stringBuffer.append(parentEventEntryLogicName );
        stringBuffer.append(TEXT_44);
        stringBuffer.append(finderName );
        stringBuffer.append(TEXT_45);
        stringBuffer.append(finderArgs );
        stringBuffer.append(TEXT_46);
        stringBuffer.append(mc.getDisplayName() );
        stringBuffer.append(TEXT_47);
        stringBuffer.append(mc.getDisplayName() );
        stringBuffer.append(TEXT_48);
        // In the emitted result check, exactly one match becomes parentContext. Several matches
        // are reported with their primary keys through handleMultipleParentFound, but
        // parentContext stays null. So both several matches and no match reach
        // handleParentNotFound and return null.
        stringBuffer.append(parentInterfaceName );
        stringBuffer.append(TEXT_49);
        stringBuffer.append(parentInterfaceName );
        stringBuffer.append(TEXT_50);
        stringBuffer.append(parentInterfaceName );
        stringBuffer.append(TEXT_51);
        // The event display name identifies the event in the multiple-parent and parent-not-found
        // handler calls.
        stringBuffer.append(inboundEvent.getDisplayName() );
        stringBuffer.append(TEXT_52);
        stringBuffer.append(inboundEvent.getDisplayName() );
        stringBuffer.append(TEXT_53);
      } else {
      stringBuffer.append(TEXT_54);
      }
      // The emitted creation passes the next id from idGenerator, the version literal and the
      // event's CBE creation time to the home's create method. CreateException and id-generation
      // failures are both logged as SEVERE and rethrown as OMEJBException.
      stringBuffer.append(TEXT_55);
      stringBuffer.append(interfaceName );
      stringBuffer.append(TEXT_56);
      stringBuffer.append(version );
      stringBuffer.append(TEXT_57);
      // The create method's name is the method name given to each SEVERE log call.
      stringBuffer.append(createName );
      stringBuffer.append(TEXT_58);
      stringBuffer.append(interfaceName );
      stringBuffer.append(TEXT_59);
      stringBuffer.append(interfaceName );
      stringBuffer.append(TEXT_60);
      stringBuffer.append(createName );
      stringBuffer.append(TEXT_61);
      stringBuffer.append(interfaceName );
      stringBuffer.append(TEXT_62);
      stringBuffer.append(interfaceName );
      stringBuffer.append(TEXT_63);
      // Only nested contexts link the new instance to the parent found above and pass it the
      // current event, and this happens before the instance is returned.
      if (hasParent) {
        MonitoringContextType parentMC = (MonitoringContextType)mc.eContainer();
        
        // The setter name is "setParentContext" followed by the parent's capped Java name, which
        // must exist on the generated instance type.
        String relationshipSetterMethodName = "setParentContext" + NameUtils.capped(javaNameSpace.getMonitoringContextJavaName(parentMC));
        stringBuffer.append(TEXT_64);
        stringBuffer.append(relationshipSetterMethodName );
        stringBuffer.append(TEXT_65);
      }
      // Emits the return statement and then closes the creation block and the method body.
      stringBuffer.append(TEXT_66);
      } // noMatchaction param check
    // Emitted on every path, including when no method body was generated.
    stringBuffer.append(TEXT_67);
    return stringBuffer.toString();
  }
}
