package com.ibm.wbimonitor.dashboard.client.export.actuals;

import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This class provides the download method used for saving the actuals data to
 * a file
 */

public class FileSaveServlet extends HttpServlet implements
                                               ExportActualsConstants {

  public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  
  /**
   * override doPost, delegates to doGet
   */
  public void doPost(final HttpServletRequest _request,
      final HttpServletResponse _response) throws ServletException, IOException {
    // POST requests are served exactly like GET.
    doGet(_request, _response);
  }

  /**
   * override doGet, writes the exported actuals as an attachment
   */
  public void doGet(final HttpServletRequest _request,
      final HttpServletResponse _response) throws ServletException, IOException {

    String fromDate = _request.getParameter("from_date_param");
    String toDate = _request.getParameter("to_date_param");
    // selected_om_param must be present and begin with this encode string, which is cut off below.
    String encodeString=_request.getParameter("porletEncodeString"); 
    // the selected members are prefixed with the portlet encode string
    String desiredMembers = _request.getParameter("selected_om_param").substring(encodeString.length());

    // Headers are set before any body is written, because once the stream is committed they no
    // longer apply.
    _response.setContentType("text/xml");
    _response.setHeader("Content-Disposition", "attachment"
        + "; filename=" + "\"" + "exportedFile" + "\"");
    
 
    // Write failures are logged and swallowed, so the client still receives the attachment with
    // whatever was written before the failure. A parse or service failure is not swallowed.
    try{
         ExportActualsUtil exportInstance = new ExportActualsUtil();
         exportInstance.exportValues(_response.getOutputStream(), Long.parseLong(desiredMembers), fromDate, toDate);
    } catch (IOException e) {
         FFDCFilter.processException(e,"com.ibm.wbimonitor.dashboard.client.export.actuals.FileSaveServlet.doGet","74", this); 
         e.printStackTrace();
    }
    // Runs after a swallowed failure as well.
    _response.getOutputStream().flush();
  }
}
