package com.ibm.wbimonitor.xml.editor.sync.ui;

import com.ibm.wbimonitor.xml.compare.mad.MadComparator;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.importwizard.MadImportUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.gen.notification.ChangeHandlerFactory;
import com.ibm.wbimonitor.xml.mad.Application;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Shell;

/**
 * Wizard dialog for SyncMadWizard. It sizes the shell on every page change and keeps the element
 * page size in the plugin dialog settings. When Next leaves RequestMonInfoPage, it compares old
 * and new MADs to pick the next page.
 */
public class SynchMadWizardDialog extends WizardDialog {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2008, 2013."; //$NON-NLS-1$

	private SyncMadWizard fWizard;
	
	private Rectangle fInitialSize;
	private int fElementPageWidth;
	private int fElementPageHeight;
	private IDialogSettings fSettings;

	private static final String DIALOG_SETTINGS = "SynchMadWizard.elementSelection"; //$NON-NLS-1$
	private static final String WIDTH = "width"; //$NON-NLS-1$
	private static final String HEIGHT = "height"; //$NON-NLS-1$
	protected boolean fPerformChange = false;

	public SynchMadWizardDialog(SyncMadWizard wizard) {
		super(UiUtils.getActiveShell(), wizard);
		setShellStyle(getShellStyle() | SWT.RESIZE);
		wizard.setDialogSettings(EditorPlugin.getDefault().getDialogSettings());
		this.fWizard = wizard;
		this.fWizard.setContainer(this);
		initSize();
	}

	@Override
	public void showPage(IWizardPage page) {
		super.showPage(page);
		if (page.getControl() != null) {
			page.getControl().setVisible(true);
			if (page.getControl().getParent() != null) {
				page.getControl().getParent().setVisible(true);
			}
		}
		// The shell is resized after every page switch, including Back.
		resize();
	}

	/**
	 * Initialize the dialog's settings
	 */
	private void initSize() {
		IDialogSettings parentSettings = EditorPlugin.getDefault()
				.getDialogSettings();

		// On first use the section is created with 800x600 so later reads find values.
		fSettings = parentSettings.getSection(DIALOG_SETTINGS);

		if (fSettings == null) {
			fSettings = new DialogSettings(DIALOG_SETTINGS);
			parentSettings.addSection(fSettings);

			fSettings.put(WIDTH, 800);
			fSettings.put(HEIGHT, 600);
		}

		fElementPageWidth = 800;
		fElementPageHeight = 600;

		// getInt throws NumberFormatException for a missing or non-numeric value. Whichever value
		// fails keeps its 800x600 default.
		try {
			fElementPageWidth = fSettings.getInt(WIDTH);
			fElementPageHeight = fSettings.getInt(HEIGHT);
		} catch (NumberFormatException e) {
		}
	}

	/**
	 * Saves the size of the dialog if the request info page is finished.
	 */
	private void saveSize() {

		// The size is stored only when finishing from RequestMonInfoPage; otherwise the stored
		// size is left as it is.
		if (getCurrentPage() instanceof RequestMonInfoPage) {
			Point size = getShell().getSize();

			fSettings.put(WIDTH, size.x);
			fSettings.put(HEIGHT, size.y);
		}
	}

	/**
	 * Resizes the wizard depending on if we are on the first page or subsequent
	 * pages.
	 */
	public void resize() {
		Shell shell = getShell();
		Rectangle oldSize = shell.getBounds();
		Rectangle screenSize = shell.getMonitor().getClientArea();
		int width = fElementPageWidth;
		int height = fElementPageHeight;

		/**
		 * If we are on the first page, we resize the size of the wizard to a
		 * predefined size and center it on the display. Otherwise, we will use
		 * the previously recorded size and keep the wizard centered.
		 */
		if (isFirstPage()) {
			// The first page always uses 810x600, whatever size is stored.
			width = 810;
			height = 600;

			// The first-page bounds are computed only once. They are centred in the client area,
			// so 1920x1080 gives x=555 and y=240. After that, saveInitialSize replaces them with
			// the user's bounds.
			if (fInitialSize == null) {
				int x = screenSize.x + (screenSize.width - width) / 2;
				int y = screenSize.y + (screenSize.height - height) / 2;

				fInitialSize = new Rectangle(x, y, width, height);
			}

			getShell().setBounds(fInitialSize);

		} else {
			// Later pages only grow the shell toward the remembered size and never shrink it. Half
			// of each increase is taken from x and y so the shell stays centred: growing 700x500
			// to 800x600 moves it 50 left and 50 up.
			int deltaWidth = Math.max(0, width - oldSize.width);
			int deltaHeight = Math.max(0, height - oldSize.height);

			int dx = deltaWidth / 2;
			int dy = deltaHeight / 2;

			oldSize.x = Math.max(screenSize.x, oldSize.x - dx);
			oldSize.y = Math.max(screenSize.y, oldSize.y - dy);

			oldSize.width = Math.min(oldSize.width + deltaWidth, screenSize.width);
			oldSize.height = Math.min(oldSize.height + deltaHeight,	screenSize.height);

			// If the right edge passes the client area, the shell is shifted left by the overflow.
			// For example, with a client area at x=0 and 1920 wide, a shell at x=1500 and 600 wide
			// gives deltaX=180 and a new x of 1320.
			int deltaX = (oldSize.x - screenSize.x + oldSize.width) - screenSize.width;
			if (deltaX > 0) {
				oldSize.x -= deltaX;
			}

			int deltaY = (oldSize.y - screenSize.y + oldSize.height) - screenSize.height;
			if (deltaY > 0) {
				oldSize.y -= deltaY;
			}

			shell.setBounds(oldSize);

		}
	}

	/**
	 * Determines if the current page is the first page of the wizard.
	 * 
	 * @return true if the current page is the first page
	 */
	private boolean isFirstPage() {
		IWizardPage[] pages = fWizard.getPages();
		// This requires at least one page and a non-null current page.
		return getCurrentPage().equals(pages[0]);
	}

	/**
	 * Records the initial size of the wizard for centering purposes
	 */
	private void saveInitialSize() {
		if (isFirstPage()) {
			fInitialSize = getShell().getBounds();
		}
	}

	@Override
	protected void backPressed() {

		// Leaving RequestMonInfoPage backward records its bounds as the size resize() uses for
		// later pages.
		if (getCurrentPage() instanceof RequestMonInfoPage) {
			Rectangle size = getShell().getBounds();
			fElementPageWidth = size.width;
			fElementPageHeight = size.height;
		}
		/**
		 * Reset the wizard state when going back to the request info page
		 */
		if(getCurrentPage().getPreviousPage()instanceof RequestMonInfoPage){
			fWizard.resetWizardState();
		}
		super.backPressed();
	}

	/**
	 * This method overrides the nextPressed method to allow us to calculate the
	 * diff between the original MAD and new MAD. We need this information to
	 * determine which page should be shown to the user.
	 */
	@Override
	protected void nextPressed() {

		IWizardPage currentPage = getCurrentPage();
		if (getCurrentPage() instanceof RequestMonInfoPage) {
			// This records the first-page bounds only if RequestMonInfoPage is the first page.
			saveInitialSize();
			RequestMonInfoPage page = ((RequestMonInfoPage) getCurrentPage());

			// Set the zip file name
			fWizard.setInfoZipFileName(page.getInfoZipFileNames());

			if (!fWizard.getInfoZipFileName().isEmpty()) {

				// Index i pairs zip name i with old MAD i and new MAD slot i. getOldWPSMADs must
				// hold at least as many entries as there are zip names. Null or empty names leave
				// their slot untouched.
				for (int i=0; i < fWizard.getInfoZipFileName().size(); i++) {
					String zipName = fWizard.getInfoZipFileName().get(i);

					if(zipName == null || "".equals(zipName)) //$NON-NLS-1$
						continue;
					
					Application oldWPSMAD = fWizard.getOldWPSMADs().get(i);

					List nChangeList = new ArrayList();

					// Get the new MAD from the zip file
					Application newWPSMAD = MadImportUtils.getMAD(zipName);

					// A zip that yields no MAD adds no target MAD and no change handlers.
					if (newWPSMAD != null) {
						//Set it on the wizard
						fWizard.setNewWPSMAD(i, newWPSMAD);
						
						//Add to the target MADs of the wizard
						fWizard.getTargetMADs().add(newWPSMAD);

						// Compute the difference
						MadComparator comparator = new MadComparator(
								oldWPSMAD.eContainer(), newWPSMAD.eContainer());

						nChangeList.addAll(comparator.compare());
						
						List changeHandlers = ChangeHandlerFactory.INSTANCE.createChangeHandlers(nChangeList, fWizard.getModelGroup());
						// Handlers from every zip are appended to both lists, and nothing here
						// clears them first.
						fWizard.getChangeHandlers().addAll(changeHandlers);
						fWizard.getNewChangeHandlers().addAll(changeHandlers);
					}
				}
			}
			
			if (fWizard.getChangeHandlers().isEmpty()) {
				
				// If we don't have any differences, then we don't show the
				// validation page
				IWizardPage nextPage = currentPage.getNextPage();

				// A page that returns itself as next ends navigation here.
				if (nextPage == getCurrentPage()) {
					return;
				}

				showPage(nextPage);
				setPerformChange(false);
				
			} else {

				boolean hasRealChanges = false;
				SyncTreeViewerProvider treeProvider = new SyncTreeViewerProvider();
				Object[] rootObject = treeProvider.getElements(fWizard.getChangeHandlers());	
				
				/*
				 * Do a check to see if there are any model changes. If all the model changes are invalid, then
				 * they are not displayed in the treeproviders and we will present the no visible changes page.
				 */
				for(int i = 0; i < rootObject.length; i++) {
					//If second level has children, we know we have true, valid MAD changes
					if(treeProvider.hasChildren(rootObject[i])) {
						hasRealChanges = true;
						break;
					}
				}
				
				if(!hasRealChanges) {
					showPage(fWizard.getNoVisibleChangePage());
				
				} else {
					// We have changes, validate and synchronize
					showPage(fWizard.getMadComparisonPage());	
				}
			}

		} else if (currentPage != null) {

			IWizardPage nextPage = currentPage.getNextPage();

			if (nextPage == getCurrentPage()) {
				return;
			}
			showPage(nextPage);
		}
	}

	/**
	 * Persist the current size in the settings if finish is pressed.
	 */
	@Override
	protected void finishPressed() {
		// The size is read before super.finishPressed, because a successful finish closes the
		// dialog and disposes the shell.
		saveSize();
		super.finishPressed();
	}

	public void setPerformChange(boolean pChange) {
		this.fPerformChange = pChange;
	}
	
	public boolean getPerformChange() {
		return this.fPerformChange;
	}
}
