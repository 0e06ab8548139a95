/*
 * Button listener for a color picker dialog, where dialogType, fixed at construction, selects the
 * branch. For any value other than 0, it reads the picker's ColorSelectedListener from field c.
 * When that listener is set, it receives the value returned by the static a(picker).
 */
package ir.tapsell.plus;

import android.content.DialogInterface;

public final class ColorPickerDialogClickListener implements DialogInterface.OnClickListener {
    public final int dialogType;
    public final yuku.ambilwarna.a colorPicker;

    public ColorPickerDialogClickListener(yuku.ambilwarna.a colorPicker, int dialogType) {
        this.dialogType = dialogType;
        this.colorPicker = colorPicker;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.dialogType) {
            case 0:
                ColorSelectedListener cancelListener = this.colorPicker.c;
                return;
            default:
                yuku.ambilwarna.a picker = this.colorPicker;
                ColorSelectedListener listener = picker.c;
                // A null listener is skipped, so the click then has no effect and no exception is
                // thrown.
                if (listener != null) {
                    listener.onColorSelected(yuku.ambilwarna.a.a(picker));
                }
                return;
        }
    }
}
