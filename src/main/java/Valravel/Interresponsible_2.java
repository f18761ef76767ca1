/*
 * Declares a one-method callback that takes another instance of itself.
 */
package Valravel;

public interface Interresponsible_2 {

  void Interresponsible(Interresponsible_2 adjustment);
}
