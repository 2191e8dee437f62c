/*
 * Shows a countdown of hours, minutes and seconds in a LinearLayout that is inflated from a layout
 * resource and styled from XML attributes. setLeftTime writes the starting time into the three
 * TextViews and starts a java.util.Timer. The timer's thread sends an empty message each second to
 * the handler, which calls tick on the handler's thread. The running count lives only in the
 * TextView text, and tick parses and rewrites it unit by unit. When all units wrap, finish stops
 * and drops the timer and tells the listener.
 */
package com.norleria.butler.common.widget.countdown.timer;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleria.butler.AppAttrs;
import com.norleria.butler.R;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.UiUtils;

import java.util.Timer;
import java.util.TimerTask;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class CountDownView extends LinearLayout {


	@BindView(R.id.tv_hour)
	TextView tvHour;
	@BindView(R.id.tv_minute)
	TextView tvMinute;
	@BindView(R.id.tv_second)
	TextView tvSecond;
	@BindView(R.id.hour)
	TextView hour;
	@BindView(R.id.minute)
	TextView minute;
	private int textSizeLarge = 14;
	private int textSizeSmall = 12;
	private Context context;
	private CountDownListener countDownListener = null;
	private Timer timer = null;

	private int textColorLight;
	private int labelTextColor;
	private int timeTextColor;
	private int bgResId;

	/**
	 * Created with no Looper argument, so it handles messages on the thread that built this view;
	 * the message content is ignored and each message counts as one tick.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			tick();
		}
	};

	public CountDownView(final Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		loadAttributes(attrs, defStyle);
		init(context);
	}

	public CountDownView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.context = context;
	}

	private void loadAttributes(AttributeSet attrs, int defStyle) {
		// Attributes missing from the XML fall back to the defaults below, and the two sizes are
		// read in pixels and truncated by the int cast.
		TypedArray arr = getContext().obtainStyledAttributes(attrs, AppAttrs.Styleables.CountDownView, defStyle, 0);
		textColorLight = arr.getColor(R.styleable.CountDownView_cdv_lightTextColor, Color.parseColor("#FFFFFF"));
		timeTextColor = arr.getColor(R.styleable.CountDownView_cdv_timeTextColor, Color.parseColor("#646464"));
		labelTextColor = arr.getColor(R.styleable.CountDownView_cdv_labelTextColor, Color.parseColor("#B3B3B3"));
		textSizeLarge = (int) arr.getDimension(R.styleable.CountDownView_cdv_largeTextSize, UiUtils.dpToPx(getContext(), 14));
		textSizeSmall = (int) arr.getDimension(R.styleable.CountDownView_cdv_smallTextSize, UiUtils.dpToPx(getContext(), 12));
		bgResId = arr.getResourceId(R.styleable.CountDownView_cdv_timeBackground, R.drawable.gray_bg);
		arr.recycle();
	}




	private void init(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as the root attaches the layout to this view and returns this view,
		// so bind fills this view's own fields.
		View rootView = inflater.inflate(R.layout.layout_countdown_layout, this);
		ButterKnife.bind(rootView);
		applyStyle();
	}

	private void applyStyle() {
		tvHour.setBackgroundResource(bgResId);
		tvMinute.setBackgroundResource(bgResId);
		tvSecond.setBackgroundResource(bgResId);
		tvHour.setTextColor(timeTextColor);
		tvMinute.setTextColor(timeTextColor);
		tvSecond.setTextColor(timeTextColor);
		hour.setTextColor(labelTextColor);
		minute.setTextColor(labelTextColor);
	}


	public void setLeftTime(long timeLeft) {
		// Zero or negative time neither shows anything nor starts the timer.
		if (timeLeft <= 0) {
			return;
		}
		setTextTime(timeLeft);
		// One timer ticks each second on its own thread, so the tick goes through the handler.
		if (timer == null) {
			timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					handler.sendEmptyMessage(0);
				}
			}, 1000, 1000);
		}
	}

	/**
	 * Cancelling and nulling the timer lets a later setLeftTime start a new one.
	 */
	public void finish() {
		setTextTime(0);
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (countDownListener != null) {
			countDownListener.onFinish(true);
		}
	}

	private void setTextTime(long timeLeft) {
		String[] duration = DateUtils.formatDuration(timeLeft);
		tvHour.setText(duration[0]);
		tvMinute.setText(duration[1]);
		tvSecond.setText(duration[2]);
	}

	/**
	 * Example: 01:00:00 becomes 00:59:59, because seconds and minutes wrap to 59 and the hour
	 * drops to 00. finish only runs on the tick after 00:00:00, when all three units wrap at once.
	 */
	private void tick() {
		// a higher unit is only decremented when the lower one wrapped around
		if (decrement(tvSecond) && decrement(tvMinute) && decrement(tvHour)) {
			finish();
		}
	}

	private boolean decrement(TextView textView) {
		String oldTime = textView.getText().toString();
		// The text must parse as an integer or Integer.valueOf throws; values below 10 are padded
		// to two digits.
		int time = Integer.valueOf(oldTime) - 1;
		if (time < 0) {
			textView.setText(59 + "");
			return true;
		} else if (time < 10) {
			textView.setText("0" + time);
		} else {
			textView.setText("" + time);
		}
		return false;
	}

	public void setOnCountDownListener(CountDownListener countDownListener) {
		this.countDownListener = countDownListener;
	}

	public interface CountDownListener {
		/**
		 * 定时结束事件
		 */
		public void onFinish(boolean isNormalFinish);
	}

}
