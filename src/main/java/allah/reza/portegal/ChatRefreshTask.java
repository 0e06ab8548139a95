package allah.reza.portegal;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import ir.tapsell.plus.ChatRequest;
import ir.tapsell.plus.ErrorReporter;

/**
 * Periodic chat refresher. Each run reposts a fresh instance 500 ms later, so the loop lasts as
 * long as runs complete and the activity is not finishing or destroyed.
 */
public final class ChatRefreshTask implements Runnable {
    public final _02_chat activity;

    public ChatRefreshTask(_02_chat chatActivity) {
        activity = chatActivity;
    }

    @TargetApi(Build.VERSION_CODES.O_MR1)
    @SuppressLint({"Range", "SetTextI18n", "ResourceType", "NotifyDataSetChanged"})
    @Override
    public final void run() {

        // Rotation and background swapping only happen on API levels above 26.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {//26
            if(!activity.songStatus.equals("stop")) {
                // --- تغییر پس زمینه و جهت چرخش به صورت همزمان
                // تعیین جهت چرخش جدید
                if (activity.soundType == 0 & activity.chatMode == 100) {
                    // تغییر به جهت 10 درجه
                    activity.listPosition = 10;
                    activity.soundType = 1;  // به حالت جهت جدید

                    // تغییر پس زمینه
                    activity.backgroundLayout.setBackgroundResource(R.drawable.bg2); // پس زمینه برای جهت 10 درجه
                    activity.upmLayout.setBackgroundResource(R.drawable.x1);
                } else {
                    // تغییر به جهت 350 درجه
                    activity.listPosition = 350;
                    activity.soundType = 0;

                    // تغییر پس زمینه
                    activity.backgroundLayout.setBackgroundResource(R.drawable.bg3); // پس زمینه برای جهت 350 درجه
                    activity.upmLayout.setBackgroundResource(R.drawable.x2);
                }

                // اعمال همزمان جهت چرخش به همه المان‌ها
                activity.soundLabel.setRotation(activity.listPosition);
                activity.menuButton.setRotation(activity.listPosition);
                activity.inbox2View.setRotation(activity.listPosition);
                activity.inbox1View.setRotation(activity.listPosition);
                activity.firstEmojiView.setRotation(activity.listPosition);
                activity.titleView.setRotation(activity.listPosition);
                activity.settingsButton.setRotation(activity.listPosition);

                // Assumes `emojiViews` holds at least 70 views; a shorter array throws here,
                // outside any catch, and stops the refresh loop.
                for (int i = 0; i < 70; i++) {
                    activity.emojiViews[i].setRotation(activity.listPosition);
                }
            }
        }

        // `loadCount` remembers that the list was scrolled away from the top. When the list
        // returns to position 0, messages are reloaded once and the flag is cleared.
        int last_message = activity.getListView().getFirstVisiblePosition();
        activity.pageCount = last_message;
        if (activity.pageCount > 0) {
            activity.loadCount = 1;
        } else if (activity.pageCount == 0 && activity.loadCount == 1) {
            activity.loadMessageList();
            activity.newPointsView.setVisibility(View.INVISIBLE);
            activity.loadCount = 0;
        }

        // Cycles through 0..10, i.e. 11 values.
        ++activity.pageIndex;
        if (activity.pageIndex > 10) {
            activity.pageIndex = 0;
        }

        ++activity.maxDelay;
        try {
            // اجرای کوئری برای دریافت اطلاعات از جدول
            if (activity.cursor != null && !activity.cursor.isClosed()) {
                activity.cursor.close();
            }
            activity.cursor = activity.database.rawQuery("SELECT * FROM TABLE_ATAN", null);
            activity.cursor.moveToPosition(0);
            if (activity.cursor.getString(3) != null) {
                // `selectedIndex` updates only when row 0 column 3 is non-null; a non-numeric
                // value is swallowed by the catch.
                activity.selectedIndex = Integer.valueOf(activity.cursor.getString(3));
            }
            activity.cursor.moveToPosition(17 - activity.rowOffset);
            activity.cursor.getString(1);
        } catch (Exception ex) {
            // خطا نادیده گرفته می‌شود
        }

        try {
            // read new chat updates
            // در صورت برابر بودن مقدار خوانده‌شده از پایگاه داده با مقدار فعلی و باز بودن اینترنت، درخواست خواندن پیام‌ها ارسال می‌شود
            if (activity.selectedIndex == activity.selectedUserId && activity.isNetworkAvailable()) {
                InboxResponseHandler responseHandler = new InboxResponseHandler(activity);

                ErrorReporter customErrorListener = new ErrorReporter(24);

                ChatRequest inboxRequest = new ChatRequest(activity, activity.readUrl, responseHandler, customErrorListener, 3);

                // اضافه کردن درخواست به صف
                activity.adManager.add(inboxRequest);
            }

            // The notification sound plays once per increase of `retryCount`: `scrollPosition` is
            // then set to match, so later ticks skip this block until it grows again.
            if (activity.retryCount > activity.scrollPosition) {
                try {
                    activity.cursor = activity.database.rawQuery("SELECT * FROM TABLE_ATAN", null);
                    activity.cursor.moveToPosition(1);
                    activity.database.execSQL("UPDATE TABLE_ATAN SET s1 = 'inbox_1' WHERE ID = '12'");
                    activity.soundFile = String.valueOf(activity.cursor.getString(2));
                } catch (Exception ex) {
                    Toast.makeText(activity, "chat_27", Toast.LENGTH_LONG).show();
                }
                if(activity.soundFile.equals("ding1")) {
                    if (activity.soundPlayer != null) {
                        activity.soundPlayer.release();
                    }
                    activity.soundPlayer = MediaPlayer.create(activity, R.raw.new_msg);
                    activity.soundPlayer.setLooping(false);
                    activity.soundPlayer.setVolume(100, 100);
                    activity.soundPlayer.start();
                }
                activity.scrollPosition = activity.retryCount;
            }
        } catch (Exception ignored) {
            Toast.makeText(activity, "chat_28", Toast.LENGTH_LONG).show();
        }

        // The handler is created on the current thread's looper, so the next run happens on the
        // same thread.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            new Handler().postDelayed(new ChatRefreshTask(activity), 500);
        }
    }
}
