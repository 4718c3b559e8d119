package com.ibm.wbimonitor.kpi;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Static helpers for KPI settings. The class keeps no state apart from its logger.
 */
public class KpiUtility {
    private static final String CLASSNAME = KpiUtility.class.getName();
    /**
     * Messages are resolved through the named resource bundle.
     */
    protected static Logger logger = Logger.getLogger(KpiUtility.class.getName(), "com.ibm.wbimonitor.kpi.messages");

    /**
     * Builds the default KPI history granularity options for the bean's
     * repeating or rolling period duration.
     */
	public static JSONArray getKpiHistoryGranularityDefaults( KpiBean kpiBean ) throws IllegalArgumentException  
	{
		// The level check keeps trace calls off the normal path. Entry and exit are logged only at
		// FINEST.
		if( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp( WsLevel.FINEST, CLASSNAME, "getKpiHistoryGranularityDefaults()", "Entry");
		}
		
		// Each entry in the result carries the same three keys: an hours value, a default
		// granularity and a Supported list. Within a branch, entries are added in ascending hours
		// order, and every non-empty result starts with the 0-hours entry.
		JSONArray jsonArrayObject = new JSONArray();
		// Falls back to "None" when no period duration applies
		String duration = "None";
		
		// A null kpiBean throws NullPointerException here. Several cases all leave duration at
		// "None": a null method, a method other than repeatingPeriod or rollingPeriod, or a null
		// duration for the chosen method.
		if( kpiBean.getTimePeriodMethod() != null)
		{
			// Method names match case-insensitively. Only one of the two checks can succeed, so at
			// most one duration getter is used.
			if( kpiBean.getTimePeriodMethod().equalsIgnoreCase("repeatingPeriod") )
			{
				if( kpiBean.getRepeatingPeriodDuration() != null )
				{
					duration=kpiBean.getRepeatingPeriodDuration();
				}
			}
			
			if( kpiBean.getTimePeriodMethod().equalsIgnoreCase("rollingPeriod") )
			{
				if( kpiBean.getRollingPeriodDuration() != null )
				{
					duration=kpiBean.getRollingPeriodDuration();
				}
			}
		}
		
		// At most one branch below can match, because each compares against different unit names.
		// A non-null duration that names none of them, an empty string included, matches no
		// branch, and the method then returns an empty array.
		if( duration.equalsIgnoreCase( "minutes" ) )
		{
			// Now we can only display one option
			JSONObject jsonObject1 = new JSONObject();
            JSONObject jsonObjectValues = null;
            JSONArray jsonArraySupported=null;
            
            
			// These three key strings are the whole shape of each entry. Every branch repeats them
			// exactly, so a rename has to touch every occurrence in the method.
			jsonObject1.put("KPI History Granularity Hours", new Integer(0) );
			// In every entry, the default also appears in that entry's Supported list. Keep that
			// true when a list is shortened.
			jsonObject1.put("KPI History Granularity Default", new String("hourly") );
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("hourly") );
		    jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObject1.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObject1);
		}
		
		// The hours branch gives two entries, 0 and 48. Both offer only hourly, so they differ
		// only in the hours value.
		if( duration.equalsIgnoreCase( "hours" ) )
		{
			JSONObject jsonObject1 = new JSONObject();
            JSONObject jsonObjectValues = null;
            JSONArray jsonArraySupported=null;
            
            
			jsonObject1.put("KPI History Granularity Hours", new Integer(0) );
			jsonObject1.put("KPI History Granularity Default", new String("hourly") );
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("hourly") );
		    jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);
			
			// The Supported list is put after this entry is already in the result array. It still
			// appears in the output because the array holds the same object. Keep this put above
			// the reassignment of jsonObject1 below, or the list would attach to the next entry
			// instead.
			jsonArrayObject.add(jsonObject1);
			jsonObject1.put("KPI History Granularity Supported", jsonArraySupported );
			

			jsonObject1 = new JSONObject();
            jsonObjectValues = null;
            jsonArraySupported=null;
            
			// The hours values used across branches, counted in days: 48 = 2 × 24, 336 = 14 × 24,
			// 2208 = 92 × 24 and 8784 = 366 × 24.
			jsonObject1.put("KPI History Granularity Hours", new Integer(48) );
			jsonObject1.put("KPI History Granularity Default", new String("hourly") );
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("hourly") );
		    jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);
			
			jsonArrayObject.add(jsonObject1);
			jsonObject1.put("KPI History Granularity Supported", jsonArraySupported );
			
		}
		
		// Both "days" and "daily" are accepted. This branch stops at 2208 hours with no 8784
		// entry, and its granularities never go coarser than daily.
		if( duration.equalsIgnoreCase( "days" ) || duration.equalsIgnoreCase( "daily" ) )
		{
			JSONObject jsonObjectX = new JSONObject();
			JSONObject jsonObjectValues = null;
			JSONArray jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(0) );
			jsonObjectX.put("KPI History Granularity Default", new String("hourly") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("hourly") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);


			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );

			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);

			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(48) );
			jsonObjectX.put("KPI History Granularity Default", new String("daily") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("hourly") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);


			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(336) );
			jsonObjectX.put("KPI History Granularity Default", new String("daily") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);

			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(2208) );
			jsonObjectX.put("KPI History Granularity Default", new String("daily") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);

			
		} 
		// Both "weeks" and "weekly" are accepted. This branch gives five entries, from 0 up to
		// 8784 hours, and never offers anything coarser than weekly.
		if( duration.equalsIgnoreCase( "weeks" ) || duration.equalsIgnoreCase( "weekly" ) )
		{
			JSONObject jsonObjectX = new JSONObject();
			JSONObject jsonObjectValues = null;
			JSONArray jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(0) );
			jsonObjectX.put("KPI History Granularity Default", new String("hourly") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("hourly") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);


			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);

			
			// As the hours value grows, the finest granularities drop out of Supported and the
			// default coarsens. Here hourly leaves at 336, daily leaves at 8784, and only weekly
			// remains.
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(48) );
			jsonObjectX.put("KPI History Granularity Default", new String("daily") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("hourly") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);
			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(336) );
			jsonObjectX.put("KPI History Granularity Default", new String("weekly") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);


			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);

			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(2208) );
			jsonObjectX.put("KPI History Granularity Default", new String("weekly") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);
			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(8784) );
			jsonObjectX.put("KPI History Granularity Default", new String("weekly") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);


			
		} 
		// Both "months" and "monthly" are accepted. This branch gives five entries, and the
		// default becomes monthly from 2208 hours on.
		if( duration.equalsIgnoreCase( "months" ) || duration.equalsIgnoreCase( "monthly" ) ) 
		{
			JSONObject jsonObjectX = new JSONObject();
			JSONObject jsonObjectValues = null;
			JSONArray jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(0) );
			jsonObjectX.put("KPI History Granularity Default", new String("hourly") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("hourly") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);


			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("monthly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);

			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(48) );
			jsonObjectX.put("KPI History Granularity Default", new String("daily") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("hourly") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("monthly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);
			
			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(336) );
			jsonObjectX.put("KPI History Granularity Default", new String("daily") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("monthly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);

			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(2208) );
			jsonObjectX.put("KPI History Granularity Default", new String("monthly") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("monthly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);
			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(8784) );
			jsonObjectX.put("KPI History Granularity Default", new String("monthly") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("monthly") );
			jsonArraySupported.add(jsonObjectValues);


			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);
			
		} // Months && Monthly
		// Both "quarters" and "quarterly" are accepted. Supported never goes past quarterly, and
		// yearly is never offered here.
		if( duration.equalsIgnoreCase( "quarters" ) || duration.equalsIgnoreCase( "quarterly" ) )
		{
			JSONObject jsonObjectX = new JSONObject();
			JSONObject jsonObjectValues = null;
			JSONArray jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(0) );
			jsonObjectX.put("KPI History Granularity Default", new String("hourly") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("hourly") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);


			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("monthly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("quarterly") );
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);

			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(48) );
			jsonObjectX.put("KPI History Granularity Default", new String("daily") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("hourly") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("monthly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("quarterly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);

			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(336) );
			jsonObjectX.put("KPI History Granularity Default", new String("daily") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("monthly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("quarterly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);

			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(2208) );
			// Unlike the months and years branches, from 2208 hours on this branch defaults to its
			// own unit, quarterly.
			jsonObjectX.put("KPI History Granularity Default", new String("quarterly") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("monthly") );
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("quarterly") );
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);
			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(8784) );
			jsonObjectX.put("KPI History Granularity Default", new String("quarterly") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("monthly") );
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("quarterly") );
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);
			
		}
		// "None" shares the years branch. A bean with no usable period therefore gets the widest
		// option set, hourly through yearly, rather than an empty result.
		if( duration.equalsIgnoreCase( "years" ) || duration.equalsIgnoreCase( "yearly" ) || duration.equalsIgnoreCase( "None" ) )
		{
			JSONObject jsonObjectX = new JSONObject();
			JSONObject jsonObjectValues = null;
			JSONArray jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(0) );
			jsonObjectX.put("KPI History Granularity Default", new String("hourly") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("hourly") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);


			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("monthly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("quarterly") );
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("yearly") );
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);

			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(48) );
			jsonObjectX.put("KPI History Granularity Default", new String("daily") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("hourly") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("monthly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("quarterly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("yearly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);

			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(336) );
			jsonObjectX.put("KPI History Granularity Default", new String("daily") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("monthly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("quarterly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("yearly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);

			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			// For years and for no period, the 2208 and 8784 entries default to monthly, not
			// yearly, even though yearly stays in their Supported lists.
			jsonObjectX.put("KPI History Granularity Hours", new Integer(2208) );
			jsonObjectX.put("KPI History Granularity Default", new String("monthly") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("daily") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("monthly") );
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("quarterly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("yearly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);
			
			jsonObjectX = new JSONObject();
			jsonObjectValues = null;
			jsonArraySupported=null;

			jsonObjectX.put("KPI History Granularity Hours", new Integer(8784) );
			jsonObjectX.put("KPI History Granularity Default", new String("monthly") );

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("weekly") );
			jsonArraySupported = new JSONArray();
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("monthly") );
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("quarterly") );
			jsonArraySupported.add(jsonObjectValues);
			
			jsonObjectValues = new JSONObject();
			jsonObjectValues.put("Granularity Value", new String("yearly") );
			jsonArraySupported.add(jsonObjectValues);

			jsonObjectX.put("KPI History Granularity Supported", jsonArraySupported );
			
			jsonArrayObject.add(jsonObjectX);
			

		} 

		if( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp( WsLevel.FINEST, CLASSNAME, "getKpiHistoryGranularityDefaults()", "Exit");
		}
		
		// This is always a new array built in this call and never null. It is empty only when the
		// duration named no handled unit.
		return jsonArrayObject;
	}


}
