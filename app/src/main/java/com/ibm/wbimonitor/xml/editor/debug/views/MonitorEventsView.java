/*
 * Shows the input, retry and error event queues of a monitor debug target as three tabs, each
 * holding a filtered two-column tree of event variables. The view listens for debug events from
 * the moment it is constructed. A model-specific event with detail 1 or 2 from a
 * MonitorModelDebugTarget records that target and runs the refresh action on the UI thread. A
 * terminate event clears the three static queues and refreshes the trees. Selecting an augmented
 * variable in the retry or error tab shows text built from its numbered augmentation keys below
 * the tree; in the retry tab it also enables the retry action.
 */
package com.ibm.wbimonitor.xml.editor.debug.views;

import com.ibm.wbimonitor.ice.program.StatementNumber;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.debug.DebugSession;
import com.ibm.wbimonitor.xml.editor.debug.ExecutionStatement;
import com.ibm.wbimonitor.xml.editor.debug.model.AugmentedMonitorVariable;
import com.ibm.wbimonitor.xml.editor.debug.model.MonitorModelDebugTarget;
import com.ibm.wbimonitor.xml.editor.debug.model.MonitorVariable;
import com.ibm.wbimonitor.xml.editor.debug.resources.Messages;
import com.ibm.wbimonitor.xml.editor.debug.util.Logger;

import java.util.Map;

import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IDebugEventSetListener;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.FilteredTree;
import org.eclipse.ui.dialogs.PatternFilter;
import org.eclipse.ui.part.ViewPart;

/**
 * Registered as a listener in the constructor and removed in dispose, so events can arrive before
 * createPartControl has built any widgets.
 */
public class MonitorEventsView extends ViewPart implements IDebugEventSetListener {

	public static final String COPYRIGHT = "Copyright Example Corporation 2008,2010."; //$NON-NLS-1$

	/**
	 * Parameter constants
	 */
	public static final String ENQUEUE_TIME = "ENQUEUE_TIME"; //$NON-NLS-1$
	/**
	 * ERROR_MSG, ERROR_CODE and FAILING_STATEMENT_NUMBER are used as key prefixes followed by "_"
	 * and a 1-based index, such as ERROR_CODE_1, while RETRY_COUNT is looked up without a suffix.
	 */
	public static final String ERROR_MSG = "ERROR_MSG"; //$NON-NLS-1$
	public static final String RETRY_COUNT = "RETRY_COUNT"; //$NON-NLS-1$
	public static final String ERROR_CODE = "ERROR_CODE"; //$NON-NLS-1$
	public static final String FAILING_STATEMENT_NUMBER = "FAILING_STATEMENT_NUMBER"; //$NON-NLS-1$
	public static final String DIAGNOSTIC_INFO = "DIAGNOSTIC_INFO"; //$NON-NLS-1$

	/**
	 * Content provider for the event queues viewers. Returns the event variables
	 * as the children of the event queue placeholder.
	 * 
	 */
	private class EventQueueDataContentProvider implements ITreeContentProvider {

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java
		 * .lang.Object)
		 */
		public Object[] getElements(Object inputElement) {

			if (inputElement instanceof MonitorEventQueue) {

				// toArray builds a new array on each call, so the tree gets the queue's contents
				// as they are at refresh time.
				return ((MonitorEventQueue) inputElement).getEventVariables().toArray();
			}

			// Any other input yields no elements; the viewers here are only ever given one of the
			// three MonitorEventQueue constants.
			return null;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.IContentProvider#dispose()
		 */
		public void dispose() {
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse
		 * .jface.viewers.Viewer, java.lang.Object, java.lang.Object)
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang
		 * .Object)
		 */
		public Object[] getChildren(Object parentElement) {

			// A queue is the root level and a variable is expanded through its value, so events
			// can be opened down to their nested fields.
			if (parentElement instanceof MonitorEventQueue) {

				return ((MonitorEventQueue) parentElement).getEventVariables().toArray();
			}

			if (parentElement instanceof MonitorVariable) {

				try {
					return ((MonitorVariable) parentElement).getValue().getVariables();
				} catch (DebugException e) {

					// A failed value lookup is only logged and falls through to the null return,
					// so that node simply shows no children.
					Logger.log(e.getLocalizedMessage());
				}
			}

			return null;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang
		 * .Object)
		 */
		public Object getParent(Object element) {

			// No parent links are kept; the tree is only walked downward from the queue.
			return null;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang
		 * .Object)
		 */
		public boolean hasChildren(Object element) {

			if (element instanceof MonitorEventQueue) {

				// Mirrors getChildren so that an expand arrow appears only where children can
				// actually be fetched.
				if (((MonitorEventQueue) element).getEventVariables().size() > 0) {

					return true;
				}
				return false;
			}

			if (element instanceof MonitorVariable) {

				try {
					// Like getChildren, a DebugException here is logged and the node is treated as
					// a leaf.
					return ((MonitorVariable) element).getValue().hasVariables();
				} catch (DebugException e) {

					Logger.log(e.getLocalizedMessage());
				}
			}

			return false;
		}
	}

	/**
	 * The tab, viewer and queue for input, retry and error are paired by position 0, 1 and 2 in
	 * the tab folder.
	 */
	private TabFolder fTabFolder;
	private TabItem fInputTab;
	private TabItem fRetryTab;
	private TabItem fErrorTab;
	private TreeViewer fInputViewer;
	private TreeViewer fRetryViewer;
	private TreeViewer fErrorViewer;
	/**
	 * Last target that asked for a refresh; it is null before the first such event and again after
	 * a terminate, and it is handed to the refresh action whenever it changes.
	 */
	private MonitorModelDebugTarget fTarget;
	private RefreshEventQueuesViewAction fRefreshAction;
	private ClassifyEventsAction fClassifyEventsAction;
	/**
	 * Read-only detail panes under the retry and error trees, filled from the current selection.
	 */
	private Text fRetryDetailsText;
	private Text fErrorDetailsText;

	private RetryEventAction fRetryEventAction;

	public MonitorEventsView() {

		DebugPlugin.getDefault().addDebugEventListener(this);
	}

	/**
	 * Adds the action fields as they stand, so it must run after createActions, as
	 * createPartControl does.
	 */
	protected void configureToolBar(IToolBarManager toolbarManager) {

		toolbarManager.add(fRefreshAction);
		toolbarManager.add(fRetryEventAction);
		toolbarManager.add(fClassifyEventsAction);
	}

	/**
	 * The refresh action receives whatever target is cached now, possibly null; handleDebugEvents
	 * passes it a new one later. The retry action stays disabled until an augmented variable is
	 * selected in the retry tree.
	 */
	protected void createActions() {

		fRefreshAction = new RefreshEventQueuesViewAction(this, null);
		fRefreshAction.setDebugTarget(fTarget);

		fRetryEventAction = new RetryEventAction(this);
		fRetryEventAction.setText(Messages.getString("DEBUG_VARIABLES_QUEUE_ACTION_RETRY")); //$NON-NLS-1$
		fRetryEventAction.setEnabled(false);
		fClassifyEventsAction = new ClassifyEventsAction(this, null);
	}

	protected TreeViewer createTreeViewer(Composite parent) {
		// An element passes the filter if the filter text matches either its name column (0) or
		// its value column (1). The casts rely on the label provider set below.
		PatternFilter patternFilter = new PatternFilter() {
			protected boolean isLeafMatch(Viewer viewer, Object element) {
				String variableText = ((MonitorDataViewLabelProvider)(((TreeViewer)viewer).getLabelProvider())).getColumnText(element, 0);
				String valueText = ((MonitorDataViewLabelProvider)(((TreeViewer)viewer).getLabelProvider())).getColumnText(element, 1);
				if (!wordMatches(variableText)) {
					if (!wordMatches(valueText))
						return false;
				}
				return true;
			}

		};
		// Single selection means the selection listeners' getFirstElement is the only selected
		// item.
		FilteredTree filter = new FilteredTree(parent, SWT.SINGLE | SWT.FULL_SELECTION, patternFilter);
		TreeViewer viewer = filter.getViewer();
		viewer.setContentProvider(new EventQueueDataContentProvider());
		viewer.setLabelProvider(new MonitorDataViewLabelProvider());
		viewer.setColumnProperties(new String[] { "variable", "value" }); //$NON-NLS-1$ //$NON-NLS-2$
		viewer.getTree().setHeaderVisible(true);
		viewer.getTree().setLinesVisible(true);

		// Name
		TreeColumn nameCol = new TreeColumn(viewer.getTree(), SWT.LEFT, 0);
		nameCol.setMoveable(true);
		nameCol.setResizable(true);
		nameCol.setText(Messages.getString("DEBUG_INSTANCES_VIEW_NAME")); //$NON-NLS-1$

		// Value
		TreeColumn valueCol = new TreeColumn(viewer.getTree(), SWT.LEFT, 1);
		valueCol.setMoveable(true);
		valueCol.setResizable(true);
		valueCol.setText(Messages.getString("DEBUG_INSTANCES_VIEW_VALUE")); //$NON-NLS-1$

		TableLayout tableLayout = new TableLayout();
		// Both columns start at a fixed 250 pixels; they can be resized and moved by the user.
		tableLayout.addColumnData(new ColumnPixelData(250));
		tableLayout.addColumnData(new ColumnPixelData(250));
		viewer.getTree().setLayout(tableLayout);
		
		return viewer;
	}

	/**
	 * Debug events can be delivered on a non-UI thread, so all widget work is pushed through
	 * Display.syncExec, which blocks this thread until the UI thread has finished.
	 */
	public void handleDebugEvents(DebugEvent[] events) {

		for (int i = 0; i < events.length; i++) {

			Object source = events[i].getSource();

			// Check for a model specific event with detail 1 or 2 on a MonitorModelDebugTarget
			if (source instanceof MonitorModelDebugTarget && events[i].getKind() == DebugEvent.MODEL_SPECIFIC
					&& (events[i].getDetail() == 1 || events[i].getDetail() == 2)) {

				MonitorModelDebugTarget target = (MonitorModelDebugTarget) source;

				// Update the current target being refreshed only if it has changed
				if (fTarget == null || !target.equals(fTarget)) {

					fTarget = target;
					if (fRefreshAction != null) {
						fRefreshAction.setDebugTarget(fTarget);
					}
				}

				// Refresh the tree viewer
				Display.getDefault().syncExec(new Runnable() {

					public void run() {

						if (fRefreshAction != null) {
							fRefreshAction.run();
						}
					}
				});

			} else if (source instanceof MonitorModelDebugTarget && events[i].getKind() == DebugEvent.TERMINATE) {

				// Reset the cached target
				fTarget = null;
				if (fRefreshAction != null) {
					fRefreshAction.setDebugTarget(null);
				}

				// Clear the event queues
				MonitorEventQueue.INPUT.getEventVariables().clear();
				MonitorEventQueue.RETRY.getEventVariables().clear();
				MonitorEventQueue.ERROR.getEventVariables().clear();

				// Refresh the viewers
				Display.getDefault().syncExec(new Runnable() {

					public void run() {

						MonitorEventsView.this.refreshViewers();
					}
				});

			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.part.ViewPart#dispose()
	 */
	public void dispose() {
		DebugPlugin.getDefault().removeDebugEventListener(this);
		// refreshViewers checks for null, so a late call after dispose skips the input tree.
		fInputViewer = null;

		super.dispose();
	}

	/**
	 * Creates the part controls
	 * 
	 * @param parent
	 */
	public void createPartControl(final Composite parent) {

		// One FillLayout instance is shared by the outer composite and every tab composite.
		FillLayout fillLay = new FillLayout(SWT.VERTICAL);
		fillLay.marginHeight = 2;

		Composite c = new Composite(parent, SWT.NONE);
		c.setLayout(fillLay);


		fTabFolder = new TabFolder(c, SWT.TOP);

		// Input
		fInputTab = new TabItem(fTabFolder, SWT.NONE, 0);
		// The initial "(0)" is replaced by the real count on the first refreshViewers call.
		fInputTab.setText(Messages.getString("DEBUG_VARIABLES_QUEUE_INPUT_TITLE") + "(0)"); //$NON-NLS-1$ //$NON-NLS-2$
		fInputTab.setImage(EditorPlugin.getDefault().getImage("debug.event.queues"));

		c = new Composite(fTabFolder, SWT.NONE);
		c.setLayout(fillLay);
		
		fInputViewer = createTreeViewer(c);
		fInputViewer.setInput(MonitorEventQueue.INPUT);
		fInputTab.setControl(c);

		
		// Retry
		fRetryTab = new TabItem(fTabFolder, SWT.NONE, 1);
		fRetryTab.setText(Messages.getString("DEBUG_VARIABLES_QUEUE_RETRY_TITLE") + "(0)"); //$NON-NLS-1$ //$NON-NLS-2$
		fRetryTab.setImage(EditorPlugin.getDefault().getOverlayImage("debug.event.queues", "debug.retry.overlay"));
		
		c = new Composite(fTabFolder, SWT.NONE);
		c.setLayout(fillLay);
		
		// The tree and detail text are stacked vertically; the weights set below give them 80% and
		// 20% of the height.
		SashForm sash = new SashForm(c, SWT.VERTICAL);
		sash.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	    sash.setLayout(new GridLayout());
		
		fRetryViewer = createTreeViewer(sash);
		fRetryViewer.setInput(MonitorEventQueue.RETRY);
		fRetryDetailsText = new Text(sash, SWT.MULTI | SWT.READ_ONLY | SWT.WRAP | SWT.V_SCROLL | SWT.H_SCROLL);
		fRetryDetailsText.setBackground(fRetryViewer.getControl().getBackground());
		
		sash.setWeights(new int [] {80, 20});
		
		fRetryTab.setControl(c);

		fRetryViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			public void selectionChanged(SelectionChangedEvent event) {

				// Cleared and disabled first, so an empty selection or a plain, non-augmented
				// variable leaves the pane blank and the action off.
				fRetryDetailsText.setText("");
				fRetryEventAction.setEnabled(false);

				if (!event.getSelection().isEmpty()) {
					
					Object sel = ((StructuredSelection) event.getSelection()).getFirstElement();
					if (sel instanceof AugmentedMonitorVariable) {
						fRetryEventAction.setEnabled(true);
						fRetryDetailsText.setText(getCausalInfoText((AugmentedMonitorVariable) sel));
					}
				}
			}
		});
		
		// Error
		fErrorTab = new TabItem(fTabFolder, SWT.NONE, 2);
		fErrorTab.setText(Messages.getString("DEBUG_VARIABLES_QUEUE_ERROR_TITLE") + "(0)"); //$NON-NLS-1$ //$NON-NLS-2$
		fErrorTab.setImage(EditorPlugin.getDefault().getOverlayImage("debug.event.queues", "debug.error.overlay"));
		
		c = new Composite(fTabFolder, SWT.NONE);
		c.setLayout(fillLay);
		
		sash = new SashForm(c, SWT.VERTICAL);
		sash.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		sash.setLayout(new GridLayout());
		
		fErrorViewer = createTreeViewer(sash);
		fErrorViewer.setInput(MonitorEventQueue.ERROR);
		fErrorDetailsText = new Text(sash, SWT.MULTI | SWT.READ_ONLY | SWT.WRAP | SWT.V_SCROLL | SWT.H_SCROLL);
		fErrorDetailsText.setBackground(fRetryViewer.getControl().getBackground());
		
		sash.setWeights(new int [] {80, 20});
		
		fErrorTab.setControl(c);

		fErrorViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			public void selectionChanged(SelectionChangedEvent event) {

				// Same pattern as the retry listener, but with no action to enable.
				fErrorDetailsText.setText("");

				if (!event.getSelection().isEmpty()) {
					
					Object sel = ((StructuredSelection) event.getSelection()).getFirstElement();
					if (sel instanceof AugmentedMonitorVariable) {
						fErrorDetailsText.setText(getCausalInfoText((AugmentedMonitorVariable) sel));
					}
				}
			}
		});		

		// Runs after all viewers exist, because the context menu attaches to the retry tree's
		// control and the toolbar needs the actions created just before it.
		createActions();
		configureToolBar(getViewSite().getActionBars().getToolBarManager());
		createRetryTreeViewerContextMenu();
		
		PlatformUI
		.getWorkbench()
		.getHelpSystem()
		.setHelp(parent,
		         "com.ibm.wbpm.wid.tkit.csh.debug_eventqueues_helpid"); //$NON-NLS-1$
	}

	protected void createRetryTreeViewerContextMenu() {

		// Create context menu manager and menu
		Control control = fRetryViewer.getControl();
		MenuManager menuMgr = new MenuManager("#PopupMenu"); //$NON-NLS-1$
		// With remove-all-when-shown, the menu is rebuilt on each opening, so the retry entry
		// appears only while an augmented variable is the first selected element.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {

			public void menuAboutToShow(IMenuManager menuMgr) {

				Object selection = ((IStructuredSelection) fRetryViewer.getSelection()).getFirstElement();
				if (selection instanceof AugmentedMonitorVariable) {
					menuMgr.add(fRetryEventAction);
				}
			}
		});
		Menu menu = menuMgr.createContextMenu(control);
		control.setMenu(menu);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 */
	public void setFocus() {

		fTabFolder.setFocus();
	}

	/**
	 * Update the tree viewer
	 */
	public void refreshViewers() {

		// Each viewer is skipped if it is null or its tree is disposed. The tab label shows the
		// tree's top-level item count; for example, three events in the retry tree give the retry
		// title followed by " (3)".
		if (fInputViewer != null && fInputViewer.getTree() != null && !fInputViewer.getTree().isDisposed()) { 
			fInputViewer.refresh();
			fInputTab.setText(Messages.getString("DEBUG_VARIABLES_QUEUE_INPUT_TITLE") + " (" + fInputViewer.getTree().getItemCount() + ")"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (fRetryViewer != null && fRetryViewer.getTree() != null && !fRetryViewer.getTree().isDisposed()) {
			fRetryViewer.refresh();
			fRetryTab.setText(Messages.getString("DEBUG_VARIABLES_QUEUE_RETRY_TITLE") + " (" + fRetryViewer.getTree().getItemCount() + ")"); //$NON-NLS-1$ //$NON-NLS-2$	
		}
		if (fErrorViewer != null && fErrorViewer.getTree() != null && !fErrorViewer.getTree().isDisposed()) {
			fErrorViewer.refresh();
			fErrorTab.setText(Messages.getString("DEBUG_VARIABLES_QUEUE_ERROR_TITLE") + " (" + fErrorViewer.getTree().getItemCount() + ")"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public TreeViewer getInputViewer() {

		return fInputViewer;
	}

	public TreeViewer getRetryViewer() {

		return fRetryViewer;
	}

	public TreeViewer getErrorViewer() {
		return fErrorViewer;
	}
	
	/**
	 * Fetches entries for indices 1, 2, 3 and so on until one returns null. getCausalEntry never
	 * returns an empty string, so the loop stops at the first index that has none of the three
	 * keys. Each entry is inserted at the front, so the highest index is shown first; for indices
	 * 1 and 2, the text is entry 2, then entry 1, then the retry count.
	 */
	protected String getCausalInfoText(AugmentedMonitorVariable variable) {
		StringBuffer augBuf = new StringBuffer();
		int i = 1;
		String causalEntry = "";
		do {
			causalEntry = getCausalEntry(variable, i++);
			if (causalEntry != null && causalEntry.length() > 0) {
				// Inserting the newline and then the entry at position 0 yields entry + "\r\n" +
				// earlier text, which leaves a blank line between entries because each entry
				// already ends in "\r\n".
				augBuf.insert(0, "\r\n");
				augBuf.insert(0, causalEntry);
			}
		} while (causalEntry != null && causalEntry.length() > 0);

		// Add the retryCount augmentation value to the text if present
		String retryCount = variable.getAugmentedData().get(RETRY_COUNT);
		if (retryCount != null && retryCount.length() > 0) {
			augBuf.append(Messages.getString("DEBUG_ERROR_QUEUE_RETRYCOUNT") + ": ");
			augBuf.append(retryCount);
		}
		
		// trim removes the trailing line break left when no retry count is appended.
		return augBuf.toString().trim();
	}
	
	/**
	 * Returns null only when the statement number, error code and message keys for this index are
	 * all absent. Otherwise it builds a step line and a message line that holds the code and the
	 * message separated by a space.
	 */
	private String getCausalEntry(AugmentedMonitorVariable variable, int index) {
		Map<String, String> data = variable.getAugmentedData();
		if (!data.containsKey(FAILING_STATEMENT_NUMBER + "_" + index) &&
				!data.containsKey(ERROR_CODE + "_" + index) &&
				!data.containsKey(ERROR_MSG + "_" + index)) {
			
			return null;
		} else {
		
			StringBuffer entry = new StringBuffer();
			String offendingStatement = getStatementText(variable, index);
			entry.append(Messages.getString("DEBUG_STEP_STEP") + ": ");
			entry.append(offendingStatement);
			entry.append("\r\n");
			entry.append(Messages.getString("DEBUG_ERROR_QUEUE_MESSAGE") + ": ");
			entry.append(data.get(ERROR_CODE + "_" + index));
			entry.append(" ");
			entry.append(data.get(ERROR_MSG + "_" + index));
			entry.append("\r\n");
			return entry.toString();
		}
	}
	
	/**
	 * Resolves the failing statement number against the ICE program and steps model of the
	 * variable's debug session, and returns it as "[number] display text". The cast requires the
	 * variable's debug target to be a MonitorModelDebugTarget.
	 */
	private String getStatementText(AugmentedMonitorVariable variable, int index) {

		String statementNumber = variable.getAugmentation(FAILING_STATEMENT_NUMBER + "_" + index);
		StatementNumber stmtNo = new StatementNumber(statementNumber);

		DebugSession session = ((MonitorModelDebugTarget) variable.getDebugTarget()).getDebugSession();
		ExecutionStatement execStmt = ExecutionStatement.create(stmtNo, session.getIceProgram(), session
				.getMonitorStepsModel());

		return "[" + statementNumber + "] " + execStmt.getDisplayText();
	}
}
