package com.ibm.wbimonitor.xml.model.mm;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * getType holds the type as a string, and getTypeObject returns it as an EObject.
 */
public interface OutboundEventType extends NamedElementType
{
  EList getMap();

  ExpressionSpecificationType getFilter();

  void setFilter(ExpressionSpecificationType value);

  String getType();

  void setType(String value);


	public EObject getTypeObject();
}
