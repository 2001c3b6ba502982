/*
 * Custom layout showing a vote counter beside a description whose first characters are tinted. XML
 * attributes set the initial type and count during construction. The child TextViews only exist
 * once onFinishInflate has inflated the layout into this view, and it then reapplies both values.
 * setVotesType and setVotesCount therefore depend on onFinishInflate having run first, since
 * counter and description are null until then.
 */
package cn.raltano.pyro.ui.voting;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltano.pyro.R;

public class VoteSignView extends RelativeLayout {

    TextView counter, description;

    /**
     * Picks the description text. 0 and 1 each choose a string resource; any other value leaves
     * the description as it is.
     */
    int votesType;

    /**
     * Holds the count read from XML (default 3) until the counter view exists.
     */
    int votesCount;

    /**
     * Tint for the highlighted prefix, read from a colour resource in init.
     */
    int descriptionSpanColor;


    public VoteSignView(Context context) {
        super(context);
        // Instances created in code skip attribute parsing, so votesType and votesCount both start
        // at 0, not 3.
        init(context, null, 0);
    }

    public VoteSignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public VoteSignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    void init(Context context, AttributeSet attrs, int defStyle) {
        applyAttributes(context, attrs);
        descriptionSpanColor = ContextCompat.getColor(context, R.color.alternate_green);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this as the root attaches the layout's children directly to this view.
        final View root = inflater.inflate(R.layout.vote_sign_view, this);
        findViews(root);

        // Replays the values captured from XML now that the TextViews exist.
        setVotesType(votesType);
        setVotesCount(votesCount);
    }

    void applyAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        // Missing attributes fall back to type 0 and count 3. The TypedArray is recycled after
        // both reads.
        final TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VoteSignView, 0, 0);
        votesType = ta.getInt(R.styleable.VoteSignView_vssvVotesType, 0);
        votesCount = ta.getInt(R.styleable.VoteSignView_vssvVotesCount, 3);
        ta.recycle();
    }

    void findViews(View root) {
        counter = root.findViewById(R.id.counter);
        description = root.findViewById(R.id.description);

    }

    /**
     * Colours characters from 0 up to firstSymbolsToColorLength. That length comes from an integer
     * resource for each string, so it must not exceed the text length, or setSpan throws.
     */
    CharSequence applyRedColorSpan(int firstSymbolsToColorLength, CharSequence description) {
        SpannableString res = new SpannableString(description);
        res.setSpan(new ForegroundColorSpan(descriptionSpanColor), 0, firstSymbolsToColorLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return res;
    }

    public void setVotesType(int votesType) {
        this.votesType = votesType;

        final Context context = getContext();
        // Each case pairs a string with an integer resource that gives how many leading characters
        // to tint.
        switch (votesType) {
            case 0:
                description.setText(applyRedColorSpan(context.getResources().getInteger(R.integer.your_votes_str_num),
                        context.getString(R.string.voting_your_votes)));
                break;

            case 1:
                description.setText(applyRedColorSpan(context.getResources().getInteger(R.integer.vote_for_venue_label_num),
                        getContext().getString(R.string.voting_vote_for_venue)));
                break;
        }
    }

    public void setVotesCount(int votesCount) {
        this.votesCount = votesCount;

        // The counter shows the number as plain decimal text; for example, 3 becomes "3".
        final String votesCountString = String.valueOf(votesCount);
        counter.setText(votesCountString);
    }

    public int getVotesCount() {
        return votesCount;
    }

}
