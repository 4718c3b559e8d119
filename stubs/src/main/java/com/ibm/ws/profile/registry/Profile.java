/* Stand-in for the application server's profile registry entry: a profile's name, folder and augmentations. */
package com.ibm.ws.profile.registry;

import java.io.File;
import java.util.List;

public class Profile {

    private final String name;
    private final File path;
    private final List augmentors;

    public Profile(String name, File path, List augmentors) {
        this.name = name;
        this.path = path;
        this.augmentors = augmentors;
    }

    public String getName() {
        return name;
    }

    public File getPath() {
        return path;
    }

    public List getAugmentors() {
        return augmentors;
    }
}
