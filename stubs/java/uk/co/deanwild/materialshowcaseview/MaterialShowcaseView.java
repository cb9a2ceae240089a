// Stand-in for MaterialShowcaseView: an overlay over the activity's content in the mask colour, with the text and a dismiss button.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {
    private View target;
    private IShowcaseListener listener;
    private final TextView contentView;
    private final Button dismissButton;
    MaterialShowcaseSequence sequence;

    private MaterialShowcaseView(Context context) {
        super(context);
        // Without setMaskColour the overlay has no background, where the library dims the screen
        // with a default mask colour.
        setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(32, 32, 32, 32);
        contentView = new TextView(context);
        contentView.setTextColor(Color.WHITE);
        // The button shows even with no dismiss text, where the library hides it in that case.
        dismissButton = new Button(context);
        dismissButton.setOnClickListener(v -> dismiss());
        box.addView(contentView);
        box.addView(dismissButton);
        addView(box, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("showcase_single_use", Context.MODE_PRIVATE);
    }

    /** Lets the sequence with that id show again. */
    public static void resetSingleUse(Context context, String id) {
        prefs(context).edit().remove(id).apply();
    }

    /** Shows the overlay; the text sits on the half of the screen away from the target. */
    void show(Activity activity) {
        boolean targetLow = false;
        if (target != null) {
            int[] location = new int[2];
            target.getLocationInWindow(location);
            targetLow = location[1] > activity.getWindow().getDecorView().getHeight() / 2;
        }
        ((LayoutParams) getChildAt(0).getLayoutParams()).gravity = targetLow ? Gravity.TOP : Gravity.BOTTOM;
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this,
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onShowcaseDisplayed(this);
    }

    /** Removes the overlay without telling the listener or moving the sequence on. */
    public void hide() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }

    private void dismiss() {
        hide();
        if (listener != null) listener.onShowcaseDismissed(this);
        if (sequence != null) sequence.showNext();
    }

    public static class Builder {
        final MaterialShowcaseView view;

        public Builder(Activity activity) {
            view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        /** The stand-in draws no circle around the target. */
        public Builder setUseAutoRadius(boolean useAutoRadius) {
            return this;
        }

        /** The stand-in draws no circle around the target. */
        public Builder setRadius(int radius) {
            return this;
        }

        public Builder setContentText(int contentTextRes) {
            view.contentView.setText(contentTextRes);
            return this;
        }

        public Builder setContentText(CharSequence contentText) {
            view.contentView.setText(contentText);
            return this;
        }

        public Builder setDismissText(CharSequence dismissText) {
            view.dismissButton.setText(dismissText);
            return this;
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            view.setOnClickListener(dismissOnTouch ? v -> view.dismiss() : null);
            return this;
        }

        public Builder setMaskColour(int maskColour) {
            view.setBackgroundColor(maskColour);
            return this;
        }

        public Builder setListener(IShowcaseListener listener) {
            view.listener = listener;
            return this;
        }

        public MaterialShowcaseView build() {
            return view;
        }
    }
}
