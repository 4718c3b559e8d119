package com.ibm.wbimonitor.xml.editor.debug.page;

import com.ibm.wbimonitor.xml.ice.FanOut;
import com.ibm.wbimonitor.xml.ice.OnEvent;
import com.ibm.wbimonitor.xml.ice.m2i.MmStep;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;

/**
 * Provides the rows of the steps viewer: below the step of an event (or trigger), its event
 * filter and correlation statements, then its nested steps.
 */
public class MmStepViewContentProvider implements ITreeContentProvider {

	/**
	 * A row that groups other rows under a text and an image of its own.
	 */
	public static class MmStepGrouper {
		private final String fText;
		private final Image fImage;

		public MmStepGrouper(String text, Image image) {
			fText = text;
			fImage = image;
		}

		public String getText() {
			return fText;
		}

		public Image getImage() {
			return fImage;
		}
	}

	/**
	 * @return the rows given as an array, or the children of a step
	 */
	public Object[] getElements(Object input) {
		if (input instanceof Object[]) {
			return (Object[]) input;
		}
		return getChildren(input);
	}

	public Object[] getChildren(Object element) {
		List<Object> children = new ArrayList<Object>();
		if (element instanceof MmStep) {
			MmStep step = (MmStep) element;
			// the statements of the event's own step: its filter and its correlations
			if (!(step.eContainer() instanceof MmStep)) {
				for (Object ice : step.getIceRefs()) {
					if (ice instanceof OnEvent || ice instanceof FanOut) {
						children.add(ice);
					}
				}
			}
			children.addAll(step.getMmStep());
		}
		return children.toArray();
	}

	public Object getParent(Object element) {
		return element instanceof MmStep ? ((MmStep) element).eContainer() : null;
	}

	public boolean hasChildren(Object element) {
		return getChildren(element).length > 0;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
