package Dramevan;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

/**
 * Builds sequences from a seed function or an iterator, through kotlin.sequences.SequencesKt.
 */
public class SequenceBuilders {
   /**
    * generateSequence: start() gives the first element, getNextFunction the one after each element;
    * the sequence ends at the first null.
    */
   @NotNull
   public static Sequence generateSequence(@NotNull kotlin.jvm.functions.Function0 start, @NotNull kotlin.jvm.functions.Function1 getNextFunction) {
      // start runs again for each iteration. The seed overload is called because the Function0 one
      // is ambiguous from Java.
      return () -> SequencesKt.generateSequence(start.invoke(), getNextFunction).iterator();
   }

   /** asSequence: the iterator's elements; the result can be iterated only once. */
   @NotNull
   public static Sequence asSequence(@NotNull Iterator $this$asSequence) {
      return SequencesKt.asSequence($this$asSequence);
   }
}
