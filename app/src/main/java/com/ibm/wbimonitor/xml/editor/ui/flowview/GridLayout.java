package com.ibm.wbimonitor.xml.editor.ui.flowview;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.AbstractLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * This class is a layout that positions nodes in a grid, with a fixed spacing
 * between rows and columns.
 */
public class GridLayout extends AbstractLayout {

	@SuppressWarnings("nls")
	public static final String COPYRIGHT = "Copyright Acme Software 2006, 2010.";

	/**
	 * Grid cell of each figure as (column x, row y). computePositions shifts these Point objects
	 * in place so that the smallest row and column become 0.
	 */
	private Map<IFigure, Point> constraints = new HashMap<IFigure, Point>();
	private Dimension preferredSize = new Dimension();

	public GridLayout() {
		super();
	}

	/**
	 * Set the constraint (ie. x and y grid coordinates) of the specified figure.
	 */
	public void setConstraint(IFigure figure, Object constraint) {
		// The constraint must be a Point; any other type throws ClassCastException.
		constraints.put(figure, (Point) constraint);
		super.setConstraint(figure, constraint);
	}

	/**
	 * Retreive the Point representing the x, y grid coordinates of the specified figure.
	 */
	public Point getConstraint(IFigure figure) {
		return constraints.get(figure);
	}

	/**
	 * Removes all grid coordinates held by this layout.
	 */
	public void clearConstraints() {
		constraints.clear();
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.draw2d.AbstractLayout#calculatePreferredSize(org.eclipse.draw2d.IFigure,
	 * int, int)
	 */
	protected Dimension calculatePreferredSize(IFigure container, int wHint, int hHint) {
		Dimension preferredSize = this.preferredSize;
		// Width only ever grows inside computePositions, so it is zeroed first. The same Dimension
		// instance is returned on every call.
		this.preferredSize.height = 0;
		this.preferredSize.width = 0;
		computePositions(container);
		return this.preferredSize;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.draw2d.LayoutManager#layout(org.eclipse.draw2d.IFigure)
	 */
	public void layout(IFigure parent) {
		// Null only when there are no children, so the loop below never indexes it.
		Rectangle[][] positions = computePositions(parent);
		List children = parent.getChildren();
		for (Iterator<IFigure> iter = children.iterator(); iter.hasNext();) {
			IFigure f = iter.next();
			Point p = constraints.get(f);
			if (p == null) {
				continue;
			}
			// Constraints are already zero-based here and index the grid as [row][column].
			Rectangle r = positions[p.y][p.x];
			if (r != null) {
				f.setBounds(positions[p.y][p.x]);
			}

			// Wrapping runs after setBounds because truncation depends on the new bounds.
			if (f instanceof MonitorFlowFigure) {
				wrapText((MonitorFlowFigure) f);
			}
		}
	}

	/*
	 * This method is used to make sure the title of the figure is wrapped onto a second line
	 * if the default truncation occurs.
	 */
	private void wrapText(MonitorFlowFigure flowFigure) {
		if (!flowFigure.isTextTruncated()) {
			return;
		}

		// Breaks at the space nearest the middle, checking left before right at each distance, so
		// "Total order count" (centre 8) becomes "Total\norder count". Index 0 is never tested.
		// With no usable space it splits at the centre, so "Throughput" becomes "Throu\nghput".
		String title = flowFigure.getText();
		int titleLength = title.length();
		int center = titleLength / 2;
		int distFromTop = 0;
		boolean wrapApplied = false;
		while ((center - distFromTop) > 0 && (center + distFromTop) < titleLength
				&& wrapApplied == false) {
			if (title.charAt(center - distFromTop) == ' ') {
				title = title.substring(0, center - distFromTop) + '\n'
						+ title.substring(center - distFromTop + 1);
				wrapApplied = true;
			}
			else if (title.charAt(center + distFromTop) == ' ') {
				title = title.substring(0, center + distFromTop) + '\n'
						+ title.substring(center + distFromTop + 1);
				wrapApplied = true;
			}
			distFromTop++;
		}

		if (wrapApplied == false) {
			title = title.substring(0, center) + '\n' + title.substring(center);
		}

		flowFigure.setText(title);
	}

	private Rectangle[][] computePositions(IFigure parent) {
		int count = parent.getChildren().size();
		if (count == 0) {
			return null;
		}

		// Sized below from the span of rows and columns that the figures occupy, so normalised
		// row and column indexes always fall inside it.
		Rectangle[][] grid;

		// Gap between cells, also used as the leading margin before the first row and column.
		int xInc = 30;
		int yInc = 30;

		int maxX = Integer.MIN_VALUE;
		int maxY = Integer.MIN_VALUE;
		int minX = Integer.MAX_VALUE;
		int minY = Integer.MAX_VALUE;

		List children = parent.getChildren();
		Iterator<IFigure> iter = children.iterator();
		while (iter.hasNext()) {
			IFigure f = iter.next();
			if (!(f instanceof MonitorFlowFigure)) {
				continue;
			}
			Point p = constraints.get(f);
			if (p == null) {
				continue;
			}

			// keep track of the grid that the nodes occupy
			minY = p.y < minY ? p.y : minY;
			maxY = p.y > maxY ? p.y : maxY;
			minX = p.x < minX ? p.x : minX;
			maxX = p.x > maxX ? p.x : maxX;
		}

		if (minX > maxX) {
			// no positioned flow figure, so use a single empty cell
			minX = maxX = minY = maxY = 0;
		}

		// calculate the offsets we want to apply to the points so they are +ve for the array
		int yOffset = -minY;
		int xOffset = -minX;

		int[] columnWidth = new int[(maxX - minX) + 1];
		int[] rowHeight = new int[(maxY - minY) + 1];
		grid = new Rectangle[rowHeight.length][columnWidth.length];

		iter = children.iterator();
		while (iter.hasNext()) {
			IFigure f = iter.next();
			if (!(f instanceof MonitorFlowFigure)) {
				continue;
			}
			Point p = constraints.get(f);
			if (p == null) {
				continue;
			}
			// x holds the row and y the column, matching grid[row][column].
			int x = p.y + yOffset;
			int y = p.x + xOffset;
			p.y = p.y + yOffset;
			p.x = p.x + xOffset;
			grid[x][y] = new Rectangle(0, 0, f.getPreferredSize(-1, -1).width, f.getPreferredSize(-1, -1).height);
		}

		// Each column takes the width of its widest cell and each row the height of its tallest.
		for (int j = 0; j < rowHeight.length; j++) {
			for (int i = 0; i < columnWidth.length; i++) {
				if (grid[j][i] != null) {
					columnWidth[i] = columnWidth[i] < grid[j][i].width ? grid[j][i].width
							: columnWidth[i];
					rowHeight[j] = rowHeight[j] < grid[j][i].height ? grid[j][i].height : rowHeight[j];
				}
			}
		}

		int y = xInc;
		for (int j = 0; j < rowHeight.length; j++) {
			// With column widths 80 and 50, cells start at x = 30 and 140, and the row ends at 220
			// including the trailing gap.
			int x = xInc;
			for (int i = 0; i < columnWidth.length; i++) {
				if (grid[j][i] != null) {
					grid[j][i].height = rowHeight[j];
					grid[j][i].width = columnWidth[i];

					grid[j][i].x = x;
					grid[j][i].y = y;
				}
				x += columnWidth[i] + xInc;
			}
			preferredSize.width = preferredSize.width > x ? preferredSize.width : x;
			y += rowHeight[j] + yInc;
		}
		// Includes the gap after the last row.
		preferredSize.height = y;
		return grid;
	}
}
