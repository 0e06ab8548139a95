/*
 * Routes clicks on the find screen to one of eleven behaviours, chosen by an integer action code
 * fixed at construction: cases 0 to 9 plus a default for any other code. Several branches read the
 * text field et, reject the literal "0", and queue a HostRequestParams on the activity's
 * requestQueue, so results arrive later through the paired response handler and ErrorReporter.
 * Other branches copy to or paste from the clipboard, open another activity, or build and cancel
 * the shared dialog. All of them read and write fields of the same _10_find instance at click
 * time.
 */
package ir.tapsell.plus;

import allah.reza.portegal.FindSpinnerListener;
import allah.reza.portegal.ServerResponseHandler;
import allah.reza.portegal.SpinnerSelectionListener;
import allah.reza.portegal._04_pm;
import allah.reza.portegal._10_find;
import allah.reza.portegal.poolaki.poolaki;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public final class ActivityClickListener2
		implements View.OnClickListener {

	/**
	 * Selects the branch in onClick; any value outside 0 to 9 falls to the default request path.
	 */
	public final int action;
	/**
	 * Every branch reads this screen's views and fields when the click happens, so values reflect
	 * the state at click time, not at construction.
	 */
	public final _10_find activity;
	public ActivityClickListener2(_10_find activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch (action) {
			// Only the exact text "0" is rejected; anything else, including empty text, sends a
			// request to activity.mass whose reply goes to ToastResponseHandler.
			case 0: {
				_10_find activity = this.activity;
				if (String.valueOf(activity.et.getText()).equals("0")) {
					Toast.makeText(activity.getApplicationContext(), "خطا", Toast.LENGTH_LONG).show();
				} else {
					ToastResponseHandler callback = new ToastResponseHandler(activity, 0);
					ErrorReporter listener = new ErrorReporter(15);
					HostRequestParams request = new HostRequestParams(activity, activity.mass, callback, listener, 1);
					activity.requestQueue.add(request);
				}
				return;
			}

			case 1: {
				_10_find activity = this.activity;
				// The empty check runs before the "0" check, and both stop the branch with a toast
				// before any request is made.
				if (String.valueOf(activity.et.getText()).equals("")) {
					Toast.makeText(activity.getApplicationContext(), "لطفا ابتدا شماره کاربری مورد نظر را وارد کنید", Toast.LENGTH_LONG).show();
				} else if (String.valueOf(activity.et.getText()).equals("0")) {
					Toast.makeText(activity.getApplicationContext(), "پیدا نشد", Toast.LENGTH_LONG).show();
				} else {
					// The content layout is hidden and the progress bar shown before the request
					// to activity.baravori is queued; nothing in this branch restores them.
					activity.l.setVisibility(View.INVISIBLE);
					activity.pb.setVisibility(View.VISIBLE);
					ServerResponseHandler serverResponseHandler = new ServerResponseHandler(activity);
					ErrorReporter errorReporter = new ErrorReporter(16);
					HostRequestParams hostRequestParams = new HostRequestParams(activity, activity.baravori, serverResponseHandler, errorReporter, 3);
					activity.requestQueue.add(hostRequestParams);
				}
				return;
			}

			case 2: {
				_10_find activity = this.activity;
				((ClipboardManager) activity.getSystemService("clipboard")).setText(String.valueOf(activity.nameText.getText()));
				Toast.makeText(activity, String.valueOf(activity.nameText.getText()), Toast.LENGTH_LONG).show();
				return;
			}
			case 3: {
				_10_find activity = this.activity;
				// Normalises clipboard text to ASCII digits: Extended Arabic-Indic digits and the
				// Arabic-Indic zero are mapped first, then every other non-digit is stripped, so
				// "۱۲۳ - abc" becomes "123". The mapping must come before the regex, or those
				// digits would be stripped too.
				String pasteData = String.valueOf(((ClipboardManager) activity.getSystemService("clipboard")).getText())
						.replace("۱", "1")
						.replace("۲", "2")
						.replace("\u0660", "0")
						.replace("۰", "0")
						.replace("۳", "3")
						.replace("۴", "4")
						.replace("۵", "5")
						.replace("۶", "6")
						.replace("۷", "7")
						.replace("۸", "8")
						.replace("۹", "9")
						.replaceAll("[^0-9]", "");
				System.out.println(pasteData);
				activity.et.setText(pasteData);
				return;
			}

			case 4: {
				_10_find activity = this.activity;
				String vipS1 = "";
				// Row 9, column 3 of TABLE_ATAN holds the flag tested below; if the query or the
				// cursor read fails, vipS1 stays empty and only the fixed ids can pass.
				try {
					activity.c = activity.dbc.rawQuery("SELECT * FROM TABLE_ATAN", null);
					activity.c.moveToPosition(9);
					vipS1 = activity.c.getString(3);
				} catch (Exception e) {
					Toast.makeText(activity.getApplicationContext(), "chat_20", Toast.LENGTH_LONG).show();
				}
				// The single | evaluates every operand, so all three userId comparisons run even
				// when the flag already matched.
				if (vipS1.equals("s1") | activity.userId.equals("000000000000001")
						| activity.userId.equals("000000000000002")
						| activity.userId.equals("000000000000003")) {
					// vipS1 is reused: it now takes row 2, column 3 of the same table, or empty
					// text on failure, and becomes the third array element.
					try {
						activity.c = activity.dbc.rawQuery("SELECT * FROM TABLE_ATAN", null);
						activity.c.moveToPosition(2);
						vipS1 = activity.c.getString(3);
					} catch (Exception e2) {
						vipS1 = "";
						Toast.makeText(activity.getApplicationContext(), "chat_21", Toast.LENGTH_LONG).show();
					}
					String sendUserid = activity.nameid;
					String nameDe = String.valueOf(activity.nameText.getText());
					String idDe = vipS1;
					String xcMoney = String.valueOf(activity.et.getText());
					// The order is positional: sender id, displayed name, the row-2 value, then
					// the text field's contents, all under "key_name".
					String[] a = {sendUserid, nameDe, idDe, xcMoney};
					Intent intent = new Intent(activity.getApplicationContext(), _04_pm.class);
					intent.putExtra("key_name", a);
					activity.startActivity(intent);
				} else {
					Toast.makeText(activity.getApplicationContext(), "ابتدا بسته (پیام\u200cخصوصی) را با ۵۰ سکه از فروشگاه فعال نمایید!", Toast.LENGTH_LONG).show();
				}
				return;
			}
			case 5:
				this.activity.dialog.cancel();
				return;
			// Unless visitCode is exactly "1", this screen is replaced by the poolaki activity;
			// with "1" the click does nothing.
			case 6: {
				_10_find activity = this.activity;
				if (!activity.visitCode.equals("1")) {
					activity.startActivity(new Intent(activity, poolaki.class));
					activity.finish();
				}
				return;
			}
			case 7: {
				_10_find activity = this.activity;
				((ClipboardManager) activity.getSystemService("clipboard")).setText(String.valueOf(activity.lastVisit));
				return;
			}
			case 8: {
				_10_find activity = this.activity;
				// Allowed only when namek equals userId or the user is the admin; the request then
				// goes to activity.unShootUrl with JsonResponseHandler.
				if (activity.namek.equals(activity.userId) | activity.userId.equals(activity.adminId)) {
					JsonResponseHandler jsonResponseHandler = new JsonResponseHandler(activity, 1);
					ErrorReporter errorReporter = new ErrorReporter(18);
					HostRequestParams hostRequestParams = new HostRequestParams(activity, activity.unShootUrl, jsonResponseHandler, errorReporter, 5);
					activity.requestQueue.add(hostRequestParams);
				} else {
					Toast.makeText(activity.getApplicationContext(), "شما فقط میتوانید کسی را آزاد کنید که خودتان شوت کرده باشید!", Toast.LENGTH_LONG).show();
				}
				return;
			}
			// Checks run in order: average "1" blocks, then namek must be the literal "null", then
			// settingValue must exceed the parsed score. For example settingValue 5 with score "3"
			// opens the dialog, while score "5" shows the rank toast.
			case 9: {
				Toast toast;
				_10_find activity = this.activity;
				if (activity.average.equals("1")) {
					toast = Toast.makeText(activity.getApplicationContext(), "این کاربر ضد شوت است!", Toast.LENGTH_LONG);
				} else if (activity.namek.equals("null")) {
					// score is parsed outside the try below, so a non-numeric score raises
					// NumberFormatException from onClick.
					if (activity.settingValue > Integer.valueOf(activity.score)) {
						try {
							activity.dialog.setContentView(allah.reza.portegal.R.layout.dialog_shot_find);
							activity.dialog.setTitle(String.valueOf(activity.nameText.getText()));
							EditText detailsInput = (EditText) activity.dialog.findViewById(allah.reza.portegal.R.id.detelat);
							TextView dtv = (TextView) activity.dialog.findViewById(allah.reza.portegal.R.id.dtvaya);
							TextView nameTextView = (TextView) activity.dialog.findViewById(allah.reza.portegal.R.id.dtvname);
							nameTextView.setText(String.valueOf(activity.nameText.getText()));
							dtv.setText("این کاربر محروم شود؟\n\nلطفا دلیل خود را انتخاب کنید :");
							// Width -1 (match parent) and height 0 collapse the details field so
							// only the spinner is visible; the field is still handed to the shoot
							// listener.
							detailsInput.setLayoutParams(new LinearLayout.LayoutParams(-1, 0));
							// The admin gets reasonsWithOther with FindSpinnerListener; everyone
							// else gets reasons with SpinnerSelectionListener, both in the same
							// dspinner view.
							if (activity.userId.equals(activity.adminId)) {
								Spinner dspinner = (Spinner) activity.dialog.findViewById(allah.reza.portegal.R.id.dspinner);
								ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_dropdown_item_1line, activity.reasonsWithOther);
								adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
								dspinner.setAdapter(adapter);
								dspinner.setOnItemSelectedListener(new FindSpinnerListener(activity));
							} else {
								Spinner dspinner2 = (Spinner) activity.dialog.findViewById(allah.reza.portegal.R.id.dspinner);
								ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(activity, android.R.layout.simple_dropdown_item_1line, activity.reasons);
								adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
								dspinner2.setAdapter(adapter2);
								dspinner2.setOnItemSelectedListener(new SpinnerSelectionListener(activity));
							}

							Button dshot = (Button) activity.dialog.findViewById(allah.reza.portegal.R.id.dshot);
							Button dcancel = (Button) activity.dialog.findViewById(allah.reza.portegal.R.id.dbcancel);
							// The shoot button uses DialogActionListener action 20 with the
							// details field; cancel reuses this class with action 5, which closes
							// the dialog.
							dshot.setOnClickListener(new DialogActionListener(activity, detailsInput, 20));
							dcancel.setOnClickListener(new ActivityClickListener2(activity, 5));
							activity.dialog.show();
							return;
						} catch (Exception e3) {
							Toast.makeText(activity, "chat_22", Toast.LENGTH_LONG).show();
							return;
						}
					} else {
						toast = Toast.makeText(activity.getApplicationContext(), "مقام شما پایین است!", Toast.LENGTH_LONG);
					}
				} else {
					toast = Toast.makeText(activity.getApplicationContext(), "قبلا توسط «" + activity.shortName + "» شوت شده", Toast.LENGTH_LONG);
				}
				toast.show();
				return;
			}
			// Like case 0, this branch rejects only the exact text "0"; otherwise it requests
			// activity.mas with FindResponseHandler.
			default: {
				_10_find activity = this.activity;
				if (String.valueOf(activity.et.getText()).equals("0")) {
					Toast.makeText(activity.getApplicationContext(), "خطا", Toast.LENGTH_LONG).show();
				} else {
					FindResponseHandler findResponseHandler = new FindResponseHandler(activity);
					ErrorReporter errorReporter = new ErrorReporter(14);
					HostRequestParams hostRequestParams = new HostRequestParams(activity, activity.mas, findResponseHandler, errorReporter, 0);
					activity.requestQueue.add(hostRequestParams);
				}
				return;
			}
		}
	}
}
