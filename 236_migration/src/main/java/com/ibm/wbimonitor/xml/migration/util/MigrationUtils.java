package com.ibm.wbimonitor.xml.migration.util;

import com.ibm.wbimonitor.xml.expression.refactor.Finder;
import com.ibm.wbimonitor.xml.expression.refactor.LexicalQNameMatcher;
import com.ibm.wbimonitor.xml.expression.refactor.LexicalQNameReplacer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Static string helpers for migration, plus wrappers over the MigrationUtilFactory caches. Keys
 * built in cacheSource must match the keys rebuilt in getSource.
 */
public class MigrationUtils {
	public static final String COPYRIGHT = "Copyright Example Corporation 2007, 2008."; //$NON-NLS-1$
	private static final String ESCAPED_SINGLE_QUOTE = "''"; //$NON-NLS-1$
	private static final String ESCAPED_DOUBLE_QUOTES = "\"\""; //$NON-NLS-1$
	private static final String SINGLE_QUOTE = "'"; //$NON-NLS-1$
	private static final String DOUBLE_QUOTES = "\""; //$NON-NLS-1$
	
	
	public static String getDefaultTimezone() {
		return "Etc/GMT0";  //$NON-NLS-1$ 
	}
	
	/**
	 * Given an xsd:date return an xsd:dateTime with time set to 00:00:00
	 * 
	 * @param date
	 * @return
	 */
	public static String convertDateToDateTime(String date) {
		// String.valueOf turns a null date into "null", giving "nullT00:00:00" rather than an
		// exception. For example, "2008-05-01" gives "2008-05-01T00:00:00".
		return new StringBuilder(String.valueOf(date)).append("T00:00:00").toString();  //$NON-NLS-1$ 
		
	}
	
	
	/**
	 * The match is exact and case-sensitive against the three prefixed names. Null gives false.
	 */
	public static boolean isDateTimeType(final String type) {
		if (type == null) { 

	        return false; 

	    } 

	    if (!type.equals("xsd:dateTime") && !type.equals("xsd:date") && !type.equals("xsd:time")) {  //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$ 

	        return false;

	    } 

	    return true; 

	}
	

	/**
	 * Mainly used for extracting extension name from element type so
	 * it can be cached using the extension name as the key.
	 * 
	 * @param oldType
	 * @return
	 */
	public static String getCBEExtensionName(String oldType) {
		// oldType must be non-null. The text between the first and last single quote is taken only
		// when the first quote is past index 0 and a second quote exists. For example,
		// "ext('My''Name')" gives "My''Name", which is unescaped to "My'Name".
		String result = oldType;
		int singleQuoteIndex1 = oldType.indexOf(SINGLE_QUOTE);
		int singleQuoteIndex2 = oldType.lastIndexOf(SINGLE_QUOTE);
		if (singleQuoteIndex1 > 0 && singleQuoteIndex2 > singleQuoteIndex1) {
			result = oldType.substring(singleQuoteIndex1 + 1, singleQuoteIndex2);
		}
		
		// look through result for doubled single quotes and convert them back to a single quote.
		result = unescapeStringLiteral(result);
		return result;			
	}
	
	/**
	 * Look for doubled quote characters (escaped quotes) and convert them back to the unescaped character
	 * 
	 * @param str String literal possibly containing escaped quotes
	 * @return String literal with escaped quotes replaced with the quote character
	 */
	public static String unescapeStringLiteral(String str) {
		// Pairs are consumed left to right without overlap, so "a''b" gives "a'b" and "'''" gives
		// "''". A lone quote is copied unchanged.
		if (str == null) {
			return null;
		}
		StringBuffer buffer = new StringBuffer();
		char ch;
		for (int i = 0; i < str.length(); i++) {
			ch = str.charAt(i);
			if (i+1 < str.length()) {
				String next2Char = str.substring(i, i+2);
				if (ESCAPED_SINGLE_QUOTE.equals(next2Char)) {
					buffer.append(SINGLE_QUOTE);
					// Skips the second character of the pair so it is not copied again.
					i++;
				} else
					if (ESCAPED_DOUBLE_QUOTES.equals(next2Char)) {
						buffer.append(DOUBLE_QUOTES);
						i++;
					} else {
						buffer.append(ch);
					}
			} else {
				buffer.append(ch);
			}
		}
		String result = buffer.toString();
		return result;
	}
	
	public static String concatWithForwardSlash(String first, String second) {
		// Either argument, if null, appears as the text "null".
		return new StringBuilder(String.valueOf(first)).append("/").append(second).toString(); //$NON-NLS-1$
	}
	
	
	public static String getKPIDefDimensionAttrRef1(String ref) {		
		// just return the first part of the string (minus the '/' and minus the something after
		int sep = ref.indexOf("/");  //$NON-NLS-1$
		// A slash at index 0 counts as no separator, so "/x" is returned whole. "dim/attr" gives
		// "dim".
		if (sep>0)
			return ref.substring(0,sep);		
		return ref;
	}
	
	
	public static String getKPIDefDimensionAttrRef2(String ref) {		
		// just return the part of the string after the first '/'
		int sep = ref.indexOf("/");  //$NON-NLS-1$
		// "dim/attr" gives "attr". No slash, or a leading one, gives "".
		if (sep>0)
			return ref.substring(sep+1,ref.length());
		return "";  //$NON-NLS-1$
	}
	
	
	
	/**
	 * Given a String value return a quoted String literal value if it is not already quoted
	 * 
	 * @param value
	 * @return
	 */
	public static String getExpressionValue(String value) {
		// Treated as already quoted when the first and last characters are both quotes. A lone "'"
		// counts as quoted, and "" is returned as "''". "abc" gives "'abc'".
		if (value.indexOf("'") == 0 && value.lastIndexOf("'") == value.length() - 1) { //$NON-NLS-1$ //$NON-NLS-2$
			return value;
		}
		
		return new StringBuilder("'").append(value).append("'").toString();  //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * to remove 'kpiRangesRef' from the expression
	 * */
	public static String removeRanges(String expression) {
		
		String result = expression;
         
		Map<String, String> map = MigrationUtilFactory.getInstance().getKPIRangesIdMap();
		// With nothing cached, the expression is returned unchanged.
		if(map == null) return result;
		
		Set<String> keySet = map.keySet();
		Iterator<String> iter = keySet.iterator();
		while(iter.hasNext()) {
			String key = iter.next();
			String kpiranges = map.get(key);
			//one kpiranges element may have many kpiRangesRef s
			Map<String, List<String>> kpiRangesMap = getKpiIdAndRangesId(kpiranges);
			if(kpiRangesMap == null) continue;
			Set<String> kpiSet = kpiRangesMap.keySet();
			Iterator<String> kpiIter = kpiSet.iterator();
			while(kpiIter.hasNext()) {
				String kpiId = kpiIter.next().toString();
				List<String> rangesIdList = kpiRangesMap.get(kpiId);
				if(rangesIdList == null) continue;
				for(int j=0; j < rangesIdList.size(); j++) {
					String rangesId = rangesIdList.get(j).toString();
					// Each occurrence of "kpiId/rangesId" is shortened to "kpiId", so "k1/r1 + 2"
					// gives "k1 + 2". The loop ends because every pass shortens the result by
					// rangesId length + 1.
					while((result.indexOf(new StringBuilder(kpiId).append("/").append(rangesId).toString())) >= 0) {
						int index = result.indexOf(new StringBuilder(kpiId).append("/").append(rangesId).toString());
						int kpirangesRefLength = kpiId.length() + rangesId.length() + 1;
						if(index >= 0)
							result = result.substring(0, index).concat(kpiId).concat(result.substring(index + kpirangesRefLength, result.length()));					        
					}					
				}
			}
		}
		return result;

	}
	
	/**
	 * Get kpiRangesRef from the kpiRanges element, and cache it
	 * */
	public static void cacheKPIRangesId(String kpiContextId, String kpiRangesId) {
		MigrationUtilFactory.getInstance().addKPIRangesIdMap(kpiContextId, kpiRangesId);
	}
	
	/**
	 * Business Data migration
	 * Relates the source of the attribute with factTableId/attributeId and also with
	 * cubeId/factTableId/attributeId so the measures can reference it.
	 * @param cubeId
	 * @param factTableId
	 * @param attributeId
	 * @param attributeSource
	 */
	public static void cacheSource(String cubeId, String factTableId, String attributeId, String attributeSource) {
		// The source is stored under both "F/A" and "C/F/A" so lookups with or without a cube id
		// find it. A null cubeId yields the key "null/F/A".
		String xpath1 = new StringBuilder(String.valueOf(factTableId)).append("/").append(attributeId).toString();
		MigrationUtilFactory.getInstance().addFactTableAttributeSourceMap(xpath1, attributeSource);
		
		String xpath2 = new StringBuilder(String.valueOf(cubeId)).append("/").append(xpath1).toString();
		MigrationUtilFactory.getInstance().addFactTableAttributeSourceMap(xpath2, attributeSource);
	}

	
	/**
	 * Business Data Migration
	 * Remembers that the metric is resolved directly from a dimension attribute.
	 *  
	 * @param metricId
	 */
	public static void cacheMetricDimensional(String metricId) {
		int lastSlash = metricId.lastIndexOf("/");
		// Only a path starting with "/" that has a later slash is cut to its last segment:
		// "/mc/m1" gives "m1". A relative path is stored whole, and isMetricUsedDimension does no
		// cutting.
		if (lastSlash > 0 && metricId.startsWith("/")) {
			metricId = metricId.substring(lastSlash + 1, metricId.length());//get the metricRef
		}
		MigrationUtilFactory.getInstance().addMetricIdToDimensionMetric(metricId);
	}
	
	/**
	 * Business Data Migration
	 * See if the requested metric was resolved from a dimension attribute directly
	 *
	 * @param metricId
	 * @return
	 */
	public static boolean isMetricUsedDimension(String metricId) {
		return MigrationUtilFactory.getInstance().isMetricIdInDimension(metricId);
	}
	

	/**
	 * Business Data Migration
	 * Return an appropriate source for the given factAttribute based on the location of the cube attribute. 
	 * For example, if a cube id is present, source=CubeId/factTab/factAttrib, otherwise
	 * source=factTab/factAttrib.
	 * 
	 * @param xpath
	 * @return
	 */
	public static String getSource(String xpath) {
		String attrId = null;
		String factTableId = null;
		String cubeId = null;
		String rest = null;
		String key = xpath;
		
		// The path is split from the right. "x/C/F/A" gives the key "C/F/A". "C/F/A" alone gives
		// "F/A", because a cube id needs a separator past index 0 before it. With fewer than two
		// separators the whole xpath is the key.
		int lastSeparator = xpath.lastIndexOf("/");
		if (lastSeparator > 0) {
			attrId = xpath.substring(lastSeparator + 1, xpath.length());
			rest = xpath.substring(0, lastSeparator);
			// got first part
			int secondLastSeparator = rest.lastIndexOf("/");
			if (secondLastSeparator > 0) {
				factTableId = rest.substring(secondLastSeparator + 1, rest.length());
				rest = rest.substring(0, secondLastSeparator);
				int thirdLastSeparator = rest.lastIndexOf("/");
				if (thirdLastSeparator > 0) { 
					cubeId = rest.substring(thirdLastSeparator + 1, rest.length());
					// A "." segment means no cube, so "x/./F/A" gives "F/A".
					if (cubeId.equals(".")) {
						cubeId = null;
					}
				}
			}
		}
		
		if (factTableId != null) {
			key = new StringBuilder(factTableId).append("/").append(attrId).toString();
		}
		
		if (cubeId != null) {
			key = new StringBuilder(cubeId).append("/").append(key).toString();
		}
		
		return MigrationUtilFactory.getInstance().getSource(key);
	}
	
	
	//one kpiRanges element may have many kpiRangesRef s
	// param examples:  #0/<kpiContextRef>/<kpiRangesRef> , or #0/<kpiContextRef>/<kpiRangesRef>/<kpiContextRef>/<kpiRangesRef>
	//return value e.g. Map<"1", List<"2", "3">>
	private static Map<String, List<String>> getKpiIdAndRangesId(String idList) {		
		Map<String, List<String>> result = null;
    
		if(idList != null) {
		  result = new HashMap<String, List<String>>();
		  String tempStr = idList;

		  // "#0/k1/r1/k2/r2" gives {k1=[r1], k2=[r2]}. An empty idList gives an empty map, and a
		  // null one gives null.
		  while(tempStr.length() > 0) {
		    int firstIndex = tempStr.indexOf("/");
		    String subStr1 = tempStr.substring(firstIndex + 1, tempStr.length());  //<kpiContextRef>/<kpiRangesRef>[...]
		    int secondIndex = subStr1.indexOf("/");
		    // Each kpiContextRef must be followed by "/". Otherwise substring(0, -1) throws.
		    String kpiId = subStr1.substring(0, secondIndex);//get the kpiContextRef
		    String subStr2 = subStr1.substring(secondIndex + 1, subStr1.length());
		    String rangesId;
		    int thirdIndex = subStr2.indexOf("/");
		    // A slash at index 0 also ends parsing, and the whole remainder becomes the rangesId.
		    if(thirdIndex <= 0) {
		      rangesId = subStr2;//get the kpiRangesRef
		      tempStr = "";
		    } else {
		      rangesId = subStr2.substring(0, thirdIndex);//get the kpiRangesRef
		      // The leading "/" is kept so the next pass finds it at index 0 and skips it.
		      tempStr = subStr2.substring(thirdIndex, subStr2.length());
		    }
		    //put kpiContextRef and kpiRangesRef into map
		    List<String> rangesIdList = result.get(kpiId);
		    if(rangesIdList == null) {
		      rangesIdList = new ArrayList<String>();
		    }
		    rangesIdList.add(rangesId);
		    // A repeated kpiContextRef adds to its existing list.
		    result.put(kpiId, rangesIdList);
		  }

		}
		return result;
	}
	
	public static String getFactTableIdFromMeasureSource(String measureSource) {
		String factTableId = "";
		// "C/F/A" and "F/A" both give "F". Input with no slash past index 0 gives "".
		int sep = measureSource.lastIndexOf("/");
		if (sep>0) {
			//got factTableId/attrib
			String rest = measureSource.substring(0, sep);
			// lastIndexOf
			sep = rest.lastIndexOf("/");
			if (sep>0) {
				// contains CubeId
				factTableId = rest.substring(sep + 1, rest.length());
			} else {
				// doesn't contain a CubeId (just a FactTable Id)
				factTableId = rest;
			}
		}
		return factTableId;
	}
	
	public static String getFactAttributeIdFromMeasureSource(String measureSource) {
		// factTableId/factAttrib
		int sep = measureSource.lastIndexOf("/");
		// "C/F/A" gives "A". Input with no slash past index 0 is returned whole.
		if (sep>0) {
			return measureSource.substring(sep + 1, measureSource.length());
		}
		return measureSource;
	}
	
	public static String convertDuration(String expression) {
		String result = null;
		try {
			// Only function QNames with the local name "duration" are matched.
			Finder finder = new Finder(new LexicalQNameMatcher.ByLocalNameString("duration"),  //$NON-NLS-1$
			                           Finder.Include.FunctionQNames);
			result = finder.doQNameFindReplace(expression, new LexicalQNameReplacer.ReplaceLocalName("dayTimeDuration"));   //$NON-NLS-1$
		} catch (Exception e) {
			//leave result as null
		}
		// Any failure returns null, so callers must handle null.
		return result;
	}
}
