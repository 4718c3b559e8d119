/*
 * Shows the monitoring context instances of a debugged monitor model in a virtual two-column tree,
 * with the content supplied by MonitorInstancesLazyContentProvider. The view listens to debug
 * events from construction until dispose. When a MonitoringContextThread suspends for an
 * evaluation, the view either refreshes the tree or switches to the thread's debug session.
 * Terminating a MonitorModelDebugTarget clears the tree. The refresh action does the same switch
 * using the current process's launch, and it is queued each time the view becomes visible.
 */
package com.ibm.wbimonitor.xml.editor.debug.views;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.debug.DebugSession;
import com.ibm.wbimonitor.xml.editor.debug.model.MonitorModelDebugTarget;
import com.ibm.wbimonitor.xml.editor.debug.model.MonitoringContextThread;
import com.ibm.wbimonitor.xml.editor.debug.resources.Messages;

import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IDebugEventSetListener;
import org.eclipse.debug.ui.AbstractDebugView;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * A view used for displaying monitoring instances
 */
public class MonitorInstancesView extends AbstractDebugView implements IDebugEventSetListener
{
	public static final String COPYRIGHT = 
		"Copyright Example Vendor 2008,2010."; //$NON-NLS-1$
	
	/**
	 * Set to null in dispose, so the queued runnables and the refresh action test it before use,
	 * since events can still arrive afterwards.
	 */
	private TreeViewer fViewer;
	
	
	// Parent debug session
	private DebugSession fDebugSession;
	
	
	// Actions
	private RefreshInstancesViewAction fRefreshAction;
	
	// The content provider contributed by this view.
	private MonitorInstancesLazyContentProvider fMonitorInstanceContentProvider;
	
	/**
	 * Creates the view and registers it for debug events.
	 */
	public MonitorInstancesView(){
		// Adding the view as a listener.
		DebugPlugin.getDefault().addDebugEventListener(this);
	}
		
	/**
	 * @see AbstractDebugView#configureToolBar(IToolBarManager)
	 */
	protected void configureToolBar(IToolBarManager toolbarMgr){
		toolbarMgr.add(fRefreshAction);
	}
	
	/**
	 * @see org.eclipse.debug.ui.AbstractDebugView#createActions()
	 */
	protected void createActions(){
		fRefreshAction = new RefreshInstancesViewAction();
		fRefreshAction.setImageDescriptor(EditorPlugin.getDefault().getImageDescriptor("refresh_explorer_enabled")); //$NON-NLS-1$
		fRefreshAction.setText(Messages.getString("DEBUG_VARIABLES_QUEUE_ACTION_REFRESH")); //$NON-NLS-1$
		fRefreshAction.setToolTipText(Messages.getString("DEBUG_VARIABLES_QUEUE_ACTION_REFRESH")); //$NON-NLS-1$
	}
	
	/**
	 * @see org.eclipse.debug.ui.AbstractDebugView#createViewer(Composite)
	 */
	protected Viewer createViewer(Composite parent){
		// SWT.VIRTUAL is what an ILazyTreeContentProvider needs: tree items are only created when
		// the tree asks for them, which calls the provider's updateElement and updateChildCount on
		// demand.
		fViewer = new TreeViewer(parent, SWT.FULL_SELECTION | SWT.SINGLE  | SWT.VIRTUAL);	
		fMonitorInstanceContentProvider = new MonitorInstancesLazyContentProvider(fViewer);

		fViewer.setContentProvider(fMonitorInstanceContentProvider);
		fViewer.setLabelProvider(new MonitorDataViewLabelProvider());
		fViewer.setColumnProperties(new String[]{"variable", "value"}); //$NON-NLS-1$ //$NON-NLS-2$
		fViewer.getTree().setHeaderVisible(true);
		fViewer.getTree().setLinesVisible(true);
		
		TreeColumn nameCol = new TreeColumn(fViewer.getTree(), SWT.LEFT, 0);
		nameCol.setMoveable(false);
		nameCol.setResizable(true);
		nameCol.setText(Messages.getString("DEBUG_INSTANCES_VIEW_NAME")); //$NON-NLS-1$
		
		TreeColumn valueCol = new TreeColumn(fViewer.getTree(), SWT.LEFT, 1);
		valueCol.setMoveable(false);
		valueCol.setResizable(true);
		valueCol.setText(Messages.getString("DEBUG_INSTANCES_VIEW_VALUE")); //$NON-NLS-1$
			
		TableLayout tableLayout = new TableLayout();
		tableLayout.addColumnData(new ColumnPixelData(250));
		tableLayout.addColumnData(new ColumnPixelData(250));
		        
		fViewer.getTree().setLayout(tableLayout);
		
		// Lets the viewer find the item for an element by hash, which the provider's replace and
		// update calls on InstanceNode and IVariable elements rely on.
		fViewer.setUseHashlookup(true);
		
		return fViewer;
	}
	
	
	/**
	 * @see AbstractDebugView#fillContextMenu(IMenuManager)
	 */
	protected void fillContextMenu(IMenuManager menuManager){
		
	}

	/**
	 * @see org.eclipse.debug.ui.AbstractDebugView#getHelpContextId()
	 */
	protected String getHelpContextId(){
		return "com.ibm.wbpm.wid.tkit.csh.debug_instances_helpid"; //$NON-NLS-1$
	}
	
	/**
	 * @see IDebugEventSetListener#handleDebugEvents(DebugEvent[])
	 */
	public void handleDebugEvents(DebugEvent events[]){
		// Each event is handled on its own, so a batch that holds both a suspend and a terminate
		// can refresh and then clear the tree.
		for (int i = 0; i < events.length; i++){

			// Only evaluation suspends of monitoring context threads refresh the tree; other
			// suspend details and sources are ignored.
			if(events[i].getKind() == DebugEvent.SUSPEND
				&& events[i].getDetail() == DebugEvent.EVALUATION
				&& (events[i].getSource() instanceof MonitoringContextThread)){
				
				final MonitorModelDebugTarget target = 
					(MonitorModelDebugTarget)((MonitoringContextThread)events[i].getSource()).getDebugTarget();
				
				// Only refresh the viewer if the view is visible to the user.
				if( isVisible() ){
					// Debug events may be delivered off the UI thread, so viewer calls are run
					// through syncExec, which blocks the event thread until the UI work is done.
					Display.getDefault().syncExec(new Runnable() {
						public void run(){	
							if(fViewer == null){
								return;
							}
							// Update the viewer
							if(fDebugSession != null && fDebugSession.equals(target.getDebugSession()) ){
								fViewer.refresh();
							} else {
								fDebugSession = target.getDebugSession();
								fMonitorInstanceContentProvider.setDebugSession(fDebugSession);
								fViewer.setInput(fDebugSession.getMonitorStepsModel());
							}
						}
					});
				}
			} else if(events[i].getSource() instanceof MonitorModelDebugTarget && events[i].getKind() == DebugEvent.TERMINATE){
				// Clear the viewer when the debug target is terminated.
				Display.getDefault().syncExec(new Runnable() {
					public void run(){
						if(fViewer != null){
							// A null input empties the tree, and the provider ignores it because
							// it is not an M2i.
							fViewer.setInput(null);
						}
					}
				});
			}
			
		}
	}
	
	/**
	 * @see IWorkbenchPart#dispose()
	 */
	public void dispose(){
		// Undoes the registration made in the constructor, so debug events no longer reach this
		// view once it is disposed.
		DebugPlugin.getDefault().removeDebugEventListener(this);
		fViewer = null;
		super.dispose();
	}
	
	/**
	 * An action to refresh the view.
	 */
	private class RefreshInstancesViewAction extends Action {
		private RefreshInstancesViewAction(){ }
		
		public void run() {
			if ( isAvailable() && isVisible() ){
				if(fViewer != null){
					
					MonitorModelDebugTarget target = null;
					// Walks process, launch and debug target with a null check at each step. It
					// only accepts the target when it is a MonitorModelDebugTarget.
					if (DebugUITools.getCurrentProcess() != null && 
							DebugUITools.getCurrentProcess().getLaunch() != null && 
							DebugUITools.getCurrentProcess().getLaunch().getDebugTarget() != null && 
							DebugUITools.getCurrentProcess().getLaunch().getDebugTarget() instanceof MonitorModelDebugTarget) {
						target = (MonitorModelDebugTarget)DebugUITools.getCurrentProcess().getLaunch().getDebugTarget();
					}
					// With no monitor debug target in the current process, the tree is cleared
					// instead of showing stale instances.
					if(target != null){
						// Update the viewer
						if(fDebugSession != null && fDebugSession.equals(target.getDebugSession())){
							fViewer.refresh();
						} else {
							fDebugSession = target.getDebugSession();
							fMonitorInstanceContentProvider.setDebugSession(fDebugSession);
							fViewer.setInput(fDebugSession.getMonitorStepsModel());
						}
					} else {
						// clear the viewer
						fViewer.setInput(null);
					}
				}
			}
		}
	};
	
	/**
	 * @see AbstractDebugView#becomesVisible()
	 */
	protected void becomesVisible(){
		super.becomesVisible();
		if(fRefreshAction != null){
			// The refresh is queued on the UI thread instead of running inline, and run() checks
			// isAvailable and isVisible again when it executes.
			Display.getDefault().asyncExec(new Runnable() {
				public void run(){
					fRefreshAction.run();
				}
			});
		}
	}
	
}
