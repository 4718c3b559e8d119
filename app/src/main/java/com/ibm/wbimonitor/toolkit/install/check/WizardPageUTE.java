/*
 * Decides, when this installer wizard page is entered, whether the user may go on, based on the
 * toolkit offering's job. evalPageEntry compares the UTE features selected in the job with those
 * already installed. It then runs checks in a fixed order: java processes still running under the
 * bundled runtimes, a minimum runtime level on update, clashing profile names or directories, a
 * network warning and a fix pack notice. The first check that yields text writes it into the text
 * widget built by createControl and stops the page. isPageComplete reports the static nextEnabled
 * flag that each outcome sets, so createControl must run before evalPageEntry can show anything.
 */
package com.ibm.wbimonitor.toolkit.install.check;

import com.ibm.cic.agent.core.AgentActivator;
import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.cic.agent.ui.extensions.AbstractAgentWizardPage;
import com.ibm.cic.common.core.model.IFeature;
import com.ibm.cic.common.core.model.IOffering;
import com.ibm.cic.common.core.model.SimpleIdentity;
import com.ibm.cic.common.logging.Logger;
import com.ibm.cic.common.ui.wizards.ISkippableWizardPage.EvalStatus;

import java.io.File;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class WizardPageUTE extends AbstractAgentWizardPage {
	public static final String COPYRIGHT = "Copyright Sample Vendor 2007,2010.";

	/**
	 * Static, so the value is shared by every instance of this page; evalPageEntry sets it on each
	 * exit path, false only when a blocking error is shown.
	 */
	private static boolean nextEnabled = false;

	/**
	 * Stays null until createControl runs; evalPageEntry writes every message into it.
	 */
	private Text text = null;

	private String displayText = "";

	private static final Logger log = Logger.getLogger(
			WizardPageUTE.class, AgentActivator.getDefault());

	/**
	 * Rebuilt from scratch each time the fix pack notice is shown, so its text never piles up
	 * across evaluations.
	 */
	private StringBuffer fpMessage = null;

	/**
	 * Uses the page message key as both page name and title and sets the header as description;
	 * the other two constructors leave the description unset.
	 */
	public WizardPageUTE() {
		super(Messages.UTE_FEATURE_PAGE, Messages.UTE_FEATURE_PAGE, null);
		super.setDescription(Messages.UTE_Header);
	}

	public WizardPageUTE(String pageName) {
		super(pageName);
	}

	public WizardPageUTE(String title, String description, ImageDescriptor image) {
		super(title, description, image);
	}

	/**
	 * Always true, so the page is added whatever the jobs are; whether it blocks is decided later
	 * in evalPageEntry.
	 */
	public boolean canAddPageToWizard()
	{
		return true;
	}

	/**
	 * Puts an empty label in the first grid row and the wrapping text area below it, 20 pixels
	 * apart; any exception is printed and logged instead of propagating, and setControl is then
	 * never reached.
	 */
	public void createControl(Composite parent)
	{
		try {

			Composite container = new Composite(parent,SWT.NONE);

			Font font = parent.getFont();

			GridLayout layout = new GridLayout();

			layout.verticalSpacing = 20;
			layout.horizontalSpacing = 5;

			container.setLayout(layout);
			container.setLayoutData(new GridData(GridData.FILL_BOTH));

			new Label(container, SWT.NONE);
			text = new Text(container, SWT.MULTI | SWT.WRAP);
			text.setFont(font);

			GridData data = new GridData(GridData.FILL_BOTH);
			text.setLayoutData(data);

			setControl(container);

		} catch (Exception ex) {
			ex.printStackTrace();
			log.error(ex.getMessage());
			log.error(ex.getStackTrace());
		}
	}

	@Override
	public void dispose()
	{
		super.dispose();
	}

	/**
	 * Jobs and agent come from the page's initialization data and are used without null checks; a
	 * missing adapter throws, and the catch below then ends in EVAL_CONTINUE with nextEnabled
	 * true.
	 */
	public EvalStatus evalPageEntry() {
		 IAdaptable adaptable = this.getInitializationData();
		 IAgentJob[] jobs = adaptable
		 .getAdapter(IAgentJob[].class);
		 IAgent agent = adaptable.getAdapter(IAgent.class);

		 String profileLocation = "";
		 IProfile monProfile = null;

		 try
		 {

			 // Every job is looked at: jobs that are not the toolkit offering are skipped by the
			 // else branch. A toolkit
			 // job that passes every check falls through to the next job.
			 for (int jobNum=0;jobNum<jobs.length;jobNum++)
			 {
				 IAgentJob job = jobs[jobNum];
				 IOffering offering = job.getOffering();

				 // Only a job whose offering id exactly equals the toolkit id is checked; a job
				 // with no offering takes the else branch.
				 if(offering!=null && "com.ibm.wbimonitor.toolkit".equals(offering.getIdentity().getId()))
				 {
					 monProfile = job.getAssociatedProfile();
					 profileLocation = monProfile.getInstallLocation();

					 log.debug("profileLocation=" + profileLocation);
					 log.debug("monProfile=" + monProfile.getProfileId());

					 log.debug("offering=" + offering.getIdentity());

					 // Each of the three flags records whether one UTE feature id appears among
					 // the features this job requests; a repeated id has no further effect.
					 IFeature[] selection = job.getFeaturesArray();

					 boolean selectedWASPF = false;
					 boolean selectedWPSPF = false;
					 boolean selectedESBPF = false;

					 for (int i=0; i<selection.length; i++)
					 {
						 if ("com.ibm.wbimonitor.toolkit.wasute".equals(selection[i].getIdentity().getId()))
						 {
							 selectedWASPF = true;
						 }
						 if ("com.ibm.wbimonitor.toolkit.wpsute".equals(selection[i].getIdentity().getId()))
						 {
							 selectedWPSPF = true;
						 }
						 else if ("com.ibm.wbimonitor.toolkit.esbute".equals(selection[i].getIdentity().getId()))
						 {
							 selectedESBPF = true;
						 }
					 }

					 log.debug("selectedWASPF={0}, selectedWPSPF={1}, selectedESBPF={2}", selectedWASPF, selectedWPSPF, selectedESBPF);

					 setTitle(Messages.UTE_Title);
					 setDescription(Messages.UTE_Header);

					 // verify UTE add
					 // 1. find the UTE PF selected by the offering.
					 // 2. verify if it is installed or not.
					 // 3. verify if it is selected in update.

					 boolean uteFeatureModefied = false;
					 boolean uteFeatureAdded = false;

					 boolean uteWASInstalled = false;
					 boolean uteWPSInstalled = false;
					 boolean uteESBInstalled = false;

					 boolean uteInstalled = false;

					 // Installed state comes from the agent's record of the toolkit offering in
					 // the same profile; if none is installed, all three installed flags stay
					 // false, so on modify, update or rollback every selected UTE feature counts
					 // as added.
					 IOffering monInstalledoffering = agent.findInstalledOffering(
							 monProfile, new SimpleIdentity(
							 "com.ibm.wbimonitor.toolkit"));
					 IFeature[] installedFeatures = null;

					 if (monInstalledoffering != null){
						 installedFeatures = agent.getInstalledFeatures(monProfile, monInstalledoffering);

						 log.debug("installedFeatures=" + installedFeatures.length);

						 for(int i = 0; i < installedFeatures.length; i++) {
							 log.debug("installedFeatures=" + installedFeatures[i].getIdentity().getId());
							 if("com.ibm.wbimonitor.toolkit.wasute".equals(installedFeatures[i].getIdentity().getId())) {
								 uteWASInstalled = true;
							 }
							 if("com.ibm.wbimonitor.toolkit.wpsute".equals(installedFeatures[i].getIdentity().getId())) {
								 uteWPSInstalled = true;
							 }
							 if("com.ibm.wbimonitor.toolkit.esbute".equals(installedFeatures[i].getIdentity().getId())) {
								 uteESBInstalled = true;
							 }
						 }
					 }

					 // Gates the runtime check for update jobs below.
					 uteInstalled = uteWASInstalled || uteWPSInstalled || uteESBInstalled;
					 log.debug("uteInstalled=" + uteInstalled);

					 log.debug("uteWASInstalled={0}, uteWPSInstalled={1}, uteESBInstalled={2}", uteWASInstalled, uteWPSInstalled, uteESBInstalled);

					 // Example: a modify job with wasute installed but deselected makes the first
					 // test true, so uteFeatureModefied is set but uteFeatureAdded is not; the
					 // process check below then runs, the profile check does not.
					 if (job.isModify() || job.isUpdate() || job.isRollback())
					 {
						 if ((uteWASInstalled && !selectedWASPF) ||
								(uteWPSInstalled && !selectedWPSPF) ||
								(uteESBInstalled && !selectedESBPF)
						 )
						 {
							 uteFeatureModefied = true;
							 log.debug("has feature to be removed");
						 }

						 if ((!uteWASInstalled && selectedWASPF) ||
								(!uteWPSInstalled && selectedWPSPF) ||
								(!uteESBInstalled && selectedESBPF)
						 )
						 {
							 uteFeatureModefied = true;
							 uteFeatureAdded = true;
							 log.debug("has feature to be added");
						 }
					 }

					 StringBuffer buffer = new StringBuffer();

					 StringBuffer wasLevelCheck = new StringBuffer();	// WAS runtime version verification


					 // Both runtime paths sit under the profile install location; the profile
					 // registry paths later reuse them even when the process check is skipped.
					 String wasRuntime = profileLocation + TKUtil.fileSeparator + "runtimes" + TKUtil.fileSeparator + "base_v61";
					 String wpsRuntime = profileLocation + TKUtil.fileSeparator + "runtimes" + TKUtil.fileSeparator + "bi_v62";

					 // java processes of the runtime that must not be running
					 String process1 = "java" + TKUtil.fileSeparator + "bin" + TKUtil.fileSeparator + "java.exe";
					 String process2 = "java" + TKUtil.fileSeparator + "jre" + TKUtil.fileSeparator + "bin" + TKUtil.fileSeparator + "java.exe";

					 // Applies to installs selecting any UTE feature, to updates where some UTE
					 // feature is already installed, and to any addition or removal found above.
					 if (
							 ((job.isInstall() && (selectedWASPF || selectedWPSPF || selectedESBPF)) || (job.isUpdate() && uteInstalled))
							 || (uteFeatureModefied)
					 )
					 {
						 log.debug("wasRuntime=" + wasRuntime);
						 log.debug("wpsRuntime=" + wpsRuntime);

						 // A runtime is checked only if its directory exists; each java executable
						 // that TKUtil.detectRunningProcess reports is added to buffer after a
						 // tab.
						 if (new File(wasRuntime).exists())
						 {
							 if (TKUtil.detectRunningProcess(wasRuntime, wasRuntime + TKUtil.fileSeparator + process1, log))
							 {
								 buffer.append("\t" + wasRuntime + TKUtil.fileSeparator + process1);
							 }
							 if (TKUtil.detectRunningProcess(wasRuntime, wasRuntime + TKUtil.fileSeparator + process2, log))
							 {
								 buffer.append("\t" + wasRuntime + TKUtil.fileSeparator + process2);
							 }

							 if (job.isUpdate())
							 {
								 if (selectedWASPF)
								 {
									 String wasProductFile = wasRuntime + File.separator + "properties" + File.separator +
									 "version" + File.separator + "WAS.product";

									 if (new File(wasProductFile).exists())
									 {
										 String wasVersion = TKUtil.getProductVersion(wasProductFile);
										 log.debug("wasVersion=" + wasVersion);

										 String uteWASVersionMin = "6.1.0.29";

										 if(TKUtil.versionNumberCompare(wasVersion, uteWASVersionMin) < 0) {
											 wasLevelCheck.append(Messages.bind(Messages.WAS61_VERSION_NOT_MEET, wasVersion, uteWASVersionMin));
											 wasLevelCheck.append("\n" + Messages.WAS61_SUPPORT_SITE_MESSAGE + "http://www.vendor.example/was/support/");

											 log.debug("msg=" + wasLevelCheck.toString());
										 }
									 }
									 else
									 {
										 // A missing product file is only logged, so the level
										 // check neither runs nor blocks the page.
										 log.debug("Can't verify WAS level. WAS product file is missing:" + wasProductFile);
									 }
								 }
							 }

						 }

						 if (new File(wpsRuntime).exists())
						 {
							 if (TKUtil.detectRunningProcess(wpsRuntime, wpsRuntime + TKUtil.fileSeparator + process1, log))
							 {
								 buffer.append("\t" + wpsRuntime + TKUtil.fileSeparator + process1);
							 }

							 if (TKUtil.detectRunningProcess(wpsRuntime, wpsRuntime + TKUtil.fileSeparator + process2, log))
							 {
								 buffer.append("\t" + wpsRuntime + TKUtil.fileSeparator + process2);
							 }
						 }

						 // Process list first, then the level message; any non-empty result blocks
						 // the page with nextEnabled false.
						 String errMessage = "";
						 if (buffer.length() > 0)
						 {
							 errMessage = Messages.UTE_JAVA_Error + "\n\n" + buffer.toString();

						 }

						 if (wasLevelCheck.length() > 0)
						 {
							 errMessage += "\n\n" + wasLevelCheck.toString();
						 }

						 if (errMessage.length() > 0)
						 {
							 text.setText(errMessage);
							 nextEnabled = false;
							 return EvalStatus.EVAL_STOP;
						 }
					 }


					 // checking network connectivity for UTE Dev

					 boolean hasNetwork = TKUtil.checkNetworkConnectivity(log);
					 // Measured here but used only after the profile checks pass, to decide on a
					 // warning.
					 log.debug("hasNetwork=" + hasNetwork);

					 StringBuffer warningMsg = new StringBuffer();

					 // checking whether the monitor profile names and paths are already in use

					 buffer = new StringBuffer();

					 // buffer was emptied for profile errors; registries are read from each
					 // runtime's properties directory.
					 String wasPFRegistryFile = wasRuntime + TKUtil.fileSeparator + "properties" + TKUtil.fileSeparator + "profileRegistry.xml";
					 String wpsPFRegistryFile = wpsRuntime + TKUtil.fileSeparator + "properties" + TKUtil.fileSeparator + "profileRegistry.xml";

					 StringBuffer pfInUsedBuffer = new StringBuffer();
					 StringBuffer pfPathInUsedBuffer = new StringBuffer();

					 // Each branch below fires for a UTE feature new to the profile, either on
					 // install or when the job adds it.
					 if (((job.isInstall() && (selectedWASPF || selectedWPSPF || selectedESBPF)) || uteFeatureAdded)
					 )
					 {
						 String monProfilePath = "";
						 String profileName = "";

						 // Example: a modify job adding wpsute while wasute is installed skips
						 // this branch, since uteWASInstalled is true, and enters only the next
						 // one.
						 if ((job.isInstall() && selectedWASPF) || (uteFeatureAdded && selectedWASPF && !uteWASInstalled))
						 {
							 profileName = "WBMonSrv";

							 log.debug("wasPFRegistryFile=" + wasPFRegistryFile);

							 if (TKUtil.isProfileInUsed(wasPFRegistryFile, profileName))
							 {
								 pfInUsedBuffer.append("\t" + profileName);
							 }

							 // The wasute profile lives under the runtime's profiles directory,
							 // while the wpsute and esbute profiles live under a pf directory at
							 // the install location.
							 monProfilePath = profileLocation + TKUtil.fileSeparator + "runtimes" + TKUtil.fileSeparator +
							 "base_v61" + TKUtil.fileSeparator + "profiles" + TKUtil.fileSeparator + profileName;
							 log.debug("monProfilePath=" + monProfilePath);
							 if (TKUtil.isProfilePathInUsed(wasPFRegistryFile, monProfilePath))
							 {
								 pfPathInUsedBuffer.append("\t" + monProfilePath);
							 }
							 else
							 {
								 // File.delete removes only a file or an empty directory, so a
								 // leftover directory with content still exists afterwards and is
								 // reported as in use; an empty one is removed and the path
								 // passes.
								 File monPFPath = new File(monProfilePath);
								 monPFPath.delete();
								 if (monPFPath.exists())
								 {
									 pfPathInUsedBuffer.append("\t" + monProfilePath);
								 }
							 }
						 }

						 if ((job.isInstall() && selectedWPSPF) || (uteFeatureAdded && selectedWPSPF && !uteWPSInstalled))
						 {
							 profileName = "WBMonSrv_wps";

							 log.debug("wpsPFRegistryFile=" + wpsPFRegistryFile);

							 if (TKUtil.isProfileInUsed(wpsPFRegistryFile, profileName))
							 {
								 pfInUsedBuffer.append("\t" + profileName);
							 }

							 monProfilePath = profileLocation + TKUtil.fileSeparator + "pf" + TKUtil.fileSeparator + profileName;
							 log.debug("monProfilePath=" + monProfilePath);

							 if (TKUtil.isProfilePathInUsed(wpsPFRegistryFile, monProfilePath))
							 {
								 pfPathInUsedBuffer.append("\t" + monProfilePath);
							 }
							 else
							 {
								 File monPFPath = new File(monProfilePath);
								 monPFPath.delete();
								 if (monPFPath.exists())
								 {
									 pfPathInUsedBuffer.append("\t" + monProfilePath);
								 }
							 }
						 }

						 if ((job.isInstall() && selectedESBPF) || (uteFeatureAdded && selectedESBPF && !uteESBInstalled))
						 {
							 profileName = "WBMonSrv_esb";

							 log.debug("wpsPFRegistryFile=" + wpsPFRegistryFile);

							 // The esb profile name and path are checked against the wps registry
							 // file.
							 if (TKUtil.isProfileInUsed(wpsPFRegistryFile, profileName))
							 {
								 pfInUsedBuffer.append("\t" + profileName);
							 }

							 monProfilePath = profileLocation + TKUtil.fileSeparator + "pf" + TKUtil.fileSeparator + "WBMonSrv_esb";
							 log.debug("monProfilePath=" + monProfilePath);
							 log.debug("monProfilePath=" + monProfilePath);
							 if (TKUtil.isProfilePathInUsed(wpsPFRegistryFile, monProfilePath))
							 {
								 pfPathInUsedBuffer.append("\t" + monProfilePath);
							 }
							 else
							 {
								 File monPFPath = new File(monProfilePath);
								 monPFPath.delete();
								 if (monPFPath.exists())
								 {
									 pfPathInUsedBuffer.append("\t" + monProfilePath);
								 }
							 }
						 }

						 // Name clashes are listed before path clashes; either list alone blocks
						 // the page with nextEnabled false.
						 if (pfInUsedBuffer.length() > 0)
						 {
							 buffer.append(Messages.UTE_ProfileInUsed_Error + "\n\n" + pfInUsedBuffer.toString() + "\n\n\n");
						 }

						 if (pfPathInUsedBuffer.length() > 0)
						 {
							 buffer.append(Messages.UTE_ProfilePath_Error + "\n\n" + pfPathInUsedBuffer.toString());
						 }

						 if (buffer.length() > 0)
						 {
							 text.setText(buffer.toString());
							 nextEnabled = false;
							 return EvalStatus.EVAL_STOP;
						 }

						 // Without network the page stops with a warning but sets nextEnabled
						 // true, so the user sees the text and may still proceed.
						 if (!hasNetwork)
						 {
							 log.warning(Messages.UTE_Network_Limitations_Title);
							 // need to warn the network limitation
							 warningMsg.append(Messages.UTE_Network_Limitations_Title + "\n\n");

							 // Modify jobs are tested here, not uteFeatureAdded, so an update or
							 // rollback without network gets only the title and the closing text.
							 if ((job.isInstall() && selectedWASPF) || (job.isModify() && selectedWASPF && !uteWASInstalled))
							 {
								 warningMsg.append(Messages.UTE_Network_Limitations_Text_RAD + "\n");
							 }
							 // wpsute and esbute share one text, added once even if both are
							 // selected.
							 if ((job.isInstall() && (selectedWPSPF || selectedESBPF)) || (job.isModify() && selectedWPSPF && !uteWPSInstalled) || (job.isModify() && selectedESBPF && !uteESBInstalled))
							 {
								 warningMsg.append(Messages.UTE_Network_Limitations_Text_WID + "\n");
							 }

							 warningMsg.append("\n" + Messages.UTE_Network_Limitations_Text2);
						 }

						 if (warningMsg.length() > 0)
						 {
							 text.setText(warningMsg.toString());
							 nextEnabled = true;
							 return EvalStatus.EVAL_STOP;
						 }

					 }

					 // Reached only if no earlier check stopped the page; an update of an already
					 // installed selected UTE feature shows a fixed fix pack notice, and the page
					 // stays completable.
					 if(job.isUpdate() && ((selectedWASPF && uteWASInstalled) || (selectedWPSPF && uteWPSInstalled) || (selectedESBPF && uteESBInstalled))){
						 this.fpMessage = new StringBuffer();
						 fpMessage.append("Before installing the fix pack, ensure that you have backed up each WebSphere Business Monitor profile.");
						 fpMessage.append("\n");
						 fpMessage.append("\n");
						 fpMessage.append("After installing the fix pack, you can create a new showcase model or update an existing showcase model.");
						 fpMessage.append("\n");
						 fpMessage.append("\n");
						 fpMessage.append("For prerequisites and post-installation instructions, including the showcase model information, see the document for Installing WebSphere Business Monitor development toolkit V6.2 Fix Pack 3 using the following URL:");
						 fpMessage.append("\n");
						 fpMessage.append("\n");
						 fpMessage.append("http://support.example/docview?uid=fixpack3");
						 text.setText(fpMessage.toString());
						 nextEnabled = true;
						 return EvalStatus.EVAL_STOP;
					 }
				 }
				 else
				 {
					 // not the monitor toolkit offering, nothing to check
					 nextEnabled = true;
					 // A job of another offering never blocks; a later toolkit job in the array
					 // still decides the outcome.
					 continue;
				 }
			 }


		 } catch (Exception ex) {
			 // Any exception, such as from a text widget not yet created, is printed and logged,
			 // and the method then continues as if every check had passed.
			 ex.printStackTrace();
			 log.error(ex.getMessage());
			 log.error(ex.getStackTrace());
		 }

		 // Reached when no job stopped the page, so the wizard moves past it.
		 nextEnabled = true;
		 return EvalStatus.EVAL_CONTINUE;

	}

	/**
	 * Reads the shared static flag, so it returns whatever the last evaluation on any instance
	 * left.
	 */
	public boolean isPageComplete() {
		return WizardPageUTE.nextEnabled;
	}

	/**
	 * Does no work; the page only checks and never changes the install.
	 */
	public IStatus performFinish(IProgressMonitor monitor)
	{
		return Status.OK_STATUS;
	}

	public String getDisplayText() {
		return displayText;
	}

	public void setDisplayText(String displayText) {
		this.displayText = displayText;
	}

}
