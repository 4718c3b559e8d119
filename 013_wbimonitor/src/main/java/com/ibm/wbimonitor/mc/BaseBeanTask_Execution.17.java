/*
 * Computes new values for properties of a monitoring context and stores each one through its
 * setter, with one public map method per target property. A value comes from one of three places:
 * the text of a field in the current event, read by an XPath path; the parent context's qualified
 * name; or one of this context's own properties, transformed with FormattingUtils.replaceAll.
 * Several pairs of methods write the same property from different event fields, so when both run
 * for one context the later call decides the stored value. The conditional maps keep the
 * property's current value unless the candidate string is longer than Constants.constant2. Each
 * method logs entry and exit at FINER and the new value at FINEST, and reports any failure to the
 * caller only as an OMRuntimeException.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/*
 * Map methods that compute new values for the monitoring context properties
 * (from the current event, the parent context or this context) and set them,
 * with entry, new value and exit logging.
 */
public abstract class BaseBeanTask_Execution 
	extends BaseMonitoringContext
	implements BaseTask_Execution { 


	/**
	 * Per-instance source-class name for log records. It is the fixed class path plus ":" plus
	 * beanCount, taken when this field is initialised, so log lines from different instances can
	 * be told apart. It is not final, so later writes would change the name used by every method
	 * below.
	 */
	private String LOGGER_NAME =
		"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution:" + beanCount;

	/**
	 * Logger shared by all instances, tied to the runtimeMessages resource bundle. Every log call
	 * below is guarded by isLoggable, so the message strings are only built when that level is
	 * enabled.
	 */
	private static Logger logger =
		Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution", 
				"com.ibm.wbimonitor.server.common.runtimeMessages");

	
	/**
	 * Sets the no-blanks form of the related process definition version. The value is derived from
	 * this context's own version property, not from the event. It must run after that version
	 * property has been set, or it works on a stale value.
	 */
	public	void fireMapMap_1843(	
			List<SituationReference> situationList	)
					throws OMRuntimeException { 
		// Entry trace. The method name logged here lacks the second parameter that appears in the
		// exit trace, so searches for this method's log lines must match both forms.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
					"fireMapMap_1843(List situationList)", 
					"Entry: MCIID="+this.getFrameworkInstanceID() );

		try {
			
			// Each argument is marshalled to a plain String by JAXBMarshall: the current version,
			// then Constants.constant5, then Constants.constant123. They are passed to
			// FormattingUtils.replaceAll in that order. The String result is then unmarshalled
			// back to an XsString, so the setter receives the same typed value as the other maps.
			XsString newValue =
				(XsString)	
				JAXBMarshall.instance.unmarshall(
				     FormattingUtils.replaceAll(			(String)				JAXBMarshall.instance.marshall(
				      this.getM_Related_Process_Definition_Version(),		 		
				       String.class),			(String)				JAXBMarshall.instance.marshall(					Constants.constant5,		 		
				       String.class),			(String)				JAXBMarshall.instance.marshall(					Constants.constant123,		 		
				       String.class)					),
				    XsString.class
					)
				;
				if (logger.isLoggable(WsLevel.FINEST))
                  logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1843(List situationList)",  
                    	  "MCIID="+this.getFrameworkInstanceID()+ " NewValue="+ newValue);

			// The setter is reached only if the whole expression above succeeded. On any failure
			// the property keeps its earlier value.
			setM_Related_Process_Definition_Version_No_Blanks(  newValue );

			
		} catch (Exception ex1) {
			// An OMRuntimeException is rethrown unchanged so its original details survive. Any
			// other Exception, such as a ClassCastException from the casts above, is wrapped.
			// Callers therefore only need to handle OMRuntimeException from these maps. Errors are
			// not caught here.
			if (ex1 instanceof OMRuntimeException) {
				throw (OMRuntimeException)ex1;
			} else {
				throw new OMRuntimeException(ex1);
			}
		}


		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
					"fireMapMap_1843(List situationList, boolean executeExpr)", 
					"Exit: MCIID="+this.getFrameworkInstanceID() );

		return;

	}

	/**
	 * Copies the process definition deployment time from the current event into the related
	 * deployed-at property, as a string.
	 */
	public	void fireMapMap_1849(	
			List<SituationReference> situationList	)
					throws OMRuntimeException { 
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
					"fireMapMap_1849(List situationList)", 
					"Entry: MCIID="+this.getFrameworkInstanceID() );

		try {
			
			// getScalarValueOf takes a namespaced XPath into the common base event, the model
			// identifier string used by every read in this class, and the expected Java type. The
			// result is cast to String and wrapped as an XsString by xsString_PreservingNull.
			XsString newValue =
				(XsString)	
				XPathFunctionsAndOperators.xsString_PreservingNull(					(String)getCurrentEvent().getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/" +
						"evt:processDefinitionDeployedAt/text()",		 		
						"Global_Process_Monitor 2010-04-28T00:00:00Z",		 		
						String.class)				)
					;
				if (logger.isLoggable(WsLevel.FINEST))
                  logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1849(List situationList)",  
                    	  "MCIID="+this.getFrameworkInstanceID()+ " NewValue="+ newValue);

			// fireMapMap_1832 writes the same property from a different event field. If both run
			// for one context, the later one wins.
			setM_Related_Process_Definition_Deployed_At(  newValue );

			
		} catch (Exception ex1) {
			if (ex1 instanceof OMRuntimeException) {
				throw (OMRuntimeException)ex1;
			} else {
				throw new OMRuntimeException(ex1);
			}
		}


		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
					"fireMapMap_1849(List situationList, boolean executeExpr)", 
					"Exit: MCIID="+this.getFrameworkInstanceID() );

		return;

	}

	/**
	 * Same target as fireMapMap_1849, but reads the task-execution variant of the deployed-at
	 * field. It overwrites whatever that method stored.
	 */
	public	void fireMapMap_1832(	
			List<SituationReference> situationList	)
					throws OMRuntimeException { 
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
					"fireMapMap_1832(List situationList)", 
					"Entry: MCIID="+this.getFrameworkInstanceID() );

		try {
			
			// The value is taken from the event without any length check, unlike the conditional
			// maps further down. Whatever text the event holds at this path replaces the stored
			// property.
			XsString newValue =
				(XsString)	
				XPathFunctionsAndOperators.xsString_PreservingNull(					(String)getCurrentEvent().getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/" +
						"evt:taskExecutionRelatedProcessDefinitionDeployedAt/text()",		 		
						"Global_Process_Monitor 2010-04-28T00:00:00Z",		 		
						String.class)				)
					;
				if (logger.isLoggable(WsLevel.FINEST))
                  logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1832(List situationList)",  
                    	  "MCIID="+this.getFrameworkInstanceID()+ " NewValue="+ newValue);

			setM_Related_Process_Definition_Deployed_At(  newValue );

			
		} catch (Exception ex1) {
			if (ex1 instanceof OMRuntimeException) {
				throw (OMRuntimeException)ex1;
			} else {
				throw new OMRuntimeException(ex1);
			}
		}


		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
					"fireMapMap_1832(List situationList, boolean executeExpr)", 
					"Exit: MCIID="+this.getFrameworkInstanceID() );

		return;

	}

	/**
	 * Copies the indented process definition name from the event into the indented-name property.
	 * The value is stored as read, with no formatting applied here.
	 */
	public	void fireMapMap_1850(	
			List<SituationReference> situationList	)
					throws OMRuntimeException { 
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
					"fireMapMap_1850(List situationList)", 
					"Entry: MCIID="+this.getFrameworkInstanceID() );

		try {
			
			XsString newValue =
				(XsString)	
				XPathFunctionsAndOperators.xsString_PreservingNull(					(String)getCurrentEvent().getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/" +
						"evt:indentedProcessDefinitionName/text()",		 		
						"Global_Process_Monitor 2010-04-28T00:00:00Z",		 		
						String.class)				)
					;
				if (logger.isLoggable(WsLevel.FINEST))
                  logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1850(List situationList)",  
                    	  "MCIID="+this.getFrameworkInstanceID()+ " NewValue="+ newValue);

			// Shares this setter with fireMapMap_1833, so the property ends up holding whichever
			// of the two fields was mapped last.
			setM_Related_Process_Definition_Name_Indented(  newValue );

			
		} catch (Exception ex1) {
			if (ex1 instanceof OMRuntimeException) {
				throw (OMRuntimeException)ex1;
			} else {
				throw new OMRuntimeException(ex1);
			}
		}


		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
					"fireMapMap_1850(List situationList, boolean executeExpr)", 
					"Exit: MCIID="+this.getFrameworkInstanceID() );

		return;

	}

	/**
	 * Task-execution counterpart of fireMapMap_1850, filling the same indented-name property from
	 * a differently named event field.
	 */
	public	void fireMapMap_1833(	
			List<SituationReference> situationList	)
					throws OMRuntimeException { 
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
					"fireMapMap_1833(List situationList)", 
					"Entry: MCIID="+this.getFrameworkInstanceID() );

		try {
			
			XsString newValue =
				(XsString)	
				XPathFunctionsAndOperators.xsString_PreservingNull(					(String)getCurrentEvent().getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/" +
						"evt:taskExecutionRelatedProcessDefinitionNameIndented/text()",		 		
						"Global_Process_Monitor 2010-04-28T00:00:00Z",		 		
						String.class)				)
					;
				if (logger.isLoggable(WsLevel.FINEST))
                  logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1833(List situationList)",  
                    	  "MCIID="+this.getFrameworkInstanceID()+ " NewValue="+ newValue);

			setM_Related_Process_Definition_Name_Indented(  newValue );

			
		} catch (Exception ex1) {
			if (ex1 instanceof OMRuntimeException) {
				throw (OMRuntimeException)ex1;
			} else {
				throw new OMRuntimeException(ex1);
			}
		}


		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
					"fireMapMap_1833(List situationList, boolean executeExpr)", 
					"Exit: MCIID="+this.getFrameworkInstanceID() );

		return;

	}

	/**
	 * Conditional map for the related process definition identifier. The event's
	 * processDefinitionIdentifier is used only when its string length is greater than
	 * Constants.constant2. Otherwise the property is set to its own current value, which leaves it
	 * unchanged.
	 */
	public	void fireMapMap_1851(	
			List<SituationReference> situationList	)
					throws OMRuntimeException { 
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
					"fireMapMap_1851(List situationList)", 
					"Entry: MCIID="+this.getFrameworkInstanceID() );

		try {
			
			// The event path is read twice: once inside fnStringLength for the test, and again in
			// the true branch to build the value. If either path string is edited, both copies
			// must be changed together. The generalCompGt result is turned into a Java boolean by
			// fnBoolean and toBoolean to drive the ternary.
			XsString newValue =
					(XsString)
					(
						XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompGt(					XPathFunctionsAndOperators.fnStringLength(					(XsString)				XPathFunctionsAndOperators.xsString_PreservingNull(
							(String)				getCurrentEvent().getScalarValueOf(			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processDefinitionIdentifier/text()",			"Global_Process_Monitor 2010-04-28T00:00:00Z",			String.class			)		)		),
						Constants.constant2		)		).toBoolean()
												?
							(XsString)				XPathFunctionsAndOperators.xsString_PreservingNull(
							(String)				getCurrentEvent().getScalarValueOf(			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:processDefinitionIdentifier/text()",			"Global_Process_Monitor 2010-04-28T00:00:00Z",			String.class			)		)			

								:
							(XsString)				this.getM_Related_Process_Definition_Identifier()			

					);
				if (logger.isLoggable(WsLevel.FINEST))
                  logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1851(List situationList)",  
                    	  "MCIID="+this.getFrameworkInstanceID()+ " NewValue="+ newValue);

			// In the false branch this writes back the value just read by
			// getM_Related_Process_Definition_Identifier, so a short event field does not wipe an
			// identifier stored by an earlier event.
			setM_Related_Process_Definition_Identifier(  newValue );

			
		} catch (Exception ex1) {
			if (ex1 instanceof OMRuntimeException) {
				throw (OMRuntimeException)ex1;
			} else {
				throw new OMRuntimeException(ex1);
			}
		}


		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
					"fireMapMap_1851(List situationList, boolean executeExpr)", 
					"Exit: MCIID="+this.getFrameworkInstanceID() );

		return;

	}

	/**
	 * Same rule as fireMapMap_1851 for the same property, using the task-execution related
	 * identifier field. The two methods can overwrite each other's result depending on call order.
	 */
	public	void fireMapMap_1834(	
			List<SituationReference> situationList	)
					throws OMRuntimeException { 
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
					"fireMapMap_1834(List situationList)", 
					"Entry: MCIID="+this.getFrameworkInstanceID() );

		try {
			
			// Example: if the event text has length n and n is greater than Constants.constant2,
			// the text becomes the new identifier. If n is not greater, the existing identifier is
			// kept as is.
			XsString newValue =
					(XsString)
					(
						XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompGt(					XPathFunctionsAndOperators.fnStringLength(					(XsString)				XPathFunctionsAndOperators.xsString_PreservingNull(
							(String)				getCurrentEvent().getScalarValueOf(			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessDefinitionIdentifier/text()",			"Global_Process_Monitor 2010-04-28T00:00:00Z",			String.class			)		)		),
						Constants.constant2		)		).toBoolean()
												?
							(XsString)				XPathFunctionsAndOperators.xsString_PreservingNull(
							(String)				getCurrentEvent().getScalarValueOf(			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionRelatedProcessDefinitionIdentifier/text()",			"Global_Process_Monitor 2010-04-28T00:00:00Z",			String.class			)		)			

								:
							(XsString)				this.getM_Related_Process_Definition_Identifier()			

					);
				if (logger.isLoggable(WsLevel.FINEST))
                  logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1834(List situationList)",  
                    	  "MCIID="+this.getFrameworkInstanceID()+ " NewValue="+ newValue);

			setM_Related_Process_Definition_Identifier(  newValue );

			
		} catch (Exception ex1) {
			if (ex1 instanceof OMRuntimeException) {
				throw (OMRuntimeException)ex1;
			} else {
				throw new OMRuntimeException(ex1);
			}
		}


		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
					"fireMapMap_1834(List situationList, boolean executeExpr)", 
					"Exit: MCIID="+this.getFrameworkInstanceID() );

		return;

	}

	/**
	 * Copies processDefinitionID from the event into the related process definition ID property,
	 * unconditionally.
	 */
	public	void fireMapMap_1852(	
			List<SituationReference> situationList	)
					throws OMRuntimeException { 
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
					"fireMapMap_1852(List situationList)", 
					"Entry: MCIID="+this.getFrameworkInstanceID() );

		try {
			
			XsString newValue =
				(XsString)	
				XPathFunctionsAndOperators.xsString_PreservingNull(					(String)getCurrentEvent().getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/" +
						"evt:processDefinitionID/text()",		 		
						"Global_Process_Monitor 2010-04-28T00:00:00Z",		 		
						String.class)				)
					;
				if (logger.isLoggable(WsLevel.FINEST))
                  logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1852(List situationList)",  
                    	  "MCIID="+this.getFrameworkInstanceID()+ " NewValue="+ newValue);

			// The same setter is used by fireMapMap_1835 with the task-execution related ID field.
			setM_Related_Process_Definition_ID(  newValue );

			
		} catch (Exception ex1) {
			if (ex1 instanceof OMRuntimeException) {
				throw (OMRuntimeException)ex1;
			} else {
				throw new OMRuntimeException(ex1);
			}
		}


		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
					"fireMapMap_1852(List situationList, boolean executeExpr)", 
					"Exit: MCIID="+this.getFrameworkInstanceID() );

		return;

	}

	/**
	 * Task-execution counterpart of fireMapMap_1852, writing the same ID property from the event's
	 * task-execution related ID field.
	 */
	public	void fireMapMap_1835(	
			List<SituationReference> situationList	)
					throws OMRuntimeException { 
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
					"fireMapMap_1835(List situationList)", 
					"Entry: MCIID="+this.getFrameworkInstanceID() );

		try {
			
			XsString newValue =
				(XsString)	
				XPathFunctionsAndOperators.xsString_PreservingNull(					(String)getCurrentEvent().getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/" +
						"evt:taskExecutionRelatedProcessDefinitionID/text()",		 		
						"Global_Process_Monitor 2010-04-28T00:00:00Z",		 		
						String.class)				)
					;
				if (logger.isLoggable(WsLevel.FINEST))
                  logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1835(List situationList)",  
                    	  "MCIID="+this.getFrameworkInstanceID()+ " NewValue="+ newValue);

			setM_Related_Process_Definition_ID(  newValue );

			
		} catch (Exception ex1) {
			if (ex1 instanceof OMRuntimeException) {
				throw (OMRuntimeException)ex1;
			} else {
				throw new OMRuntimeException(ex1);
			}
		}


		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
					"fireMapMap_1835(List situationList, boolean executeExpr)", 
					"Exit: MCIID="+this.getFrameworkInstanceID() );

		return;

	}

	/**
	 * Copies the parent context's qualified name into this context's qualified name. No event data
	 * is read, so the parent's name must already be set before this runs.
	 */
	public	void fireMapMap_1962(	
			List<SituationReference> situationList	)
					throws OMRuntimeException { 
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
					"fireMapMap_1962(List situationList)", 
					"Entry: MCIID="+this.getFrameworkInstanceID() );

		try {
			
			// If getParentMC returned null, dereferencing it would throw a NullPointerException.
			// That exception is wrapped in an OMRuntimeException by the catch below.
			XsString newValue =
				(XsString)	
				this.getParentMC().getM_Qualified_Name()				
					;
				if (logger.isLoggable(WsLevel.FINEST))
                  logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1962(List situationList)",  
                    	  "MCIID="+this.getFrameworkInstanceID()+ " NewValue="+ newValue);

			setM_Qualified_Name(  newValue );

			
		} catch (Exception ex1) {
			if (ex1 instanceof OMRuntimeException) {
				throw (OMRuntimeException)ex1;
			} else {
				throw new OMRuntimeException(ex1);
			}
		}


		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
					"fireMapMap_1962(List situationList, boolean executeExpr)", 
					"Exit: MCIID="+this.getFrameworkInstanceID() );

		return;

	}

	/**
	 * Sets the top-level task qualified name from the parent's qualified name, but only when that
	 * name is longer than Constants.constant2. Otherwise the current top-level name is kept.
	 */
	public	void fireMapMap_1963(	
			List<SituationReference> situationList	)
					throws OMRuntimeException { 
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
					"fireMapMap_1963(List situationList)", 
					"Entry: MCIID="+this.getFrameworkInstanceID() );

		try {
			
			// getParentMC().getM_Qualified_Name() is called once for the length test and again for
			// the value. A parent whose name is too short leaves this property as it was.
			XsString newValue =
					(XsString)
					(
						XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompGt(					XPathFunctionsAndOperators.fnStringLength(					(XsString)			this.getParentMC().getM_Qualified_Name()			),
						Constants.constant2		)		).toBoolean()
												?
							(XsString)			this.getParentMC().getM_Qualified_Name()			

								:
							(XsString)				this.getM_Top_Level_Task_Qualified_Name()			

					);
				if (logger.isLoggable(WsLevel.FINEST))
                  logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1963(List situationList)",  
                    	  "MCIID="+this.getFrameworkInstanceID()+ " NewValue="+ newValue);

			// fireMapMap_1836 writes this property from an event field instead. Running order
			// between the two decides which source wins when both qualify.
			setM_Top_Level_Task_Qualified_Name(  newValue );

			
		} catch (Exception ex1) {
			if (ex1 instanceof OMRuntimeException) {
				throw (OMRuntimeException)ex1;
			} else {
				throw new OMRuntimeException(ex1);
			}
		}


		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
					"fireMapMap_1963(List situationList, boolean executeExpr)", 
					"Exit: MCIID="+this.getFrameworkInstanceID() );

		return;

	}

	/**
	 * Sets the top-level task qualified name from the event's
	 * taskExecutionTopLevelTaskQualifiedName field. The same length rule applies: it is used only
	 * when longer than Constants.constant2, otherwise the stored value is kept.
	 */
	public	void fireMapMap_1836(	
			List<SituationReference> situationList	)
					throws OMRuntimeException { 
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
					"fireMapMap_1836(List situationList)", 
					"Entry: MCIID="+this.getFrameworkInstanceID() );

		try {
			
			// As in the other conditional maps, the path appears twice and must stay identical in
			// both places. The test and the value would otherwise read different fields.
			XsString newValue =
					(XsString)
					(
						XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompGt(					XPathFunctionsAndOperators.fnStringLength(					(XsString)				XPathFunctionsAndOperators.xsString_PreservingNull(
							(String)				getCurrentEvent().getScalarValueOf(			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTopLevelTaskQualifiedName/text()",			"Global_Process_Monitor 2010-04-28T00:00:00Z",			String.class			)		)		),
						Constants.constant2		)		).toBoolean()
												?
							(XsString)				XPathFunctionsAndOperators.xsString_PreservingNull(
							(String)				getCurrentEvent().getScalarValueOf(			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTopLevelTaskQualifiedName/text()",			"Global_Process_Monitor 2010-04-28T00:00:00Z",			String.class			)		)			

								:
							(XsString)				this.getM_Top_Level_Task_Qualified_Name()			

					);
				if (logger.isLoggable(WsLevel.FINEST))
                  logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_1836(List situationList)",  
                    	  "MCIID="+this.getFrameworkInstanceID()+ " NewValue="+ newValue);

			// The property is always written, with either the event text or its own prior value.
			// That means the setter is called on every run even when nothing changes.
			setM_Top_Level_Task_Qualified_Name(  newValue );

			
		} catch (Exception ex1) {
			if (ex1 instanceof OMRuntimeException) {
				throw (OMRuntimeException)ex1;
			} else {
				throw new OMRuntimeException(ex1);
			}
		}


		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
					"fireMapMap_1836(List situationList, boolean executeExpr)", 
					"Exit: MCIID="+this.getFrameworkInstanceID() );

		return;

	}

} // End-Class BaseBeanTask_Execution
