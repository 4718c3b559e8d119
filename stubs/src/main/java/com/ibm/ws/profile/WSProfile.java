/*
 * Stand-in for the application server's older profile registry API: it reads the installation's
 * <install>/properties/profileRegistry.xml through the newer registry reader (com.ibm.wsspi.profile).
 */
package com.ibm.ws.profile;

import com.ibm.ws.profile.registry.Profile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WSProfile {

    /** The registry file of the installation, or null when there is none. */
    public static File getRegistryFile(String installPath) {
        File registry = new File(installPath, "properties/profileRegistry.xml");
        return registry.isFile() ? registry : null;
    }

    /** The registered profiles in registry order. */
    public static List getProfileList(File registry) throws WSProfileException {
        List profiles = new ArrayList();
        try {
            for (Object entry : com.ibm.wsspi.profile.WSProfile.getProfileList(registry)) {
                com.ibm.wsspi.profile.registry.Profile profile = (com.ibm.wsspi.profile.registry.Profile) entry;
                profiles.add(new Profile(profile.getName(), profile.getPath(), profile.getAugmentors()));
            }
        } catch (com.ibm.wsspi.profile.WSProfileException e) {
            throw new WSProfileException(e.getMessage() + ": " + e.getCause());
        }
        return profiles;
    }
}
