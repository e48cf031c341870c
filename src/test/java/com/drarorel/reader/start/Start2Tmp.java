package com.drarorel.reader.start;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarorel.reader.core.navigator.main.HomeActivity;

import org.junit.Test;

public class Start2Tmp extends StartScreens {
    @Test
    public void dump() {
        HomeActivity home = home();
        settle();
        dump(home.getWindow().getDecorView(), "");
    }

    static void dump(View v, String indent) {
        if (v.getVisibility() == View.GONE) return;
        String name = v.getClass().getSimpleName();
        String id = v.getId() > 0 ? safeName(v) : "";
        int[] loc = new int[2];
        v.getLocationInWindow(loc);
        System.out.println("TREE " + indent + name + " " + id + " " + (v.getVisibility() == View.VISIBLE ? "" : "INVIS ") + loc[0] + "," + loc[1] + " " + v.getWidth() + "x" + v.getHeight()
                + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    static String safeName(View v) {
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "#" + v.getId(); }
    }
}
