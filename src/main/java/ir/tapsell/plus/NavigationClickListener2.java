/*
 * A click handler shared by many screens. The action number fixed at construction decides which
 * Activity subclass the stored activity is cast to and what the click does. Most actions build a
 * request from the screen's URL field, a response handler and an error handler, each created with
 * its own numeric code, and add it to that screen's request queue field. Actions 0 and 2 call the
 * screen's own loading method instead, and action 8 opens an email chooser. The activity must be
 * the class its action expects, or the cast throws ClassCastException.
 */
package ir.tapsell.plus;

import allah.reza.portegal._06_mahrom;
import allah.reza.portegal._08_modiran;
import allah.reza.portegal._09_karbaran;
import allah.reza.portegal._12_makhfian;
import allah.reza.portegal._13_daemian;
import allah.reza.portegal._14_rang_f;
import allah.reza.portegal._15_magham_f;
import allah.reza.portegal._16_masdodan;
import allah.reza.portegal.__07_darbare;
import allah.reza.portegal.akhbar;
import allah.reza.portegal.charkhandegan;
import allah.reza.portegal.zedcoin;
import allah.reza.portegal.zirabian;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public final class NavigationClickListener2 implements View.OnClickListener {

    public final Activity activity;
    /**
     * Values 0 to 11 each have their own case. Any other value falls to the default branch, which
     * expects a zirabian screen.
     */
    public final int action;

    public NavigationClickListener2(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action){

            case 0:{
                final _06_mahrom screen = (_06_mahrom) this.activity;
                // Loading is left entirely to the screen's own method.
                screen.fetchData();
                return;
            }

            case 1:{
                final _08_modiran screen = (_08_modiran) this.activity;
                // The numeric arguments passed to the handler, the error reporter and the request
                // are fixed per action, so moving a case means moving its numbers with it.
                ResponseDispatcher2 response = new ResponseDispatcher2(screen,6);
                ErrorReporter error = new ErrorReporter(12);
                ServerRequest request = new ServerRequest(screen, screen.modiranUrl, response, error, 4);
                screen.requestQueue.add(request);
                return;
            }

            case 2:{
                _09_karbaran screen = (_09_karbaran) this.activity;
                screen.loadData();
                return;
            }

            case 3:{
                _12_makhfian screen = (_12_makhfian) this.activity;
                ResponseDispatcher response = new ResponseDispatcher(screen, 9);
                ErrorReporter error = new ErrorReporter(21);
                ServerRequest request = new ServerRequest(screen, screen.base_url, response, error, 6);
                // This screen keeps its queue in a field named Select; actions 4 and 5 add to a
                // field of the same name on their screens.
                screen.Select.add(request);
                return;
            }

            case 4:{
                _13_daemian screen = (_13_daemian) this.activity;
                HttpTaskHandler response = new HttpTaskHandler(screen, 8);
                ErrorReporter error = new ErrorReporter(22);
                ServerRequest request = new ServerRequest(screen, screen.base_url, response, error, 7);
                screen.Select.add(request);
                return;
            }

            case 5:{
                _14_rang_f screen = (_14_rang_f) this.activity;
                ResponseDispatcher2 response = new ResponseDispatcher2(screen, 8);
                ErrorReporter error = new ErrorReporter(23);
                ServerRequest request = new ServerRequest(screen, screen.base_url, response, error, 8);
                screen.Select.add(request);
                return;
            }

            case 6: {
                _15_magham_f screen = (_15_magham_f) this.activity;
                ResponseDispatcher response = new ResponseDispatcher(screen,10);
                ErrorReporter error = new ErrorReporter(24);
                ServerRequest request = new ServerRequest(screen,screen.url,response,error,9);
                screen.client.add(request);
                return;
            }

            case 7:{
                _16_masdodan screen = (_16_masdodan) this.activity;
                HttpTaskHandler response = new HttpTaskHandler(screen,9);
                ErrorReporter error = new ErrorReporter(25);
                // Unlike the other request actions, this one builds a FormRequest rather than a
                // ServerRequest.
                FormRequest request = new FormRequest(screen,screen.url,response,error,0);
                screen.client.add(request);
                return;
            }

            case 8:{
                __07_darbare screen = (__07_darbare) this.activity;
                String email = "contact@mail.example";
                String subject = "";
                String message = "";
                // ACTION_SEND with the message/rfc822 type offers email-capable apps in the
                // chooser, with one recipient and an empty subject and body.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, message);
                // When no app can handle the intent, ActivityNotFoundException is caught and a
                // short toast is shown, so the click does not crash the screen.
                try {
                    screen.startActivity(Intent.createChooser(intent, "در حال ارسال..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(screen, "شما برنامه ارسال ایمیل ندارید!", Toast.LENGTH_SHORT).show();
                }
                return;
            }

            case 9:{
                akhbar screen = (akhbar) this.activity;
                ResponseDispatcher2 response = new ResponseDispatcher2(screen,10);
                // Actions 9 to 11 and the default branch use a TaskHolder as the error handler in
                // place of ErrorReporter.
                TaskHolder error = new TaskHolder(0);
                ServerRequest request = new ServerRequest(screen,screen.pageUrl,response,error,10);
                screen.requestManager.add(request);
                return;
            }

            case 10:{
                charkhandegan screen = (charkhandegan) this.activity;
                ResponseDispatcher response = new ResponseDispatcher(screen,12);
                TaskHolder error = new TaskHolder(1);
                ServerRequest request = new ServerRequest(screen,screen.serverUrl,response,error,11);
                screen.requestQueue.add(request);
                return;
            }

            case 11:{
                zedcoin screen = (zedcoin) this.activity;
                ResponseDispatcher2 response = new ResponseDispatcher2(screen,16);
                TaskHolder error = new TaskHolder(15);
                ServerRequest request = new ServerRequest(screen,screen.dataUrl,response,error,14);
                screen.requestQueue.add(request);
                return;
            }

            default:{
                zirabian screen = (zirabian) this.activity;
                ResponseDispatcher response = new ResponseDispatcher(screen,17);
                TaskHolder error = new TaskHolder(16);
                ServerRequest request = new ServerRequest(screen,screen.onlineHttpAddress,response,error,15);
                // The default branch adds its request to the screen's adClient field.
                screen.adClient.add(request);
                return;
            }
        }
    }
}
