package com.velbedex.tarifjnesemarang.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class IndexableListView extends ListView {

    //description  : City list with a fast-scroll letter index; its adapter is the SectionIndexer

    public static final String NAME = "IndexableListView";

    public IndexableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setFastScrollEnabled(boolean enabled) {
        super.setFastScrollEnabled(enabled);
        // the letter index shows however short the list is
        setFastScrollAlwaysVisible(enabled);
    }
}
