/*
 * Generates Java source text for one monitoring-model trigger by appending fixed template
 * fragments to a buffer, interleaved with names from the Java and SQL namespace helpers. generate
 * reads the trigger from templateParameters under "TRIGGER", derives its names, and emits Boolean
 * last-evaluation accessors only when the trigger is not repeatable. It then emits date-time
 * accessors for each evaluation time. Last, it emits a private trigger method for each entry of
 * the context property EXT_IMPLICIT_MAPS still flagged false, and flips that flag to true. That
 * map is shared generator state, so later generate calls skip maps already emitted.
 */
package com.ibm.wbimonitor.xml.server.gen.dynamicgen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.JavaNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.NameUtils;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.SQLNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Logger;

public class DynamicEJBTriggerPersistenceTemplate extends ServerGeneratorTemplate
{
  /**
   * Taken from the running JVM, so the generated text uses that platform's line ending.
   */
  protected final String NL = System.getProperties().getProperty("line.separator");
  protected final String TEXT_1 = " " + NL + "        ";
  protected final String TEXT_2 = NL + "\t// ";
  /**
   * TEXT_3 to TEXT_10 form the Boolean last-evaluation block; most fragments end mid-identifier,
   * so generate must append a name straight after each one, in this exact order.
   */
  protected final String TEXT_3 = NL + "\tpublic XsBoolean get";
  protected final String TEXT_4 = "(){" + NL + "\t\treturn ScalarFunctions.getXsBooleanFromCmpType(get";
  protected final String TEXT_5 = "());" + NL + "\t}" + NL + "\tpublic void set";
  protected final String TEXT_6 = "(XsBoolean val){" + NL + "\t\tset";
  protected final String TEXT_7 = "(ScalarFunctions.getCmpTypeFromXsBoolean(val));" + NL + "\t}" + NL + "\tpublic abstract Boolean get";
  protected final String TEXT_8 = "(); // ";
  protected final String TEXT_9 = NL + "\tpublic abstract void set";
  protected final String TEXT_10 = "(Boolean val); // ";
  /**
   * TEXT_11 to TEXT_23 form one date-time block per evaluation time: an XsDateTime wrapper plus
   * abstract Long and Timestamp accessors, each tagged with its SQL column name.
   */
  protected final String TEXT_11 = NL + "\tpublic XsDateTime get";
  protected final String TEXT_12 = "(){" + NL + "\t\treturn ScalarFunctions.getXsDateTimeFromCmpType(get";
  protected final String TEXT_13 = "());" + NL + "\t}" + NL + "\tpublic void set";
  protected final String TEXT_14 = "(XsDateTime val){" + NL + "\t\tset";
  protected final String TEXT_15 = "(ScalarFunctions.getLongFromXsDateTime(val));" + NL + "" + NL + "\t\tTimestamp displayValue = ScalarFunctions.getCmpTypeFromXsDateTime(val);" + NL + "\t\tset";
  protected final String TEXT_16 = "(displayValue);" + NL + "\t}" + NL + "\tpublic abstract Long get";
  protected final String TEXT_17 = "(); // ";
  protected final String TEXT_18 = NL + "\tpublic abstract void set";
  protected final String TEXT_19 = "(Long val); // ";
  protected final String TEXT_20 = NL + "\tpublic abstract Timestamp get";
  protected final String TEXT_21 = "(); // ";
  protected final String TEXT_22 = NL + "\tpublic abstract void set";
  protected final String TEXT_23 = "(Timestamp val); // ";
  protected final String TEXT_24 = NL;
  /**
   * TEXT_25 to TEXT_30 form a private method that looks up the non-terminated child instances,
   * passes each the current event and calls its matching trigger method; a FinderException is
   * rethrown as OMRuntimeException.
   */
  protected final String TEXT_25 = NL + "   \tprivate void trigger";
  protected final String TEXT_26 = "(List situationList) throws OMRuntimeException{" + NL + "\t   \tCollection children = null;" + NL + "   \t\ttry{" + NL + "\t   \t\tchildren = _ejbSelectNonTerminated";
  protected final String TEXT_27 = "(getCmpMci_mciid());" + NL + "\t   \t} catch(FinderException e){" + NL + "\t   \t\tthrow new OMRuntimeException(e);" + NL + "\t   \t}" + NL + "   \t\t" + NL + "   \t\tfor (Iterator it = children.iterator(); it.hasNext();){" + NL + "   \t\t\t";
  protected final String TEXT_28 = " currInstance = (";
  protected final String TEXT_29 = ")it.next();" + NL + "   \t\t\t" + NL + "   \t\t\tcurrInstance.setCurrentEvent(currentEvent);" + NL + "   \t\t\tcurrInstance.trigger";
  protected final String TEXT_30 = "(situationList);" + NL + "   \t\t}" + NL + "    }";
  protected final String TEXT_31 = NL;

    public DynamicEJBTriggerPersistenceTemplate(IServerGeneratorContext generatorContext, IContributor contributor) {
        super(generatorContext, contributor);
        // The logger fields are static, so the first construction assigns them and adds the log file
        // handler to the logger for this class name.
        if (logger == null) {
            LOGGER_NAME = getClass().getName();
            logger = Logger.getLogger(LOGGER_NAME);
            logger.addHandler(ServerGeneratorPlugin.getLogFileHandler());
        }
    }

    /**
     * Static, so one logger is shared by every instance; it stays null until the first constructor
     * call sets it up.
     */
    private static Logger logger = null;
    private static String LOGGER_NAME = null;
  	public final static String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";
    
    public DynamicEJBTriggerPersistenceTemplate(IServerGeneratorContext generatorContext)
    {
        // Delegates with a null contributor.
        this(generatorContext, null);
    }

    /**
     * Builds the whole fragment in one pass; the order of the appends is the order of the
     * generated text.
     */
    public String generate() {
        StringBuffer stringBuffer = new StringBuffer();
  
        stringBuffer.append(TEXT_1);
        
      // templateParameters must hold a TriggerType under "TRIGGER"; any other type fails the cast.
      TriggerType trigger = (TriggerType) templateParameters.get("TRIGGER");
      JavaNamespaceHelper javaNamespace = new JavaNamespaceHelper(getJavaNameSpace());
      SQLNamespaceHelper sqlNameSpace = new SQLNamespaceHelper(ServerGeneratorPlugin.getLogFileHandler());

      String javaName = NameUtils.capped(getJavaNameSpace().getTriggerJavaName(trigger));
      String entityBeanName = "Cmp" + NameUtils.capped(getJavaNameSpace().getTriggerJavaName(trigger));
      // The trigger's direct container is assumed to be a MonitoringContextType; its Java name
      // becomes the prefix of each emitted trigger method name.
      MonitoringContextType monitoringContext = (MonitoringContextType) trigger.eContainer();
      String monitoringContextJavaName = getJavaNameSpace().getMonitoringContextJavaName(monitoringContext);
      
      // Expected to map each MapType to a Boolean "already generated" flag; generate both reads
      // and updates it.
      HashMap extImplicitMaps = (HashMap) getGeneratorContext().getPropertyValue("EXT_IMPLICIT_MAPS");
      
      stringBuffer.append(TEXT_2);
      stringBuffer.append(trigger.getDisplayName());

      // Only non-repeatable triggers get the last-evaluation property pair.
      if (!trigger.isIsRepeatable()) {
          String lastEvaluation = NameUtils.capped(javaNamespace.getTriggerLastEvaluationJavaName(trigger));
          // The trigger Java name is capped again here; for example, a javaName of "Foo" gives
          // "LastFooEvaluation".
          String xsLastEvaluation = "Last" + NameUtils.capped(javaName) + "Evaluation";
          String sqlName = sqlNameSpace.getColumnNameForTriggerLastExecuted(trigger);
          
          stringBuffer.append(TEXT_3);
          stringBuffer.append(xsLastEvaluation);
          stringBuffer.append(TEXT_4);
          stringBuffer.append(lastEvaluation);
          stringBuffer.append(TEXT_5);
          stringBuffer.append(xsLastEvaluation);
          stringBuffer.append(TEXT_6);
          stringBuffer.append(lastEvaluation);
          stringBuffer.append(TEXT_7);
          stringBuffer.append(lastEvaluation);
          stringBuffer.append(TEXT_8);
          // The SQL column name goes into a trailing line comment after the abstract getter and
          // setter.
          stringBuffer.append(sqlName);
          stringBuffer.append(TEXT_9);
          stringBuffer.append(lastEvaluation);
          stringBuffer.append(TEXT_10);
          stringBuffer.append(sqlName);
      }
      
      // Emits one accessor block per evaluation time, numbered from one and in list order.
      for (int i = 0; i < trigger.getEvaluationTime().size(); i++) {
          String nextEvalTime = NameUtils.capped(javaNamespace.getTriggerNextEvaluationTimeJavaName((TimeIntervalsType)trigger.getEvaluationTime().get(i)));
          String nextEvalTimeTimestamp = NameUtils.capped(javaNamespace.getTriggerNextEvaluationTimeAsTimestampJavaName((TimeIntervalsType)trigger.getEvaluationTime().get(i)));
          // For example, the second interval of trigger "Foo" gives "NextEvalTime2_Foo".
          String xsNextEvalTime = "NextEvalTime" + (i + 1) + "_" + NameUtils.capped(javaName);
          String sqlName = sqlNameSpace.getColumnNameForTriggerNextEvaluationTime((TimeIntervalsType)trigger.getEvaluationTime().get(i));

          stringBuffer.append(TEXT_11);
          stringBuffer.append(xsNextEvalTime);
          stringBuffer.append(TEXT_12);
          stringBuffer.append(nextEvalTime);
          stringBuffer.append(TEXT_13);
          stringBuffer.append(xsNextEvalTime);
          stringBuffer.append(TEXT_14);
          stringBuffer.append(nextEvalTime);
          // The generated setter stores the value twice: as a Long through the next-evaluation
          // setter and as a Timestamp through the display setter.
          stringBuffer.append(TEXT_15);
          stringBuffer.append(nextEvalTimeTimestamp);
          stringBuffer.append(TEXT_16);
          stringBuffer.append(nextEvalTime);
          stringBuffer.append(TEXT_17);
          stringBuffer.append(sqlName);
          stringBuffer.append(TEXT_18);
          stringBuffer.append(nextEvalTime);
          stringBuffer.append(TEXT_19);
          stringBuffer.append(sqlName);
          stringBuffer.append(TEXT_20);
          stringBuffer.append(nextEvalTimeTimestamp);
          stringBuffer.append(TEXT_21);
          stringBuffer.append(sqlName);
          stringBuffer.append(TEXT_22);
          stringBuffer.append(nextEvalTimeTimestamp);
          stringBuffer.append(TEXT_23);
          stringBuffer.append(sqlName);
      }
      
      // Ends the accessor section before any trigger methods.
      stringBuffer.append(TEXT_24);
      
      // Emit one trigger method per implicit map not yet generated, then mark it as generated
      Iterator i = extImplicitMaps.keySet().iterator();
      while (i.hasNext()) {
      		MapType map = (MapType)i.next();
      		
      		Boolean previouslyGenerated = (Boolean)extImplicitMaps.get(map);
      		
      		if (!previouslyGenerated) {
		      	// The map's own monitoring context can differ from the trigger's, so its name is
		      	// looked up separately.
		      	String mapJavaName = getJavaNameSpace().getMapJavaName(map);
		   		MonitoringContextType mapMC = ModelUtil.getOwningMonitoringContext(map.eContainer());
		   		String mcJavaName = getJavaNameSpace().getMonitoringContextJavaName(mapMC);
		   		
		   		stringBuffer.append(TEXT_25);
		   		// The method name joins the trigger's context name and the map name; for example,
		   		// "Ctx" and "M1" give "triggerCtxM1".
		   		stringBuffer.append(monitoringContextJavaName);
		   		stringBuffer.append(mapJavaName);
		   		stringBuffer.append(TEXT_26);
		   		// The map's context name sets the finder method suffix, the local variable type
		   		// and the cast type in the generated loop.
		   		stringBuffer.append(mcJavaName);
		   		stringBuffer.append(TEXT_27);
		   		stringBuffer.append(mcJavaName);
		   		stringBuffer.append(TEXT_28);
		   		stringBuffer.append(mcJavaName);
		   		stringBuffer.append(TEXT_29);
		   		stringBuffer.append(mapJavaName);
		   		stringBuffer.append(TEXT_30);
		   		
		   		// Replacing a value for an existing key does not change the map's structure, so
		   		// the keySet iterator stays usable; the true flag keeps later generate calls that
		   		// share this context from emitting the same method again.
		   		extImplicitMaps.put(map, new Boolean(true));
      		}
	  }
      
      // Closing line ending after the last trigger method, or after the accessors if none was
      // emitted.
      stringBuffer.append(TEXT_31);
      
        // Returns the fragment text; nothing is written to a file here.
        return stringBuffer.toString();
    }

}
