package com.ibm.wbimonitor.migration.modelmerge.mappermodel;

import com.ibm.wbimonitor.xml.model.util.InvalidNCNameException;

import java.util.List;

import org.w3c.dom.Document;

/**
 * <p>
 * Contains functionality to add predefined BMs a specific activity,
 * a list of activites or process
 * </p>
 */
public class  PredefinedBusinessMeasures
{	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	
	/**
	 * Each instance owns its own three helpers, and every method below only forwards to one of
	 * them.
	 */
	ProcessPredefinedBMs processPredefinedBMs=new ProcessPredefinedBMs();
	ActivityPredefinedBMs activityPredefinedBMs=new ActivityPredefinedBMs();
	BlockPredefinedBMs blockPredefinedBMs=new BlockPredefinedBMs();
	
	/**
	 * Constructor
	 */
	public PredefinedBusinessMeasures()
	{
		super();
	}
	
	/**
	 * Creates process related predefined BMs
	 * 
	 * @param allActNames, the list of names of activities in process 
	 * @param subProcessNames, the list of names of sub processes in the process
	 * @param document, the Document
	 * @param processName, the process Name
	 * @return List, list of predefined business measures done on process
	 * @throws InvalidNCNameException
	 */
	public List createPredefinedProcessBMs( List allActNames, List subProcessNames,Document document,String processName)throws InvalidNCNameException
	{
		
		
		// This overload passes the activity and subprocess name lists on to the helper. The
		// two-argument overload omits them.
		return this.processPredefinedBMs.createPredefinedBMs(allActNames,subProcessNames,document,processName);
		
	}

	/**
	 * Creates process related predefined BMs without arguments of activities
	 * 
	 * @param document, the Document
	 * @param processName, the process Name
	 * @return List, list of predefined business measures done on process
	 * @throws InvalidNCNameException
	 */
	public List createPredefinedProcessBMs(  Document document,String processName)throws InvalidNCNameException
	{
		return this.processPredefinedBMs.createPredefinedBMs(document,processName);
	}
	
	/**
	 * Creates activity related predefined BMs
	 * 
	 * @param activityName, the name of activity on which the predefined bm is to be defined
	 * @param document, the Document
	 * @return List, list of predefined business measures done on activity
	 * @throws InvalidNCNameException
	 */
	public List createPredefinedActivityBMs(String activityName,Document document)throws InvalidNCNameException
	{
		// The helper takes the document first and the activity name second, the reverse of this
		// method's parameter order.
		return this.activityPredefinedBMs.createPredefinedBMs(document,activityName);
	}
	
	/**
	 * Creates block related predefined BMs
	 * 
	 * @param bactivityMCs, the list of child activity monitor context to be used in predefined business measures
	 * @param subBlockIDs, the list of IDs of sub blocks in the block
	 * @param block, the block name on which the predefined bm is to be defined
	 * @param document, the Document
	 * @param blockMQName, the block MQ name
	 * @return List, list of predefined business measures done on block
	 * @throws InvalidNCNameException
	 */
	public List createPredefinedBlockBMs(List bactivityMCs,List subBlockIDs,String block,Document document,String blockMQName)throws InvalidNCNameException
	{
		
		
		// bactivityMCs and subBlockIDs are handed on unchanged. Use the three-argument overload
		// when no activity-related measures are wanted.
		return this.blockPredefinedBMs.createPredefinedBMs(bactivityMCs,subBlockIDs,block,document,blockMQName);
	}
	
	/**
	 * Creates block related predefined BMs without set of activility related BMs
	 * 
	 * @param block, the block name on which the predefined bm is to be defined
	 * @param document, the Document
	 * @param blockMQName, the block MQ name
	 * @return List, list of predefined business measures done on block
	 * @throws InvalidNCNameException
	 */
	public List createPredefinedBlockBMs(String block,Document document,String blockMQName)throws InvalidNCNameException
	{
		
		
		return this.blockPredefinedBMs.createPredefinedBMs(block,document,blockMQName);
	}

}
