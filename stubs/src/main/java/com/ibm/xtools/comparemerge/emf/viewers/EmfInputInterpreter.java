/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): turns a content pane's input (a
 * difference) into the part of the pane's contributor its viewers show.
 */
package com.ibm.xtools.comparemerge.emf.viewers;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.StructuredSelection;

import com.ibm.xtools.comparemerge.core.utils.ContributorType;
import com.ibm.xtools.comparemerge.emf.controller.EmfMergeManager;
import com.ibm.xtools.comparemerge.emf.delta.ChangeDelta;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.ListDelta;
import com.ibm.xtools.comparemerge.emf.delta.Location;
import com.ibm.xtools.comparemerge.emf.delta.MoveDelta;
import com.ibm.xtools.comparemerge.emf.internal.nodes.EmfDiffNode;
import com.ibm.xtools.comparemerge.ui.controller.IContentViewerInput;
import com.ibm.xtools.comparemerge.ui.panes.IContentViewerPane;
import com.ibm.xtools.comparemerge.ui.utils.IContentDescriptor;
import com.ibm.xtools.comparemerge.ui.utils.IViewerData;
import com.ibm.xtools.comparemerge.ui.utils.ViewModeDescriptor;
import com.ibm.xtools.comparemerge.ui.viewers.IInputInterpreter;

public class EmfInputInterpreter implements IInputInterpreter {
	public static final ViewModeDescriptor EMF_STRUCTURE_DESC = new ViewModeDescriptor("structure", "Structure", null); //$NON-NLS-1$ //$NON-NLS-2$
	public static final ViewModeDescriptor EMF_PROPERTY_DESC = new ViewModeDescriptor("property", "Properties", null); //$NON-NLS-1$ //$NON-NLS-2$
	public static final ViewModeDescriptor EMF_LIST_DESC = new ViewModeDescriptor("list", "List", null); //$NON-NLS-1$ //$NON-NLS-2$

	private final IContentViewerPane viewerPane;

	public EmfInputInterpreter(IContentViewerPane viewerPane) {
		this.viewerPane = viewerPane;
	}

	protected IContentViewerPane getContentViewerPane() {
		return viewerPane;
	}

	protected EmfMergeManager getMergeManager() {
		return (EmfMergeManager) viewerPane.getCompareMergeController().getMergeManager();
	}

	protected Resource getPrimaryResource() {
		return getMergeManager().getResource(viewerPane.getPrimaryContributor());
	}

	protected boolean isHandlingContributor(ContributorType type) {
		return viewerPane.getPrimaryContributor() == type;
	}

	protected List getCustomCurrentViewModes(IContentViewerInput input, List viewModes) {
		return new ArrayList();
	}

	protected List getCustomBrowseViewModes(IContentViewerInput input, List viewModes) {
		return new ArrayList();
	}

	protected boolean setCustomContext(IContentViewerInput input, IViewerData viewerData, boolean forceShow) {
		return false;
	}

	protected boolean setInitialCustomBrowseContext(IContentViewerInput input, IViewerData viewerData) {
		return false;
	}

	protected IContentDescriptor revealCustomContent(IContentViewerInput input, IViewerData viewerData) {
		return null;
	}

	protected Delta extractDelta(IContentViewerInput input) {
		Object difference = input.getDifference();
		return difference instanceof EmfDiffNode ? ((EmfDiffNode) difference).getDelta()
				: difference instanceof Delta ? (Delta) difference : null;
	}

	/** Where the delta applies on the side of the given resource. */
	protected Location getLocation(Delta delta, Resource resource) {
		if (delta instanceof ListDelta)
			return ((ListDelta) delta).getLocation();
		if (delta instanceof ChangeDelta)
			return ((ChangeDelta) delta).getChangeLocation();
		if (delta instanceof MoveDelta)
			return resource == delta.getContributor() ? ((MoveDelta) delta).getSourceLocation()
					: ((MoveDelta) delta).getTargetLocation();
		return null;
	}

	protected void setInput(Object input, IViewerData viewerData, boolean forceShow) {
		viewerData.getViewer().setInput(input);
	}

	protected void revealContent(IContentDescriptor content, IViewerData viewerData) {
		viewerData.getViewer().setSelection(new StructuredSelection(content.getContent()), true);
	}

	protected Object findPropertyEntry(Object element, IViewerData viewerData) {
		return element;
	}
}
