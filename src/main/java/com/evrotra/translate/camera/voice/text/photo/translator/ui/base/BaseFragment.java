/*
 * Base for fragments whose whole view comes from one layout resource given to the constructor.
 * onCreateView inflates that layout and hands the new view to the subclass's initialize hook
 * before returning it. It also has a helper that opens an activity from this fragment and a static
 * helper that bolds substrings in a text.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.ui.base;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.Locale;

public abstract class BaseFragment extends Fragment {
    int layoutId;

    public BaseFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the result is not attached to the container.
        // The subclass then wires up its views in initialize before the view is returned.
        View view = inflater.inflate(layoutId, null);
        initialize(view);
        return view;
    }

    protected abstract void initialize(final View view);

    public void addActivity(Class<?> classes) {
        startActivity(new Intent(requireActivity(), classes));
    }

    /**
     * Bolds only the first occurrence of each non-blank term, matched case-insensitively. For
     * example, text "Hello World" with term "world" finds index 6 in the lowercased text and bolds
     * 6 to 11.
     */
    public static SpannableStringBuilder makeSectionOfTextBold(String text, String... textToBold) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (String textItem : textToBold) {
            // Empty or whitespace-only terms are skipped.
            if (textItem.length() > 0 && !textItem.trim().equals("")) {
                text = text.toLowerCase(Locale.US);
                textItem = textItem.toLowerCase(Locale.US);
                final int startIndex = text.indexOf(textItem);
                final int endIndex = startIndex + textItem.length();
                // indexOf returns -1 when the term is absent, so no span is added.
                if (startIndex >= 0 && endIndex >= 0)
                    builder.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, 0);
            }
        }
        return builder;
    }
}
