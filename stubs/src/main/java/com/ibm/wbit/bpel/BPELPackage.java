/* Stand-in for the process editor's BPEL process model (a vendor IDE plug-in, not served). */
package com.ibm.wbit.bpel;

import com.ibm.wbit.bpel.resource.BPELResourceFactoryImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.resource.Resource;

public interface BPELPackage extends EPackage {

    /**
     * The package of the model: a class for each kind of element the model's interfaces name, each with its name, a
     * process's target namespace and its contained elements in document order. Made, it registers the model's parser
     * for .bpel files, as the editor's plug-in declares it.
     */
    BPELPackage eINSTANCE = new Impl();

    class Impl extends EPackageImpl implements BPELPackage {
        Impl() {
            setName("bpel");
            EClass element = EcoreFactory.eINSTANCE.createEClass();
            element.setName("ExtensibleElement");
            element.setAbstract(true);
            for (String name : new String[] { "name", "targetNamespace" }) {
                EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
                attribute.setName(name);
                attribute.setEType(EcorePackage.Literals.ESTRING);
                element.getEStructuralFeatures().add(attribute);
            }
            EReference contents = EcoreFactory.eINSTANCE.createEReference();
            contents.setName("contents");
            contents.setEType(EcorePackage.Literals.EOBJECT);
            contents.setContainment(true);
            contents.setUpperBound(-1);
            element.getEStructuralFeatures().add(contents);
            getEClassifiers().add(element);
            for (String kind : new String[] { "Process", "Variables", "Variable", "Sequence", "Flow", "While", "Scope",
                    "Receive", "Reply", "Invoke", "Assign", "Empty", "Wait", "Throw", "Rethrow", "Terminate", "Compensate",
                    "Pick", "OnMessage", "OnAlarm", "Switch", "Case", "Otherwise", "FaultHandler", "Catch", "CatchAll",
                    "EventHandler", "OnEvent" }) {
                EClass eClass = EcoreFactory.eINSTANCE.createEClass();
                eClass.setName(kind);
                eClass.getESuperTypes().add(element);
                getEClassifiers().add(eClass);
            }
            Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("bpel", new BPELResourceFactoryImpl());
        }
    }
}
