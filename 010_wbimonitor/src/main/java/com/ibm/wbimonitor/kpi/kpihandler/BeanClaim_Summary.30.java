/*
 * Keeps the persisted state of two KPI triggers for the Claim_Summary concept through a
 * MonitorPersistentManager, with every value stored in the KCT_KPI_TRIGGER_20090701164102 table
 * and found by a fixed field key. Each trigger has a last-evaluation flag, saved as a Long of 1 or
 * 0, and a next-evaluation time, saved as a SQL timestamp or as SQL NULL when there is no time.
 * The create methods look the key up first and add a row only when the lookup returns null, so
 * calling them again leaves a stored value as it is. The set methods call updateKpiTriggerField
 * instead of addKpiTriggerField, and the getters replace absent values with defaults. Every
 * SQLException is logged at FINE and then rethrown inside an OMRuntimeException.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.logging.Logger;

/**
 * 
 * The default implementation of the KPI Handler for the concept "Claim_Summary".
 *
 */
public class BeanClaim_Summary extends BaseBeanClaim_Summary implements Claim_Summary 
{
	/**
	 * Uses getClass() at run time, so log records carry the name of the actual object's class,
	 * which may be a subclass, rather than a fixed literal.
	 */
	private final String CLASSNAME = this.getClass().getName();

    // Set up our diagnostic tracing
    private static Logger logger =
      Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary", "com.ibm.wbimonitor.server.common.runtimeMessages");	
	
	/**
	 * Every method calls through this manager, so it must hold one before any trigger method runs.
	 */
	private MonitorPersistentManager mpm = null;
	
	/**
	 * Last Evaluation KPI Trigger creator
	 */
	public void createLastEvaluationT_Too_Many_Paid_Claims_Trigger(XsBoolean value) throws OMRuntimeException
    {
        // Used only as the source-method name passed to logp.
        String METHOD = new StringBuilder("createLastEvaluationT_Too_Many_Paid_Claims_Trigger(XsBoolean value)").toString();
        // The isLoggable guard means no log text is built when FINER tracing is off.
        if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start"); }
        	Long current = null;
            try
            {
                // Arguments are the field key, its column and the table. A null result is taken to
                // mean that nothing is stored yet for this key.
                current = mpm.findKpiLastEvalByPrimaryKey("LE_TOO_MANYPDCLMSTRGGR", "TRIGGER_LAST_EVALUATION", "KCT_KPI_TRIGGER_20090701164102");
            } catch (SQLException sql){
                if (logger.isLoggable(WsLevel.FINE)) { logger.logp(WsLevel.FINE, CLASSNAME, METHOD, new StringBuilder("Encountered Exception=").append(sql.toString()).toString()); }
                // Passing the SQLException into the constructor gives callers one exception type
                // for every persistence failure in this class.
                throw new OMRuntimeException(sql);
            }
            // A value that is already stored takes priority, and the value argument is ignored in
            // this branch.
            if ( current != null )
            {
                if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("LE_TOO_MANYPDCLMSTRGGR already exists - therefore no need to create.").toString()); }
            } else
            {
    		    try
    		    	{
    	    		    // The flag is stored as a number: true is saved as 1 and false as 0. value
    	    		    // must be non-null because toBoolean is called on it.
    	    		    mpm.addKpiTriggerField("LE_TOO_MANYPDCLMSTRGGR", new Long( value.toBoolean()? 1 : 0), "KCT_KPI_TRIGGER_20090701164102");
    	    		} catch (SQLException sql){
    	    		    if (logger.isLoggable(WsLevel.FINE)) { logger.logp(WsLevel.FINE, CLASSNAME, METHOD, new StringBuilder("Encountered Exception=").append(sql.toString()).toString()); }
    	    		    throw new OMRuntimeException(sql);
    	    		}  	    		
    	    		// Runs the same 1/0 conversion again only to build the log text.
    	    		if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("Added LE_TOO_MANYPDCLMSTRGGR value=").append(new Long( value.toBoolean()? 1 : 0)).toString());}
            	}
        if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end"); }       
    }

	/**
	 * Last Evaluation KPI Trigger getter
	 */
	@Override
	public XsBoolean getLastEvaluationT_Too_Many_Paid_Claims_Trigger() throws OMRuntimeException
    {
        String METHOD = new StringBuilder("getLastEvaluationT_Too_Many_Paid_Claims_Trigger()").toString();
        if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start"); }
            // If no row is found, the result stays false.
            XsBoolean ret = new XsBoolean(false);
            try
            {
                Long value = mpm.findKpiLastEvalByPrimaryKey("LE_TOO_MANYPDCLMSTRGGR", "TRIGGER_LAST_EVALUATION", "KCT_KPI_TRIGGER_20090701164102");
                if ( value != null )
                {
                    // Only a stored value of exactly 1 gives true. A stored 0, and any other
                    // number such as 2, gives false.
                    ret = new XsBoolean( value.intValue() == 1);
                    
                }
            } catch (SQLException sql)
            {
                if (logger.isLoggable(WsLevel.FINE)) { logger.logp(WsLevel.FINE, CLASSNAME, METHOD, new StringBuilder("Encountered Exception=").append(sql.toString()).toString()); }
                throw new OMRuntimeException(sql);
                    
            }
           // Runs only after a successful lookup, because the catch block always throws.
           if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("Found LE_TOO_MANYPDCLMSTRGGR value=").append(ret).toString()); }
           if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end"); }
           return ret;

    }

	/**
	 * Next Evaluation Time KPI Trigger getter
	 */
	@Override
	public XsDateTime getNextEvalTime_1T_Too_Many_Paid_Claims_Trigger() throws OMRuntimeException
    {
        String METHOD = new StringBuilder("getNextEvalTime_1T_Too_Many_Paid_Claims_Trigger()").toString();
        if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start"); }
            XsDateTime ret = null;
            try
            {
                // The next-evaluation key has a _1 suffix, unlike the last-evaluation key
                // LE_TOO_MANYPDCLMSTRGGR.
                Timestamp value = mpm.findKpiNextEvalByPrimaryKey("NE_TOO_MANYPDCLMSTRGGR_1",  "TRIGGER_NEXT_EVALUATION", "KCT_KPI_TRIGGER_20090701164102");
                if ( value == null )
                {
                	// A missing time becomes a fixed XsDateTime built from integer 0 and a zero
                	// duration, so callers never receive null from this getter.
                	ret = new XsDateTime(new XsInteger(0), XsDuration.ZERO);
                } else
                {
                	// A stored timestamp is wrapped directly in an XsDateTime.
                	ret = new XsDateTime(value);
                }
            } catch (SQLException sql)
            {
                if (logger.isLoggable(WsLevel.FINE)) { logger.logp(WsLevel.FINE, CLASSNAME, METHOD, new StringBuilder("Encountered Exception=").append(sql.toString()).toString()); }
                throw new OMRuntimeException(sql);
            }
           if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("Found NE_TOO_MANYPDCLMSTRGGR_1 value=").append(ret).toString()); }
           if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end"); }
           return ret;

    }

	/**
	 * Next Evaluation Time KPI Trigger setter
	 */
	@Override
	public void setNextEvalTime_1T_Too_Many_Paid_Claims_Trigger(XsDateTime time) throws OMRuntimeException
    {
		String METHOD = new StringBuilder("setNextEvalTime_1T_Too_Many_Paid_Claims_Trigger(XsDateTime time)").toString();
		if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start"); }
		    Object param = null;
			// A null time is turned into a typed SQL null instead of being rejected.
			if( time != null){
				// java.sql.Timestamp reads its long as milliseconds since the epoch, so this
				// relies on toLong of the point on the timeline being in that unit.
				param = new java.sql.Timestamp(time.getPointOnTimeline().toLong());
			} else { 
				// SQLNull carries the JDBC type TIMESTAMP, so the column is bound as a null of the
				// right type and any stored time is cleared.
				param = new SQLNull(Types.TIMESTAMP);
			}
			try{
	    		// Writes to an existing row through updateKpiTriggerField. The create method
	    		// further down is the one that inserts a new row.
	    		mpm.updateKpiTriggerField("NE_TOO_MANYPDCLMSTRGGR_1", "TRIGGER_NEXT_EVALUATION", param, "KCT_KPI_TRIGGER_20090701164102");
	    	} catch (SQLException sql){
	    		if (logger.isLoggable(WsLevel.FINE)) { logger.logp(WsLevel.FINE, CLASSNAME, METHOD, new StringBuilder("Encountered Exception=").append(sql.toString()).toString()); }
	    		throw new OMRuntimeException(sql);
	    	}
    		// param is either a Timestamp or the SQLNull marker, and the log shows whichever was
    		// written.
    		if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("Updated NE_TOO_MANYPDCLMSTRGGR_1 value=").append(param).toString()); }
    		if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end"); }
    }

    /**
     * Next Evaluation Time KPI Trigger creator
     */  
    public void createNextEvalTime_1T_Too_Many_Paid_Claims_Trigger(XsDateTime time) throws OMRuntimeException
    {
        String METHOD = new StringBuilder("createNextEvalTime_1T_Too_Many_Paid_Claims_Trigger(XsDateTime time)").toString();
        if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start"); }
        java.sql.Timestamp current = null;
            try
            {
                // Same lookup as the getter. A non-null result means a time is already stored for
                // this key.
                current = mpm.findKpiNextEvalByPrimaryKey("NE_TOO_MANYPDCLMSTRGGR_1", "TRIGGER_NEXT_EVALUATION", "KCT_KPI_TRIGGER_20090701164102");
            } catch (SQLException sql){
                if (logger.isLoggable(WsLevel.FINE)) { logger.logp(WsLevel.FINE, CLASSNAME, METHOD, new StringBuilder("Encountered Exception=").append(sql.toString()).toString()); }
                throw new OMRuntimeException(sql);
            }
            // An existing time is kept, so the time argument has no effect on a second create.
            if ( current != null )
            {
                if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("NE_TOO_MANYPDCLMSTRGGR_1 already exists - therefore no need to create.").toString()); }
            } else
            {
                // Converted the same way as in the setter: a Timestamp in milliseconds, or a
                // TIMESTAMP-typed SQL null when time is null.
                Object param = null;
                if( time != null){
            		param = new java.sql.Timestamp(time.getPointOnTimeline().toLong());
            	} else {
            		param = new SQLNull(Types.TIMESTAMP);
            	}
            		try
            		{
            			// Inserts a new row with the field key, the value and the table. Unlike
            			// the update call, no column name is passed.
            			mpm.addKpiTriggerField("NE_TOO_MANYPDCLMSTRGGR_1", param, "KCT_KPI_TRIGGER_20090701164102");
            		} catch (SQLException sql){
            		    if (logger.isLoggable(WsLevel.FINE)) { logger.logp(WsLevel.FINE, CLASSNAME, METHOD, new StringBuilder("Encountered Exception=").append(sql.toString()).toString()); }
            		    throw new OMRuntimeException(sql);
            		}  	    		
    	    		if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("Added NE_TOO_MANYPDCLMSTRGGR_1 value=").append(param).toString());}
            }
    
        if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end"); }       
    }

    /**
     * Last Evaluation KPI Trigger setter
     */
	@Override
	public void setLastEvaluationT_Too_Many_Submitted_Claims_Alert_Trigger(XsBoolean value) throws OMRuntimeException
    {
    	String METHOD = METHOD = new StringBuilder("%=lastEvalSetter%>(XsBoolean value)").toString();
		if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start"); }
		
    		try
	    	{
	    		// Overwrites the flag with 1 or 0 and does not look the key up first, unlike the
	    		// create method. value must be non-null.
	    		mpm.updateKpiTriggerField("LE_TMNYSBMTTDCLMSLRTTR", "TRIGGER_LAST_EVALUATION", new Long( value.toBoolean()? 1 : 0), "KCT_KPI_TRIGGER_20090701164102");
	    	} catch (SQLException sql){
	    		if (logger.isLoggable(WsLevel.FINE)) { logger.logp(WsLevel.FINE, CLASSNAME, METHOD, new StringBuilder("Encountered Exception=").append(sql.toString()).toString()); }
	    		throw new OMRuntimeException(sql);
	    	}
    		// Works out the 1/0 value again only for the log message.
    		if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("Updated LE_TMNYSBMTTDCLMSLRTTR value=").append(new Long( value.toBoolean()? 1 : 0)).toString());}
    		if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end"); }
    }

    /**
     * Last Evaluation KPI Trigger creator
     */
    public void createLastEvaluationT_Too_Many_Submitted_Claims_Alert_Trigger(XsBoolean value) throws OMRuntimeException
    {
        String METHOD = new StringBuilder("createLastEvaluationT_Too_Many_Submitted_Claims_Alert_Trigger(XsBoolean value)").toString();
        if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start"); }
        	Long current = null;
            try
            {
                // Looks up the flag for the submitted-claims alert trigger, whose key differs from
                // the paid-claims one.
                current = mpm.findKpiLastEvalByPrimaryKey("LE_TMNYSBMTTDCLMSLRTTR", "TRIGGER_LAST_EVALUATION", "KCT_KPI_TRIGGER_20090701164102");
            } catch (SQLException sql){
                if (logger.isLoggable(WsLevel.FINE)) { logger.logp(WsLevel.FINE, CLASSNAME, METHOD, new StringBuilder("Encountered Exception=").append(sql.toString()).toString()); }
                throw new OMRuntimeException(sql);
            }
            // If a flag is already stored, the value argument is not written, so the setter above
            // is the way to change it.
            if ( current != null )
            {
                if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("LE_TMNYSBMTTDCLMSLRTTR already exists - therefore no need to create.").toString()); }
            } else
            {
    		    try
    		    	{
    	    		    // Inserts the 1/0 form of the flag only when the lookup returned null. For
    	    		    // example, a true argument stores 1.
    	    		    mpm.addKpiTriggerField("LE_TMNYSBMTTDCLMSLRTTR", new Long( value.toBoolean()? 1 : 0), "KCT_KPI_TRIGGER_20090701164102");
    	    		} catch (SQLException sql){
    	    		    if (logger.isLoggable(WsLevel.FINE)) { logger.logp(WsLevel.FINE, CLASSNAME, METHOD, new StringBuilder("Encountered Exception=").append(sql.toString()).toString()); }
    	    		    throw new OMRuntimeException(sql);
    	    		}  	    		
    	    		if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("Added LE_TMNYSBMTTDCLMSLRTTR value=").append(new Long( value.toBoolean()? 1 : 0)).toString());}
            	}
        if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end"); }       
    }

	/**
	 * Last Evaluation KPI Trigger getter
	 */
	@Override
	public XsBoolean getLastEvaluationT_Too_Many_Submitted_Claims_Alert_Trigger() throws OMRuntimeException
    {
        String METHOD = new StringBuilder("getLastEvaluationT_Too_Many_Submitted_Claims_Alert_Trigger()").toString();
        if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start"); }
            // Without a stored row, the getter reports false, the same result as a stored 0.
            XsBoolean ret = new XsBoolean(false);
            try
            {
                Long value = mpm.findKpiLastEvalByPrimaryKey("LE_TMNYSBMTTDCLMSLRTTR", "TRIGGER_LAST_EVALUATION", "KCT_KPI_TRIGGER_20090701164102");
                if ( value != null )
                {
                    // Only exactly 1 maps to true, which matches the 1/0 encoding used by the
                    // create and set methods.
                    ret = new XsBoolean( value.intValue() == 1);
                    
                }
            } catch (SQLException sql)
            {
                if (logger.isLoggable(WsLevel.FINE)) { logger.logp(WsLevel.FINE, CLASSNAME, METHOD, new StringBuilder("Encountered Exception=").append(sql.toString()).toString()); }
                throw new OMRuntimeException(sql);
                    
            }
           if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("Found LE_TMNYSBMTTDCLMSLRTTR value=").append(ret).toString()); }
           if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end"); }
           return ret;

    }

	/**
	 * Next Evaluation Time KPI Trigger getter
	 */
	@Override
	public XsDateTime getNextEvalTime_1T_Too_Many_Submitted_Claims_Alert_Trigger() throws OMRuntimeException
    {
        String METHOD = new StringBuilder("getNextEvalTime_1T_Too_Many_Submitted_Claims_Alert_Trigger()").toString();
        if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start"); }
            XsDateTime ret = null;
            try
            {
                // Reads the next-evaluation time stored under the _1 key for the submitted-claims
                // alert trigger.
                Timestamp value = mpm.findKpiNextEvalByPrimaryKey("NE_TMNYSBMTTDCLMSLRTTR_1",  "TRIGGER_NEXT_EVALUATION", "KCT_KPI_TRIGGER_20090701164102");
                if ( value == null )
                {
                	// The same zero-based default as the paid-claims getter, so a missing time and
                	// a cleared SQL NULL time give the same result whenever the lookup returns
                	// null for both.
                	ret = new XsDateTime(new XsInteger(0), XsDuration.ZERO);
                } else
                {
                	ret = new XsDateTime(value);
                }
            } catch (SQLException sql)
            {
                if (logger.isLoggable(WsLevel.FINE)) { logger.logp(WsLevel.FINE, CLASSNAME, METHOD, new StringBuilder("Encountered Exception=").append(sql.toString()).toString()); }
                throw new OMRuntimeException(sql);
            }
           if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("Found NE_TMNYSBMTTDCLMSLRTTR_1 value=").append(ret).toString()); }
           if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end"); }
           return ret;

    }

	/**
	 * Next Evaluation Time KPI Trigger setter
	 */
	@Override
	public void setNextEvalTime_1T_Too_Many_Submitted_Claims_Alert_Trigger(XsDateTime time) throws OMRuntimeException
    {
		String METHOD = new StringBuilder("setNextEvalTime_1T_Too_Many_Submitted_Claims_Alert_Trigger(XsDateTime time)").toString();
		if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start"); }
		    Object param = null;
			if( time != null){
				// The millisecond conversion here must match the create and set paths, so that the
				// getter's Timestamp-to-XsDateTime step reads back the same point in time.
				param = new java.sql.Timestamp(time.getPointOnTimeline().toLong());
			} else { 
				// A null argument clears the stored time instead of leaving the old value in
				// place.
				param = new SQLNull(Types.TIMESTAMP);
			}
			try{
	    		// Goes through updateKpiTriggerField like the paid-claims setter. Any SQLException
	    		// is logged and rethrown as an OMRuntimeException.
	    		mpm.updateKpiTriggerField("NE_TMNYSBMTTDCLMSLRTTR_1", "TRIGGER_NEXT_EVALUATION", param, "KCT_KPI_TRIGGER_20090701164102");
	    	} catch (SQLException sql){
	    		if (logger.isLoggable(WsLevel.FINE)) { logger.logp(WsLevel.FINE, CLASSNAME, METHOD, new StringBuilder("Encountered Exception=").append(sql.toString()).toString()); }
	    		throw new OMRuntimeException(sql);
	    	}
    		if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, new StringBuilder("Updated NE_TMNYSBMTTDCLMSLRTTR_1 value=").append(param).toString()); }
    		if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end"); }
    }
}
