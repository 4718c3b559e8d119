package com.ibm.wbimonitor.xml.server.gen.exp;

public class DataField {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$
    
}
