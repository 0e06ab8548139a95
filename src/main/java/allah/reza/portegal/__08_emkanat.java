package allah.reza.portegal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.tapsell.plus.NavigationClickListener;

/**
 * Features page: static text and four buttons through NavigationClickListener: 0 the colour maker
 * __14_Rang_Saz, 1 the external download link, 2 the colour list __13_list_color, 3 the rank list
 * __12_list_drj.
 */
public class __08_emkanat extends Activity {
    public Button rangSazButton, downloadButton, colorListButton, darajeListButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.__08_emkanat);
        rangSazButton = (Button) findViewById(R.id.brangsaz);
        downloadButton = (Button) findViewById(R.id.bdownload);
        colorListButton = (Button) findViewById(R.id.bcolors);
        darajeListButton = (Button) findViewById(R.id.bdaraje);
        rangSazButton.setOnClickListener(new NavigationClickListener(this, 0));
        downloadButton.setOnClickListener(new NavigationClickListener(this, 1));
        colorListButton.setOnClickListener(new NavigationClickListener(this, 2));
        darajeListButton.setOnClickListener(new NavigationClickListener(this, 3));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so inflated views pass through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
