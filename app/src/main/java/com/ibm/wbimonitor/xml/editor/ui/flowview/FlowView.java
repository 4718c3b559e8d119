package com.ibm.wbimonitor.xml.editor.ui.flowview;

import com.ibm.wbimonitor.xml.editor.ui.flowview.graph.FlowContentAdapter;
import com.ibm.wbimonitor.xml.editor.ui.flowview.graph.FlowGraph;
import com.ibm.wbimonitor.xml.editor.ui.flowview.graph.FlowGraphChangeEvent;
import com.ibm.wbimonitor.xml.editor.ui.flowview.graph.FlowGraphChangeListener;
import com.ibm.wbimonitor.xml.editor.ui.flowview.graph.FlowGraphUtil;
import com.ibm.wbimonitor.xml.editor.ui.flowview.graph.FlowNode;
import com.ibm.wbimonitor.xml.editor.ui.rcp.BusinessMeasuresEditor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.IModelSynchronizationListener;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.help.HelpSystem;
import org.eclipse.help.IContext;
import org.eclipse.help.IContextProvider;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.part.ISetSelectionTarget;
import org.eclipse.ui.part.ViewPart;

/**
 * View that provides a graphical flow view of the WBI Monitor model.
 */
public class FlowView extends ViewPart implements IMenuListener,
		ISetSelectionTarget, ISelectionListener, IContextProvider {

	public static final String COPYRIGHT = "Copyright Example Ltd. 2006,2013.";

	public static final String FLOW_VIEW_ID = "com.ibm.wbimonitor.xml.editor.ui.views.FlowView.id"; //$NON-NLS-1$

	/**
	 * Holds the most recently constructed view for getDefault(); it is null until the workbench
	 * creates one.
	 */
	private static FlowView flowView;

	private FigureCanvas canvas = null;

	private FlowViewRenderer renderer;

	/*
	 * When this variable is true, the model should not change selection from
	 * Flow View or it will jump back to the original view.
	 */
	private boolean openingFlowViewSelection = false;

	/**
	 * One flow graph page per Business Measures Editor, so switching editors keeps each editor's
	 * graph and selection.
	 */
	private Map<IWorkbenchPart, FlowGraphPage> flowGraphPageMap = new HashMap<IWorkbenchPart, FlowGraphPage>();

	/**
	 * The model root each flow graph page registered its FlowContentAdapter on.
	 */
	private Map<FlowGraphPage, EObject> pageRootMap = new HashMap<FlowGraphPage, EObject>();

	private IPartListener partListener = new IPartListener() {

		public void partActivated(IWorkbenchPart part) {
			// Follow the Business Measures Editor.
			if (part instanceof BusinessMeasuresEditor) {
				// If a programmatic edit has been issued, active part change
				// should not be handled.
				if (!isOpeningFlowViewSelection()) {
					// An activated editor may have no page yet, so one is built and registered
					// here. If buildFlowGraphPage returns null, nothing is registered and
					// drawGraph(null) leaves the view empty.
					FlowGraphPage page = getFlowGraphPage(part);
					if (page == null) {
						DocumentRoot documentRoot = ((MMEEditingDomain) ((BusinessMeasuresEditor) part).getEditingDomain()).getDocumentRoot();
						page = buildFlowGraphPage(documentRoot);
						registerFlowGraphPage(part, page);
					}

					renderer.drawGraph(page);
				}
			}
			// Other editors should clear the flow view
			else if (part instanceof IEditorPart) {
				// A page with no graph makes drawGraph clear the canvas and stop, so the view is
				// emptied for foreign editors.
				FlowGraphPage page = new FlowGraphPage(null, null);
				renderer.drawGraph(page);
			}
		}

		public void partBroughtToTop(IWorkbenchPart part) {
		}

		public void partClosed(IWorkbenchPart part) {
			if (!(part instanceof BusinessMeasuresEditor))
				return;

			FlowGraphPage page = getFlowGraphPage(part);
			if (page != null) {
				// Adapters are found through the root the page was built on.
				unregisterAdapters(pageRootMap.remove(page));
				unregisterFlowGraphPage(part);
			}

			// The view is cleared whichever Business Measures Editor closed, even if another one
			// is still open.
			renderer.drawGraph(null);
		}

		public void partDeactivated(IWorkbenchPart part) {	
		}

		public void partOpened(IWorkbenchPart part) {
			if (!(part instanceof BusinessMeasuresEditor))
				return;
			
			// If a programmatic edit has been issued, active part change should
			// not be handled.
			if (isOpeningFlowViewSelection())
				return;

			// Final because the synchronization listener below reads it after this method returns.
			final MMEEditingDomain mmeEditingDomain = (MMEEditingDomain) ((BusinessMeasuresEditor) part).getEditingDomain();
			DocumentRoot documentRoot = mmeEditingDomain.getDocumentRoot();
			FlowGraphPage page = buildFlowGraphPage(documentRoot);
			registerFlowGraphPage(part, page);
			
			renderer.drawGraph(page);

			// Register a synchronization listener on the editing domain so
			// that the page is rebuilt each time the model is synchronized.
			mmeEditingDomain
					.addModelSynchornizationListener(new IModelSynchronizationListener() {

						// Throws away the old graph and its adapters and builds a fresh page from
						// the synchronized root. The new page is only registered, not drawn; it
						// appears on the next activation or selection change.
						public void modelHasBeenSynchronized() {
							FlowGraphPage page = getFlowGraphPage(part);
							if (page != null) {
								unregisterAdapters(pageRootMap.remove(page));
								unregisterFlowGraphPage(part);
							}

							renderer.drawGraph(null);

							DocumentRoot documentRoot = mmeEditingDomain.getDocumentRoot();
							page = buildFlowGraphPage(documentRoot);
							registerFlowGraphPage(part, page);
							
							return;
						}

						// no-op not important for this
						public void modelHasBeenDiscarded() {
						}

						// since we only want to be called when one has
						// finished no-op
						public void modelAboutToBeSynchronized() {
						}
					});

		}

	};

	public FlowView() {
		flowView = this;
	}

	public static FlowView getDefault() {
		return flowView;
	}

	/**
	 * Creates the SWT controls for this workbench part. Clients should not call
	 * this method (the workbench calls this method at appropriate times).
	 * <p>
	 * For implementers this is a multi-step process:
	 * <ol>
	 * <li>Create one or more controls within the parent.</li>
	 * <li>Set the parent layout as needed.</li>
	 * <li>Register any global actions with the site's <code>IActionService</code>.</li>
	 * <li>Register any context menus with the site.</li>
	 * <li>Register a selection provider with the site, to make it available to
	 * the workbench's <code>ISelectionService</code> (optional).</li>
	 * </ol>
	 * </p>
	 * 
	 * @param parent
	 *            the parent control
	 */
	public void createPartControl(Composite parent) {
		// Create canvas
		getSite().getPage().addPartListener(partListener);
		// Listens to the whole window, so selections from any part reach selectionChanged, which
		// filters them.
		getSite().getWorkbenchWindow().getSelectionService()
				.addSelectionListener(this);

		canvas = new FigureCanvas(parent);

		// The contents follow the viewport size in both directions.
		canvas.getViewport().setContentsTracksHeight(true);
		canvas.getViewport().setContentsTracksWidth(true);
		canvas.setBackground(ColorConstants.white);

		Figure contents = new Figure() {
			public static final String COPYRIGHT = "Copyright Example Ltd. 2006,2011.";

			protected void paintFigure(Graphics graphics) {
				// An SWT Color holds a system resource, so the one created for each paint is
				// disposed below.
				Color grayColor = new Color(null, 220, 220, 220);
				graphics.pushState();
				graphics.setForegroundColor(grayColor);
				graphics.setBackgroundColor(ColorConstants.white);
				Rectangle bounds = getBounds();
				// Only the top 100 pixels get the vertical gray-to-white gradient.
				int height = 100;
				graphics.fillGradient(bounds.x, bounds.y, bounds.width, height,
						true);
				graphics.popState();
				grayColor.dispose();
				super.paintFigure(graphics);
			}
		};
		contents.setBackgroundColor(ColorConstants.black);

		GridLayout layout = new GridLayout();
		contents.setLayoutManager(layout);

		canvas.setContents(contents);

		renderer = new FlowViewRenderer(contents, layout);
	}

	/**
	 * Disposes of this workbench part. Clients must not call this method (the
	 * workbench calls this method at appropriate times).
	 * <p>
	 * For implementers this is a multi-step process:
	 * <ol>
	 * <li>Unhook any listeners on the model elements.</li>
	 * <li>Dispose of any allocated SWT resources (colors, images, etc.).</li>
	 * <li>Remove registered help contexts for the window manager.</li>
	 * </ol>
	 * </p>
	 */
	public void dispose() {
		// Disposing the update manager stops further repaint work on the canvas being torn down.
		canvas.getLightweightSystem().getUpdateManager()
				.dispose();
		// Each open editor's model still carries a FlowContentAdapter, so they are all detached
		// before the view goes away.
		for (FlowGraphPage page : flowGraphPageMap.values()) {
			unregisterAdapters(pageRootMap.remove(page));
		}
		getSite().getPage().removePartListener(partListener);
		getSite().getWorkbenchWindow().getSelectionService()
				.removeSelectionListener(this);
		super.dispose();
	}

	/**
	 * Notifies this listener that the menu is about to be shown by the given
	 * menu manager.
	 * 
	 * @param manager
	 *            the menu manager
	 */
	public void menuAboutToShow(IMenuManager manager) {
	}

	/**
	 * Selects and reveals the supplied selection.
	 * 
	 * @param selection
	 *            The selection to be set
	 */
	public void selectReveal(ISelection selection) {
	}

	/**
	 * Asks this part to take focus within the workbench.
	 */
	public void setFocus() {
		canvas.setFocus();
	}

	/**
	 * Notifies this listener that the window's selection has changed. When
	 * selection made from other places except Flow View, update the Flow View
	 * graph according to selected element.
	 * 
	 * @param part
	 *            the part that acquired focus
	 * @param selection
	 *            The element in the selection
	 */
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		// A selection made from the Flow View itself must not be fed back, or the view would jump
		// back to the original selection.
		if (isOpeningFlowViewSelection())
			return;

		// Ignore other parts.
		if (!(part instanceof BusinessMeasuresEditor))
			return;
		FlowGraphPage page = getFlowGraphPage(part);

		// Named elements and event groups become the new selection. An empty structured selection
		// clears it. Other structured elements leave the page unchanged. Any non-structured
		// selection clears it. The previous element is kept so the renderer can deselect its
		// figure.
		if (selection instanceof IStructuredSelection) {
			Object firstSelectedElement = ((IStructuredSelection) selection)
					.getFirstElement();
			if (firstSelectedElement instanceof NamedElementType
					|| firstSelectedElement instanceof EventGroup) {
				if (page != null) {
					page.previousSelectedElement = page.selectedElement;
					page.selectedElement = (EObject) firstSelectedElement;
					renderer.drawGraph(page);
				}
			} else if (firstSelectedElement == null) {
				if (page != null) {
					page.previousSelectedElement = page.selectedElement;
					page.selectedElement = null;
					renderer.drawGraph(page);
				}
			}
		} else {
			if (page != null) {
				page.previousSelectedElement = page.selectedElement;
				page.selectedElement = null;
				renderer.drawGraph(page);
			}
		}
	}

	/**
	 * Removes FlowContentAdapter
	 */
	private void unregisterAdapters(EObject selectedElement) {
		if (selectedElement == null)
			return;
		EObject rootContainer = EcoreUtil.getRootContainer(selectedElement);

		// Matches are collected first and removed afterwards, so eAdapters() is not modified while
		// it is being iterated. Every FlowContentAdapter on that root goes, not only this page's.
		List adaptersToBeRemoved = new ArrayList<Adapter>();
		for (Iterator iterator = rootContainer.eAdapters().iterator(); iterator
				.hasNext();) {
			Object item = iterator.next();
			if (item instanceof FlowContentAdapter)
				adaptersToBeRemoved.add((Adapter) item);
		}

		rootContainer.eAdapters().removeAll(adaptersToBeRemoved);
	}

	/**
	 * Builds Flow Graph Page for a specific document root.
	 */
	private FlowGraphPage buildFlowGraphPage(EObject selectedElement) {
		// Create the existing graph representation of the full model
		FlowGraph graph = new FlowGraph();
		
		// Create the figure provider
		FlowNodeFigureProvider figureProvider = new FlowNodeFigureProvider();

		// Register the flow graph on the root element of the model
		EObject rootContainer = EcoreUtil.getRootContainer(selectedElement);
		// Callers pass the null on to registerFlowGraphPage, which ignores it.
		if (rootContainer == null)
			return null;
		FlowGraphUtil.register(graph, rootContainer);
		// The adapter feeds model changes on the root into the graph, which then notifies the
		// listener below.
		rootContainer.eAdapters().add(new FlowContentAdapter(graph));
		
		// Create the flow graph page
		final FlowGraphPage page = new FlowGraphPage(graph, figureProvider);
		pageRootMap.put(page, rootContainer);
		// The page starts with the document root as its selection.
		page.selectedElement = selectedElement;

		graph.addListener(new FlowGraphChangeListener() {
			public void modelChanged(FlowGraphChangeEvent event) {
				boolean redraw = false;
				List list;

				// The selection is read when each event arrives, so the listener follows later
				// selection changes. Events are ignored while the selection has no node.
				FlowNode node = event.getGraph().getNode(page.selectedElement);
				if (node == null)
					return;
				list = event.getGraph().getConnectedNodes(node);

				// Type 1: the display name of the source node has changed
				if (event.getType() == 1) {
					// A rename refreshes the label of any node that already has a figure, whether
					// or not it is connected to the selection.
					FlowNode eventNode = event.getSource();
					if (eventNode != null) {
						MonitorFlowFigure figure = figureProvider.getFigure(eventNode);
						if (figure != null) {
							figure.setText(eventNode.getDisplayName());
							redraw = true;
						}
					}
				} else {
					// Undo can cause event source or target to be null.
					// Redraw is necessary if event source or target is involved
					// with current selected element.
					if ((event.getSource() != null)
							&& (event.getTarget() != null)) {
						if (list.contains(event.getSource())
								|| list.contains(event.getTarget())) {
							redraw = true;
						}
					} else if (event.getSource() != null) {
						if (list.contains(event.getSource())) {
							redraw = true;
						}
					}
				}

				if (redraw) {
					renderer.drawGraph(page);
				}
			}
		});

		return page;
	}

	/**
	 * Returns the figure associated with the currently selected model element.
	 * 
	 * @return The selected figure.
	 */
	public MonitorFlowFigure getSelectedFigure() {
		return renderer.getSelectedFigure();
	}

	/**
	 * Sets the figure associated with the currently selected model element.
	 * 
	 * @param selectedFigure
	 *            The selected figure.
	 */
	public void setSelectedFigure(MonitorFlowFigure selectedFigure) {
		renderer.setSelectedFigure(selectedFigure);
	}

	public boolean isOpeningFlowViewSelection() {
		return openingFlowViewSelection;
	}

	public void setOpeningFlowViewSelection(boolean openingFlowViewSelection) {
		this.openingFlowViewSelection = openingFlowViewSelection;
	}

	public void refreshView() {
		renderer.refresh();
	}

	private FlowGraphPage getFlowGraphPage(IWorkbenchPart part) {
		return flowGraphPageMap.get(part);
	}

	private void registerFlowGraphPage(IWorkbenchPart part, FlowGraphPage page) {
		// Null parts and pages are silently not stored.
		if (part == null || page == null) {
			return;
		}
		flowGraphPageMap.put(part, page);
	}

	private void unregisterFlowGraphPage(IWorkbenchPart part) {
		if (part == null) {
			return;
		}
		flowGraphPageMap.remove(part);
	}

	public IContext getContext(Object target) {
		return HelpSystem.getContext("com.ibm.wbpm.wid.tkit.csh.flowviewhelpid");
	}

	/**
	 * 0 means the help context does not change with the selection.
	 */
	public int getContextChangeMask() {
		return 0;
	}

	public String getSearchExpression(Object target) {
		return null;
	}

}
