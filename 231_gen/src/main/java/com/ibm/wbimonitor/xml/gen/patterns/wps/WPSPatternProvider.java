/*
 * Builds, once when the class is initialized, a fixed lookup table from element-type strings such
 * as "wbi:BPEL.Invoke" to ordered lists of pattern descriptor objects, and answers queries against
 * it through the provider interface. The static block is the only code that writes the table;
 * getPatterns only reads it and gives each caller a new array built from the stored list, or a
 * zero-length array when the type has nothing stored. The descriptor instances are created in the
 * static block, so every call for the same type returns the same descriptor objects in the same
 * order. To a caller, a type listed with an empty list looks the same as a type that is not listed
 * at all.
 */
package com.ibm.wbimonitor.xml.gen.patterns.wps;

import com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternDescriptor;
import com.ibm.wbimonitor.xml.gen.extensionpoints.IPatternProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provides pattern descriptors for MAD elements found in the WebSphere Process Server runtime.
 */
public class WPSPatternProvider implements IPatternProvider {
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	
    /**
     * Shared by every instance of the provider because it is static. Keys are matched by HashMap,
     * so a lookup must use exactly the same string, with the same case and prefix. Values are
     * ArrayLists whose insertion order is the order callers receive. Only the static initializer
     * writes it, and the JVM completes class initialization before any thread can call
     * getPatterns, so reads need no locking as long as nothing else changes the map or its lists.
     */
    private static Map<String, List<IPatternDescriptor>> madElementToPatternDescrMap;
    
    static {
    	// The map is created here and then filled in place. Every type below follows the same
    	// two-step rule: put a new empty list first, then add to the list that get returns. If an
    	// add for a key ran before its put, get would return null, and the NullPointerException
    	// would abort class initialization with an ExceptionInInitializerError, leaving the class
    	// unusable. Putting the same key twice would replace the earlier list and silently drop
    	// its descriptors.
    	madElementToPatternDescrMap = new HashMap<String,List<IPatternDescriptor>>();

		// InterfaceOperation gets six descriptors: elapsed duration, start time, end time,
		// StatePattern_SCA, and two elapsed-duration averages, one as a KPI and one as a measure.
		// Many types below repeat this six-item shape and differ only in which state pattern class
		// fills the fourth slot.
		madElementToPatternDescrMap.put("wbi:InterfaceOperation", new ArrayList<IPatternDescriptor>());
		// Each add builds a new descriptor, so a descriptor class used under several keys has a
		// separate instance per key. No single object is shared between two types, although each
		// type hands out its own instances on every call.
		madElementToPatternDescrMap.get("wbi:InterfaceOperation").add(new ElapsedDurationPattern());
		madElementToPatternDescrMap.get("wbi:InterfaceOperation").add(new StartTimePattern());
		madElementToPatternDescrMap.get("wbi:InterfaceOperation").add(new EndTimePattern());
		madElementToPatternDescrMap.get("wbi:InterfaceOperation").add(new StatePattern_SCA());
		madElementToPatternDescrMap.get("wbi:InterfaceOperation").add(new ElapsedDurationAverageKpiPattern());
		madElementToPatternDescrMap.get("wbi:InterfaceOperation").add(new ElapsedDurationAverageMeasurePattern());

		// BPEL.Process gets nine descriptors. It uses StatePattern_BpelProcess as its state
		// pattern and adds the _Process working-duration descriptor plus its two averages. Working
		// duration comes second, right after elapsed duration, so callers see it before start and
		// end time.
		madElementToPatternDescrMap.put("wbi:BPEL.Process", new ArrayList<IPatternDescriptor>());
		madElementToPatternDescrMap.get("wbi:BPEL.Process").add(new ElapsedDurationPattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Process").add(new WorkingDurationPattern_Process());
		madElementToPatternDescrMap.get("wbi:BPEL.Process").add(new StartTimePattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Process").add(new EndTimePattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Process").add(new StatePattern_BpelProcess());
		madElementToPatternDescrMap.get("wbi:BPEL.Process").add(new ElapsedDurationAverageKpiPattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Process").add(new ElapsedDurationAverageMeasurePattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Process").add(new WorkingDurationAverageKpiPattern_Process());
		madElementToPatternDescrMap.get("wbi:BPEL.Process").add(new WorkingDurationAverageMeasurePattern_Process());

		// Assign is the first BPEL activity. From here on, activities use
		// StatePattern_BpelActivity rather than the process-level or SCA state pattern. Assign,
		// Compensate and Empty otherwise have the plain six-item set.
		madElementToPatternDescrMap.put("wbi:BPEL.Assign", new ArrayList<IPatternDescriptor>());
		madElementToPatternDescrMap.get("wbi:BPEL.Assign").add(new ElapsedDurationPattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Assign").add(new StartTimePattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Assign").add(new EndTimePattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Assign").add(new StatePattern_BpelActivity());
		madElementToPatternDescrMap.get("wbi:BPEL.Assign").add(new ElapsedDurationAverageKpiPattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Assign").add(new ElapsedDurationAverageMeasurePattern());

		madElementToPatternDescrMap.put("wbi:BPEL.Compensate", new ArrayList<IPatternDescriptor>());
		madElementToPatternDescrMap.get("wbi:BPEL.Compensate").add(new ElapsedDurationPattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Compensate").add(new StartTimePattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Compensate").add(new EndTimePattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Compensate").add(new StatePattern_BpelActivity());
		madElementToPatternDescrMap.get("wbi:BPEL.Compensate").add(new ElapsedDurationAverageKpiPattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Compensate").add(new ElapsedDurationAverageMeasurePattern());
		
		madElementToPatternDescrMap.put("wbi:BPEL.Empty", new ArrayList<IPatternDescriptor>());
		madElementToPatternDescrMap.get("wbi:BPEL.Empty").add(new ElapsedDurationPattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Empty").add(new StartTimePattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Empty").add(new EndTimePattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Empty").add(new StatePattern_BpelActivity());
		madElementToPatternDescrMap.get("wbi:BPEL.Empty").add(new ElapsedDurationAverageKpiPattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Empty").add(new ElapsedDurationAverageMeasurePattern());

		// Flow has no patterns of its own
		madElementToPatternDescrMap.put("wbi:BPEL.Flow", new ArrayList<IPatternDescriptor>());

		// ForEach replaces the elapsed-duration, start-time, end-time and both average descriptors
		// with their _While variants, the same set used for BPEL.While further down. It keeps the
		// shared activity state pattern in fourth place.
		madElementToPatternDescrMap.put("wbi:BPEL.ForEach", new ArrayList<IPatternDescriptor>());
		madElementToPatternDescrMap.get("wbi:BPEL.ForEach").add(new ElapsedDurationPattern_While());
		madElementToPatternDescrMap.get("wbi:BPEL.ForEach").add(new StartTimePattern_While());
		madElementToPatternDescrMap.get("wbi:BPEL.ForEach").add(new EndTimePattern_While());
		madElementToPatternDescrMap.get("wbi:BPEL.ForEach").add(new StatePattern_BpelActivity());
		madElementToPatternDescrMap.get("wbi:BPEL.ForEach").add(new ElapsedDurationAverageKpiPattern_While());
		madElementToPatternDescrMap.get("wbi:BPEL.ForEach").add(new ElapsedDurationAverageMeasurePattern_While());

        // Invoke gets nine descriptors. Its _Invoke working-duration descriptor comes after the
        // state pattern, unlike Process, where working duration is second. The two
        // working-duration averages follow the elapsed-duration averages at the end.
        madElementToPatternDescrMap.put("wbi:BPEL.Invoke", new ArrayList<IPatternDescriptor>());
        madElementToPatternDescrMap.get("wbi:BPEL.Invoke").add(new ElapsedDurationPattern());
        madElementToPatternDescrMap.get("wbi:BPEL.Invoke").add(new StartTimePattern());
        madElementToPatternDescrMap.get("wbi:BPEL.Invoke").add(new EndTimePattern());
        madElementToPatternDescrMap.get("wbi:BPEL.Invoke").add(new StatePattern_BpelActivity());
        madElementToPatternDescrMap.get("wbi:BPEL.Invoke").add(new WorkingDurationPattern_Invoke());
        madElementToPatternDescrMap.get("wbi:BPEL.Invoke").add(new ElapsedDurationAverageKpiPattern());
        madElementToPatternDescrMap.get("wbi:BPEL.Invoke").add(new ElapsedDurationAverageMeasurePattern());
        madElementToPatternDescrMap.get("wbi:BPEL.Invoke").add(new WorkingDurationAverageKpiPattern_Invoke());
        madElementToPatternDescrMap.get("wbi:BPEL.Invoke").add(new WorkingDurationAverageMeasurePattern_Invoke());
        
        // Link is stored with an empty list, like Flow and Variable. getPatterns then returns a
        // zero-length array, which is indistinguishable from the result for a type missing from
        // the table.
        madElementToPatternDescrMap.put("wbi:BPEL.Link", new ArrayList<IPatternDescriptor>());
        
		// Pick, Receive, Reply, Rethrow, Scope and Script all use the plain six-item activity set
		// with StatePattern_BpelActivity in fourth place.
		madElementToPatternDescrMap.put("wbi:BPEL.Pick", new ArrayList<IPatternDescriptor>());
		madElementToPatternDescrMap.get("wbi:BPEL.Pick").add(new ElapsedDurationPattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Pick").add(new StartTimePattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Pick").add(new EndTimePattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Pick").add(new StatePattern_BpelActivity());
		madElementToPatternDescrMap.get("wbi:BPEL.Pick").add(new ElapsedDurationAverageKpiPattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Pick").add(new ElapsedDurationAverageMeasurePattern());
		
        // Receive has the same six descriptors as Pick, each a separate instance.
        madElementToPatternDescrMap.put("wbi:BPEL.Receive", new ArrayList<IPatternDescriptor>());
		madElementToPatternDescrMap.get("wbi:BPEL.Receive").add(new ElapsedDurationPattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Receive").add(new StartTimePattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Receive").add(new EndTimePattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Receive").add(new StatePattern_BpelActivity());
		madElementToPatternDescrMap.get("wbi:BPEL.Receive").add(new ElapsedDurationAverageKpiPattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Receive").add(new ElapsedDurationAverageMeasurePattern());

		madElementToPatternDescrMap.put("wbi:BPEL.Reply", new ArrayList<IPatternDescriptor>());
		madElementToPatternDescrMap.get("wbi:BPEL.Reply").add(new ElapsedDurationPattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Reply").add(new StartTimePattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Reply").add(new EndTimePattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Reply").add(new StatePattern_BpelActivity());
		madElementToPatternDescrMap.get("wbi:BPEL.Reply").add(new ElapsedDurationAverageKpiPattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Reply").add(new ElapsedDurationAverageMeasurePattern());

		// Rethrow follows the same six-item activity set. Throw and Terminate further down follow
		// it too.
		madElementToPatternDescrMap.put("wbi:BPEL.Rethrow", new ArrayList<IPatternDescriptor>());
		madElementToPatternDescrMap.get("wbi:BPEL.Rethrow").add(new ElapsedDurationPattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Rethrow").add(new StartTimePattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Rethrow").add(new EndTimePattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Rethrow").add(new StatePattern_BpelActivity());
		madElementToPatternDescrMap.get("wbi:BPEL.Rethrow").add(new ElapsedDurationAverageKpiPattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Rethrow").add(new ElapsedDurationAverageMeasurePattern());

		madElementToPatternDescrMap.put("wbi:BPEL.Scope", new ArrayList<IPatternDescriptor>());
		madElementToPatternDescrMap.get("wbi:BPEL.Scope").add(new ElapsedDurationPattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Scope").add(new StartTimePattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Scope").add(new EndTimePattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Scope").add(new StatePattern_BpelActivity());
		madElementToPatternDescrMap.get("wbi:BPEL.Scope").add(new ElapsedDurationAverageKpiPattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Scope").add(new ElapsedDurationAverageMeasurePattern());

		madElementToPatternDescrMap.put("wbi:BPEL.Script", new ArrayList<IPatternDescriptor>());
		madElementToPatternDescrMap.get("wbi:BPEL.Script").add(new ElapsedDurationPattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Script").add(new StartTimePattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Script").add(new EndTimePattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Script").add(new StatePattern_BpelActivity());
		madElementToPatternDescrMap.get("wbi:BPEL.Script").add(new ElapsedDurationAverageKpiPattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Script").add(new ElapsedDurationAverageMeasurePattern());

		// Staff gets ten descriptors, the same count as HumanTask.Task. AssignedUserPattern_Staff
		// sits between start time and end time, so end time is fourth here rather than third. Any
		// caller that picks descriptors by position would see a different layout for this type.
		// The _Staff working duration and its two averages are placed in the same relative spots
		// as for Invoke.
		madElementToPatternDescrMap.put("wbi:BPEL.Staff", new ArrayList<IPatternDescriptor>());
		madElementToPatternDescrMap.get("wbi:BPEL.Staff").add(new ElapsedDurationPattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Staff").add(new StartTimePattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Staff").add(new AssignedUserPattern_Staff());
		madElementToPatternDescrMap.get("wbi:BPEL.Staff").add(new EndTimePattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Staff").add(new StatePattern_BpelActivity());
		madElementToPatternDescrMap.get("wbi:BPEL.Staff").add(new WorkingDurationPattern_Staff());
		madElementToPatternDescrMap.get("wbi:BPEL.Staff").add(new ElapsedDurationAverageKpiPattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Staff").add(new ElapsedDurationAverageMeasurePattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Staff").add(new WorkingDurationAverageKpiPattern_Staff());
		madElementToPatternDescrMap.get("wbi:BPEL.Staff").add(new WorkingDurationAverageMeasurePattern_Staff());

		// Switch gets only the state pattern, so getPatterns returns a one-element array for it,
		// with no timing or average descriptors.
		madElementToPatternDescrMap.put("wbi:BPEL.Switch", new ArrayList<IPatternDescriptor>());
		madElementToPatternDescrMap.get("wbi:BPEL.Switch").add(new StatePattern_BpelActivity());

		// Terminate uses the plain six-item activity set.
		madElementToPatternDescrMap.put("wbi:BPEL.Terminate", new ArrayList<IPatternDescriptor>());
		madElementToPatternDescrMap.get("wbi:BPEL.Terminate").add(new ElapsedDurationPattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Terminate").add(new StartTimePattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Terminate").add(new EndTimePattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Terminate").add(new StatePattern_BpelActivity());
		madElementToPatternDescrMap.get("wbi:BPEL.Terminate").add(new ElapsedDurationAverageKpiPattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Terminate").add(new ElapsedDurationAverageMeasurePattern());

		madElementToPatternDescrMap.put("wbi:BPEL.Throw", new ArrayList<IPatternDescriptor>());
		madElementToPatternDescrMap.get("wbi:BPEL.Throw").add(new ElapsedDurationPattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Throw").add(new StartTimePattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Throw").add(new EndTimePattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Throw").add(new StatePattern_BpelActivity());
		madElementToPatternDescrMap.get("wbi:BPEL.Throw").add(new ElapsedDurationAverageKpiPattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Throw").add(new ElapsedDurationAverageMeasurePattern());

		// Variable has an empty list, so its lookups yield a zero-length array.
		madElementToPatternDescrMap.put("wbi:BPEL.Variable", new ArrayList<IPatternDescriptor>());

        // Wait uses the plain six-item activity set.
        madElementToPatternDescrMap.put("wbi:BPEL.Wait", new ArrayList<IPatternDescriptor>());
		madElementToPatternDescrMap.get("wbi:BPEL.Wait").add(new ElapsedDurationPattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Wait").add(new StartTimePattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Wait").add(new EndTimePattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Wait").add(new StatePattern_BpelActivity());
		madElementToPatternDescrMap.get("wbi:BPEL.Wait").add(new ElapsedDurationAverageKpiPattern());
		madElementToPatternDescrMap.get("wbi:BPEL.Wait").add(new ElapsedDurationAverageMeasurePattern());

		// While uses the same six descriptor classes in the same order as ForEach. Editing one of
		// these two lists without the other would make the two loop types report different
		// patterns.
		madElementToPatternDescrMap.put("wbi:BPEL.While", new ArrayList<IPatternDescriptor>());
		madElementToPatternDescrMap.get("wbi:BPEL.While").add(new ElapsedDurationPattern_While());
		madElementToPatternDescrMap.get("wbi:BPEL.While").add(new StartTimePattern_While());
		madElementToPatternDescrMap.get("wbi:BPEL.While").add(new EndTimePattern_While());
		madElementToPatternDescrMap.get("wbi:BPEL.While").add(new StatePattern_BpelActivity());
		madElementToPatternDescrMap.get("wbi:BPEL.While").add(new ElapsedDurationAverageKpiPattern_While());
		madElementToPatternDescrMap.get("wbi:BPEL.While").add(new ElapsedDurationAverageMeasurePattern_While());

        // HumanTask.Task gets ten descriptors. It uses its own state pattern, working-duration and
        // assigned-user variants, all with the _HumanTaskTask suffix. As with BPEL.Process,
        // working duration comes second, right after elapsed duration. Assigned user comes after
        // end time, unlike Staff, where it sits before end time.
        madElementToPatternDescrMap.put("wbi:HumanTask.Task", new ArrayList<IPatternDescriptor>());
        madElementToPatternDescrMap.get("wbi:HumanTask.Task").add(new ElapsedDurationPattern());
        madElementToPatternDescrMap.get("wbi:HumanTask.Task").add(new WorkingDurationPattern_HumanTaskTask());
        madElementToPatternDescrMap.get("wbi:HumanTask.Task").add(new StartTimePattern());
        madElementToPatternDescrMap.get("wbi:HumanTask.Task").add(new EndTimePattern());
        madElementToPatternDescrMap.get("wbi:HumanTask.Task").add(new AssignedUserPattern_HumanTaskTask());
        madElementToPatternDescrMap.get("wbi:HumanTask.Task").add(new StatePattern_HumanTaskTask());
        madElementToPatternDescrMap.get("wbi:HumanTask.Task").add(new ElapsedDurationAverageKpiPattern());
        madElementToPatternDescrMap.get("wbi:HumanTask.Task").add(new ElapsedDurationAverageMeasurePattern());
        madElementToPatternDescrMap.get("wbi:HumanTask.Task").add(new WorkingDurationAverageKpiPattern_HumanTaskTask());
        madElementToPatternDescrMap.get("wbi:HumanTask.Task").add(new WorkingDurationAverageMeasurePattern_HumanTaskTask());

        // Escalation has only two descriptors, start time and the escalation-specific assigned
        // user. It has no end time, duration, state or averages, so a caller gets a two-element
        // array.
        madElementToPatternDescrMap.put("wbi:HumanTask.Escalation", new ArrayList<IPatternDescriptor>());
        madElementToPatternDescrMap.get("wbi:HumanTask.Escalation").add(new StartTimePattern());
        madElementToPatternDescrMap.get("wbi:HumanTask.Escalation").add(new AssignedUserPattern_HumanTaskEscalation());

        // StateMachineDefinition has three descriptors: start time, end time and
        // StatePattern_BsmDefinition. It has no elapsed duration and neither average.
        madElementToPatternDescrMap.put("wbi:BSM.StateMachineDefinition", new ArrayList<IPatternDescriptor>());
        madElementToPatternDescrMap.get("wbi:BSM.StateMachineDefinition").add(new StartTimePattern());
        madElementToPatternDescrMap.get("wbi:BSM.StateMachineDefinition").add(new EndTimePattern());
        madElementToPatternDescrMap.get("wbi:BSM.StateMachineDefinition").add(new StatePattern_BsmDefinition());
        
        // BSM.State uses the six-item set with StatePattern_BsmState. Transition, Guard, Action,
        // EntryAction and ExitAction below use StatePattern_SCA in the same slot, and Timer uses
        // StatePattern_BsmTimer.
        madElementToPatternDescrMap.put("wbi:BSM.State", new ArrayList<IPatternDescriptor>());
        madElementToPatternDescrMap.get("wbi:BSM.State").add(new ElapsedDurationPattern());
        madElementToPatternDescrMap.get("wbi:BSM.State").add(new StartTimePattern());
        madElementToPatternDescrMap.get("wbi:BSM.State").add(new EndTimePattern());
        madElementToPatternDescrMap.get("wbi:BSM.State").add(new StatePattern_BsmState());
        madElementToPatternDescrMap.get("wbi:BSM.State").add(new ElapsedDurationAverageKpiPattern());
        madElementToPatternDescrMap.get("wbi:BSM.State").add(new ElapsedDurationAverageMeasurePattern());
        
        // Transition follows the six-item shape with StatePattern_SCA, the same state class as
        // InterfaceOperation.
        madElementToPatternDescrMap.put("wbi:BSM.Transition", new ArrayList<IPatternDescriptor>());
        madElementToPatternDescrMap.get("wbi:BSM.Transition").add(new ElapsedDurationPattern());
        madElementToPatternDescrMap.get("wbi:BSM.Transition").add(new StartTimePattern());
        madElementToPatternDescrMap.get("wbi:BSM.Transition").add(new EndTimePattern());
        madElementToPatternDescrMap.get("wbi:BSM.Transition").add(new StatePattern_SCA());
        madElementToPatternDescrMap.get("wbi:BSM.Transition").add(new ElapsedDurationAverageKpiPattern());
        madElementToPatternDescrMap.get("wbi:BSM.Transition").add(new ElapsedDurationAverageMeasurePattern());
        
        // Guard is the same six-item set with StatePattern_SCA.
        madElementToPatternDescrMap.put("wbi:BSM.Guard", new ArrayList<IPatternDescriptor>());
        madElementToPatternDescrMap.get("wbi:BSM.Guard").add(new ElapsedDurationPattern());
        madElementToPatternDescrMap.get("wbi:BSM.Guard").add(new StartTimePattern());
        madElementToPatternDescrMap.get("wbi:BSM.Guard").add(new EndTimePattern());
        madElementToPatternDescrMap.get("wbi:BSM.Guard").add(new StatePattern_SCA());
        madElementToPatternDescrMap.get("wbi:BSM.Guard").add(new ElapsedDurationAverageKpiPattern());
        madElementToPatternDescrMap.get("wbi:BSM.Guard").add(new ElapsedDurationAverageMeasurePattern());
        
        // Action, EntryAction and ExitAction each get their own six-item set with
        // StatePattern_SCA.
        madElementToPatternDescrMap.put("wbi:BSM.Action", new ArrayList<IPatternDescriptor>());
        madElementToPatternDescrMap.get("wbi:BSM.Action").add(new ElapsedDurationPattern());
        madElementToPatternDescrMap.get("wbi:BSM.Action").add(new StartTimePattern());
        madElementToPatternDescrMap.get("wbi:BSM.Action").add(new EndTimePattern());
        madElementToPatternDescrMap.get("wbi:BSM.Action").add(new StatePattern_SCA());
        madElementToPatternDescrMap.get("wbi:BSM.Action").add(new ElapsedDurationAverageKpiPattern());
        madElementToPatternDescrMap.get("wbi:BSM.Action").add(new ElapsedDurationAverageMeasurePattern());

        madElementToPatternDescrMap.put("wbi:BSM.EntryAction", new ArrayList<IPatternDescriptor>());
        madElementToPatternDescrMap.get("wbi:BSM.EntryAction").add(new ElapsedDurationPattern());
        madElementToPatternDescrMap.get("wbi:BSM.EntryAction").add(new StartTimePattern());
        madElementToPatternDescrMap.get("wbi:BSM.EntryAction").add(new EndTimePattern());
        madElementToPatternDescrMap.get("wbi:BSM.EntryAction").add(new StatePattern_SCA());
        madElementToPatternDescrMap.get("wbi:BSM.EntryAction").add(new ElapsedDurationAverageKpiPattern());
        madElementToPatternDescrMap.get("wbi:BSM.EntryAction").add(new ElapsedDurationAverageMeasurePattern());

        madElementToPatternDescrMap.put("wbi:BSM.ExitAction", new ArrayList<IPatternDescriptor>());
        madElementToPatternDescrMap.get("wbi:BSM.ExitAction").add(new ElapsedDurationPattern());
        madElementToPatternDescrMap.get("wbi:BSM.ExitAction").add(new StartTimePattern());
        madElementToPatternDescrMap.get("wbi:BSM.ExitAction").add(new EndTimePattern());
        madElementToPatternDescrMap.get("wbi:BSM.ExitAction").add(new StatePattern_SCA());
        madElementToPatternDescrMap.get("wbi:BSM.ExitAction").add(new ElapsedDurationAverageKpiPattern());
        madElementToPatternDescrMap.get("wbi:BSM.ExitAction").add(new ElapsedDurationAverageMeasurePattern());
        
        // Timer is the one BSM entry whose state slot holds StatePattern_BsmTimer. The rest of its
        // set is the plain six items.
        madElementToPatternDescrMap.put("wbi:BSM.Timer", new ArrayList<IPatternDescriptor>());
        madElementToPatternDescrMap.get("wbi:BSM.Timer").add(new ElapsedDurationPattern());
        madElementToPatternDescrMap.get("wbi:BSM.Timer").add(new StartTimePattern());
        madElementToPatternDescrMap.get("wbi:BSM.Timer").add(new EndTimePattern());
        madElementToPatternDescrMap.get("wbi:BSM.Timer").add(new StatePattern_BsmTimer());
        madElementToPatternDescrMap.get("wbi:BSM.Timer").add(new ElapsedDurationAverageKpiPattern());
        madElementToPatternDescrMap.get("wbi:BSM.Timer").add(new ElapsedDurationAverageMeasurePattern());

        // BOMap.Map and BOMap.Transformation use the six-item set with StatePattern_SCA.
        madElementToPatternDescrMap.put("wbi:BOMap.Map", new ArrayList<IPatternDescriptor>());
        madElementToPatternDescrMap.get("wbi:BOMap.Map").add(new ElapsedDurationPattern());
        madElementToPatternDescrMap.get("wbi:BOMap.Map").add(new StartTimePattern());
        madElementToPatternDescrMap.get("wbi:BOMap.Map").add(new EndTimePattern());
        madElementToPatternDescrMap.get("wbi:BOMap.Map").add(new StatePattern_SCA());
        madElementToPatternDescrMap.get("wbi:BOMap.Map").add(new ElapsedDurationAverageKpiPattern());
        madElementToPatternDescrMap.get("wbi:BOMap.Map").add(new ElapsedDurationAverageMeasurePattern());
        
        madElementToPatternDescrMap.put("wbi:BOMap.Transformation", new ArrayList<IPatternDescriptor>());
        madElementToPatternDescrMap.get("wbi:BOMap.Transformation").add(new ElapsedDurationPattern());
        madElementToPatternDescrMap.get("wbi:BOMap.Transformation").add(new StartTimePattern());
        madElementToPatternDescrMap.get("wbi:BOMap.Transformation").add(new EndTimePattern());
        madElementToPatternDescrMap.get("wbi:BOMap.Transformation").add(new StatePattern_SCA());
        madElementToPatternDescrMap.get("wbi:BOMap.Transformation").add(new ElapsedDurationAverageKpiPattern());
        madElementToPatternDescrMap.get("wbi:BOMap.Transformation").add(new ElapsedDurationAverageMeasurePattern());

        // The two InterfaceMap types repeat the same six-item set with StatePattern_SCA.
        madElementToPatternDescrMap.put("wbi:InterfaceMap.OperationBinding", new ArrayList<IPatternDescriptor>());
        madElementToPatternDescrMap.get("wbi:InterfaceMap.OperationBinding").add(new ElapsedDurationPattern());
        madElementToPatternDescrMap.get("wbi:InterfaceMap.OperationBinding").add(new StartTimePattern());
        madElementToPatternDescrMap.get("wbi:InterfaceMap.OperationBinding").add(new EndTimePattern());
        madElementToPatternDescrMap.get("wbi:InterfaceMap.OperationBinding").add(new StatePattern_SCA());
        madElementToPatternDescrMap.get("wbi:InterfaceMap.OperationBinding").add(new ElapsedDurationAverageKpiPattern());
        madElementToPatternDescrMap.get("wbi:InterfaceMap.OperationBinding").add(new ElapsedDurationAverageMeasurePattern());
        
        madElementToPatternDescrMap.put("wbi:InterfaceMap.ParameterMediation", new ArrayList<IPatternDescriptor>());
        madElementToPatternDescrMap.get("wbi:InterfaceMap.ParameterMediation").add(new ElapsedDurationPattern());
        madElementToPatternDescrMap.get("wbi:InterfaceMap.ParameterMediation").add(new StartTimePattern());
        madElementToPatternDescrMap.get("wbi:InterfaceMap.ParameterMediation").add(new EndTimePattern());
        madElementToPatternDescrMap.get("wbi:InterfaceMap.ParameterMediation").add(new StatePattern_SCA());
        madElementToPatternDescrMap.get("wbi:InterfaceMap.ParameterMediation").add(new ElapsedDurationAverageKpiPattern());
        madElementToPatternDescrMap.get("wbi:InterfaceMap.ParameterMediation").add(new ElapsedDurationAverageMeasurePattern());
        
        // BR.Operation and Selector.Operation both use StatePattern_BusinessRules in the state
        // slot, each key with its own instance.
        madElementToPatternDescrMap.put("wbi:BR.Operation", new ArrayList<IPatternDescriptor>());
        madElementToPatternDescrMap.get("wbi:BR.Operation").add(new ElapsedDurationPattern());
        madElementToPatternDescrMap.get("wbi:BR.Operation").add(new StartTimePattern());
        madElementToPatternDescrMap.get("wbi:BR.Operation").add(new EndTimePattern());
        madElementToPatternDescrMap.get("wbi:BR.Operation").add(new StatePattern_BusinessRules());
        madElementToPatternDescrMap.get("wbi:BR.Operation").add(new ElapsedDurationAverageKpiPattern());
        madElementToPatternDescrMap.get("wbi:BR.Operation").add(new ElapsedDurationAverageMeasurePattern());
        
        // Selector.Operation is the last entry. A new type would be added after it, following the
        // same put-then-add order.
        madElementToPatternDescrMap.put("wbi:Selector.Operation", new ArrayList<IPatternDescriptor>());
        madElementToPatternDescrMap.get("wbi:Selector.Operation").add(new ElapsedDurationPattern());
        madElementToPatternDescrMap.get("wbi:Selector.Operation").add(new StartTimePattern());
        madElementToPatternDescrMap.get("wbi:Selector.Operation").add(new EndTimePattern());
        madElementToPatternDescrMap.get("wbi:Selector.Operation").add(new StatePattern_BusinessRules());
        madElementToPatternDescrMap.get("wbi:Selector.Operation").add(new ElapsedDurationAverageKpiPattern());
        madElementToPatternDescrMap.get("wbi:Selector.Operation").add(new ElapsedDurationAverageMeasurePattern());

    }

	/**
	 * Looks up the exact type string and returns the stored descriptors as an array in insertion
	 * order. For example, "wbi:BPEL.Switch" yields one element and "wbi:BPEL.Staff" yields ten.
	 * Unknown types, types stored with an empty list, and null all give a zero-length array.
	 * HashMap accepts a null key and none is stored, so null never throws here. The method never
	 * returns null.
	 */
	public IPatternDescriptor[] getPatterns(String madElementType) {
	    // Default result when the lookup finds nothing, so callers can loop over the result
	    // without a null check.
	    IPatternDescriptor[] patternDescrArr = new IPatternDescriptor[0];
	    // A miss returns null from the map. This covers any string not put in the static block,
	    // including the same text with different case.
	    List<IPatternDescriptor> patternDescr = madElementToPatternDescrMap.get(madElementType);
	    // Only missing keys fail this check. Keys stored with an empty list, such as
	    // "wbi:BPEL.Link", pass it, and toArray then yields a zero-length array.
	    if (patternDescr != null) {
	    	// toArray copies the list's references into a separate array, so writing into or
	    	// reordering the returned array leaves the stored list unchanged. The descriptor
	    	// objects inside are the same instances on every call. Given a zero-length argument,
	    	// ArrayList allocates an array of exactly the list's size, for example nine for
	    	// "wbi:BPEL.Invoke". For an empty list it returns the argument itself.
	    	patternDescrArr = patternDescr.toArray(new IPatternDescriptor[0]);
	    }
	    // Single exit point. The result is either the default zero-length array or the copy made
	    // above.
	    return patternDescrArr;
	}
}
