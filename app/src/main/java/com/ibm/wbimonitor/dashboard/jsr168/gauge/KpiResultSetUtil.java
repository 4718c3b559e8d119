/*
 * Builds tables of modeled KPIs and of one KPI's ranges, and converts durations between
 * milliseconds and day, hour, minute and second parts. Each public result-set method first builds
 * a RecordSet whose column headers are read from the manager's resource bundle, then fills it row
 * by row from the manager's repository handler, and wraps it in a MonitorResultSet. The edit range
 * table may instead draw rows from the manager's edit bean, which holds stored per-KPI edits. The
 * header builder and the filler in each pair must agree on column positions, because cells are
 * written by index. Failures while filling are recorded with FFDCFilter, logged at SEVERE and
 * rethrown as DashboardException.
 */
package com.ibm.wbimonitor.dashboard.jsr168.gauge;

import com.ibm.wbimonitor.abxutils.MDXUtil;
import com.ibm.wbimonitor.common.api.Column;
import com.ibm.wbimonitor.common.api.MonitorResultSet;
import com.ibm.wbimonitor.common.api.RecordSet;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.repository.kpi.KpiBean;
import com.ibm.wbimonitor.repository.kpi.KpiID;
import com.ibm.wbimonitor.repository.kpi.KpiRangeBean;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * Holds no instance state: every method is static, and the only shared field used at run time is
 * the logger, so the methods can be called from any thread without setup.
 */
public class KpiResultSetUtil {
    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * The logger is bound to a message bundle, so the SEVERE entries below pass message keys such
     * as exception.loading.configKPIs rather than finished text, and those keys are resolved
     * through that bundle.
     */
    static private Logger logger = Logger.getLogger(KpiResultSetUtil.class.getName(), "com.ibm.wbimonitor.dashboard.jsr168.i18n.gauge_message");

    /**
     * Returns the three-column KPI table (name, monitoring model name, KPI id). A
     * DashboardException comes only from the fill step; a missing header key in the resource
     * bundle surfaces as an unchecked MissingResourceException instead.
     */
    public static MonitorResultSet getConfigModeledKpiResultSet(
        GaugePortletManager manager)
        throws DashboardException
    {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                KpiResultSetUtil.class.getName(),
                "getConfigModeledKpiResultSet("
                    + "GaugePortletManager manager = "+manager+")",
                "Method Started");
        }
        
        // The headers must exist before the fill step, which writes cells by column index into
        // this record set.
        RecordSet kpiSet = initializeConfigModeledRecordSet(manager);
        populateConfigModeledColumns(kpiSet, manager);
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, KpiResultSetUtil.class.getName(),
                "getConfigModeledKpiResultSet("
                    +"GaugePortletManager manager = "+manager+")",
                "Method Ended");
        }

        // The filled RecordSet is handed to the MonitorResultSet constructor as it stands; no copy
        // is made in this method.
        return new MonitorResultSet(kpiSet);
    }
    
    
    /**
     * Same two steps as the config variant, but with four columns, and the KPI id is written into
     * both of the last two.
     */
    public static MonitorResultSet getEditModeledKpiResultSet(GaugePortletManager manager)
    throws DashboardException
    {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                KpiResultSetUtil.class.getName(),
                "getEditModeledKpiResultSet("
                    + "GaugePortletManager manager = "+manager+")",
                "Method Started");
        }
        
        RecordSet kpiSet = initializeEditModeledRecordSet(manager);
        populateEditModeledColumns(kpiSet, manager);
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, KpiResultSetUtil.class.getName(),
                "getEditModeledKpiResultSet("
                    +"GaugePortletManager manager = "+manager+")",
                "Method Ended");
        }

        return new MonitorResultSet(kpiSet);
    }

    /**
     * The kpiID affects only which rows are filled; the three headers (range name, start, end) do
     * not depend on it. The log text records the manager but not the kpiID.
     */
    public static MonitorResultSet getConfigRangeResultSet(
        GaugePortletManager manager, String kpiID)
        throws DashboardException
    {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                KpiResultSetUtil.class.getName(),
                "getConfigRangeResultSet("
                    + "GaugePortletManager manager = "+manager+")",
                "Method Started");
        }
        
        RecordSet rangeSet = initializeConfigRangeRecordSet(manager);
        populateConfigRangeColumns(rangeSet, manager, kpiID);
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, KpiResultSetUtil.class.getName(),
                "getConfigRangeResultSet("
                    +"GaugePortletManager manager = "+manager+")",
                "Method Ended");
        }

        return new MonitorResultSet(rangeSet);
    }
    
    
    /**
     * Builds the five-column range table. Rows come either from the stored edits for this KPI or
     * from the repository defaults, depending on the edit bean's state (see
     * populateEditRangeColumns).
     */
    public static MonitorResultSet getEditRangeResultSet(
        GaugePortletManager manager, String kpiID)
        throws DashboardException
    {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                KpiResultSetUtil.class.getName(),
                "getEditRangeResultSet("
                    + "GaugePortletManager manager = "+manager+")",
                "Method Started");
        }
        
        RecordSet rangeSet = initializeEditRangeRecordSet(manager);
        populateEditRangeColumns(rangeSet, manager, kpiID);
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, KpiResultSetUtil.class.getName(),
                "getEditRangeResultSet("
                    +"GaugePortletManager manager = "+manager+")",
                "Method Started");
        }

        return new MonitorResultSet(rangeSet);
    }

    /**
     * Header layout: index 0 range name, 1 start value, 2 end value. populateConfigRangeColumns
     * writes to exactly these indexes.
     */
    private static RecordSet initializeConfigRangeRecordSet(
	        GaugePortletManager manager
	    

	) {
    	if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, KpiResultSetUtil.class.getName(),
            	"initializeConfigRangeRecordSet("+
                    "GaugePortletManager manager = "+manager+")",                   
                "Method Started");
    	}
		  
		// ResourceBundle.getString throws MissingResourceException for an absent key. That
		// exception is unchecked and is not caught in this method or its callers here, so it
		// passes through the public methods unwrapped.
		ResourceBundle resources = manager.getResourceBundle();
		Column[] columns = null;
	    Column rangeName = null;
	    Column startValue = null;
	    Column endValue = null;
	    
	    // In the populate methods, cells of columns created with type 1 are set with setString and
	    // cells of columns created with type 8 with setDouble. A new column must follow the same
	    // pairing.
	    rangeName = new Column((byte) 1,resources.getString("title.range.name"));
	    startValue = new Column((byte) 8,resources.getString("title.start.value"));
	    endValue = new Column((byte) 8,resources.getString("title.end.value"));
	    
	    columns = new Column[]{rangeName,startValue,endValue};
	    
	    	        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, KpiResultSetUtil.class.getName(),
            	"initializeConfigRangeRecordSet("+
                    "GaugePortletManager manager = "+manager+")",                   
                "Method Ended");
    	}
        //create and return recordset of one part and size
        return new RecordSet(columns, 1);
    }
    
    
    /**
     * Extends the config range layout with index 3, filled with a colour string, and index 4,
     * whose header uses the delete key but which receives the KPI range id.
     */
    private static RecordSet initializeEditRangeRecordSet(
	        GaugePortletManager manager
	    

	) {
    	if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, KpiResultSetUtil.class.getName(),
            	"initializeEditRangeRecordSet("+
                    "GaugePortletManager manager = "+manager+")",                   
                "Method Started");
    	}
    	
		ResourceBundle resources = manager.getResourceBundle();
		Column[] columns = null;
	    Column rangeName = null;
	    Column startValue = null;
	    Column endValue = null;
	    Column color = null;
	    Column delete = null;
	    	    
	    // Indexes 0 to 2 match the config range table, so both range fillers can use the same
	    // setString and setDouble calls for name, start and end.
	    rangeName = new Column((byte) 1,resources.getString("title.range.name"));
	    startValue = new Column((byte) 8,resources.getString("title.start.value"));
	    endValue = new Column((byte) 8,resources.getString("title.end.value"));
	    color = new Column((byte) 1,resources.getString("title.color"));
	    delete = new Column((byte) 1,resources.getString("title.delete"));
	    
	    columns = new Column[]{rangeName,startValue,endValue,color,delete};
	    
	    
	    	    
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, KpiResultSetUtil.class.getName(),
            	"initializeEditRangeRecordSet("+
                    "GaugePortletManager manager = "+manager+")",                   
                "Method Ended");
    	}
        //create and return recordset of one part and size
        return new RecordSet(columns, 1);
    }
    
    /**
     * Header layout: index 0 KPI name, 1 monitoring model name, 2 modify.
     * populateConfigModeledColumns writes the KPI id into index 2, not display text.
     */
    private static RecordSet initializeConfigModeledRecordSet(
        GaugePortletManager manager
	)
	{
        if (logger.isLoggable(WsLevel.FINER)) {

            logger.logp(WsLevel.FINER, KpiResultSetUtil.class.getName(),
            	"initializeConfigModeledRecordSet("+
                    "GaugePortletManager manager = "+manager+")",
            	"Method Started");
    	}
        
        ResourceBundle resources = manager.getResourceBundle();
        Column[] columns = null;
        Column kpiName = null;
        Column monitoringModel = null;
        Column modify = null;
       
       
        
            kpiName = new Column((byte) 1,resources.getString("title.kpi.name"));
            monitoringModel = new Column((byte) 1,resources.getString("title.kpi.monitoring.model"));
            // This column has a header but its cells are filled with the KPI id, one per row.
            modify = new Column((byte) 1,resources.getString("title.modify"));
            
            columns = new Column[]{
            		kpiName,monitoringModel,
        			modify};
        	    

        
        if (logger.isLoggable(WsLevel.FINER)) {

            logger.logp(WsLevel.FINER, KpiResultSetUtil.class.getName(),
            	"initializeConfigModeledRecordSet("+
                    "GaugePortletManager manager = "+manager+")",
                "Method Ended");
    	}

        //create and return recordset of one part and size
        return new RecordSet(columns, 1);
    }
    
    
    /**
     * Header layout: index 0 KPI name, 1 monitoring model, 2 show in view, 3 personalize. The
     * filler writes the KPI id into both 2 and 3.
     */
    private static RecordSet initializeEditModeledRecordSet(GaugePortletManager manager)
    {
        if (logger.isLoggable(WsLevel.FINER)) {

            logger.logp(WsLevel.FINER, KpiResultSetUtil.class.getName(),
        		"initializeEditModelRecordSet("+
                    "GaugePortletManager manager = "+manager+")",
        		"Method Started");
        }
    	
        ResourceBundle resources= manager.getResourceBundle();
        Column [] columns = null;
		Column kpiName = null;
		Column monitoringModel = null;
		Column showInView = null;
		Column personalize = null;
		
		kpiName = new Column((byte) 1,resources.getString("title.kpi.name"));
		monitoringModel = new Column((byte) 1,resources.getString("title.kpi.monitoring.model"));
		showInView = new Column((byte) 1,resources.getString("title.show.in.view"));
		personalize = new Column((byte) 1,resources.getString("title.personalize"));
		
		columns = new Column[]{
	        		kpiName,monitoringModel,
	        			showInView,personalize};
		
		
		
            
        if (logger.isLoggable(WsLevel.FINER)) {
        String method = "initializeEditModelRecordSet("+
        "GaugePortletManager manager = "+manager+")";
            logger.logp(WsLevel.FINER,
            	KpiResultSetUtil.class.getName(),
            	method,
            	"Method Ended");
      	}

        //create and return recordset of one part and size
        return new RecordSet(columns, 1);
    }

    /**
     * Writes one row per range of the given KPI, in the order the repository returns them. Row i
     * holds range i, so row positions match array positions.
     */
    private static void populateConfigRangeColumns(
        RecordSet recordSet,
        GaugePortletManager manager,
        String kpiID) throws DashboardException {
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                KpiResultSetUtil.class.getName(),
                "populateConfigRangeColumns(GaugePortletManager manager = "
                    +manager
                    +")",
                    "Method Started");
          }
            
        try{            
        	RepositoryHandler repositoryHandler = manager.getRepositoryHandler();
            // There is no null check on this array. A null result, or a null start or end value
            // below, raises a NullPointerException, which the catch wraps in a DashboardException
            // under the configRangeColumns key.
            KpiRangeBean[] kpiRangeBeans = repositoryHandler.getKpiRangeBeansbyKpiId(kpiID);                              
            
            for (int i = 0; i < kpiRangeBeans.length; i++) {                
                //get this range and add its data to the recordset           
                KpiRangeBean kpiRangeBean = kpiRangeBeans[i]; 
                
                recordSet.setString(i, 0, kpiRangeBean.getName());
                // Start and end values are converted to double before storing, so the recordset
                // holds doubles whatever numeric type the bean returns.
                recordSet.setDouble(i, 1, kpiRangeBean.getStartValue().doubleValue());
                recordSet.setDouble(i, 2, kpiRangeBean.getEndValue().doubleValue());              
            }
        }
            
        catch (Exception e) { 
            // FFDC capture runs first and the SEVERE log second, so both records exist even though
            // the exception is then rethrown.
            FFDCFilter.processException(
                    e,
                    "com.ibm.wbimonitor.dashboard.jsr168.gauge.KpiResultSetUtil.populateConfigRangeColumns",
                    "296");
                
                if (logger.isLoggable(WsLevel.SEVERE)) {
                    logger.logp(WsLevel.SEVERE, KpiResultSetUtil.class.getName(),
                        "populateConfigRangeColumns(RecordSet recordSet = "+recordSet
                        +", GaugePortletManager manager = "+manager
                        +", String kpiID = "+kpiID+ ")",
                        "exception.loading.configRangeColumns",
                        e);
                }
                // A DashboardException is rethrown unchanged so its own message key is kept. Any
                // other exception, including runtime ones, is wrapped with the configRangeColumns
                // key and the manager's message bundle.
                if(e instanceof DashboardException){
                	throw (DashboardException)e;
                }
                else{
                	throw new DashboardException(
                			"exception.loading.configRangeColumns",
                			manager.getMessageBundle(),
                			e);
                }
        }   
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                KpiResultSetUtil.class.getName(),
                "populateConfigRangeColumns(GaugePortletManager manager = "
                    +manager
                    +")",
                    "Method Ended");
        } 
    }
    
    
    /**
     * Chooses between two row sources. If the edit bean marks this KPI as edited and the
     * restore-defaults flag is false, rows come from the stored range beans. Otherwise they come
     * from the repository, with default colours assigned.
     */
    private static void populateEditRangeColumns(
        RecordSet recordSet,
        GaugePortletManager manager,
        String kpiID) throws DashboardException {
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                KpiResultSetUtil.class.getName(),
                "populateEditRangeColumns(GaugePortletManager manager = "
                    +manager
                    +")",
                    "Method Started");        
        }
            
        try{            
        	RepositoryHandler repositoryHandler = manager.getRepositoryHandler();
        	
            // The edit bean holds the stored edits and the restore-defaults flag; its state at
            // call time decides which branch runs.
            GaugePortletBean prefsBean = manager.getEditBean();
            
            // Used only in the repository-defaults branch, where colours are assigned by row
            // position.
            String[] defaultColors = GaugeConstants.DEFAULT_COLOR_ARRAY;
            
            //Check if the kpi to be edited is a personalized one: If so, loop over every range in
            //the preferences bean and populate the recordSet with the stored edited range information including, range name,
            //start value, end value, color and kpiRangeId.
            
            if(prefsBean.isEditedKpi(kpiID) && prefsBean.getRestoreDefaultsFlag() == false){
            	// Reached only for an edited KPI while the restore-defaults flag is false. Setting
            	// that flag forces the repository branch even when stored edits exist.
            	if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST,
                        KpiResultSetUtil.class.getName(),
                        "populateEditRangeColumns(GaugePortletManager manager = "
                            +manager
                            +")",
                            "Loading personalized values from preferences: KPIID = "+kpiID);
                }
            	
            	// The raw list is read by position and each element is cast to
            	// ExtendedKpiRangeBean. An element of any other type throws ClassCastException,
            	// which the catch wraps as editRangeColumns.
            	ArrayList rangeBeans = prefsBean.getEditedKpiById(kpiID).getRangeBeans();
            	// One flag for the whole KPI: either every non-empty row takes name and bounds
            	// from the repository, or every such row takes them from the stored beans.
            	boolean isKpiRangeDefinitionEdited = prefsBean.isKpiRangeDefinitionEdited(kpiID);
            	
            	for(int i = 0; i < rangeBeans.size(); i++){
            		
            		ExtendedKpiRangeBean rangeBean = (ExtendedKpiRangeBean)rangeBeans.get(i);            		
            		// The repository bean is looked up for every stored range, but only the
            		// unedited-definition path reads it. Ranges named emptyRange are skipped but
            		// keep their list index, so no cells are written at that row index. For
            		// example, with a list of [A, emptyRange, B], rows 0 and 2 are written and row
            		// 1 is not.
            		KpiRangeBean kpiRangeBean = repositoryHandler.getKpiRangeBeanByKpiRangeId(rangeBean.getKpiRangeId());
            		
            		//Empty ranges are skipped; all other ranges are repopulated.
                    if(!(rangeBean.getName().equals("emptyRange"))){
                    	
                		//If the kpi range definition has NOT been edited, populate the range name, start value and
                		//end value columns with the values from the repository
                		if(!isKpiRangeDefinitionEdited){
                			
                			// Unedited definition: name and bounds come from the repository bean
                			// for the stored range id. A null result from that lookup would raise
                			// a NullPointerException here, which is then wrapped.
                			recordSet.setString(i, 0, kpiRangeBean.getName());
                            recordSet.setDouble(i, 1, kpiRangeBean.getStartValue().doubleValue());
                            recordSet.setDouble(i, 2, kpiRangeBean.getEndValue().doubleValue());
                		}
                		//If the kpi range definition has been edited: 
                		//repopulate the range name, start value and end value columns with 
                		//the persisted information (i.e. the edited kpi range definition stored in the preferences bean)
                		else{
                			
                			// Edited definition: name and bounds come from the stored bean, so
                			// repository changes to this range do not show for this KPI.
                			recordSet.setString(i, 0, rangeBean.getName());
                            recordSet.setDouble(i, 1, rangeBean.getStartValue().doubleValue());
                            recordSet.setDouble(i, 2, rangeBean.getEndValue().doubleValue());
                		}
                		
                		//Set and repopulate the color and kpiRangeId columns with 
                        //the persisted information (i.e. the edited value for the color)
                		recordSet.setString(i, 3, rangeBean.getColor());
                        // Colour and range id always come from the stored bean, in both
                        // sub-branches, so a stored colour survives even when the bounds are
                        // reloaded from the repository.
                        recordSet.setString(i, 4, rangeBean.getKpiRangeId());
						
                    }
                }
            	
            } //else populate loading values from the database.
            else{
            	if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST,
                        KpiResultSetUtil.class.getName(),
                        "populateEditRangeColumns(GaugePortletManager manager = "
                            +manager
                            +")",
                            "Loading default values from the database: KPIID = "+kpiID);
                }
                	// Repository branch. Every row gets name, start, end, a default colour and the
                	// range id. Unlike the config filler, this adds colour and id at indexes 3 and
                	// 4.
                	KpiRangeBean[] kpiRangeBeans = repositoryHandler.getKpiRangeBeansbyKpiId(kpiID);
                
                    // The colour index wraps with modulo, so more ranges than colours reuse them
                    // in turn. With three colours, for example, row 3 gets colour 0 and row 4 gets
                    // colour 1. An empty colour array would make the modulo throw
                    // ArithmeticException.
                    for (int i = 0; i < kpiRangeBeans.length; i++) {       
                        
                        //get this range and add its data to the recordset           
                        KpiRangeBean kpiRangeBean = kpiRangeBeans[i];
                        
                        recordSet.setString(i, 0, kpiRangeBean.getName());
                        recordSet.setDouble(i, 1, kpiRangeBean.getStartValue().doubleValue());
                        recordSet.setDouble(i, 2, kpiRangeBean.getEndValue().doubleValue());
                        
                        //Set default Colors
                        recordSet.setString(i, 3, defaultColors[i % (defaultColors.length)]);
                        recordSet.setString(i, 4, kpiRangeBean.getKpiRangeId());   
                        
                    }
                
            }
            
        }
        catch (Exception e) { 
            // Same handling as the config range filler: FFDC capture, SEVERE log, and then a
            // rethrow or wrap under the editRangeColumns key.
            FFDCFilter.processException(
                    e,
                    "com.ibm.wbimonitor.dashboard.jsr168.gauge.KpiResultSetUtil.populateEditRangeColumns",
                    "425");
                
                // The logged method name reads populateConfigRangeColumns, while the message key
                // is the edit one.
                if (logger.isLoggable(WsLevel.SEVERE)) {
                    logger.logp(WsLevel.SEVERE, KpiResultSetUtil.class.getName(),
                        "populateConfigRangeColumns(RecordSet recordSet = "+recordSet
                        +", GaugePortletManager manager = "+manager
                        +", String kpiID = "+kpiID+ ")",
                        "exception.loading.editRangeColumns",
                        e);
                }
                // A DashboardException passes through unchanged; anything else is wrapped, so
                // callers only need to handle DashboardException from this step.
                if(e instanceof DashboardException){
                	throw (DashboardException)e;
                }
                else{
                	throw new DashboardException(
                			"exception.loading.editRangeColumns",
                			manager.getMessageBundle(),
                			e);
                }
        }   
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                KpiResultSetUtil.class.getName(),
                "populateEditRangeColumns(GaugePortletManager manager = "
                    +manager
                    +")",
                    "Method Ended");
        } 
    }
    
    
    
    
    /**
     * Fills one row per modeled KPI across all monitoring models, in the repository's order, with
     * the KPI name, its model's name and the KPI id.
     */
    private static void populateConfigModeledColumns(
        RecordSet recordSet,
        GaugePortletManager manager)
        throws DashboardException {
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                KpiResultSetUtil.class.getName(),
                "populateConfigModeledColumns(GaugePortletManager manager = "
                    +manager
                    +")",
                "Method Started");        
        }         
        try{            
            
            
            RepositoryHandler repositoryHandler = manager.getRepositoryHandler();            
            // The full set of modeled KPI ids is fetched on each call, and nothing here caches it.
            KpiID[] kpiIDs = repositoryHandler.getAllModeledKpiIDs();
                                
            // A null array leaves the record set with no rows written and is not treated as an
            // error; an empty array gives the same result.
            if (kpiIDs != null) {
                
                for (int i = 0; i < kpiIDs.length; i++) {                
                    //get this KPI and add its data to the recordset      
                    KpiID kpiIDObj = kpiIDs[i];
                    
                    recordSet.setString(i, 0, kpiIDObj.getName());
                    // One repository lookup per row resolves the model id to its bean. A null bean
                    // throws a NullPointerException, which is wrapped under the configKPIs key.
                    recordSet.setString(i, 1, repositoryHandler.getMmBeanById(kpiIDObj.getMmId()).getName());
                    // The KPI id goes into the column whose header is the modify label.
                    recordSet.setString(i, 2, kpiIDObj.getKpiId());
                   
                }
            }
            
        }
        
        catch (Exception e) { 
            FFDCFilter.processException(
                    e,
                    "com.ibm.wbimonitor.dashboard.jsr168.gauge.KpiResultSetUtil.populateConfigModeledColumns",
                    "481");
                
                if (logger.isLoggable(WsLevel.SEVERE)) {
                    logger.logp(WsLevel.SEVERE, KpiResultSetUtil.class.getName(),
                        "populateConfigModeledColumns(RecordSet recordSet = "+recordSet
                        +", GaugePortletManager manager = "+manager+")",
                        "exception.loading.configKPIs",
                        e);
                }
                
                // A DashboardException raised by the repository handler keeps its own message;
                // other failures get the configKPIs key.
                if(e instanceof DashboardException){
                	throw (DashboardException)e;
                }
                else{
                	throw new DashboardException(
                			"exception.loading.configKPIs",
                			manager.getMessageBundle(),
                			e);
                }
                
        }   
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                KpiResultSetUtil.class.getName(),
                "populateConfigModeledColumns(GaugePortletManager manager = "
                    +manager
                    +")",
                "Method Ended");
        } 
        
        
    }
    
    
    /**
     * Mirrors populateConfigModeledColumns with one more column. Rows follow the repository's KPI
     * order, and a null or empty array leaves no rows written.
     */
    private static void populateEditModeledColumns(
            RecordSet recordSet,
            GaugePortletManager manager)
            throws DashboardException {
            
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                    KpiResultSetUtil.class.getName(),
                    "populateEditModeledColumns(GaugePortletManager manager = "
                        +manager
                        +")",
                    "Method Started");        
            }         
            try{            
                
                
            	RepositoryHandler repositoryHandler = manager.getRepositoryHandler();            
                KpiID[] kpiIDs = repositoryHandler.getAllModeledKpiIDs();
                                    
                if (kpiIDs != null) {
                    
                    for (int i = 0; i < kpiIDs.length; i++) {                
                        //get this KPI and add its data to the recordset      
                        KpiID kpiIDObj = kpiIDs[i];
                        
                        recordSet.setString(i, 0, kpiIDObj.getName());
                        // As in the config filler, the model name comes from a lookup per KPI, so
                        // a missing model bean fails the whole table rather than one row.
                        recordSet.setString(i, 1, repositoryHandler.getMmBeanById(kpiIDObj.getMmId()).getName());                        
                       
                        // The same KPI id is written to both the show-in-view and the personalize
                        // columns, so each row's cells at indexes 2 and 3 hold identical strings.
                        recordSet.setString(i, 2, kpiIDObj.getKpiId());
                        recordSet.setString(i, 3, kpiIDObj.getKpiId());
                       
                    }
                }
                
            }
            
            catch (Exception e) { 
                FFDCFilter.processException(
                        e,
                        "com.ibm.wbimonitor.dashboard.jsr168.gauge.KpiResultSetUtil.populateEditModeledColumns",
                        "537");
                    
                    if (logger.isLoggable(WsLevel.SEVERE)) {
                        logger.logp(WsLevel.SEVERE, KpiResultSetUtil.class.getName(),
                            "populateEditModeledColumns(RecordSet recordSet = "+recordSet
                            +", GaugePortletManager manager = "+manager+")",
                            "exception.loading.editKPIs",
                            e);
                    }
                    
                    // Failures are reported under the editKPIs key unless they already are a
                    // DashboardException.
                    if(e instanceof DashboardException){
                    	throw (DashboardException)e;
                    }
                    else{
                    	throw new DashboardException(
                    			"exception.loading.editKPIs",
                    			manager.getMessageBundle(),
                    			e);
                    }
                    
            }   
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                    KpiResultSetUtil.class.getName(),
                    "populateEditModeledColumns(GaugePortletManager manager = "
                        +manager
                        +")",
                    "Method Ended");
            } 
            
            
        }

    
    
    /**
     * Passes the KPI bean's MDX query and time settings to MDXUtil.updateMdxWithAnyTimePeriod and
     * returns its result. Every argument comes from the bean except the last, which is the fixed
     * string UTC.
     */
    private static String constructMDXQueryWithTime(KpiBean kpiBean) {
        return MDXUtil.updateMdxWithAnyTimePeriod(
           kpiBean.getMdxQuery(),
           kpiBean.getTimeDimension(),
           kpiBean.getTimePeriodMethod(),
           kpiBean.getRepeatingPeriodType(),
           kpiBean.getNumRollingDays(),
           kpiBean.getUseCurrentPeriod(),
           kpiBean.getFixedStartDate(),
           kpiBean.getFixedEndDate(),
           "UTC");

     }
    
    
    /**
     * Splits a millisecond duration into whole days, hours, minutes and seconds and formats them
     * with the bundle pattern under days.hours.minutes.seconds. The arithmetic is the same as in
     * the array version, repeated inline.
     */
    public static String calculateDHMS(
            long timeInMilliseconds,
            GaugePortletManager manager){
		
    	if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,KpiResultSetUtil.class.getName(),
                "calculateDHMS(int timeInMilliseconds = "
                    +timeInMilliseconds
                    +", GaugePortletManager manager = "+manager+")",
                "Method Started");
    	}
    	
		String ret;
		
		// Integer division drops the sub-second part. For example, 90061500 ms gives 90061 s, so
		// the final 500 ms never appears in the output.
		long time = timeInMilliseconds/1000;
		// Each step takes the largest whole unit and keeps the remainder. For 90061 s: 1 day
		// leaves 3661, 1 hour leaves 61, 1 minute leaves 1 second.
		long days = time/86400;  //24*60*60
		time = time-(days*86400); //24*60*60
	
		long hours = time/3600; //60*60
		time = time-(hours*3600); //60*60
	
		long minutes = time/60;
		time = time-(minutes*60);
		long seconds = time;
	    
	    //Get strings from resources
	    ResourceBundle resources = manager.getResourceBundle();
	    
	    //use MessageFormat to add parameters to the resources-taken strings
	    Object[] objects = {new Long(days),new Long(hours), new Long(minutes), new Long(seconds)};
	    // The pattern gets the four Long values as arguments 0 to 3. If a placeholder gives no
	    // format, the number is formatted in the default locale, so large day counts may show
	    // grouping separators.
	    ret = MessageFormat.format(resources.getString("days.hours.minutes.seconds"),objects);
	    
	    if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,KpiResultSetUtil.class.getName(),
                "calculateDHMS(int timeInMilliseconds = "
                    +timeInMilliseconds
                    +", GaugePortletManager manager = "+manager+")",
                "Method Ended");
    	}
		return ret;
	}
    
	
	
	/**
	 * Same split as the formatting version, but returns the raw parts without a resource bundle.
	 * The other DHMS helpers in this class build on it.
	 */
	public static long[] calculateDHMS(
            long timeInMilliseconds
		){
		
	    	if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER,KpiResultSetUtil.class.getName(),
	                "calculateDHMS(int timeInMilliseconds = "+timeInMilliseconds+")",
	                "Method Started");
	    	}
	    	
			// Array order is fixed: index 0 days, 1 hours, 2 minutes, 3 seconds.
			// calculateDHMSStrings and calculateDHMSString read it by these indexes.
			long[] ret= new long[4];
			
			// Java division truncates toward zero, so a negative input yields parts that are all
			// zero or negative. For example, -90061000 gives -1 days, -1 hours, -1 minutes and -1
			// seconds.
			long time = timeInMilliseconds/1000;
			long days = time/86400;  //24*60*60
			time = time-(days*86400); //24*60*60
		
			long hours = time/3600; //60*60
			time = time-(hours*3600); //60*60
		
			long minutes = time/60;
			time = time-(minutes*60);
			long seconds = time;
		    
			ret[0]=days;
			ret[1]=hours;
			ret[2]=minutes;
			ret[3]=seconds;
		    
		    if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER,KpiResultSetUtil.class.getName(),
	                "calculateDHMS(int timeInMilliseconds = "+timeInMilliseconds+")",
	                "Method Ended");
	    	}
			return ret;
		}
	
	
	
	/**
	 * Returns the four parts as decimal strings, in the order days, hours, minutes, seconds.
	 */
	public static String[] calculateDHMSStrings(
            long timeInMilliseconds
		){
		
	    	if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER,KpiResultSetUtil.class.getName(),
	    	    	"calculateDHMSStrings(int timeInMilliseconds = "+timeInMilliseconds+")",
	                "Method Started");
	    	}
	    	
			long[] values = calculateDHMS(timeInMilliseconds);		
			// String.valueOf adds no padding or locale formatting, so 5 minutes becomes 5, not 05.
			String[] ret = {String.valueOf(values[0]),String.valueOf(values[1]),String.valueOf(values[2]),String.valueOf(values[3])};
		
		    if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER,KpiResultSetUtil.class.getName(),
	    	    	"calculateDHMSStrings(int timeInMilliseconds = "+timeInMilliseconds+")",
	                "Method Ended");
	    	}

			return ret;
		}
	
	
	
	/**
	 * Gives the same text as calculateDHMS(long, GaugePortletManager), but gets the parts from the
	 * array helper instead of computing them inline.
	 */
	public static String calculateDHMSString(long timeInMilliseconds, GaugePortletManager manager){
		
    	if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,KpiResultSetUtil.class.getName(),
            	"calculateDHMSString(int timeInMilliseconds = "+timeInMilliseconds+", GaugePortletManager manager = "+manager+")",
                "Method Started");
    	}
    	
		// Zero input yields all-zero parts, so the pattern is still formatted with four zeros
		// rather than being skipped.
		long[] values = calculateDHMS(timeInMilliseconds);		
		String ret;
		ResourceBundle resources = manager.getResourceBundle();
		
		//use MessageFormat to add parameters to the resources-taken strings
	    Object[] objects = {new Long(values[0]),new Long(values[1]), new Long(values[2]), new Long(values[3])};
	    // This uses the same bundle key and argument order as the other formatting method, so a
	    // change to the pattern affects both.
	    ret = MessageFormat.format(resources.getString("days.hours.minutes.seconds"),objects);
	    
	    if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,KpiResultSetUtil.class.getName(),
        	"calculateDHMSString(int timeInMilliseconds = "+timeInMilliseconds+", GaugePortletManager manager = "+manager+")",
            "Method Ended");
    	}

		return ret;
	}
	
	
	/**
	 * Calculate the milliseconds (time) that corresponds to the given days, hours, minutes, seconds
	 */
	public static long calculateMilliseconds(long days, long hours, long minutes, long seconds){
		if (logger.isLoggable(WsLevel.FINER)) {	    	
            logger.logp(WsLevel.FINER,KpiResultSetUtil.class.getName(),
                "calculateMilliseconds(int days = "+days+", int hours = "+hours+", int minutes = "+minutes+", int seconds = "+seconds+")",
                "Method Started");
    	}
		
		// This is the inverse of calculateDHMS for normalized parts: (1, 1, 1, 1) gives 90061000.
		// Parts are not range-checked, so 0 days and 25 hours equals 1 day and 1 hour. The sum is
		// computed in long, so results beyond the long range wrap.
		long millis= (days*24*60*60 + hours*60*60 + minutes*60 + seconds)*1000;
		
		if (logger.isLoggable(WsLevel.FINER)) {	    	
            logger.logp(WsLevel.FINER,KpiResultSetUtil.class.getName(),
                "calculateMilliseconds(int days = "+days+", int hours = "+hours+", int minutes = "+minutes+", int seconds = "+seconds+")",
                "Method Ended");
    	}
		// Because the result is a whole number of seconds, passing it to calculateDHMS returns the
		// normalized parts. For example, (0, 0, 90, 0) gives 5400000, which splits back into 0
		// days, 1 hour, 30 minutes and 0 seconds.
		return millis;
	}
	
}
