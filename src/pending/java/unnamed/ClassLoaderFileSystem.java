/*
 * Exposes a ClassLoader's class-path resources as a read-only file system and hides every path
 * ending in .class. Roots are found once, lazily: file: URLs from getResources("") map onto the
 * system file system, then each jar with a META-INF/MANIFEST.MF becomes a filtered archive file
 * system rooted at /. metadataOrNull and openReadOnly scan those roots in order and stop at the
 * first hit, while source asks the class loader directly.
 */
package unnamed;

import kotlin.Pair;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class ClassLoaderFileSystem extends FileSystem {
   /**
    * Stateless and shared by every instance and by ClassFileEntryPredicate, so one rule decides
    * what is hidden.
    */
   public static final ClassLoaderFileSystem.ClassFileFilter classFileFilter = new ClassLoaderFileSystem.ClassFileFilter(null);
   public static final FilePath ROOT;
   public final ClassLoader classLoader;
   public final FileSystem systemFileSystem;
   /**
    * Filled on the first getRoots call and reused after that. Directory roots come before jar
    * roots, which sets lookup priority.
    */
   public final ValueHolder4 roots$delegate;

   public ClassLoaderFileSystem(ClassLoader classLoader, boolean preload, FileSystem systemFileSystem) {
      super();
      Intrinsics.checkNotNullParameter(classLoader, "classLoader");
      Intrinsics.checkNotNullParameter(systemFileSystem, "systemFileSystem");
      this.classLoader = classLoader;
      this.systemFileSystem = systemFileSystem;
      this.roots$delegate = LazyKt.lazy(new Function0() {
         @Override
         public final List<Pair<FileSystem, FilePath>> invoke() {
            ClassLoaderFileSystem fileSystem = ClassLoaderFileSystem.this;
            return listRoots(fileSystem, getClassLoader(fileSystem));
         }
      });
      // With preload, the class-loader scan and any error it throws happen here instead of on the
      // first lookup; size() only forces the lazy value.
      if (preload) {
         this.getRoots().size();
      }

   }

   /**
    * Default-argument bridge: bit value 4 in mask marks the third argument as omitted, so
    * FileSystem.SYSTEM replaces it.
    */
   public ClassLoaderFileSystem(ClassLoader classLoader, boolean preload, FileSystem systemFileSystem, int mask, DefaultConstructorMarker marker) {
      this(classLoader, preload, (mask & 4) != 0 ? FileSystem.SYSTEM : systemFileSystem);
   }

   public static final ClassLoaderFileSystem.ClassFileFilter getClassFileFilter() {
      return classFileFilter;
   }

   public static final ClassLoader getClassLoader(ClassLoaderFileSystem fileSystem) {
      return fileSystem.classLoader;
   }

   public static final List listRoots(ClassLoaderFileSystem fileSystem, ClassLoader loader) {
      return fileSystem.collectRoots(loader);
   }

   /**
    * Anchors the path at ROOT, and toLocalPath takes it relative to ROOT again, e.g. a/b.txt
    * becomes /a/b.txt and then a/b.txt.
    */
   private final FilePath toRelativePath(FilePath path) {
      FilePath root = ROOT;
      return root.resolve(path, true);
   }

   /**
    * Only file: URLs become roots, mapped onto systemFileSystem; any other protocol gives null and
    * collectRoots skips it.
    */
   public final Pair<FileSystem, FilePath> rootFromUrl(URL url) throws URISyntaxException {
      if (!Intrinsics.areEqual(url.getProtocol(), "file")) {
         return null;
      } else {
         URI uri = url.toURI();
         return PairFactoryKt.pairOf(this.systemFileSystem, FilePath.PathFactory.fromFile(FilePath.factory, new File(uri), false, 1, null));
      }
   }

   /**
    * Skips the root list: ClassLoader.getResource picks the match, so the class loader's own
    * search order decides which copy is read.
    */
   @Override
   public Source2 source(FilePath file) throws IOException {
      Intrinsics.checkNotNullParameter(file, "file");
      if (!ClassLoaderFileSystem.ClassFileFilter.isAllowed(classFileFilter, file)) {
         throw new FileNotFoundException("file not found: " + file);
      } else {
         FilePath root = ROOT;
         FilePath localFile = FilePath.resolve$default(root, file, false, 2, null).relativeTo(root);
         URL resource = this.classLoader.getResource(localFile.toString());
         if (resource == null) {
            throw new FileNotFoundException("file not found: " + file);
         } else {
            URLConnection con = resource.openConnection();
            // Turning caching off makes this stream use its own JarFile instead of a cached one
            // shared with other readers.
            if (con instanceof JarURLConnection) {
               ((JarURLConnection)con).setUseCaches(false);
            }

            InputStream inputStream = con.getInputStream();
            Intrinsics.checkNotNullExpressionValue(inputStream, "getInputStream(...)");
            // The returned source holds the open stream; closing it is up to the caller.
            return Buffers.source(inputStream);
         }
      }
   }

   @Override
   public FileMetadata metadataOrNull(FilePath path) throws IOException {
      Intrinsics.checkNotNullParameter(path, "path");
      if (!ClassLoaderFileSystem.ClassFileFilter.isAllowed(classFileFilter, path)) {
         return null;
      }
      String localPath = this.toLocalPath(path);
      Iterator<Pair<FileSystem, FilePath>> rootIterator = this.getRoots().iterator();

      while(rootIterator.hasNext()) {
         Pair<FileSystem, FilePath> entry = rootIterator.next();
         FileSystem fileSystem = entry.component1();
         FilePath root = entry.component2();
         FileMetadata metadata = fileSystem.metadataOrNull(root.resolve(localPath));
         if (metadata != null) {
            return metadata;
         }
      }

      return null;
   }

   /**
    * Errors from getResources or toURI leave through rethrow unchanged and unwrapped. An empty
    * class path gives an empty list.
    */
   public final List<Pair<FileSystem, FilePath>> collectRoots(ClassLoader loader) {
      try {
         Enumeration<URL> roots = loader.getResources("");
         Intrinsics.checkNotNullExpressionValue(roots, "getResources(...)");
         ArrayList<URL> rootUrls = Collections.list(roots);
         Intrinsics.checkNotNullExpressionValue(rootUrls, "list(...)");
         Collection<Pair<FileSystem, FilePath>> files = new ArrayList<>();
         Iterator<URL> rootIterator = rootUrls.iterator();

         while(rootIterator.hasNext()) {
            URL root = rootIterator.next();
            Intrinsics.checkNotNull(root);
            Pair<FileSystem, FilePath> file = this.rootFromUrl(root);
            if (file != null) {
               files.add(file);
            }
         }

         // Each manifest marks one jar; only jar:file: URLs with a ! separator become roots.
         Enumeration<URL> manifestRoots = loader.getResources("META-INF/MANIFEST.MF");
         Intrinsics.checkNotNullExpressionValue(manifestRoots, "getResources(...)");
         ArrayList<URL> manifestUrls = Collections.list(manifestRoots);
         Intrinsics.checkNotNullExpressionValue(manifestUrls, "list(...)");
         Collection<Pair<FileSystem, FilePath>> manifestFiles = new ArrayList<>();
         Iterator<URL> manifestIterator = manifestUrls.iterator();

         while(manifestIterator.hasNext()) {
            URL manifestRoot = manifestIterator.next();
            Intrinsics.checkNotNull(manifestRoot);
            Pair<FileSystem, FilePath> manifestFile = this.rootFromJarUrl(manifestRoot);
            if (manifestFile != null) {
               manifestFiles.add(manifestFile);
            }
         }

         // Directory roots come first, so a path present in both a directory and a jar is read
         // from the directory.
         return ListUtils.concat(files, manifestFiles);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public FileHandle openReadOnly(FilePath file) throws IOException {
      Intrinsics.checkNotNullParameter(file, "file");
      if (!ClassLoaderFileSystem.ClassFileFilter.isAllowed(classFileFilter, file)) {
         throw new FileNotFoundException("file not found: " + file);
      } else {
         String localPath = this.toLocalPath(file);
         Iterator<Pair<FileSystem, FilePath>> rootIterator = this.getRoots().iterator();

         while(rootIterator.hasNext()) {
            Pair<FileSystem, FilePath> entry = rootIterator.next();
            FileSystem fileSystem = entry.component1();
            FilePath root = entry.component2();

            try {
               return fileSystem.openReadOnly(root.resolve(localPath));
            } catch (FileNotFoundException ignored) {
               // Try the next root.
            }
         }

         throw new FileNotFoundException("file not found: " + file);
      }
   }

   public final String toLocalPath(FilePath path) {
      return this.toRelativePath(path).relativeTo(ROOT).toString();
   }

   /**
    * Example: jar:file:/x/lib.jar!/META-INF/MANIFEST.MF is cut by substring(4, index of !) to
    * file:/x/lib.jar, which then becomes a File and a path.
    */
   public final Pair<FileSystem, FilePath> rootFromJarUrl(URL url) throws IOException {
      String urlStr = url.toString();
      Intrinsics.checkNotNullExpressionValue(urlStr, "toString(...)");
      if (!StringUtils.startsWith(urlStr, "jar:file:", false, 2, null)) {
         return null;
      } else {
         int separatorIndex = StringUtils2.indexOf(urlStr, "!", 0, false, 6, null);
         if (separatorIndex == -1) {
            return null;
         } else {
            FilePath.PathFactory factory = FilePath.factory;
            String jarPath = urlStr.substring(4, separatorIndex);
            Intrinsics.checkNotNullExpressionValue(jarPath, "substring(...)");
            URI uri = URI.create(jarPath);
            FilePath jarFile = FilePath.PathFactory.fromFile(factory, new File(uri), false, 1, null);
            // The archive is read through systemFileSystem with .class entries filtered out, and
            // paired with ROOT so local paths resolve from the archive's top.
            return PairFactoryKt.pairOf(ArchiveFileSystem.filter(jarFile, this.systemFileSystem, ClassFileEntryPredicate.INSTANCE), ROOT);
         }
      }
   }

   public final List<Pair<FileSystem, FilePath>> getRoots() {
      return (List)this.roots$delegate.getValue();
   }

   /**
    * Erased generic cast: the Throwable leaves as thrown, neither declared nor wrapped. It never
    * returns; the return type only lets callers write throw rethrow(e).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      ROOT = FilePath.PathFactory.fromString$default(FilePath.factory, "/", false, 1, null);
   }

   public static final class ClassFileFilter {
      public ClassFileFilter(DefaultConstructorMarker marker) {
         this();
      }

      public static final boolean isAllowed(ClassLoaderFileSystem.ClassFileFilter filter, FilePath path) {
         return filter.accepts(path);
      }

      // Class files are not exposed as resources.
      public final boolean accepts(FilePath path) {
         // Ignores case, so B.CLASS is rejected while classes.txt passes.
         return !StringUtils.endsWith(path.name(), ".class", true);
      }

      public ClassFileFilter() {
      }
   }
}
