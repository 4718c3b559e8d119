/*
 * Provides the raw XML source page of a multi-page form editor: a structured text editor that also
 * acts as one of the parent editor's form pages. The parent editor is fixed by the constructor,
 * and init then points the text document's undo manager at the parent's editing-domain command
 * stack, so text edits and model edits share one undo history. enter and leave run as the user
 * switches pages; they turn undo management and cut/copy/paste on or off and flip the wrapped
 * outline and property views between real content and a placeholder message. canLeaveThePage
 * blocks leaving until the document has the expected namespace (offering migration) and passes
 * validation (showing an error details dialog). Inner listeners forward input replacement and
 * moves to the parent and re-run its sanity check when it becomes active.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.actions.BeRedoAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.BeUndoAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.SearchReferenceAction;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.DynamicValidationHelper;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.migration.ModelMigration;
import com.ibm.wbimonitor.xml.migration.util.MigrationInvalidDialog;
import com.ibm.wbimonitor.xml.migration.util.MigrationProgressDialog;
import com.ibm.wbimonitor.xml.migration.util.MigrationPromptDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.xmi.XMIException;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.text.FindReplaceDocumentAdapter;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IPartService;
import org.eclipse.ui.IWindowListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.part.IPageBookViewPage;
import org.eclipse.ui.part.IPageSite;
import org.eclipse.ui.part.PageBook;
import org.eclipse.ui.texteditor.IElementStateListener;
import org.eclipse.ui.texteditor.ITextEditorActionConstants;
import org.eclipse.ui.views.contentoutline.ContentOutlinePage;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.PropertySheetPage;
import org.eclipse.wst.sse.core.internal.provisional.text.IStructuredDocument;
import org.eclipse.wst.sse.ui.StructuredTextEditor;
import org.eclipse.wst.sse.ui.internal.StructuredTextViewer;

/**
 * The parent editor must be passed to the constructor, because init, the listeners, the dialogs
 * and the wrapped views all reach it through fEditor.
 */
public class XMLPage extends StructuredTextEditor implements IFormPage {
	
	public static final String COPYRIGHT  =  "(C) Copyright Example Vendor 2006, 2013."; // $NON-NLS-1$
	
	/**
	 * XMLPage Element State Listener
	 */
	class XMLPageElementStateListener implements IElementStateListener {
		
		public static final String COPYRIGHT  =  "(C) Copyright Example Vendor 2006, 2007."; // $NON-NLS-1$
		
    	/*
    	 *  (non-Javadoc)
    	 * @see org.eclipse.ui.texteditor.IElementStateListener#elementContentAboutToBeReplaced(java.lang.Object)
    	 */
    	public void elementContentAboutToBeReplaced(Object element) {
    		// NO-OP
    	}

        /*
         *  (non-Javadoc)
         * @see org.eclipse.ui.texteditor.IElementStateListener#elementContentReplaced(java.lang.Object)
         */
        public void elementContentReplaced(Object element) {
            // Reacts only when the replaced element is this page's own input; the parent editor,
            // not this page, handles the replacement.
            if (element == getEditorInput())
                fEditor.handleElementContentReplaced(element);            
        }

    	/*
    	 * (non-Javadoc)
    	 * @see org.eclipse.ui.texteditor.IElementStateListener#elementDeleted(java.lang.Object)
    	 */
    	public void elementDeleted(Object element) {
    		// NO-OP
    	}

        /*
    	 * (non-Javadoc)
    	 * @see org.eclipse.ui.texteditor.IElementStateListener#elementDirtyStateChanged(java.lang.Object, boolean)
    	 */
    	public void elementDirtyStateChanged(Object element, boolean isDirty) {
    		// NO-OP
    	}

    	/*
    	 * (non-Javadoc)
    	 * @see org.eclipse.ui.texteditor.IElementStateListener#elementMoved(java.lang.Object, java.lang.Object)
    	 */
    	public void elementMoved(Object originalElement, Object movedElement) {
            // Forwards every move without comparing against this page's input, so the parent
            // editor decides whether the move concerns it.
            fEditor.handleElementMoved(originalElement, movedElement);
    	}
    }
    
	/**
	 * Activation listener that sanity-checks the editor input when the editor
	 * is activated.
	 */
	class XMLPageActivationListener implements IPartListener, IWindowListener {
		
		/**
		 * Last part reported active by the part service; cleared on deactivation so that a later
		 * window activation runs the check only if the parent editor is still the active part.
		 */
		private IWorkbenchPart fActivePart;
        /**
         * Re-entrancy guard: an activation that arrives while safelySanityCheckState is running
         * returns at once instead of starting a nested check.
         */
        private boolean fIsHandlingActivation = false;
		private IPartService fPartService;

		/**
		 * Registers with the part service and the workbench window listeners at once; dispose must
		 * be called to undo both registrations.
		 */
		public XMLPageActivationListener(IPartService partService) {
			super();
            this.fPartService = partService;
            fPartService.addPartListener(this);
			PlatformUI.getWorkbench().addWindowListener(this);
		}

		/**
		 * Free the resources.
		 */
		public void dispose() {
			// Removes both registrations made in the constructor; the part service is dropped
			// afterwards, so dispose must run only once.
			fPartService.removePartListener(this);
			PlatformUI.getWorkbench().removeWindowListener(this);
            fPartService = null;
		}

        /*
         *  (non-Javadoc)
         * @see org.eclipse.ui.IPartListener#partActivated(org.eclipse.ui.IWorkbenchPart)
         */
        public void partActivated(IWorkbenchPart part) {
            // Records the part before checking, because handleActivation compares fActivePart with
            // the parent editor.
            this.fActivePart = part;
            handleActivation();
        }

        /*
         *  (non-Javadoc)
         * @see org.eclipse.ui.IPartListener#partBroughtToTop(org.eclipse.ui.IWorkbenchPart)
         */
        public void partBroughtToTop(IWorkbenchPart part) {
            // do nothing
        }

        /*
         * (non-Javadoc)
         * @see org.eclipse.ui.IPartListener#partClosed(org.eclipse.ui.IWorkbenchPart)
         */
        public void partClosed(IWorkbenchPart part) {
            // do nothing
        }

        /*
         *  (non-Javadoc)
         * @see org.eclipse.ui.IPartListener#partDeactivated(org.eclipse.ui.IWorkbenchPart)
         */
        public void partDeactivated(IWorkbenchPart part) {
            this.fActivePart = null;
        }

        /*
         * (non-Javadoc)
         * @see org.eclipse.ui.IPartListener#partOpened(org.eclipse.ui.IWorkbenchPart)
         */
        public void partOpened(IWorkbenchPart part) {
            // do nothing
        }

		/**
		 * Runs the sanity check only when the active part is the parent form editor, not this
		 * nested page; the finally block clears the guard even if the check throws.
		 */
		private void handleActivation() {
            if (fIsHandlingActivation)
    			return;

            if (fActivePart == fEditor) {
                fIsHandlingActivation = true;
                try {
                    safelySanityCheckState(getEditorInput());
                } finally {
                    fIsHandlingActivation = false;
                }
            }
		}

		/*
		 * @see IWindowListener.windowActivated
		 */
		public void windowActivated(IWorkbenchWindow window) {
			// Only the window hosting this editor matters; the check is posted with asyncExec so
			// it runs later on the UI thread, after the current activation event has been
			// processed.
			if (window == getEditorSite().getWorkbenchWindow()) {
				// Run the activation code asynchronously.
				window.getShell().getDisplay().asyncExec(new Runnable() {
					public void run() {
						handleActivation();
					}
				});
			}
		}
		/*
		 * @see IWindowListener.windowClosed
		 */
		public void windowClosed(IWorkbenchWindow window) {
		}
		/*
		 * @see IWindowListener.windowDeactivated
		 */
		public void windowDeactivated(IWorkbenchWindow window) {
		}

		/*
		 * @see IWindowListener.windowOpened
		 */
		public void windowOpened(IWorkbenchWindow window) {
		}
	}

	/**
	 * Content outline page.
	 */
	class MMEContentOutlinePage implements IAdaptable, IContentOutlinePage,
			ISelectionChangedListener, IPageBookViewPage {
		
		public static final String COPYRIGHT  =  "(C) Copyright Example Vendor 2006, 2007."; // $NON-NLS-1$

		// The page book
		private PageBook fPageBook;

		// The outline page
		private ContentOutlinePage fOutlinePage;

		// The message page
		private MMEMessagePage fMessagePage;

		/**
		 * Constructor
		 */
		public MMEContentOutlinePage(ContentOutlinePage page) {
			super();

			// Wraps the outline page that the base editor produced; it and a placeholder message
			// page live in one PageBook so enter and leave can flip between them without
			// rebuilding controls.
			fOutlinePage = page;
			fMessagePage = new MMEMessagePage();
			// Placeholder text shown while another page of the parent editor is active.
			fMessagePage.setMessage(Messages.getString("MSG_INFORMATION_NOT_AVAILABLE")); //$NON-NLS-1$;
		}

		/*
		 *  (non-Javadoc)
		 * @see org.eclipse.ui.part.IPage#createControl(org.eclipse.swt.widgets.Composite)
		 */
		public void createControl(Composite parent) {
			// Both child controls must exist in the PageBook before showPage can select either;
			// the initial choice follows whether this page is the parent's active page when the
			// view creates its control.
			fPageBook = new PageBook(parent, SWT.NONE);
			fOutlinePage.createControl(fPageBook);
			fMessagePage.createControl(fPageBook);
			if (fEditor.getActiveEditor() == XMLPage.this)
				showOutlinePage();
			else
				showMessagePage();
		}

		/**
		 * Disposes the wrapped page and the message page before the PageBook that contains their
		 * controls.
		 */
		public void dispose() {
			fOutlinePage.dispose();
			fMessagePage.dispose();
			fPageBook.dispose();
		}

		/*
		 *  (non-Javadoc)
		 * @see org.eclipse.ui.part.IPage#getControl()
		 */
		public Control getControl() {
			return fPageBook;
		}

		/*
		 *  (non-Javadoc)
		 * @see org.eclipse.ui.part.IPage#init(org.eclipse.ui.part.IPageSite)
		 */
		public void init(IPageSite pageSite) {
			// Both pages share one site, which is why getSite reports the wrapped outline page's
			// site.
			fOutlinePage.init(pageSite);
			fMessagePage.init(pageSite);
		}

		public IPageSite getSite() {
			return fOutlinePage.getSite();
		}

		/*
		 *  (non-Javadoc)
		 * @see org.eclipse.ui.part.IPageBookViewPage#setActionBars(org.eclipse.ui.IActionBars)
		 */
		public void setActionBars(IActionBars actionBars) {
			// Delegates first so the wrapped page contributes its own actions, then replaces undo
			// and redo with this editor's actions, which createUndoRedoActions took from the
			// parent's global handlers, so undo with the outline focused uses the same stack as
			// the text.
			fOutlinePage.setActionBars(actionBars);

			// Explicitly set UNDO and REDO actions
			fOutlinePage
							.getSite()
							.getActionBars()
							.setGlobalActionHandler(
											ActionFactory.UNDO.getId(),
											getAction(ITextEditorActionConstants.UNDO));

			fOutlinePage
							.getSite()
							.getActionBars()
							.setGlobalActionHandler(
											ActionFactory.REDO.getId(),
											getAction(ITextEditorActionConstants.REDO));
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.ui.part.IPage#setFocus()
		 */
		public void setFocus() {
			fOutlinePage.setFocus();
		}

		/*
		 *  (non-Javadoc)
		 * @see org.eclipse.ui.views.contentoutline.IContentOutlinePage#addSelectionChangedListener(org.eclipse.jface.viewers.ISelectionChangedListener)
		 */
		public void addSelectionChangedListener(
						ISelectionChangedListener listener) {
			fOutlinePage.addSelectionChangedListener(listener);
		}

		/*
		 *  (non-Javadoc)
		 * @see org.eclipse.ui.views.contentoutline.IContentOutlinePage#getSelection()
		 */
		public ISelection getSelection() {
			return fOutlinePage.getSelection();
		}

		/*
		 *  (non-Javadoc)
		 * @see org.eclipse.ui.views.contentoutline.IContentOutlinePage#removeSelectionChangedListener(org.eclipse.jface.viewers.ISelectionChangedListener)
		 */
		public void removeSelectionChangedListener(
						ISelectionChangedListener listener) {
			fOutlinePage.removeSelectionChangedListener(listener);
		}

		/*
		 *  (non-Javadoc)
		 * @see org.eclipse.ui.views.contentoutline.IContentOutlinePage#setSelection(org.eclipse.jface.viewers.ISelection)
		 */
		public void setSelection(ISelection selection) {
			fOutlinePage.setSelection(selection);
		}

		/*
		 *  (non-Javadoc)
		 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
		 */
		public Object getAdapter(Class adapter) {
			// Returns null when the wrapped page is not adaptable, instead of falling back to this
			// editor's adapters.
			if (fOutlinePage instanceof IAdaptable)
				return ((IAdaptable) fOutlinePage).getAdapter(adapter);
			return null;
		}

		/*
		 *  (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
		 */
		public void selectionChanged(SelectionChangedEvent event) {
			fOutlinePage.selectionChanged(event);
		}

		/**
		 * Requires createControl to have run, since fPageBook is only created there.
		 */
		public void showOutlinePage() {
			fPageBook.showPage(fOutlinePage.getControl());
		}
		
		/**
		 * Same precondition as showOutlinePage: the PageBook must already exist.
		 */
		public void showMessagePage() {
			fPageBook.showPage(fMessagePage.getControl());
		}
	}

	/**
	 * Property sheet page.
	 */
	class MMEPropertySheetPage implements IPageBookViewPage,
			IPropertySheetPage, IAdaptable {
		
		public static final String COPYRIGHT  =  "(C) Copyright Example Vendor 2006, 2007."; // $NON-NLS-1$

		// The page book
		private PageBook fPageBook;

		// The property sheet page
		private PropertySheetPage fPropertySheetPage;

		// The message page
		private MMEMessagePage fMessagePage;

		/**
		 * Constructor
		 */
		public MMEPropertySheetPage(PropertySheetPage page) {
			super();

			// Same arrangement as the outline wrapper: the base editor's property sheet page and a
			// placeholder share one PageBook that enter and leave switch.
			fPropertySheetPage = page;
			fMessagePage = new MMEMessagePage();
			fMessagePage.setMessage(Messages.getString("MSG_INFORMATION_NOT_AVAILABLE")); //$NON-NLS-1$;
		}

		/*
		 *  (non-Javadoc)
		 * @see org.eclipse.ui.part.IPage#createControl(org.eclipse.swt.widgets.Composite)
		 */
		public void createControl(Composite parent) {
			// Both controls are created before one is shown; the property sheet is shown only if
			// this page is the parent's active page at creation time.
			fPageBook = new PageBook(parent, SWT.NONE);
			fPropertySheetPage.createControl(fPageBook);
			fMessagePage.createControl(fPageBook);
			if (fEditor.getActiveEditor() == XMLPage.this)
				showPropertySheetPage();
			else
				showMessagePage();
		}

		/**
		 * Child pages are disposed before the PageBook holding their controls.
		 */
		public void dispose() {
			fPropertySheetPage.dispose();
			fMessagePage.dispose();
			fPageBook.dispose();
		}

		/*
		 *  (non-Javadoc)
		 * @see org.eclipse.ui.part.IPage#getControl()
		 */
		public Control getControl() {
			return fPageBook;
		}

		/*
		 *  (non-Javadoc)
		 * @see org.eclipse.ui.part.IPageBookViewPage#init(org.eclipse.ui.part.IPageSite)
		 */
		public void init(IPageSite pageSite) {
			fPropertySheetPage.init(pageSite);
			fMessagePage.init(pageSite);
		}

		public IPageSite getSite() {
			return fPropertySheetPage.getSite();
		}

		/*
		 *  (non-Javadoc)
		 * @see org.eclipse.ui.part.IPageBookViewPage#setActionBars(org.eclipse.ui.IActionBars)
		 */
		public void setActionBars(IActionBars actionBars) {
			// Delegates first, then overrides undo and redo with this editor's actions so they
			// keep working while the Properties view has focus.
			fPropertySheetPage.setActionBars(actionBars);

			// Explicitly set UNDO and REDO actions
			fPropertySheetPage
							.getSite()
							.getActionBars()
							.setGlobalActionHandler(
											ActionFactory.UNDO.getId(),
											getAction(ITextEditorActionConstants.UNDO));

			fPropertySheetPage
							.getSite()
							.getActionBars()
							.setGlobalActionHandler(
											ActionFactory.REDO.getId(),
											getAction(ITextEditorActionConstants.REDO));
		}

		/*
		 *  (non-Javadoc)
		 * @see org.eclipse.ui.part.IPage#setFocus()
		 */
		public void setFocus() {
			fPropertySheetPage.setFocus();
		}

		/*
		 *  (non-Javadoc)
		 * @see org.eclipse.ui.views.properties.IPropertySheetPage#selectionChanged(org.eclipse.ui.IWorkbenchPart,
		 * org.eclipse.jface.viewers.ISelection)
		 */
		public void selectionChanged(IWorkbenchPart part,
						ISelection selection) {
			fPropertySheetPage.selectionChanged(part, selection);
		}

		/*
		 *  (non-Javadoc)
		 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
		 */
		public Object getAdapter(Class adapter) {
			// Returns null when the wrapped page is not adaptable.
			if (fPropertySheetPage instanceof IAdaptable)
                return ((IAdaptable) fPropertySheetPage).getAdapter(adapter);
            return null;
		}
		
		/**
		 * Requires createControl to have run, since fPageBook is created there.
		 */
		public void showPropertySheetPage() {
			fPageBook.showPage(fPropertySheetPage.getControl());
		}
		
		public void showMessagePage() {
			fPageBook.showPage(fMessagePage.getControl());
		}
	}

	/**
	 * Modal error dialog used by canLeaveThePage: a fixed headline with an error icon, plus a
	 * Details button that expands a read-only text area listing the given messages.
	 */
	class XMLPageErrorDetailsDialog extends Dialog {
		
		public static final String COPYRIGHT  =  "(C) Copyright Example Vendor 2006, 2007."; // $NON-NLS-1$
		
		private Button okButton;
		private Button detailsButton;
		private Composite detailsComposite;
		private List errorMessages;
		
		public XMLPageErrorDetailsDialog(List errorMessages) {
			// Parented on the parent editor's shell; the list is kept by reference and read when
			// the details area is first expanded.
			super(fEditor.getSite().getShell());
			this.errorMessages = errorMessages;
			// RESIZE is part of the style so the user can enlarge the dialog once the details area
			// is shown.
			setShellStyle(SWT.APPLICATION_MODAL | SWT.BORDER | SWT.CLOSE | SWT.TITLE | SWT.RESIZE);
		}
		
		protected void configureShell(Shell newShell) {
			super.configureShell(newShell);		
			// Use the editor's registered name as the dialog title
			newShell.setText(fEditor.getSite().getRegisteredName());
		}
		
		protected void createButtonsForButtonBar(Composite parent) {
			// OK is the default button; Details is not, so pressing Enter closes the dialog rather
			// than toggling details.
			okButton = createButton(parent, IDialogConstants.OK_ID, 
					IDialogConstants.OK_LABEL, true);
		
		    detailsButton = createButton(parent, IDialogConstants.DETAILS_ID, 
                    IDialogConstants.SHOW_DETAILS_LABEL, false);	
		}
		
		protected void buttonPressed(int id) {
			// Details toggles the area and keeps the dialog open; any other id, such as OK, goes
			// to the default handling.
			if (id == IDialogConstants.DETAILS_ID)
				toggleDetailsArea();
			else 
				super.buttonPressed(id);
		}
		
		/**
		 * Builds a two-column grid: the system error icon in the first column and the wrapped
		 * invalid-document message in the second.
		 */
		protected final Control createDialogArea(Composite parent) {
			/** create composite and image and message labels * */
			Composite composite = (Composite) super.createDialogArea(parent);
		
			Composite textComposite = new Composite(composite, SWT.NONE);
			GridLayout layout = new GridLayout();
			layout.marginHeight = 10;
			layout.marginWidth = 10;
			// Spacing is given in dialog units so it scales with the dialog font.
			layout.verticalSpacing = convertVerticalDLUsToPixels(4);
			layout.horizontalSpacing = convertHorizontalDLUsToPixels(4);
			layout.numColumns = 2;
		
			textComposite.setLayout(layout);
			textComposite
					.setLayoutData(new GridData(GridData.FILL_BOTH));
		
			Label image = new Label(textComposite, SWT.NULL);
			image.setAlignment(SWT.LEFT);
			image.setImage(Display.getCurrent().getSystemImage(SWT.ICON_ERROR));
			image.setLayoutData(new GridData(GridData.FILL_BOTH));
            
            Label label = new Label(textComposite, SWT.WRAP);
			label.setAlignment(SWT.CENTER);
			label.setText(Messages.getString("MSG_INVALID_DOCUMENT")); //$NON-NLS-1$		
			label.setLayoutData(new GridData(GridData.FILL_BOTH));
			// Applies the dialog font to the whole area so text sizes match the button bar.
			applyDialogFont(parent);
			return composite;		
		}
		
		/**
		 * Built fresh on each expansion under the dialog contents, so toggleDetailsArea can
		 * dispose it on collapse.
		 */
		protected Composite createDropDownTextArea(Composite parent) {
			/** create composite and read-only text area * */
			Composite composite = new Composite(parent, SWT.NONE);
			composite.setLayout(new GridLayout());
			composite.setLayoutData(new GridData(GridData.FILL_BOTH));
            Text text = new Text(composite, SWT.MULTI | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
			text.setFont(composite.getFont());
			text.setEditable(false);
			text.setBackground(ColorConstants.white);

			// Compose multiple error messages into a buffer.
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < errorMessages.size(); i++) {
                // Each message is followed by a newline; for messages "A" and "B" the text becomes
                // "A\nB\n", one entry per line.
                buffer.append((String)errorMessages.get(i));
                buffer.append("\n"); //$NON-NLS-1$
            }
			text.setText(buffer.toString());
	
            GridData gd = new GridData(GridData.FILL_BOTH);
			// The area is sized to five text lines; longer lists scroll using the H_SCROLL and
			// V_SCROLL styles.
			gd.heightHint = text.getLineHeight() * 5;
			text.setLayoutData(gd);
			return composite;		
		}
	
		/**
		 * Grows or shrinks the shell by the change in the content's preferred height: with a
		 * 400x200 shell, content at 150 before and 260 after expanding, the shell becomes 400x310;
		 * collapsing reverses it. The width never changes.
		 */
		private void toggleDetailsArea() {
			Point windowSize = getShell().getSize();
	
			// Measured before the details area is added or removed, so the difference below
			// reflects only that area.
			Point oldSize = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
	
			// A null detailsComposite means the area is collapsed; the button label is swapped to
			// match the new state.
			if (detailsComposite != null) {
				detailsComposite.dispose();
				detailsComposite = null;
				detailsButton.setText(IDialogConstants.SHOW_DETAILS_LABEL);
			} else {
				detailsComposite = createDropDownTextArea((Composite) getContents());
				detailsButton.setText(IDialogConstants.HIDE_DETAILS_LABEL);
			}
	
			applyDialogFont(getContents());
	
			Point newSize = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
	
			// resize the shell by the change in content height
			getShell().setSize(
					new Point(windowSize.x, windowSize.y
							+ (newSize.y - oldSize.y)));
		}
	}

    /**
     * Parent editor; supplies the shell, the editing domain and its command stack, the active-page
     * state and saving.
     */
    protected BusinessMeasuresEditor fEditor;
    /**
     * Page position inside the parent editor, set by the parent through setIndex.
     */
    protected int fIndex;
    /**
     * Root control of this page, captured in createPartControl and returned by getPartControl.
     */
    protected Control fControl;
    protected XMLPageActivationListener fActivationListener;
    protected XMLPageElementStateListener fElementStateListener;
    /**
     * Active flag stored for the parent editor through setActive and isActive.
     */
    protected boolean fActive;    
    /**
     * Created lazily in getAdapter and null until the Outline view asks, which is why enter and
     * leave test for null.
     */
    protected MMEContentOutlinePage fOutlinePage;	
	/**
	 * Created lazily in getAdapter the first time the Properties view asks; null until then.
	 */
	protected MMEPropertySheetPage fPropertySheetPage;

	public XMLPage(BusinessMeasuresEditor editor) {
		// Binds the parent editor here, before init runs, because init dereferences fEditor.
		initialize(editor);
	}

	public void init(IEditorSite site, IEditorInput input)
            throws PartInitException {
        // Must run first: the editor site, input and document provider it sets up are used by the
        // registrations below.
        super.init(site, input);

        // listen to page activation and element moved
		fActivationListener = new XMLPageActivationListener(site
						.getWorkbenchWindow().getPartService());
        fElementStateListener = new XMLPageElementStateListener();
        // After the listener is added, the structured document's undo manager is given the
        // parent's editing-domain command stack, so text edits and model edits are undone from one
        // history.
        getDocumentProvider().addElementStateListener(fElementStateListener);

        ((IStructuredDocument) getDocumentProvider().getDocument(
                        getEditorInput())).getUndoManager().setCommandStack(
                        fEditor.getEditingDomain().getCommandStack());
    }

    /**
     * Reimplement to perform XML specific plugin registration
     */
    protected void createActions() {
        // Runs the base actions first, then registers SearchReferenceAction under the
        // OpenFileFromSource key with the structured editor's open-file command id, so that key
        // binding runs this action; the plugin bundle and "Search_Reference_" prefix are passed to
        // it.
        super.createActions();

        ResourceBundle resourceBundle = EditorPlugin.getDefault()
                .getResourceBundle();
        IAction action = new SearchReferenceAction(resourceBundle, "Search_Reference_", this, getSourceViewer());
        action.setActionDefinitionId("org.eclipse.wst.sse.ui.open.file.from.source");
        setAction("OpenFileFromSource", action);	
	}
    
    /**
     * Registers the parent editor's global undo and redo handlers as this page's actions before
     * the base method runs; the site's action bars must already hold handlers for both ids.
     */
    protected void createUndoRedoActions() {
        // Use the editor's global undo/redo handlers as this page's actions.
        IAction undoAction = getEditorSite().getActionBars()
                .getGlobalActionHandler(ITextEditorActionConstants.UNDO);
        // Setting the id to the text editor constant lets lookups by id find the shared action.
        undoAction.setId(ITextEditorActionConstants.UNDO);
        setAction(ITextEditorActionConstants.UNDO, undoAction);

        IAction redoAction = getEditorSite().getActionBars()
                .getGlobalActionHandler(ITextEditorActionConstants.REDO);
        redoAction.setId(ITextEditorActionConstants.REDO);
        setAction(ITextEditorActionConstants.REDO, redoAction);

        super.createUndoRedoActions();
    }
    
    /**
     * Requires the global handlers to be BeUndoAction and BeRedoAction, since they are cast
     * directly; each is refreshed only once it has an editing domain.
     */
    protected void updateContentDependentActions() {
        super.updateContentDependentActions();

        BeUndoAction undoAction = (BeUndoAction) getEditorSite().getActionBars().getGlobalActionHandler(ITextEditorActionConstants.UNDO);
        if (undoAction.getEditingDomain() != null) {
            undoAction.update();
        }

        BeRedoAction redoAction = (BeRedoAction) getEditorSite().getActionBars().getGlobalActionHandler(ITextEditorActionConstants.REDO);
        if (redoAction.getEditingDomain() != null) {
            redoAction.update();
        }
    }
    
    public void editorContextMenuAboutToShow(IMenuManager menu) {
        super.editorContextMenuAboutToShow(menu);

        IAction action = getEditorSite().getActionBars()
                .getGlobalActionHandler(ITextEditorActionConstants.REDO);
        // Places the shared redo action directly after undo in the text context menu.
        menu.insertAfter(ITextEditorActionConstants.UNDO, action);
    }
    
    /**
     * Creates the XML page viewer.
     */
    protected StructuredTextViewer createStructedTextViewer(Composite parent, IVerticalRuler ruler, int styles) {
        // Uses XMLPageViewer instead of the default viewer and hands it the editor input along
        // with the usual ruler arguments.
        return new XMLPageViewer(getEditorInput(), parent, ruler,
                getOverviewRuler(), isOverviewRulerVisible(), styles);

    }

	public void initialize(FormEditor editor) {
		// The cast requires a BusinessMeasuresEditor; any other FormEditor throws
		// ClassCastException here.
		fEditor = (BusinessMeasuresEditor) editor;
        setEditorPart(fEditor);
    }

	public FormEditor getEditor() {
		return fEditor;
	}

    public IManagedForm getManagedForm() {
        // Returns no managed form, since this page is a text editor rather than a forms page.
        return null;
    }

    public void setActive(boolean active) {
        this.fActive = active;
    }

    public boolean isActive() {
        return fActive;
    }

    /**
     * Returns true to allow switching pages. A document without the expected namespace is offered
     * migration and the method returns true only after a progress dialog opens; a document with
     * the namespace is validated and any error list blocks leaving.
     */
    public boolean canLeaveThePage() {
        IDocument document = getDocumentProvider().getDocument(getEditorInput());
        
        try {
            FindReplaceDocumentAdapter find = new FindReplaceDocumentAdapter(document);
            // Searches forward from offset 0, case-sensitive, not whole-word and as a literal
            // string; a null region means the namespace URI is absent.
            IRegion region = find.find(0, "http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm", true, true, false, false);
            if (region == null) {
                // Requires the parent's input to be a file editor input, because of the cast.
                ModelMigration migration = new ModelMigration((IFileEditorInput) fEditor.getEditorInput());
                List migrations = new ArrayList();
                migrations.add(migration);
                // Invalid input shows the error dialog and keeps the user on this page.
                if (!migration.isValid()) {
                    new MigrationInvalidDialog(fEditor, migration.getErrorMessages(), 2).open();   
                    return false;
                }
                MigrationPromptDialog migrationDialog = new MigrationPromptDialog(fEditor);
                migrationDialog.open();
                int returnCode = migrationDialog.getReturnCode();
                // Only return codes 2 or 3 continue; any other result of the prompt keeps the user
                // here. The chosen code is passed on to the progress dialog.
                if (returnCode != 2 && returnCode != 3) {
                    return false;
                }
                // If opening the progress dialog throws, control falls through to return false and
                // the page does not change.
                try {
                    MigrationProgressDialog dialog = new MigrationProgressDialog(getSite().getShell(), migrations, returnCode);
                    dialog.open();
                    return true;
                } catch (Exception e) {
                    //Do nothing, exit function.
                }
                return false;
            }
            
            // now the monitor file contains the 8.5 namespace.
            List errors = BusinessMeasuresEditorHelper.INSTANCE.isValidDocument(document);
            // A null list means the document is valid; any non-null list, even an empty one, opens
            // the error dialog and blocks leaving.
            if (errors != null) {
                // Compose error messages.
                String belongMsg = null;
                List errorMessages = new ArrayList();
                for (int i = 0; i < errors.size(); i++) {
                    Object obj = errors.get(i);
                    if (obj instanceof XMIException) {
                        XMIException exception = (XMIException) obj;
                        int line = exception.getLine();
                        // Keeps only the text before the first "(", or the whole message if it has
                        // none: "Feature x not found (detail)" gives "Feature x not found ".
                        int index = exception.getMessage().indexOf("("); //$NON-NLS-1$
                        if (index < 0)
                            index = exception.getMessage().length();
                        if (line < 10) {
                            belongMsg = "Line " + line + ":     " + exception.getMessage().substring(0, index);
                        } else if (line < 100) {
                            belongMsg = "Line " + line + ":    " + exception.getMessage().substring(0, index);
                        } else if (line < 1000) {
                            belongMsg = "Line " + line + ":   " + exception.getMessage().substring(0, index);
                        } else {
                            belongMsg = "Line " + line + ":  " + exception.getMessage().substring(0, index);
                        }
                    } else if (obj instanceof Diagnostic) {
                        Diagnostic diagnostic = (Diagnostic) obj;
                        // Diagnostics are shown with their message as-is, without a line prefix.
                        belongMsg = diagnostic.getMessage();
                    }

                    // One entry is added per element of errors.
                    errorMessages.add(belongMsg);
                }
                
                XMLPageErrorDetailsDialog errorDialog = new XMLPageErrorDetailsDialog(errorMessages);
                errorDialog.open();
                return false;
            }
        } catch (Exception e) {
            // Any exception raised during the search, migration or validation lets the page change
            // go ahead.
            return true;
        }
        
        return true;
    }

	/**
	 * Reimplements the behavior of the default structured text editor.
	 * Additionally saves a reference to the page control, sets the part
	 * name and the help context.
	 */
	public void createPartControl(Composite parent) {
		// Takes the last child that the base editor added to parent as this page's root control;
		// this relies on the base call appending its control last.
		super.createPartControl(parent);
		
        Control[] children = parent.getChildren();
        fControl = children[children.length - 1];
        // The tab name comes from the input file's name through UiUtils; the input must be a file
        // editor input.
        super.setPartName(UiUtils.convertPartName(((IFileEditorInput) getEditorInput()).getFile().getName()));
        
        
        // Help is attached only when the viewer and its text widget exist.
        if (getSourceViewer() != null && getSourceViewer().getTextWidget() != null)
        {
            PlatformUI.getWorkbench().getHelpSystem().setHelp(getSourceViewer().getTextWidget(), 
                    "com.ibm.wbpm.wid.tkit.csh.xmleditorhelpid");
        }
	}

	public Control getPartControl() {
		return fControl;
	}

	public String getId() {
		// Fixed page id used by the parent editor to identify this page.
		return "XML_PAGE"; //$NON-NLS-1$
	}

	/* FormPage responsibilities */
    public int getIndex() {
        return fIndex;
    }

    public void setIndex(int index) {
        this.fIndex = index;
    }

	public boolean isEditor() {
		// Reports itself as an editor page, so the parent treats it as a nested editor rather than
		// a form.
		return true;
	}

    public boolean selectReveal(Object object) {
        // Never reveals objects; returning false tells the caller nothing was selected.
        return false;
    }
    
    public boolean isSaveAsAllowed() {
        // Save As is disabled; saving always goes through the parent editor.
        return false;
    }
    
    public Object getAdapter(Class adaptable) {
        // Each wrapper is built once and cached; if the base adapter is not of the expected class
        // the field stays null, null is returned and creation is retried on the next request.
        if (IContentOutlinePage.class.equals(adaptable)) {
			if (fOutlinePage == null) {
				Object page = super.getAdapter(adaptable);
                if (page instanceof ContentOutlinePage)
                    fOutlinePage = new MMEContentOutlinePage(
									(ContentOutlinePage) page);
			}
			return fOutlinePage;
		}
        if (IPropertySheetPage.class.equals(adaptable)) {
            if (fPropertySheetPage == null) {
                Object page = super.getAdapter(adaptable);
                if (page instanceof PropertySheetPage)
                    fPropertySheetPage = new MMEPropertySheetPage((PropertySheetPage) page);
            }
            return fPropertySheetPage;
        }
        
        // Any other adapter request falls back to the base editor.
        return super.getAdapter(adaptable);
    }
    
    public void enter() {
        // Hands the parent's DOM document to dynamic validation; the editing domain must be an
        // MMEEditingDomain, since it is cast.
        DynamicValidationHelper.instance().setMonitorMap(((MMEEditingDomain)fEditor.getEditingDomain()).getDOMDocument(), null);

        ((IStructuredDocument)getDocumentProvider().getDocument(getEditorInput())).getUndoManager().enableUndoManagement();

        // Installs this page's cut, copy and paste as global handlers, then updateActionBars
        // refreshes menus and toolbars to use them.
        getEditorSite().getActionBars().setGlobalActionHandler(ITextEditorActionConstants.CUT, getAction(ITextEditorActionConstants.CUT));
		getEditorSite().getActionBars().setGlobalActionHandler(ITextEditorActionConstants.COPY, getAction(ITextEditorActionConstants.COPY));
		getEditorSite().getActionBars().setGlobalActionHandler(ITextEditorActionConstants.PASTE, getAction(ITextEditorActionConstants.PASTE));
        getEditorSite().getActionBars().updateActionBars();
        
        // Shows real content in views that have already asked for a wrapper; views created later
        // pick their page in createControl.
        if (fOutlinePage != null)
            fOutlinePage.showOutlinePage();
        
		if (fPropertySheetPage != null)
			fPropertySheetPage.showPropertySheetPage();
    }

    /**
     * Reverses enter: undo management stops for the text document while another page is shown.
     */
    public void leave() {
        ((IStructuredDocument) getDocumentProvider().getDocument(getEditorInput())).getUndoManager()
                .disableUndoManagement();

        // Clearing the handlers keeps the text cut, copy and paste from acting while another page
        // is active.
        getEditorSite().getActionBars().setGlobalActionHandler(ITextEditorActionConstants.CUT, null);
		getEditorSite().getActionBars().setGlobalActionHandler(ITextEditorActionConstants.COPY, null);
		getEditorSite().getActionBars().setGlobalActionHandler(ITextEditorActionConstants.PASTE, null);
        getEditorSite().getActionBars().updateActionBars();
        
        // Views fall back to the placeholder message while this page is hidden.
        if (fOutlinePage != null)
            fOutlinePage.showMessagePage();

        if (fPropertySheetPage != null)
            fPropertySheetPage.showMessagePage();
    }
    
    public void doSave(IProgressMonitor monitor) {
        // Saving is delegated to the parent editor.
        fEditor.doSave(monitor);
    }
    
    public void dispose() {
        // The null checks let dispose run when init did not complete and keep a second call from
        // unregistering twice.
        if (fActivationListener != null) {
            fActivationListener.dispose();
            fActivationListener = null;
        }
       
        if (fElementStateListener != null) {
            // Removed before super.dispose, while the document provider is still available.
            getDocumentProvider().removeElementStateListener(fElementStateListener);
            fElementStateListener = null;
        }

        super.dispose();
    }
}
