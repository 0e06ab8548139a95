/*
 * Static helpers that build strings from fixed pieces, apply colors, backgrounds and layout params
 * to views, and reject non-null arguments with ClassCastException. No state is kept between calls,
 * and the class is abstract, so it cannot be instantiated itself.
 */
package ir.tapsell.plus;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public abstract class Helpers {
    /**
     * Returns normally only for null. Any non-null argument, whatever its type, raises
     * ClassCastException.
     */
    public static void checkNullObject(Object obj) {
        if (obj != null) throw new ClassCastException();
    }

    /**
     * Shifts value by start, scales it by step, then adds gamma. For value 5, start 1, step 2 and
     * gamma 3 the result is (5 - 1) * 2 + 3 = 11.
     */
    public static float lerp(float value, float start, float step, float gamma) {
        return (value - start) * step + gamma;
    }

    /**
     * The background is set before either color is parsed. A malformed hexColor therefore throws
     * IllegalArgumentException after the background has already changed and before the text color
     * is set. hexColor2 is only parsed and returned as an int for the caller to use.
     */
    public static int applyBackgroundAndColor(LinearLayout layout, int resId, String hexColor, TextView text, String hexColor2) {
        layout.setBackgroundResource(resId);
        text.setTextColor(Color.parseColor(hexColor));
        return Color.parseColor(hexColor2);
    }

    /**
     * Applies currentParams now and returns a fresh params object of the given width and height
     * without applying it; the caller decides where it goes.
     */
    public static LinearLayout.LayoutParams applyLayoutParams(LinearLayout layout, LinearLayout.LayoutParams currentParams, int width, int height) {
        layout.setLayoutParams(currentParams);
        return new LinearLayout.LayoutParams(width, height);
    }

    public static String concatIntIntString(int i, int i2, String str) {
        return new StringBuilder(i).append(str).append(i2).toString();
    }

    public static String concatIntStringIntString(int i, int i2, String str, String str2) {
        // Output order is str, i, str2, i2, so (3, 4, "a", "b") gives "a3b4".
        return new StringBuilder(str).append(i).append(str2).append(i2).toString();
    }

    public static String concatIntString(int i, String str) {
        return new StringBuilder(str).append(i).toString();
    }


    public static String concatIntStringString(int i, String str, String str2) {
        return new StringBuilder(i).append(str).append(str2).toString();
    }

    public static String concatIntFourStrings(int i, String str, String str2, String str3, String str4) {
        return new StringBuilder(i).append(str).append(str2).append(str3).append(str4).toString();
    }

    /**
     * Mutates the caller's sb by appending a space, the view, and its adapter, layout manager and
     * context, then returns the whole buffer. A null adapter or layout manager prints as "null".
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    public static String concatStringIntString(String str, int i, String str2) {
        return new StringBuilder(str).append(i).append(str2).toString();
    }

    public static String concatStringLong(String str, long long_) {
        return new StringBuilder(str).append(long_).toString();
    }

    public static String concatStringFragmentString(String str, Fragment fragment, String str2) {
        return new StringBuilder(str).append(fragment).append(str2).toString();
    }

    /**
     * Writes into the caller's builder, so the builder keeps the added text after the call, as in
     * the other append helpers.
     */
    public static String appendIntString(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static String appendLongString(StringBuilder sb, long long_, String str) {
        sb.append(long_);
        sb.append(str);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static String appendThreeStrings(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    public static StringBuilder builderIntStringString(int i, String str, String str2) {
        // Argument order differs from output order: the result is str, then i, then str2, returned
        // as a builder the caller can keep extending.
        return new StringBuilder(str).append(i).append(str2);
    }

    public static StringBuilder builderIntFourStrings(int i, String str, String str2, String str3, String str4) {
        return new StringBuilder(i).append(str).append(str2).append(str3).append(str4);
    }

    public static StringBuilder newBuilderWith(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder builderStringIntStringIntString(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3);
    }

    public static StringBuilder newBuilderTwoStrings(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    public static StringBuilder builderThreeStrings(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3);
    }

    public static StringBuilder builderFiveStrings(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5);
    }

    /**
     * Returns a mutable HashMap holding one entry, so callers may add more keys later. A null key
     * or value is stored as given.
     */
    public static HashMap singletonMap(String str, String str2) {
        HashMap hashMap = new HashMap();
        hashMap.put(str, str2);
        return hashMap;
    }

    /**
     * title takes concatText as an already resolved color int, while concatText2 is parsed, so
     * only the desc step can fail on a bad color string.
     */
    public static void applyTextColors(TextView title, int concatText, String concatText2, TextView desc) {
       title.setTextColor(concatText);
        desc.setTextColor(Color.parseColor(concatText2));
    }

    /**
     * Same rule as checkNullObject, narrowed to LineData: only null passes.
     */
    public static void checkNullTyped(com.github.mikephil.charting.data.LineData type) {
        if (type != null) throw new ClassCastException();
    }
}
