/*
 * Stand-in for the admin console's application management helper: an uploaded file is copied
 * into the console user's own temporary workspace folder, where the panel reads it.
 */
package com.ibm.ws.console.appmanagement;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import javax.servlet.ServletException;

import org.apache.struts.upload.FormFile;

public class AppManagementHelper {

    /** Saves the uploaded file in the user's workspace folder and returns the copy's path. */
    public static String copyToWorkspace2(String user, FormFile upload) throws ServletException {
        try (InputStream in = upload.getInputStream()) {
            Path folder = Files.createDirectories(new File(System.getProperty("java.io.tmpdir"), "wstemp/" + user).toPath());
            Path copy = folder.resolve(new File(upload.getFileName()).getName());
            Files.copy(in, copy, StandardCopyOption.REPLACE_EXISTING);
            return copy.toString();
        } catch (IOException e) {
            throw new ServletException(e);
        }
    }
}
