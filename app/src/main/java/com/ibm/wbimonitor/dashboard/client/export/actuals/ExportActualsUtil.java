/*
 * Builds an XML report of historical durations and decision-path percentages for a monitor model
 * over a date range and writes it to a stream. exportValues converts the two dates, gets the
 * processes with history and passes each to createProcessElement. That method adds duration
 * attributes and activity children, recurses into blocks, then calls createDecisions.
 * createDecisions reads choices and counts, groups them by process element uid via sortChoices and
 * groupChoices, rescales the percentages and emits one decision activity per group. The two
 * handlers and the type map are built once in the constructor and shared by all calls.
 */
package com.ibm.wbimonitor.dashboard.client.export.actuals;

import com.ibm.wbimonitor.dashboard.services.HistoricalDate;
import com.ibm.wbimonitor.dashboard.services.HistoricalHandler;
import com.ibm.wbimonitor.dashboard.services.ItemInfo;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.dashboard.services.ServicesDatabaseException;
import com.ibm.wbimonitor.dashboard.services.ServicesException;
import com.ibm.wbimonitor.repository.ProcessInfo;
import com.ibm.wbimonitor.repository.beans.DecisionChoice;
import com.ibm.wbimonitor.util.NewXMLUtil;
import com.ibm.websphere.logging.WsLevel;

import java.io.OutputStream;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ExportActualsUtil
{

	/**
	 * Legal notice kept as a constant; the same text, with line breaks, is written into each
	 * export as COMMENT.
	 */
	public static final String COPYRIGHT = "Licensed Material - Property of Examplesoft 5724-M24 (c) Copyright Examplesoft Ltd. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";

	/** Trace logger */
	private static Logger logger = Logger.getLogger(ExportActualsUtil.class.getName(), "com.ibm.wbimonitor.log.i18n.dashboards");

	/**
	 * Maps lowercase repository item type names to the type names written for activities; filled
	 * by initTypesMap in the constructor and only read afterwards.
	 */
	private Map		   fTypesMap;
	/**
	 * Set in the constructor; supplies the processes with history, the project name for the root
	 * element and the decision choices.
	 */
	private RepositoryHandler fRepository;
	/**
	 * Set in the constructor; supplies item durations, activity lists and decision counts for the
	 * chosen date range.
	 */
	private HistoricalHandler fHistorical;

	/**
	 * Element and attribute names of the exported XML; the root element carries the XSI namespace,
	 * the schema location and the file version.
	 */
	private static final String ROOT_ELEMENT = "runtimeData";
	private static final String PROCESS_ELEMENT = "process";
	private static final String ACTIVITY_ELEMENT = "activity";
	private static final String PATH_ELEMENT = "path";
	private static final String ELAPSED_DURATION = "elapsedDuration";
	private static final String WORKING_DURATION = "workingDuration";
	private static final String QUALIFIED_NAME = "qualifiedName";
	private static final String UID = "uId";
	private static final String NAME = "name";
	private static final String FILE_VERSION = "fileVersion";
	private static final String PROCESS_VERSION = "version";
	private static final String TYPE = "type";
	private static final String SCHEMA_LOCATION = "xsi:noNamespaceSchemaLocation";
	private static final String XML_NS = "xmlns:xsi";

	private static final String PROCESS_TYPE = "PROCESS_TYPE";
	/**
	 * Type attribute value for top-level process elements, which also get the version
	 * PROCESS_VERSION_VALUE.
	 */
	private static final String PROCESS_TYPE_VALUE = "Process";
	private static final String ACTIVITY_TYPE = "ACTIVITY_TYPE";
	/**
	 * Shared by decision activities built from choices and by the two decision entries of
	 * fTypesMap.
	 */
	private static final String DECISION_TYPE_VALUE = "Decision";
	private static final String PROCESS_VERSION_VALUE = "1";

	private static final String PERCENT = "percent";
	private static final String OUTPUT_PINSET_UID = "outputPinSetUId";
	private static final String OUTPUT_PINSET_NAME = "outputPinSetName";
	/**
	 * Written as the qualifiedName of every item and as the outputPinSetName of every path.
	 */
	private static final String NOT_APPLICABLE = "NA";
	private static final String SCHEMA_XSD = "ActualValuesSchema.xsd";

	private static final String FILE_VERSION_VALUE = "6";
	private static final String XML_NS_VALUE = "http://www.w3.org/2001/XMLSchema-instance";
	/**
	 * Written as an XML comment ahead of the root element in every export, even when no process
	 * has history.
	 */
	private static final String COMMENT = "Licensed Material - Property of Examplesoft \r\n 5724-M24 \r\n"
		+ "(c) Copyright Examplesoft Ltd. 2005.  All rights reserved.\r\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure\r\n"
		+ "restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";

	/**
	 * Kind codes passed as the type or isBlock argument: they pick the type attribute in
	 * createActivityProp and are also handed to getItemInfo.
	 */
	private static final byte IS_PROCESS = 0;
	private static final byte IS_BLOCK = 1;
	private static final byte IS_ACTIVITY = 2;


	/**
	 * Constructs a new instance of ExportActualsUtil.
	 */
	public ExportActualsUtil()
	{
		// A ServicesException from either handler is logged and swallowed, so construction still
		// completes.
		try
		{
			fRepository = new RepositoryHandler();
			fHistorical = new HistoricalHandler();
		}
		catch(ServicesException ex)
		{
			if (logger.isLoggable(WsLevel.SEVERE))
			{
				logger.logp(WsLevel.SEVERE,"ExportActualsUtil", "ExportActualsUtil", MessageConstants.CANNOT_WRITE_TO_FILE, ex);

			} 
			ex.printStackTrace();
		}

		// Runs outside the try, so the type map exists even when a handler fails.
		initTypesMap();		
	}

	/**
	 * Writes the historical actual values of the monitor model as XML to the stream.
	 * @param output
	 * @param omId
	 * @param fromDateString date in short format
	 * @param toDateString date in short format
	 */	
	public void exportValues(OutputStream output, long omId, String fromDateString, String toDateString)
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "ExportActualsUtil", "exportValues"+"(OutputStream output = "+output+", long omId = "+omId+", long fromDate = "+fromDateString+", long toDate = "+toDateString+")", "Method Started");

		try
		{
			// Both dates are parsed with the default locale's SHORT date pattern, so the accepted
			// text depends on that locale; a ParseException is wrapped in RuntimeException below.
			DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);  
			
			long fromDateMilli = dateFormat.parse(fromDateString).getTime();
			long toDateMilli = dateFormat.parse(toDateString).getTime();			

			Document root = NewXMLUtil.createDocument();

			// The notice comment is added before any check, so an export with no processes still
			// holds it, just without a root element.
			root.appendChild(root.createComment(COMMENT));

			Element rootElement = null;

			// A null or empty list skips the root element entirely, but the document is still
			// written to output.
			List processes = fRepository.getProcessWithHistorical(omId);
			if(processes != null && processes.size() > 0)
			{
				// java.sql.Date is used only to read the day, month and year back out of the
				// parsed time.
				Date fromTimestamp = new Date(fromDateMilli);
				Date toTimestamp = new Date(toDateMilli);
				// getMonth is zero-based, hence the +1, and getYear counts from 1900, hence the
				// +1900; day and month both fit in a byte.
				HistoricalDate fromDate = new HistoricalDate((byte)fromTimestamp.getDate(), (byte)(fromTimestamp.getMonth()+1),
						fromTimestamp.getYear()+1900);
				HistoricalDate toDate = new HistoricalDate((byte)toTimestamp.getDate(), (byte)(toTimestamp.getMonth()+1),
						toTimestamp.getYear()+1900);

				// Only the first process's mcId is consulted for the project name written on the
				// root.
				rootElement = creatRootElement(root, fRepository.getProjectOMName(((ProcessInfo)processes.get(0)).getMcId()));
				for(int i=0;i< processes.size(); i++)
				{
					// Each top-level process is built with IS_PROCESS and a null root, which makes
					// its own element the parent of all its nested blocks.
					NewXMLUtil.addChild(rootElement,
							createProcessElement(root, (ProcessInfo)processes.get(i), fromDate, toDate, IS_PROCESS, null));
				}
				root.appendChild(rootElement);
			}
			NewXMLUtil.createXMLDocument(root, output);
		} 
		catch (ServicesException ex)
		{
			// Both catch blocks log, print and rethrow the cause wrapped in RuntimeException, so
			// callers only ever see an unchecked exception.
			if (logger.isLoggable(WsLevel.SEVERE))
			{
				logger.logp(WsLevel.SEVERE,"ExportActualsUtil", "exportValues", MessageConstants.CANNOT_WRITE_TO_FILE, ex);
			} 
			ex.printStackTrace();
			throw new RuntimeException(ex);
		} 
		catch (ParseException ex)
		{
			if (logger.isLoggable(WsLevel.SEVERE))
			{
				logger.logp(WsLevel.SEVERE,"ExportActualsUtil", "exportValues", MessageConstants.CANNOT_WRITE_TO_FILE, ex);
			} 
			ex.printStackTrace();
			throw new RuntimeException(ex);
		} 

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "ExportActualsUtil", "exportValues"+"(OutputStream output = "+output+", long omId = "+omId+", long fromDate = "+fromDateString+", long toDate = "+toDateString+")", "Method ended");
	}

	/**
	 * Parses the stored models, "id#name@" for each, into a map of id to name.
	 */
	public HashMap buildSelectedModelsHashMap(String selectedModels)
	{
		HashMap models = new HashMap();
		StringTokenizer entries = new StringTokenizer(selectedModels, "@");
		while (entries.hasMoreTokens())
		{
			String entry = entries.nextToken();
			int separator = entry.indexOf('#');
			// separator > 0 rejects both a missing '#' (-1) and an empty id (0); a repeated id
			// keeps its last name.
			if (separator > 0)
				models.put(entry.substring(0, separator), entry.substring(separator + 1));
		}
		// For "12#Orders@34#Claims@" the map holds 12 to Orders and 34 to Claims; an empty string
		// gives an empty map.
		return models;
	}

	private Element creatRootElement(Document doc, String name)
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "ExportActualsUtil", "creatRootElement"+"(Document doc = "+doc+", String name = "+name+")", "Method Started");
		
		// Properties rejects null values, so a null project name throws NullPointerException
		// before the attributes are set.
		Element root = doc.createElement(ROOT_ELEMENT);
		Properties rootProp = new Properties();
		rootProp.setProperty(XML_NS, XML_NS_VALUE);
		rootProp.setProperty(SCHEMA_LOCATION, SCHEMA_XSD);
		rootProp.setProperty(NAME, name);
		rootProp.setProperty(FILE_VERSION, FILE_VERSION_VALUE);
		NewXMLUtil.setAttrs(root,rootProp);
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "ExportActualsUtil", "creatRootElement"+"(Document doc = "+doc+", String name = "+name+")", "Method ended - return value = "+root);

		return root;
	}

	/**
	 * Builds one process element for process and, recursively, one for each of its blocks. isBlock
	 * is IS_PROCESS on the top call and IS_BLOCK in the recursion. root is null only on the top
	 * call, where it becomes this element, so blocks at any depth are appended directly under the
	 * top-level process element and never under their parent block. The element of process itself
	 * is returned.
	 */
	private Element createProcessElement(Document doc, ProcessInfo process, HistoricalDate fromDate,
			HistoricalDate toDate, byte isBlock, Element root) throws ServicesException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "ExportActualsUtil", "createProcessElement"+"( Document doc = "+doc
					+", ProcessInfo processInfo = "+process+", HistoricalDate fromDate = "+fromDate
					+", HistoricalDate toDate = "+toDate+")", "Method Started");
		
		Element processElement = NewXMLUtil.createElement(PROCESS_ELEMENT, null, doc);

		if(root == null)
		{
			root = processElement;
		}

		// Durations for the process or block as a whole over the range; isBlock selects its type
		// attribute and is also passed to the handler.
		ItemInfo processInfo = fHistorical.getItemInfo(process.getMcId(), fromDate, toDate, isBlock);
		NewXMLUtil.setAttrs(processElement,createActivityProp(processInfo,isBlock));
		// The activity list must be non-null; each entry becomes an activity child of this
		// element, typed through fTypesMap.
		List activities = fHistorical.getItemActivitiesInfo(process.getMcId(), fromDate,toDate);
		for(int i=0;i<activities.size();i++)
		{
			NewXMLUtil.addChild(processElement, createActivity(doc,(ItemInfo)activities.get(i),IS_ACTIVITY));
		}

		List blockList = process.getBlockInfo();

		if(blockList != null)
		{
			for(int i=0;i<blockList.size();i++)
			{
				// Each block's element is added to root only after its own recursion returns, so
				// nesting is flattened in post-order: for a process P with block B holding block
				// C, C is appended before B.
				NewXMLUtil.addChild(root, createProcessElement(doc, (ProcessInfo)blockList.get(i),
						fromDate,  toDate, IS_BLOCK, root));
			}
		}

		// Decisions come after the activities; on the top-level element they also follow the block
		// elements already added to it.
		createDecisions(doc, processElement, process, fromDate, toDate);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "ExportActualsUtil", "createProcessElement"+"( Document doc = "+doc
					+", ProcessInfo processInfo = "+process+", HistoricalDate fromDate = "+fromDate
					+", HistoricalDate toDate = "+toDate+")", "Method ended - return value = "+processElement);

		return processElement;
	}

	/**
	 * creates an activity element from the itemInfo.
	 *
	 * @param doc
	 * @param itemInfo
	 * @param type
	 * @return
	 */
	private Element createActivity(Document doc, ItemInfo itemInfo, byte type)
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "ExportActualsUtil", "createActivity"+"(Document doc = "+doc
					+", ItemInfo itemInfo = "+itemInfo+", String type = "+type+")", "Method Started");
		
		// Same attribute set as a process element, under the activity element name; IS_ACTIVITY
		// makes the type come from fTypesMap.
		Element activityElement = NewXMLUtil.createElement(ACTIVITY_ELEMENT, null, doc);
		NewXMLUtil.setAttrs(activityElement,createActivityProp(itemInfo,type));
	    
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "ExportActualsUtil", "createActivity"+"(Document doc = "+doc
					+", ItemInfo itemInfo = "+itemInfo+", String type = "+type+")", "Method ended - return value = "+activityElement);

		return activityElement;
	}

	/**
	 * Creates attributes for itemInfo
	 * @param itemInfo
	 * @param type
	 * @return
	 */
	private Properties createActivityProp(ItemInfo itemInfo, byte type)
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "ExportActualsUtil", "createActivityProp"+"(ItemInfo itemInfo = "+itemInfo+", String type = "+type+")", "Method Started");
		
		// Durations are written via String.valueOf, qualifiedName is always NA and uId takes the
		// item's process id, which must be non-null because Properties rejects null.
		Properties activityProp = new Properties();
		activityProp.setProperty(ELAPSED_DURATION, String.valueOf(itemInfo.getElapsedDuration()));
		activityProp.setProperty(WORKING_DURATION, String.valueOf(itemInfo.getWorkingDuration()));
		activityProp.setProperty(QUALIFIED_NAME, NOT_APPLICABLE);
		activityProp.setProperty(UID, itemInfo.getProcessId());
		// A type outside the three kind codes gets no type attribute at all.
		if(IS_PROCESS == type)
		{
			activityProp.setProperty(TYPE, PROCESS_TYPE_VALUE);
			activityProp.setProperty(PROCESS_VERSION, PROCESS_VERSION_VALUE);
		}
		else if(IS_BLOCK == type)
		{
			activityProp.setProperty(TYPE, "Subprocess");
		}
		else if(IS_ACTIVITY == type)
		{
			// An item type missing from fTypesMap yields null, which Properties rejects with
			// NullPointerException, so every type the handler returns must be a key there.
			activityProp.setProperty(TYPE, (String)fTypesMap.get(itemInfo.getType()));
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "ExportActualsUtil", "createActivityProp"+"(ItemInfo itemInfo = "+itemInfo+", String type = "+type+")", "Method ended - return value = "+activityProp);

		return activityProp;
	}

	/**
	 * Adds a decision element with the path percentages of each decision
	 * of the process and its blocks.
	 *
	 * @param doc
	 * @param process
	 * @param info
	 * @param fromDate
	 * @param nextDate
	 *
	 * @throws ServicesDatabaseException
	 * @throws ServicesException
	 */
	private void createDecisions(Document doc, Element process, ProcessInfo info,
		                     HistoricalDate fromDate, HistoricalDate nextDate)
		throws ServicesDatabaseException, ServicesException
    {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "ExportActualsUtil", "createDecisions"+"(Document doc = "+doc
					+", Element process = "+process+", ProcessInfo processInfo = "+info
					+", HistoricalDate fromDate = "+fromDate+", HistoricalDate toDate = "+nextDate+")", "Method Started");
		
		DecisionChoice []        decision;
		Element         activity = null;
		Element         result = null;
		double groupTotal = 0;
		double groupPercentTotal = 0;
		double tempPercent;
		Integer tempCount;
		int                i,j, baseline = 1;
		List  choiceList;
		List                groupList;
		String []           metricNames;
		int []              records;

		// Choices for this process only; those of its blocks are handled by the recursion at the
		// end.
		choiceList = fRepository.getDecisionChoices(info.getMcId());

		// Parallel arrays: metricNames[i] names the metric whose count ends up in decision[i].
		decision = new DecisionChoice[choiceList.size()];
		metricNames = new String[choiceList.size()];

		for (i = 0; i < choiceList.size(); ++i)
		{
			decision[i] = (DecisionChoice)choiceList.get(i);
			metricNames[i] = decision[i].metricPhysicalName;
		}

		// The counts are offset by one: the count for choice i sits at records[i+1], so the
		// handler must return at least one more entry than there are choices.
		records = fHistorical.getDecisionCounts(info.getMcId(), metricNames, fromDate, nextDate);

		for (i = 0; i < choiceList.size(); ++i)
		{
			// percentage briefly holds a raw count until the grouping pass turns it into a
			// percent.
			decision[i].percentage = records[i+1];
		}

		// groupChoices also sorts decision in place before grouping it.
		groupList = groupChoices(decision);
		for (i = 0; i < groupList.size(); ++i)
		{
			choiceList = (List)groupList.get(i);
			for (j = 0; j < choiceList.size(); ++j)
			{
				DecisionChoice dec = (DecisionChoice)choiceList.get(j);
				// Each count is divided by its group size and summed: a group of two with counts
				// 30 and 10 becomes 15 and 5, with groupTotal 20.
				tempPercent = dec.percentage / choiceList.size();
					dec.percentage = tempPercent;
					groupTotal += tempPercent;
		     }
			// scale exclusive choices up so the group adds up to 100
			for(j = 0; j < choiceList.size(); ++j)
			 {
				 DecisionChoice dec = (DecisionChoice)choiceList.get(j);
				 // Only exclusive, nonzero choices are rescaled by 100/groupTotal, using the total
				 // from before any scaling, so in the example two exclusive choices 15 and 5
				 // become 75 and 25. Inclusive choices, and groups totalling zero or at least 100,
				 // are left unchanged.
				 if(!dec.isInclusive && (groupTotal < 100) && (dec.percentage > 0) && (groupTotal > 0))
					dec.percentage = (100/groupTotal) * dec.percentage;
			 }
		     // The group's first choice supplies the decision uid, which every member shares after
		     // grouping.
		     activity = createDecision(doc, choiceList);
			 NewXMLUtil.addChild(process, activity);
		     // Reset because groupTotal is declared outside the loop; without it the next group
		     // would be scaled by a running sum.
		     groupTotal = 0;
	    }

		// Each block is processed recursively, and its decision activities are appended to the
		// same element passed in as process.
		List childrenList = info.getBlockInfo();

		if(childrenList != null)
		{
			for(i=0; i<childrenList.size(); i++)
			{
				ProcessInfo child = (ProcessInfo)childrenList.get(i);
				choiceList = fRepository.getDecisionChoices(child.getMcId());
				createDecisions(doc, process, child, fromDate, nextDate);
			}
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "ExportActualsUtil", "createDecisions"+"(Document doc = "+doc
					+", Element process = "+process+", ProcessInfo processInfo = "+info
					+", HistoricalDate fromDate = "+fromDate+", HistoricalDate toDate = "+nextDate+")", "Method ended");
	}

	/**
	 * Sorts the choices and groups those with the same process element uid.
	 *
	 * @param perc
	 *
	 * @return list of choice lists
	 */
	private List groupChoices(DecisionChoice[] perc)
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "ExportActualsUtil", "groupChoices"+"(DecisionChoice choices = "+perc+")", "Method Started");
		
		// After the descending sort, runs of equal processElementUId become one inner list. For
		// uids b, a, a the loop yields [b] then [a, a]: setting i to j skips the members already
		// taken, and the for loop's i++ moves past the run.
		List  groupList = new ArrayList();
		List innerList;
		int             i, j;

		sortChoices(perc);
		for (i = 0; i < perc.length; i++)
		{
			innerList = new ArrayList();
			DecisionChoice p = perc[i];
			innerList.add(p);
			j=i;
			// Stopping one short of the end keeps perc[j+1] in bounds; an empty array gives an
			// empty list, and a null uid throws.
			while((j<perc.length-1) && (perc[j].processElementUId.equals(perc[j+1].processElementUId)))
			{
				innerList.add(perc[j+1]);
				j++;
				i=j;
			}
			groupList.add(innerList);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "ExportActualsUtil", "groupChoices"+"(DecisionChoice choices = "+perc+")", "Method Ended - return value = "+ groupList);
		return groupList;
	}

    /**
     * Bubble sorts the choices by process element uid, descending.
     *
     * @param choice
     */
	private void sortChoices(DecisionChoice[] choice)
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "ExportActualsUtil", "sortChoices"+"(DecisionChoice choices = "+choice+")", "Method Started");
		
		DecisionChoice temp;
		int i, j, n;
		// Bubble sort that swaps when the left uid compares lower, so uids end in descending
		// order: a, c, b becomes c, b, a. The array is changed in place, and uids must be
		// non-null.
		n = choice.length;
		for(i=n;--i>=0;)
		{
			for(j=0; j<i; j++)
			{
				if((choice[j].processElementUId).compareTo(choice[j+1].processElementUId) < 0)
				{
					temp = choice[j];
					choice[j] = choice[j+1];
					choice[j+1] = temp;
				}
			}
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "ExportActualsUtil", "sortChoices"+"(DecisionChoice choices = "+choice+")", "Method Ended");
	}

    /**
     * Creates a decision activity element with a path for each choice.
     *
     * @param doc
     * @param choiceList
     *
     * @return
     */
	private Element createDecision(Document doc, List  choiceList)
    {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "ExportActualsUtil", "createDecision"+"(Document doc = "+doc+", List choiceList = "+choiceList+")", "Method Started");
		
		Element  dec;
		int            i;

		// choiceList must be non-empty; groups built by groupChoices always hold at least one
		// choice.
		DecisionChoice info = (DecisionChoice)choiceList.get(0);
		dec = NewXMLUtil.createElement(ACTIVITY_ELEMENT,null,doc);
		Properties decProp = new Properties();
		decProp.setProperty(UID, info.processElementUId);
		// Decision activities carry only uId and type, without the duration attributes of other
		// activities.
		decProp.setProperty(TYPE, DECISION_TYPE_VALUE);
		NewXMLUtil.setAttrs(dec, decProp);
		for(i=0; i<choiceList.size(); i++)
		{
			info = (DecisionChoice)choiceList.get(i);
			NewXMLUtil.addChild(dec, createPath(doc, info));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "ExportActualsUtil", "createDecision"+"(Document doc = "+doc+", List choiceList = "+choiceList+")", "Method ended - return value = "+dec);

		return dec;
    }

	/**
	 * Creates a path element for a decision choice.
	 *
	 * @param doc
	 * @param info
	 *
	 * @return
	 */
	private Element createPath(Document doc, DecisionChoice info)
    {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "ExportActualsUtil", "createPath"+"(Document doc = "+doc+", DecisionChoice info = "+info+")", "Method Started");
		
		Element          path;

		path = NewXMLUtil.createElement(PATH_ELEMENT,null,doc);
		Properties pathProp = new Properties();
		// percent is the double set in createDecisions, in String.valueOf form such as 75.0.
		pathProp.setProperty(PERCENT,String.valueOf(info.percentage));

		// outputPinsetId must be non-null, since Properties rejects null values.
		pathProp.setProperty(OUTPUT_PINSET_UID, info.outputPinsetId);
		pathProp.setProperty(OUTPUT_PINSET_NAME, NOT_APPLICABLE);
		NewXMLUtil.setAttrs(path, pathProp);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "ExportActualsUtil", "createPath"+"(Document doc = "+doc+", DecisionChoice info = "+info+")", "Method ended - return value = "+path);

		return path;
    }

	/**
	 * Initializes the Types map. This maps the repository item types
	 * to the type names used in the exported file.
	 */
	private void initTypesMap(){
		// Keys must match the type strings the historical handler returns exactly; both decision
		// kinds map to Decision and both repository kinds to NA.
		fTypesMap = new HashMap();
		fTypesMap.put("process" , "Process");
		fTypesMap.put("process call" , "ProcessCall");
		fTypesMap.put("service call" , "ServiceCall");
		fTypesMap.put("task call" , "TaskCall");
		fTypesMap.put("subprocess" , "Subprocess");
		fTypesMap.put("do while" , "DoWhileLoop");
		fTypesMap.put("while loop" , "WhileLoop");
		fTypesMap.put("for loop" , "ForLoop");
		fTypesMap.put("task" , "Task");
		fTypesMap.put("notification broadcaster" , "NotificationBroadcaster");
		fTypesMap.put("notification reciever" , "NotificationReceiver");
		fTypesMap.put("observer" , "Observer");
		fTypesMap.put("timer" , "Timer");
		fTypesMap.put("simple decision" , DECISION_TYPE_VALUE);
		fTypesMap.put("multiple choice decision"	, DECISION_TYPE_VALUE);

		fTypesMap.put("join" , "Join");
		fTypesMap.put("fork" , "Fork");
		fTypesMap.put("local repository" , "NA");
		fTypesMap.put("global repository" , "NA");
		fTypesMap.put("map"  , "Map");
		fTypesMap.put("merge" , "Merge");
	}
}
