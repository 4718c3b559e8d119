/*
 * Holds the runtime logic for the New_Account_Opening monitoring context: a map that copies the
 * account type into the LOB metric, a builder for a CommonBaseEvent XML notification, and a
 * turnaround-time stopwatch. The stopwatch keeps two stored values, an accumulated duration and a
 * last-started timestamp, and a last-started value equal to XsDateTime.ZERO means the watch is
 * stopped. createSW_Turnaround_Time_Clock sets both values, and the get, set, start and stop
 * methods read them afterwards. Each of those four takes "now" from the creation time of
 * currentEvent, puts an untimezoned time into UTC, and falls back to server time if reading or
 * converting it throws.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.ceiaccess.CBEUtil;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.wbimonitor.xsp.dom.NamespaceDeclarations;
import com.ibm.wbimonitor.xsp.dom.RootElementNode;
import com.ibm.websphere.logging.WsLevel;

import java.net.URI;
import java.util.List;
import java.util.logging.Logger;

/**
 * Metric values and stopwatch fields are read and written only through accessor methods such as
 * getM_Account_Type, setM_LOB and the Accumulated and LastStarted get, set and create methods, not
 * through fields declared here.
 */
public abstract class BaseBeanNew_Account_Opening extends BaseMonitoringContext implements BaseNew_Account_Opening {

    /**
     * Per-instance name passed as the source-class argument of every logp call; beanCount is
     * appended, so the name differs with that count while the static logger below stays shared.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseBeanNew_Account_Opening:"+beanCount;
    /**
     * One logger for all instances, bound to the runtimeMessages resource bundle.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseBeanNew_Account_Opening","com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Copies the value of the Account_Type metric into the LOB metric as it stands, with no
	 * conversion, so a null or empty account type is passed on unchanged.
	 */
	public void fireMapMap_41(List<SituationReference> situationList)
		throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_41(List situationList)","Entry: MCIID="+getFrameworkInstanceID());
		}
		try {
			XsString exprOutput = getM_Account_Type();
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST,LOGGER_NAME,"fireMapMap_41(List situationList)","MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			}
			setM_LOB(exprOutput);
		}
		catch(Exception e) {
			// An OMRuntimeException is rethrown as is so it is not wrapped twice, and any other
			// exception is wrapped in a new one, so callers only see OMRuntimeException.
			if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			else throw new OMRuntimeException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_41(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
		}
	}

	/**
	 * Builds one CommonBaseEvent element with header attributes, context data about the model and
	 * context, two extended data elements, the sourceComponentId from CBEUtil and a
	 * ReportSituation block. It serializes the element and returns it as an XmlDocumentFragment.
	 */
	public XmlDocumentFragment fireMapMap_97()

		throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_97","Entry: MCIID="+getFrameworkInstanceID());
		}

		try {
			// The URI constructor can throw URISyntaxException, and the catch at the end turns
			// that into an OMRuntimeException.
			URI rootDefaultNSURI1 = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1");
			NamespaceDeclarations ncpcNamespaceDeclarations_video_1=null;

			// These prefix bindings are what setNodeAtPath uses to resolve the "cbe:" and "xsi:"
			// steps in its paths, and the xsi binding is needed for the @xsi:type attribute set
			// further down.
			ncpcNamespaceDeclarations_video_1 = new NamespaceDeclarations(
					new String[] {
							"cbe", rootDefaultNSURI1.toString(),
							"xsi", "http://www.w3.org/2001/XMLSchema-instance"
							}
					);
					
			// The root element lives in the CBE namespace, so the "cbe:CommonBaseEvent" first step
			// of each path below names this element.
			RootElementNode newRootElement = new RootElementNode
				(rootDefaultNSURI1,"CommonBaseEvent");
			
			// This binds "cbe" on the element itself, separate from the lookup declarations above,
			// which only serve path resolution.
			newRootElement.getNamespaceDeclarations()
				.addNamespaceDeclaration("cbe",rootDefaultNSURI1);
			//@extensionName
			newRootElement.setNodeAtPath("cbe:CommonBaseEvent/@extensionName",ncpcNamespaceDeclarations_video_1,
					"NotifyCustomerSituationEvent");
			//@severity
			newRootElement.setNodeAtPath("cbe:CommonBaseEvent/@severity",ncpcNamespaceDeclarations_video_1,
					Short.toString((short)10));
			//@priority
			newRootElement.setNodeAtPath("cbe:CommonBaseEvent/@priority",ncpcNamespaceDeclarations_video_1,
					Short.toString((short)50));
			//@creationTime
			newRootElement.setNodeAtPath("cbe:CommonBaseEvent/@creationTime",ncpcNamespaceDeclarations_video_1,
					new XsDateTime().toString());
			
			//@version
			newRootElement.setNodeAtPath("cbe:CommonBaseEvent/@version",ncpcNamespaceDeclarations_video_1,
					"1.0.1");
			
			//contextDataElements
			newRootElement.CBE_addContextDataElement("MonitoringModelName", "string", "NewAccountOpeningMM" , "contextDataElements" , "contextValue" );
			
			// The model version is turned into a string by concatenating it with an empty string,
			// whatever its type.
			newRootElement.CBE_addContextDataElement("MonitoringModelID", "string", getConfig().getModelID() , "contextDataElements" , "contextValue" );
			newRootElement.CBE_addContextDataElement("MonitoringModelVersion", "string", "" + getConfig().getModelVersion() , "contextDataElements" , "contextValue" );
			
			// The display name and the definition ID come from the static metadata of the context
			// definition, not from this instance.
			newRootElement.CBE_addContextDataElement("MonitoringContextName", "string", getStaticMCInstanceMetadata().getMcDefinitionDisplayName() , "contextDataElements" , "contextValue" );
			newRootElement.CBE_addContextDataElement("MonitoringContextID", "string", getStaticMCInstanceMetadata().getMcDefinitionID() , "contextDataElements" , "contextValue" );
			// ContextID is added only when the instance ID is non-null. The ContextDef value that
			// follows joins the model ID, a fixed configuration timestamp and the definition ID
			// with "/" separators.
			String id = getInstanceID();
			if (null != id) {
				newRootElement.CBE_addContextDataElement("ContextID", "string", getInstanceID() , "contextDataElements" , "contextValue" );
			}

			//Context definition formatted as
			//    modelID/configVersion/mcDefID
			newRootElement.CBE_addContextDataElement(
					"ContextDef",
					"string",
					getConfig().getModelID() + "/" +
					"2010-03-24T20:18:24Z" + "/" +
					getStaticMCInstanceMetadata().getMcDefinitionID(),
					"contextDataElements" , "contextValue" );


			//extendedDataElements
			newRootElement.CBE_addExtendedDataElement(new String[] {"message"},"string",
			XPathFunctionsAndOperators.toString(getM_Notification_Message())
					,new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),
					"extendedDataElements",
					"children", 
					"values"
					);
			
			//Add Business Situation Name Element to extended data
			newRootElement.CBE_addExtendedDataElement(new String[] {
					"BusinessSituationName" },
					"string",
					XPathFunctionsAndOperators.toString(Constants.constant27),
					new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"),
					"extendedDataElements",
					"children", 
					"values");
			
			// Each of the ten sourceComponentId attributes is taken from a CBEUtil getter, so they
			// describe the environment this code runs in, not the business event.
			newRootElement.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@component", ncpcNamespaceDeclarations_video_1, CBEUtil.getSourceComponent());
			newRootElement.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentIdType", ncpcNamespaceDeclarations_video_1, CBEUtil.getSourceComponentIdType());
			newRootElement.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@executionEnvironment", ncpcNamespaceDeclarations_video_1, CBEUtil.getSourceExecutionEnvironment());
			newRootElement.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@instanceId", ncpcNamespaceDeclarations_video_1, CBEUtil.getSourceInstanceId());
			newRootElement.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@location", ncpcNamespaceDeclarations_video_1, CBEUtil.getSourceLocation());
			newRootElement.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@locationType", ncpcNamespaceDeclarations_video_1, CBEUtil.getSourceLocationType());
			newRootElement.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@processId", ncpcNamespaceDeclarations_video_1, CBEUtil.getSourceProcessId());
			newRootElement.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@subComponent", ncpcNamespaceDeclarations_video_1, CBEUtil.getSourceSubComponent());
			newRootElement.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@threadId", ncpcNamespaceDeclarations_video_1, CBEUtil.getSourceThreadId());
			newRootElement.setNodeAtPath("cbe:CommonBaseEvent/cbe:sourceComponentId/@componentType", ncpcNamespaceDeclarations_video_1, CBEUtil.getSourceComponentType());

		    
			//situation/@categoryName
			newRootElement.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/@categoryName", ncpcNamespaceDeclarations_video_1, "ReportSituation");
			
			//situation/situationType/@xsi:type,@reasoningScope,@reportCategory;
			newRootElement.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@xsi:type", ncpcNamespaceDeclarations_video_1, "cbe:ReportSituation");
			// reasoningScope and reportCategory are fixed strings that sit next to the
			// ReportSituation type set above.
			newRootElement.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reasoningScope", ncpcNamespaceDeclarations_video_1, "EXTERNAL");
			newRootElement.setNodeAtPath("cbe:CommonBaseEvent/cbe:situation/cbe:situationType/@reportCategory", ncpcNamespaceDeclarations_video_1, "ecode");

			// The exit trace is written only on success, because an exception leaves through the
			// catch before reaching this point.
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_97","Exit: MCIID="+getFrameworkInstanceID());
			}
			// The whole tree is serialized with toString and then parsed back in as a fragment, so
			// the caller receives XML text in the form of a fragment object.
			return new XmlDocumentFragment(newRootElement.toString());
		}
		catch(Exception e) {
			if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
			else throw new OMRuntimeException(e);
		}
	}

	/**
	 * Returns the current reading without changing any stored value. A stopped watch yields only
	 * the accumulated duration, and a running one adds the time from the last start to now. For
	 * example, with PT10M accumulated, a start at 10:00Z and an event at 10:05Z, the reading is
	 * PT15M.
	 */
	public XsDuration getSW_Turnaround_Time_Clock()
		throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"getSW_Turnaround_Time_Clock","Entry: MCIID="+getInstanceID());
		}
		XsDuration duration    = this.getAccumulatedSW_Turnaround_Time_Clock();
		XsDateTime snapshot = this.getLastStartedSW_Turnaround_Time_Clock();
		// Strictly later than ZERO counts as running. Start and stop test for equality with ZERO
		// instead, and the two tests agree as long as no timestamp before ZERO is stored.
		if (snapshot.greaterThan(XsDateTime.ZERO).toBoolean()) {
			XsDateTime now = null;
			try {
				// A missing or unparsable creation time on the current event ends up in the catch
				// below, which uses server time.
				now = new XsDateTime(currentEvent.getCreationTime());
				// A time with no zone gets a zero offset, so it carries a zone just as timezoned
				// event times do.
				if (!now.isTimezoned().toBoolean()) {
					now = now.getInTimezone(XsDuration.ZERO);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"getSW_Turnaround_Time_Clock",
							"WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] New_Account_Opening/Turnaround_Time_Clock.");
					}
				}
			} catch (Exception e) {
				// The no-argument XsDateTime stands for the current server time, as the warning
				// text below states.
				now = new XsDateTime();
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(
						WsLevel.FINER,
						LOGGER_NAME,
						"getSW_Turnaround_Time_Clock",
						"WARNING: Reverted to local (server) time to read-out stopwatch [SW] New_Account_Opening/Turnaround_Time_Clock.");
				}
			}
			// Elapsed time is snapshot to now, added to the accumulated duration, and kept only in
			// the local variable.
			duration = duration.add(now.subtract(snapshot));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"getSW_Turnaround_Time_Clock","Exit: duration="+duration);
		}
		return duration;
	}

	/**
	 * Replaces the accumulated duration and sets last-started to now. As a result, the watch is
	 * running from now after this call, even if it was stopped before.
	 */
	public void setSW_Turnaround_Time_Clock(XsDuration duration)
		throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"setSW_Turnaround_Time_Clock","Entry: MCIID="+getInstanceID());
		}
			XsDateTime now = null;
			try {
				now = new XsDateTime(currentEvent.getCreationTime());
				if (!now.isTimezoned().toBoolean()) {
					now = now.getInTimezone(XsDuration.ZERO);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"setSW_Turnaround_Time_Clock",
							"WARNING: Assuming Z (UTC) on untimezoned creation time to set stopwatch [SW] New_Account_Opening/Turnaround_Time_Clock.");
					}
				}
			} catch (Exception e) {
				now = new XsDateTime();
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(
						WsLevel.FINER,
						LOGGER_NAME,
						"setSW_Turnaround_Time_Clock",
						"WARNING: Reverted to local (server) time to set stopwatch [SW] New_Account_Opening/Turnaround_Time_Clock.");
				}
			}
			// Both values are written together, so the given duration becomes the base and only
			// time after now is added by later readings or stops.
			this.setAccumulatedSW_Turnaround_Time_Clock(duration);
			this.setLastStartedSW_Turnaround_Time_Clock(now);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"setSW_Turnaround_Time_Clock","Exit: MCIID="+getInstanceID());
		}
	}

	/**
	 * Sets up storage for both stopwatch values. The initial duration becomes the accumulated
	 * total and last-started is ZERO, so the watch begins stopped. Get, start and stop all read
	 * these values, so this call has to come first.
	 */
	public void createSW_Turnaround_Time_Clock(XsDuration initialValue)
		throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"createSW_Turnaround_Time_Clock","Entry: MCIID="+getInstanceID());
		}
		this.createAccumulatedSW_Turnaround_Time_Clock(initialValue);
		this.createLastStartedSW_Turnaround_Time_Clock(XsDateTime.ZERO);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"createSW_Turnaround_Time_Clock","Exit: MCIID="+getInstanceID());
		}
	}

	/**
	 * Starts the watch only if it is stopped. Otherwise the request is ignored and the original
	 * start time is kept. The accumulated total is left as it is, so a watch that is stopped and
	 * then started again keeps counting from its earlier total.
	 */
	public void startSW_Turnaround_Time_Clock()
		throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"startSW_Turnaround_Time_Clock","Entry: MCIID="+getInstanceID());
		}
		XsDateTime now = null;
		try {
			now = new XsDateTime(currentEvent.getCreationTime());
			if (!now.isTimezoned().toBoolean()) {
				now = now.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(
						WsLevel.FINER,
						LOGGER_NAME,
						"startSW_Turnaround_Time_Clock",
						"WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] New_Account_Opening/Turnaround_Time_Clock.");
				}
			}
		} catch (Exception e) {
			now = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					LOGGER_NAME,
					"startSW_Turnaround_Time_Clock",
					"WARNING: Reverted to local (server) time to start stopwatch [SW] New_Account_Opening/Turnaround_Time_Clock.");
			}
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
                		LOGGER_NAME,
                		"startSW_Turnaround_Time_Clock",
                		"currentTime: "+now);
        }
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
                		LOGGER_NAME,
                		"startSW_Turnaround_Time_Clock",
                		"Non-accumulating stopwatch before modification:"+
                		" snapshot="+this.getLastStartedSW_Turnaround_Time_Clock()+
                		" accumulated="+this.getAccumulatedSW_Turnaround_Time_Clock());
        }
		// A ZERO last-started value marks the watch as stopped. Storing now here marks it as
		// running, unless now itself equals ZERO.
		if (this.getLastStartedSW_Turnaround_Time_Clock().equal(XsDateTime.ZERO).toBoolean()) {
			if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER,
	                		LOGGER_NAME,
	                		"startSW_Turnaround_Time_Clock",
	                		"Non-accumulating stopwatch is not currently running. It will be started now. Current time: "+now);
	        }
			this.setLastStartedSW_Turnaround_Time_Clock(now);
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER,
	                		LOGGER_NAME,
	                		"startSW_Turnaround_Time_Clock",
	                		"Non-accumulating stopwatch is currently running. The start request is being discarded.");
	        }
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
                		LOGGER_NAME,
                		"startSW_Turnaround_Time_Clock",
                		"Non-accumulating stopwatch after modification:"+
                		" snapshot="+this.getLastStartedSW_Turnaround_Time_Clock()+
                		" accumulated="+this.getAccumulatedSW_Turnaround_Time_Clock());
        }
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"startSW_Turnaround_Time_Clock","Exit: MCIID="+getInstanceID());
		}
	}

	/**
	 * Stops a running watch by adding the elapsed time to the total. For example, with PT0S
	 * accumulated, a start at 09:00Z and a stop event at 09:30Z, the total becomes PT30M and
	 * last-started goes back to ZERO. A watch that is already stopped is left unchanged.
	 */
	public void stopSW_Turnaround_Time_Clock()
		throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"stopSW_Turnaround_Time_Clock","Entry: MCIID="+getInstanceID());
		}
		XsDateTime now = null;
		try {
			now = new XsDateTime(currentEvent.getCreationTime());
			if (!now.isTimezoned().toBoolean()) {
				now = now.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(
						WsLevel.FINER,
						LOGGER_NAME,
						"stopSW_Turnaround_Time_Clock",
						"WARNING: Assuming Z (UTC) on untimezoned creation time to stop stopwatch [SW] New_Account_Opening/Turnaround_Time_Clock.");
				}
			}
		} catch (Exception e) {
			now = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					LOGGER_NAME,
					"stopSW_Turnaround_Time_Clock",
					"WARNING: Reverted to local (server) time to stop stopwatch [SW] New_Account_Opening/Turnaround_Time_Clock.");
			}
		}
		if (this.getLastStartedSW_Turnaround_Time_Clock().equal(XsDateTime.ZERO).toBoolean()) {
			if (logger.isLoggable(WsLevel.FINER)) {
	            logger.logp(WsLevel.FINER,
	                		LOGGER_NAME,
	                		"stopSW_Turnaround_Time_Clock",
	                		"Non-accumulating stopwatch is not currently running. The stop request is being discarded.");
	        }
			// When the watch is stopped, the method returns early, so the exit trace below is not
			// written on this path.
			return;
		}
		if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                		LOGGER_NAME,
                		"stopSW_Turnaround_Time_Clock",
                		"Non-accumulating stopwatch is currently running. It will be stoped now. Current time: "+now);
        }
		// The snapshot must be read here, before the next line resets it to ZERO. Reversing the
		// two steps would subtract ZERO and add the whole time since ZERO to the total.
		this.setAccumulatedSW_Turnaround_Time_Clock(
			this.getAccumulatedSW_Turnaround_Time_Clock().add(now.subtract(this.getLastStartedSW_Turnaround_Time_Clock())));
		// Resetting last-started to ZERO is what marks the watch as stopped for later get, start
		// and stop calls.
		this.setLastStartedSW_Turnaround_Time_Clock(XsDateTime.ZERO);
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,
                		LOGGER_NAME,
                		"stopSW_Turnaround_Time_Clock",
                		"Non-accumulating stopwatch after modification: "+
                		" accumulated="+this.getAccumulatedSW_Turnaround_Time_Clock());
        }
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME,"stopSW_Turnaround_Time_Clock","Exit: MCIID="+getInstanceID());
		}
	}

}
