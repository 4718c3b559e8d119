/* Stand-in for the vendor IDE's event definition support (not served). */
package com.ibm.wbit.cei.ui.cbe;

import com.ibm.wbit.bpel.impl.BPELObjectImpl;
import com.ibm.wbit.bpel.resource.BPELResourceFactoryImpl;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Event catalog of the IDE: the events that application artifacts emit. Its catalog holds the process server's events
 * of the elements of a process (the stand-in BPEL model's kinds); no other artifact has events, and no event definition
 * files are installed.
 */
public class CEIEventUtils {

    private static final String[] ACTIVITY = { "ENTRY", "EXIT", "FAILED", "TERMINATED" };

    /** The event natures each kind of process element emits */
    private static final Map<String, String[]> NATURES = Map.ofEntries(
            Map.entry("Process", new String[] { "ENTRY", "EXIT", "FAILED", "TERMINATED", "DELETED", "SUSPENDED", "RESUMED" }),
            Map.entry("Scope", new String[] { "ENTRY", "EXIT", "FAILED", "SKIPPED", "TERMINATED" }),
            Map.entry("While", new String[] { "SKIPPED", "CONDTRUE", "CONDFALSE" }),
            Map.entry("Invoke", new String[] { "ENTRY", "EXIT", "FAILED", "TERMINATED", "STOPPED", "EXPIRED" }),
            Map.entry("Receive", new String[] { "ENTRY", "EXIT", "TERMINATED" }),
            Map.entry("Pick", new String[] { "SKIPPED", "ENTRY", "EXIT", "FAILED", "EXPIRED" }),
            Map.entry("Reply", ACTIVITY), Map.entry("Assign", ACTIVITY), Map.entry("Wait", ACTIVITY),
            Map.entry("Empty", ACTIVITY), Map.entry("Throw", ACTIVITY), Map.entry("Terminate", ACTIVITY),
            Map.entry("Compensate", ACTIVITY));

    private CEIEventUtils() {
    }

    /** @return the event definitions of the artifact file: for a process, one for each event of each of its elements */
    public static IEventDefinitionObject[] getEventDefinitions(File artifact) {
        List<IEventDefinitionObject> definitions = new ArrayList<IEventDefinitionObject>();
        if (artifact.getName().endsWith(".bpel")) {
            Resource process = new BPELResourceFactoryImpl().createResource(URI.createFileURI(artifact.getAbsolutePath()));
            try {
                process.load(null);
            } catch (IOException e) {
                return new IEventDefinitionObject[0];
            }
            for (Iterator<EObject> it = process.getAllContents(); it.hasNext();) {
                BPELObjectImpl element = (BPELObjectImpl) it.next();
                for (String[] event : getEventNatureType(element)) {
                    definitions.add(new IEventDefinitionObject() {
                        public IFile[] getEventDefinitions() {
                            return new IFile[0];
                        }

                        public String getNature() {
                            return event[0];
                        }

                        public String getEventDefinitionName() {
                            return event[1];
                        }

                        public String getModelObjectName() {
                            return element.getName();
                        }
                    });
                }
            }
        }
        return definitions.toArray(new IEventDefinitionObject[0]);
    }

    /** @return the event definition files ({@link org.eclipse.core.resources.IFile}) of the element's events of the nature */
    public static List getEventDefinitions(EObject element, String eventNature) {
        return new ArrayList();
    }

    public static boolean hasEvents(File artifact) {
        return getEventDefinitions(artifact).length > 0;
    }

    /** @return the element's events as pairs of event nature and event type (the events' extension name) */
    public static String[][] getEventNatureType(EObject element) {
        String kind = element.eClass().getName();
        String[] natures = element instanceof BPELObjectImpl ? NATURES.get(kind) : null;
        if (natures == null) {
            return new String[0][];
        }
        String type = "BPC.BFM." + (kind.equals("Process") ? "PROCESS" : "ACTIVITY") + ".STATUS";
        String[][] events = new String[natures.length][];
        for (int i = 0; i < natures.length; i++) {
            events[i] = new String[] { natures[i], type };
        }
        return events;
    }
}
