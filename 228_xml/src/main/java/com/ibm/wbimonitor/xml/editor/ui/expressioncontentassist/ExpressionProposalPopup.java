/*
 * Shows completion proposals from an ExpressionContentAssistant in an SWT tree popup under the
 * caret, lets the user walk and expand nested proposals by key, and applies the chosen one to the
 * document. showProposals computes proposals at the selection start, then beeps, applies a lone
 * proposal at once, or builds the shell, fills the tree recursively and shows it. While shown, the
 * popup is registered with the assistant, which passes keys to verifyKey for arrows, Enter,
 * Escape, Tab and trigger characters. The shell, document listener and proposal fields are shared
 * state that hide and unregister tear down.
 */
package com.ibm.wbimonitor.xml.editor.ui.expressioncontentassist;

import java.util.List;

import org.eclipse.jface.contentassist.IContentAssistSubjectControl;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentListener;
import org.eclipse.jface.text.IRewriteTarget;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.ITextViewerExtension;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.ICompletionProposalExtension;
import org.eclipse.jface.text.contentassist.ICompletionProposalExtension2;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * This class is responsible for presenting an ExpressionProposal Selector to  
 * the user. It combines the last character entered/pressed and committed the
 * currently selected ExpressionProposal.
 */
public class ExpressionProposalPopup implements IExpressionContentAssistListener
{
	public static final String COPYRIGHT = "(C) Copyright Acme Widgets 2006."; //$NON-NLS-1$

	/**
	 * Set only by the viewer constructor; when null, insertProposal gets no rewrite target and no
	 * proposal is told it was unselected.
	 */
	private ITextViewer fViewer;	

	private ExpressionContentAssistant fContentAssistant;

	/**
	 * One closer serves every popup this object creates: it is installed on each new tree and
	 * uninstalled in hide.
	 */
	private ExpressionProposalPopupCloser fPopupCloser = new ExpressionProposalPopupCloser();

	/**
	 * Null or disposed means no popup is showing; most methods check it with okToUse first.
	 */
	private Shell fProposalShell;

	private Tree fProposalTree;

	/**
	 * True only while insertProposal runs; the finally block resets it even if applying a proposal
	 * throws.
	 */
	private boolean fInserting = false;

	/**
	 * Result of the last computation, cleared by unregister.
	 */
	private ICompletionProposal[] fComputedProposals;

	/**
	 * Selection start when proposals were computed, kept current by the document listener and
	 * pushed into the proposal just before it is applied.
	 */
	private int fInvocationOffset;

	/**
	 * Created lazily in displayProposals and removed and nulled in unregister, so it is attached
	 * at most while the popup is registered.
	 */
	private IDocumentListener fDocumentListener;

	/**
	 * Fetched from the adapter once and then reused by later popups.
	 */
	private String fLineDelimiter;

	/**
	 * If non-null when unregister runs, it is told it was unselected when it supports
	 * ICompletionProposalExtension2, then cleared.
	 */
	private ICompletionProposal fLastProposal;
	
	/**
	 * When non-null, computeProposals asks the assistant with this control instead of the viewer.
	 */
	private IContentAssistSubjectControl fContentAssistSubjectControl;
	
	/**
	 * All caret, selection, document and control access goes through this adapter, so the rest of
	 * the class works the same for either constructor.
	 */
	private ExpressionContentAssistAdapter fContentAssistSubjectControlAdapter;	
	
	/**
	 * Viewer-backed popup; the subject control stays null, so proposals are computed against the
	 * viewer.
	 */
	public ExpressionProposalPopup(ExpressionContentAssistant contentAssistant, ITextViewer viewer)
	{		
		super();
		fContentAssistant = contentAssistant;
		fViewer = viewer;
		fContentAssistSubjectControlAdapter = new ExpressionContentAssistAdapter(fViewer);		
	}
	
	/**
	 * Subject-control-backed popup; fViewer stays null, so inserts are not grouped as one compound
	 * change.
	 */
	public ExpressionProposalPopup(ExpressionContentAssistant contentAssistant, IContentAssistSubjectControl contentAssistSubjectControl)
	{		
		super();
		fContentAssistant = contentAssistant;
		fContentAssistSubjectControl = contentAssistSubjectControl;
		fContentAssistSubjectControlAdapter = new ExpressionContentAssistAdapter(fContentAssistSubjectControl);
	}

	/**
	 * Does nothing when a popup is already up or the control is missing or disposed, and runs the
	 * computation under a busy cursor. Returns the assistant's error message in every case, even
	 * when nothing was shown.
	 */
	public String showProposals(boolean autoActivated)
	{
		final Control control = fContentAssistSubjectControlAdapter.getControl();		
		if (!ExpressionContentAssistHelper.okToUse(fProposalShell) && control != null && !control.isDisposed())
		{
			BusyIndicator.showWhile(control.getDisplay(), new Runnable() { public void run() {
				
				// The start of the current selection is the invocation offset; a selection of (12,
				// 3) gives 12.
				fInvocationOffset = fContentAssistSubjectControlAdapter.getSelectedRange().x;

				fComputedProposals = computeProposals(fInvocationOffset);

				// A null result counts as no proposals.
				int count= fComputedProposals == null ? 0 : fComputedProposals.length;
				if (count == 0) {
				
						// Only an explicit request beeps; auto-activation that finds nothing stays
						// silent.
						if (!autoActivated)
						{
							control.getDisplay().beep();
						}
						hide();
	
				} else if (count == 1 && !autoActivated && fContentAssistant.isAutoInserting())
				{	
					// A single proposal is applied at once only for an explicit request when the
					// assistant auto-inserts, with no trigger character and no state mask.
					insertProposal(fComputedProposals[0], (char) 0, 0, fInvocationOffset);
					hide();	
				} else
				{	
					if (fLineDelimiter == null)
					{
						fLineDelimiter = fContentAssistSubjectControlAdapter.getLineDelimiter();
					}

					// The shell must exist before setProposals fills the tree, and
					// displayProposals then registers and shows it.
					createProposalSelector();
					setProposals(fComputedProposals);
					displayProposals();
				}
		}});
	}

	return getErrorMessage();
	
	}
	
	
	
	private ICompletionProposal[] computeProposals(int offset)
	{
		if (fContentAssistSubjectControl != null)
		{
			return fContentAssistant.computeCompletionProposals(fContentAssistSubjectControl, offset);
		}
		else
		{
			return fContentAssistant.computeCompletionProposals(fViewer, offset);
		}
	}

	
	private String getErrorMessage()
	{
		return fContentAssistant.getErrorMessage();
	}

	
	/**
	 * Returns early when a usable shell exists, so calling it twice builds only one popup.
	 */
	private void createProposalSelector()
	{
		if (ExpressionContentAssistHelper.okToUse(fProposalShell))
		{
			return;
		}

		Control control = fContentAssistSubjectControlAdapter.getControl();
		
		fProposalShell = new Shell(control.getShell(), SWT.ON_TOP | SWT.RESIZE);
		fProposalTree = new Tree(fProposalShell, SWT.SINGLE);
		fProposalTree.setLocation(0, 0);

		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		fProposalShell.setLayout(gridLayout);
		GridData gridData = new GridData(GridData.FILL_BOTH);

		// Ten rows high and 300 pixels wide; pack then sizes the shell around the tree.
		gridData.heightHint = 10 * fProposalTree.getItemHeight();
		gridData.widthHint = 300;
		fProposalTree.setLayoutData(gridData);
		fProposalShell.pack();
		if (!SWT.getPlatform().equals("carbon")) //$NON-NLS-1$
		{
			fProposalShell.setBackground(control.getDisplay().getSystemColor(SWT.COLOR_BLACK));
		}

		// Both colors fall back to the system info colors when the assistant supplies none.
		Color c = fContentAssistant.getProposalSelectorBackground();
		if (c == null)
		{
			c = control.getDisplay().getSystemColor(SWT.COLOR_INFO_BACKGROUND);
		}
		fProposalTree.setBackground(c);

		c = fContentAssistant.getProposalSelectorForeground();
		if (c == null)
		{
			c = control.getDisplay().getSystemColor(SWT.COLOR_INFO_FOREGROUND);
		}
		fProposalTree.setForeground(c);

		fProposalTree.addSelectionListener(new SelectionListener() {
			
			// Double-click or Enter in the tree goes through selectProposal(int), so an
			// unselectable node toggles expansion instead of being inserted.
			public void widgetDefaultSelected(SelectionEvent e)
			{
				selectProposal(e.stateMask);
			}
			
			public void widgetSelected(SelectionEvent e)
			{
			}			
		});

		fPopupCloser.install(fContentAssistant, fProposalTree);
		fProposalShell.addDisposeListener(new DisposeListener() {			
			public void widgetDisposed(DisposeEvent e)
			{
				// Disposal by any route, such as the parent shell closing, still releases the
				// document listener and proposal state.
				unregister();
			}
		});
		// Hands the shell to the assistant's layout at the assistant's selection offset.
		fContentAssistant.addToLayout(this, fProposalShell, 0, fContentAssistant.getSelectionOffset());		
	}

	/**
	 * The tree is single-selection, so this returns the data of the one selected item, or null
	 * when nothing is selected.
	 */
	private ICompletionProposal getSelectedProposal()
	{
		TreeItem[] items= fProposalTree.getSelection();
		if (items.length > 0)
		{
			return (IExpressionProposal) items[0].getData();
		}
		return null;
	}

	/**
	 * The popup is hidden before inserting, and the insert offset is read afterwards from the
	 * current selection.
	 */
	private void selectProposalWithMask(int stateMask)
	{
		ICompletionProposal p = getSelectedProposal();
		hide();

		if (p != null)
		{
			insertProposal(p, (char) 0, stateMask, fContentAssistSubjectControlAdapter.getSelectedRange().x);
		}
	}

	/**
	 * When the viewer offers a rewrite target, the change is wrapped in one compound change so it
	 * undoes as a unit. An IExpressionProposal first gets the invocation offset and the selection
	 * length, e.g. offset 12 and length 3 when three characters are selected.
	 */
	private void insertProposal(ICompletionProposal p, char trigger, int stateMask, int offset)
	{
		fInserting = true;
		IRewriteTarget target = null;
		try
		{
			IDocument document = fContentAssistSubjectControlAdapter.getDocument();
			if (fViewer instanceof ITextViewerExtension)
			{
				ITextViewerExtension extension = (ITextViewerExtension) fViewer;
				target = extension.getRewriteTarget();
			}

			if (target != null)
			{
				target.beginCompoundChange();
			}
			
			// Point the proposal at the current invocation offset and selection length
			Point selectedRange = fContentAssistSubjectControlAdapter.getSelectedRange();
			if(p instanceof IExpressionProposal)
			{
				((IExpressionProposal)p).updateOffset(fInvocationOffset);
				((IExpressionProposal)p).updateReplacementLength(selectedRange.y);
			}

			// The trigger-aware apply with the offset is used only for a real trigger character on
			// a proposal that supports it; otherwise the plain apply is used.
			if (trigger != (char) 0 && p instanceof ICompletionProposalExtension)
			{
				((ICompletionProposalExtension) p).apply(document, trigger, offset);
			} else
			{
				p.apply(document);
			}
			Point selection= p.getSelection(document);
			if (selection != null)
			{
				fContentAssistSubjectControlAdapter.setSelectedRange(selection.x, selection.y);
				fContentAssistSubjectControlAdapter.revealRange(selection.x, selection.y);
			}
			IContextInformation info= p.getContextInformation();
			if (info != null)
			{
				int contextInformationOffset;
				// Context information goes at the proposal's own position when it offers one, else
				// at the end of the selection: (20, 4) gives 24.
				if (p instanceof ICompletionProposalExtension)
				{
					ICompletionProposalExtension e= (ICompletionProposalExtension) p;
					contextInformationOffset= e.getContextInformationPosition();
				} else
				{
					if (selection == null)
					{
						selection = fContentAssistSubjectControlAdapter.getSelectedRange();
					}
					contextInformationOffset = selection.x + selection.y;
				}
				fContentAssistant.showContextInformation(info, contextInformationOffset);
			} else
			{
				// Null with -1 is passed when the proposal has no context information.
				fContentAssistant.showContextInformation(null, -1);
			}
		} finally
		{
			// Runs even if applying throws, so a compound change is never left open.
			if (target != null)
			{
				target.endCompoundChange();
			}
			fInserting= false;
		}
	}

	public boolean hasFocus()
	{
		if (ExpressionContentAssistHelper.okToUse(fProposalShell))
		{
			return fProposalShell.isFocusControl() || fProposalTree.isFocusControl(); 
		}
		
		return false;
	}

	/**
	 * unregister always runs, even with no shell; the shell branch removes the listener registered
	 * as type 1 in displayProposals. Disposing the shell calls unregister again through the
	 * dispose listener, which then finds its fields already null.
	 */
	public void hide()
	{
		unregister();
		
		if (ExpressionContentAssistHelper.okToUse(fProposalShell))
		{
			fContentAssistant.removeContentAssistListener(this, 1);
			fPopupCloser.uninstall();
			fProposalShell.setVisible(false);
			fProposalShell.dispose();
			fProposalShell = null;
		}
	}

	/**
	 * Detaches the document listener, notifies and drops the last proposal, and clears the
	 * computed proposals; safe to call repeatedly.
	 */
	private void unregister()
	{
		if (fDocumentListener != null)
		{
			IDocument document = fContentAssistSubjectControlAdapter.getDocument();
			if (document != null)
			{
				document.removeDocumentListener(fDocumentListener);
			}
			fDocumentListener= null;
		}
		
		if (fLastProposal != null)
		{
			if (fLastProposal instanceof ICompletionProposalExtension2 && fViewer != null)
			{
				ICompletionProposalExtension2 extension= (ICompletionProposalExtension2)fLastProposal;
				extension.unselected(fViewer);
			}
			fLastProposal= null;
		}
		
		fComputedProposals = null;
	}

	/**
	 * Tests the shell directly, without okToUse: true while it exists and is undisposed.
	 */
	public boolean isActive()
	{
		if (fProposalShell != null && !fProposalShell.isDisposed())
		{
			return true;
		}

	return false;
	}

	/**
	 * The previously selected proposal is told it is unselected before the tree is rebuilt; redraw
	 * stays off during the rebuild. Every top-level proposal must be an IExpressionProposal, and
	 * its children are added recursively.
	 */
	private void setProposals(ICompletionProposal[] proposals)
	{
		if (ExpressionContentAssistHelper.okToUse(fProposalTree))
		{
			ICompletionProposal oldProposal= getSelectedProposal();
			if (oldProposal instanceof ICompletionProposalExtension2 && fViewer != null)
			{
				((ICompletionProposalExtension2)oldProposal).unselected(fViewer);
			}
			
			
			fProposalTree.setRedraw(false);
			fProposalTree.removeAll();
			
			for (int i = 0; i < proposals.length; i++)
			{
				IExpressionProposal p = (IExpressionProposal) proposals[i];			
				TreeItem item = new TreeItem(fProposalTree, SWT.NONE);
				if (p.getImage() != null)
				{
					item.setImage(p.getImage());

				}
				item.setText(p.getDisplayString());
				item.setData(p);
				
				setProposals(item, p.getChildren());
			}
			
			Point oldLocation= fProposalShell.getLocation();
			Point newLocation= getLocation();
			// The shell moves only when the new spot is higher, or on the same row further left:
			// from (300,200), (250,200) moves it, (350,180) moves it, (350,200) does not.
			if (newLocation.x < oldLocation.x && newLocation.y == oldLocation.y || newLocation.y < oldLocation.y) //only set if it moved left or up
				fProposalShell.setLocation(newLocation);

			// After each rebuild the top visible item is selected.
			selectProposal(fProposalTree.getTopItem());

			fProposalTree.setRedraw(true);
		}
	}

	/**
	 * Adds children depth-first under item; a null or empty list ends that branch.
	 */
	private void setProposals(TreeItem item, List children)
	{
		if ( children == null || children.size() == 0)
		{
			return;
		}
		
		for(int i = 0; i < children.size(); i++)
		{
			IExpressionProposal child = (IExpressionProposal) children.get(i);			
			TreeItem childItem = new TreeItem(item, SWT.NONE);
			if (child.getImage() != null)
			{
				childItem.setImage(child.getImage());

			}
			childItem.setText(child.getDisplayString());
			childItem.setData(child);
			
			setProposals(childItem, child.getChildren());
		}
	}

	/**
	 * Takes the caret point in control coordinates, clamps negatives to 0, moves it down one line
	 * height, converts to display coordinates and clamps again: caret (-5, 40) with line height 16
	 * becomes (0, 56) before conversion.
	 */
	private Point getLocation()
	{
		int caret = fContentAssistSubjectControlAdapter.getCaretOffset();
		Point p = fContentAssistSubjectControlAdapter.getLocationAtOffset(caret);

		if (p.x < 0)
		{
			p.x = 0;
		}
		if (p.y < 0)
		{
			p.y = 0;
		}

		p = new Point(p.x, p.y + fContentAssistSubjectControlAdapter.getLineHeight());
		p = fContentAssistSubjectControlAdapter.getControl().toDisplay(p);
		if (p.x < 0)
			p.x = 0;
		if (p.y < 0)
			p.y = 0;

		return p;

	}
	
	/**
	 * Proceeds only if the assistant accepts this popup as a listener; then it attaches the
	 * document listener, shows the shell, and gives the shell focus when the adapter cannot verify
	 * keys.
	 */
	private void displayProposals()
	{
		if (!ExpressionContentAssistHelper.okToUse(fProposalShell) || !ExpressionContentAssistHelper.okToUse(fProposalTree))
		{
			return;
		}		

		if (fContentAssistant.addContentAssistListener(this, 1))
		{
			if (fDocumentListener == null)
			{
				fDocumentListener = new IDocumentListener() {				
					public void documentAboutToBeChanged(DocumentEvent event)
					{}				
					public void documentChanged(DocumentEvent event)
					{
						updateProposalOffset();			
					}
				};
			}
			
			IDocument document = fContentAssistSubjectControlAdapter.getDocument();
			if (document != null)
			{
				document.addDocumentListener(fDocumentListener);
			}
	
			fProposalShell.setVisible(true);
	
			if (!fContentAssistSubjectControlAdapter.supportsVerifyKeyListener() && ExpressionContentAssistHelper.okToUse(fProposalShell))
			{
				fProposalShell.setFocus();
			}
		}
	}


	/**
	 * Runs after each document change, so insertProposal always uses the latest selection start.
	 */
	private void updateProposalOffset()
	{
		fInvocationOffset = fContentAssistSubjectControlAdapter.getSelectedRange().x;
	}
		
	/**
	 * Key handling happens in verifyKey; this event hook does nothing.
	 */
	public void processEvent(VerifyEvent e)
	{
	}

	/**
	 * Returns false and clears doit when the key is consumed by the popup; returns true to let the
	 * key through, including whenever no popup is showing.
	 */
	public boolean verifyKey(VerifyEvent e)
	{
		if (!ExpressionContentAssistHelper.okToUse(fProposalShell))
		{
			return true;
		}
		
		char key = e.character;

		// Character 0 marks non-character keys such as arrows and modifiers. Arrow keys are
		// consumed here; any other such key passes on.
		if (key == '\0')
		{
			TreeItem[] items= fProposalTree.getSelection();
			TreeItem currentSelection = items[0];
			TreeItem newSelection = currentSelection;

			switch (e.keyCode)
			{
				// Down moves depth-first to the next visible item and stays put at the last one.
				case SWT.ARROW_DOWN :
					newSelection = getNextTreeItem(currentSelection);
					break;
				
				case SWT.ARROW_UP :
					newSelection = getPreviousTreeItem(currentSelection);
					break;
				
				// Left collapses an expanded node, otherwise moves to the parent; a top-level item
				// stays selected.
				case SWT.ARROW_LEFT :
					if(currentSelection.getItemCount() > 0)
					{
						if(currentSelection.getExpanded())
						{
							currentSelection.setExpanded(false);
						}
						else
						{
							TreeItem parentItem = currentSelection.getParentItem();
							if(parentItem != null)
								newSelection = parentItem;
						}
					}
					else
					{
						TreeItem parentItem = currentSelection.getParentItem();
						if(parentItem != null)
							newSelection = parentItem;
					}
					
					break;

				// Right expands a collapsed node, or moves into the first child of an expanded
				// one; a leaf is unchanged.
				case SWT.ARROW_RIGHT :
					if(currentSelection.getItemCount() > 0)
					{
						if(currentSelection.getExpanded())
						{
							newSelection = currentSelection.getItems()[0];
						}
						else
						{
							currentSelection.setExpanded(true);
						}
					}

		
					break;
											
				// Any other non-character key closes the popup unless it is a bare modifier, and
				// the key still passes through.
				default :
					if (e.keyCode != SWT.MOD1 && e.keyCode != SWT.MOD2 && e.keyCode != SWT.MOD3 && e.keyCode != SWT.MOD4)
					{
						hide();
					}
					return true;
			}
						
			selectProposal(newSelection);
			e.doit = false;

			return false;
		}

		switch (key)
		{
			// Tab is consumed and moves focus into the popup shell.
			case SWT.TAB :
				e.doit = false;
				fProposalShell.setFocus();
				return false;
			
			// Enter behaves like a default selection; doit is cleared but the method still returns
			// true.
			case SWT.CR :			
			case SWT.LF :
			{
				e.doit = false;				
				
				selectProposal(e.stateMask);	
				
				break;
			}
			
			case SWT.ESC :
				e.doit = false;
				hide();
				break;

			// A character listed among the selected proposal's triggers is consumed and applies
			// the proposal with that trigger; any other character is typed normally and the popup
			// stays open.
			default :
				ICompletionProposal p = getSelectedProposal();
				if (p instanceof ICompletionProposalExtension)
				{
					ICompletionProposalExtension t= (ICompletionProposalExtension)p;
					char[] triggers= t.getTriggerCharacters();
					if (contains(triggers, key))
					{
						e.doit = false;
						hide();
						
						insertProposal(p, key, e.stateMask, fContentAssistSubjectControlAdapter.getSelectedRange().x);
					}
				}
				break;
		}

		return true;
	}
	
	/**
	 * Finds the item's index among its siblings; with an earlier sibling it returns that sibling's
	 * last visible descendant, otherwise the parent, and the first top-level item returns itself.
	 */
	private TreeItem getPreviousTreeItem(TreeItem currentItem)
	{
		TreeItem parentItem = currentItem.getParentItem();
		if(parentItem == null)
		{
			Tree parentTree = currentItem.getParent();
			TreeItem[] children = parentTree.getItems();
			int i = 0;
			while( i < children.length && children[i] != currentItem )
			{
				i++;
			}
	
			if(i > 0)
			{
				TreeItem item = children[ i - 1 ];
				return findPreviousTreeItem(item);
			}
			
			return currentItem;
		}
		else
		{
			TreeItem[] children = parentItem.getItems();
			int i = 0;
			while( i < children.length && children[i] != currentItem )
			{
				i++;
			}
	
			if(i > 0)
			{
				TreeItem item = children[ i - 1 ];
				return findPreviousTreeItem(item);
			}
			
			return parentItem;
		}		
	}
	
	/**
	 * Descends through expanded nodes to the last child: for an expanded B with children B1 and
	 * B2, B2 collapsed, the result is B2.
	 */
	private TreeItem findPreviousTreeItem(TreeItem currentItem)
	{
		if(currentItem.getExpanded() && currentItem.getItemCount() > 0)
		{
			TreeItem lastItem = currentItem.getItems()[ currentItem.getItemCount() - 1 ];
			return findPreviousTreeItem(lastItem);
		}
		
		return currentItem;
	}
	
	/**
	 * Enters the first child of an expanded node, otherwise takes the next item after it, staying
	 * put at the very end.
	 */
	private TreeItem getNextTreeItem(TreeItem currentItem)
	{
		if(currentItem.getExpanded() && currentItem.getItemCount() > 0)
		{
			return currentItem.getItems()[0];
		}
		else
		{
			TreeItem nextItem = findNextTreeItem(currentItem);
			return ( nextItem == null ? currentItem : nextItem);
		}
	}
	
	/**
	 * Returns the next sibling, climbing to ancestors when the item is last among its siblings;
	 * null after the last top-level item.
	 */
	private TreeItem findNextTreeItem(TreeItem currentItem)
	{
		TreeItem parentItem = currentItem.getParentItem();
		if(parentItem == null)
		{
			Tree parentTree = currentItem.getParent();
			TreeItem[] children = parentTree.getItems();
			
			int i = 0;
			while( i < children.length && children[i] != currentItem )
			{
				i++;
			}
	
			if(i < children.length - 1)
			{
				return children[ i + 1 ];
			}
			
			return null;
		}
		else
		{
			TreeItem[] children = parentItem.getItems();
			
			int i = 0;
			while( i < children.length && children[i] != currentItem )
			{
				i++;
			}
	
			if(i < children.length - 1)
			{
				return children[ i + 1 ];
			}
			
			return findNextTreeItem(parentItem);
		}
	}
	
	/**
	 * An UnSelectableExpressionProposal only toggles its expansion; any other selection is
	 * inserted.
	 */
	private void selectProposal(int stateMask)
	{
		if(getSelectedProposal() instanceof UnSelectableExpressionProposal )
		{
			TreeItem[] selection = fProposalTree.getSelection();
			if(selection[0].getExpanded())
				selection[0].setExpanded(false);			
			else
				selection[0].setExpanded(true);
		}
		else
		{
			selectProposalWithMask(stateMask);
		}
	}
		
	private void selectProposal(TreeItem item)
	{
		TreeItem[] items = new TreeItem[1];
		items[0] = item;
		
		fProposalTree.setSelection(items);		
	}
	
	/**
	 * A null trigger array matches no character.
	 */
	private boolean contains(char[] characters, char c)
	{
		if (characters == null)
			return false;
			
		for (int i= 0; i < characters.length; i++)
		{
			if (c == characters[i])
			{
				return true;
			}
		}
		
		return false;			
	}
	
	public void setFocus()
	{
		if (ExpressionContentAssistHelper.okToUse(fProposalShell))
		{
			this.fProposalShell.setFocus();
		}
	}
}
