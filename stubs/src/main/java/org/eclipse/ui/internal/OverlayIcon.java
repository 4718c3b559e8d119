/*
 * Stand-in for the workbench's internal overlay icon (no longer in the served workbench): a base image
 * with an overlay image drawn in its top right corner, or where a subclass's drawTopRight puts it.
 */
package org.eclipse.ui.internal;

import org.eclipse.jface.resource.CompositeImageDescriptor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;

public class OverlayIcon extends CompositeImageDescriptor {
	private final ImageDescriptor base;
	private final ImageDescriptor overlay;
	private final Point size;

	public OverlayIcon(ImageDescriptor base, ImageDescriptor overlay, Point size) {
		this.base = base;
		this.overlay = overlay;
		this.size = size;
	}

	protected void drawCompositeImage(int width, int height) {
		drawImage(base.getImageData(), 0, 0);
		drawTopRight(overlay);
	}

	protected void drawTopRight(ImageDescriptor overlay) {
		if (overlay == null) {
			return;
		}
		ImageData data = overlay.getImageData();
		drawImage(data, size.x - data.width, 0);
	}

	protected Point getSize() {
		return size;
	}
}
