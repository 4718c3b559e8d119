package com.ibm.wbimonitor.kpi;

import com.ibm.wbimonitor.context.ServerContext;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.repository.DBDataSource;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.xml.expression.analyzer.Navigator;
import com.ibm.wbimonitor.xml.expression.core.Axis;
import com.ibm.wbimonitor.xml.expression.value.Value;
import com.ibm.wbimonitor.xml.expression.xdm.QName;
import com.ibm.wbimonitor.xml.expression.xdm.definitions.TypeDefinition;
import com.ibm.wbimonitor.xml.expression.xdm.type.Empty;
import com.ibm.wbimonitor.xml.expression.xdm.type.Type;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * Navigator over calculated Kpis for an expression path. Each child(QName) call steps one level
 * down: the first names the Kpi, the second its target or a range, the third a range's start or
 * end value. navigationDepth counts the steps taken, and getType, getValue and getObject answer
 * according to it.
 */
public class CalculatedKpiNavigator implements Navigator<CalculatedKpiNavigator> {

    public static final String COPYRIGHT =
        "Copyright Example Corp. 2005, 2014.";

    private final static String className = CalculatedKpiNavigator.class.getName();
    private static ResourceBundle resourceBundle = ResourceBundle.getBundle("com.ibm.wbimonitor.kpi.messages");
    protected static Logger logger = Logger.getLogger(CalculatedKpiNavigator.class.getName(), "com.ibm.wbimonitor.kpi.messages");

    private KpiAccess kpiAccess;                //access to retrieve kpis from the DB
    private long version;                                   //version id for the KPI being calculated, used for cache lookups
    private KpiBean currentKpi;                    //reference to the Kpi that we are navigating
    private BigDecimal currentTarget;                //reference to the BigDecimal target that we are navigating.
    private String currentRange;                   //name of the range that we are navigating.
    private boolean validateOnly;                          //true when only validating, so Kpi values are not calculated
    private String kpiId;                                   //this is used to save the current kpiId of the navigator.
    private int navigationDepth;                            //depth of the navigation.
    private BigDecimal currentRangeValue;            //reference to a range start or end value.
    DataSource dataSource;                         //connection to KpiDB
    ServerContext context;                         //context for the current monitor context
    Connection connection;                         //connection to KpiDB
    String model;                                           //Monitor model

    UTCDate effectiveDate;                         //effective date used when calculating Kpi values
    boolean kpiHistoryOverride;                    //kpi history override flag

    {
        // Defaults are set before any constructor body runs; init() relies on kpiAccess starting
        // null so that it builds one from the connection or data source.
        this.navigationDepth = 0;
        this.kpiAccess = null;
        this.effectiveDate = null;
        this.kpiHistoryOverride = false;
    }

    /**
     * Resets the current Kpi and creates the KpiAccess if there is none yet.
     */
    private void init() throws PathNavigationException {
        if ( logger.isLoggable(WsLevel.FINER) ) {
            logger.logp(WsLevel.FINER, className, "init", "Entry");
        }
        // The current Kpi and the navigation state are cleared here; an existing KpiAccess, and
        // with it the calculated Kpi cache, is kept, so root() and parent() reuse it.
        this.currentKpi = null;
        this.navigationDepth = 0;
        this.currentTarget = null;
        this.currentRange = null;
        this.currentRangeValue = null;
        if (kpiAccess == null) {
            try {
                // A supplied connection wins over a data source; a data source is asked for a
                // connection only when no connection was given.
                if (this.connection == null) {
                    if (this.dataSource == null) {
                        // With neither a connection nor a data source, a data source is built from
                        // a properties file.
                        this.dataSource = utSetup();
                    }
                    this.connection = dataSource.getConnection();
                }
                this.kpiAccess = new KpiAccess(this.connection, this.context);
            } catch (IOException e) {
                //off route so lets 1st log an ffdc and then continue with the exception logic
                FFDCFilter.processException(
                        e, className + ".init",
                        "89", this);

                // IOException and SQLException both surface as PathNavigationException with
                // message CWMKP0076E carrying the cause's message, so callers see one exception
                // type.
                Object[] objs = {e.getMessage()};
                if ( logger.isLoggable(WsLevel.WARNING) ) {
                    logger.logp(WsLevel.WARNING, className, "init", Messages.getMessage("CWMKP0076E", objs));
                }
                throw new PathNavigationException(Messages.getMessage("CWMKP0076E", objs));
            } catch (SQLException e) {
                //off route so lets 1st log an ffdc and then continue with the exception logic
                FFDCFilter.processException(
                        e, className + ".init",
                        "97", this);

                Object[] objs = {e.getMessage()};
                if ( logger.isLoggable(WsLevel.WARNING) ) {
                    logger.logp(WsLevel.WARNING, className, "init", Messages.getMessage("CWMKP0076E", objs));
                }
                throw new PathNavigationException(Messages.getMessage("CWMKP0076E", objs));
            }
        }
        if ( logger.isLoggable(Level.FINEST) ) {
            logger.exiting(className, "init");
        }
    }

    /**
     * Builds a DB2 data source from the file named by the system property kpitest.props, which
     * must hold DBNAME, DBUSER and DBPASSWORD. A missing system property or key ends in a
     * NullPointerException from the file open or from trim().
     */
    private DBDataSource utSetup() throws IOException {
        if ( logger.isLoggable(WsLevel.FINER) ) {
            logger.logp(WsLevel.FINER, className, "utSetup", "Entry");
        }
        String propertiesFile = System.getProperty("kpitest.props");

        // create the datasource for all our test connections.
        Properties properties = new Properties();
        FileInputStream in = new FileInputStream(propertiesFile);
        try {
            properties.load(in);
        } finally {
            in.close();
        }

        String dbName = properties.getProperty("DBNAME");
        dbName = dbName.trim();

        String dbUser = properties.getProperty("DBUSER");
        dbUser = dbUser.trim();

        String dbPw = properties.getProperty("DBPASSWORD");
        dbPw = dbPw.trim();

        // The URL is "jdbc:db2:" followed by the trimmed database name, so a DBNAME of " KPIDB "
        // gives "jdbc:db2:KPIDB".
        DBDataSource datasource = new DBDataSource("jdbc:db2:" + dbName, dbUser, dbPw);
        if ( logger.isLoggable(Level.FINEST) ) {
            logger.exiting(className, "utSetup");
        }
        return datasource;
    }

    /**
     *
     * @param dataSource         -     KpiDB
     * @param model              -     Monitor model
     * @param version
     * @param context
     * @throws PathNavigationException
     */
    public CalculatedKpiNavigator(DataSource dataSource, String model, long version, ServerContext context) throws PathNavigationException {
        this.version = version;
        this.dataSource = dataSource;
        this.context = context;
        this.model = model;
        this.validateOnly = false; //calculating or getting the values of live Kpis/instances
        this.kpiAccess = null;
        this.init();
    }

    /**
     *
     * @param dataSource
     * @param model
     * @param version
     * @param context
     * @param validateOnly  Only used by the validation logic.
     * @throws PathNavigationException
     */
    public CalculatedKpiNavigator(DataSource dataSource, String model, long version, ServerContext context, boolean validateOnly) throws PathNavigationException {
        this.version = version;
        this.dataSource = dataSource;
        this.context = context;
        this.model = model;
        this.validateOnly = validateOnly;
        this.kpiAccess = null;
        this.init();
    }

    /**
     *
     * @param dataSource
     * @param model
     * @param version
     * @param context
     * @param validateOnly  Only true when validating calculated Kpis.
     * @param effectiveDate  effective date used when calculating Kpi values
     * @param kpiHistoryOverride  kpi history override flag
     * @throws PathNavigationException
     */
    public CalculatedKpiNavigator(DataSource dataSource, String model, long version, ServerContext context, boolean validateOnly, UTCDate effectiveDate, boolean kpiHistoryOverride) throws PathNavigationException {
        this.version = version;
        this.dataSource = dataSource;
        this.context = context;
        this.model = model;
        this.validateOnly = validateOnly;
        this.effectiveDate = effectiveDate;
        this.kpiHistoryOverride = kpiHistoryOverride;
        this.kpiAccess = null;
        this.init();
    }

    /**
     *
     * @param connection
     * @param model
     * @param version
     * @param context
     * @throws PathNavigationException
     */
    public CalculatedKpiNavigator(Connection connection, String model, long version, ServerContext context) throws PathNavigationException {
        this.version = version;
        this.context = context;
        this.connection = connection;
        this.model = model;
        this.validateOnly = false; //calculating or getting the values of live Kpis/instances
        this.kpiAccess = null;
        this.init();
    }

    /**
     *
     * @param connection
     * @param model
     * @param version
     * @param context
     * @param validateOnly  Only true when validating calculated Kpis.
     * @throws PathNavigationException
     */
    public CalculatedKpiNavigator(Connection connection, String model, long version, ServerContext context, boolean validateOnly) throws PathNavigationException {
        this.version = version;
        this.context = context;
        this.connection = connection;
        this.model = model;
        this.validateOnly = validateOnly;
        this.kpiAccess = null;
        this.init();
    }

    /**
     *
     * @param connection
     * @param model
     * @param version
     * @param context
     * @param validateOnly  Only true when validating calculated Kpis.
     * @param effectiveDate  effective date used when calculating Kpi values
     * @param kpiHistoryOverride  kpi history override flag
     * @throws PathNavigationException
     */
    public CalculatedKpiNavigator(Connection connection, String model, long version, ServerContext context, boolean validateOnly, UTCDate effectiveDate, boolean kpiHistoryOverride) throws PathNavigationException {
        this.version = version;
        this.context = context;
        this.connection = connection;
        this.model = model;
        this.validateOnly = validateOnly;
        this.effectiveDate = effectiveDate;
        this.kpiHistoryOverride = kpiHistoryOverride;
        this.kpiAccess = null;
        this.init();
    }

    /**
     * Gives the CalculatedKpiNavigator access to the Kpi cache of an existing KpiAccess.
     * @param kpiAccess
     * @param model
     * @param version
     * @param context
     * @param validateOnly
     * @param effectiveDate
     * @param kpiHistoryOverride
     * @throws PathNavigationException
     */
    public CalculatedKpiNavigator(KpiAccess kpiAccess, String model, long version, ServerContext context, boolean validateOnly, UTCDate effectiveDate, boolean kpiHistoryOverride) throws PathNavigationException {
        this.version = version;
        this.context = context;
        // The connection comes from the given KpiAccess; since kpiAccess is set before init(),
        // init() builds no new KpiAccess and this navigator shares the other's cache.
        this.connection = kpiAccess.getConnection();
        this.model = model;
        this.validateOnly = validateOnly;
        this.effectiveDate = effectiveDate;
        this.kpiHistoryOverride = kpiHistoryOverride;
        this.kpiAccess = kpiAccess;
        this.init();
    }

    @Override
    public CalculatedKpiNavigator asReference() {
        return this;
    }

    /**
     * Values come from the Kpi database and the current navigation, so they are never treated as
     * constants.
     */
    public boolean isConstantValue() {
        return false;
    }

    /**
     * Kpis and instances are treated as a server resource navigation hierarchy,
     * so they are navigated by name and not by index.
     *
     * Attempted index navigation always fails.
     */
    public void child(int index, Axis.Type type) throws PathNavigationException {
        // Always throws, since Kpis are addressed by name only.
        Object[] objs = new Object[0];
        if (logger.isLoggable(WsLevel.WARNING)) {
            logger.logp(WsLevel.WARNING, className, "child(int)", Messages.getMessage("CWMKP0077E", objs));
        }
        throw new PathNavigationException(Messages.getMessage("CWMKP0077E", objs));
    }

    public void child(QName qn) throws PathNavigationException {

        //the 1st time the child method is triggered upon the object being navigated the qn param will
        //point to the kpiId, if this is the case then this instance of the navigator is being used
        //to calculated a Kpi so lets ensure we use the kpiId as a string rather than the QName qn.
        if (this.navigationDepth == 0) {
            // At depth 0 the step name is the Kpi id, turned from relative into model-qualified
            // with this navigator's model; later steps keep this id.
            this.kpiId = qn.name;

            //Convert the relative kpiId to the modelQualifiedKpiId
            this.kpiId = KpiUtility.convertRelativeKpiIdToModelQualifiedKpiId(kpiId, this.model);
        }

        // The method name carries the Kpi id so trace entries show which Kpi is navigated.
        String methodName = "child(" + kpiId + ")";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, className, methodName, "Entry");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, className, methodName, "Kpi: " + kpiId + ", effectiveDate: " + this.effectiveDate + ", kpiHistoryOverride: " + this.kpiHistoryOverride);
        }

        try {
            // A null or empty id fails with CWMKP0078E before any database access, and the depth
            // is not advanced.
            if (this.kpiId == null || this.kpiId.equals("")) {
                //log and throw
            	Object[] objs = {this.kpiId};
                if (logger.isLoggable(WsLevel.WARNING)) {
                    logger.logp(WsLevel.WARNING, className, methodName, Messages.getMessage("CWMKP0078E", objs));
                }
                throw new PathNavigationException(Messages.getMessage("CWMKP0078E", objs));
            }

            //the 1st time the child method is triggered upon the object being navigated the qn param will
            //point to the kpiId of the kpi being navigated.  So lets go ahead and fully populate the kpi
            //object and latch onto a reference to it so all additional calls to child() can easily obtain
            //its required data elements which must exist as part of the directly referenced kpi.
            if(this.navigationDepth == 0) {

                /*
                 * When only validating, the Kpi is still retrieved so that references to other
                 * calculated Kpis can be followed, but its value is not calculated.
                 */
			    KpiKey key = new KpiKey(kpiId, version);
                if (this.validateOnly) {

                    // Keyed by model-qualified Kpi id and version. A cached bean is used as is in
                    // both modes, so a Kpi already in the cache is not fetched again while this
                    // KpiAccess, and its cache, is shared, clones included.
                    if (!kpiAccess.getCalculatedKpiCache().containsKey(key)) {
                        //Just validating so no need to get values
                        if (logger.isLoggable(WsLevel.FINEST)) {
                            logger.logp(WsLevel.FINEST, className, methodName, "Evaluating KPI.  KpiKey="+key);
                        }
                        // Validation fetches the Kpi without computing its value.
                        this.currentKpi = kpiAccess.getKpiWithoutValueByKpiIdAndVersion(kpiId, version);
                    }
                    else {
                        if(logger.isLoggable(WsLevel.FINEST)) {
                            logger.logp(WsLevel.FINEST, className, methodName, "Retrieving KPI from cache.  KpiKey="+key);
                        }
                        this.currentKpi = kpiAccess.getCalculatedKpiCache().get(key);
                    }
                }
                else {

                    if (!kpiAccess.getCalculatedKpiCache().containsKey(key)) {
                        //We have to calculate the values.
                        if (logger.isLoggable(WsLevel.FINEST)) {
                            logger.logp(WsLevel.FINEST, className, methodName, "Calculating KPI.  KpiKey="+key);
                        }
                        // The Kpi is fetched with its value computed, passing the effective date
                        // when one was given.
                        if (this.effectiveDate != null)
                            this.currentKpi = kpiAccess.getKpiWithValueByKpiIdAndVersion(kpiId, version, this.effectiveDate, true);
                        else
                            this.currentKpi = kpiAccess.getKpiWithValueByKpiIdAndVersion(kpiId, version, null, true);
                    }
                    else {
                        if(logger.isLoggable(WsLevel.FINEST)) {
                            logger.logp(WsLevel.FINEST, className, methodName, "Retrieving KPI from cache.  KpiKey="+key);
                        }
                        this.currentKpi = kpiAccess.getCalculatedKpiCache().get(key);
                    }
                }
            }

            //See if target was selected.
            if (this.navigationDepth == 1) {
                // The match on "target" ignores case.
                if (qn.name.equalsIgnoreCase("target")) {
                    this.currentTarget = this.currentKpi.getTarget();
                }
                // Any step name at depth 1 is kept as the range name, including "target", so a
                // depth 2 step always looks up a range under it.
                this.currentRange = qn.name;
            }

            // The range is found under kpiId + "/" + range name, with this step's name choosing
            // start or end; for Kpi "K" and range "R" the lookup uses "K/R".
            if (this.navigationDepth == 2) {
                //We are selecting a range's start or end value.
                this.currentRangeValue = KpiUtility.getKpiRangeStartEndValue(this.currentKpi, this.kpiId + "/" + this.currentRange, qn.name);
            }
            // Depth rises only after a step succeeds; a DataAccessException leaves it unchanged.
            this.navigationDepth++;
        }
        catch (DataAccessException e) {
            // Database failures are reported with the same CWMKP0078E message as an empty id,
            // naming the Kpi.
            FFDCFilter.processException(e, className + ".child",
                    "218", this);
            Object[] objs = {kpiId};
            if (logger.isLoggable(WsLevel.WARNING)) {
                logger.logp(WsLevel.WARNING, className, methodName, Messages.getMessage("CWMKP0078E", objs));
            }
            throw new PathNavigationException(Messages.getMessage("CWMKP0078E", objs));
        }
        if ( logger.isLoggable(Level.FINEST) ) {
            logger.exiting(className, methodName);
        }
    }

    /**
     * Kpis are treated as top level resources therefore kpi navigation occurs
     * via explicit step down the Kpi hierarchy via names. Parent navigation
     * resets the navigator to the root.
     */
    public void parent() throws PathNavigationException {
        // Parent navigation does the same as root.
        this.root();
    }

    public void root() throws PathNavigationException {
        //reset the navigator so it can re-evaluate.
        this.init();
    }

    /**
     * Staying on the current node needs no change of state.
     */
    public void self() throws PathNavigationException {
    }

    /**
     * Attributes are not currently supported for attributing Kpis
     * therefore any attempt to attribute the context will cause a
     * navigation exception.
     */
    public void attribute(QName qn) throws PathNavigationException {
        // Always throws, without logging, since Kpis take no attributes.
        Object[] objs = {qn.name};
        throw new PathNavigationException(Messages.getMessage("CWMKP0078E", objs));
    }

    public Object getObject() {
        KpiBean result = null;
        // Only at depth 1 is the Kpi bean itself selected; at other depths null is returned.
        if (this.navigationDepth == 1)
           result = this.currentKpi;
        return result;
    }

    /**
     * No path is kept, so null is returned.
     */
    public List getPath() {
        return null;
    }

    /**
     * Returns the type (as per kpi.dataType) of the value selected by the
     * navigation, Empty.Empty if nothing is selected, or null if there is
     * no current Kpi.
     */
    public Type getType() {
        if ( logger.isLoggable(WsLevel.FINER) ) {
            logger.logp(WsLevel.FINER, className, "getType", "Entry");
        }
        Type type = null;

        //make sure that we have a valid value, and return the appropriate type for that value.
        if (this.currentKpi != null) {
             if (this.navigationDepth == 1) {
                // The Kpi data type decides the type: "duration" maps to dayTimeDuration and
                // "decimal" to decimal; any other data type leaves the type to be set to Empty
                // below.
                if("duration".equals(this.currentKpi.getKpiDataType())) {
                    if ( logger.isLoggable(WsLevel.FINEST) ) {
                        logger.logp(WsLevel.FINEST, className, "getType", "Kpi is a duration type.");
                    }
                    type = TypeDefinition.DayTimeDuration.asType();
                }
                else if("decimal".equals(this.currentKpi.getKpiDataType())) {
                    if ( logger.isLoggable(WsLevel.FINEST) ) {
                        logger.logp(WsLevel.FINEST, className, "getType", "Kpi is a decimal type.");
                    }
                    type = TypeDefinition.Decimal.asType();
                }
            }

            //see if a target is being selected.
            if (this.currentTarget != null && this.navigationDepth == 2) {
                 // A target is always a decimal, whatever the Kpi's data type.
                 type = TypeDefinition.Decimal.asType();
            }

            //see if a range start/end value is being selected.
            if (this.currentRangeValue != null && this.navigationDepth == 3) {
                if("duration".equals(this.currentKpi.getKpiDataType())) {
                    if ( logger.isLoggable(WsLevel.FINEST) ) {
                        logger.logp(WsLevel.FINEST, className, "getType", "Kpi is a duration type.");
                    }
                    type = TypeDefinition.DayTimeDuration.asType();
                }
                else if("decimal".equals(this.currentKpi.getKpiDataType())) {
                    if ( logger.isLoggable(WsLevel.FINEST) ) {
                        logger.logp(WsLevel.FINEST, className, "getType", "Kpi is a decimal type.");
                    }
                    type = TypeDefinition.Decimal.asType();
                }
            }

            // With a current Kpi but nothing selected the type is Empty; without a current Kpi it
            // stays null.
            if (type == null) {
                 type = Empty.Empty;
            }
        }

        if ( logger.isLoggable(Level.FINEST) ) {
            logger.exiting(className, "getType");
        }

        return type;
    }

    /**
     * Returns the value selected by the navigation: the Kpi value at depth 1,
     * the target at depth 2 or a range start/end value at depth 3. Returns
     * the empty sequence if nothing is selected and null if there is no
     * current Kpi. The current Kpi is added to the calculated Kpi cache.
     */
    public Value getValue() {
        if ( logger.isLoggable(WsLevel.FINER) ) {
            logger.logp(WsLevel.FINER, className, "getValue", "Entry");
        }
        Value value = null;

        //make sure that we have a valid value, and return the appropriate value.
        if (this.currentKpi != null) {

            // A null Kpi value at depth 1 yields the empty sequence rather than a typed value.
            if (this.currentKpi.getKpiValue() != null && this.navigationDepth == 1) {

                //Depending on the kpi data type construct the appropriate value instance.
                if("duration".equals(this.currentKpi.getKpiDataType())) {
                    if ( logger.isLoggable(WsLevel.FINEST) ) {
                        logger.logp(WsLevel.FINEST, className, "getValue", "Kpi is a duration type.");
                    }
                    // Durations are held as a number and passed to XsDuration as a long;
                    // longValue() drops the fraction, so 1500.7 becomes 1500.
                    value = new Value(new XsDuration(this.currentKpi.getKpiValue().longValue()));
                }
                else if("decimal".equals(this.currentKpi.getKpiDataType())) {
                    if ( logger.isLoggable(WsLevel.FINEST) ) {
                        logger.logp(WsLevel.FINEST, className, "getValue", "Kpi is a decimal type.");
                    }
                    value = new Value(new XsDecimal(this.currentKpi.getKpiValue()));
                }
            }

            //see if a target is being selected.
            if (this.currentTarget != null && this.navigationDepth == 2) {
                value = new Value(new XsDecimal(this.currentTarget));
            }

            //see if a range start/end value is being selected.
            if (this.currentRangeValue != null && this.navigationDepth == 3) {

                //Depending on the kpi data type construct the appropriate value instance.
                if("duration".equals(this.currentKpi.getKpiDataType())) {
                    if ( logger.isLoggable(WsLevel.FINEST) ) {
                        logger.logp(WsLevel.FINEST, className, "getValue", "Kpi is a duration type.");
                    }
                    value = new Value(new XsDuration(this.currentRangeValue.longValue()));
                }
                else if("decimal".equals(this.currentKpi.getKpiDataType())) {
                    if ( logger.isLoggable(WsLevel.FINEST) ) {
                        logger.logp(WsLevel.FINEST, className, "getValue", "Kpi is a decimal type.");
                    }
                    value = new Value(new XsDecimal(this.currentRangeValue));
                }
            }

            if (value == null) {
                value = Value.EMPTY_SEQUENCE;
            }
        }

        //put the Kpi in the cache
        KpiKey key = new KpiKey(kpiId, version);
        // The Kpi is cached under the id and version used in child(), even when no value was
        // selected, so later navigations to the same Kpi through this KpiAccess reuse this bean.
        // An existing entry is never replaced.
        if(this.currentKpi != null && !kpiAccess.getCalculatedKpiCache().containsKey(key)) {
            if(logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, className, "getValue", "Adding KPI to calculated cache.  KpiKey="+key);
            }
            kpiAccess.getCalculatedKpiCache().put(key, this.currentKpi);
        }

        if ( logger.isLoggable(Level.FINEST) ) {
            logger.exiting(className, "getValue");
        }
        return value;
    }



    /**
     * Creates a new navigator that shares this navigator's KpiAccess object,
     * then re-sets the child of the clone to be this navigator's current Kpi.
     */
    @Override
    public CalculatedKpiNavigator clone() {
        if ( logger.isLoggable(WsLevel.FINER) ) {
            logger.logp(WsLevel.FINER, className, "clone", "Entry");
        }
        CalculatedKpiNavigator cn = null;
        try {
            if ( logger.isLoggable(WsLevel.FINEST) ) {
                logger.logp(WsLevel.FINEST, className, "clone",
                    "Cloning CalculatedKpiNavigator, reusing KpiAccess object "+ this.kpiAccess);
            }

            // The clone shares this KpiAccess, and so its connection and calculated Kpi cache, and
            // copies model, version, context, validation mode, effective date and history flag.
            cn = new CalculatedKpiNavigator(this.kpiAccess, this.model, this.version, this.context, this.validateOnly, this.effectiveDate, this.kpiHistoryOverride);

            // The clone is stepped to this Kpi only, so it ends at depth 1 whatever depth this
            // navigator had reached; target or range steps are not repeated.
            if(this.currentKpi != null)
                cn.child(new QName(null,this.currentKpi.getKpiId()));


        } catch (PathNavigationException e) {
            // A failed step leaves the clone at depth 0 with no current Kpi; if the constructor
            // itself fails, null is returned.
            FFDCFilter.processException(e, "CalculatedKpiNavigator::clone", "220", this, new Object[0]);
            if ( logger.isLoggable(WsLevel.FINEST) ) {
                logger.logp(WsLevel.FINEST, className, "clone", "Could not set the child, leaving the child unset.");
            }
        }
        if ( logger.isLoggable(Level.FINEST) ) {
            logger.exiting(className, "clone");
        }
        return cn;
    }

}
