/*
 * Builds, as one string, the Java source text of the method declarations for a monitoring
 * context's interface. It takes the MonitoringContextType stored under the "MC" template parameter
 * and walks it in a fixed order: event entry points, counters, stopwatches, metrics, maps,
 * triggers, the parent context getter, and a fixed closing block. Every declaration comes from a
 * constant text fragment joined with a method name obtained from getJavaNameSpace(), so each
 * fragment is written to close one declaration and open the next. The line separator is fixed per
 * instance when it is constructed, and the only other instance state is a memory snapshot taken
 * for logging.
 */
package com.ibm.wbimonitor.xml.server.gen.mc.jetsrc;

import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzerException;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.exp.DataTypes;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

public class MCInterfaceMethodsTemplate extends ServerGeneratorTemplate
{

    /**
     * Hand-off slot for the line separator, read only by the NL field initializer while an
     * instance is being constructed; create is synchronized so two callers cannot overwrite each
     * other's value between setting and reading it.
     */
    protected static String nl;
    /**
     * Stores the requested separator in nl for the duration of one construction, and the finally
     * block resets nl to null even when the constructor throws, so a later construction that does
     * not go through create falls back to the system separator.
     */
    public static synchronized MCInterfaceMethodsTemplate create(String lineSeparator)
    {
        nl = lineSeparator;
        try {
            MCInterfaceMethodsTemplate result = new MCInterfaceMethodsTemplate();
            return result;
        } finally {
            nl = null;
        }
    }

    /**
     * Field initializers run in declaration order during construction, so NL captures nl if create
     * set it and otherwise the "line.separator" system property. Every fragment below is built
     * from NL, so they must stay declared after it; if one were moved above, it would read NL as
     * null and the literal text "null" would be embedded in the generated source.
     */
    public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
    protected final String SPACE = " ";
    /**
     * Emitted unconditionally: it declares complete and updateMonitoringContext for every context,
     * then opens the comment header under which one entry method per inbound event follows.
     */
    protected final String EVENT_COMPLETE_SECTION = NL + NL + "	/* event complete */" + NL + "	public void complete(AnnotatedEvent event) throws OMRuntimeException;" + NL + "	public void updateMonitoringContext(AnnotatedEvent event) throws OMRuntimeException; " + NL + NL + "	/* Inbound Events  */";
    protected final String INBOUND_EVENT_START = NL + "	public void ";
    /**
     * Closes an inbound event entry declaration started by INBOUND_EVENT_START; the entry method
     * name is appended between the two.
     */
    protected final String INBOUND_EVENT_SUFFIX = "(AnnotatedEvent event, MCInstanceProcessingResult ret) throws OMRuntimeException;";
    /**
     * Generic entry point for time-based triggers, written at most once per context however many
     * such triggers exist.
     */
    protected final String ON_TIME_EVENT_ENTRY = NL + "	public void onOM_OnTimeEventEntry(AnnotatedEvent event, MCInstanceProcessingResult ret) throws OMRuntimeException;";
    protected final String COUNTERS_SECTION = NL + NL + "	// Counters ";
    protected final String COUNTER_GETTER_START = NL + "	public XsInteger ";
    /**
     * Fragments named A_END_B_START finish declaration A and open declaration B, so generate only
     * has to append a name between each pair. For a counter whose namespace names are G and S, the
     * text reads "public XsInteger G() throws OMRuntimeException ;" followed by a new line and
     * "public void S", and the next fragment supplies S's parameter list.
     */
    protected final String COUNTER_GETTER_END_SETTER_START = "() throws OMRuntimeException ;" + NL + "	public void ";
    protected final String COUNTER_SETTER_END_CREATER_START = "(XsInteger value) throws OMRuntimeException ;" + NL + "	public void ";
    protected final String COUNTER_CREATER_END_DECREMENT_START = "(XsInteger value) throws OMRuntimeException ;	" + NL + "	public void ";
    protected final String COUNTER_DECREMENT_END_INCREMENT_START = "() throws OMRuntimeException ;" + NL + "	public void ";
    protected final String COUNTER_INCREMENT_END_RESET_START = "() throws OMRuntimeException ;" + NL + "	public void ";
    protected final String NO_ARG_THROWS_SPACED = "() throws OMRuntimeException ;";
    protected final String STOPWATCHES_SECTION = NL + NL + NL + "	// Stopwatches ";
    protected final String STOPWATCH_ACCUM_GETTER_START = NL + "	public XsDuration ";
    protected final String STOPWATCH_ACCUM_GETTER_END_SETTER_START = "() throws OMRuntimeException ;" + NL + "	public void ";
    protected final String STOPWATCH_ACCUM_SETTER_END_CREATER_START = "(XsDuration val) throws OMRuntimeException ;" + NL + "	public void ";
    /**
     * Ends the accumulated-duration group with a blank line and switches the return type to
     * XsDateTime for the last-started getter that follows.
     */
    protected final String STOPWATCH_ACCUM_CREATER_END_LAST_GETTER_START = "(XsDuration val) throws OMRuntimeException ;" + NL + NL + "	public XsDateTime ";
    protected final String STOPWATCH_LAST_GETTER_END_SETTER_START = "() throws OMRuntimeException ;" + NL + "	public void ";
    protected final String STOPWATCH_LAST_SETTER_END_CREATER_START = "(XsDateTime val) throws OMRuntimeException ;" + NL + "	public void ";
    protected final String STOPWATCH_LAST_CREATER_END = "(XsDateTime val) throws OMRuntimeException ;" + NL + "	";
    /**
     * Starts the optional number-of-accumulators group with an empty indented line; its setter and
     * creater take an XsInteger.
     */
    protected final String ACCUMULATED_NUM_GETTER_START = NL + "	" + NL + "	public XsInteger ";
    protected final String ACCUMULATED_NUM_GETTER_END_SETTER_START = "() throws OMRuntimeException ;" + NL + "	public void ";
    protected final String ACCUMULATED_NUM_SETTER_END_CREATER_START = "(XsInteger val) throws OMRuntimeException;" + NL + "	public void ";
    protected final String ACCUMULATED_NUM_CREATER_END = "(XsInteger val) throws OMRuntimeException;" + NL + "	";
    /**
     * Separates the plain stopwatch group from the preceding declarations with a line that holds
     * only spaces.
     */
    protected final String STOPWATCH_GETTER_START = NL + "    " + NL + "	public XsDuration ";
    protected final String STOPWATCH_GETTER_END_SETTER_START = "() throws OMRuntimeException ;" + NL + "	public void ";
    protected final String STOPWATCH_SETTER_END_CREATER_START = "(XsDuration time) throws OMRuntimeException ;" + NL + "	public void ";
    protected final String STOPWATCH_CREATER_END_START_START = "(XsDuration time) throws OMRuntimeException ;" + NL + "    " + NL + "	public void ";
    protected final String STOPWATCH_START_END_STOP_START = "() throws OMRuntimeException ;" + NL + "	public void ";
    protected final String STOPWATCH_STOP_END_RESET_START = "() throws OMRuntimeException ;" + NL + "	public void ";
    protected final String NO_ARG_THROWS_SPACED_STOPWATCH = "() throws OMRuntimeException ;";
    protected final String METRICS_SECTION = NL + NL + "	// Metrics ";
    protected final String METRIC_SETTER_START = NL + "	public void ";
    protected final String METRIC_ARG_OPEN = "(";
    /**
     * Metric fragments leave the parameter type open: generate inserts the metric's implementation
     * class name between METRIC_ARG_OPEN and this fragment.
     */
    protected final String METRIC_SETTER_ARG_END_CREATER_START = " value) throws OMRuntimeException;" + NL + "	public void ";
    protected final String METRIC_CREATER_ARG_OPEN = "(";
    /**
     * Ends with "public " and no return type, because the getter's return type is the same metric
     * class name, which generate appends before TYPE_NAME_SEPARATOR and the getter name.
     */
    protected final String METRIC_CREATER_ARG_END_GETTER_START = " value) throws OMRuntimeException;" + NL + "	public ";
    protected final String TYPE_NAME_SEPARATOR = " ";
    protected final String NO_ARG_THROWS = "() throws OMRuntimeException;";
    protected final String MAPS_SECTION = NL + NL + "	// Maps";
    protected final String MAP_METRIC_TRIGGER_START = NL + "	public void ";
    /**
     * Opens a metric map's parameter list; generate then appends the triggering context interface
     * name and TRIGGERING_CONTEXT_PARAM_END, giving a two-parameter method.
     */
    protected final String MAP_SITUATION_LIST_PARAM = "(List<SituationReference> situationList, ";
    protected final String TRIGGERING_CONTEXT_PARAM_END = " triggeringContextIntance) throws OMRuntimeException;";
    protected final String MAP_METRIC_START = NL + "	public void ";
    /**
     * Parameter list for a metric map that needs no triggering context, so situationList is the
     * only argument.
     */
    protected final String MAP_METRIC_PARAM_END = "(List<SituationReference> situationList)  throws OMRuntimeException;";
    protected final String MAP_EVENT_TRIGGER_START = NL + "	public DefEvent ";
    protected final String MAP_EVENT_ARG_OPEN = "(";
    protected final String MAP_EVENT_TRIGGER_PARAM_END = " triggeringContextIntance) throws OMRuntimeException;";
    protected final String MAP_EVENT_START = NL + "	public DefEvent ";
    protected final String MAP_EVENT_NO_ARG_THROWS = "() throws OMRuntimeException;";
    protected final String TRIGGERS_SECTION = NL + NL + "	//  Triggers";
    /**
     * Every trigger method returns XsBoolean and receives the situation and terminate lists plus
     * the processing result.
     */
    protected final String TRIGGER_METHOD_START = NL + "	" + NL + "	public XsBoolean ";
    protected final String TRIGGER_METHOD_PARAMS = "(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException;";
    protected final String TRIGGER_LAST_EVAL_SETTER_START = NL + "    " + NL + "	public void ";
    protected final String TRIGGER_LAST_EVAL_SETTER_END_CREATER_START = "(XsBoolean result) throws OMRuntimeException;" + NL + "	public void ";
    protected final String TRIGGER_LAST_EVAL_CREATER_END_GETTER_START = "(XsBoolean result) throws OMRuntimeException;" + NL + "	public XsBoolean ";
    protected final String TRIGGER_LAST_EVAL_GETTER_NO_ARG_THROWS = "() throws OMRuntimeException;";
    /**
     * These trigger fragments begin with spaces rather than NL, so they rely on the preceding
     * fragment having already ended its line.
     */
    protected final String TRIGGER_EVAL_TIME_GETTER_START = "   " + NL + "      " + NL + "	public XsDateTime ";
    protected final String TRIGGER_EVAL_TIME_GETTER_END_SETTER_START = "() throws OMRuntimeException;" + NL + "	public void ";
    protected final String TRIGGER_EVAL_TIME_SETTER_END_CREATER_START = "(XsDateTime time) throws OMRuntimeException;" + NL + "	public void ";
    protected final String TRIGGER_EVAL_TIME_CREATER_END = "(XsDateTime time) throws OMRuntimeException;" + NL + "	";
    protected final String TRIGGER_EACH_DAY_GETTER_START = "   " + NL + "      " + NL + "	public XsDateTime ";
    protected final String TRIGGER_EACH_DAY_GETTER_END_SETTER_START = "() throws OMRuntimeException;" + NL + "	public void ";
    /**
     * The each-day setter parameter is declared final, unlike the setters of the other groups.
     */
    protected final String TRIGGER_EACH_DAY_SETTER_END_CREATER_START = "(final XsDateTime time) throws OMRuntimeException;" + NL + "	public void ";
    /**
     * Closes the each-day creater with an empty parameter list, whereas the date-time creater
     * below closes with EVENT_PARAM_THROWS and takes the event.
     */
    protected final String TRIGGER_EACH_DAY_NO_ARG_THROWS = "() throws OMRuntimeException;";
    protected final String TRIGGER_DATETIME_GETTER_START = "   " + NL + "      " + NL + "	public XsDateTime ";
    protected final String TRIGGER_DATETIME_GETTER_END_SETTER_START = "() throws OMRuntimeException;" + NL + "	public void ";
    protected final String TRIGGER_DATETIME_SETTER_END_CREATER_START = "(final XsDateTime time) throws OMRuntimeException;" + NL + "	public void ";
    protected final String EVENT_PARAM_THROWS = "(final AnnotatedEvent event) throws OMRuntimeException;";
    protected final String PARENT_MC_SECTION = NL + NL + "	// Parent Monitoring Context";
    protected final String PARENT_MC_GETTER_START = NL + "	public ";
    protected final String SPACE_BEFORE_NAME = " ";
    protected final String PARENT_MC_NO_ARG_THROWS = "() throws OMRuntimeException;";
    /**
     * Fixed tail written for every context: the children accessor, the termination setters and the
     * metadata and identifier accessors.
     */
    protected final String CLOSING_SECTION = NL + NL + "	public Collection<IMonitoringContextInstance> getAllNonTerminatedChildren() throws OMRuntimeException;" + NL + "	" + NL + "	// Termination " + NL + "	public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException;" + NL + "	public void setTerminationTime(XsDateTime terminationTime) throws OMRuntimeException;" + NL + "	" + NL + "	public StaticMCInstanceMetadata getStaticMCInstanceMetadata();" + NL + "	public long getPersistentInstanceID();" + NL + "	public String getHiid();" + NL + "	";
    
    
    
    
    
    /**
     * Memory snapshot taken once by the generator constructor and used only for its log line.
     */
    long totalMemory = 0L;
    long freeMemory  = 0L;
    long usedMemory  = 0L;
    
    
    
    
    /**
     * Always throws, so a usable instance must be created with a generator context.
     */
    public MCInterfaceMethodsTemplate()
    {
        throw new RuntimeException("This constructor is not supported.");
    }

    
    /**
     * Passes the context to the superclass, which is where getGeneratorContext() and
     * getJavaNameSpace() get their data.
     */
    public MCInterfaceMethodsTemplate(IServerGeneratorContext generatorContext) {
        super(generatorContext);
        totalMemory = Runtime.getRuntime().totalMemory();
        freeMemory  = Runtime.getRuntime().freeMemory();
        // Used memory is derived as total minus free at construction time; for example a total of
        // 512 MB with 200 MB free logs 312 MB as used.
        usedMemory  = totalMemory - freeMemory;
        log(this.getClass().getName(), "CONSTRUCTOR", new StringBuilder(" ====> memory total:").append(totalMemory).append(" free:").append(freeMemory).append(" used:").append(usedMemory).toString());
    }
    
    /**
     * Walks the context's model in a fixed section order and returns the joined declarations. Each
     * section header is appended even when its list is empty, so an empty context still yields all
     * headers and the closing block. Analyzer failures while resolving maps abort the whole result
     * with a ServerGeneratorException.
     */
    @Override
    public String generate() throws ServerGeneratorException {
        
        
        final StringBuffer stringBuffer = new StringBuffer();
        
        // The output starts with a single space before the first section.
        stringBuffer.append(SPACE);
        // The "MC" parameter must hold a MonitoringContextType, or the cast throws; it is used
        // below without a null check.
        MonitoringContextType mc = (MonitoringContextType)templateParameters.get("MC");
        
        {
            // True if the context has any on-time trigger, any evaluate-at-date-time expression or
            // any evaluate-at-time-each-day expression, each found through ModelUtil. For example,
            // one daily trigger and no others still makes it true.
            boolean hasOnTimeEventTriggers = !ModelUtil.getAllOnTimeTriggers(mc).isEmpty() || !ModelUtil.getAllEvalAtDateTime(mc).isEmpty() || !ModelUtil.getAllEvalAtTimeEachDay(mc).isEmpty();
            
            stringBuffer.append(EVENT_COMPLETE_SECTION );
            // Raw iteration with a cast per element: one entry method declaration is appended per
            // inbound event, in model order.
            Iterator iterator = ((List) mc.getInboundEvent()).iterator();
            while(iterator.hasNext()){
                InboundEventType inboundEvent = (InboundEventType) iterator.next();
                String inboundEventEntryName = getJavaNameSpace().getInboundEventEntryMethodName(inboundEvent);
                
                stringBuffer.append(INBOUND_EVENT_START  );
                stringBuffer.append(inboundEventEntryName);
                stringBuffer.append(INBOUND_EVENT_SUFFIX );
            }

            // Written once, after all inbound event entries, regardless of how many time-based
            // triggers set the flag.
            if(hasOnTimeEventTriggers){
                stringBuffer.append( ON_TIME_EVENT_ENTRY );
            }
            stringBuffer.append(  COUNTERS_SECTION );
            
            // Each counter gets six declarations, in the order getter, setter, creater, decrement,
            // increment and reset. The fragment sequence hard-codes these signatures, so
            // reordering the name calls would attach names to the wrong signatures.
            for(CounterType counter: (Iterable<CounterType>)mc.getCounter()) {
                stringBuffer.append( COUNTER_GETTER_START  );
                stringBuffer.append(getJavaNameSpace().getCounterGetterName(counter));
                stringBuffer.append( COUNTER_GETTER_END_SETTER_START  );
                stringBuffer.append(getJavaNameSpace().getCounterSetterName(counter));
                stringBuffer.append( COUNTER_SETTER_END_CREATER_START  );
                stringBuffer.append(getJavaNameSpace().getCounterCreaterName(counter));
                stringBuffer.append( COUNTER_CREATER_END_DECREMENT_START  );
                stringBuffer.append(getJavaNameSpace().getCounterDecrementName(counter));
                stringBuffer.append( COUNTER_DECREMENT_END_INCREMENT_START  );
                stringBuffer.append(getJavaNameSpace().getCounterIncrementName(counter));
                stringBuffer.append( COUNTER_INCREMENT_END_RESET_START  );
                stringBuffer.append(getJavaNameSpace().getCounterResetName(counter));
                stringBuffer.append( NO_ARG_THROWS_SPACED  );
            }
            
            stringBuffer.append(  STOPWATCHES_SECTION );
            
            // Each stopwatch gets the accumulated-duration triple and the last-started triple,
            // then the accumulator-count triple if it is accumulated, and finally its own getter,
            // setter, creater, start, stop and reset.
            for(StopwatchType stopwatch: (Iterable<StopwatchType>)mc.getStopwatch()) {

                stringBuffer.append( STOPWATCH_ACCUM_GETTER_START  );
                stringBuffer.append(getJavaNameSpace().getStopwatchAccumulatedGetterName(stopwatch) );
                stringBuffer.append( STOPWATCH_ACCUM_GETTER_END_SETTER_START  );
                stringBuffer.append(getJavaNameSpace().getStopwatchAccumulatedSetterName(stopwatch));
                stringBuffer.append( STOPWATCH_ACCUM_SETTER_END_CREATER_START  );
                stringBuffer.append(getJavaNameSpace().getStopwatchAccumulatedCreaterName(stopwatch));
                stringBuffer.append( STOPWATCH_ACCUM_CREATER_END_LAST_GETTER_START  );
                stringBuffer.append(getJavaNameSpace().getStopwatchLastStartedGetterName(stopwatch));
                stringBuffer.append( STOPWATCH_LAST_GETTER_END_SETTER_START  );
                stringBuffer.append(getJavaNameSpace().getStopwatchLastStartedSetterName(stopwatch));
                stringBuffer.append( STOPWATCH_LAST_SETTER_END_CREATER_START  );
                stringBuffer.append(getJavaNameSpace().getStopwatchLastStartedCreaterName(stopwatch));
                stringBuffer.append( STOPWATCH_LAST_CREATER_END  );

                // Only accumulated stopwatches get the number-of-accumulators getter, setter and
                // creater.
                if (stopwatch.isIsAccumulated()) {
                    stringBuffer.append( ACCUMULATED_NUM_GETTER_START  );
                    stringBuffer.append(getJavaNameSpace().getStopwatchNumAccumulatorsGetterName(stopwatch));
                    stringBuffer.append( ACCUMULATED_NUM_GETTER_END_SETTER_START  );
                    stringBuffer.append(getJavaNameSpace().getStopwatchNumAccumulatorsSetterName(stopwatch));
                    stringBuffer.append( ACCUMULATED_NUM_SETTER_END_CREATER_START  );
                    stringBuffer.append(getJavaNameSpace().getStopwatchNumAccumulatorsCreaterName(stopwatch));
                    stringBuffer.append( ACCUMULATED_NUM_CREATER_END  );
                }
                
                
                stringBuffer.append( STOPWATCH_GETTER_START  );
                stringBuffer.append(getJavaNameSpace().getStopwatchGetterName(stopwatch));
                stringBuffer.append( STOPWATCH_GETTER_END_SETTER_START  );
                stringBuffer.append(getJavaNameSpace().getStopwatchSetterName(stopwatch));
                stringBuffer.append( STOPWATCH_SETTER_END_CREATER_START  );
                stringBuffer.append(getJavaNameSpace().getStopwatchCreaterName(stopwatch));
                stringBuffer.append( STOPWATCH_CREATER_END_START_START  );
                stringBuffer.append(getJavaNameSpace().getStopwatchStartName(stopwatch));
                stringBuffer.append( STOPWATCH_START_END_STOP_START  );
                stringBuffer.append(getJavaNameSpace().getStopwatchStopName(stopwatch));
                stringBuffer.append( STOPWATCH_STOP_END_RESET_START  );
                stringBuffer.append(getJavaNameSpace().getStopwatchResetName(stopwatch));
                stringBuffer.append( NO_ARG_THROWS_SPACED  );
            }
            
            stringBuffer.append( METRICS_SECTION );
            
            for(MetricType metric: (Iterable<MetricType>)mc.getMetric()) {
                
                // Converts the metric's model type name to an XS type identifier and then to the
                // implementation class name. That one string serves as the setter parameter, the
                // creater parameter and the getter return type, so the three always agree.
                String metricJavaType = DataTypes.getImplementationClassName(DataTypes.getXsTypeIdentifier(metric.getType().toString()));
                
                stringBuffer.append( METRIC_SETTER_START  );
                stringBuffer.append(getJavaNameSpace().getMetricSetterName(metric));
                stringBuffer.append( METRIC_ARG_OPEN  );
                stringBuffer.append(metricJavaType );
                stringBuffer.append( METRIC_SETTER_ARG_END_CREATER_START  );
                stringBuffer.append(getJavaNameSpace().getMetricCreaterName(metric));
                stringBuffer.append( METRIC_CREATER_ARG_OPEN  );
                stringBuffer.append(metricJavaType);
                stringBuffer.append( METRIC_CREATER_ARG_END_GETTER_START  );
                stringBuffer.append(metricJavaType);
                stringBuffer.append( TYPE_NAME_SEPARATOR  );
                stringBuffer.append(getJavaNameSpace().getMetricGetterName(metric));
                stringBuffer.append( NO_ARG_THROWS );
            }
            
            stringBuffer.append( MAPS_SECTION );
            
            
            // Maps come from ModelUtil.getAllMaps rather than from a single list on the context,
            // and each one produces at most one declaration.
            for (MapType map : ModelUtil.getAllMaps(mc)) {
                String mapMethodName = getJavaNameSpace().getMapMethodName(map);
                
                // The map's container decides the signature form: a metric map yields a void
                // method and an outbound event map yields a DefEvent factory.
                EObject mapOwner = map.eContainer();
   
                /**
                 * Determine which context instance triggers this map - if any, and therefore
                 * We need a parameter for this method
                 */
                MonitoringContextType triggerContextInstanceType;
                // Asks the analyzer which context definition triggers this map; on failure the
                // exception is wrapped with a printout of the map, and generation stops.
                try {
                    triggerContextInstanceType = getGeneratorContext().getMmAnalyzer().getTriggeringMcDefinition(map);
                } catch (MmAnalyzerException e) {
                    throw new ServerGeneratorException("Caught exception while trying to determine the trigger-defining monitoring context definition for map " + MmAnalyzer.printModelElement(map), e);
                }
                
                
                // Reference comparison: only when the triggering definition is the very object
                // that encloses the map is the extra parameter dropped.
                if (triggerContextInstanceType == MmAnalyzer.getNearestEnclosingMcDef(map) ){
                    //No parameter needed
                    triggerContextInstanceType = null;
                }
                
                // The interface name is looked up only when an extra triggering-context parameter
                // will be written; otherwise it stays null and is never appended.
                String triggerContextInstanceInterfaceClassname = (triggerContextInstanceType == null) ? null : getJavaNameSpace().getContextInterfaceClassname(triggerContextInstanceType);
                
                
                // For metric maps, with a triggering context interface T the output reads "public
                // void M(List<SituationReference> situationList, T triggeringContextIntance)", and
                // without one it reads "public void M(List<SituationReference> situationList)".
                if (mapOwner instanceof MetricType)
                {
                    if(triggerContextInstanceType != null){
                        stringBuffer.append( MAP_METRIC_TRIGGER_START  );
                        stringBuffer.append( mapMethodName );
                        stringBuffer.append( MAP_SITUATION_LIST_PARAM  );
                        stringBuffer.append( triggerContextInstanceInterfaceClassname );
                        stringBuffer.append( TRIGGERING_CONTEXT_PARAM_END  );
                    }else{
                        stringBuffer.append( MAP_METRIC_START );
                        stringBuffer.append( mapMethodName );
                        stringBuffer.append( MAP_METRIC_PARAM_END  );
                    }
                }
                else if (mapOwner instanceof OutboundEventType)
                {
                    if(triggerContextInstanceType != null){
                        stringBuffer.append( MAP_EVENT_TRIGGER_START  );
                        stringBuffer.append( mapMethodName );
                        stringBuffer.append( MAP_EVENT_ARG_OPEN  );
                        stringBuffer.append( triggerContextInstanceInterfaceClassname );
                        stringBuffer.append( MAP_EVENT_TRIGGER_PARAM_END  );
                    }else{
                        stringBuffer.append( MAP_EVENT_START  );
                        stringBuffer.append( mapMethodName );
                        stringBuffer.append( MAP_EVENT_NO_ARG_THROWS  );
                    }
                    
                }
                
                
            }
            
            stringBuffer.append( TRIGGERS_SECTION );
            
            // Each trigger gets its evaluation method first, then its optional last-evaluation
            // accessors, then one accessor triple for each time specification it holds.
            for (TriggerType trigger : (Iterable<TriggerType>) mc.getTrigger()) {
                stringBuffer.append( TRIGGER_METHOD_START  );
                stringBuffer.append( getJavaNameSpace().getTriggerMethodName(trigger) );
                stringBuffer.append( TRIGGER_METHOD_PARAMS  );
                
                // Only non-repeatable triggers get the setter, creater and getter for the last
                // evaluation result.
                if (!trigger.isIsRepeatable()) {
                    stringBuffer.append( TRIGGER_LAST_EVAL_SETTER_START  );
                    stringBuffer.append( getJavaNameSpace().getTriggerLastEvaluationSetterName(trigger) );
                    stringBuffer.append( TRIGGER_LAST_EVAL_SETTER_END_CREATER_START );
                    stringBuffer.append( getJavaNameSpace().getTriggerLastEvaluationCreaterName(trigger) );
                    stringBuffer.append( TRIGGER_LAST_EVAL_CREATER_END_GETTER_START );
                    stringBuffer.append( getJavaNameSpace().getTriggerLastEvaluationGetterName(trigger) );
                    stringBuffer.append( TRIGGER_LAST_EVAL_GETTER_NO_ARG_THROWS  );
                }
                
                // One getter, setter and creater for the next evaluation time per evaluation-time
                // interval, named from the interval itself.
                for (Iterator countertr = trigger.getEvaluationTime().iterator(); countertr.hasNext(); ) {
                    TimeIntervalsType evaluationTime = (TimeIntervalsType)countertr.next();
                    
                    stringBuffer.append( TRIGGER_EVAL_TIME_GETTER_START   );
                    stringBuffer.append( getJavaNameSpace().getTriggerNextEvaluationTimeGetterName(evaluationTime)  );
                    stringBuffer.append( TRIGGER_EVAL_TIME_GETTER_END_SETTER_START  );
                    stringBuffer.append( getJavaNameSpace().getTriggerNextEvaluationTimeSetterName(evaluationTime) );
                    stringBuffer.append( TRIGGER_EVAL_TIME_SETTER_END_CREATER_START  );
                    stringBuffer.append( getJavaNameSpace().getTriggerNextEvaluationTimeCreaterName(evaluationTime)  );
                    stringBuffer.append( TRIGGER_EVAL_TIME_CREATER_END );
                    
                }
                
                // One getter, setter and creater per evaluate-at-time-each-day expression; the
                // names are fetched before appending, and the creater takes no arguments.
                for (Iterator countertr = trigger.getEvaluateAtTimeEachDay().iterator(); countertr.hasNext(); ) {
                    ValueSpecificationType timeExpression = (ValueSpecificationType)countertr.next();
                    String timeGetter = getJavaNameSpace().getTriggerEvalAtTimeEachDayGetterName(timeExpression);
                    String timeSetter = getJavaNameSpace().getTriggerEvalAtTimeEachDaySetterName(timeExpression);
                    String creator  = getJavaNameSpace().getTriggerEvalAtTimeEachDayCreaterName(timeExpression);
                    
                    
                    stringBuffer.append(   TRIGGER_EACH_DAY_GETTER_START    );
                    stringBuffer.append(  timeGetter  );
                    stringBuffer.append( TRIGGER_EACH_DAY_GETTER_END_SETTER_START   );
                    stringBuffer.append( timeSetter );
                    stringBuffer.append( TRIGGER_EACH_DAY_SETTER_END_CREATER_START   );
                    stringBuffer.append( creator  );
                    stringBuffer.append( TRIGGER_EACH_DAY_NO_ARG_THROWS   );
                    
                }
                
                // One getter, setter and creater per evaluate-at-date-time expression, and here
                // the creater takes the event.
                for (Iterator countertr = trigger.getEvaluateAtDateTime().iterator(); countertr.hasNext(); ) {
                    ExpressionSpecificationType dateTimeExpression = (ExpressionSpecificationType)countertr.next();
                    
                    String dateTimeGetter = getJavaNameSpace().getTriggerEvalAtDateTimeGetterName(dateTimeExpression);
                    String dateTimeSetter = getJavaNameSpace().getTriggerEvalAtDateTimeSetterName(dateTimeExpression);
                    String creator        = getJavaNameSpace().getTriggerEvalAtDateTimeCreaterName(dateTimeExpression);
                    
                    
                    stringBuffer.append(   TRIGGER_DATETIME_GETTER_START    );
                    stringBuffer.append(  dateTimeGetter   );
                    stringBuffer.append( TRIGGER_DATETIME_GETTER_END_SETTER_START   );
                    stringBuffer.append( dateTimeSetter  );
                    stringBuffer.append( TRIGGER_DATETIME_SETTER_END_CREATER_START   );
                    stringBuffer.append( creator );
                    stringBuffer.append( EVENT_PARAM_THROWS  );
                    
                }
            }
            
            stringBuffer.append(  PARENT_MC_SECTION );
            // The parent getter is written only when the context's container casts to
            // MonitoringContextType. A container of another type throws ClassCastException, which
            // is swallowed, so the section header is left with no getter beneath it.
            try {
                MonitoringContextType parentMC = (MonitoringContextType) mc.eContainer();
                String parentInterfaceClassname = getJavaNameSpace().getMCInterfaceClassname(parentMC);
                String parentMCGetterName = getJavaNameSpace().getMCParentGetterName(parentMC);
                stringBuffer.append( PARENT_MC_GETTER_START    );
                stringBuffer.append( parentInterfaceClassname  );
                stringBuffer.append( SPACE_BEFORE_NAME    );
                stringBuffer.append( parentMCGetterName   );
                stringBuffer.append( PARENT_MC_NO_ARG_THROWS   );
                
            } catch (ClassCastException cce) {
                
            }
            
            
            // Appended last for every context, after the parent section, whether or not a parent
            // getter was written.
            stringBuffer.append(  CLOSING_SECTION );
        }return stringBuffer.toString();
    }
    
 
}
