package com.ibm.wbimonitor.xml.server.gen.flatmcgen.util;

import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

/**
 * Class for generating unique ID's for use by the persistence layer.
 * This class has the following responsibilities
 * <li> Default strategy for generating ID's
 * <li> Generating ID's for entities such as triggers and stopwatches
 *
 */
public class FlatPersistenceIDHelper {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2010.";

	/**
	 * A 27-character base plus "_" and up to four suffix digits comes to at most 32 characters.
	 */
	public static final int MAX_ID_CHARS = 32;

	private FlatServerGeneratorContext flatGeneratorContext = null;
	private JavaNameSpace javaNamespace = null;
	
	/**
	 * Maps each (entity, field) pair to the name it was given. Its values are the set of names
	 * already in use, across all entities.
	 */
	private Map<ObjectAndFieldIdentifier, String> globalNameMap = new HashMap<ObjectAndFieldIdentifier, String>();
	
	public FlatPersistenceIDHelper(FlatServerGeneratorContext aFlatGeneratorContext)	{
		flatGeneratorContext = aFlatGeneratorContext;
		javaNamespace = flatGeneratorContext.getJavaNameSpace();
	}
	
	/**
	 * Return the persistence ID for the specified monitoring context
	 * @param aMonitoringContext
	 */
	public String getMCPersistenceID(final MonitoringContextType aMonitoringContext) {
		//We require the item @id attribute to be set for all monitoring contexts:
		if (aMonitoringContext==null) {
			return null;
		}
		return aMonitoringContext.getId();

	}
	
	/**
	 * Return the persistence ID for the specified metric
	 * @param metric
	 */
	public String getMetricPersistenceID(final MetricType metric) {
		//We require the item @id attribute to be set for all metrics:
		return metric.getId();

	}	
	
	/**
	 * Return the persistence ID for the specified counter
	 * @param counter
	 */
	public String getCounterPersistenceID(final CounterType counter) {
		//We require the item @id attribute to be set for all counters:
		return counter.getId();

	}		
	
	/**
	 * Returns the persistence ID from which the value of a Trigger's timeIntervals.nextEvaluationTime
	 * can be stored:
	 */
	public String getTriggerNextEvalTimePersistenceID(final TimeIntervalsType timeIntervals) {
		// The container of timeIntervals must be a TriggerType. Otherwise the cast throws
		// ClassCastException, and a null container throws NullPointerException on the next line.
		TriggerType trigger = (TriggerType) timeIntervals.eContainer();
		
		// If the trigger id is "T1", this returns "T1_nextEvalTime".
		return trigger.getId() + "_nextEvalTime";
	}
	
	/**
	 * Returns the persistence ID from which the value of a Trigger's timeIntervals.lastEvaluationTime
	 * can be stored:
	 */
	public String getTriggerLastEvalPersistenceID(final TriggerType trigger) {
		
		// If the trigger id is "T1", this returns "T1_lastEvaluation".
		return trigger.getId() + "_lastEvaluation";
	}
	
	/**
	 * Returns the persistence ID for stopwatch last started property
	 * @param aStopwatch
	 */
	public String getStopwatchLastStartedPersistenceID(final StopwatchType aStopwatch) {
		// If the stopwatch id is "S1", this returns "S1_lastStarted". The other stopwatch IDs use
		// the same id with a different suffix.
		return aStopwatch.getId() + "_lastStarted";

	}	
	
	/**
	 * Returns the persistence ID for stopwatch accumulated duration property
	 * @param aStopwatch
	 */
	public String getStopwatchAccumulatedPersistenceID(final StopwatchType aStopwatch) {
		return aStopwatch.getId() + "_accumulatedDuration";

	}	
	
	/**
	 * Returns the persistence ID for stopwatch counter property
	 * @param aStopwatch
	 */
	public String getStopwatchNumAccumulatorsPersistenceID(final StopwatchType aStopwatch) {
		return aStopwatch.getId() + "_counter";

	}	
	

	
	/**
	 * Return a field/attribute/column name that can be associated to a particular entity (identified by aPersistenceIdOwnerEntiy)
	 * and field (identified by aFieldIdentifier).  The name is based on aPossibleNameForField, cut to 27 characters,
	 * and gets a numeric suffix if it is already in use.  Names once handed out are remembered per entity/field.
	 * @param aPersistenceIdOwnerEntiy the entity who owns the field/attribute/column
	 * @param aFieldIdentifier uniquely identifies a field/attribute/column on the aPersistenceIdOwnerEntiy entity.
	 * @param aPossibleNameForField a possible name for the field
	 */
	private String getPersistenceID(EObject aPersistenceIdOwnerEntiy, String aFieldIdentifier, String aPossibleNameForField) {
			ObjectAndFieldIdentifier objectAndFieldIdentifier = new ObjectAndFieldIdentifier(aPersistenceIdOwnerEntiy, aFieldIdentifier);
			// A pair that has already been named always gets its first name back, even if a
			// different possible name is passed in later.
			String result = globalNameMap.get(objectAndFieldIdentifier);
			if (result!=null) {
				return result;
			}
			int maxPossibleNameForFieldLength = 27;
		
			if (aPossibleNameForField.length()>maxPossibleNameForFieldLength) {
				result = aPossibleNameForField.substring(0, maxPossibleNameForFieldLength);
			} else {
				result = aPossibleNameForField; 
			}
			
			int nextNameSuffix = 0;
			boolean hasNumberSuffix=false;

			// Worked example: if "total" is taken, the loop tries "total_0". If that is also
			// taken, it replaces the suffix after the last "_" and tries "total_1". The base part
			// is never shortened, so with a 27-character base the name grows past 27 characters.
			while (!isUnique(result)) {
				if (hasNumberSuffix==false) {
					result = result +"_"+nextNameSuffix++;
				} else {
					// replace the previously appended number
					result = result.substring(0,result.lastIndexOf('_')) +"_"+nextNameSuffix++;
				}

				hasNumberSuffix=true;
			
			} 
			
			// Recording the name here makes it count as taken for every later call, whichever
			// entity that call is for.
			globalNameMap.put(objectAndFieldIdentifier, result);
			
			return result;
	}
	
	private String getPersistenceID(EObject aPersistenceIdOwnerEntiy, String aPossibleNameForField) {
		// An empty field identifier marks the single unnamed field of the entity.
		return getPersistenceID(aPersistenceIdOwnerEntiy, "", aPossibleNameForField);
	}
	

	
	/**
	 * This is a linear scan over every name issued so far.
	 */
	private boolean isUnique(String aPossibleUniqueName) {
		return !globalNameMap.containsValue(aPossibleUniqueName);
	}
	
	private static class ObjectAndFieldIdentifier {

		public static final String COPYRIGHT = "Copyright IBM Corporation 2010.";

		public ObjectAndFieldIdentifier(EObject aToBeNamed, String aFieldIdentifier) {
			toBeNamed = aToBeNamed;
			fieldIdentifier = aFieldIdentifier;
		}
		
		public EObject toBeNamed = null;
		public String fieldIdentifier = null;		

		/**
		 * The entity is compared by identity, while the field identifier is compared by string
		 * value.
		 */
		public boolean equals(Object anotherObject) {
		
			if (anotherObject instanceof ObjectAndFieldIdentifier) {
				ObjectAndFieldIdentifier aObjectAndFieldIdentifier = (ObjectAndFieldIdentifier)anotherObject;
				if (  (aObjectAndFieldIdentifier.toBeNamed== toBeNamed) &&
					  (aObjectAndFieldIdentifier.fieldIdentifier.equals(fieldIdentifier)) ) {

					return true;
				} 
			} 
			return false;
		}
		
		public int hashCode() {
			// The hash combines the field identifier with the entity's string form. Equal keys
			// share both parts, so they also share a hash.
			String uniqueString = fieldIdentifier + "::"+toBeNamed;
			return uniqueString.hashCode();
			
		}
	}

	
	
	
}
