/*
 * Renders one step panel of a monitor lifecycle console as an HTML table: a localized step
 * description, then a "confirm" submit button. Before the markup is written, session attributes
 * and StepsHandler checks decide whether the button is disabled. Two pooled Struts tag handlers
 * are fetched per request into a map, shared with the helper methods that render the messages, and
 * returned to the pool in the finally block.
 */
package cynovik.com_2E_ibm_2E_ws_2E_console_2E_monitor_2E_lifecycle;

import com.ibm.wbimonitor.admin.lifecycle.steps.StepsHandler;
import com.ibm.ws.jsp.runtime.HttpJspBase;
import com.ibm.ws.jsp.runtime.JspClassInformation;
import com.ibm.ws.jsp.runtime.WsSkipPageException;

import java.io.IOException;
import java.util.HashMap;

import javax.servlet.ServletConfig;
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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.ProtectedFunctionMapper;
import org.apache.struts.taglib.bean.MessageTag;
import org.apache.struts.taglib.html.SubmitTag;

@SuppressWarnings("unchecked")
public final class _StepCEIReboot
  extends HttpJspBase
  implements JspClassInformation
{

  /**
   * Tag library descriptors and an included fragment this page depends on, each entry being a
   * path, a number and a timestamp joined by '^'; getDependants returns this same array, not a
   * copy.
   */
  private static String[] dependants = new String[4];
  static {
      dependants[0] = "/WEB-INF/struts-bean.tld^0^Wed Dec 31 18:00:00 CST 1969";
      dependants[1] = "/WEB-INF/struts-html.tld^0^Wed Dec 31 18:00:00 CST 1969";
      dependants[2] = "/WEB-INF/ibmcommon.tld^0^Wed Dec 31 18:00:00 CST 1969";
      dependants[3] = "/com.ibm.ws.console.monitor.lifecycle/disabledButtonSetup.jspf^1175060609000^Tue Mar 27 23:43:29 CST 2007";
  }

  public String[] getDependants() {
      return dependants;
  }

  /**
   * Both values are fixed at class load; the two getters only report them.
   */
  private static String classVersion = new String("unknown");
  private static boolean debugClassFile = false;
  public String getVersionInformation() {
    return classVersion;
  }
  public boolean isDebugClassFile() {
    return debugClassFile;
  }

  /**
   * Literal markup written verbatim: TABLE_HEADER opens the table and the description cell,
   * TABLE_MIDDLE closes it and opens the button cell, and TABLE_FOOTER closes the table.
   */
  private static final char[] NEWLINES_2 = "\n\n".toCharArray(); 
  private static final char[] NEWLINE = "\n".toCharArray(); 
   
  private static final char[] NEWLINES_3 = "\n\n\n".toCharArray();
  private static final char[] TABLE_HEADER = "\n\n<table border=\"0\" cellpadding=\"2\" cellspacing=\"0\" width=\"100%\" id=\"expandable\">\n  <tbody>\n  <tr>\n    <td class=\"table-text\" scope=\"col\" width=\"20%\" valign=\"TOP\">\n       ".toCharArray();
  private static final char[] TABLE_MIDDLE = "\n    </td>\n  </tr>\n  <tr> \n   <td class=\"navigation-button-section\"> \n      ".toCharArray();
  private static final char[] SPACE = " ".toCharArray();
  private static final char[] TABLE_FOOTER = "\n  </td>  \n</tr>    \n</table>\n".toCharArray();

  private static ProtectedFunctionMapper _jspx_fnmap = null;

  public void _jspService(final HttpServletRequest request, final HttpServletResponse response)
	throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;      
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;


    // Fetched before the try so the finally block can return both handlers to the pool even when
    // rendering fails; the map keys are the names the helper methods look up.
    HashMap _jspx_th_html_param_nameTable = initTaglibLookup(request);

    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=UTF-8");
      // Passing true asks for a session, which the button rules below use without a null check;
      // output goes through an 8192-character auto-flushing buffer.
      pageContext = _jspxFactory.getPageContext(this, request, response, (String)null, true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write(NEWLINES_2);
      out.write(NEWLINE);
      out.write(NEWLINE);
      out.write(NEWLINE);
      out.write(NEWLINE);
      out.write(NEWLINE);
      out.write(NEWLINES_3);
      out.write(NEWLINES_2);
 
// The button starts enabled. After the reboot-step rule, each later rule can only disable it.
// Example: on step "mon.lc.step.ceireboot" with a reboot required and CeiServerNeedsReboot
// present, disabled is false; if stepStatus_ for that step is also TRUE, the completion rule sets
// it true.
boolean disabled = false;
boolean skiploop = true;
boolean debug = false;
if (skiploop) {
	// The completion flag is stored per step, e.g. "stepStatus_mon.lc.step.ceireboot". With no
	// currentStep_ attribute every rule is skipped and the button stays enabled.
	String currentStep = (String) session.getAttribute("currentStep_");
	Boolean complete = 	(Boolean) session.getAttribute("stepStatus_" + currentStep); 	
	if (debug) System.out.println("disabledButtonSetup.jspf  currentStep: " + currentStep);	
		
	if (currentStep != null) {		
			
		// On the reboot step the button is enabled only when StepsHandler says a reboot is
		// required and the session holds a CeiServerNeedsReboot attribute of any value.
		if (currentStep.equals("mon.lc.step.ceireboot")) {			
			if (!StepsHandler.isCEIServerRebootRequired()) {
				disabled = true;
			} else {  
				Object rebootScheduledObj = session.getAttribute("CeiServerNeedsReboot");
				if (rebootScheduledObj != null){
					disabled=false; 
					if (debug) System.out.println("disabledButtonSetup.jspf  CEI Server Needs Reboot in session, setting button disabled to false");	
				} else {
					disabled = true;
					if (debug) System.out.println("disabledButtonSetup.jspf  CEI Server Needs Reboot not in session, setting button disabled to true");	
				}  
			}
		}
			
		// A finished schema, DMS or reboot step cannot be run again; a null status counts as not
		// complete.
		if (currentStep.equals("mon.lc.step.schemacreate") || currentStep.equals("mon.lc.step.dmscreate") || 
				currentStep.equals("mon.lc.step.ceireboot")) {
			if (complete != null && complete.booleanValue()) {	
				if (debug) System.out.println("disabledButtonSetup.jspf  complete is true, setting button disabled to true");
				disabled = true;
			}			
		}
			
		// Any non-null prereqsNotSatisfied_ attribute for the step disables the button, whatever
		// its value.
		if (disabled == false && (String) session.getAttribute("prereqsNotSatisfied_" + currentStep) != null) {
			if (debug) System.out.println("disabledButtonSetup.jspf  prereqs not null, setting button disabled to true");
			disabled = true;
		}
			
		// Affects only debug logging, not the disabled flag.
		if (currentStep.equals("mon.lc.step.abxcubecreate")) {
			if (complete != null && complete.booleanValue()) {
				if (debug) System.out.println("disabledButtonSetup.jspf  ABX Cube Create is complete, enabling Remove button");
			} else {
				if (debug) System.out.println("disabledButtonSetup.jspf  ABX Cube Create is not complete, disabling Remove button");
			}
		}
			
		// Once the session is marked uninstalled, the CEI config and reboot steps are blocked.
		if (session.getAttribute("uninstalled") != null){
			if (currentStep.equals("mon.lc.step.ceiconfig")|| currentStep.equals("mon.lc.step.ceireboot")){
				disabled = true;
				if (debug) System.out.println("disabledButtonSetup.jspf  Version is uninstalled, setting button disabled to true");
			}	
		} 

		 
		// In UTE mode the DMS and both cube creation steps are always disabled, overriding every
		// earlier rule.
		if (StepsHandler.isMonitorUTE()) {	
			boolean isutepanel = false;
    		if (currentStep.equals("mon.lc.step.dmscreate") || 
        		    currentStep.equals("mon.lc.step.db2cubecreate") ||
        		    currentStep.equals("mon.lc.step.abxcubecreate")) {
        	    	disabled = true;
        	    	isutepanel = true;
        	    	if (debug) System.out.println("disabledButtonSetup.jspf  is UTE, setting button disabled to true");
			}    	 
		}
			
	} //end currentStep != null		
}			

      out.write(NEWLINES_2);
      out.write(TABLE_HEADER);
      // A true result means the message tag asked to skip the page; returning here still runs the
      // finally block.
      if (_jspx_meth_bean_message_0(_jspx_th_html_param_nameTable, pageContext))
        return;
      out.write(TABLE_MIDDLE);
      org.apache.struts.taglib.html.SubmitTag _jspx_th_html_submit_0 = (org.apache.struts.taglib.html.SubmitTag) _jspx_th_html_param_nameTable.get( "_jspx_th_html_submit_0");
      _jspx_th_html_submit_0.setPageContext(pageContext);
      _jspx_th_html_submit_0.setParent(null);
      _jspx_th_html_submit_0.setProperty( "submitAction");
      _jspx_th_html_submit_0.setStyleClass( "buttons");
      // The only point where the computed flag reaches the rendered output.
      _jspx_th_html_submit_0.setDisabled( disabled );
      _jspx_th_html_submit_0.setStyleId( "navigation");
      int _jspx_eval_html_submit_0 = _jspx_th_html_submit_0.doStartTag();
      // SKIP_BODY omits the label, and EVAL_BODY_INCLUDE writes it straight to the page. Any other
      // value buffers the body in a BodyContent that the tag emits itself, so out must be popped
      // back afterwards.
      if (_jspx_eval_html_submit_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_html_submit_0 != Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_html_submit_0.setBodyContent((BodyContent) out);
          _jspx_th_html_submit_0.doInitBody();
        }
        do {
          out.write(SPACE);
          // Rendering the message with the submit tag as parent puts the confirm text inside the
          // button as its label.
          if (_jspx_meth_bean_message_0(_jspx_th_html_param_nameTable, _jspx_th_html_submit_0, pageContext))
            return;
          int evalDoAfterBody = _jspx_th_html_submit_0.doAfterBody();
          // The body repeats only while doAfterBody returns EVAL_BODY_AGAIN.
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_html_submit_0 != Tag.EVAL_BODY_INCLUDE)
          out = pageContext.popBody();
      }
      if (_jspx_th_html_submit_0.doEndTag() == Tag.SKIP_PAGE)
        return;
      out.write(TABLE_FOOTER);
    } catch (Throwable t) {
      // On a real error, partially written markup is cleared before handlePageException so the
      // error output is not mixed with half a table. A SkipPageException is a normal early stop
      // and is only traced.
      if (!(t instanceof SkipPageException)) {
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (pageContext != null) pageContext.handlePageException(t);
      }
      else {
        if (t instanceof WsSkipPageException) {
          ((WsSkipPageException)t).printStackTraceIfTraceEnabled();
        }
      }
    } finally {
      // Runs on every exit path, including the early returns after SKIP_PAGE.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
      cleanupTaglibLookup(request, _jspx_th_html_param_nameTable);
    }
  }

  // Obtains the pooled tag handlers used by this page for the current request
  private HashMap initTaglibLookup(HttpServletRequest request) {
    // Keys here must match those read by cleanupTaglibLookup and the two message helpers.
    HashMap _jspx_th_html_param_nameTable = new HashMap();
    _jspx_th_html_param_nameTable.put("_jspx_th_bean_message_0",
        (MessageTag) getTagHandler(request, "org.apache.struts.taglib.bean.MessageTag_-1729453182",
            "org.apache.struts.taglib.bean.MessageTag"));
    _jspx_th_html_param_nameTable.put("_jspx_th_html_submit_0",
        (SubmitTag) getTagHandler(request, "org.apache.struts.taglib.html.SubmitTag_144486793",
            "org.apache.struts.taglib.html.SubmitTag"));
    return _jspx_th_html_param_nameTable;
  }

  // Returns the tag handlers to the pool
  private void cleanupTaglibLookup(HttpServletRequest request, HashMap _jspx_th_html_param_nameTable) {
    // Each handler goes back under the same pool key it was fetched with in initTaglibLookup.
    putTagHandler(request, "org.apache.struts.taglib.bean.MessageTag_-1729453182",
        (MessageTag) _jspx_th_html_param_nameTable.get("_jspx_th_bean_message_0"));
    putTagHandler(request, "org.apache.struts.taglib.html.SubmitTag_144486793",
        (SubmitTag) _jspx_th_html_param_nameTable.get("_jspx_th_html_submit_0"));
  }

 /**
  * Renders the step description text with no parent tag and returns true only when doEndTag
  * returns SKIP_PAGE.
  */
 private boolean _jspx_meth_bean_message_0(HashMap _jspx_th_html_param_nameTable, PageContext pageContext)
          throws Throwable {
    
    JspWriter out = pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag)_jspx_th_html_param_nameTable.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey( "mon.lc.step.desc.ceireboot");
    int _jspx_eval_bean_message_0 = _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    return false;
  }  
  /**
   * Same handler as the other overload, but with the submit tag as parent and the button-label
   * key, so the text lands inside the button body.
   */
  private boolean _jspx_meth_bean_message_0(HashMap _jspx_th_html_param_nameTable, JspTag _jspx_th_html_submit_0, PageContext pageContext)
    throws Throwable { 
    JspWriter out = pageContext.getOut();
    //  bean:message
    MessageTag _jspx_th_bean_message_0 = (MessageTag)_jspx_th_html_param_nameTable.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent((Tag)_jspx_th_html_submit_0);
    _jspx_th_bean_message_0.setKey( "mon.button.confirm");
    int _jspx_eval_bean_message_0 = _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    return false;
  }  
}
