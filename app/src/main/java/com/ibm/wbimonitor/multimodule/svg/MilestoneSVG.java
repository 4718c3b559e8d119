package com.ibm.wbimonitor.multimodule.svg;

import com.ibm.wbimonitor.multimodule.DataModel;
import com.ibm.wbimonitor.multimodule.Messages;
import com.ibm.wbimonitor.multimodule.Milestone;
import com.ibm.wbimonitor.multimodule.MilestoneMapping;
import com.ibm.wbimonitor.multimodule.svg.util.IndentingXMLStreamWriter;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * All layout and writing happens in the constructor. Afterwards the object only hands out the
 * finished text and the ID maps.
 */
public class MilestoneSVG
{
    // Converts a data model to an SVG diagram that displays the main business milestones in the business process.
    
    /*
     * This class uses the Data Model to generate an SVG diagram based on a subset of the SVG specification in XML format.
     * 
     * This class has two main modes of operation: Create SVG for Instance or Create SVG for KPI,
     * which control whether or not an SVG diagram will be created with fields bound to instance data
     * or Key Performance Indicator (KPI) data.
     * 
     * The code leading up to the creation of the XML massages the data model into columns and lanes
     * with x and y positions; the XML is then written from those positions.
     */
    public static final String COPYRIGHT =
        "Copyright Example Org 2012, 2013";

    // Use these values to control whether the diagram is being created for the instance assets or for the BAM assets.
    public static final int CREATE_SVG_FOR_INSTANCE = 0;
    public static final int CREATE_SVG_FOR_KPI = 1;

    // Instance
    public static final String SVG_DIAGRAM_NAME_FOR_INSTANCE = "MilestoneInstanceDiagram.svg"; //$NON-NLS-1$

    // KPI
    public static final String SVG_DIAGRAM_NAME_FOR_KPI = "MilestoneKpiDiagram.svg"; //$NON-NLS-1$

    public static final String XLINK_PREFIX = "xlink"; //$NON-NLS-1$
    public static final String XLINK_NAMESPACE = "http://www.w3.org/1999/xlink"; //$NON-NLS-1$

    public static final String SVG_PREFIX = "svg"; //$NON-NLS-1$
    public static final String SVG_NAMESPACE = "http://www.w3.org/2000/svg"; //$NON-NLS-1$

    public static final String ADOBE_PREFIX = "a3"; //$NON-NLS-1$
    public static final String ADOBE_NAMESPACE =
        "http://ns.adobe.com/AdobeSVGViewerExtensions/3.0/"; //$NON-NLS-1$

    public static final String LOMBARDI_PREFIX = "montw"; //$NON-NLS-1$
    public static final String LOMBARDI_NAMESPACE = "http://www.lombardi.com/bpd/svg/"; //$NON-NLS-1$

    public static final String MM_PREFIX = "mm"; //$NON-NLS-1$
    public static final String MM_NAMESPACE =
        "http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm"; //$NON-NLS-1$

    // Instance Mode
    private static final String MILESTONE_KEY_LABEL_ID = "MS_Instance_Key_Label_%d";  //$NON-NLS-1$
    private static final String MILESTONE_KEY_LABEL_TEXT = "Milestone %d Key";  //$NON-NLS-1$
    private static final String MILESTONE_TOT_TIME_LABEL_ID = "MS_Instance_Time_Label_%d";  //$NON-NLS-1$
    private static final String MILESTONE_TOT_TIME_LABEL_TEXT = "Milestone %d Total Time";  //$NON-NLS-1$
    private static final String MILESTONE_ACTIVE_BOX_ID = "MS_Instance_Active_Box_%d"; //$NON-NLS-1$

    // KPI Mode
    private static final String MILESTONE_CNT_LABEL_ID = "MS_KPI_Count_Label_%d"; //$NON-NLS-1$
    private static final String MILESTONE_CNT_LABEL_TEXT = "Milestone %d Count";  //$NON-NLS-1$
    private static final String MILESTONE_AVG_TIME_LABEL_ID = "MS_KPI_Time_Label_%d"; //$NON-NLS-1$
    private static final String MILESTONE_AVG_TIME_LABEL_TEXT = "Milestone %d Average Time";  //$NON-NLS-1$

    // Instance Mode Color
    private static final String MILESTONE_INST_ACTIVITY_COLOR_ID = "MS_Instance_Activity_Color_%d"; //$NON-NLS-1$
    private static final String MILESTONE_INST_START_NODE_COLOR_ID = "MS_Instance_StartNode_Color"; //$NON-NLS-1$
    private static final String MILESTONE_INST_END_NODE_COLOR_ID = "MS_Instance_EndNode_Color"; //$NON-NLS-1$

    // KPI Mode Color
    private static final String MILESTONE_KPI_ACTIVITY_COLOR_ID = "MS_KPI_Activity_Color_%d"; //$NON-NLS-1$
    private static final String MILESTONE_KPI_START_NODE_COLOR_ID = "MS_KPI_StartNode_Color"; //$NON-NLS-1$
    private static final String MILESTONE_KPI_END_NODE_COLOR_ID = "MS_KPI_EndNode_Color"; //$NON-NLS-1$

    // Instance Mode Assets
    private static final String MILESTONE_AT_RISK_ICON_ID = "MS_Instance_AtRisk_Icon_%d";  //$NON-NLS-1$
    private static final String MILESTONE_ON_TARGET_ICON_ID = "MS_Instance_OnTarget_Icon_%d";  //$NON-NLS-1$
    private static final String MILESTONE_OVERDUE_ICON_ID = "MS_Instance_Overdue_Icon_%d";  //$NON-NLS-1$
    private static final String MILESTONE_COMPLETED_ICON_ID = "MS_Instance_Completed_Icon_%d";  //$NON-NLS-1$

    /**
     * Added to the root height and to the width, and used as the end event's 5-pixel shift.
     */
    private static final int PAD_FOR_HEIGHT = 5; //$NON-NLS-1$
    private static final int TRIM_FOR_WIDTH = 5; //$NON-NLS-1$
    /**
     * Vertical spread of the outer fan lines, 25 above and below the middle one.
     */
    private static final int PAD_FOR_FAN_ARROW = 25; //$NON-NLS-1$

    private static final int LANE_TOP_PAD = 30; //$NON-NLS-1$
    private static final int LANE_BOT_PAD = 30; //$NON-NLS-1$
    /**
     * Also the distance below a lane's bottom at which wrap lines run, and half the gap between
     * the start event and a wrapped line.
     */
    private static final int LANE_SIDE_PAD = 10; //$NON-NLS-1$

    // Graphical positions and spacing (in pixels)
    // The top left X and Y positions of the SVG diagram.
    private static final int BACKGROUND_X_POS = 5; //$NON-NLS-1$
    private static final int BACKGROUND_Y_POS = 5; //$NON-NLS-1$

    // The left X position and width of the start event.
    private static final int START_EVENT_X_POS = 15; //$NON-NLS-1$
    private static final int EVENT_WIDTH = 24; //$NON-NLS-1$

    // The top Y offset of an event to align with the milestone next to it.
    private static final int EVENT_Y_OFFSET = 12; //$NON-NLS-1$

    // The horizontal length of an arrow.
    private static final int ARROW_LEN = 120; //$NON-NLS-1$

    // The width and height of an activity.
    private static final int ACTIVITY_WIDTH = 94; //$NON-NLS-1$
    private static final int ACTIVITY_HEIGHT = 70; //$NON-NLS-1$

    // The top Y offset of all activities, arrows and labels. 
    private static final int ACTIVITY_Y_OFFSET = 35; //$NON-NLS-1$

    // Padding
    private static final int ACTIVITY_TOP_PAD = 35; //$NON-NLS-1$
    /**
     * ACTIVITY_TOP_PAD + ACTIVITY_HEIGHT + this gives 35 + 70 + 35 = 140, the
     * ACTIVITY_TOTAL_HEIGHT slot of each stacked target.
     */
    private static final int ACTIVITY_BOT_PAD = 35; //$NON-NLS-1$
    // Total height for the activity channel assoc with line to next activity
    private static final int ACTIVITY_TOTAL_HEIGHT = 140;
    // Padding around text area to avoid text touching the border
    private static final int ACTIVITY_TEXTAREA_PAD = 5; //$NON-NLS-1$
    // Activity box when activity belongs to the active sub-flow.
    private static final int ACTIVE_BOX_WIDTH = 101; //$NON-NLS-1$
    private static final int ACTIVE_BOX_HEIGHT = 77; //$NON-NLS-1$
    private static final int ACTIVE_BOX_X_OFFSET = 3; //$NON-NLS-1$
    private static final int ACTIVE_BOX_Y_OFFSET = 3; //$NON-NLS-1$
    // The top Y offsets from of the top and bottom labels for the activities.
    // Top label is Milestone Name
    // Bottom label Time Spent or Count
    private static final int KEY_LABEL_Y_OFFSET = 13; //$NON-NLS-1$
    /**
     * 103 below the key label, which is 13 above the box, puts the time label 90 below the box
     * top, 20 below its bottom.
     */
    private static final int TIME_LABEL_Y_OFFSET = 103; //$NON-NLS-1$

    // The X and Y coordinates of the status icons that show whether the activity is on track or not.
    private static final int STATUS_ICON_X_POS = 5; //$NON-NLS-1$
    private static final int STATUS_ICON_Y_POS = 52; //$NON-NLS-1$

    // The X offset from the final and initial activity to complete a wrap around. 
    private static final int WRAP_X_OFFSET = 10; //$NON-NLS-1$

    // Number of milestone columns per lane.
    private static final double MILESTONE_CNT_PER_LANE = 4.0;

    // The X position of the SVG viewbox.
    private static final int VIEWBOX_X_POS = -2; //$NON-NLS-1$
    // The Y position of the SVG viewbox.
    private static final int VIEWBOX_Y_POS = 2; //$NON-NLS-1$

    // The font name of any labels within the activity.
    private static final String FONT_NAME = "sans-serif"; //$NON-NLS-1$

    // The ID of diagram elements.
    private static final String EVENT_CLASS_ID = "event"; //$NON-NLS-1$
    private static final String ACTIVITY_CLASS_ID = "activity"; //$NON-NLS-1$
    private static final String STATUS_ICON_AT_RISK_ID = "at-risk-icon-id"; //$NON-NLS-1$
    private static final String STATUS_ICON_OVERDUE_ID = "overdue-icon-id"; //$NON-NLS-1$
    private static final String STATUS_ICON_ON_TARGET_ID = "on-target-icon-id"; //$NON-NLS-1$
    private static final String STATUS_ICON_COMPLETED_ID = "completed-icon-id"; //$NON-NLS-1$

    // The data model behind the SVG (not null).
    private final DataModel _dataModel;

    // Mode ID represents which mode of processing we are doing
    private final int svgType;

    // The width (in pixels) of the SVG diagram.
    private final int width;

    // The height (in pixels) of the SVG diagram.
    private final int height;

    // The final XML as a String.
    private final String result;

    // The colors for various parts of the diagram.
    private static final String LANE_BORDER_COLOR = "#7f7f7f"; //$NON-NLS-1$
    private static final String FLOW_CONNECTION_COLOR = "#7f7f7f"; //$NON-NLS-1$
    private static final String DEFAULT_FILL_COLOR = "url(#gradient_default)"; //$NON-NLS-1$

    /**
     * Builds the whole diagram in fixed order: filter milestones, assign columns, compute y
     * positions, normalize per lane, then write nodes, arrows and labels. Each pass reads what the
     * previous one left in msMap and columns. A missing script resource throws
     * IllegalArgumentException, and a failed read throws AssertionError.
     */
    public MilestoneSVG(DataModel dataModel, int svgType) throws XMLStreamException {
        this._dataModel = dataModel;
        this.svgType = svgType;

        // Initialize the data we use to generate the XML.
        final StringWriter myWriter = new StringWriter();
        
        XMLOutputFactory _xmlOutputFactory = XMLOutputFactory.newInstance();
        XMLStreamWriter xml =
            new IndentingXMLStreamWriter(
                _xmlOutputFactory.createXMLStreamWriter(myWriter),
                "\t", //$NON-NLS-1$
                "\n"); //$NON-NLS-1$

        // Set what the labels should be, depending on mode.
        //
        // topLabelID / topLabelText are for the label at the top of each milestone box
        //    (Milestone ## Key for instances, Milestone ## Count for KPIs).
        //
        // bottomLabelID / bottomLabelText are for the label at the bottom of each milestone box
        //    (Milestone ## Total Time for instances, Milestone ## Average Time for KPIs).
        //
        // activityColorID is for the activities to identify when they are active or if they have completed.
        //
        // startNodeColorID is for the start node to identify whether it is active or not.
        //
        // endNodeColorID is for the end node to identify whether it is active or not.
        //
        String topLabelID;
        String topLabelText;
        String bottomLabelID;
        String bottomLabelText;
        String activityColorID;
        String startNodeColorID;
        String endNodeColorID;

        // Only CREATE_SVG_FOR_KPI selects the count and average-time IDs; every other value falls
        // through to the instance set.
        if (this.svgType == CREATE_SVG_FOR_KPI)
        {
            topLabelID = MILESTONE_CNT_LABEL_ID;
            topLabelText = MILESTONE_CNT_LABEL_TEXT;
            bottomLabelID = MILESTONE_AVG_TIME_LABEL_ID;
            bottomLabelText = MILESTONE_AVG_TIME_LABEL_TEXT;
            // BAM Mode
            activityColorID = MILESTONE_KPI_ACTIVITY_COLOR_ID;
            startNodeColorID = MILESTONE_KPI_START_NODE_COLOR_ID;
            endNodeColorID = MILESTONE_KPI_END_NODE_COLOR_ID;

        }
        else
        {
            topLabelID = MILESTONE_KEY_LABEL_ID;
            topLabelText = MILESTONE_KEY_LABEL_TEXT;
            bottomLabelID = MILESTONE_TOT_TIME_LABEL_ID;
            bottomLabelText = MILESTONE_TOT_TIME_LABEL_TEXT;
            // Instance Mode
            activityColorID = MILESTONE_INST_ACTIVITY_COLOR_ID;
            startNodeColorID = MILESTONE_INST_START_NODE_COLOR_ID;
            endNodeColorID = MILESTONE_INST_END_NODE_COLOR_ID;
		}

        // Declares UTF-8 although the text goes to a StringWriter, so whoever stores result must
        // use that encoding.
        xml.writeStartDocument("UTF-8", "1.0"); //$NON-NLS-1$ //$NON-NLS-2$

        List<Milestone> originalMilestoneList = _dataModel.getMilestones();
        List<MilestoneMapping> mappingList = _dataModel.getMilestoneMappings();

        columns = new HashMap<String, List<String>>();
        msMap = new HashMap<String, MSdata>();
        
        int laneCnt;

        System.err.println("\nMilestoneSVG(): build from/to list"); //$NON-NLS-1$
        List<Milestone> milestoneList = new LinkedList<Milestone>();
        List<Milestone> toMSList = new LinkedList<Milestone>();
        List<Milestone> fromMSList = new LinkedList<Milestone>();
        // contains uses Milestone.equals, so each milestone appears once per list however many
        // mappings use it.
        for(MilestoneMapping mapping : mappingList)
        {
        	// Build list of milestones that are an originating milestone (fromMS)
            Milestone tempFrom = mapping.getFromMilestone();
            if (fromMSList.contains(tempFrom)) {
            	System.err.println("   already in fromMS list, ms="+tempFrom.getName()); //$NON-NLS-1$
            }
            else {
            	// store
            	fromMSList.add(tempFrom);
            	System.err.println("   add to fromMS list, ms="+tempFrom.getName()); //$NON-NLS-1$
            }

        	// Build list of milestones that are a terminating milestone (toMS)
            Milestone tempTo = mapping.getToMilestone();
            if (toMSList.contains(tempTo)) {
            	System.err.println("   already in toMS list, ms="+tempTo.getName()); //$NON-NLS-1$
            }
            else {
            	// store
            	toMSList.add(tempTo);
            	System.err.println("   add to toMS list, ms="+tempTo.getName()); //$NON-NLS-1$
            }
        }        

        System.err.println("\nMilestoneSVG(): check for unmapped milestones"); //$NON-NLS-1$
        // milestoneList keeps data-model order but drops milestones no mapping mentions. This
        // order fixes listNum, the MS n names and the label IDs.
        for(Milestone milestone : originalMilestoneList)
        {
        	// determine if milestone is needed to be shown on diagram
        	boolean fndMapping = false;
        	System.err.println("   checking ms="+milestone.getName()); //$NON-NLS-1$
            for(MilestoneMapping mapping : mappingList)
            {
                // the milestone exists as either a from-mapping or to-mapping
            	if (milestone.equals(mapping.getFromMilestone()) || milestone.equals(mapping.getToMilestone())) {
                    // store milestone in list of mapped milestones
                	fndMapping = true;
            		milestoneList.add(milestone);
            		System.err.println("   fnd mapping, ms="+milestone.getName()+", add to list"); //$NON-NLS-1$ //$NON-NLS-2$
            		break;
            	}
            }
            if (fndMapping) {
            	System.err.println("   fnd mapping"); //$NON-NLS-1$
            }
            else {
        		System.err.println("   no mapping, ms="+milestone.getName()+", remove from list"); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        // A model with exactly one milestone and no mapping still draws that milestone between
        // start and end. Several milestones with no mappings give the empty diagram.
        if (milestoneList.size() == 0 && originalMilestoneList.size() == 1) {
        	milestoneList.add(originalMilestoneList.get(0));
    		System.err.println("   only one milestone, ms="+originalMilestoneList.get(0).getName()+", so add to list"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        
        List<String> tempMappingList = new LinkedList<String>();
        if (milestoneList.size() != 0) {
            // add temporary mapping if needed
            System.err.println("\nMilestoneSVG(): add temp mapping if needed"); //$NON-NLS-1$
            // The first listed milestone acts as the root. Every other source that no mapping
            // leads to gets a temporary mapping from the root, so the layout reaches it. Its name
            // goes to tempMappingList, so no arrow is drawn for that mapping.
            Milestone tempFirst = milestoneList.get(0);
            if (fromMSList.contains(tempFirst)) {
            	fromMSList.remove(tempFirst);
        		System.err.println("   remove firstMS from fromMS list, ms="+tempFirst.getName()); //$NON-NLS-1$
            }
            for(Milestone tempFrom : fromMSList)
            {
                if (toMSList.contains(tempFrom)) {
            		System.err.println("   fromMS in toMS list, ms="+tempFrom.getName()); //$NON-NLS-1$
                }
                else {
                    MilestoneMapping tempMap = new MilestoneMapping(tempFirst, tempFrom);
                    // Appended to mappingList, so the column pass below sees it and counts it in
                    // the root's mapToCnt.
                    mappingList.add(tempMap);
                    tempMappingList.add(tempFrom.getName());
            		System.err.println("   fromMS not in toMS list, add mapping, ms="+tempFrom.getName()); //$NON-NLS-1$
                }
            }
            
            int milestoneCnt = milestoneList.size();
            int currColNum = 0;
            int prevColNum = 0;
            int msListNum = 0;
            // process each milestone and save data into msMap
            for(Milestone milestone : milestoneList)
            {
                String msName = milestone.getName();
        		System.err.println("\nMilestoneSVG(): ms="+msName); //$NON-NLS-1$

        		MSdata msDataCurr = msMap.get(msName);
                if (msDataCurr == null) {
                	// This milestone hasn't been processed yet, so default column number (before checking mapping) 
                	// to previous + 1; the list number is the row number determined from the data model
                	currColNum = prevColNum + 1;
                    msDataCurr = new MSdata(msName, msListNum, currColNum, 0, 0, 0, 0);
                    msMap.put(msName, msDataCurr);

                	System.err.println("MilestoneSVG(): ms="+msName+", null col="+currColNum); //$NON-NLS-1$ //$NON-NLS-2$
                	// create column's key and add milestone name to this key
                    String colName = String.format("column%d", currColNum); //$NON-NLS-1$
                    List<String> msListForCol = columns.get(colName);
                    if (msListForCol == null) {
                    	msListForCol = new LinkedList<String>();
                	}
                    msListForCol.add(msName);
                    columns.put(colName, msListForCol);
                }
                else {
                	// use last column number for this milestone
                	currColNum = msDataCurr.col;
                	System.err.println("MilestoneSVG(): ms="+msName+", exist col="+currColNum); //$NON-NLS-1$ //$NON-NLS-2$
                    // set the list number if only the placeholder was stored so far
                	if (msDataCurr.listNum == 0) {
                		msDataCurr.listNum = msListNum;
                    }
                }
                
                // process all mappings
                int mappingCnt = 0;
                // Includes the temporary mappings, so their targets get columns like any other.
                for(MilestoneMapping mapping : mappingList)
                {
                	// Is the current milestone the originating milestone of this mapping
                	if (mapping.getFromMilestone().equals(milestone)) {
                		// get cnt of to-mappings for milestone 
                		mappingCnt++;
                        String toMsName = mapping.getToMilestone().getName();
                    	System.err.println("MilestoneSVG(): to="+toMsName+", curr col="+currColNum); //$NON-NLS-1$ //$NON-NLS-2$
                    	
                    	// save mapping to-milestone in current milestone's data
                    	msDataCurr.mapToList.add(toMsName);
                    	
                        MSdata msDataNext = msMap.get(toMsName);
                        if (msDataNext == null) {
                        	// This next milestone has not been processed yet, so default column to current+1
                        	// use '0' for to(Cnt) and '1' for from(Cnt) until it is processed
                        	int colNumNext = currColNum + 1;
                            // The placeholder starts with mapFromCnt 1 for the mapping that
                            // creates it, and later sources add one each. listNum stays 0 until
                            // the milestone is reached in list order.
                            msDataNext = new MSdata(toMsName, 0, colNumNext, 0, 0, 0, 1);
                            msMap.put(toMsName, msDataNext);

                        	System.err.println("MilestoneSVG(): to="+toMsName+", null next col="+colNumNext); //$NON-NLS-1$ //$NON-NLS-2$
                        	// create column's key and add milestone name to this key
                            String colNameNext = String.format("column%d", colNumNext); //$NON-NLS-1$
                            List<String> msListForNextCol = columns.get(colNameNext);
                            if (msListForNextCol == null) {
                            	msListForNextCol = new LinkedList<String>();
                        	}
                            msListForNextCol.add(toMsName);
                            columns.put(colNameNext, msListForNextCol);
                        }
                        else {
                        	// this next milestone has already been processed - use saved column
                        	msDataNext.mapFromCnt++;
                        	int colNumNext = msDataNext.col;
                        	
                        	System.err.println("MilestoneSVG(): to="+toMsName+", exist col="+colNumNext); //$NON-NLS-1$ //$NON-NLS-2$
                        	// A target at or left of its source is pushed one column right of it.
                        	// Example: with the source in column 3 and the target in column 2, the
                        	// target moves by 3 - 2 + 1 = 2 to column 4 and takes its recorded
                        	// targets along.
                        	if (colNumNext <= currColNum) {
                            	System.err.println("MilestoneSVG(): to="+toMsName+", move to next col"); //$NON-NLS-1$ //$NON-NLS-2$
                            	moveToNextCol(msDataNext, currColNum-colNumNext+1);
                        	}
                        }
                    }                	
                }
                // save current milestone's col and to(Cnt) data to msMap
                prevColNum = currColNum;
                // mapToCnt counts every outgoing mapping, temporary ones included.
                // evaluateMappingPath and the centering rule both read it.
                msDataCurr.mapToCnt = mappingCnt;
            	System.err.println("MilestoneSVG(): ms="+msName+", prev col="+prevColNum); //$NON-NLS-1$ //$NON-NLS-2$
            	System.err.println("MilestoneSVG(): ms="+milestone.getName()+", cnt="+mappingCnt); //$NON-NLS-1$ //$NON-NLS-2$
            	
            	// increment milestone data index
                msListNum++;
            }
            
            Milestone firstMS = milestoneList.get(0);
            MSdata msFirst = msMap.get(firstMS.getName());
            // start the first milestone at a fixed y position; positions are normalized per lane later
            msFirst.y_pos = 1000;
            // evaluateMappingPath treats y_pos 0 as unplaced, so the first milestone needs a
            // nonzero start. The absolute 1000 is cancelled later by laneAdjustYPos. Milestones
            // that cannot be reached from the first one through mapToList keep y_pos 0.
            evaluateMappingPath(msFirst);
            
            int numberOfColumns = columns.size();
            for (Milestone milestone : milestoneList) {
                String msName = milestone.getName();
                MSdata msTest = msMap.get(msName);
            	System.err.println("\nMilestoneSVG(): check Y, ms="+msName); //$NON-NLS-1$
            	System.err.println("   y="+msTest.y_pos+", col="+msTest.col+", cnt="+msTest.mapToCnt); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            }

            // One lane holds up to four columns, so 9 columns give ceil(9 / 4.0) = 3 lanes.
            // columns.size() counts keys, and an emptied column keeps its key, so it still counts.
            laneCnt = (int)Math.ceil(columns.size() / MILESTONE_CNT_PER_LANE);
            System.err.println("\nMilestoneSVG(): laneCnt="+laneCnt); //$NON-NLS-1$
            
            // determine the highest Y point and the lowest Y point of the milestones (top to bottom) 
            // the lane height is the difference between maxY and minY plus padding
            
            laneHeight = 0;
            cumulativeLaneHeight = new int[laneCnt];
            laneWrapCnt = new int[laneCnt];
            laneWrapYpos = new HashMap<Integer, List<Integer>>();

            // Sentinels that the first milestone seen replaces.
            int laneMinYPos = 9999;
            int laneMaxYPos = 0;
            int laneAdjustYPos = 0;
            for (int i = 0; i < laneCnt; i++) {
            	cumulativeLaneHeight[i] = 0;
            	laneWrapCnt[i] = 0;
            	List<Integer> yPosList = new LinkedList<Integer>();
            	laneWrapYpos.put(i, yPosList);
            }

            int laneNum = 0;
            // The columns are looked up by number from column1 to columnN, so keys are expected to
            // run from 1 to columns.size(). Minimum and maximum run over every column without a
            // reset per lane, so all lanes share one height. laneNum here only feeds the log
            // output.
            for (int colNum = 0; colNum < numberOfColumns; colNum++) {
            	// process each column in sequence
                String colName = String.format("column%d", colNum+1); //$NON-NLS-1$
            	System.err.println("\nhgtLoop: col="+colName+", laneNum="+laneNum); //$NON-NLS-1$ //$NON-NLS-2$
            	
                List<String> msListForCol = columns.get(colName);
                for (String msName : msListForCol) {
                	// process each milestone in current column
                	MSdata msData2 = msMap.get(msName);
                	System.err.println("         ms2name="+msName+", ms2ypos="+msData2.y_pos); //$NON-NLS-1$ //$NON-NLS-2$
                	System.err.println("         ms2lnum="+msData2.listNum+", ms2coln="+msData2.col); //$NON-NLS-1$ //$NON-NLS-2$
                	System.err.println("         ms2tcnt="+msData2.mapToCnt+", ms2from="+msData2.mapFromCnt); //$NON-NLS-1$ //$NON-NLS-2$
                	// compare current milestone's height to current min and max
                	if (msData2.y_pos > laneMaxYPos) {
                		// store current milestone's y if it is the largest so far
                		laneMaxYPos = msData2.y_pos;
                	}
                	if (msData2.y_pos < laneMinYPos) {
                		// store current milestone's y if it is the smallest so far
                		laneMinYPos = msData2.y_pos;
                	}
                }
            	System.err.println("\n         minY="+laneMinYPos+", maxY="+laneMaxYPos); //$NON-NLS-1$ //$NON-NLS-2$
            	// MILESTONE_CNT_PER_LANE is a double, so this is a floating-point remainder, exact
            	// for whole column numbers. The lane advances after columns 4, 8, ... but never
            	// after the last column, so 8 columns end in lane 1 and stay within laneCnt 2.
            	if ((colNum+1) % MILESTONE_CNT_PER_LANE == 0 && ((colNum+1) != numberOfColumns)){
            		// determine if at end of current lane; four columns per lane
            		laneNum++;
            		System.err.println("         next lane="+laneNum); //$NON-NLS-1$
            	}
            }

            // Example: with milestones between y 1000 and 1280 the lane is 280 + 30 + 30 + 35 + 35
            // + 70 = 480 high. laneAdjustYPos is then 1000 - 30 - 35 = 935, so the topmost
            // milestone sits at 65 in its lane before the 5-pixel shift.
            laneHeight = (laneMaxYPos - laneMinYPos) + LANE_TOP_PAD + LANE_BOT_PAD + ACTIVITY_TOP_PAD + ACTIVITY_BOT_PAD + ACTIVITY_HEIGHT;
            laneAdjustYPos = laneMinYPos - LANE_TOP_PAD - ACTIVITY_TOP_PAD;
            System.err.println("\nhgtLoop exit: laneHeight2="+laneHeight+", adjust="+laneAdjustYPos); //$NON-NLS-1$ //$NON-NLS-2$

        	laneNum = 0;
            // Sum of mapToCnt over the column just handled. The centering rule compares it with a
            // milestone's mapFromCnt.
            int toCntForPrevCol = 0;
            for (int colNum = 0; colNum < numberOfColumns; colNum++) {
            	// process each column in sequence
                String colName = String.format("column%d", colNum+1); //$NON-NLS-1$
            	System.err.println("\nadjLoop: col="+colName+", laneNum="+laneNum+", prevToCnt="+toCntForPrevCol); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

                int toCntForCurrCol = 0;
                List<String> msListForCol = columns.get(colName);
                for (String msName : msListForCol) {
                	// process each milestone in current column
                    MSdata msData2 = msMap.get(msName);
                	toCntForCurrCol += msData2.mapToCnt;
                    int oldY = msData2.y_pos;
                    
                    // Centering gives laneHeight/2 - ACTIVITY_HEIGHT/2, e.g. 480/2 - 35 = 205,
                    // then 210 after the shift. Its outgoing arrow at 210 + 35 = 245 is level with
                    // the end event's arrow point.
                    if ((colNum+1) == numberOfColumns && msListForCol.size() == 1) {
                    	// align a single milestone in the last column to the vertical center of lane
                    	msData2.y_pos = laneHeight/2 - ACTIVITY_HEIGHT/2;
                    	System.err.println("         centering last col ms2name="+msName); //$NON-NLS-1$
                    }
                    else {
                        // Example: two milestones in the previous column, each with one mapping to
                        // this one, give toCntForPrevCol 2. With mapFromCnt 2 and exactly one
                        // outgoing mapping, this join is centered.
                        if (msListForCol.size() == 1 && toCntForPrevCol > 0 && msData2.mapFromCnt == toCntForPrevCol && msData2.mapToCnt == 1) {
                        	// align a single milestone in the other columns to the vertical center of lane if it has only one 
                    		// to-mapping and all to-mappings of the previous column lead to it
                        	msData2.y_pos = laneHeight/2 - ACTIVITY_HEIGHT/2;
                    		System.err.println("         centering ms2name="+msName); //$NON-NLS-1$
                        }
                        else {
                        	// milestone is not the only one in the column or is not centered
                        	msData2.y_pos = oldY - laneAdjustYPos;
                        }
                    }
                    // Every milestone moves down 5, the same as BACKGROUND_Y_POS and
                    // PAD_FOR_HEIGHT.
                    msData2.y_pos = msData2.y_pos + 5;
        			System.err.println("         ms2name="+msName); //$NON-NLS-1$
            		System.err.println("         ms2oldY="+oldY+", ms2newY="+msData2.y_pos); //$NON-NLS-1$ //$NON-NLS-2$
                	System.err.println("         ms2lnum="+msData2.listNum+", ms2coln="+msData2.col); //$NON-NLS-1$ //$NON-NLS-2$
                	System.err.println("         ms2tcnt="+msData2.mapToCnt+", ms2from="+msData2.mapFromCnt); //$NON-NLS-1$ //$NON-NLS-2$
                }
            	if ((colNum+1) % MILESTONE_CNT_PER_LANE == 0 && ((colNum+1) != numberOfColumns)){
            		// if at the end of current lane 
            		laneNum++;
            	}
            	toCntForPrevCol = toCntForCurrCol;
            }
            
            // height is one laneHeight per lane plus 5. The root height attribute adds
            // PAD_FOR_HEIGHT again, while the viewBox keeps height.
            height = laneHeight * laneCnt + 5;
            // At most four columns count. With four or more, 4 * (94 + 120) + 120 + 24 + 24 + 20 +
            // 5 + 5 = 1054.
            width = (Math.min(4, numberOfColumns) * (ACTIVITY_WIDTH + ARROW_LEN)) + ARROW_LEN + EVENT_WIDTH + EVENT_WIDTH + 20 + TRIM_FOR_WIDTH + PAD_FOR_HEIGHT;

            // Written with a local name only. With the default namespace set just below, the root
            // is svg in the SVG namespace.
            xml.writeStartElement(SVG_PREFIX);
            outputNamespace(xml, null, SVG_NAMESPACE);
            outputNamespace(xml, XLINK_PREFIX, XLINK_NAMESPACE);
            outputNamespace(xml, LOMBARDI_PREFIX, LOMBARDI_NAMESPACE);
            outputNamespace(xml, ADOBE_PREFIX, ADOBE_NAMESPACE);
            outputNamespace(xml, MM_PREFIX, MM_NAMESPACE);

            xml.writeAttribute("width", Integer.toString(width)); //$NON-NLS-1$
            xml.writeAttribute("height", Integer.toString(height + PAD_FOR_HEIGHT)); //$NON-NLS-1$
            xml.writeAttribute(
                "viewBox", //$NON-NLS-1$
                Integer.toString(VIEWBOX_X_POS) + " " + //$NON-NLS-1$
                Integer.toString(VIEWBOX_Y_POS) + " " + //$NON-NLS-1$
                Integer.toString(width) + " " + //$NON-NLS-1$
                Integer.toString(height));
            xml.writeAttribute(
                ADOBE_PREFIX,
                ADOBE_NAMESPACE,
                "scriptImplementation",  //$NON-NLS-1$
                "Adobe"); //$NON-NLS-1$
            // All root attributes must be written before addDefinitions starts the first child,
            // because a stream writer accepts attributes only right after a start tag.
            xml.writeAttribute(
                "onload",  //$NON-NLS-1$
                "TextWrap._init();"); //$NON-NLS-1$

            // Create the definitions section
            addDefinitions(xml);

            // Add the background with a gray border and solid green fill
            xml.writeStartElement("g"); //$NON-NLS-1$
            xml.writeAttribute("id", "background"); //$NON-NLS-1$ //$NON-NLS-2$
            xml.writeEmptyElement("rect"); //$NON-NLS-1$
            xml.writeAttribute("x", Integer.toString(BACKGROUND_X_POS)); //$NON-NLS-1$
            xml.writeAttribute("y", Integer.toString(BACKGROUND_Y_POS)); //$NON-NLS-1$
            xml.writeAttribute("width", Integer.toString(width - BACKGROUND_X_POS - TRIM_FOR_WIDTH));  //$NON-NLS-1$
            xml.writeAttribute("height", Integer.toString(height - PAD_FOR_HEIGHT));  //$NON-NLS-1$
            xml.writeAttribute("stroke", LANE_BORDER_COLOR); //$NON-NLS-1$
            xml.writeAttribute("stroke-width", "1"); //$NON-NLS-1$ //$NON-NLS-2$
            xml.writeAttribute("fill", GREEN_LANE_BACKGROUND); //$NON-NLS-1$
            xml.writeEndElement(); // </g>

            // Create the starting event for the tasks in line with the first milestone.
            int y_pos = msFirst.y_pos + ACTIVITY_Y_OFFSET - 12;
            mmIDForStartNode = startNodeColorID;

            // Startnode, placed in line with the first milestone.
            FlowObjectFigure fof =
                    svgEvent(
                        "event-figure_start", //$NON-NLS-1$
                        Messages.getString("MilestoneSVG.Start"), //$NON-NLS-1$
                        mmIDForStartNode,
                        1);  
            svgFlowObject(xml, fof, START_EVENT_X_POS, y_pos);

            // The first column starts after the start event and one arrow, 15 + 24 + 120 = 159.
            // Each further column adds 94 + 120 = 214, giving 159, 373, 587 and 801 in a lane.
            int x_pos = START_EVENT_X_POS + EVENT_WIDTH + ARROW_LEN;
            int[] label_x_pos = new int[milestoneCnt];
            int[] label_y_pos = new int[milestoneCnt];
            int last_x_pos = 0;       
            laneNum = 0;
            int prevLaneHeight = 0;

        	// place all activities in columns and lanes
            for (int colNum = 1; colNum < numberOfColumns+1; colNum++) {
                String colName = String.format("column%d", colNum); //$NON-NLS-1$
            	System.err.println("\nboxLoop: col="+colName+", laneNum="+laneNum); //$NON-NLS-1$ //$NON-NLS-2$

                List<String> msListForCol = columns.get(colName);
                for (String msName : msListForCol) {
                	System.err.println("         msname="+msName); //$NON-NLS-1$
                	MSdata msData = msMap.get(msName);
                	System.err.println("         msypos="+msData.y_pos+", mscoln="+msData.col+", mslnum="+msData.listNum); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                	
                    // The number in each mm:id is listNum + 1, matching the MS n arrow names and
                    // the label IDs of the same milestone.
                    String mmID = String.format(activityColorID, msData.listNum+1);
                    fof =
                        svgActivity(
                            "activity-figure_task", //$NON-NLS-1$
                            msData.name,
                            mmID,
                            msData.listNum + 1);
	                // Place activity in corresponding position that is relative to lane
                    y_pos = msData.y_pos + prevLaneHeight;
	                // From here y_pos holds the absolute diagram position, one laneHeight further
	                // down per earlier lane. The arrow code and checkSpanPath read these absolute
	                // values.
	                svgFlowObject(xml, fof, x_pos, y_pos);
	                msData.x_pos = x_pos;
	                msData.y_pos = y_pos;
	                mmIDsForActivityColors.put(msData.name, mmID);
	                
	                // Only exactly CREATE_SVG_FOR_INSTANCE gets icon IDs and active boxes. An
	                // svgType that is neither mode gets instance labels but no icons.
	                if (this.svgType == CREATE_SVG_FOR_INSTANCE) {
		                // Create string ID for element for the identifying proper icon to show milestone is overdue 
	                    String overdueMmID = String.format(MILESTONE_OVERDUE_ICON_ID, msData.listNum + 1);
					    // These IDs must stay equal to the ones svgFlowObject writes on the icon
					    // groups, which use the same text with fof.seqNum, here listNum + 1.
					    mmIDsForOverdueIcons.put(msData.name, overdueMmID);
						
		                // Create string ID for element for the identifying proper icon to show milestone is at risk 
	                    String atRiskMmID = String.format(MILESTONE_AT_RISK_ICON_ID, msData.listNum + 1);
					    mmIDsForAtRiskIcons.put(msData.name, atRiskMmID);
		
		                // Create string ID for element for the identifying proper icon to show milestone is on target 
	                    String onTargetMmID = String.format(MILESTONE_ON_TARGET_ICON_ID, msData.listNum + 1);
					    mmIDsForOnTargetIcons.put(msData.name, onTargetMmID);
		
		                // Create string ID for element for the identifying proper icon to show milestone is completed 
	                    String completedMmID = String.format(MILESTONE_COMPLETED_ICON_ID, msData.listNum + 1);
					    mmIDsForCompletedIcons.put(msData.name, completedMmID);
					    
	                    // Give the active box a separate string ID so it can be changed to highlight this milestone.
	                    String boxID = String.format(MILESTONE_ACTIVE_BOX_ID, msData.listNum + 1);
	
	                    // Make an invisible box so we can highlight the right set of tasks later.
	                    svgActiveBox(xml, boxID, x_pos - ACTIVE_BOX_X_OFFSET, y_pos - ACTIVE_BOX_Y_OFFSET);
	                    mmIDsForActiveBoxes.put(msData.name, boxID);
	                }

                    // Indexed by listNum, which runs 0 to milestoneCnt - 1. The key label sits at
                    // the box's horizontal center, 13 above its top.
                    label_x_pos[msData.listNum] = x_pos + ACTIVITY_WIDTH/2; 
                    label_y_pos[msData.listNum] = y_pos - KEY_LABEL_Y_OFFSET;
                }
	
                last_x_pos = x_pos;
                x_pos += (ACTIVITY_WIDTH + ARROW_LEN);
            	// cumulativeLaneHeight[i] becomes the bottom of lane i, (i + 1) * laneHeight. The
            	// last lane's entry is set after the loop. Wrap lines use it to run just below a
            	// lane.
            	if (colNum % MILESTONE_CNT_PER_LANE == 0 && colNum != numberOfColumns){
            		prevLaneHeight += laneHeight;
            		cumulativeLaneHeight[laneNum] = prevLaneHeight;
            		x_pos = START_EVENT_X_POS + EVENT_WIDTH + ARROW_LEN;
            		laneNum++;
                	System.err.println("\nMilestoneSVG(): wrap to lane="+laneNum); //$NON-NLS-1$
            	}
            }
            cumulativeLaneHeight[laneNum] = prevLaneHeight + laneHeight;

            // Put an end node after the last x position in the middle of the last lane.
            int end_event_x_pos = last_x_pos + ACTIVITY_WIDTH + ARROW_LEN;
            // Centered on the last lane with the same 5-pixel shift as the milestones. With one
            // 480-pixel lane the event top is 240 - 12 + 5 = 233, and arrows aim at its middle,
            // 245.
            int end_event_y_pos = prevLaneHeight + laneHeight/2 - EVENT_Y_OFFSET + PAD_FOR_HEIGHT;
            System.err.println("\nendEvent: x="+end_event_x_pos+", y="+end_event_y_pos); //$NON-NLS-1$ //$NON-NLS-2$

            // Put an end event there.
            mmIDForEndNode = endNodeColorID;
            fof =
                    svgEvent(
                        "event-figure_end", //$NON-NLS-1$
                        Messages.getString("MilestoneSVG.End"), //$NON-NLS-1$
                        mmIDForEndNode,
                        2); 
            svgFlowObject(xml, fof, end_event_x_pos, end_event_y_pos);
            
            String sourceName = null;
            String targetName = null;
            // Create Arrows
            xml.writeStartElement("g"); //$NON-NLS-1$
            xml.writeAttribute("id", "Arrows"); //$NON-NLS-1$ //$NON-NLS-2$
           	// Place starting event's arrow
           	y_pos = msFirst.y_pos + ACTIVITY_Y_OFFSET;
            svgArrow(xml, "Start", "MS 1", START_EVENT_X_POS + EVENT_WIDTH, y_pos, ARROW_LEN); //$NON-NLS-1$ //$NON-NLS-2$
        	int endArrowCnt = 0;
            
        	laneNum = 0;
            // Draw each arrow for the links between milestones - save both yposition as well as xposition.
            for (int colNum = 1; colNum < numberOfColumns; colNum++) {
            	// process each column in sequence
                String colName = String.format("column%d", colNum); //$NON-NLS-1$
            	System.err.println("\narrLoop: col="+colName+", laneNum="+laneNum); //$NON-NLS-1$ //$NON-NLS-2$

                List<String> msListForCol = columns.get(colName);
                for (String msName : msListForCol) {
                	MSdata msCurr = msMap.get(msName);
                    sourceName = "MS " + Integer.toString(msCurr.listNum + 1);
                	System.err.println("         currMS="+msName); //$NON-NLS-1$
                	List<String> toList = msCurr.mapToList;
                	// A milestone with no outgoing mapping outside the last column goes to the end
                	// event. It gets a span to the end of its lane, a detour if the span would
                	// cross a box, and a wrap when the end event lies in a later lane.
                	if (msCurr.mapToCnt == 0) {
                		/* we have a MS with no mappings; terminate it to the last end event */ 
                    	int colSpan = numberOfColumns - msCurr.col;
                    	System.err.println("         mapToCnt=0, colspan="+colSpan); //$NON-NLS-1$
                		x_pos = msCurr.x_pos + ACTIVITY_WIDTH;
                		y_pos = msCurr.y_pos + ACTIVITY_Y_OFFSET;
                		// generate the end arrow for the msList
                		endArrowCnt++;
                		targetName = "End event " + Integer.toString(endArrowCnt);
                        // lastColInLane is 4 for lane 0 and 8 for lane 1. endColumn stops at the
                        // last column when the diagram ends inside this lane.
                        int lastColInLane = ((laneNum+1) * (int)MILESTONE_CNT_PER_LANE);
                        int endColumn = Math.min(numberOfColumns, lastColInLane);
                        System.err.println("         numCol="+numberOfColumns+", lastCol="+lastColInLane);
                        
                		// span line if needed
                    	if (msCurr.col < endColumn) {
                    		// span the activities in between mstone and end of lane
                            int tempSpan = endColumn - msCurr.col;
                        	System.err.println("         tempSpan="+tempSpan);           	
                            // move the span line if it would cross a milestone
                            int y_pos_adjusted = checkSpanPath(msCurr.col, endColumn, y_pos, y_pos);
                            if (y_pos_adjusted != y_pos) {
                            	// need an additional wrap line added to span line
                            	System.err.println("         adjust span line");                             
                            	// The adjusted path requires two lines.
                            	svgLine2(xml, sourceName, targetName + " part 1", x_pos, y_pos, x_pos + ARROW_LEN, y_pos_adjusted); //$NON-NLS-1$
                            	x_pos += ARROW_LEN;
                            	svgLine2(xml, sourceName, targetName + " part 2", x_pos, y_pos_adjusted, x_pos + ACTIVITY_WIDTH, y_pos_adjusted); //$NON-NLS-1$
                            	x_pos += ACTIVITY_WIDTH;
                            	// The detour uses one full column, arrow gap plus box width, so
                            	// one column less is left to span.
                            	colSpan--;
                                tempSpan--;
                                y_pos = y_pos_adjusted;
                            }
                            if (tempSpan > 0) {
                            	int colSpanLen = tempSpan*(ACTIVITY_WIDTH+ARROW_LEN);
                            	svgLine(xml, sourceName, targetName, x_pos, y_pos, colSpanLen);
                            	x_pos += colSpanLen;
                            	colSpan -= tempSpan;
                            }
                    	}
                		int x_pos2;
                		int y_pos2;
                        // colSpan above 0 means the end event is in a later lane. The line then
                        // wraps to a point near the end event and drops onto its top. Otherwise it
                        // goes straight into the event's left middle.
                        if (colSpan > 0) {
                        	System.err.println("         wrap2 and colspan="+colSpan);
                        	int[] nextXY = svgArrowWrap2(xml, sourceName, targetName, x_pos, y_pos, colNum, 
                        		end_event_x_pos + EVENT_WIDTH/2, cumulativeLaneHeight[laneNum] + LANE_SIDE_PAD);
                        	x_pos = nextXY[0];
                        	y_pos = nextXY[1];
                        	x_pos2 = end_event_x_pos + EVENT_WIDTH/2;
                        	y_pos2 = end_event_y_pos;
                        }
                        else {
                    		x_pos2 = end_event_x_pos;
                    		y_pos2 = end_event_y_pos + EVENT_Y_OFFSET;
                        }
                  		svgArrow2(xml, sourceName, targetName, x_pos, y_pos, x_pos2, y_pos2);
                    }
                    else {
                    	/* process a milestone that has mappings */ 
                    	// process each one of the MSs that the current MS is mapped to
                    	for (String toMSname : toList) {
                    		MSdata msNext = msMap.get(toMSname);
                    		System.err.println("         nextMS="+toMSname);
                        	// Temporary targets are sources that no real mapping leads to, so
                        	// matching by target name hits only the temporary mappings.
                        	if (tempMappingList.contains(toMSname)) {
                        		System.err.println("         don't need arrow for temp mapping, ms="+toMSname);
                        	}
                        	else {
	                            // The milestones are looked up by listNum, so listNum must equal
	                            // the index in milestoneList. The branches below treat 1 as
	                            // fan-out, 2 as fan-in and anything else as one-to-one.
	                            int mappingType = _dataModel.getMappingType(milestoneList.get(msCurr.listNum), milestoneList.get(msNext.listNum));
	                        	System.err.println("         mappingType="+mappingType);
	                            targetName = "MS " + Integer.toString(msNext.listNum + 1);
                            	int colSpan = msNext.col - msCurr.col;
                          		if (colSpan > 1) {
                                	System.err.println("         colspan="+colSpan);
                                    final int lastColInLane = ((laneNum+1) * (int)MILESTONE_CNT_PER_LANE);
                            		// The target lies in a later lane: draw to the end of this
                            		// lane, wrap, then continue along the next lane.
                            		if (msNext.col > lastColInLane) {
                                        // the next MS is too far to the right so must wrap
                                        int tempSpan = lastColInLane - msCurr.col;
                                    	System.err.println("         tempSpan0="+tempSpan);
                                    	
                                		x_pos = msCurr.x_pos + ACTIVITY_WIDTH;
                                		y_pos = msCurr.y_pos + ACTIVITY_Y_OFFSET;
                                		// The fan-in is drawn only in the first gap. mappingType
                                		// is then reset to 0, so the line ends in a plain arrow,
                                		// not a second fan-in.
                                		if (mappingType == 2) {
                                			// draw the fan-in first
                                    		svgArrowFanIn(xml, sourceName, targetName, x_pos, y_pos, x_pos + ARROW_LEN, y_pos);
                                        	x_pos += ARROW_LEN;
                                        	svgLine(xml, sourceName, "Last lane col", x_pos, y_pos, ACTIVITY_WIDTH);
                                        	x_pos += ACTIVITY_WIDTH;
                                        	// the rest is drawn as a plain arrow
                                        	mappingType = 0;
                                            tempSpan--;
                                        	colSpan--;
                                		}
                                		else {
                                			// no fan-in needed
                                			int colSpanLen = ACTIVITY_WIDTH+ARROW_LEN;
                                			svgLine(xml, sourceName, "Last lane col", x_pos, y_pos, colSpanLen);
                                        	x_pos += colSpanLen;
                                            tempSpan--;
                                        	colSpan--;
                                		}
                                    	System.err.println("         tempSpan1="+tempSpan);
                                        if (tempSpan > 0) {
                                        	int colSpanLen = tempSpan*(ACTIVITY_WIDTH+ARROW_LEN);
                                        	System.err.println("         colSpanLen="+colSpanLen);
                                        	svgLine(xml, sourceName, "Last lane col part 2", x_pos, y_pos, colSpanLen);
                                        	x_pos += colSpanLen;
                                        	colSpan -= tempSpan;
                                        }
                                        System.err.println("         wrap22 and colspan2="+colSpan);
                                        // wrap around to the next lane
                                        int[] nextXY = svgArrowWrap(xml, sourceName, targetName, x_pos, y_pos, colNum, 
                                        	cumulativeLaneHeight[laneNum]+LANE_TOP_PAD, true);
                                        x_pos = nextXY[0];
                                        y_pos = nextXY[1];
                                        if (colSpan > 1) {
                                        	int colSpanLen = ((colSpan-1)*(ACTIVITY_WIDTH+ARROW_LEN))+(laneWrapCnt[laneNum] * WRAP_X_OFFSET);
                                        	svgLine(xml, sourceName, targetName, x_pos, y_pos, colSpanLen);
                                        	x_pos += colSpanLen;
                                        }
                            		}
                            		else {
                                        // next MS in lane but not immediately which requires a horiz span line
                            			System.err.println("         no wrap colspan1="+colSpan);
                                		x_pos = msCurr.x_pos + ACTIVITY_WIDTH;
                                		y_pos = msCurr.y_pos + ACTIVITY_Y_OFFSET;
                                        // move the span line if it would cross a milestone
                                        int y_pos_adjusted = checkSpanPath(msCurr.col, msNext.col, y_pos, msNext.y_pos);
                                    	if (y_pos_adjusted == y_pos) {
                                			// line doesn't need to be moved,  normal horiz line below
                                        	System.err.println("         don't need to adjust span line");                                    		
                                        	if (mappingType == 2) {
                                        		svgArrowFanIn(xml, sourceName, targetName, x_pos, y_pos, x_pos + ARROW_LEN, y_pos);
                                            	x_pos += ARROW_LEN;
                                            	svgLine(xml, sourceName, targetName, x_pos, y_pos, ACTIVITY_WIDTH);
                                            	x_pos += ACTIVITY_WIDTH;
                                            	colSpan--;
                                            	mappingType = 0;
                                        	}
                                    	}
                                    	else {
                                			// span line is moved to the adjusted y position
                                        	System.err.println("         adjust span line");                                    		
                                        	// The fan-in itself climbs or drops to the adjusted
                                        	// height, so no separate first leg is drawn.
                                        	if (mappingType == 2) {
                                    			// fan-in to the adjusted y position
                                        		svgArrowFanIn(xml, sourceName, targetName, x_pos, y_pos, x_pos + ARROW_LEN, y_pos_adjusted);
                                            	x_pos += ARROW_LEN;
                                            	svgLine2(xml, sourceName, targetName, x_pos, y_pos_adjusted, x_pos + ACTIVITY_WIDTH, y_pos_adjusted);
                                            	x_pos += ACTIVITY_WIDTH;
                                            	mappingType = 0;
                                            	colSpan--;
                                    		}
                                        	else {
                                                // create span part 1 and part 2 to move to the adjusted y
                            	            	svgLine2(xml, sourceName, targetName + " part 1", x_pos, y_pos, x_pos + ARROW_LEN, y_pos_adjusted); //$NON-NLS-1$
                            	            	x_pos += ARROW_LEN;
                            	            	svgLine2(xml, sourceName, targetName + " part 2", x_pos, y_pos_adjusted, x_pos + ACTIVITY_WIDTH, y_pos_adjusted); //$NON-NLS-1$
                            	            	x_pos += ACTIVITY_WIDTH;
                                            	colSpan--;
                                        	}
                                        	y_pos = y_pos_adjusted;                                    		
                                    	}
                                    	System.err.println("         no wrap colspan2="+colSpan);
                                		if (colSpan > 1) {
                                        	int colSpanLen = (colSpan-1)*(ACTIVITY_WIDTH+ARROW_LEN);
                                        	svgLine(xml, sourceName, targetName, x_pos, y_pos, colSpanLen);
                                        	x_pos += colSpanLen;
                                		}
                            		}
                        		} 
                        		else if (colNum % MILESTONE_CNT_PER_LANE == 0) {
                            		// the next MS is wrapped to the new lane and needs special look
                        			System.err.println("         wrap last col="+colNum);
                            		x_pos = msCurr.x_pos + ACTIVITY_WIDTH;
                            		y_pos = msCurr.y_pos + ACTIVITY_Y_OFFSET;
                                	int[] nextXY;
                                	if (mappingType == 2) {
                                		// draw the fan-in, shortened by the wrap offset, then wrap
                                		int currLaneNum = (colNum-1)/(int)MILESTONE_CNT_PER_LANE;
                                		int wrapOffset = laneWrapCnt[currLaneNum] * WRAP_X_OFFSET;
                                		svgArrowFanIn(xml, sourceName, targetName, x_pos, y_pos, x_pos + ARROW_LEN - wrapOffset, y_pos);
                                    	nextXY = svgArrowWrap(xml, sourceName, targetName, x_pos, y_pos, colNum, ACTIVITY_Y_OFFSET+msNext.y_pos, false);
                                    	mappingType = 0;
                                	}
                                    else {
                                		nextXY = svgArrowWrap(xml, sourceName, targetName, x_pos, y_pos, colNum, ACTIVITY_Y_OFFSET+msNext.y_pos, true);
                                	}
                                    x_pos = nextXY[0];
                                    y_pos = nextXY[1];
                        		}
                        		else {
                                	System.err.println("         no wrap col="+colNum);
                            		// next MS is immediately adjacent to right 
                            		x_pos = msCurr.x_pos + ACTIVITY_WIDTH;
                            		y_pos = msCurr.y_pos + ACTIVITY_Y_OFFSET;
                        		}
                		
                        		// next arrow must be drawn
                        		if (mappingType == 1) {
                    				// fanout
                                    svgArrowFanOut(xml, sourceName, targetName, x_pos, y_pos, msNext.x_pos, msNext.y_pos+ACTIVITY_Y_OFFSET);
                    			}
                    			else if (mappingType == 2) {
                    				// fanin
                    				svgArrowFanIn(xml, sourceName, targetName, x_pos, y_pos, msNext.x_pos, msNext.y_pos+ACTIVITY_Y_OFFSET);
                      			}
                    			else {
                    				// one-to-one
                        			svgArrow2(xml, sourceName, targetName, x_pos, y_pos, msNext.x_pos, msNext.y_pos+ACTIVITY_Y_OFFSET);
                    			}
                        	}
                    	}
                    }
                }
            	if (colNum % MILESTONE_CNT_PER_LANE == 0 && colNum != numberOfColumns){
            		laneNum++;
            	}
            }
            
        	// generate the arrows to the TERMINAL nodes
            String colName = String.format("column%d", numberOfColumns); //$NON-NLS-1$
        	System.err.println("\nMilestoneSVG(): lastCol="+colName+", laneNum="+laneNum); //$NON-NLS-1$ //$NON-NLS-2$
            List<String> msListForCol = columns.get(colName);
            // Every milestone in the last column connects to the end event, whatever its mappings.
            // endArrowCnt continues the numbering used for unmapped milestones.
            for (String msName : msListForCol) {
            	// process EVERY MS in last column to terminate process
                endArrowCnt++;
            	MSdata msCurr = msMap.get(msName);
                sourceName = "MS " + Integer.toString(msCurr.listNum + 1);
        		svgArrow2(xml, sourceName, "End event " + endArrowCnt, msCurr.x_pos + ACTIVITY_WIDTH, msCurr.y_pos + ACTIVITY_Y_OFFSET, end_event_x_pos, end_event_y_pos+EVENT_Y_OFFSET);
            }

            xml.writeEndElement(); // </g>

            // Create Key Labels
            xml.writeStartElement("g"); //$NON-NLS-1$
            xml.writeAttribute("id", "KeyLabels"); //$NON-NLS-1$ //$NON-NLS-2$
            xml.writeAttribute("font-size", "12"); //$NON-NLS-1$ //$NON-NLS-2$
            xml.writeAttribute("font-family", FONT_NAME); //$NON-NLS-1$
            xml.writeAttribute("stroke", "black"); //$NON-NLS-1$ //$NON-NLS-2$
            xml.writeAttribute("stroke-width", "0.2px"); //$NON-NLS-1$ //$NON-NLS-2$
            xml.writeAttribute("fill", "blue"); //$NON-NLS-1$ //$NON-NLS-2$
            // Label i belongs to milestoneList.get(i) because the label arrays are indexed by
            // listNum.
            for (int i = 0; i < milestoneCnt; i++) {
                // Created string based on the need for different IDs based on mode.
                // COUNT-KPI vs KEY-Instance
                String labelID = String.format(topLabelID, i+1);

                svgLabel(xml, String.format(topLabelText, i+1), labelID, label_x_pos[i], label_y_pos[i]);
                mmIDsForTopLabels.put(milestoneList.get(i).getName(), labelID);
            }
            xml.writeEndElement(); // </g>

            // Create Time Labels
            xml.writeStartElement("g"); //$NON-NLS-1$
            xml.writeAttribute("id", "TimeLabels"); //$NON-NLS-1$ //$NON-NLS-2$
            xml.writeAttribute("font-size", "12"); //$NON-NLS-1$ //$NON-NLS-2$
            xml.writeAttribute("font-family", FONT_NAME); //$NON-NLS-1$
            xml.writeAttribute("stroke", "black"); //$NON-NLS-1$ //$NON-NLS-2$
            xml.writeAttribute("stroke-width", "0.2px"); //$NON-NLS-1$ //$NON-NLS-2$
            xml.writeAttribute("fill", "blue"); //$NON-NLS-1$ //$NON-NLS-2$
            for (int i = 0; i < milestoneCnt; i++) {
                // Created string based on the need for different IDs based on mode.
                // AVG-TIME-KPI vs TOTAL-TIME-Instance
                String labelID = String.format(bottomLabelID, i+1);

                svgLabel(xml, String.format(bottomLabelText, i+1), labelID, label_x_pos[i], label_y_pos[i] + TIME_LABEL_Y_OFFSET);
                mmIDsForBottomLabels.put(milestoneList.get(i).getName(), labelID);
            }
            xml.writeEndElement(); // </g>
            
            xml.writeEndElement(); // </svg>
            xml.writeEndDocument();
        }
        else {
        	// no Milestones left after the initial processing so return the smallest empty diagram
        	System.err.println("\nMilestoneSVG(): no milestones are mapped"); //$NON-NLS-1$
            // The empty result is only the root with its namespaces, 10 by 10, with no viewBox.
            // The ID maps stay empty, and the start and end node IDs stay null.
            height = 10;
            width = 10;
            createEmptyDiagram(xml);
        }

        // The diagram is fully built during construction, and getSvgDiagram returns this fixed
        // text.
        result = myWriter.toString();
    }

    private void createEmptyDiagram(XMLStreamWriter xml) throws XMLStreamException
    {
        xml.writeStartElement(SVG_PREFIX);
        outputNamespace(xml, null, SVG_NAMESPACE);
        outputNamespace(xml, XLINK_PREFIX, XLINK_NAMESPACE);
        outputNamespace(xml, LOMBARDI_PREFIX, LOMBARDI_NAMESPACE);
        outputNamespace(xml, ADOBE_PREFIX, ADOBE_NAMESPACE);
        outputNamespace(xml, MM_PREFIX, MM_NAMESPACE);
        xml.writeAttribute("width", Integer.toString(width)); //$NON-NLS-1$
        xml.writeAttribute("height", Integer.toString(height)); //$NON-NLS-1$
        xml.writeEndElement(); // </svg>
        xml.writeEndDocument();
    }

    private static final void outputNamespace(
        XMLStreamWriter xml, String prefix, String namespaceURI)
        throws XMLStreamException
    {
        // A null prefix writes the default xmlns declaration. The set call binds the URI in the
        // writer's context, so later namespace-aware writes such as mm:id resolve to this prefix.
        xml.writeNamespace(prefix, namespaceURI);
        if (prefix == null)
        {
            xml.setDefaultNamespace(namespaceURI);
        }
        else
        {
            xml.setPrefix(prefix, namespaceURI);
        }
    }

    // Draw the representation of a flow using a FlowObjectFigure located at position (xPos,yPos).
    private void svgFlowObject(XMLStreamWriter xml, FlowObjectFigure fof, int x_pos, int y_pos) throws XMLStreamException
    {
        // The outer group carries the translation, so the children use coordinates local to the
        // figure's top left. The IDs become event_1 for start, event_2 for end and activity_n for
        // milestone n.
        xml.writeStartElement("g"); //$NON-NLS-1$
        xml.writeAttribute("id", String.format("%s_group_%d", fof.type, fof.seqNum));  //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute("transform", "translate(" + x_pos + "," + y_pos + ")");  //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeStartElement("g"); //$NON-NLS-1$
        xml.writeAttribute("id", String.format("%s_%d", fof.type, fof.seqNum));  //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute("fill", fof.fillColor); //$NON-NLS-1$

        // This is what links building block instances to concrete assets.
        xml.writeAttribute(
            MM_PREFIX, MM_NAMESPACE, "id", fof.mmID); //$NON-NLS-1$

        xml.writeEmptyElement("use"); //$NON-NLS-1$
        // Written as a literal prefixed name, so it relies on xlink being declared on the root.
        xml.writeAttribute("xlink:href", "#" + fof.figure); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeEndElement(); // </g>

        // Only show these icons on activities
        if (fof.needIcons && svgType == CREATE_SVG_FOR_INSTANCE)
        {
            // display icon indicating activity is overdue if bound value = true  
            xml.writeStartElement("g"); //$NON-NLS-1$
            xml.writeAttribute("id", STATUS_ICON_OVERDUE_ID); //$NON-NLS-1$
            xml.writeAttribute("transform", "translate(" + STATUS_ICON_X_POS + "," + STATUS_ICON_Y_POS + ")"); //$NON-NLS-1$ //$NON-NLS-2$

            // Same text as MILESTONE_OVERDUE_ICON_ID with seqNum = listNum + 1, so it matches the
            // ID stored in mmIDsForOverdueIcons. The other three icons follow the same rule.
            xml.writeAttribute(
                MM_PREFIX,
                MM_NAMESPACE,
                "id", String.format("MS_Instance_Overdue_Icon_%d", fof.seqNum)); //$NON-NLS-1$ //$NON-NLS-2$

            xml.writeEmptyElement("use"); //$NON-NLS-1$
            xml.writeAttribute("xlink:href", "#overdue_icon"); //$NON-NLS-1$ //$NON-NLS-2$
            xml.writeEndElement(); // </g>

            // display icon indicating activity is at risk if bound value = true    
            xml.writeStartElement("g"); //$NON-NLS-1$
            xml.writeAttribute("id", STATUS_ICON_AT_RISK_ID); //$NON-NLS-1$
            xml.writeAttribute("transform", "translate(" + STATUS_ICON_X_POS + "," + STATUS_ICON_Y_POS + ")"); //$NON-NLS-1$ //$NON-NLS-2$

            xml.writeAttribute(
                MM_PREFIX,
                MM_NAMESPACE,
                "id", String.format("MS_Instance_AtRisk_Icon_%d", fof.seqNum)); //$NON-NLS-1$ //$NON-NLS-2$

            xml.writeEmptyElement("use"); //$NON-NLS-1$
            xml.writeAttribute("xlink:href", "#at_risk_icon"); //$NON-NLS-1$ //$NON-NLS-2$
            xml.writeEndElement(); // </g>

            // display icon indicating activity is on target if bound value = true    
            xml.writeStartElement("g"); //$NON-NLS-1$
            xml.writeAttribute("id", STATUS_ICON_ON_TARGET_ID); //$NON-NLS-1$
            // The on-target icon uses its own offset instead of STATUS_ICON_X_POS and
            // STATUS_ICON_Y_POS.
            xml.writeAttribute("transform", "translate(3,50)"); //$NON-NLS-1$
            xml.writeAttribute(
                MM_PREFIX,
                MM_NAMESPACE,
                "id", String.format("MS_Instance_OnTarget_Icon_%d", fof.seqNum)); //$NON-NLS-1$
            xml.writeEmptyElement("use"); //$NON-NLS-1$
            xml.writeAttribute("xlink:href", "#on_target_icon"); //$NON-NLS-1$ //$NON-NLS-2$
            xml.writeEndElement(); // </g>

            // display icon indicating activity is completed if bound value = true    
            xml.writeStartElement("g"); //$NON-NLS-1$
            xml.writeAttribute("id", STATUS_ICON_COMPLETED_ID); //$NON-NLS-1$
            xml.writeAttribute("transform", "translate(" + STATUS_ICON_X_POS + "," + STATUS_ICON_Y_POS + ")"); //$NON-NLS-1$ //$NON-NLS-2$
            xml.writeAttribute(
                MM_PREFIX,
                MM_NAMESPACE,
                "id", String.format("MS_Instance_Completed_Icon_%d", fof.seqNum)); //$NON-NLS-1$
            xml.writeEmptyElement("use"); //$NON-NLS-1$
            xml.writeAttribute("xlink:href", "#completed_icon"); //$NON-NLS-1$ //$NON-NLS-2$
            xml.writeEndElement(); // </g>
        }

        if (fof.textArea != null)
        {
            // Uses the montw namespace URI. The writer looks up the prefix bound on the root, so
            // this element can only be written inside it.
            xml.writeStartElement(LOMBARDI_NAMESPACE, "text-wrap"); //$NON-NLS-1$
            xml.writeAttribute("x", Double.toString(fof.textArea.region.x)); //$NON-NLS-1$
            xml.writeAttribute("y", Double.toString(fof.textArea.region.y)); //$NON-NLS-1$
            xml.writeAttribute("width", Double.toString(fof.textArea.region.width)); //$NON-NLS-1$
            xml.writeAttribute("height", Double.toString(fof.textArea.region.height)); //$NON-NLS-1$
            if (fof.textArea.style != null)
            {
                xml.writeAttribute("style", fof.textArea.style); //$NON-NLS-1$
            }
            if (fof.textArea.fontSize != null)
            {
                xml.writeAttribute("font-size", fof.textArea.fontSize); //$NON-NLS-1$
            }
            if (fof.textArea.lineInterval != null)
            {
                xml.writeAttribute("line-interval", fof.textArea.lineInterval); //$NON-NLS-1$
            }
            if (fof.textArea.horizontalFill != null)
            {
                xml.writeAttribute(
                    "horizontal-fill", fof.textArea.horizontalFill.value); //$NON-NLS-1$
            }
            if (fof.textArea.verticalFill != null)
            {
                xml.writeAttribute("vertical-fill", fof.textArea.verticalFill.value); //$NON-NLS-1$
            }
            if (fof.textArea.horizontalAlign != null)
            {
                xml.writeAttribute(
                    "horizontal-align", fof.textArea.horizontalAlign.value); //$NON-NLS-1$
            }
            if (fof.textArea.verticalAlign != null)
            {
                xml.writeAttribute(
                    "vertical-align", fof.textArea.verticalAlign.value); //$NON-NLS-1$
            }
            if (fof.textArea.wordSeparator != null)
            {
                xml.writeAttribute("word-separator", fof.textArea.wordSeparator); //$NON-NLS-1$
            }
            if (fof.textArea.hyphen != null)
            {
                xml.writeAttribute("hyphen", fof.textArea.hyphen); //$NON-NLS-1$
            }
            if (fof.textArea.continuation != null)
            {
                xml.writeAttribute("continuation", fof.textArea.continuation); //$NON-NLS-1$
            }

            // The writer escapes markup characters in the milestone name.
            xml.writeCharacters(fof.text);
            xml.writeEndElement(); // </text-wrap>
        }
        xml.writeEndElement(); // </g>
    }

    // Draw a horizontal line from (x_pos,y_pos) to (x_pos + len,y_pos)
    // with an arrow at the end.
    private void svgArrow(XMLStreamWriter xml, String srcName, String destName, int x_pos, int y_pos, int len)
            throws XMLStreamException
    {
        svgArrow2(xml, srcName, destName, x_pos, y_pos, (x_pos + len), (y_pos));
    }

    /**
     * A straight two-point polyline ending in the flow-marker_sequence marker, which must exist in
     * the document for the head to show.
     */
    private void svgArrow2(XMLStreamWriter xml, String srcName, String destName, int x_pos, int y_pos, int x_pos2, int y_pos2)
            throws XMLStreamException
    {
        xml.writeEmptyElement("polyline"); //$NON-NLS-1$
        xml.writeAttribute("points",
            String.format("%d,%d %d,%d", x_pos, y_pos, x_pos2, y_pos2)); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute("stroke", FLOW_CONNECTION_COLOR); //$NON-NLS-1$
        xml.writeAttribute("stroke-width", "1"); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute("fill", "none"); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute(
            "marker-end", "url(#" + "flow-marker_sequence)"); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute(
            "id", "arrow from " + srcName + " to " + destName); //$NON-NLS-1$ //$NON-NLS-2$
    }

    // Create a fan-out line from a source arrow.
    private void svgArrowFanOut(XMLStreamWriter xml, String srcName, String destName,
        int x_pos, int y_pos,
        int x_pos2, int y_pos2) throws XMLStreamException
    {
        // Three arrows leave one point and end at the target y and 25 above and below it. A target
        // y of 245 gives ends at 220, 245 and 270.
        final int y_pos3 = y_pos2 - PAD_FOR_FAN_ARROW;
        final int y_pos4 = y_pos2 + PAD_FOR_FAN_ARROW;

        // Draw the middle line of the fan out.
        xml.writeEmptyElement("polyline"); //$NON-NLS-1$
        xml.writeAttribute("points",
            String.format("%d,%d %d,%d", x_pos, y_pos, x_pos2, y_pos2)); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute("stroke", FLOW_CONNECTION_COLOR); //$NON-NLS-1$
        xml.writeAttribute("stroke-width", "1"); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute("fill", "none"); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute(
            "marker-end", "url(#" + "flow-marker_sequence)"); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute(
                "id", "fan-out-mid from " + srcName + " to " + destName); //$NON-NLS-1$ //$NON-NLS-2$

        // Draw the top line of the fan out.
        xml.writeEmptyElement("polyline"); //$NON-NLS-1$
        xml.writeAttribute("points",
            String.format("%d,%d %d,%d", x_pos, y_pos, x_pos2, y_pos3)); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute("stroke", FLOW_CONNECTION_COLOR); //$NON-NLS-1$
        xml.writeAttribute("stroke-width", "1"); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute("fill", "none"); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute(
            "marker-end", "url(#" + "flow-marker_sequence)"); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute(
            "id", "fan-out-top from " + srcName + " to " + destName); //$NON-NLS-1$ //$NON-NLS-2$

        // Draw the bottom line of the fan out.
        xml.writeEmptyElement("polyline"); //$NON-NLS-1$
        xml.writeAttribute("points",
            String.format("%d,%d %d,%d", x_pos, y_pos, x_pos2, y_pos4)); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute("stroke", FLOW_CONNECTION_COLOR); //$NON-NLS-1$
        xml.writeAttribute("stroke-width", "1"); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute("fill", "none"); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute(
            "marker-end", "url(#" + "flow-marker_sequence)"); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute(
            "id", "fan-out-bot from " + srcName + " to " + destName); //$NON-NLS-1$ //$NON-NLS-2$
    }

    // Create a fan-in line to a target arrow.
    private void svgArrowFanIn(XMLStreamWriter xml, String srcName, String destName,
        int x_pos, int y_pos,
        int x_pos2, int y_pos2) throws XMLStreamException
    {
        // Mirror of the fan-out: lines start at y - 25, y and y + 25 and all meet at the end
        // point.
        final int y_pos3 = y_pos - PAD_FOR_FAN_ARROW;
        final int y_pos4 = y_pos + PAD_FOR_FAN_ARROW;

        // Draw the middle line of the fan in.
        xml.writeEmptyElement("polyline"); //$NON-NLS-1$
        xml.writeAttribute("points",
            String.format("%d,%d %d,%d", x_pos, y_pos, x_pos2, y_pos2)); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute("stroke", FLOW_CONNECTION_COLOR); //$NON-NLS-1$
        xml.writeAttribute("stroke-width", "1"); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute("fill", "none"); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute(
            "marker-end", "url(#" + "flow-marker_sequence)"); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute(
            "id", "fan-in-mid from " + srcName + " to " + destName); //$NON-NLS-1$ //$NON-NLS-2$

        // Draw the top line of the fan in.
        xml.writeEmptyElement("polyline"); //$NON-NLS-1$
        xml.writeAttribute("points",
            String.format("%d,%d %d,%d", x_pos, y_pos3, x_pos2, y_pos2)); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute("stroke", FLOW_CONNECTION_COLOR); //$NON-NLS-1$
        xml.writeAttribute("stroke-width", "1"); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute("fill", "none"); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute(
            "marker-end", "url(#" + "flow-marker_sequence)"); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute(
            "id", "fan-in-top from " + srcName + " to " + destName); //$NON-NLS-1$ //$NON-NLS-2$

        // Draw the bottom line of the fan in.
        xml.writeEmptyElement("polyline"); //$NON-NLS-1$
        xml.writeAttribute("points",
            String.format("%d,%d %d,%d", x_pos, y_pos4, x_pos2, y_pos2)); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute("stroke", FLOW_CONNECTION_COLOR); //$NON-NLS-1$
        xml.writeAttribute("stroke-width", "1"); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute("fill", "none"); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute(
            "marker-end", "url(#" + "flow-marker_sequence)"); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute(
            "id", "fan-in-bot from " + srcName + " to " + destName); //$NON-NLS-1$ //$NON-NLS-2$
    }

    // Generates the polyline when a MS needs to wrap left to the next lane to reach the next milestone
    private int[] svgArrowWrap(XMLStreamWriter xml, String srcName, String destName, int x_pos, int y_pos, 
    	int currColNum, int msNextY, boolean needTopLine) throws XMLStreamException
    {
        // The line leaves the source to the right, drops to just below this lane's bottom, runs
        // back left past the start event and drops to the target height. It has no marker: the
        // caller continues from the returned point. Each earlier wrap in the lane moves the
        // vertical legs 10 pixels left and the bottom run 10 pixels up, so parallel wraps do not
        // overlap. The first wrap comes back at x 15 + 24 + 20 = 59, the second at 49.
        int[] nextXY = new int[2];
        int currLaneNum = (currColNum-1)/(int)MILESTONE_CNT_PER_LANE;
    	System.err.println("svgArrowWrap curr col="+currColNum+", lane="+currLaneNum);
        int totalWrapOffset = laneWrapCnt[currLaneNum] * WRAP_X_OFFSET;
    	System.err.println("svgArrowWrap next y="+msNextY+", offset="+totalWrapOffset);
        int x_pos2 = x_pos + ARROW_LEN - totalWrapOffset;
        int x_pos3 = START_EVENT_X_POS + EVENT_WIDTH + 2*LANE_SIDE_PAD - totalWrapOffset;
        int y_pos2 = cumulativeLaneHeight[currLaneNum] + LANE_SIDE_PAD - totalWrapOffset;
        List<Integer> yPosList = laneWrapYpos.get(currLaneNum);
        int y_pos3 = msNextY;
        // When another wrap in this lane already ends at this height, this one ends lower by the
        // current offset, so two lines into one row stay apart. The list is per lane and only
        // grows.
        if (yPosList.contains(msNextY)) {
        	// another wrap already ends at this y, so offset this one
        	System.err.println("svgArrowWrap laneWrapYpos contains y="+msNextY);
    		y_pos3 = msNextY + totalWrapOffset;
    		System.err.println("svgArrowWrap laneWrapYpos adjust to y="+y_pos3);
        	yPosList.add(y_pos3);
        }
        else {
        	yPosList.add(y_pos3);
    		System.err.println("svgArrowWrap laneWrapYpos added y="+y_pos3);
        }
        nextXY[0] = x_pos3;
        nextXY[1] = y_pos3;
        String points;
        // Without the top line the path starts at x_pos2. This serves callers that have already
        // drawn the horizontal part.
        if (needTopLine) {
        	points =
            		String.format("%d,%d %d,%d %d,%d %d,%d %d,%d", //$NON-NLS-1$
                            x_pos, y_pos,
                            x_pos2, y_pos,
                            x_pos2, y_pos2,
                            x_pos3, y_pos2,
                            x_pos3, y_pos3);
		}
        else {
        	points =
            		String.format("%d,%d %d,%d %d,%d %d,%d", //$NON-NLS-1$
                            x_pos2, y_pos,
                            x_pos2, y_pos2,
                            x_pos3, y_pos2,
                            x_pos3, y_pos3);
        }

        xml.writeEmptyElement("polyline"); //$NON-NLS-1$
        xml.writeAttribute("points",
            points); //$NON-NLS-1$
        xml.writeAttribute("stroke", FLOW_CONNECTION_COLOR); //$NON-NLS-1$
        xml.writeAttribute("stroke-width", "1"); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute("fill", "none"); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute("id", "wrap from " + srcName + " to " + destName); //$NON-NLS-1$ //$NON-NLS-2$

        // Counted after drawing, so this wrap used the offset of the wraps before it.
        laneWrapCnt[currLaneNum]++;

        return nextXY;
    }

    // Generates the polyline when a MS needs to wrap to reach the end event at (x_pos3, y_pos3)
    private int[] svgArrowWrap2(XMLStreamWriter xml, String srcName, String destName, int x_pos, int y_pos, int currColNum, 
    	int x_pos3, int y_pos3) throws XMLStreamException
    {
        // Same route as svgArrowWrap, but it ends at a given point near the end event. The end
        // height is not recorded in laneWrapYpos, because it is not a milestone row.
        int[] nextXY = new int[2];
        int currLaneNum = (currColNum-1)/(int)MILESTONE_CNT_PER_LANE;
    	System.err.println("svgArrowWrap2 curr col="+currColNum+", lane="+currLaneNum);
    	System.err.println("svgArrowWrap2 x_pos3="+x_pos3+", y_pos3="+y_pos3);
        int totalWrapOffset = laneWrapCnt[currLaneNum] * WRAP_X_OFFSET;
    	System.err.println("svgArrowWrap2 offset="+totalWrapOffset);
        int x_pos2 = x_pos + ARROW_LEN - totalWrapOffset;
        int y_pos2 = cumulativeLaneHeight[currLaneNum] + LANE_SIDE_PAD - totalWrapOffset;
        nextXY[0] = x_pos3;
        nextXY[1] = y_pos3;
        String points = String.format("%d,%d %d,%d %d,%d %d,%d %d,%d", //$NON-NLS-1$
            x_pos, y_pos,
            x_pos2, y_pos,
            x_pos2, y_pos2,
            x_pos3, y_pos2,
            x_pos3, y_pos3);

        xml.writeEmptyElement("polyline"); //$NON-NLS-1$
        xml.writeAttribute("points", points); //$NON-NLS-1$
        xml.writeAttribute("stroke", FLOW_CONNECTION_COLOR); //$NON-NLS-1$
        xml.writeAttribute("stroke-width", "1"); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute("fill", "none"); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute("id", "wrap from " + srcName + " to " + destName); //$NON-NLS-1$ //$NON-NLS-2$

        laneWrapCnt[currLaneNum]++;

        return nextXY;
    }

    /**
     * A horizontal segment without an arrowhead. A later arrow or fan call adds the head.
     */
    private void svgLine(XMLStreamWriter xml, String srcName, String destName, int x_pos, int y_pos, int len)
            throws XMLStreamException
    {
        svgLine2(xml, srcName, destName, x_pos, y_pos, (x_pos + len), (y_pos));
    }

    private void svgLine2(XMLStreamWriter xml, String srcName, String destName, int x_pos, int y_pos, int x_pos2, int y_pos2)
            throws XMLStreamException
    {
        xml.writeEmptyElement("polyline"); //$NON-NLS-1$
        xml.writeAttribute("points",
            String.format("%d,%d %d,%d", x_pos, y_pos, x_pos2, y_pos2)); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute("stroke", FLOW_CONNECTION_COLOR); //$NON-NLS-1$
        xml.writeAttribute("stroke-width", "1"); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute("fill", "none"); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute("id", "span from " + srcName + " to " + destName); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * The text is centered on x_pos through text-anchor middle, and y_pos is the baseline.
     */
    private void svgLabel(XMLStreamWriter xml, String labelText, String labelID, int x_pos, int y_pos)
            throws XMLStreamException
    {
        xml.writeStartElement("text"); //$NON-NLS-1$
        xml.writeAttribute("x", Integer.toString(x_pos)); //$NON-NLS-1$
        xml.writeAttribute("y", Integer.toString(y_pos)); //$NON-NLS-1$
        xml.writeAttribute("text-anchor", "middle"); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute(
            MM_PREFIX, MM_NAMESPACE, "id", labelID); //$NON-NLS-1$
        xml.writeCharacters(labelText);
        xml.writeEndElement(); // </text>    
    }

    /**
     * The rectangle extends 3 beyond the 94 by 70 activity on the left and top, and 101 - 94 - 3 =
     * 4 on the right and bottom.
     */
    private void svgActiveBox(XMLStreamWriter xml, String box_id, int x_pos, int y_pos) throws XMLStreamException
    {
        xml.writeEmptyElement("rect"); //$NON-NLS-1$
        xml.writeAttribute("x", Integer.toString(x_pos)); //$NON-NLS-1$
        xml.writeAttribute("y", Integer.toString(y_pos)); //$NON-NLS-1$
        xml.writeAttribute("width", Integer.toString(ACTIVE_BOX_WIDTH)); //$NON-NLS-1$
        xml.writeAttribute("height", Integer.toString(ACTIVE_BOX_HEIGHT)); //$NON-NLS-1$
        xml.writeAttribute("rx", "10"); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute("ry", "10"); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute("fill", "none"); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute("stroke", "black"); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute("stroke-width", "4"); //$NON-NLS-1$ //$NON-NLS-2$
        xml.writeAttribute(
            MM_PREFIX, MM_NAMESPACE, "id", box_id); //$NON-NLS-1$
    }

    static class Point
    {
        public final double x;
        public final double y;
        public Point(double x, double y)
        {
            this.x = x;
            this.y = y;
        }
        public static final Point ORIGIN =
            new Point(0, 0);
    }// class Point

    /**
     * One start event, end event or activity as written by svgFlowObject. figure is the definition
     * id the use element points to, needIcons is true only for activities, and seqNum numbers the
     * group IDs.
     */
    static class FlowObjectFigure
    {
        public final String type;
        public final String figure;
        public final String fillColor;
        public final TextArea textArea;
        public final String text;
        public final String mmID;
        public final boolean needIcons;
        public final int seqNum;

        public FlowObjectFigure(
            String type, String figure, String fillColor, TextArea textArea, String text, String mmID, boolean needIcons, int seqNum)
        {
            this.type = type;
            this.figure = figure;
            this.fillColor = fillColor;
            this.textArea = textArea;
            this.text = text;
            this.mmID = mmID;
            this.needIcons = needIcons;
            this.seqNum = seqNum;
        }
    }// class FlowObjectFigure

    static class Rectangle
    {
        public final double x;
        public final double y;
        public final double width;
        public final double height;
        public Rectangle(
            double x, double y,
            double width, double height)
        {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }// class Rectangle

    /**
     * Settings written as attributes of a montw text-wrap element. A null field leaves its
     * attribute out.
     */
    static class TextArea
    {
        private enum hFill
        {
            SHRINK("shrink"), //$NON-NLS-1$
            EXPAND("expand"), //$NON-NLS-1$
            HYPHENATE("hyphenate"), //$NON-NLS-1$
            WRAP("wrap"); //$NON-NLS-1$
            public final String value;
            hFill(String value) { this.value = value; }
        }

        private enum vFill
        {
            SHRINK("shrink"), //$NON-NLS-1$
            EXPAND("expand"), //$NON-NLS-1$
            CLIP("clip"); //$NON-NLS-1$
            public final String value;
            vFill(String value) { this.value = value; }
        }

        private enum hAlign
        {
            LEFT("left"), //$NON-NLS-1$
            CENTER("center"), //$NON-NLS-1$
            RIGHT("right"), //$NON-NLS-1$
            JUSTIFY("justify"); //$NON-NLS-1$
            public final String value;
            hAlign(String value) { this.value = value; }
        }

        private enum vAlign
        {
            TOP("top"), //$NON-NLS-1$
            CENTER("center"), //$NON-NLS-1$
            BOTTOM("bottom"); //$NON-NLS-1$
            public final String value;
            vAlign(String value) { this.value = value; }
        }

        public final Rectangle region;
        public final String style;
        public final String fontSize;
        public final String lineInterval;
        public final hFill horizontalFill;
        public final vFill verticalFill;
        public final hAlign horizontalAlign;
        public final vAlign verticalAlign;
        public final String wordSeparator;
        public final String hyphen;
        public final String continuation;
        public TextArea(
            Rectangle region,
            String style,
            String fontSize,
            String lineInterval,
            hFill horizontalFill,
            vFill verticalFill,
            hAlign horizontalAlign,
            vAlign verticalAlign,
            String wordSeparator,
            String hyphen,
            String continuation)
        {
            this.region = region;
            this.style = style;
            this.fontSize = fontSize;
            this.lineInterval = lineInterval;
            this.horizontalFill = horizontalFill;
            this.verticalFill = verticalFill;
            this.horizontalAlign = horizontalAlign;
            this.verticalAlign = verticalAlign;
            this.wordSeparator = wordSeparator;
            this.hyphen = hyphen;
            this.continuation = continuation;
        }// TextArea
    }// class TextArea

    /**
     * The text region is inset 5 horizontally: x 5, width 94 - 10 = 84, height 70 - 10 = 60,
     * starting at y 0.
     */
    private static final TextArea activityTextArea =
        new TextArea(
            new Rectangle(
                ACTIVITY_TEXTAREA_PAD,
                0,
                (ACTIVITY_WIDTH-(2*ACTIVITY_TEXTAREA_PAD)),
                (ACTIVITY_HEIGHT-(2*ACTIVITY_TEXTAREA_PAD))),
            "font-family:sans-serif;", //style           //$NON-NLS-1$
            "12px", //fontSize
            "1.1em", //lineInterval
            TextArea.hFill.WRAP, //horizontalFill
            TextArea.vFill.CLIP, //verticalFill
            TextArea.hAlign.CENTER, //horizontalAlign
            TextArea.vAlign.CENTER, //verticalAlign
            null, // wordSeparator
            null, //hyphen
            null); //continuation

    private static FlowObjectFigure svgActivity(String activityFigure, String activityText, String activityMmID, int milestoneNum)
    {
        return new FlowObjectFigure(
            ACTIVITY_CLASS_ID,
            activityFigure,
            DEFAULT_FILL_COLOR,
            activityTextArea,
            activityText,
            activityMmID,
            true, 
            milestoneNum);  
    }// svgActivity

    /**
     * A 60 by 60 box starting 20 left of the event and 25 below its top, so the label sits under
     * the 24-pixel event, top-aligned.
     */
    private static final TextArea eventTextArea =
        new TextArea(
            new Rectangle(
                -20,
                25,
                60,
                60),
            "font-family:sans-serif;", //style           //$NON-NLS-1$
            "12px", //fontSize
            "1.1em", //lineInterval
            TextArea.hFill.WRAP, //horizontalFill
            TextArea.vFill.CLIP, //verticalFill
            TextArea.hAlign.CENTER, //horizontalAlign
            TextArea.vAlign.TOP, //verticalAlign
            null, // wordSeparator
            null, //hyphen
            null); //continuation

    /**
     * needIcons false keeps status icons off events. eventNum 1 is start and 2 is end.
     */
    private static FlowObjectFigure svgEvent(String eventFigure, String eventText, String eventMmID, int eventNum)
    {
        return new FlowObjectFigure(
            EVENT_CLASS_ID,
            eventFigure,
            DEFAULT_FILL_COLOR,
            eventTextArea,
            eventText,
            eventMmID,
            false, 
            eventNum);
    }// svgEvent

    /**
     * Shared definitions come first, then three scripts. Each script is one CDATA section, so no
     * script may contain "]]>". A read failure becomes an AssertionError, which the constructor
     * does not declare.
     */
    private void addDefinitions(XMLStreamWriter xml) throws XMLStreamException
    {
        xml.writeStartElement("defs"); //$NON-NLS-1$
        xml.writeAttribute("id", "definitions"); //$NON-NLS-1$ //$NON-NLS-2$

        SVGDefinitions.writeDefinitions(xml);

        try
        {
            xml.writeStartElement("script"); //$NON-NLS-1$
            xml.writeAttribute("type", "text/ecmascript"); //$NON-NLS-1$ //$NON-NLS-2$
            xml.writeAttribute(
                ADOBE_PREFIX,
                ADOBE_NAMESPACE,
                "scriptImplementation",  //$NON-NLS-1$
                "Adobe"); //$NON-NLS-1$
            xml.writeCData(getResource("include/SVG.js")); //$NON-NLS-1$
            xml.writeEndElement(); // </script>

            xml.writeStartElement("script"); //$NON-NLS-1$
            xml.writeAttribute("type", "text/ecmascript"); //$NON-NLS-1$ //$NON-NLS-2$
            xml.writeAttribute(
                ADOBE_PREFIX,
                ADOBE_NAMESPACE,
                "scriptImplementation",  //$NON-NLS-1$
                "Adobe"); //$NON-NLS-1$
            xml.writeCData(getResource("include/AbstractTextWrap.js")); //$NON-NLS-1$
            xml.writeEndElement(); // </script>

            xml.writeStartElement("script"); //$NON-NLS-1$
            xml.writeAttribute("type", "text/ecmascript"); //$NON-NLS-1$ //$NON-NLS-2$
            xml.writeAttribute(
                ADOBE_PREFIX,
                ADOBE_NAMESPACE,
                "scriptImplementation",  //$NON-NLS-1$
                "Adobe"); //$NON-NLS-1$
            xml.writeCData(getResource("include/TextWrap.js")); //$NON-NLS-1$
            xml.writeEndElement(); // </script>
        }
        catch (IOException e)
        {
            throw new AssertionError(e);
        }

        xml.writeEndElement(); // </defs>
    }// addDefinitions

    /**
     * The path resolves relative to this class's package, and the whole resource is read as UTF-8.
     * A missing resource throws IllegalArgumentException. A failure while closing is ignored.
     */
    static String getResource(String resource) throws IOException
    {
        Writer writer = new StringWriter();
        InputStream stream = null;
        try
        {
            stream = MilestoneSVG.class.getResourceAsStream(resource);
            if (stream == null)
            {
                throw new IllegalArgumentException(
                    new StringBuilder()
                    .append("The resource ") //$NON-NLS-1$
                    .append(resource)
                    .append(" does not exist.") //$NON-NLS-1$
                    .toString());
            }
            InputStreamReader reader;
            try
            {
                // Every Java platform must support UTF-8, so this catch is not reached in
                // practice.
                reader = new InputStreamReader(stream, "UTF-8"); //$NON-NLS-1$
            }
            catch (UnsupportedEncodingException e)
            {
                throw new AssertionError("Does not support UTF-8!"); //$NON-NLS-1$
            }
            final char[] buffer = new char[1024];

            int n;
            while ((n = reader.read(buffer)) != -1)
            {
                writer.write(buffer, 0, n);
            }
        }
        finally
        {
            if (stream != null)
            {
                try
                {
                    stream.close();
                }
                catch (IOException e)
                {
                }
            }
        }
        return writer.toString();
    }

    /*
     * getters
     */    
    public String getSvgDiagram()
    {
        return result;
    }

    /**
     * Returns the map held by this object, not a copy, so caller changes show in later calls. Keys
     * are milestone names.
     */
    public HashMap<String, String> getMmIDsForTopLabels()
    {
        return mmIDsForTopLabels;
    }

    public HashMap<String, String> getMmIDsForBottomLabels()
    {
        return mmIDsForBottomLabels;
    }

    public HashMap<String, String> getMmIDsForActiveBoxes()
    {
        return mmIDsForActiveBoxes;
    }

    public HashMap<String, String> getMmIDsForActivityColors()
    {
        return mmIDsForActivityColors;
    }

    public HashMap<String, String> getMmIDsForAtRiskIcons()
    {
        return mmIDsForAtRiskIcons;
    }
    
    public HashMap<String, String> getMmIDsForOnTargetIcons()
    {
        return mmIDsForOnTargetIcons;
    }

    public HashMap<String, String> getMmIDsForOverdueIcons()
    {
        return mmIDsForOverdueIcons;
    }
     
    public HashMap<String, String> getMmIDsForCompletedIcons()
    {
        return mmIDsForCompletedIcons;
    }

    /**
     * Null when no milestone is mapped and the empty diagram is produced.
     */
    public String getMmIDForStartNode()
    {
        return mmIDForStartNode;
    }

    /**
     * Null in the empty-diagram case as well.
     */
    public String getMmIDForEndNode()
    {
        return mmIDForEndNode;
    }
    
    /*
     * global variables
     */    
    // height of each lane, from laneMaxYPos - laneMinYPos plus padding
    private int laneHeight;

    // cumulative height based on each lane 
    private int[] cumulativeLaneHeight;

    // number of times a wrap exists in a lane 
    private int[] laneWrapCnt;

    // list of each y-pos that's different in a wrap
    private HashMap<Integer, List<Integer>> laneWrapYpos;

    /**
     * Keyed by milestone name, like the columns entries and every ID map, so two milestones with
     * one name share an entry.
     */
    private HashMap<String, MSdata> msMap;

    /**
     * Keys are column1, column2 and so on, 1-based. An emptied column keeps its key.
     */
    private HashMap<String, List<String>> columns; 

    // names of the milestones on the current moveToNextCol path
    private final HashSet<String> movingMS = new HashSet<String>();

    private HashMap<String, String> mmIDsForTopLabels =
        new HashMap<String, String>();
    private HashMap<String, String> mmIDsForBottomLabels =
        new HashMap<String, String>();
    private HashMap<String, String> mmIDsForActiveBoxes =
        new HashMap<String, String>();
    private HashMap<String, String> mmIDsForActivityColors =
        new HashMap<String, String>();
    private HashMap<String, String> mmIDsForAtRiskIcons =
        new HashMap<String, String>();
    private HashMap<String, String> mmIDsForOnTargetIcons =
        new HashMap<String, String>();
    private HashMap<String, String> mmIDsForOverdueIcons =
        new HashMap<String, String>();
    private HashMap<String, String> mmIDsForCompletedIcons =
        new HashMap<String, String>();
    private String mmIDForStartNode = null;
    private String mmIDForEndNode = null;

    // fill colors for various parts of the diagram
    private static final String GREEN_LANE_BACKGROUND =
            "rgb(220,246,222)"; //$NON-NLS-1$

    // data model stored into MSdata structure
    static class MSdata {
    	/**
    	 * listNum is the index in milestoneList, and 0 also marks a placeholder not yet reached.
    	 * col is the 1-based column. y_pos starts as a layout value near 1000, becomes
    	 * lane-relative after normalization and absolute once drawn. x_pos is set only when drawn.
    	 */
    	public final String name;
    	public int listNum;
    	public int col;
        public int x_pos; 
        public int y_pos;
        public int mapToCnt;
        public int mapFromCnt;
    	public List<String> mapToList;
    	
        public MSdata(String name, int list, int clmn, int x_pos, int y_pos, int toCnt, int fromCnt) {
        	this.name = name;
        	this.listNum = list;
        	this.col = clmn;
        	this.x_pos = x_pos;
        	this.y_pos = y_pos;
        	this.mapToCnt = toCnt;
        	this.mapFromCnt = fromCnt;
        	this.mapToList = new LinkedList<String>();
        }                	
    }
    
    // determines the y-positions along the path through the flow, starting at msParent;
    // children of a split are stacked around the parent
    // returns the y-position of the bottom-most milestone in this chain of mapping
    private int evaluateMappingPath(MSdata msParent) 
    {
    	// Places every milestone reachable from msParent through mapToList, depth first, and
    	// returns the lowest bottom edge reached. The parent must already have a nonzero y_pos. A
    	// target with y_pos 0 counts as unplaced: it gets a y here and is then recursed into. A
    	// mapping that leads back to a placed milestone therefore stops instead of looping. Worked
    	// numbers: a parent at 1000 with two leaf targets gives toSize 280 and puts the first at
    	// 1000 + 35 - 140 + 35 = 930, which returns 930 - 35 + 140 = 1035. The second goes to 1035
    	// + 70 - 35 = 1070 and returns 1175. The parent returns 1175, since that beats its own
    	// 1000 - 35 + 140 = 1105.
    	List<String> toList = msParent.mapToList;
        // The parent's targets share one ACTIVITY_TOTAL_HEIGHT slot each. The first target is
        // placed so this block is centered on the parent: one target lands on the parent's row,
        // two land 70 above and below it.
        int toSize = ACTIVITY_TOTAL_HEIGHT*msParent.mapToCnt;
        // The parent's own slot begins ACTIVITY_TOP_PAD above its box, so its lower edge is y - 35
        // + 140.
        int largestYpos = (msParent.y_pos - ACTIVITY_TOP_PAD) + ACTIVITY_TOTAL_HEIGHT;
        
    	System.err.println("\nevaluateMappingPath() Enter: ms="+msParent.name+", largest="+largestYpos);
    	System.err.println("   largest="+largestYpos+", toSize="+toSize);

    	int savSplitSize = 0;
        int tempYpos = 0;
        int msCnt = 0;
    	for (String toMSname : toList) {
    		msCnt++;
    		MSdata toMS = msMap.get(toMSname);
    		if (toMS.y_pos == 0) {
    			// toMS hasn't been processed yet
    	        if (msCnt == 1) {
    	        	// place the FIRST sub milestone relative to the middle of the parent
    	        	toMS.y_pos = msParent.y_pos + ACTIVITY_TOP_PAD - (toSize/2) + ACTIVITY_Y_OFFSET;
    	        	savSplitSize = ACTIVITY_TOTAL_HEIGHT*toMS.mapToCnt;
            		System.err.println("   first toMS="+toMS.name+", y="+toMS.y_pos);
    	        }
    	        else {
    	        	// place the second and successive sub milestones below the previous ones
    	        	if (toMS.mapToCnt == 0) {
    	        		// A leaf still takes a full 140-pixel slot. A milestone with n targets
    	        		// takes n slots, so its own targets fit beside it.
    	        		savSplitSize = ACTIVITY_TOTAL_HEIGHT;
    	        	}
    	        	else {
    	        		savSplitSize = ACTIVITY_TOTAL_HEIGHT*toMS.mapToCnt;    	        		
    	        	}
    	        	// tempYpos is the bottom returned for the previous sibling. This sibling's box
    	        	// therefore starts half its slot further down, less ACTIVITY_Y_OFFSET.
    	        	toMS.y_pos = tempYpos + (savSplitSize/2) - ACTIVITY_Y_OFFSET;
            		System.err.println("   next toMS="+toMS.name+", y="+toMS.y_pos+", cnt="+toMS.mapToCnt);
            		System.err.println("   next toMS="+toMS.name+", savSplit="+savSplitSize+", tempYpos="+tempYpos);
    	        }
    			tempYpos = evaluateMappingPath(toMS);
        		System.err.println("   ms="+toMS.name+", tempYpos="+tempYpos);
    		}
    		else {
        		// toMS has already been processed; continue below it
        		System.err.println("   already processed toMS="+toMS.name+", y="+toMS.y_pos);
    			// An already placed target is not moved. The next sibling is stacked one
    			// ACTIVITY_TOTAL_HEIGHT below it.
    			tempYpos = toMS.y_pos + ACTIVITY_TOTAL_HEIGHT;
    		}
    	}

    	System.err.println("   tempYpos="+tempYpos+", largestYpos="+largestYpos);
		// Only the last target's result is compared here. That is enough because each sibling is
		// stacked below the one before.
		if (tempYpos > largestYpos) {
			largestYpos = tempYpos;
		}
		
    	System.err.println("evaluateMappingPath() Exit: ms="+msParent.name+", largest="+largestYpos);

    	return largestYpos;
    }

    /**
     * Checks the columns strictly between currColNum and targetColNum for a box whose range, top
     * to top + 70, contains initial_y_pos. The first such column decides the result. The line
     * moves 35 above the box when the target is at or above the box top, otherwise 35 below its
     * bottom. Later columns are not checked against the new height. Example: a box at 210 covers
     * 210 to 280, so a line at 245 moves to 175 or to 315.
     */
    private int checkSpanPath(int currColNum, int targetColNum, int initial_y_pos, int target_y_pos)
    {
    	int final_y_pos = initial_y_pos;
    	int yStart = 0;
    	int yEnd = 0;
    	boolean changedY = false;
    	
    	System.err.println("\ncheckSpanPath: currCol="+currColNum+", targCol="+targetColNum);

    	// Adjacent columns give an empty range, so initial_y_pos comes back unchanged.
    	for (int colNum = currColNum+1; colNum < targetColNum; colNum++) {
        	// look at all milestones in between source and target columns
            String colName = String.format("column%d", colNum); //$NON-NLS-1$
        	System.err.println("   col="+colName+", initY="+initial_y_pos);

            List<String> msListForCol = columns.get(colName);
            for (String msName : msListForCol) {
                MSdata msCurr = msMap.get(msName);
                yStart = msCurr.y_pos;
                yEnd = msCurr.y_pos + ACTIVITY_HEIGHT;
            	System.err.println("   currMS="+msName+", yStart="+yStart+", yEnd="+yEnd);
            	if (initial_y_pos >= yStart && initial_y_pos <= yEnd) {
            		// initial position rests inside an mstone mid-col
            		if (target_y_pos <= yStart) {
	            		// must be higher than top of mstone
	            		final_y_pos = yStart - ACTIVITY_TOP_PAD;
					}
	            	else {
	            		// must be lower than bottom of mstone
	            		final_y_pos = yEnd + ACTIVITY_BOT_PAD;
	            	}
            		changedY = true;
	            	System.err.println("   changing to y="+final_y_pos);
            	}
            }
            if (changedY) {
            	// only one span adjustment line possible, break out if change was made
            	break;
            }
    	}
    	System.err.println("   returning y="+final_y_pos);
    	return final_y_pos;
    }

    /**
     * Moves a milestone colAdjustment columns right, updating both column lists, then moves each
     * recorded target not already on the current move path by the same amount, recursively. Only
     * targets already in mapToList move, so
     * a milestone not processed yet carries nothing along. The old column keeps its key even when
     * its list becomes empty.
     */
    private void moveToNextCol(MSdata msDataNext, int colAdjustment) {
        int colNumOld = msDataNext.col;
        int colNumNext = colNumOld + colAdjustment;
        String msName = msDataNext.name;
        movingMS.add(msName);
        msDataNext.col = colNumNext;
    	System.err.println("   moveToNextCol: ms="+msName+", move to col="+msDataNext.col);
    	
    	// create column's key and add milestone name to this key
        String colNameNext = String.format("column%d", colNumNext); //$NON-NLS-1$
        List<String> msListForNextCol = columns.get(colNameNext);
        if (msListForNextCol == null) {
        	msListForNextCol = new LinkedList<String>();
    	}
        msListForNextCol.add(msName);
        // store the column with new element
        columns.put(colNameNext, msListForNextCol);
            	
    	System.err.println("   moveToNextCol: ms="+msName+", remove from col="+colNumOld);
    	
        // delete it from old column
        String colNameOld = String.format("column%d", colNumOld); //$NON-NLS-1$
        List<String> msListForOldCol = columns.get(colNameOld);
        // remove drops the first entry with this name from the old column's list.
        msListForOldCol.remove(msName);
        // store the column with updated elements
        columns.put(colNameOld, msListForOldCol);

        // move all following milestones by the same amount
        List<String> toList = msDataNext.mapToList;
        for (String toMSname : toList) {
        	MSdata msNext = msMap.get(toMSname);
        	System.err.println("   moveToNextCol: toMS="+toMSname);
        	if (!movingMS.contains(toMSname)) {
        		moveToNextCol(msNext, colAdjustment);
        	}
    	}
        movingMS.remove(msName);
    }

}
