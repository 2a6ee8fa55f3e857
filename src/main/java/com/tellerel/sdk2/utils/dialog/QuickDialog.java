/*
 * Builds a confirm dialog with a message, a 取消 button that only closes it, and a right button
 * whose callback receives the dialog itself.
 */
package com.tellerel.sdk2.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** 确认对话框：内容，右边按钮，取消 */
public class QuickDialog {
    public interface buttonClick {
        void click(AlertDialog dialog);
    }

    public static class Builder {
        private String content;
        private String rightText;
        private buttonClick sureListener;

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder setSureListener(buttonClick sureListener) {
            this.sureListener = sureListener;
            return this;
        }

        public AlertDialog build(Context context) {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setMessage(content)
                    .setNegativeButton("取消", null)
                    .create();
            // Set after create so the lambda can capture dialog. sureListener must be set before
            // any click, and the dialog still closes after the callback.
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, rightText, (d, which) -> sureListener.click(dialog));
            return dialog;
        }
    }
}
