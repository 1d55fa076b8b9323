/*
 * Wraps one classpath element, either a directory or a zip/jar archive, so callers can test for
 * resources, open them as streams, load class bytecode into pooled buffers, and register every
 * entry with a ClassCache. create picks the subclass from whether the File is a directory. Both
 * subclasses copy bytes into ByteArrayPool entries from findAvailableEntry, and addAll releases
 * each entry after initialising its CachedResource. The archive helper opens its ZipFile lazily
 * and keeps it open until close, which setLoaded also calls.
 */
package fuego.boot;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.security.CodeSource;
import java.security.cert.Certificate;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Serializable base whose only subclasses are the two nested helpers, because the constructor is
 * private.
 */
abstract class ClassHelper implements Serializable
{
    /** The file */
    final File file;
    
    /** The code source */
    private CodeSource codeSource;
    
    /** Last modified time */
    private final long lastModified;
    
    /**
     * Set by setLoaded; nothing shown clears it.
     */
    private boolean loaded;
 
    static final long serialVersionUID = 8552405427758641697L;
    
    private static final String CLASS_EXT = ".class";
    
    static final long serialCheck = -6572367992623393362L;
    
    /**
     * The modification time is read once here, so later changes to the file are not seen through
     * lastModified().
     */
    private ClassHelper(File file)
    {
	super();
	this.file = file;
	this.lastModified = file.lastModified();
    }
    
    public final String toString()
    {
	return getName();
    }

    abstract InputStream getResourceAsStream(String resourceName);
    
    abstract void addAll(ClassCache classCache, FileChannel channel)
	throws ClassCacheWriteException;
    
    abstract boolean contains(String name);
    
    /**
     * Try to load an entry with the bytecode of the classname.
     * @param className 
     * @param byteArrayPool where a {@link ByteArrayPool.Entry} will be got.
     * @return a {@link ByteArrayPool.Entry} with the bytecodes and its
     * length fills in. Otherwise <code>null</code> if not found.
     */
    abstract ByteArrayPool.Entry loadBytecode
	(String className, ByteArrayPool byteArrayPool);
    
    /**
     * @param s it could be a class name or resource path
     * @param isClass <code>true</code> if s is a class name, otherwise it's
     * handled as a resource path.
     * @return an empty string if no package, otherwise the
     * package name;
     */
    static String extractPackage(String s, boolean isClass)
    {
	// Examples: ("a.b.C", true) gives "a.b"; ("a/b/c.txt", false) gives "a.b"; ("C", true) gives
	// "".
	int n = isClass ? s.lastIndexOf('.') : s.lastIndexOf('/');
	if (n == -1)
	    s = "";
	else
	{
	    s = s.substring(0, n);
	    if (!isClass)
		s = s.replace('/', '.');
	}
	return s;
    }
    
    /**
     * Anything that is not a directory becomes a ZipClassHelper, including a path that does not
     * exist, because FileClassHelper's constructor would reject it.
     */
    static final ClassHelper create(File file)
    {
	ClassHelper result;
	if (file.isDirectory())
	    result = new FileClassHelper(file);
	else
	    result = new ZipClassHelper(file);
	return result;
    }
    
    final CodeSource getCodeSource()
    {
	// Built once and cached; if the URL is malformed the field stays null, null is returned, and
	// the next call tries again.
	if (codeSource == null)
	    try
	    {
		codeSource = new CodeSource(file.toURI().toURL(), 
		    (Certificate[]) null);
	    }
	    catch (MalformedURLException ex)
	    {
	    }
	return codeSource;
    }
    
    final File getFile()
    {
	return file;
    }
    
    final String getName()
    {
	return file.getName();
    }
    
    final URL buildResourceURL(String name)
    {
	try
	{
	    // Returns null after printing the trace when the file cannot be turned into a URL.
	    return CachedResource.urlForResource(file.toURI().toURL(), name);
	}
	catch (java.net.MalformedURLException ex)
	{
	    ex.printStackTrace();
	}
	return null;
    }
    
    /**
     * Checks if a resource/className exists in the ClassHelper.
     * @param name the resource name.
     * @param isClassName if the name passed is a class name.
     * @return <code>true</code> if the resource exists, <code>false</code>
     * otherwise.
     */
    final boolean contains(String name, boolean isClassName)
    {
	assert name != null : "name cannot be null";
	// A class name "a.b.C" is looked up as "a/b/C.class"; a resource name only has backslashes
	// turned into slashes.
	return contains
	    (
		isClassName ? 
		    name.replace('.', '/').concat(CLASS_EXT) :
		    name.replace('\\', '/')
	    );
    }
    
    
    /**
     * @return Returns the lastModified.
     */
    final long lastModified()
    {
	return lastModified;
    }
    
    
    void close()
    {
    }
    
    /**
     * Mark the helper as loaded from the disk.
     */
    final void setLoaded()
    {
	this.loaded = true;
	// Closing here releases an open archive; later lookups on a ZipClassHelper reopen it through
	// getZipFile.
	close();
    }
    
    /**
     * @return <code>true</code> if the helper classes were loaded.
     */
    final boolean isLoaded()
    {
	return loaded;
    }

    
    private static String pathFromClass(final String className)
    {
	// "a.b.C.class" is stripped to "a.b.C" and becomes "a/b/C.class"; "a.b.C" gives the same path.
	String result = className;
	// Strip a trailing ".class" suffix before converting to a path
	if (result.endsWith(CLASS_EXT))
	    result = result.substring(0, className.length() - CLASS_EXT.length());

	result = result.replace('.', '/');
	result = result.concat(CLASS_EXT);
	return result;
    }
    
    private static final class FileClassHelper extends ClassHelper
    {
	static final long serialCheck = 6564279638894382681L;
	static final long serialVersionUID = 1498765458147213229L;

	FileClassHelper(File file)
	{
	    super(file);
	    if (!file.isDirectory())
		throw new IllegalArgumentException
		    ("'" + file + "' is not a directory");
	}
	
	/**
	 * Returns null when the file cannot be opened; the caller must close the returned stream.
	 */
	InputStream getResourceAsStream(String name)
	{
	    File resource = new File(file, 
		name.replace('/', File.separatorChar));
	    try
	    {
		return new FileInputStream(resource);
	    }
	    catch(FileNotFoundException e)
	    {
	    }
	    return null;
	}
	
	void addAll(ClassCache classCache, FileChannel channel)
	    throws ClassCacheWriteException
	{
	    // A null currentPath marks the root, so top-level entries get no path prefix.
	    scan(classCache, channel, file, null);
	}
	
	boolean contains(String name)
	{
	    String path = name.replace('/', File.separatorChar);
	    File resource = new File(file, path);
	    return resource.exists();
	}
	
	ByteArrayPool.Entry loadBytecode(String className, ByteArrayPool byteArrayPool)
	{
	    String path = pathFromClass(className);
	    File classFile = new File(file, path);
	    return loadBytecode(classFile, byteArrayPool);
	}
	
	private static boolean valid(String path)
	{
	    // "a/B.class" passes; "README" (no dot in the last segment), "dir/" and "lib/x.jar" are
	    // rejected.
	    return 
		!path.endsWith("/") && 
		path.indexOf('.', path.lastIndexOf('/') + 1) != -1 && 
		!path.endsWith(".jar") &&
		!path.endsWith(".zip");
	}
	
	private void scan
	    (
		ClassCache classCache, 
		FileChannel channel, 
		File f, 
		String currentPath
	    )
	    throws ClassCacheWriteException
	{
	    File[] list = f.listFiles();
	    // Local to each call, so every directory visited registers the code source when it reaches
	    // its first valid file.
	    int codeSourceIndex = -1;
	    for (File path : list)
	    {
		String fullPath = 
		    currentPath == null ? 
			path.getName() : 
			currentPath.concat("/").concat(path.getName());
	    
		// Normalised so cache keys use '/' on every platform.
		fullPath = fullPath.replace('\\', '/');
		
		if (path.isDirectory())
		    scan(classCache, channel, path, fullPath);
		else
		{
		    if (valid(fullPath))
		    {
			if (codeSourceIndex == -1)
			    codeSourceIndex = classCache.addCodeSource
				(getCodeSource());
			CachedResource resource = 
			    CachedResource.fromPath(fullPath, classCache);
			ByteArrayPool.Entry byteBuffer = 
			    loadBytecode(path, classCache.getByteArrayPool());
			if (byteBuffer != null)
			{
			    // The pool entry is released right after init, so it can be reused for the next
			    // file.
			    resource.init(codeSourceIndex, byteBuffer, channel);
			    byteBuffer.release();
			    classCache.addCachedClass(resource);
			}
		    }
		}
	    }
	}
	
	private ByteArrayPool.Entry loadBytecode(File classFile, 
	    ByteArrayPool byteArrayPool)
	{
	    // Reads the whole file in 1 KB chunks into a growing buffer, then copies exactly its size
	    // into a pool entry. Returns null on any I/O failure, including a missing file.
	    ByteArrayOutputStream byteArray = new ByteArrayOutputStream(1024);
	    try (FileInputStream fis = new FileInputStream(classFile))
	    { 
		byte[] buffer = new byte[1024];
		int n;
		while((n = fis.read(buffer)) >= 0)
		    byteArray.write(buffer, 0, n);
	    } 
	    catch (IOException e) 
	    { 
		e.printStackTrace(System.err);
		return null;
	    }
	    ByteArrayPool.Entry result = byteArrayPool.findAvailableEntry
		(byteArray.size());
	    System.arraycopy(byteArray.toByteArray(), 0, result.getBytes(), 0, 
		result.getLength());
	    return result;
	}
    }
    
    private static final class ZipClassHelper extends ClassHelper
    {
        /**
         * Cached on first use, so an archive created after that check is never noticed.
         */
        private Boolean fileExists;
	/**
	 * Not serialized; after deserialization it is null and getZipFile reopens the archive on
	 * demand.
	 */
	private transient ZipFile zipFile;
	static final long serialCheck = 3525471290102864232L;
	static final long serialVersionUID = 7552982713938127089L;
	
	ZipClassHelper(File file)
	{
	    super(file);
	}
	
	InputStream getResourceAsStream(String name)
	{
	    try
	    {
		ZipFile z = getZipFile();
		if (z == null)
		    return null;
		ZipEntry entry = z.getEntry(name);
		if (entry == null)
		    return null;
		return z.getInputStream(entry);
	    }
	    catch(java.io.IOException e)
	    {
		printException(e);
	    }
	    return null;
	}
	
	void addAll(ClassCache classCache, FileChannel channel)
	    throws ClassCacheWriteException
	{
	    ZipFile z;
	    try
	    {
	        z = getZipFile();
	    }
	    catch (IOException e)
	    {
	        printException(e);
	        z = null;
	    }
	    if (z != null)
		{
		    int codeSourceIndex = -1;
		    for(Enumeration enumeration = z.entries(); 
			enumeration.hasMoreElements();)
		    {
			ZipEntry entry = (ZipEntry) enumeration.nextElement();
			String name = entry.getName();
			name = name.replace('\\', '/');
			CachedResource resource = CachedResource.fromPath
			    (name, classCache);
			if (resource != null)
			{
			    CachedResource cachedResource = 
				classCache.getCachedClass(resource);
			    // A path already cached is skipped with a debug message unless the new resource
			    // allows duplicates; when it does, the resource is loaded and attached to the
			    // existing entry through add.
			    if (cachedResource != null && !resource.canDup)
			    {
				debug
				    (
					"Warning className = " + resource + 
					" duplicated in Jar: " + getFile() + 
					", first found in: " + 
					cachedResource.getCodeSource().getLocation()
				    );
			    }
			    else
			    {
				if (codeSourceIndex == -1)
				    codeSourceIndex = classCache.addCodeSource
					(getCodeSource());
				ByteArrayPool.Entry byteCode = 
				    loadBytecode
					(entry, classCache.getByteArrayPool());
				// If the bytes cannot be read, the resource is still registered, just without
				// init.
				if (byteCode != null)
				{
				    resource.init(codeSourceIndex, byteCode, channel);
				    byteCode.release();
				}
				if (cachedResource == null)
				    classCache.addCachedClass(resource);
				else
				    cachedResource.add(resource);
			    }
			}
		    }
		}
		else
		    System.err.println("Warning: File not found: " + file);		
	}
	
	void close()
	{
	    try 
	    { 
		if (zipFile != null)
		{
		    zipFile.close();
		    zipFile = null;
		}
	    } 
	    catch (IOException e) 
	    {
	    }
	}
	
	boolean contains(String name)
	{
	    ZipFile z;
	    try
	    {
	        z = getZipFile();
	    }
	    catch (IOException e)
	    {
	        printException(e);
	        return false;
	    }
	    // A missing archive throws in getZipFile, so this method returns false instead of reaching
	    // this line.
	    return z.getEntry(name) != null;
	}
	
	ByteArrayPool.Entry loadBytecode(String className, 
	    ByteArrayPool byteArrayPool)
	{
	    String path = pathFromClass(className);
	    ZipFile z = null;
	    try
	    {
	        z = getZipFile();
	    }
	    catch (IOException e)
	    {
	        printException(e);
	    }
	    // When the archive cannot be opened, z stays null and the method returns null instead of
	    // throwing.
	    ZipEntry entry = z == null ?
		    null : z.getEntry(path.replace('\\', '/'));
	    ByteArrayPool.Entry result = null;
	    if (entry != null)
		result = loadBytecode(entry, byteArrayPool);	
	    return result;
	}
        
        private ZipFile getZipFile() throws IOException
        {
            // Opens the archive at most once while it exists. A missing file throws
            // FileNotFoundException on every call, and otherwise the cached instance is returned.
            if (zipFile == null && fileExists())
                zipFile = new ZipFile(file);
            else if (!fileExists())
                throw new FileNotFoundException(file.getAbsolutePath());            
            return zipFile;
        }
        
        private boolean fileExists()
        {
            if (fileExists == null)
                fileExists = file.exists();
            return fileExists;
        }
	
	private ByteArrayPool.Entry loadBytecode
	    (ZipEntry entry, ByteArrayPool byteArrayPool)
	{
	    ByteArrayPool.Entry result = null;
	    try (InputStream inputStream = getZipFile().getInputStream(entry))
	    { 
		// The buffer is sized from the entry's declared size. The loop fills it until that many
		// bytes are read or the stream ends; for 3000 bytes, reads of 1024, 1024 and 952 bring
		// total to 0.
		result = byteArrayPool.findAvailableEntry((int) entry.getSize());
		int total = result.getLength(), n, offset = 0;
		byte[] bytes = result.getBytes();
		while (total > 0 && ((n = inputStream.read(bytes, offset, 
		    total)) >= 0))
		{
		    offset += n;
		    total -= n;
		}
	    } 
	    catch (IOException e) 
	    { 
		printException(e);
		// Returns a partly filled entry to the pool so a failed read does not keep it checked out.
		if (result != null)
		{
		    result.release();
		    result = null;
		}
	    }
	    return result;
	}
	
	private void printException(IOException e)
	{
	    // Output appears only when the root loader has debugging on. Locking System.err keeps the
	    // message and its stack trace together.
	    if (Loader.getRootLoader().doDebug())
		synchronized (System.err)
		{
		    System.err.println(e.toString() + ": " + file);
		    e.printStackTrace();
		}
	}
	
	private void debug(String message)
	{
	    if (Loader.getRootLoader().doDebug())
		System.out.print(message);
	}
    }

}
