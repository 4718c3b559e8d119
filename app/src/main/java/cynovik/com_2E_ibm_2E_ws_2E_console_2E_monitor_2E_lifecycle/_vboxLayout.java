/*
 * Lays out a page as a vertical stack of Tiles inside a Struts html element. It reads the tiles
 * attribute list, a List of tile names, runs locale detection, and includes browser-detection and
 * accessibility fragments. It then inserts each named tile into one table cell, holding back any
 * tile whose name contains paging until the others are done. Tag handlers come from getTagHandler
 * under fixed keys in initTaglibLookup and go back through putTagHandler in cleanupTaglibLookup,
 * which runs in the finally block. Every handler use in between reads from that map.
 */
package cynovik.com_2E_ibm_2E_ws_2E_console_2E_monitor_2E_lifecycle;

import com.ibm.ws.console.taglib.common.DetectLocaleTag;
import com.ibm.ws.jsp.runtime.HttpJspBase;
import com.ibm.ws.jsp.runtime.JspClassInformation;
import com.ibm.ws.jsp.runtime.WsSkipPageException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.ProtectedFunctionMapper;
import org.apache.struts.taglib.html.HtmlTag;
import org.apache.struts.taglib.tiles.InsertTag;
import org.apache.struts.taglib.tiles.UseAttributeTag;

public final class _vboxLayout extends HttpJspBase
    implements JspClassInformation {

  /**
   * getDependants hands out this shared static array itself rather than a copy.
   */
  private static String _jspx_dependants[] = new String[3];
  private static String _jspx_versionInfo = "unknown";
  private static boolean _jspx_debugClassFile = false;
static {

    _jspx_dependants[0] = "/WEB-INF/struts-html.tld^0^Wed Dec 31 18:00:00 CST 1969";
    _jspx_dependants[1] = "/WEB-INF/ibmcommon.tld^0^Wed Dec 31 18:00:00 CST 1969";
    _jspx_dependants[2] = "/WEB-INF/tiles.tld^0^Wed Dec 31 18:00:00 CST 1969";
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
   * If any doEndTag returns SKIP_PAGE, the method returns at once. The finally block still
   * releases the page context and hands the tag handlers back.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse  response)
        throws IOException, ServletException {

       List list;
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;

    HashMap $_inScopeBeans = initTaglibLookup(request);
    int [] _jspx_push_body_count_tiles_useAttribute_0 = new int[] { 0 };
    int _jspx_eval_tiles_useAttribute_0 = 0;
    int [] _jspx_push_body_count_ibmcommon_detectLocale_0 = new int[] { 0 };
    int _jspx_eval_ibmcommon_detectLocale_0 = 0;
    int [] _jspx_push_body_count_html_html_0 = new int[] { 0 };
    int _jspx_eval_html_html_0 = 0;
    int [] _jspx_push_body_count_tiles_insert_0 = new int[] { 0 };
    int _jspx_eval_tiles_insert_0 = 0;
  
    try {                  
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      pageContext = _jspxFactory.getPageContext(this, request, response,
                null, true, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;
      out.write(_jspString0);
      out.write(_jspString1);
      out.write(_jspString1);
      out.write( _jspString1 );
      out.write( _jspString0 );
      out.write(_jspString0);

      // The useAttribute tag copies the tiles attribute list into a page-scope attribute of the
      // same name, which findAttribute then reads. The loop below calls iterator on that value, so
      // the tile definition must supply it.
      UseAttributeTag _jspx_th_tiles_useAttribute_0 = (UseAttributeTag) $_inScopeBeans.get("_jspx_th_tiles_useAttribute_0");
          _jspx_th_tiles_useAttribute_0.setPageContext(pageContext);
          _jspx_th_tiles_useAttribute_0.setParent(null);
        _jspx_th_tiles_useAttribute_0.setId("list");
        _jspx_th_tiles_useAttribute_0.setName("list");
        _jspx_th_tiles_useAttribute_0.setClassname("java.util.List");
        _jspx_eval_tiles_useAttribute_0 = _jspx_th_tiles_useAttribute_0.doStartTag();
      if (_jspx_th_tiles_useAttribute_0.doEndTag() == Tag.SKIP_PAGE){return;}
      list =  (  (List)pageContext.findAttribute("list") );
      out.write(_jspString1);
 
      // Locale detection runs in its own method. A true return means its end tag asked to skip the
      // page, so rendering stops here.
      if (_jspx_meth_ibmcommon_detectLocale_0($_inScopeBeans, pageContext))
		return;
 
      out.write( _jspString1 );
      HtmlTag _jspx_th_html_html_0 = (HtmlTag) $_inScopeBeans.get("_jspx_th_html_html_0");
          _jspx_th_html_html_0.setPageContext(pageContext);
          _jspx_th_html_html_0.setParent(null);
        _jspx_th_html_html_0.setLocale(true);
        _jspx_eval_html_html_0 = _jspx_th_html_html_0.doStartTag();
        // The body, with both includes and all tile inserts, runs again for as long as doAfterBody
        // returns EVAL_BODY_AGAIN.
        if (_jspx_eval_html_html_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            do {
                out.write(_jspString2);
                // Included with flush true, so output written so far is flushed before the
                // included page writes.
                JspRuntimeLibrary.include(request, response, "/secure/layouts/browser_detection.jsp", out, true);
                out.write(_jspString3);
                JspRuntimeLibrary.include(request, response, "/secure/layouts/content_accessibility.jsp", out, true);
                out.write(_jspString4);
                out.write(_jspString0);
 
		// paging tiles are inserted after all other tiles
		String pagingKey	= "";
		// Only the last name containing paging is kept, because each match overwrites pagingKey.
		// For example, the list [header, pagingTop, body] inserts header, then body, then
		// pagingTop.
		Iterator it			= list.iterator();
        while (it.hasNext()) {
			String str = (String)it.next();
			if (str.indexOf("paging") > -1) {
				pagingKey = str;
				continue;
			}
                out.write(_jspString1);
                // One borrowed InsertTag instance is reconfigured for each tile, with the html tag
                // as its parent. Setting flush to true flushes earlier output before the tile
                // renders.
                InsertTag _jspx_th_tiles_insert_0 = (InsertTag) $_inScopeBeans.get("_jspx_th_tiles_insert_0");
                    _jspx_th_tiles_insert_0.setPageContext(pageContext);
                    _jspx_th_tiles_insert_0.setParent(_jspx_th_html_html_0);
                  _jspx_th_tiles_insert_0.setName(str);
                  _jspx_th_tiles_insert_0.setFlush(true);
                  _jspx_eval_tiles_insert_0 = _jspx_th_tiles_insert_0.doStartTag();
                if (_jspx_th_tiles_insert_0.doEndTag() == Tag.SKIP_PAGE){return;}
                  out.write(_jspString0);
      }
			// An empty pagingKey means no name contained paging, so no extra tile is inserted.
			if (!pagingKey.equals("")) {
				String str = pagingKey;
                out.write(_jspString5);
                InsertTag _jspx_th_tiles_insert_0 = (InsertTag) $_inScopeBeans.get("_jspx_th_tiles_insert_0");
                    _jspx_th_tiles_insert_0.setPageContext(pageContext);
                    _jspx_th_tiles_insert_0.setParent(_jspx_th_html_html_0);
                  _jspx_th_tiles_insert_0.setName(str);
                  _jspx_th_tiles_insert_0.setFlush(true);
                  _jspx_eval_tiles_insert_0 = _jspx_th_tiles_insert_0.doStartTag();
                if (_jspx_th_tiles_insert_0.doEndTag() == Tag.SKIP_PAGE){return;}
                  out.write(_jspString1);
		}
                out.write(_jspString6);
            // Any result other than EVAL_BODY_AGAIN ends the body loop, and the html end tag
            // follows.
            int evalDoAfterBody = _jspx_th_html_html_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
            } while (true);
          }
      if (_jspx_th_html_html_0.doEndTag() == Tag.SKIP_PAGE){return;}
    out.write(_jspString0);
    } catch( Throwable t ) {
      // A SkipPageException stops rendering quietly. Any other throwable clears buffered output
      // and goes to handlePageException.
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
"\n".toCharArray();

private static final char _jspString2[] = 
"\n<HEAD>\n    ".toCharArray();

private static final char _jspString3[] = 
"\n</HEAD>\n\n<body class=\"content\" leftmargin=\"0\" topmargin=\"0\" marginwidth=\"0\" marginheight=\"0\">\n".toCharArray();

private static final char _jspString4[] = 
"\n<TABLE BORDER=\"0\" CELLSPACING=\"0\" CELLPADDING=\"0\" WIDTH=\"100%\" SUMMARY=\"List layout table\">\n\t<TBODY>\n\t\t<TR>\n\t\t\t<TD CLASS=\"layout-manager\" id=\"notabs\">\n\n".toCharArray();

private static final char _jspString5[] = 
"\n    ".toCharArray();

private static final char _jspString6[] = 
"\n\n              </TD>\n         </TR>\n    </TBODY>\n</TABLE>\n</body>\n".toCharArray();

  private static ProtectedFunctionMapper _jspx_fnmap_0= null;

  /**
   * Borrows one handler per tag under fixed keys. cleanupTaglibLookup must use the same keys so
   * each handler goes back under the key it came from.
   */
  private HashMap initTaglibLookup(HttpServletRequest request) {

    HashMap _jspx_inScopeBeans = new HashMap();

  _jspx_inScopeBeans.put("_jspx_th_tiles_useAttribute_0", (UseAttributeTag) getTagHandler(request, "org.apache.struts.taglib.tiles.UseAttributeTag_1309241809", "org.apache.struts.taglib.tiles.UseAttributeTag"));
  _jspx_inScopeBeans.put("_jspx_th_ibmcommon_detectLocale_0", (DetectLocaleTag) getTagHandler(request, "com.ibm.ws.console.taglib.common.DetectLocaleTag_855270119", "com.ibm.ws.console.taglib.common.DetectLocaleTag"));
  _jspx_inScopeBeans.put("_jspx_th_html_html_0", (HtmlTag) getTagHandler(request, "org.apache.struts.taglib.html.HtmlTag_1070367944", "org.apache.struts.taglib.html.HtmlTag"));
  _jspx_inScopeBeans.put("_jspx_th_tiles_insert_0", (InsertTag) getTagHandler(request, "org.apache.struts.taglib.tiles.InsertTag_-768982846", "org.apache.struts.taglib.tiles.InsertTag"));
 return _jspx_inScopeBeans;
 }

  /**
   * Runs from the finally block, so the handlers are handed back after a normal finish, an
   * exception or a SKIP_PAGE return.
   */
  private void cleanupTaglibLookup(HttpServletRequest request, HashMap _jspx_inScopeBeans) {
  putTagHandler(request, "org.apache.struts.taglib.tiles.UseAttributeTag_1309241809", (UseAttributeTag) _jspx_inScopeBeans.get("_jspx_th_tiles_useAttribute_0"));
  putTagHandler(request, "com.ibm.ws.console.taglib.common.DetectLocaleTag_855270119", (DetectLocaleTag) _jspx_inScopeBeans.get("_jspx_th_ibmcommon_detectLocale_0"));
  putTagHandler(request, "org.apache.struts.taglib.html.HtmlTag_1070367944", (HtmlTag) _jspx_inScopeBeans.get("_jspx_th_html_html_0"));
  putTagHandler(request, "org.apache.struts.taglib.tiles.InsertTag_-768982846", (InsertTag) _jspx_inScopeBeans.get("_jspx_th_tiles_insert_0"));
 }

  /**
   * Runs the detectLocale tag with no parent and no attributes. It returns true only when the end
   * tag returns SKIP_PAGE, which tells the caller to stop.
   */
  private boolean _jspx_meth_ibmcommon_detectLocale_0(HashMap $_inScopeBeans, PageContext pageContext)
          throws Throwable {
    pageContext.getOut();
    int _jspx_eval_ibmcommon_detectLocale_0 = 0;


// ibmcommon:detectLocale      (1)
    DetectLocaleTag _jspx_th_ibmcommon_detectLocale_0 = (DetectLocaleTag) $_inScopeBeans.get("_jspx_th_ibmcommon_detectLocale_0");

          _jspx_th_ibmcommon_detectLocale_0.setPageContext(pageContext);
          _jspx_th_ibmcommon_detectLocale_0.setParent(null);
        _jspx_eval_ibmcommon_detectLocale_0 = _jspx_th_ibmcommon_detectLocale_0.doStartTag();

if (_jspx_th_ibmcommon_detectLocale_0.doEndTag() == Tag.SKIP_PAGE){return true;}

   return false;
  
  }
}
