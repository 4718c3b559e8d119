/*
 * Renders a cube-based analysis report as a portlet and keeps its settings in portlet preferences.
 * processAction copies the edit form into preferences, leaves the cooperative (wired) mode, or
 * saves the current report's bookmark. doView then reads those preferences and the portlet session
 * to pick a render path and include a JSP. The two methods share state through the session
 * attributes "Employees", "SAVE_DEFAULT", "BASIC_REPORT", "NONBASIC_REPORT" and
 * "report_chart_attr". init must run first, because doView's wire check depends on pbService and
 * pbServiceAvailable. Cube metadata comes from constructMDBMetaData, which reuses one named
 * DataBlox per blox context.
 */
package com.ibm.wbimonitor.dashboard.jsr168.report;

import com.alphablox.blox.BloxContext;
import com.alphablox.blox.BloxContextFactory;
import com.alphablox.blox.DataBlox;
import com.alphablox.blox.DataBloxCannotConnectException;
import com.alphablox.blox.ServerBloxException;
import com.alphablox.blox.data.mdb.Cube;
import com.alphablox.blox.data.mdb.Dimension;
import com.alphablox.blox.data.mdb.MDBMetaData;
import com.alphablox.blox.data.mdb.Member;
import com.ibm.portal.portlet.service.PortletServiceHome;
import com.ibm.portal.propertybroker.service.AccessFailedException;
import com.ibm.portal.propertybroker.service.PropertyBrokerService;
import com.ibm.wbimonitor.dashboard.jsr168.BaseJSR168Portlet;
import com.ibm.wbimonitor.web.report.DashboardException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletContext;
import javax.portlet.PortletException;
import javax.portlet.PortletMode;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequest;
import javax.portlet.PortletRequestDispatcher;
import javax.portlet.PortletResponse;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * Portlet handling view, edit and help rendering plus form actions; the config, edit and view
 * action hooks of the base class are left empty, so all action work happens in processAction.
 */
public class ReportPortlet extends BaseJSR168Portlet
{
	
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2008.";

	/**
	 * Root folder for getJspFilePath, which builds "/report/jsp/<markup>/<name>.jsp"; for example,
	 * html markup with VIEW_JSP gives "/report/jsp/html/ReportsView.jsp".
	 */
	public static final String JSP_FOLDER = "/report/jsp/";

	// jsp name
	public static final String VIEW_JSP = "ReportsView";

	/**
	 * Page included by doView whenever the session holds "Employees", whether or not a report
	 * could be built.
	 */
	public static final String COOP_JSP = "view_cooperative";

	/**
	 * Page included by doEdit, resolved through getJspFilePath like the view pages.
	 */
	public static final String EDIT_JSP = "ReportsEdit";

	/**
	 * Unlike the other page names this is a full path; doHelp passes it to getHelpFile instead of
	 * getJspFilePath.
	 */
	public static final String HELP_JSP = "/help/html/en/dash/help_report.jsp";

	// C2A instance
	private static final String REPORTS_INSTANCES_C2A_DATA_REPORTS = "ReportsData";

	// Attributes
	String ASSIGNED_USER_NOT_FOUND_MESSAGE_ATTR = "assigned_user_not_found_message_Attr";

	/**
	 * Request attribute doView sets to "true" when none of the session's employees exist in the
	 * assigned-user dimension.
	 */
	String EMP_NOT_FOUND_ERROR_MSG_ATTR = "error_msg_of_emp_report";

	/**
	 * Stays null if the lookup in init fails; doView touches it only when pbServiceAvailable is
	 * true.
	 */
	PropertyBrokerService pbService = null;

	// boolean to test whether Property broker service is available or not
	boolean pbServiceAvailable = false;

	/**
	 * Logger bound to a resource bundle, so message keys such as "exception.occurred" passed to
	 * logp are resolved from that bundle.
	 */
	private static Logger logger = Logger.getLogger(NonBasicReport.class
			.getName(),
			"com.ibm.wbimonitor.web.i18n.report_message");

	/**
	 * Looks up the property broker through JNDI once per portlet instance; a lookup failure does
	 * not stop initialization.
	 */
	public void init() throws PortletException
	{
		// Base portlet setup runs before the lookup so the portlet is usable even if the broker is
		// missing.
		super.init();
		try
		{

			Context ctx = new InitialContext();
			PortletServiceHome psh = (PortletServiceHome) ctx
					.lookup("portletservice/com.ibm.portal.propertybroker.service.PropertyBrokerService");
			pbService = (PropertyBrokerService) psh
					.getPortletService(PropertyBrokerService.class);
			// Set only after both the JNDI lookup and getPortletService return; on NamingException
			// it stays false and doView skips the wire check.
			pbServiceAvailable = true;
		}
		catch (NamingException exception)
		{
			// The failure is only printed; the portlet keeps working without cooperative wiring
			// detection.
			exception.printStackTrace();
		}
	}

	/**
	 * Tests four cases in a fixed order: a "back" request attribute, cooperative mode from the
	 * session "Employees", a one-shot "SAVE_DEFAULT" flag, and otherwise normal report generation.
	 * Each branch ends by including a JSP, so some page is rendered even when report building
	 * fails.
	 */
	public void doView(RenderRequest request, RenderResponse response)
			throws PortletException, IOException
	{

		if (logger.isLoggable(WsLevel.FINER))
			logger
					.logp(
							WsLevel.FINER,
							"com.ibm.wbimonitor.dashboard.jsr168.report.ReportPortlet",
							"doView(RenderRequest, RenderResponse)",
							"Method Started");

		/* Test the wire status of co-op */
		try
		{
			// Without the broker the "isReportsWired" attribute is never set, and the JSP sees it
			// as absent rather than false.
			if (pbServiceAvailable)
			{
				// Asks whether the "ReportsData" property of this portlet is wired to another
				// portlet and converts the answer to a Boolean request attribute.
				Boolean coopEnabled = pbService.isWired(request,
						REPORTS_INSTANCES_C2A_DATA_REPORTS) ? Boolean.TRUE
						: Boolean.FALSE;

				request.setAttribute("isReportsWired", coopEnabled);
			}
		}
		catch (AccessFailedException ex)
		{
			// A broker access failure is logged, and rendering continues without "isReportsWired".
			if (logger.isLoggable(WsLevel.SEVERE))
				logger
						.logp(
								WsLevel.SEVERE,
								getClass().getName(),
								"doView"
										+ "(PortletRequest request = "
										+ request
										+ ", PortletResponse response = " + response
										+ ")", "exception.occurred", ex);
		}

		// Get the preferences for the portlet.
		PortletPreferences prefs = request.getPreferences();

		// Set the MIME type for the render response
		response.setContentType(request.getResponseContentType());

		// If just coming back from drilldown, then continue on.
		if (request.getAttribute("back") != null)
		{
			// Returning from drilldown includes the view page without rebuilding; whatever reports
			// the session already holds are shown.
			PortletContext pc = getPortletContext();
			PortletRequestDispatcher dispatcher = pc
					.getRequestDispatcher(getJspFilePath(request, VIEW_JSP));
			dispatcher.include(request, response);
		}
		// else if coop property is set in the portlet session, then portlet is
		// in co-op mode.
		else if (request.getPortletSession().getAttribute("Employees") != null)
		{
			/******** C2AAction ****************/

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINER,
						"com.ibm.wbimonitor.dashboard.jsr168.report.ReportPortlet",
						"doView", "In C2A mode!");

			// Written by processAction only when the edit form had a non-empty model; null or
			// empty means unconfigured, so no report is built, but the cooperative page is still
			// included.
			String modelWithVersion = prefs.getValue(
					"selectedModelAndVersion", null);

			if (modelWithVersion == null || modelWithVersion.equals(""))
			{
				if (logger.isLoggable(WsLevel.FINEST))
					logger
							.logp(
									WsLevel.FINER,
									"com.ibm.wbimonitor.dashboard.jsr168.report.ReportPortlet",
									"doView", "Portlet is NOT configured...");

			}
			else
			{
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINER,
							"com.ibm.wbimonitor.dashboard.jsr168.report.ReportPortlet",
							"doView", "Portlet is configured...");
				MDBMetaData mdbMetaData;
				try
				{
					// Fetching metadata can throw DashboardException; the catch below logs it and
					// the cooperative page is still included.
					mdbMetaData = constructMDBMetaData("MONITOR_CUBE", request,
							response);
					// Looks up the assigned-user dimension for the configured model; null means
					// the model has none, which is reported through
					// ASSIGNED_USER_NOT_FOUND_MESSAGE_ATTR.
					Dimension assignedUserDim = ReportUtil
							.getAssignedUserDimension(prefs.getValue(
									"selectedMC", null), mdbMetaData);

					if (assignedUserDim != null)
					{
						if (logger.isLoggable(WsLevel.FINEST))
							logger.logp(WsLevel.FINER,
									"com.ibm.wbimonitor.dashboard.jsr168.report.ReportPortlet",
									"doView", "assignedUserDimension exist...");
						// The employee ids put in the session are filtered to those present in the
						// dimension; an empty result sets the not-found attribute instead of
						// building a report.
						String[] employees = (String[]) request
								.getPortletSession().getAttribute("Employees");
						employees = ReportUtil.getExistentEmployees(employees,
								assignedUserDim);
						if (employees.length != 0)
						{

							String measuresValue = prefs.getValue(
									"selectedMeasures", null);
							// Measures are stored comma-separated, so "a,b" becomes ["a","b"]; a
							// missing preference makes split throw, which the catch below handles.
							String[] measures = measuresValue.split(",");

							String fromDateValue = prefs.getValue(
									"selectedFromDate", null);
							// The date preference is parsed as a decimal long; a null or
							// non-numeric value throws NumberFormatException, caught below.
							long fromDate = new Long(fromDateValue)
									.longValue();

							String toDateValue = prefs.getValue(
									"selectedToDate", null);
							long toDate = new Long(toDateValue).longValue();

							String monthNameStr = prefs.getValue("monthNames",
									null);
							// Unlike the normal path, month names here come only from the
							// preference; there is no fallback to the cube.
							String[] monthNames = monthNameStr.split(",");

							// Builds an employee-filtered basic report on the fixed "MONITOR_CUBE"
							// source, using the response namespace, and stores it under
							// "report_chart_attr" rather than "BASIC_REPORT".
							BasicReport report = ReportUtil
									.constructBasicReportOfEmployee(
											measures,
											prefs.getValue("selectedDimension",
													null), fromDate, toDate,
											prefs.getValue("selectedFrequency",
													null),
											prefs.getValue("selectedMC", null),
											"MONITOR_CUBE",
											employees,
											response.getNamespace(),
											monthNames);
							request.getPortletSession().setAttribute(
									"report_chart_attr", report);

						}
						else
						{
							if (logger.isLoggable(WsLevel.FINEST))
								logger.logp(WsLevel.FINER,
										"com.ibm.wbimonitor.dashboard.jsr168.report.ReportPortlet",
										"doView", "Employee Not Found!");
							// The string "true" is the flag value the included page receives.
							request.setAttribute(EMP_NOT_FOUND_ERROR_MSG_ATTR,
									"true");
						}
					}
					else
					{// need to indicate to the user

						if (logger.isLoggable(WsLevel.FINEST))
							logger
									.logp(
											WsLevel.FINER,
											"com.ibm.wbimonitor.dashboard.jsr168.report.ReportPortlet",
											"doView",
											"Assigned User attribute Not Found!");
						request.setAttribute(
								ASSIGNED_USER_NOT_FOUND_MESSAGE_ATTR, "true");
					}
				}
				catch (Exception e)
				{
					// Any failure in cooperative report building is recorded through FFDCFilter
					// and the logger; control then falls through to the cooperative page include.
					FFDCFilter
							.processException(
									e,
									"com.ibm.wbimonitor.dashboard.jsr168.report.ReportPortlet",
									"315", this);

					if (logger.isLoggable(WsLevel.SEVERE))
						logger
								.logp(
										WsLevel.SEVERE,
										getClass().getName(),
										"doView"
												+ "(RenderRequest request = "
												+ request
												+ ", RenderResponse response = "
												+ response + ")",
										"exception.occurred", e);
				}

			}

			// Included after every cooperative outcome: configured, unconfigured, missing data or
			// exception.
			PortletContext pc = getPortletContext();
			PortletRequestDispatcher dispatcher = pc
					.getRequestDispatcher(getJspFilePath(request, COOP_JSP));
			dispatcher.include(request, response);
		}

		else if (request.getPortletSession().getAttribute("SAVE_DEFAULT") != null
				&& request.getPortletSession().getAttribute("SAVE_DEFAULT")
						.equals("true"))
		{
			// The flag is reset to "false" so it affects one render only; the next render falls
			// through to normal report generation.
			request.getPortletSession().setAttribute("SAVE_DEFAULT", "false");
			PortletContext pc = getPortletContext();
			PortletRequestDispatcher dispatcher = pc
					.getRequestDispatcher(getJspFilePath(request, VIEW_JSP));
			dispatcher.include(request, response);
		}

		else
		{

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINER,
						"com.ibm.wbimonitor.dashboard.jsr168.report.ReportPortlet",
						"doView", "Employees not found in PortletSession");

			try
			{
				// Metadata is fetched before the configuration check, so a connection failure
				// clears both session reports even for an unconfigured portlet.
				MDBMetaData mdbMetaData = constructMDBMetaData("MONITOR_CUBE",
						request, response);

				// In this path the model comes from "selectedMC", not "selectedModelAndVersion";
				// an empty value clears both session reports below.
				String modelWithVersion = prefs.getValue("selectedMC", null);

				BasicReport basicReport = null;
				NonBasicReport nonBasicReport = null;
				if (modelWithVersion != null && !modelWithVersion.equals(""))
				{

					// Only the part before the first colon is used; for example "Model:2" gives
					// "Model", which is also the cube name searched in retrieveMonthNamesFromCube.
					String selectedMC = modelWithVersion.split(":")[0];

					String selectedAnalysis = prefs.getValue(
							"selectedAnalysis", null);

					String selectedDimension = prefs.getValue(
							"selectedDimension", null);

					String fromDateValue = prefs.getValue("selectedFromDate",
							null);
					// Null or non-numeric dates throw here and take the catch path that clears
					// both reports.
					long fromDate = new Long(fromDateValue).longValue();

					String toDateValue = prefs
							.getValue("selectedToDate", null);
					long toDate = new Long(toDateValue).longValue();

					String measuresValue = prefs.getValue(
							"selectedMeasures", null);
					String[] measures = measuresValue.split(",");

					String monthNameStr = prefs.getValue("monthNames", null);
					String[] monthNames = null;
					// if monthNames preference is not set (or left empty in the
					// settings), then retrieve month names from cube
					if (monthNameStr != null && monthNameStr.length() > 0)
					{
						monthNames = monthNameStr.split(",");
					}
					else
					{
						// Falls back to the cube's CreationTime members; this may return null, and
						// that null is passed on to report generation.
						monthNames = retrieveMonthNamesFromCube(mdbMetaData,
								selectedMC);
					}

					String selectedWeighingFactor = prefs.getValue(
							"selectedWeighingFactor", null);

					String selectedFrequency = prefs.getValue(
							"selectedFrequency", null);

					// The view id uses the four characters just before the namespace's last one;
					// for example, "vXYZ1234_" (length 9) gives substring(4, 8) = "1234", so
					// selectedVID is "rv_1234". A namespace shorter than five characters throws
					// and takes the catch path.
					String namespace = response.getNamespace(); // vXXXX - we
																// need XXXX

					int justNumber = namespace.length();

					String selectedVID = "rv_"
							+ namespace.substring(justNumber - 5,
									justNumber - 1);

					// Exactly "basic" selects a BasicReport; any other value, including weighted
					// variants, goes to generateNonBasicReport together with the weighing factor.
					// A null value throws here.
					boolean isBasicAnalysis = selectedAnalysis
							.equals("basic");

					ReportUtil reportUtil = new ReportUtil();

					if (isBasicAnalysis)
					{
						basicReport = reportUtil.generateBasicReport(
								selectedMC, measures, selectedDimension,
								fromDate, toDate, selectedFrequency,
								selectedVID, monthNames);
						// The two session report attributes are kept exclusive: storing one clears
						// the other, so SAVE_DEFAULT in processAction bookmarks the report
						// currently shown.
						request.getPortletSession().setAttribute("BASIC_REPORT",
								basicReport);
						request.getPortletSession().setAttribute(
								"NONBASIC_REPORT", null);

					}
					else
					{
						nonBasicReport = reportUtil.generateNonBasicReport(
								selectedMC, measures, selectedDimension,
								fromDate, toDate, selectedFrequency,
								selectedWeighingFactor, selectedAnalysis,
								selectedVID, monthNames);
						request.getPortletSession().setAttribute("BASIC_REPORT",
								null);
						request.getPortletSession().setAttribute(
								"NONBASIC_REPORT", nonBasicReport);
					}

				}
				else
				{

					// An unconfigured portlet clears both reports so the view page shows no stale
					// chart.
					request.getPortletSession().setAttribute("BASIC_REPORT",
							null);
					request.getPortletSession().setAttribute("NONBASIC_REPORT",
							null);
				}

			}
			catch (Exception e)
			{
				// On failure, both session reports are cleared, and the view JSP is still included.
				request.getPortletSession().setAttribute("BASIC_REPORT", null);
				request.getPortletSession().setAttribute("NONBASIC_REPORT", null);
				e.printStackTrace();
			}

			// The view page is included after success, unconfigured state or failure alike.
			PortletContext pc = getPortletContext();
			PortletRequestDispatcher dispatcher = pc
					.getRequestDispatcher(getJspFilePath(request, VIEW_JSP));
			dispatcher.include(request, response);

			// The "Method Ended" trace is written only on this branch; the other three branches
			// return without it.
			if (logger.isLoggable(WsLevel.FINER))
				logger
						.logp(
								WsLevel.FINER,
								"com.ibm.wbimonitor.dashboard.jsr168.report.ReportPortlet",
								"doView(RenderRequest, RenderResponse)",
								"Method Ended");

		}

	}

	/**
	 * This method will the retreiev the month names set in CreationTime time
	 * dimension of cube
	 * 
	 * @param mdbMetaData
	 * @param cubeName
	 * @return
	 * @throws Exception
	 */
	private String[] retrieveMonthNamesFromCube(MDBMetaData mdbMetaData,
			String cubeName) throws Exception
	{
		Cube[] cubes = mdbMetaData.getCubes();
		boolean cubeFound = false;
		Cube cube = null;
		// Fixed 50-slot result; only the first children.length slots are filled and the rest stay
		// null.
		String[] monthNames = new String[50];

		for (int i = 0; i < cubes.length; i++)
		{
			// The cube name is matched ignoring case, and only the first match is used.
			if (cubes[i].getName().equalsIgnoreCase(cubeName))
			{
				cubeFound = true;
				cube = cubes[i];
				break;
			}
		}

		if (cubeFound)
		{
			Dimension[] dims = cube.getDimensions();
			for (int j = 0; j < dims.length; j++)
			{
				// The dimension display name must equal "CreationTime" exactly; the month names
				// are the display names of the members two levels below the first root member,
				// reached through the first child at each level.
				if (dims[j].getDisplayName().equals("CreationTime"))
				{
					Member[] currentChildren = dims[j].getRootMembers()[0]
							.getChildren();
					Member[] children = currentChildren[0].getChildren();
					for (int k = 0; k < children.length; k++)
					{
						monthNames[k] = children[k].getDisplayName();
					}
					return monthNames;
				}

			}
		}

		// Null when no cube matches or the cube has no CreationTime dimension.
		return null;

	}

	/**
	 * Sets the response content type and includes the edit page; any saving of its form happens in
	 * processAction.
	 */
	public void doEdit(RenderRequest request, RenderResponse response)
			throws PortletException, IOException
	{

		if (logger.isLoggable(WsLevel.FINER))
			logger
					.logp(
							WsLevel.FINER,
							"com.ibm.wbimonitor.dashboard.jsr168.report.ReportPortlet",
							"doEdit(RenderRequest, RenderResponse)",
							"Method Started");

		response.setContentType(request.getResponseContentType());

		// Get jsp
		PortletContext pc = getPortletContext();
		PortletRequestDispatcher dispatcher = pc
				.getRequestDispatcher(getJspFilePath(request, EDIT_JSP));
		dispatcher.include(request, response);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,
					"com.ibm.wbimonitor.dashboard.jsr168.report.ReportPortlet",
					"doEdit(RenderRequest, RenderResponse)", "Method Ended");

	}

	/**
	 * Saves edit-form values when "save" is ok or apply, then either leaves cooperative mode
	 * ("back") or handles ACTION_NAME c2aAction or SAVE_DEFAULT. It ends by choosing the next
	 * portlet mode.
	 */
	public void processAction(ActionRequest request, ActionResponse response)
			throws PortletException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger
					.logp(
							WsLevel.FINER,
							"com.ibm.wbimonitor.dashboard.jsr168.report.ReportPortlet",
							"processAction(RenderRequest, RenderResponse)",
							"Method Started");

		// The lowercase "save" parameter gates persistence, matched ignoring case; any other value
		// skips saving but still runs the back and action handling below.
		String checkValue = request.getParameter("save");
		PortletPreferences prefs = request.getPreferences();
		if (checkValue != null
				&& (checkValue.equalsIgnoreCase("ok") || checkValue
						.equalsIgnoreCase("apply")))
		{

			try
			{

				String modelWithVersion = request
						.getParameter("selectedModelAndVersion");
				// An empty or missing model parameter skips the whole save, so none of the other
				// form fields are stored.
				if (modelWithVersion != null && !modelWithVersion.equals(""))
				{

					// Each value is copied from the request parameter of the same name; these keys
					// are the ones doView reads back.
					prefs.setValue("selectedModelAndVersion", modelWithVersion);
					prefs
							.setValue("selectedMC",
									request.getParameter("selectedMC"));

					prefs.setValue("selectedAnalysis", request
							.getParameter("selectedAnalysis"));

					prefs.setValue("selectedDimension", request
							.getParameter("selectedDimension"));

					prefs.setValue("selectedFrequency", request
							.getParameter("selectedFrequency"));

					prefs.setValue("selectedWeighingFactor", request
							.getParameter("selectedWeighingFactor"));

					prefs.setValue("selectedFromDate", request
							.getParameter("selectedFromDate"));

					prefs.setValue("selectedToDate", request
							.getParameter("selectedToDate"));

					prefs.setValue("selectedMeasures", request
							.getParameter("selectedMeasures"));

					prefs.setValue("hideToolbar", request
							.getParameter("hideToolbar"));

					prefs.setValue("hideMenubar", request
							.getParameter("hideMenubar"));

					prefs
							.setValue("selectedMCId", request
									.getParameter("selectedMCId"));

					prefs
							.setValue("monthNames", request
									.getParameter("monthNames"));

					prefs.setValue("durationMeasures", request
							.getParameter("durationMeasures"));

					prefs.setValue("dateDimensions", request
							.getParameter("dateDimensions"));

					// Records the save time as a millisecond count in decimal text.
					prefs.setValue("CONFIG_TIME_STAMP", new Long(System
							.currentTimeMillis()).toString());

					// Only IOException from store is caught below; ValidatorException and
					// ReadOnlyException are PortletException subclasses and propagate to the
					// caller.
					prefs.store();

				}

			}

			catch (IOException e)
			{
				FFDCFilter
						.processException(
								e,
								"com.ibm.wbimonitor.dashboard.jsr168.report.ReportPortlet",
								"315", this);

				if (logger.isLoggable(WsLevel.SEVERE))
					logger
							.logp(
									WsLevel.SEVERE,
									getClass().getName(),
									"processAction"
											+ "(RenderRequest request = "
											+ request
											+ ", RenderResponse response = "
											+ response + ")",
									"exception.occurred", e);
			}

		}

		// Removing "Employees" from the session takes the next doView out of cooperative mode.
		if (request.getParameter("back") != null)
		{
			if (logger.isLoggable(WsLevel.FINEST))
				logger
						.logp(
								WsLevel.FINER,
								"com.ibm.wbimonitor.dashboard.jsr168.report.ReportPortlet",
								"processAction",
								"back is not null, resetting portletsession.");

			request.getPortletSession().setAttribute("Employees", null);

		}
		else
		{

			String actionName = request.getParameter("ACTION_NAME");
			String[] employeeUserId = (String[]) request
					.getAttribute("Employee");
			if (logger.isLoggable(WsLevel.FINEST))
				logger
						.logp(
								WsLevel.FINER,
								"com.ibm.wbimonitor.dashboard.jsr168.report.ReportPortlet",
								"processAction",
								"Report Process Action: actionName = ACTION_NAME actionValue = "
										+ actionName);

			// The c2aData parameter is copied into the "ReportsData" request attribute together
			// with the action name.
			if (actionName != null && actionName.equalsIgnoreCase("c2aAction"))
			{

				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINER,
							"com.ibm.wbimonitor.dashboard.jsr168.report.ReportPortlet",
							"processAction", "executing c2aAction");
				String checkValue2 = request.getParameter("c2aData");

				request.setAttribute("ACTION_NAME", actionName);
				request.setAttribute("ReportsData", checkValue2);

			}

			else if (actionName != null
					&& actionName.equalsIgnoreCase("SAVE_DEFAULT"))
			{
				

				try
				{
					// A basic report takes precedence when both are present; if neither is in the
					// session, no preferences change.
					BasicReport basicReport = (BasicReport) request
							.getPortletSession().getAttribute("BASIC_REPORT");
					NonBasicReport nonBasicReport = (NonBasicReport) request
							.getPortletSession().getAttribute("NONBASIC_REPORT");

					if (basicReport != null)
					{
						// The report's bookmark is serialized into "bookmarkProperties";
						// "bookmark" is set to "ABX" and the time is stamped before store.
						prefs.setValue("bookmarkProperties", basicReport
								.saveBookmark().serialize());
						prefs.setValue("BOOKMARK_TIME_STAMP", new Long(System
								.currentTimeMillis()).toString());

						prefs.setValue("bookmark", "ABX");
						prefs.store();

					}

					else if (nonBasicReport != null)
					{
						prefs
								.setValue("bookmarkProperties", nonBasicReport
										.saveBookmark().serialize());
						prefs.setValue("BOOKMARK_TIME_STAMP", new Long(System
								.currentTimeMillis()).toString());

						prefs.setValue("bookmark", "ABX");
						prefs.store();

					}
				
				}
				catch (Exception e)
				{
					// Any bookmark or store failure is recorded and logged; the mode is still set
					// below.
					FFDCFilter
							.processException(
									e,
									"com.ibm.wbimonitor.dashboard.jsr168.report.ReportPortlet",
									"315", this);

					if (logger.isLoggable(WsLevel.SEVERE))
						logger
								.logp(
										WsLevel.SEVERE,
										getClass().getName(),
										"processAction"
												+ "(RenderRequest request = "
												+ request
												+ ", RenderResponse response = "
												+ response + ")",
										"exception.occurred", e);
				}

			}
		}
		// Mode uses the uppercase "SAVE" parameter, distinct from the lowercase "save" above:
		// "apply" in any case keeps edit mode, and any other value or none returns to view.
		if (request.getParameter("SAVE") != null
				&& request.getParameter("SAVE").equalsIgnoreCase("apply"))
		{
			response.setPortletMode(PortletMode.EDIT);
		}
		else
		{
			response.setPortletMode(PortletMode.VIEW);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,
					"com.ibm.wbimonitor.dashboard.jsr168.report.ReportPortlet",
					"processAction(RenderRequest, RenderResponse)",
					"Method Ended");

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.wbimonitor.dashboard.jsr168.BaseJSR168Portlet#getMessageBundleBaseName
	 * ()
	 */
	@Override
	public String getMessageBundleBaseName()
	{
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.wbimonitor.dashboard.jsr168.BaseJSR168Portlet#handleConfigActions
	 * (javax.portlet.ActionRequest, javax.portlet.ActionResponse)
	 */
	@Override
	public void handleConfigActions(ActionRequest actRequest,
			ActionResponse actResponse) throws PortletException
	{

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.wbimonitor.dashboard.jsr168.BaseJSR168Portlet#handleEditActions
	 * (javax.portlet.ActionRequest, javax.portlet.ActionResponse)
	 */
	@Override
	public void handleEditActions(ActionRequest actRequest,
			ActionResponse actResponse) throws PortletException
	{

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.wbimonitor.dashboard.jsr168.BaseJSR168Portlet#handleViewActions
	 * (javax.portlet.ActionRequest, javax.portlet.ActionResponse)
	 */
	@Override
	public void handleViewActions(ActionRequest actRequest,
			ActionResponse actResponse) throws PortletException
	{

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.wbimonitor.dashboard.jsr168.BaseJSR168Portlet#doConfigure(javax
	 * .portlet.RenderRequest, javax.portlet.RenderResponse)
	 */
	@Override
	protected void doConfigure(RenderRequest renderRequest,
			RenderResponse renderResponse) throws PortletException, IOException
	{

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.wbimonitor.dashboard.jsr168.BaseJSR168Portlet#doHelp(javax.portlet
	 * .RenderRequest, javax.portlet.RenderResponse)
	 */
	@Override
	public void doHelp(RenderRequest renderRequest,
			RenderResponse renderResponse) throws PortletException, IOException
	{
		// Resolves the help page through the inherited getHelpFile and forwards to it.
		forward(getHelpFile(renderRequest, HELP_JSP), renderRequest,
				renderResponse);
	}

	/**
	 * Returns the cube metadata for the data source, translating connection and metadata failures
	 * into DashboardException with the source name as insert.
	 */
	private MDBMetaData constructMDBMetaData(String dataSourceName,
			PortletRequest request, PortletResponse response)
			throws DashboardException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(
					WsLevel.FINER,
					"com.ibm.wbimonitor.dashboard.jsr168.report.ReportPortlet",
					"constructMDBMetaData("
							+ "String dataSourceName" + dataSourceName
							+ ", PortletRequest request" + ", PortletResponse response"
							+ ")", "Method Started");

		// Create the blox context for the request to the DataBlox.
		MDBMetaData metaData = null;
		// The blox context is bound to this request and response, and registerRequest is called
		// before any blox in it is used.
		BloxContext ctx = BloxContextFactory
				.getBloxContext(request, response);
		ctx.registerRequest(request, response);

		try
		{
			// Create a new DataBlox and register it with the blox context
			// using a unique name.
			String BloxName = "CubeDataBlox";
			// The DataBlox is reused by the fixed name "CubeDataBlox"; the data source is set only
			// when it is first created, so later calls with another dataSourceName keep the
			// original source.
			DataBlox dataBlox = (DataBlox) ctx.getBlox(BloxName);
			if (dataBlox == null)
			{
				dataBlox = new DataBlox();
				dataBlox.init(ctx, BloxName);
				dataBlox.setDataSourceName(dataSourceName);
			}

			// Get the MDBMetaData associated with the DataSource in the
			// DataBlox.
			metaData = (MDBMetaData) dataBlox.getMetaData();
			if (logger.isLoggable(WsLevel.FINER))
				logger
						.logp(
								WsLevel.FINER,
								"com.ibm.wbimonitor.dashboard.jsr168.report.ReportPortlet",
								"constructMDBMetaData(String dataSourceName, PortletRequest request, PortletResponse response)",
								"Method Ended");
			return metaData;
		}

		// THROW EXCEPTION IF DATABLOX CANNOT CONNECT
		catch (DataBloxCannotConnectException e)
		{
			FFDCFilter
					.processException(
							e,
							"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet.constructMDBMetaData",
							"2778", this);
			String[] insert =
			{ dataSourceName };
			// The message key plus the source name form the exception text; the original cause is
			// kept for callers.
			throw new DashboardException(
					"COULD_NOT_CONNECT_TO_ABX_CUBE_DATA_SOURCE", insert, e);
		}

		// THROW EXCEPTION IF METADATA CANNOT BE RETREIVED
		catch (ServerBloxException e)
		{
			FFDCFilter
					.processException(
							e,
							"com.ibm.wbimonitor.dashboard.client.report.ReportPortlet.constructMDBMetaData",
							"2810", this);
			String[] insert =
			{ dataSourceName };
			// Raised when the blox connects but its metadata cannot be read.
			throw new DashboardException(
					"COULD_NOT_RETREIVE_METADATA_OF_CUBE_DATA_SOURCE", insert,
					e);
		}
	}

	/**
	 * Compute the path to the JSP file for the current markup.
	 */
	private static String getJspFilePath(RenderRequest request,
			String jspFile)
	{
		// The portal's "wps.markup" property takes priority; without it the markup is derived from
		// the response content type.
		String markup = request.getProperty("wps.markup");
		if (markup == null)
			markup = getMarkup(request.getResponseContentType());

		// For example, markup "wml" and EDIT_JSP give "/report/jsp/wml/ReportsEdit.jsp".
		return JSP_FOLDER + markup + "/" + jspFile + "."
				+ getJspExtension(markup);
	}

	/**
	 * Method to get the markup for the presentation requested.
	 * 
	 * @param mimeType
	 *            The requesed mime type.
	 * @return The markup for that mime type.
	 */
	private static String getMarkup(String mimeType)
	{
		// Pick the best markup for the requested mime type.
		if ("text/vnd.wap.wml".equals(mimeType))
			return "wml";
		else
			return "html"; // html is the default.
	}

	/**
	 * Method to get the extension of the markup file to use.
	 * 
	 * @param markup
	 *            The requested markup.
	 * @return The file extension for the requested markup.
	 */
	private static String getJspExtension(String markup)
	{
		// Always "jsp" whatever the markup, so html and wml pages differ only by folder.
		return "jsp";
	}
}
