/*
 * Writes an MMAppThreadsSnapshot to a file as UTF-8 XML through EMF.
 * dumpMMAppThreadsSnapshotToFile first calls convertToEmf, which copies the model id, version and
 * six thread groups into generated EMF objects. Inside it, convertThreadHistoryToEmf turns each
 * HistorySnapshot into a ThreadHistory made of plain strings. The EMF tree is then placed under a
 * DocumentRoot, added to a resource and saved to the file's output stream. The convertToXsdType
 * overloads turn calendars or epoch milliseconds into XML Schema dateTime text.
 */
package com.ibm.wbimonitor.server.common.statistics.snapshot;

import com.ibm.wbimonitor.server.statistics_v01.FragmentCacheSnapshot.FragmentCacheSnapshotPackage;
import com.ibm.wbimonitor.server.statistics_v01.FragmentCacheSnapshot.util.FragmentCacheSnapshotResourceFactoryImpl;
import com.ibm.wbimonitor.server.statistics_v01.MMAppThreadsSnapshot.DocumentRoot;
import com.ibm.wbimonitor.server.statistics_v01.MMAppThreadsSnapshot.MMAppThreadsSnapshotFactory;
import com.ibm.wbimonitor.server.statistics_v01.MMAppThreadsSnapshot.ThreadHistory;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;

public class MMAppThreadsXmlSerializer_v01 {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2010."; //$NON-NLS-1$

	public static void dumpMMAppThreadsSnapshotToFile(File file, MMAppThreadsSnapshot instance) throws IOException {
		// Conversion runs before the file is opened, so an exception here leaves any existing file
		// untouched.
		com.ibm.wbimonitor.server.statistics_v01.MMAppThreadsSnapshot.MMAppThreadsSnapshot emfInstance = convertToEmf(instance);
		
		// Missing parent directories are created so FileOutputStream can open the file; opening
		// the stream truncates an existing file.
		if (!file.getParentFile().exists()) { file.getParentFile().mkdirs(); }
		
		OutputStream outputStream = new FileOutputStream(file);
		// The finally block closes the stream whether save succeeds or throws.
		try {
		// The document root contains the MMAppThreads snapshot.
		DocumentRoot root = MMAppThreadsSnapshotFactory.eINSTANCE.createDocumentRoot();
		root.setMMAppThreadsSnapshotInstance(emfInstance);

		// An empty URI is enough because the resource is saved to the given stream, not to a
		// location named by the URI.
		URI uri = URI.createURI(""); //$NON-NLS-1$
		ResourceSet resourceSet = new ResourceSetImpl();
		
		// Factory - allows saving of our XML format
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put(
				"*", new FragmentCacheSnapshotResourceFactoryImpl()); //$NON-NLS-1$
		
		// Register the package - allows saving with namespaces
		resourceSet.getPackageRegistry().put(
				"http://www.ibm.com/wbimonitor/server/statistics_v01/MMAppThreadsSnapshot_v01", //$NON-NLS-1$ // namespace 
				FragmentCacheSnapshotPackage.eINSTANCE);

		// createResource looks up a factory by the URI's extension, and the "*" entry registered
		// above matches this empty, extensionless URI.
		Resource resource = resourceSet.createResource(uri);
		// Encoding is set only when the factory produced an XMLResource; otherwise the resource
		// keeps its default.
		if (resource instanceof XMLResource) { // encoding - set
			XMLResource xmlResource = (XMLResource) resource;
			xmlResource.setEncoding("UTF-8"); //$NON-NLS-1$
		}
		resource.getContents().add(root);
		resource.save(outputStream, null);
		} finally {
			outputStream.close();
		}
	}
	
	// --------------------- CONVERSION METHODS --------------------------------------------- //
	// > These convert an in-memory java object to EMF                                        //
	// -------------------------------------------------------------------------------------- //
	
	public static com.ibm.wbimonitor.server.statistics_v01.MMAppThreadsSnapshot.MMAppThreadsSnapshot convertToEmf(
			MMAppThreadsSnapshot instance) {
		com.ibm.wbimonitor.server.statistics_v01.MMAppThreadsSnapshot.MMAppThreadsSnapshot emfInstance =
			MMAppThreadsSnapshotFactory.eINSTANCE.createMMAppThreadsSnapshot();

		emfInstance.setModelId(instance.getModelId());
		emfInstance.setModelVersion(instance.getModelVersion());

		emfInstance.getConsumptionThread().addAll(convertThreadHistoryToEmf(instance.getConsumptionThreads()));
		emfInstance.getDeserializationThreads().addAll(convertThreadHistoryToEmf(instance.getDeserializationThreads()));
		emfInstance.getInsertionThreads().addAll(convertThreadHistoryToEmf(instance.getInsertionThreads()));
		emfInstance.getProcessingThreads().addAll(convertThreadHistoryToEmf(instance.getProcessingThreads()));
		emfInstance.getReadinessThreads().addAll(convertThreadHistoryToEmf(instance.getReadinessThreads()));
		emfInstance.getTimeBasedTriggerThreads().addAll(convertThreadHistoryToEmf(instance.getTimeBasedTriggerThreads()));
		
		return emfInstance;
	}
	
	/**
	 * Returns null for a null calendar. It also returns null when DatatypeFactory cannot be
	 * created, after reporting the exception through FFDCFilter, so the caller then stores a null
	 * date.
	 */
	public static String convertToXsdType(GregorianCalendar calendar) {
		if (calendar==null) { return null; }
		String timeString = null;
		try {
			timeString = DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar).toXMLFormat();
		} catch (DatatypeConfigurationException e) {
			FFDCFilter.processException(e, "MMAppThreadsXmlSerializer_v01::convertToXsdType", "2", new Object[] { calendar });
		}
		return timeString;
	}
	
	/**
	 * The millis are placed in a GregorianCalendar with the default time zone, so the text carries
	 * that zone's offset.
	 */
	public static String convertToXsdType(Long millisSinceEpoch) {
		if (millisSinceEpoch==null) { return null; }
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTimeInMillis(millisSinceEpoch);
		return convertToXsdType(calendar);
	}
	
	/**
	 * Makes one ThreadHistory per snapshot entry, in the collection's order. The stack becomes one
	 * string with a line separator after every frame, the last one included. Two frames give two
	 * terminated lines, and an empty stack gives an empty string. The id is written as decimal
	 * text, for example -1 for a snapshot taken without a thread.
	 */
	private static List<ThreadHistory> convertThreadHistoryToEmf(
			Collection<MMAppThreadsSnapshot.HistorySnapshot> instance) {
		List<ThreadHistory> emfInstance = new ArrayList<ThreadHistory>(instance.size());
		for (MMAppThreadsSnapshot.HistorySnapshot instanceEach : instance) {
			ThreadHistory emf = MMAppThreadsSnapshotFactory.eINSTANCE.createThreadHistory();
			emf.setDiscoveryDate(convertToXsdType(instanceEach.getDiscovery()));
			
			// Setup the stack
			String stack = "";
			for (StackTraceElement stackEach : instanceEach.getStackLastTimeWeLooked()) {
				stack += stackEach + System.getProperty("line.separator");
			}
			emf.setStack(stack);
			
			// Setup the remaining fields
			emf.setThreadId(""+instanceEach.getThreadId());
			// Concatenating with an empty string turns a null name into the text null rather than
			// leaving the field unset.
			emf.setThreadName(""+instanceEach.getThreadName());
			
			// Shove into our return value
			emfInstance.add(emf);
		}
		return emfInstance;
	}
}
