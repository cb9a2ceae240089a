/*
 * Splash screen that shows activity_splash for 1500 ms, then closes itself and opens
 * NavigationActivity with a fade, passing on the StartKOTD extra if one arrived.
 */
package com.selnolio.kanjiotd;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        int sdkVersion = Build.VERSION.SDK_INT;
        // wrapContext receives the base context before it is attached to the activity.
        AppKOTD.getInstance().getBusiness().wrapContext(base);
        super.attachBaseContext(base);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setTitle(this.getString(R.string.app_name));

        setContentView(R.layout.activity_splash);

        // The no-argument Handler posts to the looper of the creating thread, here the main
        // thread, so the delayed block runs on the UI thread.
        new Handler()
                .postDelayed(
                        () -> {
                            SplashActivity.this.finish();

                            Intent intent = new Intent(getBaseContext(), NavigationActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            if (getIntent().hasExtra("StartKOTD")) {
                                intent.putExtra("StartKOTD", getIntent().getStringExtra("StartKOTD"));
                            }

                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }, 1500L
                );
    }
}
