/*
 * Runs the event definition validation rules over .cbe files in two ways and expects the overlong
 * event name to be reported. The first test loads a file outside any workspace and fills the
 * shared event index with the base event and the file's own event names. It then applies every
 * rule the factory returns for each contained object's EClass and collects the failing messages.
 * The second test starts a headless IDE whose application builds a project of two files, validates
 * one of them and prints its problem markers to standard output, which the test captures and
 * searches.
 */
package com.ibm.wbimonitor.edt.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.wbimonitor.edt.builder.EDNature;
import com.ibm.wbimonitor.edt.index.EDIndexManager;
import com.ibm.wbimonitor.edt.model.utils.ModelUtils;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EdPackage;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionListType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.util.EdResourceFactoryImpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.equinox.launcher.headless.HeadlessIde;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A .cbe file checked by the validation rules the factory registers for each of its objects, as the builder runs them. */
class EDTValidationFactoryTest {

    @Test
    void anOverlongEventNameIsTheOneProblemOfTheFile(@TempDir Path dir) throws Exception {
        // The name is 5 + 7 × 10 = 75 characters, 11 more than the 64-character limit.
        String name = "Order" + "Shipped".repeat(10);
        Path file = dir.resolve("Orders.cbe");
        Files.writeString(file, "<?xml version='1.0' encoding='UTF-8'?>"
                + "<ed:eventDefinitionList xmlns:ed='http://www.ibm.com/ac/eventdefinition5_0_1'>"
                + "<eventDefinition name='OrderCreated' parent='event'>"
                + "<property name='orderId' path=\"contextDataElements[@name='orderId']\"/>"
                + "<extendedDataElement name='amount' type='int'/></eventDefinition>"
                + "<eventDefinition name='" + name + "' parent='OrderCreated'/>"
                + "</ed:eventDefinitionList>");
        // The package and the .cbe factory are registered in this resource set's own registries,
        // not in EMF's global ones.
        ResourceSet resourceSet = new ResourceSetImpl();
        // what the IDE's model and parser registrations do
        resourceSet.getPackageRegistry().put(EdPackage.eNS_URI, EdPackage.eINSTANCE);
        resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("cbe", new EdResourceFactoryImpl());

        // Loaded by file system path, outside any workspace, so the registrations above must be in
        // place before this call.
        EventDefinitionListType model = ModelUtils.loadNonWorkspaceModel(resourceSet, file.toString());
        // the index of the project's events, with the base event, that the builder builds first
        EDIndexManager.getInstance().disposeIndex();
        // Only the names are entered; null is stored with each one.
        EDIndexManager.getInstance().storeIndex(ModelUtils.BASEEVENT, null);
        for (EventDefinitionType event : model.getEventDefinition()) {
            EDIndexManager.getInstance().storeIndex(event.getName(), null);
        }
        List<String> problems = new ArrayList<String>();
        // eAllContents walks every object under the list, depth first, without the list itself:
        // the event definitions and the elements inside them.
        for (Iterator<EObject> i = model.eAllContents(); i.hasNext();) {
            EObject object = i.next();
            // Rules are looked up by the object's EClass. Each rule is bound to the current object
            // only for its validate call and unbound afterwards, so no rule keeps an object of
            // this model once the loop moves on.
            for (Object rule : EDTValidationFactory.getInstance().getRules(object.eClass())) {
                IEDTValidationRule validationRule = (IEDTValidationRule) rule;
                validationRule.setEobject(object);
                if (!validationRule.validate()) {
                    problems.add(validationRule.getErrorMessage());
                }
                validationRule.setEobject(null);
            }
        }

        // Exactly one message is expected: the 75-character name fails, while OrderCreated, its
        // property and its extended data element pass every rule.
        assertEquals(List.of("CWZED1001E: The event name " + name + " is longer than 64 characters."), problems);
    }

    /** Runs in the IDE: validates a file whose event extends one of another file, where a property has no name. */
    public static class ValidateOrderShipped {
        /**
         * Creates and opens a project and gives it the event definition nature before any file is
         * added. OrderCreated.cbe declares a property with a path but no name attribute.
         * OrderShipped.cbe extends OrderCreated and adds a second event whose name is 5 + 63 + 2 =
         * 70 characters long.
         */
        public Object start(IApplicationContext context) throws Exception {
            IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("Orders");
            project.create(null);
            project.open(null);
            IProjectDescription description = project.getDescription();
            description.setNatureIds(new String[] { EDNature.natureId });
            project.setDescription(description, null);
            // String.format fills the %s with each file's event definitions.
            String list = "<?xml version='1.0' encoding='UTF-8'?>"
                    + "<ed:eventDefinitionList xmlns:ed='http://www.ibm.com/ac/eventdefinition5_0_1'>%s</ed:eventDefinitionList>";
            String orderId = "<property name='orderId' path=\"contextDataElements[@name='orderId']\"/>";
            project.getFile("OrderCreated.cbe").create(new ByteArrayInputStream(String.format(list,
                    "<eventDefinition name='OrderCreated' parent='event'><property path='status'/>" + orderId + "</eventDefinition>")
                    .getBytes(StandardCharsets.UTF_8)), true, null);
            IFile file = project.getFile("OrderShipped.cbe");
            file.create(new ByteArrayInputStream(String.format(list, "<eventDefinition name='OrderShipped' parent='OrderCreated'>"
                    + orderId + "</eventDefinition><eventDefinition name='Order" + "Shipped".repeat(9) + "On' parent='OrderCreated'/>")
                    .getBytes(StandardCharsets.UTF_8)), true, null);
            // The test reads this validation's results as problem markers on the file.
            EDTValidationFactory.getInstance().runValidationOn(file, false);
            // DEPTH_ZERO reads this file's own markers only, and true includes subtypes of the
            // problem marker type.
            for (IMarker marker : file.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_ZERO)) {
                System.out.println("marker " + marker.getAttribute(IMarker.MESSAGE, ""));
            }
            return null;
        }
    }

    @Test
    void aParentPropertyWithoutANameLetsTheFileBeValidated(@TempDir Path workspace) throws Exception {
        // Standard output is swapped for a buffer while the IDE runs, because the application
        // reports its markers only by printing them. The finally block restores the console even
        // if the launch throws.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
        try {
            HeadlessIde.main(new String[] { workspace.toString(), ValidateOrderShipped.class.getName() });
        } finally {
            System.setOut(console);
        }
        String run = output.toString(StandardCharsets.UTF_8);
        // The captured output is also the assertion message, so a failure shows everything the run
        // printed.
        assertTrue(run.contains("marker CWZED1001E: The event name Order" + "Shipped".repeat(9) + "On is longer than 64 characters."), run);
    }
}
