/*
 * Static helpers that build the method and field names used in generated CMP bean code from model
 * names.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator;

import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMEventEntry;

public class CMPHelper {
    
    public static String CMP_PRIMARY_KEY_GETTER_NAME = "getPrimaryKeyValue";   
    public static String CMP_PRIMARY_KEY_GETTER_NAME_AS_STRING = "getPrimaryKeyValueAsString";  
    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    
    public CMPHelper( )
    {
    }
    
    /* Return query_Correlate_<javaName>
     */
    public static String getQueryCorrelateMethodName(
        IOMEventEntry sourceEventOrJoin)
    {
        // For example, an entry whose Java name is Order gives query_Correlate_Order.
        String temp = "query_Correlate_";
        temp += sourceEventOrJoin.getJavaName();
        return temp;
    }
    
    public static String getFinderMethodName(String synName)
    {
        StringBuffer temp = new StringBuffer();
        // For example, synName Id gives findBy_Id.
        temp.append("findBy_");
        temp.append(synName);
        
        return temp.toString();
    }
    
    // Used to convert <varName> to <VarName>
    public static String getFunctionName(String varName)
    {
        // Only the first character is upper-cased, e.g. orderCount becomes OrderCount. An empty
        // varName makes substring(0, 1) throw StringIndexOutOfBoundsException.
        String begin = varName.substring(0, 1);
        String end = varName.substring(1, varName.length());
            
        return begin.toUpperCase() + end;
    }
    
    // Used to convert <VarName> to <varName>
    public static String getCMPFieldName(String varName)
    {
        // Same split as getFunctionName, but the first character is lower-cased, e.g. OrderCount
        // becomes orderCount. varName must be non-empty.
        String begin = varName.substring(0, 1);
        String end = varName.substring(1, varName.length());
            
        return begin.toLowerCase() + end;
    }
    
}
