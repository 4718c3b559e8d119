package com.ibm.btools.collaboration.server.formatter.processformatter.processdiagram;

import com.ibm.btools.collaboration.model.attributes.attributesmodel.Attribute;
import com.ibm.btools.collaboration.model.diagmodel.DiagramNode;
import com.ibm.btools.collaboration.model.element.elementmodel.Element;
import com.ibm.btools.collaboration.model.process.IODiagramNode;
import com.ibm.btools.collaboration.model.process.ProcessDiagram;
import com.ibm.btools.collaboration.model.process.ProcessDiagramNode;
import com.ibm.btools.collaboration.model.process.Reusable;
import com.ibm.btools.collaboration.model.process.Style;
import com.ibm.btools.collaboration.model.process.Task;
import com.ibm.btools.collaboration.server.util.URLProvider;
import com.ibm.btools.collaboration.server.util.formatter.Formatter;
import java.util.Map;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Formats process diagram nodes as SVG markup strings for the collaboration server.
 */
public class ProcessDiagramFormatter extends Formatter {

	/**
	 * Supplies the ids of the icon and gradient definitions that the generated markup refers to.
	 */
	private DiagramResource resources = new DiagramResource();

	/**
	 * Builds the SVG body markup for an IO diagram node: its shape, icon,
	 * attachment annotation and running/ready counters.
	 */
	private String drawIONodeBodyData(IODiagramNode ioNode, URLProvider url, Map servParamMap, ProcessDiagram rootProcess, ProcessDiagram currentProcessDiagram) {
		String return_value = "";

		final double EIGHT = 8.0;
		double annotationStartX = ((DiagramNode) ioNode).getX();
		double annotationStartY = ((DiagramNode) ioNode).getY();
		final double x = ((DiagramNode) ioNode).getX();
		final double y = ((DiagramNode) ioNode).getY();
		final double width = ((DiagramNode) ioNode).getWidth();
		final double height = ((DiagramNode) ioNode).getHeight();
		// The icon is placed 7.5 left of the horizontal middle and 7.5 below the top edge. For
		// example, x=100, y=50 and width=110 give imgX=147.5 and imgY=57.5.
		final double imgX = x + width / 2 - 7.5;
		final double imgY = y + 7.5;
		// The running count sits an eighth of the width inside the left edge. With x=100 and
		// width=80, numberX=110.
		final double numberX = x + width / 8;
		final double numberY = y + height / 4;
		// The ready count is placed half a width to the left of the node's left edge, outside the
		// shape. With x=100 and width=80, readyNumberX=60. Both counters share the baseline y +
		// height/4.
		final double readyNumberX = x - width / 2;
		final double readyNumberY = y + height / 4;
		// Subprocess outlines clip only the top-right corner, by 8 units, giving a folded-corner
		// rectangle.
		final double subprocessX2 = x + width - EIGHT;
		final double subprocessX3 = x + width;
		final double subprocessY3 = y + EIGHT;
		final double subprocessY4 = y + height;
		// Loop outlines clip both top corners by 8 units and keep the bottom corners square.
		final double loopY1 = y + EIGHT;
		final double loopX2 = x + EIGHT;
		final double loopX3 = x + width - EIGHT;
		final double loopX4 = x + width;
		final double loopY5 = y + height;
		// Task outlines clip all four corners by 8 units, making an octagon. With x=0, y=0,
		// width=100 and height=60, the points are (0,8) (8,0) (92,0) (100,8) (100,52) (92,60)
		// (8,60) (0,52).
		final double tasky1 = y + EIGHT;
		final double taskX2 = x + EIGHT;
		final double taskX3 = x + width - EIGHT;
		final double taskX4 = x + width;
		final double taskY5 = y + height - EIGHT;
		final double taskY6 = y + height;
		String plusImgId = new StringBuffer(String.valueOf(((Element) ioNode).getId())).append("_Body").append("_plus").toString();
		String thickplusImgId = new StringBuffer(String.valueOf(((Element) ioNode).getId())).append("_Body").append("_thickplus").toString();

		String image, useElement, thickplusimage, number, readyNumber, expandImage, expDisplayName;
		// Every part starts empty so that a case which sets only some of them still concatenates
		// cleanly at the end.
		image = useElement = thickplusimage = number = readyNumber = expandImage = expDisplayName = "";
		double thickness = 1.0;
		String color = "black";

		// A node without a style is drawn with a 1.0-wide black stroke.
		Style style = ((ProcessDiagramNode) ioNode).getStyle();
		if (style != null) {
			thickness = style.getThickness();
			color = style.getColor();
		} else {
			thickness = 1.0;
			color = "black";
		}

		// The enum value picks the shape, the icon and the annotation anchor. A value not listed
		// here falls to default, which leaves the shape, icon and counters empty, so only the
		// attachment annotation is emitted, anchored at the node's top-left. Cases 1 and 2 cast
		// the node to Task and case 5 casts it to Reusable, so the node's class must match its
		// type value or the cast throws.
		switch (((AbstractEnumerator) ((Attribute) ioNode).getType()).getValue()) {
			//For a Task node
			case 1 :

				annotationStartX = x;
				annotationStartY = tasky1;
				// The running and ready counters are emitted only when non-zero. A zero count
				// leaves the text out entirely rather than showing "0".
				if (((Task) ioNode).getNoOfRunning() != 0) {
					// The value "none" means no font-family attribute is written, so the viewer's
					// default font applies. Any other value is written as the font family.
					if (DiagramResource.FONT_FAMILY.equals("none")) {
						number = new StringBuffer("<text x  = '").append(numberX).append("' y = '").append(numberY).append("'    font-size = '").append(DiagramResource.FONT_SIZE).append("'  fill = '")
								.append("black").append("'>").append(((Task) ioNode).getNoOfRunning()).append("</text>").append("\n").toString();
					} else {
						number = new StringBuffer("<text x  = '").append(numberX).append("' y = '").append(numberY).append("'  font-family = '").append(DiagramResource.FONT_FAMILY).append("'  font-size = '")
								.append(DiagramResource.FONT_SIZE).append("'  fill = '").append("black").append("'>").append(((Task) ioNode).getNoOfRunning()).append("</text>").append("\n").toString();
					}
				}
				if (((Task) ioNode).getNoOfReady() != 0) {
					if (DiagramResource.FONT_FAMILY.equals("none")) {
						readyNumber = new StringBuffer("<text x  = '").append(readyNumberX).append("' y = '").append(readyNumberY).append("'   font-size = '").append(DiagramResource.FONT_SIZE).append("'  fill = '")
								.append("black").append("'>").append(((Task) ioNode).getNoOfReady()).append("</text>").append("\n").toString();
					} else {
						readyNumber = new StringBuffer("<text x  = '").append(readyNumberX).append("' y = '").append(readyNumberY).append("'  font-family = '").append(DiagramResource.FONT_FAMILY).append(
								"'  font-size = '").append(DiagramResource.FONT_SIZE).append("'  fill = '").append("black").append("'>").append(((Task) ioNode).getNoOfReady()).append("</text>").append("\n").toString();
					}
				}
				// The icon is an SVG use element that points by id at a definition which must
				// exist elsewhere in the same document. The xlink prefix requires the enclosing
				// document to declare the xlink namespace.
				image = new StringBuffer("<use  x  = '").append(imgX).append("'  y = '").append(imgY).append("'    xlink:href='#").append(resources.getNonreusabletaskImgId()).append("'/>").append("\n").toString();
				// Coordinates are doubles and print with a decimal part, for example "100.0",
				// which SVG path data accepts.
				useElement = new StringBuffer("<path d='M ").append(x).append(" ").append(tasky1).append(" L ").append(taskX2).append(" ").append(y).append(" L  ").append(taskX3).append(" ").append(y).append("  L ").append(taskX4).append(" ").append(tasky1).append(
						" L ").append(taskX4).append(" ").append(taskY5).append(" L ").append(taskX3).append(" ").append(taskY6).append("  L ").append(taskX2).append(" ").append(taskY6).append(
						" L ").append(x).append("  ").append(taskY5).append("  z' stroke='").append(color).append("' stroke-width='").append(thickness).append("' fill='url(#").append(resources.getMyGradId()).append(")'/>").append(
						"\n").toString();
				break;
			//For a Reusable task node
			case 2 :

				annotationStartX = x;
				annotationStartY = tasky1;
				if (((Task) ioNode).getNoOfRunning() != 0) {
					if (DiagramResource.FONT_FAMILY.equals("none")) {
						number = new StringBuffer("<text x  = '").append(numberX).append("' y = '").append(numberY).append("'   font-size = '").append(DiagramResource.FONT_SIZE).append("'  fill = '")
								.append("black").append("'>").append(((Task) ioNode).getNoOfRunning()).append("</text>").append("\n").toString();
					} else {
						number = new StringBuffer("<text x  = '").append(numberX).append("' y = '").append(numberY).append("'  font-family = '").append(DiagramResource.FONT_FAMILY).append("'  font-size = '")
								.append(DiagramResource.FONT_SIZE).append("'  fill = '").append("black").append("'>").append(((Task) ioNode).getNoOfRunning()).append("</text>").append("\n").toString();
					}
				}
				if (((Task) ioNode).getNoOfReady() != 0) {
					if (DiagramResource.FONT_FAMILY.equals("none")) {
						readyNumber = new StringBuffer("<text x  = '").append(readyNumberX).append("' y = '").append(readyNumberY).append("'    font-size = '").append(DiagramResource.FONT_SIZE).append("'  fill = '")
								.append("black").append("'>").append(((Task) ioNode).getNoOfReady()).append("</text>").append("\n").toString();
					} else {
						readyNumber = new StringBuffer("<text x  = '").append(readyNumberX).append("' y = '").append(readyNumberY).append("'  font-family = '").append(DiagramResource.FONT_FAMILY).append(
								"'  font-size = '").append(DiagramResource.FONT_SIZE).append("'  fill = '").append("black").append("'>").append(((Task) ioNode).getNoOfReady()).append("</text>").append("\n").toString();
					}
				}
				image = new StringBuffer("<use  x  = '").append(imgX).append("'  y = '").append(imgY).append("'    xlink:href='#").append(resources.getReusabletaskImgId()).append("'/>").append("\n").toString();
				useElement = new StringBuffer("<path d='M ").append(x).append(" ").append(tasky1).append(" L ").append(taskX2).append(" ").append(y).append(" L  ").append(taskX3).append(" ").append(y).append("  L ").append(taskX4).append(" ").append(tasky1).append(
						" L ").append(taskX4).append(" ").append(taskY5).append(" L ").append(taskX3).append(" ").append(taskY6).append("  L ").append(taskX2).append(" ").append(taskY6).append(
						" L ").append(x).append("  ").append(taskY5).append("  z' stroke='").append(color).append("' stroke-width='").append(thickness).append("' fill='url(#").append(resources.getMyGradId()).append(")'/>").append(
						"\n").toString();
				// A reusable task gets a second outline inside the first, inset by 3 units on most
				// points, which draws a double border. It uses the same colour, thickness and
				// gradient as the outer outline.
				useElement = new StringBuffer(String.valueOf(useElement)).append("<path d='M ").append(x + 3.0).append(" ").append(tasky1 + 3.0).append(" L ").append(taskX2 + 3.0).append(" ").append(y + 3.0).append(" L  ").append(taskX3).append(" ").append(y + 3.0).append(
						"  L ").append(taskX4 - 3.0).append(" ").append(tasky1 + 3.0).append(" L ").append(taskX4 - 3.0).append(" ").append(taskY5 - 3.0).append(" L ").append(taskX3 - 3.0).append(" ").append(taskY6 - 3.0).append(
						"  L ").append(taskX2 + 3.0).append(" ").append(taskY6 - 3.0).append(" L ").append(x + 3.0).append("  ").append(taskY5 - 3.0).append("  z' stroke='").append(color).append("' stroke-width='").append(thickness).append(
						"' fill='url(#").append(resources.getMyGradId()).append(")'/>").append("\n").toString();
				break;
			//For a Reusable service node
			case 3 :
				// A reusable service has no running or ready counters, unlike the other task and
				// subprocess cases.
				image = new StringBuffer("<use  x  = '").append(imgX).append("'  y = '").append(imgY).append("'    xlink:href='#").append(resources.getReusableserviceImgId()).append("'/>").append("\n").toString();
				annotationStartX = x;
				annotationStartY = y;
				useElement = new StringBuffer("<path d='M ").append(x).append(" ").append(y).append(" L ").append(subprocessX2).append(" ").append(y).append(" L ").append(subprocessX3).append(" ").append(subprocessY3).append(" L ").append(subprocessX3).append(" ").append(
						subprocessY4).append(" L ").append(x).append(" ").append(subprocessY4).append(" z' stroke='").append(color).append("' stroke-width='").append(thickness).append("' fill='url(#").append(resources.getMyGrad5Id()).append(
						")'/>").append("\n").toString();
				// The inner outline keeps the style colour but is always drawn 1.0 wide, whatever
				// the style thickness.
				useElement = new StringBuffer(String.valueOf(useElement)).append("<path d='M ").append(x + 3).append(" ").append(y + 3).append(" L ").append(subprocessX2).append(" ").append(y + 3).append(" L ").append(subprocessX3 - 3).append(" ").append(subprocessY3 + 3).append(
						" L ").append(subprocessX3 - 3).append(" ").append(subprocessY4 - 3).append(" L ").append(x + 3).append(" ").append(subprocessY4 - 3).append(" z' stroke='").append(color).append("' stroke-width='")
						.append(1.0).append("' fill='url(#").append(resources.getMyGrad5Id()).append(")'/>").append("\n").toString();

				break;
			//For a Noreusable subprocess case.
			case 4 :
				annotationStartX = x;
				annotationStartY = y;
				// Unlike the task cases, the counters here are read through the IODiagramNode type
				// with no cast.
				if (ioNode.getNoOfRunning() != 0) {
					if (DiagramResource.FONT_FAMILY.equals("none")) {
						number = new StringBuffer("<text x  = '").append(numberX).append("' y = '").append(numberY).append("'   font-size = '").append(DiagramResource.FONT_SIZE).append("'  fill = '")
								.append("black").append("'>").append(ioNode.getNoOfRunning()).append("</text>").append("\n").toString();
					} else {
						number = new StringBuffer("<text x  = '").append(numberX).append("' y = '").append(numberY).append("'  font-family = '").append(DiagramResource.FONT_FAMILY).append("'  font-size = '")
								.append(DiagramResource.FONT_SIZE).append("'  fill = '").append("black").append("'>").append(ioNode.getNoOfRunning()).append("</text>").append("\n").toString();
					}
				}
				if (ioNode.getNoOfReady() != 0) {
					if (DiagramResource.FONT_FAMILY.equals("none")) {
						readyNumber = new StringBuffer("<text x  = '").append(readyNumberX).append("' y = '").append(readyNumberY).append("'    font-size = '").append(DiagramResource.FONT_SIZE).append(
								"'  fill = '").append("black").append("'>").append(ioNode.getNoOfReady()).append("</text>").append("\n").toString();
					} else {
						readyNumber = new StringBuffer("<text x  = '").append(readyNumberX).append("' y = '").append(readyNumberY).append("'  font-family = '").append(DiagramResource.FONT_FAMILY).append(
								"'  font-size = '").append(DiagramResource.FONT_SIZE).append("'  fill = '").append("black").append("'>").append(ioNode.getNoOfReady()).append("</text>").append("\n").toString();
					}
				}
				image = new StringBuffer("<use  x  = '").append(imgX).append("'  y = '").append(imgY).append("'    xlink:href='#").append(resources.getNonreusablesubprocessImgId()).append("'/>").append("\n").toString();
				useElement = new StringBuffer("<path d='M ").append(x).append(" ").append(y).append(" L ").append(subprocessX2).append(" ").append(y).append(" L ").append(subprocessX3).append(" ").append(subprocessY3).append(" L ").append(subprocessX3).append(" ").append(
						subprocessY4).append(" L ").append(x).append(" ").append(subprocessY4).append(" z' stroke='").append(color).append("' stroke-width='").append(thickness).append("' fill='url(#").append(resources.getMyGrad5Id()).append(
						")'/>").append("\n").toString();
				expandImage = drawExpnadedPartBodyData(ioNode);
				break;
			case 5 :

				// The annotation anchor is moved 3 units in so that it starts inside the inner
				// border drawn below.
				annotationStartX = x + 3.0;
				annotationStartY = y + 3.0;
				if (ioNode.getNoOfRunning() != 0) {
					if (DiagramResource.FONT_FAMILY.equals("none")) {
						number = new StringBuffer("<text x  = '").append(numberX).append("' y = '").append(numberY).append("'   font-size = '").append(DiagramResource.FONT_SIZE).append("'  fill = '")
								.append("black").append("'>").append(ioNode.getNoOfRunning()).append("</text>").append("\n").toString();
					} else {
						number = new StringBuffer("<text x  = '").append(numberX).append("' y = '").append(numberY).append("'  font-family = '").append(DiagramResource.FONT_FAMILY).append("'  font-size = '")
								.append(DiagramResource.FONT_SIZE).append("'  fill = '").append("black").append("'>").append(ioNode.getNoOfRunning()).append("</text>").append("\n").toString();
					}
				}
				if (ioNode.getNoOfReady() != 0) {
					if (DiagramResource.FONT_FAMILY.equals("none")) {
						readyNumber = new StringBuffer("<text x  = '").append(readyNumberX).append("' y = '").append(readyNumberY).append("'    font-size = '").append(DiagramResource.FONT_SIZE).append(
								"'  fill = '").append("black").append("'>").append(ioNode.getNoOfReady()).append("</text>").append("\n").toString();
					} else {
						readyNumber = new StringBuffer("<text x  = '").append(readyNumberX).append("' y = '").append(readyNumberY).append("'  font-family = '").append(DiagramResource.FONT_FAMILY).append(
								"'  font-size = '").append(DiagramResource.FONT_SIZE).append("'  fill = '").append("black").append("'>").append(ioNode.getNoOfReady()).append("</text>").append("\n").toString();
					}
				}
				Reusable reusable = (Reusable) ioNode;
				image = new StringBuffer("<use  x  = '").append(imgX).append("'  y = '").append(imgY).append("'    xlink:href='#").append(resources.getReusablesubprocessImgId()).append("'/>").append("\n").toString();
				// The outer path carries the referenced process id as a dg:SubprocessID attribute.
				// This prefix must be declared by the enclosing document for the markup to be
				// namespace-valid.
				useElement = new StringBuffer("<path dg:SubprocessID='").append(reusable.getProcessId()).append("' d='M ").append(x).append(" ").append(y).append(" L ").append(subprocessX2).append(" ").append(y).append(" L ").append(subprocessX3).append(" ").append(
						subprocessY3).append(" L ").append(subprocessX3).append(" ").append(subprocessY4).append(" L ").append(x).append(" ").append(subprocessY4).append(" z' stroke='").append(color).append("' stroke-width='").append(thickness).append("' fill='url(#").append(
						resources.getMyGrad5Id()).append(")'/>").append("\n").toString();
				// The inner border of a reusable subprocess is always black and 1.0 wide, ignoring
				// the node's style.
				useElement = new StringBuffer(String.valueOf(useElement)).append("<path d='M ").append(x + 3.0).append(" ").append(y + 3.0).append(" L ").append(subprocessX2).append(" ").append(y + 3.0).append(" L ").append(
						subprocessX3 - 3.0).append(" ").append(subprocessY3 + 3.0).append(" L ").append(subprocessX3 - 3.0).append(" ").append(subprocessY4 - 3.0).append(" L ").append(x + 3.0).append(" ").append(
						subprocessY4 - 3.0).append(" z' stroke='").append("black").append("' stroke-width='").append(1.0).append("' fill='url(#").append(resources.getMyGrad5Id()).append(")'/>").append("\n").toString();
				break;
			case 6 :

				annotationStartX = x;
				annotationStartY = y;
				image = new StringBuffer("<use  x  = '").append(imgX).append("'  y = '").append(imgY).append("'    xlink:href='#").append(resources.getMapImgId()).append("'/>").append("\n").toString();
				// Cases 6, 18, 31, 33 and 35 share the same rounded rectangle, with corner radius
				// 4 and the same gradient. They differ only in the icon.
				useElement = new StringBuffer("<rect rx='4.0' ry='4.0' x='").append(x).append("' y='").append(y).append("' width='").append(width).append("' height='").append(height).append("' stroke='").append(color).append("' stroke-width='").append(thickness).append(
						"' fill='url(#").append(resources.getMyGrad4Id()).append(")'/>").append("\n").toString();
				break;
			case 18 :
				annotationStartX = x;
				annotationStartY = y;
				image = new StringBuffer("<use  x  = '").append(imgX).append("'  y = '").append(imgY).append("'    xlink:href='#").append(resources.getTimerImgId()).append("'/>").append("\n").toString();
				useElement = new StringBuffer("<rect rx='4.0' ry='4.0' x='").append(x).append("' y='").append(y).append("' width='").append(width).append("' height='").append(height).append("' stroke='").append(color).append("' stroke-width='").append(thickness).append(
						"' fill='url(#").append(resources.getMyGrad4Id()).append(")'/>").append("\n").toString();
				break;
			case 31 :
				annotationStartX = x;
				annotationStartY = y;
				image = new StringBuffer("<use  x  = '").append(imgX).append("'  y = '").append(imgY).append("'    xlink:href='#").append(resources.getObserverImgId()).append("'/>").append("\n").toString();
				useElement = new StringBuffer("<rect rx='4.0' ry='4.0' x='").append(x).append("' y='").append(y).append("' width='").append(width).append("' height='").append(height).append("' stroke='").append(color).append("' stroke-width='").append(thickness).append(
						"' fill='url(#").append(resources.getMyGrad4Id()).append(")'/>").append("\n").toString();
				break;
			case 33 :
				annotationStartX = x;
				annotationStartY = y;
				image = new StringBuffer("<use  x  = '").append(imgX).append("'  y = '").append(imgY).append("'    xlink:href='#").append(resources.getBroadcasterImgId()).append("'/>").append("\n").toString();
				useElement = new StringBuffer("<rect rx='4.0' ry='4.0' x='").append(x).append("' y='").append(y).append("' width='").append(width).append("' height='").append(height).append("' stroke='").append(color).append("' stroke-width='").append(thickness).append(
						"' fill='url(#").append(resources.getMyGrad4Id()).append(")'/>").append("\n").toString();
				break;
			case 35 :
				annotationStartX = x;
				annotationStartY = y;
				image = new StringBuffer("<use  x  = '").append(imgX).append("'  y = '").append(imgY).append("'    xlink:href='#").append(resources.getReceiverImgId()).append("'/>").append("\n").toString();
				useElement = new StringBuffer("<rect rx='4.0' ry='4.0' x='").append(x).append("' y='").append(y).append("' width='").append(width).append("' height='").append(height).append("' stroke='").append(color).append("' stroke-width='").append(thickness).append(
						"' fill='url(#").append(resources.getMyGrad4Id()).append(")'/>").append("\n").toString();
				break;
			// Loop nodes (46, 39, 44) share one outline and gradient and differ only in the icon.
			case 46 :
				annotationStartX = x;
				annotationStartY = loopY1;
				image = new StringBuffer("<use  x  = '").append(imgX).append("'  y = '").append(imgY).append("'    xlink:href='#").append(resources.getForImgId()).append("'/>").append("\n").toString();
				useElement = new StringBuffer("<path d='M ").append(x).append(" ").append(loopY1).append(" L ").append(loopX2).append(" ").append(y).append(" L  ").append(loopX3).append(" ").append(y).append("  L ").append(loopX4).append(" ").append(
						loopY1).append(" L ").append(loopX4).append(" ").append(loopY5).append(" L ").append(x).append(" ").append(loopY5).append("  z' stroke='").append(color).append("' stroke-width='").append(thickness).append(
						"' fill='url(#").append(resources.getMyGrad2Id()).append(")'/>").append("\n").toString();
				expandImage = drawExpnadedPartBodyData(ioNode);
				break;
			case 39 :
				annotationStartX = x;
				annotationStartY = loopY1;
				image = new StringBuffer("<use  x  = '").append(imgX).append("'  y = '").append(imgY).append("'    xlink:href='#").append(resources.getWhileImgId()).append("'/>").append("\n").toString();
				useElement = new StringBuffer("<path d='M ").append(x).append(" ").append(loopY1).append(" L ").append(loopX2).append(" ").append(y).append(" L  ").append(loopX3).append(" ").append(y).append("  L ").append(loopX4).append(" ").append(
						loopY1).append(" L ").append(loopX4).append(" ").append(loopY5).append(" L ").append(x).append(" ").append(loopY5).append("  z' stroke='").append(color).append("' stroke-width='").append(thickness).append(
						"' fill='url(#").append(resources.getMyGrad2Id()).append(")'/>").append("\n").toString();
				expandImage = drawExpnadedPartBodyData(ioNode);
				break;
			case 44 :
				annotationStartX = x;
				annotationStartY = loopY1;
				image = new StringBuffer("<use  x  = '").append(imgX).append("'  y = '").append(imgY).append("'    xlink:href='#").append(resources.getDowhileImgId()).append("'/>").append("\n").toString();
				useElement = new StringBuffer("<path d='M ").append(x).append(" ").append(loopY1).append(" L ").append(loopX2).append(" ").append(y).append(" L  ").append(loopX3).append(" ").append(y).append("  L ").append(loopX4).append(" ").append(
						loopY1).append(" L ").append(loopX4).append(" ").append(loopY5).append(" L ").append(x).append(" ").append(loopY5).append("  z' stroke='").append(color).append("' stroke-width='").append(thickness).append(
						"' fill='url(#").append(resources.getMyGrad2Id()).append(")'/>").append("\n").toString();
				expandImage = drawExpnadedPartBodyData(ioNode);
				break;
			default :
				break;
		}
		
		// The parts are joined in SVG painting order, so later parts are drawn over earlier ones.
		// The outline comes first, then the icon, the attachment annotation and the two counters
		// on top. Parts that the switch left unset are empty strings and add nothing.
		return_value = new StringBuffer("\n").append(useElement).append(image).append("\n").append("\n").append(drawAttchmentAnnotation((Element) ioNode, annotationStartX, annotationStartY)).append("\n").append(number).append(
				readyNumber).append("\n").toString();

		return return_value;
	}

}
