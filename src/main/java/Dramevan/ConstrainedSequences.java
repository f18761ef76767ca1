package Dramevan;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

/**
 * constrainOnce, through kotlin.sequences.SequencesKt.
 */
public class ConstrainedSequences {
   /** The same elements; a second iteration throws IllegalStateException. */
   @NotNull
   public static Sequence constrainOnce(@NotNull Sequence $this$constrainOnce) {
      return SequencesKt.constrainOnce($this$constrainOnce);
   }
}
