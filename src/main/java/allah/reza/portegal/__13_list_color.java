package allah.reza.portegal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * List of the colour codes a user can be given (the number typed into _04_pm's colour input):
 * one swatch per code 1 to 100 with the background the colour lists (ColorAdapter) show for it.
 */
public class __13_list_color extends Activity {
    // Index i is colour code i + 1, in the order of ColorAdapter's branches.
    public final int[] colorBackgrounds = {
            R.drawable.y_01_sadegh, R.drawable.y_02_ali, R.drawable.y_03_hataf, R.drawable.z_banafsh, R.drawable.y_05_bano,
            R.drawable.y_06_parimah, R.drawable.y_07_masih, R.drawable.y_08_ame, R.drawable.z_banafsh, R.drawable.y_10_aysel,
            R.drawable.y_11_melika, R.drawable.z_banafsh, R.drawable.y_13_reza, R.drawable.y_14_bita, R.drawable.y_15_arosak,
            R.drawable.y_16_mehrad, R.drawable.y_17_ashkan, R.drawable.z_blue, R.drawable.y_19_sanam, R.drawable.y_20_ali2,
            R.drawable.y_21_zekaria, R.drawable.y_22_helma, R.drawable.z_yellow, R.drawable.z_gray, R.drawable.z_green,
            R.drawable.y_26, R.drawable.y_27, R.drawable.y_28, R.drawable.y_29, R.drawable.y_30,
            R.drawable.y_31, R.drawable.y_32, R.drawable.y_33, R.drawable.y_34, R.drawable.y_35,
            R.drawable.y_36, R.drawable.y_37, R.drawable.y_38, R.drawable.y_39, R.drawable.y_40,
            R.drawable.y_41, R.drawable.y_42, R.drawable.y_43, R.drawable.y_44, R.drawable.y_45,
            R.drawable.y_46, R.drawable.y_47, R.drawable.y_48, R.drawable.y_49, R.drawable.y_50,
            R.drawable.y_51, R.drawable.y_52, R.drawable.y_53, R.drawable.y_54, R.drawable.y_55,
            R.drawable.y_56, R.drawable.y_57, R.drawable.y_58, R.drawable.y_59, R.drawable.y_60,
            R.drawable.y_61, R.drawable.y_62, R.drawable.y_63, R.drawable.y_64, R.drawable.y_65,
            R.drawable.y_66, R.drawable.y_67, R.drawable.y_68, R.drawable.y_69, R.drawable.y_70,
            R.drawable.y_71, R.drawable.y_72, R.drawable.y_73, R.drawable.y_74, R.drawable.y_75,
            R.drawable.y_76, R.drawable.y_77, R.drawable.y_78, R.drawable.y_79, R.drawable.y_80,
            R.drawable.y_81, R.drawable.y_82, R.drawable.y_83, R.drawable.y_84, R.drawable.y_85,
            R.drawable.y_86, R.drawable.y_87, R.drawable.y_88, R.drawable.y_89, R.drawable.y_90,
            R.drawable.y_91, R.drawable.y_92, R.drawable.y_93, R.drawable.y_94, R.drawable.z_banafsh,
            R.drawable.y_96, R.drawable.y_97, R.drawable.y_98, R.drawable.y_99, R.drawable.y_100};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.__13_list_color);
        LinearLayout colorList = (LinearLayout) findViewById(R.id.lcolors);
        for (int i = 0; i < colorBackgrounds.length; i++) {
            TextView swatch = new TextView(this);
            swatch.setText("رنگ شماره " + (i + 1));
            swatch.setTextSize(18);
            swatch.setPadding(24, 24, 24, 24);
            swatch.setBackgroundResource(colorBackgrounds[i]);
            colorList.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so inflated views pass through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
