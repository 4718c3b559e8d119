/*
 * Collects the migration data for one process template. The constructor splits the template's
 * automated activities into program-activity and subprocess key/name lists. mapBusinessMeasure
 * then sorts the template's business measures into a mapped list and a skipped list, recording a
 * cause for each skip. The remaining IDs and name-to-ID maps are filled by callers through
 * setters. Every getter returns the live field, not a copy. The constructor needs a non-null
 * template, and calling mapBusinessMeasure twice appends every measure again because no list is
 * cleared.
 */
package com.ibm.wbimonitor.migration.modelmerge.mappermodel;

import com.ibm.wbimonitor.migration.modelmerge.merger.MonitorModelMerger;
import com.ibm.wbimonitor.migration.modelmerge.metamodel.AutomatedActivity;
import com.ibm.wbimonitor.migration.modelmerge.metamodel.Equation;
import com.ibm.wbimonitor.migration.modelmerge.metamodel.ProcessTemplate;
import com.ibm.wbimonitor.migration.modelmerge.metamodel.ProgramActivity;
import com.ibm.wbimonitor.migration.modelmerge.metamodel.SubProcess;
import com.ibm.wbimonitor.migration.modelmerge.metamodel.performance.BusinessMeasure;
import com.ibm.wbimonitor.xml.model.util.InvalidNCNameException;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Represents mapped process from MQWF model to Monitor.
 */
public class MappedProcess
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	
	// Logger shared with the model merger
	private static final Logger logger = Logger.getLogger(MonitorModelMerger.class.getName());
	
	
	private String processName;
	/**
	 * Starts as the template's FM key and keeps that value unless setProcessMQName replaces it.
	 */
	private String processMQName;
	private String processID;
	private boolean isBlock=false;
	/**
	 * Both hold only the most recent skip and are overwritten by each one; the per-measure records
	 * are kept in skippedBMsObj and skippedBMs.
	 */
	private String cause=null;
	private ProcessTemplate processTemplate=null;
	
	int validFrom;
	private SkippedBM skippedBM=null;

	
	public PredefinedMappingCreator predefinedMappingCreator;

	List businessMeasureList =new ArrayList();
	
	
	List predefinedMetricsList=new ArrayList();
	List predefinedFunctionList=new ArrayList();
	List predefinedMonitorBMsList=new ArrayList();
	//Activity related
	private List activityNamesList=new ArrayList();
	private List activityMQNamesList=new ArrayList();
	private List subProcessNamesList=new ArrayList();
	private List subProcessMQNamesList=new ArrayList();
	
	/**
	 * Stays null until setMcActivityIDs is called, unlike the other collections, which start
	 * empty.
	 */
	private List mcActivityIDs=null;
	/**
	 * Maps activity name to ID; a repeated name replaces the earlier entry.
	 */
	private HashMap actNamesToIDsMap=new HashMap();
	private List eventActivityIDs=new ArrayList();
	private HashMap actNamesToEventActIDsMap=new HashMap();
	
		
	/**
	 * List containing the MappedBusinessMeasure objects
	 * for the BMs that were skipped during mapping
	 */
	private List skippedBMs=new ArrayList();

	/**
	 * List containing SkippedBM objects with the cause of skipping
	 */
	private List skippedBMsObj=new ArrayList();
	

	/**
	 * Constructor
	 * @param template, the Process Template
	 */
	public MappedProcess(	ProcessTemplate template)
	{
		this.processTemplate=template;
		this.processMQName=processTemplate.getFMKey();
		this.processName=template.getName();
		AutomatedActivity[] aaObjs = processTemplate.getAutomatedActivities();
		// An activity of neither type is left out of every list, so the name lists stay
		// index-aligned with their key lists.
		for (int x = 0; x < aaObjs.length; x++)
		{
			
			if(aaObjs[x] instanceof ProgramActivity)
			{
				activityMQNamesList.add(aaObjs[x].getKey());
				activityNamesList.add(aaObjs[x].getName());
			}
			if(aaObjs[x] instanceof SubProcess)
			{
				subProcessMQNamesList .add(aaObjs[x].getKey());
				subProcessNamesList.add(aaObjs[x].getName());
			}
		}
	}


	/**
	 * Maps the business measures of process 
	 * @param template, the process template
	 * 
	 */
	public void mapBusinessMeasure(ProcessTemplate template)
	{
		// Measures are handled in enumeration order, and each one lands in exactly one of
		// businessMeasureList or skippedBMs.
		Enumeration enum1=template.getPerformanceModel().getMeasuresList();
		while(enum1.hasMoreElements())
		{
			BusinessMeasure measure=(BusinessMeasure)enum1.nextElement();	
			if (logger.isLoggable(Level.FINEST)) {
				logger.finest(Messages.getString("MappedProcess.CWMMG6060I") + measure.getName());
			}
			
			MappedBusinessMeasure mappedBM=new MappedBusinessMeasure(measure.getName());
			try
			{
				// If the name is rejected as an NCName, the conversion is retried with spaces
				// turned into underscores, so "Order Total" is tried as "Order_Total". If the
				// retry also fails, the error is only logged and the measure continues without a
				// key being set here.
				mappedBM.setKey (NCNameConverter.ncnameToString(measure.getName()));
			}
			catch (InvalidNCNameException e)
			{
				try
				{
					mappedBM.setKey (NCNameConverter.ncnameToString(measure.getName().replace(' ','_')));
				}
				catch (InvalidNCNameException  ex)
				{
					if (logger.isLoggable(Level.SEVERE)) {
						logger.severe(Messages.getString("MappedProcess.CWMMG6062E") + e);
					}
				}
				
			}
			
			mappedBM.setType(measure.getType().getName());
			String bmName=measure.getName();
			// These four names are skipped before their expression or condition is examined.
			if(bmName.equals("PROCESS_NAME")||bmName.equals("WFKEY")||bmName.equals("DESCRIPTION")||bmName.equals("BLOCK_NAME"))
			{
				cause=Messages.getString("MappedProcess.CWMMG6063E")+bmName;
				skippedBM=new SkippedBM(mappedBM.getBmName(),this.processName, cause);
				this.skippedBMsObj.add(skippedBM);
				this.skippedBMs.add(mappedBM);
				continue;
			}
			else
			{
				// One mapper checks both the expression and the condition, and getInvalidCause is
				// read straight after the failing check so that the cause matches it.
				ExpressionMapper mapper=new ExpressionMapper();
				Equation eq=measure.getExpression();
				// A null expression or condition is treated as supported and does not cause a
				// skip.
				if(eq!=null)
				{
					boolean supported=mapper.isSupportedExpression(eq);
					if(!supported)
					{
						cause=mapper.getInvalidCause();
						
						skippedBM=new SkippedBM(mappedBM.getBmName(),this.processName, cause);
						this.skippedBMsObj.add(skippedBM);
						this.skippedBMs.add(mappedBM);
						continue;
					}
				}
				Equation eq1=measure.getCondition();
				if(measure.getCondition() !=null)
				{
					boolean supported=mapper.isSupportedExpression(eq1);
					if(!supported)
					{
						cause=mapper.getInvalidCause();
						 skippedBM=new SkippedBM(mappedBM.getBmName(),this.processName, cause);
						this.skippedBMsObj.add(skippedBM);
						this.skippedBMs.add(mappedBM);
						continue;
					}
				}
				// These values are copied only after both checks pass, and a null expression or
				// condition is copied as null.
				mappedBM.setExpression(measure.getExpression());
				mappedBM.setLocation(measure.getLocation());
				mappedBM.setCondition(measure.getCondition());
			}
		
			// Reached only by measures that were not skipped by any of the three continue
			// statements above.
			this.businessMeasureList.add(mappedBM);
		}
	}
	
	

/**
 * @return the businessMeasureList
 */
  public List getBusinessMeasureList()
	{
		return this.businessMeasureList;
	}


	
	/**
	 * @return the processName
	 */
	  public String getProcessName()
	{
		return this.processName;
	}
	
	/**
	 * @return the activityNamesList
	 */
	  public List getActivityNamesList()
	{
		return this.activityNamesList;
	}
	
	
	
	/**
	 * @return the processMQName
	 */
	  public String getProcessMQName()
	{
		return this.processMQName;
	}

	/**
	 * @param mqName the processMQName to set
	 */
	  public void setProcessMQName(String mqName)
	{
		this.processMQName=mqName;
	}


	
	/**
	 * @return the skippedBMs
	 */
	  public List getSkippedBMs()
	{
		return skippedBMs;
	}

	/**
	 * Each skip adds to this list and to skippedBMs together, so the same index refers to the same
	 * measure in both.
	 */
	public List getSkippedBMsObj()
	{
		return skippedBMsObj;
	}
	
	/**
	 * @return the activityMQNamesList
	 */
	  public List getActivityMQNamesList()
	{
		return activityMQNamesList;
	}




	/**
	 * @return the subProcessMQNamesList
	 */
	  public List getSubProcessMQNamesList()
	{
		return subProcessMQNamesList;
	}



	

	/**
	 * @return the subProcessNamesList
	 * 
	 */
	  public List getSubProcessNamesList()
	{
		return subProcessNamesList;
	}




	/**
	 * @return Returns the isBlock.
	 */
	  public boolean isBlock()
	{
		return isBlock;
	}



	/**
	 * @param isBlock The isBlock to set.
	 */
	  public void setBlock(boolean isBlock)
	{
		this.isBlock = isBlock;
	}



	/**
	 * @return Returns the mcActivityIDs.
	 */
	  public List getMcActivityIDs()
	{
		return mcActivityIDs;
	}



	/**
	 * @param mcActivityIDs The mcActivityIDs to set.
	 */
	  public void setMcActivityIDs(List mcActivityIDs)
	{
		// Stores the caller's list itself, so later changes to that list are seen through
		// getMcActivityIDs.
		this.mcActivityIDs = mcActivityIDs;
	}



	/**
	 * @return the actNamesToIDsMap
	 */
	  public HashMap getActNamesToIDsMap()
	{
		return actNamesToIDsMap;
	}



	/**
	 * @param actName
	 * @param actMCID
	 */
	  public void setActNamesToIDsMap(String actName, String actMCID)
	{
		// Adds or replaces a single entry rather than replacing the whole map.
		this.actNamesToIDsMap.put(actName,actMCID);
	}



	/**
	 * @return the processID
	 */
	  public String getProcessID()
	{
		return processID;
	}



	/**
	 * @param processID the processID to set
	 */
	  public void setProcessID(String processID)
	{
		this.processID = processID;
	}



	/**
	 * @return the eventActivityIDs
	 */
	  public List getEventActivityIDs()
	{
		return eventActivityIDs;
	}



	/**
	 * @param eventActivityIDs the eventActivityIDs to set
	 */
	  public void setEventActivityIDs(List eventActivityIDs)
	{
		// Replaces the initial empty list with the caller's own list.
		this.eventActivityIDs = eventActivityIDs;
	}



	/**
	 * @return the actNamesToEventActIDsMap
	 */
	  public HashMap  getActNamesToEventActIDsMap()
	{
		return actNamesToEventActIDsMap;
	}



	/**
	 * @param actName
	 * @param actMCID
	 */
	  public void setActNameToEventActIDMap(String actName, String actMCID)
	{
		// Adds or replaces one name-to-ID entry, the same way setActNamesToIDsMap does.
		this.actNamesToEventActIDsMap.put(actName,actMCID);
	}
}
