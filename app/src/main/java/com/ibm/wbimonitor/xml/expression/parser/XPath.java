package com.ibm.wbimonitor.xml.expression.parser;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Parser for XPath 2.0 expressions. The syntax is read by the model's XPath parser; its tree is
 * copied into nodes of this package, one class per kind of node, each with its place in the text.
 */
public class XPath implements XPathTreeConstants {

	private final Reader reader;
	private String text;
	/** The offset at which each line of the text starts. */
	private final List<Integer> lineStarts = new ArrayList<Integer>();

	public XPath(Reader reader) {
		this.reader = reader;
	}

	/** Parses the whole text: XPath2 ::= XPath EOF */
	public <R> ASTXPath2<R> XPath2() throws ParseException {
		readText();
		com.ibm.wbimonitor.xml.model.xpath.SimpleNode modelTree;
		try {
			modelTree = new com.ibm.wbimonitor.xml.model.xpath.XPath(new StringReader(text)).XPath2();
		} catch (com.ibm.wbimonitor.xml.model.xpath.ParseException e) {
			com.ibm.wbimonitor.xml.model.xpath.Token found = e.currentToken == null ? null : e.currentToken.next;
			int begin = found == null || found.kind == com.ibm.wbimonitor.xml.model.xpath.XPath.EOF ? text.length()
					: offset(found.beginLine, found.beginColumn);
			int end = found == null || found.kind == com.ibm.wbimonitor.xml.model.xpath.XPath.EOF ? text.length()
					: offset(found.endLine, found.endColumn) + 1;
			throw new ParseException(e.getMessage(), e, begin, Math.max(begin, end));
		} catch (IllegalArgumentException e) {
			throw new ParseException(e.getMessage(), e);
		}
		ASTXPath2<R> root = new ASTXPath2<R>();
		copyChildren(modelTree, root);
		span(root, modelTree);
		return root;
	}

	private void readText() throws ParseException {
		StringBuilder sb = new StringBuilder();
		char[] buf = new char[1024];
		try {
			for (int n = reader.read(buf); n > 0; n = reader.read(buf)) {
				sb.append(buf, 0, n);
			}
		} catch (IOException e) {
			throw new ParseException(e.getMessage(), e);
		}
		text = sb.toString();
		lineStarts.add(Integer.valueOf(0));
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) == '\n') {
				lineStarts.add(Integer.valueOf(i + 1));
			}
		}
	}

	/** The offset of a line and column, both counted from 1. */
	private int offset(int line, int column) {
		return lineStarts.get(line - 1).intValue() + column - 1;
	}

	private <R> void copyChildren(com.ibm.wbimonitor.xml.model.xpath.SimpleNode from, SimpleNode<R> to) {
		for (int i = 0; i < from.jjtGetNumChildren(); i++) {
			com.ibm.wbimonitor.xml.model.xpath.SimpleNode child = (com.ibm.wbimonitor.xml.model.xpath.SimpleNode) from.jjtGetChild(i);
			// an out-of-order add leaves an empty slot in the model tree
			if (child != null && from.id == JJTPATHEXPR && from.jjtGetNumChildren() == 1 && isPrimary(child)) {
				// a literal, call or parenthesized expression that is a whole path stands in the
				// path itself, as the analyzers take it; a step around it holds predicates
				child = (com.ibm.wbimonitor.xml.model.xpath.SimpleNode) child.jjtGetChild(0);
			}
			if (child != null) {
				// the name of a function is its call's first child
				int id = from.id == JJTFUNCTIONCALL && i == 0 && child.id == JJTQNAME ? JJTFUNCTIONQNAME : child.id;
				SimpleNode<R> copy = create(id, child.getValue(), child.beginLn, child.beginCol);
				to.jjtAddChild(copy);
				copyChildren(child, copy);
				span(copy, child);
			}
		}
	}

	/** A step that holds only a primary expression other than the context item. */
	private static boolean isPrimary(com.ibm.wbimonitor.xml.model.xpath.SimpleNode step) {
		int id = step.jjtGetNumChildren() == 1 ? ((com.ibm.wbimonitor.xml.model.xpath.SimpleNode) step.jjtGetChild(0)).id : -1;
		return id >= JJTSTRINGLITERAL && id <= JJTFUNCTIONCALL && id != JJTCONTEXTITEMEXPR;
	}

	/**
	 * Places a copied node in the text: its own token where it has one, and the text of all its
	 * children.
	 */
	private <R> void span(SimpleNode<R> copy, com.ibm.wbimonitor.xml.model.xpath.SimpleNode from) {
		boolean hasToken = from.beginLn > 0 && from.endLn > 0;
		int begin = hasToken ? offset(from.beginLn, from.beginCol) : Integer.MAX_VALUE;
		int tokenEnd = hasToken ? offset(from.endLn, from.endCol) + 1 : -1;
		int end = tokenEnd;
		for (SimpleNode<R> child : copy.jjtGetChildren()) {
			if (child.getBeginOffset() >= 0) {
				begin = Math.min(begin, child.getBeginOffset());
				end = Math.max(end, child.getEndOffset());
				if (tokenEnd < 0) {
					tokenEnd = child.getTokenEndOffset();
				}
			}
		}
		if (begin != Integer.MAX_VALUE) {
			// the brackets of a call, a parenthesized expression and a predicate belong to it
			if (copy.id == JJTFUNCTIONCALL) {
				end = past(past(end, '('), ')');
			} else if (copy.id == JJTPARENTHESIZEDEXPR || copy.id == JJTPREDICATE) {
				char open = copy.id == JJTPREDICATE ? '[' : '(';
				begin = before(begin, open);
				end = past(end, open == '[' ? ']' : ')');
			}
			copy.setOffsets(begin, tokenEnd, end);
		}
	}

	/** The offset just past the delimiter that follows the offset after white space, or the offset when none follows. */
	private int past(int offset, char delimiter) {
		int i = offset;
		while (i < text.length() && Character.isWhitespace(text.charAt(i))) {
			i++;
		}
		return i < text.length() && text.charAt(i) == delimiter ? i + 1 : offset;
	}

	/** The offset of the delimiter that precedes the offset before white space, or the offset when none precedes. */
	private int before(int offset, char delimiter) {
		int i = offset - 1;
		while (i >= 0 && Character.isWhitespace(text.charAt(i))) {
			i--;
		}
		return i >= 0 && text.charAt(i) == delimiter ? i : offset;
	}

	/** A node of the class for its id. */
	private static <R> SimpleNode<R> create(int id, String value, int line, int column) {
		switch (id) {
		case JJTEXPR: return new ASTExpr<R>(value, line, column);
		case JJTFOREXPR: return new ASTForExpr<R>(value, line, column);
		case JJTQUANTIFIEDEXPR: return new ASTQuantifiedExpr<R>(value, line, column);
		case JJTIFEXPR: return new ASTIfExpr<R>(value, line, column);
		case JJTOREXPR: return new ASTOrExpr<R>(value, line, column);
		case JJTANDEXPR: return new ASTAndExpr<R>(value, line, column);
		case JJTCOMPARISONEXPR: return new ASTComparisonExpr<R>(value, line, column);
		case JJTRANGEEXPR: return new ASTRangeExpr<R>(value, line, column);
		case JJTADDITIVEEXPR: return new ASTAdditiveExpr<R>(value, line, column);
		case JJTMULTIPLICATIVEEXPR: return new ASTMultiplicativeExpr<R>(value, line, column);
		case JJTUNIONEXPR: return new ASTUnionExpr<R>(value, line, column);
		case JJTINTERSECTEXCEPTEXPR: return new ASTIntersectExceptExpr<R>(value, line, column);
		case JJTINSTANCEOFEXPR: return new ASTInstanceofExpr<R>(value, line, column);
		case JJTTREATEXPR: return new ASTTreatExpr<R>(value, line, column);
		case JJTCASTABLEEXPR: return new ASTCastableExpr<R>(value, line, column);
		case JJTCASTEXPR: return new ASTCastExpr<R>(value, line, column);
		case JJTUNARYEXPR: return new ASTUnaryExpr<R>(value, line, column);
		case JJTMINUS: return new ASTMinus<R>(value, line, column);
		case JJTPLUS: return new ASTPlus<R>(value, line, column);
		case JJTPATHEXPR: return new ASTPathExpr<R>(value, line, column);
		case JJTSLASH: return new ASTSlash<R>(value, line, column);
		case JJTSLASHSLASH: return new ASTSlashSlash<R>(value, line, column);
		case JJTSTEPEXPR: return new ASTStepExpr<R>(value, line, column);
		case JJTFORWARDAXIS: return new ASTForwardAxis<R>(value, line, column);
		case JJTABBREVFORWARDSTEP: return new ASTAbbrevForwardStep<R>(value, line, column);
		case JJTREVERSEAXIS: return new ASTReverseAxis<R>(value, line, column);
		case JJTABBREVREVERSESTEP: return new ASTAbbrevReverseStep<R>(value, line, column);
		case JJTNODETEST: return new ASTNodeTest<R>(value, line, column);
		case JJTNAMETEST: return new ASTNameTest<R>(value, line, column);
		case JJTWILDCARD: return new ASTWildcard<R>(value, line, column);
		case JJTNCNAMECOLONSTAR: return new ASTNCNameColonStar<R>(value, line, column);
		case JJTSTARCOLONNCNAME: return new ASTStarColonNCName<R>(value, line, column);
		case JJTPREDICATELIST: return new ASTPredicateList<R>(value, line, column);
		case JJTPREDICATE: return new ASTPredicate<R>(value, line, column);
		case JJTSTRINGLITERAL: return new ASTStringLiteral<R>(unquote(value), line, column);
		case JJTINTEGERLITERAL: return new ASTIntegerLiteral<R>(value, line, column);
		case JJTDECIMALLITERAL: return new ASTDecimalLiteral<R>(value, line, column);
		case JJTDOUBLELITERAL: return new ASTDoubleLiteral<R>(value, line, column);
		case JJTVARNAME: return new ASTVarName<R>(value, line, column);
		case JJTPARENTHESIZEDEXPR: return new ASTParenthesizedExpr<R>(value, line, column);
		case JJTCONTEXTITEMEXPR: return new ASTContextItemExpr<R>(value, line, column);
		case JJTFUNCTIONCALL: return new ASTFunctionCall<R>(value, line, column);
		case JJTSINGLETYPE: return new ASTSingleType<R>(value, line, column);
		case JJTSEQUENCETYPE: return new ASTSequenceType<R>(value, line, column);
		case JJTOCCURRENCEINDICATOR: return new ASTOccurrenceIndicator<R>(value, line, column);
		case JJTITEMTYPE: return new ASTItemType<R>(value, line, column);
		case JJTATOMICTYPE: return new ASTAtomicType<R>(value, line, column);
		case JJTANYKINDTEST: return new ASTAnyKindTest<R>(value, line, column);
		case JJTDOCUMENTTEST: return new ASTDocumentTest<R>(value, line, column);
		case JJTTEXTTEST: return new ASTTextTest<R>(value, line, column);
		case JJTCOMMENTTEST: return new ASTCommentTest<R>(value, line, column);
		case JJTPITEST: return new ASTPITest<R>(value, line, column);
		case JJTATTRIBUTETEST: return new ASTAttributeTest<R>(value, line, column);
		case JJTATTRIBNAMEORWILDCARD: return new ASTAttribNameOrWildcard<R>(value, line, column);
		case JJTSCHEMAATTRIBUTETEST: return new ASTSchemaAttributeTest<R>(value, line, column);
		case JJTATTRIBUTEDECLARATION: return new ASTAttributeDeclaration<R>(value, line, column);
		case JJTELEMENTTEST: return new ASTElementTest<R>(value, line, column);
		case JJTELEMENTNAMEORWILDCARD: return new ASTElementNameOrWildcard<R>(value, line, column);
		case JJTSCHEMAELEMENTTEST: return new ASTSchemaElementTest<R>(value, line, column);
		case JJTELEMENTDECLARATION: return new ASTElementDeclaration<R>(value, line, column);
		case JJTATTRIBUTENAME: return new ASTAttributeName<R>(value, line, column);
		case JJTELEMENTNAME: return new ASTElementName<R>(value, line, column);
		case JJTTYPENAME: return new ASTTypeName<R>(value, line, column);
		case JJTPATTERN: return new ASTPattern<R>(value, line, column);
		case JJTPATHPATTERN: return new ASTPathPattern<R>(value, line, column);
		case JJTPATTERNSTEP: return new ASTPatternStep<R>(value, line, column);
		case JJTPATTERNAXIS: return new ASTPatternAxis<R>(value, line, column);
		case JJTNCNAME: return new ASTNCName<R>(value, line, column);
		case JJTQNAME: return new ASTQName<R>(value, line, column);
		case JJTFUNCTIONQNAME: return new ASTFunctionQName<R>(value, line, column);
		default: return new SimpleNode<R>(id, value, line, column);
		}
	}

	/** The string a literal stands for: without its quotes, and with doubled quotes undone. */
	private static String unquote(String literal) {
		char quote = literal.charAt(0);
		return literal.substring(1, literal.length() - 1).replace("" + quote + quote, "" + quote); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
