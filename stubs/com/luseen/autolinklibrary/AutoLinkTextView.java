// Stand-in for AutoLinkTextView (com.luseen.autolinklibrary), which no registry serves: a TextView whose text parts
// that match the chosen modes (hashtags, mentions, URLs, phone numbers, e-mail addresses, a custom regex) are
// coloured and tappable; a tap tells the AutoLinkOnClickListener the mode and the matched text. Only a tap on a link is
// taken: one on plain text (or on a text whose links no listener hears) goes on to the view's parent, such as its row.
package com.luseen.autolinklibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AutoLinkTextView extends TextView {
    private static final int DEFAULT_COLOR = Color.RED;

    private List<AutoLinkMode> modes;
    private Map<AutoLinkMode, Integer> colors;
    private String customRegex;
    private boolean underline;
    private AutoLinkOnClickListener listener;
    private ClickableSpan pressed;

    public AutoLinkTextView(Context context) {
        super(context);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAutoLinkMode(AutoLinkMode... autoLinkModes) {
        if (modes == null) {
            modes = new ArrayList<>();
        }
        for (AutoLinkMode mode : autoLinkModes) {
            if (!modes.contains(mode)) {
                modes.add(mode);
            }
        }
    }

    public void enableUnderLine() {
        underline = true;
    }

    public void setCustomRegex(String regex) {
        customRegex = regex;
    }

    public void setAutoLinkOnClickListener(AutoLinkOnClickListener listener) {
        this.listener = listener;
    }

    public void setHashtagModeColor(int color) {
        setModeColor(AutoLinkMode.MODE_HASHTAG, color);
    }

    public void setMentionModeColor(int color) {
        setModeColor(AutoLinkMode.MODE_MENTION, color);
    }

    public void setUrlModeColor(int color) {
        setModeColor(AutoLinkMode.MODE_URL, color);
    }

    public void setPhoneModeColor(int color) {
        setModeColor(AutoLinkMode.MODE_PHONE, color);
    }

    public void setCustomModeColor(int color) {
        setModeColor(AutoLinkMode.MODE_CUSTOM, color);
    }

    private void setModeColor(AutoLinkMode mode, int color) {
        if (colors == null) {
            colors = new EnumMap<>(AutoLinkMode.class);
        }
        colors.put(mode, color);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // TextView's constructor sets the text before this class's fields exist
        if (TextUtils.isEmpty(text) || modes == null || modes.isEmpty()) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        for (final AutoLinkMode mode : modes) {
            Pattern pattern = patternOf(mode);
            if (pattern == null) {
                continue;
            }
            Matcher matcher = pattern.matcher(text);
            while (matcher.find()) {
                if (matcher.end() <= matcher.start()) {
                    continue;
                }
                final String matched = matcher.group().trim();
                final int color = colors != null && colors.containsKey(mode) ? colors.get(mode) : DEFAULT_COLOR;
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (listener != null) {
                            listener.onAutoLinkTextClick(mode, matched);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(color);
                        ds.setUnderlineText(underline);
                    }
                }, matcher.start(), matcher.end(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        super.setText(spannable, BufferType.SPANNABLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            pressed = linkAt(event);
        }
        if (pressed == null) {
            return super.onTouchEvent(event);
        }
        if (action == MotionEvent.ACTION_UP && linkAt(event) == pressed) {
            pressed.onClick(this);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            pressed = null;
        }
        return true;
    }

    /** The link under the touch, or null where the touch is on plain text or beside the text. */
    private ClickableSpan linkAt(MotionEvent event) {
        Layout layout = getLayout();
        if (listener == null || layout == null || !(getText() instanceof Spanned)) {
            return null;
        }
        float x = event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        if (y < 0 || y >= layout.getHeight()) {
            return null;
        }
        int line = layout.getLineForVertical(y);
        if (x < layout.getLineLeft(line) || x >= layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        if (offset > layout.getLineStart(line) && layout.getPrimaryHorizontal(offset) > x) {
            offset--;
        }
        ClickableSpan[] links = ((Spanned) getText()).getSpans(offset, offset + 1, ClickableSpan.class);
        return links.length > 0 ? links[0] : null;
    }

    private Pattern patternOf(AutoLinkMode mode) {
        switch (mode) {
            case MODE_HASHTAG:
                return Pattern.compile("(?:^|\\s|$)#[\\p{L}0-9_]*");
            case MODE_MENTION:
                return Pattern.compile("(?:^|\\s|$|[.])@[\\p{L}0-9_]*");
            case MODE_URL:
                return Patterns.WEB_URL;
            case MODE_PHONE:
                return Patterns.PHONE;
            case MODE_EMAIL:
                return Patterns.EMAIL_ADDRESS;
            default:
                // like the library: a custom regex of two characters or fewer falls back to URLs
                return customRegex == null || customRegex.length() <= 2 ? Patterns.WEB_URL : Pattern.compile(customRegex);
        }
    }
}
