package com.ibm.wbimonitor;

import com.ibm.wbimonitor.kpi.kpihandler.EventEntryDemo_KC;
import com.ibm.wbimonitor.kpi.kpihandler.EventEntryOrderFeasibility_KPI_Context;
import com.ibm.wbimonitor.kpi.kpihandler.EventEntryOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.mc.persistence.EventEntryOrderFeasibility;
import com.ibm.wbimonitor.mc.persistence.EventEntryOrderFeasibilityProcess;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/********************************************************************/
/*                                                                  */
/** 
 * This class defines the MonitoringModel
 * The MonitoringModel controls the behavior of the IBM WebSphere Business
 * Monitor server component EventProcessor. For a given Event Source that
 * is being monitored by this EventProcessor, the MonitoringModel
 * defines which EventEntryLogic objects process events for
 * that Event Source.
 *
 * The monitoring model has a prefix which is used as a root for naming
 * anything that is generated from this Monitoring Model.
 */
/*                                                                  */
/********************************************************************/

public class MonitoringModel extends com.ibm.wbimonitor.server.modellogic.MonitoringModel {


	/**
	 * GUID repeats the value assigned to guid in the constructor, so a change to one must be made
	 * to the other.
	 */
	@SuppressWarnings("unused")
	public static final String GUID = "OrderFeasibilityProcessMM";

	/**
	 * Ends with the same digits as version, and every logger name and getLoggerPrefix in this
	 * model starts with this string.
	 */
	@SuppressWarnings("unused")
	public static final String PREFIX = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150";

	//List containing reference to all EventEntries of this Monitor Model
	private List<EventEntryLogic> allEntries = new LinkedList<EventEntryLogic>();
	
	//List containing reference to EventEntries which do not have parent 
	private List<EventEntryLogic> topLevelEntries = new LinkedList<EventEntryLogic>();

	/**
	 * Both entry lists are filled once here; this class never adds to or removes from them
	 * afterwards.
	 */
	public MonitoringModel(){
		this.omName="OrderFeasibilityProcess";
		this.version=20090622201150L;
		this.guid="OrderFeasibilityProcessMM";

		// Each add creates its own instance, so the root entries are different objects from the
		// matching ones held in allEntries.
		this.allEntries.add(new EventEntryOrderFeasibility());
		this.topLevelEntries.add(new EventEntryOrderFeasibility());
		this.allEntries.add(new EventEntryOrderFeasibilityProcess());
		this.topLevelEntries.add(new EventEntryOrderFeasibilityProcess());
		// The three KPI context entries go only into allEntries, so they are listed as interested
		// but never as roots.
		this.allEntries.add(new EventEntryOrderFeasibility_Process_KPI_Context());
		this.allEntries.add(new EventEntryDemo_KC());
		this.allEntries.add(new EventEntryOrderFeasibility_KPI_Context());
	}
	
	
	/**
	 * @see com.ibm.wbimonitor.server.modellogic.MonitoringModelInterface#getInterestedEventEntries()
	 */
	public Collection<EventEntryLogic> getInterestedEventEntries() {
		// The live list is returned, not a copy, so a caller that changes it changes this model.
		return this.allEntries;
	}

	
	/**
	 * @see com.ibm.wbimonitor.server.modellogic.MonitoringModelInterface#getRootEventEntries()
	 */
	public Collection<EventEntryLogic> getRootEventEntries() {
		// Also the live list; it holds only the two entries added as top level.
		return this.topLevelEntries;
	}    
	/**
	 * Method getLoggerPrefix
	 * 
	 * @see com.ibm.wbimonitor.server.modellogic.MonitoringModelInterface#getLoggerPrefix()
	 */
	public String getLoggerPrefix() {
		return PREFIX;
	}

}
