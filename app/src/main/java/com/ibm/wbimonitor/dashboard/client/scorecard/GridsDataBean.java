/*
 * Builds and queries one NormalizedResultSet for each perspective of a ScorecardConfigBean at
 * construction, then hands them out by position. Each set gets the bean's show-value, show-target
 * and show-score flags before query is called, so those flags are in place before any data is
 * fetched. A DashboardException raised while building or querying any set ends construction, and
 * no partly filled bean is returned.
 */
package com.ibm.wbimonitor.dashboard.client.scorecard;

import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.util.Formatter;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.dashboard.services.RuntimeHandler;
import com.ibm.websphere.logging.WsLevel;

import java.util.ResourceBundle;
import java.util.logging.Logger;

public class GridsDataBean {
	public static final String COPYRIGHT = 
		"Licensed Material - Property of Example Corp 5724-M24 (c) Copyright Example Corp. 2005. " +
		"All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted " +
		"by GSA ADP Schedule Contract with Example Corp.";
    
	private static Logger logger = Logger.getLogger(GridsDataBean.class.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.scorecard_message");
	
	/**
	 * Result sets in perspective order: slot i holds the set built from bean.getPerspective(i).
	 */
	NormalizedResultSet[] fRs = null;
	
	/** Create new GridsDataBean and initialize it based on config data*/
	public GridsDataBean(ScorecardConfigBean bean, RepositoryHandler rh, RuntimeHandler rth, ResourceBundle messageResource, Formatter formatter) throws DashboardException{
		
		// The array is sized from getPerspectivesCount here, and the loop calls it again on each
		// pass, so the count must not change during construction.
		fRs = new NormalizedResultSet[bean.getPerspectivesCount()];
		
		//for each perspective, build a NormalizedResultSet and query its data
		for(int i= 0; i < bean.getPerspectivesCount(); i++){
			Perspective pers = bean.getPerspective(i);
			NormalizedResultSet rs = new NormalizedResultSet(pers, rh, rth, messageResource, formatter);
			rs.setShowValue(bean.isValueShown());
			rs.setShowTarget(bean.isTargetShown());
			rs.setShowScore(bean.isScoreShown());
			rs.query();
			
			fRs[i] = rs;
		}
	}
	
	public NormalizedResultSet getResultSet(int index){
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.GridsDataBean", "getResultSet(int index = " + index + ")", "Method Started");
		// There is no bounds check, so an index outside 0 to count-1 throws
		// ArrayIndexOutOfBoundsException.
		NormalizedResultSet rs = fRs[index];
		if(logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.scorecard.GridsDataBean", "getResultSet()", "Method Ended - return value = " + rs);
		return rs;
	}
}
