/*
 * Provides a footer for a pull-to-load list: a progress bar and a hint text inside an inflated
 * layout. setState chooses which of them shows and which hint string is displayed. The height and
 * bottom margin of the inner footer view are changed through its LinearLayout params, so callers
 * can collapse or expand it and grow or shrink its margin. Both constructors run the same init,
 * which must finish before any other method, since every one of them uses the looked-up child
 * views. getmFootTextView exposes the hint text view so callers can set its text directly.
 */
package com.norleria.butler.common.widget.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norleria.butler.R;

public class ListViewFooter extends LinearLayout {
	
    /** 上下文. */
	private Context context;
	/** 底部View. */
	private View footerView;
	/** 加载状态进度条. */
	private View progressBar;
	/** 底部文本View. */
	private TextView hintText;
	
    public ListViewFooter(Context context) {
        super(context);
        init(context);
    }

    public ListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    /**
     * 跟根据状态进行不同样式的显示.
     *
     * @param state 状态
     */
    public void setState(int state) {
        // Both views are reset first; each branch below then shows only what its state needs.
        hintText.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.GONE);
        // State 1 shows the ready hint. State 2 shows the progress bar and leaves the hint text as
        // it was. Any other value shows the normal hint.
        if (state == 1) {
            hintText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            hintText.setText(R.string.pull_footer_hint_ready);
        } else if (state == 2) {
            progressBar.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.VISIBLE);
        } else {
            hintText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            hintText.setText(R.string.pull_footer_hint_normal);
        }
    }
    
    /**
     * 设置底部Margin高度.
     *
     * @param bottomMagin 高度
     */
    public void setBottomMargin(int bottomMagin) {
        // Negative margins are ignored, and the previous margin stays.
        if (bottomMagin < 0) return ;
        LayoutParams lp = (LayoutParams) footerView.getLayoutParams();
        lp.bottomMargin = bottomMagin;
        footerView.setLayoutParams(lp);
    }
    
    /**
     * 获取底部Margin高度.
     *
     * @return  the bottom margin
     */
    public int getBottomMargin() {
        LayoutParams lp = (LayoutParams) footerView.getLayoutParams();
        return lp.bottomMargin;
    }
    
    /**
     * 隐藏底部view.
     */
    public void collapse() {
        // A height of 0 hides the footer view but keeps it in the layout. expand brings it back by
        // restoring WRAP_CONTENT.
        LayoutParams lp = (LayoutParams) footerView.getLayoutParams();
        lp.height = 0;
        footerView.setLayoutParams(lp);
    }

    /**
     * 展开底部view.
     */
    public void expand() {
        LayoutParams lp = (LayoutParams) footerView.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        footerView.setLayoutParams(lp);
    }
    
    /**
     * 初始化.
     *
     * @param context the context
     */
    private void init(Context context) {
    	this.context = context;
        // Inflated without a parent, so the layout params are set explicitly after the view is
        // added.
        LinearLayout moreView = (LinearLayout)LayoutInflater.from(this.context).inflate(R.layout.layout_listview_footer, null);
        addView(moreView);
        moreView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        
        // The cast in the margin and height methods assumes footerView's layout params are
        // LinearLayout params.
        footerView = moreView.findViewById(R.id.footer_view);
        progressBar = moreView.findViewById(R.id.footer_progressbar);
        hintText = moreView.findViewById(R.id.footer_textview);
    }
    
    /**
     * 获取显示文本的TextView.
     *
     * @return the m foot text view
     */
    public TextView getmFootTextView() {
		return hintText;
	}
}
