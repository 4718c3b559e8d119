/*
 * Renders the settings form for one lifecycle step and sends it as UTF-8 HTML. It reads the
 * current step name and its completion flag from the session and decides whether the run button is
 * disabled. It then writes two collapsible sections of labelled text fields, filled from a
 * StepDSGForm kept in the session, followed by a Struts submit button. Tag handlers are drawn once
 * per request into a HashMap by initTaglibLookup, reused for every use of the same tag class, and
 * handed back in the finally block by cleanupTaglibLookup. Fixed markup comes from static
 * character arrays written between the computed values.
 */
package cynovik.com_2E_ibm_2E_ws_2E_console_2E_monitor_2E_lifecycle;

import com.ibm.wbimonitor.admin.lifecycle.steps.StepDSGForm;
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
import org.apache.struts.taglib.html.CheckboxTag;
import org.apache.struts.taglib.html.HiddenTag;
import org.apache.struts.taglib.html.SubmitTag;
import org.apache.struts.taglib.html.TextTag;
import org.apache.struts.taglib.tiles.UseAttributeTag;
import org.apache.struts.util.MessageResources;

/**
 * Implements JspClassInformation through the three getters below, which return static values set
 * when the class loads.
 */
public final class _StepDSG extends HttpJspBase
	implements JspClassInformation
{
	/**
	 * Tag library descriptors and page fragments this page depends on, filled in the static block
	 * and returned by getDependants.
	 */
	private static String _jspx_dependants[];
	private static String classVersion = new String("unknown");
	private static boolean debugClassFile = false;
	/**
	 * Fixed markup fragments, filled in the static block and written verbatim with
	 * JspWriter.write; fragments 5 through 31 are written once for each section, with values
	 * printed between them.
	 */
	private static final char _jspx_html_0[];
	private static final char _jspx_html_1[];
	private static final char _jspx_html_2[];
	private static final char _jspx_html_3[];
	private static final char _jspx_html_4[];
	private static final char _jspx_html_5[];
	private static final char _jspx_html_6[];
	private static final char _jspx_html_7[];
	private static final char _jspx_html_8[];
	private static final char _jspx_html_9[];
	private static final char _jspx_html_10[];
	private static final char _jspx_html_11[];
	private static final char _jspx_html_12[];
	private static final char _jspx_html_13[];
	private static final char _jspx_html_14[];
	private static final char _jspx_html_15[];
	private static final char _jspx_html_16[];
	private static final char _jspx_html_17[];
	private static final char _jspx_html_18[];
	private static final char _jspx_html_19[];
	private static final char _jspx_html_20[];
	private static final char _jspx_html_21[];
	private static final char _jspx_html_22[];
	private static final char _jspx_html_23[];
	private static final char _jspx_html_24[];
	private static final char _jspx_html_25[];
	private static final char _jspx_html_26[];
	private static final char _jspx_html_27[];
	private static final char _jspx_html_28[];
	private static final char _jspx_html_29[];
	private static final char _jspx_html_30[];
	private static final char _jspx_html_31[];
	private static final char _jspx_html_32[];
	private static final char _jspx_html_33[];
	private static final char _jspx_html_34[];
	private static final char _jspx_html_35[];
	private static final char _jspx_html_36[];
	private static ProtectedFunctionMapper _jspx_fnmap_0 = null;

	public _StepDSG()
	{
	}

	/**
	 * Returns the shared static array itself, so a caller that changes an element changes it for
	 * every later caller.
	 */
	public String[] getDependants()
	{
		return _jspx_dependants;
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
	 * Builds the whole response in one pass: the disabled-button decision, the general section,
	 * the second section, then the submit button. Each tag handler comes from taglibLookup, and an
	 * end-tag result of 5 (Tag.SKIP_PAGE) returns at once. The finally block still releases the
	 * page context and the handlers in that case.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException
	{
		JspFactory _jspxFactory = null;
		PageContext pageContext = null;
		Object out = null;
		Object pageOut = null;
		// Filled before the try block so that the finally block can always hand the same handlers
		// back.
		HashMap taglibLookup = initTaglibLookup(request);
		boolean debugDisabled = false;
		boolean disabled = false;
		boolean debugSection = false;
		boolean debugExpandOrCollapse = false;
		int abx_found = 1;
		try
		{
			_jspxFactory = JspFactory.getDefaultFactory();
			response.setContentType("text/html; charset=UTF-8");
			// Arguments are: no error page URL, a session is needed, an 8192-character buffer, and
			// auto-flush on; because a session is requested, the session used below is not null.
			pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
			ServletContext application = pageContext.getServletContext();
			pageContext.getServletConfig();
			HttpSession session = pageContext.getSession();
			out = pageContext.getOut();
			// Keeps the page-level writer, because out is swapped for a BodyContent while the
			// submit tag's body is written, and the catch block must clear the page buffer, not
			// the body.
			pageOut = out;
			((JspWriter) (out)).write(_jspx_html_0);
			((JspWriter) (out)).write(_jspx_html_1);
			((JspWriter) (out)).write(_jspx_html_2);
			((JspWriter) (out)).write(_jspx_html_1);
			((JspWriter) (out)).write(_jspx_html_1);
			((JspWriter) (out)).write(_jspx_html_1);
			((JspWriter) (out)).write(_jspx_html_1);
			((JspWriter) (out)).write(_jspx_html_1);
			((JspWriter) (out)).write(_jspx_html_1);
			((JspWriter) (out)).write(_jspx_html_1);
			((JspWriter) (out)).write(_jspx_html_1);
			((JspWriter) (out)).write(_jspx_html_0);
			// Exposes the Tiles attribute named actionForm as a String; findAttribute below reads
			// it back, and its value is the session key of the form bean.
			UseAttributeTag _jspx_th_tiles_useAttribute_0 = (UseAttributeTag)taglibLookup.get("_jspx_th_tiles_useAttribute_0");
			_jspx_th_tiles_useAttribute_0.setPageContext(pageContext);
			_jspx_th_tiles_useAttribute_0.setParent(null);
			_jspx_th_tiles_useAttribute_0.setName("actionForm");
			_jspx_th_tiles_useAttribute_0.setClassname("java.lang.String");
			_jspx_th_tiles_useAttribute_0.doStartTag();
			// 5 is Tag.SKIP_PAGE: the rest of the page is skipped, but the finally block still
			// runs.
			if(_jspx_th_tiles_useAttribute_0.doEndTag() == 5)
			{
				return;
			}
			String actionForm = null;
			actionForm = (String)pageContext.findAttribute("actionForm");
			((JspWriter) (out)).write(_jspx_html_0);
			((JspWriter) (out)).write(_jspx_html_0);
			// The completion flag is stored per step under "stepStatus_" plus the step name, e.g.
			// "stepStatus_mon.lc.step.schemacreate"; a null step name yields the key
			// "stepStatus_null".
			String currentStep = (String)session.getAttribute("currentStep_");
			Boolean complete = (Boolean)session.getAttribute((new StringBuffer()).append("stepStatus_").append(currentStep).toString());
			if(debugDisabled)
			{
				System.out.println((new StringBuffer()).append("disabledButtonSetup.jspf  currentStep: ").append(currentStep).toString());
			}
			// With no current step none of the rules run and the button stays enabled; rules run
			// in order, and only the first can set disabled back to false.
			if(currentStep != null)
			{
				// For the ceireboot step the button is enabled only when StepsHandler reports a
				// reboot is required and the session also holds CeiServerNeedsReboot; either one
				// missing disables it.
				if(currentStep.equals("mon.lc.step.ceireboot"))
				{
					if(!StepsHandler.isCEIServerRebootRequired())
					{
						disabled = true;
					} else
					if(session.getAttribute("CeiServerNeedsReboot") != null)
					{
						disabled = false;
						if(debugDisabled)
						{
							System.out.println("disabledButtonSetup.jspf  CEI Server Needs Reboot in session, setting button disabled to false");
						}
					} else
					{
						disabled = true;
						if(debugDisabled)
						{
							System.out.println("disabledButtonSetup.jspf  CEI Server Needs Reboot not in session, setting button disabled to true");
						}
					}
				}
				// A completed schemacreate, dmscreate or ceireboot step cannot be run again: with
				// complete equal to Boolean.TRUE, disabled becomes true even if the ceireboot rule
				// above enabled it.
				if((currentStep.equals("mon.lc.step.schemacreate") || currentStep.equals("mon.lc.step.dmscreate") || currentStep.equals("mon.lc.step.ceireboot")) && (complete != null && complete.booleanValue() == true))
				{
					if(debugDisabled)
					{
						System.out.println("disabledButtonSetup.jspf  complete is true, setting button disabled to true");
					}
					disabled = true;
				}
				// Any non-null value under "prereqsNotSatisfied_" plus the step name disables the
				// button; the lookup is skipped when an earlier rule has already disabled it.
				if(!disabled)
				{
					String prereqs = (String)session.getAttribute((new StringBuffer()).append("prereqsNotSatisfied_").append(currentStep).toString());
					if(prereqs != null)
					{
						if(debugDisabled)
						{
							System.out.println("disabledButtonSetup.jspf  prereqs not null, setting button disabled to true");
						}
						disabled = true;
					}
				}
				if(currentStep.equals("mon.lc.step.abxcubecreate"))
				{
					if(complete != null && complete.booleanValue() == true)
					{
						if(debugDisabled)
						{
							System.out.println("disabledButtonSetup.jspf  ABX Cube Create is complete, enabling Remove button");
						}
						abx_found = 0;
					} else
					if(debugDisabled)
					{
						System.out.println("disabledButtonSetup.jspf  ABX Cube Create is not complete, disabling Remove button");
					}
				}
				// The session attribute "uninstalled" disables the button only for the ceiconfig
				// and ceireboot steps.
				if(session.getAttribute("uninstalled") != null && (currentStep.equals("mon.lc.step.ceiconfig") || currentStep.equals("mon.lc.step.ceireboot")))
				{
					disabled = true;
					if(debugDisabled)
					{
						System.out.println("disabledButtonSetup.jspf  Version is uninstalled, setting button disabled to true");
					}
				}
				// When StepsHandler.isMonitorUTE() is true, the dmscreate, db2cubecreate and
				// abxcubecreate steps always end up disabled, because this is the last rule.
				if(StepsHandler.isMonitorUTE() && (currentStep.equals("mon.lc.step.dmscreate") || currentStep.equals("mon.lc.step.db2cubecreate") || currentStep.equals("mon.lc.step.abxcubecreate")))
				{
					disabled = true;
					abx_found = 1;
					if(debugDisabled)
					{
						System.out.println("disabledButtonSetup.jspf  is UTE, setting button disabled to true");
					}
				}
			}
			((JspWriter) (out)).write(_jspx_html_0);
			((JspWriter) (out)).write(_jspx_html_0);
			// Reads the Struts message resources stored in application scope under the default
			// key; the localized "mon.show.fields" text becomes the alt text of each section's
			// arrow image. A missing resource bundle throws, and the catch block handles it.
			String nlStr = ((MessageResources)application.getAttribute("org.apache.struts.action.MESSAGE")).getMessage(request.getLocale(), "mon.show.fields");
			// A null bean, or a missing actionForm attribute, makes the getter calls below throw,
			// which ends in handlePageException.
			StepDSGForm dsgForm = (StepDSGForm)session.getAttribute(actionForm);
			// Sections start expanded (display:inline with the expanded arrow), and start
			// collapsed (display:none) once the step is complete.
			String sectionStateImg = "arrow_expanded.gif";
			String sectionState = "inline";
			if(complete != null && complete.booleanValue() == true)
			{
				sectionState = "none";
				sectionStateImg = "arrow_collapsed.gif";
			}
			if(debugExpandOrCollapse)
			{
				System.out.println((new StringBuffer()).append("StepDSG.jsp  sectionStateImg: ").append(sectionStateImg).toString());
			}
			// tableId is both the id of the framing table and the argument passed to
			// monShowHideSection; imgId becomes "com_ibm_ws_wbimonitor_generalTableImg", the id of
			// the arrow image.
			String tableId = "com_ibm_ws_wbimonitor_generalTable";
			String imgId = (new StringBuffer()).append(tableId).append("Img").toString();
			String headingMsgKey = "mon.lc.step.label.dsg.general";
			// Parallel arrays in which index i describes one form row: property name, label key,
			// tooltip key, initial value and control type; both sections fill exactly entryCt = 3
			// entries.
			String names[] = new String[3];
			String labels[] = new String[3];
			String info[] = new String[3];
			String fieldDefaults[] = new String[3];
			String controlTypes[] = new String[3];
			int entryCt = 3;
			names[0] = "tablespaceSettingsPropertiesFile";
			labels[0] = "mon.lc.step.label.dsg.propfile";
			info[0] = "mon.lc.step.info.dsg.propfile";
			fieldDefaults[0] = dsgForm.getTablespaceSettingsPropertiesFile();
			controlTypes[0] = "text";
			names[1] = "outputDirectoryLocation";
			labels[1] = "mon.lc.step.label.dsg.outdir";
			info[1] = "mon.lc.step.info.dsg.outdir";
			fieldDefaults[1] = dsgForm.getOutputDirectoryLocation();
			controlTypes[1] = "text";
			// Marking entry 2 as skip gives the general section only two visible fields; the loop
			// still writes fragment 30 for that index.
			names[2] = "skip";
			labels[2] = "skip";
			info[2] = "skip";
			fieldDefaults[2] = "skip";
			controlTypes[2] = "skip";
			((JspWriter) (out)).write(_jspx_html_3);
			// Writes the step description message; a true result means SKIP_PAGE, so the page
			// stops here.
			if(_jspx_meth_bean_message_0(taglibLookup, pageContext))
			{
				return;
			}
			((JspWriter) (out)).write(_jspx_html_4);
			((JspWriter) (out)).write(_jspx_html_5);
			((JspWriter) (out)).print(headingMsgKey);
			((JspWriter) (out)).write(_jspx_html_6);
			((JspWriter) (out)).print(tableId);
			((JspWriter) (out)).write(_jspx_html_7);
			((JspWriter) (out)).print(imgId);
			((JspWriter) (out)).write(_jspx_html_8);
			((JspWriter) (out)).print(request.getContextPath());
			((JspWriter) (out)).write(_jspx_html_9);
			((JspWriter) (out)).print(sectionStateImg);
			((JspWriter) (out)).write(_jspx_html_10);
			((JspWriter) (out)).print(nlStr);
			((JspWriter) (out)).write(_jspx_html_11);
			// The handler instance is reset with setPageContext and setParent each time it is
			// used, because the same MessageTag object serves every message on the page.
			MessageTag _jspx_th_bean_message_0 = (MessageTag)taglibLookup.get("_jspx_th_bean_message_0");
			_jspx_th_bean_message_0.setPageContext(pageContext);
			_jspx_th_bean_message_0.setParent(null);
			_jspx_th_bean_message_0.setKey(headingMsgKey);
			_jspx_th_bean_message_0.doStartTag();
			if(_jspx_th_bean_message_0.doEndTag() == 5)
			{
				return;
			}
			((JspWriter) (out)).write(_jspx_html_12);
			// Writes a hidden form field "show" with value "collapsed" inside the header cell.
			if(_jspx_meth_html_hidden_0(taglibLookup, pageContext))
			{
				return;
			}
			((JspWriter) (out)).write(_jspx_html_13);
			((JspWriter) (out)).print(tableId);
			((JspWriter) (out)).write(_jspx_html_14);
			((JspWriter) (out)).print(sectionState);
			((JspWriter) (out)).write(_jspx_html_15);
			// Writes one table row per non-skip entry: a label whose FOR and cell id equal the
			// property name, the tooltip text as its TITLE, then the control.
			for(int i = 0; i < entryCt; i++)
			{
				if(!controlTypes[i].equals("skip"))
				{
					String defValue = "";
					// The text box is at least 30 characters wide and grows to fit the initial
					// value: a 42-character path gives size 42, a 12-character one gives 30, and a
					// null value gives an empty box of 30.
					int maxChar = 30;
					if(controlTypes[i].equals("text"))
					{
						defValue = fieldDefaults[i] == null ? "" : fieldDefaults[i];
						maxChar = defValue.length();
						if(maxChar < 30)
						{
							maxChar = 30;
						}
					}
					((JspWriter) (out)).write(_jspx_html_16);
					((JspWriter) (out)).print(names[i]);
					((JspWriter) (out)).write(_jspx_html_17);
					((JspWriter) (out)).print(names[i]);
					((JspWriter) (out)).write(_jspx_html_18);
					// The tooltip message is written inside the open TITLE attribute of the label.
					_jspx_th_bean_message_0 = (MessageTag)taglibLookup.get("_jspx_th_bean_message_0");
					_jspx_th_bean_message_0.setPageContext(pageContext);
					_jspx_th_bean_message_0.setParent(null);
					_jspx_th_bean_message_0.setKey(info[i]);
					_jspx_th_bean_message_0.doStartTag();
					if(_jspx_th_bean_message_0.doEndTag() == 5)
					{
						return;
					}
					((JspWriter) (out)).write(_jspx_html_19);
					if(controlTypes[i].equals("text"))
					{
						((JspWriter) (out)).write(_jspx_html_20);
						_jspx_th_bean_message_0 = (MessageTag)taglibLookup.get("_jspx_th_bean_message_0");
						_jspx_th_bean_message_0.setPageContext(pageContext);
						_jspx_th_bean_message_0.setParent(null);
						_jspx_th_bean_message_0.setKey(labels[i]);
						_jspx_th_bean_message_0.doStartTag();
						if(_jspx_th_bean_message_0.doEndTag() == 5)
						{
							return;
						}
						((JspWriter) (out)).write(_jspx_html_21);
						// setProperty binds the field to the form-bean property of the same name,
						// and setValue supplies the initial text; styleId equal to names[i]
						// matches the label's FOR attribute.
						TextTag _jspx_th_html_text_0 = (TextTag)taglibLookup.get("_jspx_th_html_text_0");
						_jspx_th_html_text_0.setPageContext(pageContext);
						_jspx_th_html_text_0.setParent(null);
						_jspx_th_html_text_0.setProperty(names[i]);
						_jspx_th_html_text_0.setStyleClass("textEntry");
						_jspx_th_html_text_0.setStyleId(names[i]);
						_jspx_th_html_text_0.setValue(defValue);
						_jspx_th_html_text_0.setSize(String.valueOf(maxChar));
						_jspx_th_html_text_0.setDisabled(false);
						_jspx_th_html_text_0.doStartTag();
						if(_jspx_th_html_text_0.doEndTag() == 5)
						{
							return;
						}
						((JspWriter) (out)).write(_jspx_html_22);
						// Adds a line break after the last row; in the general section the last
						// index is a skip entry, so this shows only in the second section.
						if(i == entryCt - 1)
						{
							((JspWriter) (out)).write(_jspx_html_23);
						}
					} else
					if(controlTypes[i].equals("checkbox"))
					{
						if(debugSection)
						{
							System.out.println((new StringBuffer()).append("expandCollapseSection.jspf checkbox fieldDefaults[").append(i).append("]: ").append(fieldDefaults[i]).toString());
						}
						((JspWriter) (out)).write(_jspx_html_24);
						CheckboxTag _jspx_th_html_checkbox_0 = (CheckboxTag)taglibLookup.get("_jspx_th_html_checkbox_0");
						_jspx_th_html_checkbox_0.setPageContext(pageContext);
						_jspx_th_html_checkbox_0.setParent(null);
						_jspx_th_html_checkbox_0.setProperty(names[i]);
						_jspx_th_html_checkbox_0.setStyleClass("chkbox");
						_jspx_th_html_checkbox_0.setStyleId(names[i]);
						_jspx_th_html_checkbox_0.setDisabled(false);
						_jspx_th_html_checkbox_0.doStartTag();
						if(_jspx_th_html_checkbox_0.doEndTag() == 5)
						{
							return;
						}
						((JspWriter) (out)).write(_jspx_html_25);
						_jspx_th_bean_message_0 = (MessageTag)taglibLookup.get("_jspx_th_bean_message_0");
						_jspx_th_bean_message_0.setPageContext(pageContext);
						_jspx_th_bean_message_0.setParent(null);
						_jspx_th_bean_message_0.setKey(labels[i]);
						_jspx_th_bean_message_0.doStartTag();
						if(_jspx_th_bean_message_0.doEndTag() == 5)
						{
							return;
						}
						((JspWriter) (out)).write(_jspx_html_26);
					}
					((JspWriter) (out)).write(_jspx_html_27);
					// A second break after the last row's cell content; as above, it is reached
					// here only when the last entry is not a skip.
					if(i == entryCt - 1)
					{
						((JspWriter) (out)).write(_jspx_html_28);
					}
					((JspWriter) (out)).write(_jspx_html_29);
				}
				((JspWriter) (out)).write(_jspx_html_30);
			}

			((JspWriter) (out)).write(_jspx_html_31);
			((JspWriter) (out)).write(_jspx_html_32);
			// sectionState carries over from the general section, so the second section starts
			// collapsed when the step is complete or when isMonitorUTE() is true.
			if(StepsHandler.isMonitorUTE())
			{
				sectionState = "none";
				sectionStateImg = "arrow_collapsed.gif";
			}
			// The second section reuses the same arrays and markup, overwriting each entry; all
			// three entries are text fields this time.
			tableId = "com_ibm_ws_wbimonitor_datamartTable";
			imgId = (new StringBuffer()).append(tableId).append("Img").toString();
			headingMsgKey = "mon.lc.step.label.dsg.stateto";
			names[0] = "stateCaptureLogPath";
			names[1] = "datamartApplyLogPath";
			names[2] = "datamartPopulationInterval";
			labels[0] = "mon.lc.step.label.dsg.cappath";
			labels[1] = "mon.lc.step.label.dsg.apppath";
			labels[2] = "mon.lc.step.label.dsg.datamartint";
			info[0] = "mon.lc.step.info.dsg.cappath";
			info[1] = "mon.lc.step.info.dsg.apppath";
			info[2] = "mon.lc.step.info.dsg.datamartint";
			fieldDefaults[0] = dsgForm.getStateCaptureLogPath();
			fieldDefaults[1] = dsgForm.getDatamartApplyLogPath();
			// The interval is converted to text so that it goes through the same text-field path
			// as the two log paths.
			fieldDefaults[2] = String.valueOf(dsgForm.getDatamartPopulationInterval());
			controlTypes[0] = "text";
			controlTypes[1] = "text";
			controlTypes[2] = "text";
			entryCt = 3;
			((JspWriter) (out)).write(_jspx_html_33);
			((JspWriter) (out)).write(_jspx_html_5);
			((JspWriter) (out)).print(headingMsgKey);
			((JspWriter) (out)).write(_jspx_html_6);
			((JspWriter) (out)).print(tableId);
			((JspWriter) (out)).write(_jspx_html_7);
			((JspWriter) (out)).print(imgId);
			((JspWriter) (out)).write(_jspx_html_8);
			((JspWriter) (out)).print(request.getContextPath());
			((JspWriter) (out)).write(_jspx_html_9);
			((JspWriter) (out)).print(sectionStateImg);
			((JspWriter) (out)).write(_jspx_html_10);
			((JspWriter) (out)).print(nlStr);
			((JspWriter) (out)).write(_jspx_html_11);
			_jspx_th_bean_message_0 = (MessageTag)taglibLookup.get("_jspx_th_bean_message_0");
			_jspx_th_bean_message_0.setPageContext(pageContext);
			_jspx_th_bean_message_0.setParent(null);
			_jspx_th_bean_message_0.setKey(headingMsgKey);
			_jspx_th_bean_message_0.doStartTag();
			if(_jspx_th_bean_message_0.doEndTag() == 5)
			{
				return;
			}
			((JspWriter) (out)).write(_jspx_html_12);
			// This helper uses the same HiddenTag instance as the first section, stored under the
			// key "_jspx_th_html_hidden_0".
			if(_jspx_meth_html_hidden_1(taglibLookup, pageContext))
			{
				return;
			}
			((JspWriter) (out)).write(_jspx_html_13);
			((JspWriter) (out)).print(tableId);
			((JspWriter) (out)).write(_jspx_html_14);
			((JspWriter) (out)).print(sectionState);
			((JspWriter) (out)).write(_jspx_html_15);
			// Same row-writing loop as in the general section, run over the second section's
			// entries.
			for(int i = 0; i < entryCt; i++)
			{
				if(!controlTypes[i].equals("skip"))
				{
					String defValue = "";
					int maxChar = 30;
					if(controlTypes[i].equals("text"))
					{
						defValue = fieldDefaults[i] == null ? "" : fieldDefaults[i];
						maxChar = defValue.length();
						if(maxChar < 30)
						{
							maxChar = 30;
						}
					}
					((JspWriter) (out)).write(_jspx_html_16);
					((JspWriter) (out)).print(names[i]);
					((JspWriter) (out)).write(_jspx_html_17);
					((JspWriter) (out)).print(names[i]);
					((JspWriter) (out)).write(_jspx_html_18);
					_jspx_th_bean_message_0 = (MessageTag)taglibLookup.get("_jspx_th_bean_message_0");
					_jspx_th_bean_message_0.setPageContext(pageContext);
					_jspx_th_bean_message_0.setParent(null);
					_jspx_th_bean_message_0.setKey(info[i]);
					_jspx_th_bean_message_0.doStartTag();
					if(_jspx_th_bean_message_0.doEndTag() == 5)
					{
						return;
					}
					((JspWriter) (out)).write(_jspx_html_19);
					if(controlTypes[i].equals("text"))
					{
						((JspWriter) (out)).write(_jspx_html_20);
						_jspx_th_bean_message_0 = (MessageTag)taglibLookup.get("_jspx_th_bean_message_0");
						_jspx_th_bean_message_0.setPageContext(pageContext);
						_jspx_th_bean_message_0.setParent(null);
						_jspx_th_bean_message_0.setKey(labels[i]);
						_jspx_th_bean_message_0.doStartTag();
						if(_jspx_th_bean_message_0.doEndTag() == 5)
						{
							return;
						}
						((JspWriter) (out)).write(_jspx_html_21);
						TextTag _jspx_th_html_text_0 = (TextTag)taglibLookup.get("_jspx_th_html_text_0");
						_jspx_th_html_text_0.setPageContext(pageContext);
						_jspx_th_html_text_0.setParent(null);
						_jspx_th_html_text_0.setProperty(names[i]);
						_jspx_th_html_text_0.setStyleClass("textEntry");
						_jspx_th_html_text_0.setStyleId(names[i]);
						_jspx_th_html_text_0.setValue(defValue);
						_jspx_th_html_text_0.setSize(String.valueOf(maxChar));
						_jspx_th_html_text_0.setDisabled(false);
						_jspx_th_html_text_0.doStartTag();
						if(_jspx_th_html_text_0.doEndTag() == 5)
						{
							return;
						}
						((JspWriter) (out)).write(_jspx_html_22);
						// Reached here, because index 2 is now a text field.
						if(i == entryCt - 1)
						{
							((JspWriter) (out)).write(_jspx_html_23);
						}
					} else
					if(controlTypes[i].equals("checkbox"))
					{
						if(debugSection)
						{
							System.out.println((new StringBuffer()).append("expandCollapseSection.jspf checkbox fieldDefaults[").append(i).append("]: ").append(fieldDefaults[i]).toString());
						}
						((JspWriter) (out)).write(_jspx_html_24);
						CheckboxTag _jspx_th_html_checkbox_0 = (CheckboxTag)taglibLookup.get("_jspx_th_html_checkbox_0");
						_jspx_th_html_checkbox_0.setPageContext(pageContext);
						_jspx_th_html_checkbox_0.setParent(null);
						_jspx_th_html_checkbox_0.setProperty(names[i]);
						_jspx_th_html_checkbox_0.setStyleClass("chkbox");
						_jspx_th_html_checkbox_0.setStyleId(names[i]);
						_jspx_th_html_checkbox_0.setDisabled(false);
						_jspx_th_html_checkbox_0.doStartTag();
						if(_jspx_th_html_checkbox_0.doEndTag() == 5)
						{
							return;
						}
						((JspWriter) (out)).write(_jspx_html_25);
						_jspx_th_bean_message_0 = (MessageTag)taglibLookup.get("_jspx_th_bean_message_0");
						_jspx_th_bean_message_0.setPageContext(pageContext);
						_jspx_th_bean_message_0.setParent(null);
						_jspx_th_bean_message_0.setKey(labels[i]);
						_jspx_th_bean_message_0.doStartTag();
						if(_jspx_th_bean_message_0.doEndTag() == 5)
						{
							return;
						}
						((JspWriter) (out)).write(_jspx_html_26);
					}
					((JspWriter) (out)).write(_jspx_html_27);
					if(i == entryCt - 1)
					{
						((JspWriter) (out)).write(_jspx_html_28);
					}
					((JspWriter) (out)).write(_jspx_html_29);
				}
				((JspWriter) (out)).write(_jspx_html_30);
			}

			((JspWriter) (out)).write(_jspx_html_31);
			((JspWriter) (out)).write(_jspx_html_34);
			// The button label comes from its body, and setDisabled applies the result of the
			// disabled rules computed above.
			SubmitTag _jspx_th_html_submit_0 = (SubmitTag)taglibLookup.get("_jspx_th_html_submit_0");
			_jspx_th_html_submit_0.setPageContext(pageContext);
			_jspx_th_html_submit_0.setParent(null);
			_jspx_th_html_submit_0.setProperty("submitAction");
			_jspx_th_html_submit_0.setStyleClass("buttons");
			_jspx_th_html_submit_0.setDisabled(disabled);
			_jspx_th_html_submit_0.setStyleId("navigation");
			// Per the JSP tag contract: 0 means skip the body, 1 means write the body straight to
			// the page, and any other result means buffer it in a BodyContent.
			int _jspx_action_5 = _jspx_th_html_submit_0.doStartTag();
			if(_jspx_action_5 != 0)
			{
				if(_jspx_action_5 != 1)
				{
					// Buffering: out now points at a BodyContent handed to the tag, so the body
					// below goes to the tag rather than to the page.
					out = pageContext.pushBody();
					_jspx_th_html_submit_0.setBodyContent((BodyContent)out);
					_jspx_th_html_submit_0.doInitBody();
				}
				// Writes a space and the "mon.button.run" label as the button body, repeating
				// while doAfterBody returns 2 (EVAL_BODY_AGAIN).
				do
				{
					((JspWriter) (out)).write(_jspx_html_35);
					if(_jspx_meth_bean_message_1(taglibLookup, _jspx_th_html_submit_0, pageContext))
					{
						return;
					}
				} while(_jspx_th_html_submit_0.doAfterBody() == 2);
				if(_jspx_action_5 != 1)
				{
					// Restores the page writer before doEndTag, so the closing markup is written
					// to the page.
					out = pageContext.popBody();
				}
			}
			if(_jspx_th_html_submit_0.doEndTag() == 5)
			{
				return;
			}
			((JspWriter) (out)).write(_jspx_html_36);
		}
		catch(Throwable t)
		{
			// SkipPageException is a normal early stop and is not reported; any other error
			// discards buffered, unflushed output and goes to the page context's error handling.
			if(!(t instanceof SkipPageException))
			{
				if(pageOut != null && ((JspWriter) (pageOut)).getBufferSize() != 0)
				{
					((JspWriter) (pageOut)).clearBuffer();
				}
				if(pageContext != null)
				{
					pageContext.handlePageException(t);
				}
			} else
			if(t instanceof WsSkipPageException)
			{
				((WsSkipPageException) (t)).printStackTraceIfTraceEnabled();
			}
			// Returns after the catch block so that partial page output is never continued.
			return;
		}
		finally
		{
			// The page context is released only if the factory was obtained, which happens first
			// inside the try.
			if(_jspxFactory != null)
			{
				_jspxFactory.releasePageContext(pageContext);
			}
			// Runs on every exit path, including SKIP_PAGE returns and exceptions, so the handlers
			// taken in initTaglibLookup are always given back.
			cleanupTaglibLookup(request, taglibLookup);
		}
	}

	/**
	 * Fetches one handler per tag class with getTagHandler under a fixed key, and stores it under
	 * the name the service method uses; every later use of that tag class shares the instance.
	 */
	private HashMap initTaglibLookup(HttpServletRequest request)
	{
		HashMap taglibLookup = new HashMap();
		taglibLookup.put("_jspx_th_tiles_useAttribute_0", (org.apache.struts.taglib.tiles.UseAttributeTag)getTagHandler(request, "org.apache.struts.taglib.tiles.UseAttributeTag_-1682844335", "org.apache.struts.taglib.tiles.UseAttributeTag"));
		taglibLookup.put("_jspx_th_bean_message_0", (org.apache.struts.taglib.bean.MessageTag)getTagHandler(request, "org.apache.struts.taglib.bean.MessageTag_-1729453182", "org.apache.struts.taglib.bean.MessageTag"));
		taglibLookup.put("_jspx_th_html_hidden_0", (org.apache.struts.taglib.html.HiddenTag)getTagHandler(request, "org.apache.struts.taglib.html.HiddenTag_-2133635057", "org.apache.struts.taglib.html.HiddenTag"));
		taglibLookup.put("_jspx_th_html_text_0", (org.apache.struts.taglib.html.TextTag)getTagHandler(request, "org.apache.struts.taglib.html.TextTag_-141653181", "org.apache.struts.taglib.html.TextTag"));
		taglibLookup.put("_jspx_th_html_checkbox_0", (org.apache.struts.taglib.html.CheckboxTag)getTagHandler(request, "org.apache.struts.taglib.html.CheckboxTag_1295574901", "org.apache.struts.taglib.html.CheckboxTag"));
		taglibLookup.put("_jspx_th_html_submit_0", (org.apache.struts.taglib.html.SubmitTag)getTagHandler(request, "org.apache.struts.taglib.html.SubmitTag_144486793", "org.apache.struts.taglib.html.SubmitTag"));
		return taglibLookup;
	}

	/**
	 * Hands each handler back with putTagHandler under the same key used in initTaglibLookup; the
	 * two methods must keep their keys matched.
	 */
	private void cleanupTaglibLookup(HttpServletRequest request, HashMap taglibLookup)
	{
		putTagHandler(request, "org.apache.struts.taglib.tiles.UseAttributeTag_-1682844335", (UseAttributeTag)taglibLookup.get("_jspx_th_tiles_useAttribute_0"));
		putTagHandler(request, "org.apache.struts.taglib.bean.MessageTag_-1729453182", (MessageTag)taglibLookup.get("_jspx_th_bean_message_0"));
		putTagHandler(request, "org.apache.struts.taglib.html.HiddenTag_-2133635057", (HiddenTag)taglibLookup.get("_jspx_th_html_hidden_0"));
		putTagHandler(request, "org.apache.struts.taglib.html.TextTag_-141653181", (TextTag)taglibLookup.get("_jspx_th_html_text_0"));
		putTagHandler(request, "org.apache.struts.taglib.html.CheckboxTag_1295574901", (CheckboxTag)taglibLookup.get("_jspx_th_html_checkbox_0"));
		putTagHandler(request, "org.apache.struts.taglib.html.SubmitTag_144486793", (SubmitTag)taglibLookup.get("_jspx_th_html_submit_0"));
	}

	/**
	 * Writes the step description message; returns true only when the tag asks to skip the rest of
	 * the page, which the caller turns into an immediate return.
	 */
	private boolean _jspx_meth_bean_message_0(HashMap taglibLookup, PageContext pageContext)
		throws Throwable
	{
		pageContext.getOut();
		MessageTag _jspx_th_bean_message_0 = (MessageTag)taglibLookup.get("_jspx_th_bean_message_0");
		_jspx_th_bean_message_0.setPageContext(pageContext);
		_jspx_th_bean_message_0.setParent(null);
		_jspx_th_bean_message_0.setKey("mon.lc.step.desc.dsg");
		_jspx_th_bean_message_0.doStartTag();
		if(_jspx_th_bean_message_0.doEndTag() == 5)
		{
			return true;
		}
		return false;
	}

	/**
	 * Writes the hidden "show" field for the general section; the return value means the same as
	 * for the message helper.
	 */
	private boolean _jspx_meth_html_hidden_0(HashMap taglibLookup, PageContext pageContext)
		throws Throwable
	{
		pageContext.getOut();
		HiddenTag _jspx_th_html_hidden_0 = (HiddenTag)taglibLookup.get("_jspx_th_html_hidden_0");
		_jspx_th_html_hidden_0.setPageContext(pageContext);
		_jspx_th_html_hidden_0.setParent(null);
		_jspx_th_html_hidden_0.setProperty("show");
		_jspx_th_html_hidden_0.setValue("collapsed");
		_jspx_th_html_hidden_0.doStartTag();
		if(_jspx_th_html_hidden_0.doEndTag() == 5)
		{
			return true;
		}
		return false;
	}

	/**
	 * Writes the hidden field for the second section, reusing the handler that the general section
	 * used.
	 */
	private boolean _jspx_meth_html_hidden_1(HashMap taglibLookup, PageContext pageContext)
		throws Throwable
	{
		pageContext.getOut();
		HiddenTag _jspx_th_html_hidden_1 = (HiddenTag)taglibLookup.get("_jspx_th_html_hidden_0");
		_jspx_th_html_hidden_1.setPageContext(pageContext);
		_jspx_th_html_hidden_1.setParent(null);
		_jspx_th_html_hidden_1.setProperty("show");
		_jspx_th_html_hidden_1.setValue("collapsed");
		_jspx_th_html_hidden_1.doStartTag();
		if(_jspx_th_html_hidden_1.doEndTag() == 5)
		{
			return true;
		}
		return false;
	}

	/**
	 * The message tag's parent is set to the submit tag, so the label is written into the button
	 * body.
	 */
	private boolean _jspx_meth_bean_message_1(HashMap taglibLookup, JspTag parentTag, PageContext pageContext)
		throws Throwable
	{
		pageContext.getOut();
		MessageTag _jspx_th_bean_message_1 = (MessageTag)taglibLookup.get("_jspx_th_bean_message_0");
		_jspx_th_bean_message_1.setPageContext(pageContext);
		_jspx_th_bean_message_1.setParent((Tag)parentTag);
		_jspx_th_bean_message_1.setKey("mon.button.run");
		_jspx_th_bean_message_1.doStartTag();
		if(_jspx_th_bean_message_1.doEndTag() == 5)
		{
			return true;
		}
		return false;
	}

	/**
	 * Runs once when the class loads, before any request, so the arrays are filled before
	 * _jspService reads them.
	 */
	static 
	{
		// Each entry is a resource path followed by "^" and further fields; the last three name
		// page fragments and the rest name tag library descriptors.
		_jspx_dependants = new String[8];
		_jspx_dependants[0] = "/WEB-INF/struts-bean.tld^0^Wed Dec 31 18:00:00 CST 1969";
		_jspx_dependants[1] = "/WEB-INF/struts-html.tld^0^Wed Dec 31 18:00:00 CST 1969";
		_jspx_dependants[2] = "/WEB-INF/ibmcommon.tld^0^Wed Dec 31 18:00:00 CST 1969";
		_jspx_dependants[3] = "/WEB-INF/struts-logic.tld^0^Wed Dec 31 18:00:00 CST 1969";
		_jspx_dependants[4] = "/WEB-INF/tiles.tld^0^Wed Dec 31 18:00:00 CST 1969";
		_jspx_dependants[5] = "/com.ibm.ws.console.monitor.lifecycle/disabledButtonSetup.jspf^1175060609000^Tue Mar 27 23:43:29 CST 2007";
		_jspx_dependants[6] = "/com.ibm.ws.console.monitor.lifecycle/expandCollapseSection.jspf^1175060609000^Tue Mar 27 23:43:29 CST 2007";
		_jspx_dependants[7] = "/com.ibm.ws.console.monitor.lifecycle/expandCollapseSection.jspf^1175060609000^Tue Mar 27 23:43:29 CST 2007";
		// Markup pieces in output order; strings ending in an open attribute, such as id=" or
		// TITLE=", are completed by the value printed next.
		_jspx_html_0 = "\n\n".toCharArray();
		_jspx_html_1 = "\n".toCharArray();
		_jspx_html_2 = " \n".toCharArray();
		_jspx_html_3 = "\n\t\n\t<table border=\"0\" cellpadding=\"2\" cellspacing=\"0\" width=\"100%\" id=\"expandable\">\n\t\t  <tr>\n\t\t    <td class=\"table-text\" scope=\"col\" width=\"20%\" valign=\"TOP\">\n\t\t       ".toCharArray();
		_jspx_html_4 = "\n               <BR>\n\t\t    </td>\n\t\t  </tr>\n\t</table>\n\t".toCharArray();
		_jspx_html_5 = "\n\n<table border=\"0\" cellpadding=\"2\" cellspacing=\"0\" width=\"100%\" id=\"expandable\">\n   <tbody>\t  \t  \n\t  <tr valign=\"top\"> \t    \n\t    <td class=\"table-text-white\" id=\"".toCharArray();
		_jspx_html_6 = "\" nowrap scope=\"rowgroup\"> \n\t      <a href=\"javascript:monShowHideSection('".toCharArray();
		_jspx_html_7 = "')\" CLASS=\"expand-task\">\n\t      <img id=\"".toCharArray();
		_jspx_html_8 = "\" SRC=\"".toCharArray();
		_jspx_html_9 = "/images/".toCharArray();
		_jspx_html_10 = "\" alt=\"".toCharArray();
		_jspx_html_11 = "\" border=\"0\" align=\"texttop\" tabindex=\"1\"/>\n\t      ".toCharArray();
		_jspx_html_12 = "</A>\n\t      ".toCharArray();
		_jspx_html_13 = "\n\t    </td>\n\t  </tr>\n  </tbody>\n</table>\n<table id=\"".toCharArray();
		_jspx_html_14 = "\" style=\"display:".toCharArray();
		_jspx_html_15 = "\" border=\"0\" cellpadding=\"2\" cellspacing=\"0\" valign=\"top\" width=\"100%\" summary=\"Framing Table\" >\n   <tbody>\n      <tr>\n        <td class=\"monitor-property\"> \n           <table border=\"0\" cellpadding=\"2\" cellspacing=\"0\" width=\"90%\" summary=\"Properties Table\">\n        ".toCharArray();
		_jspx_html_16 = "              \n   \t\t      <tr>\n   \t\t        <td class=\"find-filter\" id=\"".toCharArray();
		_jspx_html_17 = "\" nowrap>\n   \t\t           <label FOR=\"".toCharArray();
		_jspx_html_18 = "\" TITLE=\"".toCharArray();
		_jspx_html_19 = "\">\n   \t\t           \n   \t\t           ".toCharArray();
		_jspx_html_20 = "\n   \t   \t\t           ".toCharArray();
		_jspx_html_21 = "\n   \t   \t\t           </label><BR>\n   \t\t\t           ".toCharArray();
		_jspx_html_22 = "        \n                          ".toCharArray();
		_jspx_html_23 = "\n                             <BR>\n                          ".toCharArray();
		_jspx_html_24 = "                       \n   \t\t\t           ".toCharArray();
		_jspx_html_25 = "\t\t\t           \n   \t   \t\t           ".toCharArray();
		_jspx_html_26 = "\n                          </label>\n   \t   \t\t           <BR>\n   \t\t           ".toCharArray();
		_jspx_html_27 = "\n                      ".toCharArray();
		_jspx_html_28 = "\n                          <BR>\n                      ".toCharArray();
		_jspx_html_29 = "   \t\t           \n   \t\t        </td>\t\t        \n   \t\t      </tr>              \n           ".toCharArray();
		_jspx_html_30 = "\n         ".toCharArray();
		_jspx_html_31 = "\n        </table>\n       </td>\n     </tr>\n   </tbody>\n</table>\n\n  \n\n\n\n".toCharArray();
		_jspx_html_32 = " \t\t\t  \n\t \n".toCharArray();
		_jspx_html_33 = "\t\t\n\t".toCharArray();
		_jspx_html_34 = "\n \n<table>  \n      <tr></tr>\n      <tr> \n        <td class=\"navigation-button-section\"> \n         ".toCharArray();
		_jspx_html_35 = " ".toCharArray();
		_jspx_html_36 = "\n        </td>  \n      </tr>    \n\n</table>\n".toCharArray();
	}
}
