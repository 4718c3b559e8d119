/*
 * Exercises the FFDC Ant tasks and the FFDCCodeParse entry point on small Java sources written
 * into a temporary directory. The check task scans a root directory and writes one report line for
 * each catch block that lacks an FFDC call. The instrument task inserts that call into such blocks
 * and keeps a backup with a .javax extension. The last test drives the parser directly in modify
 * mode, with and without an output directory.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.apache.tools.ant.Project;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MonitorFFDCTaskTest {

    @TempDir
    Path dir;

    @Test
    void listsCatchBlocksWithoutFfdcThenInstrumentsThem() throws Exception {
        Path src = dir.resolve("src/a/Foo.java");
        Files.createDirectories(src.getParent());
        // The catch in bar has no FFDC call, so the test expects it to be reported; the catch in
        // run carries the No FFDC code needed marker, so the test expects both tasks to pass over
        // it.
        Files.writeString(src, String.join("\n",
                "package a;",
                "public class Foo {",
                "    public void bar() {",
                "        try {",
                "            run();",
                "        } catch (Exception e) {",
                "            e.printStackTrace();",
                "        }",
                "    }",
                "    static void run() throws Exception {",
                "        try {",
                "            run();",
                "        } catch (RuntimeException r) {",
                "            // No FFDC code needed",
                "            throw r;",
                "        }",
                "    }",
                "}", ""));
        // Both tasks are given the same plain Ant project before they execute.
        Project project = new Project();
        Path report = dir.resolve("report.txt");

        MonitorFFDCCheck check = new MonitorFFDCCheck();
        check.setProject(project);
        check.setRootDir(dir.resolve("src").toString());
        check.setDestFile(report.toString());
        check.execute();
        // Only bar's catch is reported, by its position in the file, which shows that the marked
        // catch is exempt.
        assertEquals("Catch block not instrumented on line 6 in file " + src, Files.readString(report).trim());

        MonitorFFDCInstrument instrument = new MonitorFFDCInstrument();
        instrument.setProject(project);
        instrument.setRootDir(dir.resolve("src").toString());
        instrument.execute();
        // The call goes in as the first statement of bar's catch body, ahead of printStackTrace,
        // with the package-qualified method name and the catch variable e. The file grows from 18
        // to 19 lines, so the marked catch in run was left unchanged.
        List<String> lines = Files.readAllLines(src);
        assertEquals("            com.ibm.ws.ffdc.FFDCFilter.processException(e, \"a.Foo.bar\", \"7\", this);",
                lines.get(6));
        assertEquals(19, lines.size());
        // The untouched source is kept beside the changed file under the .javax extension.
        assertTrue(Files.exists(dir.resolve("src/a/Foo.javax")));
    }

    @Test
    void checkReportsACatchInsideAForEachLoop() throws Exception {
        Path src = dir.resolve("Loop.java");
        // Two unguarded catches: an empty block in run's body and a one-line empty catch nested in
        // a for-each loop; the report must list both, one per line, in source order.
        Files.writeString(src, String.join("\n", "package a;", "public class Loop {", "    void run(java.util.List<String> l) {",
                "        try {", "            run(l);", "        } catch (RuntimeException r) {", "        }",
                "        for (String s : l) {", "            try {", "                run(l);",
                "            } catch (Exception e) {}", "        }", "    }", "}", ""));
        Path report = dir.resolve("report.txt");

        MonitorFFDCCheck check = new MonitorFFDCCheck();
        check.setProject(new Project());
        check.setRootDir(dir.toString());
        check.setDestFile(report.toString());
        check.execute();
        assertEquals(List.of("Catch block not instrumented on line 6 in file " + src,
                "Catch block not instrumented on line 11 in file " + src), Files.readAllLines(report));
    }

    @Test
    void modifyWritesToTheOutputDirectoryGivenElseInPlace() throws Exception {
        String source = String.join("\n", "package a;", "public class Bar {", "    void run() {", "        try {",
                "            run();", "        } catch (RuntimeException e) {", "        }", "    }", "}", "");
        Path src = dir.resolve("Bar.java");
        Files.writeString(src, source);
        Path out = dir.resolve("out");

        // With a third argument, modify writes the changed file into that directory under its
        // simple file name, leaves the source as it was and makes no backup.
        FFDCCodeParse.main(new String[] { src.toString(), "modify", out.toString() });
        assertEquals(source, Files.readString(src));
        assertTrue(Files.readString(out.resolve("Bar.java")).contains("FFDCFilter.processException(e, \"a.Bar.run\""));
        assertTrue(Files.notExists(dir.resolve("Bar.javax")));

        // Without the third argument, the source is rewritten in place and its earlier text is
        // saved as Bar.javax.
        FFDCCodeParse.main(new String[] { src.toString(), "modify" });
        assertTrue(Files.readString(src).contains("FFDCFilter.processException(e, \"a.Bar.run\""));
        assertEquals(source, Files.readString(dir.resolve("Bar.javax")));
    }
}
