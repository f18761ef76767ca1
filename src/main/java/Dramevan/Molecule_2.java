package Dramevan;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

/**
 * constrainOnce, through kotlin.sequences.SequencesKt.
 */
public class Molecule_2 {
   /** The same elements; a second iteration throws IllegalStateException. */
   @NotNull
   public static Myosotes_2 Schnauzers(@NotNull Sequence $this$constrainOnce) {
      Sequence result = SequencesKt.constrainOnce($this$constrainOnce);
      return result::iterator;
   }
}
