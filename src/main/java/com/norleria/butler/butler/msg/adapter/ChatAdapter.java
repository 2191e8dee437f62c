/*
 * Turns a list of ChatItem entries into list rows for a chat screen. getItemViewType reports each
 * item's chatType, and getView goes through switchItemView to one init method per type. Each init
 * method inflates its layout when no row is recycled, or else takes the holder stored as the
 * recycled row's tag. It then fills the views from the item's data: a String for time and tip
 * rows, a Message for the others. Click listeners are replaced on every bind and open profile,
 * picture, order-detail and recommendation screens through the host Activity; recommendation taps
 * also write into the shared mGoodParam set by setParamData.
 */
package com.norleria.butler.butler.msg.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.norleria.butler.R;
import com.norleria.butler.base.BasicAdapter;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.mine.userinfo.helper.InfoNavigator;
import com.norleria.butler.butler.msg.bean.ChatItem;
import com.norleria.butler.butler.msg.bean.Message;
import com.norleria.butler.butler.msg.controller.ChatController;
import com.norleria.butler.butler.msg.manager.MsgSendStatManager;
import com.norleria.butler.butler.msg.utils.BrowsePicListener;
import com.norleria.butler.butler.msg.view.EmojiTextView;
import com.norleria.butler.butler.msg.viewholder.RecommendTypeViewHolder;
import com.norleria.butler.butler.order.ui.BonusOrderDetailActivity;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodParamBean;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendMsgBean;
import com.norleria.butler.butler.workplace.recommend.view.RecommendGoodDetailActivity;
import com.norleria.butler.butler.workplace.recommend.view.RecommendServiceDetailActivity;
import com.norleria.butler.common.push.bean.SystemMsgBean;
import com.norleria.butler.common.utils.BonusUtils;
import com.norleria.butler.common.utils.ContactUtils;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.ImageUtils;
import com.norleria.butler.common.utils.JsonUtils;
import com.norleria.butler.common.utils.PriceFormatter;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.utils.image.ImageConfigImpl;
import com.norleria.butler.common.utils.image.ImageLoaderManager;
import com.norleria.butler.common.widget.CircleImageView;
import com.norleria.selectpictrue.loader.PictureLoader;

public class ChatAdapter extends BasicAdapter<ChatItem> {

   /**
    * Keeps the MsgSendStatManager singleton; it is assigned only inside sendImageProgress.
    */
   private MsgSendStatManager sendStatManager = null; 
   /**
    * Host Activity, cast once in the constructor. It supplies the row inflater and the placeholder
    * Views, and starts the screens opened by click handlers.
    */
   private Activity context = null;
   private LayoutInflater layoutInflater = null;
   /**
    * Simple class name of the host, passed as the first argument when a peer's info screen is
    * opened.
    */
   private String TAG;
   /**
    * Shared by all recommendation rows. Each tap writes its good id and type into this one object
    * before starting a detail screen, so the values persist between taps.
    */
   private RecommendGoodParamBean mGoodParam;


   /**
    * The context must be an Activity, since the constructor casts it and throws ClassCastException
    * otherwise.
    */
   public ChatAdapter(Context context, ChatController controller) {
       super();
       this.context = (Activity) context;

       TAG = context.getClass().getSimpleName();
       layoutInflater = this.context.getLayoutInflater();
   }

   @Override
   public int getCount() {
       // A null list yields 0 instead of a NullPointerException. Otherwise the count is the list
       // size; for example, 7 items give 7.
       return mList != null && mList.size() > 0 ? mList.size() : 0;
   }

    /**
     * Recommendation rows ignore taps until this has supplied a non-null parameter object.
     */
    public void setParamData(RecommendGoodParamBean mGoodParam) {
        this.mGoodParam = mGoodParam;
    }


    @Override
   public int getItemViewType(int position) {
       // Returns chatType as the row type, which must lie from 0 to getViewTypeCount() minus 1.
       // Because the list only offers a recycled row of the same type, each init method can cast
       // the row's tag to its own holder class.
       ChatItem chatItem = getItem(position);
       return chatItem.chatType;
   }
   
   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
       // Any exception while building a row, such as null data or a failed cast, is dropped here
       // and the row is shown as an empty View.
       try {
           return switchItemView(position, convertView, parent);
       } catch (Exception e) {
       }

       return new View(context);
   }
   
    private View switchItemView(int position, View view, ViewGroup viewGroup) {
       ChatItem chatItem = getItem(position);
       // The data cast follows chatType. Time and group-tip items must carry a String and the
       // other handled types a Message; otherwise the cast throws and getView shows an empty row.
       switch (chatItem.chatType) {
       case ChatItem.CHAT_TYPE_TIME:
           return initTimeView(view, viewGroup, (String) chatItem.data);
       case ChatItem.CHAT_TYPE_GROUP_TIP:
           return initTipView(view, viewGroup, (String) chatItem.data);
       case ChatItem.CHAT_TYPE_OUT_TEXT:
           return initOutTextView(view, viewGroup, (Message) chatItem.data);
       case ChatItem.CHAT_TYPE_IN_TEXT:
           return initInTextView(view, viewGroup, (Message) chatItem.data);
       case ChatItem.CHAT_TYPE_OUT_IMAGE:
           return initOutImageView(view, viewGroup, (Message) chatItem.data);
       case ChatItem.CHAT_TYPE_IN_IMAGE:
           return initInImageView(view, viewGroup, (Message) chatItem.data);
       case ChatItem.CHAT_TYPE_BONUS_NOTICE:
           return initBonusNotice(view, viewGroup, (Message) chatItem.data);
       case ChatItem.CHAT_TYPE_RECOMMEND:
           return initRecommendType(view, viewGroup, (Message) chatItem.data);
       // Unhandled types ignore convertView and get a new empty View every time.
       default:
           return new View(context);
       }
   }

    private View initRecommendType(View convertView, ViewGroup viewGroup, Message msg) {
       RecommendTypeViewHolder holder;
       if (convertView == null) {
           convertView = layoutInflater.inflate(R.layout.item_chat_list_recommend_type, viewGroup, false);
           holder = new RecommendTypeViewHolder(convertView);
           // The holder is stored as the row's tag here, so the else branch can fetch it when the
           // row is recycled.
           convertView.setTag(holder);
       } else {
           holder = (RecommendTypeViewHolder) convertView.getTag();
       }

        // The recommendation is parsed from the message text as JSON. A null result, or one with
        // no content, hides the whole row and sets no click listener.
        RecommendMsgBean recommendMsgBean = JsonUtils.fromJson(msg.Message, RecommendMsgBean.class);
       if (recommendMsgBean != null && recommendMsgBean.content != null) {
           ViewUtils.showView(holder.llChatRecommendType);
           StringUtils.setText(recommendMsgBean.content.goodName, holder.tvTitle);
            StringUtils.setSpannableTexts(PriceFormatter.buildPriceSpannable(holder.tvPrice, recommendMsgBean.content.goodPrice, 12), holder.tvPrice);
           StringUtils.setText(recommendMsgBean.content.goodRecommendedDesc, holder.tvRecommendWord);
           // Images load through the inherited mContext, while the navigation below uses the
           // Activity field.
           ImageLoaderManager.loadImage(mContext, ImageConfigImpl.builder()
                   .url(ImageFileUtils.getPicUrl(recommendMsgBean.content.goodImage))
                   .placeholder(R.drawable.default_image)
                   .imageView(holder.imgLogo).build());
           // The avatar always uses the default avatar URL, with a placeholder picked from the
           // signed-in account's sex.
           ImageLoaderManager.loadImage(mContext, ImageConfigImpl.builder()
                   .url(ImageFileUtils.getDefaultAvatarUrl())
                   .placeholder(ContactUtils.getDefaultAvatarRes(AccountManager.getInstance().getSex()))
                   .imageView(holder.imgAvatar).build());
           // A fresh listener is set on every bind, so a recycled row opens the message it now
           // shows, not the one it was built for.
           holder.llChatRecommendType.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   if (mGoodParam == null) {
                       return;
                   }
                   // recommendType 0 opens RecommendGoodDetailActivity and 1 opens
                   // RecommendServiceDetailActivity; other values do nothing. Both branches
                   // overwrite mGoodParam, so after a type 1 tap mRecommendType stays 1 until
                   // another recommendation row is tapped.
                   if (recommendMsgBean.content.recommendType == 0) {
                       mGoodParam.mGoodId = recommendMsgBean.content.goodId;
                       mGoodParam.mRecommendType = 0;
                       RecommendGoodDetailActivity.start(context, mGoodParam);
                   } else if (recommendMsgBean.content.recommendType == 1){
                       mGoodParam.mGoodId = recommendMsgBean.content.goodId;
                       mGoodParam.mRecommendType = 1;
                       RecommendServiceDetailActivity.start(context, mGoodParam);
                   }
               }
           });
       } else {
           ViewUtils.hideViews(holder.llChatRecommendType);
       }
       return convertView;
    }

    /**
     * 初始化订单通知的view
     * @param convertView
     * @param viewGroup
     * @param msg
     * @return view
     */
   private View initBonusNotice(View convertView, ViewGroup viewGroup, Message msg) {
       BonusViewHolder holder;
       if (convertView == null) {
           convertView = layoutInflater.inflate(R.layout.item_bonus_notice, viewGroup, false);
           // The holder's constructor binds its views and tags the row, which the else branch
           // relies on.
           holder = new BonusViewHolder(convertView);
       } else {
           holder = (BonusViewHolder) convertView.getTag();
       }
       // Order data is read from the extendMsg JSON, not from the message text. A null bean,
       // opensdk_content or data throws NullPointerException, which getView turns into an empty
       // row.
       SystemMsgBean bean = JSON.parseObject(msg.extendMsg, SystemMsgBean.class);
       int type = bean.opensdk_content.type;
       final SystemMsgBean.DataBean data = bean.opensdk_content.data;

       // String concatenation turns a null shNick into the text null.
       holder.tvFromName.setText("来自" + data.shNick + "的订单");

       // The goods row shows the BonusUtils.add result for bonus and reward, and is hidden when
       // that result is exactly 0.
       checkIsZero(holder.rlCommodityBonus, holder.tvCommodityBonusPoint, BonusUtils.add(data.bonus, data.reward));
       checkIsZero(holder.rlNorleriaBonus, holder.tvNorleriaBonusPoint, data.reward);
       // This hides the reward row after its point text is set, so the row ends hidden whatever
       // reward holds.
       ViewUtils.hideViews(holder.rlNorleriaBonus);
       checkIsZero(holder.rlSendBonus, holder.tvSendBonusPoint, data.distBonus);
        // Set again on every bind from type == 51, so a recycled row does not keep the previous
        // notice's setting for the delivery label.
        ViewUtils.setViewsHidden(type == 51, holder.tvSendBonus);
       // Type 51 gets the estimated wording for the three labels and type 52 the plain wording.
       // Any other type leaves the labels with whatever text they already had.
       if (type == 51) {
           holder.tvCommodityBonus.setText("预计商品奖金");
           holder.tvNorleriaBonus.setText("预计商品奖励");
           holder.tvSendBonus.setText("预计配送奖金");
       } else if (type == 52) {
           holder.tvCommodityBonus.setText("商品奖金");
           holder.tvNorleriaBonus.setText("商品奖励");
           holder.tvSendBonus.setText("配送奖金");
       }
        PictureLoader.displayImage(ImageFileUtils.getAvatarUrl(data.shUid, data.shAvatar, "0", 120), holder.ivFromAvater, null,
                R.drawable.default_avatar);
       // The listener captures this notice's data, so the detail screen opens for its orderNo
       // together with the signed-in butler's user id.
       holder.rlCheckDetail.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               BonusOrderDetailActivity.start(AccountManager.getInstance().getButlerUserId(), data.orderNo, context, true);
           }
       });

       return convertView;
   }

    /**
    *@desc 检查奖金是不是为0，不是就显示
     */
    public void checkIsZero(RelativeLayout layout, TextView tvPoint, double bonus) {
        // The test is exact equality on a double: 0 hides the row, and any other value, even
        // 0.001, shows it. The text is "+" joined with Java's double formatting, so 12.5 shows as
        // +12.5 and 3 as +3.0.
        if (bonus==0){
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            tvPoint.setText("+"+bonus);
        }
    }

    /**
     * Holder for order-bonus rows. It is static, so it keeps no reference to the adapter, and its
     * constructor binds the fields and tags the row.
     */
    static class BonusViewHolder {
        @BindView(R.id.iv_from_avater)
        CircleImageView ivFromAvater;
        @BindView(R.id.tv_from_name)
        TextView tvFromName;
        @BindView(R.id.tv_commodity_bonus)
        TextView tvCommodityBonus;
        @BindView(R.id.tv_commodity_bonus_point)
        TextView tvCommodityBonusPoint;
        @BindView(R.id.rl_commodity_bonus)
        RelativeLayout rlCommodityBonus;
        @BindView(R.id.tv_norleria_bonus)
        TextView tvNorleriaBonus;
        @BindView(R.id.tv_norleria_bonus_point)
        TextView tvNorleriaBonusPoint;
        @BindView(R.id.rl_norleria_bonus)
        RelativeLayout rlNorleriaBonus;
        @BindView(R.id.tv_send_bonus)
        TextView tvSendBonus;
        @BindView(R.id.tv_send_bonus_point)
        TextView tvSendBonusPoint;
        @BindView(R.id.rl_send_bonus)
        RelativeLayout rlSendBonus;
        @BindView(R.id.tv_check_detail)
        TextView tvCheckDetail;
        @BindView(R.id.rl_check_detail)
        RelativeLayout rlCheckDetail;

        BonusViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

   private View initTimeView(View convertView, ViewGroup viewGroup, String msg) {
       TimeViewHolder holder;
       if (convertView == null) {
           convertView = layoutInflater.inflate(R.layout.item_chat_time, viewGroup, false);
           holder = new TimeViewHolder(convertView);
       } else {
           holder = (TimeViewHolder) convertView.getTag();
       }

       // Time rows show the item's String unchanged.
       holder.chatTime.setText(msg);
       return convertView;
   }
   
   private View initTipView(View convertView, ViewGroup viewGroup, String msg) {
       TipViewHolder holder;
       if (convertView == null) {
           convertView = layoutInflater.inflate(R.layout.item_chat_tip, viewGroup, false);
           holder = new TipViewHolder(convertView);
       } else {
           holder = (TipViewHolder) convertView.getTag();
       }
       
       holder.chatTipContent.setText(msg);
       // Made visible on every bind, so the tip shows whatever visibility the layout starts with.
       holder.chatTipContent.setVisibility(View.VISIBLE);
       return convertView;
   }
   
   private View initOutTextView(View convertView, ViewGroup viewGroup, Message msg) {
       OutTextViewHolder holder;
       if (convertView == null) {
           convertView = layoutInflater.inflate(R.layout.item_chat_out_text, viewGroup, false);
           holder = new OutTextViewHolder(convertView);
       } else {
           holder = (OutTextViewHolder) convertView.getTag();
       }

        // State 1 shows the sending spinner, 2 the failure icon, and anything else neither. Each
        // branch sets both views, so a recycled row never keeps the previous message's indicator.
        if (msg.state == 1) {
           holder.outSending.setVisibility(View.VISIBLE);
           holder.outFail.setVisibility(View.GONE);
        } else if (msg.state == 2) {
           holder.outFail.setVisibility(View.VISIBLE);
           holder.outSending.setVisibility(View.GONE);
        } else {
           holder.outSending.setVisibility(View.GONE);
           holder.outFail.setVisibility(View.GONE);
       }
       holder.outMsg.setText(msg.Message);
       // The own avatar always uses the default avatar URL, falling back to the male drawable for
       // sex 1 and the female one for any other value. getButlerUserInfo() must return non-null
       // here.
       PictureLoader.displayImageWithDefault(ImageFileUtils.getDefaultAvatarUrl(),holder.outAvater,AccountManager.getInstance().getButlerUserInfo().sex == 1 ? R.drawable.default_male_avatar_rect : R.drawable.default_female_avatar_rect);
       return convertView;
   }
   
   private View initInTextView(View convertView, ViewGroup viewGroup, Message msg) {
       InTextViewHolder holder;
       if (convertView == null) {
           convertView = layoutInflater.inflate(R.layout.item_chat_in_text, viewGroup, false);
           holder = new InTextViewHolder(convertView);
       } else {
           holder = (InTextViewHolder) convertView.getTag();
           holder.reset();
       }

        // The same three-way state rule as outgoing text, using the receiving spinner: 1 shows the
        // spinner, 2 the failure icon, anything else neither.
        if (msg.state == 1) {
           holder.inReceving.setVisibility(View.VISIBLE);
           holder.inFail.setVisibility(View.GONE);
        } else if (msg.state == 2) {
           holder.inFail.setVisibility(View.VISIBLE);
           holder.inReceving.setVisibility(View.GONE);
        } else {
           holder.inFail.setVisibility(View.GONE);
           holder.inReceving.setVisibility(View.GONE);
       }
       holder.inMsg.setText(msg.Message);
       // String.valueOf turns a null PeerAvatar into the text null before it reaches getAvatarUrl.
       String url = msg.PeerAvatar;
        PictureLoader.displayImageWithDefault(ImageFileUtils.getAvatarUrl(msg.peerId, String.valueOf(url), "0", 120, false),
               holder.inAvater, msg.toUserSex == 1 ? R.drawable.default_male_avatar_rect : R.drawable.default_female_avatar_rect);

       // Rebinds the avatar listener so taps open the peer of the message now shown.
       clickFriendInfo(holder, msg);
       return convertView;
   }

   /**
    * Opens the peer's info screen. peerId must be a decimal integer string, or Integer.parseInt
    * throws NumberFormatException at tap time, outside getView's catch.
    */
   private void clickFriendInfo(InTextViewHolder holder, final Message msg){
       holder.inAvater.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
                InfoNavigator.getInstance().openInfoByQuery(TAG,0,context,Integer.parseInt(msg.peerId));
            }
        });
   }
   
   private View initOutImageView(View convertView, final ViewGroup viewGroup, final Message msg) {
       FromImageViewHolder holder;
       if (convertView == null) {
           convertView = layoutInflater.inflate(R.layout.item_chat_out_image, viewGroup, false);
           holder = new FromImageViewHolder(convertView);
       } else {
           holder = (FromImageViewHolder) convertView.getTag();
       }

        // State 1 shows the spinner and the progress text, 2 only the failure icon, and anything
        // else none of the three.
        if (msg.state == 1) {
           holder.outFail.setVisibility(View.GONE);
           holder.outSending.setVisibility(View.VISIBLE);
           holder.outImageProgress.setVisibility(View.VISIBLE);
        } else if (msg.state == 2) {
           holder.outFail.setVisibility(View.VISIBLE);
           holder.outSending.setVisibility(View.GONE);
           holder.outImageProgress.setVisibility(View.GONE);
        } else {
           holder.outFail.setVisibility(View.GONE);
           holder.outSending.setVisibility(View.GONE);
           holder.outImageProgress.setVisibility(View.GONE);
       }
       
       // Whatever size ImageUtils reports, the image frame below always gets fixed 280 by 280
       // pixel params.
       ImageSize size = ImageUtils.getOutImageSize(msg.thumbPath);
       
       size.getWidth();
       size.getHeight();
       int width = 280;
       int height = 280;

       LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
       holder.imageLayout.setLayoutParams(params);
       // The shown path comes from ImageUtils.getOutImagePath, not the raw thumbPath. An empty
       // result goes to displayThumbnail with default_placeholder, and a non-empty one loads with
       // chat_out_error_img as the fallback.
       String thumbPath = ImageUtils.getOutImagePath(msg.thumbPath);
       if (TextUtils.isEmpty(thumbPath)) {
            PictureLoader.displayThumbnail(thumbPath, holder.outImage, R.drawable.default_placeholder);
       } else {
            PictureLoader.displayImageWithDefault(thumbPath, holder.outImage, R.drawable.chat_out_error_img);
       }

        PictureLoader.displayImageWithDefault(ImageFileUtils.getDefaultAvatarUrl(),holder.outAvater,AccountManager.getInstance().getButlerUserInfo().sex == 1 ? R.drawable.default_male_avatar_rect : R.drawable.default_female_avatar_rect);
       // Tapping the image frame hands this message to BrowsePicListener, replacing the listener
       // from any earlier bind.
       holder.imageLayout.setOnClickListener(new BrowsePicListener(context,0, msg));
       return convertView;
   }

   private View initInImageView(View convertView, final ViewGroup viewGroup, final Message msg) {
       ToImageViewHolder holder;
       if (convertView == null) {
           convertView = layoutInflater.inflate(R.layout.item_chat_in_image, viewGroup, false);
           holder = new ToImageViewHolder(convertView);
       } else {
           holder = (ToImageViewHolder) convertView.getTag();
       }

       // As for outgoing images, the frame is fixed at 280 by 280 pixels regardless of the
       // reported size.
       ImageSize size = ImageUtils.getInImageSize(msg.thumbPath);

       size.getWidth();
       size.getHeight();
       int width = 280;
       int height = 280;
       
       LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
       holder.imageLayout.setLayoutParams(params);

       // Incoming rows use thumbPath as is. A non-empty path hides the receiving spinner and the
       // failure icon; an empty one leaves both as the layout or an earlier bind set them.
       String thumbPath = msg.thumbPath;
       if (TextUtils.isEmpty(thumbPath)) {
           PictureLoader.displayThumbnail(thumbPath, holder.inImage, R.drawable.default_placeholder);
       } else {
           holder.inImageReceving.setVisibility(View.GONE);
           holder.inImageFail.setVisibility(View.GONE);
           PictureLoader.displayThumbnail(thumbPath, holder.inImage, 5);
       }
       // The progress text is hidden for every incoming image.
       holder.inImageProgress.setVisibility(View.GONE);
       String url = msg.PeerAvatar;
        // A null PeerAvatar becomes the text null here too. The fallback drawable follows
        // toUserSex: male for 1, female otherwise.
        PictureLoader.displayImageWithDefault(ImageFileUtils.getAvatarUrl(msg.peerId, String.valueOf(url), "0", 120),
               holder.inAvater, msg.toUserSex == 1 ? R.drawable.default_male_avatar_rect : R.drawable.default_female_avatar_rect);
       // Both the picture and avatar listeners are replaced on each bind, so they act on the
       // message now shown.
       holder.imageLayout.setOnClickListener(new BrowsePicListener(context,0, msg));
       clickFriendsInfo(holder, msg);
       return convertView;
   }

    /**
     * Same as clickFriendInfo, for image rows: peerId must parse as an int, or the tap throws
     * NumberFormatException.
     */
    private void clickFriendsInfo(ToImageViewHolder holder, final Message msg){
        holder.inAvater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InfoNavigator.getInstance().openInfoByQuery(TAG,0,context,Integer.parseInt(msg.peerId));
            }
        });
    }
   
   /**
    * Stores the MsgSendStatManager singleton and registers a listener whose posted runnable shows
    * this holder's send spinner and sets it to the reported progress.
    */
   private void sendImageProgress(final FromImageViewHolder holder){
       sendStatManager=MsgSendStatManager.getInstance();
       sendStatManager.setOnSendImageListener(new MsgSendStatManager.SendImageListener() {

           @Override
           public void imageProgressResult(String uid, String txt,
                   final int progress) {
                Looper.prepare();
                Looper.loop();
               Handler handler=new Handler();
               handler.post(new Runnable() {
                   @Override
                   public void run() {
                       holder.outSending.setVisibility(View.VISIBLE);
                       holder.outSending.setProgress(progress);
                   }
               });
           }
       });
   }

   /**
    * Each inner holder binds its fields through ButterKnife and then tags the row with itself. The
    * init methods read that tag back when a row is recycled.
    */
   class TimeViewHolder {
       @BindView(R.id.chat_time)
       TextView chatTime;

       TimeViewHolder(View view) {
           ButterKnife.bind(this, view);
           view.setTag(this);
       }
   }

   class TipViewHolder {
       @BindView(R.id.chat_tip_content)
       TextView chatTipContent;

       TipViewHolder(View view) {
           ButterKnife.bind(this, view);
           view.setTag(this);
       }
   }

   class InTextViewHolder {
       @BindView(R.id.in_avater)
       ImageView inAvater;
       @BindView(R.id.in_msg)
        EmojiTextView inMsg;
       @BindView(R.id.in_fail)
       ImageView inFail;
       @BindView(R.id.in_receving)
       ProgressBar inReceving;

       InTextViewHolder(View view) {
           ButterKnife.bind(this, view);
           view.setTag(this);
       }

       public void reset() {
       }
   }

   class OutTextViewHolder{
       @BindView(R.id.out_avater)
       ImageView outAvater;
       @BindView(R.id.out_fail)
       ImageView outFail;
       @BindView(R.id.out_msg)
        EmojiTextView outMsg;
       @BindView(R.id.out_sending)
       ProgressBar outSending;

       OutTextViewHolder(View view) {
           ButterKnife.bind(this, view);
           view.setTag(this);
       }
   }

   static class FromImageViewHolder {
       @BindView(R.id.image_layout)
       RelativeLayout imageLayout;
       @BindView(R.id.out_fail)
       ImageView outFail;
       @BindView(R.id.out_sending)
       ProgressBar outSending;
       @BindView(R.id.out_image)
       ImageView outImage;
       @BindView(R.id.out_image_progress)
       TextView outImageProgress;
       @BindView(R.id.out_avater)
       ImageView outAvater;// 用户头像

       FromImageViewHolder(View view) {
           ButterKnife.bind(this, view);
           view.setTag(this);
       }
   }

   class ToImageViewHolder {
       @BindView(R.id.image_layout)
       RelativeLayout imageLayout;
       @BindView(R.id.in_image)
       ImageView inImage;
       @BindView(R.id.in_image_progress)
       TextView inImageProgress;
       @BindView(R.id.in_image_fail)
       ImageView inImageFail;
       @BindView(R.id.in_image_receving)
       ProgressBar inImageReceving;
       @BindView(R.id.in_avater)
       ImageView inAvater;// 用户头像

       ToImageViewHolder(View view) {
           ButterKnife.bind(this, view);
           view.setTag(this);
       }
   }
   
   @Override
   public int getViewTypeCount() {
       // Must exceed every chatType that getItemViewType can return, since the list keeps recycled
       // rows per type.
       return ChatItem.CHAT_TYPE_COUNT;
   }
}
