/*
 * Builds a right-click menu for one SWT Text field in a business measures editor and attaches it
 * to that field. Undo and redo follow the editor's command stack, while cut, copy, paste, delete
 * and select-all act directly on the field. setEditorPart must be called before createContextMenu,
 * which uses the editor part to reach the editing domain and the action bars. The edit actions are
 * also registered as the editor's global handlers, and a menu listener re-enables items each time
 * the menu opens.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.ui.actions.BeRedoAction;
import com.ibm.wbimonitor.xml.editor.ui.actions.BeUndoAction;
import com.ibm.wbimonitor.xml.editor.ui.rcp.BeEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.BusinessMeasuresEditor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.actions.TextActionHandler;

public class TextFieldContextMenu {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

	/**
	 * The anonymous actions and the menu listener read this field when they run, and each one
	 * returns early if it is null or disposed.
	 */
	Text textWidgetControl = null;

	/**
	 * Created only on the first call to createContextMenu, so later calls do not register the
	 * field with a second handler.
	 */
	private TextActionHandler textActionHandler;

	private BeEditingDomain editingDomain = null;

	private IEditorPart editorPart;
	
	/**
	 * These labels are looked up once, when the class loads, and are shared by every instance.
	 */
	private static String UNDO = Messages.getString("ACTION_UNDO"); //$NON-NLS-1$
	private static String REDO = Messages.getString("ACTION_REDO"); //$NON-NLS-1$
	private static String CUT = Messages.getString("ACTION_CUT"); //$NON-NLS-1$
	private static String COPY = Messages.getString("ACTION_COPY"); //$NON-NLS-1$
	private static String PASTE = Messages.getString("ACTION_PASTE"); //$NON-NLS-1$
	private static String DELETE = Messages.getString("ACTION_DELETE"); //$NON-NLS-1$
	private static String SELECT_ALL = Messages.getString("ACTION_SELECTALL"); //$NON-NLS-1$

	private BeUndoAction undoAction;
	private BeRedoAction redoAction;

	private IAction cutAction;

	private IAction copyAction;

	private IAction pasteAction;

	private IAction deleteAction;

	private IAction selectAllAction;

	/**
	 * Only stores the widget; no menu exists until createContextMenu is called.
	 */
	public TextFieldContextMenu(Text textWidgetControl) {
		this.textWidgetControl = textWidgetControl;
	}

	public void createContextMenu() {
		MenuManager menuManager = new MenuManager();
		// Throws a ClassCastException if the editor part is not a BusinessMeasuresEditor. It fails
		// on null if setEditorPart was never called.
		editingDomain = (BeEditingDomain) ((BusinessMeasuresEditor) editorPart).getEditingDomain();
				
		undoAction = new BeUndoAction();
		undoAction.setActiveEditor(editorPart);
		redoAction = new BeRedoAction();
		redoAction.setActiveEditor(editorPart);

		cutAction = new Action(CUT) {
			public void run() {
				if (textWidgetControl == null
						|| textWidgetControl.isDisposed())
					return;
				textWidgetControl.cut();
			}
		};

		copyAction = new Action(COPY) {
			public void run() {
				if (textWidgetControl == null
						|| textWidgetControl.isDisposed())
					return;
				textWidgetControl.copy();
			}
		};

		pasteAction = new Action(PASTE) {
			public void run() {
				if (textWidgetControl == null
						|| textWidgetControl.isDisposed())
					return;
				textWidgetControl.paste();
			}
		};

		deleteAction = new Action(DELETE) {
			public void run() {
				if (textWidgetControl == null
						|| textWidgetControl.isDisposed())
					return;
				// replaces the selection with nothing, leaving the clipboard untouched
				textWidgetControl.insert(""); //$NON-NLS-1$
			}
		};

		selectAllAction = new Action(SELECT_ALL) {
			public void run() {
				if (textWidgetControl == null
						|| textWidgetControl.isDisposed())
					return;
				textWidgetControl.selectAll();
			}
		};

		// Registering the actions here routes the workbench's standard Cut, Copy, Paste, Delete
		// and Select All commands to this field while the editor is active.
		IActionBars actionBars = editorPart.getEditorSite().getActionBars();

		actionBars.setGlobalActionHandler(ActionFactory.CUT.getId(),
				cutAction);

		actionBars.setGlobalActionHandler(ActionFactory.COPY.getId(),
				copyAction);

		actionBars.setGlobalActionHandler(ActionFactory.PASTE
				.getId(), pasteAction);

		actionBars.setGlobalActionHandler(ActionFactory.DELETE
				.getId(), deleteAction);

		actionBars.setGlobalActionHandler(ActionFactory.SELECT_ALL
				.getId(), selectAllAction);

		if (textActionHandler == null) {
			textActionHandler = new TextActionHandler(actionBars);
			textActionHandler.addText(textWidgetControl);
		}
		// Makes the workbench pick up the handlers set above.
		actionBars.updateActionBars();

		menuManager.add(undoAction);
		menuManager.add(redoAction);
		menuManager.add(new Separator());
		menuManager.add(cutAction);
		menuManager.add(copyAction);
		menuManager.add(pasteAction);
		menuManager.add(deleteAction);
		menuManager.add(new Separator());
		menuManager.add(selectAllAction);

		// Every item starts disabled; the listener below sets the real state before the menu is
		// first shown.
		undoAction.setEnabled(false);
		redoAction.setEnabled(false);
		cutAction.setEnabled(false);
		copyAction.setEnabled(false);
		pasteAction.setEnabled(false);
		deleteAction.setEnabled(false);
		selectAllAction.setEnabled(false);

		menuManager.addMenuListener(new IMenuListener() {
			
			// Runs on every opening of the menu, so item states match the current text and
			// selection rather than those at creation time.
			public void menuAboutToShow(IMenuManager menuManager) {

				if (textWidgetControl == null
						|| textWidgetControl.isDisposed())
					return;
				
				// If undoing is possible, enable the undo-action (otherwise disable menu item)
				undoAction.setEnabled(null != editingDomain
						&& editingDomain.getCommandStack().canUndo());
				
				// If redoing is possible, enable the redo-action (otherwise disable menu item)
				redoAction.setEnabled(null != editingDomain
						&& editingDomain.getCommandStack().canRedo());
				
				// In an empty field there is nothing to cut, copy, delete or select, but paste can
				// still insert text.
				if (textWidgetControl.getCharCount() == 0) {
					cutAction.setEnabled(false);
					copyAction.setEnabled(false);
					pasteAction.setEnabled(true);
					deleteAction.setEnabled(false);
					selectAllAction.setEnabled(false);

				} else if (textWidgetControl.getSelectionCount() == 0) {
					// With text present but nothing selected, only paste and select-all are
					// useful.
					cutAction.setEnabled(false);
					copyAction.setEnabled(false);
					pasteAction.setEnabled(true);
					deleteAction.setEnabled(false);
					selectAllAction.setEnabled(true);

				} else if (textWidgetControl.getSelectionCount() > 0) {
					cutAction.setEnabled(true);
					copyAction.setEnabled(true);
					pasteAction.setEnabled(true);
					deleteAction.setEnabled(true);
					// Select-all is disabled once the whole text is already selected. For example,
					// 5 of 5 characters selected disables it, while 3 of 5 leaves it enabled.
					if (textWidgetControl.getSelectionCount() == textWidgetControl
							.getCharCount()) {
						selectAllAction.setEnabled(false);
					} else {
						selectAllAction.setEnabled(true);
					}
				}
			}
		});

		// The menu is built from the manager and replaces any menu the field already had.
		Menu menu = menuManager.createContextMenu(textWidgetControl);
		textWidgetControl.setMenu(menu);
	}

	/**
	 * Must be called before createContextMenu, which depends on this part being set.
	 */
	public void setEditorPart(IEditorPart activeEditor) {
		this.editorPart = activeEditor;
	}	

}
