package fuego.boot;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.security.SecureClassLoader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

/**
 * Boot class loader: after its parent, classes and resources come from a ClassCache, that is from
 * the cache files when they are open and otherwise from the class path entries.
 */
public class BaseClassLoader extends SecureClassLoader {

    /**
     * Without a class cache (no prebuilt one was found), classes come from the class path entries
     * through an uncached ClassCache.
     */
    BaseClassLoader(ClassCache classCache, File[] cp, ClassLoader parent) {
        super(parent);
        if (classCache == null) {
            List<ClassHelper> helpers = new ArrayList<ClassHelper>();
            for (File file : cp) {
                helpers.add(ClassHelper.create(file));
            }
            classCache = new ClassCache(Loader.getRootLoader(), helpers);
        }
        this.classCache = classCache;
    }

    ClassCache getClassCache() {
        return classCache;
    }

    void addFile(File file) {
        classCache.addFileToHelpers(file);
    }

    void close() {
        classCache.close();
    }

    /**
     * Classes are found on demand; there is nothing to load ahead.
     */
    void enablePreload() {
    }

    protected Class<?> findClass(String name) throws ClassNotFoundException {
        LoadedResource resource;
        synchronized (classCache) {
            resource = classCache.findClass(name);
        }
        if (resource == null) {
            Loader.classNotFound(name, null);
        }
        try {
            int dot = name.lastIndexOf('.');
            if (dot != -1 && getDefinedPackage(name.substring(0, dot)) == null) {
                try {
                    definePackage(name.substring(0, dot), null, null, null, null, null, null, null);
                } catch (IllegalArgumentException e) {
                    // defined meanwhile by another thread
                }
            }
            return defineClass(name, resource.getBytecode(), resource.getCodeSource());
        } finally {
            resource.release();
        }
    }

    protected URL findResource(String name) {
        synchronized (classCache) {
            return classCache.findResource(name);
        }
    }

    protected Enumeration<URL> findResources(String name) throws IOException {
        Vector<URL> urls = new Vector<URL>();
        synchronized (classCache) {
            classCache.findResources(name, urls);
        }
        return urls.elements();
    }

    private final ClassCache classCache;
}
