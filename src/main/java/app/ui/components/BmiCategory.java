package app.ui.components;

import androidx.compose.ui.graphics.Color;

/**
 * Value type. equals and hashCode both use label, range and color, so equal categories always hash
 * alike.
 */
public final class BmiCategory {

    public final String label;

    public final u1.a_2 range;

    public final long color;

    public BmiCategory(String label, u1.a_2 range, long color) {
        this.label = label;
        this.range = range;
        this.color = color;
    }

    @Override

    public boolean equals(Object o) { if (this == o) return true; if (!(o instanceof BmiCategory)) return false; BmiCategory other = (BmiCategory) o; return label.equals(other.label) && range.equals(other.range) && androidx.compose.ui.graphics.Color.equals_impl0(color, other.color); }

    /**
     * Computes (labelHash * 31 + rangeHash) * 31 + colorHash.
     */
    @Override

    public int hashCode() { int result = label.hashCode() * 31; result = (range.hashCode() + result) * 31; return Color.hashCode_impl(color) + result; }

    @Override

    public String toString() { return "BMICategory(label=" + label + ", range=" + range + ", " + "color=" + androidx.compose.ui.graphics.Color.toString_impl(color) + ")"; }
}
