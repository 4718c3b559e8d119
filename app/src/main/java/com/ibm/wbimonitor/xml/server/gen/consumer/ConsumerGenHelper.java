package com.ibm.wbimonitor.xml.server.gen.consumer;

public class ConsumerGenHelper
{
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
}
