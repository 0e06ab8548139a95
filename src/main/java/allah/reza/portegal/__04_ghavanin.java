package allah.reza.portegal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Rules page: static text only, held in the layout.
 */
public class __04_ghavanin extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.__04_ghavanin);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so inflated views pass through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
