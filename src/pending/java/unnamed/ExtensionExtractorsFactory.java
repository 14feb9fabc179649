/*
 * Builds the list of media extractors to try for a source, shaped by per-format flag fields that
 * are set through synchronized, chainable setters. getExtractors asks ExtractorHints for one
 * format code from the response headers and one from the URI, and addExtractors turns each code
 * into one or two extractor instances whose constructor flags are combined from these fields. FLAC
 * and MIDI extractors come from optional extension classes that ExtractorHolder finds by
 * reflection. FLAC falls back to the built-in FlacExtractor when the extension is unavailable,
 * while MIDI is left out.
 */
package unnamed;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ExtensionExtractorsFactory implements ExtractorsFactory {
	public int ac3Flags;
	public int adtsFlags;
	public int amrFlags;
	public int jpegFlags;
	public int flags;
	public boolean forceSeek;
	public int h264Flags;
	public SubtitleParser.Factory httpFactory = new DefaultFactory();
	/**
	 * While this is true, cases 6, 8, 11 and 16 of addExtractors pass 0 for their seek-related bit
	 * or argument; setExtractorFlag(false) turns those bits on.
	 */
	public boolean ignoreSeek = true;
	public int pcmFlags;
	public int mp4Flags;
	public int maxInputSize = 112800;
	public int ec3Flags = 1;
	public int wavFlags;
	public int mp3Flags;
	public int extraFlags;
	public static final int[] EMPTY_INTS = {};
	public boolean useSeeking;
	public ImmutableList<androidx.media3.common.Format> mediaFormats;
	/**
	 * Each holder resolves its extension constructor only when its format is requested, so the
	 * extension classes need not be present.
	 */
	public static final ExtractorHolder FLAC_EXTRACTOR_HOLDER = new ExtractorHolder(() -> getFlacConstructor());
	public static final ExtractorHolder MIDI_EXTRACTOR_HOLDER = new ExtractorHolder(() -> getMidiConstructor());

	public static final class ExtractorHolder {
		public final ConstructorSupplier constructorSupplier;
		public final AtomicBoolean loadFailed;
		public Constructor<? extends Extractor> constructor;

		public interface ConstructorSupplier {
			Constructor<? extends Extractor> get() throws InvocationTargetException, IllegalAccessException, NoSuchMethodException, ClassNotFoundException;
		}

		public ExtractorHolder(ConstructorSupplier constructorSupplier) {
			this.constructorSupplier = constructorSupplier;
			this.loadFailed = new AtomicBoolean(false);
		}

		/**
		 * Returns null when no constructor is available, so callers must check for it. A failure
		 * inside the constructor call is rethrown as IllegalStateException.
		 */
		public Extractor createExtractor(java.lang.Object... args) {
			Constructor<? extends Extractor> constructor = getConstructor();
			if (constructor == null) {
				return null;
			}
			try {
				return constructor.newInstance(args);
			} catch (Exception e) {
				throw new IllegalStateException("Unexpected error creating extractor", e);
			}
		}

		/**
		 * Lookups are serialised on loadFailed. The supplier is called on each request until a
		 * ClassNotFoundException sets loadFailed; after that the supplier is skipped and the
		 * constructor field is returned as it is. Any other reflective failure is wrapped in a
		 * RuntimeException, and loadFailed stays false.
		 */
		public final Constructor<? extends Extractor> getConstructor() {
			synchronized (loadFailed) {
				if (loadFailed.get()) {
					return constructor;
				}

				try {
					return this.constructorSupplier.get();
				} catch (ClassNotFoundException e) {
					loadFailed.set(true);
					return this.constructor;
				} catch (Exception e) {
					// Something went wrong attempting to instantiate the extractor. This is unexpected.
					throw new RuntimeException("Error instantiating extension", e);
				}
			}
		}
	}

	public static Constructor<? extends Extractor> getMidiConstructor() throws ClassNotFoundException, NoSuchMethodException {
		return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor();
	}

	/**
	 * Returns null unless FlacLibrary.isAvailable() yields Boolean.TRUE; otherwise returns the
	 * FlacExtractor constructor that takes one int. A missing FlacLibrary class surfaces as
	 * ClassNotFoundException, which the holder records for good.
	 */
	public static Constructor<? extends Extractor> getFlacConstructor() throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, IllegalAccessException {
		Class<?> flacLibraryClass = Class.forName("androidx.media3.decoder.flac.FlacLibrary");
		Method isAvailableMethod = flacLibraryClass.getMethod("isAvailable");
		boolean isFlacNativeLibraryAvailable = Boolean.TRUE.equals(isAvailableMethod.invoke((Object) null));
		if (isFlacNativeLibraryAvailable) {
			return Class.forName("androidx.media3.decoder.flac.FlacExtractor")
					.asSubclass(Extractor.class)
					.getConstructor(Integer.TYPE);
		}
		return null;
	}

	public ExtensionExtractorsFactory() {
	}

	@Deprecated
	@Override
	public synchronized ExtensionExtractorsFactory setExtractorFlag(boolean extractorFlag) {
		this.ignoreSeek = extractorFlag;
		return this;
	}

	@Override
	public synchronized ExtensionExtractorsFactory withOptions(SubtitleParser.Factory factory) {
		this.httpFactory = factory;
		return this;
	}

	public synchronized ExtensionExtractorsFactory setForceSeek(boolean forceSeek) {
		this.forceSeek = forceSeek;
		return this;
	}

	public synchronized ExtensionExtractorsFactory setUseSeeking(boolean useSeek) {
		this.useSeeking = useSeek;
		return this;
	}

	public synchronized ExtensionExtractorsFactory setWavFlags(int flags) {
		this.wavFlags = flags;
		return this;
	}

	public synchronized ExtensionExtractorsFactory setJpegFlags(int flags) {
		this.jpegFlags = flags;
		return this;
	}

	public synchronized ExtensionExtractorsFactory setAdtsFlags(int flags) {
		this.adtsFlags = flags;
		return this;
	}

	@Override
	public synchronized ExtensionExtractorsFactory setFlags(int flags) {
		this.flags = flags;
		return this;
	}

	@Override
	public synchronized Extractor[] createExtractors() {
		return getExtractors(Uri.EMPTY, new HashMap<>());
	}

	@Override
	public synchronized Extractor[] getExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
		List<Extractor> extractors = new ArrayList<>(EMPTY_INTS.length);
		// Extractors for the header format are added first, so they come before any from the URI;
		// a result of -1 skips that source.
		int responseHeadersInferredFormatType = ExtractorHints.fromHeaders(responseHeaders);
		if (responseHeadersInferredFormatType != -1) {
			addExtractors(responseHeadersInferredFormatType, extractors);
		}
		int uriInferredFormatType = ExtractorHints.fromUri(uri);
		// The URI format is skipped when it equals the header format, so the same extractors are
		// not added twice.
		if (uriInferredFormatType != -1 && uriInferredFormatType != responseHeadersInferredFormatType) {
			addExtractors(uriInferredFormatType, extractors);
		}
		for (int format : EMPTY_INTS) {
			if (format != responseHeadersInferredFormatType && format != uriInferredFormatType) {
				addExtractors(format, extractors);
			}
		}
		return extractors.toArray(new Extractor[0]);
	}

	/**
	 * Appends the extractors for one format code to the caller's list. Code 13 and any unlisted
	 * code add nothing, and code 15 adds nothing when the MIDI extension is missing.
	 */
	public final void addExtractors(int format, List<Extractor> extractors) {
		int i = 0;
		switch (format) {
			case 0:
				extractors.add(new MatroskaExtractor());
				return;
			case 1:
				extractors.add(new Ac4Extractor());
				return;
			case 2:
				// Bit 1 comes from useSeeking and bit 2 from forceSeek, ORed with mp4Flags. For
				// example, mp4Flags 0 with both options on gives 1 | 0 | 2 = 3. Cases 3 and 7
				// build their flags the same way.
				int flags = (this.useSeeking ? 1 : 0) | this.mp4Flags;
				if (this.forceSeek) {
					i = 2;
				}
				extractors.add(new AdtsExtractor(flags | i));
				return;
			case 3:
				int flags2 = (this.useSeeking ? 1 : 0) | this.amrFlags;
				if (this.forceSeek) {
					i = 2;
				}
				extractors.add(new AmrExtractor(flags2 | i));
				return;
			case 4:
				// mp3Flags is the single int argument for whichever FLAC extractor gets created,
				// the extension one or the built-in fallback.
				Extractor extractor = FLAC_EXTRACTOR_HOLDER.createExtractor(this.mp3Flags);
				if (extractor != null) {
					extractors.add(extractor);
					return;
				} else {
					extractors.add(new FlacExtractor(this.mp3Flags));
					return;
				}
			case 5:
				extractors.add(new OggExtractor());
				return;
			case 6:
				SubtitleParser.Factory factory = this.httpFactory;
				int i2 = this.ac3Flags | (this.ignoreSeek ? 0 : 2);
				extractors.add(new Ac3Extractor(factory, i2));
				return;
			case 7:
				int flags3 = (this.useSeeking ? 1 : 0) | this.adtsFlags;
				if (this.forceSeek) {
					i = 2;
				}
				extractors.add(new FlvExtractor(flags3 | i));
				return;
			case 8:
				SubtitleParser.Factory factory2 = this.httpFactory;
				// Take flags 0, h264Flags 0 and ignoreSeek false: Mp4Extractor receives
				// Mp4Extractor.getFlags(0) | 32, and FragmentedMp4Extractor, added right after it,
				// receives extraFlags | FragmentedMp4Extractor.getFlags(0) | 16.
				int i3 = this.h264Flags | Mp4Extractor.getFlags(this.flags);
				extractors.add(new Mp4Extractor(factory2, i3 | (this.ignoreSeek ? 0 : 32)));
				extractors.add(new FragmentedMp4Extractor(this.httpFactory, (this.ignoreSeek ? 0 : 16) | (this.extraFlags | FragmentedMp4Extractor.getFlags(this.flags))));
				return;
			case 9:
				extractors.add(new ContainerProbe());
				return;
			case 10:
				extractors.add(new PsExtractor());
				return;
			case 11:
				// The format list is set to an empty ImmutableList the first time TS is requested
				// and is reused after that.
				if (this.mediaFormats == null) {
					this.mediaFormats = ImmutableList.of();
				}
				extractors.add(new TsExtractor(this.ec3Flags, this.ignoreSeek ? 0 : 1, this.httpFactory, new SampleSource(0L), new TsPayloadReaderFactory(this.pcmFlags, this.mediaFormats), this.maxInputSize));
				return;
			case 12:
				extractors.add(new WavExtractor());
				return;
			case 13:
			default:
				return;
			case 14:
				extractors.add(new DelegatingExtractor(this.wavFlags));
				return;
			case 15:
				Extractor extractor3 = MIDI_EXTRACTOR_HOLDER.createExtractor();
				if (extractor3 != null) {
					extractors.add(extractor3);
					return;
				}
				return;
			case 16:
				extractors.add(new HeifExtractor(this.ignoreSeek ? 0 : 1, this.httpFactory));
				return;
			case 17:
				extractors.add(new PngExtractor());
				return;
			case 18:
				extractors.add(new WebpExtractor());
				return;
			case 19:
				extractors.add(new Mp3Extractor());
				return;
			case 20:
				extractors.add(new JpegExtractor(this.jpegFlags));
				return;
			case 21:
				extractors.add(new AvifSniffer());
				return;
		}
	}

}
