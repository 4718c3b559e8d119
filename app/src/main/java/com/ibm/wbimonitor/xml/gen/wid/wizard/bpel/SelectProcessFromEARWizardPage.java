/*
 * Lets the user pick a BPEL process inside an EAR archive and hands it to the event observation
 * page. A tree of ZipNode entries, supplied by EarViewHelper, drives an EarBpelProvider. Each
 * selection change sets that provider's selected node, copies the resulting process and monitor
 * document root into a second provider created by setBpelProvider, and passes that provider to
 * ObserveBPELWizardPage. setBpelProvider must receive a non-null provider before the user selects
 * in the tree, because the listener uses both providers without null checks.
 */
package com.ibm.wbimonitor.xml.gen.wid.wizard.bpel;

import com.ibm.wbimonitor.xml.gen.wid.resource.MessageKeys;
import com.ibm.wbimonitor.xml.gen.wid.util.ZipNode;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class SelectProcessFromEARWizardPage extends WizardPage {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";
	
	/**
	 * The EAR file is only stored here and is not read by this page.
	 */
	private IFile fEarFile;
	private TreeViewer fViewer;
	private EarBpelProvider fBpelProvider;
	/**
	 * Created once per setBpelProvider call from the EAR provider, and refilled on every tree
	 * selection.
	 */
	private BpelBpelProvider fNextProvider;
	private EarViewHelper fViewHelper;

	private ObserveBPELWizardPage fObserveBpelPage;
	
	public SelectProcessFromEARWizardPage() {
		this("SelectProcessFromEARWizardPage"); //$NON-NLS-1$
	}

	/**
	 * @param pageName
	 */
	public SelectProcessFromEARWizardPage(String pageName) {
		super(pageName);
		setDescription(MessageKeys.getString("OMG0351")); //$NON-NLS-1$
		setMessage(MessageKeys.getString("OMG0351")); //$NON-NLS-1$
		setTitle(MessageKeys.getString("OMG0350")); //$NON-NLS-1$
		fViewHelper = new EarViewHelper();
	}

	/**
	 * @param pageName
	 *            The name of the page.
	 * 
	 * @param title
	 *            The title for the wizard page.
	 * 
	 * @param titleImage
	 *            The image to be displayed in the top left hand corner of the
	 *            wizard page.
	 */
	public SelectProcessFromEARWizardPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
		setDescription(MessageKeys.getString("OMG0351")); //$NON-NLS-1$
		fViewHelper = new EarViewHelper();
	}

	/**
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite original) {

		Composite parent = new Composite(original, SWT.NONE);
		parent.setLayout(new GridLayout());

		fViewer = new TreeViewer(parent);
		fViewer.getTree().setLayoutData(
				new GridData(GridData.FILL_BOTH));

		fViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			public void selectionChanged(SelectionChangedEvent e) {
				// An empty selection clears the selected node, and the process and document root
				// are still pushed onward afterwards.
				if (e.getSelection().isEmpty()) {
					fBpelProvider.setSelectedNode(null);
				} else {
					fBpelProvider
							.setSelectedNode((ZipNode) ((IStructuredSelection) e
									.getSelection()).getFirstElement());
				}

				fNextProvider.setBpelProcess(fBpelProvider.getBpelProcess());
				fNextProvider.setMonDocumentRoot(fBpelProvider.getMonDocRoot());
				fObserveBpelPage.setBpelProvider(fNextProvider);
				setPageComplete(validateSelection());
			}

		});

		fViewer.setContentProvider(fViewHelper);
		fViewer.setLabelProvider(fViewHelper);
		fViewHelper.setViewer(fViewer);

		// The page is looked up by the name "ObserveBPELWizardPage", which is the default name
		// that page's no-argument constructor passes. The wizard must already hold that page when
		// this control is created.
		fObserveBpelPage = (ObserveBPELWizardPage)getWizard().getPage("ObserveBPELWizardPage"); //$NON-NLS-1$
		
		this.setControl(parent);
	}

	public boolean isPageComplete() {
		// With no provider the page counts as complete. Otherwise it needs no error message and a
		// valid next provider.
		if (fBpelProvider == null)
			return true;
		else {
			if (getErrorMessage() == null && fNextProvider.isValid())
				return true;
			else
				return false;
		}
	}

	public void setEarFile(IFile earFile) {
		fEarFile = earFile;
	}
	
	public void setBpelProvider(BpelProvider provider) {
		fBpelProvider = (EarBpelProvider)provider;
		fViewHelper.setBpelProvider(fBpelProvider);
		// A null provider leaves fNextProvider as it was.
		if (fBpelProvider!=null)
			fNextProvider = fBpelProvider.createBpelProvider();
	}
	
	private boolean validateSelection() {
		// The returned process is discarded. Validity alone decides the result, after any error
		// message has been cleared.
		fNextProvider.getBpelProcess();
		
		setErrorMessage(null);
		return fNextProvider.isValid();

	}
	
	public IWizardPage getNextPage() {
		// The observation page follows only once a next provider exists. Otherwise the wizard's
		// default page order applies.
		return fNextProvider==null ? super.getNextPage() : fObserveBpelPage;
	}

}
