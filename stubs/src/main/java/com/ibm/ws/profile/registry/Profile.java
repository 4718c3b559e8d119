/* Stand-in for the application server's older profile registry entry: the newer registry's entry, under the older name. */
package com.ibm.ws.profile.registry;

import java.io.File;
import java.util.List;

public class Profile extends com.ibm.wsspi.profile.registry.Profile {

    public Profile(String name, File path, List augmentors) {
        super(name, path, augmentors);
    }
}
