package com.dranolix.mobile.app.gui.user.wizard.stepfragment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * One box of the SMS code. It tells its listener when the user cuts, copies or pastes through the
 * text menu, so that a pasted code can be spread over all the boxes.
 */
public class CodeEditText extends AppCompatEditText {

    /**
     * Told after the text menu action has run.
     */
    public interface OnCutCopyPasteListener {
        void onCut();

        void onCopy();

        void onPaste();
    }

    private OnCutCopyPasteListener onCutCopyPasteListener;

    public CodeEditText(Context context) {
        super(context);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCutCopyPasteListener(OnCutCopyPasteListener listener) {
        this.onCutCopyPasteListener = listener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        boolean consumed = super.onTextContextMenuItem(id);
        if (onCutCopyPasteListener != null) {
            switch (id) {
                case android.R.id.cut:
                    onCutCopyPasteListener.onCut();
                    break;
                case android.R.id.copy:
                    onCutCopyPasteListener.onCopy();
                    break;
                case android.R.id.paste:
                    onCutCopyPasteListener.onPaste();
                    break;
                default:
                    break;
            }
        }
        return consumed;
    }
}
