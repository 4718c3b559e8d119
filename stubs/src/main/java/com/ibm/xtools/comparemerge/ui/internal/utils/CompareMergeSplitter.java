/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): the panes' splitter (the served
 * compare splitter), whose sashes may be painted by the caller.
 */
package com.ibm.xtools.comparemerge.ui.internal.utils;

import org.eclipse.compare.Splitter;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Sash;

public class CompareMergeSplitter extends Splitter {
	private final PaintListener sashPainter;

	public CompareMergeSplitter(Composite parent, int style) {
		this(parent, style, null);
	}

	public CompareMergeSplitter(Composite parent, int style, PaintListener sashPainter) {
		super(parent, style);
		this.sashPainter = sashPainter;
	}

	public boolean isVisible(Control control) {
		return control.getVisible();
	}

	/** Redraws the sashes, marking each with the controls on its two sides for the painter. */
	public void repaintSashes() {
		Control[] children = getChildren();
		for (int i = 0; i < children.length; i++) {
			if (children[i] instanceof Sash) {
				Sash sash = (Sash) children[i];
				if (sashPainter != null && sash.getData("Painter") == null) { //$NON-NLS-1$
					sash.setData("Painter", sashPainter); //$NON-NLS-1$
					sash.addPaintListener(sashPainter);
				}
				sash.setData("Source", neighbour(children, i, -1)); //$NON-NLS-1$
				sash.setData("Target", neighbour(children, i, 1)); //$NON-NLS-1$
				sash.redraw();
			}
		}
	}

	private static Control neighbour(Control[] children, int i, int step) {
		for (int j = i + step; j >= 0 && j < children.length; j += step)
			if (!(children[j] instanceof Sash) && children[j].getVisible())
				return children[j];
		return null;
	}
}
