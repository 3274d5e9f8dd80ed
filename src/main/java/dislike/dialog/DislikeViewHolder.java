/*
 * Inflates the dislike dialog's content layout and wires its "no dislike" item. Tapping that item
 * calls the host's reset, dismisses the dialog through its callback path and forwards a content
 * click. After binding, the divider in the last visible child group is hidden.
 */
package dislike.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.dp.R;

import app.dp.news.feed.list.core.AppContext;

public class DislikeViewHolder implements DislikeView {


    public ViewGroup container;


    public Context context;


    public DislikeDialog2 dialog;


    /**
     * Its host is the object whose reset runs when the item is tapped.
     */
    public DislikeDialog2.HostRef listener;

    public DislikeViewHolder(PageController pageController, DislikeDialog2 dialog, DislikeDialog2.HostRef listener) {
        this.context = AppContext.getContext();
        this.dialog = dialog;
        this.listener = listener;
        init();
    }

    public final void init() {

    }

    @Override
    public View createView() {
        // The layout is inflated with a null parent, so the root's layout params are not resolved
        // against any parent.
        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.ttdp_dislike_dialog_index_layout, null);
        bindViews();
        return container;
    }

    @Override
    public void release() {
    }

    public final void dismissAndNotify() {
        // Nothing happens unless both the reference and its host are set; reset runs before the
        // dismiss and the content click.
        if (listener != null) {
            DislikeDialog2.Host host = listener.host;
            if (host != null) {
                host.reset();
                dialog.dismissFromCallback(true);
                dialog.onContentClick();
            }
        }
    }

    public View noDislikeItem;

    public void bindViews() {

        noDislikeItem = container.findViewById(R.id.no_dislike_item);
        noDislikeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAndNotify();
            }
        });

        TextView dislikeTitle = (TextView) noDislikeItem.findViewById(R.id.no_dislike_text);
        TextView dislikeSubtitle = (TextView) noDislikeItem.findViewById(R.id.no_dislike_description);


        hideLastDivider();
    }


    public final void hideLastDivider() {
        // 检查项：1 可见，2 类型是ViewGroup
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            View view = container.getChildAt(i);
            if (!(view instanceof ViewGroup)) {
                continue;
            }
            if (view.getVisibility() != View.VISIBLE) {
                continue;
            }

            View divider = view.findViewWithTag("divider");
            if (divider != null) {
                divider.setVisibility(View.INVISIBLE);

            }
            break;
        }
    }
}
