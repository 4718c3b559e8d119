package com.ibm.wbimonitor.archive;

import com.ibm.wbimonitor.archive.exceptions.ArchiveDatatypeException;
import com.ibm.wbimonitor.archive.exceptions.ArchiveIOException;
import com.ibm.wbimonitor.archive.exceptions.ArchiveReposException;
import com.ibm.wbimonitor.archive.exceptions.ArchiveSQLException;
import com.ibm.wbimonitor.repository.apis.RepositoryAccess;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.io.OutputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.datatype.DatatypeConfigurationException;

/**
 * This class retrieves monitoring context instances for a model, exports them in CSV format,
 * and then deletes the monitoring context instances from the repository.
 */
public class Archive extends BaseReposAccess{

    public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2010.";

    private final static String CLASSNAME = Archive.class.getName();
    private static Logger logger = Logger.getLogger(CLASSNAME, "com.ibm.wbimonitor.archive.messages");


    /**
     * Default constructor.
     * @throws ArchiveReposException if the repository cannot be accessed.
     */
    public Archive() throws ArchiveReposException {
     super();
    }

    /**
     * @param r The RepositoryAccess object to be used for the repository access.
     */
    public Archive(RepositoryAccess r) {
        super(r);
    }

    /**
     * Archives the monitor instances for the specified model for a specified amount of time, i.e.
     * from the current time back to the specified length of time ago.
     *
     * @param modelID The UID of the model to be archived, in string format.
     * @param versionID The monitor version id of the model to be archived.
     * @param filename The path of the directory for the resulting CSV files.
     * @param timeSpan The timespan to archive. The format is <code>\"nY nM nD\"</code>, where each <code>n</code>
     * is an integer representing the number of years, months, or days to go back in time. As an example:
     * “2Y 6M 15D” means back 2 years, six months, and 15 days.
     * @return the number of monitor instances being archived.
     *
     * @throws ArchiveReposException if the repository cannot be accessed.
     * @throws ArchiveSQLException if a non-recoverable SQLException is encountered.
     * @throws ArchiveIOException if a non-recoverable IOException is encountered.
     * @throws ArchiveDatatypeException if a non-recoverable DatatypeConfigurationException is encountered.
     */
    public int archiveInstances(String modelID, long versionID, String filename, String timeSpan) throws ArchiveSQLException, ArchiveIOException, ArchiveReposException, ArchiveDatatypeException{

        if (logger.isLoggable(WsLevel.FINER)){
            logger.entering(CLASSNAME, "archiveInstances(String modelId, long versionId, String dirPath, String timeSpan)", new Object[]{modelID, versionID, filename, timeSpan});
        }

        // Convert timeSpan to EndTime, which is the target stop time for this archive operation.
        int numInstanceArchived = 0;
        try {
            // Converts a span such as "2Y 6M 15D" into the end time. A
            // DatatypeConfigurationException raised here is reported as ArchiveDatatypeException.
            Calendar endTime = ArchiveUtil.getEndTime(timeSpan);
            // A null start time, a null timestamp and a zero size limit mean a fresh file
            // timestamp and no file rollover. Only the count is returned.
            numInstanceArchived = (Integer)archiveInstances(modelID, versionID, filename, null, endTime, null, 0L)[0];

        } catch (DatatypeConfigurationException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.archive.Archive.archiveInstances", "75", this);
            if (logger.isLoggable(WsLevel.SEVERE)){
                logger.logp(WsLevel.SEVERE, CLASSNAME, "archiveInstances(String modelId, long versionId, String dirPath, String timeSpan)", ArchiveMessages.getMessage("CWMAR0060E", timeSpan), e);
            }
            throw new ArchiveDatatypeException(e);
        }

        if (logger.isLoggable(WsLevel.FINER)){
            logger.exiting(CLASSNAME, "archiveInstances(String modelId, long versionId, String dirPath, String timeSpan)", numInstanceArchived);
        }
        return numInstanceArchived;
    }


    /**
     * Archives the monitor instances for the specified model for a specified amount of time, i.e.
     * from the current time back to the specified length of time ago.
     *
     * @param modelID The UID of the model to be archived, in string format.
     * @param versionID The monitor version id of the model to be archived.
     * @param dirPath The path of the directory for the resulting CSV files.
     * @param timeSpan The timespan to archive. The format is <code>\"nY nM nD\"</code>, where each <code>n</code>
     * is an integer representing the number of years, months, or days to go back in time. As an example:
     * “2Y 6M 15D” means back 2 years, six months, and 15 days.
     * @param timeStamp The timestamp of the first file generated; a new one is generated if null or empty.
     * @param fileSizeLimit the size limit for each file; 0 means no limit.
     * @return An <code>Object</code> array <code>[Integer, String]</code> where {@code Integer } is the number of monitor instances being archived and {@code String} is the timestamp of the most recent file. 
     *
     * @throws ArchiveReposException if the repository cannot be accessed.
     * @throws ArchiveSQLException if a non-recoverable SQLException is encountered.
     * @throws ArchiveIOException if a non-recoverable IOException is encountered.
     * @throws ArchiveDatatypeException if a non-recoverable DatatypeConfigurationException is encountered.
     */
    public Object []  archiveInstances(String modelID, long versionID, String dirPath, String timeSpan, String timeStamp, long fileSizeLimit) throws ArchiveSQLException, ArchiveIOException, ArchiveReposException, ArchiveDatatypeException{

        if (logger.isLoggable(WsLevel.FINER)){
            logger.entering(CLASSNAME, "archiveInstances(String modelId, long versionId, String dirPath, String timeSpan, String timeStamp, long maxFileSize)", new Object[]{modelID, versionID, dirPath, timeSpan, timeStamp, fileSizeLimit});
        }

        // Convert timeSpan to EndTime, which is the target stop time for this archive operation.
        Object [] results = null;
        try {
            Calendar endTime = ArchiveUtil.getEndTime(timeSpan);
            // The start time is null, so only the end time bounds the selection. The caller's
            // timestamp and size limit are passed through unchanged.
            results = archiveInstances(modelID, versionID, dirPath, null, endTime, timeStamp, fileSizeLimit);

        } catch (DatatypeConfigurationException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.archive.Archive.archiveInstances", "118", this);
            if (logger.isLoggable(WsLevel.SEVERE)){
                logger.logp(WsLevel.SEVERE, CLASSNAME, "archiveInstances(String modelId, long versionId, String dirPath, String timeSpan, String timeStamp, long maxFileSize)", ArchiveMessages.getMessage("CWMAR0060E", timeSpan), e);
            }
            throw new ArchiveDatatypeException(e);
        }

        if (logger.isLoggable(WsLevel.FINER)){
            logger.exiting(CLASSNAME, "archiveInstances(String modelId, long versionId, String dirPath, String timeSpan, String timeStamp, long maxFileSize)", results);
        }
        return results;
    }

    /**
     * Archives the monitor instances for the specified model between the given start and end times.
     *
     * @param modelID The UID of the model to be archived, in string format.
     * @param versionID The monitor version id of the model to be archived.
     * @param filename The path of the directory for the resulting CSV files.
     * @param startTime The start time; may be null.
     * @param endTime The end time.
     * @return the number of monitor instances being archived.
     *
     * @throws ArchiveReposException if the repository cannot be accessed.
     * @throws ArchiveSQLException if a non-recoverable SQLException is encountered.
     * @throws ArchiveIOException if a non-recoverable IOException is encountered.
     */
    public int archiveInstances(String modelID, long versionID, String filename, Calendar startTime, Calendar endTime) throws ArchiveSQLException, ArchiveIOException, ArchiveReposException{
        if (logger.isLoggable(WsLevel.FINER)){
            logger.entering(CLASSNAME, "archiveInstances(String modelId, long versionId, String dirPath, Calendar startTime, Calendar endTime)", new Object[]{modelID, versionID, filename, startTime, endTime});
        }

        // A null timestamp and a zero size limit give a fresh file timestamp and no rollover. The
        // timestamp in the result is discarded.
        int numInstanceArchived = (Integer)archiveInstances(modelID, versionID, filename, startTime, endTime, null, 0L)[0];

        if (logger.isLoggable(WsLevel.FINER)){
            logger.exiting(CLASSNAME, "archiveInstances(String modelId, long versionId, String dirPath, Calendar startTime, Calendar endTime)", numInstanceArchived);
        }
        return numInstanceArchived;
    }


    /**
     * @param modelID The UID of the model to be archived, in string format.
     * @param versionID The monitor version id of the model to be archived.
     * @param filename The path of the directory for the resulting CSV files.
     * @param startTime The start time; may be null.
     * @param endTime The end time.
     * @param timeStamp The timestamp of the first file generated; a new one is generated if null or empty.
     * @param fileSizeLimit the size limit for each file; 0 means no limit.
     * @return The number of monitor instances archived and the file timestamp, wrapped in an <code>Object</code> array. 
     *         The first item is an Integer indicating the number of monitor instances archived.
     *         The second item is a String with the timestamp of the most recent file.
     *
     * @throws ArchiveSQLException if a non-recoverable SQLException is encountered.
     * @throws ArchiveIOException if a non-recoverable IOException is encountered.
     * @throws ArchiveReposException if the repository cannot be accessed.
     */
    private Object [] archiveInstances(String modelID, long versionID, String filename, Calendar startTime, Calendar endTime, String timeStamp, long fileSizeLimit) throws ArchiveSQLException, ArchiveIOException, ArchiveReposException{
        if (logger.isLoggable(WsLevel.FINER)){
            logger.entering(CLASSNAME, "archiveInstances(String modelId, long versionId, String dirPath, Calendar startTime, Calendar endTime, String timeStamp, long maxFileSize)", new Object[]{modelID, versionID, filename, startTime, endTime});
        }

        if (logger.isLoggable(WsLevel.INFO)){
            logger.log(WsLevel.INFO, ArchiveMessages.getMessage("CWMAR0080I", new Object[]{"Archive", modelID, String.valueOf(versionID)}));
        }

        // Set autocommit to false so we can roll back any changes that fail
        try {        
            // Turning autocommit off makes commitDB and rollbackDB the only transaction boundaries
            // for the whole run, across all top-level MCs.
            getConnection().setAutoCommit(false);
        } catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.archive.Archive.archiveInstances", "107", this);
            if (logger.isLoggable(WsLevel.SEVERE)){
                logger.logp(WsLevel.SEVERE, CLASSNAME, "archiveInstances(String modelId, long versionId, String dirPath, Calendar startTime, Calendar endTime, String timeStamp, long maxFileSize)", ArchiveMessages.getMessage("CWMAR0028E"), e);
            }
            throw new ArchiveSQLException(e);
        }

        int numInstanceArchived = 0;
        String fileNameCurrentPart = timeStamp;
        // A null or empty timestamp gets a fresh one, so the first file always has a name part.
        if (fileNameCurrentPart == null || fileNameCurrentPart.equalsIgnoreCase("") ){
            fileNameCurrentPart =  ArchiveUtil.getFileTimeStamp();
        }
        
        boolean usingDMS = dmsEnabled(modelID, versionID);
        // A non-numeric property value makes Integer.parseInt throw NumberFormatException.
        // batchSize limits the top-MC query used outside Derby. entrySize limits each IN list and
        // each delete chunk.
        int batchSize = Integer.parseInt(System.getProperty("com.ibm.wbimonitor.archive.batchsize", "1000"));
        int entrySize = Integer.parseInt(System.getProperty("com.ibm.wbimonitor.archive.entrysize", "200"));
        
        // Get each top level MC
        List<String> topLevelMCs = getTopLevelMCList(modelID, versionID);
        Iterator<String> mcIter = topLevelMCs.iterator();
        // The file timestamp is threaded through each MC, so after a size rollover the next MC
        // continues with the latest value.
        while (mcIter.hasNext()){
            String mcID = mcIter.next();
            Object [] results = archiveInstancesForMC(modelID, mcID, versionID, usingDMS, filename, fileNameCurrentPart, startTime, endTime, fileSizeLimit, batchSize, entrySize);
            // The total counts top-level rows only, summed over every top-level MC.
            numInstanceArchived += (Integer)results[0];
            fileNameCurrentPart = (String) results[1];
        }

        if (logger.isLoggable(WsLevel.INFO)){
            String userName = ArchiveProperties.getUserName();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");

            // A null bound is logged as null.
            String startTimeStr = startTime == null ? null : sdf.format(startTime.getTime());
            String endTimeStr = endTime == null ? null : sdf.format(endTime.getTime());
            if (userName != null){
                logger.log(WsLevel.INFO, ArchiveMessages.getMessage("CWMAR0083I", new Object[]{numInstanceArchived, modelID, String.valueOf(versionID), userName, startTimeStr, endTimeStr}));
            } else {
                logger.log(WsLevel.INFO, ArchiveMessages.getMessage("CWMAR0084I", new Object[]{numInstanceArchived, modelID, String.valueOf(versionID), startTimeStr, endTimeStr}));
            }
        }

        // Contract for callers: element 0 is an Integer count and element 1 is the latest file
        // timestamp.
        Object[] returnValue = new Object[] {new Integer(numInstanceArchived), fileNameCurrentPart};

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.exiting(CLASSNAME, "archiveInstances(String modelId, long versionId, String dirPath, Calendar startTime, Calendar endTime, String timeStamp, long maxFileSize)", returnValue);
        }

        return returnValue;
    }

  
    /**
     * Returns [Integer, String]: the number of top-level rows archived for this MC and the file
     * timestamp in use at the end, which the caller passes on to the next MC.
     */
    private Object[] archiveInstancesForMC(String modelID, String mcID, long versionID, boolean usingDMS, String filename, String fileNameCurrentPart, Calendar startTime, Calendar endTime, long fileSizeLimit, int batchSize, int entrySize ) throws ArchiveSQLException, ArchiveIOException, ArchiveReposException{
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.entering(CLASSNAME, "archiveInstancesForMC(String modelId, String mcId, long versionId, boolean dmsEnabled, String dirPath, String fileTimeStamp, Calendar startTime, Calendar endTime, long maxFileSize, int batchSize, int entrySize)",
                    new Object[] {modelID, mcID, versionID, usingDMS, filename, fileNameCurrentPart, startTime, endTime, fileSizeLimit, batchSize, entrySize});
        }
        
        int numInstanceArchived = 0;
        String fileNamePart = fileNameCurrentPart;

        // One tree is built per top-level MC and reused for every round. reset switches its output
        // file when the size limit is hit.
        MCTree topMCTree = getChildMCTree(modelID, mcID, versionID, getSchema(modelID, versionID), usingDMS, filename, fileNamePart, null, 1);

        try {
            if (!ArchiveUtil.isDerby()) {
                // The count is taken once, before any deletes, and bounds the number of rounds.
                int totalRows = queryInstanceCountForMC(topMCTree.getMCViewName(), "TERMINATION_TIME", startTime, endTime);

                // No offset is passed to the batch query, so each round picks up new rows only
                // because archiveMCInstance has already deleted the rows of the previous round.
                // The loop ends once the archived count reaches the count taken up front, or
                // earlier if a round returns nothing.
                while (numInstanceArchived < totalRows) {
                    // Archive top MC only. archiveMCAndChildren will recurse to the children
                    int numInstancesFromQuery = archiveFromTopMC(topMCTree, batchSize, entrySize, startTime, endTime);
                    // Stops the loop when fewer matching rows remain than were counted at the
                    // start. Without this check the loop would repeat empty rounds forever.
                    if (numInstancesFromQuery == 0)
                        break; //nothing's to be retrieved

                    // Each round's CSV output and deletes are committed before the next round
                    // starts. A later rollback therefore undoes only the current round, and rows
                    // from rounds that were already committed stay deleted and written.
                    commitDB();

                    // Note: this is the total instances in each batch. For some MC,
                    // Instances may contain duplicates because of MC recursive references. 
                    // The instances in the first level of a given MC do not contain duplicates. 
                    numInstanceArchived += numInstancesFromQuery;

                    // if fileSizeLimit equals 0, no limit is set.
                    if (fileSizeLimit != 0 && topMCTree.isFileTooBig(fileSizeLimit)) {
                        topMCTree.closeInstanceOutputStream();
                        String newFileNamePart = ArchiveUtil.getFileTimeStamp();
                        topMCTree.reset(newFileNamePart);
                        String  currentMCFileName = topMCTree.getMCFileName();
                        // The returned timestamp is taken back from the tree's file name after
                        // reset, not from the value just generated.
                        fileNamePart = ArchiveUtil.getFileTimeStamp(currentMCFileName);
                    }
                }
            } else {
                // On Derby all matching MCIIDs are read up front and processed in slices of
                // entrySize instead of repeated batch queries. Example: 450 rows and entrySize 200
                // give the slices [0,200), [200,400) and [400,450). With 0 rows the loop does not
                // run.
                List<Long> allMCIIDsForTopMC = queryViewForTargetMCIIDs(topMCTree.getMCViewName(), "TERMINATION_TIME", startTime, endTime);
                int totalRows = allMCIIDsForTopMC.size();

                // Retrieve entrySize rows for each round.
                int numInstancesFromQuery = 0;
                // numInstancesFromQuery is always 0 at this point, so the first slice starts at
                // index 0.
                int fromIndex = numInstancesFromQuery;
                int toIndex = fromIndex + entrySize;
                if (toIndex > totalRows) {
                    toIndex = totalRows;
                }
                while (fromIndex < totalRows) {
                    // Using the MCIID column makes archiveFromMC pass no parent list, so top-level
                    // rows are written in query order.
                    archiveFromMC(allMCIIDsForTopMC.subList(fromIndex, toIndex), topMCTree, "MCIID", entrySize);
                    commitDB();

                    // if fileSizeLimit equals 0, no limit is set.
                    if (fileSizeLimit != 0 && topMCTree.isFileTooBig(fileSizeLimit)) {
                        topMCTree.closeInstanceOutputStream();
                        String newFileNamePart = ArchiveUtil.getFileTimeStamp();
                        topMCTree.reset(newFileNamePart);
                        String  currentMCFileName = topMCTree.getMCFileName();
                        fileNamePart = ArchiveUtil.getFileTimeStamp(currentMCFileName);
                    }

                    // Increase batch of fetch.
                    // Note: this is the total instances in each batch. For some MC,
                    // Instances may contain duplicates because of MC recursive references. 
                    // The instances in the first level of a given MC do not contain duplicates. 
                    numInstanceArchived += (toIndex - fromIndex);
                    
                    fromIndex = toIndex;
                    toIndex = toIndex + entrySize;
                    if (toIndex > totalRows) {
                        toIndex = totalRows;
                    }
                }
            }
        } catch (ArchiveSQLException e) {
            // Only SQL and IO failures are rolled back here. Other exceptions propagate without a
            // rollback.
            rollbackDB();
            topMCTree.closeInstanceOutputStream();
            throw e;
        } catch (ArchiveIOException e) {
            rollbackDB();
            topMCTree.closeInstanceOutputStream();
            throw e;
        }

        // The stream is closed on normal completion and after a rolled-back SQL or IO failure.
        topMCTree.closeInstanceOutputStream();

        Object[] returnValue = new Object[] {new Integer(numInstanceArchived), fileNamePart};
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.exiting(CLASSNAME, "archiveInstancesForMC(String modelId, String mcId, long versionId, boolean dmsEnabled, String dirPath, String fileTimeStamp, Calendar startTime, Calendar endTime, long maxFileSize, int batchSize, int entrySize)",
                    returnValue);
        }
        
        return returnValue;
    }

    
    /**
     * Archive from top MC view
     * @param mcTree The top MCTree object. 
     * @param batchSize The number of rows to fetch for the top MC
     * @param entrySize The number of MCIIDs handled per child query and delete
     * @param startTime The start time; may be null.
     * @param endTime The end time.
     * @return The number of top MC instances that have been archived
     * @throws ArchiveSQLException
     * @throws ArchiveIOException
     */
    private int archiveFromTopMC(MCTree mcTree, int batchSize, int entrySize, Calendar startTime, Calendar endTime) throws ArchiveIOException, ArchiveSQLException {

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.entering(CLASSNAME, "archiveFromTopMC(MCTree mcTree, int batchSize, int entrySize, Calendar startTime, Calendar endTime)", new Object[]{mcTree, batchSize, entrySize, startTime, endTime });
        }

        // The statement carries the batchSize limit and the TERMINATION_TIME range.
        // archiveMCInstance closes it after reading.
        PreparedStatement topMCInstanceQueryPS;
        try {
            topMCInstanceQueryPS = getTopMCInstanceQueryPS(mcTree.getMCViewName(), batchSize, "TERMINATION_TIME", startTime, endTime);
        } catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.archive.Archive.archiveTopMCInstance", "318", this);
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "archiveFromTopMC(MCTree mcTree, int batchSize, int entrySize, Calendar startTime, Calendar endTime)", ArchiveMessages.getMessage("CWMAR0029E", new Object[] { "null",
                        mcTree.getMCTableName(), "Archive" }), e);
            }
            throw new ArchiveSQLException(e);
        }

        // A null parent list means no regrouping: rows are written in the order the query returns
        // them.
        int numInstanceArchived = archiveMCAndChildren(null, mcTree, topMCInstanceQueryPS, entrySize);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.exiting(CLASSNAME, "archiveFromTopMC(MCTree mcTree, int batchSize, int entrySize, Calendar startTime, Calendar endTime)", numInstanceArchived );
        }
        return numInstanceArchived;
    }

    /**
     * Archives the rows of the MC view whose given MCIID column is in the given MCIID list. 
     * @param mciidList
     * @param mcTree
     * @param mciidColumnName
     * @param entrySize
     * @throws ArchiveIOException
     * @throws ArchiveSQLException
     */
    private void archiveFromMC(List<Long> mciidList, MCTree mcTree, String mciidColumnName, int entrySize) throws ArchiveIOException, ArchiveSQLException {

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.entering(CLASSNAME, "archiveFromMC(List<Long> mciidList, MCTree mcTree, String mciidColumnName, int entrySize)", new Object[]{mciidList, mcTree, entrySize });
        }

        // Callers only pass non-empty lists here, because both slicing loops run only while rows
        // remain.
        String inClause = ArchiveUtil.getMCIIDINClause(mciidList);
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT * FROM ");
        sb.append(mcTree.getMCViewName()).append(" WHERE ");
        sb.append(mciidColumnName);
        sb.append(" IN (").append(inClause).append(")");

        PreparedStatement mcInstanceQueryPS;

        try {
            // Ownership of the statement passes to archiveMCInstance, which closes it after the
            // rows are read.
            mcInstanceQueryPS = getConnection().prepareStatement(sb.toString());
        } catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.archive.Archive.archiveTopMCInstance", "365", this);
            if (logger.isLoggable(WsLevel.SEVERE)) {
                if (mciidColumnName.equalsIgnoreCase("PARENT_MCIID")) {
                    logger.logp(WsLevel.SEVERE, CLASSNAME, "archiveFromMC(List<Long> mciidList, MCTree mcTree, String mciidColumnName, int entrySize)", ArchiveMessages.getMessage("CWMAR0029E", new Object[] { "with ParentMCIID " + inClause,
                            mcTree.getMCTableName(), "Archive" }), e);
                } else {
                    logger.logp(WsLevel.SEVERE, CLASSNAME, "archiveFromMC(List<Long> mciidList, MCTree mcTree, String mciidColumnName, int entrySize)", ArchiveMessages.getMessage("CWMAR0029E", new Object[] { inClause, mcTree.getMCTableName(),
                            "Archive" }), e);
                }
            }

            throw new ArchiveSQLException(e);
        }

        // For child MCs the parent list is passed on, so the output is grouped in the same order
        // as the parents were written.
        if (mciidColumnName.equalsIgnoreCase("PARENT_MCIID")) {
            archiveMCAndChildren(mciidList, mcTree, mcInstanceQueryPS, entrySize);
        } else {
            archiveMCAndChildren(null, mcTree, mcInstanceQueryPS, entrySize);
        }
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.exiting(CLASSNAME, "archiveFromMC(List<Long> mciidList, MCTree mcTree, String mciidColumnName, int entrySize)");
        }
    }
    
    /**
     * Writes and deletes this level first, then queries each child MC by PARENT_MCIID in slices of
     * at most entrySize parent MCIIDs. The returned count covers this level only, so child rows
     * are not counted.
     */
    private int archiveMCAndChildren(List<Long> parentMCIIDList, MCTree mcTree, PreparedStatement mcInstanceQueryPS, int entrySize) throws ArchiveIOException, ArchiveSQLException {

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.entering(CLASSNAME, "archiveMCAndChildren(List<Long> parentMCIIDList, MCTree mcTree, PreparedStatement mcInstanceQueryPS, int entrySize)", new Object[] {parentMCIIDList, mcTree, mcInstanceQueryPS, entrySize});
        }

        // Archive the top instance of the MC
        List<Long> mciidList = archiveMCInstance(parentMCIIDList, mcTree.getMCTableName(), mcInstanceQueryPS, entrySize, mcTree.getMCColumnInfoList(), mcTree.getInstanceOutputStream(true));

        // Archive its children
        int numArchived = mciidList.size();
        
        List <MCTree> childMCTreeList = mcTree.getChildMCTreeList();
        if (childMCTreeList != null){
            Iterator<MCTree> childMCTreeListIter = childMCTreeList.iterator();
            while (childMCTreeListIter.hasNext()){
                MCTree mcChildTree = childMCTreeListIter.next();
                // Example: numArchived 450 and entrySize 200 give the slices [0,200), [200,400)
                // and [400,450). When numArchived is 0, no child query runs, so an IN list is
                // never empty.
                int fromIndex = 0;
                int toIndex = fromIndex + entrySize;
                if (toIndex > numArchived) {
                    toIndex = numArchived;
                }
                while (fromIndex < numArchived) {
                    archiveFromMC(mciidList.subList(fromIndex, toIndex), mcChildTree, "PARENT_MCIID", entrySize);
                    fromIndex = toIndex;
                    toIndex = toIndex + entrySize;
                    if (toIndex > numArchived) {
                        toIndex = numArchived;
                    }
                }
            }
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.exiting(CLASSNAME, "archiveMCAndChildren(List<Long> parentMCIIDList, MCTree mcTree, PreparedStatement mcInstanceQueryPS, int entrySize)", numArchived);
        }
        
        return numArchived;
    } 

    /**
     * 
     * @return mciidList The list of MCIIDs that are archived
     * @throws ArchiveIOException
     * @throws ArchiveSQLException
     */
    private List<Long> archiveMCInstance(List<Long> parentMCIIDList, String mcTableName, PreparedStatement mcInstanceQueryPS, int entrySize, List<Object[]> mcColumnInfoList, OutputStream instanceOutputStream)
            throws ArchiveIOException, ArchiveSQLException {

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.entering(CLASSNAME, "archiveMCInstance(List<Long> parentMCIIDList, String mcTableName, PreparedStatement mcInstanceQueryPS, int entrySize, List<Object[]> mcColumnInfoList, OutputStream instanceOutputStream)",
                    new Object[] {parentMCIIDList, mcTableName, mcInstanceQueryPS, entrySize, mcColumnInfoList, instanceOutputStream});
        }

        // The mciidList return to archiveMCAndChildren (in case the MC instance has children)
        List<Long> mciidList = new ArrayList<Long>();
        
        // output to the instanceOutputStream
        ResultSet instanceResultSet = null;
        try {
            instanceResultSet = mcInstanceQueryPS.executeQuery();

            // Get all rows for the MC instance.
            byte[] instanceInBytes = null;
            // Without a parent list, rows are streamed straight to the output without buffering.
            if (parentMCIIDList == null) { // no parentMCIID when parentMCIIDList is null
                while (instanceResultSet.next()) {
                    mciidList.add(instanceResultSet.getLong("MCIID"));
                    // Each row is encoded as UTF-16LE on its own. getBytes with this charset adds
                    // no byte-order mark.
                    instanceInBytes = ArchiveUtil.generateCSVInstance(instanceResultSet, mcColumnInfoList).getBytes("UTF-16LE");
                    instanceOutputStream.write(instanceInBytes);
                }
            } else { // Has parentMCIID to consider

                // archive to the instanceOutputStream in the order of the parentMCIIDs.
                HashMap<Long, List<Object[]> > mciidMap = new HashMap<Long, List<Object[]> >();
                while (instanceResultSet.next()) {
                    // JDBC getLong returns 0 for SQL NULL, so a NULL parent is grouped under key
                    // 0.
                    Long mciid = instanceResultSet.getLong("MCIID");
                    Long parentmciid = instanceResultSet.getLong("PARENT_MCIID");
                    instanceInBytes = ArchiveUtil.generateCSVInstance(instanceResultSet, mcColumnInfoList).getBytes("UTF-16LE");
                    Object[] instanceObject = new Object[] {mciid, instanceInBytes};
                    List<Object []> mciidList2 = mciidMap.get(parentmciid);
                    if (mciidList2 == null) {
                        mciidList2 = new ArrayList<Object []>();
                        mciidList2.add(instanceObject);
                        mciidMap.put(parentmciid, mciidList2);
                    } else {
                        mciidList2.add(instanceObject);
                    }
                }
                // Output follows the order of parentMCIIDList, not the order of the result set.
                // Rows whose parent is not in the list are never written, never returned and never
                // deleted. A parent listed twice has its children written and returned twice.
                Iterator<Long> parentMCIIDIter = parentMCIIDList.iterator();
                while(parentMCIIDIter.hasNext()) {
                    Long parentMCIID = parentMCIIDIter.next();
                    List<Object []> mciidList2 = mciidMap.get(parentMCIID);
                    if (mciidList2 != null) {
                        Iterator<Object[]> mciidIter = mciidList2.iterator();
                        while(mciidIter.hasNext()) {
                            Object [] mciidObject = mciidIter.next();
                            mciidList.add((Long)mciidObject[0]);
                            instanceOutputStream.write((byte [])mciidObject[1]);
                        }
                    }
                }
            }

            // Flush so that buffered data reaches the underlying stream.
            instanceOutputStream.flush();
            
            // Both the result set and the statement are closed here on success, so each prepared
            // statement serves exactly one query.
            instanceResultSet.close();
            mcInstanceQueryPS.close();
        } catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.archive.Archive.archiveMCInstance", "247", this);
            if (logger.isLoggable(WsLevel.SEVERE)) {
                if (parentMCIIDList == null) {
                    logger.logp(WsLevel.SEVERE, CLASSNAME, "archiveMCInstance(List<Long> parentMCIIDList, String mcTableName, PreparedStatement mcInstanceQueryPS, int entrySize, List<Object[]> mcColumnInfoList, OutputStream instanceOutputStream)", ArchiveMessages.getMessage("CWMAR0029E", new Object[]{ mciidList, mcTableName, "Archive" }), e);
                } else {
                    logger.logp(WsLevel.SEVERE, CLASSNAME, "archiveMCInstance(List<Long> parentMCIIDList, String mcTableName, PreparedStatement mcInstanceQueryPS, int entrySize, List<Object[]> mcColumnInfoList, OutputStream instanceOutputStream)", ArchiveMessages.getMessage("CWMAR0029E", new Object[] { mciidList + " with ParentMCIID "
                            + parentMCIIDList, mcTableName, "Archive" }), e);
                }
            }
            throw new ArchiveSQLException(e);
        }
        catch (IOException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.archive.Archive.archiveMCInstance", "253", this);
            if (logger.isLoggable(WsLevel.SEVERE)) {
                if (parentMCIIDList == null) {
                    logger.logp(WsLevel.SEVERE, CLASSNAME, "archiveMCInstance(List<Long> parentMCIIDList, String mcTableName, PreparedStatement mcInstanceQueryPS, int entrySize, List<Object[]> mcColumnInfoList, OutputStream instanceOutputStream)", ArchiveMessages.getMessage("CWMAR0043E", new Object[]{ mciidList, mcTableName, "Archive" }), e);
                } else {
                    logger.logp(WsLevel.SEVERE, CLASSNAME, "archiveMCInstance(List<Long> parentMCIIDList, String mcTableName, PreparedStatement mcInstanceQueryPS, int entrySize, List<Object[]> mcColumnInfoList, OutputStream instanceOutputStream)", ArchiveMessages.getMessage("CWMAR0043E", new Object[] { mciidList + " with ParentMCIID "
                            + parentMCIIDList, mcTableName, "Archive" }), e);
                }
            }
            throw new ArchiveIOException(e);
        } finally {
            try {
                if (instanceResultSet != null) {
                    instanceResultSet.close();
                }
                mcInstanceQueryPS.close();
            } catch (SQLException closeException) {
                // Ignore failures while closing.
            }
        }
 
        //Delete the monitor instance
        try {
            // Deletion happens only after every row has been written and the stream flushed, so a
            // write failure leaves the rows in the database. Nothing is committed here; the caller
            // commits or rolls back.
            deleteMCInstance(mciidList, mcTableName, entrySize);
        }
        catch (SQLException e) {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.archive.Archive.archiveMCInstance", "357", this);
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, CLASSNAME, "archiveMCInstance(List<Long> parentMCIIDList, String mcTableName, PreparedStatement mcInstanceQueryPS, int entrySize, List<Object[]> mcColumnInfoList, OutputStream instanceOutputStream)", ArchiveMessages.getMessage("CWMAR0030E", new Object[]{
                        mciidList, mcTableName, "Archive" }), e);
            }
            throw new ArchiveSQLException(e);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(CLASSNAME, "archiveMCInstance(List<Long> parentMCIIDList, String mcTableName, PreparedStatement mcInstanceQueryPS, int entrySize, List<Object[]> mcColumnInfoList, OutputStream instanceOutputStream)" );

        // The list is in output order and becomes the parent list for the child queries.
        return mciidList;
    }


}
