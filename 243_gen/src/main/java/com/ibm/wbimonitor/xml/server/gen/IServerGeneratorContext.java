/*
 * Defines the shared context that the monitor XML generators pass between stages as a map of
 * property keys to untyped values. setPropertyValue stores a value under a key, and
 * getPropertyValue reads it back. The typed getters give the source, EMF resource, target project,
 * Java name space and progress monitor. Callers cast the untyped values themselves.
 */
package com.ibm.wbimonitor.xml.server.gen;

import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Context objects pass important information between the different classes, methods, and levels of 
 * monitor xml processing.
 */
public interface IServerGeneratorContext {
	final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";
	
	/**
	 * These are the keys for setPropertyValue and getPropertyValue. The map stores the string
	 * value, not the constant's name, so KPI_TARGET_BEAN_JNDI stores under
	 * CONTEXT_TARGET_KPI_BEAN_JNDI. Every value here is distinct, so no two keys share an entry.
	 */
	final String SOURCE="CONTEXT_SOURCE";
	final String RESOURCE="CONTEXT_RESOURCE";
	final String TARGET_PROJECT="CONTEXT_TARGET_PROJECT";
	final String PROGRESS_MONITOR="CONTEXT_PROGRESS_MONITOR";
	final String JAVA_NAME_SPACE="CONTEXT_JAVA_NAME_SPACE";
	final String MODEL_VERSION="CONTEXT_MODEL_VERSION";
	final String MODEL_GUID="CONTEXT_MODEL_GUID";
	final String MODEL_EVENT_SELECTOR_STRING="CONTEXT_MODEL_EVENT_SELECTOR_STRING";
	final String TARGET_BEAN_PACKAGE="CONTEXT_TARGET_BEAN_PACKAGE";
	final String TARGET_KPI_BEAN_PACKAGE="CONTEXT_TARGET_KPI_BEAN_PACKAGE";
	final String TARGET_BEAN_JNDI="CONTEXT_TARGET_BEAN_JNDI";
	final String KPI_TARGET_BEAN_JNDI="CONTEXT_TARGET_KPI_BEAN_JNDI";
	final String CONTRIBUTOR_BEAN_INTERFACE="CONTEXT_CONTRIBUTOR_BEAN_INTERFACE";
	final String CONTRIBUTOR_BEAN_IMPL="CONTEXT_CONTRIBUTOR_BEAN_IMPL";
	final String CONTRIBUTOR_BEAN_LOCAL_HOME="CONTEXT_CONTRIBUTOR_LOCAL_HOME";
	final String CONTRIBUTOR_DEPLOYMENT="CONTEXT_CONTRIBUTOR_BEAN_DEPLOYMENT";
	final String CONTRIBUTOR_EVENT_LOGIC="CONTEXT_CONTRIBUTOR_EVENT_LOGIC";
	final String CONTRIBUTOR_BEAN_KEY = "CONTEXT_CONTRIBUTOR_BEAN_KEY";
	final String OBSERVATION_MANAGER_TARGET_PACKAGE_NAME="CONTEXT_OBSERVATION_MANAGER_TARGET_PACKAGE_NAME";
	final String MODEL_PREFIX="CONTEXT_MODEL_PREFIX";
	final String DATABASE_SCHEMA="CONTEXT_DATABASE_SCHEMA";
	final String PREFERRED_GENERATOR="CONTEXT_PREFERRED_GENERATOR";
	final String TARGET_EAR_PROJECT="CONTEXT_TARGET_EAR_PROJECT";
	
	/**
	 * Do not rely on this to list keys, because ServerGeneratorContext returns null here.
	 */
	public  String[]  getPropertyIds();
	
	/**
	 * Gives null when nothing is stored under the key.
	 */
	public Object getPropertyValue(String propertyId);
	
	public Object getSource();
	
	public Resource getResource();

	public IProject getTargetProject();
	
	public JavaNameSpace getJavaNameSpace();
	
	public  IProgressMonitor getProgressMonitor();
	
	/**
	 * Storing under a key that is already present replaces the earlier value.
	 */
	public void setPropertyValue(String id, Object value);
}
