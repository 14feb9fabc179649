/*
 * Loads a File into a data type chosen by a DataOpener, such as a ParcelFileDescriptor or an
 * InputStream. A factory builds a FileLoader around its opener. buildLoadData pairs a ModelKey for
 * the file with a FileFetcher, whose start opens the file and hands the result to the callback,
 * and whose execute later closes it through the same opener. The opener is the only part that
 * differs between data types.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileLoader<Data> implements RoutingTable<File, Data> {

   public final DataOpener<Data> opener;

   public FileLoader(DataOpener<Data> opener) {
      this.opener = opener;
   }

   /**
    * Accepts every file; whether it exists is only found out when the fetcher opens it.
    */
   @Override
   public boolean handles(File file) {
      return true;
   }

   /**
    * Width, height and options are ignored, because opening a file does not depend on them.
    */
   @Override
   public RoutingTable.LoadData<Data> buildLoadData(File file, int width, int height, Options2 options) {
      return new RoutingTable.LoadData<>(new ModelKey(file), new FileFetcher<>(file, opener));
   }


   /**
    * Strategy for one data type: open creates the data, close releases it, and getDataClass
    * reports its class for getResultType.
    */
   public interface DataOpener<Data> {
      void close(Data data) throws IOException;

      Class<Data> getDataClass();

      Data open(File file) throws FileNotFoundException;
   }

   public static class ParcelFileDescriptorFactory extends FileLoader.FileLoaderFactory<ParcelFileDescriptor> {

      public ParcelFileDescriptorFactory() {
         super(new DataOpener<ParcelFileDescriptor>() {
            @Override
            public void close(ParcelFileDescriptor data) throws IOException {
               data.close();
            }

            @Override
            public Class<ParcelFileDescriptor> getDataClass() {
               return ParcelFileDescriptor.class;
            }

            @Override
            public ParcelFileDescriptor open(File file) throws FileNotFoundException {
               // Opens the file read-only.
               return ParcelFileDescriptor.open(file, 268435456);
            }

         });
      }
   }


   public static class InputStreamFactory extends FileLoader.FileLoaderFactory<InputStream> {
        public InputStreamFactory() {
            super(new DataOpener<InputStream>() {
               @Override
               public void close(InputStream object) throws IOException {
                  object.close();
               }

               @Override
               public Class<InputStream> getDataClass() {
                  return InputStream.class;
               }

               @Override
               public InputStream open(File file) throws FileNotFoundException {
                  return new FileInputStream(file);
               }
            });

        }
    }

    public static class FileLoaderFactory<Data> implements LoaderFactory<File, Data> {
        public final DataOpener<Data> opener;

        public FileLoaderFactory(DataOpener<Data> opener) {
            this.opener = opener;
        }

        /**
         * The registry is not used. Each call makes a new FileLoader that shares this factory's
         * opener.
         */
        @Override
        public final RoutingTable<File, Data> build(ModelLoaderRegistry multiModelLoaderFactory) {
            return new FileLoader<>(opener);
        }
    }


    public static final class FileFetcher<Data> implements CancelableRequest<Data> {
        /**
         * Holds the opened data between start and execute so that execute can close it.
         */
        public Data data;
        public final File file;
        public final DataOpener<Data> opener;

        public FileFetcher(File file, DataOpener<Data> opener) {
            this.file = file;
            this.opener = opener;
        }

        /**
         * Opening happens synchronously inside start, so there is nothing in flight to cancel.
         */
        @Override
        public void cancel() {
        }

        @Override
        public void start(Priority priority, CancelableRequest.Callback<? super Data> callback) {
            // Only FileNotFoundException is turned into onError; any other exception from open
            // propagates to whoever called start.
            try {
                Data obj = this.opener.open(this.file);
                this.data = obj;
                callback.onSuccess(obj);
            } catch (FileNotFoundException e) {
                if (Log.isLoggable("FileLoader", 3)) {
                    Log.d("FileLoader", "Failed to open file", e);
                }

                callback.onError(e);
            }

        }

        @Override
        public Class<Data> getResultType() {
            return this.opener.getDataClass();
        }

        /**
         * Releases the data opened by start. Does nothing if start never succeeded, and ignores
         * any IOException from close.
         */
        @Override
        public void execute() {
            Data object = this.data;
            if (object != null) {
                try {
                    this.opener.close(object);
                } catch (IOException e) {
                    ;
                }
            }

        }

        @Override
        public DataSource getRepository() {
            return DataSource.LOCAL;
        }
    }


}
