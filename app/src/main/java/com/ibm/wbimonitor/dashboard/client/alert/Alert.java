package com.ibm.wbimonitor.dashboard.client.alert;

import com.alphablox.blox.ContainerBlox;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.uimodel.BloxModel;
import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.ComponentContainer;
import com.alphablox.blox.uimodel.core.Edit;
import com.alphablox.blox.uimodel.core.HorizontalLayout;
import com.alphablox.blox.uimodel.core.Image;
import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.Spacer;
import com.alphablox.blox.uimodel.core.Static;
import com.alphablox.blox.uimodel.core.VerticalLayout;
import com.alphablox.blox.uimodel.core.event.IEventHandler;
import com.alphablox.blox.uimodel.core.event.InitialRenderEvent;
import com.alphablox.blox.uimodel.core.tree.Tree;
import com.alphablox.blox.uimodel.core.tree.TreeNode;
import com.alphablox.render.Theme;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.util.Formatter;
import com.ibm.websphere.logging.WsLevel;

import java.io.IOException;
import java.io.StringReader;
import java.sql.Timestamp;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;
import org.apache.jetspeed.portlet.PortletWindow;
import org.w3c.dom.Attr;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Holds one alert's data and builds its details page and CBE tree. Fields such as cbeTree,
 * fPortletCode and isWindowMaximized carry state from one display to the next.
 */
public class Alert implements IEventHandler
{
  public static final String COPYRIGHT =
      "Licensed Material - Property of IBM " +
      "5724-M24 " +
      "(c) Copyright IBM Corp. 2005. " +
      "All rights reserved.  " +
      "US Government Users Restricted Rights - " +
      "Use, duplication or disclosure restricted by " +
      "GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Trace method entrance and exit, and log messages.
   */
  private static Logger logger = Logger.getLogger(Alert.class.getName(),
      "com.ibm.wbimonitor.dashboard.client.i18n.alert_message");

  private long fAlertId = 0;

  private Timestamp fAlertTime = null;

  private String fSubject = null;

  private String fBody = null;

  private long fMCIID;

  private String fBusinessSituationName = null;

  private String fMCDef = null;

  private String fCBE = null;

  /**
   * Kept so that the next getCBETreeDisplay call can delete the previous tree.
   */
  private Tree cbeTree = null;

  private int fStatus = 0;

  private int fDeleteStatus = 0;

  private String fPortletCode = "";

  private int labelEditSpacerSize;

  private int dottedLineSpacerSize;

  private String dottedLineThemeClass;

  /**
   * Refreshed from the portlet window state at the start of every displayDetailsPage call.
   */
  private boolean isWindowMaximized = false;

  public long getAlertId()
  {
    return fAlertId;
  }

  public Timestamp getAlertTime()
  {
    return fAlertTime;
  }

  /**
   * Uses the JVM default locale and time zone, not the request locale used on the details page.
   * Throws if no alert time has been set.
   */
  public String getStringAlertTime()
  {
    return fAlertTime.toLocaleString();
  }

  public String getBody()
  {
    return fBody;
  }

  public int getDeleteStatus()
  {
    return fDeleteStatus;
  }

  public long getMCIID()
  {
    return fMCIID;
  }

  public int getStatus()
  {
    return fStatus;
  }

  public String getSubject()
  {
    return fSubject;
  }

  public String getCBE()
  {
    return fCBE;
  }

  public void setAlertId(long alertId)
  {
    fAlertId = alertId;
  }

  public void setAlertTime(Timestamp time)
  {
    fAlertTime = time;
  }

  public void setBody(String body)
  {
    fBody = body;
  }

  public void setDeleteStatus(int status)
  {
    fDeleteStatus = status;
  }

  public void setMCIID(long miid)
  {
    fMCIID = miid;
  }

  public void setStatus(int status)
  {
    fStatus = status;
  }

  public void setSubject(String subject)
  {
    fSubject = subject;
  }

  public void setCBE(String cbe)
  {
    fCBE = cbe;
  }

  /**
   * Displays the Alert Details page.
   * 
   * @param container The container to display the components on.
   * @param request The portlet request.
   * @param response The portlet response.
   * @param fmt The DateFormatter for dates.
   * @param displayCBE Whether to display the CBE tree on the Details page.
   * @throws DashboardException
   */
  public void displayDetailsPage(ContainerBlox container, PortletRequest request,
      PortletResponse response, Formatter fmt, Boolean displayCBE) throws DashboardException
  {
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER,
          this.getClass().getName(),
          "displayDetailsPage(ContainerBlox container = " + container + ", PortletResponse response = " + response
              + ", PortletRequest request = " + request + ", Formatter formatter = " + fmt + "Boolean displayCBE = "
              + displayCBE + ")", "Method Started");
    }

    try
    {
      ResourceBundle.getBundle(
        "com.ibm.wbimonitor.dashboard.client.i18n.alert_resource",
          request.getLocale());

      BloxModel bloxModel = container.getBloxModel();
      // Removes components from any earlier display, so showing another alert does not stack a
      // second set of panes.
      bloxModel.clear();

      // Check if portlet window is Maximized.
      PortletWindow.State currentWindowState = request.getWindow().getWindowState();
      // The window state must be stored before either pane is built. The spacer sizes, dotted-line
      // theme class and CBE tree height are all read from it afterwards.
      if (currentWindowState.equals(PortletWindow.State.MAXIMIZED))
      {
        setWindowMaximized(true);
      }
      else
      {
        setWindowMaximized(false);
      }

      // Adding left-hand pane (Details) and right-hand pane (CBE tree) to
      // Horizontal Layout.
      ComponentContainer horizontalLayoutContainer = new ComponentContainer();
      horizontalLayoutContainer.setLayout(new HorizontalLayout());
      horizontalLayoutContainer.setWidth(-100);

      // Adding Alert Details to horizontal Layout.
      getDetailsDisplay(horizontalLayoutContainer, response, request, fmt,
          Boolean.valueOf(displayCBE.booleanValue() && getCBE() != null));

      // Check if Alert has a CBE component.
      if ((displayCBE) && (getCBE() != null))
      {
        // Themed spacer drawn between the details pane and the CBE pane. It is added only when the
        // CBE pane follows.
        Spacer cbeLine = new Spacer(-100, -10);
        cbeLine.setThemeClass("wbmonitorHorizontalLine");
        horizontalLayoutContainer.add(cbeLine);

        getCBETreeDisplay(horizontalLayoutContainer, bloxModel, request, response);
      }

      bloxModel.add(horizontalLayoutContainer);
      bloxModel.getController().synchronize();
      bloxModel.changed();
    }
    catch (Exception e)
    {
      // An existing DashboardException is passed on unchanged so its message key is kept. Anything
      // else is wrapped under "alert.exception.jsp.body".
      if (e instanceof DashboardException)
      {
        throw ((DashboardException) e);
      }
        throw new DashboardException("alert.exception.jsp.body", e);
    }

    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, this.getClass().getName(), "displayDetailsPage(ContainerBlox container = " + container ////$NON-NLS-1$
          + ", PortletResponse response = " + response + ", PortletRequest request = " + request //$NON-NLS-1$ //$NON-NLS-2$
          + ", Formatter formatter = " + fmt + ")", "Method Ended"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   * Gets Alert's Subject, Body, and Business Situation Name to add to given
   * Component Container.
   * 
   * @param horizontalLayoutContainer The Horizontal Layout Container to place
   *          the Alert Details into.
   * @param response The portlet response.
   * @param request The portlet request.
   * @param fmt The DateFormatter for dates.
   * @param isCBEPresent A flag to indicate whether a CBE element is present;
   *          used to adjust Alert Details portlet width.
   * @throws DashboardException.
   */
  public void getDetailsDisplay(ComponentContainer horizontalLayoutContainer, PortletResponse response,
      PortletRequest request, Formatter fmt, Boolean isCBEPresent) throws DashboardException
  {
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, this.getClass().getName(),
          "displayDetails(ContainerBlox container = " + horizontalLayoutContainer + ", PortletResponse response = " + response
              + ", PortletRequest request = " + request + ", Formatter formatter = " + fmt + ")",
          "Method Started");
    }

    try
    {
      ResourceBundle resourceBundle = ResourceBundle.getBundle(
        "com.ibm.wbimonitor.dashboard.client.i18n.alert_resource",
          request.getLocale());

      // Create Alert Details Vertical container for all components.
      ComponentContainer alertDetailsVerticalLayout = new ComponentContainer(response
          .encodeNamespace("AlertInnerDetailsContainer"));
      alertDetailsVerticalLayout.setLayout(new VerticalLayout());

      // Special dotted line spacers.
      Spacer topDottedLineSpacer = new Spacer(getDottedLineSpacerSize(), -100);
      topDottedLineSpacer.setThemeClass(getDottedLineThemeClass());
      Spacer alertTimeDottedLineSpacer = new Spacer(getDottedLineSpacerSize(), -100);
      alertTimeDottedLineSpacer.setThemeClass(getDottedLineThemeClass());
      Spacer subjectDottedLineSpacer = new Spacer(getDottedLineSpacerSize(), -100);
      subjectDottedLineSpacer.setThemeClass(getDottedLineThemeClass());
      Spacer businessSituationNameDottedLineSpacer = new Spacer(getDottedLineSpacerSize(), -100);
      businessSituationNameDottedLineSpacer.setThemeClass(getDottedLineThemeClass());
      Spacer bodyDottedLineSpacer = new Spacer(getDottedLineSpacerSize(), -100);
      bodyDottedLineSpacer.setThemeClass(getDottedLineThemeClass());

      // Create Label for Alert Details box.
      Static detailsLabel = new Static(resourceBundle.getString("body.label.details"));
      detailsLabel.setWidth(-95);
      detailsLabel.setStyle("font-weight: bold;");
      Image detailsLabelImage = new Image(response.encodeURL("/images/alert_details.gif"));

      ComponentContainer detailsHorizontalLayoutContainer = new ComponentContainer(response
          .encodeNamespace("AlertDetailsLabelContainer"));
      detailsHorizontalLayoutContainer.setLayout(new HorizontalLayout());
      detailsHorizontalLayoutContainer.add(detailsLabelImage);
      detailsHorizontalLayoutContainer.add(new Spacer(5, 5));
      detailsHorizontalLayoutContainer.add(detailsLabel);

      // Adding Detail label components to Alert Details Vertical container.
      alertDetailsVerticalLayout.add(detailsHorizontalLayoutContainer);
      alertDetailsVerticalLayout.add(topDottedLineSpacer);

      // Create Label for Alert Time edit box.
      Static timeLabel = new Static(resourceBundle.getString("body.label.alertTime"));
      alertDetailsVerticalLayout.add(timeLabel);
      alertDetailsVerticalLayout.add(new Spacer(getLabelEditSpacerSize(), 5));

      // Create Edit Box of Alert Time.
      Edit alertTimeEdit = new Edit(response.encodeNamespace("AlertTimeEdit"));
      alertTimeEdit.setClickable(false);
      alertTimeEdit.setWidth(-50);
      // A null alert time fails here and is reported through the DashboardException wrapper.
      alertTimeEdit.setValue(fmt.formatDateTime(getAlertTime().getTime()));
      alertTimeEdit.setLines(2);

      // Adding Time components to Alert Details Vertical container.
      alertDetailsVerticalLayout.add(alertTimeEdit);
      alertDetailsVerticalLayout.add(alertTimeDottedLineSpacer);

      // Create Label for Subject edit box.
      Static subjectLabel = new Static(resourceBundle.getString("body.label.subject"));
      alertDetailsVerticalLayout.add(subjectLabel);
      alertDetailsVerticalLayout.add(new Spacer(getLabelEditSpacerSize(), 5));

      // Create Edit Box of Subject.
      Edit subjectEdit = new Edit(response.encodeNamespace("AlertSubjectEdit"));
      subjectEdit.setClickable(false);
      subjectEdit.setWidth(-50);
      subjectEdit.setValue(getSubject());
      subjectEdit.setLines(2);

      // Adding Subject components to Alert Details Vertical container.
      alertDetailsVerticalLayout.add(subjectEdit);
      alertDetailsVerticalLayout.add(subjectDottedLineSpacer);

      // Create Label for Business Situation Name edit box.
      Static businessSituationNameLabel = new Static(resourceBundle.getString("body.label.sitname"));
      alertDetailsVerticalLayout.add(businessSituationNameLabel);
      alertDetailsVerticalLayout.add(new Spacer(getLabelEditSpacerSize(), 5));

      // Create Edit Box of Business Situation Name.
      Edit businessSituationNameEdit = new Edit(response.encodeNamespace("AlertBusinessSituationEdit"));
      businessSituationNameEdit.setClickable(false);
      businessSituationNameEdit.setWidth(-50);
      businessSituationNameEdit.setValue(getBusinessSituationName());
      businessSituationNameEdit.setLines(2);

      // Adding Business Situation Name components to Alert Details Vertical
      // container.
      alertDetailsVerticalLayout.add(businessSituationNameEdit);
      alertDetailsVerticalLayout.add(businessSituationNameDottedLineSpacer);

      // Create Label for Body edit box.
      Static bodyLabel = new Static(resourceBundle.getString("body.label.body"));
      alertDetailsVerticalLayout.add(bodyLabel);
      alertDetailsVerticalLayout.add(new Spacer(getLabelEditSpacerSize(), 5));

      // Create Edit Box for Body of Alert
      Edit bodyEdit = new Edit(response.encodeNamespace("AlertBodyEdit"));
      bodyEdit.setClickable(false);
      bodyEdit.setWidth(-50);
      bodyEdit.setLines(6);
      bodyEdit.setValue(getBody());

      // Adding body components to Alert Details Vertical container.
      alertDetailsVerticalLayout.add(bodyEdit);
      alertDetailsVerticalLayout.add(bodyDottedLineSpacer);

      // Lay out the Alert Details depending on whether the CBE tree is shown
      // beside them.
      if (isCBEPresent == false)
      {
        // Create new Horizontal layout Container for spacers and Alert Details
        // container.
        ComponentContainer  windowContainer = new ComponentContainer(
            response.encodeNamespace("AlertDetailsMaxContainer"));
        windowContainer.setLayout(new HorizontalLayout());
        windowContainer.setWidth(-100);

        // Make Alert Details as wide as the window container.
        alertDetailsVerticalLayout.setWidth(-100);

        // Place Alert Details into the window container.
        windowContainer.add(alertDetailsVerticalLayout);
        // Fixed-width margin to the right of the full-width details pane.
        windowContainer.add(new Spacer(5, 40));

        // Place window container into horizontalLayoutContainer.
        horizontalLayoutContainer.add(windowContainer);
      }
      else
      {
        // Make Alert Details about half as wide as the window container.
        alertDetailsVerticalLayout.setWidth(-45);

        // Add the Alert Details pane to the horizontalLayoutContainer.
        horizontalLayoutContainer.add(alertDetailsVerticalLayout);
      }
    }

    catch (Exception e)
    {
      if (e instanceof DashboardException)
      {
        throw ((DashboardException) e);
      }
        throw new DashboardException("alert.exception.jsp.body", e);
    }

    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, this.getClass().getName(), "displayDetails(ContainerBlox container = "
          + horizontalLayoutContainer + ", PortletResponse response = " + response + ", PortletRequest request = "
          + request + ", Formatter formatter = " + fmt + ")", "Method Ended");
    }
  }

  /**
   * Constructs and displays the Alert's CBE Tree.
   * 
   * @param container The container on which to display the CBE Tree.
   * @param bloxModel The Blox Model
   * @param request The portlet request.
   * @param response The portlet response.
   * @throws com.ibm.wbimonitor.dashboard.client.DashboardException
   * @throws ServerBloxException
   * @throws ModelException
   */
  public void getCBETreeDisplay(ComponentContainer  container, BloxModel bloxModel,
      PortletRequest request, PortletResponse response) throws DashboardException,
      ServerBloxException, ModelException
  {
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, this.getClass().getName(),
          "displayCBETree(ContainerBlox container = " + container + ", PortletResponse response = " + response + ")",
          "Method Started");
    }

    try
    {
      ResourceBundle resourceBundle = ResourceBundle.getBundle(
        "com.ibm.wbimonitor.dashboard.client.i18n.alert_resource",
          request.getLocale());

      // encodeNamespace("") yields just this portlet's namespace prefix. handleInitialRenderEvent
      // appends "AlertCBETree" to it to find the same component that is named by
      // encodeNamespace("AlertCBETree") below. Both must keep using the same suffix.
      setPortletCode(response.encodeNamespace(""));

      // A tree from an earlier display is deleted before a new one with the same namespaced name
      // is created.
      if (cbeTree != null)
      {
        cbeTree.delete();
      }

      // Create Alert CBE Vertical container for CBE tree component.
      ComponentContainer alertCBEVerticalContainer = new ComponentContainer();
      alertCBEVerticalContainer.setLayout(new VerticalLayout());
      alertCBEVerticalContainer.setWidth(-45);

      // Create Label for CBE Tree.
      Static cbeTreeLabel = new Static(resourceBundle.getString("body.label.cbe"));
      cbeTreeLabel.setStyle("font-weight: bold;");
      Image cbeTreeLabelImage = new Image(response.encodeURL("/images/sit_event.gif"));

      // Create Horizontal layout container for CBE Tree Label.
      ComponentContainer cbeTreeLabelHorizontalLayoutContainer = new ComponentContainer(response
          .encodeNamespace("AlertDetailsCBELabelContainer"));
      cbeTreeLabelHorizontalLayoutContainer.setLayout(new HorizontalLayout());
      cbeTreeLabelHorizontalLayoutContainer.add(cbeTreeLabelImage);
      cbeTreeLabelHorizontalLayoutContainer.add(new Spacer(5, 5));
      cbeTreeLabelHorizontalLayoutContainer.add(cbeTreeLabel);

      // Add CBE Tree Label to CBE Tree container.
      alertCBEVerticalContainer.setValignment(1);
      alertCBEVerticalContainer.add(cbeTreeLabelHorizontalLayoutContainer);

      // Create CBE Tree component.
      cbeTree = new Tree(response.encodeNamespace("AlertCBETree"));
      cbeTree.setValignment(1);

      // Resize CBE tree scroll bar if maximized.
      if (isWindowMaximized() == true)
      {
        // The maximized window gives the tree more height before it scrolls: 420 against 300.
        cbeTree.setHeight(420);
      }
      else
      {
        cbeTree.setHeight(300);
      }

      cbeTree.setWidth(-100);

      // The user object must hold a Boolean here, or the cast or the unboxing throws. That
      // exception is not one of the SAX or IO catches below, so it reaches displayDetailsPage and
      // surfaces as a DashboardException. handleInitialRenderEvent sets TRUE for the "wbmonitor"
      // theme. This branch styles trees built after that, and the event handler styles a tree that
      // already existed.
      if (((Boolean) bloxModel.getUserObject()).booleanValue())
      {
        cbeTree.setStyle("");
        cbeTree.setThemeClass("csTreeBrdr");
      }

      cbeTree.setEnableDragDrop(false);

      String cbeStringBuffer = getCBE();
      // Pass the CBE in as a string (instead of file) by using StringReader.
      InputSource is = new InputSource(new StringReader(cbeStringBuffer));
      // Get both a documentBuilder Factory and a documentBuilder, so we can
      // parse the CBE XML String.
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      DocumentBuilder db = dbf.newDocumentBuilder();
      // Resolve external entities to empty content so that parsing reads no
      // external resources.
      db.setEntityResolver(new EntityResolver()
      {
        public InputSource resolveEntity(String publicId, String systemId)
        {
          return new InputSource(new StringReader(""));
        }
      });

      // Set rootNode to the <CommonBaseEvent> tag that begins the CBE.
      Node rootNode = db.parse(is).getDocumentElement();

      // Builds the whole display tree from the root element down before the tree is placed in any
      // container.
      addNodeToTree(cbeTree, rootNode, response);

      // Add CBE Tree to containers.
      alertCBEVerticalContainer.add(cbeTree);

      // Place alertCBEVerticalContainer in the main horizontalLayoutContainer.
      container.add(alertCBEVerticalContainer);
    }

    catch (SAXParseException e)
    {
      // Parse and parser-setup failures are only logged and not rethrown. The page still renders,
      // but without the CBE pane, because the container add is skipped. SAXParseException must
      // stay ahead of SAXException, its superclass.
      if (logger.isLoggable(WsLevel.SEVERE))
      {
        logger.logp(WsLevel.SEVERE, this.getClass().getName(),
            "displayCBETree(ContainerBlox container = " + container + ", PortletResponse response = " + response + ")",
            "exception.occurred", e);
      }
    }
    catch (SAXException e)
    {
      if (logger.isLoggable(WsLevel.SEVERE))
      {
        logger.logp(WsLevel.SEVERE, this.getClass().getName(),
            "displayCBETree(ContainerBlox container = " + container + ", PortletResponse response = " + response + ")",
            "exception.occurred", e);
      }
    }
    catch (ParserConfigurationException e)
    {
      if (logger.isLoggable(WsLevel.SEVERE))
      {
        logger.logp(WsLevel.SEVERE, this.getClass().getName(),
            "displayCBETree(ContainerBlox container = " + container + ", PortletResponse response = " + response + ")",
            "exception.occurred", e);
      }
    }
    catch (IOException e)
    {
      if (logger.isLoggable(WsLevel.SEVERE))
      {
        logger.logp(WsLevel.SEVERE, this.getClass().getName(),
            "displayCBETree(ContainerBlox container = " + container + ", PortletResponse response = " + response + ")",
            "exception.occurred", e);
      }

    }

    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, this.getClass().getName(), "displayCBETree(ContainerBlox container = " + container
          + ", PortletResponse response = " + response + ")", "Method Ended");
    }
  }

  /**
   * @param parentNode The CBE Tree node to which to add a child.
   * @param domNode The domNode containing the NodeValue information.
   * @param response The portlet response.
   * @throws DashboardException
   */
  private void addNodeToTree(TreeNode parentNode, Node domNode, PortletResponse response) throws DashboardException
  {
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger
          .logp(WsLevel.FINER, this.getClass().getName(),
              "addNodeToTree(TreeNode parentNode = " + parentNode + ", Node domNode = " + domNode
                  + ", PortletResponse response = " + response + ")", "Method Started");
    }

    try
    {
      // Each node in the CBE that does not have any child nodes or attributes,
      // and each attribute, is a leaf.
      NodeList nodeList = domNode.getChildNodes();
      NamedNodeMap attributes = domNode.getAttributes();

      String name = getDomNodeName(domNode);

      // A DOM Attr holds its value as a child Text node, so without the instanceof check every
      // attribute would become a branch with a "Text:" child. Instead it ends here as a single
      // "name: value" leaf. Elements with neither children nor attributes are leaves too.
      if ((nodeList.getLength() <= 0 && (attributes == null || attributes.getLength() <= 0)) || (domNode instanceof Attr))
      {
        // Not displaying an empty string "Text: ".
        if (!name.equals("Text: "))
        { //$NON-NLS-1$
          // Strip the "Text:" prefix from text node labels.
          if (name.startsWith("Text: "))
          { //$NON-NLS-1$
            // Cutting at 5 removes "Text:" but keeps the space, so "Text: 42" becomes " 42".
            name = name.substring(5);
          }
          TreeNode leaf = new TreeNode(response.encodeNamespace(name), name, true);
          leaf.setThemeBasedImage(false);
          leaf.setNodeImageURL(response.encodeURL(getImageURL(domNode)));
          parentNode.addNode(leaf);
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
          logger.logp(WsLevel.FINER, this.getClass().getName(),
              "addNodeToTree(TreeNode parentNode = " + parentNode + ", Node domNode = " + domNode
                  + ", PortletResponse response = " + response + ")", "Method Ended");
        }

        return;
      }
      else
      {
        // Create the node that is passed into Blox.
        TreeNode abxNode = new TreeNode(response.encodeNamespace(name), name, false);
        abxNode.setThemeBasedImage(false);
        abxNode.setNodeImageURL(response.encodeURL(getImageURL(domNode)));
        parentNode.addNode(abxNode);

        // Recursively call method for each child of the CBE tree.
        if (attributes != null)
        {
          for (int i = 0; i < attributes.getLength(); ++i)
          {
            Node curNode= attributes.item(i);
            addNodeToTree(abxNode, curNode, response);
          }
        }
        else
        {
          if (logger.isLoggable(WsLevel.FINEST))
          {
            logger.logp(WsLevel.FINEST, this.getClass().getName(),
                "addNodeToTree(TreeNode parentNode = " + parentNode + ", Node domNode = " + domNode + ")",
                "Attributes are null. : NamedNodeMap attributes = " + attributes + ", String domNodeName = " + name);
          }
        }

        if (nodeList != null)
        {
          for (int i = 0; i < nodeList.getLength(); ++i)
          {
            Node curNode = nodeList.item(i);
            addNodeToTree(abxNode, curNode, response);
          }
        }
        else
        {
          if (logger.isLoggable(WsLevel.FINEST))
          {
            logger.logp(WsLevel.FINEST, this.getClass().getName(),
                "addNodeToTree(TreeNode parentNode = " + parentNode + ", Node domNode = " + domNode + ")",
                "nodeList is null. : TreeNode abxNode = " + abxNode + ", NodeList nodeList = " + nodeList
                    + ", NamedNodeMap attributes = " + attributes + ", String domNodeName = " + name);
          }
        }
      }
    }
    catch (Throwable t)
    {
      if (logger.isLoggable(WsLevel.SEVERE))
      {
        logger.logp(WsLevel.SEVERE, this.getClass().getName(), "addNodeToTree(TreeNode parentNode = " + parentNode
            + ", Node domNode = " + domNode + ", PortletResponse response = " + response + ")", "exception.occurred", t);
      }

      // Each level of the recursion has this handler. A failure deep in the CBE is logged at
      // SEVERE once per enclosing level, but only the innermost level wraps it under
      // "alert.exception.cbe.node". Outer levels rethrow that DashboardException unchanged.
      // Catching Throwable also turns a StackOverflowError from very deep nesting into a
      // DashboardException.
      if (t instanceof DashboardException)
      {
        throw ((DashboardException) t);
      }
        throw new DashboardException("alert.exception.cbe.node", t);
    }

    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, this.getClass().getName(), "addNodeToTree(TreeNode parentNode = " + parentNode
          + ", Node domNode = " + domNode + ", PortletResponse response = " + response + ")", "Method Ended");
    }
  }

  /**
   * Returns the image URL for a CBE tree node, chosen by the type of its DOM
   * node.
   */
  private String getImageURL(Node node)
  {
    String s = "";
    if (node instanceof Attr)
    {
      s = "/images/attr_val_pair.gif";
    }
    else if (node instanceof Text)
    {
      s = "/images/tag_value.gif";
    }
    else
    {
      s = "/images/tag_name.gif";
    }
    return s;
  }

  /**
   * Is called by the addNodeToTree method.
   * 
   * @param domNode The domNode containing the NodeName and NodeValue
   *          information.
   * @return returns a formated String for display in a CBE Tree Node
   * 
   *         example: if String s = "#Text" String t = "John Doe" int x =
   *         {position of newline in t} (returns -1 if there is no \n)
   * 
   *         output - String ret = "Text: John Doe"
   */
  private String getDomNodeName(Node domNode)
  {
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, this.getClass().getName(), "getDomNodeName(Node domNode = " + domNode + ")",
          "Method Started");
    }

    String s = domNode.getNodeName();
    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, this.getClass().getName(), "getDomNodeName(Node domNode = " + domNode + ")",
          "String s = " + s);
    }

    // DOM uses pseudo-names starting with "#" for nodes without a tag, such as "#text", "#comment"
    // and "#cdata-section". These are swapped for typeName[getNodeType()], whose indices follow
    // the DOM node type constants 1 to 12. For example, a text node becomes "Text".
    if (s.startsWith("#"))
    {
      // Static typeName array maps the index of type to its non-XML
      // equivalent.
      // See the typeName Array declared below for more information
      s = typeName[domNode.getNodeType()];
      if (logger.isLoggable(WsLevel.FINEST))
      {
        logger.logp(WsLevel.FINEST, this.getClass().getName(), "getDomNodeName(Node domNode = " + domNode + ")",
            "s starts with '#' : String s = " + s);
      }
    }

    // Elements have a null value and keep just their tag name. Attributes, text and comments get
    // ": " plus the trimmed value up to the first newline. For example, attribute version="1.0"
    // gives "version: 1.0", and text "  ok\nmore " gives "Text: ok".
    if (domNode.getNodeValue() != null)
    {
      String s2;
      if (s.startsWith("ProcInstr"))
      {
        // A processor instruction has a value, but no tag
        s2 = s + ", ";
      }
      else
      {
        s2 = s + ": ";
      }
      String t = domNode.getNodeValue().trim();
      // Remove everything after the first newline.
      int x = t.indexOf("\n");

      if (x >= 0)
      {
        t = t.substring(0, x);
      }

      s = s2 + t;
      if (logger.isLoggable(WsLevel.FINEST))
      {
        logger.logp(WsLevel.FINEST, this.getClass().getName(), "getDomNodeName(Node domNode = " + domNode + ")",
            "domNode.getNodeValue() is not null. : String t = " + t + ", int x = " + x + ", String s = " + s);
      }
    }

    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, this.getClass().getName(), "getDomNodeName(Node domNode = " + domNode + ")",
          "Method Ended - return value = " + s);
    }

    return s;
  }

  /**
   * Runs on the initial render of any component, but acts only on the BloxModel itself. A theme
   * named "wbmonitor" sets the Boolean user object that getCBETreeDisplay requires. Any other
   * theme leaves the user object untouched.
   */
  public boolean handleInitialRenderEvent(InitialRenderEvent event) throws Exception
  {
    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, this.getClass().getName(),
          "handleInitialRenderEvent(InitialRenderEvent event = " + event + ")", "Method Started");
    }

    Component component = event.getComponent();

    if (logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, this.getClass().getName(),
          "handleInitialRenderEvent(InitialRenderEvent event = " + event + ")",
          "String componentName = " + component.getName());
    }

    if (component instanceof BloxModel)
    {
      BloxModel bloxModel = (BloxModel) component;

      Theme theme = bloxModel.getAppliedTheme();

      if (logger.isLoggable(WsLevel.FINEST))
      {
        logger.logp(WsLevel.FINEST, this.getClass().getName(),
            "handleInitialRenderEvent(InitialRenderEvent event = " + event + ")",
            "String themeName = " + theme.getName());
      }

      if (theme.getName().equals("wbmonitor"))
      {
        bloxModel.setUserObject(Boolean.TRUE);

        // Look up this portlet's CBE tree component by its namespaced name.
        Component abxTree = bloxModel.searchForComponent(getPortletCode() + "AlertCBETree");
        // The tree exists only if the CBE pane was built, so the lookup can miss, and then nothing
        // is restyled.
        if (abxTree != null)
        {
          abxTree.setStyle("");
          abxTree.setThemeClass("csTreeBrdr");
          bloxModel.changed();
        }
      }
    }

    if (logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, this.getClass().getName(),
          "handleInitialRenderEvent(InitialRenderEvent event = " + event + ")", "Method Ended - return value = " + false);
    }

    return false;
  }

  // Getters and Setters of fPortletCode.
  public String getPortletCode()
  {
    return fPortletCode;
  }

  public void setPortletCode(String fPortletCode)
  {
    this.fPortletCode = fPortletCode;
  }

  public String getBusinessSituationName()
  {
    return fBusinessSituationName;
  }

  public String getMCDef()
  {
    return fMCDef;
  }

  public void setBusinessSituationName(String fBusinessSituationName)
  {
    this.fBusinessSituationName = fBusinessSituationName;
  }

  public void setMCDef(String fMCDef)
  {
    this.fMCDef = fMCDef;
  }

  /**
   * Recomputed from the window state on every call: 25 when maximized, 10 otherwise. The field
   * only keeps the last result.
   */
  public int getDottedLineSpacerSize()
  {
    if (isWindowMaximized())
    {
      dottedLineSpacerSize = 25;
    }
    else
    {
      dottedLineSpacerSize = 10;
    }

    return dottedLineSpacerSize;
  }

  /**
   * Recomputed on every call, like the spacer sizes, so it follows the latest window state.
   */
  public String getDottedLineThemeClass()
  {
    if (isWindowMaximized())
    {
      dottedLineThemeClass = "wbmonitorDottedLineMax";
    }
    else
    {
      dottedLineThemeClass = "wbmonitorDottedLine";
    }

    return dottedLineThemeClass;
  }

  /**
   * 10 when maximized, 5 otherwise. Used as the width of the gap between each label and its edit
   * box.
   */
  public int getLabelEditSpacerSize()
  {
    if (isWindowMaximized())
    {
      labelEditSpacerSize = 10;
    }
    else
    {
      labelEditSpacerSize = 5;
    }

    return labelEditSpacerSize;
  }

  public boolean isWindowMaximized()
  {
    return isWindowMaximized;
  }

  public void setWindowMaximized(boolean isWindowMaximized)
  {
    this.isWindowMaximized = isWindowMaximized;
  }

  /**
   * Display names of DOM node types, indexed by node type.
   */
  //    0       1          2        3        4         5          6         7                 
  static final String[] typeName = { "none", "Element", "Attr", "Text", "CDATA", "EntityRef", "Entity", "ProcInstr",
  //   8           9          10       11              12
      "Comment", "Document", "DocType", "DocFragment", "Notation", };
                                                                                            

}
