package com.ibm.wbimonitor.xml.server.gen;

import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;
import com.ibm.wbimonitor.xml.validator.utils.ExecutionInformationFactory;
import com.ibm.wbimonitor.xml.validator.utils.MonitorExpression;
import com.ibm.wbimonitor.xml.validator.utils.MonitorXMLUtils;
import com.ibm.wbimonitor.xml.validator.utils.MonitoringModel;
import com.ibm.wbimonitor.xml.validator.utils.Reference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * This is a helper class that can be used to find the prime movers of evaluateAtDateTime 
 * triggers in the monitor model and map them to their triggers for easy lookup.  
 */

public class EvalAtDateTimePrimeMoversAnalyzer {
	
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2014.";

    private final MonitoringModel mm;
        
    /**
     * Maps each prime mover (inbound event, expression, value specification or time interval) to
     * the evaluateAtDateTime expressions it affects. It is filled only during construction.
     */
    private final Map<EObject,Set<ExpressionSpecificationType>> eObjectToEvalAtDateTime = new HashMap<EObject,Set<ExpressionSpecificationType>>();
    
    
    /**
     * This constructor will parse the monitoringModel m and provide a way to
     * access all of the evaluateAtDateTime triggers for a given prime mover.  All
     * data structures will be built during construction.
     * 
     * @param m the monitoringModel.  May not be null.
     * 
     * @throws ServerGeneratorException
     */
    public EvalAtDateTimePrimeMoversAnalyzer(MonitoringModel m) throws ServerGeneratorException {
        
        // A null model fails with IllegalArgumentException, not ServerGeneratorException.
        if (m == null)
            throw new IllegalArgumentException("mm may not be null!");
        
        this.mm = m;
        
        // All analysis happens here, so an unrecognized prime mover type makes construction fail.
        this.analyze();
    }
    
    /**
     * Gathers every evaluateAtDateTime expression from MC and KPI context triggers into a set, so
     * each expression is analyzed once. It then maps each of the expression's prime movers to it.
     */
    private void analyze() throws ServerGeneratorException {
        
        // First we get the set of all evaluateAtDateTime expressions of the triggers
    	Set<ExpressionSpecificationType> evalAtDateTimeTriggers = new HashSet<ExpressionSpecificationType>();
        
        List<MonitoringContextType> mcs = new ArrayList<MonitoringContextType>();
        mcs.addAll(ModelUtil.getAllMonitoringContexts(mm.emfMonitoringModel.getMonitorDetailsModel()));
        
        for (ListIterator<MonitoringContextType> it = mcs.listIterator(); it.hasNext();) {
    		MonitoringContextType mc = it.next();
    		for (TriggerType trigger: mc.getTrigger()) {
    			for (ExpressionSpecificationType dateTimeExpression : trigger.getEvaluateAtDateTime()) {
    				evalAtDateTimeTriggers.add( dateTimeExpression );
	    		}
	    	}
    		
    		
        }
        
        // The KPI model is optional. Without it, only MC triggers are scanned.
        if ( mm.emfMonitoringModel.getKpiModel() != null && mm.emfMonitoringModel.getKpiModel().getKpiContext() != null ){
        	for ( KPIContextType kc : mm.emfMonitoringModel.getKpiModel().getKpiContext() ) {
        		for (TriggerType trigger: kc.getTrigger()) {
        			for (ExpressionSpecificationType dateTimeExpression : trigger.getEvaluateAtDateTime()) {
        				evalAtDateTimeTriggers.add( dateTimeExpression );
        			}
        		}

        	}
        }
       
        // For each one of these triggers, let's find all of their prime movers
        for ( ExpressionSpecificationType dateTimeExpression : evalAtDateTimeTriggers) {
        		//find all of the references in the dateTimeExpression.  We should be able to build a reference to any element that is the prime mover 
        		ContextType metricContext = MonitorXMLUtils.getContextFor(dateTimeExpression.eContainer());
        		// The expression is parsed against the context that holds its trigger, so its
        		// references resolve relative to that MC or KC.
        		Reference referenceToUse = new Reference(mm,metricContext);
        		MonitorExpression<Reference, ?> valueExpression = mm.xpathExpressionFactory.createXPathExpression(dateTimeExpression.getExpression(), metricContext, referenceToUse);
        		
        		Collection<Reference> refs = valueExpression.getReferences();
        		Set<EObject> primeMovers = new HashSet<EObject>();
                // Only metric and inbound event references yield prime movers. Any other reference
                // adds nothing.
                for (Reference ref : refs) {
                    NamedElementType parentElement = ref.getContainer();
                    if (parentElement instanceof MetricType) {
                        MetricType metric = (MetricType) parentElement;
                        // A metric's prime movers are the union of those of all its maps. A map
                        // with a circular reference contributes none.
                        List<MapType> maps = metric.getMap();
                        for (MapType map: maps) {
                            try {
                                ExecutionInformationFactory.ExecutionInformation info = mm.executionInformationFactory.createExecutionInformation(map);
                                for (EObject primeMover: info.primeMovers) {
                                	primeMovers.add(primeMover);
                                }
                            } catch (ExecutionInformationFactory.CircularReferenceException e) {
                                // circular references are ignored here
                            }
                        }
                    } else if (parentElement instanceof InboundEventType) {
                    	//add yourself as a prime mover - there is no further recursion
                    	primeMovers.add(parentElement);
                    }
                }
                       	                    
                // A mover shared by several expressions ends up with all of them in its set.
                for (EObject primeMover : primeMovers) {
        			addMapping(primeMover, dateTimeExpression);
        		}
 
        }
    } 
    
    /**
     * Creates the mapping of prime mover to its evaluateAtDateTime triggers
     * 
     * @param primeMover the discrete (inbound event, evaluateAtDateTime trigger, etc) prime mover
     * @param trigger the trigger that the prime mover affects
     * @throws ServerGeneratorException if called with a bad type of primeMover
     */
    private synchronized void addMapping(EObject primeMover, 
                                         ExpressionSpecificationType trigger) throws ServerGeneratorException {
        
        // Any other type aborts the analysis with ServerGeneratorException.
        if (!((primeMover instanceof InboundEventType) ||
        		(primeMover instanceof ExpressionSpecificationType) ||
              (primeMover instanceof ValueSpecificationType) ||
              (primeMover instanceof TimeIntervalsType))) {
            throw new ServerGeneratorException("Unrecognized primeMover type: " + primeMover + "!");
        }
        
        if (eObjectToEvalAtDateTime.containsKey(primeMover)) {
            eObjectToEvalAtDateTime.get(primeMover).add(trigger);
        } else {
            Set<ExpressionSpecificationType> triggers = new HashSet<ExpressionSpecificationType>();
            triggers.add(trigger);
            eObjectToEvalAtDateTime.put(primeMover, triggers);
        }
    }
    
    /**
     * Returns a set of the evaluateAtDateTime triggers for a given primeMover 
     * 
     * @param primeMover the prime mover to filter on.
     * @return a set of triggers that are effected by the primMover.  An empty set
     *         will be returned if there are none.
     */
    public Set<ExpressionSpecificationType> getTriggersForMover(EObject primeMover) {
    	// Returns the stored set itself, so a caller's changes alter later lookups. Unknown movers
    	// get a fresh empty set.
    	Set<ExpressionSpecificationType> ret = eObjectToEvalAtDateTime.get(primeMover);
        if (ret == null) {
            // We don't want to return null here.
            return new HashSet<ExpressionSpecificationType>();
        }
        return ret;
    }
   
}
