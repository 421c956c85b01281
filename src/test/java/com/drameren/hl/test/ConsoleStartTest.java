/*
 * These tests start a main class in a child JVM with only target/classes on the class path. They
 * close its standard input and check the merged output and a zero exit code. console starts the
 * command console, and loginSessionMainPrintsTheVersion runs RWLoginSession's main directly.
 */
package com.drameren.hl.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;

/** The start options and the version line, run as a user runs them: a new JVM on target/classes. */
public class ConsoleStartTest {

    /**
     * Builds the command: the current Java executable, the class path, the main class, then the
     * given arguments.
     */
    static String run(String mainClass, String... args) throws Exception {
        String[] cmd = new String[4 + args.length];
        cmd[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        cmd[1] = "-cp";
        cmd[2] = new File("target/classes").getAbsolutePath();
        cmd[3] = mainClass;
        System.arraycopy(args, 0, cmd, 4, args.length);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Closing standard input gives the child an immediate end of input, so a console that
        // falls back to reading commands ends instead of waiting.
        p.getOutputStream().close();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Fails with the whole output when the exit code is not 0.
        assertEquals(out, 0, p.waitFor());
        return out;
    }

    static String console(String... args) throws Exception {
        return run("com.drameren.hl.test.HighLevelAPITest", args);
    }

    @Test
    public void helpPrintsUsage() throws Exception {
        String out = console("-help");
        assertTrue(out, out.contains("-batch <filename>\trun in batch mode using the command file"));
        assertTrue(out, out.contains("-out <filename>\twrite output to the given file"));
    }

    @Test
    public void batchEchoesCommandsIntoOutFileAndExitEndsTheRun() throws Exception {
        File dir = Files.createTempDirectory("hl").toFile();
        File cmds = new File(dir, "cmds.txt");
        File out = new File(dir, "out.txt");
        // The file holds a comment line, a command padded with spaces, exit, and a command after
        // exit that must never run.
        Files.write(cmds.toPath(), "// a comment\n  sleep -time 0  \nexit\nsleep -help\n".getBytes());
        String stdout = console("-batch", cmds.getPath(), "-out", out.getPath());
        String written = new String(Files.readAllBytes(out.toPath()));
        // The echo shows the command trimmed, keeps the comment line, and stops at exit.
        assertEquals("Enter command > // a comment\nEnter command > sleep -time 0\nEnter command > exit\n",
                written.replace("\r", ""));
        assertFalse("nothing runs after exit", stdout.contains("-time <number>"));
        // -noprompt turns off the echo of each line
        console("-batch", cmds.getPath(), "-out", out.getPath(), "-noprompt");
        // The same file run with -noprompt leaves no echoed sleep command in the output file.
        assertFalse(new String(Files.readAllBytes(out.toPath())).contains("sleep"));
    }

    @Test
    public void missingFileNamesEndTheRunWithAMessage() throws Exception {
        // A file-name option followed by another option word counts as a missing name.
        assertTrue(console("-out", "-help").contains("Missing output file name parameter"));
        assertTrue(console("-batch", "-x").contains("Missing command file name parameter"));
        assertTrue(console("-batch", "no-such-file.txt").contains("Command file no-such-file.txt not found"));
        // a stray word drops every option; the console starts and ends at the end of its input
        assertTrue(console("stray", "-help").contains("Invalid option: stray"));
    }

    @Test
    public void loginSessionMainPrintsTheVersion() throws Exception {
        String out = run("com.drameren.hl.RWLoginSession").trim();
        // The trimmed output is a single line ending in the version text.
        assertTrue(out, out.endsWith("High Level Wrappers Version 2.0"));
        assertFalse(out, out.contains("\n"));
    }
}
