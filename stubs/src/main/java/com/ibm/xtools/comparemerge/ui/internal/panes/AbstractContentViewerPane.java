/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): a pane that shows one
 * contributor of the session, with its listeners and view mode.
 */
package com.ibm.xtools.comparemerge.ui.internal.panes;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;

import com.ibm.xtools.comparemerge.core.utils.ContributorType;
import com.ibm.xtools.comparemerge.ui.controller.ICompareMergeController;
import com.ibm.xtools.comparemerge.ui.controller.IContentViewerInput;
import com.ibm.xtools.comparemerge.ui.listeners.IContentViewerListener;
import com.ibm.xtools.comparemerge.ui.listeners.IHighlightingListener;
import com.ibm.xtools.comparemerge.ui.listeners.IScrollingListener;
import com.ibm.xtools.comparemerge.ui.panes.IContentViewerPane;
import com.ibm.xtools.comparemerge.ui.provider.INavigationProvider;
import com.ibm.xtools.comparemerge.ui.utils.ViewModeDescriptor;

public class AbstractContentViewerPane extends StructuredViewerPane implements IContentViewerPane {
	/** The pane's view-mode tabs; active tabs are drawn in the active colors. */
	public static class TabFolder {
		private boolean active;

		public void setColorsAndFonts(boolean active) {
			this.active = active;
		}
	}

	private final ICompareMergeController controller;
	private final ContributorType primaryContributor;
	private final TabFolder tabFolder = new TabFolder();
	private final ListenerList contentViewerListeners = new ListenerList();
	private final ListenerList highlightingListeners = new ListenerList();
	private final ListenerList scrollingListeners = new ListenerList();
	private ViewModeDescriptor activeViewMode;
	private IContentViewerInput input;
	private boolean browseEnabled;

	public AbstractContentViewerPane(Composite parent, int style, ICompareMergeController controller,
			ContributorType primaryContributor) {
		super(parent, style);
		this.controller = controller;
		this.primaryContributor = primaryContributor;
	}

	public ICompareMergeController getCompareMergeController() {
		return controller;
	}

	public ContributorType getPrimaryContributor() {
		return primaryContributor;
	}

	public TabFolder getTabFolder() {
		return tabFolder;
	}

	public void addContentViewerListener(IContentViewerListener l) {
		contentViewerListeners.add(l);
	}

	public void removeContentViewerListener(IContentViewerListener l) {
		contentViewerListeners.remove(l);
	}

	public void addHighlightingListener(IHighlightingListener l) {
		highlightingListeners.add(l);
	}

	public void removeHighlightingListener(IHighlightingListener l) {
		highlightingListeners.remove(l);
	}

	public void addScrollingListener(IScrollingListener l) {
		scrollingListeners.add(l);
	}

	public void removeScrollingListener(IScrollingListener l) {
		scrollingListeners.remove(l);
	}

	public ViewModeDescriptor getActiveViewMode() {
		return activeViewMode;
	}

	public void setActiveViewMode(ViewModeDescriptor viewMode, boolean force) {
		activeViewMode = viewMode;
	}

	public void refreshViewMode(ViewModeDescriptor viewMode, boolean force) {
		setActiveViewMode(viewMode, force);
	}

	public void setInput(IContentViewerInput input) {
		this.input = input;
	}

	public void navigationOccured(int kind, INavigationProvider provider) {
		setInput(provider.getCurrent());
	}

	public void updateTitle(String title) {
		setText(title);
	}

	/** Where a connecting line leaves the pane; null lets the caller use the pane's middle. */
	public Point getLeftAnchor() {
		return null;
	}

	public Point getRightAnchor() {
		return null;
	}

	public void hidePane() {
		setVisible(false);
	}

	public void showPane() {
		setVisible(true);
	}

	public void setBrowseEnabled(boolean enabled) {
		browseEnabled = enabled;
	}

	public void activateBrowseMode() {
		setBrowseEnabled(true);
	}

	public void deactivateBrowseMode() {
		setBrowseEnabled(false);
	}
}
