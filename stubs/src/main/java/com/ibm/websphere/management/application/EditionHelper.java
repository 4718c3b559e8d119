/* Stand-in for the application server's application edition support; the stand-in server runs one edition of each application. */
package com.ibm.websphere.management.application;

public class EditionHelper {

    public static boolean isEditionSupportEnabled() {
        return false;
    }
}
