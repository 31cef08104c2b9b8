package com.bytedance.sdk.openadsdk;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Pangle ad SDK (an ad service, not rebuilt):  a dislike reason, maybe with second options. */
public class FilterWord {

    private final String name;
    private final List<FilterWord> options = new ArrayList<>();

    public FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<FilterWord> getOptions() {
        return options;
    }

    public boolean hasSecondOptions() {
        return !options.isEmpty();
    }

    public void addOption(FilterWord option) {
        options.add(option);
    }
}
