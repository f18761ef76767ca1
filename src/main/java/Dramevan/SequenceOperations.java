package Dramevan;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Sequence operations behind Sequences, through kotlin.sequences.SequencesKt.
 */
public class SequenceOperations {
   /** flatMap: transform maps each element to a sequence; the results are joined in order. */
   @NotNull
   public static Sequence flatMap(@NotNull Sequence $this$flatMap, @NotNull kotlin.jvm.functions.Function1 transform) {
      return SequencesKt.flatMap($this$flatMap, transform);
   }

   /**
    * joinToString with kotlin's default arguments: each set bit of $mask takes the default for one
    * parameter, in order 1 separator ", ", 2 prefix "", 4 postfix "", 8 limit -1, 16 truncated "...",
    * 32 transform null. marker is unused.
    */
   public static String joinToString(Sequence $this$joinTo, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, kotlin.jvm.functions.Function1 transform, int $mask, Object marker) throws IOException {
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
   public static Sequence smartDecomposed(@NotNull Sequence $this$smartDecomposed, int maxComponentLines) {
      return SequencesKt.chunked($this$smartDecomposed, maxComponentLines);
   }

   /** filter: the elements for which predicate returns true. */
   @NotNull
   public static Sequence filter(@NotNull Sequence $this$filter, @NotNull kotlin.jvm.functions.Function1 predicate) {
      return SequencesKt.filter($this$filter, predicate);
   }

   @NotNull
   public static Iterable asIterable(@NotNull Sequence $this$asIterable) {
      return SequencesKt.asIterable($this$asIterable);
   }

   @NotNull
   public static List toList(@NotNull Sequence $this$toList) {
      return SequencesKt.toList($this$toList);
   }
}
