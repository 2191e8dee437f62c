/*
 * Pages through chat images full screen, one inflated page per PicInfo. A page shows a stored big
 * image if it has one, a local thumbnail when it has no msgId, and otherwise downloads the picture
 * through AsyncImageLoader. Download progress drives a ProgressWheel found in the pager by tag. On
 * completion the file is shown and its path is written back through ChatDBHelper. Tapping a photo
 * finishes the host activity, and the owner must call gc() when done.
 */
package com.norleria.butler.butler.msg.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norleria.butler.R;
import com.norleria.butler.butler.msg.bean.PicInfo;
import com.norleria.butler.butler.msg.manager.ChatDBHelper;
import com.norleria.butler.common.utils.AsyncImageLoader;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.widget.ProgressWheel;
import com.norleria.photoview.PhotoView;
import com.norleria.photoview.PhotoViewAttacher;
import com.norleria.selectpictrue.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatImgViewPagerAdapter extends PagerAdapter{
	private Activity context;
	private LayoutInflater inflater;
    private ViewPager viewPager;
	private AsyncImageLoader imageLoader;
	private List<PicInfo> picInfos=new ArrayList<PicInfo>();
	/**
	 * Moves loader callbacks onto the thread that created the adapter, where views may be touched.
	 */
	private Handler handler=new Handler();
    private ChatDBHelper chatDBHelper=null;

	private Animation animation=null;
	@SuppressWarnings("deprecation")
	public ChatImgViewPagerAdapter(Activity context,ViewPager viewPager) {
		this.context=context;
        this.viewPager=viewPager;
		handler=new Handler();
		inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader=new AsyncImageLoader();
        // One zoom animation is loaded once and shared by all pages; it plays when a downloaded
        // image is shown.
        animation= AnimationUtils.loadAnimation(context,R.anim.anim_zoom_out);

    }

	public PicInfo getItem(int position){
		return picInfos.get(position);
	}
	
	/**
	 * Keeps the given list reference and tells the pager to rebuild its pages.
	 */
	public void setData(List<PicInfo> picInfos){
		this.picInfos=picInfos;
		notifyDataSetChanged();
	}
	
	@Override 
	public int getCount() {
		return picInfos.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page's key object is its own root view, as returned by instantiateItem.
		return view==object;
	}
 
	@Override
	public void destroyItem(View container, int position, Object object) {  
		((ViewGroup)container).removeView((View)object); 
	}
 
	@Override
	public Object instantiateItem(View container, int position) {
		// Inflated without a parent, then attached to the container at index 0 below.
		View view = inflater.inflate(R.layout.layout_browse_chat_image, null);
		PageHolder holder=new PageHolder();
	    holder.browseLayout= view.findViewById(R.id.browse_layout);
	    holder.photoView= view.findViewById(R.id.img);
		holder.progressWheel= view.findViewById(R.id.load_progress);
		holder.photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		holder.progressWheel.setVisibility(View.GONE);
		initItemView(position,holder);
		 //图片点击事件
		initImageClick(holder);
		((ViewGroup)container).addView(view, 0);
		return view;

	}

	/**
	 * 图片点击
	 * @param holder
     */
	private void initImageClick(final PageHolder holder) {
        holder.photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                context.finish();
            }
        });
	}

	private PicInfo initItemView(int position,PageHolder holder) {
		PicInfo picInfo = this.picInfos.get(position);
		String msgId = picInfo.msgId;
		// Tags let views be found later by message id; for msgId "m1" the wheel is tagged
		// "m1progress", which loadImage looks up.
		holder.photoView.setTag(msgId);
		holder.progressWheel.setTag(msgId + "progress");
		// Picks the source: a non-empty bigImage path wins, a null msgId falls back to the local
		// thumbnail path, and anything else is downloaded.
		if(!TextUtils.isEmpty(picInfo.bigImage)){
			//加载大图
			ImageLoadUtils.displayImage("file://"+picInfo.bigImage, holder.photoView, R.drawable.chat_image_default);
		}else if(msgId==null){
			//加载缩略图
			ImageLoadUtils.displayImage("file://" + picInfo.thumbnail, holder.photoView, R.drawable.chat_image_default);
		}else{
			//异步加载图片
			asynImage(holder, picInfo, msgId);
		}
		return picInfo;
	}

	/**
	 * 异步加载图片
	 * @param holder
	 * @param picInfo
	 * @param msgId
	 * @return
     */
	private String asynImage(final PageHolder holder, final PicInfo picInfo, final String msgId) {
		// The loader's return value is passed back, but initItemView does not use it.
		return imageLoader.load(msgId, picInfo.pic, new AsyncImageLoader.CompleteCallback() {
			@Override
			public void onComplete(final String file,final String message) {
				// Completion is posted to the handler, so view changes and the database write
				// happen off the loader's callback thread.
				handler.post(new Runnable() {
					@Override
					public void run() {
						loadImageView(holder,picInfo,file);
						updatePic(message, file, picInfo);
					}
				});
			}
		}, new AsyncImageLoader.ProgressCallback() {
			@Override
			public void onProgress(int progress,String messageId) {
				loadImage(progress, messageId);
			}
		});
	}

	/**
	 * 加载图片
	 * @param progress
	 * @param msgId
     */
	private void loadImage(final int progress, String msgId) {
		// The progress callback only carries a message id, so the wheel is found by tag; if that
		// page is no longer in the pager the result is null and the update is skipped.
		final ProgressWheel progressWheel=viewPager.findViewWithTag(msgId+"progress");
		if(progressWheel!=null){
			handler.post(new Runnable() {
				@Override
				public void run() {
					if(progress==100){
						progressWheel.stopSpinning();
						progressWheel.setVisibility(View.GONE);
					}else{
						progressWheel.setVisibility(View.VISIBLE);
						// Converts percent to wheel degrees: 50 gives 50*360/100 = 180; 100 is
						// handled above by hiding the wheel.
						progressWheel.setProgress(progress*360/100);
					}

				}
			});
		}
	}

	/**
	 * 显示图片
	 * @param holder
	 * @param picInfo
	 * @param file
     */
	private void loadImageView(PageHolder holder,PicInfo picInfo,String file) {
		Log.i("ChatImgViewPagerAdapter","ChatImgViewPagerAdapter image:"+file);
		if(file!=null){
			holder.photoView.startAnimation(animation);
			ImageLoadUtils.displayImage("file://"+file, holder.photoView, R.drawable.chat_image_default);
		}else if(picInfo.thumbnail!=null&&!picInfo.thumbnail.equals("")){
			ImageLoadUtils.displayImage(picInfo.thumbnail, holder.photoView, R.drawable.chat_image_default);
		}else{
			holder.photoView.setImageResource(R.drawable.chat_pic_icon);
		}
	}

	/**
	 * 更新图片信息
	 * @param message
	 * @param file
     * @param picInfo
     */
	private void updatePic(String message, String file, PicInfo picInfo) {
		// Writes back only when message, file and picInfo are all present; group pictures go
		// through the peer id update, others through the message id update.
		if(message!=null&&file!=null&&picInfo!=null){
			chatDBHelper = ChatDBHelper.getInstance();
			if (picInfo.isGroup) {
				chatDBHelper.updateGroupChatImageByPeerId(message, file);
			} else {
				chatDBHelper.updateChatImageByMessageId(message, file);
			}
			Logger2.debugWithTag("groupList", (Object) ("groupList:" +
					chatDBHelper.getConversationByPeerId(message)));
		}
	}

	/**
	 * 释放资源
	 */
	public void gc(){
		// Delegates to the loader's unregister(); the owner should call this when the pager is
		// discarded.
		imageLoader.unregister();
	}
	
	/**
	 * A new holder is made for each instantiated page; it is never stored as a view tag or reused.
	 */
	class PageHolder{
		RelativeLayout browseLayout;
		PhotoView photoView;
		ProgressWheel progressWheel;
	}
}
