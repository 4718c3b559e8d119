/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): creates the viewers of a content
 * pane (a tree of the model, a list of an object's properties) and the pane's input interpreter.
 */
package com.ibm.xtools.comparemerge.emf.viewers;

import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

import com.ibm.xtools.comparemerge.core.utils.MergeSessionInfo;
import com.ibm.xtools.comparemerge.emf.internal.services.BufferedAdapterFactoryContentProvider;
import com.ibm.xtools.comparemerge.emf.internal.viewers.TreeViewer;
import com.ibm.xtools.comparemerge.ui.panes.IContentViewerPane;
import com.ibm.xtools.comparemerge.ui.utils.IViewerData;
import com.ibm.xtools.comparemerge.ui.utils.ViewModeDescriptor;
import com.ibm.xtools.comparemerge.ui.viewers.IContentViewer;
import com.ibm.xtools.comparemerge.ui.viewers.IInputInterpreter;

public class EmfContentViewerCreator {
	protected IContentViewer createCustomContentViewer(Composite parent, IContentViewerPane pane, ViewModeDescriptor vmd) {
		return null;
	}

	public IInputInterpreter createInputInterpreter(IContentViewerPane pane) {
		return new EmfInputInterpreter(pane);
	}

	protected IContentViewer createTreeViewer(Composite parent, IContentViewerPane pane, MergeSessionInfo info,
			ViewModeDescriptor vmd, IBaseLabelProvider labelProvider, IContentProvider contentProvider) {
		return wrap(new TreeViewer(parent, SWT.BORDER), vmd, labelProvider, contentProvider);
	}

	protected IContentViewer createPropertyViewer(Composite parent, IContentViewerPane pane, MergeSessionInfo info,
			ViewModeDescriptor vmd, BufferedAdapterFactoryContentProvider contentProvider) {
		return wrap(new TreeViewer(parent, SWT.BORDER), vmd, contentProvider, contentProvider);
	}

	private static IContentViewer wrap(final StructuredViewer viewer, final ViewModeDescriptor vmd,
			IBaseLabelProvider labelProvider, IContentProvider contentProvider) {
		viewer.setContentProvider(contentProvider);
		viewer.setLabelProvider(labelProvider);
		return new IContentViewer() {
			public IViewerData getViewerData() {
				return new IViewerData() {
					public Viewer getViewer() {
						return viewer;
					}

					public ViewModeDescriptor getViewMode() {
						return vmd;
					}
				};
			}
		};
	}
}
