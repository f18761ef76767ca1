package Dramevan;

import kotlin.sequences.Sequence;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Static entry points that forward unchanged to Nonperceptively_2, Alarmable_2 or Molecule_2.
 * Results and exceptions come from those delegates.
 */
public final class Countersnarl_2 extends Nonperceptively_2 {
   @NotNull
   public static Myosotes_2 Alarmable(@NotNull Myosotes_2 $this$flatMap, @NotNull kotlin.jvm.functions.Function1 transform) {
      return Nonperceptively_2.Alarmable($this$flatMap, transform);
   }

   /**
    * $mask and marker go to the delegate unchanged. The IOException clause only declares what the
    * delegate may throw.
    */
   public static String Hypertoxicity(Myosotes_2 $this$joinTo, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, kotlin.jvm.functions.Function1 transform, int $mask, Object marker) throws IOException {
      return Nonperceptively_2.Hypertoxicity($this$joinTo, separator, prefix, postfix, limit, truncated, transform, $mask, marker);
   }

   @NotNull
   public static Myosotes_2 Malhonest(@NotNull Myosotes_2 $this$smartDecomposed, int maxComponentLines) {
      return Nonperceptively_2.Malhonest($this$smartDecomposed, maxComponentLines);
   }

   @NotNull
   public static Myosotes_2 Molal(@NotNull kotlin.jvm.functions.Function0 start, @NotNull kotlin.jvm.functions.Function1 getNextFunction) {
      return Alarmable_2.Molal(start, getNextFunction);
   }

   @NotNull
   public static Myosotes_2 Musales(@NotNull Myosotes_2 $this$filter, @NotNull kotlin.jvm.functions.Function1 predicate) {
      return Nonperceptively_2.Musales($this$filter, predicate);
   }

   @NotNull
   public static Iterable Myosotes(@NotNull Myosotes_2 $this$asIterable) {
      return Nonperceptively_2.Myosotes($this$asIterable);
   }

   @NotNull
   public static List Nonperceptively(@NotNull Myosotes_2 $this$toList) {
      return Nonperceptively_2.Nonperceptively($this$toList);
   }

   @NotNull
   public static Myosotes_2 Schnauzers(@NotNull Sequence $this$constrainOnce) {
      // Forwards to Molecule_2 rather than Nonperceptively_2, unlike most methods here.
      return Molecule_2.Schnauzers($this$constrainOnce);
   }

   @NotNull
   public static Myosotes_2 Tweaky(@NotNull Iterator $this$asSequence) {
      // Forwards to Alarmable_2, as Molal does.
      return Alarmable_2.Tweaky($this$asSequence);
   }
}
