package com.ibm.wbimonitor.xml.gen.notification.actions;

import com.ibm.wbimonitor.xml.gen.controllers.ControllerHelper;
import com.ibm.wbimonitor.xml.gen.notification.ChangeHandler;
import com.ibm.wbimonitor.xml.gen.patterns.wle.WLEUtils;
import com.ibm.wbimonitor.xml.gen.resources.Messages;
import com.ibm.wbimonitor.xml.gen.util.ActionUtils;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.mad.util.MADHelper;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.ext.util.MonitorExtensionHelper;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.CubeType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;

/**
 * Reacts to an attribute change on an EventSource. prepareAction collects the monitor-model
 * elements and the extension event groups that are tied to the changed MAD element, and
 * executeAction renames their generated ids and display names.
 */
public class EventSource_AttributeAction extends Action {
	public static final String COPYRIGHT = 
		"Copyright IBM Corporation 2007, 2011."; //$NON-NLS-1$
	
	private boolean hasChanges = false;
	/**
	 * Shared by the nested id refactorings in the cube and template handlers.
	 */
	private NullProgressMonitor fNullProgressMonitor;
	
    public EventSource_AttributeAction(ChangeHandler handler, Notification n) {
        super(handler, n);
        int changeType = ActionUtils.getNotificationChangeType (n);
        // Change type 2 is described as an id update and 1 as a display-name update; any other
        // type leaves the description unset.
        if (changeType == 2) {
        	setDescription(Messages.getString("Update_Id")); //$NON-NLS-1$
        }
        else if (changeType == 1) {
        	setDescription(Messages.getString("Update_DisplayName")); //$NON-NLS-1$        	
        }
        
        fNullProgressMonitor = new NullProgressMonitor();
    }

    @Override
    public boolean prepareAction () {
        List<CubeType> cubeList;
        MonitorType monitor;
        QName madName;
        List<EventGroup> eventGrps;
        List<ApplicationLink> appLinks;
        Notification n = getNotification (); 

        // Only SET notifications are handled; any other event type collects nothing and returns
        // the current hasChanges value.
        if (n.getEventType() == Notification.SET) { 
        	madName = MADHelper.getMADElementQName ((EventSource)n.getNotifier ());
        	appLinks = null;
            eventGrps = null;
            
            // hasChanges becomes true as soon as the MAD element has a QName, even when no
            // application links or event groups are found.
            if (madName != null) {
            	hasChanges = true;	
            	monitor = getChangeHandler().getModelGroup().getMonitorType();
            	// A monitor without a dimensional model yields no cube list, so no cubes are
            	// collected.
            	cubeList = monitor.getDimensionalModel() != null ? monitor.getDimensionalModel().getCube() : null;
            	
                // get the application links and event groups associated with the MAD element which is changing.
                appLinks = MonitorExtensionHelper.findApplicationLinkByMADQName (
                		getChangeHandler().getModelGroup().getMonitorExtension(), madName);
                for (ApplicationLink link : appLinks) {
                	hasChanges = true;	
                	getChangeHandler ().getAffectedMMElements ().add(link.getMonitorElement());
                    
                	// update cubes which were derived from the application's monitoring contexts
                	if (link.getMonitorElement() instanceof MonitoringContextType && cubeList != null) {
                		for (CubeType cube : cubeList) {
                    		// A cube built on the linked monitoring context is always affected.
                    		// Any other cube is affected only if its display name looks
                    		// WLE-generated from the old value.
                    		if (link.getMonitorElement().equals(cube.getMonitoringContextObject())) {
                    			getChangeHandler ().getAffectedMMElements ().add(cube);
                    		}
                    		else {
                    			String newDN = WLEUtils.getGeneratedDisplayNameIfLikelyGeneratedFrom(
                    					cube, (EventSource)n.getNotifier(), n.getOldStringValue());
                    			if (newDN != null) { // cube dn was generated for the monitoring context object
                    				getChangeHandler ().getAffectedMMElements ().add(cube);
                    			}
                    		}
                    	}
                	}
                }
            	
            	// handle event group updates
            	eventGrps = MonitorExtensionHelper.findEventGroupByMADQName (
            			getChangeHandler().getModelGroup().getMonitorExtension(), madName);
            	// Event groups are collected even when no application link was found.
            	getChangeHandler ().getAffectedMMEXElements ().addAll (eventGrps);
            }
        }        
        return hasChanges;
    }

    @Override
    public void executeAction (IProgressMonitor pm) {
    	// The affected lists are cleared and rebuilt here because prepareAction only ever adds to
    	// them; without the clear, entries from an earlier prepareAction call would be processed
    	// again.
    	hasChanges = false;
    	getChangeHandler ().getAffectedMMElements ().clear ();
    	getChangeHandler ().getAffectedMMEXElements ().clear ();
    	// hasChanges is reset first because prepareAction never sets it back to false.
    	prepareAction ();
    	// handleMCChange updates the monitor-model elements and updateMMEX updates the event
    	// groups; both act on the lists rebuilt just above.
    	if (getNotification ().getEventType() == Notification.SET) { 
        	// fix mm and mmex
    		handleMCChange ();
    	    updateMMEX ();
        }
    }
    
    /*
     * update the monitor ID and display name of the monitoring context and its children if the
     * Event Source name was changed, but not if the id or display name was set by the user.
     */
    private void handleMCChange () { 
        Notification n = getNotification ();
        int changeType = ActionUtils.getNotificationChangeType (n);
        String[] newIdInfo;
        String newDisplayName;
        
        for (NamedElementType mmElem : getChangeHandler ().getAffectedMMElements ()) {
        	if (mmElem instanceof MonitoringContextType) {
        		// The id info is computed for every monitoring context, but only its first entry
        		// is used, and only in the SET and UNSET branches.
        		newIdInfo = ControllerHelper.getValidMonitorId (n.getNewStringValue (), 
        				null, (NamedElementType)mmElem.eContainer(), mmElem, true);
        		// From here on, changeType is compared against the EMF Notification event-type
        		// constants.
        		if (changeType == Notification.SET) {
        			// With no old value there is nothing to compare against, so the event source's
        			// current name is used to decide whether names were generated.
        			if (n.getOldStringValue() == null) { // a name was added
        				String esName = ((EventSource)getNotification().getNotifier()).getName();
						if (ControllerHelper.isDisplayNameLikelyGeneratedFrom(
								esName, mmElem.getDisplayName())) {
							newDisplayName = ControllerHelper.getValidMonitorDisplayName(
									n.getNewStringValue(), null);
							mmElem.setDisplayName(newDisplayName);
						}
						
						// In this branch the id is refactored only if it looks generated from the
						// name. The other branches call the overload that takes the notification
						// unconditionally.
						if (ControllerHelper.isIdLikelyGeneratedFrom(
								((EventSource)getNotification().getNotifier()).getName(), mmElem.getId())) {
							ActionUtils.refactorMonitorId (newIdInfo[0], mmElem, new NullProgressMonitor());
						}
						
						handleTemplateChanges ((MonitoringContextType)mmElem, esName);
        			}
        			else {
	        			// The display name is replaced only when it was generated from the old
	        			// value, so a display name set by the user is kept.
	        			if (ControllerHelper.isDisplayNameLikelyGeneratedFrom(n.getOldStringValue(), mmElem.getDisplayName())) {
							newDisplayName = ControllerHelper.getValidMonitorDisplayName(n.getNewStringValue(), null);
							mmElem.setDisplayName(newDisplayName);
						}
						
		        		ActionUtils.refactorMonitorId (n, newIdInfo[0], mmElem, new NullProgressMonitor());
		        		handleTemplateChanges ((MonitoringContextType)mmElem, n.getOldStringValue());
        			}
				}
        		else if (changeType == Notification.UNSET) {
        			// only fix if event source does not have a display name
        			if (((EventSource)n.getNotifier()).getDisplayName() == null) {
        				// The null check comes first because a monitoring context may have no
        				// display name.
        				if (mmElem.getDisplayName() != null && ControllerHelper.isDisplayNameLikelyGeneratedFrom(n.getOldStringValue(), mmElem.getDisplayName())) {
    						newDisplayName = ControllerHelper.getValidMonitorDisplayName(n.getNewStringValue(), null);
    						mmElem.setDisplayName(newDisplayName);
    					}
    					
    	        		ActionUtils.refactorMonitorId (n, newIdInfo[0], mmElem, new NullProgressMonitor());
    	        		handleTemplateChanges ((MonitoringContextType)mmElem, n.getOldStringValue());
        			}
        		}
        		else if (changeType == 9) { // event sequence id path changed
        			((MonitoringContextType)mmElem).setEventSequenceIDPath(n.getNewStringValue());
        		}
        	}
        	else if (mmElem instanceof CubeType) {
        		// When there is no old value, the event source's current name is the name matched
        		// against the cube.
        		if (n.getOldStringValue () == null) { 
        			handleCubeChange ((CubeType)mmElem, ((EventSource)getNotification().getNotifier()).getName(), changeType);
        		}
        		else { 
        			handleCubeChange ((CubeType)mmElem, n.getOldStringValue(), changeType); 
        		}
        	}
        }
    }
    
    /*
     * update the monitor ID and display name of the cube if the name was changed
     * 
     * @param cube the cube
     * @param displayName  the display name of the object that was renamed
     * @param changeType  the type of event that occurred
     */
    private void handleCubeChange (CubeType cube, String displayName, int changeType) {
    	Notification n = getNotification();
		String[] newBaseDisplayName = (String[])null;
		String[] newIdInfo = (String[])null;
		
		if (cube.getDisplayName() != null) {
			newBaseDisplayName = ControllerHelper.getGeneratedDisplayNameIfLikelyGeneratedFrom(
					cube.getDisplayName(), displayName, n.getNewStringValue());
			// The helper is relied on to return a non-null array; a null first entry means the
			// cube display name was not generated from the old name. The first entry is the new
			// base and the second is passed on with a leading space, so ["Order", "Count"] becomes
			// the arguments "Order" and " Count".
			if (newBaseDisplayName[0] != null) { // display name was generated from the source name
				newIdInfo = ControllerHelper.getValidMonitorId (newBaseDisplayName[0],
	        			" " + newBaseDisplayName[1], (NamedElementType)cube.eContainer(), cube); //$NON-NLS-1$
				cube.setDisplayName(ControllerHelper.getValidMonitorDisplayName 
						(newBaseDisplayName[0], " " + newBaseDisplayName[1])); //$NON-NLS-1$
			}
			else { // otherwise check for a WLE generated display name
				// The WLE pattern is tried only when the standard generated-name pattern did not
				// match.
				EventSource eventSource = (EventSource)n.getNotifier();
				String newDisplayName = WLEUtils.getGeneratedDisplayNameIfLikelyGeneratedFrom(cube, eventSource, displayName);
				if (newDisplayName != null) {
					newIdInfo = ControllerHelper.getValidMonitorId (newDisplayName, null, 
							(NamedElementType)cube.eContainer(), cube);
					cube.setDisplayName(ControllerHelper.getValidMonitorDisplayName (newDisplayName, null));
				}
			}
		}
		
		// The id is checked independently of the display name, so a user-edited display name does
		// not stop a generated id from being renamed.
		if (cube.getId () != null) {
			newBaseDisplayName = ControllerHelper.getGeneratedDisplayNameIfIdLikelyGeneratedFrom(
					cube.getId(), displayName, n.getNewStringValue());
			if (newBaseDisplayName[0] != null) { // id was generated from the source name
        		// When the display name was regenerated, its id info is reused so the id and the
        		// display name stay derived from the same new base.
        		if (newIdInfo == null) { // if not already done, generate the new id info
        			newIdInfo = ControllerHelper.getValidMonitorId (newBaseDisplayName[0],
        					" " + newBaseDisplayName[1], (NamedElementType)cube.eContainer(), cube); //$NON-NLS-1$
        		}
        		ActionUtils.refactorMonitorId (newIdInfo[0], cube, fNullProgressMonitor);
			}
			else { // otherwise check for a WLE generated id
				EventSource eventSource = (EventSource)n.getNotifier();
				String newDisplayName = WLEUtils.getGeneratedDisplayNameIfIdLikelyGeneratedFrom(cube, eventSource, displayName);
				if (newDisplayName != null) {
					if (newIdInfo == null) { // if not already done, generate the new id info
	        			newIdInfo = ControllerHelper.getValidMonitorId (newDisplayName, null, (NamedElementType)cube.eContainer(), cube);
	        		}
	        		ActionUtils.refactorMonitorId (newIdInfo[0], cube, fNullProgressMonitor);
				}
			}
		}
    }
    
    /*
     * handle changes to the templates within the monitoring context
     * 
     * @param mc  the monitoring context
     * @param displayName  the display name of the object that was renamed
     */
    private void handleTemplateChanges (MonitoringContextType mc, String displayName) {
    	handleTriggerChanges (mc, displayName);
        handleMetricChanges (mc, displayName);
        handleStopwatchChanges (mc, displayName);
        handleCounterChanges (mc, displayName);
        handleKPIChanges (mc, displayName);
        handleMeasureChanges (displayName);
    }
    
    /*
     * handle changes to the triggers within the monitoring context
     * 
     * @param mc  the monitoring context
     * @param displayName  the display name of the object that was renamed
     */
    private void handleTriggerChanges (MonitoringContextType mc, String displayName) {
    	String[] newIdInfo;
    	String[] newBaseDisplayName;
    	List<TriggerType> triggers = mc.getTrigger();
    	String existingDisplayName;
    	String existingId;
    	
    	if (triggers != null) {
	    	for (TriggerType trigger : triggers) {
	    		existingDisplayName = trigger.getDisplayName();
	    		existingId = trigger.getId();
	    		// Both arrays are reset for each trigger so that id info from one element is never
	    		// reused for the next.
	    		newBaseDisplayName = (String[])null;
	    		newIdInfo = (String[])null;
	    		
	    		if (existingDisplayName != null) {
	    			newBaseDisplayName = ControllerHelper.getGeneratedDisplayNameIfLikelyGeneratedFrom(
	    					existingDisplayName, displayName, getNotification().getNewStringValue());
	    			if (newBaseDisplayName[0] != null) { // display name was generated from the source name
	    				newIdInfo = ControllerHelper.getValidMonitorId (newBaseDisplayName[0],
		        				" " + newBaseDisplayName[1], (NamedElementType)trigger.eContainer(), trigger); //$NON-NLS-1$
	    				trigger.setDisplayName(ControllerHelper.getValidMonitorDisplayName 
	    						(newBaseDisplayName[0], " " + newBaseDisplayName[1])); //$NON-NLS-1$
	    			}
	    		}
	    		
	    		if (existingId != null) {
	    			newBaseDisplayName = ControllerHelper.getGeneratedDisplayNameIfIdLikelyGeneratedFrom(
	    					existingId, displayName, getNotification().getNewStringValue());
	    			if (newBaseDisplayName[0] != null) { // id was generated from the source name
	    				if (newIdInfo == null) { // if not already done, generate the new id info
	    					newIdInfo = ControllerHelper.getValidMonitorId (newBaseDisplayName[0],
		        					" " + newBaseDisplayName[1], (NamedElementType)trigger.eContainer(), trigger); //$NON-NLS-1$
	        			}
	    				ActionUtils.refactorMonitorId (newIdInfo[0], trigger, fNullProgressMonitor);
	    			}
	    		}
	    	}
    	}
    }
    
    /*
     * handle changes to the metrics within the monitoring context
     * 
     * @param mc  the monitoring context
     * @param displayName  the display name of the object that was renamed
     */
    private void handleMetricChanges (MonitoringContextType mc, String displayName) {
    	String[] newIdInfo = null;
    	String[] newBaseDisplayName = (String[])null;
    	List<MetricType> metrics = mc.getMetric();
    	String existingDisplayName;
    	String existingId;
    	
    	if (metrics != null) {
	    	for (MetricType metric : metrics) {
	    		existingDisplayName = metric.getDisplayName();
	    		existingId = metric.getId() ;
	    		newBaseDisplayName = (String[])null;
	    		newIdInfo = (String[])null;
	    		
	    		// Metrics that are part of the key are never renamed.
	    		if (!metric.isIsPartOfKey()) {
		    		if (existingDisplayName != null) {
		    			newBaseDisplayName = ControllerHelper.getGeneratedDisplayNameIfLikelyGeneratedFrom(
		    					existingDisplayName, displayName, getNotification().getNewStringValue());
		    			if (newBaseDisplayName[0] != null) { // display name was generated from the source name
		    				newIdInfo = ControllerHelper.getValidMonitorId (newBaseDisplayName[0],
			        				" " + newBaseDisplayName[1], (NamedElementType)metric.eContainer(), metric); //$NON-NLS-1$
		    				metric.setDisplayName (ControllerHelper.getValidMonitorDisplayName 
		    						(newBaseDisplayName[0], " " + newBaseDisplayName[1])); //$NON-NLS-1$
		    			}
		    		}
	    			
		    		if (existingId != null) {
		    			newBaseDisplayName = ControllerHelper.getGeneratedDisplayNameIfIdLikelyGeneratedFrom(
		    					existingId, displayName, getNotification().getNewStringValue());
		    			if (newBaseDisplayName[0] != null) { // id was generated from the source name
		    				if (newIdInfo == null) { // if not already done, generate the new id info
			        			newIdInfo = ControllerHelper.getValidMonitorId (newBaseDisplayName[0],
			        					" " + newBaseDisplayName[1], (NamedElementType)metric.eContainer(), metric); //$NON-NLS-1$
			        		}
			        		ActionUtils.refactorMonitorId (newIdInfo[0], metric, fNullProgressMonitor);
		    			}
		    		}
	    		}
	    	}
    	}
    }
    
    /*
     * handle changes to the stopwatches within the monitoring context
     * 
     * @param mc  the monitoring context
     * @param displayName  the display name of the object that was renamed
     */
    private void handleStopwatchChanges (MonitoringContextType mc, String displayName) {
    	String[] newIdInfo = null;
    	String[] newBaseDisplayName;
    	List<StopwatchType> stopwatches = mc.getStopwatch();
    	String existingDisplayName;
    	String existingId;
    	
    	if (stopwatches != null) {
	    	for (StopwatchType stopwatch : stopwatches) {
	    		existingDisplayName = stopwatch.getDisplayName();
	    		existingId = stopwatch.getId();
	    		newBaseDisplayName = (String[])null;
	    		newIdInfo = (String[])null;
	    		
	    		if (existingDisplayName != null) {
	    			newBaseDisplayName = ControllerHelper.getGeneratedDisplayNameIfLikelyGeneratedFrom(
	    					existingDisplayName, displayName, getNotification().getNewStringValue());
	    			if (newBaseDisplayName[0] != null) { // display name was generated from the source name
	    				newIdInfo = ControllerHelper.getValidMonitorId (newBaseDisplayName[0],
		        				" " + newBaseDisplayName[1], (NamedElementType)stopwatch.eContainer(), stopwatch); //$NON-NLS-1$
	    				stopwatch.setDisplayName (ControllerHelper.getValidMonitorDisplayName 
	    						(newBaseDisplayName[0], " " + newBaseDisplayName[1])); //$NON-NLS-1$
	    			}
	    		}
	    		
	    		if (existingId != null) {
	    			newBaseDisplayName = ControllerHelper.getGeneratedDisplayNameIfIdLikelyGeneratedFrom(
	    					existingId, displayName, getNotification().getNewStringValue());
	    			if (newBaseDisplayName[0] != null) { // id was generated from the source name
	    				if (newIdInfo == null) { // if not already done, generate the new id info
		        			newIdInfo = ControllerHelper.getValidMonitorId (newBaseDisplayName[0],
		        					" " + newBaseDisplayName[1], (NamedElementType)stopwatch.eContainer(), stopwatch); //$NON-NLS-1$
		        		}
		        		ActionUtils.refactorMonitorId (newIdInfo[0], stopwatch, fNullProgressMonitor);
	    			}
	    		}
	    	}
    	}
    }
    
    /*
     * handle changes to the counter within the monitoring context
     * 
     * @param mc  the monitoring context
     * @param displayName  the display name of the object that was renamed
     */
    private void handleCounterChanges (MonitoringContextType mc, String displayName) {
    	String[] newIdInfo = null;
    	String[] newBaseDisplayName;
    	List<CounterType> counters = mc.getCounter();
    	String existingDisplayName;
    	String existingId;
    	
    	if (counters != null) {
    		for (CounterType counter : counters) {
    			existingDisplayName = counter.getDisplayName();
    			existingId = counter.getId();
    			newBaseDisplayName = (String[])null;
    			newIdInfo = (String[])null;
    			
    			if (existingDisplayName != null) {
    				newBaseDisplayName = ControllerHelper.getGeneratedDisplayNameIfLikelyGeneratedFrom(
    						existingDisplayName, displayName, getNotification().getNewStringValue());
    				if (newBaseDisplayName[0] != null) { // display name was generated from the source name
    					newIdInfo = ControllerHelper.getValidMonitorId (newBaseDisplayName[0],
    							" " + newBaseDisplayName[1], (NamedElementType)counter.eContainer(), counter); //$NON-NLS-1$
    					counter.setDisplayName (ControllerHelper.getValidMonitorDisplayName 
    							(newBaseDisplayName[0], " " + newBaseDisplayName[1])); //$NON-NLS-1$
    				}
    			}
    			
    			if (existingId != null) {
    				newBaseDisplayName = ControllerHelper.getGeneratedDisplayNameIfIdLikelyGeneratedFrom(
    						existingId, displayName, getNotification().getNewStringValue());
    				if (newBaseDisplayName[0] != null) { // id was generated from the source name
    					if (newIdInfo == null) { // if not already done, generate the new id info
		        			newIdInfo = ControllerHelper.getValidMonitorId (newBaseDisplayName[0],
		        					" " + newBaseDisplayName[1], (NamedElementType)counter.eContainer(), counter); //$NON-NLS-1$
		        		}
		        		ActionUtils.refactorMonitorId (newIdInfo[0], counter, fNullProgressMonitor);
    				}
    			}
    		}
    	}
    }
    
    /*
     * handle changes to the KPIs for this monitoring context
     * 
     * @param mc  the monitoring context
     * @param displayName  the display name of the object that was renamed
     */
    private void handleKPIChanges (MonitoringContextType mc, String displayName) {
    	String[] newIdInfo = null;
    	String[] newBaseDisplayName;
    	MonitorType monitor = getChangeHandler().getModelGroup().getMonitorType();

    	// Without a KPI model there are no KPIs to rename.
    	if (monitor.getKpiModel() != null) {
	    	List<KPIContextType> kpiContextList = monitor.getKpiModel().getKpiContext();
	    	
	    	// Every KPI in every KPI context is scanned. Only KPIs whose aggregated definition
	    	// references this monitoring context are renamed.
	    	for (KPIContextType kpiContext : kpiContextList) {
	    		List<KPIType> kpiList = kpiContext.getKpi();
	    		for (KPIType kpi : kpiList) {
	    			if (kpi.getAggregatedDefinition() != null) {
			    		ReferenceType mcRef = kpi.getAggregatedDefinition().getMonitoringContext();
			    		if (mcRef != null) {
			    			// The reference is compared by its last path segment against the
			    			// monitoring context id.
			    			if (getMCIdFromRef(mcRef.getRef()).equals(mc.getId())) {
					    		newBaseDisplayName = (String[])null;
					    		newIdInfo = (String[])null;
					    		
					    		if (kpi.getDisplayName() != null) {
					    			newBaseDisplayName = ControllerHelper.getGeneratedDisplayNameIfLikelyGeneratedFrom(
					    					kpi.getDisplayName(), displayName, getNotification().getNewStringValue());
					    			if (newBaseDisplayName[0] != null) { // display name was generated from the source name
					    				newIdInfo = ControllerHelper.getValidMonitorId (newBaseDisplayName[0],
						        				" " + newBaseDisplayName[1], (NamedElementType)kpi.eContainer(), kpi); //$NON-NLS-1$
					    				kpi.setDisplayName (ControllerHelper.getValidMonitorDisplayName 
					    						(newBaseDisplayName[0], " " + newBaseDisplayName[1])); //$NON-NLS-1$
					    			}
					    		}
					    		
					    		if (kpi.getId() != null) {
					    			newBaseDisplayName = ControllerHelper.getGeneratedDisplayNameIfIdLikelyGeneratedFrom(
					    					kpi.getId(), displayName, getNotification().getNewStringValue());
					    				if (newBaseDisplayName[0] != null) { // id was generated from the source name
					    					if (newIdInfo == null) { // if not already done, generate the new id info
						        			newIdInfo = ControllerHelper.getValidMonitorId (newBaseDisplayName[0],
						        					" " + newBaseDisplayName[1], (NamedElementType)kpi.eContainer(), kpi); //$NON-NLS-1$
						        		}
						        		ActionUtils.refactorMonitorId (newIdInfo[0], kpi, fNullProgressMonitor);		    				
					    			}
					    		}
			    			}
			    		}
			    	}
	    		}
	    	}
    	}
    }
    
    /*
     * handle changes to the Measures of all cubes
     * 
     * @param displayName  the display name of the object that was renamed
     */
    private void handleMeasureChanges (String displayName) {
    	String[] newIdInfo = null;
    	String[] newBaseDisplayName;
    	MonitorType monitor = getChangeHandler().getModelGroup().getMonitorType();

    	// Without a dimensional model there are no measures to rename.
    	if (monitor.getDimensionalModel() != null) {
	    	List<CubeType> cubeList = monitor.getDimensionalModel().getCube();
	    	
	    	for (CubeType cube : cubeList) {
	    		List<MeasureType> measureList = cube.getMeasure();
	    		for (MeasureType measure : measureList) {
	    			newBaseDisplayName = (String[])null;
	    			newIdInfo = (String[])null;
	    			
	    			if (measure.getDisplayName() != null) {
		    			newBaseDisplayName = ControllerHelper.getGeneratedDisplayNameIfLikelyGeneratedFrom(
		    					measure.getDisplayName(), displayName, getNotification().getNewStringValue());
		    			if (newBaseDisplayName[0] != null) { // display name was generated from the source name
		    				newIdInfo = ControllerHelper.getValidMonitorId (newBaseDisplayName[0],
			        				" " + newBaseDisplayName[1], (NamedElementType)measure.eContainer(), measure); //$NON-NLS-1$
		    				measure.setDisplayName (ControllerHelper.getValidMonitorDisplayName 
		    						(newBaseDisplayName[0], " " + newBaseDisplayName[1])); //$NON-NLS-1$
		    			}
	    			}
	    			
	    			if (measure.getId() != null) {
	    				newBaseDisplayName = ControllerHelper.getGeneratedDisplayNameIfIdLikelyGeneratedFrom(
	    						measure.getId(), displayName, getNotification().getNewStringValue());
	    				if (newBaseDisplayName[0] != null) { // id was generated from the source name
		    				if (newIdInfo == null) { // if not already done, generate the new id info
			        			newIdInfo = ControllerHelper.getValidMonitorId (newBaseDisplayName[0],
			        					" " + newBaseDisplayName[1], (NamedElementType)measure.eContainer(), measure); //$NON-NLS-1$
			        		}
			        		ActionUtils.refactorMonitorId (newIdInfo[0], measure, fNullProgressMonitor);
		    			}
	    			}
	    		}
	    	}
    	}
    }
    
    /**
     * update the event group if its name matches the old name of the event source
     */
    private void updateMMEX () {
    	int changeType = ActionUtils.getNotificationChangeType (getNotification ());
        EventSource eventSource = (EventSource)getNotification().getNotifier();
        String egDisplayName;
        
    	for (EObject mmexElem : getChangeHandler().getAffectedMMEXElements ()) {
        	if (mmexElem instanceof EventGroup) { 
        		
    			// Event groups follow a change type of 1, or a change type of 2 while the event
    			// source has no display name.
    			if (changeType == 1 || 
    					(changeType == 2 && 
    					 eventSource.getDisplayName() == null)) {
    				
    				// Only an event group whose display name exactly equals the event source's old
    				// value is renamed.
    				egDisplayName = ((EventGroup)mmexElem).getDisplayName();
    	        	// event group display name will equal old display name of the Event Source
    				if (egDisplayName.equals(getNotification().getOldStringValue())) {
    					((EventGroup)mmexElem).setDisplayName(getNotification().getNewStringValue());
    				}
        		}

        	}
    	}
    }
    
    /*
     * gets the MC id from the MC reference
     */
    private String getMCIdFromRef (String ref) {
    	String result = null;
    	if (ref != null) {
    		int index = ref.lastIndexOf("/"); //$NON-NLS-1$
    		if (index < 0) {
    			result = ref;
    		}
    		else {
    			result = ref.substring(index + 1, ref.length());
    		}
    	}
    	return result;
    }
}
