/*
 * Builds the about screen and wires its five buttons to one touch listener type, telling them
 * apart by an index from 0 to 4 in layout order. Each listener also gets this activity, from which
 * it starts its intent.
 */
package com.valrolio.colorspaletteproportions;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.palette.ButtonTouchListener;

/**
 * About screen: web site, store page, video channel, share the app and e-mail support.
 */
public class ClrPltAbb extends AppCompatActivity {
    public RelativeLayout webButton, adsButton, tubeButton, shareButton, mailButton;
    public String storeAppId;
    public String tubeUrl = "https://www.example.com/videos";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Read at creation, so the store and share links use the package the app is installed
        // under.
        storeAppId = getPackageName();
        webButton = findViewById(R.id.webButton);
        adsButton = findViewById(R.id.adsButton);
        tubeButton = findViewById(R.id.tubeButton);
        shareButton = findViewById(R.id.shareButton);
        mailButton = findViewById(R.id.mailButton);
        // The index selects the action this button performs. It must match the order the listener
        // expects: web 0, store 1, videos 2, share 3, mail 4.
        webButton.setOnTouchListener(new ButtonTouchListener(0, this));
        adsButton.setOnTouchListener(new ButtonTouchListener(1, this));
        tubeButton.setOnTouchListener(new ButtonTouchListener(2, this));
        shareButton.setOnTouchListener(new ButtonTouchListener(3, this));
        mailButton.setOnTouchListener(new ButtonTouchListener(4, this));
    }
}
