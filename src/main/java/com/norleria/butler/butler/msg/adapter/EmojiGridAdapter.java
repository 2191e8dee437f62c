/*
 * Fills one page of an emoji grid with square ImageViews, built new for each call, with one extra
 * cell past the names. The extra last cell shows a delete icon; the others show the drawable
 * EmojiParseUtils returns for their name.
 */
package com.norleria.butler.butler.msg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.norleria.butler.R;
import com.norleria.butler.base.BasicAdapter;
import com.norleria.butler.butler.msg.utils.EmojiParseUtils;
import com.norleria.butler.common.utils.DisplayUtils;

import java.util.List;

public class EmojiGridAdapter extends BasicAdapter<String> {
    private int itemWidth=0;
    private List<String> emotionNames;
    private Context context;
    /**
     * 8dp converted to pixels, used below as a divisor rather than as a padding.
     */
    private int padding= DisplayUtils.dpToPx(8.0F);
    public EmojiGridAdapter(Context context, List<String> emotionNames, int itemWidth) {
        this.context=context;
        this.emotionNames = emotionNames;
        this.itemWidth = itemWidth;
    }

    //最后一个为删除按钮 所以加一
    @Override
    public int getCount() {
        // Count is names plus one, so getItem is only valid below emotionNames.size(); the last
        // position is the delete cell.
        return emotionNames.size()+1;
    }

    @Override
    public String getItem(int i) {
        return emotionNames.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // convertView is ignored, so every call builds a new view.
        return initItemView(i);
    }

    private ImageView initItemView(int i) {
        ImageView imageView=new ImageView(context);
        // Integer division: an item 96px wide with 24px (8dp at density 3) gives 4px padding;
        // items narrower than the divisor get 0.
        int padding=itemWidth/this.padding;
        imageView.setPadding(padding,padding,padding,padding);
        AbsListView.LayoutParams layoutParams=new AbsListView.LayoutParams(itemWidth,itemWidth);
        imageView.setLayoutParams(layoutParams);
        bindView(i,imageView);
        return imageView;
    }

    private void bindView(int position, ImageView imageView) {
        // The last position is the delete cell, never an emoji name.
        if(position==getCount()-1){
            imageView.setImageResource(R.drawable.chat_del);
        }else{
            imageView.setImageResource(EmojiParseUtils.getEmojiByName(emotionNames.get(position)));
        }
    }


}
