/*
 * Lists news from the server category "yule"; loading, display and error toasts all come from
 * NewsListFragment.
 */
package com.prirara.mcsxl.ui.fragment.newsfragment;

/**
 * 娱乐
 */
public class YuleFragment extends NewsListFragment {
    @Override
    protected String getCategory() {
        return "yule";
    }
}
