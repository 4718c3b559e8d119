/*
 * Renders a one-row HTML table showing the status of the lifecycle step named by the session
 * attribute currentStep_. _jspService reads that step's completion flag, last success and failure
 * dates and user id from session attributes. It turns them into localized messages through the
 * Struts MessageResources held in the servlet context, then writes fixed HTML fragments around
 * those messages. The status cell gets a green class when the step is complete and a yellow one
 * otherwise. StepsHandler.isDisabled can replace the status with a disabled message and drop the
 * id/date line.
 */
package cynovik.com_2E_ibm_2E_ws_2E_console_2E_monitor_2E_lifecycle;

import com.ibm.wbimonitor.admin.lifecycle.steps.StepsHandler;
import com.ibm.ws.jsp.runtime.HttpJspBase;
import com.ibm.ws.jsp.runtime.JspClassInformation;
import com.ibm.ws.jsp.runtime.WsSkipPageException;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;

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
import org.apache.struts.util.MessageResources;

public final class _stepsStatusIdDate extends HttpJspBase
    implements JspClassInformation {

  /**
   * getDependants returns this shared static array itself, so any caller that changes it changes
   * it for every instance.
   */
  private static String _jspx_dependants[] = new String[4];
  private static String _jspx_versionInfo = "unknown";
  private static boolean _jspx_debugClassFile = false;
static {

    _jspx_dependants[0] = "/WEB-INF/struts-bean.tld^0^Wed Dec 31 18:00:00 CST 1969";
    _jspx_dependants[1] = "/WEB-INF/struts-html.tld^0^Wed Dec 31 18:00:00 CST 1969";
    _jspx_dependants[2] = "/WEB-INF/ibmcommon.tld^0^Wed Dec 31 18:00:00 CST 1969";
    _jspx_dependants[3] = "/WEB-INF/tiles.tld^0^Wed Dec 31 18:00:00 CST 1969";
}

  public String[] getDependants() {
    String[] dependants = null;
    dependants = _jspx_dependants;
    return dependants;
  }

  public String getVersionInformation() {
    return _jspx_versionInfo;
  }

  public boolean isDebugClassFile() {
    return _jspx_debugClassFile;
  }


  /**
   * Each request gets its own PageContext. The finally block releases it even when rendering
   * throws or stops early, and cleanupTaglibLookup runs after that.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse  response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;

    // This page calls no tag handlers, so the map stays empty and cleanupTaglibLookup does nothing
    // with it.
    HashMap $_inScopeBeans = initTaglibLookup(request);
  
    try {                  
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=UTF-8");
      // An 8192-char buffer with autoflush and a session. Buffering lets the catch block discard
      // partial output before handling an error.
      pageContext = _jspxFactory.getPageContext(this, request, response,
                null, true, 8192, true);
      application = pageContext.getServletContext();
      pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;
      out.write(_jspString0);
      out.write(_jspString1);
      out.write(_jspString2);
      out.write(_jspString2);
      out.write(_jspString2);
      out.write(_jspString2);
      out.write(_jspString2);
      out.write(_jspString2);
      out.write(_jspString2);
      out.write(_jspString2);
      out.write(_jspString2);
      out.write(_jspString2);
      out.write(_jspString3);


        // The request-parameter and session-attribute dumps, and the later prints, run only when
        // this local flag is true.
        boolean debug=false;
        if (debug) {
        Enumeration paramNames = request.getParameterNames();
        while (paramNames.hasMoreElements()) {
          String name=(String)paramNames.nextElement();
          System.out.println("stepsStatusIdDate.jsp Request Parameter name: "+name+" value: "+request.getParameter(name));
        }

        Enumeration attrNames = session.getAttributeNames();
        while (attrNames.hasMoreElements()) {
          String name=(String)attrNames.nextElement();
          System.out.println("stepsStatusIdDate.jsp Session Attribute name: "+name+" value: "+session.getAttribute(name));
        }
        }

            String text = null;
        MessageResources messageResources = 
      (MessageResources)application.getAttribute("org.apache.struts.action.MESSAGE");
        // Every per-step attribute below is keyed by a prefix plus this value; for a step named X
        // the code reads stepStatus_X, lastSuccessDate_X, lastFailDate_X and loginUserId_X.
        String currentStep = (String)session.getAttribute("currentStep_");
        if (debug) {
                System.out.println("stepsStatusIdDate.jsp currentStep: "+currentStep);
        }
        // Stays false when there is no current step. Inside the next block it may be replaced by
        // null from the session, and the status branch handles that.
        Boolean complete = new Boolean(false);
        Date dateSuccess = null;
        Date dateFail=null;
        String id = null;
        String idDateMsg=null;
        SimpleDateFormat idDoc = null;
        Locale locale = request.getLocale();

        // idDoc is created only here, and the dates are read only here too. So whenever a date is
        // non-null further down, idDoc is non-null as well.
        if (currentStep != null ) {
                complete = (Boolean)session.getAttribute("stepStatus_"+currentStep);
                dateSuccess = (Date)session.getAttribute("lastSuccessDate_"+currentStep);
                dateFail = (Date)session.getAttribute("lastFailDate_"+currentStep);
                id = (String)session.getAttribute("loginUserId_"+currentStep);
                // Formats in the request locale with a weekday name, an AM/PM marker and a
                // two-digit 12-hour clock.
                idDoc= new SimpleDateFormat("yyyy/MM/dd(E) a hh:mm", locale);
        if (debug) {
             System.out.println("stepsStatusIdDate.jsp "+" complete: "+
                        complete+" dateSuccess: "+dateSuccess+" dateFail: "+dateFail
                                +" id: "+id);
        }
        }

        // All three outcomes fill the same mon.lc.steps.text.status template with a different
        // status name: complete, incomplete, or unknown when the session has no flag.
        if (complete != null) {
                if (complete) {
                        String compName = messageResources.getMessage(request.getLocale(), "mon.lc.status.complete");
                        text = messageResources.getMessage(request.getLocale(), "mon.lc.steps.text.status",compName);
                }
                else {
                        String compName = messageResources.getMessage(request.getLocale(), "mon.lc.status.incomplete");
                        text = messageResources.getMessage(request.getLocale(), "mon.lc.steps.text.status",compName);
                }
        } else {
                // no step status in the session
                if (debug) System.out.println("stepsStatusIdDate.jsp "+" complete is null, using unknown for status");
                String compName = messageResources.getMessage(request.getLocale(), "mon.lc.unknown");
                text = messageResources.getMessage(request.getLocale(), "mon.lc.steps.text.status",compName);
                // Resetting to false lets the later unboxing in if (complete) go ahead without a
                // null and selects the yellow cell.
                complete = new Boolean(false); // treat as not complete
        }
        // Null, empty and the literal text null are treated alike and replaced with the localized
        // no-id text. The id/date messages therefore always get a non-null first argument.
        if (id==null||(id!=null&&(id.equals("null")||id.equals("")))) {
                if (debug) System.out.println("stepsStatusIdDate.jsp "+" log on user id is null, using none");
          id = messageResources.getMessage(request.getLocale(), "mon.lc.steps.text.status.noid");
        }
        // Fills a two-argument message of id then formatted date, for example the user id and the
        // success time in the idDoc pattern.
        if (dateSuccess!=null) {
                if (debug) System.out.println("stepsStatusIdDate.jsp "+" dateSuccess is not null.");
                String sdate =idDoc.format(dateSuccess);
                String[] inlist = new String[] { id, sdate };
                idDateMsg = messageResources.getMessage(request.getLocale(), "mon.lc.steps.text.status.iddate.success",inlist);
        }
        // Runs after the success branch and overwrites idDateMsg. When both dates are set, only
        // the iddate.fail message is shown.
        if (dateFail!=null) {
                if (debug) System.out.println("stepsStatusIdDate.jsp "+" dateFail is not null.");
                String sdate = idDoc.format(dateFail);
                String[] inlist = new String[] { id, sdate };
                idDateMsg = messageResources.getMessage(request.getLocale(), "mon.lc.steps.text.status.iddate.fail",inlist);
        }
        // Checked last so it overrides both the status text and any id/date message. currentStep
        // may still be null here and is passed unchanged.
        if (StepsHandler.isDisabled(session,currentStep)) {
                String compName = messageResources.getMessage(request.getLocale(), "mon.lc.status.disabled");
                text = messageResources.getMessage(request.getLocale(), "mon.lc.steps.text.status",compName);
                idDateMsg = null;
                if (debug) System.out.println("stepsStatusIdDate.jsp "+" is UTE, setting step disabled message.");
        }

        if (debug&&idDateMsg==null) System.out.println("stepsStatusIdDate.jsp "+" dateIDMsg is null");


      out.write(_jspString4);
      // complete cannot be null here, because the missing-flag case set it to false above.
      if (complete) {
      out.write(_jspString5);
      } else {
      out.write(_jspString6);
      }
      out.write(_jspString7);
      out.print( text );
      out.write(_jspString8);
      // The second line appears only when a success or failure date exists and the step is not
      // disabled.
      if (idDateMsg!=null) {
      out.write(_jspString9);
      out.print( idDateMsg );
      out.write(_jspString7);
      }
      out.write(_jspString10);
    } catch( Throwable t ) {
      if (t instanceof SkipPageException) {
          if (t instanceof WsSkipPageException) {
              ((WsSkipPageException)t).printStackTraceIfTraceEnabled();
            }
            return;
      }
      JspWriter writer = _jspx_out;
      if (writer != null) {
        if( writer.getBufferSize() != 0)
        writer.clearBuffer();
      }
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      if( _jspxFactory != null ) _jspxFactory.releasePageContext(pageContext);
      cleanupTaglibLookup(request, $_inScopeBeans);
    }
  }
private static final char _jspString0[] = 
"\n\n".toCharArray();

private static final char _jspString1[] = 
" \n".toCharArray();

private static final char _jspString2[] = 
"\n".toCharArray();

private static final char _jspString3[] = 
"\n\n\n".toCharArray();

private static final char _jspString4[] = 
"\n\n<table border=\"0\" cellpadding=\"2\" cellspacing=\"0\" width=\"100%\" id=\"expandable\">\n  <tbody>\n  <tr>\n    ".toCharArray();

/**
 * Fragments 5 and 6 differ only in the cell's CSS class, green or yellow, and both classes are
 * defined in the style block of fragment 10.
 */
private static final char _jspString5[] = 
"\n       <td class=\"table-text-green-mon\" scope=\"col\" width=\"20%\" valign=\"TOP\">\n    ".toCharArray();

private static final char _jspString6[] = 
"\n       <td class=\"table-text-yellow-mon\" scope=\"col\" width=\"20%\" valign=\"TOP\">\n    ".toCharArray();

private static final char _jspString7[] = 
"\n\t\t  ".toCharArray();

/**
 * Two non-breaking spaces separate the status text from the optional id/date message that follows.
 */
private static final char _jspString8[] = 
"&nbsp;&nbsp;\n\t\t  ".toCharArray();

private static final char _jspString9[] = 
"\n\t\t     ".toCharArray();

private static final char _jspString10[] = 
"\n    </td>\n  </tr>\n  </tbody>\n</table>\n\n<style type=\"text/css\">\n.table-text-green-mon {  padding-left:.35em; font-family: Arial,Helvetica, sans-serif; font-size: 70%; background-color: #90EE90;  }\n.table-text-yellow-mon {  padding-left:.35em; font-family: Arial,Helvetica, sans-serif; font-size: 70%; background-color: #FFFACD; }\n</style>\n\n".toCharArray();

  private static ProtectedFunctionMapper _jspx_fnmap_0= null;

  /**
   * Returns a fresh empty map, since the page has no tag handlers to borrow.
   */
  private HashMap initTaglibLookup(HttpServletRequest request) {

    HashMap _jspx_inScopeBeans = new HashMap();

    return _jspx_inScopeBeans;
  }

  private void cleanupTaglibLookup(HttpServletRequest request, HashMap _jspx_inScopeBeans){
 }
}
