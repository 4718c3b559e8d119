/*
 * Hosts the monitor model wizard in a resizable dialog and ties generation to page navigation.
 * Next from the selection page collects event sources and prepares the representation type page.
 * Next from that page generates the model and hands it to the preview page. Back from the preview,
 * or closing while it shows, undoes the generated change. Dialog size is stored in a section of
 * the plugin's dialog settings.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.gen.wizard;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.gen.wizard.MadModelAccessor;
import com.ibm.wbimonitor.xml.editor.gen.wizard.PreviewGeneratedModelWizardPage;
import com.ibm.wbimonitor.xml.editor.gen.wizard.SetRepresentationTypeWizardPage;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;

import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Shell;

/**
 * A dialog to create metadata from an MAD file
 */
public class CreateFromApplicationWizardDialog extends WizardDialog
{
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007,2010.";

    private CreateFromApplicationWizard fWizard;

    private IDialogSettings fSettings = null;

    private final static String DIALOG_SETTINGS = "MMGenerationWizard.elementSelection"; //$NON-NLS-1$
    private final static String WIDTH = "width"; //$NON-NLS-1$
    private final static String HEIGHT = "height"; //$NON-NLS-1$

    public CreateFromApplicationWizardDialog(CreateFromApplicationWizard wizard)
    {
        // The active shell becomes the parent, so the dialog opens over the current window.
        super(UiUtils.getActiveShell(), wizard);
        setShellStyle(getShellStyle() | SWT.RESIZE);
        wizard.setDialogSettings(EditorPlugin.getDefault().getDialogSettings());
        fWizard = wizard;
        fWizard.setContainer(this);

        initSize();
    }

    private void initSize()
    {
        // We need to resize the wizard dialog
        IDialogSettings ds = EditorPlugin.getDefault().getDialogSettings();
        // The size section is shared across dialog instances through the plugin's settings.
        fSettings = ds.getSection(DIALOG_SETTINGS);
        if (fSettings == null)
        {
            fSettings = new DialogSettings(DIALOG_SETTINGS);
            ds.addSection(fSettings);
            // A new section starts at 800 by 600.
            fSettings.put(WIDTH, 800);
            fSettings.put(HEIGHT, 600);
        }
        else
        {
            int width = fSettings.getInt(WIDTH);
            int height = fSettings.getInt(HEIGHT);
            // A stored width of 200 becomes 800 and a height of 300 becomes 600; any other saved
            // size is kept.
            if (200 == width)
            {
                // Default value;
                fSettings.put(WIDTH, 800);
            }
            if (300 == height)
            {
                // Default value;
                fSettings.put(HEIGHT, 600);
            }
        }
    }

    private boolean isFirstPage()
    {
        IWizardPage[] pages = this.fWizard.getPages();
        IWizardPage currentPage = getCurrentPage();
        // Compares against the first page added by addPages, the event source selection page.
        return currentPage.equals(pages[0]);
    }

    protected void backPressed()
    {
        if ( getCurrentPage() instanceof SetRepresentationTypeWizardPage ) {
        	// Leaving the representation type page backwards sets the accessor's original flag
        	// back to true.
        	fWizard.getModelAccessor().setOriginal(true);
        } else if ( getCurrentPage() instanceof PreviewGeneratedModelWizardPage ) {
        	// Reverts the generated change so Next from the representation type page can
        	// regenerate from scratch.
        	fWizard.undoModelChange();
        }
        super.backPressed();
    }

    protected void nextPressed()
    {
    	MadModelAccessor modelAccessor = fWizard.getModelAccessor();
    	IWizardPage currentPage = getCurrentPage();
        if (currentPage instanceof SelectEventSourceWizardPage) {
            // Event sources are collected before the type page is initialised, so it sees the
            // current selection.
            modelAccessor.collectEventSource();
            modelAccessor.setOriginal(false);
            
            // The cast relies on addPages putting the representation type page right after the
            // selection page.
            SetRepresentationTypeWizardPage esTypePage = (SetRepresentationTypeWizardPage) currentPage.getNextPage();
            esTypePage.initModule(modelAccessor);
        } else if ( currentPage instanceof SetRepresentationTypeWizardPage ) {
        	// Generation runs before the preview is filled, so the preview shows the updated
        	// monitor and extension models.
        	fWizard.updateMonitorModel();
            PreviewGeneratedModelWizardPage previewPage = (PreviewGeneratedModelWizardPage) currentPage.getNextPage();
            previewPage.setGeneratedModel(fWizard.getMonitorModel(), fWizard.getExtensionModel(), null);
        }
        
        IWizardPage nextPage = currentPage.getNextPage();
        // When no different page comes next, the dialog stays where it is.
        if (nextPage == getCurrentPage())
        {
            return;
        }
        showPage(nextPage);
    }

    @Override
	public boolean close() {
    	// Cancelling from the preview page reverts the generated change before the dialog closes.
    	if ( getCurrentPage() instanceof PreviewGeneratedModelWizardPage ) {
        	fWizard.undoModelChange();
        }
		return super.close();
	}

	/**
	 * Centres the shell on its monitor's client area using the stored size; with a client area at
	 * x 0 and 1920 wide and a width of 800, x becomes 560.
	 */
	public void resize()
    {
        // Adjust the dialog size
        Shell shell = this.getShell();
        Rectangle shellBounds = shell.getBounds();
        Rectangle monitorBounds = shell.getMonitor().getClientArea();

        int width = fSettings.getInt(WIDTH);
        int height = fSettings.getInt(HEIGHT);

        shellBounds.x = monitorBounds.x + (monitorBounds.width - width) / 2;
        shellBounds.y = monitorBounds.y + (monitorBounds.height - height) / 2;
        shellBounds.width = width;
        shellBounds.height = height;

        shell.setBounds(shellBounds);
    }

}
