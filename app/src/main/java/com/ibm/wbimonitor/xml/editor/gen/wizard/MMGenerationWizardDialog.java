/*
 * Resizable wizard dialog that prepares each page before moving forward and manages shell size per
 * page. nextPressed validates the target page, then collects event sources for the representation
 * page, then generates the model and hands it to the preview page. On every page change, resize
 * gives the first page and the PC-container page a fixed centred size, and enlarges other pages
 * toward a remembered size within the monitor. That size is kept in a plugin dialog-settings
 * section and written back on finish.
 */
package com.ibm.wbimonitor.xml.editor.gen.wizard;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;

import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Shell;

public class MMGenerationWizardDialog extends WizardDialog
{
	public static final String COPYRIGHT = "Copyright Sample Vendor 2007, 2011.";   //$NON-NLS-1$
	
	private GenerateMMWizard fWizard;
	
	/**
	 * Null until the first page is left or resize shows the first page; afterwards it is reused so
	 * returning there restores the same bounds.
	 */
	private Rectangle fInitialSize;
	
	/**
	 * Target size for the non-first pages: 810 by 600 unless the settings hold other values.
	 */
	private int fElementPageWidth;
	private int fElementPageHeight;
	
	private IDialogSettings fSettings;
	
	private static final String DIALOG_SETTINGS= "MMGenerationWizard.elementSelection"; //$NON-NLS-1$
	private static final String WIDTH = "width"; //$NON-NLS-1$
	private static final String HEIGHT = "height"; //$NON-NLS-1$
	
	public MMGenerationWizardDialog(final GenerateMMWizard wizard)
	{
		super(UiUtils.getActiveShell(), wizard);
		
		setShellStyle(getShellStyle() | SWT.RESIZE);
		
		// The wizard shares the plugin's dialog settings with this dialog.
		wizard.setDialogSettings(EditorPlugin.getDefault().getDialogSettings());
		fWizard = wizard;
		fWizard.setContainer(this);
		
		initSize();
	}

	private void initSize()
	{
		IDialogSettings settings= EditorPlugin.getDefault().getDialogSettings();
		fSettings = settings.getSection(DIALOG_SETTINGS);
		// On first use the section is created with the 810 by 600 defaults.
		if (fSettings == null)
		{
			fSettings = new DialogSettings(DIALOG_SETTINGS);
			settings.addSection(fSettings);
			fSettings.put(WIDTH, 810);
			fSettings.put(HEIGHT, 600);
		}
		
		// Set default sizes
		fElementPageWidth = 810;
		fElementPageHeight = 600;

		// A non-numeric setting raises NumberFormatException and keeps the default. If only height
		// fails, the width from the settings is still used.
		try
		{
			fElementPageWidth = fSettings.getInt(WIDTH);	
			fElementPageHeight = fSettings.getInt(HEIGHT);	
		}
		catch (NumberFormatException e)
		{
		}
	}
	
	private void saveSize()
	{
		// The size is only persisted when finishing from the event-source selection page.
		if (getCurrentPage() instanceof SelectEventSourceWizardPage)
		{
			Point size = getShell().getSize();
			fSettings.put(WIDTH, size.x);
			fSettings.put(HEIGHT, size.y);
		}
	}
	
	public void showPage(final IWizardPage page)
	{
		super.showPage(page);
		// Every page change, forward or back, goes through resize.
		resize();
	}
	
	public void resize()
	{
		final Shell shell = getShell();
		final Rectangle shellBounds= shell.getBounds();
		final Rectangle displayBounds = shell.getMonitor().getClientArea();
		
		final int pageWidth, pageHeight;

		pageWidth= fElementPageWidth;
		pageHeight= fElementPageHeight;
		
		if (!isFirstPage() && !isAddToPCWizardPage()){
			// Slack is how much the shell must grow and is never negative, so the shell only
			// grows. For example, page width 810 and shell width 700 give slack 110, and the shell
			// moves 55 left and widens to 810, capped at the display width.
			final int widthSlack = Math.max(0, pageWidth - shellBounds.width);
			final int heightSlack = Math.max(0, pageHeight - shellBounds.height);

			final int widthMargin = widthSlack / 2;
			final int heightMargin = heightSlack / 2;

			shellBounds.x = Math.max(displayBounds.x, shellBounds.x - widthMargin);
			shellBounds.y = Math.max(displayBounds.y, shellBounds.y - heightMargin);

			shellBounds.width = Math.min(shellBounds.width + widthSlack, displayBounds.width);
			shellBounds.height = Math.min(shellBounds.height + heightSlack, displayBounds.height);

			// Shifts the shell back if it now overflows the right edge. For example, with display
			// x 0 and width 1000, a shell at x 300 with width 810 gives xSlack 110, so x becomes
			// 190.
			final int xSlack = shellBounds.x - displayBounds.x + shellBounds.width - displayBounds.width;
			if (xSlack > 0)
				shellBounds.x -= xSlack;

			final int ySlack = shellBounds.y - displayBounds.y + shellBounds.height - displayBounds.height;
			if (ySlack > 0)
				shellBounds.y -= ySlack;
			
			shell.setBounds(shellBounds);
		}else{

			// Despite the names, these are the fixed width and height used for these pages.
			int widthSlack = 700;
			int heightSlack = 500;

			// If the size has not yet been saved
			if (fInitialSize==null)
			{
				// Centres the shell, for example on a display of 1280 by 1024 at 0,0 it lands at
				// 290,262.
				int initialXPosition = displayBounds.x + (displayBounds.width-widthSlack)/2;
				int initialYPosition = displayBounds.y + (displayBounds.height-heightSlack)/2;

				fInitialSize=new Rectangle(initialXPosition,initialYPosition,widthSlack,heightSlack);
			}

			getShell().setBounds(fInitialSize);
			
		}
	}
	
	private boolean isAddToPCWizardPage()
	{
		final IWizardPage currentPage= getCurrentPage();
		// Recognised by simple class name only, with no type check.
		if ((currentPage != null) && ((currentPage.getClass().getSimpleName().equals("WIDNewProjectCreationPagePCPContainer")))) //$NON-NLS-1$
			return true;
		
		return false;
		
	}
	
	private boolean isFirstPage(){
		IWizardPage[] pages = fWizard.getPages();
		// Compares against the wizard's first page, so the wizard must have at least one page.
		return getCurrentPage().equals(pages[0]);
	}
	
	private void saveInitialSize(){
		//When passing the first page we must save the size of the shell
		if ( isFirstPage() ){
			// Captured while still on the first page so resize can restore these bounds when
			// coming back.
			fInitialSize = getShell().getBounds();
		}		
	}
	
	protected void backPressed()
	{
		// Only the fields are updated here; the settings are written in saveSize at finish.
		if ( getCurrentPage() instanceof SelectEventSourceWizardPage ){
			// Remember the size of the element selection page.
			Rectangle bounds = getShell().getBounds();
			fElementPageWidth = bounds.width;
			fElementPageHeight = bounds.height;
		} else if (getCurrentPage() instanceof SetRepresentationTypeWizardPage){
			// Going back from the representation page sets the original flag to true again; the
			// forward step from the selection page sets it to false.
			fWizard.getModelAccessor().setOriginal(true);	
		}
		
		super.backPressed();
	}
	
	/**
	 * Move to the next page, or generate the model.
	 * 
	 * @see org.eclipse.jface.wizard.WizardDialog#nextPressed()
	 */
	protected void nextPressed()
	{
		final MadModelAccessor modelAccessor = fWizard.getModelAccessor();
		
		final IWizardPage currentPage = getCurrentPage();
		
		if (isFirstPage())
		{
			saveInitialSize();
			// If validation fails the dialog stays on the first page and the file path is not set.
			if(!((TargetLocationWizardPage)currentPage).validateProject()){
				return;
			}
			fWizard.setMMFilePath();
			if (currentPage.getNextPage() instanceof SelectEventSourceWizardPage){
				((SelectEventSourceWizardPage)currentPage.getNextPage()).initModule(modelAccessor);
			}
		}
		else if ( currentPage instanceof SelectEventSourceWizardPage )
		{
			// Event sources must be collected before the representation page is initialised with
			// the accessor.
			modelAccessor.collectEventSource();
			modelAccessor.setOriginal(false);
			((SetRepresentationTypeWizardPage)currentPage.getNextPage()).initModule(modelAccessor);
		}
		else if (currentPage instanceof SetRepresentationTypeWizardPage)
		{
			((GenerateMMWizard)getWizard()).generateModel();
			((PreviewGeneratedModelWizardPage)currentPage.getNextPage()).setGeneratedModel(((GenerateMMWizard)getWizard()).getModelAccessor().getRootElement(),
			                                                                               null, ((GenerateMMWizard)getWizard()).getOutputFileName());
		}
		else if (currentPage.getNextPage() instanceof SelectEventSourceWizardPage){
			((SelectEventSourceWizardPage)currentPage.getNextPage()).initModule(modelAccessor);
		}	
		
		final IWizardPage nextPage = currentPage.getNextPage();
		// If the current page has no different next page, nothing moves.
		if (nextPage == getCurrentPage())
		{
			return;
		}
		else
		{
			showPage(nextPage);
		}
	}
	
	/**
	 * Save the element selection page size before finishing.
	 */
	protected void finishPressed()
	{
		// Read before super.finishPressed, which can close the shell.
		saveSize();
		
		super.finishPressed();
	}
}
