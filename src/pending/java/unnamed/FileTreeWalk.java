/*
 * Walks a directory tree lazily as an iterable of files, either top-down (each directory before
 * its contents) or bottom-up (contents before the directory). The iterator keeps a stack of
 * per-directory nodes. Each node hands out its directory and its listed children, and the iterator
 * pushes a new node for a child directory while the stack is shallower than maxDepth. Optional
 * callbacks can veto entering a directory, observe leaving it and receive listing failures.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.io.AccessDeniedException;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.FileWalkDirection;

public final class FileTreeWalk implements ObjectIterable<File> {
   public final File start;
   public final FileWalkDirection direction;
   /**
    * Returning false skips a directory entirely: its node yields null at once, so neither the
    * directory nor its contents are reported, and onLeave is not called.
    */
   public final Transformer4<File, Boolean> onEnter;
   public final Transformer4<File, Unit> onLeave;
   /**
    * Receives a directory whose listFiles returned null, together with an AccessDeniedException;
    * the walk then goes on without that directory's contents.
    */
   public final BiCallback<File, IOException, Unit> onFail;
   /**
    * The depth is counted as the number of nodes on the stack. A directory found when the stack
    * already holds maxDepth nodes is returned but not entered.
    */
   public final int maxDepth;

   public FileTreeWalk(File start, FileWalkDirection direction, Transformer4<? super File, Boolean> onEnter, Transformer4<? super File, Unit> onLeave, BiCallback<? super File, ? super IOException, Unit> onFail, int maxDepth) {
      this.start = start;
      this.direction = direction;
      this.onEnter = (Transformer4<File, Boolean>) onEnter;
      this.onLeave = (Transformer4<File, Unit>) onLeave;
      this.onFail = (BiCallback<File, IOException, Unit>) onFail;
      this.maxDepth = maxDepth;
   }

   @Override
   public Iterator<File> iterator() {
      return new FileTreeWalk.FileTreeIterator();
   }

   public FileTreeWalk(File start, FileWalkDirection direction) {
      // Mask 32 sets only maxDepth to Integer.MAX_VALUE; the callbacks stay null and the given
      // direction is kept.
      this(start, direction, (Transformer4)null, (Transformer4)null, (BiCallback)null, 0, 32, (DefaultConstructorMarker)null);
   }

   // Substitutes defaults for the arguments flagged in mask
   public FileTreeWalk(File start, FileWalkDirection direction, Transformer4 onEnter, Transformer4 onLeave, BiCallback onFail, int maxDepth, int mask, DefaultConstructorMarker marker) {
      // Bit 2 defaults direction to TOP_DOWN and bit 32 defaults maxDepth to Integer.MAX_VALUE.
      // The callbacks pass through unchanged, so any omitted one is simply null.
      this(start, (mask & 2) != 0 ? FileWalkDirection.TOP_DOWN : direction, onEnter, onLeave, onFail, (mask & 32) != 0 ? Integer.MAX_VALUE : maxDepth);
   }

   public abstract static class DirectoryNode extends FileNode {
      public DirectoryNode(File rootDir) {
         super(rootDir);
         Intrinsics.checkNotNullParameter(rootDir, "rootDir");
      }
   }

   /**
    * Each call to nextFile returns the node's next entry, and it returns null once the node is
    * exhausted, which makes the iterator pop the node.
    */
   public abstract static class FileNode {
      public final File file;

      public abstract File nextFile();

      public final File getFile() {
         return this.file;
      }

      public FileNode(File root) {
         super();
         Intrinsics.checkNotNullParameter(root, "root");
         this.file = root;
      }
   }

   public final class FileTreeIterator extends AbstractIterator<File> {
      public final ArrayDeque<FileNode> stack = new ArrayDeque<>();

      /**
       * A start that is neither a directory nor a file, such as a missing path, ends the iteration
       * before any element is produced.
       */
      public FileTreeIterator() {
         if (FileTreeWalk.this.start.isDirectory()) {
            this.stack.push(this.createNode(FileTreeWalk.this.start));
            return;
         }
         if (FileTreeWalk.this.start.isFile()) {
            this.stack.push(new SingleFileNode(FileTreeWalk.this.start));
            return;
         }
         this.done();
      }

      public final FileTreeWalk.DirectoryNode createNode(File root) {
         switch (FileTreeWalk.this.direction) {
         case TOP_DOWN:
            return new FileTreeIterator.TopDownDirectoryNode(root);
         case BOTTOM_UP:
            return new FileTreeIterator.BottomUpDirectoryNode(root);
         default:
            throw new NoWhenBranchMatchedException();
         }
      }

      /**
       * Loops until an entry can be returned. An exhausted node is popped. A node's own directory,
       * a non-directory, or a directory at the depth limit is returned. Any other directory gets a
       * new node pushed, and that node supplies the next entry.
       */
      public final File nextFile() {
         while (true) {
            FileTreeWalk.FileNode topNode = this.stack.peek();
            if (topNode == null) {
               return null;
            }

            File nextFile = topNode.nextFile();
            if (nextFile == null) {
               this.stack.pop();
               continue;
            }

            // For example, top-down with maxDepth 1: the start node yields the start directory and
            // then each child. A child directory is returned but not entered, because the stack
            // already holds one node.
            if (Intrinsics.areEqual((Object)nextFile, (Object)topNode.getFile()) || !nextFile.isDirectory() || this.stack.size() >= FileTreeWalk.this.maxDepth) {
               return nextFile;
            }

            this.stack.push(this.createNode(nextFile));
         }
      }

      @Override
      public void computeNext() {
         File next = this.nextFile();
         if (next != null) {
            this.setNext(next);
         } else {
            this.done();
         }

      }

      public final class BottomUpDirectoryNode extends FileTreeWalk.DirectoryNode {
         public File[] children;
         public int childIndex;
         public boolean rootVisited;
         public boolean failed;

         public BottomUpDirectoryNode(File rootDir) {
            super(rootDir);
         }

         @Override
         public File nextFile() {
            // The listing happens once, on the first call; the failed flag stops a null listing
            // from being retried on later calls.
            if (!this.failed && this.children == null) {
               Transformer4 enter = FileTreeWalk.this.onEnter;
               if (enter != null && !(Boolean)enter.invoke(this.getFile())) {
                  return null;
               }
               this.children = this.getFile().listFiles();
               if (this.children == null) {
                  BiCallback fail = FileTreeWalk.this.onFail;
                  if (fail != null) {
                     fail.invoke(this.getFile(), new AccessDeniedException(this.getFile(), null, "Cannot list files in a directory", 2, null));
                  }

                  this.failed = true;
               }
            }

            if (this.children != null && this.childIndex < this.children.length) {
               return this.children[this.childIndex++];
            } else {
               // After the children, the directory itself is returned once, even when its listing
               // failed. Only the call after that runs onLeave.
               if (!this.rootVisited) {
                  this.rootVisited = true;
                  return this.getFile();
               } else {
                  Transformer4 leave = FileTreeWalk.this.onLeave;
                  if (leave != null) {
                     leave.invoke(this.getFile());
                  }

                  return null;
               }
            }
         }
      }

      public final class SingleFileNode extends FileTreeWalk.FileNode {
         public boolean visited;

         @Override
         public File nextFile() {
            // Yields the single start file once, then null.
            if (!this.visited) {
               this.visited = true;
               return this.getFile();
            } else {
               return null;
            }
         }

         public SingleFileNode(File rootFile) {
            super(rootFile);
            Intrinsics.checkNotNullParameter(rootFile, "rootFile");
         }
      }

      public final class TopDownDirectoryNode extends FileTreeWalk.DirectoryNode {
         public boolean visited;
         public File[] children;
         public int childIndex;

         @Override
         public File nextFile() {
            // The first call reports the directory itself if onEnter allows it; the children are
            // listed only on the next call.
            if (!this.visited) {
               Transformer4 enter = FileTreeWalk.this.onEnter;
               if (enter != null && !(Boolean)enter.invoke(this.getFile())) {
                  return null;
               } else {
                  this.visited = true;
                  return this.getFile();
               }
            } else {
               if (this.children != null && this.childIndex >= this.children.length) {
                  Transformer4 leave = FileTreeWalk.this.onLeave;
                  if (leave != null) {
                     leave.invoke(this.getFile());
                  }

                  return null;
               } else {
                  if (this.children == null) {
                     this.children = this.getFile().listFiles();
                     if (this.children == null) {
                        BiCallback fail = FileTreeWalk.this.onFail;
                        if (fail != null) {
                           fail.invoke(this.getFile(), new AccessDeniedException(this.getFile(), null, "Cannot list files in a directory", 2, null));
                        }
                     }

                     // A failed or empty listing still runs onLeave before ending the node, so a
                     // drained directory that was entered gets exactly one onLeave call.
                     if (this.children == null || this.children.length == 0) {
                        Transformer4 leave = FileTreeWalk.this.onLeave;
                        if (leave != null) {
                           leave.invoke(this.getFile());
                        }

                        return null;
                     }
                  }

                  return this.children[this.childIndex++];
               }
            }
         }

         public TopDownDirectoryNode(File rootDir) {
            super(rootDir);
         }
      }
   }
}
