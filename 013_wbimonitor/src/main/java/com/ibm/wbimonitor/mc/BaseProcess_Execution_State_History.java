/*
 * Declares the contract for a monitoring context on top of BaseMonitoringContextInterface. It has
 * a single inbound handler, four metrics (a time, a state, a string form of the time and a
 * principal) each reached through set, create and get, and four map methods. It also carries the
 * same lifecycle accessors as the Migration interface above. The parent is typed as
 * BaseProcess_Execution, and the interface fixes no call order.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

import java.util.Collection;
import java.util.List;

public interface BaseProcess_Execution_State_History
	extends BaseMonitoringContextInterface
{
	// The name of the schema and the table-names.
	public static final String SCHEMA = "GLOBAL_PROCESS_MONITOR";
	/**
	 * Shares SCHEMA with the Migration interface above, but uses its own table names, so the two
	 * contexts never name the same tables.
	 */
	public static final String TABLENAME = "MCT_PRCSSXCTNS8_20100428000000";
	public static final String DCL_TABLENAME = "DCL_PRCSSXCTNS8_20100428000000"; 


	public void complete( EventWrapper eventWrapper )
		throws OMRuntimeException;

	public int updateMonitoringContext( EventWrapper eventWrapper )
		throws OMRuntimeException;

	
	// Inbound event handler.
	public void onIE_Aux_Report_State( EventWrapper eventWrapper, MCInstanceProcessingResult result )
		throws OMRuntimeException;
		
	// Metric accessors.
	public abstract void setM_Time( XsDateTime value1 )
		throws OMRuntimeException;

	/**
	 * Create has the same signature as set; how the two differ is left to the implementing class.
	 */
	public abstract void createM_Time( XsDateTime value1 )
		throws OMRuntimeException;

	public abstract XsDateTime getM_Time()
		throws OMRuntimeException;
	public abstract void setM_State( XsString value1 )
		throws OMRuntimeException;

	public abstract void createM_State( XsString value1 )
		throws OMRuntimeException;

	public abstract XsString getM_State()
		throws OMRuntimeException;
	/**
	 * Time is held both as XsDateTime (getM_Time) and as an XsString in this _Xs_Format metric.
	 */
	public abstract void setM_Time_Xs_Format( XsString value1 )
		throws OMRuntimeException;

	public abstract void createM_Time_Xs_Format( XsString value1 )
		throws OMRuntimeException;

	public abstract XsString getM_Time_Xs_Format()
		throws OMRuntimeException;
	public abstract void setM_Principal( XsString value1 )
		throws OMRuntimeException;

	public abstract void createM_Principal( XsString value1 )
		throws OMRuntimeException;

	public abstract XsString getM_Principal()
		throws OMRuntimeException;
	// Map statements of this monitoring context.
	public abstract void fireMapMap_396( List<SituationReference> sitReferencesToPropagate )
		throws OMRuntimeException;
	/**
	 * The four map methods share one void signature with the caller's SituationReference list as
	 * their only argument, and they are declared out of numeric order (396, 397, 399, 398).
	 */
	public abstract void fireMapMap_397( List<SituationReference> sitReferencesToPropagate )
		throws OMRuntimeException;
	public abstract void fireMapMap_399( List<SituationReference> sitReferencesToPropagate )
		throws OMRuntimeException;
	public abstract void fireMapMap_398( List<SituationReference> sitReferencesToPropagate )
		throws OMRuntimeException;


	/**
	 * The parent type is BaseProcess_Execution, the same parent type the Migration interface
	 * declares.
	 */
	public com.ibm.wbimonitor.mc.BaseProcess_Execution getParentMC()
	throws OMRuntimeException;
	
	/**
	 * Children come back as a Collection of the general interface type.
	 */
	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() 
	throws OMRuntimeException;
	
	
	public void setIsReadyForDeletionWrapperToTrue()
		throws OMRuntimeException;


	/**
	 * This getter pairs with setIsReadyForDeletion below; setIsReadyForDeletionWrapperToTrue is a
	 * separate, argument-free setter.
	 */
	public XsBoolean getIsReadyForDeletion()
		throws OMRuntimeException;
		

	public void setIsReadyForDeletion(XsBoolean aBoolean) 
		throws OMRuntimeException;
	
	
	public  XsDateTime getTerminationTime()
		throws OMRuntimeException;

	public void setTerminationTime(XsDateTime aDateTime) 
		throws OMRuntimeException;

	
	public XsDateTime getCreationTime()
		throws OMRuntimeException;
		
	public XsInteger getContextInstanceID()
		throws OMRuntimeException;

	public StaticMCInstanceMetadata getStaticMCInstanceMetadata();

	/**
	 * Unlike getContextInstanceID, this returns a primitive long and declares no exception, as
	 * does getStaticMCInstanceMetadata.
	 */
	public long getPersistentInstanceID();	
}
