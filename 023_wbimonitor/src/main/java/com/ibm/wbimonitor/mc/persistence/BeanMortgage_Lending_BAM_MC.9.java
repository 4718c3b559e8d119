/*
 * Holds one monitoring context instance in memory as a MonitorContext whose field slots are
 * addressed by numeric offsets, and reads and writes those slots as typed values: booleans as Long
 * 1 or 0, times as Timestamp and Date. Setters only change the in-memory context; storage changes
 * when the MonitorPersistentManager given through setMonitorPersistentMgr inserts or updates it.
 * On a new instance, addMonitoringContext must run first: it fills the creation and termination
 * slots and either inserts right away or flags an insert that updateMonitoringContext performs
 * later. After an insert or setMonitoringContext, instanceID mirrors the stored context id, which
 * the child queries use to find Automated_Loan_Setup_BAM_MC instances.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseAutomated_Loan_Setup_BAM_MC;
import com.ibm.wbimonitor.mc.BaseBeanMortgage_Lending_BAM_MC;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Bean: BeanMortgage_Lending_BAM_MC
 * Description: Contains the monitor definitions data for one instance of the Mortgage Lending BAM monitor
 */
public class BeanMortgage_Lending_BAM_MC extends BaseBeanMortgage_Lending_BAM_MC implements Mortgage_Lending_BAM_MC {

   
    /**
     * The source-class name passed to every trace call ends with beanCount, so trace lines from
     * different beans can be told apart.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.om.MortgageLendingBAM.20070503100800.mc.persistence.BeanMortgage_Lending_BAM_MC:" + beanCount;
    private static Logger logger=Logger.getLogger("com.ibm.wbimonitor.om.MortgageLendingBAM.20070503100800.mc.persistence.BeanMortgage_Lending_BAM_MC","com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
    
    /**
     * Stays -1 until insertMonitoringContext or setMonitoringContext copies the stored id in; the
     * child queries pass it as the parent id.
     */
    private long instanceID=-1;
    /**
     * Filled lazily by getContextInstanceID and kept from then on.
     */
    private XsInteger contextInstanceID=null;
    
    /**
     * Stays null until setMonitorPersistentMgr is called, and every insert, update and child query
     * goes through it, so it must be set before any of those.
     */
    private MonitorPersistentManager mpm = null;
    
    /**
     * Read once when the bean is built: the default zone's offset from UTC in milliseconds at that
     * moment, e.g. -18000000 for a zone five hours behind UTC. setTerminationTime adds it before
     * deriving the end date.
     */
    final int OFFSET=TimeZone.getDefault().getOffset(System.currentTimeMillis());
    
    /**
     * Both arrays go with fieldNames into every MonitorContext this class builds, here and in
     * getMonitorContextTemplate, so the instance and the template share one slot layout.
     */
    private static final int[] metricUsage;
    private static final int[] metricTypes;
        
    /**
     * Starts as an empty context for this model's table; insertMonitoringContext and
     * setMonitoringContext replace it.
     */
    private MonitorContext mc = new MonitorContext(
        "MORTGAGELENDINGBAM", 
        "MCT_MRTGGLNDNGB_20070503100800", 
        fieldNames, 
        metricUsage, 
        metricTypes);
        
    /**
     * Reads slot 74: a persisted NULL (SQLNull) gives null, a Java null gives false, and otherwise
     * the stored Long decides, so 1 gives true and 0 or any other number gives false.
     */
    public XsBoolean getLastEvaluationT_Shipping_Start() throws OMRuntimeException {
        final String FUNCTION = "getLastEvaluationT_Shipping_Start()";

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,FUNCTION,"Entry");

        final int offset=74;
        Object value = mc.getFieldValue(offset);
        if (value != null && value instanceof SQLNull) {
            return null; // data is persisted as NULL so return null
        }
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,FUNCTION,"Exit");
        return value==null?new XsBoolean(false):new XsBoolean(((Long) value).intValue() == 1);
    }

    /**
     * Writes slot 75 in memory only: true becomes Long 1 and false Long 0, while null stores an
     * SQLNull marker, so the getter returns null instead of false.
     */
    public void setLastEvaluationT_Lending_Process_Start(XsBoolean field) throws OMRuntimeException {
        final String FUNCTION = "setLastEvaluationT_Lending_Process_Start()";

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,FUNCTION,"Entry");

        final int offset=75;        
        if (field != null) {
            mc.setFieldValue(offset, new Long(field.toBoolean() ? 1 : 0));
        } else {
            mc.setFieldValue(offset, new SQLNull(-5));
        }
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,FUNCTION,"Exit");
    }
    
    /**
     * Has no logic of its own beyond the setter; creation and later change write the slot the same
     * way.
     */
    public void createLastEvaluationT_Lending_Process_Start(XsBoolean field) throws OMRuntimeException {
        final String FUNCTION = "createLastEvaluationT_Lending_Process_Start()";
        
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,FUNCTION,"Entry");
        setLastEvaluationT_Lending_Process_Start(field);
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,FUNCTION,"Exit");
    }
    
    /**
     * Reads the same slot 75 the setter writes, so set(true) reads back true, set(false) false and
     * set(null) null.
     */
    public XsBoolean getLastEvaluationT_Lending_Process_Start() throws OMRuntimeException {
        final String FUNCTION = "getLastEvaluationT_Lending_Process_Start()";

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,FUNCTION,"Entry");

        final int offset=75;
        Object value = mc.getFieldValue(offset);
        if (value != null && value instanceof SQLNull) {
            return null; // data is persisted as NULL so return null
        }
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,FUNCTION,"Exit");
        return value==null?new XsBoolean(false):new XsBoolean(((Long) value).intValue() == 1);
    }


   /**
    * A context still flagged for a delayed insert is inserted rather than updated, and the result
    * is then insertMonitoringContext's 1. Otherwise the manager's update result is returned
    * unchanged, and an SQLException is rethrown wrapped in OMRuntimeException.
    */
   public int updateMonitoringContext(EventWrapper eventDefinition)  throws OMRuntimeException {
       
       final String FUNCTION = "updateMonitoringContext()";

       if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,FUNCTION,"Entry instanceID="+mc.getMciId());
       
       int result = -1;
       
       if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,FUNCTION,"cache:"+mc.toString());
       /**
        * A delayed insert is persisted here instead of an update.
        */
	     if (mc.isInsert()) {
	         return insertMonitoringContext();
       }

       try {
        result=mpm.updateMonitorContext((MonitorContext)mc);
       } catch (SQLException e) {
            throw new OMRuntimeException(e);
       }
       // A result of -2 is only traced; the caller still receives -2.
       if (result==-2) {
            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,FUNCTION,"Nothing to update");
       }
       
       if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,FUNCTION,"Exit result:"+result);
       return result;
    }
    
   
   /**
    * Asks the manager for this instance's child contexts, using instanceID as the parent id, and
    * wraps each one in a new BeanAutomated_Loan_Setup_BAM_MC. The result keeps the manager's order
    * and is empty when no children are found.
    */
   public Collection<BaseAutomated_Loan_Setup_BAM_MC> getNonTerminatedMCIs_Automated_Loan_Setup_BAM_MC() throws OMRuntimeException {       
       Collection<BaseAutomated_Loan_Setup_BAM_MC> ret = new ArrayList<BaseAutomated_Loan_Setup_BAM_MC>();

       List children = null;
       try {
           // 0 selects the non-terminated children only
           children = mpm.getChildrenMonitorContexts(BeanAutomated_Loan_Setup_BAM_MC.getMonitorContextTemplate(),instanceID,(short) 0);           
       } catch (SQLException e) {
           throw new OMRuntimeException(e);
       }

       Iterator i = children.iterator();
       
       while (i.hasNext()){
           // This local mc shadows the field, so the bean's own context is left alone.
           MonitorContext mc=(MonitorContext)i.next();
           Automated_Loan_Setup_BAM_MC instance = new BeanAutomated_Loan_Setup_BAM_MC();
           // Each wrapper shares this bean's manager, so its later inserts and updates go through
           // that same manager.
           instance.setMonitorPersistentMgr(mpm);
           instance.setMonitoringContext(mc);
           ret.add(instance);          
       }
   
       return ret;
   }
   /**
    * Builds the same wrappers as the non-terminated query but passes 2, which includes terminated
    * children too.
    */
   public Collection<BaseAutomated_Loan_Setup_BAM_MC> getAllMCIs_Automated_Loan_Setup_BAM_MC() throws OMRuntimeException {       
       Collection<BaseAutomated_Loan_Setup_BAM_MC> ret = new ArrayList<BaseAutomated_Loan_Setup_BAM_MC>();

       List children = null;
       try {
           // 2 selects all children
           children = mpm.getChildrenMonitorContexts(BeanAutomated_Loan_Setup_BAM_MC.getMonitorContextTemplate(),instanceID,(short) 2);
       } catch (SQLException e) {
           throw new OMRuntimeException(e);
       }
       Iterator i = children.iterator();
       
       while (i.hasNext()){
           MonitorContext mc=(MonitorContext)i.next();
           Automated_Loan_Setup_BAM_MC instance = new BeanAutomated_Loan_Setup_BAM_MC();
           instance.setMonitorPersistentMgr(mpm);
           instance.setMonitoringContext(mc);
           ret.add(instance);          
       }
   
       return ret;
   }
   
   /**
    * Automated_Loan_Setup_BAM_MC is the only child type gathered here, so the result holds exactly
    * its non-terminated instances.
    */
   public Collection getAllNonTerminatedChildren() throws OMRuntimeException {
       ArrayList<BaseMonitoringContextInterface> collection = new ArrayList<BaseMonitoringContextInterface>();
        
        
       collection.addAll(getNonTerminatedMCIs_Automated_Loan_Setup_BAM_MC());
            
      return collection;
    }
    
    
    /**
     * Fills the creation slots and the end-time placeholder in memory, then inserts at once or
     * marks the context for a later insert. Only creationTime and upfrontAdd affect the outcome.
     */
    public void addMonitoringContext(Timestamp creationTime,String uniqueParentContextQuery, List uniqueParentContextParms, boolean upfrontAdd) throws OMRuntimeException {
       final String FUNCTION = "addMonitoringContext()";
       
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,FUNCTION,"Entry");

       
       /* The values are set in memory.
        * With upfrontAdd the insert is done right away,
        * otherwise it is delayed to the next update.
        */
       
       /* Set creation time */             
       mc.setFieldValueInit(2, creationTime);
		// The creation date comes from the same milliseconds as the timestamp, with no OFFSET
		// shift, unlike the end date in setTerminationTime.
		mc.setFieldValueInit(3, new Date(creationTime.getTime()));
       
       // Stores the far-future placeholder in slots 4 and 5, so getTerminationTime reports null
       // for a new instance.
       setTerminationTime(null);
       mc.setReadyForDelete(false);
		 
       // An upfront insert sets instanceID at once; a delayed one leaves it at -1 until the next
       // updateMonitoringContext.
       if (upfrontAdd) {
           insertMonitoringContext();
       } else {
           mc.setInsert(true);
           if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,FUNCTION," Delay instance insert");           
       }

       if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,FUNCTION,"Exit");
           
   }
   
   /**
    * A missing required metric only produces a SEVERE sev.0073 log entry with the model id, name
    * and version, the word "new" and the metric name; the insert still goes ahead. After a
    * successful insert the result is 1.
    */
   private int insertMonitoringContext() throws OMRuntimeException {
       String FUNCTION="insertMonitoringContext";       
       
       if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,FUNCTION," Adding new instance");
       
       /* Insert the instance */
       /* Check required data; a missing metric is only logged */
       String metricName = null;            
	   
       metricName = mc.checkRequired();
       if (metricName != null) {
           Object[] t=new Object[5];
           t[0] = getModelID();
           t[1] = getModelName();
           t[2] = getModelVersion();
           t[3] = "new";
           t[4] = metricName;
           if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE,LOGGER_NAME,FUNCTION,"sev.0073",t);
       }
	   
       try {
           // The context returned by the manager replaces the field, so later reads, updates and
           // instanceID all come from the stored copy.
           mc = mpm.insertMonitoringContext((MonitorContext)mc);
       } catch (SQLException e) {
           throw new OMRuntimeException(e);
       }       
	   instanceID=mc.getMciId();	   
	   
	   if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,FUNCTION," new instance="+instanceID);	
	    
	   return 1;	   
   }
   
   /**
    * Adopts an already stored context, as the child queries do, and copies its id into instanceID
    * so parent-child lookups use it.
    */
   public void setMonitoringContext(MonitorContext context) {
       if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"setMonitoringContext()","setting instanceID="+context.getMciId());
       instanceID = context.getMciId();
       mc = context;
   }

   public MonitorContext getMonitoringContext() {
       return (MonitorContext)mc;
   }
   
   /**
    * Builds a fresh, empty context with the same table name and slot layout on each call, so no
    * instance data is shared through it.
    */
   public static MonitorContext getMonitorContextTemplate() {
       MonitorContext mc = new MonitorContext(
               "MORTGAGELENDINGBAM", 
               "MCT_MRTGGLNDNGB_20070503100800", 
               fieldNames, 
               metricUsage, 
               metricTypes);
       return mc;
   }
   
   /**
    * Returns null while instanceID is not positive, i.e. before the context is stored; once built,
    * the wrapper is reused.
    */
   public XsInteger getContextInstanceID(){
        if (contextInstanceID==null && instanceID>0) {
            contextInstanceID=new XsInteger(instanceID);
        }
        return contextInstanceID;
    }


	public long getPersistentInstanceID() {
		return instanceID;		
	}

   
    public void setIsReadyForDeletionWrapperToTrue()
    throws OMRuntimeException
    {
      setIsReadyForDeletion(new XsBoolean(true));
    }  
    
    /**
     * Reads slot 6 as a Long: null gives false, 1 gives true and any other value gives false.
     */
    public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {
        final String FUNCTION = "getIsReadyForDeletion()";
        
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,FUNCTION,"Entry");
        
        Long value = (Long) mc.getFieldValue(6);
        XsBoolean isReadyForDeletion = value == null?new XsBoolean(false):new XsBoolean(value.intValue() == 1);
        
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,FUNCTION,"Exit :"+isReadyForDeletion);
        return isReadyForDeletion;
    }
    
    
    /**
     * The flag goes through mc.setReadyForDelete, not through a field setter.
     */
    public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {
        final String FUNCTION = "setIsReadyForDeletion()";
        
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,FUNCTION,"Entry");
        
                
        mc.setReadyForDelete(isReadyForDeletion.toBoolean());
     
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,FUNCTION,"Exit");
    }
    
    
        
    /**
     * Reads slot 4 and returns null both when it is empty and when its date part is 9999-01-01, so
     * the placeholder written by setTerminationTime(null) reads back as null.
     */
    public XsDateTime getTerminationTime() throws OMRuntimeException {
        final String FUNCTION = "getTerminationTime()";
        
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,FUNCTION,"Entry");
        
        Timestamp value = (Timestamp) mc.getFieldValue(4);
        XsDateTime termination_time = value == null?null:new XsDateTime(value);
        
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,FUNCTION,"Exit");
        return termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01")?null:termination_time;
    }

    /*
     * An unknown end time is stored as a far-future placeholder on 9999-01-01,
     * which getTerminationTime reports as null.
     */
    public void setTerminationTime(XsDateTime termination_time) throws OMRuntimeException {
        final String FUNCTION = "setTerminationTime()";
        
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,FUNCTION,"Entry");       
                
        Timestamp valueToSet = null;
        // the end date column is derived from the end timestamp
        if (termination_time!=null) {
            valueToSet = termination_time.getTimestamp(); 
			// The end date is taken from the timestamp's milliseconds plus OFFSET; with OFFSET
			// 3600000, a time of 1000 ms yields a Date built from 3601000 ms.
			mc.setFieldValue(5, new Date(valueToSet.getTime()+OFFSET ));
        } else {
            valueToSet = new Timestamp(253370782800000l);
			// The placeholder's date is taken without the OFFSET shift.
			mc.setFieldValue(5, new Date(valueToSet.getTime()));
        }
        // Slot 4 gets either the real end time or the placeholder, and it is always written
        // together with the date in slot 5.
        mc.setFieldValue(4, valueToSet);
        
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,FUNCTION,"Exit");
    }
    
    

    /**
     * Reads slot 2, which addMonitoringContext fills; it gives null when that slot is empty.
     */
    public XsDateTime getCreationTime() throws OMRuntimeException {
        final String FUNCTION = "getCreationTime()";
        
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,FUNCTION,"Entry");
        
        Timestamp value = (Timestamp) mc.getFieldValue(2);
        XsDateTime creation_time = value == null?null:new XsDateTime(value);
                
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,FUNCTION,"Exit");
        return creation_time;
    }
    
 
    /**
     * Returns slot 1's raw Long, which can be null, and traces at FINER rather than FINEST.
     */
    public Long getParentMCIID() throws OMRuntimeException {
        String FUNCTION="getParentMCIID";
        
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,FUNCTION,"Entry");
        
        Long value = (Long) mc.getFieldValue(1);
		
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,FUNCTION,"Exit");
        return value;
    }
    
    /**
     * Returns a name built from the model id, the model version and the context id.
     */
   @Override
   public String getSQLName() {
       // For example, model id M, version 3 and context id C give "M/3/C".
       return new StringBuilder().append(getModelID())
       	.append("/").append(getModelVersion())
       	.append("/").append(getContextID()).toString();
   }
    
    /**
     * Must be called before any insert, update or child query; the child wrappers get this manager
     * from their parent.
     */
    public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
        this.mpm = mpm;
    }        
        
}
