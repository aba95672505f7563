/*
 * Static helpers that bundle short Compose sequences: closing nodes and groups in the order they
 * require, updating node properties only when they changed, chaining hash codes, building strings
 * and writing inspector properties. Callers must already have opened any node or group that a
 * helper closes.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.layout.MeasurePolicy;

// Small snippets shared by the generated Compose code of this package.
public abstract class ComposeHelpers {

    /**
     * Runs the body before closing the node, so its children land inside it; a node must be open
     * on entry.
     */
    public static void invokeAndEndNode(androidx.compose.runtime.Composer composer, int rc, kotlin.jvm.functions.Function2 body) {
        body.invoke(composer, rc);
        composer.endNode();
    }

    public static void addSpacer(float h, Modifier.Companion modifier, Composer composer, int rc) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(
            ComposeUnitsKt.heightDp(modifier, h),
            composer, rc);
    }

    /**
     * Computes (a * factor + b) * multiplier; for a = 2, factor = 3, b = 1 and multiplier = 0.5
     * the result is 3.5.
     */
    public static float computeWeightedValue(float a, float factor, float b, float multiplier) {
        return (a * factor + b) * multiplier;
    }

    /**
     * Takes one step of a running hash by adding the value's hash to h and then multiplying by
     * mul, and the other hash helpers follow the same rule; hashInt(5, 0, 31) gives (0 + 5) * 31 =
     * 155.
     */
    public static int hashDp(int h, int mul, float dp) {
        return (h + Float.hashCode(dp)) * mul;
    }

    public static void appendDp(float dp, StringBuilder sb, String suffix) {
        sb.append(ComposeUnitsKt.dpToString(dp));
        sb.append(suffix);
    }

    /**
     * Shifts by b, scales by c, then adds d, so a = 10, b = 4, c = 2 and d = 1 give 13.
     */
    public static float mapRange(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    public static int hashFloat(int h, int mul, float v) {
        return (h + Float.hashCode(v)) * mul;
    }

    public static int hashInt(int v, int h, int mul) {
        return (h + Integer.hashCode(v)) * mul;
    }

    public static int hashBoolean(int h, int mul, boolean v) {
        return (h + Boolean.hashCode(v)) * mul;
    }

    public static int hashColor(long c, int h, int mul) {
        return (h + Long.hashCode(c)) * mul;
    }

    /**
     * Reads the private textPreparedSelectionState field of a by reflection and resets its cached
     * x, then returns the length of b's initial text; any reflection failure, such as a missing
     * field, surfaces as IllegalStateException.
     */
    public static int resetSelectionAndGetLength(androidx.compose.foundation.text.input.internal.selection.TextFieldPreparedSelection a,
                                                 androidx.compose.foundation.text.input.internal.selection.TextFieldPreparedSelection b) {
        try { java.lang.reflect.Field f = a.getClass().getDeclaredField("textPreparedSelectionState"); f.setAccessible(true); ((androidx.compose.foundation.text.input.internal.selection.TextFieldPreparedSelectionState) f.get(a)).resetCachedX(); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
        return b.getInitialValue().length();
    }

    public static int resetBaseSelectionAndGetLength(androidx.compose.foundation.text.selection.BaseTextPreparedSelection ps) {
        ps.getState().resetCachedX();
        return ps.getText$foundation_release().length();
    }

    public static void updateAndApply(int base, Composer composer, int idx, kotlin.jvm.functions.Function2 content) {
        composer.updateRememberedValue(base);
        composer.apply(idx, content);
    }

    public static void appendColor(long c, StringBuilder sb, String suffix) {
        sb.append(ComposeUnitsKt.colorToString(c));
        sb.append(suffix);
    }

    /**
     * Integer division of the free space: containerH = 100, a height of 40 and divisor 2 give 30;
     * a taller placeable gives a negative offset, and divisor 0 throws ArithmeticException.
     */
    public static int computeVerticalOffset(androidx.compose.ui.layout.Placeable p, int containerH, int divisor) {
        return (containerH - p.getHeight()) / divisor;
    }

    public static int hashString(String s, int h, int mul) {
        return (h + s.hashCode()) * mul;
    }

    /**
     * Writes the boxed dp under name into seq, but returns info's property sequence rather than
     * seq.
     */
    public static androidx.compose.ui.platform.ValueElementSequence addDpProperty(float dp, androidx.compose.ui.platform.ValueElementSequence seq,
                                                                                   String name, androidx.compose.ui.platform.InspectorInfo info) {
        seq.set(name, ComposeUnitsKt.boxDp(dp));
        return info.getProperties();
    }

    public static androidx.compose.ui.platform.ValueElementSequence addBooleanProperty(boolean v, androidx.compose.ui.platform.ValueElementSequence seq,
                                                                                       String name, androidx.compose.ui.platform.InspectorInfo info) {
        seq.set(name, v);
        return info.getProperties();
    }

    /**
     * Closes the replace group before the node, since groups opened inside the node must end
     * first.
     */
    public static boolean endNodeAndCheckTrace(Composer composer) {
        composer.endReplaceGroup();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    public static String concatStringIntString(String p, int i, String s) {
        return new StringBuilder(p).append(i).append(s).toString();
    }

    public static String concatStringIntChar(String p, int i, char c) {
        return new StringBuilder(p).append(i).append(c).toString();
    }

    /**
     * The output order differs from the argument order: p = "w", m = "x", b = 1 and c = 2 give
     * "w1x2".
     */
    public static String concatStringsAndInts(String p, String m, int b, int c) {
        return new StringBuilder(p).append(b).append(m).append(c).toString();
    }

    /**
     * Ends the current replace group and opens one keyed by key, then returns its remembered
     * value, which is the composer's empty marker when nothing has been stored yet.
     */
    public static Object restartAndRemember(Composer composer, int key) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    public static boolean invokeContentAndCheckTrace(Composer composer, int rc, kotlin.jvm.functions.Function2 content) {
        content.invoke(composer, rc);
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    public static String appendStringString(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendStringChar(StringBuilder sb, String s, char c) {
        sb.append(s);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Applies the measure policy and the composition locals to the node only when inserting or
     * when they differ from the remembered ones, then returns the composite key hash setter for
     * the caller to apply.
     */
    public static kotlin.jvm.functions.Function2 setNodeAndGetHash(
            androidx.compose.ui.node.ComposeUiNode.Companion factory,
            Composer composer, MeasurePolicy measurePolicy,
            Composer updater, CompositionLocalMap locals) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), measurePolicy)) { composer.updateRememberedValue(measurePolicy); composer.apply(measurePolicy, factory.getSetMeasurePolicy()); }
        if (updater.getInserting() || !java.util.Objects.equals(updater.rememberedValue(), locals)) { updater.updateRememberedValue(locals); updater.apply(locals, factory.getSetResolvedCompositionLocals()); }
        return factory.getSetCompositeKeyHash();
    }

    public static String appendFloatChar(StringBuilder sb, float m, char c) {
        sb.append(m);
        sb.append(c);
        return sb.toString();
    }

    public static String appendBooleanChar(StringBuilder sb, boolean b, char c) {
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Restores the canvas to its last saved state before setting the draw size, so a save must
     * come before this call.
     */
    public static void restoreAndSetSize(DrawContext dc, long size) {
        dc.getCanvas().restore();
        ComposeUnitsKt.setDrawSize(dc, size);
    }
}
