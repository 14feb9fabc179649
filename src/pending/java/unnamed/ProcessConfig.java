/*
 * Immutable settings made of a kind, a handler, a target and integer flags, created through the
 * nested Builder. A Builder starts from defaults or from an existing config and is changed with
 * chainable setters. build copies its current fields into a new ProcessConfig, so one builder can
 * produce several configs.
 */
package unnamed;

public final class ProcessConfig {
   public final PairState kind;
   public final ProcessHandler handler;
   public final PreviewSizeSelector target;
   public final int flags;

   public ProcessConfig(PairState kind, ProcessHandler handler, PreviewSizeSelector target, int flags) {
      this.kind = kind;
      this.handler = handler;
      this.target = target;
      this.flags = flags;
   }

   public ProcessHandler getHandler() {
      return this.handler;
   }

   public int getFlags() {
      return this.flags;
   }

   public PairState getKind() {
      return this.kind;
   }

   public PreviewSizeSelector getTarget() {
      return this.target;
   }

   public static final class Builder {
      public PairState kind;
      public ProcessHandler handler;
      public PreviewSizeSelector target;
      public int flags;

      public Builder() {
         // Defaults: kind PairState.ZERO, no handler or target, and flags 0.
         this.kind = PairState.ZERO;
         this.handler = null;
         this.target = null;
         this.flags = 0;
      }

      /**
       * Copies all four fields, so calling build before any setter yields a config holding the
       * same four values as data.
       */
      public Builder(ProcessConfig data) {
         this.kind = data.getKind();
         this.handler = data.getHandler();
         this.target = data.getTarget();
         this.flags = data.getFlags();
      }

      /**
       * Same as the copying constructor, in a form that reads well at the start of a setter chain.
       */
      public static Builder from(ProcessConfig data) {
         return new Builder(data);
      }

      public Builder setHandler(ProcessHandler handler) {
         this.handler = handler;
         return this;
      }

      public Builder setKind(PairState kind) {
         this.kind = kind;
         return this;
      }

      public ProcessConfig build() {
         return new ProcessConfig(this.kind, this.handler, this.target, this.flags);
      }

      public Builder setTarget(PreviewSizeSelector target) {
         this.target = target;
         return this;
      }

      public Builder setFlags(int flags) {
         this.flags = flags;
         return this;
      }
   }
}
