/*
 * Seek bar listener for the settings screen that previews text size live: each progress change
 * stores the value in savedSize, applies it as the label's text size and prints the number beside
 * it. Touch start and stop are ignored.
 */
package ir.tapsell.plus;

import allah.reza.portegal.__01_settings;

import android.widget.SeekBar;

public final class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final __01_settings settings;

    public TextSizeSeekListener(__01_settings settings) {
        this.settings = settings;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        __01_settings settings = this.settings;
        settings.savedSize = progress;
        // setTextSize(float) uses scaled pixels, so progress 18 shows 18sp text; progress 0 gives
        // zero-size text.
        settings.sizeLabel.setTextSize((float) progress);
        settings.sizeValue.setText(String.valueOf(settings.savedSize));
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
