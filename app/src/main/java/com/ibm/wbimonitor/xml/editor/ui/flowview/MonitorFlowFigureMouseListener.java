package com.ibm.wbimonitor.xml.editor.ui.flowview;

import com.ibm.wbimonitor.xml.compare.util.MonitorXPathUtil;
import com.ibm.wbimonitor.xml.core.validation.MonitorMarker;
import com.ibm.wbimonitor.xml.editor.ui.MonitorNonPersistedMarker;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

/**
 * This class is a listener used by the flow view to listen for mouse
 * interaction with a figure, this is used for jumping from the flow view
 * to the design view.
 */
public class MonitorFlowFigureMouseListener extends MouseListener.Stub {

	@SuppressWarnings("nls")
	public static final String COPYRIGHT = "Copyright Acme Software 2006, 2013.";

	/**
	 * The click must fall inside this figure, and this figure becomes the selected one.
	 */
	private MonitorFlowFigure figure;
	private EObject element;

	/**
	 * Creates a mouse listener for the specified figure and correcsponding design view element
	 *
	 * @param figure the MonitorFlowFigure corresponding to the given EObject
	 * @param element the EObject corresponding to the given MonitorFlowFigure
	 */
	public MonitorFlowFigureMouseListener(MonitorFlowFigure figure, EObject element) {
		this.figure = figure;
		this.element = element;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.draw2d.MouseListener.Stub#mouseReleased(org.eclipse.draw2d.MouseEvent)
	 */
	public void mouseReleased(MouseEvent me) {
		// if button wasn't button 1 get out.
		if (me.button != 1) {
			return;
		}

		// was mouse in the figure
		if (!figure.containsPoint(me.x, me.y)) {
			return;
		}

		// get the current editor
		IEditorPart editor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.getActiveEditor();
		// No editor is open, so there is nothing to navigate in.
		if (editor == null) {
			return;
		}

		// The active editor's input must be an IFileEditorInput; any other input throws
		// ClassCastException, which is not caught here.
		try {
			// Set for the duration of the navigation and cleared at the end of this block.
			FlowView.getDefault().setOpeningFlowViewSelection(true);
			// create a transient marker pointing at the element so the editor can navigate to it
			IMarker marker = MonitorNonPersistedMarker.create(((IFileEditorInput) editor
					.getEditorInput()).getFile(), MonitorMarker.MONITOR_MARKER_TYPE);

			// Marker creation and attribute setting can throw CoreException before any selection
			// change, which leaves the old selection in place.
			String path = MonitorXPathUtil.generateXPath(element);
			// The marker locates the element by its XPath and names the id attribute as the one to
			// reveal.
			marker.setAttribute("elementUri", path);
			marker.setAttribute("attributeName", MmPackage.eINSTANCE
					.getNamedElementType_Id().getName());

			IDE.gotoMarker(editor, marker);

			// A figure must already be selected; the old one is cleared before the new one is
			// marked.
			FlowView.getDefault().getSelectedFigure().setSelected(false);
			figure.setSelected(true);
			FlowView.getDefault().setSelectedFigure(figure);

			FlowView.getDefault().refreshView();
			FlowView.getDefault().setFocus();
		} catch (CoreException e) {
			Logger.log(4, "Failed to create marker for navigation from FlowView", e);
		} finally {
			FlowView.getDefault().setOpeningFlowViewSelection(false);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.draw2d.MouseListener.Stub#mouseDoubleClicked(org.eclipse.draw2d.MouseEvent)
	 */
	public void mouseDoubleClicked(MouseEvent me) {
		// if button wasn't button 1 get out.
		if (me.button != 1) {
			return;
		}

		// was mouse in the figure
		if (!figure.containsPoint(me.x, me.y)) {
			return;
		}

		// get the current editor
		IEditorPart editor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.getActiveEditor();
		if (editor == null) {
			return;
		}

		try {
			// create a transient marker pointing at the element so the editor can navigate to it
			IMarker marker = MonitorNonPersistedMarker.create(((IFileEditorInput) editor
					.getEditorInput()).getFile(), MonitorMarker.MONITOR_MARKER_TYPE);

			String path = MonitorXPathUtil.generateXPath(element);
			marker.setAttribute("elementUri", path);
			marker.setAttribute("attributeName", MmPackage.eINSTANCE
					.getNamedElementType_Id().getName());

			IDE.gotoMarker(editor, marker);

			// Unlike a release, a double-click navigates without changing the selected figure.
			FlowView.getDefault().refreshView();
			FlowView.getDefault().setFocus();
		} catch (CoreException e) {
			Logger.log(4, "Failed to create marker for navigation from FlowView", e);
		}
	}
}
