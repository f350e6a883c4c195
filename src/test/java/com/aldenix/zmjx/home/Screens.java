package com.aldenix.zmjx.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldenix.zmjx.Host;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** What the home and super-rebate tests read off the screen. */
final class Screens {
    private Screens() {
    }

    /** The texts shown under a view. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String text = String.valueOf(((TextView) view).getText()).trim();
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The first fragment of the type, looking into child fragments too. */
    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T child = fragment(f.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * Scrolls the list down (as a user swipes) to its end, letting what the end loads come in, and
     * gathers every text shown on the way.
     */
    static Set<String> scrollThrough(Host host, RecyclerView list) {
        Set<String> seen = new LinkedHashSet<>(texts(list));
        for (int i = 0, atEnd = 0; i < 60 && atEnd < 3; i++) {
            list.scrollBy(0, list.getHeight() * 2 / 3);
            host.pass(500);
            seen.addAll(texts(list));
            atEnd = list.canScrollVertically(1) ? 0 : atEnd + 1;
        }
        return seen;
    }

    /** The texts of the view with the id in each row shown, top to bottom. */
    static List<String> column(RecyclerView list, int id) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        rows.sort(Comparator.comparingInt((View v) -> v.getTop()).thenComparingInt(View::getLeft));
        List<String> column = new ArrayList<>();
        for (View row : rows) {
            View v = row.findViewById(id);
            if (v instanceof TextView && v.isShown()) {
                column.add(String.valueOf(((TextView) v).getText()).trim());
            }
        }
        return column;
    }

    /** The first view with the id whose text is the given one, or null. */
    static View withText(View root, int id, String text) {
        if (root.getId() == id && root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()).trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
