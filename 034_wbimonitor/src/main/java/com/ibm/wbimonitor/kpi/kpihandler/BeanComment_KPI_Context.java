/*
 * Gives callers read access to three KPI beans, for total full track ECRs, percentage of full
 * track ECRs and total ECRs for approval, and returns each one's value, target and the start and
 * end of its Acceptable, Warning and Attention ranges as XsDecimal. The constructor opens a
 * KpiAccess, runs setKpiDefaults, then loads each bean by id and a fixed version without its
 * value. A getter refreshes its bean through refreshKpiValueTargetRanges only while that KPI's
 * needs-refresh flag is true, then clears the flag. All getters of one KPI therefore read one
 * refreshed snapshot until a caller sets the flag again. Lookup and refresh failures go to
 * MCExceptionHandler and end in StopFurtherExecutionException; a null value goes to the handler,
 * and if the handler returns, the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanComment_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIContextDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * getConfig and getCurrentEvent are called unqualified and are not declared here, so they are
 * inherited. Every error report passes their results to MCExceptionHandler together with this
 * context's execution information. Instances hold mutable bean references and boxed flags with no
 * synchronization, so each instance expects one caller at a time.
 */
public class BeanComment_KPI_Context extends BaseBeanComment_KPI_Context implements Comment_KPI_Context
{
	/**
	 * Fixed stream version id that Java serialization uses when this class is Serializable through
	 * a supertype.
	 */
	public static final long serialVersionUID = 610L;

	/**
	 * Taken from getClass() at run time, so a subclass instance reports its own class name. It is
	 * used as the source class of the FINER and FINE detail messages, while entry and exit traces
	 * use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source class of every entry and exit trace and passed as the last argument to
	 * every MCExceptionHandler call. It carries the same model path and number as the logger
	 * below, plus a trailing colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.kpi.kpihandler.BeanComment_KPI_Context:";
	/**
	 * One static logger shared by all instances. It is bound to the runtimeMessages resource
	 * bundle, so messages logged through it can be resolved against that bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.kpi.kpihandler.BeanComment_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Platform line separator read once from the system property when the class loads.
	 */
	public static String nl = System.getProperty("line.separator");

	// Instance variables
	private MonitorPersistentManager mpm = null;
  /**
   * Created in the constructor before any bean is loaded. Every bean fetch and refresh in this
   * class goes through this one object, so it must be set before setK_* or refresh* runs.
   */
  protected KpiAccess kpiAccess = null;
	/**
	 * Loaded in the constructor without its value and then replaced by whatever
	 * refreshKpiValueTargetRanges returns. Both paths reject null by throwing, so once
	 * construction succeeds the getters can dereference it without a null check.
	 */
	private KpiBean K_Total_Full_Track_ECRsKpiBean = null;
  /**
   * Starts true because the bean was fetched without a value, so the first getter call for this
   * KPI always refreshes. It is a boxed Boolean that the getters unbox in an if test, so it must
   * never be set to null.
   */
  private Boolean K_Total_Full_Track_ECRsKpiBeanNeedsRefresh = true;
	/**
	 * Same life cycle as the total full track bean: fetched valueless in the constructor, replaced
	 * on each refresh, and never null after construction succeeds.
	 */
	private KpiBean K_Percentage_Of_Full_Track_ECRsKpiBean = null;
  /**
   * Starts true so the first read of the percentage KPI refreshes it. Read unboxed by all eight
   * percentage getters, so it must stay non-null.
   */
  private Boolean K_Percentage_Of_Full_Track_ECRsKpiBeanNeedsRefresh = true;
	/**
	 * Same life cycle as the other two beans. Every getter for the approval KPI reads this
	 * reference after an optional refresh.
	 */
	private KpiBean K_Total_ECRs_For_ApprovalKpiBean = null;
  /**
   * Starts true so the first approval getter call loads values, target and ranges. It must stay
   * non-null because it is unboxed in each getter's if test.
   */
  private Boolean K_Total_ECRs_For_ApprovalKpiBeanNeedsRefresh = true;

	/**
	 * The steps run in a fixed order: store the persistence manager, open KPI access, apply
	 * defaults, then load the three beans. Each later step needs kpiAccess, and any failure aborts
	 * construction by throwing, so a constructed object always holds all three beans. The
	 * creationTime parameter is not read in this body.
	 */
	public BeanComment_KPI_Context(MonitorPersistentManager the_mpm, long creationTime, Config config) throws SQLException, OMRuntimeException
	{
		super(config);
		// Label passed to the logger as the method name; it names two of the three parameters.
		final String METHOD = "BeanComment_KPI_Context(MonitorPersistentManager the_mpm, long creationTime)";
    if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    // Kept only as a reference; nothing in this constructor reads it, and setMonitorPersistentMgr
    // can replace it later.
    mpm = the_mpm;
		try
		{
			// Built with a null argument. Only a SQLException from this call is handled here; the
			// handler below turns it into a common KpiAccessException.
			kpiAccess = new KpiAccess(null);
		}
		catch(SQLException e)
		{
			// handler displays error, stops subsequent processing
	      MCExceptionHandler.handleKpiAccessFailureThrowable(getConfig(),
	    		  new KpiAccessException(e),
				  this.getKPIContextDefinitionExecutionInformation(), 
				  null, 
				  getCurrentEvent(), 
				  logger, 
				  LOGGER_NAME);
	      // Thrown after the handler reports the failure, with the SQLException as its cause. The
	      // throw guarantees the constructor never continues without kpiAccess, which every later
	      // step dereferences. The handler receives the context definition information with a null
	      // KPI entry because no KPI is involved yet.
	      throw new StopFurtherExecutionException(e);
		}
    if(logger.isLoggable(WsLevel.FINER))
    {
      // Logged only after KpiAccess was created without error, so this message marks that the
      // access step passed.
      logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Access API");
    }
		try
		{
			// In this class setKpiDefaults only traces. It is protected, though, so a subclass
			// version may throw OMRuntimeException, and the catch below covers that case.
			setKpiDefaults();
		}
		catch (OMRuntimeException om)
		{
			if (logger.isLoggable(WsLevel.FINE))
      {
        // The full stack is logged at FINE before rethrowing, because the exception leaves the
        // constructor and this may be the last place that still knows the method context.
        logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Stack", om);
      }
      // Rethrown unchanged, so callers see the original OMRuntimeException and no bean is loaded.
      throw om;
		}
		// The three beans load in declaration order. Each setter throws
		// StopFurtherExecutionException on failure, so if the second fails, the third is never
		// fetched and no object is returned.
		setK_Total_Full_Track_ECRsKpiBean();
		setK_Percentage_Of_Full_Track_ECRsKpiBean();
		setK_Total_ECRs_For_ApprovalKpiBean();
    if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }

	/**
	 * Fetches the total full track bean by its model id and fixed version without its value, so
	 * this first lookup stays light and the value is left to the first refresh. A thrown access
	 * exception and a null result are treated alike: the bean-access handler reports them and
	 * StopFurtherExecutionException ends the run.
	 */
	private void setK_Total_Full_Track_ECRsKpiBean() throws OMRuntimeException
	{
		final String METHOD = "setK_Total_Full_Track_ECRsKpiBean()";
    if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    try
    {
			// The version passed here is the same number that appears in LOGGER_NAME; all three
			// fetches use it, so a bean of another version is not returned by this call.
			K_Total_Full_Track_ECRsKpiBean = 
          kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/EngineeringChangeRequestMModel/Total_Full_Track_ECRs", 
			   																						20090706125716L);
    }
    catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
    {
			// The execution information nests the static context definition with this KPI's
			// display name and id, so the handler can report which KPI of which context failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
					getKPIContextDefinitionExecutionInformation(), 
					"Total Full Track ECRs",
					"Total_Full_Track_ECRs");
		  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
			  e, 
			  execInfo, 
			  null, 
			  getCurrentEvent(), 
				logger, 
				LOGGER_NAME);
      // Wraps the SPI exception as the cause. The throw is needed because the handler call alone
      // gives no guarantee that execution stops, and the field would otherwise stay null.
      throw new StopFurtherExecutionException(e);
    }
    // test to verify non-null value was received
    if (K_Total_Full_Track_ECRsKpiBean == null)
    {
			// A null result gets the same reporting as an exception, so a missing KPI definition
			// is not silently carried into the getters.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
					getKPIContextDefinitionExecutionInformation(), 
					"Total Full Track ECRs",
					"Total_Full_Track_ECRs");
			// A common KpiAccessException is built here only to give the handler an exception of
			// the usual shape with a plain message.
			KpiAccessException e = 
				  new KpiAccessException("KPI Bean was null");
		  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
			  e, 
			  execInfo, 
			  null, 
			  getCurrentEvent(), 
				logger, 
				LOGGER_NAME);
      // Throwing here keeps the rule that the bean field is never null after construction, which
      // every getter relies on.
      throw new StopFurtherExecutionException(e);
    }
    if(logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, 
      						CLASSNAME, 
      						METHOD, 
      						"Received KPI Bean=/EngineeringChangeRequestMModel/Total_Full_Track_ECRs");
    }
    if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
	}

	/**
	 * Same fetch and failure handling as the total full track setter, for the percentage KPI id.
	 * Any failure stops construction before the approval bean is fetched.
	 */
	private void setK_Percentage_Of_Full_Track_ECRsKpiBean() throws OMRuntimeException
	{
		final String METHOD = "setK_Percentage_Of_Full_Track_ECRsKpiBean()";
    if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    try
    {
			// Fetched without its value, like the other beans; its value, target and ranges arrive
			// only on the first refresh.
			K_Percentage_Of_Full_Track_ECRsKpiBean = 
          kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/EngineeringChangeRequestMModel/Percentage_Of_Full_Track_ECRs", 
			                                               20090706125716L);
    }
    catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
    {
			// Carries the percentage KPI's display name and id so the handler report names the
			// right KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
					getKPIContextDefinitionExecutionInformation(), 
					"Percentage Of Full Track ECRs",
					"Percentage_Of_Full_Track_ECRs");
		  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
			  e, 
			  execInfo, 
			  null, 
			  getCurrentEvent(), 
				logger, 
				LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    // test to verify non-null value was received
    if (K_Percentage_Of_Full_Track_ECRsKpiBean == null)
    {
			// A null bean is reported through the same bean-access handler as an exception from
			// the lookup.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
					getKPIContextDefinitionExecutionInformation(), 
					"Percentage Of Full Track ECRs",
					"Percentage_Of_Full_Track_ECRs");
			KpiAccessException e = 
				  new KpiAccessException("KPI Bean was null");
		  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
			  e, 
			  execInfo, 
			  null, 
			  getCurrentEvent(), 
				logger, 
				LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    if(logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, 
      						CLASSNAME, 
      						METHOD, 
      						"Received KPI Bean=/EngineeringChangeRequestMModel/Percentage_Of_Full_Track_ECRs");
    }
    if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
	}

	/**
	 * Loads the approval KPI bean, the last of the three. Its display name carries a trailing
	 * space, and the same string is used in every report for this KPI, so reports stay consistent.
	 */
	private void setK_Total_ECRs_For_ApprovalKpiBean() throws OMRuntimeException
	{
		final String METHOD = "setK_Total_ECRs_For_ApprovalKpiBean()";
    if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    try
    {
			// Fetched without its value; the approval getters trigger the first refresh through
			// their flag.
			K_Total_ECRs_For_ApprovalKpiBean = 
          kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/EngineeringChangeRequestMModel/Total_ECRs_For_Approval", 
	  																						20090706125716L);
    }
    catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
    {
			// Execution information for a lookup exception on the approval KPI.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
					getKPIContextDefinitionExecutionInformation(), 
					"Total ECRs For Approval ",
					"Total_ECRs_For_Approval");
		  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
			  e, 
			  execInfo, 
			  null, 
			  getCurrentEvent(), 
				logger, 
				LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    // test to verify non-null value was received
    if (K_Total_ECRs_For_ApprovalKpiBean == null)
    {
			// Null result handling matches the exception path: report through the handler, then
			// stop.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
					getKPIContextDefinitionExecutionInformation(), 
					"Total ECRs For Approval ",
					"Total_ECRs_For_Approval");
			KpiAccessException e = 
				  new KpiAccessException("KPI Bean was null");
		  MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(),
			  e, 
			  execInfo, 
			  null, 
			  getCurrentEvent(), 
				logger, 
				LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    if(logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, 
      						CLASSNAME, 
      						METHOD, 
      						"Received KPI Bean=/EngineeringChangeRequestMModel/Total_ECRs_For_Approval");
    }
    if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
	}

  /**
   * Replaces the bean with the result of refreshKpiValueTargetRanges, so value, target and ranges
   * all update together. It leaves the needs-refresh flag alone: a direct call does not clear it,
   * so a getter that still sees the flag true refreshes again. Exceptions and null results go to
   * the refresh-specific handler and then throw.
   */
  public void refreshK_Total_Full_Track_ECRs() throws OMRuntimeException
  {
    final String METHOD = "refreshK_Total_Full_Track_ECRs() ";
    if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    try
    {
      // The current bean is passed in and the returned one is stored, so later reads see the
      // refreshed object even when the service returns a new instance.
      K_Total_Full_Track_ECRsKpiBean =
        kpiAccess.refreshKpiValueTargetRanges(K_Total_Full_Track_ECRsKpiBean);
    }
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
      KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
      		getKPIContextDefinitionExecutionInformation(), 
      		"Total Full Track ECRs",
      		"Total_Full_Track_ECRs");
		  // Uses the refresh handler rather than the bean-access handler, so reports tell an
		  // initial lookup failure from a refresh failure.
		  MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
			  e, 
			  execInfo, 
			  null, 
			  getCurrentEvent(), 
				logger, 
				LOGGER_NAME);
      // Throwing here also keeps the calling getter from clearing its flag, so the next getter
      // call retries the refresh.
      throw new StopFurtherExecutionException(e);
		}
    // test to verify non-null value was received
    if (K_Total_Full_Track_ECRsKpiBean == null)
    {
			// A null refresh result would leave every getter dereferencing null, so it is reported
			// and stopped here.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
					getKPIContextDefinitionExecutionInformation(), 
					"Total Full Track ECRs",
					"Total_Full_Track_ECRs");
			KpiAccessException e = 
				  new KpiAccessException("KPI Bean was null");
		  MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
			  e, 
			  execInfo, 
			  null, 
			  getCurrentEvent(), 
				logger, 
				LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    if(logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, 
      						CLASSNAME, 
      						METHOD, 
      						"Refreshed KPI Bean=/EngineeringChangeRequestMModel/Total_Full_Track_ECRs");
    }
    if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }

	/**
	 * Returns the KPI's current value. Example: the flag is true on first use, so this call
	 * refreshes, clears the flag, and reads getKpiValue; a later call to the target getter reuses
	 * that snapshot with no second refresh. A null value is reported through the value-null
	 * handler and, if the handler returns, this method returns null.
	 */
	public XsDecimal getK_Total_Full_Track_ECRs() throws 
																							OMRuntimeException
	{
		final String METHOD = "getK_Total_Full_Track_ECRs()";
		if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
		// The flag is shared by all eight getters of this KPI, so whichever getter runs first
		// after the flag is set pays for the one refresh.
		if (K_Total_Full_Track_ECRsKpiBeanNeedsRefresh)
		{
			refreshK_Total_Full_Track_ECRs();
			// Cleared only after refresh returned normally, because refresh throws on every
			// failure. A failed refresh therefore leaves the flag true and the next call tries
			// again.
			K_Total_Full_Track_ECRsKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		// use value, check for null
		BigDecimal value = null;
		// The bean is non-null here because construction and refresh both reject null, so no
		// separate check is needed before getKpiValue.
		value = K_Total_Full_Track_ECRsKpiBean.getKpiValue();
		if (value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
	      {
				logger.logp(WsLevel.FINER, 
							        CLASSNAME, 
	                                 METHOD, 
	                                 "KPI Value received from KPI Bean=" + value);
	      }
			// Wraps the BigDecimal without rounding or scale changes.
			ret = new XsDecimal(value);
		}
		else
		{
			// Unlike the lookup failures, there is no throw after this handler call. Whether
			// processing stops is up to the handler; if it returns, ret is still null and null is
			// returned.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
					getKPIContextDefinitionExecutionInformation(), 
					"Total Full Track ECRs",
					"Total_Full_Track_ECRs");
  		KpiAccessException e = 
			  new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
				  e, 
				  execInfo, 
				  null, 
				  getCurrentEvent(), 
					logger, 
					LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
	    {
	      // The exit trace appends ret, so a null result shows in the log as the text null.
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
			
		return ret;    

	}

	/**
	 * Returns the KPI's target through the same shared-flag refresh as the value getter. A null
	 * target goes to the target-null handler, and null is returned if that handler returns.
	 */
	public XsDecimal getK_Total_Full_Track_ECRs_Target(
										) throws OMRuntimeException
	{
		final String METHOD = "getK_Total_Full_Track_ECRs_Target()";
		if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
		if (K_Total_Full_Track_ECRsKpiBeanNeedsRefresh)
		{
			refreshK_Total_Full_Track_ECRs();
			K_Total_Full_Track_ECRsKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		// use value, check for null
		BigDecimal value = null;
		// Read from the same bean snapshot as the value, so value and target come from one refresh
		// unless the flag was set between the calls.
		value = K_Total_Full_Track_ECRsKpiBean.getTarget();
		if (value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
	      {
				logger.logp(WsLevel.FINER, 
							        CLASSNAME, 
	                                 METHOD, 
	                                 "KPI Value received from KPI Bean=" + value);
	      }
			ret = new XsDecimal(value);
		}
		else
		{
			// Target-null reports use the KPI-level execution information and their own handler,
			// separate from value-null reports.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
					getKPIContextDefinitionExecutionInformation(), 
					"Total Full Track ECRs",
					"Total_Full_Track_ECRs");
				  KpiAccessException e = 
				    new KpiAccessException("KPI target value was null");
					MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
						  e, 
						  execInfo, 
						  null, 
						  getCurrentEvent(), 
							logger, 
							LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
	    {
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
			
		return ret;    

	}

	/**
	 * Returns the start of the Acceptable range of the total full track KPI. It refreshes if
	 * flagged, searches the bean's range list for the full range id, and reads getStartValue. A
	 * missing range stops execution; a null start value is only reported.
	 */
	public XsDecimal getK_Total_Full_Track_ECRs_KR_Acceptable_KS_StartValue(
										) throws OMRuntimeException
	{
		final String METHOD = "getK_Total_Full_Track_ECRs_KR_Acceptable_KS_StartValue()";
		if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
		if (K_Total_Full_Track_ECRsKpiBeanNeedsRefresh)
		{
			refreshK_Total_Full_Track_ECRs();
			K_Total_Full_Track_ECRsKpiBeanNeedsRefresh = false;
		}
		// The range list comes from the possibly refreshed bean, so ranges match the value and
		// target read in the same snapshot.
		List<KpiRangeBean> kpiRangeBeans = 
			K_Total_Full_Track_ECRsKpiBean.getKpiRangeBeans();
		// find the range bean by its id
		KpiRangeBean kpiRangeBean = null;
		// A null list skips the search and leaves kpiRangeBean null, so it is handled exactly like
		// a list without the wanted range.
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// Matches the exact full id path, so case and prefix must match. The first match
				// wins: with ranges ordered Warning then Acceptable, the loop checks Warning, then
				// stops at Acceptable after two steps.
				if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Full_Track_ECRs/Acceptable"))
				{
	        kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
    // A missing range is treated as a definition failure and ends the run, unlike a null start
    // value below, which only goes to the handler.
    if (kpiRangeBean == null)
    {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Total Full Track ECRs",
					"Total_Full_Track_ECRs");
			// Range-level execution information wraps the KPI information with the range's display
			// name and id, so the report names the range too.
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo, "Acceptable", "Acceptable");
				  KpiAccessException e = 
				    new KpiAccessException("KPI Range Bean was null");
					MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
						  e, 
						  execInfo, 
						  null, 
						  getCurrentEvent(), 
							logger, 
							LOGGER_NAME);
      // Throwing here keeps the getStartValue call below from dereferencing null.
      throw new StopFurtherExecutionException(e);
    	
    }
    XsDecimal ret = null;
		// use value, check for null
		BigDecimal value = null;
		// Start bound of the range as held in the refreshed bean.
		value = kpiRangeBean.getStartValue();
		if (value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
	      {
				logger.logp(WsLevel.FINER, 
							        CLASSNAME, 
	                                 METHOD, 
	                                 "KPI Value received from KPI Bean=" + value);
	      }
			ret = new XsDecimal(value);
		}
		else
		{
			// The null-value report for a range uses the KPI-level execution information, not the
			// range-level one built above, so it names the KPI but not the range.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
					getKPIContextDefinitionExecutionInformation(), 
					"Total Full Track ECRs",
					"Total_Full_Track_ECRs");
			  KpiAccessException e = 
			    new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					  e, 
					  execInfo, 
					  null, 
					  getCurrentEvent(), 
						logger, 
						LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
	    {
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
			
		return ret;    

	}

	/**
	 * Returns the end of the Acceptable range of the total full track KPI. It shares the refresh
	 * flag and range search with the start getter, so both bounds come from the same snapshot when
	 * called back to back.
	 */
	public XsDecimal getK_Total_Full_Track_ECRs_KR_Acceptable_ES_EndValue(
										) throws OMRuntimeException
	{
		final String METHOD = "getK_Total_Full_Track_ECRs_KR_Acceptable_ES_EndValue()";
		if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
		if (K_Total_Full_Track_ECRsKpiBeanNeedsRefresh)
		{
			refreshK_Total_Full_Track_ECRs();
			K_Total_Full_Track_ECRsKpiBeanNeedsRefresh = false;
		}
		// Same range list the Acceptable start getter searches; no second refresh happens while
		// the flag stays false.
		List<KpiRangeBean> kpiRangeBeans = 
			K_Total_Full_Track_ECRsKpiBean.getKpiRangeBeans();
		// find the range bean by its id
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// Same Acceptable id as the start getter, so both bounds are read from the same
				// range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Full_Track_ECRs/Acceptable"))
				{
	        kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
    if (kpiRangeBean == null)
    {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Total Full Track ECRs",
					"Total_Full_Track_ECRs");
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo, "Acceptable", "Acceptable");
				  KpiAccessException e = 
				    new KpiAccessException("KPI Range Bean was null");
					MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
						  e, 
						  execInfo, 
						  null, 
						  getCurrentEvent(), 
							logger, 
							LOGGER_NAME);
      // Stops execution when the Acceptable range is absent, as the start getter does.
      throw new StopFurtherExecutionException(e);
    	
    }
    XsDecimal ret = null;
		// use value, check for null
		BigDecimal value = null;
		// End bound of the range; a null end is reported with the range-value-null handler below.
		value = kpiRangeBean.getEndValue();
		if (value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
	      {
				logger.logp(WsLevel.FINER, 
							        CLASSNAME, 
	                                 METHOD, 
	                                 "KPI Value received from KPI Bean=" + value);
	      }
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
					getKPIContextDefinitionExecutionInformation(), 
					"Total Full Track ECRs",
					"Total_Full_Track_ECRs");
			  KpiAccessException e = 
			    new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					  e, 
					  execInfo, 
					  null, 
					  getCurrentEvent(), 
						logger, 
						LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
	    {
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
			
		return ret;    

	}

	/**
	 * Returns the start of the Warning range of the total full track KPI, using the shared flag
	 * and the first range whose id ends in Warning.
	 */
	public XsDecimal getK_Total_Full_Track_ECRs_KR_Warning_KS_StartValue_22(
										) throws OMRuntimeException
	{
		final String METHOD = "getK_Total_Full_Track_ECRs_KR_Warning_KS_StartValue_22()";
		if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
		if (K_Total_Full_Track_ECRsKpiBeanNeedsRefresh)
		{
			refreshK_Total_Full_Track_ECRs();
			K_Total_Full_Track_ECRsKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = 
			K_Total_Full_Track_ECRsKpiBean.getKpiRangeBeans();
		// find the range bean by its id
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// Full id of the Warning range; any other range in the list is skipped.
				if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Full_Track_ECRs/Warning"))
				{
	        kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
    if (kpiRangeBean == null)
    {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Total Full Track ECRs",
					"Total_Full_Track_ECRs");
			// The range name Warning is passed as both display name and id in the report.
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo, "Warning", "Warning");
				  KpiAccessException e = 
				    new KpiAccessException("KPI Range Bean was null");
					MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
						  e, 
						  execInfo, 
						  null, 
						  getCurrentEvent(), 
							logger, 
							LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    	
    }
    XsDecimal ret = null;
		// use value, check for null
		BigDecimal value = null;
		// Start bound of the Warning range.
		value = kpiRangeBean.getStartValue();
		if (value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
	      {
				logger.logp(WsLevel.FINER, 
							        CLASSNAME, 
	                                 METHOD, 
	                                 "KPI Value received from KPI Bean=" + value);
	      }
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
					getKPIContextDefinitionExecutionInformation(), 
					"Total Full Track ECRs",
					"Total_Full_Track_ECRs");
			  KpiAccessException e = 
			    new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					  e, 
					  execInfo, 
					  null, 
					  getCurrentEvent(), 
						logger, 
						LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
	    {
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
			
		return ret;    

	}

	/**
	 * Returns the end of the Warning range of the total full track KPI. Missing range and null end
	 * are handled as in the other range getters.
	 */
	public XsDecimal getK_Total_Full_Track_ECRs_KR_Warning_ES_EndValue_22(
										) throws OMRuntimeException
	{
		final String METHOD = "getK_Total_Full_Track_ECRs_KR_Warning_ES_EndValue_22()";
		if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
		if (K_Total_Full_Track_ECRsKpiBeanNeedsRefresh)
		{
			refreshK_Total_Full_Track_ECRs();
			K_Total_Full_Track_ECRsKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = 
			K_Total_Full_Track_ECRsKpiBean.getKpiRangeBeans();
		// find the range bean by its id
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Full_Track_ECRs/Warning"))
				{
	        kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
    if (kpiRangeBean == null)
    {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Total Full Track ECRs",
					"Total_Full_Track_ECRs");
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo, "Warning", "Warning");
				  KpiAccessException e = 
				    new KpiAccessException("KPI Range Bean was null");
					MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
						  e, 
						  execInfo, 
						  null, 
						  getCurrentEvent(), 
							logger, 
							LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    	
    }
    XsDecimal ret = null;
		// use value, check for null
		BigDecimal value = null;
		// End bound of the Warning range, read from the same snapshot as its start.
		value = kpiRangeBean.getEndValue();
		if (value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
	      {
				logger.logp(WsLevel.FINER, 
							        CLASSNAME, 
	                                 METHOD, 
	                                 "KPI Value received from KPI Bean=" + value);
	      }
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
					getKPIContextDefinitionExecutionInformation(), 
					"Total Full Track ECRs",
					"Total_Full_Track_ECRs");
			  KpiAccessException e = 
			    new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					  e, 
					  execInfo, 
					  null, 
					  getCurrentEvent(), 
						logger, 
						LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
	    {
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
			
		return ret;    

	}

	/**
	 * Returns the start of the Attention range of the total full track KPI, with the same refresh,
	 * search and failure handling as the Acceptable and Warning getters.
	 */
	public XsDecimal getK_Total_Full_Track_ECRs_KR_Attention_KS_StartValue_23(
										) throws OMRuntimeException
	{
		final String METHOD = "getK_Total_Full_Track_ECRs_KR_Attention_KS_StartValue_23()";
		if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
		if (K_Total_Full_Track_ECRsKpiBeanNeedsRefresh)
		{
			refreshK_Total_Full_Track_ECRs();
			K_Total_Full_Track_ECRsKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = 
			K_Total_Full_Track_ECRsKpiBean.getKpiRangeBeans();
		// find the range bean by its id
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// Full id of the Attention range under the total full track KPI.
				if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Full_Track_ECRs/Attention"))
				{
	        kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
    if (kpiRangeBean == null)
    {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Total Full Track ECRs",
					"Total_Full_Track_ECRs");
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo, "Attention", "Attention");
				  KpiAccessException e = 
				    new KpiAccessException("KPI Range Bean was null");
					MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
						  e, 
						  execInfo, 
						  null, 
						  getCurrentEvent(), 
							logger, 
							LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    	
    }
    XsDecimal ret = null;
		// use value, check for null
		BigDecimal value = null;
		// Start bound of the Attention range.
		value = kpiRangeBean.getStartValue();
		if (value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
	      {
				logger.logp(WsLevel.FINER, 
							        CLASSNAME, 
	                                 METHOD, 
	                                 "KPI Value received from KPI Bean=" + value);
	      }
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
					getKPIContextDefinitionExecutionInformation(), 
					"Total Full Track ECRs",
					"Total_Full_Track_ECRs");
			  KpiAccessException e = 
			    new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					  e, 
					  execInfo, 
					  null, 
					  getCurrentEvent(), 
						logger, 
						LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
	    {
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
			
		return ret;    

	}

	/**
	 * Returns the end of the Attention range of the total full track KPI. This is the last of the
	 * eight getters that share this KPI's refresh flag.
	 */
	public XsDecimal getK_Total_Full_Track_ECRs_KR_Attention_ES_EndValue_23(
										) throws OMRuntimeException
	{
		final String METHOD = "getK_Total_Full_Track_ECRs_KR_Attention_ES_EndValue_23()";
		if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
		if (K_Total_Full_Track_ECRsKpiBeanNeedsRefresh)
		{
			refreshK_Total_Full_Track_ECRs();
			K_Total_Full_Track_ECRsKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = 
			K_Total_Full_Track_ECRsKpiBean.getKpiRangeBeans();
		// find the range bean by its id
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Full_Track_ECRs/Attention"))
				{
	        kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
    if (kpiRangeBean == null)
    {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Total Full Track ECRs",
					"Total_Full_Track_ECRs");
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo, "Attention", "Attention");
				  KpiAccessException e = 
				    new KpiAccessException("KPI Range Bean was null");
					MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
						  e, 
						  execInfo, 
						  null, 
						  getCurrentEvent(), 
							logger, 
							LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    	
    }
    XsDecimal ret = null;
		// use value, check for null
		BigDecimal value = null;
		// End bound of the Attention range; null goes to the range-value-null handler with
		// KPI-level information.
		value = kpiRangeBean.getEndValue();
		if (value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
	      {
				logger.logp(WsLevel.FINER, 
							        CLASSNAME, 
	                                 METHOD, 
	                                 "KPI Value received from KPI Bean=" + value);
	      }
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
					getKPIContextDefinitionExecutionInformation(), 
					"Total Full Track ECRs",
					"Total_Full_Track_ECRs");
			  KpiAccessException e = 
			    new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					  e, 
					  execInfo, 
					  null, 
					  getCurrentEvent(), 
						logger, 
						LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
	    {
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
			
		return ret;    

	}

	/**
	 * Refreshes the percentage KPI bean in place through KpiAccess and reports an exception or a
	 * null result through the refresh handler before throwing. Like the other refresh methods, it
	 * does not clear the percentage flag.
	 */
	public void refreshK_Percentage_Of_Full_Track_ECRs() throws OMRuntimeException
  {
    final String METHOD = "refreshK_Percentage_Of_Full_Track_ECRs() ";
    if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    try
    {
      // Stores the returned bean, so all eight percentage getters see the new value, target and
      // ranges.
      K_Percentage_Of_Full_Track_ECRsKpiBean =
        kpiAccess.refreshKpiValueTargetRanges(K_Percentage_Of_Full_Track_ECRsKpiBean);
    }
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
      KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
      		getKPIContextDefinitionExecutionInformation(), 
      		"Percentage Of Full Track ECRs",
      		"Percentage_Of_Full_Track_ECRs");
		  MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
			  e, 
			  execInfo, 
			  null, 
			  getCurrentEvent(), 
				logger, 
				LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
		}
    // test to verify non-null value was received
    if (K_Percentage_Of_Full_Track_ECRsKpiBean == null)
    {
			// A null refresh result is stopped here because the getters read this field without a
			// null check.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
					getKPIContextDefinitionExecutionInformation(), 
					"Percentage Of Full Track ECRs",
					"Percentage_Of_Full_Track_ECRs");
			KpiAccessException e = 
				  new KpiAccessException("KPI Bean was null");
		  MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
			  e, 
			  execInfo, 
			  null, 
			  getCurrentEvent(), 
				logger, 
				LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    if(logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, 
      						CLASSNAME, 
      						METHOD, 
      						"Refreshed KPI Bean=/EngineeringChangeRequestMModel/Percentage_Of_Full_Track_ECRs");
    }
    if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }

	/**
	 * Returns the percentage KPI's current value, refreshing first when its flag is true and
	 * clearing the flag after a successful refresh. A null value is reported and, if the handler
	 * returns, yields null.
	 */
	public XsDecimal getK_Percentage_Of_Full_Track_ECRs() throws 
																							OMRuntimeException
	{
		final String METHOD = "getK_Percentage_Of_Full_Track_ECRs()";
		if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
		if (K_Percentage_Of_Full_Track_ECRsKpiBeanNeedsRefresh)
		{
			refreshK_Percentage_Of_Full_Track_ECRs();
			K_Percentage_Of_Full_Track_ECRsKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		// use value, check for null
		BigDecimal value = null;
		// Read straight from the bean's stored value; nothing is computed from other KPIs in this
		// class.
		value = K_Percentage_Of_Full_Track_ECRsKpiBean.getKpiValue();
		if (value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
	      {
				logger.logp(WsLevel.FINER, 
							        CLASSNAME, 
	                                 METHOD, 
	                                 "KPI Value received from KPI Bean=" + value);
	      }
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
					getKPIContextDefinitionExecutionInformation(), 
					"Percentage Of Full Track ECRs",
					"Percentage_Of_Full_Track_ECRs");
  		KpiAccessException e = 
			  new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
				  e, 
				  execInfo, 
				  null, 
				  getCurrentEvent(), 
					logger, 
					LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
	    {
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
			
		return ret;    

	}

	/**
	 * Returns the percentage KPI's target from the same snapshot as its value. A null target is
	 * reported through the target handler and may come back as null.
	 */
	public XsDecimal getK_Percentage_Of_Full_Track_ECRs_Target_10(
										) throws OMRuntimeException
	{
		final String METHOD = "getK_Percentage_Of_Full_Track_ECRs_Target_10()";
		if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
		if (K_Percentage_Of_Full_Track_ECRsKpiBeanNeedsRefresh)
		{
			refreshK_Percentage_Of_Full_Track_ECRs();
			K_Percentage_Of_Full_Track_ECRsKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		// use value, check for null
		BigDecimal value = null;
		// Target as held in the refreshed percentage bean.
		value = K_Percentage_Of_Full_Track_ECRsKpiBean.getTarget();
		if (value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
	      {
				logger.logp(WsLevel.FINER, 
							        CLASSNAME, 
	                                 METHOD, 
	                                 "KPI Value received from KPI Bean=" + value);
	      }
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
					getKPIContextDefinitionExecutionInformation(), 
					"Percentage Of Full Track ECRs",
					"Percentage_Of_Full_Track_ECRs");
				  KpiAccessException e = 
				    new KpiAccessException("KPI target value was null");
					MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
						  e, 
						  execInfo, 
						  null, 
						  getCurrentEvent(), 
							logger, 
							LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
	    {
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
			
		return ret;    

	}

	/**
	 * Returns the start of the Acceptable range of the percentage KPI. The range search, stop on a
	 * missing range, and report-only handling of a null bound match the total full track range
	 * getters.
	 */
	public XsDecimal getK_Percentage_Of_Full_Track_ECRs_KR_Acceptable_48_KS_StartValue_24(
										) throws OMRuntimeException
	{
		final String METHOD = "getK_Percentage_Of_Full_Track_ECRs_KR_Acceptable_48_KS_StartValue_24()";
		if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
		if (K_Percentage_Of_Full_Track_ECRsKpiBeanNeedsRefresh)
		{
			refreshK_Percentage_Of_Full_Track_ECRs();
			K_Percentage_Of_Full_Track_ECRsKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = 
			K_Percentage_Of_Full_Track_ECRsKpiBean.getKpiRangeBeans();
		// find the range bean by its id
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// The id path uses the percentage KPI segment, so ranges of other KPIs never match
				// even when they share the name Acceptable.
				if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Percentage_Of_Full_Track_ECRs/Acceptable"))
				{
	        kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
    if (kpiRangeBean == null)
    {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Percentage Of Full Track ECRs",
					"Percentage_Of_Full_Track_ECRs");
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo, "Acceptable", "Acceptable");
				  KpiAccessException e = 
				    new KpiAccessException("KPI Range Bean was null");
					MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
						  e, 
						  execInfo, 
						  null, 
						  getCurrentEvent(), 
							logger, 
							LOGGER_NAME);
      // Stops execution when the percentage KPI has no Acceptable range.
      throw new StopFurtherExecutionException(e);
    	
    }
    XsDecimal ret = null;
		// use value, check for null
		BigDecimal value = null;
		// Start bound of the percentage KPI's Acceptable range.
		value = kpiRangeBean.getStartValue();
		if (value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
	      {
				logger.logp(WsLevel.FINER, 
							        CLASSNAME, 
	                                 METHOD, 
	                                 "KPI Value received from KPI Bean=" + value);
	      }
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
					getKPIContextDefinitionExecutionInformation(), 
					"Percentage Of Full Track ECRs",
					"Percentage_Of_Full_Track_ECRs");
			  KpiAccessException e = 
			    new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					  e, 
					  execInfo, 
					  null, 
					  getCurrentEvent(), 
						logger, 
						LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
	    {
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
			
		return ret;    

	}

	/**
	 * Returns the end of the percentage KPI's Acceptable range, sharing the refresh flag and
	 * snapshot with the start getter.
	 */
	public XsDecimal getK_Percentage_Of_Full_Track_ECRs_KR_Acceptable_48_ES_EndValue_24(
										) throws OMRuntimeException
	{
		final String METHOD = "getK_Percentage_Of_Full_Track_ECRs_KR_Acceptable_48_ES_EndValue_24()";
		if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
		if (K_Percentage_Of_Full_Track_ECRsKpiBeanNeedsRefresh)
		{
			refreshK_Percentage_Of_Full_Track_ECRs();
			K_Percentage_Of_Full_Track_ECRsKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = 
			K_Percentage_Of_Full_Track_ECRsKpiBean.getKpiRangeBeans();
		// find the range bean by its id
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Percentage_Of_Full_Track_ECRs/Acceptable"))
				{
	        kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
    if (kpiRangeBean == null)
    {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Percentage Of Full Track ECRs",
					"Percentage_Of_Full_Track_ECRs");
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo, "Acceptable", "Acceptable");
				  KpiAccessException e = 
				    new KpiAccessException("KPI Range Bean was null");
					MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
						  e, 
						  execInfo, 
						  null, 
						  getCurrentEvent(), 
							logger, 
							LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    	
    }
    XsDecimal ret = null;
		// use value, check for null
		BigDecimal value = null;
		// End bound of the Acceptable range.
		value = kpiRangeBean.getEndValue();
		if (value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
	      {
				logger.logp(WsLevel.FINER, 
							        CLASSNAME, 
	                                 METHOD, 
	                                 "KPI Value received from KPI Bean=" + value);
	      }
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
					getKPIContextDefinitionExecutionInformation(), 
					"Percentage Of Full Track ECRs",
					"Percentage_Of_Full_Track_ECRs");
			  KpiAccessException e = 
			    new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					  e, 
					  execInfo, 
					  null, 
					  getCurrentEvent(), 
						logger, 
						LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
	    {
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
			
		return ret;    

	}

	/**
	 * Returns the start of the percentage KPI's Warning range, found by its full id in the
	 * refreshed bean's range list.
	 */
	public XsDecimal getK_Percentage_Of_Full_Track_ECRs_KR_Warning_50_KS_StartValue_25(
										) throws OMRuntimeException
	{
		final String METHOD = "getK_Percentage_Of_Full_Track_ECRs_KR_Warning_50_KS_StartValue_25()";
		if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
		if (K_Percentage_Of_Full_Track_ECRsKpiBeanNeedsRefresh)
		{
			refreshK_Percentage_Of_Full_Track_ECRs();
			K_Percentage_Of_Full_Track_ECRsKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = 
			K_Percentage_Of_Full_Track_ECRsKpiBean.getKpiRangeBeans();
		// find the range bean by its id
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// Full Warning range id under the percentage KPI.
				if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Percentage_Of_Full_Track_ECRs/Warning"))
				{
	        kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
    if (kpiRangeBean == null)
    {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Percentage Of Full Track ECRs",
					"Percentage_Of_Full_Track_ECRs");
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo, "Warning", "Warning");
				  KpiAccessException e = 
				    new KpiAccessException("KPI Range Bean was null");
					MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
						  e, 
						  execInfo, 
						  null, 
						  getCurrentEvent(), 
							logger, 
							LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    	
    }
    XsDecimal ret = null;
		// use value, check for null
		BigDecimal value = null;
		// Start bound of the Warning range.
		value = kpiRangeBean.getStartValue();
		if (value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
	      {
				logger.logp(WsLevel.FINER, 
							        CLASSNAME, 
	                                 METHOD, 
	                                 "KPI Value received from KPI Bean=" + value);
	      }
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
					getKPIContextDefinitionExecutionInformation(), 
					"Percentage Of Full Track ECRs",
					"Percentage_Of_Full_Track_ECRs");
			  KpiAccessException e = 
			    new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					  e, 
					  execInfo, 
					  null, 
					  getCurrentEvent(), 
						logger, 
						LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
	    {
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
			
		return ret;    

	}

	/**
	 * Returns the end of the percentage KPI's Warning range; a missing range stops execution and a
	 * null bound is only reported.
	 */
	public XsDecimal getK_Percentage_Of_Full_Track_ECRs_KR_Warning_50_ES_EndValue_25(
										) throws OMRuntimeException
	{
		final String METHOD = "getK_Percentage_Of_Full_Track_ECRs_KR_Warning_50_ES_EndValue_25()";
		if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
		if (K_Percentage_Of_Full_Track_ECRsKpiBeanNeedsRefresh)
		{
			refreshK_Percentage_Of_Full_Track_ECRs();
			K_Percentage_Of_Full_Track_ECRsKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = 
			K_Percentage_Of_Full_Track_ECRsKpiBean.getKpiRangeBeans();
		// find the range bean by its id
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Percentage_Of_Full_Track_ECRs/Warning"))
				{
	        kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
    if (kpiRangeBean == null)
    {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Percentage Of Full Track ECRs",
					"Percentage_Of_Full_Track_ECRs");
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo, "Warning", "Warning");
				  KpiAccessException e = 
				    new KpiAccessException("KPI Range Bean was null");
					MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
						  e, 
						  execInfo, 
						  null, 
						  getCurrentEvent(), 
							logger, 
							LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    	
    }
    XsDecimal ret = null;
		// use value, check for null
		BigDecimal value = null;
		// End bound of the Warning range.
		value = kpiRangeBean.getEndValue();
		if (value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
	      {
				logger.logp(WsLevel.FINER, 
							        CLASSNAME, 
	                                 METHOD, 
	                                 "KPI Value received from KPI Bean=" + value);
	      }
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
					getKPIContextDefinitionExecutionInformation(), 
					"Percentage Of Full Track ECRs",
					"Percentage_Of_Full_Track_ECRs");
			  KpiAccessException e = 
			    new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					  e, 
					  execInfo, 
					  null, 
					  getCurrentEvent(), 
						logger, 
						LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
	    {
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
			
		return ret;    

	}

	/**
	 * Returns the start of the percentage KPI's Attention range, using the same shared refresh
	 * flag as the other seven percentage getters.
	 */
	public XsDecimal getK_Percentage_Of_Full_Track_ECRs_KR_Attention_52_KS_StartValue_26(
										) throws OMRuntimeException
	{
		final String METHOD = "getK_Percentage_Of_Full_Track_ECRs_KR_Attention_52_KS_StartValue_26()";
		if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
		if (K_Percentage_Of_Full_Track_ECRsKpiBeanNeedsRefresh)
		{
			refreshK_Percentage_Of_Full_Track_ECRs();
			K_Percentage_Of_Full_Track_ECRsKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = 
			K_Percentage_Of_Full_Track_ECRsKpiBean.getKpiRangeBeans();
		// find the range bean by its id
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// Full Attention range id under the percentage KPI.
				if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Percentage_Of_Full_Track_ECRs/Attention"))
				{
	        kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
    if (kpiRangeBean == null)
    {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Percentage Of Full Track ECRs",
					"Percentage_Of_Full_Track_ECRs");
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo, "Attention", "Attention");
				  KpiAccessException e = 
				    new KpiAccessException("KPI Range Bean was null");
					MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
						  e, 
						  execInfo, 
						  null, 
						  getCurrentEvent(), 
							logger, 
							LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    	
    }
    XsDecimal ret = null;
		// use value, check for null
		BigDecimal value = null;
		// Start bound of the Attention range.
		value = kpiRangeBean.getStartValue();
		if (value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
	      {
				logger.logp(WsLevel.FINER, 
							        CLASSNAME, 
	                                 METHOD, 
	                                 "KPI Value received from KPI Bean=" + value);
	      }
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
					getKPIContextDefinitionExecutionInformation(), 
					"Percentage Of Full Track ECRs",
					"Percentage_Of_Full_Track_ECRs");
			  KpiAccessException e = 
			    new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					  e, 
					  execInfo, 
					  null, 
					  getCurrentEvent(), 
						logger, 
						LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
	    {
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
			
		return ret;    

	}

	/**
	 * Returns the end of the percentage KPI's Attention range from the current snapshot.
	 */
	public XsDecimal getK_Percentage_Of_Full_Track_ECRs_KR_Attention_52_ES_EndValue_26(
										) throws OMRuntimeException
	{
		final String METHOD = "getK_Percentage_Of_Full_Track_ECRs_KR_Attention_52_ES_EndValue_26()";
		if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
		if (K_Percentage_Of_Full_Track_ECRsKpiBeanNeedsRefresh)
		{
			refreshK_Percentage_Of_Full_Track_ECRs();
			K_Percentage_Of_Full_Track_ECRsKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = 
			K_Percentage_Of_Full_Track_ECRsKpiBean.getKpiRangeBeans();
		// find the range bean by its id
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Percentage_Of_Full_Track_ECRs/Attention"))
				{
	        kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
    if (kpiRangeBean == null)
    {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Percentage Of Full Track ECRs",
					"Percentage_Of_Full_Track_ECRs");
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo, "Attention", "Attention");
				  KpiAccessException e = 
				    new KpiAccessException("KPI Range Bean was null");
					MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
						  e, 
						  execInfo, 
						  null, 
						  getCurrentEvent(), 
							logger, 
							LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    	
    }
    XsDecimal ret = null;
		// use value, check for null
		BigDecimal value = null;
		// End bound of the Attention range.
		value = kpiRangeBean.getEndValue();
		if (value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
	      {
				logger.logp(WsLevel.FINER, 
							        CLASSNAME, 
	                                 METHOD, 
	                                 "KPI Value received from KPI Bean=" + value);
	      }
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
					getKPIContextDefinitionExecutionInformation(), 
					"Percentage Of Full Track ECRs",
					"Percentage_Of_Full_Track_ECRs");
			  KpiAccessException e = 
			    new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					  e, 
					  execInfo, 
					  null, 
					  getCurrentEvent(), 
						logger, 
						LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
	    {
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
			
		return ret;    

	}

	/**
	 * Refreshes the approval KPI bean through KpiAccess. It reports an exception or a null result
	 * with the refresh handler, throws, and leaves the approval flag for the getters to clear.
	 */
	public void refreshK_Total_ECRs_For_Approval() throws OMRuntimeException
  {
    final String METHOD = "refreshK_Total_ECRs_For_Approval() ";
    if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    try
    {
      // The returned bean replaces the field, so all approval getters read the refreshed snapshot.
      K_Total_ECRs_For_ApprovalKpiBean =
        kpiAccess.refreshKpiValueTargetRanges(K_Total_ECRs_For_ApprovalKpiBean);
    }
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
      KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
      		getKPIContextDefinitionExecutionInformation(), 
      		"Total ECRs For Approval ",
      		"Total_ECRs_For_Approval");
		  MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
			  e, 
			  execInfo, 
			  null, 
			  getCurrentEvent(), 
				logger, 
				LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
		}
    // test to verify non-null value was received
    if (K_Total_ECRs_For_ApprovalKpiBean == null)
    {
			// Null refresh results are rejected so the approval getters never dereference null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
					getKPIContextDefinitionExecutionInformation(), 
					"Total ECRs For Approval ",
					"Total_ECRs_For_Approval");
			KpiAccessException e = 
				  new KpiAccessException("KPI Bean was null");
		  MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
			  e, 
			  execInfo, 
			  null, 
			  getCurrentEvent(), 
				logger, 
				LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    }
    if(logger.isLoggable(WsLevel.FINER))
    {
      logger.logp(WsLevel.FINER, 
      						CLASSNAME, 
      						METHOD, 
      						"Refreshed KPI Bean=/EngineeringChangeRequestMModel/Total_ECRs_For_Approval");
    }
    if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }

	/**
	 * Returns the approval KPI's current value. It refreshes once while the approval flag is true,
	 * then reads getKpiValue; a null value goes to the value handler and, if that returns, null is
	 * returned.
	 */
	public XsDecimal getK_Total_ECRs_For_Approval() throws 
																							OMRuntimeException
	{
		final String METHOD = "getK_Total_ECRs_For_Approval()";
		if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
		if (K_Total_ECRs_For_ApprovalKpiBeanNeedsRefresh)
		{
			refreshK_Total_ECRs_For_Approval();
			K_Total_ECRs_For_ApprovalKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		// use value, check for null
		BigDecimal value = null;
		// Value from the approval bean, current as of its last refresh.
		value = K_Total_ECRs_For_ApprovalKpiBean.getKpiValue();
		if (value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
	      {
				logger.logp(WsLevel.FINER, 
							        CLASSNAME, 
	                                 METHOD, 
	                                 "KPI Value received from KPI Bean=" + value);
	      }
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
					getKPIContextDefinitionExecutionInformation(), 
					"Total ECRs For Approval ",
					"Total_ECRs_For_Approval");
  		KpiAccessException e = 
			  new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
				  e, 
				  execInfo, 
				  null, 
				  getCurrentEvent(), 
					logger, 
					LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
	    {
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
			
		return ret;    

	}

	/**
	 * Returns the approval KPI's target from the same snapshot as its value, with the target-null
	 * handler used when it is missing.
	 */
	public XsDecimal getK_Total_ECRs_For_Approval_Target_11(
										) throws OMRuntimeException
	{
		final String METHOD = "getK_Total_ECRs_For_Approval_Target_11()";
		if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
		if (K_Total_ECRs_For_ApprovalKpiBeanNeedsRefresh)
		{
			refreshK_Total_ECRs_For_Approval();
			K_Total_ECRs_For_ApprovalKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		// use value, check for null
		BigDecimal value = null;
		// Target from the refreshed approval bean.
		value = K_Total_ECRs_For_ApprovalKpiBean.getTarget();
		if (value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
	      {
				logger.logp(WsLevel.FINER, 
							        CLASSNAME, 
	                                 METHOD, 
	                                 "KPI Value received from KPI Bean=" + value);
	      }
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
					getKPIContextDefinitionExecutionInformation(), 
					"Total ECRs For Approval ",
					"Total_ECRs_For_Approval");
				  KpiAccessException e = 
				    new KpiAccessException("KPI target value was null");
					MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
						  e, 
						  execInfo, 
						  null, 
						  getCurrentEvent(), 
							logger, 
							LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
	    {
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
			
		return ret;    

	}

	/**
	 * Returns the start of the approval KPI's Acceptable range. It searches by full id, stops on a
	 * missing range, and only reports a null bound.
	 */
	public XsDecimal getK_Total_ECRs_For_Approval_KR_Acceptable_54_KS_StartValue_27(
										) throws OMRuntimeException
	{
		final String METHOD = "getK_Total_ECRs_For_Approval_KR_Acceptable_54_KS_StartValue_27()";
		if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
		if (K_Total_ECRs_For_ApprovalKpiBeanNeedsRefresh)
		{
			refreshK_Total_ECRs_For_Approval();
			K_Total_ECRs_For_ApprovalKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = 
			K_Total_ECRs_For_ApprovalKpiBean.getKpiRangeBeans();
		// find the range bean by its id
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// Full Acceptable range id under the approval KPI.
				if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_ECRs_For_Approval/Acceptable"))
				{
	        kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
    if (kpiRangeBean == null)
    {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Total ECRs For Approval ",
					"Total_ECRs_For_Approval");
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo, "Acceptable", "Acceptable");
				  KpiAccessException e = 
				    new KpiAccessException("KPI Range Bean was null");
					MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
						  e, 
						  execInfo, 
						  null, 
						  getCurrentEvent(), 
							logger, 
							LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    	
    }
    XsDecimal ret = null;
		// use value, check for null
		BigDecimal value = null;
		// Start bound of the approval KPI's Acceptable range.
		value = kpiRangeBean.getStartValue();
		if (value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
	      {
				logger.logp(WsLevel.FINER, 
							        CLASSNAME, 
	                                 METHOD, 
	                                 "KPI Value received from KPI Bean=" + value);
	      }
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
					getKPIContextDefinitionExecutionInformation(), 
					"Total ECRs For Approval ",
					"Total_ECRs_For_Approval");
			  KpiAccessException e = 
			    new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					  e, 
					  execInfo, 
					  null, 
					  getCurrentEvent(), 
						logger, 
						LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
	    {
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
			
		return ret;    

	}

	/**
	 * Returns the end of the approval KPI's Acceptable range, read from the same snapshot as its
	 * start while the flag stays false.
	 */
	public XsDecimal getK_Total_ECRs_For_Approval_KR_Acceptable_54_ES_EndValue_27(
										) throws OMRuntimeException
	{
		final String METHOD = "getK_Total_ECRs_For_Approval_KR_Acceptable_54_ES_EndValue_27()";
		if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
		if (K_Total_ECRs_For_ApprovalKpiBeanNeedsRefresh)
		{
			refreshK_Total_ECRs_For_Approval();
			K_Total_ECRs_For_ApprovalKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = 
			K_Total_ECRs_For_ApprovalKpiBean.getKpiRangeBeans();
		// find the range bean by its id
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_ECRs_For_Approval/Acceptable"))
				{
	        kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
    if (kpiRangeBean == null)
    {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Total ECRs For Approval ",
					"Total_ECRs_For_Approval");
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo, "Acceptable", "Acceptable");
				  KpiAccessException e = 
				    new KpiAccessException("KPI Range Bean was null");
					MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
						  e, 
						  execInfo, 
						  null, 
						  getCurrentEvent(), 
							logger, 
							LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    	
    }
    XsDecimal ret = null;
		// use value, check for null
		BigDecimal value = null;
		// End bound of the Acceptable range.
		value = kpiRangeBean.getEndValue();
		if (value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
	      {
				logger.logp(WsLevel.FINER, 
							        CLASSNAME, 
	                                 METHOD, 
	                                 "KPI Value received from KPI Bean=" + value);
	      }
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
					getKPIContextDefinitionExecutionInformation(), 
					"Total ECRs For Approval ",
					"Total_ECRs_For_Approval");
			  KpiAccessException e = 
			    new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					  e, 
					  execInfo, 
					  null, 
					  getCurrentEvent(), 
						logger, 
						LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
	    {
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
			
		return ret;    

	}

	/**
	 * Returns the start of the approval KPI's Warning range, using the shared approval flag and
	 * first-match range search.
	 */
	public XsDecimal getK_Total_ECRs_For_Approval_KR_Warning_56_KS_StartValue_28(
										) throws OMRuntimeException
	{
		final String METHOD = "getK_Total_ECRs_For_Approval_KR_Warning_56_KS_StartValue_28()";
		if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
		if (K_Total_ECRs_For_ApprovalKpiBeanNeedsRefresh)
		{
			refreshK_Total_ECRs_For_Approval();
			K_Total_ECRs_For_ApprovalKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = 
			K_Total_ECRs_For_ApprovalKpiBean.getKpiRangeBeans();
		// find the range bean by its id
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// Full Warning range id under the approval KPI.
				if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_ECRs_For_Approval/Warning"))
				{
	        kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
    if (kpiRangeBean == null)
    {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Total ECRs For Approval ",
					"Total_ECRs_For_Approval");
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo, "Warning", "Warning");
				  KpiAccessException e = 
				    new KpiAccessException("KPI Range Bean was null");
					MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
						  e, 
						  execInfo, 
						  null, 
						  getCurrentEvent(), 
							logger, 
							LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    	
    }
    XsDecimal ret = null;
		// use value, check for null
		BigDecimal value = null;
		// Start bound of the Warning range.
		value = kpiRangeBean.getStartValue();
		if (value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
	      {
				logger.logp(WsLevel.FINER, 
							        CLASSNAME, 
	                                 METHOD, 
	                                 "KPI Value received from KPI Bean=" + value);
	      }
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
					getKPIContextDefinitionExecutionInformation(), 
					"Total ECRs For Approval ",
					"Total_ECRs_For_Approval");
			  KpiAccessException e = 
			    new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					  e, 
					  execInfo, 
					  null, 
					  getCurrentEvent(), 
						logger, 
						LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
	    {
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
			
		return ret;    

	}

	/**
	 * Returns the end of the approval KPI's Warning range, with the same failure handling as the
	 * other range getters.
	 */
	public XsDecimal getK_Total_ECRs_For_Approval_KR_Warning_56_ES_EndValue_28(
										) throws OMRuntimeException
	{
		final String METHOD = "getK_Total_ECRs_For_Approval_KR_Warning_56_ES_EndValue_28()";
		if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
		if (K_Total_ECRs_For_ApprovalKpiBeanNeedsRefresh)
		{
			refreshK_Total_ECRs_For_Approval();
			K_Total_ECRs_For_ApprovalKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = 
			K_Total_ECRs_For_ApprovalKpiBean.getKpiRangeBeans();
		// find the range bean by its id
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_ECRs_For_Approval/Warning"))
				{
	        kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
    if (kpiRangeBean == null)
    {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Total ECRs For Approval ",
					"Total_ECRs_For_Approval");
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo, "Warning", "Warning");
				  KpiAccessException e = 
				    new KpiAccessException("KPI Range Bean was null");
					MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
						  e, 
						  execInfo, 
						  null, 
						  getCurrentEvent(), 
							logger, 
							LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    	
    }
    XsDecimal ret = null;
		// use value, check for null
		BigDecimal value = null;
		// End bound of the Warning range.
		value = kpiRangeBean.getEndValue();
		if (value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
	      {
				logger.logp(WsLevel.FINER, 
							        CLASSNAME, 
	                                 METHOD, 
	                                 "KPI Value received from KPI Bean=" + value);
	      }
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
					getKPIContextDefinitionExecutionInformation(), 
					"Total ECRs For Approval ",
					"Total_ECRs_For_Approval");
			  KpiAccessException e = 
			    new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					  e, 
					  execInfo, 
					  null, 
					  getCurrentEvent(), 
						logger, 
						LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
	    {
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
			
		return ret;    

	}

	/**
	 * Returns the start of the approval KPI's Attention range, found by its full id in the current
	 * range list.
	 */
	public XsDecimal getK_Total_ECRs_For_Approval_KR_Attention_58_KS_StartValue_29(
										) throws OMRuntimeException
	{
		final String METHOD = "getK_Total_ECRs_For_Approval_KR_Attention_58_KS_StartValue_29()";
		if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
		if (K_Total_ECRs_For_ApprovalKpiBeanNeedsRefresh)
		{
			refreshK_Total_ECRs_For_Approval();
			K_Total_ECRs_For_ApprovalKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = 
			K_Total_ECRs_For_ApprovalKpiBean.getKpiRangeBeans();
		// find the range bean by its id
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// Full Attention range id under the approval KPI.
				if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_ECRs_For_Approval/Attention"))
				{
	        kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
    if (kpiRangeBean == null)
    {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Total ECRs For Approval ",
					"Total_ECRs_For_Approval");
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo, "Attention", "Attention");
				  KpiAccessException e = 
				    new KpiAccessException("KPI Range Bean was null");
					MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
						  e, 
						  execInfo, 
						  null, 
						  getCurrentEvent(), 
							logger, 
							LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    	
    }
    XsDecimal ret = null;
		// use value, check for null
		BigDecimal value = null;
		// Start bound of the Attention range.
		value = kpiRangeBean.getStartValue();
		if (value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
	      {
				logger.logp(WsLevel.FINER, 
							        CLASSNAME, 
	                                 METHOD, 
	                                 "KPI Value received from KPI Bean=" + value);
	      }
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
					getKPIContextDefinitionExecutionInformation(), 
					"Total ECRs For Approval ",
					"Total_ECRs_For_Approval");
			  KpiAccessException e = 
			    new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					  e, 
					  execInfo, 
					  null, 
					  getCurrentEvent(), 
						logger, 
						LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
	    {
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
			
		return ret;    

	}

	/**
	 * Returns the end of the approval KPI's Attention range, the last getter that shares the
	 * approval refresh flag.
	 */
	public XsDecimal getK_Total_ECRs_For_Approval_KR_Attention_58_ES_EndValue_29(
										) throws OMRuntimeException
	{
		final String METHOD = "getK_Total_ECRs_For_Approval_KR_Attention_58_ES_EndValue_29()";
		if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
		if (K_Total_ECRs_For_ApprovalKpiBeanNeedsRefresh)
		{
			refreshK_Total_ECRs_For_Approval();
			K_Total_ECRs_For_ApprovalKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = 
			K_Total_ECRs_For_ApprovalKpiBean.getKpiRangeBeans();
		// find the range bean by its id
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_ECRs_For_Approval/Attention"))
				{
	        kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
    if (kpiRangeBean == null)
    {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"Total ECRs For Approval ",
					"Total_ECRs_For_Approval");
			KPIRangeExecutionInformation execInfo = 
				new KPIRangeExecutionInformation(kpiExecInfo, "Attention", "Attention");
				  KpiAccessException e = 
				    new KpiAccessException("KPI Range Bean was null");
					MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
						  e, 
						  execInfo, 
						  null, 
						  getCurrentEvent(), 
							logger, 
							LOGGER_NAME);
      throw new StopFurtherExecutionException(e);
    	
    }
    XsDecimal ret = null;
		// use value, check for null
		BigDecimal value = null;
		// End bound of the Attention range.
		value = kpiRangeBean.getEndValue();
		if (value != null)
		{
			if(logger.isLoggable(WsLevel.FINER))
	      {
				logger.logp(WsLevel.FINER, 
							        CLASSNAME, 
	                                 METHOD, 
	                                 "KPI Value received from KPI Bean=" + value);
	      }
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.
					getKPIContextDefinitionExecutionInformation(), 
					"Total ECRs For Approval ",
					"Total_ECRs_For_Approval");
			  KpiAccessException e = 
			    new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					  e, 
					  execInfo, 
					  null, 
					  getCurrentEvent(), 
						logger, 
						LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
	    {
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
			
		return ret;    

	}

	/**
	 * Replaces the stored persistence manager. It does not recreate kpiAccess or reload any bean,
	 * so the KPI data already held stays as it was.
	 */
	public void setMonitorPersistentMgr(MonitorPersistentManager mpm)
	{
		this.mpm = mpm;
	}

	/**
	 * Called once by the constructor after kpiAccess exists and before any bean is loaded. In this
	 * class it only traces entry and exit. It is protected so a subclass can override it; an
	 * OMRuntimeException thrown by an override aborts construction.
	 */
	protected void setKpiDefaults() throws OMRuntimeException
	{
		final String METHOD = "setKpiDefaults()";
    if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    // KPI defaults are not implemented, so there is nothing to set here
    if(logger.isLoggable(WsLevel.FINEST))
    {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
	}

	/**
	 * Returns the current total full track flag; true means the next total full track getter call
	 * will refresh.
	 */
	public Boolean getK_Total_Full_Track_ECRsKpiBeanNeedsRefresh()
	{
		return K_Total_Full_Track_ECRsKpiBeanNeedsRefresh;
	}

	/**
	 * Setting true makes the next total full track getter refresh the bean once and clear the flag
	 * again. Setting false keeps the current snapshot. The value must be non-null because the
	 * getters unbox it.
	 */
	public void setK_Total_Full_Track_ECRsKpiBeanNeedsRefresh(Boolean newValue)
	{
		K_Total_Full_Track_ECRsKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * Returns the percentage flag; true means a refresh is pending for the percentage getters.
	 */
	public Boolean getK_Percentage_Of_Full_Track_ECRsKpiBeanNeedsRefresh()
	{
		return K_Percentage_Of_Full_Track_ECRsKpiBeanNeedsRefresh;
	}

	/**
	 * Setting true forces one refresh on the next percentage getter call. A null value would fail
	 * when a getter unboxes it, so only true or false should be passed.
	 */
	public void setK_Percentage_Of_Full_Track_ECRsKpiBeanNeedsRefresh(Boolean newValue)
	{
		K_Percentage_Of_Full_Track_ECRsKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * Returns the approval flag; true means the next approval getter call refreshes first.
	 */
	public Boolean getK_Total_ECRs_For_ApprovalKpiBeanNeedsRefresh()
	{
		return K_Total_ECRs_For_ApprovalKpiBeanNeedsRefresh;
	}

	/**
	 * Setting true schedules one refresh for the next approval getter call; the getter then sets
	 * the flag back to false. The value must be non-null.
	 */
	public void setK_Total_ECRs_For_ApprovalKpiBeanNeedsRefresh(Boolean newValue)
	{
		K_Total_ECRs_For_ApprovalKpiBeanNeedsRefresh = newValue;
	}

	/**
	 * One static instance shared by every object of this class, holding the context's display name
	 * and id. Each KPI and range execution information built above nests it as its parent, and the
	 * constructor's access-failure report passes it directly.
	 */
	private static final KPIContextDefinitionExecutionInformation kpiContextDefinitionExecutionInformation =
			new KPIContextDefinitionExecutionInformation("Comment KPI Context", "Comment_KPI_Context");

	  /**
	   * Returns the shared static instance rather than a new object, so every report from every
	   * instance points at the same context definition information.
	   */
	  public KPIContextDefinitionExecutionInformation getKPIContextDefinitionExecutionInformation()
	  {
	    return kpiContextDefinitionExecutionInformation;
	  }

}
