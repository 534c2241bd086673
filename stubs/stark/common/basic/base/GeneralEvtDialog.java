// Stand-in for the vendor base library's GeneralEvtDialog: a title/content dialog with a left and a right button.
package stark.common.basic.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GeneralEvtDialog extends Dialog {

    private GeneralEvtDialog(Context context) {
        super(context);
    }

    private TextView addText(LinearLayout parent, String text, float sp, int pad) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(sp);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad, pad, pad);
        parent.addView(tv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }

    private void addButton(LinearLayout row, String text, View.OnClickListener listener, Integer color, int pad) {
        TextView btn = addText(row, text, 16, pad);
        if (color != null) {
            btn.setTextColor(color);
        }
        btn.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String content;
        private String leftText;
        private String rightText;
        private View.OnClickListener leftListener;
        private View.OnClickListener rightListener;
        private Integer rightColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder leftBtnText(String text) {
            this.leftText = text;
            return this;
        }

        public Builder leftBtnListener(View.OnClickListener listener) {
            this.leftListener = listener;
            return this;
        }

        public Builder rightBtnText(String text) {
            this.rightText = text;
            return this;
        }

        public Builder rightBtnListener(View.OnClickListener listener) {
            this.rightListener = listener;
            return this;
        }

        public Builder rightBtnTextColor(int color) {
            this.rightColor = color;
            return this;
        }

        /** The left button appears only when its text or listener was set; the right one always. */
        public GeneralEvtDialog build() {
            GeneralEvtDialog dialog = new GeneralEvtDialog(context);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            LinearLayout titleRow = new LinearLayout(context);
            LinearLayout contentRow = new LinearLayout(context);
            LinearLayout buttons = new LinearLayout(context);
            root.addView(titleRow);
            root.addView(contentRow);
            root.addView(buttons);
            if (title != null) {
                dialog.addText(titleRow, title, 18, pad);
            }
            if (content != null) {
                dialog.addText(contentRow, content, 15, pad);
            }
            if (leftText != null || leftListener != null) {
                dialog.addButton(buttons, leftText != null ? leftText : "取消", leftListener, null, pad);
            }
            dialog.addButton(buttons, rightText != null ? rightText : "确定", rightListener, rightColor, pad);
            dialog.setContentView(root);
            return dialog;
        }
    }
}
