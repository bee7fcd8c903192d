/*
 * Custom title bar that inflates its own layout of back, left, title and right images plus left,
 * centre and right text. It forwards taps on the back image, right image and right text to
 * listeners that can be set at any time. The constructor reads the MyTitleView XML attributes,
 * applies those present, and stores them as a TitleState at index 0 of states. setState later
 * re-applies a stored state, filling absent values with defaults. The other setters change the
 * views directly, and only setTvTitle(String) also updates the stored initial state.
 */
package flc.ast.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cszf.sajd.slojdvd.R;

import java.util.ArrayList;
import java.util.List;

import title.TitleState;

import stark.common.basic.view.StkTextView;

public class MyTitleView extends ConstraintLayout {

    public AppCompatImageView ivBack;
    public AppCompatImageView ivTitle;
    public AppCompatImageView ivRight;
    public AppCompatImageView ivLeft;
    public AppCompatImageView titleBackground;

    public AppCompatTextView tvLeftTitle;
    public AppCompatTextView tvTitle;
    public StkTextView tvRightTitle;
    /**
     * These are read at click time by the wrappers installed in the constructor, so a null here
     * makes the tap do nothing.
     */
    public OnClickListener ivBackClickListener;
    public OnClickListener rightClickListener;
    public OnClickListener tvRightTitleClickListener;
    /**
     * The constructor adds the state read from XML as index 0, and setState reads entries by
     * index.
     */
    public List<TitleState> states = new ArrayList<>();
    /**
     * Holds the index last applied by setState. It is 0 before any call, which matches the XML
     * state.
     */
    public int currentState = 0;
    /**
     * Passed as the default to the TypedArray getters, so a dimension or resource id equal to -1
     * means the attribute was absent.
     */
    public int unsetValue = -1;

    /**
     * 构造时读取到的初始状态
     */
    public TitleState currentStateData;

    /**
     * This is the only constructor, so the view is built with an AttributeSet, as happens during
     * layout inflation.
     */
    public MyTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // inflate attaches my_title_view to this layout, so the findViewById lookups below search
        // its children. They must run before any listener or attribute is applied.
        inflate(context, R.layout.my_title_view, this);
        tvLeftTitle = findViewById(R.id.tvLeftTitle);
        tvTitle = findViewById(stark.common.api.R.id.tvTitle);
        tvRightTitle = findViewById(R.id.tvRightTitle);
        ivLeft = findViewById(R.id.ivLeft);
        ivTitle = findViewById(R.id.ivTitle);
        ivRight = findViewById(R.id.ivRight);
        ivBack = findViewById(R.id.ivBack);
        titleBackground = findViewById(R.id.titleBackground);
        // The wrappers are installed once here and look up the listener fields on every click, so
        // the setters never need to touch the views.
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ivBackClickListener != null) {
                    ivBackClickListener.onClick(v);
                }
            }
        });
        ivRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightClickListener != null) {
                    rightClickListener.onClick(v);
                }
            }
        });
        tvRightTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvRightTitleClickListener != null) {
                    tvRightTitleClickListener.onClick(v);
                }
            }
        });

        // Attributes are read by their index in the generated MyTitleView styleable array.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, flc.ast.R.styleable.MyTitleView);
        // null marks "not set", so any color, opaque white (-1) included, is applied.
        Integer backgroundColor = typedArray.hasValue(R.styleable.MyTitleView_layoutBackground) ? typedArray.getColor(R.styleable.MyTitleView_layoutBackground, unsetValue) : null;
        if (backgroundColor != null) {
            titleBackground.setBackgroundColor(backgroundColor);
        }
        String leftTitle = typedArray.getString(R.styleable.MyTitleView_leftTitle);
        tvLeftTitle.setText(leftTitle);
        String title = typedArray.getString(R.styleable.MyTitleView_title);
        tvTitle.setText(title);
        String rightTitle = typedArray.getString(R.styleable.MyTitleView_rightTitle);
        // Without a right title, the text view is hidden. Later setTvRightTitle or setState calls
        // change only its text, not this visibility.
        if (TextUtils.isEmpty(rightTitle)) {
            tvRightTitle.setVisibility(GONE);
        }
        tvRightTitle.setText(rightTitle);
        Integer leftTitleColor = typedArray.hasValue(R.styleable.MyTitleView_leftTitleColor) ? typedArray.getColor(R.styleable.MyTitleView_leftTitleColor, unsetValue) : null;
        if (leftTitleColor != null) {
            tvLeftTitle.setTextColor(leftTitleColor);
        }
        Integer titleColor = typedArray.hasValue(R.styleable.MyTitleView_titleColor) ? typedArray.getColor(R.styleable.MyTitleView_titleColor, unsetValue) : null;
        if (titleColor != null) {
            tvTitle.setTextColor(titleColor);
        }
        Integer rightTitleColor = typedArray.hasValue(R.styleable.MyTitleView_rightTitleColor) ? typedArray.getColor(R.styleable.MyTitleView_rightTitleColor, unsetValue) : null;
        if (rightTitleColor != null) {
            tvRightTitle.setTextColor(rightTitleColor);
        }
        // getDimension returns pixels while setTextSize(float) takes sp, so each size is divided
        // by density. Example: 18sp at density 3 and font scale 1 reads as 54px and is set back as
        // 18.
        float titleDensity = getResources().getDisplayMetrics().density;
        float leftTitleSize = typedArray.getDimension(R.styleable.MyTitleView_leftTitleSize, unsetValue);
        float titleSize = typedArray.getDimension(R.styleable.MyTitleView_titleSize, unsetValue);
        float rightTitleSize = typedArray.getDimension(R.styleable.MyTitleView_rightTitleSize, unsetValue);
        // When the attribute is absent, getDimension returns the float -1 default, so comparing it
        // with the int sentinel works.
        if (leftTitleSize != unsetValue) {
            tvLeftTitle.setTextSize(leftTitleSize / titleDensity);
        }
        if (titleSize != unsetValue) {
            tvTitle.setTextSize(titleSize / titleDensity);
        }
        if (rightTitleSize != unsetValue) {
            tvRightTitle.setTextSize(rightTitleSize / titleDensity);
        }
        // An absent drawable leaves the layout's own image. The -1 is still stored in the state so
        // setState can substitute its defaults.
        int backDrawableResId = typedArray.getResourceId(R.styleable.MyTitleView_imgBack, unsetValue);
        if (backDrawableResId != unsetValue) {
            ivBack.setImageResource(backDrawableResId);
        }
        int rightDrawableResId = typedArray.getResourceId(R.styleable.MyTitleView_imgRight, unsetValue);
        if (rightDrawableResId != unsetValue) {
            ivRight.setImageResource(rightDrawableResId);
        }
        int leftDrawableResId = typedArray.getResourceId(R.styleable.MyTitleView_imgLeft, unsetValue);
        if (leftDrawableResId != unsetValue) {
            ivLeft.setImageResource(leftDrawableResId);
        }
        int titleDrawableResId = typedArray.getResourceId(R.styleable.MyTitleView_imgTitle, unsetValue);
        if (titleDrawableResId != unsetValue) {
            ivTitle.setImageResource(titleDrawableResId);
        }

        // currentStateData is the same object as states.get(0), so changes made through it also
        // show up in a later setState(0).
        currentStateData = new TitleState();
        currentStateData.backResId = backDrawableResId;
        currentStateData.leftResId = leftDrawableResId;
        currentStateData.titleResId = titleDrawableResId;
        currentStateData.rightResId = rightDrawableResId;
        currentStateData.leftTitle = leftTitle;
        currentStateData.title = title;
        currentStateData.rightTitle = rightTitle;
        currentStateData.leftTitleColor = leftTitleColor;
        currentStateData.titleColor = titleColor;
        currentStateData.rightTitleColor = rightTitleColor;
        currentStateData.backgroundColor = backgroundColor;
        states.add(currentStateData);

        // Every attribute is read above because the TypedArray must not be used after recycle.
        typedArray.recycle();
    }

    /**
     * 切换到指定下标的状态，-1 表示使用默认值
     */
    public void setState(int toState) {
        // An index at or past the end of states is ignored and currentState keeps its value. With
        // only the XML state, setState(1) changes nothing.
        if (states.size() <= toState) return;
        currentState = toState;
        TitleState titleStateData = states.get(toState);
        // Absent images fall back to R.drawable.xjfh for the back image and R.color.translate for
        // the other three, replacing whatever a setter applied.
        ivBack.setImageResource(titleStateData.backResId == -1 ? R.drawable.xjfh : titleStateData.backResId);
        ivLeft.setImageResource(titleStateData.leftResId == -1 ? R.color.translate : titleStateData.leftResId);
        ivTitle.setImageResource(titleStateData.titleResId == -1 ? R.color.translate : titleStateData.titleResId);
        ivRight.setImageResource(titleStateData.rightResId == -1 ? R.color.translate : titleStateData.rightResId);
        // Texts are set exactly as stored, so a null title clears the view's text.
        tvLeftTitle.setText(titleStateData.leftTitle);
        tvTitle.setText(titleStateData.title);
        tvRightTitle.setText(titleStateData.rightTitle);
        // Color fields are color ints, as read from XML. null falls back to my_title_text_color.
        tvLeftTitle.setTextColor(titleStateData.leftTitleColor != null ? titleStateData.leftTitleColor : ContextCompat.getColor(this.getContext(), R.color.my_title_text_color));
        tvTitle.setTextColor(titleStateData.titleColor != null ? titleStateData.titleColor : ContextCompat.getColor(this.getContext(), R.color.my_title_text_color));
        tvRightTitle.setTextColor(titleStateData.rightTitleColor != null ? titleStateData.rightTitleColor : ContextCompat.getColor(this.getContext(), R.color.my_title_text_color));
        // backgroundColor is applied as a background color. null leaves the current background
        // unchanged.
        if (titleStateData.backgroundColor != null) {
            titleBackground.setBackgroundColor(titleStateData.backgroundColor);
        }
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
        // Keeps the stored initial state in step, so a later setState(0) shows this title instead
        // of the one from XML.
        currentStateData.title = title;
    }

    public int getCurrentState() {
        return currentState;
    }

    public AppCompatImageView getIvBackView() {
        return ivBack;
    }

    public void setClickIvBackListener(OnClickListener ivBackClickListener) {
        this.ivBackClickListener = ivBackClickListener;
    }

    public void setClickIvRightListener(OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    public void setClickTvRightTitleListener(OnClickListener tvRightTitleClickListener) {
        this.tvRightTitleClickListener = tvRightTitleClickListener;
    }

    /**
     * This setter and the other image, text and color setters below touch only the view. A later
     * setState therefore reverts them to the stored state.
     */
    public void setIvBackDrawableResId(int resId) {
        ivBack.setImageResource(resId);
    }

    public void setIvLeftDrawableResId(int resId) {
        ivLeft.setImageResource(resId);
    }

    public void setIvRightDrawableResId(int resId) {
        ivRight.setImageResource(resId);
    }

    public void setIvTitleDrawableResId(int resId) {
        ivTitle.setImageResource(resId);
    }

    public void setTvLeftTitle(int resId) {
        tvLeftTitle.setText(resId);
    }

    public void setTvLeftTitle(String resId) {
        tvLeftTitle.setText(resId);
    }

    public void setTvLeftTitleColor(int tvLeftTitleColor) {
        tvLeftTitle.setTextColor(tvLeftTitleColor);
    }

    public void setTvLeftTitleColor(String tvLeftTitleColorStr) {
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException on a string it does not recognise.
        tvLeftTitle.setTextColor(Color.parseColor(tvLeftTitleColorStr));
    }

    public void setTvRightTitle(int resId) {
        tvRightTitle.setText(resId);
    }

    public void setTvRightTitle(String resId) {
        tvRightTitle.setText(resId);
    }

    public void setTvRightTitleColor(int tvRightTitleColor) {
        tvRightTitle.setTextColor(tvRightTitleColor);
    }

    public void setTvRightTitleColor(String tvRightTitleColorStr) {
        tvRightTitle.setTextColor(Color.parseColor(tvRightTitleColorStr));
    }

    /**
     * Unlike the String overload, this leaves currentStateData.title unchanged, so setState(0)
     * restores the earlier title.
     */
    public void setTvTitle(int resId) {
        tvTitle.setText(resId);
    }

    public void setTvTitleColor(int tvTitleColor) {
        tvTitle.setTextColor(tvTitleColor);
    }

    public void setTvTitleColor(String tvTitleColorStr) {
        tvTitle.setTextColor(Color.parseColor(tvTitleColorStr));
    }

}
