/*
 * Holds the gauge portlet's configuration state: which KPIs are displayed, the KPIs whose targets
 * or ranges were edited, a scratch SimpleKpi that the configuration controller fills from the
 * form, and a layout. Lookups walk the lists in order, compare KPI IDs and stop at the first
 * match. Deleting an edited KPI takes two steps. setRestoreDefaultsFlag records the ID and arms a
 * flag, and a later deleteEditedKpi call removes every entry with that ID and disarms the flag.
 */
package com.ibm.wbimonitor.dashboard.jsr168.gauge;

import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.logging.Logger;

/**
 * Class name: 		GaugePortletBean Description: Java Bean holding the KPIs
 * displayed and edited by the gauge portlet.
 */

public class GaugePortletBean {
	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	private static Logger logger = Logger.getLogger(GaugePortletBean.class.getName(),"com.ibm.wbimonitor.dashboard.jsr168.i18n.gauge_message");

	private boolean displayHeader = false;

	/**
	 * Despite the name, isInKpiIDArray reads each element back as a SimpleKpi, not as an ID
	 * string.
	 */
	private ArrayList displayedKpiIDs = new ArrayList();

	/**
	 * SimpleKpi entries for KPIs with edited settings. Several entries may share an ID, and
	 * deleteEditedKpi removes all of them.
	 */
	private ArrayList editKpis = new ArrayList();

	/**
	 * Scratch KPI that the configuration controller fills on each save. The controller reuses this
	 * same instance, so its range list is cleared and refilled rather than replaced.
	 */
	private SimpleKpi updatedKpi = new SimpleKpi();

	private Layout layout = null;

	/**
	 * ID queued for removal from editKpis. Only deleteEditedKpi reads it, and only while
	 * restoreDefaultsFlag is set.
	 */
	private String deleteEditedOnOk = null;

	private boolean restoreDefaultsFlag = false;
	
	public class SimpleKpi {

		private String kpiID;

		private ArrayList rangeBeans = new ArrayList();
		
		private BigDecimal target;

		public String getKpiID() {
			return kpiID;
		}

		public void setKpiID(String kpiID) {
			this.kpiID = kpiID;
		}
		
		public ArrayList getRangeBeans() {
			// Sorts the stored list in place on every read, so callers see ranges in natural order
			// and the elements must be mutually Comparable.
			Collections.sort(rangeBeans);
			return rangeBeans;
		}
		
		public void setRangeBeans(ArrayList rangeBeans) {
			this.rangeBeans = rangeBeans;
		}
		
		public BigDecimal getTarget() {
			return target;
		}
		
		public void setTarget(BigDecimal target) {
			this.target = target;
		}

	}
	
	
	public boolean isInKpiIDArray(String kpiID) {
		if (!displayedKpiIDs.isEmpty()) {
			for (int i = 0; i < displayedKpiIDs.size(); i++) {
				SimpleKpi kpiID1 = (SimpleKpi) displayedKpiIDs.get(i);
				String kpiIDvalue = kpiID1.getKpiID();
				if (kpiIDvalue.equals(kpiID)) {
					return true;
				}
			}
		}

		return false;
	}

	public boolean isEditedKpi(String kpiID) {
		if (!editKpis.isEmpty()) {
			for (int i = 0; i < editKpis.size(); i++) {
				SimpleKpi kpiID1 = (SimpleKpi) editKpis.get(i);
				String kpiIDvalue = kpiID1.getKpiID();
				if (kpiIDvalue.equals(kpiID)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * True only when the KPI has an edited entry and at least one of its ranges, read through the
	 * sorting getRangeBeans, reports its definition as edited. Those ranges must be
	 * ExtendedKpiRangeBean instances or the cast fails.
	 */
	public boolean isKpiRangeDefinitionEdited(String kpiID) {
		boolean rangeEdited = false;
		if (isEditedKpi(kpiID)) {
			SimpleKpi editedKpi = getEditedKpiById(kpiID);
			ArrayList rangeBeans = editedKpi.getRangeBeans();
			for (int i = 0; i < rangeBeans.size(); i++) {
				ExtendedKpiRangeBean rangeBean = (ExtendedKpiRangeBean) rangeBeans
						.get(i);
				if (rangeBean.isRangeDefinitionEdited()) {
					rangeEdited = true;
					break;
				}
			}
		}
		return rangeEdited;
	}

	/**
	 * Same search as isEditedKpi, but returns the first entry whose ID matches, or null when none
	 * does.
	 */
	public SimpleKpi getEditedKpiById(String kpiID) {
		SimpleKpi editedKpi = null;
		if (!editKpis.isEmpty()) {
			for (int i = 0; i < editKpis.size(); i++) {
				editedKpi = (SimpleKpi) editKpis.get(i);
				if (editedKpi.getKpiID().equals(kpiID)) {
					return editedKpi;
				}
			}
		}
		return null;
	}

	public boolean isDisplayHeader() {
		return displayHeader;
	}

	public void setDisplayHeader(boolean displayHeader) {
		this.displayHeader = displayHeader;
	}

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

	public Layout getLayout() {
		return layout;
	}

	public void setLayout(Layout layout) {
		this.layout = layout;
	}

	public void deleteEditedKpi() {
		// Does nothing unless setRestoreDefaultsFlag armed it first. The flag is cleared
		// afterwards even when no entry matched.
		if (restoreDefaultsFlag) {
			if (!editKpis.isEmpty()) {
				for (int i = 0; i < editKpis.size(); i++) {
					SimpleKpi kpiID1 = (SimpleKpi) editKpis.get(i);
					String kpiIDvalue = kpiID1.getKpiID();
					if (kpiIDvalue.equals(deleteEditedOnOk)) {
						editKpis.remove(i);
						// Step back so the element shifted into slot i is checked too. With IDs
						// [A, A, B] and A queued, both A entries are removed.
						i--;
						if (logger.isLoggable(WsLevel.FINEST)) {
							logger.logp(WsLevel.FINEST, this.getClass().getName(), "deleteEditedKPI()", "Deleting Edited KPIID = " + kpiID1.getKpiID());
						}
					}
				}
			}
			restoreDefaultsFlag = false;
		}
	}
	
	/**
	 * Arms the deferred deletion. A second call before deleteEditedKpi replaces the queued ID.
	 */
	public void setRestoreDefaultsFlag(String deleteEditedOnOk) {
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "setRestoreDefaultsFlag()", "Setting the restore defaults flag");
		}
		this.deleteEditedOnOk = deleteEditedOnOk;
		restoreDefaultsFlag = true;
	}
	
	public boolean getRestoreDefaultsFlag() {
		return restoreDefaultsFlag;
	}
	
	public void resetRestoreDefaultsFlag() {
		restoreDefaultsFlag = false;
	}
}
