/*
 * Single shared instance a, whose toString gives the text kotlin.Unit.
 */
package c1;

public final class p_2 {
public static final p_2 a = new p_2();

   @Override
   public final java.lang.String toString() {
     return "kotlin.Unit";
   }}
