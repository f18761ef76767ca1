package Dramevan;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Sequence operations behind Countersnarl_2, through kotlin.sequences.SequencesKt.
 */
public class Nonperceptively_2 {
   /** flatMap: transform maps each element to a sequence; the results are joined in order. */
   @NotNull
   public static Myosotes_2 Alarmable(@NotNull Myosotes_2 $this$flatMap, @NotNull kotlin.jvm.functions.Function1 transform) {
      Sequence result = SequencesKt.flatMap($this$flatMap, transform);
      return result::iterator;
   }

   /**
    * joinToString with kotlin's default arguments: each set bit of $mask takes the default for one
    * parameter, in order 1 separator ", ", 2 prefix "", 4 postfix "", 8 limit -1, 16 truncated "...",
    * 32 transform null. marker is unused.
    */
   public static String Hypertoxicity(Myosotes_2 $this$joinTo, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, kotlin.jvm.functions.Function1 transform, int $mask, Object marker) throws IOException {
      if (($mask & 1) != 0) separator = ", ";
      if (($mask & 2) != 0) prefix = "";
      if (($mask & 4) != 0) postfix = "";
      if (($mask & 8) != 0) limit = -1;
      if (($mask & 16) != 0) truncated = "...";
      if (($mask & 32) != 0) transform = null;
      return SequencesKt.joinToString($this$joinTo, separator, prefix, postfix, limit, truncated, transform);
   }

   /** Splits the sequence into lists of at most maxComponentLines elements (the last may be shorter). */
   @NotNull
   public static Myosotes_2 Malhonest(@NotNull Myosotes_2 $this$smartDecomposed, int maxComponentLines) {
      Sequence result = SequencesKt.chunked($this$smartDecomposed, maxComponentLines);
      return result::iterator;
   }

   /** filter: the elements for which predicate returns true. */
   @NotNull
   public static Myosotes_2 Musales(@NotNull Myosotes_2 $this$filter, @NotNull kotlin.jvm.functions.Function1 predicate) {
      Sequence result = SequencesKt.filter($this$filter, predicate);
      return result::iterator;
   }

   @NotNull
   public static Iterable Myosotes(@NotNull Myosotes_2 $this$asIterable) {
      return SequencesKt.asIterable($this$asIterable);
   }

   @NotNull
   public static List Nonperceptively(@NotNull Myosotes_2 $this$toList) {
      return SequencesKt.toList($this$toList);
   }
}
