package com.ibm.wbimonitor.ute.itc.emitter;

import com.ibm.wbimonitor.xml.core.xpath.util.XPathConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Expands XPath expressions that contain attribute predicates into indexed paths.
 */
public class EventPathPreProcessor {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2011.";
	
	/**
	 * Wraps a path and a value.  Represents an attribute to be set on an event object.
	 */
	public static class SetNode {
		
		public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2011.";
		
		public SetNode(String path, String value) {
			this.path = path;
			this.value = value;
		}
		
		public final String value;
		public final String path;  //path to the element to be filled in, element to create if not created yet.
		
		@Override
		public String toString() {
			return path + "#" + value;
		}
	}
	
	/**
	 * Represents the first predicate match on an XPath.
	 */
	private static class PredicateMatch {
		
		public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2011.";
		
		public final String name;
		public final String value;
		public final String prePath;   //portion of the expression before the predicate
		public final String postPath;  //portion of the expression after the predicate
		
		public PredicateMatch(String name, String value, String prePath, String postPath) {
			super();
			this.name = name;
			this.value = value;
			this.prePath = prePath;
			this.postPath = postPath;
		}
	}

	/**
	 * Given an input SetNode, return a list of SetNodes holding one attribute set
	 * per predicate found in the path, followed by the target node with every
	 * predicate replaced by its index.
	 */
	public List<SetNode> processPredicateExpressionPath(SetNode targetNode) {
		return expandPredicatePath(targetNode, null);
	}
	
		
	private PredicateMatch find(String xpath) {
		if(xpath==null || xpath.trim().length()==0)
			return null;
		
		List<XPathConverter.PathSegment> segments = XPathConverter.getPathSegments(xpath);
		for(XPathConverter.PathSegment ps : segments)
			if(ps.hasPredicate && ! ps.isArray) {
				// The parser leaves the quotes on a value that is not made of word characters alone, such as 'A-1'.
				String value = ps.attributeValue.replaceFirst("^([\\\"'])(.*)\\1$", "$2"); //$NON-NLS-1$ //$NON-NLS-2$
				String[] prepost = xpath.split("\\[" + "\\s*@\\s*" + Pattern.quote(ps.attributeName) + "\\s*=\\s*[\\\"|\\']" + Pattern.quote(value) + "[\\\"|\\']\\s*\\]", 2); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				return new PredicateMatch(ps.attributeName, value, prepost[0], prepost[1]);
			}
		
		return null;
	}

	/**
	 * Recursively expands paths, recording all of the elements up to the first predicate.
	 * 
	 * @param processedContextPath The target node's combined path plus the number of any predicates up to that point in the path.
	 */
	private List<SetNode> expandPredicatePath(SetNode targetNode, String processedContextPath) {
		
		List<SetNode> expandedPaths = new ArrayList<SetNode>();
		
		PredicateMatch p = find(targetNode.path);
		if (p == null) {
			//path does not contain predicates, return the input node itself.
			expandedPaths.add(targetNode);
			return expandedPaths;
		}
		
		int index = getIndex((processedContextPath != null) ? processedContextPath : (p.prePath + "")); //$NON-NLS-1$
		
		//Add a new element to the list
		SetNode setAttr = new SetNode(p.prePath + "[" + index + "]" + "/" + "@" + p.name, p.value);
		expandedPaths.add(setAttr);
		
		//Elements and attributes further along the path need to include
		//the number of the found predicate, this is what processedPrePath is for.
		final String processedPrePath = p.prePath + "[" + index + "]";
		
		//Recursively expand the path starting from the postPath element (everything after the first predicate) - identify any further predicate matches.
		final List<SetNode> expandedPostPathNodes = expandPredicatePath(new SetNode(p.postPath, targetNode.value), processedPrePath);
		
		//Aggregate the result of the recursive call with the result up to the current predicate.
		for (SetNode s : expandedPostPathNodes)
			expandedPaths.add(new SetNode(processedPrePath + s.path, s.value));
		
		return expandedPaths;
	}
	
	
	private Map<String, Integer> indexMap = new HashMap<String, Integer>();

	private int getIndex(String path) {
		int index = 1;
		
		if (indexMap.containsKey(path)) {
			Integer i = indexMap.get(path);
			if (i != null)
				index = i + 1;
		}
		indexMap.put(path, index);
		
		return index;
	}

	private static EventPathPreProcessor epp;

	public static void main(String[] args) {
		
		epp = new EventPathPreProcessor();
		
		testExpand("cbe:CommonBaseEvent/wbi:Event/tns:MyElement",
				"TestNoPredicate");
		testExpand("cbe:CommonBaseEvent/wbi:Event/tns:MyElement[@name='tn1Name']/tns:SubElem",
							"TestOnePredicate");
		testExpand("cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@name='MyContent']/wbi:value/tns:myElement",
				"hello");
		testExpand("cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@name='MyContent']/wbi:value/tns:myElement[@id='xzy']",
				"TestTwoPredicate");
		testExpand("cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@name='MyContent']/wbi:value/tns:myElement[@id='xzy']/wbi:value/tns:rXpect",
				"TestTwoPredicate");
		testExpand("cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='input1']/wbi:value",
				"SomeValue");

	}

	public static void testExpand(String path, String value) {
		SetNode tn1 = new SetNode(path, value);
		System.out.println("Expanding " + tn1.path + "=" + "\"" + tn1.value
				+ "\"");
		List<SetNode> tn1Ex = epp.processPredicateExpressionPath(tn1);
		for (SetNode s : tn1Ex) {
			System.out.println(s.path + "=" + "\"" + s.value + "\"");
		}
	}
}
