/*
 * Keeps the on-disk cache of one deployed item: a working directory holding a content directory, a
 * workspace directory and a pi.zip file, tied to an ItemRow. createTransitioner copies all three
 * into a new temporary directory under the working directory, together with a cloned row, so a
 * StateTransitioner changes a copy and not this cache. queryDeployedContent either streams one
 * file below the content directory or lists a directory's children. destroy deletes the three
 * entries but leaves the working directory itself.
 */
package com.ibm.wbimonitor.mss.impl;

import com.ibm.btools.dtd.rest.RestFactory;
import com.ibm.btools.dtd.rest.StoreItemFileType;
import com.ibm.btools.dtd.rest.StoreItemType;
import com.ibm.btools.dtd.rest.StoreResourcesType;
import com.ibm.wbimonitor.mss.DeployedItemException;
import com.ibm.wbimonitor.mss.db.ItemRow;
import com.ibm.wbimonitor.mss.resource.ResourceConstants;
import com.ibm.wbimonitor.mss.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * A container for the cached files of a deployed item.
 */
class CachedItem {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2008."; 
	
	private static final String CLASS_NAME = CachedItem.class.getName();
    private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbimonitor.mss.resource.messages");
    private static ResourceBundle resourceBundleMessages = ResourceConstants.RESOURCE_BUNDLE_MESSAGES;
    private static ResourceBundle resourceBundleNonMessages = ResourceConstants.RESOURCE_BUNDLE_NON_MESSAGES;

    private static final String CONTENT_DIR = "content";
    private static final String PI_FILE = "pi.zip";
    private static final String WORKSPACE = "workspace";
    protected static final String TEMP_WORKING_DIR = "tmp_";
    
    protected ItemRow item;
    protected final File workingDir;
    protected final File contentDir;
    protected final File workspaceDir;
    protected final File pi;
    
    CachedItem(ItemRow item, File parentDir) {
        this.item = item;
        this.workingDir = parentDir;
        FileUtil.debug(" CachedItem.construct: workingDir=" + parentDir.getAbsolutePath());
        this.contentDir = new File(parentDir, CONTENT_DIR);
        this.pi = new File(parentDir, PI_FILE);
        this.workspaceDir = new File(parentDir, WORKSPACE);
    }
    
    String getId() {
        return item.getId();
    }
    
    ItemRow getItem() {
        return this.item;
    }
    
    void setItem(ItemRow item) {
        this.item = item;
    }

    
    File getWorkingDir() {
        return this.workingDir;
    }

    File getWorkspaceDir() {
        return this.workspaceDir;
    }

    File getContentDir() {
        return this.contentDir;
    }
    
    File getPi() {
        return this.pi;
    }
    
    StateTransitioner createTransitioner(String id) {
        // The name carries the current millisecond, so two calls within the same millisecond get
        // the same directory name.
        File newTmpDir = new File(this.workingDir, TEMP_WORKING_DIR + System.currentTimeMillis());
        FileUtil.debug(" CachedItem.createTrans: tmp=" + newTmpDir.getAbsolutePath());
        FileUtil.recreateFailOnError(newTmpDir);
        // The transitioner gets its own row object, so this cache keeps its current row until
        // setItem replaces it.
        ItemRow newItem = (ItemRow)item.clone();

        StateTransitioner t = new StateTransitioner(newItem, newTmpDir, id);
        FileUtil.copyRecursive(this.contentDir, t.getContentDir());
        FileUtil.copyRecursive(this.workspaceDir, t.getWorkspaceDir());
        FileUtil.copyRecursive(this.pi, t.getPi());
        
        return t;
    }

    /*
     * First look for the deployed content.  At the root it is a directory that lets you then query the contents.
     */
    StoreResourcesType queryDeployedContent(String[] queryPath, OutputStream os) {

        // Each query segment goes one level below contentDir; a null or empty path means
        // contentDir itself. For example {"a","b.txt"} becomes content/a/b.txt.
        File target = contentDir;
        if (queryPath != null) {
            for (String p : queryPath) {
                target = new File(target, p);
            }
        }
        // isWithin compares canonical paths, so a path whose segments such as ".." lead outside
        // contentDir gets the same not-found error as a missing path.
        if (!target.exists() || !isWithin(contentDir, target)) {
            throw new DeployedItemException(DeployedItemException.Error.DEPLOYABLE_RESOURCE_CONTENT_NOT_FOUND);
        }

        // A file is written to os and null is returned, so a null result tells the caller the
        // content was streamed rather than listed.
        if (target.isFile()) {
            FileUtil.writeFile(target, os);
            return null;
        }

        StoreResourcesType ret = RestFactory.eINSTANCE.createStoreResourcesType();
        File[] children = target.listFiles();
        if (children != null) {
            for (File c : children) {
                StoreItemType t = RestFactory.eINSTANCE.createStoreItemType();
                t.setFileName(c.getName());
                t.setType(c.isDirectory() ? StoreItemFileType.DIRECTORY_LITERAL : StoreItemFileType.FILE_LITERAL);
                // The URI is the child's path relative to contentDir. For example, with contentDir
                // /w/content and child /w/content/a/b, the prefix plus one separator is cut off,
                // leaving "a/b".
                t.setUri(c.getAbsolutePath().substring(contentDir.getAbsolutePath().length() + 1));
                ret.getStoreItem().add(t);
            }
        }
        return ret;
    }
    
    private static boolean isWithin(File base, File target) {
        try {
            String basePath = base.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            // The separator is appended so that a sibling such as /w/content2 does not pass as
            // inside /w/content. An IOException counts as outside, which the caller reports as not
            // found.
            return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    void getProjectInterchange(OutputStream os) {
        // With no pi.zip present, nothing is written and no error is raised.
        if (this.pi.exists()) {
            FileUtil.writeFile(this.pi, os);
        }
    }

    void destroy() {
        FileUtil.deleteFailOnError(this.contentDir); 
        FileUtil.deleteFailOnError(this.pi);
        FileUtil.deleteFailOnError(this.workspaceDir);
    }
}
