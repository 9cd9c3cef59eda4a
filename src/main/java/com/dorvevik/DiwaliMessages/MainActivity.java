/*
 * Main screen that loads two banner ads plus a full-screen interstitial, and opens the message
 * list for a tapped festival category. Each category view carries a numeric tag. clicked maps tags
 * 1 to 5 to a title string and passes it as the "title" extra to SelectedCategoryActivity.
 */
package com.dorvevik.DiwaliMessages;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {

    private InterstitialAd interstitial;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        interstitial = new InterstitialAd(MainActivity.this);

        interstitial.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

        AdView mAdView = findViewById(R.id.adView);
        AdView mAdViewbtm = findViewById(R.id.adView_btm);
        // One AdRequest is built once and reused for both banners and the interstitial.
        AdRequest adRequest = new AdRequest.Builder()

                .build();
        mAdView.loadAd(adRequest);
        mAdViewbtm.loadAd(adRequest);

        interstitial.loadAd(adRequest);
        // The interstitial is shown from onAdLoaded, so it appears as soon as loading finishes
        // rather than on a user action.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }
        });


    }

    public void clicked(View view) {
        // The tag must be a decimal integer string; a non-numeric or missing tag makes this line
        // throw.
        int position = Integer.parseInt(view.getTag().toString());
        Intent i = new Intent(this, SelectedCategoryActivity.class);
        // Each title must equal an asset file name without ".txt", because the next screen opens
        // title + ".txt". A tag outside 1 to 5 starts the activity with no "title" extra.
        switch (position) {
            case 1:
                i.putExtra("title", "Dhan Teras");
                break;
            case 2:
                i.putExtra("title", "Diwali");
                break;
            case 3:
                i.putExtra("title", "Happy New Year");
                break;
            case 4:
                i.putExtra("title", "Bhai Dooj");
                break;
            case 5:
                i.putExtra("title", "Labh Pachaam");
                break;
        }
        startActivity(i);
    }
}
