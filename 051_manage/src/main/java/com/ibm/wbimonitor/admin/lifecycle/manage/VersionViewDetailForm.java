/*
 * Form bean that holds the display state for one version view: active instance count, setup
 * status, CEI distribution mode, Cognos status and an ABX-configured flag. getAdaptiveProperties
 * writes three boolean-string flags from that state and from server MBeans into the caller's
 * Properties.
 */
package com.ibm.wbimonitor.admin.lifecycle.manage;

import com.ibm.wbimonitor.admin.lifecycle.LifeCycleAdmin;

import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

public class VersionViewDetailForm extends ManageBMMDetailForm 
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2010.";
	
	private static final long serialVersionUID = -6475671961342213483L;

	 public static final String VERSION_VIEW_DETAIL_FORM_SESSION_KEY =
	    	"com.ibm.wbimonitor.admin.lifecycle.manage.VersionViewDetailForm";
	 
	    
	    private int activeMCInstances;
	    private String setupStatus = "";
	    private String ceiDistMode = "";
	    private String cognosStatus = "";
	    /**
	     * Evaluated once when the form is built, so a later configuration change is not seen
	     * unless the setter replaces it; the setter accepts any string.
	     */
	    private String isABXConigured = LifeCycleAdmin.isABXConigured() ? "true" : "false";

	    
	    
		public String getIsABXConigured() {
			return isABXConigured;
		}

		public void setIsABXConigured(String isABXConigured) {
			this.isABXConigured = isABXConigured;
		}

		public String getCognosStatus() {
			return cognosStatus;
		}

		public void setCognosStatus(String cognosStatus) {
			this.cognosStatus = cognosStatus;
		}

		public int getActiveMCInstances() {
			return activeMCInstances;
		}

		public void setActiveMCInstances(int activeMCInstances) {
			this.activeMCInstances = activeMCInstances;
		}

		public String getSetupStatus() {
			return setupStatus;
		}

		public void setSetupStatus(String setupStatus) {
			this.setupStatus = setupStatus;
		}

		public String getCeiDistMode() {
			return ceiDistMode;
		}

		public void setCeiDistMode(String ceiDistMode) {
			this.ceiDistMode = ceiDistMode;
		}


		public Properties getAdaptiveProperties(HttpServletRequest request, Properties metaObjectSpecificProperties) {
			// The match ignores case, so "TRUE" counts as configured; null or any other text
			// writes "false".
			if ("true".equalsIgnoreCase(isABXConigured)){
				metaObjectSpecificProperties.setProperty("com.ibm.ws.console.appdeployment.alphaboxIsConfigured", "true");
			} else {
				metaObjectSpecificProperties.setProperty("com.ibm.ws.console.appdeployment.alphaboxIsConfigured", "false");
			}
			
			// The flag is "true" only when the database is not Derby and the services MBean is not
			// in development mode; this call is outside the try, so its exceptions reach the
			// caller.
			if (!(LifeCycleAdmin.isDerby()) && !(LifeCycleAdmin.getServicesMBean(request).isDevelopmentMode()))
				metaObjectSpecificProperties.setProperty("com.ibm.wbimonitor.admin.lifecycle.DMS.applies", "true");
			else
				metaObjectSpecificProperties.setProperty("com.ibm.wbimonitor.admin.lifecycle.DMS.applies", "false");
		
			// Any exception here is swallowed, leaving the archive-import key unset or at whatever
			// value the passed Properties already held.
			try {
				if(LifeCycleAdmin.getArchiveMBean(request).isImportAvailable())
					metaObjectSpecificProperties.setProperty("com.ibm.wbimonitor.admin.lifecycle.ArchiveImportInstanceData.applies", "true");
				else
					metaObjectSpecificProperties.setProperty("com.ibm.wbimonitor.admin.lifecycle.ArchiveImportInstanceData.applies", "false");
			} catch (Exception e)	{
				//Be very quiet if we can't get back a status
			} 
			// The same object passed in is returned, changed in place.
			return metaObjectSpecificProperties;
		}



}
