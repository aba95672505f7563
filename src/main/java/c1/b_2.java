package c1;

/**
 * Constants are declared in ordinal order, so reordering them changes every stored or compared
 * ordinal.
 */
public enum b_2 {
WARNING, ERROR, HIDDEN;

/**
 * Built once from values() when the class loads and shared by every getEntries caller.
 */
private static final j1.a_2 $ENTRIES = g1.g_2.h(b_2.values());

public static j1.a_2 getEntries() {
      return $ENTRIES;
   }}
