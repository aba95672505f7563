/*
 * Three constants, SYNCHRONIZED, PUBLICATION and NONE, which the e_2 table keys on, with a cached
 * entries list that getEntries returns.
 */
package c1;

public enum f_2 {
SYNCHRONIZED, PUBLICATION, NONE;

private static final kotlin.enums.EnumEntries<f_2> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(f_2.values());

public static kotlin.enums.EnumEntries<f_2> getEntries() {
      return $ENTRIES;
   }}
