package com.ibm.wbimonitor.xml.editor.ui.flowview;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.CompoundBorder;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

/**
 * This class is the superclass for all the flow view nodes
 *
 */
public abstract class MonitorFlowFigure extends Label {

	/** The copyright notice. */
	@SuppressWarnings("nls")
	public static final String COPYRIGHT = "Copyright Acme Software 2006, 2010."; //$NON-NLS-1$

	/**
	 * Connections attach where a line toward the centre crosses this figure's bounds.
	 */
	private final ChopboxAnchor anchor;
	private boolean selected;
	/**
	 * Connection colours as they were before mouseEntered recoloured them, restored on
	 * mouseExited.
	 */
	private final Map<Connection, Color> unhighlighted = new HashMap<Connection, Color>();
	private boolean hover;
	private final Border blankBorder;
	private final Border focusBorder;
	private final Border selectedBorder;

	/**
	 * Returned live by the getters; the connections added there are the ones highlighted on hover.
	 */
	private List<Connection> connectionsWhereSource = new ArrayList<Connection>();
	private List<Connection> connectionsWhereTarget = new ArrayList<Connection>();

	private boolean fillGradient = true;

	/**
	 * Created once and shared by every figure; nothing here disposes them.
	 */
	private static final Color STATIC_COLOR = new Color(null, 116, 115, 115);
	private static final Color OVER_COLOR = new Color(null, 53, 46, 200);
	private static final Color DOWN_COLOR = new Color(null, 220, 50, 50);
	/**
	 * Created once and shared by every figure, like the colours above.
	 */
	private static final Color CONNECTION_HILIGHT = new Color(null, 128, 128, 255);

	/**
	 * Base constructor for MonitorFlowFigure, it uses the standard label figure
	 * constructor so that the image and text can be reused.
	 *
	 * @param text the text to place on the figure
	 * @param icon the image to place on the figure
	 */
	public MonitorFlowFigure(String text, Image icon) {
		super(text, icon);
		anchor = new ChopboxAnchor(this);

		// Apply a border, the border has 3 levels, the outside is a blank border
		// containing a grey line border containing a margin border.
		// The reason for this is that when you add a hover border it may appear
		// that the image moves (because the border is bigger), to prevent this
		// we have a blank border containing a border that changes when you hover over it.

		// Border for when you hover over the node
		focusBorder = new CompoundBorder(new LineBorder(OVER_COLOR, 2), new MarginBorder(4));

		// Border for when the node is selected
		selectedBorder = new CompoundBorder(new LineBorder(DOWN_COLOR, 2), new MarginBorder(4));

		// Insets are 1 + 1 + 4 = 6 pixels per side, matching the 2 + 4 of the focus and selected
		// borders, so the label does not shift when borders swap.
		blankBorder = new CompoundBorder(new MarginBorder(1), new CompoundBorder(new LineBorder(STATIC_COLOR),
				new MarginBorder(4)));

		// Dispatches to any override, so Empty never receives this border.
		this.setBorder(blankBorder);

		addMouseMotionListener(new MonitorMouseMotionListener());
	}

	/**
	 * Returns the anchor belonging to this figure.
	 */
	public ConnectionAnchor getAnchor() {
		return anchor;
	}

	/**
	 * Set the selected state of the node
	 *
	 * @param value true if the figure should be selected
	 */
	public void setSelected(boolean value) {
		// Replaces a hover border if the pointer is over the figure; mouseExited then restores the
		// border matching this state.
		this.selected = value;
		if (this.selected) {
			this.setBorder(selectedBorder);
		} else {
			this.setBorder(blankBorder);
		}
	}

	/**
	 * Returns true if this is the selected node in the view
	 *
	 * @return true if this node is selected
	 */
	public boolean getSelected() {
		return selected;
	}

	/**
	 * Returns a list of connections where this figure is the source of the connection
	 *
	 * @return a list of connections where this figure is the source of the connection
	 */
	public List<Connection> getConnectionsWhereSource() {
		return connectionsWhereSource;
	}

	/**
	 * Returns a list of connections where this figure is the target of the connection
	 *
	 * @return a list of connections where this figure is the target of the connection
	 */
	public List<Connection> getConnectionsWhereTarget() {
		return connectionsWhereTarget;
	}

	protected void setFillGradient(boolean value) {
		fillGradient = value;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.draw2d.Figure#paintFigure(org.eclipse.draw2d.Graphics)
	 */
	protected void paintFigure(Graphics graphics) {
		// The gradient is painted before super.paintFigure so that the icon and text draw over it.
		if (fillGradient) {
			Color fillColour;

			graphics.pushState();
			// Selection wins over hover.
			if (hover && !selected) {
				fillColour = new Color(null, 170, 170, 225);
				graphics.setForegroundColor(ColorConstants.white);
			} else if (selected) {
				fillColour = new Color(null, 220, 170, 170);
				graphics.setForegroundColor(ColorConstants.white);
			} else {
				fillColour = new Color(null, 200, 200, 200);
				graphics.setForegroundColor(ColorConstants.white);
			}

			graphics.setBackgroundColor(fillColour);

			Rectangle newRect = getBounds();
			// Vertical gradient from the white foreground down to the fill colour.
			graphics.fillGradient(newRect, true);
			graphics.popState();
			// Disposed after popState has restored the previous background, since a new colour is
			// created on every paint.
			fillColour.dispose();
		}

		super.paintFigure(graphics);
	}

	/**
	 * Internal class used to listen for mouse motion, this appies a border to the
	 * figure when the figure is hovered over.
	 *
	 */
	private class MonitorMouseMotionListener extends MouseMotionListener.Stub {

		/** The copyright notice. */
		@SuppressWarnings("nls")
		public static final String COPYRIGHT = "Copyright Acme Software 2006, 2010."; //$NON-NLS-1$

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.draw2d.MouseMotionListener.Stub#mouseEntered(org.eclipse.draw2d.MouseEvent)
		 */
		public void mouseEntered(MouseEvent me) {

			hover = true;
			setBorder(focusBorder);

			// Each original colour is saved before the highlight overwrites it.
			for (Connection sourceConnection : connectionsWhereSource) {
				unhighlighted.put(sourceConnection, sourceConnection.getForegroundColor());
				sourceConnection.setForegroundColor(CONNECTION_HILIGHT);
			}

			for (Connection targetConnection : connectionsWhereTarget) {
				unhighlighted.put(targetConnection, targetConnection.getForegroundColor());
				targetConnection.setForegroundColor(CONNECTION_HILIGHT);
			}

			repaint();
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.draw2d.MouseMotionListener.Stub#mouseExited(org.eclipse.draw2d.MouseEvent)
		 */
		public void mouseExited(MouseEvent me) {

			hover = false;
			// Selection may have changed during the hover, so the border follows the current
			// state.
			if (selected) {
				setBorder(selectedBorder);
			} else {
				setBorder(blankBorder);
			}

			for (Connection connection : connectionsWhereSource) {
				// A connection added after mouseEntered has no saved colour and keeps its current
				// one.
				Color fromColor = unhighlighted.remove(connection);
				if (fromColor != null) {
					connection.setForegroundColor(fromColor);
				}
			}

			for (Connection connection : connectionsWhereTarget) {
				Color fromColor = unhighlighted.remove(connection);
				if (fromColor != null) {
					connection.setForegroundColor(fromColor);
				}
			}

			// Drops colours saved for connections that were removed from the lists during the
			// hover.
			unhighlighted.clear();
			repaint();
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.draw2d.MouseMotionListener.Stub#mouseHover(org.eclipse.draw2d.MouseEvent)
		 */
		public void mouseHover(MouseEvent me) {
		}
	}

	/**
	 * Figure used to represent the Counter node
	 *
	 */
	public static class Counter extends MonitorFlowFigure {
		/** The copyright notice. */
		@SuppressWarnings("nls")
		public static final String COPYRIGHT = "Copyright Acme Software 2006, 2010."; //$NON-NLS-1$

		/**
		 * Loaded once when the class initialises, which requires EditorPlugin.getDefault() to be
		 * available. The image is shared by all Counter figures and is not disposed here.
		 */
		private static Image sImage = EditorPlugin.getDefault().getImageDescriptor("counter")
				.createImage();

		/**
		 * Creates a Counter figure with the specified text.
		 * @param text the text to be displayed by the counter.
		 */
		public Counter(String text) {
			super(text, sImage);
		}
	}

	/**
	 * This is a subclass of MonitorFlowFigure that paints no gradient fill and ignores borders
	 *
	 */
	public static class Empty extends MonitorFlowFigure {
		/** The copyright notice. */
		@SuppressWarnings("nls")
		public static final String COPYRIGHT = "Copyright Acme Software 2006, 2010."; //$NON-NLS-1$

		/**
		 * Creates a Empty figure with the specified text and the specified image.
		 * @param text the text to be displayed by the Empty.
		 * @param image the image to be displayed by the Empty.
		 */
		public Empty(String text, Image image) {
			super(text, image);
			// No fill. Together with the setBorder override below, this means neither the
			// constructor's border nor the hover and selection borders are ever applied.
			this.setFillGradient(false);
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.draw2d.Label#setBorder(org.eclipse.draw2d.Border)
		 */
		public void setBorder(Border border) {
			// ignore setting border
		}
	}

	/**
	 * Figure used to represent the Input Event node
	 *
	 */
	public static class InboundEvent extends MonitorFlowFigure {
		/** The copyright notice. */
		@SuppressWarnings("nls")
		public static final String COPYRIGHT = "Copyright Acme Software 2006, 2010."; //$NON-NLS-1$

		private static Image sImage = EditorPlugin.getDefault().getImageDescriptor("in_bound_event")
				.createImage();

		/**
		 * Creates a InboundEvent figure with the specified text.
		 * @param text the text to be displayed by the InboundEvent.
		 */
		public InboundEvent(String text) {
			super(text, sImage);
		}
	}

	/**
	 * Figure used to represent the Key Metric node
	 *
	 */
	public static class KeyMetric extends MonitorFlowFigure {
		/** The copyright notice. */
		@SuppressWarnings("nls")
		public static final String COPYRIGHT = "Copyright Acme Software 2006, 2010."; //$NON-NLS-1$

		private static Image sImage = EditorPlugin.getDefault().getImageDescriptor("key")
				.createImage();

		/**
		 * Creates a KeyMetric figure with the specified text.
		 * @param text the text to be displayed by the KeyMetric.
		 */
		public KeyMetric(String text) {
			super(text, sImage);
		}
	}

	/**
	 * Figure used to represent the Metric node
	 *
	 */
	public static class Metric extends MonitorFlowFigure {
		/** The copyright notice. */
		@SuppressWarnings("nls")
		public static final String COPYRIGHT = "Copyright Acme Software 2006, 2010."; //$NON-NLS-1$

		private static Image sImage = EditorPlugin.getDefault().getImageDescriptor("metric")
				.createImage();

		/**
		 * Creates a Metric figure with the specified text.
		 * @param text the text to be displayed by the Metric.
		 */
		public Metric(String text) {
			super(text, sImage);
		}
	}

	/**
	 * Figure used to represent the Output Event node
	 *
	 */
	public static class OutboundEvent extends MonitorFlowFigure {
		/** The copyright notice. */
		@SuppressWarnings("nls")
		public static final String COPYRIGHT = "Copyright Acme Software 2006, 2010."; //$NON-NLS-1$

		private static Image sImage = EditorPlugin.getDefault().getImageDescriptor(
				"outbound_event").createImage();

		/**
		 * Creates a Outbound event figure with the specified text.
		 * @param text the text to be displayed by the OutboundEvent.
		 */
		public OutboundEvent(String text) {
			super(text, sImage);
		}
	}

	/**
	 * Figure used to represent the Time series metric node (stopwatch)
	 *
	 */
	public static class Stopwatch extends MonitorFlowFigure {
		/** The copyright notice. */
		@SuppressWarnings("nls")
		public static final String COPYRIGHT = "Copyright Acme Software 2006, 2010."; //$NON-NLS-1$

		private static Image sImage = EditorPlugin.getDefault().getImageDescriptor("stopwatch")
				.createImage();

		/**
		 * Creates a Time series metric (stopwatch) figure with the specified text.
		 * @param text the text to be displayed by the Time series metric (stopwatch).
		 */
		public Stopwatch(String text) {
			super(text, sImage);
		}
	}

	/**
	 * Figure used to represent the Trigger node
	 *
	 */
	public static class Trigger extends MonitorFlowFigure {
		/** The copyright notice. */
		@SuppressWarnings("nls")
		public static final String COPYRIGHT = "Copyright Acme Software 2006, 2010."; //$NON-NLS-1$

		private static Image sImage = EditorPlugin.getDefault().getImageDescriptor("trigger")
				.createImage();

		/**
		 * Creates a Trigger figure with the specified text.
		 * @param text the text to be displayed by the Trigger.
		 */
		public Trigger(String text) {
			super(text, sImage);
		}
	}
}
