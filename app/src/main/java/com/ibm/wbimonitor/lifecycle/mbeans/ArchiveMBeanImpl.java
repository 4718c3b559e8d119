package com.ibm.wbimonitor.lifecycle.mbeans;

import com.ibm.wbimonitor.archive.Archive;
import com.ibm.wbimonitor.archive.ArchiveService;
import com.ibm.wbimonitor.archive.BaseReposAccess;
import com.ibm.wbimonitor.archive.Export;
import com.ibm.wbimonitor.archive.Import;
import com.ibm.wbimonitor.archive.Prune;
import com.ibm.wbimonitor.archive.exceptions.ArchiveException;
import com.ibm.wbimonitor.lifecycle.spi.mbeans.ArchiveMBean;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.File;
import java.util.Calendar;
import java.util.Properties;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * The archive MBean over the archive services: it counts, prunes, exports, archives and imports the
 * completed instances of a deployed model version. The application acronym is the model's id and the
 * generation id its version; instances are selected by their termination time, and a period is a time
 * span such as "1Y 2M 3D" back from now. Archiving writes to the archive path of the version's archive
 * service settings (ArchiveService), else to the folder archive under the server's profile, made if missing. Each call
 * opens its own repository access and closes it; a failure, such as an unknown model version, is
 * reported to the caller.
 */
public class ArchiveMBeanImpl implements ArchiveMBean {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2009.";

    private static final String CLASSNAME = ArchiveMBeanImpl.class.getName();

    private static final String COMPLETION_TIME = "TerminationTime";

    public int getInstanceCount(String applicationAcronym, long generationId, String modelName, Calendar fromDate, Calendar toDate) {
        return run(BaseReposAccess::new, access -> access.queryInstanceCountForModelVersion(applicationAcronym, generationId, COMPLETION_TIME, fromDate, toDate));
    }

    public int getInstanceCount(String applicationAcronym, long generationId, String modelName, String period) {
        return run(BaseReposAccess::new, access -> access.queryInstanceCountForModelVersion(applicationAcronym, generationId, COMPLETION_TIME, period));
    }

    public int pruneInstances(String applicationAcronym, long generationId, Calendar fromDate, Calendar toDate) {
        return run(Prune::new, prune -> prune.pruneInstances(applicationAcronym, generationId, fromDate, toDate));
    }

    public int pruneInstances(String applicationAcronym, long generationId, String period) {
        return run(Prune::new, prune -> prune.pruneInstances(applicationAcronym, generationId, period));
    }

    public int exportInstances(String applicationAcronym, long generationId, String modelName, String directory, Calendar fromDate, Calendar toDate) {
        return run(Export::new, export -> export.exportInstances(applicationAcronym, generationId, directory, COMPLETION_TIME, fromDate, toDate));
    }

    public int exportInstances(String applicationAcronym, long generationId, String modelName, String directory, String period) {
        return run(Export::new, export -> export.exportInstances(applicationAcronym, generationId, directory, COMPLETION_TIME, period));
    }

    public int exportInstancesToClient(String applicationAcronym, long generationId, ZipOutputStream zipStream, String modelName, Calendar fromDate,
            Calendar toDate) {
        return run(Export::new, export -> export.exportInstances(applicationAcronym, generationId, zipStream, COMPLETION_TIME, fromDate, toDate));
    }

    public int exportInstancesToClient(String applicationAcronym, long generationId, ZipOutputStream zipStream, String modelName, String period) {
        return run(Export::new, export -> export.exportInstances(applicationAcronym, generationId, zipStream, COMPLETION_TIME, period));
    }

    public int archiveInstances(String applicationAcronym, long generationId, String modelName, Calendar fromDate, Calendar toDate) {
        return run(Archive::new, archive -> archive.archiveInstances(applicationAcronym, generationId, archivePath(applicationAcronym, generationId), fromDate, toDate));
    }

    public int archiveInstances(String applicationAcronym, long generationId, String modelName, String period) {
        return run(Archive::new, archive -> archive.archiveInstances(applicationAcronym, generationId, archivePath(applicationAcronym, generationId), period));
    }

    public int importInstances(String applicationAcronym, long generationId, String directory) {
        return run(Import::new, in -> in.importInstances(applicationAcronym, generationId, directory));
    }

    public int importInstancesFromClient(String applicationAcronym, long generationId, ZipInputStream directory) {
        return run(Import::new, in -> in.importInstances(applicationAcronym, generationId, directory));
    }

    public boolean isImportAvailable() {
        return Import.isImportAvailable();
    }

    public String toString() {
        return "ArchiveMBean[" + CLASSNAME + "]";
    }

    /** The archive path of the version's archive service settings, else the profile's archive folder. */
    private static String archivePath(String modelId, long version) throws ArchiveException {
        ArchiveService service = new ArchiveService();
        try {
            Properties settings = service.getScheduledServiceInfo(modelId, version);
            String path = settings == null ? "" : settings.getProperty("PATH_NAME");
            File folder = new File(path.length() > 0 ? path : new File(System.getProperty("user.install.root", "."), "archive").getPath());
            folder.mkdirs();
            return folder.getPath();
        } finally {
            service.closeConnection();
        }
    }

    private interface Opening<A extends BaseReposAccess> {
        A open() throws ArchiveException;
    }

    private interface Work<A extends BaseReposAccess> {
        int on(A access) throws ArchiveException;
    }

    /** Runs the work on a repository access of its own, closed afterwards; a failure is reported with its cause. */
    private static <A extends BaseReposAccess> int run(Opening<A> opening, Work<A> work) {
        A access = null;
        try {
            access = opening.open();
            return work.on(access);
        } catch (ArchiveException e) {
            FFDCFilter.processException(e, CLASSNAME, "run");
            throw new IllegalArgumentException(e.getCause() != null ? e.getCause().toString() : e.toString());
        } finally {
            if (access != null) {
                access.closeConnection();
            }
        }
    }
}
