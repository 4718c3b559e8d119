/*
 * Keeps named Value objects in a HashMap: setting an existing name replaces its value, and an
 * unknown name reads back as null.
 */
package com.ibm.wbimonitor.ute.services;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ActiveInstances {
    
    
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006."; 
    
    private Map map = new HashMap();
    
    public Value getValue(String name){
        Value value = null;
        value = (Value)map.get(name);
        return value;
    }
    
    public void setValue(String name,Value value){
        map.put(name,value);
    }
    
    public Set getKeySet(){
        Set keys = null;
        // The key set is a live view, so later setValue calls show up in it.
        keys = map.keySet();
        return keys;
    }
}
