/*
 * Renders one table cell of a lifecycle console page from a form bean kept in the session,
 * choosing its content by the Tiles attribute "label". For the setup-status label, it draws a
 * fieldset that lists each task with a complete, disabled or incomplete icon plus the task's
 * localized name. For any other label, it shows one check or error icon, chosen by the form's
 * startable flag, followed by the label's message. _jspService fetches reusable tag handlers
 * through initTaglibLookup, reads the three Tiles attributes, writes the markup, and always hands
 * the handlers back through cleanupTaglibLookup.
 */
package cynovik.com_2E_ibm_2E_ws_2E_console_2E_monitor_2E_lifecycle;

import com.ibm.wbimonitor.admin.lifecycle.manage.VersionViewDetailForm;
import com.ibm.ws.jsp.runtime.HttpJspBase;
import com.ibm.ws.jsp.runtime.JspClassInformation;
import com.ibm.ws.jsp.runtime.WsSkipPageException;

import java.io.IOException;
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

import org.apache.jasper.runtime.ProtectedFunctionMapper;
import org.apache.struts.taglib.bean.MessageTag;
import org.apache.struts.taglib.tiles.UseAttributeTag;
import org.apache.struts.util.MessageResources;

public final class _setupStatus extends HttpJspBase
		implements
			JspClassInformation {

	  /**
	   * Tag library descriptors this page depends on, reported through getDependants as part of
	   * JspClassInformation; the text after each "^" is kept as stored.
	   */
	  private static String [] dependants;
	  private static String classVersion;
	  private static boolean debugClassFile;

	  static
	  {
		 dependants = new String[4];
		 dependants[0] = "/WEB-INF/struts-bean.tld^0^Wed Dec 31 18:00:00 CST 1969";
		 dependants[1] = "/WEB-INF/struts-html.tld^0^Wed Dec 31 18:00:00 CST 1969";
		 dependants[2] = "/WEB-INF/ibmcommon.tld^0^Wed Dec 31 18:00:00 CST 1969";
		 dependants[3] = "/WEB-INF/tiles.tld^0^Wed Dec 31 18:00:00 CST 1969";
		 classVersion = new String("unknown");
	 	 debugClassFile = false;
	 }
	
	public String[] getDependants()
	{
		return dependants;
	}
	public String getVersionInformation()
	{
		return classVersion;
	}
	public boolean isDebugClassFile()
	{
		return debugClassFile;
	}



	
	  /**
	   * Markup fragments are kept as char arrays so each write copies them straight to the
	   * JspWriter.
	   */
	  private static final char[] doubleNewline = 
	    "\n\n".toCharArray();
	  private static final char[] newline = 
	    "\n".toCharArray();
	  /**
	   * Ends inside the fieldset's title attribute, so the info message written next becomes the
	   * fieldset's tooltip; _jspx_static1 closes the attribute and opens the LEGEND.
	   */
	  private static final char[] _jspx_static0 = 
	    "\n<TD class=\"table-text\" valign=\"TOP\">\n   <FIELDSET ID=\"setupStatus\" title=\"".toCharArray();
	  private static final char[] _jspx_static1 = 
	    "\" >\n      <LEGEND> ".toCharArray();
	  private static final char[] _jspx_static2 = 
	    " </LEGEND>\n  <table border=\"0\" cellpadding=\"2\" cellspacing=\"0\" width=\"100%\" id=\"expandable\">\n    <tbody>\n     <tr>\n       <td class=\"table-text\" valign=\"TOP\">\n        ".toCharArray();
	  private static final char[] _jspx_static3 = 
	    "                \n                    <BR><img src=\"".toCharArray();
	  /**
	   * Closes the img src attribute and opens alt; each icon is written as prefix, image URL,
	   * this fragment, alt text, then a fragment that closes the tag.
	   */
	  private static final char[] _jspx_static4 = 
	    "\" width=\"15\" height=\"15\" align=\"left\" alt=\"".toCharArray();
	  private static final char[] _jspx_static5 = 
	    "\">\n              ".toCharArray();
	  private static final char[] _jspx_static6 = 
	    "\n                    <BR><img src=\"".toCharArray();
	  private static final char[] _jspx_static7 = 
	    "\n\n                ".toCharArray();
	  private static final char[] _jspx_static8 = 
	    "<BR>\n                \n                ".toCharArray();
	  private static final char[] _jspx_static9 = 
	    "\n      </td>\n    </tr>\n  </table>\n</FIELDSET>\n</TD>\n\n".toCharArray();
	  /**
	   * Opens the plain cell used by the startable branch, which has no fieldset or legend.
	   */
	  private static final char[] _jspx_static10 = 
	    "\n<TD class=\"table-text\" valign=\"TOP\">\n  <table border=\"0\" cellpadding=\"2\" cellspacing=\"0\" width=\"100%\" id=\"expandable\">\n    <tbody>\n     <tr>\n       <td class=\"table-text\" valign=\"TOP\">\n        ".toCharArray();
	  private static final char[] _jspx_static11 = 
	    "                                                  \n               <BR><img src=\"".toCharArray();
	  private static final char[] _jspx_static12 = 
	    "\">\n       ".toCharArray();
	  private static final char[] _jspx_static13 = 
	    "\n               <BR><img src=\"".toCharArray();
	  private static final char[] _jspx_static14 = 
	    "\n\n       ".toCharArray();
	  private static final char[] _jspx_static15 = 
	    "<BR>\n                                \n      </td>\n    </tr>\n  </table>\n</TD>\n\n".toCharArray();
	private static ProtectedFunctionMapper _jspx_fnmap;

	static {
	  _jspx_fnmap = null;
	}

	public void _jspService(HttpServletRequest request, HttpServletResponse response)
	  throws IOException, ServletException {
	
	    JspFactory _jspxFactory = null;
	    PageContext pageContext = null;
	    HttpSession session = null;
	    ServletContext application = null;
	    JspWriter out = null;
	    Object page = this;
	    JspWriter _jspx_out = null;
	
	    // Built before the try block so the finally clause can always return the handlers, even
	    // when page setup fails.
	    HashMap _jspx_th_tagHandlerMap = initTaglibLookup(request); // Init taglib lookup map.


	    String formBean = null;
	    String readOnly = null;
	    String label = null;
	
	
	    try {

	      _jspxFactory = JspFactory.getDefaultFactory();
	      response.setContentType("text/html; charset=UTF-8");
	      // The default factory supplies a page context with no error page, session enabled, an
	      // 8192-character buffer and auto-flush on.
	      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
	      application = pageContext.getServletContext();
	      pageContext.getServletConfig();
	      session = pageContext.getSession();
	      out = pageContext.getOut();
	      _jspx_out = out;
	      out.write(doubleNewline);
	      out.write(newline);
	      out.write(newline);
	      out.write(newline);
	      out.write(newline);
	      out.write(newline);
	      out.write(newline);
	      out.write(newline);
	      out.write(doubleNewline);
	
	//  tiles:useAttribute
	
	UseAttributeTag _jspx_th_tiles_useAttribute_0 = (UseAttributeTag) _jspx_th_tagHandlerMap.get("_jspx_th_tiles_useAttribute_0");

// All three useAttribute steps fetch the same "_jspx_th_tiles_useAttribute_0" handler, so each
// step fully resets it and reads its result before the next step reuses it.
_jspx_th_tiles_useAttribute_0.setPageContext(pageContext);
_jspx_th_tiles_useAttribute_0.setParent(null);
// Copies the Tiles attribute "bean" into a scripting attribute named "formBean"; its value is
// later used as a session key.
_jspx_th_tiles_useAttribute_0.setId("formBean");
_jspx_th_tiles_useAttribute_0.setName("bean");
_jspx_th_tiles_useAttribute_0.setClassname("java.lang.String");
int _jspx_eval_tiles_useAttribute_0 = _jspx_th_tiles_useAttribute_0.doStartTag();
// Stops the page when the tag asks to skip the rest; the finally clause still releases the page
// context and handlers.
if (_jspx_th_tiles_useAttribute_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
  return;
}
// findAttribute searches the page, request, session and application scopes in that order.
formBean = (java.lang.String) pageContext.findAttribute("formBean");
	      out.write(newline);
	
	//  tiles:useAttribute
	
	UseAttributeTag _jspx_th_tiles_useAttribute_1 = (UseAttributeTag) _jspx_th_tagHandlerMap.get("_jspx_th_tiles_useAttribute_0");

_jspx_th_tiles_useAttribute_1.setPageContext(pageContext);
_jspx_th_tiles_useAttribute_1.setParent(null);
_jspx_th_tiles_useAttribute_1.setId("readOnly");
_jspx_th_tiles_useAttribute_1.setName("readOnly");
_jspx_th_tiles_useAttribute_1.setClassname("java.lang.String");
int _jspx_eval_tiles_useAttribute_1 = _jspx_th_tiles_useAttribute_1.doStartTag();
if (_jspx_th_tiles_useAttribute_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
  return;
}
readOnly = (java.lang.String) pageContext.findAttribute("readOnly");
	      out.write(newline);
	
	//  tiles:useAttribute
	
	UseAttributeTag _jspx_th_tiles_useAttribute_2 = (UseAttributeTag) _jspx_th_tagHandlerMap.get("_jspx_th_tiles_useAttribute_0");

_jspx_th_tiles_useAttribute_2.setPageContext(pageContext);
_jspx_th_tiles_useAttribute_2.setParent(null);
_jspx_th_tiles_useAttribute_2.setId("label");
_jspx_th_tiles_useAttribute_2.setName("label");
_jspx_th_tiles_useAttribute_2.setClassname("java.lang.String");
int _jspx_eval_tiles_useAttribute_2 = _jspx_th_tiles_useAttribute_2.doStartTag();
if (_jspx_th_tiles_useAttribute_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
  return;
}
label = (java.lang.String) pageContext.findAttribute("label");
	    out.write(doubleNewline);
	    // The form is looked up under the name held in the "bean" attribute, not under a fixed
	    // key.
	    VersionViewDetailForm myForm = (VersionViewDetailForm)session.getAttribute(formBean);  
	    
	    // debug tracing, switched off
	    final boolean _debug = false;
	    if(_debug){
	      System.out.println("setupStatus.jsp setupStatus: " + myForm.getSetupStatus());
	    }
	    
	    // Reads the application's default Struts message resources, which are used for every
	    // localized string below.
	    MessageResources messages = (MessageResources)application.getAttribute("org.apache.struts.action.MESSAGE");
	
	    // An exact, case-sensitive match picks the setup-status fieldset; every other label takes
	    // the startable branch.
	    if(label.equals("BMM.Model.Version.SetupStatus")){
	      out.write(newline);
	      out.write(_jspx_static0);
	      // Writes the info message into the title attribute that was just opened; a true result
	      // means the tag requested SKIP_PAGE.
	      if (writeSetupStatusInfoMessage(_jspx_th_tagHandlerMap, pageContext)) {
	        return;
	      }
	    out.write(_jspx_static1);
	    
	  //  <bean:message>
	MessageTag _jspx_th_bean_message_0 = (MessageTag)_jspx_th_tagHandlerMap.get("_jspx_th_bean_message_0");
_jspx_th_bean_message_0.setPageContext(pageContext);
_jspx_th_bean_message_0.setParent(null);
// This is the same MessageTag instance that just wrote the info message, now re-keyed to the label
// for the LEGEND text.
_jspx_th_bean_message_0.setKey(label);
int _jspx_eval_bean_message_0 = _jspx_th_bean_message_0.doStartTag();
if (_jspx_th_bean_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
  return;
}
	    out.write(_jspx_static2);
	
	    String layerCompleted = "";
	    String endState = "";
	    String taskName = "";
	
	    // Icon URLs are prefixed with the context path so they resolve wherever the application is
	    // deployed.
	    String complete_img = request.getContextPath()+"/com.ibm.ws.console.monitor.lifecycle/images/check.gif";
	    String incomplete_img = request.getContextPath()+"/com.ibm.ws.console.monitor.lifecycle/images/notfound.gif";
	    String disabled_img = request.getContextPath()+"/com.ibm.ws.console.monitor.lifecycle/images/not_available.gif";
	    //
	    // initialize NLS variables before while loop
	    //
	    String complete_alt = messages.getMessage(request.getLocale(),"mon.lc.status.complete");
	    // Each status text is built once, outside the loop, by passing the alt message as the
	    // argument to "mon.lc.steps.text.status".
	    String complete_msg = messages.getMessage(request.getLocale(),"mon.lc.steps.text.status",complete_alt);
	
	    String incomplete_alt = messages.getMessage(request.getLocale(),"mon.lc.status.incomplete");
	    String incomplete_msg = messages.getMessage(request.getLocale(),"mon.lc.steps.text.status",incomplete_alt);
	
	    String disabled_alt = messages.getMessage(request.getLocale(),"mon.lc.status.disabled");
	    String disabled_msg = messages.getMessage(request.getLocale(),"mon.lc.steps.text.status",disabled_alt);
	
	    // The setup status is a "!"-separated list of "task:state" pairs; for example,
	    // "a:true!b:disabled!c:false" yields three rows, each with a complete, disabled or
	    // incomplete icon.
	    StringTokenizer st = new StringTokenizer(myForm.getSetupStatus(),"!");
	    while(st.hasMoreTokens()==true){
	      String taskAndEndState = st.nextToken();
	    
	      StringTokenizer st2 = new StringTokenizer(taskAndEndState,":");// task name and end state separated by ':'
	      // A "!" token cannot be empty, but one made only of colons yields no ":" tokens and is
	      // skipped here.
	      if(st2.hasMoreTokens()==true){
	
		taskName = st2.nextToken();
		// Only the first two colon-separated pieces are read, so for "a:b:c" the state is "b" and
		// "c" is ignored.
		endState = st2.nextToken();
	
		// Any state other than exactly "true" or "disabled", such as "false" or "TRUE", falls
		// through to the incomplete icon.
		if(endState.equals("true")){
		 // Completed


	      out.write(_jspx_static3);
	      out.print(complete_img);
	      out.write(_jspx_static4);
	      out.print(complete_msg);
	      out.write(_jspx_static5);
	      
		} else if (endState.equals("disabled")) {
		  // Disabled 


	      out.write(_jspx_static6);
	      out.print(disabled_img);
	      out.write(_jspx_static4);
	      out.print(disabled_msg);
	      out.write(_jspx_static5);
	      
		} else {
		  // Incomplete


	      out.write(_jspx_static6);
	      out.print(incomplete_img);
	      out.write(_jspx_static4);
	      out.print(incomplete_msg);
	      out.write(_jspx_static5);
	      
		}
		
	      //
	      // Output the task name message
	      //


	      out.write(_jspx_static7);
	      // The task name is itself a message key, so each task's displayed text comes from the
	      // resource bundle.
	      out.print( messages.getMessage(request.getLocale(),taskName)  );
	      out.write(_jspx_static8);
	     }
	      
	    }
	    
	    
	      // Closes the table, fieldset and cell opened by _jspx_static0 and _jspx_static2.
	      out.write(_jspx_static9);
	      out.write(newline);
	    } else {
	      out.write(doubleNewline);
	      out.write(_jspx_static10);
	
	    // Only the exact string "true" shows the check icon; any other value shows the error icon
	    // with the "false" alt text.
	    String startable = myForm.getStartable();
	    String check_img = request.getContextPath()+"/com.ibm.ws.console.monitor.lifecycle/images/check.gif";
	    String error_img = request.getContextPath()+"/com.ibm.ws.console.monitor.lifecycle/images/error.gif";

	    String startable_true_alt = messages.getMessage(request.getLocale(),"BMM.Model.Startable.true.alt");
	    String startable_false_alt = messages.getMessage(request.getLocale(),"BMM.Model.Startable.false.alt");
	
	    if(startable.equals("true")){
	      // Completed
	
	
	      out.write(_jspx_static11);
	      out.print(check_img);
	      out.write(_jspx_static4);
	      out.print(startable_true_alt);
	      out.write(_jspx_static12);
	      
	    } else {
	      // Not Completed
	
	
	      out.write(_jspx_static13);
	      out.print(error_img);
	      out.write(_jspx_static4);
	      out.print(startable_false_alt);
	      out.write(_jspx_static12);
	      
	    }
	    
	    
		      out.write(_jspx_static14);
		      
	
	    // output the message for the label
	

		      //  <bean:message>
			MessageTag _jspx_th_bean_message_1 = (MessageTag)_jspx_th_tagHandlerMap.get("_jspx_th_bean_message_0");
		// Reuses the single pooled MessageTag; it is reset here because this branch never ran the
		// setup-status path.
		_jspx_th_bean_message_1.setPageContext(pageContext);
		_jspx_th_bean_message_1.setParent(null);
		_jspx_th_bean_message_1.setKey(label);
		int _jspx_eval_bean_message_1 = _jspx_th_bean_message_1.doStartTag();
		if (_jspx_th_bean_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
		  return;
		}
		      out.write(_jspx_static15);
		      out.write(newline);
	    
	  }
	  out.write(newline);
	    } catch( java.lang.Throwable t ) {
	      // On any error other than a skip request, the buffered output is cleared before the page
	      // context handles the exception. A WsSkipPageException is only traced.
	      if (!(t instanceof SkipPageException)) {
	        out = _jspx_out;
	        if (out != null && out.getBufferSize() != 0)
	          out.clearBuffer();
	        if (pageContext != null) pageContext.handlePageException(t);
	      } else if (t instanceof WsSkipPageException) {
	        ((WsSkipPageException) t).printStackTraceIfTraceEnabled();
	      }
	    } finally {
	      // Releasing the page context and returning the handlers happens on every exit, including
	      // the early returns after SKIP_PAGE.
	      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
	      cleanupTaglibLookup(request,_jspx_th_tagHandlerMap); // cleanup taglib lookup map.
	    }
	  }

	  //do all tag handler initializations here
	  private HashMap initTaglibLookup(HttpServletRequest request){
		  // The map holds exactly one UseAttributeTag and one MessageTag, under the keys that
		  // _jspService reads.
		  HashMap tagHandlerLookup = new HashMap();
		  UseAttributeTag _jspx_th_tiles_useAttribute_0 = (UseAttributeTag)getTagHandler(request,  "org.apache.struts.taglib.tiles.UseAttributeTag_1309241809",  "org.apache.struts.taglib.tiles.UseAttributeTag");
		  tagHandlerLookup.put("_jspx_th_tiles_useAttribute_0",_jspx_th_tiles_useAttribute_0);
		  MessageTag _jspx_th_bean_message_0 = (MessageTag)getTagHandler(request,  "org.apache.struts.taglib.bean.MessageTag_-1729453182",  "org.apache.struts.taglib.bean.MessageTag");
		  tagHandlerLookup.put("_jspx_th_bean_message_0",_jspx_th_bean_message_0);
		  return tagHandlerLookup;
	  }
	  //do all tag handler re-cycling here
	  private void cleanupTaglibLookup(HttpServletRequest request, HashMap tagHandlerLookup){
		  // Uses the same lookup keys as initTaglibLookup, so each handler goes back under the key
		  // it was fetched with.
		  putTagHandler(request,  "org.apache.struts.taglib.tiles.UseAttributeTag_1309241809",  (org.apache.struts.taglib.tiles.UseAttributeTag)tagHandlerLookup.get("_jspx_th_tiles_useAttribute_0"));
		  putTagHandler(request,  "org.apache.struts.taglib.bean.MessageTag_-1729453182",  (org.apache.struts.taglib.bean.MessageTag)tagHandlerLookup.get("_jspx_th_bean_message_0"));
	  }
	  //Setup status info message here
	  private boolean writeSetupStatusInfoMessage(HashMap tagHandlerLookup, PageContext pageContext)throws Throwable{
		  // Writes to the page context's current writer, which is the same one the caller is
		  // using, so the message lands inside the open title attribute.
		  JspWriter out = pageContext.getOut();
		  //  <bean:message>
		  MessageTag _jspx_th_bean_message_0 = (MessageTag)tagHandlerLookup.get("_jspx_th_bean_message_0");
		_jspx_th_bean_message_0.setPageContext(pageContext);
		_jspx_th_bean_message_0.setParent(null);
		_jspx_th_bean_message_0.setKey("BMM.Model.Version.SetupStatus.info");
		int _jspx_eval_bean_message_0 = _jspx_th_bean_message_0.doStartTag();
		if (_jspx_th_bean_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
		  // Reports the skip request instead of returning from the page itself, so the caller can
		  // stop output.
		  return true;
		}
		  return false;

	  }
	}
