/*
 * Holds the settings of one scorecard view: its ordered list of perspectives with their KPIs,
 * display switches for score, value, target, legend and instructions, the layout, three status
 * image paths, the observation model id and name, and two id-to-name lookups for KPIs and
 * contexts. load rebuilds the bean from a flat string map, and getConfigData flattens it back into
 * a map of the same keys, so the two must keep the same '@' and '#' separators and field order.
 * setPerspectiveSerializedKpis replaces one perspective's KPIs from a differently shaped string
 * and fills the name lookups as it goes. The perspective list and the two name maps are created by
 * the constructor and replaced by the reset methods, so they are never null after construction.
 */
package com.ibm.wbimonitor.dashboard.client.scorecard;

import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.util.DashboardUtil;
import com.ibm.wbimonitor.dashboard.client.util.KpiInfo;
import com.ibm.websphere.logging.WsLevel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.TreeMap;
import java.util.logging.Logger;

public class ScorecardConfigBean
{
    public static final String COPYRIGHT =
    	"Licensed Material - Property of IBM " +
    	"5724-M24 " +
        "(c) Copyright IBM Corp. 2005. All rights reserved.  " +
        "US Government Users Restricted Rights - Use, duplication or disclosure " +
        "restricted by GSA ADP Schedule Contract with IBM Corp."; 
        
    /**
     * Ordered list of Perspective objects; a perspective's position in this list is the index used
     * by the index-based accessors and by the "perspective_<i>" keys written by getConfigData.
     */
    private ArrayList					fPerspectives		 = null;
    /**
     * Stays -1 until set directly or read from the "observationModelId" key in load.
     */
    private long						fOmId				 = -1;
    private boolean 					fIsShowLegend		 = true;
    private boolean 					fIsShowInstruction	 = true;
    private boolean 					fIsScoreShown 		 = true;
    private boolean 					fIsValueShown 		 = true;
    private boolean 					fIsTargetShown 		 = true;
    /**
     * Stored and persisted as given; no check restricts it to a fixed set of values.
     */
    private String 						fLayout 			 = "VERTICAL";
    /**
     * Image paths are kept as a leading slash plus a bare file name, the form the setters below
     * produce.
     */
    private String						fLowerImgURL		 = "/score_set1_below.gif";
    private String						fWithinImgURL		 = "/score_set1_within.gif";
    private String						fUpperImgURL		 = "/score_set1_above.gif";
    /**
     * The temporary image paths are set and read only through their own accessors; neither load
     * nor getEditData nor getConfigData touches them.
     */
    private String						fTempLowerImgURL	 = null;
    private String						fTempWithinImgURL	 = null;
    private String						fTempUpperImgURL	 = null;
	/**
	 * Maps context id (Long) to context name; a TreeMap, so getConfigData writes entries in
	 * ascending id order.
	 */
	private TreeMap						fCtxtNames			 = null;
	/**
	 * Maps KPI id (Long) to KPI name, filled first-wins by addKpiName.
	 */
	private TreeMap						fKpiNames			 = null;
    private String 						fOmName 		 	 = null;
    
    private static Logger logger = Logger.getLogger(ScorecardConfigBean.class.getName(),"com.ibm.wbimonitor.dashboard.client.i18n.scorecard_message");
    
    /**
     * Both collections must exist before any load or add call, because those methods use them
     * without null checks.
     */
    public ScorecardConfigBean() 
    {
    	resetPerspectives();
    	resetValidationParameters();
    }
    
    public void setValueShown( boolean isShow )
    {
    	this.fIsValueShown = isShow;
    }
    public void setTargetShown( boolean isShow )
    {
    	this.fIsTargetShown = isShow;
    }
    public void setScoreShown( boolean isShow )
    {
    	this.fIsScoreShown = isShow;
    }
    
    /**
     * Returns null for an index at or past the end, but a negative index still reaches
     * ArrayList.get and throws IndexOutOfBoundsException.
     */
    public Perspective getPerspective(int index) 
    {
    	if ( fPerspectives.size() > index ) {
    		return (Perspective)fPerspectives.get(index);
    	} else {
    		return null;
    	}
    }
    
    /**
     * Hands out the live list, so changes made by the caller change this bean.
     */
    public ArrayList getPerspectives() 
    {
    	return fPerspectives;
    }
    
    public boolean isScoreShown ()
    {
    	return this.fIsScoreShown;
    }
    
    public boolean isValueShown ()
    {
    	return this.fIsValueShown;
    }
    
    public boolean isTargetShown ()
    {
    	return this.fIsTargetShown;
    }
    
    /**
     * Given an index and a serialized list of kpis, replace the kpis of the perspective at that index.
     * @param index int specifying the location of the perspective you wish to set.
     * @param serializedKpis String containing the kpis for this perspective, in serialized form: kpis separated by '@',
     * 			each made of '#'-separated fields where field 0 is entityName.kpiName, field 1 the kpi id,
     * 			field 4 the parent context id and field 5 the context name.
     */
	public void setPerspectiveSerializedKpis ( int index, String serializedKpis )
	{
		// The guard keeps the string concatenation in the log call from running unless FINER
		// logging is on; the same pattern is used throughout.
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.scorecard.ScorecardConfigBean","setPerspectiveSerializedKpis(int index = "+index+", String serializedKpis = "+serializedKpis+")","Method Started");
		}
		Perspective perspective;
				
		//Get the perspective analyzing
		perspective  = (Perspective)fPerspectives.get(index);
		
		// Clearing comes before the null check, so a null string leaves the perspective with no
		// KPIs rather than unchanged.
		perspective.resetKpis();
		
		if ( serializedKpis == null ) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.scorecard.ScorecardConfigBean","setPerspectiveSerializedKpis(int index = "+index+", String serializedKpis = "+serializedKpis+")","Method Ended");
			}
			return;
		}
		String [] kpis = DashboardUtil.splitString(serializedKpis,"@");
		
		// Example: "Order.cycleTime#17#a#b#5#Orders" gives entity "Order", KPI name "cycleTime",
		// id 17, parent context 5 named "Orders"; fields 2 and 3 are not read. A missing field
		// throws ArrayIndexOutOfBoundsException and a non-numeric id throws NumberFormatException,
		// possibly after earlier KPIs were already added.
		for ( int j = 0; j < kpis.length; j++ ) {
			String [] properties= DashboardUtil.splitString(kpis[j],"#");
			String [] predefProps = DashboardUtil.splitString(properties[0],".");
			String      entityName = predefProps[0];
			String		kpiName    = predefProps[1];
			long 		kpiId	   = Long.parseLong(properties[1]);
			long 		parentId   = Long.parseLong(properties[4]);
			String		parentName = properties[5];
			// The KPI's name is not kept on the KpiInfo; it goes only into the id-to-name map
			// below.
			KpiInfo kpiInfo = new KpiInfo (kpiId,null,(byte)0,parentId,entityName);
			// Because both adders keep the first name seen for an id, a later different name for
			// the same id is dropped.
			addKpiName(kpiId, kpiName);
			addCtxtName(parentId, parentName);
			perspective.addKpi(kpiInfo);
		}
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.scorecard.ScorecardConfigBean","setPerspectiveSerializedKpis(int index = "+index+", String serializedKpis = "+serializedKpis+")","Method Ended");
		}
		
		return;
	}
	
	public void resetPerspectives ()
	{
		// Only the list is replaced; the KPI and context name maps keep their entries.
		fPerspectives = new ArrayList();
	}
	
	/**
	 * Resets the parameters required for valid input.
	 */
	public void resetValidationParameters ()
	{
    	// Kept separate from resetPerspectives so callers can clear the name lookups without
    	// losing perspectives, or the reverse.
    	fCtxtNames = new TreeMap();
    	fKpiNames  = new TreeMap();		
	}
	
    /**
     * Load a perspective's name.
     * @param perspective String representing the name of the perspective you wish to load.
     * @param bundle ResourceBundle used to localize the names of predefined perspectives.
     */
    public void loadPerspective( String perspective, ResourceBundle bundle )
    {
    	if ( logger.isLoggable(WsLevel.FINER) ) {
    		logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.scorecard.ScorecardConfigBean","loadPerspective(String name = "+perspective+")","Method Started");
    	}
    	
    	int perIndex;
    	boolean found = false;
    	
    	//Just add the perspective name if is the first time added
    	for ( perIndex = 0; perIndex < fPerspectives.size() && !found; perIndex++) {
    		found = perspective.equals(((Perspective)fPerspectives.get(perIndex)).getName());
    	}

    	// A new perspective's id is "perspective_" plus the list size before adding, so
    	// perspectives added in order get ids "perspective_0", "perspective_1" and so on, matching
    	// the keys getConfigData writes by position.
    	if ( !found ) {
    		if ( logger.isLoggable(WsLevel.FINEST) ) {
    			logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.scorecard.ScorecardConfigBean","loadPerspective()","add perspective: name "+perspective+", id "+"perspective_"+fPerspectives.size());
    		}
        	boolean isPredefined = false;
        	String predefinedEnglishName = "";
    		// The four English names below are replaced by their localized text from the bundle,
    		// while the English name is kept so getConfigData can write it back; any other name is
    		// used as it stands. A bundle without the key makes getObject throw
    		// MissingResourceException.
    		if ( perspective.equals("Financial") ) {
    			isPredefined = true;
    			predefinedEnglishName = "Financial";
    			perspective = (String)bundle.getObject("scorecard.perspective.financial");
    		} else if ( perspective.equals("Internal Business Process") ) {
    			isPredefined = true;
    			predefinedEnglishName = "Internal Business Process";
    			perspective = (String)bundle.getObject("scorecard.perspective.internalProcess");
    		} else if ( perspective.equals("Customer") ) {
    			isPredefined = true;
    			predefinedEnglishName = "Customer";
    			perspective = (String)bundle.getObject("scorecard.perspective.customer");
    		} else if ( perspective.equals("Learning & Growth") ) {
    			isPredefined = true;
    			predefinedEnglishName = "Learning & Growth";
    			perspective = (String)bundle.getObject("scorecard.perspective.learningAndGrowth");
    		}
    		fPerspectives.add( new Perspective(perspective,"perspective_"+fPerspectives.size(),isPredefined,predefinedEnglishName));
    	}
    	if ( logger.isLoggable(WsLevel.FINER) ) {
    		logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.scorecard.ScorecardConfigBean","loadPerspective(String name = "+perspective+")","Method Ended");
    	}
    }
    
    /**
     * Return the number of perspectives in this configuration bean.
     * @return int representing the number of perspectives.
     */
    public int getPerspectivesCount() 
    {
    	return (this.fPerspectives.size());
    }
    
    /**
     * Get the id of the perspective at location index.
     * @param index int referring to the location of the perspective you're interested in.
     * @return String representing the id of the perspective.
     */
    public String getPerspectiveId(int index) 
    {
    	return (((Perspective)this.fPerspectives.get(index)).getId());
    }
    
    /**
     * Get the name of the perspective at location index.
     * @param index int refering to the location of the perspective you're interested in.
     * @return String representing the name of the perspective.
     */
    public String getPerspectiveName(int index) 
    {
    	return (((Perspective)this.fPerspectives.get(index)).getName());
    }
    
    /**
     * Get the number of kpis choosen for the perspective at location index.
     * @param index int refering to the location of the perspective you're interested in.
     * @return int representing the number of kpis for the perspective.
     */
    public int getPerspectiveKpisCount(int index) 
    {
    	// Counts the KPIs by size of the perspective's KPI list; like the other index getters it
    	// throws for an index outside the list.
    	return (((Perspective)this.fPerspectives.get(index)).getKpis().size());
    }

    /**
     * Add a perspective to the configuration bean.
     * @param newPerspective Perspective instance that you wish to add to the configuration bean.
     */
    public void addPerspective( Perspective newPerspective ) 
    {
    	// Appends without checking for a duplicate name and without assigning an id, unlike
    	// loadPerspective.
    	this.fPerspectives.add(newPerspective);
    }
    
    /**
     * Remove a perspective from the configuration bean.
     * @param index int refering to the location of the perspective you wish to remove.
     */
    public void removePerspective ( int index )
    {
    	// Later perspectives shift down one position, so their positions no longer equal the
    	// numbers in their ids.
    	this.fPerspectives.remove(index);
    }
    
    /**
     * Load the scorecard configuration bean from persisted parameters.
     */
    public void load( HashMap configDataMap, ResourceBundle bundle ) throws DashboardException 
    {
    	if ( logger.isLoggable(WsLevel.FINER) ) {
    		logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.scorecard.ScorecardConfigBean","load(HashMap map = "+configDataMap+")","Method Started");
    	}
    	//if map is null, then there's nothing to load... we have to go with the default values
    	if ( configDataMap == null ) {
    		return;
    	}
    	String kpiList,tempStr;
    	int i;
    	long kpiId;
    	String kpiName;
    	long parentId;
    	String[] perArray=null;
    	String[] kpiArray=null;
    	String[] kpiListArray=null;
    	String[] contextArray=null;
    	String perList = (String)configDataMap.get("perspectivesNames");
    		
    	// From here on the old perspectives are gone even if the names key is missing and the
    	// method returns early; display settings and name maps stay as they were.
    	resetPerspectives();
    	
    	if (perList == null ) {
    		if ( logger.isLoggable(WsLevel.FINER) ) {
    			logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.scorecard.ScorecardConfigBean","load(HashMap map = "+configDataMap+")","Method Ended - no names key");
    		}
    		return;
    	}
    	// "perspectivesNames" holds the '@'-joined perspective names that getConfigData writes,
    	// English names for the predefined ones.
    	perArray = DashboardUtil.splitString(perList,"@");
    	
	    for ( i=0; i < perArray.length; i++ ) {
	    	loadPerspective(perArray[i],bundle);
	    }

    	//add the description and the kpis of each perspective
    	for ( i=0; i<this.getPerspectivesCount(); i++) {
            Perspective currentPerspective = this.getPerspective(i);
    		if ( logger.isLoggable(WsLevel.FINEST) ) {
    			logger.logp(WsLevel.FINEST,"com.ibm.wbimonitor.dashboard.client.scorecard.ScorecardConfigBean","load(HashMap map = "+configDataMap+")","add kpis for perspective "+currentPerspective.getName());
    		}
    		if ( configDataMap.containsKey(currentPerspective.getId()+"_Desc") ) {
                currentPerspective.setDescription((String)configDataMap.get(currentPerspective.getId()+"_Desc"));
    		}
            // A missing, empty or blank KPI list leaves the perspective with no KPIs.
            if ( (kpiList = (String)configDataMap.get(currentPerspective.getId())) != null && kpiList.trim().length() != 0 ) {
            	kpiListArray = DashboardUtil.splitString(kpiList,"@");
            	
            	for (int j=0; j<kpiListArray.length; j++) {
                    // Each entry is "id#entity#contextId", the order getConfigData appends; e.g.
                    // "17#Order#5" gives id 17, entity "Order", parent context 5. Parse errors
                    // surface as NumberFormatException, not DashboardException.
                    kpiArray = DashboardUtil.splitString(kpiListArray[j],"#");
                    kpiId = Long.parseLong(kpiArray[0]);
                    kpiName = kpiArray[1];
                    parentId = Long.parseLong(kpiArray[2]);
                    KpiInfo newKpi = new KpiInfo(kpiId,null,(byte)0,parentId,kpiName);
                    currentPerspective.addKpi(newKpi);
            	}
            }
    	}

        if ( configDataMap.containsKey("observationModelId") ) {
            this.setOmId(Long.parseLong((String)configDataMap.get("observationModelId")));
        }
        // Any stored value other than exactly "true" turns the switch off; a missing key leaves
        // the current value.
        if ( configDataMap.get("isScoreShown") != null ) {
        	this.setScoreShown(configDataMap.get("isScoreShown").equals("true"));
        }
        if ( configDataMap.get("isValueShown") != null ) {
        	this.setValueShown(configDataMap.get("isValueShown").equals("true"));
        }
        if ( configDataMap.get("isTargetShown") != null ) {
        	this.setTargetShown(configDataMap.get("isTargetShown").equals("true"));
        }
        if ( configDataMap.get("showLegend") != null ) {
        	this.setShowLegend(configDataMap.get("showLegend").equals("true"));
        }
        if ( configDataMap.get("layout") != null ) {
        	this.setLayout((String)configDataMap.get("layout"));
        }
        if ( configDataMap.get("showInstruction") != null ) {
        	this.setShowInstruction(configDataMap.get("showInstruction").equals("true"));
        }
        
        // Stored image paths are assigned directly, bypassing the setters that reduce a path to
        // "/" plus its file name.
        if ( (tempStr = (String)configDataMap.get("lowerImage")) != null ) {
        	fLowerImgURL = tempStr;
        }
        if ( (tempStr = (String)configDataMap.get("withinImage")) != null ) {
        	fWithinImgURL = tempStr;
        }
        if ( (tempStr = (String)configDataMap.get("upperImage")) != null ) {
        	fUpperImgURL = tempStr;
        }
        // Entries are "id#name"; since addCtxtName and addKpiName keep the first name per id,
        // names already in the maps win over the stored ones.
        if ( configDataMap.containsKey("contextNames") ) {
        	contextArray = DashboardUtil.splitString((String)configDataMap.get("contextNames"),"@");
        	for ( int j = 0; j < contextArray.length; j++ ) {
        		String [] tokens = DashboardUtil.splitString(contextArray[j],"#");
        		addCtxtName(Long.parseLong(tokens[0]),tokens[1]);
        	}
        }
        if ( configDataMap.containsKey("kpiNames") ) {
        	kpiArray = DashboardUtil.splitString((String)configDataMap.get("kpiNames"),"@");
        	for ( int j = 0; j < kpiArray.length; j++ ) {
        		String [] tokens = DashboardUtil.splitString(kpiArray[j],"#");
        		addKpiName(Long.parseLong(tokens[0]),tokens[1]);
        	}        	
        }
        if ( configDataMap.containsKey("omName") ) {
        	fOmName = (String)configDataMap.get("omName");
        }
    	if ( logger.isLoggable(WsLevel.FINER) ) {
    		logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.scorecard.ScorecardConfigBean","load(HashMap map = "+configDataMap+")","Method Ended");
    	}
    }
    
    /**
     * Return data necessary to edit the properties of this scorecard type
     * @return HashMap with name,value pairs representing the configuration parameters of this scorecard
     */
    public HashMap getEditData () 
    {
    	if ( logger.isLoggable(WsLevel.FINER) ) {
    		logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.scorecard.ScorecardConfigBean","getEditData()","Method Started");
    	}
    	// Booleans are turned into the strings "true" or "false", the only form load reads back as
    	// on.
    	HashMap editData = new HashMap();
    	editData.put("isValueShown", this.isValueShown() + "");
    	editData.put("isScoreShown", this.isScoreShown() + "");
    	editData.put("isTargetShown", this.isTargetShown() + "");
    	editData.put("lowerImage", fLowerImgURL);
    	editData.put("withinImage", fWithinImgURL);
    	editData.put("upperImage", fUpperImgURL);
    	editData.put("layout", fLayout);
    	editData.put("showLegend", this.isShowLegend() + "");
    	editData.put("showInstruction", this.isShowInstruction() + "");
    	if ( logger.isLoggable(WsLevel.FINER) ) {
    		logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.scorecard.ScorecardConfigBean","getEditData()","Method Ended - return value = "+editData);
    	}
    	return editData;
    }
    
    /**
     * Return the necessary pieces of data required to persist the scorecard configuration.
     * @return HashMap with name,value pairs representing the configuration parameters for this scorecard
     */
    public HashMap getConfigData () 
    {
    	if ( logger.isLoggable(WsLevel.FINER) ) {
    		logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.scorecard.ScorecardConfigBean","getConfigData()","Method Started");
    	}
    	int i,j;
        Perspective perspective;
        KpiInfo kpi;
        StringBuffer buffer;
        // Starts from the edit map so the display settings share the same keys as the persisted
        // data.
        HashMap configData = this.getEditData();
        
    	for ( i=0; i<this.getPerspectivesCount(); i++) {
            perspective = this.getPerspective(i);
    		// Keys use the loop position i, not the perspective's id; after a load these agree
    		// because load assigns ids by position.
    		configData.put("perspective_"+i+"_Desc",perspective.getDescription());
            buffer = new StringBuffer();
            for ( j = 0; j < perspective.getKpis().size(); j++ ) {
                kpi = (KpiInfo)perspective.getKpis().get(j);
                // Each KPI becomes "id#entity#contextId@", so every list ends with '@'; e.g. two
                // KPIs give "17#Order#5@18#Order#5@", and a perspective with no KPIs gives an
                // empty string.
                buffer.append(kpi.getId()+"#"+kpi.getParentEntityName()+"#"+kpi.getParentContextId()+"@");
            }
    		configData.put("perspective_"+i,buffer.toString());
    	}

    	//persists the names of all the kpis
    	Iterator iter = fKpiNames.keySet().iterator();
    	long kpiId;
    	String kpiName;
    	String ctxtName;
    	
    	buffer = new StringBuffer();
    	
    	while ( iter.hasNext() ) {
    		// Walks the TreeMap keys in ascending order and looks each name up again, writing
    		// "id#name@" per KPI.
    		kpiId = ((Long)iter.next()).longValue();
    		kpiName = (String) fKpiNames.get(new Long(kpiId));
    		buffer.append(kpiId+"#"+kpiName+"@");
    	}
    	configData.put("kpiNames",buffer.toString());
    	
    	//persists all the context names
    	iter = fCtxtNames.keySet().iterator();
    	StringBuffer ctxtBuffer = new StringBuffer();
    	
    	while ( iter.hasNext() ) {
    		// The variable named kpiId is reused here and holds context ids.
    		kpiId = ((Long)iter.next()).longValue();
    		ctxtName = (String) fCtxtNames.get(new Long(kpiId));
    		ctxtBuffer.append(kpiId+"#"+ctxtName+"@");
    	}
    	configData.put("contextNames",ctxtBuffer.toString());
    	// If no name was ever set, the value put under "omName" is null.
    	configData.put("omName", this.fOmName);
    	
    	String perList = "";
    	for ( i=0; i<this.getPerspectivesCount(); i++) {
            perspective = this.getPerspective(i);
            // Every name is preceded by '@', so the string starts with '@', e.g.
            // "@Financial@Sales"; predefined perspectives are written in English so load can
            // localize them again.
            perList += "@" + (perspective.isPredefined()?perspective.getPredefinedEnglishName():perspective.getName());
    	}
    	
        configData.put("perspectivesNames", perList);
        // An unset model id is written as "-1".
        configData.put("observationModelId", this.getOmId()+"");
    
    	if ( logger.isLoggable(WsLevel.FINER) ) {
    		logger.logp(WsLevel.FINER,"com.ibm.wbimonitor.dashboard.client.scorecard.ScorecardConfigBean","getConfigData()","Method Ended - return value = "+configData);
    	}
    	System.err.println(configData);
    	return configData;
    }

	public void setLowerImgURL(String lowerImgURL) {
		// File.getName keeps only the last path segment, so "images/set2/up.gif" is stored as
		// "/up.gif"; the five setters below follow the same rule.
		File file = new File(lowerImgURL);
    	fLowerImgURL = "/"+file.getName();
	}

	public void setUpperImgURL(String upperImgURL) {
		File file = new File(upperImgURL);
    	fUpperImgURL = "/"+file.getName();
	}

	public void setWithinImgURL(String withinImgURL) {
		File file = new File(withinImgURL); 
    	fWithinImgURL = "/"+file.getName();
	}
	
	public void setTempLowerImgURL(String lowerImgURL) {
		File file = new File(lowerImgURL);
    	fTempLowerImgURL = "/"+file.getName();
	}

	public void setTempUpperImgURL(String upperImgURL) {
		File file = new File(upperImgURL);
    	fTempUpperImgURL = "/"+file.getName();
	}

	public void setTempWithinImgURL(String withinImgURL) {
		File file = new File(withinImgURL); 
    	fTempWithinImgURL = "/"+file.getName();
	}

	public String getLowerImgURL() {
		return fLowerImgURL;
	}

	public String getUpperImgURL() {
		return fUpperImgURL;
	}

	public String getWithinImgURL() {
		return fWithinImgURL;
	}
	
    public String getLayout() {
		return fLayout;
	}

	public void setLayout(String layout) {
		fLayout = layout;
	}

	public boolean isShowLegend() {
		return fIsShowLegend;
	}

	public void setShowLegend(boolean isShowLegend) {
		fIsShowLegend = isShowLegend;
	}

	public boolean isShowInstruction() {
		return fIsShowInstruction;
	}

	public void setShowInstruction(boolean isShowInstruction) {
		fIsShowInstruction = isShowInstruction;
	}

	public long getOmId() {
		return fOmId;
	}

	public void setOmId(long omId) {
		fOmId = omId;
	}

	public String getTempLowerImgURL() {
		return fTempLowerImgURL;
	}

	public String getTempUpperImgURL() {
		return fTempUpperImgURL;
	}

	public String getTempWithinImgURL() {
		return fTempWithinImgURL;
	}

	public String getKpiName(long kpiId) {
		return (String) this.fKpiNames.get(new Long(kpiId));
	}

	/**
	 * First name wins: an id already present keeps its earlier name and the new one is ignored.
	 */
	public void addKpiName(long kpiId, String kpiName) {
		Long key = new Long(kpiId);
		if ( !this.fKpiNames.containsKey(key) ) {
			this.fKpiNames.put(key,kpiName);
		}
	}
	
	/**
	 * Same first-wins rule as addKpiName, for context names.
	 */
	public void addCtxtName( long ctxtId, String ctxtName )
	{
		Long key = new Long(ctxtId);
		if ( !this.fCtxtNames.containsKey(key) ) {
			this.fCtxtNames.put(key,ctxtName);
		}		
	}

	/**
	 * Returns null for an id that was never added.
	 */
	public String getCtxtName( long ctxtId )
	{
		return (String) this.fCtxtNames.get(new Long(ctxtId));
	}
	
	public void setOmName(String omName) {
		fOmName = omName;
	}
	
	public String getOmName() {
		return fOmName;
	}
}
