/*
 * Tests fuego.boot.Loader by building small apps and jars under a temporary directory with
 * TestApps, launching the Loader in a child JVM and checking its output, exit code and files. The
 * appBase helper makes a base directory whose lib/app.jar carries a Main-Class and a manifest
 * Class-Path. Tests then add ext jars, conf files or cache options and assert what the app prints.
 * One test calls Loader.createLoader inside this JVM, and one starts an app with plain java and no
 * Loader main.
 */
package fuego.boot;

import static fuego.boot.TestApps.compile;
import static fuego.boot.TestApps.jar;
import static fuego.boot.TestApps.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each job of the boot loader, run as a user runs it: the Loader in a child JVM on a base
 * directory with lib/, ext/ and conf/ made for the test.
 */
class LoaderTest {

    /**
     * JUnit gives each test method its own temporary directory, and every compiled class, jar and
     * child working directory lives under it.
     */
    @TempDir
    File tmp;

    /**
     * Makes base/lib/app.jar whose Main-Class app.Main runs body, with the resources app/data.txt
     * and conf.d/LICENSE (a name with no '.', which the class cache leaves out).
     */
    private File appBase(String body, String... sources) throws Exception {
        // compile takes name and text pairs, so app.Main goes first and the extra sources must
        // also come as pairs.
        String[] all = new String[sources.length + 2];
        all[0] = "app.Main";
        all[1] = "package app; public class Main { public static void main(String[] a) throws Exception { " + body + " } }";
        System.arraycopy(sources, 0, all, 2, sources.length);
        File classes = compile(new File(tmp, "app"), all);
        // The resources are written into the compiled classes directory so that the jar step packs
        // them beside the classes.
        Files.writeString(new File(classes, "app/data.txt").toPath(), "some data\n");
        new File(classes, "conf.d").mkdirs();
        Files.writeString(new File(classes, "conf.d/LICENSE").toPath(), "license\n");
        File base = new File(tmp, "base");
        // The manifest Class-Path names dep.jar and skipped.jar, which the launch test creates in
        // lib/ to check ordering and skipping.
        jar(new File(base, "lib/app.jar"), classes, "Main-Class: app.Main", "Class-Path: dep.jar skipped.jar");
        return base;
    }

    private File classOnly(String name, String source) throws Exception {
        // name serves both as the temporary subdirectory and as the class name of the source.
        return compile(new File(tmp, name), name, source);
    }

    @Test
    void launchesTheMainClassOnTheBootClassPath() throws Exception {
        // Prints the arguments and java.class.path, then loads four classes, each from a different
        // place: dep.D from the manifest Class-Path jar, e.E from ext/, c.C from a directory
        // listed in ftclasspath.conf, and x.X from -cp.
        File base = appBase("System.out.println(\"args=\" + String.join(\",\", a));"
            + " System.out.println(\"cp=\" + System.getProperty(\"java.class.path\"));"
            + " for (String c : new String[] {\"dep.D\", \"e.E\", \"c.C\", \"x.X\"}) System.out.println(Class.forName(c).getName());",
            "app.Other", "package app; public class Other { public static void main(String[] a) { System.out.println(\"other \" + a[0]); } }");
        jar(new File(base, "lib/dep.jar"), classOnly("dep.D", "package dep; public class D {}"));
        // skipped.jar is empty; boot.properties marks it to be skipped, and the expected class
        // path below leaves it out.
        jar(new File(base, "lib/skipped.jar"), null);
        jar(new File(base, "ext/e.jar"), classOnly("e.E", "package e; public class E {}"));
        File c = classOnly("c.C", "package c; public class C {}");
        File x = classOnly("x.X", "package x; public class X {}");
        // Only c's directory appears in the expected class path, so the # line adds no entry.
        Files.writeString(new File(base, "ext/ftclasspath.conf").toPath(), "# class directories\n" + c + "\n");
        new File(base, "conf").mkdirs();
        // With preload.dep.jar=e.jar set, the expected class path below puts e.jar (and c) before
        // dep.jar.
        Files.writeString(new File(base, "conf/boot.properties").toPath(), "skip.skipped.jar=true\npreload.dep.jar=e.jar\n");

        // -cp adds x's directory, app.jar names the jar in lib/ to launch, and 1 2 are handed to
        // its main.
        TestApps.Run r = run(tmp, "-basedir", base.getPath(), "-cp", x.getPath(), "app.jar", "1", "2");
        assertEquals(0, r.code, r.err);
        String cp = "";
        // The expected order is the app jar, the ext jar, the ftclasspath directory, the
        // manifest's dep.jar and then the -cp entry. Every canonical path is followed by the
        // separator, so the string ends with one.
        for (File f : new File[] {new File(base, "lib/app.jar"), new File(base, "ext/e.jar"), c, new File(base, "lib/dep.jar"), x}) {
            cp += f.getCanonicalPath() + File.pathSeparator;
        }
        assertTrue(r.out.contains("args=1,2\ncp=" + cp + "\ndep.D\ne.E\nc.C\nx.X\n"), r.out);

        // The jar:Class form runs app.Other instead of the manifest's Main-Class.
        r = run(tmp, "-basedir", base.getPath(), "app.jar:app.Other", "named");
        assertTrue(r.out.contains("other named"), r.out + r.err);
    }

    @Test
    void classCacheIsBuiltReusedCheckedAndRebuilt() throws Exception {
        // Prints the protocol and content of the URL for data.txt; with any argument it also calls
        // rebuildCache with a callback that prints each progress value in brackets.
        File base = appBase("java.net.URL u = Main.class.getResource(\"data.txt\");"
            + " System.out.println(\"url=\" + u.getProtocol() + \" data=\" + new String(u.openStream().readAllBytes()).trim());"
            + " if (a.length > 0) fuego.boot.Loader.rebuildCache(p -> System.out.print(\"[\" + p + \"]\"));");
        File cache = new File(base, "cache");
        // The cache file names are the jar name followed by a fixed suffix, as in
        // app.jarClassCache.index.
        File index = new File(cache, "app.jarClassCache.index");

        TestApps.Run r = run(tmp, "-basedir", base.getPath(), "app.jar");
        // The first run builds the cache, printing a row of 50 # as progress, and the resource
        // then comes through a cache: URL.
        assertTrue(r.out.startsWith("#".repeat(50) + "\nurl=cache data=some data"), r.out + r.err);
        assertTrue(index.isFile() && new File(cache, "app.jarClassCache.data").isFile() && new File(cache, "app.jarbootData.ser").isFile());

        // -check-cache still runs the app from the cache and reports Cache OK! on stderr.
        r = run(tmp, "-basedir", base.getPath(), "-check-cache", "app.jar");
        assertTrue(r.out.startsWith("url=cache data=some data") && r.err.contains("Cache OK!"), r.out + r.err);

        // With the data file deleted, -use-built-cache -check-cache falls back to reading the
        // resource from the jar.
        new File(cache, "app.jarClassCache.data").delete();
        r = run(tmp, "-basedir", base.getPath(), "-use-built-cache", "-check-cache", "app.jar");
        assertTrue(r.out.startsWith("url=jar data=some data"), r.out + r.err);

        r = run(tmp, "-basedir", base.getPath(), "-no-cache", "app.jar");
        assertTrue(r.out.startsWith("url=jar data=some data"), r.out + r.err);

        // The extra argument makes the app call rebuildCache; its progress reports 0 and 100, and
        // the new data lands in app.jarClassCachenew.
        r = run(tmp, "-basedir", base.getPath(), "app.jar", "rebuild");
        assertTrue(r.out.contains("[0]") && r.out.contains("[100]"), r.out + r.err);
        File newData = new File(cache, "app.jarClassCachenew");
        assertTrue(newData.isFile());

        // The next -use-built-cache run takes up the new file: resources come through the cache
        // again and the ...new file is gone.
        r = run(tmp, "-basedir", base.getPath(), "-use-built-cache", "app.jar");
        assertTrue(r.out.startsWith("url=cache data=some data") && !newData.exists(), r.out + r.err);

        for (File f : cache.listFiles()) {
            f.delete();
        }
        // With every cache file deleted, -use-built-cache fails with a non-zero code and the read
        // error.
        r = run(tmp, "-basedir", base.getPath(), "-use-built-cache", "app.jar");
        assertTrue(r.code != 0 && r.err.contains("Cant Read Cache File"), r.err);

        // -gen-cache only builds the cache: # progress is printed, the app never runs, and the
        // index exists.
        r = run(tmp, "-basedir", base.getPath(), "-gen-cache", "app.jar");
        assertEquals(0, r.code, r.err);
        assertTrue(r.out.startsWith("#") && !r.out.contains("url=") && index.isFile(), r.out);
    }

    /**
     * The second loader reads the index the first one wrote: the first jar's class wins, and a
     * resource found in both jars is found twice, through cache: URLs.
     */
    @Test
    void createLoaderGivesAnEmbeddingProgramACachedLoader() throws Exception {
        // Both jars hold a class Top and META-INF/x.txt that differ only in the digit 0 or 1, so
        // the output shows which jar answered.
        File[] jars = new File[2];
        for (int i = 0; i < 2; i++) {
            File classes = compile(new File(tmp, "c" + i), "Top", "public class Top { public String toString() { return \"top" + i + "\"; } }");
            new File(classes, "META-INF").mkdirs();
            Files.writeString(new File(classes, "META-INF/x.txt").toPath(), "x" + i);
            jars[i] = jar(new File(tmp, "lib/" + i + ".jar"), classes);
        }
        File system = new File(tmp, "system");
        system.mkdirs();
        File data = new File(system, "classLibrary.data");
        for (int i = 0; i < 2; i++) {
            // Each pass makes a new loader over the same system directory and the same jar array.
            Loader loader = Loader.createLoader(system, jars, true, null);
            ClassLoader cl = loader.getClassLoader();
            assertEquals("top0", cl.loadClass("Top").getConstructor().newInstance().toString());
            String found = "";
            for (URL u : Collections.list(cl.getResources("META-INF/x.txt"))) {
                try (InputStream in = u.openStream()) {
                    found += u.getProtocol() + ":" + new String(in.readAllBytes()) + " ";
                }
            }
            assertEquals("cache:x0 cache:x1 ", found);
            // Between the passes, the data file's modification time is set to 1000, so any rewrite
            // by the second loader would change it.
            loader.closeBaseClassLoader();
            if (i == 0) {
                data.setLastModified(1000L);
            }
        }
        assertEquals(1000L, data.lastModified(), "the second loader reuses the cache");
    }

    /** Once the class cache is built and open, the loader holds no class path jar open. */
    @Test
    void noJarStaysOpenOnceTheCacheIsUsed() throws Exception {
        // Lists /proc/self/fd and prints the canonical path of each open descriptor, which relies
        // on the Linux proc file system.
        File base = appBase("for (java.io.File f : new java.io.File(\"/proc/self/fd\").listFiles())"
            + " System.out.println(f.getCanonicalPath());");
        jar(new File(base, "lib/dep.jar"), classOnly("dep.D", "package dep; public class D {}"));
        jar(new File(base, "ext/e.jar"), classOnly("e.E", "package e; public class E {}"));
        TestApps.Run r = run(tmp, "-basedir", base.getPath(), "app.jar");
        // The default run uses the class cache, and no printed path ends in .jar, so app.jar,
        // dep.jar and e.jar are all closed.
        assertFalse(r.out.contains(".jar\n"), r.out + r.err);
    }

    @Test
    void outputOptionCopiesBothStreamsToAFile() throws Exception {
        File base = appBase("System.out.println(\"to out\"); System.err.println(\"to err\");");
        // both.txt is resolved against the child's working directory, tmp; the console streams
        // still get the text as well.
        TestApps.Run r = run(tmp, "-basedir", base.getPath(), "-o", "both.txt", "app.jar");
        String file = Files.readString(new File(tmp, "both.txt").toPath());
        assertTrue(r.out.contains("to out") && r.err.contains("to err"), r.out + r.err);
        assertTrue(file.contains("to out\n") && file.contains("to err\n"), file);
    }

    @Test
    void pluginsAreRegisteredAndInitialisedThroughTheBootLoader() throws Exception {
        // The prints around initPlugins make the output order show when each plug-in's static
        // initialiser runs.
        File base = appBase("System.out.println(\"main\"); fuego.boot.Loader.initPlugins(Main.class); System.out.println(\"after\");");
        jar(new File(base, "ext/plugin.jar"), classOnly("plug.P", "package plug; public class P { static { System.out.println(\"plugin P up\"); } }"),
            "Implementation-Vendor: Fuego Plug-in", "Implementation-Title: plug.P");
        jar(new File(base, "ext/bootplugin.jar"), classOnly("plug.B", "package plug; public class B { static { System.out.println(\"boot plugin B up\"); } }"),
            "Implementation-Vendor: Fuego Boot Plug-in", "Implementation-Title: plug.B");
        TestApps.Run r = run(tmp, "-basedir", base.getPath(), "-no-cache", "app.jar");
        // B, marked by its vendor as a boot plug-in, starts before main; P starts only inside
        // initPlugins, between main and after.
        assertTrue(r.out.contains("boot plugin B up\nmain\nplugin P up\nafter\n"), r.out + r.err);
    }

    /** A program started without the Loader finds the plug-ins beside its jar, in a folder whose name has a space. */
    @Test
    void initPluginsFindsThePluginJarsBesideTheCallersJar() throws Exception {
        // initPlugins must locate plugin.jar from app.jar's location even though that path holds a
        // space.
        File dir = new File(tmp, "my plugins");
        File app = jar(new File(dir, "app.jar"), compile(new File(tmp, "app"), "app.Main",
            "package app; public class Main { public static void main(String[] a) { fuego.boot.Loader.initPlugins(Main.class); } }"));
        File plugin = jar(new File(dir, "plugin.jar"), classOnly("plug.P", "package plug; public class P { static { System.out.println(\"plugin P up\"); } }"),
            "Implementation-Vendor: Fuego Plug-in", "Implementation-Title: plug.P");
        String cp = app + File.pathSeparator + plugin + File.pathSeparator + TestApps.bootClasses();
        // Plain java runs app.Main from the class path, with the boot classes present but without
        // the Loader's main.
        Process p = new ProcessBuilder(TestApps.java(), "-cp", cp, "app.Main").redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        // stderr is merged in, so the output must be exactly the plug-in's line, with nothing
        // else.
        assertTrue(p.waitFor() == 0 && out.equals("plugin P up\n"), out);
    }

    @Test
    void classOptionRunsAClassFileFoundThroughTheClassPath() throws Exception {
        File classes = compile(new File(tmp, "classes"), "fuego.demo.Hello",
            "package fuego.demo; public class Hello { public static void main(String[] a) { System.out.println(\"hello \" + String.join(\" \", a)); } }");
        // -class takes a class file path relative to basedir; the expected line shows the class
        // name fuego.demo.Hello, the path below the -cp directory.
        TestApps.Run r = run(tmp, "-basedir", tmp.getPath(), "-class", "-cp", classes.getPath(), "classes/fuego/demo/Hello.class", "a", "b");
        assertEquals(0, r.code, r.err);
        assertTrue(r.out.contains("Executing Class: fuego.demo.Hello\nhello a b\n"), r.out);
    }

    @Test
    void restartStartsTheChildAndExits33() throws Exception {
        // As parent, the app calls restart with the script path; as child, it writes its arguments
        // into the file named by a[1].
        File base = appBase("if (a[0].equals(\"parent\")) fuego.boot.Loader.restart(a[1]);"
            + " else java.nio.file.Files.writeString(java.nio.file.Path.of(a[1]), String.join(\" \", a));");
        File childFile = new File(tmp, "child.txt");
        File script = new File(tmp, "restart.sh");
        // The script uses exec to start the Loader again as the child, passing the child file and
        // then any arguments the script receives.
        Files.writeString(script.toPath(), "#!/bin/sh\nexec '" + TestApps.java() + "' -cp '" + TestApps.bootClasses() + "' fuego.boot.Loader -basedir '"
            + base + "' -no-cache app.jar child '" + childFile + "' \"$@\"\n");
        script.setExecutable(true);
        TestApps.Run r = run(tmp, "-basedir", base.getPath(), "-no-cache", "app.jar", "parent", script.getPath());
        // The parent exits with code 33 after printing the launch line.
        assertEquals(33, r.code, r.out + r.err);
        assertTrue(r.out.contains("Launch application:start"), r.out);
        // The child runs on its own, so the test polls for up to 30 seconds (300 × 100 ms) and
        // then waits 200 ms more for the write to finish.
        for (int i = 0; i < 300 && !childFile.exists(); i++) {
            Thread.sleep(100);
        }
        Thread.sleep(200);
        // The file holds only child and the path, so restart passed the script no extra arguments.
        assertEquals("child " + childFile, Files.readString(childFile.toPath()));
    }

    @Test
    void promptPrintsTheTextAndWaitsForALine() throws Exception {
        File base = appBase("fuego.boot.Loader.prompt(\"Name? \"); System.out.println(\"done\");");
        // Uses loader() rather than run(), because run closes the child's input at once.
        Process p = TestApps.loader(tmp, "-basedir", base.getPath(), "-no-cache", "app.jar").redirectErrorStream(true).start();
        InputStream in = p.getInputStream();
        String out = "";
        int c;
        // Reads one byte at a time until the prompt arrives, so nothing after it is consumed.
        while (!out.endsWith("Name? ") && (c = in.read()) != -1) {
            out += (char) c;
        }
        Thread.sleep(300);
        // After 300 ms the child is still alive with nothing more to read, which shows that it
        // blocks on input.
        assertTrue(p.isAlive() && in.available() == 0, "waits for the line");
        // Closing the stream after bob also ends the child's input.
        try (OutputStream os = p.getOutputStream()) {
            os.write("bob\n".getBytes());
        }
        out += new String(in.readAllBytes());
        assertEquals(0, p.waitFor());
        assertEquals("Name? done\n", out);
    }

    @Test
    void noCommandLinePrintsUsage() throws Exception {
        // With no arguments, usage goes to stderr; -verbose alone must also give usage and no
        // ERROR text.
        TestApps.Run r = run(tmp);
        assertTrue(r.err.startsWith("USAGE:"), r.err);
        r = run(tmp, "-verbose");
        assertTrue(r.err.startsWith("USAGE:") && !r.err.contains("ERROR"), r.err);
    }

    @Test
    void exitEndsTheProcessAndModeQueriesWorkWithoutTheMarker() throws Exception {
        // exit(7) stops the child at once: the later println never appears, and both mode queries
        // print false for a plain app.jar launch.
        File base = appBase("System.out.println(\"big=\" + fuego.boot.Loader.isBigClientJar() + \" launched=\" + fuego.boot.Loader.isLaunchedApplication());"
            + " fuego.boot.Loader.exit(7); System.out.println(\"still running\");");
        TestApps.Run r = run(tmp, "-basedir", base.getPath(), "-no-cache", "app.jar");
        assertEquals(7, r.code, r.err);
        assertEquals("big=false launched=false\n", r.out);
    }
}
