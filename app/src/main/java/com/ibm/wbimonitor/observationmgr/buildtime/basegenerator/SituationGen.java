/*
 * Generates Java source text for one monitoring situation and writes it to the shared output
 * writer. generate emits two methods into the generated context class. The trigger method checks
 * the situation's condition and, if it holds, runs the situation's actions in a fixed order:
 * direct maps, counters, timers, chained situations, event-exit filters, event sending, then
 * context termination. The condition method decides whether the situation fires. Element actions
 * are written through the inherited generateElementAction. Gating-condition expressions are
 * delegated to the ExpressionGen given at construction, and its IOExceptions become
 * OMBuildtimeException.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.basegenerator;

import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMContext;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMCounter;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMEventExit;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMInputSlot;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMMap;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMSituation;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMTimer;
import com.ibm.wbimonitor.observationmgr.exception.OMBuildtimeException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Logger;

public class SituationGen extends BaseGen {
	/**
	 * Writes gating-condition and event-exit filter expressions; it is used in both
	 * generateGatingCondition and the filter step of generate.
	 */
	private ExpressionGen fExpressionGen;
	
	/**
	 * The writer is passed to the base class and also assigned to fOut here, so every println in
	 * this class goes to the caller's stream.
	 */
	public SituationGen(OMGenerator omg, ExpressionGen expressionGen, PrintWriter out) {
		super(omg, out);
		fExpressionGen = expressionGen; 
		this.fOut = out;
	}
	public static final String COPYRIGHT =
		"Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005." +
		" All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure" +
			" restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Build-time logger tied to a resource bundle, so SEVERE entries log a message key with
	 * parameters rather than literal text.
	 */
	private static Logger bldTimeLogger =
		Logger.getLogger(SituationGen.class.getName(), "com.ibm.wbimonitor.log.i18n.observationmanager");

	/**
	 * Rebuilt on each IOException in generateGatingCondition so the stack trace can be captured as
	 * text for the log entry; both stay null until the first failure.
	 */
	private StringWriter fBldStacktraceStringWriter = null;
	private java.io.PrintWriter fBldStacktracePrintWriter = null;
	
	/**
	 * Output is written strictly in order, so the caller must place this call where a method body
	 * may begin in the generated class. Any model collection that is empty just produces no
	 * statements for that step. A gating-condition failure throws OMBuildtimeException after part
	 * of the source has already been written.
	 */
	public void generate(IOMSituation situation) throws OMBuildtimeException {
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, 
					"SituationGen",
					"generate(IOMSituation situation = " + situation.getJavaName() + ")",
					"Method Started");
		}

		
		// The context class name appears only in the generated logp calls, as their source-class
		// argument.
		String contextClassName = getOMGenerator().getContextClassName(situation.getOwningContext());
		
		fOut.println("        //=========================================================================================");
		fOut.println("// Trigger Functions");
		fOut.println("//=========================================================================================");
		
		fOut.println("/**");
		fOut.println(" * This method is responsible for executing all the actions that are modeled to take place when the situation");
		fOut.print(" * ");
		fOut.print(situation.getJavaName()); fOut.println(" is fired.");
		fOut.println(" * @param situationList - list to add the triggered situations by this situation");
		fOut.println(" * @param mapList -  list to add the triggered maps by this situation");
		fOut.println(" * @param terminateList - list to add monitoring contexts to be terminated by this situation");
		fOut.println(" */");
		fOut.print("     //Original Name: "); fOut.println(situation.getName());
		// The generated method name is "trigger" joined to the situation's Java name. The three
		// lists are parameters of the generated code, which passes them to triggerMaps.
		fOut.print("        public boolean trigger"); fOut.print(situation.getJavaName());
		fOut.println("(List situationList, List mapList, List terminateList) throws OMRuntimeException {");
		fOut.println("    if (logger.isLoggable(WsLevel.FINER)) {");
	    fOut.print("        logger.logp(WsLevel.FINER, \""); fOut.print(contextClassName); fOut.println("\",");
	    fOut.print("                        \"trigger");fOut.print(situation.getJavaName());fOut.println("(List situationList, List mapList, List terminateList)\",");
	    fOut.println("                                        \"Method Started\");");
	    fOut.println("    }");
		fOut.println("    boolean returnValue = false;");
		// The generated condition check runs on every trigger call. For a non-repeatable situation
		// it also updates the stored last evaluation, so each call changes state even when nothing
		// fires.
		fOut.print("   if ("); fOut.print(situation.getJavaName());fOut.println("evaluateSituationCondition()) {");
		fOut.println("                if (logger.isLoggable(WsLevel.FINEST)) {");
	    fOut.print("            logger.logp(WsLevel.FINEST, \"");fOut.print(contextClassName);fOut.println("\",");
	    fOut.print("                        \"trigger");fOut.print(situation.getJavaName());fOut.println("(List situationList, List mapList, List terminateList)\",");
	    fOut.print("                                                \"Triggering situation : ");fOut.print(situation.getJavaName());fOut.println("\");");
		fOut.println("                }");

		
		//-----------------------------------------------------------------------------------------
		// Execute Maps
		//-----------------------------------------------------------------------------------------
		
		fOut.println("       //-----------------------------------------------------------------------------------------");
		fOut.println("       // Execute Maps");
		fOut.println("       //-----------------------------------------------------------------------------------------");
		
		fOut.println("           boolean metricChanged = true;  \t");
		
		// Collects event exits from external maps in the same order their events are added to the
		// generated events list. The filter step depends on this to pair exit i with
		// events.get(i).
		ArrayList externalMaps = new ArrayList();
		
		fOut.println("           ArrayList events = new ArrayList();");
		fOut.println("           CommonBaseEvent event = null;");
		Iterator itMaps = situation.getDirectMaps().iterator();
		while (itMaps.hasNext()) {
			IOMMap iomMap = (IOMMap) itMaps.next();
			
			// Maps are split four ways. External event-exit maps build an event that is held back
			// for filtering. Internal event-exit maps queue their result straight into
			// fInternalEvents with no filter. Relation-key maps produce no code. Every other map
			// is emitted as an element action.
			if (iomMap.isExternalEventExitMap()) {
				IOMEventExit eventExit = (IOMEventExit) iomMap.getOutputSlot();
				
				fOut.print("event = ");fOut.print(iomMap.getJavaName());fOut.println("();");
				fOut.print("   setCurrentSituationName(event, \"") ;
				// The tag joins the owning context's fully qualified name and the situation's
				// model name, not its Java name. For example, context "A.B" and situation "S" give
				// "A.B.S".
				fOut.print(situation.getOwningContext().getFullyQualifiedName());
				fOut.print(".") ;
				fOut.print(situation.getName());
				fOut.println("\");") ;
				externalMaps.add(eventExit);
				fOut.println("events.add(event);");
				fOut.println();
			} else if (iomMap.isInternalEventExitMap()) {
				fOut.print("fInternalEvents.add(");fOut.print(iomMap.getJavaName());fOut.println("());");
			} 
			else if (iomMap.isRelationKeyMap()) {
				// relation key maps are not executed here
			}
			else {
				// Code 7 is the same value used below for maps triggered by counters, so all
				// directly executed maps go through one kind of element action.
				generateElementAction(situation.getOwningContext(), iomMap.getOwningContext(), 
						iomMap.getJavaName(), 7);
				fOut.println("                  \t");
			}
		}
		
		// A triggerMaps call is emitted after each action group (maps, counters, timers), so maps
		// that a group's changes trigger run before the next group starts.
		fOut.println("   triggerMaps(mapList, situationList);");
		fOut.println();
		
		//-----------------------------------------------------------------------------------------
		// setToZero, increment, decrement counters
		//-----------------------------------------------------------------------------------------
		
		fOut.println("       //-----------------------------------------------------------------------------------------");
		fOut.println("       // setToZero, increment, decrement counters");
		fOut.println("       //-----------------------------------------------------------------------------------------");
		
		// Each of the three counter loops passes its own action code (0, 1, 2). Right after each
		// counter's action, it inlines the maps that counter triggers.
		Iterator itCounters = situation.getSetToZeroCounters().iterator();
		while (itCounters.hasNext()) {
			IOMCounter iomCounter = (IOMCounter) itCounters.next();
			generateElementAction(situation.getOwningContext(), iomCounter.getOwningContext(), 
					iomCounter.getJavaName(), 0);
			
			IOMInputSlot slot = iomCounter;
			// Only maps that are neither gated nor relation-key maps are inlined. A filler line is
			// still printed for every triggered map, even skipped ones.
			for (int i = 0; i < slot.getTriggeredMaps().size(); i++) {
				IOMMap iomMap = (IOMMap)slot.getTriggeredMaps().get(i);
				if (!iomMap.isGated() && !iomMap.isRelationKeyMap()) {
					generateElementAction(situation.getOwningContext(), iomMap.getOwningContext(), 
							iomMap.getJavaName(), 7);
					fOut.println("    \t        \t\t\t\t\t\t\t\t");
				}
				fOut.println("\t");
			}
			fOut.println("\t");
		}
		fOut.println();
		
		
		// Increment counters are handled exactly like the set-to-zero loop, with action code 1.
		itCounters = situation.getIncrementCounters().iterator();
		while (itCounters.hasNext()) {
			IOMCounter iomCounter = (IOMCounter) itCounters.next();
			
			generateElementAction(situation.getOwningContext(), iomCounter.getOwningContext(), 
					iomCounter.getJavaName(), 1);
			
			IOMInputSlot slot = iomCounter;
			for (int i = 0; i < slot.getTriggeredMaps().size(); i++) {
				IOMMap iomMap = (IOMMap)slot.getTriggeredMaps().get(i);
				if (!iomMap.isGated() && !iomMap.isRelationKeyMap()) {
					generateElementAction(situation.getOwningContext(), iomMap.getOwningContext(), 
							iomMap.getJavaName(), 7);
					fOut.println("    \t        \t\t\t\t\t\t\t\t");
				}
				fOut.println("\t");
			}
			fOut.println("\t");
			
		}

		
		// Decrement counters are handled the same way, with action code 2.
		itCounters = situation.getDecrementCounters().iterator();
		while (itCounters.hasNext()) {
			IOMCounter iomCounter = (IOMCounter) itCounters.next();
			
			generateElementAction(situation.getOwningContext(), iomCounter.getOwningContext(), 
					iomCounter.getJavaName(), 2);
			
			IOMInputSlot slot = iomCounter;
			for (int i = 0; i < slot.getTriggeredMaps().size(); i++) {
				IOMMap iomMap = (IOMMap)slot.getTriggeredMaps().get(i);
				if (!iomMap.isGated() && !iomMap.isRelationKeyMap()) {
					generateElementAction(situation.getOwningContext(), iomMap.getOwningContext(), 
							iomMap.getJavaName(), 7);
					fOut.println("    \t        \t\t\t\t\t\t\t\t");
				}
				fOut.println("\t");
			}
			fOut.println("\t");
		}
		fOut.println("  triggerMaps(mapList, situationList);");
		fOut.println();
		
		//-----------------------------------------------------------------------------------------
		// stop, reset, start timers
		//-----------------------------------------------------------------------------------------
		
		fOut.println("      //-----------------------------------------------------------------------------------------");
		fOut.println("      // stop, reset, start timers");
		fOut.println("      //-----------------------------------------------------------------------------------------        \t\t");
		
		
		// The timer loops emit stop, then reset, then start, with codes 3, 4 and 5. So a timer
		// listed under both stop and start is stopped before it is started again.
		Iterator itTimers = situation.getStopTimers().iterator();
		while (itTimers.hasNext()) {
			IOMTimer iomTimer = (IOMTimer) itTimers.next();
			fOut.println("                         \t");
			generateElementAction(situation.getOwningContext(), iomTimer.getOwningContext(), 
					iomTimer.getJavaName(), 3);
			
		}
		
		
		itTimers = situation.getResetTimers().iterator();
		while (itTimers.hasNext()) {
			IOMTimer iomTimer = (IOMTimer) itTimers.next();
			
			generateElementAction(situation.getOwningContext(), iomTimer.getOwningContext(), 
					iomTimer.getJavaName(), 4);
		
		}
		
		itTimers = situation.getStartTimers().iterator();
		while (itTimers.hasNext()) {
			IOMTimer iomTimer = (IOMTimer) itTimers.next();
			
			generateElementAction(situation.getOwningContext(), iomTimer.getOwningContext(), 
					iomTimer.getJavaName(), 5);
			
		}
		
		fOut.println("  triggerMaps(mapList, situationList);");
		fOut.println();
		
		//-----------------------------------------------------------------------------------------
		// Add chained situations
		//-----------------------------------------------------------------------------------------
		
		fOut.println("          //-----------------------------------------------------------------------------------------");
		fOut.println("          // Add chained situations");
		fOut.println("          //-----------------------------------------------------------------------------------------        \t\t");
		
		// Each chained situation is emitted with action code 6, using its own owning context so
		// actions across contexts can be resolved.
		Iterator itSituations = situation.getChainedSituations().iterator();
		while (itSituations.hasNext()) {
			IOMSituation iomSituation = (IOMSituation) itSituations.next();
			
			generateElementAction(situation.getOwningContext(), iomSituation.getOwningContext(), 
					iomSituation.getJavaName(), 6);
			
		}
		fOut.println();
		
		//-----------------------------------------------------------------------------------------
		// Execute Event Exit filters
		//-----------------------------------------------------------------------------------------

		fOut.println("      //-----------------------------------------------------------------------------------------");
		fOut.println("      // Execute Event Exit filters");
		fOut.println("      //-----------------------------------------------------------------------------------------        \t\t        \t\t\t\t");
		fOut.println("  //To execute filter after all maps are executed.");
		// Filters are emitted only after every map above has run, so filter expressions see the
		// updated metric values. An event is copied into fExternalEvents only when its exit's
		// filter holds.
		for (int i = 0; i < externalMaps.size(); i++) {
			IOMEventExit eventExit = (IOMEventExit) externalMaps.get(i);
			
			fOut.print("if ("); 
			// Writes the filter expression for this exit's event type and filters between the "if
			// (" and ") {" printed around it, resolved against the situation's owning context.
			this.generateEventExitFilter(eventExit.getType(), eventExit.getFilters(), fExpressionGen, situation.getOwningContext());
			fOut.println(") {");
			// The literal index i is written into the generated code. It is valid only because
			// externalMaps and the generated events list were filled in lockstep.
			fOut.print("      fExternalEvents.add((CommonBaseEvent) events.get("); fOut.print(i);fOut.println("));");
			fOut.println("}");
			
		}
		fOut.println();
		
		//-----------------------------------------------------------------------------------------
		// Send pending events
		//-----------------------------------------------------------------------------------------
		
		fOut.println("      //-----------------------------------------------------------------------------------------");
		fOut.println("      // Send pending events");
		fOut.println("      //-----------------------------------------------------------------------------------------        \t\t");
		
		// Pending external events are sent after filtering and before any context is terminated.
		fOut.println("  sendPendingEvents(fExternalEvents);");

		fOut.println();
		
		//-----------------------------------------------------------------------------------------
		// Terminate contexts
		//-----------------------------------------------------------------------------------------
		
		fOut.println("      //-----------------------------------------------------------------------------------------");
		fOut.println("      // Terminate contexts");
		fOut.println("      //-----------------------------------------------------------------------------------------        \t\t");
		
		// Terminations come last, after events are sent. Each one uses action code 8 with the
		// terminated context as both target and name source.
		Iterator itContexts = situation.getTerminatedContexts().iterator();
		while (itContexts.hasNext()) {
			IOMContext iomContext = (IOMContext) itContexts.next();
			
			generateElementAction(situation.getOwningContext(), iomContext, 
					iomContext.getJavaName(), 8);
			fOut.println("                  \t                  \t");
			
		}

		// The generated method returns true only when the condition held and all the actions above
		// were emitted into that branch; otherwise it returns false.
		fOut.println("            returnValue = true;");
		fOut.println("} else {");
		fOut.println("        returnValue = false;");
		fOut.println("}");
		fOut.println("if (logger.isLoggable(WsLevel.FINER)) {");
		
	    fOut.print("     logger.logp(WsLevel.FINER, \""); fOut.print(contextClassName); fOut.println("\",");
	    fOut.print("                        \"trigger");fOut.print(situation.getJavaName());fOut.println("(List situationList, List mapList, List terminateList)\",");
	    fOut.println("                                        \"Method Ended with return value = \" + returnValue);");
	    fOut.println("}");
		fOut.println("return returnValue;");
		
		fOut.println("}");
		fOut.println();
		
		//=========================================================================================
		// Evaluate Condition Functions
		//=========================================================================================
		
		
	    
		fOut.println("        //=========================================================================================");
		fOut.println("// Evaluate Condition Functions");
		fOut.println("//=========================================================================================");

		
		fOut.println("/**");
		fOut.print(" * Evaluates the gating condition for the situation ");fOut.println(situation.getJavaName());
		fOut.println(" * @return - the resultant value of the condition.");
		fOut.println(" */");
		fOut.print("private boolean "); fOut.print(situation.getJavaName());fOut.println("evaluateSituationCondition() throws OMRuntimeException {");
		
		// A missing gating condition is treated as the literal true in both branches below.
		boolean hasGatingCondition = (situation.getGatingCondition() != null);
		
		// A repeatable situation returns the condition value directly, so it fires on every
		// evaluation where the condition holds.
		if (situation.isRepeatable()) {
			fOut.print("    return ");
			if (hasGatingCondition) {
				generateGatingCondition(situation);
			}
			else {
				fOut.print("true");
			}
			fOut.println(";");
		}else {
			// for non-repeatables, true will fire once
			fOut.print("            boolean condition = ");
			if (hasGatingCondition) {
				generateGatingCondition(situation);
			}
			else {
				fOut.print("true");
			}
			fOut.println(";");
			fOut.print("            boolean lastEvaluation = get");fOut.print(situation.getJavaName());fOut.println("LastEvaluation();");
            fOut.println("            //boolean nextEvaluation = (lastEvaluation && condition)? true : condition;");
            fOut.print("            //set");fOut.print(situation.getJavaName());
            fOut.println("LastEvaluation(nextEvaluation);");
            fOut.print("            set");fOut.print(situation.getJavaName());
            fOut.println("LastEvaluation(condition);");
            fOut.println("            //return lastEvaluation;");
            fOut.println("            //boolean conditiona = lastEvaluation;");
            // The non-short-circuit & is written into the generated code, and the stored value was
            // updated just before. The order matters: the get must run before the set, or
            // lastEvaluation would already equal condition and the result would always be false.
            fOut.println("            condition = (!lastEvaluation & condition);");
            fOut.println("            return condition;");
           

			// These lines are written into the generated source only as Java comments, so the
			// generated method behaves the same with or without them. generateGatingCondition is
			// still called here, though, so an expression error can still be thrown at this point.
			fOut.println("       //");
			fOut.print("       //set");
			fOut.print(situation.getJavaName());
			fOut.print("LastEvaluation(");
			if(hasGatingCondition){
				generateGatingCondition(situation);
			}else{
			fOut.print("true");
			}
			fOut.println(");");
			fOut.print("       //return (!get");
			fOut.print(situation.getJavaName());
			fOut.print("LastEvaluation())");
			if(hasGatingCondition){
				fOut.print("& ");
				generateGatingCondition(situation);
			}
			fOut.println(";");
		}
		fOut.println("}");
		
		
		if (bldTimeLogger.isLoggable(WsLevel.FINER)) {
			bldTimeLogger.logp(WsLevel.FINER, 
					"SituationGen",
					"generate(IOMSituation situation = " + situation.getJavaName() + ")",
					"Method Ended");
		}
	}
	
	/**
	 * Writes the situation's gating condition as a time-based condition expression, resolved
	 * against its owning context. On IOException it records the exception through FFDCFilter and
	 * captures the stack trace into fresh writer fields. It logs a SEVERE bundle message holding
	 * the exception text, message and trace, then rethrows the exception wrapped in
	 * OMBuildtimeException.
	 */
	public void generateGatingCondition(IOMSituation situation) throws OMBuildtimeException {
		try {
			fExpressionGen.generateTimeBasedSituationCondition(situation.getGatingCondition(), situation.getOwningContext());
		}catch (IOException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.SituationGen.generateGatingCondition", "260", this);
			fBldStacktraceStringWriter = new StringWriter();
			fBldStacktracePrintWriter = new java.io.PrintWriter(fBldStacktraceStringWriter, true);
			e.printStackTrace(fBldStacktracePrintWriter);
		    if (bldTimeLogger.isLoggable(WsLevel.SEVERE)) {
			    bldTimeLogger.logp(WsLevel.SEVERE, "MCGen",
					    "generateGatingCondition(IOMSituation situation)",
						    "Bsev.0003", new Object[] {
						    	e.toString(),
							    e.getMessage(),
							    fBldStacktraceStringWriter.toString()});
		    }
			throw new OMBuildtimeException(e, "Error in generating evaluateSituationCondition for situation" + situation.getJavaName());

		}
		
	}

}
