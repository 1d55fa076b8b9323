/*
 * Serves class bytes and resources from a memory-mapped cache file, and falls back to a list of
 * ClassHelper archives for anything not in it. create reads an index file (magic, stamp, code
 * source table, class set) and maps the data file. buildCache fills the data file through the
 * helpers, and writeClassCache writes the index. Each instance registers under a numeric id in a
 * static weak map. Non-class resource URLs use the "cache" scheme with that id as host, so
 * MyURLConnection can find the owning cache again from the URL alone.
 */
package fuego.boot;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.BasicPermission;
import java.security.CodeSource;
import java.security.Permission;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

final class ClassCache implements Serializable {
      
      /**
       * Resolves a cache URL to an entry when it is built: the host is the cache id, the path is
       * the resource name, and the port picks an entry along the chain. If the cache was
       * collected, the mapping is closed or the entry is absent, cachedResource stays null, and
       * connect and getInputStream throw IOException carrying the path.
       */
      private static final class MyURLConnection extends URLConnection {
          
          public MyURLConnection(URL url) {
              super(url);
              final String key = url.getHost();
              final ClassCache cache = findCache(key);
              if(cache == null) {
                  cachedResource = null;
              } else {
                  // Drops the leading '/' that buildResourceURL adds, so "/conf/a.xml" becomes
                  // "conf/a.xml".
                  String resourceName = url.getPath().substring(1);
                  // buildResourceURL writes port -1 for the first entry. findResourceInCache steps
                  // only while pathNumber > 0, so -1 acts as 0 and yields the head of the chain.
                  cachedResource = cache.findResourceInCache(resourceName, url.getPort()); 
              }
          }
      
          public InputStream getInputStream() throws IOException {
              if(cachedResource == null) { 
                  throw new IOException(getURL().getPath());
              }
              return cachedResource.getInputStream();
          }
      
      
          /**
           * The permission is the same fixed name for every URL and does not depend on the
           * resource.
           */
          public Permission getPermission() {
              return new CachePermission();
          }

          public void connect() throws IOException {
              if(cachedResource == null) { 
                  throw new IOException(getURL().getPath());
              }
          }
          
          private static class CachePermission extends BasicPermission {
            
            static final long serialCheck = 8018145222100994936L;
            static final long serialVersionUID = -1203793436968896257L;
            
            public CachePermission() {
                super("cachePermission");
            }
              
          }
          
          private final CachedResource cachedResource;
          
      }
              
      /**
       * Looks the cache up by the URL's host through the static registry, so a handler can open
       * URLs of any live cache, not only its own.
       */
      public static URLConnection openUrlConnection(final URL u) {
          return new MyURLConnection(u);
      }
      
      /**
       * Returns a cache only when timestamp is given, the index exists, its magic matches,
       * unless doNotLoadAll the stored stamp matches, and the data file maps. Otherwise it returns
       * null, including on any IOException. The stamp check overwrites the caller's timestamp
       * array, which must hold at least 16 bytes.
       */
      static ClassCache create(final Loader loader, 
                List<ClassHelper> helpers, 
                File cacheIndex, 
                byte[] timestamp, 
                boolean doNotLoadAll, 
                boolean doCheckCache) {
            
            ClassCache cc = null;
            
            if(timestamp != null && cacheIndex.exists()) {
                
                FileInputStream fis = null;
                
                try {
                    fis = new FileInputStream(cacheIndex);                 
                    
                    FileChannel fc = fis.getChannel();
                    // Maps the whole index read-only. The mapping stays usable after the stream is
                    // closed in the finally block.
                    MappedByteBuffer mbb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                    
	                File cacheFile = null;
	                
	                // An index left with BAD_CACHE_MAGIC by an interrupted write lands in the else
	                // branch.
	                if(mbb.getInt() == CACHE_MAGIC) {
	                	cacheFile = loader.openClassCache();
	                	if(cacheFile != null) {
	                		int tsz = mbb.getInt();                   
	                		// The stamp is not compared, but the position must still move past it
	                		// so the code source table is read from its real offset.
	                		if(doNotLoadAll) {
	                			// Skip bytes
	                			mbb.position(mbb.position() + tsz);
	                		} else if(tsz != timestamp.length){
	                			cacheFile = null;
	                		} else {
	                			// Replaces the first 16 bytes with the current data file length
	                			// and index length, as writeClassCache stored them. For a data
	                			// file of 1,048,576 bytes, bytes 0..7 become 00 00 00 00 00 10 00
	                			// 00, and a file of any other size then fails the compare.
	                			putLong(cacheFile.length(), timestamp, 0);
	                			putLong(fc.size(), timestamp, 8);                  
	                			// A mismatch on any byte clears cacheFile, so create returns null.
	                			for(int i = 0; i<tsz; ++i) {
	                				if(mbb.get() != timestamp[i]) {
	                					cacheFile = null;
	                					break;
	                				}
	                			}
	                		}
	                	}
	                } else {
	                	// Reads the magic again with an absolute get to report the value found.
	                	System.err.println("Cache corrupted: " + Integer.toHexString(mbb.getInt(0)));
	                }
                
                    if(cacheFile != null) {
                        
                        // The constructor registers the instance in the static map even if a later
                        // step returns null.
                        cc = new ClassCache(loader, helpers);
                        
                        // The code source table must be read before the class set, because
                        // writeClassCache writes them in that order.
                        cc.readCodeSourceSet(mbb);
                        cc.cachedClasses = ClassSet.read(cc, mbb);
                        // A data file that cannot be mapped gives no cache, as a stale index does.
                        if(!cc.openClassCache(cacheFile)) {
                            return null;
                        }
                        
                        if(doCheckCache) {
                            cc.checkCache();
                        }
                        // Once a cache is loaded, every helper except those named in NEVER is
                        // closed and removed. closeHelpers binary-searches NEVER, whose entries
                        // are already in ascending order.
                        cc.closeHelpers(NEVER);
                    }
                } catch (IOException ioe) {
                    // Any IOException, including a malformed stored URL, gives no cache.
                    cc = null;
                } finally {
                    try {
                       if(fis != null) {
                           fis.close();
                       }
                    } catch (IOException ioe2) {
                        ioe2.printStackTrace();
                    }                    
                }
            }
            return cc;

      }
    
      /**
       * Each instance gets a fresh id and a handler that sends URL opening to openUrlConnection.
       */
      ClassCache(Loader loader, List<ClassHelper> helpers) {
            this.loader = loader;
            helpersByPackage = new BootHashMap<String, ClassHelper>();
            this.helpers = helpers;
            byteArrayPool = ByteArrayPool.create();
            id = selfRegister();
            urlStreamHandler = new URLStreamHandler() {
                protected URLConnection openConnection(URL u) {
                    return openUrlConnection(u);
                }
            };
      }  
      
      ByteArrayPool getByteArrayPool() {
          return byteArrayPool;
      }
      
      CachedResource getCachedClass(CachedResource cachedResource) {
          return cachedClasses.get(cachedResource);
      }
      
      CodeSource getCodeSource(int i) {
          return getCodeSourceSet().get(i);
      }
      
      /**
       * True once a class set exists, either read by create or started by buildCache.
       */
      boolean isEnabled() {
        return cachedClasses != null;
      }
      
      Loader getLoader() {
        return loader;
      }
      
      void addCachedClass(CachedResource cachedClass) {
        cachedClasses.add(cachedClass);
      }
      
      /**
       * Returns the index of the code source, adding it only if no equal one exists. Adding A, B,
       * A gives 0, 1, 0. The list order is what writeCodeSourceSet stores and readCodeSourceSet
       * restores, so indices stay valid across a write and a read.
       */
      int addCodeSource(CodeSource cs) {
        List<CodeSource> codeSources = getCodeSourceSet();
        int i = codeSources.indexOf(cs);
        if(i == -1) {
            i = codeSources.size();
            codeSources.add(cs);
        }
        return i;
      }
      
      /**
       * Ignores files that do not exist and files already held by a helper, compared with
       * File.equals. A new helper goes to the end, so findHelper's linear scan tries it last.
       */
      void addFileToHelpers(File file) {
            if(!file.exists()) {
                return;
            }
            Iterator<ClassHelper> iter = helpers.iterator();
            while(iter.hasNext()) {
                ClassHelper h = iter.next();
                if(h.getFile().equals(file)) {
                    return;
                }
            }
                
            if(loader.doDebug()) {
                System.out.println("Added to classpath: " + file);
            }
                
            helpers.add(ClassHelper.create(file));
      }
    
      // Helpers that are never loaded into the cache nor closed with it
      final static String[] NEVER = new String[] {
            "servlet-api.jar",
            "tools.jar",
      };
    
     /**
      * Reports progress 0, then up to 80 from loadIntoCache, then 100. Returns the data file size
      * after forcing, and deletes the file on failure.
      */
     long buildCache(File cacheFile, Set<File> cp, BuildCacheProgressMonitor monitor) throws IOException {                                       
            
            monitor.setProgress(0);
            
            FileOutputStream fos = new FileOutputStream(cacheFile);
            FileChannel fch = fos.getChannel();
            
            // Gives addCachedClass a target while helpers write, and makes isEnabled true.
            cachedClasses = new ClassSet();
            // loadIntoCache and closeHelpers binary-search this array, which needs ascending
            // order.
            Arrays.sort(NEVER);
            
            try {
                // Null includes means every not-yet-loaded helper whose name is not in NEVER is
                // written.
                loadIntoCache(fch, null, NEVER, monitor);
            } catch(ClassCacheWriteException ccwe) {
                try {
                    fos.close();
                } catch(IOException ioe2) {
                    
                }
                cacheFile.delete();
                // Unwraps the write failure so callers see a plain IOException.
                throw ccwe.getIOException();
            }
            
            long fsize;
            try {
                // Forces content and metadata to disk before the size is read and returned.
                fch.force(true);
                fsize = fch.size();
            } catch(IOException ioe) {
                ioe.printStackTrace();
                cacheFile.delete();
                throw ioe;
            } finally {
                fos.flush();
                fos.close();
                fch.close();                
            }

            monitor.setProgress(100);
            
            return fsize;
        }
        
      /**
       * Records where close happened for the assertion in findClass. Clearing cacheFile makes
       * findClass and findResourceInCache stop handing out cached entries.
       */
      void close() {
            
            closedStack = new Exception();
            
            if(cacheFile != null) {
                try {
                    cacheChannel.close();
                    cacheInputStream.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
                cacheFile = null;
            }
            closeHelpers(NEVER);
       }
      
       /**
        * Tries the cache first and the helpers second. The assertion fires only when assertions
        * are enabled and a class set exists.
        */
       LoadedResource findClass(String className) {    
            
            LoadedResource result = null;
            
            if(cachedClasses != null) {                                         
                CachedResource cr = cachedClasses.getFromClassName(className);
                assert closedStack == null : "Cannot use cache after close(). It was closed at: \n" + dumpStack(closedStack); 
                if(cacheFile != null && cr != null) {
                    // Gives the entry the shared mapping so it can read its bytes from it.
                    cr.setInputFile(cacheFile);
                    result = cr;
                }
            }
            
            if(result == null &&
                helpers != null && 
                helpers.size() > 0) {
                ClassHelper helper = findHelper(className, true);
                if(helper != null) {
                    result = ResourceFromHelper.fromClass(this, className, helper);
                }
            }
            return result;
        }
        
        /**
         * Returns a URL for the first cached entry, or otherwise the URL from the first helper
         * that contains the name.
         */
        URL findResource(String resourceName) {
            URL result = null;
            CachedResource resource = findResourceInCache(resourceName, 0);
            if(resource != null) {    
                result = buildResourceURL(resource, resourceName, 0);
            } else {
                ClassHelper helper = findResourceHelper(resourceName);
                if(helper != null) {
                    result = helper.buildResourceURL(resourceName);
                }
            }
            return result;
        }
        
        /**
         * Adds a URL for each cached entry in chain order, numbered 0, 1, 2. Each number becomes
         * the URL port, so findResourceInCache can pick the same entry again. After that it adds a
         * URL from every helper that contains the name, even one the cache also holds.
         */
        void findResources(String name, Vector<URL> v) {
            int i = 0;
            CachedResource resource = findResourceInCache(name, 0);
            while(resource != null) {
                URL u = buildResourceURL(resource, name, i++);
                if(u != null) {
                    v.add(u);
                }
                resource = resource.getNext();
            }
            
            Iterator<ClassHelper> iter = helpers.iterator();
            while(iter.hasNext()) {
                ClassHelper helper = iter.next();
                if(helper.contains(name, false)){
                    URL u = helper.buildResourceURL(name);
                    if(u != null) {
                        v.add(u);
                    }
                }
            }
        }
        
        /**
         * Maps the whole data file into cacheFile. On failure it closes the stream, leaves
         * cacheFile null and returns false.
         */
        boolean openClassCache(File file) {
            MappedByteBuffer mbb = null;
            
            if(file.exists()) {
                try {
                    cacheInputStream = new FileInputStream(file);                 
                    
                    cacheChannel = cacheInputStream.getChannel();
                    mbb = cacheChannel.map(FileChannel.MapMode.READ_ONLY, 0, cacheChannel.size());
                } catch(IOException ioe) {
                    try {
                        if(cacheInputStream != null) {
                            cacheInputStream.close();
                        }
                    } catch(IOException ioe2) {
                        
                    }
                    mbb = null;
                }
            }
            cacheFile = mbb;
            return (mbb != null);
        }
      
        /**
         * Writes the index in two passes. Pass one writes a bad magic, the caller's stamp and the
         * body. Pass two rewrites the header with the good magic. The header keeps the same
         * length, so the body is left intact. timestamp must hold at least 16 bytes.
         */
        void writeClassCache(final byte[] timestamp, final long size, final File cacheFile) throws IOException, ClassCacheWriteException {
            RandomAccessFile raf = new RandomAccessFile(cacheFile, "rw");                   
            
            // First we use an invalid magic to avoid any cache to be used
            try {
                
                raf.writeInt(BAD_CACHE_MAGIC);
                raf.writeInt(timestamp.length);
                raf.write(timestamp);
                writeCodeSourceSet(raf);
                getClassSet().write(raf);
                // The body must be on disk before the valid magic can make the index usable.
                raf.getFD().sync();
                // Stores the data file size at 0 and the index length at 8, the two values create
                // recomputes and compares.
                putLong(size, timestamp, 0);
                putLong(raf.length(), timestamp, 8);
                raf.seek(0);
                raf.writeInt(CACHE_MAGIC);
                raf.writeInt(timestamp.length);
                raf.write(timestamp);
                raf.getFD().sync();
                raf.close();
                
            } catch(IOException ioe) {
                
                try {
                    raf.close();
                } catch(IOException ioe2) {
                    
                }
                // Deletes the partial index, so a later create finds no file rather than a
                // half-written one.
                cacheFile.delete();
                throw new ClassCacheWriteException(ioe);
            } 
        }
        
        private static final int BAD_CACHE_MAGIC = 0xBEBECACA;
        private static final int CACHE_MAGIC = 0xBEBECAFE;
        /**
         * Writes val big-endian into eight bytes. For val 258, bytes offs..offs+5 are 0 and
         * offs+6, offs+7 are 01 02.
         */
        private static void putLong(long val, byte[] timestamp, int offs) {
            timestamp[offs++] = (byte)(val >>> 56);
            timestamp[offs++] = (byte)(val >>> 48);
            timestamp[offs++] = (byte)(val >>> 40);
            timestamp[offs++] = (byte)(val >>> 32);
            timestamp[offs++] = (byte)(val >>> 24);
            timestamp[offs++] = (byte)(val >>> 16);
            timestamp[offs++] = (byte)(val >>> 8);
            timestamp[offs] = (byte)val;
        }
    
    /**
     * Returns null and removes the key when the id is unknown or its cache has been collected.
     */
    private static ClassCache findCache(final String id) {
                
        ClassCache cc;
        
        synchronized (caches){
            WeakReference wr = (WeakReference)caches.get(id);
            cc = wr == null ? null : (ClassCache)wr.get();
            if(cc == null) {
                caches.remove(id);
            }            
        }
        
        return cc;
    }
    
    /**
     * Ids run "1", "2", "3" and so on under idLock. The map holds a weak reference, so registering
     * does not keep the cache alive.
     */
    private String selfRegister() {
        
        String id;
        
        synchronized(idLock) {
            id = String.valueOf(++nextId);
        }
        
        synchronized (caches){
            caches.put(id, new WeakReference(this));
        }
        
        
        return id;
        
    }
    
    private String dumpStack(Exception e) {
        final StringBuffer sb = new StringBuffer();
        StackTraceElement[] stack = e.getStackTrace();
        for(int i = 0; i<stack.length; ++i) {
                sb.append(stack[i]);
                sb.append('\n');
        }
        return sb.toString();
    }
    
    private ClassSet getClassSet() {
        return cachedClasses;
    }
    
    private List<CodeSource> getCodeSourceSet() {
        if(codeSourceSet == null) {
            codeSourceSet = new ArrayList<CodeSource>();
        }
        return codeSourceSet;
    }
    
    private URL buildResourceURL(CachedResource cachedClass, String resourceName, int pathNumber) {
        URL result = null;
        try {            
            if(!cachedClass.isClass()) {
                if(pathNumber == 0) {
                    pathNumber = -1;
                }
                result = new URL(CACHE, id, pathNumber, '/' + resourceName, urlStreamHandler);
            } else {
                final URL location = cachedClass.getCodeSource().getLocation();
                result = CachedResource.urlForResource(location, resourceName);
            }
        } catch(MalformedURLException e) {
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * Moves the shared mapping to each entry's bytecode offset and reads four bytes. Only class
     * entries are checked, and any mismatch ends the process.
     */
    private void checkCache() {
            int errors = 0;
            for(Iterator iterator = cachedClasses.iterator() ; iterator.hasNext() ;) {
                CachedResource c = (CachedResource)iterator.next();
                cacheFile.position(c.getBytecodeOffset());
                int magic = cacheFile.getInt();
                // every cached class must start with the class file magic
                if(magic != 0xCAFEBABE && c.isClass()) {
                    System.err.println("magic = " + Integer.toHexString(magic) + " " + c.getName());
                    errors++;
                }
            }
            if(errors > 0) {
                System.exit(1);
            }
            System.err.println("Cache OK!");
    }
    
    /**
     * excludes must be sorted for the binary search. Null closes and removes every helper.
     */
    private void closeHelpers(String[] excludes) {
        final Iterator<ClassHelper> iter = helpers.iterator();
        while(iter.hasNext()) {
            ClassHelper h = iter.next();
            if(excludes==null || Arrays.binarySearch(excludes, h.getName()) < 0) {
                h.close();
                iter.remove();
            }
        }
    }
    
    /**
     * Tries the helper last recorded for the name's package, but only if it still contains the
     * name. Otherwise it scans all helpers in order and records the first match for that package.
     * A package split over two archives is rescanned on a miss and repointed.
     */
    private ClassHelper findHelper(String name, boolean className) {
        final String packageName = ClassHelper.extractPackage(name, className);
        ClassHelper classHelper = helpersByPackage.get(packageName);
        if(classHelper != null && classHelper.contains(name, className)) {
            return classHelper;
        } else {
            Iterator<ClassHelper> iter = helpers.iterator();
            while(iter.hasNext()) {
                ClassHelper ch = iter.next();
                if(ch.contains(name, className)) {
                    helpersByPackage.put(packageName, ch);
                    return ch;
                }
            }
        }
        return null;
    }
    
    private ClassHelper findResourceHelper(String name) {
        ClassHelper c;
        if(helpers != null && helpers.size() > 0) {
            c = findHelper(name, false);
        } else {
            c = null;
        }
        return c;
    }
    
    /**
     * Steps pathNumber links along the chain. Asking past its end, or looking up while no mapping
     * is open, gives null.
     */
    private CachedResource findResourceInCache(String resourceName, int pathNumber) {
            CachedResource result = null;
            if(cachedClasses != null) {
                result = cachedClasses.getFromPath(resourceName, this);
                while(pathNumber > 0 && result != null) {
                    result = result.getNext();
                    pathNumber--;
                }
                if(cacheFile != null && result != null) {
                    result.setInputFile(cacheFile);
                } else {
                    // As in findClass, an entry is handed out only while the mapped file is open.
                    result = null;
                }
            }
            return result;
    }
    
    /**
     * Writes each helper that is not yet loaded and passes the excludes and includes, then closes
     * and removes it. Skipped helpers stay in the list. done counts every helper, so the
     * collection request comes when the count is a multiple of five, and 3 of 12 helpers reports
     * 20. With no helpers the loop never divides.
     */
    private void loadIntoCache(FileChannel fch, String[] userIncludes, String[] userExcludes, BuildCacheProgressMonitor monitor) throws ClassCacheWriteException {
        int done = 0;
        final int size = helpers.size();
        final Iterator<ClassHelper> iter = helpers.iterator();
        while(iter.hasNext()){
            final ClassHelper h = iter.next();
            boolean doThis = !h.isLoaded();
            if(doThis) {
                doThis = userExcludes==null || Arrays.binarySearch(userExcludes, h.getName()) < 0;
                doThis = doThis && (userIncludes==null || Arrays.binarySearch(userIncludes, h.getName()) >= 0);
            }
            
            ++done;
            if(doThis) {
                h.addAll(this, fch);
                h.setLoaded();
                h.close();
                iter.remove();
                if(done % 5 == 0) {
                    System.gc();
                }
            }
            monitor.setProgress((done * 80) / size);
        }
    }
    
    /**
     * Reads a count, then for each entry a length and that many bytes, each taken as a char
     * 0..255. Code sources are rebuilt without certificates.
     */
    private void readCodeSourceSet(MappedByteBuffer mbb) throws MalformedURLException {
            int csSize = mbb.getInt();
            List<CodeSource> newSet = new ArrayList<CodeSource>(csSize);
            for(int i = 0; i < csSize; ++i) {
                int strLength = mbb.getInt();
                StringBuffer url = new StringBuffer(strLength);
                for(int j = 0; j < strLength; ++j) {
                    url.append((char)(255 & mbb.get()));
                }
                
                newSet.add(new CodeSource(new URL(url.toString()), (Certificate[])null));
            }
            codeSourceSet = newSet;
    }
    
    /**
     * writeBytes keeps the low byte of each char, which is the form readCodeSourceSet reads back.
     */
    private void writeCodeSourceSet(RandomAccessFile raf) throws IOException {
        int size = getCodeSourceSet().size();
        raf.writeInt(size);
        for(int i = 0; i < size; ++i) {
            String cs = getCodeSource(i).getLocation().toExternalForm();
            raf.writeInt(cs.length());
            raf.writeBytes(cs);
        }
    }
    
    private final List<ClassHelper> helpers;
        
    private final Loader loader;
    
    /**
     * Null means no cache: lookups go straight to the helpers.
     */
    private transient ClassSet cachedClasses;
    
    /**
     * The mapped data file, not a File. Null when not open or after close.
     */
    private transient MappedByteBuffer cacheFile;
    private transient FileInputStream cacheInputStream;
    private FileChannel cacheChannel;
    
    private transient URLStreamHandler urlStreamHandler;

    /**
     * Indexed by the numbers addCodeSource returns, created lazily.
     */
    private List<CodeSource> codeSourceSet;
    
    private final String id;
    
    private final transient BootHashMap<String, ClassHelper> helpersByPackage;
    
    private final ByteArrayPool byteArrayPool;
    
    private static final long serialVersionUID = 362498820763181265L;
    
    final static long serialCheck = -7584383211228736410L;
    
    private static final String CACHE = "cache";
    
    /**
     * Maps each id to its cache weakly. Guarded by synchronizing on the map itself.
     */
    private static final Map<String, WeakReference<ClassCache>> caches = new HashMap<String, WeakReference<ClassCache>>();
    private static final Object idLock = new Object();
    private static int nextId = 0;
    
    /**
     * Set by close and used only for the assertion message in findClass.
     */
    private Exception closedStack;
    
}
