/*
 * Frame layout that holds one content child plus five state views (error, empty, progress, network
 * error and custom) and switches which of them is visible. The constructor inflates each state
 * view from an attribute or a default layout, adds them hidden, and wires the reload buttons of
 * both error views to one shared listener. Every add path goes through registerContentView, which
 * takes the first other child as content, and onFinishInflate then rejects a second such child.
 * The show methods record a state code and call switchView, and the set...View methods swap a
 * state layout unless that state is showing.
 */
package com.norleria.butler.common.widget.multiplestatelayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.norleria.butler.R;

/**
 * 多状态视图控件
 */
public class MultipleStateFrameLayout extends FrameLayout {
    // 0 error, 1 empty, 2 progress, 3 content, 4 network error, 5 custom
    public int state = 3;

    /**
     * Read at click time, so it may be set before or after the buttons are wired; while it is
     * null, reload clicks do nothing.
     */
    private OnReloadListener reloadListener;

    private View emptyView;
    private View errorView;
    private View progressView;
    private View netErrorView;
    private View customView;
    private View contentView;

    /**
     * The view switchView last made visible. It starts as a detached placeholder and becomes the
     * content child once one registers.
     */
    private View currentView;

    /**
     * Kept so the set...View methods can inflate replacement layouts later.
     */
    private LayoutInflater inflater;

    public MultipleStateFrameLayout(Context context) {
        this(context, null);
    }

    public MultipleStateFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStateFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        // State views are added here in the constructor, before any XML children, so a content
        // child from XML is drawn above them.
        inflateStateViews(context, attrs);

        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        netErrorView.setVisibility(GONE);
        customView.setVisibility(GONE);


        // The placeholder is never attached, so switchView has something to hide even before any
        // content child registers.
        currentView = new View(getContext()); //default empty view
        state = 3;
        // Runs after inflation so that both error views exist when their buttons are looked up.
        setupReloadButtons();
    }

    private void inflateStateViews(Context context, AttributeSet attrs) {
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MultipleStateFrameLayout, 0, 0);

        //Obtain resources from xml
        int errorId;
        int emptyId;
        int progressId;
        int netErrorId;
        int customId;

        try {
            // -1 means the attribute is absent, and the matching default layout is used instead.
            errorId = attributes.getResourceId(R.styleable.MultipleStateFrameLayout_msfl_errorView, -1);
            emptyId = attributes.getResourceId(R.styleable.MultipleStateFrameLayout_msfl_emptyView, -1);
            progressId = attributes.getResourceId(R.styleable.MultipleStateFrameLayout_msfl_progressView, -1);
            netErrorId = attributes.getResourceId(R.styleable.MultipleStateFrameLayout_msfl_netErrorView, -1);
            customId = attributes.getResourceId(R.styleable.MultipleStateFrameLayout_msfl_customView, -1);
        } finally {
            // Recycled in finally so the TypedArray is returned even if a lookup throws.
            attributes.recycle();
        }

        inflater = LayoutInflater.from(context);

        if (emptyId != -1) {
            // Passing this with attachToRoot false gives each view FrameLayout params without
            // attaching it; addView below attaches it.
            emptyView = inflater.inflate(emptyId, this, false);
        } else {
            emptyView = inflater.inflate(R.layout.view_empty, this, false);
        }

        if (errorId != -1) {
            errorView = inflater.inflate(errorId, this, false);
        } else {
            errorView = inflater.inflate(R.layout.view_error, this, false);
        }

        if (progressId != -1) {
            progressView = inflater.inflate(progressId, this, false);
        } else {
            progressView = inflater.inflate(R.layout.view_progress, this, false);
        }

        if (netErrorId != -1) {
            netErrorView = inflater.inflate(netErrorId, this, false);
        } else {
            netErrorView = inflater.inflate(R.layout.view_net_error, this, false);
        }

        if (customId != -1) {
            customView = inflater.inflate(customId, this, false);
        } else {
            customView = inflater.inflate(R.layout.view_custom, this, false);
        }

        // All five fields are assigned before the first addView, so registerContentView recognises
        // each one as a state view and none is taken as content.
        addView(errorView);
        addView(emptyView);
        addView(progressView);
        addView(netErrorView);
        addView(customView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the XML children have been added, so the count covers them.
        validateChildCount();
    }

    private void validateChildCount() {
        int childCount = 0;

        // Counts children that are not state views. More than one throws; zero is allowed and
        // leaves showContent with nothing to show.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != emptyView
                    && getChildAt(i) != errorView
                    && getChildAt(i) != progressView && getChildAt(i) != netErrorView
                    && getChildAt(i) != customView)
                childCount++;
        }
        if (childCount > 1) {
            throw new RuntimeException("only one child view allow!");
        }
    }

    /**
     * Each show method records its state code before switching, and the set...View methods read
     * that code to refuse replacing the view on screen.
     */
    public void showContent() {
        state = 3;
        switchView(contentView);
    }

    public void showError() {
        state = 0;
        switchView(errorView);
    }

    public void showEmpty() {
        state = 1;
        switchView(emptyView);
    }

    public void showProgress() {
        state = 2;
        switchView(progressView);
    }

    public void showNetError() {
        state = 4;
        switchView(netErrorView);
    }

    public void showCustom() {
        state = 5;
        switchView(customView);
    }

    /**
     * The methods from here down to showLoadingView only delegate to the show methods above.
     */
    public void showContentView() {
        showContent();
    }

    public void showEmptyView() {
        showEmpty();
    }

    public void showErrorView() {
        showError();
    }

    /**
     * The error view, whose reload button asks the page to try again.
     */
    public void showRetry() {
        showError();
    }

    public void showNoNetwork() {
        showNetError();
    }

    public void showNoNetworkView() {
        showNetError();
    }

    public void showLoading() {
        showProgress();
    }

    public void showLoadingView() {
        showProgress();
    }

    /**
     * 状态切换
     *
     * @param newView
     */
    private void switchView(View newView) {
        // Showing the state that is already current and visible does nothing.
        if (currentView == newView && currentView.getVisibility() == VISIBLE) {
            return;
        }

        // The previous view is hidden even when newView is null, so showContent without a content
        // child leaves every view hidden.
        if (currentView != null && currentView.getVisibility() != GONE) {
            currentView.setVisibility(GONE);
        }

        if (newView == null) {
            return;
        }

        currentView = newView;

        if (currentView.getVisibility() != VISIBLE) {
            currentView.setVisibility(VISIBLE);
        }
    }

    /**
     * Called from every add path. Only the first child that is not one of the state views becomes
     * content, and once contentView is set, later calls change nothing.
     */
    private void registerContentView(View child) {
        if (contentView == null && child != errorView && child != progressView && child != emptyView
                && child != netErrorView && child != customView) {
            contentView = child;
            currentView = contentView;
        }
    }

    public void setOnReloadListener(OnReloadListener listener) {
        reloadListener = listener;
    }

    private void setupReloadButtons() {
        bindReloadButton(errorView, R.id.multiple_state_layout_error_btn_reload);
        bindReloadButton(netErrorView, R.id.multiple_state_layout_net_error_btn_reload);
    }

    public View getEmptyView() {
        return emptyView;
    }

    public View getErrorView() {
        return errorView;
    }

    public View getCurrentShowingView() {
        return currentView;
    }

    public View getProgressView() {
        return progressView;
    }

    public View getCustomView() {
        return customView;
    }

    /**
     * Returns without change while the custom state is showing, so the visible view is never
     * removed. Otherwise the new view is assigned before addView, so it is not taken as content,
     * and then hidden.
     */
    public void setCustomView(int customId) {
        if (state == 5) {
            return;
        } else {
            removeView(customView);
            customView = inflater.inflate(customId, this, false);
            addView(customView);
            hideView(customView);
        }
    }

    /**
     * Same guard and order as setCustomView, keyed on state 1.
     */
    public void setEmptyView(int emptyId) {
        if (state == 1) {
            return;
        } else {
            removeView(emptyView);
            emptyView = inflater.inflate(emptyId, this, false);
            addView(emptyView);
            hideView(emptyView);
        }
    }

    /**
     * Both the default and the custom error layouts must contain their reload button id, or
     * findViewById returns null and this throws.
     */
    private void bindReloadButton(View stateView, int buttonId) {
        stateView.findViewById(buttonId).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reloadListener != null) {
                    reloadListener.onReload(v);
                }
            }
        });
    }

    /**
     * Only a VISIBLE view is changed; INVISIBLE views and null are left alone.
     */
    private void hideView(View view) {
        if (view != null && view.getVisibility() == VISIBLE) {
            view.setVisibility(GONE);
        }
    }

    public void setErrorView(int errorId) {
        if (state == 0) {
            return;
        } else {
            removeView(errorView);
            errorView = inflater.inflate(errorId, this, false);

            addView(errorView);
            hideView(errorView);
            // The reload listener was attached to the old view's button, so the new layout's
            // button must be wired again.
            bindReloadButton(errorView, R.id.multiple_state_layout_error_btn_reload);
        }
    }

    public void setProgressView(int progressId) {
        if (state == 2) {
            return;
        } else {
            removeView(progressView);
            progressView = inflater.inflate(progressId, this, false);

            addView(progressView);
            hideView(progressView);
        }
    }

    public void setNetErrorView(int netErrorId) {
        if (state == 4) {
            return;
        } else {
            removeView(netErrorView);
            netErrorView = inflater.inflate(netErrorId, this, false);

            addView(netErrorView);
            hideView(netErrorView);
            // Rewired for the same reason as in setErrorView.
            bindReloadButton(netErrorView, R.id.multiple_state_layout_net_error_btn_reload);
        }
    }

    /**
     * Every add overload registers the child before adding it, so content is found however the
     * child arrives, including through layout inflation.
     */
    @Override
    public void addView(View child) {
        registerContentView(child);
        super.addView(child);
    }

    @Override
    public void addView(View child, int index) {
        registerContentView(child);
        super.addView(child, index);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        registerContentView(child);
        super.addView(child, index, params);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        registerContentView(child);
        super.addView(child, params);
    }

    @Override
    public void addView(View child, int width, int height) {
        registerContentView(child);
        super.addView(child, width, height);
    }

    /**
     * The in-layout add paths do not go through addView, so they register the child too.
     */
    @Override
    protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params) {
        registerContentView(child);
        return super.addViewInLayout(child, index, params);
    }

    @Override
    protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params,
                                      boolean preventRequestLayout) {
        registerContentView(child);
        return super.addViewInLayout(child, index, params, preventRequestLayout);
    }

    /**
     * Receives the clicked reload button from either error view.
     */
    public interface OnReloadListener {
        void onReload(View v);
    }
}
