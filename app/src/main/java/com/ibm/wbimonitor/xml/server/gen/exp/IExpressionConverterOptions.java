package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.expression.xdm.StaticContext;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;

/**
 * Abstract class specifying the converter options used by classes deriving from this interface
 */
public abstract  class IExpressionConverterOptions {

    /** The Constant COPYRIGHT. */
    public static final String COPYRIGHT = "Copyright Example Vendor 2006,2008.";
    
    /** The mm analyzer. */
    private final MmAnalyzer mmAnalyzer;
    
    /** The static context. */
    private final StaticContext staticContext;
    
    /**
     * Gets the mm analyzer.
     *
     * @return the mm analyzer
     */
    public MmAnalyzer getMmAnalyzer(){
        return mmAnalyzer;
    }
    
    /**
     * Gets the static context.
     *
     * @return the static context
     */
    public StaticContext getStaticContext(){
        return staticContext;
    }
    
    /**
     * Instantiates a new converter options abstract class
     *
     * @param mmAnalyzer the mm analyzer
     * @param staticContext the static context
     */
    public IExpressionConverterOptions(MmAnalyzer mmAnalyzer, StaticContext staticContext){
        // Both values are stored as given and may be null. ExpressionConverter.convert rejects
        // only a null MmAnalyzer.
        this.mmAnalyzer = mmAnalyzer;
        this.staticContext = staticContext;
    }
}
