/*
 * Backs a JSF page whose handlers and actions switch which tabbed panel and sub-panel the
 * InitialPanel bean shows, hand the user's selections to selection beans, and record on
 * DataAccessBean whether data and metadata are available, along with any error messages. Managed
 * beans are resolved through value bindings on first use and cached in fields of this instance,
 * and page components are fetched by id and cached the same way. The metrics path copies the
 * metrics selection into MetricsTableBean. The process path configures ProcessBean and keeps it in
 * the session under PROCESS_BEAN; doButton4Action also publishes the bean's SVG diagram to the
 * servlet context under SVG_STREAM. Several handlers read the selectMetricsTableBean or
 * selectProcessTableBean field directly, so the matching getter or setter has to run on this
 * instance first.
 */
package com.ibm.wbimonitor.ute.pagecode;

import com.ibm.faces.bf.component.html.HtmlBfPanel;
import com.ibm.faces.bf.component.html.HtmlTabbedPanel;
import com.ibm.faces.component.html.HtmlCommandExButton;
import com.ibm.faces.component.html.HtmlGraphicImageEx;
import com.ibm.faces.component.html.HtmlInputRowSelect;
import com.ibm.faces.component.html.HtmlScriptCollector;
import com.ibm.wbimonitor.ute.Formatter;
import com.ibm.wbimonitor.ute.beans.DataAccessBean;
import com.ibm.wbimonitor.ute.beans.DataAccessError;
import com.ibm.wbimonitor.ute.beans.InitialPanel;
import com.ibm.wbimonitor.ute.beans.MetricsTableBean;
import com.ibm.wbimonitor.ute.beans.ProcessBean;
import com.ibm.wbimonitor.ute.beans.SelectMetricsTableBean;
import com.ibm.wbimonitor.ute.beans.SelectProcessTableBean;
import com.ibm.wbimonitor.ute.services.BusinessMeasuresModel;
import com.ibm.wbimonitor.ute.services.MonitoringContext;
import com.ibm.wbimonitor.ute.services.exception.DataAccessException;
import com.ibm.wbimonitor.ute.services.exception.KPIContextNotFoundException;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.component.UIColumn;
import javax.faces.component.UINamingContainer;
import javax.faces.component.html.HtmlCommandLink;
import javax.faces.component.html.HtmlDataTable;
import javax.faces.component.html.HtmlForm;
import javax.faces.component.html.HtmlOutputText;
import javax.faces.component.html.HtmlSelectOneRadio;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class UTE extends PageCodeBase {

	/**
	 * Holds a reference to the bean SelectMetricsTableBean
	 */
	protected SelectMetricsTableBean selectMetricsTableBean;

	/**
	 * Holds a reference to the bean MetricsTableBean
	 */
	protected MetricsTableBean metricsTableBean;

	/**
	 * Holds a reference to the bean DataAccessBean
	 */
	protected DataAccessBean dataAccessBean;
	/**
	 * Component references start null and are filled by their getters. A getter stores whatever
	 * the lookup returns, so a null result leaves the field null and the lookup is repeated on the
	 * next call.
	 */
	protected HtmlTabbedPanel tabbedPanel3;
	protected HtmlBfPanel bfpanel5;
	protected HtmlTabbedPanel tabbedPanel1;
	protected HtmlBfPanel bfpanel6;
	protected HtmlTabbedPanel tabbedPanel2;
	protected HtmlBfPanel bfpanel4;
	protected HtmlBfPanel bfpanel2;
	protected HtmlBfPanel bfpanel3;
	protected HtmlBfPanel bfpanel7;
	protected HtmlDataTable sDiagram;
	protected HtmlCommandExButton wFinishCan;
	protected HtmlOutputText wSelect;
	protected UINamingContainer subview1;
	protected SelectProcessTableBean selectProcessTableBean;
	protected ProcessBean processBean;
	protected InitialPanel initialPanel;
	protected HtmlForm form1;
	protected HtmlOutputText text45;
	protected UIColumn column18;
	protected HtmlCommandLink link3;
	protected HtmlOutputText text57;
	protected UIColumn column29;
	protected UIColumn column17;
	protected HtmlOutputText text46;
	protected HtmlOutputText text43;
	protected HtmlSelectOneRadio radio2;
	protected HtmlSelectOneRadio radio3;
	protected HtmlDataTable table5;
	protected HtmlGraphicImageEx imageEx3;
	protected HtmlOutputText text51;
	protected UIColumn column28;
	protected HtmlDataTable table11;
	protected HtmlOutputText text58;
	protected HtmlOutputText text44;
	protected HtmlDataTable table4;
	protected HtmlInputRowSelect rowSelect2;
	protected HtmlOutputText text28;
	protected HtmlCommandExButton button1;
	protected HtmlCommandExButton button2;
	protected HtmlScriptCollector scriptCollector1;
	protected HtmlDataTable table3;
	protected HtmlOutputText text29;
	protected UIColumn column23;
	protected HtmlOutputText text59;
	protected UIColumn column31;
	protected HtmlDataTable table6;
	protected HtmlGraphicImageEx imageEx5;
	protected HtmlOutputText text55;
	protected UIColumn column30;
	protected HtmlCommandLink link4;
	protected HtmlDataTable table12;
	protected HtmlOutputText text60;
	protected HtmlOutputText text61;
	protected HtmlOutputText text62;
	protected HtmlCommandExButton button3;
	protected HtmlCommandExButton tabbedPanel2_back;
	protected HtmlCommandExButton tabbedPanel2_next;
	protected HtmlCommandExButton tabbedPanel2_finish;
	protected HtmlCommandExButton tabbedPanel2_cancel;
	protected HtmlTabbedPanel pd_tabbedPanel_4;
	protected HtmlBfPanel pd_bfpanel1;
	protected HtmlOutputText pd_text1;
	protected HtmlCommandExButton id1_back;
	protected HtmlCommandExButton id1_next;
	protected HtmlCommandExButton id1_finish;
	protected HtmlCommandExButton id1_cancel;
	protected HtmlBfPanel bfpanel1;
	protected HtmlOutputText pd_text2;
	protected HtmlSelectOneRadio radio1;
	protected HtmlCommandExButton button4;
	protected HtmlBfPanel pd_bfpanel2;
	protected UINamingContainer svg_diagram;
	protected HtmlOutputText text2;
	protected HtmlCommandExButton tabbedPanel1_back;
	protected HtmlCommandExButton tabbedPanel1_next;
	protected HtmlCommandExButton tabbedPanel1_finish;
	protected HtmlCommandExButton tabbedPanel1_cancel;
	/**
	 * Every log call in this class is at FINER and guarded by isLoggable, so the message strings
	 * are only concatenated when that level is enabled.
	 */
	private static Logger logger = Logger.getLogger(UTE.class.getName());
	/**
	 * Source-class name passed to logp together with each method's name.
	 */
	private static String clazz = "UTE";

	/**
	 * Read once when the class is loaded, so later changes to the JVM default locale reach neither
	 * this field nor the formatter built from it.
	 */
	private static Locale locale = Locale.getDefault();
	
	/**
	 * A single Formatter, shared through this static field by every instance and every request
	 * thread, built from the locale captured above.
	 */
	public static Formatter fFormatter = new Formatter(locale);

	
	/**
	 * Both are captured in the constructor, so they refer to the request that created this
	 * instance and to its session. The no-argument getSession() creates a session if none exists
	 * yet.
	 */
	public HttpServletRequest request;
	public HttpSession session;
    /**
     * Request and session are read immediately after the superclass constructor, so they stay
     * fixed for the whole lifetime of this page-code instance.
     */
    public UTE() {
    	super();
    	
    	request = (HttpServletRequest) this.getFacesContext().getExternalContext().getRequest();
    	session = request.getSession();
    }

	/**
	 * When either the old or the new value is present, this brings bfpanel2 to the front, then
	 * lets selectMetricsTableBean apply the event. The metadata flag ends true if the bean accepts
	 * the event, and false if it throws DataAccessException; in that case the exception is also
	 * added as a metadata message. The field is used directly, so getSelectMetricsTableBean must
	 * already have populated it.
	 */
	public void handleMenu1ValueChange(ValueChangeEvent event) {
		String methodName = "handleMenu1ValueChange";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method Started");
		}

		Object newValue = event.getNewValue();
		Object oldValue = event.getOldValue();

		// Passes when an old value exists or the new value is a non-empty string. For example, an
		// old value of null and a new value of "" leaves the panels as they are.
		if (oldValue != null || ((String) newValue).length() != 0) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, clazz, methodName,
						"setting mainTabbedPanel to bfpanel2");
			}
			getInitialPanel().setMainTabbedPanel("bfpanel2");
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "old value is "
					+ oldValue + " and new value is " + newValue);
		}

		try {
			selectMetricsTableBean.handleValueChange(event);
			getDataAccessBean().setMetaDataAvailable(true);

		} catch (DataAccessException exc) {
			if (logger.isLoggable(Level.FINER)) {
				logger
						.logp(Level.FINER, clazz, methodName,
								"DataAccessException, error selecting Active Instances");
			}
			// A failure is recorded in two parts: the flag turns false, and the exception is kept
			// as a metadata message for display.
			getDataAccessBean().setMetaDataAvailable(false);
			getDataAccessBean().addMetaDataMessage(exc);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method ended");
		}

	}

	/**
	 * Only logs entry and exit; the checkbox change itself is not acted on here.
	 */
	public void handleCheckbox2ValueChange(ValueChangeEvent event) {
		String methodName = "handleCheckbox2ValueChange";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method Started");
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method ended");
		}

	}

	/**
	 * Selects main panel bfpanel2 with sub-panel bfpanel3, then copies the current metrics
	 * selection into MetricsTableBean. The panels are switched before the copy, so the results
	 * panel is selected even when the copy fails. On success, earlier data errors are cleared and
	 * data is marked available. On DataAccessException, data is marked unavailable and the
	 * exception is added as a data message; clearDataErrors is not called on that path.
	 */
	public String doButton1Action() {
		String methodName = "doButton1Action";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method Started");
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName,
					"setting mainTabbedPanel to bfpanel2");
		}

		getInitialPanel().setMainTabbedPanel("bfpanel2");
		getInitialPanel().setAiSubPanel("bfpanel3");

		MetricsTableBean mTBean = getMetricsTableBean();
		try {

			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, clazz, methodName,
						"selectMetricsTableBean.getMcName() = "
								+ selectMetricsTableBean.getMcName());
			}
			// Update the MetricsTableBean
			mTBean.setMetrics(selectMetricsTableBean);

			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, clazz, methodName,
						"setMetrics successful");
			}

			getDataAccessBean().clearDataErrors();
			getDataAccessBean().setDataAvailable(true);

		} catch (DataAccessException exc) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, clazz, methodName,
						"DataAccessException, error seting metrics");
			}
			getDataAccessBean().setDataAvailable(false);
			getDataAccessBean().addDataMessage(exc);
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method ended");
		}

		// Every action method in this class returns the empty string as its outcome. The page that
		// follows depends on the navigation rules configured for that outcome.
		return "";
	}

	/**
	 * Prefers the bean already stored in the session under selectMetricsTableBean. Only when that
	 * attribute is missing is the bean resolved through the value binding and initialised from the
	 * business measures model. Either way, the result is also kept in the field for the handlers
	 * that use it directly.
	 */
	public SelectMetricsTableBean getSelectMetricsTableBean() {
		String methodName = "getSelectMetricsTableBean";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method Started");
		}

		// Checked on every call, so a bean that has been removed from the session is resolved and
		// initialised again on the next call.
		if (session.getAttribute("selectMetricsTableBean") == null) {

			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, clazz, methodName, "create bean");
			}

			selectMetricsTableBean = (SelectMetricsTableBean) getFacesContext()
					.getApplication().createValueBinding(
							"#{selectMetricsTableBean}").getValue(
							getFacesContext());

			initSelectMetricsTable();
		} else {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, clazz, methodName,
						"recatching original selectMetricsTableBean");
			}
			selectMetricsTableBean = (SelectMetricsTableBean) session
					.getAttribute("selectMetricsTableBean");
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method ended");
		}

		return selectMetricsTableBean;
	}

	/**
	 * Loads selectMetricsTableBean from DataAccessBean's business measures model, so it must run
	 * after the field is set, as getSelectMetricsTableBean ensures. Success sets the metadata flag
	 * true; DataAccessException sets it false and adds the exception as a metadata message.
	 */
	private void initSelectMetricsTable() {

		String methodName = "initSelectMetricsTable";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method Started");
		}

		try {
			selectMetricsTableBean.init(getDataAccessBean()
					.getBusinessMeasuresModel());
			getDataAccessBean().setMetaDataAvailable(true);

		} catch (DataAccessException exc) {
			getDataAccessBean().setMetaDataAvailable(false);
			getDataAccessBean().addMetaDataMessage(exc);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method ended");
		}

	}

	public void setSelectMetricsTableBean(
			SelectMetricsTableBean selectMetricsTableBean) {
		String methodName = "setSelectMetricsTableBean";

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method Started");
		}

		// The passed bean is not stored; the getter resolves its own instance
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method Ended");
		}
	}

	/**
	 * Empty handler: row-selection changes are not processed here.
	 */
	public void handleRowSelect2ValueChange(ValueChangeEvent event) {

	}

	/**
	 * Resolved once per instance through the metricsTableBean binding and cached.
	 * setMetricsTableBean can replace the cached value, and passing null makes the next call
	 * resolve it again.
	 */
	public MetricsTableBean getMetricsTableBean() {
		if (this.metricsTableBean == null) {
			metricsTableBean = (MetricsTableBean) getFacesContext()
					.getApplication().createValueBinding("#{metricsTableBean}")
					.getValue(getFacesContext());
		}
		return metricsTableBean;
	}

	public void setMetricsTableBean(MetricsTableBean metricsTableBean) {
		this.metricsTableBean = metricsTableBean;
	}

	/**
	 * Resolves the bean once per instance and calls initialize with the current FacesContext
	 * straight away. Each new page-code instance therefore initialises the bean it resolves, even
	 * if the binding yields a shared instance. Later calls return the cached bean without
	 * initialising it again.
	 */
	protected DataAccessBean getDataAccessBean() {
		if (dataAccessBean == null) {
			dataAccessBean = (DataAccessBean) getFacesContext().getApplication()
					.createValueBinding("#{dataAccessBean}").getValue(
							getFacesContext());

			// Runs only on the resolving call, so a bean supplied through setDataAccessBean is not
			// initialised here.
			dataAccessBean.initialize(getFacesContext());
		}
		return dataAccessBean;
	}

	protected void setDataAccessBean(DataAccessBean dataAccessBean) {
		this.dataAccessBean = dataAccessBean;
	}

	/**
	 * Each component getter follows this pattern: the id passed to findComponentInRoot is the same
	 * as the field name, and a non-null result is cached for later calls.
	 */
	protected HtmlTabbedPanel getTabbedPanel3() {
		if (tabbedPanel3 == null) {
			tabbedPanel3 = (HtmlTabbedPanel) findComponentInRoot("tabbedPanel3");
		}
		return tabbedPanel3;
	}

	protected HtmlBfPanel getBfpanel5() {
		if (bfpanel5 == null) {
			bfpanel5 = (HtmlBfPanel) findComponentInRoot("bfpanel5");
		}
		return bfpanel5;
	}

	protected HtmlTabbedPanel getTabbedPanel1() {
		if (tabbedPanel1 == null) {
			tabbedPanel1 = (HtmlTabbedPanel) findComponentInRoot("tabbedPanel1");
		}
		return tabbedPanel1;
	}

	/**
	 * When an old value exists, the new value is non-empty, or both are the same object, this
	 * selects bfpanel2 with sub-panel bfpanel4. The bean's handleRadio2ValueChange runs only when
	 * old and new are different objects, and its outcome sets the metadata flag as in the other
	 * handlers.
	 */
	public void handleRadio2ValueChange(ValueChangeEvent event) {

		String methodName = "handleRadio2ValueChange";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method Started");
		}

		Object newValue = event.getNewValue();
		Object oldValue = event.getOldValue();

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "old value is "
					+ oldValue + " and new value is " + newValue);
		}

		if (oldValue != null || ((String) newValue).length() != 0
				|| oldValue == newValue) {

			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, clazz, methodName,
						"setting mainTabbedPanel to bfpanel2");
			}

			getInitialPanel().setMainTabbedPanel("bfpanel2");
			getInitialPanel().setAiSubPanel("bfpanel4");

		}

		// Compares object identity with !=, not equals, so two equal strings held in different
		// objects still count as a change.
		if (oldValue != newValue) {

			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, clazz, methodName,
						"radoi2 value changed");
			}

			try {
				selectMetricsTableBean.handleRadio2ValueChange(event);
				getDataAccessBean().setMetaDataAvailable(true);

			} catch (DataAccessException exc) {
				getDataAccessBean().setMetaDataAvailable(false);
				getDataAccessBean().addMetaDataMessage(exc);
			}

		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method ended");
		}

	}

	/**
	 * Chooses the same panels as handleRadio2ValueChange (bfpanel2 with sub-panel bfpanel4), but
	 * calls the bean's generic handleValueChange on every event, with no comparison of old and new
	 * values. It relies on selectMetricsTableBean having been populated already.
	 */
	public void handleRadio3ValueChange(ValueChangeEvent event) {

		String methodName = "handleRadio3ValueChange";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method Started");
		}

		Object newValue = event.getNewValue();
		Object oldValue = event.getOldValue();

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "old value is "
					+ oldValue + " and new value is " + newValue);
		}

		if (oldValue != null || ((String) newValue).length() != 0) {

			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, clazz, methodName,
						"setting mainTabbedPanel to bfpanel2");
			}

			getInitialPanel().setMainTabbedPanel("bfpanel2");
			getInitialPanel().setAiSubPanel("bfpanel4");

		}

		try {
			selectMetricsTableBean.handleValueChange(event);
			getDataAccessBean().setMetaDataAvailable(true);

		} catch (DataAccessException exc) {
			getDataAccessBean().setMetaDataAvailable(false);
			getDataAccessBean().addMetaDataMessage(exc);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method ended");
		}

	}

	protected HtmlBfPanel getBfpanel6() {
		if (bfpanel6 == null) {
			bfpanel6 = (HtmlBfPanel) findComponentInRoot("bfpanel6");
		}
		return bfpanel6;
	}

	protected HtmlTabbedPanel getTabbedPanel2() {
		if (tabbedPanel2 == null) {
			tabbedPanel2 = (HtmlTabbedPanel) findComponentInRoot("tabbedPanel2");
		}
		return tabbedPanel2;
	}

	protected HtmlBfPanel getBfpanel4() {
		if (bfpanel4 == null) {
			bfpanel4 = (HtmlBfPanel) findComponentInRoot("bfpanel4");
		}
		return bfpanel4;
	}

	protected HtmlBfPanel getBfpanel2() {
		if (bfpanel2 == null) {
			bfpanel2 = (HtmlBfPanel) findComponentInRoot("bfpanel2");
		}
		return bfpanel2;
	}

	protected HtmlBfPanel getBfpanel3() {
		if (bfpanel3 == null) {
			bfpanel3 = (HtmlBfPanel) findComponentInRoot("bfpanel3");
		}
		return bfpanel3;
	}

	protected HtmlBfPanel getBfpanel7() {
		if (bfpanel7 == null) {
			bfpanel7 = (HtmlBfPanel) findComponentInRoot("bfpanel7");
		}
		return bfpanel7;
	}

	/**
	 * Flips the show-details state of the metadata error whose id arrives as a string.
	 * Integer.decode accepts decimal, 0x or # hex, and leading-zero octal: "12" gives 12, "0x1A"
	 * gives 26 and "012" gives 10. A string that is not a number throws NumberFormatException,
	 * which is not caught here. A null id is passed on to getMetaDataAccessError as a null key,
	 * and if no error matches, nothing changes.
	 */
	private void toggleMetaErrorDisplay(String id) {

		String methodName = "toggleMetaErrorDisplay";
		
		Integer iId = null;
		
		if (id == null) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, clazz, methodName, "param is NULL");
			}
		} else {
			iId = Integer.decode(id);
			if (iId == null) {
				iId = Integer.decode("100");
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, clazz, methodName, "id is NULL");
				}
			}

		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "found id " + id);
		}

		DataAccessBean dB = getDataAccessBean();

		if (dB != null) {
			DataAccessError err = dB.getMetaDataAccessError(iId);

			if (err != null) {
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, clazz, methodName,
							"found data access error");
				}
				// A two-state toggle: true becomes false and false becomes true, so two clicks on
				// the same id restore the original state.
				if (err.isShowDetails()) {
					if (logger.isLoggable(Level.FINER)) {
						logger
								.logp(Level.FINER, clazz, methodName,
										"toggle to false");
					}
					err.setShowDetails(false);
				} else {
					if (logger.isLoggable(Level.FINER)) {
						logger.logp(Level.FINER, clazz, methodName,
								"toggle to true");
					}
					err.setShowDetails(true);
				}
			}
		} else if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName,
					"could not find data access bean");
		}

	}

	/**
	 * Performs the same toggle as toggleMetaErrorDisplay, but against data errors through
	 * getDataAccessError. Its only caller, doLink4Action, passes non-null ids, and the id is
	 * decoded the same way, so "0x1A" selects error 26.
	 */
	private void toggleErrorDisplay(String id) {

		String methodName = "toggleErrorDisplay";

		Integer iId = Integer.decode(id);

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "found id " + id);
		}

		DataAccessBean dB = getDataAccessBean();

		if (dB != null) {
			DataAccessError err = dB.getDataAccessError(iId);

			if (err != null) {
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, clazz, methodName,
							"found data access error");
				}
				if (err.isShowDetails()) {
					if (logger.isLoggable(Level.FINER)) {
						logger
								.logp(Level.FINER, clazz, methodName,
										"toggle to false");
					}
					err.setShowDetails(false);
				} else {
					if (logger.isLoggable(Level.FINER)) {
						logger.logp(Level.FINER, clazz, methodName,
								"toggle to true");
					}
					err.setShowDetails(true);
				}
			}
		} else if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName,
					"could not find data access bean");
		}

	}

	/**
	 * Toggles the details of the data error named by the request parameter id, then shows main
	 * panel bfpanel2 with sub-panel bfpanel3. The panels are set whether or not the parameter was
	 * present.
	 */
	public String doLink4Action() {
		String methodName = "doLink4Action";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method Started");
		}

		// JSF request parameter values are strings, so the cast below succeeds whenever the key is
		// present.
		Object oo = FacesContext.getCurrentInstance().getExternalContext()
				.getRequestParameterMap().get("id");

		if (oo != null) {
			toggleErrorDisplay((String) oo);
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName,
					"setting mainTabbedPanel to bfpanel2");

			logger.logp(Level.FINER, clazz, methodName,
					"setting subpanel to bfpanel3");
		}

		getInitialPanel().setMainTabbedPanel("bfpanel2");
		getInitialPanel().setAiSubPanel("bfpanel3");
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method ended");
		}

		return "";
	}

	/**
	 * The metadata counterpart of doLink4Action: it toggles the metadata error named by the
	 * request parameter id and shows bfpanel2 with sub-panel bfpanel4 instead of bfpanel3.
	 */
	public String doLink3Action() {
		String methodName = "doLink3Action";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method Started");
		}

		Object oo = FacesContext.getCurrentInstance().getExternalContext()
				.getRequestParameterMap().get("id");

		if (oo != null) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, clazz, methodName,
						"param is not NULL: " + oo);
			}
			toggleMetaErrorDisplay((String) oo);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName,
					"setting mainTabbedPanel to bfpanel2");

			logger.logp(Level.FINER, clazz, methodName,
					"setting ai subpanel to bfpanel4");
		}

		getInitialPanel().setMainTabbedPanel("bfpanel2");
		getInitialPanel().setAiSubPanel("bfpanel4");

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method ended");
		}

		return "";
	}

	/**
	 * Called by getSelectProcessTableBean right after the bean is resolved, and depends on the
	 * field already being non-null.
	 */
	private void initSelectProcessTable() {

		String methodName = "initSelectProcessTable";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method Started");
		}

		// On failure the metadata-available flag is cleared and a message is recorded, as in
		// initSelectProcessTableBean.
		try {
			selectProcessTableBean.init(getDataAccessBean()
					.getBusinessMeasuresModel());

			getDataAccessBean().setMetaDataAvailable(true);

		} catch (DataAccessException exc) {
			getDataAccessBean().setMetaDataAvailable(false);
			getDataAccessBean().addMetaDataMessage(exc);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method ended");
		}

	}

	protected UINamingContainer getSubview1() {
		if (subview1 == null) {
			subview1 = (UINamingContainer) findComponentInRoot("subview1");
		}
		return subview1;
	}

	/**
	 * Returns the empty outcome without any other effect.
	 */
	public String doButton3Action() {
		return "";
	}

	private void initSelectProcessTableBean() {

		String methodName = "initSelectProcessTableBean";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method Started");
		}

		try {
			selectProcessTableBean.init(getDataAccessBean()
					.getBusinessMeasuresModel());

			getDataAccessBean().setMetaDataAvailable(true);

		} catch (DataAccessException exc) {
			getDataAccessBean().setMetaDataAvailable(false);
			getDataAccessBean().addMetaDataMessage(exc);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method ended");
		}

	}

	/**
	 * Configures ProcessBean from the current process selection and shows main panel bfpanel1 with
	 * sub-panel pd_bfpanel2. The bean is first marked unconfigured and dropped from the session,
	 * so a failure part-way leaves no PROCESS_BEAN for later requests. Only when the bean yields a
	 * non-null SVG diagram is that diagram published, the bean marked configured and stored back
	 * in the session.
	 */
	public String doButton4Action() {

		String methodName = "doButton4Action";
		// Only an SVG string that begins with exactly this 38-character declaration has it
		// stripped. A declaration using single quotes or another encoding is kept as it is.
		String xmlStartTag = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method Started");
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName,
					"setting mainTabbedPanel to bfpanel1");
		}

		getInitialPanel().setMainTabbedPanel("bfpanel1");
		getInitialPanel().setProcessSubPanel("pd_bfpanel2");

		ProcessBean mPBean = getProcessBean();
		// KPIContextNotFoundException is caught before DataAccessException, leaving the bean
		// unconfigured and recording a data message. If it is a subclass of
		// DataAccessException, this order is required for the code to compile.
		try {

			HttpServletRequest request = (HttpServletRequest) getFacesContext()
					.getExternalContext().getRequest();

			mPBean.setConfigured(false);

			try {
				request.setCharacterEncoding("UTF-8");
			} catch (java.io.UnsupportedEncodingException e) {
				e.printStackTrace();

			}

			// Removed before setProcess runs, so if setProcess throws, the session no longer holds
			// the previously configured bean.
			request.getSession().removeAttribute("PROCESS_BEAN");

			// Uses the selectProcessTableBean field directly, so getSelectProcessTableBean or
			// setSelectProcessTableBean must already have filled it.
			mPBean.setProcess(selectProcessTableBean);

			ServletContext sc = (ServletContext) getFacesContext().getExternalContext()
					.getContext();

			String xmlSvg = mPBean.getSVGDiagram();
			if (xmlSvg != null) {
				// For example, a diagram "<?xml version=\"1.0\" encoding=\"UTF-8\"?><svg .../>"
				// becomes "<svg .../>" after substring(38).
				if (xmlSvg.startsWith(xmlStartTag)) {
					xmlSvg = xmlSvg.substring(xmlStartTag.length());
				}
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, clazz, methodName, xmlSvg);
				}
				// ServletContext attributes are shared by every session of the web application, so
				// each call here replaces the diagram for all of them.
				sc.setAttribute("SVG_STREAM", xmlSvg);

				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, clazz, methodName,
							"setProcess successful");
				}

				mPBean.setConfigured(true);

				// Put the bean in the session
				request.getSession().setAttribute("PROCESS_BEAN", mPBean);

			}

			// Runs whenever no exception was thrown, including when the diagram was null. In that
			// case data is reported available while the bean stays unconfigured and out of the
			// session.
			getDataAccessBean().clearDataErrors();
			getDataAccessBean().setDataAvailable(true);

		} catch (KPIContextNotFoundException exc) {
			getDataAccessBean().setDataAvailable(false);
			getDataAccessBean().addDataMessage(exc);
		} catch (DataAccessException exc) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, clazz, methodName,
						"DataAccessException, error setting kpi");
			}
			getDataAccessBean().setDataAvailable(false);
			getDataAccessBean().addDataMessage(exc);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method ended");
		}

		return "";

	}

	/**
	 * Resolves and initialises the bean only while the field is null; unlike the metrics getter,
	 * it does not look in the session. A bean set through setSelectProcessTableBean is returned
	 * without being initialised.
	 */
	public SelectProcessTableBean getSelectProcessTableBean() {

		String methodName = "getSelectProcessTableBean";

		if (selectProcessTableBean == null) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, clazz, methodName, "create bean");
			}

			selectProcessTableBean = (SelectProcessTableBean) getFacesContext()
					.getApplication().createValueBinding(
							"#{selectProcessTableBean}").getValue(
							getFacesContext());

			initSelectProcessTable();
		}

		return selectProcessTableBean;
	}

	public void setSelectProcessTableBean(
			SelectProcessTableBean selectProcessTableBean) {
		this.selectProcessTableBean = selectProcessTableBean;
	}

	/**
	 * When either value is present, this shows bfpanel1 with sub-panel pd_bfpanel1, then passes
	 * the event to the process selection bean. It goes through getSelectProcessTableBean, so the
	 * bean is resolved and initialised on demand, unlike in the metrics handlers.
	 */
	public void handleRadio1ValueChange(ValueChangeEvent event) {

		String methodName = "handleRadio1ValueChange";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method Started");
		}

		Object newValue = event.getNewValue();
		Object oldValue = event.getOldValue();

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "old value is "
					+ oldValue + " and new value is " + newValue);
		}

		if (oldValue != null || ((String) newValue).length() != 0) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, clazz, methodName,
						"setting mainTabbedPanel to bfpanel2");
			}

			getInitialPanel().setMainTabbedPanel("bfpanel1");
			getInitialPanel().setProcessSubPanel("pd_bfpanel1");

		}

		try {
			getSelectProcessTableBean().handleValueChange(event);
			getDataAccessBean().setMetaDataAvailable(true);

		} catch (DataAccessException exc) {
			getDataAccessBean().setMetaDataAvailable(false);
			getDataAccessBean().addMetaDataMessage(exc);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method ended");
		}

	}

	/**
	 * Opens the process for the monitoring context instance named in the request parameter mcId
	 * and shows bfpanel1 with sub-panel pd_bfpanel2. On success, ProcessBean is marked configured
	 * and stored in the session under PROCESS_BEAN. On DataAccessException, the bean is marked
	 * unconfigured, removed from the session, and the error is recorded as a data message. Unlike
	 * doButton4Action, this path does not write SVG_STREAM, and with no mcId, nothing changes
	 * beyond logging.
	 */
	public void actionLink5Listener(ActionEvent event) {
		String methodName = "actionLink5Listener";

		Object oo;
		String param;
		Map pMap = FacesContext.getCurrentInstance().getExternalContext()
				.getRequestParameterMap();
		Iterator it = pMap.keySet().iterator();

		// This loop only logs each request parameter and its value; it has no other effect.
		while (it.hasNext()) {

			oo = it.next();
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, clazz, methodName, "key " + oo
						+ " has value " + pMap.get(oo));
			}
		}

		param = (String) pMap.get("mcId");

		if (param != null) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, clazz, methodName, "param is " + param);
			}

			getInitialPanel().setMainTabbedPanel("bfpanel1");
			getInitialPanel().setProcessSubPanel("pd_bfpanel2");

			ProcessBean mPBean = getProcessBean();
			try {
				// Obtain the process
				BusinessMeasuresModel bmModel = getDataAccessBean()
						.getBusinessMeasuresModel();
				String mmName;
				String mcName;
				String mci_mciid;
				// mcId holds three dot-separated parts: "MM1.MC2.42" gives model MM1, context MC2
				// and instance id 42. Parts after the third are ignored, and a name containing a
				// dot would shift every later part.
				StringTokenizer toks = new StringTokenizer(param, ".");

				mmName = toks.nextToken();
				mcName = toks.nextToken();
				mci_mciid = toks.nextToken();

				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, clazz, methodName, "mmName is "
							+ mmName);
				}
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, clazz, methodName, "mcName is "
							+ mcName);
				}
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, clazz, methodName, "mci_mciid is "
							+ mci_mciid);
				}

				// The context is looked up by model and context name; the instance id goes with it
				// into setProcess.
				MonitoringContext mContext = bmModel.getMonitorContext(mmName,
						mcName);

				mPBean.setProcess(mContext, mci_mciid);
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, clazz, methodName,
							"MonitorContext is " + mContext.getName());
				}
				mPBean.getSVGDiagram();
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, clazz, methodName,
							"setProcess successful");
				}

				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, clazz, methodName, mPBean
							.getSVGDiagram());
				}

				HttpServletRequest request = (HttpServletRequest) getFacesContext()
						.getExternalContext().getRequest();
				mPBean.setConfigured(true);

				try {
					request.setCharacterEncoding("UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				request.getSession().setAttribute("PROCESS_BEAN", mPBean);

				getDataAccessBean().clearDataErrors();
				getDataAccessBean().setDataAvailable(true);

			} catch (DataAccessException exc) {
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, clazz, methodName,
							"DataAccessException, error seting metrics");
				}
				HttpServletRequest request = (HttpServletRequest) getFacesContext()
						.getExternalContext().getRequest();
				mPBean.setConfigured(false);
				try {
					request.setCharacterEncoding("UTF-8");
				} catch (java.io.UnsupportedEncodingException e) {
					e.printStackTrace();

				}
				request.getSession().removeAttribute("PROCESS_BEAN");
				getDataAccessBean().setDataAvailable(false);
				getDataAccessBean().addDataMessage(exc);
			}
		} // if param not null
		else {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, clazz, methodName, "param is null");
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, methodName, "Method ended");
		}

	}

	/**
	 * Resolved once per instance. doButton4Action and actionLink5Listener both configure and store
	 * this same cached bean.
	 */
	public ProcessBean getProcessBean() {
		if (processBean == null) {
			processBean = (ProcessBean) getFacesContext().getApplication()
					.createValueBinding("#{processBean}").getValue(
							getFacesContext());
		}
		return processBean;
	}

	public void setProcessBean(ProcessBean processBean) {
		this.processBean = processBean;
	}

	/**
	 * Every panel switch in this class goes through this bean, which is resolved once per instance
	 * and can be replaced through setInitialPanel.
	 */
	protected InitialPanel getInitialPanel() {
		if (initialPanel == null) {
			initialPanel = (InitialPanel) getFacesContext().getApplication()
					.createValueBinding("#{initialPanel}").getValue(
							getFacesContext());
		}
		return initialPanel;
	}

	protected void setInitialPanel(InitialPanel initialPanel) {
		this.initialPanel = initialPanel;
	}

	protected HtmlForm getForm1() {
		if (form1 == null) {
			form1 = (HtmlForm) findComponentInRoot("form1");
		}
		return form1;
	}

	protected HtmlOutputText getText45() {
		if (text45 == null) {
			text45 = (HtmlOutputText) findComponentInRoot("text45");
		}
		return text45;
	}

	protected UIColumn getColumn18() {
		if (column18 == null) {
			column18 = (UIColumn) findComponentInRoot("column18");
		}
		return column18;
	}

	protected HtmlCommandLink getLink3() {
		if (link3 == null) {
			link3 = (HtmlCommandLink) findComponentInRoot("link3");
		}
		return link3;
	}

	protected HtmlOutputText getText57() {
		if (text57 == null) {
			text57 = (HtmlOutputText) findComponentInRoot("text57");
		}
		return text57;
	}

	protected UIColumn getColumn29() {
		if (column29 == null) {
			column29 = (UIColumn) findComponentInRoot("column29");
		}
		return column29;
	}

	protected UIColumn getColumn17() {
		if (column17 == null) {
			column17 = (UIColumn) findComponentInRoot("column17");
		}
		return column17;
	}

	protected HtmlOutputText getText46() {
		if (text46 == null) {
			text46 = (HtmlOutputText) findComponentInRoot("text46");
		}
		return text46;
	}

	protected HtmlOutputText getText43() {
		if (text43 == null) {
			text43 = (HtmlOutputText) findComponentInRoot("text43");
		}
		return text43;
	}

	protected HtmlSelectOneRadio getRadio2() {
		if (radio2 == null) {
			radio2 = (HtmlSelectOneRadio) findComponentInRoot("radio2");
		}
		return radio2;
	}

	protected HtmlSelectOneRadio getRadio3() {
		if (radio3 == null) {
			radio3 = (HtmlSelectOneRadio) findComponentInRoot("radio3");
		}
		return radio3;
	}

	protected HtmlDataTable getTable5() {
		if (table5 == null) {
			table5 = (HtmlDataTable) findComponentInRoot("table5");
		}
		return table5;
	}

	protected HtmlGraphicImageEx getImageEx3() {
		if (imageEx3 == null) {
			imageEx3 = (HtmlGraphicImageEx) findComponentInRoot("imageEx3");
		}
		return imageEx3;
	}

	protected HtmlOutputText getText51() {
		if (text51 == null) {
			text51 = (HtmlOutputText) findComponentInRoot("text51");
		}
		return text51;
	}

	protected UIColumn getColumn28() {
		if (column28 == null) {
			column28 = (UIColumn) findComponentInRoot("column28");
		}
		return column28;
	}

	protected HtmlDataTable getTable11() {
		if (table11 == null) {
			table11 = (HtmlDataTable) findComponentInRoot("table11");
		}
		return table11;
	}

	protected HtmlOutputText getText58() {
		if (text58 == null) {
			text58 = (HtmlOutputText) findComponentInRoot("text58");
		}
		return text58;
	}

	protected HtmlOutputText getText44() {
		if (text44 == null) {
			text44 = (HtmlOutputText) findComponentInRoot("text44");
		}
		return text44;
	}

	protected HtmlDataTable getTable4() {
		if (table4 == null) {
			table4 = (HtmlDataTable) findComponentInRoot("table4");
		}
		return table4;
	}

	protected HtmlInputRowSelect getRowSelect2() {
		if (rowSelect2 == null) {
			rowSelect2 = (HtmlInputRowSelect) findComponentInRoot("rowSelect2");
		}
		return rowSelect2;
	}

	protected HtmlOutputText getText28() {
		if (text28 == null) {
			text28 = (HtmlOutputText) findComponentInRoot("text28");
		}
		return text28;
	}

	protected HtmlCommandExButton getButton1() {
		if (button1 == null) {
			button1 = (HtmlCommandExButton) findComponentInRoot("button1");
		}
		return button1;
	}

	protected HtmlCommandExButton getButton2() {
		if (button2 == null) {
			button2 = (HtmlCommandExButton) findComponentInRoot("button2");
		}
		return button2;
	}

	protected HtmlScriptCollector getScriptCollector1() {
		if (scriptCollector1 == null) {
			scriptCollector1 = (HtmlScriptCollector) findComponentInRoot("scriptCollector1");
		}
		return scriptCollector1;
	}

	public String doButton2Action() {
		
		return "";
	}

	/**
	 * Delegates entirely to doButton1Action, so this action shows the metrics results and records
	 * the outcome exactly as button1 does.
	 */
	public String doButton3Action1() {
		return doButton1Action();
	}

	protected HtmlDataTable getTable3() {
		if (table3 == null) {
			table3 = (HtmlDataTable) findComponentInRoot("table3");
		}
		return table3;
	}

	protected HtmlOutputText getText29() {
		if (text29 == null) {
			text29 = (HtmlOutputText) findComponentInRoot("text29");
		}
		return text29;
	}

	protected UIColumn getColumn23() {
		if (column23 == null) {
			column23 = (UIColumn) findComponentInRoot("column23");
		}
		return column23;
	}

	protected HtmlOutputText getText59() {
		if (text59 == null) {
			text59 = (HtmlOutputText) findComponentInRoot("text59");
		}
		return text59;
	}

	protected UIColumn getColumn31() {
		if (column31 == null) {
			column31 = (UIColumn) findComponentInRoot("column31");
		}
		return column31;
	}

	protected HtmlDataTable getTable6() {
		if (table6 == null) {
			table6 = (HtmlDataTable) findComponentInRoot("table6");
		}
		return table6;
	}

	protected HtmlGraphicImageEx getImageEx5() {
		if (imageEx5 == null) {
			imageEx5 = (HtmlGraphicImageEx) findComponentInRoot("imageEx5");
		}
		return imageEx5;
	}

	protected HtmlOutputText getText55() {
		if (text55 == null) {
			text55 = (HtmlOutputText) findComponentInRoot("text55");
		}
		return text55;
	}

	protected UIColumn getColumn30() {
		if (column30 == null) {
			column30 = (UIColumn) findComponentInRoot("column30");
		}
		return column30;
	}

	protected HtmlCommandLink getLink4() {
		if (link4 == null) {
			link4 = (HtmlCommandLink) findComponentInRoot("link4");
		}
		return link4;
	}

	protected HtmlDataTable getTable12() {
		if (table12 == null) {
			table12 = (HtmlDataTable) findComponentInRoot("table12");
		}
		return table12;
	}

	protected HtmlOutputText getText60() {
		if (text60 == null) {
			text60 = (HtmlOutputText) findComponentInRoot("text60");
		}
		return text60;
	}

	protected HtmlOutputText getText61() {
		if (text61 == null) {
			text61 = (HtmlOutputText) findComponentInRoot("text61");
		}
		return text61;
	}

	protected HtmlOutputText getText62() {
		if (text62 == null) {
			text62 = (HtmlOutputText) findComponentInRoot("text62");
		}
		return text62;
	}

	protected HtmlCommandExButton getButton3() {
		if (button3 == null) {
			button3 = (HtmlCommandExButton) findComponentInRoot("button3");
		}
		return button3;
	}

	protected HtmlCommandExButton getTabbedPanel2_back() {
		if (tabbedPanel2_back == null) {
			tabbedPanel2_back = (HtmlCommandExButton) findComponentInRoot("tabbedPanel2_back");
		}
		return tabbedPanel2_back;
	}

	protected HtmlCommandExButton getTabbedPanel2_next() {
		if (tabbedPanel2_next == null) {
			tabbedPanel2_next = (HtmlCommandExButton) findComponentInRoot("tabbedPanel2_next");
		}
		return tabbedPanel2_next;
	}

	protected HtmlCommandExButton getTabbedPanel2_finish() {
		if (tabbedPanel2_finish == null) {
			tabbedPanel2_finish = (HtmlCommandExButton) findComponentInRoot("tabbedPanel2_finish");
		}
		return tabbedPanel2_finish;
	}

	protected HtmlCommandExButton getTabbedPanel2_cancel() {
		if (tabbedPanel2_cancel == null) {
			tabbedPanel2_cancel = (HtmlCommandExButton) findComponentInRoot("tabbedPanel2_cancel");
		}
		return tabbedPanel2_cancel;
	}

	/**
	 * Process-side components with the pd_ prefix use the same cache-on-first-successful-lookup
	 * pattern as the rest.
	 */
	protected HtmlTabbedPanel getPd_tabbedPanel_4() {
		if (pd_tabbedPanel_4 == null) {
			pd_tabbedPanel_4 = (HtmlTabbedPanel) findComponentInRoot("pd_tabbedPanel_4");
		}
		return pd_tabbedPanel_4;
	}

	protected HtmlBfPanel getPd_bfpanel1() {
		if (pd_bfpanel1 == null) {
			pd_bfpanel1 = (HtmlBfPanel) findComponentInRoot("pd_bfpanel1");
		}
		return pd_bfpanel1;
	}

	protected HtmlOutputText getPd_text1() {
		if (pd_text1 == null) {
			pd_text1 = (HtmlOutputText) findComponentInRoot("pd_text1");
		}
		return pd_text1;
	}

	protected HtmlCommandExButton getId1_back() {
		if (id1_back == null) {
			id1_back = (HtmlCommandExButton) findComponentInRoot("id1_back");
		}
		return id1_back;
	}

	protected HtmlCommandExButton getId1_next() {
		if (id1_next == null) {
			id1_next = (HtmlCommandExButton) findComponentInRoot("id1_next");
		}
		return id1_next;
	}

	protected HtmlCommandExButton getId1_finish() {
		if (id1_finish == null) {
			id1_finish = (HtmlCommandExButton) findComponentInRoot("id1_finish");
		}
		return id1_finish;
	}

	protected HtmlCommandExButton getId1_cancel() {
		if (id1_cancel == null) {
			id1_cancel = (HtmlCommandExButton) findComponentInRoot("id1_cancel");
		}
		return id1_cancel;
	}

	protected HtmlBfPanel getBfpanel1() {
		if (bfpanel1 == null) {
			bfpanel1 = (HtmlBfPanel) findComponentInRoot("bfpanel1");
		}
		return bfpanel1;
	}

	protected HtmlOutputText getPd_text2() {
		if (pd_text2 == null) {
			pd_text2 = (HtmlOutputText) findComponentInRoot("pd_text2");
		}
		return pd_text2;
	}

	protected HtmlSelectOneRadio getRadio1() {
		if (radio1 == null) {
			radio1 = (HtmlSelectOneRadio) findComponentInRoot("radio1");
		}
		return radio1;
	}

	protected HtmlCommandExButton getButton4() {
		if (button4 == null) {
			button4 = (HtmlCommandExButton) findComponentInRoot("button4");
		}
		return button4;
	}

	protected HtmlBfPanel getPd_bfpanel2() {
		if (pd_bfpanel2 == null) {
			pd_bfpanel2 = (HtmlBfPanel) findComponentInRoot("pd_bfpanel2");
		}
		return pd_bfpanel2;
	}

	/**
	 * Cast to UINamingContainer, so a component with this id of any other type makes the getter
	 * throw ClassCastException.
	 */
	protected UINamingContainer getSvg_diagram() {
		if (svg_diagram == null) {
			svg_diagram = (UINamingContainer) findComponentInRoot("svg_diagram");
		}
		return svg_diagram;
	}

	protected HtmlOutputText getText2() {
		if (text2 == null) {
			text2 = (HtmlOutputText) findComponentInRoot("text2");
		}
		return text2;
	}

	protected HtmlCommandExButton getTabbedPanel1_back() {
		if (tabbedPanel1_back == null) {
			tabbedPanel1_back = (HtmlCommandExButton) findComponentInRoot("tabbedPanel1_back");
		}
		return tabbedPanel1_back;
	}

	protected HtmlCommandExButton getTabbedPanel1_next() {
		if (tabbedPanel1_next == null) {
			tabbedPanel1_next = (HtmlCommandExButton) findComponentInRoot("tabbedPanel1_next");
		}
		return tabbedPanel1_next;
	}

	protected HtmlCommandExButton getTabbedPanel1_finish() {
		if (tabbedPanel1_finish == null) {
			tabbedPanel1_finish = (HtmlCommandExButton) findComponentInRoot("tabbedPanel1_finish");
		}
		return tabbedPanel1_finish;
	}

	protected HtmlCommandExButton getTabbedPanel1_cancel() {
		if (tabbedPanel1_cancel == null) {
			tabbedPanel1_cancel = (HtmlCommandExButton) findComponentInRoot("tabbedPanel1_cancel");
		}
		return tabbedPanel1_cancel;
	}

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";
}
