package com.ibm.wbimonitor.xml.gen.wid.wizard.bpel;

import com.ibm.wbimonitor.xml.gen.wid.resource.MessageKeys;
import com.ibm.wbimonitor.xml.gen.wid.wizard.ResourceLocationWizardPage;

import java.io.File;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * The initial page of the BPEL->MON wizard dialog.
 * Allows the choice for the BPEL import location,
 * and the export location for the .mon file.
 *
 */
public class BpelResourceLocationWizardPage extends ResourceLocationWizardPage {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
	
	private CCombo fBpelLocationCombo;	
	private CCombo fExportToProjectCombo;
	private Text fExportFilenameText;
	
	private BpelProviderFactory fBpelProviderFactory;

	private String fOutputProject;
	private String fOutputFilename;
	
	private BpelProvider fBpelProvider;
	
	private ObserveBPELWizardPage fObserveBpelWizardPage;
	
	// This value can be true, false (false means invalid file), or null which means is has not been set yet / is needs to be (re)validated.
	private Boolean fIsInputFileValid=null;
	
	// The input file that fIsInputFileValid refers to.
	private File fValidatedFile=null;
	
	/**
	 * @see WizardPage#WizardPage(String)
	 */
	public BpelResourceLocationWizardPage() {
		this("ResourceLocationWizardPage"); //$NON-NLS-1$
	}
	
	/**
	 * Constructor for BpelResourceLocationWizardPage.
	 * @param pageName
	 */
	public BpelResourceLocationWizardPage(String pageName) {
		super(pageName);
		
		fBpelProviderFactory = new BpelProviderFactory();			
	}

	public void createControl( Composite parent ) {
		
		// Look up the page that shows the BPEL tree.
		fObserveBpelWizardPage = (ObserveBPELWizardPage) getWizard().getPage("ObserveBPELWizardPage");			
		
		super.createControl( parent );
	}

	protected boolean validateContents() {
		// Check if we've already validated the contents.
		// This is needed because every time the files are update
		// the contents will be validated.
		
		if (fIsInputFileValid != null && getInputFiles()[0].equals(fValidatedFile)) {
			if (super.validateContents() && fIsInputFileValid) {
				return true;
			} else {
				return false;
			}
		}		
	
		// Only the first input file is checked.
		File sourceFile = getInputFiles()[0];
		fValidatedFile = sourceFile;
			
		// We will get a null value is there is no selection at all.  We should not show
		// an error at that time.
		if (sourceFile.getName()==null || sourceFile.getName().equals("")) {	//$NON-NLS-1$
			setErrorMessage(null);
			fIsInputFileValid= Boolean.FALSE;
			return false;
		}

		if ( !sourceFile.exists() ) {
			setErrorMessage( MessageKeys.getString("OMG0305") ); //$NON-NLS-1$
			fIsInputFileValid= Boolean.FALSE;
			return false;
		}
		
		// Check if the selection is an Ear or Bpel file.
		if ( !(sourceFile.getName().endsWith("bpel") || sourceFile.getName().endsWith("ear")) ) {	//$NON-NLS-1$ //$NON-NLS-2$
			setErrorMessage(MessageKeys.getString("OMG0306")); //$NON-NLS-1$
			fIsInputFileValid= Boolean.FALSE;
			return false;
		}
		
		// Check if this is an EAR.  If so, check if there are any BPEL files in it.
		fBpelProvider = fBpelProviderFactory.createBpelProvider(sourceFile);
		if (fBpelProvider == null || !fBpelProvider.isValid()) {
			setErrorMessage(MessageKeys.getString("OMG0306")); //$NON-NLS-1$
			fIsInputFileValid= Boolean.FALSE;
			return false;
		}
			
		com.ibm.wbit.bpel.Process bpelProcess = fBpelProvider.getBpelProcess();
			
		setErrorMessage(null);
		fIsInputFileValid= Boolean.TRUE;		
		
		// For an EAR the tree page gets no provider here, because the BPEL file is chosen inside
		// the archive first.
		if (!(fBpelProvider instanceof EarBpelProvider)) {
			// Only initialize the next page (as needed) if the file is not an ear.
			// EAR's next page is always the BPEL tree for selecting the BPEL file.
			if (fBpelProvider instanceof BpelBpelProvider) {
				fObserveBpelWizardPage.setBpelProvider( (BpelBpelProvider)fBpelProvider );
			}
		}
		
		return super.validateContents();	
	}
	
	/**
	 * @see com.ibm.wbimonitor.xml.gen.wid.wizard.ResourceWizardPage#getNextPage()
	 */
	public IWizardPage getNextPage() {
		// Only a plain BPEL file goes straight to the tree page. Every other provider, including
		// an EAR, follows the superclass page order.
		if (fBpelProvider instanceof BpelBpelProvider) {
			return fObserveBpelWizardPage;
		}		
		
		return super.getNextPage();
	}
	
	/**
	 * Finishing needs both this page and the tree page to be complete.
	 */
	public boolean canFinish() {
		if (isPageComplete()) {
			boolean x = ((ObserveBPELWizardPage)getWizard().getPage("ObserveBPELWizardPage")).isPageComplete();
			
			if (x) {
				return true;
			}
		}			
		
		return false;
	}
}
