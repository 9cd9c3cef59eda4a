/*
 * Shows the messages of one festival category as a list and shares a tapped message as plain text.
 * onCreate reads the "title" extra and picks the header image. It then scans the asset file
 * filename + ".txt" once to record the indexes of the separator lines. For each pair of
 * consecutive separators it calls textPartReader, which reopens the file and collects the lines
 * between them. The collected strings in messagesTotal back MyAdapter, whose rows start an
 * ACTION_SEND intent with the message plus vialink.
 */
package com.dorvevik.DiwaliMessages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class SelectedCategoryActivity extends AppCompatActivity {
    String filename;
    ImageView image;
    ListView listview;
    TextView title;
    int total;

    /**
     * 1-based position of the second separator in the current pair; it advances once per message,
     * so the pair (CurrentPosition - 1, CurrentPosition) walks along lineNumber.
     */
    int CurrentPosition = 1;
    BufferedReader reader;
    int lineIndex = 0;
    String output = "";
    String applink = "Hey, I just download the amazing app to send sms Diwali , New year, Bithday wishes and many category download from https://apps.example/details?id=sample.greetings";
    String vialink = "\nvia - https://apps.example/details?id=sample.greetings";
    private InterstitialAd interstitial;

    /**
     * Separator line indexes, ascending because the file is scanned from top to bottom.
     */
    ArrayList<Integer> lineNumber = new ArrayList<>();
    ArrayList<String> messagesTotal = new ArrayList<>();
    InputStream file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_category);
        interstitial = new InterstitialAd(SelectedCategoryActivity.this);

        interstitial.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

        AdView mAdViewbtm = findViewById(R.id.adView_btm);
        AdRequest adRequest = new AdRequest.Builder()

                .build();

        mAdViewbtm.loadAd(adRequest);

        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }
        });


        image = findViewById(R.id.image);
        listview = findViewById(R.id.listview);
        title = findViewById(R.id.title);
        Intent i = getIntent();
        if (i != null) {
            filename = i.getStringExtra("title");
            title.setText(filename.toUpperCase());
            // The checks run in order and use contains, so the first keyword found in the title
            // picks the image; a title matching none leaves the background unchanged.
            if (filename.contains("Dhan Teras")) {
                image.setBackgroundResource(R.drawable.dhan);

            } else if (filename.contains("Diwali")) {
                image.setBackgroundResource(R.drawable.diwali);

            } else if (filename.contains("Happy New Year")) {
                image.setBackgroundResource(R.drawable.newyear);

            } else if (filename.contains("Bhai Dooj")) {
                image.setBackgroundResource(R.drawable.bhai);

            } else if (filename.contains("Labh Pachaam")) {
                image.setBackgroundResource(R.drawable.shubh_labh);
            }
        }

        try {

            // If the asset cannot be opened, the IOException is caught and lineNumber stays empty,
            // so no messages are built and the list is empty.
            file = getAssets().open(filename + ".txt");
            reader = new BufferedReader(new InputStreamReader(file));

            String input = reader.readLine();
            Log.d("line", input);
            // Record the line numbers of the separator lines between messages
            while (input != null) {
                // A separator is any line containing twenty '=' characters. lineIndex is the
                // 0-based index of the line just read.
                if (input.contains("====================")) {
                    lineNumber.add(lineIndex);
                    input = reader.readLine();
                    lineIndex++;
                } else {
                    input = reader.readLine();
                    lineIndex++;

                }
            }
            reader.close();
        } catch (
                IOException e)

        {
            e.printStackTrace();
        }
        total = lineNumber.size() - 1;

        for (
                int separator : lineNumber)

        {
            try {

                messagesTotal.add(textPartReader(lineNumber.get(CurrentPosition - 1), lineNumber.get(CurrentPosition)));
                CurrentPosition++;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        MyAdapter adapter = new MyAdapter(this);
        listview.setAdapter(adapter);
    }

    public String textPartReader(int start, int end) throws IOException {

        // Each call opens a fresh stream from the top of the asset, so calls do not depend on the
        // reader used in onCreate.
        file = getAssets().open(filename + ".txt");
        BufferedReader in = new BufferedReader(new InputStreamReader(file));
        output = "";
        start++;
        end--;
        for (int i = 0; i < (start); i++) {

            in.readLine();
        }
        for (int i = start; i < end + 1; i++) {

            String info = in.readLine();
            // Every line is prefixed with a newline, so the result begins with "\n". The result is
            // kept in the shared field output, which is reset at the start of each call.
            output = output + "\n" + info;
        }
        in.close();
        return output;
    }

    class MyAdapter extends ArrayAdapter<String> {

        private LayoutInflater inflater;

        public MyAdapter(Context context) {
            // The adapter is backed by messagesTotal itself, so the list must be filled before
            // setAdapter is called.
            super(context, R.layout.single_message, messagesTotal);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated only when there is no recycled view; a recycled row reuses the
            // ViewHolder stored in its tag, which avoids another findViewById.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.single_message, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.text.setText(getItem(position));

            // The listener is replaced on every bind so it captures the row's current position,
            // not the position the recycled view was first built for.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
                    // The shared text is the message followed by the vialink line.
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, getItem(position) + vialink);
                    startActivity(sharingIntent);

                }
            });


            return convertView;
        }

        class ViewHolder {
            final TextView text;

            ViewHolder(View view) {

                text = view.findViewById(R.id.textview);
            }
        }

    }
}
