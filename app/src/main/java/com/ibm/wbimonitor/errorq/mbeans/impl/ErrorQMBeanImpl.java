/*
 * Exposes error-queue operations over failed model versions, hierarchy instances and failed
 * events. Each public method first resolves database ids through one of three persistence managers
 * fetched in the constructor. It then either wraps the found records in bean objects or hands the
 * work to the failed event sequence manager MBean of the model version that owns the record. Those
 * MBeans are fetched by model version id through getFailedEventSequenceManagerMBean and cached in
 * a synchronized map shared by all calls. Every public method traces entry and exit, records any
 * exception inside its try block with FFDC, and rethrows it wrapped in ErrorQException.
 */
package com.ibm.wbimonitor.errorq.mbeans.impl;

import com.ibm.ejs.ras.TraceComponent;
import com.ibm.wbimonitor.errorq.exceptions.ErrorQException;
import com.ibm.wbimonitor.errorq.exceptions.ErrorQResubmissionException;
import com.ibm.wbimonitor.errorq.exceptions.UnknownEventException;
import com.ibm.wbimonitor.errorq.exceptions.UnknownInstanceException;
import com.ibm.wbimonitor.errorq.exceptions.UnknownModelVersionException;
import com.ibm.wbimonitor.errorq.impl.EventImpl;
import com.ibm.wbimonitor.errorq.mbeans.ErrorQMBean;
import com.ibm.wbimonitor.errorq.mbeans.beans.EventBean;
import com.ibm.wbimonitor.errorq.mbeans.beans.EventDetailBean;
import com.ibm.wbimonitor.errorq.mbeans.beans.InstanceBean;
import com.ibm.wbimonitor.errorq.mbeans.beans.ModelVersionBean;
import com.ibm.wbimonitor.management.events.failed.FailedEventSequenceManagerMBean;
import com.ibm.wbimonitor.persistence.errorq.spi.ErrorQueuePersistenceException;
import com.ibm.wbimonitor.persistence.errorq.spi.ErrorQueuePersistenceManagerFactory;
import com.ibm.wbimonitor.persistence.errorq.spi.FailedEvent;
import com.ibm.wbimonitor.persistence.errorq.spi.FailedEventPersistenceManager;
import com.ibm.wbimonitor.persistence.errorq.spi.FailedHierarchyInstance;
import com.ibm.wbimonitor.persistence.errorq.spi.FailedHierarchyInstancePersistenceManager;
import com.ibm.wbimonitor.persistence.errorq.spi.FailedModelVersion;
import com.ibm.wbimonitor.persistence.errorq.spi.FailedModelVersionPersistenceManager;
import com.ibm.wbimonitor.util.EQTr;
import com.ibm.wbimonitor.util.ModelVersionId;
import com.ibm.wbimonitor.util.WBMMBeanFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * MBean facade for the error queue.  Looks up failed model versions, 
 * instances and events through the persistence managers and delegates 
 * the operations to the failed event sequence manager MBean of the 
 * owning model version.
 */
public class ErrorQMBeanImpl implements ErrorQMBean {
	/**
	 * Fixed serial version id, so serialized forms stay compatible while the class changes.
	 */
	private static final long serialVersionUID = 1244991792850130451L;
	public static final String COPYRIGHT = 
		"Copyright Acme Systems 2007, 2011.";
	/**
	 * Trace component registered under the error queue logging group; every entry, exit and debug
	 * call in this class goes through it.
	 */
	private static final TraceComponent tc = 
		EQTr.register(ErrorQMBeanImpl.class,
					  "com.ibm.wbimonitor.errorq.logging");
	/**
	 * Reads failed model versions, either by database id or by ModelVersionId. It is set only in
	 * the constructor and never reassigned afterwards.
	 */
	private FailedModelVersionPersistenceManager modelVersionPM;
	/**
	 * Reads failed hierarchy instances by database id; each instance carries the ModelVersionId
	 * used to choose a sequence manager.
	 */
	private FailedHierarchyInstancePersistenceManager hierarchyInstancePM;
	/**
	 * Reads failed events by database id, and writes back the swapped sequence indexes in
	 * moveEventUp and moveEventDown.
	 */
	private FailedEventPersistenceManager failedEventPM;

	/**
	 * Maps between (model version id, reference to its sequence manager mbean)
	 */
	private Map<ModelVersionId, FailedEventSequenceManagerMBean> decentErrorQueueMBeanMap;

	static {
		// The source identification string is written only when debug is enabled, so nothing is
		// logged otherwise.
		if (tc.isDebugEnabled()) {
			EQTr.debug(tc, "init", "Source info: @(#)MONBME/ws/code/ErrorQ/src/com/ibm/wbimonitor/errorq/mbeans/impl/ErrorQMBeanImpl.java, mon.Error_Queue, MON62.MONBME 1.15");
		}
	}
	
	/**
	 * Looks up the persistence managers for failed model versions, 
	 * hierarchy instances and events.
	 */
	public ErrorQMBeanImpl() {
		// The synchronized wrapper lets concurrent MBean calls share the cache. It is created
		// before the persistence lookups, so it exists even if they fail.
		decentErrorQueueMBeanMap = Collections.synchronizedMap(new HashMap<ModelVersionId, FailedEventSequenceManagerMBean>());
		// All three managers come from the same default factory. If one lookup throws, the lookups
		// after it are skipped and their fields stay null.
		try {
			modelVersionPM = 
				ErrorQueuePersistenceManagerFactory.getDEFAULT().
					getFailedModelVersionPM();
			hierarchyInstancePM = 
				ErrorQueuePersistenceManagerFactory.getDEFAULT().
					getFailedHierarchyInstancePM();
			failedEventPM = 
				ErrorQueuePersistenceManagerFactory.getDEFAULT().
					getFailedEventPM();
		} catch (ErrorQueuePersistenceException e) {
			// The failure is only recorded with FFDC and not rethrown, so construction completes
			// regardless.
			com.ibm.ws.ffdc.FFDCFilter.processException(e, this.getClass().getName(),
			"0021", this);
		}
	}
	
	/**
	 * Get the failed event sequence manager mbean for this monitoring model 
	 * version, looking it up once and caching it afterwards. 
	 * @param modelVersionId Model version id to get the mbean for.
	 */
	private FailedEventSequenceManagerMBean getFailedEventSequenceManagerMBean(
			ModelVersionId modelVersionId) throws ErrorQException {

		// Try to get error queue mbean from the map.
		FailedEventSequenceManagerMBean failedEventSequenceManager = 
			decentErrorQueueMBeanMap.get(modelVersionId);

		// If it is not in the map, create it.
		if (failedEventSequenceManager == null) {
			// A cache miss fetches the MBean by type name and model version id. Two threads
			// missing at once may both fetch it; the later put simply replaces the earlier entry.
			try {
				failedEventSequenceManager = WBMMBeanFactory.getMBean(
						"FailedEventSequenceManager", 
						modelVersionId, 
						FailedEventSequenceManagerMBean.class);
			} catch (Exception e) {
				com.ibm.ws.ffdc.FFDCFilter.processException(e, this.getClass().getName(),
						"0001", this, new Object[] { modelVersionId });
				// Nothing is cached on failure, so the next call for this id retries the lookup.
				throw new ErrorQException(e);
			}

			// Add it to the map for reuse.
			decentErrorQueueMBeanMap.put(modelVersionId, failedEventSequenceManager);
			
		} // end if
		return failedEventSequenceManager;
	}
	
	@Override
	public void deleteEvents(
			String instanceDbId, 
			String[] eventDbIds) throws UnknownEventException, 
			UnknownInstanceException, ErrorQException {
		EQTr.entry(tc, "deleteEvents(instanceDbId, eventIds)", 
				new Object[] { instanceDbId, eventDbIds} );
		try {
			// The instance is looked up only to find which model version owns it. The event ids
			// themselves are not checked here and go to the sequence manager as given.
			FailedHierarchyInstance instance = 
				hierarchyInstancePM.getInstanceWithUncommittedReads(instanceDbId);
			// This UnknownInstanceException is caught by the catch below and reaches the caller
			// wrapped in ErrorQException, not as itself.
			if (instance == null)
				throw new UnknownInstanceException("Could not find: " + instanceDbId);
			// Delegate to the decentralized error queue sequence instance 
			// manager.
			FailedEventSequenceManagerMBean instanceManager = 
				getFailedEventSequenceManagerMBean(
						instance.getHierarchyInstanceId().getModelVersionId());
			// Arrays.asList gives a fixed-size view backed by eventDbIds. A null array throws
			// NullPointerException here, which the catch wraps like any other failure.
			instanceManager.deleteEvents(Arrays.asList(eventDbIds));
		} catch (Exception e) {
			com.ibm.ws.ffdc.FFDCFilter.processException(e, this.getClass().getName(),
			"0002", this, new Object[] { instanceDbId, eventDbIds });
			throw new ErrorQException(e);
        }
		EQTr.exit(tc, "deleteEvents(instanceDbId, eventIds)" );
	}

	@Override
	public EventBean getEvent(String eventDbId) throws UnknownEventException,
			 ErrorQException {
		EQTr.entry(tc, "getEvent(eventDbId)", 
				new Object[] { eventDbId} );
		EventBeanImpl event = null;
		try {
			FailedEvent failedEvent =
				failedEventPM.getEventWithUncommittedReads(eventDbId);
			// An unknown id returns null instead of throwing UnknownEventException, so callers
			// must check for null.
			if (failedEvent == null)
				event = null;
			else
				event = new EventBeanImpl(new EventImpl(failedEvent));
		} catch (Exception e) {
			com.ibm.ws.ffdc.FFDCFilter.processException(e, this.getClass().getName(),
			"0004", this, new Object[] { eventDbId });
			throw new ErrorQException(e);
		}
		EQTr.exit(tc, "getEvent(eventDbId)", event);
		return event;
	}

	@Override
	public EventDetailBean getEventDetail(String eventDbId)
			throws UnknownEventException, ErrorQException {
		EQTr.entry(tc, "getEventDetail(eventDbId)", 
				new Object[] { eventDbId} );
		EventDetailBeanImpl eventDetail = null;
		try {
			FailedEvent failedEvent =
				failedEventPM.getEventWithUncommittedReads(eventDbId);
			// As in getEvent, an unknown id yields null rather than an exception.
			if (failedEvent == null)
				eventDetail = null;
			else
				eventDetail = new EventDetailBeanImpl(
						new EventImpl(failedEvent),
						new EventImpl(failedEvent));
		} catch (Exception e) {
			com.ibm.ws.ffdc.FFDCFilter.processException(e, this.getClass().getName(),
			"0003", this, new Object[] { eventDbId });
			throw new ErrorQException(e);
		}
		EQTr.exit(tc, "getEventDetail(eventDbId)", eventDetail);
		return eventDetail;
	}

	@Override
	public int getFailedEventCount(String modelVersionDbId)
			throws UnknownModelVersionException,  ErrorQException {

		EQTr.entry(tc, "getFailedEventCount(modelVersionDbId)", 
				new Object[] { modelVersionDbId} );

		int count;
		try {
			// The model version record supplies the ModelVersionId that picks the sequence
			// manager.
			FailedModelVersion modelVersion = modelVersionPM.
				getModelVersionWithUncommittedReads(modelVersionDbId);
			FailedEventSequenceManagerMBean sequenceManager = 
				getFailedEventSequenceManagerMBean(modelVersion.getModelVersionId());
			// The count comes from the sequence manager MBean, not from the persistence managers.
			count = sequenceManager.countEvents();
		} catch (Exception e) {
			com.ibm.ws.ffdc.FFDCFilter.processException(e, this.getClass().getName(),
			"0008", this, new Object[] { modelVersionDbId });
			throw new ErrorQException(e);
		}
		EQTr.exit(tc, "getFailedEventCount(modelVersionDbId)", count);
		return count;
		
	}


	@Override
	public InstanceBean getInstance(String instanceDbId)
			throws UnknownInstanceException, ErrorQException {
		EQTr.entry(tc, "getInstance(instanceDbId)", 
				new Object[] { instanceDbId} );
		InstanceBeanImpl instance = null;
		try {
			FailedHierarchyInstance failedInstance = 
				hierarchyInstancePM.getInstanceWithUncommittedReads(instanceDbId);
			// Returns null for an unknown id; this path never throws the declared
			// UnknownInstanceException.
			if (failedInstance == null)
				instance = null;
			else
				instance = new InstanceBeanImpl(failedInstance);
		} catch (Exception e) {
			com.ibm.ws.ffdc.FFDCFilter.processException(e, this.getClass().getName(),
			"0010", this, new Object[] { instanceDbId });
			throw new ErrorQException(e);
	    }
		EQTr.exit(tc, "getInstance(instanceDbId)", instance);
		return instance;
	}

	@Override
	public ModelVersionBean getModelVersion(String modelVersionDbId)
			throws UnknownModelVersionException, ErrorQException {

		EQTr.entry(tc, "getModelVersion(modelVersionDbId)", 
				new Object[] { modelVersionDbId} );
		ModelVersionBeanImpl modelVersion = null;
		try {
			FailedModelVersion failedModelVersion = 
				modelVersionPM.getModelVersionWithUncommittedReads(modelVersionDbId);
			// An unknown database id returns null here as well.
			if (failedModelVersion == null)
				modelVersion = null;
			else
				modelVersion = new ModelVersionBeanImpl(failedModelVersion);
		} catch (Exception e) {
			com.ibm.ws.ffdc.FFDCFilter.processException(e, this.getClass().getName(),
			"0012", this, new Object[] { modelVersionDbId });
			throw new ErrorQException(e);
	    }
		EQTr.exit(tc, "getModelVersion(modelVersionDbId)", modelVersion);
		return modelVersion;
	}

	@Override
	public ModelVersionBean getModelVersion(
			String monitoringModelId, 
			long monitoringModelVersion) throws UnknownModelVersionException, 
			ErrorQException {
		EQTr.entry(tc, 
				"getModelVersion(monitoringModelId,monitoringModelVersion)", 
				new Object[] { monitoringModelId,  monitoringModelVersion} );
		ModelVersionBeanImpl modelVersion = null;
		try {
			// Builds a ModelVersionId from the model id and version number, so this overload finds
			// the record by that pair instead of by its database id.
			FailedModelVersion failedModelVersion = 
				modelVersionPM.getModelVersionWithUncommittedReads(
						new ModelVersionId(
								monitoringModelId, 
								monitoringModelVersion));
			if (failedModelVersion == null)
				modelVersion = null;
			else
				modelVersion = new ModelVersionBeanImpl(failedModelVersion); 
		} catch (Exception e) {
			com.ibm.ws.ffdc.FFDCFilter.processException(e, this.getClass().getName(),
			"0014", this, new Object[] { monitoringModelId,  monitoringModelVersion });
			throw new ErrorQException(e);
	    }
		EQTr.exit(tc, 
				"getModelVersion(monitoringModelId,monitoringModelVersion)", modelVersion);
		return modelVersion;
	}

	@Override
	public String importNewEvent(String eventXML, String instanceDbId)
			throws UnknownInstanceException, ErrorQException {
		
		EQTr.entry(tc, "importNewEvent(eventXML,instanceDbId)",
				new Object[] {eventXML, instanceDbId} );
		
		String result = null;
		try {
			// The instance supplies both the model version that picks the sequence manager and the
			// hierarchy instance id under which the new event is created.
			FailedHierarchyInstance fHI =
				hierarchyInstancePM.getInstanceWithUncommittedReads(instanceDbId);
			if (fHI == null)
				throw new UnknownInstanceException("Could not find: " + instanceDbId);
			FailedEventSequenceManagerMBean sequenceManager = 
				getFailedEventSequenceManagerMBean(
						fHI.getHierarchyInstanceId().getModelVersionId());
			FailedEvent newFailedEvent = 
				sequenceManager.createNewEvent(fHI.getHierarchyInstanceId().
						getHierarchyInstanceId(), eventXML);
			// The result is the database id of the newly created event, which callers can pass on
			// to getEvent, setEventXML or the move methods.
			result = newFailedEvent.getDbId();
		} catch (Exception e) {
			com.ibm.ws.ffdc.FFDCFilter.processException(e, this.getClass().getName(),
					"0016", this, new Object[] { eventXML, instanceDbId });
			throw new ErrorQException(e);
		}
		EQTr.exit(tc, "importNewEvent(eventXML,instanceDbId)", result);
		return result;
	}

	@Override
	public List<EventBean> listFailedEvents(String instanceDbId)
			throws ErrorQException, UnknownInstanceException {
		EQTr.entry(tc, "listFailedEvents(instanceDbId)",
				new Object[] {instanceDbId} );
		// The list is built before the try, but the method throws on any failure, so a partial
		// list is never returned.
		List<EventBean> events = new ArrayList<EventBean>();
		try {
			FailedHierarchyInstance instance =
				hierarchyInstancePM.getInstanceWithUncommittedReads(instanceDbId);
			if (instance == null)
				throw new UnknownInstanceException("Could not find: " + instanceDbId);
			FailedEventSequenceManagerMBean sequenceManager = 
				getFailedEventSequenceManagerMBean(
						instance.getHierarchyInstanceId().getModelVersionId());
			// 0 and Integer.MAX_VALUE are passed as the range bounds, so the listing is not cut to
			// a smaller window.
			List<FailedEvent> fdEvents = 
				sequenceManager.listEventDetailsForHierarchyInstance(
						instance.getHierarchyInstanceId().getHierarchyInstanceId(),
						0, Integer.MAX_VALUE);
			for (final FailedEvent fdEvent : fdEvents) {
				// Beans are added in the order the sequence manager returned the events.
				events.add(new EventBeanImpl(new EventImpl(fdEvent)));
			}
		} catch (Exception e) {
			com.ibm.ws.ffdc.FFDCFilter.processException(e, this.getClass().getName(),
			"0018", this, new Object[] { instanceDbId } );
			throw new ErrorQException(e);
		}
		EQTr.exit(tc, "listFailedEvents(instanceDbId)", events);
		return events;
	}

	@Override
	public List<String> listFailedEventIds(String instanceDbId)
			throws ErrorQException, UnknownInstanceException {
		EQTr.entry(tc, "listFailedEventIds(instanceDbId)",
				new Object[] {instanceDbId} );
		List<String> eventIds = new ArrayList<String>();
		try {
			FailedHierarchyInstance instance =
				hierarchyInstancePM.getInstanceWithUncommittedReads(instanceDbId);
			if (instance == null)
				throw new UnknownInstanceException("Could not find: " + instanceDbId);
			FailedEventSequenceManagerMBean sequenceManager = 
				getFailedEventSequenceManagerMBean(
						instance.getHierarchyInstanceId().getModelVersionId());
			List<FailedEvent> fdEvents = 
				sequenceManager.listEventDetailsForHierarchyInstance(
						instance.getHierarchyInstanceId().getHierarchyInstanceId(),
						0, Integer.MAX_VALUE);
			// Same lookup as listFailedEvents, but keeps only each event's database id and builds
			// no beans.
			for (final FailedEvent fdEvent : fdEvents)
				eventIds.add(fdEvent.getDbId());
		} catch (Exception e) {
			com.ibm.ws.ffdc.FFDCFilter.processException(e, this.getClass().getName(),
			"0020", this, new Object[] { instanceDbId } );
		throw new ErrorQException(e);
		}
		EQTr.exit(tc, "listFailedEventIds(instanceDbId)", eventIds);
		return eventIds;
	}

	@Override
	public List<InstanceBean> listFailedInstances(String modelVersionDbId)
			throws ErrorQException, UnknownModelVersionException {
		EQTr.entry(tc, "listFailedInstances(modelVersionDbId)",
				new Object[] { modelVersionDbId} );
		List<InstanceBean> instances = new ArrayList<InstanceBean>();
		try {
			FailedModelVersion modelVersion = 
				modelVersionPM.getModelVersionWithUncommittedReads(modelVersionDbId);
			// A missing model version throws here, though the catch rewraps it as ErrorQException.
			if (modelVersion == null)
				throw new UnknownModelVersionException("Could not find: " + modelVersionDbId);
			FailedEventSequenceManagerMBean sequenceManager = 
				getFailedEventSequenceManagerMBean(modelVersion.getModelVersionId());
			// Instances are listed through that model version's sequence manager, again with 0 and
			// Integer.MAX_VALUE as the bounds.
			List<FailedHierarchyInstance> instanceList = 
				sequenceManager.listHierarchyInstanceDetails(0, Integer.MAX_VALUE);
			for (final FailedHierarchyInstance itr : instanceList)
				instances.add(new InstanceBeanImpl(itr));
		} catch (Exception e) {
			com.ibm.ws.ffdc.FFDCFilter.processException(e, this.getClass().getName(),
			"0022", this, new Object[] { modelVersionDbId } );
			throw new ErrorQException(e);
		}
		EQTr.exit(tc, "listFailedInstances(modelVersionDbId)", instances);
		return instances;
	}

	@Override
	public List<ModelVersionBean> listFailedModelVersions()
			throws ErrorQException {
		EQTr.entry(tc, "listFailedModelVersions()");
		List<ModelVersionBean> modelVersions = new ArrayList<ModelVersionBean>();
		try {
			// Unlike the other list methods, this one reads the persistence manager directly. No
			// single model version is involved, so no sequence manager is fetched.
			List<FailedModelVersion> modelVersionList = 
				modelVersionPM.listModelVersions(0, Integer.MAX_VALUE);
			for (final FailedModelVersion itr : modelVersionList)
				modelVersions.add(new ModelVersionBeanImpl(itr));
		} catch (Exception e) {
			com.ibm.ws.ffdc.FFDCFilter.processException(e, this.getClass().getName(),
			"0024", this );
			throw new ErrorQException(e);
		}
		EQTr.exit(tc, "listFailedModelVersions()", modelVersions);
		return modelVersions;
	}

	@Override
	public long moveEventDown(String eventDbId) throws UnknownEventException,
			 ErrorQException {
		EQTr.entry(tc, "moveEventDown(eventDbId)",
				new Object[] {eventDbId} );
		// -1 stays the result when the event id is unknown; that case throws nothing.
		long position = -1;
		try {
			FailedEvent event = failedEventPM.getEventWithUncommittedReads(eventDbId);
			if (event != null) {
				// The whole sequence of the event's owning hierarchy instance is listed, so the
				// event's successor can be found in it.
				List<FailedEvent> events = 
					getFailedEventSequenceManagerMBean(
							event.getOwningHierarchyInstanceId().getModelVersionId()).
								listEventDetailsForHierarchyInstance(
										event.getOwningHierarchyInstanceId().getHierarchyInstanceId(), 
										0, 
										Integer.MAX_VALUE);
				// Walks the list. Once the target's db id has been seen, the next element becomes
				// the neighbour. If the target is last or absent, neighbour stays null and nothing
				// moves.
				FailedEvent neighbour = null;
				boolean passedTarget = false;
				for (final FailedEvent itr : events)
					if (passedTarget) {
						neighbour = itr;
						break;
					} else if (itr.getDbId().equals(event.getDbId()))
						passedTarget = true;
				if (neighbour != null) {
					// Swaps the two sequence indexes. Example: an event at index 5 with its
					// neighbour at 8 ends at 8 with the neighbour at 5, and 8 is returned.
					long temp = neighbour.getErrorQueueSequenceIndex();
					neighbour.setErrorQueueSequenceIndex(
							event.getErrorQueueSequenceIndex());
					event.setErrorQueueSequenceIndex(temp);
					// Both records must be written back, because the swap so far has changed only
					// the in-memory objects.
					failedEventPM.persist(event);
					failedEventPM.persist(neighbour);
				}
				// With no neighbour this is the event's unchanged index, so the value alone does
				// not show whether a move happened.
				position = event.getErrorQueueSequenceIndex();
			}
		} catch (Exception e) {
			com.ibm.ws.ffdc.FFDCFilter.processException(e, this.getClass().getName(),
			"0025", this, new Object[] { eventDbId} );
			throw new ErrorQException(e);
		}
		EQTr.exit(tc, "moveEventDown(eventDbId)", position);
		return position;
	}

	@Override
	public long moveEventUp(String eventDbId) throws UnknownEventException,
			ErrorQException {
		
		EQTr.entry(tc, "moveEventUp(eventDbId)",
				new Object[] {eventDbId} );
		// -1 is returned when the event id is unknown.
		long position = -1;
		try {
			FailedEvent event = failedEventPM.getEventWithUncommittedReads(eventDbId);
			if (event != null) {
				List<FailedEvent> events = 
					getFailedEventSequenceManagerMBean(
					event.getOwningHierarchyInstanceId().getModelVersionId()).
					listEventDetailsForHierarchyInstance(event.
							getOwningHierarchyInstanceId().getHierarchyInstanceId(), 
							0, 
							Integer.MAX_VALUE);
				FailedEvent neighbour = null;
				// Tracks the element just before the target: each non-matching element overwrites
				// neighbour until the target is met. If the target is first, neighbour stays null
				// and nothing moves.
				for (final FailedEvent itr : events)
					if (itr.getDbId().equals(event.getDbId()))
						break;
					else
						neighbour = itr;
				if (neighbour != null) {
					// Same swap as moveEventDown in the other direction. An event at 5 with its
					// predecessor at 3 ends at 3, the predecessor at 5, and 3 is returned.
					long temp = neighbour.getErrorQueueSequenceIndex();
					neighbour.setErrorQueueSequenceIndex(
							event.getErrorQueueSequenceIndex());
					event.setErrorQueueSequenceIndex(temp);
					failedEventPM.persist(event);
					failedEventPM.persist(neighbour);
				}
				position = event.getErrorQueueSequenceIndex();
			}
		} catch (Exception e) {
			com.ibm.ws.ffdc.FFDCFilter.processException(e, this.getClass().getName(),
			"0005", this, new Object[] { eventDbId} );
			throw new ErrorQException(e);
	    }
		EQTr.exit(tc, "moveEventUp(eventDbId)", position);
		return position;
	}

	@Override
	public void resubmitEvents(
			String instanceDbId, 
			String[] eventDbIds, 
			String modelVersionDbId) throws UnknownEventException, 
			ErrorQException, ErrorQResubmissionException, 
			UnknownModelVersionException, UnknownInstanceException {
		EQTr.entry(tc, "resubmitEvents(instanceDbId,eventDbIds,modelVersionDbId)",
				new Object[] { instanceDbId, eventDbIds, modelVersionDbId} );
		try {
            // The model version named by modelVersionDbId is the resubmission target. It is
            // checked before the instance, so an unknown model version is reported first.
            FailedModelVersion modelVersion = 
            	modelVersionPM.getModelVersionWithUncommittedReads(
            			modelVersionDbId);
            if (modelVersion == null)
            	throw new UnknownModelVersionException("Could not find: " + 
            			modelVersionDbId + "!");
			FailedHierarchyInstance instance = 
				hierarchyInstancePM.getInstanceWithUncommittedReads(
						instanceDbId);
			if (instance == null)
            	throw new UnknownInstanceException("Could not find: " + 
            			instanceDbId + "!");
			// The sequence manager comes from the instance's own model version, while the target
			// passed below is the requested one; the two may differ.
			FailedEventSequenceManagerMBean sequenceManager = 
				getFailedEventSequenceManagerMBean(
						instance.getHierarchyInstanceId().getModelVersionId());
			// The hierarchy instance id, the event db ids and the target ModelVersionId are handed
			// over. The sequence manager carries out the resubmission.
			sequenceManager.resubmitEvents(
					instance.getHierarchyInstanceId().getHierarchyInstanceId(), 
					Arrays.asList(eventDbIds),
					modelVersion.getModelVersionId());
		} catch (Exception e) {
			com.ibm.ws.ffdc.FFDCFilter.processException(e, this.getClass().getName(),
			"0030", this, new Object[] { instanceDbId, eventDbIds, modelVersionDbId } );
			throw new ErrorQException(e);
	    }
		EQTr.exit(tc, "resubmitEvents(instanceDbId,eventDbIds,modelVersionDbId)");
	}

	
	@Override
	public void resubmitEvents(
			String instanceDbId, 
			String[] eventDbIds, 
			String monitoringModelId,
			long monitoringModelVersion) throws UnknownEventException, 
			ErrorQException, ErrorQResubmissionException, 
			UnknownInstanceException, UnknownModelVersionException {
		EQTr.entry(tc, "resubmitEvents(instanceDbId,eventDbIds,monitoringModelId,monitoringModelVersion)",
				new Object[] { instanceDbId, eventDbIds, monitoringModelId, monitoringModelVersion} );
		try {
			// Same flow as the db-id overload, but the target model version is found by model id
			// and version number.
			ModelVersionId modelVersionId = 
				new ModelVersionId(monitoringModelId, monitoringModelVersion);
			FailedModelVersion modelVersion = 
				modelVersionPM.getModelVersionWithUncommittedReads(
						modelVersionId);
			if (modelVersion == null)
            	throw new UnknownModelVersionException("Could not find: " + 
            			modelVersionId + "!");
			FailedHierarchyInstance instance = 
				hierarchyInstancePM.getInstanceWithUncommittedReads(
						instanceDbId);
			if (instance == null)
            	throw new UnknownInstanceException("Could not find: " + 
            			instanceDbId + "!");
			FailedEventSequenceManagerMBean sequenceManager = 
				getFailedEventSequenceManagerMBean(
						instance.getHierarchyInstanceId().getModelVersionId());
			sequenceManager.resubmitEvents(
					instance.getHierarchyInstanceId().getHierarchyInstanceId(), 
					Arrays.asList(eventDbIds),
					modelVersion.getModelVersionId());
		} catch (Exception e) {
			com.ibm.ws.ffdc.FFDCFilter.processException(e, this.getClass().getName(),
			"0006", this, new Object[] { instanceDbId, eventDbIds, monitoringModelId, monitoringModelVersion } );
			throw new ErrorQException(e);
	    }
		EQTr.exit(tc, "resubmitEvents(instanceDbId,eventDbIds,monitoringModelId,monitoringModelVersion)");
	}

	
	@Override
	public void resubmitInstance(String instanceDbId)
			throws UnknownInstanceException, ErrorQException,
			ErrorQResubmissionException {
		EQTr.entry(tc, "resubmitInstance(instanceDbId)",
				new Object[] { instanceDbId} );
		try {
			FailedHierarchyInstance instance = 
				hierarchyInstancePM.getInstanceWithUncommittedReads(
						instanceDbId);
			if (instance == null)
            	throw new UnknownInstanceException("Could not find: " 
            			+ instanceDbId + "!");
			FailedEventSequenceManagerMBean sequenceManager = 
				getFailedEventSequenceManagerMBean(
						instance.getHierarchyInstanceId().getModelVersionId());
			// With no target given, the instance's own model version serves both as the sequence
			// manager key and as the resubmission target.
			sequenceManager.resubmitAllEventsForHierarchyInstances(
				Arrays.asList(instance.getHierarchyInstanceId().getHierarchyInstanceId()), 
				instance.getHierarchyInstanceId().getModelVersionId());
		} catch (Exception e) {
			com.ibm.ws.ffdc.FFDCFilter.processException(e, this.getClass().getName(),
			"0007", this, new Object[] { instanceDbId } );
			throw new ErrorQException(e);
	    }
		EQTr.exit(tc, "resubmitInstance(instanceDbId)");

	}
	
	@Override	
	public void resubmitInstance(
			String instanceDbId,
			String monitoringModelId,
			long monitoringModelVersion)
			throws UnknownInstanceException, ErrorQException,
			ErrorQResubmissionException, UnknownModelVersionException {
		EQTr.entry(tc, "resubmitInstance(instanceDbId,monitoringModelId)",
				new Object[] { instanceDbId, monitoringModelId, monitoringModelVersion} );
		try {
			ModelVersionId modelVersionId = 
				new ModelVersionId(monitoringModelId, monitoringModelVersion);
			// The target model version must exist before the instance is looked up.
			FailedModelVersion modelVersion = 
				modelVersionPM.getModelVersionWithUncommittedReads(
						modelVersionId);
			if (modelVersion == null)
            	throw new UnknownModelVersionException("Could not find: " + 
            			modelVersionId + "!");
			FailedHierarchyInstance instance = 
				hierarchyInstancePM.getInstanceWithUncommittedReads(
						instanceDbId);
			if (instance == null)
            	throw new UnknownInstanceException("Could not find: " + 
            			instanceDbId + "!");
			FailedEventSequenceManagerMBean sequenceManager = 
				getFailedEventSequenceManagerMBean(
						instance.getHierarchyInstanceId().getModelVersionId());
			// Resubmits all events of this one instance, passed as a single-element list, toward
			// the requested model version.
			sequenceManager.resubmitAllEventsForHierarchyInstances(
				Arrays.asList(
						instance.getHierarchyInstanceId().getHierarchyInstanceId()), 
						modelVersion.getModelVersionId());
		} catch (Exception e) {
			com.ibm.ws.ffdc.FFDCFilter.processException(e, this.getClass().getName(),
			"0009", this, new Object[] { instanceDbId, monitoringModelId, monitoringModelVersion } );
			throw new ErrorQException(e);
	    }
		EQTr.exit(tc, "resubmitInstance(instanceDbId,monitoringModelId)");
	}


	@Override
	public void resubmitModelVersion(String modelVersionDbId)
			throws UnknownModelVersionException, ErrorQException,
			ErrorQResubmissionException {
		EQTr.entry(tc, "resubmitModelVersion(modelVersionDbId)",
				new Object[] { modelVersionDbId} );
		try {
			FailedModelVersion modelVersion = 
				modelVersionPM.getModelVersionWithUncommittedReads(
						modelVersionDbId);
			if (modelVersion == null)
            	throw new UnknownModelVersionException("Could not find: " + 
            			modelVersionDbId + "!");
			FailedEventSequenceManagerMBean sequenceManager = 
				getFailedEventSequenceManagerMBean(
						modelVersion.getModelVersionId());
			// The same ModelVersionId picks the sequence manager and is the target, so events are
			// resubmitted within their own model version.
			sequenceManager.resubmitAllEvents(
					modelVersion.getModelVersionId());
		} catch (Exception e) {
				com.ibm.ws.ffdc.FFDCFilter.processException(e, this.getClass().getName(),
			"0011", this, new Object[] { modelVersionDbId } );
			throw new ErrorQException(e);
	    }
		EQTr.exit(tc, "resubmitModelVersion(modelVersionDbId)");
	}
	
	@Override
	public void resubmitModelVersion(
			String sourceModelVersionDbId,
			String monitoringModelId,
			long monitoringModelVerion)
			throws UnknownModelVersionException, ErrorQException,
			ErrorQResubmissionException {
		EQTr.entry(tc, "resubmitModelVersion(sourceModelVersionDbId,monitoringModelId,monitoringModelVersion",
				new Object[] { sourceModelVersionDbId, monitoringModelId, monitoringModelVerion} );
		try {
			// The source, given by database id, selects whose failed events are resubmitted. The
			// target is named by model id and version number, and both must exist.
			FailedModelVersion sourceModelVersion = 
				modelVersionPM.getModelVersionWithUncommittedReads(
						sourceModelVersionDbId);
			if (sourceModelVersion == null)
            	throw new UnknownModelVersionException("Could not find: " + 
            			sourceModelVersionDbId + "!");
			ModelVersionId modelVersionId = 
				new ModelVersionId(monitoringModelId, monitoringModelVerion);
			FailedModelVersion targetModelVersion = 
				modelVersionPM.getModelVersionWithUncommittedReads(
						modelVersionId);
			if (targetModelVersion == null)
            	throw new UnknownModelVersionException("Could not find: " + 
            			modelVersionId + "!");
			// The sequence manager belongs to the source model version; it receives the target
			// version to resubmit all its events against.
			FailedEventSequenceManagerMBean sequenceManager = 
				getFailedEventSequenceManagerMBean(
						sourceModelVersion.getModelVersionId());
			sequenceManager.resubmitAllEvents(
					targetModelVersion.getModelVersionId());
		} catch (Exception e) {
				com.ibm.ws.ffdc.FFDCFilter.processException(e, this.getClass().getName(),
			"0013", this, new Object[] { sourceModelVersionDbId, monitoringModelId, monitoringModelVerion } );
			throw new ErrorQException(e);
	    }
		EQTr.exit(tc, "resubmitModelVersion(sourceModelVersionDbId,monitoringModelId,monitoringModelVersion");
	}

	@Override
	public void resumeInstance(String instanceDbId)
			throws UnknownInstanceException, ErrorQException,
			ErrorQResubmissionException {
		EQTr.entry(tc, "resumeInstance(instanceDbId)",
				new Object[] { instanceDbId} );
		try {
			FailedHierarchyInstance instance = 
				hierarchyInstancePM.
					getInstanceWithUncommittedReads(instanceDbId);
			if (instance == null)
            	throw new UnknownInstanceException("Could not find: " + 
            			instanceDbId + "!");
			FailedEventSequenceManagerMBean sequenceManager = 
				getFailedEventSequenceManagerMBean(
						instance.getHierarchyInstanceId().getModelVersionId());
			// Resumes only this hierarchy instance, passed as a single-element list, under its own
			// model version.
			sequenceManager.resumeHierarchyInstances(
				Arrays.asList(instance.getHierarchyInstanceId().getHierarchyInstanceId()), 
				instance.getHierarchyInstanceId().getModelVersionId());
		} catch (Exception e) {
				com.ibm.ws.ffdc.FFDCFilter.processException(e, this.getClass().getName(),
			"0015", this, new Object[] { instanceDbId } );
			throw new ErrorQException(e);
	    }
		EQTr.exit(tc, "resumeInstance(instanceDbId)");
	}

	@Override
	public boolean resumeModelVersion(String modelVersionDbId)
			throws UnknownModelVersionException, ErrorQException,
			UnknownInstanceException, ErrorQResubmissionException {
		EQTr.entry(tc, "resumeModelVersion(modelVersionDbId)",
				new Object[] { modelVersionDbId} );
		try {
			FailedModelVersion modelVersion = 
				modelVersionPM.getModelVersionWithUncommittedReads(
						modelVersionDbId);
			if (modelVersion == null)
            	throw new UnknownModelVersionException("Could not find: " + 
            			modelVersionDbId + "!");
			FailedEventSequenceManagerMBean sequenceManager = 
				getFailedEventSequenceManagerMBean(	
						modelVersion.getModelVersionId());
			// Resumes every hierarchy instance held by this model version's sequence manager.
			sequenceManager.resumeAllHierarchyInstances(
					modelVersion.getModelVersionId());			
		} catch (Exception e) {
				com.ibm.ws.ffdc.FFDCFilter.processException(e, this.getClass().getName(),
			"0017", this, new Object[] { modelVersionDbId } );
			throw new ErrorQException(e);
	    }
		EQTr.exit(tc, "resumeModelVersion(modelVersionDbId)");
		// Returns true whenever no exception occurred; failures never yield false, they throw
		// ErrorQException.
		return true;
	}
	
	@Override
	public void setEventXML(String eventDbId, String xml)
			throws UnknownEventException, ErrorQException {
		// Only the event id is traced at entry; the xml reaches FFDC only if the update fails.
		EQTr.entry(tc, "setEventXML(eventDbId,xml)",
				new Object[] { eventDbId} );
		try {
			FailedEvent event = failedEventPM.getEventWithUncommittedReads(eventDbId);
			if (event == null)
            	throw new UnknownEventException("Could not find: " + 
            			eventDbId);
			// Delegate to the decentralized error queue sequence instance 
			// manager.
			FailedEventSequenceManagerMBean instanceManager = 
				getFailedEventSequenceManagerMBean(
						event.getOwningHierarchyInstanceId().getModelVersionId());
			// The update goes through the owning model version's sequence manager together with
			// the hierarchy instance id, not directly through failedEventPM.
			instanceManager.updateEventXml(
					event.getOwningHierarchyInstanceId().getHierarchyInstanceId(), 
					eventDbId, xml);
		} catch (Exception e) {
			com.ibm.ws.ffdc.FFDCFilter.processException(e, this.getClass().getName(),
			"0046", this, new Object[] { eventDbId,xml });
			throw new ErrorQException(e);
	    }
		EQTr.exit(tc, "setEventXML(eventDbId,xml)");
	}
			
	@Override
	public void resetEventSequenceInstance(
			String monitoringModelId, 
			long monitoringModelVersion, 
			String instanceDbId) throws ErrorQException {
		EQTr.entry(tc, "resetEventSequenceInstance", 
				new Object[] {monitoringModelId, monitoringModelVersion, instanceDbId} );
		try {
			
			// No persistence lookup happens here. The model id and version pick the sequence
			// manager, and instanceDbId goes straight into a single-element list for deletion.
			FailedEventSequenceManagerMBean sequenceManager =
				getFailedEventSequenceManagerMBean(new ModelVersionId(monitoringModelId, monitoringModelVersion));
			sequenceManager.deleteHierarchyInstances(Arrays.asList(instanceDbId));
		} catch (Exception e) {
			com.ibm.ws.ffdc.FFDCFilter.processException(e, this.getClass().getName(),
			"0051", this, new Object[] { monitoringModelId, monitoringModelVersion, instanceDbId } );
			throw new ErrorQException(e);
		}
		EQTr.exit(tc, "resetEventSequenceInstance");
	}
	
	@Override
	public void resetModelVersion(
			String monitoringModelId, 
			long monitoringModelVersion) throws ErrorQException {
		EQTr.entry(tc, "resetModelVersion", 
				new Object[] {monitoringModelId, monitoringModelVersion} );
		try {
			// Deletes all hierarchy instances held by that model version's sequence manager. The
			// model version is not looked up first, so there is no UnknownModelVersionException
			// path here.
			FailedEventSequenceManagerMBean sequenceManager =
				getFailedEventSequenceManagerMBean(new ModelVersionId(monitoringModelId, monitoringModelVersion));
			sequenceManager.deleteAllHierarchyInstances();
		} catch (Exception e) {
			com.ibm.ws.ffdc.FFDCFilter.processException(e, this.getClass().getName(),
			"0019", this, new Object[] { monitoringModelId, monitoringModelVersion} );
			throw new ErrorQException(e);
		}
		EQTr.exit(tc, "resetModelVersion");
	}

}
