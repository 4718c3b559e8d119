/*
 * Stand-in for the Common Base Event model's factory (Hyades / TPTP, not served): makes events and
 * the parts set on them.
 */
package org.eclipse.hyades.logging.events.cbe;

public interface EventFactory {

    CommonBaseEvent createCommonBaseEvent();

    ComponentIdentification createComponentIdentification();

    Situation createSituation();

    ContextDataElement createContextDataElement();

    /** The shared factory. */
    EventFactory eINSTANCE = EventFactoryFactory.createEventFactory();

    default ReportSituation createReportSituation() {
        return new org.eclipse.hyades.logging.events.cbe.impl.ReportSituationImpl();
    }

    default ExtendedDataElement createExtendedDataElement() {
        return new ExtendedDataElement(CommonBaseEvent.newElement("extendedDataElements"));
    }
}
