/*
 * Three constants, WARNING, ERROR and HIDDEN, with a cached entries list that getEntries returns.
 */
package c1;

public enum b_2 {
WARNING, ERROR, HIDDEN;

private static final kotlin.enums.EnumEntries<b_2> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(b_2.values());

public static kotlin.enums.EnumEntries<b_2> getEntries() {
      return $ENTRIES;
   }}
