/*
 * Parses an AVC decoder configuration record into an immutable value. The SPS and PPS NAL units
 * become initialization data, and when at least one SPS is present the first one is decoded with
 * NalUnitUtil for size, bit depth, color, reordering, pixel aspect ratio and the codec string.
 * parse reads the bytes in order through the caller's ParsableByteArray, advancing its position.
 * readNalUnit copies out each length-prefixed unit through CodecSpecificDataUtil.buildNalUnit.
 */
package unnamed;

import androidx.media3.common.ParserException;

import java.util.ArrayList;
import java.util.List;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.CodecSpecificDataUtil;
import androidx.media3.container.NalUnitUtil;

public final class AvcConfig {

  /**
   * SPS units come first, then PPS units, in the order they appear in the record.
   */
  public final List<byte[]> initializationData;
  /**
   * Size in bytes of the length prefix before each NAL unit: 1, 2 or 4.
   */
  public final int nalUnitLengthFieldLength;
  public final int width;
  public final int height;
  public final int bitdepthLuma;
  public final int bitdepthChroma;
  public final int colorSpace;
  public final int colorRange;
  public final int colorTransfer;
  public final int maxNumReorderFrames;
  public final float pixelWidthHeightRatio;
  public final String codecs;

  public AvcConfig(
          List<byte[]> initializationData,
          int nalUnitLengthFieldLength,
          int width,
          int height,
          int bitdepthLuma,
          int bitdepthChroma,
          int colorSpace,
          int colorRange,
          int colorTransfer,
          int maxNumReorderFrames,
          float pixelWidthHeightRatio,
          String codecs) {
    this.initializationData = initializationData;
    this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
    this.width = width;
    this.height = height;
    this.bitdepthLuma = bitdepthLuma;
    this.bitdepthChroma = bitdepthChroma;
    this.colorSpace = colorSpace;
    this.colorRange = colorRange;
    this.colorTransfer = colorTransfer;
    this.maxNumReorderFrames = maxNumReorderFrames;
    this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    this.codecs = codecs;
  }

  /**
   * Parses AVC decoder configuration data.
   *
   * @param parsableByteArray The reader from which to read.
   * @return A parsed representation of the AVC initialization data.
   * @throws ParserException If the initialization data could not be parsed.
   */
  public static AvcConfig parse(ParsableByteArray parsableByteArray) throws ParserException {
    try {
      // Skip the first four bytes.
      parsableByteArray.skipBytes(4);
      // The low two bits hold the length size minus one, so a byte of 0xFF gives 3 + 1 = 4.
      int nalUnitLengthFieldLength = (parsableByteArray.readUnsignedByte() & 0x03) + 1;
      // A 3-byte length field is rejected. IllegalStateException is not caught below, so it leaves
      // parse as it is, not as a ParserException.
      if (nalUnitLengthFieldLength == 3) {
        throw new IllegalStateException();
      }

      List<byte[]> initializationData = new ArrayList<>();
      // Only the low five bits count SPS units, so 0xE1 gives 1.
      int numSequenceParameterSets = parsableByteArray.readUnsignedByte() & 0x1F;
      for (int i = 0; i < numSequenceParameterSets; i++) {
        initializationData.add(readNalUnit(parsableByteArray));
      }
      // The PPS count uses the whole byte.
      int numPictureParameterSets = parsableByteArray.readUnsignedByte();
      for (int j = 0; j < numPictureParameterSets; j++) {
        initializationData.add(readNalUnit(parsableByteArray));
      }

      // -1 marks a value that stays unknown without an SPS; reorder frames default to 16 and the
      // aspect ratio to 1.
      int width = -1;
      int height = -1;
      int bitdepthLuma = -1;
      int bitdepthChroma = -1;
      int colorSpace = -1;
      int colorRange = -1;
      int colorTransfer = -1;
      int maxNumReorderFrames = 16;
      float pixelWidthHeightRatio = 1;
      String codecs = null;
      if (numSequenceParameterSets > 0) {
        byte[] sps = initializationData.get(0);
        // Only the first SPS is decoded, starting after the start-code length, since each stored
        // unit begins with the start code that buildNalUnit adds.
        NalUnitUtil.SpsData spsData =
                NalUnitUtil.parseSpsNalUnit(
                        initializationData.get(0), NalUnitUtil.NAL_START_CODE.length, sps.length);
        width = spsData.width;
        height = spsData.height;
        // The SPS stores depth minus 8, so a stored 0 means 8 bits.
        bitdepthLuma = spsData.bitDepthLumaMinus8 + 8;
        bitdepthChroma = spsData.bitDepthChromaMinus8 + 8;
        colorSpace = spsData.colorSpace;
        colorRange = spsData.colorRange;
        colorTransfer = spsData.colorTransfer;
        maxNumReorderFrames = spsData.maxNumReorderFrames;
        pixelWidthHeightRatio = spsData.pixelWidthHeightRatio;
        // The codec string is built from the SPS profile, constraint flags and level.
        codecs = CodecSpecificDataUtil.buildAvcCodecString(spsData.profileIdc, spsData.constraintsFlagsAndReservedZero2Bits, spsData.levelIdc);
      }
      return new AvcConfig(
              initializationData,
              nalUnitLengthFieldLength,
              width,
              height,
              bitdepthLuma,
              bitdepthChroma,
              colorSpace,
              colorRange,
              colorTransfer,
              maxNumReorderFrames,
              pixelWidthHeightRatio,
              codecs);
    } catch (ArrayIndexOutOfBoundsException e) {
      // Reading past the end of the data throws ArrayIndexOutOfBoundsException, which is rewrapped
      // here as a malformed-container ParserException.
      throw ParserException.createForMalformedContainer("Error parsing AVC config", e);
    }
  }

  public static byte[] readNalUnit(ParsableByteArray data) {
    // A 16-bit big-endian length precedes each unit. The offset is taken before skipping, so the
    // copy starts at the unit's first byte.
    int length = data.readUnsignedShort();
    int offset = data.getPosition();
    data.skipBytes(length);
    return CodecSpecificDataUtil.buildNalUnit(data.getData(), offset, length);
  }

}
