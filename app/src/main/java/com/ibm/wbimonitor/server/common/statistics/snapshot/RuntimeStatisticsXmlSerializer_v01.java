package com.ibm.wbimonitor.server.common.statistics.snapshot;

import com.ibm.wbimonitor.server.common.statistics.HierarchyStatistics;
import com.ibm.wbimonitor.server.common.statistics.ThreadCountStatistic;
import com.ibm.wbimonitor.server.common.statistics.TimeBasedTriggerStatistics;
import com.ibm.wbimonitor.server.statistics_v01.FragmentCacheSnapshot.FragmentCacheSnapshotPackage;
import com.ibm.wbimonitor.server.statistics_v01.FragmentCacheSnapshot.util.FragmentCacheSnapshotResourceFactoryImpl;
import com.ibm.wbimonitor.server.statistics_v01.RuntimeSnapshot.DocumentRoot;
import com.ibm.wbimonitor.server.statistics_v01.RuntimeSnapshot.DurationStatistic;
import com.ibm.wbimonitor.server.statistics_v01.RuntimeSnapshot.FilteringOverall;
import com.ibm.wbimonitor.server.statistics_v01.RuntimeSnapshot.LongStatistic;
import com.ibm.wbimonitor.server.statistics_v01.RuntimeSnapshot.ProcessingOverall;
import com.ibm.wbimonitor.server.statistics_v01.RuntimeSnapshot.ProcessingStatistics;
import com.ibm.wbimonitor.server.statistics_v01.RuntimeSnapshot.RuntimeSnapshotFactory;
import com.ibm.wbimonitor.server.statistics_v01.RuntimeSnapshot.RuntimeStatistics;
import com.ibm.wbimonitor.server.statistics_v01.RuntimeSnapshot.ThreadStatistic;
import com.ibm.wbimonitor.server.statistics_v01.RuntimeSnapshot.TimeBasedTriggersOverall;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * This class will be used to convert the collected runtime statistics into xml.
 * Use {@link #dumpRuntimeStatisticsToFile(File, RuntimeStatisticsSnapshot)} to write it to a file.
 * 
 *
 */
public class RuntimeStatisticsXmlSerializer_v01
{



  public static final String COPYRIGHT = "Copyright IBM Corporation 2010.";
  



  /**
   * @param resultsFile the file in which the serialization will be written to.
   * @param snapshot the statistics snapshot to render.
   * @throws IOException if the file cannot be written.
   */
  public static void dumpRuntimeStatisticsToFile(File resultsFile, RuntimeStatisticsSnapshot snapshot)
  throws IOException
  {
    RuntimeStatistics emfMappedObject = convertToEmf(snapshot);

    // Missing parent directories are created before the output stream is opened.
    if (!resultsFile.getParentFile().exists())
      resultsFile.getParentFile().mkdirs();
    
    OutputStream outStream = new FileOutputStream(resultsFile);
    try
    {
    
    DocumentRoot root = RuntimeSnapshotFactory.eINSTANCE.createDocumentRoot();
    root.setRuntimeStatisticsInstance(emfMappedObject);
 
    // empty uri for the resource
    URI emptyUri = URI.createURI("");
    // create a resource set
    ResourceSet resourceSet = new ResourceSetImpl();
    // Registering the FragmentCacheXml resource factory, and package to handle namespace for both
    // the document type and the guts
    resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put(
      "*", new FragmentCacheSnapshotResourceFactoryImpl());
    resourceSet.getPackageRegistry().put(
      "http://www.ibm.com/wbimonitor/server/statistics_v01/RuntimeSnapshot_v01", 
      FragmentCacheSnapshotPackage.eINSTANCE);
    // The URI is empty and so has no file extension, which is why the factory is registered under
    // "*" above; no other registry entry would match it. The URI only identifies the resource,
    // since the content is written to the stream below.
    Resource resource = resourceSet.createResource(emptyUri);
    if (resource instanceof XMLResource) 
      ((XMLResource)resource).setEncoding("UTF-8");
    
    // The statistics are wrapped in the DocumentRoot so the saved document has a root element for
    // the RuntimeStatistics.
    resource.getContents().add(root);
    // Options are null, so the resource defaults apply apart from the encoding set above.
    resource.save(outStream, null);
    }
    finally
    {
      outStream.close();
    }
  }

  
  /**
   * @param data to map into the emf object instance.
   * @return a new runtime snapshot emf object instance.
   */
  public static RuntimeStatistics convertToEmf(RuntimeStatisticsSnapshot data)
  {
    RuntimeStatistics result = RuntimeSnapshotFactory.eINSTANCE.createRuntimeStatistics();

    result.setModelId(data.getModelId());
    result.setModelVersion(data.getModelVersion());
    
    // Both gathering times are rendered in the default time zone by the calendar overload.
    result.setTimeDataGatheringBegan(convertToXsdType(data.getTimeDataGatheringBegan()));
    result.setTimeDataGatheringEnded(convertToXsdType(data.getTimeDataGatheringEnded()));
    
    result.setTotalEventsConsumed(data.getTotalEventsConsumed());
    result.setTotalEventsDiscarded(data.getTotalEventsDiscarded());
    result.setTotalEventsFailed(data.getTotalEventsFailed());
    result.setTotalEventsPutOnErrorQueue(data.getTotalEventsPutOnErrorQueue());
    result.setTotalHiidsFailed(data.getTotalHierarchyInstancesFailed());
    result.setTotalMessagesConsumed(data.getTotalMessagesConsumed());
    
    result.setFiltering(convertFilteringToEmf(data));
    result.setProcessing(convertProcessingToEmf(data));
    result.setTimeBasedTriggers(convertTimeBasedTriggersToEmf(data));
    
    return result;

  }
  
  /**
   * @param date to convert into the xsd type.
   * @return the date formated to the xml format.
   */
  public static String convertToXsdType(GregorianCalendar date)
  {
    // A null date yields null, so optional timestamps are simply left unset.
    if (date == null)
      return null;
    
    String result = null;
    try
    {
      // A new DatatypeFactory is obtained on every call. If it cannot be configured, the exception
      // is reported to FFDC and null is returned, the same result as for a null date, so the field
      // is left unset instead of failing the whole snapshot.
      result = DatatypeFactory.newInstance().newXMLGregorianCalendar(date).toXMLFormat();
    } 
    catch (DatatypeConfigurationException e)
    {
      FFDCFilter.processException(e, "RuntimeStatisticsXmlSerializer_v01::convertToXsdType",
          "2", new Object[] {date});
    }
    return result;
  }

  
  /**
   * @param value the time in milliseconds to convert into the xsd type.
   * @return the date and time formated to the xml format, in the default time zone.
   */
  public static String convertToXsdType(Long value)
  {
    // Returning early here also avoids unboxing a null Long in setTimeInMillis.
    if (value == null)
      return null;
    
    String result = null;
    // The calendar takes the JVM default time zone, so the text carries that offset. For example,
    // 0 ms in a UTC+01:00 zone renders as 1970-01-01T01:00:00.000+01:00.
    GregorianCalendar calendar = new GregorianCalendar();
    calendar.setTimeInMillis(value);
    result = convertToXsdType(calendar);
    return result;
  }

  
  /**
   * @param data to create the emf instance.
   * @return the filtering statistics instance.
   */
  private static FilteringOverall convertFilteringToEmf(RuntimeStatisticsSnapshot data)
  {
    FilteringOverall result = RuntimeSnapshotFactory.eINSTANCE.createFilteringOverall();
    
    // Each nested statistic is dereferenced without a null check, so the snapshot must supply
    // every one of them.
    result.setDurationPerEvent(convertToEmf(data.getDurationPerFilteredEvent()));
    result.setThreads(convertToEmf(data.getFilteringThreads()));
    
    return result;
  }
  
  
  /**
   * @param data to create the emf instance.
   * @return the processing statistics instance.
   */
  private static ProcessingOverall convertProcessingToEmf(RuntimeStatisticsSnapshot data)
  {
    ProcessingOverall result = RuntimeSnapshotFactory.eINSTANCE.createProcessingOverall();
    
    result.setDurationPerEvent(convertToEmf(data.getDurationOfProcessingPerEvent()));
    result.setDurationPerFragment(convertToEmf(data.getDurationOfProcessingPerFragment()));
    result.setEventsPerFragment(convertToEmf(data.getEventsPerFragmentProcessed()));
    result.setThreads(convertToEmf(data.getProcessingThreads()));
    
    // Entries are added in the iteration order of the map's values.
    for (HierarchyStatistics stats : data.getWorkingHierarchies().values())
    {
      result.getCurrentProcessing().add(convertToEmf(stats));
    }

    // Previously processed hierarchies are listed separately from the ones currently being worked
    // on.
    for (HierarchyStatistics stats : data.getLastHierarchiesTouched().values())
    {
      result.getPreviouslyProcessed().add(convertToEmf(stats));
    }

    return result;
  }
  

  /**
   * @param data to create the emf instance.
   * @return the latest processing statistics instance.
   */
  private static ProcessingStatistics convertToEmf(HierarchyStatistics data)
  {
    ProcessingStatistics result = RuntimeSnapshotFactory.eINSTANCE.createProcessingStatistics();
    
    result.setCurrentBatchStart(convertToXsdType(data.getCurrentEventProcessingStart()));
    result.setDurationOfProcessingPerEvent(convertToEmf(data.getDurationOfProcessingPerEvent()));
    result.setFirstTouched(convertToXsdType(data.getFirstTouched()));
    result.setHiid(data.getHierarchyInstanceId());
    result.setLastTouched(convertToXsdType(data.getLastTouched()));
    result.setLogThreadId(data.getLastThreadLogId());
    // String concatenation stores the thread id in its text form, as the model field expects a
    // string.
    result.setThreadId("" + data.getLastThreadId());
    result.setThreadName(data.getLastThreadName());
 
    return result;
  }
  

  /**
   * @param data to create the emf instance.
   * @return the time based trigger statistics.
   */
  private static TimeBasedTriggersOverall convertTimeBasedTriggersToEmf(RuntimeStatisticsSnapshot data)
  {
    TimeBasedTriggersOverall result = RuntimeSnapshotFactory.eINSTANCE.createTimeBasedTriggersOverall();
    
    result.setCurrentStartTime(convertToXsdType(data.getCurrentTimeBasedTriggerEvalutionStart()));
    // Elapsed time is measured against the clock at serialization, not at snapshot capture. A
    // start of 1000 ms and a current time of 4500 ms gives 3500. With no evaluation in progress
    // the field stays unset.
    if (data.getCurrentTimeBasedTriggerEvalutionStart() != null)
      result.setCurrentTimeElapsed(
        System.currentTimeMillis() - data.getCurrentTimeBasedTriggerEvalutionStart().getTimeInMillis());
    result.setInstancesTouchedPerEvaluation(
      convertToEmf(data.getInstancesTouchedPerTimeBasedTriggerEvaluation()));
    result.setNextStartTimeEstimate(convertToXsdType(
      data.getNextTimeBasedTriggerEvalutionEstimation()));
    result.setDurationPerTimeBasedTriggerEvaluation(
      convertToEmf(data.getDurationPerTimeBasedTriggerEvaluation()));
    
    for (TimeBasedTriggerStatistics latestStats : data.getLatestTimeBasedTriggerStatistics())
    {      
      // This is fully qualified because the imported common TimeBasedTriggerStatistics has the
      // same simple name.
      com.ibm.wbimonitor.server.statistics_v01.RuntimeSnapshot.TimeBasedTriggerStatistics 
        statistics = RuntimeSnapshotFactory.eINSTANCE.createTimeBasedTriggerStatistics();
      // The element is added to the list before it is filled. This works because the list holds
      // the same instance that the following setters update.
      result.getTimeBasedTriggerStatistics().add(statistics);
      
      statistics.setCurrentBatchStart(convertToXsdType(latestStats.getTimeCurrentBatchStarted()));
      statistics.setDurationPerBatch(convertToEmf(latestStats.getDurationPerBatch()));
      statistics.setEnded(convertToXsdType(latestStats.getEnded()));
      statistics.setStarted(convertToXsdType(latestStats.getStarted()));
      statistics.setTotalInstancesTouched(latestStats.getInstancesTouched());
    }
    
    return result;
  }
  

  /**
   * @param data to create the emf instance.
   * @return a new emf instance of a duration statistic.
   */
  private static DurationStatistic convertToEmf(
    com.ibm.wbimonitor.server.common.statistics.DurationStatistic data)
  {
    // Every field is copied one to one; a null argument throws NullPointerException.
    DurationStatistic result = RuntimeSnapshotFactory.eINSTANCE.createDurationStatistic();
    
    result.setAverage(data.getAverage());
    result.setLatest(data.getLatest());
    result.setMax(data.getMax());
    result.setMin(data.getMin());
    result.setName(data.getName());
    result.setExecutions(data.getExecutions());
    
    return result;
  }
  

  /**
   * @param data to create the emf instance.
   * @return a new emf instance of a long statistic.
   */
  private static LongStatistic convertToEmf(com.ibm.wbimonitor.server.common.statistics.LongStatistic data)
  {
    LongStatistic result = RuntimeSnapshotFactory.eINSTANCE.createLongStatistic();
    
    result.setAverage(data.getAverage());
    result.setLatest(data.getLatest());
    result.setMax(data.getMax());
    result.setMin(data.getMin());
    result.setName(data.getName());
    result.setExecutions(data.getExecutions());
    
    return result;
  }
  
  
  /**
   * @param data to map into the emf object instance.
   * @return the emf instance.
   */
  private static ThreadStatistic convertToEmf(ThreadCountStatistic data)
  {
    ThreadStatistic result = RuntimeSnapshotFactory.eINSTANCE.createThreadStatistic();

    // Generic average, current, max and min values map onto the thread-count fields of the same
    // meaning.
    result.setAverageNumberOfThreads(data.getAverage());
    result.setCurrentNumberOfThreads(data.getCurrent());
    result.setMaxNumberOfThreads(data.getMax());
    result.setMinNumberOfThreads(data.getMin());
    result.setName(data.getName());
    result.setNumberOfChanges(data.getExecutions());
    
    return result;
  }
  
  
}
