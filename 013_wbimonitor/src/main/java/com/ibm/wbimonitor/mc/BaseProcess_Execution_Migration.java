/*
 * Declares the contract for one kind of monitoring context on top of
 * BaseMonitoringContextInterface. It holds constants but no behaviour. Two inbound event handlers
 * each receive an EventWrapper together with a MCInstanceProcessingResult. Each metric is reached
 * through a set, create and get method. A group of map methods each take a list of
 * SituationReference, and lifecycle accessors cover the parent, the children, deletion readiness,
 * the timestamps and the identifiers. The interface itself imposes no order of calls; any required
 * sequence is up to the implementing class and its caller.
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

public interface BaseProcess_Execution_Migration
	extends BaseMonitoringContextInterface
{
	// The name of the schema and the table-names.
	public static final String SCHEMA = "GLOBAL_PROCESS_MONITOR";
	/**
	 * Interface fields are implicitly public static final, so callers can read these as
	 * BaseProcess_Execution_Migration.TABLENAME without an instance. The State_History interface
	 * below uses the same SCHEMA value but different table names.
	 */
	public static final String TABLENAME = "MCT_PRCSSXCTNMG_20100428000000";
	/**
	 * Differs from TABLENAME only in its three-letter prefix; both names share the same remaining
	 * text, so editing one without the other breaks that match.
	 */
	public static final String DCL_TABLENAME = "DCL_PRCSSXCTNMG_20100428000000"; 


	/**
	 * Takes only the event wrapper and returns nothing. Like every method here except
	 * getStaticMCInstanceMetadata and getPersistentInstanceID, it reports failure by throwing
	 * OMRuntimeException.
	 */
	public void complete( EventWrapper eventWrapper )
		throws OMRuntimeException;

	/**
	 * Unlike complete, this returns an int, and the interface gives that value no defined meaning,
	 * so callers depend on the implementing class for it.
	 */
	public int updateMonitoringContext( EventWrapper eventWrapper )
		throws OMRuntimeException;

	
	// Inbound event handlers.
	public void onIE_Started( EventWrapper eventWrapper, MCInstanceProcessingResult result )
		throws OMRuntimeException;
	
	/**
	 * Both handlers return void, so any outcome is handed back through the
	 * MCInstanceProcessingResult the caller passes in rather than through a return value.
	 */
	public void onIE_Completed( EventWrapper eventWrapper, MCInstanceProcessingResult result )
		throws OMRuntimeException;
		
	// Metric accessors.
	public abstract void setM_Process_Definition_Identifier_Migrated_From( XsString value1 )
		throws OMRuntimeException;

	/**
	 * Each metric has a set, create and get method over the same value type. Set and create have
	 * identical signatures, so any difference between them lies entirely in the implementation.
	 */
	public abstract void createM_Process_Definition_Identifier_Migrated_From( XsString value1 )
		throws OMRuntimeException;

	public abstract XsString getM_Process_Definition_Identifier_Migrated_From()
		throws OMRuntimeException;
	public abstract void setM_Process_Definition_Identifier_Migrated_To( XsString value1 )
		throws OMRuntimeException;

	public abstract void createM_Process_Definition_Identifier_Migrated_To( XsString value1 )
		throws OMRuntimeException;

	public abstract XsString getM_Process_Definition_Identifier_Migrated_To()
		throws OMRuntimeException;
	public abstract void setM_Process_Definition_Name( XsString value1 )
		throws OMRuntimeException;

	public abstract void createM_Process_Definition_Name( XsString value1 )
		throws OMRuntimeException;

	public abstract XsString getM_Process_Definition_Name()
		throws OMRuntimeException;
	public abstract void setM_Process_Definition_Version_Migrated_From( XsString value1 )
		throws OMRuntimeException;

	public abstract void createM_Process_Definition_Version_Migrated_From( XsString value1 )
		throws OMRuntimeException;

	public abstract XsString getM_Process_Definition_Version_Migrated_From()
		throws OMRuntimeException;
	public abstract void setM_Process_Definition_Version_Migrated_To( XsString value1 )
		throws OMRuntimeException;

	public abstract void createM_Process_Definition_Version_Migrated_To( XsString value1 )
		throws OMRuntimeException;

	public abstract XsString getM_Process_Definition_Version_Migrated_To()
		throws OMRuntimeException;
	public abstract void setM_Principal( XsString value1 )
		throws OMRuntimeException;

	public abstract void createM_Principal( XsString value1 )
		throws OMRuntimeException;

	public abstract XsString getM_Principal()
		throws OMRuntimeException;
	/**
	 * The two time metrics are XsDateTime values, while their _Xs_Format counterparts further down
	 * are XsString. The same moment can therefore be held both as a date-time value and as a
	 * string.
	 */
	public abstract void setM_Time_Migration_Started( XsDateTime value1 )
		throws OMRuntimeException;

	public abstract void createM_Time_Migration_Started( XsDateTime value1 )
		throws OMRuntimeException;

	public abstract XsDateTime getM_Time_Migration_Started()
		throws OMRuntimeException;
	public abstract void setM_Time_Migration_Completed( XsDateTime value1 )
		throws OMRuntimeException;

	public abstract void createM_Time_Migration_Completed( XsDateTime value1 )
		throws OMRuntimeException;

	public abstract XsDateTime getM_Time_Migration_Completed()
		throws OMRuntimeException;
	public abstract void setM_Time_Migration_Started_Xs_Format( XsString value1 )
		throws OMRuntimeException;

	public abstract void createM_Time_Migration_Started_Xs_Format( XsString value1 )
		throws OMRuntimeException;

	public abstract XsString getM_Time_Migration_Started_Xs_Format()
		throws OMRuntimeException;
	public abstract void setM_Time_Migration_Completed_Xs_Format( XsString value1 )
		throws OMRuntimeException;

	public abstract void createM_Time_Migration_Completed_Xs_Format( XsString value1 )
		throws OMRuntimeException;

	public abstract XsString getM_Time_Migration_Completed_Xs_Format()
		throws OMRuntimeException;
	/**
	 * The _No_Blanks metrics are separate XsString metrics alongside the plain version metrics,
	 * each with its own set, create and get methods.
	 */
	public abstract void setM_Process_Definition_Version_Migrated_To_No_Blanks( XsString value1 )
		throws OMRuntimeException;

	public abstract void createM_Process_Definition_Version_Migrated_To_No_Blanks( XsString value1 )
		throws OMRuntimeException;

	public abstract XsString getM_Process_Definition_Version_Migrated_To_No_Blanks()
		throws OMRuntimeException;
	public abstract void setM_Process_Definition_Version_Migrated_From_No_Blanks( XsString value1 )
		throws OMRuntimeException;

	public abstract void createM_Process_Definition_Version_Migrated_From_No_Blanks( XsString value1 )
		throws OMRuntimeException;

	public abstract XsString getM_Process_Definition_Version_Migrated_From_No_Blanks()
		throws OMRuntimeException;
	// Map statements of this monitoring context.
	public abstract void fireMapMap_448( List<SituationReference> sitReferencesToPropagate )
		throws OMRuntimeException;
	/**
	 * Every map method has this same signature and returns void, with the caller-supplied list as
	 * the only argument. They are declared in interleaved numeric order (448, 458, 449, 459 and so
	 * on), and nothing here ties that order to the order in which they run.
	 */
	public abstract void fireMapMap_458( List<SituationReference> sitReferencesToPropagate )
		throws OMRuntimeException;
	public abstract void fireMapMap_449( List<SituationReference> sitReferencesToPropagate )
		throws OMRuntimeException;
	public abstract void fireMapMap_459( List<SituationReference> sitReferencesToPropagate )
		throws OMRuntimeException;
	public abstract void fireMapMap_450( List<SituationReference> sitReferencesToPropagate )
		throws OMRuntimeException;
	public abstract void fireMapMap_460( List<SituationReference> sitReferencesToPropagate )
		throws OMRuntimeException;
	public abstract void fireMapMap_451( List<SituationReference> sitReferencesToPropagate )
		throws OMRuntimeException;
	public abstract void fireMapMap_461( List<SituationReference> sitReferencesToPropagate )
		throws OMRuntimeException;
	public abstract void fireMapMap_452( List<SituationReference> sitReferencesToPropagate )
		throws OMRuntimeException;
	public abstract void fireMapMap_462( List<SituationReference> sitReferencesToPropagate )
		throws OMRuntimeException;
	public abstract void fireMapMap_453( List<SituationReference> sitReferencesToPropagate )
		throws OMRuntimeException;
	public abstract void fireMapMap_463( List<SituationReference> sitReferencesToPropagate )
		throws OMRuntimeException;
	public abstract void fireMapMap_454( List<SituationReference> sitReferencesToPropagate )
		throws OMRuntimeException;
	public abstract void fireMapMap_464( List<SituationReference> sitReferencesToPropagate )
		throws OMRuntimeException;
	public abstract void fireMapMap_455( List<SituationReference> sitReferencesToPropagate )
		throws OMRuntimeException;
	public abstract void fireMapMap_465( List<SituationReference> sitReferencesToPropagate )
		throws OMRuntimeException;
	public abstract void fireMapMap_456( List<SituationReference> sitReferencesToPropagate )
		throws OMRuntimeException;
	public abstract void fireMapMap_457( List<SituationReference> sitReferencesToPropagate )
		throws OMRuntimeException;


	/**
	 * The parent is typed specifically as BaseProcess_Execution, so callers can use its own
	 * methods without a cast.
	 */
	public com.ibm.wbimonitor.mc.BaseProcess_Execution getParentMC()
	throws OMRuntimeException;
	
	/**
	 * Children are returned only as the general BaseMonitoringContextInterface, so a caller
	 * needing a concrete child type must cast.
	 */
	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() 
	throws OMRuntimeException;
	
	
	/**
	 * This sits alongside setIsReadyForDeletion(XsBoolean), which takes an explicit value; this
	 * method takes no argument.
	 */
	public void setIsReadyForDeletionWrapperToTrue()
		throws OMRuntimeException;


	public XsBoolean getIsReadyForDeletion()
		throws OMRuntimeException;
		

	public void setIsReadyForDeletion(XsBoolean aBoolean) 
		throws OMRuntimeException;
	
	
	/**
	 * Termination time has both a getter and a setter, while creation time below is read-only in
	 * this interface.
	 */
	public  XsDateTime getTerminationTime()
		throws OMRuntimeException;

	public void setTerminationTime(XsDateTime aDateTime) 
		throws OMRuntimeException;

	
	public XsDateTime getCreationTime()
		throws OMRuntimeException;
		
	/**
	 * Two identifiers are exposed: this one as an XsInteger that can throw, and
	 * getPersistentInstanceID as a primitive long with no throws clause.
	 */
	public XsInteger getContextInstanceID()
		throws OMRuntimeException;

	/**
	 * This method and the one after it are the only members that declare no OMRuntimeException.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata();

	public long getPersistentInstanceID();	
}
