/*
 * Lists news from the server category "keji"; loading, display and error toasts all come from
 * NewsListFragment.
 */
package com.prirara.mcsxl.ui.fragment.newsfragment;

/**
 * 科技
 */
public class KejiFragment extends NewsListFragment {
    @Override
    protected String getCategory() {
        return "keji";
    }
}
