/*
 * Makes the refactoring wizard dialog resizable and sizes it per page. The first page is shown at
 * a fixed size centred on the monitor, and later pages grow toward a preview size kept in the
 * plugin's dialog settings, clamped to the monitor's client area. The button handlers record sizes
 * before the base class changes page: Next keeps the first page's bounds, and Back keeps the
 * preview size. Finish, when not on the first page, writes the shell size back to the settings so
 * the next dialog opens at it.
 */
package com.ibm.wbimonitor.xml.editor.refactoring.ui;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;

import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.ltk.internal.ui.refactoring.RefactoringWizardDialog;
import org.eclipse.ltk.ui.refactoring.RefactoringWizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Shell;

/**
 * Wraps the RefactoringWizardDialog
 * 
 * 
 */
public class RefactorNamedElementWizardDialog extends RefactoringWizardDialog {

    public static final String COPYRIGHT = "Copyright Sample Vendor 2007, 2010";

    /**
     * Kept so isFirstPage can compare the current page with the wizard's first page.
     */
    private RefactoringWizard fWizard;
    /**
     * First-page bounds, computed once in resize and replaced by the user's bounds when Next is
     * pressed.
     */
    private Rectangle fInitialSize;
    /**
     * In-memory preview size; it starts from the settings and is updated when Back is pressed on a
     * later page.
     */
    private int fPreviewPageWidth;
    private int fPreviewPageHeight;
    private IDialogSettings fSettings;

    private static final String DIALOG_SETTINGS = "RefactorNamedElementWizardDialog"; //$NON-NLS-1$
    private static final String WIDTH = "width"; //$NON-NLS-1$
    private static final String HEIGHT = "height"; //$NON-NLS-1$

    /**
     * @param wizard
     */
    public RefactorNamedElementWizardDialog(RefactoringWizard wizard) {
        super(UiUtils.getActiveShell(), wizard);

        setShellStyle(getShellStyle() | SWT.RESIZE);

        // The wizard uses the plugin's settings, the same store initSize reads its section from.
        wizard.setDialogSettings(EditorPlugin.getDefault().getDialogSettings());

        fWizard = wizard;

        fWizard.setContainer(this);

        initSize();
    }

    private void initSize() {
        IDialogSettings refactoringSettings = EditorPlugin.getDefault()
                .getDialogSettings();
        fSettings = refactoringSettings.getSection(DIALOG_SETTINGS);
        // On first use the section is created with an 800 x 600 preview size.
        if (fSettings == null) {
            fSettings = new DialogSettings(DIALOG_SETTINGS);
            refactoringSettings.addSection(fSettings);
            // initial size for preview page
            fSettings.put(WIDTH, 800);
            fSettings.put(HEIGHT, 600);
        }
        // If a stored value cannot be parsed, the exception is ignored and the preview size keeps
        // its previous value, 0 on construction, which makes later pages keep their current shell
        // size.
        try {
            fPreviewPageWidth = fSettings.getInt(WIDTH);
            fPreviewPageHeight = fSettings.getInt(HEIGHT);
        } catch (NumberFormatException ex) {
        }
    }

    private void saveSize() {
        // Only a size taken on a later page is stored, so the small first-page size never
        // overwrites the preview setting.
        if (!isFirstPage()) {
            Point size = getShell().getSize();
            fSettings.put(WIDTH, size.x);
            fSettings.put(HEIGHT, size.y);
        }
    }

    public void showPage(IWizardPage page) {
        super.showPage(page);
        // Resizing after the base class shows the page means isFirstPage already sees the new
        // current page.
        resize();
    }

    /**
     * resizes the shell to the next wizard page
     */
    public void resize() {
        Shell shell = getShell();
        Rectangle shellSize = shell.getBounds();
        Rectangle displaySize = shell.getMonitor().getClientArea();

        int previewPageWidth = fPreviewPageWidth;
        int previewPageHeight = fPreviewPageHeight;

        if (isFirstPage()) {
            int firstPageWidth = 500;
            int firstPageHeight = 400;

            // This page type gets a taller first page, 600 instead of 400.
            if (getCurrentPage() instanceof RefactorTargetValueDetailsPage) {
                firstPageHeight = 600;
            }

            if (fInitialSize == null) {
                // center initial dialog on the screen
                int x = displaySize.x + (displaySize.width - firstPageWidth) / 2;
                int y = displaySize.y + (displaySize.height - firstPageHeight) / 2;
                fInitialSize = new Rectangle(x, y, firstPageWidth,
                        firstPageHeight);
            }
            getShell().setBounds(fInitialSize);
        } else {
            // The shell only grows, never shrinks, and half of the growth goes left and up so it
            // stays centred. Example: a 500 x 400 shell at (710, 340) with an 800 x 600 preview
            // gives diffs of 300 and 200, so it moves to (560, 240) at 800 x 600.
            int diffWidth = Math.max(0, previewPageWidth - shellSize.width);
            int diffHeight = Math.max(0, previewPageHeight - shellSize.height);
            int diffx = diffWidth / 2;
            int diffy = diffHeight / 2;

            shellSize.x = Math.max(displaySize.x, shellSize.x - diffx);
            shellSize.y = Math.max(displaySize.y, shellSize.y - diffy);
            shellSize.width = Math.min(shellSize.width + diffWidth,
                    displaySize.width);
            shellSize.height = Math.min(shellSize.height + diffHeight,
                    displaySize.height);

            // If the grown shell still overhangs the right or bottom edge, it is shifted back so
            // it fits inside the client area.
            int right = shellSize.x - displaySize.x + shellSize.width;
            if (right > displaySize.width)
                shellSize.x -= right - displaySize.width;
            int bottom = shellSize.y - displaySize.y + shellSize.height;
            if (bottom > displaySize.height)
                shellSize.y -= bottom - displaySize.height;

            shell.setBounds(shellSize);
        }
    }

    private boolean isFirstPage() {
        // compares the current page with the first page of the wizard
        IWizardPage[] pages = fWizard.getPages();
        return getCurrentPage().equals(pages[0]);
    }

    private void saveInitialSize() {
        if (isFirstPage()) {
            fInitialSize = getShell().getBounds();
        }
    }

    protected void backPressed() {
        if (!isFirstPage()) {
            // Remembering the preview bounds before going back lets resize restore them on the
            // next forward move.
            Rectangle size = getShell().getBounds();
            fPreviewPageWidth = size.width;
            fPreviewPageHeight = size.height;
        }
        super.backPressed();
    }

    protected void nextPressed() {
        // The user's first-page bounds are kept so resize reuses them when Back returns to that
        // page.
        if (isFirstPage()) {
            saveInitialSize();
        }
        super.nextPressed();
    }

    protected void finishPressed() {
        saveSize();
        super.finishPressed();
    }

}
