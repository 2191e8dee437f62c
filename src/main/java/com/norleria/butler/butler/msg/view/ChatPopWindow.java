/*
 * A full-screen popup with a translucent dark backdrop. Its content is inflated and handed to
 * ButterKnife, which fills chatPopLayout through the generated binding. Showing it as a drop-down
 * starts the popwin_in animation on that inner layout and then displays the window. With a null
 * context nothing is inflated or bound.
 */
package com.norleria.butler.butler.msg.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleria.butler.R;

public class ChatPopWindow extends PopupWindow{

    private Context mContext = null;
    private LayoutInflater inflater = null;
    private View mView = null;
    /**
     * Package-private so the generated binding class can assign it directly.
     */
    @BindView(R.id.chat_pop_layout)
    LinearLayout chatPopLayout;
    private int fromYDelta;

    public ChatPopWindow(Context context){
        mContext = context;
        init();

    }


    private void init(){
        initView();
        initPopupView();
    }

    private void initView(){
        if(mContext == null){
            return ;
        }
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.layout_chat_popupwindow,null);
        // Must follow the inflate, since the binding looks up chat_pop_layout inside mView and
        // fails if it is absent.
        ButterKnife.bind(this,mView);
        setContentView(mView);
    }


    private void initPopupView(){

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // Focusable and outside-touchable together let a tap outside the window, or the back key,
        // close it.
        setFocusable(true);

        setOutsideTouchable(true);

        // ARGB black with alpha 0x60 (96 of 255, about 38%), drawn behind the content across the
        // whole screen.
        setBackgroundDrawable(new ColorDrawable(0x60000000));


    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void showAsDropDown(View anchor) {

        // The animation is set on the inner layout, not the window, so only the content slides in
        // over the dimmed backdrop.
        Animation translateAnimation = AnimationUtils.loadAnimation(mContext, R.anim.popwin_in);
        chatPopLayout.startAnimation(translateAnimation);
        super.showAsDropDown(anchor);
    }
}
