package allah.reza.portegal;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/**
 * Custom view that draws a rotatable prize wheel with eight labelled sectors and a fixed red
 * pointer on its right edge. The wheel and labels turn by `angle` degrees; the pointer does not.
 */
public class gardoone_b2 extends View {
    public Bitmap wheelImage;
    public Paint textPaint;
    public RectF wheelBounds;
    public float angle = 0;
    public boolean spinning = false;
    // Idle state of the wheel, the value VoteRunnable reads: not spinning.
    public static final int STATE_IDLE = 0;
    public MediaPlayer spinSound;

    /**
     * Label i is drawn at the centre of sector i, starting at 0° (pointing right) and going
     * clockwise, since canvas y grows downward. Any number of labels works because `sectorAngle`
     * comes from the array length.
     */
    public final String[] labels = {"90 مقام", "70 مقام", "20 مقام", "100 مقام", "30 مقام", "50 مقام", "60 مقام", "45 مقام"};

    public gardoone_b2(Context context, AttributeSet attrs) {
        super(context, attrs);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(40);
        textPaint.setTextAlign(Paint.Align.CENTER);

        AssetManager am = context.getAssets();
        Typeface typeface = null;
        try {
            typeface =  Typeface.createFromAsset(am, String.format(Locale.US, "Fonts/h3.ttf"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }


        // Placeholder only: `onDraw` recomputes these bounds from the view size on every frame.
        wheelBounds = new RectF(100, 100, 700, 700); // محدوده چرخ


        // بارگذاری تصویر از drawable
        Drawable drawable = getResources().getDrawable(R.drawable.gardoone5); // نام تصویر شما در drawable
        // A `BitmapDrawable` already holds a bitmap. Other drawable types are rendered once into a
        // new ARGB bitmap of their intrinsic size.
        if (drawable instanceof BitmapDrawable) {
            wheelImage = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // تبدیل سایر انواع Drawable به Bitmap
            wheelImage = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888
            );
            Canvas canvas = new Canvas(wheelImage);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }

        // بارگذاری صدا (فقط در زمانی که برنامه در حالت واقعی اجرا شده باشد)
        if (!isInEditMode()) {
            // `isInEditMode()` is true in the layout editor, so the sound is never loaded there
            // and `spinSound` stays null.
            spinSound = MediaPlayer.create(context, R.raw.spin_sound); // فایل صوتی raw/spin_sound
        }
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // محاسبه موقعیت و اندازه چرخ
        int width = getWidth();
        int height = getHeight();
        // Square wheel fitted to the shorter side minus 50 px, then centred. Example: an 800×1000
        // view gives size 750, left 25, top 125. A view under 50 px on its shorter side gives a
        // negative size.
        int size = Math.min(width, height) - 50; // فاصله از لبه‌ها
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        wheelBounds.set(left, top, left + size, top + size);

        // چرخاندن چرخ
        canvas.save();
        // Everything drawn until the matching `restore()` turns with the wheel, including the
        // labels.
        canvas.rotate(angle, wheelBounds.centerX(), wheelBounds.centerY());

        // رسم تصویر چرخ
        if (wheelImage != null) {
            canvas.drawBitmap(wheelImage, null, wheelBounds, null);
        }

        // تعداد بخش‌ها و زاویه هر بخش
        int sectors = labels.length;
        // With eight labels each sector spans 45°, so the first label sits at 22.5°.
        float sectorAngle = 360f / sectors;

        // تنظیمات متن با سایه
        textPaint.setShadowLayer(5f, 3f, 3f, android.graphics.Color.BLACK); // اعمال سایه
        textPaint.setTextSize(40); // اندازه ثابت متن

        // رسم متون بخش‌ها با چرخش مناسب
        float startAngle = 0;
        for (int i = 0; i < sectors; i++) {
            // محاسبه موقعیت مرکز و شعاع چرخ
            float centerX = wheelBounds.centerX();
            float centerY = wheelBounds.centerY();
            float radius = wheelBounds.width() / 2;

            // محاسبه زاویه مرکزی هر بخش
            float angleInRadians = (float) Math.toRadians(startAngle + sectorAngle / 2);

            // محاسبه موقعیت متن (در شعاع 60 درصد چرخ)
            float textDistance = radius * 0.6f; // فاصله متن از مرکز
            // The label anchor sits at 60% of the radius along the sector's centre line. Example:
            // radius 375 gives a distance of 225.
            float textX = centerX + textDistance * (float) Math.cos(angleInRadians);
            float textY = centerY + textDistance * (float) Math.sin(angleInRadians);

            // ذخیره وضعیت کانواس
            canvas.save();

            // چرخش کانواس به موازات بخش
            canvas.rotate(startAngle + sectorAngle / 2, textX, textY);

            // رسم متن
            canvas.drawText(labels[i], textX, textY, textPaint);

            // بازگرداندن وضعیت کانواس
            canvas.restore();

            // حرکت به بخش بعدی
            startAngle += sectorAngle;
        }

        // Pops the wheel rotation so the pointer below stays fixed at 0°, which is the sector
        // facing right.
        canvas.restore();

        // رسم مثلث نشانگر
        Paint trianglePaint = new Paint();
        trianglePaint.setColor(Color.RED); // تنظیم رنگ مثلث
        trianglePaint.setStyle(Paint.Style.FILL);

        // محاسبه موقعیت مثلث (خارج از چرخ و سمت راست)
        float markerSize = 50; // اندازه مارکر (مثلث)
        float xMarker = wheelBounds.right + 30; // فاصله مارکر از لبه چرخ
        float yMarker = wheelBounds.centerY();

        Path triangle = new Path();
        // The tip sits at `right + 30 - 50`, that is 20 px inside the wheel's edge. The base is 60
        // px tall and lies 30 px outside the edge.
        triangle.moveTo(xMarker - markerSize, yMarker); // نوک مثلث
        triangle.lineTo(xMarker, yMarker - 30); // نقطه بالا
        triangle.lineTo(xMarker, yMarker + 30); // نقطه پایین
        triangle.close();

        canvas.drawPath(triangle, trianglePaint); // رسم مثلث
    }
}
