/*
 * Renders the HTML form of a lifecycle step that collects an event server location, security
 * credentials and a distribution mode, ending in an apply button. _jspService takes its state from
 * the session: the StepCEIConfigForm bean, step status flags that can disable the mode selector
 * and button, and the cell context that decides whether a cluster row appears. One of two location
 * layouts is chosen from the form's single-select setting. Struts tag handlers are fetched into a
 * map by initTaglibLookup, shared by inline code and the _jspx_meth_ helpers, and returned by
 * cleanupTaglibLookup in the finally block; a SKIP_PAGE from any tag ends rendering.
 */
package cynovik.com_2E_ibm_2E_ws_2E_console_2E_monitor_2E_lifecycle;

import com.ibm.wbimonitor.admin.lifecycle.steps.StepCEIConfigForm;
import com.ibm.wbimonitor.admin.lifecycle.steps.StepsHandler;
import com.ibm.websphere.product.WASProduct;
import com.ibm.ws.jsp.runtime.HttpJspBase;
import com.ibm.ws.jsp.runtime.JspClassInformation;
import com.ibm.ws.jsp.runtime.WsSkipPageException;
import com.ibm.ws.sm.workspace.RepositoryContext;
import com.ibm.ws.sm.workspace.metadata.RepositoryMetaDataFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.ProtectedFunctionMapper;
import org.apache.struts.taglib.bean.MessageTag;
import org.apache.struts.taglib.html.HiddenTag;
import org.apache.struts.taglib.html.OptionTag;
import org.apache.struts.taglib.html.OptionsCollectionTag;
import org.apache.struts.taglib.html.PasswordTag;
import org.apache.struts.taglib.html.RadioTag;
import org.apache.struts.taglib.html.SelectTag;
import org.apache.struts.taglib.html.SubmitTag;
import org.apache.struts.taglib.html.TextTag;
import org.apache.struts.taglib.tiles.UseAttributeTag;
import org.apache.struts.util.MessageResources;
import org.apache.struts.util.ResponseUtils;

/**
 * Compiled page for the CEI configuration lifecycle step.
 * Reads the StepCEIConfigForm session attribute.
 */
public final class _StepCEIConfig extends HttpJspBase
    implements JspClassInformation {

  public _StepCEIConfig() {
    super();
  }

  /**
   * Lists the tag library descriptors and the included fragment this page depends on; each entry
   * joins a resource path and two further fields with ^. getDependants hands out this same array,
   * not a copy.
   */
  private static String[] _jspx_dependants = new String[6];
  static {
    _jspx_dependants[0] = "/WEB-INF/struts-bean.tld^0^Wed Dec 31 18:00:00 CST 1969";
    _jspx_dependants[1] = "/WEB-INF/struts-html.tld^0^Wed Dec 31 18:00:00 CST 1969";
    _jspx_dependants[2] = "/WEB-INF/ibmcommon.tld^0^Wed Dec 31 18:00:00 CST 1969";
    _jspx_dependants[3] = "/WEB-INF/struts-logic.tld^0^Wed Dec 31 18:00:00 CST 1969";
    _jspx_dependants[4] = "/WEB-INF/tiles.tld^0^Wed Dec 31 18:00:00 CST 1969";
    // The step-status block in _jspService prints this fragment's name in its debug messages.
    _jspx_dependants[5] = "/com.ibm.ws.console.monitor.lifecycle/disabledButtonSetup.jspf^1175060609000^Tue Mar 27 23:43:29 CST 2007";
  }

  /**
   * Returns the static array itself, so a caller that writes into it changes what every later call
   * sees.
   */
  public String[] getDependants() {
    return _jspx_dependants;
  }

  /**
   * Reported by getVersionInformation; nothing in this class assigns it again, so that method
   * returns "unknown".
   */
  private static String _jspx_classVersion = new String("unknown");
  /**
   * Read only by isDebugClassFile, which therefore returns false.
   */
  private static boolean _jspx_isDebugClassFile = false;
  private static ProtectedFunctionMapper _jspx_fnmap = null;

  public String getVersionInformation() {
    return _jspx_classVersion;
  }

  public boolean isDebugClassFile() {
    return _jspx_isDebugClassFile;
  }

  /**
   * Writes the whole page in one pass. It resolves the tiles attributes, computes the disabled
   * flag from step status and reads the form's flags. It then writes the collapsible section with
   * event profile, location and security, followed by the distribution mode and submit rows. Every
   * tag call is followed by a SKIP_PAGE check that returns at once; the finally block still runs
   * in that case, releasing the page context and returning the tag handlers.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    JspWriter out = null;
    JspWriter _jspx_out = null;
    // Called before the try, so the finally block has this map to pass to cleanupTaglibLookup;
    // every tag handler used below is taken from it.
    HashMap map = initTaglibLookup(request);

    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // Set before getPageContext obtains the writer, so the response text is encoded as UTF-8.
      response.setContentType("text/html; charset=UTF-8");
      // Asks for a session (fifth argument true), an 8192-byte buffer and auto-flush; the session
      // is the source of all step state read below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      ServletContext application = pageContext.getServletContext();
      pageContext.getServletConfig();
      HttpSession session = pageContext.getSession();
      out = pageContext.getOut();
      // Keeps the page's own writer, because out is swapped for pushed body content while tag
      // bodies are buffered; the catch block clears this original writer, not whichever body
      // happened to be current.
      _jspx_out = out;

      out.write("\n\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n\n");
      // Copies the tiles attribute clusterscope into a page attribute of type String; with
      // setIgnore(true) a missing attribute is tolerated and clusterScope ends up null, which is
      // replaced by "yes" further down.
      UseAttributeTag useClusterScopeTag = (UseAttributeTag) map.get("_jspx_th_tiles_useAttribute_0");
      useClusterScopeTag.setPageContext(pageContext);
      useClusterScopeTag.setParent(null);
      useClusterScopeTag.setName("clusterscope");
      useClusterScopeTag.setIgnore(true);
      useClusterScopeTag.setClassname("java.lang.String");
      useClusterScopeTag.doStartTag();
      // A SKIP_PAGE result ends the request here; the finally block still releases the context and
      // hands back the handlers.
      if (useClusterScopeTag.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      String clusterScope = null;
      // findAttribute searches page, request, session and application scope in that order, so when
      // the tile gives no value an attribute of the same name in a wider scope is picked up
      // instead.
      clusterScope = (String) pageContext.findAttribute("clusterscope");
      out.write("\n");
      // Unlike the clusterscope lookup, this one does not call setIgnore(true), so a missing
      // actionForm attribute makes the tag fail instead of yielding null.
      UseAttributeTag useActionFormTag = (UseAttributeTag) map.get("_jspx_th_tiles_useAttribute_1");
      useActionFormTag.setPageContext(pageContext);
      useActionFormTag.setParent(null);
      useActionFormTag.setName("actionForm");
      useActionFormTag.setClassname("java.lang.String");
      useActionFormTag.doStartTag();
      if (useActionFormTag.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      String actionForm = null;
      actionForm = (String) pageContext.findAttribute("actionForm");
      out.write("\n\n");
      out.write("\n\n");
      // With debug at 0, every diagnostic println below is skipped; any nonzero value turns all of
      // them on at once.
      int debug = 0;
      // disabled controls the target mode select and the submit button; it starts false, and each
      // step rule below either leaves it alone or sets it true.
      boolean disabled = false;
      boolean disableRemoveButton = true;
      // Step status is stored per step key. For example, step "mon.lc.step.ceiconfig" keeps its
      // completion flag under "stepStatus_mon.lc.step.ceiconfig". A step with no stored status
      // gives complete null, which the rules below treat as not complete.
      String step = (String) session.getAttribute("currentStep_");
      Boolean complete = (Boolean) session.getAttribute("stepStatus_" + step);
      if (debug != 0)
          System.out.println("disabledButtonSetup.jspf  currentStep: " + step);
     
      // With no current step, every rule below is skipped and disabled stays false until
      // form.isDisabled() is consulted.
      if (step != null) {
          // For the ceireboot step the button is enabled only when a reboot is required and the
          // session holds CeiServerNeedsReboot with any non-null value; if either condition is
          // missing, it is disabled.
          if (step.equals("mon.lc.step.ceireboot")) {
              boolean required = StepsHandler.isCEIServerRebootRequired();
              if (required == false) {
                  disabled = true;
             
              } else if (session.getAttribute("CeiServerNeedsReboot") != null) {
                  disabled = false;
                  if (debug != 0)
                      System.out.println("disabledButtonSetup.jspf  CEI Server Needs Reboot in session, setting button disabled to false");
              } else {
                  disabled = true;
                  if (debug != 0)
                      System.out.println("disabledButtonSetup.jspf  CEI Server Needs Reboot not in session, setting button disabled to true");
              }
          }
          // A completed schemacreate, dmscreate or ceireboot step cannot be run again from this
          // page; complete must be non-null and true for this rule to apply.
          if ((step.equals("mon.lc.step.schemacreate") || 
               step.equals("mon.lc.step.dmscreate") || 
               step.equals("mon.lc.step.ceireboot"))
              && complete != null && complete.booleanValue() == true) {
              if (debug != 0)
                  System.out.println("disabledButtonSetup.jspf  complete is true, setting button disabled to true");
              disabled = true;
          }
          
          // Any non-null value under "prereqsNotSatisfied_" plus the step key disables the button,
          // and the cast means a stored value that is not a String throws ClassCastException.
          // Because disabled == false is tested first, the attribute is not read at all once an
          // earlier rule has disabled the button.
          if (disabled == false && (String) session.getAttribute("prereqsNotSatisfied_" + step) != null) {
              if (debug != 0)
                  System.out.println("disabledButtonSetup.jspf  prereqs not null, setting button disabled to true");
              disabled = true;
          }
          
          // Only the abxcubecreate step changes disableRemoveButton: it becomes false when that
          // step's status is true, and otherwise keeps its initial true.
          if (step.equals("mon.lc.step.abxcubecreate")) {
              if (complete == null || complete.booleanValue() == false) { 
                  disableRemoveButton = true;
                  if (debug != 0)
                      System.out.println("disabledButtonSetup.jspf  ABX Cube Create is not complete, disabling Remove button");
              } else {
                  disableRemoveButton = false;
                  if (debug != 0)
                      System.out.println("disabledButtonSetup.jspf  ABX Cube Create is complete, enabling Remove button");
              }
          }
          
          // Presence alone counts: any non-null "uninstalled" attribute disables the ceiconfig and
          // ceireboot steps, whatever their status.
          Object uninstall = session.getAttribute("uninstalled");
          if (uninstall != null) {
              if (step.equals("mon.lc.step.ceiconfig") ||
                      step.equals("mon.lc.step.ceireboot")) {
                  disabled = true;
                  if (debug != 0)
                      System.out.println("disabledButtonSetup.jspf  Version is uninstalled, setting button disabled to true");
              }
          }
          // these steps are not available in the UTE
          if (StepsHandler.isMonitorUTE()) {
              // When StepsHandler.isMonitorUTE() is true, these three step keys are disabled
              // regardless of their completion status or prerequisites.
              if (step.equals("mon.lc.step.dmscreate") ||
                  step.equals("mon.lc.step.db2cubecreate")  ||
                  step.equals("mon.lc.step.abxcubecreate")) {
                  disabled = true;
                  boolean notAllowedWbimusrole = true;
                  if (debug != 0)
                      System.out.println("disabledButtonSetup.jspf  is UTE, setting button disabled to true");
              }
          }
      } 
      out.write("\n\n");
      out.write("\n\n");
      // This outer table is closed at the very end of the page; both location layouts and every
      // fieldset below are nested inside it.
      out.write(" \n<table border=\"0\" cellpadding=\"2\" cellspacing=\"0\" width=\"100%\" id=\"expandable\">\n");

     // isUTE stays 0 in this method, so the later isUTE test leaves notNd as the product and
     // cluster test set it.
     int isUTE = 0;

      // There is no null check: if the session lacks StepCEIConfigForm, form.getPort() throws
      // NullPointerException, which the catch block passes to handlePageException. monNodes and
      // monClusters are the same attributes the optionsCollection helpers look up by name.
      StepCEIConfigForm form = (StepCEIConfigForm) session.getAttribute("StepCEIConfigForm");
      ArrayList nodes = (ArrayList) session.getAttribute("monNodes");
      ArrayList clusters = (ArrayList) session.getAttribute("monClusters");
      if (debug != 0)
          System.out.println("StepCEIConfig.jsp EventGroupProfile: " + form.getEventGroupProfile());
      // Read once and used as the port field value in whichever layout is written.
      String portStr = form.getPort();
      if (debug != 0)
          System.out.println("StepCEIConfig.jsp actionForm: " + form);
      if (debug != 0)           
          System.out.println("StepCEIConfig.jsp isLocationLocal: " + form.isLocationLocal());
      if (debug != 0)
          System.out.println("StepCEIConfig.jsp portStr: " + portStr);
      if (debug != 0)
          System.out.println("StepCEIConfig.jsp getHost: " + form.getHost());
      if (debug != 0)
          System.out.println("StepCEIConfig.jsp isSecurityDisabled: " + form.isSecurityDisabled());
      if (debug != 0)
          System.out.println("StepCEIConfig.jsp getUserID: " + form.getUserID());
      // Normalizing null to an empty string means the password field below is always given a
      // non-null value.
      if (form.getPassword() == null)
          form.setPassword("");
      // Only one of two fixed phrases reaches the debug output, never the password text itself.
      String sPassword = form.getPassword() != "" ? "a not null string" : "a null string";
      if (debug != 0)
          System.out.println("StepCEIConfig.jsp Password: " + sPassword);
      if (debug != 0)
          System.out.println("StepCEIConfig.jsp isSingleSelect: " + form.getIsSingleSelect());
      if (debug != 0)
          System.out.println("StepCEIConfig.jsp getBrowseClustersAction: " + form.getBrowseClustersAction());
      if (debug != 0)
          System.out.println("StepCEIConfig.jsp getBrowseNodesAction: " + form.getBrowseNodesAction());
      if (debug != 0)
          System.out.println("StepCEIConfig.jsp getBrowseServersAction: " + form.getBrowseServersAction());
      if (debug != 0)
          System.out.println("StepCEIConfig.jsp getCurrentCell: " + form.getCurrentCell());
      if (debug != 0)
          System.out.println("StepCEIConfig.jsp getLocalDefaultCell: " + form.getLocalDefaultCell());
      if (debug != 0)
          System.out.println("StepCEIConfig.jsp getCurrentCluster: " + form.getCurrentCluster());
      if (debug != 0)
          System.out.println("StepCEIConfig.jsp getCurrentNode: " + form.getCurrentNode());
      if (debug != 0)
          System.out.println("StepCEIConfig.jsp getCurrentServer: " + form.getCurrentServer());
      if (debug != 0)
          System.out.println("StepCEIConfig.jsp getUserInputDisabled: " + form.getUserInputDisabled());
      if (debug != 0)
          System.out.println("StepCEIConfig.jsp isLocationLocalDisabled: " + form.isLocationLocalDisabled());
      if (debug != 0)
          System.out.println("StepCEIConfig.jsp isLocationRemoteDisabled: " + form.isLocationRemoteDisabled());
      if (debug != 0)
          System.out.println("StepCEIConfig.jsp form.getDisabled: " + form.isDisabled());

      // Struts keeps its default message resources in application scope under this key; if it is
      // absent, the getMessage call on the next line throws NullPointerException.
      MessageResources resources = (MessageResources) application.getAttribute("org.apache.struts.action.MESSAGE");

      // Alt text of the expand/collapse arrow image, looked up in the request's locale.
      String msgShowFields = resources.getMessage(request.getLocale(), "mon.show.fields");

      // The section starts collapsed. levelName becomes the CSS display value of the section
      // table, so "none" hides it and "inline" shows it; the arrow image is chosen to match.
      String levelName = "none";
      String fileImage = "arrow_collapsed.gif";
      // The form bean can force the same disabled state as the step rules, but it can only turn
      // disabled on, never off.
      if (form.isDisabled()) {
          disabled = true;
      }
      // Each flag governs a different group of inputs. disabledForAll covers the event profile,
      // the location radios and the cell, node, server and cluster fields. disabledLocationLocal
      // covers host, port, user ID and password, and disabledLocationRemote the node and server
      // selects. disabledForSecurity covers the security radios.
      boolean disabledForAll = form.getUserInputDisabled();
      boolean disabledLocationLocal = form.isLocationLocalDisabled();
      boolean disabledLocationRemote = form.isLocationRemoteDisabled();
      boolean disabledForSecurity = form.isSecurityRadiosDisabled();
      String defaultCell = form.getLocalDefaultCell();
      
      // Example: when getUserInputDisabled() is false, the section is written with display:inline
      // and arrow_expanded.gif; when it is true, it stays display:none with arrow_collapsed.gif.
      if (disabledForAll == false)  {
          levelName = "inline";
          fileImage = "arrow_expanded.gif";
      }
      if (debug != 0)
          System.out.println("StepCEIConfig.jsp  sectionStateImg: " + fileImage); 
     
      // One id ties the toggle together. The link passes divID to monShowHideSection, and the
      // arrow image gets divID plus "Img", giving "com_ibm_ws_wbimonitor_generalTableImg". The
      // section TABLE below carries "com_ibm_ws_wbimonitor_generalTable" itself, so the script can
      // find both.
      String divID  = "com_ibm_ws_wbimonitor_generalTable";
      String imgID  = divID + "Img";
      // desc serves both as the header cell's id attribute and as the message key for the header
      // text.
      String desc  = "mon.lc.ceiconfig.label";
      String imageDir = "/images/";
     
      out.write("\n\n  <tr valign=\"top\">\n    <td class=\"instruction-text\">\n\t\t");
      // Writes the step's instruction text; a true result means SKIP_PAGE was reported, so
      // rendering stops here.
      if (_jspx_meth_bean_message_0(map, pageContext))
        return;
      out.write("\n\t</td>\n  </tr>\n  \n  <tr valign=\"top\">\n    <td class=\"table-text\" nowrap>\n\n    ");
      out.write(" \n\t<table border=\"0\" cellpadding=\"2\" cellspacing=\"0\" width=\"100%\" id=\"expandable\">\n\t   <tbody>\t  \t  \n\t\t  <tr valign=\"top\"> \t    \n\t\t    <td class=\"table-text-white\" id=\"");
      out.print( desc );
      out.write("\" nowrap scope=\"rowgroup\"> \n\t\t      <a href=\"javascript:monShowHideSection('");
      out.print( divID );
      out.write("')\" CLASS=\"expand-task\">\n\t\t      <img id=\"");
      out.print( imgID );
      out.write("\" SRC=\"");
      // The image URL is the context path, then "/images/", then the arrow file, e.g.
      // "/ctx/images/arrow_collapsed.gif" when the context path is "/ctx".
      out.print( request.getContextPath() + imageDir + fileImage );
      out.write("\" alt=\"");
      out.print(msgShowFields);
      out.write("\" border=\"0\" align=\"texttop\" tabindex=\"1\"/>\n\t\t      ");
      // The shared message handler is configured inline here rather than through a helper, with
      // desc as its key, so the header text follows the desc variable.
      MessageTag descMessageTag = (MessageTag) map.get("_jspx_th_bean_message_0");
      descMessageTag.setPageContext(pageContext);
      descMessageTag.setParent(null);
      descMessageTag.setKey(desc);
      descMessageTag.doStartTag();
      if (descMessageTag.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      out.write("</A>\n\t\t      ");
      // Sends a hidden "show" field with the fixed value "collapsed", whichever state the section
      // is actually drawn in.
      if (_jspx_meth_html_hidden_0(map, pageContext))
        return;
      out.write("\n\t\t    </td>\n\t\t  </tr>\n\t  </tbody>\n\t</table>\n\t");
      out.write("\n\t\n    ");
      out.write("\n\t<TABLE id=\"");
      out.print(divID);
      out.write("\" style=\"display:");
      // Hidden or shown according to levelName; the matching closing TABLE comes after the
      // security fieldset, so event profile, location and security all sit inside this collapsible
      // section.
      out.print(levelName);
      out.write("\" border=\"0\" cellpadding=\"2\" cellspacing=\"0\" valign=\"top\" width=\"100%\" summary=\"Framing Table\" >\n\t<TBODY>\n\n       <TR>\n         <td class=\"table-text\" align=left>\n           <label for=\"eventGroupProfile\" title=\"");
      if (_jspx_meth_bean_message_1(map, pageContext))
        return;
      out.write("\">\n              ");
      if (_jspx_meth_bean_message_2(map, pageContext))
        return;
      out.write(" </label><BR>\n           ");
      // The value is set explicitly from the form, so the field shows getEventGroupProfile() as
      // read at this point in the request.
      TextTag eventGroupProfileText = (TextTag) map.get("_jspx_th_html_text_0");
      eventGroupProfileText.setPageContext(pageContext);
      eventGroupProfileText.setParent(null);
      eventGroupProfileText.setProperty("eventGroupProfile");
      eventGroupProfileText.setStyleClass("textEntry");
      eventGroupProfileText.setStyleId("eventGroupProfile");
      // The input is greyed out when all user input is disabled; size "30" sets the visible width
      // in characters.
      eventGroupProfileText.setDisabled(disabledForAll);
      eventGroupProfileText.setSize("30");
      eventGroupProfileText.setValue(form.getEventGroupProfile());
      eventGroupProfileText.doStartTag();
      if (eventGroupProfileText.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      out.write("               \n         </td>\n       </tr>\n\n      <TR>\n        <TD class=\"table-text\" nowrap>      \n        <FIELDSET ID=\"location\" title=\"");
      if (_jspx_meth_bean_message_3(map, pageContext))
        return;
      out.write("\" >\n           <LEGEND> ");
      if (_jspx_meth_bean_message_4(map, pageContext))
        return;
      out.write(" </LEGEND>\n                      \n\t\t   ");
      // Each of these six hidden fields names a form property without a value, so it carries the
      // bean's current property value into the page and back on submit: node server list, initial
      // server list, the two browse messages, the input-disabled flag and the local default cell.
      if (_jspx_meth_html_hidden_1(map, pageContext))
        return;
      out.write("\n\t       ");
      if (_jspx_meth_html_hidden_2(map, pageContext))
        return;
      out.write("\n\t       ");
      if (_jspx_meth_html_hidden_3(map, pageContext))
        return;
      out.write("\n\t       ");
      if (_jspx_meth_html_hidden_4(map, pageContext))
        return;
      out.write("\n           ");
      if (_jspx_meth_html_hidden_5(map, pageContext))
        return;
      out.write("\t\t   \n           ");
      if (_jspx_meth_html_hidden_6(map, pageContext))
        return;
      out.write("\t\t              \n\t\t   \n");
      out.write(" \n  \n");

    // Later, only the literal "no" (in any letter case) keeps the cluster row away, so a missing
    // tile attribute is treated the same as "yes".
    if (clusterScope == null) {
        clusterScope = "yes";
    }

 // Alias used by the scope parsing that follows; it refers to the same bean as form.
 StepCEIConfigForm crumbForm = form;

      out.write("\n\n\n");

// Used only for the productPresent("ND") test that, together with the cluster count, decides
// notNd.
WASProduct waspro = new WASProduct();

// notNd starts true and turns false only when cluster choices apply; false adds the cluster row
// and the cluster comparison in the trailing script of the multi-select layout.
boolean notNd = true;

      out.write("\n\n\n");
      pageContext.getServletContext();
   
      // These labels are read in the request's locale and feed only the currentScope text built in
      // the scope branches below.
      String cellLabel=resources.getMessage(request.getLocale(), "label.cell");
      String nodeLabel=resources.getMessage(request.getLocale(), "label.node");
      String clusterLabel=resources.getMessage(request.getLocale(), "label.cluster");
      String serverLabel=resources.getMessage(request.getLocale(), "label.server");
      String scopeLabel=resources.getMessage(request.getLocale(), "label.scope");
      // These two texts become the alt attributes of the arrowYes and arrowNo image markup.
      String currentScopeLabel=resources.getMessage(request.getLocale(), "currently.selected.scope");
      String noScope=resources.getMessage(request.getLocale(), "not.selected");  
      // The current scope is a slash-separated path; if it is null, the StringTokenizer
      // constructor below throws NullPointerException.
      String currentScope = crumbForm.getCurrentScope();

      String crumbTrail[] = new String[4];
      String arrowYes = "<span class='requiredField'><img src='/ibm/console/images/arrow.gif' width='11' height='13' border='0' align='texttop' alt='"+currentScopeLabel+"'></span>";
      String arrowNo = "<span class='requiredField'><img src='/ibm/console/images/onepix.gif' width='11' height='13'  border='0' align='texttop' alt='"+noScope+"'></span>";
      crumbTrail[0] = arrowNo;
      crumbTrail[1] = arrowNo;
      crumbTrail[2] = arrowNo;
      crumbTrail[3] = arrowNo;
      String cellSelected = "";
      String nodeSelected = "";
      String clusterSelected = "";
      String serverSelected = "";
      String delimiter = "/";
      String cellName = "";
      String nodeName = "";
      String clusterName = "";
      String serverName = "";
      // Walks the path as keyword/name pairs. For example, "cells/c1/nodes/n1/servers/s1" gives
      // cellName "c1", nodeName "n1" and serverName "s1", with clusterName left "". A name is
      // consumed right after its keyword, so a name that looks like a keyword is not misread.
      // Unknown tokens are skipped, and a keyword as the final token makes nextToken throw
      // NoSuchElementException.
      StringTokenizer st = new StringTokenizer(currentScope, delimiter);
      while (st.hasMoreElements()) {
         String token = st.nextToken();
         if (token.equals("cells")) {
           cellName = st.nextToken();
         } else if (token.equals("nodes")) {
           nodeName = st.nextToken();
         } else if (token.equals("clusters")) {
           clusterName = st.nextToken();
         } else if (token.equals("servers")) {
           serverName = st.nextToken();
         }
      } 

      // Declares four client-side globals, all empty, then assigns only those for the most
      // specific scope; the scripts at the end of the multi-select layout compare field values
      // against them.
      out.println("<script>");
      out.println("cellScope = \"\";clusterScope = \"\";nodeScope = \"\";serverScope = \"\";");
     
      // Precedence is server, then node, then cluster, then cell. A server scope sets serverScope
      // and nodeScope while clusterScope and cellScope stay "". A path of just "cells/c1" sets
      // only cellScope to "c1". A path with no recognised keyword also lands in the final branch,
      // with cellScope "".
      if (!serverName.equals("")) {
          cellSelected=arrowYes;
          nodeSelected=arrowYes;
          clusterSelected=arrowNo;
          serverSelected=arrowYes;
          currentScope=cellLabel+": "+cellName + nodeLabel+nodeName + serverLabel+serverName;
          out.println("serverScope = \""+serverName+"\";");
          out.println("nodeScope = \""+nodeName+"\";");
      } else if (!nodeName.equals("")) {
          cellSelected=arrowYes;
          nodeSelected=arrowYes;
          currentScope=cellLabel+": "+cellName + nodeLabel+nodeName;
          out.println("nodeScope = \""+nodeName+"\";");
      } else if (!clusterName.equals("")) {
          cellSelected=arrowYes;
          clusterSelected=arrowYes;
          currentScope=cellLabel+": "+cellName + clusterLabel+clusterName ;
          out.println("clusterScope = \""+clusterName+"\";");
      } else {
          cellSelected=arrowYes;
          currentScope=cellLabel+": "+cellName ;
          out.println("cellScope = \""+cellName+"\";");
      }
      out.println("</script>");
      
      out.write("\n\n");
      out.write("\n    ");

    // Single-select layout: location radios, host, port, cell, node and server fields, with the
    // server choices built from serverListInit and no cluster row.
    if (form.getIsSingleSelect() == "true") {

      out.write("\n\n\t   ");
      out.write("\n       ");
      out.write(" \n       <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"3\">\n       \n       <tr valign=\"baseline\">\n         <td class=\"table-text\" colspan=\"2\">\n          <label class=\"collectionLabel\" title=\"");
      if (_jspx_meth_bean_message_5(map, pageContext))
        return;
      out.write("\">\n          ");
      // Both radios bind property locationLocal, one with "true" and one with "false", so they
      // form one group and the bean's value decides which is checked. Clicking either reruns the
      // client scripts that enable or disable the location and security fields.
      RadioTag localRadio = (RadioTag) map.get("_jspx_th_html_radio_0");
      localRadio.setPageContext(pageContext);
      localRadio.setParent(null);
      localRadio.setProperty("locationLocal");
      localRadio.setValue("true");
      localRadio.setStyleId("locationLocal");
      localRadio.setDisabled(disabledForAll);
      localRadio.setOnclick("monEnableDisableCEI('locationRemote:host:port:currentCell:browseNodesAction:browseServersAction'),monEnableDisableABX('locationRemote:securityDisabled:securityEnabled:userID:password')");
      // Standard body protocol. SKIP_BODY drops the label and EVAL_BODY_INCLUDE writes it straight
      // through. Any other result pushes a BodyContent so the radio can capture its label, and
      // that body must be popped before doEndTag so later output returns to the page writer.
      int evalLocalRadio = localRadio.doStartTag();
      if (evalLocalRadio != Tag.SKIP_BODY) {
        if (evalLocalRadio != Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          localRadio.setBodyContent((BodyContent) out);
          localRadio.doInitBody();
        }
        do {
          out.write("\n             ");
          // The radio is passed as parent, and the message goes to the current out, which is the
          // pushed body when the radio buffers.
          if (_jspx_meth_bean_message_6(map, localRadio, pageContext))
            return;
          out.write("&nbsp;&nbsp;&nbsp;\n          ");
        } while (localRadio.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
        if (evalLocalRadio != Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (localRadio.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      out.write("</label>     \n          <label class=\"collectionLabel\" title=\"");
      if (_jspx_meth_bean_message_7(map, pageContext))
        return;
      out.write("\">\n          ");
      // Same map entry as localRadio, so this is the same handler object; value, style id and the
      // other attributes are set again before it is reused.
      RadioTag remoteRadio = (RadioTag) map.get("_jspx_th_html_radio_0");
      remoteRadio.setPageContext(pageContext);
      remoteRadio.setParent(null);
      remoteRadio.setProperty("locationLocal");
      remoteRadio.setValue("false");
      remoteRadio.setStyleId("locationRemote");
      remoteRadio.setDisabled(disabledForAll);
      remoteRadio.setOnclick("monEnableDisableCEI('locationRemote:host:port:currentCell:browseNodesAction:browseServersAction'),monEnableDisableABX('locationRemote:securityDisabled:securityEnabled:userID:password')");
      int evalRemoteRadio = remoteRadio.doStartTag();
      if (evalRemoteRadio != Tag.SKIP_BODY) {
        if (evalRemoteRadio != Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          remoteRadio.setBodyContent((BodyContent) out);
          remoteRadio.doInitBody();
        }
        do {
          out.write("\n             ");
          if (_jspx_meth_bean_message_8(map, remoteRadio, pageContext))
            return;
          out.write("\n          ");
        } while (remoteRadio.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
        if (evalRemoteRadio != Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (remoteRadio.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      out.write("</label><BR>\n         </td>\n       </tr>\n       \n       <tr>\n         <td class=\"find-filter\">\n           <label for=\"host\" title=\"");
      if (_jspx_meth_bean_message_9(map, pageContext))
        return;
      out.write("\">\n              ");
      if (_jspx_meth_bean_message_10(map, pageContext))
        return;
      out.write(" </label><BR>\n           ");
      // The host shows form.getHost() and follows disabledLocationLocal, not disabledForAll.
      TextTag hostText = (TextTag) map.get("_jspx_th_html_text_1");
      hostText.setPageContext(pageContext);
      hostText.setParent(null);
      hostText.setProperty("host");
      hostText.setStyleClass("textEntry");
      hostText.setStyleId("host");
      hostText.setValue(form.getHost());
      hostText.setDisabled(disabledLocationLocal);
      hostText.doStartTag();
      if (hostText.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      out.write("               \n         </td>\n       </tr>\n       \n       <tr>\n         <td class=\"find-filter\">\n           <label for=\"port\" title=\"");
      if (_jspx_meth_bean_message_11(map, pageContext))
        return;
      out.write("\">\n              ");
      if (_jspx_meth_bean_message_12(map, pageContext))
        return;
      out.write(" </label><BR>             \n           ");
      // Reuses the host field's handler; setValue is called again, so the port gets portStr rather
      // than the host value left from the previous use.
      TextTag portText = (TextTag) map.get("_jspx_th_html_text_1");
      portText.setPageContext(pageContext);
      portText.setParent(null);
      portText.setProperty("port");
      portText.setStyleClass("textEntry");
      portText.setStyleId("port");
      portText.setValue(portStr);
      portText.setDisabled(disabledLocationLocal);
      portText.doStartTag();
      if (portText.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      out.write("        \t\t\t   \n\t\t </td>\n\t   </tr>\n\t   ");
      out.write("\n\n       <tr>\n         <td class=\"find-filter\">\n            <LABEL for=\"currentCell\" title=\"");
      if (_jspx_meth_bean_message_13(map, pageContext))
        return;
      out.write("\">\n            ");
      if (_jspx_meth_bean_message_14(map, pageContext))
        return;
      out.write(" </label><BR>                                 \n            ");
      // No value is ever set on this handler in the page, so the field shows the form bean's
      // currentCell property.
      TextTag cellText = (TextTag) map.get("_jspx_th_html_text_2");
      cellText.setPageContext(pageContext);
      cellText.setParent(null);
      cellText.setProperty("currentCell");
      cellText.setStyleClass("textEntry");
      cellText.setStyleId("currentCell");
      cellText.setDisabled(disabledForAll);
      cellText.doStartTag();
      if (cellText.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      out.write("</td>\n         </td>                                                            \n       </tr> \t       \n \t       \n    <tr><tr/>\n        <td class=\"find-filter\" valign=\"top\" nowrap colspan=2>\n            <LABEL FOR=\"currentNode\" title=\"");
      if (_jspx_meth_bean_message_15(map, pageContext))
        return;
      out.write("\">\n            ");
      if (_jspx_meth_bean_message_16(map, pageContext))
        return;
      out.write("</LABEL><BR>\n            ");
      // Same text_2 handler as the cell field; only the property and style id change, so the node
      // field shows the bean's currentNode property.
      TextTag nodeText = (TextTag) map.get("_jspx_th_html_text_2");
      nodeText.setPageContext(pageContext);
      nodeText.setParent(null);
      nodeText.setProperty("currentNode");
      nodeText.setStyleClass("textEntry");
      nodeText.setStyleId("currentNode");
      nodeText.setDisabled(disabledForAll);
      nodeText.doStartTag();
      if (nodeText.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      out.write("\n            ");
      // Choosing a node reruns updateServerList to rebuild the server choices and copies the
      // choice into the currentNode text field; the node options come from the monNodes
      // collection.
      SelectTag nodesSelect = (SelectTag) map.get("_jspx_th_html_select_0");
      nodesSelect.setPageContext(pageContext);
      nodesSelect.setParent(null);
      nodesSelect.setProperty("browseNodesAction");
      nodesSelect.setStyleClass("buttons monitor");
      nodesSelect.setStyleId("browseNodesAction");
      nodesSelect.setDisabled(disabledLocationRemote);
      nodesSelect.setOnchange("updateServerList('browseNodesAction:browseServersAction:nodeServerList:serverListInit:currentServer'),copyToTextField('browseNodesAction:currentNode:browseNodesMsg')");
      int evalNodesSelect = nodesSelect.doStartTag();
      if (evalNodesSelect != Tag.SKIP_BODY) {
        if (evalNodesSelect != Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          nodesSelect.setBodyContent((BodyContent) out);
          nodesSelect.doInitBody();
        }
        do {
          out.write("\n            \t");
          if (_jspx_meth_html_optionsCollection_0(map, nodesSelect, pageContext))
            return;
          out.write("\n            ");
        } while (nodesSelect.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
        if (evalNodesSelect != Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (nodesSelect.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      out.write("\n        </td> \t       \n \t       \n       ");
      out.write(" \n       ");
      out.write("\n\t    <tr valign=\"top\">\n\t\t\t<td class=\"find-filter\" valign=\"top\" nowrap colspan=2>\n\t            <LABEL FOR=\"currentServer\" title=\"");
      if (_jspx_meth_bean_message_17(map, pageContext))
        return;
      out.write("\">\n\t            ");
      if (_jspx_meth_bean_message_18(map, pageContext))
        return;
      out.write("</LABEL><BR>\n\t            ");
      TextTag serverText = (TextTag) map.get("_jspx_th_html_text_2");
      serverText.setPageContext(pageContext);
      serverText.setParent(null);
      serverText.setProperty("currentServer");
      serverText.setStyleClass("textEntry");
      serverText.setStyleId("currentServer");
      serverText.setDisabled(disabledForAll);
      serverText.doStartTag();
      if (serverText.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      out.write("\n\t            ");
      // The server select gets its options written directly here rather than from a collection
      // tag.
      SelectTag serversSelect = (SelectTag) map.get("_jspx_th_html_select_0");
      serversSelect.setPageContext(pageContext);
      serversSelect.setParent(null);
      serversSelect.setProperty("browseServersAction");
      serversSelect.setStyleClass("buttons monitor");
      serversSelect.setStyleId("browseServersAction");
      serversSelect.setDisabled(disabledLocationRemote);
      serversSelect.setOnchange("copyToTextField('browseServersAction:currentServer:browseServersMsg')");
      int evalServersSelect = serversSelect.doStartTag();
      if (evalServersSelect != Tag.SKIP_BODY) {
        if (evalServersSelect != Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          serversSelect.setBodyContent((BodyContent) out);
          serversSelect.doInitBody();
        }
        do {
          out.write("\n\t            \t");
            // Options come from serverListInit split on ":", so "s1:s2" gives two options. Each
            // name passes through ResponseUtils.filter, which escapes HTML-special characters,
            // before it is written as attribute and text. An empty string gives no options, and a
            // null one makes the tokenizer throw NullPointerException.
            StringTokenizer token = new StringTokenizer(form.getServerListInit(), ":");
            while (token.hasMoreTokens()) {
                String itemoption = token.nextToken();
          out.write("\t\t\t                \t\n\t            \t<option browseServersAction=\"");
          out.print(ResponseUtils.filter(itemoption));
          out.write("\" >\n\t            \t\t");
          out.print(ResponseUtils.filter(itemoption));
          out.write(" </option>\n\t            \t");
              }
          out.write("\t            \t\n\t            ");
        } while (serversSelect.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
        if (evalServersSelect != Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (serversSelect.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      out.write("\n\t        </td>\n\t    </tr>\n\t    \t    \t    \t    \n       ");
      out.write("\n       ");
      out.write(" \n       \n       ");
      // Placed after all the fields so the scripts can find them: it sets the initial enabled
      // state, fills the server list and copies the current node choice into its text field.
      out.write(" \n       <SCRIPT>\n          monEnableDisableCEI('locationRemote:host:port:currentCell:browseNodesAction:browseServersAction:nodeServerList:serverListInit');\n          updateServerList('browseNodesAction:browseServersAction:nodeServerList:serverListInit:currentServer');\n          copyToTextField('browseNodesAction:currentNode:browseNodesMsg');\n       </SCRIPT>\n\t   \n\t   </table>  \n       ");
      out.write("                   \n      </FIELDSET>\n    </TD>\t                     \n    ");
      out.write(" \n\n    ");
      out.write(" \n    ");
    }
      out.write(" \n");
      out.write("    \n    \n    \n");

    // clusters defined in the current cell
    Collection clustersColl = ((RepositoryContext) session.getAttribute("currentCellContext"))
        .findContext(RepositoryMetaDataFactory.getRepositoryMetaData().getContextType("clusters"));

        // Example: with product "ND" present, at least one cluster in the current cell and
        // clusterScope not "no", notNd becomes false and the multi-select layout adds its cluster
        // row. The context comes from session attribute currentCellContext; if that is absent,
        // findContext is called on null and throws NullPointerException. This test runs for both
        // layouts.
        if (waspro.productPresent("ND") && (clustersColl.size() != 0) && (!clusterScope.equalsIgnoreCase("no")))
          notNd=false;
        if (isUTE != 0)
          notNd=false;

      out.write("\n    \n");
      out.write("    \n    ");
 
    // Multi-select layout: the same location fields as above plus an optional cluster row; the
    // node select here has no onchange handler and uses a different select handler from the server
    // select.
    if (form.getIsSingleSelect() == "false" ) {

      out.write("\n\n           ");
      out.write(" \n           ");
      out.write(" \n           <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"3\">\n           \n           <tr valign=\"baseline\">\n             <td class=\"table-text\">\n              <label class=\"collectionLabel\" title=\"");
      if (_jspx_meth_bean_message_19(map, pageContext))
        return;
      out.write("\">\n              ");
      // Same radio pair as the single-select layout, but with separate helpers for the label
      // texts.
      RadioTag localRadio = (RadioTag) map.get("_jspx_th_html_radio_0");
      localRadio.setPageContext(pageContext);
      localRadio.setParent(null);
      localRadio.setProperty("locationLocal");
      localRadio.setValue("true");
      localRadio.setStyleId("locationLocal");
      localRadio.setDisabled(disabledForAll);
      localRadio.setOnclick("monEnableDisableCEI('locationRemote:host:port:currentCell:browseNodesAction:browseServersAction'),monEnableDisableABX('locationRemote:securityDisabled:securityEnabled:userID:password')");
      int evalLocalRadio = localRadio.doStartTag();
      if (evalLocalRadio != Tag.SKIP_BODY) {
        if (evalLocalRadio != Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          localRadio.setBodyContent((BodyContent) out);
          localRadio.doInitBody();
        }
        do {
          out.write("\n                 ");
          if (_jspx_meth_bean_message_20(map, localRadio, pageContext))
            return;
          out.write("&nbsp;&nbsp;&nbsp;\n              ");
        } while (localRadio.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
        if (evalLocalRadio != Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (localRadio.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      out.write("</label>  \n              <label class=\"collectionLabel\" title=\"");
      if (_jspx_meth_bean_message_21(map, pageContext))
        return;
      out.write("\">\n              ");
      RadioTag remoteRadio = (RadioTag) map.get("_jspx_th_html_radio_0");
      remoteRadio.setPageContext(pageContext);
      remoteRadio.setParent(null);
      remoteRadio.setProperty("locationLocal");
      remoteRadio.setValue("false");
      remoteRadio.setStyleId("locationRemote");
      remoteRadio.setDisabled(disabledForAll);
      remoteRadio.setOnclick("monEnableDisableCEI('locationRemote:host:port:currentCell:browseNodesAction:browseServersAction'),monEnableDisableABX('locationRemote:securityDisabled:securityEnabled:userID:password')");
      int evalRemoteRadio = remoteRadio.doStartTag();
      if (evalRemoteRadio != Tag.SKIP_BODY) {
        if (evalRemoteRadio != Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          remoteRadio.setBodyContent((BodyContent) out);
          remoteRadio.doInitBody();
        }
        do {
          out.write("\n                 ");
          if (_jspx_meth_bean_message_22(map, remoteRadio, pageContext))
            return;
          out.write("\n              ");
        } while (remoteRadio.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
        if (evalRemoteRadio != Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (remoteRadio.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      out.write("</label><BR>\n             </td>\n           </tr>\n           \n           <tr>\n             <td class=\"find-filter\">\n               <label for=\"host\" title=\"");
      if (_jspx_meth_bean_message_23(map, pageContext))
        return;
      out.write("\">\n                  ");
      if (_jspx_meth_bean_message_24(map, pageContext))
        return;
      out.write(" </label><BR>\n               ");
      // Host and port share the text_1 handler here as well, each call resetting the value, so
      // neither field inherits the other's text.
      TextTag hostText = (TextTag) map.get("_jspx_th_html_text_1");
      hostText.setPageContext(pageContext);
      hostText.setParent(null);
      hostText.setProperty("host");
      hostText.setStyleClass("textEntry");
      hostText.setStyleId("host");
      hostText.setValue(form.getHost());
      hostText.setDisabled(disabledLocationLocal);
      hostText.doStartTag();
      if (hostText.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      out.write("               \n             </td>\n           </tr>\n           \n           <tr><td/>\n             <td class=\"find-filter\">\n               <label for=\"port\" title=\"");
      if (_jspx_meth_bean_message_25(map, pageContext))
        return;
      out.write("\">\n                  ");
      if (_jspx_meth_bean_message_26(map, pageContext))
        return;
      out.write(" </label><BR>             \n               ");
      TextTag portText = (TextTag) map.get("_jspx_th_html_text_1");
      portText.setPageContext(pageContext);
      portText.setParent(null);
      portText.setProperty("port");
      portText.setStyleClass("textEntry");
      portText.setStyleId("port");
      portText.setValue(portStr);
      portText.setDisabled(disabledLocationLocal);
      portText.doStartTag();
      if (portText.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      out.write("        \t\t\t   \n\t\t\t </td>\n\t\t   </tr>\n           ");
      out.write(" \n   \n    <tr>\n        <td class=\"find-filter\" valign=\"top\">\n            <LABEL FOR=\"currentCell\" title=\"");
      if (_jspx_meth_bean_message_27(map, pageContext))
        return;
      out.write("\">\n            ");
      if (_jspx_meth_bean_message_28(map, pageContext))
        return;
      out.write(" </label><BR>\n            ");
      // No value is set, so the cell field shows the bean's currentCell property, as in the other
      // layout.
      TextTag cellText = (TextTag) map.get("_jspx_th_html_text_2");
      cellText.setPageContext(pageContext);
      cellText.setParent(null);
      cellText.setProperty("currentCell");
      cellText.setStyleClass("textEntry");
      cellText.setStyleId("currentCell");
      cellText.setDisabled(disabledForAll);
      cellText.doStartTag();
      if (cellText.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      out.write("        \t\t\t   \n        </td>\n    </tr>       \n    \n    <tr>\n        <td class=\"find-filter\" valign=\"top\" nowrap colspan=2>\n            <LABEL FOR=\"currentNode\" title=\"");
      if (_jspx_meth_bean_message_29(map, pageContext))
        return;
      out.write("\">\n            ");
      if (_jspx_meth_bean_message_30(map, pageContext))
        return;
      out.write("</LABEL><BR>\n            ");
      TextTag nodeText = (TextTag) map.get("_jspx_th_html_text_2");
      nodeText.setPageContext(pageContext);
      nodeText.setParent(null);
      nodeText.setProperty("currentNode");
      nodeText.setStyleClass("textEntry");
      nodeText.setStyleId("currentNode");
      nodeText.setDisabled(disabledForAll);
      nodeText.doStartTag();
      if (nodeText.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      out.write("\n            ");
      // The select_1 handler is also reused by the cluster select below, which sets its own
      // property and style id before use.
      SelectTag nodesSelect = (SelectTag) map.get("_jspx_th_html_select_1");
      nodesSelect.setPageContext(pageContext);
      nodesSelect.setParent(null);
      nodesSelect.setProperty("browseNodesAction");
      nodesSelect.setStyleClass("buttons monitor");
      nodesSelect.setStyleId("browseNodesAction");
      nodesSelect.setDisabled(disabledLocationRemote);
      int evalNodesSelect = nodesSelect.doStartTag();
      if (evalNodesSelect != Tag.SKIP_BODY) {
        if (evalNodesSelect != Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          nodesSelect.setBodyContent((BodyContent) out);
          nodesSelect.doInitBody();
        }
        do {
          out.write("\n            \t");
          // The node options come from monNodes, exactly as in the single-select layout.
          if (_jspx_meth_html_optionsCollection_1(map, nodesSelect, pageContext))
            return;
          out.write("\n            ");
        } while (nodesSelect.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
        if (evalNodesSelect != Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (nodesSelect.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      out.write("\n        </td>\n        \n       ");
      out.write(" \n       ");
      out.write("\n\t    <tr valign=\"top\">\n\t\t\t<td class=\"find-filter\" valign=\"top\" nowrap colspan=2>\n\t            <LABEL FOR=\"currentServer\" title=\"");
      if (_jspx_meth_bean_message_31(map, pageContext))
        return;
      out.write("\">\n\t            ");
      if (_jspx_meth_bean_message_32(map, pageContext))
        return;
      out.write("</LABEL><BR>\n\t            ");
      TextTag serverText = (TextTag) map.get("_jspx_th_html_text_2");
      serverText.setPageContext(pageContext);
      serverText.setParent(null);
      serverText.setProperty("currentServer");
      serverText.setStyleClass("textEntry");
      serverText.setStyleId("currentServer");
      serverText.setDisabled(disabledForAll);
      serverText.doStartTag();
      if (serverText.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      out.write("\n\t            ");
      // The server select uses select_0 in both layouts and builds its options from serverListInit
      // the same way.
      SelectTag serversSelect = (SelectTag) map.get("_jspx_th_html_select_0");
      serversSelect.setPageContext(pageContext);
      serversSelect.setParent(null);
      serversSelect.setProperty("browseServersAction");
      serversSelect.setStyleClass("buttons monitor");
      serversSelect.setStyleId("browseServersAction");
      serversSelect.setDisabled(disabledLocationRemote);
      serversSelect.setOnchange("copyToTextField('browseServersAction:currentServer:browseServersMsg')");
      int evalServersSelect = serversSelect.doStartTag();
      if (evalServersSelect != Tag.SKIP_BODY) {
        if (evalServersSelect != Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          serversSelect.setBodyContent((BodyContent) out);
          serversSelect.doInitBody();
        }
        do {
          out.write("\n\t            \t");
            StringTokenizer token = new StringTokenizer(form.getServerListInit(), ":");
            while (token.hasMoreTokens()) {
                String itemoption = token.nextToken();
          out.write("\t\t\t                \t\n\t            \t<option browseServersAction=\"");
          out.print(ResponseUtils.filter(itemoption));
          out.write("\" >\n\t            \t\t");
          out.print(ResponseUtils.filter(itemoption));
          out.write(" </option>\n\t            \t");
              }
          out.write("\t            \t\n\t            ");
        } while (serversSelect.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
        if (evalServersSelect != Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (serversSelect.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      out.write("\n\t        </td>\n\t    </tr>\n\t   ");
      out.write("                           \n                                        \n ");
      // The cluster row is written only when notNd is false, that is, with product "ND" present,
      // clusters in the cell and clusterScope not "no".
      if (notNd == false) { 
      out.write("\n    <tr>        \n\t\t<td class=\"find-filter\" valign=\"top\" nowrap colspan=2>\n            <LABEL FOR=\"currentCluster\" title=\"");
      if (_jspx_meth_bean_message_33(map, pageContext))
        return;
      out.write("\">\n            ");
      if (_jspx_meth_bean_message_34(map, pageContext))
        return;
      out.write("</label><BR>\n            ");
      TextTag clusterText = (TextTag) map.get("_jspx_th_html_text_2");
      clusterText.setPageContext(pageContext);
      clusterText.setParent(null);
      clusterText.setProperty("currentCluster");
      clusterText.setStyleClass("textEntry");
      clusterText.setStyleId("currentCluster");
      clusterText.setDisabled(disabledForAll);
      clusterText.doStartTag();
      if (clusterText.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      out.write("\n            ");
      // Unlike the node and server selects, the cluster select follows disabledForAll; its options
      // come from monClusters.
      SelectTag clustersSelect = (SelectTag) map.get("_jspx_th_html_select_1");
      clustersSelect.setPageContext(pageContext);
      clustersSelect.setParent(null);
      clustersSelect.setProperty("browseClustersAction");
      clustersSelect.setStyleClass("buttons monitor");
      clustersSelect.setStyleId("browseClustersAction");
      clustersSelect.setDisabled(disabledForAll);
      int evalClustersSelect = clustersSelect.doStartTag();
      if (evalClustersSelect != Tag.SKIP_BODY) {
        if (evalClustersSelect != Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          clustersSelect.setBodyContent((BodyContent) out);
          clustersSelect.doInitBody();
        }
        do {
          out.write("\n            \t");
          if (_jspx_meth_html_optionsCollection_2(map, clustersSelect, pageContext))
            return;
          out.write("\n            ");
        } while (clustersSelect.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
        if (evalClustersSelect != Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (clustersSelect.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      out.write("\n        </td>        \n     </tr>\n");
 }  
      out.write("\n        \n    \n    ");
      // Sets the initial enabled state of the location and security fields once they exist in the
      // page.
      out.write(" \n     <SCRIPT>\n      \t  monEnableDisableCEI('locationRemote:host:port:currentCell:browseNodesAction:browseServersAction');\n          monEnableDisableABX('locationRemote:securityDisabled:securityEnabled:userID:password');\n     </SCRIPT>\n\t   \n\t </table>  \n     ");
      out.write("                   \n    </FIELDSET>\n    </TD>\t                     \n    ");
      out.write("     \n\n");

// Both scripts compare currentNode and currentServer against nodeScope and serverScope. Only this
// branch also checks currentCluster, because that field exists only when notNd is false; otherwise
// getElementById would return null. reload is computed, but the lines that would act on it are
// written as script comments.
if (notNd == false ) {

      out.write("\n");
      out.write("\n");
      out.write("<SCRIPT>\n");
      out.write("//alert(nodeScope+\" - \"+document.getElementById(\"currentNode\").value);\n");
      out.write("//alert(serverScope+\" - \"+document.getElementById(\"currentServer\").value);\n");
      out.write("\n");
      out.write("reload=false;\n");
      out.write("if (document.getElementById(\"currentNode\").value != nodeScope) {\n");
      out.write("    reload = true;\n");
      out.write("}\n");
      out.write("\n");
      out.write("if (document.getElementById(\"currentServer\").value != serverScope) {\n");
      out.write("    reload = true;\n");
      out.write("}\n");
      out.write("if (document.getElementById(\"currentCluster\").value != null)\n");
      out.write("    if (document.getElementById(\"currentCluster\").value != clusterScope) {\n");
      out.write("        reload = true;\n");
      out.write("    }\n");
      out.write("//if (reload) {\n");
      out.write("//    document.getElementById(\"section-button\").click();\n");
      out.write("//}\n");
      out.write("</SCRIPT>\n");
 } else { 
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("<SCRIPT>\n");
      out.write("//alert(nodeScope+\" - \"+document.getElementById(\"currentNode\").value);\n");
      out.write("//alert(serverScope+\" - \"+document.getElementById(\"currentServer\").value);\n");
      out.write("\n");
      out.write("reload=false;\n");
      out.write("if (document.getElementById(\"currentNode\").value != nodeScope) {\n");
      out.write("    reload = true;\n");
      out.write("}\n");
      out.write("\n");
      out.write("\n");
      out.write("if (document.getElementById(\"currentServer\").value != serverScope) {\n");
      out.write("    reload = true;\n");
      out.write("}\n");
      out.write("\n");
      out.write("//if (reload) {\n");
      out.write("//    document.getElementById(\"section-button\").click();\n");
      out.write("//}\n");
      out.write("</SCRIPT>\n");
      out.write("\n");
 }  
      out.write("\n                                                \n");
      out.write(" \n");
    }
      out.write(" \n\n");
      out.write("    \n\t  \n");
      out.write(" \t  \n\n\t\t   \t\t   \n");
      // The security fieldset is written in every case, after whichever location layout ran.
      out.write("        \n    <TR>\n      <TD class=\"table-text\"  valign=\"top\" nowrap>\n        <FIELDSET ID=\"security\" title=\"");
      if (_jspx_meth_bean_message_35(map, pageContext))
        return;
      out.write("\" >\n           <LEGEND> ");
      if (_jspx_meth_bean_message_36(map, pageContext))
        return;
      out.write(" </LEGEND>           \n           \n           ");
      out.write(" \n           <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"3\">           \n           <tr valign=\"baseline\">\n             <td class=\"table-text\" valign=\"top\" colspan=\"2\">\n              <label class=\"collectionLabel\" title=\"");
      if (_jspx_meth_bean_message_37(map, pageContext))
        return;
      out.write("\">\n              ");
      // Both radios bind securityDisabled ("true" and "false") and follow disabledForSecurity;
      // clicking either reruns monEnableDisableABX for the user ID and password fields.
      RadioTag securityDisabledRadio = (RadioTag) map.get("_jspx_th_html_radio_0");
      securityDisabledRadio.setPageContext(pageContext);
      securityDisabledRadio.setParent(null);
      securityDisabledRadio.setProperty("securityDisabled");
      securityDisabledRadio.setValue("true");
      securityDisabledRadio.setStyleId("securityDisabled");
      securityDisabledRadio.setDisabled(disabledForSecurity);
      securityDisabledRadio.setOnclick("monEnableDisableABX('securityEnabled:userID:password')");
      int evalSecurityDisabledRadio = securityDisabledRadio.doStartTag();
      if (evalSecurityDisabledRadio != Tag.SKIP_BODY) {
        if (evalSecurityDisabledRadio != Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          securityDisabledRadio.setBodyContent((BodyContent) out);
          securityDisabledRadio.doInitBody();
        }
        do {
          out.write("\n                 ");
          if (_jspx_meth_bean_message_38(map, securityDisabledRadio, pageContext))
            return;
          out.write("&nbsp;&nbsp;&nbsp;\n              ");
        } while (securityDisabledRadio.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
        if (evalSecurityDisabledRadio != Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (securityDisabledRadio.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      out.write("</label>\n              <label class=\"collectionLabel\" title=\"");
      if (_jspx_meth_bean_message_39(map, pageContext))
        return;
      out.write("\">\n              ");
      RadioTag securityEnabledRadio = (RadioTag) map.get("_jspx_th_html_radio_0");
      securityEnabledRadio.setPageContext(pageContext);
      securityEnabledRadio.setParent(null);
      securityEnabledRadio.setProperty("securityDisabled");
      securityEnabledRadio.setValue("false");
      securityEnabledRadio.setStyleId("securityEnabled");
      securityEnabledRadio.setDisabled(disabledForSecurity);
      securityEnabledRadio.setOnclick("monEnableDisableABX('securityEnabled:userID:password')");
      int evalSecurityEnabledRadio = securityEnabledRadio.doStartTag();
      if (evalSecurityEnabledRadio != Tag.SKIP_BODY) {
        if (evalSecurityEnabledRadio != Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          securityEnabledRadio.setBodyContent((BodyContent) out);
          securityEnabledRadio.doInitBody();
        }
        do {
          out.write("\n                 ");
          if (_jspx_meth_bean_message_40(map, securityEnabledRadio, pageContext))
            return;
          out.write("\n              ");
        } while (securityEnabledRadio.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
        if (evalSecurityEnabledRadio != Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (securityEnabledRadio.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      out.write("</label><BR>\n             </td>\n           </tr>\n           \n           <tr>\n             <td class=\"find-filter\">\n               <label for=\"userID\" title=\"");
      if (_jspx_meth_bean_message_41(map, pageContext))
        return;
      out.write("\">\n                  ");
      if (_jspx_meth_bean_message_42(map, pageContext))
        return;
      out.write(" </label><BR>\n               ");
      // User ID and password follow disabledLocationLocal, like host and port, rather than
      // disabledForSecurity.
      TextTag userIdText = (TextTag) map.get("_jspx_th_html_text_1");
      userIdText.setPageContext(pageContext);
      userIdText.setParent(null);
      userIdText.setProperty("userID");
      userIdText.setStyleClass("textEntry");
      userIdText.setStyleId("userID");
      userIdText.setValue(form.getUserID());
      userIdText.setDisabled(disabledLocationLocal);
      userIdText.doStartTag();
      if (userIdText.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      out.write("               \n             </td>\n           </tr>\n           \n           <tr>\n             <td class=\"find-filter\">\n               <label for=\"password\" title=\"");
      if (_jspx_meth_bean_message_43(map, pageContext))
        return;
      out.write("\">\n                  ");
      if (_jspx_meth_bean_message_44(map, pageContext))
        return;
      out.write(" </label><BR>             \n               ");
      // The value is the form password, which was normalized to "" near the top of the method if
      // it was null.
      PasswordTag passwordTag = (PasswordTag) map.get("_jspx_th_html_password_0");
      passwordTag.setPageContext(pageContext);
      passwordTag.setParent(null);
      passwordTag.setProperty("password");
      passwordTag.setStyleClass("textEntry");
      passwordTag.setStyleId("password");
      passwordTag.setValue(form.getPassword());
      passwordTag.setDisabled(disabledLocationLocal);
      passwordTag.doStartTag();
      if (passwordTag.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      // Placed after the password field so the script finds securityEnabled, userID and password
      // already in the page.
      out.write("        \t\t\t   \n\t\t\t </td>\n\t\t   </tr>\n\t\t   \n\t      <SCRIPT>\n\t      \t  monEnableDisableABX('securityEnabled:userID:password');\n\t      </SCRIPT>\n\t\t</table>\n\t\t");
      // Closes the collapsible section table; the distribution mode and submit rows that follow
      // stay visible even when the section is collapsed.
      out.write("\n        </FIELDSET>\n      </TD>\n    </TR>\n    </TBODY>\n    </TABLE>  \n    ");
      out.write("                \n    \n    ");
      out.write("\n    <table>\n      <tbody>\n      ");
      out.write("\n    <TR>\n      <TD class=\"find-filter\" valign=\"top\" nowrap>\n        <FIELDSET ID=\"distributionMode\" title=\"");
      if (_jspx_meth_bean_message_45(map, pageContext))
        return;
      out.write("\" >\n        <LEGEND> ");
      if (_jspx_meth_bean_message_46(map, pageContext))
        return;
      out.write(" </LEGEND>\n\n\t    <table border=\"0\" cellpadding=\"2\" cellspacing=\"0\" width=\"100%\" id=\"expandable\">\n\t    <tbody>\t  \t  \n\t\t  <tr valign=\"top\"> \t    \n\t\t    <td class=\"table-text-white\" id=\"modes\" nowrap scope=\"rowgroup\"> \n             <LABEL FOR=\"currentMode\" title=\"");
      if (_jspx_meth_bean_message_47(map, pageContext))
        return;
      out.write("\">\n             ");
      if (_jspx_meth_bean_message_48(map, pageContext))
        return;
      out.write("</LABEL><BR>\n             ");
      // The current mode is shown in a text field that is always disabled.
      if (_jspx_meth_html_text_0(map, pageContext))
        return;
      out.write("\n            </td>\n          </tr>\n          <tr>\n             ");

            // The first token of targetModeList becomes the preselected mode, so "modeA:modeB"
            // preselects "modeA". An empty list leaves "", which matches no option. A null list
            // makes the tokenizer throw NullPointerException.
            StringTokenizer permittedtargetModeList = new StringTokenizer(form.getTargetModeList(), ":");
            String firstpermittedtargetMode = "";
            if (permittedtargetModeList.hasMoreTokens()) {
            	firstpermittedtargetMode = permittedtargetModeList.nextToken();
            }

      out.write("\t\t\t                \t\n            <td class=\"table-text-white\" id=\"modes\" nowrap scope=\"rowgroup\">\n             <LABEL FOR=\"targetMode\" title=\"");
      if (_jspx_meth_bean_message_49(map, pageContext))
        return;
      out.write("\">\n             ");
      if (_jspx_meth_bean_message_50(map, pageContext))
        return;
      out.write("</LABEL><BR>\n             ");
      SelectTag targetModeSelect = (SelectTag) map.get("_jspx_th_html_select_2");
      targetModeSelect.setPageContext(pageContext);
      targetModeSelect.setParent(null);
      targetModeSelect.setProperty("targetMode");
      targetModeSelect.setStyleId("targetMode");
      // The option whose value equals this one is written as selected.
      targetModeSelect.setValue(firstpermittedtargetMode);
      // Follows the step-status disabled flag, like the submit button, so both are blocked by the
      // same rules.
      targetModeSelect.setDisabled(disabled);
      int evalTargetModeSelect = targetModeSelect.doStartTag();
      if (evalTargetModeSelect != Tag.SKIP_BODY) {
        if (evalTargetModeSelect != Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          targetModeSelect.setBodyContent((BodyContent) out);
          targetModeSelect.doInitBody();
        }
        do {
          out.write("\n            \t");
          // The list is split again inside the body loop, so each pass of doAfterBody starts from
          // the first token.
          StringTokenizer targetModes = new StringTokenizer(form.getTargetModeList(), ":");
          while (targetModes.hasMoreTokens()) {
            String targetMode = targetModes.nextToken();
            out.write("\t\t\t                \t\n            \t");
            // One option handler is reused for every mode; its parent is the select so the nesting
            // is recorded, and its value is reset on each pass.
            OptionTag targetModeOption = (OptionTag) map.get("_jspx_th_html_option_0");
            targetModeOption.setPageContext(pageContext);
            targetModeOption.setParent(targetModeSelect);
            targetModeOption.setValue(targetMode);
            int evalTargetModeOption = targetModeOption.doStartTag();
            if (evalTargetModeOption != Tag.SKIP_BODY) {
              if (evalTargetModeOption != Tag.EVAL_BODY_INCLUDE) {
                out = pageContext.pushBody();
                targetModeOption.setBodyContent((BodyContent) out);
                targetModeOption.doInitBody();
              }
              do {
                out.write("\n            \t\t");
                // Each mode token doubles as the option value and as the message key for its
                // label, so every token in targetModeList must exist in the message resources.
                MessageTag targetModeMessage = (MessageTag) map.get("_jspx_th_bean_message_0");
                targetModeMessage.setPageContext(pageContext);
                targetModeMessage.setParent(targetModeOption);
                targetModeMessage.setKey(targetMode);
                targetModeMessage.doStartTag();
                if (targetModeMessage.doEndTag() == Tag.SKIP_PAGE) {
                  return;
                }
                out.write(" ");
              } while (targetModeOption.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
              if (evalTargetModeOption != Tag.EVAL_BODY_INCLUDE) {
                out = pageContext.popBody();
              }
            }
            if (targetModeOption.doEndTag() == Tag.SKIP_PAGE) {
              return;
            }
            out.write("\n            \t");
          }
          out.write("\t            \t\n\t            ");
        } while (targetModeSelect.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
        if (evalTargetModeSelect != Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (targetModeSelect.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      out.write("\n            </td>\n          </tr>\n        </tbody>\n        </table>\n        </FIELDSET> \t       \n       </TD>            \n    </TR>\n");
      out.write("      \n    <TR>\n\t\t  <td class=\"navigation-button-section\"> \n\t\t      ");
      // Apply button bound to submitAction; it is disabled by the same step rules as the target
      // mode select, and its label comes from button.apply.
      SubmitTag submitTag = (SubmitTag) map.get("_jspx_th_html_submit_0");
      submitTag.setPageContext(pageContext);
      submitTag.setParent(null);
      submitTag.setProperty("submitAction");
      submitTag.setStyleClass("buttons");
      submitTag.setDisabled(disabled);
      submitTag.setStyleId("navigation");
      int evalSubmitTag = submitTag.doStartTag();
      if (evalSubmitTag != Tag.SKIP_BODY) {
        if (evalSubmitTag != Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          submitTag.setBodyContent((BodyContent) out);
          submitTag.doInitBody();
        }
        do {
          out.write(" ");
          if (_jspx_meth_bean_message_51(map, submitTag, pageContext))
            return;
        } while (submitTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
        if (evalSubmitTag != Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (submitTag.doEndTag() == Tag.SKIP_PAGE) {
        return;
      }
      out.write("\n\t\t  </td>          \n    </TR>\n   </tbody>\n  </table>\n  ");
      out.write("\n\n</tbody>\n</table>                    \n");
      out.write(" \n\n\n");
    } catch (Throwable t) {
        // SkipPageException and its subclasses end the request quietly, and WsSkipPageException
        // prints a trace only when tracing is enabled. Any other Throwable clears buffered output
        // from the original writer and goes to handlePageException; clearBuffer throws IOException
        // if the buffer has already been flushed.
        if (!(t instanceof SkipPageException)){
            out = _jspx_out;
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext != null) pageContext.handlePageException(t);
        }
        else {
            if (t instanceof WsSkipPageException)
          	  ((WsSkipPageException)t).printStackTraceIfTraceEnabled();
        }
    } finally {
      // Runs after normal completion, an early SKIP_PAGE return or an exception, so in each case
      // the page context is released and the handlers are handed back.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
      cleanupTaglibLookup(request, map);
    }
  }

  /**
   * Fetches 17 handlers from getTagHandler, keyed by the request and an id that joins the tag
   * class with a number. The page's keys, not the handler types, decide which uses share one
   * object; for example, all message output goes through _jspx_th_bean_message_0.
   */
  private HashMap initTaglibLookup(HttpServletRequest request) {

    HashMap map = new HashMap();
    map.put("_jspx_th_tiles_useAttribute_0", (UseAttributeTag) getTagHandler(request, "org.apache.struts.taglib.tiles.UseAttributeTag_-1639991168", "org.apache.struts.taglib.tiles.UseAttributeTag"));
    map.put("_jspx_th_tiles_useAttribute_1", (UseAttributeTag) getTagHandler(request, "org.apache.struts.taglib.tiles.UseAttributeTag_-1682844335", "org.apache.struts.taglib.tiles.UseAttributeTag"));
    map.put("_jspx_th_bean_message_0", (MessageTag) getTagHandler(request, "org.apache.struts.taglib.bean.MessageTag_-1729453182", "org.apache.struts.taglib.bean.MessageTag"));
    map.put("_jspx_th_html_hidden_0", (HiddenTag) getTagHandler(request, "org.apache.struts.taglib.html.HiddenTag_-2133635057", "org.apache.struts.taglib.html.HiddenTag"));
    map.put("_jspx_th_html_text_0", (TextTag) getTagHandler(request, "org.apache.struts.taglib.html.TextTag_-141653181", "org.apache.struts.taglib.html.TextTag"));
    map.put("_jspx_th_html_hidden_1", (HiddenTag) getTagHandler(request, "org.apache.struts.taglib.html.HiddenTag_1466602845", "org.apache.struts.taglib.html.HiddenTag"));
    map.put("_jspx_th_html_radio_0", (RadioTag) getTagHandler(request, "org.apache.struts.taglib.html.RadioTag_-1820105695", "org.apache.struts.taglib.html.RadioTag"));
    map.put("_jspx_th_html_text_1", (TextTag) getTagHandler(request, "org.apache.struts.taglib.html.TextTag_414298151", "org.apache.struts.taglib.html.TextTag"));
    map.put("_jspx_th_html_text_2", (TextTag) getTagHandler(request, "org.apache.struts.taglib.html.TextTag_1295574901", "org.apache.struts.taglib.html.TextTag"));
    map.put("_jspx_th_html_select_0", (SelectTag) getTagHandler(request, "org.apache.struts.taglib.html.SelectTag_-1797389873", "org.apache.struts.taglib.html.SelectTag"));
    map.put("_jspx_th_html_optionsCollection_0", (OptionsCollectionTag) getTagHandler(request, "org.apache.struts.taglib.html.OptionsCollectionTag_-1735695478", "org.apache.struts.taglib.html.OptionsCollectionTag"));
    map.put("_jspx_th_html_select_1", (SelectTag) getTagHandler(request, "org.apache.struts.taglib.html.SelectTag_1839405889", "org.apache.struts.taglib.html.SelectTag"));
    map.put("_jspx_th_html_password_0", (PasswordTag) getTagHandler(request, "org.apache.struts.taglib.html.PasswordTag_414298151", "org.apache.struts.taglib.html.PasswordTag"));
    map.put("_jspx_th_html_text_3", (TextTag) getTagHandler(request, "org.apache.struts.taglib.html.TextTag_1563379601", "org.apache.struts.taglib.html.TextTag"));
    map.put("_jspx_th_html_select_2", (SelectTag) getTagHandler(request, "org.apache.struts.taglib.html.SelectTag_-1137254775", "org.apache.struts.taglib.html.SelectTag"));
    map.put("_jspx_th_html_option_0", (OptionTag) getTagHandler(request, "org.apache.struts.taglib.html.OptionTag_1752640809", "org.apache.struts.taglib.html.OptionTag"));
    map.put("_jspx_th_html_submit_0", (SubmitTag) getTagHandler(request, "org.apache.struts.taglib.html.SubmitTag_144486793", "org.apache.struts.taglib.html.SubmitTag"));
    return map;
  }

  /**
   * Returns each handler under the same id string used in initTaglibLookup; a handler added to one
   * method must be added to the other with a matching id.
   */
  private void cleanupTaglibLookup(HttpServletRequest request, HashMap map) {

    putTagHandler(request, "org.apache.struts.taglib.tiles.UseAttributeTag_-1639991168", (UseAttributeTag) map.get("_jspx_th_tiles_useAttribute_0"));
    putTagHandler(request, "org.apache.struts.taglib.tiles.UseAttributeTag_-1682844335", (UseAttributeTag) map.get("_jspx_th_tiles_useAttribute_1"));
    putTagHandler(request, "org.apache.struts.taglib.bean.MessageTag_-1729453182", (MessageTag) map.get("_jspx_th_bean_message_0"));
    putTagHandler(request, "org.apache.struts.taglib.html.HiddenTag_-2133635057", (HiddenTag) map.get("_jspx_th_html_hidden_0"));
    putTagHandler(request, "org.apache.struts.taglib.html.TextTag_-141653181", (TextTag) map.get("_jspx_th_html_text_0"));
    putTagHandler(request, "org.apache.struts.taglib.html.HiddenTag_1466602845", (HiddenTag) map.get("_jspx_th_html_hidden_1"));
    putTagHandler(request, "org.apache.struts.taglib.html.RadioTag_-1820105695", (RadioTag) map.get("_jspx_th_html_radio_0"));
    putTagHandler(request, "org.apache.struts.taglib.html.TextTag_414298151", (TextTag) map.get("_jspx_th_html_text_1"));
    putTagHandler(request, "org.apache.struts.taglib.html.TextTag_1295574901", (TextTag) map.get("_jspx_th_html_text_2"));
    putTagHandler(request, "org.apache.struts.taglib.html.SelectTag_-1797389873", (SelectTag) map.get("_jspx_th_html_select_0"));
    putTagHandler(request, "org.apache.struts.taglib.html.OptionsCollectionTag_-1735695478", (OptionsCollectionTag) map.get("_jspx_th_html_optionsCollection_0"));
    putTagHandler(request, "org.apache.struts.taglib.html.SelectTag_1839405889", (SelectTag) map.get("_jspx_th_html_select_1"));
    putTagHandler(request, "org.apache.struts.taglib.html.PasswordTag_414298151", (PasswordTag) map.get("_jspx_th_html_password_0"));
    putTagHandler(request, "org.apache.struts.taglib.html.TextTag_1563379601", (TextTag) map.get("_jspx_th_html_text_3"));
    putTagHandler(request, "org.apache.struts.taglib.html.SelectTag_-1137254775", (SelectTag) map.get("_jspx_th_html_select_2"));
    putTagHandler(request, "org.apache.struts.taglib.html.OptionTag_1752640809", (OptionTag) map.get("_jspx_th_html_option_0"));
    putTagHandler(request, "org.apache.struts.taglib.html.SubmitTag_144486793", (SubmitTag) map.get("_jspx_th_html_submit_0"));
  }

  /**
   * Writes the step description message. Returns true only when doEndTag reports SKIP_PAGE, which
   * the caller turns into an immediate return from _jspService; every other helper below keeps
   * this same contract.
   */
  private boolean _jspx_meth_bean_message_0(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.ceiconfig.description");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Emits the hidden "show" field with the fixed value "collapsed"; this is the only use of the
   * hidden_0 handler.
   */
  private boolean _jspx_meth_html_hidden_0(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  html:hidden
    HiddenTag _jspx_th_html_hidden_0 = (HiddenTag) map.get("_jspx_th_html_hidden_0");
    _jspx_th_html_hidden_0.setPageContext(pageContext);
    _jspx_th_html_hidden_0.setParent(null);
    _jspx_th_html_hidden_0.setProperty("show");
    _jspx_th_html_hidden_0.setValue("collapsed");
    _jspx_th_html_hidden_0.doStartTag();
    if (_jspx_th_html_hidden_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Produces the text placed inside the title attribute of the event group profile label, written
   * between the quotes the caller opened.
   */
  private boolean _jspx_meth_bean_message_1(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.ceiconfig.eventprofCEIServer.hover");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Writes the visible event group profile label; the parent is null because the message is not
   * nested in another tag.
   */
  private boolean _jspx_meth_bean_message_2(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.ceiconfig.eventprof.label");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Title text for the location fieldset, written into its title attribute before the legend.
   */
  private boolean _jspx_meth_bean_message_3(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.label.location.cei.hover");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Visible legend text of the location fieldset that holds both location layouts.
   */
  private boolean _jspx_meth_bean_message_4(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.label.location");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * First of six helpers sharing the hidden_1 handler; only the property is set, so the field
   * value comes from the form's nodeServerList property.
   */
  private boolean _jspx_meth_html_hidden_1(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  html:hidden
    HiddenTag _jspx_th_html_hidden_1 = (HiddenTag) map.get("_jspx_th_html_hidden_1");
    _jspx_th_html_hidden_1.setPageContext(pageContext);
    _jspx_th_html_hidden_1.setParent(null);
    _jspx_th_html_hidden_1.setProperty("nodeServerList");
    _jspx_th_html_hidden_1.doStartTag();
    if (_jspx_th_html_hidden_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Hidden serverListInit field; on the server side, the server options in both layouts are built
   * from this same form property.
   */
  private boolean _jspx_meth_html_hidden_2(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  html:hidden
    HiddenTag _jspx_th_html_hidden_1 = (HiddenTag) map.get("_jspx_th_html_hidden_1");
    _jspx_th_html_hidden_1.setPageContext(pageContext);
    _jspx_th_html_hidden_1.setParent(null);
    _jspx_th_html_hidden_1.setProperty("serverListInit");
    _jspx_th_html_hidden_1.doStartTag();
    if (_jspx_th_html_hidden_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Hidden browseNodesMsg field, whose name also appears in the copyToTextField call of the
   * single-select node select.
   */
  private boolean _jspx_meth_html_hidden_3(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  html:hidden
    HiddenTag _jspx_th_html_hidden_1 = (HiddenTag) map.get("_jspx_th_html_hidden_1");
    _jspx_th_html_hidden_1.setPageContext(pageContext);
    _jspx_th_html_hidden_1.setParent(null);
    _jspx_th_html_hidden_1.setProperty("browseNodesMsg");
    _jspx_th_html_hidden_1.doStartTag();
    if (_jspx_th_html_hidden_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Hidden browseServersMsg field, named in the copyToTextField call of the server select in both
   * layouts.
   */
  private boolean _jspx_meth_html_hidden_4(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  html:hidden
    HiddenTag _jspx_th_html_hidden_1 = (HiddenTag) map.get("_jspx_th_html_hidden_1");
    _jspx_th_html_hidden_1.setPageContext(pageContext);
    _jspx_th_html_hidden_1.setParent(null);
    _jspx_th_html_hidden_1.setProperty("browseServersMsg");
    _jspx_th_html_hidden_1.doStartTag();
    if (_jspx_th_html_hidden_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Hidden userInputDisabled field; on the server side the same flag decides the collapse state
   * and disabledForAll.
   */
  private boolean _jspx_meth_html_hidden_5(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  html:hidden
    HiddenTag _jspx_th_html_hidden_1 = (HiddenTag) map.get("_jspx_th_html_hidden_1");
    _jspx_th_html_hidden_1.setPageContext(pageContext);
    _jspx_th_html_hidden_1.setParent(null);
    _jspx_th_html_hidden_1.setProperty("userInputDisabled");
    _jspx_th_html_hidden_1.doStartTag();
    if (_jspx_th_html_hidden_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Hidden localDefaultCell field, taken from the same form property that _jspService reads into
   * defaultCell.
   */
  private boolean _jspx_meth_html_hidden_6(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  html:hidden
    HiddenTag _jspx_th_html_hidden_1 = (HiddenTag) map.get("_jspx_th_html_hidden_1");
    _jspx_th_html_hidden_1.setPageContext(pageContext);
    _jspx_th_html_hidden_1.setParent(null);
    _jspx_th_html_hidden_1.setProperty("localDefaultCell");
    _jspx_th_html_hidden_1.doStartTag();
    if (_jspx_th_html_hidden_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Title text for the local radio label in the single-select layout.
   */
  private boolean _jspx_meth_bean_message_5(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.ceiconfig.localCEIServer.hover");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Label inside the local radio's body. The radio is passed in as parent, and the text goes to
   * whatever writer the page context holds at that moment, possibly the radio's pushed body.
   */
  private boolean _jspx_meth_bean_message_6(HashMap map, JspTag _jspx_parent, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent((Tag) _jspx_parent);
    _jspx_th_bean_message_0.setKey("mon.lc.label.local");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Title text for the remote radio label in the single-select layout.
   */
  private boolean _jspx_meth_bean_message_7(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.ceiconfig.remoteCEIServer.hover");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Remote radio body label; its parent is the remote radio handler passed in by the caller.
   */
  private boolean _jspx_meth_bean_message_8(HashMap map, JspTag _jspx_parent, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent((Tag) _jspx_parent);
    _jspx_th_bean_message_0.setKey("mon.lc.label.remote");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Title text for the host label in the single-select layout.
   */
  private boolean _jspx_meth_bean_message_9(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.ceiconfig.hostCEIServer.hover");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Visible host name label in the single-select layout.
   */
  private boolean _jspx_meth_bean_message_10(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.label.hostname");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Title text for the port label in the single-select layout.
   */
  private boolean _jspx_meth_bean_message_11(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.ceiconfig.portCEIServer.hover");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Visible label for the port field in the single-select layout, key mon.lc.label.rmiport.
   */
  private boolean _jspx_meth_bean_message_12(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.label.rmiport");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Title text for the cell label in the single-select layout.
   */
  private boolean _jspx_meth_bean_message_13(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.ceiconfig.cellCEIServer.hover");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Cell label with key label.cell, the same key _jspService reads directly into cellLabel.
   */
  private boolean _jspx_meth_bean_message_14(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("label.cell");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Title text for the node label in the single-select layout.
   */
  private boolean _jspx_meth_bean_message_15(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.ceiconfig.nodeCEIServer.hover");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Node label with key label.node, also read directly into nodeLabel for the scope text.
   */
  private boolean _jspx_meth_bean_message_16(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("label.node");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Fills the node select. Struts finds the bean named monNodes in any scope and, with no property
   * set, treats the bean itself as the collection; each element's node property supplies both the
   * option value and the label.
   */
  private boolean _jspx_meth_html_optionsCollection_0(HashMap map, JspTag _jspx_parent, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  html:optionsCollection
    OptionsCollectionTag _jspx_th_html_optionsCollection_0 = (OptionsCollectionTag) map.get("_jspx_th_html_optionsCollection_0");
    _jspx_th_html_optionsCollection_0.setPageContext(pageContext);
    _jspx_th_html_optionsCollection_0.setParent((Tag) _jspx_parent);
    _jspx_th_html_optionsCollection_0.setName("monNodes");
    _jspx_th_html_optionsCollection_0.setValue("node");
    _jspx_th_html_optionsCollection_0.setLabel("node");
    _jspx_th_html_optionsCollection_0.doStartTag();
    if (_jspx_th_html_optionsCollection_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Title text for the server label in the single-select layout.
   */
  private boolean _jspx_meth_bean_message_17(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.ceiconfig.serverCEIServer.hover");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Server label with key label.server, also read directly into serverLabel.
   */
  private boolean _jspx_meth_bean_message_18(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("label.server");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Multi-select counterpart of the local radio title helper; it writes the same key, so both
   * layouts show identical text unless one key is changed alone.
   */
  private boolean _jspx_meth_bean_message_19(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.ceiconfig.localCEIServer.hover");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Local radio body label in the multi-select layout, parented to that layout's radio.
   */
  private boolean _jspx_meth_bean_message_20(HashMap map, JspTag _jspx_parent, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent((Tag) _jspx_parent);
    _jspx_th_bean_message_0.setKey("mon.lc.label.local");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Remote radio title text in the multi-select layout, with the same key as its single-select
   * twin.
   */
  private boolean _jspx_meth_bean_message_21(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.ceiconfig.remoteCEIServer.hover");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Remote radio body label in the multi-select layout; output goes to the radio's pushed body
   * when it buffers.
   */
  private boolean _jspx_meth_bean_message_22(HashMap map, JspTag _jspx_parent, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent((Tag) _jspx_parent);
    _jspx_th_bean_message_0.setKey("mon.lc.label.remote");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Host title text in the multi-select layout, matching the single-select key.
   */
  private boolean _jspx_meth_bean_message_23(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.ceiconfig.hostCEIServer.hover");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Host label in the multi-select layout; its key must stay in step with the single-select host
   * label.
   */
  private boolean _jspx_meth_bean_message_24(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.label.hostname");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Port title text in the multi-select layout.
   */
  private boolean _jspx_meth_bean_message_25(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.ceiconfig.portCEIServer.hover");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Port label in the multi-select layout, key mon.lc.label.rmiport as in the other layout.
   */
  private boolean _jspx_meth_bean_message_26(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.label.rmiport");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Cell title text in the multi-select layout.
   */
  private boolean _jspx_meth_bean_message_27(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.ceiconfig.cellCEIServer.hover");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Cell label in the multi-select layout, reusing key label.cell.
   */
  private boolean _jspx_meth_bean_message_28(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("label.cell");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Node title text in the multi-select layout.
   */
  private boolean _jspx_meth_bean_message_29(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.ceiconfig.nodeCEIServer.hover");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Node label in the multi-select layout, reusing key label.node.
   */
  private boolean _jspx_meth_bean_message_30(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("label.node");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Reuses the optionsCollection_0 handler with the same name, value and label, so both layouts
   * list the same monNodes entries.
   */
  private boolean _jspx_meth_html_optionsCollection_1(HashMap map, JspTag _jspx_parent, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  html:optionsCollection
    OptionsCollectionTag _jspx_th_html_optionsCollection_1 = (OptionsCollectionTag) map.get("_jspx_th_html_optionsCollection_0");
    _jspx_th_html_optionsCollection_1.setPageContext(pageContext);
    _jspx_th_html_optionsCollection_1.setParent((Tag) _jspx_parent);
    _jspx_th_html_optionsCollection_1.setName("monNodes");
    _jspx_th_html_optionsCollection_1.setValue("node");
    _jspx_th_html_optionsCollection_1.setLabel("node");
    _jspx_th_html_optionsCollection_1.doStartTag();
    if (_jspx_th_html_optionsCollection_1.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Server title text in the multi-select layout.
   */
  private boolean _jspx_meth_bean_message_31(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.ceiconfig.serverCEIServer.hover");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Server label in the multi-select layout, reusing key label.server.
   */
  private boolean _jspx_meth_bean_message_32(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("label.server");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Title text for the cluster label, reached only when notNd is false.
   */
  private boolean _jspx_meth_bean_message_33(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.ceiconfig.clusterCEIServer.hover");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Cluster label with key label.cluster, also read directly into clusterLabel in _jspService.
   */
  private boolean _jspx_meth_bean_message_34(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("label.cluster");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Same optionsCollection handler again, switched to monClusters and each element's cluster
   * property; because name, value and label are all reset, nothing from the node list carries
   * over.
   */
  private boolean _jspx_meth_html_optionsCollection_2(HashMap map, JspTag _jspx_parent, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  html:optionsCollection
    OptionsCollectionTag _jspx_th_html_optionsCollection_2 = (OptionsCollectionTag) map.get("_jspx_th_html_optionsCollection_0");
    _jspx_th_html_optionsCollection_2.setPageContext(pageContext);
    _jspx_th_html_optionsCollection_2.setParent((Tag) _jspx_parent);
    _jspx_th_html_optionsCollection_2.setName("monClusters");
    _jspx_th_html_optionsCollection_2.setValue("cluster");
    _jspx_th_html_optionsCollection_2.setLabel("cluster");
    _jspx_th_html_optionsCollection_2.doStartTag();
    if (_jspx_th_html_optionsCollection_2.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Title text of the security fieldset, written into its title attribute.
   */
  private boolean _jspx_meth_bean_message_35(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.label.security.cei.hover");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Visible legend of the security fieldset.
   */
  private boolean _jspx_meth_bean_message_36(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.label.security");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Title text for the label around the security-disabled radio.
   */
  private boolean _jspx_meth_bean_message_37(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.ceiconfig.securityDisabledCEIServer.hover");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Body text of the security-disabled radio, key mon.lc.label.disabled, with that radio as
   * parent.
   */
  private boolean _jspx_meth_bean_message_38(HashMap map, JspTag _jspx_parent, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent((Tag) _jspx_parent);
    _jspx_th_bean_message_0.setKey("mon.lc.label.disabled");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Title text for the label around the security-enabled radio.
   */
  private boolean _jspx_meth_bean_message_39(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.ceiconfig.securityEnabledCEIServer.hover");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Body text of the security-enabled radio, key mon.lc.label.enabled, with that radio as parent.
   */
  private boolean _jspx_meth_bean_message_40(HashMap map, JspTag _jspx_parent, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent((Tag) _jspx_parent);
    _jspx_th_bean_message_0.setKey("mon.lc.label.enabled");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Title text for the user ID label.
   */
  private boolean _jspx_meth_bean_message_41(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.ceiconfig.userIDCEIServer.hover");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Visible user ID label, key mon.lc.label.userid.
   */
  private boolean _jspx_meth_bean_message_42(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.label.userid");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Title text for the password label.
   */
  private boolean _jspx_meth_bean_message_43(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.ceiconfig.passwordCEIServer.hover");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Visible password label, key mon.lc.label.password.
   */
  private boolean _jspx_meth_bean_message_44(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.label.password");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Title text of the distribution mode fieldset.
   */
  private boolean _jspx_meth_bean_message_45(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.ceiconfig.distributionMode.hover");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Visible legend of the distribution mode fieldset.
   */
  private boolean _jspx_meth_bean_message_46(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.ceiconfig.distributionMode.label");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Title text for the current mode label.
   */
  private boolean _jspx_meth_bean_message_47(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.ceiconfig.currentMode.hover");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Visible current mode label above the read-only mode field.
   */
  private boolean _jspx_meth_bean_message_48(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.ceiconfig.currentMode.label");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * The only use of the text_3 handler: a currentMode field that is always disabled and 37
   * characters wide. No value is set, so it shows the form's currentMode property.
   */
  private boolean _jspx_meth_html_text_0(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  html:text
    TextTag _jspx_th_html_text_0 = (TextTag) map.get("_jspx_th_html_text_3");
    _jspx_th_html_text_0.setPageContext(pageContext);
    _jspx_th_html_text_0.setParent(null);
    _jspx_th_html_text_0.setProperty("currentMode");
    _jspx_th_html_text_0.setStyleClass("textEntry");
    _jspx_th_html_text_0.setStyleId("currentMode");
    _jspx_th_html_text_0.setDisabled(true);
    _jspx_th_html_text_0.setSize("37");
    _jspx_th_html_text_0.doStartTag();
    if (_jspx_th_html_text_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Title text for the target mode label.
   */
  private boolean _jspx_meth_bean_message_49(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.ceiconfig.targetMode.hover");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Visible target mode label above the mode select.
   */
  private boolean _jspx_meth_bean_message_50(HashMap map, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.ceiconfig.targetMode.label");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }

  /**
   * Caption of the apply button, key button.apply; the submit handler is the parent, and the text
   * goes into its pushed body when it buffers, so the button can use it as its label.
   */
  private boolean _jspx_meth_bean_message_51(HashMap map, JspTag _jspx_parent, PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag) map.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent((Tag) _jspx_parent);
    _jspx_th_bean_message_0.setKey("button.apply");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE) {
      return true;
    }
    return false;
  }
}
