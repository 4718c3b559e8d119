/*
 * Wizard dialog, parented on the active shell and mirrored for right-to-left locales, that
 * attaches a context help ID to the reference-project page. It does this just before Next is
 * processed, when that page follows the current one in the wizard's page array. Every Next press
 * then goes on to the standard WizardDialog behavior.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.framework;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.ui.PlatformUI;

public class BusinessMeasuresWizardDialog extends WizardDialog {
    public static final String COPYRIGHT = "Copyright Example Software 2006, 2010.";
    
    public BusinessMeasuresWizardDialog(IWizard wizard) {
        super(UiUtils.getActiveShell(), wizard);
        // align dialog to the right if it is RTL
        if (EditorPlugin.isRIGHTTOLEFT()) {
            setShellStyle(this.getShellStyle() | SWT.RIGHT_TO_LEFT);
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.wizard.WizardDialog#nextPressed()
     */
    @Override
    protected void nextPressed() {

        // set the help of the reference project page when it is the next page
	    IWizardPage currentPage = getCurrentPage();
	    // Finds the current page's position in the array and checks whether the page after it is
	    // named basicReferenceProjectPage; the last page has no successor and is skipped.
	    IWizardPage[] pages = getWizard().getPages();
	    for (int i=0; i<pages.length; i++) {
	        if (pages[i].equals(currentPage)) {
	            if (i+1 < pages.length) {
	                if (pages[i+1].getName().equals("basicReferenceProjectPage")) { //$NON-NLS-1$
	                    // Help is set on the page's control, so that control must already exist at
	                    // this point.
	                    PlatformUI.getWorkbench().getHelpSystem().setHelp(
	                            getWizard().getPage(
	                                    "basicReferenceProjectPage").getControl(), //$NON-NLS-1$
	                            "com.ibm.wbpm.wid.tkit.csh.create_project_ref_helpid"); //$NON-NLS-1$
	                    break;
	                }
	            }    
	        }
	    }
	        
        // Runs after the help setup, so the page is already tagged when the dialog moves on.
        super.nextPressed();
    }
}
