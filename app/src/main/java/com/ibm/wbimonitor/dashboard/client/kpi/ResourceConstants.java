/*
 * Lists the resource-bundle keys for the KPI portlet's configuration and view texts. The view keys
 * are the same strings that the grid handler, the legend and the metadata class pass to getString
 * as literals. Changing a value here alone therefore does not change what those classes read.
 */
package com.ibm.wbimonitor.dashboard.client.kpi;

public interface ResourceConstants {
public static final String COPYRIGHT = 
	"Licensed Material - Property of Acme Software 5724-M24 (c) Copyright Acme Software 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

	/**
	 * Config messages
	 */
	public static final String CONFIG_RUNTIME_INSTRUCTION_KPIS = "config.runtime.instruction.kpis";

	/**
	 * Labels and tips for the above, within and below status sectors, plus the status colour
	 * label.
	 */
	public static final String CONFIG_VISUAL_LABEL_ABOVE_SECTOR = "config.visual.label.above_sector";
	public static final String CONFIG_VISUAL_LABEL_WITHIN_SECTOR = "config.visual.label.within_sector";
	public static final String CONFIG_VISUAL_LABEL_BELOW_SECTOR = "config.visual.label.below_sector";
	public static final String CONFIG_VISUAL_TIP_ABOVE_SECTOR = "config.visual.tip.above_sector";
	public static final String CONFIG_VISUAL_TIP_WITHIN_SECTOR = "config.visual.tip.within_sector";
	public static final String CONFIG_VISUAL_TIP_BELOW_SECTOR = "config.visual.tip.below_sector";
	public static final String CONFIG_VISUAL_LABEL_STATUSCOLOR = "config.visual.label.statusColor";

	/**
	 * View messages
	 */

	public static final String VIEW_LABEL_NA = "view.label.na";
	/**
	 * notAvailable is the tooltip and legend label for missing values, while "view.label.na" is
	 * the text that grid cells are compared against.
	 */
	public static final String VIEW_LABEL_NOTAVAILABLE = "view.label.notAvailable";
	/**
	 * Legend labels paired in KpiLegend with the upper, within and lower images.
	 */
	public static final String VIEW_LABEL_LEGENDABOVE = "view.label.legendAbove";
	public static final String VIEW_LABEL_LEGENDWITHIN = "view.label.legendWithin";
	public static final String VIEW_LABEL_LEGENDBELOW = "view.label.legendBelow";

	/**
	 * Column headers read by KpiMetaData in KPI, status, value order.
	 */
	public static final String VIEW_LABEL_VALUEHEADER = "view.label.valueHeader";
	public static final String VIEW_LABEL_STATUSHEADER = "view.label.statusHeader";
	public static final String VIEW_LABEL_KPIHEADER = "view.label.kpiHeader";

	/**
	 * Messages for a missing or mistyped value and for where a value lies relative to the limits.
	 */
	public static final String VIEW_MESSAGE_INVALIDTYPE = "view.message.invalidType";
	public static final String VIEW_MESSAGE_NOVALUE = "view.message.NoValue";
	public static final String VIEW_MESSAGE_VALUEABOVELIMIT = "view.message.valueAboveLimit";
	public static final String VIEW_MESSAGE_VALUEABOVELOWER = "view.message.valueAboveLower";
	public static final String VIEW_MESSAGE_VALUEBELOWUPPER = "view.message.valueBelowUpper";
	public static final String VIEW_MESSAGE_VALUEWITHINLIMIT = "view.message.valueWithinLimit";
	public static final String VIEW_MESSAGE_VALUEBELOWLIMIT = "view.message.valueBelowLimit";
	public static final String VIEW_MESSAGE_VALUENOLIMIT = "view.message.valueNoLimit";

	/**
	 * Instruction texts for the view, including the case where nothing is configured yet.
	 */
	public static final String VIEW_INSTRUCTION_VIEWINST = "view.instruction.viewInst";
	public static final String VIEW_INSTRUCTION_NOCONFIG = "view.instruction.noConfig";
	
	public static final String VIEW_LABEL_VIEWLABEL = "view.label.viewLabel";
}
