/*
 * Builds the Java source text of one event-handler method, on<event>Entry(EventWrapper), for the
 * bean of a monitoring context. generate reads the current monitoring context from the generator
 * context and the inbound event from the template parameters. It then appends fixed text fragments
 * and model-derived names in a set order: counter actions, stopwatch actions, event triggers, and
 * then implicit maps. Any element owned by a monitoring context other than the current one is
 * reached through an access path built by ModelUtil instead of "this". The emitted method collects
 * situations and terminations in two lists and processes both after all actions.
 */
package com.ibm.wbimonitor.xml.server.gen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

/**
 * Template for generating the onXXX() methods in the bean. Receives parameter:
 * INBOUND_EVENT - InboundEventType
 */
public class EJBBeanInboundEventsTemplate extends ServerGeneratorTemplate {

	/**
	 * Hands the generator context and the optional contributor to the superclass, which holds them
	 * for the name and context lookups made in generate.
	 */
	public EJBBeanInboundEventsTemplate(IServerGeneratorContext generatorContext,
			IContributor contributor) {
		super(generatorContext, contributor);
	}
	
	/**
	 * Same as the two-argument constructor, with a null contributor.
	 */
	public EJBBeanInboundEventsTemplate(IServerGeneratorContext generatorContext) {
		this(generatorContext, null);
	}

  /**
   * Read once per instance, so every multi-line fragment below ends its lines with the line
   * separator of the machine running the generator.
   */
  protected final String NL = System.getProperties().getProperty("line.separator");
  protected final String TEXT_1 = " ";
  /**
   * TEXT_2 to TEXT_4 place the event's Java name twice: once in the method name and once in the
   * FINER entry log. For an event named OrderPlaced this yields "public void
   * onOrderPlacedEntry(EventWrapper event)".
   */
  protected final String TEXT_2 =
    NL + NL + "    public void on";
  protected final String TEXT_3 =
    "Entry(EventWrapper event) throws OMRuntimeException {" + NL + "        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"on";
  /**
   * The generated try block declares situationList and terminateList before any action, because
   * the later generated addTriggeredElement and trigger calls append to them. setCurrentEvent
   * comes first so the counters, stopwatches and maps that follow act on this event.
   */
  protected final String TEXT_4 = "Entry\", \"Entry: MCIID=\" + getMci_mciid());" + NL + "        try {" + NL +
	  "            List situationList = new ArrayList();" + NL +
	  "            List terminateList = new ArrayList();" + NL +
	  "            setCurrentEvent(event); " + NL + "            " + NL + 
	  "\t\t\t";
  /**
   * Counter action fragments: a comment naming the counter, then owner, action and counter name.
   * For owner "this" and counter Cnt the reset form gives "this.resetCnt();".
   */
  protected final String TEXT_5 = NL + "\t\t\t// reset counter ";
  protected final String TEXT_6 = NL + "\t\t\t";
  protected final String TEXT_7 = ".reset";
  protected final String TEXT_8 = "();";
  protected final String TEXT_9 = NL + "\t\t\t// increment counter ";
  protected final String TEXT_10 = NL + "\t\t\t";
  protected final String TEXT_11 = ".increment";
  protected final String TEXT_12 = "();";
  protected final String TEXT_13 = NL + "\t\t\t// decrement counter ";
  protected final String TEXT_14 = NL + "\t\t\t";
  protected final String TEXT_15 = ".decrement";
  protected final String TEXT_16 = "();";
  /**
   * Each onValueChange trigger registration passes the owner and a constant on the owner's Bean
   * class.
   */
  protected final String TEXT_17 = NL + NL + "\t\t\t// onValueChange trigger(s) for counter ";
  protected final String TEXT_18 = " ";
  protected final String TEXT_19 = NL + "\t\t\taddTriggeredElement(situationList, this, ";
  protected final String TEXT_20 = "Bean.";
  protected final String TEXT_21 = ");";
  protected final String TEXT_22 = NL + "\t\t\taddTriggeredElement(situationList, ";
  protected final String TEXT_23 = ", ";
  protected final String TEXT_24 = "Bean.";
  protected final String TEXT_25 = ");";
  /**
   * For maps that react to a counter, ancestor-owned maps are called through
   * "<path>.trigger<map>(situationList, this);" and local maps through
   * "trigger<map>(situationList);".
   */
  protected final String TEXT_26 = NL + "    \t\t" + NL + "\t\t\t// Implicit maps for counter ";
  protected final String TEXT_27 = " ";
  protected final String TEXT_28 = NL + "\t\t\t\t";
  protected final String TEXT_29 = ".trigger";
  protected final String TEXT_30 = "(situationList, this);";
  protected final String TEXT_31 = NL + "\t\t\t\ttrigger";
  protected final String TEXT_32 = "(situationList);";
  /**
   * Separates the counter section from the stopwatch section in the output.
   */
  protected final String TEXT_33 = NL + "\t\t\t" + NL + "\t\t\t";
  /**
   * TEXT_34 to TEXT_38 declare a local for an ancestor owner, for example "OrderMC ancestor_1 =
   * <path>;". They then copy this bean's current event into that ancestor before its stopwatch is
   * touched.
   */
  protected final String TEXT_34 = NL + "\t\t\t\t\t";
  protected final String TEXT_35 = " ";
  protected final String TEXT_36 = " = ";
  protected final String TEXT_37 = ";" + NL + "\t\t\t\t\t";
  protected final String TEXT_38 = ".setCurrentEvent(this.getCurrentEvent());" + NL + "\t\t\t\t\t";
  /**
   * Stopwatch action fragments: the owner variable, then start, stop or reset, then the stopwatch
   * name, giving for example "ancestor_1.startSw();".
   */
  protected final String TEXT_39 = NL + "\t\t\t// start stopwatch" + NL + "\t\t\t";
  protected final String TEXT_40 =".start";
  protected final String TEXT_41 ="();";
  protected final String TEXT_42 = NL + "\t\t\t// stop stopwatch" + NL + "\t\t\t";
  protected final String TEXT_43 = ".stop";
  protected final String TEXT_44 = "();";
  protected final String TEXT_45 = NL + "\t\t\t// reset stopwatch" + NL + "\t\t\t";
  protected final String TEXT_46 = ".reset";
  protected final String TEXT_47 = "();";
  protected final String TEXT_48 = NL + "\t\t\t" + NL + "\t\t\t";
  /**
   * Fragments for triggers that reference the event directly, built the same way as the counter
   * trigger fragments.
   */
  protected final String TEXT_49 = NL + "\t\t\t// trigger(s)";
  protected final String TEXT_50 = NL + "\t\t\taddTriggeredElement(situationList, this, ";
  protected final String TEXT_51 = "Bean.";
  protected final String TEXT_52 = ");";
  protected final String TEXT_53 = NL + "\t\t\taddTriggeredElement(situationList, ";
  protected final String TEXT_54 = ", ";
  protected final String TEXT_55 = "Bean.";
  protected final String TEXT_56 = ");";
  /**
   * Fragments for maps that reference the inbound event itself.
   */
  protected final String TEXT_57 = NL + NL + "\t\t\t\t// Implicitly fired maps based on this IE";
  protected final String TEXT_58 = NL + "\t\t\t\t";
  protected final String TEXT_59 = ".trigger";
  protected final String TEXT_60 = "(situationList, this);";
  protected final String TEXT_61 = NL + "\t\t\t\ttrigger";
  protected final String TEXT_62 = "(situationList);";
  /**
   * Situations are fired from situationList before the instances gathered in terminateList are
   * terminated. An OMRuntimeException is passed to handleRuntimeException and then rethrown, so
   * the exit log runs only on success.
   */
  protected final String TEXT_63 = NL + "            " + NL + 
  	"            triggerSitutations(situationList, terminateList);" + NL +
  	"            terminateInstances(terminateList);" + NL +
  	"        }catch (OMRuntimeException omrte){" + NL +
  	"            handleRuntimeException(omrte);" + NL +
  	"            throw omrte;" + NL +
  	"        }" + NL + 
  	"        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"onEventEntry_11\", \"Exit: MCIID=\" + getMci_mciid());" +
  	NL + "    }";
  /**
   * Leaves a newline and indentation after the closing brace so the next generated member starts
   * on its own line.
   */
  protected final String TEXT_64 = NL + "    ";

  /**
   * Rebuilds the whole method text from the model on each call, with nothing cached between calls.
   */
  public String generate() {
    final StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
 	  // mcName is the qualifier used for the trigger constants of triggers owned by this same
 	  // context.
 	  MonitoringContextType mctype = (MonitoringContextType)getGeneratorContext().getPropertyValue("CURRENT_MONITORINGCONTEXT"); 
    String mcName = getJavaNameSpace().getMonitoringContextJavaName(mctype);

    // Supplies the event's Java name, which is used in the method name and the entry log.
    InboundEventType ietype = (InboundEventType)templateParameters.get("INBOUND_EVENT"); 
    String eventName = getJavaNameSpace().getInboundEventJavaName(ietype);
 	        
    // Gathered here but only emitted in the last section, after the triggers.
    EList allImplicitMaps = ModelUtil.getAllMapReferencesToEObject(ietype);    
    ModelUtil.getAllOnTimeTriggers(mctype);
    
    stringBuffer.append(TEXT_2);
    stringBuffer.append(eventName);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(eventName);
    stringBuffer.append(TEXT_4);
	
	// Each counter whose reset, increment or decrement condition references this event is handled
	// in list order.
	EList affectedCounters = ModelUtil.getTriggeredCounters(ietype);	
	Iterator counterIter = affectedCounters.iterator();
	while (counterIter.hasNext()) {
		
		CounterType ctype = (CounterType)counterIter.next();
		String cName = getJavaNameSpace().getCounterJavaName(ctype);
		
		// determine owner of this Counter
		MonitoringContextType counterOwner = ModelUtil.getOwningMonitoringContext(ctype);
		// Counters of the current context are addressed as "this". Any other counter gets the
		// access path from the current context to its owner.
		String ownerRef = "this";
		if (!(counterOwner.equals(mctype))) {
			ownerRef = ModelUtil.getAncestorAccessPath(ctype, mctype, getJavaNameSpace());
		}
		
		// check if this is a reset action
		if (ModelUtil.isObjectReferenced(ctype.getSetToZeroWhen(), ietype)) {
			// Because these branches form an else-if chain, at most one action is emitted per
			// counter. If the event appears in several of its lists, reset wins over increment and
			// increment wins over decrement.
			stringBuffer.append(TEXT_5);
			stringBuffer.append(cName);
			stringBuffer.append(TEXT_6);
			stringBuffer.append(ownerRef);
			stringBuffer.append(TEXT_7);
			stringBuffer.append(cName);
			stringBuffer.append(TEXT_8);
		}
		// check if this is an increment action
		else if (ModelUtil.isObjectReferenced(ctype.getIncrementedWhen(), ietype)) {
			stringBuffer.append(TEXT_9);
			stringBuffer.append(cName);
			stringBuffer.append(TEXT_10);
			stringBuffer.append(ownerRef);
			stringBuffer.append(TEXT_11);
			stringBuffer.append(cName);
			stringBuffer.append(TEXT_12);
		}
		// or a decrement action
		else if (ModelUtil.isObjectReferenced(ctype.getDecrementedWhen(), ietype)) {
			stringBuffer.append(TEXT_13);
			stringBuffer.append(cName);
			stringBuffer.append(TEXT_14);
			stringBuffer.append(ownerRef);
			stringBuffer.append(TEXT_15);
			stringBuffer.append(cName);
			stringBuffer.append(TEXT_16);
		}
		
		// check if there are any onValueChange triggers that reference this Counter
		EList onValueChangeTriggers = ModelUtil.getAllOnValueChangeTriggers(ctype);
		// Checked for every affected counter, even when none of the three actions matched above.
		if (!(onValueChangeTriggers.isEmpty())) {
			stringBuffer.append(TEXT_17);
			stringBuffer.append(cName);
			stringBuffer.append(TEXT_18);
			// loop over the triggers
			Iterator triggerIter = onValueChangeTriggers.iterator();
			while(triggerIter.hasNext()) {
				TriggerType ttype = (TriggerType)triggerIter.next();
				MonitoringContextType ttypeOwner = ModelUtil.getOwningMonitoringContext(ttype);
				String ownerJavaName = getJavaNameSpace().getMonitoringContextJavaName(ttypeOwner);
				String tClxsName = getJavaNameSpace().getTriggerJavaName(ttype);
                // A trigger of the current context is registered against "this". Its constant is
                // the upper-cased trigger Java name, for example mcName Order and trigger late
                // give "addTriggeredElement(situationList, this, OrderBean.LATE);".
                if (ttypeOwner.equals(mctype)) {
                	stringBuffer.append(TEXT_19);
                	stringBuffer.append(mcName);
                	stringBuffer.append(TEXT_20);
                	stringBuffer.append(tClxsName.toUpperCase());
                	stringBuffer.append(TEXT_21);                	
                }
                else {
                	// A trigger owned elsewhere is registered against the access path to its
                	// owner, qualified by the owner's own Bean class.
                	String ancestorRef = ModelUtil.getAncestorAccessPath(ttype, mctype, getJavaNameSpace());
                	stringBuffer.append(TEXT_22);
                	stringBuffer.append(ancestorRef);
                	stringBuffer.append(TEXT_23);
                	stringBuffer.append(ownerJavaName);
                	stringBuffer.append(TEXT_24);
                	stringBuffer.append(tClxsName.toUpperCase());
                	stringBuffer.append(TEXT_25);                     
                }
			}
		}
		
		// and check if there are any maps that are implicitly triggered when this counter's value changes
		EList myMaps = ModelUtil.getAllMapReferencesToEObject(ctype);
		// Maps that reference this counter are emitted only when the list is non-empty, so no
		// empty comment header is written.
		if (!(myMaps.isEmpty())) {		
			stringBuffer.append(TEXT_26);
			stringBuffer.append(cName);
			stringBuffer.append(TEXT_27);
			Iterator mapIter = myMaps.iterator();
			while (mapIter.hasNext()) {
				MapType mtype = (MapType)mapIter.next();
				String mapName = getJavaNameSpace().getMapJavaName(mtype);
				
				MonitoringContextType mapOwner = ModelUtil.getOwningMonitoringContext(mtype);	
				// When isAncestorMC reports the map's owner as an ancestor, the map is invoked on
				// that owner and receives this bean. Otherwise the bean's own trigger<map> method
				// is called.
				boolean isAncestor = ModelUtil.isAncestorMC(mctype, mapOwner);
				if (isAncestor) {
					String ownerGetter = ModelUtil.getAncestorAccessPath(mtype, mctype, getJavaNameSpace());
					stringBuffer.append(TEXT_28);
					stringBuffer.append(ownerGetter);
					stringBuffer.append(TEXT_29);
					stringBuffer.append(mapName);
					stringBuffer.append(TEXT_30);
				}
				else {
					stringBuffer.append(TEXT_31);
					stringBuffer.append(mapName);
					stringBuffer.append(TEXT_32);	
				}
			}
		}
	}
	
	// Ends the counter section before the stopwatch section starts.
	stringBuffer.append(TEXT_33);
	
	//  check any stopwatches that are referenced from this event
	EList affectedStopwatches = ModelUtil.getTriggeredStopwatches(ietype);
	// Numbers the ancestor locals as ancestor_1, ancestor_2 and so on. It rises once per
	// foreign-owned stopwatch, not per distinct owner, so two stopwatches of one ancestor get two
	// separate locals and names never clash.
	int ancestorCounter = 1;
	Iterator stopwatchIter = affectedStopwatches.iterator();
	while (stopwatchIter.hasNext()) {
		StopwatchType stopwatch = (StopwatchType)stopwatchIter.next();
		String sname = getJavaNameSpace().getStopwatchJavaName(stopwatch);
		MonitoringContextType stOwner = ModelUtil.getOwningMonitoringContext(stopwatch);
		String ownerName = "this";
		// Only stopwatches owned by another context need a declared local. Stopwatches of the
		// current context use "this" directly.
		if (!(stOwner.equals(mctype))) {
			ownerName = "ancestor_" + ancestorCounter;
			ancestorCounter++;
			stringBuffer.append(TEXT_34);
			stringBuffer.append(getJavaNameSpace().getMonitoringContextJavaName(stOwner));
			stringBuffer.append(TEXT_35);
			stringBuffer.append(ownerName);
			stringBuffer.append(TEXT_36);
			stringBuffer.append(ModelUtil.getAncestorAccessPath(stopwatch, mctype, getJavaNameSpace()));
			stringBuffer.append(TEXT_37);
			stringBuffer.append(ownerName);
			stringBuffer.append(TEXT_38);
		}
		// check if this stopwatch is started from this event
		if (ModelUtil.isObjectReferenced(stopwatch.getStartedWhen(),ietype)) {
			// As with counters, the else-if chain emits at most one action per stopwatch, with
			// start taking precedence over stop and stop over reset.
			stringBuffer.append(TEXT_39);
			stringBuffer.append(ownerName);
			stringBuffer.append(TEXT_40);
			stringBuffer.append(sname);
			stringBuffer.append(TEXT_41);
		}
		// check if this stopwatch is stopped when this event occurs
		else if (ModelUtil.isObjectReferenced(stopwatch.getStoppedWhen(),ietype)) {
			stringBuffer.append(TEXT_42);
			stringBuffer.append(ownerName);
			stringBuffer.append(TEXT_43);
			stringBuffer.append(sname);
			stringBuffer.append(TEXT_44);
		}
		// check if this stopwatch is reset when this event occurs
		else if (ModelUtil.isObjectReferenced(stopwatch.getResetWhen(),ietype)) {
			stringBuffer.append(TEXT_45);
			stringBuffer.append(ownerName);
			stringBuffer.append(TEXT_46);
			stringBuffer.append(sname);
			stringBuffer.append(TEXT_47);
		}
		
	}
	
	// Ends the stopwatch section before the trigger section starts.
	stringBuffer.append(TEXT_48);
	
	// check if there are any triggers referencing this event
	EList referencingTriggers = ModelUtil.getTriggerReferencesToEvent(ietype);
	// The "trigger(s)" header is written only when at least one trigger references the event.
	// Ownership is resolved as in the counter trigger loop.
	if (!(referencingTriggers.isEmpty())) {
		stringBuffer.append(TEXT_49);
		Iterator triggerIter = referencingTriggers.iterator();
		while(triggerIter.hasNext()) {
			TriggerType ttype = (TriggerType)triggerIter.next();
			MonitoringContextType ttypeOwner = ModelUtil.getOwningMonitoringContext(ttype);
			String ownerJavaName = getJavaNameSpace().getMonitoringContextJavaName(ttypeOwner);
			String tClxsName = getJavaNameSpace().getTriggerJavaName(ttype);
            if (ttypeOwner.equals(mctype)) {
            	stringBuffer.append(TEXT_50);
            	stringBuffer.append(mcName);
            	stringBuffer.append(TEXT_51);
            	stringBuffer.append(tClxsName.toUpperCase());
            	stringBuffer.append(TEXT_52);                	
            }
            else {
            	String ancestorRef = ModelUtil.getAncestorAccessPath(ttype, mctype, getJavaNameSpace());
            	stringBuffer.append(TEXT_53);
            	stringBuffer.append(ancestorRef);
            	stringBuffer.append(TEXT_54);
            	stringBuffer.append(ownerJavaName);
            	stringBuffer.append(TEXT_55);
            	stringBuffer.append(tClxsName.toUpperCase());
            	stringBuffer.append(TEXT_56);                     
            } 
		}
	}
			
	
	// Uses the maps found at the start of generate and emits calls only when some exist. An
	// ancestor's map is called through the access path and a local map directly.
	if (!(allImplicitMaps.isEmpty())) {
		stringBuffer.append(TEXT_57);
		Iterator mapIter = allImplicitMaps.iterator();
		while (mapIter.hasNext()) {
			MapType mtype = (MapType)mapIter.next();
			String mapName = getJavaNameSpace().getMapJavaName(mtype);
			MonitoringContextType mapOwner = ModelUtil.getOwningMonitoringContext(mtype);	
			boolean isAncestor = ModelUtil.isAncestorMC(mctype, mapOwner);
			if (isAncestor) {
				String ownerGetter = ModelUtil.getAncestorAccessPath(mtype, mctype, getJavaNameSpace());
				stringBuffer.append(TEXT_58);
				stringBuffer.append(ownerGetter);
				stringBuffer.append(TEXT_59);
				stringBuffer.append(mapName);
				stringBuffer.append(TEXT_60);
			}
			else {
				stringBuffer.append(TEXT_61);
				stringBuffer.append(mapName);
				stringBuffer.append(TEXT_62);	
			}
		}   	
	}
	
	
	// Appends the situation and termination processing, the catch block and the method's closing
	// brace, followed by the trailing separator.
	stringBuffer.append(TEXT_63);
	stringBuffer.append(TEXT_64);
	
    // The result is a single method body meant to be placed inside the generated bean class.
    return stringBuffer.toString();
  }

}
