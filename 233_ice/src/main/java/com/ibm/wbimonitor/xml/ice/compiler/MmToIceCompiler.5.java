package com.ibm.wbimonitor.xml.ice.compiler;
import com.ibm.wbimonitor.xml.ice.Assign;
import com.ibm.wbimonitor.xml.ice.Branch;
import com.ibm.wbimonitor.xml.ice.FanOut;
import com.ibm.wbimonitor.xml.ice.IceFactory;
import com.ibm.wbimonitor.xml.ice.Statement;
import com.ibm.wbimonitor.xml.ice.m2i.M2iFactory;
import com.ibm.wbimonitor.xml.ice.m2i.MmStep;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Compiles a monitor model into ICE statements.
 */
public class MmToIceCompiler {
	//The options which influence the behavior of this compilation
	private MmToIceCompilerOptions options = null;
	private MmPrecompiler         mmPrecompiler = null;
	
	//The prefix which will be used for ICE.
	private String icePrefixWithColon   = null;
	//The prefix which will be used for the target MM namespace.
	private String mmTargetNamespacePrefixWithColon = null;
	private String xsPrefixWithColon                = null;
	//An XPath expression which will correspond to the current date and time.
	private String currentDateTimeExpression        = null;
	
	/**
	 * Generates statements that implement the downstream effects of the given model element.  
	 * Created statements are appended to the given FanOut object and recorded as children
	 * of the given step.
	 * 
	 * @param mmElement the model element whose implied downstream MM elements
	 *        must be implemented.
	 * @param mmStep the step under which a child step is created for each downstream effect.
	 * @param fanOut the FanOut to which the generated statements will be added.
	 */
	private void generateDownstreamEffects(
    		NamedElementType mmElement, 
    		MmStep mmStep,
    		FanOut fanOut) throws MmToIceCompilerException
    {
    	List<Statement> currentStatements;
    	int statementsAfterTrigger, trigStatements;
        // Each value holds three reference lists: index 0 startedWhen, 1 stoppedWhen, 2 resetWhen.
        // They are processed reset, then stop, then start, so when one element does several of
        // these, the start statements follow the reset in fanOut.
        Map<StopwatchType, List<List<ReferenceType>>> eventToStopwatchEffects = 
        	mmPrecompiler.getStopwatchEffects(mmElement);
        //Cycle through the stopwatches invoked as a result of the event.
        for(Map.Entry<StopwatchType, List<List<ReferenceType>>>entry : eventToStopwatchEffects.entrySet()){
        	StopwatchType stopwatch = entry.getKey();
    		List<ReferenceType> startedWhenReferences = entry.getValue().get(0);
    		List<ReferenceType> stoppedWhenReferences = entry.getValue().get(1);
    		List<ReferenceType> resetWhenReferences   = entry.getValue().get(2);
    		
    		//For each resetWhen reference, we create a step and place the logic that resets
    		//the stopwatch as a child of that step.  The reset logic is generated and added
    		//to the fanOut only for the first reference.
    		currentStatements = null;
    		for(Iterator<ReferenceType> iter = resetWhenReferences.iterator(); iter.hasNext(); ){
    			ReferenceType ref = iter.next();
    			// The precompiler's lists must contain only references to this element; anything
    			// else is reported instead of being compiled under this step.
    			if(ref.getRefObject() != mmElement){
    				throw new MmToIceCompilerException("Unexpected reference to " + MmPrecompiler.printModelElement(ref.getRefObject()) + 
    						" found amongst filtered resetWhen references for stopwatch definition " +
    						MmPrecompiler.printModelElement(stopwatch) +
    						" when reference to " + MmPrecompiler.printModelElement(mmElement) +  
    						" was expected");    				
    			}
    			MmStep mmRefStep = M2iFactory.eINSTANCE.createMmStep();
    			mmStep.getMmStep().add(mmRefStep);
    			mmRefStep.setMmRef(ref);
    			//Create the statements required to reset the stopwatch, if we have not done so already.
                if(currentStatements == null){
               		// Reset statements go into fanOut only once; later references record the same
               		// statement list under their own step instead of resetting again.
               		currentStatements = generateStopwatchResetLogic(stopwatch);
              		addStatements(currentStatements, fanOut);
               	}
    		   	//Add the statements to reset the stopwatch.
    			addStatements(currentStatements, mmRefStep);
    		}
    		//For each stoppedWhen reference, ...  
    		currentStatements = null;
    		for(Iterator<ReferenceType> iter = stoppedWhenReferences.iterator(); iter.hasNext(); ){
    			ReferenceType ref = iter.next();
    			if(ref.getRefObject() != mmElement){
    				throw new MmToIceCompilerException("Unexpected reference to " + MmPrecompiler.printModelElement(ref.getRefObject()) + 
    						" found amongst filtered stoppedWhen references for stopwatch definition " +
    						MmPrecompiler.printModelElement(stopwatch) +   						
    						" when reference to " + MmPrecompiler.printModelElement(mmElement) +  
    						" was expected");    				
    			}
    			MmStep mmRefStep = M2iFactory.eINSTANCE.createMmStep();
    			mmStep.getMmStep().add(mmRefStep);
    			mmRefStep.setMmRef(ref);
    			//For an accumulated stopwatch the stop logic is generated and added to the fanOut
    			//for every reference; otherwise only for the first one.
    			if(currentStatements == null || stopwatch.isIsAccumulated()){
               		// For an accumulated stopwatch, fresh stop or start statements are generated
               		// and added for every reference, so each reference changes the thread count
               		// once. For example, two startedWhen references from one element add two
               		// threads. A non-accumulated stopwatch gets one set of statements shared by
               		// all its references.
               		currentStatements = generateStopwatchStopLogic(stopwatch);
              		addStatements(currentStatements, fanOut);
               	}
    		   	//Add the statements to stop the stopwatch.
    			addStatements(currentStatements, mmRefStep);
    		}
    		//For each startedWhen reference, ...  
    		currentStatements = null;
    		for(Iterator<ReferenceType> iter = startedWhenReferences.iterator(); iter.hasNext(); ){
    			ReferenceType ref = iter.next();
    			if(ref.getRefObject() != mmElement){
    				throw new MmToIceCompilerException("Unexpected reference to " + MmPrecompiler.printModelElement(ref.getRefObject()) + 
    						" found amongst filtered startedWhen references for stopwatch definition " +
    						MmPrecompiler.printModelElement(stopwatch) +
    						" when reference to " + MmPrecompiler.printModelElement(mmElement) +  
    						" was expected");    				
    			}
    			MmStep mmRefStep = M2iFactory.eINSTANCE.createMmStep();
    			mmStep.getMmStep().add(mmRefStep);
    			mmRefStep.setMmRef(ref);
    			//For an accumulated stopwatch the start logic is generated and added to the fanOut
    			//for every reference; otherwise only for the first one.
    			if(currentStatements == null || stopwatch.isIsAccumulated()){
               		currentStatements = generateStopwatchStartLogic(stopwatch);
              		addStatements(currentStatements, fanOut);
               	}
    		   	//Add the statements to serve the start of the stopwatch.
    			addStatements(currentStatements, mmRefStep);
    		}
        }
        //Cycle through the counters incremented or decremented as a result of the event.
        Map<CounterType, List<List<ReferenceType>>> eventToCounterEffects = 
        	mmPrecompiler.getCounterEffects(mmElement);
        for(Map.Entry<CounterType, List<List<ReferenceType>>> entry : eventToCounterEffects.entrySet()){
        	CounterType counter = entry.getKey();
    		// Index 0 is incrementedWhen, 1 decrementedWhen, 2 setToZeroWhen. They are processed
    		// setToZero, then decrement, then increment, so a counter zeroed and incremented by
    		// the same element gets the increment after the zeroing.
    		List<ReferenceType> incrementedWhenReferences = entry.getValue().get(0);
    		List<ReferenceType> decrementedWhenReferences = entry.getValue().get(1);
    		List<ReferenceType> setToZeroWhenReferences   = entry.getValue().get(2);
    		
    		//For each setToZeroWhen reference, we create a step and place the logic that resets
    		//the counter as a child of that step.  The reset logic is generated and added
    		//to the fanOut only for the first reference.
    		currentStatements = null;
    		for(Iterator<ReferenceType> iter = setToZeroWhenReferences.iterator(); iter.hasNext(); ){
    			ReferenceType ref = iter.next();
    			if(ref.getRefObject() != mmElement){
    				throw new MmToIceCompilerException("Unexpected reference to " + MmPrecompiler.printModelElement(ref.getRefObject()) + 
    						" found amongst filtered setToZeroWhen references for counter definition " +
    						MmPrecompiler.printModelElement(counter) +  
    						" when reference to " + MmPrecompiler.printModelElement(mmElement) +  
    						" was expected");    				
    			}
    			MmStep mmRefStep = M2iFactory.eINSTANCE.createMmStep();
    			mmStep.getMmStep().add(mmRefStep);
    			mmRefStep.setMmRef(ref);
    			//Create the statements required to reset the counter, if we have not done so already.
                if(currentStatements == null){
               		currentStatements = generateCounterSetToZeroLogic(counter);
              		addStatements(currentStatements, fanOut);
               	}
    		   	//Add the statements to reset the counter.
    			addStatements(currentStatements, mmRefStep);
    		}
    		//For each decrementedWhen reference, ...  
    		currentStatements = null;
    		for(Iterator<ReferenceType> iter = decrementedWhenReferences.iterator(); iter.hasNext(); ){
    			ReferenceType ref = iter.next();
    			if(ref.getRefObject() != mmElement){
    				throw new MmToIceCompilerException("Unexpected reference to " + MmPrecompiler.printModelElement(ref.getRefObject()) + 
    						" found amongst filtered decrementedWhen references for counter definition " +
    						MmPrecompiler.printModelElement(counter) +
    						" when reference to " + MmPrecompiler.printModelElement(mmElement) +  
    						" was expected");    				
    			}
    			MmStep mmRefStep = M2iFactory.eINSTANCE.createMmStep();
    			mmStep.getMmStep().add(mmRefStep);
    			mmRefStep.setMmRef(ref);
    			//Every decrementedWhen reference gets its own decrement logic.
               	currentStatements = generateCounterDecrementLogic(counter);
              	// Unlike resets, every decrementedWhen reference generates and adds its own
              	// statements, so an element referenced twice decrements the counter twice.
              	// Increments below follow the same rule.
              	addStatements(currentStatements, mmRefStep);
    		   	//Add the statements to decrement the counter.
    			addStatements(currentStatements, fanOut);
    		}
    		//For each incrementedWhen reference, ...  
    		currentStatements = null;
    		for(Iterator<ReferenceType> iter = incrementedWhenReferences.iterator(); iter.hasNext(); ){
    			ReferenceType ref = iter.next();
    			if(ref.getRefObject() != mmElement){
    				throw new MmToIceCompilerException("Unexpected reference to " + MmPrecompiler.printModelElement(ref.getRefObject()) + 
    						" found amongst filtered incrementedWhen references for counter definition " +
    						MmPrecompiler.printModelElement(counter) +
    						" when reference to " + MmPrecompiler.printModelElement(mmElement) +  
    						" was expected");    				
    			}
    			MmStep mmRefStep = M2iFactory.eINSTANCE.createMmStep();
    			mmStep.getMmStep().add(mmRefStep);
    			mmRefStep.setMmRef(ref);
    			//Every incrementedWhen reference gets its own increment logic.
               	currentStatements = generateCounterIncrementLogic(counter);
              	addStatements(currentStatements, mmRefStep);
    		   	//Add the statements to increment the counter.
    			addStatements(currentStatements, fanOut);
    		}
        }
        //Get the maps indicated by the event, if any.
        List<MapType> mapsToRun = mmPrecompiler.getMapsToRun(mmElement);
        //Cycle through the maps applicable to the event, if any.  First, divide the list into the ones
    	//that have no upstream dependencies on other maps that have not yet run, and do those.  Then 
    	//remove the completed maps, and continue the process by looking for the next set of maps that
        //then have no additional upstream dependencies, and run those.  Repeat until all have completed.
        Set<MapType> mapsRun = new HashSet<MapType>();
        // Each pass runs every map that does not depend on a map still pending, so map statements
        // land in fanOut in dependency order.
        while(mapsToRun.isEmpty() == false){
        	mapsRun.clear();
        	for(Iterator<MapType> iter = mapsToRun.iterator(); iter.hasNext(); ){
        		MapType map = iter.next();
        		//If this map depends on the output of another map that has not yet run, do not
            	//run this map.  Otherwise, run it and mark it as done.        		
        		if(mmPrecompiler.doesNotDirectlyDependOn(map, mapsToRun)){
        			MmStep mmMapStep = M2iFactory.eINSTANCE.createMmStep();
        			mmStep.getMmStep().add(mmMapStep);
        			mmMapStep.setMmRef(map);
        			currentStatements = generateMapLogic(map);
        			addStatements(currentStatements, mmMapStep);
        			addStatements(currentStatements, fanOut);
        			mapsRun.add(map);
        		}
        	}
        	// A pass that runs nothing means every remaining map depends on another remaining one;
        	// without this throw the while loop would never end.
        	if(mapsRun.isEmpty()){
        		StringBuffer sb = new StringBuffer();
        		for(Iterator<MapType> iter = mapsToRun.iterator(); iter.hasNext(); ){
        			MapType map = iter.next();
        			sb.append("\r\n" + MmPrecompiler.printModelElement(map));
        		}
        		throw new MmToIceCompilerException("None of the following " + mapsToRun.size() + 
        				" maps to be run was ready:" + sb.toString());
        	}
            // Completed maps are removed only after the whole pass. A map that depends on one run
            // in this same pass still sees that dependency and waits for the next pass. This also
            // leaves the list unchanged while it is being iterated. Example: if A feeds B and B
            // feeds C, this takes three passes with one map each.
            mapsToRun.removeAll(mapsRun);
        }
        // Outbound events are emitted after all maps, so their statements follow the map
        // statements in fanOut.
        for(Iterator<OutboundEventType> iter = mmPrecompiler.getOutboundEventsToEmit(mmElement).iterator(); iter.hasNext(); ){
        	OutboundEventType outboundEvent = iter.next();
        	MmStep mmRefStep = M2iFactory.eINSTANCE.createMmStep();
        	mmStep.getMmStep().add(mmRefStep);
        	mmRefStep.setMmRef(outboundEvent);
        	currentStatements = generateEventEmissionLogic(outboundEvent);
        	addStatements(currentStatements, mmRefStep);
        	addStatements(currentStatements, fanOut);
        }
        //Cycle through any triggers that are indicated as a result of this event.
        for(Iterator<TriggerType> iter = mmPrecompiler.getTriggersToEvaluate(mmElement).iterator(); iter.hasNext(); ){
        	TriggerType trigger = iter.next();
        	MmStep mmRefStep = M2iFactory.eINSTANCE.createMmStep();
        	mmStep.getMmStep().add(mmRefStep);
        	mmRefStep.setMmRef(trigger);
        	currentStatements = generateTriggerLogic(trigger);
        	addStatements(currentStatements, mmRefStep);
        	addStatements(currentStatements, fanOut);
        	// The trigger logic just appended must hold a Branch two statements from its end and,
        	// for a non-repeatable trigger, another three from its end. After the recursive call
        	// both are patched to jump past everything the trigger made applicable. Example: the
        	// trigger logic ends at index 9, so the size is 10, and 4 downstream statements
        	// follow. The Branch at index 8 gets distance 6 and the one at index 7 gets distance
        	// 7; both reach index 14, the first position after the downstream statements. The
        	// recursive call may only append to fanOut, or these indexes stop matching.
        	statementsAfterTrigger = fanOut.getStatements().size();
        	//Recursively generate any instructions that the trigger makes applicable.
        	generateDownstreamEffects(trigger, mmRefStep, fanOut);
        	//Set the branches to bypass the downstream effects if the trigger conditions are not met.
        	trigStatements = fanOut.getStatements().size() - statementsAfterTrigger;
        	((Branch)(fanOut.getStatements().getValue(statementsAfterTrigger - 2))).
        	   setDistance(BigInteger.valueOf(trigStatements + 2));
        	//If the trigger is not repeatable, the earlier branch must also jump past the downstream effects.
        	if(trigger.isIsRepeatable() == false){
            	((Branch)(fanOut.getStatements().getValue(statementsAfterTrigger - 3))).
            	   setDistance(BigInteger.valueOf(trigStatements + 3));        		
        	}
        }
        // Check if this action will result in termination of the parent monitoring context
        MonitoringContextType parentContext = mmPrecompiler.getMonitoringContextIfTerminating(mmElement);
    	// A fanOut with no FanOut container counts as 1, and each FanOut ancestor adds one. The
    	// flag passed on is true only when this count equals the context depth plus one, e.g. a
    	// count of 2 for a context of depth 1.
    	if(parentContext != null){
    		//Count the nested FanOuts from the given one up to the top level.
    		int depthFromTopLevelFanOut = 1;
    		FanOut nextDeepest = fanOut;
    		while((nextDeepest.eContainer() instanceof FanOut) == true){
    			nextDeepest = (FanOut)(nextDeepest.eContainer());
    			depthFromTopLevelFanOut++;
    		}
    		//Tell the termination logic whether the FanOut depth matches the depth of the context.
    		generateTerminationLogic(
    				parentContext, 
    				(depthFromTopLevelFanOut == (MmPrecompiler.getDepth(parentContext) + 1)),
    				fanOut, 
    				depthFromTopLevelFanOut,
    				mmStep);
    	}
    	//If the option to generate a dummy step is selected, generate one here.
    	if(options.generateDummyStep() && 
    		(    
    		  (mmElement instanceof InboundEventType) || 
    		  ((mmElement instanceof TriggerType) && 
    			(((TriggerType)mmElement).getEvaluationTime() != null) &&
    			(((TriggerType)mmElement).getEvaluationTime().size() > 0)))
    		)
    	{
    		// This is reached only for an inbound event or a trigger with at least one evaluation
    		// time. One Branch of distance 1 is recorded under a new step that has no model
    		// reference, and it is also appended to fanOut.
    		Branch branch = IceFactory.eINSTANCE.createBranch();
    		branch.setDistance(new BigInteger("1"));
    		MmStep mmRefStep = M2iFactory.eINSTANCE.createMmStep();
    		mmStep.getMmStep().add(mmRefStep);
    		addStatement(branch, mmRefStep);
    		addStatement(branch, fanOut);
    	}
    }
    
    /**
     * Generates the statements that initialize a stopwatch instance.
     */
    private List<Statement> generateStopwatchInitializationLogic(
    		StopwatchType stopwatch)    		
    	throws MmToIceCompilerException 
    {
    	List<Statement> result;
        Statement assignStatement;
        // The stopwatch must be directly contained in a monitoring context; any other container
        // makes this cast fail.
        MonitoringContextType parentContext = (MonitoringContextType) stopwatch.eContainer();
    	// The depth selects the target variable. Each field expression has the shape: "$", the ICE
    	// prefix, the variable's local name, "/", the MM prefix, the context path joined with '.',
    	// "/", the MM prefix and the field name.
    	Integer depth = MmPrecompiler.getDepth(stopwatch);
    	String timeAlreadyAccumulatedExpression;
    	String timeLastStartedExpression;
    	
   		result = new ArrayList<Statement>();
   		
        //An accumulated stopwatch has its accumulated time, last start or stop time and
        //thread count initialized.
   		if(stopwatch.isIsAccumulated()){
   			timeAlreadyAccumulatedExpression = "$" + icePrefixWithColon + 
			com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(depth).getLocalPart() + "/" +
			mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(parentContext, '.') 
			+ "/" + mmTargetNamespacePrefixWithColon + 
			options.getMmPersistentFieldNamesGenerator().getStopwatchTimeAccumulatedFieldName(stopwatch);
			timeLastStartedExpression = "$" + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(depth).getLocalPart() + "/" +
			mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(parentContext, '.') 
			+ "/" + mmTargetNamespacePrefixWithColon + 
			options.getMmPersistentFieldNamesGenerator().getStopwatchLastStartOrStopFieldName(stopwatch);
			String threadsExpression = "$" + icePrefixWithColon +
			com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(depth).getLocalPart() + "/" +
			mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(parentContext, '.') 
			+ "/" + mmTargetNamespacePrefixWithColon + 
			options.getMmPersistentFieldNamesGenerator().getStopwatchCurrentThreadsFieldName(stopwatch);

        	//The accumulated time starts at zero.
   			assignStatement = IceFactory.eINSTANCE.createAssign();
        	((Assign)(assignStatement)).setTarget(timeAlreadyAccumulatedExpression);
            ((Assign)(assignStatement)).setValue(xsPrefixWithColon + "dayTimeDuration('PT0S')");   	
 			// Together with the stopped timestamp and a thread count of 0, this makes the first
 			// start accumulate nothing.
 			result.add(assignStatement);
 			
 			//The last start or stop time is set to the timestamp denoting a stopped stopwatch.
 			assignStatement = IceFactory.eINSTANCE.createAssign();
        	((Assign)(assignStatement)).setTarget(timeLastStartedExpression);
            ((Assign)(assignStatement)).setValue(xsPrefixWithColon + "dateTime('" + 
            	Constants.getTimestampIndicatingStoppedStopwatch() + "')");   	
 			result.add(assignStatement);
 			//Set the count of threads to zero
 			assignStatement = IceFactory.eINSTANCE.createAssign();
        	((Assign)(assignStatement)).setTarget(threadsExpression);
            ((Assign)(assignStatement)).setValue("0");   	
 			result.add(assignStatement);
   		}
   		else{
			//else use logic which essentially assumes that the stopwatch is stopped.
   			
   			String timeElapsedExpression = "$" + icePrefixWithColon + 
					com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(depth).getLocalPart() + "/" +
					mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(parentContext, '.') 
					+ "/" + mmTargetNamespacePrefixWithColon + 
					options.getMmPersistentFieldNamesGenerator().getStopwatchTimeAccumulatedFieldName(stopwatch);
				// The non-accumulated stopwatch keeps its start time in the time-last-started
				// field, not in the last-start-or-stop field that the accumulated form uses.
				String timeLastStartedFieldExpression = "$" + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(depth).getLocalPart() + "/" +
				mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(parentContext, '.') 
				+ "/" + mmTargetNamespacePrefixWithColon + 
				options.getMmPersistentFieldNamesGenerator().getStopwatchTimeLastStartedFieldName(stopwatch);
				
				//If the stopwatch is assumed to be stopped at the beginning of a monitoring context,
				//then the time already elapsed is zero.
				assignStatement = IceFactory.eINSTANCE.createAssign();
				((Assign)(assignStatement)).setTarget(timeElapsedExpression);
				((Assign)(assignStatement)).setValue(xsPrefixWithColon + "dayTimeDuration('PT0S')");
				result.add(assignStatement);
				
				//Set a timestamp indicating that the stopwatch is not running, using the
				//constant that denotes this.				
 				assignStatement = IceFactory.eINSTANCE.createAssign();
 				((Assign)(assignStatement)).setTarget(timeLastStartedFieldExpression);
 				((Assign)(assignStatement)).setValue(xsPrefixWithColon + "dateTime('" +
 		        	Constants.getTimestampIndicatingStoppedStopwatch() + "')");
 				result.add(assignStatement);
   		}
   		return result;
    }

    /**
     * Generates the statements which start a stopwatch, accounting for the possibility
     * that it is already started.
     */
    private List<Statement> generateStopwatchStartLogic(
    		StopwatchType stopwatch)    		
    	throws MmToIceCompilerException 
    {
    	List<Statement> result;
        Statement assignNode;
        MonitoringContextType parentContext = (MonitoringContextType) stopwatch.eContainer();
    	Integer targetDepth = MmPrecompiler.getDepth(stopwatch);
    	String timeAlreadyAccumulatedExpression;
    	String timeLastStartedExpression;
    	  
   		result = new ArrayList<Statement>();

   		if(stopwatch.isIsAccumulated()){
   			timeAlreadyAccumulatedExpression = "$" + icePrefixWithColon + 
				com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(targetDepth).getLocalPart() + "/" +
				mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(parentContext, '.') 
				+ "/" + mmTargetNamespacePrefixWithColon + 
				options.getMmPersistentFieldNamesGenerator().getStopwatchTimeAccumulatedFieldName(stopwatch);
   			String timeLastStartedOrStoppedExpression = "$" + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(targetDepth).getLocalPart() + "/" +
			mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(parentContext, '.') 
			+ "/" + mmTargetNamespacePrefixWithColon + 
			options.getMmPersistentFieldNamesGenerator().getStopwatchLastStartOrStopFieldName(stopwatch);
   			String currentThreadsExpression = "$" + icePrefixWithColon + 
				com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(targetDepth).getLocalPart() + "/" +
				mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(parentContext, '.') 
				+ "/" + mmTargetNamespacePrefixWithColon + 
				options.getMmPersistentFieldNamesGenerator().getStopwatchCurrentThreadsFieldName(stopwatch);

            //For an accumulated stopwatch, first compute the time accumulated up to this point.
   			assignNode = IceFactory.eINSTANCE.createAssign();
        	((Assign)(assignNode)).setTarget(timeAlreadyAccumulatedExpression);
	        //We add the time accumulated so far to the time since the last start or stop,
	        //multiplied by the number of threads that are currently using the stopwatch.            
            ((Assign)(assignNode)).setValue(xsPrefixWithColon + "dayTimeDuration(" + timeAlreadyAccumulatedExpression + ") + " +
     		    xsPrefixWithColon + "integer(" + currentThreadsExpression + ") * (" +
                currentDateTimeExpression + " - " + xsPrefixWithColon + "dateTime(" + timeLastStartedOrStoppedExpression + "))");  
            // The accumulated time becomes the old total plus the thread count times the time
            // since the last start or stop. Example: PT10S accumulated, 2 threads and 5 seconds
            // since the last change give PT20S. This must come before the two updates below,
            // because it reads the old timestamp and the old thread count. On the first start the
            // count is 0, so the stopped-stopwatch timestamp contributes nothing.
            result.add(assignNode);            
            
            //And update the last start or stop time to now.
            assignNode = IceFactory.eINSTANCE.createAssign();
            ((Assign)(assignNode)).setTarget(timeLastStartedOrStoppedExpression);
            ((Assign)(assignNode)).setValue(currentDateTimeExpression);
            result.add(assignNode);
            
            //And update the number of threads
            assignNode = IceFactory.eINSTANCE.createAssign();
            ((Assign)(assignNode)).setTarget(currentThreadsExpression);
            ((Assign)(assignNode)).setValue(xsPrefixWithColon + "integer(" + currentThreadsExpression + ") + 1");
            // Each start adds one thread, e.g. 2 becomes 3, so later accumulation counts this
            // concurrent run as well.
            result.add(assignNode);
   		}
   		else{
   			timeLastStartedExpression = "$" + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(targetDepth).getLocalPart() + "/" +
			mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(parentContext, '.') 
			+ "/" + mmTargetNamespacePrefixWithColon + 
			options.getMmPersistentFieldNamesGenerator().getStopwatchTimeLastStartedFieldName(stopwatch);
   			
   			//If the stopwatch is already running, then do not accept the start again.
	        assignNode = IceFactory.eINSTANCE.createAssign();
	        ((Assign)(assignNode)).setTarget(timeLastStartedExpression);
	        // A start only takes effect when the stored start time equals the stopped-stopwatch
	        // timestamp. If the stopwatch is already running, the old start time is kept, so a
	        // repeated start does not restart the elapsed time.
	        String expression = "if (" + xsPrefixWithColon  + "dateTime(" + timeLastStartedExpression + ") ne " + xsPrefixWithColon + "dateTime('" + 
            	Constants.getTimestampIndicatingStoppedStopwatch() + "')) " + 
				          "then " + xsPrefixWithColon + "dateTime(" + timeLastStartedExpression + ") " +
						  "else " + currentDateTimeExpression;
	        ((Assign)(assignNode)).setValue(expression);
	        result.add(assignNode);
   		}   		
   		return result;
    }

}
