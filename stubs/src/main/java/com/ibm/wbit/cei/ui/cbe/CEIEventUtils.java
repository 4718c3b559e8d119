/* Stand-in for the vendor IDE's event definition support (not served). */
package com.ibm.wbit.cei.ui.cbe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.eclipse.emf.ecore.EObject;

/**
 * Event catalog of the IDE: the events that application artifacts emit. No catalog is installed
 * here, so no artifact has events.
 */
public class CEIEventUtils {

    private CEIEventUtils() {
    }

    /** @return the event definitions of the artifact file */
    public static IEventDefinitionObject[] getEventDefinitions(File artifact) {
        return new IEventDefinitionObject[0];
    }

    /** @return the event definition files ({@link org.eclipse.core.resources.IFile}) of the element's events of the nature */
    public static List getEventDefinitions(EObject element, String eventNature) {
        return new ArrayList();
    }

    public static boolean hasEvents(File artifact) {
        return getEventDefinitions(artifact).length > 0;
    }

    /** @return the element's events as pairs of event nature and event type */
    public static String[][] getEventNatureType(EObject element) {
        return new String[0][];
    }
}
