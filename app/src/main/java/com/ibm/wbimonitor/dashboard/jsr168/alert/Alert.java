/*
 * Holds the data of one alert (id, time, subject, body, business situation name and optional CBE
 * XML text) and renders it into an Alphablox model for a portlet details page. displayDetailsPage
 * clears the model, records whether the portlet window is maximized, and builds the read-only
 * details pane through getDetailsDisplay. When CBE display is requested and CBE text exists,
 * getCBETreeDisplay parses that XML and mirrors it as a tree through the recursive addNodeToTree,
 * which uses getDomNodeName and getImageURL for labels and icons. handleInitialRenderEvent later
 * marks the model with a Boolean user object and restyles the tree, finding it through the
 * namespace kept in fPortletCode; getCBETreeDisplay reads that same user object.
 */
package com.ibm.wbimonitor.dashboard.jsr168.alert;

import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Edit;
import com.alphablox.blox.uimodel.core.HorizontalLayout;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.VerticalLayout;
import com.alphablox.blox.uimodel.core.event.IEventHandler;
import com.alphablox.blox.uimodel.core.event.InitialRenderEvent;
import com.alphablox.blox.uimodel.core.tree.Tree;
import com.alphablox.blox.uimodel.core.tree.TreeNode;
import com.alphablox.render.Theme;
import com.ibm.wbimonitor.dashboard.jsr168.DashboardException;
import com.ibm.wbimonitor.dashboard.jsr168.util.Formatter;
import com.ibm.websphere.logging.WsLevel;

import java.io.IOException;
import java.io.StringReader;
import java.sql.Timestamp;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.WindowState;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * One instance serves as both the alert's data holder and an event handler for the model it
 * renders into, so render-time state kept here (the maximized flag, the last tree, the portlet
 * namespace) is shared between the build methods and the render event.
 */
public class Alert implements IEventHandler {

	/**
	 * The logger is bound to a message bundle, so strings such as "exception.occurred" passed to
	 * logp are bundle keys rather than literal text.
	 */
	private static Logger logger = Logger.getLogger(Alert.class.getName(),
			"com.ibm.wbimonitor.dashboard.jsr168.i18n.alert_message");

	public static final String COPYRIGHT = "Licensed Material - Property of Acme Software "
		+ "5724-M24 (c) Copyright Acme Software 2005, 2006. All rights reserved.  US "
		+ "Government Users Restricted Rights - Use, duplication or disclosure "
		+ "restricted by GSA ADP Schedule Contract with Acme Software.";

	private long fAlertId = 0;

	private Timestamp fAlertTime = null;

	private String fSubject = null;

	private String fBody = null;

	/**
	 * No initializer here, so the value is 0 until setMCIID is called, the same as fAlertId.
	 */
	private long fMCIID;

	private String fBusinessSituationName = null;

	private String fMCDef = null;

	/**
	 * Raw CBE XML text; a null value makes displayDetailsPage skip the tree even when displayCBE
	 * is true.
	 */
	private String fCBE = null;

	/**
	 * Keeps the tree built by the last getCBETreeDisplay call so the next call can delete it
	 * before creating a new tree with the same component id.
	 */
	private Tree cbeTree = null;

	/**
	 * Read status, as named by the setter's parameter; the class only stores it and never
	 * interprets the value.
	 */
	private int fStatus = 0;

	private int fDeleteStatus = 0;

	/**
	 * Set to the response namespace in getCBETreeDisplay; handleInitialRenderEvent appends
	 * "AlertCBETree" to it to look up the tree, so the two must use the same suffix.
	 */
	private String fPortletCode = "";

	/**
	 * These three fields are overwritten on every call to their getters from the maximized flag,
	 * so any value assigned elsewhere is not kept.
	 */
	private int labelEditSpacerSize;
	private int dottedLineSpacerSize;
	private String dottedLineThemeClass;

	/**
	 * Set by displayDetailsPage from the request's window state; it decides spacer sizes, theme
	 * classes and tree height, so it must be set before getDetailsDisplay or getCBETreeDisplay
	 * run.
	 */
	private boolean isWindowMaximized = false;

	/**
	 * @return Returns the fAlertId.
	 */
	public long getAlertId() {
		return fAlertId;
	}

	/**
	 * @return Returns the fAlertTime.
	 */
	public Timestamp getAlertTime() {
		return fAlertTime;
	}

	/**
	 * @return Alert Time as a String.
	 */
	public String getStringAlertTime() {
		// Needs the alert time to be set; a null timestamp makes this call throw a
		// NullPointerException.
		return fAlertTime.toLocaleString();
	}

	/**
	 * @return Returns the fBody.
	 */
	public String getBody() {
		return fBody;
	}

	/**
	 * @return Returns the deleteStatus.
	 */
	public int getDeleteStatus() {
		return fDeleteStatus;
	}

	/**
	 * @return Returns the fMCIID.
	 */
	public long getMCIID() {
		return fMCIID;
	}

	/**
	 * @return Returns the readStatus.
	 */
	public int getStatus() {
		return fStatus;
	}

	/**
	 * @return Returns the fSubject.
	 */
	public String getSubject() {
		return fSubject;
	}

	public String getCBE() {
		return fCBE;
	}

	/**
	 * @param alertId
	 *            The fAlertId to set.
	 */
	public void setAlertId(long alertId) {
		fAlertId = alertId;
	}

	/**
	 * @param alertTime
	 *            The fAlertTime to set.
	 */
	public void setAlertTime(Timestamp alertTime) {
		fAlertTime = alertTime;
	}

	/**
	 * @param body
	 *            The fBody to set.
	 */
	public void setBody(String body) {
		fBody = body;
	}

	/**
	 * @param deleteStatus
	 *            The deleteStatus to set.
	 */
	public void setDeleteStatus(int deleteStatus) {
		fDeleteStatus = deleteStatus;
	}

	/**
	 * @param mciid
	 *            The fMCIID to set.
	 */
	public void setMCIID(long mciid) {
		fMCIID = mciid;
	}

	/**
	 * @param readStatus
	 *            The readStatus to set.
	 */
	public void setStatus(int readStatus) {
		fStatus = readStatus;
	}

	/**
	 * @param subject
	 *            The fSubject to set.
	 */
	public void setSubject(String subject) {
		fSubject = subject;
	}

	public void setCBE(String string) {
		fCBE = string;
	}

	/**
	 * Displays the Alert full detail information.
	 *
	 * @param container
	 * @param response
	 * @param request
	 * @throws DashboardException
	 */
	public void displayDetailsPage(ContainerBlox container,
			RenderRequest request, RenderResponse response,
			Formatter formatter, Boolean displayCBE) throws DashboardException {

		if (logger.isLoggable(WsLevel.FINER)) {
			final String methodName = "displayDetailsPage(ContainerBlox container = "
					+ container
					+ ", PortletResponse response = "
					+ response
					+ ", PortletRequest request = "
					+ request
					+ ", Formatter formatter = "
					+ formatter + "Boolean displayCBE = " + displayCBE + ")";
			logger.logp(WsLevel.FINER, this.getClass().getName(), methodName,
					"Method Started");
		}

		try {
			ResourceBundle.getBundle(
							"com.ibm.wbimonitor.dashboard.jsr168.i18n.alert_resource",
							request.getLocale());

			BloxModel tempModel = container.getBloxModel();
			// Clearing first keeps components from an earlier render of the same container from
			// piling up under the new layout.
			tempModel.clear();

			// Only the MAXIMIZED state counts as maximized; normal and minimized both set false,
			// which gives the smaller sizes (for example tree height 300 instead of 420).
			if (request.getWindowState().equals(WindowState.MAXIMIZED)) {
				setWindowMaximized(true);
			} else {
				setWindowMaximized(false);
			}

			ComponentContainer outerContainer = new ComponentContainer();
			outerContainer.setLayout(new HorizontalLayout());
			outerContainer.setWidth(-100);

			// The flag passed on is the combined condition, so the details pane picks its narrower
			// layout only when the tree will really be added beside it; a true displayCBE with
			// null CBE text gives the single-pane layout.
			getDetailsDisplay(outerContainer, response, request, formatter,
					Boolean.valueOf(displayCBE.booleanValue() && getCBE() != null));

			// displayCBE is unboxed, so null throws and is wrapped below. If the flag is true but
			// there is no CBE text, the details pane gets the full width and no tree is shown.
			if (displayCBE && getCBE() != null) {
				Spacer horizontalSpace = new Spacer(-100, -10);
				horizontalSpace.setThemeClass("wbmonitorHorizontalLine");
				outerContainer.add(horizontalSpace);
				getCBETreeDisplay(outerContainer, tempModel, request, response);
			}

			// The outer container is added only after both panes are in it, then the controller is
			// synchronized and the model marked changed.
			tempModel.add(outerContainer);
			tempModel.getController().synchronize();
			tempModel.changed();
		} // End of try block
		catch (Exception e) {
			com.ibm.ws.ffdc.FFDCFilter
					.processException(
							e,
							"com.ibm.wbimonitor.dashboard.jsr168.alert.Alert.displayDetailsPage",
							"255", this);

			if (e instanceof DashboardException)
				throw (DashboardException) e;
			else
				throw new DashboardException("alert.exception.jsp.body", e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			final String methodName = "displayDetailsPage(ContainerBlox container = "
					+ container
					+ ", PortletResponse response = "
					+ response
					+ ", PortletRequest request = "
					+ request
					+ ", Formatter formatter = "
					+ formatter + ")";
			logger.logp(WsLevel.FINER, this.getClass().getName(), methodName,
					"Method Ended");
		}

	}

	/**
	 * Builds a vertical stack of label, small spacer, read-only multi-line edit and dotted spacer
	 * for time, subject, business situation and body, then places it in the caller's container
	 * with a width that depends on whether the CBE tree shares the row.
	 */
	public void getDetailsDisplay(ComponentContainer container,
			RenderResponse response, RenderRequest request, Formatter formatter,
			Boolean displayCBE) throws DashboardException {

		if (logger.isLoggable(WsLevel.FINER)) {
			final String methodName = "displayDetails(ContainerBlox container = "
					+ container
					+ ", PortletResponse response = "
					+ response
					+ ", PortletRequest request = "
					+ request
					+ ", Formatter formatter = " + formatter + ")";
			logger.logp(WsLevel.FINER, this.getClass().getName(), methodName,
					"Method Started");
		}

		try {
			ResourceBundle resources = ResourceBundle
					.getBundle(
							"com.ibm.wbimonitor.dashboard.jsr168.i18n.alert_resource",
							request.getLocale());

			// Component names are prefixed with the portlet namespace so several portlet instances
			// on one page get distinct component ids.
			ComponentContainer displayContainer = new ComponentContainer(
					response.getNamespace() + "AlertInnerDetailsContainer");
			displayContainer.setLayout(new VerticalLayout());

			// Each dotted spacer takes its width and theme class from the maximized flag: 25 and
			// "wbmonitorDottedLineMax" when maximized, 10 and "wbmonitorDottedLine" otherwise.
			Spacer spacerTime = new Spacer(this.getDottedLineSpacerSize(), -100);
			spacerTime.setThemeClass(this.getDottedLineThemeClass());

			Spacer spacerSubject = new Spacer(this.getDottedLineSpacerSize(),
					-100);
			spacerSubject.setThemeClass(this.getDottedLineThemeClass());

			Spacer spacerSITName = new Spacer(this.getDottedLineSpacerSize(),
					-100);
			spacerSITName.setThemeClass(this.getDottedLineThemeClass());

			Spacer spacerBody = new Spacer(this.getDottedLineSpacerSize(), -100);
			spacerBody.setThemeClass(this.getDottedLineThemeClass());

			Spacer spacerLabelHeading = new Spacer(this
					.getDottedLineSpacerSize(), -100);
			spacerLabelHeading.setThemeClass(this.getDottedLineThemeClass());

			Static labelHeading = new Static(resources
					.getString("body.label.details"));
			labelHeading.setThemeClass("csLblFnt");
			labelHeading.setWidth(-95);
			labelHeading.setStyle("font-weight: bold;");

			ComponentContainer labelHeadingContainer = new ComponentContainer(
					response.getNamespace() + "AlertDetailsLabelContainer");
			labelHeadingContainer.setLayout(new HorizontalLayout());
			labelHeadingContainer.add(labelHeading);
			displayContainer.setValignment(1);
			displayContainer.add(labelHeadingContainer);
			displayContainer.add(spacerLabelHeading);

			Static alertTimeLabel = new Static(resources
					.getString("body.label.alertTime"));
			alertTimeLabel.setThemeClass("csLblFnt");
			displayContainer.add(alertTimeLabel);

			// Label-to-field gap is 10 when maximized and 5 otherwise, read freshly from
			// getLabelEditSpacerSize.
			Spacer spacer1 = new Spacer(this.getLabelEditSpacerSize(), 5);
			displayContainer.add(spacer1);

			Edit alertTimeText = new Edit(
					response.getNamespace() + "AlertTimeEdit");
			alertTimeText.setThemeClass("csFntSpc");
			// Each field is made non-clickable so the pane acts as display only; the body gets 6
			// lines while the other fields get 2.
			alertTimeText.setClickable(false);
			alertTimeText.setWidth(-50);
			// The formatter receives epoch milliseconds; a null alert time throws here and is
			// wrapped into a DashboardException by the catch below.
			alertTimeText.setValue(formatter.formatDateTime(this.getAlertTime()
					.getTime()));
			alertTimeText.setLines(2);
			displayContainer.add(alertTimeText);
			displayContainer.add(spacerTime);

			Static subjectLabel = new Static(resources
					.getString("body.label.subject"));
			subjectLabel.setThemeClass("csLblFnt");
			displayContainer.add(subjectLabel);

			Spacer spacer2 = new Spacer(this.getLabelEditSpacerSize(), 5);
			displayContainer.add(spacer2);

			Edit subjectText = new Edit(response.getNamespace()
					+ "AlertSubjectEdit");
			subjectText.setThemeClass("csFntSpc");
			subjectText.setClickable(false);
			subjectText.setWidth(-50);
			subjectText.setValue(this.getSubject());
			subjectText.setLines(2);
			displayContainer.add(subjectText);
			displayContainer.add(spacerSubject);

			Static sitLabel = new Static(resources
					.getString("body.label.sitname"));
			sitLabel.setThemeClass("csLblFnt");
			displayContainer.add(sitLabel);

			Spacer spacer3 = new Spacer(this.getLabelEditSpacerSize(), 5);
			displayContainer.add(spacer3);

			Edit sitText = new Edit(response.getNamespace()
					+ "AlertBusinessSituationEdit");
			sitText.setThemeClass("csFntSpc");
			sitText.setClickable(false);
			sitText.setWidth(-50);
			sitText.setValue(this.getBusinessSituationName());
			sitText.setLines(2);
			displayContainer.add(sitText);
			displayContainer.add(spacerSITName);

			Static bodyLabel = new Static(resources
					.getString("body.label.body"));
			bodyLabel.setThemeClass("csLblFnt");
			displayContainer.add(bodyLabel);

			Spacer spacer4 = new Spacer(this.getLabelEditSpacerSize(), 5);
			displayContainer.add(spacer4);

			Edit bodyText = new Edit(response.getNamespace() + "AlertBodyEdit");
			bodyText.setThemeClass("csFntSpc");
			bodyText.setClickable(false);
			bodyText.setWidth(-50);
			bodyText.setLines(6);

			bodyText.setValue(this.getBody());
			displayContainer.add(bodyText);

			displayContainer.add(spacerBody);

			// The unboxed flag is never null when called from displayDetailsPage, which always
			// passes Boolean.valueOf; other callers must not pass null.
			if (!displayCBE) {
				// Without a tree, the pane is wrapped in a full-width horizontal container with a
				// 5 by 40 spacer after it; with a tree, it takes width -45, matching the CBE
				// container set in getCBETreeDisplay.
				ComponentContainer outerContainer1 = new ComponentContainer(
						response.getNamespace() + "AlertDetailsMaxContainer");
				outerContainer1.setLayout(new HorizontalLayout());
				outerContainer1.setWidth(-100);
				displayContainer.setWidth(-100);
				outerContainer1.add(displayContainer);

				Spacer verticalSpace = new Spacer(5, 40);
				outerContainer1.add(verticalSpace);
				container.add(outerContainer1);
			} else {
				displayContainer.setWidth(-45);
				container.add(displayContainer);
			}
		} catch (Exception e) {
			com.ibm.ws.ffdc.FFDCFilter
					.processException(
							e,
							"com.ibm.wbimonitor.dashboard.jsr168.alert.Alert.getDetailsDisplay",
							"400", this);

			if (e instanceof DashboardException)
				throw (DashboardException) e;
			else
				throw new DashboardException("alert.exception.jsp.body", e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			final String methodName = "displayDetails(ContainerBlox container = "
					+ container
					+ ", PortletResponse response = "
					+ response
					+ ", PortletRequest request = "
					+ request
					+ ", Formatter formatter = " + formatter + ")";
			logger.logp(WsLevel.FINER, this.getClass().getName(), methodName,
					"Method Ended");
		}

	}

	/**
	 * Parses the CBE XML into a DOM and mirrors it under a new Tree inside a vertical container
	 * that is appended to the given container. XML parse, parser setup and IO errors are only
	 * logged, so in those cases nothing is added and the details pane still renders.
	 */
	public void getCBETreeDisplay(ComponentContainer container,
			BloxModel model, RenderRequest request, RenderResponse response)
			throws DashboardException, ServerBloxException, ModelException {
		if (logger.isLoggable(WsLevel.FINER)) {
			final String methodName = "displayCBETree(ContainerBlox container = "
					+ container + ", PortletResponse response = " + response
					+ ")";
			logger.logp(WsLevel.FINER, this.getClass().getName(), methodName,
					"Method Started");
		}

		try {
			ResourceBundle resources = ResourceBundle.getBundle(
							"com.ibm.wbimonitor.dashboard.jsr168.i18n.alert_resource",
							request.getLocale());

			// Storing the namespace here is what lets handleInitialRenderEvent rebuild the tree's
			// id later, after this call has returned.
			this.setPortletCode(response.getNamespace() + "");

			// Build the tree
			if (cbeTree != null)
				cbeTree.delete();

			ComponentContainer cbeContainer = new ComponentContainer();
			cbeContainer.setLayout(new VerticalLayout());
			cbeContainer.setWidth(-45);

			Static cbeLabel = new Static(resources
					.getString("body.label.cbe"));
			cbeLabel.setThemeClass("csLblFnt");
			cbeLabel.setStyle("font-weight: bold;");

			ComponentContainer cbeContainerHeading = new ComponentContainer(
					response.getNamespace() + "AlertDetailsCBELabelContainer");
			cbeContainerHeading.setLayout(new HorizontalLayout());
			cbeContainerHeading.add(cbeLabel);
			cbeContainer.setValignment(1);
			cbeContainer.add(cbeContainerHeading);

			cbeTree = new Tree(response.getNamespace() + "AlertCBETree");
			cbeTree.setValignment(1);

			// Tree height follows the flag set in displayDetailsPage: 420 when maximized, 300
			// otherwise.
			if (this.isWindowMaximized()) {
				cbeTree.setHeight(420);
			} else {
				cbeTree.setHeight(300);
			}

			cbeTree.setWidth(-100);

			// The model's user object must already be a Boolean; handleInitialRenderEvent sets it
			// to TRUE for the "wbmonitor" theme. A null or non-Boolean value throws an unchecked
			// exception that these catches do not handle, so displayDetailsPage wraps it.
			boolean isWbmonitor = (((Boolean) model.getUserObject())
					.booleanValue());

			if (isWbmonitor) {
				cbeTree.setStyle("");
				cbeTree.setThemeClass("csTreeBrdr");
			}

			cbeTree.setEnableDragDrop(false);

			// Callers must ensure the CBE text is non-null; displayDetailsPage only calls this
			// method after checking it.
			String cbeData = this.getCBE(); // Get the output CBE XML
			InputSource is = new InputSource(new StringReader(cbeData));
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			// Reject DOCTYPE declarations so no external entities are resolved
			factory.setFeature(
					"http://apache.org/xml/features/disallow-doctype-decl",
					true);

			DocumentBuilder builder = factory.newDocumentBuilder();

			Document document = builder.parse(is);
			Element root = document.getDocumentElement();
			// The document element becomes the first child of the tree; the Document node itself
			// is not shown.
			addNodeToTree(cbeTree, root, response, request);

			cbeContainer.add(cbeTree);
			container.add(cbeContainer);

		}// end of try block

		catch (SAXParseException spe) {
			com.ibm.ws.ffdc.FFDCFilter
					.processException(
							spe,
							"com.ibm.wbimonitor.dashboard.jsr168.alert.Alert.getCBETreeDisplay",
							"513", this);

			if (logger.isLoggable(WsLevel.SEVERE)) {
				final String methodName = "displayCBETree(ContainerBlox container = "
						+ container
						+ ", PortletResponse response = "
						+ response
						+ ")";
				logger.logp(WsLevel.SEVERE, this.getClass().getName(),
						methodName, "exception.occurred", spe);
			}
		}// end of catch
		catch (SAXException se) {
			com.ibm.ws.ffdc.FFDCFilter
					.processException(
							se,
							"com.ibm.wbimonitor.dashboard.jsr168.alert.Alert.getCBETreeDisplay",
							"527", this);
			if (logger.isLoggable(WsLevel.SEVERE)) {
				final String methodName = "displayCBETree(ContainerBlox container = "
						+ container
						+ ", PortletResponse response = "
						+ response
						+ ")";
				logger.logp(WsLevel.SEVERE, this.getClass().getName(),
						methodName, "exception.occurred", se);
			}
		}// end of catch
		catch (ParserConfigurationException pce) {
			com.ibm.ws.ffdc.FFDCFilter
					.processException(
							pce,
							"com.ibm.wbimonitor.dashboard.jsr168.alert.Alert.getCBETreeDisplay",
							"542", this);

			if (logger.isLoggable(WsLevel.SEVERE)) {
				final String methodName = "displayCBETree(ContainerBlox container = "
						+ container
						+ ", PortletResponse response = "
						+ response
						+ ")";
				logger.logp(WsLevel.SEVERE, this.getClass().getName(),
						methodName, "exception.occurred", pce);
			}
		}// end of catch
		catch (IOException ioe) {
			com.ibm.ws.ffdc.FFDCFilter
					.processException(
							ioe,
							"com.ibm.wbimonitor.dashboard.jsr168.alert.Alert.getCBETreeDisplay",
							"557", this);
			if (logger.isLoggable(WsLevel.SEVERE)) {
				final String methodName = "displayCBETree(ContainerBlox container = "
						+ container
						+ ", PortletResponse response = "
						+ response
						+ ")";
				logger.logp(WsLevel.SEVERE, this.getClass().getName(),
						methodName, "exception.occurred", ioe);
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			final String methodName = "displayCBETree(ContainerBlox container = "
					+ container + ", PortletResponse response = " + response
					+ ")";
			logger.logp(WsLevel.FINER, this.getClass().getName(), methodName,
					"Method Ended");
		}
	}

	/**
	 * Recurses through the DOM and add nodes to the tree.
	 */
	private void addNodeToTree(TreeNode treeParent, Node DOMNode,
			RenderResponse response, RenderRequest request)
			throws DashboardException {
		if (logger.isLoggable(WsLevel.FINER)) {
			final String methodName = "addNodeToTree(TreeNode parentNode = "
					+ treeParent + ", Node domNode = " + DOMNode
					+ ", PortletResponse response = " + response + ")";
			logger.logp(WsLevel.FINER, this.getClass().getName(), methodName,
					"Method Started");
		}

		try {
			NodeList kids = DOMNode.getChildNodes();
			NamedNodeMap attributes = DOMNode.getAttributes();

			// The label is computed once and used both as the visible text and as the suffix of
			// the tree node id.
			String nodeName = getDomNodeName(DOMNode);
			// In DOM an attribute can carry a child text node, so the Attr check keeps each
			// attribute as a single leaf labelled like "id: 42" instead of a branch.
			if ((kids.getLength() > 0 || (attributes != null && attributes.getLength() > 0))
					&& !(DOMNode instanceof Attr)) {
				// Node has kids
				TreeNode child = new TreeNode(response.getNamespace()
						+ nodeName, nodeName, false);
				child.setThemeBasedImage(false);
				// The icon path is prefixed with the web context path and passed through encodeURL
				// so it resolves inside this web application.
				child.setNodeImageURL(response.encodeURL(request
						.getContextPath() + getImageURL(DOMNode)));

				treeParent.addNode(child);

				if (attributes != null) {
					for (int i = 0; i < attributes.getLength(); ++i) {
						addNodeToTree(child, attributes.item(i), response,
								request);
					}
				} else if (logger.isLoggable(WsLevel.FINEST)) {
					logger
							.logp(
									WsLevel.FINEST,
									this.getClass().getName(),
									"addNodeToTree(TreeNode parentNode = "
											+ treeParent
											+ ", Node domNode = " + DOMNode
											+ ")",
									"Attributes are null. : NamedNodeMap attributes = "
											+ attributes
											+ ", String domNodeName = "
											+ nodeName);
				}
				if (kids != null) {
					for (int i = 0; i < kids.getLength(); ++i) {
						addNodeToTree(child, kids.item(i), response, request);
					}
				} else if (logger.isLoggable(WsLevel.FINEST)) {
					logger
							.logp(
									WsLevel.FINEST,
									this.getClass().getName(),
									"addNodeToTree(TreeNode parentNode = "
											+ treeParent
											+ ", Node domNode = " + DOMNode
											+ ")",
									"nodeList is null. : TreeNode abxNode = "
											+ child
											+ ", NodeList nodeList = "
											+ kids
											+ ", NamedNodeMap attributes = "
											+ attributes
											+ ", String domNodeName = "
											+ nodeName);
				}
			} else {
				// Text that is empty after trimming produces exactly "Text: " and is skipped, so
				// indentation whitespace between elements adds no leaves.
				if (!nodeName.equals("Text: ")) {
					if( nodeName.startsWith("Text: ")) {
						// For example "Text: abc" becomes " abc", since only the first five
						// characters are removed.
						nodeName = nodeName.substring(5);
					}
					// Node is bottom-of-the-tree value
					TreeNode child = new TreeNode(response.getNamespace()
							+ nodeName, nodeName, true);
					child.setThemeBasedImage(false);
					child.setNodeImageURL(response.encodeURL(request
							.getContextPath() + getImageURL(DOMNode)));
					treeParent.addNode(child);
				}
			}
		} // end of try block
		catch (Throwable t) {
			DashboardException blox = null;
			com.ibm.ws.ffdc.FFDCFilter
					.processException(
							t,
							"com.ibm.wbimonitor.dashboard.jsr168.alert.Alert.addNodeToTree",
							"695", this);

			if (logger.isLoggable(WsLevel.SEVERE)) {
				final String methodName = "addNodeToTree(TreeNode parentNode = "
						+ treeParent
						+ ", Node domNode = "
						+ DOMNode
						+ ", PortletResponse response = " + response + ")";
				logger.logp(WsLevel.SEVERE, this.getClass().getName(),
						methodName, "exception.occurred", t);
			}

			if (t instanceof DashboardException) {
				blox = (DashboardException) t;
				throw blox;
			}

			blox = new DashboardException("alert.exception.cbe.node", t);
			throw blox;
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			final String methodName = "addNodeToTree(TreeNode parentNode = "
					+ treeParent
					+ ", Node domNode = "
					+ DOMNode
					+ ", PortletResponse response = " + response + ")";
			logger.logp(WsLevel.FINER, this.getClass().getName(), methodName,
					"Method Ended");
		}
	}

	/**
	 * Chooses the icon by node kind: attributes, text nodes (CDATA sections count as text in DOM)
	 * and everything else, which covers elements and comments.
	 */
	private String getImageURL(Node DOMNode) {
		String imageURL = "";

		if (DOMNode instanceof Attr) {
			imageURL = "/images/attr_val_pair.gif";
		} else if (DOMNode instanceof Text) {
			imageURL = "/images/tag_value.gif";
		} else {
			imageURL = "/images/tag_name.gif";
		}

		return imageURL;
	}

	/**
	 * Indexed by the DOM node type code, so Node.ELEMENT_NODE (1) maps to "Element" and
	 * Node.TEXT_NODE (3) maps to "Text"; index 0 is unused by DOM.
	 */
	final static String[] typeName = { "none", // 0
			"Element", // 1
			"Attr", // 2
			"Text", // 3
			"CDATA", // 4
			"EntityRef", // 5
			"Entity", // 6
			"ProcInstr", // 7
			"Comment", // 8
			"Document", // 9
			"DocType", // 10
			"DocFragment", // 11
			"Notation", // 12
	};

	/**
	 * Builds the display label: the node name, or the type name from typeName when the DOM name
	 * begins with '#', followed by the node's value cut to its first line. For example a text node
	 * "  hello\nworld " gives "#text", then "Text", then "Text: hello"; an attribute id="42" gives
	 * "id: 42"; an element, whose value is null, gives just its tag name.
	 */
	private String getDomNodeName(Node domNode) {
		String methodName = "getDomNodeName(Node domNode = " + domNode + ")";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), methodName,
					"Method Started");
		}
		String s = domNode.getNodeName();
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
					"String s = " + s);
		}
		// Names such as "#text", "#comment" and "#cdata-section" are replaced, giving labels like
		// "Text", "Comment" and "CDATA".
		if (s.startsWith("#")) {
			s = typeName[domNode.getNodeType()];
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, this.getClass().getName(),
						methodName, "s starts with '#' : String s = " + s);
			}
		}
		if (domNode.getNodeValue() != null) {
			String prefix = s;
			if (prefix.startsWith("ProcInstr")) {
				s += ", ";
			} else {
				s += ": ";
			}
			// The value is trimmed before the newline search, so leading blank lines do not cut
			// the label down to nothing unless the value is whitespace only.
			String t = domNode.getNodeValue().trim();
			int x = t.indexOf("\n");
			if (x >= 0) {
				t = t.substring(0, x);
			}
			s += t;
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger
						.logp(WsLevel.FINEST, this.getClass().getName(),
								methodName,
								"domNode.getNodeValue() is not null. : String t = "
										+ t + ", int x = " + x
										+ ", String s = " + s);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), methodName,
					"Method Ended - return value = " + s);
		}
		return s;
	}

	/*
	 * Handle the event generated during the rendering of the Blox Model
	 */
	public boolean handleInitialRenderEvent(InitialRenderEvent event)
			throws Exception {
		final String methodName = "handleInitialRenderEvent(InitialRenderEvent event = "
				+ event + ")";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), methodName,
					"Method Started");
		}

		Component component = event.getComponent();
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), methodName,
					"String componentName = " + component.getName());
		}

		if (component instanceof BloxModel) {
			BloxModel model = (BloxModel) component;
			Theme t = model.getAppliedTheme();
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, this.getClass().getName(),
						methodName, "String themeName = " + t.getName());
			}
			if (t.getName().equals("wbmonitor")) {
				model.setUserObject(Boolean.TRUE);

				Component container = model.searchForComponent(this
						.getPortletCode()
						+ "AlertCBETree");
				// The lookup finds nothing if getCBETreeDisplay has not run, or ran with another
				// namespace, so the restyle is skipped and only the user object is set.
				if (container != null) {
					container.setStyle("");
					container.setThemeClass("csTreeBrdr");
					model.changed();
				}
			}
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, this.getClass().getName(), methodName,
					"Method Ended - return value = false");
		}
		return false;

	}

	/**
	 * @return returns the portlet code
	 */
	public String getPortletCode() {
		return fPortletCode;
	}

	/**
	 * @param portletCode
	 *            The portlet code to set.
	 */
	public void setPortletCode(String portletCode) {
		fPortletCode = portletCode;
	}

	public String getBusinessSituationName() {
		return fBusinessSituationName;
	}

	public String getMCDef() {
		return fMCDef;
	}

	public void setBusinessSituationName(String name) {
		fBusinessSituationName = name;
	}

	public void setMCDef(String def) {
		fMCDef = def;
	}

	/**
	 * @return Returns the dottedLineSpacerSize.
	 */
	public int getDottedLineSpacerSize() {
		// The result always follows the current maximized flag: 25 when maximized, 10 otherwise.
		if (this.isWindowMaximized()) {
			dottedLineSpacerSize = 25;
		} else {
			dottedLineSpacerSize = 10;
		}

		return dottedLineSpacerSize;
	}

	/**
	 * @return Returns the dottedLineThemeClass.
	 */
	public String getDottedLineThemeClass() {
		// "wbmonitorDottedLineMax" when maximized, "wbmonitorDottedLine" otherwise, chosen again
		// on each call.
		if (this.isWindowMaximized()) {
			dottedLineThemeClass = "wbmonitorDottedLineMax";
		} else {
			dottedLineThemeClass = "wbmonitorDottedLine";
		}
		return dottedLineThemeClass;
	}

	/**
	 * @return Returns the labelEditSpacerSize.
	 */
	public int getLabelEditSpacerSize() {
		// 10 when maximized, 5 otherwise; used as the width of the small spacer between each label
		// and its field.
		if (this.isWindowMaximized()) {
			labelEditSpacerSize = 10;
		} else {
			labelEditSpacerSize = 5;
		}
		return labelEditSpacerSize;
	}

	/**
	 * @return Returns the isWindowMaximized.
	 */
	public boolean isWindowMaximized() {
		return isWindowMaximized;
	}

	/**
	 * @param isWindowMaximized
	 *            The isWindowMaximized to set.
	 */
	public void setWindowMaximized(boolean isWindowMaximized) {
		this.isWindowMaximized = isWindowMaximized;
	}
}
