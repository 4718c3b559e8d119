package com.ibm.wbimonitor.xml.server.gen.ext.impl;

/**
 * Generate names for resources associated with this monitor.
 * 
 */
public class ResourceNamer {
	
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2008."; //$NON-NLS-1$

	/**
	 * Returns a placeholder value in place of the jndi location of the bootstrapping ejb.
	 *  
	 * @param guid The guid of the monitoring model.
	 * @param version The version of the monitoring model.
	 * @return A fixed placeholder string
	 */
	public static String getBootstrapEJBJNDI(final String guid, final Long version) {
		return "this is a fake";
	}
	
	/**
	 * Returns the FULL jndi location of the fragment processing WorkManager
	 * 
	 * @param guid The guid of the monitoring model.
	 * @param version The version of the monitoring model.
	 * @return JNDI name of the WorkManger
	 */
	public static String getFragmentProcessingWMJNDI(final String guid, final Long version) {
		// JNDI names follow "<kind>/wbm/<guid>/<version>/<suffix>" and plain names follow
		// "wbm_<guid>_<version>_<suffix>". For example, guid "M1" and version 20110504123000 give
		// "wm/wbm/M1/20110504123000/FragmentProcessing". Parts are joined as given, without
		// escaping, and a null version prints as "null".
		return "wm/wbm/" + guid +"/" + version + "/FragmentProcessing"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

	}
	
	/**
	 * Returns the name of the fragment processing WorkManager
	 * 
	 * @param guid The guid of the monitoring model.
	 * @param version The version of the monitoring model.
	 * @return Name of the WorkManger
	 */
	public static String getFragmentProcessingWMName(final String guid, final Long version) {
		// Uses the same guid and version as the JNDI name above, giving
		// "wbm_M1_20110504123000_FragmentProcessing" for the same input.
		return "wbm_" + guid +"_" + version + "_FragmentProcessing"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

	}


	/**
	 * Returns the FULL jndi location of the event delivery ejb.
	 *  
	 * @param guid The guid of the monitoring model.
	 * @param version The version of the monitoring model.
	 * @return JNDI name of the event delivery ejb
	 */
	public static String getEventDeliveryEJBJNDI(final String guid, final Long version) {
		// EJB names use the ejb prefix. Only a JNDI form exists for the event delivery EJB.
		return "ejb/wbm/" + guid +"/" + version + "/EventDelivery"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	}
	
	/**
	 * Returns the name of the event group profile associated with the specified monitor.
	 * 
	 * @param guid The guid of the monitoring model.
	 * @param monitorVersion The monitor version.
	 * @return The event group profile name.
	 */
	public static String getEventGroupProfileName(final String guid, final Long monitorVersion) {
		// MonResourceGen passes the model id and the digits-only timestamp version, giving for
		// example "wbm_M1_20110504123000_Group".
		return "wbm_" + guid + "_" + monitorVersion + "_Group";   //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
	
	/**
	 * Returns the JNDI name of the JMS queue.
	 * 
	 * @param guid  The guid of the monitoring model.
	 * @param monitorVersion The monitor version.
	 * @return the JNDI name of the JMS Queue.
	 */
	public static String getJMSQueueJNDI(final String guid, final Long monitorVersion) {
		// The queue, its connection factory and their variants differ only in suffix: Q and QF,
		// plus _A for alternate and _R for resubmission. Keep suffixes distinct, or two resources
		// of one model get the same name.
		return "jms/wbm/" + guid +"/" + monitorVersion + "/Q"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ 
	}
	
	/**
	 * Returns the Name of the JMS queue.
	 * 
	 * @param guid  The guid of the monitoring model.
	 * @param monitorVersion The monitor version.
	 * @return the name of the JMS Queue.
	 */
	public static String getJMSQueueName(final String guid, final Long monitorVersion) {
		// The plain name pairs with the JNDI name above through the same suffix, giving for
		// example "wbm_M1_20110504123000_Q".
		return "wbm_" + guid + "_" + monitorVersion + "_Q";   //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
	
	/**
	 * Returns the JNDI name of the alternate JMS queue.
	 * 
	 * @param guid  The guid of the monitoring model.
	 * @param monitorVersion The monitor version.
	 * @return the JNDI name of the alternate JMS Queue.
	 */
	public static String getJMSAltQueueJNDI(final String guid, final Long monitorVersion) {
		return "jms/wbm/" + guid +"/" + monitorVersion + "/Q_A"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ 
	}
	
	/**
	 * Returns the Name of the alternate JMS queue.
	 * 
	 * @param guid  The guid of the monitoring model.
	 * @param monitorVersion The monitor version.
	 * @return the name of the alternate JMS Queue.
	 */
	public static String getJMSAltQueueName(final String guid, final Long monitorVersion) {
		return "wbm_" + guid + "_" + monitorVersion + "_Q_A";   //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * Returns the JNDI name of the JMS queue connection factory.
	 * 
	 * @param guid  The guid of the monitoring model.
	 * @param monitorVersion The monitor version.
	 * @return the JNDI name of the connection factory to look up a JMS Queue.
	 */
	public static String getJMSQueueFactoryJNDI(final String guid, final Long monitorVersion) {
		// QF names the connection factory used to look up queue Q; QF_A and QF_R pair with Q_A and
		// Q_R in the same way.
		return "jms/wbm/" + guid +"/" + monitorVersion + "/QF"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ 
	}
	
	/**
	 * Returns the Name of the JMS queue connection factory.
	 * 
	 * @param guid  The guid of the monitoring model.
	 * @param monitorVersion The monitor version.
	 * @return the name of the JMS Queue connection factory.
	 */
	public static String getJMSQueueFactoryName(final String guid, final Long monitorVersion) {
		return "wbm_" + guid + "_" + monitorVersion + "_QF";   //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
	
	/**
	 * Returns the JNDI name of the connection factory for the alternate JMS queue.
	 * 
	 * @param guid  The guid of the monitoring model.
	 * @param monitorVersion The monitor version.
	 * @return the JNDI name of the connection factory to look up the alternate JMS Queue.
	 */
	public static String getJMSAltQueueFactoryJNDI(final String guid, final Long monitorVersion) {
		return "jms/wbm/" + guid +"/" + monitorVersion + "/QF_A"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ 
	}

	/**
	 * Returns the Name of the connection factory for the alternate JMS queue.
	 * 
	 * @param guid  The guid of the monitoring model.
	 * @param monitorVersion The monitor version.
	 * @return the name of the alternate JMS Queue connection factory.
	 */
	public static String getJMSAltQueueFactoryName(final String guid, final Long monitorVersion) {
		return "wbm_" + guid + "_" + monitorVersion + "_QF_A";   //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
	
	/**
	 * Returns the name of the default queue destination.
	 * 
	 * @param guid  The guid of the monitoring model.
	 * @param monitorVersion The monitor version.
	 */
	public static String getQueueDestinationName(final String guid, final Long monitorVersion) {
		// Destination names append "_Destination" to the queue suffix and have no JNDI form.
		return "wbm_" + guid + "_" + monitorVersion + "_Q_Destination";   //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
	
	/**
	 * Returns the name of the alternate queue destination.
	 * 
	 * @param guid  The guid of the monitoring model.
	 * @param monitorVersion The monitor version.
	 */
	public static String getAltQueueDestinationName(final String guid, final Long monitorVersion) {
		return "wbm_" + guid + "_" + monitorVersion + "_Q_A_Destination";   //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
	
	/**
	 * Returns the JNDI location of the event resubmission JMS queue.
	 * 
	 * @param monitoringModelId The guid of the monitoring model.
	 * @param monitoringModelVersion The version of the monitoring model.
	 */
	public static String getJMSEventResubmissionQueueJNDI(final String monitoringModelId, final Long monitoringModelVersion) {
		// Resubmission names follow the same pattern with the R suffix, giving for example
		// "jms/wbm/M1/20110504123000/Q_R".
		return "jms/wbm/" + monitoringModelId + "/" + monitoringModelVersion + "/Q_R"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	
	/**
	 * Returns the name of the event resubmission JMS queue.
	 * 
	 * @param monitoringModelId The guid of the monitoring model.
	 * @param monitoringModelVersion The version of the monitoring model.
	 */
	public static String getJMSEventResubmissionQueueName(final String monitoringModelId, final Long monitoringModelVersion) {
		return "wbm_" + monitoringModelId + "_" + monitoringModelVersion + "_Q_R"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	
	/**
	 * Returns the JNDI location of the factory used to access the event resubmission JMS queue.
	 * 
	 * @param monitoringModelId The guid of the monitoring model.
	 * @param monitoringModelVersion The version of the monitoring model.
	 */
	public static String getJMSEventResubmissionQueueFactoryJNDI(final String monitoringModelId, final Long monitoringModelVersion) {
		return "jms/wbm/" + monitoringModelId + "/" + monitoringModelVersion + "/QF_R"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}
	

	/**
	 * Returns the name of the factory used to access the event resubmission JMS queue.
	 * 
	 * @param monitoringModelId The guid of the monitoring model.
	 * @param monitoringModelVersion The version of the monitoring model.
	 */
	public static String getJMSEventResubmissionQueueFactoryName(final String monitoringModelId, final Long monitoringModelVersion) {
		return "wbm_" + monitoringModelId + "_" + monitoringModelVersion + "_QF_R"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}
	

	/**
	 * Returns the name of the destination for the event resubmission JMS queue.
	 * 
	 * @param monitoringModelId The guid of the monitoring model.
	 * @param monitoringModelVersion The version of the monitoring model.
	 */
	public static String getEventResubmissionQueueDestinationName(final String monitoringModelId, final Long monitoringModelVersion) {
		return "wbm_" + monitoringModelId + "_" + monitoringModelVersion + "_Q_R_Destination"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

}
