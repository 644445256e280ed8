/*
 * Shows a loading screen for about five seconds, then opens MainActivity and finishes itself. A
 * Timer ticks once per second from creation. Each tick moves to the UI thread and works out the
 * remaining seconds from the start time. It then redraws a dotted status text and the progress
 * bar. When the count reaches zero, it cancels the timer and switches screens.
 */
package com.branetor.selfhelp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.branetor.selfhelp.R;

import java.util.Timer;
import java.util.TimerTask;

public class LoadActivity extends AppCompatActivity {
    private Timer mTimer;
    private TimerTask mTimerTask;
    ProgressBar progressBar;
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_syning);
        progressBar = findViewById(R.id.pb_syn);
        textView = findViewById(R.id.tv_pop_connect_status);

        startTimer();
    }

    private void startTimer(){
        // Captured once, so every tick measures elapsed time from the same start point.
        final long mLastActionTime = System.currentTimeMillis();
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    // Remaining whole seconds, truncated by integer division: a tick at 0 ms gives
                    // 5, at 4000 ms gives 1, and at 5000 ms gives 0.
                    long newTime = (mLastActionTime - System.currentTimeMillis() + 5000) / 1000;
                    StringBuffer str = new StringBuffer();
                    // One dot per remaining second, so the dots shrink from five to none.
                    for (int i = 0;i < newTime;i++){
                        str.append(".");
                    }
                    textView.setText("系统加载中"+str.toString());
                    // With 4 seconds left this gives 90 - 80 = 10, with 1 left it gives 70, and at
                    // 0 it gives 90.
                    progressBar.setProgress(Integer.parseInt(String.valueOf(90 - 20*newTime)));
                    if (0 == newTime){
                        // The timer is cancelled before launching, so a later tick cannot start
                        // MainActivity a second time.
                        stopTimer();
                        Intent intent = new Intent(LoadActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        };
        mTimer.schedule(mTimerTask,0,1000);
    }

    public void stopTimer() {
        mTimer.cancel();
    }
}
