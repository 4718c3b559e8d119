/*
 * Reacts to two kinds of incoming event for one monitoring context instance and updates its state
 * through the mechanisms inherited from BaseMonitoringContext. Each handler first records the
 * event with setCurrentEvent and then does its own work. It then hands every collected
 * SituationReference to triggerSitutations, which fills a second list with instances to end, and
 * finally passes that list to terminateInstances. The Subtask_Execution_Exists handler only queues
 * triggered element 10. The Aux_Report_From_Parent_Task handler first runs twenty-one fireMapMap_
 * methods in a fixed order, each guarded so that one failing map is reported and the rest still
 * run, and then queues elements 11 to 13. Both handlers wrap their work in FINER entry and exit
 * records that carry getInstanceID().
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.websphere.logging.WsLevel;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Base class for the monitor context of Task_Execution.
 * 
 * This context stores a set of state variables whose values are computed by 
 * processing a set of event streams.
 */
public abstract class BaseBeanTask_Execution extends BaseMonitoringContext implements
        BaseTask_Execution {

	/*
	 * Use this LOGGER_NAME variable to identify log entries written by this 
	 * object.
	 */	
	private String LOGGER_NAME = new StringBuilder(
			"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution:")
			.append(beanCount).toString();
	/**
	 * Static, so every instance shares this one logger, unlike the instance field LOGGER_NAME. The
	 * second argument names the resource bundle the logging framework uses to localize message
	 * keys sent through this logger. Records from both handlers pass LOGGER_NAME as the source
	 * class, so entries written for different values of beanCount can still be told apart.
	 */
	private static Logger logger = 
		Logger.getLogger( "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution",
				"com.ibm.wbimonitor.server.common.runtimeMessages" );

	/*
	 * Handles the Subtask_Execution_Exists event: only fires the triggered
	 * element 10, no maps are run.
	 */
	public void onIE_Subtask_Execution_Exists(EventWrapper eventW,
        MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException
	{
		// The level check avoids building the entry string, which concatenates getInstanceID(),
		// when FINER is off; the exit block at the end of the method uses the same guard.
		if (logger.isLoggable(WsLevel.FINER)) {
			// logp is given LOGGER_NAME as the source class and the handler name as the source
			// method, so the record names this handler explicitly instead of leaving the logger to
			// infer the caller.
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"onIE_Subtask_Execution_Exists",
				"Entry: MCIID="+ getInstanceID());
		}
		// Collects the situation references that addTriggeredElement queues; it is created fresh
		// on each call, so nothing queued while handling an earlier event carries over into this
		// one.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		// Starts empty and is filled by triggerSitutations with the instances to end; it is read
		// only after every queued situation has been fired.
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
	    // Recorded first, so that later steps calling getCurrentEvent(), as the map error path in
	    // the other handler does, see this event instead of whatever the previous call set.
	    setCurrentEvent(eventW);

	    // Queues triggered element 10 of this context into situationList, passing
	    // mcInstanceProcessingResult along; no map runs before it, so this handler changes none of
	    // the context's values before the element is queued.
	    addTriggeredElement( situationList, this, 10, mcInstanceProcessingResult );

	    // Fires each queued situation and fills terminateList; termination waits until this call
	    // returns, so no instance is ended while situations from this event are still being
	    // processed.
	    triggerSitutations( situationList, terminateList );
		// Receives whatever triggerSitutations added, which may be an empty list when the fired
		// situations produced nothing to end.
		terminateInstances( terminateList );
		// Exit record, written only when the trigger and terminate calls return normally; an
		// exception from either leaves the log with an entry record and no matching exit.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"onIE_Subtask_Execution_Exists",
				"Exit: MCIID="+ getInstanceID());
		}
	}

	/*
	 * Handles the Aux_Report_From_Parent_Task event: runs each map in turn,
	 * passing any map failure to the exception handler, then fires the
	 * triggered elements and terminates the affected instances.
	 */
	public void onIE_Aux_Report_From_Parent_Task(EventWrapper eventW,
        MCInstanceProcessingResult mcInstanceProcessingResult) throws OMRuntimeException
	{
		// Same guarded entry record as the other handler, logged under this handler's own method
		// name so the two can be told apart in a trace.
		if (logger.isLoggable(WsLevel.FINER)) {
			// Uses the same explicit source class and method form as the other handler, so entry
			// and exit records pair up by LOGGER_NAME and method name.
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"onIE_Aux_Report_From_Parent_Task",
				"Entry: MCIID="+ getInstanceID());
		}
		// Declared null and assigned two lines later; the outcome is the same as initializing it
		// directly: a fresh list per event that every map call and every addTriggeredElement call
		// below share.
		List<SituationReference> situationList = null;
		// Filled only by triggerSitutations near the end; the maps receive situationList alone and
		// never see this list.
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		situationList = new ArrayList<SituationReference>();
	    // The event must be current before the first map runs, because every catch block below
	    // reports getCurrentEvent() to MCExceptionHandler along with the failure.
	    setCurrentEvent(eventW);
		
		// Assigned only when a map throws; each catch block overwrites it with a fresh description
		// of the failing map, so details from one failure never leak into the report of another.
		MapExecutionInformation executionInformation;
	    // Sequence below is specific to the processing of each event
	    try {
			// The expression recorded for map 1823 fills Related_Process_Execution_Identifier only
			// while it is still empty and the parent report carries a value longer than zero. For
			// example, an empty identifier and a five-character parent value take the parent
			// value, while an identifier already present is kept.
			fireMapMap_1823( situationList );
	    } catch ( Throwable t ) {
			// Catching Throwable covers Errors as well as exceptions, so any failure here is
			// reported and, if the handler returns, the next map still runs. The arguments carry
			// the current execution information, the target's spaced name and underscored
			// identifier, the method name and the expression text, which together tell the handler
			// which map failed.
			executionInformation = new MapExecutionInformation(                    
        		mcInstanceProcessingResult.getMcInstanceExecutionInformation(),   
        		"Related Process Execution Identifier",
        		"Related_Process_Execution_Identifier",         
        		"fireMapMap_1823",                                        
        		"if ( fn:empty(Related_Process_Execution_Identifier) and fn:string-length(Aux_Report_From_Parent_Task/taskExecutionRelatedProcessExecutionIdentifier) > 0 ) then Aux_Report_From_Parent_Task/taskExecutionRelatedProcessExecutionIdentifier else Related_Process_Execution_Identifier",     
        		null );                                                                 

		    // Pass map exception to handler                     
		    MCExceptionHandler.handleMapExecutionThrowable(                       
				getConfig(),                                                      
				t,                                                                
				executionInformation,                                             
				mcInstanceProcessingResult,                                       
				getCurrentEvent(),                                              
				logger,                                                           
				LOGGER_NAME                                                       
			    );                               
	    }
	    try {
			// The expression recorded for map 1824 copies the parent's related process execution
			// identifier with no condition, writing to the same target named for map 1823 just
			// above.
			fireMapMap_1824( situationList );
	    } catch ( Throwable t ) {
			// The expression text stored here is only passed on for reporting; nothing in this
			// method evaluates it.
			executionInformation = new MapExecutionInformation(                    
        		mcInstanceProcessingResult.getMcInstanceExecutionInformation(),   
        		"Related Process Execution Identifier",
        		"Related_Process_Execution_Identifier",         
        		"fireMapMap_1824",                                        
        		"Aux_Report_From_Parent_Task/taskExecutionRelatedProcessExecutionIdentifier",       
        		null );                                                                 

		    // Pass map exception to handler                     
		    MCExceptionHandler.handleMapExecutionThrowable(                       
				getConfig(),                                                      
				t,                                                                
				executionInformation,                                             
				mcInstanceProcessingResult,                                       
				getCurrentEvent(),                                              
				logger,                                                           
				LOGGER_NAME                                                       
			    );                               
	    }
	    try {
			// Map 1825 records a plain copy of the parent's related staff activity execution
			// identifier, with no emptiness test and no length limit.
			fireMapMap_1825( situationList );
	    } catch ( Throwable t ) {
			executionInformation = new MapExecutionInformation(                    
        		mcInstanceProcessingResult.getMcInstanceExecutionInformation(),   
        		"Related Staff Activity Execution Identifier",
        		"Related_Staff_Activity_Execution_Identifier",         
        		"fireMapMap_1825",                                        
        		"Aux_Report_From_Parent_Task/taskExecutionRelatedStaffActivityExecutionIdentifier",         
        		null );                                                                 

		    // Pass map exception to handler                     
		    MCExceptionHandler.handleMapExecutionThrowable(                       
				getConfig(),                                                      
				t,                                                                
				executionInformation,                                             
				mcInstanceProcessingResult,                                       
				getCurrentEvent(),                                              
				logger,                                                           
				LOGGER_NAME                                                       
			    );                               
	    }
	    try {
			// The recorded expression joins the parent's start-times hierarchy, a space and
			// Time_Started_xs_format, then keeps characters 1 to 2048. For example, a parent value
			// "a b" and a start of "c" give "a b c", while a join of 2050 characters loses its
			// last two.
			fireMapMap_1826( situationList );
	    } catch ( Throwable t ) {
			executionInformation = new MapExecutionInformation(                    
        		mcInstanceProcessingResult.getMcInstanceExecutionInformation(),   
        		"Aux Start Times Hierarchy",
        		"Aux_Start_Times_Hierarchy",         
        		"fireMapMap_1826",                                        
        		"fn:substring( fn:concat( Aux_Report_From_Parent_Task/taskExecutionStartTimesHierarchy, ' ', Time_Started_xs_format ), 1, 2048)",       
        		null );                                                                 

		    // Pass map exception to handler                     
		    MCExceptionHandler.handleMapExecutionThrowable(                       
				getConfig(),                                                      
				t,                                                                
				executionInformation,                                             
				mcInstanceProcessingResult,                                       
				getCurrentEvent(),                                              
				logger,                                                           
				LOGGER_NAME                                                       
			    );                               
	    }
	    try {
			// Nesting depth becomes the parent's depth plus one when the report carries a depth,
			// so a parent at depth 2 yields 3; with no parent depth the stored Nesting_Depth is
			// kept. Map 1722 further down reads Nesting_Depth, so this map has to stay ahead of
			// it.
			fireMapMap_1827( situationList );
	    } catch ( Throwable t ) {
			executionInformation = new MapExecutionInformation(                    
        		mcInstanceProcessingResult.getMcInstanceExecutionInformation(),   
        		"Nesting Depth",
        		"Nesting_Depth",         
        		"fireMapMap_1827",                                        
        		"if ( fn:exists(Aux_Report_From_Parent_Task/taskExecutionNestingDepth) ) then Aux_Report_From_Parent_Task/taskExecutionNestingDepth + 1 else Nesting_Depth",       
        		null );                                                                 

		    // Pass map exception to handler                     
		    MCExceptionHandler.handleMapExecutionThrowable(                       
				getConfig(),                                                      
				t,                                                                
				executionInformation,                                             
				mcInstanceProcessingResult,                                       
				getCurrentEvent(),                                              
				logger,                                                           
				LOGGER_NAME                                                       
			    );                               
	    }
	    try {
			// Map 1828 records a direct copy of the parent's related process execution name, with
			// no fallback to the stored value.
			fireMapMap_1828( situationList );
	    } catch ( Throwable t ) {
			executionInformation = new MapExecutionInformation(                    
        		mcInstanceProcessingResult.getMcInstanceExecutionInformation(),   
        		"Related Process Execution Name",
        		"Related_Process_Execution_Name",         
        		"fireMapMap_1828",                                        
        		"Aux_Report_From_Parent_Task/taskExecutionRelatedProcessExecutionName",       
        		null );                                                                 

		    // Pass map exception to handler                     
		    MCExceptionHandler.handleMapExecutionThrowable(                       
				getConfig(),                                                      
				t,                                                                
				executionInformation,                                             
				mcInstanceProcessingResult,                                       
				getCurrentEvent(),                                              
				logger,                                                           
				LOGGER_NAME                                                       
			    );                               
	    }
	    try {
			// The description is cut to its first 256 characters: a 300-character parent
			// description keeps characters 1 to 256, and a shorter one passes through whole.
			fireMapMap_1829( situationList );
	    } catch ( Throwable t ) {
			executionInformation = new MapExecutionInformation(                    
        		mcInstanceProcessingResult.getMcInstanceExecutionInformation(),   
        		"Related Process Execution Description",
        		"Related_Process_Execution_Description",         
        		"fireMapMap_1829",                                        
        		"fn:substring(Aux_Report_From_Parent_Task/taskExecutionRelatedProcessExecutionDescription, 1, 256)",        
        		null );                                                                 

		    // Pass map exception to handler                     
		    MCExceptionHandler.handleMapExecutionThrowable(                       
				getConfig(),                                                      
				t,                                                                
				executionInformation,                                             
				mcInstanceProcessingResult,                                       
				getCurrentEvent(),                                              
				logger,                                                           
				LOGGER_NAME                                                       
			    );                               
	    }
	    try {
			// Maps 1830 to 1833 each copy one parent report field (definition name, version,
			// deployed-at time and indented name) straight into the matching value, with no
			// condition or length limit in their recorded expressions.
			fireMapMap_1830( situationList );
	    } catch ( Throwable t ) {
			executionInformation = new MapExecutionInformation(                    
        		mcInstanceProcessingResult.getMcInstanceExecutionInformation(),   
        		"Related Process Definition Name",
        		"Related_Process_Definition_Name",         
        		"fireMapMap_1830",                                        
        		"Aux_Report_From_Parent_Task/taskExecutionRelatedProcessDefinitionName",       
        		null );                                                                 

		    // Pass map exception to handler                     
		    MCExceptionHandler.handleMapExecutionThrowable(                       
				getConfig(),                                                      
				t,                                                                
				executionInformation,                                             
				mcInstanceProcessingResult,                                       
				getCurrentEvent(),                                              
				logger,                                                           
				LOGGER_NAME                                                       
			    );                               
	    }
	    try {
			// Related_Process_Definition_Version, written by this map, is the input that map 1843
			// reads at the end of the sequence, so this map must run before that one.
			fireMapMap_1831( situationList );
	    } catch ( Throwable t ) {
			executionInformation = new MapExecutionInformation(                    
        		mcInstanceProcessingResult.getMcInstanceExecutionInformation(),   
        		"Related Process Definition Version",
        		"Related_Process_Definition_Version",         
        		"fireMapMap_1831",                                        
        		"Aux_Report_From_Parent_Task/taskExecutionRelatedProcessDefinitionVersion",       
        		null );                                                                 

		    // Pass map exception to handler                     
		    MCExceptionHandler.handleMapExecutionThrowable(                       
				getConfig(),                                                      
				t,                                                                
				executionInformation,                                             
				mcInstanceProcessingResult,                                       
				getCurrentEvent(),                                              
				logger,                                                           
				LOGGER_NAME                                                       
			    );                               
	    }
	    try {
			// The deployed-at value is copied as the parent reports it; the recorded expression
			// applies no formatting or fallback.
			fireMapMap_1832( situationList );
	    } catch ( Throwable t ) {
			executionInformation = new MapExecutionInformation(                    
        		mcInstanceProcessingResult.getMcInstanceExecutionInformation(),   
        		"Related Process Definition Deployed At",
        		"Related_Process_Definition_Deployed_At",         
        		"fireMapMap_1832",                                        
        		"Aux_Report_From_Parent_Task/taskExecutionRelatedProcessDefinitionDeployedAt",       
        		null );                                                                 

		    // Pass map exception to handler                     
		    MCExceptionHandler.handleMapExecutionThrowable(                       
				getConfig(),                                                      
				t,                                                                
				executionInformation,                                             
				mcInstanceProcessingResult,                                       
				getCurrentEvent(),                                              
				logger,                                                           
				LOGGER_NAME                                                       
			    );                               
	    }
	    try {
			// A plain copy of the parent's indented definition name; it is separate from
			// Task_Structure, which map 1722 builds later from Name and Nesting_Depth.
			fireMapMap_1833( situationList );
	    } catch ( Throwable t ) {
			executionInformation = new MapExecutionInformation(                    
        		mcInstanceProcessingResult.getMcInstanceExecutionInformation(),   
        		"Related Process Definition Name Indented",
        		"Related_Process_Definition_Name_Indented",         
        		"fireMapMap_1833",                                        
        		"Aux_Report_From_Parent_Task/taskExecutionRelatedProcessDefinitionNameIndented",        
        		null );                                                                 

		    // Pass map exception to handler                     
		    MCExceptionHandler.handleMapExecutionThrowable(                       
				getConfig(),                                                      
				t,                                                                
				executionInformation,                                             
				mcInstanceProcessingResult,                                       
				getCurrentEvent(),                                              
				logger,                                                           
				LOGGER_NAME                                                       
			    );                               
	    }
	    try {
			// Takes the parent's definition identifier only when its string length is above zero.
			// An empty or absent field gives length 0 and keeps the stored
			// Related_Process_Definition_Identifier, so a report without the field does not blank
			// the value.
			fireMapMap_1834( situationList );
	    } catch ( Throwable t ) {
			executionInformation = new MapExecutionInformation(                    
        		mcInstanceProcessingResult.getMcInstanceExecutionInformation(),   
        		"Related Process Definition Identifier",
        		"Related_Process_Definition_Identifier",         
        		"fireMapMap_1834",                                        
        		"if ( fn:string-length(Aux_Report_From_Parent_Task/taskExecutionRelatedProcessDefinitionIdentifier) > 0 ) then Aux_Report_From_Parent_Task/taskExecutionRelatedProcessDefinitionIdentifier else Related_Process_Definition_Identifier",       
        		null );                                                                 

		    // Pass map exception to handler                     
		    MCExceptionHandler.handleMapExecutionThrowable(                       
				getConfig(),                                                      
				t,                                                                
				executionInformation,                                             
				mcInstanceProcessingResult,                                       
				getCurrentEvent(),                                              
				logger,                                                           
				LOGGER_NAME                                                       
			    );                               
	    }
	    try {
			// Unlike map 1834 just above, the recorded expression for 1835 copies the parent's
			// definition ID with no emptiness test, so an empty parent field is taken as it is.
			fireMapMap_1835( situationList );
	    } catch ( Throwable t ) {
			executionInformation = new MapExecutionInformation(                    
        		mcInstanceProcessingResult.getMcInstanceExecutionInformation(),   
        		"Related Process Definition ID",
        		"Related_Process_Definition_ID",         
        		"fireMapMap_1835",                                        
        		"Aux_Report_From_Parent_Task/taskExecutionRelatedProcessDefinitionID",       
        		null );                                                                 

		    // Pass map exception to handler                     
		    MCExceptionHandler.handleMapExecutionThrowable(                       
				getConfig(),                                                      
				t,                                                                
				executionInformation,                                             
				mcInstanceProcessingResult,                                       
				getCurrentEvent(),                                              
				logger,                                                           
				LOGGER_NAME                                                       
			    );                               
	    }
	    try {
			// Maps 1836 to 1838 apply the same length test as map 1834 to the top level task
			// qualified name, name and execution identifier. A non-empty value reported by the
			// parent replaces the stored one, and an empty one keeps it.
			fireMapMap_1836( situationList );
	    } catch ( Throwable t ) {
			executionInformation = new MapExecutionInformation(                    
        		mcInstanceProcessingResult.getMcInstanceExecutionInformation(),   
        		"Top Level Task Qualified Name",
        		"Top_Level_Task_Qualified_Name",         
        		"fireMapMap_1836",                                        
        		"if ( fn:string-length(Aux_Report_From_Parent_Task/taskExecutionTopLevelTaskQualifiedName) > 0 ) then Aux_Report_From_Parent_Task/taskExecutionTopLevelTaskQualifiedName else Top_Level_Task_Qualified_Name",        
        		null );                                                                 

		    // Pass map exception to handler                     
		    MCExceptionHandler.handleMapExecutionThrowable(                       
				getConfig(),                                                      
				t,                                                                
				executionInformation,                                             
				mcInstanceProcessingResult,                                       
				getCurrentEvent(),                                              
				logger,                                                           
				LOGGER_NAME                                                       
			    );                               
	    }
	    try {
			// Same pattern as map 1836: a parent Top Level Task Name longer than zero characters
			// wins, otherwise the stored Top_Level_Task_Name is kept.
			fireMapMap_1837( situationList );
	    } catch ( Throwable t ) {
			executionInformation = new MapExecutionInformation(                    
        		mcInstanceProcessingResult.getMcInstanceExecutionInformation(),   
        		"Top Level Task Name",
        		"Top_Level_Task_Name",         
        		"fireMapMap_1837",                                        
        		"if ( fn:string-length(Aux_Report_From_Parent_Task/taskExecutionTopLevelTaskName) > 0 ) then Aux_Report_From_Parent_Task/taskExecutionTopLevelTaskName else Top_Level_Task_Name",       
        		null );                                                                 

		    // Pass map exception to handler                     
		    MCExceptionHandler.handleMapExecutionThrowable(                       
				getConfig(),                                                      
				t,                                                                
				executionInformation,                                             
				mcInstanceProcessingResult,                                       
				getCurrentEvent(),                                              
				logger,                                                           
				LOGGER_NAME                                                       
			    );                               
	    }
	    try {
			// The last of the three top level maps; with a parent identifier of length 0 the
			// stored Top_Level_Task_Execution_Identifier is left untouched.
			fireMapMap_1838( situationList );
	    } catch ( Throwable t ) {
			executionInformation = new MapExecutionInformation(                    
        		mcInstanceProcessingResult.getMcInstanceExecutionInformation(),   
        		"Top Level Task Execution Identifier",
        		"Top_Level_Task_Execution_Identifier",         
        		"fireMapMap_1838",                                        
        		"if ( fn:string-length(Aux_Report_From_Parent_Task/taskExecutionTopLevelTaskExecutionIdentifier) > 0 ) then Aux_Report_From_Parent_Task/taskExecutionTopLevelTaskExecutionIdentifier else Top_Level_Task_Execution_Identifier",       
        		null );                                                                 

		    // Pass map exception to handler                     
		    MCExceptionHandler.handleMapExecutionThrowable(                       
				getConfig(),                                                      
				t,                                                                
				executionInformation,                                             
				mcInstanceProcessingResult,                                       
				getCurrentEvent(),                                              
				logger,                                                           
				LOGGER_NAME                                                       
			    );                               
	    }
	    try {
			// Maps 1839 to 1841 copy the parent's related step definition qualified name, step
			// definition identifier and step execution identifier directly, with no condition in
			// their recorded expressions.
			fireMapMap_1839( situationList );
	    } catch ( Throwable t ) {
			executionInformation = new MapExecutionInformation(                    
        		mcInstanceProcessingResult.getMcInstanceExecutionInformation(),   
        		"Related Step Definition Qualified Name",
        		"Related_Step_Definition_Qualified_Name",         
        		"fireMapMap_1839",                                        
        		"Aux_Report_From_Parent_Task/taskExecutionRelatedStepDefinitionQualifiedName",       
        		null );                                                                 

		    // Pass map exception to handler                     
		    MCExceptionHandler.handleMapExecutionThrowable(                       
				getConfig(),                                                      
				t,                                                                
				executionInformation,                                             
				mcInstanceProcessingResult,                                       
				getCurrentEvent(),                                              
				logger,                                                           
				LOGGER_NAME                                                       
			    );                               
	    }
	    try {
			// The expression text recorded here ends with a space inside the string; it is stored
			// exactly as given and only passed on to the handler.
			fireMapMap_1840( situationList );
	    } catch ( Throwable t ) {
			executionInformation = new MapExecutionInformation(                    
        		mcInstanceProcessingResult.getMcInstanceExecutionInformation(),   
        		"Related Step Definition Identifier",
        		"Related_Step_Definition_Identifier",         
        		"fireMapMap_1840",                                        
        		"Aux_Report_From_Parent_Task/taskExecutionRelatedStepDefinitionIdentifier ",       
        		null );                                                                 

		    // Pass map exception to handler                     
		    MCExceptionHandler.handleMapExecutionThrowable(                       
				getConfig(),                                                      
				t,                                                                
				executionInformation,                                             
				mcInstanceProcessingResult,                                       
				getCurrentEvent(),                                              
				logger,                                                           
				LOGGER_NAME                                                       
			    );                               
	    }
	    try {
			// The last direct copy from the parent report before the two maps that work from
			// values already set by this sequence.
			fireMapMap_1841( situationList );
	    } catch ( Throwable t ) {
			executionInformation = new MapExecutionInformation(                    
        		mcInstanceProcessingResult.getMcInstanceExecutionInformation(),   
        		"Related Step Execution Identifier",
        		"Related_Step_Execution_Identifier",         
        		"fireMapMap_1841",                                        
        		"Aux_Report_From_Parent_Task/taskExecutionRelatedStepExecutionIdentifier ",       
        		null );                                                                 

		    // Pass map exception to handler                     
		    MCExceptionHandler.handleMapExecutionThrowable(                       
				getConfig(),                                                      
				t,                                                                
				executionInformation,                                             
				mcInstanceProcessingResult,                                       
				getCurrentEvent(),                                              
				logger,                                                           
				LOGGER_NAME                                                       
			    );                               
	    }
	    try {
			// Runs after map 1827 because its recorded expression reads Nesting_Depth. When Name
			// is not a single space, it passes Name, a fixed HTML fragment and Nesting_Depth to
			// fct:prefix-N-times; otherwise Task_Structure is set to Name.
			fireMapMap_1722( situationList );
	    } catch ( Throwable t ) {
			executionInformation = new MapExecutionInformation(                    
        		mcInstanceProcessingResult.getMcInstanceExecutionInformation(),   
        		"Task Structure",
        		"Task_Structure",         
        		"fireMapMap_1722",                                        
        		"if ( Name != ' ' ) then fct:prefix-N-times( Name, '<font color=\"#c6c6c6\">&deg;&nbsp;</font>', Nesting_Depth ) else Name",       
        		null );                                                                 

		    // Pass map exception to handler                     
		    MCExceptionHandler.handleMapExecutionThrowable(                       
				getConfig(),                                                      
				t,                                                                
				executionInformation,                                             
				mcInstanceProcessingResult,                                       
				getCurrentEvent(),                                              
				logger,                                                           
				LOGGER_NAME                                                       
			    );                               
	    }
	    try {
			// The final map, placed after 1831 has updated Related_Process_Definition_Version. Its
			// recorded expression passes that version, a space and an underscore to
			// fct:replace-all, so it must keep this position to see the version from the current
			// report.
			fireMapMap_1843( situationList );
	    } catch ( Throwable t ) {
			executionInformation = new MapExecutionInformation(                    
        		mcInstanceProcessingResult.getMcInstanceExecutionInformation(),   
        		"Related Process Definition Version No Blanks",
        		"Related_Process_Definition_Version_No_Blanks",         
        		"fireMapMap_1843",                                        
        		"fct:replace-all( Related_Process_Definition_Version, ' ', '_' )",       
        		null );                                                                 

		    // Pass map exception to handler                     
		    MCExceptionHandler.handleMapExecutionThrowable(                       
				getConfig(),                                                      
				t,                                                                
				executionInformation,                                             
				mcInstanceProcessingResult,                                       
				getCurrentEvent(),                                              
				logger,                                                           
				LOGGER_NAME                                                       
			    );                               
	    }
	    
	    // Now add all the triggered elements to the situationList based on the current incoming event
	    addTriggeredElement( situationList, this, 11, mcInstanceProcessingResult );
	    // Elements 11, 12 and 13 are queued only after every map has run, so they go in with the
	    // values from this report already in place. They share situationList with anything the
	    // maps themselves added.
	    addTriggeredElement( situationList, this, 12, mcInstanceProcessingResult );
	    addTriggeredElement( situationList, this, 13, mcInstanceProcessingResult );
	    
	    // Trigger all the situations indicated in the situationList giving the list of 
	    // instances to terminate eventually.
	    triggerSitutations( situationList, terminateList );
	    // Once we trigger all the situations we need to terminate all the instances of the
	    // contexts that are scheduled for termination.
		terminateInstances( terminateList );
		// The exit entry is written only if the handler absorbed every map failure and the trigger
		// and terminate steps returned; if any of them throws, the method leaves without it.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"onIE_Aux_Report_From_Parent_Task",
				"Exit: MCIID="+ getInstanceID());
		}		
	}

}
