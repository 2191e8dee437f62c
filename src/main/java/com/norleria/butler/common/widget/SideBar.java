/*
 * Draws a vertical strip of index characters and scrolls a ListView to the matching section while
 * the user touches or drags over it. onDraw spreads the entries of indexList evenly over the
 * height and stores the cell height in itemHeight. onTouchEvent divides the touch's y by that same
 * value to pick an entry. The list adapter, unwrapped when headers are present, must implement
 * SectionIndexer and turns the entry into a position, plus amendmentPosition. A centred popup
 * shows the chosen character until the gesture ends.
 */
package com.norleria.butler.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcelable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.norleria.butler.AppAttrs;
import com.norleria.butler.R;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.Collections;

/**
 * <p/>
 * 城市选择侧边栏
 */
public class SideBar extends View {

    private final static String TAG = SideBar.class.getSimpleName();
    private ArrayList<Character> indexList;
    private ListView listView;
    private Paint paint;
    private int normalTextColor;
    private int selectedTextColor;
    private int backgroundColor;
    private int textSize;
    private TextView positionView;
    private PopupWindow popupWindow;
    private Context context;
    private SectionIndexer sectionIndexer = null;
    /**
     * Cell height in pixels; 38 applies only until the first draw replaces it with the height
     * divided by the entry count.
     */
    private int itemHeight = 38;
    // 下面这部分是用来微调的
    private int amendmentPosition = 0;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // This value is overwritten in initAttributes, which sets a dimension default and then the
        // styled attribute.
        textSize = DisplayUtils.dpToPx(16f);
        initAttributes(context, attrs, defStyleAttr);
        initIndexList();
        initPositionView();
    }

    private void initPositionView() {
        positionView = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_sidebar_position, null);
        positionView.setTextColor(ResourceHelper.getColor(R.color.white));
    }

    /**
     * 初始化索引列表
     */
    private void initIndexList() {
        if (indexList == null) {
            indexList = new ArrayList<>();
        }
        // Default entries: a leading space followed by A to Z, 27 in all, so the space takes the
        // first cell.
        Collections.addAll(indexList, new Character[]{' ', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N',
                'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'});
    }

    /**
     * 设置侧边栏索引列表
     *
     * @param characters 侧边栏索引列表
     */
    public void setIndex(ArrayList<Character> characters) {
        // The caller's list is stored by reference and replaces the defaults; null becomes an
        // empty list.
        indexList = characters;
        if (indexList == null) {
            indexList = new ArrayList<>();
        }
        invalidate();
    }

    public void setIndex(Character character) {
        if (null == indexList) {
            indexList = new ArrayList<>();
        }
        // Appends to whatever is present, including the 27 defaults; duplicates are not checked.
        indexList.add(character);
        invalidate();
    }

    public void setListView(ListView listView) {
        this.listView = listView;
        // The adapter must implement SectionIndexer or the cast throws. With header or footer
        // views ListView wraps it, so the wrapped adapter is used. A null adapter leaves
        // sectionIndexer null, and touch handling retries later.
        if (listView.getAdapter() instanceof HeaderViewListAdapter) {
            sectionIndexer = (SectionIndexer) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
        } else {
            sectionIndexer = (SectionIndexer) listView.getAdapter();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);

        // The cast applies to getY before the integer division: with itemHeight 38, y = 100 gives
        // 2, which is 'B' in the default list. Values past the end clamp to the last entry, and
        // negatives clamp to 0.
        int index = (int) event.getY() / itemHeight;
        int itemCount = indexList.size();
        if (index >= itemCount) {
            index = itemCount - 1;
        } else if (index < 0) {
            index = 0;
        }

        if (listView == null) {
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {

                //始终想获取到sectionIndexer
                if (sectionIndexer == null) {
                    // Retried on each touch because the adapter may have been set after
                    // setListView.
                    if (listView.getAdapter() instanceof HeaderViewListAdapter) {
                        sectionIndexer = (SectionIndexer) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
                    } else {
                        sectionIndexer = (SectionIndexer) listView.getAdapter();
                    }
                }

                if (sectionIndexer == null || indexList.isEmpty()) {
                    return true;
                }

                // 该索引没有对应位置时不做处理
                int position = sectionIndexer.getPositionForSection(indexList.get(index));
                if (-1 == position) {
                    return true;
                }
                // The indexer's position is in the wrapped adapter's numbering, while setSelection
                // also counts header rows; amendmentPosition shifts the result by a fixed amount.
                listView.setSelection(position + getAmendmentPosition());
                showPosition(String.valueOf(indexList.get(index)));
                break;
            }
            default:
                // Any other action, such as up or cancel, hides the popup.
                dismissPosition();
                break;
        }

        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    private void showPosition(String index) {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(positionView, DisplayUtils.dpToPx(80f), DisplayUtils.dpToPx(80f));
        }
        positionView.setText(index);
        popupWindow.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
    }

    private void dismissPosition() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        setBackgroundColor(backgroundColor);

        setText(canvas);
        invalidate();
        super.onDraw(canvas);
    }

    /**
     * 设置文字的位置
     *
     * @param canvas
     */
    private void setText(Canvas canvas) {
        initPaint();
        // The integer division happens before the conversion to float, so x is the whole-pixel
        // centre that the centre-aligned paint uses.
        float x = getMeasuredWidth() / 2;
        // For example, a height of 540 with 27 entries gives 20 px cells; each baseline sits at
        // the bottom of its cell, from 20 for entry 0 to 540 for entry 26.
        itemHeight = getMeasuredHeight() / getIndexCount();
        for (int i = 0; i < indexList.size(); i++) {
            float y = itemHeight * i + itemHeight;
            canvas.drawText(String.valueOf(indexList.get(i)), x, y, paint);
        }
    }

    /**
     * 获取当前显示索引格的数量
     *
     * @return
     */
    private int getIndexCount() {
        // Never returns 0, so the division in setText cannot divide by zero when the list is
        // empty.
        return (indexList != null && indexList.size() > 0) ? indexList.size() : 1;
    }


    @Override
    protected Parcelable onSaveInstanceState() {
        dismissPosition(); // 界面将销毁时，需要关闭索引提示弹窗
        return super.onSaveInstanceState();
    }

    public int getAmendmentPosition() {
        return amendmentPosition;
    }

    public void setAmendmentPosition(int amendmentPosition) {
        this.amendmentPosition = amendmentPosition;
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Reads the CitySelectionSideBar attributes from the layout and theme; each read below
        // falls back to the default assigned just before it.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                AppAttrs.Styleables.CitySelectionSideBar,
                defStyleAttr, 0);
        // 初始化默认值
        normalTextColor = ResourceHelper.getColor(R.color.color_text_content);
        selectedTextColor = ResourceHelper.getColor(R.color.color_black_50);
        backgroundColor = ResourceHelper.getColor(R.color.transparent);
        textSize = (int) context.getResources().getDimension(R.dimen.dimens_11sp);

        // The text size is read as a plain integer of pixels.
        normalTextColor = a.getColor(R.styleable.CitySelectionSideBar_cssb_normalTextColor, normalTextColor);
        selectedTextColor = a.getColor(R.styleable.CitySelectionSideBar_cssb_selectedTextColor, selectedTextColor);
        backgroundColor = a.getColor(R.styleable.CitySelectionSideBar_cssb_backgroundColor, backgroundColor);
        textSize = a.getInt(R.styleable.CitySelectionSideBar_cssb_textSize, textSize);

        a.recycle();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(normalTextColor);
        paint.setTextSize(textSize);
        paint.setFlags(TextPaint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
    }
}
