/*
 * Renders the HTML body of the dmscreate lifecycle step. The body holds a description, the output
 * directory and script location, and a submit button. _jspService first works out disableButton
 * from session attributes keyed by the current step (currentStep_, stepStatus_<step>,
 * prereqsNotSatisfied_<step>, CeiServerNeedsReboot, uninstalled) and from StepsHandler checks. It
 * then writes fixed text chunks between the output of Struts message and submit tags. Tag handlers
 * are borrowed per request by initTaglibLookup and given back by cleanupTaglibLookup in the
 * finally block, and each _jspx_meth helper sets up one message tag and returns true when
 * rendering must stop.
 */
package cynovik.com_2E_ibm_2E_ws_2E_console_2E_monitor_2E_lifecycle;

import com.ibm.wbimonitor.admin.lifecycle.steps.StepsHandler;
import com.ibm.ws.jsp.runtime.HttpJspBase;
import com.ibm.ws.jsp.runtime.JspClassInformation;
import com.ibm.ws.jsp.runtime.WsSkipPageException;

import java.io.IOException;
import java.util.HashMap;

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
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.ProtectedFunctionMapper;
import org.apache.struts.taglib.bean.MessageTag;
import org.apache.struts.taglib.html.SubmitTag;
import org.apache.struts.util.MessageResources;

public final class _StepDMSCreate
  extends HttpJspBase
  implements JspClassInformation
{
  /**
   * Four entries, each a resource path followed by '^'-separated fields; getDependants hands out
   * this array itself.
   */
  private static String[] _jspx_dependants = new String[4];
  private static String _jspx_classVersion = new String("unknown");
  private static boolean _jspx_isDebugClassFile = false;
  /**
   * Fixed HTML fragments written between dynamic values; fragment 2 (a single newline) and
   * fragment 1 are each written several times.
   */
  private static final char[] _jsp_string1;
  private static final char[] _jsp_string2;
  private static final char[] _jsp_string3;
  private static final char[] _jsp_string4;
  private static final char[] _jsp_string5;
  private static final char[] _jsp_string6;
  private static final char[] _jsp_string7;
  private static final char[] _jsp_string8;
  private static final char[] _jsp_string9;
  private static final char[] _jsp_string10;
  private static final char[] _jsp_string11;
  private static ProtectedFunctionMapper _jspx_fnmap = null;

  static {
    _jspx_dependants[0] = "/WEB-INF/struts-bean.tld^0^Wed Dec 31 18:00:00 CST 1969";
    _jspx_dependants[1] = "/WEB-INF/struts-html.tld^0^Wed Dec 31 18:00:00 CST 1969";
    _jspx_dependants[2] = "/WEB-INF/ibmcommon.tld^0^Wed Dec 31 18:00:00 CST 1969";
    _jspx_dependants[3] = "/com.ibm.ws.console.monitor.lifecycle/disabledButtonSetup.jspf^1175060609000^Tue Mar 27 23:43:29 CST 2007";
    // Each fragment becomes a char array once, at class load, so out.write can emit it on every
    // request without building strings.
    _jsp_string1 = "\n\n".toCharArray();
    _jsp_string2 = "\n".toCharArray();
    _jsp_string3 = "\n\n<table border=\"0\" cellpadding=\"2\" cellspacing=\"0\" width=\"100%\" id=\"expandable\">\n  <tbody>\n  <tr>\n    <td class=\"table-text\" scope=\"col\" width=\"20%\" valign=\"TOP\">\n       ".toCharArray();
    _jsp_string4 = "\n       <p>".toCharArray();
    _jsp_string5 = ":\n       <br>&nbsp;&nbsp;&nbsp;<i>".toCharArray();
    _jsp_string6 = "</i>/schemagen/".toCharArray();
    _jsp_string7 = "/DS_DMS_setup.zip</p>\n       <p>".toCharArray();
    _jsp_string8 = "\n       <br>&nbsp;&nbsp;&nbsp;State_to_Datamart_setup_source\n       <br>&nbsp;&nbsp;&nbsp;State_to_Datamart_setup_target</p>\n       <p>".toCharArray();
    _jsp_string9 = "</p>\n    </td>\n  </tr>\n  <tr> \n   <td class=\"navigation-button-section\"> \n      ".toCharArray();
    _jsp_string10 = " ".toCharArray();
    _jsp_string11 = "\n  </td>  \n</tr>    \n</table>\n\n".toCharArray();
  }

  /**
   * Returns the shared static array, so a caller that writes into it changes what every later call
   * sees.
   */
  public String[] getDependants()
  {
    return _jspx_dependants;
  }

  public String getVersionInformation()
  {
    return _jspx_classVersion;
  }

  public boolean isDebugClassFile()
  {
    return _jspx_isDebugClassFile;
  }

  /**
   * Handles one request: gets a page context with a session and an 8192-character autoflush
   * buffer, writes the page, and sends any Throwable other than SkipPageException to the page
   * context's error handling.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
  {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    PageContext _jspx_page_context = null;
    JspWriter out = null;
    JspWriter _jspx_out = null;
    Object page = this;
    // tag handlers are pooled per request
    HashMap _jspx_taglibs = initTaglibLookup(request);

    try
    {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=UTF-8");
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      ServletContext application = pageContext.getServletContext();
      pageContext.getServletConfig();
      // The session is non-null here because the page context was requested with needsSession
      // true; the button logic below depends on that.
      HttpSession session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Leading whitespace from the page and its included fragment, written before the button
      // logic runs.
      out.write(_jsp_string1);

      out.write(_jsp_string2);
      out.write(_jsp_string2);

      out.write(_jsp_string2);
      out.write(_jsp_string2);

      out.write(_jsp_string2);
      out.write(_jsp_string2);

      out.write(_jsp_string1);
      out.write(_jsp_string1);

      // Decide whether the navigation button is disabled for the current step
      int debug = 0;
      boolean disableButton = false;
      // Starts true; only the abxcubecreate and UTE branches below change it.
      boolean complete = true;


      // If currentStep_ is absent, the status key becomes "stepStatus_null" and every check below
      // is skipped, leaving the button enabled.
      String currentStep = (String)session.getAttribute("currentStep_");
      Boolean stepCompleted = (Boolean)session.getAttribute("stepStatus_" + currentStep);

      if (debug == 1)
        System.out.println("disabledButtonSetup.jspf  currentStep: " + currentStep);

      if (currentStep != null) {
        // For ceireboot, the button is disabled when StepsHandler reports no reboot is needed;
        // otherwise it is enabled only while the session holds CeiServerNeedsReboot, whatever its
        // value.
        if ((currentStep.equals("mon.lc.step.ceireboot")) &&
          (!StepsHandler.isCEIServerRebootRequired()))
        {
          disableButton = true;
        }
        else if (currentStep.equals("mon.lc.step.ceireboot")) {
          if (session.getAttribute("CeiServerNeedsReboot") != null) {
            disableButton = false;
            if (debug == 1)
              System.out.println("disabledButtonSetup.jspf  CEI Server Needs Reboot in session, setting button disabled to false");
          } else {
            disableButton = true;
            if (debug == 1) {
              System.out.println("disabledButtonSetup.jspf  CEI Server Needs Reboot not in session, setting button disabled to true");
            }
          }
        }
        // A completed schemacreate, dmscreate or ceireboot step disables the button, overriding
        // the reboot result above; a null status counts as not completed.
        if ((((currentStep.equals("mon.lc.step.schemacreate")) || (currentStep.equals("mon.lc.step.dmscreate")) 
        		|| (currentStep.equals("mon.lc.step.ceireboot"))) && (stepCompleted != null)) 
        			&& (stepCompleted.booleanValue())) 
        {
          if (debug == 1) {
            System.out.println("disabledButtonSetup.jspf  complete is true, setting button disabled to true");
          }
          disableButton = true;
        }

        // Prerequisites are checked only while the button is still enabled; any non-null
        // prereqsNotSatisfied_<step> value disables it, and a non-String value there throws
        // ClassCastException.
        if ((!disableButton) && 
          ((String)session.getAttribute("prereqsNotSatisfied_" + currentStep) != null))
        {
          if (debug == 1)
            System.out.println("disabledButtonSetup.jspf  prereqs not null, setting button disabled to true");
          disableButton = true;
        }

        // For abxcubecreate, complete turns false once the step is done; disableButton is left as
        // it was.
        if (currentStep.equals("mon.lc.step.abxcubecreate"))
        {
          if ((stepCompleted != null) && (stepCompleted.booleanValue()))
          {
            complete = false;
            if (debug == 1)
              System.out.println("disabledButtonSetup.jspf  ABX Cube Create is complete, enabling Remove button");
          }
          else {
            if (debug == 1)
              System.out.println("disabledButtonSetup.jspf  ABX Cube Create is not complete, disabling Remove button");
          }
        }

        // Only the presence of uninstalled matters, not its value, and only for the ceiconfig and
        // ceireboot steps.
        if ((session.getAttribute("uninstalled") != null) && 
          (currentStep.equals("mon.lc.step.ceiconfig") || currentStep.equals("mon.lc.step.ceireboot")))
        {
          disableButton = true;
          if (debug == 1)
            System.out.println("disabledButtonSetup.jspf  Version is uninstalled, setting button disabled to true");
        }

        // Checked last, so it wins. Example: a completed abxcubecreate under UTE first sets
        // complete false, then ends with disableButton true and complete true.
        if ((StepsHandler.isMonitorUTE()) && 
          (currentStep.equals("mon.lc.step.dmscreate") || currentStep.equals("mon.lc.step.db2cubecreate") || currentStep.equals("mon.lc.step.abxcubecreate")))
        {
          disableButton = true;
          complete = true;
          if (debug == 1)
            System.out.println("disabledButtonSetup.jspf  is UTE, setting button disabled to true");
        }
      }

      out.write(_jsp_string1);
      out.write(_jsp_string1);

      // Struts message resources come from application scope; if the attribute is missing, mr is
      // null, getMessage throws, and the catch block sends the error to handlePageException.
      MessageResources mr = 
        (MessageResources)application.getAttribute("org.apache.struts.action.MESSAGE");

      String nodeName = mr.getMessage(request.getLocale(),
        "mon.lc.step.label.dsg.outdir");
      String nodePath = mr.getMessage(request.getLocale(),
        "mon.lc.step.desc.script.loc");

      out.write(_jsp_string3);

      // The description message gets nodeName as its first argument; a doEndTag result of 5
      // (Tag.SKIP_PAGE) ends the request at once, and the finally block still releases the context
      // and handlers.
      MessageTag _jspx_th_bean_message_0 = (MessageTag)_jspx_taglibs.get("_jspx_th_bean_message_0");
      _jspx_th_bean_message_0.setPageContext(_jspx_page_context);
      _jspx_th_bean_message_0.setParent(null);

      _jspx_th_bean_message_0.setKey("mon.lc.step.desc.dmscreate");

      _jspx_th_bean_message_0.setArg0(nodeName);
      int _jspx_eval_bean_message_0 = _jspx_th_bean_message_0.doStartTag();
      if (_jspx_th_bean_message_0.doEndTag() == 5) {
        return;
      }

      // Writes the script path as nodePath, a colon, then nodeName/schemagen/<gen.date
      // message>/DS_DMS_setup.zip, with the middle part written by _jspx_meth_bean_message_0.
      out.write(_jsp_string4);
      out.print(nodePath);
      out.write(_jsp_string5);
      out.print(nodeName);
      out.write(_jsp_string6);
      if (_jspx_meth_bean_message_0(_jspx_taglibs, _jspx_page_context))
        return;
      out.write(_jsp_string7);
      
      // The run instruction message takes nodePath as its first argument.
      MessageTag _jspx_th_bean_message_1 = (MessageTag)_jspx_taglibs.get("_jspx_th_bean_message_0");
      _jspx_th_bean_message_1.setPageContext(_jspx_page_context);
      _jspx_th_bean_message_1.setParent(null);
      
      _jspx_th_bean_message_1.setKey("mon.lc.step.desc.dmscreate.run");
      
      _jspx_th_bean_message_1.setArg0(nodePath);
      int _jspx_eval_bean_message_1 = _jspx_th_bean_message_1.doStartTag();
      if (_jspx_th_bean_message_1.doEndTag() == 5) {
        return;
      }
      // Two fixed setup names follow, then the dmscreate2 message.
      out.write(_jsp_string8);
      if (_jspx_meth_bean_message_1(_jspx_taglibs, _jspx_page_context))
        return;
      out.write(_jsp_string9);

      // The button posts under property submitAction and carries the disabled state worked out
      // above.
      SubmitTag _jspx_th_html_submit_0 = (SubmitTag)_jspx_taglibs.get("_jspx_th_html_submit_0");
      _jspx_th_html_submit_0.setPageContext(_jspx_page_context);
      _jspx_th_html_submit_0.setParent(null);

      _jspx_th_html_submit_0.setProperty("submitAction");

      _jspx_th_html_submit_0.setStyleClass("buttons");

      _jspx_th_html_submit_0.setDisabled(disableButton);

      _jspx_th_html_submit_0.setStyleId("navigation");
      // A doStartTag result of 0 skips the body and 1 writes it straight to out; any other result
      // buffers the body in a pushed BodyContent that popBody removes after the loop, which
      // repeats while doAfterBody returns 2.
      int _jspx_eval_html_submit_0 = _jspx_th_html_submit_0.doStartTag();
      if (_jspx_eval_html_submit_0 != 0) {
        if (_jspx_eval_html_submit_0 != 1) {
          out = pageContext.pushBody();
          _jspx_th_html_submit_0.setBodyContent((BodyContent)out);
          _jspx_th_html_submit_0.doInitBody();
        }
        do {
          out.write(_jsp_string10);
          // The button label comes from the nested confirm message; it writes to the current out,
          // which is the BodyContent when the body was buffered.
          if (_jspx_meth_bean_message_2(_jspx_taglibs, _jspx_th_html_submit_0, _jspx_page_context))
            return;
          int evalDoAfterBody = _jspx_th_html_submit_0.doAfterBody();
          if (evalDoAfterBody != 2) break;
        }
        while (true);

        if (_jspx_eval_html_submit_0 != 1) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_html_submit_0.doEndTag() == 5) {
        return;
      }
      out.write(_jsp_string11);
    }
    catch (Throwable t) {
      // Output already buffered is thrown away before the error is handled, so partial HTML is not
      // sent with the error page; a WsSkipPageException then only prints its trace when tracing is
      // enabled.
      if (!(t instanceof SkipPageException)) {
        out = _jspx_out;
        if ((out != null) && (out.getBufferSize() != 0))
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t); 
      }
      if ((t instanceof WsSkipPageException)) {
        ((WsSkipPageException)t).printStackTraceIfTraceEnabled();
        return;
      }
    } finally {
      // Runs on every exit, including the early returns on SKIP_PAGE, so the page context and
      // pooled handlers are always given back.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
      cleanupTaglibLookup(request, _jspx_taglibs);
    }
  }

  /**
   * Borrows one handler per slot from getTagHandler by pool key and class name; the map keys are
   * the names the rendering code looks up.
   */
  private HashMap initTaglibLookup(HttpServletRequest request) {
    HashMap _jspx_taglibs = new HashMap();

    _jspx_taglibs.put("_jspx_th_bean_message_0", (MessageTag)getTagHandler(request, "org.apache.struts.taglib.bean.MessageTag_-233276937", "org.apache.struts.taglib.bean.MessageTag"));

    _jspx_taglibs.put("_jspx_th_bean_message_1", (MessageTag)getTagHandler(request, "org.apache.struts.taglib.bean.MessageTag_-1729453182", "org.apache.struts.taglib.bean.MessageTag"));

    _jspx_taglibs.put("_jspx_th_html_submit_0", (SubmitTag)getTagHandler(request, "org.apache.struts.taglib.html.SubmitTag_144486793", "org.apache.struts.taglib.html.SubmitTag"));

    return _jspx_taglibs;
  }

  /**
   * Gives each handler back under the same pool key it was borrowed with, so these keys must stay
   * in step with initTaglibLookup.
   */
  private void cleanupTaglibLookup(HttpServletRequest request, HashMap _jspx_taglibs)
  {
    putTagHandler(request, "org.apache.struts.taglib.bean.MessageTag_-233276937", (MessageTag)_jspx_taglibs.get("_jspx_th_bean_message_0"));

    putTagHandler(request, "org.apache.struts.taglib.bean.MessageTag_-1729453182", (MessageTag)_jspx_taglibs.get("_jspx_th_bean_message_1"));

    putTagHandler(request, "org.apache.struts.taglib.html.SubmitTag_144486793", (SubmitTag)_jspx_taglibs.get("_jspx_th_html_submit_0"));
  }

  /**
   * Writes the gen.date message and returns true when doEndTag gives 5, telling the caller to stop
   * rendering.
   */
  private boolean _jspx_meth_bean_message_0(HashMap _jspx_taglibs, PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_bean_message_0 = (MessageTag)_jspx_taglibs.get("_jspx_th_bean_message_1");
    _jspx_th_bean_message_0.setPageContext(_jspx_page_context);
    _jspx_th_bean_message_0.setParent(null);
    
    _jspx_th_bean_message_0.setKey("mon.lc.step.desc.gen.date");
    int _jspx_eval_bean_message_0 = _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == 5) {
      return true;
    }
    return false;
  }

  /**
   * Same pattern, for the dmscreate2 message.
   */
  private boolean _jspx_meth_bean_message_1(HashMap _jspx_taglibs, PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_bean_message_0 = (MessageTag)_jspx_taglibs.get("_jspx_th_bean_message_1");
    _jspx_th_bean_message_0.setPageContext(_jspx_page_context);
    _jspx_th_bean_message_0.setParent(null);
    
    _jspx_th_bean_message_0.setKey("mon.lc.step.desc.dmscreate2");
    int _jspx_eval_bean_message_0 = _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == 5) {
      return true;
    }
    return false;
  }

  /**
   * Unlike the other two helpers, it sets the enclosing submit tag as parent, so the message is
   * nested inside the button body.
   */
  private boolean _jspx_meth_bean_message_2(HashMap _jspx_taglibs, JspTag _jspx_th_html_submit_0, PageContext _jspx_page_context)
    throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();

    MessageTag _jspx_th_bean_message_0 = (MessageTag)_jspx_taglibs.get("_jspx_th_bean_message_1");
    _jspx_th_bean_message_0.setPageContext(_jspx_page_context);
    _jspx_th_bean_message_0.setParent((Tag)_jspx_th_html_submit_0);

    _jspx_th_bean_message_0.setKey("mon.button.confirm");
    int _jspx_eval_bean_message_0 = _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == 5) {
      return true;
    }
    return false;
  }
}
