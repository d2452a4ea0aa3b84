/*
 * Shows the splash layout and starts a SplashTimer with this activity and a 5000 ms duration; the
 * progress bar and a progress counter starting at zero are public fields.
 */
package com.valrolio.colorspaletteproportions;

import app.palette.SplashTimer;

import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

// Cuando la app se está cargando
public class Splash extends AppCompatActivity {

    private static final int NONE = 0;
    public ProgressBar loadingBar;
    public int progress = NONE;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        new SplashTimer(this, 5000L)
                .start();
        loadingBar = findViewById(R.id.prgLoading);
    }

}
