package com.ibm.wbimonitor.ute.itc.table;

import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDate;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsTime;

/**
 * Use this class to validate fields when needed.
 */
public class FieldChecker {
	public static final String COPYRIGHT =
		"Copyright IBM Corporation 2007, 2011."; 
	
	/**
     * Validates a field that is based on an XML Schema Primitive type.
     *
     * @param data value to be checked.
     * @param type of the data to be checked, null if no type.
     *
     * @return true, if data is validated ok, otherwise false.
     */
    public boolean checkField(String data, String type) {

        // Null or empty data passes for every type.
        if (data == null || data.length() == 0) {
            return true;
        }

        // Type names match case-insensitively, with or without the "xs:" prefix where that form is
        // listed. A null type matches nothing and passes.
        if ("string".equalsIgnoreCase(type) || "xs:string".equalsIgnoreCase(type)) {
            return true;
        } else if ("int".equalsIgnoreCase(type) || "integer".equalsIgnoreCase(type) ||"long".equalsIgnoreCase(type)||
                "byte".equalsIgnoreCase(type) || "short".equalsIgnoreCase(type) || "xs:integer".equalsIgnoreCase(type)) {
            // All the integral names, byte through long, share this one integer lexical check.
            return  XsInteger.isValidLexicalRepresentation(data);
        } else if ("date".equalsIgnoreCase(type) || "xs:date".equalsIgnoreCase(type)) {
            return  XsDate.isValidLexicalRepresentation(data);
        } else if ("time".equalsIgnoreCase(type) || "xs:time".equalsIgnoreCase(type)) {
            return  XsTime.isValidLexicalRepresentation(data);
        } else if ("duration".equalsIgnoreCase(type) || "xs:duration".equalsIgnoreCase(type)) {
            return  XsDuration.isValidLexicalRepresentation(data);
        } else if ("dateTime".equalsIgnoreCase(type) || "xs:dateTime".equalsIgnoreCase(type)) {
            return  XsDateTime.isValidLexicalRepresentation(data);
        } else if ("float".equalsIgnoreCase(type) || "double".equalsIgnoreCase(type) ||"xs:decimal".equalsIgnoreCase(type)) {
            // "float" and "double" are checked against the decimal lexical rule.
            return  XsDecimal.isValidLexicalRepresentation(data);
        } else if ("boolean".equalsIgnoreCase(type) || "xs:boolean".equalsIgnoreCase(type)) {
            return  XsBoolean.isValidLexicalRepresentation(data);
        }

        // Unrecognised types are not validated and pass.
        return true;
    }
}
