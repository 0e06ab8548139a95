/*
 * Static one-call wrappers around platform builder and view methods. They cover creating a
 * WindowInsets.Builder and setting its insets, setting persons, the long-lived flag and the
 * LocusId on a ShortcutInfo.Builder, and saving styleable attribute data for ViewPager2 and
 * RecyclerView. Each method forwards its arguments to a single call, and the builder methods
 * change the builder passed in and return nothing. These platform calls exist only from API 29,
 * and setLocusId only from API 30, so callers must check the SDK level first.
 */
package ir.tapsell.plus;

import android.app.Person;
import android.content.Context;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class WindowInsetsHelper {
    /**
     * Starts from empty insets.
     */
    public static WindowInsets.Builder createWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * Starts from a copy of the given insets, so the setters below override single inset types.
     */
    public static WindowInsets.Builder createWindowInsetsBuilderFrom(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }
    
    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void setDisplayCutout(WindowInsets.Builder builder, DisplayCutout cutout) {
        builder.setDisplayCutout(cutout);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setShortcutPersons(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }

    public static void setShortcutLongLived(ShortcutInfo.Builder builder, boolean longLived) {
        builder.setLongLived(longLived);
    }

    public static void setShortcutLocusId(ShortcutInfo.Builder builder, LocusId locusId) {
        // This call needs API 30, one level above the other setters here.
        builder.setLocusId(locusId);
    }

    public static void saveViewPagerAttributes(ViewPager2 viewPager, Context context, int[] attrs,
            AttributeSet attributeSet, TypedArray typedArray) {
        // Passes 0 for both the default style attribute and the default style resource.
        viewPager.saveAttributeDataForStyleable(context, attrs, attributeSet, typedArray, 0, 0);
    }

    public static void saveRecyclerAttributes(RecyclerView recyclerView, Context context, int[] attrs,
            AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr) {
        // Forwards defStyleAttr but fixes defStyleRes at 0.
        recyclerView.saveAttributeDataForStyleable(context, attrs, attributeSet, typedArray, defStyleAttr, 0);
    }
}
