/*
 * Decodes an LZMA-style stream. A RangeDecoder reads bits under adaptive probabilities inherited
 * from LzmaBase, and each decoded item is either a literal byte or a distance and length that the
 * SlidingWindow owner copies. decode loops while the owner has pending bytes and, for each item,
 * chooses between a literal, a new match and a repeat of one of four recent distances held in
 * reps. The nested length and literal decoders read the outer state, reps and range decoder, so
 * they only work through an outer instance.
 */
package unnamed;

import java.io.IOException;

public final class LzmaDecoder extends LzmaBase {
   public final SlidingWindow owner;
   public final RangeDecoder rangeDecoder;
   public final LzmaDecoder.LenDecoder lenDecoder;
   public final LzmaDecoder.LenDecoder repLenDecoder;
   public final LzmaDecoder.PosSlotDecoder posDecoder;

   public LzmaDecoder(SlidingWindow owner, RangeDecoder rangeDecoder, int lc, int lp, int pb) {
      // pb sets the position mask used to pick per-position probabilities; lc and lp size the
      // literal table below.
      super(pb);
      this.lenDecoder = new LzmaDecoder.LenDecoder();
      this.repLenDecoder = new LzmaDecoder.LenDecoder();
      this.owner = owner;
      this.rangeDecoder = rangeDecoder;
      this.posDecoder = new LzmaDecoder.PosSlotDecoder(lc, lp);
      // Resets the base probabilities and all three nested decoders, so a new instance starts in
      // the initial state.
      this.reset();
   }

   public static RangeDecoder getRangeDecoder(LzmaDecoder decoder) {
      return decoder.rangeDecoder;
   }

   public static SlidingWindow getOwner(LzmaDecoder decoder) {
      return decoder.owner;
   }

   public final int decodeDistance(int posState) throws IOException {
      this.state.updateMatch();
      // A new match pushes the distance history down: the old reps[3] is dropped and reps[0] is
      // overwritten below.
      int[] reps = super.reps;
      reps[3] = reps[2];
      reps[2] = reps[1];
      reps[1] = reps[0];
      int length = this.lenDecoder.decode(posState);
      // The decoded length selects which slot tree is used, so the length must be decoded before
      // the distance.
      int slot = this.rangeDecoder.decodeBitTree(super.posSlot[LzmaBase.lenToPosState(length)]);
      if (slot < 4) {
         super.reps[0] = slot;
      } else {
         // Slot 4 and above build a distance from a leading 1, the slot's low bit, then directBits
         // more bits. For example, slot 9 gives directBits 3 and base (2|1)<<3 = 24; being below
         // 14, it adds three bits from specPos[5], giving 24 to 31.
         int directBits = (slot >> 1) - 1;
         int base = slot & 1;
         base = (2 | base) << directBits;
         reps[0] = base;
         if (slot < 14) {
            super.reps[0] |= this.rangeDecoder.decodeReverseBitTree(super.specPos[slot - 4]);
         } else {
            // Large distances take the middle bits directly and the lowest four from the align
            // tree. Slot 63 with every bit set gives 3<<30 | 0x3FFFFFF0 | 0xF, which is -1, the
            // value isFinished tests for.
            super.reps[0] = base | this.rangeDecoder.decodeDirectBits(directBits - 4) << 4;
            super.reps[0] |= this.rangeDecoder.decodeReverseBitTree(super.align);
         }
      }

      return length;
   }

   public final int decodeRepMatch(int posState) throws IOException {
      int distance;
      // Repeat matches reuse one of the four stored distances: the chosen one moves to reps[0] and
      // the ones before it shift back a place.
      if (this.rangeDecoder.decodeBit(super.isRepG0, this.state.index()) == 0) {
         if (this.rangeDecoder.decodeBit(super.isRep0Long[this.state.index()], posState) == 0) {
            // A short rep copies a single byte at reps[0] and leaves the distance history
            // untouched.
            this.state.updateShortRep();
            return 1;
         }
      } else {
         // Example: when reps[2] is chosen, reps[2] takes reps[1], reps[1] takes reps[0], reps[0]
         // gets the old reps[2], and reps[3] is kept.
         if (this.rangeDecoder.decodeBit(super.isRepG1, this.state.index()) == 0) {
            distance = super.reps[1];
         } else {
            if (this.rangeDecoder.decodeBit(super.isRepG2, this.state.index()) == 0) {
               distance = super.reps[2];
            } else {
               distance = super.reps[3];
               int[] reps = super.reps;
               reps[3] = reps[2];
            }

            int[] reps = super.reps;
            reps[2] = reps[1];
         }

         int[] reps = super.reps;
         reps[1] = reps[0];
         reps[0] = distance;
      }

      this.state.updateRep();
      return this.repLenDecoder.decode(posState);
   }

   public void decode() throws IOException {
      // Any match copy the owner still holds pending is completed before new symbols are decoded.
      this.owner.flushPendingMatch();

      while(this.owner.hasPendingBytes()) {
         // posState is the output position masked by posMask; with posMask 3, position 10 gives
         // posState 2.
         int posState = this.owner.getWritePos() & super.posMask;
         int isMatch = this.rangeDecoder.decodeBit(super.isMatch[this.state.index()], posState);
         int length;
         if (isMatch == 0) {
            this.posDecoder.decode();
         } else {
            if (this.rangeDecoder.decodeBit(super.isRep, this.state.index()) == 0) {
               length = this.decodeDistance(posState);
            } else {
               length = this.decodeRepMatch(posState);
            }

            // Both match kinds leave their distance in reps[0], and the copy uses it with the
            // returned length.
            this.owner.copyMatch(super.reps[0], length);
         }
      }

      // Reached only after the owner stops reporting pending bytes.
      this.rangeDecoder.finish();
   }

   public boolean isFinished() {
      // True only when the last new-match distance came out as -1, as in the slot 63 case in
      // decodeDistance.
      return super.reps[0] == -1;
   }

   @Override
   public void reset() {
      super.reset();
      this.posDecoder.reset();
      this.lenDecoder.reset();
      this.repLenDecoder.reset();
   }

   public class LenDecoder extends LenCoderBase {
      public LenDecoder() {
         super();
      }

      public int decode(int posState) throws IOException {
         // Lengths fall into three ranges with bases 2, 10 and 18. The first choice bit picks the
         // low tree for this posState; otherwise the second picks the mid tree or the shared high
         // tree. Example: first choice 0 with tree value 5 gives 7.
         if (LzmaDecoder.this.rangeDecoder.decodeBit(super.choice, 0) == 0) {
            return 2 + LzmaDecoder.this.rangeDecoder.decodeBitTree(super.low[posState]);
         } else {
            return LzmaDecoder.this.rangeDecoder.decodeBit(super.choice, 1) == 0 ? 10 + LzmaDecoder.this.rangeDecoder.decodeBitTree(super.mid[posState]) : 18 + LzmaDecoder.this.rangeDecoder.decodeBitTree(super.high);
         }
      }
   }

   public class PosSlotDecoder extends LiteralCoderBase {
      public final LzmaDecoder.PosSlotDecoder.LiteralSubcoder[] subcoders;

      public PosSlotDecoder(int lc, int lp) {
         super(lc, lp);
         // One subcoder per combination of context bits: 1 << lc + lp binds as 1 << (lc + lp), so
         // lc 3 and lp 0 give 8 subcoders.
         this.subcoders = new LzmaDecoder.PosSlotDecoder.LiteralSubcoder[1 << lc + lp];

         for(int i = 0; i < this.subcoders.length; ++i) {
            this.subcoders[i] = new LzmaDecoder.PosSlotDecoder.LiteralSubcoder();
         }

      }

      public void decode() throws IOException {
         // The subcoder is chosen from the previous output byte and the current write position.
         int index = super.subcoderIndex(LzmaDecoder.this.owner.getByte(0), LzmaDecoder.this.owner.getWritePos());
         this.subcoders[index].decode();
      }

      public void reset() {
         for(int i = 0; i < this.subcoders.length; ++i) {
            this.subcoders[i].reset();
         }

      }

      public class LiteralSubcoder extends SubcoderBase {
         public LiteralSubcoder() {
            super();
         }

         public void decode() throws IOException {
            int symbol;
            // When state.isMatched() is true, the byte is read as a plain eight-bit tree: symbol
            // starts at 1 and gains one bit per step until it reaches 256 or more.
            if (LzmaDecoder.this.state.isMatched()) {
               symbol = 1;

               do {
                  symbol = symbol << 1 | LzmaDecoder.this.rangeDecoder.decodeBit(super.probs, symbol);
               } while(symbol < 256);
            } else {
               // Otherwise the byte at the reps[0] distance guides decoding. offset stays 256
               // while each decoded bit equals the matching bit of matchByte, selecting the
               // match-aware probabilities. It drops to 0 at the first mismatch, after which the
               // plain part of probs is used.
               int matchByte = LzmaDecoder.this.owner.getByte(LzmaDecoder.this.reps[0]);
               int offset = 256;
               symbol = 1;

               do {
                  matchByte <<= 1;
                  int matchBit = matchByte & offset;
                  int bit = LzmaDecoder.this.rangeDecoder.decodeBit(super.probs, offset + matchBit + symbol);
                  symbol = symbol << 1 | bit;
                  // For bit 1, -bit is all ones and the mask reduces to matchBit; for bit 0 it is
                  // ~matchBit. Either way, offset keeps 256 only when bit and matchBit agree.
                  offset &= ~matchBit ^ -bit;
               } while(symbol < 256);
            }

            // symbol now lies between 256 and 511; the byte cast drops the leading marker bit.
            LzmaDecoder.this.owner.putByte((byte)symbol);
            LzmaDecoder.this.state.updateLiteral();
         }
      }
   }
}
