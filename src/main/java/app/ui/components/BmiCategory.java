/*
 * Immutable value that pairs a text label with a BmiRange and a color packed into a long, and
 * compares them field by field.
 */
package app.ui.components;

import androidx.compose.ui.graphics.Color;

public final class BmiCategory {

    public final String label;

    public final BmiRange range;

    public final long color;

    public BmiCategory(String label, BmiRange range, long color) {
        this.label = label;
        this.range = range;
        this.color = color;
    }

    /**
     * Two instances are equal only when label, range and color all match; label and range must be
     * non-null, or equals and hashCode throw NullPointerException.
     */
    @Override

    public boolean equals(Object o) { if (this == o) return true; if (!(o instanceof BmiCategory)) return false; BmiCategory other = (BmiCategory) o; return label.equals(other.label) && range.equals(other.range) && color == other.color; }

    /**
     * The hash is built as (label hash * 31 + range hash) * 31 + color hash.
     */
    @Override

    public int hashCode() { int result = label.hashCode() * 31; result = (range.hashCode() + result) * 31; return Long.hashCode(color) + result; }

    @Override

    public String toString() { return "BMICategory(label=" + label + ", range=" + range + ", " + "color=" + ComposeUnitsKt.colorToString(color) + ")"; }
}
