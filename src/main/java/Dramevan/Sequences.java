/*
 * Gathers the kotlin sequence helpers under one class name, so callers need only Sequences.
 * Methods that also exist in SequenceOperations hide those static methods and pass their arguments
 * straight through; generateSequence, asSequence and constrainOnce reach helpers that
 * SequenceOperations lacks. No state is kept, so calls may come in any order.
 */
package Dramevan;

import kotlin.sequences.Sequence;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Static entry points that forward unchanged to SequenceOperations, SequenceBuilders or ConstrainedSequences.
 * Results and exceptions come from those delegates.
 */
public final class Sequences extends SequenceOperations {
   @NotNull
   public static Sequence flatMap(@NotNull Sequence $this$flatMap, @NotNull kotlin.jvm.functions.Function1 transform) {
      return SequenceOperations.flatMap($this$flatMap, transform);
   }

   /**
    * For example, $mask 62 keeps only the given separator, so elements a and b with separator "; "
    * give "a; b".
    */
   public static String joinToString(Sequence $this$joinTo, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, kotlin.jvm.functions.Function1 transform, int $mask, Object marker) throws IOException {
      return SequenceOperations.joinToString($this$joinTo, separator, prefix, postfix, limit, truncated, transform, $mask, marker);
   }

   @NotNull
   public static Sequence smartDecomposed(@NotNull Sequence $this$smartDecomposed, int maxComponentLines) {
      // With 5 elements and maxComponentLines 2 this gives [a, b], [c, d], [e]; kotlin's chunked
      // rejects a size of zero or less.
      return SequenceOperations.smartDecomposed($this$smartDecomposed, maxComponentLines);
   }

   @NotNull
   public static Sequence generateSequence(@NotNull kotlin.jvm.functions.Function0 start, @NotNull kotlin.jvm.functions.Function1 getNextFunction) {
      // Nothing is invoked here: the returned sequence calls start only when an iteration begins.
      return SequenceBuilders.generateSequence(start, getNextFunction);
   }

   @NotNull
   public static Sequence filter(@NotNull Sequence $this$filter, @NotNull kotlin.jvm.functions.Function1 predicate) {
      // The filter is lazy, so predicate runs as elements are iterated.
      return SequenceOperations.filter($this$filter, predicate);
   }

   @NotNull
   public static Iterable asIterable(@NotNull Sequence $this$asIterable) {
      return SequenceOperations.asIterable($this$asIterable);
   }

   @NotNull
   public static List toList(@NotNull Sequence $this$toList) {
      // This iterates the whole sequence, so it never returns for a generated sequence that never
      // yields null.
      return SequenceOperations.toList($this$toList);
   }

   @NotNull
   public static Sequence constrainOnce(@NotNull Sequence $this$constrainOnce) {
      // Forwards to ConstrainedSequences rather than SequenceOperations, unlike most methods here.
      return ConstrainedSequences.constrainOnce($this$constrainOnce);
   }

   @NotNull
   public static Sequence asSequence(@NotNull Iterator $this$asSequence) {
      // Forwards to SequenceBuilders, as generateSequence does.
      return SequenceBuilders.asSequence($this$asSequence);
   }
}
