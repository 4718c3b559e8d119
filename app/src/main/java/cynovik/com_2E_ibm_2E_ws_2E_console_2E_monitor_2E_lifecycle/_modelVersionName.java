/*
 * Writes a heading built from the model and version names held in the session, optionally followed
 * by a line break. _jspService reads modelName, versionName and lineBreakAfter from the session,
 * builds the heading text, and writes it between fixed HTML fragments. Errors go to the page
 * context's error handling, and the finally block releases the context. No tag handlers are used,
 * so initTaglibLookup returns an empty map and cleanupTaglibLookup does nothing.
 */
package cynovik.com_2E_ibm_2E_ws_2E_console_2E_monitor_2E_lifecycle;

import com.ibm.ws.jsp.runtime.HttpJspBase;
import com.ibm.ws.jsp.runtime.JspClassInformation;
import com.ibm.ws.jsp.runtime.WsSkipPageException;

import java.io.IOException;
import java.util.Enumeration;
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

import org.apache.jasper.runtime.ProtectedFunctionMapper;
import org.apache.struts.util.MessageResources;

public final class _modelVersionName
  extends HttpJspBase
  implements JspClassInformation
{
  /**
   * Four '^'-separated dependency entries, returned as they are by getDependants.
   */
  private static String[] _jspx_dependants = new String[4];
  private static String _jspx_classVersion = new String("unknown");
  private static boolean _jspx_isDebugClassFile = false;
  private static final char[] _jsp_string1;
  private static final char[] _jsp_string2;
  private static final char[] _jsp_string3;
  private static final char[] _jsp_string4;
  private static final char[] _jsp_string5;
  private static ProtectedFunctionMapper _jspx_fnmap = null;

  static {
    _jspx_dependants[0] = "/WEB-INF/struts-bean.tld^0^Wed Dec 31 18:00:00 CST 1969";
    _jspx_dependants[1] = "/WEB-INF/struts-html.tld^0^Wed Dec 31 18:00:00 CST 1969";
    _jspx_dependants[2] = "/WEB-INF/ibmcommon.tld^0^Wed Dec 31 18:00:00 CST 1969";
    _jspx_dependants[3] = "/WEB-INF/tiles.tld^0^Wed Dec 31 18:00:00 CST 1969";
    _jsp_string1 = "\n\n".toCharArray();
    _jsp_string2 = "\n".toCharArray();
    // Fragments 3 and 4 wrap the heading text in an H1 with id title-bread-crumb; fragment 5 is
    // the optional break.
    _jsp_string3 = "\n      <H1 id=\"title-bread-crumb\">\n\t   ".toCharArray();
    _jsp_string4 = "\t  \n\t  </H1>\n".toCharArray();
    _jsp_string5 = "\n          <br>\n".toCharArray();
  }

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
   * Requests a page context with a session and an 8192-character autoflush buffer; all page text
   * is written through _jspx_out.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;

    JspWriter _jspx_out = null;
    Object page = this;
    JspWriter out = null;
    HashMap _jspx_taglibs = initTaglibLookup(request);
    try
    {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html; charset=UTF-8");
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      ServletContext application = pageContext.getServletContext();
      pageContext.getServletConfig();
      HttpSession session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      _jspx_out.write(_jsp_string1);

      _jspx_out.write(_jsp_string2);
      _jspx_out.write(_jsp_string2);

      _jspx_out.write(_jsp_string2);
      _jspx_out.write(_jsp_string2);

      _jspx_out.write(_jsp_string2);
      _jspx_out.write(_jsp_string2);

      _jspx_out.write(_jsp_string2);

      _jspx_out.write(_jsp_string1);

      // Request parameters and session attributes are dumped to standard output only when debug is
      // true.
      boolean debug = false;

      if (debug) {
        Enumeration names = request.getParameterNames();
        while (names.hasMoreElements()) {
          String name = (String)names.nextElement();
          String s = request.getParameter(name);
          System.out.println("modelVersionName.jsp Request Parameter name: " + name + " value: " + s);
        }
        names = session.getAttributeNames();
        while (names.hasMoreElements()) {
          String name = (String)names.nextElement();
          Object s = session.getAttribute(name);
          System.out.println("modelVersionName.jsp Session Attribute name: " + name + 
            " value: " + s);
        }
      }

      MessageResources mr = 
        (MessageResources)application.getAttribute("org.apache.struts.action.MESSAGE");

      String modelName = (String)session.getAttribute("modelName");
      String versionName = (String)session.getAttribute("versionName");
      // A missing lineBreakAfter defaults to false; a non-Boolean value there throws
      // ClassCastException.
      Boolean lineBreak = (Boolean)session.getAttribute("lineBreakAfter");
      if (lineBreak == null) {
        lineBreak = new Boolean(false);
      }

      if (debug) {
        System.out.println("modelVersionName.jsp modelName: " + modelName + " versionName: " + versionName + " lineBreakAfter: " + lineBreak);
      }

      // The heading is written only when at least one name is set, and a null name is treated as
      // empty.
      if ((modelName != null) || (versionName != null)) {
        if (modelName == null) {
          modelName = "";
        }
        if (versionName == null) {
          versionName = "";
        }
        String modelVersionText = "";
        // Examples: model A with version 1 gives "A > 1  "; version 1 alone gives " > 1  "; model
        // A alone gives "A"; two empty strings give an empty heading.
        if (!modelName.equals("")) {
          modelVersionText = modelName;
        }
        if (!versionName.equals("")) {
          modelVersionText = modelVersionText + " > " + versionName + "  ";
        }

        _jspx_out.write(_jsp_string3);
        _jspx_out.print( modelVersionText);
        _jspx_out.write(_jsp_string4);
      }

      // The break is written even when no heading was.
      if (lineBreak.booleanValue())
        _jspx_out.write(_jsp_string5);

      _jspx_out.write(_jsp_string2);
    } catch (Throwable t) {
      // On failure, buffered output is thrown away and the error goes to handlePageException; a
      // SkipPageException skips this, and a WsSkipPageException is traced when tracing is enabled.
      if (!(t instanceof SkipPageException)) {
        out = _jspx_out;
        if ((out != null) && (out.getBufferSize() != 0))
          out.clearBuffer();
        if (pageContext != null) pageContext.handlePageException(t);
      }
      if ((t instanceof WsSkipPageException)) {
        ((WsSkipPageException)t).printStackTraceIfTraceEnabled();
        return;
      }
    }
    finally { if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext); cleanupTaglibLookup(request, _jspx_taglibs); }
  }

  /**
   * There are no tag handlers to borrow, so the map stays empty.
   */
  private HashMap initTaglibLookup(HttpServletRequest request) {
    HashMap _jspx_taglibs = new HashMap();
    return _jspx_taglibs;
  }

  private void cleanupTaglibLookup(HttpServletRequest request, HashMap _jspx_taglibs)
  {
  }
}
