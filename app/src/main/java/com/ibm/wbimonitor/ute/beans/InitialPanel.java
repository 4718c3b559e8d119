/*
 * Records which main tabbed panel and which AI and process sub-panels are current, as panel id
 * Strings, with named constants for the known ids. Each of the three fields is set on its own, and
 * no setter checks its argument against those constants.
 */
package com.ibm.wbimonitor.ute.beans;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

public class InitialPanel implements Serializable {
	
    public static final String COPYRIGHT =
        "(C) Copyright Example Software 2005, 2006.";
    private static Logger logger = Logger.getLogger(InitialPanel.class.getName());
	private static final String clazz = "InitialPanel";

	public static final String AI = "bfpanel2";
	public static final String AI_Configure = "bfpanel4";
	public static final String AI_View = "bfpanel3";
	public static final String PROCESS = "bfpanel1";
	public static final String PROCESS_Configure = "pd_bfpanel1";
	public static final String PROCESS_View = "pd_bfpanel2";		
	/**
	 * These start equal to AI, AI_Configure and PROCESS_Configure by value, but repeat the
	 * literals, so changing a constant leaves these starting values unchanged.
	 */
	private String mainTabbedPanel = "bfpanel2";
	private String aiSubPanel = "bfpanel4";
	private String processSubPanel = "pd_bfpanel1";

	public String getMainTabbedPanel() {
		return mainTabbedPanel;
	}
	
	public void setMainTabbedPanel(String panelName) {
		String method = "setMainTabbedPanel";
		// The three FINER records are written before the assignment and only when FINER is
		// enabled.
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, method, "Method Started");
			logger.logp(Level.FINER, clazz, method,"setMainTabbedPanel to "+panelName);
			logger.logp(Level.FINER, clazz, method, "Method ended"); 
		}
		this.mainTabbedPanel=panelName;
	}

	public String getAiSubPanel() {
		return this.aiSubPanel;
	}

	public void setAiSubPanel(String subPanel) {
		this.aiSubPanel = subPanel;		
	}
	
	public String getProcessSubPanel() {
		return this.processSubPanel;
	}

	public void setProcessSubPanel(String subPanel) {
		this.processSubPanel = subPanel;		
	}	
}
