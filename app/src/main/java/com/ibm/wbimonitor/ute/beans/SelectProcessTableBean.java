/*
 * Backs a KPI selection list. init walks every monitor model of a business measures model and
 * records one select item per KPI context, keyed as the model name, a dot, then the KPI name.
 * getKPINames gives the view those items sorted by label. A selection coming back through
 * setSelectedKPI or handleValueChange is split into a monitor model name and a KPI name.
 * getKPIContext then uses that pair to look the KPI context up in the same business measures
 * model, so init must run before getKPINames, and a selection must be made before getKPIContext.
 */
package com.ibm.wbimonitor.ute.beans;

import com.ibm.wbimonitor.ute.services.BusinessMeasuresModel;
import com.ibm.wbimonitor.ute.services.KPIContext;
import com.ibm.wbimonitor.ute.services.MonitorModel;
import com.ibm.wbimonitor.ute.services.exception.DataAccessException;
import com.ibm.wbimonitor.ute.services.exception.KPIContextNotFoundException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

public class SelectProcessTableBean implements Serializable {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

	/* Logging fields */
	private static Logger logger = Logger.getLogger(SelectProcessTableBean.class
			.getName());
	private static String clazz = SelectProcessTableBean.class
			.getSimpleName();

	/**
	 * Source of the monitor models read in init and of the KPI context lookups in getKPIContext;
	 * set by init or by the setter.
	 */
	private BusinessMeasuresModel businessMeasuresModel;

	/**
	 * Stays null until init runs, so init must be called before getKPINames reads it.
	 */
	private List kpiNames = null;
	private String selectedKPI;
	boolean showTable;
	/**
	 * Filled only by setSelectedKPI from the part before the first dot; getKPIContext refuses to
	 * look anything up while either this or kpiName is null.
	 */
	private String omName;
	private String kpiName;

	public SelectProcessTableBean() {
		String methodName = "ctr";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method Started");
		}

		selectedKPI = null;

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method ended");
		}

	}

	/**
	 * This method looks at the underlying MonitorModels and creates a SelectItem for each
	 * KPI contained within.
	 * @param bmm
	 * @throws DataAccessException
	 */
	public void init(BusinessMeasuresModel bmm) throws DataAccessException {
		String methodName = "init";

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method Started");
		}
		
		// A fresh list on each call, so running init again replaces the items instead of appending
		// to them.
		kpiNames = new ArrayList();
		setBusinessMeasuresModel(bmm);
		
		Set monitorModels = businessMeasuresModel.getMonitorModels();
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "found "+ monitorModels.size() + "mms");
		}
				
		Iterator mIter = monitorModels.iterator();
		while(mIter.hasNext()){
			MonitorModel mm = (MonitorModel) mIter.next();
			
			Set kpiContexts = mm.getKPIContexts();
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, clazz, methodName, "found "+ kpiContexts.size() + " KPIContexts");
			}
			
			Iterator kIter = kpiContexts.iterator();
			while(kIter.hasNext()){
				KPIContext taxonomyContext = (KPIContext) kIter.next();
			
				//Value and label are both "<monitor model name>.<KPI name>"
				kpiNames.add(new SelectItem(mm.getName() + "." + taxonomyContext.getName(), mm.getName() + "." + taxonomyContext.getName()));
				
				
			}
			
			
		}
		

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method ended");
		}
	}

	
	/**
	 * Returns a sorted version of the kpi names.
	 */
	public SelectItem[] getKPINames() {
		
		String methodName = "getKPINames";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method Started");
		}

		// Copying into an array and sorting that copy leaves kpiNames in iteration order, and the
		// sort is repeated on every call.
		SelectItem[] returnVal = (SelectItem[]) kpiNames.toArray(new SelectItem[kpiNames.size()]);
		
		Arrays.sort(returnVal, new SelectItemComparator());

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method ended");
		}
		
		
		return returnVal;
	}

	public String getSelectedKPI() {
		String methodName = "getSelectedKPI";
		return selectedKPI;
	}

	public void setSelectedKPI(String kpiName) {
		String methodName = "setSelectedKPI";

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method Started");
		}
	
		// The value must contain a dot, as each value built by init does; for
		// Orders.Revenue.Total, indexOf gives 6, omName becomes Orders and kpiName becomes
		// Revenue.Total.
		this.selectedKPI = kpiName;
		int i = selectedKPI.indexOf(".");
		//Split at the first "." only, so KPI names may themselves contain "."
		omName = 	selectedKPI.substring(0, i);
		this.kpiName = selectedKPI.substring(i+1);
		
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "selected kpi is " + selectedKPI);
			logger.logp(Level.FINER, clazz, methodName, "Method ended");
		}
	}

	public KPIContext getKPIContext() throws KPIContextNotFoundException,
			DataAccessException {

		KPIContext returnVal = null;
		String methodName = "getKPIContext";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method Started");
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "omName is " + omName + " and kpiName is " + kpiName);
		}

		// Before any selection both names are null, so the lookup is skipped and the same
		// exception as for an unknown KPI is thrown.
		if (omName == null || kpiName == null) {
			throw new KPIContextNotFoundException();
		}
		
		returnVal= businessMeasuresModel.getKPIContext(omName, kpiName);

		if (returnVal == null) {
			throw new KPIContextNotFoundException();
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "found kpi "
					+ returnVal.getName());
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method ended");
		}

		return returnVal;
	}

	public BusinessMeasuresModel getBusinessMeasuresModel() {
		return businessMeasuresModel;
	}

	public void setBusinessMeasuresModel(BusinessMeasuresModel model) {
		this.businessMeasuresModel = model;
	}
	
	/**
	 * This callback method is invoked by the presentation
	 * layer when the kpi has been changed
	 * @param vce
	 * @throws DataAccessException 
	 */
	public void handleValueChange(ValueChangeEvent vce) throws DataAccessException {
		String method = "handleValueChange";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, method, "Method Started");
		}
		
		String val = (String) vce.getNewValue();
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, method, "new value is " + val );
		}
		
		// Only a value that differs from the current selection re-splits the names; a repeated
		// value leaves omName and kpiName untouched.
		if(!val.equals(this.selectedKPI))
			this.setSelectedKPI(val);
		
		if(logger.isLoggable(Level.FINER)){
			logger.logp(Level.FINER, clazz, method, "Method ended");
		}
	}
	
	
	//Inner class is used for sorting in getKPINames()
	private class SelectItemComparator implements Comparator {

		public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

		public int compare(Object o1, Object o2) {
			
			
			// Labels here equal the values built in init, so items sort lexicographically on the
			// whole model-dot-KPI string; any pair that is not two SelectItems counts as equal.
			if (o1 instanceof SelectItem && o2 instanceof SelectItem )
			{
				SelectItem obj1 = (SelectItem) o1;
				SelectItem obj2 = (SelectItem) o2;
				return obj1.getLabel().compareTo(obj2.getLabel());
			}
		
			return 0;
		}
	}
	
	

}
