/*
 * Launch screen that passes itself to MyApplication.showAdIfAvailable and waits for the completion
 * callback. Only then does it open MainActivity and finish, so pressing back from the main screen
 * does not return here.
 */
package com.fennonia.digital.hud.gpsspeedometer.odometer;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: shows the app-open ad when one is ready, then opens MainActivity.
 */
public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ((MyApplication) getApplication()).showAdIfAvailable(this, new MyApplication.OnShowAdCompleteListener() {
            @Override
            public void onShowAdComplete() {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        });
    }
}
