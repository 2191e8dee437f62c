package com.norleria.butler.common.test;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.luseen.autolinklibrary.AutoLinkTextView;
import com.luseen.autolinklibrary.b_2;
import com.norleria.butler.R;

/**
 * Shows a string resource in an AutoLinkTextView and opens a dialog naming each match the user
 * taps.
 */
public class AutoLinkTextViewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_autolinke);
        AutoLinkTextView textView = findViewById(R.id.active);
        textView.a();
        textView.a(b_2.MODE_HASHTAG, b_2.MODE_PHONE, b_2.MODE_URL, b_2.MODE_EMAIL, b_2.MODE_MENTION);
        // Hashtag, phone, custom and mention matches all share one highlight color; URL and email
        // get no color set here.
        textView.setHashtagModeColor(android.support.v4.content.ContextCompat.getColor(this, R.color.color_highlight));
        textView.setPhoneModeColor(android.support.v4.content.ContextCompat.getColor(this, R.color.color_highlight));
        textView.setCustomModeColor(android.support.v4.content.ContextCompat.getColor(this, R.color.color_highlight));
        textView.setMentionModeColor(android.support.v4.content.ContextCompat.getColor(this, R.color.color_highlight));

        textView.setText(getString(R.string.recommend_service_rule_one));

        textView.setAutoLinkOnClickListener(new com.luseen.autolinklibrary.c_2() {
            @Override
            public void a(b_2 mode, String matchedText) {
                // The tapped text becomes the dialog title and the mode name becomes its message.
                showDialog(matchedText,"Mode is: " + mode.toString());
            }
        });
    }


    /**
     * Builds a dialog with one OK button, which dismisses it.
     */
    private void showDialog(String title, String message) {
        android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(this);
        dialog.setMessage(message)
                .setTitle(title)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
        dialog.create().show();
    }
}
