/*
 * Shows a list of short messages one at a time, each next to a circular avatar image, using two
 * stacked frames that take turns. The incoming frame slides up into place and fades in, while the
 * outgoing one slides up and fades out. setMessages stores the list and posts a task that reposts
 * itself every three seconds, and stopScroll removes the pending post. showingFirst and
 * messageIndex keep their values between runs and choose the next frame and message.
 */
package com.norleria.butler.common.widget.group.scroll.message.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleria.butler.R;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.image.ImageConfigImpl;
import com.norleria.butler.common.utils.image.ImageLoaderManager;
import com.norleria.butler.common.widget.SimpleLinearLayout;

import java.util.List;

public class GroupScrollMessageView extends SimpleLinearLayout {
    @BindView(R.id.tv_banner1)
    TextView tvBanner1;
    @BindView(R.id.iv_banner1)
    ImageView ivBanner1;
    @BindView(R.id.lay1)
    FrameLayout lay1;
    @BindView(R.id.tv_banner2)
    TextView tvBanner2;
    @BindView(R.id.iv_banner2)
    ImageView ivBanner2;
    @BindView(R.id.lay2)
    FrameLayout lay2;

    private List<ScrollMessages.ScrollMessage> messages;

    private Runnable scrollTask;
    private boolean showingFirst;
    /**
     * Counts the runs that showed a message. Zero marks the first run, and later runs index the
     * list modulo its size, so with three messages the fifth run (index 4) shows message 1.
     */
    private int messageIndex = 0;

    /**
     * Measured in pixels, since it feeds translationY: a frame enters from 150 below its place and
     * leaves to 150 above it.
     */
    private int slideDistance = 150;

    public GroupScrollMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupScrollMessageView(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        contentView = inflate(context, R.layout.layout_group_scroll_message, this);
        ButterKnife.bind(this);
        // The task is built after binding so that setMessages has a task to post.
        createScrollTask();
    }

    private void createScrollTask() {
        showingFirst = true;
        scrollTask = new Runnable() {
            @Override
            public void run() {
                // Returning without reposting ends the cycle until setMessages posts the task
                // again.
                if (messages.size() == 0) {
                    stopScroll();
                    setVisibility(GONE);
                    return;
                }
                setVisibility(VISIBLE);

                // The first run shows only frame one, with message 0, and hides frame two, so
                // nothing slides out.
                if (messageIndex == 0) {
                    showingFirst = true;

                    lay1.setVisibility(VISIBLE);
                    lay2.setVisibility(GONE);
                    tvBanner1.setText(messages.get(messageIndex).text);
                    ImageLoaderManager.loadImage(getContext(), ImageConfigImpl.builder().url(ImageFileUtils.getDefaultAvatarUrl()).placeholder(R.drawable.default_female_avatar_circle).errorPic(R.drawable.default_female_avatar_circle).imageView(ivBanner1).centerCrop().circle().build());
                    ObjectAnimator.ofFloat(lay1, "translationY", slideDistance, 0f).setDuration(1000).start();
                    ObjectAnimator.ofFloat(lay1, "alpha", 0f, 1f).setDuration(1000).start();

                    messageIndex++;
                } else {
                    // Later runs swap roles. For example, run two flips showingFirst to false and
                    // puts message 1 into frame two, which slides in while frame one leaves.
                    showingFirst = !showingFirst;
                    // The first run left frame two GONE, so it is shown here before either branch
                    // animates it.
                    lay2.setVisibility(VISIBLE);
                    if (showingFirst) {
                        tvBanner1.setText(messages.get(messageIndex % messages.size()).text);
                        ImageLoaderManager.loadImage(getContext(), ImageConfigImpl.builder().url(ImageFileUtils.getDefaultAvatarUrl()).placeholder(R.drawable.default_female_avatar_circle).errorPic(R.drawable.default_female_avatar_circle).imageView(ivBanner1).centerCrop().circle().build());

                        ObjectAnimator.ofFloat(lay1, "translationY", slideDistance, 0f).setDuration(1000).start();
                        ObjectAnimator.ofFloat(lay1, "alpha", 0f, 1f).setDuration(1000).start();
                        ObjectAnimator.ofFloat(lay2, "translationY", 0f, -slideDistance).setDuration(1000).start();
                        ObjectAnimator.ofFloat(lay2, "alpha", 1f, 0f).setDuration(1000).start();
                    } else {
                        tvBanner2.setText(messages.get(messageIndex % messages.size()).text);
                        ImageLoaderManager.loadImage(getContext(), ImageConfigImpl.builder().url(ImageFileUtils.getDefaultAvatarUrl()).placeholder(R.drawable.default_female_avatar_circle).errorPic(R.drawable.default_female_avatar_circle).imageView(ivBanner2).centerCrop().circle().build());

                        ObjectAnimator.ofFloat(lay1, "translationY", 0f, -slideDistance).setDuration(1000).start();
                        ObjectAnimator.ofFloat(lay1, "alpha", 1f, 0f).setDuration(1000).start();
                        ObjectAnimator.ofFloat(lay2, "translationY", slideDistance, 0f).setDuration(1000).start();
                        ObjectAnimator.ofFloat(lay2, "alpha", 0f, 1f).setDuration(1000).start();
                    }

                    messageIndex++;
                }

                // Each animation lasts one second, so with this three-second repost a message
                // rests in place for about two seconds before the next swap.
                postDelayed(scrollTask, 3000);
            }
        };
    }

    /**
     * messageIndex is not reset, so a new list continues from the current count modulo its size.
     */
    public void setMessages(List<ScrollMessages.ScrollMessage> messages) {
        this.messages = messages;
        post(scrollTask);
    }

    /**
     * Only the pending run is removed; animations already started still finish.
     */
    public void stopScroll() {
        removeCallbacks(scrollTask);
    }

}
