/*
 * Stand-in for UMP's FormError (not served here): a consent error; the stand-in never makes one.
 */
package com.google.android.ump;

public class FormError {
}
