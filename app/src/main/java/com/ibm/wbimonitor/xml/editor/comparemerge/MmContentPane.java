package com.ibm.wbimonitor.xml.editor.comparemerge;

import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.xtools.comparemerge.core.internal.utils.Trace;
import com.ibm.xtools.comparemerge.core.utils.ContributorType;
import com.ibm.xtools.comparemerge.core.utils.MergeSessionInfo;
import com.ibm.xtools.comparemerge.ui.controller.ICompareMergeController;
import com.ibm.xtools.comparemerge.ui.internal.CompareMergeUIDebugOptions;
import com.ibm.xtools.comparemerge.ui.internal.CompareMergeUIPlugin;
import com.ibm.xtools.comparemerge.ui.internal.panes.AbstractContentViewerPane;
import com.ibm.xtools.comparemerge.ui.internal.panes.AncestorViewerPane;
import com.ibm.xtools.comparemerge.ui.internal.panes.LeftViewerPane;
import com.ibm.xtools.comparemerge.ui.internal.panes.RightViewerPane;
import com.ibm.xtools.comparemerge.ui.internal.panes.StructuredViewerPane;
import com.ibm.xtools.comparemerge.ui.internal.utils.CompareMergeSplitter;
import com.ibm.xtools.comparemerge.ui.listeners.IContentViewerListener;
import com.ibm.xtools.comparemerge.ui.listeners.IHighlightingListener;
import com.ibm.xtools.comparemerge.ui.listeners.INavigationListener;
import com.ibm.xtools.comparemerge.ui.listeners.IScrollingListener;
import com.ibm.xtools.comparemerge.ui.panes.IContentViewerPane;
import com.ibm.xtools.comparemerge.ui.panes.IMergeViewerPane;
import com.ibm.xtools.comparemerge.ui.provider.IHighlighterProvider;
import com.ibm.xtools.comparemerge.ui.provider.INavigationProvider;
import com.ibm.xtools.comparemerge.ui.provider.IScrollingProvider;
import com.ibm.xtools.comparemerge.ui.viewers.AbstractMergeViewer;
import com.ibm.xtools.comparemerge.ui.viewers.IContentViewer;

import java.util.EventObject;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.IPropertyChangeNotifier;
import org.eclipse.compare.contentmergeviewer.IFlushable;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Sash;

/**
 * MmContentPane - The content pane of the Monitor model compare merge viewer. It holds a left
 * contributor pane, a right contributor pane and, between them, a split container with two
 * ancestor panes. It extends
 * {@link com.ibm.xtools.comparemerge.ui.internal.panes.StructuredViewerPane}.
 */
@SuppressWarnings("deprecation")
public class MmContentPane extends StructuredViewerPane implements IMergeViewerPane, IPropertyChangeNotifier,
        IFlushable, INavigationListener, IPropertyChangeListener, IContentViewerListener, ISelectionChangedListener,
        IScrollingListener, IHighlightingListener {

    /**
     * Copyright Notice
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2010."; //$NON-NLS-1$

    private final CompareMergeSplitter splitter;

    private final LeftViewerPane left;

    private final RightViewerPane right;

    private final AncestorViewerPane ancestorLeft;

    private final AncestorViewerPane ancestorRight;

    private final AbstractMergeViewer parentMergeViewer;

    // This list is unordered, and contains no duplicates.
    private final ListenerList propertyChangeListeners = new ListenerList();

    /**
     * While true, navigation events are ignored and no connecting curves are painted.
     */
    private boolean isBrowseEnabled = false;

    public MmContentPane(Composite parent, int style, AbstractMergeViewer mergeViewer, boolean v_container) {
        super(parent, style | SWT.BORDER | SWT.FLAT);
        Assert.isNotNull(parent);
        // The merge viewer must be set before the next line, because getCompareMergeController
        // dereferences it.
        Assert.isNotNull(mergeViewer);
        parentMergeViewer = mergeViewer;
        getCompareMergeController().addPropertyChangeListener(this);
        PaintListener paintListener = null;
        if (v_container) {
            // Draw the connections between panes on the sashes unless browsing.
            paintListener = new PaintListener() {
                public void paintControl(PaintEvent e) {
                    // Browse mode is checked on every paint because it can be switched at any time
                    // through the "Browse Status" property.
                    if (!MmContentPane.this.isBrowseEnabled()) {
                        MmContentPane.this.paintControl(e);
                    }
                }
            };
        }
        // The paint listener is null unless v_container is set, so no connecting curves are ever
        // drawn otherwise.
        splitter = new CompareMergeSplitter(this, SWT.HORIZONTAL, paintListener);
        // The outer sashes are made wide enough to hold the connecting curves, while the inner
        // ancestor sash stays at 5.
        splitter.SASH_WIDTH = 25;
        super.setContent(splitter);
        // Add three panes to split container.
        // first one is left contributor pane. It represents a pane with contributor and a tab
        // folder containing content
        // viewers.
        left = new LeftViewerPane(getSplitter(), SWT.BORDER | SWT.FLAT, getCompareMergeController());
        // Add the second container which is split container containing two ancestor panes.
        CompareMergeSplitter tempSplitContainer = new CompareMergeSplitter(getSplitter(), SWT.VERTICAL);
        tempSplitContainer.SASH_WIDTH = 5;
        // first ancestor pane
        ancestorLeft = new AncestorViewerPane(tempSplitContainer, SWT.BORDER | SWT.FLAT,
                getCompareMergeController(), ContributorType.LEFT);
        // second ancestor pane
        ancestorRight = new AncestorViewerPane(tempSplitContainer, SWT.BORDER | SWT.FLAT,
                getCompareMergeController(), ContributorType.RIGHT);
        // third pane, the right contributor pane.
        right = new RightViewerPane(getSplitter(), SWT.BORDER | SWT.FLAT, getCompareMergeController());
        // hide the ancestor panes.
        getSplitter().setVisible(tempSplitContainer, false);
        // There are three weights, one per child, in creation order: left pane, ancestor
        // container, right pane. They add up to 100, and the panes must be created in that order
        // for the weights to match.
        int[] weights = { 33, 34, 33 };
        getSplitter().setWeights(weights);
        tempSplitContainer.layout();
        getSplitter().layout();
        super.setText(Messages.getString("ContentMergeViewer_ViewerTitle")); //$NON-NLS-1$
        getMergeViewer().setViewerTitle(Messages.getString("AbstractStructureViewer_Title")); //$NON-NLS-1$
        // This must run after all four panes exist, because registration dereferences each of
        // them.
        registerListeners();
        DisposeListener disposeListener = new DisposeListener() {
            public void widgetDisposed(DisposeEvent disposeevent) {
                unregisterListeners();
            }
        };
        // Disposal and close() both unregister, so a pane that is closed and then disposed
        // unregisters twice.
        addDisposeListener(disposeListener);
    }

    public MmContentPane(Composite parent, int style, AbstractMergeViewer mergeViewer) {
        this(parent, style, mergeViewer, false);
    }

    /**
     * Returns the {@link AbstractMergeViewer} which this container is part of
     * 
     * @return {@link AbstractMergeViewer}
     */
    public AbstractMergeViewer getMergeViewer() {
        return parentMergeViewer;
    }

    /**
     * Reports property changes to the property listeners that are registered
     * 
     * @param event
     *            the event that indicates what has changed
     */
    private void firePropertyChange(PropertyChangeEvent event) {
        // ListenerList hands out a snapshot array, so a listener may remove itself during dispatch
        // without disturbing the loop.
        Object[] l = propertyChangeListeners.getListeners();
        for (int i = 0; i < l.length; i++) {
            ((IPropertyChangeListener) l[i]).propertyChange(event);
        }
    }

    /**
     * Adds the specified property listener to the listener list
     * 
     * @param listener
     *            the property listener to add
     */
    public final void addPropertyChangeListener(IPropertyChangeListener listener) {
        propertyChangeListeners.add(listener);
    }

    /**
     * Removes the specified property listener from the listener list
     * 
     * @param listener
     *            the property change listener to remove
     */
    public final void removePropertyChangeListener(IPropertyChangeListener listener) {
        propertyChangeListeners.remove(listener);
    }

    /**
     * Registers this content viewer pane with other parts of the UI so that synchronization can
     * occur between them. This container is registered as a navigation listener on the navigation
     * provider contained by the compare merge controller, a scrolling, highlighting and content
     * viewer listener on the left and right panes, and a scrolling and highlighting listener on
     * both ancestor panes
     */
    private void registerListeners() {
        // With no controller yet, nothing is registered. A later "Compare Merge Controller"
        // property change calls this again.
        if (getCompareMergeController() != null) {
            INavigationProvider navigationProvider = getCompareMergeController().getNavigationProvider();
            if (navigationProvider != null) {
                // -1: listen to navigation in any view mode
                navigationProvider.addNavigationListener(-1, this);
            }
            getLeft().addScrollingListener(this);
            getLeft().addHighlightingListener(this);
            getLeft().addContentViewerListener(this);
            getRight().addScrollingListener(this);
            getRight().addHighlightingListener(this);
            getRight().addContentViewerListener(this);

            // The ancestor panes get no content viewer listener, so their activations never reach
            // viewerActivated.
            getAncestorLeft().addScrollingListener(this);
            getAncestorLeft().addHighlightingListener(this);

            getAncestorRight().addScrollingListener(this);
            getAncestorRight().addHighlightingListener(this);
        }
    }

    /**
     * Unregisters this content viewer pane from the listener list
     */
    private void unregisterListeners() {
        if (getCompareMergeController() != null) {
            INavigationProvider navigationProvider = getCompareMergeController().getNavigationProvider();
            if (navigationProvider != null) {
                navigationProvider.removeNavigationListener(this);
            }
        }
        // This removes the controller listener added in the constructor, not anything added by
        // registerListeners. The pane-level removals below run even without a controller.
        if (getCompareMergeController() != null) {
            getCompareMergeController().removePropertyChangeListener(this);
        }
        getLeft().removeScrollingListener(this);
        getLeft().removeHighlightingListener(this);
        getLeft().removeContentViewerListener(this);
        getRight().removeScrollingListener(this);
        getRight().removeHighlightingListener(this);
        getRight().removeContentViewerListener(this);

        getAncestorLeft().removeScrollingListener(this);
        getAncestorLeft().removeHighlightingListener(this);

        getAncestorRight().removeScrollingListener(this);
        getAncestorRight().removeHighlightingListener(this);

    }

    public ICompareMergeController getCompareMergeController() {
        return getMergeViewer().getCompareMergeController();
    }

    /**
     * Returns the {@link CompareMergeSplitter} that splits this container's content. The
     * {@link CompareMergeSplitter} is divided into three parts: a {@link LeftViewerPane}, a
     * split container holding the two ancestor panes, and a {@link RightViewerPane}.
     * 
     * @return {@link CompareMergeSplitter}
     */
    private CompareMergeSplitter getSplitter() {
        return splitter;
    }

    public final ISelection getSelection() {
        return StructuredSelection.EMPTY;
    }

    public final void refresh() {
        BusyIndicator.showWhile(getDisplay(), new Runnable() {
            public void run() {
            }
        });
    }

    public final void setSelection(ISelection selection, boolean force) {
    }

    public void sessionOpened() {
        // not needed at the moment
    }

    public void sessionClosed() {
        // not needed at the moment
    }

    public void close() {
        unregisterListeners();
    }

    /**
     * Draws a dotted curve across the sash from the selected element in one pane to the same
     * selected element in the other pane. The curve is blue when both anchors are known, and gray
     * when the centers of the panes are connected instead
     *
     * @param e
     *            the {@link PaintEvent} that is used to draw the curve
     * @param leftPane
     *            the {@link AbstractContentViewerPane} on the left side of the {@link Sash} to
     *            connect selected elements on
     * @param rightPane
     *            the {@link AbstractContentViewerPane} on the right side of the {@link Sash} to
     *            connect selected elements on
     */
    protected void connectPanes(PaintEvent e, AbstractContentViewerPane leftPane, AbstractContentViewerPane rightPane) {
        try {
            if (!(e.widget instanceof Sash))
                return;
            Sash sash = (Sash) e.widget;
            Point lp = leftPane.getRightAnchor(); // the easy case, works for
            // structural representations
            Point rp = rightPane.getLeftAnchor(); // the easy case, works for
            // structural representations
            boolean optimisticMatching = false;
            if ((lp == null) || (rp == null)) // harder case for non-structure
            // representations - just take
            // center points
            {
                // When either anchor is unknown, both are replaced. The left point becomes the
                // middle of the left pane's right edge, and the right point the middle of the
                // right pane's left edge. The gray colour below marks this guessed pairing.
                Rectangle veBounds = leftPane.getClientArea();
                lp = leftPane.toDisplay(veBounds.x + veBounds.width, veBounds.height / 2);
                optimisticMatching = true;
                veBounds = rightPane.getClientArea();
                rp = rightPane.toDisplay(veBounds.x, veBounds.height / 2);
            }
            // Both anchors are in display coordinates here. Converting them to sash-local
            // coordinates makes the curve run from x = 0 to the sash width.
            Point lp2 = sash.toControl(lp);
            Point rp2 = sash.toControl(rp);
            if ((lp2 != null) && (rp2 != null)) {
                int[] pts = getCenterCurvePoints(0, lp2.y, sash.getBounds().width, rp2.y);
                e.gc.setLineStyle(SWT.LINE_DOT);
                e.gc.setForeground(optimisticMatching ? ColorConstants.gray : ColorConstants.blue);
                e.gc.setLineWidth(1);
                // The array index is used directly as the x coordinate, which only holds because
                // the curve was computed from x1 = 0. A sash narrower than 2 pixels draws nothing.
                for (int i = 1; i < pts.length; ++i)
                    e.gc.drawLine(i - 1, pts[i - 1], i, pts[i]);
            }
        } catch (Exception x) {
            // Any failure while painting is only traced and never rethrown, so the sash is left
            // without a curve instead of breaking the paint cycle.
            if (Trace.shouldTrace(CompareMergeUIPlugin.getDefault(),
                    CompareMergeUIDebugOptions.EXCEPTIONS_CATCHING))
                Trace.catching(CompareMergeUIPlugin.getDefault(),
                        CompareMergeUIDebugOptions.EXCEPTIONS_CATCHING, getClass(), "connectPanes", x); //$NON-NLS-1$
        }
    }

    /**
     * Returns one y value per x column, from x1 up to but not including x2, along a half cosine
     * wave from y1 toward y2. Index i stands for column x1 + i. For example, x1=0, x2=4, y1=0,
     * y2=10 gives amp 5 and yields {0, 1, 5, 8}. The last sample falls one column short of x2, so
     * it never quite reaches y2. x2 == x1 yields an empty array, and x2 < x1 throws
     * NegativeArraySizeException.
     */
    private int[] getCenterCurvePoints(int x1, int y1, int x2, int y2) {
        double[] ang = new double[x2 - x1];
        for (int i = 0; i < ang.length; ++i)
            ang[i] = Math.cos(Math.PI * (i / (double) ang.length));
        double amp = (y2 - y1) / 2.0;
        int[] pts = new int[x2 - x1];
        for (int i = 0; i < ang.length; ++i)
            pts[i] = (int) (-amp * ang[i] + amp + y1);
        return pts;
    }

    public final Object getInput() {
        return null;
    }

    private void paintControl(PaintEvent e) {
        if (!(e.widget instanceof Sash))
            return;
        Sash sash = (Sash) e.widget;
        // The controls on either side of the sash are read from its "Source" and "Target" data. A
        // sash lacking either is not painted.
        Control leftCtrl = (Control) sash.getData("Source"); //$NON-NLS-1$
        Control rightCtrl = (Control) sash.getData("Target"); //$NON-NLS-1$
        if (leftCtrl == null || rightCtrl == null)
            return;
        AbstractContentViewerPane leftPane = null;
        AbstractContentViewerPane rightPane = null;
        // The left control is the nested ancestor splitter, so this is the sash to the right of
        // the ancestor container. The right ancestor is used when it is visible in that container,
        // otherwise the left one.
        if (leftCtrl instanceof CompareMergeSplitter) // right sash selected
        {
            // if ancestor pane is open on left side
            leftPane = ((CompareMergeSplitter) leftCtrl).isVisible(getAncestorRight())
                    ? getAncestorRight()
                    : getAncestorLeft();
            rightPane = (AbstractContentViewerPane) rightCtrl;
        } else if (rightCtrl instanceof CompareMergeSplitter) // left
        // sash
        // selected
        {
            // This is the sash to the left of the ancestor container, so it always connects to the
            // left ancestor pane.
            leftPane = (AbstractContentViewerPane) leftCtrl;
            rightPane = getAncestorLeft();
        } else {
            // Neither side is the ancestor container, so the two panes are connected directly.
            leftPane = (AbstractContentViewerPane) leftCtrl;
            rightPane = (AbstractContentViewerPane) rightCtrl;
        }
        if (leftPane != null && rightPane != null) {
            connectPanes(e, leftPane, rightPane);
        }
    }

    public final void save(IProgressMonitor pm) throws CoreException {
        // Without a controller, saving does nothing. The progress monitor is not used.
        if (getCompareMergeController() != null) {
            getCompareMergeController().saveMergedContributor();
        }
    }

    /**
     * Flushes any changes made in this viewer by saving the current contents to the input objects
     * and marking as not dirty
     */
    public void flush(IProgressMonitor monitor) {
        // A save failure is only printed, so the caller cannot tell whether anything was saved.
        try {
            save(monitor);
        } catch (CoreException e) {
            e.printStackTrace();
        }
    }

    private void handleNavigation(AbstractContentViewerPane viewerPane1, AbstractContentViewerPane viewerPane2,
            int kind, INavigationProvider navigationProvider) {
        viewerPane1.navigationOccured(kind, navigationProvider);
        updateTitle(viewerPane1);
        // The ancestor pane receives the new input and view mode only in three-way mode. Its title
        // is never updated here.
        if (getCompareMergeController().isThreeWayMode()) {
            viewerPane2.setInput(navigationProvider.getCurrent());
            if (viewerPane1.getActiveViewMode() != null) {
                viewerPane2.refreshViewMode(viewerPane1.getActiveViewMode(), false);
            }
        }
    }

    public final void navigationOccured(int kind, INavigationProvider navigationProvider) {
        if (isBrowseEnabled()) {
            return;
        }
        // A show-nothing element hides the whole content pane and returns before any listener is
        // touched. Any other element, or no current element, makes the pane visible again.
        if (navigationProvider.getCurrent() != null && navigationProvider.getCurrent().isShowNothing()) {
            setVisible(false);
            return;
        } else {
            setVisible(true);
        }
        // Content viewer listening is suspended while panes change view mode, so those changes do
        // not re-enter viewerActivated. It is restored before the sashes are repainted.
        getLeft().removeContentViewerListener(this);
        getRight().removeContentViewerListener(this);

        // left side navigated
        if (((kind & 1) != 0)) {
            handleNavigation(getLeft(), getAncestorLeft(), kind, navigationProvider);
            if (getCompareMergeController().isThreeWayMode()) {
                getRight().getTabFolder().setColorsAndFonts(false);
                getLeft().getTabFolder().setColorsAndFonts(true);
                getAncestorLeft().getTabFolder().setColorsAndFonts(true);
                getAncestorRight().getTabFolder().setColorsAndFonts(false);
            } else {
                getLeft().getTabFolder().setColorsAndFonts(true);
            }
        }

        // right side navigated
        if (((kind & 2) != 0)) {
            handleNavigation(getRight(), getAncestorRight(), kind, navigationProvider);
            if (getCompareMergeController().isThreeWayMode()) {
                getRight().getTabFolder().setColorsAndFonts(true);
                getLeft().getTabFolder().setColorsAndFonts(false);
                getAncestorLeft().getTabFolder().setColorsAndFonts(false);
                getAncestorRight().getTabFolder().setColorsAndFonts(true);
            } else {
                getRight().getTabFolder().setColorsAndFonts(true);
            }
        }
        // both sides navigated
        if (((kind & 4) != 0)) {
            handleNavigation(getLeft(), getAncestorLeft(), kind, navigationProvider);
            handleNavigation(getRight(), getAncestorRight(), kind, navigationProvider);
            getRight().getTabFolder().setColorsAndFonts(true);
            getLeft().getTabFolder().setColorsAndFonts(true);
            if (getCompareMergeController().isThreeWayMode()) {
                getAncestorLeft().getTabFolder().setColorsAndFonts(true);
                getAncestorRight().getTabFolder().setColorsAndFonts(true);
            }
        }

        // no side navigated
        if (((kind & 8) != 0)) {
            getRight().getTabFolder().setColorsAndFonts(false);
            getLeft().getTabFolder().setColorsAndFonts(false);
            if (getCompareMergeController().isThreeWayMode()) {
                getAncestorLeft().getTabFolder().setColorsAndFonts(false);
                getAncestorRight().getTabFolder().setColorsAndFonts(false);
            }
        }
        getLeft().addContentViewerListener(this);
        getRight().addContentViewerListener(this);
        getSplitter().repaintSashes();
    }

    /**
     * If the label of the newer or older input marks a file from the file system, updates the
     * title of a left or right {@link AbstractContentViewerPane}: the modeler input title if its
     * own label marks a file from the file system, the workspace title otherwise. In all other
     * cases the title is left unchanged.
     * @param pane
     *            the {@link AbstractContentViewerPane} to update the title of
     */
    protected void updateTitle(AbstractContentViewerPane pane) {
        // Session info and its compare configuration must not be null. A missing newer or older
        // input leaves its label empty, so it never counts as coming from the file system.
        MergeSessionInfo sessionInfo = pane.getCompareMergeController().getSessionInfo();
        CompareConfiguration configuration = sessionInfo.getCompareConfiguration();
        String newLabel = ""; //$NON-NLS-1$
        String olderLabel = ""; //$NON-NLS-1$
        if (sessionInfo.getNewerInput() != null) {
            newLabel = configuration.getLeftLabel(sessionInfo.getNewerInput());
        }
        if (sessionInfo.getOlderInput() != null) {
            olderLabel = configuration.getRightLabel(sessionInfo.getOlderInput());
        }
        int indexNewLabel = newLabel.indexOf(".FROM_FILE_SYSTEM"); //$NON-NLS-1$
        int indexOlderLabel = olderLabel.indexOf(".FROM_FILE_SYSTEM"); //$NON-NLS-1$
        if ((indexNewLabel != -1) || (indexOlderLabel != -1)) {
            // Only left and right contributor panes can be retitled. Any other pane type passes
            // through unchanged.
            if (pane instanceof LeftViewerPane) {
                if (indexNewLabel != -1) {
                    pane.updateTitle(Messages.getString("ModelerInputPane_Title")); //$NON-NLS-1$
                } else {
                    pane.updateTitle(Messages.getString("WorkspacePane_Title")); //$NON-NLS-1$
                }
            }
            if (pane instanceof RightViewerPane) {
                if (indexOlderLabel != -1) {
                    pane.updateTitle(Messages.getString("ModelerInputPane_Title")); //$NON-NLS-1$
                } else {
                    pane.updateTitle(Messages.getString("WorkspacePane_Title")); //$NON-NLS-1$
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.jface.util.IPropertyChangeListener#propertyChange(org.eclipse.jface.util.PropertyChangeEvent
     * )
     */
    public final void propertyChange(PropertyChangeEvent event) {
        String property = event.getProperty();
        // Property names are matched as literal strings and must equal the names the controller
        // sends. Unknown properties are ignored.
        if (property.equals("Compare Merge Controller")) { //$NON-NLS-1$
            registerListeners();
        } else if (property.equals("DIRTY_STATE")) { //$NON-NLS-1$
            // pass the dirty state change through to this pane's listeners
            firePropertyChange(new PropertyChangeEvent(this, property, event.getOldValue(), // oldValue
                    event.getNewValue())); // newValue
        } else if (event.getProperty().equals("Browse Status")) { //$NON-NLS-1$
            // A null new value counts as disabled, and a non-Boolean value throws
            // ClassCastException. The flag is set before switching modes so that painting and
            // navigation already see the new state.
            Boolean isEU = (Boolean) event.getNewValue();
            setBrowseEnabled(isEU != null ? isEU.booleanValue() : false);
            if (isBrowseEnabled()) {
                activateBrowseMode();
            } else {
                deactivateBrowseMode();
            }
        }
    }

    public final void viewerActivated(IContentViewerPane pane, IContentViewer viewer) {
        // Detaching prevents the view mode change applied to the other pane below from firing
        // viewerActivated back here. Activation in any pane other than left or right only
        // reattaches listeners and repaints.
        getLeft().removeContentViewerListener(this);
        getRight().removeContentViewerListener(this);
        if (pane.equals(getLeft())) {
            // In two-way mode both contributors are kept in the same view mode. In three-way mode
            // the matching ancestor pane follows instead.
            if (!getCompareMergeController().isThreeWayMode()) {
                // left pane is being navigated to, refresh right pane to same
                // viewer type
                getRight().setActiveViewMode(viewer.getViewerData().getViewMode(), false);
            } else {
                getAncestorLeft().refreshViewMode(viewer.getViewerData().getViewMode(), false);
            }
            getCompareMergeController().setProperty("Left content viewer activated", //$NON-NLS-1$
                    new Object[] { pane, viewer });
        } else if (pane.equals(getRight())) {
            if (!getCompareMergeController().isThreeWayMode()) {
                // right pane is being navigated to, refresh left pane to same
                // viewer type
                getLeft().setActiveViewMode(viewer.getViewerData().getViewMode(), false);
            } else {
                getAncestorRight().refreshViewMode(viewer.getViewerData().getViewMode(), false);
            }
            getCompareMergeController().setProperty("Right content viewer activated", //$NON-NLS-1$
                    new Object[] { pane, viewer });
        }
        if (pane.equals(getLeft())) {
            getRight().getTabFolder().setColorsAndFonts(false);
            getLeft().getTabFolder().setColorsAndFonts(true);
            if (getCompareMergeController().isThreeWayMode()) {
                getAncestorLeft().getTabFolder().setColorsAndFonts(true);
                getAncestorRight().getTabFolder().setColorsAndFonts(false);
            }
        } else if (pane.equals(getRight())) {
            getRight().getTabFolder().setColorsAndFonts(true);
            getLeft().getTabFolder().setColorsAndFonts(false);
            if (getCompareMergeController().isThreeWayMode()) {
                getAncestorLeft().getTabFolder().setColorsAndFonts(false);
                getAncestorRight().getTabFolder().setColorsAndFonts(true);
            }
        }
        getLeft().addContentViewerListener(this);
        getRight().addContentViewerListener(this);
        getSplitter().repaintSashes();
    }

    public final void viewerCreated(IContentViewerPane provider, IContentViewer viewer) {
        // not needed at the moment
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent
     * )
     */
    public final void selectionChanged(SelectionChangedEvent event) {
        // not needed at the moment
    }

    public final void scrollingOccured(IContentViewerPane provider, IScrollingProvider scrollingProvider, int kind,
            SelectionEvent event) {
        getSplitter().repaintSashes();
    }

    public final void highlightingOccured(IContentViewerPane provider, IHighlighterProvider highlighterProvider, EventObject event) {
        // Sashes are repainted only for highlighting events whose source is not a content viewer
        // pane.
        if (!(event.getSource() instanceof IContentViewerPane)) {
            getSplitter().repaintSashes();
        }
    }

    public final AncestorViewerPane getAncestorLeft() {
        return ancestorLeft;
    }

    public final AncestorViewerPane getAncestorRight() {
        return ancestorRight;
    }

    public final LeftViewerPane getLeft() {
        return left;
    }

    public final RightViewerPane getRight() {
        return right;
    }

    public void highlightingCleared(IContentViewerPane provider, IHighlighterProvider highlighterProvider, EventObject event) {
        // not needed at the moment
    }

    private boolean isBrowseEnabled() {
        return isBrowseEnabled;
    }

    private void setBrowseEnabled(boolean isBrowseEnabled) {
        this.isBrowseEnabled = isBrowseEnabled;
    }

    private void activateBrowseMode() {
        getLeft().removeContentViewerListener(this);
        getRight().removeContentViewerListener(this);
        // enable browse mode on both panes
        getLeft().setBrowseEnabled(true);
        getRight().setBrowseEnabled(true);
        getLeft().activateBrowseMode();
        // In three-way mode, browsing hides the right ancestor and reuses the left ancestor as the
        // single ancestor view, retitled with the ancestor label.
        if (getCompareMergeController().isThreeWayMode()) {
            getAncestorRight().hidePane();
            getAncestorLeft().setBrowseEnabled(true);
            getAncestorLeft().activateBrowseMode();
            getAncestorLeft().updateTitle(
                    com.ibm.xtools.comparemerge.ui.internal.l10n.Messages.Ancestor_label + ": ");//$NON-NLS-1$
        }
        getRight().activateBrowseMode();
        // In browse mode every pane is shown as active.
        getRight().getTabFolder().setColorsAndFonts(true);
        getLeft().getTabFolder().setColorsAndFonts(true);
        if (getCompareMergeController().isThreeWayMode()) {
            getAncestorLeft().getTabFolder().setColorsAndFonts(true);
            getAncestorRight().getTabFolder().setColorsAndFonts(true);
        }
        getSplitter().repaintSashes();
    }

    private void deactivateBrowseMode() {
        getRight().getTabFolder().setColorsAndFonts(false);
        getLeft().getTabFolder().setColorsAndFonts(false);
        if (getCompareMergeController().isThreeWayMode()) {
            getAncestorLeft().getTabFolder().setColorsAndFonts(false);
            getAncestorRight().getTabFolder().setColorsAndFonts(false);
        }
        getLeft().setBrowseEnabled(false);
        getRight().setBrowseEnabled(false);
        getLeft().deactivateBrowseMode();
        getRight().deactivateBrowseMode();
        // Leaving browse mode in three-way mode shows the right ancestor again and resyncs each
        // ancestor to its contributor's view mode. In two-way mode the right pane is forced to the
        // left pane's mode.
        if (getCompareMergeController().isThreeWayMode()) {
            getAncestorLeft().setBrowseEnabled(false);
            getAncestorLeft().deactivateBrowseMode();
            getAncestorRight().showPane();
            getAncestorLeft().refreshViewMode(getLeft().getActiveViewMode(), false);
            getAncestorRight().refreshViewMode(getRight().getActiveViewMode(), false);
        } else {
            getRight().setActiveViewMode(getLeft().getActiveViewMode(), false);
        }
        getLeft().addContentViewerListener(this);
        getRight().addContentViewerListener(this);
        getSplitter().repaintSashes();
    }

    public void suspendUpdates() {
    }

    public void resumeUpdates() {
    }
}
// EOF
