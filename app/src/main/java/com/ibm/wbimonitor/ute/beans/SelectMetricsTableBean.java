package com.ibm.wbimonitor.ute.beans;

import com.ibm.wbimonitor.ute.services.BusinessMeasuresModel;
import com.ibm.wbimonitor.ute.services.Metric;
import com.ibm.wbimonitor.ute.services.MonitorModel;
import com.ibm.wbimonitor.ute.services.MonitoringContext;
import com.ibm.wbimonitor.ute.services.exception.DataAccessException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

/**
 * This is the backing bean for the SelectMetricsTable. It is responsible
 * for returning the current list of monitoring context names and metrics
 * for the selected model.
 * 
 */
public class SelectMetricsTableBean implements Serializable {
    // Variables
    private String                        omName;
    private String                        mcName;
    private String                        selectedMonitoringContext        = null;
    private String                        selectedModel;
    private List                          monitorContextNamesList          = null;
    private List                          modelList                        = null;
    private BusinessMeasuresModel         businessMeasuresModel            = null;
    private String[]                      internalModelList;
    private String[]                      internalMCList;
    private boolean                       showTable;  
    private static String                 clazz                            = "SelectMetricsTableBean";
    private List                          tableRows;
    private SelectMetricsTableRow [] tableRow;
    
    
    // Logger
    private static Logger                 logger = Logger.getLogger(SelectMetricsTableBean.class.getName());

    /**
     * Constructor for the SelectMetricsTableBean, sets up the table and table rows
     */
    public SelectMetricsTableBean () { 
    	
    	final String methodName = "ctr";
    	
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, clazz, methodName, "Method Started");
        
        // Start with an empty row list and a matching empty array so both row getters return
        // empty, not null, before any context is chosen.
        tableRows = new ArrayList();
        tableRow = (SelectMetricsTableRow [])
            tableRows.toArray(new SelectMetricsTableRow[tableRows.size()]);
        
        // Created here so getMonitorContextNames works before a model is chosen; modelList, by
        // contrast, stays null until init runs.
        monitorContextNamesList = new ArrayList();
        
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, clazz, methodName, "Method ended");
        
    }
    
    /**
     * Returns the list of metrics for a monitoring context.
     * @return the selected metrics
     */
    public SelectMetricsTableRow [] getSelectedMetricsTableRow() {
    	return tableRow;
    }
    
    /**
     * Returns the list of metrics for a monitoring context.
     * @return the selected metrics
     */
    public List getSelectedMetricsTableRows() {
    	return tableRows;
    }
    
    /**
     * Returns the selected monitoring context.
     * @return the selected monitoring context
     */
     public String getSelectedMonitoringContext() {
            return this.selectedMonitoringContext;
     }
    
     /**
      * The value is ignored; selectedMonitoringContext is only changed by handleValueChange and
      * handleRadio2ValueChange, so the change check there sees the previous selection.
      */
     public void setSelectedMonitoringContext(String value) { 
    	 final String methodName = "setSelectedMonitoringContext"; 
    	 if (logger.isLoggable(Level.FINER))
    		 logger.logp(Level.FINER, clazz, methodName, "Method Started");
         if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, clazz, methodName, "Method ended");
    }
     
     /**
      * Returns the selected model.
      * @return the selected monitoring model
      */
     public String getSelectedModel() {
             return this.selectedModel;
     }
     
     public void setSelectedModel (String selectedModel) { 
    	 final String methodName = "setSelectedModel"; 
    	 if (logger.isLoggable(Level.FINER))
    		 logger.logp(Level.FINER, clazz, methodName, "Method Started");
   	 	 this.selectedModel = selectedModel;
    	 if (logger.isLoggable(Level.FINER))
    		 logger.logp(Level.FINER, clazz, methodName, "Selected model is " + this. selectedModel);
   	 	 // selectedModel must be a decimal index string such as "2", as issued by init, and init
   	 	 // must already have filled internalModelList; "2" maps to the third model name.
   	 	 omName = internalModelList[Integer.valueOf(selectedModel).intValue()];
   	 	 
         if (logger.isLoggable(Level.FINER))
        	 logger.logp(Level.FINER, clazz, methodName, "omName = " + omName);
         
         if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, clazz, methodName, "Method ended");
   }

     /**
      * This is the value change event for selection of monitor context.
      * It only rebuilds the table if the mc selection has changed.
      * This method collects the visible metrics of the selected
      * monitoring context as table rows.
      * 
      * @param event the value change event
      * @throws DataAccessException
      */
    public void handleValueChange(ValueChangeEvent event)
    throws DataAccessException {
    	final String methodName = "handleValueChange";
         
        if (logger.isLoggable(Level.FINER))
        	logger.logp(Level.FINER, clazz, methodName, "Method Started");

        String newValue = (String) event.getNewValue();
        // look up the name of the selected entry
        int intValue = Integer.valueOf(newValue).intValue();
        // Runs before the change check, so mcName tracks the submitted index even when the table
        // is not rebuilt. The index refers to internalMCList as last built by
        // handleRadio2ValueChange.
        mcName = internalMCList[intValue];
        
        
        if (logger.isLoggable(Level.FINER))
        	logger.logp(Level.FINER, clazz, methodName, "Selected MC Name is " + mcName);
        
        if (logger.isLoggable(Level.FINER))
        	logger.logp(Level.FINER, clazz, methodName, "new value is " + newValue);
       
        // The rows are rebuilt only for a different index string. Because a model change resets
        // selectedMonitoringContext to null, index "0" of a newly selected model still triggers a
        // rebuild.
        if( !newValue.equals(selectedMonitoringContext) ) {
	        if (logger.isLoggable(Level.FINER))
	        	logger.logp(Level.FINER, clazz, methodName, "BEFORE selectedMonitoringContext = " + selectedMonitoringContext);
            selectedMonitoringContext = newValue;
	        if (logger.isLoggable(Level.FINER))
	        	logger.logp(Level.FINER, clazz, methodName, "AFTER: selectedMonitoringContext = " + selectedMonitoringContext);
            // look up the name of the selected entry
            intValue = Integer.valueOf( selectedMonitoringContext ).intValue();
            mcName = internalMCList[intValue];
            if (logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, clazz, methodName, "mcName = " + mcName);

            //get the metrics for the selected monitoring context
            tableRows = new ArrayList();
            Set mclist = getBusinessMeasuresModel().getMonitorModels();
            if (logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, clazz, methodName, "found " + mclist.size() + "om");	 	
            Iterator iter = mclist.iterator();
            while(iter.hasNext()) {
                MonitorModel mm = (MonitorModel)iter.next();
                // Models and contexts are matched by name; omName must already be set through
                // setSelectedModel.
                if (mm.getName().equals(omName)) {    
                    if (logger.isLoggable(Level.FINER))
                        logger.logp(Level.FINER, clazz, methodName, "Model match! childMM Name =  " + mm.getName() + " vs omName =  " + omName);
                    Set mc =mm.getMonitoringContext();
                    if (logger.isLoggable(Level.FINER))
                        logger.logp(Level.FINER, clazz, methodName, "found " + mc.size() + " mcs");
                    Iterator iter2 = mc.iterator();
                    while(iter2.hasNext()) {
                        MonitoringContext childMC = (MonitoringContext) iter2.next();
                        if (childMC.getName().equals(mcName)) {
                            if (logger.isLoggable(Level.FINER))
                                logger.logp(Level.FINER, clazz, methodName, "Monitoring context match! MC Name =  " + childMC.getName() + " vs mcName =  " + mcName);
                            Collection coll = childMC.getMetrics();
                            Iterator iter3 = coll.iterator();
                            if (logger.isLoggable(Level.FINER))
                                logger.logp(Level.FINER, clazz, methodName, "found " + coll.size() + " metrics");
                            while(iter3.hasNext()) {
                                Metric metric = (Metric)iter3.next();
                                // Hidden metrics never get a row.
                                if (!metric.getHidden()) {
                                    if (logger.isLoggable(Level.FINER))
                                        logger.logp(Level.FINER, clazz, methodName, "add " + metric.getDisplayName());
                                    SelectMetricsTableRow row =
                                        new SelectMetricsTableRow(metric.getDisplayName(), metric);
                                    tableRows.add(row);
                                }                                 
                            } 
                        } else {
                            if (logger.isLoggable(Level.FINER))
                                logger.logp(Level.FINER, clazz, methodName, "mc name does not match");
                        }
                    }
                }
            }
	        // The array is refreshed only here, after the loops, so it matches tableRows only
	        // after a rebuild in this method.
	        tableRow = (SelectMetricsTableRow []) tableRows.toArray(new SelectMetricsTableRow[tableRows.size()]);
        }
        if (logger.isLoggable(Level.FINER))
        	logger.logp(Level.FINER, clazz, methodName, "Method ended");

    }
    
    /**
     * Handler for value change on the model selection; rebuilds the
     * list of monitoring context names for the new model.
     * @param event the value change event
     * @throws DataAccessException
     */
     public void handleRadio2ValueChange(ValueChangeEvent event)
     throws DataAccessException {
         final String methodName = "handleRadio2ValueChange";
         if (logger.isLoggable(Level.FINER))
        	logger.logp(Level.FINER, clazz, methodName, "Method Started");

    	 // set mcName and selectedMC to null, so the UI will reflect the
    	 // new OM
         if (logger.isLoggable(Level.FINER))
        	 logger.logp(Level.FINER, clazz, methodName, "BEFORE selectedMonitoringContext = " + selectedMonitoringContext);
    	 // Context indices are reused across models, so the old index string must not survive a
    	 // model change. Without this reset, choosing index "0" in the new model could look
    	 // unchanged and skip the rebuild.
    	 selectedMonitoringContext = null;
         if (logger.isLoggable(Level.FINER))
        	 logger.logp(Level.FINER, clazz, methodName, "AFTER: selectedMonitoringContext = " + selectedMonitoringContext);
    	 mcName = null;
         if (logger.isLoggable(Level.FINER))
        	 logger.logp(Level.FINER, clazz, methodName, "mcName = " +mcName);
    	 
        String newValue = (String) event.getNewValue();
        // look up the name of the selected entry
        int intValue = Integer.valueOf(newValue).intValue();
        String newModelName = internalModelList[intValue];
        if (logger.isLoggable(Level.FINER))
        	logger.logp(Level.FINER, clazz, methodName, "Selected Model Name is " + newModelName);
         
        if (logger.isLoggable(Level.FINER))
        	logger.logp(Level.FINER, clazz, methodName, "new value is " + newValue);
         // setSelectedModel must run before the loop because it updates omName, which the loop
         // matches against.
         if( !newValue.equals(selectedModel) ) {
        	 	 setSelectedModel (newValue); 
		         monitorContextNamesList.clear();
		         //clear the metrics of the previous selection
		         tableRows.clear();
		         Set mclist = getBusinessMeasuresModel().getMonitorModels();
		         if (logger.isLoggable(Level.FINER))
		        	logger.logp(Level.FINER, clazz, methodName, "found " + mclist.size() + "om");	 	
		         Iterator iter = mclist.iterator();
		         while(iter.hasNext()) {
		        	 MonitorModel mm = (MonitorModel)iter.next();
		             if (mm.getName().equals(omName)) {
		        	 	 Set mc =mm.getMonitoringContext();
		        	 	 if (logger.isLoggable(Level.FINER))
		        	 		 logger.logp(Level.FINER, clazz, methodName, "found " + mc.size() + " mcs");
		        	 	 Iterator iter2 = mc.iterator();
		        	 	 // Each context gets its position in the set's iteration order as its
		        	 	 // value. For example, contexts A and B of model M give items ("0", "M.A")
		        	 	 // and ("1", "M.B"), and internalMCList becomes {"A", "B"}.
		        	 	 int count = 0;
		        	 	 // create new internal mc list the size of the monitoring contexts in the model.
		        	 	 // set with correct index as monitoring contexts are added below.
		        	 	 internalMCList = new String[mc.size()];
		        	 	 while(iter2.hasNext()) {
		        	 		 String newIndex = new Integer(count).toString();
		        	 		 MonitoringContext childMC = (MonitoringContext) iter2.next();	
		        	 		 SelectItem item = new SelectItem(newIndex, mm.getName()+"."+childMC.getName());
		        	 		 internalMCList[count] = childMC.getName();
		        	 		 monitorContextNamesList.add(item);
		        	 		if (logger.isLoggable(Level.FINER))
		            			logger.logp(Level.FINER, clazz, methodName, "added " + mm.getName() + "." +  childMC.getName()+ " to list");
		        	 		 count++;
		        	 		 }		            
		         }
		    }
         }
         	// This loop only logs; it changes nothing.
         	for(int x=0; x<internalMCList.length; x++) {
         		if (logger.isLoggable(Level.FINER))
                 	logger.logp(Level.FINER, clazz, methodName, "internalMCList " + x +" = " + internalMCList[x]);         		
         	}
          if (logger.isLoggable(Level.FINER))
             logger.logp(Level.FINER, clazz, methodName, "Method ended");
     }
    
    /**
     * Must run before any model selection, because setSelectedModel and handleRadio2ValueChange
     * index into the internalModelList built here.
     */
    public void init(BusinessMeasuresModel model) throws DataAccessException {
    		 
    	 final String methodName = "init"; 
    	 if (logger.isLoggable(Level.FINER))
    		 logger.logp(Level.FINER, clazz, methodName, "Method Started");
    	 setBusinessMeasuresModel(model);
    	 
    	 modelList = new ArrayList();
    	 	 
          Set mmList = getBusinessMeasuresModel().getMonitorModels();
          if (logger.isLoggable(Level.FINER))
        	 logger.logp(Level.FINER, clazz, methodName, "found " + mmList.size() + "mms");
            
          Iterator iter = mmList.iterator();
          int count = 0;
          // create new internal model list the size of the models in the model.
          // set with correct index in the list as models are added below.
          internalModelList = new String[mmList.size()];
          // As for contexts, the value is the iteration position as a string, and
          // internalModelList holds the model name at that same position. For example, models X
          // and Y give values "0" and "1" with internalModelList {"X", "Y"}.
          while(iter.hasNext()) {
        	  String newIndex = new Integer(count).toString();
        	  MonitorModel mm = (MonitorModel) iter.next();	
        	  SelectItem item = new SelectItem(newIndex, mm.getName());
        	  internalModelList[count] = item.getLabel();
        	  modelList.add(item);
        	  if (logger.isLoggable(Level.FINER))				
        		  logger.logp(Level.FINER, clazz, methodName, "add " + count +"  " + item.getLabel());
        	  count++;
          }
          
          //log the model list created
          for(int x=0; x<internalModelList.length; x++) {
        	  if (logger.isLoggable(Level.FINER))
             		logger.logp(Level.FINER, clazz, methodName, "internalModelList " + x +" = " + internalModelList[x]);  
          }
          if (logger.isLoggable(Level.FINER))
        	  logger.logp(Level.FINER, clazz, methodName, "Method ended");	 	  	    	
    }
    
    /**
     * returns the model list
     * @return SelectItem []
     */
    public SelectItem [] getModelList() {
        final String methodName = "getModelList";
        if (logger.isLoggable(Level.FINER))
        	logger.logp(Level.FINER, clazz, methodName, "Method Started");
         // Returns null until init has run. Otherwise it returns a new sorted array on every call.
         SelectItem [] sorted = null;
            if(null != modelList) {
	            //sort model list before returning
	            sorted =
	                (SelectItem[])modelList.toArray(new SelectItem[modelList.size()]);
	              // Only the copy is sorted. Item values still carry the original indices, so a
	              // sorted display does not break the index-to-name lookup.
	              Arrays.sort(sorted, new SelectItemComparator());
                if (logger.isLoggable(Level.FINER))
                	logger.logp(Level.FINER, clazz, methodName, "Model list is not null");            	
            } else {
		        if (logger.isLoggable(Level.FINER))
		        	logger.logp(Level.FINER, clazz, methodName, "modelList is NULL");
            }
          if (logger.isLoggable(Level.FINER))
        	  logger.logp(Level.FINER, clazz, methodName, "Method ended");
          return sorted;
    }

    /**
     * returns the monitor context names
     * @return the monitor context names
     */
    public SelectItem [] getMonitorContextNames() {
        final String methodName = "getMonitorContext";
        if (logger.isLoggable(Level.FINER))
        logger.logp(Level.FINER, clazz, methodName, "Method Started");
        //sort monitor context list before returning
        SelectItem [] sorted =
            (SelectItem[])monitorContextNamesList.toArray(
                new SelectItem[monitorContextNamesList.size()]);
          // Sorting by label leaves each item's index value unchanged, as in getModelList.
          Arrays.sort(sorted, new SelectItemComparator());
        if (logger.isLoggable(Level.FINER))
        logger.logp(Level.FINER, clazz, methodName, "Method ended");
        return sorted;
    }

    /**
     * gets the current monitoring context name
     * @return the mcName
     */
    public String getMcName() {
        return mcName;
    }

    /**
     * sets the monitoring context name
     * @param mcName the mcName to set
     */
    public void setMcName(String mcName) {
        final String methodName = "setMcName"; 
        if (logger.isLoggable(Level.FINER))
        logger.logp(Level.FINER, clazz, methodName, "BEFORE this.mcName = " + this.mcName);
        if (logger.isLoggable(Level.FINER))
        logger.logp(Level.FINER, clazz, methodName, "BEFORE mcName = " + mcName);
        this.mcName = mcName;
        if (logger.isLoggable(Level.FINER))
        logger.logp(Level.FINER, clazz, methodName, "AFTER this.mcName = " + this.mcName);
        if (logger.isLoggable(Level.FINER))
        logger.logp(Level.FINER, clazz, methodName, "AFTER mcName = " + mcName);
    }

    /**
     * gets the monitoring model name
     * @return the omName
     */
    public String getOmName() {
        return omName;
    }

    /**
     * sets the monitoring model name
     * @param omName the omName to set
     */
    public void setOmName(String omName) {
        this.omName = omName;
    }
    
    /**
     * inner class used to sort the model and monitoring
     * context lists
     */
    private class SelectItemComparator implements Comparator {
        /**
         * The compare method uses the label of the
         * SelectItem for sorting.
         */
        public int compare(Object o1, Object o2) {
            // Non-SelectItem arguments compare as equal. Labels use case-sensitive String order,
            // so "Zeta" sorts before "alpha".
            if(o1 instanceof SelectItem && o2 instanceof SelectItem) {
                String label1 = ((SelectItem)o1).getLabel();
                String label2 = ((SelectItem)o2).getLabel();
                return label1.compareTo(label2);
            } else {
                return 0;
            }
        }
        public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2005, 2006.";
    }
    
    //This method returns false if the table is empty - false prevents
    //the table from rendering
    public boolean isShowTable(){
    	// The result is recomputed from tableRows on every call, so any value passed to
    	// setShowTable is overwritten the next time this is read.
    	if(tableRows.size() > 0)
    		showTable = true;
    	else
    		showTable = false;
    	return showTable;
    	
    	}

    public void setShowTable (boolean showTable) {
    	this.showTable = showTable;
    }

	public BusinessMeasuresModel getBusinessMeasuresModel () {
		return businessMeasuresModel;
	}

	public void setBusinessMeasuresModel (BusinessMeasuresModel businessMeasuresModel) {
		this.businessMeasuresModel = businessMeasuresModel;
	}
	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2005, 2006.";
}
