package com.ibm.wbimonitor.xml.editor.comparemerge;

import com.ibm.wbimonitor.xml.core.refactoring.util.INamespacePrefixProvider;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.util.MMHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.ExtendedMetaData;

/**
 * Builds the namespace-to-prefix map for the merge target. Contributor prefixes are added, and
 * target prefixes that clash are moved to numbered names.
 */
public class MmNamespacePrefixProvider implements INamespacePrefixProvider {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007, 2013.";

    // keys: prefix, values: namespace while resolving; afterwards namespace -> prefix
    HashMap<String, String> targetPrefixMap;

    // Document roots
    DocumentRoot targetDocRoot;
    DocumentRoot contributorDocRoot;

    // The constructor
    public MmNamespacePrefixProvider(DocumentRoot targetDocRoot, DocumentRoot contributorDocRoot) {

        this.targetDocRoot = targetDocRoot;
        this.contributorDocRoot = contributorDocRoot;

        // All resolution happens here, so getPrefix works as soon as the constructor returns.
        populatePrefixMap();

    }

    /**
     * Returns the resolved namespace to prefix map
     */
    public HashMap<String, String> getNamespacePrefixMap() {

        return targetPrefixMap;
    }

    private void populatePrefixMap() {
        // The prefix map
        Map<String, String> targetNamespacePrefixMap = null;
        // The helper returns namespace to prefix. The loop below inverts it to prefix to
        // namespace, which resolvePrefixConflict expects.
        targetNamespacePrefixMap = getNamespacePrefixMap(targetDocRoot.getMonitor());
        this.targetPrefixMap = new HashMap<String, String>();

        // to populate the my map in (value, key) format
        for (String key : targetNamespacePrefixMap.keySet()) {
            targetPrefixMap.put(targetNamespacePrefixMap.get(key), key);
        }

        // Call the resolve prefix method
        resolvePrefixConflict();
    }

    /**
     * This method is used to check the conflicts found in the prefixes and resolve them
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    protected void resolvePrefixConflict() {
        HashMap<String, String> mergeResourcePrefixMap = null;

        EMap conprefixMap = contributorDocRoot.getXMLNSPrefixMap();

        // This is the same map object, so entries put during the loop are seen by later checks.
        mergeResourcePrefixMap = targetPrefixMap;
        EStringToStringMapEntryImpl cEntry = null;

        for (Iterator cItr = conprefixMap.iterator(); cItr.hasNext();) {
            cEntry = (EStringToStringMapEntryImpl) cItr.next();

            // A prefix and namespace both unknown to the target are copied as they are.
            if (!mergeResourcePrefixMap.containsKey(cEntry.getKey())
                    && !mergeResourcePrefixMap.containsValue(cEntry.getValue())) {
                targetPrefixMap.put(cEntry.getKey(), cEntry.getValue());
            } else if (cEntry.getValue().equals(mergeResourcePrefixMap.get(cEntry.getKey()))) {
                continue;
            } else {
                // On a prefix clash that is not a rename, the target's namespace moves to a
                // numbered prefix and the plain prefix is dropped. Example: target "ev"->"urn:x"
                // and contributor "ev"->"urn:y" leave "ev_1"->"urn:x".
                if (mergeResourcePrefixMap.containsKey(cEntry.getKey())
                        && !isRenameNamespace(mergeResourcePrefixMap, cEntry)) {
                    String existingPrefixValue = mergeResourcePrefixMap.get(cEntry.getKey());
                    // New key and value

                    targetPrefixMap.put(getUniqueId(cEntry.getKey()), existingPrefixValue);
                    // Remove the original entry.
                    targetPrefixMap.remove(cEntry.getKey());
                }

            }

        }

        // Inverted back to namespace to prefix. If two prefixes share a namespace, only one of
        // them survives.
        HashMap<String, String> resolvedMap = new HashMap<String, String>();
        for (String key : targetPrefixMap.keySet()) {
            resolvedMap.put(targetPrefixMap.get(key), key);
        }
        targetPrefixMap = resolvedMap;
    }

    /**
     * Appends an increasing number to the prefix until it is not yet used.
     */
    private String getUniqueId(String cEntry) {
        // Numbers start at 1 and skip prefixes already taken: "ev" gives "ev_1", or "ev_2" if
        // "ev_1" is used. This relies on the map still being keyed by prefix.
        String uniqueid = null;
        int i = 1;
        do {
            uniqueid = cEntry + "_" + (i++);
        } while (targetPrefixMap.containsKey(uniqueid));
        return uniqueid;
    }

    /*
     * @return the output result to return the target prefix with value the namespace location
     */
    public String getPrefix(String namespace) {

        // Returns null for a namespace with no resolved prefix.
        if (targetPrefixMap != null)
            return targetPrefixMap.get(namespace);
        else
            return null;
    }

    /**
     * @param element
     * @return namespace to prefix map collected from the element and its containers
     */
    protected HashMap<String, String> getNamespacePrefixMap(NamedElementType element) {

        // Get the local prefix map
        HashMap<String, String> prefixMap = new HashMap<String, String>();
        EObject eObject = element;
        // Walks from the element up through every container. Because put overwrites, a namespace
        // bound at several levels keeps the outermost prefix.
        while (eObject != null && eObject.eClass() != null) {
            EReference prefixMapFeature = ExtendedMetaData.INSTANCE.getXMLNSPrefixMapFeature(eObject.eClass());
            if (prefixMapFeature != null) {
                @SuppressWarnings({ "unchecked", "rawtypes" })
                EMap<String, String> localPrefixMap = (EMap) eObject.eGet(prefixMapFeature);

                if (localPrefixMap != null) {
                    for (Iterator<Map.Entry<String, String>> entries = localPrefixMap.iterator(); entries.hasNext();) {
                        Map.Entry<String, String> entry = entries.next();
                        // stored inverted: value becomes the key
                        prefixMap.put(entry.getValue(), entry.getKey());

                    }
                }
            }
            eObject = eObject.eContainer();
        }

        return prefixMap;
    }

    @SuppressWarnings("rawtypes")
    protected boolean isRenameNamespace(Map targetMap, EStringToStringMapEntryImpl cEntry) {
        boolean isRenameNamespace = false;
        MonitorType contributorMonitor = MMHelper.getMonitorType(contributorDocRoot);
        MonitorType targetMonitor = MMHelper.getMonitorType(targetDocRoot);
        String cLocation = "";

        // loop in contributor resource
        if (contributorMonitor.getEventModel() != null) {
            // The first contributor import with a matching namespace supplies the location. If
            // none matches, cLocation stays empty and the result is false.
            for (Object contributor : contributorMonitor.getEventModel().getImport()) {
                if (contributor instanceof ImportType) {
                    ImportType cImport = (ImportType) contributor;
                    if (cEntry.getValue().equals(cImport.getNamespace())) {
                        cLocation = cImport.getLocation();
                        break;
                    }
                }
            }
        }

        // has corresponding location in contributor , next check target
        if (!"".equals(cLocation) && targetMonitor.getEventModel() != null) {
            // loop in target
            for (Object panel : targetMonitor.getEventModel().getImport()) {
                if (panel instanceof ImportType) {
                    ImportType tImport = (ImportType) panel;
                    // current key-value mapping in target contains this contributor namespace
                    if (targetMap.containsKey(cEntry.getKey())) {
                        String tPrefix = (String) targetMap.get(cEntry.getKey());
                        // A rename needs the same import location and a target import whose
                        // namespace is the one the target binds to this prefix. When both hold, no
                        // numbered prefix is made.
                        if (cLocation.equals(tImport.getLocation()) && tPrefix.equals(tImport.getNamespace())) {
                            isRenameNamespace = true;
                            break;
                        }
                    }
                }
            }
        }

        return isRenameNamespace;

    }
}
