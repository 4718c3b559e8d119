package com.ibm.wbimonitor.observationmgr.buildtime.converter;

import com.ibm.btools.bom.model.artifacts.ArtifactsFactory;
import com.ibm.btools.bom.model.artifacts.Descriptor;
import com.ibm.btools.bom.model.artifacts.Element;
import com.ibm.btools.bom.model.artifacts.InstanceSpecification;
import com.ibm.btools.bom.model.artifacts.InstanceValue;
import com.ibm.btools.bom.model.artifacts.LiteralBoolean;
import com.ibm.btools.bom.model.artifacts.LiteralInteger;
import com.ibm.btools.bom.model.artifacts.LiteralString;
import com.ibm.btools.bom.model.artifacts.PrimitiveType;
import com.ibm.btools.bom.model.artifacts.Property;
import com.ibm.btools.bom.model.artifacts.Slot;
import com.ibm.btools.bom.model.artifacts.Type;
import com.ibm.btools.bom.model.artifacts.ValueSpecification;
import com.ibm.btools.bom.model.models.ObservationModel;
import com.ibm.btools.bom.model.observation.Condition;
import com.ibm.btools.bom.model.observation.CounterDefinition;
import com.ibm.btools.bom.model.observation.EvaluationStrategy;
import com.ibm.btools.bom.model.observation.EventType;
import com.ibm.btools.bom.model.observation.InboundEventDefinition;
import com.ibm.btools.bom.model.observation.InputSlotDefinition;
import com.ibm.btools.bom.model.observation.KeyDefinition;
import com.ibm.btools.bom.model.observation.MapDefinition;
import com.ibm.btools.bom.model.observation.MetricDefinition;
import com.ibm.btools.bom.model.observation.MonitoredEntity;
import com.ibm.btools.bom.model.observation.MonitoringContextDefinition;
import com.ibm.btools.bom.model.observation.ObservationFactory;
import com.ibm.btools.bom.model.observation.OutboundEventDefinition;
import com.ibm.btools.bom.model.observation.OutputSlotDefinition;
import com.ibm.btools.bom.model.observation.OutputSlotValueSpecification;
import com.ibm.btools.bom.model.observation.ParentContextRelationship;
import com.ibm.btools.bom.model.observation.ReadWriteMetricDefinition;
import com.ibm.btools.bom.model.observation.SituationDefinition;
import com.ibm.btools.bom.model.observation.SlotDefinition;
import com.ibm.btools.bom.model.observation.TimerDefinition;
import com.ibm.btools.bom.model.time.RecurringTimeIntervals;
import com.ibm.btools.bom.model.time.TimeIntervals;
import com.ibm.btools.expression.bom.model.StructuredOpaqueExpression;
import com.ibm.btools.expression.model.BinaryLogicalBooleanExpression;
import com.ibm.btools.expression.model.BooleanLiteralExpression;
import com.ibm.btools.expression.model.ComparisonExpression;
import com.ibm.btools.expression.model.ComparisonOperator;
import com.ibm.btools.expression.model.Expression;
import com.ibm.btools.expression.model.LogicalBooleanOperator;
import com.ibm.btools.expression.model.ModelFactory;
import com.ibm.btools.expression.model.ModelPathExpression;
import com.ibm.btools.expression.model.ReferenceStep;
import com.ibm.btools.expression.model.StringLiteralExpression;
import com.ibm.wbimonitor.observationmgr.exception.IllegalExpressionModel;
import com.ibm.wbimonitor.observationmgr.exception.IllegalOMTypeException;
import com.ibm.wbimonitor.observationmgr.exception.OMBuildtimeException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Converts an observation model tree into the internal IOM model. Conversion state lives in
 * instance fields and is overwritten as nested models are converted, so one converter handles one
 * conversion at a time. Lookups go by business name and create on first use, so references may
 * point at elements not yet processed.
 */
public class OMConverter implements OMConstants {
    public static final String COPYRIGHT =
    "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  " +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule " +
    "Contract with IBM Corp.";
    
	/** Used in creating unique name for fireTime for the OnTime Situation */
	public static final String ADDED_CONSTRUCT_PREFIX = "com_ibm_wbimonitor_observationmgr";
	
	/** Used in creating unique name for fireTime for the OnTime Situation */
	public static final String FIRE_TIME = "fireTime";
	/** Predefined element type marking the metric that holds the activity business name */
	public static final String ACTIVITY_BUSINESS_NAME = "ABN";
	/**
	 * Messages such as "Bsev.0017" are keys in this resource bundle.
	 */
	private static final Logger logger = Logger.getLogger(
					 OMConverter.class.getName(),
                     "com.ibm.wbimonitor.log.i18n.observationmanager");
    private IOMObservationModel fIOMObservationModel;
    private ObservationModel fObservationModel;
    /**
     * The context whose definition is being processed, used as the fallback owner of maps and as
     * the child side of new relations.
     */
    private IOMContext fCurrentContext;
    /**
     * Assigned only in evaluateStrategies when a gating condition is created.
     */
    private ModelFactory fExpFactory;
    
    
	public IOMObservationModel convert(ObservationModel observationModel)
			throws OMBuildtimeException {
		return convert(observationModel, null);
	}
	
	public IOMObservationModel convert(ObservationModel observationModel, 
			String modelJavaName) throws OMBuildtimeException {
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"convert(ObservationModel, javaName)", "Method Started" );

		// A null name marks a top-level conversion; the Java name is then derived from the model
		// name.
		if(modelJavaName == null)
			modelJavaName = IOMJavaNameSpace.createRootObservationModelName(observationModel.getName());
		
		// The third argument is whatever fIOMObservationModel holds: null on a fresh converter,
		// otherwise the model this converter converted last.
		IOMObservationModel newIOMObservationModel 
			  = new IOMObservationModel(observationModel.getName(), modelJavaName, fIOMObservationModel);
		
		// The version comes from the DeploymentDescriptor and is 0 without one.
		newIOMObservationModel.setVersion(getModelVersion(observationModel));
		newIOMObservationModel.setFullName(newIOMObservationModel.getJavaName());
		newIOMObservationModel.setFullBusinessName(newIOMObservationModel.getName());
		
		this.convertToInternalModel(observationModel, newIOMObservationModel);
		
		if(logger.isLoggable(WsLevel.FINE))
        	logger.logp(WsLevel.FINE, "OMConverter", 
        	"convert(ObservationModel, javaName)", "Model : " 
        	+ newIOMObservationModel.getJavaName() + " is converted successfully" );
		
		 if (logger.isLoggable(WsLevel.FINER))
         	logger.logp(WsLevel.FINER, "OMConverter", 
         	"convert(ObservationModel, javaName)", "Method Ended" );
		return newIOMObservationModel;
	}
	
    /**
     * This method builds an internal equivalent of the observation model passed.
     * and adds the contexts and metrics etc to the passed IOMObservationModel
     * @param  		pObservationModel
     */
    private void convertToInternalModel(ObservationModel pObservationModel, 
										IOMObservationModel pIOMObservationModel) throws OMBuildtimeException {
		if (logger.isLoggable(WsLevel.FINER))
	    	logger.logp(WsLevel.FINER, "OMConverter", 
	    	"convert(ObservationModel, IOMObservationModel)",
	    	"Method Started converting the observation model : " + pIOMObservationModel.getJavaName());
		
		// Every createInternal* helper resolves against these two fields, so they must be set
		// before anything is looked up.
		this.fObservationModel = pObservationModel;
        this.fIOMObservationModel = pIOMObservationModel;
        		
		// Event types are registered first so event entries and super-classifier links find them
		// by name; createInternalEventType also creates one on demand.
		for (int i = 0; i < pObservationModel.getOwnedMember().size(); i++) {
            Object eo = pObservationModel.getOwnedMember().get(i);
            if (eo instanceof EventType)
                createInternalEventType((EventType) eo);
        }
        
        for (int i = 0; i < pObservationModel.getOwnedMember().size(); i++) {
            Object eo = pObservationModel.getOwnedMember().get(i);
            if (eo instanceof MonitoringContextDefinition) {
            	MonitoringContextDefinition context = (MonitoringContextDefinition) eo;
            	IOMContext iContext = createInternalContext(context);
                processInternalContext(iContext, context);
            }
        }
        
        /*
         * Now that all the contexts and situations have been added to the internal model,
         * for every situation with cascadeDelete set to true add the child contexts
         * of its context as terminated contexts of the situation.
         */
        Collection contexts = pIOMObservationModel.getContexts();
        // This pass must follow the context loop above. Children relations are attached to a
        // parent only while the child context processes its ParentContextRelationships, so before
        // that a parent's children list may be incomplete.
        for (Iterator iContext = contexts.iterator(); iContext.hasNext();) {
        	IOMContext context = (IOMContext)iContext.next();
        	Collection situations = context.getSituations();
        	for (Iterator iSem = situations.iterator(); iSem.hasNext();) {
        		IOMSituation situation = (IOMSituation)iSem.next();
        		if (situation.isDeleteCascade())
        			addTerminatedContexts(context, situation);
        	}
        }
        
        
        // Monitored entities are resolved after all contexts, so the createInternal* lookups
        // return the already configured metrics by name.
        for (int i = 0; i < pObservationModel.getOwnedMember().size(); i++) {
            Object eo = pObservationModel.getOwnedMember().get(i);
            if (eo instanceof MonitoredEntity) {
            	MonitoredEntity me = (MonitoredEntity) eo;
            	IOMMonitoredEntity imo = createInternalMonitoredEntity(me);
                processInternalMonitoredEntity(imo, me);
            }
        }
        
		// Runs after every context has its parent relations, since paths are extended through
		// parents of parents.
		calculateRelationShipPaths();
        
		for (int i = 0; i < pObservationModel.getOwnedMember().size(); i++) {
			Object eo = pObservationModel.getOwnedMember().get(i);
			if (eo instanceof ObservationModel) {
				IOMObservationModel model 
					  = new IOMObservationModel(((ObservationModel)eo).getName(), 
					  		  IOMJavaNameSpace.createObservationModelName(((ObservationModel) eo).getName()),
					  		  fIOMObservationModel);
				
				// Full names nest with dots: parent "Root" and nested Java name "Sub" give
				// "Root.Sub".
				model.setFullName(pIOMObservationModel.getFullName() + "." + model.getJavaName());
				String currentName = model.getName();
				String fullBusinessName = pIOMObservationModel.getFullBusinessName();
				
				// A hidden nested model adds no segment. Otherwise "/" and the name of the nested
				// model are appended, e.g. "A" with name "B" gives "A/B".
				if(!isModelHidden((ObservationModel)eo))
					fullBusinessName += "/" + currentName;
				
				model.setFullBusinessName(fullBusinessName);
				
				pIOMObservationModel.addModel(model);
				if (logger.isLoggable(WsLevel.FINEST))
		        	logger.logp(WsLevel.FINEST, "OMConverter", 
		        	"convert(ObservationModel, IOMObservationModel)",
		        	"Converting the nested model : " + model.getJavaName());
				// The recursive call repoints fObservationModel and fIOMObservationModel to the
				// nested model; they are set back to this model afterwards.
				convertToInternalModel((ObservationModel)eo, model);				
				this.fObservationModel = pObservationModel;
				this.fIOMObservationModel = pIOMObservationModel;
			}
		}
		if (logger.isLoggable(WsLevel.FINER))
	    	logger.logp(WsLevel.FINER, "OMConverter", 
	    	"convert(ObservationModel, IOMObservationModel )",
	    	"Method Ended converting the observation model : " + pIOMObservationModel.getJavaName());
	}// End convertToInternalModel(ObservationModel , IOMObservationModel)

    /**
     * The MonitoringContextDefinition object is passed.
     * This method gets the counterpart IOMContext object from the fIOMObservationModel.
     * If the IOMContext does not exist in the fIOMObservationModel then it create a new one.
     * It then returns the Context.
     * @param  		contextBean
     * @return		Returns the counterpart internal context
     */
    private IOMContext createInternalContext(MonitoringContextDefinition contextBean) {
    	if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"createInternalContext(MonitoringContextDefinition " + contextBean.getName() + ")",
        	"Method Started" );
    	// Contexts are keyed by business name within the current model, so a second definition
    	// with the same name returns the first IOMContext. All createInternal* helpers follow this
    	// get-or-create pattern; calling one again is how existing objects are found.
    	IOMContext context = null;
        context = fIOMObservationModel.getContext(contextBean.getName());
        if (context == null) {
            String javaName = fIOMObservationModel.getJavaNameSpace().createContextName(contextBean.getName());
            context = new IOMContext(contextBean, javaName, fIOMObservationModel.getJavaNameSpace());
            context.setOwningModel(fIOMObservationModel);
            fIOMObservationModel.addContext(context);
        }
        if (logger.isLoggable(WsLevel.FINER))
         	logger.logp(WsLevel.FINER, "OMConverter", 
         	"createInternalContext(MonitoringContextDefinition)",
         	"Method Ended" );
        return context;
    }
    
    /**
     * The MonitoringContextDefinition object is passed, 
     * this method processes all the child MOF objects like Metric Definition,
     * Counter Definition etc. It uses the child MOF objects to create 
     * IOMMetric objects, IOMTimer objects etc. 
     * @param		context
     * @param		contextBean
     * @throws 		OMBuildtimeException
     */
    private void processInternalContext(IOMContext context,
										MonitoringContextDefinition contextBean) throws OMBuildtimeException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "OMConverter", 
			"processInternalContext(IOMContext iContext = " + context.getJavaName()
			+ ", MonitoringContextDefinition)", "Method Started" );
		// Each context reaches itself through "this" with no key field; relations add paths to
		// parents and children later.
		IOMPathExpr startPath = new IOMPathExpr("this", "", true);
		context.addRelationshipPath(startPath, contextBean.getName());
		
    	// Must be set before the loops below. createInternalMap falls back to it when a map's
    	// output slot has no context, and createInternalRelation treats it as the child.
    	fCurrentContext = context;
		for (int i = 0; i < contextBean.getCounterDefinition().size(); i++) {
			CounterDefinition counterBean
				  = (CounterDefinition) contextBean.getCounterDefinition().get(i);
			IOMCounter counter = createInternalCounter(counterBean);
			processInternalCounter(counter, counterBean);
		}
		
		for (int i = 0; i < contextBean.getTimerDefinition().size(); i++) {
			TimerDefinition timerBean 
				  = (TimerDefinition) contextBean.getTimerDefinition().get(i);
			IOMTimer timer = createInternalTimer(timerBean);
			processInternalTimer(timer, timerBean);
		}
		
		for (int i = 0; i < contextBean.getInboundEventDefinition().size(); i++) {
			InboundEventDefinition eventDefinition
				= (InboundEventDefinition) contextBean.getInboundEventDefinition().get(i);
			createInternalEventEntry(eventDefinition);
		}
		
		// Sorted before metrics and situations are processed, ascending by eventSequence. Entries
		// whose descriptor lacks eventSequence carry Integer.MAX_VALUE and end up last. The sort
		// is stable, so equal orders keep definition order.
		orderEventEntries(context.getEventEntries());
		
		// Metrics are processed before relations so that an activity business name set by
		// createInternalMetric is available when createInternalRelation builds the qualified name.
		for (int i = 0; i < contextBean.getMetricDefinition().size(); i++) {
			MetricDefinition metricBean
				  = (MetricDefinition) contextBean.getMetricDefinition().get(i);
			IOMMetric metric = this.createInternalMetric(metricBean);
			this.processInternalMetric(metric, metricBean);
		}
		
		for (int i = 0; i < contextBean.getKeyDefinition().size(); i++) {
			KeyDefinition keyBean 
				  = (KeyDefinition) contextBean.getKeyDefinition().get(i);
			IOMMetric metric = this.createInternalMetric(keyBean);
			this.processInternalMetric(metric, keyBean);
		}
		
		for (int i = 0; i < contextBean.getSituationDefinition().size(); i++) {
			SituationDefinition semBean
				  = (SituationDefinition) contextBean.getSituationDefinition().get(i);
			IOMSituation situation = createInternalSituation(semBean);
	    	processInternalSituation(situation, semBean);
		}
		
		// Known only after all situations are processed, since evaluateStrategies sets this flag
		// and adds the fire-time metric definitions that generateOntimeEvent searches for.
		if (context.isContainsOnTimeSituation()) {
			generateOntimeEvent(contextBean, context);
		}
		
		// Last step, because createInternalRelation walks this context's event entries and key
		// metrics, and both must be complete by now.
		for (int i = 0; i < contextBean.getParentContextRelationship().size(); i++) {
			ParentContextRelationship relationBean = 
						 (ParentContextRelationship) contextBean.getParentContextRelationship().get(i);
			IOMRelation relation = createInternalRelation(relationBean);
			context.addParentRelation(relation);
		}
		
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"processInternalContext(IOMContext iContext = " + context.getJavaName()
			+ ", MonitoringContextDefinition)", "Method Ended" );
    } // End processInternalContext(IOMContext, MonitoringContextDefinition)
	
	
	
	/**
	 * Builds a DateTime metric named prefix + situation name + FIRE_TIME with no separators. For
	 * example, situation "Late" gives "com_ibm_wbimonitor_observationmgrLatefireTime".
	 * generateOntimeEvent finds these metrics by that prefix and suffix, so both sides must keep
	 * the same pattern.
	 */
	private MetricDefinition createFireTimeMetric(SituationDefinition command) throws IllegalOMTypeException{
		
		ReadWriteMetricDefinition metric
				= ObservationFactory.eINSTANCE.createReadWriteMetricDefinition();
		metric.setName(ADDED_CONSTRUCT_PREFIX + command.getName() +  FIRE_TIME);
		PrimitiveType type = ArtifactsFactory.eINSTANCE.createPrimitiveType();
		type.setName("DateTime");
		metric.setType(type);
		return metric;
	}

	/**
	 * The MonitoredEntity object is passed.
	 * The passed in Monitored Entity is used to create a internal monitored entity
	 * @param   	MonitoredEntity 
	 * @return  	com.ibm.wbimonitor.observationmgr.IOMMonitoredEntity
	 */
	private IOMMonitoredEntity createInternalMonitoredEntity(MonitoredEntity mo) {
		if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"createInternalMonitoredEntity(MonitoredEntity)",
        	"Method Started");
    
		// The entity belongs to the IOMContext of its monitoring context definition, created on
		// demand.
		IOMContext context 
			  = createInternalContext(mo.getMonitoringContextDefinition());
		IOMMonitoredEntity imo 
			  = context.getMonitoredEntity(mo.getName());
		if (imo == null) {
            String javaName = context.getJavaNameSpace().createMonitoredEntityName(mo.getName());
			imo = new IOMMonitoredEntity(mo, javaName);
			imo.setOwningContext(context);
			context.addMonitoredEntity(imo);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"createInternalMonitoredEntity(MonitoredEntity)",
        	"Method Ended");
		return imo;
	}// End createInternalMonitoredEntity(MonitoredEntity)
    
	/**
	 * The MonitoredEntity object and the IOMMonitoredEntity is passed.
	 * The ValueSpecification object in the MonitoredEntity object is used to
	 * get the IOMBaseMetricValue which is added to the IOMMonitoredEntity
	 * @param   	IOMMonitoredEntity
	 * @param   	MonitoredEntity 
	 * @throws 		OMBuildtimeException
	 */
	private void processInternalMonitoredEntity(IOMMonitoredEntity imo, 
										   		MonitoredEntity mo) throws OMBuildtimeException {
		if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"processInternalMonitoredEntity(IOMMonitoredEntity iMonitoredEntity = " + imo.getJavaName()
			+ ", MonitoredEntity)", "Method Started" );
    
		for (int i = 0; i < mo.getOutputSlotValue().size(); i++) {
		   	OutputSlotValueSpecification slotValue
				  = (OutputSlotValueSpecification) mo.getOutputSlotValue().get(i);
			// Only the first value of each output slot value is used; an empty value list throws
			// IndexOutOfBoundsException.
			IOMBaseMetricValue value = getMetricValue((ValueSpecification)slotValue.getValue().get(0));
			imo.addMetricValue(value);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"processInternalMonitoredEntity(IOMMonitoredEntity iMonitoredEntity = " + imo.getJavaName()
			+ ", MonitoredEntity)", "Method Ended" );
	}// End processInternalMonitoredEntity(IOMMonitoredEntity, MonitoredEntity )
    
	
	/**
	 * The ValueSpecification object passed is used to retrieve the required metric value. This method obtains the corresponding
	 * InternalMetric, then generates corresponding IOMBaseMetricValue from this metric 
	 * @param   ValueSpecification
	 * @return  com.ibm.wbimonitor.observationmgr.IOMBaseMetricValue
	 * @throws  OMBuildtimeException
	 */
	private IOMBaseMetricValue getMetricValue(ValueSpecification valSpecification) throws OMBuildtimeException {
  		if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"getMetricValue(ValueSpecification)",
        	"Method Started");
		IOMMetric metric = null;
		// The value must be contained in an OutputSlotValueSpecification whose target is a metric
		// or a key. For any other target, metric stays null and the lookup below fails.
		if (((OutputSlotValueSpecification) valSpecification.eContainer())
			 .getTargetOutputSlotDefinition() instanceof MetricDefinition)
			metric = createInternalMetric((MetricDefinition) ((OutputSlotValueSpecification) 
                                            valSpecification.eContainer()).getTargetOutputSlotDefinition());
		else if (((OutputSlotValueSpecification) valSpecification.eContainer())
				 .getTargetOutputSlotDefinition() instanceof KeyDefinition)
			metric = createInternalMetric((KeyDefinition) ((OutputSlotValueSpecification) 
                                            valSpecification.eContainer()).getTargetOutputSlotDefinition());
		IOMBaseMetricValue value = metric.getMetricValue(valSpecification);
		value.setMetricJavaName(metric.getJavaName());
		if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"getMetricValue(ValueSpecification)",
        	"Method Ended");
    	return value;
	}// End getMetricValue(ValueSpecification)
    
	/**
	 * The CounterDefinition object is passed, the context is obtained from the CounterDefinition object.
	 * This is used to retrieve the counterpart IOMCounter, if it does not already exist then it is created.
	 * The IOMCounter is returned.
	 * @param  		bCounter 
	 * @return  	com.ibm.wbimonitor.observationmgr.IOMCounter
	 */
	private IOMCounter createInternalCounter(CounterDefinition bCounter) {
		if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"createInternalCounter(CounterDefinition)",
        	"Method Started");
		IOMCounter counter = null;
		
        /*
         * getContext() returns the internal representation of the context 
         * and adds it to the model if it is not already there
         */
		IOMContext iContext 
			  = createInternalContext(bCounter.getMonitoringContextDefinition());
		
        /* 
         * Get the internal counter associated with this context
         */
		counter = iContext.getCounter(bCounter.getName());
		if (counter == null) {
            String javaName = iContext.getJavaNameSpace().createCounterName(bCounter.getName());
            counter = new IOMCounter(bCounter, javaName);
			counter.setOwningContext(iContext);
			iContext.addCounter(counter);
		}
		if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"createInternalCounter(CounterDefinition)",
        	"Method Ended");
		return counter;
	}// End createInternalCounter(CounterDefinition)
    
	/**
	 * The IOMCounter and the CounterDefinition are passed, the MapDefinitions in the
	 * CounterDefinition are processed and the IOMMap are created.
	 * @param  		counter
	 * @param  		bCounter
	 * @throws 		OMBuildtimeException
	 */        
	private void processInternalCounter(IOMCounter counter, 
										CounterDefinition bCounter) throws OMBuildtimeException {
		if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"processInternalCounter(IOMCounter iCounter = " + counter.getJavaName() 
        	+ ", CounterDefinition)", "Method Started" );
    
        /*
         * Create the map defs and any input slots that are required
         */
		for (int i = 0; i < bCounter.getMapDefinition().size(); i++) {
			MapDefinition bMap
				  = (MapDefinition) bCounter.getMapDefinition().get(i);
			IOMMap map = createInternalMap(bMap, counter);
			processInternalMap(bMap, map);
		}
		if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"processInternalCounter(IOMCounter iCounter = " + counter.getJavaName() 
        	+ ", CounterDefinition)", "Method Ended" );
	}// End processInternalCounter(IOMCounter, CounterDefinition)
    
	/**
	 * The TimerDefinition object passed is used to create a internal 
	 * IOMTimer or to get the Internal Timer if already created.
	 * IOMTimer gets added to the context
	 * @param   	TimerDefinition
	 * @return  	com.ibm.wbimonitor.observationmgr.IOMTimer
	 */
	private IOMTimer createInternalTimer(TimerDefinition tDefBean) {
		if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"createInternalTimer(TimerDefinition)",
        	"Method Started");
        
    	IOMTimer timer = null;
		IOMContext context 
			  = createInternalContext(tDefBean.getMonitoringContextDefinition());
		
		timer = context.getTimer(tDefBean.getName());
		if (timer == null) {
			String javaName = context.getJavaNameSpace().createTimerName(tDefBean.getName());
			timer = new IOMTimer(tDefBean, javaName);
			timer.setOwningContext(context);
			// isAccumulated is read only when the timer is first created; a missing descriptor or
			// slot leaves it false.
			Collection deploymentDescriptors = tDefBean.getOwnedDescriptor();
			for (Iterator iterator = deploymentDescriptors.iterator(); iterator.hasNext();) {
				Descriptor descriptor = (Descriptor) iterator.next();
				if ("DeploymentDescriptor".equals(descriptor.getName())) {
                    timer.setIsAccumulated(getSlotBooleanValue(
                            descriptor,
							"isAccumulated") );
				}
			}
			context.addTimer(timer);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"createInternalTimer(TimerDefinition)",
        	"Method Ended");
		return timer;
	}// End createInternalTimer(TimerDefinition)
    
	/**
	 * The IOMTimer and the TimerDefinition are passed, the MapDefinitions in the
	 * TimerDefinition are processed and the IOMMap are created.
	 * @param  		timer
	 * @param  		tDefBean
	 * @throws 		OMBuildtimeException
	 */        
	private void processInternalTimer(IOMTimer timer, TimerDefinition tDefBean) throws OMBuildtimeException {
		if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"processInternalTimer(IOMTimer iTimer " + timer.getJavaName() + ", TimerDefinition)",
        	"Method Started");
    
		for (int i = 0; i < tDefBean.getMapDefinition().size(); i++) {
			MapDefinition mDefBean
				  = (MapDefinition) tDefBean.getMapDefinition().get(i);
			IOMMap map = createInternalMap(mDefBean, timer);
			processInternalMap(mDefBean, map);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"processInternalTimer(IOMTimer iTimer = " + timer.getJavaName() + ", TimerDefinition)",
        	"Method Ended");
	}// End processInternalTimer(IOMTimer, TimerDefinition)
    
    
	/**
	 * The EventType object is passed.
	 * The name is used to retrieve the IOMEventType if it is already present in the model
	 * otherwise it is created and added.
	 * @param   	EventType 
	 * @return  	com.ibm.wbimonitor.observationmgr.IOMEventType
	 */
	private IOMEventType createInternalEventType(EventType type) {
 		if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"createInternalEventType(EventType)",
        	"Method Started");
    
		IOMEventType eventType = fIOMObservationModel.getEventType(type.getName());
		if (eventType == null) {
            String javaName = fIOMObservationModel.getJavaNameSpace().createEventTypeName(type.getName());
			eventType = new IOMEventType(type, javaName);
			eventType.setOwningModel(fIOMObservationModel);
			
			// Registered before the super chain is walked, so a lookup of the same name during the
			// recursion returns this object.
			fIOMObservationModel.addEventType(eventType);
			IOMEventType iet;
			// Follows only the first super classifier at each level, but links every ancestor on
			// that chain directly. Example: C extends B extends A gives C the supers B and A, and
			// gives B the super A.
			while (type.getSuperClassifier().size() != 0) {
				EventType e = (EventType) type.getSuperClassifier().get(0);
				iet = createInternalEventType(e);
				iet.getSubClassifiers().add(eventType);
				eventType.getSuperClassifiers().add(iet);
				type = e;
			}
		}
		if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, "OMConverter", 
    		"createInternalEventType(EventType)",
    		"Method Ended");
		return eventType;
	}// End createInternalEventType(EventType)
    
	/**
	 * The InboundEventDefinition object is passed.
	 * The context is retrieved from the InboundEventDefinition object
	 * The context is used to retrieve the internal equivalent IOMEventEntry
	 * if not already present then it is created.
	 * @param  		iDef 
	 * @return  	com.ibm.wbimonitor.observationmgr.IOMEventEntry
	 */
	private IOMEventEntry createInternalEventEntry(InboundEventDefinition iDef) {
		if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"createInternalEventEntry(InboundEventDefinition)",
        	"Method Started");
			
		IOMContext context = createInternalContext(iDef.getMonitoringContextDefinition());
		IOMEventEntry eventEntry = context.getEventEntry(iDef.getName());
		// The event type is resolved only when the entry is first created, and iDef.getType() must
		// be an EventType.
		if (eventEntry == null) {
			String javaName = context.getJavaNameSpace().createEventEntryName(iDef.getName());
			eventEntry = new IOMEventEntry(iDef, javaName);
			eventEntry.setOwningContext(context);
			context.addEventEntry(eventEntry);
			
			IOMEventType iType = createInternalEventType((EventType) iDef.getType());
			eventEntry.setIOMEventType(iType);
		}
		// The order is refreshed on every call, not only on creation. A DeploymentDescriptor
		// without eventSequence gives Integer.MAX_VALUE, which sorts last.
		Collection deploymentDescriptors = iDef.getOwnedDescriptor();
		for (Iterator iterator = deploymentDescriptors.iterator(); iterator.hasNext();) {
			Descriptor descriptor = (Descriptor) iterator.next();
			if ("DeploymentDescriptor".equals(descriptor.getName())) {
                eventEntry.setOrder(getSlotIntValue(
                        descriptor,
						"eventSequence"));
			}
		}
		
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"createInternalEventEntry(InboundEventDefinition)",
        	"Method Ended");		
		return eventEntry;
	}// End createInternalEventEntry(InboundEventDefinition)
    
    
	/**
	 * The MetricDefinition  is passed.
	 * The context is retrieved from the MetricDefinition
	 * The context is used to retrieve the internal equivalent IOMMetric
	 * if not already present then it is created.
	 * @param  		MetricDefinition
	 * @return  	com.ibm.wbimonitor.observationmgr.IOMMetric
	 */
	private IOMMetric createInternalMetric(MetricDefinition dMetric) throws OMBuildtimeException {
		if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"createInternalMetric(MetricDefinition metric)",
        	"Method Started\n" + "\tmetric=" + dMetric);
		IOMContext context = createInternalContext(dMetric.getMonitoringContextDefinition());
		
		IOMMetric metric = null;
		metric = context.getMetric(dMetric.getName());
        if (metric == null) {
            metric = addInternalMetric(dMetric, context); // add it if it's not present in context
        }
		// Runs on every lookup, not only on creation. A metric marked ABN must have a primitive
		// default value holding a string literal; any other shape fails the casts below. The
		// literal becomes the context's activity business name, which createInternalRelation uses
		// in place of the context name for activity contexts.
		String predefinedElemType = null;
		Collection deploymentDescriptors = dMetric.getOwnedDescriptor();
		for (Iterator iterator = deploymentDescriptors.iterator(); iterator.hasNext();) {
			Descriptor descriptor = (Descriptor) iterator.next();
			if ("DashBoardDescriptor".equals(descriptor.getName())) {
				predefinedElemType = getSlotStringValue(descriptor, "predefinedElementType");
			}
		}
        
		if (predefinedElemType != null && ACTIVITY_BUSINESS_NAME.equals(predefinedElemType)) {
			IOMPrimitiveMetricValue primitiveValue = (IOMPrimitiveMetricValue)metric.getDefaultValue(); 
			StringLiteralExpression strExpr = (StringLiteralExpression)primitiveValue.getExpressionValue();
			String strSymbol = strExpr.getStringSymbol();
			metric.getOwningContext().setActivityBusinessName(strSymbol);
        	// store the metric name used to store the activity business name in the context
			metric.getOwningContext().setActivityBusinessMetricName(metric.getName()); 
		}
        
        if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, "OMConverter", 
    		"createInternalMetric(MetricDefinition)",
    		"Method Ended");
		return metric;
	}// End createInternalMetric(MetricDefinition)
    
	/**
	 * Creates without checking for an existing metric of the same name, so callers look it up
	 * first.
	 */
	private IOMMetric addInternalMetric(MetricDefinition met, IOMContext context) throws IllegalOMTypeException {
		String javaName = context.getJavaNameSpace().createMetricName(met.getName());
		IOMMetric metric = new IOMMetric(met, javaName);
		metric.setOwningContext(context);
		context.addMetric(metric);
		return metric;
	}
    
	/**
	 * The KeyDefinition  is passed.
	 * The context is retrieved from the KeyDefinition
	 * The context is used to retrieve the internal equivalent IOMMetric
	 * if not already present then it is created.
	 * @param  		KeyDefinition
	 * @return  	com.ibm.wbimonitor.observationmgr.IOMMetric
	 */
	private IOMMetric createInternalMetric(KeyDefinition dKey) throws OMBuildtimeException {
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"createInternalMetric(KeyDefinition)",
        	"Method Started");
    	IOMContext context = createInternalContext(dKey.getMonitoringContextDefinition());
		IOMMetric metric = context.getMetric(dKey.getName());
		if (metric == null) {
		    String javaName = context.getJavaNameSpace().createMetricName(dKey.getName());
			metric = new IOMMetric(dKey, javaName);
			metric.setOwningContext(context);
			context.addMetric(metric);
		}
        if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, "OMConverter", 
    		"createInternalMetric(KeyDefinition)",
    		"Method Ended");
		return metric;
	}// End of createInternalMetric(KeyDefinition)
    
	/**
	 * The IOMMetric and the MetricDefinition are passed, the MapDefinitions in the
	 * MetricDefinition are processed, and these are used to populate the IOMMap and also 
	 * the IOMMetric maps
	 * @param  			IOMMetric  iMetric
	 * @param  			MetricDefinition dMetric
	 * @throws 			OMBuildtimeException
	 */        
	private void processInternalMetric(IOMMetric metric, 
									   MetricDefinition dMetric) throws OMBuildtimeException {
		if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"processInternalMetric(IOMMetric iMetric = " + metric.getJavaName() 
        	+ ", MetricDefinition)", "Method Started" );
		// Only output-slot metrics have maps to process; other metric definitions need nothing
		// more.
		if(dMetric instanceof OutputSlotDefinition)
			processInternalMetric(metric, (OutputSlotDefinition) dMetric);
		if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"processInternalMetric(IOMMetric iMetric = " + metric.getJavaName() 
        	+ ", MetricDefinition)", "Method Ended" );
	}// End processInternalMetric(IOMMetric, MetricDefinition)
    
	/**
	 * The IOMMetric and the KeyDefinition are passed, the MapDefinitions in the
	 * KeyDefinition are processed, and these are used to populate the IOMMap and also 
	 * the IOMMetric maps
	 * @param  			IOMMetric  iMetric
	 * @param  			KeyDefinition dKey
	 * @throws 			OMBuildtimeException
	 */        
	private void processInternalMetric(IOMMetric metric, 
									   KeyDefinition dKey) throws OMBuildtimeException {
		if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"processInternalMetric(IOMMetric iMetric = " + metric.getJavaName() 
        	+ ", KeyDefinition)", "Method Started" );
		// A key is always cast to an output slot; the cast fails for a KeyDefinition that is not
		// one.
		processInternalMetric(metric, (OutputSlotDefinition) dKey);
		if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"processInternalMetric(IOMMetric iMetric = " + metric.getJavaName() 
        	+ ", KeyDefinition)", "Method Ended" );
	}// End processInternalMetric(IOMMetric , KeyDefinition)
    
	private void processInternalMetric(IOMMetric metric, 
									   OutputSlotDefinition dMetric) throws OMBuildtimeException {		
		if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"processInternalMetric(IOMMetric iMetric = " + metric.getJavaName() 
        	+ ", OutputSlotDefinition)", "Method Started" );
    	
		for (int i = 0; i < dMetric.getMapDefinition().size(); i++) {
			MapDefinition mBean
				  = (MapDefinition) dMetric.getMapDefinition().get(i);
			IOMMap iMap = createInternalMap(mBean, metric);
			processInternalMap(mBean, iMap);
		}
		if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"processInternalMetric(IOMMetric iMetric = " + metric.getJavaName() 
        	+ ", OutputSlotDefinition)", "Method Ended" );
	}// End processInternalMetric(IOMMetric, OutputSlotDefinition)	 

    
	/**
	 * The MapDefinition object and the IOMOutputSlot are passed
	 * The context is retrieved from the owning context named in the deployment descriptor
	 * or from the output slot of the MapDefinition, otherwise the current context is used
	 * The context is used to retrieve the internal equivalent IOMMap
	 * if not already present then it is created and added to the passed IOMOutputSlot
	 * @param  			dMap
	 * @param  			oSlot
	 * @return  		com.ibm.wbimonitor.observationmgr.IOMMap
	 */        
	private IOMMap createInternalMap(MapDefinition dMap,
									 IOMOutputSlot oSlot) {
		if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"createInternalMap(MapDefinition, IOMOutputSlot)",
        	"Method Started");
		
		String mcqName = null;
		IOMContext context = null;
		// The owning context is chosen in this order: the context named by owningMCQName in the
		// DeploymentDescriptor, then the context of the map's output slot, then fCurrentContext.
		Collection deploymentDescriptors = dMap.getOwnedDescriptor();
		for (Iterator iterator = deploymentDescriptors.iterator(); iterator.hasNext();) {
			Descriptor descriptor = (Descriptor) iterator.next();
			if ("DeploymentDescriptor".equals(descriptor.getName())) {
                mcqName = getSlotStringValue(descriptor, "owningMCQName"); 
			}
		}
		// The name is matched only against contexts owned directly by the model being converted.
		// If none matches, context stays null and the lookup below fails; if several match, the
		// last one wins.
		if (mcqName != null) {
			for (int i = 0; i < fObservationModel.getOwnedMember().size(); i++) {
				Object eo = fObservationModel.getOwnedMember().get(i);
				if (eo instanceof MonitoringContextDefinition) {
					MonitoringContextDefinition context1 = (MonitoringContextDefinition) eo;
					if(context1.getName().equals(mcqName))
						context = createInternalContext(context1);
				}
			}
		}
		else {
			OutputSlotDefinition outputSlot = dMap.getOutputSlot(); // <- The map is created in this context then
			MonitoringContextDefinition mcd = null;
			if (outputSlot instanceof CounterDefinition)
				mcd = ((CounterDefinition) outputSlot).getMonitoringContextDefinition();
			else if (outputSlot instanceof MetricDefinition)
				mcd = ((MetricDefinition) outputSlot).getMonitoringContextDefinition();
			else if (outputSlot instanceof KeyDefinition)
				mcd = ((KeyDefinition) outputSlot).getMonitoringContextDefinition();
			else if (outputSlot instanceof TimerDefinition)
				mcd = ((TimerDefinition) outputSlot).getMonitoringContextDefinition();
			
			if (mcd != null)
				context = createInternalContext(mcd);
			else
				context = fCurrentContext;
		}
		IOMMap iMap = context.getMap(dMap.getName());
		
		if (iMap == null) {
		    String javaName = context.getJavaNameSpace().createMapName(dMap.getName());
			iMap = new IOMMap(dMap, javaName);
			iMap.setOwningContext(context);
			context.addMap(iMap);
		}
		// Runs even for an existing map: the map's output slot is replaced by oSlot, and oSlot
		// records the map again.
		iMap.setOutputSlot(oSlot);
		oSlot.addOwnedMap(iMap);
		
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"createInternalMap(MapDefinition, IOMOutputSlot)",
        	"Method Ended");
		return iMap;
	}// End createInternalMap(MapDefinition, IOMOutputSlot)
    
	/**
	 * The MapDefinition object and the IOMMap are passed
	 * The Input Slots are created , The output is created and set on the IOMMap
	 * @param   	dMap 
	 * @param   	iMap
	 * @throws  	OMBuildtimeException
	 */        
	private void processInternalMap(MapDefinition dMap, 
									IOMMap iMap) throws OMBuildtimeException {
		if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"processInternalMap(MapDefinition, IOMMap iMap.getJavaName="
        	+ iMap.getJavaName() + " iMap.getName=" + iMap.getName() + ")",
        	"Method Started");
        
		// Each input slot is resolved or created and linked both ways: the slot lists the map it
		// triggers, and the map lists the slot. Input kinds not handled here are skipped.
		for (int i = 0; i < dMap.getInput().size(); i++) {
			InputSlotDefinition isdBean
				  = (InputSlotDefinition) dMap.getInput().get(i);
			if (isdBean instanceof TimerDefinition) {
				IOMTimer timer = createInternalTimer((TimerDefinition) isdBean);
				timer.addTriggeredMap(iMap);
				iMap.addInputSlot(timer);
			} 
			else if (isdBean instanceof CounterDefinition) {
				IOMCounter counter 
					  = createInternalCounter((CounterDefinition) isdBean);
				counter.addTriggeredMap(iMap);
				iMap.addInputSlot(counter);
			} 
			else if (isdBean instanceof MetricDefinition) {
				IOMMetric metric = createInternalMetric((MetricDefinition) isdBean);
				metric.addTriggeredMap(iMap);
				iMap.addInputSlot(metric);
			} 
			else if (isdBean instanceof KeyDefinition) {
				IOMMetric metric = createInternalMetric((KeyDefinition) isdBean);
				metric.addTriggeredMap(iMap);
				iMap.addInputSlot(metric);
			} 
			else if (isdBean instanceof InboundEventDefinition) {
				IOMEventEntry entry 
					  = createInternalEventEntry((InboundEventDefinition) isdBean);
				entry.addTriggeredMap(iMap);
				iMap.addInputSlot(entry);
			}
		}
        
		// Only the first output value is used; an empty list throws IndexOutOfBoundsException.
		IOMBaseMetricValue mv 
			  = getMetricValue(iMap, (ValueSpecification) dMap.getOutputValue().get(0));
		iMap.setMetricValue(mv);
		if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"processInternalMap(MapDefinition, IOMMap iMap = " + iMap.getJavaName() + ")",
        	"Method Ended");
	}// End processInternalMap(MapDefinition, IOMMap)
    
	/**
	 * The IOMMap and the ValueSpecification object passed are used to retrieve 
	 * the required metric value. If the value specification is a structured opaque expression 
	 * then its expression is stored in a primitive metric value.
	 * If the valueSpecification is an Instance Value then the
	 * MetricValue is built from the slots of the specification in the InstanceValue
	 * @param   IOMMap
	 * @param   ValueSpecification
	 * @return  com.ibm.wbimonitor.observationmgr.IOMBaseMetricValue
	 * @throws  OMBuildtimeException
	 */
	private IOMBaseMetricValue getMetricValue(IOMMap iMap, ValueSpecification valSpecification) throws OMBuildtimeException {
		if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"getMetricValue(IOMMap iMap = " + iMap.getJavaName()
        	+ ", ValueSpecification)", "Method Started" );
        
		/* A simple expression is stored as the value of the map's output slot */
        if (valSpecification instanceof StructuredOpaqueExpression ) {
        	IOMPrimitiveMetricValue value = new IOMPrimitiveMetricValue();
			value.setExpressionValue(((StructuredOpaqueExpression) valSpecification).getExpression());
			// The map's output slot must be an IOMElement; its Java name tags the value.
			IOMElement outputMetric = (IOMElement) iMap.getOutputSlot();
			value.setMetricJavaName(outputMetric.getJavaName());

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, "OMConverter", 
						"getMetricValue(IOMMap iMap = " + iMap.getJavaName()
						+ ", ValueSpecification)", "Method Ended" );

			return value;
        }
            
        /*
            If the metric is a structured value we need to process this differently than 
            a simple value. We retrieve the slots of the instance specification 
            and add each as an attribute of the structured metric value.
        */
        IOMStructuredMetricValue value = new IOMStructuredMetricValue();
        // Anything other than a structured opaque expression must be an InstanceValue. Each slot
        // of its instance is converted recursively from its first value, so nested instances yield
        // nested structured values.
        InstanceSpecification is = ((InstanceValue) valSpecification).getOwnedInstance();
        value.setPropertyName(is.getName());
        String propertyName;String propertyType;
        for (Iterator i = is.getSlot().iterator(); i.hasNext(); ) {
        	Slot s = (Slot) i.next();
        	IOMBaseMetricValue v =  getMetricValue(iMap, (ValueSpecification)s.getValue().get(0));
        	Property p = (Property) s.getDefiningFeature();
        	propertyName = p.getName();
        	v.setPropertyName(propertyName);
        	// A property without a type aborts the whole conversion after logging, and the partly
        	// built value is dropped.
        	if(p.getType()==null){
        		if(logger.isLoggable(WsLevel.SEVERE))
                	logger.logp(WsLevel.SEVERE, "OMConverter", 
                	"getMetricValue(IOMMap iMap, ValueSpecification value)",
                	"Bsev.0017", new Object[]{is.getName()});
        		throw new IllegalOMTypeException("OMConverter: DefiningFeature for ownedInstance \""+
						  					is.getName()+
						  					"\" has null type.  This import fails.");
        	}
        	propertyType = p.getType().getName();
        	v.setPropertyType(propertyType);
        	value.addAttribute(v);
        }
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"getMetricValue(IOMMap iMap = " + iMap.getJavaName()
        	+ ", ValueSpecification)", "Method Ended" );
        	
		return value;
	}// End getMetricValue(IOMMap, ValueSpecification)
    
    
	/**
	 * The OutboundEventDefinition and the IOMSituation are passed
	 * The IOMEventExit is retrieved or created and added to the IOMSituation,
	 * then its MapDefinitions are processed
	 * @param 		eventBean
	 * @param 		owner
	 * @return 		com.ibm.wbimonitor.observationmgr.IOMEventExit
	 * @throws 		OMBuildtimeException
	 */
	private IOMEventExit createInternalEventExit(OutboundEventDefinition eventBean, 
												 IOMSituation owner) throws OMBuildtimeException {
		if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"createInternalEventExit(OutboundEventDefinition, IOMSituation owner.getJavaName=" 
            + owner.getJavaName() + " " + "owner.getName=" + owner.getName() + ")",
        	"Method Started" );
        
		// Event exits are looked up on the owning situation, not the context, so two situations
		// can each own an exit of the same name.
		IOMEventExit eventExit = owner.getEventExit(eventBean.getName());
		if (eventExit == null) {
            String javaName = owner.getJavaNameSpace().createEventExitName(eventBean.getName());
			eventExit = new IOMEventExit(eventBean, javaName);
			// isInternal is read only when the exit is first created; a missing slot leaves it
			// false.
			Collection deploymentDescriptors = eventBean.getOwnedDescriptor();
			for(Iterator iterator = deploymentDescriptors.iterator(); iterator.hasNext();){
			  Descriptor descriptor = (Descriptor) iterator.next();
			  if("DeploymentDescriptor".equals(descriptor.getName())){
				  eventExit.setInternalEvent(getSlotBooleanValue(descriptor, 
						  										 "isInternal"));
			  }
			}
			owner.addEventExit(eventExit);
		}
    		
		// Maps are processed on every call, also when the exit already existed, for example when
		// situationMaps reaches the same outbound event.
		for (int i = 0; i < eventBean.getMapDefinition().size(); i++) {
			MapDefinition mBean
				   = (MapDefinition) eventBean.getMapDefinition().get(i);
			IOMMap eMap = createInternalMap(mBean, eventExit);
			processInternalMap(mBean, eMap);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"createInternalEventExit(OutboundEventDefinition, IOMSituation owner = " 
            + owner.getJavaName() + ")",
        	"Method Ended" );
		return eventExit;
	}// End createInternalEventExit(OutboundEventDefinition, IOMSituation)
    
	/**
	 * The SituationDefinition object is passed.
	 * The context is retrieved 
	 * The context is then used to retrieve the internal IOMSituation, if not
	 * present in the context it is created and added.
	 * The IOMSituation is returned.
	 * @param   		SituationDefinition
	 * @return  		com.ibm.wbimonitor.observationmgr.IOMSituation
	 * @throws 		  OMBuildtimeException
	 */
	private IOMSituation createInternalSituation(SituationDefinition semBean) throws OMBuildtimeException {
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"createInternalSituation(SituationDefinition)",
        	"Method Started" );
    	
    	IOMSituation situation = null;
		IOMContext context 
			  = createInternalContext(semBean.getMonitoringContextDefinition());
		situation = context.getSituation(semBean.getName());
		
        if (situation == null) {
        	String javaName = context.getJavaNameSpace().createSituationName(semBean.getName());
			situation = new IOMSituation(semBean, javaName);
			situation.setOwningContext(context);
			context.addSituation(situation);
		}	
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"createInternalSituation(SituationDefinition)",
        	"Method Ended" );
				
        return situation;
	}// End createInternalSituation(SituationDefinition)
    
    
	/**
	 * The IOMSituation  and the SituationDefinition  object is passed.
	 * The internal counters, timers, terminated contexts, maps and event exits 
	 * referenced by the SituationDefinition object are retrieved or created 
	 * and added to the IOMSituation.
	 * @param   		iSituation 
	 * @param   		semBean
	 * @throws  		OMBuildtimeException
	 */
	private void processInternalSituation(IOMSituation iSituation,
										  SituationDefinition semBean) throws OMBuildtimeException {
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"processInternalSituation(IOMSituation iSituation = " + iSituation.getJavaName()
        	+ ", SituationDefinition)", "Method Started" );
		// Counter and timer links are collected first. terminateInstances records the cascade flag
		// that convertToInternalModel reads once all contexts are done.
		setToZeroCounter(iSituation, semBean);
		incrementCounters(iSituation, semBean);
		decrementCounters(iSituation, semBean);
		stopTimers(iSituation, semBean);
		resetTimers(iSituation, semBean);
		startTimers(iSituation, semBean);
		evaluateStrategies(iSituation, semBean);
		terminateInstances(iSituation, semBean);
		createEventExit(iSituation, semBean);
		situationMaps(iSituation, semBean);
		
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"processInternalSituation(IOMSituation iSituation = " + iSituation.getJavaName()
        	+ ", SituationDefinition)", "Method Ended" );
	}// End processInternalSituation(IOMSituation, SituationDefinition)
    
	/**
	 * The IOMSituation and the SituationDefinition are passed.
	 * The situations, event entries and maps that trigger the situation are
	 * retrieved from the SituationDefinition \EvaluationStrategy instances
	 * and the situation is registered with them.
	 * For an on time evaluation a gating condition is created if none is present
	 * and a fire time metric is added to the context.
	 * @param   iSituation 
	 * @param   sBean
	 * @throws  OMBuildtimeException
	 * @throws  IllegalExpressionModel
	 */
	private void evaluateStrategies(IOMSituation iSituation, 
									SituationDefinition sBean) throws OMBuildtimeException,
																	  IllegalExpressionModel {
 		if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"evaluateStrategies(IOMSituation iSituation = " + iSituation.getJavaName() 
        	+ ", SituationDefinition situation = "+ sBean +")",
        	"Method Started" );
        
		for (int i = 0; i < sBean.getEvaluatedWhen().size(); i++) {
			EvaluationStrategy esBean
				  = (EvaluationStrategy) sBean.getEvaluatedWhen().get(i);
			for (int j = 0; j < esBean.getOnSituation().size(); j++) {
				SituationDefinition semBean
					   = (SituationDefinition) esBean.getOnSituation().get(j);
				// The referenced situation may belong to another context and may not be processed
				// yet; it is created on demand and this situation is chained to it.
				IOMSituation chainingSituation = createInternalSituation(semBean);
				chainingSituation.addChainedSituation(iSituation);
			}
			for (int j = 0; j < esBean.getOnEvent().size(); j++) {
				InboundEventDefinition eDefBean
					   = (InboundEventDefinition) esBean.getOnEvent().get(j);
				IOMEventEntry eventEntry 
					   = createInternalEventEntry(eDefBean);
				eventEntry.addTriggeredSituation(iSituation);
			}
            
            /*  For the OnTimeSituation, mark the situation and add a fire time metric
	            */
			if (esBean.getEvaluationTime() != null && !esBean.getEvaluationTime().isEmpty()) {
				if (logger.isLoggable(WsLevel.FINEST))
		        	logger.logp(WsLevel.FINEST, "OMConverter", 
		        	"processInternalSituation(IOMSituation iSituation = " 
		        	+ iSituation.getJavaName() + ", SituationDefinition)", "GOT THE ON TIME SITUATION" );
	        	
	        	// A missing gating condition is replaced by a constant-true condition. This writes
	        	// into the source SituationDefinition, so the input model is changed by the
	        	// conversion.
	        	if (sBean.getGatingCondition() == null) {
	        		fExpFactory = ModelFactory.eINSTANCE;
	        		BooleanLiteralExpression gCondition 
	        		       = fExpFactory.createBooleanLiteralExpression();
	        		gCondition.setBooleanSymbol(new Boolean(true));
	        		
	        		Condition condition 
	        			   = ObservationFactory.eINSTANCE.createCondition();
	        		StructuredOpaqueExpression expression
	        		   = com.ibm.btools.expression.bom.model.ModelFactory.eINSTANCE.createStructuredOpaqueExpression();
	        		expression.setExpression(gCondition);
	        		condition.setValue(expression);
	        		sBean.setGatingCondition(condition);
	        	}
	        	MonitoringContextDefinition mcdBean
        		       = sBean.getMonitoringContextDefinition();
				IOMContext context
					   = createInternalContext(mcdBean);
		    	
				context.setContainsOnTimeSituation();
				iSituation.setIsOnTimeSituation();
				// getOnTimePeriod returns whole seconds while the situation stores milliseconds,
				// e.g. 90 becomes 90000.
				long period = getOnTimePeriod(esBean);
				period = period*1000;
		    	iSituation.setOnTimeSituationPeriod(period);
		    	// The fire-time definition is added to the source context's metric definitions,
		    	// where generateOntimeEvent searches for it. The metric loop of
		    	// processInternalContext has already finished, so the definition is registered
		    	// internally only here.
		    	MetricDefinition fireTimeMetric= createFireTimeMetric(sBean);
		    	mcdBean.getMetricDefinition().add(fireTimeMetric);
		    	IOMMetric internalFireTimeMetric = context.getMetric(fireTimeMetric.getName());
		    	// Every pass through this block adds another definition to the source, but the
		    	// internal metric and its SQL name are created only once per name.
		    	if (internalFireTimeMetric == null) {
					internalFireTimeMetric = addInternalMetric(fireTimeMetric, context); // add it if it's not present in context
		    		String sqlName = context.getJavaNameSpace().createFireTimeMetricSQLName();
		    		internalFireTimeMetric.setSqlName(sqlName);
		    	}
				
				iSituation.setFireTimeMetric(internalFireTimeMetric); 
			}
			
			for (int j = 0; j < esBean.getOnValueChange().size(); j++) {
				SlotDefinition sDefBean
					= (SlotDefinition) esBean.getOnValueChange().get(j);
				IOMMetric watchedMetric = null;
				// Slot definitions that are neither metrics nor keys leave watchedMetric null.
				if (sDefBean instanceof MetricDefinition)
					watchedMetric 
						  = createInternalMetric((MetricDefinition) sDefBean);
				else if (sDefBean instanceof KeyDefinition)
					watchedMetric 
						  = createInternalMetric((KeyDefinition) sDefBean);
				// Each map of the watched slot is re-linked to watchedMetric and will trigger this
				// situation.
				if (sDefBean instanceof OutputSlotDefinition) {
					for (Iterator oIterator = ((OutputSlotDefinition) sDefBean).
										getMapDefinition().iterator(); oIterator.hasNext();) {
						MapDefinition mBean = (MapDefinition) oIterator.next();
						IOMMap iMap = createInternalMap(mBean, watchedMetric);
						iMap.addTriggeredSituation(iSituation);
					}
				}
			}
		}
		
		
 		if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"evaluateStrategies(IOMSituation iSituation = " + iSituation.getJavaName() 
        	+ ", SituationDefinition situation = "+ sBean +")",
        	"Method Ended" );
	}// End evaluateStrategies(IOMSituation, SituationDefinition)
    
	/**
	 * The IOMSituation and the SituationDefinition are passed.
	 * The output slots of the SituationDefinition \SituationTriggeredMap instances
	 * are retrieved or created, and the gated maps are created and added
	 * to the IOMSituation as direct maps.
	 * @param  		iSituation 
	 * @param  		sBean
	 * @throws 		OMBuildtimeException
	 */
	private void situationMaps(IOMSituation iSituation, 
							   SituationDefinition sBean) throws OMBuildtimeException {
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"situationMaps(IOMSituation iSituation = " + iSituation.getJavaName() 
        	+ ", SituationDefinition situation = "+ sBean +")",
        	"Method Started" );
        
		// These maps are only created, linked and marked gated. Their inputs and output value are
		// not processed here.
		for (int i = 0; i < sBean.getSituationTriggeredMap().size(); i++) {
			MapDefinition mBean 
				  = (MapDefinition) sBean.getSituationTriggeredMap().get(i);
			// Output slot kinds not listed below leave oSlot null.
			IOMOutputSlot oSlot = null;
			OutputSlotDefinition outputSlot = mBean.getOutputSlot();
			if (outputSlot instanceof CounterDefinition)
				oSlot = createInternalCounter((CounterDefinition) outputSlot);
			else if (outputSlot instanceof MetricDefinition) 
				oSlot = createInternalMetric((MetricDefinition) outputSlot);
			else if (outputSlot instanceof KeyDefinition)
				oSlot = createInternalMetric((KeyDefinition) outputSlot);
			else if (outputSlot instanceof OutboundEventDefinition)
				oSlot = createInternalEventExit((OutboundEventDefinition) outputSlot, iSituation);
			else if (outputSlot instanceof TimerDefinition)
				oSlot = createInternalTimer((TimerDefinition) outputSlot);
			
			IOMMap iMap = createInternalMap(mBean, oSlot);
			iMap.setGated(true);
			iSituation.addDirectMap(iMap);
		}
		
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"situationMaps(IOMSituation iSituation = " + iSituation.getJavaName() 
        	+ ", SituationDefinition situation = "+ sBean +")",
        	"Method Ended" );
	}// End situationMaps(IOMSituation, SituationDefinition)
    
	/**
	 * The IOMSituation and the SituationDefinition are passed.
	 * The SituationTriggeredEvent objects are retrieved and 
	 * the internal event exits are created.
	 * @param iSituation 
	 * @param sBean
	 * @throws OMBuildtimeException
	 */
	private void createEventExit(IOMSituation iSituation, 
								 SituationDefinition sBean) throws OMBuildtimeException {
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"createEventExit(IOMSituation iSituation = " + iSituation.getJavaName() 
        	+ ", SituationDefinition situation = "+ sBean +")",
        	"Method Started" );
    
		for (int i = 0; i < sBean.getSituationTriggeredEvent().size(); i++) {
			OutboundEventDefinition oedBean 
				  = (OutboundEventDefinition) sBean.getSituationTriggeredEvent().get(i);
			createInternalEventExit(oedBean, iSituation);
		}
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"createEventExit(IOMSituation iSituation = " + iSituation.getJavaName() 
        	+ ", SituationDefinition situation = "+ sBean +")",
        	"Method Ended" );		
	}// End createEventExit(IOMSituation, SituationDefinition)
    
	/**
	 * The IOMSituation and the SituationDefinition are passed.
	 * The linked contexts are retrieved from all the Terminates, the terminated contexts
	 * are retrieved/created and added to the IOMSituation Object.
	 * @param   iSituation
	 * @param   sBean
	 */
    private void terminateInstances(IOMSituation iSituation, 
									SituationDefinition sBean) {
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"terminateInstances(IOMSituation iSituation = " + iSituation.getJavaName() 
        	+ ", SituationDefinition situation = "+ sBean +")",
        	"Method Started" );
    	
		// Defaults to false; with several DeploymentDescriptors the last one wins. Only explicitly
		// named contexts are added here; children are added after all contexts are built.
		boolean isTermCascade = false;
		Collection deploymentDescriptors = sBean.getOwnedDescriptor();
		for (Iterator iterator = deploymentDescriptors.iterator(); iterator.hasNext();) {
			Descriptor descriptor = (Descriptor) iterator.next();
			if ("DeploymentDescriptor".equals(descriptor.getName())) {
				isTermCascade = getSlotBooleanValue(descriptor, "isTerminateCascade");
			}
		}
		iSituation.setDeleteCascade(isTermCascade);
		for (int i = 0; i < sBean.getTerminates().size(); i++){
			MonitoringContextDefinition term
				  = (MonitoringContextDefinition) sBean.getTerminates().get(i);
			iSituation.addTerminatedContext(createInternalContext(term));
		}
        
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"terminateInstances(IOMSituation iSituation = " + iSituation.getJavaName() 
        	+ ", SituationDefinition situation = "+ sBean +")",
        	"Method Ended" );
    }// End terminateInstances(IOMSituation, SituationDefinition)
    
	/**
	 * The IOMSituation and the SituationDefinition are passed.
	 * The Start Timers are retrieved from the Situation Definition 
	 * and the IOMTimer objects are retrieved/ created and added to the IOMSituation object.
	 * @param   iSituation 
	 * @param   sBean
	 */
	private void startTimers(IOMSituation iSituation, 
							 SituationDefinition sBean) {
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"startTimers(IOMSituation iSituation = " + iSituation.getJavaName() 
        	+ ", SituationDefinition situation = "+ sBean +")",
        	"Method Started" );
    	
		for (int i = 0; i < sBean.getStart().size(); i++){
			TimerDefinition start
				  = (TimerDefinition) sBean.getStart().get(i);
			iSituation.addStartTimer(createInternalTimer(start));
		}
        
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"startTimers(IOMSituation iSituation = " + iSituation.getJavaName() 
        	+ ", SituationDefinition situation = "+ sBean +")",
        	"Method Ended" );
	}// End startTimers(IOMSituation, SituationDefinition)
    
	/**
	 * The IOMSituation and the SituationDefinition are passed.
	 * The Reset Timers are retrieved from the Situation Definition 
	 * and the IOMTimer objects are retrieved/ created and added to the IOMSituation object.
	 * @param   iSituation 
	 * @param   sBean
	 */
	private void resetTimers(IOMSituation iSituation, 
							 SituationDefinition sBean) {
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"resetTimers(IOMSituation iSituation = " + iSituation.getJavaName() 
        	+ ", SituationDefinition situation = "+ sBean +")",
        	"Method Started" );
    	
		for (int i = 0; i < sBean.getReset().size(); i++){
			TimerDefinition reset
				  = (TimerDefinition) sBean.getReset().get(i);
			iSituation.addResetTimer(createInternalTimer(reset));
		}
        
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"resetTimers(IOMSituation iSituation = " + iSituation.getJavaName() 
        	+ ", SituationDefinition situation = "+ sBean +")",
        	"Method Ended" );
	}// End resetTimers(IOMSituation, SituationDefinition)
    
	/**
	 * The IOMSituation and the SituationDefinition are passed.
	 * The stop Timers are retrieved from the Situation Definition 
	 * and the IOMTimer objects are retrieved/ created and added to the IOMSituation object.
	 * @param   iSituation 
	 * @param   sBean
	 */
	private void stopTimers(IOMSituation iSituation, 
							SituationDefinition sBean) {
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"stopTimers(IOMSituation iSituation = " + iSituation.getJavaName() 
        	+ ", SituationDefinition situation = "+ sBean +")",
        	"Method Started" );
        
		IOMTimer iTimer;
		for (int i = 0; i < sBean.getStop().size(); i++) {
			iTimer = createInternalTimer((TimerDefinition) sBean.getStop().get(i));
			iSituation.addStopTimer(iTimer);
		}
        
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"stopTimers(IOMSituation iSituation = " + iSituation.getJavaName() 
        	+ ", SituationDefinition situation = "+ sBean +")",
        	"Method Ended" );
    }// End stopTimers(IOMSituation, SituationDefinition)
    
	/**
	 * The IOMSituation and the SituationDefinition are passed.
	 * The decrement counters are retrieved from the Situation Definition 
	 * and the IOMCounter objects are retrieved/ created and added to the 
	 * IOMSituation object.
	 * @param   iSituation 
	 * @param   sBean
	 */
    private void decrementCounters(IOMSituation iSituation, 
								   SituationDefinition sBean) {
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"decrementCounters(IOMSituation iSituation = " + iSituation.getJavaName() 
        	+ ", SituationDefinition situation = "+ sBean +")",
        	"Method Started" );
    	
		IOMCounter iCounter;
		for (int i = 0; i < sBean.getDecrement().size(); i++) {
			iCounter = createInternalCounter((CounterDefinition) sBean.getDecrement().get(i));
			iSituation.addDecrementCounter(iCounter);
		}	
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"decrementCounters(IOMSituation iSituation = " + iSituation.getJavaName() 
        	+ ", SituationDefinition situation = "+ sBean +")",
        	"Method Ended" );
    }// End decrementCounters(IOMSituation, SituationDefinition)
    
	/**
	 * The IOMSituation and the SituationDefinition are passed.
	 * The increment counters are retrieved from the Situation Definition 
	 * and the IOMCounter objects are retrieved/ created and added to the 
	 * IOMSituation object.
	 * @param   iSituation 
	 * @param   sBean
	 */
    private void incrementCounters(IOMSituation iSituation, 
							       SituationDefinition sBean) {
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"incrementCounters(IOMSituation iSituation = " + iSituation.getJavaName() 
        	+ ", SituationDefinition situation = "+ sBean +")",
        	"Method Started" );
    	
		IOMCounter iCounter;
		for (int i = 0; i < sBean.getIncrement().size(); i++) {
			iCounter = createInternalCounter((CounterDefinition) sBean.getIncrement().get(i));
			iSituation.addIncrementCounters(iCounter);
		}
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"incrementCounters(IOMSituation iSituation = " + iSituation.getJavaName() 
        	+ ", SituationDefinition situation = "+ sBean +")",
        	"Method Ended" );
    }// End incrementCounters(IOMSituation, SituationDefinition)
    
	/**
	 * The IOMSituation and the SituationDefinition are passed.
	 * The SetToZero counters are retrieved from the Situation Definition 
	 * and the IOMCounter objects are retrieved/ created and added to the 
	 * IOMSituation object.
	 * @param   iSituation 
	 * @param   sBean
	 */
	private void setToZeroCounter(IOMSituation iSituation, 
							 	  SituationDefinition sBean) {
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"setToZeroCounter(IOMSituation iSituation = " + iSituation.getJavaName() 
        	+ ", SituationDefinition situation = "+ sBean +")",
        	"Method Started" );
    	
		IOMCounter iCounter;
		for (int i = 0; i < sBean.getSetToZero().size(); i++) {
			iCounter = createInternalCounter((CounterDefinition) sBean.getSetToZero().get(i));
			iSituation.addSetToZeroCounter(iCounter);
		}
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"setToZeroCounter(IOMSituation iSituation = " + iSituation.getJavaName() 
        	+ ", SituationDefinition situation = "+ sBean +")",
        	"Method Ended" );
	}// End setToZeroCounter(IOMSituation, SituationDefinition)
    
	/** 
	 * Adds the context to the current situation as a terminated context. Since cascading deletes
	 * are allowed in the model, a context can indicate that all of it's children should be
	 * terminate as well when the context itself terminates. Also, children of those children
	 * are to be terminated as wel. This algorithm will collect all contexts that are to become
	 * terminated regardless of how deep the hierarchy goes (assuming no infinite cycles!)
	 */
	private void addTerminatedContexts(IOMContext context, IOMSituation situation) {
		if (logger.isLoggable(WsLevel.FINER))
	    	logger.logp(WsLevel.FINER, "OMConverter", 
	    	"addTerminatedContexts(IOMContext context = " + context.getJavaName() + ", " 
	    	+ "IOMSituation iSituation = " + situation.getJavaName() + ")", "Method Started" );
		
		Collection relations = context.getChildrenRelations();
		for (Iterator iRelation = relations.iterator(); iRelation.hasNext();) {
			IOMRelation relation = (IOMRelation) iRelation.next();
			IOMContext child = relation.getChild();
			situation.getTerminatedContexts().add(child);
			addTerminatedContexts(child, situation);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
	    	logger.logp(WsLevel.FINER, "OMConverter", 
	    	"addTerminatedContexts(IOMContext context = " + context.getJavaName() + ", " 
	    	+ "IOMSituation iSituation = " + situation.getJavaName() + ")", "Method Ended" );
		
	}
	
	/**
	 * Returns the OnTime Period as a long
	 * The period is retrieved from the recurrence period of the first evaluation time
	 * @param  		strategy
	 * @return 		The OnTime Period as a long in seconds
	 * @throws 		OMBuildtimeException
	 */
	private long getOnTimePeriod(EvaluationStrategy strategy) throws OMBuildtimeException {
		if (logger.isLoggable(WsLevel.FINER))
	    	logger.logp(WsLevel.FINER, "OMConverter", 
	    	"getOnTimePeriod(EvaluationStrategy)",
	    	"Method Started" );
		
		// Only the first evaluation time and its first recurring interval are used; empty lists
		// throw IndexOutOfBoundsException.
		String duration ="";
		  
		  // get the time intervals object
		  TimeIntervals intervalObj = (TimeIntervals)strategy.getEvaluationTime().get(0);
		  // get the recurring time interval obj
		  RecurringTimeIntervals recurringIntervalObj = (RecurringTimeIntervals)intervalObj.getRecurringTimeIntervals().get(0);
		  duration=recurringIntervalObj.getRecurrencePeriod().getDuration();
		
		if (logger.isLoggable(WsLevel.FINEST))
	    	logger.logp(WsLevel.FINEST, "OMConverter", 
	    	"getOnTimePeriod(EvaluationStrategy)",
	    	"The ontime Period : " + duration );
		
		long period = formatPeriod(duration);
		
		if (logger.isLoggable(WsLevel.FINER))
	    	logger.logp(WsLevel.FINER, "OMConverter", 
	    	"getOnTimePeriod(EvaluationStrategy)",
	    	"Method Ended" );
		
		return period;
	}// End getOnTimePeriod(EvaluationStrategy)
	
	/**
	 * Converts a duration string into a period
	 * @param  		duration
	 * @return 		The period as a long in seconds
	 * @throws 		OMBuildtimeException
	 */
	private long formatPeriod(String duration) throws OMBuildtimeException {
		if (logger.isLoggable(WsLevel.FINER))
	    	logger.logp(WsLevel.FINER, "OMConverter", 
	    	"formatPeriod(String)",
	    	"Method Started" );
		
	    Calendar calendar = null;
	    DurationParser dp = null;
	    long durationInSeconds = 0;
	    // Only parsing the duration is guarded. A bad string surfaces as OMBuildtimeException
	    // naming the expected format.
	    try{
	    	dp = new DurationParser(duration);
	    	calendar = Calendar.getInstance();
	    	calendar.clear();
	    } 
	    catch(Exception e){
            FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.buildtime.converter.OMConverter.formatPeriod", "1321", this );
	    	if (logger.isLoggable(WsLevel.SEVERE))
	    		logger.logp(WsLevel.SEVERE, "OMConverter", 
				"formatPeriod(String)", e.getMessage(), e );
	    	throw new OMBuildtimeException(e, 
										"There is a problem in the format of the Duration of the On Time Situation, the appropriate format is P0Y0M0DT0H0M0.0S");
	    }
	    // get the total milliseconds
	    double d = dp.format(dp.getDay(), dp.getHour(), dp.getMinute(), dp.getSecond());
	    // Divided by 1000 and rounded to the nearest whole value, e.g. 90500 becomes 91, so
	    // sub-second parts are lost.
	    durationInSeconds = Math.round(d/1000);
	    
	    if (logger.isLoggable(WsLevel.FINER))
	    	logger.logp(WsLevel.FINER, "OMConverter", 
	    	"formatPeriod(String)",
	    	"Method Ended" );
	    
	    return durationInSeconds;
	}
	
	/**
	 * Creates the internal relation between the current context and its parent context,
	 * including the relationship paths and the parent key maps.
	 * @param pRelation
	 * @return the internal relation
	 */
	private IOMRelation createInternalRelation(ParentContextRelationship pRelation) throws OMBuildtimeException {
		if (logger.isLoggable(WsLevel.FINER))
	    	logger.logp(WsLevel.FINER, "OMConverter", 
	    	"createInternalRelation(ParentContextRelationship)",
	    	"Method Started" );
		// Relations are looked up on fCurrentContext, which must be the child context of
		// pRelation.
		IOMRelation relation = fCurrentContext.getRelation(pRelation.getName());
		if (relation == null) {
			String javaName = fCurrentContext.getJavaNameSpace().createRelationName(pRelation.getName());
			relation = new IOMRelation(pRelation, javaName);
			fCurrentContext.addParentRelation(relation);			
			relation.setChild(fCurrentContext);
			
			// The parent may be a context defined later in the model; it is created on demand.
			IOMContext parentContext 
			  = createInternalContext(pRelation.getParentContextDefinition());
			relation.setParent(parentContext);
			
			parentContext.addChildrenRelation(relation);
			
			// Read as it stands now, so it includes the parent's own ancestors only if the
			// parent's relations were processed earlier. Example: "Order" with child "Shipment"
			// gives "Order/Shipment".
			String fullyQualifiedBusinessName 
				= parentContext.getFullyQualifiedBusinessName();

			String contextName;			
			// Activity contexts use the activity business name set from their ABN metric instead
			// of their plain name.
			if(!(fCurrentContext.isActivity())){
				contextName = fCurrentContext.fName;
			}
			else{
				contextName = fCurrentContext.getActivityBusinessName();
			}
			
			fullyQualifiedBusinessName += "/" + contextName;
			fCurrentContext.setFullyQualifiedBusinessName(fullyQualifiedBusinessName);
		
			// The child reaches the parent through the parent getter and CMP field; the parent
			// reaches its children through the finder and the child CMP field. Each path is keyed
			// by the name of the context at the far end.
			IOMPathExpr cameFromPath = new IOMPathExpr(relation.getParentGetter(), 
					   								   relation.getParentCMPField(), true);
			
			fCurrentContext.addRelationshipPath(cameFromPath, parentContext.getName());
			
			String finderName = relation.getChildInstancesFinder();
			IOMPathExpr parentPath = new IOMPathExpr(finderName, relation.getChildCMPField(), false);
			
			parentContext.addRelationshipPath(parentPath, fCurrentContext.getName());
			
			Collection parentKeys = pRelation.getParentKey();
			Iterator iKeys = parentKeys.iterator();
			while (iKeys.hasNext()) {
				MapDefinition mDef = (MapDefinition) iKeys.next();
				OutputSlotDefinition outputSlotDef = mDef.getOutputSlot();
				
				/* 
				 * Grab the associated metric and build our part of the
				 * map off of it.
				 */
				IOMMap theMap = null;
				// Only metric and key output slots produce a map here.
				if (outputSlotDef instanceof MetricDefinition) {
					IOMMetric metric 
						  = createInternalMetric((MetricDefinition) mDef.getOutputSlot());
					theMap = createInternalMap(mDef, metric);
				}
				else if (outputSlotDef instanceof KeyDefinition) {
					IOMMetric metric
						  = createInternalMetric((KeyDefinition) mDef.getOutputSlot());
					theMap = createInternalMap(mDef, metric);
				}
				
				processInternalMap(mDef, theMap);
				// Processed like any other map first, then flagged as a relation key map.
				theMap.setRelationKeyMap(true);
				relation.addParentKeys(theMap);
				
				/*
				 * - Traverse the graph of the map backwards. Start at a point on the graph where the current
				 * metric and the input for the map have a direct relationship.
				 * For example:  if we have maps as follows:
				 * M2 -----------> M3  ----------------------> O1
				 * M1 --------------------> M4 -----------> O2
				 *     (E1)->(M2), (E1)->(M1) and (E1)->(O1), (E1) -> (O2), (E1)->()M3),(E1)->(M4)
				 *     We need a map for each event that we track with the value for these metrics.
				 */
				Collection eventEntries = fCurrentContext.getEventEntries();
				// For every event entry of the child, records how each input of the key map is
				// derived from that event, keyed by slot name.
				for (Iterator iterator = eventEntries.iterator(); iterator.hasNext();) {
					IOMEventEntry entry = (IOMEventEntry)iterator.next();
					/* For each key for this relation, create a hashmap of the slots for the 
					 * event and the direct/derived reference to the metrics in the parent context
					 * to which it relates. We'll use the name of the slot as the key
					 */
					HashMap mapsByName = new HashMap();
					Collection mapInputSlots = theMap.getInputSlots();
					for (Iterator inSlots = mapInputSlots.iterator(); inSlots.hasNext();) {
						IOMInputSlot inputSlot = (IOMInputSlot)inSlots.next();
						traverseMapsGraph(entry, inputSlot, theMap, mapsByName);
					}
					relation.addMapsForParentKey(theMap, entry, mapsByName);
				}
				
				// The same derivation is recorded from each key metric of the child; non-key
				// metrics are skipped.
				Collection metrics = fCurrentContext.getMetrics();
				for (Iterator iMetrics = metrics.iterator(); iMetrics.hasNext();) {
					IOMMetric metric = (IOMMetric) iMetrics.next();
					if (!metric.isKey())
						continue;
					
					HashMap mapsByName = new HashMap();
					Collection mapInputSlots = theMap.getInputSlots();
					for (Iterator inSlots = mapInputSlots.iterator(); inSlots.hasNext();) {
						IOMInputSlot inputSlot = (IOMInputSlot)inSlots.next();
						traverseMapsGraph(metric, inputSlot, theMap, mapsByName);
					}
					relation.addParametricMapsForParentKey(theMap, mapsByName);
				}	
			}
		}		
		if (logger.isLoggable(WsLevel.FINER))
	    	logger.logp(WsLevel.FINER, "OMConverter", 
	    	"createInternalRelation(ParentContextRelationship)",
	    	"Method Ended" );
		return relation;
	}
	
	/**
	 * Traverse the maps 
	 * @param slot
	 * @param targetSlot
	 * @param currentMap
	 * @param mapsByName
	 */
	private void traverseMapsGraph(IOMInputSlot slot, 
						  		   IOMInputSlot	targetSlot,
						  		   IOMMap 		currentMap,
						  		   HashMap mapsByName) {
		
		if (logger.isLoggable(WsLevel.FINER))
	    	logger.logp(WsLevel.FINER, "OMConverter", 
	    	"traverseMapsGraph(IOMInputSlot , IOMInputSlot, IOMMap currentMap = "
	    	+ currentMap.getJavaName() + ", HashMap)",
	    	"Method Started" );
		
		// Depth-first walk from slot along the maps it triggers, looking for the slot whose name
		// equals targetSlot's. On a hit, the target's name is mapped to the map through which it
		// was reached. On the way back, each intermediate slot on a successful branch is mapped to
		// the map that outputs it. Example: E1 triggers X into M1, M1 triggers Y into M2, target
		// M2; the result is {M2: Y, M1: X}. Slots are matched by name only, and no visited set is
		// kept, so the triggered-map graph is assumed to have no cycle.
		if (((IOMElement)slot).getName().equals(((IOMElement)targetSlot).getName())) {
			mapsByName.put(((IOMElement)slot).getName(), currentMap);
		}
		else {
			List maps = slot.getTriggeredMaps();
			for (Iterator triggeredMaps = maps.iterator(); triggeredMaps.hasNext();) {
				IOMMap map1 = (IOMMap)triggeredMaps.next();
				IOMOutputSlot output = map1.getOutputSlot();
				if (output instanceof IOMInputSlot) {
					IOMInputSlot nextSlot = (IOMInputSlot)output;
					// Growth of the table is the only sign that the branch below reached the
					// target. A hit that only overwrites a name already in the table does not
					// count.
					int mapsInTable = mapsByName.size();
					traverseMapsGraph(nextSlot, targetSlot, map1, mapsByName);
					if (mapsInTable < mapsByName.size())
						mapsByName.put(((IOMElement)nextSlot).getName(), map1);
				}
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER))
	    	logger.logp(WsLevel.FINER, "OMConverter", 
	    	"traverseMapsGraph(IOMInputSlot, IOMInputSlot, IOMMap currentMap = "
	    	+ currentMap.getJavaName() + ", HashMap)",
	    	"Method Ended" );
	}
	
    /**
     * Paths are extended only for contexts of the model currently being converted.
     */
    private void calculateRelationShipPaths() {
    	if (logger.isLoggable(WsLevel.FINER))
	    	logger.logp(WsLevel.FINER, "OMConverter", 
	    	"calculateRelationShipPaths()",
	    	"Method Started" );
    	
		Collection contexts = fIOMObservationModel.getContexts();
		for (Iterator iterator = contexts.iterator(); iterator.hasNext();) {
			IOMContext context = (IOMContext) iterator.next();
			// The start strings are ignored because isFirstCall is true.
			String parentGetter = "";
			String pChildFinder = "";		
			addPathsFromParent(context, context, parentGetter, pChildFinder, true);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
	    	logger.logp(WsLevel.FINER, "OMConverter", 
	    	"calculateRelationShipPaths()",
	    	"Method Ended" );
	}// End calculateRelationshipPaths
    


    /**
     * Build the paths from the parent contexts to this context
     * assumes we've already built the paths to all our parents
     * and simply need to extend their paths to the additional
     * parents of our parents to get our own set of links
     */
    private void addPathsFromParent(IOMContext sourceContext,
            IOMContext parent, String pRelPath, String pRelKey, boolean isFirstCall) {
    	if (logger.isLoggable(WsLevel.FINER))
	    	logger.logp(WsLevel.FINER, "OMConverter", 
	    	"addPathsFromParent(IOMContext sourceContext = " + sourceContext.getJavaName() + ", " 
	    	+ "IOMContext parent = " + parent.getJavaName() + ", String, String, boolean)",
	    	"Method Started" );
    	
        // Recurses up every parent relation, so each ancestor gets a path keyed by its name.
        // Segments join with dots: getters getA then getB give "getA.getB", and CMP fields aId
        // then bId give "aId.bId". Parent relations are assumed to have no cycle.
        Collection pRels = parent.getParentRelations();
        for (Iterator iParentRel = pRels.iterator(); iParentRel.hasNext();) {
            IOMRelation parentRelation = (IOMRelation) iParentRel.next();
            IOMContext grandParent = parentRelation.getParent();
            String gPathString;
            String gKeyString;
            if(isFirstCall){
            	gPathString = parentRelation.getParentGetter();
            	gKeyString  = parentRelation.getParentCMPField();
            }
            else{
            	gPathString = pRelPath + "." + parentRelation.getParentGetter();
                gKeyString = pRelKey + "." + parentRelation.getParentCMPField();
            }
            IOMPathExpr pExpr = new IOMPathExpr(gPathString, gKeyString, true);
            sourceContext.addRelationshipPath(pExpr, grandParent.getName());
            addPathsFromParent(sourceContext, grandParent, gPathString, gKeyString,false);
        }
        if (logger.isLoggable(WsLevel.FINER))
	    	logger.logp(WsLevel.FINER, "OMConverter", 
	    	"addPathsFromParent(IOMContext sourceContext = " + sourceContext.getJavaName() + ", " 
	    	+ "IOMContext parent = " + parent.getJavaName() + ", String, String, boolean)",
	    	"Method Ended" );
    }



	/**
	 * Sorts the list in place by ascending order using an insertion sort, which is stable, so
	 * entries with equal order keep their relative position. The list must support set().
	 */
	public void orderEventEntries(List eventEntries) {
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "OMConverter", 
			"orderEventEntries(List)","Method Started" );
		
		/* Perform an insertion sort on 
		 * this collection using the order property of each entry
		 */
		int i, j;
		IOMEventEntry key;
		int n = eventEntries.size();

		for (j = 1; j < n; j++) {
			key = (IOMEventEntry) eventEntries.get(j);
			// Shifts larger entries one place right until the slot for key is found.
			for (i = j - 1; (i >= 0) &&
							((IOMEventEntry) eventEntries.get(i)).getOrder() > 
							key.getOrder(); i--) {
				eventEntries.set(i + 1, eventEntries.get(i));
			}
			eventEntries.set(i + 1, key);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "OMConverter", 
			"orderEventEntries(List)","Method Ended" );
	}
	
    /**
     * Returns null when no slot of that name has a value; the value must be a LiteralString.
     */
    public static String getSlotStringValue(InstanceSpecification instance,
    		  								String propertyName) {
    	 
    	if (logger.isLoggable(WsLevel.FINER)) 
    		logger.logp(WsLevel.FINER, "OMConverter", 
    		"getSlotStringValue(InstanceSpecification, String)", "Method Started");
   	 
    	String returnValue = null;		
    	LiteralString literalValue 
    	   = (LiteralString) getSlotValue(instance, propertyName);
    	if (literalValue != null) 
    		returnValue = literalValue.getValue();
   	 
    	if (logger.isLoggable(WsLevel.FINER)) 
    		logger.logp(WsLevel.FINER, "OMConverter", 
    		"getSlotStringValue(InstanceSpecification, String)",
    		"Method Started and Ended - return value = " + returnValue);
    	 
    	return returnValue;
    }// End getSlotStringValue(InstanceSpecification, String)
   
    private static boolean getSlotBooleanValue(InstanceSpecification instance,
				 			   String propertyName) {

		// Defaults to false when the slot is missing or empty.
		boolean returnValue = false;
		LiteralBoolean literalValue 
		   = (LiteralBoolean) getSlotValue(instance, propertyName);
		
		if (literalValue != null) {
			returnValue = literalValue.getValue().booleanValue();
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "OMConverter", 
			"getSlotBooleanValue(InstanceSpecification, String)",
			"Method Started and Ended - return value = " + returnValue);
		
		return returnValue;
	}

	private static int getSlotIntValue(InstanceSpecification instance,
					   String propertyName) {
		
		// Defaults to Integer.MAX_VALUE when the slot is missing, which callers rely on; for
		// example, an entry without eventSequence sorts last.
		int returnValue = Integer.MAX_VALUE;
		LiteralInteger literalValue 
		   = (LiteralInteger) getSlotValue(instance, propertyName);
		if (literalValue != null) {
			returnValue = literalValue.getValue().intValue();
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "OMConverter", 
			"getSlotIntValue(InstanceSpecification, String)",
			"Method Started and Ended - return value = " + returnValue);
		
		return returnValue;
	}
   
    private static Object getSlotValue(InstanceSpecification instance1,
			   						   String propertyName) {
   	 
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, "OMConverter", 
    		"getSlotValue(InstanceSpecification, String)",
    		"Method Started");
    	 
    	// Returns the first value of the first non-empty slot whose defining feature has the given
    	// name. Empty slots are skipped even if the name matches.
    	for (Iterator i = instance1.getSlot().iterator(); i.hasNext();) {
    		Slot slot = (Slot) i.next();
    		if(slot.getValue().size()!=0){
    			String defValue
    				= slot.getDefiningFeature().getName().toString();
    			if (defValue.equals(propertyName)) {
        			Object returnValue = slot.getValue().get(0);
        			
        			if (logger.isLoggable(WsLevel.FINER))
        				logger.logp(WsLevel.FINER, "OMConverter", 
        				"getSlotValue(InstanceSpecification, String)",
        				"Method Ended");

        			return returnValue;
        		}
       	 }
        }
    	 
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"getSlotValue(InstanceSpecification, String)",
        	"Method Ended");
        return null;
    }// End getSlotValue(InstanceSpecification, String)


    /**
     * Builds one synthetic event entry for the context that fires its on-time situations. Its
     * correlation predicate compares the CommonBaseEvent CreationTime with each fire-time metric
     * of the context. Returns null and registers nothing when the context has no fire-time metric.
     */
    private IOMEventEntry generateOntimeEvent(MonitoringContextDefinition mcdBean, IOMContext context) {
    	if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"generateOntimeEventCorrelationPredicate(MonitoringContextDefinition)",
        	"Method Started" );
        
    	IOMEventEntry eventEntry 
    		 = new IOMEventEntry("com_ibm_wbimonitor_observationmgr_OnTimeEvent",
    				             "com_ibm_wbimonitor_observationmgr_OnTimeEvent");
    	eventEntry.setMultipleCorrelationMatches(3);
    	eventEntry.setNoCorrelationMatches(0);
    	eventEntry.setOneCorrelationMatch(2);
    	
    	EventType eventType = new OnTimeSitEventType();
    	eventType.setName("com_ibm_wbimonitor_observationmgr_OnTimeEvent");
    	
    	eventEntry.setIOMEventType(createInternalEventType(eventType));
    	
    	// Local factory; it hides the field of the same name.
    	ModelFactory fExpFactory =ModelFactory.eINSTANCE;
    	ObservationFactory fObsFactory = ObservationFactory.eINSTANCE;
    	ModelPathExpression correlationPredicate  
    		 = fExpFactory.createModelPathExpression();
    	
    	//Create the model path expression
    	//Create the reference steps
    	//The first step is added from the inbound event definition object
    	//The second step is added from the Common Base Event 
    	OnTimeSitEventType sitType = new OnTimeSitEventType();
    	InboundEventDefinition inboundEventDefinition
    		 = fObsFactory.createInboundEventDefinition();
    	inboundEventDefinition.setType(sitType);
    	inboundEventDefinition.setName("com_ibm_wbimonitor_observationmgr_OnTimeEvent");
    	
    	ReferenceStep inboundEventStep 
    		 = fExpFactory.createReferenceStep();
    	inboundEventStep.setReferencedObject(inboundEventDefinition);
    	
    	// The CreationTime attribute of the root model's CommonBaseEvent gets a new DateTime type
    	// here, which changes the source model. getCreationTime returns null if that event type or
    	// attribute is absent.
    	Property creationTimeAttribute = getCreationTime();
    	
    	Type dateTimeType = ArtifactsFactory.eINSTANCE.createDataType();
    	dateTimeType.setName("DateTime");
    	creationTimeAttribute.setType(dateTimeType);
    	
    	ReferenceStep creationTimeStep 
    		 = fExpFactory.createReferenceStep();
    	creationTimeStep.setReferencedObject(creationTimeAttribute);
    	
    	EList eventRefSteps = correlationPredicate.getSteps();
    	eventRefSteps.add(inboundEventStep);
    	eventRefSteps.add(creationTimeStep);
    	
    	ModelPathExpression metricPathExpression 
    		 = fExpFactory.createModelPathExpression();
    	
    	MetricDefinition metricDefinition  = null;
    	EList metricDefinitions = mcdBean.getMetricDefinition();
    	ArrayList list = new ArrayList();
    	for(int i =0; i<metricDefinitions.size(); i++){
    		metricDefinition = (MetricDefinition)metricDefinitions.get(i);
    		// Fire-time metrics are recognised only by the name pattern produced in
    		// createFireTimeMetric.
    		if(metricDefinition.getName().startsWith(ADDED_CONSTRUCT_PREFIX) 
    		   && metricDefinition.getName().endsWith(FIRE_TIME)){
    			list.add(metricDefinition);
    		}
    	}
    	
    	if(metricDefinition ==null){
    		if(logger.isLoggable(WsLevel.FINEST))
    			logger.logp(WsLevel.FINEST, "OMConverter", 
    			"createOnTimeEntry(MonitoringContextDefinition)",
    			"The OnTimeEventEntry contains an error, no metric was found for the expression" );
       	}
    	Expression eExp = null;
    	ArrayList eventExpList = new ArrayList();
    	for(int i =0; i < list.size(); i++){
    		ModelPathExpression metricPathExpr 
    		       = fExpFactory.createModelPathExpression();
    		ReferenceStep metricRefStep 
    			   = fExpFactory.createReferenceStep();
    		metricRefStep.setReferencedObject((EObject)list.get(i));
    		metricPathExpr.getSteps().add(metricRefStep);
    		ComparisonExpression comparisonExp
    			 = fExpFactory.createComparisonExpression();
    		comparisonExp.setOperator(ComparisonOperator.GREATER_THAN_OR_EQUAL_TO_LITERAL);
    		// Each comparison gets its own copy of the event path, since a model object can sit in
    		// only one container.
    		comparisonExp.setFirstOperand(correlationPredicate.copy());
    		comparisonExp.setSecondOperand(metricPathExpr);
    		eventExpList.add(comparisonExp);
    		eExp = comparisonExp;
    	}
    	// Several comparisons are joined with OR nested to the left: c0, c1, c2 give ((c0 OR c1)
    	// OR c2).
    	if(eventExpList.size()>1){
    		BinaryLogicalBooleanExpression compExpression 
    			 = fExpFactory.createBinaryLogicalBooleanExpression(); 
    		compExpression.setFirstOperand((ComparisonExpression) eventExpList.get(0));
    		compExpression.setSecondOperand((ComparisonExpression) eventExpList.get(1));
    		compExpression.setOperator(LogicalBooleanOperator.OR_LITERAL);
    	
    		eExp = compExpression;
    	
    		for(int i = 2; i < eventExpList.size(); i++){
    			BinaryLogicalBooleanExpression binExpression 
    				 = fExpFactory.createBinaryLogicalBooleanExpression(); 
    			binExpression.setFirstOperand(compExpression);
    			binExpression.setOperator(LogicalBooleanOperator.OR_LITERAL);
    			binExpression.setSecondOperand((ComparisonExpression) eventExpList.get(i));
    			compExpression = binExpression;
    			eExp =compExpression;
    		}
    	}else if(eventExpList.size()==1){
    		eExp = (Expression) eventExpList.get(0);
    	}else{
    		return null;
    	}
    	// The entry is added after orderEventEntries has run for this context, so that sort never
    	// places it.
    	eventEntry.setOwningContext(context);
    	context.addEventEntry(eventEntry);
    	eventEntry.setCorrelationPredicate(eExp.copy());
    	
    	// Every on-time situation of the context is triggered by this one entry.
    	Collection situationList = context.getSituations();
    	Iterator iSit = situationList.iterator();
    	while(iSit.hasNext()){
    		IOMSituation sit = (IOMSituation)iSit.next();
    		if(sit.isOnTimeSituation()){
    			eventEntry.addTriggeredSituation(sit);
    		}
    	}
    	
    	if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, "OMConverter", 
        	"createOnTimeEntry(MonitoringContextDefinition)",
        	"Method Ended" );
        
        return eventEntry;
    }// End generateOntimeEvent(MonitoringContextDefinition, IOMContext)

    /**
     * Climbs the owning packages to the outermost model, assuming every owner is an
     * ObservationModel. Returns the CreationTime attribute of that model's CommonBaseEvent, or
     * null.
     */
    private Property getCreationTime(){
    	ObservationModel omModel =fObservationModel;
    	
    	while(true){
    		
    		if(omModel.getOwningPackage() == null)
    			break;
    		omModel = (ObservationModel)omModel.getOwningPackage();
    	}
    	
    	for(int i=0; i < omModel.getOwnedMember().size(); i++){
			Object eo = omModel.getOwnedMember().get(i);
			if(eo instanceof EventType){
				EventType event = (EventType)eo;
				if("CommonBaseEvent".equals(event.getName())){
					Collection ownedAttributeCollection = event.getOwnedAttribute();
					Iterator iAttributes = ownedAttributeCollection.iterator();
					while(iAttributes.hasNext()){
						Property property = (Property) iAttributes.next();
						if("CreationTime".equals(property.getName())){
							return property;
						}
					 }
				}
			}
		}
		return null;
    }
    
    /**
     * Helper method for getting physical name.
     */
    public static String getPhysicalName(Element describableElement, String parentName) {
    	if (logger.isLoggable(WsLevel.FINER)) 
    		logger.logp(WsLevel.FINER, "OMConverter", 
    		"getPhysicalName(Element, String)", "Method Started");
    	
    	// Null when there is no OMSchemaDescriptor. A descriptor without physicalName yields
    	// parentName + "null" through string concatenation. Example: "T_" and "ORDERS" give
    	// "T_ORDERS".
    	String returnValue = null;
		Collection deploymentDescriptors = describableElement.getOwnedDescriptor();
		for (Iterator iterator = deploymentDescriptors.iterator(); iterator.hasNext();) {
			Descriptor descriptor = (Descriptor) iterator.next();
			if ("OMSchemaDescriptor".equals(descriptor.getName())) {
				String physicalName = getSlotStringValue(
					 				  descriptor,
									  "physicalName");
				returnValue = parentName + physicalName;
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER)) 
    		logger.logp(WsLevel.FINER, "OMConverter", 
    		"getPhysicalName(Element, String)",
    		"Method Ended - return value = " + returnValue);
    	return returnValue;
    }// End getPhysicalName(Element, String)

    /**
     * Helper method to get the string length.
     */
    public static int getStringLength(Element describableElement) {
    	
    	if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, "OMConverter", 
    		"getStringLength(Element)", "Method Started");
    	
		// default
    	int returnValue = 128;
		// Any OMSchemaDescriptor replaces the default 128, even without stringLength, which then
		// gives Integer.MAX_VALUE.
		boolean internationalString = false;
		Collection deploymentDescriptors = describableElement.getOwnedDescriptor();
		for (Iterator iterator = deploymentDescriptors.iterator(); iterator.hasNext();) {
			Descriptor descriptor = (Descriptor) iterator.next();
			if ("OMSchemaDescriptor".equals(descriptor.getName())) {
				returnValue 
					= getSlotIntValue(descriptor, "stringLength");
					
				internationalString = getSlotBooleanValue(
									  descriptor,
									  "isInternationalString");
			}
		}
		
		// International strings reserve three times the length, e.g. 100 becomes 300. This is int
		// arithmetic, so Integer.MAX_VALUE * 3 wraps around.
		if (internationalString) {
			returnValue *= 3;
		}
	
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "OMConverter", 
			"getStringLength(Element)",
			"Method Ended - return value = " + returnValue);
		return returnValue;
	}// End getStringLength(Element)

	public static boolean isActivity(Element describableElement) {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "OMConverter", 
			"isActivity(Element)", "Method Started");

		boolean returnValue = false;
		Collection deploymentDescriptors = describableElement.getOwnedDescriptor();
		for (Iterator iterator = deploymentDescriptors.iterator(); iterator.hasNext();) {
			Descriptor descriptor = (Descriptor) iterator.next();
			// The first DashBoardDescriptor whose runtimeElementKind is "activity" decides; other
			// descriptors are checked until one matches.
			if ("DashBoardDescriptor".equals(descriptor.getName())) {
				String runtimeElemKind
					= getSlotStringValue(
					  descriptor,
					  "runtimeElementKind");
				if ("activity".equals(runtimeElemKind)) {
					returnValue = true;
					break;
				}
			}
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "OMConverter", 
			"isActivity(Element)",
			"Method Ended - return value = " + returnValue);
		return returnValue;
	}// End isActivity(Element)

	/**
	 * get the version number defined in the DeploymentDescriptor.
	 */
	public static long getModelVersion(Element describableElement) {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "OMConverter", 
			"getModelVersion(Element describableElement)",
			"Method Started");

		// 0 without a DeploymentDescriptor, Integer.MAX_VALUE if the descriptor has no
		// versionNumber; with several descriptors the last one wins.
		long returnValue = 0;
		Collection deploymentDescriptors = describableElement.getOwnedDescriptor();
		for (Iterator iterator = deploymentDescriptors.iterator(); iterator.hasNext();) {
			Descriptor descriptor = (Descriptor) iterator.next();
			if ("DeploymentDescriptor".equals(descriptor.getName())) {
				returnValue = getSlotIntValue(
							  descriptor,
							  "versionNumber");
			}
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "OMConverter", 
			"getModelVersion(Element describableElement)",
			"Method Ended - return value = " + returnValue);
		return returnValue;
	}// End getModelVersion(Element)

	/**
	 * get the value of the hidden property from the dash board descriptor.
	 */
	public static boolean isModelHidden(Element describableElement) {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "OMConverter", 
			"isModelHidden(Element describableElement)",
			"Method Started");

		boolean returnValue = false;
		Collection deploymentDescriptors = describableElement.getOwnedDescriptor();
		for (Iterator iterator = deploymentDescriptors.iterator(); iterator.hasNext();) {
			Descriptor descriptor = (Descriptor) iterator.next();
			// Only the first DashBoardDescriptor is consulted.
			if ("DashBoardDescriptor".equals(descriptor.getName())) {
				returnValue = getSlotBooleanValue(descriptor, "isHidden");
				break;
			}
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "OMConverter", 
			"isModelHidden(Element describableElement)",
			"Method Ended - return value = " + returnValue);
		return returnValue;
	}// End isModelHidden(Element)

	/**
	 * get the value of the attribute location property from the deployment descriptor.
	 */
	public static String getAttributeLocation(Element describableElement) {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "OMConverter", 
			"getAttributeLocation(Element describableElement)",
			"Method Started");

		// The default holds only without a DeploymentDescriptor; a descriptor lacking
		// AttributeLocation yields null.
		String returnValue = "ExtendedDataElement";
		Collection deploymentDescriptors = describableElement.getOwnedDescriptor();
		for (Iterator iterator = deploymentDescriptors.iterator(); iterator.hasNext();) {
			Descriptor descriptor = (Descriptor) iterator.next();
			if ("DeploymentDescriptor".equals(descriptor.getName())) {
				returnValue = getSlotStringValue(descriptor, "AttributeLocation");
			}
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "OMConverter", 
			"getAttributeLocation(Element describableElement)",
			"Method Ended - return value = " + returnValue);
		return returnValue;
	}// End getAttributeLocation(Element)
}
