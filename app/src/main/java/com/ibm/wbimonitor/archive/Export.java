package com.ibm.wbimonitor.archive;

import com.ibm.wbimonitor.archive.exceptions.ArchiveDatatypeException;
import com.ibm.wbimonitor.archive.exceptions.ArchiveIOException;
import com.ibm.wbimonitor.archive.exceptions.ArchiveReposException;
import com.ibm.wbimonitor.archive.exceptions.ArchiveSQLException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.List;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.datatype.DatatypeConfigurationException;

/**
 * 
 * This class contains methods that parameterize export request. The method iterates through the 
 * table info tree of the model and calls the method exportMCInstance() to write the data 
 * of the MCs into files or into a zip stream.
 *
 */ 
public class Export extends BaseReposAccess
{
	public static final String COPYRIGHT = "Copyright Example Vendor 2008, 2010.";
	
	private static final String CLASSNAME = Export.class.getName();
	private static Logger logger = Logger.getLogger(CLASSNAME, "com.ibm.wbimonitor.archive.messages");
	
	/**
	 * Constructor for Export.
	 * @throws ArchiveReposException
	 */
	public Export() throws ArchiveReposException {
		super();
	}
	
	/**
	 * Method to export instances within the specified time span to a destination specified by a directory path. 
	 * It calls ArchiveUtil.getEndTime to compute the end time from the specified time span 
	 * and then calls the exportInstances method.
	 * 
	 * @param modelId The ID of the model whose data is being exported.
	 * @param schemaVersion The schema version for the data being exported.
	 * @param outputDir Top level directory for the export.
	 * @param filterColumn Either CreationTime or TerminationTime.
	 * @param timeSpan The timeSpan specifies the qualifications of the instances to be exported.
	 * @return The number of instances exported.
	 * @throws ArchiveSQLException SQL Exception
	 * @throws ArchiveDatatypeException Invalid timespan value
	 */
	public int exportInstances(String modelId, long schemaVersion, String outputDir,
			String filterColumn, String timeSpan) 
			throws ArchiveSQLException, ArchiveIOException, ArchiveReposException, ArchiveDatatypeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.entering(CLASSNAME, "exportInstances(String modelId, long versionId, String dirPath, String timeColumn, String timeSpan)"
					, new Object[]{modelId, schemaVersion, outputDir, filterColumn, timeSpan});

		int count = 0;
		try {
			// The time span yields only an end time; the start time is passed as null. A limit of
			// 0 means file output is never split.
			count = exportInstances(modelId, schemaVersion, outputDir, null, filterColumn, null, ArchiveUtil.getEndTime(timeSpan), 0);
		} catch (DatatypeConfigurationException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.archive.Export.exportInstances",
					"76", this);
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, "exportInstances(String modelId, long versionId, String dirPath, String timeColumn, String timeSpan)", 
						ArchiveMessages.getMessage("CWMAR0060E", timeSpan), e);
			// A DatatypeConfigurationException from parsing timeSpan is logged with the span value
			// and then rethrown as ArchiveDatatypeException.
			throw new ArchiveDatatypeException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.exiting(CLASSNAME, "exportInstances(String modelId, long versionId, String dirPath, String timeColumn, String timeSpan)", count);

		return count;
	}

	/**
	 * Method to export instances within a specified time span into a specified destination directory. 
	 * The instances to be exported are within a specific time range.
	 * 
	 * @param modelId The ID of the model whose data is being exported.
	 * @param schemaVersion The schema version for the data being exported.
	 * @param outputDir Top level directory for the export.
	 * @param filterColumn Either CreationTime or TerminationTime.
	 * @param startTime The start time whose value is to be used for the timespan.
	 * @param endTime The end time whose value is to be used for the timespan.
	 * @return The number of instances exported.
	 * @throws ArchiveSQLException SQL Exception
	 */
	public int exportInstances(String modelId, long schemaVersion, String outputDir,
			String filterColumn, Calendar startTime, Calendar endTime) 
			throws ArchiveSQLException, ArchiveIOException, ArchiveReposException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.entering(CLASSNAME, "exportInstances(String modelId, long versionId, String dirPath, String timeColumn, Calendar startTime, Calendar endTime)"
					, new Object[]{modelId, schemaVersion, outputDir, filterColumn, startTime, endTime});

		// Passes no zip stream and a limit of 0, so instances go to files under outputDir with no
		// size split.
		int count = exportInstances(modelId, schemaVersion, outputDir, null, filterColumn, startTime, endTime, 0);

		if (logger.isLoggable(WsLevel.FINER))
			logger.exiting(CLASSNAME, "exportInstances(String modelId, long versionId, String dirPath, String timeColumn, Calendar startTime, Calendar endTime)", count);

		return count;
	}

	/**
	 * Method to export instances to zip stream within the specified time span. It calls ArchiveUtil.getEndTime
	 * to compute the end time from the specified time span and then calls the exportInstances method.
	 * 
	 * @param modelId The ID of the model whose data is being exported.
	 * @param schemaVersion The schema version for the data being exported.
	 * @param zipOutput ZipOutputStream.
	 * @param filterColumn Either CreationTime or TerminationTime.
	 * @param timeSpan The timeSpan specifies the qualifications of the instances to be exported.
	 * @return The number of instances exported.
	 * @throws ArchiveSQLException SQL Exception
	 * @throws ArchiveDatatypeException Invalid timespan value
	 */
	public int exportInstances(String modelId, long schemaVersion, ZipOutputStream zipOutput,
			String filterColumn, String timeSpan) 
			throws ArchiveSQLException, ArchiveIOException, ArchiveReposException, ArchiveDatatypeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.entering(CLASSNAME, "exportInstances(String modelId, long versionId, ZipOutputStream zipOutput, String timeColumn, String timeSpan)"
					, new Object[]{modelId, schemaVersion, zipOutput, filterColumn, timeSpan});

		int count = 0;
		try {
			// Zip exports are split into batches of about 1000000 bytes per MC tree. Only the end
			// of the span comes from timeSpan; the start is left null.
			count = exportInstances(modelId, schemaVersion, null, zipOutput, filterColumn, null, ArchiveUtil.getEndTime(timeSpan), 1000000);
		} catch (DatatypeConfigurationException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.archive.Export.exportInstances",
					"133", this);
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, "exportInstances(String modelId, long versionId, ZipOutputStream zipOutput, String timeColumn, String timeSpan)", 
						ArchiveMessages.getMessage("CWMAR0060E", timeSpan), e);
			// Same handling as the directory variant: a failed time-span conversion is rethrown as
			// ArchiveDatatypeException.
			throw new ArchiveDatatypeException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.exiting(CLASSNAME, "exportInstances(String modelId, long versionId, ZipOutputStream zipOutput, String timeColumn, String timeSpan)", count);

		return count;
	}
	
	/**
	 * Method to export instances to zip stream for the instances within the specified time span. 
	 * 
	 * @param modelId The ID of the model whose data is being exported.
	 * @param schemaVersion The schema version for the data being exported.
	 * @param zipOutput ZipOutputStream.
	 * @param filterColumn Either CreationTime or TerminationTime.
	 * @param startTime The start time whose value is to be used for the timespan.
	 * @param endTime The end time whose value is to be used for the timespan.
	 * @return The number of instances exported.
	 * @throws ArchiveSQLException SQL Exception
	 */
	public int exportInstances(String modelId, long schemaVersion, ZipOutputStream zipOutput,
			String filterColumn, Calendar startTime, Calendar endTime) 
			throws ArchiveSQLException, ArchiveIOException, ArchiveReposException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.entering(CLASSNAME, "exportInstances(String modelId, long versionId, ZipOutputStream zipOutput, String timeColumn, Calendar startTime, Calendar endTime)"
					, new Object[]{modelId, schemaVersion, zipOutput, filterColumn, startTime, endTime});

		// Uses the same 1000000-byte batch limit as the time-span zip export.
		int count = exportInstances(modelId, schemaVersion, null, zipOutput, filterColumn, startTime, endTime, 1000000);

		if (logger.isLoggable(WsLevel.FINER))
			logger.exiting(CLASSNAME, "exportInstances(String modelId, long versionId, ZipOutputStream zipOutput, String timeColumn, Calendar startTime, Calendar endTime)", count);

		return count;
	}

	/**
	 * Exports the model instances data of each top-level MC and its children, either to files 
	 * or into the ZIP stream.
	 * 
	 * @param modelId The ID of the model whose data is being exported.
	 * @param schemaVersion The schema version for the data being exported.
	 * @param outputDir Top level directory for the export.
	 * @param zipOutput ZipOutputStream.
	 * @param filterColumn Either CreationTime or TerminationTime.
	 * @param startTime The start time whose value is to be used for the timespan.
	 * @param endTime The end time whose value is to be used for the timespan.
	 * @param maxZipFileSize The max zip file size. If 0, the file can grow in size till all the instances are extracted. 
	 * @return The number of instances exported.
	 * @throws ArchiveSQLException SQL Exception
	 */
	private int exportInstances(String modelId, long schemaVersion, String outputDir,
			ZipOutputStream zipOutput, String filterColumn, Calendar startTime, Calendar endTime, long maxZipFileSize) 
			throws ArchiveSQLException, ArchiveIOException, ArchiveReposException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.entering(CLASSNAME, "exportInstances(String modelId, long versionId, String dirPath, ZipOutputStream zipOutput, String timeColumn, Calendar startTime, Calendar endTime, int maxFileSize)"
					, new Object[]{modelId, schemaVersion, outputDir, zipOutput, filterColumn, startTime, endTime, maxZipFileSize});

		if (logger.isLoggable(WsLevel.INFO))
			logger.log(WsLevel.INFO, ArchiveMessages.getMessage("CWMAR0080I", new Object[]{"Export", modelId, String.valueOf(schemaVersion)}));
		
		int count = 0;
		// One timestamp is shared by every top-level MC in this run. Only the zip batching path
		// takes a newer one.
		String fileTimeStamp = ArchiveUtil.getFileTimeStamp();	// get the current timestamp

		// The DMS flag and the top-level MC list are read once per run and apply to every MC
		// exported below.
		boolean dmsEnabled = dmsEnabled(modelId, schemaVersion);
		// get the top level mc id list for this model
		List<String> topLevelMCIdList = getTopLevelMCList(modelId, schemaVersion);

		// Each top-level MC builds its own tree and flushes its own zip entries, so the total is
		// the sum of their top-level instance counts.
		for (String mcId : topLevelMCIdList)
			count += exportInstancesForMC(modelId, mcId, schemaVersion, 
										dmsEnabled, outputDir, fileTimeStamp,
										zipOutput, filterColumn, startTime, endTime, maxZipFileSize);

		// if zipOutput is non null and count = 0(ie no files really), write an empty file into the stream. i.e insert 1 blank file
		if(zipOutput != null && count == 0){ 
				// The count covers only top-level instances. When it is 0, a "0 Instance" entry is
				// written so the result shows that no instances matched.
				insertEmptyFile(zipOutput);
		}		
		
		if (logger.isLoggable(WsLevel.INFO))
			logger.log(WsLevel.INFO, ArchiveMessages.getMessage("CWMAR0081I", new Object[]{count, modelId, String.valueOf(schemaVersion), "Export"}));

		if (logger.isLoggable(WsLevel.FINER))
			logger.exiting(CLASSNAME, "exportInstances(String modelId, long versionId, String dirPath, ZipOutputStream zipOutput, String timeColumn, Calendar startTime, Calendar endTime, int maxFileSize)", count);

		return count;
	}

	/**
	 * Export instances of one top-level MC type.
	 * 
	 * @param modelId The ID of the model whose data is being exported.
	 * @param mcId The MC ID.
	 * @param schemaVersion The schema version for the data being exported.
	 * @param dmsEnabled dmsEnabled flag.
	 * @param dmsTopLevelDir Top level directory for DMS.
	 * @param fileTimeStamp The file timestamp to be used to generate files.
	 * @param zipOutToClient ZipOutputStream.
	 * @param dimension Either CreationTime or TerminationTime.
	 * @param startTime The start time whose value is to be used for the timespan.
	 * @param endTime The end time whose value is to be used for the timespan.
	 * @param maxFileSize The max file size.
	 * @return The number of instances exported for a MC.
	 * @throws ArchiveSQLException SQL Exception
	 */
	private int exportInstancesForMC(String modelId, String mcId, long schemaVersion, 
			boolean dmsEnabled, String dmsTopLevelDir, String fileTimeStamp,
			ZipOutputStream zipOutToClient, String dimension, Calendar startTime, Calendar endTime, long maxFileSize) 
			throws ArchiveSQLException, ArchiveIOException, ArchiveReposException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.entering(CLASSNAME, "exportInstancesForMC(String modelId, String mcId, long versionId, boolean dmsEnabled, String dirPath, String fileTimeStamp, ZipOutputStream zipOutToClient, String timeColumn, Calendar startTime, Calendar endTime, int maxFileSize)"
					, new Object[]{modelId, mcId, schemaVersion, dmsEnabled, dmsTopLevelDir, fileTimeStamp, zipOutToClient, dimension, startTime, endTime, maxFileSize});

		int countMarker = 0;
		
		String schemaName = getSchema(modelId, schemaVersion);

		// The mode follows from the stream alone: with no zip stream, output goes to files under
		// dmsTopLevelDir, and the size limit and client writes are skipped.
		boolean exportToFile = zipOutToClient == null;
		// build the tree of this MC and its child MCs
		BaseReposAccess.MCTree mcTree = getChildMCTree(modelId, mcId, schemaVersion, schemaName, dmsEnabled, dmsTopLevelDir, fileTimeStamp, null, 3);
		List<Long> mciidList = null;

		// A null dimension, or any value other than CreationTime or TerminationTime
		// (case-insensitive), leaves mciidList null. No instances are then exported and the count
		// for this MC is 0.
		if(dimension!= null){
			if (dimension.equalsIgnoreCase("CreationTime"))
				mciidList = queryViewForTargetMCIIDs(mcTree.getMCViewName(), "CREATION_TIME", startTime, endTime);
			else if (dimension.equalsIgnoreCase("TerminationTime"))
				mciidList = queryViewForTargetMCIIDs(mcTree.getMCViewName(), "TERMINATION_TIME", startTime, endTime);
		
		}
		
		if(mciidList != null){
			for (Long mciid : mciidList) {
				exportMCAndChildren(mciid, mcTree, exportToFile);
				// if exporting to disk, no need to keep checking size or limiting it
				if (!exportToFile) {
					// The size check runs only after a whole top-level instance and all of its
					// children have been written, so one buffered batch can exceed maxFileSize by
					// up to one instance tree. A maxFileSize of 0 turns the check off.
					if (maxFileSize != 0 && mcTree.isFileTooBig(maxFileSize)) {
						mcTree.closeInstanceOutputStream();
						writeMCAndChildrenToClient(mcTree, zipOutToClient);
						// Each flushed batch adds new entries to the same zip, and ZipOutputStream
						// rejects a repeated entry name, so the tree is reset with a fresh
						// timestamp before the next instance is buffered.
						mcTree.reset(ArchiveUtil.getFileTimeStamp());
					}
				}
			}
		}
		// The instance stream is closed before its bytes are copied, so the last batch holds
		// everything written to it. This runs even when mciidList is null, so heading and instance
		// streams are still written for a model with no matching instances.
		mcTree.closeInstanceOutputStream();

		// no need to write to client if you are extracting to disk
		if (!exportToFile){
			writeMCAndChildrenToClient(mcTree, zipOutToClient);
		}

		// Only top-level instances are counted. Child instances written by exportMCAndChildren add
		// nothing to the total.
		if (mciidList != null) {countMarker = mciidList.size();}
		if (logger.isLoggable(WsLevel.FINER))
			logger.exiting(CLASSNAME, "exportInstancesForMC(String modelId, String mcId, long versionId, boolean dmsEnabled, String dirPath, String fileTimeStamp, ZipOutputStream zipOutToClient, String timeColumn, Calendar startTime, Calendar endTime, int maxFileSize)", countMarker);
		return countMarker;
	}
	
	/**
	 * Private method that exports an MC instance and, recursively, the instances of its child MCs
	 * to the instance output streams of the MCTree. 
	 * 
	 * @param mciid The MC Instance ID.
	 * @param mcTree MCTree.
	 * @param exportToFile true condition for export to file.
	 * @throws ArchiveIOException
	 * @throws ArchiveSQLException
	 */	
	private void exportMCAndChildren(long mciid, BaseReposAccess.MCTree mcTree, boolean exportToFile) 
			throws ArchiveIOException, ArchiveSQLException 
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.entering(CLASSNAME, "exportMCAndChildren(long mciid, MCTree mcTree, boolean exportToFile)"
					, new Object[]{mciid, mcTree, exportToFile});

		// The output stream is chosen by the tree from the export mode, so file and zip exports
		// share this path.
		String mcView = mcTree.getMCViewName();
		List<Object[]> mcColumnList = mcTree.getMCColumnInfoList();
		OutputStream os = mcTree.getInstanceOutputStream(exportToFile);
		
		// process the main MC 
		exportMCInstance(mciid, mcView, mcColumnList, os);
		
		List<MCTree> childMCTreeList = mcTree.getChildMCTreeList();
		if (childMCTreeList == null) {
			return;
		}

		for (MCTree childMCTree : childMCTreeList) {
			// Child instances are found by the parent's MCIID in each child view, and the
			// recursion goes as deep as the child tree does. For example, 2 child views with 3
			// matching rows each write 6 child rows under this instance.
			List<Long> mciidList = queryForChildMCIIDs(childMCTree.getMCViewName(), mciid);
			for (Long childMCIId : mciidList) {
				exportMCAndChildren(childMCIId, childMCTree, exportToFile);
			}			
		}			

		if (logger.isLoggable(WsLevel.FINER))
			logger.exiting(CLASSNAME, "exportMCAndChildren(long mciid, MCTree mcTree, boolean exportToFile)");
	}
	
	private void exportMCInstance(long mciid, String mcViewName, List<Object[]> mcColumnInfoList, OutputStream instanceOutputStream) 
			throws ArchiveIOException, ArchiveSQLException 
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.entering(CLASSNAME, "exportMCInstance(long mciid, String mcViewName, List<Object[]> mcColumnInfoList, OutputStream instanceOutputStream)"
					, new Object[]{mciid, mcViewName, mcColumnInfoList, instanceOutputStream});

		try {
			StringBuilder sqlBuilder = new StringBuilder();
		    sqlBuilder.append("SELECT * FROM ").append(mcViewName)
		    		.append(" WHERE ").append("MCIID").append("=?");
		    
		    // Only the MCIID is bound as a parameter; the view name comes from the MC tree.
		    PreparedStatement instanceStatement = getConnection().prepareStatement(sqlBuilder.toString());
		    ResultSet instanceResultSet = null;
		    try {
	    	instanceStatement.setLong(1, mciid);	    	

		    instanceResultSet = instanceStatement.executeQuery();
					
			// Only the first row for the MCIID is written. If no row matches, nothing is written
			// and no error is raised.
			if (instanceResultSet.next()){
				String instanceRow = ArchiveUtil.generateCSVInstance(instanceResultSet, mcColumnInfoList);
				// Each row is encoded as UTF-16LE and flushed right away, so the stream always
				// holds whole rows when its size is checked.
				instanceOutputStream.write(instanceRow.getBytes("UTF-16LE"));
				instanceOutputStream.flush();
			}
			
		    } finally {
			// close the instance result set and statement
			if (instanceResultSet != null)
				instanceResultSet.close();
			instanceStatement.close();
		    }
			
		} catch (SQLException ex){
			FFDCFilter.processException(ex, "com.ibm.wbimonitor.archive.Export.exportMCInstance", "328", this);
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, "exportMCInstance(long mciid, String mcViewName, List<Object[]> mcColumnInfoList, OutputStream instanceOutputStream)", 
						ArchiveMessages.getMessage("CWMAR0029E", new Object[] {mciid, mcViewName, "Export"}), ex);
			throw new ArchiveSQLException(ex);
		} catch (IOException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.archive.Export.exportMCInstance",
					"334", this);
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, "exportMCInstance(long mciid, String mcViewName, List<Object[]> mcColumnInfoList, OutputStream instanceOutputStream)", 
						ArchiveMessages.getMessage("CWMAR0043E", new Object[] {mciid, mcViewName, "Export"}), e);
			throw new ArchiveIOException(e);
		}
			
		if (logger.isLoggable(WsLevel.FINER))
			logger.exiting(CLASSNAME, "exportMCInstance(long mciid, String mcViewName, List<Object[]> mcColumnInfoList, OutputStream instanceOutputStream)");
	}	
	
	/**
	 * For each byte stream for the MCTree and the MCTree's children,
	 * write it to the zipOutputStream.
	 * 
	 * @param mcTree MCTree.
	 * @param zipOutToClient ZipOutputStream.
	 * @throws ArchiveIOException
	 */
	private void writeMCAndChildrenToClient(BaseReposAccess.MCTree mcTree, ZipOutputStream zipOutToClient) 
			throws ArchiveIOException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.entering(CLASSNAME, "writeMCAndChildrenToClient(MCTree mcTree, ZipOutputStream zipOutToClient)"
					, new Object[]{mcTree, zipOutToClient});

		// write the main MC files to the client
		writeMCToClient((ByteArrayOutputStream)mcTree.getHfOutputStream(), mcTree.getMCHeadingFileName(), 
				zipOutToClient);
		writeMCToClient((ByteArrayOutputStream)mcTree.getInstanceOutputStream(), mcTree.getMCFileName(), 
				zipOutToClient);

		// Children are written depth-first after their parent, matching the order used by
		// exportMCAndChildren.
		List<MCTree> childMCTreeList = mcTree.getChildMCTreeList();
		if (childMCTreeList == null)
			return;

		// write the child MC's files to the client
		for (MCTree childMCTree : childMCTreeList) { 
			writeMCAndChildrenToClient(childMCTree, zipOutToClient);
		}	
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.exiting(CLASSNAME, "writeMCAndChildrenToClient(MCTree mcTree, ZipOutputStream zipOutToClient)");
	}

	/**
	 * write a MC's hf(heading) and instance(contents) data to client
	 * 
	 * @param baOutputStream ByteArrayOutputStream.
	 * @param fileName fileName.
	 * @param zipOutToClient ZipOutputStream.
	 * @throws ArchiveIOException
	 */
	private void writeMCToClient(ByteArrayOutputStream baOutputStream, String fileName,
			ZipOutputStream zipOutToClient) throws ArchiveIOException 
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.entering(CLASSNAME, "writeMCToClient(ByteArrayOutputStream baOutputStream, String fileName, ZipOutputStream zipOutToClient)"
					, new Object[]{baOutputStream, fileName, zipOutToClient});

		try {
			// A null buffer is skipped without adding an entry. Otherwise each buffer becomes
			// exactly one complete zip entry named fileName.
			if(baOutputStream !=  null){
				zipOutToClient.putNextEntry(new ZipEntry(fileName));
				zipOutToClient.write(baOutputStream.toByteArray());
				zipOutToClient.closeEntry();
			}
		} catch (IOException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.archive.Export.writeMCToClient",
					"389", this);
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, "writeMCToClient(ByteArrayOutputStream baOutputStream, String fileName, ZipOutputStream zipOutToClient)", 
						ArchiveMessages.getMessage("CWMAR0044E", fileName), e);
			throw new ArchiveIOException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.exiting(CLASSNAME, "writeMCToClient(ByteArrayOutputStream baOutputStream, String fileName, ZipOutputStream zipOutToClient)");
	}
	
	
	/**
	 * Writes an empty "0 Instance" entry into the zip stream.
	 * 
	 * @param zipOutput ZipOutputStream
	 * @throws ArchiveIOException 
	 */
	private void insertEmptyFile(ZipOutputStream zipOutput) throws ArchiveIOException 
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.entering(CLASSNAME, "insertEmptyFile(ZipOutputStream zipOutput)"
					, new Object[]{zipOutput});
        
		try {
			// The entry is opened and closed with no data, so it has zero length.
			zipOutput.putNextEntry(new ZipEntry("0 Instance"));
			zipOutput.closeEntry();
		} catch (IOException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.archive.Export.insertEmptyFile",
					"419", this);
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, CLASSNAME, "insertEmptyFile(ZipOutputStream zipOutput)", 
						ArchiveMessages.getMessage("CWMAR0044E", "0 Instance"), e);
			throw new ArchiveIOException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.exiting(CLASSNAME, "insertEmptyFile(ZipOutputStream zipOutput)");
	}

}
