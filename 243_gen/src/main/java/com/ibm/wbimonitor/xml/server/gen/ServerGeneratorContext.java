/*
 * Backs the generator context with a HashMap. Each typed getter reads its constant key and casts
 * the result, so a value of the wrong type throws ClassCastException.
 */
package com.ibm.wbimonitor.xml.server.gen;

import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;

public class ServerGeneratorContext implements IServerGeneratorContext{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";
	
	protected HashMap propertyTable=new HashMap();

	public String[] getPropertyIds(){
		// Returns null rather than the map's keys, so properties cannot be listed through this
		// method.
		return null;
	}
	
	public Object getPropertyValue(String propertyId){
		return propertyTable.get(propertyId);
	}

	public Object getSource(){
		return getPropertyValue(SOURCE);
	}
	
	public Resource getResource(){
		return (Resource) getPropertyValue(RESOURCE);
	}
	
	public IProgressMonitor getProgressMonitor(){
		return  (IProgressMonitor) getPropertyValue(PROGRESS_MONITOR);
	}
	
	public JavaNameSpace getJavaNameSpace(){
		return  (JavaNameSpace) getPropertyValue(JAVA_NAME_SPACE);
	}
	
	public IProject getTargetProject(){
		return  (IProject) getPropertyValue(TARGET_PROJECT);
	}
	
	public void setPropertyValue(String id,Object value){
		
		// HashMap accepts null keys and null values, and a repeated id replaces the earlier value.
		propertyTable.put(id,value);
	}
	
	public String toString(){
		String result="ServerGeneratorContext\n";
		
		// Entries come out in HashMap iteration order, not in the order they were inserted.
		Iterator i=propertyTable.keySet().iterator();
		while (i.hasNext()){
			String key=(String) i.next();
			
			Object value=propertyTable.get(key);
			
			result=result +"\t"+ key+":"+value+"\n";
			
		} 
		return result;
	}
}
