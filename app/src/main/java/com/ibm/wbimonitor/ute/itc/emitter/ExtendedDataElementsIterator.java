package com.ibm.wbimonitor.ute.itc.emitter;

import java.util.Iterator;
import java.util.Stack;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ExtendedDataElement;

/**
 * <code>ExtendedDataElementsIterator</code> supports a traversal of
 * extended data elements in a CBE. This class implements the
 * {@link Iterator} and {@link Iterable} interfaces needed
 * to traverse extended elements in CBE.
 */
public class ExtendedDataElementsIterator implements Iterator<ExtendedDataElement>,	Iterable<ExtendedDataElement> {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011."; //$NON-NLS-1$

	/**
	 * Stores traversed extended data elements.
	 */
	private Stack<ExtendedDataElement> next = new Stack<ExtendedDataElement>(); 
	
	/**
	 * Constructor.
	 * 
	 * @param event The event whose extended data elements to traverse.
	 */
	public ExtendedDataElementsIterator(CommonBaseEvent event) {
		for(ExtendedDataElement extendedDataElement : event.getExtendedDataElements())
			next.push(extendedDataElement);
	}

	/*
	 * (non-Javadoc)
	 * @see java.util.Iterator#hasNext()
	 */
	@Override
	public boolean hasNext() {
		return !next.isEmpty();
	}

 
	/*
	 * (non-Javadoc)
	 * @see java.util.Iterator#next()
	 */
	@Override
	public ExtendedDataElement next() {
		
		ExtendedDataElement nextElement = next.pop();
		
		for (ExtendedDataElement childExtendedDataElement : nextElement.getChildren())
			next.push(childExtendedDataElement);
		
		return nextElement;
	}

	
	/*
	 * (non-Javadoc)
	 * @see java.util.Iterator#remove()
	 */
	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Iterable#iterator()
	 */
	@Override
	public Iterator<ExtendedDataElement> iterator() {
		return this;
	}
}
