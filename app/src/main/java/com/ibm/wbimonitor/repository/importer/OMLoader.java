package com.ibm.wbimonitor.repository.importer;

import com.ibm.btools.bom.model.artifacts.Descriptor;
import com.ibm.btools.bom.model.artifacts.InstanceSpecification;
import com.ibm.btools.bom.model.artifacts.LiteralBoolean;
import com.ibm.btools.bom.model.artifacts.LiteralInteger;
import com.ibm.btools.bom.model.artifacts.LiteralString;
import com.ibm.btools.bom.model.artifacts.NamedElement;
import com.ibm.btools.bom.model.artifacts.Slot;
import com.ibm.btools.bom.model.artifacts.ValueSpecification;
import com.ibm.btools.bom.model.models.ObservationModel;
import com.ibm.btools.bom.model.observation.CounterDefinition;
import com.ibm.btools.bom.model.observation.KPIDefinition;
import com.ibm.btools.bom.model.observation.KeyDefinition;
import com.ibm.btools.bom.model.observation.MetricDefinition;
import com.ibm.btools.bom.model.observation.MonitoredEntity;
import com.ibm.btools.bom.model.observation.MonitoringContextDefinition;
import com.ibm.btools.bom.model.observation.ParentContextRelationship;
import com.ibm.btools.bom.model.observation.RelatedMetric;
import com.ibm.btools.bom.model.observation.TimerDefinition;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.EList;

/**
 * This class executes all the necessary operation to load an Observation Model
 */
class OMLoader {

	private static Logger logger = Logger.getLogger(OMLoader.class.getName(), "com.ibm.wbimonitor.log.i18n.mqwfemitter");
	public final static String COPYRIGHT = "Licensed Material - Property of ExampleVendor 5724-M24 (c) Copyright ExampleVendor Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleVendor Corp."; //$NON-NLS-1$

	/**
	 * Names of the descriptors that setIndirectDescriptor fills from the indirect map.
	 */
	private static final String BASIC_ATTRIBUTE_NAME_NAME = "NAME";
	private static final String BASIC_ATTRIBUTE_NAME_TYPE = "TYPE";
	private static final String BASIC_ATTRIBUTE_NAME_ROLE = "ROLE";
    private static final String BASIC_ATTRIBUTE_IS_MONITORED_ENTITY = "IS_MONITORED_ENTITY";
    private static final String BASIC_ATTRIBUTE_FULLY_QUALIFIED = "FULLY_QUALIFIED";
    private static final String BASIC_ATTRIBUTE_VERSION_ID = "VERSION_ID";
    private static final String BASIC_ATTRIBUTE_IS_MANDATORY ="IS_MANDATORY";
	
	/**
	 * Decides whether exploreActivity adds an activity's metrics, timers, keys and counters. It is
	 * set per context by exploreMonitoringContext and cleared after the first activity.
	 */
	private boolean fExploreActivityMetrics = true;


    /**
     * Names of contexts referenced by MonitoredEntity members of every OM explored so far; entries
     * are only ever added.
     */
    private ArrayList fMonitoredEntities;
    
    /**
     * Set by checkExists for the root OM and null before createTree has reached it.
     */
    private OMInfo fOMInfo = null;
    
	/** The name of the schema in which the OM will be created */
	private String fSchema;
    
	/** Inidicate if the OM already exist.*/
	private boolean fExist = false;

	OMLoader() {
		fMonitoredEntities = new ArrayList();
	}
    
    
    /**
	 * This method creates and return a tree of OMs that are contained in the runtime model provided.
	 * 
	 * @param conn The connection to be used.
	 * @param schema The schema in which the OM will be loaded
	 * @param observModelContentList The list of ObsrvationModels contained in the runtime model
	 * @return An OMTree, which represents the content of the relational model, or null if the OM already exists
	 * @throws RepositoryException
	 */
	OMTree createTree(Connection conn, String schema, List observModelContentList)
		throws RepositoryException {

		if ( logger.isLoggable(Level.FINER) )
			logger.logp(Level.FINER, "OMLoader","createTree(Connection conn = "+conn+", String schema = "+schema+", List observModelContentList = "+observModelContentList+")", "Method Started");
		
        OMTree omTree = null;

        ObservationModel rootObservationModel = null;
        fSchema = schema;

		// The first ObservationModel without an owning package is taken. If every one has an
		// owning package, the last ObservationModel in the list is used.
		for (Iterator con = observModelContentList.iterator(); con.hasNext(); ) {
            // The potential ObservationModel that represents the whole Observation Model.
            Object content = con.next();
			if (content instanceof ObservationModel) {
				rootObservationModel = (ObservationModel) content;

				// This check is done to make sure that the observationModel is not a Private OM.
				if (rootObservationModel.getOwningPackage() == null) {
					break;
				}
			}
		}

        OMModel omModel = new OMModel(rootObservationModel.getName());
        exploreObservationModel(conn, rootObservationModel, omModel, null );

        // fExist is set by checkExists during the exploration above. createTree resets neither it
        // nor fMonitoredEntities, so a second call on the same loader starts with the state left
        // by the first.
        if (!fExist) {
            omTree = new OMTree( omModel );
            setContextRelationsip(omTree, rootObservationModel);
        }
        if ( logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","createTree(Connection conn = "+conn+", String schema = "+schema+", List observModelContentList = "+observModelContentList+")", "Method Ended - return value = "+omTree);
        return omTree;
	}

    /**
	 * This method loads an Observation Model and returns true if the OM is hidden.
	 * 
	 * @param conn The connection to be used.
	 * @param rootObservationModel The ObservationModel to be explored.
	 * @param omEntity The OM representation of the present OM.
	 * @param parentEntity The OM representation of the parent OM.
	 * @throws RepositoryException
	 */
	private boolean exploreObservationModel(Connection conn, ObservationModel rootObservationModel, OMEntity omEntity, OMEntity parentEntity)
		throws RepositoryException {

        if ( logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","exploreObservationModel(ObservationModel rootObservationModel = "+rootObservationModel+", OMEntity omEntity = "+omEntity+", Connection conn = "+conn+", OMEntity parentEntity = "+parentEntity+")", "Method Started");

		HashMap parentDesc = null;
		HashMap omDesc;
		HashMap stereotypeIndirectDescriptors = new HashMap();
		Object dependency = null;

		boolean addObservation = false;
		if (parentEntity != null) {
			parentDesc = parentEntity.getDescriptors();
		}

		// Must run before setDescriptors, which reads NAME and FULLY_QUALIFIED from
		// stereotypeIndirectDescriptors.
		getOMIndirectDesc(rootObservationModel, parentEntity, parentDesc, stereotypeIndirectDescriptors);

		// In this case the OM is a child OM for which the indirect descriptors come from the parent OM, which already got the correct one
		omDesc = setDescriptors("OM", stereotypeIndirectDescriptors, rootObservationModel.getOwnedDescriptor());
		if (parentEntity != null) {
			// Each child OM takes its parent's version, so every OM in the tree ends with the
			// root's VERSION_ID. This requires the "OM" batch to yield a VERSION_ID descriptor.
			Long versionId = (Long) ((OMDescriptor) parentDesc.get(BASIC_ATTRIBUTE_VERSION_ID)).getValue();
			((OMDescriptor) omDesc.get(BASIC_ATTRIBUTE_VERSION_ID)).setValue(versionId);
		}
		omEntity.setDescriptors(omDesc);
		omEntity.checkNullValues(parentEntity);
        
		// Only an OM without an owning package is checked against the repository. When it already
		// exists, nothing below it is explored and createTree returns null.
		if (rootObservationModel.getOwningPackage() == null) {
			checkExists(conn, omEntity, parentEntity);
			if (fExist) {
	            if ( logger.isLoggable(Level.FINER) )
	                logger.logp(Level.FINER, "OMLoader","exploreObservationModel(ObservationModel rootObservationModel = "+rootObservationModel+", OMEntity omEntity = "+omEntity+", Connection conn = "+conn+", OMEntity parentEntity = "+parentEntity+")", "Method Ended - return value = "+false);
				return false;
			}
		}

		// If the current OM is hidden, the children belong to their closest non-hidden parent.
		if (((Boolean) ((OMDescriptor) omDesc.get("IS_HIDDEN")).getValue()).booleanValue()) {
			addObservation = true;
		}
		
		/*
		 * Create a list of the names of the all the present rootOm siblings which are monitored 
		 */
        for (Iterator e = rootObservationModel.getOwnedMember().iterator(); e.hasNext(); ) {
            Object obj = e.next();
        	if(obj instanceof MonitoredEntity){
        		fMonitoredEntities.add(((MonitoredEntity)obj).getMonitoringContextDefinition().getName());
        	}
        }

		// For all children explore them.
		for (Iterator e = rootObservationModel.getOwnedMember().iterator(); e.hasNext(); ) {
			dependency = e.next();
			exploreObservationModelChildren(conn, dependency, omEntity, parentEntity, addObservation);
		}
        
        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","exploreObservationModel(ObservationModel rootObservationModel = "+rootObservationModel+", OMEntity omEntity = "+omEntity+", Connection conn = "+conn+", OMEntity parentEntity = "+parentEntity+")", "Method Ended - return value = "+addObservation);
		return addObservation;
	}
    /**
	 * This method checks whether the OM already exists and records its name and version.
	 * 
	 * @param conn The connection to be used.
	 * @param omEntity The OMEntity that represents the present OM.
	 * @param parentEntity The OM representation of the parent OM.
	 * @throws RepositoryException
	 */
    private void checkExists(Connection conn, OMEntity omEntity, OMEntity parentEntity) 
    	throws RepositoryException {

        if ( logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","checkExists(Connection conn = "+conn+", OMEntity omEntity = "+omEntity+")", "Method Started");

        // A result of -1 means the OM was not found; any other value marks it as existing.
        if (omEntity.checkExists(conn, fSchema, (byte) 2) != -1) {
        	fExist = true;
        }
        // fOMInfo is filled whether or not the OM exists. VERSION_ID must have a decimal string
        // form for Long.parseLong.
        fOMInfo = new OMInfo();
        fOMInfo.setOMName(omEntity.getName());
        Object obj_versionId=((OMDescriptor) omEntity.getDescriptors().get(BASIC_ATTRIBUTE_VERSION_ID)).getValue();        
        fOMInfo.setVersionId(Long.parseLong(obj_versionId.toString()));
        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","checkExists(Connection conn = "+conn+", OMEntity omEntity = "+omEntity+")", "Method Ended");
	}	
    
    /**
	 * This method fills-in the OM information related to the Observation Model currently being explored.
	 * 
	 * @param rootObservationModel The ObservationModel currently being explored.
	 * @param parentEntity The OMEntity representation of the parent OM.
	 * @param parentDesc The parent OM descriptors.
	 * @param indirectDescs The HashMap in which the descriptors are stored.
	 */
    private void getOMIndirectDesc(ObservationModel rootObservationModel, OMEntity parentEntity, HashMap parentDesc, HashMap indirectDescs) {

        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","getOMIndirectDesc(ObservationModel rootObservationModel = "+rootObservationModel+", OMEntity parentEntity = "+parentEntity+", HashMap parentDesc = "+parentDesc+", HashMap indirectDescs = "+indirectDescs+")", "Method Started");

		String temp2;
		Object stereotype = null;

		indirectDescs.put(OMLoader.BASIC_ATTRIBUTE_NAME_NAME, rootObservationModel.getName());
		// Example: parent FULLY_QUALIFIED "Sales" and name "Orders" give "Sales.Orders"; a root OM
		// uses its name alone.
		if (parentEntity == null) {
			temp2 = rootObservationModel.getName();
		} else {
			String tempFullyQualified = ((OMDescriptor) parentDesc.get(OMLoader.BASIC_ATTRIBUTE_FULLY_QUALIFIED)).getValue().toString();
			temp2 = tempFullyQualified + "." + rootObservationModel.getName();
		}
		indirectDescs.put(OMLoader.BASIC_ATTRIBUTE_FULLY_QUALIFIED, temp2);

        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","getOMIndirectDesc(ObservationModel rootObservationModel = "+rootObservationModel+", OMEntity parentEntity = "+parentEntity+", HashMap parentDesc = "+parentDesc+", HashMap indirectDescs = "+indirectDescs+")", "Method Ended");
	}
    
    /**
	 * This method explores the contents of an Observation Model by adding element and populating the OM Tree.
	 * 
	 * @param conn The connection to be used.
	 * @param element The child element currently being explored.
	 * @param omEntity The OMEntity of the present OM.
	 * @param parentEntity The OMEntity of the parent OM.
	 * @param addObservation Indicates if the present OM is hidden, so its children are added to the parent OM.
	 * @throws RepositoryException
	 */
	private void exploreObservationModelChildren(Connection conn, Object element, OMEntity omEntity, OMEntity parentEntity, boolean addObservation) 
		throws RepositoryException {

        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","exploreObservationModelChildren(Connection conn = "+conn+", Object element = "+element+", OMEntity omEntity = "+omEntity+", OMEntity parentEntity = "+parentEntity+", boolean isHidden = "+addObservation+")", "Method Started");

		ObservationModel observationModel;
		MonitoringContextDefinition monitoringContext;
		OMModel model;
		boolean isHidden = false;

		if (element instanceof ObservationModel) {
			observationModel = (ObservationModel) element;
			model = new OMModel(observationModel.getName());

			if (addObservation) {
				// Example: for P containing hidden H containing S, S is explored with parentEntity
				// P. Its FULLY_QUALIFIED is then "P.S" rather than "P.H.S", and it is added under
				// P.
				isHidden = exploreObservationModel(conn, observationModel, model, parentEntity);
				if (!isHidden) {
					parentEntity.addChild(model);
				}
			} else {
				isHidden = exploreObservationModel(conn, observationModel, model, omEntity);
				if (!isHidden) {
					omEntity.addChild(model);
				}
			}
		} else if (element instanceof MonitoringContextDefinition) {
			monitoringContext = (MonitoringContextDefinition) element;
            InstanceSpecification stereotype = (Descriptor) findNamedElement(monitoringContext.getOwnedDescriptor(), "DashBoardDescriptor");
			String runtimeElementKind = getSlotStringValue(stereotype, "runtimeElementKind");
            MonitorContext contextToExplore = new MonitorContext(monitoringContext.getName());
            // A null runtimeElementKind aborts the load with ModelException. A missing slot yields
            // SlotDefaultValue.STRING_DEFAULT_VAL rather than an absent value.
            if (runtimeElementKind == null) {
                String[] vals = contextToExplore.setExceptionParam((parentEntity != null ? parentEntity : omEntity).getName(),"runtimeElementKind");
        		throw new ModelException(0,vals);		    
            }
            else if(!"activity".equals(runtimeElementKind.trim()))
            {            
                if (addObservation) {
    				exploreMonitoringContext(conn, monitoringContext, contextToExplore, parentEntity);
                    parentEntity.addChild(contextToExplore);
    			} else {
    				exploreMonitoringContext(conn, monitoringContext, contextToExplore, omEntity);
    				omEntity.addChild(contextToExplore);
    			}
            }
		}
        
        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","exploreObservationModelChildren(Connection conn = "+conn+", Object element = "+element+", OMEntity omEntity = "+omEntity+", OMEntity parentEntity = "+parentEntity+", boolean isHidden = "+addObservation+")", "Method Ended");
	}


	/**
     * This method explores a monitoring context and adds entries into the OM Tree.
     * 
     * @param conn The connection to be used.
	 * @param monitoringContext The monitoring context currently being explored.
	 * @param omEntity The OMEntity of the monitoring context.
	 * @param parentEntity The parent OMEntity.
	 * @throws RepositoryException
	 */
	private void exploreMonitoringContext(Connection conn, MonitoringContextDefinition monitoringContext, OMEntity omEntity, OMEntity parentEntity) 
		throws RepositoryException {

        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","exploreMonitoringContext(MonitoringContextDefinition monitoringContext = "+monitoringContext+", OMEntity omEntity = "+omEntity+", Connection conn = "+conn+")", "Method Started");

		OMEntity model;
		String runtimeKindName;

        InstanceSpecification stereotype;

		HashMap desc;
		HashMap stereotypeDesc = new HashMap();

		// IS_MONITORED_ENTITY is given the context name, which setIndirectDescriptor turns into a
		// Boolean.
		stereotypeDesc.put(OMLoader.BASIC_ATTRIBUTE_IS_MONITORED_ENTITY, omEntity.getName());
		// Stays false until setContextRelationsip copies the mandatory flag of a parent context
		// relationship.
		stereotypeDesc.put(OMLoader.BASIC_ATTRIBUTE_IS_MANDATORY, new Boolean(false));
		desc = setDescriptors("OM_CONTEXT", stereotypeDesc, monitoringContext.getOwnedDescriptor());
		omEntity.setDescriptors(desc);
		omEntity.checkNullValues(parentEntity);

	    // Any result other than -1 means the context already exists under fSchema. Its activities
	    // are then added without their metrics, timers, keys and counters.
	    if (omEntity.checkExists(conn, fSchema, (byte) 3) == -1) {
			fExploreActivityMetrics = true;
	    } else {
	    	fExploreActivityMetrics = false;
	    }
        
        for (Iterator e = monitoringContext.getChildContextRelationship().iterator(); e.hasNext(); ) {
            ParentContextRelationship parentContextRelationship = (ParentContextRelationship) e.next();
            MonitoringContextDefinition childMonitoringContext = parentContextRelationship.getChildContextDefinition();
            stereotype = (Descriptor) findNamedElement(childMonitoringContext.getOwnedDescriptor(), "DashBoardDescriptor");
            runtimeKindName = getSlotStringValue(stereotype, "runtimeElementKind");

            // Only child contexts whose runtimeElementKind trims to "activity" are added here, as
            // Activity nodes of this context.
            if (runtimeKindName == null) {
				continue;
			} else if(!runtimeKindName.trim().equals("activity")) {
				continue;
			} else {
				{
					model = new Activity(childMonitoringContext.getName());
					exploreActivity(childMonitoringContext, model, omEntity);
					omEntity.addChild(model);
				}
			}
        }


		for (Iterator e = monitoringContext.getMetricDefinition().iterator(); e.hasNext(); ) {
            String owningContextName = monitoringContext.getName(); 
			Object dependency = e.next();
			if (dependency instanceof MetricDefinition) {
                MetricDefinition metricDefinition = (MetricDefinition) dependency;
				model = new Metric(metricDefinition.getName());
				exploreMetric(metricDefinition, model, omEntity);
				omEntity.addChild(model);
			}
		}

		for (Iterator e = monitoringContext.getKeyDefinition().iterator(); e.hasNext(); ) {
            String owningContextName = monitoringContext.getName(); 
			Object dependency = e.next();

			if (dependency instanceof KeyDefinition) {
                KeyDefinition keyDefinition = (KeyDefinition) dependency;
				model = new Metric(keyDefinition.getName());
				exploreMetric(keyDefinition, model, omEntity);
				omEntity.addChild(model);
			}
		}

		// This loop must run after the metric and key loops. It removes the Metric entries already
		// added under the KPI's name and under the names of its related metrics, so each related
		// metric appears only as a KpiMetric child of the KPI.
		for (Iterator e = monitoringContext.getMetricDefinition().iterator(); e.hasNext(); ) {
            String owningContextName = monitoringContext.getName(); 
			Object dependency = e.next();
			if (dependency instanceof KPIDefinition) {
                KPIDefinition kpiDefinition = (KPIDefinition) dependency;
				omEntity.removeChild(omEntity.getChild(kpiDefinition.getName()));
				model = new KPI(kpiDefinition.getName());
                for (Iterator e2 = kpiDefinition.getRelatedMetric().iterator(); e2.hasNext(); ) {
                    MetricDefinition metric = ((RelatedMetric) e2.next()).getMetric();
					omEntity.removeChild(omEntity.getChild(metric.getName())); 
                }
				exploreKpi(kpiDefinition, model, omEntity );
				omEntity.addChild(model);
			}
		}
		
		for (Iterator e = monitoringContext.getTimerDefinition().iterator(); e.hasNext(); ) {
            String owningContextName = monitoringContext.getName(); 
			TimerDefinition timerDefinition = (TimerDefinition) e.next();
			model = new Timer(timerDefinition.getName());
			exploreTimer(timerDefinition, model, omEntity);
			omEntity.addChild(model);
		}
		
		for (Iterator e = monitoringContext.getCounterDefinition().iterator(); e.hasNext(); ) {
            String owningContextName = monitoringContext.getName(); 
			CounterDefinition counterDefinition = (CounterDefinition) e.next();
			model = new Counter(counterDefinition.getName());
			exploreCounter(counterDefinition, model, omEntity);
			omEntity.addChild(model);
		}
		
        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","exploreMonitoringContext(MonitoringContextDefinition monitoringContext = "+monitoringContext+", OMEntity omEntity = "+omEntity+", Connection conn = "+conn+")", "Method Ended");
	}
	
	/**
     * This method explores an activity monitoring context and adds entries into the OM Tree.
     * Activity elements are only explored while activity metric exploration is enabled.
     * 
     * @param activity The activity monitoring context currently being explored.
	 * @param omEntity The OMEntity of the activity.
	 * @param parentEntity The parent OMEntity.
	 * @throws RepositoryException
     */
	private void exploreActivity(MonitoringContextDefinition activity, OMEntity omEntity, OMEntity parentEntity)
		throws RepositoryException {

        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","exploreActivity(MonitoringContextDefinition activity = "+activity+", OMEntity omEntity = "+omEntity+")", "Method Started");

		OMEntity model;
		HashMap desc;
		HashMap stereotypeDescWithIndirect = new HashMap();

		// The indirect map is empty, so the NAME, TYPE, ROLE, FULLY_QUALIFIED and IS_MANDATORY
		// descriptors of the batch are set to null.
		desc = setDescriptors("OM_ACTIVITY", stereotypeDescWithIndirect, activity.getOwnedDescriptor());

		omEntity.setDescriptors(desc);
		omEntity.checkNullValues(parentEntity);
        
		// exploreMonitoringContext sets this flag once per context, and it is cleared at the end
		// of this block.
		if (fExploreActivityMetrics ) {
			for (Iterator e = activity.getMetricDefinition().iterator(); e.hasNext(); ) {
				MetricDefinition metric = (MetricDefinition) e.next();
				model = new ActivityMetric(metric.getName());
				exploreActivityMetric(metric, model, omEntity);
				omEntity.addChild(model);
			}

			for (Iterator e = activity.getTimerDefinition().iterator(); e.hasNext(); ) {
				TimerDefinition timer = (TimerDefinition) e.next();
				model = new ActivityTimer(timer.getName());
				exploreActivityTimer(timer, model, omEntity);
				omEntity.addChild(model);
			}

			for (Iterator e = activity.getKeyDefinition().iterator(); e.hasNext(); ) {
				KeyDefinition key = (KeyDefinition) e.next();
				model = new ActivityMetric(key.getName());
				exploreActivityMetric(key, model, omEntity);
				omEntity.addChild(model);
			}
			
			for(Iterator it = activity.getCounterDefinition().iterator(); it.hasNext();){
	            CounterDefinition counter = (CounterDefinition)it.next();
	            model = new ActivityCounter(counter.getName());
	            exploreActivityCounter(counter, model, omEntity);
	            omEntity.addChild(model);
	        }
        
			// Clearing the flag means only the first activity explored for a context gets its
			// metrics, timers, keys and counters. Later activities of the same context keep only
			// their own descriptors. exploreMonitoringContext sets the flag again for the next
			// context.
			fExploreActivityMetrics = false;
		}

        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","exploreActivity(MonitoringContextDefinition activity = "+activity+", OMEntity omEntity = "+omEntity+")", "Method Ended");
	}

	/**
     * This method explores a metric and sets the descriptors of its OMEntity.
     * 
     * @param metric The metric currently being explored.
	 * @param omEntity The OMEntity of the metric.
	 * @param parentEntity The parent OMEntity.
	 * @throws RepositoryException
     */
	private void exploreMetric(MetricDefinition metric, OMEntity omEntity, OMEntity parentEntity)
		throws RepositoryException {

        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","exploreMetric(MetricDefinition metric = "+metric+", OMEntity omEntity = "+omEntity+")", "Method Started");
        
		HashMap desc;
		HashMap stereotypeIndirectDescriptors = new HashMap();
   		String dataTpeName = metric.getType().getName();
		stereotypeIndirectDescriptors.put(OMLoader.BASIC_ATTRIBUTE_NAME_TYPE, convert(dataTpeName));
		desc = setDescriptors("OM_METRIC", stereotypeIndirectDescriptors, metric.getOwnedDescriptor());

		omEntity.setDescriptors(desc);
		omEntity.checkNullValues(parentEntity);

        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","exploreMetric(MetricDefinition metric = "+metric+", OMEntity omEntity = "+omEntity+")", "Method Ended");
	}

	/**
     * This method explores a key and sets the descriptors of its OMEntity.
     * 
     * @param metric The key currently being explored.
	 * @param omEntity The OMEntity of the key.
	 * @param parentEntity The parent OMEntity.
	 * @throws RepositoryException
     */
	private void exploreMetric(KeyDefinition metric, OMEntity omEntity, OMEntity parentEntity)
		throws RepositoryException {

        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","exploreMetric(KeyDefinition metric = "+metric+", OMEntity omEntity = "+omEntity+")", "Method Started");

		HashMap desc;
		HashMap stereotypeIndirectDescriptors = new HashMap();
		String dataTpeName = metric.getType().getName();

		stereotypeIndirectDescriptors.put(OMLoader.BASIC_ATTRIBUTE_NAME_TYPE, convert(dataTpeName));
		desc = setDescriptors("OM_METRIC", stereotypeIndirectDescriptors, metric.getOwnedDescriptor());

		omEntity.setDescriptors(desc);
		omEntity.checkNullValues(parentEntity);

        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","exploreMetric(KeyDefinition metric = "+metric+", OMEntity omEntity = "+omEntity+")", "Method Ended");
	}

	/**
     * This method explores a kpi and adds its related metrics into the OM Tree.
     * 
     * @param kpi The kpi currently being explored.
	 * @param omEntity The OMEntity of the kpi.
	 * @param parentEntity The parent OMEntity.
	 * @throws RepositoryException
     */
	private void exploreKpi(KPIDefinition kpi, OMEntity omEntity, OMEntity parentEntity )
		throws RepositoryException {

        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","exploreKpi(KPIDefinition kpi = "+kpi+", OMEntity omEntity = "+omEntity+")", "Method Started");

		OMEntity model;
		HashMap desc;
		HashMap stereotypeIndirectDescriptors = new HashMap();
        String dataTpeName = kpi.getType().getName();

		stereotypeIndirectDescriptors.put(OMLoader.BASIC_ATTRIBUTE_NAME_TYPE, convert(dataTpeName));
		desc = setDescriptors("OM_KPI", stereotypeIndirectDescriptors, kpi.getOwnedDescriptor());

		omEntity.setDescriptors(desc);
		omEntity.checkNullValues(parentEntity);

		for (Iterator e = kpi.getRelatedMetric().iterator(); e.hasNext(); ) {
            RelatedMetric metric = (RelatedMetric) e.next();
			model = new KpiMetric(metric.getMetric().getName());
			exploreKpiMetric(metric, model, omEntity);
			omEntity.addChild(model);
		}

        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","exploreKpi(KPIDefinition kpi = "+kpi+", OMEntity omEntity = "+omEntity+")", "Method Ended");
	}

	/**
     * This method explores an activity metric and sets the descriptors of its OMEntity.
     * 
     * @param metric The metric currently being explored.
	 * @param omEntity The OMEntity of the metric.
	 * @param parentEntity The parent OMEntity.
	 * @throws RepositoryException
     */
	private void exploreActivityMetric(MetricDefinition metric, OMEntity omEntity, OMEntity parentEntity)
	    throws RepositoryException {

        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","exploreActivityMetric(MetricDefinition metric = "+metric+", OMEntity omEntity = "+omEntity+")", "Method Started");
        
		HashMap desc;
		HashMap stereotypeIndirectDescriptors = new HashMap();
		String dataTpeName = metric.getType().getName();

		stereotypeIndirectDescriptors.put(OMLoader.BASIC_ATTRIBUTE_NAME_TYPE, convert(dataTpeName));
		desc = setDescriptors("OM_ACTIVITY_METRIC", stereotypeIndirectDescriptors, metric.getOwnedDescriptor());
		omEntity.setDescriptors(desc);
		omEntity.checkNullValues(parentEntity);

        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","exploreActivityMetric(MetricDefinition metric = "+metric+", OMEntity omEntity = "+omEntity+")", "Method Ended");
	}
    
	private void exploreActivityMetric(KeyDefinition metric, OMEntity omEntity, OMEntity parentEntity)
	    throws RepositoryException {

        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","exploreActivityMetric(KeyDefinition metric = "+metric+", OMEntity omEntity = "+omEntity+")", "Method Started");

		HashMap desc;
		HashMap stereotypeIndirectDescriptors = new HashMap();

        String dataTpeName = metric.getType().getName();

		stereotypeIndirectDescriptors.put(OMLoader.BASIC_ATTRIBUTE_NAME_TYPE, convert(dataTpeName));
		desc = setDescriptors("OM_ACTIVITY_METRIC", stereotypeIndirectDescriptors, metric.getOwnedDescriptor());

		omEntity.setDescriptors(desc);
		omEntity.checkNullValues(parentEntity);

        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","exploreActivityMetric(KeyDefinition metric = "+metric+", OMEntity omEntity = "+omEntity+")", "Method Ended");
	}
    
    /**
     * This method explores a timer and sets the descriptors of its OMEntity.
     * 
     * @param timer The timer currently being explored.
	 * @param omEntity The OMEntity of the timer.
	 * @param parentEntity The parent OMEntity.
	 * @throws RepositoryException
     */
    private void exploreTimer(TimerDefinition timer, OMEntity omEntity, OMEntity parentEntity)
    	throws RepositoryException {

        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","exploreTimer(TimerDefinition timer = "+timer+", OMEntity omEntity = "+omEntity+")", "Method Started");

        HashMap desc;
		HashMap stereotypeIndirectDescriptors = new HashMap();
        // Timers always have type DURATION, code 12.
        String dataTpeName = "DURATION";
		stereotypeIndirectDescriptors.put(OMLoader.BASIC_ATTRIBUTE_NAME_TYPE, convert(dataTpeName));
		desc = setDescriptors("OM_TIMER", stereotypeIndirectDescriptors, timer.getOwnedDescriptor());

        omEntity.setDescriptors(desc);
        omEntity.checkNullValues(parentEntity);

        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","exploreTimer(TimerDefinition timer = "+timer+", OMEntity omEntity = "+omEntity+")", "Method Ended");
    }

    /**
     * This method explores an activity timer and sets the descriptors of its OMEntity.
     * 
     * @param timer The timer currently being explored.
	 * @param omEntity The OMEntity of the timer.
	 * @param parentEntity The parent OMEntity.
	 * @throws RepositoryException
     */
    private void exploreActivityTimer(TimerDefinition timer, OMEntity omEntity, OMEntity parentEntity)
    	throws RepositoryException {

        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","exploreActivityTimer(TimerDefinition timer = "+timer+", OMEntity omEntity = "+omEntity+")", "Method Started");
        
		HashMap desc;
		HashMap stereotypeIndirectDescriptors = new HashMap();
		String dataTpeName = "DURATION";

		stereotypeIndirectDescriptors.put(OMLoader.BASIC_ATTRIBUTE_NAME_TYPE, convert(dataTpeName));
		desc = setDescriptors("OM_ACTIVITY_TIMER", stereotypeIndirectDescriptors, timer.getOwnedDescriptor());

        omEntity.setDescriptors(desc);
        omEntity.checkNullValues(parentEntity);

        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","exploreActivityTimer(TimerDefinition timer = "+timer+", OMEntity omEntity = "+omEntity+")", "Method Ended");
    }
    
    /**
     * This method explores a metric related to a kpi and sets the descriptors of its OMEntity.
     * 
     * @param relationship The relatedMetric currently being explored.
	 * @param omEntity The OMEntity of the kpi metric.
	 * @param parentEntity The parent OMEntity.
	 * @throws RepositoryException
     */
    private void exploreKpiMetric(RelatedMetric relationship, OMEntity omEntity, OMEntity parentEntity)
    	throws RepositoryException {

        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","exploreKpiMetric(RelatedMetric relationship = "+relationship+", OMEntity omEntity = "+omEntity+")", "Method Started");
        
		HashMap desc;
		HashMap stereotypeIndirectDescriptors = new HashMap();
		MetricDefinition metric = relationship.getMetric();
		String dataTpeName = metric.getType().getName();

		stereotypeIndirectDescriptors.put(OMLoader.BASIC_ATTRIBUTE_NAME_NAME, metric.getName());
		stereotypeIndirectDescriptors.put(OMLoader.BASIC_ATTRIBUTE_NAME_TYPE, convert(dataTpeName));
		// ROLE comes from the relationship kind. The other descriptors come from the related
		// metric's own descriptors, not from the KPI's.
		stereotypeIndirectDescriptors.put(OMLoader.BASIC_ATTRIBUTE_NAME_ROLE, relationship.getRelationshipKind());
		desc = setDescriptors("OM_KPIMETRIC", stereotypeIndirectDescriptors, metric.getOwnedDescriptor());

		omEntity.setDescriptors(desc);
		omEntity.checkNullValues(parentEntity);
        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","exploreKpiMetric(RelatedMetric relationship = "+relationship+", OMEntity omEntity = "+omEntity+")", "Method Ended");
    }


    /**
     * This method explores a counter and sets the descriptors of its OMEntity.
     * 
     * @param counterDefinition The counter currently being explored.
	 * @param omEntity The OMEntity of the counter.
	 * @param parentEntity The parent OMEntity.
	 * @throws RepositoryException
     */
    private void exploreCounter(CounterDefinition counterDefinition, OMEntity omEntity, OMEntity parentEntity)
    	throws RepositoryException {

        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","exploreCounter(CounterDefinition counter = "+counterDefinition+", OMEntity omEntity = "+omEntity+")", "Method Started");

        HashMap desc;
		HashMap stereotypeIndirectDescriptors = new HashMap();
        // Counters here always have type LONG, code 6, while exploreActivityCounter takes the type
        // from the model.
        String dataTpeName = "LONG";
        stereotypeIndirectDescriptors.put(OMLoader.BASIC_ATTRIBUTE_NAME_TYPE, convert(dataTpeName));
		desc = setDescriptors("OM_COUNTER", stereotypeIndirectDescriptors,counterDefinition.getOwnedDescriptor());

		omEntity.setDescriptors(desc);
		omEntity.checkNullValues(parentEntity);

        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","exploreCounter(CounterDefinition counter = "+counterDefinition+", OMEntity omEntity = "+omEntity+")", "Method Ended");
    }
    
    /**
     * This method explores an activity counter and sets the descriptors of its OMEntity.
     * 
     * @param counter The counter currently being explored.
	 * @param omEntity The OMEntity of the counter.
	 * @param parentEntity The parent OMEntity.
	 * @throws RepositoryException
     */
    private void exploreActivityCounter(CounterDefinition counter, OMEntity omEntity, OMEntity parentEntity)
    	throws RepositoryException {

        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","exploreActivityCounter(CounterDefinition counter = "+counter+", OMEntity omEntity = "+omEntity+")", "Method Started");
        
		HashMap desc;
		HashMap stereotypeIndirectDescriptors = new HashMap();
        String dataTpeName = counter.getType().getName();

        stereotypeIndirectDescriptors.put(OMLoader.BASIC_ATTRIBUTE_NAME_TYPE, convert(dataTpeName));
		desc = setDescriptors("OM_ACTIVITY_COUNTER", stereotypeIndirectDescriptors, counter.getOwnedDescriptor());

        omEntity.setDescriptors(desc);
        omEntity.checkNullValues(parentEntity);
 
        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","exploreActivityCounter(CounterDefinition counter = "+counter+", OMEntity omEntity = "+omEntity+")", "Method Ended");
    }
    
    /**
	 * This method converts metric descriptor datatypes to matching Longs.
	 * 
	 * @param dataType The data type.
	 * @return A Long representing the data type.
	 */
	private Long convert(String dataType) {
        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","convert(String type = "+dataType+")", "Method Started");

		Long converted;

		// Matching ignores case, so "string" and "STRING" both give 1; any unlisted name gives 0.
		if (dataType.compareToIgnoreCase("STRING") == 0) {
			converted = new Long(1);
		} else if (dataType.compareToIgnoreCase("BOOLEAN") == 0) {
			converted = new Long(2);
		} else if (dataType.compareToIgnoreCase("BYTE") == 0) {
			converted = new Long(3);
		} else if (dataType.compareToIgnoreCase("SHORT") == 0) {
			converted = new Long(4);
		} else if (dataType.compareToIgnoreCase("INTEGER") == 0) {
			converted = new Long(5);
		} else if (dataType.compareToIgnoreCase("LONG") == 0) {
			converted = new Long(6);
		} else if (dataType.compareToIgnoreCase("FLOAT") == 0) {
			converted = new Long(7);
		} else if (dataType.compareToIgnoreCase("DOUBLE") == 0) {
			converted = new Long(8);
		} else if (dataType.compareToIgnoreCase("DATE") == 0) {
			converted = new Long(9);
		} else if (dataType.compareToIgnoreCase("TIME") == 0) {
			converted = new Long(10);
		} else if (dataType.compareToIgnoreCase("DATETIME") == 0) {
			converted = new Long(11);
		} else if (dataType.compareToIgnoreCase("DURATION") == 0) {
			converted = new Long(12);
		} else if (dataType.compareToIgnoreCase("COST") == 0) {
			converted = new Long(13);
		} else if (dataType.compareToIgnoreCase("KEY") == 0) {
			converted = new Long(14);
		} else if (dataType.compareToIgnoreCase("BINARY") == 0) {
			converted = new Long(15);
		} else if (dataType.compareToIgnoreCase("BLOB") == 0) {
			converted = new Long(16);
		} else if (dataType.compareToIgnoreCase("TIMESTAMP") == 0) {
			converted = new Long(17);
		} else if (dataType.compareToIgnoreCase("CLOB") == 0) {
			converted = new Long(18);
		} else if (dataType.compareToIgnoreCase("STRUCTURE") == 0) {
			converted = new Long(19);
		} else if (dataType.compareToIgnoreCase("SEQUENCE") == 0) {
			converted = new Long(20);
		} else {
			converted = new Long(0);
		}

		return converted;
	}

    /**
	 * This method gets a boolean slot value from an instnace specification.
	 * 
	 * @param instanceSpecification The instance specification.
	 * @param propertyName The property to be retrieved.
	 * @return A boolean representing the slot value, or false if not set.
	 */
	private boolean getSlotBoolValue(InstanceSpecification instanceSpecification, String propertyName)
	{ 
        if ( logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","getSlotBoolValue(InstanceSpecification instanceSpecification = "+instanceSpecification+", String propertyName = "+propertyName+")", "Method Started");
		
        // A missing slot or a null specification gives false. A slot value that is not a
        // LiteralBoolean raises ClassCastException.
        LiteralBoolean litInteger = (LiteralBoolean) getSlotValue(instanceSpecification, propertyName);

		if (litInteger != null) {
			boolean result = litInteger.getValue();
			if ( logger.isLoggable(Level.FINER) )
				logger.logp(Level.FINER, "OMLoader","getSlotBoolValue(InstanceSpecification instanceSpecification = "+instanceSpecification+", String propertyName = "+propertyName+")", "Method Ended - return value = "+result);
			return result;
		}
		else {
			boolean result = false;
			if ( logger.isLoggable(Level.FINER) )
				logger.logp(Level.FINER, "OMLoader","getSlotBoolValue(InstanceSpecification instanceSpecification = "+instanceSpecification+", String propertyName = "+propertyName+")", "Method Ended - return value = "+result);
			return result;
		}
	}

	/**
	 * This method gets a integer slot value from an instnace specification.
	 * 
	 * @param instanceSpecification The instance specification.
	 * @param propertyName The property to be retrieved.
	 * @return An int representing the slot value.
	 * @throws RepositoryException if the slot is not set
	 */
	private int getSlotIntValue(InstanceSpecification instanceSpecification, String propertyName)
		throws RepositoryException {

        if ( logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","getSlotIntValue(InstanceSpecification instanceSpecification = "+instanceSpecification+", String propertyName = "+propertyName+")", "Method Started");

		LiteralInteger litInteger = (LiteralInteger) getSlotValue(instanceSpecification, propertyName);
		
		if (litInteger != null) {
			int result = litInteger.getValue();
			if ( logger.isLoggable(Level.FINER) )
				logger.logp(Level.FINER, "OMLoader","getSlotIntValue(InstanceSpecification instanceSpecification = "+instanceSpecification+", String propertyName = "+propertyName+")", "Method Ended - return value = "+result);
			return result;
		} else {
			// Unlike the boolean and long readers, a missing integer slot is an error that carries
			// the property name.
			String vals[] = { propertyName };
			throw new ModelException(0, vals);			
		}
	}

	/**
	 * This method gets a long slot value from an instance specification.
	 * 
	 * @param instanceSpecification The instance specification.
	 * @param propertyName The property to be retrieved.
	 * @return A long representing the slot value, or -1 if not set.
	 */
	private long getSlotLongValue(InstanceSpecification instanceSpecification, String propertyName)
		 {

        if ( logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","getSlotLongValue(InstanceSpecification instanceSpecification = "+instanceSpecification+", String propertyName = "+propertyName+")", "Method Started");
         
		LiteralInteger litInteger = (LiteralInteger) getSlotValue(instanceSpecification, propertyName);

		if (litInteger != null) {
			// The value is read as an int, so only int-range values come back. -1 stands both for
			// "not set" and for a stored -1.
			int tmp = litInteger.getValue().intValue();
			long result = (long) tmp;
			if ( logger.isLoggable(Level.FINER) )
				logger.logp(Level.FINER, "OMLoader","getSlotLongValue(InstanceSpecification instanceSpecification = "+instanceSpecification+", String propertyName = "+propertyName+")", "Method Ended - return value = "+result);
			return result;
		} else { 
			return -1L;
		}
	}

	/**
	 * This method gets a string slot value from an instance specification.
	 * 
	 * @param instanceSpecification The instance specification.
	 * @param propertyName The property to be retrieved.
	 * @return The string slot value, or the default value if the slot is not found.
	 */
	private String getSlotStringValue(InstanceSpecification instanceSpecification, String propertyName) {

        if ( logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","getSlotStringValue(InstanceSpecification instanceSpecification = "+instanceSpecification+", String propertyName = "+propertyName+")", "Method Started");
         
		LiteralString litString;
		String result = null;
        if (instanceSpecification == null)
        {
			result = SlotDefaultValue.STRING_DEFAULT_VAL;
            if ( logger.isLoggable(Level.FINER) )
                logger.logp(Level.FINER, "OMLoader","getSlotStringValue(InstanceSpecification instanceSpecification = "+instanceSpecification+", String propertyName = "+propertyName+")", "Method Ended - return value = "+result);
    		return result;
        }
		else {
			Slot sl;
         	for (Iterator e = instanceSpecification.getSlot().iterator(); e.hasNext();)
            {
            	sl = (Slot) e.next();
                // Names are compared after trimming, unlike getSlotValue, which needs an exact
                // match. Only the first value of the slot is read, so the slot must hold at least
                // one.
                if(sl.getDefiningFeature().getName().trim().equals(propertyName.trim())) {
					litString = (LiteralString) sl.getValue().get(0);
					result = litString.getValue();
					if ( logger.isLoggable(Level.FINER) )
						logger.logp(Level.FINER, "OMLoader","getSlotStringValue(InstanceSpecification instanceSpecification = "+instanceSpecification+", String propertyName = "+propertyName+")", "Method Ended - return value = "+result);
					return result;
                }
            }
		}
		result = SlotDefaultValue.STRING_DEFAULT_VAL;
		if ( logger.isLoggable(Level.FINER) )
			logger.logp(Level.FINER, "OMLoader","getSlotStringValue(InstanceSpecification instanceSpecification = "+instanceSpecification+", String propertyName = "+propertyName+")", "Method Ended - return value = "+result);
		return result;
	}




	/**
	 * This method gets a value slot value from an instnace specification.
	 * 
	 * @param instanceSpecification The instance specification.
	 * @param propertyName The property to be retrieved.
	 * @return The first value of the slot, or null if not found.
	 */
	private ValueSpecification getSlotValue(InstanceSpecification instanceSpecification, String propertyName) {

        if ( logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","getSlotValue(InstanceSpecification instanceSpecification = "+instanceSpecification+", String propertyName = "+propertyName+")", "Method Started");
        
        if (instanceSpecification == null)
        {
            if ( logger.isLoggable(Level.FINER) )
                logger.logp(Level.FINER, "OMLoader","getSlotValue(InstanceSpecification instanceSpecification = "+instanceSpecification+", String propertyName = "+propertyName+")", "Method Ended - return value = "+null);
			return null;
        }
		else {
			Slot sl;
			ValueSpecification result = null;
			for (Iterator e = instanceSpecification.getSlot().iterator(); e.hasNext();) {
				sl = (Slot) e.next();
				if (sl.getDefiningFeature().getName().equals(propertyName)) {
					result = (ValueSpecification) sl.getValue().get(0);
	                if ( logger.isLoggable(Level.FINER) )
	                    logger.logp(Level.FINER, "OMLoader","getSlotValue(InstanceSpecification instanceSpecification = "+instanceSpecification+", String propertyName = "+propertyName+")", "Method Ended - return value = "+result);
					return result;
				}
			}
		}

        if ( logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","getSlotValue(InstanceSpecification instanceSpecification = "+instanceSpecification+", String propertyName = "+propertyName+")", "Method Ended - return value = "+null);
		return null;
	}

	/**
	 * This method gets a list of string slot values from an instance specification.
	 * 
	 * @param instanceSpecification The instance specification.
	 * @param propertyName The property to be retrieved.
	 * @return The list of string values, or null if the slot is not found.
	 */
	private List getSlotStringsList(InstanceSpecification instanceSpecification, String propertyName) {

        if ( logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","getSlotStringsList(InstanceSpecification instanceSpecification = "+instanceSpecification+", String propertyName = "+propertyName+")", "Method Started");

		// Unlike the single-value readers, this needs a non-null instanceSpecification. A missing
		// slot gives null, and a slot with no values gives an empty list.
		List resultList = new ArrayList();
		Slot sl;
		
		for (Iterator e = instanceSpecification.getSlot().iterator(); e.hasNext();)
        {
			sl = (Slot) e.next();
            if (sl.getDefiningFeature().getName().equals(propertyName))
            {
				List vals = sl.getValue();
				for(int ii = 0; ii< vals.size(); ii++){
					LiteralString target = (LiteralString) vals.get(ii);
					resultList.add(target.getValue());
				}
                if ( logger.isLoggable(Level.FINER) )
                    logger.logp(Level.FINER, "OMLoader","getSlotStringsList(InstanceSpecification instanceSpecification = "+instanceSpecification+", String propertyName = "+propertyName+")", "Method Ended - return value = "+resultList);
				return resultList;
			}
		}
		
        if ( logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","getSlotStringsList(InstanceSpecification instanceSpecification = "+instanceSpecification+", String propertyName = "+propertyName+")", "Method Ended - return value = "+null);
		return null;
	}

	/**
	 * This method gets a list of integer slot values from an instance specification.
	 * 
	 * @param instanceSpecification The instance specification.
	 * @param propertyName The property to be retrieved.
	 * @return The list of integer values, or null if the slot is not found.
	 */
	private List getSlotIntegersList(InstanceSpecification instanceSpecification, String propertyName) {

        if ( logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","getSlotIntegersList(InstanceSpecification instanceSpecification = "+instanceSpecification+", String propertyName = "+propertyName+")", "Method Started");
         
		// Same rules as getSlotStringsList: a non-null instanceSpecification is required, a
		// missing slot gives null and an empty slot an empty list.
		List resultList = new ArrayList();
		Slot sl;
		
		for (Iterator e = instanceSpecification.getSlot().iterator(); e.hasNext();)
        {
			sl = (Slot) e.next();
            if (sl.getDefiningFeature().getName().equals(propertyName))
            {
				List vals = sl.getValue();
				for(int ii = 0; ii < vals.size(); ii++){
					LiteralInteger target = (LiteralInteger)vals.get(ii);
					resultList.add( target.getValue());
				}
                if ( logger.isLoggable(Level.FINER) )
                    logger.logp(Level.FINER, "OMLoader","getSlotIntegersList(InstanceSpecification instanceSpecification = "+instanceSpecification+", String propertyName = "+propertyName+")", "Method Ended - return value = "+resultList);
				return resultList;
			}
		}
		
        if ( logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","getSlotIntegersList(InstanceSpecification instanceSpecification = "+instanceSpecification+", String propertyName = "+propertyName+")", "Method Ended - return value = "+null);
		return null;
	}
    
	/**
	 * This method gets a string slot value from an instnace specification.
	 * 
	 * @param instanceSpecification The instance specification.
	 * @param propertyName The property to be retrieved.
	 * @return The LiteralString of the slot, or null if not found.
	 */
	private LiteralString getStringSlotValue(InstanceSpecification instanceSpecification, String propertyName)
	{
        if ( logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","getStringSlotValue(InstanceSpecification instanceSpecification = "+instanceSpecification+", String propertyName = "+propertyName+")", "Method Started");
		LiteralString result = (LiteralString) getSlotValue(instanceSpecification, propertyName);
		
        if ( logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","getStringSlotValue(InstanceSpecification instanceSpecification = "+instanceSpecification+", String propertyName = "+propertyName+")", "Method Ended - return value = "+result);
		return result;
	}

  
    /**
	 * This method encapsulates the retrieval of an element by name form a list.
	 *  
	 * @param elements The list in which the element will be searched for.
	 * @param name The name of the element to be retrieved.
	 * @return The NamedELement corresponding to the specifies name.
	 */
	private NamedElement findNamedElement(List elements, String name)
	{
        if ( logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","findNamedElement(List elements = "+elements+", String name = "+name+")", "Method Started");

        NamedElement result = null;
		// The first element with the name wins, later duplicates are ignored, and elements that
		// are not NamedElements are skipped.
		for (Iterator e = elements.iterator(); e.hasNext() && (result == null); ) {
			Object obj = e.next();
			if (obj instanceof NamedElement) {
				NamedElement elm = (NamedElement) obj;
				if (elm.getName().equals(name))
					result = elm;
			}
		}
		
        if ( logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","findNamedElement(List elements = "+elements+", String name = "+name+")", "Method Ended - return value = "+result);
		return result;
	}
	
	/**
	 * Moves child monitoring contexts under their parent contexts and sets the
	 * activity table names of a context from its first activity.
	 */
	private void setContextRelationsip(OMTree omTree, ObservationModel rootObservationModel){
        if ( logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","setContextRelationsip(OMTree tree = "+omTree+", ObservationModel rootOM = "+rootObservationModel+")", "Method Started");

        boolean flagActivity = false;
        for(Iterator e = rootObservationModel.getOwnedMember().iterator(); e.hasNext();){
            Object dependency = e.next();
            if(dependency instanceof MonitoringContextDefinition)
            {
                flagActivity = false;
                MonitoringContextDefinition context = (MonitoringContextDefinition)dependency;
                for (Iterator e2 = context.getChildContextRelationship().iterator(); e2.hasNext(); ) {
                    ParentContextRelationship parentContextRelationship = (ParentContextRelationship) e2.next();
                    OMEntity fromParentContext = omTree.getEntity(parentContextRelationship.getParentContextDefinition().getName(), "MC");
                    OMEntity toChildContext = omTree.getEntity(parentContextRelationship.getChildContextDefinition().getName(), "ACT_MC");

                    if (toChildContext instanceof MonitorContext)
                    {
                        Boolean mandotory = parentContextRelationship.getParentContextMandatory();
                        // This replaces the false that exploreMonitoringContext put into
                        // IS_MANDATORY.
                        if(mandotory)
                        {
                            OMDescriptor descoInner = (OMDescriptor) toChildContext.getDescriptors().get(BASIC_ATTRIBUTE_IS_MANDATORY);
                            descoInner.setValue(new Boolean(true));                   
                        }
                        else
                        {
                            OMDescriptor descoInner = (OMDescriptor) toChildContext.getDescriptors().get(BASIC_ATTRIBUTE_IS_MANDATORY);
                            descoInner.setValue(new Boolean(false));
                        }
                            
                        
                        if (toChildContext != null && fromParentContext != null) {

                            ArrayList childContexts = toChildContext.getParent().getChilds();
                            // The moved entity keeps its old index after the removal. Example:
                            // with siblings at 0..3, removing index 1 leaves the entity's index at
                            // 1, so the loop below starts there and renumbers the former 2 and 3
                            // to 1 and 2.
                            childContexts.remove(toChildContext.getIndex());
    
                            // if a node is removed from a list, the indexing of the nodes in the list is rearranged.
                            // so you have to update all the nodes in the list with its new index grom index
                            for (int ii = toChildContext.getIndex(); ii < childContexts.size(); ii++) {
                                OMEntity innerNode = (OMEntity) childContexts.get(ii);
                                innerNode.setIndex(ii);
                            }
                            // After the move the child context is listed only under its parent
                            // context.
                            fromParentContext.addChild(toChildContext);
                        }
                    }
                    else
                    {
                        // flagActivity is cleared for each context, so only the first Activity
                        // child of a context sets its table names.
                        if(toChildContext instanceof Activity && flagActivity==false)
                        {
                            flagActivity = true;
                            // Example: PHYSICAL "X1" gives the names AIR_X1, AI_X1 and AFC_X1.
                            String physicalName=((OMDescriptor) toChildContext.getDescriptors().get("PHYSICAL")).getValue().toString();
                            String value = "AIR_"+physicalName;
                            ((OMDescriptor) fromParentContext.getDescriptors().get("ACTIVITIES_RUNTIME_TBNAME")).setValue(value);
                            value = "AI_"+physicalName;
                            ((OMDescriptor) fromParentContext.getDescriptors().get("ACTIVITIES_STATE_TBNAME")).setValue(value);
                            value = "AFC_"+physicalName;
                            ((OMDescriptor) fromParentContext.getDescriptors().get("ACTIVITY_HISTORICAL_TBNAME")).setValue(value);

                        }
                    }
                }
                
            }
            else if(dependency instanceof ObservationModel)
            {
                // Nested observation models are handled recursively against the same tree.
                setContextRelationsip(omTree, (ObservationModel)dependency);
            }
        }
        if ( logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","setContextRelationsip(OMTree tree = "+omTree+", ObservationModel rootOM = "+rootObservationModel+")", "Method Ended");

	}
	
	/**
	 * This method fills the relative descriptors with stereotype information/
	 *  
	 * @param omDescriptor The descriptor which is set to be of a stereotype applied to the parent node.
	 * @param descriptors The descriptors collection for the current node.
	 * @param indirectDescriptors The descriptors value to be copied from the parent.
	 */
	private void setIndirectDescriptor(OMDescriptor omDescriptor, HashMap descriptors, HashMap indirectDescriptors) {


        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","setIndirectDescriptor(OMDescriptor omDescriptor = "+omDescriptor+", HashMap descriptors = "+descriptors+", HashMap indirectDescriptors = "+indirectDescriptors+")", "Method Started");
        
		// Only these six names are handled. Any other indirect descriptor of the batch is dropped
		// and never reaches the result map.
		if (omDescriptor.getName().equals(BASIC_ATTRIBUTE_NAME_NAME)) {
			omDescriptor.setValue(indirectDescriptors.get(BASIC_ATTRIBUTE_NAME_NAME));
			descriptors.put(omDescriptor.getName(), omDescriptor);
		} else if (omDescriptor.getName().equals(BASIC_ATTRIBUTE_NAME_TYPE)) {
			omDescriptor.setValue(indirectDescriptors.get(BASIC_ATTRIBUTE_NAME_TYPE));
			descriptors.put(omDescriptor.getName(), omDescriptor);
		} else if (omDescriptor.getName().equals(BASIC_ATTRIBUTE_NAME_ROLE)) {
			omDescriptor.setValue(indirectDescriptors.get(BASIC_ATTRIBUTE_NAME_ROLE));
			descriptors.put(omDescriptor.getName(), omDescriptor);
		} else if (omDescriptor.getName().equals(BASIC_ATTRIBUTE_IS_MONITORED_ENTITY)) {
            // The descriptor arrives holding the context name put there by
            // exploreMonitoringContext and leaves holding a Boolean.
            Boolean value=new Boolean("false");        
            String obj= (String) indirectDescriptors.get(BASIC_ATTRIBUTE_IS_MONITORED_ENTITY);    
            // fMonitoredEntities holds names from every observation model explored so far and is
            // never cleared. A context therefore counts as monitored if any MonitoredEntity
            // collected before it names it.
            if(fMonitoredEntities.contains(obj)) {
                value=new Boolean("true");
            }
            
			omDescriptor.setValue(value);
			descriptors.put(omDescriptor.getName(), omDescriptor);

		} else if (omDescriptor.getName().equals(BASIC_ATTRIBUTE_FULLY_QUALIFIED)) {
			omDescriptor.setValue(indirectDescriptors.get(BASIC_ATTRIBUTE_FULLY_QUALIFIED));
			descriptors.put(omDescriptor.getName(), omDescriptor);
		} 
		else if (omDescriptor.getName().equals(BASIC_ATTRIBUTE_IS_MANDATORY)) {
			omDescriptor.setValue(indirectDescriptors.get(BASIC_ATTRIBUTE_IS_MANDATORY));
			descriptors.put(omDescriptor.getName(), omDescriptor);
		}
        
        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","setIndirectDescriptor(OMDescriptor omDescriptor = "+omDescriptor+", HashMap descriptors = "+descriptors+", HashMap indirectDescriptors = "+indirectDescriptors+")", "Method Ended");
	}
    
	/**
	 * This method gets the descriptors form the model and bind them to the correspondent fields
	 * in the database tables. These descriptors can either be direct or indirect while they can also
     * include conditions. 
	 * 
	 * @param batchName The name of the template batch in which the directions for retrieving descriptors are contained.
	 * @param indirectDescriptors HashMap containing the indirect stereotypes (usually derived from the parent OM node).
	 * @param descList The list of descriptors of the model element.
	 * @return A collection of OMDescriptors.
	 * @throws RepositoryException
	 */
	private HashMap setDescriptors(String batchName, HashMap indirectDescriptors, EList descList) 
    	throws RepositoryException {

        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","setDescriptors(String batchName = "+batchName+", HashMap indirectDescriptors = "+indirectDescriptors+", EList descriptors = "+descList+")", "Method Started");

        // batchName must be a key of QueryLoader.cTemplateBatches. Values are set on a new
        // OMDescriptor built from each template entry, never on the entry itself.
        OMBatchTemplate batch = (OMBatchTemplate) QueryLoader.cTemplateBatches.get(batchName);

        HashMap result = new HashMap();

	    if (batch.getIndirectDescriptors() != null) {
	        for (Iterator e = batch.getIndirectDescriptors().iterator(); e.hasNext(); ) {
	            setIndirectDescriptor(new OMDescriptor((OMDescriptor) e.next()), result, indirectDescriptors);
	        }
	    }

        // Direct descriptors come after the indirect ones so that a conditional descriptor can
        // refer to any indirect descriptor or to a direct one earlier in the batch.
        if (batch.getDirectDescriptors() != null) {
            for (Iterator e = batch.getDirectDescriptors().iterator(); e.hasNext(); ) {
                OMDescriptor omDescriptor = new OMDescriptor((OMDescriptor) e.next());
                if (omDescriptor.getConditionDescriptor() != null) {
                    setConditionalDescriptor(omDescriptor, result);
                } else {
                    setDirectDescriptor(omDescriptor, result, descList);
                }
            }
        }

        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","setDescriptors(String batchName = "+batchName+", HashMap indirectDescriptors = "+indirectDescriptors+", EList descriptors = "+descList+")", "Method Ended - return value = "+result);
		return result;
	}
    
	/**
     * Loads the value of a direct descriptor from the slot of the matching model descriptor.
     * 
	 * @param omDescriptor The descriptor to be loaded.
	 * @param omDescriptors The collection of descriptors for the current node.
	 * @param descList The list of descriptors retrieved from the model.
	 * @throws RepositoryException
     */
	private void setDirectDescriptor(OMDescriptor omDescriptor, HashMap omDescriptors, EList descList) 
		throws RepositoryException {

        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","setDirectDescriptor(OMDescriptor omDescriptor = "+omDescriptor+", HashMap omDescriptors = "+omDescriptors+", EList descriptors = "+descList+")", "Method Started");
        
		Descriptor descBasicInfo = null;

        // When the model has no descriptor of this name, descBasicInfo is null. A string then
        // takes the slot default, a boolean false, a long null, and an integer raises
        // ModelException.
        descBasicInfo = (Descriptor) findNamedElement(descList, omDescriptor.getDescriptor());
          
		// The cases use the same type codes that convert assigns: 1 string, 2 boolean, 5 integer,
		// 6 long. A descriptor of any other type is neither set nor put into the map, so it is
		// absent from the result.
		switch (omDescriptor.getType()) {
			case 1:
				String stringTemp = "";
				try {
                    stringTemp = getSlotStringValue(
                                            descBasicInfo,
                                            omDescriptor.getSlot());
                    // The limit is 2^30 = 1073741824 characters. A longer string, or running out
                    // of memory while reading it, fails the load with ModelException code 7.
                    if (stringTemp != null && stringTemp.length() > 1073741824) {
                    	throw new ModelException(7, null);
                    }
				} catch (OutOfMemoryError e) {
					// The error is recorded through FFDC before it becomes the same ModelException
					// used for an over-long string.
					FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.importer.OMLoader.setDirectDescriptor", "1373", this);
                	throw new ModelException(7, null);
				}
				
				omDescriptor.setValue(stringTemp);
				omDescriptors.put(omDescriptor.getName(), omDescriptor);
				break;

			case 2:
				omDescriptor.setValue(new Boolean(
						getSlotBoolValue(
                            descBasicInfo,
                            omDescriptor.getSlot())));

				omDescriptors.put(omDescriptor.getName(), omDescriptor);
				break;

			case 5:
				omDescriptor.setValue(new Integer(
						getSlotIntValue(
                            descBasicInfo,
                            omDescriptor.getSlot())));

				omDescriptors.put(omDescriptor.getName(), omDescriptor);
				break;

			case 6:
				Long tmp;			
				tmp = new Long(
						getSlotLongValue(
                            descBasicInfo,
                            omDescriptor.getSlot()));		
				// getSlotLongValue returns -1 both for a missing slot and for a slot that really
				// holds -1, so both cases end up as a null value here.
				if(tmp == -1L){
					omDescriptor.setValue(null);
				}else{
					omDescriptor.setValue(tmp);
				}
					

				omDescriptors.put(omDescriptor.getName(), omDescriptor);
				break;

			default:
				break;
		}

        if ( logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","setDirectDescriptor(OMDescriptor omDescriptor = "+omDescriptor+", HashMap omDescriptors = "+omDescriptors+", EList descriptors = "+descList+")", "Method Ended");
	}

	/**
	 * This method gets the descriptors which include retrieving descirptor conditions.
	 * 
	 * @param omDescriptor The descriptor to be retrieved.
	 * @param omDescriptors The list of descriptors for the node.
	 */
	private void setConditionalDescriptor(OMDescriptor omDescriptor, HashMap omDescriptors) 
    	throws RepositoryException {

        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","setConditionalDescriptor(OMDescriptor omDescriptor = "+omDescriptor+", HashMap omDescriptors = "+omDescriptors+")", "Method Started");

        String value = null;
        String key = "";

		// The condition descriptor must already be in omDescriptors. In the batch it therefore has
		// to be an indirect descriptor or a direct one listed earlier. If it is missing, the
		// switch below throws a NullPointerException.
		OMDescriptor descReference = (OMDescriptor) omDescriptors.get(omDescriptor.getConditionDescriptor());

		// Only string, integer and long references produce a key. Any other type leaves the key
		// empty, so only an "" entry or the "*" entry can match.
		switch (descReference.getType()) {
			case 1:
				key = (String) descReference.getValue();
				break;

			case 5:
				key = ((Integer) descReference.getValue()).toString();
				break;

			case 6:
				key = ((Long) descReference.getValue()).toString();
				break;

			default:
				break;
		}

		// Each name in the matched list is replaced by the string value of the descriptor of that
		// name if one exists; otherwise the name is used literally. The parts are concatenated.
		// For example, conditions {"6": ["T_", "NAME"]} with a long reference value of 6 and NAME
		// "Order" give "T_Order". A listed descriptor whose value is null adds the text "null".
		if(omDescriptor.getConditions().get(key) != null){
			ArrayList conditionsSet = (ArrayList)omDescriptor.getConditions().get(key);
			for(Iterator it = conditionsSet.iterator(); it.hasNext();){
				String descName = (String)it.next();				
				if (value == null){
					value = new String("");
				}
				String temp;
				//the condition is derived from an existing object
				if(omDescriptors.get(descName) != null){
					temp = (String) ((OMDescriptor) omDescriptors.get(descName)).getValue();
					value += temp;					
				}else{	//use its literal
					value += descName;					
				}
			}
		}else if(omDescriptor.getConditions().get("*") != null){
			
			// The "*" entry is used only when no entry matches the key. If neither exists, the
			// value stays null and the descriptor is still stored.
			ArrayList conditionsSet = (ArrayList) omDescriptor.getConditions()
					.get("*");
			
			for (Iterator it = conditionsSet.iterator(); it.hasNext();) {
				String descName = (String) it.next();
				if (value == null) {
					value = new String("");
				}
				String temp;
				// the condition is derived from an existing object
				if (omDescriptors.get(descName) != null) {
					temp = (String) ((OMDescriptor) omDescriptors.get(descName)).getValue();
					value += temp;
				} else { // use its literal
					value += descName;
				}
			}
		}

		omDescriptor.setValue(value);
		omDescriptors.put(omDescriptor.getName(), omDescriptor);
        
        if ( logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","setConditionalDescriptor(OMDescriptor omDescriptor = "+omDescriptor+", HashMap omDescriptors = "+omDescriptors+")", "Method Ended");
	}
    
    /**
     * Returns null until checkExists has run during createTree.
     */
    OMInfo getOMInfo()
    {
        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","getOMInfo()", "Method Started");
           
        if (logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, "OMLoader","getOMInfo()", "Method Ended - return value = "+fOMInfo);

        return fOMInfo;
    }
	
}
