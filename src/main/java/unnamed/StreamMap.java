package unnamed;

final public class StreamMap {
	
	// One index for each folder.
	final public int[] folderIndices;
	// Offset of each packed stream.
	final public long[] packOffsets;
	// Index of the first file of each folder.
	final public int[] firstFileIndices;
	// Contains the folder to which a file is assigned
	final public int[] fileFolderIndices;
	
	/**
	 * The arrays are stored as passed and not copied, so later changes by the caller show through.
	 */
	public StreamMap(int[] folderIndices, long[] packOffsets, int[] firstFileIndices, int[] fileFolderIndices) {
		this.folderIndices = folderIndices;
		this.packOffsets = packOffsets;
		this.firstFileIndices = firstFileIndices;
		this.fileFolderIndices = fileFolderIndices;
	}
	
	@Override
	public String toString() {
		// Reports only array lengths; every array must be non-null here.
		return "StreamMap with indices of " + folderIndices.length + " folders, offsets of " + packOffsets.length + " packed streams, " +
				"first files of " + firstFileIndices.length + " folders and folder indices for " + fileFolderIndices.length + " files";
	}
}
