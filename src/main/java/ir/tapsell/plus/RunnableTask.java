/*
 * Runnable bound to an ahang screen. Kind 0 uploads the path that ahang.getSelectedFilePath
 * returns for the screen itself, and any other kind shows a short fixed toast.
 */
package ir.tapsell.plus;

import allah.reza.portegal.ahang;

import android.widget.Toast;

public final class RunnableTask implements Runnable {
    public final int kind;
    public final ahang owner;

    public RunnableTask(ahang ahang, int kind) {
        this.owner = ahang;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ahang ahang = this.owner;
        switch (this.kind) {
            case 0:
                ahang.uploadFile(ahang.getSelectedFilePath(ahang));
                return;
            default:
                Toast.makeText(ahang, "فایل پیدا نشد!", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
