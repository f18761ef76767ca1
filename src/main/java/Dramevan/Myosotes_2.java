package Dramevan;

import kotlin.sequences.Sequence;

/**
 * The sequence type taken and returned by Countersnarl_2. Any kotlin Sequence becomes one through
 * its iterator, e.g. {@code sequence::iterator}.
 */
public interface Myosotes_2<T> extends Sequence<T> {
}
