/*
 * Generates the Java source text of a `MonitorContext` class that holds one row of a
 * monitoring-context table and builds the SQL to read, insert and update it. The `generate` method
 * writes `"package "`, then the flat target MC package name from the context, then three fixed
 * text blocks. Those blocks are built once per instance by instance initializer blocks that join
 * each source line with the `NL` separator. The emitted class keeps parallel arrays of column
 * names, usage codes, type codes, values and dirty flags. Its select, insert and update builders
 * all walk those arrays in index order, so SQL placeholders and parameter lists line up.
 */
package com.ibm.wbimonitor.xml.server.gen.flatmcgen.jetsrc;

import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatJavaNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatServerGeneratorContext;
import com.ibm.wbimonitor.xml.utils.NameMapper;
import com.ibm.wbimonitor.xml.utils.PossibleReplacementNameMapper;

/**
 * Generates the source of the MonitorContext class into the flat target MC package.
 */

public class FlatMCInstanceTemplate extends ServerGeneratorTemplate
{
  /**
   * Hand-off slot for the line separator: `create` sets it just before construction so the `NL`
   * field initializer can read it, then clears it.
   */
  protected static String nl;
  /**
   * Synchronized because the static `nl` slot is shared, so two concurrent callers could otherwise
   * read each other's separator.
   */
  public synchronized static FlatMCInstanceTemplate create(String lineSeparator)
  {
    // Must be set before `new`, since field initializers and the text-building blocks run during
    // construction and read it through `NL`.
    nl = lineSeparator;
    FlatMCInstanceTemplate result = new FlatMCInstanceTemplate();
    // Cleared afterwards so that templates built through the context constructor fall back to the
    // system `line.separator` property.
    nl=null;
    return result;
  }

  /**
   * Declared above the initializer blocks on purpose: instance initializers run in textual order,
   * and those blocks read `NL`. For example, a `create("\r\n")` call makes every emitted line end
   * in CRLF.
   */
  public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl;
  /**
   * Fixed prefix of the output; `generate` appends the package name straight after it.
   */
  protected final String TEXT_1 = "package ";
/**
 * Blank final assigned in the first initializer block; its text starts with `";"`, which closes
 * the package declaration begun by `TEXT_1`.
 */
protected final String TEXT_2;
  /**
   * Assigned in the second initializer block; holds the rest of the generated class, starting
   * mid-method where `TEXT_2` stops.
   */
  protected final String TEXT_3;
/**
 * Holds only a trailing line separator, so the generated file ends with a newline.
 */
protected final String TEXT_4;

    /**
     * Collaborators stay null unless the context constructor ran, which copies them out of the
     * `FlatServerGeneratorContext`.
     */
    private FlatJavaNamespaceHelper			 	flatJavaNamespaceHelper = null; 
    private NameMapper							 	nameMapper = null;
    private PossibleReplacementNameMapper nameMapperWithPossibleReplacements = null;
    private FlatServerGeneratorContext 				flatGeneratorContext = null;

    /**
     * Always throws once the superclass constructor has run, so a usable template only comes from
     * the constructor that takes a context.
     */
    public FlatMCInstanceTemplate() {
      super();
      throw new RuntimeException("This constructor is not supported.");
    }

    public FlatServerGeneratorContext getFlatGeneratorContext() {
      return this.flatGeneratorContext;
    }
    
    public FlatJavaNamespaceHelper getFlatJavaNamespaceHelper() {
      return this.flatJavaNamespaceHelper;
    }
    
    public NameMapper getNameMapper() {
      return this.nameMapper;
    }
    
    public PossibleReplacementNameMapper getPossibleReplacementNameMapper() {
      return this.nameMapperWithPossibleReplacements;
    }

    /**
     * Caches the flat namespace helper and both name mappers from the context once, so the getters
     * below return them without further lookups; a null context fails on the first dereference.
     */
    public FlatMCInstanceTemplate(FlatServerGeneratorContext context) {
      super(context);
      this.flatGeneratorContext = context;
      this.flatJavaNamespaceHelper = this.flatGeneratorContext.getFlatJavaNamespaceHelper();
      this.nameMapper = this.flatGeneratorContext.getNameMapper();
      this.nameMapperWithPossibleReplacements = this.flatGeneratorContext.getPossibleReplacementNameMapper();
    }

  /**
   * Concatenates the fixed pieces around a single variable part, the flat target MC package. The
   * result is one complete compilation unit: a package line, imports, and the full
   * `MonitorContext` class.
   */
  public String generate() throws ServerGeneratorException
  {
    final StringBuffer stringBuffer = new StringBuffer();
    
    // ==========================================================================================
    // Quick Reference Section of information to be used.
    
        // get the flat package name
        final String mcPackage = this.getFlatGeneratorContext().getFlatTargetMCPackage();
        final String mcPackagePristine = this.getGeneratorContext().getTargetMCPackage();
    
    // ==========================================================================================

    stringBuffer.append(TEXT_1);
    stringBuffer.append(mcPackage);
    stringBuffer.append(TEXT_2);
    // `TEXT_2` ends without a separator and `TEXT_3` begins with one, so appending them back to
    // back yields correct line breaks inside the generated insert method.
    stringBuffer.append(TEXT_3);
    stringBuffer.append(TEXT_4);
    return stringBuffer.toString();
  }

{
  // First initializer block: builds the imports, the class header, fields, accessors,
  // `create(ResultSet)`, the value setters, `getSelectList`, `checkRequired` and the first half of
  // `getCreatePreparedStatement`.
  StringBuilder sb = new StringBuilder();
sb.append(";");
sb.append(NL);
sb.append(NL);
sb.append("import java.sql.ResultSet;");
sb.append(NL);
sb.append("import java.sql.SQLException;");
sb.append(NL);
sb.append("import java.sql.Timestamp;");
sb.append(NL);
sb.append("import java.text.DateFormat;");
sb.append(NL);
sb.append("import java.util.ArrayList;");
sb.append(NL);
sb.append("import java.util.Calendar;");
sb.append(NL);
sb.append("import java.util.List;");
sb.append(NL);
sb.append("import java.util.logging.Level;");
sb.append(NL);
sb.append("import java.util.logging.Logger;");
sb.append(NL);
sb.append(NL);
sb.append("import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;");
sb.append(NL);
sb.append("import com.ibm.wbimonitor.server.common.Utils;");
sb.append(NL);
sb.append(NL);
sb.append("/**");
sb.append(NL);
sb.append(" * Stores the Monitoring Context data");
sb.append(NL);
sb.append(" */");
sb.append(NL);
sb.append("public class MonitorContext {");
sb.append(NL);
// The generated class logs through `java.util.logging`, using a name from `Utils` and the runtime
// resource bundle; each FINER call is guarded by `isLoggable`, so messages are built only when
// tracing is on.
sb.append("	private static final String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(MonitorContext.class);");
sb.append(NL);
sb.append("	private static final Logger logger = Logger.getLogger(LOGGER_NAME, RuntimeBundleKeys.BUNDLE_NAME);");
sb.append(NL);
sb.append(NL);
// `Calendar` is mutable and not thread-safe, so the generated code keeps one UTC calendar per
// thread. It is created lazily on first use and handed to `getTimestamp` so stored times are read
// as UTC.
sb.append("	private static final ThreadLocal<Calendar> UTC_CALENDAR_INSTANCES = new ThreadLocal<Calendar>();");
sb.append(NL);
sb.append("	private static Calendar getCalendar(){");
sb.append(NL);
sb.append("		Calendar t = UTC_CALENDAR_INSTANCES.get();");
sb.append(NL);
sb.append("		if (t == null) {");
sb.append(NL);
sb.append("			t = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone(\"UTC\"));");
sb.append(NL);
sb.append("			UTC_CALENDAR_INSTANCES.set(t);");
sb.append(NL);
sb.append("		}");
sb.append(NL);
sb.append(NL);
sb.append("		return t;");
sb.append(NL);
sb.append("	}");
sb.append(NL);
sb.append(NL);
// Schema and table name feed every SQL string the class builds, as `schema.table`.
sb.append("	public final String schemaName;");
sb.append(NL);
sb.append("	public final String tableName;");
sb.append(NL);
sb.append("	");
sb.append(NL);
// Positions into the per-field arrays, so the field list handed to the constructor must put these
// columns at exactly these indexes; for example `getHiid` reads slot 8.
sb.append("	private static final int MCIID = 0;");
sb.append(NL);
sb.append("	private static final int PARENT_MCIID = 1;");
sb.append(NL);
sb.append("	private static final int CREATION_TIME = 2;");
sb.append(NL);
sb.append("	private static final int TERMINATION_TIME = 4;");
sb.append(NL);
sb.append("	private static final int READY_FOR_DELETE = 6;");
sb.append(NL);
sb.append("	private static final int IS_ERRORED = 7;");
sb.append(NL);
sb.append("	private static final int HIID = 8;");
sb.append(NL);
sb.append("	private static final int ROUTING_PARTITION = 9;");
sb.append(NL);
sb.append("	");
sb.append(NL);
// Usage codes per field. `KEY` is never set through `setFieldValue` and is emitted as generated on
// insert. `HIDDEN` is left out of selects and reads. `REQUIRED` is checked by `checkRequired`.
sb.append("	private final int[] fieldUsage;");
sb.append(NL);
sb.append("	public static final int KEY = 0;");
sb.append(NL);
sb.append("	public static final int NON_UPDATEABLE = 1;");
sb.append(NL);
sb.append("	public static final int UPDATEABLE = 2;");
sb.append(NL);
sb.append("	public static final int HIDDEN = 3;");
sb.append(NL);
sb.append("	public static final int REQUIRED = 4;");
sb.append(NL);
sb.append("	");
sb.append(NL);
// Type codes per field steer how `create(ResultSet)` reads each column; any code not listed here
// makes that method throw.
sb.append("	private final int[] fieldType;");
sb.append(NL);
sb.append("	public static final int STRING = 1;");
sb.append(NL);
sb.append("	public static final int LONG = 2;");
sb.append(NL);
sb.append("	public static final int TIMESTAMP = 3;");
sb.append(NL);
sb.append("	public static final int DOUBLE = 4;");
sb.append(NL);
sb.append("	public static final int SHORT = 5;");
sb.append(NL);
sb.append("	public static final int TIMESTAMPZONED = 6;");
sb.append(NL);
sb.append("	public static final int DATE = 7;");
sb.append(NL);
sb.append("	");
sb.append(NL);
// Parallel arrays indexed by field position; values and dirty flags are sized from the name list
// in the constructor.
sb.append("	private final String[] fieldName;");
sb.append(NL);
sb.append("	private final Object[] fieldValue;");
sb.append(NL);
sb.append("	private final boolean[] fieldDirty;");
sb.append(NL);
sb.append("	private final int numberOfFields;");
sb.append(NL);
sb.append("	");
sb.append(NL);
sb.append("	public Long getMciId() {");
sb.append(NL);
sb.append("		return (Long)getFieldValue(MCIID);");
sb.append(NL);
sb.append("	}");
sb.append(NL);
// Uses the init setter, so the id is never marked dirty and never appears in an update's SET
// clause.
sb.append("	public void setMciId(long mciId) {");
sb.append(NL);
sb.append("		setFieldValueInit(MCIID, Long.valueOf(mciId));");
sb.append(NL);
sb.append("	}");
sb.append(NL);
sb.append("	public String getHiid() {");
sb.append(NL);
sb.append("		return (String)getFieldValue(HIID);");
sb.append(NL);
sb.append("	}");
sb.append(NL);
sb.append("	");
sb.append(NL);
// Goes through `setFieldValue`, so the flag is marked dirty and included in the next update; this
// throws if that column's usage is `KEY` or `NON_UPDATEABLE`.
sb.append("	public void setReadyForDelete(boolean readyForDelete) {");
sb.append(NL);
sb.append("		setFieldValue(READY_FOR_DELETE, Short.valueOf(readyForDelete ? (short)1 : (short)0));");
sb.append(NL);
sb.append("	}");
sb.append(NL);
sb.append("	");
sb.append(NL);
// Uses the init setter, so the error flag is stored but not marked dirty, and an update alone will
// not write it.
sb.append("	public void setIsErrored(boolean isErrored) {");
sb.append(NL);
sb.append("		setFieldValueInit(IS_ERRORED, Short.valueOf(isErrored ? (short)1 : (short)0));");
sb.append(NL);
sb.append("	}");
sb.append(NL);
sb.append("	");
sb.append(NL);
sb.append("	");
sb.append(NL);
// Keeps the name, usage and type arrays by reference and assumes all three have the same length,
// because later loops index usage and type up to `fieldList.length`.
sb.append("	public MonitorContext(String schemaName, String tableName, String[] fieldList, int[] usageList, int[] typeList) {");
sb.append(NL);
sb.append("		this.tableName = tableName;");
sb.append(NL);
sb.append("		this.schemaName = schemaName;");
sb.append(NL);
sb.append("		this.fieldName = fieldList;");
sb.append(NL);
sb.append("		this.fieldUsage = usageList;");
sb.append(NL);
sb.append("		this.fieldType = typeList;");
sb.append(NL);
sb.append("	");
sb.append(NL);
sb.append("		this.numberOfFields = fieldList.length;");
sb.append(NL);
sb.append("		this.fieldValue = new Object[this.numberOfFields];");
sb.append(NL);
sb.append("		this.fieldDirty = new boolean[this.numberOfFields];");
sb.append(NL);
sb.append("	}");
sb.append(NL);
sb.append("	");
sb.append(NL);
sb.append("	public String getFullTableName() {");
sb.append(NL);
sb.append("		return this.schemaName + \".\" + this.tableName;");
sb.append(NL);
sb.append("	}");
sb.append(NL);
sb.append("	");
sb.append(NL);
sb.append("	/**");
sb.append(NL);
sb.append("	 * This method will return a clone of this monitor context");
sb.append(NL);
sb.append("	 * populated with the fields from the resultSet");
sb.append(NL);
sb.append("	 * @return MonitorContext");
sb.append(NL);
sb.append("	 */");
sb.append(NL);
// Works as a prototype: a template instance carrying only metadata produces a filled copy per row.
// Values are stored with the init setter, so a freshly read context has no dirty fields.
sb.append("	public MonitorContext create(ResultSet rs) throws SQLException {");
sb.append(NL);
sb.append("		final String METHOD = \"create(ResultSet rs)\";");
sb.append(NL);
sb.append("		if (logger.isLoggable(Level.FINER)) {");
sb.append(NL);
sb.append("			logger.logp(Level.FINER, LOGGER_NAME, METHOD,\"Entry\");");
sb.append(NL);
sb.append("		}");
sb.append(NL);
sb.append("		");
sb.append(NL);
// The copy shares this instance's metadata arrays but gets its own value and dirty arrays.
sb.append("		final MonitorContext mc = new MonitorContext(this.schemaName,this.tableName,this.fieldName,this.fieldUsage,this.fieldType);");
sb.append(NL);
sb.append("		for (int x = 0; x < this.numberOfFields; x++) {");
sb.append(NL);
sb.append("			if (this.fieldUsage[x] == HIDDEN) continue; // HIDDEN fields will be skipped as they were not part of the query");
sb.append(NL);
sb.append("				");
sb.append(NL);
sb.append("			if (logger.isLoggable(Level.FINER)) {");
sb.append(NL);
sb.append("				logger.logp(Level.FINER, LOGGER_NAME, METHOD,\"Getting rs item number:\"+x + \" name:\" + this.fieldName[x] +\":\"+ this.fieldType[x]);");
sb.append(NL);
sb.append("			}");
sb.append(NL);
sb.append("			");
sb.append(NL);
// Columns are read by name, not position, so the result set must contain every non-hidden name;
// `getSelectList` produces that column list.
sb.append("			switch (this.fieldType[x]) {");
sb.append(NL);
sb.append("			case STRING:");
sb.append(NL);
sb.append("				mc.setFieldValueInit(x,rs.getString(this.fieldName[x]));");
sb.append(NL);
sb.append("				if (logger.isLoggable(Level.FINER)) {");
sb.append(NL);
sb.append("					logger.logp(Level.FINER, LOGGER_NAME, METHOD,\"Getting rs String item:\"+this.fieldName[x]+ \" value=\"+ mc.getFieldValue(x));");
sb.append(NL);
sb.append("				}");
sb.append(NL);
sb.append("				break;");
sb.append(NL);
sb.append("			case LONG:");
sb.append(NL);
// `getLong` returns 0 for SQL NULL, so `wasNull` is needed to tell a real 0 from NULL; NULL is
// stored as an `SQLNull` marker carrying the JDBC type rather than as Java null.
sb.append("				Long tempLong = rs.getLong(this.fieldName[x]);");
sb.append(NL);
sb.append("				if (rs.wasNull()) {");
sb.append(NL);
sb.append("					mc.setFieldValueInit(x,new SQLNull(java.sql.Types.BIGINT));");
sb.append(NL);
sb.append("				} else {");
sb.append(NL);
sb.append("					mc.setFieldValueInit(x,tempLong);");
sb.append(NL);
sb.append("				}");
sb.append(NL);
sb.append("				if (logger.isLoggable(Level.FINER)) {");
sb.append(NL);
sb.append("					logger.logp(Level.FINER, LOGGER_NAME, METHOD,\"Getting rs Long item:\"+this.fieldName[x]+ \" value=\"+ mc.getFieldValue(x));");
sb.append(NL);
sb.append("				}");
sb.append(NL);
sb.append("				break;");
sb.append(NL);
sb.append("			case TIMESTAMP:");
sb.append(NL);
// Unlike the numeric cases, a NULL timestamp leaves the slot as Java null instead of an `SQLNull`
// marker, so it is later skipped by insert and flagged by `checkRequired`.
sb.append("				Timestamp ts = rs.getTimestamp(this.fieldName[x], getCalendar());");
sb.append(NL);
sb.append("				if (ts != null) mc.setFieldValueInit(x,ts);");
sb.append(NL);
sb.append("				");
sb.append(NL);
sb.append("				if (logger.isLoggable(Level.FINER)) {");
sb.append(NL);
sb.append("					logger.logp(Level.FINER, LOGGER_NAME, METHOD,\"Getting rs Timestamp item:\"+this.fieldName[x]+ \" value=\"+ mc.getFieldValue(x));");
sb.append(NL);
sb.append("				}");
sb.append(NL);
sb.append("				break;");
sb.append(NL);
sb.append("			case DOUBLE:");
sb.append(NL);
sb.append("				Double tempDouble = rs.getDouble(this.fieldName[x]);");
sb.append(NL);
sb.append("				if (rs.wasNull()) {");
sb.append(NL);
sb.append("					mc.setFieldValueInit(x,new SQLNull(java.sql.Types.FLOAT));");
sb.append(NL);
sb.append("				} else {");
sb.append(NL);
sb.append("					mc.setFieldValueInit(x,tempDouble);");
sb.append(NL);
sb.append("				}");
sb.append(NL);
sb.append("				if (logger.isLoggable(Level.FINER)) {");
sb.append(NL);
sb.append("					logger.logp(Level.FINER, LOGGER_NAME, METHOD,\"Getting rs Double item:\"+this.fieldName[x]+ \" value=\"+ mc.getFieldValue(x));");
sb.append(NL);
sb.append("				}");
sb.append(NL);
sb.append("				break;");
sb.append(NL);
sb.append("			case SHORT:");
sb.append(NL);
sb.append("				Short tempShort = rs.getShort(this.fieldName[x]);");
sb.append(NL);
sb.append("				if (rs.wasNull()) {");
sb.append(NL);
sb.append("					mc.setFieldValueInit(x,new SQLNull(java.sql.Types.SMALLINT));");
sb.append(NL);
sb.append("				} else {");
sb.append(NL);
sb.append("					mc.setFieldValueInit(x,tempShort);");
sb.append(NL);
sb.append("				}");
sb.append(NL);
sb.append("				if (logger.isLoggable(Level.FINER)) {");
sb.append(NL);
sb.append("					logger.logp(Level.FINER, LOGGER_NAME, METHOD,\"Getting rs Short item:\"+this.fieldName[x]+ \" value=\"+ mc.getFieldValue(x));");
sb.append(NL);
sb.append("				}");
sb.append(NL);
sb.append("				break;");
sb.append(NL);
sb.append("			case TIMESTAMPZONED:");
sb.append(NL);
// Reads two columns: the timestamp at `x` and a long companion at `x + 1`. A zoned field must
// therefore never be the last field, and its companion must directly follow it. A NULL companion
// becomes a null zone inside `TimestampZoned`.
sb.append("				Timestamp temp = rs.getTimestamp(this.fieldName[x], getCalendar());");
sb.append(NL);
sb.append("				long tz = rs.getLong(this.fieldName[x+1]);");
sb.append(NL);
sb.append("				final Long otz = (rs.wasNull() ? null : Long.valueOf(tz));");
sb.append(NL);
sb.append("				");
sb.append(NL);
sb.append("				mc.setFieldValueInit(x, new TimestampZoned(temp,otz));");
sb.append(NL);
sb.append("				mc.setFieldValueInit(x+1, otz); //so far, this timezone value is not used in generated code, but set it anyway");
sb.append(NL);
sb.append("				x++; //need to skip the timezoned field on the next pass, since we already got it");
sb.append(NL);
sb.append("				if (logger.isLoggable(Level.FINER)) {");
sb.append(NL);
sb.append("					logger.logp(Level.FINER, LOGGER_NAME, METHOD,\"Getting rs Timestampzoned item:\"+this.fieldName[x]+ \" value=\"+ mc.getFieldValue(x));");
sb.append(NL);
sb.append("				}");
sb.append(NL);
sb.append("				break;");
sb.append(NL);
sb.append("			case DATE:");
sb.append(NL);
// `DATE` is an accepted type code elsewhere but cannot be read back, so any table containing one
// fails here.
sb.append("				throw new IllegalStateException(\"Getting rs item number:\" + x + \" name:\" + this.fieldName[x] + \" DATE not supported in deserialization.\");");
sb.append(NL);
sb.append("			default:");
sb.append(NL);
sb.append("				throw new IllegalStateException(\"Getting rs item number:\" + x + \" name:\" + this.fieldName[x] + \" unknown field type:\" + this.fieldType[x]);");
sb.append(NL);
sb.append("			}");
sb.append(NL);
sb.append("		}");
sb.append(NL);
sb.append("		if (logger.isLoggable(Level.FINER)) {");
sb.append(NL);
sb.append("			logger.logp(Level.FINER, LOGGER_NAME, METHOD,\"Exit\");");
sb.append(NL);
sb.append("		}");
sb.append(NL);
sb.append("		return mc;");
sb.append(NL);
sb.append("	}");
sb.append(NL);
sb.append("	");
sb.append(NL);
sb.append("	");
sb.append(NL);
sb.append("	public Object getFieldValue(int index) {");
sb.append(NL);
sb.append("		return this.fieldValue[index];");
sb.append(NL);
sb.append("	}");
sb.append(NL);
sb.append("	");
sb.append(NL);
sb.append("	/** Sets the field's value without setting the dirty flag. */");
sb.append(NL);
// Used for loaded values and for keys, which `setFieldValue` refuses; nothing is marked for
// update.
sb.append("	public void setFieldValueInit(int index, Object value) {");
sb.append(NL);
sb.append("		this.fieldValue[index] = value;");
sb.append(NL);
sb.append("	}");
sb.append(NL);
sb.append("	/**");
sb.append(NL);
sb.append("	 * @param index");
sb.append(NL);
sb.append("	 * @param value");
sb.append(NL);
sb.append("	 * @throws IllegalArgumentException if the field at the given index is a KEY or NON_UPDATEABLE.");
sb.append(NL);
sb.append("	 */");
sb.append(NL);
// Marks the field dirty for `getUpdatePreparedStatement`. `HIDDEN`, `UPDATEABLE` and `REQUIRED`
// fields are all accepted.
sb.append("	public void setFieldValue(int index, Object value) {");
sb.append(NL);
sb.append("		if (this.fieldUsage[index] == NON_UPDATEABLE || this.fieldUsage[index] == KEY) {");
sb.append(NL);
sb.append("			throw new IllegalArgumentException(\"KEY and NON_UPDATEABLE fields must be set with setFieldValueInit.\");");
sb.append(NL);
sb.append("		}");
sb.append(NL);
sb.append("		this.fieldValue[index] = value;");
sb.append(NL);
sb.append("		this.fieldDirty[index] = true;");
sb.append(NL);
sb.append("	}");
sb.append(NL);
sb.append("	");
sb.append(NL);
sb.append("	/**");
sb.append(NL);
sb.append("	 * Build up a String which has the fields that will be a select SQL statement");
sb.append(NL);
sb.append("	 * This list will not contain the \"HIDDEN\" fields usage types");
sb.append(NL);
sb.append("	 * @param tableAlias");
sb.append(NL);
sb.append("	 * @return");
sb.append(NL);
sb.append("	 */");
sb.append(NL);
// Example: names `A`, `B` and a hidden `C` with alias `t` give `"t.A, t.B"`; a null alias gives
// `"A, B"`. Null names are skipped as well.
sb.append("	public String getSelectList(String tableAlias) {");
sb.append(NL);
sb.append("		final StringBuilder selectList = new StringBuilder();");
sb.append(NL);
sb.append("		");
sb.append(NL);
sb.append("		for (int i = 0; i < this.numberOfFields; i++) {");
sb.append(NL);
sb.append("			if (this.fieldName[i] != null && this.fieldUsage[i] != HIDDEN) {");
sb.append(NL);
sb.append("				if (tableAlias != null) {");
sb.append(NL);
sb.append("					selectList.append(tableAlias);");
sb.append(NL);
sb.append("					selectList.append(\".\");");
sb.append(NL);
sb.append("				}");
sb.append(NL);
sb.append("				selectList.append(this.fieldName[i]);");
sb.append(NL);
sb.append("				selectList.append(\", \");");
sb.append(NL);
sb.append("			}");
sb.append(NL);
sb.append("		}");
sb.append(NL);
sb.append("		//remove trailing \", \"");
sb.append(NL);
// Drops the final separator. With no selectable fields the builder is empty and the result is
// `""`.
sb.append("		if (selectList.length() > 2) selectList.setLength(selectList.length() - 2);");
sb.append(NL);
sb.append("		");
sb.append(NL);
sb.append("		return selectList.toString();");
sb.append(NL);
sb.append("	}");
sb.append(NL);
sb.append(NL);
sb.append("	/**");
sb.append(NL);
sb.append("	 * Utility method to check that all required fields have values.");
sb.append(NL);
sb.append("	 * This gives a way to report that there is a missing required field prior to the database throwing an error.");
sb.append(NL);
sb.append("	 * Note that required fields will be set to non-nullable in the DB.");
sb.append(NL);
sb.append("	 * @return name of the fields missing a value");
sb.append(NL);
sb.append("	 */");
sb.append(NL);
// Returns null when nothing is missing, otherwise the missing names joined by single spaces, e.g.
// `"A C"`. A slot holding an `SQLNull` marker is non-null and so counts as set.
sb.append("	public String checkRequired() {");
sb.append(NL);
sb.append("		String result = null;");
sb.append(NL);
sb.append("		");
sb.append(NL);
sb.append("		for (int i = 0; i < this.numberOfFields; i++) {");
sb.append(NL);
sb.append("			if (this.fieldUsage[i] == REQUIRED && this.fieldValue[i] == null) {");
sb.append(NL);
sb.append("				if (result == null) {");
sb.append(NL);
sb.append("					result = this.fieldName[i];");
sb.append(NL);
sb.append("				} else {");
sb.append(NL);
sb.append("					result = result + \" \" + this.fieldName[i];");
sb.append(NL);
sb.append("				}");
sb.append(NL);
sb.append("			}");
sb.append(NL);
sb.append("		}");
sb.append(NL);
sb.append("		");
sb.append(NL);
sb.append("		return result;");
sb.append(NL);
sb.append("	}");
sb.append(NL);
sb.append("	");
sb.append(NL);
// Columns and placeholders are emitted in field-index order; `getCreateParameters` walks the same
// order so bind positions match. Fields with a null value are omitted entirely, which lets
// database defaults apply.
sb.append("	public String getCreatePreparedStatement(final MonitorPersistentManager.DatabaseType databaseType) {");
sb.append(NL);
sb.append("		StringBuffer ret = new StringBuffer(\"INSERT INTO \")");
sb.append(NL);
sb.append("		.append(this.schemaName).append(\".\").append(this.tableName);");
sb.append(NL);
sb.append("		StringBuffer fields = new StringBuffer();");
sb.append(NL);
sb.append("		StringBuffer parms = new StringBuffer();");
sb.append(NL);
sb.append("		");
sb.append(NL);
sb.append("		fields.append(\"(\");");
sb.append(NL);
sb.append("		parms.append(\" values (\");");
sb.append(NL);
sb.append("		boolean fieldSeen = false;");
sb.append(NL);
sb.append("		for (int i = 0; i < this.numberOfFields; i++) {");
sb.append(NL);
// Keys are never bound. On `SQLServer9` the key column is left out; `Oracle10r2` takes the
// schema's `monitor_context_seq` sequence; any other type uses the `DEFAULT` keyword.
sb.append("			if (this.fieldUsage[i] == KEY) {");
sb.append(NL);
sb.append("				// SQL server doesn't like us to set value for auto incrementing IDs.  it fails with:");
sb.append(NL);
sb.append("				//   Caused by: com.microsoft.sqlserver.jdbc.SQLServerException: DEFAULT or NULL are not allowed as explicit identity values.");
sb.append(NL);
sb.append("				// let's try skipping and seeing what happens");
sb.append(NL);
sb.append("				if (databaseType == MonitorPersistentManager.DatabaseType.SQLServer9) {");
sb.append(NL);
sb.append("					continue;");
sb.append(NL);
sb.append("				}");
sb.append(NL);
sb.append("				if (fieldSeen) {");
sb.append(NL);
sb.append("					fields.append(\", \");");
sb.append(NL);
sb.append("					parms.append(\", \");");
sb.append(NL);
sb.append("				} else { fieldSeen = true; }");
sb.append(NL);
sb.append("				if (databaseType == MonitorPersistentManager.DatabaseType.Oracle10r2) {");
sb.append(NL);
sb.append("					fields.append(this.fieldName[i]);");
sb.append(NL);
sb.append("					parms.append(this.schemaName+\".monitor_context_seq.nextval\");");
sb.append(NL);
sb.append("				} else {");
sb.append(NL);
sb.append("					fields.append(this.fieldName[i]);");
sb.append(NL);
sb.append("					parms.append(\"DEFAULT\");");
sb.append(NL);
sb.append("				}");
sb.append(NL);
// Only non-key fields with a non-null value (including `SQLNull` markers) get a column and
// placeholder, matching the `add` condition in `getCreateParameters`.
sb.append("			} else if (this.fieldValue[i] != null) {");
sb.append(NL);
sb.append("				if (fieldSeen) {");
sb.append(NL);
sb.append("					fields.append(\", \");");
sb.append(NL);
sb.append("					parms.append(\", \");");
sb.append(NL);
sb.append("				} else { fieldSeen = true; }");
sb.append(NL);
sb.append("				fields.append(this.fieldName[i]);");
// The text is cut here mid-statement, with no trailing separator; the second block continues the
// same generated line's successor.
TEXT_2 = sb.toString();
}
{
  // Second initializer block, continuing the generated insert builder and adding the parameter,
  // update and `toString` methods.
  StringBuilder sb = new StringBuilder();
sb.append(NL);
// `Oracle10r2` gets named placeholders such as `":NAME"`; others get positional `"?"`.
sb.append("				if (databaseType == MonitorPersistentManager.DatabaseType.Oracle10r2) {");
sb.append(NL);
sb.append("					parms.append(\":\"); parms.append(this.fieldName[i]);");
sb.append(NL);
sb.append("				} else {");
sb.append(NL);
sb.append("					parms.append(\"?\");");
sb.append(NL);
sb.append("				}");
sb.append(NL);
sb.append("			}");
sb.append(NL);
sb.append("		}");
sb.append(NL);
sb.append("		fields.append(\")\");");
sb.append(NL);
sb.append("		parms.append(\")\");");
sb.append(NL);
sb.append("		");
sb.append(NL);
// Example for a key `ID` and a set field `NAME`, with a database type other than the two special
// cases: `"INSERT INTO S.T (ID, NAME)  values (DEFAULT, ?)"` — note the double space, because
// `parms` already starts with a space.
sb.append("		ret.append(\" \").append(fields).append(\" \").append(parms);");
sb.append(NL);
sb.append("		");
sb.append(NL);
sb.append("		return ret.toString();");
sb.append(NL);
sb.append("	}");
sb.append(NL);
sb.append("	");
sb.append(NL);
// Produces bind values in the same order as the insert placeholders: keys are skipped, null slots
// are skipped, and every other value, including `SQLNull` markers, is added.
sb.append("	public List<Object> getCreateParameters() {");
sb.append(NL);
sb.append("		final String METHOD = \"getCreateParameters\";");
sb.append(NL);
sb.append("		final List<Object> ret = new ArrayList<Object>();");
sb.append(NL);
sb.append("		for (int i = 0; i < this.numberOfFields; i++) {");
sb.append(NL);
sb.append("			if (logger.isLoggable(Level.FINER)) {");
sb.append(NL);
sb.append("				logger.logp(Level.FINER, LOGGER_NAME, METHOD,\" Field:\"+this.fieldName[i] + \" value:\"+ this.fieldValue[i] + \"  dirty:\"+ this.fieldDirty[i] + \"  usage:\"+ this.fieldUsage[i]);");
sb.append(NL);
sb.append("			}");
sb.append(NL);
sb.append("			if (this.fieldUsage[i] == KEY) {");
sb.append(NL);
sb.append("				//When doing a create, the key must be generated.");
sb.append(NL);
sb.append("				if (logger.isLoggable(Level.FINER)) {");
sb.append(NL);
sb.append("					logger.logp(Level.FINER, LOGGER_NAME, METHOD,\" --- not added to parmlist will be created on DB:\"+this.fieldName[i]);");
sb.append(NL);
sb.append("				}");
sb.append(NL);
sb.append("			} else 	if (this.fieldValue[i] != null) {");
sb.append(NL);
sb.append("				ret.add(this.fieldValue[i]);");
sb.append(NL);
sb.append("//				if (logger.isLoggable(Level.FINER)) {");
sb.append(NL);
sb.append("//					logger.logp(Level.FINER, CLASSNAME, METHOD,\" --- put on parmlist:\"+fieldList[i]);");
sb.append(NL);
sb.append("//				}");
sb.append(NL);
sb.append("			}");
sb.append(NL);
sb.append("		");
sb.append(NL);
sb.append("		}");
sb.append(NL);
sb.append("		return ret;");
sb.append(NL);
sb.append("	}");
sb.append(NL);
sb.append("	");
sb.append(NL);
sb.append("	");
sb.append(NL);
// Returns null when no field is dirty, so callers must check before executing. Otherwise it
// produces `SET col = ?` pairs in index order, then a `where` clause over all keys joined by `"
// and "`.
sb.append("	public String getUpdatePreparedStatement(final MonitorPersistentManager.DatabaseType databaseType) {");
sb.append(NL);
sb.append("		");
sb.append(NL);
sb.append("		StringBuffer ret = new StringBuffer(\"UPDATE \").append(this.schemaName)");
sb.append(NL);
sb.append("		.append(\".\").append(this.tableName);");
sb.append(NL);
sb.append("		");
sb.append(NL);
sb.append("		// SQL Server requires that its locking hints be placed just before the SET clause");
sb.append(NL);
sb.append("		// Updating MC instances requires us to skip inserted, but uncommitted rows.");
sb.append(NL);
sb.append("		// this bit of code does that.  On the other DB vendors, this is controlled");
sb.append(NL);
sb.append("		// at the DB configuration level");
sb.append(NL);
sb.append("		if (databaseType == MonitorPersistentManager.DatabaseType.SQLServer9){");
sb.append(NL);
sb.append("			ret.append(\" WITH (READPAST) \");");
sb.append(NL);
sb.append("		}");
sb.append(NL);
sb.append("		");
sb.append(NL);
sb.append("		ret.append(\" SET \");");
sb.append(NL);
sb.append("		");
sb.append(NL);
sb.append("		boolean dirtySeen = false;");
sb.append(NL);
sb.append("		for (int i = 0; i < this.numberOfFields; i++) {");
sb.append(NL);
sb.append("			if (this.isDirty(i)) {");
sb.append(NL);
sb.append("				if (dirtySeen) { ret.append(\", \"); } else { dirtySeen = true; }");
sb.append(NL);
sb.append("				ret.append(this.fieldName[i]).append(\" = ?\");");
sb.append(NL);
sb.append("			}");
sb.append(NL);
sb.append("		}");
sb.append(NL);
// Returning before the WHERE clause is built avoids producing `"SET  where ..."` with no
// assignments.
sb.append("		if (!dirtySeen) {");
sb.append(NL);
sb.append("			return null;	//nothing to update");
sb.append(NL);
sb.append("		}");
sb.append(NL);
sb.append("		");
sb.append(NL);
sb.append("		// build final string with where clause");
sb.append(NL);
sb.append("		ret.append(\" where \");");
sb.append(NL);
sb.append("		boolean keySeen = false;");
sb.append(NL);
// Example: key `ID` and a dirty `STATE` give `"UPDATE S.T SET STATE = ? where ID = ?"`; with no
// keys the string would end in `"where "`.
sb.append("		for (int i = 0; i < this.numberOfFields; i++) {");
sb.append(NL);
sb.append("			if (this.fieldUsage[i] == KEY) {");
sb.append(NL);
sb.append("				if (keySeen) { ret.append(\" and \"); } else { keySeen = true; }");
sb.append(NL);
sb.append("				ret.append(this.fieldName[i]).append(\" = ?\");");
sb.append(NL);
sb.append("			}");
sb.append(NL);
sb.append("		}");
sb.append(NL);
sb.append("		");
sb.append(NL);
sb.append("		return ret.toString();");
sb.append(NL);
sb.append("	}");
sb.append(NL);
sb.append("	");
sb.append(NL);
sb.append("	");
sb.append(NL);
// Must mirror `getUpdatePreparedStatement`: dirty values first, in index order, then key values.
// For the example above, with `STATE` = `"X"` and `ID` = 5, the list is `["X", 5]`.
sb.append("	public List<Object> getUpdateParameters() {");
sb.append(NL);
sb.append("		final String METHOD = \"getUpdateParameters\";");
sb.append(NL);
sb.append("		List<Object> ret = new ArrayList<Object>();");
sb.append(NL);
sb.append("		// fields that have been updated will go first ... the set clause");
sb.append(NL);
sb.append("		for (int i = 0; i < this.numberOfFields; i++) {");
sb.append(NL);
sb.append("			if (logger.isLoggable(Level.FINER)) {");
sb.append(NL);
sb.append("				logger.logp(Level.FINER, LOGGER_NAME, METHOD,\" Field:\"+this.fieldName[i] + \" value:\"+ this.fieldValue[i] + \"  dirty:\"+ this.fieldDirty[i] + \"  usage:\"+ this.fieldUsage[i]);");
sb.append(NL);
sb.append("			}");
sb.append(NL);
sb.append("			if (this.isDirty(i)) {");
sb.append(NL);
sb.append("				ret.add(this.fieldValue[i]);");
sb.append(NL);
sb.append("//				if (logger.isLoggable(Level.FINER)) {");
sb.append(NL);
sb.append("//					logger.logp(Level.FINER, CLASSNAME, METHOD,\" --- put on parmlist:\"+fieldList[i]);");
sb.append(NL);
sb.append("//				}");
sb.append(NL);
sb.append("			}");
sb.append(NL);
sb.append("		}");
sb.append(NL);
sb.append("		// keys go on the end .... the where clause");
sb.append(NL);
sb.append("		for (int i = 0; i < this.numberOfFields; i++) {");
sb.append(NL);
sb.append("			if (this.fieldUsage[i] == KEY) {");
sb.append(NL);
sb.append("				ret.add(this.fieldValue[i]);");
sb.append(NL);
sb.append("			}");
sb.append(NL);
sb.append("		}");
sb.append(NL);
sb.append("		return ret;");
sb.append(NL);
sb.append("	}");
sb.append(NL);
// A dirty flag only counts for updatable usages. This guards fields that are flagged despite being
// `KEY` or `NON_UPDATEABLE`, keeping them out of both the SET list and the parameters.
sb.append("	private boolean isDirty(final int i) {");
sb.append(NL);
sb.append("		return this.fieldDirty[i] && this.fieldUsage[i] != KEY && this.fieldUsage[i] != NON_UPDATEABLE;");
sb.append(NL);
sb.append("	}");
sb.append(NL);
sb.append("	");
sb.append(NL);
// Produces a debug string such as `"S.T[ ID = (Long)5, NAME = null] "`. The formatters are created
// per call because `DateFormat` is not thread-safe.
sb.append("	public @Override String toString() {");
sb.append(NL);
sb.append("		StringBuffer buffer = new StringBuffer(this.schemaName).append(\".\").append(this.tableName).append(\"[ \");");
sb.append(NL);
sb.append("		");
sb.append(NL);
sb.append("		final DateFormat dateTimeformat = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL);");
sb.append(NL);
sb.append("		dateTimeformat.setTimeZone(java.util.TimeZone.getTimeZone(\"UTC\"));");
sb.append(NL);
sb.append("		");
sb.append(NL);
sb.append("		final DateFormat timeformat = DateFormat.getTimeInstance(DateFormat.FULL);");
sb.append(NL);
sb.append("		timeformat.setTimeZone(java.util.TimeZone.getTimeZone(\"UTC\"));");
sb.append(NL);
sb.append("		");
sb.append(NL);
sb.append("		for (int index = 0; index < this.fieldName.length; index++) {");
sb.append(NL);
sb.append("			if (index != 0) buffer.append(\", \");");
sb.append(NL);
sb.append("		");
sb.append(NL);
sb.append("			buffer.append(this.fieldName[index]).append(\" = \");");
sb.append(NL);
sb.append("			");
sb.append(NL);
sb.append("			final Object value = this.fieldValue[index];");
sb.append(NL);
sb.append("			if (value == null) {");
sb.append(NL);
sb.append("				buffer.append(\"null\");");
sb.append(NL);
sb.append("			} else {");
sb.append(NL);
sb.append("				buffer.append(\"(\").append(value.getClass().getSimpleName()).append(\")\");");
sb.append(NL);
// Covers `java.sql.Timestamp` too, since it extends `java.util.Date`; such values print in full
// date-time form in UTC.
sb.append("				if (value instanceof java.util.Date) {");
sb.append(NL);
sb.append("					buffer.append(dateTimeformat.format((java.util.Date)value));");
sb.append(NL);
sb.append("				} else {");
sb.append(NL);
sb.append("					buffer.append(value);");
sb.append(NL);
sb.append("				}");
sb.append(NL);
sb.append("			}");
sb.append(NL);
sb.append("		}");
sb.append(NL);
sb.append("		");
sb.append(NL);
sb.append("		buffer.append(\"] \");");
sb.append(NL);
sb.append("		return buffer.toString();");
sb.append(NL);
sb.append("	}");
sb.append(NL);
sb.append("}");
// Stored as the second piece of the class text; `generate` appends it right after `TEXT_2`.
TEXT_3 = sb.toString();
// Final separator, so the generated file ends with a newline after the closing brace.
TEXT_4 = NL;
}

}
