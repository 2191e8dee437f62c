/*
 * Drives up to three WheelView columns inside a given view, either as a cascading picker or as
 * independent lists. In linked mode setPicker stores a tree of items: the second column's list is
 * chosen by the first index, and the third column's by the first two. Item listeners rebuild the
 * lower columns whenever an upper one moves, clamp the old positions into the new lists, and
 * report all three indices to an OnOptionsSelectListener. setNonLinkagePicker instead fills each
 * column from its own flat list. Call setLinkage and setOptionsSelectListener before the picker
 * setters, because those setters check them when deciding which listeners to attach.
 */
package com.norleria.butler.common.widget.dialog;

import android.graphics.Typeface;
import android.view.View;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.contrarywind.listener.OnItemSelectedListener;
import com.norleria.butler.common.widget.contrarywind.view.WheelView;
import com.norleria.butler.common.widget.picker.adapter.ArrayWheelAdapter;
import com.norleria.butler.common.widget.picker.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsWheelHelper<T> {
    private List<T> options1Items;
    /**
     * Indexed by the first wheel's position; each inner list fills the second wheel.
     */
    private List<List<T>> options2Items;
    /**
     * Indexed by the first and then the second position; the innermost list fills the third wheel.
     */
    private List<List<List<T>>> options3Items;
    /**
     * Read when setPicker attaches listeners and whenever setCurrentItems runs; defaults to
     * linked.
     */
    private boolean linkage = true;
    /**
     * When true, moving an upper wheel puts the lower wheels back at index 0 instead of keeping
     * their clamped positions.
     */
    private boolean restorePosition;
    private OnItemSelectedListener firstSelectListener;
    private OnItemSelectedListener secondSelectListener;
    private OnOptionsSelectListener optionsSelectListener;

    private WheelView wheelOptions1;
    private WheelView wheelOptions2;
    private WheelView wheelOptions3;
    private View rootView;
    private float lineSpacingMultiplier;
    private int textColorCenter;
    private int textColorOut;
    private int dividerColor;
    private WheelView.DividerType dividerType;

    /**
     * The view must contain WheelViews with ids options1, options2 and options3; every later call
     * works through these three.
     */
    public OptionsWheelHelper(View view, boolean restorePosition) {
        this.restorePosition = restorePosition;
        rootView = view;
        wheelOptions1 = view.findViewById(R.id.options1);
        wheelOptions2 = view.findViewById(R.id.options2);
        wheelOptions3 = view.findViewById(R.id.options3);
    }

    public void setPicker(List<T> options1Items,
                          List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        // 选项1
        wheelOptions1.setAdapter(new ArrayWheelAdapter<>(this.options1Items));// 设置显示数据
        wheelOptions1.setCurrentItem(0);// 初始化时显示的数据
        // 选项2
        if (this.options2Items != null) {
            // The initial adapters read index 0, and 0 then 0 for the third level, so a non-null
            // but empty list throws IndexOutOfBoundsException here.
            wheelOptions2.setAdapter(new ArrayWheelAdapter<>(
                    this.options2Items.get(0)));
        }
        wheelOptions2.setCurrentItem(wheelOptions2.getCurrentItem());
        // 选项3
        if (this.options3Items != null) {
            wheelOptions3
                    .setAdapter(new ArrayWheelAdapter<>(this.options3Items.get(0).get(0)));
        }
        wheelOptions3.setCurrentItem(wheelOptions3.getCurrentItem());

        wheelOptions1.setIsOptions(true);
        wheelOptions2.setIsOptions(true);
        wheelOptions3.setIsOptions(true);

        // A null level hides its wheel with GONE, so that wheel takes no space.
        if (this.options2Items == null) {
            wheelOptions2.setVisibility(View.GONE);
        } else {
            wheelOptions2.setVisibility(View.VISIBLE);
        }
        if (this.options3Items == null) {
            wheelOptions3.setVisibility(View.GONE);
        } else {
            wheelOptions3.setVisibility(View.VISIBLE);
        }

        firstSelectListener = new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                // Stays 0 when restorePosition is true, so the second wheel returns to its first
                // item.
                int opt2Select = 0;
                if (OptionsWheelHelper.this.options2Items == null) {
                    if (optionsSelectListener != null) {
                        optionsSelectListener.onOptionsSelect(
                                wheelOptions1.getCurrentItem(), 0, 0);
                    }
                } else {
                    if (!restorePosition) {
                        opt2Select = wheelOptions2.getCurrentItem();
                        // Clamps to the new list's last index: a second wheel at 4 with a new list
                        // of 3 items gives 2.
                        if (opt2Select >= OptionsWheelHelper.this.options2Items.get(index).size() - 1) {
                            opt2Select = OptionsWheelHelper.this.options2Items.get(index).size() - 1;
                        }
                    }

                    // The second wheel is refilled with the children of the newly chosen first
                    // item.
                    wheelOptions2.setAdapter(new ArrayWheelAdapter<>(
                            OptionsWheelHelper.this.options2Items.get(index)));
                    wheelOptions2.setCurrentItem(opt2Select);

                    if (OptionsWheelHelper.this.options3Items != null) {
                        // Cascades so the third wheel is refilled for the new pair; that listener
                        // reports the selection, so no report is made here.
                        secondSelectListener.onItemSelected(opt2Select);
                    } else {
                        if (optionsSelectListener != null) {
                            optionsSelectListener.onOptionsSelect(
                                    index, opt2Select, 0);
                        }
                    }
                }
            }
        };
        secondSelectListener = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (OptionsWheelHelper.this.options3Items != null) {
                    int opt1Select = wheelOptions1.getCurrentItem();
                    // Clamps the first index to the last index of options3Items, in case the first
                    // wheel is longer than the third level.
                    opt1Select = opt1Select >= OptionsWheelHelper.this.options3Items.size() - 1 ? OptionsWheelHelper.this.options3Items.size() - 1
                            : opt1Select;
                    // Clamps the second index into the children of that first item: index 6 with 4
                    // children becomes 3.
                    index = index >= OptionsWheelHelper.this.options2Items.get(opt1Select).size() - 1 ? OptionsWheelHelper.this.options2Items
                            .get(opt1Select).size() - 1 : index;
                    int opt3Select = 0;
                    if (!restorePosition) {
                        // Keeps the third wheel's position unless it is past the new list's end,
                        // in which case it takes the last index; with restorePosition it stays 0.
                        opt3Select = wheelOptions3.getCurrentItem() >= OptionsWheelHelper.this.options3Items
                                .get(opt1Select).get(index).size() - 1 ? OptionsWheelHelper.this.options3Items
                                .get(opt1Select).get(index).size() - 1
                                : wheelOptions3.getCurrentItem();
                    }

                    // Refills the third wheel with the grandchildren of the first wheel's current
                    // position and the clamped second index.
                    wheelOptions3
                            .setAdapter(new ArrayWheelAdapter<>(
                                    OptionsWheelHelper.this.options3Items
                                            .get(wheelOptions1
                                                    .getCurrentItem()).get(
                                            index)));
                    wheelOptions3.setCurrentItem(opt3Select);
                    // Reports the first wheel's position together with the clamped second and
                    // third indices.
                    if (optionsSelectListener != null) {
                        optionsSelectListener.onOptionsSelect(
                                wheelOptions1.getCurrentItem(), index,
                                opt3Select);
                    }
                } else {
                    if (optionsSelectListener != null) {
                        optionsSelectListener.onOptionsSelect(
                                wheelOptions1.getCurrentItem(), index, 0);
                    }
                }
            }
        };
        // 联动监听器
        if (options1Items != null && linkage) {
            // Listeners are attached only if linkage is true at this point; a later
            // setLinkage(false) does not remove them.
            wheelOptions1.setOnItemSelectedListener(firstSelectListener);
        }
        if (options2Items != null && linkage) {
            wheelOptions2.setOnItemSelectedListener(secondSelectListener);
        }
        // The third wheel only reports, so it is wired only when a selection listener already
        // exists; a listener set later is never called from this wheel.
        if (options3Items != null && linkage && optionsSelectListener != null) {
            wheelOptions3.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // 返回的分别是三个级别的选中位置
                    optionsSelectListener.onOptionsSelect(
                            wheelOptions1.getCurrentItem(),
                            wheelOptions2.getCurrentItem(), index);
                }
            });
        }
    }

    /**
     * Sets the items of the three wheels without linking them.
     *
     * @param options1Items items of the first wheel
     * @param options2Items items of the second wheel
     * @param options3Items items of the third wheel
     */
    public void setNonLinkagePicker(List<T> options1Items,
                                    List<T> options2Items,
                                    List<T> options3Items) {
        // 选项1
        wheelOptions1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        // Each list stands alone, and the item fields are left untouched, so getCurrentItems and
        // linked setCurrentItems still see whatever setPicker stored earlier.
        wheelOptions1.setCurrentItem(0);
        // 选项2
        if (options2Items != null) {
            wheelOptions2.setAdapter(new ArrayWheelAdapter<>(options2Items));
        }
        wheelOptions2.setCurrentItem(wheelOptions2.getCurrentItem());
        // 选项3
        if (options3Items != null) {
            wheelOptions3.setAdapter(new ArrayWheelAdapter<>(options3Items));
        }
        wheelOptions3.setCurrentItem(wheelOptions3.getCurrentItem());

        wheelOptions1.setIsOptions(true);
        wheelOptions2.setIsOptions(true);
        wheelOptions3.setIsOptions(true);

        // Attached only when a selection listener is already set; each listener reports its own
        // wheel's index together with the other two wheels' current positions.
        if (optionsSelectListener != null) {
            wheelOptions1.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    optionsSelectListener.onOptionsSelect(index,
                            wheelOptions2.getCurrentItem(),
                            wheelOptions3.getCurrentItem());
                }
            });
        }

        if (options2Items == null) {
            wheelOptions2.setVisibility(View.GONE);
        } else {
            wheelOptions2.setVisibility(View.VISIBLE);

            if (optionsSelectListener != null) {
                wheelOptions2.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        optionsSelectListener.onOptionsSelect(
                                wheelOptions1.getCurrentItem(), index,
                                wheelOptions3.getCurrentItem());
                    }
                });
            }
        }
        if (options3Items == null) {
            wheelOptions3.setVisibility(View.GONE);
        } else {
            wheelOptions3.setVisibility(View.VISIBLE);

            if (optionsSelectListener != null) {
                wheelOptions3.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        optionsSelectListener.onOptionsSelect(
                                wheelOptions1.getCurrentItem(),
                                wheelOptions2.getCurrentItem(), index);
                    }
                });
            }
        }
    }

    public void setTextSize(int textSize) {
        wheelOptions1.setTextSize(textSize);
        wheelOptions2.setTextSize(textSize);
        wheelOptions3.setTextSize(textSize);
    }

    /**
     * Each helper pushes one stored style field to all three wheels, and runs right after its
     * public setter updates that field.
     */
    private void applyTextColorOut() {
        wheelOptions1.setTextColorOut(textColorOut);
        wheelOptions2.setTextColorOut(textColorOut);
        wheelOptions3.setTextColorOut(textColorOut);
    }

    private void applyTextColorCenter() {
        wheelOptions1.setTextColorCenter(textColorCenter);
        wheelOptions2.setTextColorCenter(textColorCenter);
        wheelOptions3.setTextColorCenter(textColorCenter);
    }

    private void applyDividerColor() {
        wheelOptions1.setDividerColor(dividerColor);
        wheelOptions2.setDividerColor(dividerColor);
        wheelOptions3.setDividerColor(dividerColor);
    }

    private void applyDividerType() {
        wheelOptions1.setDividerType(dividerType);
        wheelOptions2.setDividerType(dividerType);
        wheelOptions3.setDividerType(dividerType);
    }

    private void applyLineSpacing() {
        wheelOptions1.setLineSpacingMultiplier(lineSpacingMultiplier);
        wheelOptions2.setLineSpacingMultiplier(lineSpacingMultiplier);
        wheelOptions3.setLineSpacingMultiplier(lineSpacingMultiplier);
    }

    /**
     * A null label leaves that wheel's existing label in place.
     */
    public void setLabels(String label1, String label2, String label3) {
        if (label1 != null) {
            wheelOptions1.setLabel(label1);
        }
        if (label2 != null) {
            wheelOptions2.setLabel(label2);
        }
        if (label3 != null) {
            wheelOptions3.setLabel(label3);
        }
    }

    public void setTextXOffsets(int xOffset1, int xOffset2, int xOffset3) {
        wheelOptions1.setTextXOffset(xOffset1);
        wheelOptions2.setTextXOffset(xOffset2);
        wheelOptions3.setTextXOffset(xOffset3);
    }

    /**
     * Set typeface.
     */
    public void setTypeface(Typeface tf) {
        wheelOptions1.setTypeface(tf);
        wheelOptions2.setTypeface(tf);
        wheelOptions3.setTypeface(tf);
    }

    /**
     * Sets cyclic scrolling per wheel, unlike setCyclic, which applies one value to all three.
     */
    public void setCyclicEach(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheelOptions1.setCyclic(cyclic1);
        wheelOptions2.setCyclic(cyclic2);
        wheelOptions3.setCyclic(cyclic3);
    }

    /**
     * Get current item indices.
     *
     * @return [index1,index2,index3]
     */
    public int[] getCurrentItems() {
        int[] currentItems = new int[3];
        currentItems[0] = wheelOptions1.getCurrentItem();
        if (options2Items != null && options2Items.size() > 0) {
            // A stale position beyond the current parent's children falls back to 0: first wheel
            // at 1 with 3 children and second wheel at 5 gives a second index of 0.
            currentItems[1] = wheelOptions2.getCurrentItem() > options2Items.get(currentItems[0]).size() - 1 ? 0 : wheelOptions2.getCurrentItem();
        } else {
            // Without a tree from setPicker, the raw wheel positions are returned unchecked.
            currentItems[1] = wheelOptions2.getCurrentItem();
        }
        if (options3Items != null && options3Items.size() > 0) {
            // Same fallback for the third index, checked against the grandchildren of the first
            // two results.
            currentItems[2] = wheelOptions3.getCurrentItem() > options3Items.get(currentItems[0]).get(currentItems[1]).size() - 1 ? 0 : wheelOptions3.getCurrentItem();
        } else {
            currentItems[2] = wheelOptions3.getCurrentItem();
        }
        return currentItems;
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        // linkage is read now, so setLinkage must come first to choose the mode.
        if (linkage) {
            setCurrentItemsLinked(option1, option2, option3);
        } else {
            wheelOptions1.setCurrentItem(option1);
            wheelOptions2.setCurrentItem(option2);
            wheelOptions3.setCurrentItem(option3);
        }
    }

    /**
     * Refills the second and third wheels from the tree before positioning them, so the lower
     * lists match option1 and option2; both must be valid indices or get throws
     * IndexOutOfBoundsException.
     */
    private void setCurrentItemsLinked(int option1, int option2, int option3) {
        if (options1Items != null) {
            wheelOptions1.setCurrentItem(option1);
        }
        if (options2Items != null) {
            wheelOptions2.setAdapter(new ArrayWheelAdapter<>(
                    options2Items.get(option1)));
            wheelOptions2.setCurrentItem(option2);
        }
        if (options3Items != null) {
            wheelOptions3.setAdapter(new ArrayWheelAdapter<>(
                    options3Items.get(option1).get(option2)));
            wheelOptions3.setCurrentItem(option3);
        }
    }

    /**
     * Set line space between texts.
     *
     * @param lineSpacingMultiplier line spacing multiplier
     */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // Stored, then applied to all three wheels at once; the divider and text-color setters
        // below follow the same pattern.
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        applyLineSpacing();
    }

    /**
     * Set the divider color.
     *
     * @param dividerColor color
     */
    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        applyDividerColor();
    }

    /**
     * Set the divider's style.
     *
     * @param dividerType divider type
     */
    public void setDividerType(WheelView.DividerType dividerType) {
        this.dividerType = dividerType;
        applyDividerType();
    }

    /**
     * Set the text color of center item.
     *
     * @param textColorCenter color
     */
    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        applyTextColorCenter();
    }

    /**
     * Set the text color of out items.
     *
     * @param textColorOut color
     */
    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        applyTextColorOut();
    }

    /**
     * One cyclic flag applies to every wheel.
     */
    public void setCyclic(boolean cyclic) {
        wheelOptions1.setCyclic(cyclic);
        wheelOptions2.setCyclic(cyclic);
        wheelOptions3.setCyclic(cyclic);
    }

    /**
     * setNonLinkagePicker and the third-wheel listener in setPicker check this only when they run.
     * setPicker's first- and second-wheel listeners read it when they fire, so for those wheels it
     * may also be set afterwards.
     */
    public void setOptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    /**
     * Affects only later setPicker and setCurrentItems calls.
     */
    public void setLinkage(boolean linkage) {
        this.linkage = linkage;
    }
}
