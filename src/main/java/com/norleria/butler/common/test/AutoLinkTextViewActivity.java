/*
 * Shows one auto-linking text view that underlines and colors hashtags, phone numbers, URLs,
 * emails and mentions found in a string resource. When a match is tapped, a dialog names it.
 * onCreate sets the layout, link modes, colors, text and click listener, and every tap goes
 * through showDialog.
 */
package com.norleria.butler.common.test;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.norleria.butler.R;

public class AutoLinkTextViewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_autolinke);
        AutoLinkTextView textView = findViewById(R.id.active);
        textView.enableUnderLine();
        textView.addAutoLinkMode(AutoLinkMode.MODE_HASHTAG, AutoLinkMode.MODE_PHONE, AutoLinkMode.MODE_URL, AutoLinkMode.MODE_EMAIL, AutoLinkMode.MODE_MENTION);
        textView.setHashtagModeColor(android.support.v4.content.ContextCompat.getColor(this, R.color.color_highlight));
        textView.setPhoneModeColor(android.support.v4.content.ContextCompat.getColor(this, R.color.color_highlight));
        textView.setCustomModeColor(android.support.v4.content.ContextCompat.getColor(this, R.color.color_highlight));
        textView.setMentionModeColor(android.support.v4.content.ContextCompat.getColor(this, R.color.color_highlight));

        textView.setText(getString(R.string.recommend_service_rule_one));

        textView.setAutoLinkOnClickListener(new com.luseen.autolinklibrary.AutoLinkOnClickListener() {
            @Override
            public void onAutoLinkTextClick(AutoLinkMode mode, String matchedText) {
                // The tapped text becomes the dialog title, and the mode's string form follows the
                // fixed "Mode is: " prefix in the message.
                showDialog(matchedText,"Mode is: " + mode.toString());
            }
        });
    }


    /**
     * Builds a dialog on every call, so each tap opens a fresh dialog rather than reusing one.
     */
    private void showDialog(String title, String message) {
        android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(this);
        // Because the dialog is not cancelable, a back press does not close it; only the OK button
        // does.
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
