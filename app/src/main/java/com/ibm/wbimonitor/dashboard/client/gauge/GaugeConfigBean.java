package com.ibm.wbimonitor.dashboard.client.gauge;

import com.ibm.wbimonitor.dashboard.client.util.DashboardUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * GaugeConfigBean holds the configuration parameters for the meter.  This includes both visual configuration parameters
 *  and the KPI reference.  Colors of the boundary ranges are also saved in this bean.
 */
public class GaugeConfigBean implements GaugeConstants {
	
	  public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	// Colors parameters
	  private String tempBelowColor;
	  /**
	   * The temp colors and the saved colors are loaded from the same parameters. resetTempColors
	   * copies the saved ones back over the temp ones.
	   */
	  private String tempWithinColor;
	  private String tempAboveColor;
	  private String belowColor;
	private String withinColor;
	private String aboveColor;
	
	// Layout parameters
	private Layout layout;
	private boolean targetBased;
	
	//Display parameter
	private boolean legendVisible;
	private boolean infoTextVisible;
	
	
	/**
	 * The names of selected KPIs (If In Run-time mode this field contains the 
	 * QNames of the selected KPIs )
	 */
	private String[] selectedKPIs;
	/**
	 * Mimimum values of the selected KPIs
	 */
	private double[] selectedKPIsMin;
	/**
	 * Maximum values of the selected KPIs
	 */
	private double[] selectedKPIsMax;
	/**
	 * Array of Qualified names of the selected KPIs.
	 */
	private String[] selectedKPIsQName;
	/**
	 *  ID of the selected Monitorable entity to which all the selected KPIs belong.
	 */
	private long selectedOM;
	
	//fields to validate  the Meter Configuration Page
	/**
	 * holds the names of contexts keyed by their ids
	 */
	private TreeMap fCtxtNames = null;
	/**
	 * holds the names of kpis keyed by their ids
	 */
	private TreeMap  fKpiNames = null;
	private String fOmName = null;
	

	/**
	 * Constructs gauge configuration bean based on the initial parameters passed to the meter template.
	 */
	public GaugeConfigBean(HashMap parMap) {
		super();
		// The name maps are created before the parameters are read, because the validation parsing
		// below adds to them.
		fCtxtNames = new TreeMap();
		fKpiNames = new TreeMap ();
		
		setTempBelowColor((String)parMap.get(BELOW_COLOR_ATTR));
		setTempWithinColor((String)parMap.get(WITHIN_COLOR_ATTR));
		setTempAboveColor((String)parMap.get(ABOVE_COLOR_ATTR));
		
		setBelowColor((String)parMap.get(BELOW_COLOR_ATTR));
		setWithinColor((String)parMap.get(WITHIN_COLOR_ATTR));
		setAboveColor((String)parMap.get(ABOVE_COLOR_ATTR));
		// Only the exact, case-sensitive string "true" sets a flag. If TARGET_BASED_ATTR,
		// SHOW_LEGEND_ATTR or SHOW_INFO_ATTR is missing, this throws NullPointerException.
		setTargetBased(parMap.get(TARGET_BASED_ATTR).equals("true"));
		
		setLegendVisible(parMap.get(SHOW_LEGEND_ATTR).equals("true"));
		setInfoTextVisible(parMap.get(SHOW_INFO_ATTR).equals("true"));
		
		// LAYOUT_ATTR must be present; constructLayout splits it without a null check.
		setLayout(constructLayout((String)parMap.get(LAYOUT_ATTR)));
		
		// A missing entry is stored as -1. Otherwise the value's toString must parse as a long.
		setSelectedOM(parMap.get(SELECTED_OM_ATTR)==null?-1:Long.parseLong(parMap.get(SELECTED_OM_ATTR).toString()));
		
		//parameter value is kept in the string of the following form<QName_1>,<QName_2>,...,<QName_n>
		//and break it into array of string of the form [<QName_1>,<QName_2>,...,<QName_n>]
		selectedKPIs = parMap.get(SELECTED_KPI_ATTR)==null?null:((String)parMap.get(SELECTED_KPI_ATTR)).split(",");
		// Mins and maxs are parsed only when KPIs exist, because both parsers size their arrays
		// from selectedKPIs.
		if (selectedKPIs != null){
			setSelectedKPIsMin((String)parMap.get(SELECTED_MINS_ATTR));
			setSelectedKPIsMax((String)parMap.get(SELECTED_MAXS_ATTR));
		}
		
		//init Attr for validation for warning on initialization
	    if(parMap.containsKey(SELECTED_CTXT_NAMES))
	    {
	      // The expected form is comma-separated "<id>#<name>" entries. For example,
	      // "12#Orders,15#Returns" maps 12 and 15 to their names. Each entry needs a '#' and a
	      // numeric id. A repeated id keeps its first name.
	      String[] ctxtStrs = DashboardUtil.splitString((String)parMap.get(SELECTED_CTXT_NAMES),",");
	      for(int i = 0 ;i < ctxtStrs.length ; i++)
	      {
	    	String[] ctxt = DashboardUtil.splitString(ctxtStrs[i],"#");  
	        addCtxtName(Long.parseLong(ctxt[0]),ctxt[1]);
	      }
	    }
	  
	    if(parMap.containsKey(SELECTED_KPI_NAMES))
	    {
	      String[] kpiStrs = DashboardUtil.splitString((String)parMap.get(SELECTED_KPI_NAMES),",");
	      for(int i = 0 ;i < kpiStrs.length ; i++)
	      {
	        String[] kpi = DashboardUtil.splitString(kpiStrs[i],"#");
	        addKpiName(Long.parseLong(kpi[0]),kpi[1]);
	      }
	    }
	    // fOmName stays null when the parameter is absent.
	    if (parMap.containsKey(SELECTED_OM_NAME)){
	      fOmName = (String) parMap.get(SELECTED_OM_NAME);
	    }
		
	}
	public String getAboveColor() {
		return aboveColor;
	}

	public String getBelowColor() {
		return belowColor;
	}

	public Layout getLayout() {
		return layout;
	}
	
	/**
	 * @return Returns the targetBased.
	 */
	public boolean isTargetBased() {
		return targetBased;
	}

	public String getWithinColor() {
		return withinColor;
	}

	public void setAboveColor(String aboveColor) {
		this.aboveColor = aboveColor;
	}

	public void setBelowColor(String belowColor) {
		this.belowColor = belowColor;	
	}

	public void setLayout(Layout layout) {
		this.layout = layout;
	}

	/**
	 * @param targetBased The targetBased to set.
	 */
	public void setTargetBased(boolean targetBased) {
		this.targetBased = targetBased;
	}
	
	public void setWithinColor(String withinColor) {
		this.withinColor = withinColor;
	}

	/**
	 * Builds the layout from either a single layout name or "<rows>,<columns>".
	 */
	private Layout constructLayout(String layoutSpec) {
		Layout layout;
		// For example, "2,3" builds Layout(2,3). Parts after the second are ignored, and a null
		// parameter throws NullPointerException.
		String[] layouts = layoutSpec.split(",");
		if (layouts.length == 1){
			layout = new Layout(layouts[0]);
		}
		else{
			layout = new Layout(Integer.parseInt(layouts[0]),Integer.parseInt(layouts[1]));
		}
		return layout;
	}

	public String[] getSelectedKPIs() {
		return selectedKPIs;
	}

	/**
	 * This keeps the min and max arrays aligned by position with selectedKPIs. A KPI that was
	 * already selected keeps its limits, and a new one gets -1 for both. For example, old [A,B]
	 * with mins [1,2] and new [B,C] gives mins [2,-1]. Passing null clears only selectedKPIs; the
	 * limit arrays stay as they were.
	 */
	public void setSelectedKPIs(String[] selectedKPIs) {
		//when selectedKPIs is set to null , consider this as configuration is not set
		//and no scrambling to selected KPIs related attributes.
		if (selectedKPIs==null){
			this.selectedKPIs = null;
			return;
		}
		//In case this is the first time to call setSelectedKPIs
		if (this.selectedKPIs == null || this.selectedKPIs.length == 0){
			this.selectedKPIs = selectedKPIs;
			selectedKPIsMin = new double[selectedKPIs.length];
			selectedKPIsMax = new double[selectedKPIs.length];
			for(int i=0; i<selectedKPIs.length;  i++){
				selectedKPIsMin[i] =-1.0D;
				selectedKPIsMax[i] =-1.0D;
			}
		}
		else{
			String[] oldKPISelected = this.selectedKPIs;
			double[] newMins = new double[selectedKPIs.length];
			double[] newMaxs = new double[selectedKPIs.length];
			for(int i=0; i<selectedKPIs.length;  i++){
				boolean existed = false;
				for(int j=0; j<oldKPISelected.length; j++){
					// Names match by exact equality. If the old array holds a duplicate, the first
					// match supplies the limits.
					if (selectedKPIs[i].equals(oldKPISelected[j])){
						newMins[i] =selectedKPIsMin[j];
						newMaxs[i] =selectedKPIsMax[j];
						existed = true;
						break;
					}
				}
				if (!existed){
					newMins[i] =-1.0D;
					newMaxs[i] =-1.0D;
				}
			}
			this.selectedKPIsMin = newMins;
			this.selectedKPIsMax = newMaxs;
			this.selectedKPIs = selectedKPIs;
		}
	}
	/**
	 * @return Returns the selectedKPIsQName.
	 */
	public String[] getSelectedKPIsQName() {
		return selectedKPIsQName;
	}
	/**
	 * @param selectedKPIsQName The selectedKPIsQName to set.
	 */
	public void setSelectedKPIsQName(String[] selectedKPIsQName) {
		this.selectedKPIsQName = selectedKPIsQName;
	}
	public double[] getSelectedKPIsMin() {
		return selectedKPIsMin;
	}

	//used only to parse the parameter as string and generate the double array
	//This is used in initialization
	private void setSelectedKPIsMin(String mins) {
		// Values match KPIs by position, and an empty entry becomes -1. For example, "5,,20" gives
		// [5,-1,20]. Trailing empty entries are kept, so "5,," gives [5,-1,-1].
		// The list must not have more entries than there are KPIs.
		selectedKPIsMin = new double[selectedKPIs.length];
		String[] minValues;
		if (mins != null){
			minValues = mins.split(",", -1);
			for(int i=0; i<minValues.length;  i++){
				if (minValues[i].equals("")){ //check if value is set or not
					selectedKPIsMin[i] =-1.0D;
				}
				else{
					selectedKPIsMin[i] = Double.parseDouble(minValues[i]);
				}
			}
		} else{// set all values to -1
			for(int i=0; i<selectedKPIs.length;  i++){
				selectedKPIsMin[i] =-1.0D;
			}
		}
	}
	private void setSelectedKPIsMax(String maxs) {
		selectedKPIsMax = new double[selectedKPIs.length];
		String[] maxValues;
		if (maxs != null){
			// With a parameter given, the array is reallocated to one slot per parsed value. Its
			// length follows the parameter, not the KPI count.
			maxValues = maxs.split(",", -1);
			selectedKPIsMax = new double[maxValues.length];
			for(int i=0; i<maxValues.length;  i++){
				if (maxValues[i].equals("")){ //check if value is set or not
					selectedKPIsMax[i] =-1.0D;
				}
				else{
					selectedKPIsMax[i] = Double.parseDouble(maxValues[i]);
				}
			}
		}
		else{// set all values to -1
			for(int i=0; i<selectedKPIs.length;  i++){
				selectedKPIsMax[i] =-1.0D;
			}
	    }
	}
	/**
	 * The array is stored as passed, with no length check against selectedKPIs.
	 */
	public void setSelectedKPIsMin(double[] ds) {
		selectedKPIsMin = ds;
	}

	public double[] getSelectedKPIsMax() {
		return selectedKPIsMax;
	}
	
    public void setSelectedKPIsMax(double[] ds) {
        selectedKPIsMax = ds;
    }
    
	/**
	 * @return Returns the selectedOM.
	 */
	public long getSelectedOM() {
		return selectedOM;
	}
	/**
	 * @param selectedOM The selectedOM to set.
	 */
	public void setSelectedOM(long selectedOM) {
		this.selectedOM = selectedOM;
	}
	/**
	 * @return Returns the infoTextVisible.
	 */
	public boolean isInfoTextVisible() {
		return infoTextVisible;
	}
	/**
	 * @return Returns the legendVisible.
	 */
	public boolean isLegendVisible() {
		return legendVisible;
	}
	/**
	 * @param infoTextVisible The infoTextVisible to set.
	 */
	public void setInfoTextVisible(boolean infoTextVisible) {
		this.infoTextVisible = infoTextVisible;
	}
	/**
	 * @param legendVisible The legendVisible to set.
	 */
	public void setLegendVisible(boolean legendVisible) {
		this.legendVisible = legendVisible;
	}
	/**
	 * @return Returns the tempAboveColor.
	 */
	public String getTempAboveColor() {
		return tempAboveColor;
	}
	/**
	 * @return Returns the tempBelowColor.
	 */
	public String getTempBelowColor() {
		return tempBelowColor;
	}
	/**
	 * @return Returns the tempWithinColor.
	 */
	public String getTempWithinColor() {
		return tempWithinColor;
	}
	/**
	 * @param tempAboveColor The tempAboveColor to set.
	 */
	public void setTempAboveColor(String tempAboveColor) {
		this.tempAboveColor = tempAboveColor;
	}
	/**
	 * @param tempBelowColor The tempBelowColor to set.
	 */
	public void setTempBelowColor(String tempBelowColor) {
		this.tempBelowColor = tempBelowColor;
	}
	/**
	 * @param tempWithinColor The tempWithinColor to set.
	 */
	public void setTempWithinColor(String tempWithinColor) {
		this.tempWithinColor = tempWithinColor;
	}
	/**
	 * Restores the temporary colors from the saved colors.
	 */
	public void resetTempColors() {
		this.tempBelowColor=this.belowColor;
		this.tempWithinColor=this.withinColor;
		this.tempAboveColor=this.aboveColor;
	}
  
  /**
   * method to return the name of mentioned kpi id
   */
  public String getKpiName(long iKpiId)
  {
    // The id is boxed to a Long key. An unknown id returns null.
    return (String) fKpiNames.get(new Long(iKpiId));
  }
  /**
   * method to add seleted kpi id and name
   */
  public void addKpiName(long iKpiId,String iKpiName)
  {
    Long temId = new Long(iKpiId);
    // The first name added for an id wins; later adds with the same id are ignored.
    if(!fKpiNames.containsKey(temId))
    {
        fKpiNames.put(temId,iKpiName);
    }
  }
  
  /**
   * method to add seleted ctxt id and name
   */
  public void addCtxtName(long iCtxtId,String iCtxtName)
  {
    Long temId = new Long(iCtxtId);
    if(!fCtxtNames.containsKey(temId))
    {
    	fCtxtNames.put(temId,iCtxtName);
    }
  }
  
  /**
   * method to return the name of mentioned context id
   */
  public String getCtxtName(long iCtxtId)
  {
    return (String)fCtxtNames.get(new Long(iCtxtId));
  }
  
  /**
   * method to set OM name
   */
  public void setOmName(String iOmName)
  {
    this.fOmName = iOmName;
  }
  
  /**
   * method to get OM name
   */
  public String getOmName()
  {
    return this.fOmName;
  }
  
  /**
   * method to reset Validation parameters
   */
  public void resetValidationParameters()
  {
    // The maps are replaced rather than cleared, so a map obtained earlier from getKpiNames or
    // getCtxtNames keeps its old entries.
    fKpiNames = new TreeMap();
    fCtxtNames = new TreeMap();
  }
  
  public Map getKpiNames(){
  	// This returns the live map, ordered by ascending id, so changes made by the caller affect
  	// this bean.
  	return fKpiNames;
  }
  
  public Map getCtxtNames(){
  	return fCtxtNames;
  }
}
