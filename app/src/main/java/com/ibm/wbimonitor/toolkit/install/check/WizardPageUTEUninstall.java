/*
 * A wizard page for the monitor toolkit offering that, on an uninstall or rollback of a profile
 * with any of the three UTE features, asks TKUtil.detectRunningProcess about java.exe under the
 * runtimes/base_v61 and runtimes/bi_v62 folders of the profile's install location. evalPageEntry
 * does the check. If a process is reported, it stores an error message listing the paths, clears
 * the static nextEnabled flag and stops the wizard. Otherwise it sets the flag and lets the wizard
 * continue. setVisible copies the stored message into the text widget built by createControl, so
 * createControl must have run before the page is shown.
 */
package com.ibm.wbimonitor.toolkit.install.check;

import com.ibm.cic.agent.core.AgentActivator;
import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.cic.agent.ui.extensions.AbstractAgentWizardPage;
import com.ibm.cic.common.core.model.IFeature;
import com.ibm.cic.common.core.model.IOffering;
import com.ibm.cic.common.logging.Logger;
import com.ibm.cic.common.ui.wizards.ISkippableWizardPage.EvalStatus;

import java.io.File;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class WizardPageUTEUninstall extends AbstractAgentWizardPage{

    public static final String COPYRIGHT = "Copyright IBM Corporation 2007,2009.";//$NON-NLS-1$
	
	/**
	 * Static, so one value is shared by every instance of this page: evalPageEntry writes it and
	 * isPageComplete returns it. It starts false, so the page reports incomplete until
	 * evalPageEntry has set it.
	 */
	private static boolean nextEnabled = false;
	
	private Text text = null;
	/**
	 * Filled by evalPageEntry only when a running process is found, and copied into text each time
	 * the page becomes visible; otherwise it stays empty.
	 */
	private String displayText = "";
	private static final Logger log = Logger.getLogger(WizardPageUTEUninstall.class,
			AgentActivator.getDefault());

		public WizardPageUTEUninstall() {
	        super(Messages.UTE_SUMMARY_PAGE, Messages.UTE_SUMMARY_PAGE, null);
	        super.setDescription(Messages.UTE_Header);
	    }

		public WizardPageUTEUninstall(String pageName) {
			super(pageName);
		}
		
		
	@Override
	public IStatus performFinish(IProgressMonitor monitor) {
		return Status.OK_STATUS;
	}
	
	@Override	
	public boolean canAddPageToWizard() {
		return true;					// allow this page to remain in the wizard
	}
	
	
	@Override
	public boolean isPageComplete() {
		return nextEnabled;
	}

	@Override
	public void createControl(Composite parent) {
	 try {
		 
		Composite container = new Composite(parent, SWT.NONE);
		Font font = parent.getFont();
		
		GridLayout layout = new GridLayout();
		layout.verticalSpacing=20;
		layout.horizontalSpacing = 5;
		container.setLayout(layout);
		container.setLayoutData(new GridData(GridData.FILL_BOTH));
				
		// The empty label takes the first row of the one-column grid, so the message text sits one
		// row lower, with 20 pixels of vertical spacing between them.
		new Label(container, SWT.NONE);
				
		// The text is multi-line and wrapping so that the message and the tab-separated list of
		// executable paths fit the page width.
		text = new Text(container, SWT.MULTI|SWT.WRAP);
		text.setFont(font);
		GridData data = new GridData(GridData.FILL_BOTH);
		text.setLayoutData(data);
		
		setControl(container);
		
	 	}catch(Exception e){
	 		e.printStackTrace();
	 		log.error(e.getStackTrace());
	 	}
	}
	
	@Override
	public void dispose(){
		super.dispose();
	}
	
	@Override	
	public EvalStatus evalPageEntry() {
		
		IAdaptable init = getInitializationData();
		IAgentJob[] jobs = init.getAdapter(IAgentJob[].class);
		IAgent agent = init.getAdapter(IAgent.class);
		String profileLocation = "";
		IProfile monProfile = null;

		// Any exception in the loop, including one from a missing jobs array or profile, is caught
		// below, and the page then continues as if nothing had been found.
		try {		
			for (int jobNum = 0; jobNum < jobs.length; jobNum++) {
				IAgentJob job = jobs[jobNum];
				IOffering offering = job.getOffering();
				// only the monitor toolkit offering is checked by this page
				if (offering == null || !"com.ibm.wbimonitor.toolkit".equals(offering.getIdentity().getId())) {
					// A job with no offering, or with another offering, is skipped and the
					// remaining jobs are still checked.
					nextEnabled = true;
					continue;
				}
							
				//get profile location
				monProfile = job.getAssociatedProfile();
				// This install location is the root under which both runtime folders are looked up
				// further down.
				profileLocation = monProfile.getInstallLocation();
				log.debug("profileLocation=" + profileLocation);
				
				setTitle(Messages.UTE_Title);
				setDescription(Messages.UTE_Header);

				boolean uteWASInstalled = false;
				boolean uteWPSInstalled = false;
				boolean uteESBInstalled = false;
				
				// Each flag is set if any installed feature of this profile and offering carries
				// the matching id, whatever the order of the array.
				IFeature[] installedFeatures = agent.getInstalledFeatures(monProfile, offering);
				for (int i = 0; i < installedFeatures.length; i++){
					if ("com.ibm.wbimonitor.toolkit.wasute".equals(installedFeatures[i].getIdentity().getId())){
						uteWASInstalled = true;
					}
					
					if ("com.ibm.wbimonitor.toolkit.wpsute".equals(installedFeatures[i].getIdentity().getId())){
						uteWPSInstalled = true;
					}
					
					if ("com.ibm.wbimonitor.toolkit.esbute".equals(installedFeatures[i].getIdentity().getId())){
						uteESBInstalled = true;
					}
				}
				log.debug("uteWASInstalled={0}, uteWPSInstalled={1}, uteESBInstalled={2}", 
						uteWASInstalled, uteWPSInstalled, uteESBInstalled);
				
				// Only an uninstall or rollback with at least one UTE feature needs the check; for
				// example, an uninstall with only wpsute installed gives true, while an install,
				// or an uninstall with none of the three, skips to the next job.
				boolean displayForUninstall = 
					(job.isUninstall() || job.isRollback())
					 && (uteWASInstalled || uteWPSInstalled || uteESBInstalled);
				
				log.debug("displayForUninstall=" + displayForUninstall);
				
				if (displayForUninstall){
					
					// For example, with install location /opt/tk and a separator of "/", this
					// gives /opt/tk/runtimes/base_v61.
					String wasRuntime = profileLocation
					+ TKUtil.fileSeparator + "runtimes"
					+ TKUtil.fileSeparator + "base_v61";
					
					String wpsRuntime = profileLocation
					+ TKUtil.fileSeparator + "runtimes"
					+ TKUtil.fileSeparator + "bi_v62";
					
					// These are two relative executable paths, java/bin/java.exe and
					// java/jre/bin/java.exe, and each is appended to a runtime root to form the
					// full path passed to TKUtil.detectRunningProcess.
					String process1 = "java" + TKUtil.fileSeparator + "bin" + TKUtil.fileSeparator + "java.exe";
					String process2 = "java" + TKUtil.fileSeparator + "jre" + TKUtil.fileSeparator + "bin" + TKUtil.fileSeparator + "java.exe";
					
					log.debug("wasRuntime=" + wasRuntime);
					log.debug("wpsRuntime=" + wpsRuntime);	

					StringBuffer buffer = new StringBuffer();
		
					// A runtime is probed only if its folder exists. Each reported executable is
					// appended with a leading tab, so the buffer holds at most four entries.
					if (new File(wasRuntime).exists())
					{
						if (TKUtil.detectRunningProcess(wasRuntime, wasRuntime + TKUtil.fileSeparator + process1, log)){
							buffer.append("\t" + wasRuntime + TKUtil.fileSeparator + process1);
						}
						if (TKUtil.detectRunningProcess(wasRuntime, wasRuntime+ TKUtil.fileSeparator + process2, log)){	
							buffer.append("\t" + wasRuntime + TKUtil.fileSeparator + process2);
						}	
					}
					if (new File(wpsRuntime).exists())
					{
						if (TKUtil.detectRunningProcess(wpsRuntime, wpsRuntime + TKUtil.fileSeparator + process1, log)){
							buffer.append("\t" + wpsRuntime + TKUtil.fileSeparator + process1);
						}
						if (TKUtil.detectRunningProcess(wpsRuntime, wpsRuntime + TKUtil.fileSeparator + process2, log)){
							buffer.append("\t" + wpsRuntime + TKUtil.fileSeparator + process2);
						}			
					}

					// A non-empty buffer returns EVAL_STOP at once, so any later jobs in the array
					// are not checked.
					if (buffer.length() > 0){
						setDisplayText(Messages.UTE_JAVA_Error + "\n\n" + buffer.toString()); 
						log.debug("getDisplayText=" + getDisplayText());
						nextEnabled = false;
						return EvalStatus.EVAL_STOP;
					}
				}
			}
		} catch(Exception e){
			e.printStackTrace();
			log.error(e.getMessage());
			log.error(e.getStackTrace());
		}
		// Reached when no job reported a running process or when an exception was caught; in both
		// cases the page is marked complete.
		nextEnabled = true;
		return EvalStatus.EVAL_CONTINUE;

	}
		
	@Override	
	public void setVisible(boolean visible) {

		if (visible){
			// Refreshed on every showing, so the message from the latest evalPageEntry is what the
			// user sees.
			text.setText(getDisplayText());
		}
		super.setVisible(visible);
	}


	public String getDisplayText() {
		return displayText;
	}


	public void setDisplayText(String displayText) {
		this.displayText = displayText;
	}
	
	

}
