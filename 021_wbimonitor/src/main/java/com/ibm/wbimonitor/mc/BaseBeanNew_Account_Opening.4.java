/*
 * Copies fields of the current monitoring event into values of a monitoring context instance, with
 * one fireMapMap method per mapping. Each method reads one text node from the current event by
 * path, converts it to an XsString (or, for Application_Date, an XsDate), logs the result at
 * FINEST and hands it to a setM_ setter. Several methods share a source or a target: eventNature
 * feeds three targets through five methods, principal feeds two, and the output business object in
 * the application data supplies the other five. All methods share the static logger and the
 * per-instance LOGGER_NAME, and they turn any Exception into OMRuntimeException, so callers see
 * one exception type.
 */
package com.ibm.wbimonitor.mc;

/**
 * Declared abstract, so instances come only from subclasses. getCurrentEvent,
 * getFrameworkInstanceID and the setM_ setters are not defined in this class, so they come from
 * the superclass, the implemented interface or a subclass.
 */
public abstract class BaseBeanNew_Account_Opening extends com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext implements com.ibm.wbimonitor.mc.BaseNew_Account_Opening
{

    /**
     * Built once per instance by appending the beanCount value, which is not declared in this
     * class, after a colon. It is passed only as the sourceClass argument of logp, so it labels
     * each record without changing which logger writes it.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseBeanNew_Account_Opening:" + beanCount;
    /**
     * Static and shared by all instances. The second argument names the resource bundle the logger
     * uses for its messages. Every log call below is guarded by isLoggable, so when FINER and
     * FINEST are off no message strings are built and getFrameworkInstanceID is not called for
     * logging.
     */
    private static java.util.logging.Logger logger = java.util.logging.Logger.getLogger("com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseBeanNew_Account_Opening", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Copies the event nature of the current event to Submit_And_Arrangement_Process.
	 */
	public void fireMapMap_50(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList)
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
                // Entry trace at FINER. The guard keeps the string concatenation and the
                // getFrameworkInstanceID call off the normal path when tracing is disabled.
                if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
                        logger.logp(com.ibm.websphere.logging.WsLevel.FINER
                                            ,LOGGER_NAME
                                            ,"fireMapMap_50(List situationList)"
                                            ,"Entry: MCIID="  + getFrameworkInstanceID());
                }

		// The event read, the conversion and the setter all sit in one try, so an Exception from
		// any of the three reaches the single translation in the catch.
		try
		{
			// Reads the eventNature text under eventPointData of the current event and asks for it
			// as String. The explicit cast is still required, and a value of another runtime type
			// would raise ClassCastException, which the catch wraps. The second argument is the
			// model identifier string that every read in this class passes. The raw text, null
			// included, goes straight into xsString_PreservingNull.
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull ( (String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class ));
			// Logs the converted value before it is stored, so the FINEST record shows what the
			// setter received even if the setter itself then throws.
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
                                            logger.logp(com.ibm.websphere.logging.WsLevel.FINEST
                                                                ,LOGGER_NAME
                                                                ,"fireMapMap_50(List situationList)"
                                                                ,"MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
                            }
			// Reached only after both the read and the conversion succeed, so a failure in either
			// leaves Submit_And_Arrangement_Process untouched by this call.
			setM_Submit_And_Arrangement_Process(exprOutput);
		}
		catch (java.lang.Exception throwable)
		{
			// An OMRuntimeException is rethrown as is, so it is not wrapped a second time. Any
			// other Exception, such as a ClassCastException from the cast, becomes the cause of a
			// new OMRuntimeException, the only exception type the signature declares. Errors are
			// not caught and pass through unchanged.
			if(throwable instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {				
				throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)throwable;
			} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException (throwable);
			}
		}
                // The exit trace runs only on normal completion. When the catch rethrows, no exit
                // record is written, so an entry record without a matching exit marks a mapping
                // that failed.
                if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
                                logger.logp(com.ibm.websphere.logging.WsLevel.FINER
                                                    ,LOGGER_NAME
                                                    ,"fireMapMap_50(List situationList, boolean executeExpr)"
                                                    ,"Exit: MCIID="  + getFrameworkInstanceID());
                    }
	} // End fireMapMap_50

	/**
	 * Copies the event nature of the current event to Activate_Arrangement_Process.
	 */
	public void fireMapMap_55(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList)
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
               if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
                        logger.logp(com.ibm.websphere.logging.WsLevel.FINER
                                            ,LOGGER_NAME
                                            ,"fireMapMap_55(List situationList)"
                                            ,"Entry: MCIID=" + getFrameworkInstanceID());
                }
		try
		{
			// Reads the same eventNature node as fireMapMap_50 with the same conversion. Only the
			// target setter differs.
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull ( (String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class ));
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
                            logger.logp(com.ibm.websphere.logging.WsLevel.FINEST
                                                ,LOGGER_NAME
                                                ,"fireMapMap_55(List situationList)"
                                                ,"MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
			// fireMapMap_56 writes this same target from the same node. For one current event both
			// calls store the value read from that node. Across different events, the call made
			// last decides what Activate_Arrangement_Process holds.
			setM_Activate_Arrangement_Process(exprOutput);
		}
		catch (java.lang.Exception throwable)
		{
			// Same translation as in every mapping here: existing OMRuntimeException instances
			// keep their identity, and everything else is wrapped once.
			if(throwable instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {				
				throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)throwable;
			} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException (throwable);
			}
		}
        // Written only if neither the read nor the setter threw.
        if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
                logger.logp(com.ibm.websphere.logging.WsLevel.FINER
                                    ,LOGGER_NAME
                                    ,"fireMapMap_55(List situationList, boolean executeExpr)"
                                    ,"Exit: MCIID="  + getFrameworkInstanceID());
            }
	} // End fireMapMap_55

	/**
	 * Copies the event nature of the current event to Activate_Arrangement_Process.
	 */
	public void fireMapMap_56(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList)
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
                if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
                        logger.logp(com.ibm.websphere.logging.WsLevel.FINER
                                            ,LOGGER_NAME
                                            ,"fireMapMap_56(List situationList)"
                                            ,"Entry: MCIID=" + getFrameworkInstanceID());
            }
		try
		{
			// Identical read to fireMapMap_55. Callers that care about the final value of
			// Activate_Arrangement_Process need to know which of the two runs later.
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull ( (String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class ));
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
                                logger.logp(com.ibm.websphere.logging.WsLevel.FINEST
                                                    ,LOGGER_NAME
                                                    ,"fireMapMap_56(List situationList)"
                                                    ,"MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
			// Overwrites whatever fireMapMap_55 or an earlier call stored. There is no comparison
			// with the previous value, so running this twice on one event is harmless.
			setM_Activate_Arrangement_Process(exprOutput);
		}
		catch (java.lang.Exception throwable)
		{
			if(throwable instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {				
				throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)throwable;
			} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException (throwable);
			}
		}
                if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
                                logger.logp(com.ibm.websphere.logging.WsLevel.FINER
                                                    ,LOGGER_NAME
                                                    ,"fireMapMap_56(List situationList, boolean executeExpr)"
                                                    ,"Exit: MCIID="  + getFrameworkInstanceID());
                }
	} // End fireMapMap_56

	/**
	 * Copies the event nature of the current event to Notify_Customer_Process.
	 */
	public void fireMapMap_59(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList)
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
              if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	                logger.logp(com.ibm.websphere.logging.WsLevel.FINER
	                                    ,LOGGER_NAME
	                                    ,"fireMapMap_59(List situationList)"
	                                    ,"Entry: MCIID=" + getFrameworkInstanceID());
	        }
		try
		{
			// Once more the eventNature node of eventPointData. Five methods in this class read
			// it, so a change to that path must be made in all five.
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull ( (String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class ));
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
	                        logger.logp(com.ibm.websphere.logging.WsLevel.FINEST
	                                    ,LOGGER_NAME
	                                    ,"fireMapMap_59(List situationList)"
	                                    ,"MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
	    	}
			// Shares this target with fireMapMap_61, so the same last-call-wins rule applies to
			// Notify_Customer_Process as to Activate_Arrangement_Process.
			setM_Notify_Customer_Process(exprOutput);
		}
		catch (java.lang.Exception throwable)
		{
			if(throwable instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {				
				throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)throwable;
			} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException (throwable);
			}
		}
              if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	                logger.logp(com.ibm.websphere.logging.WsLevel.FINER
	                                    ,LOGGER_NAME
	                                    ,"fireMapMap_59(List situationList, boolean executeExpr)"
	                                    ,"Exit: MCIID="  + getFrameworkInstanceID());
	      }
	} // End fireMapMap_59

	/**
	 * Copies the event nature of the current event to Notify_Customer_Process.
	 */
	public void fireMapMap_61(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList)
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
              if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	                logger.logp(com.ibm.websphere.logging.WsLevel.FINER
	                                    ,LOGGER_NAME
	                                    ,"fireMapMap_61(List situationList)"
	                                    ,"Entry: MCIID=" + getFrameworkInstanceID());
	        }
		try
		{
			// Same node and conversion as fireMapMap_59.
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull ( (String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class ));
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
	                        logger.logp(com.ibm.websphere.logging.WsLevel.FINEST
	                                    ,LOGGER_NAME
	                                    ,"fireMapMap_61(List situationList)"
	                                    ,"MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
	    	}
			// Replaces the value fireMapMap_59 may have stored. An empty or absent node still
			// reaches the setter in whatever form xsString_PreservingNull returns for it.
			setM_Notify_Customer_Process(exprOutput);
		}
		catch (java.lang.Exception throwable)
		{
			if(throwable instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {				
				throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)throwable;
			} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException (throwable);
			}
		}
              if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	                logger.logp(com.ibm.websphere.logging.WsLevel.FINER
	                                    ,LOGGER_NAME
	                                    ,"fireMapMap_61(List situationList, boolean executeExpr)"
	                                    ,"Exit: MCIID="  + getFrameworkInstanceID());
	      }
	} // End fireMapMap_61

	/**
	 * Copies the principal of the current event to Initiation_By_Role.
	 */
	public void fireMapMap_31(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList)
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
                if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
                        logger.logp(com.ibm.websphere.logging.WsLevel.FINER
                                            ,LOGGER_NAME
                                            ,"fireMapMap_31(List situationList)"
                                            ,"Entry: MCIID=" + getFrameworkInstanceID());
                }
		try
		{
			// Switches source: the text of the principal element in the bpc namespace under
			// eventPointData, not eventNature. fireMapMap_51 reads this same node.
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull ( (String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:principal/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class ));
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
                            logger.logp(com.ibm.websphere.logging.WsLevel.FINEST
                                                ,LOGGER_NAME
                                                ,"fireMapMap_31(List situationList)"
                                                ,"MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
			// Stores the principal as Initiation_By_Role. A failed read leaves the earlier value
			// in place, because the setter is skipped.
			setM_Initiation_By_Role(exprOutput);
		}
		catch (java.lang.Exception throwable)
		{
			if(throwable instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {				
				throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)throwable;
			} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException (throwable);
			}
		}
                if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
                                logger.logp(com.ibm.websphere.logging.WsLevel.FINER
                                                    ,LOGGER_NAME
                                                    ,"fireMapMap_31(List situationList, boolean executeExpr)"
                                                    ,"Exit: MCIID="  + getFrameworkInstanceID());
                }
	} // End fireMapMap_31

	/**
	 * Copies the principal of the current event to Accepted_OR_Rejected_Value.
	 */
	public void fireMapMap_51(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList)
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
              if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	                logger.logp(com.ibm.websphere.logging.WsLevel.FINER
	                                    ,LOGGER_NAME
	                                    ,"fireMapMap_51(List situationList)"
	                                    ,"Entry: MCIID=" + getFrameworkInstanceID());
	        }
		try
		{
			// Same principal node as fireMapMap_31. Both targets therefore receive the same text
			// when both run for one event.
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull ( (String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:principal/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class ));
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
                              logger.logp(com.ibm.websphere.logging.WsLevel.FINEST
                                          ,LOGGER_NAME
                                          ,"fireMapMap_51(List situationList)"
                                          ,"MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
                }
			// Accepted_OR_Rejected_Value is filled from the principal text, as the path above
			// shows, whatever the target name suggests.
			setM_Accepted_OR_Rejected_Value(exprOutput);
		}
		catch (java.lang.Exception throwable)
		{
			if(throwable instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {				
				throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)throwable;
			} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException (throwable);
			}
		}
              if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	                logger.logp(com.ibm.websphere.logging.WsLevel.FINER
	                                    ,LOGGER_NAME
	                                    ,"fireMapMap_51(List situationList, boolean executeExpr)"
	                                    ,"Exit: MCIID="  + getFrameworkInstanceID());
	      }
	} // End fireMapMap_51

	/**
	 * Copies the output lifecycle status of the current event to Verification_Status.
	 */
	public void fireMapMap_52(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList)
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
              if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	                logger.logp(com.ibm.websphere.logging.WsLevel.FINER
	                                    ,LOGGER_NAME
	                                    ,"fireMapMap_52(List situationList)"
	                                    ,"Entry: MCIID=" + getFrameworkInstanceID());
	        }
		try
		{
			// The first of five reads from application data. The predicate [@wbi:name='output']
			// picks the content element named output, and the path then descends through its value
			// to lifecycleStatus.
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull ( (String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='output']/wbi:value/bo4:lifecycleStatus/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class ));
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
                                logger.logp(com.ibm.websphere.logging.WsLevel.FINEST
                                            ,LOGGER_NAME
                                            ,"fireMapMap_52(List situationList)"
                                            ,"MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
			// Verification_Status gets the lifecycleStatus text as an XsString. No check against
			// allowed values is made here.
			setM_Verification_Status(exprOutput);
		}
		catch (java.lang.Exception throwable)
		{
			if(throwable instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {				
				throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)throwable;
			} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException (throwable);
			}
		}
                if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
                                logger.logp(com.ibm.websphere.logging.WsLevel.FINER
                                                    ,LOGGER_NAME
                                                    ,"fireMapMap_52(List situationList, boolean executeExpr)"
                                                    ,"Exit: MCIID="  + getFrameworkInstanceID());
                }
	} // End fireMapMap_52

	/**
	 * Copies the output application number of the current event to Application_Number.
	 */
	public void fireMapMap_33(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList)
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
              if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	                logger.logp(com.ibm.websphere.logging.WsLevel.FINER
	                                    ,LOGGER_NAME
	                                    ,"fireMapMap_33(List situationList)"
	                                    ,"Entry: MCIID=" + getFrameworkInstanceID());
	        }
		try
		{
			// Same output content element, taking applicationNumber. The number is kept as text,
			// so leading zeros or letters in it are not altered by a numeric conversion.
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull ( (String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='output']/wbi:value/bo4:applicationNumber/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class ));
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
                              logger.logp(com.ibm.websphere.logging.WsLevel.FINEST
                                          ,LOGGER_NAME
                                          ,"fireMapMap_33(List situationList)"
                                          ,"MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
                }
			// Application_Number receives the string form. Any numeric meaning is left to whatever
			// reads it later.
			setM_Application_Number(exprOutput);
		}
		catch (java.lang.Exception throwable)
		{
			if(throwable instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {				
				throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)throwable;
			} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException (throwable);
			}
		}
              if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	                logger.logp(com.ibm.websphere.logging.WsLevel.FINER
	                                    ,LOGGER_NAME
	                                    ,"fireMapMap_33(List situationList, boolean executeExpr)"
	                                    ,"Exit: MCIID="  + getFrameworkInstanceID());
	      }
	} // End fireMapMap_33

	/**
	 * Copies the output start date of the current event to Application_Date.
	 */
	public void fireMapMap_34(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList)
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
              if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	                logger.logp(com.ibm.websphere.logging.WsLevel.FINER
	                                    ,LOGGER_NAME
	                                    ,"fireMapMap_34(List situationList)"
	                                    ,"Entry: MCIID=" + getFrameworkInstanceID());
	        }
		try
		{
			// The only read in this class converted with xsDate_PreservingNull, so exprOutput is
			// an XsDate. The startDate text is still fetched as String and parsed only by that
			// conversion. If the text is not in a form it accepts and it throws something other
			// than OMRuntimeException, the catch wraps it and Application_Date is not set.
			com.ibm.wbimonitor.xml.server.gen.exp.XsDate exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsDate_PreservingNull ( (String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='output']/wbi:value/bo4:startDate/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class ));
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
                              logger.logp(com.ibm.websphere.logging.WsLevel.FINEST
                                          ,LOGGER_NAME
                                          ,"fireMapMap_34(List situationList)"
                                          ,"MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
                }
			// The setter takes the XsDate, so changing the conversion above to another type also
			// requires a matching setter type.
			setM_Application_Date(exprOutput);
		}
		catch (java.lang.Exception throwable)
		{
			// A parse failure from the date conversion usually arrives here as a
			// non-OMRuntimeException and is wrapped. A failure already raised as
			// OMRuntimeException by the event read passes through unchanged.
			if(throwable instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {				
				throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)throwable;
			} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException (throwable);
			}
		}
              if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	                logger.logp(com.ibm.websphere.logging.WsLevel.FINER
	                                    ,LOGGER_NAME
	                                    ,"fireMapMap_34(List situationList, boolean executeExpr)"
	                                    ,"Exit: MCIID="  + getFrameworkInstanceID());
	      }
	} // End fireMapMap_34

	/**
	 * Copies the output customer id of the current event to Customer_Id.
	 */
	public void fireMapMap_35(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList)
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
              if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	                logger.logp(com.ibm.websphere.logging.WsLevel.FINER
	                                    ,LOGGER_NAME
	                                    ,"fireMapMap_35(List situationList)"
	                                    ,"Entry: MCIID=" + getFrameworkInstanceID());
	        }
		try
		{
			// Goes two levels into the output value: the customer element, then its customerId
			// child in the bo7 namespace. Both levels must be present for the path to match.
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull ( (String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='output']/wbi:value/bo4:customer/bo7:customerId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class ));
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
                              logger.logp(com.ibm.websphere.logging.WsLevel.FINEST
                                          ,LOGGER_NAME
                                          ,"fireMapMap_35(List situationList)"
                                          ,"MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
                }
			// Customer_Id gets the identifier as text.
			setM_Customer_Id(exprOutput);
		}
		catch (java.lang.Exception throwable)
		{
			if(throwable instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {				
				throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)throwable;
			} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException (throwable);
			}
		}
              if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
	                logger.logp(com.ibm.websphere.logging.WsLevel.FINER
	                                    ,LOGGER_NAME
	                                    ,"fireMapMap_35(List situationList, boolean executeExpr)"
	                                    ,"Exit: MCIID="  + getFrameworkInstanceID());
	      }
	} // End fireMapMap_35

	/**
	 * Copies the output account type of the current event to Account_Type.
	 */
	public void fireMapMap_36(java.util.List<com.ibm.wbimonitor.server.modellogic.SituationReference> situationList)
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
                if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
                                logger.logp(com.ibm.websphere.logging.WsLevel.FINER
                                                    ,LOGGER_NAME
                                                    ,"fireMapMap_36(List situationList)"
                                                    ,"Entry: MCIID=" + getFrameworkInstanceID());
                }
		try
		{
			// Reads accountType from the same output content element as the four mappings before
			// it.
			com.ibm.wbimonitor.xml.server.gen.exp.XsString exprOutput = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull ( (String) getCurrentEvent().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='output']/wbi:value/bo4:accountType/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class ));
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
                                logger.logp(com.ibm.websphere.logging.WsLevel.FINEST
                                            ,LOGGER_NAME
                                            ,"fireMapMap_36(List situationList)"
                                            ,"MCIID=" + getFrameworkInstanceID() + " NewValue=" + exprOutput);
            }
			// The last mapping in this class. Account_Type receives the string unchanged.
			setM_Account_Type(exprOutput);
		}
		catch (java.lang.Exception throwable)
		{
			if(throwable instanceof com.ibm.wbimonitor.server.common.exception.OMRuntimeException) {				
				throw (com.ibm.wbimonitor.server.common.exception.OMRuntimeException)throwable;
			} else {
				throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException (throwable);
			}
		}
                // As in every method here, this exit record appears only when the mapping
                // completed without an exception.
                if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
                                logger.logp(com.ibm.websphere.logging.WsLevel.FINER
                                                    ,LOGGER_NAME
                                                    ,"fireMapMap_36(List situationList, boolean executeExpr)"
                                                    ,"Exit: MCIID="  + getFrameworkInstanceID());
                }
	} // End fireMapMap_36

}
