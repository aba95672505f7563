/*
 * Lookup table from each f_2 constant's ordinal to a switch case number: SYNCHRONIZED gives 1,
 * PUBLICATION 2 and NONE 3. A constant absent at run time is skipped, and its slot stays 0.
 */
package c1;

public abstract class e_2 {
public static final int[] $SwitchMap$c1$f_2;

static {
      int[] ordinals = new int[f_2.values().length];
      try {
         ordinals[f_2.SYNCHRONIZED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[f_2.PUBLICATION.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[f_2.NONE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$c1$f_2 = ordinals;
   }}
