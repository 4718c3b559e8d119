/*
 * Generates the Java source for one counter: a getter, a setter and an initializer method, each
 * reading or writing a Long value through `mc` at an index given by the counter's persistent
 * column name. generate() takes the counter from templateParameters and gets three method names
 * from the Java namespace helper and the column name from the name mapper. It then interleaves
 * those values with the fixed TEXT_ fragments. The constructor caches helpers from the generator
 * context. The no-argument constructor always throws.
 */
package com.ibm.wbimonitor.xml.server.gen.flatmcgen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatJavaNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatServerGeneratorContext;

public class FlatMCBeanCounterTemplate extends ServerGeneratorTemplate {

  /**
   * The NL initializer of each new instance reads this field; when it is null, the system line
   * separator is used.
   */
  protected static String nl;
  public static synchronized FlatMCBeanCounterTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    FlatMCBeanCounterTemplate result = new FlatMCBeanCounterTemplate();
    nl = null;
    return result;
  }

  /**
   * This must be declared before the TEXT_ fields, because their initializers run in declaration
   * order and read NL.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;

	 /**
	  * These four fields are filled from the context in the context constructor and returned as
	  * they are by the getters below.
	  */
	 private FlatJavaNamespaceHelper flatJavaNamespaceHelper= null; 
	 private com.ibm.wbimonitor.xml.utils.NameMapper nameMapper= null; 
	 private com.ibm.wbimonitor.xml.utils.PossibleReplacementNameMapper possibleReplacementNameMapper= null; 
	 private  FlatServerGeneratorContext flatGeneratorContext = null;

  /**
   * generate() appends the fragments in numeric order and inserts a computed name between most
   * pairs, so splitting or renumbering them changes the emitted code.
   */
  protected final String TEXT_1 = " " + NL + "        ";
  protected final String TEXT_2 = NL + "	/**" + NL + "	* Getter for ";
  protected final String TEXT_3 = NL + "	*/ " + NL + "	public XsInteger ";
  protected final String TEXT_4 = "() throws OMRuntimeException {" + NL + "		final String METHOD = \"";
  protected final String TEXT_5 = "()\";" + NL + "		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, \"Entry\");" + NL + "		final int index = ";
  /**
   * The generated getter casts the stored field value to Long and returns XsInteger(0) when
   * nothing is stored.
   */
  protected final String TEXT_6 = ";" + NL + "		Long value = (Long) mc.getFieldValue(index);" + NL + "		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, \"Exit\");" + NL + "		return (value == null ? new XsInteger(0) : new XsInteger(value.longValue()));    " + NL + "    }" + NL + "   /**" + NL + "   * Setter for ";
  protected final String TEXT_7 = NL + "   */     " + NL + "	public void ";
  protected final String TEXT_8 = "(XsInteger value) throws OMRuntimeException {" + NL + "		final String METHOD = \"";
  protected final String TEXT_9 = "()\";" + NL + "		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, \"Entry\");    " + NL + "		mc.setFieldValue(";
  protected final String TEXT_10 = ", new Long(value.toLong()));" + NL + "		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, \"Exit\");" + NL + "	}\t\t    \t     " + NL + NL + "	/**" + NL + "	* Initializer for ";
  protected final String TEXT_11 = NL + "	*/    " + NL + "    public void ";
  protected final String TEXT_12 = "(XsInteger value) throws OMRuntimeException {" + NL + "		final String METHOD = \"";
  protected final String TEXT_13 = "()\";" + NL + "		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, \"Entry\");    " + NL + "		mc.setFieldValue(";
  protected final String TEXT_14 = ", new Long(value.toLong()));" + NL + "		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, \"Exit\");" + NL + "    }";
  protected final String TEXT_15 = NL;

        

    /**
     * Instances need a generator context, so constructing without one fails at once.
     */
    public FlatMCBeanCounterTemplate (){
        throw new RuntimeException("This constructor is not supported.");
    }


      public FlatMCBeanCounterTemplate( FlatServerGeneratorContext flatGeneratorContext ) {
          // The superclass receives the context before the helpers are read from it.
          super(flatGeneratorContext);
          this.flatJavaNamespaceHelper=flatGeneratorContext.getFlatJavaNamespaceHelper(); 
          this.nameMapper=flatGeneratorContext.getNameMapper(); 
          this.possibleReplacementNameMapper=flatGeneratorContext.getPossibleReplacementNameMapper(); 
          this.flatGeneratorContext = flatGeneratorContext;
    }
    
    public FlatServerGeneratorContext getFlatGeneratorContext(){
    	return this.flatGeneratorContext;
    }

    public FlatJavaNamespaceHelper getFlatJavaNamespaceHelper() {
        return this.flatJavaNamespaceHelper;
    }    
    public com.ibm.wbimonitor.xml.utils.NameMapper getNameMapper() {
        return this.nameMapper;
    }    
    public com.ibm.wbimonitor.xml.utils.PossibleReplacementNameMapper getPossibleReplacementNameMapper() {
        return this.possibleReplacementNameMapper;
    }    
    

    /**
     * For a counter with getter name g, setter name s, creator name c and column name col, the
     * output is `public XsInteger g()` reading index `col`. It is followed by `public void
     * s(XsInteger value)` and `public void c(XsInteger value)`, and both of these store `new
     * Long(value.toLong())` at `col`.
     */
    public String generate()
    throws ServerGeneratorException
    {
    	
   
  
    StringBuffer stringBuffer = new StringBuffer();
     
    stringBuffer.append(TEXT_1);
            
   	// The caller must put a CounterType under the key "COUNTER" before calling generate(). A value
   	// of another type makes this cast throw ClassCastException.
   	CounterType counter               = (CounterType)templateParameters.get( "COUNTER" );
    String      getterName            = this.getJavaNameSpace().getCounterGetterName( counter );
    String      setterName            = this.getJavaNameSpace().getCounterSetterName( counter );
    String      counterFieldName      = this.getJavaNameSpace().getCounterCreaterName( counter );      
    // The mapped name is pasted verbatim as a Java expression, so it must compile as the int field
    // index in all three generated methods.
    String      dbName                = this.getNameMapper().getPersistentName( counter, "metriccol" ); 
   
     
    stringBuffer.append(TEXT_2);
    stringBuffer.append( counter.getDisplayName() );
    stringBuffer.append(TEXT_3);
    stringBuffer.append( getterName );
    stringBuffer.append(TEXT_4);
    stringBuffer.append( getterName );
    stringBuffer.append(TEXT_5);
    stringBuffer.append( dbName );
    stringBuffer.append(TEXT_6);
    stringBuffer.append( counter.getDisplayName() );
    stringBuffer.append(TEXT_7);
    stringBuffer.append( setterName );
    stringBuffer.append(TEXT_8);
    stringBuffer.append( setterName );
    stringBuffer.append(TEXT_9);
    stringBuffer.append( dbName );
    stringBuffer.append(TEXT_10);
    stringBuffer.append( counter.getDisplayName() );
    stringBuffer.append(TEXT_11);
    // The initializer takes its name from getCounterCreaterName. Apart from its name and Javadoc,
    // its body matches the setter's.
    stringBuffer.append( counterFieldName );
    stringBuffer.append(TEXT_12);
    stringBuffer.append( counterFieldName );
    stringBuffer.append(TEXT_13);
    stringBuffer.append( dbName );
    stringBuffer.append(TEXT_14);
    // This ends the generated block with a line break so the next appended member starts on a
    // fresh line.
    stringBuffer.append(TEXT_15);
    return stringBuffer.toString();
  }
}
