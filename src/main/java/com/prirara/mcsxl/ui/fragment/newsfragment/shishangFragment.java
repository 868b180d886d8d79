/*
 * Lists news from the server category "shishang"; loading, display and error toasts all come from
 * NewsListFragment.
 */
package com.prirara.mcsxl.ui.fragment.newsfragment;

/**
 * 时尚
 */
public class shishangFragment extends NewsListFragment {
    @Override
    protected String getCategory() {
        return "shishang";
    }
}
