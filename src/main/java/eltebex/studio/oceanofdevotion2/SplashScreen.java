package eltebex.studio.oceanofdevotion2;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SplashScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // Waits 1.5 s off the main thread. The finally block starts AppBaseActivity even if the
        // sleep is interrupted, unless the splash was left meanwhile (onPause finishes it).
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(1500);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                   Intent intent = new Intent(SplashScreen.this,AppBaseActivity.class);
                   if (!isFinishing()) startActivity(intent);
                }
            }
        }.start();
    }
    @Override
    protected void onPause() {
        // Finishing on pause drops the splash from the back stack, so Back never returns here.
        super.onPause();
        finish();
    }
}
