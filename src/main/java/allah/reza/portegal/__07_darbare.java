package allah.reza.portegal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.tapsell.plus.NavigationClickListener2;

/**
 * About page: static text and one button that opens an e-mail chooser to the contact address
 * (NavigationClickListener2 action 8).
 */
public class __07_darbare extends Activity {
    public Button emailButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.__07_darbare);
        emailButton = (Button) findViewById(R.id.bemail);
        emailButton.setOnClickListener(new NavigationClickListener2(this, 8));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so inflated views pass through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
