/*
 * Extends KpiInfo with an integer index that is fixed at construction and read back through
 * getIndex. The other five values pass straight to the parent constructor.
 */
package com.ibm.wbimonitor.dashboard.client.scorecard;

import com.ibm.wbimonitor.dashboard.client.util.KpiInfo;

import java.util.logging.Logger;

class ExKPI extends KpiInfo{

	private static Logger logger = Logger.getLogger(ExKPI.class.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.scorecard_message");
	
	private int fIndex = 0;
	
	
	public ExKPI(long id, String name, byte type, long tid, String imgName, int index){
		super(id, name, type, tid, imgName);
		fIndex = index;
	}
	
	public int getIndex(){
		return fIndex;
	}
}
