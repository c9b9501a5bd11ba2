/*
 * A Toolbar that adds a custom title-bar layout with a title, left and right texts, and left and
 * right images. It then presets them from styled attributes read in the constructor. Each setter
 * first makes its view visible and then fills it, and show/hide pairs switch visibility between
 * VISIBLE and GONE. A red badge can be attached to the right image button; it is created on the
 * first setHint call and reused after that.
 */
package com.garteno.qcwx.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.internal.widget.TintTypedArray;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.garteno.qcwx.R;

public class CustomToolBar extends Toolbar {

	private TextView mTitle;
	private TextView mLeftText;
	private TextView mRightText;
	private ImageView mIbLeft;
	private ImageButton mIbRight;
	private LayoutInflater inflater;
	/**
	 * A null view means the layout has not been inflated yet; initView checks it so it inflates
	 * only once.
	 */
	private View view;
	//右侧图片
	private Drawable rightButtonDrawable;
	//左侧图片
	private Drawable leftButtonDrawable;
	//右侧文字
	private String rightText;
	//左侧文字
	private String leftText;
	//是否显示角标
	private boolean showBadgeView;
	/**
	 * Both sizes are stored in sp and passed straight to TextView.setTextSize, which reads a float
	 * as sp.
	 */
	private float rightTextSize;
	private float leftTextSize;
	private BadgeView badgeView;


	public CustomToolBar(Context context) {
		this(context, null);
	}

	public CustomToolBar(Context context, AttributeSet attrs) {

		this(context, attrs, 0);
	}

	public CustomToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// initView runs before the attributes are applied because the setters below need the views
		// to exist.
		initView();
		TintTypedArray typedArray = TintTypedArray.obtainStyledAttributes(
				getContext(), attrs, R.styleable.CustomToolBar, defStyleAttr, 0);
		rightButtonDrawable = typedArray.getDrawable(R.styleable.CustomToolBar_rightImage);
		leftButtonDrawable = typedArray.getDrawable(R.styleable.CustomToolBar_leftImage);
		rightText = (String) typedArray.getText(R.styleable.CustomToolBar_rightText);
		leftText = (String) typedArray.getText(R.styleable.CustomToolBar_leftText);
		showBadgeView = typedArray.getBoolean(R.styleable.CustomToolBar_showBadge, false);
		// getDimension gives pixels, setTextSize takes sp: the sizes are turned back into sp.
		float sp = getResources().getDisplayMetrics().scaledDensity;
		// With no attribute set, the 16 * sp default divided by sp gives exactly 16; at
		// scaledDensity 2, a 24px value gives 12sp.
		rightTextSize = typedArray.getDimension(R.styleable.CustomToolBar_rightTextSize, 16 * sp) / sp;
		leftTextSize = typedArray.getDimension(R.styleable.CustomToolBar_leftTextSize, 12 * sp) / sp;

		// Attributes that are absent leave their views as the layout declares them.
		if (leftButtonDrawable != null)
			setLeftImage(leftButtonDrawable);
		if (rightButtonDrawable != null)
			setRightImage(rightButtonDrawable, showBadgeView);
		if (!TextUtils.isEmpty(rightText))
			setRightText(rightTextSize, rightText);
		if (!TextUtils.isEmpty(leftText))
			setLeftText(leftTextSize, leftText);

		// The typed array is recycled only after all reads are done, and must not be used after
		// this.
		typedArray.recycle();

		//为了隐藏toolbar 左侧的空白区域
		setContentInsetsRelative(20, 20);
	}

	private void initView() {
		if (view == null) {
			inflater = LayoutInflater.from(getContext());
			// The layout is inflated with a null root, so the layout params are supplied
			// explicitly when it is added.
			view = inflater.inflate(R.layout.include_titlebar, null);

			mTitle = (TextView) view.findViewById(R.id.tv_title);
			mRightText = (TextView) view.findViewById(R.id.tv_right_text);
			mLeftText = (TextView) view.findViewById(R.id.tv_left_text);
			mIbRight = (ImageButton) view.findViewById(R.id.ib_right);
			mIbLeft = (ImageView) view.findViewById(R.id.ib_left);
			// MATCH_PARENT in both directions makes the custom bar fill the toolbar's content
			// area.
			LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
			addView(view, lp);
		}
	}

	@Override
	public void setTitle(int resId) {
		// Resolves the string resource and delegates, so both overloads end in the custom title
		// view.
		setTitle(getContext().getString(resId));
	}

	@Override
	public void setTitle(CharSequence title) {
		// initView here means a title set before the constructor reached its own initView call
		// still has a view to write to.
		initView();
		if (mTitle != null) {
			mTitle.setText(title);
		}
	}

	public void setRightText(float textSize, String rightText) {
		showRightText();
		if (mRightText != null) {
			mRightText.setTextSize(textSize);
			mRightText.setText(rightText);
		}
	}

	public void setRightText(String rightText) {
		showRightText();
		if (mRightText != null) {
			mRightText.setText(rightText);
		}
	}

	public void setLeftText(float textSize, String leftText) {
		showLeftText();
		if (mLeftText != null) {
			mLeftText.setTextSize(textSize);
			mLeftText.setText(leftText);
		}
	}

	public void setLeftText(String leftText) {
		showLeftText();
		if (mLeftText != null) {
			mLeftText.setText(leftText);
		}
	}

	public void showTransparentToolbar() {
		setBackgroundColor(getResources().getColor(
				android.R.color.transparent));
	}

	public void setRightImage(Drawable drawable, boolean isShowBrage) {
		showRightImage();
		if (mIbRight != null) {
			mIbRight.setImageDrawable(drawable);
		}
	}

	public void setLeftImage(Drawable drawable) {
		showLeftImage();
		if (mIbLeft != null) {
			mIbLeft.setImageDrawable(drawable);
		}
	}

	public void showRightText() {
		if (mRightText != null) {
			mRightText.setVisibility(View.VISIBLE);
		}
	}

	public void showLeftText() {
		if (mLeftText != null) {
			mLeftText.setVisibility(View.VISIBLE);
		}
	}

	public void hideRightText() {
		if (mRightText != null) {
			mRightText.setVisibility(View.GONE);
		}
	}
	public void hideleftText() {
		if (mLeftText != null) {
			mLeftText.setVisibility(View.GONE);
		}
	}

	public void showRightImage() {
		if (mIbRight != null) {
			mIbRight.setVisibility(View.VISIBLE);
		}
	}
	public void hideRightImage() {
		if (mIbRight != null) {
			mIbRight.setVisibility(View.GONE);
		}
	}

	public void showLeftImage() {
		if (mIbLeft != null) {
			mIbLeft.setVisibility(View.VISIBLE);
		}
	}
	public void hideLeftImage() {
		if (mIbLeft != null) {
			mIbLeft.setVisibility(View.GONE);
		}
	}

	public void setOnRightButtonClickListener(OnClickListener listener) {
		// Unlike the show and hide methods, these listener setters have no null check and rely on
		// the layout supplying each id.
		mIbRight.setOnClickListener(listener);
	}

	public void setOnLeftButtonClickListener(OnClickListener listener) {
		mIbLeft.setOnClickListener(listener);
	}

	public void setOnRightTextClickListener(OnClickListener listener) {
		mRightText.setOnClickListener(listener);
	}
	public void setOnLeftTextClickListener(OnClickListener listener) {
		mLeftText.setOnClickListener(listener);
	}
	/**
	 * 设置角标
	 *
	 * @param hintNum
	 */
	public void setHint(String hintNum) {
		// The first call builds the badge on mIbRight; later calls only update the text and show
		// it again if it was hidden.
		if (badgeView != null) {
			// String concatenation turns a null hintNum into the text "null".
			badgeView.setText("" + hintNum);

			if (!badgeView.isShown())
				badgeView.show();
		} else {
			// 红点
			badgeView = new BadgeView(getContext(), mIbRight);
			badgeView.setText("" + hintNum);
			badgeView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
			badgeView.setTextColor(Color.RED);
			badgeView.setBackgroundResource(R.drawable.p2_4_bg);
			badgeView.setTextSize(7);
			badgeView.setGravity(Gravity.CENTER_VERTICAL);
			badgeView.setBadgeMargin(10, 0);
			badgeView.toggle();
			//为了隐藏toolbar 左侧的空白区域
			setContentInsetsRelative(20, 0);
		}
	}
	/**
	 * 设置角标隐藏
	 *
	 */
	public void setHintHide() {
		if (badgeView != null) {
			// The badge object is kept after hiding, so the next setHint reuses it rather than
			// creating another.
			badgeView.hide();
		}
	}
}
