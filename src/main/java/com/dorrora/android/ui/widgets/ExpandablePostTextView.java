/*
 * A post body text with a toggle that animates between a line-limited height and the full height,
 * plus a tag container shown only when expanded. Expanding measures the text at its limit and with
 * no limit, then animates the height between the two. Collapsing animates from the current height
 * back to the stored collapsed height and restores the line limit at the end. A shared animating
 * flag blocks a second toggle mid-animation, and isCollapsed changes only when an animation ends.
 */
package com.dorrora.android.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrora.android.R;

import java.util.ArrayList;
import java.util.List;

public class ExpandablePostTextView extends RelativeLayout {

    @BindView(R.id.post_text) TextView postText;
    @BindView(R.id.post_show_toggle) TextView showMoreToggle;
    @BindView(R.id.tag_container) View tagContainer;

    private long animationDuration;
    private boolean isCollapsed;
    private boolean animating;
    private TimeInterpolator expandInterpolator;
    private TimeInterpolator collapseInterpolator;
    /**
     * Line limit read once from the inflated layout. It is reapplied after each collapse, because
     * expand lifts it to Integer.MAX_VALUE. When getMaxLines reports -1, both collapse and expand
     * return at once.
     */
    private final int maxLines;
    /**
     * Height measured at the start of the last expand, which collapse animates back to. It is 0
     * until the first expand.
     */
    private int collapsedHeight;
    /**
     * Only checked for emptiness, to decide whether the tag container is shown after expanding.
     */
    private List<String> tags;

    public ExpandablePostTextView(@NonNull Context context) {
        this(context, null);
    }

    public ExpandablePostTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandablePostTextView(@NonNull Context context, @Nullable AttributeSet attrs,
                                  @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

        // Must come after init, because postText is bound there.
        maxLines = postText.getMaxLines();
        expandInterpolator = new AccelerateDecelerateInterpolator();
        collapseInterpolator = new AccelerateDecelerateInterpolator();
        // isCollapsed starts false, so this runs the collapse animation, and isCollapsed becomes
        // true when that animation ends.
        collapse();
    }

    private void init(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_expandable_post, this);

        ButterKnife.bind(this);

        // Layout previews get sample post text.
        if(isInEditMode()) {
            setPostText("this is some test text");
            List<String> tags = new ArrayList<>();
            tags.add("tag 1");
            tags.add("tag 2");
            tags.add("tag 3");
            tags.add("tag 4");
            tags.add("tag 5");
            tags.add("tag 6");
            tags.add("tag 7");
        }
    }

    public void setPostText(String text) {
        postText.setText(text);
    }

    /**
     * Stored only; the tag container's visibility is decided at the end of the next expand.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Chooses by the last settled state. A tap during an animation reaches a guarded method and is
     * ignored.
     */
    @OnClick(R.id.post_show_toggle)
    void showMoreToggle() {
        if(isCollapsed)
            expand();
        else
            collapse();
    }

    private void collapse() {
        // Skips if already collapsed, if an animation is running, or if the layout set no line
        // limit.
        if(isCollapsed || animating || maxLines < 0)
            return;

        animating = true;
        // Starts from the current measured height, which is the full text height after an expand,
        // and shrinks to collapsedHeight.
        final int finalHeight = postText.getMeasuredHeight();
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(finalHeight, collapsedHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final ViewGroup.LayoutParams layoutParams = postText.getLayoutParams();
                // Each frame sets an explicit pixel height, overriding wrap_content until the end
                // listener restores it.
                layoutParams.height = (Integer) animation.getAnimatedValue();
                postText.setLayoutParams(layoutParams);
            }
        });

        final AnimatorListenerAdapter mAnimatorListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The line limit is put back only after the animation, so the text is not cut to
                // fewer lines while the box is still shrinking.
                postText.setMaxLines(maxLines);

                final ViewGroup.LayoutParams lp = postText.getLayoutParams();
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                postText.setLayoutParams(lp);
                isCollapsed = true;
                animating = false;
                showMoreToggle.setText("...show more");
                // Tags are hidden whenever the post is collapsed, whether or not any were set.
                tagContainer.setVisibility(GONE);
            }
        };

        valueAnimator.addListener(mAnimatorListener);
        valueAnimator.setInterpolator(collapseInterpolator);
        valueAnimator.setDuration(animationDuration).start();
    }

    private void expand() {
        if(!isCollapsed || animating || maxLines < 0)
            return;
        animating = true;

        // Measure the current (collapsed) height, then the full height with unlimited lines
        postText.measure(View.MeasureSpec.makeMeasureSpec(postText.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // Kept so the next collapse shrinks back to this height. The width is fixed to the current
        // width in both measurements, so the lines wrap the same way each time.
        collapsedHeight = postText.getMeasuredHeight();
        // Lifting the limit before the second measure makes it return the height of every line.
        // For example, a 3-line limit on 10 lines of text animates from the 3-line height to the
        // 10-line height.
        postText.setMaxLines(Integer.MAX_VALUE);
        postText.measure(View.MeasureSpec.makeMeasureSpec(postText.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int finalHeght = postText.getMeasuredHeight();
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(collapsedHeight, finalHeght);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final ViewGroup.LayoutParams layoutParams = postText.getLayoutParams();
                layoutParams.height = (Integer) animation.getAnimatedValue();
                postText.setLayoutParams(layoutParams);
            }
        });

        final AnimatorListenerAdapter adapter = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                final ViewGroup.LayoutParams layoutParams = postText.getLayoutParams();
                // Returning to wrap_content after the animation lets the text resize later, for
                // example when setPostText changes it.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                postText.setLayoutParams(layoutParams);
                showMoreToggle.setText("...show less");

                // Tags appear only if a non-empty list was set through setTags.
                if(tags != null && tags.size() > 0)
                 tagContainer.setVisibility(View.VISIBLE);

                isCollapsed = false;
                animating = false;
            }
        };

        valueAnimator.addListener(adapter);
        valueAnimator.setInterpolator(expandInterpolator);
        valueAnimator.setDuration(animationDuration).start();

    }

}
