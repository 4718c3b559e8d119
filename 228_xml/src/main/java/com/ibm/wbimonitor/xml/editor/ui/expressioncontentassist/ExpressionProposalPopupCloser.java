package com.ibm.wbimonitor.xml.editor.ui.expressioncontentassist;

import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Tree;

/**
 * This class is responsible for listening to focus events of the proposal tree
 * and notifying the content assistant when the focus was lost to a widget other
 * than the tree or its scrollbar.
 */

public class ExpressionProposalPopupCloser implements FocusListener, SelectionListener
{
	public static final String COPYRIGHT = "(C) Copyright Acme Widgets 2006.";
	private ExpressionContentAssistant fContentAssistant;
	private Tree fTree;
	private ScrollBar fScrollbar;
	private boolean fScrollbarClicked;

	public ExpressionProposalPopupCloser() {
		fScrollbarClicked = false;
	}

	/**
	 * Watches focus on the tree and selection on its vertical scrollbar. Nothing is added when the
	 * tree is unusable.
	 */
	public void install(ExpressionContentAssistant contentAssistant, Tree tree) {
		
		fContentAssistant = contentAssistant;
		fTree = tree;

		if (ExpressionContentAssistHelper.okToUse(fTree)) {
			fTree.addFocusListener(this);

			fScrollbar = fTree.getVerticalBar();
			if (fScrollbar != null)
				fScrollbar.addSelectionListener(this);
		}
	}

	public void uninstall() {

		if (ExpressionContentAssistHelper.okToUse(fScrollbar)){
			fScrollbar.removeSelectionListener(this);
		}
			
		if (ExpressionContentAssistHelper.okToUse(fTree)){
			fTree.removeFocusListener(this);
		}
	}

	/*
	 * @see SelectionListener#widgetSelected
	 */
	public void widgetSelected(SelectionEvent e) {
		// A scrollbar selection between focus loss and the deferred check stops the popup from
		// closing.
		fScrollbarClicked = true;
	}

	/*
	 * @see SelectionListener#widgetDefaultSelected
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		fScrollbarClicked = true;
	}

	/*
	 * @see FocusListener#focusGained
	 */
	public void focusGained(FocusEvent e) {
	}

	/*
	 * @see FocusListener#focusLost
	 */
	public void focusLost(FocusEvent e) {
		// The flag is cleared and the check deferred with asyncExec. Focus can then settle, and a
		// scrollbar event in between can cancel the close.
		fScrollbarClicked = false;
		Display d = fTree.getDisplay();
		d.asyncExec(new Runnable() {
			public void run() {
				if (ExpressionContentAssistHelper.okToUse(fTree) && !fTree.isFocusControl() && !fScrollbarClicked) {
					fContentAssistant.popupFocusLost(e);
				}
			}
		});
	}
}
