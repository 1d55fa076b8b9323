/*
 * Builds the ordered set of files a boot class loader should load from: the starting jar and the
 * jars its manifest Class-Path names, then every .jar or .zip in the ext directory with their own
 * references, then the entries listed in ext/ftclasspath.conf. Settings come from
 * conf/boot.properties, read once by the constructor, and keys prefixed with the instance tag win
 * over plain keys. The conf, ext, lib, libraries and cache directories are derived lazily from one
 * static base directory shared by all instances, and setBaseDir resets them. processJarPathRef and
 * getClassPathFromJar call each other to follow references, and a per-instance cache keeps each
 * jar from being read twice.
 */
package fuego.boot;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.jar.Attributes;
import java.util.jar.JarInputStream;
import java.util.jar.Manifest;

public final class ClassPath {
    /**
     * Starting jar whose manifest seeds the class path; may be null, in which case only ext and
     * ftclasspath.conf contribute.
     */
    private File jarFile = null;

    /**
     * Maps each jar already visited to its expanded entries, so repeated or circular Class-Path
     * references reuse one set.
     */
    private final BootHashMap<File, Set<File>> jarPathCache = new BootHashMap<File, Set<File>>();

    /**
     * Built on the first getClassPath call and returned as the same live set afterwards.
     */
    private LinkedHashSet<File> classPath = null;

    /**
     * Stays null when boot.properties could not be read, which makes every property lookup fall
     * back to its default.
     */
    private Properties props = null;

    /**
     * Prefix for instance-specific keys: a key "<tag>.<name>" is checked before the plain
     * "<name>".
     */
    private String tag = null;

    private Loader.JarWalker walker = null;

    ClassPath(File jarFile, Loader.JarWalker walker, boolean verbose) {
        this.jarFile = jarFile;
        this.walker = walker;

        // The tag comes from the system property, else the starting jar's file name, else a fixed
        // default.
        tag = System.getProperty(BOOT_TAG);
        if (tag == null) {
            if (this.jarFile != null)
                tag = this.jarFile.getName();
            else
                tag = "FuegoPlugins";
        }

        // Any IOException here, including a missing file, is swallowed and leaves props null.
        try {
            File confFile = new File(getConf(), BOOT_PROPERTIES);
            if (verbose)
                System.out.print("[" + tag + "] boot properties:" + confFile + "...");
            Properties p = new Properties();
            FileInputStream fis = new FileInputStream(confFile);
            try {
                p.load(new BufferedInputStream(fis));
            } finally {
                fis.close();
            }
            if (verbose)
                System.out.print("loaded");
            props = p;
        } catch (IOException e) {
            // do nothing
        }

        if (verbose)
            System.out.println(".");
    }

    /**
     * Clears ext, lib, conf, libraries and cache so the next getter call rebuilds them under the
     * new base.
     */
    public static void setBaseDir(File baseDir) {
        ClassPath.baseDir = baseDir;
        ext = null;
        lib = null;
        conf = null;
        libraries = null;
        cache = null;
    }

    /**
     * Resolved once against the base directory and kept until setBaseDir clears it; the same
     * pattern applies to getConf, getExt, getLib and getLibraries.
     */
    public static File getCache() {
        if (cache == null)
            cache = new File(getBaseDir(), CACHE_SUFFIX);
        return cache;
    }

    /**
     * Collects the raw Class-Path value of the main section and of every named section, unsplit;
     * duplicate values collapse in the set.
     */
    public static Set<String> getClassPathFromManifest(Manifest manifest) {
        LinkedHashSet<String> result = new LinkedHashSet<String>();

        Attributes attr = manifest.getMainAttributes();
        String cp = attr.getValue(Attributes.Name.CLASS_PATH);
        if (cp != null) {
            result.add(cp);
        }
        for (Attributes attributes : manifest.getEntries().values()) {
            cp = attributes.getValue(Attributes.Name.CLASS_PATH);
            if (cp != null) {
                result.add(cp);
            }
        }
        return result;
    }

    public static File getConf() {
        if (conf == null)
            conf = new File(getBaseDir(), "conf/");
        return conf;
    }

    public static File getExt() {
        if (ext == null)
            ext = new File(getBaseDir(), "ext/");
        return ext;
    }

    public static File getLib() {
        if (lib == null)
            lib = new File(getBaseDir(), "lib/");
        return lib;
    }

    public static File getLibraries() {
        if (libraries == null)
            libraries = new File(getBaseDir(), "libraries/");
        return libraries;
    }

    public static void addClassPathToSet(String classpath, Set<File> set) {
        // Splits on the platform path separator (":" or ";"); an empty string adds nothing and
        // duplicate entries collapse.
        StringTokenizer st = new StringTokenizer(classpath, File.pathSeparator);
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            File file = new File(token);
            set.add(file);
        }
    }

    public static void addFilesToClassPath(File[] files) {
        // When no BaseClassLoader sits in the context loader's chain, the files are silently not
        // added.
        BaseClassLoader bcl = findBaseClassLoader();
        if (bcl != null) {
            for (File file : files) {
                bcl.addFile(file);
            }
        }
    }

    public static BaseClassLoader findBaseClassLoader() {
        return findBaseClassLoader(Thread.currentThread().getContextClassLoader());
    }

    /**
     * Lists only the direct .jar and .zip children without reading their manifests; if the
     * directory can't be listed the exception is swallowed and the result is empty.
     */
    public static File[] loadExternalClassPathFrom(File ext) {
        Set<File> path = new LinkedHashSet<File>();
        try {
            File[] files = ext.listFiles(new FilenameFilter() {
                public boolean accept(File dir, String name) {
                    return name.endsWith(".jar") || name.endsWith(".zip");
                }
            });
            path.addAll(Arrays.asList(files));
        } catch (Exception e) {
        }
        return path.toArray(new File[path.size()]);
    }

    public Set<File> getClassPath() {
        // Order of the built set: starting jar and its references, then ext jars, then
        // ftclasspath.conf entries; skip-ftclasspath is only consulted when skip-ext is false.
        if (classPath == null) {
            classPath = new LinkedHashSet<File>();
            if (jarFile != null)
                classPath.addAll(getClassPathFromJar(jarFile));
            if (!skipLoadExternalClassPath()) {
                classPath.addAll(loadExternalClassPath());
                if (!skipLoadExternalClassPathFile())
                    classPath.addAll(loadExternalClassPathFile());
            }
        }
        // Runs on every call, not just the first; once an entry has been moved behind its
        // dependencies a later pass leaves it in place.
        checkPreload();
        return classPath;
    }

    static File getBaseDir() {
        if (baseDir == null) {
            try {
                // The base is the parent of the directory holding this class; for
                // /opt/app/lib/boot.jar the base becomes /opt/app. On failure the trace is printed
                // and base stays null.
                baseDir = new File(getBaseDir(ClassPath.class), "..").getCanonicalFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return baseDir;
    }

    static BaseClassLoader findBaseClassLoader(ClassLoader classLoader) {
        ClassLoader cl;
        // Walks up the parent chain and returns the first BaseClassLoader, or null when the chain
        // ends without one or the argument is null.
        for (cl = classLoader; cl != null && (!(cl instanceof BaseClassLoader)); cl = cl.getParent()) ;
        return (BaseClassLoader) cl;
    }

    static File getManifestContainer(URL manifestUrl) {
        try {
            // Example: "jar:file:/opt/a.jar!/META-INF/MANIFEST.MF" becomes "file:/opt/a.jar" after
            // the 4-character prefix and everything from the last "!/" are cut; a missing "!/"
            // throws and yields null.
            String path = URLDecoder.decode(manifestUrl.toString(), DEFAULT_ENCODING);
            if (path.startsWith("jar:") || path.startsWith("zip:")) {
                path = path.substring(4, path.lastIndexOf("!/"));
            } else if (path.startsWith("wsjar:")) {
                path = path.substring(6, path.lastIndexOf("!/"));
            }

            if (path.startsWith("file:")) {
                int strip = 5;//file:
                // A second colon after "file:" means a drive letter such as "file:/C:/x", so the
                // leading slash is dropped too, giving "C:/x"; "file:/opt/a.jar" keeps its slash.
                if (path.indexOf(':', strip) != -1) {
                    boolean slash = path.charAt(strip) == '/';
                    if (slash)
                        strip++;
                }

                // A manifest read from a directory, e.g. "file:/opt/classes/META-INF/MANIFEST.MF",
                // loses its 20-character suffix so the directory itself is returned.
                if (path.endsWith("META-INF/MANIFEST.MF")) {
                    path = path.substring(0, path.length() - 20);
                }

                path = path.substring(strip).replace('/', File.separatorChar);
            }
            return new File(path);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Same URL stripping as getManifestContainer, applied to the URL of the class's own .class
     * file; the parent is the jar's directory for a jar, or the package directory for loose
     * classes.
     */
    static File getBaseDir(Class clazz) {
        try {
            String className = clazz.getName();
            String classFileName = className.substring(className.lastIndexOf('.') + 1) + ".class";
            URL url = clazz.getResource(classFileName);
            String path = URLDecoder.decode(url.toString(), DEFAULT_ENCODING);
            if (path.startsWith("jar:") || path.startsWith("zip:")) {
                path = path.substring(4, path.lastIndexOf("!/"));
            } else if (path.startsWith("wsjar:")) {
                path = path.substring(6, path.lastIndexOf("!/"));
            }

            if (path.startsWith("file:")) {
                int strip = 5;//file:
                if (path.indexOf(':', strip) != -1) {
                    boolean slash = path.charAt(strip) == '/';
                    if (slash)
                        strip++;
                }

                path = path.substring(strip).replace('/', File.separatorChar);
            }
            return new File(path).getParentFile().getCanonicalFile();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    static File getToolsJar() {
        // Looks relative to the directory holding Object's class file, first "../../lib/tools.jar"
        // then "ext/tools.jar", and returns null if neither exists.
        File toolsJar, baseDir = getBaseDir(Object.class);
        toolsJar = new File(baseDir, "../../lib/tools.jar");
        if (!toolsJar.exists())
            toolsJar = new File(baseDir, "ext/tools.jar");
        return toolsJar.exists() ? toolsJar : null;
    }

    void addProperties(Properties properties) {
        // Merged keys overwrite those loaded from boot.properties.
        if (props == null)
            props = new Properties();
        props.putAll(properties);
    }

    /**
     * Matches by path suffix, so value "b.jar" matches "/lib/b.jar" and also "/lib/ab.jar".
     */
    private static boolean setContainsValue(Set<File> set, String value) {
        for (File entry : set) {
            if (entry.toString().endsWith(value))
                return true;
        }
        return false;
    }

    private boolean getBooleanProperty(String propName, boolean defaultValue) {
        if (props == null)
            return defaultValue;
        else {
            // Example: with tag "app.jar", "app.jar.skip-ext" is read first, then "skip-ext";
            // Boolean.valueOf treats anything other than a case-insensitive "true" as false.
            String result = props.getProperty(tag + "." + propName);
            if (result == null)
                result = props.getProperty(propName, defaultValue ? "true" : "false");
            return Boolean.valueOf(result);
        }
    }

    /**
     * Returns the jar itself plus all entries referenced by its manifest Class-Path, cached per jar.
     */
    private Set<File> getClassPathFromJar(File jarFileArg) {
        // Also returns a set that is still being filled when a jar refers back to itself, which
        // stops the recursion.
        if (jarPathCache.containsKey(jarFileArg))
            return jarPathCache.get(jarFileArg);

        Set<File> path = new LinkedHashSet<File>();
        // Skipped jars return an empty set and are not cached, so the skip property is checked
        // again each time.
        if (skipJarFile(jarFileArg))
            return path;

        // Cached before the manifest is read, so a cycle of Class-Path references ends at the
        // partly built set.
        jarPathCache.put(jarFileArg, path);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(jarFileArg);
            BufferedInputStream bis = new BufferedInputStream(fis);
            JarInputStream jar = new JarInputStream(bis);
            path.add(jarFileArg);
            Manifest mf = jar.getManifest();
            if (mf == null)
                return path;
            // The walker only sees jars that have a manifest.
            if (walker != null)
                walker.visitJar(jarFileArg, mf);
            Attributes attr = mf.getMainAttributes();
            if (attr == null)
                return path;
            String cpValue = (String) attr.get(Attributes.Name.CLASS_PATH);
            if (cpValue == null)
                return path;
            // Class-Path tokens are split on whitespace, as the manifest format requires.
            StringTokenizer st = new StringTokenizer(cpValue);
            while (st.hasMoreTokens()) {
                String token = st.nextToken();
                processJarPathRef(path, jarFileArg, token);
            }
        } catch (IOException e) {
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
        jarPathCache.put(jarFileArg, path);
        return path;
    }

    /**
     * Finds a key "prefix+suffix" where propName ends with the suffix, trying tagged keys in a
     * first pass; e.g. "skip.foo.jar" matches "foo.jar", and a bare "skip.jar" would match every
     * name ending in "jar".
     */
    private String getProperty(String prefix, String propName) {
        if (props == null)
            return null;

        Enumeration enumeration = props.propertyNames();
        while (enumeration.hasMoreElements()) {
            String name = (String) enumeration.nextElement();
            String taggedPrefix = tag + "." + prefix;
            if (name.startsWith(taggedPrefix) && propName.endsWith(name.substring(taggedPrefix.length())))
                return props.getProperty(name).trim();
        }

        enumeration = props.propertyNames();
        while (enumeration.hasMoreElements()) {
            String name = (String) enumeration.nextElement();
            if (name.startsWith(prefix) && propName.endsWith(name.substring(prefix.length())))
                return props.getProperty(name).trim();
        }
        return null;
    }

    /**
     * Moves an entry to the end when its preload list names a file that appears later; e.g.
     * [a.jar, b.jar] with preload.a.jar=b.jar becomes [b.jar, a.jar].
     */
    private void checkPreload() {
        Iterator it = classPath.iterator();
        Set<File> loaded = new LinkedHashSet<File>();
        Set<File> toBeAdded = new LinkedHashSet<File>();
        while (it.hasNext()) {
            File entry = (File) it.next();
            // The current entry counts as loaded, so an entry naming itself is not moved.
            loaded.add(entry);

            String preload = getProperty("preload.", entry.getName());
            if (preload == null)
                continue;
            StringTokenizer st = new StringTokenizer(preload);
            while (st.hasMoreTokens()) {
                String token = st.nextToken();
                if (setContainsValue(classPath, token) && !setContainsValue(loaded, token)) {
                    it.remove();
                    toBeAdded.add(entry);
                    break;
                }
            }
        }
        // Moved entries are appended in their original relative order and are not examined again
        // during this pass.
        classPath.addAll(toBeAdded);
    }

    /**
     * Unlike loadExternalClassPathFrom, each ext jar is expanded through its manifest references
     * and honours skip.* properties.
     */
    private Set<File> loadExternalClassPath() {
        Set<File> path = new LinkedHashSet<File>();
        try {
            File ext = getExt();
            File[] files = ext.listFiles(new FilenameFilter() {
                public boolean accept(File dir, String name) {
                    return name.endsWith(".jar") || name.endsWith(".zip");
                }
            });
            if (files != null) {
                for (File file : files) {
                    path.addAll(getClassPathFromJar(file));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return path;
    }

    private Set<File> loadExternalClassPathFile() {
        Set<File> path = new LinkedHashSet<File>();
        BufferedReader br = null;
        try {
            File cpFile = new File(getExt(), CLASSPATH_FILE);
            br = new BufferedReader(new FileReader(cpFile));
            String line;
            while ((line = br.readLine()) != null) {
                line = line.trim();
                // Lines starting with "#" are comments; a blank line yields no entries.
                if (line.startsWith("#"))
                    continue;
                LinkedHashSet<File> entries = new LinkedHashSet<File>();
                addClassPathToSet(line, entries);
                for (File file : entries) {
                    // Each entry is passed as its own parent, so a relative entry resolves against
                    // the working directory or the fallback directories.
                    processJarPathRef(path, file, file.toString());
                }
            }
        } catch (FileNotFoundException e) {
            // nothing
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                }
            }
        }
        return path;
    }

    /**
     * Resolves a reference by trying the parent's directory, then lib, ext and libraries, then the
     * name as given; found .jar or .zip files are expanded recursively, other files and
     * directories are added as they are. Returns whether anything was found.
     */
    private boolean processJarPathRef(Set<File> path, File parent, String jar) {
        if (!parent.isDirectory())
            parent = parent.getParentFile();
        jar = jar.replace('/', File.separatorChar);
        File referencedJar = new File(parent, jar);
        if (!referencedJar.exists()) {
            referencedJar = new File(getLib(), jar);
            if (!referencedJar.exists()) {
                referencedJar = new File(getExt(), jar);
                if (!referencedJar.exists()) {
                    referencedJar = new File(getLibraries(), jar);
                }
            }
        }
        if (!referencedJar.exists()) {
            referencedJar = new File(jar);
        }
        boolean exists = referencedJar.exists();
        if (exists) {
            if (jar.endsWith(".jar") || jar.endsWith(".zip"))
                path.addAll(getClassPathFromJar(referencedJar));
            else
                path.add(referencedJar);
        }
        return exists;
    }

    private boolean skipJarFile(File jarFileArg) {
        // A missing "skip.<name>" property gives Boolean.valueOf(null), i.e. false.
        return Boolean.valueOf(getProperty("skip.", jarFileArg.getName()));
    }

    private boolean skipLoadExternalClassPath() {
        return getBooleanProperty(SKIP_EXT, false);
    }

    private boolean skipLoadExternalClassPathFile() {
        return getBooleanProperty(SKIP_FTCLASSPATH, false);
    }

    private static final String CACHE_SUFFIX = "cache" + File.separatorChar;

    private static File cache;

    /**
     * Charset for URL decoding; falls back to "ASCII" when file.encoding is unset.
     */
    private static final String DEFAULT_ENCODING = System.getProperty("file.encoding", "ASCII");

    private static final String BOOT_TAG = "fuego.boot.tag";

    private static final String BOOT_PROPERTIES = "boot.properties";

    private static final String CLASSPATH_FILE = "ftclasspath.conf";

    private static final String SKIP_EXT = "skip-ext";

    private static final String SKIP_FTCLASSPATH = "skip-ftclasspath";

    private static File baseDir = null;

    private static File ext, libraries, lib, conf;
}
