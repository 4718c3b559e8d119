/*
 * Generates the Java source text of a method body that builds an ordered list of SQL query
 * parameters. generate() reads a monitoring context, an inbound event and a query converter from
 * templateParameters. It then walks the converter's parameter Java types in order, pairing each
 * with its generation expression and optional metric size by one-based index. For each parameter
 * it emits a local xsVal<n>, a null check and a type-specific conversion, with an SQLNull of the
 * matching SQL type in the else branch. The context constructor caches naming helpers that the
 * getters expose.
 */
package com.ibm.wbimonitor.xml.server.gen.flatmcgen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatJavaNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatQueryExpressionConverter;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.TypeHelper;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;
import com.ibm.wbimonitor.xml.utils.NameMapper;
import com.ibm.wbimonitor.xml.utils.PossibleReplacementNameMapper;

import java.util.Iterator;
import java.util.List;

public class FlatMCEventEntryLogicQueryWhereMethodTemplate extends ServerGeneratorTemplate
{
  protected static String nl;
  /**
   * Sets the static nl only around construction, because the NL field initializer reads nl while
   * the instance is built; the finally clause clears nl even when construction throws.
   */
  public static synchronized FlatMCEventEntryLogicQueryWhereMethodTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    try {
      return new FlatMCEventEntryLogicQueryWhereMethodTemplate();
    } finally {
      nl = null;
    }
  }

  /**
   * Falls back to the JVM line.separator property when no separator was staged in nl.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * These fragments are appended by generate in a fixed order, and each one ending in "xsVal"
   * expects the parameter index to follow it; for example, TEXT_9 + 3 + TEXT_10 yields
   * "parameters.add(xsVal3.getNoonUTCTimestamp());".
   */
  protected final String TEXT_1 = " " + NL + "        ";
  protected final String TEXT_2 = NL + "\t\tfinal List<Object> parameters = new ArrayList<Object>();";
  protected final String TEXT_3 = NL + "\t\t" + NL + "\t\t// ---- parm ";
  protected final String TEXT_4 = NL + "\t\t";
  protected final String TEXT_5 = " xsVal";
  protected final String TEXT_6 = " = ";
  protected final String TEXT_7 = ";" + NL + "\t\tif(xsVal";
  protected final String TEXT_8 = " != null) {";
  protected final String TEXT_9 = NL + "\t\t\tparameters.add(xsVal";
  protected final String TEXT_10 = ".getNoonUTCTimestamp());";
  protected final String TEXT_11 = NL + "\t\t\tparameters.add(xsVal";
  protected final String TEXT_12 = ".getTimestamp());";
  protected final String TEXT_13 = NL + "\t\t\tparameters.add(new Timestamp(xsVal";
  protected final String TEXT_14 = ".asMillisecondsUTC() + this.mpm.getMillisecondOffsetForTimestampsEncodingTime()));";
  /**
   * Shared closing for all three time types: it ends the null check and adds a TIMESTAMP-typed
   * SQLNull when the value is null.
   */
  protected final String TEXT_15 = NL + "\t\t} else {" + NL + "\t\t\tparameters.add(new SQLNull(java.sql.Types.TIMESTAMP));" + NL + "\t\t}";
  protected final String TEXT_16 = "\t\t" + NL + " \t\t\tparameters.add(xsVal";
  protected final String TEXT_17 = ".getAsMillisecondsIfDayTimeDuration().toLong());" + NL + " \t\t} else {" + NL + "\t\t\tparameters.add(new SQLNull(java.sql.Types.BIGINT));" + NL + "\t\t}\t\t";
  protected final String TEXT_18 = "\t" + NL + "\t\t\tif (xsVal";
  /**
   * Rejects values outside the XsInteger bounds before narrowing to long, so toLong never receives
   * an out-of-range value.
   */
  protected final String TEXT_19 = ".greaterThan(XsInteger.MAX).toBoolean() " + NL + "\t    \t\t|| xsVal";
  protected final String TEXT_20 = ".lessThan(XsInteger.MIN).toBoolean()){" + NL + "\t    \t\t\tthrow new NumberOutOfRangeException(\"";
  protected final String TEXT_21 = "\", xsVal";
  protected final String TEXT_22 = ".toString());" + NL + "\t    \t}" + NL + "\t    \tparameters.add(new Long(xsVal";
  protected final String TEXT_23 = ".toLong()));" + NL + "\t\t} else {" + NL + "\t\t\tparameters.add(new SQLNull(java.sql.Types.BIGINT));" + NL + "\t\t}\t\t\t" + NL;
  protected final String TEXT_24 = NL + "\t\t\tif (xsVal";
  protected final String TEXT_25 = ".greaterThan(XsDecimal.MAX).toBoolean() " + NL + "\t    \t\t|| xsVal";
  protected final String TEXT_26 = ".lessThan(XsDecimal.MIN).toBoolean()){" + NL + "\t    \t\t\tthrow new NumberOutOfRangeException(\"";
  protected final String TEXT_27 = "\", xsVal";
  protected final String TEXT_28 = ".toString());" + NL + "\t    \t}" + NL + "\t    \tparameters.add(new Double(xsVal";
  protected final String TEXT_29 = ".toDouble()));" + NL + "\t\t} else {" + NL + "\t\t\tparameters.add(new SQLNull(java.sql.Types.DOUBLE));" + NL + "\t\t}\t\t\t";
  protected final String TEXT_30 = "\t\t" + NL + "\t\t   if( xsVal";
  protected final String TEXT_31 = ".toString().length() > ";
  /**
   * The length limit is spliced in as a literal integer between TEXT_31 and this fragment.
   */
  protected final String TEXT_32 = " ){" + NL + "\t    \t\t\tthrow new StringTooLongException(\"";
  protected final String TEXT_33 = "\", xsVal";
  protected final String TEXT_34 = ".toString());" + NL + "\t    \t}";
  protected final String TEXT_35 = "\t    \t" + NL + "\t    \tparameters.add(new String(xsVal";
  protected final String TEXT_36 = ".toString()));\t\t" + NL + "\t\t} else {" + NL + "\t\t\tparameters.add(new SQLNull(java.sql.Types.VARCHAR));" + NL + "\t\t}\t\t";
  protected final String TEXT_37 = NL + "\t\t\tparameters.add(xsVal";
  /**
   * Booleans are stored as BIGINT 1 or 0, so the null case also uses a BIGINT SQLNull.
   */
  protected final String TEXT_38 = ".toBoolean() ? Long.valueOf(1) : Long.valueOf(0));" + NL + "\t\t} else {" + NL + "\t\t\tparameters.add(new SQLNull(java.sql.Types.BIGINT));" + NL + "\t\t}\t\t";
  protected final String TEXT_39 = NL + "\t\t" + NL + "\t\t" + NL + "\t\treturn parameters;";
  protected final String TEXT_40 = NL;

    private FlatJavaNamespaceHelper flatJavaNamespaceHelper = null;
    private NameMapper nameMapper = null;
    private PossibleReplacementNameMapper possibleReplacementNameMapper = null;
    private FlatServerGeneratorContext flatGeneratorContext = null;
    
    public FlatMCEventEntryLogicQueryWhereMethodTemplate()
    {
       // Only the context-taking constructor yields a usable instance, because the helpers come
       // from the context.
       throw new RuntimeException("This constructor is not supported.");
    }
   
	public FlatMCEventEntryLogicQueryWhereMethodTemplate(FlatServerGeneratorContext flatGeneratorContext)
	{
		// The superclass receives the same context, and the mapping helpers below are copied from
		// it once, so the getters return the same instances the context held at construction.
		super(flatGeneratorContext);
		
		// initialize the mapping utils.
		this.flatJavaNamespaceHelper = flatGeneratorContext.getFlatJavaNamespaceHelper();
		nameMapper = flatGeneratorContext.getNameMapper();
		possibleReplacementNameMapper = flatGeneratorContext.getPossibleReplacementNameMapper();
		this.flatGeneratorContext = flatGeneratorContext;
	}

	public FlatServerGeneratorContext getFlatGeneratorContext()
	{
		return this.flatGeneratorContext;
	}

    /**
     * Returns the flat Java namespace helper taken from the generator context.
     */
    public FlatJavaNamespaceHelper getFlatJavaNamespaceHelper()
    {
    	return flatJavaNamespaceHelper;	
    }
    
    /**
     * Returns the Name mapper taken from the generator context.
     */
    public NameMapper getNameMapper()
    {
    	return nameMapper;
    }
    
    /**
     * Returns the possible replacement name mapper taken from the generator context.
     */
    public PossibleReplacementNameMapper getPossibleReplacementNameMapper()
    {
    	return possibleReplacementNameMapper;
    }
  
  @Override
  public String generate() throws ServerGeneratorException
  {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    
    MonitoringContextType mc = (MonitoringContextType) templateParameters.get("MC");
    InboundEventType inboundEventType = (InboundEventType) templateParameters.get("INBOUND_EVENT");
    FlatQueryExpressionConverter queryConverter = (FlatQueryExpressionConverter)templateParameters.get("QUERY_CONVERTER");
  		
  	getJavaNameSpace().getMCInterfaceClassname(mc);
  	
  	ModelUtil.getOwningMC(mc);
  	
	// Placeholder metric name used in the generated exception messages.
	String originMetricName = "<non metric>";

	// All three lists are read by position parameterNdx-1. parameterList must be at least as long
	// as javaTypeList, or get throws IndexOutOfBoundsException, while the sizes list may be
	// shorter.
	List javaTypeList = queryConverter.getParameterJavaTypes();
	List parameterList = queryConverter.getParameterJavaGeneration();
	List optionalMetricSizeList = queryConverter.getMetricsSizes();
	// One-based, so the generated locals and marker comments read xsVal1 and "---- parm 1" for the
	// first list entry.
	int parameterNdx = 1;
	
  	stringBuffer.append(TEXT_2);
    
	Iterator itParms = javaTypeList.iterator();
	String javaType;
	while(itParms.hasNext())
	{	
		javaType = (String)itParms.next();
		// For index 2 with type XsDouble and expression E, the header emitted below reads
		// "XsDouble xsVal2 = E;" followed by "if(xsVal2 != null) {".
		String methodCall = (String)parameterList.get(parameterNdx-1);
    
    stringBuffer.append(TEXT_3);
    stringBuffer.append(parameterNdx);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(javaType);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(parameterNdx);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(methodCall);
    stringBuffer.append(TEXT_7);
    stringBuffer.append(parameterNdx);
    stringBuffer.append(TEXT_8);

		
		// Only Xs types get conversion code; for any other type nothing further is emitted for
		// this parameter.
		if (TypeHelper.isXsType(javaType))
		{
			String listForm = TypeHelper.getJavaTypeFromXsType(javaType);
			// The time branch is tested before the listForm checks, so XsDate, XsDateTime and
			// XsTime never reach the Long, Double or String branches.
			if (TypeHelper.isXsTimeType(javaType))
			{
				// Time values [XsDate,XsDateTime,XsTime]
				if (javaType.equals("XsDate"))
				{
    stringBuffer.append(TEXT_9);
    stringBuffer.append(parameterNdx);
    stringBuffer.append(TEXT_10);
				}
				else if (javaType.equals("XsDateTime"))
				{
    stringBuffer.append(TEXT_11);
    stringBuffer.append(parameterNdx);
    stringBuffer.append(TEXT_12);
				}
				else if (javaType.equals("XsTime"))
				{
     // XsTime is shifted by the millisecond offset that the generated code obtains from this.mpm,
     // and it is wrapped in a Timestamp.
     stringBuffer.append(TEXT_13);
    stringBuffer.append(parameterNdx);
    stringBuffer.append(TEXT_14);
				}
  	
    stringBuffer.append(TEXT_15);
			} // - End: if (TypeHelper.isXsTimeType(javaType))
			else if (javaType.equals("XsDuration"))
			{
    // Durations are passed as a long count of milliseconds through
    // getAsMillisecondsIfDayTimeDuration.
    stringBuffer.append(TEXT_16);
    stringBuffer.append(parameterNdx);
    stringBuffer.append(TEXT_17);
			} // - End: else if (javaType.equals("XsDuration"))
			else if (listForm.equals("Long"))
			{
    // The range-check message carries originMetricName, so the generated exception reads
    // NumberOutOfRangeException("<non metric>", xsValN.toString()).
    stringBuffer.append(TEXT_18);
    stringBuffer.append(parameterNdx);
    stringBuffer.append(TEXT_19);
    stringBuffer.append(parameterNdx);
    stringBuffer.append(TEXT_20);
    stringBuffer.append(originMetricName);
    stringBuffer.append(TEXT_21);
    stringBuffer.append(parameterNdx);
    stringBuffer.append(TEXT_22);
    stringBuffer.append(parameterNdx);
    stringBuffer.append(TEXT_23);
        
			} 
			else if (listForm.equals("Double"))
			{
    // Same pattern as the Long branch, but checked against the XsDecimal bounds and added as a
    // Double with a DOUBLE-typed SQLNull.
    stringBuffer.append(TEXT_24);
    stringBuffer.append(parameterNdx);
    stringBuffer.append(TEXT_25);
    stringBuffer.append(parameterNdx);
    stringBuffer.append(TEXT_26);
    stringBuffer.append(originMetricName);
    stringBuffer.append(TEXT_27);
    stringBuffer.append(parameterNdx);
    stringBuffer.append(TEXT_28);
    stringBuffer.append(parameterNdx);
    stringBuffer.append(TEXT_29);
    
			}
			else if (listForm.equals("String"))
			{
				// Only generate the length check when a metric size is known.
				int metricSchemaSize = -1;
				// When the size list is shorter than the current index, metricSchemaSize stays -1.
				// For example, with sizes [20], parameter 1 gets "xsVal1.toString().length() > 20"
				// and parameter 2 gets no length check.
				if ((parameterNdx-1) < optionalMetricSizeList.size() )
				{
					metricSchemaSize = ((Integer)optionalMetricSizeList.get(parameterNdx-1)).intValue();
				}
				if (metricSchemaSize > -1)
				{
    stringBuffer.append(TEXT_30);
    stringBuffer.append( parameterNdx );
    stringBuffer.append(TEXT_31);
    stringBuffer.append( metricSchemaSize );
    stringBuffer.append(TEXT_32);
    stringBuffer.append(originMetricName);
    stringBuffer.append(TEXT_33);
    stringBuffer.append(parameterNdx);
    stringBuffer.append(TEXT_34);
				}
    // The String value is always added, whether or not a length check was emitted before it.
    stringBuffer.append(TEXT_35);
    stringBuffer.append(parameterNdx);
    stringBuffer.append(TEXT_36);
			}
			else if (javaType.equals("XsBoolean"))
			{
				// Generate to a long boolean
    stringBuffer.append(TEXT_37);
    stringBuffer.append(parameterNdx);
    stringBuffer.append(TEXT_38);
			}
			else
			{
				// Any other Xs type stops generation, because no SQL type is known for its null
				// value.
				throw new ServerGeneratorException("Unknown Type, Unable to determine which NULL to set");
			}
			
		} // - End: if (TypeHelper.isXsType(javaType))
		
		// Incremented for every entry, Xs or not, so generated names and list lookups stay aligned
		// with list positions.
		parameterNdx++;

	} // - End: while(itParms.hasNext())
		
    // Ends the generated body with the return of the parameter list, followed by one trailing line
    // separator.
    stringBuffer.append(TEXT_39);
    stringBuffer.append(TEXT_40);
    return stringBuffer.toString();
  }
}
