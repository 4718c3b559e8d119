package com.ibm.wbimonitor.dashboard.jsr168.kpi;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The bean that holds the state used by the KPI portlet jsps
 *
 */
public class KpiPortletBean {

	/**
	 * Each element of editKpis and displayedKpiIDs is cast to SimpleKpi by the lookups below, so
	 * other element types throw ClassCastException.
	 */
	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	//contains the SimpleKpi Instances that have been edited or updated
	private ArrayList editKpis;
	private boolean displayHeader = false;
	private ArrayList displayedKpiIDs;
	private SimpleKpi updatedKpi;
	private boolean restoreDefaultsFlag;
    private String deleteEditedOnOk;
	
	/**
	 * constructor 
	 */
	public KpiPortletBean() {
		super();
		// Both lists start empty, so the lookups never see a null list unless a setter passes one
		// in.
		displayedKpiIDs = new ArrayList();
		editKpis = new ArrayList();
		// A SimpleKpi already exists here, so the config controller can fill this instance in
		// place.
		updatedKpi = new SimpleKpi();
		restoreDefaultsFlag = false;
	}


	/**
	 * Supporting structure to hold the updated kpi
	 */
	public class SimpleKpi {
		private String kpiID;
		private BigDecimal target; 
		private ArrayList rangeBeans;
		
		/**
		 * Constructor.
		 */
		public SimpleKpi() {
			rangeBeans = new ArrayList();
		}
		
		/**
		 * get the kpiID
		 * @return String kpiID
		 */
		public String getKpiID() {
			return kpiID;
		}
		/**
		 * set the kpiID
		 * @param kpiID the kpi ID to be set
		 */
		public void setKpiID(String kpiID) {
			this.kpiID = kpiID;
		}
		/**
		 * get the RangeBeans, sorted
		 * @return ArrayList list of rangeBeans
		 */
		public ArrayList getRangeBeans() {
			// Sorts the stored list in place on every call and returns that same list, not a copy.
			// The elements must be mutually Comparable or this throws ClassCastException.
			Collections.sort(rangeBeans); 
			return rangeBeans;
		}
		/**
		 * set the RangeBeans
		 * @param rangeBeans beans to be set
		 */
		public void setRangeBeans(ArrayList rangeBeans) {
			this.rangeBeans = rangeBeans;
		}
		/**
		 * get the target
		 * @return BigDecimal target
		 */
		public BigDecimal getTarget() {
			return target;
		}
		/**
		 * set the target
		 * @param target target to be set
		 */
		public void setTarget(BigDecimal target) {
			this.target = target;
		}
	}
	
	/**
	 * If a SimpleKpi with the given id is one of the displayed SimpleKpis in the bean
	 * return true. False otherwise.
	 * @param id the id used to check against the displayedKpiIDs for matching
	 * @return true if the given id occurs in displayedKpiIDs
	 */
	public boolean isInKpiIDArray(String id)
	{
		if(! displayedKpiIDs.isEmpty())
		{
			for(int i = 0; i < displayedKpiIDs.size(); i++)
			{
				// A null id returns false. An element whose kpiID is null throws
				// NullPointerException.
				if(((SimpleKpi)displayedKpiIDs.get(i)).getKpiID().equals(id))
					return true;
			}
		}
		
		return false;
	}
	
	/**
	 * If a SimpleKpi with the given id is one of the edited SimpleKpis in the bean
	 * return true. False otherwise.
	 * @param id the id used to check against the editKpis for matching
	 * @return true if the given id occurs in editKpis
	 */
	public boolean isEditedKpi(String id)
	{
		if(! editKpis.isEmpty())
		{
			for(int i = 0; i < editKpis.size(); i++)
			{
				if(((SimpleKpi)editKpis.get(i)).getKpiID().equals(id))
					return true;
			}
		}
		
		return false;
	}
	
	/**
	 * If the range definition has been edited for the selected kpi
	 * return true. False otherwise.
	 * @param id the id used to check against the editKpis for matching
	 * @return true if the given id occurs in editKpis and its range definition is edited.
	 */
	public boolean isKpiRangeDefinitionEdited(String id) {
		// This is false when the id is not in editKpis, or when none of its ranges reports an
		// edited definition.
		boolean result = false;
		if (isEditedKpi(id)) {
			SimpleKpi kpi = this.getEditedKpiById(id);
			ArrayList rangeBeans = kpi.getRangeBeans();
			for (int i = 0; i < rangeBeans.size(); i++) {
				if (((ExtendedKpiRangeBean) rangeBeans.get(i)).isRangeDefinitionEdited()) {
					result = true;
					break;
				}
			}
		}
		return result;
	}
	
	/**
	 * Search the editKpis list for the kpi with the inputed id. Return it.
	 * @param id the ID used to identify the kpi sought
	 * @return the SimpleKpi matching the input id or null if none found
	 */
	public SimpleKpi getEditedKpiById(String id)
	{
		if(! editKpis.isEmpty())
		{
			for(int i = 0; i < editKpis.size(); i++)
			{
				SimpleKpi tempKpi = (SimpleKpi)editKpis.get(i);
				// Returns the first match only.
				if(tempKpi.getKpiID().equals(id))
					return tempKpi;
			}
		}
		return null;
	}
	
	/**
	 * If the restore defaults flag is set, remove the SimpleKpi whose id was given
	 * to setRestoreDefaultsFlag from the editKpis ArrayList and clear the flag
	 */
	public void deleteEditedKpi() 
	{
		// Does nothing unless setRestoreDefaultsFlag was called first. The flag is cleared whether
		// or not an entry matched.
		if(restoreDefaultsFlag)
		{
			if(! editKpis.isEmpty())
			{
				for(int i = 0; i < editKpis.size(); i++)
				{
					if(((SimpleKpi)editKpis.get(i)).getKpiID().equals(deleteEditedOnOk))
					{
						editKpis.remove(i);
					}
				}
			}
			restoreDefaultsFlag = false;
		}	
	}
	
	/**
	 * set the restoreDefaultsFlag to true
	 * @param id of the kpi to be removed by deleteEditedKpi
	 */
	public void setRestoreDefaultsFlag(String id)
	{
		// The id is kept for deleteEditedKpi, which compares entries against it.
		deleteEditedOnOk = id;
		restoreDefaultsFlag = true;
	}
	
	public boolean getRestoreDefaultsFlag()
	{
		return restoreDefaultsFlag;
	}
	
	public void resetRestoreDefaultsFlag()
	{
		// Clears only the flag. deleteEditedOnOk keeps the last id.
		restoreDefaultsFlag = false;
	}
	
	public boolean isDisplayHeader() {
		return displayHeader;
	}
	public void setDisplayHeader(boolean displayHeader) {
		this.displayHeader = displayHeader;
	}

	/**
	 * Returns the live list, so callers' changes show up in this bean.
	 */
	public ArrayList getDisplayedKpiIDs() {
		return displayedKpiIDs;
	}

	public void setDisplayedKpiIDs(ArrayList displayedKpiIDs) {
		this.displayedKpiIDs = displayedKpiIDs;
	}


	public SimpleKpi getUpdatedKpi() {
		return updatedKpi;
	}
	public void setUpdatedKpi(SimpleKpi updatedKpi) {
		this.updatedKpi = updatedKpi;
	}
	public ArrayList getEditKpis() {
		return editKpis;
	}
	public void setEditKpis(ArrayList editKpis) {
		this.editKpis = editKpis;
	}
	

}
