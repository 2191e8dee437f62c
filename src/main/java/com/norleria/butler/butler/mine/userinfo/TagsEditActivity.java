/*
 * Tag picking screen: loadTags fetches the tag list, and renderTags adds one view per tag to the
 * flow layout, in order. A tap flips a tag between white on red and grey, adding or removing its
 * name in selectedTags. saveBtnClick joins selectedTags into one string and sends it with
 * modifyContactTags; the outcome is reported only through toasts.
 */
package com.norleria.butler.butler.mine.userinfo;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.mine.userinfo.bean.TagsBean;
import com.norleria.butler.butler.mine.userinfo.bean.TagsEditBean;
import com.norleria.butler.butler.mine.userinfo.presenter.ContactInfoApi;
import com.norleria.butler.common.http.core.BaseHttpCallback;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.widget.tabview.FlowLayout;

import java.util.ArrayList;

/**
 * Lists the available tags in a flow layout, highlights those passed in the "tags" extra, and lets
 * the user toggle and submit them for the contact whose id is in the long "userId" extra.
 */
public class TagsEditActivity extends BaseActivity{

    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.title_bar_right_txt)
    TextView title_bar_right_txt;
    @BindView(R.id.flow_layout)
    FlowLayout flow_layout;

    /**
     * Starts as the "tags" extra and changes in place with each tap; it is null if the extra is
     * absent, which addTagView tolerates.
     */
    ArrayList<String> selectedTags;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tags_edit_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initViews();
        loadTags();
    }

    private void loadTags() {
        showLoading();
        ContactInfoApi.getInstance().queryTags(new BaseHttpCallback(mLoadingDialog) {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                TagsBean tagsBean = (TagsBean) response;
                renderTags(tagsBean.result);
            }
        });
    }

    private void submitTags(long contactId,String tags) {
        ContactInfoApi.getInstance().modifyContactTags(contactId, tags, new BaseHttpCallback() {
            @Override
            public void onSuccess(Object response) {
                // A null response or any apistatus other than 1 is reported as a failure.
                if (response != null && ((TagsEditBean) response).apistatus == 1) {
                    ToastUtils.showText("标签提交成功...");
                } else {
                    ToastUtils.showText("修改数据失败");
                }
            }
        });
    }

    private void initViews() {
        titleBarName.setText("选择标签");
        selectedTags = getIntent().getStringArrayListExtra("tags");

        title_bar_right_txt.setVisibility(View.VISIBLE);


    }

    @OnClick(R.id.title_bar_right_txt)
    public void saveBtnClick(){
        // List.toString gives "[vip, new]", and stripping the brackets leaves "vip, new", so names
        // are joined by a comma and a space; an empty list gives an empty string.
        String tags = selectedTags.toString().replace("[","").replace("]","");
        // Falls back to contact id 0 when the "userId" extra is missing.
        submitTags(getIntent().getLongExtra("userId", 0),tags);
        ToastUtils.showText(tags);
    }

    private void addTagView(String tagStr, int index){
        // Inflated without attaching so the view can be added explicitly below, while its layout
        // params still come from flow_layout.
        LinearLayout tagView=(LinearLayout) LayoutInflater.from(flow_layout.getContext())
                .inflate(R.layout.activity_tags_layout, flow_layout, false);
        TextView tagTxt = tagView.findViewById(R.id.test_tv);
        tagTxt.setText(tagStr);
        if (selectedTags != null) {
            // Names are compared with equals, so only exact matches are highlighted.
            if (selectedTags.contains(tagStr)) {
                tagTxt.setTextColor(Color.parseColor("#FFFFFF"));
                tagView.setBackgroundResource(R.drawable.btn_red);
            }
        }
        // The view is appended, so its child position equals index only if the flow layout started
        // empty and tags arrive in order; bindTagClick depends on that.
        flow_layout.addView(tagView);
        flow_layout.requestLayout();
        bindTagClick(tagTxt, index);
    }

    // A white text color marks a selected tag; clicking toggles the selection
    private void bindTagClick(final TextView tagView, final int index) {
        tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finds the root by child position rather than through tagView's parent, so index
                // must match the child order.
                LinearLayout tagRoot = (LinearLayout) flow_layout.getChildAt(index);
                TextView txt = (TextView) tagRoot.getChildAt(0);
                if(txt.getCurrentTextColor() == Color.parseColor("#FFFFFF")){
                    txt.setTextColor(Color.parseColor("#666666"));
                    tagRoot.setBackgroundResource(R.drawable.bg_grey_e6);
                    // remove takes out only the first equal name.
                    selectedTags.remove(txt.getText().toString());
                }else {
                    txt.setTextColor(Color.parseColor("#FFFFFF"));
                    tagRoot.setBackgroundResource(R.drawable.btn_red);
                    selectedTags.add(txt.getText().toString());
                }

            }
        });
    }

    private void renderTags(TagsBean.ResultBean result) {
        // The loop index is passed on as the tag's expected child position.
        for (int i = 0; i < result.data.size(); i++) {
            addTagView(result.data.get(i).name, i);
        }
    }
}
