/*
 * Renders the ABX cube creation step of a lifecycle console as an HTML form with a title, a
 * location fieldset (host, port), a security fieldset (disabled/enabled radios, user ID,
 * password), a description, and Create and Remove submit buttons. _jspService first works out from
 * session attributes and StepsHandler whether Create (disabled) and Remove (removeButtonDisabled)
 * are greyed out. It then reads StepABXCubeCreateForm from the session to fill and disable the
 * fields. Tag handlers are fetched once per request by initTaglibLookup into a name-keyed map,
 * shared by every helper method and by repeated tags of one kind, and handed back by
 * cleanupTaglibLookup in the finally block.
 */
package cynovik.com_2E_ibm_2E_ws_2E_console_2E_monitor_2E_lifecycle;

import com.ibm.wbimonitor.admin.lifecycle.steps.StepABXCubeCreateForm;
import com.ibm.wbimonitor.admin.lifecycle.steps.StepsHandler;
import com.ibm.ws.jsp.runtime.HttpJspBase;
import com.ibm.ws.jsp.runtime.JspClassInformation;
import com.ibm.ws.jsp.runtime.WsSkipPageException;

import java.io.IOException;
import java.util.HashMap;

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
import org.apache.struts.taglib.html.HiddenTag;
import org.apache.struts.taglib.html.PasswordTag;
import org.apache.struts.taglib.html.RadioTag;
import org.apache.struts.taglib.html.SubmitTag;
import org.apache.struts.taglib.html.TextTag;
import org.apache.struts.taglib.tiles.UseAttributeTag;

/**
 * Servlet class for one page, extending HttpJspBase; the JspClassInformation methods below just
 * return the three static fields.
 */
public final class _StepABXCubeCreate
  extends HttpJspBase
  implements JspClassInformation
{
  /**
   * Holds four tag library descriptor paths and one page fragment path, each followed by two
   * further fields separated by '^'; sized to exactly the five entries the static block writes.
   */
  private static String[] _jspx_dependants = new String[5];
  /**
   * A fresh String with the text "unknown", handed out unchanged by getVersionInformation.
   */
  private static String _jspx_classVersion = new String("unknown");
  private static boolean _jspx_isDebugClassFile = false;
  private static ProtectedFunctionMapper _jspx_fnmap = null;


  /**
   * Runs once at class load, so every slot of _jspx_dependants is filled before any caller of
   * getDependants can see the array.
   */
  static
  {
    _jspx_dependants[0] = "/WEB-INF/struts-bean.tld^0^Wed Dec 31 18:00:00 CST 1969";
    _jspx_dependants[1] = "/WEB-INF/struts-html.tld^0^Wed Dec 31 18:00:00 CST 1969";
    _jspx_dependants[2] = "/WEB-INF/ibmcommon.tld^0^Wed Dec 31 18:00:00 CST 1969";
    _jspx_dependants[3] = "/WEB-INF/tiles.tld^0^Wed Dec 31 18:00:00 CST 1969";
    _jspx_dependants[4] = "/com.ibm.ws.console.monitor.lifecycle/disabledButtonSetup.jspf^1175060609000^Tue Mar 27 23:43:29 CST 2007";
  }

  /**
   * Returns the shared static array itself, so a caller that writes into it changes what every
   * later call returns.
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
   * Builds the whole response in one pass: button-state logic, then markup interleaved with tag
   * handler calls, then cleanup in finally; any tag returning SKIP_PAGE ends the method early, and
   * the finally block still runs.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    JspWriter out = null;
    JspWriter pageContextOutField_ = null;
    // Taken before the try so the finally block can always hand the handlers back; every tag below
    // reads its handler from this map rather than creating one.
    HashMap _jspx_TagHandlerMap = initTaglibLookup(request);

    try
    {
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type and charset are set before the page context creates the writer, so the
      // UTF-8 encoding applies to everything written.
      response.setContentType("text/html; charset=UTF-8");
      // No error page URL, a session is required, an 8192-character buffer and auto-flush on; the
      // buffer is what lets the catch block discard partial output.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Keeps the original page writer, because out is swapped for a BodyContent while a tag body
      // is buffered and the catch block needs the real writer back.
      pageContextOutField_ = out;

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
      out.write("\n\n");
      // The tiles useAttribute tag copies the tile attribute "actionForm" into a scripting
      // attribute typed as String; a SKIP_PAGE result from doEndTag stops rendering at once.
      UseAttributeTag _jspx_th_tiles_useAttribute_0 = (UseAttributeTag) _jspx_TagHandlerMap.get("_jspx_th_tiles_useAttribute_0");
      _jspx_th_tiles_useAttribute_0.setPageContext(pageContext);
      _jspx_th_tiles_useAttribute_0.setParent(null);
      _jspx_th_tiles_useAttribute_0.setName("actionForm");
      _jspx_th_tiles_useAttribute_0.setClassname("java.lang.String");
      _jspx_th_tiles_useAttribute_0.doStartTag();
      if (_jspx_th_tiles_useAttribute_0.doEndTag() == Tag.SKIP_PAGE)
      {
        return;
      }
      // findAttribute searches page, request, session and application scope in that order and
      // yields null if none holds "actionForm".
      String actionForm = (String) pageContext.findAttribute("actionForm");
      out.write("\n\n");
      out.write("\n\n");

	// work out the disabled state of the Create and Remove buttons
	boolean debug = false;
	// Create starts enabled and Remove starts disabled; only the abxcubecreate completion branch
	// below ever enables Remove.
	boolean disabled = false;
	boolean removeButtonDisabled = true;
	
	// When no current step is stored, the whole block below is skipped and the defaults stand:
	// Create enabled, Remove disabled.
	String currentStep = (String)session.getAttribute("currentStep_");
	
	// The status key is built from the step name, e.g. "mon.lc.step.abxcubecreate" gives
	// "stepStatus_mon.lc.step.abxcubecreate"; a null step yields the key "stepStatus_null" by
	// string concatenation, though that value is then never used.
	Boolean status = (Boolean)session.getAttribute("stepStatus_" + currentStep);
	
	if (debug){
		System.out.println("disabledButtonSetup.jspf  currentStep: " + currentStep);
	}
	
	if (currentStep != null){
		// On the reboot step Create is enabled only when StepsHandler reports a reboot is required
		// and the CeiServerNeedsReboot marker is in the session; every other combination disables
		// it.
		if (currentStep.equals("mon.lc.step.ceireboot")){
			if(!StepsHandler.isCEIServerRebootRequired()) {
				disabled = true;
			}
			else {
				if(session.getAttribute("CeiServerNeedsReboot") != null) {
					disabled = false;
					if (debug){
						System.out.println("disabledButtonSetup.jspf  CEI Server Needs Reboot in session, setting button disabled to false");
					}
				}
				else {
					disabled = true;
					if (debug){
						System.out.println("disabledButtonSetup.jspf  CEI Server Needs Reboot not in session, setting button disabled to true");
					}
				}
			}
		}

		// A completed schema, DMS or reboot step disables Create; the null test before the
		// comparison makes an absent status count as not complete and keeps the unboxing from
		// throwing.
		if (currentStep.equals("mon.lc.step.schemacreate") || currentStep.equals("mon.lc.step.dmscreate") || currentStep.equals("mon.lc.step.ceireboot")){
			if (status != null && status == true ){
			if (debug){
    			System.out.println("disabledButtonSetup.jspf  complete is true, setting button disabled to true");
			}
				disabled = true;
			}
		}

		// Checked only while Create is still enabled; any value stored under
		// "prereqsNotSatisfied_" plus the step name disables it, and a value that is not a String
		// would raise ClassCastException from the cast.
		if (!disabled){
			if ((String)session.getAttribute("prereqsNotSatisfied_"+currentStep) != null) {
				if (debug){
					System.out.println("disabledButtonSetup.jspf  prereqs not null, setting button disabled to true");
				}
				disabled = true;
			}
		}

		// For this page's own step only Remove is affected: it is enabled when the stored status
		// is TRUE and stays disabled when the status is FALSE or absent.
		if (currentStep.equals("mon.lc.step.abxcubecreate")){

			if (status != null && status == true ){
				if (debug){
					System.out.println("disabledButtonSetup.jspf  ABX Cube Create is complete, enabling Remove button");
				}
				removeButtonDisabled = false;
			}
			else{
				if (debug){
					System.out.println("disabledButtonSetup.jspf  ABX Cube Create is not complete, disabling Remove button");
				}
			}
		}

		// The "uninstalled" marker disables Create on the config and reboot steps, overriding
		// whatever the earlier checks decided.
		if (session.getAttribute("uninstalled") != null) {
			if (currentStep.equals("mon.lc.step.ceiconfig") || currentStep.equals("mon.lc.step.ceireboot")){
				disabled = true;
				if (debug){
					System.out.println("disabledButtonSetup.jspf  Version is uninstalled, setting button disabled to true");
				}
			}
		}

		// Runs last, so nothing can re-enable the buttons afterwards: on UTE both Create and
		// Remove are disabled for the DMS, DB2 cube and ABX cube steps. Example: step
		// abxcubecreate with status TRUE, no prerequisite marker and not UTE leaves disabled false
		// and removeButtonDisabled false, so both buttons start enabled.
		if (StepsHandler.isMonitorUTE()){
			if (currentStep.equals("mon.lc.step.dmscreate") || currentStep.equals("mon.lc.step.db2cubecreate") || currentStep.equals("mon.lc.step.abxcubecreate")){
				disabled = true;
				removeButtonDisabled = true;
				if (debug){
					System.out.println("disabledButtonSetup.jspf  is UTE, setting button disabled to true");
				}
			}
		}

	}
	
      out.write("\n\n");
      out.write("\n\n<table border=\"0\" cellpadding=\"2\" cellspacing=\"0\" width=\"100%\" id=\"expandable\">\n  <tbody>\n\n  <tr>\n    <td class=\"table-text\" scope=\"col\" width=\"20%\" valign=\"TOP\">\n       ");
      // Every helper returns true only when its tag's doEndTag asked to skip the page; returning
      // here leaves the page unfinished, but the finally block still releases the context and the
      // handlers.
      if (_jspx_meth_bean_message_0(_jspx_TagHandlerMap, pageContext))
        return;
      out.write("\n    </td>\n  </tr>\n\n");

	boolean pageDebug = false;
	// The form must already be in the session under this name, since its getters are called with
	// no null check; a missing form ends in the catch block, which passes the exception to
	// handlePageException.
	StepABXCubeCreateForm form = (StepABXCubeCreateForm)session.getAttribute("StepABXCubeCreateForm");
	boolean userInputDisabled = form.getUserInputDisabled();
	boolean locationLocalDisabled = form.isLocationLocalDisabled();
	// Locked user input disables only Create; Remove keeps the state chosen above, and the field
	// widgets below follow locationLocalDisabled instead.
	if (userInputDisabled && !disabled){
		disabled = true;
	}
	if (pageDebug){
		System.out.println("StepABXCubeCreate.jsp locationLocal: " + form.isLocationLocal());
	}
	boolean remote = !form.isLocationLocal();
	if (pageDebug){
		System.out.println("StepABXCubeCreate.jsp remote: " + remote);
	}
	if (pageDebug){
		System.out.println("StepABXCubeCreate.jsp userInputDisabled: " + userInputDisabled);
	}
	if (pageDebug){
		System.out.println("StepABXCubeCreate.jsp locationLocalDisabled: " + locationLocalDisabled);
	}
	// an unset port is shown as an empty field
	String port = form.getPort() == 0 ? "" : String.valueOf(form.getPort());

      out.write("\n\n  <tr valign=\"top\">\n    <td class=\"table-text\" nowrap>\n        \n        <FIELDSET ID=\"location\" title=\"");
      if (_jspx_meth_bean_message_1(_jspx_TagHandlerMap, pageContext))
        return;
      out.write("\" >\n           <LEGEND> ");
      if (_jspx_meth_bean_message_2(_jspx_TagHandlerMap, pageContext))
        return;
      out.write(" </LEGEND>\n           \n           ");
      // Emits a hidden input for the form's userInputDisabled property so the flag is posted back
      // with the other fields.
      if (_jspx_meth_html_hidden_0(_jspx_TagHandlerMap, pageContext))
        return;
      out.write("\n           ");
      // Emits a hidden input for locationLocalDisabled, posted back alongside the visible location
      // and security fields.
      if (_jspx_meth_html_hidden_1(_jspx_TagHandlerMap, pageContext))
        return;
      out.write("\n\n           <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"3\">\n                           \n           <tr>\n             <td class=\"find-filter\">\n               <label for=\"host\" title=\"");
      if (_jspx_meth_bean_message_3(_jspx_TagHandlerMap, pageContext))
        return;
      out.write("\"> \n                  ");
      if (_jspx_meth_bean_message_4(_jspx_TagHandlerMap, pageContext))
        return;
      out.write(" </label><BR>\n               ");
      // This one handler object also serves the port and user ID fields, so each use sets
      // property, style class, id, value and disabled again; an attribute set on one field and not
      // reset would carry over to the next.
      TextTag _jspx_th_html_text_0 = (TextTag) _jspx_TagHandlerMap.get("_jspx_th_html_text_0");
      _jspx_th_html_text_0.setPageContext(pageContext);
      _jspx_th_html_text_0.setParent(null);
      _jspx_th_html_text_0.setProperty("host");
      _jspx_th_html_text_0.setStyleClass("textEntry");
      _jspx_th_html_text_0.setStyleId("host");
      // An explicit value is passed from the form rather than leaving TextTag to look the property
      // up itself.
      _jspx_th_html_text_0.setValue(form.getHost());
      _jspx_th_html_text_0.setDisabled(locationLocalDisabled);
      _jspx_th_html_text_0.doStartTag();
      if (_jspx_th_html_text_0.doEndTag() == Tag.SKIP_PAGE)
      {
        return;
      }
      out.write("               \n             </td>\n           </tr>\n           \n           <tr>\n             <td class=\"find-filter\">\n               <label for=\"port\" title=\"");
      if (_jspx_meth_bean_message_5(_jspx_TagHandlerMap, pageContext))
        return;
      out.write("\"> ");
      if (_jspx_meth_bean_message_6(_jspx_TagHandlerMap, pageContext))
        return;
      out.write(" </label><BR>             \n               ");
      // Same handler as the host field; the value is the port string worked out above, so a port
      // of 0 renders an empty box and 9080 renders "9080".
      TextTag _jspx_th_html_text_1 = (TextTag) _jspx_TagHandlerMap.get("_jspx_th_html_text_0");
      _jspx_th_html_text_1.setPageContext(pageContext);
      _jspx_th_html_text_1.setParent(null);
      _jspx_th_html_text_1.setProperty("port");
      _jspx_th_html_text_1.setStyleClass("textEntry");
      _jspx_th_html_text_1.setStyleId("port");
      _jspx_th_html_text_1.setValue(port);
      _jspx_th_html_text_1.setDisabled(locationLocalDisabled);
      _jspx_th_html_text_1.doStartTag();
      if (_jspx_th_html_text_1.doEndTag() == Tag.SKIP_PAGE)
      {
        return;
      }
      out.write("        \t\t\t   \n\t\t\t </td>\n\t\t   </tr>\n\t\t   \t\t   \n\t\t  </table>                    \n        </FIELDSET>\n        \n        \n        <FIELDSET ID=\"security\" title=\"");
      if (_jspx_meth_bean_message_7(_jspx_TagHandlerMap, pageContext))
        return;
      out.write("\" >\n           <LEGEND> ");
      if (_jspx_meth_bean_message_8(_jspx_TagHandlerMap, pageContext))
        return;
      out.write(" </LEGEND>\n           \n           <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"3\">\n           <tr valign=\"baseline\">\n             <td class=\"table-text\">\n              <label class=\"collectionLabel\">\n              ");
      // First radio of a pair sharing the securityDisabled property: value "true" means security
      // is off. Both radios call monEnableDisableABX with the same id list on click.
      RadioTag _jspx_th_html_radio_0 = (RadioTag) _jspx_TagHandlerMap.get("_jspx_th_html_radio_0");
      _jspx_th_html_radio_0.setPageContext(pageContext);
      _jspx_th_html_radio_0.setParent(null);
      _jspx_th_html_radio_0.setProperty("securityDisabled");
      _jspx_th_html_radio_0.setValue("true");
      _jspx_th_html_radio_0.setStyleId("securityDisabled");
      _jspx_th_html_radio_0.setDisabled(locationLocalDisabled);
      _jspx_th_html_radio_0.setOnclick("monEnableDisableABX('securityEnabled:userID:password')");
      int _jspx_eval_html_radio_0 = _jspx_th_html_radio_0.doStartTag();
      // doStartTag may skip the body, include it directly, or ask for buffering; only in the
      // buffered case is out swapped for a BodyContent that the tag later reads back.
      if (_jspx_eval_html_radio_0 != Tag.SKIP_BODY)
      {
        if (_jspx_eval_html_radio_0 != Tag.EVAL_BODY_INCLUDE)
        {
          out = pageContext.pushBody();
          _jspx_th_html_radio_0.setBodyContent((BodyContent) out);
          _jspx_th_html_radio_0.doInitBody();
        }
        // The body, which holds the label text, is written again for as long as doAfterBody
        // returns EVAL_BODY_AGAIN.
        do
        {
          out.write("\n                 ");
          if (_jspx_meth_bean_message_9(_jspx_TagHandlerMap, _jspx_th_html_radio_0, pageContext))
            return;
          out.write("&nbsp;&nbsp;&nbsp;\n              ");
        }
        while (_jspx_th_html_radio_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        // popBody restores the enclosing writer so the markup after the radio goes to the page
        // rather than into the tag's buffer.
        if (_jspx_eval_html_radio_0 != Tag.EVAL_BODY_INCLUDE)
          out = pageContext.popBody();
      }
      if (_jspx_th_html_radio_0.doEndTag() == Tag.SKIP_PAGE)
      {
        return;
      }
      out.write("</label>    \n              <label class=\"collectionLabel\">\n              ");
      // Reuses the first radio's handler object; value "false" with id securityEnabled, which is
      // the first id in the list handed to monEnableDisableABX.
      RadioTag _jspx_th_html_radio_1 = (RadioTag) _jspx_TagHandlerMap.get("_jspx_th_html_radio_0");
      _jspx_th_html_radio_1.setPageContext(pageContext);
      _jspx_th_html_radio_1.setParent(null);
      _jspx_th_html_radio_1.setProperty("securityDisabled");
      _jspx_th_html_radio_1.setValue("false");
      _jspx_th_html_radio_1.setStyleId("securityEnabled");
      _jspx_th_html_radio_1.setDisabled(locationLocalDisabled);
      _jspx_th_html_radio_1.setOnclick("monEnableDisableABX('securityEnabled:userID:password')");
      int _jspx_eval_html_radio_1 = _jspx_th_html_radio_1.doStartTag();
      if (_jspx_eval_html_radio_1 != Tag.SKIP_BODY)
      {
        if (_jspx_eval_html_radio_1 != Tag.EVAL_BODY_INCLUDE)
        {
          out = pageContext.pushBody();
          _jspx_th_html_radio_1.setBodyContent((BodyContent) out);
          _jspx_th_html_radio_1.doInitBody();
        }
        do
        {
          out.write("\n                 ");
          if (_jspx_meth_bean_message_10(_jspx_TagHandlerMap, _jspx_th_html_radio_1, pageContext))
            return;
          out.write("\n              ");
        }
        while (_jspx_th_html_radio_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_html_radio_1 != Tag.EVAL_BODY_INCLUDE)
          out = pageContext.popBody();
      }
      if (_jspx_th_html_radio_1.doEndTag() == Tag.SKIP_PAGE)
      {
        return;
      }
      out.write("</label><BR>\n             </td>\n           </tr>\n           \n           <tr>\n             <td class=\"find-filter\">\n               <label for=\"userID\" title=\"");
      if (_jspx_meth_bean_message_11(_jspx_TagHandlerMap, pageContext))
        return;
      out.write("\"> ");
      if (_jspx_meth_bean_message_12(_jspx_TagHandlerMap, pageContext))
        return;
      out.write(" </label><BR>\n               ");
      // Third use of the shared text handler, this time for the user ID; as with host and port it
      // is disabled by locationLocalDisabled, not by the Create button state.
      TextTag _jspx_th_html_text_2 = (TextTag) _jspx_TagHandlerMap.get("_jspx_th_html_text_0");
      _jspx_th_html_text_2.setPageContext(pageContext);
      _jspx_th_html_text_2.setParent(null);
      _jspx_th_html_text_2.setProperty("userID");
      _jspx_th_html_text_2.setStyleClass("textEntry");
      _jspx_th_html_text_2.setStyleId("userID");
      _jspx_th_html_text_2.setValue(form.getUserID());
      _jspx_th_html_text_2.setDisabled(locationLocalDisabled);
      _jspx_th_html_text_2.doStartTag();
      if (_jspx_th_html_text_2.doEndTag() == Tag.SKIP_PAGE)
      {
        return;
      }
      out.write("               \n             </td>\n           </tr>\n           \n           <tr>\n             <td class=\"find-filter\">\n               <label for=\"password\" title=\"");
      if (_jspx_meth_bean_message_13(_jspx_TagHandlerMap, pageContext))
        return;
      out.write("\"> ");
      if (_jspx_meth_bean_message_14(_jspx_TagHandlerMap, pageContext))
        return;
      out.write(" </label><BR>             \n               ");
      // The password input is filled from the form's stored password and follows the same
      // locationLocalDisabled flag as the other fields.
      PasswordTag _jspx_th_html_password_0 = (PasswordTag) _jspx_TagHandlerMap.get("_jspx_th_html_password_0");
      _jspx_th_html_password_0.setPageContext(pageContext);
      _jspx_th_html_password_0.setParent(null);
      _jspx_th_html_password_0.setProperty("password");
      _jspx_th_html_password_0.setStyleClass("textEntry");
      _jspx_th_html_password_0.setStyleId("password");
      _jspx_th_html_password_0.setValue(form.getPassword());
      _jspx_th_html_password_0.setDisabled(locationLocalDisabled);
      _jspx_th_html_password_0.doStartTag();
      if (_jspx_th_html_password_0.doEndTag() == Tag.SKIP_PAGE)
      {
        return;
      }
      // The inline script calls monEnableDisableABX once with the same id list the radios pass on
      // click, so the client-side state is applied without waiting for a click.
      out.write("        \t\t\t   \n\t\t\t </td>\n\t\t   </tr>\n\t\t   \n\t      <SCRIPT>\n\t      \t  monEnableDisableABX('securityEnabled:userID:password');\n\t      </SCRIPT>\n\t\t   \n\t\t  </table>                    \n        </FIELDSET>\n        \n        \n        \n    </td>\n  </tr>\n\n\n  <tr>\n    <td class=\"table-text\" scope=\"col\" width=\"20%\" valign=\"TOP\">\n       ");
      if (_jspx_meth_bean_message_15(_jspx_TagHandlerMap, pageContext))
        return;
      out.write("\n    </td>\n  </tr>\n  \n  <tr> \n   <td class=\"navigation-button-section\"> \n      ");
      // Create button, disabled by the combined result of the step checks and userInputDisabled;
      // its body text becomes the button label.
      SubmitTag _jspx_th_html_submit_0 = (SubmitTag) _jspx_TagHandlerMap.get("_jspx_th_html_submit_0");
      _jspx_th_html_submit_0.setPageContext(pageContext);
      _jspx_th_html_submit_0.setParent(null);
      _jspx_th_html_submit_0.setProperty("submitAction");
      _jspx_th_html_submit_0.setStyleClass("buttons");
      // Both submit buttons use the submitAction property, so the label of the pressed button is
      // what reaches the server under that name.
      _jspx_th_html_submit_0.setDisabled(disabled);
      _jspx_th_html_submit_0.setStyleId("navigation");
      int _jspx_eval_html_submit_0 = _jspx_th_html_submit_0.doStartTag();
      if (_jspx_eval_html_submit_0 != Tag.SKIP_BODY)
      {
        if (_jspx_eval_html_submit_0 != Tag.EVAL_BODY_INCLUDE)
        {
          out = pageContext.pushBody();
          _jspx_th_html_submit_0.setBodyContent((BodyContent) out);
          _jspx_th_html_submit_0.doInitBody();
        }
        do
        {
          out.write(" ");
          if (_jspx_meth_bean_message_16(_jspx_TagHandlerMap, _jspx_th_html_submit_0, pageContext))
            return;
        }
        while (_jspx_th_html_submit_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_html_submit_0 != Tag.EVAL_BODY_INCLUDE)
          out = pageContext.popBody();
      }
      if (_jspx_th_html_submit_0.doEndTag() == Tag.SKIP_PAGE)
      {
        return;
      }
      out.write("\n      &nbsp;&nbsp;\n      ");
      // Remove button, sharing the Create button's handler object and property but disabled only
      // by removeButtonDisabled.
      SubmitTag _jspx_th_html_submit_1 = (SubmitTag) _jspx_TagHandlerMap.get("_jspx_th_html_submit_0");
      _jspx_th_html_submit_1.setPageContext(pageContext);
      _jspx_th_html_submit_1.setParent(null);
      _jspx_th_html_submit_1.setProperty("submitAction");
      _jspx_th_html_submit_1.setStyleClass("buttons");
      _jspx_th_html_submit_1.setDisabled(removeButtonDisabled);
      _jspx_th_html_submit_1.setStyleId("navigation");
      int _jspx_eval_html_submit_1 = _jspx_th_html_submit_1.doStartTag();
      if (_jspx_eval_html_submit_1 != Tag.SKIP_BODY)
      {
        if (_jspx_eval_html_submit_1 != Tag.EVAL_BODY_INCLUDE)
        {
          out = pageContext.pushBody();
          _jspx_th_html_submit_1.setBodyContent((BodyContent) out);
          _jspx_th_html_submit_1.doInitBody();
        }
        do
        {
          out.write(" ");
          if (_jspx_meth_bean_message_17(_jspx_TagHandlerMap, _jspx_th_html_submit_1, pageContext))
            return;
        }
        while (_jspx_th_html_submit_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_html_submit_1 != Tag.EVAL_BODY_INCLUDE)
          out = pageContext.popBody();
      }
      if (_jspx_th_html_submit_1.doEndTag() == Tag.SKIP_PAGE)
      {
        return;
      }
      out.write("\n  </td>    \n\n</table>\n\n");
    }
    catch (Throwable t)
    {
      // A SkipPageException is a normal early end and is not treated as an error; anything else
      // discards buffered output and goes to handlePageException.
      if (!(t instanceof SkipPageException))
      {
        // out may still point at a pushed BodyContent if the failure happened inside a tag body,
        // so the saved page writer is restored before its buffer is cleared.
        out = pageContextOutField_;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (pageContext != null) pageContext.handlePageException(t);
      }
      else
      {
        // WsSkipPageException prints its stack trace only when tracing is enabled; a plain
        // SkipPageException is dropped silently.
        if (t instanceof WsSkipPageException)
          ((WsSkipPageException)t).printStackTraceIfTraceEnabled();
      }
    }
    finally
    {
      // Runs on every exit, including the early returns after SKIP_PAGE, so the page context and
      // all seven handlers are always given back.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
      cleanupTaglibLookup(request, _jspx_TagHandlerMap);
    }
  }



	/**
	 * Fetches one handler per tag class through getTagHandler, keyed by class name plus a suffix,
	 * and stores it under a local name. Sharing one instance per class within a request works
	 * because tags of the same class here are only used one after another, never nested in each
	 * other.
	 */
	private java.util.HashMap initTaglibLookup(javax.servlet.http.HttpServletRequest request) {

java.util.HashMap _jspx_TagHandlerMap = new java.util.HashMap();
_jspx_TagHandlerMap.put("_jspx_th_tiles_useAttribute_0",(org.apache.struts.taglib.tiles.UseAttributeTag) getTagHandler(request, "org.apache.struts.taglib.tiles.UseAttributeTag_-1682844335", "org.apache.struts.taglib.tiles.UseAttributeTag"));	_jspx_TagHandlerMap.put("_jspx_th_bean_message_0",(org.apache.struts.taglib.bean.MessageTag) getTagHandler(request, "org.apache.struts.taglib.bean.MessageTag_-1729453182", "org.apache.struts.taglib.bean.MessageTag"));	_jspx_TagHandlerMap.put("_jspx_th_html_hidden_0",(org.apache.struts.taglib.html.HiddenTag) getTagHandler(request, "org.apache.struts.taglib.html.HiddenTag_1466602845", "org.apache.struts.taglib.html.HiddenTag"));	_jspx_TagHandlerMap.put("_jspx_th_html_text_0",(org.apache.struts.taglib.html.TextTag) getTagHandler(request, "org.apache.struts.taglib.html.TextTag_414298151", "org.apache.struts.taglib.html.TextTag"));	_jspx_TagHandlerMap.put("_jspx_th_html_radio_0",(org.apache.struts.taglib.html.RadioTag) getTagHandler(request, "org.apache.struts.taglib.html.RadioTag_-1820105695", "org.apache.struts.taglib.html.RadioTag"));	_jspx_TagHandlerMap.put("_jspx_th_html_password_0",(org.apache.struts.taglib.html.PasswordTag) getTagHandler(request, "org.apache.struts.taglib.html.PasswordTag_414298151", "org.apache.struts.taglib.html.PasswordTag"));	_jspx_TagHandlerMap.put("_jspx_th_html_submit_0",(org.apache.struts.taglib.html.SubmitTag) getTagHandler(request, "org.apache.struts.taglib.html.SubmitTag_144486793", "org.apache.struts.taglib.html.SubmitTag"));
return _jspx_TagHandlerMap;
	}

	/**
	 * Hands each of the seven handlers back through putTagHandler; the keys must match those used
	 * in initTaglibLookup exactly, or a handler would be returned under a different key than it
	 * was fetched with.
	 */
	private void cleanupTaglibLookup(javax.servlet.http.HttpServletRequest request, java.util.HashMap handlers) {

putTagHandler(request, "org.apache.struts.taglib.tiles.UseAttributeTag_-1682844335", (org.apache.struts.taglib.tiles.UseAttributeTag) handlers.get("_jspx_th_tiles_useAttribute_0"));	putTagHandler(request, "org.apache.struts.taglib.bean.MessageTag_-1729453182", (org.apache.struts.taglib.bean.MessageTag) handlers.get("_jspx_th_bean_message_0"));	putTagHandler(request, "org.apache.struts.taglib.html.HiddenTag_1466602845", (org.apache.struts.taglib.html.HiddenTag) handlers.get("_jspx_th_html_hidden_0"));	putTagHandler(request, "org.apache.struts.taglib.html.TextTag_414298151", (org.apache.struts.taglib.html.TextTag) handlers.get("_jspx_th_html_text_0"));	putTagHandler(request, "org.apache.struts.taglib.html.RadioTag_-1820105695", (org.apache.struts.taglib.html.RadioTag) handlers.get("_jspx_th_html_radio_0"));	putTagHandler(request, "org.apache.struts.taglib.html.PasswordTag_414298151", (org.apache.struts.taglib.html.PasswordTag) handlers.get("_jspx_th_html_password_0"));	putTagHandler(request, "org.apache.struts.taglib.html.SubmitTag_144486793", (org.apache.struts.taglib.html.SubmitTag) handlers.get("_jspx_th_html_submit_0"));
	}

  /**
   * Pattern shared by the message helpers: set the page context and parent, set the resource key,
   * render, and report true only when doEndTag asks to skip the page. This one writes the page
   * title in the first table row.
   */
  private boolean _jspx_meth_bean_message_0(HashMap _jspx_TagHandlerMap, PageContext pageContext)
    throws Throwable
  {
    MessageTag _jspx_th_bean_message_0 = (MessageTag) _jspx_TagHandlerMap.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_0.setPageContext(pageContext);
    _jspx_th_bean_message_0.setParent(null);
    _jspx_th_bean_message_0.setKey("mon.lc.step.title.abxcubecreate");
    _jspx_th_bean_message_0.doStartTag();
    if (_jspx_th_bean_message_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    return false;
  }

  /**
   * Writes the hover text used as the title attribute of the location fieldset, sharing the single
   * message handler.
   */
  private boolean _jspx_meth_bean_message_1(HashMap _jspx_TagHandlerMap, PageContext pageContext)
    throws Throwable
  {
    MessageTag _jspx_th_bean_message_1 = (MessageTag) _jspx_TagHandlerMap.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_1.setPageContext(pageContext);
    _jspx_th_bean_message_1.setParent(null);
    _jspx_th_bean_message_1.setKey("mon.lc.label.location.hover");
    _jspx_th_bean_message_1.doStartTag();
    if (_jspx_th_bean_message_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    return false;
  }

  /**
   * Writes the legend text of the location fieldset.
   */
  private boolean _jspx_meth_bean_message_2(HashMap _jspx_TagHandlerMap, PageContext pageContext)
    throws Throwable
  {
    MessageTag _jspx_th_bean_message_2 = (MessageTag) _jspx_TagHandlerMap.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_2.setPageContext(pageContext);
    _jspx_th_bean_message_2.setParent(null);
    _jspx_th_bean_message_2.setKey("mon.lc.label.location");
    _jspx_th_bean_message_2.doStartTag();
    if (_jspx_th_bean_message_2.doEndTag() == Tag.SKIP_PAGE)
      return true;
    return false;
  }

  /**
   * Sets only the property name, leaving HiddenTag to take the value from the form bean.
   */
  private boolean _jspx_meth_html_hidden_0(HashMap _jspx_TagHandlerMap, PageContext pageContext)
    throws Throwable
  {
    HiddenTag _jspx_th_html_hidden_0 = (HiddenTag) _jspx_TagHandlerMap.get("_jspx_th_html_hidden_0");
    _jspx_th_html_hidden_0.setPageContext(pageContext);
    _jspx_th_html_hidden_0.setParent(null);
    _jspx_th_html_hidden_0.setProperty("userInputDisabled");
    _jspx_th_html_hidden_0.doStartTag();
    if (_jspx_th_html_hidden_0.doEndTag() == Tag.SKIP_PAGE)
      return true;
    return false;
  }

  /**
   * Reuses the hidden-field handler, so the property must be set again here; otherwise the
   * previous field's name would be rendered.
   */
  private boolean _jspx_meth_html_hidden_1(HashMap _jspx_TagHandlerMap, PageContext pageContext)
    throws Throwable
  {
    HiddenTag _jspx_th_html_hidden_1 = (HiddenTag) _jspx_TagHandlerMap.get("_jspx_th_html_hidden_0");
    _jspx_th_html_hidden_1.setPageContext(pageContext);
    _jspx_th_html_hidden_1.setParent(null);
    _jspx_th_html_hidden_1.setProperty("locationLocalDisabled");
    _jspx_th_html_hidden_1.doStartTag();
    if (_jspx_th_html_hidden_1.doEndTag() == Tag.SKIP_PAGE)
      return true;
    return false;
  }

  /**
   * Writes the title attribute text of the host label.
   */
  private boolean _jspx_meth_bean_message_3(HashMap _jspx_TagHandlerMap, PageContext pageContext)
    throws Throwable
  {
    MessageTag _jspx_th_bean_message_3 = (MessageTag) _jspx_TagHandlerMap.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_3.setPageContext(pageContext);
    _jspx_th_bean_message_3.setParent(null);
    _jspx_th_bean_message_3.setKey("mon.lc.abx.info.hostname");
    _jspx_th_bean_message_3.doStartTag();
    if (_jspx_th_bean_message_3.doEndTag() == Tag.SKIP_PAGE)
      return true;
    return false;
  }

  /**
   * Writes the visible host label text.
   */
  private boolean _jspx_meth_bean_message_4(HashMap _jspx_TagHandlerMap, PageContext pageContext)
    throws Throwable
  {
    MessageTag _jspx_th_bean_message_4 = (MessageTag) _jspx_TagHandlerMap.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_4.setPageContext(pageContext);
    _jspx_th_bean_message_4.setParent(null);
    _jspx_th_bean_message_4.setKey("mon.lc.label.hostname");
    _jspx_th_bean_message_4.doStartTag();
    if (_jspx_th_bean_message_4.doEndTag() == Tag.SKIP_PAGE)
      return true;
    return false;
  }

  /**
   * Writes the title attribute text of the port label.
   */
  private boolean _jspx_meth_bean_message_5(HashMap _jspx_TagHandlerMap, PageContext pageContext)
    throws Throwable
  {
    MessageTag _jspx_th_bean_message_5 = (MessageTag) _jspx_TagHandlerMap.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_5.setPageContext(pageContext);
    _jspx_th_bean_message_5.setParent(null);
    _jspx_th_bean_message_5.setKey("mon.lc.abx.info.rmiport");
    _jspx_th_bean_message_5.doStartTag();
    if (_jspx_th_bean_message_5.doEndTag() == Tag.SKIP_PAGE)
      return true;
    return false;
  }

  /**
   * Writes the visible port label text.
   */
  private boolean _jspx_meth_bean_message_6(HashMap _jspx_TagHandlerMap, PageContext pageContext)
    throws Throwable
  {
    MessageTag _jspx_th_bean_message_6 = (MessageTag) _jspx_TagHandlerMap.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_6.setPageContext(pageContext);
    _jspx_th_bean_message_6.setParent(null);
    _jspx_th_bean_message_6.setKey("mon.lc.label.rmiport");
    _jspx_th_bean_message_6.doStartTag();
    if (_jspx_th_bean_message_6.doEndTag() == Tag.SKIP_PAGE)
      return true;
    return false;
  }

  /**
   * Writes the hover text of the security fieldset.
   */
  private boolean _jspx_meth_bean_message_7(HashMap _jspx_TagHandlerMap, PageContext pageContext)
    throws Throwable
  {
    MessageTag _jspx_th_bean_message_7 = (MessageTag) _jspx_TagHandlerMap.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_7.setPageContext(pageContext);
    _jspx_th_bean_message_7.setParent(null);
    _jspx_th_bean_message_7.setKey("mon.lc.label.security.hover");
    _jspx_th_bean_message_7.doStartTag();
    if (_jspx_th_bean_message_7.doEndTag() == Tag.SKIP_PAGE)
      return true;
    return false;
  }

  /**
   * Writes the legend text of the security fieldset.
   */
  private boolean _jspx_meth_bean_message_8(HashMap _jspx_TagHandlerMap, PageContext pageContext)
    throws Throwable
  {
    MessageTag _jspx_th_bean_message_8 = (MessageTag) _jspx_TagHandlerMap.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_8.setPageContext(pageContext);
    _jspx_th_bean_message_8.setParent(null);
    _jspx_th_bean_message_8.setKey("mon.lc.label.security");
    _jspx_th_bean_message_8.doStartTag();
    if (_jspx_th_bean_message_8.doEndTag() == Tag.SKIP_PAGE)
      return true;
    return false;
  }

  /**
   * Takes the enclosing radio as its parent because it renders inside that radio's body; the cast
   * is needed since setParent accepts Tag while the parameter is a JspTag.
   */
  private boolean _jspx_meth_bean_message_9(HashMap _jspx_TagHandlerMap, JspTag _jspx_th_parent, PageContext pageContext)
    throws Throwable
  {
    MessageTag _jspx_th_bean_message_9 = (MessageTag) _jspx_TagHandlerMap.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_9.setPageContext(pageContext);
    _jspx_th_bean_message_9.setParent((Tag) _jspx_th_parent);
    _jspx_th_bean_message_9.setKey("mon.lc.label.disabled");
    _jspx_th_bean_message_9.doStartTag();
    if (_jspx_th_bean_message_9.doEndTag() == Tag.SKIP_PAGE)
      return true;
    return false;
  }

  /**
   * Label text for the enabled radio, nested in that radio's body in the same way as the disabled
   * label.
   */
  private boolean _jspx_meth_bean_message_10(HashMap _jspx_TagHandlerMap, JspTag _jspx_th_parent, PageContext pageContext)
    throws Throwable
  {
    MessageTag _jspx_th_bean_message_10 = (MessageTag) _jspx_TagHandlerMap.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_10.setPageContext(pageContext);
    _jspx_th_bean_message_10.setParent((Tag) _jspx_th_parent);
    _jspx_th_bean_message_10.setKey("mon.lc.label.enabled");
    _jspx_th_bean_message_10.doStartTag();
    if (_jspx_th_bean_message_10.doEndTag() == Tag.SKIP_PAGE)
      return true;
    return false;
  }

  /**
   * Writes the title attribute text of the user ID label.
   */
  private boolean _jspx_meth_bean_message_11(HashMap _jspx_TagHandlerMap, PageContext pageContext)
    throws Throwable
  {
    MessageTag _jspx_th_bean_message_11 = (MessageTag) _jspx_TagHandlerMap.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_11.setPageContext(pageContext);
    _jspx_th_bean_message_11.setParent(null);
    _jspx_th_bean_message_11.setKey("mon.lc.abx.info.userid");
    _jspx_th_bean_message_11.doStartTag();
    if (_jspx_th_bean_message_11.doEndTag() == Tag.SKIP_PAGE)
      return true;
    return false;
  }

  /**
   * Writes the visible user ID label text.
   */
  private boolean _jspx_meth_bean_message_12(HashMap _jspx_TagHandlerMap, PageContext pageContext)
    throws Throwable
  {
    MessageTag _jspx_th_bean_message_12 = (MessageTag) _jspx_TagHandlerMap.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_12.setPageContext(pageContext);
    _jspx_th_bean_message_12.setParent(null);
    _jspx_th_bean_message_12.setKey("mon.lc.label.userid");
    _jspx_th_bean_message_12.doStartTag();
    if (_jspx_th_bean_message_12.doEndTag() == Tag.SKIP_PAGE)
      return true;
    return false;
  }

  /**
   * Writes the title attribute text of the password label.
   */
  private boolean _jspx_meth_bean_message_13(HashMap _jspx_TagHandlerMap, PageContext pageContext)
    throws Throwable
  {
    MessageTag _jspx_th_bean_message_13 = (MessageTag) _jspx_TagHandlerMap.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_13.setPageContext(pageContext);
    _jspx_th_bean_message_13.setParent(null);
    _jspx_th_bean_message_13.setKey("mon.lc.abx.info.password");
    _jspx_th_bean_message_13.doStartTag();
    if (_jspx_th_bean_message_13.doEndTag() == Tag.SKIP_PAGE)
      return true;
    return false;
  }

  /**
   * Writes the visible password label text.
   */
  private boolean _jspx_meth_bean_message_14(HashMap _jspx_TagHandlerMap, PageContext pageContext)
    throws Throwable
  {
    MessageTag _jspx_th_bean_message_14 = (MessageTag) _jspx_TagHandlerMap.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_14.setPageContext(pageContext);
    _jspx_th_bean_message_14.setParent(null);
    _jspx_th_bean_message_14.setKey("mon.lc.label.password");
    _jspx_th_bean_message_14.doStartTag();
    if (_jspx_th_bean_message_14.doEndTag() == Tag.SKIP_PAGE)
      return true;
    return false;
  }

  /**
   * Writes the step description shown in the row above the buttons.
   */
  private boolean _jspx_meth_bean_message_15(HashMap _jspx_TagHandlerMap, PageContext pageContext)
    throws Throwable
  {
    MessageTag _jspx_th_bean_message_15 = (MessageTag) _jspx_TagHandlerMap.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_15.setPageContext(pageContext);
    _jspx_th_bean_message_15.setParent(null);
    _jspx_th_bean_message_15.setKey("mon.lc.step.desc.abxcubecreate");
    _jspx_th_bean_message_15.doStartTag();
    if (_jspx_th_bean_message_15.doEndTag() == Tag.SKIP_PAGE)
      return true;
    return false;
  }

  /**
   * Writes the Create label inside the first submit button's body, so this text is also the value
   * posted under submitAction when that button is pressed.
   */
  private boolean _jspx_meth_bean_message_16(HashMap _jspx_TagHandlerMap, JspTag _jspx_th_parent, PageContext pageContext)
    throws Throwable
  {
    MessageTag _jspx_th_bean_message_16 = (MessageTag) _jspx_TagHandlerMap.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_16.setPageContext(pageContext);
    _jspx_th_bean_message_16.setParent((Tag) _jspx_th_parent);
    _jspx_th_bean_message_16.setKey("mon.button.create");
    _jspx_th_bean_message_16.doStartTag();
    if (_jspx_th_bean_message_16.doEndTag() == Tag.SKIP_PAGE)
      return true;
    return false;
  }

  /**
   * Writes the Remove label inside the second submit button's body; like Create, it is the value
   * posted under submitAction, which is how the two buttons are told apart.
   */
  private boolean _jspx_meth_bean_message_17(HashMap _jspx_TagHandlerMap, JspTag _jspx_th_parent, PageContext pageContext)
    throws Throwable
  {
    MessageTag _jspx_th_bean_message_17 = (MessageTag) _jspx_TagHandlerMap.get("_jspx_th_bean_message_0");
    _jspx_th_bean_message_17.setPageContext(pageContext);
    _jspx_th_bean_message_17.setParent((Tag) _jspx_th_parent);
    _jspx_th_bean_message_17.setKey("mon.button.remove");
    _jspx_th_bean_message_17.doStartTag();
    if (_jspx_th_bean_message_17.doEndTag() == Tag.SKIP_PAGE)
      return true;
    return false;
  }
}
