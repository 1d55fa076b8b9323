package fuego.boot;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;

/**
 * Builds the small applications the tests launch, and runs the Loader on them in a child JVM.
 */
final class TestApps {

    /** Output and exit code of a finished child. */
    static final class Run {
        String out;
        String err;
        int code;
    }

    private TestApps() {
    }

    /** The directory holding the compiled boot classes. */
    static File bootClasses() throws Exception {
        return new File(Loader.class.getProtectionDomain().getCodeSource().getLocation().toURI());
    }

    /**
     * Compiles sources given as pairs of class name and text into dir, with the boot classes on
     * the class path.
     */
    static File compile(File dir, String... sources) throws Exception {
        dir.mkdirs();
        List<JavaFileObject> units = new ArrayList<JavaFileObject>();
        for (int i = 0; i < sources.length; i += 2) {
            final String text = sources[i + 1];
            units.add(new SimpleJavaFileObject(URI.create("string:///" + sources[i].replace('.', '/') + ".java"), JavaFileObject.Kind.SOURCE) {
                public CharSequence getCharContent(boolean ignore) {
                    return text;
                }
            });
        }
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        List<String> options = Arrays.asList("-d", dir.getPath(), "-cp", bootClasses().getPath());
        assertTrue(javac.getTask(null, null, null, options, null, units).call(), "compile");
        return dir;
    }

    /**
     * Writes jar with the files under dir (may be null) and a manifest made of the given lines.
     */
    static File jar(File jar, File dir, String... manifestLines) throws IOException {
        jar.getParentFile().mkdirs();
        String text = "Manifest-Version: 1.0\n" + String.join("\n", manifestLines) + "\n";
        Manifest mf = new Manifest(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar), mf)) {
            if (dir != null) {
                add(out, dir, "");
            }
        }
        return jar;
    }

    private static void add(JarOutputStream out, File dir, String prefix) throws IOException {
        for (File f : dir.listFiles()) {
            if (f.isDirectory()) {
                add(out, f, prefix + f.getName() + "/");
            } else {
                out.putNextEntry(new ZipEntry(prefix + f.getName()));
                out.write(Files.readAllBytes(f.toPath()));
                out.closeEntry();
            }
        }
    }

    static String java() {
        return new File(System.getProperty("java.home"), "bin/java").getPath();
    }

    /** A command that starts fuego.boot.Loader with args in dir. */
    static ProcessBuilder loader(File dir, String... args) throws Exception {
        List<String> command = new ArrayList<String>(Arrays.asList(java(), "-cp", bootClasses().getPath(), "fuego.boot.Loader"));
        command.addAll(Arrays.asList(args));
        return new ProcessBuilder(command).directory(dir);
    }

    /** Runs fuego.boot.Loader with args in dir, with empty input, and waits for it. */
    static Run run(File dir, String... args) throws Exception {
        File out = File.createTempFile("out", ".txt", dir);
        File err = File.createTempFile("err", ".txt", dir);
        Process p = loader(dir, args).redirectOutput(out).redirectError(err).start();
        p.getOutputStream().close();
        assertTrue(p.waitFor(60, TimeUnit.SECONDS), "finished");
        Run r = new Run();
        r.code = p.exitValue();
        r.out = Files.readString(out.toPath());
        r.err = Files.readString(err.toPath());
        out.delete();
        err.delete();
        return r;
    }
}
