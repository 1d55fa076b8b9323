/*
 * Launches an application from a jar by resolving the jar's class path, building a class loader
 * over it and calling the main class's `main` method. Along the way it collects plugin, boot
 * plugin, database plugin and block jars from jar manifests. `main` creates a Loader, and
 * `parseOptions` consumes the leading dash options. `parseCommandLine` then fixes the jar, the
 * main class and the application prefix. `initClassPath` builds the class path from `BootData`,
 * creates a class cache-backed `BaseClassLoader` or a `URLClassLoader`, installs it and
 * initializes boot plugins. `BootData` and the class cache (a data file plus an index tied to a
 * SHA digest of the class path) are saved in the cache directory and reused until the jar is newer
 * or a rebuild is forced. The static `rootLoader` is shared state: the first Loader constructed
 * claims it, and the plugin initializers, `exit` and `getLoader` all work through it.
 */
package fuego.boot;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLDecoder;
import java.security.DigestOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.JarInputStream;
import java.util.jar.Manifest;

/**
 * Each instance carries one launch's options, boot data and class loader, while `rootLoader`,
 * `initType`, `systemClassLoader` and `classloaders` are static and shared by every instance.
 */
public final class Loader
{

    /**
     * Walks the argument array with a single cursor, so `nextArg` and `nextArguments` split the
     * options from the application arguments at the same point.
     */
    private static final class ArgIterator implements Iterator {

        public ArgIterator(String[] args) {
            this.args = args;
            argNumber = 0;
        }

        public boolean hasNext() {
            return argNumber < args.length;
        }

        public Object next() {
            return nextArg();
        }

        /**
         * Past the end it prints a stack trace and throws `IndexOutOfBoundsException`;
         * `parseOptions` catches that to report an option that is missing its value.
         */
        public String nextArg() {
            if (!hasNext()) {
                RuntimeException e = new IndexOutOfBoundsException();
                e.printStackTrace();
                throw e;
            }
            return args[argNumber++];
        }

        /**
         * Returns a copy of the unread tail without moving the cursor; the copy is empty when
         * every argument has been consumed.
         */
        public String[] nextArguments() {
            return Arrays.copyOfRange(args, argNumber, args.length);
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }

        private int argNumber;

        private final String args[];
    }

    /**
     * Callback handed to `ClassPath`: each jar visited while a class path is resolved is passed
     * with its manifest to `registerJarInBootData`, so plugin discovery happens while the class
     * path is built.
     */
    static final class JarWalker {

        public JarWalker(Loader loader) {
            this.loader = loader;
        }

        public void visitJar(File jar, Manifest manifest) {
            loader.registerJarInBootData(jar, manifest);
        }

        private final Loader loader;
    }

    /**
     * Serializable result of scanning manifests: plugin titles by kind, block jars and the ordered
     * class path set. Deserialization does not run the constructor, so the transient flags
     * `cached`, `needsBuild` and `loaded` read back as false until `loadBootData` sets them.
     */
    private static final class BootData implements Serializable {

        public boolean needsBuild() {
            return needsBuild;
        }

        /**
         * Writes only when this data was created for caching and the loader is not running from a
         * prebuilt cache. `needsBuild` is cleared before the write, and being transient it is not
         * part of the file.
         */
        public void store(Loader loader) {
            if (!cached) {
                return;
            }
            if(loader.useBuiltCache){
                return;
            }
            needsBuild = false;
            loader.writeCachedObject(BOOT_DATA, this);
        }

        public String toString() {
            StringBuilder buffer = new StringBuilder();
            buffer.append("Plugins:\n");
            buffer.append(plugIns);
            buffer.append("\nFuegoBlocks:\n");
            buffer.append(fuegoBlocks);
            buffer.append("\nBootPlugIns:\n");
            buffer.append(bootPlugIns);
            buffer.append("\nDatabasePlugIns:\n");
            buffer.append(databasePlugIns);
            buffer.append("\nClassSet:\n");
            buffer.append(classSet);
            return buffer.toString();
        }

        /**
         * Returns the live set and creates an empty one if it is null; `buildClassPath` adds `-cp`
         * entries to it in place, and `LinkedHashSet` keeps insertion order.
         */
        Set<File> getClassSet() {
            if (classSet == null) {
                classSet = new LinkedHashSet<File>();
            }
            return classSet;
        }

        void setClassSet(Set<File> classSet) {
            this.classSet = classSet;
        }

        /**
         * `needsBuild` starts true, so `loadBootData` resolves the jar's class path for fresh
         * data; `plugIns` is initialized at its declaration.
         */
        public BootData(boolean cached) {
            fuegoBlocks = new HashSet<File>();
            bootPlugIns = new HashSet<String>();
            databasePlugIns = new HashSet<String>();
            classSet = new LinkedHashSet<File>();
            this.cached = cached;
            needsBuild = true;
        }

        /**
         * Runs once per instance because `loaded` is set before the loop, so a failing plugin is
         * not retried and the result is true even if every plugin failed. Each class is
         * initialized, which runs its static initializers. `plugIns` is a `HashSet`, so the order
         * of initialization is unspecified.
         */
        private boolean loadPlugins() {
            if (!loaded) {
                Iterator plugins = plugIns.iterator();
                loaded = true;
                while (plugins.hasNext()) {
                    String pluginClassName = (String) plugins.next();
                    try {
                        // Initialized through the boot class loader built here, or through the
                        // loader that defined Loader when there is none.
                        ClassLoader bootLoader = getRootLoader().getClassLoader();
                        Class.forName(pluginClassName, true, bootLoader != null ? bootLoader : Loader.class.getClassLoader());
                    } catch (ClassNotFoundException e) {
                        System.err.println("Could not find plugin class: " + pluginClassName);
                        if (getRootLoader().doDebug()) {
                            e.printStackTrace();
                        }
                    } catch (Throwable e) {
                        System.err.println("Could not load plugin: " + pluginClassName);
                        System.err.println("\tCause: " + e.getMessage());
                        e.printStackTrace();
                        if (getRootLoader().doDebug()) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            return loaded;
        }
        public final Set<String> plugIns = new HashSet<String>();
        public final Set<File> fuegoBlocks;
        public transient boolean cached;
        public final Set<String> bootPlugIns;
        public final Set<String> databasePlugIns;
        /**
         * Last-modified time of the main jar when this data was built; `loadBootData` rebuilds
         * when the jar on disk is newer.
         */
        long modificationTime;
        transient boolean needsBuild;
        private Set<File> classSet;
        private transient boolean loaded;
        static final long serialCheck = -3234039834023697163L;
        static final long serialVersionUID = -891547506183724799L;
        /**
         * Base name for the serialized file: `cacheFile` appends `SER` (it drops the name when no
         * prefix is set), and `readGlobalCachedObject` looks for `bootData.ser` in the plugin
         * directory.
         */
        static final String BOOT_DATA = "bootData";
    }

    /**
     * A loader made this way has no arguments and caching off, and it becomes `rootLoader` when no
     * root exists yet.
     */
    public Loader() {
        this(new String[0]);
        usingCache = false;
    }

    /**
     * Command-line launches start with caching on. The Asian date formats are preloaded on every
     * construction.
     */
    private Loader(String arguments[]) {
        bootData = null;
        forceRebuild = false;
        usingCache = true;
        pluginsLoaded = false;
        this.arguments = arguments;
        manifestProperties = new Properties();
        initialCP = "";
        initialTime = System.currentTimeMillis();
        lastTime = initialTime;
        // Only the first loader constructed claims the static root slot; later loaders leave it as
        // it is unless `createClassLoaderForExternalUsage` replaces it.
        if (rootLoader == null) {
            rootLoader = this;
        }
        installAsianDateFormats();
    }

    public static void setInstallationDir(File installationDir) {
        Loader.installationDir = installationDir;
    }

    public static void addToClassPath(File files[]) {
        ClassPath.addFilesToClassPath(files);
    }

    /**
     * Reads the external class path listed at `from` and appends those files through `ClassPath`.
     */
    public static void addToClassPathFrom(File from) {
        File lib[] = ClassPath.loadExternalClassPathFrom(from);
        ClassPath.addFilesToClassPath(lib);
    }

    /**
     * Resolves `subDir` under `ClassPath`'s ext directory and adds the class path read from there.
     */
    public static void addToExtClassPath(String subDir) {
        File file = new File(ClassPath.getExt(), subDir);
        File cp[] = ClassPath.loadExternalClassPathFrom(file);
        ClassPath.addFilesToClassPath(cp);
    }

    /**
     * Builds a standalone loader whose class loader covers `classPath` under `parent`. With no
     * cache name and no application prefix, its cache files are named `CLASS_LIBRARY`.
     */
    public static Loader createLoader(File systemDir, File classPath[], boolean cached, ClassLoader parent) throws IOException {
        return createLoader(systemDir, classPath, cached, parent, null);
    }

    /**
     * With a root loader, its class loader is closed and a thread waiting in waitForLoaderExit is
     * woken first. The JVM then exits with status. A notify with no waiting thread is lost.
     */
    public static void exit(int status) {
        if (rootLoader != null) {
            rootLoader.closeBaseClassLoader();
            if (rootLoader.exitLock != null) {
                synchronized (rootLoader.exitLock) {
                    rootLoader.exitLock.notify();
                }
            }
        }
        System.exit(status);
    }

    public static File getBaseDir(Class clazz) {
        return ClassPath.getBaseDir(clazz);
    }

    /**
     * When this launch owns the system loader, every caller shares the root loader. Otherwise the
     * `BaseClassLoader` is searched from `baseClass`'s loader, then from the thread's context
     * loader, and the result is null when neither finds one.
     */
    public static Loader getLoader(Class baseClass) {
        if (isSystemClassLoader()) {
            return getRootLoader();
        }
        BaseClassLoader cl = ClassPath.findBaseClassLoader(baseClass.getClassLoader());
        if (cl == null) {
            cl = ClassPath.findBaseClassLoader(Thread.currentThread().getContextClassLoader());
        }
        return cl != null ? cl.getClassCache().getLoader() : null;
    }

    /**
     * Collects the titles whose vendor is `FUEGOTECH_PLUGIN` from the main section and from every
     * named entry. A section without a title is skipped, and boot, database and block vendors are
     * not included. `LinkedHashSet` keeps first-seen order and drops repeats.
     */
    public static Set getPluginsFromManifest(Manifest manifest) {
        Set result;
        String vendor;
        String title;
        result = new LinkedHashSet();
        vendor = manifest.getMainAttributes().getValue(Attributes.Name.IMPLEMENTATION_VENDOR);
        title = manifest.getMainAttributes().getValue(Attributes.Name.IMPLEMENTATION_TITLE);
        if (FUEGOTECH_PLUGIN.equals(vendor) && title != null) {
            result.add(title);
        }
        for (Iterator it = manifest.getEntries().values().iterator(); it.hasNext();) {
            Attributes attributes = (Attributes) it.next();
            vendor = attributes.getValue(Attributes.Name.IMPLEMENTATION_VENDOR);
            title = attributes.getValue(Attributes.Name.IMPLEMENTATION_TITLE);
            if (FUEGOTECH_PLUGIN.equals(vendor) && title != null) {
                result.add(title);
            }
        }
        return result;
    }

    /**
     * Returns the live shared map, not a copy; its weak keys let an entry vanish once its loader
     * is collected.
     */
    public static Map getRegisteredClassLoaders() {
        return classloaders;
    }

    /**
     * Creates the root lazily through the public constructor, so a root made here has caching off.
     */
    public static Loader getRootLoader() {
        if (rootLoader == null) {
            rootLoader = new Loader();
        }
        return rootLoader;
    }

    /**
     * Sets the init type to big client before scanning, which satisfies the assertion in
     * `loadClasspathPlugins`, then records on the root whether plugins loaded.
     */
    public static void initClassPathPlugins() {
        if (arePluginsLoaded()) {
            return;
        }

        initType = BIG_JAVA_CLIENT;
        BootData bootData = loadClasspathPlugins();
        assert bootData != null;
        getRootLoader().pluginsLoaded = bootData.loadPlugins();
    }

    /**
     * Finds the directory that holds the jar or folder defining `parent` by locating its `.class`
     * resource, then delegates to the directory overload. For example, the path
     * `file:/lib/x.jar!/a/B.class` loses its first five characters and everything from `!`, which
     * leaves `/lib/x.jar` and the directory `/lib`.
     */
    public static void initPlugins(Class parent) {
        if (!arePluginsLoaded()) {
            ClassLoader classLoader = parent.getClassLoader();
            String classFileName = parent.getName().replace('.', '/') + ".class";
            URL url = classLoader.getResource(classFileName);
            String path = url.getPath();
            getRootLoader().initEnv(); //used for debug flag
            if (path.startsWith("file:")) {
                int strip = 5;
                // A second colon means a drive letter, as in `file:/C:/lib/a.jar`, so the slash
                // before it is dropped as well, giving `C:/lib/a.jar`.
                if (path.indexOf(':', strip) != -1) {
                    boolean slash = path.charAt(strip) == '/';
                    if (slash) {
                        strip++;
                    }
                }
                path = path.substring(strip);
            }
            // Cuts off the entry part after `!`, so only the jar path remains.
            int index = path.indexOf('!');
            if (index != -1) {
                path = path.substring(0, index);
            }
            try {
                // Escapes such as "%20" are decoded; a "+" in a URL path is a plain character.
                String canonicalPath = (new File(URLDecoder.decode(path.replace("+", "%2B"), "UTF-8"))).getParentFile().getCanonicalPath();
                initPlugins(canonicalPath, classLoader);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Synchronized on the class so that concurrent callers load plugins once. Boot data comes from
     * the root loader if it has some. Failing that, a big client reads it from class path
     * manifests, and other launches read `bootData.ser` in `dirName` or, without it, scan every
     * `.jar` or `.zip` there.
     */
    public static synchronized boolean initPlugins(String dirName, ClassLoader parent) throws FileNotFoundException {
        if (arePluginsLoaded()) {
            return true;
        }
        BootData bootData = getRootBootData();
        if (bootData == null) {
            if (isBigClientJar()) {
                bootData = loadClasspathPlugins();
            } else {
                File pluginsDir = new File(dirName);
                // A missing plugin directory, or a path that is not a directory, fails before any
                // cache read.
                if (!pluginsDir.exists() || !pluginsDir.isDirectory()) {
                    throw new FileNotFoundException(dirName);
                }
                try {
                    // Read errors and a file holding some other type only print a trace;
                    // `bootData` stays null, and the directory scan below runs instead.
                    bootData = (BootData) readGlobalCachedObject(pluginsDir, BootData.BOOT_DATA, parent);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
                if (bootData == null) {
                    // This is the root's own `BootData`, so the manifests registered below land in
                    // the object that is checked afterwards; the scan result is not written back
                    // to `bootData.ser` here.
                    bootData = getRootLoader().getBootData();
                    File files[] = pluginsDir.listFiles(new FilenameFilter() {
                        public boolean accept(File dir, String name) {
                            return name.endsWith(".jar") || name.endsWith(".zip");
                        }
                    });
                    for (File file : files) {
                        JarFile jar = null;
                        try {
                            jar = new JarFile(file);
                            Manifest manifest = jar.getManifest();
                            // A jar without a manifest contributes nothing.
                            if (manifest != null) {
                                getRootLoader().registerJarInBootData(file, manifest);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            // The jar is closed even when reading its manifest failed, and errors
                            // from closing are ignored.
                            if (jar != null) {
                                try {
                                    jar.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    }
                }
            }
        }
        assert bootData != null;
        getRootLoader().pluginsLoaded = bootData.loadPlugins();
        return getRootLoader().pluginsLoaded;
    }

    /**
     * `initType` is resolved lazily from a marker resource on the first call; once set, it is not
     * cleared by this class.
     */
    public static boolean isBigClientJar() {
        checkInitializationType();
        return BIG_JAVA_CLIENT.equals(initType);
    }

    public static boolean isLaunchedApplication() {
        checkInitializationType();
        return LAUNCHED_APPLICATION.equals(initType);
    }

    /**
     * True once `initClassPath` has run; from then on `getLoader` answers with the root loader.
     */
    public static boolean isSystemClassLoader() {
        return systemClassLoader;
    }

    public static boolean isUsingCache() {
        return getRootLoader().usingCache;
    }

    /**
     * Reading the environment flags before `run` lets the verbose and debug system properties
     * apply; options parsed later can still turn those flags on.
     */
    public static void main(String args[]) {
        Loader loader = new Loader(args);
        loader.initEnv();
        loader.run();
    }

    /**
     * Prints the prompt and blocks until a line arrives on standard input, then discards the line.
     */
    public static void prompt(String prompt) {
        getRootLoader().input(prompt);
    }

    /**
     * The data goes to the NEW_CACHE file so a running process keeps its open data file. The index is
     * written directly, and openClassCache swaps the data file in on the next start.
     */
    public static void rebuildCache(BuildCacheProgressMonitor progressMonitor) throws IOException {
        Loader loader = getRootLoader();
        // Forcing a rebuild makes `loadBootData` discard any stored `BootData` and rescan the jar.
        loader.setForceRebuild(true);
        BootData bootData = loader.loadBootData();
        Set<File> classPath = bootData.getClassSet();
        ArrayList<ClassHelper> helpers = new ArrayList<ClassHelper>();
        // The digest is computed over the same entries the cache is built from, and it is stored
        // in the index written below.
        byte[] digest = loader.initClassPath(loader.buildClassPath(classPath), helpers);
        ClassCache classCache = new ClassCache(loader, helpers);
        File file = loader.cacheFile(CLASS_CACHE, NEW_CACHE);
        long cacheFileSize = classCache.buildCache(file, classPath, progressMonitor);
        try {
            File cacheIndexFile = Loader.getRootLoader().cacheFile(CLASS_CACHE, INDEX_EXT);
            classCache.writeClassCache(digest, cacheFileSize, cacheIndexFile);
        } catch (ClassCacheWriteException e) {
            // A failed index write deletes the new data file, so `openClassCache` never swaps in a
            // data file without its index.
            file.delete();
            throw e.getIOException();
        }
    }

    /**
     * Walks up the parent chain naming each loader and stops at the first one already registered,
     * so shared ancestors are named once. The two launcher loaders of the JDK get short names, and
     * every other loader is named by its `toString`.
     */
    public static void registerClassLoader(ClassLoader loader) {
        for (; loader != null && !classloaders.containsKey(loader); loader = loader.getParent()) {
            String text = loader.toString();
            if (text != null && text.startsWith("sun.misc.Launcher$App")) {
                text = "Sun App ClassLoader";
            } else if (text != null && text.startsWith("sun.misc.Launcher$Ext")) {
                text = "Sun Ext ClassLoader";
            }
            classloaders.put(loader, text);
        }

    }

    /**
     * Starts `applicationPath` with `RESTART_OPTION` and a fresh local port, then blocks until the
     * child connects and sends up to 30 bytes, and finally exits this JVM with status 33. The
     * child side is `waitForParentProcess`: its read ends when this process exits and the
     * connection closes.
     */
    public static void restart(String applicationPath) throws IOException {
        InetAddress bindAddr = InetAddress.getLocalHost();
        // Port 0 lets the system pick a free port, which is passed to the child as text.
        ServerSocket server = new ServerSocket(0, 2, bindAddr);
        System.out.println("Launch application:start");
        String port = String.valueOf(server.getLocalPort());
        Runtime.getRuntime().exec(new String[] {
            applicationPath, RESTART_OPTION, port
        });
        System.out.println("Port: " + port);
        System.out.println("Launch application:end");
        System.out.println("Waiting for connection");
        Socket socket = server.accept();
        InputStream is = socket.getInputStream();
        byte temp[] = new byte[30];
        int c = is.read(temp);
        System.out.println("Receive message - " + c);
        System.exit(33);
    }

    /**
     * Only a `BaseClassLoader` is closed; any other loader is just dropped. Either way
     * `classLoader` is null afterwards, so `getClassLoader` then returns null.
     */
    public void closeBaseClassLoader() {
        if (classLoader != null && (classLoader instanceof BaseClassLoader)) {
            ((BaseClassLoader) classLoader).close();
        }
        classLoader = null;
    }

    public String[] getArguments() {
        return arguments;
    }

    public ClassLoader getClassLoader() {
        return classLoader;
    }

    public void setForceRebuild(boolean forceRebuild) {
        this.forceRebuild = forceRebuild;
    }

    /**
     * Requires boot data to have been loaded or created first.
     */
    public String toString() {
        return bootData.toString();
    }

    /**
     * Always throws; the `IOException` is attached as the cause when one is given.
     */
    static void classNotFound(String className, IOException e) throws ClassNotFoundException {
        String msg = "Boot Loader: Unable to resolve: " + className;
        if (e == null) {
            throw new ClassNotFoundException(msg);
        }
        throw new ClassNotFoundException(msg, e);
    }

    /**
     * Falls back to the key itself when the bundle or the key is missing, printing a notice. The
     * bundle is kept in a static once found; if it is missing, the lookup is retried on each call.
     */
    static String getString(String key) {
        String s = key;
        try {
            if (resources == null) {
                resources = ResourceBundle.getBundle("oracle.bpm.resources.boot.Resources");
            }
            s = resources.getString(key);
        } catch (MissingResourceException e) {
            System.err.println("Resource: [" + s + "] not found.");
        }
        return s;
    }

    /**
     * With an application prefix, the file is prefix + name + ext. Without one, `name` is ignored
     * and every cached object uses `cacheName` or `CLASS_LIBRARY`. For example, boot data and
     * class data then become `classLibrary.ser` and `classLibrary.data`, while prefix
     * `app.jar:Main` gives `app.jar:MainClassCache.data`.
     */
    File cacheFile(String name, String ext) {
        String fileName;
        if (applicationPrefix == null) {
            fileName = cacheName != null ? cacheName : CLASS_LIBRARY;
        } else {
            fileName = applicationPrefix + name;
        }
        return new File(cacheDir(), fileName + ext);
    }

    boolean doDebug() {
        return debug;
    }

    /**
     * Runs the same preparation as `runAsMain` without invoking main, and returns the main class
     * name, the class loader and the application arguments.
     */
    Object[] init(String cmdline[]) throws IOException {
        parseCommandLine(parseOptions(cmdline));
        return initClassPath();
    }

    /**
     * Reads the jar from `ClassPath`'s lib directory and copies its `X-fuego-` main attributes
     * into `manifestProperties` before returning `Main-Class`. When there is no manifest, it
     * prints an error and returns null.
     */
    String loadMainClassFromJar(String jarName) throws IOException {
        URL jarUrl = new File(ClassPath.getLib(), jarName).toURI().toURL();
        JarInputStream jar = new JarInputStream(jarUrl.openStream());
        try {
            Manifest mf = jar.getManifest();
            if (mf == null) {
                System.err.println("ERROR: Unable to load MANIFEST from " + jarName);
                return null;
            } else {
                Attributes attr = mf.getMainAttributes();
                processManifestProperties(attr);
                return (String) attr.get(Attributes.Name.MAIN_CLASS);
            }
        } finally {
            jar.close();
        }
    }

    /**
     * A NEW_CACHE data file left by rebuildCache replaces the current data file. The delete is tried
     * up to four times, sleeping 0, 2, 4 and 6 seconds first (12 s at most). The rename is
     * attempted even if every delete failed.
     */
    File openClassCache() {
        int retry;
        File newCacheFile;
        File cacheFile;

        newCacheFile = cacheFile(CLASS_CACHE, NEW_CACHE);
        cacheFile = cacheFile(CLASS_CACHE, DATA_EXT);
        if (newCacheFile.exists()) {
            boolean delete = false;
            for (retry = 0;
                !delete && retry <= 3;
                retry++ ) {
                try {
                    // The first pass sleeps 0 ms, so an unlocked file is deleted without any
                    // delay.
                    Thread.sleep(retry * 2 * 1000);
                } catch (InterruptedException ex) {
                    // Do Nothing
                }
                delete = cacheFile.delete();
                if (verbose) {
                    System.out.println("Deleting cache file: retry->" + retry + " : delete->" + delete);
                }
            }
            boolean rename = newCacheFile.renameTo(cacheFile);
            if (verbose) {
                System.out.println("The file " + cacheFile.getAbsolutePath() + " was deleted ->" + delete);
                System.out.println("The file " + newCacheFile.getAbsolutePath() + " was rename ->" + rename);
            }
        }
        // The current data path is returned whether a swap happened, failed or was never needed.
        return cacheFile;
    }

    /**
 * @return properties containing the build info.
 */
    public static Properties getProductIdProperties() {
        // Loaded once into a static field; after an I/O error, the partly filled `Properties` is
        // still kept and returned.
        if (buildInfo == null) {
            InputStream is = fuego.boot.Loader.class.getResourceAsStream("/fuego/id.properties");
            assert is != null: "could not find id.properties!";
            try {
                try {
                    buildInfo = new Properties();
                    buildInfo.load(is);
                } finally {
                    is.close();
                }
            } catch (IOException e) {
                System.err.println("Error: Could not load fuego/id.properties properties file.");
            }
        }
        return buildInfo;

    }

    /**
     * A missing marker leaves `initType` null, so the resource lookup repeats on every call until
     * something sets it.
     */
    private static void checkInitializationType() {
        if (initType != null) {
            return;
        }
        URL resource = fuego.boot.Loader.class.getResource("/META-INF/FuegoClient.txt");
        if (resource != null) {
            initType = BIG_JAVA_CLIENT;
        }
    }

    /**
     * Unlike the constructor path, caching here follows the argument, and `createClassLoader` may
     * build or read the class cache straight away.
     */
    private static Loader createLoader(File systemDir, File classPath[], boolean cached, ClassLoader parent, String cacheName) throws IOException {
        Loader result = new Loader();
        result.usingCache = cached;
        result.systemDir = systemDir;
        result.cacheName = cacheName;
        result.createClassLoader(classPath, parent);
        return result;
    }

    private static boolean arePluginsLoaded() {
        return getRootLoader().pluginsLoaded;
    }

    /**
     * Pairs each original stream with the file in a `MultiplexingOutputStream`, and replaces
     * `System.out` and `System.err` for the rest of the run. If the file cannot be opened, both
     * streams stay as they were.
     */
    private static void defineOutput(String outputFileName) {
        try {
            FileOutputStream file = new FileOutputStream(outputFileName);
            MultiplexingOutputStream multiErr = new MultiplexingOutputStream(new OutputStream[] {
                System.err, file
            });
            MultiplexingOutputStream multiOut = new MultiplexingOutputStream(new OutputStream[] {
                System.out, file
            });
            PrintStream out = new PrintStream(multiOut);
            PrintStream err = new PrintStream(multiErr);
            System.setOut(out);
            System.setErr(err);
        } catch (FileNotFoundException e) {
            System.err.println("Can't open file " + outputFileName + " for writing");
        }
    }

    private static BootData getRootBootData() {
        return getRootLoader().bootData;
    }

    /**
     * Scans every `META-INF/MANIFEST.MF` visible to the loader that defined Loader and registers
     * each container jar's manifest into the root `BootData`. A manifest that cannot be read is
     * skipped, and a failure to enumerate leaves the boot data as it was.
     */
    private static BootData loadClasspathPlugins() {
        assert isBigClientJar() : "This is only valid when we are a big client jar";

        ClassLoader classLoader;
        classLoader = fuego.boot.Loader.class.getClassLoader();
        try {
            Enumeration manifests = classLoader.getResources("META-INF/MANIFEST.MF");
            while (manifests.hasMoreElements()) {
                try {
                    URL manifestUrl = (URL) manifests.nextElement();
                    File containerJar = ClassPath.getManifestContainer(manifestUrl);
                    Manifest manifest = new Manifest(manifestUrl.openStream());
                    getRootLoader().registerJarInBootData(containerJar, manifest);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return getRootLoader().getBootData();
    }

    /**
     * Left-pads the value with spaces up to `width`. For example, value 42 with width 5 appends
     * three blanks and then `42`. A number as wide as `width` or wider, or one needing more than
     * 40 blanks, gets no padding.
     */
    private static void padInt(StringBuffer buffer, long value, int width) {
        String str = String.valueOf(value);
        int size = width - str.length();
        if (size > 0 && size <= blanks.length) {
            buffer.append(blanks, 0, width - str.length());
        }
        buffer.append(str);
    }

    /**
     * Reads name + `.ser` from the given directory, resolving each serialized class through
     * `classLoader` when one is given and by default resolution otherwise. Read and class errors
     * print a trace and yield null; opening the file can still throw.
     */
    private static Object readGlobalCachedObject(File cacheDir, String name, final ClassLoader classLoader) throws IOException {
        Object result = null;
        ObjectInputStream objectInputStream;
        File innerCache;
        innerCache = new File(cacheDir, name + SER);
        if (innerCache.exists()) {
            objectInputStream = new ObjectInputStream(new FileInputStream(innerCache)) {
                protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    Class cl = null;
                    if (classLoader != null) {
                        cl = Class.forName(desc.getName(), true, classLoader);
                    }
                    return cl == null ? super.resolveClass(desc) : cl;
                }

            };
            try {
                result = objectInputStream.readObject();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                objectInputStream.close();
            }
        }
        return result;
    }

    /**
     * Writes the private static fields `scl` and `sclSet` of `java.lang.ClassLoader` by
     * reflection. Any failure, such as those fields being absent or access being refused, is
     * swallowed, and the system loader is then left unchanged.
     */
    private static void setSystemClassLoader(ClassLoader cl) {
        try {
            Class clClass = ClassLoader.class;
            Field scl = clClass.getDeclaredField("scl");
            Field sclSet = clClass.getDeclaredField("sclSet");
            scl.setAccessible(true);
            sclSet.setAccessible(true);
            scl.set(null, cl);
            sclSet.setBoolean(null, true);
        } catch (Throwable e) {
        }
    }

    private static void usage() {
        System.err.println("USAGE: java -jar fuego.boot.jar [-o <OUTFILE>] <JARFILE>[:<MAIN CLASS>] ");
        System.err.println("\t<JARFILE> Jar file to load");
        System.err.println("\t<MAIN CLASS> Jar's main class");
        System.err.println("\t<OUTFILE> File where stdout and stderr are redirected");
    }

    /**
     * The results are discarded, so the only effect is loading these locales' date data now.
     */
    private void installAsianDateFormats() {
        DateFormat.getDateInstance(DateFormat.FULL, Locale.CHINESE);
        DateFormat.getDateInstance(DateFormat.FULL, Locale.SIMPLIFIED_CHINESE);
        DateFormat.getDateInstance(DateFormat.FULL, Locale.TRADITIONAL_CHINESE);
        DateFormat.getDateInstance(DateFormat.FULL, Locale.JAPANESE);
        DateFormat.getDateInstance(DateFormat.FULL, Locale.JAPAN);
        DateFormat.getDateInstance(DateFormat.FULL, Locale.KOREAN);
        DateFormat.getDateInstance(DateFormat.FULL, Locale.KOREA);
    }

    /**
     * Expands a path-separator string into files. Without `-class`, each entry whose name ends in
     * jar or zip is replaced by its own resolved class path, which also registers plugins from its
     * manifests. Other entries, and every entry under `-class`, are added as given.
     */
    private void addInitalCP(String initial, Set<File> cp) {
        Set<File> extraClassPath = new LinkedHashSet<File>();
        ClassPath.addClassPathToSet(initial, extraClassPath);
        for (File extraFile : extraClassPath) {
            if (!specifyClass && (extraFile.getName().endsWith("jar") || extraFile.getName().endsWith("zip"))) {
                cp.addAll(loadClassPath(extraFile));
            } else {
                cp.add(extraFile);
            }
        }
    }

    /**
     * Appends the `-cp` entries to `classSet` in place, so they become part of the stored
     * `BootData`, and then canonicalizes every entry. An entry that cannot be canonicalized keeps
     * its original form in the array but is left out of the `classPath` string. That string ends
     * with a trailing separator.
     */
    private File[] buildClassPath(Set<File> classSet) {
        addInitalCP(this.initialCP, classSet);
        String strCp = "";
        Iterator it = classSet.iterator();
        File[] cp = new File[classSet.size()];
        int count = 0;
        while (it.hasNext()) {
            File path = (File) it.next();
            try {
                path = path.getAbsoluteFile().getCanonicalFile();
                strCp += path.getPath() + File.pathSeparator;
            } catch (IOException e) {
            }
            cp[count] = path;
            count++;
        }
        this.classPath = strCp;
        return cp;
    }

    /**
     * Resolves the jar's class path through `ClassPath`, which reports each visited jar to
     * `JarWalker`; properties taken from the main jar's manifest are passed in first.
     */
    private Set<File> buildClassPath(File jar, boolean loadJavaClassPath) {
        ClassPath cl = new ClassPath(jar, new JarWalker(this), verbose);
        if (getManifestProperties() != null) {
            cl.addProperties(getManifestProperties());
        }
        return cl.getClassPath();
    }

    /**
     * With an application prefix, the cache lives in `ClassPath`'s cache directory; otherwise it
     * lives in `systemDir`, which must already be set. A directory that cannot be created only
     * prints a message, and the path is returned anyway.
     */
    private File cacheDir() {
        boolean okDir;
        final File result;
        if (applicationPrefix != null) {
            result = ClassPath.getCache();
        } else {
            assert systemDir != null: "Must set system dir";
            result = systemDir;
        }
        if (result.exists()) {
            okDir = result.isDirectory();
        } else {
            okDir = result.mkdir();
        }
        if (!okDir) {
            System.err.println("Installation problem can't create cache");
        }
        return result;
    }

    /**
     * When the product id properties hold the one `APPLICATION_ID` value tested here, a plain
     * `URLClassLoader` over `cp` is used and no class cache is built. Every other case gets a
     * `BaseClassLoader` backed by a `ClassCache`.
     */
    private void createClassLoader(File cp[], ClassLoader cloader) throws IOException {
        Properties propIdFile = fuego.boot.Loader.getProductIdProperties();

        if (propIdFile != null && "albpmstudio".equals(propIdFile.get(APPLICATION_ID))) {
            List<URL> urls = new ArrayList<URL>();
            for (File file : cp) {
                urls.add(file.toURI().toURL());
            }
            URL urlsArray[] = urls.toArray(new URL[urls.size()]);
            classLoader = new URLClassLoader(urlsArray, cloader);
        } else {
            ClassCache classCache = buildClassCache(cp);
            classLoader = new BaseClassLoader(classCache, cp, cloader);
        }
    }

    /**
     * With caching off, the `ClassCache` is built from the helpers alone. With caching on,
     * `create` is tried against the existing index and the class path digest. When it yields null
     * and no prebuilt cache is demanded, the data file is rebuilt, the index written and the new
     * data file opened. Under `-use-built-cache`, a null from `create` is returned as is.
     */
    private ClassCache buildClassCache(File[] cp) throws IOException {
        ArrayList<ClassHelper> helpers = new ArrayList();
        byte[] digest = initClassPath(cp, helpers);
        ClassCache classCache;
        if (!usingCache) {
            classCache = new ClassCache(this, helpers);
        } else {
            File cacheIndexFile = cacheFile(CLASS_CACHE, INDEX_EXT);
            classCache = ClassCache.create(this, helpers, cacheIndexFile, digest, useBuiltCache, isCheckCache());
            if ((classCache == null) && !useBuiltCache) {
                classCache = new ClassCache(this, helpers);
                File cacheFile = cacheFile(CLASS_CACHE, DATA_EXT);
                // Progress is reported through the static `progressMonitor`, and the data is built
                // from the `BootData` class set.
                long cacheFileSize = classCache.buildCache(cacheFile, getBootData().getClassSet(), progressMonitor);
                try {
                    classCache.writeClassCache(digest, cacheFileSize, cacheIndexFile);
                } catch (ClassCacheWriteException e) {
                    // The data file is deleted when its index cannot be written, so no data file
                    // is left without a matching index.
                    cacheFile.delete();
                    throw e.getIOException();
                }
                classCache.openClassCache(cacheFile);
            }
        }
        return classCache;
    }

    /**
     * Builds the jar's class path, appends the explicit extra files and then the string entries,
     * and makes the result this loader's class loader. This loader then replaces `rootLoader` and
     * becomes the thread's context class loader.
     */
    private void createClassLoaderForExternalUsage(File jar, File extraClassPath[], String extraClassPathString, ClassLoader parent) throws IOException {
        Set<File> cpath = buildClassPath(jar, false);
        if (extraClassPath != null) {
            cpath.addAll(Arrays.asList(extraClassPath));
        }
        if (extraClassPathString != null) {
            addInitalCP(extraClassPathString, cpath);
        }
        File cp[] = new File[cpath.size()];
        cpath.toArray(cp);
        createClassLoader(cp, parent);
        rootLoader = this;
        Thread.currentThread().setContextClassLoader(getClassLoader());
    }

    /**
     * Prints the properties to stderr sorted by key; every key is assumed to be a `String`.
     */
    private void dump(Properties properties) {
        List<String> props = new ArrayList<String>();
        for (Object property : properties.keySet()) {
            props.add((String) property);
        }
        Collections.sort(props);
        for (String property : props) {
            System.err.println(property + " = " + properties.get(property));
        }
    }

    /**
     * Used after a failed launch: prints the build info, a separator line and then all system
     * properties.
     */
    private void dumpBuildInfo() {
        Properties info = fuego.boot.Loader.getProductIdProperties();
        dump(info);
        System.err.println("=========================");
        dump(System.getProperties());
    }

    /**
     * Creates the boot data on first use; whether it is cached follows `usingCache` at that
     * moment.
     */
    private BootData getBootData() {
        if (bootData == null) {
            bootData = new BootData(usingCache);
        }
        return bootData;
    }

    private Properties getManifestProperties() {
        return manifestProperties;
    }

    private BufferedReader getStdIn() {
        if (stdin == null) {
            stdin = new BufferedReader(new InputStreamReader(System.in));
        }
        return stdin;
    }

    /**
     * Order matters here. The class loader is built and stored first, then made the context and
     * system loader, and only then are boot plugins initialized through it. With -class, the loader
     * is built on the -cp entries alone. With -eclipse given or no jar file otherwise, the build step
     * is skipped and classLoader keeps its current value.
     */
    private Object[] initClassPath() throws IOException {
        // Marked before anything loads, so any `getLoader` call from this point returns the root
        // loader.
        systemClassLoader = true;
        if (parentClassLoader == null) {
            parentClassLoader = Loader.class.getClassLoader();
        }
        if (eclipseSearchPath == null && jarFile != null) {
            bootData = loadBootData();
            Set<File> classSet = bootData.getClassSet();
            File[] cp = buildClassPath(classSet);
            createClassLoader(cp, parentClassLoader);
            // Preloading exists only on `BaseClassLoader`; the `URLClassLoader` branch skips it.
            if (classLoader instanceof BaseClassLoader) {
                ((BaseClassLoader) classLoader).enablePreload();
            }
            // Stored after the class loader is built, so the saved class set already holds the
            // `-cp` entries added by `buildClassPath` and the real modification time set by
            // `loadBootData`.
            bootData.store(this);
            // Publishes the resolved class path string, trailing separator included.
            System.setProperty("java.class.path", classPath);
            // `-gen-cache` ends the JVM here with status 0, once the class cache and the boot data
            // have been written.
            if (generateCache) {
                System.exit(0);
            }

        } else if (eclipseSearchPath == null && specifyClass) {
            createClassLoader(buildClassPath(new LinkedHashSet<File>()), parentClassLoader);
        }

        Thread.currentThread().setContextClassLoader(classLoader);
        setSystemClassLoader(classLoader);
        // Boot plugins are initialized through the new loader, and any failure, even an `Error`,
        // is ignored silently.
        if (bootData != null && bootData.bootPlugIns != null) {
            for (Iterator plugins = bootData.bootPlugIns.iterator(); plugins.hasNext();) {
                String plugin = (String) plugins.next();
                try {
                    Class.forName(plugin, true, classLoader);
                } catch (Throwable e) {
                }
            }

        }
        return new Object[] {
            mainClass, classLoader, arguments
        };
    }

    /**
     * Fills `helpers` with one `ClassHelper` per distinct entry, skipping repeats and any file
     * whose name starts with `BOOT_JAR`. It returns a SHA digest of each kept entry's name,
     * written as two bytes per char, and its last-modified time, in class path order. Reordering
     * entries, adding one or touching a file therefore changes the digest. Without SHA, the
     * helpers are still filled and null is returned.
     */
    private byte[] initClassPath(File cp[], ArrayList<ClassHelper> helpers) {
        DigestOutputStream mdo = null;
        DataOutputStream data = null;
        try {
            mdo = new DigestOutputStream(new NullOS(), MessageDigest.getInstance("SHA"));
            data = new DataOutputStream(mdo);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        if (verbose) {
            System.out.println("CLASSPATH: ");
        }
        BootHashSet classSet = new BootHashSet();
        for (File file : cp) {
            if (!classSet.contains(file) && !file.getName().startsWith(BOOT_JAR)) {
                if (verbose) {
                    System.out.println("\t" + file);
                }
                classSet.add(file);
                ClassHelper helper = ClassHelper.create(file);
                helper.close();
                helpers.add(helper);
                if (data != null) {
                    try {
                        data.writeChars(helper.getName());
                        data.writeLong(helper.lastModified());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return data == null ? null : mdo.getMessageDigest().digest();
    }

    /**
     * `Boolean.getBoolean` is true only when the property's text is `true`, case ignored; any
     * other value or a missing property leaves the flag false.
     */
    private void initEnv() {
        verbose = Boolean.getBoolean("fuego.boot.verbose");
        debug = Boolean.getBoolean("fuego.boot.debug");
        stepping = Boolean.getBoolean("fuego.loader.step");
    }

    private void input(String prompt) {
        System.out.print(prompt);
        try {
            getStdIn().readLine();
        } catch (IOException e) {
        }
    }

    private boolean isCheckCache() {
        return checkCache;
    }

    /**
     * Without caching, a fresh uncached `BootData` is built. With caching, the `.ser` copy is
     * tried first, and under `-use-built-cache` it must exist and is returned without any checks.
     * Otherwise it is replaced when absent, when `-gen-cache` or a forced rebuild is on, or when
     * the jar is newer than the recorded time.
     */
    private BootData loadBootData() {
        File jar = new File(ClassPath.getLib(), jarFile);
        if (!usingCache) {
            bootData = new BootData(false);
        } else {
            try {
                bootData = (BootData) readCachedObject(BootData.BOOT_DATA, null);
            } catch (Throwable e) {
                bootData = null;
            }
            if (useBuiltCache) {
                if (bootData == null) {
                    throw new RuntimeException("Cant Read Cache File");
                }
                return bootData;
            }
            long modificationTime = jar.lastModified();
            if (bootData == null || generateCache || modificationTime > bootData.modificationTime || forceRebuild) {
                // A fresh object with time 0 is stored first, so a launch that stops before the
                // second store leaves a file that forces another rebuild next time. `needsBuild`
                // is raised again because `store` clears it, and the real time stays in memory
                // until `initClassPath` stores again.
                bootData = new BootData(usingCache);
                bootData.modificationTime = 0L;
                bootData.store(this);
                bootData.needsBuild = true;
                bootData.modificationTime = modificationTime;
            } else {
                // A copy read from disk has its transient flag false, so it is restored here to
                // allow the later store.
                bootData.cached = usingCache;
            }
        }
        // Only new data scans the jar; a reused copy keeps its stored class set.
        if (bootData.needsBuild()) {
            bootData.setClassSet(buildClassPath(jar, true));
        }
        return bootData;
    }

    /**
     * Creates boot data marked uncached when there is none, so jars visited during the walk
     * register somewhere that `store` never writes.
     */
    private Set<File> loadClassPath(File jar) {
        if (bootData == null) {
            bootData = new BootData(false);
        }
        return buildClassPath(jar, true);
    }

    /**
     * Splits `jar:mainclass` at the last colon, so `app.jar:a.Main` gives jar `app.jar`, class
     * `a.Main` and the same text as prefix. Without a colon or `-class`, the text is the jar,
     * `Main-Class` comes from its manifest, and the prefix comes from `defaultNames` or else the
     * jar's file name. Returns false only when the manifest's main class cannot be read.
     */
    private boolean parseCommandLine(String commandLine) throws IOException {
        boolean classFromManifest = false;
        //Determine [jarfilename]:[mainclassname]
        int colon = commandLine.lastIndexOf(':');

        //check if the jar file and the main class are already defined
        if (jarFile != null) {
            assert (mainClass != null);
            assert (applicationPrefix != null);
            return true;
        }

        if (colon != -1) {
            jarFile = commandLine.substring(0, colon);
            mainClass = commandLine.substring(colon + 1, commandLine.length());
            /* If main class was defined set application name to this value*/
            if (applicationPrefix == null) {
                applicationPrefix = new File(jarFile).getName() + ":" + mainClass;
            }
        } else {
            //verify if the class name was specified
            if (specifyClass) {
                // Under `-class`, the argument is a class file path, and the part from the last
                // `fuego` up to the extension becomes the class name; for example,
                // `/src/fuego/a/B.class` gives `fuego.a.B`.
                mainClass = new File(commandLine).getCanonicalPath();
                mainClass = mainClass.substring(mainClass.lastIndexOf("fuego"), mainClass.lastIndexOf("."));
                mainClass = mainClass.replace(File.separatorChar, '.');
                System.out.println("Executing Class: " + mainClass);
                applicationPrefix = mainClass;
            } else {
                jarFile = commandLine;
                classFromManifest = true;
                // `resolveDefaultName` may return null, and the fallback below then uses the jar's
                // file name alone because the class came from the manifest.
                applicationPrefix = resolveDefaultName();
                try {
                    mainClass = loadMainClassFromJar(jarFile);
                } catch (IOException ex) {
                    System.err.println("ERROR: Unable to load Main-Class manifest attribute from " + jarFile + ": " + ex.getClass().getName() + ": " + ex.getMessage());
                    return false;
                }
                if (mainClass == null) {
                    System.err.println("ERROR: Unable to load Main-Class manifest attribute from " + jarFile);
                    return false;
                }
            }
        }
        //Fall back to the jar name when no application name was set during parse
        if (applicationPrefix == null) {
            applicationPrefix = new File(jarFile).getName();
            if (!classFromManifest) {
                applicationPrefix += (":" + mainClass);
            }
        }

        return true;
    }

    /**
     * Options are consumed in order and set fields on this loader; they may repeat, and unknown
     * options are ignored.
     */
    private String parseOptions(String args[]) {
        try {
            ArgIterator iter = new ArgIterator(args);
            String arg = null;
            // The first argument not starting with '-' is consumed and returned as the command
            // line; everything after it goes to the application. An empty argument, or an option
            // missing its value, ends in IndexOutOfBoundsException, which shows usage and returns
            // null. With no command line at all, usage is shown and null returned too.
            while (iter.hasNext() && (arg = iter.nextArg()).charAt(0) == '-') {
                /* Add context -cp to the classpath*/
                if ((("-cp".equalsIgnoreCase(arg)) || ("-classpath".equalsIgnoreCase(arg)))) {
                    // Each `-cp` appends its entries plus a separator, so repeated options
                    // accumulate, and any `-cp` turns caching off.
                    initialCP = initialCP.concat(iter.nextArg() + File.pathSeparator);
                    usingCache = false;
                } else if ("-o".equals(arg)) {
                    usingCache = false;
                    String outputFileName = iter.nextArg();
                    defineOutput(outputFileName);
                } else if (arg.equals(ECLIPSE_OPTION)) {
                    eclipseSearchPath = iter.nextArg();
                } else if (arg.equals(APPLICATION_NAME_OPTION)) {
                    applicationPrefix = iter.nextArg();         
                } else if (arg.equalsIgnoreCase(USE_BUILT_CACHE)) {
                    useBuiltCache = true;
                }
                // Checked separately from the chain above, but no option appears in both chains,
                // so each argument matches at most one branch.
                if (arg.equalsIgnoreCase(RESTART_OPTION)) {
                    restart = true;
                    restartParentPort = Integer.parseInt(iter.nextArg());
                } else if (arg.equalsIgnoreCase(VERBOSE_OPTION)) {
                    verbose = true;
                } else if (arg.equalsIgnoreCase(CONSOLE_OPTION)) {
                } else if (arg.equalsIgnoreCase(DEBUG_OPTION)) {
                    debug = true;
                    verbose = true;
                } else if (arg.equalsIgnoreCase(CLASS_OPTION)) {
                    usingCache = false;
                    specifyClass = true;
                } else if (arg.equalsIgnoreCase(NO_CACHE_OPTION)) {
                    usingCache = false;
                } else if (arg.equals(CHECK_CACHE_OPTION)) {
                    checkCache = true;
                } else if (arg.equals(GENERATE_CACHE_OPTION)) {
                    generateCache = true;
                } else if ("-test-loader".equals(arg)) {
                    //Just ignore this flag.
                    continue;
                } else if (arg.equals(BASE_DIR_OPTION)) {
                    ClassPath.setBaseDir(new File(iter.nextArg()));
                }
            }
            // `arg` is the first non-option argument, or the last option when the arguments ran
            // out; null or an option here means there is no command line.
            if (arg == null || arg.charAt(0) == '-') {
                usage();
                return null;
            }

            String[] allArgs = iter.nextArguments();
            List<String> applicationArgs = new LinkedList<String>();
            for (int i = 0; i < allArgs.length; i++) {
                String argument = allArgs[i];
                // A `-restart` after the command line is taken out of the application arguments
                // together with its port, and it forces verbose. A trailing `-restart` with no
                // port throws `IndexOutOfBoundsException`, which shows usage.
                if (RESTART_OPTION.equals(argument)) {
                    restart = true;
                    restartParentPort = Integer.parseInt(allArgs[i + 1]);
                    verbose = true;
                    //Ignore the next parameter because this was use to restart
                    i++;
                } else {
                    applicationArgs.add(argument);
                }
            }
            this.setArguments(applicationArgs.toArray(new String[applicationArgs.size()]));

            return arg;
        } catch (IndexOutOfBoundsException iob) {
            usage();
        }
        return null;
    }

    /**
     * Copies only main attributes whose name starts with `X-fuego-`, with the prefix removed, so
     * `X-fuego-heap: 512` becomes the property `heap=512`. The prefix match is case-sensitive on
     * the attribute's text.
     */
    private void processManifestProperties(Attributes attributes) {
        for (Map.Entry<Object, Object> entry : attributes.entrySet()) {
            String key = entry.getKey().toString();
            String value = (String) entry.getValue();
            if (key.startsWith(FUEGO_BOOT_PREFIX)) {
                key = key.substring(FUEGO_BOOT_PREFIX.length());
                manifestProperties.setProperty(key, value);
            }
        }
    }

    /**
     * Reads the `.ser` file that `cacheFile` names for `name`. Any failure while reading,
     * including a class mismatch, yields null so that callers rebuild, and only opening the file
     * can throw.
     */
    private Object readCachedObject(String name, final ClassLoader cloader) throws IOException {
        Object result = null;
        File cache;
        ObjectInputStream objectInputStream;
        cache = cacheFile(name, SER);
        if (cache.exists()) {
            objectInputStream = new ObjectInputStream(new FileInputStream(cache)) {
                protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    Class cl = null;
                    if (cloader != null) {
                        cl = Class.forName(desc.getName(), true, cloader);
                    }
                    return cl == null ? super.resolveClass(desc) : cl;
                }
            };
            try {
                result = objectInputStream.readObject();
            } catch (Throwable e) {
                result = null;
            } finally {
                objectInputStream.close();
            }
        }
        return result;
    }

    /**
     * Sorts a jar into `BootData` by the vendor of its main section: plugin titles, boot plugin
     * titles, database plugin titles, or the jar itself as a block. Named entries can add only
     * plugins and blocks. Sets drop repeats, and verbose logs only first registrations.
     */
    private void registerJarInBootData(File jar, Manifest manifest) {
        assert jar != null;
        assert manifest != null;
        Attributes attr = manifest.getMainAttributes();
        BootData bd = getBootData();
        try {
            // The canonical form lets one jar reached through different paths count as a single
            // block; if canonicalizing fails, the given path is kept.
            jar = jar.getAbsoluteFile().getCanonicalFile();
        } catch (IOException e) {
        }
        String vendor = attr.getValue(Attributes.Name.IMPLEMENTATION_VENDOR);
        String title = attr.getValue(Attributes.Name.IMPLEMENTATION_TITLE);
        if (FUEGOTECH_PLUGIN.equals(vendor) && title != null) {
            if (bd.plugIns.add(title) && verbose) {
                System.out.println("Registering plugin:" + title);
            }
        } else if (FUEGOTECH_BOOT_PLUGIN.equals(vendor) && title != null) {
            if (bd.bootPlugIns.add(title) && verbose) {
                System.out.println("Registering boot plugin:" + title);
            }
        } else if (FUEGO_DATABASE_PLUGIN.equals(vendor) && title != null) {
            if (bd.databasePlugIns.add(title) && verbose) {
                System.out.println("Registering database plugin:" + title);
            }
        } else if (FUEGO_BLOCK.equals(vendor) && bd.fuegoBlocks.add(jar) && verbose) {
            System.out.println("Registering block:" + jar);
        }
        Iterator it = manifest.getEntries().values().iterator();
        while (it.hasNext()) {
            Attributes attributes = (Attributes) it.next();
            vendor = attributes.getValue(Attributes.Name.IMPLEMENTATION_VENDOR);
            title = attributes.getValue(Attributes.Name.IMPLEMENTATION_TITLE);
            if (FUEGOTECH_PLUGIN.equals(vendor) && title != null) {
                if (bd.plugIns.add(title) && verbose) {
                    System.out.println("Registering plugin:" + title);
                }
            } else if (FUEGO_BLOCK.equals(vendor) && bd.fuegoBlocks.add(jar) && verbose) {
                System.out.println("Registering block:" + jar);
            }
        }

    }

    /**
     * Reads `defaultNames` as prefix/name pairs, and the first prefix that starts `jarFile` wins,
     * so `ftstudio.jar` gives `FUEGO_STUDIO_NAME`. Returns null when no prefix matches.
     */
    private String resolveDefaultName() {
        for (int i = 0; i < defaultNames.length; i += 2) {
            if (jarFile.startsWith(defaultNames[i])) {
                return defaultNames[i + 1];
            }
        }

        return null;
    }

    /**
     * Any failure, checked or not, prints the trace and the build info and ends the JVM with -1. A
     * normal return leaves the JVM running for the application's threads.
     */
    private void run() {
        logRunningTime = Boolean.getBoolean("oracle.bpm.log.runningtime");
        try {
            runAsMain();
        } catch (IOException e) {
            System.err.println();
            e.printStackTrace();
            dumpBuildInfo();
            System.exit(-1);
        } catch (Throwable t) {
            System.err.println();
            t.printStackTrace();
            dumpBuildInfo();
            System.exit(-1);
        }

    }

    /**
     * The restart handshake runs before the command line is parsed, so a restarted child waits for
     * its parent to exit first. `getMethod` finds only a public `main`, and `setAccessible` lets
     * it be called even when its class is not public. An exception thrown by `main` is unwrapped
     * and rethrown.
     */
    private boolean runAsMain() throws Throwable {
        Object launch[];
        Class<?> clazz;
        Method mtd;
        String commandLine = parseOptions(arguments);
        if (restart) {
            waitForParentProcess();
        }
        if (commandLine != null) {
            if (!parseCommandLine(commandLine)) {
                return false;
            }
            launch = initClassPath();
            // `launch` holds the main class name, the class loader and the arguments, in the order
            // `initClassPath` builds them.
            clazz = Class.forName((String) launch[0], true, (ClassLoader) launch[1]);
            mtd = clazz.getMethod(MAIN_METHOD, new Class[] {
                String[].class
            });
            if (!mtd.isAccessible()) {
                mtd.setAccessible(true);
            }

            try {
                mtd.invoke(null, new Object[] {
                    launch[2]
                });
                return true;
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                throw e.getCause();
            }
        } else {
            return false;
        }
    }

    private void setArguments(String[] arguments) {
        this.arguments = arguments;
        
    }

    private void setProperties(Properties bootProperties) {
        manifestProperties.putAll(bootProperties);
    }

    /**
     * Blocks until `exit` notifies the same lock; an interrupt also ends the wait.
     */
    private void waitForLoaderExit() {
        assert rootLoader == this : "I am not the root loader!!!";

        if (exitLock == null) {
            return;
        }
        synchronized (exitLock) {
            try {
                exitLock.wait();
            } catch (InterruptedException ie) {
            }
        }
    }

    /**
     * Child side of `restart`: connects to the parent's port on the local host, sends one message
     * and closes its output half. It then blocks on a read that ends when the parent's
     * `System.exit` closes the connection. A connection failure prints a trace and returns, so the
     * launch continues.
     */
    private void waitForParentProcess() {
        InputStream is = null;
        OutputStream os = null;
        System.out.println("waitForParentProcess: " + restartParentPort);
        try {
            Socket socket = new Socket(InetAddress.getLocalHost(), restartParentPort);
            is = socket.getInputStream();
            os = socket.getOutputStream();
            os.write("I'm the child process.".getBytes());
            os.flush();
            socket.shutdownOutput();
            System.out.println("Waiting for my parent.");
            try {
                is.read();
            } catch (IOException e) {
                System.out.println("Parent process has died.");
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
        }

    }

    /**
     * Serializes to the cache file for `name`; any failure prints a trace and is otherwise
     * ignored, so the launch goes on without that file.
     */
    private void writeCachedObject(String name, Object object) {
        ObjectOutputStream objectOutputStream;
        try {
            File cache = cacheFile(name, SER);
            objectOutputStream = new ObjectOutputStream(new FileOutputStream(cache));
            try {
                objectOutputStream.writeObject(object);
            } finally {
                objectOutputStream.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
    }

    private static File installationDir;
    public static final Integer BIG_JAVA_CLIENT = new Integer(6);
    public static final Integer LAUNCHED_APPLICATION = new Integer(7);
    private static final String RESTART_OPTION = "-restart";
    public static final String USE_BUILT_CACHE = "-use-built-cache";
    private static final String ECLIPSE_OPTION = "-eclipse";
    private static final String BASE_DIR_OPTION = "-basedir";
    private static final String VERBOSE_OPTION = "-verbose";
    private static final String CONSOLE_OPTION = "-console";
    private static final String DEBUG_OPTION = "-debug";
    private static final String CLASS_OPTION = "-class";
    private static final String NO_CACHE_OPTION = "-no-cache";
    private static final String CHECK_CACHE_OPTION = "-check-cache";
    private static final String GENERATE_CACHE_OPTION = "-gen-cache";
    public static final String APPLICATION_NAME_OPTION = "-app";
    public static final String MAIN_METHOD = "main";
    public static final String FUEGO_STUDIO_NAME = "Studio";
    public static final String FUEGO_EXPRESS_NAME = "Express";
    public static final String FUEGO_ADMCENTER_NAME = "AdmCenter";
    /**
     * Pairs of jar name prefix and application name, read two at a time; no prefix here begins
     * another, so their order does not change the result.
     */
    private static final String defaultNames[] = {
        "ftdesigner", FUEGO_STUDIO_NAME, "ftstudio", FUEGO_STUDIO_NAME, "fuegostudio", FUEGO_STUDIO_NAME, "fuegodesigner", FUEGO_STUDIO_NAME, "ftexpress", FUEGO_EXPRESS_NAME, "fuegoexpress", FUEGO_EXPRESS_NAME,
        "fuegoadmcenter", FUEGO_ADMCENTER_NAME
    };
    private static BuildCacheProgressMonitor progressMonitor;
    /**
     * Default progress sink that prints a bar of marks to standard output; its counter is shared
     * by every build that uses it.
     */
    private static final BuildCacheProgressMonitor BASIC_MONITOR = new BuildCacheProgressMonitor() {

        int printed = 0;

        // One '#' per 2 percent, so 100 prints 50 marks. percent=3 prints two and leaves printed at 4.
        // At 100 the line ends and the count resets for the next build.
        public void setProgress(int percent) {
            while (percent > printed) {
                System.out.print('#');
                printed += 2;
            }
            if (percent == 100) {
                System.out.println();
                printed = 0;
            }
        }
    };
    /**
     * Names the cache files; when it is null, the shared `cacheName` or `CLASS_LIBRARY` names are
     * used.
     */
    private String applicationPrefix;
    private BootData bootData = null;
    /**
     * Accumulated `-cp` entries, each followed by a path separator.
     */
    private String initialCP;
    private final long initialTime;
    private long lastTime;
    private long lastMemory;
    private boolean checkCache;
    private boolean generateCache;
    private String mainClass;
    private String jarFile;
    /**
     * Separator-joined canonical class path, built by `buildClassPath` and published as
     * `java.class.path`.
     */
    private String classPath;
    private boolean verbose;
    private boolean debug;
    private boolean stepping;
    private String cacheName;
    /**
     * Loader the application runs in; it is null after `closeBaseClassLoader`.
     */
    private ClassLoader classLoader;
    private ClassLoader parentClassLoader;
    private File systemDir;
    private String arguments[];
    /**
     * Set by `-eclipse`; while it is non-null, `initClassPath` builds no class loader.
     */
    private String eclipseSearchPath;
    private final Properties manifestProperties;
    private BufferedReader stdin;
    private static final String BOOT_JAR = "fuego.boot.jar";
    /**
     * Extension of a rebuilt data file that waits for `openClassCache` to put it in place of the
     * `.data` file.
     */
    private static final String NEW_CACHE = "new";
    public static final String FUEGOTECH_PLUGIN = "Fuego Plug-in";
    private static final String FUEGO_DATABASE_PLUGIN = "Fuego Database Plug-in";
    public static final String FUEGOTECH_BOOT_PLUGIN = "Fuego Boot Plug-in";
    public static final String FUEGO_BLOCK = "FuegoBlock";
    private static final String SER = ".ser";
    static final String CLASS_CACHE = "ClassCache";
    private static final String DATA_EXT = ".data";
    static final String INDEX_EXT = ".index";
    public static final String LANGUAGES_LIST[] = {
        "en", "es", "pt", "fr", "it", "de"
    };
    /**
     * Weak keys let entries for collected loaders disappear, and the synchronized wrapper guards
     * single calls.
     */
    private static final Map<ClassLoader, String> classloaders = Collections.synchronizedMap(new WeakHashMap<ClassLoader, String>());
    public static final String APPLICATION_ID = "application.id";
    private static final String CLASS_LIBRARY = "classLibrary";
    private static Loader rootLoader;
    private final Object exitLock = new Object();
    private int restartParentPort;
    private boolean restart;
    private boolean useBuiltCache;
    /**
     * Set by `initClassPath` and never cleared in this class.
     */
    private static boolean systemClassLoader;
    private static Integer initType;
    private static boolean logRunningTime;
    private boolean pluginsLoaded;
    private static final String FUEGO_BOOT_PREFIX = "X-fuego-";

    static {
        systemClassLoader = false;
        // This is the only assignment, so every cache build in this class reports to
        // `BASIC_MONITOR`.
        progressMonitor = BASIC_MONITOR;
    }

    /**
     * Discards all bytes; `initClassPath` writes through it only so that the `DigestOutputStream`
     * can hash them.
     */
    private static class NullOS extends OutputStream {

        public void write(int b) {
        }

        public void write(byte[] b, int off, int len) {
        }

        private NullOS() {
        }
    }
    private static ResourceBundle resources = null;
    /**
     * Forty spaces, which is the most padding `padInt` can add.
     */
    private static final char blanks[] = {
        ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ',
        ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ',
        ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ',
        ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' '
    };
    private boolean forceRebuild;
    /**
     * Starts true for command-line launches and false from the public constructor; `-cp`,
     * `-classpath`, `-o`, `-class` and `-no-cache` turn it off.
     */
    private boolean usingCache;
    /**
     * Set by `-class`: the command line is then a class file path, and `-cp` jars are not
     * expanded.
     */
    private boolean specifyClass;
    private static Properties buildInfo;

}
