/*
 * Error subclass that carries only a message, which is passed straight to Error.
 */
package c1;

public final class g_2 extends java.lang.Error {
public g_2(java.lang.String message) {
      super(message);
   }}
