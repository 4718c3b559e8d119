/*
 * Holds everything the converter knows about one monitoring context: its metrics, maps, counters,
 * timers, situations, monitored entities, parent and child relations, named relationship paths,
 * inbound event entries and event type names, plus naming data such as package, SQL and metrics
 * table names. Most collections are hash maps keyed by each element's getName(), so adding a
 * second element with the same name replaces the first. Event entries and future functions are
 * kept in insertion-ordered lists instead. The package-private constructor fills the naming fields
 * from a MonitoringContextDefinition, while the public constructors leave them null until the
 * setters run. Future functions behave as a stack whose top is read by getFutureFunction.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.converter;

import com.ibm.btools.bom.model.observation.MonitoringContextDefinition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class IOMContext extends IOMElement {
    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/**
	 * Each HashMap in this group is keyed by the stored element's name, as put there by the
	 * matching add method, so lookups by name are direct.
	 */
	private HashMap fMaps= new HashMap();
	private HashMap fMetrics= new HashMap();
	private HashMap fTimers= new HashMap();
	private HashMap fCounters= new HashMap();
	private HashMap fSituations= new HashMap();
	/**
	 * A list rather than a map, so entries with duplicate names are all kept and getEventEntry
	 * returns the one added earliest.
	 */
	private ArrayList fEventEntries = new ArrayList();
	private HashMap fMonitoredEntities= new HashMap();
	private HashMap fParentRelations= new HashMap();
	private HashMap fChildrenRelations= new HashMap();
	private HashMap fRelationshipPaths = new HashMap();
	/**
	 * Read from its end by getFutureFunction and emptied by clearFutureFunctions.
	 */
	private List fFutureMethods = new ArrayList();
	/**
	 * A set, so adding the same event type string twice stores it only once.
	 */
	private HashSet fEventTypes = new HashSet();
    private IOMJavaNameSpace fJavaNameSpace = null;
    private String fVersion;
    private String fPackageName;
    private IOMObservationModel fOwningModel;
    private String fSqlName;
    /**
     * Set only by the definition constructor; setSqlName does not change it, and it stays null for
     * both public constructors.
     */
    private String fOriginalSqlName;
    private String fMetricsTableName;
    private boolean fIsActivity;
    private String fActivityBusinessName;
    private String fActivityBusinessMetricName;
    private String fFullyQualifiedBusinessName;

    private boolean fContainsOnTimeSituation;
    
    public static final String ACTIVITY_BUSINESS_NAME = "Actvity Business Name"; //$NON-NLS-1$
     

    /**
     * Gives this context a fresh name space of its own, unlike the next constructor, which stores
     * whatever name space the caller passes.
     */
    public IOMContext(String name, String javaName) {
        super(name, javaName);
        fJavaNameSpace = new IOMJavaNameSpace();
    }

    public IOMContext(String name, String javaName, IOMJavaNameSpace javaNameSpace) {
        super(name, javaName);
        fJavaNameSpace = javaNameSpace;
    }

    IOMContext(MonitoringContextDefinition context, String javaName, IOMJavaNameSpace javaNameSpace) {
        this(context.getName(), javaName, javaNameSpace);
        fPackageName = context.getOwningPackage().getName();
        fIsActivity = OMConverter.isActivity(context);
        // Activity contexts ask for a physical name with prefix "AI_", all others with "CTX_". The
        // original SQL name drops as many leading characters as that prefix has, so a physical
        // name CTX_ORDERS gives ORDERS and AI_STEP1 gives STEP1.
        if (fIsActivity) {
        	fSqlName = OMConverter.getPhysicalName(context, "AI_"); //$NON-NLS-1$
			fOriginalSqlName = fSqlName.substring("AI_".length()); //$NON-NLS-1$
        } else {
        	fSqlName = OMConverter.getPhysicalName(context, "CTX_"); //$NON-NLS-1$
			fOriginalSqlName = fSqlName.substring("CTX_".length()); //$NON-NLS-1$
        }
    }
    
    /**
     * Returns the live values view of the map, so later addMetric calls show through it; getMaps
     * and getSituations return copies instead.
     */
    public Collection getMetrics() {
        return fMetrics.values();
    }

    public IOMMetric getMetric(String name) {
        return (IOMMetric)fMetrics.get(name);
    }
    
    /**
     * Scans the metrics in hash-map order and returns the first whose Java name equals the
     * argument, or null if none does; a null argument throws NullPointerException.
     */
    public IOMMetric getMetricByJavaName(String name) {
        Iterator keyIter = fMetrics.keySet().iterator();
        IOMMetric metric = null;
        while (keyIter.hasNext()) {
        	String key = (String)keyIter.next();
        	if (name.equals(((IOMMetric)fMetrics.get(key)).getJavaName())) {
        		metric = (IOMMetric)fMetrics.get(key);
        		break;
        	}
        }
        return metric;
    }

    public void addMetric(IOMMetric metric) {
        fMetrics.put(metric.getName(), metric);
    }
    
	public List getEventEntries() {
		return fEventEntries;
	}
	
	/**
	 * Linear search in insertion order; returns null when no entry has that name.
	 */
	public IOMEventEntry getEventEntry(String eventName) {
		for (Iterator iterator = fEventEntries.iterator(); iterator.hasNext();) {
			IOMEventEntry eventEntry = (IOMEventEntry) iterator.next();
			if (eventEntry.getName().equals(eventName))
				return eventEntry;
		}
		return null;
	}

	public void addEventEntry(IOMEventEntry eventEntry) {
		fEventEntries.add(eventEntry);
	}

    /**
     * Copies the values into a new list, so changes to the returned list do not touch this
     * context.
     */
    public List getSituations() {
        return new ArrayList(fSituations.values());
    }

    public IOMSituation getSituation(String name) {
        return (IOMSituation)fSituations.get(name);
    }

	public void addSituation(IOMSituation iomSituation) {
		fSituations.put(iomSituation.getName(), iomSituation);
	}
    public List getMaps() {
        return new ArrayList(fMaps.values());
    }

    public IOMMap getMap(String name) {
        return (IOMMap)fMaps.get(name);
    }

	public void addMap(IOMMap iomMap) {
		fMaps.put(iomMap.getName(), iomMap);
	}
	public Collection getCounters() {
		return fCounters.values();
	}
	
	public IOMCounter getCounter(String name) {
		return (IOMCounter) fCounters.get(name);
	}

	public void addCounter(IOMCounter iomCounter) {
		fCounters.put(iomCounter.getName(), iomCounter);
	}
    public Collection getTimers() {
        return fTimers.values();
    }

    public IOMTimer getTimer(String name) {
        return (IOMTimer)fTimers.get(name);
    }

	public void addTimer(IOMTimer iomTimer) {
		fTimers.put(iomTimer.getName(), iomTimer);
	}
    public String getPackageName() {
        return fPackageName;
    }
    
    public void setPackageName(String packageName) {
        fPackageName = packageName;
    }
    
    public String getVersion() {
        return fVersion;
    }

    public void setVersion(String version) {
        fVersion = version;
    }

	public Collection getMonitoredEntities() {
		return fMonitoredEntities.values();
	} 
	
    public IOMMonitoredEntity getMonitoredEntity(String name) {
        return (IOMMonitoredEntity)fMonitoredEntities.get(name);
    }
    
	public void addMonitoredEntity(IOMMonitoredEntity monitoredEntity) {
		fMonitoredEntities.put(monitoredEntity.getName(), monitoredEntity);
	}

	public IOMJavaNameSpace getJavaNameSpace() {
		return fJavaNameSpace;
	}
	
	public IOMObservationModel getOwningModel() {
		return fOwningModel;
	}
	
	public void setOwningModel(IOMObservationModel owningModel) {
		fOwningModel = owningModel;
	}

	/**
	 * Looks in the parent relations first, so a name present in both maps yields the parent
	 * relation; returns null if neither map has it.
	 */
	public IOMRelation getRelation(String name) {
		IOMRelation result = (IOMRelation) fParentRelations.get(name);
		if (result != null) return result;
		else return (IOMRelation) fChildrenRelations.get(name);
	}

	/**
	 * Stores the expression under pathName, the second argument, replacing any path already stored
	 * under that name.
	 */
	public void addRelationshipPath(IOMPathExpr pathExpression, String pathName) {
		fRelationshipPaths.put(pathName, pathExpression);		
	}
	
	public IOMPathExpr getRelationshipPath(String pathName) {
		return (IOMPathExpr) fRelationshipPaths.get(pathName);
	}

	public Collection getParentRelations() {
		return fParentRelations.values();
	}

	public IOMRelation getParentRelation(String name) {
		return (IOMRelation) fParentRelations.get(name);
	}

	public void addParentRelation(IOMRelation relation) {
		fParentRelations.put(relation.getName(), relation);
	}

	public Collection getChildrenRelations() {
		return fChildrenRelations.values();
	}

	public IOMRelation getChildrenRelation(String name) {
		return (IOMRelation) fChildrenRelations.get(name);
	}

	public void addChildrenRelation(IOMRelation relation) {
		fChildrenRelations.put(relation.getName(), relation);
	}

	public String getSqlName() {
		return fSqlName;
	}

	public void setSqlName(String sqlName) {
		fSqlName = sqlName;
	}

	public String getMetricsTableName() {
		return fMetricsTableName;
	}

	public void setMetricsTableName(String metricsTableName) {
		fMetricsTableName = metricsTableName;
	}

	public void addFutureFunction(IOMFuture futureFunc) {
		fFutureMethods.add(futureFunc);
	}

	/**
	 * Returns the most recently added future function without removing it; on an empty list,
	 * get(-1) throws IndexOutOfBoundsException.
	 */
	public IOMFuture getFutureFunction() {
		return (IOMFuture) fFutureMethods.get(fFutureMethods.size() -1);
	}
	
	public void clearFutureFunctions() {
		fFutureMethods.clear();
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public Collection getFutureFunctions() {
		return fFutureMethods;
	}

    public boolean isContainsOnTimeSituation() {
        return fContainsOnTimeSituation;
    }

    /**
     * Takes no argument and only ever sets the flag to true; nothing in this class clears it
     * again.
     */
    public void setContainsOnTimeSituation() {
        fContainsOnTimeSituation = true;
    }

	/**
	 * Returns the plain name given at construction, the same value as getName().
	 */
	public String getFullyQualifiedName() {
		return fName;
	}

	public Collection getEventTypes() {
		return fEventTypes;
	}
	
	public void addEventType(String eventType) {
		fEventTypes.add(eventType);
	}
	
	public boolean isActivity() {
		return fIsActivity;
	}
	
	public void setIsActivity(boolean isActivity) {
		fIsActivity = isActivity;
	}
	
	public void setActivityBusinessName(String name) {
		fActivityBusinessName = name;
	}
	
	public String getActivityBusinessName() {
		return fActivityBusinessName;
	}
	
	public void setActivityBusinessMetricName(String name) {
		fActivityBusinessMetricName = name;
	}
	
	public String getActivityBusinessMetricName() {
		return fActivityBusinessMetricName;
	}
	
	/**
	 * Falls back to getName() while no business name has been set, or after it has been set to
	 * null.
	 */
	public String getFullyQualifiedBusinessName() {
		return fFullyQualifiedBusinessName != null ? fFullyQualifiedBusinessName : getName() ;
	}
	
	public void setFullyQualifiedBusinessName(String name) {
		fFullyQualifiedBusinessName = name;
	}
	
	public String getOriginalSqlName() {
		return fOriginalSqlName;
	}
}
