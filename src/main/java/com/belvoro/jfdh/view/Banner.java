/*
 * An image carousel: a ViewPager fills the frame, and a row of dots, one per image, sits over its
 * bottom edge. setImages builds one ImageView and one dot per image and puts an adapter over the
 * shared imageViews list. If auto-play is on, it also starts a main-thread task that moves on one
 * page every delayTime milliseconds and wraps back to the first. The page-change listener
 * recolours the dots, and detaching from the window stops the task. isAutoPlay is read only inside
 * setImages, so it must be set before that call to matter.
 */
package com.belvoro.jfdh.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：自动翻页，圆点指示器，点击位置从 1 开始
 */
public class Banner extends FrameLayout {
    private static final int CIRCLE_INDICATOR = 1;
    private static final int LEFT = 5, RIGHT = 7;

    private ViewPager viewPager;
    private LinearLayout indicator;
    private List<ImageView> imageViews = new ArrayList<>();
    private int delayTime = 2000;
    private boolean isAutoPlay = true;
    private OnBannerClickListener listener;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The task reposts itself after each step, so it runs until it is removed. With one image or
     * none it only reschedules. With 3 images the pages go 0, 1, 2, 0.
     */
    private Runnable task = new Runnable() {
        @Override
        public void run() {
            if (imageViews.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % imageViews.size());
            }
            // delayTime is read again on every run, so a later setDelayTime changes the pace from
            // the next step on.
            handler.postDelayed(this, delayTime);
        }
    };

    public interface OnBannerClickListener {
        /**
         * position counts from 1, not from the page index.
         */
        void OnBannerClick(View view, int position);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        int pad = dp(8);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Repainting here keeps the dots in step with both swipes and auto-play steps.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    /**
     * Only CIRCLE_INDICATOR shows the dots; any other value hides them.
     */
    public void setBannerStyle(int bannerStyle) {
        indicator.setVisibility(bannerStyle == CIRCLE_INDICATOR ? VISIBLE : GONE);
    }

    public void setIndicatorGravity(int gravity) {
        // Values other than LEFT and RIGHT centre the dots. The row stays on the bottom edge in
        // every case.
        int h = gravity == LEFT ? Gravity.LEFT : gravity == RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | h;
        // The layout params were changed in place, so a new layout pass is needed to move the row.
        indicator.requestLayout();
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    public void setImages(List<?> images) {
        // Stopping the old task first keeps a second setImages call from leaving two copies
        // posting, which would step the pages twice as often.
        handler.removeCallbacks(task);
        imageViews.clear();
        indicator.removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            // Copying the index into a final local gives each click handler its own index.
            final int position = i;
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each item is turned into a string with String.valueOf, and that string is what Glide
            // loads.
            Glide.with(getContext()).load(String.valueOf(images.get(i))).into(iv);
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The first image reports 1, the third reports 3.
                        listener.OnBannerClick(v, position + 1);
                    }
                }
            });
            imageViews.add(iv);
            // A dot gets its colour only from selectDot.
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
            lp.setMargins(dp(3), 0, dp(3), 0);
            indicator.addView(dot, lp);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The pages are the ImageViews themselves, so each view is its own key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(imageViews.get(position));
                return imageViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Lights the first dot to match the first page shown.
        selectDot(0);
        if (isAutoPlay) {
            handler.postDelayed(task, delayTime);
        }
    }

    private void selectDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // Each dot gets a new oval: solid white for the current page, translucent white for
            // the others.
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            indicator.getChildAt(i).setBackground(d);
        }
    }

    private int dp(int v) {
        // Rounds to the nearest pixel. At density 1.5, 3 dp gives 4.5 + 0.5, which becomes 5.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this, the handler would keep stepping a detached pager and hold on to the view.
        handler.removeCallbacks(task);
    }
}
