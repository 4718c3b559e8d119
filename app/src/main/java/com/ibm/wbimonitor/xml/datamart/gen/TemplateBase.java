/*
 * Abstract base for generators that produce text (SQL column types, view expressions and measure
 * property lines) and write it into an Eclipse project. A subclass supplies the text through the
 * abstract generate(); the overloads taking a path hand that text, or given text, to
 * ResourceUtility together with the project stored by setTargetProject. A parameter map and a
 * schema name hold state that subclasses read while generating. The remaining helpers are
 * stateless lookups: most map a metric or attribute type name and a numeric target database value
 * to a column type string.
 */
package com.ibm.wbimonitor.xml.datamart.gen;

import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.server.gen.util.ResourceUtility;
import com.ibm.wbimonitor.xml.utils.UTCDate;

import java.sql.Date;
import java.sql.Time;
import java.util.HashMap;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.ecore.xml.type.internal.QName;

/**
 * Template base class
 */
public abstract class TemplateBase {
	
	public static final String  COPYRIGHT = "Copyright Sample Vendor Ltd 2006, 2010."; //$NON-NLS-1$
	
    /**
     * Only stored and returned here; nothing in this class reads it to change output.
     */
    private boolean isJava = false;
    private IProject targetProject;
    /**
     * Raw map of named values for subclasses; putting an existing key replaces the earlier value,
     * and a missing key reads back as null.
     */
    protected HashMap templateParameters;
	private final static String NL = "\n";
    protected String schemaName;
    /**
     * Used as the display name of the count measure; the defaultmember line in
     * buildInstanceCountMeasure writes the same text as a literal, so the two must be changed
     * together.
     */
    protected final String INSTANCECOUNTMEASURENAME = "InstancesCount";	
    
    public TemplateBase()
    {
        templateParameters = new HashMap();
    }

    public void addTemplateParameter(String key, Object value)
    {
        templateParameters.put(key, value);
    }

    public Object getTemplateParameter(String key)
    {
        return templateParameters.get(key);
    }

    public IResource generate(String outputPath, String outputFileName, boolean overwrite) throws Exception
    {
        // Runs the subclass's generate() first and writes its result; the destination is whatever
        // project setTargetProject stored, so set it before calling.
        return ResourceUtility.writeToProjectFile(generate(), getTargetProject(), outputPath, outputFileName, overwrite);
    }
    
    public IResource generate(final String outputPath, final String outputFileName, final boolean overwrite, String text) throws Exception
    {
        // Same write as above, but the caller supplies the text, so generate() is not called.
        return ResourceUtility.writeToProjectFile(text, getTargetProject(), outputPath, outputFileName, overwrite);
    }

    abstract public String generate();

    public boolean isJava()
    {
        return isJava;
    }

    /**
     * set the schema name. 
     */
    public void setSchema(String schemaName) {
		this.schemaName = schemaName;    	
    }
    
    public void setJava(boolean isJava)
    {
        this.isJava = isJava;
    }

    public IProject getTargetProject()
    {
        return targetProject;
    }

    public void setTargetProject(IProject targetProject)
    {
        this.targetProject = targetProject;
    }
    
    public String buildCurrentTimeStr () {
        // Date and Time are built from the same millisecond value so both halves describe one
        // instant, in the JVM's default time zone.
        long ut = System.currentTimeMillis();
        Time t = new Time(ut);
        Date d = new Date(ut);
        // Date gives yyyy-mm-dd and Time gives hh:mm:ss, so the result has the form
        // yyyy-mm-ddThh:mm:ss.
        return d.toString() + 'T' +  t.toString();
    }

    public String getDBTypefromAttrType(String colType, Integer target) {
		// Stays empty when no branch matches, so an unknown type yields "".
		String dbtype = "";
    	colType = colType.toLowerCase();
    	String colTypeUC = colType.toUpperCase();
		// Names that are already SQL types pass through in upper case, in any input case; "bigint"
		// gives "BIGINT". The VARCHAR match needs the space before the parenthesis.
		if (colTypeUC.equals("VARCHAR (128)") ||
				colTypeUC.equals("FLOAT") ||
    			colTypeUC.equals("DOUBLE") ||
    			colTypeUC.equals("BIGINT") ||
    			colTypeUC.equals("TIMESTAMP") )
		{
			dbtype = colTypeUC;
		}
		else if (colType.equals("string")) dbtype = "VARCHAR (128)";
		else if (colType.equals("float")) dbtype = "FLOAT";
		else if (colType.equals("decimal")) {
			// target is unboxed only in this branch and the integer branch, so a null target
			// throws only for these types. Example: ("Decimal", 3) lowercases to "decimal", fails
			// the SQL-name test and returns "NUMBER"; with 1 it returns "DOUBLE".
			if (target.intValue() == 3)
				dbtype = "NUMBER";
			else
				dbtype = "DOUBLE";
		}
		else if (colType.equals("integer") || 
				colType.toLowerCase().equals("duration") ||
				colType.toLowerCase().equals("boolean") )
		{
			// Duration and boolean share the integer mapping: 3 gives NUMBER(20,0), 4 gives
			// DECIMAL(19), any other value BIGINT.
			if (target.intValue() == 3)
				dbtype = "NUMBER(20,0)";
			else if (target.intValue() == 4)
				dbtype = "DECIMAL(19)";
			else 
				dbtype = "BIGINT";
		}
		else if (colType.toLowerCase().equals("datetime") || 
				colType.toLowerCase().equals("time") || 
				colType.toLowerCase().equals("date") )
			dbtype = "TIMESTAMP";

		return dbtype;
    }

    public int getColStringLength(String colType) {
		int colTypeStrLen = 0;
    	String colTypeUC = colType.toUpperCase();
		// Matching ignores case because the input is uppercased first. DECIMAL is caught by the
		// FLOAT/DURATION group, so ("decimal") returns 30; unknown types return 0.
		if (colTypeUC.equals("STRING"))
			colTypeStrLen = 128;
		else if (colTypeUC.equals("INTEGER"))
			colTypeStrLen = 20;
		else if (colTypeUC.equals("BOOLEAN"))
			colTypeStrLen = 4;
		else if (colTypeUC.equals("FLOAT") || 
				colTypeUC.equals("DURATION") ||
				colTypeUC.equals("DECIMAL"))
			colTypeStrLen = 30;
		else if (colTypeUC.equals("DATETIME") ||
				colTypeUC.equals("DATE") || 
				colTypeUC.equals("TIME") )
			colTypeStrLen = 26;
		else if (colTypeUC.equals("DECIMAL"))
			colTypeStrLen = 17;
		else 
			colTypeStrLen = 0;
		return colTypeStrLen;
    }
    
    public int getKeyScale(String colType) {
		int colScale = 0;
    	String colTypeUC = colType.toUpperCase();
		// Only FLOAT (2) and DATETIME (6) have a nonzero scale; DATE, TIME and every other type
		// give 0.
		if (colTypeUC.equals("FLOAT") )
			colScale = 2;
		else if (colTypeUC.equals("DATETIME") )
			colScale = 6;
		else 
			colScale = 0;
		return colScale;
    }
    
    public String getDBTimestampStr(UTCDate utcDate) {
        String retStr = utcDate.toString();
        // Keeps everything after the first four characters of the UTCDate text; a string shorter
        // than four characters makes substring throw.
        retStr = retStr.substring(4);

        return retStr;
    }

	public int getDataTypeSizeDB2(String dataType) {
		// Null returns 0 before any comparison, as does a type matching none of the constants;
		// matching against the constants ignores case.
		if (dataType == null)
			return 0;
		if (dataType.equalsIgnoreCase(com.ibm.wbimonitor.cubegen.Constants.DATATYPE_STRING))
			return 131;
		else if (dataType.equalsIgnoreCase(com.ibm.wbimonitor.cubegen.Constants.DATATYPE_DURATION))
			return 10;
		else if (dataType.equalsIgnoreCase(com.ibm.wbimonitor.cubegen.Constants.DATATYPE_LONG))
			return 10;
		else if (dataType.equalsIgnoreCase(com.ibm.wbimonitor.cubegen.Constants.DATATYPE_SHORT))
			return 3;
		else if (dataType.equalsIgnoreCase(com.ibm.wbimonitor.cubegen.Constants.DATATYPE_BYTE))
			return 3;
		else if (dataType.equalsIgnoreCase(com.ibm.wbimonitor.cubegen.Constants.DATATYPE_FLOAT))
			return 5;
		else if (dataType.equalsIgnoreCase(com.ibm.wbimonitor.cubegen.Constants.DATATYPE_TIME))
			return 11;
		else if (dataType.equalsIgnoreCase(com.ibm.wbimonitor.cubegen.Constants.DATATYPE_DATETIME))
			return 11;
		else if (dataType.equalsIgnoreCase(com.ibm.wbimonitor.cubegen.Constants.DATATYPE_DATE))
			return 11;
		else if (dataType.equalsIgnoreCase(com.ibm.wbimonitor.cubegen.Constants.DATATYPE_TIMER))
			return 10;
		else if (dataType.equalsIgnoreCase(com.ibm.wbimonitor.cubegen.Constants.DATATYPE_BIGINT))
			return 10;
		else if (dataType.equalsIgnoreCase(com.ibm.wbimonitor.cubegen.Constants.DATATYPE_SMALLINT))
			return 3;
		else if (dataType.equalsIgnoreCase(com.ibm.wbimonitor.cubegen.Constants.DATATYPE_COUNTER))
			return 10;
		else if (dataType.equalsIgnoreCase(com.ibm.wbimonitor.cubegen.Constants.DATATYPE_INTEGER))
			return 5;
		else if (dataType.equalsIgnoreCase(com.ibm.wbimonitor.cubegen.Constants.DATATYPE_DOUBLE))
			return 9;
		else if (dataType.equalsIgnoreCase(com.ibm.wbimonitor.cubegen.Constants.DATATYPE_CHAR))
			return 2;
		else if (dataType.equalsIgnoreCase(com.ibm.wbimonitor.cubegen.Constants.DATATYPE_BOOLEAN))
			return 3;
		else
			return 0;
	}

	public String buildQualifiedName(String prefix, String name, String suffix) {
		StringBuffer  out = new StringBuffer();
		// The suffix is appended without a separator: ("S", "T", "_V") gives "S.T_V".
		out.append(prefix).append(".").append(name).append(suffix);
		return out.toString();
	}
	
	public String buildQualifiedName (String prefix, String name) {
		return (prefix) + "." + name;
	}
	
	
	public String buildInstanceCountMeasure (String tableName) {
		StringBuffer out = new StringBuffer();
        out.append("measure.defaultmember = InstancesCount" + NL);
        // Produces the measure0 block counting MCIID over the given table, after a line making
        // that measure the default member.
        out.append(buildMeasure("measure0", INSTANCECOUNTMEASURENAME, "COUNT", "MCIID", tableName));
        return out.toString();
	}
	
	public String buildMeasure(String columnName, String columnNameDisplay,
			String func, String argColName, String tableName) 
	{
		StringBuffer out = new StringBuffer();
        // Each line is keyed by columnName. Example ("m1", "Total", "sum", "amt", "t") gives
        // m1.expression = SUM({$$1}), exprcolumn0 = AMT, exprtable0 = T, numexpressions = 1 and
        // measurename = Total; only the function, column and table are uppercased.
        out.append(columnName+".expression = " + func.toUpperCase() + "({$$1})" + NL);
        out.append(columnName+".expression.exprcolumn0 = "+ argColName.toUpperCase() + NL);
        out.append(columnName+".expression.exprtable0 = "+ tableName.toUpperCase() + NL);
        out.append(columnName+".expression.numexpressions = 1" + NL);
        out.append(columnName+".measurename = "+ columnNameDisplay + NL);
     
        return out.toString();
	}
	

public String buildViewColumn(BaseMetricType metricType, Integer targetDBTypeValue) {
		
		//This is the error message... shouldn't be part of the SQL
		String colSpecification = "**** ERROR : COLUMN TYPE NOT SUPPORTED, colType = " + ((QName)metricType.getType()).getLocalPart();

		// The metric's type must be a QName, and for strings a MetricType, or the casts throw
		// ClassCastException; a type matching no branch returns the error text built above.
		String colType = ((QName)metricType.getType()).getLocalPart();
		if (colType.equals("string")) {
			if(targetDBTypeValue == 5){
				// Target 5 uses the plain maximum length even for multibyte metrics; other targets
				// triple it when multibyte, so a length of 40 gives VARCHAR(120).
				colSpecification = "NVARCHAR(" + ((MetricType)metricType).getMaxStringLength().intValue() + ")";
			}else{
				if (((MetricType)metricType).isIsMultiByte())
					colSpecification = "VARCHAR(" + 3 * ((MetricType)metricType).getMaxStringLength().intValue() + ")";
				else
					colSpecification = "VARCHAR(" + ((MetricType)metricType).getMaxStringLength().intValue() + ")";
			}

		}
		else if (colType.equals("float")) {
			// Float and decimal map identically: 3 gives NUMBER, 5 gives FLOAT(53), any other
			// value DOUBLE.
			if (targetDBTypeValue == 3)colSpecification = "NUMBER";
			else				if (targetDBTypeValue == 5)colSpecification = "FLOAT(53)";
			else colSpecification = "DOUBLE";
		}
		else if (colType.equals("decimal")) {
			if (targetDBTypeValue == 3)colSpecification = "NUMBER";
			else if (targetDBTypeValue == 5)colSpecification = "FLOAT(53)";
			else colSpecification = "DOUBLE";
		}
		else if (colType.equals("integer")) {
			// targetDBTypeValue is unboxed for each comparison, so a null value throws
			// NullPointerException.
			if (targetDBTypeValue == 3)
				colSpecification = "NUMBER(20,0)";
			else if (targetDBTypeValue == 4)
				colSpecification = "DECIMAL(19)";
			else
				colSpecification = "BIGINT";
		}
		else if (colType.toLowerCase().equals("datetime") || 
				colType.toLowerCase().equals("date") ||
				colType.toLowerCase().equals("time") )
		{
			// Date, time and datetime all share one column type per target.
			if (targetDBTypeValue == 5) {
				colSpecification = "DATETIME";
			} else {
				colSpecification = "TIMESTAMP";
			}
		} 
		//DURATION and BOOLEAN are mapped to the same numeric type as INTEGER
		else if (colType.toLowerCase().equals("duration")||colType.toLowerCase().equals("boolean")){
			if(targetDBTypeValue == 3)
				colSpecification = "NUMBER(20,0)";
			else if (targetDBTypeValue == 4)
				colSpecification = "DECIMAL(19)";
			else
				colSpecification = "BIGINT";
		}
		return colSpecification;
	}

	public String buildTimeBasedColumn(BaseMetricType metricType, Integer targetDBTypeValue, String colType) {
		String colSpecification = null;

		// Only the exact name "stopwatch1" gets a date-time column; any other colType, whatever
		// its value, gets the integer mapping. The metric argument is not read.
		if (colType.equals("stopwatch1")) {
				if (targetDBTypeValue == 5) {
					colSpecification = "DATETIME";
				} else {
					colSpecification = "TIMESTAMP";
				}
		} 
		else {
			if(targetDBTypeValue == 3)
				colSpecification = "NUMBER(20,0)";
			else if (targetDBTypeValue == 4)
				colSpecification = "DECIMAL(19)";
			else
				colSpecification = "BIGINT";
		}
		return colSpecification;
	}
	
	public String buildTriggerColumn(TriggerType metricType, boolean isDateTime, Integer targetDBTypeValue) {
		String colSpecification = null;

		// The caller decides the kind through isDateTime; the trigger argument is not read.
		if (isDateTime) {
				if (targetDBTypeValue == 5) {
					colSpecification = "DATETIME";
				} else {
					colSpecification = "TIMESTAMP";
				}
		} 
		else  
		{
			if(targetDBTypeValue == 3)
				colSpecification = "NUMBER(20,0)";
			else if (targetDBTypeValue == 4)
				colSpecification = "DECIMAL(19)";
			else
				colSpecification = "BIGINT";
		}
		return colSpecification;
	}
	
	public String buildDimensionColumn(BaseMetricType metricType, Integer targetDBTypeValue) {
		
		//This is the error message... shouldn't be part of the SQL
		String colSpecification = "**** ERROR : COLUMN TYPE NOT SUPPORTED, colType = " + ((QName)metricType.getType()).getLocalPart();

		String colType = ((QName)metricType.getType()).getLocalPart();
		 // Only date, datetime and time are handled; every other type returns the error text.
		 // Unlike buildViewColumn, targets other than 5 get DATE rather than TIMESTAMP.
		 if (colType.toLowerCase().equals("datetime") || 
				colType.toLowerCase().equals("date") || 
				colType.toLowerCase().equals("time") ) 
		{
			if (targetDBTypeValue == 5) {
				colSpecification = "DATETIME";
			} else {
				colSpecification = "DATE";
			}
		}
		return colSpecification;
	}

	/**
	 * Builds the view expression for a stopwatch column; targetDBTypeValue selects the SQL dialect.
	 */
	public String buildStopWatchColumnForView(BaseMetricType metricType, String endTimeColumn, String durColumn, 
				String resolutionValue, String alias, Integer targetDBTypeValue) {

		// Any metric that is not a StopwatchType returns this empty string.
		String definition = "";
		if (metricType instanceof StopwatchType) {
			if (targetDBTypeValue.intValue() == 1) {
				// Builds CASE WHEN end = literal timestamp THEN duration ELSE elapsed time;
				// elapsed is the day difference times 86400 plus the difference in seconds since
				// midnight, all times 1000, measured against the current timestamp minus the
				// current timezone.
				definition = "CASE \n " + //$NON-NLS-1$
						" \t WHEN \n " + //$NON-NLS-1$
						" \t\t" + endTimeColumn + "\n " + //$NON-NLS-1$ //$NON-NLS-2$
						" \t\t= TIMESTAMP ('0001-01-01 00:00:00') \n" + //$NON-NLS-1$
						"  \tTHEN \n " + //$NON-NLS-1$
						" \t\t" + durColumn + " " + "\n " + //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						" \tELSE " + "\n  \t\t" + "(" + //$NON-NLS-1$ //$NON-NLS-2$
						 		"((DAYS(current timestamp - current timezone)"//$NON-NLS-1$ 
						 		+ "\n  \t\t- DAYS(" + endTimeColumn + "))*bigint(86400) \n " +  //$NON-NLS-1$ //$NON-NLS-2$
						 		" \t\t+(MIDNIGHT_SECONDS(current timestamp - current timezone)"//$NON-NLS-1$
						 		+ "\n  \t\t-MIDNIGHT_SECONDS(" + endTimeColumn + ")))" + "\n  \t\t*bigint(1000)" + ")" ; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
			
			// Same formula as target 1, but with DOUBLE casts and different indentation; its
			// closing text is appended by the separate branch further down.
			if (targetDBTypeValue.intValue() == 4) {
				definition = "CASE \n" + //$NON-NLS-1$
						"     WHEN \n" + //$NON-NLS-1$
						"         " + endTimeColumn + "\n           = TIMESTAMP\n" + //$NON-NLS-1$ //$NON-NLS-2$
						"    ('0001-01-01 00:00:00') \n" + //$NON-NLS-1$
						"     THEN\n" + //$NON-NLS-1$
						"        " + durColumn + " " + "\n     ELSE " + "\n        (" + //$NON-NLS-1$ //$NON-NLS-2$
						 		"((DAYS(current timestamp - current timezone)"//$NON-NLS-1$ 
						 		+ "\n        - DAYS(" + endTimeColumn + "))*DOUBLE(86400) \n" +  //$NON-NLS-1$ //$NON-NLS-2$
						 		"        +(MIDNIGHT_SECONDS(current timestamp - current timezone)"//$NON-NLS-1$
						 		+ "\n        -MIDNIGHT_SECONDS(" + endTimeColumn + ")))" + "\n      *DOUBLE(1000)\n" + "        " + ")" ; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
			
			// Functions here are prefixed with the $SCHEMA$ placeholder, and the current time is
			// converted through TO_GMT_TIMESTAMP before the differences are taken.
			if (targetDBTypeValue.intValue() == 2) {
				definition = "CASE \n " + //$NON-NLS-1$
						" \t WHEN \n" + 
						"  \t\t " + endTimeColumn + " = TIMESTAMP ('0001-01-01 00:00:00') \n" +
						"  \tTHEN\n" +
						"  \t\t" + durColumn + " " + "\n " + //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						" \tELSE " + "\n  \t\t" + "(" + //$NON-NLS-1$ //$NON-NLS-2$
				 		"(($SCHEMA$.DAYS($SCHEMA$.TO_GMT_TIMESTAMP(current timestamp)) - $SCHEMA$.DAYS(" + endTimeColumn + "))*bigint(86400) \n" +  
				 		"  \t\t+($SCHEMA$.MIDNIGHT_SECONDS($SCHEMA$.TO_GMT_TIMESTAMP(current timestamp))-$SCHEMA$.MIDNIGHT_SECONDS(" + 
				 		endTimeColumn + ")))*bigint(1000)" + ")" ; 
				}
			
			// The literal is parsed with an explicit TO_TIMESTAMP format, and the current time
			// comes from SYS_EXTRACT_UTC(systimestamp); the factors are plain numbers without
			// casts.
			if (targetDBTypeValue.intValue() == 3) {
				definition = "CASE \n " + //$NON-NLS-1$
						" \t WHEN \n" + 
						"  \t\t " + endTimeColumn + " = TO_TIMESTAMP ('0001-01-01 00:00:00','YYYY-MM-DD HH24:MI:SS') \n" +
						"  \tTHEN\n" +
						"  \t\t " + durColumn + " " + "\n " + //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						" \tELSE " + "\n  \t\t" + "(" + //$NON-NLS-1$ //$NON-NLS-2$
				 		"(($SCHEMA$.DAYS(SYS_EXTRACT_UTC(systimestamp)) - $SCHEMA$.DAYS(" + endTimeColumn + "))*(86400)" +  
				 		"+($SCHEMA$.MIDNIGHT_SECONDS(SYS_EXTRACT_UTC(systimestamp))-$SCHEMA$" + 
				 		".MIDNIGHT_SECONDS(" + endTimeColumn + ")))" + "*" + "(1000)" + ")" ; 
				}
			
			// This target compares against a different literal date and takes the current time
			// from GETUTCDATE(), casting the factors to BIGINT.
			if ((targetDBTypeValue.intValue() == 5)) {
				definition = "CASE \n" + 
						"  \t WHEN \n" + 
						"  \t\t" + endTimeColumn + "\n" + 
						"  \t\t= '1900-01-01 00:00:00'  \n" + 
						"  \tTHEN \n" + 
						"  \t\t" + durColumn + " \n" + 
						"  \tELSE \n" + 
						"  \t\t(" + 
						"(($SCHEMA$.DAYS(GETUTCDATE())\n" + 
						"  \t\t- $SCHEMA$.DAYS(" + endTimeColumn + "))" + "*CAST(86400 AS BIGINT) \n" + 
						"  \t\t+($SCHEMA$.MIDNIGHT_SECONDS(GETUTCDATE())"+
		 				"\n  \t\t-$SCHEMA$.MIDNIGHT_SECONDS(" + endTimeColumn + ")))" +
		 				"\n  \t\t*CAST(1000 AS BIGINT)" + ")";
			
				}
		
			// Every ELSE expression above ends in a closing parenthesis, so the multiplier applies
			// only to the elapsed part before the duration column is added. For a target outside 1
			// to 5 the definition is still empty and only this suffix is appended.
			if (targetDBTypeValue.intValue() == 4) {
				if (((StopwatchType) metricType).isIsAccumulated()) {
					definition += "*" + "\n     "  + resolutionValue; //$NON-NLS-1$
				} 
				// Adds the duration column to the ELSE result, closes the CASE and names the
				// column with alias, using the indentation of the target 4 text.
				definition += "\n    +" + durColumn + " " + "\n     END " + "\n     AS \n     " + alias; //$NON-NLS-1$ //$NON-NLS-2$
			} else {
				if (((StopwatchType) metricType).isIsAccumulated()) {
					definition += "*" + resolutionValue; //$NON-NLS-1$
				} 
				// Same completion as the target 4 branch, using tab indentation for all other
				// targets.
				definition += "\n\t\t  +" + durColumn + " " + "\n\t  END " + "\n\t  AS " + alias; //$NON-NLS-1$ //$NON-NLS-2$
			} 
			
		}

		return definition;

	}	
}
