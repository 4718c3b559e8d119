/*
 * Feeds a JFace tree with one monitor model and its labels: getElements starts at the document
 * root, getChildren lists each level in a fixed order, hasChildren answers expansion under a
 * filter setting read from the registered adapter, and getParent walks back up. The tab type given
 * at construction limits the monitor's children to the KPI, dimensional or details section, or
 * shows all for -1. One adapter, stored by addListener, is attached to each element handed out.
 * Validation markers are merged into a per-object severity map that getImage uses to choose error
 * icons. Inbound events in an event group appear under that group.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.actions.MasterTreeFilterSetting;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.BeMarkerHolder;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.DynamicValidationHelper;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.ext.util.MonitorExtensionHelper;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionAttributeType;
import com.ibm.wbimonitor.xml.model.mm.DimensionType;
import com.ibm.wbimonitor.xml.model.mm.DimensionalModelType;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIModelType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.ReportType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;

/**
 * Acts as both the content provider and the label provider of one viewer; the severity map and the
 * stored adapter are the state the two roles share.
 */
public class MonitorModelAccessor extends NamedElementModelAccessor implements ITreeContentProvider, ILabelProvider {

	 public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2011."; //$NON-NLS-1$
	
     /**
      * The monitor whose validation markers feed the severity map and to which addListener
      * attaches the tree adapter; the tree content itself comes from the element passed to
      * getChildren.
      */
     private MonitorType model;
     
     /**
      * Adapter given to addListener; addTreeListener attaches it to each element the tree shows,
      * and getFilterSetting reads the filter from it when it is a BmMasterPartSection. It stays
      * null until addListener runs.
      */
     private Adapter treeListener;
     
     // Selects which part of the model the tree shows; -1 shows all parts.
     private int modelType = -1;
     
     // Cached error marker severities per tree element
     private HashMap<EObject,Integer> errorMarkerMap = new HashMap<EObject,Integer>(10);
     
     /**
      * The tab type goes into modelType, which getChildren and hasChildren compare against 7, 9
      * and 13; the severity map is filled at once so the first icons drawn already reflect errors.
      */
     public MonitorModelAccessor(MMEEditingDomain editingDomain, MonitorType monitor, int tabType) {
         super(editingDomain, monitor);
         
         this.model = monitor;
         this.modelType = tabType;
         
         // load validation errors into the map
        initErrorMap();      
     }
     
     // initialize the error marker map
     public void initErrorMap () {
  	   errorMarkerMap.clear();
  	   // Markers come from the dynamic validation of the editing domain's DOM document for this
  	   // monitor; a null list leaves the map empty.
  	   List markerList = DynamicValidationHelper.instance().getErrorList(getEditingDomain().getDOMDocument(),model);
  	   if (markerList != null) {
  		   for (Iterator mli = markerList.iterator();mli.hasNext();) {
  			   BeMarkerHolder marker = (BeMarkerHolder) mli.next();
  			   EObject markerObject = marker.getMarkerObject();
  			   // A marker not tied to a model object cannot decorate any tree node, so it is
  			   // skipped.
  			   if (markerObject == null) continue;
  			   
  			   // find outer EObjects representing main artifacts for this marker
  			   // this is because the object will likely be an attribute or event part 
  			   // and we'll want to set the error state on the outer object
	            while ((markerObject != null) && ! (   (markerObject instanceof MonitorType)
	                      || (markerObject instanceof MonitoringContextType)
	                      || (markerObject instanceof KPIContextType)
	                      || (markerObject instanceof KPIType)
	                      || (markerObject instanceof TargetValueType)
	                      || (markerObject instanceof RangeType)
	                      || (markerObject instanceof InboundEventType)  
	                      || (markerObject instanceof OutboundEventType)
	                      || (markerObject instanceof EventPartType)
	                      || (markerObject instanceof MetricType)
	                      || (markerObject instanceof TriggerType)
	                      || (markerObject instanceof CounterType)
	                      || (markerObject instanceof StopwatchType)
	                      || (markerObject instanceof CubeType)
	                      || (markerObject instanceof MeasureType)
	                      || (markerObject instanceof DimensionType)
	                      || (markerObject instanceof DimensionAttributeType)
	                      || (markerObject instanceof ReportType)                  		   
	            )) {
	                  // Climbs the containment chain until it reaches an object of one of the
	                  // listed types, the kinds the tree shows as nodes; a marker on a child of a
	                  // metric lands on that metric, while a marker on an event part stops at the
	                  // event part itself.
	                  markerObject = markerObject.eContainer();
	            }

	            // if a marker already exists for this object then keep the higher severity value
	            Integer severityInt = (Integer) marker.getMarkerAttribute("severity"); //$NON-NLS-1$
	            // Merges with any severity already recorded for the object, keeping the larger:
	            // with 2 stored and a new marker of 1, severityInt becomes 2 and 2 is written
	            // back; with 1 stored and a new 2, the 2 replaces it. The marker's severity
	            // attribute must be an Integer.
	            if (errorMarkerMap.containsKey(markerObject) && 
	                  (errorMarkerMap.get(markerObject).compareTo(severityInt) > 0)) {
	            	   // keep the old marker since its more severe than what we're trying to add
	                   severityInt = errorMarkerMap.get(markerObject);
	               }       
	               // add it (replacing any exiting marker)
	               errorMarkerMap.put(markerObject, severityInt);
	               
	               // and now update the parent event group if any
	               if (markerObject instanceof InboundEventType) {
	            	   // Event groups live in the monitor extension, not in the containment tree,
	            	   // so the climb above never reaches them; each group listing this inbound
	            	   // event gets the merged severity too, and any higher value already on a
	            	   // group is carried forward in severityInt into the upward pass below.
	            	   MonitorExtension mx = getEditingDomain().getMonitorExtension();
	            	   if (null != mx) {
	            		   for (Iterator egi = mx.getEventGroup().iterator();egi.hasNext();) {
	            			   EventGroup group = (EventGroup) egi.next();
	            			   if (group.getInboundEvents().contains(markerObject)) {
	            				    if (errorMarkerMap.containsKey(group) && 
	            			   	             (errorMarkerMap.get(group).compareTo(severityInt) > 0)) {
	            			   	             // keep the old marker since its more severe than what we're trying to add
	            		   	             severityInt = errorMarkerMap.get(group);
	            			   	         }
	            					// and also set the error state of the event group
		            	               errorMarkerMap.put(group, severityInt);
	            			   }
	            		   }
	            	   }
	               }
	            
	            // Propagates the running severity to each container up to and including the
	            // MonitorType, so collapsed ancestors show the worst error beneath them. Because
	            // severityInt only grows as higher stored values are met, a metric at 1 under a
	            // context holding 2 and a monitor holding 0 leaves the context at 2 and sets the
	            // monitor to 2.
	            while ((markerObject != null) && ! (markerObject instanceof MonitorType)) {
	            	// add same marker to parent too
	                  markerObject = markerObject.eContainer();
		               if (errorMarkerMap.containsKey(markerObject) && 
		                     (errorMarkerMap.get(markerObject).compareTo(severityInt) > 0)) {
		                	   // keep the old marker since its more severe than what we're trying to add
		                	   severityInt = errorMarkerMap.get(markerObject);
		                   }       
		                   // add it (replacing any exiting marker)
		                   errorMarkerMap.put(markerObject, severityInt);
	            }

  		   }
  	   }
     }
     
     /**
      * Stores the adapter for later addTreeListener and getFilterSetting calls and attaches it to
      * the monitor right away. Only the last adapter passed is remembered; elements that already
      * carry an earlier adapter keep it.
      */
     public void addListener(Adapter adapter) {
         this.treeListener = adapter;
         model.eAdapters().add(adapter);
     }
     
     /**
      * Builds the child list shared by monitoring contexts and KPI contexts, attaching the tree
      * adapter to each child. The order is key metrics, non-key metrics, counters and stopwatches
      * (monitoring contexts only), then triggers, ungrouped inbound events, outbound events and
      * finally the context's event groups.
      */
     private List getContextChildren(ContextType context) {
         List children = new ArrayList();
         // Fetched once and used both to decide which inbound events are grouped and to list the
         // groups belonging to this context.
         MonitorExtension mx = getEditingDomain().getMonitorExtension();
         
         // First show key metrics then non-key metrics.
         if (context instanceof MonitoringContextType) {
             // Two passes over the same metric list put every key metric ahead of every non-key
             // metric while keeping model order within each kind.
             for (Iterator it = ((MonitoringContextType) context).getMetric().iterator(); 
             	it.hasNext(); ) {
                 MetricType metric = (MetricType) it.next();
                 
                 if (metric.isIsPartOfKey()) {
                     addTreeListener(metric);
                     children.add(metric);
                 }
             }
             
             for (Iterator it = ((MonitoringContextType) context).getMetric().iterator(); 
             	it.hasNext(); ) {
                 MetricType metric = (MetricType) it.next();
                 
                 if (!metric.isIsPartOfKey()) {
                     addTreeListener(metric);
                     children.add(metric);
                 }
             }
             
             // Counters and stopwatches exist only under monitoring contexts, so KPI contexts skip
             // straight to the triggers.
             for (Iterator it = ((MonitoringContextType) context).getCounter().iterator(); 
             	it.hasNext(); ) {
                 CounterType counter = (CounterType) it.next();
                 addTreeListener(counter); 
                 children.add(counter);
             }
             
             for (Iterator it = 
             	((MonitoringContextType) context).getStopwatch().iterator(); it.hasNext(); ) {
                 StopwatchType stopWatch = (StopwatchType) it.next();
                 addTreeListener(stopWatch); 
                 children.add(stopWatch);
             }
         }
             
         // Triggers, events and event groups below apply to both context kinds.
         for (Iterator it = context.getTrigger().iterator(); it.hasNext(); ) {
                 TriggerType trigger = (TriggerType) it.next();
                 addTreeListener(trigger); 
                 children.add(trigger);
         }
         
         for (Iterator it = context.getInboundEvent().iterator(); it.hasNext(); ) {
             InboundEventType inboundEvent = (InboundEventType) it.next();
             // An inbound event that belongs to an event group is left out here because it appears
             // under that group, which is appended at the end of this list.
             if (!MonitorExtensionHelper.isEventInGroup(mx, inboundEvent)) {
             	addTreeListener(inboundEvent); 
            	children.add(inboundEvent);
             }
         }
         
         for (Iterator it = context.getOutboundEvent().iterator(); it.hasNext(); ) {
             OutboundEventType outboundEvent = (OutboundEventType) it.next();
             addTreeListener(outboundEvent); 
             children.add(outboundEvent);
         }
         
         // The groups are looked up in the monitor extension by context; the result is iterated
         // directly, so the helper has to return a non-null list.
         for (EventGroup group : MonitorExtensionHelper.getEventGroupsForContext(mx, context)) {
        	 addTreeListener(group);
        	 children.add(group);
         }
         return children;
     }
     
 
	/**
	 * Returns the node's children in display order, registering the tree adapter on each one; no
	 * filter setting is applied here, only in hasChildren. Element types without a branch, such as
	 * metrics, counters, stopwatches, triggers, target values, ranges and event parts, get an
	 * empty array.
	 */
	public Object[] getChildren(Object element) {
         ArrayList children = new ArrayList();
         
		if (element instanceof DocumentRoot) {
			// The document root has exactly one child, the monitor; the monitor extension is
			// listened to as well, so changes to its event groups, which decide where inbound
			// events appear, also reach the adapter.
			children.add(((DocumentRoot) element).getMonitor());
			// listen to the Monitor Extension too
			addTreeListener(getEditingDomain().getMonitorExtension());
			return children.toArray();
		}
		else if (element instanceof MonitorType) {
            // Show only the part of the model selected by modelType (7: KPI model), or all parts for -1
            if ((modelType == 7 ||
            		modelType == -1) && ((MonitorType) element).getKpiModel() != null) {
                // The KPI model itself is never shown as a node, but it is listened to so that
                // adding or removing KPI contexts reaches the adapter; its contexts are listed
                // directly under the monitor, and getParent skips the KPI model to match.
                addTreeListener(((MonitorType) element).getKpiModel());
                
                // List all KPI contexts.
            	for (Iterator it = ((MonitorType) element).getKpiModel().getKpiContext().iterator(); 
            		it.hasNext(); ) {
            	   EObject emObj = (EObject) it.next();
            	   addTreeListener(emObj);
                   children.add(emObj);
            	}
            }
            
            // 9: dimensional model
            if ((modelType == 9 ||
            		modelType == -1) && ((MonitorType) element).getDimensionalModel() != null) {
                // Same pattern as the KPI model: the dimensional model is listened to but hidden,
                // and its cubes become direct children of the monitor.
                addTreeListener(((MonitorType) element).getDimensionalModel());

                for (Iterator it = ((MonitorType) element).getDimensionalModel().getCube().iterator(); 
                	it.hasNext(); ) {
                	EObject emObj = (EObject) it.next();
                	addTreeListener(emObj);
                    children.add(emObj);
                }
            }
            
            // 13: monitor details model
            if ((modelType == 13 || 
            		modelType == -1) && ((MonitorType) element).getMonitorDetailsModel() != null) {
                // Likewise the details model is hidden and its top-level monitoring contexts are
                // listed straight under the monitor.
                addTreeListener(((MonitorType) element).getMonitorDetailsModel());

            	for (Iterator it = ((MonitorType) element).getMonitorDetailsModel().getMonitoringContext().iterator(); 
            		it.hasNext(); ) {
            		EObject emObj = (EObject) it.next();
            		addTreeListener(emObj);
            		children.add(emObj);
            	}
            }
            
            return children.toArray();
		}
        else if (element instanceof MonitoringContextType) {
        	// Nested monitoring contexts come first, followed by the metrics, counters,
        	// stopwatches, triggers, events and groups from getContextChildren.
        	for (Iterator it = ((MonitoringContextType) element).getMonitoringContext().iterator(); 
        		it.hasNext(); ) {
        		EObject emObj = (EObject) it.next();
        		addTreeListener(emObj);
        		children.add(emObj);
        	}
        	
            children.addAll(getContextChildren((ContextType) element));
            
            return children.toArray();
        } else if (element instanceof KPIContextType) {          
        	// For a KPI context the KPIs are appended after the shared context children.
        	children.addAll(getContextChildren((ContextType) element));
        	 
        	// List all KPIs.
        	for (Iterator it = ((KPIContextType) element).getKpi().iterator(); it.hasNext(); ) {
                EObject emObj = (EObject) it.next();
                addTreeListener(emObj);
                children.add(emObj);
        	}
        	
        	return children.toArray();
        } else if (element instanceof CubeType) {
        	// Cube children are grouped as measures, then dimensions, then reports.
        	for (Iterator it = ((CubeType) element).getMeasure().iterator(); it.hasNext(); ) {
        		EObject emObj = (EObject) it.next();
    			addTreeListener(emObj);
    			children.add(emObj);
        	}
        	
        	for (Iterator it = ((CubeType) element).getDimension().iterator(); it.hasNext(); ) {
            	EObject emObj = (EObject) it.next();
            	addTreeListener(emObj);
            	children.add(emObj);
            }
        	
        	for (Iterator it = ((CubeType) element).getReport().iterator(); it.hasNext(); ) {
        		EObject emObj = (EObject) it.next();
        		addTreeListener(emObj);
        		children.add(emObj);
        	}
        	
        	return children.toArray();
        } else if (element instanceof DimensionType) {
        	for (Iterator it = ((DimensionType) element).getAttribute().iterator(); it.hasNext(); ) {
        		EObject emObj = (EObject) it.next();
        		addTreeListener(emObj);
        		children.add(emObj);
        	}
        	
        	return children.toArray();
        } else if (element instanceof KPIType) {
        	// A KPI shows its target value, if any, followed by its ranges; the target is added
        	// without attaching the tree adapter.
        	TargetValueType target = ((KPIType) element).getTarget();
        	
        	if (target != null) {
        		children.add(target);
        	}
        	
        	// Iterate over a copy of the ranges.
        	List rgs = new ArrayList();
        	// The ranges are copied into a separate list first, so the loop walks that snapshot
        	// rather than the model's live list.
        	rgs.addAll(((KPIType) element).getRange());
        	
        	for (Iterator it = rgs.iterator(); it.hasNext(); ) {
        		EObject emObj = (EObject) it.next();
        		addTreeListener(emObj);
        		children.add(emObj);
        	}
        	
        	return children.toArray();         	
        } else if (element instanceof EventGroup) {
			// An event group's children are the inbound events it lists in the monitor extension,
			// which getParent maps back to this group.
			for(Iterator it = ((EventGroup) element).getInboundEvents().iterator(); it.hasNext(); ) {
				EObject emObj = (EObject) it.next();
				addTreeListener(emObj);
				children.add(emObj);
			}
			return children.toArray();
		} else if (element instanceof InboundEventType) {
			List evntPartList = new ArrayList();
			// Event parts are copied first and iterated from the copy, as is done for KPI ranges.
			evntPartList.addAll(((InboundEventType) element).getEventPart());
            for(Iterator it = evntPartList.iterator(); it.hasNext(); ) {
            	EventPartType evntpart = (EventPartType) it.next();
            	addTreeListener(evntpart);
            	children.add(evntpart);
            }
            return children.toArray();
			
		} else if (element instanceof OutboundEventType) {
			List evntPartList = new ArrayList();
			evntPartList.addAll(((OutboundEventType) element).getEventPart());
            for(Iterator it = evntPartList.iterator(); it.hasNext(); ) {
            	EventPartType evntpart = (EventPartType) it.next();
            	addTreeListener(evntpart);
            	children.add(evntpart);
            }
            return children.toArray();
		}
            
        return new Object[0];
	}

	/**
	 * Reverses getChildren so the viewer can reveal and expand paths to an element. Grouped
	 * inbound events report their event group; other model objects report their container, except
	 * that the three hidden model containers are skipped so the monitor itself is returned.
	 * Anything that is not an EObject has no parent.
	 */
	public Object getParent(Object element) {
		
		// An inbound event in an event group has that group as its parent,
		// which is not part of the normal containment tree. So handle it specially
		if (element instanceof InboundEventType && MonitorExtensionHelper.isEventInGroup(getEditingDomain().getMonitorExtension(), (InboundEventType)element)) {
			return (Object) MonitorExtensionHelper.findEventGroupForEvent(getEditingDomain().getMonitorExtension(), (InboundEventType)element);
		}
		else if (element instanceof EObject) {
			EObject container = ((EObject) element).eContainer();
			// For example, a cube's container is the dimensional model, which the tree never
			// shows, so the cube's parent is taken as the dimensional model's container, the
			// monitor.
			if (container instanceof MonitorDetailsModelType || container instanceof KPIModelType
					|| container instanceof DimensionalModelType) {
				return container.eContainer();
			}
			return container;
		}
		return null;
	}

    /**
     * Resolves the master-tree filter from the stored adapter; when the adapter is absent, of
     * another type, or returns no setting, a newly created default setting is used, so callers
     * never receive null.
     */
    private MasterTreeFilterSetting getFilterSetting() {
        MasterTreeFilterSetting setting = null;
        
        // If the adapter is a BmMasterPartSection, it should return a filter setting
        // for that master tree viewer. But since the adapter is abstracted, the actual
        // object may be any type of adapter so the type needs to be checked before the
        // getFilterSetting() method is used.
        if (treeListener instanceof BmMasterPartSection) {
            setting = ((BmMasterPartSection) treeListener).getFilterSetting();
        }
        
        return setting == null ? new MasterTreeFilterSetting() : setting;
    }
    
	/**
	 * Decides whether the viewer shows an expand arrow. Unlike getChildren, it consults the filter
	 * setting: a list counts only when it is non-empty and its kind is not filtered. In the
	 * conditions below && binds tighter than ||, so each line is one independent test.
	 */
	public boolean hasChildren(Object element) {
        MasterTreeFilterSetting setting = getFilterSetting();
        
		if (element instanceof MonitorType) {
            // Each flag needs the model section present and holding at least one entry; the
            // per-tab checks below return only the flag for the section that tab shows.
            boolean hasKpi = ((MonitorType)element).getKpiModel() != null
            		&& ((MonitorType)element).getKpiModel().getKpiContext() != null
            		&& !((MonitorType)element).getKpiModel().getKpiContext().isEmpty();
            boolean hasDim = ((MonitorType)element).getDimensionalModel() != null
            		&& ((MonitorType)element).getDimensionalModel().getCube() != null
            		&& !((MonitorType)element).getDimensionalModel().getCube().isEmpty();
            boolean hasDetail = ((MonitorType)element).getMonitorDetailsModel() != null
            		&& ((MonitorType)element).getMonitorDetailsModel().getMonitoringContext() != null
            		&& !((MonitorType)element).getMonitorDetailsModel().getMonitoringContext().isEmpty();

            // 7: KPI model only
            if (modelType == 7) {
                return hasKpi;
            }
            
            // 9: dimensional model only
            if (modelType == 9) {
                return hasDim;
            }

            // 13: monitor details model only
            if (modelType == 13) {
            	return hasDetail;
            }
            
            // Any other tab type, including -1 for all parts, expands when at least one section
            // has entries.
            return hasKpi || hasDim || hasDetail;
        }
		else if (element instanceof MonitorDetailsModelType) {
            // Expandable when the details model holds at least one monitoring context; the
            // dimensional and KPI model branches below apply the same rule to cubes and KPI
            // contexts.
            MonitorDetailsModelType details = (MonitorDetailsModelType) element;
            if (details.getMonitoringContext() != null && !details.getMonitoringContext().isEmpty()) 
                return true;
            return false;
		}
        else if (element instanceof DimensionalModelType) {
            DimensionalModelType dimensional = (DimensionalModelType) element;
            if (dimensional.getCube() != null && !dimensional.getCube().isEmpty()) 
                return true;
            return false;
        } else if (element instanceof KPIModelType) {
            KPIModelType kpiModel = (KPIModelType) element;
            if (kpiModel.getKpiContext() != null && !kpiModel.getKpiContext().isEmpty()) 
                return true;
            return false;
        } else if (element instanceof MonitoringContextType) {
        	MonitoringContextType context = (MonitoringContextType) element;
        	
        	EList metricsList = context.getMetric(); 
        	List iEventList = context.getInboundEvent();
        	List oEventList = context.getOutboundEvent();
        	List triggerList = context.getTrigger();
        	List counterList = context.getCounter();
        	List stopWatchList = context.getStopwatch();
        	// Event groups come from the monitor extension rather than the context, matching how
        	// getContextChildren appends them.
        	List groupList = MonitorExtensionHelper.getEventGroupsForContext(getEditingDomain().getMonitorExtension(), context);
        	
        	// Nested contexts and event groups are not checked against the filter; metrics go
        	// through hasAvailableMetric, and the other lists are paired with filter indexes 5 for
        	// inbound events, 6 for outbound events, 4 for triggers, 2 for counters and 3 for
        	// stopwatches. A context holding only triggers, with index 4 set, reports no children.
        	if (context.getMonitoringContext() != null && !context.getMonitoringContext().isEmpty()
        		|| hasAvailableMetric(metricsList)
        		|| iEventList != null && !iEventList.isEmpty() && !setting.getIsFilter(5)
        		|| oEventList != null && !oEventList.isEmpty() && !setting.getIsFilter(6)
        		|| triggerList != null && !triggerList.isEmpty() && !setting.getIsFilter(4)
        		|| counterList != null && !counterList.isEmpty() && !setting.getIsFilter(2)
        		|| stopWatchList != null && !stopWatchList.isEmpty() && !setting.getIsFilter(3)
        		|| groupList != null && !groupList.isEmpty()) {
            	
        		return true;
        	}
        	
            return false;
        } else if (element instanceof KPIContextType) {
        	KPIContextType context = (KPIContextType) element;
        	
        	List iEventList = context.getInboundEvent();
        	List oEventList = context.getOutboundEvent();
        	List triggerList = context.getTrigger();
        	List kpiList = context.getKpi();
        	List groupList = MonitorExtensionHelper.getEventGroupsForContext(getEditingDomain().getMonitorExtension(), context);
        	
        	// KPI contexts test their KPIs against filter index 7 together with the inbound,
        	// outbound and trigger indexes used for monitoring contexts; event groups again count
        	// regardless of the filter.
        	if (kpiList != null && !kpiList.isEmpty() && !setting.getIsFilter(7)
        		|| iEventList != null && !iEventList.isEmpty() && !setting.getIsFilter(5)
        		|| oEventList != null && !oEventList.isEmpty() && !setting.getIsFilter(6)
        		|| triggerList != null && !triggerList.isEmpty() && !setting.getIsFilter(4)
        		|| groupList != null && !groupList.isEmpty()) {
        	
        		return true;
        	}
        	
            return false;
        } else if (element instanceof CubeType) {
        	CubeType cubeTp = (CubeType) element;
        	List measureList = cubeTp.getMeasure();
        	List dimensionList = cubeTp.getDimension();
        	List reportList = cubeTp.getReport();
        	
        	// Cubes, dimensions, KPIs and event groups ignore the filter setting entirely.
        	if (measureList != null && !measureList.isEmpty()
        		|| dimensionList != null && !dimensionList.isEmpty()
        		|| reportList != null && !reportList.isEmpty()) {
        		
        		return true;
        	}
        	
            return false;
        } else if (element instanceof DimensionType) {
        	List attrList = ((DimensionType) element).getAttribute();
        	
        	if (attrList != null && !attrList.isEmpty()) {
        	
        		return true;
        	}
        	
            return false;
        } else if (element instanceof KPIType) {	
        	KPIType kpi = (KPIType) element;
        	
        	TargetValueType target = kpi.getTarget();
        	List rangeList = kpi.getRange();
        	
        	// A KPI with only a target and no ranges still expands, matching getChildren, which
        	// lists the target on its own.
        	if (target != null || rangeList != null && !rangeList.isEmpty()) {
        		return true;
        	}
        	
        	return false;
        } else if (element instanceof EventGroup) {
        	EventGroup oeh = (EventGroup) element;
        	if (!oeh.getInboundEvents().isEmpty()) return true;
        	return false;
        } else if (element instanceof InboundEventType) {
        	InboundEventType inbound = (InboundEventType) element;
        	// Event parts of both inbound and outbound events are hidden from expansion when
        	// filter index 20 is set.
        	if (!inbound.getEventPart().isEmpty() && !setting.getIsFilter(20)) return true;
        	return false;
        } else if (element instanceof OutboundEventType) {
        	OutboundEventType outbound = (OutboundEventType) element;
        	if (!outbound.getEventPart().isEmpty() && !setting.getIsFilter(20)) return true;
        	return false;
        }
        // No need to care about Counter and Stopwatch which will never has any children.

		return false;
	}
	
	/**
	 * Reports whether the metric list would show anything under the current filter, where index 0
	 * excludes non-key metrics and index 1 excludes key metrics. Metrics are split by
	 * isIsPartOfKey: [key m1, non-key m2] with key metrics excluded still returns true through m2,
	 * while [key m1] alone returns false. A null or empty list, or both kinds excluded, gives
	 * false.
	 */
	private boolean hasAvailableMetric(List metrics) {
		boolean result = false;
        MasterTreeFilterSetting setting = getFilterSetting();
		boolean nonKeyExcluded = setting.getIsFilter(0);
		boolean keyExcluded = setting.getIsFilter(1);
		
		// With both kinds excluded no metric can be shown, so the list is not scanned at all.
		if (keyExcluded && nonKeyExcluded) {
			return result;
		}
		
		if (metrics != null && !metrics.isEmpty()){
			List keyList = new ArrayList();
			List nonKeyList = new ArrayList();
			
			for (Iterator it = metrics.iterator(); it.hasNext(); ) {
				MetricType metric = (MetricType) it.next();
				
				if (metric.isIsPartOfKey()) {
					keyList.add(metric);
				} else {
					nonKeyList.add(metric);
				}
			}
			
			if (!keyList.isEmpty() && !keyExcluded || !nonKeyList.isEmpty() && !nonKeyExcluded) {
				result = true;
			}
		}
		
		return result;
	}

	/**
	 * Combines the icon key chosen for the element's type with the error state from the severity
	 * map, -1 meaning no error. The element must be an EObject, and the map is only as current as
	 * the last initErrorMap call.
	 */
	public Image getImage(Object element) {
		// retrieve error state out of the map
		int errorState = getErrState((EObject) element);

		String imgKey =EditorPlugin.getImageKeyForMonitorObject(element);
		
		return EditorPlugin.getDefault().getImage(imgKey, errorState);
	}
	
    /**
     * Returns the severity merged by initErrorMap for this object or one of its descendants, or -1
     * when no marker reached it.
     */
    private int getErrState(EObject object) {
    	if (errorMarkerMap.containsKey(object))
    		return errorMarkerMap.get(object);
    	else
    		return -1; // no error
	}
    

	/**
	 * Labels named elements by display name, falling back to the id when the display name is null
	 * or empty; event groups use their display name only. Any other element, or a null result,
	 * yields an empty string, so the viewer never receives null.
	 */
	public String getText(Object element) {
		String id = ""; //$NON-NLS-1$
		
		if (element instanceof NamedElementType) {
		    id = ((NamedElementType) element).getDisplayName();
		    
		    if (id == null || id.equals("")) { //$NON-NLS-1$
		    	id = ((NamedElementType) element).getId();
		    }
		}
		else if (element instanceof EventGroup) {
			id = ((EventGroup)element).getDisplayName();
		}
		
		return id == null ? "" : id; //$NON-NLS-1$ 
	}
	
	/**
	 * Label provider listeners are not kept, so this provider itself never notifies viewers of
	 * label changes.
	 */
	public void addListener(ILabelProviderListener listener) {
	}
	
	/**
	 * Answering false tells the viewer that no property change requires the label to be
	 * recomputed.
	 */
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}
	
	/**
	 * Only a DocumentRoot input yields roots, namely its getChildren result, the single monitor;
	 * any other input shows an empty tree.
	 */
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof DocumentRoot) {
			return getChildren(inputElement);
		}
		else {
			return new Object[0];
		}
	}
	
	public void dispose() {
	}
	
	/**
	 * The viewer's input is not cached; getElements receives it on each call instead.
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	public void removeListener(ILabelProviderListener listener) {
	}
	
	/**
	 * Attaches the stored adapter once per element: getChildren runs again on every expansion or
	 * refresh, and the contains check keeps repeated calls from stacking duplicate copies in
	 * eAdapters. Null elements, such as an absent monitor extension, are skipped.
	 */
	private void addTreeListener(EObject element) {
		if (null != element && !element.eAdapters().contains(treeListener)) {
			element.eAdapters().add(treeListener);
		}
	}
	
}
