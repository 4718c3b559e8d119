package com.ibm.wbimonitor.observationmgr.buildtime.basegenerator;

import java.io.Writer;

/**
 * The writer of generated files: a print writer that starts each line with the current
 * indentation. indent() and unIndent() move the indentation by one step, indent(n) and
 * unIndent(n) by n steps; a step is the number of spaces given at construction (4 unless given).
 */
public class PrintWriter extends java.io.PrintWriter
{
    private final int indentSize;

    private int level = 0;

    private boolean atLineStart = true;

    public PrintWriter(Writer out)
    {
        this(out, 4);
    }

    public PrintWriter(Writer out, int indentSize)
    {
        super(out);
        this.indentSize = indentSize;
    }

    public void indent()
    {
        indent(1);
    }

    public void indent(int steps)
    {
        level += steps;
    }

    public void unIndent()
    {
        unIndent(1);
    }

    public void unIndent(int steps)
    {
        level = Math.max(0, level - steps);
    }

    public void write(int c)
    {
        if (atLineStart && c != '\n' && c != '\r') {
            for (int i = 0; i < level * indentSize; i++) {
                super.write(' ');
            }
        }
        atLineStart = (c == '\n');
        super.write(c);
    }

    public void println()
    {
        write(System.getProperty("line.separator"));
    }

    public void write(char[] buf, int off, int len)
    {
        for (int i = off; i < off + len; i++) {
            write(buf[i]);
        }
    }

    public void write(String s, int off, int len)
    {
        for (int i = off; i < off + len; i++) {
            write(s.charAt(i));
        }
    }
}
