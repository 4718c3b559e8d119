/*
 * Renders the text of Java interface method declarations for one monitoring context, which it
 * reads from the generator context under "CURRENT_MONITORINGCONTEXT". generate() makes one pass
 * over the context in a fixed order: static fields, key metrics, other metrics, counters,
 * stopwatches, triggers, then EJB select methods for nested contexts. In each section it appends
 * the constant TEXT_ fragments around names built by JavaNamespaceHelper, SQLNamespaceHelper,
 * NameUtils and CmpTypes. Most entries carry a comment line with the model element's display name
 * and its column names. The constructors only set up logging, so the output depends only on the
 * context's state when generate() runs.
 */
package com.ibm.wbimonitor.xml.server.gen.dynamicgen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.CmpTypes;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.JavaNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.NameUtils;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.SQLNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class DynamicInterfaceMethodsTemplate extends ServerGeneratorTemplate
{

  /**
   * Taken from the line.separator system property, so the generated text uses the platform's line
   * endings, and every TEXT_ field built from NL differs between platforms.
   */
  protected final String NL = System.getProperties().getProperty("line.separator");
  protected final String TEXT_1 = " ";
  /**
   * Accessors for five static fields are written for every context, whatever its model holds; the
   * fragment ends with the header for the key metric section.
   */
  protected final String TEXT_2 = NL + NL + "\t// Static Metrics" + NL + "\tpublic Long getCmpMci_mciid();" + NL + "\tpublic void setCmpMci_mciid(Long val);" + NL + "\t" + NL + "\tpublic Long getCmpMci_termination_time();" + NL + "\tpublic void setCmpMci_termination_time(Long val);" + NL + "\t" + NL + "\tpublic Long getCmpMci_creation_time();" + NL + "\tpublic void setCmpMci_creation_time(Long val);" + NL + "\t" + NL + "\tpublic Long getCmpVersionId();" + NL + "\tpublic void setCmpVersionId(Long val);" + NL + "\t" + NL + "\tpublic Boolean getCmpIsReadyForDeletion();" + NL + "\tpublic void setCmpIsReadyForDeletion(Boolean val);" + NL + "\t" + NL + "\t// Key Metrics";
  /**
   * TEXT_3 to TEXT_9 are joined in generate() as "// display(column)", then a getter and a setter
   * that share one name and one type; the append order there must follow this fragment order.
   */
  protected final String TEXT_3 = NL + "\t// ";
  protected final String TEXT_4 = "(";
  protected final String TEXT_5 = ")" + NL + "\tpublic ";
  protected final String TEXT_6 = " get";
  protected final String TEXT_7 = "();" + NL + "\tpublic void set";
  protected final String TEXT_8 = "(";
  protected final String TEXT_9 = " val);";
  /**
   * TEXT_10 to TEXT_12 form the extra Timestamp getter/setter pair, written only for
   * timestamp-typed metrics.
   */
  protected final String TEXT_10 = NL + "\tpublic Timestamp get";
  protected final String TEXT_11 = "();" + NL + "\tpublic void set";
  protected final String TEXT_12 = "(Timestamp val);";
  /**
   * TEXT_13 to TEXT_23 repeat the key-metric shapes for the non-key metric section.
   */
  protected final String TEXT_13 = NL + "\t\t\t" + NL + "\t// Metrics";
  protected final String TEXT_14 = NL + "\t// ";
  protected final String TEXT_15 = "(";
  protected final String TEXT_16 = ")" + NL + "\tpublic ";
  protected final String TEXT_17 = " get";
  protected final String TEXT_18 = "();" + NL + "\tpublic void set";
  protected final String TEXT_19 = "(";
  protected final String TEXT_20 = " val);";
  protected final String TEXT_21 = NL + "\tpublic Timestamp get";
  protected final String TEXT_22 = "();" + NL + "\tpublic void set";
  protected final String TEXT_23 = "(Timestamp val);";
  /**
   * Counter accessors are always typed Long, so no type name is spliced in between these
   * fragments.
   */
  protected final String TEXT_24 = NL + "\t\t\t" + NL + "\t// Counters";
  protected final String TEXT_25 = NL + "\t// ";
  protected final String TEXT_26 = "(";
  protected final String TEXT_27 = ")" + NL + "\tpublic Long get";
  protected final String TEXT_28 = "();" + NL + "\tpublic void set";
  protected final String TEXT_29 = "(Long val);";
  protected final String TEXT_30 = NL + "\t\t\t" + NL + "\t// Stopwatches";
  /**
   * TEXT_33 separates the accumulated column from the snapshot column in the stopwatch comment
   * line; an optional third column is appended in code, not here.
   */
  protected final String TEXT_31 = NL + NL + "\t// ";
  protected final String TEXT_32 = "(";
  protected final String TEXT_33 = ", ";
  protected final String TEXT_34 = ")" + NL + "\tpublic Long get";
  protected final String TEXT_35 = "();" + NL + "\tpublic void set";
  protected final String TEXT_36 = "(Long val);" + NL + "\tpublic Long get";
  protected final String TEXT_37 = "();" + NL + "\tpublic void set";
  protected final String TEXT_38 = "(Long val);" + NL + "\tpublic Timestamp get";
  protected final String TEXT_39 = "();" + NL + "\tpublic void set";
  protected final String TEXT_40 = "(Timestamp val);";
  protected final String TEXT_41 = NL + "\tpublic Long get";
  protected final String TEXT_42 = "();" + NL + "\tpublic void set";
  protected final String TEXT_43 = "(Long val);";
  /**
   * Each trigger declaration ends with "// ", followed by the column name that generate() appends,
   * so the column shows as a trailing comment.
   */
  protected final String TEXT_44 = NL + "\t\t\t" + NL + "\t//Triggers";
  protected final String TEXT_45 = NL + "\t// ";
  protected final String TEXT_46 = NL + "\tpublic Boolean get";
  protected final String TEXT_47 = "(); // ";
  protected final String TEXT_48 = NL + "\tpublic void set";
  protected final String TEXT_49 = "(Boolean val); // ";
  protected final String TEXT_50 = NL + "\tpublic Long get";
  protected final String TEXT_51 = "(); // ";
  protected final String TEXT_52 = NL + "\tpublic void set";
  protected final String TEXT_53 = "(Long val); // ";
  protected final String TEXT_54 = NL + "\tpublic Timestamp get";
  protected final String TEXT_55 = "(); // ";
  protected final String TEXT_56 = NL + "\tpublic void set";
  protected final String TEXT_57 = "(Timestamp val); // ";
  /**
   * Direct children get four select methods (TEXT_59 to TEXT_64); deeper descendants get only the
   * two underscore-prefixed ones (TEXT_65 to TEXT_68).
   */
  protected final String TEXT_58 = NL + NL + "\t//EJB Selects";
  protected final String TEXT_59 = NL + "\t// ";
  protected final String TEXT_60 = NL + "\tpublic Collection ejbSelectNonTerminated";
  protected final String TEXT_61 = "(Long mciId) throws FinderException;" + NL + "\tpublic Collection ejbSelectAll";
  protected final String TEXT_62 = "(Long mciId) throws FinderException;" + NL + "\tpublic Collection _ejbSelectNonTerminated";
  protected final String TEXT_63 = "(Long mciId) throws FinderException;" + NL + "\tpublic Collection _ejbSelectAll";
  protected final String TEXT_64 = "(Long mciId) throws FinderException;" + NL;
  protected final String TEXT_65 = NL + "\t// ";
  protected final String TEXT_66 = NL + "\tpublic Collection _ejbSelectNonTerminated";
  protected final String TEXT_67 = "(Long mciId) throws FinderException;" + NL + "\tpublic Collection _ejbSelectAll";
  protected final String TEXT_68 = "(Long mciId) throws FinderException;" + NL + "\t";
  protected final String TEXT_69 = NL;

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

	/**
	 * Logger for this class.
	 */
	private static Logger logger = null;
	/**
	 * Both static fields are replaced on every constructor call, so all instances share whichever
	 * logger was set last; generate() does not use them.
	 */
	private static String LOGGER_NAME = null;

  /**
   * Each call gets the logger named after the runtime class and adds the plugin's log file handler
   * to it.
   */
  public DynamicInterfaceMethodsTemplate(IServerGeneratorContext generatorContext, IContributor contributor){
    super(generatorContext, contributor);
    LOGGER_NAME = this.getClass().getName();
    logger = Logger.getLogger(LOGGER_NAME);
    logger.addHandler(ServerGeneratorPlugin.getLogFileHandler());
  }

  /**
   * Passes a null contributor to the two-argument constructor.
   */
  public DynamicInterfaceMethodsTemplate(IServerGeneratorContext generatorContext) {
  	this(generatorContext, null);
  }

  /**
   * Builds the whole output in one buffer and returns it. It keeps no state between calls, so
   * calling it again on an unchanged context gives the same text.
   */
  public String generate()
  {
    StringBuffer stringBuffer = new StringBuffer();
    // The output always starts with a single space, even when the context has no metrics,
    // counters, stopwatches, triggers or children.
    stringBuffer.append(TEXT_1);
    

	// A null value here makes the first mc.getMetric() call throw NullPointerException before any
	// text is returned.
	MonitoringContextType mc = (MonitoringContextType)this.getGeneratorContext().getPropertyValue("CURRENT_MONITORINGCONTEXT");
	JavaNamespaceHelper javaNameSpace = new JavaNamespaceHelper(this.getJavaNameSpace());
	SQLNamespaceHelper sqlNameSpace = new SQLNamespaceHelper(ServerGeneratorPlugin.getLogFileHandler());

    stringBuffer.append(TEXT_2);
    // First of two passes over the same metric list. This pass emits only key metrics, so all key
    // metrics appear before any other metric, whatever their position in the list.
    java.util.Iterator orderedKeysIterator = mc.getMetric().iterator();
while(orderedKeysIterator.hasNext()) 
{
		MetricType currMetric = (MetricType)orderedKeysIterator.next();
	if (currMetric.isIsPartOfKey())
	{
	        // The same name serves the getter and the setter, giving getCmpX/setCmpX, where X is
	        // the capped form of the metric's Java name.
	        String currCMPName = "Cmp" + NameUtils.capped(javaNameSpace.getMetricJavaName(currMetric));
	        // Maps the metric type's toString() form to the Java type name used both as the
	        // getter's return type and as the setter's parameter type.
	        String currCMPType = CmpTypes.getJavaType(currMetric.getType().toString());
	        String currCMPColumnName = sqlNameSpace.getColumnNameForMetric(currMetric);    

    stringBuffer.append(TEXT_3);
    stringBuffer.append(currMetric.getDisplayName());
    stringBuffer.append(TEXT_4);
    stringBuffer.append(currCMPColumnName);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(currCMPType);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(currCMPName);
    stringBuffer.append(TEXT_7);
    stringBuffer.append(currCMPName);
    stringBuffer.append(TEXT_8);
    stringBuffer.append(currCMPType);
    stringBuffer.append(TEXT_9);
    
		// Timestamp metrics get a second accessor pair. Its name is not capped: Java name
		// "startDate" yields getCmpTimestampstartDate() and setCmpTimestampstartDate(Timestamp
		// val).
		if (CmpTypes.isTimestampMetricType(currMetric.getType().toString()))
		{
		  String timestampCmpName = "CmpTimestamp" + javaNameSpace.getMetricJavaName(currMetric);

    stringBuffer.append(TEXT_10);
    stringBuffer.append(timestampCmpName);
    stringBuffer.append(TEXT_11);
    stringBuffer.append(timestampCmpName);
    stringBuffer.append(TEXT_12);
    
		}
	}
}
    stringBuffer.append(TEXT_13);
    // Second pass, for non-key metrics. With the list [a non-key, b key, c non-key], b is emitted
    // under Key Metrics, and a then c under Metrics, so each group keeps its list order.
    java.util.Iterator nonKeyMetricsIterator = mc.getMetric().iterator(); 
while(nonKeyMetricsIterator.hasNext()) 
{
	MetricType currMetric = (MetricType)nonKeyMetricsIterator.next();   
	if (!currMetric.isIsPartOfKey())
	{
	    String currCMPName = "Cmp" + NameUtils.capped(javaNameSpace.getMetricJavaName(currMetric));
	    String currCMPType = CmpTypes.getJavaType(currMetric.getType().toString());
	    String currCMPColumnName = sqlNameSpace.getColumnNameForMetric(currMetric);    

    stringBuffer.append(TEXT_14);
    stringBuffer.append(currMetric.getDisplayName());
    stringBuffer.append(TEXT_15);
    stringBuffer.append(currCMPColumnName);
    stringBuffer.append(TEXT_16);
    stringBuffer.append(currCMPType);
    stringBuffer.append(TEXT_17);
    stringBuffer.append(currCMPName);
    stringBuffer.append(TEXT_18);
    stringBuffer.append(currCMPName);
    stringBuffer.append(TEXT_19);
    stringBuffer.append(currCMPType);
    stringBuffer.append(TEXT_20);
    
		if (CmpTypes.isTimestampMetricType(currMetric.getType().toString()))
		{
		  String timestampCmpName = "CmpTimestamp" + javaNameSpace.getMetricJavaName(currMetric);

    stringBuffer.append(TEXT_21);
    stringBuffer.append(timestampCmpName);
    stringBuffer.append(TEXT_22);
    stringBuffer.append(timestampCmpName);
    stringBuffer.append(TEXT_23);
    
		}
	}
}
    stringBuffer.append(TEXT_24);
    // Each counter yields one Long getter/setter pair, with its single column name shown in the
    // preceding comment.
    java.util.Iterator countersIterator = mc.getCounter().iterator(); 
while(countersIterator.hasNext()) 
{
		CounterType currCounter = (CounterType)countersIterator.next();  
	    String currCMPName = "Cmp" + NameUtils.capped(javaNameSpace.getCounterJavaName(currCounter));
	    String currCMPColumnName = sqlNameSpace.getColumnNameForCounter(currCounter);    

    stringBuffer.append(TEXT_25);
    stringBuffer.append(currCounter.getDisplayName());
    stringBuffer.append(TEXT_26);
    stringBuffer.append(currCMPColumnName);
    stringBuffer.append(TEXT_27);
    stringBuffer.append(currCMPName);
    stringBuffer.append(TEXT_28);
    stringBuffer.append(currCMPName);
    stringBuffer.append(TEXT_29);
    	
}
    stringBuffer.append(TEXT_30);
    
   java.util.Iterator stopwatchesIterator = mc.getStopwatch().iterator(); 
while(stopwatchesIterator.hasNext()) 
{
	    StopwatchType currStopwatch = (StopwatchType)stopwatchesIterator.next();   
		String currStopwatchCMPName = "Cmp" + NameUtils.capped(javaNameSpace.getStopwatchJavaName(currStopwatch));
		
		// These four names are capped but, unlike metric names, get no "Cmp" prefix. They name the
		// accumulated value, the last snapshot, the snapshot as a Timestamp and the counter.
		String currStopwatchCumulativeCMPName = NameUtils.capped(javaNameSpace.getStopwatchAccumulatedJavaName(currStopwatch));
		String currStopwatchLastStartCMPName = NameUtils.capped(javaNameSpace.getStopwatchSnapshotJavaName(currStopwatch));
		String currStopwatchLastStartCMPAsTimestampName = NameUtils.capped(javaNameSpace.getStopwatchSnapshotAsTimestampJavaName(currStopwatch));
		String currStopwatchCounterCMPName = NameUtils.capped(javaNameSpace.getStopwatchCounterJavaName(currStopwatch));
		
	    String currCumulativeCMPColumnName = sqlNameSpace.getColumnNameForStopwatchAccumulated(currStopwatch);    
	    String currLastStartCMPColumnName = sqlNameSpace.getColumnNameForStopwatchSnapshot(currStopwatch); 
	    // Stays null unless the stopwatch is accumulated; the same isIsAccumulated() test decides
	    // whether the counter accessors are written below.
	    String currCounterCMPColumnName = null;
  	    if (currStopwatch.isIsAccumulated())
  	    {
  	    	currCounterCMPColumnName = sqlNameSpace.getColumnNameForStopwatchCounter(currStopwatch);
  	    }

    stringBuffer.append(TEXT_31);
    stringBuffer.append(currStopwatch.getDisplayName());
    stringBuffer.append(TEXT_32);
    stringBuffer.append(currCumulativeCMPColumnName);
    stringBuffer.append(TEXT_33);
    stringBuffer.append(currLastStartCMPColumnName);
    // With columns "A" and "B", the line reads "// Name(A, B)"; for an accumulated stopwatch with
    // counter column "C", it reads "// Name(A, B, C)".
    stringBuffer.append(currCounterCMPColumnName == null ? "" : ", " + currCounterCMPColumnName);
    stringBuffer.append(TEXT_34);
    stringBuffer.append(currStopwatchCumulativeCMPName);
    stringBuffer.append(TEXT_35);
    stringBuffer.append(currStopwatchCumulativeCMPName);
    stringBuffer.append(TEXT_36);
    stringBuffer.append(currStopwatchLastStartCMPName);
    stringBuffer.append(TEXT_37);
    stringBuffer.append(currStopwatchLastStartCMPName);
    stringBuffer.append(TEXT_38);
    stringBuffer.append(currStopwatchLastStartCMPAsTimestampName);
    stringBuffer.append(TEXT_39);
    stringBuffer.append(currStopwatchLastStartCMPAsTimestampName);
    stringBuffer.append(TEXT_40);
    // Non-accumulated stopwatches stop at three accessor pairs; accumulated ones get a fourth,
    // Long-typed pair for the counter.
    if (currStopwatch.isIsAccumulated()) {
    stringBuffer.append(TEXT_41);
    stringBuffer.append(currStopwatchCounterCMPName);
    stringBuffer.append(TEXT_42);
    stringBuffer.append(currStopwatchCounterCMPName);
    stringBuffer.append(TEXT_43);
    	}
	}
    stringBuffer.append(TEXT_44);
    
   	java.util.Iterator triggerIterator = mc.getTrigger().iterator(); 
	while(triggerIterator.hasNext()) 
	{
			TriggerType currTrigger = (TriggerType)triggerIterator.next();   
	    	// Unlike the other sections, this name comes straight from getJavaNameSpace() rather
	    	// than from the javaNameSpace wrapper, and it is not capped before the "Cmp" prefix is
	    	// added.
	    	String currTriggerCMPName = "Cmp" + getJavaNameSpace().getTriggerJavaName(currTrigger);

    stringBuffer.append(TEXT_45);
    stringBuffer.append(currTrigger.getDisplayName());
    
		// Only non-repeatable triggers get the Boolean last-evaluation pair; repeatable ones get
		// just the display-name line and their evaluation-time accessors.
		if (!currTrigger.isIsRepeatable())
		{
			// Wraps the capped trigger name between "Last" and "Evaluation".
			String lastEvalCMPName = "Last" + NameUtils.capped(currTriggerCMPName) + "Evaluation";
		    String lastEvalCMPColumnName = sqlNameSpace.getColumnNameForTriggerLastExecuted(currTrigger);

    stringBuffer.append(TEXT_46);
    stringBuffer.append(lastEvalCMPName );
    stringBuffer.append(TEXT_47);
    stringBuffer.append( lastEvalCMPColumnName);
    stringBuffer.append(TEXT_48);
    stringBuffer.append(lastEvalCMPName);
    stringBuffer.append(TEXT_49);
    stringBuffer.append(lastEvalCMPColumnName);
    
		}

	     // Each evaluation time adds a Long pair and a Timestamp pair, and all four declarations
	     // carry the same column name, so both views map to one column. An empty list adds
	     // nothing.
	     for (int i = 0; i < currTrigger.getEvaluationTime().size(); i++)
	     {
	       String currNextEvalTimeCMPName = NameUtils.capped(javaNameSpace.getTriggerNextEvaluationTimeJavaName(((TimeIntervalsType)currTrigger.getEvaluationTime().get(i))));
	       String currNextEvalTimeCMPAsTimestampName = NameUtils.capped(javaNameSpace.getTriggerNextEvaluationTimeAsTimestampJavaName(((TimeIntervalsType)currTrigger.getEvaluationTime().get(i))));
		    String currNextEvalTimeCMPColumnName = sqlNameSpace.getColumnNameForTriggerNextEvaluationTime((TimeIntervalsType)currTrigger.getEvaluationTime().get(i));

    stringBuffer.append(TEXT_50);
    stringBuffer.append(currNextEvalTimeCMPName);
    stringBuffer.append(TEXT_51);
    stringBuffer.append(currNextEvalTimeCMPColumnName);
    stringBuffer.append(TEXT_52);
    stringBuffer.append(currNextEvalTimeCMPName);
    stringBuffer.append(TEXT_53);
    stringBuffer.append(currNextEvalTimeCMPColumnName);
    stringBuffer.append(TEXT_54);
    stringBuffer.append(currNextEvalTimeCMPAsTimestampName);
    stringBuffer.append(TEXT_55);
    stringBuffer.append(currNextEvalTimeCMPColumnName); 
    stringBuffer.append(TEXT_56);
    stringBuffer.append(currNextEvalTimeCMPAsTimestampName);
    stringBuffer.append(TEXT_57);
    stringBuffer.append(currNextEvalTimeCMPColumnName);
    
	    }
	}



    stringBuffer.append(TEXT_58);
    // Walks only the direct children here; deeper levels are reached through the nestedMCs list
    // below.
    java.util.Iterator monitoringContextsIterator = mc.getMonitoringContext().iterator();   
while(monitoringContextsIterator.hasNext()) 
{
		MonitoringContextType currChildMC = (MonitoringContextType)monitoringContextsIterator.next();
		String currChildMCMixedCaseCmpName = NameUtils.capped(javaNameSpace.getMonitoringContextJavaName(currChildMC));

    stringBuffer.append(TEXT_59);
    stringBuffer.append(currChildMC.getDisplayName());
    stringBuffer.append(TEXT_60);
    stringBuffer.append(currChildMCMixedCaseCmpName);
    stringBuffer.append(TEXT_61);
    stringBuffer.append(currChildMCMixedCaseCmpName);
    stringBuffer.append(TEXT_62);
    stringBuffer.append(currChildMCMixedCaseCmpName);
    stringBuffer.append(TEXT_63);
    stringBuffer.append(currChildMCMixedCaseCmpName);
    stringBuffer.append(TEXT_64);
    
		// Copies the child's contexts into a separate list, so the appends made during the walk
		// grow this list and not the model's own list.
		List nestedMCs = new ArrayList();
		nestedMCs.addAll(currChildMC.getMonitoringContext());

		// The bound is re-read on every pass, so contexts appended at the end of the loop body are
		// visited too, giving a breadth-first walk. For example, a child C with children D and E,
		// where D has child F, is visited in the order D, E, F. Iterating this ArrayList with an
		// Iterator while appending to it would throw ConcurrentModificationException.
		for (int i=0; i<nestedMCs.size(); i++)
		{
			MonitoringContextType currNestedMonitoringContext = (MonitoringContextType)nestedMCs.get(i);
			String currDescendentMCMixedCaseCmpName = NameUtils.capped(javaNameSpace.getMonitoringContextJavaName(currNestedMonitoringContext));

    stringBuffer.append(TEXT_65);
    stringBuffer.append(currNestedMonitoringContext.getDisplayName());
    stringBuffer.append(TEXT_66);
    stringBuffer.append(currDescendentMCMixedCaseCmpName);
    stringBuffer.append(TEXT_67);
    stringBuffer.append(currDescendentMCMixedCaseCmpName);
    stringBuffer.append(TEXT_68);
    // Queues this context's own children behind the contexts already waiting, so the walk reaches
    // every descendant of the current direct child.
    nestedMCs.addAll(currNestedMonitoringContext.getMonitoringContext());
		}
		
			}
    // The output always ends with one platform line separator.
    stringBuffer.append(TEXT_69);
    return stringBuffer.toString();
  }
}
