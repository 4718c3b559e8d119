package com.ibm.wbimonitor.xsp;

import com.ibm.xml.xlxp.api.wbm.xpath.Value;
import com.ibm.xml.xlxp.api.wbm.xpath.XPathEvaluator;
import com.ibm.xml.xlxp.api.wbm.xpath.XPathException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;

/**
 * A utility class to hold an XML document for which repeated evaluation
 * against XPath expressions is needed. 
 * Before that, this class allows to create a cache of prepared values for a list
 * of XPaths (first call to prepare) into the document fragment.
 * <p> 
 * This supports a speedup of event processing when a significant
 * number of arguments in a monitoring context exposes an XPath expression 
 * operating on the same input.
 * </p>
 * <p>
 * <em>NOT THREAD SAFE</em>
 * </p> 
 */
public class XmlDocumentFragment {

	public static final String COPYRIGHT = "Copyright Sample Vendor 2007, 2008."; 

	/**
	 * Local class to hold values for later use.
	 */
	private class CachedValue {
		
		public static final String COPYRIGHT = "Copyright Sample Vendor 2007, 2008."; 

		/**
		 * Each field stays null unless the matching Value accessor succeeded during caching.
		 */
		private Long longValue = null;
		private Double doubleValue = null;
		private String stringValue = null;
		private InputStream inputStreamValue = null;
		private QName qnameValue = null;
	}

	private static Logger logger = Logger.getLogger(XmlDocumentFragment.class.getName());

	/**
	 * The content in a byte array in UTF-8 representation or 'null'. Note that this is not
	 * necessarily the data source of an input stream representation (see {@link #contentAsStream});
	 * it is 'null' if the fragment was created from an input stream.
	 */
	private byte[] contentAsUTF8Bytes = null;

	/**
	 * Sometimes we want to use input streams and not transform them into string. See also {@link #contentAsUTF8Bytes}.  
	 */
	private InputStream contentAsStream = null;

	/** The cache - it stores a sequence of values for each pre-compiled XPath expression (expressed as a XPathAndNamespaceContext) on the document. */
	private Map<XPathAndNamespaceContext, List<CachedValue>> cache = new HashMap<XPathAndNamespaceContext, List<CachedValue>>();


	/**
	 * Constructor for a fragment representing the given byte array (in UTF-8 representation)
	 * containing an XML document.
	 * @param contentAsUTF8Bytes - fragment's content represented in UTF-8 bytes.
	 */
	public XmlDocumentFragment(byte[] contentAsUTF8Bytes) {
		this.contentAsUTF8Bytes = contentAsUTF8Bytes;
		// ByteArrayInputStream wraps the given array without copying it, so later changes to the
		// array show in both representations.
		this.contentAsStream = new ByteArrayInputStream(contentAsUTF8Bytes);
	}

	/**
	 * Constructor for a fragment representing the given stream containing an XML document. Stream will be
	 * reset as needed.
	 * @param xmlStream - document's content expressed as a {@link InputStream}.
	 */
	public XmlDocumentFragment(InputStream xmlStream) {
		// contentAsUTF8Bytes stays null, so string conversion has to read this stream.
		this.contentAsStream = xmlStream;
		if(xmlStream!=null && xmlStream.markSupported()) {
			xmlStream.mark(Integer.MAX_VALUE);
		}
	}
	
	/**
	 * Constructor for a fragment representing the XML content of a string.
	 * @param amendedEvent
	 */
	@Deprecated
	public XmlDocumentFragment(String amendedEvent) {
		try {
			// Every Java platform is required to support UTF-8, so the catch below is not expected
			// to run.
			this.contentAsUTF8Bytes = amendedEvent.getBytes("UTF-8");
			this.contentAsStream = new ByteArrayInputStream(contentAsUTF8Bytes);
		} catch (UnsupportedEncodingException e) {
			throw new XspRuntimeException(e.toString(), e);
		}
	}


	/**
	 * Get this fragment as a string.
	 * @return - fragment as a string.
	 * @throws {@link IOException} - if the construction of the string fails.
	 */
	public String getContentAsString() throws IOException {
		// Fragments built from bytes or a string keep the bytes, so this path never touches the
		// stream's position.
		if(this.contentAsUTF8Bytes!=null) {
			return new String(this.contentAsUTF8Bytes,"UTF-8");
		}
		// On a fragment built from a stream, this reads the rest of the stream from the current
		// position and advances the stream. The evaluation methods reset it before parsing
		// when mark is supported.
		return new String(this.contentAsStream.readAllBytes(), "UTF-8");
	}

	/**
	 * Get this fragment as an input stream.
	 * @return - the fragment as an input stream.
	 */
	public InputStream getContentAsInputStream() {
		// Every constructor sets the stream, so the byte-array branch only runs when it is null.
		// With both fields null this returns null, and prepare then does nothing.
		if(contentAsStream!=null) {
			return contentAsStream;
		}
		else {
			if( contentAsUTF8Bytes==null ) return null;
			contentAsStream = new ByteArrayInputStream(this.contentAsUTF8Bytes);
			return contentAsStream;
		}
	}


	/**
	 * Prepare this object for repeated use of literal values. Note that the given array of compiled
	 * xpaths may contain null which is valid - this means that no correct path has been found for one
	 * particular value.
	 * <p>
	 * <em>NOT THREAD SAFE</em>
	 * </p>
	 * 
	 * @param compiler - compiler containing the list of XPaths and namespace contexts for which this fragment should be 'prepared'.
	 * @throws XspException - if the preparation is somehow off.
	 */
	public void prepare(XPathCompiler compiler) throws XspException {

		// A null compiler, no content or no compiled paths leaves the cache unchanged without an
		// error.
		if(compiler==null) return;

		if(this.getContentAsInputStream()==null) return;

		List<XPathAndNamespaceContext> pathsCompiled = compiler.getCompiledXPaths();
		if(pathsCompiled==null) return;

		try {
			
			XPathEvaluator evaluator = compiler.getEvaluator(); 
			// The error handler is built over the same compiled path list the evaluator was
			// created from.
			com.ibm.xml.xlxp.api.wbm.xpath.XPathErrorHandler xpeh = null;
			xpeh = new XPathErrorHandlerImpl(compiler.getCompiledXPaths(), null);
			
			evaluator.setXPathErrorHandler(xpeh);

			// ByteArrayInputStream supports mark, and its mark defaults to offset 0, so this reset
			// rewinds to the start of the document. That is what lets prepare and later uncached
			// lookups each parse the whole content again. Streams without mark support are read
			// from wherever they currently stand.
			if(this.getContentAsInputStream().markSupported()) {
				this.getContentAsInputStream().reset();
			}
			
			List<List<Value>> results = evaluator.evaluate(this.getContentAsInputStream());

			if(results==null || results.size()==0) {
				// no result here
				if(logger.isLoggable(Level.FINEST)) {
					String allPaths = "";
					for(XPathAndNamespaceContext xpathAndNamespaceContext: pathsCompiled){
						if(xpathAndNamespaceContext!=null) {
							allPaths = allPaths+xpathAndNamespaceContext.toString()+", ";
						}
					}
					// This strips the trailing separator, so "a, b, " becomes "a, b". The length
					// guard keeps substring off an empty string.
					allPaths = allPaths.length()>1?allPaths.substring(0,allPaths.length()-2):allPaths;
					logger.logp(Level.FINEST, this.getClass().getName(), "prepare(com.ibm.wbimonitor.xsp.XPathCompiler)",
							"Evaluating "+pathsCompiled.size()+" path expression(s) "+allPaths+" returned no result on input\n"
							+this.getContentAsString());
				}
			}
			else {
				for(int j=0; j<results.size(); j++ ) {

					List<CachedValue> cachedValueSequence = new ArrayList<CachedValue>();
					List<Value> valueSequence = results.get(j);
					if(valueSequence!=null) {
						for( Value v: valueSequence) {
							if(v==null) {
								// A null is kept in place so that positions in the cached sequence
								// line up with the evaluator's result sequence.
								cachedValueSequence.add(null);
							}
							else {

								// Each conversion is tried on its own, and a failure leaves that
								// field null. Asking later for a type the value could not convert
								// to yields null, not an exception.
								CachedValue cachedValue = new CachedValue();
								try {
									cachedValue.longValue = v.getLongValue();
								} catch(Exception doesNotMatter) {}
							
								try {
									cachedValue.doubleValue = v.getDoubleValue();
								} catch(Exception doesNotMatter) {}
							
								try {
									cachedValue.stringValue = v.getStringValue();
								} catch(Exception doesNotMatter) {}
								
								try {
									cachedValue.inputStreamValue = v.getInputStream();
								} catch(Exception doesNotMatter) {}
								
								try {
									cachedValue.qnameValue = v.getQNameValue();
								} catch(Exception doesNotMatter) {}
								cachedValueSequence.add(cachedValue);
								// Dispose only after all five accessors have run, since each of
								// them reads from v.
								v.dispose();
							}
						}
					}
					
					// The j-th result sequence is taken to belong to the j-th compiled path, so
					// results must be in compiler order and no longer than pathsCompiled. Even an
					// empty or all-null sequence is stored, so later lookups of that path return
					// it rather than failing.
					this.cache.put(pathsCompiled.get(j), cachedValueSequence);
					if(logger.isLoggable(Level.FINEST)) {
						logger.logp(Level.FINEST, this.getClass().getName(), "prepare(com.ibm.wbimonitor.xsp.XPathCompiler)", 
								pathsCompiled.get(j)+" ==> "+printValueSequence(cachedValueSequence));
					}
				}
			}
			// The evaluator goes back to the compiler only after every result has been copied into
			// CachedValue objects.
			compiler.recycle(evaluator);
		} catch (IOException e) {
			// Both failure types surface as checked XspException, while the getValueOf variants
			// wrap them in XspRuntimeException.
			throw new XspException("IOException during XPath evalution on input stream "+this.getContentAsInputStream(), e);
		} catch(XPathException e) {
			throw new XspException("Exception during XPath evaluation.", e);
		}
		
		return;
	}


	/**
	 * Return an object matching the given XPath result's type or of the given namespace context against the document
	 * representation in this object. The XPath evaluation on the document in this fragment is initiated
	 * if it has not been evaluated before - otherwise the result is returned from a cache.
	 * <p>
	 * <em>NOT THREAD SAFE</em>
	 * </p>
	 * @param <R> - a generic for the result type.
	 * @param xpath - the XPath expression.
	 * @param nsContextId - the namespace context ID (null can be used).
	 * @param resultType - the expected type of the result (has to match the XPathResultType of the given XPath).
	 * @return - list of results of type R.
	 * @throws XspRuntimeException - if anything goes wrong during the evaluation.
	 */
	@SuppressWarnings("unchecked")
	public <R> List<R> getValueOf(String xpath, String nsContextId, Class<R> resultType) {
		return this.getValueOf( new XPathAndNamespaceContext(xpath, null /* the Java map */, nsContextId), resultType);
	}

	/**
	 * Return an object matching the given XPath result's type or of the given namespace context against the document
	 * representation in this object. The XPath evaluation on the document in this fragment is initiated
	 * if it has not been evaluated before - otherwise the result is returned from a cache.
	 * <p>
	 * <em>NOT THREAD SAFE</em>
	 * </p>
	 * @param <R> - a generic for the result type.
	 * @param xpathAndNamespaceContext - the XPath expression together with its namespace context.
	 * @param resultType - the expected type of the result (has to match the XPathResultType of the given XPath).
	 * @return - list of results of type R.
	 * @throws XspRuntimeException - if anything goes wrong during the evaluation.
	 */
	@SuppressWarnings("unchecked")
	public <R> List<R> getValueOf(XPathAndNamespaceContext xpathAndNamespaceContext, Class<R> resultType) {
		if(resultType==null) {
			throw new XspRuntimeException("'null' is not a supported item type");
		}
		List<R> result = new ArrayList<R>();
		// A null key yields an empty list, not an exception, but a null result type is rejected
		// first.
		if(xpathAndNamespaceContext==null) return result;
		List<CachedValue> cachedValueSequence = this.cache.get(xpathAndNamespaceContext);

		if(cachedValueSequence!=null) {
			
			for( CachedValue cachedValue: cachedValueSequence) {
				if(cachedValue==null) {
					result.add(null);
				}
				else {
					// Types are matched by exact class name, so only Long, Double, String,
					// InputStream and QName are accepted. When the sequence is empty or holds only
					// nulls, an unsupported type is returned without this exception.
					if(resultType.getName().equals(Long.class.getName())) {
						result.add((R)cachedValue.longValue);
					}
					else if(resultType.getName().equals(Double.class.getName())) {
						result.add((R)cachedValue.doubleValue);
					}
					else if(resultType.getName().equals(String.class.getName())) {
						result.add((R)cachedValue.stringValue);
					}
					else if(resultType.getName().equals(InputStream.class.getName())) {
						result.add((R)cachedValue.inputStreamValue);
					}
					else if(resultType.getName().equals(QName.class.getName())) {
						result.add((R)cachedValue.qnameValue);
					}
					else {
						throw new XspRuntimeException(resultType+" is not a supported item type");
					}
				}
			}

			return result;
		}
		else if(xpathAndNamespaceContext.getNamespaceContext()==null) {
			// fail hard if this is not found!
			throw new XspRuntimeException("Result of '"+xpathAndNamespaceContext.getXPath()+"' not found in cache." );

		}
		else {
			// not in cache but a namespace context is given - we have to compile and evaluate this expression.
			try {
				List<XPathAndNamespaceContext> listOfPathsAndNamespaceContexts = new ArrayList<XPathAndNamespaceContext>();
				listOfPathsAndNamespaceContexts.add(xpathAndNamespaceContext);

				// Each uncached lookup builds its own single-path compiler and evaluator, and its
				// result is index 0.
				XPathEvaluator evaluator = (new XPathCompiler(listOfPathsAndNamespaceContexts)).getEvaluator();

				com.ibm.xml.xlxp.api.wbm.xpath.XPathErrorHandler xpeh = null;
				xpeh = new XPathErrorHandlerImpl(listOfPathsAndNamespaceContexts, null);
				
				evaluator.setXPathErrorHandler(xpeh);

				if(this.getContentAsInputStream().markSupported()) {
					this.getContentAsInputStream().reset();
				}
				
				List<List<Value>> results = evaluator.evaluate(this.getContentAsInputStream());
				
				// Nothing is cached when there are no results, so the next call evaluates again.
				// The caller gets an empty list.
				if(results==null || results.size()==0) {
					// no result here
					if(logger.isLoggable(Level.FINEST)) {
						logger.logp(Level.FINEST, this.getClass().getName(), 
								"getValueOf(XPathAndNamespaceContext xpathAndNamespaceContext, Class<R> resultType)", 
								"No result evaluating "+xpathAndNamespaceContext+" on input\n"+this.getContentAsString());
					}
				}
				else {
					// there is only one path here
					List<Value> valueSequence = results.get(0);
					cachedValueSequence = new ArrayList<CachedValue>();
					if(valueSequence!=null) {
						for( Value v: valueSequence) {
							if(v==null) {
								cachedValueSequence.add(null);
								result.add(null);
							}
							else {
								CachedValue cachedValue = new CachedValue();
								try {
									cachedValue.longValue = v.getLongValue();
								} catch(Exception doesNotMatter) {}
							
								try {
									cachedValue.doubleValue = v.getDoubleValue();
								} catch(Exception doesNotMatter) {}
							
								try {
									cachedValue.stringValue = v.getStringValue();
								} catch(Exception doesNotMatter) {}
								
								try {
									cachedValue.inputStreamValue = v.getInputStream();
								} catch(Exception doesNotMatter) {}
								
								try {
									cachedValue.qnameValue = v.getQNameValue();
								} catch(Exception doesNotMatter) {}
								cachedValueSequence.add(cachedValue);

								v.dispose();

								if(resultType.getName().equals(Long.class.getName())) {
									result.add((R)cachedValue.longValue);
								}
								else if(resultType.getName().equals(Double.class.getName())) {
									result.add((R)cachedValue.doubleValue);
								}
								else if(resultType.getName().equals(String.class.getName())) {
									result.add((R)cachedValue.stringValue);
								}
								else if(resultType.getName().equals(InputStream.class.getName())) {
									result.add((R)cachedValue.inputStreamValue);
								}
								else if(resultType.getName().equals(QName.class.getName())) {
									result.add((R)cachedValue.qnameValue);
								}
								else {
									// The exception is thrown before cache.put, so a failed type
									// check leaves nothing cached for this path.
									throw new XspRuntimeException(resultType+" is not a supported item type");
								}
							}
						}
					}
					
					this.cache.put(xpathAndNamespaceContext, cachedValueSequence);
					
					if(logger.isLoggable(Level.FINEST)) {
						logger.logp(Level.FINEST, this.getClass().getName(), 
								"getValueOf(XPathAndNamespaceContext xpathAndNamespaceContext, Class<R> resultType)", 
								xpathAndNamespaceContext+" ==> "+printValueSequence(cachedValueSequence));
					}
					
				}
			} catch(XPathException e) {
				throw new XspRuntimeException("Exception occurred while evaluating XPath expression\n"+xpathAndNamespaceContext.getXPath(), e);
			} catch (IOException e) {
				throw new XspRuntimeException("IO-Exception occurred while evaluating XPath expression\n"+xpathAndNamespaceContext.getXPath(), e);
			}
		}

		return result;
	}

	/**
	 * Return an object matching the given XPath result's type or of the given namespace context against the document
	 * representation in this object. The XPath evaluation on the document in this fragment is initiated
	 * if it has not been evaluated before - otherwise the result is returned from a cache.
	 * <p>
	 * <em>NOT THREAD SAFE</em>
	 * </p>
	 * @param <R> - a generic for the result type.
	 * @param xpath - the XPath expression.
	 * @param nsContextId - the namespace context ID (null can be used).
	 * @param resultType - the expected type of the result (has to match the XPathResultType of the given XPath).
	 * @return - value of type R.
	 * @throws XspRuntimeException - if anything goes wrong during the evaluation.
	 */
	@SuppressWarnings("unchecked")
	public <R> R getScalarValueOf(String xpath, String nsContextId, Class<R> resultType) {
		return this.getScalarValueOf( new XPathAndNamespaceContext(xpath, null /* the Java map */, nsContextId), resultType);
	}

	/**
	 * Return an object matching the given XPath result's type or of the given namespace context against the document
	 * representation in this object. The XPath evaluation on the document in this fragment is initiated
	 * if it has not been evaluated before - otherwise the result is returned from a cache.
	 * <p>
	 * <em>NOT THREAD SAFE</em>
	 * </p>
	 * @param <R> - a generic for the result type.
	 * @param xpathAndNamespaceContext - the XPath expression together with its namespace context.
	 * @param resultType - the expected type of the result (has to match the XPathResultType of the given XPath).
	 * @return - value of type R.
	 * @throws XspRuntimeException - if anything goes wrong during the evaluation.
	 */
	@SuppressWarnings("unchecked")
	public <R> R getScalarValueOf(XPathAndNamespaceContext xpathAndNamespaceContext, Class<R> resultType) {
		if(resultType==null) {
			throw new XspRuntimeException("'null' is not a supported item type");
		}
		
		R result = null;
		// A null key yields null, after the result type has been checked.
		if(xpathAndNamespaceContext==null) return result;
		List<CachedValue> cachedValueSequence = this.cache.get(xpathAndNamespaceContext);
		
		if(cachedValueSequence!=null) {
			
			// A cached sequence can hold several values when it was stored by prepare or by
			// getValueOf. The loop below then sees at most one entry, and an empty sequence
			// returns null.
			if(cachedValueSequence.size()>1) {
				String contentAsString = "";
				// An IOException is ignored here so the multi-value error is still raised, with an
				// empty document text.
				try {contentAsString = this.getContentAsString();} catch (IOException e) {}
				throw new XspRuntimeException("Evaluation of "+xpathAndNamespaceContext+
						" on this XML document produced "+cachedValueSequence.size()+
						" values, while a single "+resultType.getName()+" return value is expected.\n"+
						contentAsString);
			}
			
			for( CachedValue cachedValue: cachedValueSequence) {
				if(cachedValue==null) {
					result = null;
				}
				else {
					if(resultType.getName().equals(Long.class.getName())) {
						result = (R)cachedValue.longValue;
					}
					else if(resultType.getName().equals(Double.class.getName())) {
						result = (R)cachedValue.doubleValue;
					}
					else if(resultType.getName().equals(String.class.getName())) {
						result = (R)cachedValue.stringValue;
					}
					else if(resultType.getName().equals(InputStream.class.getName())) {
						result = (R)cachedValue.inputStreamValue;
					}
					else if(resultType.getName().equals(QName.class.getName())) {
						result = (R)cachedValue.qnameValue;
					}
					else {
						throw new XspRuntimeException(resultType+" is not a supported item type");
					}
				}
			}

			return result;
		}
		else if(xpathAndNamespaceContext.getNamespaceContext()==null) {
			// fail hard if this is not found!
			throw new XspRuntimeException("Result of '"+xpathAndNamespaceContext.getXPath()+"' not found in cache." );

		}
		else {
			// not in cache but a namespace context is given - we have to compile and evaluate this expression.
			try {
				List<XPathAndNamespaceContext> listOfPathsAndNamespaceContexts = new ArrayList<XPathAndNamespaceContext>();
				listOfPathsAndNamespaceContexts.add(xpathAndNamespaceContext);

				XPathEvaluator evaluator = (new XPathCompiler(listOfPathsAndNamespaceContexts)).getEvaluator();

				com.ibm.xml.xlxp.api.wbm.xpath.XPathErrorHandler xpeh = null;
				xpeh = new XPathErrorHandlerImpl(listOfPathsAndNamespaceContexts, null);
				
				evaluator.setXPathErrorHandler(xpeh);

				if(this.getContentAsInputStream().markSupported()) {
					this.getContentAsInputStream().reset();
				}
				
				List<List<Value>> results = evaluator.evaluate(this.getContentAsInputStream());
				
				if(results==null || results.size()==0) {
					// no result here
					if(logger.isLoggable(Level.FINEST)) {
						logger.logp(Level.FINEST, this.getClass().getName(), 
								"getScalarValueOf(XPathAndNamespaceContext xpathAndNamespaceContext, Class<R> resultType)", 
								"No result evaluating "+xpathAndNamespaceContext+" on input\n"+this.getContentAsString());
					}
				}
				else {
					// there is only one path here
					List<Value> valueSequence = results.get(0);
					cachedValueSequence = new ArrayList<CachedValue>();
					if(valueSequence!=null) {
						
						// The check runs before anything is cached, so a multi-valued path is
						// never stored by this method and fails on every call.
						if(valueSequence.size()>1) {
							throw new XspRuntimeException("Evaluation of "+xpathAndNamespaceContext+
									" on this XML document produced "+valueSequence.size()+
									" values, while a single "+resultType.getName()+" return value is expected.\n"+
									this.getContentAsString());
						}
						
						for( Value v: valueSequence) {
							if(v==null) {
								result = null;
								cachedValueSequence.add(null);
								
							}
							else {
								CachedValue cachedValue = new CachedValue();
								try {
									cachedValue.longValue = v.getLongValue();
								} catch(Exception doesNotMatter) {}
							
								try {
									cachedValue.doubleValue = v.getDoubleValue();
								} catch(Exception doesNotMatter) {}
							
								try {
									cachedValue.stringValue = v.getStringValue();
								} catch(Exception doesNotMatter) {}
								
								try {
									cachedValue.inputStreamValue = v.getInputStream();
								} catch(Exception doesNotMatter) {}
								
								try {
									cachedValue.qnameValue = v.getQNameValue();
								} catch(Exception doesNotMatter) {}
								cachedValueSequence.add(cachedValue);

								v.dispose();

								if(resultType.getName().equals(Long.class.getName())) {
									result = (R)cachedValue.longValue;
								}
								else if(resultType.getName().equals(Double.class.getName())) {
									result = (R)cachedValue.doubleValue;
								}
								else if(resultType.getName().equals(String.class.getName())) {
									result = (R)cachedValue.stringValue;
								}
								else if(resultType.getName().equals(InputStream.class.getName())) {
									result = (R)cachedValue.inputStreamValue;
								}
								else if(resultType.getName().equals(QName.class.getName())) {
									result = (R)cachedValue.qnameValue;
								}
								else {
									throw new XspRuntimeException(resultType+" is not a supported item type");
								}
							}
						}
					}
					else {
						// HashMap keeps a null value, but cache.get then returns null just as for
						// an absent key. A later call therefore evaluates this path again instead
						// of using the cache.
						cachedValueSequence = null;
					}
				
					this.cache.put(xpathAndNamespaceContext, cachedValueSequence);
					
					if(logger.isLoggable(Level.FINEST)) {
						logger.logp(Level.FINEST, this.getClass().getName(), 
								"getScalarValueOf(XPathAndNamespaceContext xpathAndNamespaceContext, Class<R> resultType)", 
								xpathAndNamespaceContext+" ==> "+printValueSequence(cachedValueSequence));
					}
					
				}
			} catch(XPathException e) {
				throw new XspRuntimeException("Exception occurred while evaluating XPath expression\n"+xpathAndNamespaceContext.getXPath(), e);
			} catch (IOException e) {
				throw new XspRuntimeException("IO-Exception occurred while evaluating XPath expression\n"+xpathAndNamespaceContext.getXPath(), e);
			}
		}

		return result;
	}


	/**
	 * To a String: present the list of {@link CachedValue}.
	 * @param cachedValueSequence - the sequence.
	 * @return - string representation.
	 */
	private static String printValueSequence(List<CachedValue> cachedValueSequence) {
		String result = "[";

		if(cachedValueSequence!=null && cachedValueSequence.size()>0) {
			for( CachedValue cachedValue: cachedValueSequence) {
				if(cachedValue==null) {
					result = result+" \nnull\n";
				}
				else {
					// The stream value is left out of this text.
					result = result+" \nLong   value : "+cachedValue.longValue;
					result = result+" \nDouble value : "+cachedValue.doubleValue;
					result = result+" \nString value : "+cachedValue.stringValue;
					result = result+" \nQName  value : "+cachedValue.qnameValue;
					result = result+" \n";
				}
			}
		}

		result = result+" ]";

		return result;
	}

	
	/**
	 * For now a simple serialization as a String.
	 */
	@Override
	public String toString() {
		// For a fragment built from a stream this reads through getContentAsString and advances
		// the stream. An IOException is reported as null.
		try {
			return this.getContentAsString();
		} catch (IOException e) {
			return null;
		}
	}
}
