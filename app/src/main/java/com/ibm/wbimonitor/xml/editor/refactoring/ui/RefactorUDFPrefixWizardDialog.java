package com.ibm.wbimonitor.xml.editor.refactoring.ui;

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

/**
 * Wizard dialog that sizes its pages from a size kept in the editor plugin's dialog settings.
 */
public class RefactorUDFPrefixWizardDialog extends WizardDialog {
	
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007, 2010."; //$NON-NLS-1$

	/**
	 * The refactoring wizard attached to this dialog
	 */
	private RefactorUDFPrefixWizard fWizard;
	
	/**
	 * The initial size of the dialog
	 */
	private Rectangle fInitialSize;
	
	/**
	 * The element page width
	 */
	private int fElementPageWidth;
	
	/**
	 * The element page height
	 */
	private int fElementPageHeight;
	
	/**
	 * The eclipse settings
	 */
	private IDialogSettings fSettings;

	private static final String DIALOG_SETTINGS = "MMGenerationWizard.elementSelection"; //$NON-NLS-1$
	private static final String WIDTH = "width"; //$NON-NLS-1$
	private static final String HEIGHT = "height"; //$NON-NLS-1$
	
	/**
	 * Constructs a new RefactorUDFPrefixWizardDialog with the specified wizard
	 * 
	 * @param wizard The refactoring wizard to attach this dialog to
	 */
	public RefactorUDFPrefixWizardDialog(RefactorUDFPrefixWizard wizard) {
		super(UiUtils.getActiveShell(), wizard);
		
		// Make the dialog resizable
	    setShellStyle(getShellStyle() | SWT.RESIZE);
	    
	    // Set the dialog settings
	    wizard.setDialogSettings(EditorPlugin.getDefault().getDialogSettings());
	    
	    this.fWizard = wizard;
	    this.fWizard.setContainer(this);
	    
	    initSize();
	}

	/**
	 * This method initializes the element selection page size.
	 */
	private void initSize() {
		// Get the dialog settings
		IDialogSettings settings = EditorPlugin.getDefault().getDialogSettings();
		fSettings = settings.getSection(DIALOG_SETTINGS);
		
		// If not initialized, then add a new section and set defaults.
		if (fSettings == null) {
			// On first use the section is created with 200x300, so the getInt calls below find
			// values.
			fSettings = new DialogSettings(DIALOG_SETTINGS);
			settings.addSection(fSettings);
			fSettings.put(WIDTH, 200);
			fSettings.put(HEIGHT, 300);
		}
		
		// Load the element page size		
		fElementPageWidth = 200;		
		fElementPageHeight = 300;
		// If a stored value is not an int, the 200x300 defaults stay.
		try {
			fElementPageWidth = fSettings.getInt(WIDTH);
			fElementPageHeight = fSettings.getInt(HEIGHT);	
		} catch (NumberFormatException e) {
			// Ignore
		}
	}
	
	/**
	 * This method saves the element selection page size in the settings.
	 */
	private void saveSize() {
		// The size is stored only when the dialog finishes on the input page. Otherwise the stored
		// size is unchanged.
		if (getCurrentPage() instanceof RefactorUDFInputPage) {

			// Get the size of the page
			Point size = getShell().getSize();
			
			// Save the size.
			fSettings.put(WIDTH, size.x);
			fSettings.put(HEIGHT, size.y);
		}
	}
	

	/**
	 * {@inheritDoc}
	 */
	public void showPage(IWizardPage page) {
		super.showPage(page);
		resize();		
	}
	/**
	 * This method resizes the page.
	 */	
	public void resize() {
		
		Shell shell = this.getShell();
		Rectangle current = shell.getBounds();
		Rectangle screen = shell.getMonitor().getClientArea();
		
		/*
		 * Target size for the pages after the first one.
		 */
		int newWidth = fElementPageWidth;
		int newHeight = fElementPageHeight;		
		
		/*
		 * The first page always uses a fixed 200x300 size.
		 */
		if (isFirstPage()) {
			// The first page ignores the stored size and always uses 200x300.
			int firstPageWidth = 200;
			int firstPageHeight = 300;
			
			/*
			 * If we don't know the initial size, then this is the first time
			 * we have been initially drawn, so we center it in the middle of
			 * screen.
			 */
			if (fInitialSize == null) {
				// Centred on the client area, for example a 1280-wide screen gives x = (1280 -
				// 200) / 2 = 540.
				fInitialSize =  new Rectangle(screen.x + (screen.width - firstPageWidth) / 2, screen.y + (screen.height - firstPageHeight) / 2, firstPageWidth, firstPageHeight);
			}
			
			getShell().setBounds(fInitialSize);

			return;			
		}
		
		/*
		 * If we are not on the first page, then we resize relative
		 * to the current size of the dialog.
		 */
		int dw = Math.max(0, newWidth - current.width);
		int dh = Math.max(0, newHeight - current.height);
		
		current.x = Math.max(screen.x, current.x - dw / 2);
		current.y = Math.max(screen.y, current.y - dh / 2);
		current.width = Math.min(current.width + dw, screen.width);
		current.height = Math.min(current.height + dh, screen.height);
		
		// If the right edge passes the screen, the dialog moves left. For example, x 900, width
		// 600 and screen width 1280 give an overflow of 220.
		int overflow = current.x - screen.x + current.width - screen.width;
		
		if (overflow > 0) 
			current.x -= overflow;
		
		overflow = current.y - screen.y + current.height - screen.height;		
		if (overflow > 0) 			
			current.y -= overflow;

		shell.setBounds(current);
	
	}
	
	/**
	 * This method determines if this is the first 
	 * page.
	 * 
	 * @return <code>true</code> if this is the first page,
	 * <code>false</code> otherwise.
	 */
	private boolean isFirstPage() {
		// Determine if this is the first page
		IWizardPage[] pages = fWizard.getPages();
		// The wizard must have at least one page, or pages[0] throws.
		return getCurrentPage().equals(pages[0]);
	}
	
	/**
	 * This method stores off the initial size of the wizard.
	 */
	private void saveInitialSize() {
		if (isFirstPage()) {
			// Save off the initial shell size.
			fInitialSize = getShell().getBounds();
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected void backPressed() {
		if (getCurrentPage() instanceof RefactorUDFInputPage) {
			// Save the size of the shell.
			Rectangle bounds = getShell().getBounds();
			// Leaving the input page with Back keeps its size in memory for the next resize. It is
			// persisted only by saveSize.
			fElementPageWidth = bounds.width;
			fElementPageHeight = bounds.height;
		}
		super.backPressed();
	}

	/**
	 * {@inheritDoc}
	 */
	protected void nextPressed() {
		// Get the current page
		IWizardPage page = getCurrentPage();
		
		// Save off the initial size
		saveInitialSize();
		
		// Go to the next page
		IWizardPage nextPage = page.getNextPage();
		
		// Do not attempt to show the page if it is the current page
		if (nextPage == getCurrentPage()) {
			return;
		}
	
		// Show the next page
		showPage(nextPage);
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected void finishPressed() {
		// The size is read before super.finishPressed, which may close the dialog and dispose the
		// shell.
		saveSize();
		super.finishPressed();
	}
}
